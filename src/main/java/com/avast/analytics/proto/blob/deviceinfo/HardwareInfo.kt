/*
 * Defines an immutable protobuf (proto2) message of device hardware facts such as model, CPU, RAM
 * and screen metrics, together with its builder and its Wire binary adapter. Every field is
 * optional and nullable, and an unset field is simply left out of the encoded bytes. Decoding goes
 * through ADAPTER.decode, which reads tags into local variables and then calls the constructor;
 * encoding walks the fields in tag order and appends any unknown fields it kept. Builder, copy and
 * newBuilder all move the same sixteen values plus the unknown-field bytes between instances, so
 * adding a field means touching every one of these members and all three adapter methods.
 */
package com.avast.analytics.proto.blob.deviceinfo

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

/**
 * Immutable message whose constructor parameters each carry a WireField tag number and scalar
 * adapter, and unknownFields holds the raw bytes of tags this class does not recognise so they
 * survive a decode and re-encode round trip.
 */
class HardwareInfo(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val device_model: String? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val brand: String? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val cpu_name: String? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    @JvmField
    val bios_install_date: Long? = null,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val manufacturer: String? = null,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val cpu: String? = null,
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    @JvmField
    val cpu_frequency: Int? = null,
    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    @JvmField
    val cpu_physical_count: Int? = null,
    @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    @JvmField
    val cpu_virtual_count: Int? = null,
    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    @JvmField
    val ram: Int? = null,
    @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    @JvmField
    val screen_width: Int? = null,
    @field:WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    @JvmField
    val screen_height: Int? = null,
    @field:WireField(tag = 13, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val cpu_architecture: String? = null,
    @field:WireField(tag = 14, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    @JvmField
    val screen_dpi: Int? = null,
    @field:WireField(tag = 15, adapter = "com.squareup.wire.ProtoAdapter#FLOAT")
    @JvmField
    val screen_zoom: Float? = null,
    @field:WireField(tag = 16, adapter = "com.squareup.wire.ProtoAdapter#FLOAT")
    @JvmField
    val font_size: Float? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<HardwareInfo, HardwareInfo.Builder>(ADAPTER, unknownFields) {
    // Builds a mutable Builder preloaded with every field and the retained unknown bytes, so that
    // calling build() on it without changes gives a message equal to this one.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.device_model = device_model
        builder.brand = brand
        builder.cpu_name = cpu_name
        builder.bios_install_date = bios_install_date
        builder.manufacturer = manufacturer
        builder.cpu = cpu
        builder.cpu_frequency = cpu_frequency
        builder.cpu_physical_count = cpu_physical_count
        builder.cpu_virtual_count = cpu_virtual_count
        builder.ram = ram
        builder.screen_width = screen_width
        builder.screen_height = screen_height
        builder.cpu_architecture = cpu_architecture
        builder.screen_dpi = screen_dpi
        builder.screen_zoom = screen_zoom
        builder.font_size = font_size
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Returns a new message in which only the named arguments differ; omitted ones default to this
    // instance's values, including unknownFields, so unknown bytes carry over unless explicitly
    // replaced.
    fun copy(
        device_model: String? = this.device_model,
        brand: String? = this.brand,
        cpu_name: String? = this.cpu_name,
        bios_install_date: Long? = this.bios_install_date,
        manufacturer: String? = this.manufacturer,
        cpu: String? = this.cpu,
        cpu_frequency: Int? = this.cpu_frequency,
        cpu_physical_count: Int? = this.cpu_physical_count,
        cpu_virtual_count: Int? = this.cpu_virtual_count,
        ram: Int? = this.ram,
        screen_width: Int? = this.screen_width,
        screen_height: Int? = this.screen_height,
        cpu_architecture: String? = this.cpu_architecture,
        screen_dpi: Int? = this.screen_dpi,
        screen_zoom: Float? = this.screen_zoom,
        font_size: Float? = this.font_size,
        unknownFields: ByteString = this.unknownFields
    ) = HardwareInfo(device_model, brand, cpu_name, bios_install_date, manufacturer, cpu, cpu_frequency,
            cpu_physical_count, cpu_virtual_count, ram, screen_width, screen_height, cpu_architecture, screen_dpi,
            screen_zoom, font_size, unknownFields)

    // Equality is structural over all sixteen fields plus unknownFields; two messages that decode
    // the same known values but came with different unknown tags are therefore not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HardwareInfo) return false
        // Unknown bytes are checked first, so a mismatch there returns false before any field is
        // compared.
        if (unknownFields != other.unknownFields) return false
        if (device_model != other.device_model) return false
        if (brand != other.brand) return false
        if (cpu_name != other.cpu_name) return false
        if (bios_install_date != other.bios_install_date) return false
        if (manufacturer != other.manufacturer) return false
        if (cpu != other.cpu) return false
        if (cpu_frequency != other.cpu_frequency) return false
        if (cpu_physical_count != other.cpu_physical_count) return false
        if (cpu_virtual_count != other.cpu_virtual_count) return false
        if (ram != other.ram) return false
        if (screen_width != other.screen_width) return false
        if (screen_height != other.screen_height) return false
        if (cpu_architecture != other.cpu_architecture) return false
        if (screen_dpi != other.screen_dpi) return false
        if (screen_zoom != other.screen_zoom) return false
        if (font_size != other.font_size) return false
        return true
    }

    // Computes the hash once and stores it in the inherited hashCode property, which is safe
    // because every field is immutable.
    override fun hashCode(): Int {
        // A stored value of zero means "not computed yet"; if the real hash happens to be zero,
        // the loop below simply runs again on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the field's hash, with null
            // counted as 0; for example, if only ram = 8 is set, every step adds 0 except the ram
            // step, which adds 8, and Int overflow wraps silently.
            result = result * 37 + (device_model?.hashCode() ?: 0)
            result = result * 37 + (brand?.hashCode() ?: 0)
            result = result * 37 + (cpu_name?.hashCode() ?: 0)
            result = result * 37 + (bios_install_date?.hashCode() ?: 0)
            result = result * 37 + (manufacturer?.hashCode() ?: 0)
            result = result * 37 + (cpu?.hashCode() ?: 0)
            result = result * 37 + (cpu_frequency?.hashCode() ?: 0)
            result = result * 37 + (cpu_physical_count?.hashCode() ?: 0)
            result = result * 37 + (cpu_virtual_count?.hashCode() ?: 0)
            result = result * 37 + (ram?.hashCode() ?: 0)
            result = result * 37 + (screen_width?.hashCode() ?: 0)
            result = result * 37 + (screen_height?.hashCode() ?: 0)
            result = result * 37 + (cpu_architecture?.hashCode() ?: 0)
            result = result * 37 + (screen_dpi?.hashCode() ?: 0)
            result = result * 37 + (screen_zoom?.hashCode() ?: 0)
            result = result * 37 + (font_size?.hashCode() ?: 0)
            // Caches the result so later calls skip the recomputation; the field order here must
            // stay in step with equals so that equal messages hash the same.
            hashCode = result
        }
        return result
    }

    // Lists only the fields that are set, so a message with just ram = 8 prints as
    // HardwareInfo{ram=8} and an empty one prints as HardwareInfo{}; unknownFields are never
    // printed.
    override fun toString(): String {
        val result = mutableListOf<String>()
        // String fields pass through sanitize before printing, while numeric fields are
        // interpolated as they are.
        if (device_model != null) result += """device_model=${sanitize(device_model)}"""
        if (brand != null) result += """brand=${sanitize(brand)}"""
        if (cpu_name != null) result += """cpu_name=${sanitize(cpu_name)}"""
        if (bios_install_date != null) result += """bios_install_date=$bios_install_date"""
        if (manufacturer != null) result += """manufacturer=${sanitize(manufacturer)}"""
        if (cpu != null) result += """cpu=${sanitize(cpu)}"""
        if (cpu_frequency != null) result += """cpu_frequency=$cpu_frequency"""
        if (cpu_physical_count != null) result += """cpu_physical_count=$cpu_physical_count"""
        if (cpu_virtual_count != null) result += """cpu_virtual_count=$cpu_virtual_count"""
        if (ram != null) result += """ram=$ram"""
        if (screen_width != null) result += """screen_width=$screen_width"""
        if (screen_height != null) result += """screen_height=$screen_height"""
        if (cpu_architecture != null) result += """cpu_architecture=${sanitize(cpu_architecture)}"""
        if (screen_dpi != null) result += """screen_dpi=$screen_dpi"""
        if (screen_zoom != null) result += """screen_zoom=$screen_zoom"""
        if (font_size != null) result += """font_size=$font_size"""
        return result.joinToString(prefix = "HardwareInfo{", separator = ", ", postfix = "}")
    }

    // Mutable collector for the same fields, filled either by newBuilder or by a caller; every
    // property is a public JvmField, so fields without a fluent setter below can still be assigned
    // directly.
    class Builder : Message.Builder<HardwareInfo, Builder>() {
        @JvmField
        var device_model: String? = null

        @JvmField
        var brand: String? = null

        @JvmField
        var cpu_name: String? = null

        @JvmField
        var bios_install_date: Long? = null

        @JvmField
        var manufacturer: String? = null

        @JvmField
        var cpu: String? = null

        @JvmField
        var cpu_frequency: Int? = null

        @JvmField
        var cpu_physical_count: Int? = null

        @JvmField
        var cpu_virtual_count: Int? = null

        @JvmField
        var ram: Int? = null

        @JvmField
        var screen_width: Int? = null

        @JvmField
        var screen_height: Int? = null

        @JvmField
        var cpu_architecture: String? = null

        @JvmField
        var screen_dpi: Int? = null

        @JvmField
        var screen_zoom: Float? = null

        @JvmField
        var font_size: Float? = null

        /**
         * Fluent setters store the value and return this builder so calls can be chained; passing
         * null clears the field, so it is left out of the encoding.
         */
        fun device_model(device_model: String?): Builder {
            this.device_model = device_model
            return this
        }

        fun brand(brand: String?): Builder {
            this.brand = brand
            return this
        }

        fun manufacturer(manufacturer: String?): Builder {
            this.manufacturer = manufacturer
            return this
        }

        fun screen_width(screen_width: Int?): Builder {
            this.screen_width = screen_width
            return this
        }

        fun screen_height(screen_height: Int?): Builder {
            this.screen_height = screen_height
            return this
        }

        fun screen_dpi(screen_dpi: Int?): Builder {
            this.screen_dpi = screen_dpi
            return this
        }

        fun screen_zoom(screen_zoom: Float?): Builder {
            this.screen_zoom = screen_zoom
            return this
        }

        fun font_size(font_size: Float?): Builder {
            this.font_size = font_size
            return this
        }

        /**
         * Snapshots the current builder values into a new immutable message, along with whatever
         * unknown bytes were added through addUnknownFields.
         */
        override fun build() = HardwareInfo(device_model, brand, cpu_name, bios_install_date, manufacturer, cpu,
                cpu_frequency, cpu_physical_count, cpu_virtual_count, ram, screen_width, screen_height, cpu_architecture,
                screen_dpi, screen_zoom, font_size, buildUnknownFields())
    }

    companion object {
        /**
         * Single shared codec for this message, which Message receives through its constructor and
         * uses for encoding; it is registered as length-delimited under the given type URL with
         * proto2 syntax.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<HardwareInfo> = object : ProtoAdapter<HardwareInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            HardwareInfo::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.deviceinfo.HardwareInfo", 
            Syntax.PROTO_2, 
            null
        ) {
            // Returns the exact byte count that encode will write, so the two methods must list
            // the same fields with the same tags and adapters. For a null field,
            // encodedSizeWithTag adds 0.
            override fun encodedSize(value: HardwareInfo): Int {
                // Unknown bytes are written verbatim, so their size adds directly to the total.
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.device_model)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.brand)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.cpu_name)
                size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.bios_install_date)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.manufacturer)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.cpu)
                // An INT32 field costs a one-byte key plus its varint, so ram = 8 (key (10<<3)|0 =
                // 80) takes 2 bytes. Negative int32 values are sign-extended to 10 varint bytes.
                size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.cpu_frequency)
                size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.cpu_physical_count)
                size += ProtoAdapter.INT32.encodedSizeWithTag(9, value.cpu_virtual_count)
                size += ProtoAdapter.INT32.encodedSizeWithTag(10, value.ram)
                size += ProtoAdapter.INT32.encodedSizeWithTag(11, value.screen_width)
                size += ProtoAdapter.INT32.encodedSizeWithTag(12, value.screen_height)
                size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.cpu_architecture)
                size += ProtoAdapter.INT32.encodedSizeWithTag(14, value.screen_dpi)
                // A FLOAT field is a key plus 4 fixed bytes: tag 15 has key (15<<3)|5 = 125, which
                // fits in one byte, for 5 bytes in total. Tag 16's key of 133 needs two varint
                // bytes, so font_size costs 6.
                size += ProtoAdapter.FLOAT.encodedSizeWithTag(15, value.screen_zoom)
                size += ProtoAdapter.FLOAT.encodedSizeWithTag(16, value.font_size)
                return size
            }

            // Writes the set fields in ascending tag order; encodeWithTag writes nothing for a
            // null value, so an empty message with no unknown bytes encodes to zero bytes.
            override fun encode(writer: ProtoWriter, value: HardwareInfo) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_model)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.brand)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.cpu_name)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.bios_install_date)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.manufacturer)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.cpu)
                ProtoAdapter.INT32.encodeWithTag(writer, 7, value.cpu_frequency)
                ProtoAdapter.INT32.encodeWithTag(writer, 8, value.cpu_physical_count)
                ProtoAdapter.INT32.encodeWithTag(writer, 9, value.cpu_virtual_count)
                ProtoAdapter.INT32.encodeWithTag(writer, 10, value.ram)
                ProtoAdapter.INT32.encodeWithTag(writer, 11, value.screen_width)
                ProtoAdapter.INT32.encodeWithTag(writer, 12, value.screen_height)
                ProtoAdapter.STRING.encodeWithTag(writer, 13, value.cpu_architecture)
                ProtoAdapter.INT32.encodeWithTag(writer, 14, value.screen_dpi)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 15, value.screen_zoom)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 16, value.font_size)
                // Retained unknown fields go after all known ones, so a decode and re-encode can
                // move them to the end of the output relative to their original position.
                writer.writeBytes(value.unknownFields)
            }

            // Each field starts as null and stays null if its tag never appears, which is how
            // absence is represented after a decode.
            override fun decode(reader: ProtoReader): HardwareInfo {
                var device_model: String? = null
                var brand: String? = null
                var cpu_name: String? = null
                var bios_install_date: Long? = null
                var manufacturer: String? = null
                var cpu: String? = null
                var cpu_frequency: Int? = null
                var cpu_physical_count: Int? = null
                var cpu_virtual_count: Int? = null
                var ram: Int? = null
                var screen_width: Int? = null
                var screen_height: Int? = null
                var cpu_architecture: String? = null
                var screen_dpi: Int? = null
                var screen_zoom: Float? = null
                var font_size: Float? = null
                // forEachTag reads every tag in the message and hands it to the when block, and
                // its return value is the unknown-field bytes collected by readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A tag that occurs more than once is simply reassigned, so the last
                        // occurrence in the input wins.
                        1 -> device_model = ProtoAdapter.STRING.decode(reader)
                        2 -> brand = ProtoAdapter.STRING.decode(reader)
                        3 -> cpu_name = ProtoAdapter.STRING.decode(reader)
                        4 -> bios_install_date = ProtoAdapter.INT64.decode(reader)
                        5 -> manufacturer = ProtoAdapter.STRING.decode(reader)
                        6 -> cpu = ProtoAdapter.STRING.decode(reader)
                        7 -> cpu_frequency = ProtoAdapter.INT32.decode(reader)
                        8 -> cpu_physical_count = ProtoAdapter.INT32.decode(reader)
                        9 -> cpu_virtual_count = ProtoAdapter.INT32.decode(reader)
                        10 -> ram = ProtoAdapter.INT32.decode(reader)
                        11 -> screen_width = ProtoAdapter.INT32.decode(reader)
                        12 -> screen_height = ProtoAdapter.INT32.decode(reader)
                        13 -> cpu_architecture = ProtoAdapter.STRING.decode(reader)
                        14 -> screen_dpi = ProtoAdapter.INT32.decode(reader)
                        15 -> screen_zoom = ProtoAdapter.FLOAT.decode(reader)
                        16 -> font_size = ProtoAdapter.FLOAT.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Builds the message only after the whole input has been read, so a decoding
                // failure partway through yields no partial instance.
                return HardwareInfo(device_model, brand, cpu_name, bios_install_date, manufacturer, cpu, cpu_frequency,
                        cpu_physical_count, cpu_virtual_count, ram, screen_width, screen_height, cpu_architecture,
                        screen_dpi, screen_zoom, font_size, unknownFields)
            }

            // Strips only the unknown bytes; since no declared field is marked for redaction,
            // every known value, device identifiers included, is kept as it is.
            override fun redact(value: HardwareInfo) = value.copy(unknownFields = ByteString.EMPTY)
        }

        /**
         * Fixes the Java serialization version of this class at 0.
         */
        private const val serialVersionUID: Long = 0L
    }
}
