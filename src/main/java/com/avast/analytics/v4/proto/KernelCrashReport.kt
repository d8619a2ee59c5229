/*
 * Models a proto2 crash record with fifteen optional fields: machine details, metadata of a driver
 * file, a nested DriverProperties in guilty_driver, and call stack text. The companion ADAPTER
 * turns wire bytes into an instance and back, while newBuilder with Builder.build, or a single
 * copy call, produces changed instances, since the fields themselves are read-only. Tags this
 * class does not know are kept as raw bytes in unknownFields. Those bytes pass through decode,
 * copy, newBuilder and re-encode unchanged, and they count toward equality and the hash.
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

/**
 * Every field is nullable and defaults to null, and null means the field is absent. An absent
 * field is left out of encoding, toString and the hash, so absent and zero or empty are different
 * states. The UINT32 fields are held in a signed Int, so a wire value above Int.MAX_VALUE shows up
 * negative; for example, 4294967295 is read back as -1.
 */
class KernelCrashReport(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val architecture: Int? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val bug_code: Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val company_name: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val driver_file: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val file_hash: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val file_size: Long? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val file_version: String? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val legal_copyright: String? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val legal_trademarks: String? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val os_version: String? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val service_pack: String? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val product_name: String? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val product_version: String? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.avast.analytics.v4.proto.DriverProperties#ADAPTER"
    )
    @JvmField
    val guilty_driver: DriverProperties? = null,
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val call_stack: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<KernelCrashReport, KernelCrashReport.Builder>(ADAPTER, unknownFields) {
    // Copies each snake_case property into the matching camelCase Builder field, so a field added
    // to the constructor must also be mapped here, or it is silently dropped on a
    // newBuilder-then-build round trip.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.architecture = this.architecture
        builder.bugCode = this.bug_code
        builder.companyName = this.company_name
        builder.driverFile = this.driver_file
        builder.fileHash = this.file_hash
        builder.fileSize = this.file_size
        builder.fileVersion = this.file_version
        builder.legalCopyright = this.legal_copyright
        builder.legalTrademarks = this.legal_trademarks
        builder.osVersion = this.os_version
        builder.servicePack = this.service_pack
        builder.productName = this.product_name
        builder.productVersion = this.product_version
        builder.guiltyDriver = this.guilty_driver
        builder.callStack = this.call_stack
        // Carries the preserved unknown bytes into the builder, so that build() returns them
        // through buildUnknownFields and an edit does not lose data from a newer schema.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Each parameter defaults to the current value, so only the named fields change; passing null
    // explicitly clears a field. unknownFields is kept unless replaced, which is how redact drops
    // it.
    fun copy(
        architecture: Int? = this.architecture,
        bug_code: Int? = this.bug_code,
        company_name: String? = this.company_name,
        driver_file: String? = this.driver_file,
        file_hash: String? = this.file_hash,
        file_size: Long? = this.file_size,
        file_version: String? = this.file_version,
        legal_copyright: String? = this.legal_copyright,
        legal_trademarks: String? = this.legal_trademarks,
        os_version: String? = this.os_version,
        service_pack: String? = this.service_pack,
        product_name: String? = this.product_name,
        product_version: String? = this.product_version,
        guilty_driver: DriverProperties? = this.guilty_driver,
        call_stack: String? = this.call_stack,
        unknownFields: ByteString = this.unknownFields
    ): KernelCrashReport = KernelCrashReport(architecture, bug_code, company_name,
        driver_file, file_hash, file_size, file_version, legal_copyright,
        legal_trademarks, os_version, service_pack, product_name, product_version,
        guilty_driver, call_stack, unknownFields)

    // Compares the class first, then the unknown bytes, then each field in declaration order,
    // returning false at the first difference. Two reports that agree on every known field but
    // carry different unknown bytes are therefore unequal. The nested guilty_driver is compared
    // through DriverProperties.equals.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is KernelCrashReport) return false
        if (unknownFields != other.unknownFields) return false
        if (architecture != other.architecture) return false
        if (bug_code != other.bug_code) return false
        if (company_name != other.company_name) return false
        if (driver_file != other.driver_file) return false
        if (file_hash != other.file_hash) return false
        if (file_size != other.file_size) return false
        if (file_version != other.file_version) return false
        if (legal_copyright != other.legal_copyright) return false
        if (legal_trademarks != other.legal_trademarks) return false
        if (os_version != other.os_version) return false
        if (service_pack != other.service_pack) return false
        if (product_name != other.product_name) return false
        if (product_version != other.product_version) return false
        if (guilty_driver != other.guilty_driver) return false
        if (call_stack != other.call_stack) return false
        return true
    }

    // Caches the hash in the hashCode slot inherited from Message, where 0 means not yet computed;
    // this is sound only because every field is immutable.
    override fun hashCode(): Int {
        var result = super.hashCode
        // A hash that happens to work out to exactly 0 is indistinguishable from the
        // not-yet-computed state, so it is recomputed on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Folds each field into the running value with multiplier 37 and uses 0 for an absent
            // field. For example, starting from 0 with architecture = 2, the value after this step
            // is 0 * 37 + 2 = 2. The field order must match between runs, and the fields mixed in
            // must stay in step with those compared in equals.
            result = result * 37 + (architecture?.hashCode() ?: 0)
            result = result * 37 + (bug_code?.hashCode() ?: 0)
            result = result * 37 + (company_name?.hashCode() ?: 0)
            result = result * 37 + (driver_file?.hashCode() ?: 0)
            result = result * 37 + (file_hash?.hashCode() ?: 0)
            result = result * 37 + (file_size?.hashCode() ?: 0)
            result = result * 37 + (file_version?.hashCode() ?: 0)
            result = result * 37 + (legal_copyright?.hashCode() ?: 0)
            result = result * 37 + (legal_trademarks?.hashCode() ?: 0)
            result = result * 37 + (os_version?.hashCode() ?: 0)
            result = result * 37 + (service_pack?.hashCode() ?: 0)
            result = result * 37 + (product_name?.hashCode() ?: 0)
            result = result * 37 + (product_version?.hashCode() ?: 0)
            result = result * 37 + (guilty_driver?.hashCode() ?: 0)
            result = result * 37 + (call_stack?.hashCode() ?: 0)
            // Stores the result so later calls skip the fold.
            super.hashCode = result
        }
        return result
    }

    // Lists only the fields that are present, as name=value pairs, so a report with no fields set
    // prints as KernelCrashReport{}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (architecture != null) result += """architecture=$architecture"""
        if (bug_code != null) result += """bug_code=$bug_code"""
        // String fields pass through Wire's Internal.sanitize before being joined, while numbers
        // and the nested message are inserted as they are.
        if (company_name != null) result += """company_name=${sanitize(company_name)}"""
        if (driver_file != null) result += """driver_file=${sanitize(driver_file)}"""
        if (file_hash != null) result += """file_hash=${sanitize(file_hash)}"""
        if (file_size != null) result += """file_size=$file_size"""
        if (file_version != null) result += """file_version=${sanitize(file_version)}"""
        if (legal_copyright != null) result += """legal_copyright=${sanitize(legal_copyright)}"""
        if (legal_trademarks != null) result += """legal_trademarks=${sanitize(legal_trademarks)}"""
        if (os_version != null) result += """os_version=${sanitize(os_version)}"""
        if (service_pack != null) result += """service_pack=${sanitize(service_pack)}"""
        if (product_name != null) result += """product_name=${sanitize(product_name)}"""
        if (product_version != null) result += """product_version=${sanitize(product_version)}"""
        // Uses DriverProperties.toString, so the nested message prints in its own braces inside
        // this one.
        if (guilty_driver != null) result += """guilty_driver=$guilty_driver"""
        if (call_stack != null) result += """call_stack=${sanitize(call_stack)}"""
        return result.joinToString(prefix = "KernelCrashReport{", separator = ", ", postfix = "}")
    }

    // Mutable counterpart of the message. Fields start as null and may be set in any order, and
    // nothing is checked at build time because every field is optional.
    class Builder : Message.Builder<KernelCrashReport, Builder>() {
        /**
         * Builder properties use camelCase names, unlike the snake_case constructor parameters;
         * newBuilder and build are where the two sets of names are matched up.
         */
        @JvmField
        var architecture: Int? = null

        @JvmField
        var bugCode: Int? = null

        @JvmField
        var companyName: String? = null

        @JvmField
        var driverFile: String? = null

        @JvmField
        var fileHash: String? = null

        @JvmField
        var fileSize: Long? = null

        @JvmField
        var fileVersion: String? = null

        @JvmField
        var legalCopyright: String? = null

        @JvmField
        var legalTrademarks: String? = null

        @JvmField
        var osVersion: String? = null

        @JvmField
        var servicePack: String? = null

        @JvmField
        var productName: String? = null

        @JvmField
        var productVersion: String? = null

        @JvmField
        var guiltyDriver: DriverProperties? = null

        @JvmField
        var callStack: String? = null

        /**
         * Passes the fields positionally, so the argument order must match the constructor's
         * parameter order exactly. Swapping two String fields would compile but store the values
         * under the wrong tags.
         */
        override fun build(): KernelCrashReport = KernelCrashReport(architecture, bugCode, companyName,
            driverFile, fileHash, fileSize, fileVersion, legalCopyright, legalTrademarks,
            osVersion, servicePack, productName, productVersion, guiltyDriver, callStack,
            buildUnknownFields())
    }

    companion object {
        /**
         * Single adapter shared by every instance through the Message constructor.
         * LENGTH_DELIMITED marks the message as a nested byte block when it is embedded in another
         * message.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<KernelCrashReport> = object : ProtoAdapter<KernelCrashReport>(
            FieldEncoding.LENGTH_DELIMITED, 
            KernelCrashReport::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.KernelCrashReport", 
            Syntax.PROTO_2, 
            null
        ) {
            // Must agree byte for byte with encode, because Wire writes this size as the length
            // prefix when the report is nested. Each encodedSizeWithTag call adds nothing for a
            // null value. For a present value, it adds the tag plus the payload; for example,
            // architecture = 1 costs 2 bytes (tag 1, one varint byte). A negative file_size costs
            // the tag plus 10 bytes as INT64.
            override fun encodedSize(value: KernelCrashReport): Int {
                // Starts from the raw unknown bytes, since encode appends them verbatim.
                var size = value.unknownFields.size
                size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.architecture)
                size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.bug_code)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.company_name)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.driver_file)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.file_hash)
                size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.file_size)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.file_version)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.legal_copyright)
                size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.legal_trademarks)
                size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.os_version)
                size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.service_pack)
                size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.product_name)
                size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.product_version)
                size += DriverProperties.ADAPTER.encodedSizeWithTag(14, value.guilty_driver)
                size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.call_stack)
                return size
            }

            // Writes the known fields in ascending tag order and skips nulls. A nested
            // guilty_driver is written with its own length prefix by DriverProperties.ADAPTER.
            override fun encode(writer: ProtoWriter, value: KernelCrashReport) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.architecture)
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.bug_code)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.company_name)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.driver_file)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.file_hash)
                ProtoAdapter.INT64.encodeWithTag(writer, 6, value.file_size)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.file_version)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.legal_copyright)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.legal_trademarks)
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.os_version)
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.service_pack)
                ProtoAdapter.STRING.encodeWithTag(writer, 12, value.product_name)
                ProtoAdapter.STRING.encodeWithTag(writer, 13, value.product_version)
                DriverProperties.ADAPTER.encodeWithTag(writer, 14, value.guilty_driver)
                ProtoAdapter.STRING.encodeWithTag(writer, 15, value.call_stack)
                // Unknown bytes go last, unchanged, so tags from a newer schema survive a decode
                // and re-encode round trip.
                writer.writeBytes(value.unknownFields)
            }

            // Collects fields into locals, then builds one immutable instance after the whole
            // message has been read.
            override fun decode(reader: ProtoReader): KernelCrashReport {
                var architecture: Int? = null
                var bug_code: Int? = null
                var company_name: String? = null
                var driver_file: String? = null
                var file_hash: String? = null
                var file_size: Long? = null
                var file_version: String? = null
                var legal_copyright: String? = null
                var legal_trademarks: String? = null
                var os_version: String? = null
                var service_pack: String? = null
                var product_name: String? = null
                var product_version: String? = null
                var guilty_driver: DriverProperties? = null
                var call_stack: String? = null
                // forEachTag reads until the end of this message and returns the bytes gathered by
                // readUnknownField. Tags may arrive in any order. If a tag repeats, the later
                // value replaces the earlier one; that includes tag 14, whose earlier nested
                // message is discarded rather than merged.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> architecture = ProtoAdapter.UINT32.decode(reader)
                        2 -> bug_code = ProtoAdapter.UINT32.decode(reader)
                        3 -> company_name = ProtoAdapter.STRING.decode(reader)
                        4 -> driver_file = ProtoAdapter.STRING.decode(reader)
                        5 -> file_hash = ProtoAdapter.STRING.decode(reader)
                        6 -> file_size = ProtoAdapter.INT64.decode(reader)
                        7 -> file_version = ProtoAdapter.STRING.decode(reader)
                        8 -> legal_copyright = ProtoAdapter.STRING.decode(reader)
                        9 -> legal_trademarks = ProtoAdapter.STRING.decode(reader)
                        10 -> os_version = ProtoAdapter.STRING.decode(reader)
                        11 -> service_pack = ProtoAdapter.STRING.decode(reader)
                        12 -> product_name = ProtoAdapter.STRING.decode(reader)
                        13 -> product_version = ProtoAdapter.STRING.decode(reader)
                        // Reads a nested, length-delimited message through DriverProperties' own
                        // adapter. Any unknown tags inside it stay with that nested object.
                        14 -> guilty_driver = DriverProperties.ADAPTER.decode(reader)
                        15 -> call_stack = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments here guard against the field-order slips that the positional
                // build() call could allow.
                return KernelCrashReport(
                    architecture = architecture,
                    bug_code = bug_code,
                    company_name = company_name,
                    driver_file = driver_file,
                    file_hash = file_hash,
                    file_size = file_size,
                    file_version = file_version,
                    legal_copyright = legal_copyright,
                    legal_trademarks = legal_trademarks,
                    os_version = os_version,
                    service_pack = service_pack,
                    product_name = product_name,
                    product_version = product_version,
                    guilty_driver = guilty_driver,
                    call_stack = call_stack,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy with the unknown bytes removed and guilty_driver redacted through its
            // own adapter. Every other field is kept as it is, and an absent guilty_driver stays
            // null.
            override fun redact(value: KernelCrashReport): KernelCrashReport = value.copy(
                guilty_driver = value.guilty_driver?.let(DriverProperties.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Pins the Java serialization version, so serialized instances do not depend on a version
         * number derived from the class layout.
         */
        private const val serialVersionUID: Long = 0L
    }
}
