package com.lanretro.rpc;

public final class BuildConfig {
}
