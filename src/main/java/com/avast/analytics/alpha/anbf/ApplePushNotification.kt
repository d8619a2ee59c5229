/*
 * Models a subscription push notification as an immutable protobuf message with two enum fields, a
 * renewal flag, a product id string and a nested AppleReceipt, converted to and from the proto2
 * wire format by the Wire library. The companion ADAPTER does the sizing, encoding and decoding,
 * and it delegates the enums and the receipt to their own adapters, so the receipt travels as a
 * sub-message inside this one. Builder and newBuilder move values both ways together with unknown
 * fields. Those unknown fields also hold enum numbers that the local enums lack, so such values
 * survive a decode and re-encode.
 */
package com.avast.analytics.alpha.anbf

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
 * Push notification about an Apple subscription, with the receipt it refers to.
 */
public class ApplePushNotification(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.alpha.anbf.AppleNotificationType#ADAPTER",
  )
  public val notification_type: AppleNotificationType? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.alpha.anbf.AppleEnvironment#ADAPTER",
  )
  public val environment: AppleEnvironment? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  public val auto_renew_status: Boolean? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val auto_renew_product_id: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.alpha.anbf.AppleReceipt#ADAPTER",
  )
  public val receipt: AppleReceipt? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ApplePushNotification, ApplePushNotification.Builder>(ADAPTER, unknownFields) {
  /**
   * Hands the same receipt instance to the Builder, along with the retained unknown bytes.
   */
  public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.notificationType = notification_type
      builder.environment = environment
      builder.autoRenewStatus = auto_renew_status
      builder.autoRenewProductId = auto_renew_product_id
      builder.receipt = receipt
      builder.addUnknownFields(unknownFields)
      return builder
    }

  /**
   * Unknown fields are compared first and count toward equality, and receipt is compared through
   * AppleReceipt's own equals.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApplePushNotification) return false
    if (unknownFields != other.unknownFields) return false
    if (notification_type != other.notification_type) return false
    if (environment != other.environment) return false
    if (auto_renew_status != other.auto_renew_status) return false
    if (auto_renew_product_id != other.auto_renew_product_id) return false
    if (receipt != other.receipt) return false
    return true
  }

  /**
   * Cached in the base class hashCode field, where 0 means not computed yet. The nested receipt
   * contributes its own hash, and each null field adds 0 before the next multiply by 37. For
   * example, with unknown-field hash h and only auto_renew_status set, to hash b, the result is
   * ((h*37)*37*37 + b)*37*37.
   */
  public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (notification_type?.hashCode() ?: 0)
          result = result * 37 + (environment?.hashCode() ?: 0)
          result = result * 37 + (auto_renew_status?.hashCode() ?: 0)
          result = result * 37 + (auto_renew_product_id?.hashCode() ?: 0)
          result = result * 37 + (receipt?.hashCode() ?: 0)
          hashCode = result
      }
      return result
    }

  /**
   * The enums, the flag and the receipt print through their own toString, and only the product id
   * string goes through sanitize. Null fields and unknown bytes are left out.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (notification_type != null) result += """notification_type=$notification_type"""
    if (environment != null) result += """environment=$environment"""
    if (auto_renew_status != null) result += """auto_renew_status=$auto_renew_status"""
    if (auto_renew_product_id != null) result += """auto_renew_product_id=${sanitize(auto_renew_product_id)}"""
    if (receipt != null) result += """receipt=$receipt"""
    return result.joinToString(prefix = "ApplePushNotification{", separator = ", ", postfix = "}")
  }

  public fun copy(
    notification_type: AppleNotificationType? = this.notification_type,
    environment: AppleEnvironment? = this.environment,
    auto_renew_status: Boolean? = this.auto_renew_status,
    auto_renew_product_id: String? = this.auto_renew_product_id,
    receipt: AppleReceipt? = this.receipt,
    unknownFields: ByteString = this.unknownFields,
  ): ApplePushNotification = ApplePushNotification(notification_type, environment, auto_renew_status,
      auto_renew_product_id, receipt, unknownFields)

  /**
   * Every property starts null, so a field that is never set stays absent when the built message
   * is encoded.
   */
  public class Builder : Message.Builder<ApplePushNotification, Builder>() {
    @JvmField
    public var notificationType: AppleNotificationType? = null

    @JvmField
    public var environment: AppleEnvironment? = null

    @JvmField
    public var autoRenewStatus: Boolean? = null

    @JvmField
    public var autoRenewProductId: String? = null

    @JvmField
    public var receipt: AppleReceipt? = null

    public override fun build(): ApplePushNotification {
          return ApplePushNotification(
              notification_type = notificationType,
              environment = environment,
              auto_renew_status = autoRenewStatus,
              auto_renew_product_id = autoRenewProductId,
              receipt = receipt,
              unknownFields = buildUnknownFields()
          )
        }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ApplePushNotification> = object :
        ProtoAdapter<ApplePushNotification>(
      FieldEncoding.LENGTH_DELIMITED,
          ApplePushNotification::class,
          "type.googleapis.com/com.avast.analytics.alpha.anbf.ApplePushNotification",
          Syntax.PROTO_2,
          null
        ) {
      // The sum must equal what encode writes, since it becomes the length prefix when this
      // message is nested. The receipt's share comes from AppleReceipt.ADAPTER and includes its
      // tag and length, and null fields add nothing.
      public override fun encodedSize(`value`: ApplePushNotification): Int {
              var size = value.unknownFields.size
          size += AppleNotificationType.ADAPTER.encodedSizeWithTag(1, value.notification_type)
          size += AppleEnvironment.ADAPTER.encodedSizeWithTag(2, value.environment)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.auto_renew_status)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.auto_renew_product_id)
          size += AppleReceipt.ADAPTER.encodedSizeWithTag(5, value.receipt)
              return size
            }

          // Writes tags 1 to 5 in order, skipping nulls, then appends the retained unknown bytes.
          // Those bytes may include enum numbers that decode kept.
          public override fun encode(writer: ProtoWriter, `value`: ApplePushNotification) {
              AppleNotificationType.ADAPTER.encodeWithTag(writer, 1, value.notification_type)
              AppleEnvironment.ADAPTER.encodeWithTag(writer, 2, value.environment)
              ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.auto_renew_status)
              ProtoAdapter.STRING.encodeWithTag(writer, 4, value.auto_renew_product_id)
              AppleReceipt.ADAPTER.encodeWithTag(writer, 5, value.receipt)
              writer.writeBytes(value.unknownFields)
            }

          // Fields absent from the input decode as null, and a repeated scalar tag keeps its last
          // value.
          public override fun decode(reader: ProtoReader): ApplePushNotification {
              var notificationType: AppleNotificationType? = null
              var environment: AppleEnvironment? = null
              var autoRenewStatus: Boolean? = null
              var autoRenewProductId: String? = null
              var receipt: AppleReceipt? = null
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  // A number with no AppleNotificationType constant throws
                  // EnumConstantNotFoundException. It is stored as an unknown varint under tag 1
                  // instead, leaving notificationType null unless an earlier tag 1 set it, and
                  // encode writes the raw number back out.
                  1 -> try {
                    notificationType = AppleNotificationType.ADAPTER.decode(reader)
                  } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                  }
                  // AppleEnvironment gets the same handling: an unlisted number is kept as an
                  // unknown varint under tag 2 rather than failing the decode.
                  2 -> try {
                    environment = AppleEnvironment.ADAPTER.decode(reader)
                  } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                  }
                  3 -> autoRenewStatus = ProtoAdapter.BOOL.decode(reader)
                  4 -> autoRenewProductId = ProtoAdapter.STRING.decode(reader)
                  // A repeated tag 5 replaces the receipt decoded earlier, because the variable is
                  // reassigned rather than merged.
                  5 -> receipt = AppleReceipt.ADAPTER.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
        return ApplePushNotification(
                  notification_type = notificationType,
                  environment = environment,
                  auto_renew_status = autoRenewStatus,
                  auto_renew_product_id = autoRenewProductId,
                  receipt = receipt,
                  unknownFields = unknownFields
                )
            }

          // The receipt is replaced by its redacted form through AppleReceipt.ADAPTER, and a null
          // receipt stays null. Unknown bytes are dropped, and the other four fields are kept as
          // they are.
          public override fun redact(`value`: ApplePushNotification): ApplePushNotification = value.copy(
              receipt = value.receipt?.let(AppleReceipt.ADAPTER::redact),
              unknownFields = ByteString.EMPTY
            )
        }

    private const val serialVersionUID: Long = 0L
  }
}
