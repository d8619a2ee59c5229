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

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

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
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.detection = detection
    builder.exclusions = exclusions
    builder.alert_id = alert_id
    builder.logs = logs
    builder.reboot_counter = reboot_counter
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RemovalSubmitRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (detection != other.detection) return false
    if (exclusions != other.exclusions) return false
    if (alert_id != other.alert_id) return false
    if (logs != other.logs) return false
    if (reboot_counter != other.reboot_counter) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (detection?.hashCode() ?: 0)
      result = result * 37 + (exclusions?.hashCode() ?: 0)
      result = result * 37 + (alert_id?.hashCode() ?: 0)
      result = result * 37 + (logs?.hashCode() ?: 0)
      result = result * 37 + (reboot_counter?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (detection != null) result += """detection=$detection"""
    if (exclusions != null) result += """exclusions=$exclusions"""
    if (alert_id != null) result += """alert_id=${sanitize(alert_id)}"""
    if (logs != null) result += """logs=$logs"""
    if (reboot_counter != null) result += """reboot_counter=$reboot_counter"""
    return result.joinToString(prefix = "RemovalSubmitRecord{", separator = ", ", postfix = "}")
  }

  fun copy(
    detection: DetectionRecord? = this.detection,
    exclusions: Exclusions? = this.exclusions,
    alert_id: String? = this.alert_id,
    logs: Logs? = this.logs,
    reboot_counter: Int? = this.reboot_counter,
    unknownFields: ByteString = this.unknownFields
  ): RemovalSubmitRecord = RemovalSubmitRecord(detection, exclusions, alert_id, logs, reboot_counter, unknownFields)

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

    fun detection(detection: DetectionRecord?): Builder {
      this.detection = detection
      return this
    }

    fun exclusions(exclusions: Exclusions?): Builder {
      this.exclusions = exclusions
      return this
    }

    fun alert_id(alert_id: String?): Builder {
      this.alert_id = alert_id
      return this
    }

    fun logs(logs: Logs?): Builder {
      this.logs = logs
      return this
    }

    fun reboot_counter(reboot_counter: Int?): Builder {
      this.reboot_counter = reboot_counter
      return this
    }

    override fun build(): RemovalSubmitRecord = RemovalSubmitRecord(
      detection = detection,
      exclusions = exclusions,
      alert_id = alert_id,
      logs = logs,
      reboot_counter = reboot_counter,
      unknownFields = buildUnknownFields()
    )
  }

  class DetectionRecord(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val detection_id: String? = null,
    objects: List<DetectionRecord.ObjectRecord> = emptyList(),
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
    val reason: DetectionRecord.DetectionReason? = null,
    object_records: List<DetectionRecord.ObjectRecord> = emptyList(),
    @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val timestamp: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<DetectionRecord, DetectionRecord.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionRecord${'$'}ObjectRecord#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val objects: List<DetectionRecord.ObjectRecord> = immutableCopyOf("objects", objects)

    @field:WireField(
      tag = 9,
      adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionRecord${'$'}ObjectRecord#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val object_records: List<DetectionRecord.ObjectRecord> = immutableCopyOf("object_records", object_records)

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.detection_id = detection_id
      builder.objects = objects
      builder.last_change_time = last_change_time
      builder.state = state
      builder.flags = flags
      builder.actions = actions
      builder.user_identifier = user_identifier
      builder.reason = reason
      builder.object_records = object_records
      builder.timestamp = timestamp
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DetectionRecord) return false
      if (unknownFields != other.unknownFields) return false
      if (detection_id != other.detection_id) return false
      if (objects != other.objects) return false
      if (last_change_time != other.last_change_time) return false
      if (state != other.state) return false
      if (flags != other.flags) return false
      if (actions != other.actions) return false
      if (user_identifier != other.user_identifier) return false
      if (reason != other.reason) return false
      if (object_records != other.object_records) return false
      if (timestamp != other.timestamp) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (detection_id?.hashCode() ?: 0)
        result = result * 37 + objects.hashCode()
        result = result * 37 + (last_change_time?.hashCode() ?: 0)
        result = result * 37 + (state?.hashCode() ?: 0)
        result = result * 37 + (flags?.hashCode() ?: 0)
        result = result * 37 + (actions?.hashCode() ?: 0)
        result = result * 37 + (user_identifier?.hashCode() ?: 0)
        result = result * 37 + (reason?.hashCode() ?: 0)
        result = result * 37 + object_records.hashCode()
        result = result * 37 + (timestamp?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (detection_id != null) result += """detection_id=${sanitize(detection_id)}"""
      if (objects.isNotEmpty()) result += """objects=$objects"""
      if (last_change_time != null) result += """last_change_time=$last_change_time"""
      if (state != null) result += """state=$state"""
      if (flags != null) result += """flags=$flags"""
      if (actions != null) result += """actions=$actions"""
      if (user_identifier != null) result += """user_identifier=${sanitize(user_identifier)}"""
      if (reason != null) result += """reason=$reason"""
      if (object_records.isNotEmpty()) result += """object_records=$object_records"""
      if (timestamp != null) result += """timestamp=$timestamp"""
      return result.joinToString(prefix = "DetectionRecord{", separator = ", ", postfix = "}")
    }

    fun copy(
      detection_id: String? = this.detection_id,
      objects: List<DetectionRecord.ObjectRecord> = this.objects,
      last_change_time: Long? = this.last_change_time,
      state: Int? = this.state,
      flags: Int? = this.flags,
      actions: Int? = this.actions,
      user_identifier: String? = this.user_identifier,
      reason: DetectionRecord.DetectionReason? = this.reason,
      object_records: List<DetectionRecord.ObjectRecord> = this.object_records,
      timestamp: Long? = this.timestamp,
      unknownFields: ByteString = this.unknownFields
    ): DetectionRecord = DetectionRecord(detection_id, objects, last_change_time, state, flags, actions, user_identifier, reason, object_records, timestamp, unknownFields)

    class Builder : Message.Builder<DetectionRecord, Builder>() {
      @JvmField
      var detection_id: String? = null

      @JvmField
      var objects: List<DetectionRecord.ObjectRecord> = emptyList()

      @JvmField
      var last_change_time: Long? = null

      @JvmField
      var state: Int? = null

      @JvmField
      var flags: Int? = null

      @JvmField
      var actions: Int? = null

      @JvmField
      var user_identifier: String? = null

      @JvmField
      var reason: DetectionRecord.DetectionReason? = null

      @JvmField
      var object_records: List<DetectionRecord.ObjectRecord> = emptyList()

      @JvmField
      var timestamp: Long? = null

      fun detection_id(detection_id: String?): Builder {
        this.detection_id = detection_id
        return this
      }

      fun objects(objects: List<DetectionRecord.ObjectRecord>): Builder {
        checkElementsNotNull(objects)
        this.objects = objects
        return this
      }

      fun last_change_time(last_change_time: Long?): Builder {
        this.last_change_time = last_change_time
        return this
      }

      fun state(state: Int?): Builder {
        this.state = state
        return this
      }

      fun flags(flags: Int?): Builder {
        this.flags = flags
        return this
      }

      fun actions(actions: Int?): Builder {
        this.actions = actions
        return this
      }

      fun user_identifier(user_identifier: String?): Builder {
        this.user_identifier = user_identifier
        return this
      }

      fun reason(reason: DetectionRecord.DetectionReason?): Builder {
        this.reason = reason
        return this
      }

      fun object_records(object_records: List<DetectionRecord.ObjectRecord>): Builder {
        checkElementsNotNull(object_records)
        this.object_records = object_records
        return this
      }

      fun timestamp(timestamp: Long?): Builder {
        this.timestamp = timestamp
        return this
      }

      override fun build(): DetectionRecord = DetectionRecord(
        detection_id = detection_id,
        objects = objects,
        last_change_time = last_change_time,
        state = state,
        flags = flags,
        actions = actions,
        user_identifier = user_identifier,
        reason = reason,
        object_records = object_records,
        timestamp = timestamp,
        unknownFields = buildUnknownFields()
      )
    }

    enum class DetectionAction(
      override val `value`: Int
    ) : WireEnum {
      D_ACTION_NONE(0),
      D_ACTION_IGNORE(1),
      D_ACTION_TRUST(2),
      D_ACTION_PROTECT_US(4),
      D_ACTION_RESTORE(8),
      D_ACTION_DELETE_FROM_VAULT(16),
      D_ACTION_RESCAN(32),
      D_ACTION_RESTORE_AS(64),
      D_ACTION_UPDATE(128),
      D_ACTION_SEND_FOR_ANALYSIS(256),
      D_ACTION_PROTECT_US_DELETE(512),
      D_ACTION_PROTECT_US_REPAIR(1024),
      D_ACTION_PROTECT_US_STOP(2048),
      D_ACTION_PROTECT_US_MOVE(4096),
      D_ACTION_PROTECT_US_MOVE_TO_VAULT(8192),
      D_ACTION_PREPARE(16384),
      D_ACTION_NOTHING(32768),
      D_ACTION_POSTPONED_PREPARE(65536);

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DetectionAction> = object : EnumAdapter<DetectionAction>(
          DetectionAction::class,
          Syntax.PROTO_2,
          D_ACTION_NONE
        ) {
          override fun fromValue(`value`: Int): DetectionAction? = DetectionAction.fromValue(`value`)
        }

        @JvmStatic
        fun fromValue(`value`: Int): DetectionAction? = when (`value`) {
          0 -> D_ACTION_NONE
          1 -> D_ACTION_IGNORE
          2 -> D_ACTION_TRUST
          4 -> D_ACTION_PROTECT_US
          8 -> D_ACTION_RESTORE
          16 -> D_ACTION_DELETE_FROM_VAULT
          32 -> D_ACTION_RESCAN
          64 -> D_ACTION_RESTORE_AS
          128 -> D_ACTION_UPDATE
          256 -> D_ACTION_SEND_FOR_ANALYSIS
          512 -> D_ACTION_PROTECT_US_DELETE
          1024 -> D_ACTION_PROTECT_US_REPAIR
          2048 -> D_ACTION_PROTECT_US_STOP
          4096 -> D_ACTION_PROTECT_US_MOVE
          8192 -> D_ACTION_PROTECT_US_MOVE_TO_VAULT
          16384 -> D_ACTION_PREPARE
          32768 -> D_ACTION_NOTHING
          65536 -> D_ACTION_POSTPONED_PREPARE
          else -> null
        }
      }
    }

    enum class DetectionFlag(
      override val `value`: Int
    ) : WireEnum {
      D_FLAG_NONE(0),
      D_FLAG_IS_KNOWN_THREAT(1),
      D_FLAG_IS_IN_VAULT(2),
      D_FLAG_ALLOW_BY_ANY_USER(4),
      D_FLAG_CREATE_DESKTOP(8),
      D_FLAG_SEND_FOR_FP_RECHECK(16),
      D_FLAG_FORCE_INTERACTIVE(32),
      D_FLAG_FORCE_NONINTERACTIVE(64),
      D_FLAG_FORCE_PREPARE_FIRST(128),
      D_FLAG_FORCE_ENGINE_TOKEN(256),
      D_FLAG_FORCE_INTERACTIVE_ON_FINISH(512),
      D_FLAG_POSTPONED(1024);

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DetectionFlag> = object : EnumAdapter<DetectionFlag>(
          DetectionFlag::class,
          Syntax.PROTO_2,
          D_FLAG_NONE
        ) {
          override fun fromValue(`value`: Int): DetectionFlag? = DetectionFlag.fromValue(`value`)
        }

        @JvmStatic
        fun fromValue(`value`: Int): DetectionFlag? = when (`value`) {
          0 -> D_FLAG_NONE
          1 -> D_FLAG_IS_KNOWN_THREAT
          2 -> D_FLAG_IS_IN_VAULT
          4 -> D_FLAG_ALLOW_BY_ANY_USER
          8 -> D_FLAG_CREATE_DESKTOP
          16 -> D_FLAG_SEND_FOR_FP_RECHECK
          32 -> D_FLAG_FORCE_INTERACTIVE
          64 -> D_FLAG_FORCE_NONINTERACTIVE
          128 -> D_FLAG_FORCE_PREPARE_FIRST
          256 -> D_FLAG_FORCE_ENGINE_TOKEN
          512 -> D_FLAG_FORCE_INTERACTIVE_ON_FINISH
          1024 -> D_FLAG_POSTPONED
          else -> null
        }
      }
    }

    enum class DetectionReason(
      override val `value`: Int
    ) : WireEnum {
      D_REASON_THREAT(0),
      D_REASON_LOCKED_OBJECT(1),
      D_REASON_INFORMATION(2);

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DetectionReason> = object : EnumAdapter<DetectionReason>(
          DetectionReason::class,
          Syntax.PROTO_2,
          D_REASON_THREAT
        ) {
          override fun fromValue(`value`: Int): DetectionReason? = DetectionReason.fromValue(`value`)
        }

        @JvmStatic
        fun fromValue(`value`: Int): DetectionReason? = when (`value`) {
          0 -> D_REASON_THREAT
          1 -> D_REASON_LOCKED_OBJECT
          2 -> D_REASON_INFORMATION
          else -> null
        }
      }
    }

    enum class DetectionSource(
      override val `value`: Int
    ) : WireEnum {
      D_SOURCE_INVALID(0),
      D_SOURCE_ONDEMAND_SCANNER(1),
      D_SOURCE_RS(2),
      D_SOURCE_IDP(3),
      D_SOURCE_FW(4),
      D_SOURCE_NS(5),
      D_SOURCE_LS(6),
      D_SOURCE_EMS(7),
      D_SOURCE_ROOTKIT(8),
      D_SOURCE_SHAREPOINT(9),
      D_SOURCE_EXCH_ASPAM(10),
      D_SOURCE_EXCH_SMTP_TA(11),
      D_SOURCE_EXCH_ROUTING_TA(12),
      D_SOURCE_EXCH_VSAPI(13),
      D_SOURCE_OUTLOOK(14),
      D_SOURCE_API(15),
      D_SOURCE_AMSI(16),
      D_SOURCE_FILE_PROTECTION(17),
      D_SOURCE_PASSWORD_PROTECTION(18),
      D_SOURCE_UI_CHEST(20),
      D_SOURCE_RS_CUSTODY(21);

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DetectionSource> = object : EnumAdapter<DetectionSource>(
          DetectionSource::class,
          Syntax.PROTO_2,
          D_SOURCE_INVALID
        ) {
          override fun fromValue(`value`: Int): DetectionSource? = DetectionSource.fromValue(`value`)
        }

        @JvmStatic
        fun fromValue(`value`: Int): DetectionSource? = when (`value`) {
          0 -> D_SOURCE_INVALID
          1 -> D_SOURCE_ONDEMAND_SCANNER
          2 -> D_SOURCE_RS
          3 -> D_SOURCE_IDP
          4 -> D_SOURCE_FW
          5 -> D_SOURCE_NS
          6 -> D_SOURCE_LS
          7 -> D_SOURCE_EMS
          8 -> D_SOURCE_ROOTKIT
          9 -> D_SOURCE_SHAREPOINT
          10 -> D_SOURCE_EXCH_ASPAM
          11 -> D_SOURCE_EXCH_SMTP_TA
          12 -> D_SOURCE_EXCH_ROUTING_TA
          13 -> D_SOURCE_EXCH_VSAPI
          14 -> D_SOURCE_OUTLOOK
          15 -> D_SOURCE_API
          16 -> D_SOURCE_AMSI
          17 -> D_SOURCE_FILE_PROTECTION
          18 -> D_SOURCE_PASSWORD_PROTECTION
          20 -> D_SOURCE_UI_CHEST
          21 -> D_SOURCE_RS_CUSTODY
          else -> null
        }
      }
    }

    enum class DetectionState(
      override val `value`: Int
    ) : WireEnum {
      D_STATE_INVALID(0),
      D_STATE_INFECTED(1),
      D_STATE_CLEAN(2),
      D_STATE_HEALED(4),
      D_STATE_DELETED(8),
      D_STATE_BLOCKED(16),
      D_STATE_FALSE_POSITIVE(32),
      D_STATE_IN_EXCEPTIONS(64),
      D_STATE_STRIPPED(128),
      D_STATE_PENDING_REBOOT(256),
      D_STATE_RESTORED(512),
      D_STATE_NOT_FOR_UI(1024),
      D_STATE_TERMINATED(2048),
      D_STATE_REPORTED(4096),
      D_STATE_PENDING_ASYNC(8192);

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DetectionState> = object : EnumAdapter<DetectionState>(
          DetectionState::class,
          Syntax.PROTO_2,
          D_STATE_INVALID
        ) {
          override fun fromValue(`value`: Int): DetectionState? = DetectionState.fromValue(`value`)
        }

        @JvmStatic
        fun fromValue(`value`: Int): DetectionState? = when (`value`) {
          0 -> D_STATE_INVALID
          1 -> D_STATE_INFECTED
          2 -> D_STATE_CLEAN
          4 -> D_STATE_HEALED
          8 -> D_STATE_DELETED
          16 -> D_STATE_BLOCKED
          32 -> D_STATE_FALSE_POSITIVE
          64 -> D_STATE_IN_EXCEPTIONS
          128 -> D_STATE_STRIPPED
          256 -> D_STATE_PENDING_REBOOT
          512 -> D_STATE_RESTORED
          1024 -> D_STATE_NOT_FOR_UI
          2048 -> D_STATE_TERMINATED
          4096 -> D_STATE_REPORTED
          8192 -> D_STATE_PENDING_ASYNC
          else -> null
        }
      }
    }

    class ObjectRecord(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val object_id: String? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionRecord${'$'}ObjectRecord${'$'}DetectionObjectRecord#ADAPTER"
      )
      @JvmField
      val detection_object: DetectionRecord.ObjectRecord.DetectionObjectRecord? = null,
      removal_record: List<DetectionRecord.ObjectRecord.RemovalRecord> = emptyList(),
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ObjectRecord, ObjectRecord.Builder>(ADAPTER, unknownFields) {
      @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionRecord${'$'}ObjectRecord${'$'}RemovalRecord#ADAPTER",
        label = WireField.Label.REPEATED
      )
      @JvmField
      val removal_record: List<DetectionRecord.ObjectRecord.RemovalRecord> = immutableCopyOf("removal_record", removal_record)

      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.object_id = object_id
        builder.detection_object = detection_object
        builder.removal_record = removal_record
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ObjectRecord) return false
        if (unknownFields != other.unknownFields) return false
        if (object_id != other.object_id) return false
        if (detection_object != other.detection_object) return false
        if (removal_record != other.removal_record) return false
        return true
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (object_id?.hashCode() ?: 0)
          result = result * 37 + (detection_object?.hashCode() ?: 0)
          result = result * 37 + removal_record.hashCode()
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        if (object_id != null) result += """object_id=${sanitize(object_id)}"""
        if (detection_object != null) result += """detection_object=$detection_object"""
        if (removal_record.isNotEmpty()) result += """removal_record=$removal_record"""
        return result.joinToString(prefix = "ObjectRecord{", separator = ", ", postfix = "}")
      }

      fun copy(
        object_id: String? = this.object_id,
        detection_object: DetectionRecord.ObjectRecord.DetectionObjectRecord? = this.detection_object,
        removal_record: List<DetectionRecord.ObjectRecord.RemovalRecord> = this.removal_record,
        unknownFields: ByteString = this.unknownFields
      ): ObjectRecord = ObjectRecord(object_id, detection_object, removal_record, unknownFields)

      class Builder : Message.Builder<ObjectRecord, Builder>() {
        @JvmField
        var object_id: String? = null

        @JvmField
        var detection_object: DetectionRecord.ObjectRecord.DetectionObjectRecord? = null

        @JvmField
        var removal_record: List<DetectionRecord.ObjectRecord.RemovalRecord> = emptyList()

        fun object_id(object_id: String?): Builder {
          this.object_id = object_id
          return this
        }

        fun detection_object(detection_object: DetectionRecord.ObjectRecord.DetectionObjectRecord?): Builder {
          this.detection_object = detection_object
          return this
        }

        fun removal_record(removal_record: List<DetectionRecord.ObjectRecord.RemovalRecord>): Builder {
          checkElementsNotNull(removal_record)
          this.removal_record = removal_record
          return this
        }

        override fun build(): ObjectRecord = ObjectRecord(
          object_id = object_id,
          detection_object = detection_object,
          removal_record = removal_record,
          unknownFields = buildUnknownFields()
        )
      }

      class DetectionObjectRecord(
        @field:WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val name: String? = null,
        @field:WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val description: String? = null,
        @field:WireField(
          tag = 3,
          adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionRecord${'$'}ObjectRecord${'$'}DetectionObjectRecord${'$'}DetectionObjectType#ADAPTER"
        )
        @JvmField
        val type: DetectionRecord.ObjectRecord.DetectionObjectRecord.DetectionObjectType? = null,
        @field:WireField(
          tag = 4,
          adapter = "com.squareup.wire.ProtoAdapter#UINT32"
        )
        @JvmField
        val state: Int? = null,
        @field:WireField(
          tag = 5,
          adapter = "com.squareup.wire.ProtoAdapter#UINT64"
        )
        @JvmField
        val flags: Long? = null,
        @field:WireField(
          tag = 6,
          adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionRecord${'$'}DetectionSource#ADAPTER"
        )
        @JvmField
        val source: DetectionRecord.DetectionSource? = null,
        @field:WireField(
          tag = 7,
          adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionRecord${'$'}ObjectRecord${'$'}DetectionObjectRecord${'$'}DetectionObjectSeverity#ADAPTER"
        )
        @JvmField
        val severity: DetectionRecord.ObjectRecord.DetectionObjectRecord.DetectionObjectSeverity? = null,
        @field:WireField(
          tag = 8,
          adapter = "com.squareup.wire.ProtoAdapter#UINT64"
        )
        @JvmField
        val valid_fields: Long? = null,
        @field:WireField(
          tag = 9,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val sha256: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
      ) : Message<DetectionObjectRecord, DetectionObjectRecord.Builder>(ADAPTER, unknownFields) {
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

        override fun hashCode(): Int {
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

        override fun toString(): String {
          val result = mutableListOf<String>()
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

        fun copy(
          name: String? = this.name,
          description: String? = this.description,
          type: DetectionRecord.ObjectRecord.DetectionObjectRecord.DetectionObjectType? = this.type,
          state: Int? = this.state,
          flags: Long? = this.flags,
          source: DetectionRecord.DetectionSource? = this.source,
          severity: DetectionRecord.ObjectRecord.DetectionObjectRecord.DetectionObjectSeverity? = this.severity,
          valid_fields: Long? = this.valid_fields,
          sha256: String? = this.sha256,
          unknownFields: ByteString = this.unknownFields
        ): DetectionObjectRecord = DetectionObjectRecord(name, description, type, state, flags, source, severity, valid_fields, sha256, unknownFields)

        class Builder : Message.Builder<DetectionObjectRecord, Builder>() {
          @JvmField
          var name: String? = null

          @JvmField
          var description: String? = null

          @JvmField
          var type: DetectionRecord.ObjectRecord.DetectionObjectRecord.DetectionObjectType? = null

          @JvmField
          var state: Int? = null

          @JvmField
          var flags: Long? = null

          @JvmField
          var source: DetectionRecord.DetectionSource? = null

          @JvmField
          var severity: DetectionRecord.ObjectRecord.DetectionObjectRecord.DetectionObjectSeverity? = null

          @JvmField
          var valid_fields: Long? = null

          @JvmField
          var sha256: String? = null

          fun name(name: String?): Builder {
            this.name = name
            return this
          }

          fun description(description: String?): Builder {
            this.description = description
            return this
          }

          fun type(type: DetectionRecord.ObjectRecord.DetectionObjectRecord.DetectionObjectType?): Builder {
            this.type = type
            return this
          }

          fun state(state: Int?): Builder {
            this.state = state
            return this
          }

          fun flags(flags: Long?): Builder {
            this.flags = flags
            return this
          }

          fun source(source: DetectionRecord.DetectionSource?): Builder {
            this.source = source
            return this
          }

          fun severity(severity: DetectionRecord.ObjectRecord.DetectionObjectRecord.DetectionObjectSeverity?): Builder {
            this.severity = severity
            return this
          }

          fun valid_fields(valid_fields: Long?): Builder {
            this.valid_fields = valid_fields
            return this
          }

          fun sha256(sha256: String?): Builder {
            this.sha256 = sha256
            return this
          }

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

        enum class DetectionObjectFlag(
          override val `value`: Int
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
              DetectionObjectFlag::class,
              Syntax.PROTO_2,
              DO_FLAG_NONE
            ) {
              override fun fromValue(`value`: Int): DetectionObjectFlag? = DetectionObjectFlag.fromValue(`value`)
            }

            @JvmStatic
            fun fromValue(`value`: Int): DetectionObjectFlag? = when (`value`) {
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

        enum class DetectionObjectSeverity(
          override val `value`: Int
        ) : WireEnum {
          DO_SEVERITY_INVALID(0),
          DO_SEVERITY_CLEAN(10),
          DO_SEVERITY_INFO(20),
          DO_SEVERITY_MEDIUM(30),
          DO_SEVERITY_HIGH(40);

          companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<DetectionObjectSeverity> = object : EnumAdapter<DetectionObjectSeverity>(
              DetectionObjectSeverity::class,
              Syntax.PROTO_2,
              DO_SEVERITY_INVALID
            ) {
              override fun fromValue(`value`: Int): DetectionObjectSeverity? = DetectionObjectSeverity.fromValue(`value`)
            }

            @JvmStatic
            fun fromValue(`value`: Int): DetectionObjectSeverity? = when (`value`) {
              0 -> DO_SEVERITY_INVALID
              10 -> DO_SEVERITY_CLEAN
              20 -> DO_SEVERITY_INFO
              30 -> DO_SEVERITY_MEDIUM
              40 -> DO_SEVERITY_HIGH
              else -> null
            }
          }
        }

        enum class DetectionObjectType(
          override val `value`: Int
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
            @JvmField
            val ADAPTER: ProtoAdapter<DetectionObjectType> = object : EnumAdapter<DetectionObjectType>(
              DetectionObjectType::class,
              Syntax.PROTO_2,
              DO_TYPE_INVALID
            ) {
              override fun fromValue(`value`: Int): DetectionObjectType? = DetectionObjectType.fromValue(`value`)
            }

            @JvmStatic
            fun fromValue(`value`: Int): DetectionObjectType? = when (`value`) {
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

        companion object {
          @JvmField
          val ADAPTER: ProtoAdapter<DetectionObjectRecord> = object : ProtoAdapter<DetectionObjectRecord>(
            FieldEncoding.LENGTH_DELIMITED,
            DetectionObjectRecord::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord.DetectionRecord.ObjectRecord.DetectionObjectRecord",
            Syntax.PROTO_2,
            null
          ) {
            override fun encodedSize(`value`: DetectionObjectRecord): Int {
              var size = value.unknownFields.size
              size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
              size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.description)
              size += DetectionRecord.ObjectRecord.DetectionObjectRecord.DetectionObjectType.ADAPTER.encodedSizeWithTag(3, value.type)
              size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.state)
              size += ProtoAdapter.UINT64.encodedSizeWithTag(5, value.flags)
              size += DetectionRecord.DetectionSource.ADAPTER.encodedSizeWithTag(6, value.source)
              size += DetectionRecord.ObjectRecord.DetectionObjectRecord.DetectionObjectSeverity.ADAPTER.encodedSizeWithTag(7, value.severity)
              size += ProtoAdapter.UINT64.encodedSizeWithTag(8, value.valid_fields)
              size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.sha256)
              return size
            }

            override fun encode(writer: ProtoWriter, `value`: DetectionObjectRecord) {
              ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
              ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
              DetectionRecord.ObjectRecord.DetectionObjectRecord.DetectionObjectType.ADAPTER.encodeWithTag(writer, 3, value.type)
              ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.state)
              ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.flags)
              DetectionRecord.DetectionSource.ADAPTER.encodeWithTag(writer, 6, value.source)
              DetectionRecord.ObjectRecord.DetectionObjectRecord.DetectionObjectSeverity.ADAPTER.encodeWithTag(writer, 7, value.severity)
              ProtoAdapter.UINT64.encodeWithTag(writer, 8, value.valid_fields)
              ProtoAdapter.STRING.encodeWithTag(writer, 9, value.sha256)
              writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): DetectionObjectRecord {
              var name: String? = null
              var description: String? = null
              var type: DetectionRecord.ObjectRecord.DetectionObjectRecord.DetectionObjectType? = null
              var state: Int? = null
              var flags: Long? = null
              var source: DetectionRecord.DetectionSource? = null
              var severity: DetectionRecord.ObjectRecord.DetectionObjectRecord.DetectionObjectSeverity? = null
              var valid_fields: Long? = null
              var sha256: String? = null
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> name = ProtoAdapter.STRING.decode(reader)
                  2 -> description = ProtoAdapter.STRING.decode(reader)
                  3 -> try {
                    type = DetectionRecord.ObjectRecord.DetectionObjectRecord.DetectionObjectType.ADAPTER.decode(reader)
                  } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                  }
                  4 -> state = ProtoAdapter.UINT32.decode(reader)
                  5 -> flags = ProtoAdapter.UINT64.decode(reader)
                  6 -> try {
                    source = DetectionRecord.DetectionSource.ADAPTER.decode(reader)
                  } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                  }
                  7 -> try {
                    severity = DetectionRecord.ObjectRecord.DetectionObjectRecord.DetectionObjectSeverity.ADAPTER.decode(reader)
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

            override fun redact(`value`: DetectionObjectRecord): DetectionObjectRecord = value.copy(
              unknownFields = ByteString.EMPTY
            )
          }

          private const val serialVersionUID: Long = 0L
        }
      }

      class RemovalRecord(
        @field:WireField(
          tag = 1,
          adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionRecord${'$'}ObjectRecord${'$'}RemovalRecord${'$'}RemovalActionType#ADAPTER"
        )
        @JvmField
        val action_type: DetectionRecord.ObjectRecord.RemovalRecord.RemovalActionType? = null,
        @field:WireField(
          tag = 2,
          adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionRecord${'$'}ObjectRecord${'$'}RemovalRecord${'$'}RemovalObjectType#ADAPTER"
        )
        @JvmField
        val object_type: DetectionRecord.ObjectRecord.RemovalRecord.RemovalObjectType? = null,
        @field:WireField(
          tag = 3,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val path: String? = null,
        sub_path: List<DetectionRecord.ObjectRecord.RemovalRecord.SubPath> = emptyList(),
        @field:WireField(
          tag = 5,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val new_path: String? = null,
        new_sub_path: List<DetectionRecord.ObjectRecord.RemovalRecord.SubPath> = emptyList(),
        @field:WireField(
          tag = 7,
          adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionRecord${'$'}ObjectRecord${'$'}RemovalRecord${'$'}ProcessId#ADAPTER"
        )
        @JvmField
        val process_identification: DetectionRecord.ObjectRecord.RemovalRecord.ProcessId? = null,
        @field:WireField(
          tag = 8,
          adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        @JvmField
        val token_probably_required: Boolean? = null,
        phase_results: List<DetectionRecord.ObjectRecord.RemovalRecord.PhaseResult> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY
      ) : Message<RemovalRecord, RemovalRecord.Builder>(ADAPTER, unknownFields) {
        @field:WireField(
          tag = 4,
          adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionRecord${'$'}ObjectRecord${'$'}RemovalRecord${'$'}SubPath#ADAPTER",
          label = WireField.Label.REPEATED
        )
        @JvmField
        val sub_path: List<DetectionRecord.ObjectRecord.RemovalRecord.SubPath> = immutableCopyOf("sub_path", sub_path)

        @field:WireField(
          tag = 6,
          adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionRecord${'$'}ObjectRecord${'$'}RemovalRecord${'$'}SubPath#ADAPTER",
          label = WireField.Label.REPEATED
        )
        @JvmField
        val new_sub_path: List<DetectionRecord.ObjectRecord.RemovalRecord.SubPath> = immutableCopyOf("new_sub_path", new_sub_path)

        @field:WireField(
          tag = 9,
          adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionRecord${'$'}ObjectRecord${'$'}RemovalRecord${'$'}PhaseResult#ADAPTER",
          label = WireField.Label.REPEATED
        )
        @JvmField
        val phase_results: List<DetectionRecord.ObjectRecord.RemovalRecord.PhaseResult> = immutableCopyOf("phase_results", phase_results)

        override fun newBuilder(): Builder {
          val builder = Builder()
          builder.action_type = action_type
          builder.object_type = object_type
          builder.path = path
          builder.sub_path = sub_path
          builder.new_path = new_path
          builder.new_sub_path = new_sub_path
          builder.process_identification = process_identification
          builder.token_probably_required = token_probably_required
          builder.phase_results = phase_results
          builder.addUnknownFields(unknownFields)
          return builder
        }

        override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is RemovalRecord) return false
          if (unknownFields != other.unknownFields) return false
          if (action_type != other.action_type) return false
          if (object_type != other.object_type) return false
          if (path != other.path) return false
          if (sub_path != other.sub_path) return false
          if (new_path != other.new_path) return false
          if (new_sub_path != other.new_sub_path) return false
          if (process_identification != other.process_identification) return false
          if (token_probably_required != other.token_probably_required) return false
          if (phase_results != other.phase_results) return false
          return true
        }

        override fun hashCode(): Int {
          var result = super.hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (action_type?.hashCode() ?: 0)
            result = result * 37 + (object_type?.hashCode() ?: 0)
            result = result * 37 + (path?.hashCode() ?: 0)
            result = result * 37 + sub_path.hashCode()
            result = result * 37 + (new_path?.hashCode() ?: 0)
            result = result * 37 + new_sub_path.hashCode()
            result = result * 37 + (process_identification?.hashCode() ?: 0)
            result = result * 37 + (token_probably_required?.hashCode() ?: 0)
            result = result * 37 + phase_results.hashCode()
            super.hashCode = result
          }
          return result
        }

        override fun toString(): String {
          val result = mutableListOf<String>()
          if (action_type != null) result += """action_type=$action_type"""
          if (object_type != null) result += """object_type=$object_type"""
          if (path != null) result += """path=${sanitize(path)}"""
          if (sub_path.isNotEmpty()) result += """sub_path=$sub_path"""
          if (new_path != null) result += """new_path=${sanitize(new_path)}"""
          if (new_sub_path.isNotEmpty()) result += """new_sub_path=$new_sub_path"""
          if (process_identification != null) result += """process_identification=$process_identification"""
          if (token_probably_required != null) result += """token_probably_required=$token_probably_required"""
          if (phase_results.isNotEmpty()) result += """phase_results=$phase_results"""
          return result.joinToString(prefix = "RemovalRecord{", separator = ", ", postfix = "}")
        }

        fun copy(
          action_type: DetectionRecord.ObjectRecord.RemovalRecord.RemovalActionType? = this.action_type,
          object_type: DetectionRecord.ObjectRecord.RemovalRecord.RemovalObjectType? = this.object_type,
          path: String? = this.path,
          sub_path: List<DetectionRecord.ObjectRecord.RemovalRecord.SubPath> = this.sub_path,
          new_path: String? = this.new_path,
          new_sub_path: List<DetectionRecord.ObjectRecord.RemovalRecord.SubPath> = this.new_sub_path,
          process_identification: DetectionRecord.ObjectRecord.RemovalRecord.ProcessId? = this.process_identification,
          token_probably_required: Boolean? = this.token_probably_required,
          phase_results: List<DetectionRecord.ObjectRecord.RemovalRecord.PhaseResult> = this.phase_results,
          unknownFields: ByteString = this.unknownFields
        ): RemovalRecord = RemovalRecord(action_type, object_type, path, sub_path, new_path, new_sub_path, process_identification, token_probably_required, phase_results, unknownFields)

        class Builder : Message.Builder<RemovalRecord, Builder>() {
          @JvmField
          var action_type: DetectionRecord.ObjectRecord.RemovalRecord.RemovalActionType? = null

          @JvmField
          var object_type: DetectionRecord.ObjectRecord.RemovalRecord.RemovalObjectType? = null

          @JvmField
          var path: String? = null

          @JvmField
          var sub_path: List<DetectionRecord.ObjectRecord.RemovalRecord.SubPath> = emptyList()

          @JvmField
          var new_path: String? = null

          @JvmField
          var new_sub_path: List<DetectionRecord.ObjectRecord.RemovalRecord.SubPath> = emptyList()

          @JvmField
          var process_identification: DetectionRecord.ObjectRecord.RemovalRecord.ProcessId? = null

          @JvmField
          var token_probably_required: Boolean? = null

          @JvmField
          var phase_results: List<DetectionRecord.ObjectRecord.RemovalRecord.PhaseResult> = emptyList()

          fun action_type(action_type: DetectionRecord.ObjectRecord.RemovalRecord.RemovalActionType?): Builder {
            this.action_type = action_type
            return this
          }

          fun object_type(object_type: DetectionRecord.ObjectRecord.RemovalRecord.RemovalObjectType?): Builder {
            this.object_type = object_type
            return this
          }

          fun path(path: String?): Builder {
            this.path = path
            return this
          }

          fun sub_path(sub_path: List<DetectionRecord.ObjectRecord.RemovalRecord.SubPath>): Builder {
            checkElementsNotNull(sub_path)
            this.sub_path = sub_path
            return this
          }

          fun new_path(new_path: String?): Builder {
            this.new_path = new_path
            return this
          }

          fun new_sub_path(new_sub_path: List<DetectionRecord.ObjectRecord.RemovalRecord.SubPath>): Builder {
            checkElementsNotNull(new_sub_path)
            this.new_sub_path = new_sub_path
            return this
          }

          fun process_identification(process_identification: DetectionRecord.ObjectRecord.RemovalRecord.ProcessId?): Builder {
            this.process_identification = process_identification
            return this
          }

          fun token_probably_required(token_probably_required: Boolean?): Builder {
            this.token_probably_required = token_probably_required
            return this
          }

          fun phase_results(phase_results: List<DetectionRecord.ObjectRecord.RemovalRecord.PhaseResult>): Builder {
            checkElementsNotNull(phase_results)
            this.phase_results = phase_results
            return this
          }

          override fun build(): RemovalRecord = RemovalRecord(
            action_type = action_type,
            object_type = object_type,
            path = path,
            sub_path = sub_path,
            new_path = new_path,
            new_sub_path = new_sub_path,
            process_identification = process_identification,
            token_probably_required = token_probably_required,
            phase_results = phase_results,
            unknownFields = buildUnknownFields()
          )
        }

        class PhaseResult(
          @field:WireField(
            tag = 1,
            adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionRecord${'$'}ObjectRecord${'$'}RemovalRecord${'$'}PhaseResult${'$'}PhaseResultType#ADAPTER"
          )
          @JvmField
          val phase_type: DetectionRecord.ObjectRecord.RemovalRecord.PhaseResult.PhaseResultType? = null,
          @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
          )
          @JvmField
          val result: Int? = null,
          @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
          )
          @JvmField
          val report_time: Long? = null,
          unknownFields: ByteString = ByteString.EMPTY
        ) : Message<PhaseResult, PhaseResult.Builder>(ADAPTER, unknownFields) {
          override fun newBuilder(): Builder {
            val builder = Builder()
            builder.phase_type = phase_type
            builder.result = this.result
            builder.report_time = report_time
            builder.addUnknownFields(unknownFields)
            return builder
          }

          override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is PhaseResult) return false
            if (unknownFields != other.unknownFields) return false
            if (phase_type != other.phase_type) return false
            if (this.result != other.result) return false
            if (report_time != other.report_time) return false
            return true
          }

          override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
              result = unknownFields.hashCode()
              result = result * 37 + (phase_type?.hashCode() ?: 0)
              result = result * 37 + (this.result?.hashCode() ?: 0)
              result = result * 37 + (report_time?.hashCode() ?: 0)
              super.hashCode = result
            }
            return result
          }

          override fun toString(): String {
            val result = mutableListOf<String>()
            if (phase_type != null) result += """phase_type=$phase_type"""
            if (this.result != null) result += """result=${this.result}"""
            if (report_time != null) result += """report_time=$report_time"""
            return result.joinToString(prefix = "PhaseResult{", separator = ", ", postfix = "}")
          }

          fun copy(
            phase_type: DetectionRecord.ObjectRecord.RemovalRecord.PhaseResult.PhaseResultType? = this.phase_type,
            result: Int? = this.result,
            report_time: Long? = this.report_time,
            unknownFields: ByteString = this.unknownFields
          ): PhaseResult = PhaseResult(phase_type, result, report_time, unknownFields)

          class Builder : Message.Builder<PhaseResult, Builder>() {
            @JvmField
            var phase_type: DetectionRecord.ObjectRecord.RemovalRecord.PhaseResult.PhaseResultType? = null

            @JvmField
            var result: Int? = null

            @JvmField
            var report_time: Long? = null

            fun phase_type(phase_type: DetectionRecord.ObjectRecord.RemovalRecord.PhaseResult.PhaseResultType?): Builder {
              this.phase_type = phase_type
              return this
            }

            fun result(result: Int?): Builder {
              this.result = result
              return this
            }

            fun report_time(report_time: Long?): Builder {
              this.report_time = report_time
              return this
            }

            override fun build(): PhaseResult = PhaseResult(
              phase_type = phase_type,
              result = this.result,
              report_time = report_time,
              unknownFields = buildUnknownFields()
            )
          }

          enum class PhaseResultType(
            override val `value`: Int
          ) : WireEnum {
            FINAL(0),
            USER_MODE(1),
            MVFL(2),
            KERNEL_MODE(3),
            PLAN_TO_REBOOT(4),
            PLAN_TO_ASYNC(5),
            ASYNC(6),
            EARLY_BOOT(7);

            companion object {
              @JvmField
              val ADAPTER: ProtoAdapter<PhaseResultType> = object : EnumAdapter<PhaseResultType>(
                PhaseResultType::class,
                Syntax.PROTO_2,
                FINAL
              ) {
                override fun fromValue(`value`: Int): PhaseResultType? = PhaseResultType.fromValue(`value`)
              }

              @JvmStatic
              fun fromValue(`value`: Int): PhaseResultType? = when (`value`) {
                0 -> FINAL
                1 -> USER_MODE
                2 -> MVFL
                3 -> KERNEL_MODE
                4 -> PLAN_TO_REBOOT
                5 -> PLAN_TO_ASYNC
                6 -> ASYNC
                7 -> EARLY_BOOT
                else -> null
              }
            }
          }

          companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<PhaseResult> = object : ProtoAdapter<PhaseResult>(
              FieldEncoding.LENGTH_DELIMITED,
              PhaseResult::class,
              "type.googleapis.com/com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord.DetectionRecord.ObjectRecord.RemovalRecord.PhaseResult",
              Syntax.PROTO_2,
              null
            ) {
              override fun encodedSize(`value`: PhaseResult): Int {
                var size = value.unknownFields.size
                size += DetectionRecord.ObjectRecord.RemovalRecord.PhaseResult.PhaseResultType.ADAPTER.encodedSizeWithTag(1, value.phase_type)
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.result)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.report_time)
                return size
              }

              override fun encode(writer: ProtoWriter, `value`: PhaseResult) {
                DetectionRecord.ObjectRecord.RemovalRecord.PhaseResult.PhaseResultType.ADAPTER.encodeWithTag(writer, 1, value.phase_type)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.result)
                ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.report_time)
                writer.writeBytes(value.unknownFields)
              }

              override fun decode(reader: ProtoReader): PhaseResult {
                var phase_type: DetectionRecord.ObjectRecord.RemovalRecord.PhaseResult.PhaseResultType? = null
                var _result: Int? = null
                var report_time: Long? = null
                val unknownFields = reader.forEachTag { tag ->
                  when (tag) {
                    1 -> try {
                      phase_type = DetectionRecord.ObjectRecord.RemovalRecord.PhaseResult.PhaseResultType.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                      reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    2 -> _result = ProtoAdapter.INT32.decode(reader)
                    3 -> report_time = ProtoAdapter.UINT64.decode(reader)
                    else -> reader.readUnknownField(tag)
                  }
                }
                return PhaseResult(
                  phase_type = phase_type,
                  result = _result,
                  report_time = report_time,
                  unknownFields = unknownFields
                )
              }

              override fun redact(`value`: PhaseResult): PhaseResult = value.copy(
                unknownFields = ByteString.EMPTY
              )
            }

            private const val serialVersionUID: Long = 0L
          }
        }

        class ProcessId(
          @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
          )
          @JvmField
          val pid: Long? = null,
          @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
          )
          @JvmField
          val creation_time: Long? = null,
          unknownFields: ByteString = ByteString.EMPTY
        ) : Message<ProcessId, ProcessId.Builder>(ADAPTER, unknownFields) {
          override fun newBuilder(): Builder {
            val builder = Builder()
            builder.pid = pid
            builder.creation_time = creation_time
            builder.addUnknownFields(unknownFields)
            return builder
          }

          override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ProcessId) return false
            if (unknownFields != other.unknownFields) return false
            if (pid != other.pid) return false
            if (creation_time != other.creation_time) return false
            return true
          }

          override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
              result = unknownFields.hashCode()
              result = result * 37 + (pid?.hashCode() ?: 0)
              result = result * 37 + (creation_time?.hashCode() ?: 0)
              super.hashCode = result
            }
            return result
          }

          override fun toString(): String {
            val result = mutableListOf<String>()
            if (pid != null) result += """pid=$pid"""
            if (creation_time != null) result += """creation_time=$creation_time"""
            return result.joinToString(prefix = "ProcessId{", separator = ", ", postfix = "}")
          }

          fun copy(
            pid: Long? = this.pid,
            creation_time: Long? = this.creation_time,
            unknownFields: ByteString = this.unknownFields
          ): ProcessId = ProcessId(pid, creation_time, unknownFields)

          class Builder : Message.Builder<ProcessId, Builder>() {
            @JvmField
            var pid: Long? = null

            @JvmField
            var creation_time: Long? = null

            fun pid(pid: Long?): Builder {
              this.pid = pid
              return this
            }

            fun creation_time(creation_time: Long?): Builder {
              this.creation_time = creation_time
              return this
            }

            override fun build(): ProcessId = ProcessId(
              pid = pid,
              creation_time = creation_time,
              unknownFields = buildUnknownFields()
            )
          }

          companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<ProcessId> = object : ProtoAdapter<ProcessId>(
              FieldEncoding.LENGTH_DELIMITED,
              ProcessId::class,
              "type.googleapis.com/com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord.DetectionRecord.ObjectRecord.RemovalRecord.ProcessId",
              Syntax.PROTO_2,
              null
            ) {
              override fun encodedSize(`value`: ProcessId): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.pid)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.creation_time)
                return size
              }

              override fun encode(writer: ProtoWriter, `value`: ProcessId) {
                ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.pid)
                ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.creation_time)
                writer.writeBytes(value.unknownFields)
              }

              override fun decode(reader: ProtoReader): ProcessId {
                var pid: Long? = null
                var creation_time: Long? = null
                val unknownFields = reader.forEachTag { tag ->
                  when (tag) {
                    1 -> pid = ProtoAdapter.UINT64.decode(reader)
                    2 -> creation_time = ProtoAdapter.UINT64.decode(reader)
                    else -> reader.readUnknownField(tag)
                  }
                }
                return ProcessId(
                  pid = pid,
                  creation_time = creation_time,
                  unknownFields = unknownFields
                )
              }

              override fun redact(`value`: ProcessId): ProcessId = value.copy(
                unknownFields = ByteString.EMPTY
              )
            }

            private const val serialVersionUID: Long = 0L
          }
        }

        enum class RemovalActionType(
          override val `value`: Int
        ) : WireEnum {
          R_ACTION_NONE(0),
          R_ACTION_DELETE(1),
          R_ACTION_RENAME(2),
          R_ACTION_CREATE(3),
          R_ACTION_KILLPROCESS(4),
          R_ACTION_SUSPENDPROCESS(5),
          R_ACTION_EDIT(6),
          R_ACTION_ADDTOVAULT(7),
          R_ACTION_REPLACE(8),
          R_ACTION_MAKEVISIBLE(9),
          R_ACTION_MAKEHIDDEN(10),
          R_ACTION_MOUNT(11),
          R_ACTION_UNMOUNT(12);

          companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<RemovalActionType> = object : EnumAdapter<RemovalActionType>(
              RemovalActionType::class,
              Syntax.PROTO_2,
              R_ACTION_NONE
            ) {
              override fun fromValue(`value`: Int): RemovalActionType? = RemovalActionType.fromValue(`value`)
            }

            @JvmStatic
            fun fromValue(`value`: Int): RemovalActionType? = when (`value`) {
              0 -> R_ACTION_NONE
              1 -> R_ACTION_DELETE
              2 -> R_ACTION_RENAME
              3 -> R_ACTION_CREATE
              4 -> R_ACTION_KILLPROCESS
              5 -> R_ACTION_SUSPENDPROCESS
              6 -> R_ACTION_EDIT
              7 -> R_ACTION_ADDTOVAULT
              8 -> R_ACTION_REPLACE
              9 -> R_ACTION_MAKEVISIBLE
              10 -> R_ACTION_MAKEHIDDEN
              11 -> R_ACTION_MOUNT
              12 -> R_ACTION_UNMOUNT
              else -> null
            }
          }
        }

        enum class RemovalObjectType(
          override val `value`: Int
        ) : WireEnum {
          R_OBJECT_NONE(0),
          R_OBJECT_FILE(1),
          R_OBJECT_DIRECTORY(2),
          R_OBJECT_REGISTRYVALUE(3),
          R_OBJECT_REGISTRYKEY(4),
          R_OBJECT_PROCESS(5),
          R_OBJECT_SECTOR(6),
          R_OBJECT_LSP(7),
          R_OBJECT_STREAM(8),
          R_OBJECT_SERVICE(9),
          R_OBJECT_ADS(10),
          R_OBJECT_WMI(11),
          R_OBJECT_INIRECORD(12),
          R_OBJECT_TASK(13),
          R_OBJECT_VIRTUALDISK(14),
          R_OBJECT_FILELINK(15),
          R_OBJECT_DIRECTORYLINK(16);

          companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<RemovalObjectType> = object : EnumAdapter<RemovalObjectType>(
              RemovalObjectType::class,
              Syntax.PROTO_2,
              R_OBJECT_NONE
            ) {
              override fun fromValue(`value`: Int): RemovalObjectType? = RemovalObjectType.fromValue(`value`)
            }

            @JvmStatic
            fun fromValue(`value`: Int): RemovalObjectType? = when (`value`) {
              0 -> R_OBJECT_NONE
              1 -> R_OBJECT_FILE
              2 -> R_OBJECT_DIRECTORY
              3 -> R_OBJECT_REGISTRYVALUE
              4 -> R_OBJECT_REGISTRYKEY
              5 -> R_OBJECT_PROCESS
              6 -> R_OBJECT_SECTOR
              7 -> R_OBJECT_LSP
              8 -> R_OBJECT_STREAM
              9 -> R_OBJECT_SERVICE
              10 -> R_OBJECT_ADS
              11 -> R_OBJECT_WMI
              12 -> R_OBJECT_INIRECORD
              13 -> R_OBJECT_TASK
              14 -> R_OBJECT_VIRTUALDISK
              15 -> R_OBJECT_FILELINK
              16 -> R_OBJECT_DIRECTORYLINK
              else -> null
            }
          }
        }

        class SubPath(
          @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
          )
          @JvmField
          val order_number: Int? = null,
          @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
          )
          @JvmField
          val sub_path: String? = null,
          unknownFields: ByteString = ByteString.EMPTY
        ) : Message<SubPath, SubPath.Builder>(ADAPTER, unknownFields) {
          override fun newBuilder(): Builder {
            val builder = Builder()
            builder.order_number = order_number
            builder.sub_path = sub_path
            builder.addUnknownFields(unknownFields)
            return builder
          }

          override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is SubPath) return false
            if (unknownFields != other.unknownFields) return false
            if (order_number != other.order_number) return false
            if (sub_path != other.sub_path) return false
            return true
          }

          override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
              result = unknownFields.hashCode()
              result = result * 37 + (order_number?.hashCode() ?: 0)
              result = result * 37 + (sub_path?.hashCode() ?: 0)
              super.hashCode = result
            }
            return result
          }

          override fun toString(): String {
            val result = mutableListOf<String>()
            if (order_number != null) result += """order_number=$order_number"""
            if (sub_path != null) result += """sub_path=${sanitize(sub_path)}"""
            return result.joinToString(prefix = "SubPath{", separator = ", ", postfix = "}")
          }

          fun copy(
            order_number: Int? = this.order_number,
            sub_path: String? = this.sub_path,
            unknownFields: ByteString = this.unknownFields
          ): SubPath = SubPath(order_number, sub_path, unknownFields)

          class Builder : Message.Builder<SubPath, Builder>() {
            @JvmField
            var order_number: Int? = null

            @JvmField
            var sub_path: String? = null

            fun order_number(order_number: Int?): Builder {
              this.order_number = order_number
              return this
            }

            fun sub_path(sub_path: String?): Builder {
              this.sub_path = sub_path
              return this
            }

            override fun build(): SubPath = SubPath(
              order_number = order_number,
              sub_path = sub_path,
              unknownFields = buildUnknownFields()
            )
          }

          companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<SubPath> = object : ProtoAdapter<SubPath>(
              FieldEncoding.LENGTH_DELIMITED,
              SubPath::class,
              "type.googleapis.com/com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord.DetectionRecord.ObjectRecord.RemovalRecord.SubPath",
              Syntax.PROTO_2,
              null
            ) {
              override fun encodedSize(`value`: SubPath): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.order_number)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.sub_path)
                return size
              }

              override fun encode(writer: ProtoWriter, `value`: SubPath) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.order_number)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sub_path)
                writer.writeBytes(value.unknownFields)
              }

              override fun decode(reader: ProtoReader): SubPath {
                var order_number: Int? = null
                var sub_path: String? = null
                val unknownFields = reader.forEachTag { tag ->
                  when (tag) {
                    1 -> order_number = ProtoAdapter.UINT32.decode(reader)
                    2 -> sub_path = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                  }
                }
                return SubPath(
                  order_number = order_number,
                  sub_path = sub_path,
                  unknownFields = unknownFields
                )
              }

              override fun redact(`value`: SubPath): SubPath = value.copy(
                unknownFields = ByteString.EMPTY
              )
            }

            private const val serialVersionUID: Long = 0L
          }
        }

        companion object {
          @JvmField
          val ADAPTER: ProtoAdapter<RemovalRecord> = object : ProtoAdapter<RemovalRecord>(
            FieldEncoding.LENGTH_DELIMITED,
            RemovalRecord::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord.DetectionRecord.ObjectRecord.RemovalRecord",
            Syntax.PROTO_2,
            null
          ) {
            override fun encodedSize(`value`: RemovalRecord): Int {
              var size = value.unknownFields.size
              size += DetectionRecord.ObjectRecord.RemovalRecord.RemovalActionType.ADAPTER.encodedSizeWithTag(1, value.action_type)
              size += DetectionRecord.ObjectRecord.RemovalRecord.RemovalObjectType.ADAPTER.encodedSizeWithTag(2, value.object_type)
              size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.path)
              size += DetectionRecord.ObjectRecord.RemovalRecord.SubPath.ADAPTER.asRepeated().encodedSizeWithTag(4, value.sub_path)
              size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.new_path)
              size += DetectionRecord.ObjectRecord.RemovalRecord.SubPath.ADAPTER.asRepeated().encodedSizeWithTag(6, value.new_sub_path)
              size += DetectionRecord.ObjectRecord.RemovalRecord.ProcessId.ADAPTER.encodedSizeWithTag(7, value.process_identification)
              size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.token_probably_required)
              size += DetectionRecord.ObjectRecord.RemovalRecord.PhaseResult.ADAPTER.asRepeated().encodedSizeWithTag(9, value.phase_results)
              return size
            }

            override fun encode(writer: ProtoWriter, `value`: RemovalRecord) {
              DetectionRecord.ObjectRecord.RemovalRecord.RemovalActionType.ADAPTER.encodeWithTag(writer, 1, value.action_type)
              DetectionRecord.ObjectRecord.RemovalRecord.RemovalObjectType.ADAPTER.encodeWithTag(writer, 2, value.object_type)
              ProtoAdapter.STRING.encodeWithTag(writer, 3, value.path)
              DetectionRecord.ObjectRecord.RemovalRecord.SubPath.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.sub_path)
              ProtoAdapter.STRING.encodeWithTag(writer, 5, value.new_path)
              DetectionRecord.ObjectRecord.RemovalRecord.SubPath.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.new_sub_path)
              DetectionRecord.ObjectRecord.RemovalRecord.ProcessId.ADAPTER.encodeWithTag(writer, 7, value.process_identification)
              ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.token_probably_required)
              DetectionRecord.ObjectRecord.RemovalRecord.PhaseResult.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.phase_results)
              writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): RemovalRecord {
              var action_type: DetectionRecord.ObjectRecord.RemovalRecord.RemovalActionType? = null
              var object_type: DetectionRecord.ObjectRecord.RemovalRecord.RemovalObjectType? = null
              var path: String? = null
              val sub_path = mutableListOf<DetectionRecord.ObjectRecord.RemovalRecord.SubPath>()
              var new_path: String? = null
              val new_sub_path = mutableListOf<DetectionRecord.ObjectRecord.RemovalRecord.SubPath>()
              var process_identification: DetectionRecord.ObjectRecord.RemovalRecord.ProcessId? = null
              var token_probably_required: Boolean? = null
              val phase_results = mutableListOf<DetectionRecord.ObjectRecord.RemovalRecord.PhaseResult>()
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> try {
                    action_type = DetectionRecord.ObjectRecord.RemovalRecord.RemovalActionType.ADAPTER.decode(reader)
                  } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                  }
                  2 -> try {
                    object_type = DetectionRecord.ObjectRecord.RemovalRecord.RemovalObjectType.ADAPTER.decode(reader)
                  } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                  }
                  3 -> path = ProtoAdapter.STRING.decode(reader)
                  4 -> sub_path.add(DetectionRecord.ObjectRecord.RemovalRecord.SubPath.ADAPTER.decode(reader))
                  5 -> new_path = ProtoAdapter.STRING.decode(reader)
                  6 -> new_sub_path.add(DetectionRecord.ObjectRecord.RemovalRecord.SubPath.ADAPTER.decode(reader))
                  7 -> process_identification = DetectionRecord.ObjectRecord.RemovalRecord.ProcessId.ADAPTER.decode(reader)
                  8 -> token_probably_required = ProtoAdapter.BOOL.decode(reader)
                  9 -> phase_results.add(DetectionRecord.ObjectRecord.RemovalRecord.PhaseResult.ADAPTER.decode(reader))
                  else -> reader.readUnknownField(tag)
                }
              }
              return RemovalRecord(
                action_type = action_type,
                object_type = object_type,
                path = path,
                sub_path = sub_path,
                new_path = new_path,
                new_sub_path = new_sub_path,
                process_identification = process_identification,
                token_probably_required = token_probably_required,
                phase_results = phase_results,
                unknownFields = unknownFields
              )
            }

            override fun redact(`value`: RemovalRecord): RemovalRecord = value.copy(
              sub_path = value.sub_path.redactElements(DetectionRecord.ObjectRecord.RemovalRecord.SubPath.ADAPTER),
              new_sub_path = value.new_sub_path.redactElements(DetectionRecord.ObjectRecord.RemovalRecord.SubPath.ADAPTER),
              process_identification = value.process_identification?.let(DetectionRecord.ObjectRecord.RemovalRecord.ProcessId.ADAPTER::redact),
              phase_results = value.phase_results.redactElements(DetectionRecord.ObjectRecord.RemovalRecord.PhaseResult.ADAPTER),
              unknownFields = ByteString.EMPTY
            )
          }

          private const val serialVersionUID: Long = 0L
        }
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ObjectRecord> = object : ProtoAdapter<ObjectRecord>(
          FieldEncoding.LENGTH_DELIMITED,
          ObjectRecord::class,
          "type.googleapis.com/com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord.DetectionRecord.ObjectRecord",
          Syntax.PROTO_2,
          null
        ) {
          override fun encodedSize(`value`: ObjectRecord): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.object_id)
            size += DetectionRecord.ObjectRecord.DetectionObjectRecord.ADAPTER.encodedSizeWithTag(2, value.detection_object)
            size += DetectionRecord.ObjectRecord.RemovalRecord.ADAPTER.asRepeated().encodedSizeWithTag(3, value.removal_record)
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: ObjectRecord) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.object_id)
            DetectionRecord.ObjectRecord.DetectionObjectRecord.ADAPTER.encodeWithTag(writer, 2, value.detection_object)
            DetectionRecord.ObjectRecord.RemovalRecord.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.removal_record)
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): ObjectRecord {
            var object_id: String? = null
            var detection_object: DetectionRecord.ObjectRecord.DetectionObjectRecord? = null
            val removal_record = mutableListOf<DetectionRecord.ObjectRecord.RemovalRecord>()
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> object_id = ProtoAdapter.STRING.decode(reader)
                2 -> detection_object = DetectionRecord.ObjectRecord.DetectionObjectRecord.ADAPTER.decode(reader)
                3 -> removal_record.add(DetectionRecord.ObjectRecord.RemovalRecord.ADAPTER.decode(reader))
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

          override fun redact(`value`: ObjectRecord): ObjectRecord = value.copy(
            detection_object = value.detection_object?.let(DetectionRecord.ObjectRecord.DetectionObjectRecord.ADAPTER::redact),
            removal_record = value.removal_record.redactElements(DetectionRecord.ObjectRecord.RemovalRecord.ADAPTER),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<DetectionRecord> = object : ProtoAdapter<DetectionRecord>(
        FieldEncoding.LENGTH_DELIMITED,
        DetectionRecord::class,
        "type.googleapis.com/com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord.DetectionRecord",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(`value`: DetectionRecord): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.detection_id)
          size += DetectionRecord.ObjectRecord.ADAPTER.asRepeated().encodedSizeWithTag(2, value.objects)
          size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.last_change_time)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.state)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.flags)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.actions)
          size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.user_identifier)
          size += DetectionRecord.DetectionReason.ADAPTER.encodedSizeWithTag(8, value.reason)
          size += DetectionRecord.ObjectRecord.ADAPTER.asRepeated().encodedSizeWithTag(9, value.object_records)
          size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.timestamp)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: DetectionRecord) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.detection_id)
          DetectionRecord.ObjectRecord.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.objects)
          ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.last_change_time)
          ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.state)
          ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.flags)
          ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.actions)
          ProtoAdapter.STRING.encodeWithTag(writer, 7, value.user_identifier)
          DetectionRecord.DetectionReason.ADAPTER.encodeWithTag(writer, 8, value.reason)
          DetectionRecord.ObjectRecord.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.object_records)
          ProtoAdapter.INT64.encodeWithTag(writer, 10, value.timestamp)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): DetectionRecord {
          var detection_id: String? = null
          val objects = mutableListOf<DetectionRecord.ObjectRecord>()
          var last_change_time: Long? = null
          var state: Int? = null
          var flags: Int? = null
          var actions: Int? = null
          var user_identifier: String? = null
          var reason: DetectionRecord.DetectionReason? = null
          val object_records = mutableListOf<DetectionRecord.ObjectRecord>()
          var timestamp: Long? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> detection_id = ProtoAdapter.STRING.decode(reader)
              2 -> objects.add(DetectionRecord.ObjectRecord.ADAPTER.decode(reader))
              3 -> last_change_time = ProtoAdapter.UINT64.decode(reader)
              4 -> state = ProtoAdapter.UINT32.decode(reader)
              5 -> flags = ProtoAdapter.UINT32.decode(reader)
              6 -> actions = ProtoAdapter.UINT32.decode(reader)
              7 -> user_identifier = ProtoAdapter.STRING.decode(reader)
              8 -> try {
                reason = DetectionRecord.DetectionReason.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              9 -> object_records.add(DetectionRecord.ObjectRecord.ADAPTER.decode(reader))
              10 -> timestamp = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return DetectionRecord(
            detection_id = detection_id,
            objects = objects,
            last_change_time = last_change_time,
            state = state,
            flags = flags,
            actions = actions,
            user_identifier = user_identifier,
            reason = reason,
            object_records = object_records,
            timestamp = timestamp,
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: DetectionRecord): DetectionRecord = value.copy(
          objects = value.objects.redactElements(DetectionRecord.ObjectRecord.ADAPTER),
          object_records = value.object_records.redactElements(DetectionRecord.ObjectRecord.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  class Exclusions(
    excluded_autosandbox_files: List<String> = emptyList(),
    excluded_autosandbox_hashes: List<String> = emptyList(),
    excluded_global_files: List<String> = emptyList(),
    excluded_global_urls: List<String> = emptyList(),
    excluded_global_hashes: List<String> = emptyList(),
    excluded_global_command_lines: List<String> = emptyList(),
    excluded_idp_files: List<String> = emptyList(),
    excluded_scan_exceptions: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Exclusions, Exclusions.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val excluded_autosandbox_files: List<String> = immutableCopyOf("excluded_autosandbox_files", excluded_autosandbox_files)

    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val excluded_autosandbox_hashes: List<String> = immutableCopyOf("excluded_autosandbox_hashes", excluded_autosandbox_hashes)

    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val excluded_global_files: List<String> = immutableCopyOf("excluded_global_files", excluded_global_files)

    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val excluded_global_urls: List<String> = immutableCopyOf("excluded_global_urls", excluded_global_urls)

    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val excluded_global_hashes: List<String> = immutableCopyOf("excluded_global_hashes", excluded_global_hashes)

    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val excluded_global_command_lines: List<String> = immutableCopyOf("excluded_global_command_lines", excluded_global_command_lines)

    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val excluded_idp_files: List<String> = immutableCopyOf("excluded_idp_files", excluded_idp_files)

    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val excluded_scan_exceptions: List<String> = immutableCopyOf("excluded_scan_exceptions", excluded_scan_exceptions)

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.excluded_autosandbox_files = excluded_autosandbox_files
      builder.excluded_autosandbox_hashes = excluded_autosandbox_hashes
      builder.excluded_global_files = excluded_global_files
      builder.excluded_global_urls = excluded_global_urls
      builder.excluded_global_hashes = excluded_global_hashes
      builder.excluded_global_command_lines = excluded_global_command_lines
      builder.excluded_idp_files = excluded_idp_files
      builder.excluded_scan_exceptions = excluded_scan_exceptions
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Exclusions) return false
      if (unknownFields != other.unknownFields) return false
      if (excluded_autosandbox_files != other.excluded_autosandbox_files) return false
      if (excluded_autosandbox_hashes != other.excluded_autosandbox_hashes) return false
      if (excluded_global_files != other.excluded_global_files) return false
      if (excluded_global_urls != other.excluded_global_urls) return false
      if (excluded_global_hashes != other.excluded_global_hashes) return false
      if (excluded_global_command_lines != other.excluded_global_command_lines) return false
      if (excluded_idp_files != other.excluded_idp_files) return false
      if (excluded_scan_exceptions != other.excluded_scan_exceptions) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + excluded_autosandbox_files.hashCode()
        result = result * 37 + excluded_autosandbox_hashes.hashCode()
        result = result * 37 + excluded_global_files.hashCode()
        result = result * 37 + excluded_global_urls.hashCode()
        result = result * 37 + excluded_global_hashes.hashCode()
        result = result * 37 + excluded_global_command_lines.hashCode()
        result = result * 37 + excluded_idp_files.hashCode()
        result = result * 37 + excluded_scan_exceptions.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (excluded_autosandbox_files.isNotEmpty()) result += """excluded_autosandbox_files=${sanitize(excluded_autosandbox_files)}"""
      if (excluded_autosandbox_hashes.isNotEmpty()) result += """excluded_autosandbox_hashes=${sanitize(excluded_autosandbox_hashes)}"""
      if (excluded_global_files.isNotEmpty()) result += """excluded_global_files=${sanitize(excluded_global_files)}"""
      if (excluded_global_urls.isNotEmpty()) result += """excluded_global_urls=${sanitize(excluded_global_urls)}"""
      if (excluded_global_hashes.isNotEmpty()) result += """excluded_global_hashes=${sanitize(excluded_global_hashes)}"""
      if (excluded_global_command_lines.isNotEmpty()) result += """excluded_global_command_lines=${sanitize(excluded_global_command_lines)}"""
      if (excluded_idp_files.isNotEmpty()) result += """excluded_idp_files=${sanitize(excluded_idp_files)}"""
      if (excluded_scan_exceptions.isNotEmpty()) result += """excluded_scan_exceptions=${sanitize(excluded_scan_exceptions)}"""
      return result.joinToString(prefix = "Exclusions{", separator = ", ", postfix = "}")
    }

    fun copy(
      excluded_autosandbox_files: List<String> = this.excluded_autosandbox_files,
      excluded_autosandbox_hashes: List<String> = this.excluded_autosandbox_hashes,
      excluded_global_files: List<String> = this.excluded_global_files,
      excluded_global_urls: List<String> = this.excluded_global_urls,
      excluded_global_hashes: List<String> = this.excluded_global_hashes,
      excluded_global_command_lines: List<String> = this.excluded_global_command_lines,
      excluded_idp_files: List<String> = this.excluded_idp_files,
      excluded_scan_exceptions: List<String> = this.excluded_scan_exceptions,
      unknownFields: ByteString = this.unknownFields
    ): Exclusions = Exclusions(excluded_autosandbox_files, excluded_autosandbox_hashes, excluded_global_files, excluded_global_urls, excluded_global_hashes, excluded_global_command_lines, excluded_idp_files, excluded_scan_exceptions, unknownFields)

    class Builder : Message.Builder<Exclusions, Builder>() {
      @JvmField
      var excluded_autosandbox_files: List<String> = emptyList()

      @JvmField
      var excluded_autosandbox_hashes: List<String> = emptyList()

      @JvmField
      var excluded_global_files: List<String> = emptyList()

      @JvmField
      var excluded_global_urls: List<String> = emptyList()

      @JvmField
      var excluded_global_hashes: List<String> = emptyList()

      @JvmField
      var excluded_global_command_lines: List<String> = emptyList()

      @JvmField
      var excluded_idp_files: List<String> = emptyList()

      @JvmField
      var excluded_scan_exceptions: List<String> = emptyList()

      fun excluded_autosandbox_files(excluded_autosandbox_files: List<String>): Builder {
        checkElementsNotNull(excluded_autosandbox_files)
        this.excluded_autosandbox_files = excluded_autosandbox_files
        return this
      }

      fun excluded_autosandbox_hashes(excluded_autosandbox_hashes: List<String>): Builder {
        checkElementsNotNull(excluded_autosandbox_hashes)
        this.excluded_autosandbox_hashes = excluded_autosandbox_hashes
        return this
      }

      fun excluded_global_files(excluded_global_files: List<String>): Builder {
        checkElementsNotNull(excluded_global_files)
        this.excluded_global_files = excluded_global_files
        return this
      }

      fun excluded_global_urls(excluded_global_urls: List<String>): Builder {
        checkElementsNotNull(excluded_global_urls)
        this.excluded_global_urls = excluded_global_urls
        return this
      }

      fun excluded_global_hashes(excluded_global_hashes: List<String>): Builder {
        checkElementsNotNull(excluded_global_hashes)
        this.excluded_global_hashes = excluded_global_hashes
        return this
      }

      fun excluded_global_command_lines(excluded_global_command_lines: List<String>): Builder {
        checkElementsNotNull(excluded_global_command_lines)
        this.excluded_global_command_lines = excluded_global_command_lines
        return this
      }

      fun excluded_idp_files(excluded_idp_files: List<String>): Builder {
        checkElementsNotNull(excluded_idp_files)
        this.excluded_idp_files = excluded_idp_files
        return this
      }

      fun excluded_scan_exceptions(excluded_scan_exceptions: List<String>): Builder {
        checkElementsNotNull(excluded_scan_exceptions)
        this.excluded_scan_exceptions = excluded_scan_exceptions
        return this
      }

      override fun build(): Exclusions = Exclusions(
        excluded_autosandbox_files = excluded_autosandbox_files,
        excluded_autosandbox_hashes = excluded_autosandbox_hashes,
        excluded_global_files = excluded_global_files,
        excluded_global_urls = excluded_global_urls,
        excluded_global_hashes = excluded_global_hashes,
        excluded_global_command_lines = excluded_global_command_lines,
        excluded_idp_files = excluded_idp_files,
        excluded_scan_exceptions = excluded_scan_exceptions,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Exclusions> = object : ProtoAdapter<Exclusions>(
        FieldEncoding.LENGTH_DELIMITED,
        Exclusions::class,
        "type.googleapis.com/com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord.Exclusions",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(`value`: Exclusions): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.excluded_autosandbox_files)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.excluded_autosandbox_hashes)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.excluded_global_files)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.excluded_global_urls)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.excluded_global_hashes)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.excluded_global_command_lines)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.excluded_idp_files)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(8, value.excluded_scan_exceptions)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: Exclusions) {
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.excluded_autosandbox_files)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.excluded_autosandbox_hashes)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.excluded_global_files)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.excluded_global_urls)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.excluded_global_hashes)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.excluded_global_command_lines)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.excluded_idp_files)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 8, value.excluded_scan_exceptions)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): Exclusions {
          val excluded_autosandbox_files = mutableListOf<String>()
          val excluded_autosandbox_hashes = mutableListOf<String>()
          val excluded_global_files = mutableListOf<String>()
          val excluded_global_urls = mutableListOf<String>()
          val excluded_global_hashes = mutableListOf<String>()
          val excluded_global_command_lines = mutableListOf<String>()
          val excluded_idp_files = mutableListOf<String>()
          val excluded_scan_exceptions = mutableListOf<String>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> excluded_autosandbox_files.add(ProtoAdapter.STRING.decode(reader))
              2 -> excluded_autosandbox_hashes.add(ProtoAdapter.STRING.decode(reader))
              3 -> excluded_global_files.add(ProtoAdapter.STRING.decode(reader))
              4 -> excluded_global_urls.add(ProtoAdapter.STRING.decode(reader))
              5 -> excluded_global_hashes.add(ProtoAdapter.STRING.decode(reader))
              6 -> excluded_global_command_lines.add(ProtoAdapter.STRING.decode(reader))
              7 -> excluded_idp_files.add(ProtoAdapter.STRING.decode(reader))
              8 -> excluded_scan_exceptions.add(ProtoAdapter.STRING.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return Exclusions(
            excluded_autosandbox_files = excluded_autosandbox_files,
            excluded_autosandbox_hashes = excluded_autosandbox_hashes,
            excluded_global_files = excluded_global_files,
            excluded_global_urls = excluded_global_urls,
            excluded_global_hashes = excluded_global_hashes,
            excluded_global_command_lines = excluded_global_command_lines,
            excluded_idp_files = excluded_idp_files,
            excluded_scan_exceptions = excluded_scan_exceptions,
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: Exclusions): Exclusions = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  class Logs(
    log_records: List<Logs.LogRecord> = emptyList(),
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val log_flags: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Logs, Logs.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}Logs${'$'}LogRecord#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val log_records: List<Logs.LogRecord> = immutableCopyOf("log_records", log_records)

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.log_records = log_records
      builder.log_flags = log_flags
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Logs) return false
      if (unknownFields != other.unknownFields) return false
      if (log_records != other.log_records) return false
      if (log_flags != other.log_flags) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + log_records.hashCode()
        result = result * 37 + (log_flags?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (log_records.isNotEmpty()) result += """log_records=$log_records"""
      if (log_flags != null) result += """log_flags=$log_flags"""
      return result.joinToString(prefix = "Logs{", separator = ", ", postfix = "}")
    }

    fun copy(
      log_records: List<Logs.LogRecord> = this.log_records,
      log_flags: Int? = this.log_flags,
      unknownFields: ByteString = this.unknownFields
    ): Logs = Logs(log_records, log_flags, unknownFields)

    class Builder : Message.Builder<Logs, Builder>() {
      @JvmField
      var log_records: List<Logs.LogRecord> = emptyList()

      @JvmField
      var log_flags: Int? = null

      fun log_records(log_records: List<Logs.LogRecord>): Builder {
        checkElementsNotNull(log_records)
        this.log_records = log_records
        return this
      }

      fun log_flags(log_flags: Int?): Builder {
        this.log_flags = log_flags
        return this
      }

      override fun build(): Logs = Logs(
        log_records = log_records,
        log_flags = log_flags,
        unknownFields = buildUnknownFields()
      )
    }

    class LogRecord(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
      )
      @JvmField
      val time: Long? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}Logs${'$'}LogRecord${'$'}LogRecordType#ADAPTER"
      )
      @JvmField
      val type: Logs.LogRecord.LogRecordType? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
      )
      @JvmField
      val value: Long? = null,
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
      )
      @JvmField
      val error: Int? = null,
      @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val msg: String? = null,
      @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val object_id: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<LogRecord, LogRecord.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.time = time
        builder.type = type
        builder.value = value
        builder.error = error
        builder.msg = msg
        builder.object_id = object_id
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LogRecord) return false
        if (unknownFields != other.unknownFields) return false
        if (time != other.time) return false
        if (type != other.type) return false
        if (value != other.value) return false
        if (error != other.error) return false
        if (msg != other.msg) return false
        if (object_id != other.object_id) return false
        return true
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (time?.hashCode() ?: 0)
          result = result * 37 + (type?.hashCode() ?: 0)
          result = result * 37 + (value?.hashCode() ?: 0)
          result = result * 37 + (error?.hashCode() ?: 0)
          result = result * 37 + (msg?.hashCode() ?: 0)
          result = result * 37 + (object_id?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        if (time != null) result += """time=$time"""
        if (type != null) result += """type=$type"""
        if (value != null) result += """value=$value"""
        if (error != null) result += """error=$error"""
        if (msg != null) result += """msg=${sanitize(msg)}"""
        if (object_id != null) result += """object_id=${sanitize(object_id)}"""
        return result.joinToString(prefix = "LogRecord{", separator = ", ", postfix = "}")
      }

      fun copy(
        time: Long? = this.time,
        type: Logs.LogRecord.LogRecordType? = this.type,
        value: Long? = this.value,
        error: Int? = this.error,
        msg: String? = this.msg,
        object_id: String? = this.object_id,
        unknownFields: ByteString = this.unknownFields
      ): LogRecord = LogRecord(time, type, value, error, msg, object_id, unknownFields)

      class Builder : Message.Builder<LogRecord, Builder>() {
        @JvmField
        var time: Long? = null

        @JvmField
        var type: Logs.LogRecord.LogRecordType? = null

        @JvmField
        var value: Long? = null

        @JvmField
        var error: Int? = null

        @JvmField
        var msg: String? = null

        @JvmField
        var object_id: String? = null

        fun time(time: Long?): Builder {
          this.time = time
          return this
        }

        fun type(type: Logs.LogRecord.LogRecordType?): Builder {
          this.type = type
          return this
        }

        fun value(value: Long?): Builder {
          this.value = value
          return this
        }

        fun error(error: Int?): Builder {
          this.error = error
          return this
        }

        fun msg(msg: String?): Builder {
          this.msg = msg
          return this
        }

        fun object_id(object_id: String?): Builder {
          this.object_id = object_id
          return this
        }

        override fun build(): LogRecord = LogRecord(
          time = time,
          type = type,
          value = value,
          error = error,
          msg = msg,
          object_id = object_id,
          unknownFields = buildUnknownFields()
        )
      }

      enum class LogRecordType(
        override val `value`: Int
      ) : WireEnum {
        DIL_UNKNOWN(0),
        DIL_ENTERING_IDP_SHOW_DIALOG_IDP_IN_IDPWRAPPER(100),
        DIL_ENTERING_IDP_SHOW_PROTECTION_DIALOG_IDP_IN_IDPWRAPPER(101),
        DIL_ENTERING_RPC_AAVM_SECAPI_SHOW_DIALOG_IN_IDPWRAPPER(102),
        DIL_SWITCH_PROCESSING_FROM_ENGINE_TO_SECAPI(103),
        DIL_SWITCH_PROCESSING_FROM_SECAPI_TO_ENGINE(104),
        DIL_USING_INTERACTIVE_MODE_IN_TASK(105),
        DIL_INTERACTIVE_SELECTED_ACTION_IN_TASK(106),
        DIL_GOING_TO_ACTION_IN_TASK(107),
        DIL_SELECTED_ACTION_FOR_IDP_IN_IDPWRAPPER(1000),
        DIL_SELECTED_ACTION_FOR_FS_IN_IDPWRAPPER(1001),
        DIL_SELECTED_ACTION_FOR_CHEST_IN_IDPWRAPPER(1002),
        DIL_CUSTODY_RESOLVED_NO_ACTION_IN_IDPWRAPPER(1003),
        DIL_PROCESS_ACTION_CHANGE_GOING_TO_ACTION_IN_IDPWRAPPER(1004),
        DIL_ON_ACTION_FINISHED_IN_IDPWRAPPER(1005),
        DIL_REPORT_ONLY_AMSI_ACTION_IN_TASK(1006),
        DIL_REPORT_ONLY_ACTION_IN_TASK(1007),
        DIL_FORCED_SKIP_ACTION_IN_TASK(1008),
        DIL_SWITCHED_TO_POSTPROCESS_IN_TASK(1009),
        DIL_IGNORE_ACTION_IN_TASK(1010),
        DIL_NONE_ACTION_IN_TASK(1011),
        DIL_FORCE_SUCCESS_DUE_LAST_PATH_MATCH_IN_TASK(1012),
        DIL_LOCATED_ON_VIRTUAL_DISC(1013),
        DIL_REBOOT_REQUESTED_BY_ERROR_CODE(1014),
        DIL_REBOOT_REQUESTED_BY_STATE(1015),
        DIL_REBOOT_REQUESTED_ON_NONREBOOTED_DEVICE(1016),
        DIL_UNKNOWN_NEW_DETECTION_IN_IDPWRAPPER(10000),
        DIL_UNKNOWN_NEW_DETECTION_LEAD_SOURCE_IN_IDPWRAPPER(10001),
        DIL_AAVM_IDP_SHOW_DIALOG_FAILED_IN_IDPWRAPPER(10002),
        DIL_IDP_GET_DETECTION_INFO_FROM_DETECTION_ENUM_FAILED_IN_IDPWRAPPER(10003),
        DIL_IDP_SHOW_PROTECTION_DIALOG_RPC_FAILED_IN_IDPWRAPPER(10004),
        DIL_IDP_SHOW_PROTECTION_DIALOG_NO_TARGET_IN_IDPWRAPPER(10005),
        DIL_IDP_SHOW_PROTECTION_DIALOG_ENUM_FAILED_IN_IDPWRAPPER(10006),
        DIL_AAVM_INFO_MESSAGE_WINDOW_THREAD_FAILED_IN_IDPWRAPPER(10007),
        DIL_CANNOT_OBTAIN_DETECTION_FOR_ACTION_CHANGE_IN_IDPWRAPPER(10008),
        DIL_ON_ACTION_CHANGE_FINISHED_FAILED_IN_IDPWRAPPER(10009),
        DIL_PROCESS_ACTION_CHANGE_FAILED_IN_IDPWRAPPER(10010),
        DIL_DELETE_FILE_FAILED_IN_ENGINE(10011),
        DIL_MOVE_FILE_FAILED_IN_ENGINE(10012),
        DIL_REPAIR_FILE_FAILED_IN_ENGINE(10013),
        DIL_OBJECT_PROCESSING_FAILED_IN_SECAPI(10014),
        DIL_CANNOT_SWITCH_TO_SECAPI_DUE_INVALID_ARGUMENTS_IN_ENGINE(10015),
        DIL_CANNOT_CONSTRUCT_PATH_FOR_SECAPI_IN_ENGINE(10016),
        DIL_OBJECT_FOR_SECAPI_NOT_FOUND_IN_DETECTION_IN_ENGINE(10017),
        DIL_NO_OBJECT_TO_APPEND_TO_DETECTION_IN_ENGINE(10018),
        DIL_NO_INTERFACE_FOR_OBJECT_CREATION_IN_ENGINE(10019),
        DIL_CANNOT_ALLOCATE_NEW_DETECTION_IN_ENGINE(10020),
        DIL_CANNOT_SET_ACTIONS_IN_NEW_DETECTION_IN_ENGINE(10021),
        DIL_CANNOT_SET_FLAGS_IN_NEW_DETECTION_IN_ENGINE(10022),
        DIL_CANNOT_SET_TIME_IN_NEW_DETECTION_IN_ENGINE(10023),
        DIL_CANNOT_SET_REASON_IN_NEW_DETECTION_IN_ENGINE(10024),
        DIL_CANNOT_SET_STATE_IN_NEW_DETECTION_IN_ENGINE(10025),
        DIL_CANNOT_GET_UID_FROM_OLD_DETECTION_IN_ENGINE(10026),
        DIL_CANNOT_SET_UID_IN_NEW_DETECTION_IN_ENGINE(10027),
        DIL_CANNOT_CREATE_EMPTY_OBJECT_IN_NEW_DETECTION_IN_ENGINE(10028),
        DIL_CANNOT_SET_OBJECT_TYPE_IN_ENGINE(10029),
        DIL_CANNOT_SET_OBJECT_NAME_IN_ENGINE(10030),
        DIL_CANNOT_GENERATE_OBJECT_ID_IN_ENGINE(10031),
        DIL_CANNOT_SET_OBJECT_STATE_IN_ENGINE(10032),
        DIL_CANNOT_GET_LEAD_OBJECT_IN_ENGINE(10033),
        DIL_CANNOT_SETUP_LEAD_OBJECT_IN_ENGINE(10034),
        DIL_CANNOT_GET_LEAD_OBJECT_SEVERITY_IN_ENGINE(10035),
        DIL_CANNOT_SET_OBJECT_SEVERITY_IN_ENGINE(10036),
        DIL_CANNOT_SET_OBJECT_ENGINE_ID_IN_ENGINE(10037),
        DIL_CANNOT_GET_LEAD_OBJECT_SOURCE_IN_ENGINE(10038),
        DIL_CANNOT_SET_OBJECT_SOURCE_IN_ENGINE(10039),
        DIL_CANNOT_SET_OBJECT_FLAGS_IN_ENGINE(10040),
        DIL_DO_NOT_APPEND_OBJECT_IN_ENGINE(10041),
        DIL_ADD_NEW_OBJECT_TO_NEW_DETECTION_FAILED_IN_ENGINE(10042),
        DIL_ADD_NEW_OBJECT_TO_DETECTION_AS_LEAD_FAILED_IN_ENGINE(10043),
        DIL_SET_NEW_LEAD_OBJECT_IN_DETECTION_FAILED_IN_ENGINE(10044),
        DIL_CANNOT_ADD_NEW_OBJECT_TO_NEW_DETECTION_TO_POSITION_IN_ENGINE(10045),
        DIL_CANNOT_ADD_NEW_OBJECT_TO_DETECTION_AS_CHILD_IN_ENGINE(10046),
        DIL_CANNOT_ADD_NEW_OBJECT_TO_DETECTION_AS_NEXT_IN_ENGINE(10047),
        DIL_CANNOT_ADD_NEW_OBJECT_TO_DETECTION_TO_POSITION_IN_ENGINE(10048),
        DIL_PREPARE_DETECTION_OBJECT_GENERIC_ERROR_IN_ENGINE(10049),
        DIL_INVALID_ACTION_FOR_OBJECT_IN_ENGINE(10050),
        DIL_REPORT_NEW_DETECTION_FOR_OBJECT_FAILED_IN_ENGINE(10051),
        DIL_OBJECT_ACTION_FAILED_IN_ENGINE(10052),
        DIL_INVALID_ARGS_FOR_SECAPI_INIT_IN_ENGINE(10053),
        DIL_NO_INTERFACE_FOR_REG_VAL_CREATION_IN_ENGINE(10054),
        DIL_REG_VAL_STREAM_CREATION_FAILED_IN_ENGINE(10055),
        DIL_NO_INTERFACE_FOR_REG_VAL_REPLACE_IN_ENGINE(10056),
        DIL_REG_VAL_STREAM_CREATION_FOR_REPLACE_FAILED_IN_ENGINE(10057),
        DIL_GENERAL_CRASH_IN_TASK(10058),
        DIL_ERROR_USER_CANCELED_IN_TASK(10059),
        DIL_NO_INTERACTIVE_IN_INTERACTIVE_IN_TASK(10060),
        DIL_SELECT_SECAPI_ACTION_FAILED_IN_TASK(10061),
        DIL_NO_INTERACTIVE_IMPLEMENTATION_IN_TASK(10062),
        DIL_SELECT_INTERACTIVE_ACTION_FAILED_IN_TASK(10063),
        DIL_NOT_ENOUGH_MEMORY_IN_TASK(10064),
        DIL_PREPARE_SECPAI_TO_ACTION_FAILED_IN_TASK(10065),
        DIL_UNKNOWN_ACTION_IN_TASK(10066),
        DIL_ACTION_PROCESSING_FAILED_IN_TASK(10067),
        DIL_IMPERSONATION_OF_ACTION_FAILED_IN_TASK(10068),
        DIL_ERROR_ON_ACTION_FINISHED_IN_IDPWRAPPER(10069),
        DIL_NO_INTERFACE_FOR_STREAM_CREATION_IN_ENGINE(10070),
        DIL_CANNOT_CREATE_STREAM_IN_ENGINE(10071),
        DIL_INVALID_PATH_FOR_PARSING_IN_ENGINE(10072),
        DIL_CANNOT_RELEASE_STREAM_IN_ENGINE(10073),
        DIL_MARK_OBJECT_FAILED_IN_TASK(10074),
        DIL_POSTPONED_CHECK_FAILED_IN_TASK(10075),
        DIL_ON_ACTION_POSTPONE_FINISHED_FAILED_IN_IDPWRAPPER(10076),
        DIL_CANNOT_OBTAIN_DETECTION_FOR_ACTION_POSTPONED_IN_IDPWRAPPER(10077),
        DIL_CANNOT_OBTAIN_DETECTION_FOR_ACTION_RESUME_IN_IDPWRAPPER(10078);

        companion object {
          @JvmField
          val ADAPTER: ProtoAdapter<LogRecordType> = object : EnumAdapter<LogRecordType>(
            LogRecordType::class,
            Syntax.PROTO_2,
            DIL_UNKNOWN
          ) {
            override fun fromValue(`value`: Int): LogRecordType? = LogRecordType.fromValue(`value`)
          }

          @JvmStatic
          fun fromValue(`value`: Int): LogRecordType? = when (`value`) {
            0 -> DIL_UNKNOWN
            100 -> DIL_ENTERING_IDP_SHOW_DIALOG_IDP_IN_IDPWRAPPER
            101 -> DIL_ENTERING_IDP_SHOW_PROTECTION_DIALOG_IDP_IN_IDPWRAPPER
            102 -> DIL_ENTERING_RPC_AAVM_SECAPI_SHOW_DIALOG_IN_IDPWRAPPER
            103 -> DIL_SWITCH_PROCESSING_FROM_ENGINE_TO_SECAPI
            104 -> DIL_SWITCH_PROCESSING_FROM_SECAPI_TO_ENGINE
            105 -> DIL_USING_INTERACTIVE_MODE_IN_TASK
            106 -> DIL_INTERACTIVE_SELECTED_ACTION_IN_TASK
            107 -> DIL_GOING_TO_ACTION_IN_TASK
            1000 -> DIL_SELECTED_ACTION_FOR_IDP_IN_IDPWRAPPER
            1001 -> DIL_SELECTED_ACTION_FOR_FS_IN_IDPWRAPPER
            1002 -> DIL_SELECTED_ACTION_FOR_CHEST_IN_IDPWRAPPER
            1003 -> DIL_CUSTODY_RESOLVED_NO_ACTION_IN_IDPWRAPPER
            1004 -> DIL_PROCESS_ACTION_CHANGE_GOING_TO_ACTION_IN_IDPWRAPPER
            1005 -> DIL_ON_ACTION_FINISHED_IN_IDPWRAPPER
            1006 -> DIL_REPORT_ONLY_AMSI_ACTION_IN_TASK
            1007 -> DIL_REPORT_ONLY_ACTION_IN_TASK
            1008 -> DIL_FORCED_SKIP_ACTION_IN_TASK
            1009 -> DIL_SWITCHED_TO_POSTPROCESS_IN_TASK
            1010 -> DIL_IGNORE_ACTION_IN_TASK
            1011 -> DIL_NONE_ACTION_IN_TASK
            1012 -> DIL_FORCE_SUCCESS_DUE_LAST_PATH_MATCH_IN_TASK
            1013 -> DIL_LOCATED_ON_VIRTUAL_DISC
            1014 -> DIL_REBOOT_REQUESTED_BY_ERROR_CODE
            1015 -> DIL_REBOOT_REQUESTED_BY_STATE
            1016 -> DIL_REBOOT_REQUESTED_ON_NONREBOOTED_DEVICE
            10000 -> DIL_UNKNOWN_NEW_DETECTION_IN_IDPWRAPPER
            10001 -> DIL_UNKNOWN_NEW_DETECTION_LEAD_SOURCE_IN_IDPWRAPPER
            10002 -> DIL_AAVM_IDP_SHOW_DIALOG_FAILED_IN_IDPWRAPPER
            10003 -> DIL_IDP_GET_DETECTION_INFO_FROM_DETECTION_ENUM_FAILED_IN_IDPWRAPPER
            10004 -> DIL_IDP_SHOW_PROTECTION_DIALOG_RPC_FAILED_IN_IDPWRAPPER
            10005 -> DIL_IDP_SHOW_PROTECTION_DIALOG_NO_TARGET_IN_IDPWRAPPER
            10006 -> DIL_IDP_SHOW_PROTECTION_DIALOG_ENUM_FAILED_IN_IDPWRAPPER
            10007 -> DIL_AAVM_INFO_MESSAGE_WINDOW_THREAD_FAILED_IN_IDPWRAPPER
            10008 -> DIL_CANNOT_OBTAIN_DETECTION_FOR_ACTION_CHANGE_IN_IDPWRAPPER
            10009 -> DIL_ON_ACTION_CHANGE_FINISHED_FAILED_IN_IDPWRAPPER
            10010 -> DIL_PROCESS_ACTION_CHANGE_FAILED_IN_IDPWRAPPER
            10011 -> DIL_DELETE_FILE_FAILED_IN_ENGINE
            10012 -> DIL_MOVE_FILE_FAILED_IN_ENGINE
            10013 -> DIL_REPAIR_FILE_FAILED_IN_ENGINE
            10014 -> DIL_OBJECT_PROCESSING_FAILED_IN_SECAPI
            10015 -> DIL_CANNOT_SWITCH_TO_SECAPI_DUE_INVALID_ARGUMENTS_IN_ENGINE
            10016 -> DIL_CANNOT_CONSTRUCT_PATH_FOR_SECAPI_IN_ENGINE
            10017 -> DIL_OBJECT_FOR_SECAPI_NOT_FOUND_IN_DETECTION_IN_ENGINE
            10018 -> DIL_NO_OBJECT_TO_APPEND_TO_DETECTION_IN_ENGINE
            10019 -> DIL_NO_INTERFACE_FOR_OBJECT_CREATION_IN_ENGINE
            10020 -> DIL_CANNOT_ALLOCATE_NEW_DETECTION_IN_ENGINE
            10021 -> DIL_CANNOT_SET_ACTIONS_IN_NEW_DETECTION_IN_ENGINE
            10022 -> DIL_CANNOT_SET_FLAGS_IN_NEW_DETECTION_IN_ENGINE
            10023 -> DIL_CANNOT_SET_TIME_IN_NEW_DETECTION_IN_ENGINE
            10024 -> DIL_CANNOT_SET_REASON_IN_NEW_DETECTION_IN_ENGINE
            10025 -> DIL_CANNOT_SET_STATE_IN_NEW_DETECTION_IN_ENGINE
            10026 -> DIL_CANNOT_GET_UID_FROM_OLD_DETECTION_IN_ENGINE
            10027 -> DIL_CANNOT_SET_UID_IN_NEW_DETECTION_IN_ENGINE
            10028 -> DIL_CANNOT_CREATE_EMPTY_OBJECT_IN_NEW_DETECTION_IN_ENGINE
            10029 -> DIL_CANNOT_SET_OBJECT_TYPE_IN_ENGINE
            10030 -> DIL_CANNOT_SET_OBJECT_NAME_IN_ENGINE
            10031 -> DIL_CANNOT_GENERATE_OBJECT_ID_IN_ENGINE
            10032 -> DIL_CANNOT_SET_OBJECT_STATE_IN_ENGINE
            10033 -> DIL_CANNOT_GET_LEAD_OBJECT_IN_ENGINE
            10034 -> DIL_CANNOT_SETUP_LEAD_OBJECT_IN_ENGINE
            10035 -> DIL_CANNOT_GET_LEAD_OBJECT_SEVERITY_IN_ENGINE
            10036 -> DIL_CANNOT_SET_OBJECT_SEVERITY_IN_ENGINE
            10037 -> DIL_CANNOT_SET_OBJECT_ENGINE_ID_IN_ENGINE
            10038 -> DIL_CANNOT_GET_LEAD_OBJECT_SOURCE_IN_ENGINE
            10039 -> DIL_CANNOT_SET_OBJECT_SOURCE_IN_ENGINE
            10040 -> DIL_CANNOT_SET_OBJECT_FLAGS_IN_ENGINE
            10041 -> DIL_DO_NOT_APPEND_OBJECT_IN_ENGINE
            10042 -> DIL_ADD_NEW_OBJECT_TO_NEW_DETECTION_FAILED_IN_ENGINE
            10043 -> DIL_ADD_NEW_OBJECT_TO_DETECTION_AS_LEAD_FAILED_IN_ENGINE
            10044 -> DIL_SET_NEW_LEAD_OBJECT_IN_DETECTION_FAILED_IN_ENGINE
            10045 -> DIL_CANNOT_ADD_NEW_OBJECT_TO_NEW_DETECTION_TO_POSITION_IN_ENGINE
            10046 -> DIL_CANNOT_ADD_NEW_OBJECT_TO_DETECTION_AS_CHILD_IN_ENGINE
            10047 -> DIL_CANNOT_ADD_NEW_OBJECT_TO_DETECTION_AS_NEXT_IN_ENGINE
            10048 -> DIL_CANNOT_ADD_NEW_OBJECT_TO_DETECTION_TO_POSITION_IN_ENGINE
            10049 -> DIL_PREPARE_DETECTION_OBJECT_GENERIC_ERROR_IN_ENGINE
            10050 -> DIL_INVALID_ACTION_FOR_OBJECT_IN_ENGINE
            10051 -> DIL_REPORT_NEW_DETECTION_FOR_OBJECT_FAILED_IN_ENGINE
            10052 -> DIL_OBJECT_ACTION_FAILED_IN_ENGINE
            10053 -> DIL_INVALID_ARGS_FOR_SECAPI_INIT_IN_ENGINE
            10054 -> DIL_NO_INTERFACE_FOR_REG_VAL_CREATION_IN_ENGINE
            10055 -> DIL_REG_VAL_STREAM_CREATION_FAILED_IN_ENGINE
            10056 -> DIL_NO_INTERFACE_FOR_REG_VAL_REPLACE_IN_ENGINE
            10057 -> DIL_REG_VAL_STREAM_CREATION_FOR_REPLACE_FAILED_IN_ENGINE
            10058 -> DIL_GENERAL_CRASH_IN_TASK
            10059 -> DIL_ERROR_USER_CANCELED_IN_TASK
            10060 -> DIL_NO_INTERACTIVE_IN_INTERACTIVE_IN_TASK
            10061 -> DIL_SELECT_SECAPI_ACTION_FAILED_IN_TASK
            10062 -> DIL_NO_INTERACTIVE_IMPLEMENTATION_IN_TASK
            10063 -> DIL_SELECT_INTERACTIVE_ACTION_FAILED_IN_TASK
            10064 -> DIL_NOT_ENOUGH_MEMORY_IN_TASK
            10065 -> DIL_PREPARE_SECPAI_TO_ACTION_FAILED_IN_TASK
            10066 -> DIL_UNKNOWN_ACTION_IN_TASK
            10067 -> DIL_ACTION_PROCESSING_FAILED_IN_TASK
            10068 -> DIL_IMPERSONATION_OF_ACTION_FAILED_IN_TASK
            10069 -> DIL_ERROR_ON_ACTION_FINISHED_IN_IDPWRAPPER
            10070 -> DIL_NO_INTERFACE_FOR_STREAM_CREATION_IN_ENGINE
            10071 -> DIL_CANNOT_CREATE_STREAM_IN_ENGINE
            10072 -> DIL_INVALID_PATH_FOR_PARSING_IN_ENGINE
            10073 -> DIL_CANNOT_RELEASE_STREAM_IN_ENGINE
            10074 -> DIL_MARK_OBJECT_FAILED_IN_TASK
            10075 -> DIL_POSTPONED_CHECK_FAILED_IN_TASK
            10076 -> DIL_ON_ACTION_POSTPONE_FINISHED_FAILED_IN_IDPWRAPPER
            10077 -> DIL_CANNOT_OBTAIN_DETECTION_FOR_ACTION_POSTPONED_IN_IDPWRAPPER
            10078 -> DIL_CANNOT_OBTAIN_DETECTION_FOR_ACTION_RESUME_IN_IDPWRAPPER
            else -> null
          }
        }
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LogRecord> = object : ProtoAdapter<LogRecord>(
          FieldEncoding.LENGTH_DELIMITED,
          LogRecord::class,
          "type.googleapis.com/com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord.Logs.LogRecord",
          Syntax.PROTO_2,
          null
        ) {
          override fun encodedSize(`value`: LogRecord): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.time)
            size += Logs.LogRecord.LogRecordType.ADAPTER.encodedSizeWithTag(2, value.type)
            size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.value)
            size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.error)
            size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.msg)
            size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.object_id)
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: LogRecord) {
            ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.time)
            Logs.LogRecord.LogRecordType.ADAPTER.encodeWithTag(writer, 2, value.type)
            ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.value)
            ProtoAdapter.INT32.encodeWithTag(writer, 4, value.error)
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.msg)
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.object_id)
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): LogRecord {
            var time: Long? = null
            var type: Logs.LogRecord.LogRecordType? = null
            var _value: Long? = null
            var error: Int? = null
            var msg: String? = null
            var object_id: String? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> time = ProtoAdapter.UINT64.decode(reader)
                2 -> try {
                  type = Logs.LogRecord.LogRecordType.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                3 -> _value = ProtoAdapter.UINT64.decode(reader)
                4 -> error = ProtoAdapter.INT32.decode(reader)
                5 -> msg = ProtoAdapter.STRING.decode(reader)
                6 -> object_id = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return LogRecord(
              time = time,
              type = type,
              value = _value,
              error = error,
              msg = msg,
              object_id = object_id,
              unknownFields = unknownFields
            )
          }

          override fun redact(`value`: LogRecord): LogRecord = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Logs> = object : ProtoAdapter<Logs>(
        FieldEncoding.LENGTH_DELIMITED,
        Logs::class,
        "type.googleapis.com/com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord.Logs",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(`value`: Logs): Int {
          var size = value.unknownFields.size
          size += Logs.LogRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.log_records)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.log_flags)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: Logs) {
          Logs.LogRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.log_records)
          ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.log_flags)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): Logs {
          val log_records = mutableListOf<Logs.LogRecord>()
          var log_flags: Int? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> log_records.add(Logs.LogRecord.ADAPTER.decode(reader))
              2 -> log_flags = ProtoAdapter.UINT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Logs(
            log_records = log_records,
            log_flags = log_flags,
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: Logs): Logs = value.copy(
          log_records = value.log_records.redactElements(Logs.LogRecord.ADAPTER),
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
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: RemovalSubmitRecord): Int {
        var size = value.unknownFields.size
        size += DetectionRecord.ADAPTER.encodedSizeWithTag(1, value.detection)
        size += Exclusions.ADAPTER.encodedSizeWithTag(2, value.exclusions)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.alert_id)
        size += Logs.ADAPTER.encodedSizeWithTag(4, value.logs)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.reboot_counter)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: RemovalSubmitRecord) {
        DetectionRecord.ADAPTER.encodeWithTag(writer, 1, value.detection)
        Exclusions.ADAPTER.encodeWithTag(writer, 2, value.exclusions)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.alert_id)
        Logs.ADAPTER.encodeWithTag(writer, 4, value.logs)
        ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.reboot_counter)
        writer.writeBytes(value.unknownFields)
      }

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

      override fun redact(`value`: RemovalSubmitRecord): RemovalSubmitRecord = value.copy(
        detection = value.detection?.let(DetectionRecord.ADAPTER::redact),
        exclusions = value.exclusions?.let(Exclusions.ADAPTER::redact),
        logs = value.logs?.let(Logs.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
