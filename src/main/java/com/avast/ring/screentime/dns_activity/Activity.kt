/*
 * Defines one activity record, such as a DNS request and whether it was blocked, as a proto2
 * message read and written with the Wire library. Activity is immutable, with eight optional
 * fields plus the raw bytes of any fields this schema does not know; Builder is its mutable
 * counterpart, and newBuilder and build convert between the two. ADAPTER serializes it:
 * encodedSize and encode walk the fields in tag order and write unknown bytes last. decode reads
 * tags in any order, keeping unrecognized tags and unrecognized ScreenState numbers as unknown
 * bytes, so decoding and re-encoding keeps data a newer schema added.
 */
package com.avast.ring.screentime.dns_activity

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
 * Every field is nullable, and null means the field is absent on the wire, so encode writes
 * nothing for it. The unknownFields bytes go to the Message base class and are written back out as
 * they are.
 */
class Activity(
  /**
   * If the activity concerns DNS request, was it blocked?
   */
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  val blocked: Boolean? = null,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  val device_id: Int? = null,
  /**
   * Domain, from which the DNS request came or which was blocked.
   */
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val domain: String? = null,
  @WireField(
    tag = 4,
    adapter = "com.avast.ring.screentime.dns_activity.Activity${'$'}ScreenState#ADAPTER",
  )
  @JvmField
  val screen_state: ScreenState? = null,
  /**
   * Timestamp
   */
  @WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  val activity_timestamp: Long? = null,
  /**
   * What app was in foreground when activity took place
   */
  @WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#SINT32",
  )
  @JvmField
  val foreground_app: Int? = null,
  @WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val category_id: String? = null,
  @WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val domain_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Activity, Activity.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder uses camelCase names for the same snake_case fields. Unknown fields are copied
   * too, so calling build on an untouched builder gives an Activity equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.blocked = blocked
    builder.deviceId = device_id
    builder.domain = domain
    builder.screenState = screen_state
    builder.activityTimestamp = activity_timestamp
    builder.foregroundApp = foreground_app
    builder.categoryId = category_id
    builder.domainId = domain_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so a caller changes only what it names; redact
   * relies on this to replace just unknownFields.
   */
  fun copy(
    blocked: Boolean? = this.blocked,
    device_id: Int? = this.device_id,
    domain: String? = this.domain,
    screen_state: ScreenState? = this.screen_state,
    activity_timestamp: Long? = this.activity_timestamp,
    foreground_app: Int? = this.foreground_app,
    category_id: String? = this.category_id,
    domain_id: String? = this.domain_id,
    unknownFields: ByteString = this.unknownFields,
  ): Activity = Activity(
    blocked = blocked,
    device_id = device_id,
    domain = domain,
    screen_state = screen_state,
    activity_timestamp = activity_timestamp,
    foreground_app = foreground_app,
    category_id = category_id,
    domain_id = domain_id,
    unknownFields = unknownFields
  )

  /**
   * Unknown bytes take part in equality, so two records with identical known fields but different
   * unrecognized data are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Activity) return false
    if (unknownFields != other.unknownFields) return false
    if (blocked != other.blocked) return false
    if (device_id != other.device_id) return false
    if (domain != other.domain) return false
    if (screen_state != other.screen_state) return false
    if (activity_timestamp != other.activity_timestamp) return false
    if (foreground_app != other.foreground_app) return false
    if (category_id != other.category_id) return false
    if (domain_id != other.domain_id) return false
    return true
  }

  /**
   * The hash is cached in the base class field, with 0 meaning not yet computed; a record whose
   * hash really is 0 is recomputed on every call. The cache stays valid because every field is a
   * val. Each field folds in as result * 37 + its hash, and null adds 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (blocked?.hashCode() ?: 0)
      result = result * 37 + (device_id?.hashCode() ?: 0)
      result = result * 37 + (domain?.hashCode() ?: 0)
      result = result * 37 + (screen_state?.hashCode() ?: 0)
      result = result * 37 + (activity_timestamp?.hashCode() ?: 0)
      result = result * 37 + (foreground_app?.hashCode() ?: 0)
      result = result * 37 + (category_id?.hashCode() ?: 0)
      result = result * 37 + (domain_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, and strings pass through Internal.sanitize; a record with no
   * fields set prints as Activity{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (blocked != null) result += """blocked=$blocked"""
    if (device_id != null) result += """device_id=$device_id"""
    if (domain != null) result += """domain=${sanitize(domain)}"""
    if (screen_state != null) result += """screen_state=$screen_state"""
    if (activity_timestamp != null) result += """activity_timestamp=$activity_timestamp"""
    if (foreground_app != null) result += """foreground_app=$foreground_app"""
    if (category_id != null) result += """category_id=${sanitize(category_id)}"""
    if (domain_id != null) result += """domain_id=${sanitize(domain_id)}"""
    return result.joinToString(prefix = "Activity{", separator = ", ", postfix = "}")
  }

  /**
   * Every field starts as null, so anything left unset is absent in the built message.
   */
  class Builder : Message.Builder<Activity, Builder>() {
    @JvmField
    var blocked: Boolean? = null

    @JvmField
    var deviceId: Int? = null

    @JvmField
    var domain: String? = null

    @JvmField
    var screenState: ScreenState? = null

    @JvmField
    var activityTimestamp: Long? = null

    @JvmField
    var foregroundApp: Int? = null

    @JvmField
    var categoryId: String? = null

    @JvmField
    var domainId: String? = null

    /**
     * Reads the builder's fields at call time; buildUnknownFields returns whatever bytes were
     * added through addUnknownFields.
     */
    override fun build(): Activity = Activity(
      blocked = blocked,
      device_id = deviceId,
      domain = domain,
      screen_state = screenState,
      activity_timestamp = activityTimestamp,
      foreground_app = foregroundApp,
      category_id = categoryId,
      domain_id = domainId,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Each constant carries its number on the wire, which is what gets encoded, not the ordinal.
   */
  enum class ScreenState(
    override val value: Int,
  ) : WireEnum {
    UNAVAILABLE(0),

    SCREEN_OFF(1),

    SCREEN_ON(2),

    NO_PASSCODE(3);

    companion object {
      /**
       * UNAVAILABLE is passed as the adapter's identity value.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<ScreenState> = object : EnumAdapter<ScreenState>(
        ScreenState::class,
        Syntax.PROTO_2,
        UNAVAILABLE
      ) {
        // A null result here makes the adapter throw EnumConstantNotFoundException, which decode
        // in Activity.ADAPTER catches.
        override fun fromValue(value: Int): ScreenState? = ScreenState.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): ScreenState? = when (value) {
        0 -> UNAVAILABLE
        1 -> SCREEN_OFF
        2 -> SCREEN_ON
        3 -> NO_PASSCODE
        else -> null
      }
    }
  }

  companion object {
    /**
     * Messages are length-delimited when nested in another message; the type URL names this
     * message for use inside Any, and the identity value is null.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Activity> = object : ProtoAdapter<Activity>(
      FieldEncoding.LENGTH_DELIMITED, 
      Activity::class, 
      "type.googleapis.com/com.avast.ring.screentime.dnsActivity.Activity", 
      Syntax.PROTO_2, 
      null
    ) {
      // encodedSizeWithTag returns 0 for a null value, so absent fields cost no bytes. This sum
      // must match exactly what encode writes, because enclosing messages use it as the length
      // prefix.
      override fun encodedSize(`value`: Activity): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.blocked)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.device_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.domain)
        size += ScreenState.ADAPTER.encodedSizeWithTag(4, value.screen_state)
        size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.activity_timestamp)
        size += ProtoAdapter.SINT32.encodedSizeWithTag(6, value.foreground_app)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.category_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.domain_id)
        return size
      }

      // foreground_app uses SINT32 zigzag encoding, so a negative id stays short: -1 zigzags to 1
      // and takes one byte, where INT32 would take ten.
      override fun encode(writer: ProtoWriter, `value`: Activity) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.blocked)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.device_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.domain)
        ScreenState.ADAPTER.encodeWithTag(writer, 4, value.screen_state)
        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.activity_timestamp)
        ProtoAdapter.SINT32.encodeWithTag(writer, 6, value.foreground_app)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.category_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.domain_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Activity {
        var blocked: Boolean? = null
        var device_id: Int? = null
        var domain: String? = null
        var screen_state: ScreenState? = null
        var activity_timestamp: Long? = null
        var foreground_app: Int? = null
        var category_id: String? = null
        var domain_id: String? = null
        // forEachTag returns the bytes of every field kept as unknown. If a tag appears twice, the
        // later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> blocked = ProtoAdapter.BOOL.decode(reader)
            2 -> device_id = ProtoAdapter.INT32.decode(reader)
            3 -> domain = ProtoAdapter.STRING.decode(reader)
            // A screen state number with no constant, such as 9, leaves screen_state null and is
            // stored as a varint unknown field, so it is written back out on re-encode.
            4 -> try {
              screen_state = ScreenState.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> activity_timestamp = ProtoAdapter.INT64.decode(reader)
            6 -> foreground_app = ProtoAdapter.SINT32.decode(reader)
            7 -> category_id = ProtoAdapter.STRING.decode(reader)
            8 -> domain_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Activity(
          blocked = blocked,
          device_id = device_id,
          domain = domain,
          screen_state = screen_state,
          activity_timestamp = activity_timestamp,
          foreground_app = foreground_app,
          category_id = category_id,
          domain_id = domain_id,
          unknownFields = unknownFields
        )
      }

      // Only unknown bytes are dropped; all known fields are kept, because none of them is marked
      // as redacted.
      override fun redact(`value`: Activity): Activity = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version for this message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
