/* Stand-in for the UP ads SDK's playable-ad native library (libplayad_ext_support): each function
 * answers from its arguments, and those that return nothing print what they got. */
#include <jni.h>

static jstring join(JNIEnv *env, const char *head, jobject value) {
    jclass string = (*env)->FindClass(env, "java/lang/String");
    jmethodID valueOf = (*env)->GetStaticMethodID(env, string, "valueOf", "(Ljava/lang/Object;)Ljava/lang/String;");
    jmethodID concat = (*env)->GetMethodID(env, string, "concat", "(Ljava/lang/String;)Ljava/lang/String;");
    jobject text = (*env)->CallStaticObjectMethod(env, string, valueOf, value);
    return (*env)->CallObjectMethod(env, (*env)->NewStringUTF(env, head), concat, text);
}

static void print(JNIEnv *env, jstring line) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jobject out = (*env)->GetStaticObjectField(env, system,
            (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;"));
    jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out), "println", "(Ljava/lang/String;)V");
    (*env)->CallVoidMethod(env, out, println, line);
}

JNIEXPORT void JNICALL Java_com_up_playablead_ext_PlayableADCall_notifyPlayAdCheck(JNIEnv *env, jclass type, jobject param, jobject call) {
    print(env, join(env, "playad: check ", param));
    print(env, join(env, "playad: check call ", call));
}

JNIEXPORT jstring JNICALL Java_com_up_playablead_ext_PlayableADCall_notifyCheckText(JNIEnv *env, jclass type, jstring text) {
    return text;
}

JNIEXPORT jstring JNICALL Java_com_up_playablead_ext_PlayableADCall_getPlayAdId(JNIEnv *env, jclass type, jstring adType) {
    return join(env, "playad-", adType);
}

JNIEXPORT void JNICALL Java_com_up_playablead_ext_PlayableADCall_notifyPlayAdApply(JNIEnv *env, jclass type, jstring adId) {
    print(env, join(env, "playad: apply ", adId));
}

JNIEXPORT void JNICALL Java_com_up_playablead_ext_PlayableADCall_notifyPlayAdLaunch(JNIEnv *env, jclass type, jobject context) {
    print(env, join(env, "playad: launch ", context));
}
