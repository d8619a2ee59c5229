/*
 * Carries three optional proto2 fields about a webmail stream (provider, protocol and build
 * number) plus the raw bytes of any fields it does not recognize, and converts them to and from
 * protobuf bytes. ADAPTER delegates tags 1 and 2 to the enum adapters and tag 3 to INT32.
 * newBuilder, Builder and copy make new instances, and the unknown bytes follow each instance
 * through decode, equality and encode.
 */
package com.avast.analytics.proto.blob.streamfilter

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.jvm.JvmField

class WebmailParams(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.streamfilter.WebmailProvider#ADAPTER"
  )
  @JvmField
  val provider: WebmailProvider? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.streamfilter.Protocol#ADAPTER"
  )
  @JvmField
  val protocol: Protocol? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val streamFilterBuildNumber: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<WebmailParams, WebmailParams.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes, so calling build() on the returned builder gives a
   * message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.provider = provider
    builder.protocol = protocol
    builder.stream_filter_build_number = streamFilterBuildNumber
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WebmailParams) return false
    // Unknown bytes count toward equality: two messages with identical known fields but different
    // unrecognized data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (provider != other.provider) return false
    if (protocol != other.protocol) return false
    if (streamFilterBuildNumber != other.streamFilterBuildNumber) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached value lives in the base Message, and 0 means it has not been computed yet. A hash
    // that works out to exactly 0 is therefore recomputed on every call. Each null field adds 0
    // before the next multiply by 37.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (provider?.hashCode() ?: 0)
      result = result * 37 + (protocol?.hashCode() ?: 0)
      result = result * 37 + (streamFilterBuildNumber?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so a message with only protocol set prints as
    // WebmailParams{protocol=Spdy}.
    if (provider != null) result += """provider=$provider"""
    if (protocol != null) result += """protocol=$protocol"""
    if (streamFilterBuildNumber != null) result +=
        """streamFilterBuildNumber=$streamFilterBuildNumber"""
    return result.joinToString(prefix = "WebmailParams{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, and passing null explicitly clears that field.
   */
  fun copy(
    provider: WebmailProvider? = this.provider,
    protocol: Protocol? = this.protocol,
    streamFilterBuildNumber: Int? = this.streamFilterBuildNumber,
    unknownFields: ByteString = this.unknownFields
  ): WebmailParams = WebmailParams(provider, protocol, streamFilterBuildNumber, unknownFields)

  class Builder : Message.Builder<WebmailParams, Builder>() {
    @JvmField
    var provider: WebmailProvider? = null

    @JvmField
    var protocol: Protocol? = null

    // This snake-case name differs from the message property, and build() passes it on as
    // streamFilterBuildNumber.
    @JvmField
    var stream_filter_build_number: Int? = null

    override fun build(): WebmailParams {
      return WebmailParams(
        provider, 
        protocol, 
        stream_filter_build_number, 
        buildUnknownFields()
      )
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<WebmailParams> = object :
        ProtoAdapter<WebmailParams>(
      FieldEncoding.LENGTH_DELIMITED, 
      WebmailParams::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.streamfilter.WebmailParams", 
      Syntax.PROTO_2, 
      null
    ) {
      // Null fields add nothing. A set field takes one key byte plus its varint, so protocol
      // Http2x (3) adds 2 bytes. A negative build number takes 10 value bytes because int32 is
      // sign-extended. Unknown bytes are counted at their stored length.
      override fun encodedSize(value: WebmailParams): Int = 
        WebmailProvider.ADAPTER.encodedSizeWithTag(1, value.provider) +
        Protocol.ADAPTER.encodedSizeWithTag(2, value.protocol) +
        ProtoAdapter.INT32.encodedSizeWithTag(3, value.streamFilterBuildNumber) +
        value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: WebmailParams) {
        WebmailProvider.ADAPTER.encodeWithTag(writer, 1, value.provider)
        Protocol.ADAPTER.encodeWithTag(writer, 2, value.protocol)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.streamFilterBuildNumber)
        // Unknown fields are always written after the known ones, so re-encoding can reorder
        // fields relative to the input.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): WebmailParams {
        var provider: WebmailProvider? = null
        var protocol: Protocol? = null
        var stream_filter_build_number: Int? = null
        // forEachTag reads to the end of the message. It returns the bytes of every field passed
        // to readUnknownField or addUnknownField. If a tag repeats, the later value overwrites the
        // earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              provider = WebmailProvider.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              // An enum number that fromValue does not list, such as 7, is stored as an unknown
              // varint under the same tag, so encode writes it back.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              protocol = Protocol.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> stream_filter_build_number = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return WebmailParams(
          provider = provider,
          protocol = protocol,
          streamFilterBuildNumber = stream_filter_build_number,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so only the unknown bytes are dropped while provider,
      // protocol and the build number stay.
      override fun redact(value: WebmailParams): WebmailParams = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
