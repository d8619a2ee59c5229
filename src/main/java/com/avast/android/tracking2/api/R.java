package com.avast.android.tracking2.api;

public final class R {
}
