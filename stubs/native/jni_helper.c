/*
 * Stand-in for the game's native side (the engine's), which can't be had here: the JNI functions
 * of com.belrevex.open.fastaccess.proxy.JniHelper. Each one shows what arrived as a line on Java's
 * System.out, "JniHelper.<function>: <value>". Built by the Maven build (gcc) into
 * target/native/libjnihelper.so, which JniHelper loads.
 */
#include <jni.h>
#include <stdio.h>

static void show(JNIEnv *env, const char *function, jobject value) {
    jclass systemClass = (*env)->FindClass(env, "java/lang/System");
    jobject out = (*env)->GetStaticObjectField(env, systemClass,
            (*env)->GetStaticFieldID(env, systemClass, "out", "Ljava/io/PrintStream;"));
    jclass stringClass = (*env)->FindClass(env, "java/lang/String");
    jstring text = (jstring) (*env)->CallStaticObjectMethod(env, stringClass,
            (*env)->GetStaticMethodID(env, stringClass, "valueOf", "(Ljava/lang/Object;)Ljava/lang/String;"), value);
    const char *chars = (*env)->GetStringUTFChars(env, text, NULL);
    char line[1024];
    snprintf(line, sizeof line, "JniHelper.%s: %s", function, chars);
    (*env)->ReleaseStringUTFChars(env, text, chars);
    (*env)->CallVoidMethod(env, out, (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out), "println",
            "(Ljava/lang/String;)V"), (*env)->NewStringUTF(env, line));
}

JNIEXPORT void JNICALL Java_com_belrevex_open_fastaccess_proxy_JniHelper_onFacebookShareFail(JNIEnv *env, jclass c, jstring msg) {
    show(env, "onFacebookShareFail", msg);
}

JNIEXPORT void JNICALL Java_com_belrevex_open_fastaccess_proxy_JniHelper_onFacebookShareSuccess(JNIEnv *env, jclass c, jstring msg) {
    show(env, "onFacebookShareSuccess", msg);
}

JNIEXPORT void JNICALL Java_com_belrevex_open_fastaccess_proxy_JniHelper_onGetProductListFail(JNIEnv *env, jclass c, jstring msg) {
    show(env, "onGetProductListFail", msg);
}

JNIEXPORT void JNICALL Java_com_belrevex_open_fastaccess_proxy_JniHelper_onGetProductListSuccess(JNIEnv *env, jclass c, jobject list) {
    show(env, "onGetProductListSuccess", list);
}
