package com.avast.android.feed2.providers.shepherd2;

/** Android resource class */
public final class R {
}
