/*
 * Represents a protobuf (proto2) message holding an optional firewall state and a list of open
 * port numbers, built on the Wire runtime. The companion ADAPTER turns instances into wire bytes
 * and back, and the nested enum has its own adapter for tag 1. Builder and copy rebuild through
 * the primary constructor, so every instance gets its port list frozen there. Unrecognised tags
 * and enum values read from input travel along in unknownFields and are written back out after the
 * known fields.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

public class NetworkSettings(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.NetworkSettings\$FireWallStatus#ADAPTER",
  )
  public val firewall_status: FireWallStatus? = null,
  open_ports: List<Int> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NetworkSettings, NetworkSettings.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.REPEATED,
  )
  /**
   * Tag 2 is REPEATED without a packed label, so encode writes one tagged UINT32 entry per port.
   */
  public val open_ports: List<Int> = immutableCopyOf("open_ports", open_ports)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    // Shares the frozen lists directly; build() copies them again through the constructor.
    builder.firewallStatus = firewall_status
    builder.openPorts = open_ports
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * The parameter named status fills firewall_status; leaving any argument out keeps this
   * instance's current value.
   */
  public fun copy(
    status: FireWallStatus? = firewall_status,
    open_ports: List<Int> = this.open_ports,
    unknownFields: ByteString = this.unknownFields,
  ): NetworkSettings = NetworkSettings(status, open_ports, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NetworkSettings) return false
    // Unknown fields count toward equality, so two messages with the same known fields but
    // different preserved bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (firewall_status != other.firewall_status) return false
    if (open_ports != other.open_ports) return false
    return true
  }

  public override fun hashCode(): Int {
    // A cached value of 0 means "not yet computed"; a message whose hash really comes out as 0 is
    // recomputed on every call, which stays correct.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (firewall_status?.hashCode() ?: 0)
      result = result * 37 + open_ports.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null and empty fields are left out: ENABLED with ports [80] prints
    // "NetworkSettings{firewall_status=FIREWALL_ENABLED, open_ports=[80]}", and an empty message
    // prints "NetworkSettings{}".
    if (firewall_status != null) result += """firewall_status=$firewall_status"""
    if (open_ports.isNotEmpty()) result += """open_ports=$open_ports"""
    return result.joinToString(prefix = "NetworkSettings{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<NetworkSettings, Builder>() {
    @JvmField
    public var firewallStatus: FireWallStatus? = null

    @JvmField
    public var openPorts: List<Int> = emptyList()

    public override fun build(): NetworkSettings =
        NetworkSettings(firewallStatus, openPorts, buildUnknownFields())
  }

  public enum class FireWallStatus(
    override val `value`: Int,
  ) : WireEnum {
    UNKNOWN_FIREWALL_STATUS(0),
    FIREWALL_ENABLED(1),
    FIREWALL_DISABLED(2),
    ;

    public companion object {
       @JvmField
      public val ADAPTER: ProtoAdapter<FireWallStatus> = object :
          EnumAdapter<FireWallStatus>(FireWallStatus::class, Syntax.PROTO_2,
          UNKNOWN_FIREWALL_STATUS) {
        // Returning null here makes the adapter reject the number, which decode below catches.
        public override fun fromValue(`value`: Int): FireWallStatus? = FireWallStatus.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): FireWallStatus? = when (value) {
        0 -> UNKNOWN_FIREWALL_STATUS
        1 -> FIREWALL_ENABLED
        2 -> FIREWALL_DISABLED
        else -> null
      }
    }
  }

  public companion object {
     @JvmField
    public val ADAPTER: ProtoAdapter<NetworkSettings> = object : ProtoAdapter<NetworkSettings>(
      FieldEncoding.LENGTH_DELIMITED, 
      NetworkSettings::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.NetworkSettings", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: NetworkSettings): Int {
        // Must agree byte for byte with encode; an absent firewall_status or an empty list adds
        // nothing.
        var size = value.unknownFields.size
        size += FireWallStatus.ADAPTER.encodedSizeWithTag(1, value.firewall_status)
        size += UINT32.asRepeated().encodedSizeWithTag(2, value.open_ports)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: NetworkSettings) {
        FireWallStatus.ADAPTER.encodeWithTag(writer, 1, value.firewall_status)
        UINT32.asRepeated().encodeWithTag(writer, 2, value.open_ports)
        // Preserved unknown bytes always go last, after tags 1 and 2, whatever their position in
        // the original input.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): NetworkSettings {
        var firewallStatus: FireWallStatus? = null
        val openPorts = mutableListOf<Int>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              // If tag 1 appears more than once, the last value read wins.
              firewallStatus = FireWallStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unrecognised enum number is kept as a raw varint under tag 1, so re-encoding
              // does not drop it.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> openPorts.add(UINT32.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return NetworkSettings(
          firewall_status = firewallStatus,
          open_ports = openPorts,
          unknownFields = unknownFields
        )
      }

      // No field here is marked for redaction, so only the preserved unknown bytes are removed.
      public override fun redact(`value`: NetworkSettings): NetworkSettings = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
