/*
 * Holds per-package permission records and an optional ConsentState under tag 2 as a proto2
 * message, and converts it to and from the protobuf wire format through the companion ADAPTER.
 * Instances are immutable. copy() and the Builder from newBuilder() both end in the constructor,
 * which copies the list again. Decoding tolerates enum numbers that ConsentState does not define
 * by storing them in unknownFields, so re-encoding writes them back unchanged. Equality and
 * hashing cover the list, the enum and the unknown bytes.
 */
package com.avast.analytics.proto.blob.appinfo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class AppsPermissions(
  pckgs: List<PackageNamePerms> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.appinfo.ConsentState#ADAPTER",
  )
  @JvmField
  val third_party_analytics_enabled: ConsentState? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AppsPermissions, AppsPermissions.Builder>(ADAPTER, unknownFields) {
  /**
   * Repeated tag 1: each PackageNamePerms is its own tag-1 entry. immutableCopyOf shields the
   * message from later edits to the list that was passed in.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.appinfo.PackageNamePerms#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val pckgs: List<PackageNamePerms> = immutableCopyOf("pckgs", pckgs)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.pckgs = pckgs
    builder.thirdPartyAnalyticsEnabled = third_party_analytics_enabled
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    pckgs: List<PackageNamePerms> = this.pckgs,
    third_party_analytics_enabled: ConsentState? = this.third_party_analytics_enabled,
    unknownFields: ByteString = this.unknownFields,
  ): AppsPermissions = AppsPermissions(pckgs, third_party_analytics_enabled, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AppsPermissions) return false
    if (unknownFields != other.unknownFields) return false
    if (pckgs != other.pckgs) return false
    if (third_party_analytics_enabled != other.third_party_analytics_enabled) return false
    return true
  }

  /**
   * The hash is cached in the base class, with 0 meaning not yet computed. It is computed as
   * ((unknown * 37) + list) * 37 + enum, where a null enum counts as 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + pckgs.hashCode()
      result = result * 37 + (third_party_analytics_enabled?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (pckgs.isNotEmpty()) result += """pckgs=$pckgs"""
    if (third_party_analytics_enabled != null) result += """third_party_analytics_enabled=$third_party_analytics_enabled"""
    return result.joinToString(prefix = "AppsPermissions{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<AppsPermissions, Builder>() {
    @JvmField
    var pckgs: List<PackageNamePerms> = emptyList()

    @JvmField
    var thirdPartyAnalyticsEnabled: ConsentState? = null

    /**
     * The Builder's list goes through the constructor, so mutating it after build() does not
     * affect the built message.
     */
    override fun build(): AppsPermissions = AppsPermissions(pckgs, thirdPartyAnalyticsEnabled,
        buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AppsPermissions> = object : ProtoAdapter<AppsPermissions>(
      FieldEncoding.LENGTH_DELIMITED, 
      AppsPermissions::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.appinfo.AppsPermissions", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must match encode() byte for byte. An empty list or a null consent field adds nothing.
      override fun encodedSize(value: AppsPermissions): Int {
        var size = value.unknownFields.size
        size += PackageNamePerms.ADAPTER.asRepeated().encodedSizeWithTag(1, value.pckgs)
        size += ConsentState.ADAPTER.encodedSizeWithTag(2, value.third_party_analytics_enabled)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AppsPermissions) {
        PackageNamePerms.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.pckgs)
        ConsentState.ADAPTER.encodeWithTag(writer, 2, value.third_party_analytics_enabled)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AppsPermissions {
        val pckgs = mutableListOf<PackageNamePerms>()
        var thirdPartyAnalyticsEnabled: ConsentState? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence is decoded as a nested message and appended, in wire order.
            1 -> pckgs += PackageNamePerms.ADAPTER.decode(reader)
            // When the number on the wire has no ConsentState constant, the adapter throws
            // EnumConstantNotFoundException. The catch then records the raw number as a VARINT
            // unknown field under tag 2 instead of failing the whole message. In that case
            // third_party_analytics_enabled keeps any earlier value, or null if there was none.
            2 -> try {
              thirdPartyAnalyticsEnabled = ConsentState.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return AppsPermissions(
          pckgs = pckgs,
          third_party_analytics_enabled = thirdPartyAnalyticsEnabled,
          unknownFields = unknownFields
        )
      }

      // Every package entry is redacted through its own adapter and unknown fields are cleared.
      // The consent value is kept unchanged.
      override fun redact(value: AppsPermissions): AppsPermissions = value.copy(
        pckgs = value.pckgs.redactElements(PackageNamePerms.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
