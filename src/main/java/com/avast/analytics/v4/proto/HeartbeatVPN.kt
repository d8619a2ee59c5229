/*
 * Defines a proto2 message holding a VPN heartbeat: an optional name, succeeded and failed
 * connection counts, and a BackendInfrastructure value, all nullable. Builder produces instances,
 * and copy derives new ones. The companion ADAPTER turns instances into wire bytes and back. Tags
 * it does not recognise are kept as unknownFields so they survive a decode-then-encode round trip.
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

public class HeartbeatVPN(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val vpn_name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  public val connections_succeeded: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  public val connections_failed: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.BackendInfrastructure#ADAPTER",
  )
  @JvmField
  public val backend_infrastructure: BackendInfrastructure? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<HeartbeatVPN, HeartbeatVPN.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field, including unknownFields, into a fresh Builder, so building it again gives
   * an equal message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.vpn_name = vpn_name
    builder.connections_succeeded = connections_succeeded
    builder.connections_failed = connections_failed
    builder.backend_infrastructure = backend_infrastructure
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    vpn_name: String? = this.vpn_name,
    connections_succeeded: Int? = this.connections_succeeded,
    connections_failed: Int? = this.connections_failed,
    backend_infrastructure: BackendInfrastructure? = this.backend_infrastructure,
    unknownFields: ByteString = this.unknownFields,
  ): HeartbeatVPN = HeartbeatVPN(vpn_name, connections_succeeded, connections_failed,
      backend_infrastructure, unknownFields)

  /**
   * Two messages are equal only if their unknownFields bytes match as well, so equal known fields
   * with different extra tags still compare unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HeartbeatVPN) return false
    if (unknownFields != other.unknownFields) return false
    if (vpn_name != other.vpn_name) return false
    if (connections_succeeded != other.connections_succeeded) return false
    if (connections_failed != other.connections_failed) return false
    if (backend_infrastructure != other.backend_infrastructure) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, where 0 means not computed yet. A message
   * whose real hash is 0 is simply recomputed on each call. Each field is mixed in with multiplier
   * 37, and a null field counts as 0.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (vpn_name?.hashCode() ?: 0)
      result = result * 37 + (connections_succeeded?.hashCode() ?: 0)
      result = result * 37 + (connections_failed?.hashCode() ?: 0)
      result = result * 37 + (backend_infrastructure?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out and unknownFields are never shown. For example, counts 3 and 1 with
   * everything else null give HeartbeatVPN{connections_succeeded=3, connections_failed=1}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (vpn_name != null) result += """vpn_name=${sanitize(vpn_name)}"""
    if (connections_succeeded != null) result += """connections_succeeded=$connections_succeeded"""
    if (connections_failed != null) result += """connections_failed=$connections_failed"""
    if (backend_infrastructure != null) result += """backend_infrastructure=$backend_infrastructure"""
    return result.joinToString(prefix = "HeartbeatVPN{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable staging area whose fields all start null; nothing is validated before build().
   */
  public class Builder : Message.Builder<HeartbeatVPN, Builder>() {
    @JvmField
    public var vpn_name: String? = null

    @JvmField
    public var connections_succeeded: Int? = null

    @JvmField
    public var connections_failed: Int? = null

    @JvmField
    public var backend_infrastructure: BackendInfrastructure? = null

    /**
     * Takes the unknown fields gathered through addUnknownFields, such as those copied in by
     * newBuilder.
     */
    public override fun build(): HeartbeatVPN = HeartbeatVPN(
      vpn_name = vpn_name,
      connections_succeeded = connections_succeeded,
      connections_failed = connections_failed,
      backend_infrastructure = backend_infrastructure,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<HeartbeatVPN> = object : ProtoAdapter<HeartbeatVPN>(
      FieldEncoding.LENGTH_DELIMITED, 
      HeartbeatVPN::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.HeartbeatVPN", 
      Syntax.PROTO_2, 
      null
    ) {
      // Has to count exactly the bytes that encode writes, including the unknownFields appended at
      // the end; otherwise length prefixes in enclosing messages would be wrong. Null fields add
      // nothing.
      public override fun encodedSize(`value`: HeartbeatVPN): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.vpn_name)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.connections_succeeded)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.connections_failed)
        size += BackendInfrastructure.ADAPTER.encodedSizeWithTag(4, value.backend_infrastructure)
        return size
      }

      // Writes the known fields in tag order 1 to 4, skipping nulls, then appends the preserved
      // unknown bytes verbatim.
      public override fun encode(writer: ProtoWriter, `value`: HeartbeatVPN): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.vpn_name)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.connections_succeeded)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.connections_failed)
        BackendInfrastructure.ADAPTER.encodeWithTag(writer, 4, value.backend_infrastructure)
        writer.writeBytes(value.unknownFields)
      }

      // Starts every field at null, so a tag missing from the input stays null. If a tag repeats,
      // the later value overwrites the earlier one.
      public override fun decode(reader: ProtoReader): HeartbeatVPN {
        var vpn_name: String? = null
        var connections_succeeded: Int? = null
        var connections_failed: Int? = null
        var backend_infrastructure: BackendInfrastructure? = null
        // forEachTag returns the bytes of every field passed to readUnknownField or
        // addUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> vpn_name = ProtoAdapter.STRING.decode(reader)
            2 -> connections_succeeded = ProtoAdapter.INT32.decode(reader)
            3 -> connections_failed = ProtoAdapter.INT32.decode(reader)
            // When the number read for tag 4 matches no BackendInfrastructure constant, the field
            // stays null and the raw number is stored under tag 4, so encode writes it back out
            // unchanged.
            4 -> try {
              backend_infrastructure = BackendInfrastructure.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unknown enum values are kept as unknown fields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return HeartbeatVPN(
          vpn_name = vpn_name,
          connections_succeeded = connections_succeeded,
          connections_failed = connections_failed,
          backend_infrastructure = backend_infrastructure,
          unknownFields = unknownFields
        )
      }

      // No field here is marked as redacted, so redaction only clears the unknown fields and keeps
      // all four known values.
      public override fun redact(`value`: HeartbeatVPN): HeartbeatVPN = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
