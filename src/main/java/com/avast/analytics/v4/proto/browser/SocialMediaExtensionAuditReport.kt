/*
 * Holds one audit report as an immutable proto2 message with six optional fields, together with
 * the Wire adapter that turns it into bytes and back. Callers change a report through copy, or
 * through newBuilder followed by build; both carry every field and any unrecognised bytes across.
 * ADAPTER sizes and writes the fields in tag order 1 to 6 and then appends the retained unknown
 * bytes. Decoding accepts tags in any order and keeps the unrecognised ones, so a round trip loses
 * nothing. equals, hashCode and toString all cover the same six fields.
 */
package com.avast.analytics.v4.proto.browser

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every field defaults to null, which means the field is absent on the wire. unknownFields holds
 * the bytes of tags this class does not know, and EMPTY means there are none.
 */
class SocialMediaExtensionAuditReport(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val user_id: String? = null,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val version: String? = null,
  @WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.browser.AuditEventType#ADAPTER"
  )
  @JvmField
  val event_type: AuditEventType? = null,
  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val extension_version: String? = null,
  @WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.browser.AuditSystemDetails#ADAPTER"
  )
  @JvmField
  val system_details: AuditSystemDetails? = null,
  @WireField(
    tag = 6,
    adapter = "com.avast.analytics.v4.proto.browser.MetricsData#ADAPTER"
  )
  @JvmField
  val metrics_data: MetricsData? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SocialMediaExtensionAuditReport, SocialMediaExtensionAuditReport.Builder>(ADAPTER,
    unknownFields) {
  /**
   * Copies each field into a fresh Builder and re-adds the unknown bytes, so calling build() on
   * the result gives a report equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.user_id = user_id
    builder.version = version
    builder.event_type = event_type
    builder.extension_version = extension_version
    builder.system_details = system_details
    builder.metrics_data = metrics_data
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Two reports are equal only when all six fields and the raw unknown bytes match, so the same
   * data carrying an extra unrecognised tag compares unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SocialMediaExtensionAuditReport) return false
    if (unknownFields != other.unknownFields) return false
    if (user_id != other.user_id) return false
    if (version != other.version) return false
    if (event_type != other.event_type) return false
    if (extension_version != other.extension_version) return false
    if (system_details != other.system_details) return false
    if (metrics_data != other.metrics_data) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode slot, where 0 means not yet computed, so a
   * report whose hash really is 0 recomputes it on every call. Fields are folded in with
   * multiplier 37 and a null field counts as 0. For example, unknown bytes hashing to h with only
   * user_id set, hashing to u, give (h*37+u)*37^5 with Int wraparound.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (user_id?.hashCode() ?: 0)
      result = result * 37 + (version?.hashCode() ?: 0)
      result = result * 37 + (event_type?.hashCode() ?: 0)
      result = result * 37 + (extension_version?.hashCode() ?: 0)
      result = result * 37 + (system_details?.hashCode() ?: 0)
      result = result * 37 + (metrics_data?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields appear. Strings go through Internal.sanitize, while enums and nested
   * messages use their own toString. Unknown bytes are never shown, and a report with nothing set
   * prints SocialMediaExtensionAuditReport{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (user_id != null) result += """user_id=${sanitize(user_id)}"""
    if (version != null) result += """version=${sanitize(version)}"""
    if (event_type != null) result += """event_type=$event_type"""
    if (extension_version != null) result +=
        """extension_version=${sanitize(extension_version)}"""
    if (system_details != null) result += """system_details=$system_details"""
    if (metrics_data != null) result += """metrics_data=$metrics_data"""
    return result.joinToString(prefix = "SocialMediaExtensionAuditReport{", separator = ", ",
        postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(version = v) changes only version and
   * keeps every other field and the unknown bytes.
   */
  fun copy(
    user_id: String? = this.user_id,
    version: String? = this.version,
    event_type: AuditEventType? = this.event_type,
    extension_version: String? = this.extension_version,
    system_details: AuditSystemDetails? = this.system_details,
    metrics_data: MetricsData? = this.metrics_data,
    unknownFields: ByteString = this.unknownFields
  ): SocialMediaExtensionAuditReport =
      SocialMediaExtensionAuditReport(user_id, version, event_type, extension_version,
      system_details, metrics_data, unknownFields)

  /**
   * Mutable counterpart for building a report step by step. Its fields start null, and build()
   * attaches any unknown bytes that were added through the base Builder.
   */
  class Builder :
      Message.Builder<SocialMediaExtensionAuditReport, Builder>() {
    @JvmField
    var user_id: String? = null

    @JvmField
    var version: String? = null

    @JvmField
    var event_type: AuditEventType? = null

    @JvmField
    var extension_version: String? = null

    @JvmField
    var system_details: AuditSystemDetails? = null

    @JvmField
    var metrics_data: MetricsData? = null

    override fun build(): SocialMediaExtensionAuditReport = SocialMediaExtensionAuditReport(user_id,
        version, event_type, extension_version, system_details, metrics_data, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SocialMediaExtensionAuditReport> = object :
        ProtoAdapter<SocialMediaExtensionAuditReport>(
      FieldEncoding.LENGTH_DELIMITED, 
      SocialMediaExtensionAuditReport::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.browser.SocialMediaExtensionAuditReport", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode. encodedSizeWithTag returns 0 for a null field, so an
      // absent field adds nothing, and the total also includes the retained unknown bytes.
      override fun encodedSize(value: SocialMediaExtensionAuditReport): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.version)
        size += AuditEventType.ADAPTER.encodedSizeWithTag(3, value.event_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.extension_version)
        size += AuditSystemDetails.ADAPTER.encodedSizeWithTag(5, value.system_details)
        size += MetricsData.ADAPTER.encodedSizeWithTag(6, value.metrics_data)
        return size
      }

      // Writes the present fields in tag order and the retained unknown bytes last. encodeWithTag
      // skips null fields entirely.
      override fun encode(writer: ProtoWriter, value: SocialMediaExtensionAuditReport) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
        AuditEventType.ADAPTER.encodeWithTag(writer, 3, value.event_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.extension_version)
        AuditSystemDetails.ADAPTER.encodeWithTag(writer, 5, value.system_details)
        MetricsData.ADAPTER.encodeWithTag(writer, 6, value.metrics_data)
        writer.writeBytes(value.unknownFields)
      }

      // Each local keeps the last value seen for its tag, so a repeated tag overwrites the earlier
      // one. forEachTag returns the bytes of every tag that was sent to the unknown-field
      // handlers.
      override fun decode(reader: ProtoReader): SocialMediaExtensionAuditReport {
        var user_id: String? = null
        var version: String? = null
        var event_type: AuditEventType? = null
        var extension_version: String? = null
        var system_details: AuditSystemDetails? = null
        var metrics_data: MetricsData? = null
        val unknownFields = reader.forEachTag{
          when (it) {
            1 -> user_id = ProtoAdapter.STRING.decode(reader)
            2 -> version = ProtoAdapter.STRING.decode(reader)
            // An event_type number that has no AuditEventType constant is not dropped. It is
            // stored as a VARINT unknown field under tag 3, so re-encoding writes it back while
            // event_type stays null.
            3 -> try {
            	event_type = AuditEventType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
               reader.addUnknownField(it, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> extension_version = ProtoAdapter.STRING.decode(reader)
            5 -> system_details = AuditSystemDetails.ADAPTER.decode(reader)
            6 -> metrics_data = MetricsData.ADAPTER.decode(reader)
            else -> reader.readUnknownField(it)
          }
        }
        return SocialMediaExtensionAuditReport(
          user_id = user_id,
          version = version,
          event_type = event_type,
          extension_version = extension_version,
          system_details = system_details,
          metrics_data = metrics_data,
          unknownFields = unknownFields
        )
      }

      // Passes both nested messages through their own redact and drops all unknown bytes. The four
      // top-level string and enum fields are copied unchanged.
      override fun redact(value: SocialMediaExtensionAuditReport): SocialMediaExtensionAuditReport =
          value.copy(
        system_details = value.system_details?.let(AuditSystemDetails.ADAPTER::redact),
        metrics_data = value.metrics_data?.let(MetricsData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization id for the JVM Serializable form of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
