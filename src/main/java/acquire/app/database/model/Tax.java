package acquire.app.database.model;

import java.io.Serializable;

/**
 * A tax or fee, keyed by its tax code. With fee type "FLAT" the flat fee (minor unit) is added as
 * it is; otherwise the percent of the price is added. The fee type is stored in the
 * `useFlatFee` column.
 */
public class Tax implements Serializable {

    private String taxCode;

    private String name;

    private long flatFee;

    private float percent;

    private boolean enabled;

    private String feeType;

    public String getTaxCode() {
        return taxCode;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getFlatFee() {
        return flatFee;
    }

    public void setFlatFee(long flatFee) {
        this.flatFee = flatFee;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getFeeType() {
        return feeType;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    @Override
    public String toString() {
        return "Tax{" +
                "taxCode='" + taxCode + '\'' +
                ", name='" + name + '\'' +
                ", flatFee=" + flatFee +
                ", percent=" + percent +
                ", enabled=" + enabled +
                ", feeType='" + feeType + '\'' +
                '}';
    }
}
