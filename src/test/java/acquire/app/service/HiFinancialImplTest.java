/*
 * Drives the payment service through the host binder of HiServiceEntryPoint, end to end. Each test
 * builds an exchange JSON (serviceId, serviceType, exchangeIdentification, request) and hands it
 * to exchange() with a listener that appends every result JSON to a shared list, which the test
 * then reads back. A CashPayment exchange starts ThirdActivity, so those tests take the started
 * intent from the application shadow and run that activity until it finishes before the result is
 * read. The other service types are read back straight after exchange() returns. After each test,
 * the start-up work is awaited so none of it outlives the application.
 */
package acquire.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selveto.hipay.base.bean.AmountDetail;
import com.selveto.hiservices.HiServiceEntryPoint;

import acquire.app.activity.ThirdActivity;
import acquire.app.activity.ThirdActivityTest;
import acquire.app.database.repository.RecordRepository;
import acquire.app.utils.init.StartUpWork;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * A retailer app sends exchanges to the retailer-protocol host, which finds HiFinancialImpl by its
 * annotation (named in the manifest) and calls it.
 */
@RunWith(RobolectricTestRunner.class)
public class HiFinancialImplTest {
    /**
     * Runs after every test so the application's start-up work has ended before Robolectric takes
     * the application apart.
     */
    @After
    public void awaitStartUpWork() {
        StartUpWork.awaitEnd();
    }

    /**
     * Filled by the listener and read by the tests; JUnit makes a new test instance per test
     * method, so the list starts empty in each test.
     */
    private final List<String> results = new ArrayList<>();

    /** Keeps each exchange's result in results. */
    private final HiServiceEntryPoint.ExchangeListener collect = new HiServiceEntryPoint.ExchangeListener() {
        @Override
        public void onResult(String exchangeResultJson) {
            results.add(exchangeResultJson);
        }

        // Notifications are dropped; the tests check results only.
        @Override
        public void onNotification(String eventJson) {
        }
    };

    /**
     * Creates the host service through Robolectric's service lifecycle and casts its bind result
     * to the host binder, so onBind must return that binder type for these tests to run.
     */
    private HiServiceEntryPoint.HostBinder bindHost() {
        HiServiceEntryPoint host = Robolectric.buildService(HiServiceEntryPoint.class).create().get();
        return (HiServiceEntryPoint.HostBinder) host.onBind(new Intent());
    }

    private JsonObject send(HiServiceEntryPoint.HostBinder binder, String serviceType, String request) {
        // The request is pasted in raw, so it must already be JSON object text; every exchange
        // sent this way carries the identification X-1, which the reversal test expects to be
        // echoed back.
        String exchange = "{\"serviceId\":\"HiPay\",\"serviceType\":\"" + serviceType
                + "\",\"exchangeIdentification\":\"X-1\",\"request\":" + request + "}";
        binder.exchange(exchange, collect);
        // Reads the newest result right after exchange() returns, so the result must have been
        // reported by then; with none reported, get(-1) throws IndexOutOfBoundsException.
        return JsonParser.parseString(results.get(results.size() - 1)).getAsJsonObject();
    }

    @Test
    public void cashPaymentReturnsItsPaymentResult() throws Exception {
        HiServiceEntryPoint.HostBinder binder = bindHost();
        String exchange = "{\"serviceId\":\"HiPay\",\"serviceType\":\"CashPayment\",\"exchangeIdentification\":\"X-2\","
                + "\"request\":{\"transactionReference\":\"P-1\",\"transactionType\":\"CSHP\",\"totalAmount\":\"12.50\",\"currency\":\"USD\"}}";
        // No result is reported yet; the payment result only comes once the started activity has
        // finished.
        binder.exchange(exchange, collect);
        // the system starts the activity the plug-in asked for
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Confirms the intent targets ThirdActivity before that activity is built from it.
        assertEquals(ThirdActivity.class.getName(), started.getComponent().getClassName());
        // Sets up the activity from the started intent and waits, with the bound 20000, until it
        // finishes, after which the listener holds the payment result.
        ThirdActivityTest.runUntilFinished(Robolectric.buildActivity(ThirdActivity.class, started).setup(), 20000);

        // Index 0 is used because this test sends a single exchange.
        JsonObject response = JsonParser.parseString(results.get(0)).getAsJsonObject().getAsJsonObject("response");
        assertEquals("SUCC", response.get("response").getAsString());
        assertEquals("12.50", response.get("totalAmount").getAsString());
        assertTrue(response.get("endFlag").getAsBoolean());
    }

    @Test
    public void paymentTaxIsTakenFromItsDecimalAmount() throws Exception {
        HiServiceEntryPoint.HostBinder binder = bindHost();
        String exchange = "{\"serviceId\":\"HiPay\",\"serviceType\":\"CashPayment\",\"exchangeIdentification\":\"X-3\","
                + "\"request\":{\"transactionReference\":\"P-3\",\"transactionType\":\"CSHP\",\"totalAmount\":\"12.50\",\"currency\":\"USD\","
                + "\"valueAddedTax\":[{\"amount\":\"1.50\",\"label\":\"VAT\"}]}}";
        binder.exchange(exchange, collect);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ThirdActivityTest.runUntilFinished(Robolectric.buildActivity(ThirdActivity.class, started).setup(), 20000);

        // The stored record is found by the request's transactionReference P-3, so that reference
        // becomes the record's transaction number.
        AmountDetail detail = new RecordRepository().getByTxnNo("P-3").getAmountDetail();
        // Decimal strings are held in minor units: tax "1.50" becomes 150 and, with a total of
        // "12.50" (1250), the subtotal is 1250 − 150 = 1100.
        assertEquals(150, detail.getTax());
        assertEquals(1100, detail.getSubtotal());
    }

    @Test
    public void reversalOfUnknownTransactionIsRefusedAsNotFound() {
        JsonObject result = send(bindHost(), "Reversal",
                "{\"transactionReference\":\"R-2\",\"orgTransactionReference\":\"NO-SUCH-TXN\",\"transactionType\":\"CRDP\"}");

        JsonObject response = result.getAsJsonObject("response");
        // The identification sits on the outer result, next to endFlag, not inside the response
        // object.
        assertEquals("X-1", result.get("exchangeIdentification").getAsString());
        assertTrue(result.get("endFlag").getAsBoolean());
        // The original reference matches no stored transaction, so the reversal is refused with
        // FAIL and reason TNFD.
        assertEquals("FAIL", response.get("response").getAsString());
        assertEquals("TNFD", response.get("responseReason").getAsString());
    }

    @Test
    public void transmittedMessageIsAnswered() {
        // The message bytes travel as a JSON array of numbers.
        JsonObject result = send(bindHost(), "TransmitMessage", "{\"messageToSend\":[80,73,78,71]}");

        JsonObject response = result.getAsJsonObject("response");
        assertEquals("SUCC", response.get("response").getAsString());
        // "SUCCESS"
        assertEquals("[83,85,67,67,69,83,83]", response.get("receivedMessage").toString());
    }

    @Test
    public void unknownServiceTypeGetsAnErrorResult() {
        // An unhandled service type still produces a result through the listener, with response
        // FAIL, instead of throwing from exchange().
        JsonObject result = send(bindHost(), "Teleport", "{}");

        assertEquals("FAIL", result.getAsJsonObject("response").get("response").getAsString());
    }
}
