package com.avast.cleaner.billing;

public final class BuildConfig {
}
