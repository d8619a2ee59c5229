package com.avast.android.cleaner.lib;

public final class R {
    public static final class style {
    }
}
