// Stand-in for the terminal's EMV payment kernel (the firmware behind libfastjni.so, see
// stubs/native/fastjni.c, which forwards every JniUtils native method to the static method of the
// same name here). It keeps the configuration tables and AIDs it is given, and runs a card
// transaction the way the payment service's callers expect: after the amount entry event it asks
// for a card, reads the card from TestCardReader (or, after the manual entry event, asks for the
// card data to be keyed in), selects the application, asks for the PIN,
// hands the authorisation request to the host acquirer interaction and ends with the result the
// host's answer gives, all through the JniImpl callbacks.
package com.newland.paymentservice.kernel;

import android.os.IBinder;
import android.util.SparseArray;

import com.newland.paymentservice.bean.common.AidBean;
import com.newland.paymentservice.bean.common.DiagnosticData;
import com.newland.paymentservice.bean.ihap.AuthorisationResponseBean;
import com.newland.paymentservice.bean.ihap.AuthorizationBean;
import com.newland.paymentservice.bean.ihap.HAPCompletionBean;
import com.newland.paymentservice.bean.ihap.RecordBean;
import com.newland.paymentservice.bean.iscap.reponse.ManualResponseBean;
import com.newland.paymentservice.bean.iscap.reponse.PINResponseBean;
import com.newland.paymentservice.bean.iscap.request.ManualEntryBean;
import com.newland.paymentservice.bean.iscap.request.NotifyBean;
import com.newland.paymentservice.bean.iscap.request.PINEntryBean;
import com.newland.paymentservice.bean.iscap.request.UIBean;
import com.newland.paymentservice.constant.APSelectionBean;
import com.newland.paymentservice.constant.TechnologySelected;
import com.newland.paymentservice.constant.TransactionResult;
import com.newland.paymentservice.core.jni.JniImpl;
import com.newland.paymentservice.utils.BytesUtils;
import com.newland.paymentservice.utils.JsonUtils;
import com.selveto.hipay.base.utils.TlvUtils;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

public final class EmvKernel {
    /** Callback ids of JniImpl.jniTransfer. */
    private static final int HAP_STATUS = 1, ONLINE = 2, FINALISATION = 3, DATA_STORAGE = 4, DATA_OUTPUT = 8,
            NOTIFY = 10, PIN_ENTRY = 12, MANUAL_ENTRY = 13;
    /** Kernel error codes the callers know (HiCoreService.onTransResult). */
    private static final int ERR_TIMEOUT = -503, ERR_CANCELLED = -502, ERR_NOT_ACCEPTED = -1;
    /** 1F8815: card reader timeout in seconds, two BCD bytes. */
    private static final int TAG_CARD_TIMEOUT = 0x1F8815;

    private static JniImpl listener;
    /** Until jniInit gives the mask: the one JniConnectionImpl asks for, every reader and manual entry. */
    private static int interfaces = 15;
    private static char debugMode;
    private static byte pinpadEnabled;
    private static final Map<String, byte[]> TABLES = new HashMap<>();
    /** AIDs by interface: "CONTACT" and "CONTACTLESS". */
    private static final Map<String, List<String>> AIDS = new HashMap<>();
    private static volatile Transaction current;

    private EmvKernel() {
    }

    // ------------------------------------------------------------ JniUtils entry points

    public static synchronized int jniInit(JniImpl jniListener, IBinder binder, byte[] savePath, int opmode) {
        listener = jniListener;
        // 1 stripe, 2 chip, 4 contactless, 8 manual entry
        interfaces = (opmode & 15) == 0 ? 7 : opmode & 15;
        return 0;
    }

    public static synchronized int jniReset() {
        Transaction t = current;
        if (t != null) {
            t.cancelled = true;
        }
        return 0;
    }

