/*
 * Holds one installed-app entry of three optional proto2 fields, an int32 product_id and two
 * strings, and converts it to and from protobuf bytes through the companion ADAPTER. Instances are
 * immutable, so a change means copying into a Builder with newBuilder, editing it and building
 * again, or calling copy. Bytes under tags other than 1 to 3 are kept in unknownFields on decode
 * and written back after the known fields on encode, so they survive a round trip.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class InstalledApp(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val product_id: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val container_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val version_app: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<InstalledApp, InstalledApp.Builder>(ADAPTER, unknownFields) {
  /**
   * The Builder properties are camelCase while the message properties are snake_case, so each one
   * is mapped by hand; the unknown bytes are carried over so a rebuilt message keeps them.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.productId = product_id
    builder.containerId = container_id
    builder.versionApp = version_app
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    product_id: Int? = this.product_id,
    container_id: String? = this.container_id,
    version_app: String? = this.version_app,
    unknownFields: ByteString = this.unknownFields
  ): InstalledApp = InstalledApp(product_id, container_id, version_app, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InstalledApp) return false
    // Unknown bytes take part in equality, so two entries with identical known fields but
    // different unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (product_id != other.product_id) return false
    if (container_id != other.container_id) return false
    if (version_app != other.version_app) return false
    return true
  }

  public override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed; a hash
    // that really works out to 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (product_id?.hashCode() ?: 0)
      result = result * 37 + (container_id?.hashCode() ?: 0)
      result = result * 37 + (version_app?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out entirely, so an entry with no fields set prints as InstalledApp{}.
    if (product_id != null) result += """product_id=$product_id"""
    if (container_id != null) result += """container_id=${sanitize(container_id)}"""
    if (version_app != null) result += """version_app=${sanitize(version_app)}"""
    return result.joinToString(prefix = "InstalledApp{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<InstalledApp, Builder>() {
    @JvmField
    public var productId: Int? = null

    @JvmField
    public var containerId: String? = null

    @JvmField
    public var versionApp: String? = null

    public override fun build(): InstalledApp = InstalledApp(
      productId,
      containerId,
      versionApp,
      buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<InstalledApp> = object : ProtoAdapter<InstalledApp>(
      FieldEncoding.LENGTH_DELIMITED, 
      InstalledApp::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.InstalledApp", 
      Syntax.PROTO_2, 
      null
    ) {
      // A null field is not written and so adds 0 bytes. For example, product_id = 5 with both
      // strings null and no unknown bytes gives 2: one key byte for tag 1 plus one varint byte. A
      // negative product_id takes a 10-byte varint, which gives 11.
      public override fun encodedSize(`value`: InstalledApp): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.product_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.container_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.version_app)
        return size
      }

      // Known fields are written in tag order and unknown bytes last, so a decoded message whose
      // unknown tags came first is re-encoded with them at the end.
      public override fun encode(writer: ProtoWriter, `value`: InstalledApp): Unit {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.product_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.container_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.version_app)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): InstalledApp {
        var product_id: Int? = null
        var container_id: String? = null
        var version_app: String? = null
        // If a tag appears more than once, the last value read replaces the earlier ones.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> product_id = ProtoAdapter.INT32.decode(reader)
            2 -> container_id = ProtoAdapter.STRING.decode(reader)
            3 -> version_app = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return InstalledApp(
          product_id = product_id,
          container_id = container_id,
          version_app = version_app,
          unknownFields = unknownFields
        )
      }

      // No field here is marked redacted, so redaction keeps all three values and only drops the
      // unknown bytes.
      public override fun redact(`value`: InstalledApp): InstalledApp = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
