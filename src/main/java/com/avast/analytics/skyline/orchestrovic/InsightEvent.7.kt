/*
 * Models an insight event as an immutable protobuf message on the Wire runtime, with a nested
 * CommonResultCharacteristics message that has its own builder and binary adapter. Values are
 * gathered in a mutable Builder, and build() freezes them into a message. ADAPTER converts
 * messages to and from proto2 bytes by tag number, and newBuilder() or copy() turn a message back
 * into an editable or altered form. Unknown tags read during decoding travel with the message and
 * are written out again, so a decode and encode round trip keeps fields this schema does not name.
 */
package com.avast.analytics.skyline.orchestrovic

import com.avast.analytics.skyline.ClientIdentification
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
import okio.ByteString

/**
 * Top-level event message: its Builder holds fifteen optional parts, and
 * CommonResultCharacteristics is one of the nested message types it carries.
 */
class InsightEvent : Message<InsightEvent, InsightEvent.Builder> {

  /**
   * Every field starts as null and nothing is checked at build time, so an event built with no
   * setters called has every part absent rather than failing.
   */
  class Builder : Message.Builder<InsightEvent, Builder>() {
    @JvmField
    var client_identification: ClientIdentification? = null

    @JvmField
    var timestamp: Long? = null

    @JvmField
    var insight_event_type: InsightEventType? = null

    @JvmField
    var iot_protection_data: InsightEvent.IotProtectionData? = null

    @JvmField
    var url_info_protection_data: InsightEvent.UrlInfoProtectionData? = null

    @JvmField
    var event_name: String? = null

    @JvmField
    var anomaly_detected_data: InsightEvent.AnomalyDetectedData? = null

    @JvmField
    var common_device_characteristics: InsightEvent.CommonDeviceCharacteristics? = null

    @JvmField
    var event_type: com.avast.analytics.skyline.orchestrovic.EventType? = null

    @JvmField
    var sequence_number: Long? = null

    @JvmField
    var bruteforcing_data: InsightEvent.BruteforcingData? = null

    @JvmField
    var common_event_characteristics: InsightEvent.CommonEventCharacteristics? = null

    @JvmField
    var common_result_characteristics: InsightEvent.CommonResultCharacteristics? = null

    @JvmField
    var policy_characteristics: InsightEvent.PolicyCharacteristics? = null

    @JvmField
    var malicious_payload_data: InsightEvent.MaliciousPayloadData? = null
    /**
     * Arguments are passed by position, so this order must match InsightEvent's constructor
     * parameter order exactly; reordering the Builder's fields here would silently put values into
     * the wrong slots.
     */
    override fun build(): InsightEvent = InsightEvent(
        client_identification,
        timestamp,
        insight_event_type,
        iot_protection_data,
        url_info_protection_data,
        event_name,
        anomaly_detected_data,
        common_device_characteristics,
        event_type,
        sequence_number,
        bruteforcing_data,
        common_event_characteristics,
        common_result_characteristics,
        policy_characteristics,
        malicious_payload_data,
        buildUnknownFields()
        )
  }

  /**
   * Result flags and detection identifiers for one event; every scalar is nullable because proto2
   * tracks presence, so null means "not sent" and is distinct from false or an empty string.
   */
  class CommonResultCharacteristics(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val dryrun: Boolean? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val local_cache_decision: Boolean? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val notification_only: Boolean? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val detection_id: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val vulnerability_scan: Boolean? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val not_real_customer_detection: Boolean? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.avast.analytics.skyline.orchestrovic.DetectionType#ADAPTER"
    )
    @JvmField
    val detection_type: DetectionType? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val detection_hash: String? = null,
    detections: List<ThreatLabsDetection> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<CommonResultCharacteristics, CommonResultCharacteristics.Builder>(ADAPTER, unknownFields) {
    // Declared in the class body, not as a constructor val, so that the incoming list goes through
    // immutableCopyOf before it is stored; tag 9 is repeated, so each element is its own tag-9
    // entry on the wire.
    @field:WireField(
        tag = 9,
        adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}ThreatLabsDetection#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val detections: List<ThreatLabsDetection> = immutableCopyOf("detections", detections)

    // Copies every field and the retained unknown bytes, so build() on an untouched result gives a
    // message equal to this one.
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.dryrun = dryrun
      builder.local_cache_decision = local_cache_decision
      builder.notification_only = notification_only
      builder.detection_id = detection_id
      builder.vulnerability_scan = vulnerability_scan
      builder.not_real_customer_detection = not_real_customer_detection
      builder.detection_type = detection_type
      builder.detection_hash = detection_hash
      builder.detections = detections
      builder.addUnknownFields(unknownFields)
      return builder
    }

