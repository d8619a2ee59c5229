/*
 * Defines an immutable proto2 message for an IQS license-subscription response: a wallet key, an
 * HTTP status, a subscription result and an error text. It is created through the constructor,
 * copy or Builder, and the companion ADAPTER reads it from and writes it to protobuf bytes. decode
 * fills local variables tag by tag and then calls the constructor once, and encode and encodedSize
 * walk the fields in the same tag order. Unknown tags are kept in unknownFields, so they survive a
 * decode-encode round trip.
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

class BackendIqsLicenseSubscriptionResponseSent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val wallet_key: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val http_status: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.proto.blob.alpha.IqsSubscriptionFound#ADAPTER"
  )
  @JvmField
  val subscription_found: IqsSubscriptionFound? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val error: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BackendIqsLicenseSubscriptionResponseSent,
    BackendIqsLicenseSubscriptionResponseSent.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies the four fields and the unknown bytes, so calling build right away gives an equal
   * message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.wallet_key = wallet_key
    builder.http_status = http_status
    builder.subscription_found = subscription_found
    builder.error = error
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BackendIqsLicenseSubscriptionResponseSent) return false
    // Preserved unknown bytes count toward equality, as do the four fields.
    if (unknownFields != other.unknownFields) return false
    if (wallet_key != other.wallet_key) return false
    if (http_status != other.http_status) return false
    if (subscription_found != other.subscription_found) return false
    if (error != other.error) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached value of 0 means "not computed", so the fold runs again whenever the real hash is
    // 0. Each step multiplies by 37 and adds the hash of the field, or 0 when the field is null.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (wallet_key?.hashCode() ?: 0)
      result = result * 37 + (http_status?.hashCode() ?: 0)
      result = result * 37 + (subscription_found?.hashCode() ?: 0)
      result = result * 37 + (error?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // wallet_key and error are passed through sanitize, and null fields are left out of the output
    // completely.
    if (wallet_key != null) result += """wallet_key=${sanitize(wallet_key)}"""
    if (http_status != null) result += """http_status=$http_status"""
    if (subscription_found != null) result += """subscription_found=$subscription_found"""
    if (error != null) result += """error=${sanitize(error)}"""
    return result.joinToString(prefix =
        "BackendIqsLicenseSubscriptionResponseSent{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps the current value, which includes the unknown bytes.
   */
  fun copy(
    wallet_key: String? = this.wallet_key,
    http_status: Int? = this.http_status,
    subscription_found: IqsSubscriptionFound? = this.subscription_found,
    error: String? = this.error,
    unknownFields: ByteString = this.unknownFields
  ): BackendIqsLicenseSubscriptionResponseSent = BackendIqsLicenseSubscriptionResponseSent(wallet_key,
      http_status, subscription_found, error, unknownFields)

  /**
   * A mutable holder whose fields start out null. build can be called at any time, because no
   * field is required.
   */
  class Builder : Message.Builder<BackendIqsLicenseSubscriptionResponseSent, Builder>() {
    @JvmField
    var wallet_key: String? = null

    @JvmField
    var http_status: Int? = null

    @JvmField
    var subscription_found: IqsSubscriptionFound? = null

    @JvmField
    var error: String? = null

    override fun build(): BackendIqsLicenseSubscriptionResponseSent =
        BackendIqsLicenseSubscriptionResponseSent(
      wallet_key = wallet_key,
      http_status = http_status,
      subscription_found = subscription_found,
      error = error,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Uses length-delimited encoding, proto2 syntax, and the type URL that is used when this
     * message is wrapped in an Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<BackendIqsLicenseSubscriptionResponseSent> = object :
        ProtoAdapter<BackendIqsLicenseSubscriptionResponseSent>(
      FieldEncoding.LENGTH_DELIMITED,
      BackendIqsLicenseSubscriptionResponseSent::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.alpha.BackendIqsLicenseSubscriptionResponseSent",
      Syntax.PROTO_2,
      null
    ) {
      override fun decode(reader: ProtoReader): BackendIqsLicenseSubscriptionResponseSent {
        var wallet_key: String? = null
        var http_status: Int? = null
        var subscription_found: IqsSubscriptionFound? = null
        var error: String? = null
        // beginMessage and endMessageAndGetUnknownFields must be paired through this token. A tag
        // that repeats overwrites the earlier value, and a missing tag leaves its field null.
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> wallet_key = ProtoAdapter.STRING.decode(reader)
            2 -> http_status = ProtoAdapter.INT32.decode(reader)
            // If the value cannot be matched to a known IqsSubscriptionFound constant, its raw
            // number is stored as a VARINT unknown field under tag 3 and the field stays null.
            3 -> try {
              subscription_found = IqsSubscriptionFound.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> error = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BackendIqsLicenseSubscriptionResponseSent(
          wallet_key = wallet_key,
          http_status = http_status,
          subscription_found = subscription_found,
          error = error,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      override
          // Null fields are skipped by encodeWithTag, and the preserved unknown bytes are written
          // after the known fields.
          fun encode(writer: ProtoWriter, value: BackendIqsLicenseSubscriptionResponseSent) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.wallet_key)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.http_status)
        IqsSubscriptionFound.ADAPTER.encodeWithTag(writer, 3, value.subscription_found)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.error)
        writer.writeBytes(value.unknownFields)
      }

      // Has to match encode byte for byte. Under standard protobuf varint rules a negative
      // http_status takes ten bytes of payload, for example -1.
      override fun encodedSize(value: BackendIqsLicenseSubscriptionResponseSent): Int = 
          value.unknownFields.size + 
          ProtoAdapter.STRING.encodedSizeWithTag(1, value.wallet_key) + 
          ProtoAdapter.INT32.encodedSizeWithTag(2, value.http_status) + 
          IqsSubscriptionFound.ADAPTER.encodedSizeWithTag(3, value.subscription_found) + 
          ProtoAdapter.STRING.encodedSizeWithTag(4, value.error)

      override
          // Only the unknown bytes are dropped. wallet_key, http_status, subscription_found and
          // error pass through unchanged.
          fun redact(value: BackendIqsLicenseSubscriptionResponseSent):
          BackendIqsLicenseSubscriptionResponseSent = value.copy(unknownFields =
          ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
