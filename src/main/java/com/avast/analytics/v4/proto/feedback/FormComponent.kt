/*
 * Models one form component as an immutable protobuf message with optional id, type, flag and
 * unique name, plus a repeated list of string values under tag 3. Tag 5 is not defined, so it and
 * any other unlisted tag are kept as unknown bytes. Builder and copy both create instances through
 * the constructor, which always stores a read-only copy of the value list. The companion ADAPTER
 * writes fields in tag order with the unknown bytes last, and reads them back in any order,
 * appending each tag 3 entry to the list.
 */
package com.avast.analytics.v4.proto.feedback

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class FormComponent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val type: String? = null,
  value: List<String> = emptyList(),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  val commented: Boolean? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val unique_name: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FormComponent, FormComponent.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val value: List<String> = immutableCopyOf("value", value)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.type = type
    // The builder receives the message's read-only list, so change the values by assigning a new
    // list rather than editing this one.
    builder.value = value
    builder.commented = commented
    builder.unique_name = unique_name
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FormComponent) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (type != other.type) return false
    // Lists compare element by element in order, so the same strings in a different order make the
    // messages unequal.
    if (value != other.value) return false
    if (commented != other.commented) return false
    if (unique_name != other.unique_name) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero in the cached slot means not yet computed; unlike the nullable fields, the list always
    // adds its own list hash, which is 1 for an empty list, rather than 0.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + value.hashCode()
      result = result * 37 + (commented?.hashCode() ?: 0)
      result = result * 37 + (unique_name?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (id != null) result += """id=${sanitize(id)}"""
    if (type != null) result += """type=${sanitize(type)}"""
    // An empty list is left out of the text, just as a null field is.
    if (value.isNotEmpty()) result += """value=${sanitize(value)}"""
    if (commented != null) result += """commented=$commented"""
    if (unique_name != null) result += """unique_name=${sanitize(unique_name)}"""
    return result.joinToString(prefix = "FormComponent{", separator = ", ", postfix = "}")
  }

  fun copy(
    id: String? = this.id,
    type: String? = this.type,
    value: List<String> = this.value,
    commented: Boolean? = this.commented,
    unique_name: String? = this.unique_name,
    unknownFields: ByteString = this.unknownFields,
  ): FormComponent = FormComponent(id, type, value, commented, unique_name, unknownFields)

  class Builder : Message.Builder<FormComponent, Builder>() {
    @JvmField
    var id: String? = null

    @JvmField
    var type: String? = null

    @JvmField
    var value: List<String> = emptyList()

    @JvmField
    var commented: Boolean? = null

    @JvmField
    var unique_name: String? = null

    // The builder's list goes through the constructor, which copies it, so the builder can keep
    // being edited and reused after building.
    override fun build(): FormComponent {
      return FormComponent(
        id = id,
        type = type,
        value = value,
        commented = commented,
        unique_name = unique_name,
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FormComponent> = object : ProtoAdapter<FormComponent>(
      FieldEncoding.LENGTH_DELIMITED,
      FormComponent::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.feedback.FormComponent",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: FormComponent): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.type)
        // Each string is sized as its own tag 3 field, so three values cost three tag prefixes,
        // and an empty list adds nothing.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.value)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.commented)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.unique_name)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: FormComponent) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.value)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.commented)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.unique_name)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): FormComponent {
        var id: String? = null
        var type: String? = null
        val value = mutableListOf<String>()
        var commented: Boolean? = null
        var unique_name: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> type = ProtoAdapter.STRING.decode(reader)
            // Every tag 3 occurrence appends one string, so the list keeps the order in which the
            // values appeared in the input.
            3 -> value.add(ProtoAdapter.STRING.decode(reader))
            4 -> commented = ProtoAdapter.BOOL.decode(reader)
            6 -> unique_name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FormComponent(
          id = id,
          type = type,
          value = value,
          commented = commented,
          unique_name = unique_name,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed; all five known fields stay.
      override fun redact(`value`: FormComponent): FormComponent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
