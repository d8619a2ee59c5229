/*
 * Holds one proto2 message with an optional string key, an optional 64-bit expiry number and a
 * repeated list of LicensedResource entries, and converts it to and from bytes through Wire's
 * ProtoAdapter. Instances are immutable: changes go through copy, or through newBuilder and then
 * build. The companion ADAPTER writes tags 1, 2 and 3 in that order and then any unknown fields,
 * and it decodes each resource entry through LicensedResource.ADAPTER.
 */
package com.avast.analytics.alpha.lqs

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
import java.io.IOException
import kotlin.jvm.JvmField
import okio.ByteString

class LicensedFeature(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val featureKey: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val expires: Long? = null,
  resources: List<LicensedResource> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LicensedFeature, LicensedFeature.Builder>(ADAPTER, unknownFields) {
  /**
   * Repeated tag 3 holds the result of immutableCopyOf rather than the caller's list, since this
   * property shadows the constructor parameter of the same name.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.alpha.lqs.LicensedResource#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val resources: List<LicensedResource> = immutableCopyOf("resources", resources)

  /**
   * The builder gets the current list as it is; build sends it back through the constructor, which
   * applies immutableCopyOf again.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.featureKey = featureKey
    builder.expires = expires
    builder.resources = resources
    builder.addUnknownFields(unknownFields)
    return builder
  }
  
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LicensedFeature) return false
    // Unknown-field bytes count toward equality, so a message carrying an unrecognized tag differs
    // from one that lacks it.
    if (unknownFields != other.unknownFields) return false
    if (featureKey != other.featureKey) return false
    if (expires != other.expires) return false
    if (resources != other.resources) return false
    return true
  }
  
  override fun hashCode(): Int {
    var result = super.hashCode
    // super.hashCode caches the result, and 0 means it has not been computed yet, so a hash that
    // really equals 0 is recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, and null adds 0: a running
      // value of 2 and a key hash of 5 give 2*37+5 = 79.
      result = result * 37 + (featureKey?.hashCode() ?: 0)
      result = result * 37 + (expires?.hashCode() ?: 0)
      result = result * 37 + resources.hashCode()
      super.hashCode = result
    }
    return result
  }
  
  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only fields that are set appear, so a message with only expires set prints
    // LicensedFeature{expires=10}.
    if (featureKey != null) result += """featureKey=${sanitize(featureKey)}"""
    if (expires != null) result += """expires=$expires"""
    if (resources.isNotEmpty()) result += """resources=$resources"""
    return result.joinToString(prefix = "LicensedFeature{", separator = ", ", postfix = "}")
  }
  
  fun copy(
    featureKey: String? = this.featureKey,
    expires: Long? = this.expires,
    resources: List<LicensedResource> = this.resources,
    unknownFields: ByteString = this.unknownFields
  ): LicensedFeature = LicensedFeature(featureKey, expires, resources, unknownFields)
  
  class Builder : Message.Builder<LicensedFeature, Builder>() {
    @JvmField
    var featureKey: String? = null
    
    @JvmField
    var expires: Long? = null
    
    @JvmField
    var resources: List<LicensedResource> = emptyList()
    
    override fun build(): LicensedFeature = LicensedFeature(
      featureKey = featureKey,
      expires = expires,
      resources = resources,
      unknownFields = buildUnknownFields()
    )
  }
  
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LicensedFeature> = object : ProtoAdapter<LicensedFeature>(
      FieldEncoding.LENGTH_DELIMITED, 
      LicensedFeature::class, 
      "type.googleapis.com/com.avast.analytics.alpha.lqs.LicensedFeature", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must total exactly what encode writes, because enclosing messages use it as the
      // length prefix. Null fields add nothing, and expires = 5 adds 2 bytes: one key byte and one
      // varint byte.
      override fun encodedSize(`value`: LicensedFeature): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.featureKey)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.expires)
        size += LicensedResource.ADAPTER.asRepeated().encodedSizeWithTag(3, value.resources)
        return size
      }
      
      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: LicensedFeature): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.featureKey)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.expires)
        LicensedResource.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.resources)
        // Unknown fields are written after the known tags, so re-encoding a decoded message keeps
        // bytes this class doesn't model.
        writer.writeBytes(value.unknownFields)
      }
      
      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): LicensedFeature {
        var featureKey: String? = null
        var expires: Long? = null
        val resources = mutableListOf<LicensedResource>()
        // forEachTag reads until the message ends and returns the bytes that readUnknownField
        // collected.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a scalar tag repeats, each read overwrites the last one, so the last occurrence
            // wins.
            1 -> featureKey = ProtoAdapter.STRING.decode(reader)
            2 -> expires = ProtoAdapter.INT64.decode(reader)
            // Each occurrence of tag 3 appends one nested resource, so wire order is kept; if tag
            // 3 never appears, the list stays empty.
            3 -> resources.add(LicensedResource.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return LicensedFeature(
          featureKey = featureKey,
          expires = expires,
          resources = resources,
          unknownFields = unknownFields
        )
      }
      
      // No field is marked redacted, so featureKey and expires are kept. Each resource is redacted
      // by its own adapter, and the unknown bytes are dropped.
      override fun redact(`value`: LicensedFeature): LicensedFeature = value.copy(
        resources = value.resources.redactElements(LicensedResource.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
    
    private const val serialVersionUID: Long = 0L
  }
}
