/*
 * Stand-in for the app's native library "server_config", built from this file by the build.
 * ApplicationPGA loads it and calls its seven getters. They return settings that point the app at
 * the local backend stand-in (stubs/server), read from Java system properties:
 *   server_config.base_url    base URL of every REST client  (default http://127.0.0.1:8080/api/)
 *   server_config.socket_url  socket.io URL                  (default http://127.0.0.1:8081)
 *   server_config.token       value of the "token" header    (default local-token)
 */
#include <jni.h>

static jstring setting(JNIEnv *env, const char *key, const char *fallback) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
                                              "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, key),
                                                    (*env)->NewStringUTF(env, fallback));
}

#define BASE_URL(env) setting(env, "server_config.base_url", "http://127.0.0.1:8080/api/")
#define GETTER(name, value) \
    JNIEXPORT jstring JNICALL Java_com_evrafen_matic_blockchain_aiserver_ApplicationPGA_##name(JNIEnv *env, jobject self) { \
        return value; \
    }

GETTER(getBaseUrl, BASE_URL(env))
GETTER(getBaseUrlPlan, BASE_URL(env))
GETTER(getBaseUrlUserDelete, BASE_URL(env))
GETTER(getBaseUrlReferralHistory, BASE_URL(env))
GETTER(getBaseUrlMining, BASE_URL(env))
GETTER(getSocketUrl, setting(env, "server_config.socket_url", "http://127.0.0.1:8081"))
GETTER(getToken, setting(env, "server_config.token", "local-token"))
