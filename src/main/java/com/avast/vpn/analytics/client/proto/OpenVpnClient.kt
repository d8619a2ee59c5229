/*
 * Describes an OpenVPN client as an immutable proto2 message with an optional build version string
 * at tag 1 and an optional connection method enum at tag 2. The Builder uses camelCase property
 * names, and newBuilder and build translate them to and from the snake_case message fields,
 * carrying unknown bytes through both. ADAPTER writes the set fields in tag order and then the
 * unknown bytes. On decode it keeps connection method numbers the enum does not know as unknown
 * fields instead of failing, so they survive a later re-encode.
 */
package com.avast.vpn.analytics.client.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

class OpenVpnClient(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val build_version: String? = null,
  @field:WireField(tag = 2, adapter = "com.avast.vpn.analytics.client.proto.OpenVpnClientConnectionMethod#ADAPTER")
  @JvmField
  val connection_method: OpenVpnClientConnectionMethod? = null,
  unknownFieldBytes: ByteString = ByteString.EMPTY
) : Message<OpenVpnClient, OpenVpnClient.Builder>(ADAPTER, unknownFieldBytes) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.buildVersion = build_version
    builder.connectionMethod = connection_method
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OpenVpnClient) return false
    // Unknown bytes count toward equality, so two messages with equal fields but different
    // retained unknown data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (build_version != other.build_version) return false
    if (connection_method != other.connection_method) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached the same way as in the other messages: 0 means not yet computed, and each
    // null field contributes 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (build_version?.hashCode() ?: 0)
      result = result * 37 + (connection_method?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The build version goes through Wire's sanitize before it is printed. The enum prints its
    // constant name, for example OpenVpnClient{connection_method=Netsh}.
    if (build_version != null) result += """build_version=${sanitize(build_version)}"""
    if (connection_method != null) result += """connection_method=$connection_method"""
    return result.joinToString(prefix = "OpenVpnClient{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(connection_method = Manual) changes one
   * field and keeps the build version and unknown bytes.
   */
  fun copy(
    build_version: String? = this.build_version,
    connection_method: OpenVpnClientConnectionMethod? = this.connection_method,
    unknownFieldBytes: ByteString = unknownFields
  ): OpenVpnClient = OpenVpnClient(build_version, connection_method, unknownFieldBytes)

  class Builder : Message.Builder<OpenVpnClient, Builder>() {
    @JvmField
    var buildVersion: String? = null

    @JvmField
    var connectionMethod: OpenVpnClientConnectionMethod? = null

    override fun build(): OpenVpnClient = OpenVpnClient(
      build_version = buildVersion,
      connection_method = connectionMethod,
      unknownFieldBytes = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OpenVpnClient> = object : ProtoAdapter<OpenVpnClient>(
      FieldEncoding.LENGTH_DELIMITED, 
      OpenVpnClient::class, 
      "type.googleapis.com/com.avast.vpn.analytics.client.OpenVpnClient",
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: OpenVpnClient): Int {
        var size = value.unknownFields.size
        // For build_version = "1.2" this is 5 bytes: one key byte, one length byte and three UTF-8
        // bytes. Null fields add 0.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.build_version)
        // An enum is written as its number, so Netsh (4) costs 2 bytes: a key byte and a one-byte
        // varint.
        size += OpenVpnClientConnectionMethod.ADAPTER.encodedSizeWithTag(2, value.connection_method)
        return size
      }

      override fun encode(writer: ProtoWriter, value: OpenVpnClient) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.build_version)
        OpenVpnClientConnectionMethod.ADAPTER.encodeWithTag(writer, 2, value.connection_method)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): OpenVpnClient {
        var build_version: String? = null
        var connection_method: OpenVpnClientConnectionMethod? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> build_version = ProtoAdapter.STRING.decode(reader)
            // Tag 2 may carry a number with no matching constant, which makes the enum adapter
            // throw. The catch stores the raw number as a varint unknown field under tag 2, and
            // connection_method stays null or keeps an earlier valid value.
            2 -> try {
              connection_method = OpenVpnClientConnectionMethod.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return OpenVpnClient(
          build_version = build_version,
          connection_method = connection_method,
          unknownFieldBytes = unknownFields
        )
      }

      // Only the unknown bytes are cleared; build_version is not marked for redaction and stays
      // visible.
      override fun redact(value: OpenVpnClient): OpenVpnClient = value.copy(
        unknownFieldBytes = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
