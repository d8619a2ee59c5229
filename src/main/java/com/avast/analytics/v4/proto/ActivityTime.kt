/*
 * Carries three optional 64-bit values named request, response and render as an immutable proto2
 * message with a Builder and a binary codec. The companion ADAPTER is the single path between
 * bytes and objects. Its encode and encodedSize walk tags 1 to 3 in the same order, and its decode
 * fills local variables before constructing the message once. Unrecognised tags travel in
 * unknownFields through decode, encode, equals, hashCode and newBuilder, so data written under a
 * wider schema is kept.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * A missing value is null rather than 0, so a reader can tell "not sent" from "sent as zero".
 */
class ActivityTime(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val request: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val response: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val render: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ActivityTime, ActivityTime.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.request = request
    builder.response = response
    builder.render = render
    // Copies the raw unrecognised bytes so that build() on this builder reproduces them.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ActivityTime) return false
    // Unknown bytes are compared first, so messages differing only in unrecognised tags are not
    // equal.
    if (unknownFields != other.unknownFields) return false
    if (request != other.request) return false
    if (response != other.response) return false
    if (render != other.render) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // The result is computed once and stored in the inherited hashCode field. For all-null fields,
    // each step multiplies by 37 and adds 0.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + request.hashCode()
      result = result * 37 + response.hashCode()
      result = result * 37 + render.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only fields that are present are listed. With request = 10 and render = 40, the output is
    // ActivityTime{request=10, render=40}.
    if (request != null) result += """request=$request"""
    if (response != null) result += """response=$response"""
    if (render != null) result += """render=$render"""
    return result.joinToString(prefix = "ActivityTime{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(render = null) clears only render and
   * keeps the unknown bytes.
   */
  public fun copy(
    request: Long? = this.request,
    response: Long? = this.response,
    render: Long? = this.render,
    unknownFields: ByteString = this.unknownFields
  ): ActivityTime = ActivityTime(request, response, render, unknownFields)

  public class Builder : Message.Builder<ActivityTime, Builder>() {
    @JvmField
    public var request: Long? = null

    @JvmField
    public var response: Long? = null

    @JvmField
    public var render: Long? = null

    // buildUnknownFields gathers whatever addUnknownFields received, or empty if nothing was
    // added.
    public override fun build(): ActivityTime = ActivityTime(
      request = request,
      response = response,
      render = render,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * LENGTH_DELIMITED is how this message is framed when nested in another. The type URL
     * identifies it when packed into an Any.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ActivityTime> = object : ProtoAdapter<ActivityTime>(
      FieldEncoding.LENGTH_DELIMITED, 
      ActivityTime::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.ActivityTime", 
      Syntax.PROTO_2, 
      null
    ) {
      // For render = 1 alone, the result is one key byte plus one varint byte, giving 2. The
      // unknown bytes are counted as-is because they are written verbatim.
      public override fun encodedSize(value: ActivityTime): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.request)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.response)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.render)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: ActivityTime) {
        // encodeWithTag writes nothing for a null value, which matches the 0 that encodedSize
        // counts for it.
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.request)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.response)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.render)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): ActivityTime {
        var request: Long? = null
        var response: Long? = null
        var render: Long? = null
        // forEachTag reads until the message ends and returns the bytes that readUnknownField
        // collected for unmatched tags.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> request = ProtoAdapter.INT64.decode(reader)
            2 -> response = ProtoAdapter.INT64.decode(reader)
            3 -> render = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ActivityTime(
          request = request,
          response = response,
          render = render,
          unknownFields = unknownFields
        )
      }

      // Keeps all three values and drops only the unrecognised bytes.
      public override fun redact(value: ActivityTime): ActivityTime = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
