package com.avast.android.feed2.api;

/** Android resource class */
public final class R {
}
