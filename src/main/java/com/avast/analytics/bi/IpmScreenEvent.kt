/*
 * Holds one proto2 record of 27 optional fields, each nullable, and converts it to and from bytes
 * with the Wire library. The immutable class is created directly, through copy, or through its
 * mutable Builder. newBuilder and Builder.build carry every field, plus the bytes of any
 * unrecognised tag, across that round trip. The companion ADAPTER does the byte work: encodedSize
 * and encode walk the fields in tag order, and decode fills local variables tag by tag before it
 * constructs the message. Equality, hashing, toString and the adapter each list the same 27
 * fields, so adding or changing a field means editing every one of these lists together.
 */
package com.avast.analytics.bi

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import java.io.IOException
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Each constructor parameter is a public read-only field. Its WireField tag and adapter name must
 * match the tag and adapter used for it in encodedSize, encode and decode. A null value means the
 * field is absent, and nothing is written for it. unknownFields keeps the raw bytes of tags this
 * class does not know. It is handed to Message together with ADAPTER, so the base class can
 * serialize through that adapter.
 */
class IpmScreenEvent(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val id: Long? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val build_id: Long? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val screen_type_id: Long? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val variant: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val product_id: Long? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val region_id: Long? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val group_id: Long? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val status: Long? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val created_time: String? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val version: Long? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val author: String? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val last_change: String? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val source_code: String? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val draft_source_code: String? = null,
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val locked_by: String? = null,
    @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val locked_at: String? = null,
    @field:WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val tracking_name: String? = null,
    @field:WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val targeting_id: Long? = null,
    @field:WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val split_test_id: Long? = null,
    @field:WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val is_dev_env: Long? = null,
    @field:WireField(
        tag = 21,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val last_release: String? = null,
    @field:WireField(
        tag = 22,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val release_pending: Boolean? = null,
    @field:WireField(
        tag = 23,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val template_id: Long? = null,
    @field:WireField(
        tag = 24,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val draft_template_id: Long? = null,
    @field:WireField(
        tag = 25,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val draft_author: String? = null,
    @field:WireField(
        tag = 26,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val campaign: String? = null,
    @field:WireField(
        tag = 27,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val priority: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<IpmScreenEvent, IpmScreenEvent.Builder>(ADAPTER, unknownFields) {
    // Returns a fresh mutable Builder preloaded with this message's values. A caller can change a
    // few fields and call build; this instance is never modified.
    override fun newBuilder(): IpmScreenEvent.Builder {
        // A new Builder is made on every call, so changes to one builder never leak into another
        // builder or back into this message.
        val builder = IpmScreenEvent.Builder()
        builder.id = id
        builder.build_id = build_id
        builder.screen_type_id = screen_type_id
        builder.variant = variant
        builder.product_id = product_id
        builder.region_id = region_id
        builder.group_id = group_id
        builder.status = status
        builder.created_time = created_time
        builder.version = version
        builder.author = author
        builder.last_change = last_change
        builder.source_code = source_code
        builder.draft_source_code = draft_source_code
        builder.locked_by = locked_by
        builder.locked_at = locked_at
        builder.tracking_name = tracking_name
        builder.targeting_id = targeting_id
        builder.split_test_id = split_test_id
        builder.is_dev_env = is_dev_env
        builder.last_release = last_release
        builder.release_pending = release_pending
        builder.template_id = template_id
        builder.draft_template_id = draft_template_id
        builder.draft_author = draft_author
        builder.campaign = campaign
        builder.priority = priority
        // Copies the unrecognised tag bytes as well. Without this step, a newBuilder().build()
        // round trip would silently drop data that decode had preserved.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Returns a new instance with the named arguments replaced and every other field taken from
    // this one, unknownFields included. Passing null for a parameter clears that field rather than
    // keeping the old value. redact relies on this to swap out only unknownFields.
    fun copy(
        id: Long? = this.id,
        build_id: Long? = this.build_id,
        screen_type_id: Long? = this.screen_type_id,
        variant: String? = this.variant,
        product_id: Long? = this.product_id,
        region_id: Long? = this.region_id,
        group_id: Long? = this.group_id,
        status: Long? = this.status,
        created_time: String? = this.created_time,
        version: Long? = this.version,
        author: String? = this.author,
        last_change: String? = this.last_change,
        source_code: String? = this.source_code,
        draft_source_code: String? = this.draft_source_code,
        locked_by: String? = this.locked_by,
        locked_at: String? = this.locked_at,
        tracking_name: String? = this.tracking_name,
        targeting_id: Long? = this.targeting_id,
        split_test_id: Long? = this.split_test_id,
        is_dev_env: Long? = this.is_dev_env,
        last_release: String? = this.last_release,
        release_pending: Boolean? = this.release_pending,
        template_id: Long? = this.template_id,
        draft_template_id: Long? = this.draft_template_id,
        draft_author: String? = this.draft_author,
        campaign: String? = this.campaign,
        priority: Long? = this.priority,
        unknownFields: ByteString = this.unknownFields
    ): IpmScreenEvent = IpmScreenEvent(id, build_id, screen_type_id, variant, product_id, region_id,
            group_id, status, created_time, version, author, last_change, source_code,
            draft_source_code, locked_by, locked_at, tracking_name, targeting_id, split_test_id,
            is_dev_env, last_release, release_pending, template_id, draft_template_id,
            draft_author, campaign, priority, unknownFields)

    // Two messages are equal only when all 27 fields and the unknown-field bytes match. The
    // nullable != comparisons treat two nulls as equal, and a null against a value as different.
    override fun equals(other: Any?): Boolean {
        // When an instance is compared with itself, this returns at once without comparing the 27
        // fields.
        if (other === this) return true
        // Rejects null and every other type, so equals is never true across message classes, even
        // when their field values look identical.
        if (other !is IpmScreenEvent) return false
        // Checked first. Extra bytes from an unrecognised tag make two otherwise identical
        // messages unequal, which matches hashCode, since hashCode folds those bytes in too.
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (build_id != other.build_id) return false
        if (screen_type_id != other.screen_type_id) return false
        if (variant != other.variant) return false
        if (product_id != other.product_id) return false
        if (region_id != other.region_id) return false
        if (group_id != other.group_id) return false
        if (status != other.status) return false
        if (created_time != other.created_time) return false
        if (version != other.version) return false
        if (author != other.author) return false
        if (last_change != other.last_change) return false
        if (source_code != other.source_code) return false
        if (draft_source_code != other.draft_source_code) return false
        if (locked_by != other.locked_by) return false
        if (locked_at != other.locked_at) return false
        if (tracking_name != other.tracking_name) return false
        if (targeting_id != other.targeting_id) return false
        if (split_test_id != other.split_test_id) return false
        if (is_dev_env != other.is_dev_env) return false
        if (last_release != other.last_release) return false
        if (release_pending != other.release_pending) return false
        if (template_id != other.template_id) return false
        if (draft_template_id != other.draft_template_id) return false
        if (draft_author != other.draft_author) return false
        if (campaign != other.campaign) return false
        if (priority != other.priority) return false
        return true
    }

    // Computes the hash once and stores it in the hashCode property inherited from Message, with 0
    // meaning "not yet computed".
    override fun hashCode(): Int {
        var result = hashCode
        // A message whose real hash happens to be 0 misses the cache and is recomputed on every
        // call. The answer stays the same; only the work is repeated.
        if (result == 0) {
            // Starts from the unknown-field bytes. For each field in tag order it multiplies by 37
            // and adds that field's hash, and a null field adds 0. Int arithmetic wraps on
            // overflow instead of failing. For example, if the running value is 2 and id is 5L
            // (whose Long hash is 5), the result becomes 2 * 37 + 5 = 79.
            result = unknownFields.hashCode()
            result = result * 37 + (id?.hashCode() ?: 0)
            result = result * 37 + (build_id?.hashCode() ?: 0)
            result = result * 37 + (screen_type_id?.hashCode() ?: 0)
            result = result * 37 + (variant?.hashCode() ?: 0)
            result = result * 37 + (product_id?.hashCode() ?: 0)
            result = result * 37 + (region_id?.hashCode() ?: 0)
            result = result * 37 + (group_id?.hashCode() ?: 0)
            result = result * 37 + (status?.hashCode() ?: 0)
            result = result * 37 + (created_time?.hashCode() ?: 0)
            result = result * 37 + (version?.hashCode() ?: 0)
            result = result * 37 + (author?.hashCode() ?: 0)
            result = result * 37 + (last_change?.hashCode() ?: 0)
            result = result * 37 + (source_code?.hashCode() ?: 0)
            result = result * 37 + (draft_source_code?.hashCode() ?: 0)
            result = result * 37 + (locked_by?.hashCode() ?: 0)
            result = result * 37 + (locked_at?.hashCode() ?: 0)
            result = result * 37 + (tracking_name?.hashCode() ?: 0)
            result = result * 37 + (targeting_id?.hashCode() ?: 0)
            result = result * 37 + (split_test_id?.hashCode() ?: 0)
            result = result * 37 + (is_dev_env?.hashCode() ?: 0)
            result = result * 37 + (last_release?.hashCode() ?: 0)
            result = result * 37 + (release_pending?.hashCode() ?: 0)
            result = result * 37 + (template_id?.hashCode() ?: 0)
            result = result * 37 + (draft_template_id?.hashCode() ?: 0)
            result = result * 37 + (draft_author?.hashCode() ?: 0)
            result = result * 37 + (campaign?.hashCode() ?: 0)
            result = result * 37 + (priority?.hashCode() ?: 0)
            // The 27 fields are vals, so the cached value stays valid for the life of the
            // instance.
            hashCode = result
        }
        return result
    }

    // Lists only non-null fields, in tag order, and never prints unknownFields. For example, a
    // message with only id = 5 set prints IpmScreenEvent{id=5}, and one with no fields set prints
    // IpmScreenEvent{}.
    override fun toString(): String {
        // Entries are collected first and joined once at the end, so the separator appears only
        // between fields that are present.
        val result = mutableListOf<String>()
        if (id != null) result += "id=$id"
        if (build_id != null) result += "build_id=$build_id"
        if (screen_type_id != null) result += "screen_type_id=$screen_type_id"
        // String values pass through Internal.sanitize before they are added. Numbers and the
        // Boolean are interpolated as they are.
        if (variant != null) result += """variant=${sanitize(variant)}"""
        if (product_id != null) result += "product_id=$product_id"
        if (region_id != null) result += "region_id=$region_id"
        if (group_id != null) result += "group_id=$group_id"
        if (status != null) result += "status=$status"
        if (created_time != null) result += """created_time=${sanitize(created_time)}"""
        if (version != null) result += "version=$version"
        if (author != null) result += """author=${sanitize(author)}"""
        if (last_change != null) result += """last_change=${sanitize(last_change)}"""
        if (source_code != null) result += """source_code=${sanitize(source_code)}"""
        if (draft_source_code != null) result += """draft_source_code=${sanitize(draft_source_code)}"""
        if (locked_by != null) result += """locked_by=${sanitize(locked_by)}"""
        if (locked_at != null) result += """locked_at=${sanitize(locked_at)}"""
        if (tracking_name != null) result += """tracking_name=${sanitize(tracking_name)}"""
        if (targeting_id != null) result += "targeting_id=$targeting_id"
        if (split_test_id != null) result += "split_test_id=$split_test_id"
        if (is_dev_env != null) result += "is_dev_env=$is_dev_env"
        if (last_release != null) result += """last_release=${sanitize(last_release)}"""
        if (release_pending != null) result += "release_pending=$release_pending"
        if (template_id != null) result += "template_id=$template_id"
        if (draft_template_id != null) result += "draft_template_id=$draft_template_id"
        if (draft_author != null) result += """draft_author=${sanitize(draft_author)}"""
        if (campaign != null) result += """campaign=${sanitize(campaign)}"""
        if (priority != null) result += "priority=$priority"
        // Adds the type name as prefix and a closing brace as postfix, so even an empty list gives
        // a bracketed result.
        return result.joinToString(prefix = "IpmScreenEvent{", separator = ", ", postfix = "}")
    }

    // Mutable counterpart to the message, used by newBuilder and by callers who assemble a message
    // field by field. Every property starts as null, so build() on a fresh Builder yields a
    // message with every field absent. The setters perform no checks, so any combination of values
    // is accepted.
    class Builder : Message.Builder<IpmScreenEvent, Builder>() {
        /**
         * Like every Builder property below, this is exposed on the JVM as a plain public field
         * with no setter method. The property names match the message constructor's parameters one
         * for one.
         */
        @JvmField
        var id: Long? = null

        @JvmField
        var build_id: Long? = null

        @JvmField
        var screen_type_id: Long? = null

        @JvmField
        var variant: String? = null

        @JvmField
        var product_id: Long? = null

        @JvmField
        var region_id: Long? = null

        @JvmField
        var group_id: Long? = null

        @JvmField
        var status: Long? = null

        @JvmField
        var created_time: String? = null

        @JvmField
        var version: Long? = null

        @JvmField
        var author: String? = null

        @JvmField
        var last_change: String? = null

        @JvmField
        var source_code: String? = null

        @JvmField
        var draft_source_code: String? = null

        @JvmField
        var locked_by: String? = null

        @JvmField
        var locked_at: String? = null

        @JvmField
        var tracking_name: String? = null

        @JvmField
        var targeting_id: Long? = null

        @JvmField
        var split_test_id: Long? = null

        @JvmField
        var is_dev_env: Long? = null

        @JvmField
        var last_release: String? = null

        /**
         * The only Boolean field. It goes through the BOOL adapter, which writes true or false as
         * a one-byte varint.
         */
        @JvmField
        var release_pending: Boolean? = null

        @JvmField
        var template_id: Long? = null

        @JvmField
        var draft_template_id: Long? = null

        @JvmField
        var draft_author: String? = null

        @JvmField
        var campaign: String? = null

        @JvmField
        var priority: Long? = null

        /**
         * Passes the Builder fields positionally in tag order, so the argument order must match
         * the constructor exactly. buildUnknownFields supplies whatever bytes were added through
         * addUnknownFields, such as those copied in by newBuilder.
         */
        override fun build(): IpmScreenEvent = IpmScreenEvent(id, build_id, screen_type_id, variant,
                product_id, region_id, group_id, status, created_time, version, author, last_change,
                source_code, draft_source_code, locked_by, locked_at, tracking_name, targeting_id,
                split_test_id, is_dev_env, last_release, release_pending, template_id,
                draft_template_id, draft_author, campaign, priority, buildUnknownFields())
    }

    companion object {
        /**
         * The single codec for this type. LENGTH_DELIMITED is how the message is framed when it
         * sits inside another message. The type URL names the type when it is packed into
         * google.protobuf.Any. PROTO_2 means optional fields are simply left out when they are
         * null.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<IpmScreenEvent> = object : ProtoAdapter<IpmScreenEvent>(
            FieldEncoding.LENGTH_DELIMITED, IpmScreenEvent::class,
            "type.googleapis.com/com.avast.analytics.bi.IpmScreenEvent", Syntax.PROTO_2, null) {
            // Returns the exact byte count that encode will produce, summed field by field.
            // encodedSizeWithTag gives 0 for a null value, so absent fields cost nothing. This
            // must stay in step with encode, because the size is used to write length prefixes
            // ahead of the bytes. Example: id = 1 alone takes 2 bytes, one for the key and one for
            // the varint value. variant = "ab" alone takes 4 bytes: key, length, and two
            // characters.
            override fun encodedSize(value: IpmScreenEvent): Int {
                // Unknown fields count at their raw byte length, because encode copies them
                // unchanged.
                var size = value.unknownFields.size
                // INT64 writes a plain varint. Small positive values take one byte, and a negative
                // value always takes 10 bytes.
                size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
                size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.build_id)
                size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.screen_type_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.variant)
                size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.product_id)
                size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.region_id)
                size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.group_id)
                size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.status)
                size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.created_time)
                size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.version)
                size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.author)
                size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.last_change)
                size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.source_code)
                size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.draft_source_code)
                size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.locked_by)
                size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.locked_at)
                size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.tracking_name)
                size += ProtoAdapter.INT64.encodedSizeWithTag(18, value.targeting_id)
                size += ProtoAdapter.INT64.encodedSizeWithTag(19, value.split_test_id)
                size += ProtoAdapter.INT64.encodedSizeWithTag(20, value.is_dev_env)
                size += ProtoAdapter.STRING.encodedSizeWithTag(21, value.last_release)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(22, value.release_pending)
                size += ProtoAdapter.INT64.encodedSizeWithTag(23, value.template_id)
                size += ProtoAdapter.INT64.encodedSizeWithTag(24, value.draft_template_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(25, value.draft_author)
                size += ProtoAdapter.STRING.encodedSizeWithTag(26, value.campaign)
                size += ProtoAdapter.INT64.encodedSizeWithTag(27, value.priority)
                // The total covers every known field plus the unknown bytes counted at the start,
                // matching what encode writes.
                return size
            }

            // Writes fields in ascending tag order, skips nulls, and appends the unknown-field
            // bytes last. decode accepts tags in any order, but a fixed order makes equal messages
            // produce identical bytes.
            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: IpmScreenEvent) {
                // The tag numbers and adapters here must match encodedSize and decode. If one
                // changes alone, the size prediction or the decoded values go wrong.
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.build_id)
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.screen_type_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.variant)
                ProtoAdapter.INT64.encodeWithTag(writer, 5, value.product_id)
                ProtoAdapter.INT64.encodeWithTag(writer, 6, value.region_id)
                ProtoAdapter.INT64.encodeWithTag(writer, 7, value.group_id)
                ProtoAdapter.INT64.encodeWithTag(writer, 8, value.status)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.created_time)
                ProtoAdapter.INT64.encodeWithTag(writer, 10, value.version)
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.author)
                ProtoAdapter.STRING.encodeWithTag(writer, 12, value.last_change)
                ProtoAdapter.STRING.encodeWithTag(writer, 13, value.source_code)
                ProtoAdapter.STRING.encodeWithTag(writer, 14, value.draft_source_code)
                ProtoAdapter.STRING.encodeWithTag(writer, 15, value.locked_by)
                ProtoAdapter.STRING.encodeWithTag(writer, 16, value.locked_at)
                ProtoAdapter.STRING.encodeWithTag(writer, 17, value.tracking_name)
                ProtoAdapter.INT64.encodeWithTag(writer, 18, value.targeting_id)
                ProtoAdapter.INT64.encodeWithTag(writer, 19, value.split_test_id)
                ProtoAdapter.INT64.encodeWithTag(writer, 20, value.is_dev_env)
                ProtoAdapter.STRING.encodeWithTag(writer, 21, value.last_release)
                ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.release_pending)
                ProtoAdapter.INT64.encodeWithTag(writer, 23, value.template_id)
                ProtoAdapter.INT64.encodeWithTag(writer, 24, value.draft_template_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 25, value.draft_author)
                ProtoAdapter.STRING.encodeWithTag(writer, 26, value.campaign)
                ProtoAdapter.INT64.encodeWithTag(writer, 27, value.priority)
                // Appends the stored bytes verbatim, so data from tags this class does not know
                // survives a decode-then-encode round trip.
                writer.writeBytes(value.unknownFields)
            }

            // Reads tags until the end of the message, assigning each known tag to its local
            // variable. A tag that appears more than once keeps its last value, and a tag that
            // never appears stays null. Malformed input surfaces as an IOException from the
            // reader.
            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): IpmScreenEvent {
                // The locals start as null, so an absent tag becomes an absent field rather than a
                // zero or empty default.
                var id: Long? = null
                var build_id: Long? = null
                var screen_type_id: Long? = null
                var variant: String? = null
                var product_id: Long? = null
                var region_id: Long? = null
                var group_id: Long? = null
                var status: Long? = null
                var created_time: String? = null
                var version: Long? = null
                var author: String? = null
                var last_change: String? = null
                var source_code: String? = null
                var draft_source_code: String? = null
                var locked_by: String? = null
                var locked_at: String? = null
                var tracking_name: String? = null
                var targeting_id: Long? = null
                var split_test_id: Long? = null
                var is_dev_env: Long? = null
                var last_release: String? = null
                var release_pending: Boolean? = null
                var template_id: Long? = null
                var draft_template_id: Long? = null
                var draft_author: String? = null
                var campaign: String? = null
                var priority: Long? = null
                // forEachTag calls the lambda once per tag and, when the loop ends, returns the
                // bytes collected by readUnknownField. Each branch must consume exactly one value
                // for its tag, or the reader would be left in the middle of a field when the next
                // tag is read.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag's adapter here must be the one used in encode and encodedSize
                        // and named in the WireField annotation. A mismatch, such as reading a
                        // STRING tag as INT64, would misread the bytes or fail.
                        1 -> id = ProtoAdapter.INT64.decode(reader)
                        2 -> build_id = ProtoAdapter.INT64.decode(reader)
                        3 -> screen_type_id = ProtoAdapter.INT64.decode(reader)
                        // STRING reads a length-prefixed field as UTF-8 text.
                        4 -> variant = ProtoAdapter.STRING.decode(reader)
                        5 -> product_id = ProtoAdapter.INT64.decode(reader)
                        6 -> region_id = ProtoAdapter.INT64.decode(reader)
                        7 -> group_id = ProtoAdapter.INT64.decode(reader)
                        8 -> status = ProtoAdapter.INT64.decode(reader)
                        9 -> created_time = ProtoAdapter.STRING.decode(reader)
                        10 -> version = ProtoAdapter.INT64.decode(reader)
                        11 -> author = ProtoAdapter.STRING.decode(reader)
                        12 -> last_change = ProtoAdapter.STRING.decode(reader)
                        13 -> source_code = ProtoAdapter.STRING.decode(reader)
                        14 -> draft_source_code = ProtoAdapter.STRING.decode(reader)
                        15 -> locked_by = ProtoAdapter.STRING.decode(reader)
                        16 -> locked_at = ProtoAdapter.STRING.decode(reader)
                        17 -> tracking_name = ProtoAdapter.STRING.decode(reader)
                        18 -> targeting_id = ProtoAdapter.INT64.decode(reader)
                        19 -> split_test_id = ProtoAdapter.INT64.decode(reader)
                        // is_dev_env is read as an INT64 varint, just as tag 20 is written in
                        // encode.
                        20 -> is_dev_env = ProtoAdapter.INT64.decode(reader)
                        21 -> last_release = ProtoAdapter.STRING.decode(reader)
                        // The only BOOL tag. Its varint is read back as true or false.
                        22 -> release_pending = ProtoAdapter.BOOL.decode(reader)
                        23 -> template_id = ProtoAdapter.INT64.decode(reader)
                        24 -> draft_template_id = ProtoAdapter.INT64.decode(reader)
                        25 -> draft_author = ProtoAdapter.STRING.decode(reader)
                        26 -> campaign = ProtoAdapter.STRING.decode(reader)
                        // Tag 27 is the highest known tag. Any other number, such as 28, falls to
                        // the else branch, which records the raw field for unknownFields instead
                        // of failing.
                        27 -> priority = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Builds the immutable message positionally from the locals, so the argument order
                // must match the constructor's tag order, with the collected unknown bytes last.
                return IpmScreenEvent(id, build_id, screen_type_id, variant, product_id, region_id,
                        group_id, status, created_time, version, author, last_change, source_code,
                        draft_source_code, locked_by, locked_at, tracking_name, targeting_id,
                        split_test_id, is_dev_env, last_release, release_pending, template_id,
                        draft_template_id, draft_author, campaign, priority, unknownFields)
            }

            // Returns a copy with only unknownFields cleared. No field here is marked as redacted,
            // so every known value, including the text fields, is kept as it is.
            override fun redact(value: IpmScreenEvent): IpmScreenEvent = value.copy(unknownFields =
                    ByteString.EMPTY)
        }

        /**
         * Fixes the serial version for Java serialization of this class. Changing it would stop
         * instances serialized under the current value from deserializing.
         */
        private const val serialVersionUID: Long = 0L
    }
}
