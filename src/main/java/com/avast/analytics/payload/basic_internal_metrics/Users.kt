/*
 * Holds a proto2 message with two optional unsigned 64-bit values and one optional 32-bit float,
 * and converts it to and from protobuf bytes through the Wire library. The message cannot be
 * changed once built. The companion ADAPTER does all the byte work, while newBuilder, copy and
 * Builder.build move the three values plus any unrecognised fields between an instance and a
 * builder. Because equals and hashCode both include the unknown fields, a decoded message only
 * equals a freshly built one when the input carried no extra tags.
 */
package com.avast.analytics.payload.basic_internal_metrics

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.jvm.JvmField

class Users(
  created: Long? = null,
  updated: Long? = null,
  activity: Float? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Users, Users.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val created: Long? = created

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val updated: Long? = updated

  /**
   * Tag 3 is a fixed 32-bit float, so when set it always costs five bytes: one key byte and four
   * data bytes.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  @JvmField
  val activity: Float? = activity

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.created = created
    builder.updated = updated
    builder.activity = activity
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    created: Long? = this.created,
    updated: Long? = this.updated,
    activity: Float? = this.activity,
    unknownFields: ByteString = this.unknownFields
  ): Users = Users(created, updated, activity, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Users) return false
    if (unknownFields != other.unknownFields) return false
    if (created != other.created) return false
    if (updated != other.updated) return false
    if (activity != other.activity) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (created?.hashCode() ?: 0)
      result = result * 37 + (updated?.hashCode() ?: 0)
      result = result * 37 + (activity?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (created != null) result += """created=$created"""
    if (updated != null) result += """updated=$updated"""
    if (activity != null) result += """activity=$activity"""
    // Null fields are left out, so a message with nothing set prints as Users{}.
    return result.joinToString(prefix = "Users{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<Users, Builder>() {
    @JvmField
    public var created: Long? = null

    @JvmField
    public var updated: Long? = null

    @JvmField
    public var activity: Float? = null

    public override fun build(): Users = Users(
      created = created,
      updated = updated,
      activity = activity,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Users> = object : ProtoAdapter<Users>(
      FieldEncoding.LENGTH_DELIMITED, 
      Users::class, 
      "type.googleapis.com/com.avast.analytics.payload.basic_internal_metrics.Users", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(value: Users): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.created)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.updated)
        // Example: created 1, updated null and activity 0.5 give 2 + 0 + 5 = 7 bytes before
        // unknown fields.
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.activity)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: Users) {
        ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.created)
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.updated)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.activity)
        // Unknown fields are written after the known ones, wherever they appeared in the input. A
        // decode followed by an encode can therefore reorder the bytes while keeping the same
        // fields.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): Users {
        var created: Long? = null
        var updated: Long? = null
        var activity: Float? = null
        // forEachTag walks every field and returns the bytes of tags not handled here. If a tag
        // repeats, the later value replaces the earlier one, and an absent tag leaves its field
        // null.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> created = ProtoAdapter.UINT64.decode(reader)
            2 -> updated = ProtoAdapter.UINT64.decode(reader)
            3 -> activity = ProtoAdapter.FLOAT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Users(
          created = created,
          updated = updated,
          activity = activity,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps all three values, since none is marked redacted, and only drops the
      // unknown fields.
      public override fun redact(value: Users): Users = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
