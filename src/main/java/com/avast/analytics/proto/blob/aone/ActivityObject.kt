/*
 * A UI element named by screen, element, category and feature.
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
import kotlin.jvm.JvmField
import okio.ByteString

class ActivityObject(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val screen_name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val element_name: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val category: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val feature_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ActivityObject, ActivityObject.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.screen_name = screen_name
    builder.element_name = element_name
    builder.category = category
    builder.feature_id = feature_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ActivityObject) return false
    if (unknownFields != other.unknownFields) return false
    if (screen_name != other.screen_name) return false
    if (element_name != other.element_name) return false
    if (category != other.category) return false
    if (feature_id != other.feature_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (screen_name?.hashCode() ?: 0)
      result = result * 37 + (element_name?.hashCode() ?: 0)
      result = result * 37 + (category?.hashCode() ?: 0)
      result = result * 37 + (feature_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (screen_name != null) result += """screen_name=${sanitize(screen_name)}"""
    if (element_name != null) result += """element_name=${sanitize(element_name)}"""
    if (category != null) result += """category=${sanitize(category)}"""
    if (feature_id != null) result += """feature_id=${sanitize(feature_id)}"""
    return result.joinToString(prefix = "ActivityObject{", separator = ", ", postfix = "}")
  }

  fun copy(
    screen_name: String? = this.screen_name,
    element_name: String? = this.element_name,
    category: String? = this.category,
    feature_id: String? = this.feature_id,
    unknownFields: ByteString = this.unknownFields
  ): ActivityObject = ActivityObject(screen_name, element_name, category, feature_id, unknownFields)

  class Builder : Message.Builder<ActivityObject, Builder>() {
    @JvmField
    var screen_name: String? = null

    @JvmField
    var element_name: String? = null

    @JvmField
    var category: String? = null

    @JvmField
    var feature_id: String? = null

    fun screen_name(screen_name: String?): Builder {
      this.screen_name = screen_name
      return this
    }

    fun element_name(element_name: String?): Builder {
      this.element_name = element_name
      return this
    }

    fun category(category: String?): Builder {
      this.category = category
      return this
    }

    fun feature_id(feature_id: String?): Builder {
      this.feature_id = feature_id
      return this
    }

    override fun build(): ActivityObject = ActivityObject(
      screen_name = screen_name,
      element_name = element_name,
      category = category,
      feature_id = feature_id,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ActivityObject> = object : ProtoAdapter<ActivityObject>(
      FieldEncoding.LENGTH_DELIMITED,
      ActivityObject::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.aone.ActivityObject",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: ActivityObject): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.screen_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.element_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.category)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.feature_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ActivityObject) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.screen_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.element_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.category)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.feature_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ActivityObject {
        var screen_name: String? = null
        var element_name: String? = null
        var category: String? = null
        var feature_id: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> screen_name = ProtoAdapter.STRING.decode(reader)
            2 -> element_name = ProtoAdapter.STRING.decode(reader)
            3 -> category = ProtoAdapter.STRING.decode(reader)
            4 -> feature_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ActivityObject(
          screen_name = screen_name,
          element_name = element_name,
          category = category,
          feature_id = feature_id,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: ActivityObject): ActivityObject = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
