/*
 * Thin pass-through from tip storage calls to the tip DAO, adding no checks or transformation of
 * its own.
 */
package acquire.app.database.repository;

import acquire.app.database.AcquireDatabase;
import acquire.app.database.dao.TipDao;
import acquire.app.database.model.Tip;

import java.util.List;

public class TipRepository {
    /**
     * Taken from AcquireDatabase.getInstance() at construction and used by every method.
     */
    private final TipDao tipDao;
    public TipRepository() {
        tipDao = AcquireDatabase.getInstance().tipDao();
    }
    public void addTips(Tip... tips) {
        tipDao.insert(tips);
    }
    public void updateTip(Tip tip){
        tipDao.update(tip);
    }
    public void deleteTip(Tip tip){
        tipDao.delete(tip);
    }

    public List<Tip> getAllTips() {
        return tipDao.getAll();
    }

    public void deleteAll(){
        tipDao.deleteAll();
    }
}
