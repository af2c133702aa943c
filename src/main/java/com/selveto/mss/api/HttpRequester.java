/*
 * Sends signed HTTP POST requests to a remote service and turns the replies into callback calls. A
 * single shared instance formats each endpoint URL from a template held by the URL manager. It
 * builds signature headers from that URL, the app package name and an optional body, then posts
 * through one OkHttp-based helper. Every reply, whatever the endpoint, goes through one response
 * check that separates success from failure and maps error bodies to codes and messages. Transport
 * failures reach the caller as HTTP code -1 with "FAIL", and a null callback means results are
 * dropped.
 */
package com.selveto.mss.api;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.core.os.ConfigurationCompat;

import com.selveto.mss.api.manager.OkHttpRequestHelper;
import com.selveto.mss.api.utils.AppParamUtils;
import com.selveto.mss.api.utils.FileUtils;
import com.selveto.mss.api.utils.RSAUtils;
import com.selveto.mss.api.utils.Utils;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import org.json.JSONObject;

class HttpRequester {
    private static final String TAG = "HttpRequester";
    public static final String SUCCESS = "SUCC";
    /**
     * Volatile, so the double-checked lock in getInstance publishes a fully built instance; the
     * first caller creates it and later callers skip the lock.
     */
    private static volatile HttpRequester instance = null;
    private OkHttpRequestHelper requestHelper = new OkHttpRequestHelper();

    public static HttpRequester getInstance() {
        if (instance == null) {
            synchronized (HttpRequester.class) {
                if (instance == null) {
                    instance = new HttpRequester();
                }
            }
        }
        return instance;
    }


    private HttpRequester() {

    }

    /**
     * Unlike the other endpoints, the headers here are used exactly as the caller passes them and
     * are not signed, and the parameters go out as a map rather than a string body.
     */
    public void syncMasterKey(String devSn, Map<String, String> header, Map<String, String> params, IRequestCallback callback) {
        String serviceUrl = UrlManager.getInstance().getSyncMasterKeyUrl();
        final String url = String.format(serviceUrl, devSn);
        requestHelper.postRequest(url, header, params, new OkHttpRequestHelper.IRequestCallback() {
            @Override
            public void onResponse(int httpCode, String result) {
                checkResponse(httpCode, result, callback);
            }

            @Override
            public void onFailed(String msg) {
                if (callback != null) {
                    callback.onFailed(-1, "FAIL", msg);
                }
            }
        });
    }

    /**
     * The body string is digested into the signature, so the same unchanged string must reach the
     * post call; a body altered after signing would no longer match its digest.
     */
    public void vouchUp(Context context, String devSn, String params, IRequestCallback callback) {
        String serviceUrl = UrlManager.getInstance().getUploadPaymentFlowUrl();
        final String url = String.format(serviceUrl, devSn);
        Map<String, String> headers = getSignPostHeader(url, context.getPackageName(), params);
        requestHelper.postRequest(url, headers, params, new OkHttpRequestHelper.IRequestCallback() {
            @Override
            public void onResponse(int httpCode, String result) {
                checkResponse(httpCode, result, callback);
            }

            @Override
            public void onFailed(String msg) {
                if (callback != null) {
                    callback.onFailed(-1, "FAIL", msg);
                }
            }
        });
    }

    public void sendEmail(Context context, String devSn, String email, String params, IRequestCallback callback) {
        String serviceUrl = UrlManager.getInstance().getSendEmailUrl();
        // The template takes two arguments in order, the device serial and then the email address,
        // both inserted as given with no URL encoding.
        final String url = String.format(serviceUrl, devSn, email);
        Map<String, String> headers = getSignPostHeader(url, context.getPackageName(), params);
        requestHelper.postRequest(url, headers, params, new OkHttpRequestHelper.IRequestCallback() {
            @Override
            public void onResponse(int httpCode, String result) {
                checkResponse(httpCode, result, callback);
            }

            @Override
            public void onFailed(String msg) {
                if (callback != null) {
                    callback.onFailed(-1, "FAIL", msg);
                }
            }
        });
    }

