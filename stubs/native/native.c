/*
 * Stand-in for the native game engine (libnative): one JNI function for every native method of
 * com.valdaren.android.cards.common.MainActivity and Billing. Each reports its call and arguments
 * through android.util.Log (tag "native") and returns a plain value. No game logic.
 * Built by the Maven build (antrun + gcc) into target/native/libnative.so.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>

/* android.util.Log as seen by the class loader that loaded MainActivity (Robolectric's). */
static jclass g_log_class;

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
  JNIEnv *env;
  (void)reserved;
  if ((*vm)->GetEnv(vm, (void **)&env, JNI_VERSION_1_6) != JNI_OK) return JNI_ERR;
  jclass c = (*env)->FindClass(env, "android/util/Log");
  if (c == NULL) {
    (*env)->ExceptionClear(env);
  } else {
    g_log_class = (jclass)(*env)->NewGlobalRef(env, c);
    (*env)->DeleteLocalRef(env, c);
  }
  return JNI_VERSION_1_6;
}

/* String.valueOf(obj), or Arrays.toString(obj) for an object array, copied into buf. */
static const char *text(JNIEnv *env, jobject obj, char *buf, size_t size) {
  jclass cls = (*env)->FindClass(env, "java/lang/String");
  jmethodID mid = (*env)->GetStaticMethodID(env, cls, "valueOf", "(Ljava/lang/Object;)Ljava/lang/String;");
  jclass arrays = (*env)->FindClass(env, "[Ljava/lang/Object;");
  jstring s;
  if (obj != NULL && (*env)->IsInstanceOf(env, obj, arrays)) {
    jclass util = (*env)->FindClass(env, "java/util/Arrays");
    jmethodID str = (*env)->GetStaticMethodID(env, util, "toString", "([Ljava/lang/Object;)Ljava/lang/String;");
    s = (jstring)(*env)->CallStaticObjectMethod(env, util, str, obj);
    (*env)->DeleteLocalRef(env, util);
  } else {
    s = (jstring)(*env)->CallStaticObjectMethod(env, cls, mid, obj);
  }
  const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
  snprintf(buf, size, "%s", chars);
  (*env)->ReleaseStringUTFChars(env, s, chars);
  (*env)->DeleteLocalRef(env, s);
  (*env)->DeleteLocalRef(env, arrays);
  (*env)->DeleteLocalRef(env, cls);
  return buf;
}

