package acquire.app.bean.toms;

/**
 * Header of a parameter document: the version of the parameter set.
 */
public class ParameterHeader {
    private int version;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
