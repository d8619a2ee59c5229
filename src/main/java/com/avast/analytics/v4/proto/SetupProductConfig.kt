/*
 * Holds one proto2 message made of about forty optional scalar fields and four repeated lists of
 * nested messages, and converts it between Kotlin objects and protobuf wire bytes. Instances
 * cannot be changed. Values come in through the constructor, Builder.build, copy or
 * ADAPTER.decode, and every one of these paths ends in the primary constructor, which makes the
 * lists read-only. To serialize, ADAPTER.encodedSize and ADAPTER.encode walk the same fields in
 * tag order and then append the unknown bytes kept from decoding, so decoding and re-encoding
 * keeps fields this class does not name. equals, hashCode and toString cover the same set of
 * fields, and hashCode caches its result in the hashCode slot it inherits.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each scalar parameter defaults to null, which means the field is absent and is not written. A
 * zero or false value is written, because proto2 tracks presence. The four list parameters default
 * to empty and are copied into read-only lists below, so a caller who later changes the list it
 * passed does not change this message. unknownFields holds the bytes of tags this class does not
 * know, and it goes to the Message base class together with ADAPTER.
 */
class SetupProductConfig(
    channel: String? = null,
    local_product_ver: String? = null,
    operation: SetupOperation? = null,
    remote_icarus_ver: String? = null,
    remote_product_ver: String? = null,
    executing: Boolean? = null,
    local_icarus_ver: String? = null,
    bundle_guid: String? = null,
    guid: String? = null,
    overlay_channel: String? = null,
    overlay_expiration: Long? = null,
    name: String? = null,
    migration: Boolean? = null,
    package_mode: String? = null,
    container_id: String? = null,
    uuid: String? = null,
    burger_product_id: Int? = null,
    burger_product_edition: Int? = null,
    burger_product_edition_prev: Int? = null,
    icarus_guid: String? = null,
    downloaded_size: Long? = null,
    download_time: Int? = null,
    downloaded_diff_count: Int? = null,
    downloaded_diff_size: Long? = null,
    downloaded_full_files_count: Int? = null,
    downloaded_full_files_size: Long? = null,
    binary_updated_size: Long? = null,
    file_helper: String? = null,
    running_product_ver: String? = null,
    downloaded_diff_curl: Int? = null,
    downloaded_diff_winhttp: Int? = null,
    downloaded_diff_bits: Int? = null,
    downloaded_full_curl: Int? = null,
    downloaded_full_winhttp: Int? = null,
    downloaded_full_bits: Int? = null,
    blocking_apps: List<BlockingApps> = emptyList(),
    used_icarus_ver: String? = null,
    migration_mode: Int? = null,
    pps_values: List<PPSValues> = emptyList(),
    packages_add: List<AddedPackages> = emptyList(),
    packages_remove: List<RemovedPackages> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SetupProductConfig, SetupProductConfig.Builder>(ADAPTER, unknownFields) {
    // This tag number must match the number used for the same field in encodedSize, encode and
    // decode, because serialization here goes through the explicit ADAPTER below. As a
    // length-delimited field, tag 1 has the key 1 shl 3 or 2 = 10, which is one byte, so the value
    // "abc" costs 1 key + 1 length + 3 data = 5 bytes.
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val channel: String? = channel

    // Tag 2 is not used, so tag 3 follows tag 1. Bytes that arrive under tag 2, or under 5 and 9
    // further down, end up in unknownFields and not in any property.
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val local_product_ver: String? = local_product_ver

    // Stored as the SetupOperation enum and written as a varint of the constant's number. If the
    // wire holds a number that has no matching constant, decode leaves this property unset and
    // keeps the raw number with the unknown fields, so the number is still written back on
    // re-encode.
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.v4.proto.SetupOperation#ADAPTER"
    )
    @JvmField
    val operation: SetupOperation? = operation

    // Like every string field here, it is written as UTF-8 with a length prefix. Only null leaves
    // it out of the output.
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val remote_icarus_ver: String? = remote_icarus_ver

    // Sits at tag 7 and is independent of the value at tag 3. Nothing in this class compares the
    // two or requires one when the other is set.
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val remote_product_ver: String? = remote_product_ver

    // BOOL is a varint, so either value costs one key byte (8 shl 3 = 64) plus one value byte. A
    // false value is written, not dropped, because only null marks the field as absent.
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val executing: Boolean? = executing

    // With tag 10 the key is 10 shl 3 or 2 = 82, still one byte, so the cost is 2 bytes plus the
    // UTF-8 length of the text.
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val local_icarus_ver: String? = local_icarus_ver

    // Kept as a plain string. Neither construction nor decoding checks the text for any format.
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val bundle_guid: String? = bundle_guid

    // Also a plain string, and it is unrelated to the strings at tags 11 and 23. Each of the three
    // can be set or null on its own.
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val guid: String? = guid

    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val overlay_channel: String? = overlay_channel

    // INT64 uses a plain varint, not zigzag. Small positive values take one or two bytes, but any
    // negative value always takes ten.
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val overlay_expiration: Long? = overlay_expiration

    // Tag 15 is the last tag whose key fits in one byte: 15 shl 3 or 2 = 122, which is below 128.
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = name

    // From tag 16 onward every key needs two varint bytes, because 16 shl 3 = 128 no longer fits
    // in seven bits. A set value here therefore costs 2 key bytes + 1 value byte = 3 bytes.
    @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val migration: Boolean? = migration

    // Typed as free text, so any string is accepted. The separate migration_mode at tag 41 is an
    // Int.
    @field:WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val package_mode: String? = package_mode

    @field:WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val container_id: String? = container_id

    // A plain string like the other identifiers. Neither construction nor decoding parses it or
    // checks its format.
    @field:WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val uuid: String? = uuid

    // For a value of 5 the cost is a two-byte key (20 shl 3 = 160) plus one value byte, 3 bytes in
    // total. INT32 sign-extends negative values, so -1 needs a ten-byte varint.
    @field:WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val burger_product_id: Int? = burger_product_id

    @field:WireField(
        tag = 21,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val burger_product_edition: Int? = burger_product_edition

    // Independent of the value at tag 21. The class never derives one from the other or checks
    // that they differ.
    @field:WireField(
        tag = 22,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val burger_product_edition_prev: Int? = burger_product_edition_prev

    @field:WireField(
        tag = 23,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val icarus_guid: String? = icarus_guid

    // Stored as a Long so totals beyond Int range fit. For 300, the two-byte key (24 shl 3 = 192)
    // plus a two-byte varint gives 4 bytes.
    @field:WireField(
        tag = 24,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val downloaded_size: Long? = downloaded_size

    // An Int with no unit stated in the code. It is written only when it is not null, and zero
    // counts as a value that is written.
    @field:WireField(
        tag = 25,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val download_time: Int? = download_time

    // The count here and the size at tag 27 form a pair of independent nullable values. Nothing
    // makes the count zero when the size is zero, or the other way round.
    @field:WireField(
        tag = 26,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val downloaded_diff_count: Int? = downloaded_diff_count

    @field:WireField(
        tag = 27,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val downloaded_diff_size: Long? = downloaded_diff_size

    // Same pattern as the count at tag 26: the count is an Int, the matching size at tag 29 is a
    // Long, and no rule links them.
    @field:WireField(
        tag = 28,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val downloaded_full_files_count: Int? = downloaded_full_files_count

    @field:WireField(
        tag = 29,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val downloaded_full_files_size: Long? = downloaded_full_files_size

    // An INT64 like the other sizes. A negative value is allowed by the type and costs ten varint
    // bytes.
    @field:WireField(
        tag = 30,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val binary_updated_size: Long? = binary_updated_size

    @field:WireField(
        tag = 31,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val file_helper: String? = file_helper

    @field:WireField(
        tag = 32,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val running_product_ver: String? = running_product_ver

    // Tags 33 to 38 are six separate Int counters. Each one is nullable on its own, and the class
    // never sums or checks them against the totals at tags 26 and 28.
    @field:WireField(
        tag = 33,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val downloaded_diff_curl: Int? = downloaded_diff_curl

    @field:WireField(
        tag = 34,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val downloaded_diff_winhttp: Int? = downloaded_diff_winhttp

    @field:WireField(
        tag = 35,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val downloaded_diff_bits: Int? = downloaded_diff_bits

    @field:WireField(
        tag = 36,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val downloaded_full_curl: Int? = downloaded_full_curl

    @field:WireField(
        tag = 37,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val downloaded_full_winhttp: Int? = downloaded_full_winhttp

    @field:WireField(
        tag = 38,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val downloaded_full_bits: Int? = downloaded_full_bits

    // Declared here after tag 38, while tag 39 appears further down in the class body. Declaration
    // order does not affect the bytes, because encode writes fields by explicit calls in tag
    // order.
    @field:WireField(
        tag = 40,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val used_icarus_ver: String? = used_icarus_ver

    // An Int written as a plain INT32 varint. No range is enforced, so the class accepts any value
    // and carries it unchanged.
    @field:WireField(
        tag = 41,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val migration_mode: Int? = migration_mode

    // A repeated message field: each element becomes its own tag-39 record with its own length
    // prefix. An empty list writes nothing, and the property is never null.
    @field:WireField(
        tag = 39,
        adapter = "com.avast.analytics.v4.proto.BlockingApps#ADAPTER",
        label = WireField.Label.REPEATED
    )
    // immutableCopyOf copies the argument into a read-only list. The field name passed with it
    // labels the error raised if the list holds a null element.
    @JvmField
    val blocking_apps: List<BlockingApps> = immutableCopyOf("blocking_apps", blocking_apps)

    // Decoding collects the records in the order they appear on the wire, and encoding writes them
    // back in that same order.
    @field:WireField(
        tag = 42,
        adapter = "com.avast.analytics.v4.proto.PPSValues#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val pps_values: List<PPSValues> = immutableCopyOf("pps_values", pps_values)

    // Encoded and decoded like the other lists, under tag 43, with each element handled by
    // AddedPackages.ADAPTER.
    @field:WireField(
        tag = 43,
        adapter = "com.avast.analytics.v4.proto.AddedPackages#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val packages_add: List<AddedPackages> = immutableCopyOf("packages_add", packages_add)

    // Tag 44 is the highest tag this class knows. Anything above it goes to unknownFields.
    @field:WireField(
        tag = 44,
        adapter = "com.avast.analytics.v4.proto.RemovedPackages#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val packages_remove: List<RemovedPackages> = immutableCopyOf("packages_remove", packages_remove)

    // Produces a mutable Builder holding every current value, so the caller can change some fields
    // and call build. Lists are handed over as the same read-only instances, and build copies them
    // again, so changing the builder never affects this message.
    public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.channel = channel
        builder.local_product_ver = local_product_ver
        builder.operation = operation
        builder.remote_icarus_ver = remote_icarus_ver
        builder.remote_product_ver = remote_product_ver
        builder.executing = executing
        builder.local_icarus_ver = local_icarus_ver
        builder.bundle_guid = bundle_guid
        builder.guid = guid
        builder.overlay_channel = overlay_channel
        builder.overlay_expiration = overlay_expiration
        builder.name = name
        builder.migration = migration
        builder.package_mode = package_mode
        builder.container_id = container_id
        builder.uuid = uuid
        builder.burger_product_id = burger_product_id
        builder.burger_product_edition = burger_product_edition
        builder.burger_product_edition_prev = burger_product_edition_prev
        builder.icarus_guid = icarus_guid
        builder.downloaded_size = downloaded_size
        builder.download_time = download_time
        builder.downloaded_diff_count = downloaded_diff_count
        builder.downloaded_diff_size = downloaded_diff_size
        builder.downloaded_full_files_count = downloaded_full_files_count
        builder.downloaded_full_files_size = downloaded_full_files_size
        builder.binary_updated_size = binary_updated_size
        builder.file_helper = file_helper
        builder.running_product_ver = running_product_ver
        builder.downloaded_diff_curl = downloaded_diff_curl
        builder.downloaded_diff_winhttp = downloaded_diff_winhttp
        builder.downloaded_diff_bits = downloaded_diff_bits
        builder.downloaded_full_curl = downloaded_full_curl
        builder.downloaded_full_winhttp = downloaded_full_winhttp
        builder.downloaded_full_bits = downloaded_full_bits
        builder.blocking_apps = blocking_apps
        builder.used_icarus_ver = used_icarus_ver
        builder.migration_mode = migration_mode
        builder.pps_values = pps_values
        builder.packages_add = packages_add
        builder.packages_remove = packages_remove
        // Without this step, a message rebuilt from the builder would lose the unknown tags kept
        // during decoding.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Each parameter defaults to the current value, so named arguments replace only the fields
    // given: copy(executing = true) keeps the other forty-one values. The result goes through the
    // primary constructor, which re-applies the read-only list copies, and redact below relies on
    // this method.
    public fun copy(
        channel: String? = this.channel,
        local_product_ver: String? = this.local_product_ver,
        operation: SetupOperation? = this.operation,
        remote_icarus_ver: String? = this.remote_icarus_ver,
        remote_product_ver: String? = this.remote_product_ver,
        executing: Boolean? = this.executing,
        local_icarus_ver: String? = this.local_icarus_ver,
        bundle_guid: String? = this.bundle_guid,
        guid: String? = this.guid,
        overlay_channel: String? = this.overlay_channel,
        overlay_expiration: Long? = this.overlay_expiration,
        name: String? = this.name,
        migration: Boolean? = this.migration,
        package_mode: String? = this.package_mode,
        container_id: String? = this.container_id,
        uuid: String? = this.uuid,
        burger_product_id: Int? = this.burger_product_id,
        burger_product_edition: Int? = this.burger_product_edition,
        burger_product_edition_prev: Int? = this.burger_product_edition_prev,
        icarus_guid: String? = this.icarus_guid,
        downloaded_size: Long? = this.downloaded_size,
        download_time: Int? = this.download_time,
        downloaded_diff_count: Int? = this.downloaded_diff_count,
        downloaded_diff_size: Long? = this.downloaded_diff_size,
        downloaded_full_files_count: Int? = this.downloaded_full_files_count,
        downloaded_full_files_size: Long? = this.downloaded_full_files_size,
        binary_updated_size: Long? = this.binary_updated_size,
        file_helper: String? = this.file_helper,
        running_product_ver: String? = this.running_product_ver,
        downloaded_diff_curl: Int? = this.downloaded_diff_curl,
        downloaded_diff_winhttp: Int? = this.downloaded_diff_winhttp,
        downloaded_diff_bits: Int? = this.downloaded_diff_bits,
        downloaded_full_curl: Int? = this.downloaded_full_curl,
        downloaded_full_winhttp: Int? = this.downloaded_full_winhttp,
        downloaded_full_bits: Int? = this.downloaded_full_bits,
        blocking_apps: List<BlockingApps> = this.blocking_apps,
        used_icarus_ver: String? = this.used_icarus_ver,
        migration_mode: Int? = this.migration_mode,
        pps_values: List<PPSValues> = this.pps_values,
        packages_add: List<AddedPackages> = this.packages_add,
        packages_remove: List<RemovedPackages> = this.packages_remove,
        unknownFields: ByteString = this.unknownFields
    ): SetupProductConfig = SetupProductConfig(
        channel, local_product_ver, operation, remote_icarus_ver, remote_product_ver, executing,
        local_icarus_ver, bundle_guid, guid, overlay_channel, overlay_expiration, name,
        migration, package_mode, container_id, uuid, burger_product_id, burger_product_edition,
        burger_product_edition_prev, icarus_guid, downloaded_size, download_time, downloaded_diff_count,
        downloaded_diff_size, downloaded_full_files_count, downloaded_full_files_size,
        binary_updated_size, file_helper, running_product_ver, downloaded_diff_curl,
        downloaded_diff_winhttp, downloaded_diff_bits, downloaded_full_curl, downloaded_full_winhttp,
        downloaded_full_bits, blocking_apps, used_icarus_ver, migration_mode, pps_values,
        packages_add, packages_remove, unknownFields
    )

    // Two messages are equal only if every named field and the raw unknown bytes all match. Lists
    // compare element by element in order, so the same elements in a different order are not
    // equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SetupProductConfig) return false
        // Unknown bytes are compared first, so two messages with identical named fields still
        // differ if one kept extra tags from decoding.
        if (unknownFields != other.unknownFields) return false
        if (channel != other.channel) return false
        if (local_product_ver != other.local_product_ver) return false
        if (operation != other.operation) return false
        if (remote_icarus_ver != other.remote_icarus_ver) return false
        if (remote_product_ver != other.remote_product_ver) return false
        if (executing != other.executing) return false
        if (local_icarus_ver != other.local_icarus_ver) return false
        if (bundle_guid != other.bundle_guid) return false
        if (guid != other.guid) return false
        if (overlay_channel != other.overlay_channel) return false
        if (overlay_expiration != other.overlay_expiration) return false
        if (name != other.name) return false
        if (migration != other.migration) return false
        if (package_mode != other.package_mode) return false
        if (container_id != other.container_id) return false
        if (uuid != other.uuid) return false
        if (burger_product_id != other.burger_product_id) return false
        if (burger_product_edition != other.burger_product_edition) return false
        if (burger_product_edition_prev != other.burger_product_edition_prev) return false
        if (icarus_guid != other.icarus_guid) return false
        if (downloaded_size != other.downloaded_size) return false
        if (download_time != other.download_time) return false
        if (downloaded_diff_count != other.downloaded_diff_count) return false
        if (downloaded_diff_size != other.downloaded_diff_size) return false
        if (downloaded_full_files_count != other.downloaded_full_files_count) return false
        if (downloaded_full_files_size != other.downloaded_full_files_size) return false
        if (binary_updated_size != other.binary_updated_size) return false
        if (file_helper != other.file_helper) return false
        if (running_product_ver != other.running_product_ver) return false
        if (downloaded_diff_curl != other.downloaded_diff_curl) return false
        if (downloaded_diff_winhttp != other.downloaded_diff_winhttp) return false
        if (downloaded_diff_bits != other.downloaded_diff_bits) return false
        if (downloaded_full_curl != other.downloaded_full_curl) return false
        if (downloaded_full_winhttp != other.downloaded_full_winhttp) return false
        if (downloaded_full_bits != other.downloaded_full_bits) return false
        if (blocking_apps != other.blocking_apps) return false
        if (used_icarus_ver != other.used_icarus_ver) return false
        if (migration_mode != other.migration_mode) return false
        if (pps_values != other.pps_values) return false
        if (packages_add != other.packages_add) return false
        if (packages_remove != other.packages_remove) return false
        return true
    }

    // Combines every field that equals compares, so equal messages always get equal hashes. Any
    // field added to equals has to be added here too.
    override fun hashCode(): Int {
        // hashCode here is the slot inherited from Message, and 0 means it has not been computed
        // yet. The message cannot change, so the value stays valid once stored.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, with 0
            // for null. If the running value is 2 and the field hashes to 5, the step gives 2 * 37
            // + 5 = 79. Int overflow wraps silently.
            result = result * 37 + (channel?.hashCode() ?: 0)
            result = result * 37 + (local_product_ver?.hashCode() ?: 0)
            result = result * 37 + (operation?.hashCode() ?: 0)
            result = result * 37 + (remote_icarus_ver?.hashCode() ?: 0)
            result = result * 37 + (remote_product_ver?.hashCode() ?: 0)
            result = result * 37 + (executing?.hashCode() ?: 0)
            result = result * 37 + (local_icarus_ver?.hashCode() ?: 0)
            result = result * 37 + (bundle_guid?.hashCode() ?: 0)
            result = result * 37 + (guid?.hashCode() ?: 0)
            result = result * 37 + (overlay_channel?.hashCode() ?: 0)
            result = result * 37 + (overlay_expiration?.hashCode() ?: 0)
            result = result * 37 + (name?.hashCode() ?: 0)
            result = result * 37 + (migration?.hashCode() ?: 0)
            result = result * 37 + (package_mode?.hashCode() ?: 0)
            result = result * 37 + (container_id?.hashCode() ?: 0)
            result = result * 37 + (uuid?.hashCode() ?: 0)
            result = result * 37 + (burger_product_id?.hashCode() ?: 0)
            result = result * 37 + (burger_product_edition?.hashCode() ?: 0)
            result = result * 37 + (burger_product_edition_prev?.hashCode() ?: 0)
            result = result * 37 + (icarus_guid?.hashCode() ?: 0)
            result = result * 37 + (downloaded_size?.hashCode() ?: 0)
            result = result * 37 + (download_time?.hashCode() ?: 0)
            result = result * 37 + (downloaded_diff_count?.hashCode() ?: 0)
            result = result * 37 + (downloaded_diff_size?.hashCode() ?: 0)
            result = result * 37 + (downloaded_full_files_count?.hashCode() ?: 0)
            result = result * 37 + (downloaded_full_files_size?.hashCode() ?: 0)
            result = result * 37 + (binary_updated_size?.hashCode() ?: 0)
            result = result * 37 + (file_helper?.hashCode() ?: 0)
            result = result * 37 + (running_product_ver?.hashCode() ?: 0)
            result = result * 37 + (downloaded_diff_curl?.hashCode() ?: 0)
            result = result * 37 + (downloaded_diff_winhttp?.hashCode() ?: 0)
            result = result * 37 + (downloaded_diff_bits?.hashCode() ?: 0)
            result = result * 37 + (downloaded_full_curl?.hashCode() ?: 0)
            result = result * 37 + (downloaded_full_winhttp?.hashCode() ?: 0)
            result = result * 37 + (downloaded_full_bits?.hashCode() ?: 0)
            // List fields are never null, so they use the List hash directly, which depends on
            // element order. An empty list hashes to 1.
            result = result * 37 + blocking_apps.hashCode()
            result = result * 37 + (used_icarus_ver?.hashCode() ?: 0)
            result = result * 37 + (migration_mode?.hashCode() ?: 0)
            result = result * 37 + pps_values.hashCode()
            result = result * 37 + packages_add.hashCode()
            result = result * 37 + packages_remove.hashCode()
            // Stored so that later calls skip the loop and return the cached value from the first
            // branch.
            hashCode = result
        }
        return result
    }

    // Lists only the fields that are set: nulls and empty lists are skipped. Strings pass through
    // sanitize, while numbers, booleans, the enum and the lists print as they are. A message with
    // only executing=true and migration_mode=2 prints as SetupProductConfig{executing=true,
    // migration_mode=2}, and one with nothing set prints as SetupProductConfig{}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (channel != null) result += """channel=${sanitize(channel)}"""
        if (local_product_ver != null) result += """local_product_ver=${sanitize(local_product_ver)}"""
        // The enum prints through its own toString, not through sanitize.
        if (operation != null) result += """operation=$operation"""
        if (remote_icarus_ver != null) result += """remote_icarus_ver=${sanitize(remote_icarus_ver)}"""
        if (remote_product_ver != null) result += """remote_product_ver=${sanitize(remote_product_ver)}"""
        if (executing != null) result += """executing=$executing"""
        if (local_icarus_ver != null) result += """local_icarus_ver=${sanitize(local_icarus_ver)}"""
        if (bundle_guid != null) result += """bundle_guid=${sanitize(bundle_guid)}"""
        if (guid != null) result += """guid=${sanitize(guid)}"""
        if (overlay_channel != null) result += """overlay_channel=${sanitize(overlay_channel)}"""
        if (overlay_expiration != null) result += """overlay_expiration=$overlay_expiration"""
        if (name != null) result += """name=${sanitize(name)}"""
        if (migration != null) result += """migration=$migration"""
        if (package_mode != null) result += """package_mode=${sanitize(package_mode)}"""
        if (container_id != null) result += """container_id=${sanitize(container_id)}"""
        if (uuid != null) result += """uuid=${sanitize(uuid)}"""
        if (burger_product_id != null) result += """burger_product_id=$burger_product_id"""
        if (burger_product_edition != null) result +=
            """burger_product_edition=$burger_product_edition"""
        if (burger_product_edition_prev != null) result +=
            """burger_product_edition_prev=$burger_product_edition_prev"""
        if (icarus_guid != null) result += """icarus_guid=${sanitize(icarus_guid)}"""
        if (downloaded_size != null) result += """downloaded_size=$downloaded_size"""
        if (download_time != null) result += """download_time=$download_time"""
        if (downloaded_diff_count != null) result += """downloaded_diff_count=$downloaded_diff_count"""
        if (downloaded_diff_size != null) result += """downloaded_diff_size=$downloaded_diff_size"""
        if (downloaded_full_files_count != null) result +=
            """downloaded_full_files_count=$downloaded_full_files_count"""
        if (downloaded_full_files_size != null) result +=
            """downloaded_full_files_size=$downloaded_full_files_size"""
        if (binary_updated_size != null) result += """binary_updated_size=$binary_updated_size"""
        if (file_helper != null) result += """file_helper=${sanitize(file_helper)}"""
        if (running_product_ver != null) result += """running_product_ver=${sanitize(running_product_ver)}"""
        if (downloaded_diff_curl != null) result += """downloaded_diff_curl=$downloaded_diff_curl"""
        if (downloaded_diff_winhttp != null) result +=
            """downloaded_diff_winhttp=$downloaded_diff_winhttp"""
        if (downloaded_diff_bits != null) result += """downloaded_diff_bits=$downloaded_diff_bits"""
        if (downloaded_full_curl != null) result += """downloaded_full_curl=$downloaded_full_curl"""
        if (downloaded_full_winhttp != null) result +=
            """downloaded_full_winhttp=$downloaded_full_winhttp"""
        if (downloaded_full_bits != null) result += """downloaded_full_bits=$downloaded_full_bits"""
        // Each element of a list prints with its own toString inside the brackets of the standard
        // list format.
        if (blocking_apps.isNotEmpty()) result += """blocking_apps=$blocking_apps"""
        if (used_icarus_ver != null) result += """used_icarus_ver=${sanitize(used_icarus_ver)}"""
        if (migration_mode != null) result += """migration_mode=$migration_mode"""
        if (pps_values.isNotEmpty()) result += """pps_values=$pps_values"""
        if (packages_add.isNotEmpty()) result += """packages_add=$packages_add"""
        if (packages_remove.isNotEmpty()) result += """packages_remove=$packages_remove"""
        // Fields appear in the order they were added above, which follows the constructor order,
        // not the tag order.
        return result.joinToString(prefix = "SetupProductConfig{", separator = ", ", postfix = "}")
    }

    // A mutable collector for the message fields. It checks nothing when a value is set, and only
    // build creates an immutable SetupProductConfig. Each field starts absent or empty, matching
    // the constructor defaults.
    public class Builder : Message.Builder<SetupProductConfig, Builder>() {
        /**
         * Each scalar var here mirrors the message property of the same name. Setting it to null
         * means the built message leaves that field out.
         */
        @JvmField
        public var channel: String? = null

        @JvmField
        public var local_product_ver: String? = null

        /**
         * Accepts only constants of the enum, so an unknown wire number cannot be placed here
         * directly. It can only travel through the unknown fields.
         */
        @JvmField
        public var operation: SetupOperation? = null

        @JvmField
        public var remote_icarus_ver: String? = null

        @JvmField
        public var remote_product_ver: String? = null

        @JvmField
        public var executing: Boolean? = null

        @JvmField
        public var local_icarus_ver: String? = null

        @JvmField
        public var bundle_guid: String? = null

        @JvmField
        public var guid: String? = null

        @JvmField
        public var overlay_channel: String? = null

        @JvmField
        public var overlay_expiration: Long? = null

        @JvmField
        public var name: String? = null

        @JvmField
        public var migration: Boolean? = null

        @JvmField
        public var package_mode: String? = null

        @JvmField
        public var container_id: String? = null

        @JvmField
        public var uuid: String? = null

        @JvmField
        public var burger_product_id: Int? = null

        @JvmField
        public var burger_product_edition: Int? = null

        @JvmField
        public var burger_product_edition_prev: Int? = null

        @JvmField
        public var icarus_guid: String? = null

        @JvmField
        public var downloaded_size: Long? = null

        @JvmField
        public var download_time: Int? = null

        @JvmField
        public var downloaded_diff_count: Int? = null

        @JvmField
        public var downloaded_diff_size: Long? = null

        @JvmField
        public var downloaded_full_files_count: Int? = null

        @JvmField
        public var downloaded_full_files_size: Long? = null

        @JvmField
        public var binary_updated_size: Long? = null

        @JvmField
        public var file_helper: String? = null

        @JvmField
        public var running_product_ver: String? = null

        @JvmField
        public var downloaded_diff_curl: Int? = null

        @JvmField
        public var downloaded_diff_winhttp: Int? = null

        @JvmField
        public var downloaded_diff_bits: Int? = null

        @JvmField
        public var downloaded_full_curl: Int? = null

        @JvmField
        public var downloaded_full_winhttp: Int? = null

        @JvmField
        public var downloaded_full_bits: Int? = null

        /**
         * Assigning a list here replaces the whole field, and build takes a read-only copy.
         * Changing the assigned list after build therefore does not change a message that was
         * already built.
         */
        @JvmField
        public var blocking_apps: List<BlockingApps> = emptyList()

        @JvmField
        public var used_icarus_ver: String? = null

        @JvmField
        public var migration_mode: Int? = null

        @JvmField
        public var pps_values: List<PPSValues> = emptyList()

        @JvmField
        public var packages_add: List<AddedPackages> = emptyList()

        @JvmField
        public var packages_remove: List<RemovedPackages> = emptyList()

        /**
         * Each call creates a new message from the current builder values, so the builder can be
         * reused. buildUnknownFields supplies the bytes added through addUnknownFields, for
         * example those added by newBuilder.
         */
        public override fun build(): SetupProductConfig = SetupProductConfig(
            channel,
            local_product_ver,
            operation,
            remote_icarus_ver,
            remote_product_ver,
            executing,
            local_icarus_ver,
            bundle_guid,
            guid,
            overlay_channel,
            overlay_expiration,
            name,
            migration,
            package_mode,
            container_id,
            uuid,
            burger_product_id,
            burger_product_edition,
            burger_product_edition_prev,
            icarus_guid,
            downloaded_size,
            download_time,
            downloaded_diff_count,
            downloaded_diff_size,
            downloaded_full_files_count,
            downloaded_full_files_size,
            binary_updated_size,
            file_helper,
            running_product_ver,
            downloaded_diff_curl,
            downloaded_diff_winhttp,
            downloaded_diff_bits,
            downloaded_full_curl,
            downloaded_full_winhttp,
            downloaded_full_bits,
            blocking_apps,
            used_icarus_ver,
            migration_mode,
            pps_values,
            packages_add,
            packages_remove,
            buildUnknownFields()
        )
    }

    public companion object {
        /**
         * The single adapter that reads and writes this message. The LENGTH_DELIMITED encoding
         * applies when the message is nested in another one, the string is its type URL, and
         * PROTO_2 marks the field rules by which nullable scalars record presence.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<SetupProductConfig> = object :
            ProtoAdapter<SetupProductConfig>(
            FieldEncoding.LENGTH_DELIMITED,
            SetupProductConfig::class,
            "type.googleapis.com/com.avast.analytics.v4.proto.SetupProductConfig",
            Syntax.PROTO_2,
            null
        ) {
            // Computes the exact byte count that encode will produce. A null scalar or an empty
            // list adds 0. A set field adds its key, plus a length prefix for strings and
            // messages, plus the data.
            public override fun encodedSize(`value`: SetupProductConfig): Int {
                // Starts from the unknown bytes because encode appends them unchanged at the end.
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.channel)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.local_product_ver)
                size += SetupOperation.ADAPTER.encodedSizeWithTag(4, value.operation)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.remote_icarus_ver)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.remote_product_ver)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.executing)
                size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.local_icarus_ver)
                size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.bundle_guid)
                size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.guid)
                size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.overlay_channel)
                size += ProtoAdapter.INT64.encodedSizeWithTag(14, value.overlay_expiration)
                size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.name)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(16, value.migration)
                size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.package_mode)
                size += ProtoAdapter.STRING.encodedSizeWithTag(18, value.container_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(19, value.uuid)
                size += ProtoAdapter.INT32.encodedSizeWithTag(20, value.burger_product_id)
                size += ProtoAdapter.INT32.encodedSizeWithTag(21, value.burger_product_edition)
                size += ProtoAdapter.INT32.encodedSizeWithTag(22, value.burger_product_edition_prev)
                size += ProtoAdapter.STRING.encodedSizeWithTag(23, value.icarus_guid)
                size += ProtoAdapter.INT64.encodedSizeWithTag(24, value.downloaded_size)
                size += ProtoAdapter.INT32.encodedSizeWithTag(25, value.download_time)
                size += ProtoAdapter.INT32.encodedSizeWithTag(26, value.downloaded_diff_count)
                size += ProtoAdapter.INT64.encodedSizeWithTag(27, value.downloaded_diff_size)
                size += ProtoAdapter.INT32.encodedSizeWithTag(28, value.downloaded_full_files_count)
                size += ProtoAdapter.INT64.encodedSizeWithTag(29, value.downloaded_full_files_size)
                size += ProtoAdapter.INT64.encodedSizeWithTag(30, value.binary_updated_size)
                size += ProtoAdapter.STRING.encodedSizeWithTag(31, value.file_helper)
                size += ProtoAdapter.STRING.encodedSizeWithTag(32, value.running_product_ver)
                size += ProtoAdapter.INT32.encodedSizeWithTag(33, value.downloaded_diff_curl)
                size += ProtoAdapter.INT32.encodedSizeWithTag(34, value.downloaded_diff_winhttp)
                size += ProtoAdapter.INT32.encodedSizeWithTag(35, value.downloaded_diff_bits)
                size += ProtoAdapter.INT32.encodedSizeWithTag(36, value.downloaded_full_curl)
                size += ProtoAdapter.INT32.encodedSizeWithTag(37, value.downloaded_full_winhttp)
                size += ProtoAdapter.INT32.encodedSizeWithTag(38, value.downloaded_full_bits)
                // For a repeated message, the size counts every element with its own key and
                // length prefix. Two elements of 3 bytes each cost 2 * (2 key + 1 length + 3) = 12
                // bytes.
                size += BlockingApps.ADAPTER.asRepeated().encodedSizeWithTag(39,
                    value.blocking_apps)
                size += ProtoAdapter.STRING.encodedSizeWithTag(40, value.used_icarus_ver)
                size += ProtoAdapter.INT32.encodedSizeWithTag(41, value.migration_mode)
                size += PPSValues.ADAPTER.asRepeated().encodedSizeWithTag(42, value.pps_values)
                size += AddedPackages.ADAPTER.asRepeated().encodedSizeWithTag(43,
                    value.packages_add)
                size += RemovedPackages.ADAPTER.asRepeated().encodedSizeWithTag(44,
                    value.packages_remove)
                // When this message is nested, this total becomes its length prefix, so it must
                // match what encode writes exactly, or the enclosing bytes are misaligned.
                return size
            }

            // Writes the fields in ascending tag order, skipping nulls and empty lists. Every
            // field written here must also be counted in encodedSize with the same tag and
            // adapter.
            public override fun encode(writer: ProtoWriter, `value`: SetupProductConfig) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.channel)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.local_product_ver)
                SetupOperation.ADAPTER.encodeWithTag(writer, 4, value.operation)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.remote_icarus_ver)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.remote_product_ver)
                ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.executing)
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.local_icarus_ver)
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.bundle_guid)
                ProtoAdapter.STRING.encodeWithTag(writer, 12, value.guid)
                ProtoAdapter.STRING.encodeWithTag(writer, 13, value.overlay_channel)
                ProtoAdapter.INT64.encodeWithTag(writer, 14, value.overlay_expiration)
                ProtoAdapter.STRING.encodeWithTag(writer, 15, value.name)
                ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.migration)
                ProtoAdapter.STRING.encodeWithTag(writer, 17, value.package_mode)
                ProtoAdapter.STRING.encodeWithTag(writer, 18, value.container_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 19, value.uuid)
                ProtoAdapter.INT32.encodeWithTag(writer, 20, value.burger_product_id)
                ProtoAdapter.INT32.encodeWithTag(writer, 21, value.burger_product_edition)
                ProtoAdapter.INT32.encodeWithTag(writer, 22, value.burger_product_edition_prev)
                ProtoAdapter.STRING.encodeWithTag(writer, 23, value.icarus_guid)
                ProtoAdapter.INT64.encodeWithTag(writer, 24, value.downloaded_size)
                ProtoAdapter.INT32.encodeWithTag(writer, 25, value.download_time)
                ProtoAdapter.INT32.encodeWithTag(writer, 26, value.downloaded_diff_count)
                ProtoAdapter.INT64.encodeWithTag(writer, 27, value.downloaded_diff_size)
                ProtoAdapter.INT32.encodeWithTag(writer, 28, value.downloaded_full_files_count)
                ProtoAdapter.INT64.encodeWithTag(writer, 29, value.downloaded_full_files_size)
                ProtoAdapter.INT64.encodeWithTag(writer, 30, value.binary_updated_size)
                ProtoAdapter.STRING.encodeWithTag(writer, 31, value.file_helper)
                ProtoAdapter.STRING.encodeWithTag(writer, 32, value.running_product_ver)
                ProtoAdapter.INT32.encodeWithTag(writer, 33, value.downloaded_diff_curl)
                ProtoAdapter.INT32.encodeWithTag(writer, 34, value.downloaded_diff_winhttp)
                ProtoAdapter.INT32.encodeWithTag(writer, 35, value.downloaded_diff_bits)
                ProtoAdapter.INT32.encodeWithTag(writer, 36, value.downloaded_full_curl)
                ProtoAdapter.INT32.encodeWithTag(writer, 37, value.downloaded_full_winhttp)
                ProtoAdapter.INT32.encodeWithTag(writer, 38, value.downloaded_full_bits)
                // Writes one tag-39 record per element in list order, which is the order decode
                // will append them back.
                BlockingApps.ADAPTER.asRepeated().encodeWithTag(writer, 39, value.blocking_apps)
                ProtoAdapter.STRING.encodeWithTag(writer, 40, value.used_icarus_ver)
                ProtoAdapter.INT32.encodeWithTag(writer, 41, value.migration_mode)
                PPSValues.ADAPTER.asRepeated().encodeWithTag(writer, 42, value.pps_values)
                AddedPackages.ADAPTER.asRepeated().encodeWithTag(writer, 43, value.packages_add)
                RemovedPackages.ADAPTER.asRepeated().encodeWithTag(writer, 44, value.packages_remove)
                // The unknown bytes go last. After a round trip, fields this class does not know
                // therefore follow the known ones, even if they came earlier in the input.
                writer.writeBytes(value.unknownFields)
            }

            // Reads fields in whatever order they arrive. If a scalar tag appears twice, the later
            // value overwrites the earlier one, while repeated tags append. Fields never seen stay
            // null or empty.
            public override fun decode(reader: ProtoReader): SetupProductConfig {
                var channel: String? = null
                var local_product_ver: String? = null
                var operation: SetupOperation? = null
                var remote_icarus_ver: String? = null
                var remote_product_ver: String? = null
                var executing: Boolean? = null
                var local_icarus_ver: String? = null
                var bundle_guid: String? = null
                var guid: String? = null
                var overlay_channel: String? = null
                var overlay_expiration: Long? = null
                var name: String? = null
                var migration: Boolean? = null
                var package_mode: String? = null
                var container_id: String? = null
                var uuid: String? = null
                var burger_product_id: Int? = null
                var burger_product_edition: Int? = null
                var burger_product_edition_prev: Int? = null
                var icarus_guid: String? = null
                var downloaded_size: Long? = null
                var download_time: Int? = null
                var downloaded_diff_count: Int? = null
                var downloaded_diff_size: Long? = null
                var downloaded_full_files_count: Int? = null
                var downloaded_full_files_size: Long? = null
                var binary_updated_size: Long? = null
                var file_helper: String? = null
                var running_product_ver: String? = null
                var downloaded_diff_curl: Int? = null
                var downloaded_diff_winhttp: Int? = null
                var downloaded_diff_bits: Int? = null
                var downloaded_full_curl: Int? = null
                var downloaded_full_winhttp: Int? = null
                var downloaded_full_bits: Int? = null
                // Mutable only while decoding. The constructor call at the end replaces these with
                // read-only copies.
                val blocking_apps = mutableListOf<BlockingApps>()
                var used_icarus_ver: String? = null
                var migration_mode: Int? = null
                val pps_values = mutableListOf<PPSValues>()
                val packages_add = mutableListOf<AddedPackages>()
                val packages_remove = mutableListOf<RemovedPackages>()
                // forEachTag calls the block once per field and returns a ByteString of everything
                // passed to readUnknownField or addUnknownField. Tags not listed here, such as 2,
                // 5, 9 or anything above 44, take the else branch and are kept that way.
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    1 -> channel = ProtoAdapter.STRING.decode(reader)
                    3 -> local_product_ver = ProtoAdapter.STRING.decode(reader)
                    // The enum adapter throws when the number has no constant. For example, if tag
                    // 4 carries 99 and SetupOperation has no constant for 99, operation keeps its
                    // previous value, which is null if the tag has not appeared yet, and 99 is
                    // recorded as an unknown varint under tag 4.
                    4 -> try {
                        operation = SetupOperation.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                        // Recorded under the original tag as a VARINT, so re-encoding writes the
                        // same number back at tag 4 instead of losing it.
                        reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    6 -> remote_icarus_ver = ProtoAdapter.STRING.decode(reader)
                    7 -> remote_product_ver = ProtoAdapter.STRING.decode(reader)
                    8 -> executing = ProtoAdapter.BOOL.decode(reader)
                    10 -> local_icarus_ver = ProtoAdapter.STRING.decode(reader)
                    11 -> bundle_guid = ProtoAdapter.STRING.decode(reader)
                    12 -> guid = ProtoAdapter.STRING.decode(reader)
                    13 -> overlay_channel = ProtoAdapter.STRING.decode(reader)
                    14 -> overlay_expiration = ProtoAdapter.INT64.decode(reader)
                    15 -> name = ProtoAdapter.STRING.decode(reader)
                    16 -> migration = ProtoAdapter.BOOL.decode(reader)
                    17 -> package_mode = ProtoAdapter.STRING.decode(reader)
                    18 -> container_id = ProtoAdapter.STRING.decode(reader)
                    19 -> uuid = ProtoAdapter.STRING.decode(reader)
                    20 -> burger_product_id = ProtoAdapter.INT32.decode(reader)
                    21 -> burger_product_edition = ProtoAdapter.INT32.decode(reader)
                    22 -> burger_product_edition_prev = ProtoAdapter.INT32.decode(reader)
                    23 -> icarus_guid = ProtoAdapter.STRING.decode(reader)
                    24 -> downloaded_size = ProtoAdapter.INT64.decode(reader)
                    25 -> download_time = ProtoAdapter.INT32.decode(reader)
                    26 -> downloaded_diff_count = ProtoAdapter.INT32.decode(reader)
                    27 -> downloaded_diff_size = ProtoAdapter.INT64.decode(reader)
                    28 -> downloaded_full_files_count = ProtoAdapter.INT32.decode(reader)
                    29 -> downloaded_full_files_size = ProtoAdapter.INT64.decode(reader)
                    30 -> binary_updated_size = ProtoAdapter.INT64.decode(reader)
                    31 -> file_helper = ProtoAdapter.STRING.decode(reader)
                    32 -> running_product_ver = ProtoAdapter.STRING.decode(reader)
                    33 -> downloaded_diff_curl = ProtoAdapter.INT32.decode(reader)
                    34 -> downloaded_diff_winhttp = ProtoAdapter.INT32.decode(reader)
                    35 -> downloaded_diff_bits = ProtoAdapter.INT32.decode(reader)
                    36 -> downloaded_full_curl = ProtoAdapter.INT32.decode(reader)
                    37 -> downloaded_full_winhttp = ProtoAdapter.INT32.decode(reader)
                    38 -> downloaded_full_bits = ProtoAdapter.INT32.decode(reader)
                    // Each occurrence of tag 39 holds exactly one nested message. Decoding it and
                    // appending it keeps the order of the wire records.
                    39 -> blocking_apps.add(BlockingApps.ADAPTER.decode(reader))
                    40 -> used_icarus_ver = ProtoAdapter.STRING.decode(reader)
                    41 -> migration_mode = ProtoAdapter.INT32.decode(reader)
                    42 -> pps_values.add(PPSValues.ADAPTER.decode(reader))
                    43 -> packages_add.add(AddedPackages.ADAPTER.decode(reader))
                    44 -> packages_remove.add(RemovedPackages.ADAPTER.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
            }
                // Goes through the primary constructor, so the lists collected above are copied
                // into read-only lists, and the unknown bytes become part of the message.
                return SetupProductConfig(
                    channel = channel,
                    local_product_ver = local_product_ver,
                    operation = operation,
                    remote_icarus_ver = remote_icarus_ver,
                    remote_product_ver = remote_product_ver,
                    executing = executing,
                    local_icarus_ver = local_icarus_ver,
                    bundle_guid = bundle_guid,
                    guid = guid,
                    overlay_channel = overlay_channel,
                    overlay_expiration = overlay_expiration,
                    name = name,
                    migration = migration,
                    package_mode = package_mode,
                    container_id = container_id,
                    uuid = uuid,
                    burger_product_id = burger_product_id,
                    burger_product_edition = burger_product_edition,
                    burger_product_edition_prev = burger_product_edition_prev,
                    icarus_guid = icarus_guid,
                    downloaded_size = downloaded_size,
                    download_time = download_time,
                    downloaded_diff_count = downloaded_diff_count,
                    downloaded_diff_size = downloaded_diff_size,
                    downloaded_full_files_count = downloaded_full_files_count,
                    downloaded_full_files_size = downloaded_full_files_size,
                    binary_updated_size = binary_updated_size,
                    file_helper = file_helper,
                    running_product_ver = running_product_ver,
                    downloaded_diff_curl = downloaded_diff_curl,
                    downloaded_diff_winhttp = downloaded_diff_winhttp,
                    downloaded_diff_bits = downloaded_diff_bits,
                    downloaded_full_curl = downloaded_full_curl,
                    downloaded_full_winhttp = downloaded_full_winhttp,
                    downloaded_full_bits = downloaded_full_bits,
                    blocking_apps = blocking_apps,
                    used_icarus_ver = used_icarus_ver,
                    migration_mode = migration_mode,
                    pps_values = pps_values,
                    packages_add = packages_add,
                    packages_remove = packages_remove,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy in which every element of the four lists is redacted by its own
            // adapter and the unknown bytes are dropped. Scalar fields pass through unchanged,
            // because none of them is marked for redaction here.
            public override fun redact(`value`: SetupProductConfig): SetupProductConfig =
                value.copy(
                blocking_apps = value.blocking_apps.redactElements(BlockingApps.ADAPTER),
                pps_values = value.pps_values.redactElements(PPSValues.ADAPTER),
                packages_add = value.packages_add.redactElements(AddedPackages.ADAPTER),
                packages_remove = value.packages_remove.redactElements(RemovedPackages.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the Java serialization version of the class to 0, so serialized forms are matched
         * by this constant rather than by a value computed from the class structure.
         */
        private const val serialVersionUID: Long = 0L
    }
}
