/*
 * Defines a proto2 message that describes an application by package name, internal and marketing
 * versions, flavor and a repeated list of AndroidDependency results, along with the Wire code that
 * builds, compares, prints, copies, serializes and redacts it. The four scalars are optional and
 * may be null, while results is never null and defaults to an empty list. Values enter through the
 * constructor, the Builder or ADAPTER.decode, and leave through ADAPTER.encode. Dependencies are
 * always handled through AndroidDependency.ADAPTER: one at a time when decoding, and through
 * asRepeated when sizing and encoding.
 */
package com.avast.analytics.v4.proto.release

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
import okio.ByteString

class SauronAndroidApplication(
  @JvmField
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  val packageName: String? = null,
  @JvmField
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64")
  val internalVersion: Long? = null,
  @JvmField
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  val marketingVersion: String? = null,
  @JvmField
  @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  val flavor: String? = null,
  results: List<AndroidDependency> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SauronAndroidApplication, SauronAndroidApplication.Builder>(ADAPTER, unknownFields) {
  /**
   * The constructor parameter is not stored as is. This property is set from immutableCopyOf,
   * which receives the field name results, and equality, hashing, printing and encoding all read
   * this property.
   */
  @JvmField
  @field:WireField(tag = 5, adapter = "com.avast.analytics.v4.proto.release.AndroidDependency#ADAPTER",
      label = WireField.Label.REPEATED)
  val results: List<AndroidDependency> = immutableCopyOf("results", results)

  /**
   * Passes the stored results list, the scalars and the unknown fields to the builder, so build()
   * on an untouched builder gives an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.packageName = packageName
    builder.internalVersion = internalVersion
    builder.marketingVersion = marketingVersion
    builder.flavor = flavor
    builder.results = results
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SauronAndroidApplication) return false
    return unknownFields == other.unknownFields
        && packageName == other.packageName
        && internalVersion == other.internalVersion
        && marketingVersion == other.marketingVersion
        && flavor == other.flavor
        && results == other.results
  }

  /**
   * The hash is cached in the inherited hashCode field, where 0 means it has not been computed
   * yet. Null scalars add 0 through Kotlin's nullable hashCode. For example, with only flavor set,
   * the result is u*37^5 + f*37 + r, where u, f and r are the hashes of the unknown fields, flavor
   * and results.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + packageName.hashCode()
      result = result * 37 + internalVersion.hashCode()
      result = result * 37 + marketingVersion.hashCode()
      result = result * 37 + flavor.hashCode()
      result = result * 37 + results.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Null scalars and an empty results list are left out. String fields go through sanitize before
   * printing, while internalVersion, a Long, is printed directly.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (packageName != null) result += """packageName=${sanitize(packageName)}"""
    if (internalVersion != null) result += """internalVersion=$internalVersion"""
    if (marketingVersion != null) result += """marketingVersion=${sanitize(marketingVersion)}"""
    if (flavor != null) result += """flavor=${sanitize(flavor)}"""
    if (results.isNotEmpty()) result += """results=$results"""
    return result.joinToString(prefix = "SauronAndroidApplication{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(flavor = null) changes only flavor;
   * redact relies on this to replace only results and the unknown fields.
   */
  fun copy(
    packageName: String? = this.packageName,
    internalVersion: Long? = this.internalVersion,
    marketingVersion: String? = this.marketingVersion,
    flavor: String? = this.flavor,
    results: List<AndroidDependency> = this.results,
    unknownFields: ByteString = this.unknownFields
  ): SauronAndroidApplication = SauronAndroidApplication(packageName, internalVersion, marketingVersion, flavor,
      results, unknownFields)

  class Builder : Message.Builder<SauronAndroidApplication, Builder>() {
    @JvmField
    var packageName: String? = null

    @JvmField
    var internalVersion: Long? = null

    @JvmField
    var marketingVersion: String? = null

    @JvmField
    var flavor: String? = null

    // Defaults to an empty list rather than null, matching the constructor default.
    @JvmField
    var results: List<AndroidDependency> = emptyList()

    override fun build(): SauronAndroidApplication = SauronAndroidApplication(
      packageName = packageName,
      internalVersion = internalVersion,
      marketingVersion = marketingVersion,
      flavor = flavor,
      results = results,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SauronAndroidApplication> = object : ProtoAdapter<SauronAndroidApplication>(
      FieldEncoding.LENGTH_DELIMITED,
      SauronAndroidApplication::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.release.SauronAndroidApplication",
      Syntax.PROTO_2,
      null
    ) {
      // This must match what encode writes: the unknown-field bytes, plus each scalar's tagged
      // size, plus results sized through asRepeated under tag 5.
      override fun encodedSize(`value`: SauronAndroidApplication): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.packageName)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.internalVersion)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.marketingVersion)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.flavor)
        size += AndroidDependency.ADAPTER.asRepeated().encodedSizeWithTag(5, value.results)
        return size
      }

      // Writes tags 1 to 5 in ascending order, with results written through asRepeated under tag
      // 5, and then appends the unknown fields unchanged.
      override fun encode(writer: ProtoWriter, `value`: SauronAndroidApplication) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.packageName)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.internalVersion)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.marketingVersion)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.flavor)
        AndroidDependency.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.results)
        writer.writeBytes(value.unknownFields)
      }

      // Each occurrence of tag 5 appends one decoded AndroidDependency, so results keep their
      // order on the wire. A repeated scalar tag overwrites instead: two tag-4 entries leave the
      // second flavor. The mutable list is then handed to the constructor, which stores it through
      // immutableCopyOf.
      override fun decode(reader: ProtoReader): SauronAndroidApplication {
        var packageName: String? = null
        var internalVersion: Long? = null
        var marketingVersion: String? = null
        var flavor: String? = null
        val results = mutableListOf<AndroidDependency>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> packageName = ProtoAdapter.STRING.decode(reader)
            2 -> internalVersion = ProtoAdapter.INT64.decode(reader)
            3 -> marketingVersion = ProtoAdapter.STRING.decode(reader)
            4 -> flavor = ProtoAdapter.STRING.decode(reader)
            5 -> results.add(AndroidDependency.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return SauronAndroidApplication(
          packageName = packageName,
          internalVersion = internalVersion,
          marketingVersion = marketingVersion,
          flavor = flavor,
          results = results,
          unknownFields = unknownFields
        )
      }

      // Only the elements of results are redacted, each through AndroidDependency.ADAPTER, and the
      // unknown fields are dropped. The four scalar fields are carried over by copy unchanged.
      override fun redact(`value`: SauronAndroidApplication): SauronAndroidApplication = value.copy(
        results = value.results.redactElements(AndroidDependency.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
