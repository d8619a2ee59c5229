/*
 * Models a proto2 message that carries a list of user feedback records and one optional
 * EnvelopeCommon header, with Wire's immutable message and builder pattern. The constructor and
 * build() create instances, and newBuilder() turns an instance back into a mutable Builder. The
 * companion ADAPTER writes field 1 once per record, then field 2, then any preserved unknown
 * bytes. Decoding reads tags back into a new envelope. equals and hashCode include unknownFields,
 * so envelopes whose known fields match but whose preserved unknown bytes differ are not equal.
 */
package com.avast.analytics.v4.proto.feedback

import com.avast.analytics.v4.proto.EnvelopeCommon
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

class UserFeedbackEnvelope(
  record: List<UserFeedbackRecord> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
  )
  @JvmField
  public val common: EnvelopeCommon? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UserFeedbackEnvelope, UserFeedbackEnvelope.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.feedback.UserFeedbackRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val record: List<UserFeedbackRecord> = immutableCopyOf("record", record)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.record = record
    builder.common = common
    /**
     * Unknown bytes are carried into the builder so that build() and re-encoding keep them.
     */
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    record: List<UserFeedbackRecord> = this.record,
    common: EnvelopeCommon? = this.common,
    unknownFields: ByteString = this.unknownFields
  ): UserFeedbackEnvelope = UserFeedbackEnvelope(record, common, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is UserFeedbackEnvelope) {
      return false
    }
    if (unknownFields != other.unknownFields || record != other.record || common != other.common) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    // A cached value of 0 means the hash has not been computed yet, so a real hash of 0 is
    // recomputed on every call. For example, unknownFields hash u, record hash r and a null common
    // give (u*37 + r)*37 + 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + record.hashCode()
      result = result * 37 + (common?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty or null fields and unknown bytes are left out, so an envelope with neither field
    // prints as "UserFeedbackEnvelope{}".
    if (record.isNotEmpty()) {
      result += """record=$record"""
    }
    if (common != null) {
      result += """common=$common"""
    }
    return result.joinToString(prefix = "UserFeedbackEnvelope{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<UserFeedbackEnvelope, Builder>() {
    @JvmField
    public var record: List<UserFeedbackRecord> = emptyList()

    @JvmField
    public var common: EnvelopeCommon? = null

    /**
     * buildUnknownFields() returns the bytes collected through addUnknownFields, for example those
     * from newBuilder().
     */
    public override fun build(): UserFeedbackEnvelope = UserFeedbackEnvelope(
      record = record,
      common = common,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UserFeedbackEnvelope> = object :
        ProtoAdapter<UserFeedbackEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserFeedbackEnvelope::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.feedback.UserFeedbackEnvelope", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: UserFeedbackEnvelope): Int {
        // The size must match what encode writes, so unknown bytes are counted along with every
        // known field.
        var size = value.unknownFields.size
        size += UserFeedbackRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
        size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: UserFeedbackEnvelope) {
        // Known fields are written in tag order, and the unknown bytes read at decode time come
        // last.
        UserFeedbackRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
        EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): UserFeedbackEnvelope {
        var record: MutableList<UserFeedbackRecord> = mutableListOf()
        var common: EnvelopeCommon? = null
        // forEachTag returns the bytes of tags handed to readUnknownField, so unrecognised fields
        // survive a decode and encode round trip.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> record.add(UserFeedbackRecord.ADAPTER.decode(reader))
            // If tag 2 appears more than once, the last decoded value replaces the earlier ones.
            2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UserFeedbackEnvelope(
          record = record,
          common = common,
          unknownFields = unknownFields
        )
      }

      // Each record and the common header are redacted by their own adapters, and unknown fields
      // are dropped entirely.
      public override fun redact(`value`: UserFeedbackEnvelope): UserFeedbackEnvelope =
          value.copy(
        record = value.record.redactElements(UserFeedbackRecord.ADAPTER),
        common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
