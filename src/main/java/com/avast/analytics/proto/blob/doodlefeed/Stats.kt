/*
 * Defines a proto2 message of eleven optional 32-bit integer counters, built on the Wire runtime,
 * with a mutable Builder and a companion ProtoAdapter that converts it to and from the protobuf
 * wire format. Decoding reads tags in any order into locals and then builds an immutable Stats.
 * Tags it does not recognise are kept as raw unknownFields bytes, and encoding appends them after
 * the known fields so they survive a round trip. newBuilder and Builder.build move values between
 * the immutable message and the builder, while copy makes a changed instance without one. equals
 * and hashCode cover every field plus the unknown bytes, and toString covers only the non-null
 * known fields.
 */
package com.avast.analytics.proto.blob.doodlefeed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import java.io.IOException
import okio.ByteString

/**
 * Every field is nullable, and null means the field is absent: the adapter neither writes nor
 * counts it, and toString skips it. Each WireField tag must match the tag used for the same field
 * in encodedSize, encode and decode, or values land in the wrong field after a round trip.
 */
class Stats(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val virus_hits_ondemand: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val virus_hits_local: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val virus_hits_remote: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val ondemand_scans: Int? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val boot_time_scans: Int? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val ui_opened: Int? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val help_opened: Int? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val settings_opened: Int? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val settings_altered: Int? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val activity: Int? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val tech_domains_visits: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Stats, Stats.Builder>(ADAPTER, unknownFields) {
  // Copies each snake_case field into its camelCase builder counterpart and passes unknownFields
  // along, so a message rebuilt from this builder still re-emits bytes it did not understand.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.virusHitsOndemand = virus_hits_ondemand
    builder.virusHitsLocal = virus_hits_local
    builder.virusHitsRemote = virus_hits_remote
    builder.ondemandScans = ondemand_scans
    builder.bootTimeScans = boot_time_scans
    builder.uiOpened = ui_opened
    builder.helpOpened = help_opened
    builder.settingsOpened = settings_opened
    builder.settingsAltered = settings_altered
    builder.activity = activity
    builder.techDomainsVisits = tech_domains_visits
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to the current value, so copy(ui_opened = 3) changes only that counter
  // and keeps the other ten plus the unknown bytes. redact below relies on this to clear only
  // unknownFields.
  fun copy(
    virus_hits_ondemand: Int? = this.virus_hits_ondemand,
    virus_hits_local: Int? = this.virus_hits_local,
    virus_hits_remote: Int? = this.virus_hits_remote,
    ondemand_scans: Int? = this.ondemand_scans,
    boot_time_scans: Int? = this.boot_time_scans,
    ui_opened: Int? = this.ui_opened,
    help_opened: Int? = this.help_opened,
    settings_opened: Int? = this.settings_opened,
    settings_altered: Int? = this.settings_altered,
    activity: Int? = this.activity,
    tech_domains_visits: Int? = this.tech_domains_visits,
    unknownFields: ByteString = this.unknownFields
  ): Stats = Stats(virus_hits_ondemand, virus_hits_local, virus_hits_remote, ondemand_scans,
      boot_time_scans, ui_opened, help_opened, settings_opened, settings_altered, activity,
      tech_domains_visits, unknownFields)

  // unknownFields is compared first, so two messages with identical counters but different unknown
  // bytes are not equal. Int? fields compare by value, and null equals only null.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Stats) return false
    if (unknownFields != other.unknownFields) return false
    if (virus_hits_ondemand != other.virus_hits_ondemand) return false
    if (virus_hits_local != other.virus_hits_local) return false
    if (virus_hits_remote != other.virus_hits_remote) return false
    if (ondemand_scans != other.ondemand_scans) return false
    if (boot_time_scans != other.boot_time_scans) return false
    if (ui_opened != other.ui_opened) return false
    if (help_opened != other.help_opened) return false
    if (settings_opened != other.settings_opened) return false
    if (settings_altered != other.settings_altered) return false
    if (activity != other.activity) return false
    if (tech_domains_visits != other.tech_domains_visits) return false
    return true
  }

  // The hash is cached in the base class, and 0 means "not yet computed", so a message whose real
  // hash is 0 recomputes it on every call. The fold is result*37 + field hash, starting from the
  // unknown bytes' hash. A null field adds 0 and an Int hashes to itself, so with only
  // tech_domains_visits = 5 set the last step adds 5. Int overflow wraps silently.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (virus_hits_ondemand?.hashCode() ?: 0)
      result = result * 37 + (virus_hits_local?.hashCode() ?: 0)
      result = result * 37 + (virus_hits_remote?.hashCode() ?: 0)
      result = result * 37 + (ondemand_scans?.hashCode() ?: 0)
      result = result * 37 + (boot_time_scans?.hashCode() ?: 0)
      result = result * 37 + (ui_opened?.hashCode() ?: 0)
      result = result * 37 + (help_opened?.hashCode() ?: 0)
      result = result * 37 + (settings_opened?.hashCode() ?: 0)
      result = result * 37 + (settings_altered?.hashCode() ?: 0)
      result = result * 37 + (activity?.hashCode() ?: 0)
      result = result * 37 + (tech_domains_visits?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Lists only non-null fields, in tag order, and never shows unknownFields. For example,
  // ui_opened=2 and activity=7 give "Stats{ui_opened=2, activity=7}", and a message with every
  // field null gives "Stats{}".
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (virus_hits_ondemand != null) result += """virus_hits_ondemand=$virus_hits_ondemand"""
    if (virus_hits_local != null) result += """virus_hits_local=$virus_hits_local"""
    if (virus_hits_remote != null) result += """virus_hits_remote=$virus_hits_remote"""
    if (ondemand_scans != null) result += """ondemand_scans=$ondemand_scans"""
    if (boot_time_scans != null) result += """boot_time_scans=$boot_time_scans"""
    if (ui_opened != null) result += """ui_opened=$ui_opened"""
    if (help_opened != null) result += """help_opened=$help_opened"""
    if (settings_opened != null) result += """settings_opened=$settings_opened"""
    if (settings_altered != null) result += """settings_altered=$settings_altered"""
    if (activity != null) result += """activity=$activity"""
    if (tech_domains_visits != null) result += """tech_domains_visits=$tech_domains_visits"""
    return result.joinToString(prefix = "Stats{", separator = ", ", postfix = "}")
  }

  // A mutable staging area whose fields all start as null, so any field the caller never sets
  // stays absent in the built message.
  class Builder : Message.Builder<Stats, Builder>() {
    @JvmField
    var virusHitsOndemand: Int? = null

    @JvmField
    var virusHitsLocal: Int? = null

    @JvmField
    var virusHitsRemote: Int? = null

    @JvmField
    var ondemandScans: Int? = null

    @JvmField
    var bootTimeScans: Int? = null

    @JvmField
    var uiOpened: Int? = null

    @JvmField
    var helpOpened: Int? = null

    @JvmField
    var settingsOpened: Int? = null

    @JvmField
    var settingsAltered: Int? = null

    @JvmField
    var activity: Int? = null

    @JvmField
    var techDomainsVisits: Int? = null

    /**
     * Passes the fields positionally, in the same order as the Stats constructor, so a reordering
     * on either side would silently swap counters. buildUnknownFields returns the bytes collected
     * through addUnknownFields.
     */
    override fun build(): Stats = Stats(virusHitsOndemand, virusHitsLocal, virusHitsRemote,
        ondemandScans, bootTimeScans, uiOpened, helpOpened, settingsOpened, settingsAltered,
        activity, techDomainsVisits, buildUnknownFields())
  }

  companion object {
    /**
     * Uses LENGTH_DELIMITED because a Stats embedded in another message is written as a
     * length-prefixed byte block. The type URL string is what identifies this message when it is
     * packed into a google.protobuf.Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Stats> = object : ProtoAdapter<Stats>(
      FieldEncoding.LENGTH_DELIMITED,
      Stats::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.doodlefeed.Stats",
      Syntax.PROTO_2,
      null
    ) {
      // Must equal the number of bytes encode writes, because writers reserve length prefixes from
      // this value. A null field contributes 0. For tag 1 holding 5, the key is 1<<3|0 = 8 (one
      // byte) plus a one-byte varint, giving 2. A negative INT32 is sign-extended to a 10-byte
      // varint, so -1 costs 11 bytes.
      override fun encodedSize(value: Stats): Int = value.unknownFields.size +
          ProtoAdapter.INT32.encodedSizeWithTag(1, value.virus_hits_ondemand) +
          ProtoAdapter.INT32.encodedSizeWithTag(2, value.virus_hits_local) +
          ProtoAdapter.INT32.encodedSizeWithTag(3, value.virus_hits_remote) +
          ProtoAdapter.INT32.encodedSizeWithTag(4, value.ondemand_scans) +
          ProtoAdapter.INT32.encodedSizeWithTag(5, value.boot_time_scans) +
          ProtoAdapter.INT32.encodedSizeWithTag(6, value.ui_opened) +
          ProtoAdapter.INT32.encodedSizeWithTag(7, value.help_opened) +
          ProtoAdapter.INT32.encodedSizeWithTag(8, value.settings_opened) +
          ProtoAdapter.INT32.encodedSizeWithTag(9, value.settings_altered) +
          ProtoAdapter.INT32.encodedSizeWithTag(10, value.activity) +
          ProtoAdapter.INT32.encodedSizeWithTag(11, value.tech_domains_visits)

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: Stats) {
        // Known fields are written in ascending tag order, and encodeWithTag writes nothing when a
        // value is null.
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.virus_hits_ondemand)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.virus_hits_local)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.virus_hits_remote)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.ondemand_scans)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.boot_time_scans)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.ui_opened)
        ProtoAdapter.INT32.encodeWithTag(writer, 7, value.help_opened)
        ProtoAdapter.INT32.encodeWithTag(writer, 8, value.settings_opened)
        ProtoAdapter.INT32.encodeWithTag(writer, 9, value.settings_altered)
        ProtoAdapter.INT32.encodeWithTag(writer, 10, value.activity)
        ProtoAdapter.INT32.encodeWithTag(writer, 11, value.tech_domains_visits)
        // Unknown bytes are appended verbatim after the known fields, which keeps fields from
        // other schema versions intact through a decode and re-encode.
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): Stats {
        // Each local starts as null so that a tag missing from the input leaves that field absent
        // rather than zero.
        var virus_hits_ondemand: Int? = null
        var virus_hits_local: Int? = null
        var virus_hits_remote: Int? = null
        var ondemand_scans: Int? = null
        var boot_time_scans: Int? = null
        var ui_opened: Int? = null
        var help_opened: Int? = null
        var settings_opened: Int? = null
        var settings_altered: Int? = null
        var activity: Int? = null
        var tech_domains_visits: Int? = null
        // forEachTag walks every tag up to the end of the message and returns the bytes gathered
        // by readUnknownField for unmatched tags.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If the same tag appears more than once, each decode overwrites the earlier value, so
            // the last occurrence wins.
            1 -> virus_hits_ondemand = ProtoAdapter.INT32.decode(reader)
            2 -> virus_hits_local = ProtoAdapter.INT32.decode(reader)
            3 -> virus_hits_remote = ProtoAdapter.INT32.decode(reader)
            4 -> ondemand_scans = ProtoAdapter.INT32.decode(reader)
            5 -> boot_time_scans = ProtoAdapter.INT32.decode(reader)
            6 -> ui_opened = ProtoAdapter.INT32.decode(reader)
            7 -> help_opened = ProtoAdapter.INT32.decode(reader)
            8 -> settings_opened = ProtoAdapter.INT32.decode(reader)
            9 -> settings_altered = ProtoAdapter.INT32.decode(reader)
            10 -> activity = ProtoAdapter.INT32.decode(reader)
            11 -> tech_domains_visits = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments tie each decoded local to its constructor parameter, so this call does
        // not depend on parameter order the way build does.
        return Stats(
          virus_hits_ondemand = virus_hits_ondemand,
          virus_hits_local = virus_hits_local,
          virus_hits_remote = virus_hits_remote,
          ondemand_scans = ondemand_scans,
          boot_time_scans = boot_time_scans,
          ui_opened = ui_opened,
          help_opened = help_opened,
          settings_opened = settings_opened,
          settings_altered = settings_altered,
          activity = activity,
          tech_domains_visits = tech_domains_visits,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops the unknown bytes. No field is marked for redaction, so all eleven
      // counters pass through unchanged.
      override fun redact(value: Stats): Stats = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed serialization version for the Java-serializable Message base type.
     */
    private const val serialVersionUID: Long = 0L
  }
}
