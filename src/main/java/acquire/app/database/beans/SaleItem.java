package acquire.app.database.beans;

import acquire.app.database.model.Product;
import acquire.app.database.model.Tax;

import java.io.Serializable;
import java.util.List;

/**
 * One line of a sale: a product (or a keypad amount), its unit price, the quantity and the taxes
 * that apply per unit. A line without a product code was typed on the keypad.
 */
public class SaleItem implements Serializable {

    private String productCode;

    private String productName;

    /**
     * Unit price in the currency's minor unit.
     */
    private long price;

    private long quantity;

    private List<Tax> taxes;

    /**
     * Takes the code, name and price of the product for this line.
     */
    public void setProduct(Product product) {
        if (product == null) {
            productCode = null;
            return;
        }
        productCode = product.getProductCode();
        productName = product.getName();
        price = product.getPrice();
    }

    public boolean isKeypad() {
        return productCode == null;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public long getQuantity() {
        return quantity;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public List<Tax> getTaxes() {
        return taxes;
    }

    public void setTaxes(List<Tax> taxes) {
        this.taxes = taxes;
    }
}
