/*
 * Checked exception that carries an int result code alongside its message, which getCallerResult
 * returns.
 */
package acquire.processor.hipay.caller;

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
