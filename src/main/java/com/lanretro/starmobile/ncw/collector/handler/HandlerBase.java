package com.lanretro.starmobile.ncw.collector.handler;

/**
 * Base of the collector's long-lived background handlers (report writing, APK upload).
 */
public abstract class HandlerBase {
}
