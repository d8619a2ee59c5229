/*
 * Holds five optional strings as an immutable proto2 message and converts it to and from protobuf
 * bytes with Wire. Instances come from the constructor, copy or the nested Builder, and each path
 * carries the retained unknown-field bytes along, so tags this class does not know survive a
 * decode and re-encode. The companion ADAPTER does the byte work: decode fills locals tag by tag,
 * encode writes tags 1 to 5 and then the unknown bytes, and encodedSize must match encode byte for
 * byte.
 */
package com.avast.analytics.honeypots

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field is nullable and defaults to null, so a message with nothing set is valid; null means
 * the tag was absent on the wire.
 */
class SSHParameters(
    @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val client: String? = null,
    @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val version: String? = null,
    @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val cipher: String? = null,
    @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val mac: String? = null,
    @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val compression: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SSHParameters, SSHParameters.Builder>(ADAPTER, unknownFields) {

  /**
   * Copies each field and the unknown bytes into a fresh Builder, so edits on the builder never
   * touch this instance.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.client = client
    builder.version = version
    builder.cipher = cipher
    builder.mac = mac
    builder.compression = compression
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Defaults take the current values, so only named arguments change; copy(mac = null) clears mac
   * and keeps the other four strings and the unknown bytes.
   */
  fun copy(client: String? = this.client, version: String? = this.version, cipher: String? =
      this.cipher, mac: String? = this.mac, compression: String? = this.compression, unknownFields: ByteString =
          this.unknownFields): SSHParameters = SSHParameters(client, version, cipher, mac, compression, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SSHParameters) return false
    // Unknown bytes are compared first, so two messages with the same known fields but different
    // retained unknown tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (client != other.client) return false
    if (version != other.version) return false
    if (cipher != other.cipher) return false
    if (mac != other.mac) return false
    if (compression != other.compression) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero in the inherited hashCode slot means not yet computed, and the result is cached there
    // afterwards; a hash that really works out to zero is therefore recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (client?.hashCode() ?: 0)
      result = result * 37 + (version?.hashCode() ?: 0)
      result = result * 37 + (cipher?.hashCode() ?: 0)
      result = result * 37 + (mac?.hashCode() ?: 0)
      result = result * 37 + (compression?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields appear, each passed through Internal.sanitize; with only client set to
   * "x" the result is SSHParameters{client=x}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (client != null) result += """client=${sanitize(client)}"""
    if (version != null) result += """version=${sanitize(version)}"""
    if (cipher != null) result += """cipher=${sanitize(cipher)}"""
    if (mac != null) result += """mac=${sanitize(mac)}"""
    if (compression != null) result += """compression=${sanitize(compression)}"""
    return result.joinToString(prefix = "SSHParameters{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<SSHParameters, Builder>() {
    @JvmField
    var client: String? = null

    @JvmField
    var version: String? = null

    @JvmField
    var cipher: String? = null

    @JvmField
    var mac: String? = null

    @JvmField
    var compression: String? = null

    /**
     * No validation is done, so any mix of set and unset fields, including none, builds a message.
     */
    override fun build(): SSHParameters = SSHParameters(client, version, cipher, mac, compression,
        buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SSHParameters> = object : ProtoAdapter<SSHParameters>(
      FieldEncoding.LENGTH_DELIMITED, 
      SSHParameters::class, 
      "type.googleapis.com/com.avast.analytics.honeypots.SSHParameters", 
      Syntax.PROTO_2, 
      null
    ) {
      // An absent field adds nothing; client = "abc" costs one key byte, one length byte and three
      // UTF-8 bytes, 5 in all, plus the size of the unknown bytes.
      override fun encodedSize(value: SSHParameters): Int = value.unknownFields.size +
          ProtoAdapter.STRING.encodedSizeWithTag(1, value.client) +
          ProtoAdapter.STRING.encodedSizeWithTag(2, value.version) +
          ProtoAdapter.STRING.encodedSizeWithTag(3, value.cipher) +
          ProtoAdapter.STRING.encodedSizeWithTag(4, value.mac) +
          ProtoAdapter.STRING.encodedSizeWithTag(5, value.compression)

      override fun encode(writer: ProtoWriter, value: SSHParameters) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.client)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.cipher)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.mac)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.compression)
        // Unknown bytes always follow the known tags, so re-encoding puts known fields first even
        // if the input interleaved them.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SSHParameters {
        var client: String? = null
        var version: String? = null
        var cipher: String? = null
        var mac: String? = null
        var compression: String? = null
        // forEachTag loops to the end of the message and returns the bytes that readUnknownField
        // collected for tags other than 1 to 5.
        val unknownFields = reader.forEachTag { tag ->
          when(tag) {
            // Plain assignment means a tag seen twice keeps its last value.
            1 -> client = ProtoAdapter.STRING.decode(reader)
            2 -> version = ProtoAdapter.STRING.decode(reader)
            3 -> cipher = ProtoAdapter.STRING.decode(reader)
            4 -> mac = ProtoAdapter.STRING.decode(reader)
            5 -> compression = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SSHParameters(
          client = client,
          version = version,
          cipher = cipher,
          mac = mac,
          compression = compression,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; all five strings stay as they are.
      override fun redact(value: SSHParameters): SSHParameters = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
