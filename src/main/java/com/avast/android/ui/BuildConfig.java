package com.avast.android.ui;

public final class BuildConfig {
}
