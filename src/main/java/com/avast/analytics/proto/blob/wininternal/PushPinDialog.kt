/*
 * Holds an optional 32-bit flags value and an optional boolean as an immutable proto2 message,
 * with a Builder for step-by-step construction and a companion ProtoAdapter that sizes, encodes,
 * decodes and redacts it. Decoding reads tags 1 and 2 into nullable locals and keeps every other
 * tag's bytes as unknownFields. Encoding writes those bytes back after the known fields, so
 * unrecognized data survives a round trip. Null fields are left out of the encoded bytes and out
 * of toString.
 */
package com.avast.analytics.proto.blob.wininternal

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

class PushPinDialog(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val urlFlags: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val timeouted: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PushPinDialog, PushPinDialog.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies the unknown bytes as well, so building an unchanged builder gives a message equal to
   * this one.
   */
  public override fun newBuilder(): Builder = Builder().also {
    it.urlFlags = urlFlags
    it.timeouted = timeouted
    it.addUnknownFields(unknownFields)
  }

  public fun copy(
    urlFlags: Int? = this.urlFlags,
    timeouted: Boolean? = this.timeouted,
    unknownFields: ByteString = this.unknownFields
  ): PushPinDialog = PushPinDialog(urlFlags, timeouted, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PushPinDialog) return false
    // Unknown bytes count toward equality, so matching known fields alone are not enough.
    return unknownFields == other.unknownFields &&
        urlFlags == other.urlFlags &&
        timeouted == other.timeouted
  }

  override fun hashCode(): Int {
    // Cached in the inherited Message.hashCode field; 0 means not yet computed.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // With urlFlags=5 and timeouted=null this gives (u*37+5)*37+0, where u is the unknownFields
      // hash.
      result = result * 37 + (urlFlags?.hashCode() ?: 0)
      result = result * 37 + (timeouted?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields are dropped, so urlFlags=3 with timeouted=null prints PushPinDialog{urlFlags=3}.
   */
  override fun toString(): String = buildList<String> {
    if (urlFlags != null) add("urlFlags=$urlFlags")
    if (timeouted != null) add("timeouted=$timeouted")
  }.joinToString(separator = ", ", prefix = "PushPinDialog{", postfix = "}")

  public class Builder : Message.Builder<PushPinDialog, Builder>() {
    @JvmField
    public var urlFlags: Int? = null

    @JvmField
    public var timeouted: Boolean? = null

    override fun build(): PushPinDialog = PushPinDialog(
      urlFlags = urlFlags,
      timeouted = timeouted,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PushPinDialog> = object : ProtoAdapter<PushPinDialog>(
      FieldEncoding.LENGTH_DELIMITED, 
      PushPinDialog::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.wininternal.PushPinDialog", 
      Syntax.PROTO_2, 
      null
    ) {
      // A null field adds 0 here, matching encode, which writes nothing for it.
      public override fun encodedSize(`value`: PushPinDialog): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.urlFlags)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.timeouted)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: PushPinDialog) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.urlFlags)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.timeouted)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): PushPinDialog {
        var urlFlags: Int? = null
        var timeouted: Boolean? = null
        // Loops to the end of the message and returns the bytes that readUnknownField kept.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag repeats, the later value overwrites the earlier one.
            1 -> urlFlags = ProtoAdapter.INT32.decode(reader)
            2 -> timeouted = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PushPinDialog(
          urlFlags = urlFlags,
          timeouted = timeouted,
          unknownFields = unknownFields
        )
      }

      // Keeps both known fields and drops only the unrecognized bytes.
      public override fun redact(`value`: PushPinDialog): PushPinDialog = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
