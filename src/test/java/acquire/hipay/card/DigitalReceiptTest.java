package acquire.hipay.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import acquire.bizcontract.DigitalReceiptType;
import acquire.hipay.activity.HiPayTransActivity;
import acquire.hipay.fragment.print.DigitalReceiptFragmentArgs;
import acquire.hipay.host.DigitalReceiptServer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.mss.server.MerchantServiceServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Method;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/**
 * Digital receipt after an approved card sale: the cashier picks it on the result screen, the
 * receipt goes to the merchant service (or, for the other receipt type, to the receipt server) and
 * the customer gets its address as a QR code.
 */
public class DigitalReceiptTest extends CardFlowTestBase {
    MerchantServiceServer server;
    DigitalReceiptServer receiptServer;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
        if (receiptServer != null) {
            receiptServer.stop();
        }
    }

    @Test
    public void approvedSaleGivesTheCustomerTheReceiptAddress() throws Exception {
        server = new MerchantServiceServer();
        int port = server.start(0);
        setBaseUrl("http://127.0.0.1:" + port);
        HiPayTransActivity trans = cardSaleWithDigitalReceipt(DigitalReceiptType.DIGITAL_RECEIPT_FLY_RECEIPT, "1250");
        View receipt = openDigitalReceipt(trans);
        ImageView qr = receipt.findViewById(acquire.hipay.R.id.iv_qr_code);
        List<JsonObject> received = server.getReceipts();
        assertEquals(1, received.size());
        assertEquals(1250, received.get(0).get("amount").getAsLong());
        assertEquals(host.getApprovals().get(0).stan, received.get(0).get("stan").getAsString());
        String url = decode(((BitmapDrawable) qr.getDrawable()).getBitmap());
        assertEquals("http://127.0.0.1:" + port + "/mss/v1/receipts/" + com.selveto.hipay.hal.device.BDevice.getSn()
                + "/" + received.get(0).get("uuid").getAsString(), url);
        // The customer's phone opens the address and gets the receipt that the terminal sent.
        try (InputStream in = new URL(url).openStream()) {
            assertEquals(received.get(0), JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        }
        // The transaction of the result screen keeps the address for a later look.
        Field args = top(trans).getClass().getDeclaredField("args");
        args.setAccessible(true);
        assertEquals(url, ((DigitalReceiptFragmentArgs) args.get(top(trans))).getTransactionInfo().getTomsDigitalReceiptUrl());

        receipt.findViewById(acquire.hipay.R.id.btn_confirm).performClick();
        done(trans);
    }

    @Test
    public void answerCutShortTellsTheCashier() throws Exception {
        // The merchant service promises a longer answer than it sends, then closes the connection.
        HttpServer cut = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 1);
        cut.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(200, 100);
            exchange.getResponseBody().write("{\"code\"".getBytes(StandardCharsets.UTF_8));
            exchange.getResponseBody().flush();
            exchange.close();
        });
        cut.start();
        try {
            setBaseUrl("http://127.0.0.1:" + cut.getAddress().getPort());
            HiPayTransActivity trans = cardSaleWithDigitalReceipt(DigitalReceiptType.DIGITAL_RECEIPT_FLY_RECEIPT, "1250");
            View receipt = tapDigitalReceipt(trans);
            TextView prompt = receipt.findViewById(acquire.hipay.R.id.tv_prompt);
            waitFor(() -> "unexpected end of stream".contentEquals(prompt.getText()));
            assertEquals("unexpected end of stream", prompt.getText().toString());
            receipt.findViewById(acquire.hipay.R.id.btn_confirm).performClick();
            done(trans);
        } finally {
            cut.stop(0);
        }
    }

    @Test
    public void otherReceiptTypeStoresTheReceiptForTheCustomersCheck() throws Exception {
        // The default parameters point NPI_RECEIPT_SERVER at the stand-in on this port.
        receiptServer = new DigitalReceiptServer();
        receiptServer.start(8090);
        HiPayTransActivity trans = cardSaleWithDigitalReceipt(DigitalReceiptType.DIGITAL_RECEIPT_NPI_RECEIPT, "2340");
        View receipt = openDigitalReceipt(trans);
        ImageView qr = receipt.findViewById(acquire.hipay.R.id.iv_qr_code);
        String url = decode(((BitmapDrawable) qr.getDrawable()).getBitmap());
        String orderNo = url.substring(url.indexOf("orderNo=") + "orderNo=".length());
        assertEquals("http://127.0.0.1:8090/order/check?orderNo=" + orderNo, url);
        JsonObject stored = receiptServer.getReceipt(orderNo);
        assertEquals(2340, stored.get("amount").getAsLong());
        assertEquals(app.getString(acquire.hipay.R.string.core_digital_receipt_scan_prompt),
                ((TextView) receipt.findViewById(acquire.hipay.R.id.tv_prompt)).getText().toString());
        // The customer's phone opens the address and gets the receipt image that the terminal uploaded.
        HttpURLConnection check = (HttpURLConnection) new URL(url).openConnection();
        byte[] image;
        try (InputStream in = check.getInputStream()) {
            image = in.readAllBytes();
        }
        assertEquals("image/png", check.getContentType());
        assertEquals(stored.get("transDetail").getAsString(),
                "data:image/png;base64," + Base64.getEncoder().encodeToString(image));
        Bitmap shown = BitmapFactory.decodeByteArray(image, 0, image.length);
        assertTrue(shown.getWidth() > 0 && shown.getHeight() > 0);

        receipt.findViewById(acquire.hipay.R.id.btn_confirm).performClick();
        done(trans);
    }

    /** The merchant-service client's base address, a setting of its own that starts at loopback. */
    static void setBaseUrl(String url) throws Exception {
        Class<?> urls = Class.forName("com.selveto.mss.api.UrlManager");
        Method getInstance = urls.getDeclaredMethod("getInstance");
        getInstance.setAccessible(true);
        Method setBaseUrl = urls.getDeclaredMethod("setBaseUrl", String.class);
        setBaseUrl.setAccessible(true);
        setBaseUrl.invoke(getInstance.invoke(null), url);
    }

    /** A card sale with the printer off and the digital receipt of this type on. */
    HiPayTransActivity cardSaleWithDigitalReceipt(int type, String amountKeys) throws Exception {
        TerminalRepository.setBoolean("autoPrint", false);
        TerminalRepository.setBoolean("digitalReceiptEnabled", true);
        TerminalRepository.setInt("digitalReceiptType", type);
        return cardSale(amountKeys);
    }

    /** Taps the digital receipt on the result screen; returns its screen once the QR code shows. */
    View openDigitalReceipt(HiPayTransActivity trans) throws InterruptedException {
        View receipt = tapDigitalReceipt(trans);
        ImageView qr = receipt.findViewById(acquire.hipay.R.id.iv_qr_code);
        waitFor(() -> qr.getDrawable() instanceof BitmapDrawable);
        assertTrue("no QR code; prompt: " + texts(receipt), qr.getDrawable() instanceof BitmapDrawable);
        return receipt;
    }

    /** Taps the digital receipt on the result screen; returns its screen. */
    View tapDigitalReceipt(HiPayTransActivity trans) throws InterruptedException {
        View result = waitForScreen(trans, "ResultFragment");
        String item = app.getString(acquire.hipay.R.string.core_result_print_digital_receipt);
        View[] found = new View[1];
        waitFor(() -> (found[0] = find(result, item)) != null, 5000);
        View button = found[0];
        assertNotNull("no digital receipt in " + texts(result), button);
        // Each choice is as wide as its word, which reads on one line.
        assertEquals(texts(result).toString(), 1, ((TextView) button).getLineCount());
        while (!button.isClickable()) {
            button = (View) button.getParent();
        }
        button.performClick();
        return waitForScreen(trans, "DigitalReceiptFragment");
    }

    static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Map.of(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }
}
