/*
 * Carries one record made of the strings reg_key, display_name, display_version and publisher, the
 * uint32 values version_major and version_minor and the int64 last_write, as an immutable proto2
 * message in which every field is optional. The companion ADAPTER encodes it by writing tags 1 to
 * 7 in order followed by preserved unknown fields, and decodes it by reading tags into locals
 * until the message ends. newBuilder, Builder.build and copy move the same eight values between
 * instances. Adding a field therefore means changing each of them, the adapter and equals,
 * hashCode and toString together.
 */
package com.avast.analytics.proto.blob.emupdate.ironsource

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import java.io.IOException
import okio.ByteString

/**
 * Any field may be null, meaning its tag was not present; version_major and version_minor keep a
 * uint32 in a signed Int, so 3000000000 on the wire reads as -1294967296.
 */
class ApplicationData(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val reg_key: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val display_name: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val display_version: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val publisher: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
  )
  @JvmField
  val version_major: Int? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
  )
  @JvmField
  val version_minor: Int? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  val last_write: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ApplicationData, ApplicationData.Builder>(ADAPTER, unknownFields) {
  /**
   * Every property and the unknown bytes go into a fresh builder, so build() with no changes gives
   * an instance equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.reg_key = reg_key
    builder.display_name = display_name
    builder.display_version = display_version
    builder.publisher = publisher
    builder.version_major = version_major
    builder.version_minor = version_minor
    builder.last_write = last_write
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields take part in equality, so two records with the same seven known values but
   * different extra tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApplicationData) return false
    if (unknownFields != other.unknownFields) return false
    if (reg_key != other.reg_key) return false
    if (display_name != other.display_name) return false
    if (display_version != other.display_version) return false
    if (publisher != other.publisher) return false
    if (version_major != other.version_major) return false
    if (version_minor != other.version_minor) return false
    if (last_write != other.last_write) return false
    return true
  }

  /**
   * The result is cached in the base-class field, where 0 means not yet computed, so a hash that
   * works out to 0 is recomputed on each call; every field multiplies the running value by 37 and
   * adds its own hash, with null counted as 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (reg_key?.hashCode() ?: 0)
      result = result * 37 + (display_name?.hashCode() ?: 0)
      result = result * 37 + (display_version?.hashCode() ?: 0)
      result = result * 37 + (publisher?.hashCode() ?: 0)
      result = result * 37 + (version_major?.hashCode() ?: 0)
      result = result * 37 + (version_minor?.hashCode() ?: 0)
      result = result * 37 + (last_write?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * The four strings pass through sanitize before printing, numbers print as they are, and null
   * fields are skipped entirely.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (reg_key != null) result += """reg_key=${sanitize(reg_key)}"""
    if (display_name != null) result += """display_name=${sanitize(display_name)}"""
    if (display_version != null) result += """display_version=${sanitize(display_version)}"""
    if (publisher != null) result += """publisher=${sanitize(publisher)}"""
    if (version_major != null) result += """version_major=$version_major"""
    if (version_minor != null) result += """version_minor=$version_minor"""
    if (last_write != null) result += """last_write=$last_write"""
    return result.joinToString(prefix = "ApplicationData{", separator = ", ", postfix = "}")
  }

  /**
   * An argument left out keeps the current value; passing null clears a field, because null is a
   * real value here rather than a marker for "unchanged".
   */
  fun copy(
    reg_key: String? = this.reg_key,
    display_name: String? = this.display_name,
    display_version: String? = this.display_version,
    publisher: String? = this.publisher,
    version_major: Int? = this.version_major,
    version_minor: Int? = this.version_minor,
    last_write: Long? = this.last_write,
    unknownFields: ByteString = this.unknownFields,
  ): ApplicationData = ApplicationData(reg_key, display_name, display_version, publisher,
      version_major, version_minor, last_write, unknownFields)

  class Builder : Message.Builder<ApplicationData, Builder>() {
    @JvmField
    var reg_key: String? = null

    @JvmField
    var display_name: String? = null

    @JvmField
    var display_version: String? = null

    @JvmField
    var publisher: String? = null

    @JvmField
    var version_major: Int? = null

    @JvmField
    var version_minor: Int? = null

    @JvmField
    var last_write: Long? = null

    // Builder properties that were never set stay null, so an empty builder builds a message with
    // no fields present.
    override fun build(): ApplicationData = ApplicationData(reg_key, display_name, display_version,
        publisher, version_major, version_minor, last_write, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ApplicationData> = object : ProtoAdapter<ApplicationData>(
      FieldEncoding.LENGTH_DELIMITED, 
      ApplicationData::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.emupdate.ironsource.ApplicationData",
      Syntax.PROTO_2, 
      null
    ) {
      // Null fields add no bytes, and a negative last_write costs a ten-byte varint plus its
      // one-byte tag, because int64 is not zigzag-encoded.
      override fun encodedSize(`value`: ApplicationData): Int {
        var size = value.unknownFields.size
        size += STRING.encodedSizeWithTag(1, value.reg_key)
        size += STRING.encodedSizeWithTag(2, value.display_name)
        size += STRING.encodedSizeWithTag(3, value.display_version)
        size += STRING.encodedSizeWithTag(4, value.publisher)
        size += UINT32.encodedSizeWithTag(5, value.version_major)
        size += UINT32.encodedSizeWithTag(6, value.version_minor)
        size += INT64.encodedSizeWithTag(7, value.last_write)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: ApplicationData) {
        STRING.encodeWithTag(writer, 1, value.reg_key)
        STRING.encodeWithTag(writer, 2, value.display_name)
        STRING.encodeWithTag(writer, 3, value.display_version)
        STRING.encodeWithTag(writer, 4, value.publisher)
        UINT32.encodeWithTag(writer, 5, value.version_major)
        UINT32.encodeWithTag(writer, 6, value.version_minor)
        INT64.encodeWithTag(writer, 7, value.last_write)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): ApplicationData {
        var reg_key: String? = null
        var display_name: String? = null
        var display_version: String? = null
        var publisher: String? = null
        var version_major: Int? = null
        var version_minor: Int? = null
        var last_write: Long? = null
        // Begins this message; the token is returned to endMessageAndGetUnknownFields, which
        // closes the message and hands back whatever readUnknownField stored.
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // Each branch assigns rather than appends, so a tag seen twice keeps its last value.
            1 -> reg_key = STRING.decode(reader)
            2 -> display_name = STRING.decode(reader)
            3 -> display_version = STRING.decode(reader)
            4 -> publisher = STRING.decode(reader)
            5 -> version_major = UINT32.decode(reader)
            6 -> version_minor = UINT32.decode(reader)
            7 -> last_write = INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // unknownFields holds every tag outside 1 to 7 that was read in the loop above, so they
        // can be written back out by encode.
        return ApplicationData(
          reg_key = reg_key,
          display_name = display_name,
          display_version = display_version,
          publisher = publisher,
          version_major = version_major,
          version_minor = version_minor,
          last_write = last_write,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Nothing is marked for redaction, so all seven known fields survive and only the unknown
      // bytes are cleared.
      override fun redact(`value`: ApplicationData): ApplicationData = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
