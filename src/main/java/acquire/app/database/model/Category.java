package acquire.app.database.model;

import java.util.List;

/**
 * A product category of the register, keyed by its category code. The tax codes name the taxes
 * that apply to the products of this category; they are stored as one text column.
 */
public class Category {

    private String categoryCode;

    private String name;

    /**
     * Colour of the category card as "#AARRGGBB" text.
     */
    private String color;

    private List<String> taxCodes;

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public List<String> getTaxCodes() {
        return taxCodes;
    }

    public void setTaxCodes(List<String> taxCodes) {
        this.taxCodes = taxCodes;
    }

    @Override
    public String toString() {
        return "Category{" +
                "categoryCode='" + categoryCode + '\'' +
                ", name='" + name + '\'' +
                ", color='" + color + '\'' +
                ", taxCodes=" + taxCodes +
                '}';
    }
}
