package com.avast.android.feed2.providers.shepherd2;

public final class BuildConfig {
}
