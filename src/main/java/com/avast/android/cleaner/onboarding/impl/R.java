package com.avast.android.cleaner.onboarding.impl;

public final class R {
    public static final class drawable {
        public static int drawableItemOne = 2131232911;
    }
}
