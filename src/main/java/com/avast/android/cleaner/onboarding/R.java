package com.avast.android.cleaner.onboarding;

public final class R {
    public static final class string {
    }
}
