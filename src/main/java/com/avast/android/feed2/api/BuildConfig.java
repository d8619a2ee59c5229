package com.avast.android.feed2.api;

public final class BuildConfig {
}
