package acquire.bizcontract;

/**
 * These are plain int codes rather than an enum, and only 1 and 2 are defined.
 */
public class AmountTarget {
    // Paid amount
    public static final int PAID = 1;

    // Authorization amount
    public static final int AUTH = 2;
}
