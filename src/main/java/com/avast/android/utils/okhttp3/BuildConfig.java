package com.avast.android.utils.okhttp3;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
