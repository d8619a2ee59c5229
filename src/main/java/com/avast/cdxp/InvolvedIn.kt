/*
 * Defines an immutable protobuf message with five optional strings and two optional enums, along
 * with the adapter that converts it to and from proto2 wire bytes. Instances come from the
 * constructor, from copy, from the mutable Builder or from ADAPTER.decode, and every route ends in
 * the primary constructor. That constructor also takes the raw bytes of tags this schema does not
 * declare. ADAPTER handles both directions in tag order 1 to 7 and then appends or collects those
 * unknown bytes, so a message that is decoded and re-encoded keeps fields it could not interpret.
 * equals, hashCode and toString read the same seven fields, and equals and hashCode also read the
 * unknown bytes.
 */
package com.avast.cdxp

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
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
 * Every field is nullable and defaults to null, which means the field is absent on the wire. The
 * tag in each annotation must match the number ADAPTER hard-codes for that field in encodedSize,
 * encode and decode.
 */
class InvolvedIn(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val event_name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val primary_email_hash: String? = null,
  @Deprecated(message = "license_subscription_id is deprecated")
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val license_subscription_id: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val container_id: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.cdxp.InvolvedIn${'$'}Brand#ADAPTER"
  )
  @JvmField
  val brand: Brand? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.cdxp.InvolvedIn${'$'}ExperimentalGroup#ADAPTER"
  )
  @JvmField
  val experimentalGroup: ExperimentalGroup? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val uuid: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<InvolvedIn, InvolvedIn.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes into a fresh Builder, so calling build() on an
   * unchanged builder yields a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event_name = event_name
    builder.primary_email_hash = primary_email_hash
    builder.license_subscription_id = license_subscription_id
    builder.container_id = container_id
    builder.brand = brand
    builder.experimentalGroup = experimentalGroup
    builder.uuid = uuid
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Two messages are equal only when all seven fields and their unknown bytes match, so a message
   * carrying an extra unknown tag is unequal to an otherwise identical one.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InvolvedIn) return false
    if (unknownFields != other.unknownFields) return false
    if (event_name != other.event_name) return false
    if (primary_email_hash != other.primary_email_hash) return false
    if (license_subscription_id != other.license_subscription_id) return false
    if (container_id != other.container_id) return false
    if (brand != other.brand) return false
    if (experimentalGroup != other.experimentalGroup) return false
    if (uuid != other.uuid) return false
    return true
  }

  override fun hashCode(): Int {
    // The hashCode read here is the value cached in Message, where 0 means not yet computed. A
    // message whose hash really comes out as 0 is therefore recomputed on every call. The hash
    // starts from the unknown bytes and folds in each field in tag order with multiplier 37, with
    // null counting as 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event_name?.hashCode() ?: 0)
      result = result * 37 + (primary_email_hash?.hashCode() ?: 0)
      result = result * 37 + (license_subscription_id?.hashCode() ?: 0)
      result = result * 37 + (container_id?.hashCode() ?: 0)
      result = result * 37 + (brand?.hashCode() ?: 0)
      result = result * 37 + (experimentalGroup?.hashCode() ?: 0)
      result = result * 37 + (uuid?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields, in tag order, and never prints unknown bytes. Strings pass through
   * Internal.sanitize and enums print by constant name, for example InvolvedIn{uuid=u1,
   * experimentalGroup=B}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event_name != null) result += """event_name=${sanitize(event_name)}"""
    if (primary_email_hash != null) result += """primary_email_hash=${sanitize(primary_email_hash)}"""
    // The deprecated field is still printed, encoded and decoded like any other field.
    if (license_subscription_id != null) result +=
        """license_subscription_id=${sanitize(license_subscription_id)}"""
    if (container_id != null) result += """container_id=${sanitize(container_id)}"""
    if (brand != null) result += """brand=$brand"""
    if (experimentalGroup != null) result += """experimentalGroup=$experimentalGroup"""
    if (uuid != null) result += """uuid=${sanitize(uuid)}"""
    return result.joinToString(prefix = "InvolvedIn{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to this instance's value, so copy(uuid = "u2") changes only uuid and
   * keeps the unknown bytes.
   */
  fun copy(
    event_name: String? = this.event_name,
    primary_email_hash: String? = this.primary_email_hash,
    license_subscription_id: String? = this.license_subscription_id,
    container_id: String? = this.container_id,
    brand: Brand? = this.brand,
    experimentalGroup: ExperimentalGroup? = this.experimentalGroup,
    uuid: String? = this.uuid,
    unknownFields: ByteString = this.unknownFields
  ): InvolvedIn = InvolvedIn(
    event_name,
    primary_email_hash,
    license_subscription_id,
    container_id,
    brand,
    experimentalGroup,
    uuid,
    unknownFields
  )

  /**
   * Mutable counterpart filled by newBuilder. All fields start null, and build() attaches any
   * unknown bytes collected through the base builder.
   */
  class Builder : Message.Builder<InvolvedIn, Builder>() {
    @JvmField
    var event_name: String? = null

    @JvmField
    var primary_email_hash: String? = null

    @JvmField
    var license_subscription_id: String? = null

    @JvmField
    var container_id: String? = null

    @JvmField
    var brand: Brand? = null

    @JvmField
    var experimentalGroup: ExperimentalGroup? = null

    @JvmField
    var uuid: String? = null

    override fun build(): InvolvedIn = InvolvedIn(
      event_name,
      primary_email_hash,
      license_subscription_id,
      container_id,
      brand,
      experimentalGroup,
      uuid,
      buildUnknownFields()
    )
  }

  /**
   * value is the number written on the wire, and ADAPTER reads and writes that number rather than
   * the ordinal.
   */
  enum class Brand(
    override val value: Int
  ) : WireEnum {
    AVAST(0),
    AVG(1);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Brand> = object : EnumAdapter<Brand>(
        Brand::class,
        Syntax.PROTO_2,
        AVAST
      ) {
        // Maps wire numbers to constants for the adapter. A null result makes decoding raise
        // EnumConstantNotFoundException, which decode below catches.
        override fun fromValue(value: Int) = Brand.fromValue(value)
      }

      /**
       * Numbers other than 0 and 1 return null instead of throwing.
       */
      @JvmStatic
      fun fromValue(value: Int): Brand? = when (value) {
        0 -> AVAST
        1 -> AVG
        else -> null
      }
    }
  }

  /**
   * Follows the same scheme as Brand: numbers 0 to 5 map to A, B, C, D, NONE and E in that order,
   * and any other number returns null.
   */
  enum class ExperimentalGroup(
    override val value: Int
  ) : WireEnum {
    A(0),
    B(1),
    C(2),
    D(3),
    NONE(4),
    E(5);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ExperimentalGroup> = object : EnumAdapter<ExperimentalGroup>(
        ExperimentalGroup::class,
        Syntax.PROTO_2,
        A
      ) {
        override fun fromValue(value: Int) = ExperimentalGroup.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): ExperimentalGroup? = when (value) {
        0 -> A
        1 -> B
        2 -> C
        3 -> D
        4 -> NONE
        5 -> E
        else -> null
      }
    }
  }

  companion object {
    /**
     * Message is serializable, and this constant fixes its stream version.
     */
    private const val serialVersionUID: Long = 0L
    /**
     * The single shared adapter for this type. Its type URL identifies the message when it is
     * packed into a google.protobuf.Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<InvolvedIn> = object : ProtoAdapter<InvolvedIn>(
      FieldEncoding.LENGTH_DELIMITED, 
      InvolvedIn::class, 
      "type.googleapis.com/com.avast.cdxp.InvolvedIn", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must return exactly the byte count that encode writes, because it serves as the length
      // prefix when the message is nested. Null fields add 0. For example, a message with only
      // uuid "ab" costs one key byte, one length byte and two data bytes, which makes 4 bytes plus
      // any unknown bytes.
      override fun encodedSize(`value`: InvolvedIn): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.event_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.primary_email_hash)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.license_subscription_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.container_id)
        size += Brand.ADAPTER.encodedSizeWithTag(5, value.brand)
        size += ExperimentalGroup.ADAPTER.encodedSizeWithTag(6, value.experimentalGroup)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.uuid)
        return size
      }

      // Writes the fields in tag order and skips nulls. It appends the unknown bytes last so they
      // survive a decode-then-encode round trip.
      override fun encode(writer: ProtoWriter, value: InvolvedIn) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.event_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.primary_email_hash)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.license_subscription_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.container_id)
        Brand.ADAPTER.encodeWithTag(writer, 5, value.brand)
        ExperimentalGroup.ADAPTER.encodeWithTag(writer, 6, value.experimentalGroup)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.uuid)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): InvolvedIn {
        var event_name: String? = null
        var primary_email_hash: String? = null
        var license_subscription_id: String? = null
        var container_id: String? = null
        var brand: Brand? = null
        var experimentalGroup: ExperimentalGroup? = null
        var uuid: String? = null
        // forEachTag runs the block once per field on the wire and returns the bytes gathered by
        // readUnknownField and addUnknownField. A tag repeated on the wire overwrites the earlier
        // value, and a tag that never appears leaves its field null.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event_name = ProtoAdapter.STRING.decode(reader)
            2 -> primary_email_hash = ProtoAdapter.STRING.decode(reader)
            3 -> license_subscription_id = ProtoAdapter.STRING.decode(reader)
            4 -> container_id = ProtoAdapter.STRING.decode(reader)
            // An enum number with no constant, such as 9 under tag 5, is not lost. brand stays
            // null, and the raw 9 is stored as an unknown varint field under tag 5, so re-encoding
            // still writes it.
            5 -> try {
              brand = Brand.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            6 -> try {
              experimentalGroup = ExperimentalGroup.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> uuid = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return InvolvedIn(
          event_name = event_name,
          primary_email_hash = primary_email_hash,
          license_subscription_id = license_subscription_id,
          container_id = container_id,
          brand = brand,
          experimentalGroup = experimentalGroup,
          uuid = uuid,
          unknownFields = unknownFields
        )
      }

      // Keeps every declared field and clears only the unknown bytes.
      override fun redact(`value`: InvolvedIn): InvolvedIn = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
