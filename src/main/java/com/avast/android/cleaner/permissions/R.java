package com.avast.android.cleaner.permissions;

public final class R {
}
