/*
 * Reads and writes tax records through the tax DAO and works out which taxes apply to a product or
 * category, and what they add to a price. A category carries a list of tax codes. The
 * category-based lookups fetch that category through a new CategoryRepository and then resolve
 * each code to a Tax one at a time. The default taxes are those listed on category code "0". The
 * amount methods add flat fees unchanged and turn every other fee type into a rounded percentage
 * of the price.
 */
package acquire.app.database.repository;

import acquire.app.database.AcquireDatabase;
import acquire.app.database.dao.TaxDao;
import acquire.app.database.model.Category;
import acquire.app.database.model.Product;
import acquire.app.database.model.Tax;
import acquire.app.consts.FeeType;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TaxRepository {
    /**
     * Obtained once in the constructor from AcquireDatabase.getInstance(); every query and write
     * below delegates to it.
     */
    private final TaxDao taxDao;
    public TaxRepository() {
        taxDao = AcquireDatabase.getInstance().taxDao();
    }
    public boolean addTaxes(Tax... taxes) {
        // A null array reports failure without reaching the DAO; otherwise success means the DAO
        // handed back at least one row id.
        if (null == taxes) return false;
        long[] taxIds = taxDao.insertTax(taxes);
        return null != taxIds && taxIds.length > 0;
    }
    public void updateTax(Tax tax){
        taxDao.updateTax(tax);
    }
    public void deleteTax(Tax tax){
        taxDao.deleteTax(tax);
    }

    public List<Tax> getAllTaxes() {
        return taxDao.getAllTaxes();
    }

    public LiveData<List<Tax>> getAllLiveDataTaxes(){
        return taxDao.getAllLiveDataTaxes();
    }

    public void deleteAllTaxes(){
        taxDao.deleteAllTaxes();
    }

    public void deleteTaxesByTaxCode(String taxCode){
        taxDao.deleteTaxesByTaxCode(taxCode);
    }

    @NonNull
    public List<Tax> getDefaultTaxes(boolean isIgnoreDisabled) {
        // Category code "0" holds the default tax codes, and the returned list is a fresh
        // ArrayList, so removeIf can filter it in place.
        List<Tax> taxList = getTaxesByCategory("0");
        // With isIgnoreDisabled true, disabled taxes stay in the result; with false, they are
        // dropped.
        if(!isIgnoreDisabled){
            taxList.removeIf(e -> !e.isEnabled());
        }
        return taxList;
    }

    public LiveData<List<Tax>> getDefaultTaxesLiveData(boolean isIgnoreDisabled){
        CategoryRepository categoryRepository = new CategoryRepository();
        // switchMap runs the lambda again on each category emission and forwards whichever
        // LiveData it returns, so a change to the default category's codes re-points the observed
        // tax query.
        return Transformations.switchMap(
            categoryRepository.getCategoryByCategoryCodeLiveData("0"),
            category -> {
                if (null != category
                    && null != category.getTaxCodes()
                    && !category.getTaxCodes().isEmpty()) {
                    // The flag picks the DAO query: all taxes for those codes, or only enabled
                    // ones.
                    return isIgnoreDisabled
                        ? taxDao.getAllTaxesByTaxCodes(category.getTaxCodes())
                        : taxDao.getEnableTaxesByTaxCodes(category.getTaxCodes());
                }
                // With no category, or no codes on it, observers receive an empty list instead of
                // nothing.
                MutableLiveData<List<Tax>> mutableLiveData = new MutableLiveData<>();
                mutableLiveData.setValue(Collections.emptyList());
                return mutableLiveData;
            }
        );
    }

    @Nullable
    public Tax getTaxByTaxCode(String taxCode) {
        return taxDao.getTaxByTaxCode(taxCode);
    }

    @NonNull
    public List<Tax> getTaxesByProduct(Product product, boolean isIgnoreDisabled) {
        // The product's category code decides its taxes, filtered exactly as in getDefaultTaxes.
        List<Tax> taxList = getTaxesByCategory(product.getCategoryCode());
        if(!isIgnoreDisabled){
            taxList.removeIf(e -> !e.isEnabled());
        }
        return taxList;
    }

    @NonNull
    public List<Tax> getTaxesByCategory(@NonNull Category category, boolean isIgnoreDisabled) {
        List<Tax> taxList = getTaxesByCategory(category.getCategoryCode());
        if(!isIgnoreDisabled){
            taxList.removeIf(e -> !e.isEnabled());
        }
        return taxList;
    }

    @NonNull
    public List<Tax> getTaxesByCategory(@Nullable Category category) {
        // Results follow the order of the category's codes. A code with no stored tax is skipped,
        // and a code listed twice yields that tax twice. A null category or null code list gives
        // an empty list.
        List<Tax> taxList = new ArrayList<>();
        if(null != category){
            List<String> taxCodeList = category.getTaxCodes();
            if(null != taxCodeList){
                for(String taxCode : taxCodeList){
                    Tax tax = taxDao.getTaxByTaxCode(taxCode);
                    if(null != tax){
                        taxList.add(tax);
                    }
                }
            }
        }
        return taxList;
    }

    @NonNull
    public List<Tax> getTaxesByCategory(@NonNull String categoryCode) {
        // A new CategoryRepository is made per call; if the lookup yields null, the overload below
        // returns an empty list.
        CategoryRepository categoryRepository = new CategoryRepository();
        Category category = categoryRepository.getCategoryByCategoryCode(categoryCode);
        return getTaxesByCategory(category);
    }

    public long getTaxAmountByProduct(@NonNull Product product) {
        long result = 0;
        // Passing false means only enabled taxes are charged.
        List<Tax> taxList = getTaxesByProduct(product, false);
        for (Tax tax :taxList){
            if(FeeType.FLAT.equals(tax.getFeeType())){
                result += tax.getFlatFee();
            }else{
                // A percent fee is price times percent over 100, rounded to nearest with halves
                // up; for example, price 1999 at 5 gives 99.95, counted as 100.
                result += (long) Math.round((float) (product.getPrice() * tax.getPercent()) / 100);
            }
        }
        return result;
    }
    public long getTaxAmount(long price,List<Tax> taxList) {
        // A null list adds no tax, and an empty one also gives 0.
        if (null == taxList){
            return 0;
        }
        long result = 0;
        for (Tax tax : taxList){
            if(FeeType.FLAT.equals(tax.getFeeType())){
                result += tax.getFlatFee();
            }else{
                // For example, price 1000 with a flat tax of 50 and an 8 percent tax: 50 + 80 =
                // 130.
                result += (long) Math.round((float) (price * tax.getPercent()) / 100);
            }
        }
        return result;
    }
}
