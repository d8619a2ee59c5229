/*
 * Holds a removal submission as immutable proto2 messages and converts them to and from the
 * protobuf wire format through Wire. Each message class pairs with a mutable Builder, reached by
 * newBuilder and closed by build, and with a companion ADAPTER that sizes, writes, reads and
 * redacts it. The outer adapter hands tag 1 to DetectionRecord.ADAPTER, which in turn hands each
 * tag 2 entry to ObjectRecord.ADAPTER, so bytes flow down through nested adapters. Fields absent
 * on the wire stay null, and unrecognised tags are carried in unknownFields so a decode followed
 * by an encode writes them back.
 */
package com.avast.analytics.proto.blob.secapi

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field is optional and defaults to null; the tag numbers in the WireField annotations are
 * each field's identity on the wire and must match the numbers used in encode, encodedSize and
 * decode below, while the Kotlin names play no part in the bytes.
 */
class RemovalSubmitRecord(
  @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionRecord#ADAPTER"
  )
  @JvmField
  val detection: DetectionRecord? = null,
  @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}Exclusions#ADAPTER"
  )
  @JvmField
  val exclusions: Exclusions? = null,
  @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val alert_id: String? = null,
  @field:WireField(
      tag = 4,
      adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}Logs#ADAPTER"
  )
  @JvmField
  val logs: Logs? = null,
  @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val reboot_counter: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RemovalSubmitRecord, RemovalSubmitRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Builder property names differ from the message's (alertId for alert_id, rebootCounter for
   * reboot_counter), so this mapping and Builder.build must be edited together when a field is
   * added or renamed.
   */
  override fun newBuilder(): Builder {
    val result = Builder()
    result.detection = detection
    result.exclusions = exclusions
    result.alertId = alert_id
    result.logs = logs
    result.rebootCounter = reboot_counter
    // Unrecognised tags are handed to the builder as well, so newBuilder followed by build keeps
    // them.
    result.addUnknownFields(unknownFields)
    return result
  }

  /**
   * Any argument left out keeps the current value, unknownFields included; for example
   * copy(reboot_counter = 2) gives a message equal to this one except in field 5.
   */
  fun copy(
    detection: DetectionRecord? = this.detection,
    exclusions: Exclusions? = this.exclusions,
    alert_id: String? = this.alert_id,
    logs: Logs? = this.logs,
    reboot_counter: Int? = this.reboot_counter,
    unknownFields: ByteString = this.unknownFields
  ): RemovalSubmitRecord = RemovalSubmitRecord(detection, exclusions, alert_id, logs, reboot_counter,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RemovalSubmitRecord) return false
    // unknownFields take part in equality, so two records with the same known fields but different
    // unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (detection != other.detection) return false
    if (exclusions != other.exclusions) return false
    if (alert_id != other.alert_id) return false
    if (logs != other.logs) return false
    if (reboot_counter != other.reboot_counter) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
    // message whose hash really works out to 0 is recomputed on every call. Each step multiplies
    // by 37 and adds the next field's hash, counting null as 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (detection?.hashCode() ?: 0)
      result = result * 37 + (exclusions?.hashCode() ?: 0)
      result = result * 37 + (alert_id?.hashCode() ?: 0)
      result = result * 37 + (logs?.hashCode() ?: 0)
      result = result * 37 + (reboot_counter?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed and alert_id goes through sanitize; a record holding just
   * reboot_counter = 3 prints as RemovalSubmitRecord{reboot_counter=3}, and one with no fields as
   * RemovalSubmitRecord{}.
   */
  override fun toString(): String = buildList<String> {
    if (detection != null) add("detection=$detection")
    if (exclusions != null) add("exclusions=$exclusions")
    if (alert_id != null) add("alert_id=${sanitize(alert_id)}")
    if (logs != null) add("logs=$logs")
    if (reboot_counter != null) add("reboot_counter=$reboot_counter")
  }.joinToString(separator = ", ", prefix = "RemovalSubmitRecord{", postfix = "}")

  class Builder : Message.Builder<RemovalSubmitRecord, RemovalSubmitRecord.Builder>() {
    @JvmField
    var detection: DetectionRecord? = null

    @JvmField
    var exclusions: Exclusions? = null

    @JvmField
    var alertId: String? = null

    @JvmField
    var logs: Logs? = null

    // Field 5 is unsigned on the wire but held in a signed Int, so values above Int.MAX_VALUE read
    // back negative, e.g. 4294967295 appears as -1.
    @JvmField
    var rebootCounter: Int? = null

    // Each call returns a new message from the builder's current values; alertId and rebootCounter
    // map back to the snake_case names.
    override fun build(): RemovalSubmitRecord = RemovalSubmitRecord(
      detection = detection,
      exclusions = exclusions,
      alert_id = alertId,
      logs = logs,
      reboot_counter = rebootCounter,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * objects is taken as a plain constructor parameter rather than a property, because the property
   * below stores it through immutableCopyOf instead of as passed.
   */
  class DetectionRecord(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val detection_id: String? = null,
    objects: List<ObjectRecord> = emptyList(),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val last_change_time: Long? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val state: Int? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val flags: Int? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val actions: Int? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val user_identifier: String? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionRecord${'$'}DetectionReason#ADAPTER"
    )
    @JvmField
    val reason: DetectionReason? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<DetectionRecord, DetectionRecord.Builder>(ADAPTER, unknownFields) {
    /**
     * Tag 2 is repeated: each ObjectRecord is written as its own length-delimited entry under the
     * same tag, in list order.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionRecord${'$'}ObjectRecord#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val objects: List<ObjectRecord> = immutableCopyOf("objects", objects)

    override fun newBuilder(): Builder {
      val result = Builder()
      result.detection_id = detection_id
      // objects goes to objectRecords and last_change_time to timestamp; build reverses both
      // renamings, so the two places must change together.
      result.objectRecords = objects
      result.timestamp = last_change_time
      result.state = state
      result.flags = flags
      result.actions = actions
      result.user_identifier = user_identifier
      result.reason = reason
      result.addUnknownFields(unknownFields)
      return result
    }

    fun copy(
      detection_id: String? = this.detection_id,
      objects: List<ObjectRecord> = this.objects,
      last_change_time: Long? = this.last_change_time,
      state: Int? = this.state,
      flags: Int? = this.flags,
      actions: Int? = this.actions,
      user_identifier: String? = this.user_identifier,
      reason: DetectionReason? = this.reason,
      unknownFields: ByteString = this.unknownFields
    ): DetectionRecord = DetectionRecord(detection_id, objects, last_change_time, state, flags, actions,
        user_identifier, reason, unknownFields)

    class Builder : Message.Builder<DetectionRecord, DetectionRecord.Builder>() {
      @JvmField
      var detection_id: String? = null

      @JvmField
      var objectRecords: List<ObjectRecord> = emptyList()

      @JvmField
      var timestamp: Long? = null

      @JvmField
      var state: Int? = null

      @JvmField
      var flags: Int? = null

      @JvmField
      var actions: Int? = null

      @JvmField
      var user_identifier: String? = null

      @JvmField
      var reason: DetectionReason? = null

      override fun build(): DetectionRecord = DetectionRecord(
        detection_id = detection_id,
        objects = objectRecords,
        last_change_time = timestamp,
        state = state,
        flags = flags,
        actions = actions,
        user_identifier = user_identifier,
        reason = reason,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<DetectionRecord> = object : ProtoAdapter<DetectionRecord>(
        FieldEncoding.LENGTH_DELIMITED, 
        DetectionRecord::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord.DetectionRecord", 
        PROTO_2, 
        null
      ) {
        // The result must equal the byte count encode produces: the unknown bytes plus every
        // present field with its tag prefix, while null fields and an empty objects list add
        // nothing.
        override fun encodedSize(value: DetectionRecord): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.detection_id)
          size += ObjectRecord.ADAPTER.asRepeated().encodedSizeWithTag(2, value.objects)
          size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.last_change_time)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.state)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.flags)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.actions)
          size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.user_identifier)
          size += DetectionReason.ADAPTER.encodedSizeWithTag(8, value.reason)
          return size
        }

        override fun encode(writer: ProtoWriter, value: DetectionRecord) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.detection_id)
          ObjectRecord.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.objects)
          ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.last_change_time)
          ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.state)
          ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.flags)
          ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.actions)
          ProtoAdapter.STRING.encodeWithTag(writer, 7, value.user_identifier)
          DetectionReason.ADAPTER.encodeWithTag(writer, 8, value.reason)
          // Unknown fields captured during decode are written last, after all known tags.
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): DetectionRecord {
          var detection_id: String? = null
          val objectRecords = mutableListOf<ObjectRecord>()
          var timestamp: Long? = null
          var state: Int? = null
          var flags: Int? = null
          var actions: Int? = null
          var user_identifier: String? = null
          var reason: DetectionReason? = null
          // forEachTag reads to the end of this message and returns the bytes gathered by
          // readUnknownField and addUnknownField. If a singular tag appears twice, the later value
          // overwrites the earlier one.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> detection_id = ProtoAdapter.STRING.decode(reader)
              // Each occurrence of tag 2 appends one ObjectRecord, so the list keeps the order in
              // which entries appear on the wire.
              2 -> objectRecords.add(ObjectRecord.ADAPTER.decode(reader))
              3 -> timestamp = ProtoAdapter.UINT64.decode(reader)
              4 -> state = ProtoAdapter.UINT32.decode(reader)
              5 -> flags = ProtoAdapter.UINT32.decode(reader)
              6 -> actions = ProtoAdapter.UINT32.decode(reader)
              7 -> user_identifier = ProtoAdapter.STRING.decode(reader)
              // A number with no matching DetectionReason constant is not dropped: it is kept as
              // an unknown varint under tag 8, so reason stays null but a later encode writes the
              // original number back.
              8 -> try {
                reason = DetectionReason.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return DetectionRecord(
            detection_id = detection_id,
            objects = objectRecords,
            last_change_time = timestamp,
            state = state,
            flags = flags,
            actions = actions,
            user_identifier = user_identifier,
            reason = reason,
            unknownFields = unknownFields
          )
        }

        // Only the objects list is redacted, element by element, and unknown fields are cleared;
        // detection_id, user_identifier, reason and the numeric fields are copied unchanged.
        override fun redact(value: DetectionRecord): DetectionRecord = value.copy(
          objects = value.objects.redactElements(ObjectRecord.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }

  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RemovalSubmitRecord> = object : ProtoAdapter<RemovalSubmitRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      RemovalSubmitRecord::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord", 
      PROTO_2, 
      null
    ) {
      // Nested message fields count their own length prefix through encodedSizeWithTag, so this
      // total matches what encode writes byte for byte.
      override fun encodedSize(value: RemovalSubmitRecord): Int {
        var size = value.unknownFields.size
        size += DetectionRecord.ADAPTER.encodedSizeWithTag(1,
            value.detection)
        size += Exclusions.ADAPTER.encodedSizeWithTag(2, value.exclusions)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.alert_id)
        size += Logs.ADAPTER.encodedSizeWithTag(4, value.logs)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.reboot_counter)
        return size
      }

      // Fields are written in ascending tag order, and unrecognised bytes kept from decode follow
      // at the end.
      override fun encode(writer: ProtoWriter, value: RemovalSubmitRecord) {
        DetectionRecord.ADAPTER.encodeWithTag(writer, 1, value.detection)
        Exclusions.ADAPTER.encodeWithTag(writer, 2, value.exclusions)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.alert_id)
        Logs.ADAPTER.encodeWithTag(writer, 4, value.logs)
        ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.reboot_counter)
        writer.writeBytes(value.unknownFields)
      }

      // A missing tag 1 leaves detection null rather than an empty DetectionRecord; if tag 1
      // appears twice, the second message replaces the first instead of being merged with it.
      override fun decode(reader: ProtoReader): RemovalSubmitRecord {
        var detection: DetectionRecord? = null
        var exclusions: Exclusions? = null
        var alert_id: String? = null
        var logs: Logs? = null
        var reboot_counter: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> detection = DetectionRecord.ADAPTER.decode(reader)
            2 -> exclusions = Exclusions.ADAPTER.decode(reader)
            3 -> alert_id = ProtoAdapter.STRING.decode(reader)
            4 -> logs = Logs.ADAPTER.decode(reader)
            5 -> reboot_counter = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RemovalSubmitRecord(
          detection = detection,
          exclusions = exclusions,
          alert_id = alert_id,
          logs = logs,
          reboot_counter = reboot_counter,
          unknownFields = unknownFields
        )
      }

      // alert_id and reboot_counter are kept as they are; nested messages go through their own
      // redact, and unknown fields are dropped, so the redacted copy carries no unrecognised data.
      override fun redact(value: RemovalSubmitRecord): RemovalSubmitRecord = value.copy(
        detection = value.detection?.let(DetectionRecord.ADAPTER::redact),
        exclusions = value.exclusions?.let(Exclusions.ADAPTER::redact),
        logs = value.logs?.let(Logs.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
