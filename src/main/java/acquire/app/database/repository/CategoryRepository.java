/*
 * Wraps the category DAO taken from the shared database singleton, passing inserts, updates,
 * deletes and lookups straight through and returning either a plain list or LiveData. Its only
 * logic of its own is filtering categories by tax code in memory after loading them all.
 */
package acquire.app.database.repository;

import acquire.app.database.AcquireDatabase;
import acquire.app.database.dao.CategoryDao;
import acquire.app.database.model.Category;

import androidx.lifecycle.LiveData;

import java.util.Iterator;
import java.util.List;

public class CategoryRepository {
    private final CategoryDao categoryDao;

    public CategoryRepository() {
        categoryDao = AcquireDatabase.getInstance().categoryDao();
    }

    public void addCategories(Category... categories) {
        categoryDao.insertCategories(categories);
    }

    public void updateCategories(Category... categories) {
        categoryDao.updateCategories(categories);
    }

    public List<Category> getAllCategories() {
        return categoryDao.getAllCategories();
    }

    public LiveData<List<Category>> getAllCategoriesLiveData() {
        return categoryDao.getAllCategoriesLiveData();
    }

    public Category getCategoryByCategoryCode(String categoryCode){
        return categoryDao.getCategoryByCategoryCode(categoryCode);
    }

    public LiveData<Category> getCategoryByCategoryCodeLiveData(String categoryCode){
        return categoryDao.getCategoryByCategoryCodeLiveData(categoryCode);
    }

    /**
     * Loads every category, then removes in place each one whose tax code list is null or lacks
     * taxCode. For example, categories with [A,B], null and [B] filtered by B keep the first and
     * third. A null taxCode keeps only lists that hold a null entry. The DAO's list must allow
     * removal through its iterator.
     */
    public List<Category> getCategoriesByTaxCode(String taxCode) {
        List<Category> categories = categoryDao.getAllCategories();

        // 使用 Iterator 安全移除元素
        Iterator<Category> iterator = categories.iterator();
        while (iterator.hasNext()) {
            Category category = iterator.next();
            List<String> taxCodes = category.getTaxCodes();

            // 如果 taxCodes 为空或者不包含 taxCode，则移除
            if (taxCodes == null || !taxCodes.contains(taxCode)) {
                iterator.remove();
            }
        }

        return categories; // 返回更新后的列表
    }

    public void deleteAllCategories(){
        categoryDao.deleteAllCategories();
    }

    public void deleteCategory(Category category){
        categoryDao.deleteCategory(category);
    }
}
