/*
 * Defines an immutable proto2 message with five optional fields (two strings, a 64-bit integer and
 * two booleans) and a companion ADAPTER that uses Wire to read it from and write it to the
 * protobuf wire format. Decoding fills local variables tag by tag and builds the message once at
 * the end. Encoding writes the known fields in tag order and then appends any unknown bytes kept
 * from decoding. newBuilder/Builder and copy both carry those unknown bytes along, so re-encoding
 * loses nothing the decoder did not understand.
 */
package com.avast.analytics.proto.blob.wininternal

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class CCleanerInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val version: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val name: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val installation_date: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  public val active: Boolean? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  public val monitor_active: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CCleanerInfo, CCleanerInfo.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the kept unknown bytes into a fresh Builder, so calling build() on an
   * unchanged builder gives an instance equal to this one.
   */
  public override fun newBuilder(): CCleanerInfo.Builder = Builder().apply {
    version = this@CCleanerInfo.version
    name = this@CCleanerInfo.name
    installation_date = this@CCleanerInfo.installation_date
    active = this@CCleanerInfo.active
    monitor_active = this@CCleanerInfo.monitor_active
    addUnknownFields(unknownFields)
  }

  /**
   * Any argument left out keeps this instance's value, and passing null clears a field, because
   * null means absent for every field here.
   */
  public fun copy(
    version: String? = this.version,
    name: String? = this.name,
    installation_date: Long? = this.installation_date,
    active: Boolean? = this.active,
    monitor_active: Boolean? = this.monitor_active,
    unknownFields: ByteString = this.unknownFields
  ): CCleanerInfo = CCleanerInfo(version, name, installation_date, active, monitor_active,
      unknownFields)

  /**
   * Unknown bytes are compared too, so two messages that differ only in an unrecognized field are
   * unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CCleanerInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (version != other.version) return false
    if (name != other.name) return false
    if (installation_date != other.installation_date) return false
    if (active != other.active) return false
    if (monitor_active != other.monitor_active) return false
    return true
  }

  /**
   * The hash is cached in the base-class field, where 0 means not yet computed. Each step
   * multiplies by 37 and adds the next field's hash, and an absent field adds 0.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (version?.hashCode() ?: 0)
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (installation_date?.hashCode() ?: 0)
      result = result * 37 + (active?.hashCode() ?: 0)
      result = result * 37 + (monitor_active?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields appear; for example, a message with only active = true prints
   * CCleanerInfo{active=true}. Strings pass through sanitize first.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (version != null) result += """version=${sanitize(version)}"""
    if (name != null) result += """name=${sanitize(name)}"""
    if (installation_date != null) result += """installation_date=$installation_date"""
    if (active != null) result += """active=$active"""
    if (monitor_active != null) result += """monitor_active=$monitor_active"""
    return result.joinToString(prefix = "CCleanerInfo{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart filled by newBuilder. Every field starts as null, meaning absent, so
   * build() works even when nothing has been set.
   */
  public class Builder : Message.Builder<CCleanerInfo, Builder>() {
    @JvmField
    public var version: String? = null

    @JvmField
    public var name: String? = null

    @JvmField
    public var installation_date: Long? = null

    @JvmField
    public var active: Boolean? = null

    @JvmField
    public var monitor_active: Boolean? = null

    public override fun build(): CCleanerInfo = CCleanerInfo(
      version = version,
      name = name,
      installation_date = installation_date,
      active = active,
      monitor_active = monitor_active,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CCleanerInfo> = object : ProtoAdapter<CCleanerInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      CCleanerInfo::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.wininternal.CCleanerInfo", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must sum the same fields, with the same adapters and tags, as encode does, because
      // the result serves as the length prefix when this message is nested. A null field adds 0
      // bytes.
      public override fun encodedSize(`value`: CCleanerInfo): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.installation_date)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.active)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.monitor_active)
        return size
      }

      // Null fields are skipped, and the unknown bytes are written last, after all known fields.
      public override fun encode(writer: ProtoWriter, `value`: CCleanerInfo) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.installation_date)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.active)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.monitor_active)
        writer.writeBytes(value.unknownFields)
      }

      // When a tag repeats, the later value overwrites the earlier one. Tags outside 1 to 5 are
      // kept as raw bytes and come back from forEachTag as unknownFields.
      public override fun decode(reader: ProtoReader): CCleanerInfo {
        var version: String? = null
        var name: String? = null
        var installation_date: Long? = null
        var active: Boolean? = null
        var monitor_active: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> version = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            3 -> installation_date = ProtoAdapter.INT64.decode(reader)
            4 -> active = ProtoAdapter.BOOL.decode(reader)
            5 -> monitor_active = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CCleanerInfo(
          version = version,
          name = name,
          installation_date = installation_date,
          active = active,
          monitor_active = monitor_active,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; all five known fields stay as they are, since none is
      // marked as redacted.
      public override fun redact(`value`: CCleanerInfo): CCleanerInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
