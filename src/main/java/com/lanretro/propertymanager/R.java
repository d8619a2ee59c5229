package com.lanretro.propertymanager;

public final class R {
}