/* Log.i("native", printf-style message) */
static void report(JNIEnv *env, const char *fmt, ...) {
  char msg[4096];
  va_list ap;
  va_start(ap, fmt);
  vsnprintf(msg, sizeof msg, fmt, ap);
  va_end(ap);
  if (g_log_class == NULL) return;
  jmethodID mid = (*env)->GetStaticMethodID(env, g_log_class, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
  jstring tag = (*env)->NewStringUTF(env, "native");
  jstring s = (*env)->NewStringUTF(env, msg);
  (*env)->CallStaticIntMethod(env, g_log_class, mid, tag, s);
  (*env)->DeleteLocalRef(env, tag);
  (*env)->DeleteLocalRef(env, s);
}

#define ACTIVITY(name) Java_com_valdaren_android_cards_common_MainActivity_##name
#define BILLING(name) Java_com_valdaren_android_cards_common_Billing_##name
#define T(obj, i) text(env, obj, b[i], sizeof b[i])

JNIEXPORT void JNICALL ACTIVITY(staticNativeInit)(JNIEnv *env, jclass c, jstring manufacturer, jstring model) {
  char b[2][256];
  report(env, "staticNativeInit(%s, %s)", T(manufacturer, 0), T(model, 1));
}

JNIEXPORT void JNICALL ACTIVITY(nativeInit)(JNIEnv *env, jobject o, jobject assets, jstring filesDir,
    jstring cacheDir, jstring lang, jstring pkg, jstring version, jstring tz) {
  char b[6][512];
  report(env, "nativeInit(%s, %s, %s, %s, %s, %s, %s)", assets == NULL ? "null" : "assets",
         T(filesDir, 0), T(cacheDir, 1), T(lang, 2), T(pkg, 3), T(version, 4), T(tz, 5));
}

JNIEXPORT jint JNICALL ACTIVITY(nativeSuspend)(JNIEnv *env, jobject o) { report(env, "nativeSuspend()"); return 0; }
JNIEXPORT jint JNICALL ACTIVITY(nativeResume)(JNIEnv *env, jobject o) { report(env, "nativeResume()"); return 0; }
JNIEXPORT jint JNICALL ACTIVITY(nativeDraw)(JNIEnv *env, jobject o) { report(env, "nativeDraw()"); return 0; }
JNIEXPORT jint JNICALL ACTIVITY(nativeSave)(JNIEnv *env, jobject o) { report(env, "nativeSave()"); return 0; }
JNIEXPORT jint JNICALL ACTIVITY(nativeGoBack)(JNIEnv *env, jobject o) { report(env, "nativeGoBack()"); return 0; }
JNIEXPORT void JNICALL ACTIVITY(nativeFinish)(JNIEnv *env, jobject o) { report(env, "nativeFinish()"); }
JNIEXPORT void JNICALL ACTIVITY(nativeToggleMenu)(JNIEnv *env, jobject o) { report(env, "nativeToggleMenu()"); }
JNIEXPORT jboolean JNICALL ACTIVITY(nativeGetFullscreen)(JNIEnv *env, jobject o) { report(env, "nativeGetFullscreen()"); return JNI_FALSE; }
JNIEXPORT jboolean JNICALL ACTIVITY(nativeWithAds)(JNIEnv *env, jobject o) { report(env, "nativeWithAds()"); return JNI_TRUE; }
JNIEXPORT jboolean JNICALL ACTIVITY(nativeWithCrashs)(JNIEnv *env, jobject o) { report(env, "nativeWithCrashs()"); return JNI_FALSE; }
JNIEXPORT jboolean JNICALL ACTIVITY(nativeWithGDPR)(JNIEnv *env, jobject o) { report(env, "nativeWithGDPR()"); return JNI_FALSE; }
JNIEXPORT jboolean JNICALL ACTIVITY(nativeWithTargeting)(JNIEnv *env, jobject o) { report(env, "nativeWithTargeting()"); return JNI_FALSE; }

JNIEXPORT void JNICALL ACTIVITY(nativeReshape)(JNIEnv *env, jobject o, jint width, jint height) {
  report(env, "nativeReshape(%d, %d)", width, height);
}

JNIEXPORT void JNICALL ACTIVITY(nativeGlInit)(JNIEnv *env, jobject o, jint width, jint height, jfloat xdpi, jfloat ydpi) {
  report(env, "nativeGlInit(%d, %d, %.1f, %.1f)", width, height, xdpi, ydpi);
}

JNIEXPORT void JNICALL ACTIVITY(nativeKeyboardDisplay)(JNIEnv *env, jobject o, jint bottom, jint top) {
  report(env, "nativeKeyboardDisplay(%d, %d)", bottom, top);
}

JNIEXPORT void JNICALL ACTIVITY(nativeKeyboardKey)(JNIEnv *env, jobject o, jint key) {
  report(env, "nativeKeyboardKey(%d)", key);
}

JNIEXPORT void JNICALL ACTIVITY(nativeBtDiscovery)(JNIEnv *env, jobject o, jobject device) {
  char b[1][256];
  report(env, "nativeBtDiscovery(%s)", T(device, 0));
}

JNIEXPORT void JNICALL ACTIVITY(nativeBtUncovered)(JNIEnv *env, jobject o, jint success) {
  report(env, "nativeBtUncovered(%d)", success);
}

JNIEXPORT void JNICALL ACTIVITY(nativeMotion)(JNIEnv *env, jobject o, jint action, jint x, jint y) {
  report(env, "nativeMotion(%d, %d, %d)", action, x, y);
}

JNIEXPORT void JNICALL ACTIVITY(nativeHandleTimer)(JNIEnv *env, jobject o, jint action, jint timer) {
  report(env, "nativeHandleTimer(%d, %d)", action, timer);
}

JNIEXPORT void JNICALL ACTIVITY(nativeOnAdEvent)(JNIEnv *env, jobject o, jint adType, jint slot, jint event) {
  report(env, "nativeOnAdEvent(%d, %d, %d)", adType, slot, event);
}

JNIEXPORT void JNICALL BILLING(onConsumeResponse)(JNIEnv *env, jobject o, jint status, jlong handler) {
  report(env, "onConsumeResponse(%d, %lld)", status, (long long)handler);
}

JNIEXPORT void JNICALL BILLING(onSubsSupport)(JNIEnv *env, jobject o, jlong handler, jint status, jboolean supported) {
  report(env, "onSubsSupport(%lld, %d, %s)", (long long)handler, status, supported ? "true" : "false");
}

JNIEXPORT void JNICALL BILLING(onPurchases)(JNIEnv *env, jobject o, jint status, jobjectArray purchases, jboolean restored) {
  char b[1][3072];
  report(env, "onPurchases(%d, %s, %s)", status, T(purchases, 0), restored ? "true" : "false");
}

JNIEXPORT void JNICALL BILLING(onSkuDetails)(JNIEnv *env, jobject o, jlong handler, jint status, jobjectArray details) {
  char b[1][3072];
  report(env, "onSkuDetails(%lld, %d, %s)", (long long)handler, status, T(details, 0));
}
