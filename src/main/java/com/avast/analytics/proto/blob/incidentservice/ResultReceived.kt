/*
 * Carries one result record of four optional proto2 fields plus any unrecognised bytes: sha256
 * bytes, a Classification, and two uint64 values, reception_time and analysis_duration. ADAPTER
 * owns wire I/O. decode fills locals tag by tag and builds the instance once the message ends.
 * encode writes fields in tag order followed by the stashed unknown bytes, and encodedSize adds up
 * the same parts. Null means absent: a null field adds no bytes, is skipped by toString and hashes
 * as 0. copy and Builder are the only routes to a changed instance.
 */
package com.avast.analytics.proto.blob.incidentservice

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class ResultReceived(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val sha256: ByteString? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.incidentservice.Classification#ADAPTER"
  )
  @JvmField
  val classification: Classification? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val reception_time: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val analysis_duration: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ResultReceived, ResultReceived.Builder>(ADAPTER, unknownFields) {
  /**
   * The Builder uses camelCase names (receptionTime, analysisDuration) for the snake_case message
   * fields, and build passes them back by position.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.sha256 = sha256
    builder.classification = classification
    builder.receptionTime = reception_time
    builder.analysisDuration = analysis_duration
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    sha256: ByteString? = this.sha256,
    classification: Classification? = this.classification,
    reception_time: Long? = this.reception_time,
    analysis_duration: Long? = this.analysis_duration,
    unknownFields: ByteString = this.unknownFields
  ): ResultReceived = ResultReceived(sha256, classification, reception_time, analysis_duration,
      unknownFields)

  /**
   * Unknown fields are compared first, so instances with equal known fields but different
   * unrecognised bytes are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ResultReceived) return false
    if (unknownFields != other.unknownFields) return false
    if (sha256 != other.sha256) return false
    if (classification != other.classification) return false
    if (reception_time != other.reception_time) return false
    if (analysis_duration != other.analysis_duration) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field. Each absent field folds in as 0, and a
   * total that happens to be 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (sha256?.hashCode() ?: 0)
      result = result * 37 + (classification?.hashCode() ?: 0)
      result = result * 37 + (reception_time?.hashCode() ?: 0)
      result = result * 37 + (analysis_duration?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (sha256 != null) result += """sha256=$sha256"""
    if (classification != null) result += """classification=$classification"""
    if (reception_time != null) result += """reception_time=$reception_time"""
    if (analysis_duration != null) result += """analysis_duration=$analysis_duration"""
    return result.joinToString(prefix = "ResultReceived{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<ResultReceived, Builder>() {
    @JvmField
    var sha256: ByteString? = null

    @JvmField
    var classification: Classification? = null

    /**
     * Wire's UINT64 maps to a signed Long, so values of 2^63 or more appear negative here.
     */
    @JvmField
    var receptionTime: Long? = null

    @JvmField
    var analysisDuration: Long? = null

    override fun build(): ResultReceived = ResultReceived(sha256, classification, receptionTime,
        analysisDuration, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ResultReceived> = object : ProtoAdapter<ResultReceived>(
      FieldEncoding.LENGTH_DELIMITED, 
      ResultReceived::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.incidentservice.ResultReceived", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must agree byte for byte with encode, because it supplies the length when the message
      // is nested. Each encodedSizeWithTag counts the tag plus the payload and yields 0 for a null
      // field.
      override fun encodedSize(value: ResultReceived): Int {
        var size = value.unknownFields.size
        size += BYTES.encodedSizeWithTag(1, value.sha256)
        size += Classification.ADAPTER.encodedSizeWithTag(2, value.classification)
        size += UINT64.encodedSizeWithTag(3, value.reception_time)
        size += UINT64.encodedSizeWithTag(4, value.analysis_duration)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ResultReceived) {
        BYTES.encodeWithTag(writer, 1, value.sha256)
        Classification.ADAPTER.encodeWithTag(writer, 2, value.classification)
        UINT64.encodeWithTag(writer, 3, value.reception_time)
        UINT64.encodeWithTag(writer, 4, value.analysis_duration)
        writer.writeBytes(value.unknownFields)
      }

      // A repeated singular tag overwrites the earlier value: tag 3 read as 5 and then 9 leaves
      // receptionTime at 9.
      override fun decode(reader: ProtoReader): ResultReceived {
        var sha256: ByteString? = null
        var classification: Classification? = null
        var receptionTime: Long? = null
        var analysisDuration: Long? = null
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> sha256 = BYTES.decode(reader)
            // An integer with no Classification constant, such as 7, makes the enum adapter throw.
            // It is then recorded as an unknown varint under tag 2, so classification stays null
            // but encode writes the 7 back out with the other unknown bytes.
            2 -> try {
              classification = Classification.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> receptionTime = UINT64.decode(reader)
            4 -> analysisDuration = UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ResultReceived(
          sha256 = sha256,
          classification = classification,
          reception_time = receptionTime,
          analysis_duration = analysisDuration,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Only unknown fields are cleared; sha256, classification and both timing values are kept
      // unchanged.
      override fun redact(value: ResultReceived): ResultReceived = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
