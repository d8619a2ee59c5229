package com.avast.android.ui.theme;

@SuppressWarnings("unused")
public final class BuildConfig {
}
