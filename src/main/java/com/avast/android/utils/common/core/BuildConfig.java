package com.avast.android.utils.common.core;

public final class BuildConfig {}
