/*
 * Magic bytes, version and payload that AbstractRecord writes into each record.
 */
package com.lanretro.starmobile.common.record;

public interface RecordSource {
  public int getVersion();

  public byte[] getMagic();

  public ProtoProvider getPayload();
}
