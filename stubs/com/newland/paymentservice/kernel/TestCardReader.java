// Stand-in for the terminal's card reader (chip slot, contactless field and magnetic stripe head)
// as the EMV kernel firmware sees it. A run chooses the card: a test calls present(card), or the
// system property "kernel.testcard" (e.g. "pan=4761739001010010;exp=2812;aid=A0000000031010;
// tech=chip;pin=offline;tries=3") gives a card that is presented whenever the kernel asks for one.
package com.newland.paymentservice.kernel;

import com.newland.paymentservice.constant.TechnologySelected;

public final class TestCardReader {

    /**
     * The card's data: what the kernel reads from the chip, the field or the stripe.
     */
    public static final class Card {
        public String pan = "4761739001010010";
        /** YYMM */
        public String expiry = "2812";
        public String serviceCode = "201";
        public String aid = "A0000000031010";
        public String label = "TEST CARD";
        public String holderName = "TEST/CARDHOLDER";
        public String panSequenceNumber = "01";
        public TechnologySelected technology = TechnologySelected.EMV_CHIP;
        /** The card's CVM list asks for an online PIN. */
        public boolean onlinePin = true;
        /** The card's CVM list asks for a PIN that the chip checks itself (plaintext offline PIN). */
        public boolean offlinePin;
        /** The card's CVM list asks for the cardholder's signature as well (or alone). */
        public boolean signature;
        /** The PIN the chip checks. */
        public String pinCode = "1234";
        /** The chip's PIN try counter (wrong PINs it still takes) and its PIN try limit. */
        public int pinTries = 3;
        public int pinTryLimit = 3;

        public String track2() {
            return pan + "D" + expiry + serviceCode + "0000000000";
        }

        /**
         * Reads "key=value;..." with the keys pan, exp, aid, label, name, tech (chip, tap, swipe),
         * pin (online, offline, none), tries (the PIN try limit) and sign (yes, no); keys left out
         * keep the defaults above.
         * A chip card with pin=offline;sign=yes asks for the PIN checked by the chip and a
         * signature, one with pin=none;sign=yes for a signature only.
         */
        public static Card parse(String spec) {
            Card c = new Card();
            for (String part : spec.split(";")) {
                String[] kv = part.split("=", 2);
                if (kv.length != 2) {
                    continue;
                }
                String v = kv[1].trim();
                switch (kv[0].trim()) {
                    case "pan": c.pan = v; break;
                    case "exp": c.expiry = v; break;
                    case "aid": c.aid = v; break;
                    case "label": c.label = v; break;
                    case "name": c.holderName = v; break;
                    case "tech":
                        c.technology = "tap".equals(v) ? TechnologySelected.CONTACTLESS
                                : "swipe".equals(v) ? TechnologySelected.MAGNETIC_STRIPE : TechnologySelected.EMV_CHIP;
                        break;
                    case "pin":
                        c.onlinePin = "online".equals(v);
                        c.offlinePin = "offline".equals(v);
                        break;
                    case "sign": c.signature = "yes".equals(v); break;
                    case "tries": c.pinTries = c.pinTryLimit = Integer.parseInt(v); break;
                    default: break;
                }
            }
            return c;
        }
    }

    private static Card slot;

    private TestCardReader() {
    }

    /** Inserts, taps or swipes the card. */
    public static synchronized void present(Card card) {
        slot = card;
        TestCardReader.class.notifyAll();
    }

    /** Takes the card out. */
    public static synchronized void remove() {
        slot = null;
    }

    public static synchronized boolean isCardPresent() {
        return slot != null;
    }

    /**
     * Waits for a card until the timeout or until stop says so.
     *
     * @return the card, or null
     */
    static synchronized Card waitForCard(long timeoutMs, java.util.function.BooleanSupplier stop)
            throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (slot == null && !stop.getAsBoolean()) {
            String spec = System.getProperty("kernel.testcard");
            if (spec != null && !spec.isEmpty()) {
                slot = Card.parse(spec);
                break;
            }
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return null;
            }
            TestCardReader.class.wait(Math.min(left, 100));
        }
        return stop.getAsBoolean() ? null : slot;
    }
}
