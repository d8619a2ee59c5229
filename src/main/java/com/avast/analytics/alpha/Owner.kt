/*
 * Holds seven optional attributes as an immutable proto2 message and converts them to and from the
 * protobuf wire format. Callers read the public fields directly, or get a changed value through
 * copy() or through newBuilder() followed by Builder.build(). The companion ADAPTER does all the
 * byte work. encode writes the set fields in tag order and then any unknown bytes. decode rebuilds
 * an instance and keeps unrecognised tags and enum numbers in unknownFields, so a
 * decode-then-encode pass does not lose them.
 */
package com.avast.analytics.alpha

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field defaults to null, meaning not present on the wire, and equals, hashCode and toString
 * all treat null as absent; the WireField tag numbers here must agree with the numbers used in
 * ADAPTER.encode and decode.
 */
class Owner(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val account_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val name: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val language: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val location: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.alpha.OwnerType#ADAPTER"
  )
  @JvmField
  val type: OwnerType? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val partner_id: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val customer_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Owner, Owner.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field plus the retained unknown bytes, so building the returned Builder unchanged
   * yields an Owner equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.account_id = account_id
    builder.name = name
    builder.language = language
    builder.location = location
    builder.type = type
    builder.partner_id = partner_id
    builder.customer_id = customer_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Two owners with identical fields still differ if their retained unknown bytes differ, for
   * example when one was decoded from input carrying an extra tag 9.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Owner) return false
    if (unknownFields != other.unknownFields) return false
    if (account_id != other.account_id) return false
    if (name != other.name) return false
    if (language != other.language) return false
    if (location != other.location) return false
    if (type != other.type) return false
    if (partner_id != other.partner_id) return false
    if (customer_id != other.customer_id) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a hash
   * that really is 0 is recomputed on each call; each step folds in one field as result * 37 +
   * fieldHash, with null contributing 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (account_id?.hashCode() ?: 0)
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (language?.hashCode() ?: 0)
      result = result * 37 + (location?.hashCode() ?: 0)
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (partner_id?.hashCode() ?: 0)
      result = result * 37 + (customer_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are skipped, so an owner with only name set to "x" prints as Owner{name=x} and an
   * empty one prints as Owner{}; string values go through sanitize, while the enum prints as is.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (account_id != null) result += """account_id=${sanitize(account_id)}"""
    if (name != null) result += """name=${sanitize(name)}"""
    if (language != null) result += """language=${sanitize(language)}"""
    if (location != null) result += """location=${sanitize(location)}"""
    if (type != null) result += """type=$type"""
    if (partner_id != null) result += """partner_id=${sanitize(partner_id)}"""
    if (customer_id != null) result += """customer_id=${sanitize(customer_id)}"""
    return result.joinToString(prefix = "Owner{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments left out keep this instance's values, including unknownFields; passing null
   * explicitly clears a field.
   */
  public fun copy(
    account_id: String? = this.account_id,
    name: String? = this.name,
    language: String? = this.language,
    location: String? = this.location,
    type: OwnerType? = this.type,
    partner_id: String? = this.partner_id,
    customer_id: String? = this.customer_id,
    unknownFields: ByteString = this.unknownFields
  ): Owner = Owner(account_id, name, language, location, type, partner_id, customer_id,
      unknownFields)

  public class Builder : Message.Builder<Owner, Builder>() {
    @JvmField
    public var account_id: String? = null

    @JvmField
    public var name: String? = null

    @JvmField
    public var language: String? = null

    @JvmField
    public var location: String? = null

    @JvmField
    public var type: OwnerType? = null

    @JvmField
    public var partner_id: String? = null

    @JvmField
    public var customer_id: String? = null

    // Fields never assigned stay null, and buildUnknownFields supplies whatever unknown bytes were
    // added, for example by newBuilder.
    override fun build(): Owner = Owner(
      account_id = account_id,
      name = name,
      language = language,
      location = location,
      type = type,
      partner_id = partner_id,
      customer_id = customer_id,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * One stateless codec is shared by all Owner instances; LENGTH_DELIMITED is the encoding used
     * when an Owner is embedded as a field of another message.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<Owner> = object : ProtoAdapter<Owner>(
      FieldEncoding.LENGTH_DELIMITED, 
      Owner::class, 
      "type.googleapis.com/com.avast.analytics.alpha.Owner", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must count exactly the bytes that encode writes: a null field adds 0, and a set
      // string adds tag byte + length varint + UTF-8 bytes, so an account_id of "abc" adds 1 + 1 +
      // 3 = 5.
      public override fun encodedSize(value: Owner): Int = 
        value.unknownFields.size + STRING.encodedSizeWithTag(1, value.account_id) +
        STRING.encodedSizeWithTag(2, value.name) +
        STRING.encodedSizeWithTag(3, value.language) +
        STRING.encodedSizeWithTag(4, value.location) +
        OwnerType.ADAPTER.encodedSizeWithTag(5, value.type) +
        STRING.encodedSizeWithTag(6, value.partner_id) +
        STRING.encodedSizeWithTag(7, value.customer_id)

      // Null fields produce no output; fields go out in ascending tag order, and the retained
      // unknown bytes are appended last.
      public override fun encode(writer: ProtoWriter, value: Owner) {
        STRING.encodeWithTag(writer, 1, value.account_id)
        STRING.encodeWithTag(writer, 2, value.name)
        STRING.encodeWithTag(writer, 3, value.language)
        STRING.encodeWithTag(writer, 4, value.location)
        OwnerType.ADAPTER.encodeWithTag(writer, 5, value.type)
        STRING.encodeWithTag(writer, 6, value.partner_id)
        STRING.encodeWithTag(writer, 7, value.customer_id)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): Owner {
        var account_id: String? = null
        var name: String? = null
        var language: String? = null
        var location: String? = null
        var type: OwnerType? = null
        var partner_id: String? = null
        var customer_id: String? = null
        // forEachTag visits every field in the input and returns the bytes that the lambda handed
        // to readUnknownField or addUnknownField; if a tag appears twice, the later value
        // overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> account_id = STRING.decode(reader)
            2 -> name = STRING.decode(reader)
            3 -> language = STRING.decode(reader)
            4 -> location = STRING.decode(reader)
            // A number with no OwnerType constant leaves type null, but it is stored as an unknown
            // varint under tag 5, so re-encoding still emits it.
            5 -> try {
              type = OwnerType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            6 -> partner_id = STRING.decode(reader)
            7 -> customer_id = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Owner(
          account_id = account_id,
          name = name,
          language = language,
          location = location,
          type = type,
          partner_id = partner_id,
          customer_id = customer_id,
          unknownFields = unknownFields
        )
      }

      // No field is marked as redacted, so only the unknown fields are dropped.
      public override fun redact(value: Owner): Owner = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
