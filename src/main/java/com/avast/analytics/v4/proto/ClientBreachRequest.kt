/*
 * Holds a proto2 message of five optional string fields with tags 1 to 5, and converts it to and
 * from the wire format through the Wire runtime. The companion ADAPTER sizes, encodes and decodes
 * it, while Builder and copy both route through the primary constructor. Tags outside 1 to 5 are
 * kept as unknown-field bytes during decoding and written after the known fields on encoding, so a
 * round trip does not lose them.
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
import kotlin.jvm.JvmField
import okio.ByteString

public class ClientBreachRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val breach_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val email_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val password_hash: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val breashsite_url: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val breach_category: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ClientBreachRequest, ClientBreachRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies each value and the unknown bytes into a fresh Builder; calling build() on it without
   * changes yields a message equal to this one.
   */
  public override fun newBuilder(): Builder = Builder().also {
    it.breach_id = breach_id
    it.email_id = email_id
    it.password_hash = password_hash
    it.breashsite_url = breashsite_url
    it.breach_category = breach_category
    it.addUnknownFields(unknownFields)
  }

  /**
   * Arguments left out keep the current values; passing null clears a field, which is then omitted
   * when encoding.
   */
  public fun copy(
    breach_id: String? = this.breach_id,
    email_id: String? = this.email_id,
    password_hash: String? = this.password_hash,
    breashsite_url: String? = this.breashsite_url,
    breach_category: String? = this.breach_category,
    unknownFields: ByteString = this.unknownFields,
  ): ClientBreachRequest = ClientBreachRequest(breach_id, email_id, password_hash, breashsite_url,
      breach_category, unknownFields)

  /**
   * Unknown fields are compared first, then each string by value; any difference, including null
   * against an empty string, makes the messages unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClientBreachRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (breach_id != other.breach_id) return false
    if (email_id != other.email_id) return false
    if (password_hash != other.password_hash) return false
    if (breashsite_url != other.breashsite_url) return false
    if (breach_category != other.breach_category) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
   * real hash of 0 is recomputed on every call. Each null field adds 0 after a multiply by 37, so
   * a message with all five fields null hashes to the unknown bytes' hash times 37 to the fifth
   * power, with Int overflow wrapping.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (breach_id?.hashCode() ?: 0)
      result = result * 37 + (email_id?.hashCode() ?: 0)
      result = result * 37 + (password_hash?.hashCode() ?: 0)
      result = result * 37 + (breashsite_url?.hashCode() ?: 0)
      result = result * 37 + (breach_category?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields in tag order, each passed through sanitize; password_hash is
   * included like the others, so it appears in printed output.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (breach_id != null) result += """breach_id=${sanitize(breach_id)}"""
    if (email_id != null) result += """email_id=${sanitize(email_id)}"""
    if (password_hash != null) result += """password_hash=${sanitize(password_hash)}"""
    if (breashsite_url != null) result += """breashsite_url=${sanitize(breashsite_url)}"""
    if (breach_category != null) result += """breach_category=${sanitize(breach_category)}"""
    return result.joinToString(prefix = "ClientBreachRequest{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<ClientBreachRequest, Builder>() {
    @JvmField
    public var breach_id: String? = null

    @JvmField
    public var email_id: String? = null

    @JvmField
    public var password_hash: String? = null

    @JvmField
    public var breashsite_url: String? = null

    @JvmField
    public var breach_category: String? = null

    /**
     * Builder fields are passed as they stand; any of them may still be null, since no field is
     * required.
     */
    @Suppress("NAME_SHADOWING")
    public override fun build(): ClientBreachRequest = ClientBreachRequest(
      breach_id = breach_id,
      email_id = email_id,
      password_hash = password_hash,
      breashsite_url = breashsite_url,
      breach_category = breach_category,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ClientBreachRequest> = object :
        ProtoAdapter<ClientBreachRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ClientBreachRequest::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.ClientBreachRequest", 
      Syntax.PROTO_2, 
      null
    ) {
      // Null strings add 0 bytes, and this sum must match what encode writes field by field.
      public override fun encodedSize(value: ClientBreachRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.breach_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.email_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.password_hash)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.breashsite_url)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.breach_category)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: ClientBreachRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.breach_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.email_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.password_hash)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.breashsite_url)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.breach_category)
        // Unknown bytes always go last, wherever they appeared in the decoded input.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): ClientBreachRequest {
        var breach_id: String? = null
        var email_id: String? = null
        var password_hash: String? = null
        var breashsite_url: String? = null
        var breach_category: String? = null
        // A repeated tag overwrites the earlier value, so the last occurrence wins; other tags are
        // read into the unknown bytes that forEachTag returns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> breach_id = ProtoAdapter.STRING.decode(reader)
            2 -> email_id = ProtoAdapter.STRING.decode(reader)
            3 -> password_hash = ProtoAdapter.STRING.decode(reader)
            4 -> breashsite_url = ProtoAdapter.STRING.decode(reader)
            5 -> breach_category = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ClientBreachRequest(
          breach_id = breach_id,
          email_id = email_id,
          password_hash = password_hash,
          breashsite_url = breashsite_url,
          breach_category = breach_category,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; all five strings, password_hash included, come back
      // unchanged because none of the fields is marked for redaction.
      public override fun redact(value: ClientBreachRequest): ClientBreachRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
