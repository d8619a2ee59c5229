/*
 * Holds a single repeated list of byte strings under tag 1 as an immutable Wire proto2 message.
 * The companion ADAPTER sizes, encodes, decodes and redacts it. newBuilder, Builder and copy are
 * the ways to derive a changed instance. Tags that decode does not recognize are kept in
 * unknownFields and written back after guid on encode, so a decode-then-encode round trip does not
 * lose them.
 */
package com.avast.analytics.proto.blob.filerep

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

public class PrevalenceLimitReachedPayload(
  guid: List<ByteString> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PrevalenceLimitReachedPayload, PrevalenceLimitReachedPayload.Builder>(ADAPTER,
    unknownFields) {
  /**
   * The constructor argument goes through immutableCopyOf, so the stored list is an unmodifiable
   * copy and later changes to the caller's list do not reach the message.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val guid: List<ByteString> = immutableCopyOf("guid", guid)

  /**
   * The builder gets the same immutable list reference, so reassigning guid on the builder never
   * alters this message.
   */
  public override fun newBuilder(): Builder = Builder().also {
    it.guid = guid
    it.addUnknownFields(unknownFields)
  }

  public fun copy(guid: List<ByteString> = this.guid, unknownFields: ByteString =
      this.unknownFields): PrevalenceLimitReachedPayload = PrevalenceLimitReachedPayload(guid,
      unknownFields)

  /**
   * Unknown fields count toward equality, so two payloads with equal guid lists but different
   * unrecognized data are unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PrevalenceLimitReachedPayload) return false
    if (unknownFields != other.unknownFields) return false
    if (guid != other.guid) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, with 0 meaning not yet computed, so a hash that really
   * works out to 0 is recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + guid.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * An empty guid list is omitted, so an empty payload prints as PrevalenceLimitReachedPayload{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (guid.isNotEmpty()) result += """guid=$guid"""
    return result.joinToString(prefix = "PrevalenceLimitReachedPayload{", separator = ", ",
        postfix = "}")
  }

  public class Builder : Message.Builder<PrevalenceLimitReachedPayload,
      PrevalenceLimitReachedPayload.Builder>() {
    @JvmField
    public var guid: List<ByteString> = emptyList()

    public override fun build(): PrevalenceLimitReachedPayload = PrevalenceLimitReachedPayload(guid,
        buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PrevalenceLimitReachedPayload> = object :
        ProtoAdapter<PrevalenceLimitReachedPayload>(
      FieldEncoding.LENGTH_DELIMITED, 
      PrevalenceLimitReachedPayload::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.filerep.PrevalenceLimitReachedPayload", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must match encode byte for byte: each element adds its own tag, length prefix and
      // bytes, and unknown fields add their raw size.
      public override fun encodedSize(`value`: PrevalenceLimitReachedPayload): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BYTES.asRepeated().encodedSizeWithTag(1, value.guid)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: PrevalenceLimitReachedPayload) {
        ProtoAdapter.BYTES.asRepeated().encodeWithTag(writer, 1, value.guid)
        writer.writeBytes(value.unknownFields)
      }

      // Each tag-1 occurrence appends one element, so elements keep their wire order. Other tags
      // are captured by readUnknownField and returned by forEachTag.
      public override fun decode(reader: ProtoReader): PrevalenceLimitReachedPayload {
        var guid: MutableList<ByteString> = mutableListOf()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> guid.add(ProtoAdapter.BYTES.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return PrevalenceLimitReachedPayload(
          guid = guid,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; the guid bytes are kept unchanged.
      public override fun redact(`value`: PrevalenceLimitReachedPayload): PrevalenceLimitReachedPayload = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
