/*
 * Looks up response-code descriptions stored through the DAO from the database singleton. It also
 * exposes insert, count and clear, so the table can be counted, cleared and refilled.
 */
package acquire.processor.hipay.datatbase.repository;

import acquire.processor.hipay.datatbase.HiPayProcessorDatabase;
import acquire.processor.hipay.datatbase.dao.RespCodeDao;
import acquire.processor.hipay.datatbase.model.RespCode;

public class RespCodeRepository {
    private final RespCodeDao respCodeDao;

    public RespCodeRepository() {
        respCodeDao = HiPayProcessorDatabase.getInstance().respCodeDao();
    }

    public void add(RespCode respCode) {
        respCodeDao.insert(respCode);
    }

    public int getCount() {
        return respCodeDao.getCount();
    }

    public void deleteAll(){
        respCodeDao.deleteAll();
    }

    public String getDescription(String responseCode){
        // An unknown response code gives null, not an empty string, so callers must check before
        // displaying it.
        RespCode respCode = respCodeDao.findByResponseCode(responseCode);
        return respCode == null ? null :respCode.getDescription();
    }
}
