package com.avast.android.feed2.tracking;

/** Android resource class */
public final class R {
}
