package com.avast.cleaner.feed;

public final class R {
}
