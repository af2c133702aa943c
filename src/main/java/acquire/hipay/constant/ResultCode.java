/*
 * Four fixed two-character code strings. Because they are Strings, compare them with equals, not
 * ==.
 */
package acquire.hipay.constant;

/**
 * Result codes
 */
public class ResultCode {

    public static final String OK = "00";

    public static final String PD = "PD";

    public static final String FL = "FL";

    public static final String UC = "UC";
}
