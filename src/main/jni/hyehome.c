/* Native library "hyehome": hands the request-signing key to the app (Hyehome.getKey()). */
#include <jni.h>

/* The build passes the key: gcc -DHYEHOME_KEY="\"...\"" (one pom property). No default. */
#ifndef HYEHOME_KEY
#error "HYEHOME_KEY is not defined: pass -DHYEHOME_KEY=\"...\" to gcc"
#endif

JNIEXPORT jstring JNICALL
Java_com_quatavio_hyehome_common_util_Hyehome_getKey(JNIEnv *env, jobject thiz)
{
    (void) thiz;
    return (*env)->NewStringUTF(env, HYEHOME_KEY);
}
