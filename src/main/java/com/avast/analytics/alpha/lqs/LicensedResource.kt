/*
 * Holds one proto2 message describing a resource: a string key, a LicensedResourceType, two
 * optional doubles and a LicensedResourceValueType. It is immutable, with copy and a Builder for
 * changes. The companion ADAPTER encodes tags 1 to 5 in order, followed by unknown fields. When
 * decoding, an enum number that neither enum recognizes is kept as an unknown field instead of
 * failing, so it survives a decode and re-encode.
 */
package com.avast.analytics.alpha.lqs

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import java.io.IOException
import kotlin.jvm.JvmField
import okio.ByteString

class LicensedResource(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val resourceKey: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.alpha.lqs.LicensedResourceType#ADAPTER"
  )
  @JvmField
  val resourceType: LicensedResourceType? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  @JvmField
  val currentValue: Double? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  @JvmField
  val originalValue: Double? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.alpha.lqs.LicensedResourceValueType#ADAPTER"
  )
  @JvmField
  val valueType: LicensedResourceValueType? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LicensedResource, LicensedResource.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder is seeded with every field and the unknown bytes, so calling build without any
   * changes gives an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.resourceKey = resourceKey
    builder.resourceType = resourceType
    builder.currentValue = currentValue
    builder.originalValue = originalValue
    builder.valueType = valueType
    builder.addUnknownFields(unknownFields)
    return builder
  }
  
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LicensedResource) return false
    // Unknown bytes are compared first, and every field must match as well. Doubles are compared
    // as boxed values, so two NaN values count as equal.
    if (unknownFields != other.unknownFields) return false
    if (resourceKey != other.resourceKey) return false
    if (resourceType != other.resourceType) return false
    if (currentValue != other.currentValue) return false
    if (originalValue != other.originalValue) return false
    if (valueType != other.valueType) return false
    return true
  }
  
  override fun hashCode(): Int {
    var result = super.hashCode
    // The cache sentinel is 0. Fields are folded in declaration order with factor 37, and null
    // fields add 0.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (resourceKey?.hashCode() ?: 0)
      result = result * 37 + (resourceType?.hashCode() ?: 0)
      result = result * 37 + (currentValue?.hashCode() ?: 0)
      result = result * 37 + (originalValue?.hashCode() ?: 0)
      result = result * 37 + (valueType?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }
  
  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so a resource with only currentValue = 2.5 prints
    // LicensedResource{currentValue=2.5}. The key passes through sanitize before it is joined.
    if (resourceKey != null) result += """resourceKey=${sanitize(resourceKey)}"""
    if (resourceType != null) result += """resourceType=$resourceType"""
    if (currentValue != null) result += """currentValue=$currentValue"""
    if (originalValue != null) result += """originalValue=$originalValue"""
    if (valueType != null) result += """valueType=$valueType"""
    return result.joinToString(prefix = "LicensedResource{", separator = ", ", postfix = "}")
  }
  
  /**
   * Fields not named keep their current values; redact uses this to replace only unknownFields.
   */
  fun copy(
    resourceKey: String? = this.resourceKey,
    resourceType: LicensedResourceType? = this.resourceType,
    currentValue: Double? = this.currentValue,
    originalValue: Double? = this.originalValue,
    valueType: LicensedResourceValueType? = this.valueType,
    unknownFields: ByteString = this.unknownFields
  ): LicensedResource = LicensedResource(resourceKey, resourceType, currentValue, originalValue,
      valueType, unknownFields)
  
  class Builder : Message.Builder<LicensedResource, Builder>() {
    @JvmField
    var resourceKey: String? = null
    
    @JvmField
    var resourceType: LicensedResourceType? = null
    
    @JvmField
    var currentValue: Double? = null
    
    @JvmField
    var originalValue: Double? = null
    
    @JvmField
    var valueType: LicensedResourceValueType? = null
    
    // buildUnknownFields supplies whatever was passed to addUnknownFields, including the bytes
    // copied in by newBuilder.
    override fun build(): LicensedResource = LicensedResource(
      resourceKey = resourceKey,
      resourceType = resourceType,
      currentValue = currentValue,
      originalValue = originalValue,
      valueType = valueType,
      unknownFields = buildUnknownFields()
    )
  }
  
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LicensedResource> = object : ProtoAdapter<LicensedResource>(
      FieldEncoding.LENGTH_DELIMITED, 
      LicensedResource::class, 
      "type.googleapis.com/com.avast.analytics.alpha.lqs.LicensedResource", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must match encode byte for byte. A set double costs 9 bytes (one key byte and eight
      // value bytes), and a null field costs none.
      override fun encodedSize(`value`: LicensedResource): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.resourceKey)
        size += LicensedResourceType.ADAPTER.encodedSizeWithTag(2, value.resourceType)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.currentValue)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.originalValue)
        size += LicensedResourceValueType.ADAPTER.encodedSizeWithTag(5, value.valueType)
        return size
      }
      
      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: LicensedResource): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.resourceKey)
        LicensedResourceType.ADAPTER.encodeWithTag(writer, 2, value.resourceType)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.currentValue)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.originalValue)
        LicensedResourceValueType.ADAPTER.encodeWithTag(writer, 5, value.valueType)
        // Unknown fields come last, including enum numbers that decode could not map, so they are
        // written back out.
        writer.writeBytes(value.unknownFields)
      }
      
      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): LicensedResource {
        var resourceKey: String? = null
        var resourceType: LicensedResourceType? = null
        var currentValue: Double? = null
        var originalValue: Double? = null
        var valueType: LicensedResourceValueType? = null
        // The bytes returned here include both the tags read by readUnknownField and the values
        // added through addUnknownField below.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> resourceKey = ProtoAdapter.STRING.decode(reader)
            // An unrecognized enum number makes the adapter throw. Catching it keeps decoding
            // going and leaves resourceType null.
            2 -> try {
              resourceType = LicensedResourceType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // The raw number is stored as a varint unknown field under tag 2. For example, an
              // input of 3 is written back as tag 2 with value 3.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> currentValue = ProtoAdapter.DOUBLE.decode(reader)
            4 -> originalValue = ProtoAdapter.DOUBLE.decode(reader)
            // Tag 5 follows the same rule: an unknown number becomes an unknown field, and
            // valueType stays null.
            5 -> try {
              valueType = LicensedResourceValueType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return LicensedResource(
          resourceKey = resourceKey,
          resourceType = resourceType,
          currentValue = currentValue,
          originalValue = originalValue,
          valueType = valueType,
          unknownFields = unknownFields
        )
      }
      
      // No field is marked redacted, so only the unknown bytes are removed.
      override fun redact(`value`: LicensedResource): LicensedResource = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
    
    /**
     * decode leaves valueType null when tag 5 is missing and does not substitute this value. A
     * caller who wants Multiplied in that case has to read this constant.
     */
    @JvmField
    val DEFAULT_VALUETYPE: LicensedResourceValueType = LicensedResourceValueType.Multiplied
    
    private const val serialVersionUID: Long = 0L
  }
}
