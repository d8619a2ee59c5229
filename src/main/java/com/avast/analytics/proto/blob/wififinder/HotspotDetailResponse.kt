/*
 * Holds one hotspot detail reply as an immutable Wire message with eight optional proto2 fields,
 * and converts it to and from protobuf bytes. Bytes pass through the companion ADAPTER: decode
 * fills locals tag by tag and builds the instance, while encodedSize and encode walk the same
 * eight tags in the same order. Builder, newBuilder and copy rebuild instances, and equals,
 * hashCode and toString read the same field set, so an added field must be threaded through every
 * one of them.
 */
package com.avast.analytics.proto.blob.wififinder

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
 * Every field is nullable and defaults to null, meaning absent on the wire; unknownFields keeps
 * bytes of tags outside 1 to 8 so they survive a decode and re-encode.
 */
class HotspotDetailResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.wififinder.HotspotBasicInfo#ADAPTER"
  )
  @JvmField
  val basicInfo: HotspotBasicInfo? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val speedUpload: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val speedDownload: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val speedMeasurementRequired: Boolean? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val securityCheckResult: ByteString? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val loginType: Int? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val locatedPoi: Boolean? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val gatewayMac: ByteString? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HotspotDetailResponse, HotspotDetailResponse.Builder>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Hidden from Kotlin source, where copy is the way to derive a changed instance, but still
   * callable from Java; the builder starts with every current value plus the retained unknown
   * bytes.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.basicInfo = basicInfo
    builder.speedUpload = speedUpload
    builder.speedDownload = speedDownload
    builder.speedMeasurementRequired = speedMeasurementRequired
    builder.securityCheckResult = securityCheckResult
    builder.loginType = loginType
    builder.locatedPoi = locatedPoi
    builder.gatewayMac = gatewayMac
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    basicInfo: HotspotBasicInfo? = this.basicInfo,
    speedUpload: Int? = this.speedUpload,
    speedDownload: Int? = this.speedDownload,
    speedMeasurementRequired: Boolean? = this.speedMeasurementRequired,
    securityCheckResult: ByteString? = this.securityCheckResult,
    loginType: Int? = this.loginType,
    locatedPoi: Boolean? = this.locatedPoi,
    gatewayMac: ByteString? = this.gatewayMac,
    unknownFields: ByteString = this.unknownFields
  ): HotspotDetailResponse = HotspotDetailResponse(basicInfo, speedUpload, speedDownload,
      speedMeasurementRequired, securityCheckResult, loginType, locatedPoi, gatewayMac,
      unknownFields)

  /**
   * Unknown fields take part in equality, so two replies with equal known fields but different
   * unrecognised tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HotspotDetailResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (basicInfo != other.basicInfo) return false
    if (speedUpload != other.speedUpload) return false
    if (speedDownload != other.speedDownload) return false
    if (speedMeasurementRequired != other.speedMeasurementRequired) return false
    if (securityCheckResult != other.securityCheckResult) return false
    if (loginType != other.loginType) return false
    if (locatedPoi != other.locatedPoi) return false
    if (gatewayMac != other.gatewayMac) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
   * message whose combined hash is itself 0 is recomputed on every call. Each step multiplies by
   * 37 and adds the field hash or 0 for null; with unknown hash h and only speedUpload = 5 set,
   * the value is (h*37*37 + 5) multiplied by 37 six more times, wrapping on Int overflow.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (basicInfo?.hashCode() ?: 0)
      result = result * 37 + (speedUpload?.hashCode() ?: 0)
      result = result * 37 + (speedDownload?.hashCode() ?: 0)
      result = result * 37 + (speedMeasurementRequired?.hashCode() ?: 0)
      result = result * 37 + (securityCheckResult?.hashCode() ?: 0)
      result = result * 37 + (loginType?.hashCode() ?: 0)
      result = result * 37 + (locatedPoi?.hashCode() ?: 0)
      result = result * 37 + (gatewayMac?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are printed, in tag order, so an empty message renders as
   * HotspotDetailResponse{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (basicInfo != null) result += """basicInfo=$basicInfo"""
    if (speedUpload != null) result += """speedUpload=$speedUpload"""
    if (speedDownload != null) result += """speedDownload=$speedDownload"""
    if (speedMeasurementRequired != null) result +=
        """speedMeasurementRequired=$speedMeasurementRequired"""
    if (securityCheckResult != null) result += """securityCheckResult=$securityCheckResult"""
    if (loginType != null) result += """loginType=$loginType"""
    if (locatedPoi != null) result += """locatedPoi=$locatedPoi"""
    if (gatewayMac != null) result += """gatewayMac=$gatewayMac"""
    return result.joinToString(prefix = "HotspotDetailResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart for step-by-step construction; build() snapshots the current values, so
   * later setter calls do not change an already built message.
   */
  class Builder : Message.Builder<HotspotDetailResponse, Builder>() {
    @JvmField
    var basicInfo: HotspotBasicInfo? = null

    @JvmField
    var speedUpload: Int? = null

    @JvmField
    var speedDownload: Int? = null

    @JvmField
    var speedMeasurementRequired: Boolean? = null

    @JvmField
    var securityCheckResult: ByteString? = null

    @JvmField
    var loginType: Int? = null

    @JvmField
    var locatedPoi: Boolean? = null

    @JvmField
    var gatewayMac: ByteString? = null

    override fun build(): HotspotDetailResponse = HotspotDetailResponse(basicInfo, speedUpload,
        speedDownload, speedMeasurementRequired, securityCheckResult, loginType, locatedPoi,
        gatewayMac, buildUnknownFields())
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * LENGTH_DELIMITED because an embedded message is written as a length-prefixed block; encode
     * must emit exactly the byte count encodedSize predicts, so both overrides change together.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<HotspotDetailResponse> = object :
        ProtoAdapter<HotspotDetailResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      HotspotDetailResponse::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.wififinder.HotspotDetailResponse", 
      Syntax.PROTO_2, 
      null
    ) {
      // Starts from the raw unknown bytes and adds each field's key-plus-value size, with null
      // fields adding 0. For example speedUpload = 5 adds 2 bytes (one key byte for tag 2, one
      // varint byte), while a negative int32 takes a 10-byte varint plus its key.
      override fun encodedSize(value: HotspotDetailResponse): Int {
        var size = value.unknownFields.size
        size += HotspotBasicInfo.ADAPTER.encodedSizeWithTag(1, value.basicInfo)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.speedUpload)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.speedDownload)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.speedMeasurementRequired)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(5, value.securityCheckResult)
        size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.loginType)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.locatedPoi)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(8, value.gatewayMac)
        return size
      }

      // Known fields go out in ascending tag order and unknown bytes last, so unknown tags that
      // sat between known ones on input end up at the end when re-encoded.
      override fun encode(writer: ProtoWriter, value: HotspotDetailResponse) {
        HotspotBasicInfo.ADAPTER.encodeWithTag(writer, 1, value.basicInfo)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.speedUpload)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.speedDownload)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.speedMeasurementRequired)
        ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.securityCheckResult)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.loginType)
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.locatedPoi)
        ProtoAdapter.BYTES.encodeWithTag(writer, 8, value.gatewayMac)
        writer.writeBytes(value.unknownFields)
      }

      // Each tag overwrites its local, so when a tag repeats the last occurrence wins, and a
      // repeated basicInfo replaces the earlier one rather than merging. Tags outside 1 to 8 are
      // recorded by readUnknownField and returned by forEachTag as the unknown bytes.
      override fun decode(reader: ProtoReader): HotspotDetailResponse {
        var basicInfo: HotspotBasicInfo? = null
        var speedUpload: Int? = null
        var speedDownload: Int? = null
        var speedMeasurementRequired: Boolean? = null
        var securityCheckResult: ByteString? = null
        var loginType: Int? = null
        var locatedPoi: Boolean? = null
        var gatewayMac: ByteString? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> basicInfo = HotspotBasicInfo.ADAPTER.decode(reader)
            2 -> speedUpload = ProtoAdapter.INT32.decode(reader)
            3 -> speedDownload = ProtoAdapter.INT32.decode(reader)
            4 -> speedMeasurementRequired = ProtoAdapter.BOOL.decode(reader)
            5 -> securityCheckResult = ProtoAdapter.BYTES.decode(reader)
            6 -> loginType = ProtoAdapter.INT32.decode(reader)
            7 -> locatedPoi = ProtoAdapter.BOOL.decode(reader)
            8 -> gatewayMac = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return HotspotDetailResponse(
          basicInfo = basicInfo,
          speedUpload = speedUpload,
          speedDownload = speedDownload,
          speedMeasurementRequired = speedMeasurementRequired,
          securityCheckResult = securityCheckResult,
          loginType = loginType,
          locatedPoi = locatedPoi,
          gatewayMac = gatewayMac,
          unknownFields = unknownFields
        )
      }

      // Drops unknown bytes and redacts nested basicInfo through its own adapter; a null basicInfo
      // stays null and the other seven fields are kept unchanged.
      override fun redact(value: HotspotDetailResponse): HotspotDetailResponse = value.copy(
        basicInfo = value.basicInfo?.let(HotspotBasicInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
