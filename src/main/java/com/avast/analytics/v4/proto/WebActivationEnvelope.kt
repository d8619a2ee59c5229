/*
 * Immutable proto2 message that groups a repeated list of WebActivationRecord entries (tag 1) with
 * an optional EnvelopeCommon (tag 2), and keeps any unrecognised tags as raw bytes. The companion
 * ADAPTER converts it to and from wire bytes. encode and encodedSize walk the fields in tag order
 * and then append the saved unknown bytes, while decode collects fields into locals before
 * building one instance. Changes go through copy or newBuilder, whose Builder carries the same
 * fields and unknown bytes back into build().
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString
import kotlin.jvm.JvmField

public class WebActivationEnvelope(
  record: List<WebActivationRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER",
  )
  public val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<WebActivationEnvelope, WebActivationEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.WebActivationRecord#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  /**
   * Stored through Wire's immutableCopyOf rather than as the caller's list, so the message keeps
   * its own list; the name "record" is passed along to that call.
   */
  public val record: List<WebActivationRecord> = immutableCopyOf("record", record)

  /**
   * Copies both fields and the unknown bytes, so calling build() on the result without changes
   * gives a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    record: List<WebActivationRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields,
  ): WebActivationEnvelope = WebActivationEnvelope(record, common, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WebActivationEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (record != other.record) return false
    if (common != other.common) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode slot, where 0 means "not yet computed", so a
   * message whose hash really is 0 is recomputed on every call. The value combines unknownFields,
   * then record, then common (0 when null), multiplying the running value by 37 at each step.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + record.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (record.isNotEmpty()) result += """record=$record"""
    if (common != null) result += """common=$common"""
    return result.joinToString(prefix = "WebActivationEnvelope{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<WebActivationEnvelope, Builder>() {
    @JvmField
    public var record: List<WebActivationRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    public override fun build(): WebActivationEnvelope = WebActivationEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<WebActivationEnvelope> = object :
        ProtoAdapter<WebActivationEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      WebActivationEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.WebActivationEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(value: WebActivationEnvelope): Int {
        var size = value.unknownFields.size
        // An empty record list adds nothing here, and a null common adds 0 on the next line, which
        // matches what encode writes.
        size += WebActivationRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: WebActivationEnvelope) {
        WebActivationRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): WebActivationEnvelope {
        val record = mutableListOf<WebActivationRecord>()
        var common: EnvelopeCommon? = null
        // forEachTag runs the block once per field read and returns the unrecognised fields kept
        // by readUnknownField. Each tag 1 appends to the list in read order, while a later tag 2
        // replaces an earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(WebActivationRecord.ADAPTER.decode(reader))
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return WebActivationEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Records are redacted one by one through their own adapter, a null common stays null, and
      // unknown bytes are dropped.
      public override fun redact(value: WebActivationEnvelope): WebActivationEnvelope = value.copy(
        record = value.record.redactElements(WebActivationRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
