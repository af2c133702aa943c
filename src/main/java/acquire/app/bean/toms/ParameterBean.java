/*
 * Container that pairs a header with a body; both stay null until their setters are called.
 */
package acquire.app.bean.toms;

public class ParameterBean {
    private ParameterHeader header;
    private ParameterBody body;

    public ParameterHeader getHeader() {
        return header;
    }

    public void setHeader(ParameterHeader header) {
        this.header = header;
    }

    public ParameterBody getBody() {
        return body;
    }

    public void setBody(ParameterBody body) {
        this.body = body;
    }
}
