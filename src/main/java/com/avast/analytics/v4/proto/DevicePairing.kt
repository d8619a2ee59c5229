/*
 * Models a proto2 message of seven optional fields, five strings and two 32-bit ints, split into
 * an activated group, a licensed group and wallet_key, and keeps any bytes it does not recognise
 * in unknownFields. The companion ADAPTER does all wire work: decode fills locals from each tag
 * and then calls the constructor, while encodedSize and encode walk the fields in tag order.
 * Instances are immutable, so changes go through copy or through newBuilder, edits on the Builder,
 * and then build; both paths end in the constructor. equals, hashCode and toString all read the
 * same seven fields plus unknownFields.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A null property means the field was absent on the wire or never set; every field is optional, so
 * an all-null instance is valid and encodes to zero bytes apart from unknownFields.
 */
class DevicePairing(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val activated_guid: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  val activated_product_id: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val activated_platform: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val licensed_guid: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  val licensed_product_id: Int? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val licensed_platform: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val wallet_key: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DevicePairing, DevicePairing.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes into a fresh Builder, so calling build() on an
   * unedited builder yields a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.activated_guid = activated_guid
    builder.activated_product_id = activated_product_id
    builder.activated_platform = activated_platform
    builder.licensed_guid = licensed_guid
    builder.licensed_product_id = licensed_product_id
    builder.licensed_platform = licensed_platform
    builder.wallet_key = wallet_key
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Two instances are equal only if their unknownFields bytes match too, so messages with the same
   * seven fields but different unrecognised tags compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DevicePairing) return false
    if (unknownFields != other.unknownFields) return false
    if (activated_guid != other.activated_guid) return false
    if (activated_product_id != other.activated_product_id) return false
    if (activated_platform != other.activated_platform) return false
    if (licensed_guid != other.licensed_guid) return false
    if (licensed_product_id != other.licensed_product_id) return false
    if (licensed_platform != other.licensed_platform) return false
    if (wallet_key != other.wallet_key) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, where 0 means not yet computed, so a hash
   * that truly works out to 0 is recomputed on every call. Each step multiplies by 37 and adds the
   * next field's hash, with 0 standing in for null.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (activated_guid?.hashCode() ?: 0)
      result = result * 37 + (activated_product_id?.hashCode() ?: 0)
      result = result * 37 + (activated_platform?.hashCode() ?: 0)
      result = result * 37 + (licensed_guid?.hashCode() ?: 0)
      result = result * 37 + (licensed_product_id?.hashCode() ?: 0)
      result = result * 37 + (licensed_platform?.hashCode() ?: 0)
      result = result * 37 + (wallet_key?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields, with strings passed through sanitize and ints printed as they are;
   * for example an instance with only activated_product_id = 5 prints
   * DevicePairing{activated_product_id=5}, and an all-null one prints DevicePairing{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (activated_guid != null) result += """activated_guid=${sanitize(activated_guid)}"""
    if (activated_product_id != null) result += """activated_product_id=$activated_product_id"""
    if (activated_platform != null) result += """activated_platform=${sanitize(activated_platform)}"""
    if (licensed_guid != null) result += """licensed_guid=${sanitize(licensed_guid)}"""
    if (licensed_product_id != null) result += """licensed_product_id=$licensed_product_id"""
    if (licensed_platform != null) result += """licensed_platform=${sanitize(licensed_platform)}"""
    if (wallet_key != null) result += """wallet_key=${sanitize(wallet_key)}"""
    return result.joinToString(prefix = "DevicePairing{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so only the named arguments change; passing null
   * explicitly clears that field.
   */
  fun copy(
    activated_guid: String? = this.activated_guid,
    activated_product_id: Int? = this.activated_product_id,
    activated_platform: String? = this.activated_platform,
    licensed_guid: String? = this.licensed_guid,
    licensed_product_id: Int? = this.licensed_product_id,
    licensed_platform: String? = this.licensed_platform,
    wallet_key: String? = this.wallet_key,
    unknownFields: ByteString = this.unknownFields,
  ): DevicePairing = DevicePairing(activated_guid, activated_product_id, activated_platform, licensed_guid,
      licensed_product_id, licensed_platform, wallet_key, unknownFields)

  /**
   * Mutable counterpart filled by newBuilder; its fields start null and are read only when build()
   * runs.
   */
  class Builder : Message.Builder<DevicePairing, Builder>() {
    @JvmField
    var activated_guid: String? = null

    @JvmField
    var activated_product_id: Int? = null

    @JvmField
    var activated_platform: String? = null

    @JvmField
    var licensed_guid: String? = null

    @JvmField
    var licensed_product_id: Int? = null

    @JvmField
    var licensed_platform: String? = null

    @JvmField
    var wallet_key: String? = null

    // buildUnknownFields() gathers whatever addUnknownFields received, so unknown tags survive a
    // newBuilder-then-build round trip.
    override fun build(): DevicePairing {
      return DevicePairing(activated_guid, activated_product_id, activated_platform, licensed_guid,
          licensed_product_id, licensed_platform, wallet_key, buildUnknownFields())
    }
  }

  companion object {
    /**
     * The one adapter that ties the class to its type URL and proto2 syntax; the constructor hands
     * it to Message, so encoding and decoding of this type always route here.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<DevicePairing> = object : ProtoAdapter<DevicePairing>(
      FieldEncoding.LENGTH_DELIMITED, 
      DevicePairing::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.DevicePairing", 
      PROTO_2, 
      null
    ) {
      // Must count exactly the bytes that encode writes, because an enclosing message uses this
      // size as its length prefix. A null field adds 0; for example activated_product_id = 5 costs
      // 2 bytes, one for the tag-2 varint key and one for the value, while a negative int costs 11
      // because INT32 sign-extends to a 10-byte varint.
      override fun encodedSize(`value`: DevicePairing): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.activated_guid)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.activated_product_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.activated_platform)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.licensed_guid)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.licensed_product_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.licensed_platform)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.wallet_key)
        return size
      }

      // Writes the fields in tag order and skips nulls, then appends the unknown bytes last, so
      // re-encoding a decoded message moves unrecognised tags after the known ones.
      override fun encode(writer: ProtoWriter, `value`: DevicePairing) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.activated_guid)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.activated_product_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.activated_platform)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.licensed_guid)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.licensed_product_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.licensed_platform)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.wallet_key)
        writer.writeBytes(value.unknownFields)
      }

      // forEachTag loops over every tag until the message ends and returns the bytes of the tags
      // it skipped. A tag seen twice keeps its last value, since each branch simply overwrites its
      // local.
      override fun decode(reader: ProtoReader): DevicePairing {
        var activated_guid: String? = null
        var activated_product_id: Int? = null
        var activated_platform: String? = null
        var licensed_guid: String? = null
        var licensed_product_id: Int? = null
        var licensed_platform: String? = null
        var wallet_key: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> activated_guid = ProtoAdapter.STRING.decode(reader)
            2 -> activated_product_id = ProtoAdapter.INT32.decode(reader)
            3 -> activated_platform = ProtoAdapter.STRING.decode(reader)
            4 -> licensed_guid = ProtoAdapter.STRING.decode(reader)
            5 -> licensed_product_id = ProtoAdapter.INT32.decode(reader)
            6 -> licensed_platform = ProtoAdapter.STRING.decode(reader)
            7 -> wallet_key = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DevicePairing(
          activated_guid = activated_guid,
          activated_product_id = activated_product_id,
          activated_platform = activated_platform,
          licensed_guid = licensed_guid,
          licensed_product_id = licensed_product_id,
          licensed_platform = licensed_platform,
          wallet_key = wallet_key,
          unknownFields = unknownFields
        )
      }

      // Returns a copy with the unknown bytes dropped and all seven declared fields unchanged.
      override fun redact(`value`: DevicePairing): DevicePairing = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
