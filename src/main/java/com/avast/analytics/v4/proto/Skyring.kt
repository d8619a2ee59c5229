/*
 * Holds six optional identifiers and two enum codes as an immutable proto2 message, and converts
 * it to and from protobuf bytes through the companion ADAPTER. Decoding reads field by field
 * through ProtoReader and builds a Skyring. Any tag it does not recognise, and any enum number
 * outside the known constants, is kept as raw unknownFields bytes, so a later encode writes them
 * back unchanged. Builder is the mutable path: newBuilder copies every field into one and build()
 * freezes it again. Equality, hashing and toString cover the six fields plus unknownFields, so two
 * messages that differ only in unrecognised data are not equal.
 */
package com.avast.analytics.v4.proto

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
 * Every declared field is nullable and defaults to null, which means absent on the wire; a field
 * that stays null is neither counted in the size nor written. Tag 6 is declared between tags 3 and
 * 4, and encode follows this declaration order.
 */
class Skyring(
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
  val user_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val folder_id: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val logical_device_id: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.Skyring${'$'}AppMode#ADAPTER"
  )
  @JvmField
  val app_mode: AppMode? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.Skyring${'$'}SmarthomeGatewayType#ADAPTER"
  )
  @JvmField
  val smarthome_gateway_type: SmarthomeGatewayType? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Skyring, Skyring.Builder>(ADAPTER, unknownFields) {
  /**
   * Also copies the unknown bytes, so a round trip through Builder keeps data this class cannot
   * interpret.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.group_id = group_id
    builder.user_id = user_id
    builder.folder_id = folder_id
    builder.logical_device_id = logical_device_id
    builder.app_mode = app_mode
    builder.smarthome_gateway_type = smarthome_gateway_type
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any argument left out keeps this instance's value, while an explicit argument replaces it;
   * redact uses this to swap only unknownFields.
   */
  fun copy(
    group_id: String? = this.group_id,
    user_id: String? = this.user_id,
    folder_id: String? = this.folder_id,
    logical_device_id: String? = this.logical_device_id,
    app_mode: AppMode? = this.app_mode,
    smarthome_gateway_type: SmarthomeGatewayType? = this.smarthome_gateway_type,
    unknownFields: ByteString = this.unknownFields
  ): Skyring = Skyring(group_id, user_id, folder_id, logical_device_id, app_mode, smarthome_gateway_type, unknownFields)

  /**
   * unknownFields is compared first, so messages with identical declared fields but different
   * unrecognised bytes are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Skyring) return false
    if (unknownFields != other.unknownFields) return false
    if (group_id != other.group_id) return false
    if (user_id != other.user_id) return false
    if (folder_id != other.folder_id) return false
    if (logical_device_id != other.logical_device_id) return false
    if (app_mode != other.app_mode) return false
    if (smarthome_gateway_type != other.smarthome_gateway_type) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * message whose hash really comes out as 0 is recomputed on every call. Each step multiplies by
   * 37 and adds the next field's hash, or 0 for null, so field order affects the result.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (group_id?.hashCode() ?: 0)
      result = result * 37 + (user_id?.hashCode() ?: 0)
      result = result * 37 + (folder_id?.hashCode() ?: 0)
      result = result * 37 + (logical_device_id?.hashCode() ?: 0)
      result = result * 37 + (app_mode?.hashCode() ?: 0)
      result = result * 37 + (smarthome_gateway_type?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so an empty message prints as Skyring{}. Strings pass through
   * sanitize, while enums print their constant name, as in app_mode=CHILD.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (group_id != null) result += """group_id=${sanitize(group_id)}"""
    if (user_id != null) result += """user_id=${sanitize(user_id)}"""
    if (folder_id != null) result += """folder_id=${sanitize(folder_id)}"""
    if (logical_device_id != null) result += """logical_device_id=${sanitize(logical_device_id)}"""
    if (app_mode != null) result += """app_mode=$app_mode"""
    if (smarthome_gateway_type != null) result += """smarthome_gateway_type=$smarthome_gateway_type"""
    return result.joinToString(prefix = "Skyring{", separator = ", ", postfix = "}")
  }

  /**
   * Fields are public and mutable with no checks. build() can be called repeatedly, and each call
   * yields a new immutable Skyring.
   */
  class Builder : Message.Builder<Skyring, Builder>() {
    @JvmField
    var group_id: String? = null

    @JvmField
    var user_id: String? = null

    @JvmField
    var folder_id: String? = null

    @JvmField
    var logical_device_id: String? = null

    @JvmField
    var app_mode: AppMode? = null

    @JvmField
    var smarthome_gateway_type: SmarthomeGatewayType? = null

    override fun build(): Skyring = Skyring(
        group_id = group_id,
        user_id = user_id,
        folder_id = folder_id,
        logical_device_id = logical_device_id,
        app_mode = app_mode,
        smarthome_gateway_type = smarthome_gateway_type,
        unknownFields = buildUnknownFields()
    )
  }

  /**
   * value is the number written on the wire, and fromValue maps it back. Any other number gives
   * null, which makes the adapter's decode throw EnumConstantNotFoundException; Skyring's decoder
   * catches that and keeps the number as an unknown field instead of failing.
   */
  enum class AppMode(
    override val value: Int
  ) : WireEnum {
    ADMIN(1),
    CHILD(2);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<AppMode> = object : EnumAdapter<AppMode>(
        AppMode::class,
        Syntax.PROTO_2,
        null
      ) {
        override fun fromValue(value: Int) = AppMode.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): AppMode? = when (value) {
        1 -> ADMIN
        2 -> CHILD
        else -> null
      }
    }
  }

  /**
   * Uses the same scheme as AppMode, with numbers 1 to 5. UNKNOWN is an ordinary constant with
   * value 1, whereas a number such as 0 or 6 maps to no constant and is kept as an unknown field
   * on decode.
   */
  enum class SmarthomeGatewayType(
    override val value: Int
  ) : WireEnum {
    UNKNOWN(1),
    PC(2),
    MOBILE_PHONE(3),
    BOX(4),
    ROUTER(5);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<SmarthomeGatewayType> = object : EnumAdapter<SmarthomeGatewayType>(
        SmarthomeGatewayType::class,
        Syntax.PROTO_2,
        null
      ) {
        override fun fromValue(value: Int) = SmarthomeGatewayType.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): SmarthomeGatewayType? = when (value) {
        1 -> UNKNOWN
        2 -> PC
        3 -> MOBILE_PHONE
        4 -> BOX
        5 -> ROUTER
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Skyring> = object : ProtoAdapter<Skyring>(
      FieldEncoding.LENGTH_DELIMITED, 
      Skyring::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.Skyring", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must add up to exactly the bytes encode writes. encodedSizeWithTag returns 0 for a null
      // value, and unknownFields.size covers the raw bytes appended at the end.
      override fun encodedSize(value: Skyring): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.group_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.user_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.folder_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.logical_device_id)
        size += Skyring.AppMode.ADAPTER.encodedSizeWithTag(4, value.app_mode)
        size += Skyring.SmarthomeGatewayType.ADAPTER.encodedSizeWithTag(5, value.smarthome_gateway_type)
        return size
      }

      // Writes the known fields in declaration order, with tag 6 before tags 4 and 5, and then the
      // raw unknown bytes. The decoder accepts fields in any order, so this order only shapes the
      // byte layout.
      override fun encode(writer: ProtoWriter, value: Skyring) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.folder_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.logical_device_id)
        Skyring.AppMode.ADAPTER.encodeWithTag(writer, 4, value.app_mode)
        Skyring.SmarthomeGatewayType.ADAPTER.encodeWithTag(writer, 5, value.smarthome_gateway_type)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Skyring {
        var group_id: String? = null
        var user_id: String? = null
        var folder_id: String? = null
        var logical_device_id: String? = null
        var app_mode: Skyring.AppMode? = null
        var smarthome_gateway_type: Skyring.SmarthomeGatewayType? = null
        // forEachTag visits every field in the stream and returns the bytes of all fields passed
        // to readUnknownField or addUnknownField. A tag that appears twice overwrites the earlier
        // value, because each case is a plain assignment.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> group_id = ProtoAdapter.STRING.decode(reader)
            2 -> user_id = ProtoAdapter.STRING.decode(reader)
            3 -> folder_id = ProtoAdapter.STRING.decode(reader)
            6 -> logical_device_id = ProtoAdapter.STRING.decode(reader)
            // If the wire carries an app_mode number with no constant, say 7, app_mode stays null
            // and the varint 7 is recorded under tag 4 as an unknown field, so re-encoding still
            // emits it.
            4 -> try {
              app_mode = Skyring.AppMode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> try {
              smarthome_gateway_type = Skyring.SmarthomeGatewayType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return Skyring(
          group_id = group_id,
          user_id = user_id,
          folder_id = folder_id,
          logical_device_id = logical_device_id,
          app_mode = app_mode,
          smarthome_gateway_type = smarthome_gateway_type,
          unknownFields = unknownFields
        )
      }

      // Keeps every declared field as it is and drops only unknownFields.
      override fun redact(value: Skyring): Skyring = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
