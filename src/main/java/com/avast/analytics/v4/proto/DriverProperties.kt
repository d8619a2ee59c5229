/*
 * Defines an immutable proto2 message of nineteen optional driver fields, with its mutable Builder
 * and the binary ProtoAdapter that reads and writes it. Instances are made directly or through
 * copy, assembled through Builder and build(), or decoded from bytes by ADAPTER.decode.
 * ADAPTER.encode and encodedSize turn them back into bytes. A null field means that field is
 * absent on the wire, and it is skipped when encoding and when printing. Tags the adapter does not
 * know are kept as raw bytes in unknownFields, so a decode followed by an encode does not drop
 * them.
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
import kotlin.jvm.JvmField

/**
 * Tags do not follow declaration order: driver_date is declared fifth but uses tag 12, and no
 * field uses tag 5, so a tag-5 field in the input ends up in unknownFields. UINT32 and UINT64
 * values are held in signed Kotlin types, so a wire value of 4294967295 reads back as rank -1 and
 * keeps its bits when written again.
 */
class DriverProperties(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val driver_package_id: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val manufacturer: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val provider: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val driver_version: String? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val driver_date: Long? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val friendly_name: String? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val matching_device_id: String? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val inf_filename: String? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val inf_section_name: String? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val rank: Int? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val flags: Int? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val is_vulnerable: Boolean? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val fix_vulnerability: Boolean? = null,
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val cve_identifiers: String? = null,
    @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val crash_counter: Int? = null,
    @field:WireField(
        tag = 17,
        adapter = "com.avast.analytics.v4.proto.DriverType#ADAPTER"
    )
    @JvmField
    val driver_type: DriverType? = null,
    @field:WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val driver_type_flags: Int? = null,
    @field:WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val package_portal: String? = null,
    @field:WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val package_portal_match: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DriverProperties, DriverProperties.Builder>(ADAPTER, unknownFields) {
    // Copies every field and the unknown-field bytes into a fresh Builder, so build() on an
    // unchanged builder gives a message equal to this one. The builder uses camelCase property
    // names, while the message uses snake_case names.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.driverPackageId = driver_package_id
        builder.manufacturer = manufacturer
        builder.provider = provider
        builder.driverVersion = driver_version
        builder.driverDate = driver_date
        builder.friendlyName = friendly_name
        builder.matchingDeviceId = matching_device_id
        builder.infFilename = inf_filename
        builder.infSectionName = inf_section_name
        builder.rank = rank
        builder.flags = flags
        builder.isVulnerable = is_vulnerable
        builder.fixVulnerability = fix_vulnerability
        builder.cveIdentifiers = cve_identifiers
        builder.crashCounter = crash_counter
        builder.driverType = driver_type
        builder.driverTypeFlags = driver_type_flags
        builder.packagePortal = package_portal
        builder.packagePortalMatch = package_portal_match
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Each parameter defaults to the current value, so callers pass only the fields they want to
    // change. Passing null clears a field, which means it is omitted on the wire. Nothing is
    // validated, and this instance is left unchanged.
    fun copy(
        driver_package_id: String? = this.driver_package_id,
        manufacturer: String? = this.manufacturer,
        provider: String? = this.provider,
        driver_version: String? = this.driver_version,
        driver_date: Long? = this.driver_date,
        friendly_name: String? = this.friendly_name,
        matching_device_id: String? = this.matching_device_id,
        inf_filename: String? = this.inf_filename,
        inf_section_name: String? = this.inf_section_name,
        rank: Int? = this.rank,
        flags: Int? = this.flags,
        is_vulnerable: Boolean? = this.is_vulnerable,
        fix_vulnerability: Boolean? = this.fix_vulnerability,
        cve_identifiers: String? = this.cve_identifiers,
        crash_counter: Int? = this.crash_counter,
        driver_type: DriverType? = this.driver_type,
        driver_type_flags: Int? = this.driver_type_flags,
        package_portal: String? = this.package_portal,
        package_portal_match: Int? = this.package_portal_match,
        unknownFields: ByteString = this.unknownFields
    ): DriverProperties = DriverProperties(
        driver_package_id,
        manufacturer,
        provider,
        driver_version,
        driver_date,
        friendly_name,
        matching_device_id,
        inf_filename,
        inf_section_name,
        rank,
        flags,
        is_vulnerable,
        fix_vulnerability,
        cve_identifiers,
        crash_counter,
        driver_type,
        driver_type_flags,
        package_portal,
        package_portal_match,
        unknownFields
    )

    // Two messages are equal only if their unknownFields bytes match as well as all nineteen
    // fields. A message that carried an unrecognised tag is therefore not equal to an otherwise
    // identical one without it. Unknown fields are compared first.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DriverProperties) return false
        if (unknownFields != other.unknownFields) return false
        if (driver_package_id != other.driver_package_id) return false
        if (manufacturer != other.manufacturer) return false
        if (provider != other.provider) return false
        if (driver_version != other.driver_version) return false
        if (driver_date != other.driver_date) return false
        if (friendly_name != other.friendly_name) return false
        if (matching_device_id != other.matching_device_id) return false
        if (inf_filename != other.inf_filename) return false
        if (inf_section_name != other.inf_section_name) return false
        if (rank != other.rank) return false
        if (flags != other.flags) return false
        if (is_vulnerable != other.is_vulnerable) return false
        if (fix_vulnerability != other.fix_vulnerability) return false
        if (cve_identifiers != other.cve_identifiers) return false
        if (crash_counter != other.crash_counter) return false
        if (driver_type != other.driver_type) return false
        if (driver_type_flags != other.driver_type_flags) return false
        if (package_portal != other.package_portal) return false
        if (package_portal_match != other.package_portal_match) return false
        return true
    }

    // The result is cached in the inherited hashCode field, and 0 means "not computed yet". A
    // message whose hash really is 0 is recomputed on every call, but it gets the same answer each
    // time. The fields are immutable, so the cache never goes stale.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Calling hashCode() on a null nullable value gives 0. If every field is null and the
            // unknown bytes hash to u, the result is u·37^19, with Int overflow wrapping around.
            result = result * 37 + driver_package_id.hashCode()
            result = result * 37 + manufacturer.hashCode()
            result = result * 37 + provider.hashCode()
            result = result * 37 + driver_version.hashCode()
            result = result * 37 + driver_date.hashCode()
            result = result * 37 + friendly_name.hashCode()
            result = result * 37 + matching_device_id.hashCode()
            result = result * 37 + inf_filename.hashCode()
            result = result * 37 + inf_section_name.hashCode()
            result = result * 37 + rank.hashCode()
            result = result * 37 + flags.hashCode()
            result = result * 37 + is_vulnerable.hashCode()
            result = result * 37 + fix_vulnerability.hashCode()
            result = result * 37 + cve_identifiers.hashCode()
            result = result * 37 + crash_counter.hashCode()
            result = result * 37 + driver_type.hashCode()
            result = result * 37 + driver_type_flags.hashCode()
            result = result * 37 + package_portal.hashCode()
            result = result * 37 + package_portal_match.hashCode()
            hashCode = result
        }
        return result
    }

    // Lists only the non-null fields, in declaration order. String values go through sanitize,
    // while numbers, booleans and the enum are printed as they are. A message with no fields set
    // prints DriverProperties{}. Unknown fields are never shown.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (driver_package_id != null) result += """driver_package_id=${sanitize(driver_package_id)}"""
        if (manufacturer != null) result += """manufacturer=${sanitize(manufacturer)}"""
        if (provider != null) result += """provider=${sanitize(provider)}"""
        if (driver_version != null) result += """driver_version=${sanitize(driver_version)}"""
        if (driver_date != null) result += """driver_date=$driver_date"""
        if (friendly_name != null) result += """friendly_name=${sanitize(friendly_name)}"""
        if (matching_device_id != null) result += """matching_device_id=${sanitize(matching_device_id)}"""
        if (inf_filename != null) result += """inf_filename=${sanitize(inf_filename)}"""
        if (inf_section_name != null) result += """inf_section_name=${sanitize(inf_section_name)}"""
        if (rank != null) result += """rank=$rank"""
        if (flags != null) result += """flags=$flags"""
        if (is_vulnerable != null) result += """is_vulnerable=$is_vulnerable"""
        if (fix_vulnerability != null) result += """fix_vulnerability=$fix_vulnerability"""
        if (cve_identifiers != null) result += """cve_identifiers=${sanitize(cve_identifiers)}"""
        if (crash_counter != null) result += """crash_counter=$crash_counter"""
        if (driver_type != null) result += """driver_type=$driver_type"""
        if (driver_type_flags != null) result += """driver_type_flags=$driver_type_flags"""
        if (package_portal != null) result += """package_portal=${sanitize(package_portal)}"""
        if (package_portal_match != null) result += """package_portal_match=$package_portal_match"""
        return result.joinToString(prefix = "DriverProperties{", separator = ", ", postfix = "}")
    }

    // Mutable holder for assembling a DriverProperties one field at a time. It has no required
    // fields, so build() succeeds whatever is left null. Unknown fields added through the base
    // Builder are carried into the built message.
    class Builder : Message.Builder<DriverProperties, Builder>() {
        /**
         * Each builder property maps one-to-one to the message field with the snake_case form of
         * its name, for example driverPackageId to driver_package_id. Only build() and
         * newBuilder() connect the two sets of names.
         */
        @JvmField
        var driverPackageId: String? = null

        @JvmField
        var manufacturer: String? = null

        @JvmField
        var provider: String? = null

        @JvmField
        var driverVersion: String? = null

        @JvmField
        var driverDate: Long? = null

        @JvmField
        var friendlyName: String? = null

        @JvmField
        var matchingDeviceId: String? = null

        @JvmField
        var infFilename: String? = null

        @JvmField
        var infSectionName: String? = null

        @JvmField
        var rank: Int? = null

        @JvmField
        var flags: Int? = null

        @JvmField
        var isVulnerable: Boolean? = null

        @JvmField
        var fixVulnerability: Boolean? = null

        @JvmField
        var cveIdentifiers: String? = null

        @JvmField
        var crashCounter: Int? = null

        @JvmField
        var driverType: DriverType? = null

        @JvmField
        var driverTypeFlags: Int? = null

        @JvmField
        var packagePortal: String? = null

        @JvmField
        var packagePortalMatch: Int? = null

        /**
         * Takes a snapshot of the current property values. Later changes to the builder do not
         * affect messages that were already built. buildUnknownFields() gathers whatever
         * unknown-field bytes were added to this builder.
         */
        override fun build(): DriverProperties {
            return DriverProperties(
                driver_package_id = driverPackageId,
                manufacturer = manufacturer,
                provider = provider,
                driver_version = driverVersion,
                driver_date = driverDate,
                friendly_name = friendlyName,
                matching_device_id = matchingDeviceId,
                inf_filename = infFilename,
                inf_section_name = infSectionName,
                rank = rank,
                flags = flags,
                is_vulnerable = isVulnerable,
                fix_vulnerability = fixVulnerability,
                cve_identifiers = cveIdentifiers,
                crash_counter = crashCounter,
                driver_type = driverType,
                driver_type_flags = driverTypeFlags,
                package_portal = packagePortal,
                package_portal_match = packagePortalMatch,
                unknownFields = buildUnknownFields()
            )
        }
    }

    // Holds the single shared ADAPTER. Wire's generated code and the Message base class use it for
    // all encoding and decoding of this type.
    companion object {
        /**
         * Declared LENGTH_DELIMITED, so when this message is nested inside another it is written
         * as a length prefix followed by its bytes. The type URL string names this message type,
         * for example when it is packed into an Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<DriverProperties> = object : ProtoAdapter<DriverProperties>(
            FieldEncoding.LENGTH_DELIMITED,
            DriverProperties::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.DriverProperties",
            Syntax.PROTO_2,
            null
        ) {
            // Must give exactly the byte count that encode writes, because writers use it to size
            // length prefixes. Any field added to encode needs the matching term here. Null fields
            // add 0.
            override fun encodedSize(value: DriverProperties): Int {
                var size = value.unknownFields.size
                // For example, driver_package_id "ab" costs 4 bytes: one key byte, one length byte
                // and two UTF-8 bytes. Keys for tags 1 to 15 take one byte, and keys for tags 16
                // to 20 take two.
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.driver_package_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.manufacturer)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.provider)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.driver_version)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(12, value.driver_date)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.friendly_name)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.matching_device_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.inf_filename)
                size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.inf_section_name)
                // UINT32 writes the value's unsigned bit pattern as a varint. rank 300 costs 3
                // bytes (one key byte and two varint bytes), while rank -1 costs 6 (one key byte
                // and five varint bytes).
                size += ProtoAdapter.UINT32.encodedSizeWithTag(10, value.rank)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(11, value.flags)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(13, value.is_vulnerable)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(14, value.fix_vulnerability)
                size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.cve_identifiers)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(16, value.crash_counter)
                size += DriverType.ADAPTER.encodedSizeWithTag(17, value.driver_type)
                // INT32 sign-extends negative values, so driver_type_flags -1 costs 12 bytes: a
                // two-byte key and a ten-byte varint.
                size += ProtoAdapter.INT32.encodedSizeWithTag(18, value.driver_type_flags)
                size += ProtoAdapter.STRING.encodedSizeWithTag(19, value.package_portal)
                size += ProtoAdapter.INT32.encodedSizeWithTag(20, value.package_portal_match)
                return size
            }

            // Writes the known fields in declaration order, so tag 12 comes out between tags 4 and
            // 6. Protobuf readers accept fields in any order, so this does not affect decoding.
            // Null values write nothing.
            override fun encode(writer: ProtoWriter, value: DriverProperties) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.driver_package_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.manufacturer)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.provider)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.driver_version)
                ProtoAdapter.UINT64.encodeWithTag(writer, 12, value.driver_date)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.friendly_name)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.matching_device_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.inf_filename)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.inf_section_name)
                ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.rank)
                ProtoAdapter.UINT32.encodeWithTag(writer, 11, value.flags)
                ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.is_vulnerable)
                ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.fix_vulnerability)
                ProtoAdapter.STRING.encodeWithTag(writer, 15, value.cve_identifiers)
                ProtoAdapter.UINT32.encodeWithTag(writer, 16, value.crash_counter)
                DriverType.ADAPTER.encodeWithTag(writer, 17, value.driver_type)
                ProtoAdapter.INT32.encodeWithTag(writer, 18, value.driver_type_flags)
                ProtoAdapter.STRING.encodeWithTag(writer, 19, value.package_portal)
                ProtoAdapter.INT32.encodeWithTag(writer, 20, value.package_portal_match)
                // Unknown fields are appended last, exactly as they were captured. This is how
                // unrecognised tags and unrecognised driver_type numbers get back onto the wire.
                writer.writeBytes(value.unknownFields)
            }

            // Starts with every field null, and a tag that never appears leaves its field null. A
            // tag that appears more than once is assigned each time, so the last value read wins.
            override fun decode(reader: ProtoReader): DriverProperties {
                var driver_package_id: String? = null
                var manufacturer: String? = null
                var provider: String? = null
                var driver_version: String? = null
                var driver_date: Long? = null
                var friendly_name: String? = null
                var matching_device_id: String? = null
                var inf_filename: String? = null
                var inf_section_name: String? = null
                var rank: Int? = null
                var flags: Int? = null
                var is_vulnerable: Boolean? = null
                var fix_vulnerability: Boolean? = null
                var cve_identifiers: String? = null
                var crash_counter: Int? = null
                var driver_type: DriverType? = null
                var driver_type_flags: Int? = null
                var package_portal: String? = null
                var package_portal_match: Int? = null
                // forEachTag reads the message's key/value pairs. It returns, as one ByteString,
                // every field that this block passed to readUnknownField or addUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // The when branches are listed in tag order and match by tag number,
                        // independent of the order in which encode writes fields.
                        1 -> driver_package_id = ProtoAdapter.STRING.decode(reader)
                        2 -> manufacturer = ProtoAdapter.STRING.decode(reader)
                        3 -> provider = ProtoAdapter.STRING.decode(reader)
                        4 -> driver_version = ProtoAdapter.STRING.decode(reader)
                        6 -> friendly_name = ProtoAdapter.STRING.decode(reader)
                        7 -> matching_device_id = ProtoAdapter.STRING.decode(reader)
                        8 -> inf_filename = ProtoAdapter.STRING.decode(reader)
                        9 -> inf_section_name = ProtoAdapter.STRING.decode(reader)
                        // Wire values above Int.MAX_VALUE arrive here as negative Ints, following
                        // the mapping described on the class.
                        10 -> rank = ProtoAdapter.UINT32.decode(reader)
                        11 -> flags = ProtoAdapter.UINT32.decode(reader)
                        12 -> driver_date = ProtoAdapter.UINT64.decode(reader)
                        13 -> is_vulnerable = ProtoAdapter.BOOL.decode(reader)
                        14 -> fix_vulnerability = ProtoAdapter.BOOL.decode(reader)
                        15 -> cve_identifiers = ProtoAdapter.STRING.decode(reader)
                        16 -> crash_counter = ProtoAdapter.UINT32.decode(reader)
                        // If the enum number has no DriverType constant, decode throws. The number
                        // is then stored as a varint unknown field under tag 17, and driver_type
                        // stays null. This way the value survives a re-encode instead of being
                        // lost.
                        17 -> try {
                            driver_type = DriverType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // e.value is the enum number that was read. Writing it back as VARINT
                            // matches how enum values are encoded.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        18 -> driver_type_flags = ProtoAdapter.INT32.decode(reader)
                        19 -> package_portal = ProtoAdapter.STRING.decode(reader)
                        20 -> package_portal_match = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Passes the gathered unknownFields to the constructor. This ties decoding to the
                // equality and encoding behaviour, both of which include those bytes.
                return DriverProperties(
                    driver_package_id = driver_package_id,
                    manufacturer = manufacturer,
                    provider = provider,
                    driver_version = driver_version,
                    driver_date = driver_date,
                    friendly_name = friendly_name,
                    matching_device_id = matching_device_id,
                    inf_filename = inf_filename,
                    inf_section_name = inf_section_name,
                    rank = rank,
                    flags = flags,
                    is_vulnerable = is_vulnerable,
                    fix_vulnerability = fix_vulnerability,
                    cve_identifiers = cve_identifiers,
                    crash_counter = crash_counter,
                    driver_type = driver_type,
                    driver_type_flags = driver_type_flags,
                    package_portal = package_portal,
                    package_portal_match = package_portal_match,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown-field bytes are cleared. No field is marked as redacted, so every
            // known value, including the strings, stays in the result.
            override fun redact(value: DriverProperties): DriverProperties = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * A fixed serial version for Java serialization of this message class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
