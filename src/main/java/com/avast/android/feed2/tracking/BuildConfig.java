package com.avast.android.feed2.tracking;

public final class BuildConfig {
}
