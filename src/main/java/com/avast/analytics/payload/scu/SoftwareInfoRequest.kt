/*
 * Holds optional text facts about one piece of software as an immutable proto2 message: its
 * identifiers, publisher, version, key and certificate details, and a hash. The message is
 * converted to and from wire bytes through the companion ADAPTER. The constructor hands that
 * adapter to the Message base, so encoding the message always routes through it. Because the
 * fields are final, changes go through newBuilder or copy, and each produces a fresh instance.
 * Tags the adapter does not recognise survive decoding in unknownFields and are written back out,
 * so a round trip keeps them, and equality and hashing include them.
 */
package com.avast.analytics.payload.scu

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
 * Every field is nullable and defaults to null, which means absent on the wire; an empty string
 * counts as present and is still written. Tags 1 to 11 here must stay in step with the tags used
 * by the adapter below.
 */
class SoftwareInfoRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val local_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val name: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val publisher: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val version: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val key_creation: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val key_name: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val cert_issuer: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val cert_expiration: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val cert_email: String? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val hash: String? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val cert_publisher: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SoftwareInfoRequest, SoftwareInfoRequest.Builder>(ADAPTER, unknownFields) {
  // Copies all eleven values and the unknown bytes into a new mutable Builder, so later edits to
  // the builder never reach this instance.
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.local_id = local_id
    builder.name = name
    builder.publisher = publisher
    builder.version = version
    builder.key_creation = key_creation
    builder.key_name = key_name
    builder.cert_issuer = cert_issuer
    builder.cert_expiration = cert_expiration
    builder.cert_email = cert_email
    builder.hash = hash
    builder.cert_publisher = cert_publisher
    // Without this step, a message rebuilt from the builder would lose fields it had decoded but
    // did not recognise.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to the current value, so copy(version = "2") changes only version,
  // while passing null explicitly removes a field.
  public fun copy(
    local_id: String? = this.local_id,
    name: String? = this.name,
    publisher: String? = this.publisher,
    version: String? = this.version,
    key_creation: String? = this.key_creation,
    key_name: String? = this.key_name,
    cert_issuer: String? = this.cert_issuer,
    cert_expiration: String? = this.cert_expiration,
    cert_email: String? = this.cert_email,
    hash: String? = this.hash,
    cert_publisher: String? = this.cert_publisher,
    unknownFields: ByteString = this.unknownFields
  ): SoftwareInfoRequest = SoftwareInfoRequest(local_id, name, publisher, version, key_creation,
      key_name, cert_issuer, cert_expiration, cert_email, hash, cert_publisher, unknownFields)

