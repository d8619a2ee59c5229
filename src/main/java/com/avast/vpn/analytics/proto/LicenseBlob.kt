/*
 * Wraps a single optional string in a proto2 message and converts it to and from bytes through the
 * companion ADAPTER. Tags other than 1 are kept as raw unknownFields, passed through newBuilder,
 * copy and encode, and dropped only by redact.
 */
package com.avast.vpn.analytics.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class LicenseBlob(
    productPurchasedName: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LicenseBlob, LicenseBlob.Builder>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter${'#'}STRING"
  )
  @JvmField
  public val productPurchasedName: String? = productPurchasedName

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.productPurchasedName = productPurchasedName
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LicenseBlob) return false
    // Comparing the unknown bytes first means equal names with different extra tags still count as
    // unequal.
    if (unknownFields != other.unknownFields) return false
    if (productPurchasedName != other.productPurchasedName) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited cache field uses 0 to mean not yet computed. The hash is unknownFields' hash
    // times 37 plus the name's hash, or plus 0 when the name is null.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (productPurchasedName?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An absent name gives exactly LicenseBlob{}.
    if (productPurchasedName != null) result += """productPurchasedName=${sanitize(productPurchasedName)}"""
    return result.joinToString(prefix = "LicenseBlob{", separator = ", ", postfix = "}")
  }

  public fun copy(productPurchasedName: String? = this.productPurchasedName,
      unknownFields: ByteString = this.unknownFields): LicenseBlob =
      LicenseBlob(productPurchasedName, unknownFields)

  public class Builder : Message.Builder<LicenseBlob, Builder>() {
    @JvmField
    public var productPurchasedName: String? = null

    override fun build(): LicenseBlob = LicenseBlob(
      productPurchasedName = productPurchasedName,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LicenseBlob> = object : ProtoAdapter<LicenseBlob>(
      FieldEncoding.LENGTH_DELIMITED, 
      LicenseBlob::class, 
      "type.googleapis.com/com.avast.vpn.analytics.LicenseBlob", 
      PROTO_2, 
      null
    ) {
      override fun encodedSize(value: LicenseBlob): Int {
        var size = value.unknownFields.size
        // A null name contributes 0 bytes, so a message with no name and no unknown fields has
        // size 0.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.productPurchasedName)
        return size
      }

      override fun encode(writer: ProtoWriter, value: LicenseBlob) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.productPurchasedName)
        // Writing the unknown bytes last keeps the output length equal to what encodedSize
        // reported.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): LicenseBlob {
        var productPurchasedName: String? = null
        // Any tag other than 1 is stored rather than rejected. A repeated tag 1 leaves the last
        // string read.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> productPurchasedName = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LicenseBlob(
          productPurchasedName = productPurchasedName,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared, and productPurchasedName stays visible in the redacted
      // copy.
      override fun redact(value: LicenseBlob): LicenseBlob = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
