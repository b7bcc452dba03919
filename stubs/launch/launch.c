/*
 * Stand-in for the native licence library "launch" that coo.common.util.ComTool loads.
 * check: the licence check; this stand-in has no key and always refuses.
 * jqm: the machine code, computed from the device's ANDROID_ID.
 */
#include <jni.h>
#include <stdio.h>
#include "coo_common_util_ComTool.h"

JNIEXPORT jboolean JNICALL Java_coo_common_util_ComTool_check(JNIEnv *env, jclass cls, jobject context, jstring sec, jstring hash)
{
	return JNI_FALSE;
}

JNIEXPORT jstring JNICALL Java_coo_common_util_ComTool_jqm(JNIEnv *env, jclass cls, jobject context)
{
	jclass ctxClass = (*env)->GetObjectClass(env, context);
	jmethodID getResolver = (*env)->GetMethodID(env, ctxClass, "getContentResolver", "()Landroid/content/ContentResolver;");
	jobject resolver = (*env)->CallObjectMethod(env, context, getResolver);
	jclass secure = (*env)->FindClass(env, "android/provider/Settings$Secure");
	jmethodID getString = (*env)->GetStaticMethodID(env, secure, "getString", "(Landroid/content/ContentResolver;Ljava/lang/String;)Ljava/lang/String;");
	jstring key = (*env)->NewStringUTF(env, "android_id");
	jstring id = (jstring) (*env)->CallStaticObjectMethod(env, secure, getString, resolver, key);
	unsigned long hash = 5381;
	if (id != NULL) {
		const char *chars = (*env)->GetStringUTFChars(env, id, NULL);
		for (const char *p = chars; *p; p++)
			hash = hash * 33 + (unsigned char) *p;
		(*env)->ReleaseStringUTFChars(env, id, chars);
	}
	char code[16];
	snprintf(code, sizeof code, "%08lX", hash & 0xFFFFFFFFUL);
	return (*env)->NewStringUTF(env, code);
}
