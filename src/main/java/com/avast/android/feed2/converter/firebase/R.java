package com.avast.android.feed2.converter.firebase;

/** Android resource class */
public final class R {
}
