/*
 * Stand-in for the EMV kernel's native library libfastjni.so (the terminal firmware's payment
 * kernel, reached through com.newland.paymentservice.core.jni.JniUtils). Each JNI entry point
 * forwards its arguments unchanged to the static method of the same name and signature in the
 * Java kernel stand-in com.newland.paymentservice.kernel.EmvKernel. Portable C, only the JDK's
 * jni.h: builds the same on x86 and Arm.
 */
#include <jni.h>

#define KERNEL_CLASS "com/newland/paymentservice/kernel/EmvKernel"

/* The kernel class is looked up on each call: FindClass from a native method uses the class
 * loader of JniUtils, so the lookup finds the kernel of that same loader. */
static jmethodID kernel_method(JNIEnv *env, jclass *cls, const char *name, const char *sig) {
    *cls = (*env)->FindClass(env, KERNEL_CLASS);
    if (*cls == NULL) {
        return NULL; /* NoClassDefFoundError is pending and reaches the Java caller */
    }
    return (*env)->GetStaticMethodID(env, *cls, name, sig);
}

#define FORWARD_INT(NAME, SIG, ...) \
    jclass k; jmethodID m = kernel_method(env, &k, NAME, SIG); \
    if (m == NULL) return -1; \
    return (*env)->CallStaticIntMethod(env, k, m, __VA_ARGS__)

#define FORWARD_INT0(NAME, SIG) \
    jclass k; jmethodID m = kernel_method(env, &k, NAME, SIG); \
    if (m == NULL) return -1; \
    return (*env)->CallStaticIntMethod(env, k, m)

#define FORWARD_VOID0(NAME, SIG) \
    jclass k; jmethodID m = kernel_method(env, &k, NAME, SIG); \
    if (m == NULL) return; \
    (*env)->CallStaticVoidMethod(env, k, m)

#define JNI_FN(RET, NAME) JNIEXPORT RET JNICALL Java_com_newland_paymentservice_core_jni_JniUtils_##NAME

JNI_FN(jint, jniInit)(JNIEnv *env, jclass c, jobject listener, jobject binder, jbyteArray savePath, jint opmode) {
    FORWARD_INT("jniInit", "(Lcom/newland/paymentservice/core/jni/JniImpl;Landroid/os/IBinder;[BI)I",
                listener, binder, savePath, opmode);
}

JNI_FN(jint, jniReset)(JNIEnv *env, jclass c) {
    FORWARD_INT0("jniReset", "()I");
}

JNI_FN(jint, ProcessEvent)(JNIEnv *env, jclass c, jbyteArray event, jint len) {
    FORWARD_INT("ProcessEvent", "([BI)I", event, len);
}

JNI_FN(jboolean, isDoingTransaction)(JNIEnv *env, jclass c) {
    jclass k;
    jmethodID m = kernel_method(env, &k, "isDoingTransaction", "()Z");
    if (m == NULL) return JNI_FALSE;
    return (*env)->CallStaticBooleanMethod(env, k, m);
}

JNI_FN(jint, setEnablePinpad)(JNIEnv *env, jclass c, jbyte enable) {
    FORWARD_INT("setEnablePinpad", "(B)I", enable);
}

JNI_FN(jint, isConfigReady)(JNIEnv *env, jclass c) {
    FORWARD_INT0("isConfigReady", "()I");
}

JNI_FN(jint, jniGetDiagnosticData)(JNIEnv *env, jclass c, jobject data) {
    FORWARD_INT("jniGetDiagnosticData", "(Lcom/newland/paymentservice/bean/common/DiagnosticData;)I", data);
}

JNI_FN(jint, getConfig)(JNIEnv *env, jclass c, jbyteArray path, jbyteArray in, jint inLen, jbyteArray out,
                        jintArray outLen) {
    FORWARD_INT("getConfig", "([B[BI[B[I)I", path, in, inLen, out, outLen);
}

