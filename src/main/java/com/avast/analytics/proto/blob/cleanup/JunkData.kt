/*
 * Holds one proto2 record of eight optional fields and converts it to and from the protobuf wire
 * format through the Wire library. The fields are four nested messages, two unsigned 32-bit
 * numbers, a license message and an enum-backed trigger. An immutable instance comes from the
 * constructor, from copy or from Builder, and newBuilder turns an instance back into a builder
 * with the same fields, unknown ones included. The companion ADAPTER does all byte work.
 * encodedSize and encode walk tags 1 to 8 in order and then append the unknown bytes, decode
 * rebuilds a record from a ProtoReader, and redact returns a copy with nested messages redacted.
 */
package com.avast.analytics.proto.blob.cleanup

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Every field is nullable with a null default, so a field absent from the input stays null rather
 * than taking a value. unknownFields carries tags this class does not recognise, so they survive a
 * decode and re-encode.
 */
@Suppress("DEPRECATION")
class JunkData(
  @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.proto.blob.cleanup.OperationTrigger#ADAPTER"
  )
  @JvmField
  val operation_trigger: OperationTrigger? = null,
  @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.proto.blob.cleanup.Issues#ADAPTER"
  )
  @JvmField
  val issues: Issues? = null,
  @field:WireField(
      tag = 3,
      adapter = "com.avast.analytics.proto.blob.cleanup.RegistryOptimize#ADAPTER"
  )
  @JvmField
  val registry_optimize: RegistryOptimize? = null,
  @field:WireField(
      tag = 4,
      adapter = "com.avast.analytics.proto.blob.cleanup.UninstallProtection#ADAPTER"
  )
  @JvmField
  val uninstall_protection: UninstallProtection? = null,
  @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val error_code: Int? = null,
  @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val operation_source: Int? = null,
  @field:WireField(
      tag = 7,
      adapter = "com.avast.analytics.proto.blob.cleanup.UserChanges#ADAPTER"
  )
  @JvmField
  val user_changes: UserChanges? = null,
  @field:WireField(
      tag = 8,
      adapter = "com.avast.analytics.proto.blob.cleanup.License#ADAPTER"
  )
  @JvmField
  val license: License? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<JunkData, JunkData.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field into a fresh Builder, including unknownFields through addUnknownFields, so
   * build() on the result gives an instance equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.operationTrigger = operation_trigger
    builder.issues = issues
    builder.registryOptimize = registry_optimize
    builder.uninstallProtection = uninstall_protection
    builder.errorCode = error_code
    builder.operationSource = operation_source
    builder.userChanges = user_changes
    builder.license = license
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so copy(error_code = 3) changes only that field
   * and keeps the rest, unknown bytes included; redact relies on this to override only some
   * fields.
   */
  fun copy(
    operation_trigger: OperationTrigger? = this.operation_trigger,
    issues: Issues? = this.issues,
    registry_optimize: RegistryOptimize? = this.registry_optimize,
    uninstall_protection: UninstallProtection? = this.uninstall_protection,
    error_code: Int? = this.error_code,
    operation_source: Int? = this.operation_source,
    user_changes: UserChanges? = this.user_changes,
    license: License? = this.license,
    unknownFields: ByteString = this.unknownFields
  ): JunkData = JunkData(operation_trigger, issues, registry_optimize, uninstall_protection,
      error_code, operation_source, user_changes, license, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is JunkData) return false
    // Unknown bytes take part in equality, so two records with identical known fields but
    // different unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (operation_trigger != other.operation_trigger) return false
    if (issues != other.issues) return false
    if (registry_optimize != other.registry_optimize) return false
    if (uninstall_protection != other.uninstall_protection) return false
    if (error_code != other.error_code) return false
    if (operation_source != other.operation_source) return false
    if (user_changes != other.user_changes) return false
    if (license != other.license) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and zero means not yet computed, so a record
    // whose real hash is zero recomputes it on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0; for
      // example, a running value of 2 followed by a field hashing to 5 gives 2 * 37 + 5 = 79.
      result = result * 37 + (operation_trigger?.hashCode() ?: 0)
      result = result * 37 + (issues?.hashCode() ?: 0)
      result = result * 37 + (registry_optimize?.hashCode() ?: 0)
      result = result * 37 + (uninstall_protection?.hashCode() ?: 0)
      result = result * 37 + (error_code?.hashCode() ?: 0)
      result = result * 37 + (operation_source?.hashCode() ?: 0)
      result = result * 37 + (user_changes?.hashCode() ?: 0)
      result = result * 37 + (license?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Only non-null fields are listed, so a record with every field null prints as JunkData{}.
    val result = mutableListOf<String>()
    if (operation_trigger != null) result += """operation_trigger=$operation_trigger"""
    if (issues != null) result += """issues=$issues"""
    if (registry_optimize != null) result += """registry_optimize=$registry_optimize"""
    if (uninstall_protection != null) result += """uninstall_protection=$uninstall_protection"""
    if (error_code != null) result += """error_code=$error_code"""
    if (operation_source != null) result += """operation_source=$operation_source"""
    if (user_changes != null) result += """user_changes=$user_changes"""
    if (license != null) result += """license=$license"""
    return result.joinToString(prefix = "JunkData{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart with camelCase names that map one to one onto the constructor parameters
   * in build, where unknown fields gathered by the base builder are attached.
   */
  class Builder : Message.Builder<JunkData, Builder>() {
    @JvmField
    var operationTrigger: OperationTrigger? = null

    @JvmField
    var issues: Issues? = null

    @JvmField
    var registryOptimize: RegistryOptimize? = null

    @JvmField
    var uninstallProtection: UninstallProtection? = null

    @JvmField
    var errorCode: Int? = null

    @JvmField
    var operationSource: Int? = null

    @JvmField
    var userChanges: UserChanges? = null

    @JvmField
    var license: License? = null

    override fun build(): JunkData = JunkData(
      operation_trigger = operationTrigger,
      issues = issues,
      registry_optimize = registryOptimize,
      uninstall_protection = uninstallProtection,
      error_code = errorCode,
      operation_source = operationSource,
      user_changes = userChanges,
      license = license,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<JunkData> = object : ProtoAdapter<JunkData>(
      FieldEncoding.LENGTH_DELIMITED, 
      JunkData::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.cleanup.JunkData", 
      Syntax.PROTO_2, 
      null
    ) {
      // A null field adds no bytes, so the size counts only present fields plus the raw unknown
      // bytes; it must agree with encode byte for byte.
      override fun encodedSize(value: JunkData): Int = 
        OperationTrigger.ADAPTER.encodedSizeWithTag(1, value.operation_trigger) +
        Issues.ADAPTER.encodedSizeWithTag(2, value.issues) +
        RegistryOptimize.ADAPTER.encodedSizeWithTag(3, value.registry_optimize) +
        UninstallProtection.ADAPTER.encodedSizeWithTag(4, value.uninstall_protection) +
        ProtoAdapter.UINT32.encodedSizeWithTag(5, value.error_code) +
        ProtoAdapter.UINT32.encodedSizeWithTag(6, value.operation_source) +
        UserChanges.ADAPTER.encodedSizeWithTag(7, value.user_changes) +
        License.ADAPTER.encodedSizeWithTag(8, value.license) + value.unknownFields.size

      // Writes known fields in ascending tag order and then the stored unknown bytes unchanged, so
      // tags decode did not recognise are emitted again after the known ones.
      override fun encode(writer: ProtoWriter, value: JunkData) {
        OperationTrigger.ADAPTER.encodeWithTag(writer, 1, value.operation_trigger)
        Issues.ADAPTER.encodeWithTag(writer, 2, value.issues)
        RegistryOptimize.ADAPTER.encodeWithTag(writer, 3, value.registry_optimize)
        UninstallProtection.ADAPTER.encodeWithTag(writer, 4, value.uninstall_protection)
        ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.error_code)
        ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.operation_source)
        UserChanges.ADAPTER.encodeWithTag(writer, 7, value.user_changes)
        License.ADAPTER.encodeWithTag(writer, 8, value.license)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): JunkData {
        var operation_trigger: OperationTrigger? = null
        var issues: Issues? = null
        var registry_optimize: RegistryOptimize? = null
        var uninstall_protection: UninstallProtection? = null
        var error_code: Int? = null
        var operation_source: Int? = null
        var user_changes: UserChanges? = null
        var license: License? = null
        // forEachTag runs the block once per field in the input and returns the bytes of every
        // field handed to addUnknownField or readUnknownField; when a tag repeats, the later
        // assignment overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // The trigger adapter throws EnumConstantNotFoundException for a number with no
            // matching constant. That number is then kept as an unknown varint under tag 1, so
            // operation_trigger keeps its earlier value and a later encode still writes the
            // original number.
            1 -> try {
              operation_trigger = OperationTrigger.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> issues = Issues.ADAPTER.decode(reader)
            3 -> registry_optimize = RegistryOptimize.ADAPTER.decode(reader)
            4 -> uninstall_protection = UninstallProtection.ADAPTER.decode(reader)
            // UINT32 values land in a signed Int, so wire values above Int.MAX_VALUE appear
            // negative; for example, 4294967295 reads as -1.
            5 -> error_code = ProtoAdapter.UINT32.decode(reader)
            6 -> operation_source = ProtoAdapter.UINT32.decode(reader)
            7 -> user_changes = UserChanges.ADAPTER.decode(reader)
            8 -> license = License.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return JunkData(
          operation_trigger = operation_trigger,
          issues = issues,
          registry_optimize = registry_optimize,
          uninstall_protection = uninstall_protection,
          error_code = error_code,
          operation_source = operation_source,
          user_changes = user_changes,
          license = license,
          unknownFields = unknownFields
        )
      }

      // Nested messages go through their own adapters' redact and unknown bytes are dropped, while
      // operation_trigger, error_code and operation_source pass through unchanged via copy's
      // defaults.
      override fun redact(value: JunkData): JunkData = value.copy(
        issues = value.issues?.let(Issues.ADAPTER::redact),
        registry_optimize = value.registry_optimize?.let(RegistryOptimize.ADAPTER::redact),
        uninstall_protection = value.uninstall_protection?.let(UninstallProtection.ADAPTER::redact),
        user_changes = value.user_changes?.let(UserChanges.ADAPTER::redact),
        license = value.license?.let(License.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