    /**
     * Event bytes: the 2-byte event tag, then the event's TLV parameters.
     */
    public static int ProcessEvent(byte[] event, int length) {
        if (event == null || length < 2) {
            return -1;
        }
        int tag = ((event[0] & 0xFF) << 8) | (event[1] & 0xFF);
        SparseArray<byte[]> p = TlvUtils.getTlvList(Arrays.copyOfRange(event, 2, length));
        if (p == null) {
            return -1;
        }
        synchronized (EmvKernel.class) {
            Transaction t = current;
            switch (tag) {
                case 0x0913: // deferred authorisation requested: accepted, the card still goes online
                    return 0;
                case 0x0902: // service selection starts a transaction
                    if (t != null || p.get(0xDF01) == null) {
                        return -1;
                    }
                    current = new Transaction(BytesUtils.bytesToHex(p.get(0xDF01)));
                    return 0;
                case 0x090D: // additional transaction data
                    if (t == null || t.started) {
                        return -1;
                    }
                    if (p.get(0xDF01) != null) {
                        t.transactionId = new String(p.get(0xDF01), StandardCharsets.US_ASCII);
                    }
                    return 0;
                case 0x0905: // amount entry: the transaction runs from here
                    if (t == null || t.started || p.get(0xDF01) == null) {
                        return -1;
                    }
                    t.amount = Long.parseLong(BytesUtils.bytesToHex(p.get(0xDF01)));
                    t.cashback = p.get(0xDF05) == null ? 0 : Long.parseLong(BytesUtils.bytesToHex(p.get(0xDF05)));
                    t.started = true;
                    Thread thread = new Thread(t, "emv-kernel");
                    thread.setDaemon(true);
                    thread.start();
                    return 0;
                case 0x090F: // cancel
                    if (t == null) {
                        return -1;
                    }
                    t.cancelled = true;
                    synchronized (TestCardReader.class) {
                        TestCardReader.class.notifyAll();
                    }
                    return 0;
                case 0x0908: // manual entry: the card data is keyed in instead of read
                    if (t == null || !t.started) {
                        return -1;
                    }
                    t.cvdRequired = p.get(0xDF03) != null && p.get(0xDF03).length > 0 && p.get(0xDF03)[0] == 1;
                    t.manual = true;
                    synchronized (TestCardReader.class) {
                        TestCardReader.class.notifyAll();
                    }
                    return 0;
                default: // the other events are not supported by the stand-in
                    return -1;
            }
        }
    }

    public static boolean isDoingTransaction() {
        return current != null;
    }

    public static synchronized int setEnablePinpad(byte enable) {
        pinpadEnabled = enable;
        return 0;
    }

    public static synchronized int isConfigReady() {
        for (List<String> l : AIDS.values()) {
            if (!l.isEmpty()) {
                return 0;
            }
        }
        return 1;
    }

    public static int jniGetDiagnosticData(DiagnosticData diagnosticData) {
        return -1;
    }

    public static synchronized int getConfig(byte[] table, byte[] in, int inLen, byte[] out, int[] outLen) {
        return copyOut(TABLES.get(key(table) + ":" + BytesUtils.bytesToHex(Arrays.copyOf(in, inLen))), out, outLen);
    }

    public static synchronized int removeConfig(byte[] table, byte[] index, int len) {
        return TABLES.remove(key(table) + ":" + BytesUtils.bytesToHex(Arrays.copyOf(index, len))) == null ? -1 : 0;
    }

    public static synchronized int removeAllConfig() {
        TABLES.clear();
        AIDS.clear();
        return 0;
    }

    /**
     * Table data: the record's index (its first TLV's value) keys the record.
     */
    public static synchronized int loadConfig(byte[] table, byte[] data, int len) {
        byte[] d = Arrays.copyOf(data, len);
        SparseArray<byte[]> tlv = TlvUtils.getTlvList(d);
        if (tlv == null || tlv.size() == 0) {
            return -1;
        }
        TABLES.put(key(table) + ":" + BytesUtils.bytesToHex(tlv.valueAt(0)), d);
        return 0;
    }

    public static synchronized int loadConfig_E1(int tag, byte[] data, int len) {
        TABLES.put("E1:" + tag, Arrays.copyOf(data, len));
        return 0;
    }

    public static synchronized int loadConfig_E4(int service, int tag, byte[] data, int len) {
        TABLES.put("E4:" + service + ":" + tag, Arrays.copyOf(data, len));
        return 0;
    }