    public void getReceiptUrl(Context context, String devSn, String params, IRequestCallback callback) {
        String serviceUrl = UrlManager.getInstance().getReceiptAddressUrl();
        final String url = String.format(serviceUrl, devSn);
        Map<String, String> headers = getSignPostHeader(url, context.getPackageName(), params);
        requestHelper.postRequest(url, headers, params, new OkHttpRequestHelper.IRequestCallback() {
            @Override
            public void onResponse(int httpCode, String result) {
                checkResponse(httpCode, result, callback);
            }

            @Override
            public void onFailed(String msg) {
                if (callback != null) {
                    callback.onFailed(-1, "FAIL", msg);
                }
            }
        });
    }

    public void uploadLog(Context context, String devSn, String sequenceNo, File file, IRequestCallback callback) {
        String serviceUrl = UrlManager.getInstance().getUploadLogUrl();
        // The file's digest goes into the URL itself, so the file is read here before the upload
        // reads it again; the headers are signed with a null body, so no body field enters the
        // signature.
        final String url = String.format(serviceUrl, devSn, sequenceNo, FileUtils.getFileMD5(file));
        Map<String, String> headers = getSignPostHeader(url, context.getPackageName(), null);
        // The file is sent under the field name "file".
        requestHelper.postFileRequest(url, headers, null, null, "file", file, new OkHttpRequestHelper.IRequestCallback() {
            @Override
            public void onResponse(int httpCode, String result) {
                checkResponse(httpCode, result, callback);
            }

            @Override
            public void onFailed(String msg) {
                if (callback != null) {
                    callback.onFailed(-1, "FAIL", msg);
                }
            }
        });
    }


    /**
     * Splits replies three ways: a 200 with an empty body calls onResponse with null, a 200 with a
     * body calls onResponse with the raw text, and any other code calls onFailed. If the caller's
     * onResponse throws, the exception is caught and the same callback's onFailed is called with
     * MSS_1003, so one reply can reach both methods.
     */
    private <T> void checkResponse(int httpCode, String result, IRequestCallback requestCallback) {
        if (requestCallback != null) {
            if (TextUtils.isEmpty(result) && httpCode == 200) {
                requestCallback.onResponse(httpCode, null);
            } else if (httpCode == 200) {
                try {
                    requestCallback.onResponse(httpCode, result);
                } catch (Exception e) {
                    requestCallback.onFailed(httpCode, "" + MSSReason.MSS_1003.getCode(), MSSReason.MSS_1003.getMessage());
                }
            } else {
                // A non-200 reply with no body has nothing to parse and is reported as MSS_1004,
                // keeping the HTTP code.
                if (TextUtils.isEmpty(result)) {
                    requestCallback.onFailed(httpCode, "" + MSSReason.MSS_1004.getCode(), MSSReason.MSS_1004.getMessage());
                } else {
                    try {
                        // The error body is read as a JSON object, and a missing "code" or
                        // "message" keeps the defaults, so {"message":"x"} gives ("FAIL","x").
                        // Text that is not a JSON object throws and is reported as MSS_1003
                        // instead.
                        JSONObject jsonObject = new JSONObject(result);
                        String retCode = "FAIL";
                        String retMsg = "Response data parsing failed";
                        if (jsonObject.has("code")) {
                            retCode = jsonObject.getString("code");
                        }

                        if (jsonObject.has("message")) {
                            retMsg = jsonObject.getString("message");
                        }

                        // Only these four codes clear the stored timeout timestamp, and the
                        // failure is still reported afterwards with the server's code and message.
                        if ("9984".equals(retCode) || "9983".equals(retCode) || "9985".equals(retCode) || "2002".equals(retCode)) {
                            Log.d(TAG, "Key expiration");
                            //清除过期时间
                            AppParamUtils.getInstance().setTimeoutTimestamp(null);
                        }
                        requestCallback.onFailed(httpCode, retCode, retMsg);
                    } catch (Exception e) {
                        requestCallback.onFailed(httpCode, "" + MSSReason.MSS_1003.getCode(), MSSReason.MSS_1003.getMessage());
                    }
                }
            }
        }
    }

