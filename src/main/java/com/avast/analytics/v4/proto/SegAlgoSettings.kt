/*
 * Holds three optional settings values as an immutable Wire protobuf message under proto2 rules: a
 * country string, an int version and an unsigned 64-bit url count. Callers construct it directly,
 * or derive changed instances through copy or through newBuilder and Builder.build. The shared
 * ADAPTER turns instances into bytes and back. Unknown field bytes read during decode are carried
 * along, so they survive re-encoding and count in equality and hashing.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class SegAlgoSettings(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val country: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  val version: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
  )
  @JvmField
  val url_count: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SegAlgoSettings, SegAlgoSettings.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.country = country
    builder.version = version
    builder.url_count = url_count
    // Copying unknownFields into the builder keeps fields this type does not model, so build()
    // after edits writes them out again.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    country: String? = this.country,
    version: Int? = this.version,
    url_count: Long? = this.url_count,
    unknownFields: ByteString = this.unknownFields
  ): SegAlgoSettings  = SegAlgoSettings(country, version, url_count, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SegAlgoSettings) return false
    // Unknown bytes take part in equality, so two messages with the same three fields but
    // different unrecognized data are unequal.
    if (unknownFields != other.unknownFields) return false
    if (country != other.country) return false
    if (version != other.version) return false
    if (url_count != other.url_count) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class's hashCode slot, and 0 means not yet computed. A hash
    // that truly works out to 0 is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (country?.hashCode() ?: 0)
      result = result * 37 + (version?.hashCode() ?: 0)
      result = result * 37 + (url_count?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Null fields are omitted: with only version = 3 set the result is SegAlgoSettings{version=3},
    // and with nothing set it is SegAlgoSettings{}.
    val result = mutableListOf<String>()
    if (country != null) result += """country=${sanitize(country)}"""
    if (version != null) result += """version=$version"""
    if (url_count != null) result += """url_count=$url_count"""
    return result.joinToString(prefix = "SegAlgoSettings{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<SegAlgoSettings, Builder>() {
    var country: String? = null

    var version: Int? = null

    var url_count: Long? = null

    override fun build(): SegAlgoSettings = SegAlgoSettings(country, version, url_count, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SegAlgoSettings> = object : ProtoAdapter<SegAlgoSettings>(
      FieldEncoding.LENGTH_DELIMITED, 
      SegAlgoSettings::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.SegAlgoSettings", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: SegAlgoSettings): Int {
        // Each null field adds 0 bytes. For example, version = 3 costs 2 bytes: one key byte for
        // tag 2 and one varint value byte. A negative version costs 11 bytes, because int32
        // negatives are sign-extended to ten varint bytes.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.country)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.version)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.url_count)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SegAlgoSettings) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.country)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.version)
        ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.url_count)
        // Unknown bytes are written after the known fields, so a decode-then-encode round trip
        // keeps them but moves them to the end.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SegAlgoSettings {
        var country: String? = null
        var version: Int? = null
        var url_count: Long? = null
        // If a tag appears more than once, the later value overwrites the earlier one. forEachTag
        // collects unrecognized tags into the ByteString it returns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> country = ProtoAdapter.STRING.decode(reader)
            2 -> version = ProtoAdapter.INT32.decode(reader)
            3 -> url_count = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SegAlgoSettings(
          country = country,
          version = version,
          url_count = url_count,
          unknownFields = unknownFields
        )
      }

      // No field here is marked redacted, so redaction only drops the unknown bytes.
      override fun redact(`value`: SegAlgoSettings): SegAlgoSettings = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
