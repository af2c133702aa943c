package acquire.app.bean.toms.child;

import acquire.app.database.model.Category;
import acquire.app.database.model.Product;

/**
 * The register section of a parameter set: the products on sale and their categories.
 */
public class Register {
    private Product[] products;
    private Category[] categories;

    public Product[] getProducts() {
        return products;
    }

    public void setProducts(Product[] products) {
        this.products = products;
    }

    public Category[] getCategories() {
        return categories;
    }

    public void setCategories(Category[] categories) {
        this.categories = categories;
    }
}
