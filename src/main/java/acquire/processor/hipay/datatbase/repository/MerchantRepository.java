package acquire.processor.hipay.datatbase.repository;

import acquire.processor.hipay.datatbase.HiPayProcessorDatabase;
import acquire.processor.hipay.datatbase.dao.MerchantDao;
import acquire.processor.hipay.datatbase.model.Merchant;

import java.util.List;

/**
 * The acquirer merchants (MID/TID, key index and scheme, batch number, settlement state).
 */
public class MerchantRepository {
    private final MerchantDao merchantDao;

    public MerchantRepository() {
        merchantDao = HiPayProcessorDatabase.getInstance().merchantDao();
    }

    /**
     * True only when Room returns a positive row id for the insert.
     */
    public boolean add(Merchant merchant) {
        return merchantDao.insert(merchant) > 0;
    }

    public void deleteAll() {
        merchantDao.deleteAll();
    }

    public List<Merchant> findAll() {
        return merchantDao.getAll();
    }

    /**
     * The first merchant with exactly this MID and TID, or null.
     */
    public Merchant findByMidTid(String mid, String tid) {
        List<Merchant> merchants = merchantDao.findByMidTid(mid, tid);
        return merchants == null || merchants.isEmpty() ? null : merchants.get(0);
    }

    /**
     * The first merchant whose type list (slash separated, e.g. "VISA/MASTER") holds this type, or
     * null.
     */
    public Merchant findByType(String type) {
        if (type == null) {
            return null;
        }
        List<Merchant> merchants = merchantDao.findByType(type);
        if (merchants != null && !merchants.isEmpty()) {
            return merchants.get(0);
        }
        for (Merchant merchant : merchantDao.getAll()) {
            if (merchant.getType() == null) {
                continue;
            }
            for (String item : merchant.getType().split("/")) {
                if (type.equalsIgnoreCase(item.trim())) {
                    return merchant;
                }
            }
        }
        return null;
    }

    /**
     * True when a stored row with the same id was changed.
     */
    public boolean update(Merchant merchant) {
        return merchantDao.update(merchant) > 0;
    }

    /**
     * Saves a merchant edited in the settings.
     */
    public boolean updateMerchant(Merchant merchant) {
        return update(merchant);
    }
}
