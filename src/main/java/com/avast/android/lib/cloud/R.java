package com.avast.android.lib.cloud;

public final class R {
}
