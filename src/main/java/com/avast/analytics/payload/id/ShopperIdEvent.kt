/*
 * Models an immutable proto2 message made of two enum fields and two string fields, serialized
 * through the companion ADAPTER, which delegates tags 1 and 4 to ShopperIdEventType.ADAPTER and
 * SiteIdType.ADAPTER. It can be rebuilt through newBuilder and Builder.build or altered with copy,
 * and unrecognised input is kept as raw unknownFields that encode writes after the named fields.
 * Enum numbers with no local constant are kept too: decode stores them as unknown varints rather
 * than failing. They survive a decode-encode round trip, while the matching property reads null.
 */
package com.avast.analytics.payload.id

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Properties keep their snake_case names while the Builder uses camelCase, so newBuilder and build
 * map event_type to eventType and site_id_type to siteIdType by hand; a new field must be mapped
 * in both places.
 */
class ShopperIdEvent(
  @field:WireField(
    tag = 1, 
    adapter = "com.avast.analytics.payload.id.ShopperIdEventType#ADAPTER"
  )
  @JvmField
  val event_type: ShopperIdEventType? = null,
  @field:WireField(
    tag = 2, 
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val shopper_id: String? = null,
  @field:WireField(
    tag = 3, 
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val uuid: String? = null,
  @field:WireField(
    tag = 4, 
    adapter = "com.avast.analytics.payload.id.SiteIdType#ADAPTER"
  )
  @JvmField
  val site_id_type: SiteIdType? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ShopperIdEvent, ShopperIdEvent.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.eventType = event_type
    builder.shopperId = shopper_id
    builder.uuid = uuid
    builder.siteIdType = site_id_type
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each argument defaults to the current value, so passing only unknownFields = ByteString.EMPTY
   * is how redact clears unknown data.
   */
  fun copy(
    event_type: ShopperIdEventType? = this.event_type,
    shopper_id: String? = this.shopper_id,
    uuid: String? = this.uuid,
    site_id_type: SiteIdType? = this.site_id_type,
    unknownFields: ByteString = this.unknownFields
  ): ShopperIdEvent = ShopperIdEvent(event_type, shopper_id, uuid, site_id_type, unknownFields)

  /**
   * Unknown bytes take part in the comparison. An event whose tag 1 held an unrecognised enum
   * number is therefore not equal to one where event_type was simply never set, even though both
   * read null.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ShopperIdEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (event_type != other.event_type) return false
    if (shopper_id != other.shopper_id) return false
    if (uuid != other.uuid) return false
    if (site_id_type != other.site_id_type) return false
    return true
  }

  /**
   * Computed once and stored in the inherited hashCode cache, with 0 meaning not yet computed.
   * Enum fields contribute their constant's hashCode, nulls add 0, and each step multiplies by 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event_type?.hashCode() ?: 0)
      result = result * 37 + (shopper_id?.hashCode() ?: 0)
      result = result * 37 + (uuid?.hashCode() ?: 0)
      result = result * 37 + (site_id_type?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Enums print by constant name and only the string fields go through sanitize; null fields are
   * omitted.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event_type != null) result += """event_type=$event_type"""
    if (shopper_id != null) result += """shopper_id=${sanitize(shopper_id)}"""
    if (uuid != null) result += """uuid=${sanitize(uuid)}"""
    if (site_id_type != null) result += """site_id_type=$site_id_type"""
    return result.joinToString(prefix = "ShopperIdEvent{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart filled by newBuilder; all fields start null and build() needs none of
   * them.
   */
  class Builder : Message.Builder<ShopperIdEvent, Builder>() {
    @JvmField
    var eventType: ShopperIdEventType? = null

    @JvmField
    var shopperId: String? = null

    @JvmField
    var uuid: String? = null

    @JvmField
    var siteIdType: SiteIdType? = null

    override fun build(): ShopperIdEvent = ShopperIdEvent(
      event_type = eventType,
      shopper_id = shopperId,
      uuid = uuid,
      site_id_type = siteIdType,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ShopperIdEvent> = object : ProtoAdapter<ShopperIdEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      ShopperIdEvent::class, 
      "type.googleapis.com/com.avast.analytics.payload.id.ShopperIdEvent", 
      Syntax.PROTO_2, 
      null
    ) {
      // The enum fields are sized by their own adapters from each constant's wire number, and null
      // fields add nothing.
      override fun encodedSize(value: ShopperIdEvent): Int {
        var size = value.unknownFields.size
        size += ShopperIdEventType.ADAPTER.encodedSizeWithTag(1, value.event_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.shopper_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.uuid)
        size += SiteIdType.ADAPTER.encodedSizeWithTag(4, value.site_id_type)
        return size
      }

      // Fields are written in tag order and the unknown bytes last, which includes any enum
      // numbers decode could not map.
      override fun encode(writer: ProtoWriter, value: ShopperIdEvent) {
        ShopperIdEventType.ADAPTER.encodeWithTag(writer, 1, value.event_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.shopper_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.uuid)
        SiteIdType.ADAPTER.encodeWithTag(writer, 4, value.site_id_type)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ShopperIdEvent {
        var event_type: ShopperIdEventType? = null
        var shopper_id: String? = null
        var uuid: String? = null
        var site_id_type: SiteIdType? = null
        // forEachTag visits each tag and returns every byte set aside along the way, both from
        // readUnknownField and from the addUnknownField calls in the enum branches.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A number such as 7 for tag 1 has no ShopperIdEventType constant, so the adapter
            // throws. Catching the exception and recording the number as a VARINT unknown field
            // keeps that value instead of aborting the whole decode, and event_type keeps whatever
            // it held before.
            1 -> try {
              event_type = ShopperIdEventType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> shopper_id = ProtoAdapter.STRING.decode(reader)
            3 -> uuid = ProtoAdapter.STRING.decode(reader)
            // Same handling for tag 4: numbers outside 0 to 3 go to the unknown fields and
            // site_id_type is left unchanged.
            4 -> try {
              site_id_type = SiteIdType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return ShopperIdEvent(
          event_type = event_type,
          shopper_id = shopper_id,
          uuid = uuid,
          site_id_type = site_id_type,
          unknownFields = unknownFields
        )
      }

      // Only unknown data is removed, which also discards any unmapped enum numbers; shopper_id
      // and uuid stay as they are.
      override fun redact(value: ShopperIdEvent): ShopperIdEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
