/*
 * Holds one register record as an immutable proto2 message, with a RegisterRecordType, an unsigned
 * 64-bit number, a byte string and a repeated string list, all optional. The companion ADAPTER
 * turns records into wire bytes and back. Tags it does not recognise are kept in unknownFields, so
 * decoding and then encoding writes them out again. Builder and copy are the two ways to get a
 * changed instance. equals and hashCode cover every field plus unknownFields, while toString
 * leaves unknownFields out.
 */
package com.avast.analytics.proto.blob.morphisec

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class RegisterRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.morphisec.RegisterRecordType#ADAPTER"
  )
  @JvmField
  val type: RegisterRecordType? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val value: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val bvalue: ByteString? = null,
  svalue: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RegisterRecord, RegisterRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * The annotation sits on this body property rather than the constructor because the stored list
   * is the result of immutableCopyOf over the constructor parameter of the same name, which this
   * property shadows.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val svalue: List<String> = immutableCopyOf("svalue", svalue)

  /**
   * Every field, including unknownFields, is loaded into the builder, so calling build() on an
   * untouched builder gives an equal record.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.type = type
    builder.value = value
    builder.bvalue = bvalue
    builder.svalue = svalue
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RegisterRecord) return false
    // Unknown fields count for equality, so two records with the same known fields but different
    // unrecognised data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (value != other.value) return false
    if (bvalue != other.bvalue) return false
    if (svalue != other.svalue) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, and zero means "not computed yet", so a record whose
    // hash really is zero is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (value?.hashCode() ?: 0)
      result = result * 37 + (bvalue?.hashCode() ?: 0)
      result = result * 37 + svalue.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (type != null) result += """type=$type"""
    if (value != null) result += """value=$value"""
    if (bvalue != null) result += """bvalue=$bvalue"""
    // Null fields and an empty list are skipped and unknownFields never appear, so a record with
    // only value 5 prints RegisterRecord{value=5}.
    if (svalue.isNotEmpty()) result += """svalue=${sanitize(svalue)}"""
    return result.joinToString(prefix = "RegisterRecord{", separator = ", ", postfix = "}")
  }

  fun copy(
    type: RegisterRecordType? = this.type,
    value: Long? = this.value,
    bvalue: ByteString? = this.bvalue,
    svalue: List<String> = this.svalue,
    unknownFields: ByteString = this.unknownFields
  ): RegisterRecord = RegisterRecord(type, value, bvalue, svalue, unknownFields)

  class Builder : Message.Builder<RegisterRecord, Builder>() {
    @JvmField
    var type: RegisterRecordType? = null

    @JvmField
    var value: Long? = null

    @JvmField
    var bvalue: ByteString? = null

    @JvmField
    var svalue: List<String> = emptyList()

    // The builder's collected unknown fields are passed through, so data added with
    // addUnknownFields survives into the record.
    override fun build(): RegisterRecord = RegisterRecord(type, value, bvalue, svalue,
        buildUnknownFields())
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<RegisterRecord> = object : ProtoAdapter<RegisterRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      RegisterRecord::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.morphisec.RegisterRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must equal the byte count that encode writes: each tagged field's size (zero for null
      // or an empty list) plus the raw unknownFields. For example, value 300 costs one key byte
      // plus a two-byte varint, so 3 bytes.
      override fun encodedSize(value: RegisterRecord): Int = 
        RegisterRecordType.ADAPTER.encodedSizeWithTag(1, value.type) +
        ProtoAdapter.UINT64.encodedSizeWithTag(2, value.value) +
        ProtoAdapter.BYTES.encodedSizeWithTag(3, value.bvalue) +
        ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.svalue) +
        value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: RegisterRecord) {
        RegisterRecordType.ADAPTER.encodeWithTag(writer, 1, value.type)
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.value)
        ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.bvalue)
        // Each list element is written as its own tag-4 entry, and the unknown bytes come last,
        // already tagged as they were read.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.svalue)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): RegisterRecord {
        var type: RegisterRecordType? = null
        var value: Long? = null
        var bvalue: ByteString? = null
        val svalue = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // For a wire number such as 7, RegisterRecordType.fromValue returns null and the
            // adapter throws. type then stays null, and because the number goes into
            // unknownFields, encode writes it back after the known fields.
            1 -> try {
                type = RegisterRecordType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // Keep enum values this version does not know as unknown fields.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
            // UINT64 is read into a signed Long, so values above Long.MAX_VALUE come out negative.
            // If a singular tag appears more than once, the last value wins.
            2 -> value = ProtoAdapter.UINT64.decode(reader)
            3 -> bvalue = ProtoAdapter.BYTES.decode(reader)
            // Every tag-4 entry is appended, so the list keeps wire order, and an absent tag gives
            // an empty list.
            4 -> svalue.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return RegisterRecord(
          type = type,
          value = value,
          bvalue = bvalue,
          svalue = svalue,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so the only change is dropping unknownFields.
      override fun redact(value: RegisterRecord): RegisterRecord = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
