/*
 * Defines a proto2 message with five optional fields (a string id, a change-type enum and three
 * 32-bit integers), plus its Builder, its enum and the ProtoAdapter that reads and writes it in
 * protobuf wire format. Instances are immutable, so changes go through copy or through newBuilder
 * followed by build. ADAPTER.decode gathers field values tag by tag and calls the constructor
 * once. Encoding writes tags 1 to 5 in order and then any unknown fields kept from decoding, so
 * unrecognized data survives a round trip.
 */
package com.avast.analytics.payload.bcu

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
import okio.ByteString

/**
 * Every field is nullable, and null means absent: null fields are skipped when encoding, sizing
 * and printing.
 */
class BCUChangedExtensions(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.payload.bcu.BCUChangedExtensions${'$'}ChangeType#ADAPTER"
  )
  @JvmField
  val change_type: ChangeType? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val shop_users: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val shop_rating: Int? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val rating_users: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BCUChangedExtensions, BCUChangedExtensions.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies each field into the Builder's camelCase counterpart along with the unknown fields, so
   * calling build on an untouched builder yields an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.changeType = change_type
    builder.shopUsers = shop_users
    builder.shopRating = shop_rating
    builder.ratingUsers = rating_users
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BCUChangedExtensions) return false
    // Unknown fields take part in equality, so two messages with equal known fields but different
    // retained unknown data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (change_type != other.change_type) return false
    if (shop_users != other.shop_users) return false
    if (shop_rating != other.shop_rating) return false
    if (rating_users != other.rating_users) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, where 0 means "not yet computed"; a hash
   * that happens to come out as 0 is therefore recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (change_type?.hashCode() ?: 0)
      result = result * 37 + (shop_users?.hashCode() ?: 0)
      result = result * 37 + (shop_rating?.hashCode() ?: 0)
      result = result * 37 + (rating_users?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed, and the string goes through sanitize; with only shop_users
    // set to 5 the result is BCUChangedExtensions{shop_users=5}.
    if (id != null) result += """id=${sanitize(id)}"""
    if (change_type != null) result += """change_type=$change_type"""
    if (shop_users != null) result += """shop_users=$shop_users"""
    if (shop_rating != null) result += """shop_rating=$shop_rating"""
    if (rating_users != null) result += """rating_users=$rating_users"""
    return result.joinToString(prefix = "BCUChangedExtensions{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(shop_rating = 4) changes only that field
   * and keeps unknownFields.
   */
  fun copy(
    id: String? = this.id,
    change_type: ChangeType? = this.change_type,
    shop_users: Int? = this.shop_users,
    shop_rating: Int? = this.shop_rating,
    rating_users: Int? = this.rating_users,
    unknownFields: ByteString = this.unknownFields
  ): BCUChangedExtensions = BCUChangedExtensions(id, change_type, shop_users, shop_rating, rating_users,
      unknownFields)

  class Builder : Message.Builder<BCUChangedExtensions, Builder>() {
    @JvmField
    var id: String? = null

    @JvmField
    var changeType: ChangeType? = null

    @JvmField
    var shopUsers: Int? = null

    @JvmField
    var shopRating: Int? = null

    @JvmField
    var ratingUsers: Int? = null

    override fun build(): BCUChangedExtensions = BCUChangedExtensions(id, changeType,
        shopUsers, shopRating, ratingUsers, buildUnknownFields())
  }

  /**
   * Wire values 0 to 3 map to the four constants, and any other number has no constant.
   */
  enum class ChangeType(
    override val value: Int
  ) : WireEnum {
    REMOVED(0),
    DISABLED(1),
    ENABLED(2),
    UNCHANGED(3);

    companion object {
      /**
       * REMOVED is passed as the adapter's identity value, and lookups are delegated to the
       * companion fromValue below.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<ChangeType> = object : EnumAdapter<ChangeType>(
          ChangeType::class,
          Syntax.PROTO_2,
          REMOVED
      ) {
        override fun fromValue(value: Int): ChangeType? = ChangeType.fromValue(value)
      }

      /**
       * Returns null for numbers outside 0 to 3, such as 7; the enum adapter turns that null into
       * the EnumConstantNotFoundException caught in decode.
       */
      @JvmStatic
      fun fromValue(value: Int): ChangeType? = when (value) {
        0 -> REMOVED
        1 -> DISABLED
        2 -> ENABLED
        3 -> UNCHANGED
        else -> null
      }
    }
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<BCUChangedExtensions> = object : ProtoAdapter<BCUChangedExtensions>(
        FieldEncoding.LENGTH_DELIMITED,
        BCUChangedExtensions::class,
        "type.googleapis.com/com.avast.analytics.payload.bcu.BCUChangedExtensions",
        Syntax.PROTO_2,
        null
    ) {
      // Adds each present field's tagged size to the raw unknown bytes; it must count exactly the
      // bytes encode writes.
      override fun encodedSize(value: BCUChangedExtensions): Int = value.unknownFields.size + STRING.encodedSizeWithTag(1,
          value.id) + ChangeType.ADAPTER.encodedSizeWithTag(2, value.change_type) + INT32.encodedSizeWithTag(3,
          value.shop_users) + INT32.encodedSizeWithTag(4, value.shop_rating) + INT32.encodedSizeWithTag(5,
          value.rating_users)

      override fun encode(writer: ProtoWriter, value: BCUChangedExtensions) {
        STRING.encodeWithTag(writer, 1, value.id)
        ChangeType.ADAPTER.encodeWithTag(writer, 2, value.change_type)
        INT32.encodeWithTag(writer, 3, value.shop_users)
        INT32.encodeWithTag(writer, 4, value.shop_rating)
        INT32.encodeWithTag(writer, 5, value.rating_users)
        // Unknown fields are appended after the known ones, so their original position among the
        // known tags is not preserved.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BCUChangedExtensions {
        var id: String? = null
        var changeType: ChangeType? = null
        var shopUsers: Int? = null
        var shopRating: Int? = null
        var ratingUsers: Int? = null
        // forEachTag reads every tag in the message and returns the unknown fields collected along
        // the way; if a tag repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = STRING.decode(reader)
            2 -> try {
              changeType = ChangeType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An out-of-range enum number such as 7 is kept as a varint unknown field under tag
              // 2 rather than failing the whole decode, so a later encode writes it back out.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> shopUsers = INT32.decode(reader)
            4 -> shopRating = INT32.decode(reader)
            5 -> ratingUsers = INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BCUChangedExtensions(
          id = id,
          change_type = changeType,
          shop_users = shopUsers,
          shop_rating = shopRating,
          rating_users = ratingUsers,
          unknownFields = unknownFields
        )
      }

      // No field here is marked redacted, so redaction only drops the unknown fields.
      override fun redact(value: BCUChangedExtensions): BCUChangedExtensions = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
