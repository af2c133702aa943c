/*
 * Holds the outcome of one init step as a level plus a message. SUCCESS carries "ok", and the
 * other factories take the caller's text.
 */
package acquire.app.utils.init;

public class InitResult {

    public enum InitLevel {
        SUCCESS,
        WARNING,
        ERROR,
    }

    private final InitLevel level;
    private final String message;

    public InitResult(InitLevel level, String message) {
        this.level = level;
        this.message = message;
    }

    public static InitResult success() {
        return new InitResult(InitLevel.SUCCESS, "ok");
    }

    public static InitResult warning(String msg) {
        return new InitResult(InitLevel.WARNING, msg);
    }

    public static InitResult error(String msg) {
        return new InitResult(InitLevel.ERROR, msg);
    }

    public boolean isSuccess() {
        return level == InitLevel.SUCCESS;
    }

    /**
     * True for SUCCESS and WARNING. InitManager.init stops only on ERROR, while initPaymentService
     * checks isSuccess and so also fails on WARNING.
     */
    public boolean canContinue() {
        return level != InitLevel.ERROR;
    }

    public boolean isWarning() {
        return level == InitLevel.WARNING;
    }

    public String getMessage() {
        return message;
    }
}
