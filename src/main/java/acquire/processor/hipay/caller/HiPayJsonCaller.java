/*
 * Sends an HTTP GET to a URL and turns the JSON reply into an instance of a class the caller
 * passes in, using Gson. Optional progress prompts are shown through a callback while the request
 * runs. The Builder gathers prompt texts, the callback and headers, and create() copies them into
 * a new caller; packComm is create() followed by execute(). execute shows the first prompt, calls
 * send, always closes the prompt UI, and turns network and parse failures into CallerException
 * codes -2, -3 and -1. send keeps its HttpOkHelper in a field so that abort() can cancel the
 * request in flight.
 */
package acquire.processor.hipay.caller;

import acquire.processor.hipay.R;
import acquire.processor.hipay.caller.callback.HiPayOnlinePromptsCallback;
import acquire.processor.hipay.utils.StatisticsUtils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.selveto.hipay.base.AppContextProvider;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.base.utils.network.HttpOkHelper;
import com.selveto.hipay.base.utils.network.exception.NetConnectException;
import com.selveto.hipay.base.utils.network.exception.NetHttpCodeException;
import com.selveto.hipay.base.utils.network.exception.NetReceiveException;

import java.util.Map;

public class HiPayJsonCaller {
    /**
     * Entry 0 is shown before the request starts and entry 1 when the helper reports progress;
     * null turns prompts off.
     */
    private String[] comPrompts;
    private HiPayOnlinePromptsCallback promptsListener;
    /**
     * Replaced on every send, and null before the first one, so abort() does nothing until execute
     * has run.
     */
    private HttpOkHelper httpOkHelper;
    private Map<String, String> headers;

    private HiPayJsonCaller() {
    }

    public static class Builder {
        private HiPayOnlinePromptsCallback promptsListener;
        private String[] comPrompts;
        private Map<String, String> headers;

        /**
         * Prompts default to the two connecting and receiving resource strings, so they stay on
         * unless withoutPrompts or withPrompts overrides them.
         */
        public Builder() {
            Context context = AppContextProvider.getAppContext();
            comPrompts = new String[]{
                    context.getString(R.string.processor_comm_connecting),
                    context.getString(R.string.processor_comm_recving)
            };
        }

        public Builder withoutPrompts() {
            comPrompts = null;
            return this;
        }

        public Builder setPromptsCallback(HiPayOnlinePromptsCallback promptsListener) {
            this.promptsListener = promptsListener;
            return this;
        }

        public Builder withPrompts(String... prompts) {
            comPrompts = prompts;
            return this;
        }

        /**
         * Each id is resolved through the app context. An empty array gives no prompts at all, and
         * a single id shows only the first prompt, because send registers no progress listener for
         * arrays shorter than two.
         */
        public Builder withPrompts(int... promptsIds) {
            comPrompts = new String[promptsIds.length];
            Context context = AppContextProvider.getAppContext();
            for (int i = 0; i < promptsIds.length; i++) {
                comPrompts[i] = context.getString(promptsIds[i]);
            }
            return this;
        }

        public Builder withHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public HiPayJsonCaller create() {
            HiPayJsonCaller controller = new HiPayJsonCaller();
            controller.promptsListener = promptsListener;
            controller.comPrompts = comPrompts;
            controller.headers = headers;
            return controller;
        }

        /**
         * The caller built here is not returned, so abort() cannot reach it; only the callback's
         * cancel hook set up in send can stop this request.
         */
        public <T> T packComm(String url, Class<T> clazz, boolean needIncreaseStan) throws CallerException {
            HiPayJsonCaller controller = create();
            return controller.execute(url, clazz, needIncreaseStan);
        }
    }

    public void abort() {
        if (httpOkHelper != null) {
            httpOkHelper.abort();
        }
    }

    public <T> T execute(String url, Class<T> clazz, boolean needIncreaseStan) throws CallerException {
        // The counter is raised before any network attempt, so it advances even when the request
        // fails.
        if (needIncreaseStan) {
            StatisticsUtils.increaseStan();
        }
        String responseData;
        Context context = AppContextProvider.getAppContext();
        try {
            if (comPrompts != null && comPrompts.length > 0 && promptsListener != null) {
                promptsListener.display(comPrompts[0]);
            }
            responseData = send(url);
        } catch (NetConnectException | NetHttpCodeException e) {
            LoggerUtils.e("connect network failed!", e);
            if (e instanceof NetHttpCodeException) {
                throw new CallerException(-2, e.getMessage());
            }
            throw new CallerException(-2,
                    context.getString(R.string.processor_comm_connect_fail));
        } catch (NetReceiveException e) {
            LoggerUtils.e("receive network failed!", e);
            throw new CallerException(-3,
                    context.getString(R.string.processor_comm_recv_fail));
        } finally {
            // Runs on success and on every exception, so the prompt UI is not left open. The
            // condition matches the one that opened the prompt.
            if (promptsListener != null && comPrompts != null && comPrompts.length > 0) {
                promptsListener.closePromptsUi();
            }
        }
        T response;
        // Any exception Gson raises while mapping is reported as code -1. responseData is never
        // empty here, because send has already thrown in that case.
        try {
            Gson gson = new Gson();
            response = gson.fromJson(responseData, clazz);
        } catch (Exception e) {
            LoggerUtils.e("Response JSON to bean failed!", e);
            throw new CallerException(-1,
                    context.getString(R.string.processor_comm_unpack_response_format_error));
        }
        return response;
    }

    private String send(String url) throws NetReceiveException, NetConnectException, NetHttpCodeException {
        // A new helper is made for each call and replaces the field, so abort() and the cancel
        // hook act on the latest request.
        httpOkHelper = new HttpOkHelper(url, 60);
        if (comPrompts != null && comPrompts.length > 1) {
            // The listener is checked inside the lambda, at the time progress is reported, not
            // when the listener is registered.
            httpOkHelper.setProcessListener(() -> {
                if (promptsListener != null) {
                    promptsListener.display(comPrompts[1]);
                }
            });
        }
        if (promptsListener != null) {
            // Lets the callback's cancel action abort the request that is now running.
            promptsListener.monitoringOnlineCancel(() -> httpOkHelper.abort());
        }
        String response = httpOkHelper.httpGetString();
        // A null or empty body counts as a receive failure rather than being handed to Gson.
        if (TextUtils.isEmpty(response)) {
            Context context = AppContextProvider.getAppContext();
            throw new NetReceiveException(context.getString(R.string.processor_comm_recv_fail));
        }
        return response;
    }
}
