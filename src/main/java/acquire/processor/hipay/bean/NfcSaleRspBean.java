package acquire.processor.hipay.bean;

/**
 * Answer of the NFC-tag order server: code 200 is success (501 to 503 are order errors), msg the
 * text, and for a query state 1 means the order is paid.
 */
public class NfcSaleRspBean {
    private int code;
    private String msg;
    private int state;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
