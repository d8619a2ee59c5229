package com.avast.android.tracking2;

public final class R {
}
