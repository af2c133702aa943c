/*
 * Stand-in for the terminal firmware's tone library libnative_beep.so, reached through
 * com.newland.accessibility.pin.NativeBeep (the key and guide tones of the accessible PIN
 * screens). The engine keeps its state and, for each tone it is given, renders the square wave of
 * that frequency and length as 8 kHz 16-bit samples into its buffer, as the firmware hands them to
 * the speaker; stopTone ends the tone, releaseEngine frees the buffer. A tone asked of an engine
 * that is not running is dropped. Portable C, only the JDK's jni.h and pthreads: builds the same
 * on x86 and Arm.
 */
#include <jni.h>
#include <pthread.h>
#include <stdlib.h>

#define SAMPLE_RATE 8000
#define AMPLITUDE 8000
#define MAX_TONE_MS 5000

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static int running;      /* initEngine called, releaseEngine not yet */
static int playing;      /* a tone was rendered and not stopped */
static int frequency;    /* Hz of the last tone */
static int duration_ms;  /* length of the last tone */
static short *samples;   /* the last tone's samples */
static int sample_count;

#define JNI_FN(RET, NAME) JNIEXPORT RET JNICALL Java_com_newland_accessibility_pin_NativeBeep_##NAME

JNI_FN(void, initEngine)(JNIEnv *env, jclass c) {
    pthread_mutex_lock(&lock);
    running = 1;
    playing = 0;
    pthread_mutex_unlock(&lock);
}

JNI_FN(void, playTone)(JNIEnv *env, jclass c, jint hz, jint ms) {
    pthread_mutex_lock(&lock);
    if (running && hz > 0 && ms > 0) {
        int n = (int) ((long) SAMPLE_RATE * (ms > MAX_TONE_MS ? MAX_TONE_MS : ms) / 1000);
        short *buf = realloc(samples, (size_t) n * sizeof(short));
        if (buf != NULL) {
            /* each half period of the wave is SAMPLE_RATE / (2 * hz) samples long */
            for (int i = 0; i < n; i++) {
                buf[i] = (short) (((long) i * 2 * hz / SAMPLE_RATE) % 2 == 0 ? AMPLITUDE : -AMPLITUDE);
            }
            samples = buf;
            sample_count = n;
            frequency = hz;
            duration_ms = ms;
            playing = 1;
        }
    }
    pthread_mutex_unlock(&lock);
}

JNI_FN(void, stopTone)(JNIEnv *env, jclass c) {
    pthread_mutex_lock(&lock);
    playing = 0;
    pthread_mutex_unlock(&lock);
}

JNI_FN(void, releaseEngine)(JNIEnv *env, jclass c) {
    pthread_mutex_lock(&lock);
    free(samples);
    samples = NULL;
    sample_count = 0;
    playing = 0;
    running = 0;
    pthread_mutex_unlock(&lock);
}
