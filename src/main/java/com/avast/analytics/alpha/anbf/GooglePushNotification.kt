/*
 * Models an eight-field proto2 push notification as an immutable Wire message plus a Builder: an
 * enum type, string identifiers, an int64 event time and a nested GoogleReceipt message. The
 * companion ADAPTER encodes tags 1 to 8 in order followed by the preserved unknown bytes. It
 * decodes them in any order, delegating the enum and the receipt to their own adapters. Enum
 * numbers that match no constant are kept as unknown varints instead of failing the decode.
 * newBuilder, copy and build carry both known and unknown fields between forms, and redact also
 * recurses into the receipt.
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
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * All fields are nullable and default to null for absent tags. receipt is a nested message whose
 * equality, hashing and encoding are delegated to GoogleReceipt.
 */
public class GooglePushNotification(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.alpha.anbf.GoogleNotificationType#ADAPTER",
  )
  @JvmField
  public val notification_type: GoogleNotificationType? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val message_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  public val event_time_millis: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val version: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val package_name: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val subscription_id: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val purchase_token: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.avast.analytics.alpha.anbf.GoogleReceipt#ADAPTER",
  )
  @JvmField
  public val receipt: GoogleReceipt? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GooglePushNotification, GooglePushNotification.Builder>(ADAPTER, unknownFields) {
  /**
   * Transfers every field and the unknown bytes into a new Builder; the receipt reference is
   * assigned directly, not deep-copied.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.notificationType = notification_type
    builder.messageId = message_id
    builder.eventTimeMillis = event_time_millis
    builder.version = version
    builder.packageName = package_name
    builder.subscriptionId = subscription_id
    builder.purchaseToken = purchase_token
    builder.receipt = receipt
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any parameter left out keeps this instance's value, so copy(receipt = null) drops only the
   * receipt. Unknown fields are carried along unless they are replaced.
   */
  public fun copy(
    notification_type: GoogleNotificationType? = this.notification_type,
    message_id: String? = this.message_id,
    event_time_millis: Long? = this.event_time_millis,
    version: String? = this.version,
    package_name: String? = this.package_name,
    subscription_id: String? = this.subscription_id,
    purchase_token: String? = this.purchase_token,
    receipt: GoogleReceipt? = this.receipt,
    unknownFields: ByteString = this.unknownFields,
  ): GooglePushNotification = GooglePushNotification(notification_type, message_id,
      event_time_millis, version, package_name, subscription_id, purchase_token, receipt,
      unknownFields)

  /**
   * Compares the unknown bytes first, then each field in tag order. receipt uses GoogleReceipt's
   * own equals, so a difference inside the nested message makes the two notifications unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GooglePushNotification) return false
    if (unknownFields != other.unknownFields) return false
    if (notification_type != other.notification_type) return false
    if (message_id != other.message_id) return false
    if (event_time_millis != other.event_time_millis) return false
    if (version != other.version) return false
    if (package_name != other.package_name) return false
    if (subscription_id != other.subscription_id) return false
    if (purchase_token != other.purchase_token) return false
    if (receipt != other.receipt) return false
    return true
  }

  /**
   * Lazily caches into the inherited hashCode slot and recomputes whenever the stored value is 0.
   * The fold starts from the unknown bytes' hash and applies result*37 plus each field's hash in
   * tag order, using 0 for nulls. The eight steps multiply the starting hash by 37 to the eighth
   * power, so reordering the fields changes every hash.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (notification_type?.hashCode() ?: 0)
      result = result * 37 + (message_id?.hashCode() ?: 0)
      result = result * 37 + (event_time_millis?.hashCode() ?: 0)
      result = result * 37 + (version?.hashCode() ?: 0)
      result = result * 37 + (package_name?.hashCode() ?: 0)
      result = result * 37 + (subscription_id?.hashCode() ?: 0)
      result = result * 37 + (purchase_token?.hashCode() ?: 0)
      result = result * 37 + (receipt?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields. Strings go through sanitize, while the enum, the number and the
   * nested receipt use their own toString.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (notification_type != null) result += """notification_type=$notification_type"""
    if (message_id != null) result += """message_id=${sanitize(message_id)}"""
    if (event_time_millis != null) result += """event_time_millis=$event_time_millis"""
    if (version != null) result += """version=${sanitize(version)}"""
    if (package_name != null) result += """package_name=${sanitize(package_name)}"""
    if (subscription_id != null) result += """subscription_id=${sanitize(subscription_id)}"""
    if (purchase_token != null) result += """purchase_token=${sanitize(purchase_token)}"""
    if (receipt != null) result += """receipt=$receipt"""
    return result.joinToString(prefix = "GooglePushNotification{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<GooglePushNotification, Builder>() {
    @JvmField
    public var notificationType: GoogleNotificationType? = null

    @JvmField
    public var messageId: String? = null

    @JvmField
    public var eventTimeMillis: Long? = null

    @JvmField
    public var version: String? = null

    @JvmField
    public var packageName: String? = null

    @JvmField
    public var subscriptionId: String? = null

    @JvmField
    public var purchaseToken: String? = null

    @JvmField
    public var receipt: GoogleReceipt? = null

    /**
     * Maps builder names back to constructor parameters. Unknown fields come from whatever was
     * added through addUnknownFields, such as the bytes that newBuilder copies over.
     */
    public override fun build(): GooglePushNotification = GooglePushNotification(
      notification_type = notificationType,
      message_id = messageId,
      event_time_millis = eventTimeMillis,
      version = version,
      package_name = packageName,
      subscription_id = subscriptionId,
      purchase_token = purchaseToken,
      receipt = receipt,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GooglePushNotification> =
        object : ProtoAdapter<GooglePushNotification>(
      FieldEncoding.LENGTH_DELIMITED, 
      GooglePushNotification::class, 
      "type.googleapis.com/com.avast.analytics.alpha.anbf.GooglePushNotification", 
      Syntax.PROTO_2, 
      null
    ) {
      // Sums the tag-and-value sizes of present fields plus the raw unknown bytes. The enum and
      // receipt sizes come from their adapters, and the receipt's size includes its length prefix.
      // This must agree byte for byte with encode.
      public override fun encodedSize(value: GooglePushNotification): Int {
        var size = value.unknownFields.size
        size += GoogleNotificationType.ADAPTER.encodedSizeWithTag(1, value.notification_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message_id)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.event_time_millis)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.package_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.subscription_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.purchase_token)
        size += GoogleReceipt.ADAPTER.encodedSizeWithTag(8, value.receipt)
        return size
      }

      // Emits tags 1 through 8 in ascending order and skips nulls. It then appends the unknown
      // bytes unchanged, which may include an enum number saved during decode.
      public override fun encode(writer: ProtoWriter, value: GooglePushNotification) {
        GoogleNotificationType.ADAPTER.encodeWithTag(writer, 1, value.notification_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message_id)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.event_time_millis)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.version)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.package_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.subscription_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.purchase_token)
        GoogleReceipt.ADAPTER.encodeWithTag(writer, 8, value.receipt)
        writer.writeBytes(value.unknownFields)
      }

      // Starts every field at null so that tags missing from the input stay absent. When a tag
      // repeats, the last value read is kept.
      public override fun decode(reader: ProtoReader): GooglePushNotification {
        var notification_type: GoogleNotificationType? = null
        var message_id: String? = null
        var event_time_millis: Long? = null
        var version: String? = null
        var package_name: String? = null
        var subscription_id: String? = null
        var purchase_token: String? = null
        var receipt: GoogleReceipt? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number without a matching constant throws EnumConstantNotFoundException.
            // Catching it and saving the raw number as a VARINT unknown field keeps decoding going
            // and lets encode write the value back. For example, tag 1 holding an unmatched number
            // does not set notification_type but appears in unknownFields.
            1 -> try {
              notification_type = GoogleNotificationType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> message_id = ProtoAdapter.STRING.decode(reader)
            3 -> event_time_millis = ProtoAdapter.INT64.decode(reader)
            4 -> version = ProtoAdapter.STRING.decode(reader)
            5 -> package_name = ProtoAdapter.STRING.decode(reader)
            6 -> subscription_id = ProtoAdapter.STRING.decode(reader)
            7 -> purchase_token = ProtoAdapter.STRING.decode(reader)
            // Reads a length-delimited nested message through GoogleReceipt's adapter.
            8 -> receipt = GoogleReceipt.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GooglePushNotification(
          notification_type = notification_type,
          message_id = message_id,
          event_time_millis = event_time_millis,
          version = version,
          package_name = package_name,
          subscription_id = subscription_id,
          purchase_token = purchase_token,
          receipt = receipt,
          unknownFields = unknownFields
        )
      }

      // Clears the unknown fields and, when a receipt is present, redacts it with its own adapter;
      // a null receipt stays null.
      public override fun redact(value: GooglePushNotification): GooglePushNotification =
          value.copy(
        receipt = value.receipt?.let(GoogleReceipt.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed Java serialization version for the Message base.
     */
    private const val serialVersionUID: Long = 0L
  }
}
