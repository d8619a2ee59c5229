/*
 * Models an operating-system version record as an immutable proto2 Wire message with nine optional
 * fields, each null when unset, plus any unrecognised bytes kept as unknownFields. Values enter
 * through the constructor, through Builder, or through ADAPTER.decode. ADAPTER.encode writes the
 * set fields in tag order and then appends unknownFields, so tags this class does not know survive
 * a decode and encode round trip. newBuilder and copy both produce changed instances without
 * mutating the original. equals, hashCode and toString take every field into account, and hashCode
 * also reads unknownFields.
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

/**
 * Nine nullable proto2 fields under tags 1 to 9; a null field is left out of the encoded bytes
 * entirely rather than written as zero or an empty string.
 */
class OsVersion(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val major_version: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val minor_version: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val build_number: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val edition: Int? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val cioptions: Int? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val platform: Int? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val secure_boot: Int? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val revision_number: Int? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val ios_device_type: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<OsVersion, OsVersion.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes into a fresh Builder, so calling build() on it
   * without edits yields an instance equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.major_version = major_version
    builder.minor_version = minor_version
    builder.build_number = build_number
    builder.edition = edition
    builder.cioptions = cioptions
    builder.platform = platform
    builder.secure_boot = secure_boot
    builder.revision_number = revision_number
    builder.ios_device_type = ios_device_type
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OsVersion) return false
    // Unknown bytes count toward equality, so two messages with the same known fields but
    // different preserved unknown tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (major_version != other.major_version) return false
    if (minor_version != other.minor_version) return false
    if (build_number != other.build_number) return false
    if (edition != other.edition) return false
    if (cioptions != other.cioptions) return false
    if (platform != other.platform) return false
    if (secure_boot != other.secure_boot) return false
    if (revision_number != other.revision_number) return false
    if (ios_device_type != other.ios_device_type) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class, where 0 means not yet computed; a hash that happens to
    // come out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each null field adds 0, and the multiply by 37 makes the result depend on field order;
      // overflow simply wraps as Int arithmetic.
      result = result * 37 + (major_version?.hashCode() ?: 0)
      result = result * 37 + (minor_version?.hashCode() ?: 0)
      result = result * 37 + (build_number?.hashCode() ?: 0)
      result = result * 37 + (edition?.hashCode() ?: 0)
      result = result * 37 + (cioptions?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (secure_boot?.hashCode() ?: 0)
      result = result * 37 + (revision_number?.hashCode() ?: 0)
      result = result * 37 + (ios_device_type?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    // Only non-null fields are listed, so an empty message prints as OsVersion{} and one with
    // major 10 and minor 0 prints as OsVersion{major_version=10, minor_version=0}.
    val result = mutableListOf<String>()
    if (major_version != null) result += """major_version=$major_version"""
    if (minor_version != null) result += """minor_version=$minor_version"""
    if (build_number != null) result += """build_number=$build_number"""
    if (edition != null) result += """edition=$edition"""
    if (cioptions != null) result += """cioptions=$cioptions"""
    if (platform != null) result += """platform=$platform"""
    if (secure_boot != null) result += """secure_boot=$secure_boot"""
    if (revision_number != null) result += """revision_number=$revision_number"""
    // The string field is passed through Internal.sanitize before printing, unlike the integer
    // fields.
    if (ios_device_type != null) result += """ios_device_type=${sanitize(ios_device_type)}"""
    return result.joinToString(prefix = "OsVersion{", separator = ", ", postfix = "}")
  }

  /**
   * Every parameter defaults to the current value, so copy(edition = 3) changes only edition and
   * keeps the unknown bytes.
   */
  public fun copy(
    major_version: Int? = this.major_version,
    minor_version: Int? = this.minor_version,
    build_number: Int? = this.build_number,
    edition: Int? = this.edition,
    cioptions: Int? = this.cioptions,
    platform: Int? = this.platform,
    secure_boot: Int? = this.secure_boot,
    revision_number: Int? = this.revision_number,
    ios_device_type: String? = this.ios_device_type,
    unknownFields: ByteString = this.unknownFields
  ): OsVersion = OsVersion(major_version, minor_version, build_number, edition, cioptions, platform,
      secure_boot, revision_number, ios_device_type, unknownFields)

  /**
   * Mutable counterpart used to assemble an instance field by field; unknown fields added through
   * the base Builder are attached by buildUnknownFields() in build().
   */
  class Builder : Message.Builder<OsVersion, Builder>() {
    @JvmField
    public var major_version: Int? = null

    @JvmField
    public var minor_version: Int? = null

    @JvmField
    public var build_number: Int? = null

    @JvmField
    public var edition: Int? = null

    @JvmField
    public var cioptions: Int? = null

    @JvmField
    public var platform: Int? = null

    @JvmField
    public var secure_boot: Int? = null

    @JvmField
    public var revision_number: Int? = null

    @JvmField
    public var ios_device_type: String? = null

    // Creates a new immutable message from the current builder state, so later changes to the
    // builder do not affect instances already built.
    public override fun build(): OsVersion = OsVersion(
      major_version = major_version,
      minor_version = minor_version,
      build_number = build_number,
      edition = edition,
      cioptions = cioptions,
      platform = platform,
      secure_boot = secure_boot,
      revision_number = revision_number,
      ios_device_type = ios_device_type,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * Single shared adapter handling size, encode and decode; LENGTH_DELIMITED is how this message
     * is framed when nested inside another, and the type URL identifies it when packed as Any.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<OsVersion> = object : ProtoAdapter<OsVersion>(
      FieldEncoding.LENGTH_DELIMITED, 
      OsVersion::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.OsVersion", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode; for example major_version 10 adds 2 bytes (one key
      // byte plus one varint byte), while a negative int32 takes 10 varint bytes plus the key.
      public override fun encodedSize(value: OsVersion): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.major_version)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.minor_version)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.build_number)
        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.edition)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.cioptions)
        size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.platform)
        size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.secure_boot)
        size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.revision_number)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.ios_device_type)
        return size
      }

      // Fields go out in ascending tag order, skipping nulls, and the preserved unknown bytes are
      // appended last, as encodedSize counts them.
      public override fun encode(writer: ProtoWriter, value: OsVersion) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.major_version)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.minor_version)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.build_number)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.edition)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.cioptions)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.platform)
        ProtoAdapter.INT32.encodeWithTag(writer, 7, value.secure_boot)
        ProtoAdapter.INT32.encodeWithTag(writer, 8, value.revision_number)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.ios_device_type)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): OsVersion {
        var major_version: Int? = null
        var minor_version: Int? = null
        var build_number: Int? = null
        var edition: Int? = null
        var cioptions: Int? = null
        var platform: Int? = null
        var secure_boot: Int? = null
        var revision_number: Int? = null
        var ios_device_type: String? = null
        // forEachTag loops until the message ends and returns the bytes of every tag sent to
        // readUnknownField as a ByteString.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once in the input, each decode overwrites the earlier
            // value, so the last occurrence wins.
            1 -> major_version = ProtoAdapter.INT32.decode(reader)
            2 -> minor_version = ProtoAdapter.INT32.decode(reader)
            3 -> build_number = ProtoAdapter.INT32.decode(reader)
            4 -> edition = ProtoAdapter.INT32.decode(reader)
            5 -> cioptions = ProtoAdapter.INT32.decode(reader)
            6 -> platform = ProtoAdapter.INT32.decode(reader)
            7 -> secure_boot = ProtoAdapter.INT32.decode(reader)
            8 -> revision_number = ProtoAdapter.INT32.decode(reader)
            9 -> ios_device_type = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return OsVersion(
          major_version = major_version,
          minor_version = minor_version,
          build_number = build_number,
          edition = edition,
          cioptions = cioptions,
          platform = platform,
          secure_boot = secure_boot,
          revision_number = revision_number,
          ios_device_type = ios_device_type,
          unknownFields = unknownFields
        )
      }

      // Redaction here only strips unknown bytes; all nine known fields, including
      // ios_device_type, are kept as they are.
      public override fun redact(value: OsVersion): OsVersion = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version identifier for this class, kept in the companion object.
     */
    private const val serialVersionUID: Long = 0L
  }
}
