package acquire.app.database.model;

/**
 * A remembered input value shown as a chip (for example a recent operator name), grouped by type.
 */
public class ChipData {

    private long id;

    private String type;

    private String value;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
