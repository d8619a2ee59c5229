/*
 * Holds an immutable proto2 message with a 64-bit integer under tag 1 and three optional nested
 * messages under tags 2 to 4, and converts it to and from protobuf bytes through the Wire library.
 * The companion ADAPTER decodes tags into locals before building one instance and encodes the same
 * tags in ascending order. encodedSize predicts the byte count that encode produces. Changes go
 * through copy or through newBuilder then build, and both keep unknown-field bytes so unrecognised
 * tags survive a round trip.
 */
package com.avast.analytics.skyline

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import okio.ByteString

/**
 * reception_time is a nullable Long, so absence (null, not written) stays distinct from an
 * explicit 0, which is still encoded.
 */
class NetClassifierEvent(
    @field:WireField(1, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    @JvmField
    val reception_time: Long? = null,
    @field:WireField(2, adapter = "com.avast.analytics.skyline.NetClassifierGeo#ADAPTER")
    @JvmField
    val geo: NetClassifierGeo? = null,
    @field:WireField(3, adapter = "com.avast.analytics.skyline.NetworkClassifier${'$'}GetNetworkClassificationRequest#ADAPTER")
    @JvmField
    val request: NetworkClassifier.GetNetworkClassificationRequest? = null,
    @field:WireField(4, adapter = "com.avast.analytics.skyline.NetworkClassifier${'$'}GetNetworkClassificationResponse#ADAPTER")
    @JvmField
    val response: NetworkClassifier.GetNetworkClassificationResponse? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<NetClassifierEvent, NetClassifierEvent.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.reception_time = reception_time
    builder.geo = geo
    builder.request = request
    builder.response = response
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    reception_time: Long? = this.reception_time,
    geo: NetClassifierGeo? = this.geo,
    request: NetworkClassifier.GetNetworkClassificationRequest? = this.request,
    response: NetworkClassifier.GetNetworkClassificationResponse? = this.response,
    unknownFields: ByteString = this.unknownFields
  ): NetClassifierEvent = NetClassifierEvent(reception_time, geo, request, response, unknownFields)

  /**
   * Unknown bytes take part in equality, so two events whose four known fields match can still be
   * unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NetClassifierEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (reception_time != other.reception_time) return false
    if (geo != other.geo) return false
    if (request != other.request) return false
    if (response != other.response) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field, with 0 meaning not computed. Long.hashCode folds the
   * high and low 32 bits together, so 1L contributes 1, while 0L contributes 0 exactly as null
   * does.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (reception_time?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      result = result * 37 + (request?.hashCode() ?: 0)
      result = result * 37 + (response?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Omits null fields, so an event with only a time set prints as
   * NetClassifierEvent{reception_time=1}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (reception_time != null) result += """reception_time=$reception_time"""
    if (geo != null) result += """geo=$geo"""
    if (request != null) result += """request=$request"""
    if (response != null) result += """response=$response"""
    return result.joinToString(prefix = "NetClassifierEvent{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<NetClassifierEvent, Builder>() {
    @JvmField
    var reception_time: Long? = null

    @JvmField
    var geo: NetClassifierGeo? = null

    @JvmField
    var request: NetworkClassifier.GetNetworkClassificationRequest? = null

    @JvmField
    var response: NetworkClassifier.GetNetworkClassificationResponse? = null

    /**
     * buildUnknownFields() supplies the bytes added by newBuilder, keeping unrecognised tags
     * through a rebuild.
     */
    override fun build(): NetClassifierEvent = NetClassifierEvent(
        reception_time = reception_time,
        geo = geo,
        request = request,
        response = response,
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NetClassifierEvent> = object : ProtoAdapter<NetClassifierEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      NetClassifierEvent::class, 
      "type.googleapis.com/com.avast.analytics.skyline.NetClassifierEvent", 
      Syntax.PROTO_2, 
      null
    ) {
      // INT64 writes a varint. reception_time = 1 costs 2 bytes (key 0x08 plus one byte), while
      // any negative value costs 11 because it is sign-extended to ten bytes; a null field adds 0.
      override fun encodedSize(value: NetClassifierEvent): Int = ProtoAdapter.INT64.encodedSizeWithTag(1, value.reception_time) + 
          NetClassifierGeo.ADAPTER.encodedSizeWithTag(2, value.geo) + 
          NetworkClassifier.GetNetworkClassificationRequest.ADAPTER.encodedSizeWithTag(3, value.request) + 
          NetworkClassifier.GetNetworkClassificationResponse.ADAPTER.encodedSizeWithTag(4, value.response) + 
          value.unknownFields.size

      // Writes tags 1 to 4 in order, leaving out nulls, then appends the unknown bytes. The output
      // can therefore order fields differently from the input it was decoded from.
      override fun encode(writer: ProtoWriter, value: NetClassifierEvent) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.reception_time)
        NetClassifierGeo.ADAPTER.encodeWithTag(writer, 2, value.geo)
        NetworkClassifier.GetNetworkClassificationRequest.ADAPTER.encodeWithTag(writer, 3, value.request)
        NetworkClassifier.GetNetworkClassificationResponse.ADAPTER.encodeWithTag(writer, 4, value.response)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): NetClassifierEvent {
        var reception_time: Long? = null
        var geo: NetClassifierGeo? = null
        var request: NetworkClassifier.GetNetworkClassificationRequest? = null
        var response: NetworkClassifier.GetNetworkClassificationResponse? = null
        val token = reader.beginMessage()
        while (true) {
          // -1 marks the end of this message. A repeated tag keeps only its last value, and other
          // numbers are stored by readUnknownField.
          when (val tag = reader.nextTag()) {
            1 -> reception_time = ProtoAdapter.INT64.decode(reader)
            2 -> geo = NetClassifierGeo.ADAPTER.decode(reader)
            3 -> request = NetworkClassifier.GetNetworkClassificationRequest.ADAPTER.decode(reader)
            4 -> response = NetworkClassifier.GetNetworkClassificationResponse.ADAPTER.decode(reader)
            -1 -> break
            else -> reader.readUnknownField(tag)
          }
        }
        // endMessageAndGetUnknownFields(token) finishes the read started by beginMessage and
        // returns the collected unknown bytes.
        return NetClassifierEvent(
          reception_time = reception_time,
          geo = geo,
          request = request,
          response = response,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // reception_time is not listed, so copy's default carries it over unchanged. Only the three
      // nested messages pass through their adapters' redact, and unknown bytes are dropped.
      override fun redact(value: NetClassifierEvent): NetClassifierEvent = value.copy(
        geo = value.geo?.let(NetClassifierGeo.ADAPTER::redact),
        request = value.request?.let(NetworkClassifier.GetNetworkClassificationRequest.ADAPTER::redact),
        response = value.response?.let(NetworkClassifier.GetNetworkClassificationResponse.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
