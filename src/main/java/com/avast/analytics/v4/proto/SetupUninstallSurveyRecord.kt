/*
 * Holds one uninstall-survey record as an immutable proto2 message and converts it to and from the
 * wire format through the companion ADAPTER. The record has six nested messages on tags 1 to 6 and
 * the survey payload on tag 1000. Instances come from the constructor, copy, Builder.build or
 * ADAPTER.decode, and newBuilder and build carry values, including unknown fields, in both
 * directions. Encoding, size calculation, decoding and redaction each pass every nested field to
 * that type's own ADAPTER. Unrecognised tags are kept as raw bytes, so a record passes through
 * without losing them.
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
import kotlin.jvm.JvmField

/**
 *
 * SetupUninstallSurveyRecord is proto based record type for setup uninstall survey data
 */
public class SetupUninstallSurveyRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.Event#ADAPTER"
  )
  public val event: Event? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.Identity#ADAPTER"
  )
  public val identity: Identity? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.Product#ADAPTER"
  )
  public val product: Product? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.Platform#ADAPTER"
  )
  public val platform: Platform? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.Geo#ADAPTER"
  )
  public val geo: Geo? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.v4.proto.Installation#ADAPTER"
  )
  public val installation: Installation? = null,
  @field:WireField(
    tag = 1000,
    adapter = "com.avast.analytics.v4.proto.SetupUninstallSurvey#ADAPTER"
  )
  public val survey_data: SetupUninstallSurvey? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SetupUninstallSurveyRecord, SetupUninstallSurveyRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field into a fresh Builder. The Builder names the payload property survey rather
   * than survey_data, so this mapping and the one in build must stay paired, or the payload would
   * be dropped on a round trip.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event = event
    builder.identity = identity
    builder.product = product
    builder.platform = platform
    builder.geo = geo
    builder.installation = installation
    builder.survey = survey_data
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each argument defaults to the current value, so only named arguments change. Passing null
   * explicitly clears that field, and the unknown bytes are kept unless they are replaced.
   */
  public fun copy(
    event: Event? = this.event,
    identity: Identity? = this.identity,
    product: Product? = this.product,
    platform: Platform? = this.platform,
    geo: Geo? = this.geo,
    installation: Installation? = this.installation,
    survey_data: SetupUninstallSurvey? = this.survey_data,
    unknownFields: ByteString = this.unknownFields
  ): SetupUninstallSurveyRecord = SetupUninstallSurveyRecord(event, identity, product, platform,
      geo, installation, survey_data, unknownFields)

  /**
   * Unknown field bytes take part in equality, so two records with the same known fields but
   * different preserved bytes are unequal. Nested messages compare through their own equals.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetupUninstallSurveyRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (event != other.event) return false
    if (identity != other.identity) return false
    if (product != other.product) return false
    if (platform != other.platform) return false
    if (geo != other.geo) return false
    if (installation != other.installation) return false
    if (survey_data != other.survey_data) return false
    return true
  }

  public override fun hashCode(): Int {
    // Reads the hash cached in Message's hashCode field, where 0 means not yet computed. A record
    // whose hash really comes out as 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Folds each field in with multiplier 37 in declaration order and uses 0 for null.
      // Reordering these lines changes the hash value but not its agreement with equals.
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (identity?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (platform?.hashCode() ?: 0)
      result = result * 37 + (geo?.hashCode() ?: 0)
      result = result * 37 + (installation?.hashCode() ?: 0)
      result = result * 37 + (survey_data?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields, in tag order, and never prints unknown bytes. A record with
   * nothing set prints SetupUninstallSurveyRecord{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (event != null) result += """event=$event"""
    if (identity != null) result += """identity=$identity"""
    if (product != null) result += """product=$product"""
    if (platform != null) result += """platform=$platform"""
    if (geo != null) result += """geo=$geo"""
    if (installation != null) result += """installation=$installation"""
    if (survey_data != null) result += """survey_data=$survey_data"""
    return result.joinToString(prefix = "SetupUninstallSurveyRecord{", separator = ", ", postfix =
        "}")
  }

  /**
   * A mutable staging object whose properties all start null. build snapshots them together with
   * the unknown fields gathered by addUnknownFields.
   */
  public class Builder : Message.Builder<SetupUninstallSurveyRecord, Builder>() {
    public var event: Event? = null

    public var identity: Identity? = null

    public var product: Product? = null

    public var platform: Platform? = null

    public var geo: Geo? = null

    public var installation: Installation? = null

    public var survey: SetupUninstallSurvey? = null

    public override fun build(): SetupUninstallSurveyRecord = SetupUninstallSurveyRecord(
      event = event,
      identity = identity,
      product = product,
      platform = platform,
      geo = geo,
      installation = installation,
      survey_data = survey,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SetupUninstallSurveyRecord> = object :
        ProtoAdapter<SetupUninstallSurveyRecord>(
      FieldEncoding.LENGTH_DELIMITED,
      SetupUninstallSurveyRecord::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.SetupUninstallSurveyRecord",
      Syntax.PROTO_2,
      null
    ) {
      // Must count exactly the bytes that encode writes, and encodedSizeWithTag adds 0 for a null
      // field. Tags 1 to 6 need a one-byte key, but tag 1000 needs a two-byte key, because 1000
      // shl 3 or 2 gives 8002, which is above 127.
      public override fun encodedSize(`value`: SetupUninstallSurveyRecord): Int {
        var size = value.unknownFields.size
        size += Event.ADAPTER.encodedSizeWithTag(1, value.event)
        size += Identity.ADAPTER.encodedSizeWithTag(2, value.identity)
        size += Product.ADAPTER.encodedSizeWithTag(3, value.product)
        size += Platform.ADAPTER.encodedSizeWithTag(4, value.platform)
        size += Geo.ADAPTER.encodedSizeWithTag(5, value.geo)
        size += Installation.ADAPTER.encodedSizeWithTag(6, value.installation)
        size += SetupUninstallSurvey.ADAPTER.encodedSizeWithTag(1000, value.survey_data)
        return size
      }

      // Writes the known fields in ascending tag order, skipping nulls, then appends the preserved
      // unknown bytes verbatim. A decoded record therefore re-emits its unknown bytes after all
      // known fields, even if they arrived between them.
      public override fun encode(writer: ProtoWriter, `value`: SetupUninstallSurveyRecord): Unit {
        Event.ADAPTER.encodeWithTag(writer, 1, value.event)
        Identity.ADAPTER.encodeWithTag(writer, 2, value.identity)
        Product.ADAPTER.encodeWithTag(writer, 3, value.product)
        Platform.ADAPTER.encodeWithTag(writer, 4, value.platform)
        Geo.ADAPTER.encodeWithTag(writer, 5, value.geo)
        Installation.ADAPTER.encodeWithTag(writer, 6, value.installation)
        SetupUninstallSurvey.ADAPTER.encodeWithTag(writer, 1000, value.survey_data)
        writer.writeBytes(value.unknownFields)
      }

      // Every field starts as null, so an absent tag leaves its field null. forEachTag walks the
      // message and returns the bytes of any tags not handled here.
      public override fun decode(reader: ProtoReader): SetupUninstallSurveyRecord {
        var event: Event? = null
        var identity: Identity? = null
        var product: Product? = null
        var platform: Platform? = null
        var geo: Geo? = null
        var installation: Installation? = null
        var survey_data: SetupUninstallSurvey? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag overwrites the earlier value, so the last occurrence wins instead of
            // being merged.
            1 -> event = Event.ADAPTER.decode(reader)
            2 -> identity = Identity.ADAPTER.decode(reader)
            3 -> product = Product.ADAPTER.decode(reader)
            4 -> platform = Platform.ADAPTER.decode(reader)
            5 -> geo = Geo.ADAPTER.decode(reader)
            6 -> installation = Installation.ADAPTER.decode(reader)
            1000 -> survey_data = SetupUninstallSurvey.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SetupUninstallSurveyRecord(
          event = event,
          identity = identity,
          product = product,
          platform = platform,
          geo = geo,
          installation = installation,
          survey_data = survey_data,
          unknownFields = unknownFields
        )
      }

      // Redacts each present nested message with its own adapter and drops all unknown bytes.
      // Absent fields stay null.
      public override fun redact(`value`: SetupUninstallSurveyRecord): SetupUninstallSurveyRecord =
          value.copy(
        event = value.event?.let(Event.ADAPTER::redact),
        identity = value.identity?.let(Identity.ADAPTER::redact),
        product = value.product?.let(Product.ADAPTER::redact),
        platform = value.platform?.let(Platform.ADAPTER::redact),
        geo = value.geo?.let(Geo.ADAPTER::redact),
        installation = value.installation?.let(Installation.ADAPTER::redact),
        survey_data = value.survey_data?.let(SetupUninstallSurvey.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
