package acquire.bizcontract;

/**
 * Fee element codes
 */
public class FeeCode {

    /**
     * Service fee
     */
    public static final String SERVICE_FEE = "serviceFee";

}
