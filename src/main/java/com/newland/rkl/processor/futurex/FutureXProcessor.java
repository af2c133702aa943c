/*
 * Drives one FutureX remote key loading run as a chain of steps. start checks its inputs, marks
 * the run STARTED and hands a task to TaskExecutor. That task opens the host communicator, sets
 * the device sign certificate index, then runs three exchanges: PEDI, PEDK and PEDV. Each exchange
 * reads a value from the device API, sends it to the host and writes the reply back to the device,
 * and each success callback starts the next step. Any failure, and the final success with code 0,
 * goes through fail, which ends the run, frees the file lock on Newland devices and releases the
 * communicator.
 */
package com.newland.rkl.processor.futurex;

import android.util.Log;

import com.newland.rkl.KeyInfo;
import com.newland.rkl.RKLListener;
import com.newland.rkl.RKLStatus;
import com.newland.rkl.TaskExecutor;
import com.newland.rkl.api.FutureXAPI;
import com.newland.rkl.communicator.futurex.FutureXCommunicatorListener;
import com.newland.rkl.communicator.futurex.IFutureXHostCommunicator;
import com.newland.rkl.config.RKLConfig;
import com.newland.rkl.exception.RKLException;
import com.newland.rkl.processor.ProcessorBase;
import com.newland.rkl.utils.ssl.SSLConfig;

import java.nio.channels.FileLock;
import java.security.InvalidParameterException;
import java.util.List;

public class FutureXProcessor extends ProcessorBase {

    private static final String TAG = "FutureXRKLProcessor";

    /**
     * Replaced by initCommunicator on each run with the one the API returns; fail releases it.
     */
    private IFutureXHostCommunicator communicator;

    private FutureXProcessor() {
    }

    public static final FutureXProcessor getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * First exchange; a failure reading PEDI from the device, or on the host side, ends the run
     * with code 6 and the cause as JSON.
     */
    private void sendPedi() {
        Log.d(TAG, "******** Get PEDI...");
        // 获取Pedi
        String pedi;
        try {
            pedi = ((FutureXAPI) api).getPEDI();
            Log.d(TAG, "******** Get PEDI: " + pedi);
        } catch (RKLException e) {
            e.printStackTrace();
            fail(6, e.toJson());
            return;
        }

        // 上送Pedi
        Log.d(TAG, "******** Send PEDI to host...");
        communicator.pedi(pedi, new FutureXCommunicatorListener() {
            @Override
            public void onReceive(String message) {
                logReceived(message);
                // 已经往Host发送请求并获取到Response，修改状态为CONNECTED
                status = RKLStatus.CONNECTED;
                listener.onStatusChanged(status, 0, null);
                // 设置Pedi
                setPedi(message);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                Log.d(TAG, String.format("******** Failed to send PEDI to host. %s", errMsg));
                fail(6, RKLException.toJson(errCode, errMsg));
            }
        });
    }

    private void sendPedk() {
        Log.d(TAG, "******** Get PEDK...");
        // 获取Pedk
        String pedk;
        try {
            pedk = ((FutureXAPI) api).getPEDK();
            Log.d(TAG, "******** Get PEDK: " + pedk);
        } catch (RKLException e) {
            e.printStackTrace();
            fail(6, e.toJson());
            return;
        }

        // 上送Pedk
        Log.d(TAG, "******** Send PEDK to host...");
        communicator.pedk(pedk, new FutureXCommunicatorListener() {
            @Override
            public void onReceive(String message) {
                logReceived(message);
                // 设置Pedk
                setPedk(message);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                Log.d(TAG, String.format("******** Failed to send PEDK to host. %s", errMsg));
                fail(6, RKLException.toJson(errCode, errMsg));
            }
        });
    }

