// Stand-in for the terminal ROM class android.newland.telephony.ApnUtils (APN rows of the
// telephony provider): keeps the APN table in memory for the life of the process.
package android.newland.telephony;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ApnUtils {
    private static final List<ApnEntity> TABLE = new ArrayList<>();
    private static int nextId = 1;
    private static int preferId = -1;

    public ApnUtils(Context context) {
    }

    /**
     * @return the new row id
     */
    public int addNewApn(ApnEntity entity) {
        if (entity == null || entity.getApn() == null || entity.getApn().isEmpty()) {
            throw new IllegalArgumentException("APN name is empty");
        }
        synchronized (TABLE) {
            entity.setId(nextId++);
            TABLE.add(entity);
            return entity.getId();
        }
    }

    public List<ApnEntity> getAllApnList() {
        synchronized (TABLE) {
            return new ArrayList<>(TABLE);
        }
    }

    /**
     * Rows of the current operator (current = "1").
     */
    public List<ApnEntity> getCurrentApnList() {
        List<ApnEntity> out = new ArrayList<>();
        synchronized (TABLE) {
            for (ApnEntity e : TABLE) {
                if ("1".equals(e.getCurrent())) {
                    out.add(e);
                }
            }
        }
        return out;
    }

    public ApnEntity getPreferApn() {
        synchronized (TABLE) {
            for (ApnEntity e : TABLE) {
                if (e.getId() == preferId) {
                    return e;
                }
            }
            return null;
        }
    }

    public boolean removeApn(int id) {
        synchronized (TABLE) {
            if (id == preferId) {
                preferId = -1;
            }
            return TABLE.removeIf(e -> e.getId() == id);
        }
    }

    /**
     * @return 0, or -1 when there is no row with this id
     */
    public int setDefault(int id) {
        synchronized (TABLE) {
            for (ApnEntity e : TABLE) {
                if (e.getId() == id) {
                    preferId = id;
                    return 0;
                }
            }
            return -1;
        }
    }
}
