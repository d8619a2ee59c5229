/*
 * Holds one set of backup onboarding statistics as an immutable Wire protocol-buffer message of
 * eight optional fields, each null when unset. The companion ADAPTER turns instances into proto2
 * bytes and back. Decoding collects fields into locals and then calls the constructor, while bytes
 * under unknown tags are kept in unknownFields and written out again after the known fields.
 * Builder is the mutable route: newBuilder copies every field out, and build copies them back in.
 * BackupLaunchSource gives names to the small integers that launch_source_id carries, but the
 * field itself stays a raw Int.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Tag 3 is not declared, so a value under it is read as an unknown field and kept in unknownFields
 * rather than dropped.
 */
@Suppress("DEPRECATION", "DEPRECATED_SYMBOL_WARNING")
public class BackupOnboardingStats(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  public val onboarding_success: Boolean? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  public val is_fresh_psn: Boolean? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  public val using_default_settings: Boolean? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.BackupUsageStats#ADAPTER",
  )
  @JvmField
  public val usage: BackupUsageStats? = null,
  /**
   * BackupLaunchSource.
   */
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
  )
  @JvmField
  public val launch_source_id: Int? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
  )
  @JvmField
  public val result: Int? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val error_description: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
  )
  @JvmField
  public val event_duration: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BackupOnboardingStats, BackupOnboardingStats.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field, including the preserved unknown bytes, so calling build on an unchanged
   * builder returns a message equal to this one.
   */
  public override fun newBuilder(): Builder = Builder().also { builder ->
    builder.onboardingSuccess = onboarding_success
    builder.isFreshPsn = is_fresh_psn
    builder.usingDefaultSettings = using_default_settings
    builder.usage = usage
    builder.launchSourceId = launch_source_id
    builder.result = result
    builder.errorDescription = error_description
    builder.eventDuration = event_duration
    builder.addUnknownFields(unknownFields)
  }

  /**
   * Compares unknownFields first, so two messages with identical known fields but different
   * unknown bytes are not equal; a null field only equals null.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BackupOnboardingStats) return false
    if (unknownFields != other.unknownFields) return false
    if (onboarding_success != other.onboarding_success) return false
    if (is_fresh_psn != other.is_fresh_psn) return false
    if (using_default_settings != other.using_default_settings) return false
    if (usage != other.usage) return false
    if (launch_source_id != other.launch_source_id) return false
    if (result != other.result) return false
    if (error_description != other.error_description) return false
    if (event_duration != other.event_duration) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, which works because every field is
   * read-only; a computed hash of exactly 0 looks uncached and is simply recomputed on each call.
   * Each step multiplies by 37 and adds the next field's hash, using 0 for null.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (onboarding_success?.hashCode() ?: 0)
      result = result * 37 + (is_fresh_psn?.hashCode() ?: 0)
      result = result * 37 + (using_default_settings?.hashCode() ?: 0)
      result = result * 37 + (usage?.hashCode() ?: 0)
      result = result * 37 + (launch_source_id?.hashCode() ?: 0)
      // this.result is the message field; plain result here is the local accumulator.
      result = result * 37 + (this.result?.hashCode() ?: 0)
      result = result * 37 + (error_description?.hashCode() ?: 0)
      result = result * 37 + (event_duration?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields, so a message with just result = 3 prints as
   * BackupOnboardingStats{result=3} and an empty one as BackupOnboardingStats{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (onboarding_success != null) result += """onboarding_success=$onboarding_success"""
    if (is_fresh_psn != null) result += """is_fresh_psn=$is_fresh_psn"""
    if (using_default_settings != null) result +=
        """using_default_settings=$using_default_settings"""
    if (usage != null) result += """usage=$usage"""
    if (launch_source_id != null) result += """launch_source_id=$launch_source_id"""
    if (this.result != null) result += """result=${this.result}"""
    // The only free-text field goes through the library's sanitize before it is joined into the
    // output.
    if (error_description != null) result += """error_description=${sanitize(error_description)}"""
    if (event_duration != null) result += """event_duration=$event_duration"""
    return result.joinToString(prefix = "BackupOnboardingStats{", separator = ", ", postfix = "}")
  }

  /**
   * Every argument defaults to the current value, so copy(result = 1) changes only that field and
   * keeps the unknown bytes; redact relies on this.
   */
  public fun copy(
    onboarding_success: Boolean? = this.onboarding_success,
    is_fresh_psn: Boolean? = this.is_fresh_psn,
    using_default_settings: Boolean? = this.using_default_settings,
    usage: BackupUsageStats? = this.usage,
    launch_source_id: Int? = this.launch_source_id,
    result: Int? = this.result,
    error_description: String? = this.error_description,
    event_duration: Long? = this.event_duration,
    unknownFields: ByteString = this.unknownFields,
  ): BackupOnboardingStats = BackupOnboardingStats(onboarding_success, is_fresh_psn,
      using_default_settings, usage, launch_source_id, result, error_description, event_duration,
      unknownFields)

  /**
   * Field names are camelCase forms of the message's snake_case fields; all start null and build
   * checks nothing, so any subset may be set.
   */
  public class Builder : Message.Builder<BackupOnboardingStats, Builder>() {
    @JvmField
    public var onboardingSuccess: Boolean? = null

    @JvmField
    public var isFreshPsn: Boolean? = null

    @JvmField
    public var usingDefaultSettings: Boolean? = null

    @JvmField
    public var usage: BackupUsageStats? = null

    @JvmField
    public var launchSourceId: Int? = null

    @JvmField
    public var result: Int? = null

    @JvmField
    public var errorDescription: String? = null

    @JvmField
    public var eventDuration: Long? = null

    // buildUnknownFields collects bytes given through addUnknownFields, which is how newBuilder
    // carries them over.
    public override fun build(): BackupOnboardingStats = BackupOnboardingStats(
      onboarding_success = onboardingSuccess,
      is_fresh_psn = isFreshPsn,
      using_default_settings = usingDefaultSettings,
      usage = usage,
      launch_source_id = launchSourceId,
      result = result,
      error_description = errorDescription,
      event_duration = eventDuration,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Possible values are
   *  0 - Home page
   *  1 - Control panel
   *  2 - Backup page
   *  3 - Backup settings page
   *  4 - Onboarding wizard
   *  5 - Campaign
   */
  public enum class BackupLaunchSource(
    override val `value`: Int,
  ) : WireEnum {
    /**
     * Each constant's number is what launch_source_id holds on the wire; changing one would change
     * how stored values map back to names.
     */
    HOME_PAGE(0),
    CONTROL_PANEL(1),
    BACKUP_PAGE(2),
    BACKUP_SETTINGS_PAGE(3),
    ONBOARDING_WIZARD(4),
    CAMPAIGN(5),
    ;

    public companion object {
      /**
       * HOME_PAGE is passed as the adapter's identity value; decoding a number goes through
       * fromValue below.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<BackupLaunchSource> = object :
          EnumAdapter<BackupLaunchSource>(BackupLaunchSource::class, Syntax.PROTO_2, HOME_PAGE) {
        public override fun fromValue(`value`: Int): BackupLaunchSource? =
            BackupLaunchSource.fromValue(value)
      }

      /**
       * Returns null for any number outside 0 to 5 instead of throwing, so callers must handle an
       * unmapped launch_source_id.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): BackupLaunchSource? = when (value) {
        0 -> HOME_PAGE
        1 -> CONTROL_PANEL
        2 -> BACKUP_PAGE
        3 -> BACKUP_SETTINGS_PAGE
        4 -> ONBOARDING_WIZARD
        5 -> CAMPAIGN
        else -> null
      }
    }
  }

  public companion object {
    /**
     * Registered under a type URL for this message, and encodes it length-delimited when nested in
     * another message.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<BackupOnboardingStats> = object :
        ProtoAdapter<BackupOnboardingStats>(
      FieldEncoding.LENGTH_DELIMITED,
      BackupOnboardingStats::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.BackupOnboardingStats",
      Syntax.PROTO_2,
      null
    ) {
      // Must add up to exactly the bytes encode writes; encodedSizeWithTag gives 0 for a null
      // field, so unset fields cost nothing. With only onboarding_success = true the size is 2:
      // one key byte for tag 1 and one byte for the value.
      public override fun encodedSize(`value`: BackupOnboardingStats): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.onboarding_success)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_fresh_psn)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.using_default_settings)
        size += BackupUsageStats.ADAPTER.encodedSizeWithTag(5, value.usage)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.launch_source_id)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(7, value.result)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.error_description)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(9, value.event_duration)
        return size
      }

      // Writes known fields in ascending tag order and skips nulls; adding a field means updating
      // encodedSize, encode, decode, newBuilder, Builder, copy, equals, hashCode and toString
      // together.
      public override fun encode(writer: ProtoWriter, `value`: BackupOnboardingStats): Unit {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.onboarding_success)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_fresh_psn)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.using_default_settings)
        BackupUsageStats.ADAPTER.encodeWithTag(writer, 5, value.usage)
        ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.launch_source_id)
        ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.result)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.error_description)
        ProtoAdapter.UINT64.encodeWithTag(writer, 9, value.event_duration)
        // Unknown bytes go last, so tags this class does not know, such as 3, survive a decode and
        // encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      // A field that appears more than once ends with its last value, since each occurrence just
      // reassigns the local; fields never seen stay null.
      public override fun decode(reader: ProtoReader): BackupOnboardingStats {
        var onboarding_success: Boolean? = null
        var is_fresh_psn: Boolean? = null
        var using_default_settings: Boolean? = null
        var usage: BackupUsageStats? = null
        var launch_source_id: Int? = null
        var result: Int? = null
        var error_description: String? = null
        var event_duration: Long? = null
        // forEachTag loops over every field of the message and returns the bytes of those passed
        // to readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> onboarding_success = ProtoAdapter.BOOL.decode(reader)
            2 -> is_fresh_psn = ProtoAdapter.BOOL.decode(reader)
            4 -> using_default_settings = ProtoAdapter.BOOL.decode(reader)
            5 -> usage = BackupUsageStats.ADAPTER.decode(reader)
            // UINT32 maps to a Kotlin Int, so a value above Int.MAX_VALUE appears negative:
            // 4294967295 decodes as -1. event_duration is held the same way in a Long.
            6 -> launch_source_id = ProtoAdapter.UINT32.decode(reader)
            7 -> result = ProtoAdapter.UINT32.decode(reader)
            8 -> error_description = ProtoAdapter.STRING.decode(reader)
            9 -> event_duration = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BackupOnboardingStats(
          onboarding_success = onboarding_success,
          is_fresh_psn = is_fresh_psn,
          using_default_settings = using_default_settings,
          usage = usage,
          launch_source_id = launch_source_id,
          result = result,
          error_description = error_description,
          event_duration = event_duration,
          unknownFields = unknownFields
        )
      }

      // Keeps every scalar field, including error_description, redacts the nested usage message
      // through its own adapter and drops the unknown bytes.
      public override fun redact(`value`: BackupOnboardingStats): BackupOnboardingStats =
          value.copy(
        usage = value.usage?.let(BackupUsageStats.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version number for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
