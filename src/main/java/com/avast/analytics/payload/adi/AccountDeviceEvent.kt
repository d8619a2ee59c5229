/*
 * Models one account-device event as an immutable Wire protocol buffer message with nine optional
 * proto2 fields, and converts it to and from the binary wire format. The companion ADAPTER does
 * all encoding and decoding. Encode and encodedSize walk the fields in tag order 1 to 9 and then
 * append any unknown fields. Decode fills local variables tag by tag and builds the message at the
 * end. Every field is a read-only val, so Builder and copy are the only ways to derive a changed
 * instance. The enum-typed fields rely on the adapters of AccountDeviceEventType, DeviceType,
 * Platform and Brand.
 */
package com.avast.analytics.payload.adi

import com.avast.analytics.payload.id.Brand
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Each constructor field maps to the tag number and adapter named in its WireField annotation. A
 * null field is left out of the encoded bytes. Bytes for tags this class does not know are kept in
 * unknownFields, so they survive a decode followed by a re-encode.
 */
class AccountDeviceEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.payload.adi.AccountDeviceEventType#ADAPTER"
  )
  @JvmField
  val event_type: AccountDeviceEventType? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val event_timestamp: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val uuid: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.payload.id.Brand#ADAPTER"
  )
  @JvmField
  val brand: Brand? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val container_id: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val device_id: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.payload.adi.DeviceType#ADAPTER"
  )
  @JvmField
  val device_type: DeviceType? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.avast.analytics.payload.adi.Platform#ADAPTER"
  )
  @JvmField
  val device_platform: Platform? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val application_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AccountDeviceEvent, AccountDeviceEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field, including the retained unknown fields, into a fresh Builder, so calling
   * build() on an untouched builder yields a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event_type = event_type
    builder.event_timestamp = event_timestamp
    builder.uuid = uuid
    builder.brand = brand
    builder.container_id = container_id
    builder.device_id = device_id
    builder.device_type = device_type
    builder.device_platform = device_platform
    builder.application_id = application_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Two events are equal only when all nine fields and the raw unknown field bytes match. An event
   * decoded with an unrecognised enum number, which is kept in unknownFields, therefore differs
   * from one where that field is simply null.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AccountDeviceEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (event_type != other.event_type) return false
    if (event_timestamp != other.event_timestamp) return false
    if (uuid != other.uuid) return false
    if (brand != other.brand) return false
    if (container_id != other.container_id) return false
    if (device_id != other.device_id) return false
    if (device_type != other.device_type) return false
    if (device_platform != other.device_platform) return false
    if (application_id != other.application_id) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, with 0 meaning not yet computed. A message
   * whose hash really comes out as 0 is recomputed on every call, which still returns the same
   * value.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    // Starts from the hash of the unknown field bytes and folds in each field as result * 37 plus
    // its hash, using 0 for null. With all nine fields null, the result is the unknown fields hash
    // times 37 to the ninth power, wrapping on Int overflow.
    result = unknownFields.hashCode()
    result = result * 37 + (event_type?.hashCode() ?: 0)
    result = result * 37 + (event_timestamp?.hashCode() ?: 0)
    result = result * 37 + (uuid?.hashCode() ?: 0)
    result = result * 37 + (brand?.hashCode() ?: 0)
    result = result * 37 + (container_id?.hashCode() ?: 0)
    result = result * 37 + (device_id?.hashCode() ?: 0)
    result = result * 37 + (device_type?.hashCode() ?: 0)
    result = result * 37 + (device_platform?.hashCode() ?: 0)
    result = result * 37 + (application_id?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  /**
   * Lists only non-null fields, in tag order, and passes string fields through sanitize. For
   * example, an event with event_type PAIRED and device_platform IOS prints
   * AccountDeviceEvent{event_type=PAIRED, device_platform=IOS}, and an event with nothing set
   * prints AccountDeviceEvent{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event_type != null) result += """event_type=$event_type"""
    if (event_timestamp != null) result += """event_timestamp=$event_timestamp"""
    if (uuid != null) result += """uuid=${sanitize(uuid)}"""
    if (brand != null) result += """brand=$brand"""
    if (container_id != null) result += """container_id=${sanitize(container_id)}"""
    if (device_id != null) result += """device_id=${sanitize(device_id)}"""
    if (device_type != null) result += """device_type=$device_type"""
    if (device_platform != null) result += """device_platform=$device_platform"""
    if (application_id != null) result += """application_id=${sanitize(application_id)}"""
    return result.joinToString(prefix = "AccountDeviceEvent{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so only named arguments change anything. Passing
   * null explicitly clears a field, and unknownFields carry over unless replaced.
   */
  fun copy(
    event_type: AccountDeviceEventType? = this.event_type,
    event_timestamp: Long? = this.event_timestamp,
    uuid: String? = this.uuid,
    brand: Brand? = this.brand,
    container_id: String? = this.container_id,
    device_id: String? = this.device_id,
    device_type: DeviceType? = this.device_type,
    device_platform: Platform? = this.device_platform,
    application_id: String? = this.application_id,
    unknownFields: ByteString = this.unknownFields
  ): AccountDeviceEvent = AccountDeviceEvent(event_type, event_timestamp, uuid, brand, container_id,
      device_id, device_type, device_platform, application_id, unknownFields)

  /**
   * Mutable counterpart filled by newBuilder; its fields start null and can be set in any order
   * before build().
   */
  class Builder : Message.Builder<AccountDeviceEvent, Builder>() {
    @JvmField
    var event_type: AccountDeviceEventType? = null

    @JvmField
    var event_timestamp: Long? = null

    @JvmField
    var uuid: String? = null

    @JvmField
    var brand: Brand? = null

    @JvmField
    var container_id: String? = null

    @JvmField
    var device_id: String? = null

    @JvmField
    var device_type: DeviceType? = null

    @JvmField
    var device_platform: Platform? = null

    @JvmField
    var application_id: String? = null

    // Unknown fields added to this builder, such as those copied in by newBuilder, are attached
    // through buildUnknownFields.
    override fun build(): AccountDeviceEvent = AccountDeviceEvent(event_type, event_timestamp, uuid,
        brand, container_id, device_id, device_type, device_platform, application_id,
        buildUnknownFields())
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * The Message constructor receives this instance, so encoding, decoding and redacting any
     * AccountDeviceEvent all go through this one codec.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<AccountDeviceEvent> = object : ProtoAdapter<AccountDeviceEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      AccountDeviceEvent::class, 
      "type.googleapis.com/com.avast.analytics.payload.adi.AccountDeviceEvent", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode. Each encodedSizeWithTag call counts the tag and
      // value for a non-null field and adds nothing for null, and the unknown field bytes are
      // counted as they are.
      override fun encodedSize(value: AccountDeviceEvent): Int {
        var size = value.unknownFields.size
        size += AccountDeviceEventType.ADAPTER.encodedSizeWithTag(1, value.event_type)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.event_timestamp)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.uuid)
        size += Brand.ADAPTER.encodedSizeWithTag(4, value.brand)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.container_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.device_id)
        size += DeviceType.ADAPTER.encodedSizeWithTag(7, value.device_type)
        size += Platform.ADAPTER.encodedSizeWithTag(8, value.device_platform)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.application_id)
        return size
      }

      // Writes the known fields in ascending tag order and then the saved unknown bytes verbatim,
      // so any field kept as unknown is re-emitted with its original tag after the known ones.
      override fun encode(writer: ProtoWriter, value: AccountDeviceEvent) {
        AccountDeviceEventType.ADAPTER.encodeWithTag(writer, 1, value.event_type)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.event_timestamp)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.uuid)
        Brand.ADAPTER.encodeWithTag(writer, 4, value.brand)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.container_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.device_id)
        DeviceType.ADAPTER.encodeWithTag(writer, 7, value.device_type)
        Platform.ADAPTER.encodeWithTag(writer, 8, value.device_platform)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.application_id)
        writer.writeBytes(value.unknownFields)
      }

      // Holds each field in a local until the input ends; if a tag appears twice, the later value
      // overwrites the earlier one.
      override fun decode(reader: ProtoReader): AccountDeviceEvent {
        var event_type: AccountDeviceEventType? = null
        var event_timestamp: Long? = null
        var uuid: String? = null
        var brand: Brand? = null
        var container_id: String? = null
        var device_id: String? = null
        var device_type: DeviceType? = null
        var device_platform: Platform? = null
        var application_id: String? = null
        // forEachTag runs the block once per field in the input and, when the message ends,
        // returns the bytes collected for unknown fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number outside AccountDeviceEventType, such as 7, makes the adapter throw.
            // The number is then stored as an unknown VARINT field under tag 1 rather than failing
            // the decode, and event_type stays null.
            1 -> try {
              event_type = AccountDeviceEventType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> event_timestamp = ProtoAdapter.INT64.decode(reader)
            3 -> uuid = ProtoAdapter.STRING.decode(reader)
            // An unrecognised Brand number is kept the same way, as an unknown varint under tag 4.
            4 -> try {
              brand = Brand.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> container_id = ProtoAdapter.STRING.decode(reader)
            6 -> device_id = ProtoAdapter.STRING.decode(reader)
            // An unrecognised DeviceType number, such as 3, is kept as an unknown varint under tag
            // 7.
            7 -> try {
              device_type = DeviceType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // An unrecognised Platform number, such as 4, is kept as an unknown varint under tag
            // 8.
            8 -> try {
              device_platform = Platform.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            9 -> application_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AccountDeviceEvent(
          event_type = event_type,
          event_timestamp = event_timestamp,
          uuid = uuid,
          brand = brand,
          container_id = container_id,
          device_id = device_id,
          device_type = device_type,
          device_platform = device_platform,
          application_id = application_id,
          unknownFields = unknownFields
        )
      }

      // No field is marked as redacted, so redaction keeps all nine values and drops only the
      // unknown field bytes.
      override fun redact(value: AccountDeviceEvent): AccountDeviceEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