    public static synchronized int loadConfig_E6(APSelectionBean bean, int aidLen, int tag, byte[] data, int len) {
        TABLES.put("E6:" + (bean == null ? "" : bean.getAid()) + ":" + tag,
                data == null ? new byte[0] : Arrays.copyOf(data, len));
        return 0;
    }

    /**
     * Reads the payment service XML: CONFIG elements named CONTACT or CONTACTLESS, each ENTRY an
     * application whose item 9F06 is its AID.
     */
    public static synchronized int loadConfigXML(byte[] path) {
        try {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new File(key(path))).getDocumentElement();
            NodeList configs = root.getElementsByTagName("CONFIG");
            int loaded = 0;
            for (int i = 0; i < configs.getLength(); i++) {
                Element config = (Element) configs.item(i);
                NodeList items = config.getElementsByTagName("item");
                for (int j = 0; j < items.getLength(); j++) {
                    Element item = (Element) items.item(j);
                    if ("9F06".equals(item.getAttribute("tag"))) {
                        addAid(config.getAttribute("name"), item.getAttribute("value"));
                        loaded++;
                    }
                }
            }
            return loaded > 0 ? 0 : -1;
        } catch (Exception e) {
            return -1;
        }
    }

    public static synchronized int getConfig_E1(int tag, byte[] out, int[] outLen) {
        return copyOut(TABLES.get("E1:" + tag), out, outLen);
    }

    public static synchronized int getConfig_E4(int service, int tag, byte[] out, int[] outLen) {
        return copyOut(TABLES.get("E4:" + service + ":" + tag), out, outLen);
    }

    public static synchronized int getConfig_E6(APSelectionBean bean, int aidLen, int tag, byte[] out, int[] outLen) {
        return copyOut(TABLES.get("E6:" + (bean == null ? "" : bean.getAid()) + ":" + tag), out, outLen);
    }

    public static synchronized int getDebugMode() {
        return debugMode;
    }

    public static synchronized void setDebugMode(char mode) {
        debugMode = mode;
    }

    public static void dbBeginTransaction() {
    }

    public static void dbCommit() {
    }

    public static int getTimeStampList(byte[] tags, byte[] outLen, long[] out) {
        return 0;
    }

    /**
     * interfaces is TechnologySelected's value: 1 chip, 6 contactless.
     */
    public static synchronized int loadAidConfig(int iface, AidBean aid, int aidLen, byte[] tlv, int tlvLen) {
        if (aid == null || aid.getAid() == null || aid.getAid().isEmpty()) {
            return -1;
        }
        addAid(iface == 6 ? "CONTACTLESS" : "CONTACT", aid.getAid());
        return 0;
    }

    // ------------------------------------------------------------ helpers

    private static void addAid(String iface, String aid) {
        List<String> l = AIDS.computeIfAbsent(iface, k -> new ArrayList<>());
        if (!l.contains(aid.toUpperCase(Locale.ROOT))) {
            l.add(aid.toUpperCase(Locale.ROOT));
        }
    }

    private static synchronized boolean aidAccepted(String iface, String aid) {
        List<String> l = AIDS.get(iface);
        return l != null && aid != null && l.contains(aid.toUpperCase(Locale.ROOT));
    }

    /** A NUL-terminated name or path as sent by the provider. */
    private static String key(byte[] nulTerminated) {
        int n = 0;
        while (n < nulTerminated.length && nulTerminated[n] != 0) {
            n++;
        }
        return new String(nulTerminated, 0, n, StandardCharsets.UTF_8);
    }

    private static int copyOut(byte[] value, byte[] out, int[] outLen) {
        if (value == null || value.length > out.length) {
            outLen[0] = 0;
            return -1;
        }
        System.arraycopy(value, 0, out, 0, value.length);
        outLen[0] = value.length;
        return 0;
    }

    private static String scheme(String aid) {
        String rid = aid.length() >= 10 ? aid.substring(0, 10) : aid;
        switch (rid) {
            case "A000000003": return "VISA";
            case "A000000004": return "MASTER";
            case "A000000025": return "AMEX";
            case "A000000065": return "JCB";
            case "A000000152": return "DISCOVER";
            case "A000000333": return "CUP";
            default: return null;
        }
    }

    private static synchronized long cardTimeoutMs() {
        byte[] t = TABLES.get("E1:" + TAG_CARD_TIMEOUT);
        try {
            return t == null ? 60_000L : Long.parseLong(BytesUtils.bytesToHex(t)) * 1000L;
        } catch (NumberFormatException e) {
            return 60_000L;
        }
    }

    // ------------------------------------------------------------ the card transaction

    private static final class Transaction implements Runnable {
        final String service;
        String transactionId;
        long amount;
        long cashback;
        boolean started;
        volatile boolean cancelled;
        volatile boolean manual;
        boolean cvdRequired;
        private int atc = 1;

        Transaction(String service) {
            this.service = service;
        }

        /** One callback into the payment service; respCode[0] is the mapped exit code. */
        private String call(int id, Object bean, int[] respCode) {
            JniImpl l = listener != null ? listener : JniImpl.getInstance();
            return l.jniTransfer(id, bean == null ? null : JsonUtils.beanToJson(bean), respCode);
        }

        private boolean ui(String messageId, int additionCode) {
            UIBean ui = UIBean.builder().messageID(messageId).supportInterface(interfaces)
                    .selectedService(service).additionCode(additionCode).build();
            int[] rc = {-1};
            call(DATA_OUTPUT, ui, rc);
            return rc[0] == 0 && !cancelled;
        }

        @Override
        public void run() {
            TestCardReader.Card card = null;
            String result = TransactionResult.ABORTED;
            int code = 0;
            try {
                // HAP status: answered once the payment service's adapters are in place.
                int[] rc = {Integer.MIN_VALUE};
                call(HAP_STATUS, null, rc);
                for (int i = 0; i < 100 && rc[0] == Integer.MIN_VALUE; i++) {
                    Thread.sleep(50);
                }
                if (!ui("15", 0)) {
                    code = ERR_CANCELLED;
                    return;
                }
                card = TestCardReader.waitForCard(cardTimeoutMs(), () -> cancelled || manual);
                if (card == null && manual && !cancelled) {
                    card = keyedCard();
                }
                if (card == null) {
                    code = cancelled || manual ? ERR_CANCELLED : ERR_TIMEOUT;
                    return;
                }
                boolean keyed = card.technology == TechnologySelected.MANUAL_ENTRY;
                if (!keyed && !ui("16", 0)) {
                    code = ERR_CANCELLED;
                    return;
                }
                // no chip data: a swiped or keyed card
                boolean stripe = card.technology == TechnologySelected.MAGNETIC_STRIPE || keyed;
                String iface = card.technology == TechnologySelected.CONTACTLESS ? "CONTACTLESS" : "CONTACT";
                if (!stripe && !aidAccepted(iface, card.aid)) {
                    code = ERR_NOT_ACCEPTED;
                    return;
                }
                String scheme = keyed ? null : scheme(card.aid);
                String track2 = keyed ? null : card.track2();
                String pinBlock = null;
                if (card.onlinePin) {
                    PINEntryBean pin = PINEntryBean.builder().pan(card.pan).pinType(1).selectedService(service)
                            .applicationLabel(card.label).technologySelected(card.technology.getValue())
                            .schemeIdentifier(scheme).isAllowedPINBypass(true).build();
                    rc[0] = -1;
                    String json = call(PIN_ENTRY, pin, rc);
                    if (rc[0] == 0) {
                        PINResponseBean r = JsonUtils.jsonToBean(json, PINResponseBean.class);
                        byte[] block = r == null ? null : r.getPinBlock();
                        pinBlock = block == null || block.length == 0 ? null : BytesUtils.bytesToHex(block);
                    } else if (rc[0] != 102) { // 102: PIN bypass
                        code = ERR_CANCELLED;
                        return;
                    }
                }
                boolean pinVerified = false;
                // The chip checks the PIN: the PIN pad hands it the plaintext block (2, length,
                // PIN, F padding) and the chip compares it with its own. A wrong PIN lowers the
                // card's PIN try counter and the PIN is asked again with the tries left; at 0 the
                // chip checks no more (PIN try limit exceeded).
                while (card.offlinePin && !pinVerified && card.pinTries > 0) {
                    PINEntryBean pin = PINEntryBean.builder().pan(card.pan).pinType(2).offlinePINTryCount(card.pinTries)
                            .selectedService(service).applicationLabel(card.label)
                            .technologySelected(card.technology.getValue()).schemeIdentifier(scheme)
                            .isAllowedPINBypass(true).build();
                    rc[0] = -1;
                    String json = call(PIN_ENTRY, pin, rc);
                    if (rc[0] == 0) {
                        PINResponseBean r = JsonUtils.jsonToBean(json, PINResponseBean.class);
                        // A real EMV card answers the VERIFY command with a status word. Here,
                        // instead, the bytes the caller returns in the response's Sw1Sw2 field are
                        // compared with a format 2 block built from card.pinCode. For example,
                        // pinCode 1234 gives "2" + "4" + "1234" + "FFFFFFFFFFFFFF", which is cut
                        // to 241234FFFFFFFFFF.
                        byte[] block = r == null ? null : r.getSw1Sw2();
                        String expected = ("2" + Integer.toHexString(card.pinCode.length()) + card.pinCode
                                + "FFFFFFFFFFFFFF").substring(0, 16);
                        pinVerified = block != null && expected.equalsIgnoreCase(BytesUtils.bytesToHex(block));
                        card.pinTries = pinVerified ? card.pinTryLimit : card.pinTries - 1;
                    } else if (rc[0] == 102) { // 102: PIN bypass
                        break;
                    } else {
                        code = ERR_CANCELLED;
                        return;
                    }
                }
                String now = new SimpleDateFormat("yyMMddHHmmss", Locale.US).format(new Date());
                // An EMV terminal generates the unpredictable number 9F37 at random. Here it is
                // the first 4 bytes of a SHA-256 digest of "UN", the time to the second and the
                // PAN, so the same card in the same second gets the same number.
                String un = BytesUtils.bytesToHex(digest("UN", now, card.pan)).substring(0, 8);
                // On a real card, the ATC is the card's own counter and keeps growing over the
                // card's life. Here each Transaction starts atc at 1 and runs only once, so every
                // transaction sends 0001.
                String atcHex = String.format(Locale.US, "%04X", atc++);
                String arqc = cryptogram(card, now, un, atcHex);
                // CVM performed (online PIN, PIN by the chip [and signature], signature, none),
                // condition 03, result: 01 failed, 00 unknown (the host or the signature decides),
                // 02 successful.
                String cvm = card.onlinePin ? "42" : card.offlinePin ? (card.signature ? "03" : "01")
                        : card.signature ? "1E" : "1F";
                boolean pinFailed = card.offlinePin && !pinVerified;
                String cvmResults = cvm + "03" + (pinFailed ? "01" : card.onlinePin || card.signature ? "00" : "02");
                // A failed cardholder verification sets TVR byte 3 bit 8, and bit 6 when the PIN
                // try limit is exceeded.
                String tvr = pinFailed ? (card.pinTries == 0 ? "0000A00000" : "0000800000") : "0000000000";
                String icc = icc(card, now, un, atcHex, arqc, (byte) 0x80, cvmResults, tvr);

                AuthorizationBean auth = new AuthorizationBean();
                auth.setPan(card.pan);
                auth.setPlainPanLen(card.pan.length());
                auth.setExpirationDate(card.expiry);
                auth.setServiceCode(card.serviceCode);
                auth.setTrack2(track2);
                auth.setPlainTrack2Len(track2 == null ? 0 : track2.length());
                auth.setCardholderName(card.holderName);
                auth.setApplicationLabel(card.label);
                auth.setSchemeIdentifier(scheme);
                auth.setTechnologySelected(card.technology.getValue());
                auth.setSelectedService(service);
                auth.setTransactionAmount(amount);
                auth.setCashbackAmount(cashback);
                auth.setTransactionID(transactionId);
                auth.setTransactionDateTime(now);
                auth.setPinType(pinBlock != null ? 1 : pinVerified ? 2 : 0);
                auth.setEncipheredPIN(pinBlock);
                auth.setCardholderVerificationMethodResults(cvmResults);
                auth.setTerminalVerificationResults(tvr);
                if (!stripe) {
                    auth.setPanSequenceNumber(card.panSequenceNumber);
                    auth.setIccRelatedData(icc);
                }
                rc[0] = -1;
                String json = call(ONLINE, auth, rc);
                boolean approved = false;
                String authCode = null;
                String responseCode = null;
                if (rc[0] == 0) {
                    AuthorisationResponseBean r = JsonUtils.jsonToBean(json, AuthorisationResponseBean.class);
                    if (r != null) {
                        approved = TransactionResult.APPROVED.equals(r.getTransactionResult())
                                || TransactionResult.PARTIALLY_APPROVED.equals(r.getTransactionResult());
                        authCode = r.getAuthorisationCode();
                        responseCode = r.getAuthorisationResponseCode();
                    }
                    result = approved ? TransactionResult.APPROVED : TransactionResult.DECLINED;
                } else if (rc[0] == 103) { // unable to go online: the card declines offline
                    result = TransactionResult.DECLINED;
                } else {
                    code = cancelled ? ERR_CANCELLED : ERR_NOT_ACCEPTED;
                    return;
                }
                // Second GENERATE AC: the card gives a TC when the host approved, else an AAC.
                byte cid = approved ? (byte) 0x40 : (byte) 0x00;
                String ac = cryptogram(card, now + responseCode, un, atcHex);

                RecordBean record = new RecordBean();
                record.setTransactionResult(result);
                record.setPan(card.pan);
                record.setPlainPanLen(card.pan.length());
                record.setExpirationDate(card.expiry);
                record.setCardholderName(card.holderName);
                record.setTrack2Data(track2);
                record.setTechnologySelected(card.technology.getValue());
                record.setSchemeIdentifier(scheme);
                record.setSelectedService(service);
                record.setTransactionAmount(amount);
                record.setTransactionID(transactionId);
                record.setTransactionOnline(rc[0] == 0);
                record.setTransactionDate(now.substring(0, 6));
                record.setTransactionTime(now.substring(6));
                record.setAuthorisationCode(authCode);
                record.setPinType(pinBlock != null ? 1 : pinVerified ? 2 : 0);
                record.setCardholderVerificationMethodResults(cvmResults);
                record.setTerminalVerificationResults(tvr);
                if (!stripe) {
                    record.setApplicationIdentifierTerminal(card.aid);
                    record.setApplicationPanSequenceNumber(card.panSequenceNumber);
                    record.setApplicationCryptogram(ac);
                    record.setCryptogramInformationData(String.format("%02X", cid));
                    record.setApplicationTransactionCounter(atcHex);
                    // The TSI is fixed at E800 for every chip or contactless record. An EMV kernel
                    // instead sets its bits from the steps it actually performed.
                    record.setTransactionStatusInformation("E800");
                    record.setUnpredictableNumber(un);
                }
                call(DATA_STORAGE, record, new int[1]);

                HAPCompletionBean completion = new HAPCompletionBean();
                completion.setPan(card.pan);
                completion.setExpirationDate(card.expiry);
                completion.setSchemeIdentifier(scheme);
                completion.setTechnologySelected(card.technology.getValue());
                completion.setSelectedService(service);
                completion.setTransactionAmount(amount);
                completion.setAuthorisationResponseCode(responseCode);
                completion.setTransactionResult(result);
                call(FINALISATION, completion, new int[1]);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                code = ERR_CANCELLED;
            } finally {
                finish(card, result, code);
            }
        }

        /**
         * Asks for the card data to be keyed in (PAN and expiry, the CVD when its presence was
         * given); null when the entry was not done.
         */
        private TestCardReader.Card keyedCard() {
            ManualEntryBean request = ManualEntryBean.builder().selectedService(service).isPANRequired(true)
                    .isExpirationDateRequired(true).isCVDRequired(cvdRequired).build();
            int[] rc = {-1};
            String json = call(MANUAL_ENTRY, request, rc);
            ManualResponseBean r = rc[0] == 0 ? JsonUtils.jsonToBean(json, ManualResponseBean.class) : null;
            if (r == null || r.getPan() == null || r.getExpirationDate() == null || cancelled) {
                return null;
            }
            TestCardReader.Card card = new TestCardReader.Card();
            card.pan = r.getPan();
            card.expiry = r.getExpirationDate();
            card.label = null;
            card.holderName = null;
            card.technology = TechnologySelected.MANUAL_ENTRY;
            // a keyed card has no CVM list: no PIN
            card.onlinePin = false;
            return card;
        }

        /** Card removal for a chip card, the result message, then the end of the transaction. */
        private void finish(TestCardReader.Card card, String result, int code) {
            try {
                if (card != null && card.technology == TechnologySelected.EMV_CHIP) {
                    ui("10", code);
                    TestCardReader.remove();
                    ui("63", code);
                }
                ui(TransactionResult.APPROVED.equals(result) ? "03"
                        : TransactionResult.DECLINED.equals(result) ? "07" : "C9", code);
                NotifyBean end = NotifyBean.builder().transactionResult(TransactionResult.TRANSACTION_END_FLAG)
                        .selectedService(service).transactionAmount(amount).transactionResultErrCode(code).build();
                call(NOTIFY, end, new int[1]);
            } finally {
                synchronized (EmvKernel.class) {
                    current = null;
                }
            }
        }

        /** The card's application cryptogram, from a key only the card and its issuer hold. */
        private String cryptogram(TestCardReader.Card card, String date, String un, String atcHex) {
            // A real EMV card computes its application cryptogram as a MAC under a key it holds.
            // Here it is the first 8 bytes (16 hex digits) of a SHA-256 digest with no key, taken
            // over the PAN, PAN sequence number, amount, date, unpredictable number and ATC, each
            // followed by '|'.
            return BytesUtils.bytesToHex(digest("AC", card.pan, card.panSequenceNumber, String.valueOf(amount),
                    date, un, atcHex)).substring(0, 16);
        }

        private String icc(TestCardReader.Card card, String now, String un, String atcHex, String ac, byte cid,
                           String cvm, String tvr) {
            TlvUtils.PackTlv t = TlvUtils.newPackTlv();
            t.append(0x9F26, BytesUtils.hexToBytes(ac));
            t.append(0x9F27, new byte[]{cid});
            // The issuer application data 9F10 is a fixed value here. A real card returns its own
            // in its GENERATE AC response.
            t.append(0x9F10, BytesUtils.hexToBytes("06010A03A00000"));
            t.append(0x9F37, BytesUtils.hexToBytes(un));
            t.append(0x9F36, BytesUtils.hexToBytes(atcHex));
            t.append(0x95, BytesUtils.hexToBytes(tvr));
            t.append(0x9A, BytesUtils.hexToBytes(now.substring(0, 6)));
            // The transaction type 9C is always 00 (goods and services) here, even when a cashback
            // amount is set. EMV uses 09 for a purchase with cashback.
            t.append(0x9C, new byte[]{0x00});
            t.append(0x9F02, BytesUtils.hexToBytes(String.format(Locale.US, "%012d", amount)));
            t.append(0x9F03, BytesUtils.hexToBytes(String.format(Locale.US, "%012d", cashback)));
            // The AIP (tag 82) is fixed at 1800 for every card here. A real card gives its own AIP
            // in its GET PROCESSING OPTIONS response.
            t.append(0x82, BytesUtils.hexToBytes("1800"));
            t.append(0x84, BytesUtils.hexToBytes(card.aid));
            t.append(0x9F34, BytesUtils.hexToBytes(cvm));
            return BytesUtils.bytesToHex(t.pack());
        }
    }

    private static byte[] digest(String... parts) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            for (String p : parts) {
                md.update(String.valueOf(p).getBytes(StandardCharsets.UTF_8));
                md.update((byte) '|');
            }
            return md.digest();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
