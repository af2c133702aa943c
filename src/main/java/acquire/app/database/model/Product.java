package acquire.app.database.model;

import java.io.Serializable;

/**
 * A product of the register, keyed by its product code. The price is in the currency's minor
 * unit; the image is a file name under the product image folder.
 */
public class Product implements Serializable {

    private String productCode;

    private String name;

    private long price;

    private String categoryCode;

    private String image;

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public String toString() {
        return "Product{" +
                "productCode='" + productCode + '\'' +
                ", name='" + name + '\'' +
                ", price=" + price +
                ", categoryCode='" + categoryCode + '\'' +
                ", image='" + image + '\'' +
                '}';
    }
}
