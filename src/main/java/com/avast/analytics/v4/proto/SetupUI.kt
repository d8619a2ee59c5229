/*
 * Holds four optional text fields of a setup UI event as an immutable proto2 message, and converts
 * it to and from the wire format through ADAPTER. Instances come from the constructor, copy, the
 * Builder or ADAPTER.decode. newBuilder and copy carry unknownFields along, so tags this class
 * does not recognize survive a decode and re-encode. equals, hashCode and toString all look at the
 * four fields plus unknownFields.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class SetupUI(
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
  val action: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val label: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val view: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SetupUI, SetupUI.Builder>(ADAPTER, unknownFields) {
  /**
   * Returns a mutable Builder preloaded with this message's values and unknown fields, so calling
   * build() on an unchanged builder yields an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.category = category
    builder.action = action
    builder.label = label
    builder.view = view
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each argument defaults to the current value, so copy(view = "x") changes only view and keeps
   * everything else, unknown fields included.
   */
  fun copy(
    category: String? = this.category,
    action: String? = this.action,
    label: String? = this.label,
    view: String? = this.view,
    unknownFields: ByteString = this.unknownFields,
  ): SetupUI = SetupUI(category, action, label, view, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetupUI) return false
    // Unknown fields count toward equality, so two messages with the same four strings but
    // different unrecognized tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (category != other.category) return false
    if (action != other.action) return false
    if (label != other.label) return false
    if (view != other.view) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed, so a hash that really is
    // 0 gets recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null field adds 0 here because hashCode on a null String? yields 0. For example, if
      // unknownFields hashes to h and category is null, result becomes h * 37.
      result = result * 37 + category.hashCode()
      result = result * 37 + action.hashCode()
      result = result * 37 + label.hashCode()
      result = result * 37 + view.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so a message with only action "a" prints SetupUI{action=a}.
    // sanitize escapes each value so it cannot be mistaken for the surrounding separators.
    if (category != null) result += """category=${sanitize(category)}"""
    if (action != null) result += """action=${sanitize(action)}"""
    if (label != null) result += """label=${sanitize(label)}"""
    if (view != null) result += """view=${sanitize(view)}"""
    return result.joinToString(prefix = "SetupUI{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<SetupUI, Builder>() {
    @JvmField
    var category: String? = null

    @JvmField
    var action: String? = null

    @JvmField
    var label: String? = null

    @JvmField
    var view: String? = null

    override fun build(): SetupUI = SetupUI(
      category = category,
      action = action,
      label = label,
      view = view,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SetupUI> = object : ProtoAdapter<SetupUI>(
      FieldEncoding.LENGTH_DELIMITED, 
      SetupUI::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.SetupUI", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: SetupUI): Int {
        // Starts from the raw unknown-field bytes. Each encodedSizeWithTag call adds 0 for a null
        // field, so the total matches exactly what encode writes.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.category)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.action)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.label)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.view)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SetupUI) {
        // Known fields are written in tag order and null ones are skipped. Unknown fields are
        // appended last, as the raw bytes kept from decoding.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.category)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.action)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.label)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.view)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SetupUI {
        var category: String? = null
        var action: String? = null
        var label: String? = null
        var view: String? = null
        // forEachTag reads fields until the message ends and returns the bytes gathered by
        // readUnknownField. If a tag repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> category = ProtoAdapter.STRING.decode(reader)
            2 -> action = ProtoAdapter.STRING.decode(reader)
            3 -> label = ProtoAdapter.STRING.decode(reader)
            4 -> view = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SetupUI(
          category = category,
          action = action,
          label = label,
          view = view,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are dropped. None of the four strings is marked as redacted, so all of
      // them stay as they are.
      override fun redact(`value`: SetupUI): SetupUI = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
