/*
 * Singleton entry point for remote key loading. start takes a cross-application file lock, but
 * only on devices whose manufacturer is Newland. It then parses the config JSON, picks one of
 * three protocol processors by the config's protocol code, and hands that processor the lock and
 * the listener. getInstalledKeyInfo and getInstalledKeyNum dispatch on the config kept from the
 * last start; before any config has been read they return an empty list or 0. setAPI routes an API
 * object to the processor matching its class, and setAdditionalInfo forwards device details to the
 * V2 processor. Failures from these calls are rethrown as RKLException code 6 carrying the inner
 * exception's JSON.
 */
package com.newland.rkl;

import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.newland.rkl.api.FutureXAPI;
import com.newland.rkl.api.NewlandAPI;
import com.newland.rkl.api.NewlandAPIV2;
import com.newland.rkl.api.RKLAPI;
import com.newland.rkl.config.ProtocolType;
import com.newland.rkl.config.RKLConfig;
import com.newland.rkl.config.RKLConfigUtils;
import com.newland.rkl.exception.RKLException;
import com.newland.rkl.processor.futurex.FutureXProcessor;
import com.newland.rkl.processor.location.NewlandRklProcessor;
import com.newland.rkl.processor.location.RKLProcessorV2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileLock;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * RKL处理类
 */

public class RKLProcessor {
    public static final String TAG = "RKLProcessor";
    /**
     * Set only by start, after readConfig succeeds. It is kept after a run so the key queries can
     * dispatch on the same protocol.
     */
    private RKLConfig config;

    /**
     * Non-null only after tryLock succeeded. The lock lives as long as its channel, which is why
     * acquireLock leaves the stream open on success.
     */
    private FileLock fileLock;//文件锁
    /**
     * The lock file sits on shared external storage so every app can open the same file.
     */
    private static final String LOCK_FILE_PATH = Environment.getExternalStorageDirectory() + "/rkl_lock.txt";

