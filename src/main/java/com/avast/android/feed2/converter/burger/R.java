package com.avast.android.feed2.converter.burger;

/** Android resource class */
public final class R {
}
