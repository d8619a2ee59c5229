/*
 * Holds one report of insight counts over a date range as an immutable proto2 message and converts
 * it to and from protobuf bytes. The companion ADAPTER handles the outer message. It writes the
 * two date strings and each InsightDetails entry, and for each entry it calls the nested
 * InsightDetails.ADAPTER. Builder and newBuilder move data between the immutable message and a
 * mutable form. Both classes keep fields they don't recognise as raw bytes in unknownFields, and
 * these bytes are written back out unchanged.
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
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class InsightStats(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val start_date: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val end_date: String? = null,
  insight_details: kotlin.collections.List<InsightDetails> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<InsightStats, InsightStats.Builder>(ADAPTER, unknownFields) {
  /**
   * The constructor parameter of the same name is passed through immutableCopyOf, so later changes
   * to the caller's list do not show here, and the field name is used in the error if an element
   * is null.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.InsightStats\$InsightDetails#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val insight_details: List<InsightStats.InsightDetails> =
      immutableCopyOf("insight_details", insight_details)

  /**
   * The builder gets the same immutable list rather than a copy, and the unknown bytes are added
   * again so that build() gives back an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.startDate = start_date
    builder.endDate = end_date
    builder.insightDetails = insight_details
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * The result goes through the constructor, so a passed list is copied again and any unknown
   * bytes that are not overridden carry over.
   */
  fun copy(
    start_date: String? = this.start_date,
    end_date: String? = this.end_date,
    insight_details: kotlin.collections.List<InsightDetails> = this.insight_details,
    unknownFields: ByteString = this.unknownFields
  ): InsightStats = InsightStats(start_date, end_date, insight_details, unknownFields)

  /**
   * Unknown bytes take part in equality, so two messages with the same declared fields but
   * different unrecognised data are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InsightStats) return false
    if (unknownFields != other.unknownFields) return false
    if (start_date != other.start_date) return false
    if (end_date != other.end_date) return false
    if (insight_details != other.insight_details) return false
    return true
  }

  /**
   * The inherited hashCode field caches the result, and 0 means not yet computed; each null field
   * adds 0 before the next multiply by 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (start_date?.hashCode() ?: 0)
      result = result * 37 + (end_date?.hashCode() ?: 0)
      result = result * 37 + insight_details.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Only set fields appear, so InsightStats(start_date = "a") prints as
   * InsightStats{start_date=a}; strings pass through sanitize, while the list uses each element's
   * own toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (start_date != null) result += """start_date=${sanitize(start_date)}"""
    if (end_date != null) result += """end_date=${sanitize(end_date)}"""
    if (insight_details.isNotEmpty()) result += """insight_details=$insight_details"""
    return result.joinToString(prefix = "InsightStats{", separator = ", ", postfix = "}")
  }

  /**
   * A mutable counterpart whose public fields are read once by build(); setting insightDetails
   * stores the reference, and the copy is made only when build() runs.
   */
  class Builder : Message.Builder<InsightStats, Builder>() {
    @JvmField
    var startDate: String? = null

    @JvmField
    var endDate: String? = null

    @JvmField
    var insightDetails: kotlin.collections.List<InsightDetails> = emptyList()

    /**
     * buildUnknownFields() returns the bytes collected through addUnknownFields, for example the
     * bytes newBuilder added.
     */
    override fun build(): InsightStats = InsightStats(
      start_date = startDate,
      end_date = endDate,
      insight_details = insightDetails,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * One entry of the repeated field 3, pairing a type string with a count; it is encoded as its
   * own length-delimited message inside InsightStats.
   */
  class InsightDetails(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val type: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val num_detected: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<InsightStats.InsightDetails, InsightStats.InsightDetails.Builder>(ADAPTER,
      unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.type = type
      builder.numDetected = num_detected
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      type: String? = this.type,
      num_detected: Long? = this.num_detected,
      unknownFields: ByteString = this.unknownFields
    ): InsightDetails = InsightDetails(type, num_detected, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is InsightDetails) return false
      if (unknownFields != other.unknownFields) return false
      if (type != other.type) return false
      if (num_detected != other.num_detected) return false
      return true
    }

    /**
     * Built the same way as the outer hashCode: it starts from the unknown bytes, then folds in
     * type and num_detected by multiplying by 37.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (type?.hashCode() ?: 0)
        result = result * 37 + (num_detected?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (type != null) result += """type=${sanitize(type)}"""
      // The count is printed as a plain number without sanitize; a uint64 above Long.MAX_VALUE
      // shows up as a negative Long.
      if (num_detected != null) result += """num_detected=$num_detected"""
      return result.joinToString(prefix = "InsightDetails{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<InsightDetails, Builder>() {
      @JvmField
      var type: String? = null

      @JvmField
      var numDetected: Long? = null

      override fun build(): InsightDetails = InsightDetails(
        type = type,
        num_detected = numDetected,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      /**
       * The type URL and PROTO_2 syntax identify this message to Wire, and the nested class refers
       * to it through the WireField adapter string "InsightStats$InsightDetails#ADAPTER".
       */
      @JvmField
      val ADAPTER: ProtoAdapter<InsightDetails> = object : ProtoAdapter<InsightDetails>(
        FieldEncoding.LENGTH_DELIMITED,
        InsightDetails::class,
        "type.googleapis.com/com.avast.analytics.v4.proto.InsightStats.InsightDetails",
        Syntax.PROTO_2,
        null
      ) {
        // This must equal the byte count that encode writes; a null field adds 0 because
        // encodedSizeWithTag skips nulls, just as encodeWithTag writes nothing for them.
        override fun encodedSize(value: InsightDetails): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.type)
          size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.num_detected)
          return size
        }

        // Declared fields are written in tag order and the saved unknown bytes come after them, so
        // fields unknown to this class survive a round trip.
        override fun encode(writer: ProtoWriter, value: InsightDetails) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
          ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.num_detected)
          writer.writeBytes(value.unknownFields)
        }

        // forEachTag reads until the end of this message and returns the skipped fields as bytes;
        // a tag that never appears stays null, and if a tag appears twice the later value wins.
        override fun decode(reader: ProtoReader): InsightDetails {
          var type: String? = null
          var num_detected: Long? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> type = ProtoAdapter.STRING.decode(reader)
              2 -> num_detected = ProtoAdapter.UINT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return InsightDetails(
            type = type,
            num_detected = num_detected,
            unknownFields = unknownFields
          )
        }

        // No field here is marked redacted, so redaction only drops the unknown bytes and keeps
        // type and num_detected.
        override fun redact(value: InsightDetails): InsightDetails = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<InsightStats> = object : ProtoAdapter<InsightStats>(
      FieldEncoding.LENGTH_DELIMITED,
      InsightStats::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.InsightStats",
      Syntax.PROTO_2,
      null
    ) {
      // asRepeated sizes each element as its own tag-3 record, so a list of two entries adds two
      // tags, two length prefixes and two bodies; an empty list adds 0.
      override fun encodedSize(value: InsightStats): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.start_date)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.end_date)
        size += InsightStats.InsightDetails.ADAPTER.asRepeated().encodedSizeWithTag(3,
            value.insight_details)
        return size
      }

      override fun encode(writer: ProtoWriter, value: InsightStats) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.start_date)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.end_date)
        InsightStats.InsightDetails.ADAPTER.asRepeated().encodeWithTag(writer, 3,
            value.insight_details)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): InsightStats {
        var start_date: String? = null
        var end_date: String? = null
        // Each tag-3 record read adds one element in wire order, so entries split across the input
        // are merged into one list.
        val insight_details = mutableListOf<InsightStats.InsightDetails>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> start_date = ProtoAdapter.STRING.decode(reader)
            2 -> end_date = ProtoAdapter.STRING.decode(reader)
            3 -> insight_details.add(InsightStats.InsightDetails.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return InsightStats(
          start_date = start_date,
          end_date = end_date,
          insight_details = insight_details,
          unknownFields = unknownFields
        )
      }

      // Each element is redacted through the nested adapter, which drops its unknown bytes, and
      // then the outer unknown bytes are dropped too.
      override fun redact(value: InsightStats): InsightStats = value.copy(
        insight_details = value.insight_details.redactElements(InsightStats.InsightDetails.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