    private boolean acquireLock(){
        boolean locked = true;
        // 1. 指定文件锁，防止多个应用同时进行密钥灌装
        String manufacturer = Build.MANUFACTURER;
        Log.d(TAG, "manufacturer: " + manufacturer);

        /* 产品是新大陆才进行文件锁，否则直接返回
         */
        if ("Newland".equalsIgnoreCase(manufacturer)) {
            File rklFile = new File(LOCK_FILE_PATH);
            if (!rklFile.exists()) {
                try {
                    rklFile.createNewFile();
                    // Passing false as the second argument grants the permission to all users, not
                    // just the owner, so other apps can open the file too.
                    rklFile.setReadable(true, false);
                    rklFile.setWritable(true, false);
                    rklFile.setExecutable(true, false);
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e(TAG, "Failed to create lock file.");
                    return false;
                }
            }

            FileOutputStream fos = null;
            try {
                // Append mode keeps the open from truncating the file. tryLock returns null at
                // once if another process holds the lock. If this process already holds it,
                // tryLock throws OverlappingFileLockException, which the catch turns into false.
                fos = new FileOutputStream(rklFile, true);
                fileLock = fos.getChannel().tryLock();
                locked = fileLock != null;
                if (!locked) {
                    // Without a lock the stream has no further use and is closed here.
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d(TAG, "obtain file lock error.");
                locked = false;
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }

        return locked;
    }

    /**
     * 获取RKL处理类实例
     * @return RKLProcessor实例对象
     */
    public final static RKLProcessor getInstance() {
        // Holder idiom: the instance is created on the first getInstance call, and the JVM makes
        // that class initialization thread-safe.
        return RKLProcessor.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final RKLProcessor INSTANCE = new RKLProcessor();
    }

    /**
     * Closing the channel after release also closes the stream opened in acquireLock.
     */
    protected void releaseLock() {
        String manufacturer = Build.MANUFACTURER;
        if ("Newland".equalsIgnoreCase(manufacturer)) {
            if (fileLock != null) {
                try {
                    fileLock.release();
                    fileLock.channel().close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取已安装的密钥信息
     * @return 返回一个密钥信息的列表
     */
    public List<KeyInfo> getInstalledKeyInfo() throws RKLException {
        try {
            if (config != null) {
                // Dispatch compares the protocol code string from the config against each
                // ProtocolType code.
                if (ProtocolType.NLRKI.getCode().equals(config.getPROTOCAL_TYPE())) {
                    return NewlandRklProcessor.getInstance().getLoadedKeys();
                } else if (ProtocolType.NLRKIV2.getCode().equals(config.getPROTOCAL_TYPE())) {
                    return RKLProcessorV2.getInstance().getLoadedKeys();
                } else if (ProtocolType.FUTUREX.getCode().equals(config.getPROTOCAL_TYPE())) {
                    return FutureXProcessor.getInstance().getInstalledKeys();
                } else {
                    // The 104 exception thrown here is caught just below and rewrapped as code 6,
                    // with the 104 JSON inside.
                    releaseLock();
                    String message = "Protocol not supported in the config file: " + config.getPROTOCAL_TYPE();
                    throw new RKLException(104, message);
                }
            }
        } catch (RKLException e) {
            releaseLock();
            throw new RKLException(6, e.toJson());
        }

        // Reached when config is null, meaning start has not yet read a config successfully.
        return new ArrayList<>();
    }

    /**
     * 获取当下已加载的密钥数量
     * @return 密钥数量
     */
    public int getInstalledKeyNum() throws RKLException {
        try {
            if (config != null) {
                if (ProtocolType.NLRKI.getCode().equals(config.getPROTOCAL_TYPE())) {
                    return NewlandRklProcessor.getInstance().getLoadedKeyCount();
                } else if (ProtocolType.NLRKIV2.getCode().equals(config.getPROTOCAL_TYPE())) {
                    return RKLProcessorV2.getInstance().getLoadedKeyCount();
                } else if (ProtocolType.FUTUREX.getCode().equals(config.getPROTOCAL_TYPE())) {
                    return FutureXProcessor.getInstance().getInstalledKeyNum();
                } else {
                    releaseLock();
                    String message = "Protocol not supported in the config file: " + config.getPROTOCAL_TYPE();
                    throw new RKLException(104, message);
                }
            }
        } catch (RKLException e) {
            releaseLock();
            throw new RKLException(6, e.toJson());
        }

        // As in getInstalledKeyInfo, a null config yields 0 instead of an error.
        return 0;
    }

    public void setAPI(RKLAPI rklApi) throws RKLException {
        try {
            if (rklApi == null) {
                throw new RKLException(2, "RKL API is null.");
            } else if (rklApi instanceof NewlandAPIV2) {
                RKLProcessorV2.getInstance().setApi(rklApi);
            } else if (rklApi instanceof NewlandAPI) {
                NewlandRklProcessor.getInstance().setApi(rklApi);
            } else if (rklApi instanceof FutureXAPI) {
                FutureXProcessor.getInstance().setApi(rklApi);
            } else {
                throw new RKLException(3, "Unsupported RKL API.");
            }

        } catch (RKLException e) {
            // A null API (code 2) or an unknown API class (code 3) both reach the caller as code
            // 6, with the original exception's JSON as the message.
            throw new RKLException(6, e.toJson());
        }
    }

    /**
     * 传入额外信息, NewlandAPI: 无需传入额外信息; NewlandAPIV2: 需要传入额外信息.
     * Example:
     * <p>
     * Map<String, String> map = new HashMap<String, String>();<p>
     * map.put("serialNumber", "2224343561"); <p>
     * map.put("deviceId", "this device is just for test.");<p>
     * map.put("hardwareVersion", "0001");<p>
     * map.put("firmwareVersion", "0034");<p>
     * rklProcessor.setAdditionalInfo(map);<p>
     * </p>
     *
     * @param map 额外信息的Key-Value键值对
     * @throws RKLException
     */
    public void setAdditionalInfo(Map<String, String> map) throws RKLException {
        // A null or empty map does nothing.
        if (map != null && !map.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            sb.append("{");
            int index = 0;

            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (index != 0) {
                    sb.append(", ");
                }
                // Entries are single-quoted and joined by ", " in the map's iteration order. For
                // example, {serialNumber=2224, hardwareVersion=0001} becomes
                // {'serialNumber':'2224', 'hardwareVersion':'0001'}.
                sb.append(String.format("'%s':'%s'", entry.getKey(), entry.getValue()));
                index++;
            }
            // 以大括号作为json的开始和结尾
            sb.append("}");
            // This goes only to the V2 processor, whichever API was set.
            RKLProcessorV2.getInstance().setAdditionalInfo(sb.toString());
        }
    }

    /**
     * 密钥灌装程序入口
     * @param configJsonStr 密钥灌装的配置文件
     * @param rklListener 密钥灌装状态的监听对象
     */
    public void start(final String configJsonStr, RKLListener rklListener) throws InvalidParameterException {
        // 1. 指定文件锁，防止多个应用同时进行密钥灌装
        boolean locked = acquireLock();
        // When the lock is busy and there is no listener, the call throws; no lock is held, so
        // there is nothing to release.
        if (!locked) {
            if (rklListener == null) {
                throw new InvalidParameterException("RKL listener is null.");
            }
            // A busy lock is reported through the listener as ENDED with code 6, not thrown.
            rklListener.onStatusChanged(RKLStatus.ENDED, 6, "Existing a running RKL process, please try later.");
            return ;
        }

        // Here the lock is held, so it is released before throwing.
        if (rklListener == null) {
            releaseLock();
            throw new InvalidParameterException("RKL listener is null.");
        }

        Log.d(TAG, "RKL reads config.");
        try {
            // The config is stored before the protocol check, so the key queries also see a config
            // whose protocol turns out to be unsupported.
            this.config = RKLConfigUtils.getInstance().readConfig(configJsonStr);
        } catch (RKLException e) {
            e.printStackTrace();
            // A parse failure ends the run with code 2 and the exception's JSON, then frees the
            // lock.
            rklListener.onStatusChanged(RKLStatus.ENDED, 2, e.toJson());
            releaseLock();
            return ;
        }

        final String PROTOCOL = this.config.getPROTOCAL_TYPE();

        if (ProtocolType.NLRKI.getCode().equals(PROTOCOL)) {
            Log.d(TAG, "Newland RKL process.");
            // On every supported protocol the lock is passed to the chosen processor, and this
            // class does not release it on that path.
            NewlandRklProcessor.getInstance().setFileLock(fileLock);
            NewlandRklProcessor.getInstance().start(this.config, rklListener);
        } else if (ProtocolType.NLRKIV2.getCode().equals(PROTOCOL)) {
            Log.d(TAG, "Newland RKL V2 process.");
            RKLProcessorV2.getInstance().setFileLock(fileLock);
            RKLProcessorV2.getInstance().start(this.config, rklListener);
        } else if (ProtocolType.FUTUREX.getCode().equals(PROTOCOL)) {
            Log.d(TAG, "FutureX RKL process.");
            FutureXProcessor.getInstance().setFileLock(fileLock);
            FutureXProcessor.getInstance().start(this.config, rklListener);
        } else {
            // An unsupported protocol is reported as ENDED with code 2, carrying an RKLException
            // JSON with code 104.
            String message = String.format("Protocol not supported in the config file: %s", PROTOCOL);
            String exceptionJson = RKLException.toJson(104, message);
            rklListener.onStatusChanged(RKLStatus.ENDED, 2, exceptionJson);
            releaseLock();
        }
    }

    /**
     * A private constructor leaves getInstance as the only source of the instance.
     */
    private RKLProcessor(){}
}
