/*
 * Passes products through to the DAO from the shared database singleton: bulk insert, single
 * update and delete, full or LiveData listing, and lookups by category or product code, with no
 * checks of its own.
 */
package acquire.app.database.repository;

import acquire.app.database.AcquireDatabase;
import acquire.app.database.dao.ProductDao;
import acquire.app.database.model.Product;

import androidx.lifecycle.LiveData;

import java.util.List;

public class ProductRepository {
    private final ProductDao productDao;

    public ProductRepository() {
        productDao = AcquireDatabase.getInstance().productDao();
    }

    /**
     * Accepts any number of products, including none. Conflict handling on insert is left to the
     * DAO.
     */
    public void addProducts(Product... products) {
        productDao.insertProducts(products);
    }

    public void updateProduct(Product product) {
        productDao.updateProduct(product);
    }

    public void deleteProduct(Product product) {
        productDao.deleteProduct(product);
    }

    public List<Product> getAllProducts() {
        return productDao.getAllProducts();
    }

    public List<Product> getProductsByCategoryCode(String categoryCode){
        return productDao.getProductsByCategoryCode(categoryCode);
    }

    public LiveData<List<Product>> getAllProductsLiveData() {
        return productDao.getAllProductsLiveData();
    }

    public void deleteAllProducts(){
        productDao.deleteAllProducts();
    }

    public Product getProductByProductCode(String productCode){
        return productDao.getProductByProductCode(productCode);
    }
}
