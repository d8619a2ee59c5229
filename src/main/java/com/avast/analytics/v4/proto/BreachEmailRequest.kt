/*
 * Carries three optional strings (breach_id, email_id and breachsite_url) as tags 1 to 3, along
 * with the bytes of any tags it does not recognise. Values are immutable: copy(), or newBuilder()
 * followed by Builder.build(), produce changed instances. Both keep unknownFields, so re-encoding
 * a decoded message reproduces unrecognised tags. The companion ADAPTER sizes, writes and reads
 * the wire form, and encodedSize has to agree byte for byte with encode.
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

class BreachEmailRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val breach_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val email_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val breachsite_url: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BreachEmailRequest, BreachEmailRequest.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.breach_id = breach_id
    builder.email_id = email_id
    builder.breachsite_url = breachsite_url
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each argument defaults to the current value, so copy(email_id = null) removes only tag 2 from
   * the encoding.
   */
  public fun copy(
    breach_id: String? = this.breach_id,
    email_id: String? = this.email_id,
    breachsite_url: String? = this.breachsite_url,
    unknownFields: ByteString = this.unknownFields
  ): BreachEmailRequest = BreachEmailRequest(breach_id, email_id, breachsite_url, unknownFields)

  /**
   * Unknown bytes are part of equality and are checked before the three strings.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BreachEmailRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (breach_id != other.breach_id) return false
    if (email_id != other.email_id) return false
    if (breachsite_url != other.breachsite_url) return false
    return true
  }

  /**
   * Each string folds in as result*37 plus its hash, and a null string adds 0; the result is
   * cached in super.hashCode, where 0 means not yet computed.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (breach_id?.hashCode() ?: 0)
      result = result * 37 + (email_id?.hashCode() ?: 0)
      result = result * 37 + (breachsite_url?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Strings pass through sanitize, which backslash-escapes commas, brackets and braces; null
    // fields are skipped, so with all three null the result is BreachEmailRequest{}.
    if (breach_id != null) result += """breach_id=${sanitize(breach_id)}"""
    if (email_id != null) result += """email_id=${sanitize(email_id)}"""
    if (breachsite_url != null) result += """breachsite_url=${sanitize(breachsite_url)}"""
    return result.joinToString(prefix = "BreachEmailRequest{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<BreachEmailRequest, Builder>() {
    @JvmField
    public var breach_id: String? = null

    @JvmField
    public var email_id: String? = null

    @JvmField
    public var breachsite_url: String? = null

    /**
     * buildUnknownFields returns the bytes added through addUnknownFields, such as those
     * newBuilder copied from the source message.
     */
    public override fun build(): BreachEmailRequest = BreachEmailRequest(
      breach_id,
      email_id,
      breachsite_url,
      buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BreachEmailRequest> = object :
        ProtoAdapter<BreachEmailRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      BreachEmailRequest::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.BreachEmailRequest", 
      Syntax.PROTO_2, 
      null
    ) {
      // Each present string costs a tag byte, a varint length and its UTF-8 bytes, so breach_id
      // "xy" is 1 + 1 + 2 = 4; a string over 127 bytes needs a 2-byte length, and nulls cost 0.
      public override fun encodedSize(value: BreachEmailRequest): Int = 0 +
        STRING.encodedSizeWithTag(1, value.breach_id) +
        STRING.encodedSizeWithTag(2, value.email_id) +
        STRING.encodedSizeWithTag(3, value.breachsite_url) +
        value.unknownFields.size

      public override fun encode(writer: ProtoWriter, value: BreachEmailRequest): Unit {
        STRING.encodeWithTag(writer, 1, value.breach_id)
        STRING.encodeWithTag(writer, 2, value.email_id)
        STRING.encodeWithTag(writer, 3, value.breachsite_url)
        // The unknown bytes follow tags 1 to 3 so that re-encoding a decoded message writes them
        // back.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): BreachEmailRequest {
        var breach_id: String? = null
        var email_id: String? = null
        var breachsite_url: String? = null
        // Fields start null, so an absent tag stays null; a repeated tag keeps the last string
        // read, and other tags go to the returned unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> breach_id = STRING.decode(reader)
            2 -> email_id = STRING.decode(reader)
            3 -> breachsite_url = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BreachEmailRequest(
          breach_id = breach_id,
          email_id = email_id,
          breachsite_url = breachsite_url,
          unknownFields = unknownFields
        )
      }

      // No field is marked as redacted, so the three strings stay and only the unknown bytes are
      // dropped.
      public override fun redact(value: BreachEmailRequest): BreachEmailRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
