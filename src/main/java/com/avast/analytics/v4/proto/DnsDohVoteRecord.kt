/*
 * Defines an immutable proto2 message, built with the Wire library, that holds nine optional
 * sub-messages (event, identity, product, platform, geo, installation, license, shepherd and vote)
 * plus any bytes it does not recognise, along with the adapter that moves it to and from the wire
 * format. ADAPTER.decode fills local variables tag by tag and then calls the constructor.
 * ADAPTER.encode writes the fields back in tag order. encodedSize must count exactly the bytes
 * that encode writes, so a new field has to be added to encodedSize, encode, decode and redact
 * together. Builder and copy are the only ways to get a changed instance.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every field is nullable and defaults to null, so a field missing from the wire and a field never
 * set look the same. unknownFields keeps the bytes of tags this class does not declare, so they
 * survive a decode and re-encode round trip.
 */
class DnsDohVoteRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.Event#ADAPTER"
  )
  @JvmField
  val event: Event? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER"
  )
  @JvmField
  val identity: Identity? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.Product#ADAPTER"
  )
  @JvmField
  val product: Product? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER"
  )
  @JvmField
  val platform: Platform? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER"
  )
  @JvmField
  val geo: Geo? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.v4.proto.Installation#ADAPTER"
  )
  @JvmField
  val installation: Installation? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.v4.proto.License#ADAPTER"
  )
  @JvmField
  val license: License? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.avast.analytics.v4.proto.Shepherd#ADAPTER"
  )
  @JvmField
  val shepherd: Shepherd? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.DnsDohVote#ADAPTER"
  )
  @JvmField
  val vote: DnsDohVote? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DnsDohVoteRecord, DnsDohVoteRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the kept unknown bytes into a new Builder, so calling build() on a
   * builder left untouched gives a record equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.identity = identity
    builder.product = product
    builder.platform = platform
    builder.geo = geo
    builder.installation = installation
    builder.license = license
    builder.shepherd = shepherd
    builder.vote = vote
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so copy(vote = null) returns the same record
   * without its vote. The new record receives the same sub-message references rather than
   * duplicates.
   */
  fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    shepherd: Shepherd? = this.shepherd,
    vote: DnsDohVote? = this.vote,
    unknownFields: ByteString = this.unknownFields
  ): DnsDohVoteRecord = DnsDohVoteRecord(event, identity, product, platform, geo, installation,
      license, shepherd, vote, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DnsDohVoteRecord) return false
    // Unknown bytes count toward equality, so two records with identical known fields but
    // different unrecognised tags are unequal.
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (shepherd != other.shepherd) return false
    if (vote != other.vote) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed. A
    // record whose hash really is 0 is recomputed on each call, which gives the same answer
    // because the fields never change.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each null field adds 0 before the next multiply, so an all-null record hashes to the
      // unknown-bytes hash times 37 to the ninth power, wrapping on Int overflow.
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      result = result * 37 + (installation?.hashCode() ?: 0)
      result = result * 37 + (license?.hashCode() ?: 0)
      result = result * 37 + (shepherd?.hashCode() ?: 0)
      result = result * 37 + (vote?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so a record with only geo set prints as
   * DnsDohVoteRecord{geo=...}. Unknown bytes are never printed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (installation != null) result += """installation=$installation"""
    if (license != null) result += """license=$license"""
    if (shepherd != null) result += """shepherd=$shepherd"""
    if (vote != null) result += """vote=$vote"""
    return result.joinToString(prefix = "DnsDohVoteRecord{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<DnsDohVoteRecord, Builder>() {
    @JvmField
    var event: Event? = null

    @JvmField
    var identity: Identity? = null

    @JvmField
    var product: Product? = null

    @JvmField
    var platform: Platform? = null

    @JvmField
    var geo: Geo? = null

    @JvmField
    var installation: Installation? = null

    @JvmField
    var license: License? = null

    @JvmField
    var shepherd: Shepherd? = null

    @JvmField
    var vote: DnsDohVote? = null

    override fun build(): DnsDohVoteRecord = DnsDohVoteRecord(event, identity, product, platform,
        geo, installation, license, shepherd, vote, buildUnknownFields())
  }

  companion object {
    /**
     * A single shared adapter for the length-delimited proto2 encoding. The type URL names this
     * message when it is packed inside an Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<DnsDohVoteRecord> = object : ProtoAdapter<DnsDohVoteRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      DnsDohVoteRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.DnsDohVoteRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Starts from the raw count of unknown bytes and adds each field's key, length prefix and
      // body. A null field adds 0, so an empty record with no unknown bytes has size 0.
      override fun encodedSize(value: DnsDohVoteRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += License.ADAPTER.encodedSizeWithTag(7, value.license)
        size += Shepherd.ADAPTER.encodedSizeWithTag(8, value.shepherd)
        // Field number 1000 needs a two-byte key: (1000 shl 3) or 2 = 8002, which is more than the
        // 127 a one-byte varint can hold. The keys for tags 1 to 8 each fit in one byte.
        size += DnsDohVote.ADAPTER.encodedSizeWithTag(1000, value.vote)
        return size
      }

      // Skips null fields. Unknown bytes are written last and byte for byte, since they already
      // carry their own keys.
      override fun encode(writer: ProtoWriter, value: DnsDohVoteRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        Shepherd.ADAPTER.encodeWithTag(writer, 8, value.shepherd)
        DnsDohVote.ADAPTER.encodeWithTag(writer, 1000, value.vote)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DnsDohVoteRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var shepherd: Shepherd? = null
        var vote: DnsDohVote? = null
        // forEachTag supplies each field key in turn and returns the bytes that readUnknownField
        // buffered, which become unknownFields. If a tag appears twice, the later value replaces
        // the earlier one instead of being merged with it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            8 -> shepherd = Shepherd.ADAPTER.decode(reader)
            1000 -> vote = DnsDohVote.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DnsDohVoteRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          shepherd = shepherd,
          vote = vote,
          unknownFields = unknownFields
        )
      }

      // Each present sub-message is passed through its own adapter's redact, nulls stay null, and
      // all unknown bytes are dropped because their content cannot be inspected.
      override fun redact(value: DnsDohVoteRecord): DnsDohVoteRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        shepherd = value.shepherd?.let(Shepherd.ADAPTER::redact),
        vote = value.vote?.let(DnsDohVote.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version number for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
