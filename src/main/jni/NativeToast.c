#include <jni.h>

/* Native half of ru.galbevik.NativeToast: Toast.makeText(context, resId, Toast.LENGTH_SHORT).show() */
JNIEXPORT void JNICALL Java_ru_galbevik_NativeToast_Toast(JNIEnv *env, jclass cls, jobject context, jint message) {
    jclass toastClass = (*env)->FindClass(env, "android/widget/Toast");
    jint lengthShort = (*env)->GetStaticIntField(env, toastClass, (*env)->GetStaticFieldID(env, toastClass, "LENGTH_SHORT", "I"));
    jmethodID makeText = (*env)->GetStaticMethodID(env, toastClass, "makeText", "(Landroid/content/Context;II)Landroid/widget/Toast;");
    jobject toast = (*env)->CallStaticObjectMethod(env, toastClass, makeText, context, message, lengthShort);
    if ((*env)->ExceptionCheck(env)) {
        return;
    }
    (*env)->CallVoidMethod(env, toast, (*env)->GetMethodID(env, toastClass, "show", "()V"));
}
