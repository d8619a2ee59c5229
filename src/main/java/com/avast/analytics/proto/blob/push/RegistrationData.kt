/*
 * Holds registration details: country code, language, a repeated list of string tags and a product
 * id. These are encoded and decoded in protobuf format by the companion ADAPTER. Field numbers are
 * 1, 3, 4 and 5; input that carries tag 2 or any other unhandled number ends up in unknownFields.
 * The tags list is copied into an immutable list when an instance is created, so a list later
 * changed by a Builder or by decode cannot affect a message that already exists. newBuilder, copy
 * and the adapter all build new instances instead of changing this one.
 */
package com.avast.analytics.proto.blob.push

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class RegistrationData(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  val country_code: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  val language: String? = null,
  tags: List<String> = emptyList(),
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  val push_product_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RegistrationData, RegistrationData.Builder>(ADAPTER, unknownFields) {
  /**
   * Declared in the class body instead of the constructor so the incoming list can be wrapped
   * first; REPEATED means each element is written as its own tag-4 entry.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
  )
  /**
   * immutableCopyOf receives the name "tags", which it can use when reporting a problem with the
   * list.
   */
  val tags: List<String> = immutableCopyOf("tags", tags)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.countryCode = country_code
    builder.language = language
    // Passes the immutable list itself; build() copies it again when the new instance is created.
    builder.tags = tags
    builder.pushProductId = push_product_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    country_code: String? = this.country_code,
    language: String? = this.language,
    tags: List<String> = this.tags,
    push_product_id: String? = this.push_product_id,
    unknownFields: ByteString = this.unknownFields,
  ): RegistrationData = RegistrationData(country_code, language, tags, push_product_id, unknownFields)

  /**
   * Lists are compared element by element in order, so the same tags in a different order make the
   * instances unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RegistrationData) return false
    if (unknownFields != other.unknownFields) return false
    if (country_code != other.country_code) return false
    if (language != other.language) return false
    if (tags != other.tags) return false
    if (push_product_id != other.push_product_id) return false
    return true
  }

  /**
   * tags is never null, so its hash is always mixed in, and an empty list adds the hash of an
   * empty list instead of 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (country_code?.hashCode() ?: 0)
      result = result * 37 + (language?.hashCode() ?: 0)
      result = result * 37 + tags.hashCode()
      result = result * 37 + (push_product_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * An empty tags list is left out just like a null string field.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (country_code != null) result += """country_code=${sanitize(country_code)}"""
    if (language != null) result += """language=${sanitize(language)}"""
    if (tags.isNotEmpty()) result += """tags=${sanitize(tags)}"""
    if (push_product_id != null) result += """push_product_id=${sanitize(push_product_id)}"""
    return result.joinToString(prefix = "RegistrationData{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<RegistrationData, Builder>() {
    @JvmField
    var countryCode: String? = null

    @JvmField
    var language: String? = null

    /**
     * Starts empty instead of null, because the constructor needs a non-null list.
     */
    @JvmField
    var tags: List<String> = emptyList()

    @JvmField
    var pushProductId: String? = null

    override fun build(): RegistrationData = RegistrationData(
      country_code = countryCode,
      language = language,
      tags = tags,
      push_product_id = pushProductId,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RegistrationData> = object : ProtoAdapter<RegistrationData>(
      FieldEncoding.LENGTH_DELIMITED, 
      RegistrationData::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.push.RegistrationData", 
      Syntax.PROTO_2, 
      null
    ) {
      // The repeated adapter adds up the tag and length-prefixed bytes for each element; an empty
      // list adds nothing.
      override fun encodedSize(`value`: RegistrationData): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.country_code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.language)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.tags)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.push_product_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: RegistrationData) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.country_code)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.language)
        // For example, tags ["a","b"] produce two separate tag-4 entries in list order.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.tags)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.push_product_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): RegistrationData {
        var countryCode: String? = null
        var language: String? = null
        // A mutable list that gets one element for each tag-4 entry read. The constructor copies
        // it, so the message does not share it.
        val tags = mutableListOf<String>()
        var pushProductId: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> countryCode = ProtoAdapter.STRING.decode(reader)
            3 -> language = ProtoAdapter.STRING.decode(reader)
            // Repeated occurrences are added in the order they are read, so the decoded list keeps
            // the order from the input.
            4 -> tags.add(ProtoAdapter.STRING.decode(reader))
            5 -> pushProductId = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RegistrationData(
          country_code = countryCode,
          language = language,
          tags = tags,
          push_product_id = pushProductId,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed; the country, language, tags and product id are kept.
      override fun redact(`value`: RegistrationData): RegistrationData = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
