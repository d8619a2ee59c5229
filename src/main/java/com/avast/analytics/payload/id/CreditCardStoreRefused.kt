/*
 * Holds a message with one optional text field, uuid, stored under tag 1, along with any
 * unrecognized fields read from the wire. The companion ADAPTER encodes, sizes, decodes and
 * redacts the message, and the Builder and copy produce new instances. Instances never change, and
 * both equality and the cached hash cover the uuid and the unknown fields.
 */
package com.avast.analytics.payload.id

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

/**
 * When uuid is null, the field is simply absent. The unknownFields bytes keep tags that this class
 * does not recognize, so they can be written back out unchanged.
 */
class CreditCardStoreRefused(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val uuid: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CreditCardStoreRefused, CreditCardStoreRefused.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder gets the same uuid and unknown fields, so calling build without any edits yields
   * an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.uuid = uuid
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(uuid: String? = this.uuid, unknownFields: ByteString = this.unknownFields):
      CreditCardStoreRefused = CreditCardStoreRefused(uuid, unknownFields)

  /**
   * Two messages are equal only when their unknown-field bytes match and their uuids match, where
   * two null uuids count as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreditCardStoreRefused) return false
    if (unknownFields != other.unknownFields) return false
    if (uuid != other.uuid) return false
    return true
  }

  /**
   * The hash is computed once and stored in the inherited hashCode slot, where 0 means "not
   * computed yet". For example, with an empty unknownFields whose hash is h and a null uuid, the
   * result is h*37. If a result happens to be 0, it is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (uuid?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * The uuid is shown only when it is not null and is passed through sanitize. A message without a
   * uuid prints as CreditCardStoreRefused{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (uuid != null) result += """uuid=${sanitize(uuid)}"""
    return result.joinToString(prefix = "CreditCardStoreRefused{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<CreditCardStoreRefused, Builder>() {
    @JvmField
    var uuid: String? = null

    /**
     * Builds from the current uuid together with the unknown fields collected so far.
     */
    override fun build(): CreditCardStoreRefused = CreditCardStoreRefused(
      uuid = uuid,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CreditCardStoreRefused> = object :
        ProtoAdapter<CreditCardStoreRefused>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreditCardStoreRefused::class, 
      "type.googleapis.com/com.avast.analytics.payload.id.CreditCardStoreRefused", 
      Syntax.PROTO_2, 
      null
    ) {
      // A null uuid adds 0 bytes, so a message with no uuid and no unknown fields has a size of 0.
      override fun encodedSize(value: CreditCardStoreRefused): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uuid)
        return size
      }

      // The known field is written first and the preserved unknown bytes are appended after it,
      // which matches the sum computed in encodedSize.
      override fun encode(writer: ProtoWriter, value: CreditCardStoreRefused) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
        writer.writeBytes(value.unknownFields)
      }

      // forEachTag reads tags until the message ends and returns the unknown fields it gathered.
      // If tag 1 appears more than once, the last value wins.
      override fun decode(reader: ProtoReader): CreditCardStoreRefused {
        var uuid: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> uuid = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreditCardStoreRefused(
          uuid = uuid,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only the unknown fields and keeps the uuid as it is.
      override fun redact(value: CreditCardStoreRefused): CreditCardStoreRefused = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
