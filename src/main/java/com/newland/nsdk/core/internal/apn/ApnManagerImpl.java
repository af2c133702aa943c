/*
 * Adapts the SDK's APN management interface onto the platform ApnUtils helper, keeping one lazily
 * created shared instance bound to the Context of the first call. Adding copies an APNProfile
 * field by field into an ApnEntity, encoding its two boolean flags as "1"/"0" strings. Reads map
 * entities back through toProfile, which reverses that encoding. Every ApnUtils call is wrapped so
 * that any exception is printed and rethrown as NSDKException with the underlying message.
 */
package com.newland.nsdk.core.internal.apn;

import android.content.Context;
import android.newland.telephony.ApnEntity;
import android.newland.telephony.ApnUtils;

import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.exception.NSDKIllegalParameterException;
import com.newland.nsdk.core.api.internal.apnmanager.APNManager;
import com.newland.nsdk.core.api.internal.apnmanager.APNProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of {@link APNManager} for APN (Access Point Name) management operations.
 * <p>
 * This class delegates to the {@link ApnUtils} API for APN CRUD operations.
 */
public class ApnManagerImpl implements APNManager {

    /**
     * Created once in the constructor and shared by every operation of the single instance.
     */
    private final ApnUtils apnUtils;

    /**
     * Volatile so the double-checked locking in getInstance never lets another thread see a partly
     * constructed object.
     */
    private static volatile ApnManagerImpl instance;

    private ApnManagerImpl(Context context) {
        this.apnUtils = new ApnUtils(context);
    }

    /**
     * Only the Context of the first call is used; contexts passed on later calls are ignored once
     * the instance exists.
     */
    public static ApnManagerImpl getInstance(Context context) {
        // The unlocked check skips synchronization after creation; the check repeated inside the
        // lock stops two racing threads from both constructing an instance.
        if (instance == null) {
            synchronized (ApnManagerImpl.class) {
                if (instance == null) {
                    instance = new ApnManagerImpl(context);
                }
            }
        }
        return instance;
    }

    @Override
    public int add(APNProfile apn) throws NSDKException {
        if (apn == null) {
            throw new NSDKIllegalParameterException("apn is null");
        }
        ApnEntity entity = new ApnEntity();

        entity.setId(apn.getID());
        entity.setName(apn.getName());
        entity.setApn(apn.getAPN());
        entity.setProxy(apn.getProxy());
        entity.setPort(apn.getPort());
        entity.setMmsProxy(apn.getMMSProxy());
        entity.setMmsPort(apn.getMMSPort());
        entity.setServer(apn.getServer());
        entity.setUser(apn.getUser());
        entity.setPassword(apn.getPassword());
        entity.setMmsc(apn.getMMSC());
        entity.setMcc(apn.getMCC());
        entity.setMnc(apn.getMNC());
        entity.setNumeric(apn.getNumberic());
        entity.setAuthType(apn.getAuthType());
        entity.setType(apn.getType());
        entity.setProtocol(apn.getProtocol());
        entity.setRoamingProtocol(apn.getRoamingProtocol());
        // True becomes "1" and false becomes "0"; toProfile treats only an exact "1" as true, so
        // the flag round-trips.
        entity.setCurrent(apn.isCurrent() ? "1" : "0");
        entity.setCarrierEnabled(apn.isCarrierEnabled() ? "1" : "0");
        entity.setBearer(apn.getBearer());
        entity.setMvnoType(apn.getMVNOType());
        entity.setMvnoMatchData(apn.getMVNOMatchData());
        entity.setPppNumber(apn.getPPPNumber());
        entity.setReadOnly(apn.getReadOnly());

        try {
            // The int from addNewApn is passed through unchanged; its meaning is not interpreted
            // here.
            return apnUtils.addNewApn(entity);
        } catch (Exception e) {
            e.printStackTrace();
            throw new NSDKException("Failed to add APN: " + e.getMessage());
        }
    }

