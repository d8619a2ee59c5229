package com.avast.android.utils;

public final class R {}
