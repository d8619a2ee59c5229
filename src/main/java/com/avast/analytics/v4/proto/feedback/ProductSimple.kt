/*
 * Models a proto2 record holding an optional numeric id, an optional numeric edition and an
 * optional app version string, each nullable so an absent field stays distinct from 0 or empty.
 * The companion ADAPTER turns instances into wire bytes and back. The constructor, copy, Builder
 * and decode all end in the same constructor, and every path carries unknownFields along, so tags
 * this class does not know survive a decode, rebuild and re-encode. equals, hashCode and toString
 * cover the known fields, and equals and hashCode also cover those raw unknown bytes.
 */
package com.avast.analytics.v4.proto.feedback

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

public class ProductSimple(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  public val id: Int? = null,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  public val edition: Int? = null,
  @WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val version_app: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ProductSimple, ProductSimple.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder also receives the raw unknown bytes, so calling build() on an unmodified builder
   * yields a message equal to this one.
   */
  public override fun newBuilder(): Builder = Builder().also { builder ->
    builder.id = id
    builder.edition = edition
    builder.versionApp = version_app
    builder.addUnknownFields(unknownFields)
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProductSimple) return false
    // Unknown bytes count toward equality: two values with identical id, edition and version_app
    // but different unrecognised fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (edition != other.edition) return false
    if (version_app != other.version_app) return false
    return true
  }

  public override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed. A
    // message whose hash really is 0 is recomputed on every call, which gives the same answer each
    // time because every property is read-only.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (edition?.hashCode() ?: 0)
      result = result * 37 + (version_app?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (id != null) result += """id=$id"""
    if (edition != null) result += """edition=$edition"""
    // Only non-null fields are listed, so an all-null message prints ProductSimple{}. The string
    // goes through Internal.sanitize, while the integers print as they are.
    if (version_app != null) result += """version_app=${sanitize(version_app)}"""
    return result.joinToString(prefix = "ProductSimple{", separator = ", ", postfix = "}")
  }

  public fun copy(
    id: Int? = this.id,
    edition: Int? = this.edition,
    version_app: String? = this.version_app,
    unknownFields: ByteString = this.unknownFields,
  ): ProductSimple = ProductSimple(id, edition, version_app, unknownFields)

  public class Builder : Message.Builder<ProductSimple, Builder>() {
    @JvmField
    public var id: Int? = null

    @JvmField
    public var edition: Int? = null

    @JvmField
    public var versionApp: String? = null

    override fun build(): ProductSimple = ProductSimple(
        id = id,
        edition = edition,
        version_app = versionApp,
        unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ProductSimple> = object : ProtoAdapter<ProductSimple>(
      FieldEncoding.LENGTH_DELIMITED,
      ProductSimple::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.feedback.ProductSimple",
      Syntax.PROTO_2,
      null
    ) {
      // This must match encode field for field, with the same tags and adapters, because this
      // total is used as the length prefix when the message is nested. A null field adds 0. A
      // negative id under INT32 costs 10 value bytes plus 1 tag byte, since protobuf sign-extends
      // int32 to 64 bits.
      public override fun encodedSize(value: ProductSimple): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.id)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.edition)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.version_app)
        return size
      }

      @Throws(IOException::class)
      public override fun encode(writer: ProtoWriter, value: ProductSimple) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.edition)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.version_app)
        // Unknown bytes are written last, after the known fields in tag order, so a re-encoded
        // message can order its fields differently from the bytes it was decoded from.
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      public override fun decode(reader: ProtoReader): ProductSimple {
        var id: Int? = null
        var edition: Int? = null
        var version_app: String? = null
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          // A tag of -1 marks the end of this message's bytes. If a tag appears twice, the last
          // value wins, because each case overwrites its local.
          if (tag == -1) break
          when (tag) {
            1 -> id = ProtoAdapter.INT32.decode(reader)
            2 -> edition = ProtoAdapter.INT32.decode(reader)
            6 -> version_app = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return ProductSimple(
          id = id,
          edition = edition,
          version_app = version_app,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so only the unrecognised bytes are dropped; id, edition
      // and version_app come back unchanged.
      public override fun redact(value: ProductSimple): ProductSimple = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
