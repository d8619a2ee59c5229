package com.avast.android.feedback;

public final class BuildConfig {
}
