package com.avast.android.feed2.converter.burger;

public final class BuildConfig {
}
