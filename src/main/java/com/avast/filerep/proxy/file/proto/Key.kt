/*
 * Holds an optional SHA-256 digest and an optional quick_hash, both as raw bytes in protobuf
 * fields 1 and 2, and converts them to and from the wire format with Wire. Decoding fills
 * whichever fields are present and keeps every other field as unknown bytes, which encode writes
 * back after the known ones. Either field may be null, meaning absent, and nothing here checks the
 * length of a digest.
 */
package com.avast.filerep.proxy.file.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class Key(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val sha256: ByteString? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val quick_hash: ByteString? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Key, Key.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.sha256 = sha256
    builder.quick_hash = quick_hash
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Key) return false
    if (unknownFields != other.unknownFields) return false
    // ByteString equality compares the bytes themselves, so two keys built from separate but
    // identical arrays are equal.
    if (sha256 != other.sha256) return false
    if (quick_hash != other.quick_hash) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The hash uses the byte content and is cached after the first call, which is valid only
      // because every field is immutable.
      result = result * 37 + (sha256?.hashCode() ?: 0)
      result = result * 37 + (quick_hash?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Digests are printed in ByteString's own text form, not as the original binary.
    if (sha256 != null) result += """sha256=$sha256"""
    if (quick_hash != null) result += """quick_hash=$quick_hash"""
    return result.joinToString(prefix = "Key{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments left out keep this message's values, so key.copy(quick_hash = null) removes only
   * that field and keeps sha256 and any unknown bytes.
   */
  fun copy(
    sha256: ByteString? = this.sha256,
    quick_hash: ByteString? = this.quick_hash,
    unknownFields: ByteString = this.unknownFields
  ): Key = Key(sha256, quick_hash, unknownFields)

  class Builder : Message.Builder<Key, Builder>() {
    @JvmField
    var sha256: ByteString? = null

    @JvmField
    var quick_hash: ByteString? = null

    // Unknown bytes are taken from what the builder collected, including those copied in by
    // newBuilder.
    override fun build(): Key = Key(sha256, quick_hash, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Key> = object : ProtoAdapter<Key>(
      FieldEncoding.LENGTH_DELIMITED, 
      Key::class, 
      "type.googleapis.com/com.avast.filerep.proxy.file.proto.Key", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: Key): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.sha256)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.quick_hash)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Key) {
        // An empty but non-null ByteString is still written, as a tag with length 0, which is how
        // it stays distinct from null after a round trip.
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.sha256)
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.quick_hash)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Key {
        var sha256: ByteString? = null
        var quick_hash: ByteString? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag replaces the earlier value, so only the last sha256 or quick_hash
            // read is kept.
            1 -> sha256 = ProtoAdapter.BYTES.decode(reader)
            2 -> quick_hash = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Key(
          sha256 = sha256,
          quick_hash = quick_hash,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so only the unknown fields are dropped.
      override fun redact(value: Key): Key = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
