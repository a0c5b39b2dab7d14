/* Stand-in for the game's native library libgame.so (the Cocos2d-x engine, renderer and C++ game, not rebuilt).
   It holds exactly the native methods the Java declares and logs each call with its arguments through
   android.util.Log (tag "game"), so a run shows what reached the native side. */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *what, jstring arg) {
    char text[512];
    const char *chars = arg ? (*env)->GetStringUTFChars(env, arg, NULL) : "null";
    snprintf(text, sizeof text, "%s %s", what, chars);
    if (arg) (*env)->ReleaseStringUTFChars(env, arg, chars);
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, text));
}

JNIEXPORT void JNICALL Java_com_pelvovex_drillgame_uc_GameBase_nativeInit(JNIEnv *env, jobject self) {
    say(env, "nativeInit", NULL);
}

JNIEXPORT void JNICALL Java_com_pelvovex_drillgame_uc_JniTestHelper_setPackageName(JNIEnv *env, jclass cls, jstring name) {
    say(env, "setPackageName", name);
}

JNIEXPORT void JNICALL Java_com_pelvovex_drillgame_uc_JniTestHelper_exitApp(JNIEnv *env, jclass cls) {
    say(env, "exitApp", NULL);
}

JNIEXPORT void JNICALL Java_com_pelvovex_drillgame_uc_JniTestHelper_exitLTApp(JNIEnv *env, jclass cls) {
    say(env, "exitLTApp", NULL);
}

JNIEXPORT void JNICALL Java_com_pelvovex_drillgame_uc_GameListenerHelper_dispatch(JNIEnv *env, jobject self, jint state, jstring msg) {
    char what[32];
    snprintf(what, sizeof what, "dispatch %d", (int) state);
    say(env, what, msg);
}
