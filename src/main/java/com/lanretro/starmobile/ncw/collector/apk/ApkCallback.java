/*
 * Callback that gets an open ApkFile and returns a result of the caller's chosen type.
 */
package com.lanretro.starmobile.ncw.collector.apk;

public interface ApkCallback<Result> {

  Result apply(ApkFile apk);
}
