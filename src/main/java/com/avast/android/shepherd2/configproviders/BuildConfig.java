package com.avast.android.shepherd2.configproviders;

public final class BuildConfig {}
