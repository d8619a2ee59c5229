/*
 * Holds one company's daily device counts as an immutable proto2 message, where every field is
 * optional and null means absent. Changes go through copy() or through newBuilder() and
 * Builder.build(), and both carry the preserved unknown-field bytes along. The companion ADAPTER
 * writes known fields in tag order 1 to 7 and then appends the unknown bytes. It decodes by
 * walking the tags and keeps any tag it does not recognise, so a decode and re-encode round trip
 * does not lose data. Because equals and hashCode include unknownFields, two messages with the
 * same known values but different extra bytes are not equal.
 */
package com.avast.analytics.payload.smb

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
 * Each parameter's WireField tag and adapter must match the tag numbers used in ADAPTER's
 * encodedSize, encode and decode, or reflection-based and generated paths would disagree.
 */
class CompanyDevicesSummaryDailyStatistics(
  @field:WireField(tag = 1, adapter = "com.avast.analytics.payload.smb.EventType#ADAPTER")
  public val event_type: EventType? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  public val company_id: String? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#UINT64")
  public val device_count_total: Long? = null,
  @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#UINT64")
  public val installing_devices: Long? = null,
  @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#UINT64")
  public val active_devices: Long? = null,
  @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#UINT64")
  public val uninstalling_devices: Long? = null,
  @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#UINT64")
  public val created: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CompanyDevicesSummaryDailyStatistics, CompanyDevicesSummaryDailyStatistics.Builder>(ADAPTER,
    unknownFields) {
  /**
   * Copies every known field plus the unknown bytes, so calling build() on the result gives a
   * message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event_type = event_type
    builder.company_id = company_id
    builder.device_count_total = device_count_total
    builder.installing_devices = installing_devices
    builder.active_devices = active_devices
    builder.uninstalling_devices = uninstalling_devices
    builder.created = created
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Every argument defaults to the current value, so callers name only what changes; redact relies
   * on this to clear just unknownFields.
   */
  public fun copy(
    event_type: EventType? = this.event_type,
    company_id: String? = this.company_id,
    device_count_total: Long? = this.device_count_total,
    installing_devices: Long? = this.installing_devices,
    active_devices: Long? = this.active_devices,
    uninstalling_devices: Long? = this.uninstalling_devices,
    created: Long? = this.created,
    unknownFields: ByteString = this.unknownFields
  ): CompanyDevicesSummaryDailyStatistics = CompanyDevicesSummaryDailyStatistics(event_type,
      company_id, device_count_total, installing_devices, active_devices, uninstalling_devices,
      created, unknownFields)

  /**
   * The identity check short-circuits; after that, every field including unknownFields must match,
   * using Kotlin's null-aware != so that two nulls count as equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CompanyDevicesSummaryDailyStatistics) return false
    if (unknownFields != other.unknownFields) return false
    if (event_type != other.event_type) return false
    if (company_id != other.company_id) return false
    if (device_count_total != other.device_count_total) return false
    if (installing_devices != other.installing_devices) return false
    if (active_devices != other.active_devices) return false
    if (uninstalling_devices != other.uninstalling_devices) return false
    if (created != other.created) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
   * message whose hash really works out to 0 is recomputed on every call. Null fields contribute 0
   * before each multiply by 37.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event_type?.hashCode() ?: 0)
      result = result * 37 + (company_id?.hashCode() ?: 0)
      result = result * 37 + (device_count_total?.hashCode() ?: 0)
      result = result * 37 + (installing_devices?.hashCode() ?: 0)
      result = result * 37 + (active_devices?.hashCode() ?: 0)
      result = result * 37 + (uninstalling_devices?.hashCode() ?: 0)
      result = result * 37 + (created?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields and passes company_id through sanitize; a message with only created
   * = 5 prints as CompanyDevicesSummaryDailyStatistics{created=5}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (event_type != null) result += """event_type=$event_type"""
    if (company_id != null) result += """company_id=${sanitize(company_id)}"""
    if (device_count_total != null) result += """device_count_total=$device_count_total"""
    if (installing_devices != null) result += """installing_devices=$installing_devices"""
    if (active_devices != null) result += """active_devices=$active_devices"""
    if (uninstalling_devices != null) result +=
        """uninstalling_devices=$uninstalling_devices"""
    if (created != null) result += """created=$created"""
    return result.joinToString(prefix = "CompanyDevicesSummaryDailyStatistics{", separator = ", ",
        postfix = "}")
  }

  /**
   * Mutable counterpart whose public fields are exposed through JvmField for direct access from
   * Java; all of them start null, like the message defaults.
   */
  public class Builder :
      Message.Builder<CompanyDevicesSummaryDailyStatistics, Builder>() {
    @JvmField
    public var event_type: EventType? = null

    @JvmField
    public var company_id: String? = null

    @JvmField
    public var device_count_total: Long? = null

    @JvmField
    public var installing_devices: Long? = null

    @JvmField
    public var active_devices: Long? = null

    @JvmField
    public var uninstalling_devices: Long? = null

    @JvmField
    public var created: Long? = null

    /**
     * Collects whatever unknown bytes were added through addUnknownFields, for example by
     * newBuilder(), into the new message.
     */
    public override fun build(): CompanyDevicesSummaryDailyStatistics =
        CompanyDevicesSummaryDailyStatistics(
      event_type = event_type,
      company_id = company_id,
      device_count_total = device_count_total,
      installing_devices = installing_devices,
      active_devices = active_devices,
      uninstalling_devices = uninstalling_devices,
      created = created,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * Length-delimited, proto2 adapter, registered under its type URL; decode and encode below
     * must agree on tag numbers with the class fields.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<CompanyDevicesSummaryDailyStatistics> =
        object : ProtoAdapter<CompanyDevicesSummaryDailyStatistics>(
      FieldEncoding.LENGTH_DELIMITED, 
      CompanyDevicesSummaryDailyStatistics::class, 
      "type.googleapis.com/com.avast.analytics.payload.smb.CompanyDevicesSummaryDailyStatistics", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must equal the number of bytes encode writes. Each known field adds its tag and value
      // size, a null field adds nothing, and the unknown bytes are counted as they stand.
      public override fun encodedSize(value: CompanyDevicesSummaryDailyStatistics): Int {
        var size = value.unknownFields.size
        size += EventType.ADAPTER.encodedSizeWithTag(1, value.event_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.company_id)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.device_count_total)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(4, value.installing_devices)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(5, value.active_devices)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(6, value.uninstalling_devices)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(7, value.created)
        return size
      }

      // Known fields go out in ascending tag order, and the preserved unknown bytes are appended
      // afterwards exactly as they were stored.
      public override fun encode(writer: ProtoWriter, value: CompanyDevicesSummaryDailyStatistics)
          {
        EventType.ADAPTER.encodeWithTag(writer, 1, value.event_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.company_id)
        ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.device_count_total)
        ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.installing_devices)
        ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.active_devices)
        ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.uninstalling_devices)
        ProtoAdapter.UINT64.encodeWithTag(writer, 7, value.created)
        writer.writeBytes(value.unknownFields)
      }

      // All locals start null, so absent tags stay null; if a tag repeats, the later value
      // overwrites the earlier one.
      public override fun decode(reader: ProtoReader): CompanyDevicesSummaryDailyStatistics {
        var event_type: EventType? = null
        var company_id: String? = null
        var device_count_total: Long? = null
        var installing_devices: Long? = null
        var active_devices: Long? = null
        var uninstalling_devices: Long? = null
        var created: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number outside EventType throws, and the catch stores it as a varint unknown
            // field, so event_type stays null while the number survives re-encoding.
            1 -> try {
              event_type = EventType.ADAPTER.decode(reader)
            }
            catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> company_id = ProtoAdapter.STRING.decode(reader)
            // uint64 values are read into a signed Long, so counts of 2^63 or more appear
            // negative.
            3 -> device_count_total = ProtoAdapter.UINT64.decode(reader)
            4 -> installing_devices = ProtoAdapter.UINT64.decode(reader)
            5 -> active_devices = ProtoAdapter.UINT64.decode(reader)
            6 -> uninstalling_devices = ProtoAdapter.UINT64.decode(reader)
            7 -> created = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CompanyDevicesSummaryDailyStatistics(
          event_type = event_type,
          company_id = company_id,
          device_count_total = device_count_total,
          installing_devices = installing_devices,
          active_devices = active_devices,
          uninstalling_devices = uninstalling_devices,
          created = created,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so redaction keeps every known value and drops only the
      // unknown bytes.
      public override fun redact(value: CompanyDevicesSummaryDailyStatistics):
          CompanyDevicesSummaryDailyStatistics = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serial version for Java serialization of this message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
