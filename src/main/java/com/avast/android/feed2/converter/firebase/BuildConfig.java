package com.avast.android.feed2.converter.firebase;

public final class BuildConfig {
}
