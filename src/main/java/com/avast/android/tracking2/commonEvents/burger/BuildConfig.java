package com.avast.android.tracking2.commonEvents.burger;

public final class BuildConfig {
}
