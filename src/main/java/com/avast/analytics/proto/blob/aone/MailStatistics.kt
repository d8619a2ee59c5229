/*
 * Defines an immutable proto2 message that holds a time window and optional statistics for several
 * areas, along with a mutable Builder and a Wire ProtoAdapter that turns it into bytes and back.
 * Every field is nullable, and null means absent on the wire: encode skips the field, and decode
 * leaves it null when its tag never appears. Instances come from the constructor, copy,
 * Builder.build or ADAPTER.decode. newBuilder and copy carry over the bytes of unrecognised tags,
 * so re-encoding a decoded message keeps them. The nested statistics messages are sized, encoded,
 * decoded and redacted by their own adapters, which this adapter delegates to.
 */
package com.avast.analytics.proto.blob.aone

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Each property maps to the tag in its WireField annotation. file_ is read and written under the
 * proto name "file" given by declaredName, and its Builder counterpart is named file.
 * unknownFields holds the raw bytes of unrecognised tags and is handed to the Message base class.
 */
class MailStatistics(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val time_from: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val time_to: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.proto.blob.aone.DeviceScannerStats#ADAPTER"
  )
  @JvmField
  val device: DeviceScannerStats? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.proto.blob.aone.ScannerStats#ADAPTER"
  )
  @JvmField
  val application: ScannerStats? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.proto.blob.aone.ScannerStats#ADAPTER"
  )
  @JvmField
  val wifi: ScannerStats? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.proto.blob.aone.ScannerStats#ADAPTER"
  )
  @JvmField
  val webshield: ScannerStats? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.proto.blob.aone.ScannerStats#ADAPTER",
    declaredName = "file"
  )
  @JvmField
  val file_: ScannerStats? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.avast.analytics.proto.blob.aone.UpdatesStats#ADAPTER"
  )
  @JvmField
  val updates: UpdatesStats? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.avast.analytics.proto.blob.aone.PerformanceStats#ADAPTER"
  )
  @JvmField
  val performance: PerformanceStats? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MailStatistics, MailStatistics.Builder>(ADAPTER, unknownFields) {
  // Copies every field into a fresh Builder, including the unknown fields. As a result, calling
  // build() on the untouched builder gives a message equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.timeFrom = time_from
    builder.timeTo = time_to
    builder.device = device
    builder.application = application
    builder.wifi = wifi
    builder.webshield = webshield
    builder.file = file_
    builder.updates = updates
    builder.performance = performance
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to the current value, so copy(wifi = null) changes only wifi. Unknown
  // fields are kept unless a value is passed, and redact relies on this to clear them.
  fun copy(
    time_from: Long? = this.time_from,
    time_to: Long? = this.time_to,
    device: DeviceScannerStats? = this.device,
    application: ScannerStats? = this.application,
    wifi: ScannerStats? = this.wifi,
    webshield: ScannerStats? = this.webshield,
    file_: ScannerStats? = this.file_,
    updates: UpdatesStats? = this.updates,
    performance: PerformanceStats? = this.performance,
    unknownFields: ByteString = this.unknownFields
  ): MailStatistics = MailStatistics(time_from, time_to, device, application, wifi, webshield, file_,
      updates, performance, unknownFields)

  // Unknown fields take part in equality. Two messages with the same known values but different
  // unrecognised bytes are therefore not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MailStatistics) return false
    if (unknownFields != other.unknownFields) return false
    if (time_from != other.time_from) return false
    if (time_to != other.time_to) return false
    if (device != other.device) return false
    if (application != other.application) return false
    if (wifi != other.wifi) return false
    if (webshield != other.webshield) return false
    if (file_ != other.file_) return false
    if (updates != other.updates) return false
    if (performance != other.performance) return false
    return true
  }

  // Caches the result in the base class's hashCode field, where 0 means not yet computed. A
  // message whose hash works out to exactly 0 is recomputed on every call. The multiply-by-37
  // chain walks the same fields as equals, so equal messages get equal hashes.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (time_from?.hashCode() ?: 0)
      result = result * 37 + (time_to?.hashCode() ?: 0)
      result = result * 37 + (device?.hashCode() ?: 0)
      result = result * 37 + (application?.hashCode() ?: 0)
      result = result * 37 + (wifi?.hashCode() ?: 0)
      result = result * 37 + (webshield?.hashCode() ?: 0)
      result = result * 37 + (file_?.hashCode() ?: 0)
      result = result * 37 + (updates?.hashCode() ?: 0)
      result = result * 37 + (performance?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Lists only the non-null fields, in tag order, and never prints unknown fields. An empty
  // message prints MailStatistics{}, and one with time_from = 5 and time_to = 9 prints
  // MailStatistics{time_from=5, time_to=9}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (time_from != null) result += """time_from=$time_from"""
    if (time_to != null) result += """time_to=$time_to"""
    if (device != null) result += """device=$device"""
    if (application != null) result += """application=$application"""
    if (wifi != null) result += """wifi=$wifi"""
    if (webshield != null) result += """webshield=$webshield"""
    if (file_ != null) result += """file_=$file_"""
    if (updates != null) result += """updates=$updates"""
    if (performance != null) result += """performance=$performance"""
    return result.joinToString(prefix = "MailStatistics{", separator = ", ", postfix = "}")
  }

  // Mutable counterpart filled by newBuilder or by callers. All fields start null, and build()
  // attaches whatever unknown fields were added through addUnknownFields.
  class Builder : Message.Builder<MailStatistics, Builder>() {
    @JvmField
    var timeFrom: Long? = null

    @JvmField
    var timeTo: Long? = null

    @JvmField
    var device: DeviceScannerStats? = null

    @JvmField
    var application: ScannerStats? = null

    @JvmField
    var wifi: ScannerStats? = null

    @JvmField
    var webshield: ScannerStats? = null

    @JvmField
    var file: ScannerStats? = null

    @JvmField
    var updates: UpdatesStats? = null

    @JvmField
    var performance: PerformanceStats? = null

    override fun build(): MailStatistics = MailStatistics(
      time_from = timeFrom,
      time_to = timeTo,
      device = device,
      application = application,
      wifi = wifi,
      webshield = webshield,
      file_ = file,
      updates = updates,
      performance = performance,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Length-delimited proto2 adapter registered under the type URL shown. The WireField
     * annotations in other messages reach it through the same ADAPTER reference.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<MailStatistics> = object : ProtoAdapter<MailStatistics>(
      FieldEncoding.LENGTH_DELIMITED, 
      MailStatistics::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.aone.MailStatistics", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must count exactly the bytes that encode writes. An absent field adds 0. For example,
      // time_from = 5 adds 2 bytes: one tag byte plus a one-byte varint. A negative INT64 takes a
      // ten-byte varint plus the tag byte.
      override fun encodedSize(value: MailStatistics): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.time_from)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.time_to)
        size += DeviceScannerStats.ADAPTER.encodedSizeWithTag(3, value.device)
        size += ScannerStats.ADAPTER.encodedSizeWithTag(4, value.application)
        size += ScannerStats.ADAPTER.encodedSizeWithTag(5, value.wifi)
        size += ScannerStats.ADAPTER.encodedSizeWithTag(6, value.webshield)
        size += ScannerStats.ADAPTER.encodedSizeWithTag(7, value.file_)
        size += UpdatesStats.ADAPTER.encodedSizeWithTag(8, value.updates)
        size += PerformanceStats.ADAPTER.encodedSizeWithTag(9, value.performance)
        return size
      }

      // Writes the known fields in tag order and skips nulls. It then appends the stored
      // unknown-field bytes unchanged, after all known fields.
      override fun encode(writer: ProtoWriter, value: MailStatistics) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.time_from)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.time_to)
        DeviceScannerStats.ADAPTER.encodeWithTag(writer, 3, value.device)
        ScannerStats.ADAPTER.encodeWithTag(writer, 4, value.application)
        ScannerStats.ADAPTER.encodeWithTag(writer, 5, value.wifi)
        ScannerStats.ADAPTER.encodeWithTag(writer, 6, value.webshield)
        ScannerStats.ADAPTER.encodeWithTag(writer, 7, value.file_)
        UpdatesStats.ADAPTER.encodeWithTag(writer, 8, value.updates)
        PerformanceStats.ADAPTER.encodeWithTag(writer, 9, value.performance)
        writer.writeBytes(value.unknownFields)
      }

      // Reads tags until the message ends. If a tag repeats, the later value replaces the earlier
      // one; this includes the nested messages, which are replaced rather than merged.
      // Unrecognised tags are collected through readUnknownField and returned by forEachTag.
      override fun decode(reader: ProtoReader): MailStatistics {
        var timeFrom: Long? = null
        var timeTo: Long? = null
        var device: DeviceScannerStats? = null
        var application: ScannerStats? = null
        var wifi: ScannerStats? = null
        var webshield: ScannerStats? = null
        var file: ScannerStats? = null
        var updates: UpdatesStats? = null
        var performance: PerformanceStats? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> timeFrom = ProtoAdapter.INT64.decode(reader)
            2 -> timeTo = ProtoAdapter.INT64.decode(reader)
            3 -> device = DeviceScannerStats.ADAPTER.decode(reader)
            4 -> application = ScannerStats.ADAPTER.decode(reader)
            5 -> wifi = ScannerStats.ADAPTER.decode(reader)
            6 -> webshield = ScannerStats.ADAPTER.decode(reader)
            7 -> file = ScannerStats.ADAPTER.decode(reader)
            8 -> updates = UpdatesStats.ADAPTER.decode(reader)
            9 -> performance = PerformanceStats.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MailStatistics(
          time_from = timeFrom,
          time_to = timeTo,
          device = device,
          application = application,
          wifi = wifi,
          webshield = webshield,
          file_ = file,
          updates = updates,
          performance = performance,
          unknownFields = unknownFields
        )
      }

      // Keeps time_from and time_to as they are, passes each present nested message through its
      // own adapter's redact, and drops all unknown fields.
      override fun redact(value: MailStatistics): MailStatistics = value.copy(
        device = value.device?.let(DeviceScannerStats.ADAPTER::redact),
        application = value.application?.let(ScannerStats.ADAPTER::redact),
        wifi = value.wifi?.let(ScannerStats.ADAPTER::redact),
        webshield = value.webshield?.let(ScannerStats.ADAPTER::redact),
        file_ = value.file_?.let(ScannerStats.ADAPTER::redact),
        updates = value.updates?.let(UpdatesStats.ADAPTER::redact),
        performance = value.performance?.let(PerformanceStats.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
