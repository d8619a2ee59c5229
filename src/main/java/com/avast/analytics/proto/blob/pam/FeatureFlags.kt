/*
 * Defines an immutable proto2 message with nine optional settings, eight of them booleans and one
 * an int32, along with the Wire adapter that turns it into bytes and back. Decoding reads each tag
 * into a local variable and then builds one instance. Encoding writes each non-null field by its
 * tag and then writes any unknown bytes. newBuilder, Builder.build and copy all carry the unknown
 * bytes forward, so tags this class doesn't know survive a decode-modify-encode round trip. The
 * hash is cached in the base class after it is first computed.
 */
package com.avast.analytics.proto.blob.pam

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
 * Every field is null when it was absent from the input, and a null field is never written on
 * encode. The tag numbers are the wire contract, so changing one breaks reading of bytes that were
 * already encoded. unknownFields holds the raw bytes of tags not listed here.
 */
class FeatureFlags(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val delete_vault_enabled: Boolean? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val delete_browser_passwords_in_onboarding: Boolean? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val optional_master_password: Boolean? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val track_browser_launch_to_ga: Boolean? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val show_extension_activation_toaster: Boolean? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val smartscan_onboarding_skip_extension: Boolean? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val credit_cards: Boolean? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val standalone_ui: Int? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val suppressed_new_backup_creation: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FeatureFlags, FeatureFlags.Builder>(ADAPTER, unknownFields) {
  // Copies every field and the unknown bytes into a fresh Builder, so calling build() on an
  // untouched builder gives an instance equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.delete_vault_enabled = delete_vault_enabled
    builder.delete_browser_passwords_in_onboarding = delete_browser_passwords_in_onboarding
    builder.optional_master_password = optional_master_password
    builder.track_browser_launch_to_ga = track_browser_launch_to_ga
    builder.show_extension_activation_toaster = show_extension_activation_toaster
    builder.smartscan_onboarding_skip_extension = smartscan_onboarding_skip_extension
    builder.credit_cards = credit_cards
    builder.standalone_ui = standalone_ui
    builder.suppressed_new_backup_creation = suppressed_new_backup_creation
    // Without this, unknown tags would be lost when an instance passes through a builder.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to the current value, so only the named arguments change. For example,
  // copy(credit_cards = true) keeps the other eight fields and the unknown bytes. Passing null
  // clears a field.
  fun copy(
    delete_vault_enabled: Boolean? = this.delete_vault_enabled,
    delete_browser_passwords_in_onboarding: Boolean? = this.delete_browser_passwords_in_onboarding,
    optional_master_password: Boolean? = this.optional_master_password,
    track_browser_launch_to_ga: Boolean? = this.track_browser_launch_to_ga,
    show_extension_activation_toaster: Boolean? = this.show_extension_activation_toaster,
    smartscan_onboarding_skip_extension: Boolean? = this.smartscan_onboarding_skip_extension,
    credit_cards: Boolean? = this.credit_cards,
    standalone_ui: Int? = this.standalone_ui,
    suppressed_new_backup_creation: Boolean? = this.suppressed_new_backup_creation,
    unknownFields: ByteString = this.unknownFields
  ): FeatureFlags = FeatureFlags(delete_vault_enabled, delete_browser_passwords_in_onboarding,
      optional_master_password, track_browser_launch_to_ga, show_extension_activation_toaster,
      smartscan_onboarding_skip_extension, credit_cards, standalone_ui, suppressed_new_backup_creation, unknownFields)

  // Compares the unknown bytes first, then each field with null-aware inequality. Null and false
  // therefore count as different, and two instances that differ only in unknown bytes are not
  // equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FeatureFlags) return false
    if (unknownFields != other.unknownFields) return false
    if (delete_vault_enabled != other.delete_vault_enabled) return false
    if (delete_browser_passwords_in_onboarding != other.delete_browser_passwords_in_onboarding) return false
    if (optional_master_password != other.optional_master_password) return false
    if (track_browser_launch_to_ga != other.track_browser_launch_to_ga) return false
    if (show_extension_activation_toaster != other.show_extension_activation_toaster) return false
    if (smartscan_onboarding_skip_extension != other.smartscan_onboarding_skip_extension) return false
    if (credit_cards != other.credit_cards) return false
    if (standalone_ui != other.standalone_ui) return false
    if (suppressed_new_backup_creation != other.suppressed_new_backup_creation) return false
    return true
  }

  // Zero in super.hashCode means the hash has not been computed yet. If the computed hash happens
  // to be zero, it is recomputed on every call, which is slower but still correct.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      // Starts from the hash of the unknown bytes. Each field then multiplies the running value by
      // 37 and adds its own hash, or 0 when it is null, in tag order. For example, with result r
      // and credit_cards null, the step gives r*37+0. Int overflow wraps silently.
      result = unknownFields.hashCode()
      result = result * 37 + (delete_vault_enabled?.hashCode() ?: 0)
      result = result * 37 + (delete_browser_passwords_in_onboarding?.hashCode() ?: 0)
      result = result * 37 + (optional_master_password?.hashCode() ?: 0)
      result = result * 37 + (track_browser_launch_to_ga?.hashCode() ?: 0)
      result = result * 37 + (show_extension_activation_toaster?.hashCode() ?: 0)
      result = result * 37 + (smartscan_onboarding_skip_extension?.hashCode() ?: 0)
      result = result * 37 + (credit_cards?.hashCode() ?: 0)
      result = result * 37 + (standalone_ui?.hashCode() ?: 0)
      result = result * 37 + (suppressed_new_backup_creation?.hashCode() ?: 0)
      // The write is not synchronized, but every field is a val, so threads that race here store
      // the same number.
      super.hashCode = result
    }
    return result
  }

  // Lists only the non-null fields, in tag order, and leaves out the unknown bytes. With
  // credit_cards=true and standalone_ui=2 the result is "FeatureFlags{credit_cards=true,
  // standalone_ui=2}". With every field null it is "FeatureFlags{}".
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (delete_vault_enabled != null) result += """delete_vault_enabled=$delete_vault_enabled"""
    if (delete_browser_passwords_in_onboarding != null) result += """delete_browser_passwords_in_onboarding=$delete_browser_passwords_in_onboarding"""
    if (optional_master_password != null) result += """optional_master_password=$optional_master_password"""
    if (track_browser_launch_to_ga != null) result += """track_browser_launch_to_ga=$track_browser_launch_to_ga"""
    if (show_extension_activation_toaster != null) result += """show_extension_activation_toaster=$show_extension_activation_toaster"""
    if (smartscan_onboarding_skip_extension != null) result += """smartscan_onboarding_skip_extension=$smartscan_onboarding_skip_extension"""
    if (credit_cards != null) result += """credit_cards=$credit_cards"""
    if (standalone_ui != null) result += """standalone_ui=$standalone_ui"""
    if (suppressed_new_backup_creation != null) result += """suppressed_new_backup_creation=$suppressed_new_backup_creation"""
    return result.joinToString(prefix = "FeatureFlags{", separator = ", ", postfix = "}")
  }

  // A mutable counterpart with public fields that can be set in any order. Unknown bytes are kept
  // by the base builder, which is filled through addUnknownFields.
  class Builder : Message.Builder<FeatureFlags, Builder>() {
    @JvmField
    var delete_vault_enabled: Boolean? = null

    @JvmField
    var delete_browser_passwords_in_onboarding: Boolean? = null

    @JvmField
    var optional_master_password: Boolean? = null

    @JvmField
    var track_browser_launch_to_ga: Boolean? = null

    @JvmField
    var show_extension_activation_toaster: Boolean? = null

    @JvmField
    var smartscan_onboarding_skip_extension: Boolean? = null

    @JvmField
    var credit_cards: Boolean? = null

    @JvmField
    var standalone_ui: Int? = null

    @JvmField
    var suppressed_new_backup_creation: Boolean? = null

    /**
     * Takes a snapshot of the current field values and the collected unknown bytes. Changing the
     * builder afterwards does not affect instances that were already built.
     */
    override fun build(): FeatureFlags = FeatureFlags(delete_vault_enabled,
        delete_browser_passwords_in_onboarding, optional_master_password,
        track_browser_launch_to_ga, show_extension_activation_toaster,
        smartscan_onboarding_skip_extension, credit_cards, standalone_ui,
        suppressed_new_backup_creation, buildUnknownFields())
  }

  companion object {
    /**
     * Pins the Java serialization version number of the class.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * This shared adapter is passed to the Message constructor and handles all byte conversion.
     * LENGTH_DELIMITED is how the message is written when it is nested inside another message.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<FeatureFlags> = object : ProtoAdapter<FeatureFlags>(
      FieldEncoding.LENGTH_DELIMITED, 
      FeatureFlags::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.pam.FeatureFlags", 
      Syntax.PROTO_2, 
      null
    ) {
      // Adds up each field's tagged size, where a null field contributes 0, plus the unknown
      // bytes. If only credit_cards=true is set, that is a one-byte key for tag 7 plus a one-byte
      // varint, so 2 bytes. If standalone_ui=-1, that is 1+10=11 bytes, because a negative int32
      // is sign-extended to a ten-byte varint.
      override fun encodedSize(`value`: FeatureFlags): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.delete_vault_enabled)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
            value.delete_browser_passwords_in_onboarding)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.optional_master_password)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.track_browser_launch_to_ga)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(5,
            value.show_extension_activation_toaster)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(6,
            value.smartscan_onboarding_skip_extension)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.credit_cards)
        size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.standalone_ui)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.suppressed_new_backup_creation)
        return size
      }

      // Writes the fields in ascending tag order with null fields skipped. This method and
      // encodedSize must stay in step, because the computed size is used as the length prefix when
      // this message is nested.
      override fun encode(writer: ProtoWriter, `value`: FeatureFlags) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.delete_vault_enabled)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.delete_browser_passwords_in_onboarding)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.optional_master_password)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.track_browser_launch_to_ga)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.show_extension_activation_toaster)
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.smartscan_onboarding_skip_extension)
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.credit_cards)
        ProtoAdapter.INT32.encodeWithTag(writer, 8, value.standalone_ui)
        ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.suppressed_new_backup_creation)
        // Unknown bytes are written back unchanged and last, so fields from a wider schema reach
        // the output again.
        writer.writeBytes(value.unknownFields)
      }

      // Every field starts as null and stays null if its tag never appears. If a tag repeats, each
      // assignment overwrites the previous one, so the last value wins.
      override fun decode(reader: ProtoReader): FeatureFlags {
        var delete_vault_enabled: Boolean? = null
        var delete_browser_passwords_in_onboarding: Boolean? = null
        var optional_master_password: Boolean? = null
        var track_browser_launch_to_ga: Boolean? = null
        var show_extension_activation_toaster: Boolean? = null
        var smartscan_onboarding_skip_extension: Boolean? = null
        var credit_cards: Boolean? = null
        var standalone_ui: Int? = null
        var suppressed_new_backup_creation: Boolean? = null
        // forEachTag calls the block once for each tag in the input. It returns the bytes that
        // readUnknownField copied for tags outside 1 to 9, and those bytes become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> delete_vault_enabled = ProtoAdapter.BOOL.decode(reader)
            2 -> delete_browser_passwords_in_onboarding = ProtoAdapter.BOOL.decode(reader)
            3 -> optional_master_password = ProtoAdapter.BOOL.decode(reader)
            4 -> track_browser_launch_to_ga = ProtoAdapter.BOOL.decode(reader)
            5 -> show_extension_activation_toaster = ProtoAdapter.BOOL.decode(reader)
            6 -> smartscan_onboarding_skip_extension = ProtoAdapter.BOOL.decode(reader)
            7 -> credit_cards = ProtoAdapter.BOOL.decode(reader)
            8 -> standalone_ui = ProtoAdapter.INT32.decode(reader)
            9 -> suppressed_new_backup_creation = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments keep each decoded value tied to its own field even though eight of them
        // share the type Boolean?.
        return FeatureFlags(
          delete_vault_enabled = delete_vault_enabled,
          delete_browser_passwords_in_onboarding = delete_browser_passwords_in_onboarding,
          optional_master_password = optional_master_password,
          track_browser_launch_to_ga = track_browser_launch_to_ga,
          show_extension_activation_toaster = show_extension_activation_toaster,
          smartscan_onboarding_skip_extension = smartscan_onboarding_skip_extension,
          credit_cards = credit_cards,
          standalone_ui = standalone_ui,
          suppressed_new_backup_creation = suppressed_new_backup_creation,
          unknownFields = unknownFields
        )
      }

      // Keeps all nine known fields and drops only the unknown bytes, because none of the fields
      // is marked for redaction.
      override fun redact(`value`: FeatureFlags): FeatureFlags = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
