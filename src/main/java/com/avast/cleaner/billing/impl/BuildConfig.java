package com.avast.cleaner.billing.impl;

public final class BuildConfig {
}
