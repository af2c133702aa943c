package acquire.bizcontract;

/**
 * Amount direction constants, indicating whether the amount should be added or subtracted.
 */
public class AmountDirection {
    // Subtract
    public static final int REDUCE = -1;
    // Add
    public static final int ADD = 1;
}
