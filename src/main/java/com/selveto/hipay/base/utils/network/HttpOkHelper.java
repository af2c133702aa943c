package com.selveto.hipay.base.utils.network;

import androidx.annotation.NonNull;

import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.base.utils.network.exception.NetConnectException;
import com.selveto.hipay.base.utils.network.exception.NetHttpCodeException;
import com.selveto.hipay.base.utils.network.exception.NetReceiveException;
import com.selveto.hipay.base.utils.network.listener.ProcessListener;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One HTTP exchange with a JSON host through OkHttp.
 * <p>
 * A failure before the request is fully sent is a {@link NetConnectException}, a failure after it
 * a {@link NetReceiveException}, and a response status other than 2xx a
 * {@link NetHttpCodeException}.
 */
public class HttpOkHelper {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final String url;
    private final int timeoutSec;
    private ProcessListener processListener;
    private volatile Call call;
    private volatile boolean sent;
    private volatile boolean aborted;

    /**
     * @param timeoutSec the limit for connecting, writing and reading, in seconds.
     */
    public HttpOkHelper(String url, int timeoutSec) {
        this.url = url;
        this.timeoutSec = timeoutSec;
    }

    /**
     * The listener is told once the request has been sent, before the response is awaited.
     */
    public void setProcessListener(ProcessListener processListener) {
        this.processListener = processListener;
    }

    public String httpGetString() throws NetConnectException, NetReceiveException, NetHttpCodeException {
        return execute(newBuilder().get());
    }

    /**
     * Posts the JSON text with the extra headers (may be null).
     */
    public String httpPostJson(String json, Map<String, String> headers)
            throws NetConnectException, NetReceiveException, NetHttpCodeException {
        Request.Builder builder = newBuilder().post(RequestBody.create(json, JSON));
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        return execute(builder);
    }

    /**
     * Cancels the exchange in progress (it then fails), or the next one if none runs yet.
     */
    public void abort() {
        aborted = true;
        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }

    private String execute(Request.Builder builder) throws NetConnectException, NetReceiveException, NetHttpCodeException {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeoutSec, TimeUnit.SECONDS)
                .writeTimeout(timeoutSec, TimeUnit.SECONDS)
                .readTimeout(timeoutSec, TimeUnit.SECONDS)
                .eventListener(new EventListener() {
                    @Override
                    public void requestHeadersEnd(@NonNull Call call, @NonNull Request request) {
                        if (request.body() == null) {
                            onSent();
                        }
                    }

                    @Override
                    public void requestBodyEnd(@NonNull Call call, long byteCount) {
                        onSent();
                    }
                })
                .build();
        Request request;
        try {
            request = builder.build();
        } catch (IllegalArgumentException e) {
            throw new NetConnectException(e.getMessage());
        }
        sent = false;
        Call c = client.newCall(request);
        call = c;
        if (aborted) {
            c.cancel();
        }
        try (Response response = c.execute()) {
            if (!response.isSuccessful()) {
                throw new NetHttpCodeException(response.code(), response.message());
            }
            ResponseBody body = response.body();
            return body == null ? null : body.string();
        } catch (IOException e) {
            LoggerUtils.e("http " + url + " failed", e);
            if (sent) {
                throw new NetReceiveException(e.getMessage());
            }
            throw new NetConnectException(e.getMessage());
        }
    }

    private Request.Builder newBuilder() throws NetConnectException {
        try {
            return new Request.Builder().url(url);
        } catch (IllegalArgumentException e) {
            throw new NetConnectException(e.getMessage());
        }
    }

    private void onSent() {
        if (!sent) {
            sent = true;
            if (processListener != null) {
                processListener.sendFinish();
            }
        }
    }
}
