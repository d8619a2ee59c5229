package com.avast.android.burger.singleton;

public final class BuildConfig {
}
