/*
 * Sends POST requests through one OkHttpClient per helper instance, in three body forms:
 * URL-encoded form, JSON text and multipart with one file. All three go through post, which adds
 * the non-null headers and enqueues the call. The result comes back on OkHttp's worker thread, not
 * the caller's thread. Any HTTP status arrives through onResponse with the body text. Only
 * transport or body-read errors go to onFailed with the exception message, which may be null.
 */
package com.selveto.mss.api.manager;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * POST requests of the merchant-service client over OkHttp, answered asynchronously.
 */
public class OkHttpRequestHelper {

    /**
     * RequestBody.create encodes the JSON string with this charset, UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Connecting and each read may wait up to 30 seconds before the call fails through onFailure.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * Posts the params as a form.
     */
    public void postRequest(String url, Map<String, String> headers, Map<String, String> params, IRequestCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value becomes an empty field, because FormBody.add does not accept null.
                form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        post(url, headers, form.build(), callback);
    }

    /**
     * Posts the body as JSON.
     */
    public void postRequest(String url, Map<String, String> headers, String body, IRequestCallback callback) {
        // A null body is sent as an empty JSON body instead of failing.
        post(url, headers, RequestBody.create(body == null ? "" : body, JSON), callback);
    }

    /**
     * Posts a multipart form: the params and the file under fileKey.
     *
     * @param fileMediaType media type of the file, null for application/octet-stream
     */
    public void postFileRequest(String url, Map<String, String> headers, Map<String, String> params, String fileMediaType,
                                String fileKey, File file, IRequestCallback callback) {
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                multipart.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        MediaType type = MediaType.parse(fileMediaType == null ? "application/octet-stream" : fileMediaType);
        // The part carries file.getName() as its filename. The file is read only when the request
        // is written, so it must still exist then.
        multipart.addFormDataPart(fileKey, file.getName(), RequestBody.create(file, type));
        post(url, headers, multipart.build(), callback);
    }

    private void post(String url, Map<String, String> headers, RequestBody body, IRequestCallback callback) {
        Request.Builder builder = new Request.Builder().url(url).post(body);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // Headers with a null value are skipped. addHeader keeps duplicates instead of
                // replacing them.
                if (entry.getValue() != null) {
                    builder.addHeader(entry.getKey(), entry.getValue());
                }
            }
        }
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // This covers connection failures, timeouts and cancelled calls; the message may
                // be null.
                callback.onFailed(e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                ResponseBody responseBody = response.body();
                String text;
                try {
                    // string() reads the whole body into memory and closes it.
                    text = responseBody == null ? null : responseBody.string();
                } catch (IOException e) {
                    callback.onFailed(e.getMessage());
                    return;
                }
                // This includes 4xx and 5xx statuses, so callers must check httpCode themselves.
                callback.onResponse(response.code(), text);
            }
        });
    }

    public interface IRequestCallback {
        void onResponse(int httpCode, String result);

        void onFailed(String msg);
    }
}
