/*
 * Checked exception carrying a numeric result code alongside its message; JsonCaller uses -1, -2
 * and -3.
 */
package acquire.hipay.caller;

/**
 * Caller exception
 */

public class CallerException extends Exception {

    private final int callerResult;

    public CallerException(int callerResult, String message) {
        super(message);
        this.callerResult = callerResult;
    }

    public int getCallerResult() {
        return callerResult;
    }

}
