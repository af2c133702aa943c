package acquire.bizcontract;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

/**
 * Plays the short sounds of the app, such as the beep after a code was scanned.
 * {@link #init(Context)} loads them once at start-up.
 */
public class SoundPlayer {
    private static volatile SoundPlayer instance;

    private SoundPool soundPool;
    private int scanSoundId;

    private SoundPlayer() {
    }

    public static SoundPlayer getInstance() {
        if (instance == null) {
            synchronized (SoundPlayer.class) {
                if (instance == null) {
                    instance = new SoundPlayer();
                }
            }
        }
        return instance;
    }

    /**
     * Loads the sounds; later calls do nothing.
     */
    public synchronized void init(Context context) {
        if (soundPool != null) {
            return;
        }
        soundPool = new SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
        scanSoundId = soundPool.load(context.getApplicationContext(), R.raw.biz_scan_beep, 1);
    }

    /**
     * Plays the scan beep. Does nothing before {@link #init(Context)}.
     */
    public void playScan() {
        SoundPool pool = soundPool;
        if (pool != null && scanSoundId != 0) {
            pool.play(scanSoundId, 1f, 1f, 1, 0, 1f);
        }
    }
}
