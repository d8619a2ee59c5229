/*
 * Defines an immutable proto2 message for one trash-watcher event, holding optional product info,
 * a session id, an Application and an ignored flag, together with its Builder and the Wire
 * ProtoAdapter that sizes, writes, reads and redacts it. Changes go through copy or newBuilder and
 * then build. Both carry over the unknown-field bytes, so fields this class does not know survive
 * a decode and re-encode. ADAPTER hands the nested fields to ProductInfo.ADAPTER and
 * Application.ADAPTER, so their encoding and redaction rules apply inside this message.
 */
package com.avast.analytics.proto.blob.maccleanup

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

class AppUninstallerTrashWatcherTriggered(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.maccleanup.ProductInfo#ADAPTER"
  )
  @JvmField
  val product_info: ProductInfo? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val session_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.proto.blob.maccleanup.Application#ADAPTER"
  )
  @JvmField
  val application: Application? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val ignored: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AppUninstallerTrashWatcherTriggered,
    AppUninstallerTrashWatcherTriggered.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the retained unknown bytes into a fresh Builder, so build() on an
   * untouched builder yields an instance equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.product_info = this.product_info
    builder.session_id = this.session_id
    builder.application = this.application
    builder.ignored = this.ignored
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each argument defaults to the current value, so copy(ignored = true) changes only that field;
   * nested messages are passed by reference, not duplicated.
   */
  public fun copy(
    product_info: ProductInfo? = this.product_info,
    session_id: String? = this.session_id,
    application: Application? = this.application,
    ignored: Boolean? = this.ignored,
    unknownFields: ByteString = this.unknownFields
  ): AppUninstallerTrashWatcherTriggered = AppUninstallerTrashWatcherTriggered(product_info,
      session_id, application, ignored, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AppUninstallerTrashWatcherTriggered) return false
    // Unknown bytes take part in equality, so two events with identical known fields but different
    // unrecognised data compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (product_info != other.product_info) return false
    if (session_id != other.session_id) return false
    if (application != other.application) return false
    if (ignored != other.ignored) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base-class field, where 0 means not yet computed; a hash that
    // really works out to 0 is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step is result * 37 plus the field's hash, with null counting as 0; a running value
      // of 1 and a null product_info gives 37.
      result = result * 37 + (product_info?.hashCode() ?: 0)
      result = result * 37 + (session_id?.hashCode() ?: 0)
      result = result * 37 + (application?.hashCode() ?: 0)
      result = result * 37 + (ignored?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out entirely, so an event with only ignored=false prints as
    // AppUninstallerTrashWatcherTriggered{ignored=false}.
    if (product_info != null) result += """product_info=$product_info"""
    if (session_id != null) result += """session_id=${sanitize(session_id)}"""
    if (application != null) result += """application=$application"""
    if (ignored != null) result += """ignored=$ignored"""
    return "AppUninstallerTrashWatcherTriggered{${result.joinToString(", ")}}"
  }

  /**
   * Mutable counterpart for assembling a message field by field; unknown fields added through the
   * base class are folded in by buildUnknownFields when build runs.
   */
  public class Builder : Message.Builder<AppUninstallerTrashWatcherTriggered, Builder>() {
    @JvmField
    public var product_info: ProductInfo? = null

    @JvmField
    public var session_id: String? = null

    @JvmField
    public var application: Application? = null

    @JvmField
    public var ignored: Boolean? = null

    public override fun build(): AppUninstallerTrashWatcherTriggered =
        AppUninstallerTrashWatcherTriggered(
      product_info = product_info,
      session_id = session_id,
      application = application,
      ignored = ignored,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AppUninstallerTrashWatcherTriggered> = object :
        ProtoAdapter<AppUninstallerTrashWatcherTriggered>(
      FieldEncoding.LENGTH_DELIMITED, 
      AppUninstallerTrashWatcherTriggered::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.maccleanup.AppUninstallerTrashWatcherTriggered", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode, since a parent uses this number as the length
      // prefix. A null field contributes 0, and ignored=true adds 2 bytes: one for the key of tag
      // 4 and one for the value.
      public override fun encodedSize(`value`: AppUninstallerTrashWatcherTriggered): Int {
        var size = value.unknownFields.size
        size += ProductInfo.ADAPTER.encodedSizeWithTag(1, value.product_info)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.session_id)
        size += Application.ADAPTER.encodedSizeWithTag(3, value.application)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.ignored)
        return size
      }

      public override fun encode(writer: ProtoWriter,
          `value`: AppUninstallerTrashWatcherTriggered): Unit {
        ProductInfo.ADAPTER.encodeWithTag(writer, 1, value.product_info)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.session_id)
        Application.ADAPTER.encodeWithTag(writer, 3, value.application)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.ignored)
        // Unknown bytes are written after the known fields, so a decode followed by an encode
        // keeps data from tags other than 1 to 4.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): AppUninstallerTrashWatcherTriggered {
        var product_info: ProductInfo? = null
        var session_id: String? = null
        var application: Application? = null
        var ignored: Boolean? = null
        // forEachTag walks the tags until the message ends and returns the bytes captured by
        // readUnknownField; if a tag repeats, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> product_info = ProductInfo.ADAPTER.decode(reader)
            2 -> session_id = ProtoAdapter.STRING.decode(reader)
            3 -> application = Application.ADAPTER.decode(reader)
            4 -> ignored = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AppUninstallerTrashWatcherTriggered(
          product_info = product_info,
          session_id = session_id,
          application = application,
          ignored = ignored,
          unknownFields = unknownFields
        )
      }

      public override
          // Returns a copy in which both nested messages pass through their own adapters' redact
          // and the unknown bytes are dropped; session_id and ignored are kept as they are.
          fun redact(`value`: AppUninstallerTrashWatcherTriggered): AppUninstallerTrashWatcherTriggered =
          value.copy(
        product_info = value.product_info?.let(ProductInfo.ADAPTER::redact),
        application = value.application?.let(Application.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