    private void sendPedv() {
        Log.d(TAG, "******** Get PEDV...");
        // 获取Pedv
        String pedv;
        try {
            pedv = ((FutureXAPI) api).getPEDV();
            Log.d(TAG, "******** Get PEDV: " + pedv);
        } catch (RKLException e) {
            e.printStackTrace();
            fail(6, e.toJson());
            return;
        }

        // 上送Pedv
        Log.d(TAG, "******** Send PEDV to host...");
        communicator.pedv(pedv, new FutureXCommunicatorListener() {
            @Override
            public void onReceive(String message) {
                logReceived(message);
                // 设置Pedv
                setPedv(message);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                Log.d(TAG, String.format("******** Failed to send PEDV to host. %s", errMsg));
                fail(6, RKLException.toJson(errCode, errMsg));
            }
        });
    }

    /**
     * Needs api and config set: it reads the SSL config first (code 4 if null), takes the
     * communicator from the API, parses PORT (code 103 if not a number) and connects; the caller
     * turns any RKLException into fail code 3.
     */
    private void initCommunicator() throws RKLException {
        // 获取SSL Config
        Log.d(TAG, "******** Start to get ssl config...");
        SSLConfig sslConfig = ((FutureXAPI) api).getSSLConfig();
        if (sslConfig == null) {
            throw new RKLException(4, "Failed to get device SSL config.");
        }
        // 获取Comm实例
        Log.d(TAG, "******** Get communicator");
        communicator = ((FutureXAPI) api).getHostCommunicator();
        // 初始化Comm实例
        Log.d(TAG, String.format("******** Start to init communicator, url: %s, port: %s", config.getURL(), config.getPORT()));
        int port;
        try {
            port = Integer.parseInt(config.getPORT());
        } catch (NumberFormatException e) {
            throw new RKLException(103, "Failed to get config.");
        }
        communicator.init(config.getURL(), port, sslConfig);
        Log.d(TAG, "******** Finished comm init.");
    }

    /**
     * Writes the host's PEDI reply to the device; on success the listener is told
     * LOADING_IN_PROGRESS while the status field stays CONNECTED, then PEDK starts.
     */
    private void setPedi(String pedi) {
        Log.d(TAG, "******** Set PEDI...");
        // 设置Pedi到设备
        try {
            ((FutureXAPI) api).setPEDI(pedi);
            Log.d(TAG, "******** PEDI set to device");
        } catch (RKLException e) {
            e.printStackTrace();
            fail(6, e.toJson());
            return;
        }
        //修改状态为LOADING_IN_PROGRESS
        listener.onStatusChanged(RKLStatus.LOADING_IN_PROGRESS, 0, null);
        // 上送Pedk
        sendPedk();
    }

    /**
     * Splits long replies into log lines of at most 2000 characters; for example, 4500 characters
     * log as 2000, 2000 and 500.
     */
    private void logReceived(String receive) {
        int msgLen = receive.length();
        if (msgLen > 2000) {
            for (int start = 0; start < msgLen; ) {
                int stride = 2000;
                int remain = msgLen - start;
                if (remain < 2000) {
                    stride = remain;
                }
                Log.d(TAG, "******** Receive from host: " + receive.substring(start, start + stride));
                start += stride;
            }
        } else {
            Log.d(TAG, "******** Receive from host: " + receive);
        }
    }

    private void setPedk(String pedk) {
        Log.d(TAG, "******** Set PEDK...");
        // 设置Pedk到设备
        try {
            ((FutureXAPI) api).setPEDK(pedk);
            Log.d(TAG, "******** PEDK set to device");
        } catch (RKLException e) {
            e.printStackTrace();
            fail(6, e.toJson());
            return;
        }
        // 上送Pedv
        sendPedv();
    }

    /**
     * Last step: after PEDV is written, the run ends through fail with code 0, which is the
     * success report.
     */
    private void setPedv(String pedv) {
        Log.d(TAG, "******** Set PEDV...");
        // 设置Pedv到设备
        try {
            ((FutureXAPI) api).setPEDV(pedv);
            Log.d(TAG, "******** PEDV set to device");
        } catch (RKLException e) {
            e.printStackTrace();
            fail(6, e.toJson());
            return;
        }
        // 完成流程
        fail(0, "RKL process is finished.");
    }

