/*
 * Declares Room access to the products table: a bulk insert that overwrites products whose code is
 * already stored, single update and delete, a full wipe, and lookups of all products, the products
 * of one category, or one product by code.
 */
package acquire.app.database.dao;

import acquire.app.database.model.Product;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ProductDao {
    /**
     * A product whose code is already stored replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertProducts(Product... products);

    /**
     * Returns the rows changed: 0 when the product's code is not stored, in which case nothing is
     * inserted.
     */
    @Update
    int updateProduct(Product product);

    @Delete
    void deleteProduct(Product product);

    @Query("SELECT * FROM products")
    List<Product> getAllProducts();

    @Query("SELECT * FROM products")
    LiveData<List<Product>> getAllProductsLiveData();

    @Query("SELECT * FROM products WHERE categoryCode = :categoryCode")
    List<Product> getProductsByCategoryCode(String categoryCode);

    @Query("SELECT * FROM products WHERE productCode = :productCode")
    Product getProductByProductCode(String productCode);

    @Query("DELETE FROM products")
    void deleteAllProducts();
}
