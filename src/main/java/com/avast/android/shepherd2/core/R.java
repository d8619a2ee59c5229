package com.avast.android.shepherd2.core;

public final class R {
}
