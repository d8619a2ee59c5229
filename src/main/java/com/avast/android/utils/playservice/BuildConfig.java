package com.avast.android.utils.playservice;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