    @Override
    public List<APNProfile> getAllAPNs() throws NSDKException {
        List<ApnEntity> apns;
        try {
            apns = apnUtils.getAllApnList();
        } catch (Exception e) {
            e.printStackTrace();
            throw new NSDKException("Failed to get all APN list: " + e.getMessage());
        }

        List<APNProfile> apnList = new ArrayList<>();
        // A null or empty result from ApnUtils yields an empty list rather than null, but entries
        // may be null where toProfile failed on an entity.
        if (apns != null && !apns.isEmpty()) {
            for (ApnEntity entity : apns) {
                apnList.add(toProfile(entity));
            }
        }
        return apnList;
    }

    @Override
    public List<APNProfile> getCurrentAPNs() throws NSDKException {
        List<ApnEntity> apns;
        try {
            apns = apnUtils.getCurrentApnList();
        } catch (Exception e) {
            e.printStackTrace();
            throw new NSDKException("Failed to get current APN list: " + e.getMessage());
        }

        List<APNProfile> apnList = new ArrayList<>();
        if (apns != null && !apns.isEmpty()) {
            for (ApnEntity entity : apns) {
                apnList.add(toProfile(entity));
            }
        }
        return apnList;
    }

    @Override
    public APNProfile getDefault() throws NSDKException {
        ApnEntity entity;
        try {
            entity = apnUtils.getPreferApn();
        } catch (Exception e) {
            e.printStackTrace();
            throw new NSDKException("Failed to get default APN: " + e.getMessage());
        }
        // Returns null when ApnUtils reports no preferred APN, so callers must check for null
        // rather than expect an exception.
        if (entity == null) {
            return null;
        }
        return toProfile(entity);
    }

    @Override
    public void remove(int id) throws NSDKException {
        try {
            boolean success = apnUtils.removeApn(id);
            // A false result throws here, but the catch below also catches this NSDKException and
            // wraps it again; for id 5 the caller sees "Failed to remove APN: Failed to remove
            // APN: 5".
            if (!success) {
                throw new NSDKException("Failed to remove APN: " + id);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new NSDKException("Failed to remove APN: " + e.getMessage());
        }
    }

    @Override
    public void setDefault(int id) throws NSDKException {
        try {
            int result = apnUtils.setDefault(id);
            // Only a negative result counts as failure; zero and positive values return normally.
            // As in remove, this exception is caught and re-wrapped by the catch below.
            if (result < 0) {
                throw new NSDKException("Failed to set default APN: " + id);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new NSDKException("Failed to set default APN: " + e.getMessage());
        }
    }

    // ==================== Conversion ====================

    /**
     * Convert {@link ApnEntity} to {@link APNProfile}.
     */
    private static APNProfile toProfile(ApnEntity entity) {
        // A null entity maps to null instead of throwing.
        if (entity == null) {
            return null;
        }
        try {
            APNProfile profile = new APNProfile();
            profile.setID(entity.getId());
            profile.setName(entity.getName());
            profile.setAPN(entity.getApn());
            profile.setProxy(entity.getProxy());
            profile.setPort(entity.getPort());
            profile.setMMSProxy(entity.getMmsProxy());
            profile.setMMSPort(entity.getMmsPort());
            profile.setServer(entity.getServer());
            profile.setUser(entity.getUser());
            profile.setPassword(entity.getPassword());
            profile.setMMSC(entity.getMmsc());
            profile.setMCC(entity.getMcc());
            profile.setMNC(entity.getMnc());
            profile.setNumberic(entity.getNumeric());
            profile.setAuthType(entity.getAuthType());
            profile.setType(entity.getType());
            profile.setProtocol(entity.getProtocol());
            profile.setRoamingProtocol(entity.getRoamingProtocol());
            // Only the exact string "1" gives true; "0", null or any other value gives false.
            profile.setCurrent("1".equals(entity.getCurrent()));
            profile.setCarrierEnabled("1".equals(entity.getCarrierEnabled()));
            profile.setBearer(entity.getBearer());
            profile.setMVNOType(entity.getMvnoType());
            profile.setMVNOMatchData(entity.getMvnoMatchData());
            profile.setPPPNumber(entity.getPppNumber());
            profile.setReadOnly(entity.getReadOnly());
            return profile;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
