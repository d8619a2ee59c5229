/*
 * Holds one immutable proto2 record of a license insertion attempt: eighteen optional fields, most
 * of them strings or enums, plus a repeated list of nested CollisionCollectionInfo messages and
 * any unrecognized wire bytes. Values enter in one of three ways: the constructor, the mutable
 * Builder through build(), or ADAPTER.decode reading bytes. ADAPTER.encode writes set fields in
 * tag order, and encodedSize must report the same byte count. newBuilder and copy rebuild through
 * the primary constructor, so the list always passes through immutableCopyOf again. The hash is
 * cached after first use, which relies on every property being a val.
 */
package com.avast.analytics.proto.blob.alpha.client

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
 * Every scalar constructor parameter defaults to null, which means the field is absent and is
 * skipped on encode. collision_info is a plain parameter rather than a property so the class body
 * can store a guarded version of it, and unknownFields defaults to an empty byte string.
 */
class ClientInsertLicenseTracking(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val token: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val config_name: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.proto.blob.alpha.client.Origin#ADAPTER",
    )
    @JvmField
    val origin: Origin? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.proto.blob.alpha.client.LicenseTypeOnClient#ADAPTER",
    )
    @JvmField
    val license_type: LicenseTypeOnClient? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    )
    @JvmField
    val success: Boolean? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val error_code: String? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val error_msg: String? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val activation_code: String? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val family: String? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val previous_edition: String? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.avast.analytics.proto.blob.alpha.client.LicenseState#ADAPTER",
    )
    @JvmField
    val license_state: LicenseState? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.avast.analytics.proto.blob.alpha.client.SelectionType#ADAPTER",
    )
    @JvmField
    val selection_type: SelectionType? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val new_container_id: String? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val new_edition: String? = null,
    collision_info: List<CollisionCollectionInfo> = emptyList(),
    @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    @JvmField
    val available_products: Int? = null,
    @field:WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val failure_family: String? = null,
    @field:WireField(
        tag = 18,
        adapter = "com.avast.analytics.proto.blob.alpha.client.InitiatedBy#ADAPTER",
    )
    @JvmField
    val rollback_initiated_by: InitiatedBy? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ClientInsertLicenseTracking, ClientInsertLicenseTracking.Builder>(ADAPTER, unknownFields) {
    // Tag 15 is declared here in the class body, not in the constructor, because the stored list
    // is derived from the constructor argument; the REPEATED label tells Wire the field may occur
    // many times on the wire.
    @field:WireField(
        tag = 15,
        adapter = "com.avast.analytics.proto.blob.alpha.client.CollisionCollectionInfo#ADAPTER",
        label = WireField.Label.REPEATED,
    )
    // The stored list comes from Wire's immutableCopyOf, labelled with the field name, so this val
    // is never the caller's mutable list; decode relies on this when it passes in its own
    // MutableList.
    @JvmField
    val collision_info: List<CollisionCollectionInfo> = immutableCopyOf("collision_info", collision_info)

    // Maps each snake_case property onto the Builder's camelCase field and carries the
    // unrecognized bytes over with addUnknownFields, so build() on an unchanged builder yields a
    // message equal to this one. The list is handed over as the same instance; the Builder only
    // reassigns it, and build() guards it again.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.token = token
        builder.configName = config_name
        builder.origin = origin
        builder.licenseType = license_type
        builder.success = success
        builder.errorCode = error_code
        builder.errorMsg = error_msg
        builder.activationCode = activation_code
        builder.family = family
        builder.previousEdition = previous_edition
        builder.licenseState = license_state
        builder.selectionType = selection_type
        builder.newContainerId = new_container_id
        builder.newEdition = new_edition
        builder.collisionInfo = collision_info
        builder.availableProducts = available_products
        builder.failureFamily = failure_family
        builder.rollbackInitiatedBy = rollback_initiated_by
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Every parameter defaults to the current value, so only named arguments change anything:
    // copy(success = false) keeps the other seventeen fields and the unknown bytes. The result
    // goes through the primary constructor, so collision_info is guarded again, and redact is
    // built on this method.
    fun copy(
        token: String? = this.token,
        config_name: String? = this.config_name,
        origin: Origin? = this.origin,
        license_type: LicenseTypeOnClient? = this.license_type,
        success: Boolean? = this.success,
        error_code: String? = this.error_code,
        error_msg: String? = this.error_msg,
        activation_code: String? = this.activation_code,
        family: String? = this.family,
        previous_edition: String? = this.previous_edition,
        license_state: LicenseState? = this.license_state,
        selection_type: SelectionType? = this.selection_type,
        new_container_id: String? = this.new_container_id,
        new_edition: String? = this.new_edition,
        collision_info: List<CollisionCollectionInfo> = this.collision_info,
        available_products: Int? = this.available_products,
        failure_family: String? = this.failure_family,
        rollback_initiated_by: InitiatedBy? = this.rollback_initiated_by,
        unknownFields: ByteString = this.unknownFields,
    ): ClientInsertLicenseTracking =
        ClientInsertLicenseTracking(
            token = token,
            config_name = config_name,
            origin = origin,
            license_type = license_type,
            success = success,
            error_code = error_code,
            error_msg = error_msg,
            activation_code = activation_code,
            family = family,
            previous_edition = previous_edition,
            license_state = license_state,
            selection_type = selection_type,
            new_container_id = new_container_id,
            new_edition = new_edition,
            collision_info = collision_info,
            available_products = available_products,
            failure_family = failure_family,
            rollback_initiated_by = rollback_initiated_by,
            unknownFields = unknownFields,
        )

    // Unknown bytes are compared first, so two messages with equal known fields but different
    // unrecognized data are unequal. Enum and nested values use their own equals, and the list is
    // compared element by element, in order.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClientInsertLicenseTracking) return false
        if (unknownFields != other.unknownFields) return false
        if (token != other.token) return false
        if (config_name != other.config_name) return false
        if (origin != other.origin) return false
        if (license_type != other.license_type) return false
        if (success != other.success) return false
        if (error_code != other.error_code) return false
        if (error_msg != other.error_msg) return false
        if (activation_code != other.activation_code) return false
        if (family != other.family) return false
        if (previous_edition != other.previous_edition) return false
        if (license_state != other.license_state) return false
        if (selection_type != other.selection_type) return false
        if (new_container_id != other.new_container_id) return false
        if (new_edition != other.new_edition) return false
        if (collision_info != other.collision_info) return false
        if (available_products != other.available_products) return false
        if (failure_family != other.failure_family) return false
        if (rollback_initiated_by != other.rollback_initiated_by) return false
        return true
    }

    // The hashCode field inherited from Message acts as a cache in which 0 means not yet computed;
    // a message whose real hash is 0 is recomputed on every call, which still gives the same
    // value. A null field adds 0. Example: with only token set, the result is (u*37 + t)
    // multiplied by 37 for each of the seventeen later steps, where u and t are the hashes of
    // unknownFields and token; Int overflow simply wraps.
    override fun hashCode(): Int {
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + (token?.hashCode() ?: 0)
        result = result * 37 + (config_name?.hashCode() ?: 0)
        result = result * 37 + (origin?.hashCode() ?: 0)
        result = result * 37 + (license_type?.hashCode() ?: 0)
        result = result * 37 + (success?.hashCode() ?: 0)
        result = result * 37 + (error_code?.hashCode() ?: 0)
        result = result * 37 + (error_msg?.hashCode() ?: 0)
        result = result * 37 + (activation_code?.hashCode() ?: 0)
        result = result * 37 + (family?.hashCode() ?: 0)
        result = result * 37 + (previous_edition?.hashCode() ?: 0)
        result = result * 37 + (license_state?.hashCode() ?: 0)
        result = result * 37 + (selection_type?.hashCode() ?: 0)
        result = result * 37 + (new_container_id?.hashCode() ?: 0)
        result = result * 37 + (new_edition?.hashCode() ?: 0)
        result = result * 37 + collision_info.hashCode()
        result = result * 37 + (available_products?.hashCode() ?: 0)
        result = result * 37 + (failure_family?.hashCode() ?: 0)
        result = result * 37 + (rollback_initiated_by?.hashCode() ?: 0)
        hashCode = result
        return result
    }

    // Lists only fields that are set, in tag order, and never shows unknown bytes. Strings pass
    // through Wire's sanitize, while enums, Boolean and Int print directly. Example: with only
    // success = true and available_products = 3, the result is
    // ClientInsertLicenseTracking{success=true, available_products=3}; with nothing set it is
    // ClientInsertLicenseTracking{}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (token != null) result += """token=${sanitize(token)}"""
        if (config_name != null) result += """config_name=${sanitize(config_name)}"""
        if (origin != null) result += """origin=$origin"""
        if (license_type != null) result += """license_type=$license_type"""
        if (success != null) result += """success=$success"""
        if (error_code != null) result += """error_code=${sanitize(error_code)}"""
        if (error_msg != null) result += """error_msg=${sanitize(error_msg)}"""
        if (activation_code != null) result += """activation_code=${sanitize(activation_code)}"""
        if (family != null) result += """family=${sanitize(family)}"""
        if (previous_edition != null) result += """previous_edition=${sanitize(previous_edition)}"""
        if (license_state != null) result += """license_state=$license_state"""
        if (selection_type != null) result += """selection_type=$selection_type"""
        if (new_container_id != null) result += """new_container_id=${sanitize(new_container_id)}"""
        if (new_edition != null) result += """new_edition=${sanitize(new_edition)}"""
        // The list is never null, so emptiness is the test for absence here, matching encode,
        // which writes nothing for an empty list.
        if (collision_info.isNotEmpty()) result += """collision_info=$collision_info"""
        if (available_products != null) result += """available_products=$available_products"""
        if (failure_family != null) result += """failure_family=${sanitize(failure_family)}"""
        if (rollback_initiated_by != null) result += """rollback_initiated_by=$rollback_initiated_by"""
        return result.joinToString(prefix = "ClientInsertLicenseTracking{", separator = ", ", postfix = "}")
    }

    // A mutable staging area whose fields start out null, or empty for the list, so a fresh
    // Builder builds an all-absent message. Nothing is validated when fields are set; values are
    // only taken when build() runs.
    class Builder : Message.Builder<ClientInsertLicenseTracking, Builder>() {
        @JvmField
        var token: String? = null

        @JvmField
        var configName: String? = null

        @JvmField
        var origin: Origin? = null

        @JvmField
        var licenseType: LicenseTypeOnClient? = null

        @JvmField
        var success: Boolean? = null

        @JvmField
        var errorCode: String? = null

        @JvmField
        var errorMsg: String? = null

        @JvmField
        var activationCode: String? = null

        @JvmField
        var family: String? = null

        @JvmField
        var previousEdition: String? = null

        @JvmField
        var licenseState: LicenseState? = null

        @JvmField
        var selectionType: SelectionType? = null

        @JvmField
        var newContainerId: String? = null

        @JvmField
        var newEdition: String? = null

        /**
         * Assigning replaces the whole list, and no merging happens; the list is not guarded until
         * build() passes it to the constructor.
         */
        @JvmField
        var collisionInfo: List<CollisionCollectionInfo> = emptyList()

        @JvmField
        var availableProducts: Int? = null

        @JvmField
        var failureFamily: String? = null

        @JvmField
        var rollbackInitiatedBy: InitiatedBy? = null

        /**
         * Each call creates a new message from the current field values, so one Builder can
         * produce several messages. buildUnknownFields supplies the bytes gathered through
         * addUnknownFields, for example those that newBuilder carried over.
         */
        override fun build(): ClientInsertLicenseTracking =
            ClientInsertLicenseTracking(
                token = token,
                config_name = configName,
                origin = origin,
                license_type = licenseType,
                success = success,
                error_code = errorCode,
                error_msg = errorMsg,
                activation_code = activationCode,
                family = family,
                previous_edition = previousEdition,
                license_state = licenseState,
                selection_type = selectionType,
                new_container_id = newContainerId,
                new_edition = newEdition,
                collision_info = collisionInfo,
                available_products = availableProducts,
                failure_family = failureFamily,
                rollback_initiated_by = rollbackInitiatedBy,
                unknownFields = buildUnknownFields()
            )
    }

    companion object {
        /**
         * The singleton codec that the WireField annotations of enclosing messages refer to by the
         * name ADAPTER. LENGTH_DELIMITED is how a nested message is framed inside a parent, the
         * type URL names it in the googleapis.com form, and PROTO_2 matches its nullable optional
         * fields.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ClientInsertLicenseTracking> = object :
            ProtoAdapter<ClientInsertLicenseTracking>(
              FieldEncoding.LENGTH_DELIMITED, 
              ClientInsertLicenseTracking::class, 
              "type.googleapis.com/com.avast.analytics.proto.blob.alpha.client.ClientInsertLicenseTracking", 
              Syntax.PROTO_2, 
              null
            ) {
            // Sums the tagged size of each field; a null scalar adds 0 and an empty list adds 0,
            // so an all-absent message measures only its unknown bytes. This total must equal what
            // encode writes, because a parent message uses it as the length prefix of this
            // message.
            override fun encodedSize(value: ClientInsertLicenseTracking): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.config_name)
                size += Origin.ADAPTER.encodedSizeWithTag(3, value.origin)
                size += LicenseTypeOnClient.ADAPTER.encodedSizeWithTag(4, value.license_type)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.success)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.error_code)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.error_msg)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.activation_code)
                size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.family)
                size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.previous_edition)
                size += LicenseState.ADAPTER.encodedSizeWithTag(11, value.license_state)
                size += SelectionType.ADAPTER.encodedSizeWithTag(12, value.selection_type)
                size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.new_container_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.new_edition)
                // Each list element is measured as its own tag-15 record, including its own length
                // prefix, the same way encode writes it.
                size += CollisionCollectionInfo.ADAPTER.asRepeated().encodedSizeWithTag(15, value.collision_info)
                size += ProtoAdapter.INT32.encodedSizeWithTag(16, value.available_products)
                size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.failure_family)
                size += InitiatedBy.ADAPTER.encodedSizeWithTag(18, value.rollback_initiated_by)
                return size
            }

            // Fields are written in ascending tag order, with tag 15 between 14 and 16 even though
            // it is declared apart from the constructor fields. Null scalars and an empty list
            // write nothing.
            override fun encode(writer: ProtoWriter, value: ClientInsertLicenseTracking) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.config_name)
                Origin.ADAPTER.encodeWithTag(writer, 3, value.origin)
                LicenseTypeOnClient.ADAPTER.encodeWithTag(writer, 4, value.license_type)
                ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.success)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.error_code)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.error_msg)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.activation_code)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.family)
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.previous_edition)
                LicenseState.ADAPTER.encodeWithTag(writer, 11, value.license_state)
                SelectionType.ADAPTER.encodeWithTag(writer, 12, value.selection_type)
                ProtoAdapter.STRING.encodeWithTag(writer, 13, value.new_container_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 14, value.new_edition)
                CollisionCollectionInfo.ADAPTER.asRepeated().encodeWithTag(writer, 15, value.collision_info)
                ProtoAdapter.INT32.encodeWithTag(writer, 16, value.available_products)
                ProtoAdapter.STRING.encodeWithTag(writer, 17, value.failure_family)
                InitiatedBy.ADAPTER.encodeWithTag(writer, 18, value.rollback_initiated_by)
                // Unknown bytes are appended after all known fields, so a decoded message that had
                // unrecognized data in the middle re-encodes with that data at the end.
                writer.writeBytes(value.unknownFields)
            }

            // Every field starts out null and is filled as its tag appears. If a scalar tag occurs
            // more than once, the last value wins because each assignment overwrites; the repeated
            // field instead collects every occurrence.
            override fun decode(reader: ProtoReader): ClientInsertLicenseTracking {
                var token: String? = null
                var config_name: String? = null
                var origin: Origin? = null
                var license_type: LicenseTypeOnClient? = null
                var success: Boolean? = null
                var error_code: String? = null
                var error_msg: String? = null
                var activation_code: String? = null
                var family: String? = null
                var previous_edition: String? = null
                var license_state: LicenseState? = null
                var selection_type: SelectionType? = null
                var new_container_id: String? = null
                var new_edition: String? = null
                var available_products: Int? = null
                var failure_family: String? = null
                var rollback_initiated_by: InitiatedBy? = null
                // A mutable list is needed here so elements can be appended while reading; the
                // constructor then guards it.
                val collision_info = mutableListOf<CollisionCollectionInfo>()
                // forEachTag calls the block once per field on the wire and returns the
                // unrecognized bytes it gathered. Tags outside 1 to 18 go to readUnknownField, so
                // data from newer senders is kept rather than lost.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> token = ProtoAdapter.STRING.decode(reader)
                        2 -> config_name = ProtoAdapter.STRING.decode(reader)
                        // If the number read is not a known Origin constant, the field stays null
                        // and the raw number is kept as an unknown varint under tag 3, so it
                        // reappears when the message is encoded again. Tags 4, 11, 12 and 18
                        // follow the same pattern.
                        3 ->
                            try {
                                origin = Origin.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                        4 ->
                            try {
                                license_type = LicenseTypeOnClient.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                        5 -> success = ProtoAdapter.BOOL.decode(reader)
                        6 -> error_code = ProtoAdapter.STRING.decode(reader)
                        7 -> error_msg = ProtoAdapter.STRING.decode(reader)
                        8 -> activation_code = ProtoAdapter.STRING.decode(reader)
                        9 -> family = ProtoAdapter.STRING.decode(reader)
                        10 -> previous_edition = ProtoAdapter.STRING.decode(reader)
                        11 ->
                            try {
                                license_state = LicenseState.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                        12 ->
                            try {
                                selection_type = SelectionType.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                        13 -> new_container_id = ProtoAdapter.STRING.decode(reader)
                        14 -> new_edition = ProtoAdapter.STRING.decode(reader)
                        // Each tag-15 record is decoded as one whole nested message and appended,
                        // so list order follows wire order.
                        15 -> collision_info.add(CollisionCollectionInfo.ADAPTER.decode(reader))
                        16 -> available_products = ProtoAdapter.INT32.decode(reader)
                        17 -> failure_family = ProtoAdapter.STRING.decode(reader)
                        18 ->
                            try {
                                rollback_initiated_by = InitiatedBy.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Builds through the primary constructor, so the mutable list above is guarded by
                // immutableCopyOf and is no longer exposed as mutable.
                return ClientInsertLicenseTracking(
                    token = token,
                    config_name = config_name,
                    origin = origin,
                    license_type = license_type,
                    success = success,
                    error_code = error_code,
                    error_msg = error_msg,
                    activation_code = activation_code,
                    family = family,
                    previous_edition = previous_edition,
                    license_state = license_state,
                    selection_type = selection_type,
                    new_container_id = new_container_id,
                    new_edition = new_edition,
                    collision_info = collision_info,
                    available_products = available_products,
                    failure_family = failure_family,
                    rollback_initiated_by = rollback_initiated_by,
                    unknownFields = unknownFields
                )
            }

            // Drops all unknown bytes and redacts each list element with the nested adapter; every
            // other field is kept exactly as it is, because copy is given only these two
            // arguments.
            override fun redact(value: ClientInsertLicenseTracking): ClientInsertLicenseTracking =
                value.copy(
                    collision_info = value.collision_info.redactElements(CollisionCollectionInfo.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
        }

        /**
         * A fixed Java serialization version identifier for this class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
