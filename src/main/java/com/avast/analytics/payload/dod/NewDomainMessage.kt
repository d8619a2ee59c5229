/*
 * Holds one optional-field protobuf message and the Wire adapter that turns it into wire bytes and
 * back. Instances come from the constructor, from copy, or from a Builder obtained through
 * newBuilder and finished with build; each path passes every field plus unknownFields along
 * unchanged. The companion ADAPTER does the wire work: encodedSize and encode walk tags 1 to 10
 * and then append unknown bytes, while decode accepts tags in any order and keeps unrecognised
 * ones. equals, hashCode, toString, copy, Builder and the adapter all list the same ten fields, so
 * adding a field means editing every one of them.
 */
package com.avast.analytics.payload.dod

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

/**
 * Every field defaults to null, meaning absent, and a null field is skipped by the adapter, left
 * out of toString and adds 0 to hashCode. first_seen is a Kotlin Int carried as UINT32, so a wire
 * value above Int.MAX_VALUE appears here as negative, for example 4294967295 reads back as -1.
 * unknownFields keeps the raw bytes of tags this class does not recognise.
 */
class NewDomainMessage(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val domain: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val hostname: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val url: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val domain_hash: ByteString? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val client_id: ByteString? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val client_ip: ByteString? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val first_seen: Int? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.avast.analytics.payload.dod.PhishingFeatures#ADAPTER"
  )
  @JvmField
  val features: PhishingFeatures? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val clickstream_timestamp: Long? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val caller_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<NewDomainMessage, NewDomainMessage.Builder>(ADAPTER, unknownFields) {
  // Each argument defaults to the current value, so naming a single argument changes only that
  // field; unknownFields is carried over unless replaced, as redact does.
  fun copy(
    domain: String? = this.domain,
    hostname: String? = this.hostname,
    url: String? = this.url,
    domain_hash: ByteString? = this.domain_hash,
    client_id: ByteString? = this.client_id,
    client_ip: ByteString? = this.client_ip,
    first_seen: Int? = this.first_seen,
    features: PhishingFeatures? = this.features,
    clickstream_timestamp: Long? = this.clickstream_timestamp,
    caller_id: Long? = this.caller_id,
    unknownFields: ByteString = this.unknownFields
  ): NewDomainMessage = NewDomainMessage(domain, hostname, url, domain_hash, client_id, client_ip,
      first_seen, features, clickstream_timestamp, caller_id, unknownFields)

  // A new Builder starts with every field null, so each one is copied across, and addUnknownFields
  // brings the unrecognised bytes along so that build on an untouched builder gives an equal
  // message.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.domain = domain
    builder.hostname = hostname
    builder.url = url
    builder.domain_hash = domain_hash
    builder.client_id = client_id
    builder.client_ip = client_ip
    builder.first_seen = first_seen
    builder.features = features
    builder.clickstream_timestamp = clickstream_timestamp
    builder.caller_id = caller_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // unknownFields takes part in equality, so two messages with identical known fields but
  // different unrecognised wire bytes are not equal; ByteString fields compare by content.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NewDomainMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (domain != other.domain) return false
    if (hostname != other.hostname) return false
    if (url != other.url) return false
    if (domain_hash != other.domain_hash) return false
    if (client_id != other.client_id) return false
    if (client_ip != other.client_ip) return false
    if (first_seen != other.first_seen) return false
    if (features != other.features) return false
    if (clickstream_timestamp != other.clickstream_timestamp) return false
    if (caller_id != other.caller_id) return false
    return true
  }

  // The result is cached in the inherited hashCode field, which is sound because the message is
  // immutable; 0 means not yet computed, so a message whose real hash is 0 recomputes on every
  // call. With all fields null the value is unknownFields.hashCode() multiplied by 37 ten times,
  // wrapping on Int overflow.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (domain?.hashCode() ?: 0)
      result = result * 37 + (hostname?.hashCode() ?: 0)
      result = result * 37 + (url?.hashCode() ?: 0)
      result = result * 37 + (domain_hash?.hashCode() ?: 0)
      result = result * 37 + (client_id?.hashCode() ?: 0)
      result = result * 37 + (client_ip?.hashCode() ?: 0)
      result = result * 37 + (first_seen?.hashCode() ?: 0)
      result = result * 37 + (features?.hashCode() ?: 0)
      result = result * 37 + (clickstream_timestamp?.hashCode() ?: 0)
      result = result * 37 + (caller_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Only non-null fields appear, in tag order, and unknownFields never does, so an all-null
  // message prints NewDomainMessage{}. Strings go through sanitize, while byte strings and the
  // nested message use their own toString.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (domain != null) result += """domain=${sanitize(domain)}"""
    if (hostname != null) result += """hostname=${sanitize(hostname)}"""
    if (url != null) result += """url=${sanitize(url)}"""
    if (domain_hash != null) result += """domain_hash=$domain_hash"""
    if (client_id != null) result += """client_id=$client_id"""
    if (client_ip != null) result += """client_ip=$client_ip"""
    if (first_seen != null) result += """first_seen=$first_seen"""
    if (features != null) result += """features=$features"""
    if (clickstream_timestamp != null) result +=
        """clickstream_timestamp=$clickstream_timestamp"""
    if (caller_id != null) result += """caller_id=$caller_id"""
    return result.joinToString(prefix = "NewDomainMessage{", separator = ", ", postfix = "}")
  }

  // A mutable collector whose public fields are set directly; build checks nothing because every
  // field is optional, and each call makes a new independent message, so one builder can be
  // reused.
  class Builder : Message.Builder<NewDomainMessage, Builder>() {
    @JvmField
    var domain: String? = null

    @JvmField
    var hostname: String? = null

    @JvmField
    var url: String? = null

    @JvmField
    var domain_hash: ByteString? = null

    @JvmField
    var client_id: ByteString? = null

    @JvmField
    var client_ip: ByteString? = null

    @JvmField
    var first_seen: Int? = null

    @JvmField
    var features: PhishingFeatures? = null

    @JvmField
    var clickstream_timestamp: Long? = null

    @JvmField
    var caller_id: Long? = null

    override fun build(): NewDomainMessage = NewDomainMessage(domain, hostname, url, domain_hash,
        client_id, client_ip, first_seen, features, clickstream_timestamp, caller_id,
        buildUnknownFields())
  }

  companion object {
    /**
     * LENGTH_DELIMITED is the encoding used whenever this message is nested in another, and
     * PROTO_2 keeps explicit presence, so null and a default value stay distinct.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<NewDomainMessage> = object : ProtoAdapter<NewDomainMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      NewDomainMessage::class, 
      "type.googleapis.com/com.avast.analytics.payload.dod.NewDomainMessage", 
      Syntax.PROTO_2, 
      null
    ) {
      // encodedSizeWithTag returns 0 for a null value, so absent fields cost nothing. The total
      // must match what encode writes byte for byte, since a length prefix for this message comes
      // from this figure.
      override fun encodedSize(value: NewDomainMessage): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.domain)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.hostname)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.url)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(4, value.domain_hash)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(5, value.client_id)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(6, value.client_ip)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(7, value.first_seen)
        size += PhishingFeatures.ADAPTER.encodedSizeWithTag(8, value.features)
        size += ProtoAdapter.INT64.encodedSizeWithTag(9, value.clickstream_timestamp)
        size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.caller_id)
        return size
      }

      // Known fields go out in tag order and unknown bytes go last, so data kept by decode is
      // written again, though possibly at a different position than it first had.
      override fun encode(writer: ProtoWriter, value: NewDomainMessage) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.domain)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.hostname)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url)
        ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.domain_hash)
        ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.client_id)
        ProtoAdapter.BYTES.encodeWithTag(writer, 6, value.client_ip)
        ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.first_seen)
        PhishingFeatures.ADAPTER.encodeWithTag(writer, 8, value.features)
        ProtoAdapter.INT64.encodeWithTag(writer, 9, value.clickstream_timestamp)
        ProtoAdapter.INT64.encodeWithTag(writer, 10, value.caller_id)
        writer.writeBytes(value.unknownFields)
      }

      // Locals start null and are filled as tags arrive; forEachTag loops until the message ends
      // and returns the bytes gathered by readUnknownField. When a tag repeats, the later value
      // replaces the earlier one, and this holds for tag 8 too, where the nested message is
      // replaced instead of merged.
      override fun decode(reader: ProtoReader): NewDomainMessage {
        var domain: String? = null
        var hostname: String? = null
        var url: String? = null
        var domain_hash: ByteString? = null
        var client_id: ByteString? = null
        var client_ip: ByteString? = null
        var first_seen: Int? = null
        var features: PhishingFeatures? = null
        var clickstream_timestamp: Long? = null
        var caller_id: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> domain = ProtoAdapter.STRING.decode(reader)
            2 -> hostname = ProtoAdapter.STRING.decode(reader)
            3 -> url = ProtoAdapter.STRING.decode(reader)
            4 -> domain_hash = ProtoAdapter.BYTES.decode(reader)
            5 -> client_id = ProtoAdapter.BYTES.decode(reader)
            6 -> client_ip = ProtoAdapter.BYTES.decode(reader)
            7 -> first_seen = ProtoAdapter.UINT32.decode(reader)
            8 -> features = PhishingFeatures.ADAPTER.decode(reader)
            9 -> clickstream_timestamp = ProtoAdapter.INT64.decode(reader)
            10 -> caller_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments tie each decoded local to its constructor parameter, so reordering the
        // parameters cannot swap values here.
        return NewDomainMessage(
          domain = domain,
          hostname = hostname,
          url = url,
          domain_hash = domain_hash,
          client_id = client_id,
          client_ip = client_ip,
          first_seen = first_seen,
          features = features,
          clickstream_timestamp = clickstream_timestamp,
          caller_id = caller_id,
          unknownFields = unknownFields
        )
      }

      // The nested features value is passed through its own adapter's redact, unknown bytes are
      // dropped, and every other field is returned unchanged.
      override fun redact(value: NewDomainMessage): NewDomainMessage = value.copy(
        features = value.features?.let(PhishingFeatures.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the version number Java serialization records for this class, so serialized forms stay
     * readable while the value is unchanged.
     */
    private const val serialVersionUID: Long = 0L
  }
}