    private TreeMap<String, String> objectToMap(Object obj, List<String> excludeParams) {
        TreeMap<String, String> fieldMap = new TreeMap<>();
        if (obj != null) {
            Class<?> clazz;
            for (clazz = obj.getClass(); clazz != Object.class; clazz = clazz.getSuperclass()) {
                Field[] fields = clazz.getDeclaredFields();
                for (Field field : fields) {
                    field.setAccessible(true);
                    String name = field.getName();
                    if (excludeParams == null || !excludeParams.contains(name)) {
                        try {
                            Object valueObj = field.get(obj);
                            if (valueObj != null) {
                                String value = valueObj.toString();
                                fieldMap.put(name, value);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return fieldMap;
    }

    /**
     * All work is inside one try block, and the map is filled only after signing succeeds. A
     * failure in parsing, hashing, key loading or signing therefore leaves the map empty, and the
     * request is still sent without these headers.
     */
    private Map<String, String> getSignPostHeader(String urlStr, String packageName, String params) {
        Map<String, String> header = new HashMap<>();
        try {
            Uri uri = Uri.parse(urlStr);
            // Whole seconds since the epoch, truncated by integer division, so 1999 ms gives "1".
            String timestamp = (System.currentTimeMillis() / 1000) + "";
            // The first 8 characters of a random UUID string come before its first dash, so the
            // nonce is 8 hex digits.
            String nonce = UUID.randomUUID().toString().substring(0, 8);
            StringBuilder uriPath = new StringBuilder();
            // The signed string is "POST", then the path, "?", and each query pair followed by
            // "&", then the fixed fields. For example, /a/b?x=1 gives
            // "POST/a/b?x=1&timestamp=T&nonce=N&app=P". With no query it gives
            // "POST/a/b?timestamp=...". Any change to this layout or to the key order changes the
            // signature.
            uriPath.append(uri.getPath()).append("?");
            // Query values come back decoded, and a repeated key appears once with only its first
            // value, so the signed path can differ from the raw URL text.
            Set<String> keySet = uri.getQueryParameterNames();
            for (String key : keySet) {
                uriPath.append(key).append("=").append(uri.getQueryParameter(key)).append("&");
            }

            String signStr;
            // Without a body the string ends at app; with one, "&body=" and the uppercased digest
            // of the body text are appended, as in "...&app=P&body=D".
            if (params == null) {
                signStr = String.format("POST%stimestamp=%s&nonce=%s&app=%s", uriPath.toString(), timestamp, nonce, packageName);
            } else {
                String md5Result = Utils.get32MD5Str(params, null).toUpperCase();
                signStr = String.format("POST%stimestamp=%s&nonce=%s&app=%s&body=%s", uriPath.toString(), timestamp, nonce, packageName, md5Result);
            }

            // The string's bytes in the platform default charset are signed with SHA1withRSA using
            // the private key held by the RSA manager, then Base64 encoded without line breaks so
            // the result fits in one header value.
            String sign = Base64.encodeToString(RSAUtils.sign(RSAUtils.loadPrivateKey(RSAManager.getInstance().getPrivateKey()), signStr.getBytes(), "SHA1withRSA"), Base64.NO_WRAP);

            header.put("x-app", packageName);
            header.put("x-nonce", nonce);
            header.put("x-timestamp", timestamp);
            header.put("x-signature", sign);
            header.put("x-lang", getCurrentLanguageCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return header;
    }

    /**
     * Builds the code from the first locale of the system configuration: language, then the script
     * if present, then the country, joined by underscores, as in "en_US" or "zh_Hans_CN". An empty
     * country leaves a trailing underscore such as "en_", and any exception makes the method
     * return null.
     */
    private String getCurrentLanguageCode() {
        String langCode = null;
        try {
            Resources resources = ReceiptApiManager.getInstance().getContext().getResources();
            Configuration configuration = resources.getConfiguration();
            Locale locale = configuration.locale;

            Locale systemLocale = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
            String country = systemLocale.getCountry();
            String lang = systemLocale.getLanguage();
            String script = systemLocale.getScript();

            String langString = lang + "_";
            if (!TextUtils.isEmpty(script)) {
                langString += script + "_" + country;
            } else {
                langString += country;
            }
            langCode = langString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return langCode;
    }

    /**
     * onResponse can receive null for an empty 200 reply, and onFailed receives -1 as the HTTP
     * code for transport failures.
     */
    public interface IRequestCallback {
        void onResponse(int httpCode, String result);

        void onFailed(int httpCode, String errorCode, String errorMessage);
    }

    public interface IRequestListCallback<T> {
        void onResponse(int httpCode, List<T> result);

        void onFailed(int httpCode, String errorCode, String errorMessage);
    }
}
