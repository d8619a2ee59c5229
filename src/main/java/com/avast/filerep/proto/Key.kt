/*
 * An immutable protocol-buffers message holding two optional byte strings, sha256 under tag 1 and
 * quick_hash under tag 2, along with any fields it does not recognise. The companion ADAPTER does
 * all of the binary work. Its decode method reads the tags into local variables and then builds a
 * Key. Its encode method writes the known fields and then the retained unknown bytes, and
 * encodedSize mirrors encode. Builder and copy are two ways to get a changed instance, and
 * newBuilder seeds a Builder from an existing Key so that unrecognised data survives.
 */
package com.avast.filerep.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

public class Key(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public val sha256: ByteString? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public val quick_hash: ByteString? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Key, Key.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.sha256 = sha256
    builder.quick_hash = quick_hash
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    sha256: ByteString? = this.sha256,
    quick_hash: ByteString? = this.quick_hash,
    unknownFields: ByteString = this.unknownFields
  ): Key = Key(sha256, quick_hash, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Key) return false
    // Unknown fields take part in equality, so two keys with the same hashes but different
    // unrecognised bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (sha256 != other.sha256) return false
    if (quick_hash != other.quick_hash) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base message's hashCode slot, where 0 means not yet computed, so a
    // result that really is 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (sha256?.hashCode() ?: 0)
      result = result * 37 + (quick_hash?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (sha256 != null) result += """sha256=$sha256"""
    if (quick_hash != null) result += """quick_hash=$quick_hash"""
    return result.joinToString(prefix = "Key{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<Key, Builder>() {
    @JvmField
    public var sha256: ByteString? = null

    @JvmField
    public var quick_hash: ByteString? = null

    public override fun build(): Key = Key(
        sha256 = sha256,
        quick_hash = quick_hash,
        unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Key> = object : ProtoAdapter<Key>(
      FieldEncoding.LENGTH_DELIMITED, 
      Key::class, 
      "type.googleapis.com/com.avast.filerep.proto.Key", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: Key): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.sha256)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.quick_hash)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Key) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.sha256)
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.quick_hash)
        // Unknown bytes are appended raw after the known fields, so they are written back out
        // exactly as they were read.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): Key {
        var sha256: ByteString? = null
        var quick_hash: ByteString? = null
        // forEachTag consumes the message body and returns the bytes of every tag other than 1 or
        // 2 passed to readUnknownField; if a tag repeats, the later value overwrites the earlier
        // one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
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

      // Redaction only drops unknown fields, and both hash byte strings are kept because neither
      // field is marked as redacted.
      public override fun redact(`value`: Key): Key = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
