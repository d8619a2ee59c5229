/*
 * Models a proto2 hardware record of ten optional scalar fields and serializes it with the Wire
 * runtime. Each field is nullable, so an absent field is kept apart from a zero value. The
 * companion ADAPTER holds the wire logic: decode walks the tags into locals and builds an
 * instance, while encodedSize and encode walk the same tags in the same order and append the
 * preserved unknown bytes last. Instances are immutable, and changes go through copy or through
 * newBuilder, whose mutable Builder carries both the known fields and the unknown bytes back into
 * build.
 */
package com.avast.analytics.proto.blob.doodlefeed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The tag in each field's WireField annotation must match the tag used in the adapter's
 * encodedSize, encode and decode. unknownFields keeps the bytes of tags this class does not
 * declare, so they survive a decode and re-encode round trip.
 */
public class Hardware(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  public val bios_install_date: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val cpu_name: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val cpu: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val cpu_frequency: Int? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val cpu_physical_count: Int? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val cpu_virtual_count: Int? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  public val desktop: Boolean? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val ram: Int? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val screen_width: Int? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val screen_height: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Hardware, Hardware.Builder>(ADAPTER, unknownFields) {
  // Copies every field plus the unknown bytes, so newBuilder().build() yields an instance equal to
  // this one.
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.bios_install_date = bios_install_date
    builder.cpu_name = cpu_name
    builder.cpu = cpu
    builder.cpu_frequency = cpu_frequency
    builder.cpu_physical_count = cpu_physical_count
    builder.cpu_virtual_count = cpu_virtual_count
    builder.desktop = desktop
    builder.ram = ram
    builder.screen_width = screen_width
    builder.screen_height = screen_height
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Two instances are equal only when all ten fields and the unknown bytes match. A null field
  // equals only null, so a missing ram differs from ram=0.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Hardware) return false
    // Checked first because it separates messages that carry the same known fields but arrived
    // with different unrecognised tags.
    if (unknownFields != other.unknownFields) return false
    if (bios_install_date != other.bios_install_date) return false
    if (cpu_name != other.cpu_name) return false
    if (cpu != other.cpu) return false
    if (cpu_frequency != other.cpu_frequency) return false
    if (cpu_physical_count != other.cpu_physical_count) return false
    if (cpu_virtual_count != other.cpu_virtual_count) return false
    if (desktop != other.desktop) return false
    if (ram != other.ram) return false
    if (screen_width != other.screen_width) return false
    if (screen_height != other.screen_height) return false
    return true
  }

  // Computes the hash lazily and caches it in the inherited hashCode slot, where zero means not
  // yet computed. A hash that truly comes out as zero is simply recomputed on each call.
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the field's hash, or 0 for null, with Int overflow
      // wrapping. For example, from a start value h, a null bios_install_date gives h*37, and a
      // null cpu_name then gives h*37*37.
      result = result * 37 + (bios_install_date?.hashCode() ?: 0)
      result = result * 37 + (cpu_name?.hashCode() ?: 0)
      result = result * 37 + (cpu?.hashCode() ?: 0)
      result = result * 37 + (cpu_frequency?.hashCode() ?: 0)
      result = result * 37 + (cpu_physical_count?.hashCode() ?: 0)
      result = result * 37 + (cpu_virtual_count?.hashCode() ?: 0)
      result = result * 37 + (desktop?.hashCode() ?: 0)
      result = result * 37 + (ram?.hashCode() ?: 0)
      result = result * 37 + (screen_width?.hashCode() ?: 0)
      result = result * 37 + (screen_height?.hashCode() ?: 0)
      // Stored only after every field has been mixed in, so later calls return at once.
      super.hashCode = result
    }
    return result
  }

  // Lists only non-null fields and never shows the unknown bytes. An instance with just
  // desktop=true and ram=8 prints Hardware{desktop=true, ram=8}, and one with no fields set prints
  // Hardware{}.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (bios_install_date != null) result += """bios_install_date=$bios_install_date"""
    // String fields pass through sanitize before being embedded, while numeric and boolean fields
    // are printed directly.
    if (cpu_name != null) result += """cpu_name=${sanitize(cpu_name)}"""
    if (cpu != null) result += """cpu=${sanitize(cpu)}"""
    if (cpu_frequency != null) result += """cpu_frequency=$cpu_frequency"""
    if (cpu_physical_count != null) result += """cpu_physical_count=$cpu_physical_count"""
    if (cpu_virtual_count != null) result += """cpu_virtual_count=$cpu_virtual_count"""
    if (desktop != null) result += """desktop=$desktop"""
    if (ram != null) result += """ram=$ram"""
    if (screen_width != null) result += """screen_width=$screen_width"""
    if (screen_height != null) result += """screen_height=$screen_height"""
    return result.joinToString(prefix = "Hardware{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value, so copy(ram = 16) changes only ram and keeps
  // every other field and the unknown bytes.
  public fun copy(
    bios_install_date: Long? = this.bios_install_date,
    cpu_name: String? = this.cpu_name,
    cpu: String? = this.cpu,
    cpu_frequency: Int? = this.cpu_frequency,
    cpu_physical_count: Int? = this.cpu_physical_count,
    cpu_virtual_count: Int? = this.cpu_virtual_count,
    desktop: Boolean? = this.desktop,
    ram: Int? = this.ram,
    screen_width: Int? = this.screen_width,
    screen_height: Int? = this.screen_height,
    unknownFields: ByteString = this.unknownFields
  ): Hardware = Hardware(bios_install_date, cpu_name, cpu, cpu_frequency, cpu_physical_count,
      cpu_virtual_count, desktop, ram, screen_width, screen_height, unknownFields)

  // Mutable counterpart for assembling an instance field by field. All fields start null, and
  // setting one back to null drops it from the built message.
  public class Builder : Message.Builder<Hardware, Builder>() {
    @JvmField
    public var bios_install_date: Long? = null

    @JvmField
    public var cpu_name: String? = null

    @JvmField
    public var cpu: String? = null

    @JvmField
    public var cpu_frequency: Int? = null

    @JvmField
    public var cpu_physical_count: Int? = null

    @JvmField
    public var cpu_virtual_count: Int? = null

    @JvmField
    public var desktop: Boolean? = null

    @JvmField
    public var ram: Int? = null

    @JvmField
    public var screen_width: Int? = null

    @JvmField
    public var screen_height: Int? = null

    // buildUnknownFields gathers the bytes added through addUnknownFields, such as those copied in
    // by newBuilder.
    override fun build(): Hardware = Hardware(
      bios_install_date = bios_install_date,
      cpu_name = cpu_name,
      cpu = cpu,
      cpu_frequency = cpu_frequency,
      cpu_physical_count = cpu_physical_count,
      cpu_virtual_count = cpu_virtual_count,
      desktop = desktop,
      ram = ram,
      screen_width = screen_width,
      screen_height = screen_height,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * Single shared adapter, handed to every instance through the Message superclass constructor.
     * LENGTH_DELIMITED is how a Hardware is framed when it appears as a field of another message.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<Hardware> = object : ProtoAdapter<Hardware>(
      FieldEncoding.LENGTH_DELIMITED, 
      Hardware::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.doodlefeed.Hardware", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode, and a null field adds 0. An INT32 field holding a
      // negative value costs ten bytes plus its tag, because protobuf sign-extends it to 64 bits.
      public override fun encodedSize(value: Hardware): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.bios_install_date)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.cpu_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.cpu)
        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.cpu_frequency)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.cpu_physical_count)
        size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.cpu_virtual_count)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.desktop)
        size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.ram)
        size += ProtoAdapter.INT32.encodedSizeWithTag(9, value.screen_width)
        size += ProtoAdapter.INT32.encodedSizeWithTag(10, value.screen_height)
        return size
      }

      // Writes the known fields in ascending tag order and skips null ones, so a field left unset
      // never appears on the wire.
      public override fun encode(writer: ProtoWriter, `value`: Hardware) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.bios_install_date)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cpu_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.cpu)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.cpu_frequency)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.cpu_physical_count)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.cpu_virtual_count)
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.desktop)
        ProtoAdapter.INT32.encodeWithTag(writer, 8, value.ram)
        ProtoAdapter.INT32.encodeWithTag(writer, 9, value.screen_width)
        ProtoAdapter.INT32.encodeWithTag(writer, 10, value.screen_height)
        // Unknown bytes are written after all known fields. A message that is read and re-encoded
        // therefore keeps tags it did not recognise, though possibly in a different position than
        // in the input.
        writer.writeBytes(value.unknownFields)
      }

      // Reads tags until the message ends. Tags may arrive in any order, a repeated tag overwrites
      // the earlier value, and a tag that never appears leaves its field null.
      public override fun decode(reader: ProtoReader): Hardware {
        var bios_install_date: Long? = null
        var cpu_name: String? = null
        var cpu: String? = null
        var cpu_frequency: Int? = null
        var cpu_physical_count: Int? = null
        var cpu_virtual_count: Int? = null
        var desktop: Boolean? = null
        var ram: Int? = null
        var screen_width: Int? = null
        var screen_height: Int? = null
        // forEachTag returns the bytes collected by readUnknownField in the else branch, and these
        // become the new instance's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each branch must use the same scalar adapter that encode uses for that tag, or the
            // field's values would be misread.
            1 -> bios_install_date = ProtoAdapter.INT64.decode(reader)
            2 -> cpu_name = ProtoAdapter.STRING.decode(reader)
            3 -> cpu = ProtoAdapter.STRING.decode(reader)
            4 -> cpu_frequency = ProtoAdapter.INT32.decode(reader)
            5 -> cpu_physical_count = ProtoAdapter.INT32.decode(reader)
            6 -> cpu_virtual_count = ProtoAdapter.INT32.decode(reader)
            7 -> desktop = ProtoAdapter.BOOL.decode(reader)
            8 -> ram = ProtoAdapter.INT32.decode(reader)
            9 -> screen_width = ProtoAdapter.INT32.decode(reader)
            10 -> screen_height = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Hardware(
          bios_install_date = bios_install_date,
          cpu_name = cpu_name,
          cpu = cpu,
          cpu_frequency = cpu_frequency,
          cpu_physical_count = cpu_physical_count,
          cpu_virtual_count = cpu_virtual_count,
          desktop = desktop,
          ram = ram,
          screen_width = screen_width,
          screen_height = screen_height,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only the unknown bytes; every known field, including the CPU strings, is
      // kept unchanged.
      public override fun redact(`value`: Hardware): Hardware = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Pins the Java serialization version of the class instead of letting the JVM derive one from
     * its members.
     */
    private const val serialVersionUID: Long = 0L
  }
}
