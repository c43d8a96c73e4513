/*
 * native-lib: CheckActivity loads it at class init. No native method of the app is called (the
 * settings that MyApplication.string*() returns are resources), so it exports only JNI_OnLoad.
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    return JNI_VERSION_1_6;
}
