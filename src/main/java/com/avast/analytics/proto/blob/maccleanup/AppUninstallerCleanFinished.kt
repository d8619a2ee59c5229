/*
 * Holds one proto2 record of a finished app-uninstaller cleanup, together with the Wire adapter
 * that sizes, writes, reads and redacts it. Instances are immutable and are made through the
 * constructor, through Builder (newBuilder followed by build) or through ADAPTER.decode. The
 * adapter writes each present field under its tag number and then appends any unknown fields, so
 * unrecognized data survives a decode followed by an encode. All instances share the one ADAPTER
 * defined in the companion object.
 */
package com.avast.analytics.proto.blob.maccleanup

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

/**
 * A null field means that field is absent: it is skipped on encode and left out of toString. An
 * empty applications list also writes nothing.
 */
class AppUninstallerCleanFinished(
  product_info: ProductInfo? = null,
  session_id: String? = null,
  elapsed_time: Double? = null,
  apps_cleaned_count: Int? = null,
  apps_cleaned_size: Long? = null,
  applications: List<Application> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AppUninstallerCleanFinished, AppUninstallerCleanFinished.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.maccleanup.ProductInfo#ADAPTER"
  )
  @JvmField
  public val product_info: ProductInfo? = product_info

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val session_id: String? = session_id

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  @JvmField
  public val elapsed_time: Double? = elapsed_time

  /**
   * FIXED32 always takes four bytes, whatever the value. A count of 3 therefore costs one tag byte
   * plus four value bytes, five in total.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#FIXED32"
  )
  @JvmField
  public val apps_cleaned_count: Int? = apps_cleaned_count

  /**
   * FIXED64 always writes eight value bytes, even for small sizes.
   */
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#FIXED64"
  )
  @JvmField
  public val apps_cleaned_size: Long? = apps_cleaned_size

  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.proto.blob.maccleanup.Application#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val applications: List<Application> = immutableCopyOf("applications", applications)

  /**
   * The unknown fields are carried over so that build() produces a message that still encodes
   * them.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.product_info = product_info
    builder.session_id = session_id
    builder.elapsed_time = elapsed_time
    builder.apps_cleaned_count = apps_cleaned_count
    builder.apps_cleaned_size = apps_cleaned_size
    builder.applications = applications
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AppUninstallerCleanFinished) return false
    // Unknown fields count toward equality. Two messages that differ only in unrecognized tags are
    // therefore not equal.
    if (unknownFields != other.unknownFields) return false
    if (product_info != other.product_info) return false
    if (session_id != other.session_id) return false
    if (elapsed_time != other.elapsed_time) return false
    if (apps_cleaned_count != other.apps_cleaned_count) return false
    if (apps_cleaned_size != other.apps_cleaned_size) return false
    if (applications != other.applications) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, and 0 means it has not been computed
    // yet. A message whose real hash is 0 is recomputed on every call, which still gives the same
    // value.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (product_info?.hashCode() ?: 0)
      result = result * 37 + (session_id?.hashCode() ?: 0)
      result = result * 37 + (elapsed_time?.hashCode() ?: 0)
      result = result * 37 + (apps_cleaned_count?.hashCode() ?: 0)
      result = result * 37 + (apps_cleaned_size?.hashCode() ?: 0)
      result = result * 37 + applications.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (product_info != null) result += """product_info=$product_info"""
    // sanitize is applied only to the string field before it goes into the text. The applications
    // list is printed only when it is non-empty.
    if (session_id != null) result += """session_id=${sanitize(session_id)}"""
    if (elapsed_time != null) result += """elapsed_time=$elapsed_time"""
    if (apps_cleaned_count != null) result += """apps_cleaned_count=$apps_cleaned_count"""
    if (apps_cleaned_size != null) result += """apps_cleaned_size=$apps_cleaned_size"""
    if (applications.isNotEmpty()) result += """applications=$applications"""
    return result.joinToString(prefix = "AppUninstallerCleanFinished{", separator = ", ", postfix =
        "}")
  }

  /**
   * copy goes through the primary constructor, so the given list is wrapped again by
   * immutableCopyOf.
   */
  public fun copy(
    product_info: ProductInfo? = this.product_info,
    session_id: String? = this.session_id,
    elapsed_time: Double? = this.elapsed_time,
    apps_cleaned_count: Int? = this.apps_cleaned_count,
    apps_cleaned_size: Long? = this.apps_cleaned_size,
    applications: List<Application> = this.applications,
    unknownFields: ByteString = this.unknownFields
  ): AppUninstallerCleanFinished = AppUninstallerCleanFinished(product_info, session_id,
      elapsed_time, apps_cleaned_count, apps_cleaned_size, applications, unknownFields)

  public class Builder :
      Message.Builder<AppUninstallerCleanFinished, Builder>() {
    @JvmField
    public var product_info: ProductInfo? = null

    @JvmField
    public var session_id: String? = null

    @JvmField
    public var elapsed_time: Double? = null

    @JvmField
    public var apps_cleaned_count: Int? = null

    @JvmField
    public var apps_cleaned_size: Long? = null

    @JvmField
    public var applications: List<Application> = emptyList()

    // buildUnknownFields gathers whatever was added through addUnknownFields, such as the fields
    // newBuilder copied in.
    public override fun build(): AppUninstallerCleanFinished = AppUninstallerCleanFinished(
        product_info, session_id, elapsed_time, apps_cleaned_count, apps_cleaned_size, applications,
        buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AppUninstallerCleanFinished> = object :
        ProtoAdapter<AppUninstallerCleanFinished>(
      FieldEncoding.LENGTH_DELIMITED, 
      AppUninstallerCleanFinished::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.maccleanup.AppUninstallerCleanFinished", 
      Syntax.PROTO_2, 
      null
    ) {
      // The size is the sum of each field's tagged size plus the raw unknown bytes, and null
      // fields add 0. For example, with only apps_cleaned_count set, the size is 1 + 4 = 5 bytes.
      public override fun encodedSize(value: AppUninstallerCleanFinished): Int {
        var size = value.unknownFields.size
        size += ProductInfo.ADAPTER.encodedSizeWithTag(1, value.product_info)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.session_id)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.elapsed_time)
        size += ProtoAdapter.FIXED32.encodedSizeWithTag(5, value.apps_cleaned_count)
        size += ProtoAdapter.FIXED64.encodedSizeWithTag(6, value.apps_cleaned_size)
        size += Application.ADAPTER.asRepeated().encodedSizeWithTag(7, value.applications)
        return size
      }

      // Fields are written in ascending tag order. The unknown bytes are written last, just as
      // they were captured during decode.
      public override fun encode(writer: ProtoWriter, value: AppUninstallerCleanFinished): Unit {
        ProductInfo.ADAPTER.encodeWithTag(writer, 1, value.product_info)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.session_id)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.elapsed_time)
        ProtoAdapter.FIXED32.encodeWithTag(writer, 5, value.apps_cleaned_count)
        ProtoAdapter.FIXED64.encodeWithTag(writer, 6, value.apps_cleaned_size)
        Application.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.applications)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): AppUninstallerCleanFinished {
        var product_info: ProductInfo? = null
        var session_id: String? = null
        var elapsed_time: Double? = null
        var apps_cleaned_count: Int? = null
        var apps_cleaned_size: Long? = null
        val applications = mutableListOf<Application>()
        // forEachTag reads tag by tag until the message ends and returns the unknown fields it
        // collected. For a singular field that appears more than once, the last value wins. Each
        // tag 7 adds one Application to the list. Any other tag, including 4, goes to
        // readUnknownField and is kept.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> product_info = ProductInfo.ADAPTER.decode(reader)
            2 -> session_id = ProtoAdapter.STRING.decode(reader)
            3 -> elapsed_time = ProtoAdapter.DOUBLE.decode(reader)
            5 -> apps_cleaned_count = ProtoAdapter.FIXED32.decode(reader)
            6 -> apps_cleaned_size = ProtoAdapter.FIXED64.decode(reader)
            7 -> applications.add(Application.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // The list from decode goes through the constructor, which wraps it with immutableCopyOf.
        return AppUninstallerCleanFinished(
          product_info = product_info,
          session_id = session_id,
          elapsed_time = elapsed_time,
          apps_cleaned_count = apps_cleaned_count,
          apps_cleaned_size = apps_cleaned_size,
          applications = applications,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the nested ProductInfo and into each Application, and drops all
      // unknown fields. The scalar fields are copied unchanged.
      public override fun redact(value: AppUninstallerCleanFinished): AppUninstallerCleanFinished =
          value.copy(
        product_info = value.product_info?.let(ProductInfo.ADAPTER::redact),
        applications = value.applications.redactElements(Application.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the serialization version so that the serialized form of the companion does not depend
     * on a computed default.
     */
    private const val serialVersionUID: Long = 0L
  }
}
