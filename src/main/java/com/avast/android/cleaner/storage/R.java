package com.avast.android.cleaner.storage;

public final class R {
}
