/*
 * Defines an immutable protobuf message of optional system values, with Wire handling its binary
 * form. Decoding goes through ADAPTER.decode, which collects fields by tag and builds a System.
 * Encoding writes known fields in tag order and then re-emits the unknown bytes. Builder and copy
 * make changed instances without altering the original. Equality, hashing and the byte form all
 * include unknownFields, so fields this code does not know still survive a round trip.
 */
package com.avast.analytics.proto.blob.doodlefeed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Every field is nullable and defaults to null, meaning absent on the wire; unknownFields holds
 * the raw bytes of tags the decoder did not recognise.
 */
public class System(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public val install_date: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public val version_build: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public val service_pack: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.proto.blob.doodlefeed.Architecture#ADAPTER"
  )
  public val architecture: Architecture? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public val uac_level: Int? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public val wei_cpu: Int? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public val wei_system: Int? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public val uptime: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<System, System.Builder>(ADAPTER, unknownFields) {
  /**
   * Each value and the unknown bytes go into a fresh Builder, so building straight away gives an
   * object equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.install_date = install_date
    builder.version_build = version_build
    builder.service_pack = service_pack
    builder.architecture = architecture
    builder.uac_level = uac_level
    builder.wei_cpu = wei_cpu
    builder.wei_system = wei_system
    builder.uptime = uptime
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is System) return false
    // Two messages whose known fields match but whose unknown tags differ are not equal.
    if (unknownFields != other.unknownFields) return false
    if (install_date != other.install_date) return false
    if (version_build != other.version_build) return false
    if (service_pack != other.service_pack) return false
    if (architecture != other.architecture) return false
    if (uac_level != other.uac_level) return false
    if (wei_cpu != other.wei_cpu) return false
    if (wei_system != other.wei_system) return false
    if (uptime != other.uptime) return false
    return true
  }

  /**
   * The hash is cached in the base class's hashCode field, where 0 means not yet computed.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    // A hash that works out to exactly 0 is recomputed on every call, because it cannot be told
    // apart from the unset marker.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (install_date?.hashCode() ?: 0)
      result = result * 37 + (version_build?.hashCode() ?: 0)
      result = result * 37 + (service_pack?.hashCode() ?: 0)
      result = result * 37 + (architecture?.hashCode() ?: 0)
      result = result * 37 + (uac_level?.hashCode() ?: 0)
      result = result * 37 + (wei_cpu?.hashCode() ?: 0)
      result = result * 37 + (wei_system?.hashCode() ?: 0)
      result = result * 37 + (uptime?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (install_date != null) result += """install_date=$install_date"""
    if (version_build != null) result += """version_build=$version_build"""
    if (service_pack != null) result += """service_pack=$service_pack"""
    if (architecture != null) result += """architecture=$architecture"""
    if (uac_level != null) result += """uac_level=$uac_level"""
    if (wei_cpu != null) result += """wei_cpu=$wei_cpu"""
    if (wei_system != null) result += """wei_system=$wei_system"""
    if (uptime != null) result += """uptime=$uptime"""
    // Only non-null fields are listed, and unknown fields never are: install_date=5 and uptime=10
    // give "System{install_date=5, uptime=10}", and an all-null message gives "System{}".
    return result.joinToString(prefix = "System{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments keep this instance's values; passing null clears a field.
   */
  public fun copy(
    install_date: Long? = this.install_date,
    version_build: Int? = this.version_build,
    service_pack: Int? = this.service_pack,
    architecture: Architecture? = this.architecture,
    uac_level: Int? = this.uac_level,
    wei_cpu: Int? = this.wei_cpu,
    wei_system: Int? = this.wei_system,
    uptime: Int? = this.uptime,
    unknownFields: ByteString = this.unknownFields
  ): System = System(install_date, version_build, service_pack, architecture, uac_level, wei_cpu,
      wei_system, uptime, unknownFields)

  /**
   * Mutable counterpart of System, whose public fields are set directly before calling build.
   */
  public class Builder : Message.Builder<System, Builder>() {
    @JvmField
    public var install_date: Long? = null

    @JvmField
    public var version_build: Int? = null

    @JvmField
    public var service_pack: Int? = null

    @JvmField
    public var architecture: Architecture? = null

    @JvmField
    public var uac_level: Int? = null

    @JvmField
    public var wei_cpu: Int? = null

    @JvmField
    public var wei_system: Int? = null

    @JvmField
    public var uptime: Int? = null

    // buildUnknownFields gathers whatever was added through addUnknownFields, as newBuilder does.
    public override fun build(): System {
      return System(
        install_date = install_date,
        version_build = version_build,
        service_pack = service_pack,
        architecture = architecture,
        uac_level = uac_level,
        wei_cpu = wei_cpu,
        wei_system = wei_system,
        uptime = uptime,
        unknownFields = buildUnknownFields()
      )
    }
  }

  public companion object {
    /**
     * Registered as a proto2 message type; the null final argument is the schema source path.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<System> = object : ProtoAdapter<System>(
      FieldEncoding.LENGTH_DELIMITED, 
      System::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.doodlefeed.System", 
      Syntax.PROTO_2, 
      null
    ) {
      // Fields that are null add nothing to the size. For example, version_build=150 adds one key
      // byte for tag 2 plus two varint bytes, so 3. A negative INT32 takes ten varint bytes
      // because protobuf sign-extends it to 64 bits.
      public override fun encodedSize(`value`: System): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.install_date)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.version_build)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.service_pack)
        size += Architecture.ADAPTER.encodedSizeWithTag(4, value.architecture)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.uac_level)
        size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.wei_cpu)
        size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.wei_system)
        size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.uptime)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: System) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.install_date)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.version_build)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.service_pack)
        Architecture.ADAPTER.encodeWithTag(writer, 4, value.architecture)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.uac_level)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.wei_cpu)
        ProtoAdapter.INT32.encodeWithTag(writer, 7, value.wei_system)
        ProtoAdapter.INT32.encodeWithTag(writer, 8, value.uptime)
        // Unknown bytes always come after the known fields, so a decode followed by an encode can
        // move them from their original position.
        writer.writeBytes(value.unknownFields)
      }

      // Each local starts as null and stays null when its tag is missing from the input.
      public override fun decode(reader: ProtoReader): System {
        var install_date: Long? = null
        var version_build: Int? = null
        var service_pack: Int? = null
        var architecture: Architecture? = null
        var uac_level: Int? = null
        var wei_cpu: Int? = null
        var wei_system: Int? = null
        var uptime: Int? = null
        // forEachTag runs the block once per field read and returns the unknown fields it
        // collected.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, each later value overwrites the earlier one, so the
            // last one wins.
            1 -> install_date = ProtoAdapter.INT64.decode(reader)
            2 -> version_build = ProtoAdapter.INT32.decode(reader)
            3 -> service_pack = ProtoAdapter.INT32.decode(reader)
            // An enum number that Architecture.ADAPTER cannot map throws instead of returning a
            // value. Here it is caught, and the field is left null.
            4 -> try {
              architecture = Architecture.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              // The rejected number is stored as an unknown varint under tag 4, so encoding the
              // message again writes it back out.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> uac_level = ProtoAdapter.INT32.decode(reader)
            6 -> wei_cpu = ProtoAdapter.INT32.decode(reader)
            7 -> wei_system = ProtoAdapter.INT32.decode(reader)
            8 -> uptime = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return System(
          install_date = install_date,
          version_build = version_build,
          service_pack = service_pack,
          architecture = architecture,
          uac_level = uac_level,
          wei_cpu = wei_cpu,
          wei_system = wei_system,
          uptime = uptime,
          unknownFields = unknownFields
        )
      }

      // No field is marked as redacted, so all known values are kept and only the unknown bytes
      // are dropped.
      public override fun redact(`value`: System): System = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for the Java serialization that the Message base class takes
     * part in.
     */
    private const val serialVersionUID: Long = 0L
  }
}
