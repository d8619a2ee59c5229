/*
 * Carries one analytics record made of optional Event, Identity, Product, Platform, Geo,
 * Installation and License sub-messages, plus BackupInfoFetchStats under tag 1000, and converts it
 * to and from proto2 bytes via the Wire ADAPTER in the companion. Every field is nullable, and
 * null means the tag is absent on the wire. BackupInfoFetchEnvelope's adapter calls this ADAPTER
 * once per element of its repeated record field. Builder, copy and decode all end in the
 * constructor, and unknown tags ride along in unknownFields until redaction drops them.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * The stats payload sits at tag 1000, while the descriptive fields use tags 1 to 7. Only the tag
 * numbers tie a field to its bytes, so renumbering one makes previously encoded data decode into
 * the wrong field or into unknownFields.
 */
public class BackupInfoFetchRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.Event#ADAPTER",
  )
  @JvmField
  public val event: Event? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER",
  )
  @JvmField
  public val identity: Identity? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.Product#ADAPTER",
  )
  @JvmField
  public val product: Product? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER",
  )
  @JvmField
  public val platform: Platform? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER",
  )
  @JvmField
  public val geo: Geo? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.v4.proto.Installation#ADAPTER",
  )
  @JvmField
  public val installation: Installation? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.v4.proto.License#ADAPTER",
  )
  @JvmField
  public val license: License? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.BackupInfoFetchStats#ADAPTER",
  )
  @JvmField
  public val backup_info_fetch_stats: BackupInfoFetchStats? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BackupInfoFetchRecord, BackupInfoFetchRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder receives the same references this instance holds, and the unknown fields are added
   * so that build() carries them forward.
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
    builder.backup_info_fetch_stats = backup_info_fetch_stats
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Every parameter defaults to the current value, so a call such as copy(geo = null) changes only
   * that field; here that removes tag 5 from the encoded form.
   */
  public fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    license: License? = this.license,
    backup_info_fetch_stats: BackupInfoFetchStats? = this.backup_info_fetch_stats,
    unknownFields: ByteString = this.unknownFields,
  ): BackupInfoFetchRecord = BackupInfoFetchRecord(event, identity, product, platform, geo,
      installation, license, backup_info_fetch_stats, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BackupInfoFetchRecord) return false
    // Unknown fields are compared first, then each field in tag order using the sub-message's own
    // equals, where null matches only null.
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (license != other.license) return false
    if (backup_info_fetch_stats != other.backup_info_fetch_stats) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. Each
      // null field contributes 0 before the next multiply by 37, so the position of a field
      // changes the result.
      result = unknownFields.hashCode()
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      result = result * 37 + (installation?.hashCode() ?: 0)
      result = result * 37 + (license?.hashCode() ?: 0)
      result = result * 37 + (backup_info_fetch_stats?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (installation != null) result += """installation=$installation"""
    if (license != null) result += """license=$license"""
    // Only non-null fields are listed, in tag order, joined with ", " inside
    // BackupInfoFetchRecord{...}.
    if (backup_info_fetch_stats != null) result +=
        """backup_info_fetch_stats=$backup_info_fetch_stats"""
    return result.joinToString(prefix = "BackupInfoFetchRecord{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<BackupInfoFetchRecord, Builder>() {
    /**
     * All builder fields start null and build() passes them through unchanged, so any field not
     * set is absent from the encoded record.
     */
    @JvmField
    public var event: Event? = null

    @JvmField
    public var identity: Identity? = null

    @JvmField
    public var product: Product? = null

    @JvmField
    public var platform: Platform? = null

    @JvmField
    public var geo: Geo? = null

    @JvmField
    public var installation: Installation? = null

    @JvmField
    public var license: License? = null

    @JvmField
    public var backup_info_fetch_stats: BackupInfoFetchStats? = null

    override fun build(): BackupInfoFetchRecord = BackupInfoFetchRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      installation = installation,
      license = license,
      backup_info_fetch_stats = backup_info_fetch_stats,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * LENGTH_DELIMITED makes enclosing messages embed this one as a length-prefixed field, and the
     * type URL names the message when it is packed into an Any.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<BackupInfoFetchRecord> = object :
        ProtoAdapter<BackupInfoFetchRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      BackupInfoFetchRecord::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.BackupInfoFetchRecord", 
      Syntax.PROTO_2, 
      null
    ) {
      // Null fields add 0. The key for tag 1000 is (1000 << 3) | 2 = 8002, which needs two varint
      // bytes, while tags 1 to 7 need one. A 20-byte stats body therefore costs 2 + 1 + 20 = 23
      // bytes.
      override fun encodedSize(value: BackupInfoFetchRecord): Int = 
        Event.ADAPTER.encodedSizeWithTag(1, value.event) +
        Identity.ADAPTER.encodedSizeWithTag(2, value.identity) +
        Product.ADAPTER.encodedSizeWithTag(3, value.product) +
        Platform.ADAPTER.encodedSizeWithTag(4, value.platform) +
        Geo.ADAPTER.encodedSizeWithTag(5, value.geo) +
        Installation.ADAPTER.encodedSizeWithTag(6, value.installation) +
        License.ADAPTER.encodedSizeWithTag(7, value.license) +
        BackupInfoFetchStats.ADAPTER.encodedSizeWithTag(1000, value.backup_info_fetch_stats) +
        value.unknownFields.size

      // Fields are written in ascending tag order, followed by the preserved unknown bytes.
      // encodedSize must count the same bytes, because a parent writes that size as this message's
      // length prefix.
      override fun encode(writer: ProtoWriter, value: BackupInfoFetchRecord) {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        License.ADAPTER.encodeWithTag(writer, 7, value.license)
        BackupInfoFetchStats.ADAPTER.encodeWithTag(writer, 1000, value.backup_info_fetch_stats)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BackupInfoFetchRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var license: License? = null
        var backup_info_fetch_stats: BackupInfoFetchStats? = null
        // forEachTag reads tags until the message ends and returns the bytes gathered by
        // readUnknownField. Any tag other than 1 to 7 and 1000 lands there instead of causing a
        // failure.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated known tag overwrites the earlier value, so the last occurrence on the
            // wire is kept.
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            7 -> license = License.ADAPTER.decode(reader)
            1000 -> backup_info_fetch_stats = BackupInfoFetchStats.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BackupInfoFetchRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          license = license,
          backup_info_fetch_stats = backup_info_fetch_stats,
          unknownFields = unknownFields
        )
      }

      // Each present sub-message is redacted by its own adapter and nulls stay null. Unknown
      // fields are dropped because they cannot be checked for redacted content.
      override fun redact(value: BackupInfoFetchRecord): BackupInfoFetchRecord = value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        backup_info_fetch_stats = value.backup_info_fetch_stats?.let(BackupInfoFetchStats.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version number used when Message instances go through Java serialization.
     */
    private const val serialVersionUID: Long = 0L
  }
}