    /**
     * 启动RKL流程
     * 如果listener=null，将会抛出InvalidParameterException异常
     * 如果listener不为空，将会通过listener来反馈流程信息
     * 如果RKL流程已经开始，将回调onStatusChanged(ENDED, 1, ...)
     *
     * @param config   RKL配置
     * @param listener RKL执行回调函数
     * @throws InvalidParameterException 空指针异常，listener为空
     */
    public synchronized void start(RKLConfig config, RKLListener listener) throws InvalidParameterException {
        // A second start during a run gets code 1 itself, and the running flow keeps its listener.
        if (listener == null) {
            throw new InvalidParameterException("RKL listener is null.");
        }

        if (status != RKLStatus.ENDED) {
            listener.onStatusChanged(RKLStatus.ENDED, 1, RKLException.toJson(1, "RKL process is already started."));
            return;
        }
        // The listener is stored before the api and config checks because fail reports through it.
        this.listener = listener;

        // Both input failures reach the listener as code 6, with the underlying code 2 or 103
        // inside the JSON message.
        if (api == null) {
            fail(6, RKLException.toJson(2, "Please set RKL API first."));
            return;
        }

        if (config == null) {
            fail(6, RKLException.toJson(103, "Failed to get config."));
            return;
        } else {
            this.config = config;
        }

        Log.d(TAG, "******** Start futurex rkl...");

        // Status becomes STARTED before start returns; the listener is told once this task runs on TaskExecutor.
        status = RKLStatus.STARTED;
        TaskExecutor.execute(() -> {
            status = RKLStatus.STARTED;
            listener.onStatusChanged(status, 0, null);

            Log.d(TAG, "******** Init comm...");
            // 初始化Host Comm
            try {
                // Connection setup failures map to code 3; every later device or host failure uses
                // code 6.
                initCommunicator();
            } catch (RKLException e) {
                e.printStackTrace();
                fail(3, e.toJson());
                return;
            }

            // 设置设备签名证书Index
            try {
                ((FutureXAPI) api).setDeviceSignCertIndex((byte) Integer.parseInt(config.getKRD_AUTH_ID()));
            } catch (RKLException e) {
                // Reached when the device rejects the index; KRD_AUTH_ID is parsed as an int and
                // cast to byte, so only its low 8 bits are sent, e.g. 200 becomes -56.
                e.printStackTrace();
                fail(6, e.toJson());
                return;
            } catch (NumberFormatException e) {
                e.printStackTrace();
                fail(6, RKLException.toJson(103, "Failed to get config."));
                return;
            }

            // 上送Pedi
            sendPedi();
        });
    }

    /**
     * Both queries go straight to the API, need setApi to have been called, and do not check the
     * run status.
     */
    public List<KeyInfo> getInstalledKeys() throws RKLException {
        return ((FutureXAPI) api).getInstalledKeyInfo();
    }

    public int getInstalledKeyNum() throws RKLException {
        return ((FutureXAPI) api).getInstalledKeyNum();
    }

    /**
     * 设置文件锁
     */
    public void setFileLock(FileLock fileLock) {
        // Kept for releaseFileLock, which fail calls when a run ends.
        this.fileLock = fileLock;
    }

    /**
     * 关闭流程
     *
     * @param errCode 结果码
     * @param errMsg  结果信息
     */
    @Override
    public void fail(int errCode, String errMsg) {
        // The base class sets ENDED, notifies the listener and frees the lock first, so the
        // communicator is closed after the listener has been told.
        super.fail(errCode, errMsg);

        if (communicator != null) {
            communicator.release();
        }
    }

    /**
     * The single processor is created when getInstance first loads this holder class.
     */
    private static class SingletonHolder {
        private static final FutureXProcessor instance = new FutureXProcessor();
    }
}
