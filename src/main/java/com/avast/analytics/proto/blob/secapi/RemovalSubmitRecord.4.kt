/*
 * Defines an immutable protobuf (proto2) message tree that carries a removal submission, and the
 * Wire adapters that turn it to and from bytes. The top record holds an optional detection plus
 * exclusions, logs, an alert id and a reboot counter; a detection holds repeated object records,
 * and each object record holds one detection object and repeated removal records. Each message has
 * a companion ADAPTER whose encode, decode, encodedSize and redact methods call the ADAPTER of
 * each nested type, so one encode or decode call walks the whole tree. Builders and copy() are the
 * only ways to change a field, because every message is read-only once built. Unrecognised tags
 * and unrecognised enum numbers are kept as raw unknownFields bytes, so they are written back out
 * unchanged when the record is re-encoded.
 */
package com.avast.analytics.proto.blob.secapi

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Top-level record; every field is optional and null means it was absent on the wire. Its field
 * numbers are 1, 3, 5, 6 and 7, so a field that arrives with tag 2 or 4 is not mapped to a
 * property and ends up in unknownFields. reboot_counter is an unsigned 32-bit value held in a
 * signed Int, so wire values above Int.MAX_VALUE read back as negative, for example 4294967295
 * becomes -1.
 */
class RemovalSubmitRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionRecord#ADAPTER"
  )
  val detection: DetectionRecord? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}Exclusions#ADAPTER"
  )
  val exclusions: Exclusions? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val alert_id: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}Logs#ADAPTER"
  )
  val logs: Logs? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  val reboot_counter: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RemovalSubmitRecord, RemovalSubmitRecord.Builder>(ADAPTER, unknownFields) {

  /**
   * Copies every field into a new mutable Builder so that a caller can change a few fields and
   * call build() again. The message itself stays untouched.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.detection = detection
    builder.exclusions = exclusions
    builder.alert_id = alert_id
    builder.logs = logs
    builder.reboot_counter = reboot_counter
    // The unknown bytes must be carried over too, or a decode, edit and re-encode cycle would
    // silently drop fields this class does not model.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Returns a new record that shares every value the caller does not override. Passing
   * unknownFields = ByteString.EMPTY is how redact removes the raw bytes it cannot interpret.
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

  /**
   * A mutable holder whose public fields can be set directly from Java or Kotlin. Nothing is
   * checked until build(), and because every field may be null, build() never fails for a missing
   * value.
   */
  class Builder : Message.Builder<RemovalSubmitRecord, Builder>() {
    @JvmField
    var detection: DetectionRecord? = null

    @JvmField
    var exclusions: Exclusions? = null

    @JvmField
    var alert_id: String? = null

    @JvmField
    var logs: Logs? = null

    @JvmField
    var reboot_counter: Int? = null

    // buildUnknownFields() gathers whatever bytes were added through addUnknownFields, such as
    // those carried over by newBuilder, so they survive into the new record.
    override fun build(): RemovalSubmitRecord = RemovalSubmitRecord(
      detection = detection,
      exclusions = exclusions,
      alert_id = alert_id,
      logs = logs,
      reboot_counter = reboot_counter,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * One detection event. object_records is the only repeated field and defaults to an empty list,
   * never null, so callers can iterate it without a null check. timestamp is a signed INT64;
   * state, flags and actions are unsigned 32-bit values held in Int, so their high bit shows up as
   * a negative number. reason is an enum, and a number it does not know is not stored in this
   * property (see decode).
   */
  class DetectionRecord(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val detection_id: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionRecord${'$'}ObjectRecord#ADAPTER",
      label = WireField.Label.REPEATED
    )
    val object_records: List<ObjectRecord> = emptyList(),
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    val timestamp: Long? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    val state: Int? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    val flags: Int? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    val actions: Int? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val user_identifier: String? = null,
    @field:WireField(
      tag = 8,
      adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionReason#ADAPTER"
    )
    val reason: DetectionReason? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<DetectionRecord, DetectionRecord.Builder>(ADAPTER, unknownFields) {

    /**
     * The builder starts with the same list object as this record. Assigning a different list to
     * the builder does not change the original record.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.detection_id = detection_id
      builder.object_records = object_records
      builder.timestamp = timestamp
      builder.state = state
      builder.flags = flags
      builder.actions = actions
      builder.user_identifier = user_identifier
      builder.reason = reason
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Replaces only the arguments given. For example, copy(state = 2) keeps the same
     * object_records list, reason and unknownFields and changes state alone.
     */
    fun copy(
      detection_id: String? = this.detection_id,
      object_records: List<ObjectRecord> = this.object_records,
      timestamp: Long? = this.timestamp,
      state: Int? = this.state,
      flags: Int? = this.flags,
      actions: Int? = this.actions,
      user_identifier: String? = this.user_identifier,
      reason: DetectionReason? = this.reason,
      unknownFields: ByteString = this.unknownFields
    ): DetectionRecord = DetectionRecord(detection_id, object_records, timestamp, state, flags, actions,
        user_identifier, reason, unknownFields)

    /**
     * Builder for DetectionRecord. object_records starts empty, so a record built without setting
     * it encodes no tag-2 entries at all.
     */
    class Builder : Message.Builder<DetectionRecord, Builder>() {
      @JvmField
      var detection_id: String? = null

      @JvmField
      var object_records: List<ObjectRecord> = emptyList()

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

      // Wraps the builder's current values, including any unknown bytes added through
      // addUnknownFields, into a new immutable DetectionRecord.
      override fun build(): DetectionRecord = DetectionRecord(
        detection_id = detection_id,
        object_records = object_records,
        timestamp = timestamp,
        state = state,
        flags = flags,
        actions = actions,
        user_identifier = user_identifier,
        reason = reason,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * Ties one detected object (detection_object) to any number of removal records. object_id is
     * free text with no format checked here, and a null detection_object is simply left out when
     * encoding.
     */
    class ObjectRecord(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val object_id: String? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionRecord${'$'}ObjectRecord${'$'}DetectionObjectRecord#ADAPTER"
      )
      val detection_object: DetectionObjectRecord? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionRecord${'$'}ObjectRecord${'$'}RemovalRecord#ADAPTER",
        label = WireField.Label.REPEATED
      )
      val removal_record: List<RemovalRecord> = emptyList(),
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ObjectRecord, ObjectRecord.Builder>(ADAPTER, unknownFields) {

      /**
       * Copies the three fields and the unknown bytes into a Builder. The removal_record list is
       * handed over as the same list object.
       */
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.object_id = object_id
        builder.detection_object = detection_object
        builder.removal_record = removal_record
        builder.addUnknownFields(unknownFields)
        return builder
      }

      /**
       * Creates a new ObjectRecord; any argument left out takes the value this record already has.
       */
      fun copy(
        object_id: String? = this.object_id,
        detection_object: DetectionObjectRecord? = this.detection_object,
        removal_record: List<RemovalRecord> = this.removal_record,
        unknownFields: ByteString = this.unknownFields
      ): ObjectRecord = ObjectRecord(object_id, detection_object, removal_record, unknownFields)

      /**
       * Builder for ObjectRecord. removal_record defaults to an empty list rather than null,
       * matching the message constructor.
       */
      class Builder : Message.Builder<ObjectRecord, Builder>() {
        @JvmField
        var object_id: String? = null

        @JvmField
        var detection_object: DetectionObjectRecord? = null

        @JvmField
        var removal_record: List<RemovalRecord> = emptyList()

        // Constructs the ObjectRecord from the builder's fields plus the unknown bytes gathered
        // through addUnknownFields.
        override fun build(): ObjectRecord = ObjectRecord(
          object_id = object_id,
          detection_object = detection_object,
          removal_record = removal_record,
          unknownFields = buildUnknownFields()
        )
      }

      /**
       * Describes one detected object: its name, description, type, state, flags, source,
       * severity, a valid_fields value and a sha256 string. flags and valid_fields are unsigned
       * 64-bit values held in Long, so values at or above 2^63 read back as negative. Unlike its
       * parent messages, this class defines its own equals, hashCode and toString, comparing all
       * nine fields plus the unknown bytes.
       */
      class DetectionObjectRecord(
        @field:WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        val name: String? = null,
        @field:WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        val description: String? = null,
        @field:WireField(
          tag = 3,
          adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionRecord${'$'}ObjectRecord${'$'}DetectionObjectRecord${'$'}DetectionObjectType#ADAPTER"
        )
        val type: DetectionObjectType? = null,
        @field:WireField(
          tag = 4,
          adapter = "com.squareup.wire.ProtoAdapter#UINT32"
        )
        val state: Int? = null,
        @field:WireField(
          tag = 5,
          adapter = "com.squareup.wire.ProtoAdapter#UINT64"
        )
        val flags: Long? = null,
        @field:WireField(
          tag = 6,
          adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionRecord${'$'}DetectionSource#ADAPTER"
        )
        val source: DetectionSource? = null,
        @field:WireField(
          tag = 7,
          adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionRecord${'$'}ObjectRecord${'$'}DetectionObjectRecord${'$'}DetectionObjectSeverity#ADAPTER"
        )
        val severity: DetectionObjectSeverity? = null,
        @field:WireField(
          tag = 8,
          adapter = "com.squareup.wire.ProtoAdapter#UINT64"
        )
        val valid_fields: Long? = null,
        @field:WireField(
          tag = 9,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        val sha256: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
      ) : Message<DetectionObjectRecord, DetectionObjectRecord.Builder>(ADAPTER, unknownFields) {

        // Copies all nine fields and the unknown bytes into a fresh Builder. The new builder
        // shares no mutable state with this record.
        override fun newBuilder(): Builder {
          val builder = Builder()
          builder.name = name
          builder.description = description
          builder.type = type
          builder.state = state
          builder.flags = flags
          builder.source = source
          builder.severity = severity
          builder.valid_fields = valid_fields
          builder.sha256 = sha256
          builder.addUnknownFields(unknownFields)
          return builder
        }

        // Two records are equal only when their unknown bytes match as well. Two objects with
        // identical known fields, where one was decoded with an extra unrecognised tag, therefore
        // compare unequal.
        override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is DetectionObjectRecord) return false
          if (unknownFields != other.unknownFields) return false
          if (name != other.name) return false
          if (description != other.description) return false
          if (type != other.type) return false
          if (state != other.state) return false
          if (flags != other.flags) return false
          if (source != other.source) return false
          if (severity != other.severity) return false
          if (valid_fields != other.valid_fields) return false
          if (sha256 != other.sha256) return false
          return true
        }

        // Uses the usual multiply-by-37 fold over the fields in declaration order. A null field
        // adds 0, so records that differ only in whether a field is null or holds a value hashing
        // to 0 collide. If the final result is exactly 0 it is stored as 0 and worked out again on
        // each call, which always gives the same value.
        override fun hashCode(): Int {
          // Cached in Message.hashCode; 0 means not yet computed.
          var result = super.hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (name?.hashCode() ?: 0)
            result = result * 37 + (description?.hashCode() ?: 0)
            result = result * 37 + (type?.hashCode() ?: 0)
            result = result * 37 + (state?.hashCode() ?: 0)
            result = result * 37 + (flags?.hashCode() ?: 0)
            result = result * 37 + (source?.hashCode() ?: 0)
            result = result * 37 + (severity?.hashCode() ?: 0)
            result = result * 37 + (valid_fields?.hashCode() ?: 0)
            result = result * 37 + (sha256?.hashCode() ?: 0)
            super.hashCode = result
          }
          return result
        }

        // Lists only the non-null fields, in declaration order. For example, state = 3 and flags =
        // 5 with everything else null gives "DetectionObjectRecord{state=3, flags=5}". String
        // fields go through sanitize before they are added, while numbers and enums are printed
        // directly.
        override fun toString(): String {
          val result = ArrayList<String>()
          if (name != null) result += """name=${sanitize(name)}"""
          if (description != null) result += """description=${sanitize(description)}"""
          if (type != null) result += """type=$type"""
          if (state != null) result += """state=$state"""
          if (flags != null) result += """flags=$flags"""
          if (source != null) result += """source=$source"""
          if (severity != null) result += """severity=$severity"""
          if (valid_fields != null) result += """valid_fields=$valid_fields"""
          if (sha256 != null) result += """sha256=${sanitize(sha256)}"""
          return result.joinToString(prefix = "DetectionObjectRecord{", separator = ", ", postfix = "}")
        }

        // Builds a new DetectionObjectRecord from the given arguments, each defaulting to this
        // record's current value. With no arguments it produces an equal but separate instance.
        fun copy(
          name: String? = this.name,
          description: String? = this.description,
          type: DetectionObjectType? = this.type,
          state: Int? = this.state,
          flags: Long? = this.flags,
          source: DetectionSource? = this.source,
          severity: DetectionObjectSeverity? = this.severity,
          valid_fields: Long? = this.valid_fields,
          sha256: String? = this.sha256,
          unknownFields: ByteString = this.unknownFields
        ): DetectionObjectRecord = DetectionObjectRecord(name, description, type, state, flags, source,
            severity, valid_fields, sha256, unknownFields)

        // Mutable builder for DetectionObjectRecord. Each field mirrors the message property of
        // the same name and starts as null.
        class Builder : Message.Builder<DetectionObjectRecord, Builder>() {
          @JvmField
          var name: String? = null

          @JvmField
          var description: String? = null

          @JvmField
          var type: DetectionObjectType? = null

          @JvmField
          var state: Int? = null

          @JvmField
          var flags: Long? = null

          @JvmField
          var source: DetectionSource? = null

          @JvmField
          var severity: DetectionObjectSeverity? = null

          @JvmField
          var valid_fields: Long? = null

          @JvmField
          var sha256: String? = null

          // Creates the immutable record. A null left in any builder field makes that field absent
          // in the result and in its encoding.
          override fun build(): DetectionObjectRecord = DetectionObjectRecord(
            name = name,
            description = description,
            type = type,
            state = state,
            flags = flags,
            source = source,
            severity = severity,
            valid_fields = valid_fields,
            sha256 = sha256,
            unknownFields = buildUnknownFields()
          )
        }

        // Enum for field 3 of DetectionObjectRecord, holding the contiguous numbers 0 through 22.
        // Any other number read from the wire is not mapped to a constant.
        enum class DetectionObjectType(
          override val value: Int
        ) : WireEnum {
          DO_TYPE_INVALID(0),

          DO_TYPE_FILE(1),

          DO_TYPE_PROCESS(2),

          DO_TYPE_REGISTRY_KEY(3),

          DO_TYPE_REGISTRY_VALUE(4),

          DO_TYPE_EMBEDDED(5),

          DO_TYPE_NETWORK_CONNECTION(6),

          DO_TYPE_URL(7),

          DO_TYPE_SECTOR(8),

          DO_TYPE_SYSTEM(9),

          DO_TYPE_STREAM(10),

          DO_TYPE_ADS(11),

          DO_TYPE_DIRECTORY(12),

          DO_TYPE_SCHEDULED_TASK(13),

          DO_TYPE_WMI(14),

          DO_TYPE_INI(15),

          DO_TYPE_LSP_ITEM(16),

          DO_TYPE_LSP_NAMESPACE_ITEM(17),

          DO_TYPE_THREAD(18),

          DO_TYPE_SERVICE(19),

          DO_TYPE_VIRTUAL_DISK(20),

          DO_TYPE_FILE_LINK(21),

          DO_TYPE_DIRECTORY_LINK(22);

          companion object {
            /**
             * Adapter that reads and writes this enum as a varint. When fromValue returns null,
             * decoding throws EnumConstantNotFoundException, which the record decoder catches.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<DetectionObjectType> = object : EnumAdapter<DetectionObjectType>(
              DetectionObjectType::class, Syntax.PROTO_2, DO_TYPE_INVALID
            ) {
              // Sends the number straight to the companion's lookup, so the adapter and Java
              // callers resolve numbers the same way.
              override fun fromValue(value: Int): DetectionObjectType? = DetectionObjectType.fromValue(value)
            }

            /**
             * Turns a wire number into a constant, or null if the number is not listed. For
             * example, 7 gives DO_TYPE_URL and 23 gives null.
             */
            @JvmStatic
            fun fromValue(value: Int): DetectionObjectType? = when (value) {
              0 -> DO_TYPE_INVALID
              1 -> DO_TYPE_FILE
              2 -> DO_TYPE_PROCESS
              3 -> DO_TYPE_REGISTRY_KEY
              4 -> DO_TYPE_REGISTRY_VALUE
              5 -> DO_TYPE_EMBEDDED
              6 -> DO_TYPE_NETWORK_CONNECTION
              7 -> DO_TYPE_URL
              8 -> DO_TYPE_SECTOR
              9 -> DO_TYPE_SYSTEM
              10 -> DO_TYPE_STREAM
              11 -> DO_TYPE_ADS
              12 -> DO_TYPE_DIRECTORY
              13 -> DO_TYPE_SCHEDULED_TASK
              14 -> DO_TYPE_WMI
              15 -> DO_TYPE_INI
              16 -> DO_TYPE_LSP_ITEM
              17 -> DO_TYPE_LSP_NAMESPACE_ITEM
              18 -> DO_TYPE_THREAD
              19 -> DO_TYPE_SERVICE
              20 -> DO_TYPE_VIRTUAL_DISK
              21 -> DO_TYPE_FILE_LINK
              22 -> DO_TYPE_DIRECTORY_LINK
              else -> null
            }
          }
        }

        // Enum for field 7 of DetectionObjectRecord. The numbers go up in steps of 10 (0, 10, 20,
        // 30, 40), so any other number, for example 15, is not a valid severity.
        enum class DetectionObjectSeverity(
          override val value: Int
        ) : WireEnum {
          DO_SEVERITY_INVALID(0),

          DO_SEVERITY_CLEAN(10),

          DO_SEVERITY_INFO(20),

          DO_SEVERITY_MEDIUM(30),

          DO_SEVERITY_HIGH(40);

          companion object {
            /**
             * Enum adapter for severity, with DO_SEVERITY_INVALID as its identity value. A number
             * not listed makes decode throw, and the record decoder handles that.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<DetectionObjectSeverity> = object : EnumAdapter<DetectionObjectSeverity>(
              DetectionObjectSeverity::class, Syntax.PROTO_2, DO_SEVERITY_INVALID
            ) {
              override fun fromValue(value: Int): DetectionObjectSeverity? =
                  DetectionObjectSeverity.fromValue(value)
            }

            /**
             * Only the five listed numbers map to a constant. For example, 30 gives
             * DO_SEVERITY_MEDIUM, while 25 or 50 give null.
             */
            @JvmStatic
            fun fromValue(value: Int): DetectionObjectSeverity? = when (value) {
              0 -> DO_SEVERITY_INVALID
              10 -> DO_SEVERITY_CLEAN
              20 -> DO_SEVERITY_INFO
              30 -> DO_SEVERITY_MEDIUM
              40 -> DO_SEVERITY_HIGH
              else -> null
            }
          }
        }

        // Each constant apart from DO_FLAG_NONE is a distinct power of two, so the constants name
        // single bits. No field in these messages has this enum as its type; the record's flags
        // field is a raw UINT64.
        enum class DetectionObjectFlag(
          override val value: Int
        ) : WireEnum {
          DO_FLAG_NONE(0),

          DO_FLAG_WHITELISTED(1),

          DO_FLAG_HIDDEN(2),

          DO_FLAG_DO_NOT_REPORT(4),

          DO_FLAG_NO_USER_NOTIFICATION(8),

          DO_FLAG_IS_IN_VAULT(16),

          DO_FLAG_CASE_SENSITIVE_NAME(32),

          DO_FLAG_FILE_PROTECTION_TARGET(64),

          DO_FLAG_FILE_PROTECTION_INJECTOR(128),

          DO_FLAG_UNUPDATABLE_BY_OTHERS(256),

          DO_FLAG_PROTECT_BY_BACKUP(512),

          DO_FLAG_DO_NOT_ADD_TO_EXCEPTIONS(65536),

          DO_FLAG_SEND_FOR_ANALYSIS(131072),

          DO_FLAG_PROTECTED_BY_SOURCE_ENGINE(262144);

          companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<DetectionObjectFlag> = object : EnumAdapter<DetectionObjectFlag>(
              DetectionObjectFlag::class, Syntax.PROTO_2, DO_FLAG_NONE
            ) {
              override fun fromValue(value: Int): DetectionObjectFlag? = DetectionObjectFlag.fromValue(value)
            }

            /**
             * Matches exact values only, so a combination of bits is not resolved. For example, 3
             * (1 | 2) returns null; to test bits, mask the Long flags field against each
             * constant's value.
             */
            @JvmStatic
            fun fromValue(value: Int): DetectionObjectFlag? = when (value) {
              0 -> DO_FLAG_NONE
              1 -> DO_FLAG_WHITELISTED
              2 -> DO_FLAG_HIDDEN
              4 -> DO_FLAG_DO_NOT_REPORT
              8 -> DO_FLAG_NO_USER_NOTIFICATION
              16 -> DO_FLAG_IS_IN_VAULT
              32 -> DO_FLAG_CASE_SENSITIVE_NAME
              64 -> DO_FLAG_FILE_PROTECTION_TARGET
              128 -> DO_FLAG_FILE_PROTECTION_INJECTOR
              256 -> DO_FLAG_UNUPDATABLE_BY_OTHERS
              512 -> DO_FLAG_PROTECT_BY_BACKUP
              65536 -> DO_FLAG_DO_NOT_ADD_TO_EXCEPTIONS
              131072 -> DO_FLAG_SEND_FOR_ANALYSIS
              262144 -> DO_FLAG_PROTECTED_BY_SOURCE_ENGINE
              else -> null
            }
          }
        }

        // Holds the adapter that every parent message uses to encode, decode, size and redact a
        // DetectionObjectRecord.
        companion object {
          /**
           * Length-delimited proto2 adapter. The type URL and the .proto path passed here only
           * identify the schema; they play no part in encoding.
           */
          @JvmField
          public val ADAPTER: ProtoAdapter<DetectionObjectRecord> = object :
              ProtoAdapter<DetectionObjectRecord>(
            FieldEncoding.LENGTH_DELIMITED, 
            DetectionObjectRecord::class, 
            "type.googleapis.com/sec_api.RemovalSubmitRecord.DetectionRecord.ObjectRecord.DetectionObjectRecord", 
            PROTO_2, 
            null, 
            "avast_external/sec_api/prot/sec_api/avast/local/removal.proto"
          ) {
            // Must match exactly what encode writes, because a parent writes this length before
            // the bytes. Null fields add 0, and the raw unknown bytes are counted at their stored
            // size. For example, a record with only state = 1 is 2 bytes: one tag byte plus one
            // varint byte.
            override fun encodedSize(value: DetectionObjectRecord): Int = 
              ProtoAdapter.STRING.encodedSizeWithTag(1, value.name) +
              ProtoAdapter.STRING.encodedSizeWithTag(2, value.description) +
              DetectionObjectType.ADAPTER.encodedSizeWithTag(3, value.type) +
              ProtoAdapter.UINT32.encodedSizeWithTag(4, value.state) +
              ProtoAdapter.UINT64.encodedSizeWithTag(5, value.flags) +
              DetectionSource.ADAPTER.encodedSizeWithTag(6, value.source) +
              DetectionObjectSeverity.ADAPTER.encodedSizeWithTag(7, value.severity) +
              ProtoAdapter.UINT64.encodedSizeWithTag(8, value.valid_fields) +
              ProtoAdapter.STRING.encodedSizeWithTag(9, value.sha256) + value.unknownFields.size

            // Writes the fields in tag order 1 to 9 and skips any that are null. The unknown bytes
            // always come last, so re-encoding a decoded record keeps its unrecognised data even
            // though the field order may change.
            override fun encode(writer: ProtoWriter, value: DetectionObjectRecord) {
              ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
              ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
              DetectionObjectType.ADAPTER.encodeWithTag(writer, 3, value.type)
              ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.state)
              ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.flags)
              DetectionSource.ADAPTER.encodeWithTag(writer, 6, value.source)
              DetectionObjectSeverity.ADAPTER.encodeWithTag(writer, 7, value.severity)
              ProtoAdapter.UINT64.encodeWithTag(writer, 8, value.valid_fields)
              ProtoAdapter.STRING.encodeWithTag(writer, 9, value.sha256)
              // Appends the saved unknown fields exactly as they were read, without parsing them
              // again.
              writer.writeBytes(value.unknownFields)
            }

            // Starts every field as null and fills a field only when its tag appears. If a tag
            // appears twice, the later value replaces the earlier one.
            override fun decode(reader: ProtoReader): DetectionObjectRecord {
              var name: String? = null
              var description: String? = null
              var type: DetectionObjectType? = null
              var state: Int? = null
              var flags: Long? = null
              var source: DetectionSource? = null
              var severity: DetectionObjectSeverity? = null
              var valid_fields: Long? = null
              var sha256: String? = null
              // forEachTag keeps reading until the end of this message's length-delimited bytes
              // and returns every field sent to addUnknownField or readUnknownField as one
              // ByteString.
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> name = ProtoAdapter.STRING.decode(reader)
                  2 -> description = ProtoAdapter.STRING.decode(reader)
                  // Enum numbers this code does not know must not abort the whole decode, so the
                  // exception is caught per field.
                  3 -> try {
                    type = DetectionObjectType.ADAPTER.decode(reader)
                  } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    // Keeps the unknown number as a varint under the same tag and leaves type
                    // null. For example, a type of 99 decodes with type == null, and re-encoding
                    // writes tag 3 with value 99 again from unknownFields.
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                  }
                  4 -> state = ProtoAdapter.UINT32.decode(reader)
                  5 -> flags = ProtoAdapter.UINT64.decode(reader)
                  // Same handling as field 3: an unknown source number is saved as a varint
                  // unknown field and source stays null.
                  6 -> try {
                    source = DetectionSource.ADAPTER.decode(reader)
                  } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                  }
                  // Same handling for severity. For example, 15 is not a listed constant, so it is
                  // kept as a raw varint under tag 7.
                  7 -> try {
                    severity = DetectionObjectSeverity.ADAPTER.decode(reader)
                  } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                  }
                  8 -> valid_fields = ProtoAdapter.UINT64.decode(reader)
                  9 -> sha256 = ProtoAdapter.STRING.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
              return DetectionObjectRecord(
                name = name,
                description = description,
                type = type,
                state = state,
                flags = flags,
                source = source,
                severity = severity,
                valid_fields = valid_fields,
                sha256 = sha256,
                unknownFields = unknownFields
              )
            }

            // No field here is marked for redaction, so every value is kept and only the unknown
            // bytes are removed.
            override fun redact(value: DetectionObjectRecord): DetectionObjectRecord =
                value.copy(unknownFields = ByteString.EMPTY)
          }
        }
      }

      /**
       * A message with no known fields. Everything read for it is kept as raw unknown bytes, so
       * its whole content passes through decode and encode unchanged.
       */
      class RemovalRecord(
        unknownFields: ByteString = ByteString.EMPTY
      ) : Message<RemovalRecord, RemovalRecord.Builder>(ADAPTER, unknownFields) {

        override fun newBuilder(): Builder {
          val builder = Builder()
          builder.addUnknownFields(unknownFields)
          return builder
        }

        /**
         * The only thing a copy can change is the raw unknown bytes.
         */
        fun copy(unknownFields: ByteString = this.unknownFields): RemovalRecord = RemovalRecord(unknownFields)

        class Builder : Message.Builder<RemovalRecord, Builder>() {
          override fun build(): RemovalRecord = RemovalRecord(
            unknownFields = buildUnknownFields()
          )
        }

        companion object {
          /**
           * A fixed serialization version id for this class.
           */
          private const val serialVersionUID: Long = 0L

          /**
           * Adapter for RemovalRecord. Since there are no known fields, its size and its output
           * are just the stored bytes.
           */
          @JvmField
          public val ADAPTER: ProtoAdapter<RemovalRecord> = object : ProtoAdapter<RemovalRecord>(
            FieldEncoding.LENGTH_DELIMITED, 
            RemovalRecord::class, 
            "type.googleapis.com/sec_api.RemovalSubmitRecord.DetectionRecord.ObjectRecord.RemovalRecord", 
            PROTO_2, 
            null, 
            "avast_external/sec_api/prot/sec_api/avast/local/removal.proto"
          ) {
            // Size is just the stored bytes. An empty RemovalRecord takes 0 bytes here, though a
            // parent still writes a tag and a zero length for it.
            override fun encodedSize(value: RemovalRecord): Int = 
                value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: RemovalRecord) {
              writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): RemovalRecord {
              // Every tag inside the message goes to readUnknownField, so all of the payload ends
              // up in unknownFields.
              val unknownFields = reader.forEachTag(reader::readUnknownField)
              return RemovalRecord(
                unknownFields = unknownFields
              )
            }

            // Removing the unknown bytes removes all content, so a redacted RemovalRecord is
            // always empty.
            override fun redact(value: RemovalRecord): RemovalRecord = value.copy(
              unknownFields = ByteString.EMPTY
            )
          }
        }
      }

      companion object {
        /**
         * Adapter for ObjectRecord. It calls the DetectionObjectRecord and RemovalRecord adapters
         * for fields 2 and 3.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<ObjectRecord> = object : ProtoAdapter<ObjectRecord>(
          FieldEncoding.LENGTH_DELIMITED, 
          ObjectRecord::class, 
          "type.googleapis.com/sec_api.RemovalSubmitRecord.DetectionRecord.ObjectRecord", 
          PROTO_2, 
          null, 
          "avast_external/sec_api/prot/sec_api/avast/local/removal.proto"
        ) {
          // asRepeated sizes each list element as its own tag-3 entry, each with its own length
          // prefix. An empty list adds 0.
          override fun encodedSize(value: ObjectRecord): Int = 
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.object_id) +
            DetectionObjectRecord.ADAPTER.encodedSizeWithTag(2, value.detection_object) +
            RemovalRecord.ADAPTER.asRepeated().encodedSizeWithTag(3, value.removal_record) +
            value.unknownFields.size

          // Writes object_id, then the nested detection object, then one tag-3 entry per removal
          // record in list order, then the unknown bytes.
          override fun encode(writer: ProtoWriter, value: ObjectRecord) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.object_id)
            DetectionObjectRecord.ADAPTER.encodeWithTag(writer, 2, value.detection_object)
            RemovalRecord.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.removal_record)
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): ObjectRecord {
            var object_id: String? = null
            var detection_object: DetectionObjectRecord? = null
            // Each tag-3 entry appends one element, so the order of the list matches the order on
            // the wire.
            val removal_record = mutableListOf<RemovalRecord>()
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> object_id = ProtoAdapter.STRING.decode(reader)
                // A second tag-2 entry replaces the earlier detection object; the two are not
                // merged.
                2 -> detection_object = DetectionObjectRecord.ADAPTER.decode(reader)
                3 -> removal_record.add(RemovalRecord.ADAPTER.decode(reader))
                else -> reader.readUnknownField(tag)
              }
            }
            return ObjectRecord(
              object_id = object_id,
              detection_object = detection_object,
              removal_record = removal_record,
              unknownFields = unknownFields
            )
          }

          // Redacts nested messages one level down: the detection object is passed through its own
          // redact if present, and each removal record is emptied. object_id is kept.
          override fun redact(value: ObjectRecord): ObjectRecord = value.copy(
            detection_object = value.detection_object?.let(DetectionObjectRecord.ADAPTER::redact),
            removal_record = value.removal_record.redactElements(RemovalRecord.ADAPTER),
            unknownFields = ByteString.EMPTY
          )
        }
      }
    }

    companion object {
      /**
       * A fixed serialization version id for this class.
       */
      private const val serialVersionUID: Long = 0L

      /**
       * Adapter for DetectionRecord. It calls ObjectRecord.ADAPTER for each element of
       * object_records and DetectionReason.ADAPTER for field 8.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<DetectionRecord> = object : ProtoAdapter<DetectionRecord>(
        FieldEncoding.LENGTH_DELIMITED, 
        DetectionRecord::class, 
        "type.googleapis.com/sec_api.RemovalSubmitRecord.DetectionRecord", 
        PROTO_2, 
        null, 
        "avast_external/sec_api/prot/sec_api/avast/local/removal.proto"
      ) {
        // Adds up the size of each field the way encode writes it, with the repeated object
        // records counted one length-prefixed entry each. Null scalars and an empty list add 0.
        override fun encodedSize(value: DetectionRecord): Int = 
          ProtoAdapter.STRING.encodedSizeWithTag(1, value.detection_id) +
          ObjectRecord.ADAPTER.asRepeated().encodedSizeWithTag(2, value.object_records) +
          ProtoAdapter.INT64.encodedSizeWithTag(3, value.timestamp) +
          ProtoAdapter.UINT32.encodedSizeWithTag(4, value.state) +
          ProtoAdapter.UINT32.encodedSizeWithTag(5, value.flags) +
          ProtoAdapter.UINT32.encodedSizeWithTag(6, value.actions) +
          ProtoAdapter.STRING.encodedSizeWithTag(7, value.user_identifier) +
          DetectionReason.ADAPTER.encodedSizeWithTag(8, value.reason) + value.unknownFields.size

        override fun encode(writer: ProtoWriter, value: DetectionRecord) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.detection_id)
          // Each object record is written as its own tag-2 entry, so a list of three produces
          // three entries.
          ObjectRecord.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.object_records)
          ProtoAdapter.INT64.encodeWithTag(writer, 3, value.timestamp)
          ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.state)
          ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.flags)
          ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.actions)
          ProtoAdapter.STRING.encodeWithTag(writer, 7, value.user_identifier)
          DetectionReason.ADAPTER.encodeWithTag(writer, 8, value.reason)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): DetectionRecord {
          var detection_id: String? = null
          // Decoding starts with a fresh list and appends one element per tag-2 entry, so zero
          // entries give an empty list, never null.
          val object_records = mutableListOf<ObjectRecord>()
          var timestamp: Long? = null
          var state: Int? = null
          var flags: Int? = null
          var actions: Int? = null
          var user_identifier: String? = null
          var reason: DetectionReason? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> detection_id = ProtoAdapter.STRING.decode(reader)
              2 -> object_records.add(ObjectRecord.ADAPTER.decode(reader))
              3 -> timestamp = ProtoAdapter.INT64.decode(reader)
              4 -> state = ProtoAdapter.UINT32.decode(reader)
              5 -> flags = ProtoAdapter.UINT32.decode(reader)
              6 -> actions = ProtoAdapter.UINT32.decode(reader)
              7 -> user_identifier = ProtoAdapter.STRING.decode(reader)
              // An unknown reason number is caught and kept as a raw varint under tag 8, and
              // reason stays null, so the rest of the detection still decodes.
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
            object_records = object_records,
            timestamp = timestamp,
            state = state,
            flags = flags,
            actions = actions,
            user_identifier = user_identifier,
            reason = reason,
            unknownFields = unknownFields
          )
        }

        // Redacts every object record through ObjectRecord.ADAPTER and drops this level's unknown
        // bytes. reason and all the scalar fields are kept as they are.
        override fun redact(value: DetectionRecord): DetectionRecord = value.copy(
          object_records = value.object_records.redactElements(ObjectRecord.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  companion object {
    /**
     * A fixed serialization version id for the top-level record.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * Entry point for turning a whole RemovalSubmitRecord into bytes and back. Its methods call
     * the nested adapters for detection, exclusions and logs.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<RemovalSubmitRecord> = object : ProtoAdapter<RemovalSubmitRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      RemovalSubmitRecord::class, 
      "type.googleapis.com/sec_api.RemovalSubmitRecord", 
      PROTO_2, 
      null, 
      "avast_external/sec_api/prot/sec_api/avast/local/removal.proto"
    ) {
      // Null sub-messages add 0, so an empty record with no unknown bytes has size 0 and encodes
      // to nothing.
      override fun encodedSize(value: RemovalSubmitRecord): Int = 
        DetectionRecord.ADAPTER.encodedSizeWithTag(1, value.detection) +
        Exclusions.ADAPTER.encodedSizeWithTag(3, value.exclusions) +
        ProtoAdapter.STRING.encodedSizeWithTag(5, value.alert_id) +
        Logs.ADAPTER.encodedSizeWithTag(6, value.logs) +
        ProtoAdapter.UINT32.encodedSizeWithTag(7, value.reboot_counter) + value.unknownFields.size

      // Writes fields 1, 3, 5, 6 and 7 in that order, then appends the unknown bytes, which
      // include any tag 2 or 4 data that was read in.
      override fun encode(writer: ProtoWriter, value: RemovalSubmitRecord) {
        DetectionRecord.ADAPTER.encodeWithTag(writer, 1, value.detection)
        Exclusions.ADAPTER.encodeWithTag(writer, 3, value.exclusions)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.alert_id)
        Logs.ADAPTER.encodeWithTag(writer, 6, value.logs)
        ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.reboot_counter)
        writer.writeBytes(value.unknownFields)
      }

      // Each known tag sets its field, replacing any earlier value with the same tag, and all
      // other tags are kept raw. Decoding an input with tags 1 and 4 fills detection and keeps tag
      // 4 in unknownFields.
      override fun decode(reader: ProtoReader): RemovalSubmitRecord {
        var detection: DetectionRecord? = null
        var exclusions: Exclusions? = null
        var alert_id: String? = null
        var logs: Logs? = null
        var reboot_counter: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> detection = DetectionRecord.ADAPTER.decode(reader)
            3 -> exclusions = Exclusions.ADAPTER.decode(reader)
            5 -> alert_id = ProtoAdapter.STRING.decode(reader)
            6 -> logs = Logs.ADAPTER.decode(reader)
            7 -> reboot_counter = ProtoAdapter.UINT32.decode(reader)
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

      // Redacts the three sub-messages one level down through their own adapters and drops this
      // level's unknown bytes. alert_id and reboot_counter are kept unchanged.
      override fun redact(value: RemovalSubmitRecord): RemovalSubmitRecord = value.copy(
        detection = value.detection?.let(DetectionRecord.ADAPTER::redact),
        exclusions = value.exclusions?.let(Exclusions.ADAPTER::redact),
        logs = value.logs?.let(Logs.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
