/*
 * Holds one context entry as an immutable proto2 message of five optional fields, four strings and
 * an int32, each null when absent. Instances come from the constructor, Builder.build or
 * ADAPTER.decode, and newBuilder or copy derive altered ones. ADAPTER writes the fields by tag
 * after encodedSize has counted the same tags, and tags it cannot read are held as raw bytes in
 * unknownFields and written back last.
 */
package com.avast.analytics.proto.blob.aone

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ContextItem(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val category: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val name: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val status: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val str_value: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  val num_value: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ContextItem, ContextItem.Builder>(ADAPTER, unknownFields) {

  /**
   * Carries every field and the unknown bytes into a fresh Builder, so an unchanged build equals
   * this item.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.category = category
    builder.name = name
    builder.status = status
    builder.strValue = str_value
    builder.numValue = num_value
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Copy of the current ContextItem, replacing the values for the provided properties
   */
  fun copy(
    category: String? = this.category,
    name: String? = this.name,
    status: String? = this.status,
    str_value: String? = this.str_value,
    num_value: Int? = this.num_value,
    unknownFields: ByteString = this.unknownFields,
  ): ContextItem = ContextItem(
    category = category,
    name = name,
    status = status,
    str_value = str_value,
    num_value = num_value,
    unknownFields = unknownFields
  )

  /**
   * unknownFields is compared first; identical known fields with different undecoded extras make
   * the items unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ContextItem) return false
    return unknownFields == other.unknownFields
        && category == other.category
        && name == other.name
        && status == other.status
        && str_value == other.str_value
        && num_value == other.num_value
  }

  /**
   * Cached in the inherited hashCode field with 0 as the not-computed mark, so an actual hash of 0
   * is recomputed on every call. Each step multiplies by 37 and adds the next field's hash, with
   * null fields adding 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + category.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + str_value.hashCode()
      result = result * 37 + num_value.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Skips null fields, sanitizes the strings and prints num_value raw; an item with only num_value
   * 7 prints as ContextItem{num_value=7}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (category != null) result += """category=${sanitize(category)}"""
    if (name != null) result += """name=${sanitize(name)}"""
    if (status != null) result += """status=${sanitize(status)}"""
    if (str_value != null) result += """str_value=${sanitize(str_value)}"""
    if (num_value != null) result += """num_value=$num_value"""
    return result.joinToString(prefix = "ContextItem{", separator = ", ", postfix = "}")
  }

  /**
   * Builder properties are camelCase while the setters keep the snake_case proto names; every
   * setter returns the same Builder for chaining.
   */
  class Builder : Message.Builder<ContextItem, Builder>() {
    @JvmField
    var category: String? = null

    @JvmField
    var name: String? = null

    @JvmField
    var status: String? = null

    @JvmField
    var strValue: String? = null

    @JvmField
    var numValue: Int? = null

    fun category(category: String?): Builder {
      this.category = category
      return this
    }

    fun name(name: String?): Builder {
      this.name = name
      return this
    }

    fun status(status: String?): Builder {
      this.status = status
      return this
    }

    fun str_value(str_value: String?): Builder {
      this.strValue = str_value
      return this
    }

    fun num_value(num_value: Int?): Builder {
      this.numValue = num_value
      return this
    }

    override fun build(): ContextItem = ContextItem(
      category = category,
      name = name,
      status = status,
      str_value = strValue,
      num_value = numValue,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ContextItem> = object : ProtoAdapter<ContextItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      ContextItem::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.aone.ContextItem", 
      Syntax.PROTO_2, 
      null
    ) {
      // Null fields add 0 bytes. Example: num_value 5 costs one tag byte and one varint byte, 2 in
      // all, while a negative num_value is sign-extended to a ten-byte varint, 11 in all.
      override fun encodedSize(`value`: ContextItem): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.category)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.status)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.str_value)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.num_value)
        return size
      }

      // Emits tags 1 to 5 in order, omitting nulls, then the unknown bytes, matching the size
      // reported by encodedSize.
      override fun encode(writer: ProtoWriter, `value`: ContextItem) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.category)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.status)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.str_value)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.num_value)
        writer.writeBytes(value.unknownFields)
      }

      // Every tag found on the wire is dispatched here; a repeated tag overwrites the earlier
      // value, absent tags leave null, and unknown tags are skipped and returned by forEachTag as
      // the unknownFields bytes.
      override fun decode(reader: ProtoReader): ContextItem {
        var category: String? = null
        var name: String? = null
        var status: String? = null
        var str_value: String? = null
        var num_value: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> category = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            3 -> status = ProtoAdapter.STRING.decode(reader)
            4 -> str_value = ProtoAdapter.STRING.decode(reader)
            5 -> num_value = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ContextItem(
          category = category,
          name = name,
          status = status,
          str_value = str_value,
          num_value = num_value,
          unknownFields = unknownFields
        )
      }

      // With no nested messages to recurse into, redaction only clears the unknown bytes and keeps
      // all five fields.
      override fun redact(`value`: ContextItem): ContextItem = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for the Serializable Message base.
     */
    private const val serialVersionUID: Long = 0L
  }
}
