/*
 * Defines a proto2 message that carries four optional strings, with tags 1 to 4, and keeps any
 * fields it does not recognise as raw bytes. ADAPTER turns wire bytes into an immutable instance
 * and writes it back out. Changes are made through copy or Builder, and both carry the unknown
 * bytes forward. A decode-then-encode round trip therefore keeps data from newer schemas. The hash
 * code is computed once and cached in the base Message.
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

/**
 * Object of the activity, which is being acted upon
 */
public class ActivityObject(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val category: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val action: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val label: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val view: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ActivityObject, ActivityObject.Builder>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers, who use copy instead. Every field and the unknown bytes are
   * copied, so calling build() on the result gives back an equal message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.category = category
    builder.action = action
    builder.label = label
    builder.view = view
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    category: String? = this.category,
    action: String? = this.action,
    label: String? = this.label,
    view: String? = this.view,
    unknownFields: ByteString = this.unknownFields,
  ): ActivityObject = ActivityObject(category, action, label, view, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ActivityObject) return false
    // Unknown bytes take part in equality, so two messages with the same four strings but
    // different unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (category != other.category) return false
    if (action != other.action) return false
    if (label != other.label) return false
    if (view != other.view) return false
    return true
  }

  public override fun hashCode(): Int {
    // The base field holds the cached hash, and 0 means it has not been computed yet. A null
    // string adds 0, because Kotlin's Any?.hashCode() returns 0 for null.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + category.hashCode()
      result = result * 37 + action.hashCode()
      result = result * 37 + label.hashCode()
      result = result * 37 + view.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so a message with all four fields null prints as ActivityObject{}.
    if (category != null) result += """category=${sanitize(category)}"""
    if (action != null) result += """action=${sanitize(action)}"""
    if (label != null) result += """label=${sanitize(label)}"""
    if (view != null) result += """view=${sanitize(view)}"""
    return result.joinToString(prefix = "ActivityObject{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<ActivityObject, Builder>() {
    @JvmField
    public var category: String? = null

    @JvmField
    public var action: String? = null

    @JvmField
    public var label: String? = null

    @JvmField
    public var view: String? = null

    /**
     * Anything passed to addUnknownFields on this builder comes back from buildUnknownFields and
     * is attached to the new message.
     */
    public override fun build(): ActivityObject = ActivityObject(
      category = category,
      action = action,
      label = label,
      view = view,
      unknownFields = buildUnknownFields(),
    )
  }

  public companion object {
    @JvmField
    @Suppress("MayBeConstant")
    public val ADAPTER: ProtoAdapter<ActivityObject> = object :
        ProtoAdapter<ActivityObject>(
      FieldEncoding.LENGTH_DELIMITED,
      ActivityObject::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.ActivityObject",
      Syntax.PROTO_2,
      null
    ) {
      public override fun encodedSize(`value`: ActivityObject): Int {
        // The count starts from the raw unknown bytes. encodedSizeWithTag returns 0 for a null
        // value, so absent fields add nothing. For example, category "ab" adds 1 tag byte, 1
        // length byte and 2 data bytes, which is 4.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.category)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.action)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.label)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.view)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ActivityObject) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.category)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.action)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.label)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.view)
        // Unknown bytes are already tag-encoded, so they are appended as-is after the known
        // fields.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): ActivityObject {
        var category: String? = null
        var action: String? = null
        var label: String? = null
        var view: String? = null
        // forEachTag returns the unknown fields it gathered through readUnknownField. If a known
        // tag appears twice, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> category = ProtoAdapter.STRING.decode(reader)
            2 -> action = ProtoAdapter.STRING.decode(reader)
            3 -> label = ProtoAdapter.STRING.decode(reader)
            4 -> view = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ActivityObject(
          category = category,
          action = action,
          label = label,
          view = view,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only the unknown bytes, because none of the four strings is marked for
      // redaction.
      public override fun redact(`value`: ActivityObject): ActivityObject = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed serial version keeps Java serialization compatible across builds of this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