  // Equal only when every named field and the raw unknown bytes match, so two messages with the
  // same known fields but different unrecognised tags compare unequal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SoftwareInfoRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (local_id != other.local_id) return false
    if (name != other.name) return false
    if (publisher != other.publisher) return false
    if (version != other.version) return false
    if (key_creation != other.key_creation) return false
    if (key_name != other.key_name) return false
    if (cert_issuer != other.cert_issuer) return false
    if (cert_expiration != other.cert_expiration) return false
    if (cert_email != other.cert_email) return false
    if (hash != other.hash) return false
    if (cert_publisher != other.cert_publisher) return false
    return true
  }

  // Stores the result in the inherited hashCode field, which works because no value can change
  // after construction. A computed result of 0 looks the same as "not yet computed", so it is
  // recomputed on every call.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    // Each step multiplies by 37 and adds the next field's hash, with null adding 0, and Int
    // overflow simply wraps. With unknown-bytes hash u and only local_id set with hash a, the
    // result is u·37^11 + a·37^10.
    result = result * 37 + (local_id?.hashCode() ?: 0)
    result = result * 37 + (name?.hashCode() ?: 0)
    result = result * 37 + (publisher?.hashCode() ?: 0)
    result = result * 37 + (version?.hashCode() ?: 0)
    result = result * 37 + (key_creation?.hashCode() ?: 0)
    result = result * 37 + (key_name?.hashCode() ?: 0)
    result = result * 37 + (cert_issuer?.hashCode() ?: 0)
    result = result * 37 + (cert_expiration?.hashCode() ?: 0)
    result = result * 37 + (cert_email?.hashCode() ?: 0)
    result = result * 37 + (hash?.hashCode() ?: 0)
    result = result * 37 + (cert_publisher?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  // Lists only non-null fields in tag order and never prints unknown bytes. An empty message
  // prints "SoftwareInfoRequest{}", and one with only name set prints a single name= entry.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (local_id != null) result += """local_id=${sanitize(local_id)}"""
    if (name != null) result += """name=${sanitize(name)}"""
    if (publisher != null) result += """publisher=${sanitize(publisher)}"""
    if (version != null) result += """version=${sanitize(version)}"""
    if (key_creation != null) result += """key_creation=${sanitize(key_creation)}"""
    if (key_name != null) result += """key_name=${sanitize(key_name)}"""
    if (cert_issuer != null) result += """cert_issuer=${sanitize(cert_issuer)}"""
    if (cert_expiration != null) result += """cert_expiration=${sanitize(cert_expiration)}"""
    if (cert_email != null) result += """cert_email=${sanitize(cert_email)}"""
    if (hash != null) result += """hash=${sanitize(hash)}"""
    if (cert_publisher != null) result += """cert_publisher=${sanitize(cert_publisher)}"""
    return result.joinToString(prefix = "SoftwareInfoRequest{", separator = ", ", postfix = "}")
  }

  // Mutable counterpart for assembling a message field by field. Every field starts null, and each
  // build call produces a new immutable message from the current values.
  public class Builder : Message.Builder<SoftwareInfoRequest, Builder>() {
    @JvmField
    public var local_id: String? = null

    @JvmField
    public var name: String? = null

    @JvmField
    public var publisher: String? = null

    @JvmField
    public var version: String? = null

    @JvmField
    public var key_creation: String? = null

    @JvmField
    public var key_name: String? = null

    @JvmField
    public var cert_issuer: String? = null

    @JvmField
    public var cert_expiration: String? = null

    @JvmField
    public var cert_email: String? = null

    @JvmField
    public var hash: String? = null

    @JvmField
    public var cert_publisher: String? = null

    /**
     * buildUnknownFields returns the bytes added through addUnknownFields, such as those copied in
     * by newBuilder.
     */
    public override fun build(): SoftwareInfoRequest = SoftwareInfoRequest(local_id, name,
        publisher, version, key_creation, key_name, cert_issuer, cert_expiration, cert_email, hash,
        cert_publisher, buildUnknownFields())
  }

  public companion object {
    /**
     * Fixed Serializable version id for the message class.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * Single shared codec for this type. LENGTH_DELIMITED means that when this message is nested
     * inside another, it is written behind a byte-length prefix, which is why encodedSize must
     * agree exactly with encode.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<SoftwareInfoRequest> = object : ProtoAdapter<SoftwareInfoRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      SoftwareInfoRequest::class, 
      "type.googleapis.com/com.avast.analytics.payload.scu.SoftwareInfoRequest", 
      Syntax.PROTO_2, 
      null
    ) {
      // Adds the same terms encode writes. An absent field adds 0, a present one adds its tag,
      // length prefix and UTF-8 bytes, and the unknown bytes are counted raw. Any mismatch with
      // encode would corrupt an enclosing length prefix.
      public override fun encodedSize(value: SoftwareInfoRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.local_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.publisher)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.key_creation)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.key_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.cert_issuer)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.cert_expiration)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.cert_email)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.hash)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.cert_publisher)
        return size
      }

      // Writes present fields in ascending tag order, skipping nulls. It then appends the unknown
      // bytes unchanged, so tags this code never understood are re-emitted after the known ones.
      public override fun encode(writer: ProtoWriter, value: SoftwareInfoRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.local_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.publisher)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.version)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.key_creation)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.key_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.cert_issuer)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.cert_expiration)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.cert_email)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.hash)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.cert_publisher)
        writer.writeBytes(value.unknownFields)
      }

      // Starts every field at null so that a tag missing from the input decodes to null.
      public override fun decode(reader: ProtoReader): SoftwareInfoRequest {
        var local_id: String? = null
        var name: String? = null
        var publisher: String? = null
        var version: String? = null
        var key_creation: String? = null
        var key_name: String? = null
        var cert_issuer: String? = null
        var cert_expiration: String? = null
        var cert_email: String? = null
        var hash: String? = null
        var cert_publisher: String? = null
        // forEachTag runs the lambda once per field in stream order and returns the bytes gathered
        // by readUnknownField. If a tag appears twice, the later assignment overwrites the earlier
        // value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> local_id = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            3 -> publisher = ProtoAdapter.STRING.decode(reader)
            4 -> version = ProtoAdapter.STRING.decode(reader)
            5 -> key_creation = ProtoAdapter.STRING.decode(reader)
            6 -> key_name = ProtoAdapter.STRING.decode(reader)
            7 -> cert_issuer = ProtoAdapter.STRING.decode(reader)
            8 -> cert_expiration = ProtoAdapter.STRING.decode(reader)
            9 -> cert_email = ProtoAdapter.STRING.decode(reader)
            10 -> hash = ProtoAdapter.STRING.decode(reader)
            11 -> cert_publisher = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments bind each decoded local to its matching property, so reordering the
        // constructor parameters cannot swap values.
        return SoftwareInfoRequest(
          local_id = local_id,
          name = name,
          publisher = publisher,
          version = version,
          key_creation = key_creation,
          key_name = key_name,
          cert_issuer = cert_issuer,
          cert_expiration = cert_expiration,
          cert_email = cert_email,
          hash = hash,
          cert_publisher = cert_publisher,
          unknownFields = unknownFields
        )
      }

      // Keeps every named field, since none is marked for redaction, and clears only the unknown
      // bytes.
      public override fun redact(value: SoftwareInfoRequest): SoftwareInfoRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
