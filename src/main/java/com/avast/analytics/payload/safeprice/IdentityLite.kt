/*
 * Holds just two values, guid under tag 1 and browserType under tag 5, as an immutable proto2
 * message, and converts it through its companion ADAPTER. Those two tags have the same numbers and
 * types as in Identity, so bytes encoded from an Identity can be decoded here. Every other tag in
 * such input lands in unknownFields and is written back out on encode.
 */
package com.avast.analytics.payload.safeprice

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Tags 2 to 4 and 6 upward are not declared here, so any such field read from input is kept only
 * as raw bytes in unknownFields.
 */
class IdentityLite(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
  )
  @JvmField
  val guid: ByteString? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.payload.safeprice.BrowserType#ADAPTER",
  )
  @JvmField
  val browserType: BrowserType? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IdentityLite, IdentityLite.Builder>(ADAPTER, unknownFields) {
  /**
   * The Builder's field names match the message's here, so the copy is one-to-one. Unknown fields
   * are included so that a rebuilt message stays equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.guid = guid
    builder.browserType = browserType
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    guid: ByteString? = this.guid,
    browserType: BrowserType? = this.browserType,
    unknownFields: ByteString = this.unknownFields,
  ) = IdentityLite(guid, browserType, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IdentityLite) return false
    if (unknownFields != other.unknownFields) return false
    if (guid != other.guid) return false
    if (browserType != other.browserType) return false
    return true
  }

  /**
   * Computed once and stored in the inherited hashCode field, with 0 meaning unset. Each field
   * step multiplies by 37, and an absent field contributes 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (guid?.hashCode() ?: 0)
      result = result * 37 + (browserType?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    guid?.let { result += """guid=$it""" }
    browserType?.let { result += """browserType=$it""" }
    return result.joinToString(prefix = "IdentityLite{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<IdentityLite, Builder>() {
    @JvmField
    var guid: ByteString? = null

    @JvmField
    var browserType: BrowserType? = null

    override fun build() = IdentityLite(guid, browserType, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IdentityLite> = object : ProtoAdapter<IdentityLite>(
      FieldEncoding.LENGTH_DELIMITED, 
      IdentityLite::class, 
      "type.googleapis.com/com.avast.analytics.payload.safeprice.IdentityLite", 
      Syntax.PROTO_2, 
      null
    ) {
      // A 16-byte guid adds 18 bytes: the key 0x0A, a length byte and the payload. A set
      // browserType adds a one-byte key for tag 5 plus the varint of its number.
      override fun encodedSize(value: IdentityLite): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.guid)
        size += BrowserType.ADAPTER.encodedSizeWithTag(5, value.browserType)
        return size
      }

      // Known fields are written in tag order, and any preserved unknown fields come after them.
      override fun encode(writer: ProtoWriter, value: IdentityLite) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.guid)
        BrowserType.ADAPTER.encodeWithTag(writer, 5, value.browserType)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): IdentityLite {
        var guid: ByteString? = null
        var browserType: BrowserType? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> guid = ProtoAdapter.BYTES.decode(reader)
            // An undefined enum number is kept as an unknown varint under tag 5 instead of failing
            // the decode, which leaves browserType null.
            5 -> try {
              browserType = BrowserType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return IdentityLite(
          guid = guid,
          browserType = browserType,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are cleared, and guid and browserType are copied unchanged.
      override fun redact(value: IdentityLite) = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version id used by Java serialization of the message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
