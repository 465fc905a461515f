/*
 * Stand-in for the app's native-lib (BaseActivity loads it and reads two Base64 strings from it).
 * It hands back the values the stand-in server is configured with, never real ones: the build
 * (scripts/android-build.sh) reads "nvspCredentials" ("user/password") and "officialSearchKey" from
 * stubs/server/seed.json and passes their Base64 here as NVSP_CREDENTIALS_B64 and SEARCH_KEY_B64.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_in_gov_dravevik_garuda_BaseActivity_getNativeAuthenticationTokenCredentials(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, NVSP_CREDENTIALS_B64);
}

JNIEXPORT jstring JNICALL
Java_in_gov_dravevik_garuda_BaseActivity_getNativeOfficialDetailSecureKey(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, SEARCH_KEY_B64);
}
