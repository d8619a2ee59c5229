/*
 * Defines a proto2 message with an optional string status (tag 1) and a repeated list of
 * `Attribute` values (tag 2), built on the Wire runtime. Instances are immutable. Changes go
 * through `copy` or a `Builder` from `newBuilder`, which hands back a new instance from `build`.
 * The companion `ADAPTER` turns instances into wire bytes and back. Tags it does not recognise are
 * kept as raw `unknownFields`, so they are re-emitted on encode and count toward equality and
 * hashing.
 */
package com.avast.analytics.proto.blob.tuneup

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

class TuneupExpMessaging(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public val exp_msg_status: String? = null,
  attributes: List<Attribute> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TuneupExpMessaging, TuneupExpMessaging.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.tuneup.Attribute#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * Copies the constructor's list into an immutable one, so later changes to the caller's list
   * cannot alter this message.
   */
  public val attributes: List<Attribute> = immutableCopyOf("attributes", attributes)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.exp_msg_status = exp_msg_status
    // The builder gets the same list instance. Because that list is immutable, changing the
    // builder means assigning a new list, not mutating this one.
    builder.attributes = attributes
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    exp_msg_status: String? = this.exp_msg_status,
    attributes: List<Attribute> = this.attributes,
    unknownFields: ByteString = this.unknownFields
  ): TuneupExpMessaging = TuneupExpMessaging(exp_msg_status, attributes, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TuneupExpMessaging) return false
    // Unknown bytes take part in equality, so two messages with the same known fields but
    // different unrecognised tags are unequal.
    if (unknownFields != other.unknownFields) return false
    if (exp_msg_status != other.exp_msg_status) return false
    if (attributes != other.attributes) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base `Message`'s `hashCode` field, and 0 means it has not been
    // computed yet.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (exp_msg_status?.hashCode() ?: 0)
      result = result * 37 + attributes.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // `sanitize` escapes the string for display, and fields that are null or empty are left out of
    // the text.
    if (exp_msg_status != null) result += """exp_msg_status=${sanitize(exp_msg_status)}"""
    if (attributes.isNotEmpty()) result += """attributes=$attributes"""
    return result.joinToString(prefix = "TuneupExpMessaging{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<TuneupExpMessaging, Builder>() {
    @JvmField
    public var exp_msg_status: String? = null

    @JvmField
    public var attributes: List<Attribute> = emptyList()

    /**
     * `buildUnknownFields` collects any bytes added through `addUnknownFields`, such as those
     * copied in by `newBuilder`.
     */
    public override fun build(): TuneupExpMessaging = TuneupExpMessaging(
      exp_msg_status = exp_msg_status,
      attributes = attributes,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TuneupExpMessaging> = object :
        ProtoAdapter<TuneupExpMessaging>(
      FieldEncoding.LENGTH_DELIMITED, 
      TuneupExpMessaging::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.tuneup.TuneupExpMessaging", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(value: TuneupExpMessaging): Int {
        var size = value.unknownFields.size
        // A null status adds 0. For "ab" it adds 4 bytes: one key byte, one length byte and two
        // data bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.exp_msg_status)
        size += Attribute.ADAPTER.asRepeated().encodedSizeWithTag(2, value.attributes)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: TuneupExpMessaging) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.exp_msg_status)
        Attribute.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.attributes)
        // Unknown bytes are always written after the known fields, whatever position they had in
        // the input.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): TuneupExpMessaging {
        var exp_msg_status: String? = null
        val attributes = mutableListOf<Attribute>()
        // `forEachTag` runs the lambda once per field and returns the bytes of the fields passed
        // to `readUnknownField`.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value read replaces the earlier ones.
            1 -> exp_msg_status = ProtoAdapter.STRING.decode(reader)
            2 -> attributes.add(Attribute.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return TuneupExpMessaging(
          exp_msg_status = exp_msg_status,
          attributes = attributes,
          unknownFields = unknownFields
        )
      }

      // Keeps the status, redacts each attribute through its own adapter and drops the unknown
      // bytes.
      public override fun redact(value: TuneupExpMessaging): TuneupExpMessaging = value.copy(
        attributes = value.attributes.redactElements(Attribute.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
