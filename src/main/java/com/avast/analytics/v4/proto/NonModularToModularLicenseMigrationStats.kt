/*
 * Holds a license_info list, two UINT64 result codes with their description strings, and a
 * license_id as an immutable proto2 Wire message. Instances come from the constructor, copy, the
 * Builder or ADAPTER.decode. The companion ADAPTER turns them into bytes and back. It keeps tags 1
 * to 6 as fields and carries any other tag along in unknownFields, so that tag survives a decode
 * followed by a re-encode. The list is stored as an immutable copy, so a built instance can be
 * shared, and hashCode caches its result inside the instance.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * All scalar fields default to null, meaning unset, and a null field is not written at all when
 * encoded. license_info is a plain constructor parameter rather than a property so that it can be
 * copied into the immutable property below.
 */
class NonModularToModularLicenseMigrationStats(
  license_info: List<LicenseInfo> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
  )
  @JvmField
  val wk_cid_migration_result: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val wk_cid_migration_failure_description: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
  )
  @JvmField
  val connect_token_redeem_result: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val connect_token_redden_failure_description: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val license_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NonModularToModularLicenseMigrationStats, NonModularToModularLicenseMigrationStats.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 1 is repeated: each element becomes its own tag-1 entry on the wire, and an empty list
   * writes nothing.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.LicenseInfo#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  /**
   * Copying here means a caller who later changes the list passed in cannot change this message.
   */
  @JvmField
  val license_info: List<LicenseInfo> = immutableCopyOf("license_info", license_info)

  /**
   * Moves every field and the unknown bytes into a fresh Builder. The list is shared, which is
   * harmless because it cannot be modified.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.license_info = license_info
    builder.wk_cid_migration_result = wk_cid_migration_result
    builder.wk_cid_migration_failure_description = wk_cid_migration_failure_description
    builder.connect_token_redeem_result = connect_token_redeem_result
    builder.connect_token_redden_failure_description = connect_token_redden_failure_description
    builder.license_id = license_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Two messages are equal only when all six fields and the raw unknown-field bytes match, so a
   * message decoded with an extra tag is not equal to one built without it.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NonModularToModularLicenseMigrationStats) return false
    if (unknownFields != other.unknownFields) return false
    if (license_info != other.license_info) return false
    if (wk_cid_migration_result != other.wk_cid_migration_result) return false
    if (wk_cid_migration_failure_description != other.wk_cid_migration_failure_description) return false
    if (connect_token_redeem_result != other.connect_token_redeem_result) return false
    if (connect_token_redden_failure_description != other.connect_token_redden_failure_description) return false
    if (license_id != other.license_id) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed. Each
   * field is folded in with a factor of 37, and a null counts as 0. If the total itself happens to
   * be 0, it is recomputed on every call, which still gives the same answer.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + license_info.hashCode()
      result = result * 37 + (wk_cid_migration_result?.hashCode() ?: 0)
      result = result * 37 + (wk_cid_migration_failure_description?.hashCode() ?: 0)
      result = result * 37 + (connect_token_redeem_result?.hashCode() ?: 0)
      result = result * 37 + (connect_token_redden_failure_description?.hashCode() ?: 0)
      result = result * 37 + (license_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only fields that are set, skipping nulls and an empty list; for example, a message with
   * just license_id = "A" prints as NonModularToModularLicenseMigrationStats{license_id=A}. String
   * values pass through sanitize before printing.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (license_info.isNotEmpty()) result += """license_info=$license_info"""
    if (wk_cid_migration_result != null) result += """wk_cid_migration_result=$wk_cid_migration_result"""
    if (wk_cid_migration_failure_description != null) result += """wk_cid_migration_failure_description=${sanitize(wk_cid_migration_failure_description)}"""
    if (connect_token_redeem_result != null) result += """connect_token_redeem_result=$connect_token_redeem_result"""
    if (connect_token_redden_failure_description != null) result += """connect_token_redden_failure_description=${sanitize(connect_token_redden_failure_description)}"""
    if (license_id != null) result += """license_id=${sanitize(license_id)}"""
    return result.joinToString(prefix = "NonModularToModularLicenseMigrationStats{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps the current value. The new instance recopies the list and starts
   * with an uncached hash.
   */
  fun copy(
    license_info: List<LicenseInfo> = this.license_info,
    wk_cid_migration_result: Long? = this.wk_cid_migration_result,
    wk_cid_migration_failure_description: String? = this.wk_cid_migration_failure_description,
    connect_token_redeem_result: Long? = this.connect_token_redeem_result,
    connect_token_redden_failure_description: String? = this.connect_token_redden_failure_description,
    license_id: String? = this.license_id,
    unknownFields: ByteString = this.unknownFields,
  ): NonModularToModularLicenseMigrationStats = NonModularToModularLicenseMigrationStats(license_info,
      wk_cid_migration_result, wk_cid_migration_failure_description, connect_token_redeem_result,
      connect_token_redden_failure_description, license_id, unknownFields)

  /**
   * Mutable staging area returned by newBuilder. Fields can be set in any order before build, and
   * unset ones stay null or empty.
   */
  class Builder : Message.Builder<NonModularToModularLicenseMigrationStats, Builder>() {
    @JvmField
    var license_info: List<LicenseInfo> = emptyList()

    @JvmField
    var wk_cid_migration_result: Long? = null

    @JvmField
    var wk_cid_migration_failure_description: String? = null

    @JvmField
    var connect_token_redeem_result: Long? = null

    @JvmField
    var connect_token_redden_failure_description: String? = null

    @JvmField
    var license_id: String? = null

    // buildUnknownFields gathers any bytes added through addUnknownFields so they carry over into
    // the new message.
    override fun build(): NonModularToModularLicenseMigrationStats = NonModularToModularLicenseMigrationStats(
      license_info = license_info,
      wk_cid_migration_result = wk_cid_migration_result,
      wk_cid_migration_failure_description = wk_cid_migration_failure_description,
      connect_token_redeem_result = connect_token_redeem_result,
      connect_token_redden_failure_description = connect_token_redden_failure_description,
      license_id = license_id,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Binary codec for the message, registered under its type URL with proto2 syntax. encode and
     * encodedSize must walk the same fields, so that the size computed before writing matches what
     * is written.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<NonModularToModularLicenseMigrationStats> = object :
        ProtoAdapter<NonModularToModularLicenseMigrationStats>(
      FieldEncoding.LENGTH_DELIMITED, 
      NonModularToModularLicenseMigrationStats::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.NonModularToModularLicenseMigrationStats", 
      Syntax.PROTO_2, 
      null
    ) {
      // Starts from the raw unknown bytes and adds each field's tagged size. A null field adds 0,
      // so an empty message with no unknown bytes costs 0 bytes.
      override fun encodedSize(`value`: NonModularToModularLicenseMigrationStats): Int {
        var size = value.unknownFields.size
        size += LicenseInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.license_info)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.wk_cid_migration_result)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.wk_cid_migration_failure_description)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(4, value.connect_token_redeem_result)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.connect_token_redden_failure_description)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.license_id)
        return size
      }

      // Writes the known fields in tag order, skipping nulls, then appends the preserved unknown
      // bytes unchanged.
      override fun encode(writer: ProtoWriter, `value`: NonModularToModularLicenseMigrationStats) {
        LicenseInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.license_info)
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.wk_cid_migration_result)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.wk_cid_migration_failure_description)
        ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.connect_token_redeem_result)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.connect_token_redden_failure_description)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.license_id)
        writer.writeBytes(value.unknownFields)
      }

      // Reads tags until the message ends. A repeated tag 1 adds one element per occurrence, while
      // a scalar tag seen twice keeps the last value read. Any other tag is read and collected
      // into the ByteString that forEachTag returns.
      override fun decode(reader: ProtoReader): NonModularToModularLicenseMigrationStats {
        var license_info: MutableList<LicenseInfo> = mutableListOf()
        var wk_cid_migration_result: Long? = null
        var wk_cid_migration_failure_description: String? = null
        var connect_token_redeem_result: Long? = null
        var connect_token_redden_failure_description: String? = null
        var license_id: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> license_info.add(LicenseInfo.ADAPTER.decode(reader))
            // UINT64 is held in a Long, so a wire value of 2^63 or more reads back as a negative
            // number with the same bits.
            2 -> wk_cid_migration_result = ProtoAdapter.UINT64.decode(reader)
            3 -> wk_cid_migration_failure_description = ProtoAdapter.STRING.decode(reader)
            4 -> connect_token_redeem_result = ProtoAdapter.UINT64.decode(reader)
            5 -> connect_token_redden_failure_description = ProtoAdapter.STRING.decode(reader)
            6 -> license_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NonModularToModularLicenseMigrationStats(
          license_info = license_info,
          wk_cid_migration_result = wk_cid_migration_result,
          wk_cid_migration_failure_description = wk_cid_migration_failure_description,
          connect_token_redeem_result = connect_token_redeem_result,
          connect_token_redden_failure_description = connect_token_redden_failure_description,
          license_id = license_id,
          unknownFields = unknownFields
        )
      }

      // Each LicenseInfo is redacted by its own adapter and the unknown bytes are dropped. The
      // scalar fields stay as they are, since none of them is marked as redacted.
      override fun redact(`value`: NonModularToModularLicenseMigrationStats): NonModularToModularLicenseMigrationStats = value.copy(
        license_info = value.license_info.redactElements(LicenseInfo.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed stream version for Java serialization of the message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
