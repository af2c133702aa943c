/*
 * Runs a chip card sale through PaymentServiceProvider with the core's interaction layer replaced
 * by CoreStandIn, injected by reflection into the HiCoreService singleton. The test puts a PIN key
 * in the secure store, copies the config XML from assets into the files directory and loads it,
 * presents a test card, and sends events to select payment, set a transaction ID and enter the
 * amount. CoreStandIn answers every interaction and records steps, letting the PIN pad produce a
 * PIN block that its host side deciphers with the same key. The test waits up to 20 s for
 * onTransEnd, then checks the exact step order and the approval.
 */
package com.newland.paymentservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.newland.hicore.HiCoreService;
import com.newland.hicore.InteractionImpl.PaymentServiceInnerListener;
import com.newland.nsdk.core.api.common.keymanager.KeyType;
import com.newland.nsdk.core.api.common.keymanager.KeyUsage;
import com.newland.nsdk.core.api.common.keymanager.SymmetricKey;
import com.newland.nsdk.core.api.internal.pinentry.PINEntryListener;
import com.newland.nsdk.core.api.internal.pinentry.PINEntryParameters;
import com.newland.nsdk.core.internal.SecureStore;
import com.newland.nsdk.core.internal.pinentry.PINEntryImpl;
import com.newland.nsdk.core.internal.pinentry.SecurePinPad;
import com.newland.paymentservice.bean.ifast.AdditionalTransactionDataBean;
import com.newland.paymentservice.bean.ifast.AmountEntryBean;
import com.newland.paymentservice.bean.ifast.ServiceSelectionBean;
import com.newland.paymentservice.bean.ihap.AuthorisationResponseBean;
import com.newland.paymentservice.bean.ihap.AuthorizationBean;
import com.newland.paymentservice.bean.ihap.RecordBean;
import com.newland.paymentservice.bean.iscap.CardNumberConfirmBean;
import com.newland.paymentservice.bean.iscap.reponse.PINResponseBean;
import com.newland.paymentservice.bean.iscap.request.ApplicationSelectionBean;
import com.newland.paymentservice.bean.iscap.request.ManualEntryBean;
import com.newland.paymentservice.bean.iscap.request.PINEntryBean;
import com.newland.paymentservice.constant.ServiceSelection;
import com.newland.paymentservice.constant.StateEnum;
import com.newland.paymentservice.constant.TransactionResult;
import com.newland.paymentservice.kernel.TestCardReader;
import com.newland.paymentservice.listener.InteractionListener;
import com.newland.paymentservice.utils.BytesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A card sale through the payment service as the core drives it: the kernel asks for the card,
 * the test card is read, the PIN is typed on the PIN pad, the host interaction gets the online
 * request and the result comes back through the core's interaction classes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CardTransactionKernelTest {

    /**
     * Sixteen-byte key used both to load the PIN key and to decipher the PIN block in
     * onlineAuthorization; if the two uses differ, the host side reports the PIN wrong.
     */
    private static final byte[] PIN_KEY = BytesUtils.hexToBytes("0123456789ABCDEFFEDCBA9876543210");

    @Test
    public void cardSaleWithPinIsApprovedByTheHost() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // Slot 1 with PIN usage and DES type; PINEntry builds a SymmetricKey with the same ID,
        // usage and type to select it.
        SecureStore.internal().put(KeyUsage.PIN, 1, KeyType.DES, PIN_KEY);
        // The provider loads its config from a file path, so the asset is first copied into the
        // app's files directory.
        File xml = new File(context.getFilesDir(), "payment-service.xml");
        try (InputStream in = context.getAssets().open("payment-service.xml");
             FileOutputStream out = new FileOutputStream(xml)) {
            byte[] b = new byte[4096];
            // Copies in chunks of up to 4096 bytes; read returns -1 at the end of the asset, which
            // ends the loop.
            for (int n; (n = in.read(b)) > 0; ) {
                out.write(b, 0, n);
            }
        }
        // Card described as key=value pairs split by semicolons: PAN, application ID and the chip
        // interface.
        TestCardReader.Card card = TestCardReader.Card.parse("pan=4761739001010010;aid=A0000000031010;tech=chip");

        List<String> steps = new CopyOnWriteArrayList<>();
        // One-element array so that onTransResult can set the flag from inside the listener.
        boolean[] approved = {false};
        // Released only in onTransEnd, so the await below waits for the very end of the flow.
        CountDownLatch end = new CountDownLatch(1);
        // Set before any event is processed, so every interaction of this sale reaches
        // CoreStandIn.
        setInnerListener(new CoreStandIn(steps, approved, end));

        PaymentServiceProvider provider = PaymentServiceProvider.getInstance();
        assertTrue(provider.loadConfigXML(xml.getPath()));
        assertEquals(StateEnum.READY, provider.isConfigReady());
        // The card is presented before the events, so it is already there when presentCard is
        // answered.
        TestCardReader.present(card);
        assertTrue(provider.processEvent(new ServiceSelectionBean.Builder().event("Service_Selection_Event")
                .selectedService(ServiceSelection.SELSERV_PAYMENT).build()));
        assertTrue(provider.processEvent(AdditionalTransactionDataBean.builder()
                .event("Additional_Transaction_Data_Event").transactionID("20250101120000").build()));
        assertTrue(provider.processEvent(new AmountEntryBean.Builder().event("Amount_Entry_Event")
                .transAmount(1250L).build()));

        // The failure message lists the steps reached, showing where the flow stopped.
        assertTrue("transaction did not end: " + steps, end.await(20, TimeUnit.SECONDS));
        // The host's 00 response code is what the storage step records, and the online step
        // carries the card's own PAN.
        assertEquals("[present card, PIN, online 4761739001010010 PIN ok, stored 00, removed, result]",
                steps.toString());
        assertTrue(approved[0]);
    }

    private static void setInnerListener(PaymentServiceInnerListener l) throws Exception {
        // Replaces the private field on the singleton; the name must match HiCoreService's field,
        // or getDeclaredField throws NoSuchFieldException.
        Field f = HiCoreService.class.getDeclaredField("paymentServiceInnerListener");
        f.setAccessible(true);
        f.set(HiCoreService.getInstance(), l);
    }

    /**
     * Plays the core's part: the card screen, the cardholder typing 1234 on the PIN pad, and a
     * host that approves when the PIN block deciphers to that PIN for the card's PAN.
     */
    private static final class CoreStandIn implements PaymentServiceInnerListener {
        private final List<String> steps;
        private final boolean[] approved;
        private final CountDownLatch end;

        CoreStandIn(List<String> steps, boolean[] approved, CountDownLatch end) {
            this.steps = steps;
            this.approved = approved;
            this.end = end;
        }

        @Override
        public void presentCard(int supportInterface, InteractionListener listener) {
            steps.add("present card");
            // Answers Done at once, with no data, as if the card had been presented.
            listener.response("Done", null);
        }

        @Override
        public void updateCardUi(String messageId, int supportInterface, String message, InteractionListener listener) {
            // Card screen updates are acknowledged without recording a step.
            listener.response("Done", null);
        }

        @Override
        public void PINEntry(PINEntryBean bean, InteractionListener listener) {
            steps.add("PIN");
            SymmetricKey key = new SymmetricKey();
            key.setKeyID((byte) 1);
            key.setKeyUsage(KeyUsage.PIN);
            key.setKeyType(KeyType.DES);
            PINEntryParameters parameters = new PINEntryParameters();
            // PIN length allowed from 4 to 12 digits; the 1234 typed below is the 4-digit minimum.
            parameters.setMinPINLen(4);
            parameters.setMaxPINLen(12);
            try {
                // Starts online PIN entry for the PAN in the kernel's request and maps each
                // outcome to an answer: cancel, timeout and error become Cancelled, Timeout and
                // Aborted, and finish returns the PIN block in a PINResponseBean.
                new PINEntryImpl().startOnlinePINEntry(key, bean.getPan(), 0, parameters, new PINEntryListener() {
                    public void onKeyPress() { }
                    public void onBackspace() { }
                    public void onClear() { }
                    public void onCancel() { listener.response("Cancelled", null); }
                    public void onTimeout() { listener.response("Timeout", null); }
                    public void onError(int code, String message) { listener.response("Aborted", null); }
                    public void onFinish(int result, byte[] pinBlock, byte[] ksn) {
                        listener.response("Done", new PINResponseBean.Builder().pinBlock(pinBlock).build());
                    }
                });
            } catch (Exception e) {
                // If entry cannot start, the kernel is told Aborted and no PIN is typed.
                listener.response("Aborted", null);
                return;
            }
            // Typed only after the listener is registered, so onFinish delivers the block for
            // these digits.
            SecurePinPad.typePin("1234");
        }

        @Override
        public void onlineAuthorization(AuthorizationBean request, InteractionListener listener) {
            // Deciphers the hex PIN block from the request with PIN_KEY under DES/ECB/NoPadding.
            byte[] clear = SecureStore.des("DES/ECB/NoPadding", PIN_KEY, null,
                    BytesUtils.hexToBytes(request.getEncipheredPIN()), false);
            // Builds the expected clear block from 1234 and the request's PAN with
            // SecurePinPad.iso0 and compares hex strings; a match means the PIN pad enciphered the
            // right PIN for this card.
            boolean pinOk = BytesUtils.bytesToHex(SecurePinPad.iso0("1234", request.getPan()))
                    .equals(BytesUtils.bytesToHex(clear));
            steps.add("online " + request.getPan() + (pinOk ? " PIN ok" : " PIN wrong"));
            AuthorisationResponseBean response = new AuthorisationResponseBean();
            // 00 with APPROVED when the PIN checks out, otherwise 55 with DECLINED; the expected
            // steps need the first.
            response.setAuthorisationResponseCode(pinOk ? "00" : "55");
            response.setTransactionResult(pinOk ? TransactionResult.APPROVED : TransactionResult.DECLINED);
            listener.response("Done", response);
        }

        @Override
        public boolean transactionDataStorage(RecordBean record) {
            steps.add("stored " + record.getTransactionResult());
            // true reports the record as stored.
            return true;
        }

        @Override
        public void removingCard(InteractionListener listener) {
            listener.response("Done", null);
        }

        @Override
        public void removedCard(InteractionListener listener) {
            steps.add("removed");
            listener.response("Done", null);
        }

        @Override
        public void onTransResult(boolean isSuccess, Integer additionCode, InteractionListener listener) {
            steps.add("result");
            // Keeps the kernel's success flag for the final assertion.
            approved[0] = isSuccess;
            listener.response("Done", null);
        }

        @Override
        public void onTransEnd(InteractionListener listener) {
            listener.response("Done", null);
            // Counted down only after answering, which releases the test's await.
            end.countDown();
        }

        @Override
        public void manualEntry(ManualEntryBean bean, InteractionListener listener) {
            // Manual entry, application selection and card number confirmation are all refused
            // with Nok, and none of them records a step.
            listener.response("Nok", null);
        }

        @Override
        public void applicationSelection(ApplicationSelectionBean bean, InteractionListener listener) {
            listener.response("Nok", null);
        }

        @Override
        public void cardNumberConfirm(CardNumberConfirmBean bean, InteractionListener listener) {
            listener.response("Nok", null);
        }
    }
}
