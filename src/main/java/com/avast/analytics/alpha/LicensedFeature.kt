/*
 * Holds an immutable proto2 message with a licensed feature's key, expiry time and repeated
 * resources, plus any unknown fields kept from decoding. ADAPTER handles binary size, encoding,
 * decoding and redaction. Builder and copy produce changed instances, and newBuilder seeds a
 * Builder from an existing message. Equality and hashing cover every field, including the unknown
 * bytes, and the hash is cached after it is first computed.
 */
package com.avast.analytics.alpha

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Describes the licensed feature
 */
public class LicensedFeature(
  /**
   * Name of the license feature
   */
  @JvmField
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val featureKey: String? = null,
  /**
   * Time at which the license expires
   */
  @JvmField
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  public val expires: Long? = null,
  resources: List<LicensedResource> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LicensedFeature, LicensedFeature.Builder>(ADAPTER, unknownFields) {
  /**
   * Resources of the licensed feature
   */
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.alpha.LicensedResource#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  /**
   * Repeated field with tag 3. decode appends one element for each tag-3 entry it reads, and it
   * defaults to an empty list when absent.
   */
  @JvmField
  public val resources: List<LicensedResource> = immutableCopyOf("resources", resources)

  /**
   * Unknown fields are copied onto the builder, so a message rebuilt through newBuilder().build()
   * keeps fields this type does not declare.
   */
  @Suppress("UNCHECKED_CAST")
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.featureKey = featureKey
    builder.expires = expires
    builder.resources = resources
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Two messages that differ only in unknown bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LicensedFeature) return false
    if (unknownFields != other.unknownFields) return false
    if (featureKey != other.featureKey) return false
    if (expires != other.expires) return false
    if (resources != other.resources) return false
    return true
  }

  public override fun hashCode(): Int {
    // The cached hashCode uses 0 to mean not yet computed, so a message whose real hash is 0 is
    // recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (featureKey?.hashCode() ?: 0)
      result = result * 37 + (expires?.hashCode() ?: 0)
      result = result * 37 + resources.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Absent fields and an empty resource list are omitted. For example, a message with only
    // expires = 5 prints LicensedFeature{expires=5}, and an empty one prints LicensedFeature{}.
    if (featureKey != null) result += """featureKey=${sanitize(featureKey)}"""
    if (expires != null) result += """expires=$expires"""
    if (resources.isNotEmpty()) result += """resources=$resources"""
    return result.joinToString(prefix = "LicensedFeature{", separator = ", ", postfix = "}")
  }

  public fun copy(
    featureKey: String? = this.featureKey,
    expires: Long? = this.expires,
    resources: List<LicensedResource> = this.resources,
    unknownFields: ByteString = this.unknownFields,
  ): LicensedFeature = LicensedFeature(featureKey, expires, resources, unknownFields)

  public class Builder : Message.Builder<LicensedFeature, Builder>() {
    @JvmField
    public var featureKey: String? = null

    @JvmField
    public var expires: Long? = null

    @JvmField
    public var resources: List<LicensedResource> = emptyList()

    // Attaches the unknown fields collected by the builder to the new message.
    public override fun build(): LicensedFeature = LicensedFeature(
      featureKey = featureKey,
      expires = expires,
      resources = resources,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * Reads and writes the message as a length-delimited proto2 type under its type URL.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<LicensedFeature> = object : ProtoAdapter<LicensedFeature>(
      FieldEncoding.LENGTH_DELIMITED, 
      LicensedFeature::class, 
      "type.googleapis.com/com.avast.analytics.alpha.LicensedFeature", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must count the same fields as encode, including the unknown bytes, because the reported
      // size has to match what encode writes.
      public override fun encodedSize(`value`: LicensedFeature): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.featureKey)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.expires)
        size += LicensedResource.ADAPTER.asRepeated().encodedSizeWithTag(3, value.resources)
        return size
      }

      // Known fields are written in tag order, and the preserved unknown bytes are appended last.
      public override fun encode(writer: ProtoWriter, `value`: LicensedFeature): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.featureKey)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.expires)
        LicensedResource.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.resources)
        writer.writeBytes(value.unknownFields)
      }

      // If tag 1 or tag 2 appears more than once, the later value overwrites the earlier one. Each
      // tag 3 adds another resource.
      public override fun decode(reader: ProtoReader): LicensedFeature {
        var featureKey: String? = null
        var expires: Long? = null
        val resources = mutableListOf<LicensedResource>()
        // Unrecognised tags are read through readUnknownField, and forEachTag returns them as the
        // unknownFields bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> featureKey = ProtoAdapter.STRING.decode(reader)
            2 -> expires = ProtoAdapter.INT64.decode(reader)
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

      // Resources are redacted element by element and unknown fields are dropped, while featureKey
      // and expires are kept unchanged.
      public override fun redact(`value`: LicensedFeature): LicensedFeature = value.copy(
        resources = value.resources.redactElements(LicensedResource.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
