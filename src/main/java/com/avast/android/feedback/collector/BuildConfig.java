package com.avast.android.feedback.collector;

public final class BuildConfig {
}
