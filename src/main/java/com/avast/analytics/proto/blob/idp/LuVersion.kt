/*
 * Holds three optional values, a branch string, an unsigned 64-bit update timestamp and a version
 * string, as an immutable proto2 message that the companion's Wire ProtoAdapter turns into and out
 * of protobuf bytes. Decoding builds a new instance from tags 1 to 3 and keeps every other tag as
 * raw unknown-field bytes. Encoding writes the known fields and then those bytes, so data this
 * class does not model survives a decode and re-encode. Builder and copy are the ways to get a
 * changed instance, since every field is read-only.
 */
package com.avast.analytics.proto.blob.idp

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class LuVersion(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val branch: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
  )
  @JvmField
  public val update_timestamp: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val version: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LuVersion, LuVersion.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field, including the unknown-field bytes, so a builder that is built unchanged
   * yields an instance equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.branch = branch
    builder.updateTimestamp = update_timestamp
    builder.version = version
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    branch: String? = this.branch,
    update_timestamp: Long? = this.update_timestamp,
    version: String? = this.version,
    unknownFields: ByteString = this.unknownFields,
  ): LuVersion = LuVersion(branch, update_timestamp, version, unknownFields)


  /**
   * Unknown fields take part in equality, so two instances with the same three values but
   * different unrecognised tags are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LuVersion) return false
    if (unknownFields != other.unknownFields) return false
    if (branch != other.branch) return false
    if (update_timestamp != other.update_timestamp) return false
    if (version != other.version) return false
    return true
  }


  /**
   * The result is cached in the hashCode field inherited from Message, and 0 means not yet
   * computed; a hash that really comes out as 0 is simply recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (branch?.hashCode() ?: 0)
      result = result * 37 + (update_timestamp?.hashCode() ?: 0)
      result = result * 37 + (version?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out entirely, so an empty message prints as LuVersion{}; string values go
   * through Wire's sanitize before being joined.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (branch != null) result += """branch=${sanitize(branch)}"""
    if (update_timestamp != null) result += """update_timestamp=$update_timestamp"""
    if (version != null) result += """version=${sanitize(version)}"""
    return result.joinToString(prefix = "LuVersion{", separator = ", ", postfix = "}")
  }


  public class Builder : Message.Builder<LuVersion, Builder>() {
    @JvmField
    public var branch: String? = null

    @JvmField
    public var updateTimestamp: Long? = null

    @JvmField
    public var version: String? = null

    public override fun build(): LuVersion = LuVersion(branch, updateTimestamp, version, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LuVersion> = object : ProtoAdapter<LuVersion>(
      FieldEncoding.LENGTH_DELIMITED, 
      LuVersion::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.idp.LuVersion", 
      Syntax.PROTO_2, 
      null, 
    ) {
      // Must agree byte for byte with encode; null fields add 0. For example, branch "main" alone
      // costs 1 key byte, 1 length byte and 4 bytes of text, 6 in all.
      public override fun encodedSize(value: LuVersion): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.branch)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.update_timestamp)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.version)
        return size
      }

      // Known fields are always written in tag order before the unknown bytes, so a re-encoded
      // message may order its fields differently from the bytes it was decoded from.
      public override fun encode(writer: ProtoWriter, value: LuVersion) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.branch)
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.update_timestamp)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.version)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): LuVersion {
        var branch: String? = null
        var update_timestamp: Long? = null
        var version: String? = null
        // forEachTag reads until the message ends and returns the bytes gathered by
        // readUnknownField; if a tag repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> branch = ProtoAdapter.STRING.decode(reader)
            // A uint64 above Long.MAX_VALUE arrives as a negative Long, because Kotlin has no
            // unsigned type here.
            2 -> update_timestamp = ProtoAdapter.UINT64.decode(reader)
            3 -> version = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LuVersion(
          branch = branch,
          update_timestamp = update_timestamp,
          version = version,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are dropped; branch, update_timestamp and version are kept as they
      // are.
      public override fun redact(value: LuVersion): LuVersion = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
