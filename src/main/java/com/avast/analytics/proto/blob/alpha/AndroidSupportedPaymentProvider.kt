/*
 * Defines a small proto2 Wire message pairing an optional `PaymentProvider` enum value with an
 * optional version string. It is used as a repeated element inside `AndroidDeviceInfo`. `ADAPTER`
 * handles encoding and decoding, and `Builder`, `newBuilder` and `copy` create instances.
 * Unrecognised tags, and enum numbers the enum does not define, are kept in `unknownFields` so
 * that they survive re-encoding.
 */
package com.avast.analytics.proto.blob.alpha

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Both fields are nullable, and null means the tag is absent on the wire.
 */
public class AndroidSupportedPaymentProvider(
  @field:WireField(
    tag = 1,
    adapter =
        "com.avast.analytics.proto.blob.alpha.PaymentProvider#ADAPTER",
  )
  @JvmField
  public val paymentProvider: PaymentProvider? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val version: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AndroidSupportedPaymentProvider, AndroidSupportedPaymentProvider.Builder>(ADAPTER,
    unknownFields) {
  override public fun newBuilder(): Builder {
    val builder = Builder()
    builder.paymentProvider = paymentProvider
    builder.version = version
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    paymentProvider: PaymentProvider? = this.paymentProvider,
    version: String? = this.version,
    unknownFields: ByteString = this.unknownFields,
  ): AndroidSupportedPaymentProvider = AndroidSupportedPaymentProvider(paymentProvider, version,
      unknownFields)

  /**
   * Compares the unknown fields first. An unrecognised enum number stored there therefore makes
   * otherwise identical messages unequal.
   */
  override public fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AndroidSupportedPaymentProvider) return false
    if (unknownFields != other.unknownFields) return false
    if (paymentProvider != other.paymentProvider) return false
    if (version != other.version) return false
    return true
  }

  /**
   * The value is cached in the base class and stays uncached when the result is 0. Each field is
   * folded in with a multiplier of 37, and null counts as 0.
   */
  override public fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (paymentProvider?.hashCode() ?: 0)
      result = result * 37 + (version?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * The enum is printed through its own `toString`, while the version string is passed through
   * `sanitize`.
   */
  override public fun toString(): String {
    val result = mutableListOf<String>()
    if (paymentProvider != null) result += """paymentProvider=$paymentProvider"""
    if (version != null) result += """version=${sanitize(version)}"""
    return result.joinToString(prefix = "AndroidSupportedPaymentProvider{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<AndroidSupportedPaymentProvider, Builder>() {
    @JvmField
    public var paymentProvider: PaymentProvider? = null

    @JvmField
    public var version: String? = null

    /**
     * Attaches whatever unknown fields were added to the builder, such as those carried over by
     * `newBuilder`.
     */
    public override fun build(): AndroidSupportedPaymentProvider =
        AndroidSupportedPaymentProvider(paymentProvider, version, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AndroidSupportedPaymentProvider> = object :
        ProtoAdapter<AndroidSupportedPaymentProvider>(
      FieldEncoding.LENGTH_DELIMITED, 
      AndroidSupportedPaymentProvider::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.alpha.AndroidSupportedPaymentProvider", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must match `encode` exactly. A null enum or a null version adds 0 bytes.
      override fun encodedSize(`value`: AndroidSupportedPaymentProvider): Int {
        var size = value.unknownFields.size
        size += PaymentProvider.ADAPTER.encodedSizeWithTag(1, value.paymentProvider)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.version)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AndroidSupportedPaymentProvider) {
        PaymentProvider.ADAPTER.encodeWithTag(writer, 1, value.paymentProvider)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AndroidSupportedPaymentProvider {
        var paymentProvider: PaymentProvider? = null
        var version: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 carries a number with no `PaymentProvider` constant, decoding throws. The
            // number is then kept as a varint unknown field under tag 1, and `paymentProvider`
            // keeps its earlier value, which is null if tag 1 has not been read before. For
            // example, an undefined value 99 leaves the field null and writes tag 1 with 99 back
            // out on encode.
            1 -> try {
              paymentProvider = PaymentProvider.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> version = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AndroidSupportedPaymentProvider(
          paymentProvider = paymentProvider,
          version = version,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are removed; neither the enum nor the version is redacted.
      override fun redact(`value`: AndroidSupportedPaymentProvider): AndroidSupportedPaymentProvider =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed at 0 so that the serialised form of the class stays stable.
     */
    private const val serialVersionUID: Long = 0L
  }
}
