/*
 * Holds a proto2 message with the same three fields, tags and encodings as Users, so the same
 * bytes decode into either type. The two are distinct classes, though, and never compare equal.
 * Values are set through the constructor, copy or a Builder and are read-only afterwards, and
 * ADAPTER turns an instance into bytes and back. newBuilder followed by build returns an equal
 * instance, because the builder receives the values and unknown fields unchanged.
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

class UsersClean(
  created: Long? = null,
  updated: Long? = null,
  activity: Float? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UsersClean, UsersClean.Builder>(ADAPTER, unknownFields) {
  /**
   * Optional. Null means the tag was absent, and such a field is neither encoded nor counted in
   * encodedSize.
   */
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
    // Returns a fresh mutable builder on each call, so changes to it never reach this instance.
    return builder
  }

  public fun copy(
    created: Long? = this.created,
    updated: Long? = this.updated,
    activity: Float? = this.activity,
    unknownFields: ByteString = this.unknownFields
  ): UsersClean = UsersClean(created, updated, activity, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UsersClean) return false
    // Unknown fields are compared first, then each value; a null equals only a null.
    if (unknownFields != other.unknownFields) return false
    if (created != other.created) return false
    if (updated != other.updated) return false
    if (activity != other.activity) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached after the first computation. Each step multiplies by 37 and adds the next field's
    // hash, with 0 for a null. Example: unknown-field hash h, created 2, updated null and activity
    // null give ((h*37+2)*37+0)*37+0.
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
    // Fields print in tag order and null ones are skipped, so an empty message gives UsersClean{}.
    return result.joinToString(prefix = "UsersClean{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<UsersClean, Builder>() {
    @JvmField
    public var created: Long? = null

    @JvmField
    public var updated: Long? = null

    @JvmField
    public var activity: Float? = null

    public override fun build(): UsersClean = UsersClean(
      created = created,
      updated = updated,
      activity = activity,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UsersClean> = object : ProtoAdapter<UsersClean>(
      FieldEncoding.LENGTH_DELIMITED, 
      UsersClean::class, 
      "type.googleapis.com/com.avast.analytics.payload.basic_internal_metrics.UsersClean", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(value: UsersClean): Int {
        // The count starts with the raw unknown bytes because encode writes them verbatim after
        // the known fields. encodedSize and encode must stay in step, or the framing of an
        // enclosing message breaks.
        var size = value.unknownFields.size
        size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.created)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.updated)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.activity)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: UsersClean) {
        ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.created)
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.updated)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.activity)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): UsersClean {
        var created: Long? = null
        var updated: Long? = null
        var activity: Float? = null
        // Unrecognised tags are kept as raw bytes rather than dropped, which lets a message pass
        // through this class without losing data it does not model.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> created = ProtoAdapter.UINT64.decode(reader)
            2 -> updated = ProtoAdapter.UINT64.decode(reader)
            3 -> activity = ProtoAdapter.FLOAT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UsersClean(
          created = created,
          updated = updated,
          activity = activity,
          unknownFields = unknownFields
        )
      }

      // Keeps the three values and returns a copy with no unknown fields.
      public override fun redact(value: UsersClean): UsersClean = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
