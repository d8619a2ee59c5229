/*
 * Holds one licensed resource as an immutable proto2 message built on the Wire library. Its four
 * optional fields are a string key, a LicensedResourceType, and two doubles for the current and
 * original values. Instances come from the constructor, from Builder.build or from ADAPTER.decode.
 * ADAPTER turns them to and from wire bytes, and newBuilder and copy derive changed versions.
 * Bytes for tags not known here stay in unknownFields, take part in equality and hashing, and are
 * written back after the known fields.
 */
package com.avast.analytics.alpha

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Every field is nullable, and null means absent on the wire. Nothing is required, so an instance
 * with no fields set is valid and encodes to just its unknown bytes.
 */
class LicensedResource(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val resourceKey: String? = null,
    @field:WireField(tag = 2, adapter = "com.avast.analytics.alpha.LicensedResourceType#ADAPTER")
    @JvmField
    val resourceType: LicensedResourceType? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE")
    @JvmField
    val currentValue: Double? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE")
    @JvmField
    val originalValue: Double? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LicensedResource, LicensedResource.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field plus the retained unknown bytes, so calling build() on an untouched builder
   * yields an instance equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.resourceKey = resourceKey
    builder.resourceType = resourceType
    builder.currentValue = currentValue
    builder.originalValue = originalValue
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LicensedResource) return false
    // Unknown bytes are compared too. Two messages with the same known fields but different
    // unrecognised data, such as an unknown enum number kept by decode, are not equal.
    if (unknownFields != other.unknownFields) return false
    if (resourceKey != other.resourceKey) return false
    if (resourceType != other.resourceType) return false
    if (currentValue != other.currentValue) return false
    if (originalValue != other.originalValue) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is a cache slot from Message in which 0 means not yet computed. The hash starts
    // from unknownFields, and each field in order multiplies the running value by 37 and adds its
    // own hash, or 0 when null.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (resourceKey?.hashCode() ?: 0)
      result = result * 37 + (resourceType?.hashCode() ?: 0)
      result = result * 37 + (currentValue?.hashCode() ?: 0)
      result = result * 37 + (originalValue?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only the string key goes through sanitize. Null fields are left out, so an instance with
    // nothing set prints as LicensedResource{}.
    if (resourceKey != null) result += """resourceKey=${sanitize(resourceKey)}"""
    if (resourceType != null) result += """resourceType=$resourceType"""
    if (currentValue != null) result += """currentValue=$currentValue"""
    if (originalValue != null) result += """originalValue=$originalValue"""
    return result.joinToString(prefix = "LicensedResource{", separator = ", ", postfix = "}")
  }

  /**
   * An argument left out keeps this instance's value, while passing null explicitly clears that
   * field.
   */
  fun copy(
    resourceKey: String? = this.resourceKey,
    resourceType: LicensedResourceType? = this.resourceType,
    currentValue: Double? = this.currentValue,
    originalValue: Double? = this.originalValue,
    unknownFields: ByteString = this.unknownFields
  ): LicensedResource = LicensedResource(resourceKey, resourceType, currentValue, originalValue,
      unknownFields)

  class Builder : Message.Builder<LicensedResource, Builder>() {
    @JvmField
    var resourceKey: String? = null

    @JvmField
    var resourceType: LicensedResourceType? = null

    @JvmField
    var currentValue: Double? = null

    @JvmField
    var originalValue: Double? = null

    // The unknown bytes gathered by addUnknownFields, for example those copied in by newBuilder,
    // are carried into the new message.
    override fun build(): LicensedResource = LicensedResource(
      resourceKey = resourceKey,
      resourceType = resourceType,
      currentValue = currentValue,
      originalValue = originalValue,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LicensedResource> = object : ProtoAdapter<LicensedResource>(
      FieldEncoding.LENGTH_DELIMITED, 
      LicensedResource::class, 
      "type.googleapis.com/com.avast.analytics.alpha.LicensedResource", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must agree byte for byte with encode. A null field adds nothing and a set double adds
      // 9 bytes, one tag byte plus 8 fixed bytes. A resourceKey of "abc" adds 5 bytes: tag, length
      // 3, then three bytes.
      override fun encodedSize(value: LicensedResource): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.resourceKey)
        size += LicensedResourceType.ADAPTER.encodedSizeWithTag(2, value.resourceType)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.currentValue)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.originalValue)
        return size
      }

      override fun encode(writer: ProtoWriter, value: LicensedResource) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.resourceKey)
        LicensedResourceType.ADAPTER.encodeWithTag(writer, 2, value.resourceType)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.currentValue)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.originalValue)
        // Retained unknown bytes are appended unchanged after all known fields.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): LicensedResource {
        var resourceKey: String? = null
        var resourceType: LicensedResourceType? = null
        var currentValue: Double? = null
        var originalValue: Double? = null
        val token = reader.beginMessage()
        // Tags are read until -1 marks the end of this message. A tag seen twice overwrites the
        // earlier value, and tags other than 1 to 4 are kept through readUnknownField.
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> resourceKey = ProtoAdapter.STRING.decode(reader)
            // A number with no LicensedResourceType constant leaves resourceType as it was. The
            // raw number is stored as a varint unknown field under tag 2, so it is written out
            // again on encode rather than lost.
            2 -> try {
              resourceType = LicensedResourceType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> currentValue = ProtoAdapter.DOUBLE.decode(reader)
            4 -> originalValue = ProtoAdapter.DOUBLE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LicensedResource(
          resourceKey = resourceKey,
          resourceType = resourceType,
          currentValue = currentValue,
          originalValue = originalValue,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Only the unknown bytes are cleared; all four known fields are kept as they are.
      override fun redact(value: LicensedResource): LicensedResource = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