JNI_FN(jint, removeConfig)(JNIEnv *env, jclass c, jbyteArray path, jbyteArray index, jint len) {
    FORWARD_INT("removeConfig", "([B[BI)I", path, index, len);
}

JNI_FN(jint, removeAllConfig)(JNIEnv *env, jclass c) {
    FORWARD_INT0("removeAllConfig", "()I");
}

JNI_FN(jint, loadConfig)(JNIEnv *env, jclass c, jbyteArray path, jbyteArray data, jint len) {
    FORWARD_INT("loadConfig", "([B[BI)I", path, data, len);
}

JNI_FN(jint, loadConfig_1E1)(JNIEnv *env, jclass c, jint tag, jbyteArray data, jint len) {
    FORWARD_INT("loadConfig_E1", "(I[BI)I", tag, data, len);
}

JNI_FN(jint, loadConfig_1E4)(JNIEnv *env, jclass c, jint service, jint tag, jbyteArray data, jint len) {
    FORWARD_INT("loadConfig_E4", "(II[BI)I", service, tag, data, len);
}

JNI_FN(jint, loadConfig_1E6)(JNIEnv *env, jclass c, jobject bean, jint aidLen, jint tag, jbyteArray data,
                             jint len) {
    FORWARD_INT("loadConfig_E6", "(Lcom/newland/paymentservice/constant/APSelectionBean;II[BI)I",
                bean, aidLen, tag, data, len);
}

JNI_FN(jint, loadConfigXML)(JNIEnv *env, jclass c, jbyteArray dir) {
    FORWARD_INT("loadConfigXML", "([B)I", dir);
}

JNI_FN(jint, getConfig_1E1)(JNIEnv *env, jclass c, jint tag, jbyteArray out, jintArray outLen) {
    FORWARD_INT("getConfig_E1", "(I[B[I)I", tag, out, outLen);
}

JNI_FN(jint, getConfig_1E4)(JNIEnv *env, jclass c, jint service, jint tag, jbyteArray out, jintArray outLen) {
    FORWARD_INT("getConfig_E4", "(II[B[I)I", service, tag, out, outLen);
}

JNI_FN(jint, getConfig_1E6)(JNIEnv *env, jclass c, jobject bean, jint aidLen, jint tag, jbyteArray out,
                            jintArray outLen) {
    FORWARD_INT("getConfig_E6", "(Lcom/newland/paymentservice/constant/APSelectionBean;II[B[I)I",
                bean, aidLen, tag, out, outLen);
}

JNI_FN(jint, getDebugMode)(JNIEnv *env, jclass c) {
    FORWARD_INT0("getDebugMode", "()I");
}

JNI_FN(void, setDebugMode)(JNIEnv *env, jclass c, jchar mode) {
    jclass k;
    jmethodID m = kernel_method(env, &k, "setDebugMode", "(C)V");
    if (m == NULL) return;
    (*env)->CallStaticVoidMethod(env, k, m, mode);
}

JNI_FN(void, dbBeginTransaction)(JNIEnv *env, jclass c) {
    FORWARD_VOID0("dbBeginTransaction", "()V");
}

JNI_FN(void, dbCommit)(JNIEnv *env, jclass c) {
    FORWARD_VOID0("dbCommit", "()V");
}

JNI_FN(jint, getTimeStampList)(JNIEnv *env, jclass c, jbyteArray tags, jbyteArray outLen, jlongArray out) {
    FORWARD_INT("getTimeStampList", "([B[B[J)I", tags, outLen, out);
}

JNI_FN(jint, loadAidConfig)(JNIEnv *env, jclass c, jint iface, jobject aid, jint aidLen, jbyteArray tlv,
                            jint tlvLen) {
    FORWARD_INT("loadAidConfig", "(ILcom/newland/paymentservice/bean/common/AidBean;I[BI)I",
                iface, aid, aidLen, tlv, tlvLen);
}
