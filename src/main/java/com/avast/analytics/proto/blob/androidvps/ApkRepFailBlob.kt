/*
 * Holds one immutable proto2 message with eleven optional strings, one repeated string list and
 * two small enums, and converts it to and from the protobuf wire format through the companion
 * ADAPTER. Decoding reads tags 1 to 12 into locals and builds the message through the constructor.
 * Any tag it does not recognise, and any enum number it cannot map, is kept as raw bytes in
 * unknownFields. Encoding writes those bytes back out after the known fields, so they survive a
 * decode and re-encode. newBuilder and Builder.build, and also copy, convert a message to a
 * mutable form and back without losing any field.
 */
package com.avast.analytics.proto.blob.androidvps

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field except cert_sha1 is a constructor val. A null value means the field is absent: it is
 * never written and is left out of toString.
 */
class ApkRepFailBlob(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val sha256: String? = null,
  cert_sha1: List<String> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val exception_message: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.proto.blob.androidvps.ApkRepFailBlob${'$'}FailType#ADAPTER"
  )
  @JvmField
  val fail_type: FailType? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val device_type: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val sdk_key: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val exception_type: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val service_root_url: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val scan_id: String? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val sdk_version: String? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val http_status_code: String? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.avast.analytics.proto.blob.androidvps.ApkRepFailBlob${'$'}FailReason#ADAPTER"
  )
  @JvmField
  val reason: FailReason? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ApkRepFailBlob, ApkRepFailBlob.Builder>(ADAPTER, unknownFields) {
  // This is declared in the body rather than as a constructor val so that the constructor argument
  // goes through immutableCopyOf before it is stored. The list is never null, and an empty list
  // means no values.
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val cert_sha1: List<String> = immutableCopyOf("cert_sha1", cert_sha1)

  // Copies every known field and the unknown-field bytes, so calling build() on the result gives a
  // message equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.sha256 = sha256
    builder.cert_sha1 = cert_sha1
    builder.exception_message = exception_message
    builder.fail_type = fail_type
    builder.device_type = device_type
    builder.sdk_key = sdk_key
    builder.exception_type = exception_type
    builder.service_root_url = service_root_url
    builder.scan_id = scan_id
    builder.sdk_version = sdk_version
    builder.http_status_code = http_status_code
    builder.reason = reason
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to the current value, so copy(scan_id = "x") changes only that field.
  // The list still goes through the constructor and immutableCopyOf.
  fun copy(
    sha256: String? = this.sha256,
    cert_sha1: List<String> = this.cert_sha1,
    exception_message: String? = this.exception_message,
    fail_type: FailType? = this.fail_type,
    device_type: String? = this.device_type,
    sdk_key: String? = this.sdk_key,
    exception_type: String? = this.exception_type,
    service_root_url: String? = this.service_root_url,
    scan_id: String? = this.scan_id,
    sdk_version: String? = this.sdk_version,
    http_status_code: String? = this.http_status_code,
    reason: FailReason? = this.reason,
    unknownFields: ByteString = this.unknownFields
  ): ApkRepFailBlob = ApkRepFailBlob(sha256, cert_sha1, exception_message, fail_type, device_type,
      sdk_key, exception_type, service_root_url, scan_id, sdk_version, http_status_code, reason,
      unknownFields)

  // Unknown fields are compared too. Two messages with the same known fields but different
  // unrecognised bytes are therefore not equal. Enums are compared by identity.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApkRepFailBlob) return false
    if (unknownFields != other.unknownFields) return false
    if (sha256 != other.sha256) return false
    if (cert_sha1 != other.cert_sha1) return false
    if (exception_message != other.exception_message) return false
    if (fail_type != other.fail_type) return false
    if (device_type != other.device_type) return false
    if (sdk_key != other.sdk_key) return false
    if (exception_type != other.exception_type) return false
    if (service_root_url != other.service_root_url) return false
    if (scan_id != other.scan_id) return false
    if (sdk_version != other.sdk_version) return false
    if (http_status_code != other.http_status_code) return false
    if (reason != other.reason) return false
    return true
  }

  // The result is cached in super.hashCode, and 0 means "not computed yet". A hash that truly
  // comes out as 0 is therefore recomputed on every call. Each step multiplies by 37 and adds the
  // next field's hash, with null counting as 0. Int overflow wraps around silently.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (sha256?.hashCode() ?: 0)
      result = result * 37 + cert_sha1.hashCode()
      result = result * 37 + (exception_message?.hashCode() ?: 0)
      result = result * 37 + (fail_type?.hashCode() ?: 0)
      result = result * 37 + (device_type?.hashCode() ?: 0)
      result = result * 37 + (sdk_key?.hashCode() ?: 0)
      result = result * 37 + (exception_type?.hashCode() ?: 0)
      result = result * 37 + (service_root_url?.hashCode() ?: 0)
      result = result * 37 + (scan_id?.hashCode() ?: 0)
      result = result * 37 + (sdk_version?.hashCode() ?: 0)
      result = result * 37 + (http_status_code?.hashCode() ?: 0)
      result = result * 37 + (reason?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Only set fields are listed: non-null values and a non-empty list. Strings go through sanitize,
  // enums print by name, and unknown fields are never shown. For example, with only scan_id and
  // reason set, the output looks like ApkRepFailBlob{scan_id=..., reason=FAIL_REASON_TIMED_OUT}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (sha256 != null) result += """sha256=${sanitize(sha256)}"""
    if (cert_sha1.isNotEmpty()) result += """cert_sha1=${sanitize(cert_sha1)}"""
    if (exception_message != null) result +=
        """exception_message=${sanitize(exception_message)}"""
    if (fail_type != null) result += """fail_type=$fail_type"""
    if (device_type != null) result += """device_type=${sanitize(device_type)}"""
    if (sdk_key != null) result += """sdk_key=${sanitize(sdk_key)}"""
    if (exception_type != null) result += """exception_type=${sanitize(exception_type)}"""
    if (service_root_url != null) result += """service_root_url=${sanitize(service_root_url)}"""
    if (scan_id != null) result += """scan_id=${sanitize(scan_id)}"""
    if (sdk_version != null) result += """sdk_version=${sanitize(sdk_version)}"""
    if (http_status_code != null) result += """http_status_code=${sanitize(http_status_code)}"""
    if (reason != null) result += """reason=$reason"""
    return result.joinToString(prefix = "ApkRepFailBlob{", separator = ", ", postfix = "}")
  }

  // Each constant's value is its number on the wire. decode and fromValue map numbers back to
  // constants.
  enum class FailType(
    override val value: Int
  ) : WireEnum {
    ERR_NULL_RESPONSE(0),

    ERR_NOT_FOUND(1),

    ERR_NO_CONNECTION(2);

    companion object {
      /**
       * ERR_NULL_RESPONSE is passed as the adapter's identity value.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<FailType> = object : EnumAdapter<FailType>(
          FailType::class, 
          Syntax.PROTO_2,
          ERR_NULL_RESPONSE
      ) {
        override fun fromValue(value: Int): FailType? = FailType.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): FailType? = when (value) {
        0 -> ERR_NULL_RESPONSE
        1 -> ERR_NOT_FOUND
        2 -> ERR_NO_CONNECTION
        else -> null
      }
    }
  }

  // Works the same way as FailType, with FAIL_REASON_UNKNOWN (0) passed as the identity value.
  enum class FailReason(
    override val value: Int
  ) : WireEnum {
    FAIL_REASON_UNKNOWN(0),

    FAIL_REASON_INVALID_ARGUMENT(1),

    FAIL_REASON_TIMED_OUT(2);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<FailReason> = object : EnumAdapter<FailReason>(
          FailReason::class, 
          Syntax.PROTO_2,
          FAIL_REASON_UNKNOWN
      ) {
        override fun fromValue(value: Int): FailReason? = FailReason.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): FailReason? = when (value) {
        0 -> FAIL_REASON_UNKNOWN
        1 -> FAIL_REASON_INVALID_ARGUMENT
        2 -> FAIL_REASON_TIMED_OUT
        else -> null
      }
    }
  }

  // This is a mutable counterpart of the message. Fields default to null or an empty list. Its
  // fields are declared in a different order from the constructor, but build passes named
  // arguments, so the order does not matter.
  class Builder : Message.Builder<ApkRepFailBlob, Builder>() {
    @JvmField
    var sdk_key: String? = null

    @JvmField
    var exception_type: String? = null

    @JvmField
    var service_root_url: String? = null

    @JvmField
    var http_status_code: String? = null

    @JvmField
    var reason: FailReason? = null

    @JvmField
    var sha256: String? = null

    @JvmField
    var exception_message: String? = null

    @JvmField
    var fail_type: FailType? = null

    @JvmField
    var scan_id: String? = null

    @JvmField
    var device_type: String? = null

    @JvmField
    var sdk_version: String? = null

    @JvmField
    var cert_sha1: List<String> = emptyList()

    /**
     * buildUnknownFields collects the bytes added through addUnknownFields, such as those added by
     * newBuilder.
     */
    override fun build(): ApkRepFailBlob = ApkRepFailBlob(
      sha256 = sha256,
      cert_sha1 = cert_sha1,
      exception_message = exception_message,
      fail_type = fail_type,
      device_type = device_type,
      sdk_key = sdk_key,
      exception_type = exception_type,
      service_root_url = service_root_url,
      scan_id = scan_id,
      sdk_version = sdk_version,
      http_status_code = http_status_code,
      reason = reason,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * The message is sent as a length-delimited field when nested. The URL string names the type,
     * and the final null is the source-file argument.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ApkRepFailBlob> = object : ProtoAdapter<ApkRepFailBlob>(
      FieldEncoding.LENGTH_DELIMITED, 
      ApkRepFailBlob::class, 
      "type.googleapis.com/com.avast.vps.analytics.ApkRepFailBlob", 
      Syntax.PROTO_2, 
      null
    ) {
      // The sum must match the bytes that encode writes. A null field adds 0. For example, a
      // 64-character sha256 adds 66 bytes: 1 key byte (tag 1, length-delimited), 1 length byte and
      // 64 data bytes.
      override fun encodedSize(value: ApkRepFailBlob): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.sha256)
        // Each list element is written with its own tag 2. Two 40-character entries therefore add
        // 2 × (1 + 1 + 40) = 84 bytes.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.cert_sha1)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.exception_message)
        size += FailType.ADAPTER.encodedSizeWithTag(4, value.fail_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.device_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.sdk_key)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.exception_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.service_root_url)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.scan_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.sdk_version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.http_status_code)
        size += FailReason.ADAPTER.encodedSizeWithTag(12, value.reason)
        return size
      }

      // Known fields are written in tag order and null fields are skipped. Unknown bytes are
      // appended last, so their position relative to known fields can change after a round trip.
      override fun encode(writer: ProtoWriter, value: ApkRepFailBlob) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sha256)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.cert_sha1)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.exception_message)
        FailType.ADAPTER.encodeWithTag(writer, 4, value.fail_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.device_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.sdk_key)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.exception_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.service_root_url)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.scan_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.sdk_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.http_status_code)
        FailReason.ADAPTER.encodeWithTag(writer, 12, value.reason)
        writer.writeBytes(value.unknownFields)
      }

      // Fields may arrive in any order. A repeated scalar tag keeps its last value, while every
      // occurrence of tag 2 is appended to the list.
      override fun decode(reader: ProtoReader): ApkRepFailBlob {
        var sha256: String? = null
        val cert_sha1 = mutableListOf<String>()
        var exception_message: String? = null
        var fail_type: FailType? = null
        var device_type: String? = null
        var sdk_key: String? = null
        var exception_type: String? = null
        var service_root_url: String? = null
        var scan_id: String? = null
        var sdk_version: String? = null
        var http_status_code: String? = null
        var reason: FailReason? = null
        // forEachTag loops until the message ends and returns the bytes of all fields added as
        // unknown.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> sha256 = ProtoAdapter.STRING.decode(reader)
            2 -> cert_sha1.add(ProtoAdapter.STRING.decode(reader))
            3 -> exception_message = ProtoAdapter.STRING.decode(reader)
            // If fail_type arrives as 7, decode throws. The 7 is then stored as an unknown varint
            // under tag 4 and fail_type keeps its earlier value, null if none came before, so
            // re-encoding still writes the 7.
            4 -> try {
              fail_type = FailType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unknown enum values are kept as unknown varint fields
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> device_type = ProtoAdapter.STRING.decode(reader)
            6 -> sdk_key = ProtoAdapter.STRING.decode(reader)
            7 -> exception_type = ProtoAdapter.STRING.decode(reader)
            8 -> service_root_url = ProtoAdapter.STRING.decode(reader)
            9 -> scan_id = ProtoAdapter.STRING.decode(reader)
            10 -> sdk_version = ProtoAdapter.STRING.decode(reader)
            11 -> http_status_code = ProtoAdapter.STRING.decode(reader)
            12 -> try {
              reason = FailReason.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Works the same way as tag 4: an unmapped reason number is stored as an unknown
              // varint under tag 12.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return ApkRepFailBlob(
          sha256 = sha256,
          cert_sha1 = cert_sha1,
          exception_message = exception_message,
          fail_type = fail_type,
          device_type = device_type,
          sdk_key = sdk_key,
          exception_type = exception_type,
          service_root_url = service_root_url,
          scan_id = scan_id,
          sdk_version = sdk_version,
          http_status_code = http_status_code,
          reason = reason,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped. All known fields stay as they are, because none of
      // them is marked for redaction.
      override fun redact(value: ApkRepFailBlob): ApkRepFailBlob = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
