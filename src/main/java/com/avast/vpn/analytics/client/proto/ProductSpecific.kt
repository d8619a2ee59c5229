/*
 * Wraps three optional embedded messages in one proto2 message and serializes it through the
 * companion ADAPTER. The adapter hands each field to that type's own ADAPTER, so sizing, encoding,
 * decoding and redaction all recurse into the children. Unknown fields at this level stay in
 * unknownFields and are written after the known tags. Builder and newBuilder give a mutable form
 * that carries those bytes across.
 */
package com.avast.vpn.analytics.client.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Each child stays null when its tag is absent from the input.
 */
class ProductSpecific(
  @WireField(
      tag = 1,
      adapter = "com.avast.vpn.analytics.client.proto.Connection#ADAPTER"
  )
  @JvmField
  val connection: Connection? = null,
  @WireField(
      tag = 2,
      adapter = "com.avast.vpn.analytics.client.proto.Preferences#ADAPTER"
  )
  @JvmField
  val preferences: Preferences? = null,
  @WireField(
      tag = 3,
      adapter = "com.avast.vpn.analytics.client.proto.OpSys#ADAPTER"
  )
  @JvmField
  val system: OpSys? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ProductSpecific, ProductSpecific.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies the child references and the unknown bytes into the builder; the children themselves
   * are immutable messages.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.connection = connection
    builder.preferences = preferences
    builder.system = system
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    connection: Connection? = this.connection,
    preferences: Preferences? = this.preferences,
    system: OpSys? = this.system,
    unknownFields: ByteString = this.unknownFields
  ): ProductSpecific = ProductSpecific(connection, preferences, system, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProductSpecific) return false
    // Children compare through their own equals, so a difference anywhere inside preferences,
    // including its unknown fields, makes the wrappers unequal.
    if (unknownFields != other.unknownFields) return false
    if (connection != other.connection) return false
    if (preferences != other.preferences) return false
    if (system != other.system) return false
    return true
  }

  override fun hashCode(): Int {
    // Mixes the children's hash codes into a result cached in hashCode, where 0 means not yet
    // computed; Preferences caches its own hash the same way.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (connection?.hashCode() ?: 0)
      result = result * 37 + (preferences?.hashCode() ?: 0)
      result = result * 37 + (system?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Nested messages print through their own toString, for example
   * ProductSpecific{preferences=Preferences{kill_switch=true}}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (connection != null) result += """connection=$connection"""
    if (preferences != null) result += """preferences=$preferences"""
    if (system != null) result += """system=$system"""
    return result.joinToString(prefix = "ProductSpecific{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<ProductSpecific, Builder>() {
    @JvmField
    var connection: Connection? = null

    @JvmField
    var preferences: Preferences? = null

    @JvmField
    var system: OpSys? = null

    /**
     * buildUnknownFields returns bytes added through addUnknownFields, such as those newBuilder
     * copied, so a round trip keeps them.
     */
    override fun build(): ProductSpecific = ProductSpecific(
        connection = connection,
        preferences = preferences,
        system = system,
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<ProductSpecific> = object : ProtoAdapter<ProductSpecific>(
        FieldEncoding.LENGTH_DELIMITED, 
        ProductSpecific::class, 
        "type.googleapis.com/com.avast.vpn.analytics.client.ProductSpecific", 
        Syntax.PROTO_2, 
        null
    ) {
      override fun encodedSize(value: ProductSpecific): Int {
        var size = value.unknownFields.size
        // Each child's size includes its tag and length prefix, and a null child adds 0. A
        // Preferences with only kill_switch set encodes to 2 bytes, so at tag 2 it costs 1 + 1 + 2
        // = 4 bytes.
        size += Connection.ADAPTER.encodedSizeWithTag(1, value.connection)
        size += Preferences.ADAPTER.encodedSizeWithTag(2, value.preferences)
        size += OpSys.ADAPTER.encodedSizeWithTag(3, value.system)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ProductSpecific) {
        Connection.ADAPTER.encodeWithTag(writer, 1, value.connection)
        Preferences.ADAPTER.encodeWithTag(writer, 2, value.preferences)
        OpSys.ADAPTER.encodeWithTag(writer, 3, value.system)
        // Unknown bytes go last, after all three children, matching the size counted in
        // encodedSize.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ProductSpecific {
        var connection: Connection? = null
        var preferences: Preferences? = null
        var system: OpSys? = null
        // Each branch assigns a fresh decode, so a repeated tag replaces the earlier child instead
        // of merging into it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> connection = Connection.ADAPTER.decode(reader)
            2 -> preferences = Preferences.ADAPTER.decode(reader)
            3 -> system = OpSys.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ProductSpecific(
            connection = connection,
            preferences = preferences,
            system = system,
            unknownFields = unknownFields
        )
      }

      // Each non-null child goes through its own adapter's redact, null children stay null, and
      // this level's unknown bytes are dropped.
      override fun redact(value: ProductSpecific): ProductSpecific = value.copy(
        connection = value.connection?.let(Connection.ADAPTER::redact),
        preferences = value.preferences?.let(Preferences.ADAPTER::redact),
        system = value.system?.let(OpSys.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
