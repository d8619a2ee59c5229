package com.lanretro.starmobile.common.record;

import com.google.protobuf.MessageLite;

/**
 * Provides a protocol buffer message.
 */
public interface ProtoProvider {
  /**
   * Supplies the message that AbstractRecord writes as the encrypted payload.
   */
  MessageLite getProto();
}
