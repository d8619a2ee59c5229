package com.avast.android.utils.retrofit;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
}
