/*
 * Holds seven optional text fields that describe a web location, and converts them to and from
 * protocol buffer bytes through the shared ADAPTER. Instances are immutable. Changes go through
 * copy, or through newBuilder, which fills a mutable Builder whose build returns a new instance.
 * Decoding collects fields by tag number and keeps any tags it does not recognise as raw bytes.
 * encode writes those bytes back after the known fields, so they survive a decode and encode round
 * trip.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import java.io.IOException
import kotlin.jvm.JvmField

/**
 * Each property maps to the tag number in its WireField annotation. A null value means the field
 * is absent, so it is neither written nor counted in the size. unknownFields holds the encoded
 * bytes of tags this class does not read.
 */
class WebLocation(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val url: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val wo_params: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val protocol: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val path: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val hostname: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val hash: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val params: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<WebLocation, WebLocation.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the kept unknown bytes, so calling build on the unchanged builder gives
   * an instance equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.url = url
    builder.wo_params = wo_params
    builder.protocol = protocol
    builder.path = path
    builder.hostname = hostname
    builder.hash = hash
    builder.params = params
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any argument left out keeps its current value. Passing null clears that field, which is how
   * redact empties the message.
   */
  fun copy(
    url: String? = this.url,
    wo_params: String? = this.wo_params,
    protocol: String? = this.protocol,
    path: String? = this.path,
    hostname: String? = this.hostname,
    hash: String? = this.hash,
    params: String? = this.params,
    unknownFields: ByteString = this.unknownFields
  ): WebLocation = WebLocation(url, wo_params, protocol, path, hostname, hash, params, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WebLocation) return false
    // Unknown bytes are compared first. Two messages with the same seven fields but different
    // unrecognised tags are therefore not equal.
    if (unknownFields != other.unknownFields) return false
    if (url != other.url) return false
    if (wo_params != other.wo_params) return false
    if (protocol != other.protocol) return false
    if (path != other.path) return false
    if (hostname != other.hostname) return false
    if (hash != other.hash) return false
    if (params != other.params) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where zero means not yet computed, so a
   * message whose hash really is zero is recomputed on every call. Each step multiplies by 37 and
   * adds the next field's hash, and a null field adds 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (url?.hashCode() ?: 0)
      result = result * 37 + (wo_params?.hashCode() ?: 0)
      result = result * 37 + (protocol?.hashCode() ?: 0)
      result = result * 37 + (path?.hashCode() ?: 0)
      result = result * 37 + (hostname?.hashCode() ?: 0)
      result = result * 37 + (hash?.hashCode() ?: 0)
      result = result * 37 + (params?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (url != null) result += """url=${sanitize(url)}"""
    if (wo_params != null) result += """wo_params=${sanitize(wo_params)}"""
    if (protocol != null) result += """protocol=${sanitize(protocol)}"""
    if (path != null) result += """path=${sanitize(path)}"""
    if (hostname != null) result += """hostname=${sanitize(hostname)}"""
    if (hash != null) result += """hash=${sanitize(hash)}"""
    if (params != null) result += """params=${sanitize(params)}"""
    // Only non-null fields are listed, in tag order, and each value passes through sanitize. A
    // message with every field null prints as WebLocation{}.
    return result.joinToString(prefix = "WebLocation{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart with public fields that all start as null. build passes them, with the
   * unknown bytes gathered so far, to the constructor in tag order.
   */
  class Builder : Message.Builder<WebLocation, Builder>() {
    @JvmField
    var url: String? = null

    @JvmField
    var wo_params: String? = null

    @JvmField
    var protocol: String? = null

    @JvmField
    var path: String? = null

    @JvmField
    var hostname: String? = null

    @JvmField
    var hash: String? = null

    @JvmField
    var params: String? = null

    override fun build(): WebLocation = WebLocation(
          url,
          wo_params,
          protocol,
          path,
          hostname,
          hash,
          params,
          buildUnknownFields()
      )
  }

  companion object {
    /**
     * Encodes the message as length-delimited proto2 and is shared by every instance for sizing,
     * encoding, decoding and redaction.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<WebLocation> = object : ProtoAdapter<WebLocation>(
      FieldEncoding.LENGTH_DELIMITED,
      WebLocation::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.WebLocation",
      Syntax.PROTO_2,
      null
    ) {
      // Adds the tagged length of each field to the raw unknown byte count, with null fields
      // adding 0. This total has to match exactly what encode writes.
      override fun encodedSize(`value`: WebLocation): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.wo_params)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.protocol)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.path)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.hostname)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.hash)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.params)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: WebLocation) {
        // Writes the known fields in tag order and skips null ones, then appends the unknown bytes
        // unchanged.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.wo_params)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.protocol)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.path)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.hostname)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.hash)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.params)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): WebLocation {
        var url: String? = null
        var wo_params: String? = null
        var protocol: String? = null
        var path: String? = null
        var hostname: String? = null
        var hash: String? = null
        var params: String? = null
        // forEachTag accepts tags in any order and returns the bytes gathered by readUnknownField.
        // If a known tag appears twice, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> url = ProtoAdapter.STRING.decode(reader)
            2 -> wo_params = ProtoAdapter.STRING.decode(reader)
            3 -> protocol = ProtoAdapter.STRING.decode(reader)
            4 -> path = ProtoAdapter.STRING.decode(reader)
            5 -> hostname = ProtoAdapter.STRING.decode(reader)
            6 -> hash = ProtoAdapter.STRING.decode(reader)
            7 -> params = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return WebLocation(
          url = url,
          wo_params = wo_params,
          protocol = protocol,
          path = path,
          hostname = hostname,
          hash = hash,
          params = params,
          unknownFields = unknownFields
        )
      }

      // Clears all seven fields and drops the unknown bytes. encodedSize of the result is
      // therefore 0, and encode writes nothing.
      override fun redact(`value`: WebLocation): WebLocation = value.copy(
        url = null,
        wo_params = null,
        protocol = null,
        path = null,
        hostname = null,
        hash = null,
        params = null,
        unknownFields = ByteString.EMPTY
      )
    }
    private const val serialVersionUID: Long = 0L
  }
}
