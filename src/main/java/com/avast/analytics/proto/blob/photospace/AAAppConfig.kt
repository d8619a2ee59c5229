/*
 * Holds an immutable proto2 message with five optional scalar fields (tags 1 to 5) and a packed
 * list of AACloudService values (tag 6), plus any unrecognised bytes. ADAPTER decodes the wire
 * data into local variables and then calls the constructor. Encoding writes tags 1 to 6 in order
 * and then the preserved unknown bytes. newBuilder and Builder.build copy every field across in
 * both directions, and copy creates a new instance with selected fields replaced. The hash is
 * computed once and cached on the instance, which is possible because no field can change after
 * construction.
 */
package com.avast.analytics.proto.blob.photospace

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import kotlin.jvm.JvmField
import okio.ByteString

class AAAppConfig(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val phone_storage_all_MB: Int? = null,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val phone_storage_free_MB: Int? = null,
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val automatic_mode: Boolean? = null,
  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val upload_wifi_only: Boolean? = null,
  @WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val notifications_allowed: Boolean? = null,
  paired_clouds: List<AACloudService> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AAAppConfig, AAAppConfig.Builder>(ADAPTER, unknownFields) {
  /**
   * This field is declared in the class body, not the constructor, so the constructor argument can
   * be stored as an immutable copy. Later changes to the caller's list therefore do not affect the
   * message. PACKED means all elements are written together in one length-delimited run under tag
   * 6.
   */
  @WireField(
    tag = 6,
    adapter = "com.avast.analytics.proto.blob.photospace.AACloudService#ADAPTER",
    label = WireField.Label.PACKED
  )
  @JvmField
  val paired_clouds: List<AACloudService> = immutableCopyOf("paired_clouds", paired_clouds)

  /**
   * Copies every field and the unknown bytes, so calling build() on an unmodified builder returns
   * a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.phoneStorageAllMb = phone_storage_all_MB
    builder.phoneStorageFreeMb = phone_storage_free_MB
    builder.automaticMode = automatic_mode
    builder.uploadWifiOnly = upload_wifi_only
    builder.notificationsAllowed = notifications_allowed
    builder.pairedClouds = paired_clouds
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value. For example, copy(automatic_mode = false)
   * changes only that field and keeps the unknown bytes.
   */
  fun copy(
    phone_storage_all_MB: Int? = this.phone_storage_all_MB,
    phone_storage_free_MB: Int? = this.phone_storage_free_MB,
    automatic_mode: Boolean? = this.automatic_mode,
    upload_wifi_only: Boolean? = this.upload_wifi_only,
    notifications_allowed: Boolean? = this.notifications_allowed,
    paired_clouds: List<AACloudService> = this.paired_clouds,
    unknownFields: ByteString = this.unknownFields
  ): AAAppConfig = AAAppConfig(phone_storage_all_MB, phone_storage_free_MB, automatic_mode,
      upload_wifi_only, notifications_allowed, paired_clouds, unknownFields)

  /**
   * Unknown bytes are compared first. Two messages with identical known fields but different
   * preserved unknown data are therefore not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AAAppConfig) return false
    if (unknownFields != other.unknownFields) return false
    if (phone_storage_all_MB != other.phone_storage_all_MB) return false
    if (phone_storage_free_MB != other.phone_storage_free_MB) return false
    if (automatic_mode != other.automatic_mode) return false
    if (upload_wifi_only != other.upload_wifi_only) return false
    if (notifications_allowed != other.notifications_allowed) return false
    if (paired_clouds != other.paired_clouds) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, and 0 means not yet computed. A message
   * whose hash really is 0 recomputes it on every call. Each step multiplies by 37 and adds the
   * next field's hash, with a null field adding 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (phone_storage_all_MB?.hashCode() ?: 0)
      result = result * 37 + (phone_storage_free_MB?.hashCode() ?: 0)
      result = result * 37 + (automatic_mode?.hashCode() ?: 0)
      result = result * 37 + (upload_wifi_only?.hashCode() ?: 0)
      result = result * 37 + (notifications_allowed?.hashCode() ?: 0)
      result = result * 37 + paired_clouds.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Null fields and an empty list are left out. A message with only automatic_mode = true prints
   * AAAppConfig{automatic_mode=true}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (phone_storage_all_MB != null) result += "phone_storage_all_MB=$phone_storage_all_MB"
    if (phone_storage_free_MB != null) result += "phone_storage_free_MB=$phone_storage_free_MB"
    if (automatic_mode != null) result += "automatic_mode=$automatic_mode"
    if (upload_wifi_only != null) result += "upload_wifi_only=$upload_wifi_only"
    if (notifications_allowed != null) result += "notifications_allowed=$notifications_allowed"
    if (paired_clouds.isNotEmpty()) result += "paired_clouds=$paired_clouds"
    return result.joinToString(prefix = "AAAppConfig{", separator = ", ", postfix = "}")
  }

  /**
   * Its camelCase fields line up by position with the message's constructor parameters. Reordering
   * either side would silently swap values of the same type.
   */
  class Builder : Message.Builder<AAAppConfig, Builder>() {
    @JvmField
    var phoneStorageAllMb: Int? = null

    @JvmField
    var phoneStorageFreeMb: Int? = null

    @JvmField
    var automaticMode: Boolean? = null

    @JvmField
    var uploadWifiOnly: Boolean? = null

    @JvmField
    var notificationsAllowed: Boolean? = null

    @JvmField
    var pairedClouds: List<AACloudService> = emptyList()

    override fun build(): AAAppConfig = AAAppConfig(phoneStorageAllMb, phoneStorageFreeMb,
        automaticMode, uploadWifiOnly, notificationsAllowed, pairedClouds, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AAAppConfig> = object : ProtoAdapter<AAAppConfig>(
        FieldEncoding.LENGTH_DELIMITED, 
        AAAppConfig::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.photospace.AAAppConfig", 
        Syntax.PROTO_2, 
        null
      ) {
      // Null fields add no bytes. For example, phone_storage_all_MB = 100 adds 2 bytes (one key
      // byte and one varint byte), while 300 adds 3 bytes because that varint needs two bytes.
      override fun encodedSize(value: AAAppConfig): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.phone_storage_all_MB)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.phone_storage_free_MB)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.automatic_mode)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.upload_wifi_only)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.notifications_allowed)
        size += AACloudService.ADAPTER.asPacked().encodedSizeWithTag(6, value.paired_clouds)
        return size
      }

      // Must write exactly the bytes counted by encodedSize, because Wire uses that count as the
      // length prefix when this message is embedded. Unknown bytes are written last, after all the
      // known tags.
      override fun encode(writer: ProtoWriter, value: AAAppConfig) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.phone_storage_all_MB)
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.phone_storage_free_MB)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.automatic_mode)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.upload_wifi_only)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.notifications_allowed)
        AACloudService.ADAPTER.asPacked().encodeWithTag(writer, 6, value.paired_clouds)
        writer.writeBytes(value.unknownFields)
      }

      // If a scalar tag appears more than once, the last value read replaces earlier ones. Each
      // occurrence of tag 6 appends one element to paired_clouds.
      override fun decode(reader: ProtoReader): AAAppConfig {
        var phone_storage_all_MB: Int? = null
        var phone_storage_free_MB: Int? = null
        var automatic_mode: Boolean? = null
        var upload_wifi_only: Boolean? = null
        var notifications_allowed: Boolean? = null
        val paired_clouds = mutableListOf<AACloudService>()
        // The token must be passed back to endMessageAndGetUnknownFields, which returns the bytes
        // saved by readUnknownField and addUnknownField during the loop.
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          when (tag) {
            -1 -> break
            1 -> phone_storage_all_MB = ProtoAdapter.UINT32.decode(reader)
            2 -> phone_storage_free_MB = ProtoAdapter.UINT32.decode(reader)
            3 -> automatic_mode = ProtoAdapter.BOOL.decode(reader)
            4 -> upload_wifi_only = ProtoAdapter.BOOL.decode(reader)
            5 -> notifications_allowed = ProtoAdapter.BOOL.decode(reader)
            // An enum number with no constant, such as 7, is not added to paired_clouds. Instead
            // it is recorded as a varint unknown field under tag 6, so re-encoding still writes
            // it.
            6 ->             try {
              paired_clouds.add(AACloudService.ADAPTER.decode(reader))
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return AAAppConfig(phone_storage_all_MB, phone_storage_free_MB, automatic_mode,
            upload_wifi_only, notifications_allowed, paired_clouds, reader.endMessageAndGetUnknownFields(token))
      }

      // No field is marked as redacted, so only the unknown bytes are removed and every known
      // value stays unchanged.
      override fun redact(value: AAAppConfig): AAAppConfig = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed at 0 for Java serialization of message instances.
     */
    private const val serialVersionUID: Long = 0L
  }
}
