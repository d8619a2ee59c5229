/*
 * An immutable proto2 message of fourteen optional fields, together with the Wire adapter that
 * converts it to and from bytes. Instances come from the constructor, the Builder, copy, or
 * ADAPTER.decode. Every field is nullable, and null means "absent", so the adapter writes nothing
 * for it. Bytes the decoder does not map to a field are kept in unknownFields and written back by
 * encode, so a decode–encode round trip keeps them. equals and hashCode cover unknownFields and
 * every field, while toString lists only the non-null known fields.
 */
package com.avast.analytics.mblix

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
 * Tag 11 has no field here, so a value sent under tag 11 goes through the decoder's else branch
 * and ends up in unknownFields. unknownFields defaults to empty when a message is built by hand.
 */
class MBLIXEvent(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.mblix.EventType#ADAPTER"
    )
    @JvmField
    val event_type: EventType? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val event_timestamp: Long? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val partner_id: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val licensing_subscription_id: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.mblix.LicenseState#ADAPTER"
    )
    @JvmField
    val old_license: LicenseState? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.avast.analytics.mblix.LicenseState#ADAPTER"
    )
    @JvmField
    val new_license: LicenseState? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.avast.analytics.mblix.MBLIXInstancePartnerId#ADAPTER"
    )
    @JvmField
    val instance_partner_id: MBLIXInstancePartnerId? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val product: String? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val product_family: String? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val test_data: Boolean? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val windtre_opco: String? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val slix_subscription_id: String? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val promo_id: String? = null,
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val channel_id: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<MBLIXEvent, MBLIXEvent.Builder>(ADAPTER, unknownFields) {

    // Every field and the retained unknown bytes are copied into a fresh Builder. Calling build()
    // on the unchanged builder therefore gives a message equal to this one. The builder uses
    // camelCase names for the same fields.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.eventType = event_type
        builder.eventTimestamp = event_timestamp
        builder.partnerId = partner_id
        builder.licensingSubscriptionId = licensing_subscription_id
        builder.oldLicense = old_license
        builder.newLicense = new_license
        builder.instancePartnerId = instance_partner_id
        builder.product = product
        builder.productFamily = product_family
        builder.testData = test_data
        builder.windtreOpco = windtre_opco
        builder.slixSubscriptionId = slix_subscription_id
        builder.promoId = promo_id
        builder.channelId = channel_id
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        // A subclass or any other Message type is never equal, even if it holds the same values.
        if (other !is MBLIXEvent) return false
        // unknownFields takes part in equality. Two messages with identical known fields but
        // different retained unknown bytes compare unequal.
        return unknownFields == other.unknownFields &&
                event_type == other.event_type &&
                event_timestamp == other.event_timestamp &&
                partner_id == other.partner_id &&
                licensing_subscription_id == other.licensing_subscription_id &&
                old_license == other.old_license &&
                new_license == other.new_license &&
                instance_partner_id == other.instance_partner_id &&
                product == other.product &&
                product_family == other.product_family &&
                test_data == other.test_data &&
                windtre_opco == other.windtre_opco &&
                slix_subscription_id == other.slix_subscription_id &&
                promo_id == other.promo_id &&
                channel_id == other.channel_id
    }

    // The hash starts from unknownFields and folds in each field in tag order as hash * 37 +
    // fieldHash, with null adding 0. Int overflow wraps silently. For example, an unknownFields
    // hash of 1 with only event_type null and event_timestamp 5 contributes (1 * 37 + 0) * 37 + 5
    // = 1374 before the remaining twelve steps.
    override fun hashCode(): Int {
        var hash = hashCode
        // The inherited hashCode field serves as a cache where 0 means "not yet computed". A
        // message whose real hash is 0 is recomputed on every call, but the result is the same
        // each time.
        if (hash == 0) {
            hash = unknownFields.hashCode()
            hash = hash * 37 + (event_type?.hashCode() ?: 0)
            hash = hash * 37 + (event_timestamp?.hashCode() ?: 0)
            hash = hash * 37 + (partner_id?.hashCode() ?: 0)
            hash = hash * 37 + (licensing_subscription_id?.hashCode() ?: 0)
            hash = hash * 37 + (old_license?.hashCode() ?: 0)
            hash = hash * 37 + (new_license?.hashCode() ?: 0)
            hash = hash * 37 + (instance_partner_id?.hashCode() ?: 0)
            hash = hash * 37 + (product?.hashCode() ?: 0)
            hash = hash * 37 + (product_family?.hashCode() ?: 0)
            hash = hash * 37 + (test_data?.hashCode() ?: 0)
            hash = hash * 37 + (windtre_opco?.hashCode() ?: 0)
            hash = hash * 37 + (slix_subscription_id?.hashCode() ?: 0)
            hash = hash * 37 + (promo_id?.hashCode() ?: 0)
            hash = hash * 37 + (channel_id?.hashCode() ?: 0)
            // Concurrent callers may each compute the value, but they all store the same number,
            // so the cache never holds a wrong hash.
            hashCode = hash
        }
        return hash
    }

    // Only non-null fields appear, in tag order. String fields go through Internal.sanitize, while
    // enums, numbers and booleans are printed directly. unknownFields is never shown. For example,
    // a message with only event_timestamp = 5 and test_data = true prints as
    // MBLIXEvent{event_timestamp=5, test_data=true}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (event_type != null) result += "event_type=$event_type"
        if (event_timestamp != null) result += "event_timestamp=$event_timestamp"
        if (partner_id != null) result += "partner_id=${sanitize(partner_id)}"
        if (licensing_subscription_id != null) result += "licensing_subscription_id=${sanitize(licensing_subscription_id)}"
        if (old_license != null) result += "old_license=$old_license"
        if (new_license != null) result += "new_license=$new_license"
        if (instance_partner_id != null) result += "instance_partner_id=$instance_partner_id"
        if (product != null) result += "product=${sanitize(product)}"
        if (product_family != null) result += "product_family=${sanitize(product_family)}"
        if (test_data != null) result += "test_data=$test_data"
        if (windtre_opco != null) result += "windtre_opco=${sanitize(windtre_opco)}"
        if (slix_subscription_id != null) result += "slix_subscription_id=${sanitize(slix_subscription_id)}"
        if (promo_id != null) result += "promo_id=${sanitize(promo_id)}"
        if (channel_id != null) result += "channel_id=${sanitize(channel_id)}"
        // With every field null the list is empty, and the result is MBLIXEvent{}.
        return result.joinToString(prefix = "MBLIXEvent{", separator = ", ", postfix = "}")
    }

    // Each parameter defaults to the current value, so named arguments replace only the fields
    // they mention. Passing null explicitly clears a field. The retained unknown bytes carry over
    // unless unknownFields is given. redact relies on this to change just two fields.
    fun copy(
        event_type: EventType? = this.event_type,
        event_timestamp: Long? = this.event_timestamp,
        partner_id: String? = this.partner_id,
        licensing_subscription_id: String? = this.licensing_subscription_id,
        old_license: LicenseState? = this.old_license,
        new_license: LicenseState? = this.new_license,
        instance_partner_id: MBLIXInstancePartnerId? = this.instance_partner_id,
        product: String? = this.product,
        product_family: String? = this.product_family,
        test_data: Boolean? = this.test_data,
        windtre_opco: String? = this.windtre_opco,
        slix_subscription_id: String? = this.slix_subscription_id,
        promo_id: String? = this.promo_id,
        channel_id: String? = this.channel_id,
        unknownFields: ByteString = this.unknownFields,
    ) = MBLIXEvent(
        event_type, event_timestamp, partner_id, licensing_subscription_id, old_license, new_license,
        instance_partner_id, product, product_family, test_data, windtre_opco, slix_subscription_id, promo_id,
        channel_id, unknownFields
    )

    // A mutable counterpart whose public fields all start as null. build() performs no checks,
    // because every field is optional, so an untouched builder yields a message with no fields
    // set.
    class Builder : Message.Builder<MBLIXEvent, Builder>() {
        @JvmField
        var eventType: EventType? = null

        @JvmField
        var eventTimestamp: Long? = null

        @JvmField
        var partnerId: String? = null

        @JvmField
        var licensingSubscriptionId: String? = null

        @JvmField
        var oldLicense: LicenseState? = null

        @JvmField
        var newLicense: LicenseState? = null

        @JvmField
        var instancePartnerId: MBLIXInstancePartnerId? = null

        @JvmField
        var product: String? = null

        @JvmField
        var productFamily: String? = null

        @JvmField
        var testData: Boolean? = null

        @JvmField
        var windtreOpco: String? = null

        @JvmField
        var slixSubscriptionId: String? = null

        @JvmField
        var promoId: String? = null

        @JvmField
        var channelId: String? = null

        // The argument order must match the MBLIXEvent constructor exactly. Several neighbouring
        // parameters share a type (String? or LicenseState?), so a swap would still compile.
        // buildUnknownFields supplies whatever was passed to addUnknownFields.
        override fun build() = MBLIXEvent(
            eventType, eventTimestamp, partnerId, licensingSubscriptionId, oldLicense, newLicense,
            instancePartnerId, product, productFamily, testData, windtreOpco, slixSubscriptionId,
            promoId, channelId, buildUnknownFields()
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * LENGTH_DELIMITED is the encoding used when this message is nested inside another one.
         * The type URL is the name under which the message is identified when packed as a
         * google.protobuf.Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<MBLIXEvent> = object : ProtoAdapter<MBLIXEvent>(
            FieldEncoding.LENGTH_DELIMITED,
            MBLIXEvent::class,
            "type.googleapis.com/com.avast.analytics.mblix.MBLIXEvent",
            Syntax.PROTO_2,
            null
        ) {
            // The result must equal the byte count encode produces, because the writer uses it as
            // the length prefix when this message is nested. encodedSizeWithTag returns 0 for a
            // null value, so absent fields cost nothing. A field added to encode must be added
            // here as well, or nested encodings get a wrong length.
            override fun encodedSize(value: MBLIXEvent): Int {
                var size = value.unknownFields.size
                size += EventType.ADAPTER.encodedSizeWithTag(1, value.event_type)
                size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.event_timestamp)
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.partner_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.licensing_subscription_id)
                size += LicenseState.ADAPTER.encodedSizeWithTag(5, value.old_license)
                size += LicenseState.ADAPTER.encodedSizeWithTag(6, value.new_license)
                size += MBLIXInstancePartnerId.ADAPTER.encodedSizeWithTag(7, value.instance_partner_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.product)
                size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.product_family)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.test_data)
                size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.windtre_opco)
                size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.slix_subscription_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.promo_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.channel_id)
                return size
            }

            // Fields are written in ascending tag order and nulls are skipped. The retained
            // unknown bytes are appended unchanged at the end.
            override fun encode(writer: ProtoWriter, value: MBLIXEvent) {
                EventType.ADAPTER.encodeWithTag(writer, 1, value.event_type)
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.event_timestamp)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.partner_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.licensing_subscription_id)
                LicenseState.ADAPTER.encodeWithTag(writer, 5, value.old_license)
                LicenseState.ADAPTER.encodeWithTag(writer, 6, value.new_license)
                MBLIXInstancePartnerId.ADAPTER.encodeWithTag(writer, 7, value.instance_partner_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.product)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.product_family)
                ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.test_data)
                ProtoAdapter.STRING.encodeWithTag(writer, 12, value.windtre_opco)
                ProtoAdapter.STRING.encodeWithTag(writer, 13, value.slix_subscription_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 14, value.promo_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 15, value.channel_id)
                // Unknown bytes come after tag 15 whatever their original position was. A tag 11
                // value read earlier therefore reappears after channel_id, which protobuf readers
                // accept because field order is not significant.
                writer.writeBytes(value.unknownFields)
            }

            // Each local starts as null, so a tag missing from the input leaves its field absent.
            // If a tag appears more than once, the later value overwrites the earlier one.
            override fun decode(reader: ProtoReader): MBLIXEvent {
                var event_type: EventType? = null
                var event_timestamp: Long? = null
                var partner_id: String? = null
                var licensing_subscription_id: String? = null
                var old_license: LicenseState? = null
                var new_license: LicenseState? = null
                var instance_partner_id: MBLIXInstancePartnerId? = null
                var product: String? = null
                var product_family: String? = null
                var test_data: Boolean? = null
                var windtre_opco: String? = null
                var slix_subscription_id: String? = null
                var promo_id: String? = null
                var channel_id: String? = null
                // forEachTag reads fields until the end of this message's bytes and returns every
                // field recorded as unknown along the way, as a single ByteString.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // When EventType.ADAPTER.decode throws EnumConstantNotFoundException, the
                        // number it carries is recorded as a VARINT unknown field under tag 1, and
                        // event_type stays null. Encoding the message again then writes that
                        // number back under tag 1 instead of dropping it.
                        1 -> try {
                            event_type = EventType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(
                                tag,
                                FieldEncoding.VARINT,
                                e.value.toLong()
                            )
                        }

                        2 -> event_timestamp = ProtoAdapter.INT64.decode(reader)
                        3 -> partner_id = ProtoAdapter.STRING.decode(reader)
                        4 -> licensing_subscription_id = ProtoAdapter.STRING.decode(reader)
                        5 -> old_license = LicenseState.ADAPTER.decode(reader)
                        6 -> new_license = LicenseState.ADAPTER.decode(reader)
                        // Same handling for tag 7. MBLIXInstancePartnerId.fromValue returns null
                        // for any number outside 0 to 6. For example, a wire value of 9 leaves
                        // instance_partner_id null and keeps 9 under tag 7 in unknownFields.
                        7 -> try {
                            instance_partner_id = MBLIXInstancePartnerId.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(
                                tag,
                                FieldEncoding.VARINT,
                                e.value.toLong()
                            )
                        }

                        8 -> product = ProtoAdapter.STRING.decode(reader)
                        9 -> product_family = ProtoAdapter.STRING.decode(reader)
                        10 -> test_data = ProtoAdapter.BOOL.decode(reader)
                        12 -> windtre_opco = ProtoAdapter.STRING.decode(reader)
                        13 -> slix_subscription_id = ProtoAdapter.STRING.decode(reader)
                        14 -> promo_id = ProtoAdapter.STRING.decode(reader)
                        15 -> channel_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The retained unknown bytes become part of the message, which is why equals,
                // hashCode and encode all see them.
                return MBLIXEvent(
                    event_type, event_timestamp, partner_id, licensing_subscription_id, old_license,
                    new_license, instance_partner_id, product, product_family, test_data,
                    windtre_opco, slix_subscription_id, promo_id, channel_id,
                    unknownFields
                )
            }

            // Redaction keeps the type and number of every field. Only old_license and new_license
            // pass through LicenseState.ADAPTER.redact, and the retained unknown bytes are
            // dropped. All other fields, including the string identifiers, come through unchanged.
            override fun redact(value: MBLIXEvent) = value.copy(
                old_license = value.old_license?.let { LicenseState.ADAPTER.redact(it) },
                new_license = value.new_license?.let { LicenseState.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
