package com.avast.android.vaar;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
