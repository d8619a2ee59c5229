/*
 * Holds a batch request that pairs an optional Protocol value with an ordered list of ApkTouch
 * entries, and supplies the proto2 ProtoAdapter for it. Decoding gathers fields tag by tag into
 * locals and then calls the constructor. Encoding writes tag 1, then tag 2, then any unknown bytes
 * last, so a decode and re-encode keeps fields this schema does not know.
 */
package com.avast.filerep.apk.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.jvm.JvmField
import okio.ByteString

class ApkTouchMulti(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.filerep.apk.proto.Protocol#ADAPTER"
  )
  @JvmField
  val protocol: Protocol? = null,
  touches: List<ApkTouch> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ApkTouchMulti, ApkTouchMulti.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.avast.filerep.apk.proto.ApkTouch#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * The constructor argument is copied into an immutable list here, so later changes to a caller's
   * or a Builder's list never reach this message.
   */
  @JvmField
  val touches: List<ApkTouch> = immutableCopyOf("touches", touches)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.protocol = protocol
    builder.touches = touches
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    protocol: Protocol? = this.protocol,
    touches: List<ApkTouch> = this.touches,
    unknownFields: ByteString = this.unknownFields
  ): ApkTouchMulti = ApkTouchMulti(protocol, touches, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApkTouchMulti) return false
    if (unknownFields != other.unknownFields) return false
    if (protocol != other.protocol) return false
    if (touches != other.touches) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means it is not yet computed. A null protocol adds 0
    // through Kotlin's nullable hashCode, so the result is then the unknown-fields hash times 37,
    // before the touches term is added.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + protocol.hashCode()
      result = result * 37 + touches.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Fields at their default, a null protocol or empty touches, are left out, so a default
    // message prints as ApkTouchMulti{}.
    if (protocol != null) result += """protocol=$protocol"""
    if (touches.isNotEmpty()) result += """touches=$touches"""
    return result.joinToString(prefix = "ApkTouchMulti{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<ApkTouchMulti, Builder>() {
    @JvmField
    var protocol: Protocol? = null

    @JvmField
    var touches: List<ApkTouch> = emptyList()

    override fun build(): ApkTouchMulti = ApkTouchMulti(
      protocol = protocol,
      touches = touches,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ApkTouchMulti> = object : ProtoAdapter<ApkTouchMulti>(
      FieldEncoding.LENGTH_DELIMITED, 
      ApkTouchMulti::class, 
      "type.googleapis.com/com.avast.filerep.apk.proto.ApkTouchMulti", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: ApkTouchMulti): Int = 
        Protocol.ADAPTER.encodedSizeWithTag(1, value.protocol) +
        ApkTouch.ADAPTER.asRepeated().encodedSizeWithTag(2, value.touches) +
        value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: ApkTouchMulti) {
        Protocol.ADAPTER.encodeWithTag(writer, 1, value.protocol)
        ApkTouch.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.touches)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ApkTouchMulti {
        var protocol: Protocol? = null
        val touches = mutableListOf<ApkTouch>()
        // forEachTag reads to the end of the message and returns the bytes of every tag sent to
        // readUnknownField or addUnknownField, and these become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A number with no matching Protocol constant is not an error. It is kept as a varint
            // unknown field under tag 1, protocol stays null, and re-encoding writes the number
            // back out after the known fields.
            1 -> try {
              protocol = Protocol.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Each tag-2 occurrence decodes one ApkTouch and appends it, so the list order follows
            // the order on the wire.
            2 -> touches.add(ApkTouch.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ApkTouchMulti(
          protocol = protocol,
          touches = touches,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps protocol as it is, redacts each touch through ApkTouch's adapter, and
      // drops all unknown bytes.
      override fun redact(`value`: ApkTouchMulti): ApkTouchMulti = value.copy(
        touches = value.touches.redactElements(ApkTouch.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
