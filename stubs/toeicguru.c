/*
 * Stand-in for the app's native library "toeicguru", which belongs to the maker and cannot be had.
 * The real library hides the app's keys; this one holds no key and decodes nothing: each of the
 * three natives that ToeicGuruApplication declares returns its first argument unchanged.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_selvodor_toeicguru_ToeicGuruApplication_getFirstConfig(JNIEnv *env, jobject self, jstring appToken)
{
	return appToken;
}

JNIEXPORT jstring JNICALL
Java_com_selvodor_toeicguru_ToeicGuruApplication_getSecondConfig(JNIEnv *env, jobject self, jstring host, jstring payload)
{
	return host;
}

JNIEXPORT jstring JNICALL
Java_com_selvodor_toeicguru_ToeicGuruApplication_getThirdConfig(JNIEnv *env, jobject self, jstring appToken)
{
	return appToken;
}
