/*
 * Free custom data of an activity or app action: space-separated hashtags.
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

class ActivityCustom(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val hashtags: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ActivityCustom, ActivityCustom.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.hashtags = hashtags
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ActivityCustom) return false
    if (unknownFields != other.unknownFields) return false
    if (hashtags != other.hashtags) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (hashtags?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (hashtags != null) result += """hashtags=${sanitize(hashtags)}"""
    return result.joinToString(prefix = "ActivityCustom{", separator = ", ", postfix = "}")
  }

  fun copy(
    hashtags: String? = this.hashtags,
    unknownFields: ByteString = this.unknownFields
  ): ActivityCustom = ActivityCustom(hashtags, unknownFields)

  class Builder : Message.Builder<ActivityCustom, Builder>() {
    @JvmField
    var hashtags: String? = null

    fun hashtags(hashtags: String?): Builder {
      this.hashtags = hashtags
      return this
    }

    override fun build(): ActivityCustom = ActivityCustom(
      hashtags = hashtags,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ActivityCustom> = object : ProtoAdapter<ActivityCustom>(
      FieldEncoding.LENGTH_DELIMITED,
      ActivityCustom::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.aone.ActivityCustom",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: ActivityCustom): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.hashtags)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ActivityCustom) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.hashtags)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ActivityCustom {
        var hashtags: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> hashtags = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ActivityCustom(
          hashtags = hashtags,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: ActivityCustom): ActivityCustom = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
