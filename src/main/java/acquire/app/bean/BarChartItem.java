/*
 * Immutable value holder for one chart bar: preformatted amount and date labels, a color int, a
 * height percentage and a report flag, all fixed at construction and exposed only through getters.
 */
package acquire.app.bean;

public class BarChartItem {
    private final String amountText;
    private final String dateText;
    private final int barColor;
    private final float heightPercent;
    private final boolean hasReport;

    /**
     * Stores each argument as given, with no null check on the texts and no range check on the
     * height.
     */
    public BarChartItem(String amountText, String dateText, int barColor, float heightPercent, boolean hasReport) {
        this.amountText = amountText;
        this.dateText = dateText;
        this.barColor = barColor;
        this.heightPercent = heightPercent;
        this.hasReport = hasReport;
    }

    public String getAmountText() {
        return amountText;
    }

    public String getDateText() {
        return dateText;
    }

    public int getBarColor() {
        return barColor;
    }

    public float getHeightPercent() {
        return heightPercent;
    }

    public boolean isHasReport() {
        return hasReport;
    }
}
