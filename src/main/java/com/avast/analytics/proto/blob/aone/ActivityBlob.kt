/*
 * A UI element event: which element on which screen (activity object) and its hashtags.
 */
package com.avast.analytics.proto.blob.aone

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

class ActivityBlob(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.aone.ActivityObject#ADAPTER"
  )
  @JvmField
  val activity_object: ActivityObject? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.aone.ActivityCustom#ADAPTER"
  )
  @JvmField
  val custom: ActivityCustom? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ActivityBlob, ActivityBlob.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.activity_object = activity_object
    builder.custom = custom
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ActivityBlob) return false
    if (unknownFields != other.unknownFields) return false
    if (activity_object != other.activity_object) return false
    if (custom != other.custom) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (activity_object?.hashCode() ?: 0)
      result = result * 37 + (custom?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (activity_object != null) result += """activity_object=$activity_object"""
    if (custom != null) result += """custom=$custom"""
    return result.joinToString(prefix = "ActivityBlob{", separator = ", ", postfix = "}")
  }

  fun copy(
    activity_object: ActivityObject? = this.activity_object,
    custom: ActivityCustom? = this.custom,
    unknownFields: ByteString = this.unknownFields
  ): ActivityBlob = ActivityBlob(activity_object, custom, unknownFields)

  class Builder : Message.Builder<ActivityBlob, Builder>() {
    @JvmField
    var activity_object: ActivityObject? = null

    @JvmField
    var custom: ActivityCustom? = null

    fun activity_object(activity_object: ActivityObject?): Builder {
      this.activity_object = activity_object
      return this
    }

    fun custom(custom: ActivityCustom?): Builder {
      this.custom = custom
      return this
    }

    override fun build(): ActivityBlob = ActivityBlob(
      activity_object = activity_object,
      custom = custom,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ActivityBlob> = object : ProtoAdapter<ActivityBlob>(
      FieldEncoding.LENGTH_DELIMITED,
      ActivityBlob::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.aone.ActivityBlob",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: ActivityBlob): Int {
        var size = value.unknownFields.size
        size += ActivityObject.ADAPTER.encodedSizeWithTag(1, value.activity_object)
        size += ActivityCustom.ADAPTER.encodedSizeWithTag(2, value.custom)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ActivityBlob) {
        ActivityObject.ADAPTER.encodeWithTag(writer, 1, value.activity_object)
        ActivityCustom.ADAPTER.encodeWithTag(writer, 2, value.custom)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ActivityBlob {
        var activity_object: ActivityObject? = null
        var custom: ActivityCustom? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> activity_object = ActivityObject.ADAPTER.decode(reader)
            2 -> custom = ActivityCustom.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ActivityBlob(
          activity_object = activity_object,
          custom = custom,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: ActivityBlob): ActivityBlob = value.copy(
        activity_object = value.activity_object?.let(ActivityObject.ADAPTER::redact),
        custom = value.custom?.let(ActivityCustom.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
