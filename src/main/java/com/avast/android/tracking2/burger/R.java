package com.avast.android.tracking2.burger;

public final class R {
}
