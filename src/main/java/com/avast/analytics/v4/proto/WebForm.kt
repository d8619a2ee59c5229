/*
 * Defines an immutable proto2 message with six optional strings and one optional 32-bit integer,
 * plus the Wire adapter that sizes, writes, reads and redacts it. Values come from the
 * constructor, from copy, or from a Builder obtained through newBuilder and finished with build,
 * and decode ends at the same constructor. Tags the adapter does not know are kept as raw bytes in
 * unknownFields. These bytes carry through newBuilder, copy and equality and are written back
 * after the known fields, so a round trip keeps them. The base Message caches the hash after it is
 * first computed.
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

/**
 * Every field is nullable and defaults to null, which means absent. A null field is skipped by
 * encode, encodedSize and toString, and it adds 0 to the hash.
 */
class WebForm(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val step: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val name: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val line_of_business: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val provider: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val url: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val elapsed_time: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<WebForm, WebForm.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes into a fresh Builder, so calling build() on an
   * unchanged builder gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.step = step
    builder.name = name
    builder.line_of_business = line_of_business
    builder.provider = provider
    builder.url = url
    builder.elapsed_time = elapsed_time
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Compares unknownFields first, so two messages with identical known fields but different
   * preserved bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WebForm) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (step != other.step) return false
    if (name != other.name) return false
    if (line_of_business != other.line_of_business) return false
    if (provider != other.provider) return false
    if (url != other.url) return false
    if (elapsed_time != other.elapsed_time) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode here is the cache field of the base Message, where 0 means not yet computed. A
    // message whose mixed hash happens to be 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, and null adds 0. For example,
      // starting from r, an absent id gives r*37. Int overflow simply wraps.
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (step?.hashCode() ?: 0)
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (line_of_business?.hashCode() ?: 0)
      result = result * 37 + (provider?.hashCode() ?: 0)
      result = result * 37 + (url?.hashCode() ?: 0)
      result = result * 37 + (elapsed_time?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only present fields appear, so a message with all fields null prints WebForm{}. Strings pass
   * through sanitize, while elapsed_time is printed as its plain number.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (id != null) result += """id=${sanitize(id)}"""
    if (step != null) result += """step=${sanitize(step)}"""
    if (name != null) result += """name=${sanitize(name)}"""
    if (line_of_business != null) result += """line_of_business=${sanitize(line_of_business)}"""
    if (provider != null) result += """provider=${sanitize(provider)}"""
    if (url != null) result += """url=${sanitize(url)}"""
    if (elapsed_time != null) result += """elapsed_time=$elapsed_time"""
    return result.joinToString(prefix = "WebForm{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(url = x) changes only url and keeps the
   * unknown bytes.
   */
  fun copy(
    id: String? = this.id,
    step: String? = this.step,
    name: String? = this.name,
    line_of_business: String? = this.line_of_business,
    provider: String? = this.provider,
    url: String? = this.url,
    elapsed_time: Int? = this.elapsed_time,
    unknownFields: ByteString = this.unknownFields
  ): WebForm = WebForm(id, step, name, line_of_business, provider, url, elapsed_time, unknownFields)

  /**
   * Mutable counterpart filled by newBuilder. Its fields start null, and build() also collects any
   * unknown bytes added to the builder.
   */
  class Builder : Message.Builder<WebForm, Builder>() {
    @JvmField
    var id: String? = null

    @JvmField
    var step: String? = null

    @JvmField
    var name: String? = null

    @JvmField
    var line_of_business: String? = null

    @JvmField
    var provider: String? = null

    @JvmField
    var url: String? = null

    @JvmField
    var elapsed_time: Int? = null

    override fun build(): WebForm = WebForm(
      id = id,
      step = step,
      name = name,
      line_of_business = line_of_business,
      provider = provider,
      url = url,
      elapsed_time = elapsed_time,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<WebForm> = object : ProtoAdapter<WebForm>(
      FieldEncoding.LENGTH_DELIMITED, 
      WebForm::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.WebForm", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode. It adds the unknown bytes to each field's
      // tag-and-value size, and a null field adds 0 because encodedSizeWithTag skips it.
      override fun encodedSize(value: WebForm): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.step)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.line_of_business)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.provider)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.url)
        size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.elapsed_time)
        return size
      }

      // Writes the known fields in tag order 1 to 7, skipping nulls, then appends the preserved
      // unknown bytes unchanged.
      override fun encode(writer: ProtoWriter, value: WebForm) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.step)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.line_of_business)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.provider)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.url)
        ProtoAdapter.INT32.encodeWithTag(writer, 7, value.elapsed_time)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): WebForm {
        var id: String? = null
        var step: String? = null
        var name: String? = null
        var line_of_business: String? = null
        var provider: String? = null
        var url: String? = null
        var elapsed_time: Int? = null
        // forEachTag visits every field in the input and returns the bytes gathered by
        // readUnknownField for tags outside 1 to 7. Each case assigns, so a tag seen twice keeps
        // its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> step = ProtoAdapter.STRING.decode(reader)
            3 -> name = ProtoAdapter.STRING.decode(reader)
            4 -> line_of_business = ProtoAdapter.STRING.decode(reader)
            5 -> provider = ProtoAdapter.STRING.decode(reader)
            6 -> url = ProtoAdapter.STRING.decode(reader)
            7 -> elapsed_time = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return WebForm(
          id = id,
          step = step,
          name = name,
          line_of_business = line_of_business,
          provider = provider,
          url = url,
          elapsed_time = elapsed_time,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so redaction only drops unknownFields and keeps all seven
      // values.
      override fun redact(value: WebForm): WebForm = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
