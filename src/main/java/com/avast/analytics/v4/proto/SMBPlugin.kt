/*
 * Holds a plugin's type, installed and enabled flags and four 64-bit counts as a proto2 message
 * whose seven fields are all optional, and converts it to and from the protobuf wire format
 * through the companion ADAPTER. Decoding reads each tag into a local variable and then builds one
 * immutable instance. Encoding writes each non-null field under its tag and then appends the
 * unrecognised bytes kept from decoding, so fields from a newer schema survive a round trip.
 * Builder and copy both make new instances from existing values. Equality, hashing and text output
 * all cover the same seven fields, and equality and hashing also cover the unknown bytes.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Every field is nullable, so an absent field stays distinct from one set to false or zero. The
 * tags 1 to 7 in these annotations must match the tags that the adapter below reads and writes.
 */
class SMBPlugin(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.SMBPluginType#ADAPTER"
  )
  @JvmField
  public val type: SMBPluginType? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  public val installed: Boolean? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  public val enabled: Boolean? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val loads: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val files: Long? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val emails: Long? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val time_period: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SMBPlugin, SMBPlugin.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field, including the retained unknown bytes, into a fresh Builder, so later
   * changes to the builder never touch this immutable instance.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.type = type
    builder.installed = installed
    builder.enabled = enabled
    builder.loads = loads
    builder.files = files
    builder.emails = emails
    builder.time_period = time_period
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Keeps unknownFields unless the caller passes a replacement, which is how redact strips them
   * while leaving every known field as it was.
   */
  public fun copy(
    type: SMBPluginType? = this.type,
    installed: Boolean? = this.installed,
    enabled: Boolean? = this.enabled,
    loads: Long? = this.loads,
    files: Long? = this.files,
    emails: Long? = this.emails,
    time_period: Long? = this.time_period,
    unknownFields: ByteString = this.unknownFields
  ): SMBPlugin =
      SMBPlugin(type, installed, enabled, loads, files, emails, time_period, unknownFields)

  /**
   * Compares the unknown bytes first and then each field, so two messages that differ only in
   * unrecognised wire data are unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SMBPlugin) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (installed != other.installed) return false
    if (enabled != other.enabled) return false
    if (loads != other.loads) return false
    if (files != other.files) return false
    if (emails != other.emails) return false
    if (time_period != other.time_period) return false
    return true
  }

  public override fun hashCode(): Int {
    // Reuses the value cached in the base class, where 0 means not yet computed. A message whose
    // combined hash comes out as exactly 0 is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running total by 37 and adds the field's hash, counting null as
      // 0; for example, a running total of 2 with type null becomes 2 × 37 + 0 = 74.
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (installed?.hashCode() ?: 0)
      result = result * 37 + (enabled?.hashCode() ?: 0)
      result = result * 37 + (loads?.hashCode() ?: 0)
      result = result * 37 + (files?.hashCode() ?: 0)
      result = result * 37 + (emails?.hashCode() ?: 0)
      result = result * 37 + (time_period?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields, so a message with every field null prints as SMBPlugin{}, and
   * unknown bytes are never shown.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (type != null) result += """type=$type"""
    if (installed != null) result += """installed=$installed"""
    if (enabled != null) result += """enabled=$enabled"""
    if (loads != null) result += """loads=$loads"""
    if (files != null) result += """files=$files"""
    if (emails != null) result += """emails=$emails"""
    if (time_period != null) result += """time_period=$time_period"""
    return result.joinToString(prefix = "SMBPlugin{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart for assembling a message field by field; build hands the current values
   * and the accumulated unknown bytes to a new immutable instance.
   */
  public class Builder : Message.Builder<SMBPlugin, Builder>() {
    @JvmField
    public var type: SMBPluginType? = null

    @JvmField
    public var installed: Boolean? = null

    @JvmField
    public var enabled: Boolean? = null

    @JvmField
    public var loads: Long? = null

    @JvmField
    public var files: Long? = null

    @JvmField
    public var emails: Long? = null

    @JvmField
    public var time_period: Long? = null

    public override fun build(): SMBPlugin = SMBPlugin(
      type,
      installed,
      enabled,
      loads,
      files,
      emails,
      time_period,
      buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SMBPlugin> = object : ProtoAdapter<SMBPlugin>(
      FieldEncoding.LENGTH_DELIMITED, 
      SMBPlugin::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.SMBPlugin", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must add up to exactly the bytes that encode writes, because an enclosing message uses
      // this size as the length prefix. A null field adds 0. A set field adds one key byte, since
      // every tag is below 16, plus its varint, so loads = 300 adds 1 + 2 = 3 bytes and installed
      // = true adds 2, while a negative count needs ten value bytes.
      public override fun encodedSize(`value`: SMBPlugin): Int {
        var size = value.unknownFields.size
        size += SMBPluginType.ADAPTER.encodedSizeWithTag(1, value.type)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.installed)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.enabled)
        size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.loads)
        size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.files)
        size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.emails)
        size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.time_period)
        return size
      }

      // Writes fields in tag order and skips nulls. It then appends the raw unknown bytes, so a
      // decode followed by an encode keeps fields this class does not recognise.
      public override fun encode(writer: ProtoWriter, `value`: SMBPlugin) {
        SMBPluginType.ADAPTER.encodeWithTag(writer, 1, value.type)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.installed)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.enabled)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.loads)
        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.files)
        ProtoAdapter.INT64.encodeWithTag(writer, 6, value.emails)
        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.time_period)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): SMBPlugin {
        var type: SMBPluginType? = null
        var installed: Boolean? = null
        var enabled: Boolean? = null
        var loads: Long? = null
        var files: Long? = null
        var emails: Long? = null
        var time_period: Long? = null
        // forEachTag walks to the end of the message and returns the bytes of every field passed
        // to readUnknownField or addUnknownField. If a known tag appears twice, the later value
        // overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number that SMBPluginType does not define is kept rather than dropped: it is
            // stored as an unknown varint under tag 1, and type keeps whatever value it already
            // had, null unless an earlier tag 1 set it.
            1 -> try {
              type = SMBPluginType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> installed = ProtoAdapter.BOOL.decode(reader)
            3 -> enabled = ProtoAdapter.BOOL.decode(reader)
            4 -> loads = ProtoAdapter.INT64.decode(reader)
            5 -> files = ProtoAdapter.INT64.decode(reader)
            6 -> emails = ProtoAdapter.INT64.decode(reader)
            7 -> time_period = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SMBPlugin(
          type = type,
          installed = installed,
          enabled = enabled,
          loads = loads,
          files = files,
          emails = emails,
          time_period = time_period,
          unknownFields = unknownFields
        )
      }

      // No field here is marked for redaction, so only the unknown bytes are removed.
      public override fun redact(`value`: SMBPlugin): SMBPlugin = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
