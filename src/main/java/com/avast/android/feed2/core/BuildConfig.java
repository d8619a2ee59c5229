package com.avast.android.feed2.core;

public final class BuildConfig {
}
