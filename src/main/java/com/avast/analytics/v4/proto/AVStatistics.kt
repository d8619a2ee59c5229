/*
 * Defines a protobuf message that groups one reporting window's statistics from several protection
 * components, built on the Wire runtime. Two nullable INT64 timestamps bound the window, and eight
 * nullable sub-messages hold per-component figures; null means the field is absent on the wire.
 * Instances are immutable. They are changed through copy or through newBuilder followed by build.
 * The companion ADAPTER does all serialization: encodedSize and encode must agree field for field,
 * and decode rebuilds instances while keeping unrecognised tags in unknownFields.
 */
package com.avast.analytics.v4.proto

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
 * Each property carries the tag and adapter that the Wire runtime uses to find it by reflection.
 * Tags 1 to 10 must stay stable, because encode, decode and encodedSize hard-code the same
 * numbers. unknownFields holds the raw bytes of tags this class does not model, so they survive a
 * decode-encode round trip.
 */
class AVStatistics(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
    )
    @JvmField
    val time_from: Long? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
    )
    @JvmField
    val time_to: Long? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.v4.proto.ShieldStats#ADAPTER",
    )
    @JvmField
    val antiransomware: ShieldStats? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.v4.proto.ShieldStats#ADAPTER",
    )
    @JvmField
    val bahavior: ShieldStats? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.v4.proto.ShieldStats#ADAPTER",
        declaredName = "file",
    )
    @JvmField
    val file_: ShieldStats? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.avast.analytics.v4.proto.ShieldStats#ADAPTER",
    )
    @JvmField
    val mail: ShieldStats? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.avast.analytics.v4.proto.ShieldStats#ADAPTER",
    )
    @JvmField
    val web: ShieldStats? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.avast.analytics.v4.proto.ScannerStats#ADAPTER",
    )
    @JvmField
    val ondemand: ScannerStats? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.avast.analytics.v4.proto.UpdatesStats#ADAPTER",
    )
    @JvmField
    val updates: UpdatesStats? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.avast.analytics.v4.proto.SmartScanStats#ADAPTER",
    )
    @JvmField
    val smart_scan: SmartScanStats? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<AVStatistics, AVStatistics.Builder>(ADAPTER, unknownFields) {
  // Builder properties use camelCase names, so each value is mapped across explicitly: bahavior
  // goes to behavior, and file_ goes to file. Unknown fields are copied too, so that build()
  // reproduces an equal message.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.timeFrom = time_from
    builder.timeTo = time_to
    builder.antiransomware = antiransomware
    builder.behavior = bahavior
    builder.file = file_
    builder.mail = mail
    builder.web = web
    builder.ondemand = ondemand
    builder.updates = updates
    builder.smartScan = smart_scan
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Comparing unknownFields first means two messages with equal known fields but different
  // unrecognised bytes are not equal. This matches hashCode, which also folds unknownFields in.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AVStatistics) return false
    if (unknownFields != other.unknownFields) return false
    if (time_from != other.time_from) return false
    if (time_to != other.time_to) return false
    if (antiransomware != other.antiransomware) return false
    if (bahavior != other.bahavior) return false
    if (file_ != other.file_) return false
    if (mail != other.mail) return false
    if (web != other.web) return false
    if (ondemand != other.ondemand) return false
    if (updates != other.updates) return false
    if (smart_scan != other.smart_scan) return false
    return true
  }

  // The result is cached in the inherited hashCode field, with 0 meaning not yet computed. A
  // message whose hash really works out to 0 is therefore recomputed on every call. This is
  // harmless because the class is immutable. Null fields contribute 0, and each step multiplies by
  // 37, so field order affects the result.
  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    var i = unknownFields.hashCode()
    i = i * 37 + (time_from?.hashCode() ?: 0)
    i = i * 37 + (time_to?.hashCode() ?: 0)
    i = i * 37 + (antiransomware?.hashCode() ?: 0)
    i = i * 37 + (bahavior?.hashCode() ?: 0)
    i = i * 37 + (file_?.hashCode() ?: 0)
    i = i * 37 + (mail?.hashCode() ?: 0)
    i = i * 37 + (web?.hashCode() ?: 0)
    i = i * 37 + (ondemand?.hashCode() ?: 0)
    i = i * 37 + (updates?.hashCode() ?: 0)
    i = i * 37 + (smart_scan?.hashCode() ?: 0)
    hashCode = i
    return i
  }

  // Null fields are omitted. An empty message prints as AVStatistics{}, and one with only
  // time_from = 5 prints as AVStatistics{time_from=5}. Labels use the property names, including
  // file_.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (time_from != null) result += """time_from=$time_from"""
    if (time_to != null) result += """time_to=$time_to"""
    if (antiransomware != null) result += """antiransomware=$antiransomware"""
    if (bahavior != null) result += """bahavior=$bahavior"""
    if (file_ != null) result += """file_=$file_"""
    if (mail != null) result += """mail=$mail"""
    if (web != null) result += """web=$web"""
    if (ondemand != null) result += """ondemand=$ondemand"""
    if (updates != null) result += """updates=$updates"""
    if (smart_scan != null) result += """smart_scan=$smart_scan"""
    return result.joinToString(prefix = "AVStatistics{", separator = ", ", postfix = "}")
  }

  // This is a shallow copy: nested stats objects are shared by reference, which is safe only
  // because they are immutable messages.
  fun copy(
    time_from: Long? = this.time_from,
    time_to: Long? = this.time_to,
    antiransomware: ShieldStats? = this.antiransomware,
    bahavior: ShieldStats? = this.bahavior,
    file_: ShieldStats? = this.file_,
    mail: ShieldStats? = this.mail,
    web: ShieldStats? = this.web,
    ondemand: ScannerStats? = this.ondemand,
    updates: UpdatesStats? = this.updates,
    smart_scan: SmartScanStats? = this.smart_scan,
    unknownFields: ByteString = this.unknownFields,
  ): AVStatistics = AVStatistics(time_from, time_to, antiransomware, bahavior, file_, mail, web,
      ondemand, updates, smart_scan, unknownFields)

  // The Builder is mutable and has no required fields, so build() never fails on missing values.
  // Every unset field simply becomes null.
  class Builder : Message.Builder<AVStatistics, Builder>() {
    @JvmField
    var timeFrom: Long? = null

    @JvmField
    var timeTo: Long? = null

    @JvmField
    var antiransomware: ShieldStats? = null

    @JvmField
    var behavior: ShieldStats? = null

    @JvmField
    var file: ShieldStats? = null

    @JvmField
    var mail: ShieldStats? = null

    @JvmField
    var web: ShieldStats? = null

    @JvmField
    var ondemand: ScannerStats? = null

    @JvmField
    var updates: UpdatesStats? = null

    @JvmField
    var smartScan: SmartScanStats? = null

    // buildUnknownFields() supplies whatever was added through addUnknownFields, for example by
    // newBuilder.
    override fun build(): AVStatistics = AVStatistics(
      time_from = timeFrom,
      time_to = timeTo,
      antiransomware = antiransomware,
      bahavior = behavior,
      file_ = file,
      mail = mail,
      web = web,
      ondemand = ondemand,
      updates = updates,
      smart_scan = smartScan,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AVStatistics> = object : ProtoAdapter<AVStatistics>(
      FieldEncoding.LENGTH_DELIMITED, 
      AVStatistics::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.AVStatistics", 
      Syntax.PROTO_2, 
      null
    ) {
      // For a null field, encodedSizeWithTag returns 0, so absent fields cost nothing. As an
      // example, time_from = 5 adds 2 bytes: one tag byte for field 1 as a varint, plus one varint
      // byte for 5. This total must match exactly what encode writes, because enclosing messages
      // use it as a length prefix.
      override fun encodedSize(`value`: AVStatistics): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.time_from)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.time_to)
        size += ShieldStats.ADAPTER.encodedSizeWithTag(3, value.antiransomware)
        size += ShieldStats.ADAPTER.encodedSizeWithTag(4, value.bahavior)
        size += ShieldStats.ADAPTER.encodedSizeWithTag(5, value.file_)
        size += ShieldStats.ADAPTER.encodedSizeWithTag(6, value.mail)
        size += ShieldStats.ADAPTER.encodedSizeWithTag(7, value.web)
        size += ScannerStats.ADAPTER.encodedSizeWithTag(8, value.ondemand)
        size += UpdatesStats.ADAPTER.encodedSizeWithTag(9, value.updates)
        size += SmartScanStats.ADAPTER.encodedSizeWithTag(10, value.smart_scan)
        return size
      }

      // Fields are written in ascending tag order, and null ones are skipped. Preserved unknown
      // bytes are appended last, unchanged.
      override fun encode(writer: ProtoWriter, `value`: AVStatistics) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.time_from)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.time_to)
        ShieldStats.ADAPTER.encodeWithTag(writer, 3, value.antiransomware)
        ShieldStats.ADAPTER.encodeWithTag(writer, 4, value.bahavior)
        ShieldStats.ADAPTER.encodeWithTag(writer, 5, value.file_)
        ShieldStats.ADAPTER.encodeWithTag(writer, 6, value.mail)
        ShieldStats.ADAPTER.encodeWithTag(writer, 7, value.web)
        ScannerStats.ADAPTER.encodeWithTag(writer, 8, value.ondemand)
        UpdatesStats.ADAPTER.encodeWithTag(writer, 9, value.updates)
        SmartScanStats.ADAPTER.encodeWithTag(writer, 10, value.smart_scan)
        writer.writeBytes(value.unknownFields)
      }

      // Every field starts as null, so any tag that is missing in the input stays absent.
      override fun decode(reader: ProtoReader): AVStatistics {
        var time_from: Long? = null
        var time_to: Long? = null
        var antiransomware: ShieldStats? = null
        var bahavior: ShieldStats? = null
        var file_: ShieldStats? = null
        var mail: ShieldStats? = null
        var web: ShieldStats? = null
        var ondemand: ScannerStats? = null
        var updates: UpdatesStats? = null
        var smart_scan: SmartScanStats? = null
        // forEachTag loops until the message ends and returns the collected unknown bytes. If a
        // tag appears more than once, the later value overwrites the earlier one, because each
        // branch is a plain assignment.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> time_from = ProtoAdapter.INT64.decode(reader)
            2 -> time_to = ProtoAdapter.INT64.decode(reader)
            3 -> antiransomware = ShieldStats.ADAPTER.decode(reader)
            4 -> bahavior = ShieldStats.ADAPTER.decode(reader)
            5 -> file_ = ShieldStats.ADAPTER.decode(reader)
            6 -> mail = ShieldStats.ADAPTER.decode(reader)
            7 -> web = ShieldStats.ADAPTER.decode(reader)
            8 -> ondemand = ScannerStats.ADAPTER.decode(reader)
            9 -> updates = UpdatesStats.ADAPTER.decode(reader)
            10 -> smart_scan = SmartScanStats.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AVStatistics(
          time_from = time_from,
          time_to = time_to,
          antiransomware = antiransomware,
          bahavior = bahavior,
          file_ = file_,
          mail = mail,
          web = web,
          ondemand = ondemand,
          updates = updates,
          smart_scan = smart_scan,
          unknownFields = unknownFields
        )
      }

      // The two timestamps are kept as they are. Each nested message is passed through its own
      // adapter's redact, and null stays null. Unknown fields are cleared because their contents
      // cannot be inspected.
      override fun redact(`value`: AVStatistics): AVStatistics = value.copy(
        antiransomware = value.antiransomware?.let(ShieldStats.ADAPTER::redact),
        bahavior = value.bahavior?.let(ShieldStats.ADAPTER::redact),
        file_ = value.file_?.let(ShieldStats.ADAPTER::redact),
        mail = value.mail?.let(ShieldStats.ADAPTER::redact),
        web = value.web?.let(ShieldStats.ADAPTER::redact),
        ondemand = value.ondemand?.let(ScannerStats.ADAPTER::redact),
        updates = value.updates?.let(UpdatesStats.ADAPTER::redact),
        smart_scan = value.smart_scan?.let(SmartScanStats.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * The value is fixed at 0 for Java serialization, which the Wire Message base class supports.
     */
    private const val serialVersionUID: Long = 0L
  }
}
