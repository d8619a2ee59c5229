/*
 * Holds two optional text values, hwid and guid, sent as protobuf string fields 8 and 9, and
 * converts them to and from the wire format with Wire. Under proto2 rules a null value means the
 * field is absent, and it is skipped when writing. Any other field read from the wire is kept as
 * raw bytes and written back unchanged after the known fields.
 */
package com.avast.filerep.proxy.file.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class Identity(
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val hwid: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val guid: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Identity, Identity.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.hwid = hwid
    builder.guid = guid
    // The builder gets the same unrecognised bytes, so a message rebuilt from it re-encodes them.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Identity) return false
    // Unknown bytes are compared first, so messages with equal hwid and guid can still be unequal.
    if (unknownFields != other.unknownFields) return false
    if (hwid != other.hwid) return false
    if (guid != other.guid) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null field adds 0, so a message with only hwid set and one with only guid set to the
      // same text hash differently because of the extra multiply by 37.
      result = result * 37 + (hwid?.hashCode() ?: 0)
      result = result * 37 + (guid?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Values pass through sanitize so that separator characters inside them do not make the
    // printed form ambiguous. Null fields are left out of the text.
    if (hwid != null) result += """hwid=${sanitize(hwid)}"""
    if (guid != null) result += """guid=${sanitize(guid)}"""
    return result.joinToString(prefix = "Identity{", separator = ", ", postfix = "}")
  }

  fun copy(
    hwid: String? = this.hwid,
    guid: String? = this.guid,
    unknownFields: ByteString = this.unknownFields
  ): Identity = Identity(hwid, guid, unknownFields)

  class Builder : Message.Builder<Identity, Builder>() {
    @JvmField
    var hwid: String? = null

    @JvmField
    var guid: String? = null

    override fun build(): Identity = Identity(hwid, guid, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Identity> = object : ProtoAdapter<Identity>(
      FieldEncoding.LENGTH_DELIMITED, 
      Identity::class, 
      "type.googleapis.com/com.avast.filerep.proxy.file.proto.Identity", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: Identity): Int {
        var size = value.unknownFields.size
        // A null value adds 0 bytes. A set value adds its tag, its length varint and its UTF-8
        // bytes, so an empty string still costs two bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.hwid)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.guid)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Identity) {
        // Writes fields 8 and 9 in tag order whatever order they were read in. A null value writes
        // nothing.
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.hwid)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.guid)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Identity {
        var hwid: String? = null
        var guid: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 8 or 9 appears more than once, the last value read wins.
            8 -> hwid = ProtoAdapter.STRING.decode(reader)
            9 -> guid = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Identity(
          hwid = hwid,
          guid = guid,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so only the unknown fields are dropped.
      override fun redact(value: Identity): Identity = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
