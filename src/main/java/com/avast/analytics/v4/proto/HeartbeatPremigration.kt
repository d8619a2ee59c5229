/*
 * Represents a heartbeat message that declares no fields, so every tag it reads is treated as
 * unknown and kept as raw bytes. ADAPTER's decode collects those bytes and encode writes them back
 * unchanged, so a decode-encode round trip returns the same bytes. Builder and copy only move
 * those bytes.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import okio.ByteString

/**
 * Heartbeat message without declared fields; it only carries unknown fields.
 */
class HeartbeatPremigration(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HeartbeatPremigration, HeartbeatPremigration.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HeartbeatPremigration) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Computed from unknownFields on every call and not cached; the field-less message has nothing
   * else to hash.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Prints no content even when unknown bytes are present, so two unequal instances can print the
   * same.
   */
  override fun toString(): String = "HeartbeatPremigration{}"

  fun copy(unknownFields: ByteString = this.unknownFields): HeartbeatPremigration =
      HeartbeatPremigration(unknownFields)

  class Builder : Message.Builder<HeartbeatPremigration, Builder>() {
    override fun build(): HeartbeatPremigration {
      return HeartbeatPremigration(
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HeartbeatPremigration> = object :
        ProtoAdapter<HeartbeatPremigration>(
      FieldEncoding.LENGTH_DELIMITED, 
      HeartbeatPremigration::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.HeartbeatPremigration", 
      PROTO_2, 
      null
    ) {
      // The size is just the count of stored unknown bytes, which is all that encode writes.
      override fun encodedSize(value: HeartbeatPremigration): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: HeartbeatPremigration) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): HeartbeatPremigration {
        // Every tag goes straight to readUnknownField, so no input tag is ever dropped or
        // interpreted.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return HeartbeatPremigration(
          unknownFields = unknownFields
        )
      }

      // Emptying the unknown bytes leaves an instance equal to a default HeartbeatPremigration().
      override fun redact(value: HeartbeatPremigration): HeartbeatPremigration = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
