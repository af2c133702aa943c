/*
 * Pairs a list of bar items with two paging values, the bar count per page and a center index, all
 * fixed after construction.
 */
package acquire.app.bean;

import java.util.List;

public class BarChartList {
    private final List<BarChartItem> barChartItems;
    private final int centerIndex;
    private final int showCountInPage;

    /**
     * Argument order is items, per-page count, then center index; the list reference is stored as
     * is, so later changes to that list show here.
     */
    public BarChartList(List<BarChartItem> barChartItems, int showCountInPage, int centerIndex) {
        this.barChartItems = barChartItems;
        this.showCountInPage = showCountInPage;
        this.centerIndex = centerIndex;
    }

    public List<BarChartItem> getBarChartItems() {
        return barChartItems;
    }

    public int getCenterIndex() {
        return centerIndex;
    }

    public int getShowCountInPage() {
        return showCountInPage;
    }
}
