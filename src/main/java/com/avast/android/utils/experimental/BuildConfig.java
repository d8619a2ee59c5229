package com.avast.android.utils.experimental;

public final class BuildConfig {
}
