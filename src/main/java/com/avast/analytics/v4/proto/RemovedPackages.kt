/*
 * Describes a removed package as two optional strings, package_id and skup, and converts it to and
 * from protobuf bytes using the Wire library. The record is immutable; copy or newBuilder plus
 * Builder.build make changed instances. The companion ADAPTER encodes both strings with Wire's
 * STRING adapter under tags 1 and 2 and keeps any other tags as unknownFields, so they are not
 * lost.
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
import okio.ByteString

class RemovedPackages(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val package_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val skup: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RemovedPackages, RemovedPackages.Builder>(ADAPTER, unknownFields) {
  /**
   * Loads both strings and the unknown fields into a new Builder, so building it unchanged gives
   * an equal object.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.package_id = package_id
    builder.skup = skup
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    package_id: String? = this.package_id,
    skup: String? = this.skup,
    unknownFields: ByteString = this.unknownFields
  ): RemovedPackages = RemovedPackages(package_id, skup, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RemovedPackages) return false
    if (unknownFields != other.unknownFields) return false
    if (package_id != other.package_id) return false
    if (skup != other.skup) return false
    return true
  }

  /**
   * Computes the hash lazily and caches it in the inherited hashCode field, with 0 meaning not yet
   * set; package_id and skup are folded in with factor 37, null counting as 0.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (package_id?.hashCode() ?: 0)
      result = result * 37 + (skup?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Each present string is passed through Wire's sanitize before it is joined; null fields are
    // omitted from the output.
    if (package_id != null) result += """package_id=${sanitize(package_id)}"""
    if (skup != null) result += """skup=${sanitize(skup)}"""
    return result.joinToString(prefix = "RemovedPackages{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<RemovedPackages, Builder>() {
    public var package_id: String? = null

    public var skup: String? = null

    public override fun build(): RemovedPackages = RemovedPackages(
        package_id,
        skup,
        buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RemovedPackages> = object :
        ProtoAdapter<RemovedPackages>(
      FieldEncoding.LENGTH_DELIMITED, 
      RemovedPackages::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.RemovedPackages", 
      Syntax.PROTO_2, 
      null
    ) {
      // For example, package_id "abc" with skup null gives 1 key byte, 1 length byte and 3 data
      // bytes, so 5 bytes, and skup adds 0.
      public override fun encodedSize(value: RemovedPackages): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.package_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.skup)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: RemovedPackages) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.package_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.skup)
        writer.writeBytes(value.unknownFields)
      }

      // Unrecognised tags go to readUnknownField and are returned by forEachTag as unknownFields;
      // a repeated tag keeps its last value.
      public override fun decode(reader: ProtoReader): RemovedPackages {
        var package_id: String? = null
        var skup: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> package_id = ProtoAdapter.STRING.decode(reader)
            2 -> skup = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RemovedPackages(
          package_id = package_id,
          skup = skup,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are cleared; package_id and skup are copied unchanged.
      public override fun redact(value: RemovedPackages): RemovedPackages = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
