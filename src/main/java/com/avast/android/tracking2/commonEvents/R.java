package com.avast.android.tracking2.commonEvents;

public final class R {
}
