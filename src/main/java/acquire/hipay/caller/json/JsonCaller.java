/*
 * Sends an object as a JSON POST and maps the reply back to a given class, turning each failure
 * into a CallerException: -1 for packing or parsing, -2 for connection or HTTP status errors, -3
 * for a failed or empty reply. A Builder fixes the activity, progress prompts and headers, and
 * create hands them to a new caller. execute optionally calls StatisticsUtils.increaseStan, then
 * packs, sends through a fresh HttpOkHelper and unpacks. Progress is shown on the activity during
 * the exchange, and abort cancels the request in flight.
 */
package acquire.hipay.caller.json;

import acquire.hipay.R;
import acquire.hipay.caller.BaseCaller;
import acquire.hipay.caller.CallerException;
import acquire.processor.hipay.utils.StatisticsUtils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.selveto.hapay.uikit.activity.BaseActivity;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.base.utils.network.HttpOkHelper;
import com.selveto.hipay.base.utils.network.exception.NetConnectException;
import com.selveto.hipay.base.utils.network.exception.NetHttpCodeException;
import com.selveto.hipay.base.utils.network.exception.NetReceiveException;
import com.selveto.hipay.base.utils.thread.ThreadPool;

import java.util.Map;

/**
 * JSON caller
 */

public class JsonCaller extends BaseCaller {

    private BaseActivity activity;
    private String[] commPrompts;
    /**
     * Each send replaces it, so abort reaches only the latest request and does nothing before the
     * first one.
     */
    private HttpOkHelper httpOkHelper;
    private Map<String,String> headers;

    private JsonCaller() {

    }

    public void abort() {
        if (httpOkHelper != null) {
            httpOkHelper.abort();
        }
    }

    public <T> T execute(String url, Object sendPack, Class<T> classOfT, boolean increaseStan)
            throws CallerException {
        // Runs before packing, so the counter is bumped even if the request later fails.
        if (increaseStan) {
            StatisticsUtils.increaseStan();
        }
        String sendJson;
        Gson gson = new Gson();
        // pack
        sendJson = gson.toJson(sendPack);
        if (TextUtils.isEmpty(sendJson)) {
            throw new CallerException(-1, getText(R.string.core_comm_pack_fail, "Pack failed"));
        }
        // send & receive
        String result;
        try {
            // commPrompts[0] is shown before connecting; a null or empty prompt array shows
            // nothing.
            if (commPrompts != null && commPrompts.length > 0) {
                showProgress(activity, commPrompts[0]);
            }
            result = send(url, sendJson, headers);
        } catch (NetConnectException | NetHttpCodeException e) {
            LoggerUtils.e("connect network failed!", e);
            // HTTP status errors keep their own message, while plain connection failures get the
            // localized text.
            if (e instanceof NetHttpCodeException) {
                throw new CallerException(-2, e.getMessage());
            } else {
                throw new CallerException(-2, getText(R.string.core_comm_connect_fail, "Connect failed"));
            }
        } catch (NetReceiveException e) {
            LoggerUtils.e("receive network failed!", e);
            throw new CallerException(-3, getText(R.string.core_comm_receive_fail, "Receive failed"));
        } finally {
            hideProgress();
        }
        // unpack
        try {
            T receivePack = gson.fromJson(result, classOfT);
            return receivePack;
        } catch (Exception e) {
            LoggerUtils.e("Response JSON to bean failed!", e);
            throw new CallerException(-1, getText(R.string.core_comm_unpack_response_format_error, "Response format error"));
        }
    }

    private String getText(int resId, String defaultText) {
        // Without an activity no resources can be read, so the English fallback text is used.
        return activity != null ? activity.getString(resId) : defaultText;
    }

    private String send(String serverUrl, String sendData, Map<String,String> headers)
            throws NetReceiveException, NetConnectException, NetHttpCodeException {
        // 60 is passed as the timeout argument. A new helper per call means no request state
        // carries over between calls.
        httpOkHelper = new HttpOkHelper(serverUrl, 60);
        // The second prompt is used only when at least two prompts were given; it is shown when
        // the helper invokes its process listener.
        if (commPrompts != null && commPrompts.length > 1) {
            httpOkHelper.setProcessListener(() -> showProgress(activity, commPrompts[1]));
        }
        // The abort is handed to the thread pool, so it does not run on the thread that delivers
        // the cancel event.
        setProgressCancelListener(activity, () -> ThreadPool.execute(httpOkHelper::abort));
        String result = httpOkHelper.httpPostJson(sendData,headers);
        // An empty body is thrown as a receive failure, which execute turns into code -3.
        if (TextUtils.isEmpty(result)) {
            throw new NetReceiveException(getText(R.string.core_comm_receive_fail, "Receive failed"));
        }
        return result;
    }

    /**
     * Collects settings and copies the references into each JsonCaller it creates; the prompt
     * array and header map themselves are not copied.
     */
    public static class Builder {
        private final BaseActivity activity;
        private String[] commPrompts;
        private Map<String,String> headers;

        public Builder(BaseActivity activity) {
            this.activity = activity;
            // A null activity leaves commPrompts null, so no progress is shown and messages fall
            // back to the default text.
            if (activity != null) {
                this.commPrompts = new String[]{
                        activity.getString(R.string.core_comm_connecting),
                        activity.getString(R.string.core_comm_receiving)
                };
            }
        }

        public Builder withoutPrompts() {
            commPrompts = null;
            return Builder.this;
        }

        public Builder withPrompts(String... commPrompts) {
            this.commPrompts = commPrompts;
            return Builder.this;
        }

        /**
         * Resolves each resource id through the activity, so this overload needs a non-null
         * activity.
         */
        public Builder withPrompts(int... commPrompts) {
            this.commPrompts = new String[commPrompts.length];
            for (int i = 0; i < commPrompts.length; i++) {
                this.commPrompts[i] = activity.getString(commPrompts[i]);
            }
            return Builder.this;
        }

        public Builder withHeaders(Map<String,String> headers) {
            this.headers = headers;
            return Builder.this;
        }

        public JsonCaller create() {
            JsonCaller JsonCaller = new JsonCaller();
            JsonCaller.activity = activity;
            JsonCaller.commPrompts = commPrompts;
            JsonCaller.headers = headers;
            return JsonCaller;
        }

        /**
         * Builds and runs a caller in one step. The caller is not returned, so this request cannot
         * be aborted; use create and execute when abort is needed.
         */
        public <T> T packComm(String url, Object sendPack, Class<T> classOfT, boolean increaseStan)
                throws CallerException {
            JsonCaller jsonCaller = create();
            return jsonCaller.execute(url, sendPack, classOfT, increaseStan);
        }
    }

}
