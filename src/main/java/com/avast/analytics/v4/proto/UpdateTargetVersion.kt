/*
 * Holds an immutable proto2 message with three optional strings and two optional 32-bit integers
 * under tags 1 to 5, and converts it to and from protobuf bytes through the ADAPTER in its
 * companion. Decoding walks the tags, fills nullable locals and builds one instance. Encoding
 * writes each non-null field by tag, then appends the kept unknown bytes. newBuilder and
 * Builder.build carry every field plus unknownFields, so a field change must touch the
 * constructor, Builder, copy, equals, hashCode, toString and all three adapter methods together.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every field defaults to null, meaning absent on the wire; unknownFields keeps bytes for tags
 * this class does not recognise, so they survive a decode and re-encode.
 */
public class UpdateTargetVersion(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val version_app: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val version_gui: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val build: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val version_setup: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val microupdate_id: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UpdateTargetVersion, UpdateTargetVersion.Builder>(UpdateTargetVersion.ADAPTER, unknownFields) {
  /**
   * Copies the current values into a fresh mutable Builder; the unknown bytes are added too, so
   * calling build() on the unchanged builder yields an instance equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.version_app = version_app
    builder.version_gui = version_gui
    builder.build = build
    builder.version_setup = version_setup
    builder.microupdate_id = microupdate_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Equality needs all five fields and the retained unknown bytes to match, so messages that
   * differ only in unrecognised tags are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateTargetVersion) return false
    if (unknownFields != other.unknownFields) return false
    if (version_app != other.version_app) return false
    if (version_gui != other.version_gui) return false
    if (build != other.build) return false
    if (version_setup != other.version_setup) return false
    if (microupdate_id != other.microupdate_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // Reads the hash cached in Message, where 0 means not yet computed; a hash that really comes
    // out as 0 is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the field's hash, with null counting
      // as 0; for example a running value of 2 followed by a null field gives 74.
      result = result * 37 + (version_app?.hashCode() ?: 0)
      result = result * 37 + (version_gui?.hashCode() ?: 0)
      result = result * 37 + (build?.hashCode() ?: 0)
      result = result * 37 + (version_setup?.hashCode() ?: 0)
      result = result * 37 + (microupdate_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed; strings go through sanitize while integers are printed as
    // they are, so an instance with only build = 7 prints UpdateTargetVersion{build=7}.
    if (version_app != null) result += """version_app=${sanitize(version_app)}"""
    if (version_gui != null) result += """version_gui=${sanitize(version_gui)}"""
    if (build != null) result += """build=$build"""
    if (version_setup != null) result += """version_setup=${sanitize(version_setup)}"""
    if (microupdate_id != null) result += """microupdate_id=$microupdate_id"""
    return result.joinToString(prefix = "UpdateTargetVersion{", separator = ", ", postfix = "}")
  }

  /**
   * Returns a new instance with any named fields replaced; redact relies on this to drop
   * unknownFields while keeping the rest.
   */
  public fun copy(
    version_app: String? = this.version_app,
    version_gui: String? = this.version_gui,
    build: Int? = this.build,
    version_setup: String? = this.version_setup,
    microupdate_id: Int? = this.microupdate_id,
    unknownFields: ByteString = this.unknownFields
  ): UpdateTargetVersion = UpdateTargetVersion(version_app, version_gui, build, version_setup,
      microupdate_id, unknownFields)

  /**
   * Mutable counterpart for assembling an instance field by field; all fields start null.
   */
  public class Builder : Message.Builder<UpdateTargetVersion, Builder>() {
    @JvmField
    public var version_app: String? = null

    @JvmField
    public var version_gui: String? = null

    @JvmField
    public var build: Int? = null

    @JvmField
    public var version_setup: String? = null

    @JvmField
    public var microupdate_id: Int? = null

    // buildUnknownFields returns the unknown bytes added through addUnknownFields, such as those
    // newBuilder copies in.
    override fun build(): UpdateTargetVersion = UpdateTargetVersion(
      version_app = version_app,
      version_gui = version_gui,
      build = build,
      version_setup = version_setup,
      microupdate_id = microupdate_id,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateTargetVersion> = object :
        ProtoAdapter<UpdateTargetVersion>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateTargetVersion::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.UpdateTargetVersion", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree with what encode writes: the raw unknown bytes plus each field's tagged size,
      // where a null field adds 0 because nothing is written for it.
      override fun encodedSize(value: UpdateTargetVersion): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.version_app)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.version_gui)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.build)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.version_setup)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.microupdate_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UpdateTargetVersion) {
        // Fields go out in tag order; a null value writes nothing, so absent fields stay absent
        // after decoding.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version_app)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version_gui)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.build)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.version_setup)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.microupdate_id)
        // Unknown bytes are appended unchanged after the known fields, which is why encodedSize
        // counts their raw size.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UpdateTargetVersion {
        var version_app: String? = null
        var version_gui: String? = null
        var build: Int? = null
        var version_setup: String? = null
        var microupdate_id: Int? = null
        // forEachTag visits each tag in the message and returns the bytes gathered by
        // readUnknownField; if a tag appears twice, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> version_app = ProtoAdapter.STRING.decode(reader)
            2 -> version_gui = ProtoAdapter.STRING.decode(reader)
            3 -> build = ProtoAdapter.INT32.decode(reader)
            4 -> version_setup = ProtoAdapter.STRING.decode(reader)
            5 -> microupdate_id = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateTargetVersion(
          version_app = version_app,
          version_gui = version_gui,
          build = build,
          version_setup = version_setup,
          microupdate_id = microupdate_id,
          unknownFields = unknownFields
        )
      }

      // No field here is marked for redaction, so only the unknown bytes are cleared and all five
      // known values stay.
      override fun redact(value: UpdateTargetVersion): UpdateTargetVersion = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