    // Unknown fields are compared first, so two messages with identical known fields still differ
    // if they carried different unrecognised tags; null and false count as different values.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CommonResultCharacteristics) return false
      if (unknownFields != other.unknownFields) return false
      if (dryrun != other.dryrun) return false
      if (local_cache_decision != other.local_cache_decision) return false
      if (notification_only != other.notification_only) return false
      if (detection_id != other.detection_id) return false
      if (vulnerability_scan != other.vulnerability_scan) return false
      if (not_real_customer_detection != other.not_real_customer_detection) return false
      if (detection_type != other.detection_type) return false
      if (detection_hash != other.detection_hash) return false
      if (detections != other.detections) return false
      return true
    }

    // The result is cached in the inherited hashCode field and reused; a computed value of exactly
    // 0 is indistinguishable from "not yet computed" and is recomputed on each call. A null field
    // contributes 0, while false contributes Boolean's 1237, so dryrun=null and dryrun=false hash
    // differently, matching equals.
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (dryrun?.hashCode() ?: 0)
        result = result * 37 + (local_cache_decision?.hashCode() ?: 0)
        result = result * 37 + (notification_only?.hashCode() ?: 0)
        result = result * 37 + (detection_id?.hashCode() ?: 0)
        result = result * 37 + (vulnerability_scan?.hashCode() ?: 0)
        result = result * 37 + (not_real_customer_detection?.hashCode() ?: 0)
        result = result * 37 + (detection_type?.hashCode() ?: 0)
        result = result * 37 + (detection_hash?.hashCode() ?: 0)
        result = result * 37 + detections.hashCode()
        hashCode = result
      }
      return result
    }

    // Only present fields appear, and detections only when non-empty: a message with just
    // dryrun=true prints as CommonResultCharacteristics{dryrun=true}, and one with nothing set
    // prints as CommonResultCharacteristics{}. The two string fields pass through sanitize before
    // printing.
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (dryrun != null) result += """dryrun=$dryrun"""
      if (local_cache_decision != null) result += """local_cache_decision=$local_cache_decision"""
      if (notification_only != null) result += """notification_only=$notification_only"""
      if (detection_id != null) result += """detection_id=${sanitize(detection_id)}"""
      if (vulnerability_scan != null) result += """vulnerability_scan=$vulnerability_scan"""
      if (not_real_customer_detection != null) result += """not_real_customer_detection=$not_real_customer_detection"""
      if (detection_type != null) result += """detection_type=$detection_type"""
      if (detection_hash != null) result += """detection_hash=${sanitize(detection_hash)}"""
      if (detections.isNotEmpty()) result += """detections=$detections"""
      return result.joinToString(prefix = "CommonResultCharacteristics{", separator = ", ", postfix = "}")
    }

    // Each parameter defaults to the current value, and the result goes through the constructor,
    // so a new detections list is stored through immutableCopyOf just like a freshly built
    // message.
    fun copy(
      dryrun: Boolean? = this.dryrun,
      local_cache_decision: Boolean? = this.local_cache_decision,
      notification_only: Boolean? = this.notification_only,
      detection_id: String? = this.detection_id,
      vulnerability_scan: Boolean? = this.vulnerability_scan,
      not_real_customer_detection: Boolean? = this.not_real_customer_detection,
      detection_type: DetectionType? = this.detection_type,
      detection_hash: String? = this.detection_hash,
      detections: List<ThreatLabsDetection> = this.detections,
      unknownFields: ByteString = this.unknownFields
    ): CommonResultCharacteristics = CommonResultCharacteristics(dryrun, local_cache_decision,
        notification_only, detection_id, vulnerability_scan, not_real_customer_detection,
        detection_type, detection_hash, detections, unknownFields)

    // Mutable counterpart used by newBuilder() and by callers assembling a result; detections
    // starts as an empty list rather than null, matching the message's non-null list.
    class Builder : Message.Builder<CommonResultCharacteristics, Builder>() {
      @JvmField
      var dryrun: Boolean? = null

      @JvmField
      var local_cache_decision: Boolean? = null

      @JvmField
      var notification_only: Boolean? = null

      @JvmField
      var detection_id: String? = null

      @JvmField
      var vulnerability_scan: Boolean? = null

      @JvmField
      var not_real_customer_detection: Boolean? = null

      @JvmField
      var detection_type: DetectionType? = null

      @JvmField
      var detection_hash: String? = null

      @JvmField
      var detections: List<ThreatLabsDetection> = emptyList()
      // Positional like the outer build(); buildUnknownFields() carries over any bytes added
      // through addUnknownFields, such as those copied by newBuilder().
      override fun build(): CommonResultCharacteristics = CommonResultCharacteristics(
          dryrun,
          local_cache_decision,
          notification_only,
          detection_id,
          vulnerability_scan,
          not_real_customer_detection,
          detection_type,
          detection_hash,
          detections,
          buildUnknownFields()
          )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<CommonResultCharacteristics> = object :
          ProtoAdapter<CommonResultCharacteristics>(
          FieldEncoding.LENGTH_DELIMITED, 
          CommonResultCharacteristics::class, 
          "type.googleapis.com/com.avast.skyline.skysniffer.proto.InsightEvent.CommonResultCharacteristics", 
          Syntax.PROTO_2, 
          null
      ) {
        // Must agree byte for byte with encode(): each null field adds nothing, and each detection
        // adds its own tag, length prefix and body, so the total equals the bytes encode() writes.
        override fun encodedSize(value: CommonResultCharacteristics): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.dryrun)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.local_cache_decision)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.notification_only)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.detection_id)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.vulnerability_scan)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.not_real_customer_detection)
          size += DetectionType.ADAPTER.encodedSizeWithTag(7, value.detection_type)
          size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.detection_hash)
          size += ThreatLabsDetection.ADAPTER.asRepeated().encodedSizeWithTag(9, value.detections)
          return size
        }

        // Fields are written in ascending tag order, and unknown fields are appended last, so
        // after a round trip any unrecognised tags move to the end even if they came first in the
        // input.
        override fun encode(writer: ProtoWriter, value: CommonResultCharacteristics) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.dryrun)
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.local_cache_decision)
          ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.notification_only)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.detection_id)
          ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.vulnerability_scan)
          ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.not_real_customer_detection)
          DetectionType.ADAPTER.encodeWithTag(writer, 7, value.detection_type)
          ProtoAdapter.STRING.encodeWithTag(writer, 8, value.detection_hash)
          ThreatLabsDetection.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.detections)
          writer.writeBytes(value.unknownFields)
        }

        // Locals start as null or empty so that absent tags leave fields unset; forEachTag walks
        // every tag until the message ends and returns the unknown bytes it collected.
        override fun decode(reader: ProtoReader): CommonResultCharacteristics {
          var dryrun: Boolean? = null
          var local_cache_decision: Boolean? = null
          var notification_only: Boolean? = null
          var detection_id: String? = null
          var vulnerability_scan: Boolean? = null
          var not_real_customer_detection: Boolean? = null
          var detection_type: DetectionType? = null
          var detection_hash: String? = null
          val detections = mutableListOf<ThreatLabsDetection>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // A scalar tag seen twice simply overwrites the local, so the last occurrence wins.
              1 -> dryrun = ProtoAdapter.BOOL.decode(reader)
              2 -> local_cache_decision = ProtoAdapter.BOOL.decode(reader)
              3 -> notification_only = ProtoAdapter.BOOL.decode(reader)
              4 -> detection_id = ProtoAdapter.STRING.decode(reader)
              5 -> vulnerability_scan = ProtoAdapter.BOOL.decode(reader)
              6 -> not_real_customer_detection = ProtoAdapter.BOOL.decode(reader)
              // an unrecognised enum value is kept as an unknown field
              7 -> try {
                detection_type = DetectionType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // detection_type is left unchanged here, so it stays null or keeps a value from an
                // earlier tag 7, while the raw number is kept so re-encoding writes it back.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              8 -> detection_hash = ProtoAdapter.STRING.decode(reader)
              // Each tag-9 occurrence appends, keeping detections in the order they appear in the
              // input.
              9 -> detections.add(ThreatLabsDetection.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return CommonResultCharacteristics(
              dryrun = dryrun,
              local_cache_decision = local_cache_decision,
              notification_only = notification_only,
              detection_id = detection_id,
              vulnerability_scan = vulnerability_scan,
              not_real_customer_detection = not_real_customer_detection,
              detection_type = detection_type,
              detection_hash = detection_hash,
              detections = detections,
              unknownFields = unknownFields
          )
        }

        // Keeps every scalar, including detection_id and detection_hash, as is; each detection is
        // redacted through its own adapter, and all unknown fields are discarded.
        override fun redact(value: CommonResultCharacteristics):
            CommonResultCharacteristics = value.copy(
          detections = value.detections.redactElements(ThreatLabsDetection.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed serialization version for Java serialization of this message class.
       */
      private const val serialVersionUID: Long = 0L
    }
  }
}
