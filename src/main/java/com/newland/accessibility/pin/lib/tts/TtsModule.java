/*
 * Wraps Android TextToSpeech behind a readiness flag. init creates the engine asynchronously and
 * sets isInitialized only when the engine reports SUCCESS. speak, stop, isSpeaking and setLanguage
 * all do nothing or return false until then. release shuts the engine down and clears the flag so
 * init can run again.
 */
package com.newland.accessibility.pin.lib.tts;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.newland.accessibility.pin.basic.listener.OnSpeakListener;
import com.newland.accessibility.pin.basic.listener.TtsInitListener;
import com.newland.accessibility.pin.basic.log.NLLog;

import java.util.Locale;

public class TtsModule {

    private TextToSpeech tts;
    /**
     * Only the init callback sets this to true, so speak returns false between calling init and
     * the engine becoming ready.
     */
    private boolean isInitialized = false;

    public void init(Context context, String engine, Locale language, TtsInitListener listener) {
        // A repeated init reports success at once. The new engine and language arguments are
        // ignored.
        if (isInitialized) {
            NLLog.w("TTS already initialized");
            if (listener!=null){
                listener.onTtsInitSuccess();
            }
            return;
        }

        // An engine left over from a pending or failed init is shut down before it is replaced.
        if (tts != null) {
            tts.shutdown();
        }

        tts = new TextToSpeech(context.getApplicationContext(), status -> {
            if (status == TextToSpeech.SUCCESS) {
                int langResult = tts.setLanguage(language);
                
                // If the requested locale is unusable, the default locale is applied. That second
                // result is not checked, so initialization still counts as successful.
                if (langResult == TextToSpeech.LANG_MISSING_DATA
                        || langResult == TextToSpeech.LANG_NOT_SUPPORTED) {
                    NLLog.w("Requested language not supported: " + language);
                    // Fallback to default language
                    tts.setLanguage(Locale.getDefault());
                }
                isInitialized = true;
                NLLog.d("TTS module initialized successfully");
                if (listener != null) {
                    listener.onTtsInitSuccess();
                }
            } else {
                NLLog.d("TTS initialization failed with error code: " + status);
                isInitialized = false;
                if (listener != null) {
                    listener.onTtsInitFailure(status);
                }
            }
        }, engine);
    }

    public boolean speak(String text,OnSpeakListener listener) {
        // QUEUE_FLUSH discards whatever is currently speaking or queued before this text.
        return speak(text, TextToSpeech.QUEUE_FLUSH,listener);
    }

    public boolean speak(String text, int queueMode,OnSpeakListener listener) {
        if (!isInitialized) {
            NLLog.e("Cannot speak - TTS not initialized");
            return false;
        }
        
        // Null or whitespace-only text is rejected before reaching the engine.
        if (text == null || text.trim().isEmpty()) {
            NLLog.w("Attempted to speak empty text");
            return false;
        }
        // This id lets the progress callbacks pick out this particular utterance.
        final String currentUtteranceId = "tts_" + System.currentTimeMillis();

        int result = tts.speak(text, queueMode, null, currentUtteranceId);

        if (result == TextToSpeech.SUCCESS) {
            NLLog.d("Speech queued: " + text);
            // The engine holds a single progress listener, and each successful speak replaces it.
            // Only the most recent call's OnSpeakListener can therefore receive done.
            tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                    NLLog.d("Speech started: " + utteranceId);
                }

                @Override
                public void onDone(String utteranceId) {
                    NLLog.d("Speech completed: " + utteranceId);

                    if (listener != null && utteranceId.equals(currentUtteranceId)) {
                        listener.done();
                    }
                }

                @Override
                public void onError(String utteranceId) {
                    NLLog.e("Speak failed with error: " + utteranceId);

                    if (listener != null && utteranceId.equals(currentUtteranceId)) {
                        listener.done(); // 出错也调用回调
                    }
                }
            });
            return true;
        } else {
            NLLog.e("Speak failed with error: " + result);
            return false;
        }


    }

    /**
     * Returns false without touching the engine when it is not ready.
     */
    public boolean stop() {
        if (isInitialized && tts != null) {
            tts.stop();
            NLLog.d("Speech stopped");
            return true;
        }
        return false;
    }

    public boolean isSpeaking() {
        if (isInitialized && tts != null) {
            return tts.isSpeaking();
        }
        return false;
    }

    /**
     * Unlike init, there is no fallback here. An unsupported locale simply returns false.
     */
    public boolean setLanguage(Locale language) {
        if (isInitialized && tts != null) {
            int result = tts.setLanguage(language);
            
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                NLLog.w("Requested language not supported: " + language);
                return false;
            } else {
                NLLog.d("Language set successfully: " + language);
                return true;
            }
        }
        return false;
    }

    /**
     * Exceptions during stop or shutdown are only logged. The engine reference and the flag are
     * reset anyway, so a later init always builds a fresh engine.
     */
    public void release() {
        if (tts != null) {
            try {
                tts.stop();
                tts.shutdown();
                NLLog.i("TTS resources released");
            } catch (Exception e) {
                NLLog.e("Error releasing TTS resources: " + e.getMessage());
            }
            tts = null;
        }
        isInitialized = false;
    }

    public boolean isInitialized() {
        return isInitialized;
    }
}
