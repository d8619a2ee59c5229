/*
 * Wraps one optional string, question1, as an immutable proto2 Wire message with a Builder and a
 * ProtoAdapter for reading and writing it. Encoding writes tag 1 when it is present and then the
 * unknown bytes kept from decoding. Decoding keeps every other tag as unknown bytes, so that data
 * survives a round trip.
 */
package com.avast.analytics.proto.blob.tests

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ExampleApp(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val question1: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ExampleApp, ExampleApp.Builder>(ADAPTER, unknownFields) {
  /**
   * Seeds a Builder with question1 and the retained unknown bytes, so rebuilding without edits
   * gives an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.question1 = question1
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExampleApp) return false
    if (unknownFields != other.unknownFields) return false
    if (question1 != other.question1) return false
    return true
  }

  /**
   * Caches the hash in the base class, with 0 meaning not yet computed; given unknown-field hash
   * h, the result is h*37 plus question1's hash, or h*37 when question1 is null.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (question1?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Prints question1 after sanitizing it, or just ExampleApp{} when it is null; unknown bytes are
   * never shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (question1 != null) result += """question1=${sanitize(question1)}"""
    return result.joinToString(prefix = "ExampleApp{", separator = ", ", postfix = "}")
  }

  fun copy(question1: String? = this.question1, unknownFields: ByteString = this.unknownFields) =
      ExampleApp(question1, unknownFields)

  class Builder : Message.Builder<ExampleApp, Builder>() {
    @JvmField
    var question1: String? = null

    override fun build(): ExampleApp = ExampleApp(
      question1 = question1,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ExampleApp> = object : ProtoAdapter<ExampleApp>(
      FieldEncoding.LENGTH_DELIMITED, 
      ExampleApp::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.tests.ExampleApp", 
      Syntax.PROTO_2, 
      null
    ) {
      // Adds the tagged, length-prefixed string size (0 when question1 is null) to the unknown
      // byte count, which must match what encode writes.
      override fun encodedSize(value: ExampleApp): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.question1)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ExampleApp) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.question1)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ExampleApp {
        var question1: String? = null
        // A repeated tag 1 overwrites the earlier value, and every other tag is read as an unknown
        // field.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> question1 = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ExampleApp(
          question1 = question1,
          unknownFields = unknownFields
        )
      }

      // Drops only the unknown bytes and keeps question1 as it is.
      override fun redact(value: ExampleApp): ExampleApp = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
