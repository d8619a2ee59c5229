package com.avast.android.cleaner;

import com.avast.android.shepherd2.Shepherd2;

public final class BuildConfig {
    public static final Shepherd2.App app = Shepherd2.App.NORTON_CLEAN_ANDROID;
}
