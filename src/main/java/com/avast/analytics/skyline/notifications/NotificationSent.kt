/*
 * Defines the record of a sent notification and its nested messages, and converts them to and from
 * the protocol buffer wire format through the Wire library. Each message class is immutable. You
 * change one through copy, or through newBuilder, then edits to the Builder, then build. Bytes for
 * tags the code does not recognize are kept in unknownFields, so they survive a decode and
 * re-encode. Each companion ADAPTER does the conversion: encodedSize and encode walk the fields in
 * tag order and call the nested adapters; decode reads tags until the message ends and fills
 * locals; redact clears unknown bytes down the tree. Tags 1 to 3 hold the user, time and type, and
 * tags 101 to 103 hold the payloads.
 */
package com.avast.analytics.skyline.notifications

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Top-level event message. Every field is nullable, and null means the field is absent on the
 * wire. Nothing here ties notification_type to which payload field is filled, so any mix of the
 * three payloads, or none, encodes and decodes as given. unknownFields holds the raw bytes of tags
 * that decode skipped, including enum numbers it could not map.
 */
class NotificationSent(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.skyline.notifications.NotificationSent${'$'}UserIdentification#ADAPTER"
  )
  @JvmField
  val user_identification: UserIdentification? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val sent_time: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.skyline.notifications.NotificationSent${'$'}NotificationType#ADAPTER"
  )
  @JvmField
  val notification_type: NotificationType? = null,
  @field:WireField(
    tag = 101,
    adapter = "com.avast.analytics.skyline.notifications.NotificationSent${'$'}IotProtectionTriggeredPayload#ADAPTER"
  )
  @JvmField
  val iot_protection_triggered_payload: IotProtectionTriggeredPayload? = null,
  @field:WireField(
    tag = 102,
    adapter = "com.avast.analytics.skyline.notifications.NotificationSent${'$'}IotProtectionAggregatePayload#ADAPTER"
  )
  @JvmField
  val iot_protection_aggregate_payload: IotProtectionAggregatePayload? = null,
  @field:WireField(
    tag = 103,
    adapter = "com.avast.analytics.skyline.notifications.NotificationSent${'$'}AnomalyDetectionTriggeredPayload#ADAPTER"
  )
  @JvmField
  val anomaly_detection_triggered_payload: AnomalyDetectionTriggeredPayload? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<NotificationSent, NotificationSent.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes into a fresh Builder, so build() on an untouched
   * builder yields a message equal to this one. Later edits to the builder never reach this
   * instance.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.userIdentification = user_identification
    builder.sentTime = sent_time
    builder.notificationType = notification_type
    builder.iotProtectionTriggeredPayload = iot_protection_triggered_payload
    builder.iotProtectionAggregatePayload = iot_protection_aggregate_payload
    builder.anomalyDetectionTriggeredPayload = anomaly_detection_triggered_payload
    // Carries the unrecognized bytes along, so a message rebuilt through the builder still
    // re-encodes tags this code does not know.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Returns a new instance with the given fields replaced and the rest taken from this one.
   * Passing null clears a field. unknownFields is carried over unless it is passed in, which is
   * how redact drops it.
   */
  fun copy(
    user_identification: UserIdentification? = this.user_identification,
    sent_time: Long? = this.sent_time,
    notification_type: NotificationType? = this.notification_type,
    iot_protection_triggered_payload: IotProtectionTriggeredPayload? =
        this.iot_protection_triggered_payload,
    iot_protection_aggregate_payload: IotProtectionAggregatePayload? =
        this.iot_protection_aggregate_payload,
    anomaly_detection_triggered_payload: AnomalyDetectionTriggeredPayload? =
        this.anomaly_detection_triggered_payload,
    unknownFields: ByteString = this.unknownFields
  ): NotificationSent = NotificationSent(user_identification, sent_time, notification_type,
      iot_protection_triggered_payload, iot_protection_aggregate_payload,
      anomaly_detection_triggered_payload, unknownFields)

  /**
   * Compares the unknown bytes first and then each field by value. Two messages with the same
   * known fields but different unrecognized tags are therefore not equal. Nested messages and
   * enums compare through their own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NotificationSent) return false
    if (unknownFields != other.unknownFields) return false
    if (user_identification != other.user_identification) return false
    if (sent_time != other.sent_time) return false
    if (notification_type != other.notification_type) return false
    if (iot_protection_triggered_payload != other.iot_protection_triggered_payload) return false
    if (iot_protection_aggregate_payload != other.iot_protection_aggregate_payload) return false
    if (anomaly_detection_triggered_payload != other.anomaly_detection_triggered_payload) return false
    return true
  }

  /**
   * Each step multiplies the running value by 37 and adds the next field's hash, with 0 for a null
   * field, in the same order that equals checks the fields.
   */
  override fun hashCode(): Int {
    // hashCode here is the cache field inherited from Message, not this method. A value of 0 means
    // "not computed yet", so a result that itself comes out as 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (user_identification?.hashCode() ?: 0)
      result = result * 37 + (sent_time?.hashCode() ?: 0)
      result = result * 37 + (notification_type?.hashCode() ?: 0)
      result = result * 37 + (iot_protection_triggered_payload?.hashCode() ?: 0)
      result = result * 37 + (iot_protection_aggregate_payload?.hashCode() ?: 0)
      result = result * 37 + (anomaly_detection_triggered_payload?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only the non-null fields as name=value, joined by commas inside NotificationSent{...}. A
   * message holding only sent_time 5 prints NotificationSent{sent_time=5}, and an all-null one
   * prints NotificationSent{}. Unknown bytes are never printed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (user_identification != null) result += """user_identification=$user_identification"""
    if (sent_time != null) result += """sent_time=$sent_time"""
    if (notification_type != null) result += """notification_type=$notification_type"""
    if (iot_protection_triggered_payload != null) result +=
        """iot_protection_triggered_payload=$iot_protection_triggered_payload"""
    if (iot_protection_aggregate_payload != null) result +=
        """iot_protection_aggregate_payload=$iot_protection_aggregate_payload"""
    if (anomaly_detection_triggered_payload != null) result +=
        """anomaly_detection_triggered_payload=$anomaly_detection_triggered_payload"""
    return result.joinToString(prefix = "NotificationSent{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable staging area whose camelCase fields mirror the message's snake_case ones. Unknown
   * bytes are gathered through the inherited addUnknownFields and collected by buildUnknownFields
   * in build().
   */
  class Builder : Message.Builder<NotificationSent, Builder>() {
    @JvmField
    var userIdentification: UserIdentification? = null

    @JvmField
    var sentTime: Long? = null

    @JvmField
    var notificationType: NotificationType? = null

    @JvmField
    var iotProtectionTriggeredPayload: IotProtectionTriggeredPayload? = null

    @JvmField
    var iotProtectionAggregatePayload: IotProtectionAggregatePayload? = null

    @JvmField
    var anomalyDetectionTriggeredPayload: AnomalyDetectionTriggeredPayload? = null

    /**
     * Creates the immutable message from the builder's current values. The builder stays usable,
     * so calling build again after more edits yields a separate message.
     */
    override fun build(): NotificationSent = NotificationSent(
      user_identification = userIdentification,
      sent_time = sentTime,
      notification_type = notificationType,
      iot_protection_triggered_payload = iotProtectionTriggeredPayload,
      iot_protection_aggregate_payload = iotProtectionAggregatePayload,
      anomaly_detection_triggered_payload = anomalyDetectionTriggeredPayload,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Identifies who a notification was addressed to, through four optional strings and a
   * TargetType. Each string is written as its own length-delimited field.
   */
  class UserIdentification(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val group_id: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val backend_environment: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val deal: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.avast.analytics.skyline.notifications.NotificationSent${'$'}UserIdentification${'$'}TargetType#ADAPTER"
    )
    @JvmField
    val target_type: TargetType? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val user_id: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<UserIdentification, UserIdentification.Builder>(ADAPTER, unknownFields) {
    /**
     * Same copying as the outer newBuilder: field by field, with unknown bytes last.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.groupId = group_id
      builder.backendEnvironment = backend_environment
      builder.deal = deal
      builder.targetType = target_type
      builder.userId = user_id
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      group_id: String? = this.group_id,
      backend_environment: String? = this.backend_environment,
      deal: String? = this.deal,
      target_type: TargetType? = this.target_type,
      user_id: String? = this.user_id,
      unknownFields: ByteString = this.unknownFields
    ): UserIdentification = UserIdentification(group_id, backend_environment, deal, target_type, user_id,
        unknownFields)

    /**
     * Same field-by-field rule as the outer equals; a difference in unknown bytes alone makes the
     * result false.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is UserIdentification) return false
      if (unknownFields != other.unknownFields) return false
      if (group_id != other.group_id) return false
      if (backend_environment != other.backend_environment) return false
      if (deal != other.deal) return false
      if (target_type != other.target_type) return false
      if (user_id != other.user_id) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (group_id?.hashCode() ?: 0)
        result = result * 37 + (backend_environment?.hashCode() ?: 0)
        result = result * 37 + (deal?.hashCode() ?: 0)
        result = result * 37 + (target_type?.hashCode() ?: 0)
        result = result * 37 + (user_id?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * String fields go through Internal.sanitize, which escapes characters such as commas and
     * braces, so a value cannot be mistaken for a field boundary in the printed list. target_type
     * prints as its constant name.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (group_id != null) result += """group_id=${sanitize(group_id)}"""
      if (backend_environment != null) result +=
          """backend_environment=${sanitize(backend_environment)}"""
      if (deal != null) result += """deal=${sanitize(deal)}"""
      if (target_type != null) result += """target_type=$target_type"""
      if (user_id != null) result += """user_id=${sanitize(user_id)}"""
      return result.joinToString(prefix = "UserIdentification{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<UserIdentification, Builder>() {
      @JvmField
      var groupId: String? = null

      @JvmField
      var backendEnvironment: String? = null

      @JvmField
      var deal: String? = null

      @JvmField
      var targetType: TargetType? = null

      @JvmField
      var userId: String? = null

      /**
       * Builds from the current builder values plus the collected unknown bytes.
       */
      override fun build(): UserIdentification = UserIdentification(
        group_id = groupId,
        backend_environment = backendEnvironment,
        deal = deal,
        target_type = targetType,
        user_id = userId,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * Holds the one shared, stateless adapter. It is passed to the Message base constructor and is
     * also used by the NotificationSent adapter for tag 1.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<UserIdentification> = object : ProtoAdapter<UserIdentification>(
        FieldEncoding.LENGTH_DELIMITED, 
        UserIdentification::class, 
        "type.googleapis.com/com.avast.analytics.skyline.notifications.NotificationSent.UserIdentification", 
        Syntax.PROTO_2, 
        null
      ) {
        // Sums the unknown bytes and, for each field, the tag key, length and content;
        // encodedSizeWithTag gives 0 for a null field. The total must match exactly what encode
        // writes, because an enclosing message writes this number as the length prefix before the
        // bytes.
        override fun encodedSize(`value`: UserIdentification): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.group_id)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.backend_environment)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.deal)
          size += TargetType.ADAPTER.encodedSizeWithTag(4, value.target_type)
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.user_id)
          return size
        }

        // Writes the fields in tag order and then the unknown bytes as they were read, so
        // re-encoding a decoded message keeps tags this code does not know. A null field writes
        // nothing. No field is compared against a default, so a target_type of UNKNOWN is still
        // written.
        override fun encode(writer: ProtoWriter, `value`: UserIdentification) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group_id)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.backend_environment)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.deal)
          TargetType.ADAPTER.encodeWithTag(writer, 4, value.target_type)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.user_id)
          writer.writeBytes(value.unknownFields)
        }

        // Reads tag-value pairs until nextTag returns -1, which marks the end of this message's
        // bytes. The token from beginMessage must be passed to endMessageAndGetUnknownFields to
        // close that scope and collect the skipped fields. If a tag appears twice, the later value
        // replaces the earlier one.
        override fun decode(reader: ProtoReader): UserIdentification {
          var groupId: String? = null
          var backendEnvironment: String? = null
          var deal: String? = null
          var targetType: TargetType? = null
          var userId: String? = null
          val token = reader.beginMessage()
          while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
              1 -> groupId = ProtoAdapter.STRING.decode(reader)
              2 -> backendEnvironment = ProtoAdapter.STRING.decode(reader)
              3 -> deal = ProtoAdapter.STRING.decode(reader)
              // A number with no constant, for example 9, makes the enum adapter throw. The catch
              // stores 9 as a varint unknown field under tag 4, so target_type stays null while
              // the number is still written back out on encode.
              4 -> try {
                targetType = TargetType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              5 -> userId = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return UserIdentification(
            group_id = groupId,
            backend_environment = backendEnvironment,
            deal = deal,
            target_type = targetType,
            user_id = userId,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
          )
        }

        // No field here is marked as redacted, so redaction keeps all five values and drops only
        // the unknown bytes. The outer redact calls this for its tag-1 field.
        override fun redact(`value`: UserIdentification): UserIdentification = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed id for Java serialization of this message type.
       */
      private const val serialVersionUID: Long = 0L
    }

    /**
     * Proto enum whose numbers are the wire values. fromValue below must list every constant,
     * because any number it maps to null is treated by the adapter as not found.
     */
    enum class TargetType(
      override val `value`: Int
    ) : WireEnum {
      UNKNOWN(0),
      GROUP(1),
      ADMINS(2),
      USER(3);

      companion object {
        /**
         * EnumAdapter reads and writes a constant's value as a varint and calls fromValue on
         * decode. UNKNOWN is passed as the identity value for number 0.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<TargetType> = object : EnumAdapter<TargetType>(
            TargetType::class, 
            Syntax.PROTO_2, 
            UNKNOWN
        ) {
          // Delegates to the companion lookup, so the adapter and direct callers share one
          // mapping.
          override fun fromValue(`value`: Int): TargetType? = TargetType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(`value`: Int): TargetType? = when (value) {
          0 -> UNKNOWN
          1 -> GROUP
          2 -> ADMINS
          3 -> USER
          else -> null
        }
      }
    }
  }

  /**
   * Kind of notification sent. The adapters never check it against which payload field is filled.
   */
  enum class NotificationType(
    override val `value`: Int
  ) : WireEnum {
    UNKNOWN(0),
    IOT_PROTECTION_TRIGGERED(1),
    IOT_PROTECTION_AGGREGATE(2),
    ANOMALY_DETECTION_TRIGGERED(3);

    companion object {
      /**
       * Same varint enum handling as TargetType, with UNKNOWN as the value for 0.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<NotificationType> = object :
          EnumAdapter<NotificationType>(NotificationType::class, Syntax.PROTO_2, UNKNOWN) {
        override fun fromValue(`value`: Int): NotificationType? = NotificationType.fromValue(value)
      }

      /**
       * Returns null for numbers outside 0 to 3, such as 4. The NotificationSent decoder turns
       * that into an unknown field instead of failing.
       */
      @JvmStatic
      fun fromValue(`value`: Int): NotificationType? = when (value) {
        0 -> UNKNOWN
        1 -> IOT_PROTECTION_TRIGGERED
        2 -> IOT_PROTECTION_AGGREGATE
        3 -> ANOMALY_DETECTION_TRIGGERED
        else -> null
      }
    }
  }

  /**
   * Holds a single optional device_id string. The same type and adapter serve as offending_device
   * in both triggered payloads.
   */
  class DeviceIdentification(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val device_id: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<DeviceIdentification, DeviceIdentification.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.deviceId = device_id
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(device_id: String? = this.device_id, unknownFields: ByteString = this.unknownFields):
        DeviceIdentification = DeviceIdentification(device_id, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DeviceIdentification) return false
      if (unknownFields != other.unknownFields) return false
      if (device_id != other.device_id) return false
      return true
    }

    /**
     * If the unknown bytes hash to u and device_id is "a", the result is u * 37 + 97, since
     * "a".hashCode() is 97. A null device_id adds 0, giving u * 37.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (device_id?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (device_id != null) result += """device_id=${sanitize(device_id)}"""
      return result.joinToString(prefix = "DeviceIdentification{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<DeviceIdentification, Builder>() {
      @JvmField
      var deviceId: String? = null

      override fun build(): DeviceIdentification = DeviceIdentification(
        device_id = deviceId,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<DeviceIdentification> = object :
          ProtoAdapter<DeviceIdentification>(
        FieldEncoding.LENGTH_DELIMITED, 
        DeviceIdentification::class, 
        "type.googleapis.com/com.avast.analytics.skyline.notifications.NotificationSent.DeviceIdentification", 
        Syntax.PROTO_2, 
        null
      ) {
        // For device_id "abc" this adds 1 byte for the key of tag 1 as length-delimited, 1 byte
        // for the length 3 and 3 bytes of UTF-8, so 5 bytes plus any unknown bytes.
        override fun encodedSize(`value`: DeviceIdentification): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.device_id)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: DeviceIdentification) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_id)
          writer.writeBytes(value.unknownFields)
        }

        // Any tag other than 1 is buffered by readUnknownField and returned as unknownFields when
        // the message ends.
        override fun decode(reader: ProtoReader): DeviceIdentification {
          var deviceId: String? = null
          val token = reader.beginMessage()
          while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
              1 -> deviceId = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return DeviceIdentification(
            device_id = deviceId,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
          )
        }

        // Keeps device_id and drops only the unknown bytes. Both payload redact methods call this
        // for their device.
        override fun redact(`value`: DeviceIdentification): DeviceIdentification = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Payload at tag 101: the device involved and a URL string.
   */
  class IotProtectionTriggeredPayload(
    @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.skyline.notifications.NotificationSent${'$'}DeviceIdentification#ADAPTER"
    )
    @JvmField
    val offending_device: DeviceIdentification? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val malicious_url: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<IotProtectionTriggeredPayload,
      IotProtectionTriggeredPayload.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.offendingDevice = offending_device
      builder.maliciousUrl = malicious_url
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * The parameter that replaces offending_device is named identification, so named-argument
     * calls must use that name, as redact below does.
     */
    fun copy(
      identification: DeviceIdentification? = this.offending_device,
      malicious_url: String? = this.malicious_url,
      unknownFields: ByteString = this.unknownFields
    ): IotProtectionTriggeredPayload = IotProtectionTriggeredPayload(identification, malicious_url,
        unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is IotProtectionTriggeredPayload) return false
      if (unknownFields != other.unknownFields) return false
      if (offending_device != other.offending_device) return false
      if (malicious_url != other.malicious_url) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (offending_device?.hashCode() ?: 0)
        result = result * 37 + (malicious_url?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (offending_device != null) result += """offending_device=$offending_device"""
      if (malicious_url != null) result += """malicious_url=${sanitize(malicious_url)}"""
      return result.joinToString(prefix = "IotProtectionTriggeredPayload{", separator = ", ",
          postfix = "}")
    }

    class Builder : Message.Builder<IotProtectionTriggeredPayload, Builder>() {
      @JvmField
      var offendingDevice: DeviceIdentification? = null

      @JvmField
      var maliciousUrl: String? = null

      override fun build(): IotProtectionTriggeredPayload = IotProtectionTriggeredPayload(
        offending_device = offendingDevice,
        malicious_url = maliciousUrl,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<IotProtectionTriggeredPayload> = object :
          ProtoAdapter<IotProtectionTriggeredPayload>(
        FieldEncoding.LENGTH_DELIMITED, 
        IotProtectionTriggeredPayload::class, 
        "type.googleapis.com/com.avast.analytics.skyline.notifications.NotificationSent.IotProtectionTriggeredPayload", 
        Syntax.PROTO_2, 
        null
      ) {
        // The nested device counts as its tag key, a varint length and its own encodedSize, all
        // computed inside encodedSizeWithTag. A null device contributes 0.
        override fun encodedSize(`value`: IotProtectionTriggeredPayload): Int {
          var size = value.unknownFields.size
          size += DeviceIdentification.ADAPTER.encodedSizeWithTag(1, value.offending_device)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.malicious_url)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: IotProtectionTriggeredPayload) {
          DeviceIdentification.ADAPTER.encodeWithTag(writer, 1, value.offending_device)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.malicious_url)
          writer.writeBytes(value.unknownFields)
        }

        // Decoding tag 1 hands the reader to the device adapter, which consumes only the
        // length-limited bytes of that field before this loop resumes with the payload's next tag.
        override fun decode(reader: ProtoReader): IotProtectionTriggeredPayload {
          var offendingDevice: DeviceIdentification? = null
          var maliciousUrl: String? = null
          val token = reader.beginMessage()
          while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
              1 -> offendingDevice = DeviceIdentification.ADAPTER.decode(reader)
              2 -> maliciousUrl = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return IotProtectionTriggeredPayload(
            offending_device = offendingDevice,
            malicious_url = maliciousUrl,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
          )
        }

        // Redacts the nested device when present and clears this payload's unknown bytes.
        // malicious_url is copied unchanged.
        override fun redact(`value`: IotProtectionTriggeredPayload): IotProtectionTriggeredPayload =
            value.copy(
          identification = value.offending_device?.let(DeviceIdentification.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Payload at tag 102 that carries one unsigned count.
   */
  class IotProtectionAggregatePayload(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val total_count: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<IotProtectionAggregatePayload, IotProtectionAggregatePayload.Builder>(ADAPTER,
      unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.totalCount = total_count
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(total_count: Int? = this.total_count, unknownFields: ByteString = this.unknownFields):
        IotProtectionAggregatePayload = IotProtectionAggregatePayload(total_count, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is IotProtectionAggregatePayload) return false
      if (unknownFields != other.unknownFields) return false
      if (total_count != other.total_count) return false
      return true
    }

    /**
     * Same cached 37-multiplier scheme: with unknown bytes hashing to u and total_count 3, the
     * result is u * 37 + 3.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (total_count?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (total_count != null) result += """total_count=$total_count"""
      return result.joinToString(prefix = "IotProtectionAggregatePayload{", separator = ", ",
          postfix = "}")
    }

    class Builder : Message.Builder<IotProtectionAggregatePayload, Builder>() {
      @JvmField
      var totalCount: Int? = null

      override fun build(): IotProtectionAggregatePayload = IotProtectionAggregatePayload(
        total_count = totalCount,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<IotProtectionAggregatePayload> = object :
          ProtoAdapter<IotProtectionAggregatePayload>(
        FieldEncoding.LENGTH_DELIMITED, 
        IotProtectionAggregatePayload::class, 
        "type.googleapis.com/com.avast.analytics.skyline.notifications.NotificationSent.IotProtectionAggregatePayload", 
        Syntax.PROTO_2, 
        null
      ) {
        // UINT32 keeps the count in a signed Int. A count above 2147483647 reads here as negative
        // but round-trips as the same 32 bits. A count of 300 takes 1 key byte and 2 varint bytes.
        override fun encodedSize(`value`: IotProtectionAggregatePayload): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.total_count)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: IotProtectionAggregatePayload) {
          ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.total_count)
          writer.writeBytes(value.unknownFields)
        }

        // A repeated tag 1 leaves the last count read. Anything else goes to unknown bytes.
        override fun decode(reader: ProtoReader): IotProtectionAggregatePayload {
          var totalCount: Int? = null
          val token = reader.beginMessage()
          while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
              1 -> totalCount = ProtoAdapter.UINT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return IotProtectionAggregatePayload(
            total_count = totalCount,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
          )
        }

        // Only the unknown bytes are dropped; total_count is kept.
        override fun redact(`value`: IotProtectionAggregatePayload): IotProtectionAggregatePayload =
            value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Payload at tag 103: the device involved and anomaly_type as free text. Because it is a string
   * and not an enum, any value decodes without an unknown-field fallback.
   */
  class AnomalyDetectionTriggeredPayload(
    @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.skyline.notifications.NotificationSent${'$'}DeviceIdentification#ADAPTER"
    )
    @JvmField
    val offending_device: DeviceIdentification? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val anomaly_type: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<AnomalyDetectionTriggeredPayload,
      AnomalyDetectionTriggeredPayload.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.offendingDevice = offending_device
      builder.anomalyType = anomaly_type
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * As in the IoT payload, offending_device is replaced through the parameter named
     * identification.
     */
    fun copy(
      identification: DeviceIdentification? = this.offending_device,
      anomaly_type: String? = this.anomaly_type,
      unknownFields: ByteString = this.unknownFields
    ): AnomalyDetectionTriggeredPayload = AnomalyDetectionTriggeredPayload(identification, anomaly_type,
        unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is AnomalyDetectionTriggeredPayload) return false
      if (unknownFields != other.unknownFields) return false
      if (offending_device != other.offending_device) return false
      if (anomaly_type != other.anomaly_type) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (offending_device?.hashCode() ?: 0)
        result = result * 37 + (anomaly_type?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (offending_device != null) result += """offending_device=$offending_device"""
      if (anomaly_type != null) result += """anomaly_type=${sanitize(anomaly_type)}"""
      return result.joinToString(prefix = "AnomalyDetectionTriggeredPayload{", separator = ", ",
          postfix = "}")
    }

    class Builder : Message.Builder<AnomalyDetectionTriggeredPayload, Builder>() {
      @JvmField
      var offendingDevice: DeviceIdentification? = null

      @JvmField
      var anomalyType: String? = null

      /**
       * Builds from the staged device and anomaly type plus the collected unknown bytes.
       */
      override fun build(): AnomalyDetectionTriggeredPayload = AnomalyDetectionTriggeredPayload(
        offending_device = offendingDevice,
        anomaly_type = anomalyType,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<AnomalyDetectionTriggeredPayload> = object :
          ProtoAdapter<AnomalyDetectionTriggeredPayload>(
        FieldEncoding.LENGTH_DELIMITED, 
        AnomalyDetectionTriggeredPayload::class, 
        "type.googleapis.com/com.avast.analytics.skyline.notifications.NotificationSent.AnomalyDetectionTriggeredPayload", 
        Syntax.PROTO_2, 
        null
      ) {
        override fun encodedSize(`value`: AnomalyDetectionTriggeredPayload): Int {
          var size = value.unknownFields.size
          size += DeviceIdentification.ADAPTER.encodedSizeWithTag(1, value.offending_device)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.anomaly_type)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: AnomalyDetectionTriggeredPayload) {
          DeviceIdentification.ADAPTER.encodeWithTag(writer, 1, value.offending_device)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.anomaly_type)
          writer.writeBytes(value.unknownFields)
        }

        // Reads the device through its own adapter and the anomaly type as a string. Other tags
        // are kept as unknown bytes.
        override fun decode(reader: ProtoReader): AnomalyDetectionTriggeredPayload {
          var offendingDevice: DeviceIdentification? = null
          var anomalyType: String? = null
          val token = reader.beginMessage()
          while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
              1 -> offendingDevice = DeviceIdentification.ADAPTER.decode(reader)
              2 -> anomalyType = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return AnomalyDetectionTriggeredPayload(
            offending_device = offendingDevice,
            anomaly_type = anomalyType,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
          )
        }

        // Redacts the nested device when present and clears unknown bytes. anomaly_type is copied
        // unchanged.
        override fun redact(`value`: AnomalyDetectionTriggeredPayload):
            AnomalyDetectionTriggeredPayload = value.copy(
          identification = value.offending_device?.let(DeviceIdentification.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Adapter for the whole event and the entry point for encoding or decoding NotificationSent
   * bytes. It hands each tag to the matching nested adapter.
   */
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NotificationSent> = object : ProtoAdapter<NotificationSent>(
      FieldEncoding.LENGTH_DELIMITED, 
      NotificationSent::class, 
      "type.googleapis.com/com.avast.analytics.skyline.notifications.NotificationSent", 
      Syntax.PROTO_2, 
      null
    ) {
      // Payload tags 101 to 103 need a two-byte field key: tag 101 as length-delimited gives a key
      // of 810, which is above the one-byte varint limit of 127. encodedSizeWithTag already
      // accounts for this.
      override fun encodedSize(`value`: NotificationSent): Int {
        var size = value.unknownFields.size
        size += UserIdentification.ADAPTER.encodedSizeWithTag(1, value.user_identification)
        // sent_time is a UINT64 kept in a signed Long. Values at or above 2^63 read as negative
        // but keep their bits on the wire.
        size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.sent_time)
        size += NotificationType.ADAPTER.encodedSizeWithTag(3, value.notification_type)
        size += IotProtectionTriggeredPayload.ADAPTER.encodedSizeWithTag(101,
            value.iot_protection_triggered_payload)
        size += IotProtectionAggregatePayload.ADAPTER.encodedSizeWithTag(102,
            value.iot_protection_aggregate_payload)
        size += AnomalyDetectionTriggeredPayload.ADAPTER.encodedSizeWithTag(103,
            value.anomaly_detection_triggered_payload)
        return size
      }

      // Writes the header fields first, then the payloads, then the unknown bytes. The order only
      // sets the byte layout, since decode accepts tags in any order.
      override fun encode(writer: ProtoWriter, `value`: NotificationSent) {
        UserIdentification.ADAPTER.encodeWithTag(writer, 1, value.user_identification)
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.sent_time)
        NotificationType.ADAPTER.encodeWithTag(writer, 3, value.notification_type)
        IotProtectionTriggeredPayload.ADAPTER.encodeWithTag(writer, 101,
            value.iot_protection_triggered_payload)
        IotProtectionAggregatePayload.ADAPTER.encodeWithTag(writer, 102,
            value.iot_protection_aggregate_payload)
        AnomalyDetectionTriggeredPayload.ADAPTER.encodeWithTag(writer, 103,
            value.anomaly_detection_triggered_payload)
        writer.writeBytes(value.unknownFields)
      }

      // Each nested adapter consumes its own length-delimited slice, so decoding the event reads
      // the whole tree in one pass.
      override fun decode(reader: ProtoReader): NotificationSent {
        var userIdentification: UserIdentification? = null
        var sentTime: Long? = null
        var notificationType: NotificationType? = null
        var iotProtectionTriggeredPayload: IotProtectionTriggeredPayload? = null
        var iotProtectionAggregatePayload: IotProtectionAggregatePayload? = null
        var anomalyDetectionTriggeredPayload: AnomalyDetectionTriggeredPayload? = null
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            1 -> userIdentification = UserIdentification.ADAPTER.decode(reader)
            2 -> sentTime = ProtoAdapter.UINT64.decode(reader)
            // An unmapped type number such as 7 is stored as a varint unknown field on tag 3, and
            // notification_type stays null. The payload tags are still decoded as usual.
            3 -> try {
              notificationType = NotificationType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            101 -> iotProtectionTriggeredPayload = IotProtectionTriggeredPayload.ADAPTER.decode(reader)
            102 -> iotProtectionAggregatePayload =
                IotProtectionAggregatePayload.ADAPTER.decode(reader)
            103 -> anomalyDetectionTriggeredPayload =
                AnomalyDetectionTriggeredPayload.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Called after the loop, so the unknown bytes include everything skipped, including
        // unmapped enum numbers from either enum field.
        return NotificationSent(
          user_identification = userIdentification,
          sent_time = sentTime,
          notification_type = notificationType,
          iot_protection_triggered_payload = iotProtectionTriggeredPayload,
          iot_protection_aggregate_payload = iotProtectionAggregatePayload,
          anomaly_detection_triggered_payload = anomalyDetectionTriggeredPayload,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Redacts each nested message that is present and clears the unknown bytes. sent_time and
      // notification_type are not messages and carry no redaction mark, so they are copied
      // unchanged.
      override fun redact(`value`: NotificationSent): NotificationSent = value.copy(
        user_identification = value.user_identification?.let(UserIdentification.ADAPTER::redact),
        iot_protection_triggered_payload =
            value.iot_protection_triggered_payload?.let(IotProtectionTriggeredPayload.ADAPTER::redact),
        iot_protection_aggregate_payload =
            value.iot_protection_aggregate_payload?.let(IotProtectionAggregatePayload.ADAPTER::redact),
        anomaly_detection_triggered_payload =
            value.anomaly_detection_triggered_payload?.let(AnomalyDetectionTriggeredPayload.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed id for Java serialization of the top-level message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
