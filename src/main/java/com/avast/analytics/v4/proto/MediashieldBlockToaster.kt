/*
 * Holds one proto2 record of four optional strings and an optional user-action enum, together with
 * the Wire adapter that converts it to and from bytes. A value is made by the constructor, by
 * Builder.build() or by ADAPTER.decode. newBuilder and copy carry every field back out, unknown
 * bytes included, so a changed value can be rebuilt. ADAPTER.encode writes tags 1 to 5 and then
 * replays the unknown bytes, so tags this code does not know survive a decode and re-encode.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Every field is nullable, and null means absent: the adapter writes nothing for it and toString
 * leaves it out. unknownFields holds the raw bytes of tags the decoder did not recognise,
 * including out-of-range user_action numbers.
 */
class MediashieldBlockToaster(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val blocked_url: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val blocked_path: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val alertid: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val detection_name: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.MediashieldBlockToaster${'$'}BlockReportUserActionType#ADAPTER"
  )
  @JvmField
  val user_action: MediashieldBlockToaster.BlockReportUserActionType? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MediashieldBlockToaster, MediashieldBlockToaster.Builder>(ADAPTER, unknownFields) {
  /**
   * Maps the snake_case properties onto the camelCase builder fields. The values are immutable
   * Strings and enum constants, so later edits to the builder never reach this message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.blockedUrl = blocked_url
    builder.blockedPath = blocked_path
    builder.alertid = alertid
    builder.detectionName = detection_name
    builder.userAction = user_action
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * unknownFields is compared too, so a message that carried an unrecognised tag is never equal to
   * one that did not, even when all five known fields match.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MediashieldBlockToaster) return false
    if (unknownFields != other.unknownFields) return false
    if (blocked_url != other.blocked_url) return false
    if (blocked_path != other.blocked_path) return false
    if (alertid != other.alertid) return false
    if (detection_name != other.detection_name) return false
    if (user_action != other.user_action) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // Zero means "not computed yet", so a message whose hash really is 0 is recomputed on every
    // call, with the same result each time because the fields are immutable. Example: if
    // unknownFields hashes to 0 and only alertid is set, hashing to 5, the steps give 0, 0, 5, 185
    // and then 6845.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (blocked_url?.hashCode() ?: 0)
      result = result * 37 + (blocked_path?.hashCode() ?: 0)
      result = result * 37 + (alertid?.hashCode() ?: 0)
      result = result * 37 + (detection_name?.hashCode() ?: 0)
      result = result * 37 + (user_action?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Strings pass through sanitize, while the enum prints by its constant name. When every field
    // is null the output is just the prefix and postfix with nothing between.
    if (blocked_url != null) result += """blocked_url=${sanitize(blocked_url)}"""
    if (blocked_path != null) result += """blocked_path=${sanitize(blocked_path)}"""
    if (alertid != null) result += """alertid=${sanitize(alertid)}"""
    if (detection_name != null) result += """detection_name=${sanitize(detection_name)}"""
    if (user_action != null) result += """user_action=$user_action"""
    return result.joinToString(prefix = "MediashieldBlockToaster{", separator = ", ", postfix =
        "}")
  }

  /**
   * Each parameter defaults to the current value, so callers name only what changes; redact relies
   * on this to drop just unknownFields.
   */
  fun copy(
    blocked_url: String? = this.blocked_url,
    blocked_path: String? = this.blocked_path,
    alertid: String? = this.alertid,
    detection_name: String? = this.detection_name,
    user_action: MediashieldBlockToaster.BlockReportUserActionType? = this.user_action,
    unknownFields: ByteString = this.unknownFields
  ): MediashieldBlockToaster = MediashieldBlockToaster(blocked_url, blocked_path, alertid,
      detection_name, user_action, unknownFields)

  /**
   * Starts with every field null, and build() attaches any bytes added through addUnknownFields.
   */
  class Builder : Message.Builder<MediashieldBlockToaster, Builder>() {
    @JvmField
    var blockedUrl: String? = null

    @JvmField
    var blockedPath: String? = null

    @JvmField
    var alertid: String? = null

    @JvmField
    var detectionName: String? = null

    @JvmField
    var userAction: MediashieldBlockToaster.BlockReportUserActionType? = null

    override fun build(): MediashieldBlockToaster = MediashieldBlockToaster(
      blocked_url = blockedUrl,
      blocked_path = blockedPath,
      alertid = alertid,
      detection_name = detectionName,
      user_action = userAction,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * The numbers are the wire values. fromValue returns null for any other number, and the enum
   * adapter then throws EnumConstantNotFoundException, which decode catches.
   */
  enum class BlockReportUserActionType(
    override val `value`: Int
  ) : WireEnum {
    FP_REPORT(0),

    FP_REPORT_NOT_DEEPFAKE(1),

    DETECTION_CONFIRMED(2),

    DEEPFAKE_CONFIRMED(3),

    EXCEPTION_CREATED(4);

    companion object {
      /**
       * FP_REPORT is passed as the adapter's identity constant.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<BlockReportUserActionType> = object :
          EnumAdapter<BlockReportUserActionType>(
        BlockReportUserActionType::class,
        Syntax.PROTO_2,
        BlockReportUserActionType.FP_REPORT
      ) {
        override fun fromValue(`value`: Int): BlockReportUserActionType? =
            BlockReportUserActionType.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): BlockReportUserActionType? = when (value) {
        0 -> FP_REPORT
        1 -> FP_REPORT_NOT_DEEPFAKE
        2 -> DETECTION_CONFIRMED
        3 -> DEEPFAKE_CONFIRMED
        4 -> EXCEPTION_CREATED
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MediashieldBlockToaster> = object : ProtoAdapter<MediashieldBlockToaster>(
      FieldEncoding.LENGTH_DELIMITED, 
      MediashieldBlockToaster::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.MediashieldBlockToaster", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must match encode byte for byte, because the size is used as the length prefix when this
      // message is nested; a null field adds 0.
      override fun encodedSize(`value`: MediashieldBlockToaster): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.blocked_url)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.blocked_path)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.alertid)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.detection_name)
        size += MediashieldBlockToaster.BlockReportUserActionType.ADAPTER.encodedSizeWithTag(5,
            value.user_action)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: MediashieldBlockToaster) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.blocked_url)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.blocked_path)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.alertid)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.detection_name)
        MediashieldBlockToaster.BlockReportUserActionType.ADAPTER.encodeWithTag(writer, 5,
            value.user_action)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): MediashieldBlockToaster {
        var blocked_url: String? = null
        var blocked_path: String? = null
        var alertid: String? = null
        var detection_name: String? = null
        var user_action: MediashieldBlockToaster.BlockReportUserActionType? = null
        // forEachTag visits every field on the wire and returns the unknown bytes it collected. A
        // repeated tag overwrites the earlier value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> blocked_url = ProtoAdapter.STRING.decode(reader)
            2 -> blocked_path = ProtoAdapter.STRING.decode(reader)
            3 -> alertid = ProtoAdapter.STRING.decode(reader)
            4 -> detection_name = ProtoAdapter.STRING.decode(reader)
            // An out-of-range number such as 9 is not lost: it is kept as an unknown varint under
            // tag 5, so user_action stays null but re-encoding writes 9 back.
            5 -> try {
              user_action =
                  MediashieldBlockToaster.BlockReportUserActionType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return MediashieldBlockToaster(
          blocked_url = blocked_url,
          blocked_path = blocked_path,
          alertid = alertid,
          detection_name = detection_name,
          user_action = user_action,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; the five known fields pass through unchanged.
      override fun redact(`value`: MediashieldBlockToaster): MediashieldBlockToaster =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
