/*
 * Declares the native getKey, whose library must be loaded before the first call.
 */
package com.quatavio.hyehome.common.util;

/**
 * 本地库 hyehome 的入口 (src/main/jni/hyehome.c)，提供请求签名的密钥。
 */
public class Hyehome {

    public native String getKey();
}
