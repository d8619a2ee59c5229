/*
 * Models a client classification result as immutable proto2 messages on the Wire runtime: the
 * top-level message, the nested ChildDetection, UnpackChainElement and DetectionInternals
 * messages, and the SuppressReason enum. Each message keeps its scalars as nullable properties,
 * keeps its repeated fields as lists routed through immutableCopyOf, and keeps any bytes it did
 * not recognise in unknownFields. A companion ADAPTER per type does the byte work. Its decode
 * walks the tags and calls the constructor, encodedSize and encode cover the same fields in the
 * same order, and parent adapters hand nested lists to the child adapters. Instances are never
 * changed in place, so copy() and the Builder returned by newBuilder() are the only ways to derive
 * a modified message.
 */
package com.avast.analytics.proto.blob.haruspex

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import java.io.IOException
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Top-level message. A null scalar means the field is absent, and encodeWithTag writes nothing for
 * null, so detected_by_sandbox can be true, false or absent as three separate states. Repeated
 * values come in as plain constructor parameters rather than properties because the body
 * properties route them through immutableCopyOf first. The superclass gets ADAPTER and
 * unknownFields, which ties serialization of any instance to the companion adapter below.
 */
class ClientClassification(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        @JvmField
        val detected_by_sandbox: Boolean? = null,
        detection_names: List<String> = listOf(),
        @field:WireField(
                tag = 3,
                adapter = "com.avast.analytics.proto.blob.haruspex.ClientClassification${'$'}SuppressReason#ADAPTER"
        )
        @JvmField
        val alert_suppressed_by: SuppressReason? = null,
        top_level_detection_names: List<String> = listOf(),
        detection_names_suppressed: List<String> = listOf(),
        @field:WireField(
                tag = 7,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        @JvmField
        val threat_blocked: Boolean? = null,
        non_file_detections: List<String> = listOf(),
        detection_details: List<DetectionInternals> = listOf(),
        child_detections: List<ChildDetection> = listOf(),
        unknownFields: ByteString = ByteString.EMPTY
) : Message<ClientClassification, ClientClassification.Builder>(ADAPTER, unknownFields) {
    /**
     * The annotation records tag 2, its adapter and the REPEATED label for Wire's reflection-based
     * handling. The companion ADAPTER uses its own literal 2, so a change to one side alone breaks
     * round trips.
     */
    @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
    )
    /**
     * Holds the field 2 names in the order they were passed in or decoded. That order is part of
     * equals and hashCode, and encode preserves it.
     */
    @JvmField
    val detection_names: List<String> = immutableCopyOf("detection_names", detection_names)

    /**
     * Field 4 is a separate repeated string list from field 2. decode fills it only from tag 4
     * entries, so the two lists never mix.
     */
    @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
    )
    @JvmField
    val top_level_detection_names: List<String> = immutableCopyOf("top_level_detection_names", top_level_detection_names)

    /**
     * Field 6 is kept in step with the annotation's tag, like the other repeated fields. The
     * adapter writes it right after field 4 because field 5 is moved to the end.
     */
    @field:WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
    )
    @JvmField
    val detection_names_suppressed: List<String> = immutableCopyOf("detection_names_suppressed", detection_names_suppressed)

    /**
     * Field 8 is another repeated string list. An empty list contributes zero bytes to encodedSize
     * and is skipped by toString.
     */
    @field:WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
    )
    @JvmField
    val non_file_detections: List<String> = immutableCopyOf("non_file_detections", non_file_detections)

    /**
     * Field 9 holds nested DetectionInternals messages, each carried as its own length-delimited
     * tag 9 entry and decoded one at a time.
     */
    @field:WireField(
            tag = 9,
            adapter = "com.avast.analytics.proto.blob.haruspex.ClientClassification${'$'}DetectionInternals#ADAPTER",
            label = WireField.Label.REPEATED
    )
    @JvmField
    val detection_details: List<DetectionInternals> = immutableCopyOf("detection_details", detection_details)

    /**
     * Field 5 appears last here and is also counted and written last by ADAPTER, after field 9.
     * The encoded bytes are therefore not in ascending tag order, which decoders that dispatch per
     * tag, like the one below, accept.
     */
    @field:WireField(
            tag = 5,
            adapter = "com.avast.analytics.proto.blob.haruspex.ClientClassification${'$'}ChildDetection#ADAPTER",
            label = WireField.Label.REPEATED
    )
    @JvmField
    val child_detections: List<ChildDetection> = immutableCopyOf("child_detections", child_detections)

    /**
     * Seeds a Builder with every current value, including the unrecognised bytes through
     * addUnknownFields. A build() on an untouched builder therefore yields a message equal to this
     * one. The lists are handed over as they are, and assigning a new list to a builder field
     * replaces it wholesale.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.detected_by_sandbox = detected_by_sandbox
        builder.detection_names = detection_names
        builder.alert_suppressed_by = alert_suppressed_by
        builder.top_level_detection_names = top_level_detection_names
        builder.detection_names_suppressed = detection_names_suppressed
        builder.threat_blocked = threat_blocked
        builder.non_file_detections = non_file_detections
        builder.detection_details = detection_details
        builder.child_detections = child_detections
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Returns a new message with only the named arguments changed, because every parameter
     * defaults to the current value. For example, copy(threat_blocked = true) keeps all lists and
     * unknownFields and changes only field 7. It goes through the constructor, so list arguments
     * pass through immutableCopyOf like any other input.
     */
    fun copy(
            detected_by_sandbox: Boolean? = this.detected_by_sandbox,
            detection_names: List<String> = this.detection_names,
            alert_suppressed_by: SuppressReason? = this.alert_suppressed_by,
            top_level_detection_names: List<String> = this.top_level_detection_names,
            detection_names_suppressed: List<String> = this.detection_names_suppressed,
            threat_blocked: Boolean? = this.threat_blocked,
            non_file_detections: List<String> = this.non_file_detections,
            detection_details: List<DetectionInternals> = this.detection_details,
            child_detections: List<ChildDetection> = this.child_detections,
            unknownFields: ByteString = this.unknownFields
    ) = ClientClassification(detected_by_sandbox, detection_names, alert_suppressed_by, top_level_detection_names, detection_names_suppressed, threat_blocked, non_file_detections, detection_details, child_detections, unknownFields)

    /**
     * Checks unknownFields first, so two messages with identical known fields but different
     * unrecognised bytes are unequal. Lists compare element by element in order, so [a, b] and [b,
     * a] differ. Nested messages compare through their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClientClassification) return false
        if (unknownFields != other.unknownFields) return false
        if (detected_by_sandbox != other.detected_by_sandbox) return false
        if (detection_names != other.detection_names) return false
        if (alert_suppressed_by != other.alert_suppressed_by) return false
        if (top_level_detection_names != other.top_level_detection_names) return false
        if (detection_names_suppressed != other.detection_names_suppressed) return false
        if (threat_blocked != other.threat_blocked) return false
        if (non_file_detections != other.non_file_detections) return false
        if (detection_details != other.detection_details) return false
        if (child_detections != other.child_detections) return false
        return true
    }

    /**
     * Caches the result in the inherited hashCode field, where 0 means not yet computed. Each step
     * multiplies the running value by 37 and adds the next field's hash, and a null scalar adds 0.
     * If the real hash is 0 it is recomputed on every call, which still returns the same number.
     * The set of fields folded in must stay aligned with equals.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (detected_by_sandbox?.hashCode() ?: 0)
            result = result * 37 + detection_names.hashCode()
            result = result * 37 + (alert_suppressed_by?.hashCode() ?: 0)
            result = result * 37 + top_level_detection_names.hashCode()
            result = result * 37 + detection_names_suppressed.hashCode()
            result = result * 37 + (threat_blocked?.hashCode() ?: 0)
            result = result * 37 + non_file_detections.hashCode()
            result = result * 37 + detection_details.hashCode()
            result = result * 37 + child_detections.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Lists only fields that are set. An empty message prints ClientClassification{}, and one with
     * only threat_blocked = true prints ClientClassification{threat_blocked=true}. String lists
     * pass through sanitize, nested message lists rely on their own toString, and unknownFields
     * never appear.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (detected_by_sandbox != null) result += """detected_by_sandbox=$detected_by_sandbox"""
        if (detection_names.isNotEmpty()) result += """detection_names=${sanitize(detection_names)}"""
        if (alert_suppressed_by != null) result += """alert_suppressed_by=$alert_suppressed_by"""
        if (top_level_detection_names.isNotEmpty()) result += """top_level_detection_names=${sanitize(top_level_detection_names)}"""
        if (detection_names_suppressed.isNotEmpty()) result += """detection_names_suppressed=${sanitize(detection_names_suppressed)}"""
        if (threat_blocked != null) result += """threat_blocked=$threat_blocked"""
        if (non_file_detections.isNotEmpty()) result += """non_file_detections=${sanitize(non_file_detections)}"""
        if (detection_details.isNotEmpty()) result += """detection_details=$detection_details"""
        if (child_detections.isNotEmpty()) result += """child_detections=$child_detections"""
        return result.joinToString(prefix = "ClientClassification{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable staging object whose public fields mirror the message, with nothing validated until
     * build(). Its defaults match the constructor's, so Builder().build() equals
     * ClientClassification().
     */
    class Builder : Message.Builder<ClientClassification, Builder>() {
        @JvmField
        var detected_by_sandbox: Boolean? = null

        @JvmField
        var detection_names: List<String> = listOf()

        @JvmField
        var alert_suppressed_by: SuppressReason? = null

        @JvmField
        var top_level_detection_names: List<String> = listOf()

        @JvmField
        var detection_names_suppressed: List<String> = listOf()

        @JvmField
        var threat_blocked: Boolean? = null

        @JvmField
        var non_file_detections: List<String> = listOf()

        @JvmField
        var detection_details: List<DetectionInternals> = listOf()

        @JvmField
        var child_detections: List<ChildDetection> = listOf()

        /**
         * Passes the current field values and the bytes gathered by addUnknownFields to the
         * constructor, so each call yields a new message from the builder's state at that moment.
         */
        override fun build() = ClientClassification(detected_by_sandbox, detection_names, alert_suppressed_by, top_level_detection_names, detection_names_suppressed, threat_blocked, non_file_detections, detection_details, child_detections, buildUnknownFields())
    }

    /**
     * Nested message describing one child detection: sha256, unpack_level, its own name and
     * suppressed-name lists, a SuppressReason, full_path, an unpack_chain and detection_details.
     * Its layout mirrors the parent, with nullable scalars in the constructor, repeated fields in
     * the body through immutableCopyOf and unrecognised bytes handed to Message.
     */
    class ChildDetection(
            @field:WireField(
                    tag = 1,
                    adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            @JvmField
            val sha256: String? = null,
            @field:WireField(
                    tag = 2,
                    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
            )
            @JvmField
            val unpack_level: Int? = null,
            detection_names: List<String> = listOf(),
            @field:WireField(
                    tag = 4,
                    adapter = "com.avast.analytics.proto.blob.haruspex.ClientClassification${'$'}SuppressReason#ADAPTER"
            )
            @JvmField
            val alert_suppressed_by: SuppressReason? = null,
            detection_names_suppressed: List<String> = listOf(),
            @field:WireField(
                    tag = 6,
                    adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            @JvmField
            val full_path: String? = null,
            unpack_chain: List<UnpackChainElement> = listOf(),
            detection_details: List<DetectionInternals> = listOf(),
            unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ChildDetection, ChildDetection.Builder>(ADAPTER, unknownFields) {
        /**
         * Tag 3 inside ChildDetection is unrelated to tag 3 of the parent. Field numbers are
         * scoped to each message, and each adapter dispatches only on its own.
         */
        @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.REPEATED
        )
        /**
         * Ordered names from tag 3 entries of this child. Their order counts for equals and
         * hashCode.
         */
        @JvmField
        val detection_names: List<String> = immutableCopyOf("detection_names", detection_names)

        @field:WireField(
                tag = 5,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.REPEATED
        )
        @JvmField
        val detection_names_suppressed: List<String> = immutableCopyOf("detection_names_suppressed", detection_names_suppressed)

        /**
         * The adapter string names the nested class with escaped dollar signs so Wire's reflective
         * lookup can resolve UnpackChainElement's companion ADAPTER.
         */
        @field:WireField(
                tag = 7,
                adapter = "com.avast.analytics.proto.blob.haruspex.ClientClassification${'$'}ChildDetection${'$'}UnpackChainElement#ADAPTER",
                label = WireField.Label.REPEATED
        )
        /**
         * Ordered list of UnpackChainElement messages. Each one is written as its own
         * length-delimited tag 7 entry, and decode appends them in arrival order.
         */
        @JvmField
        val unpack_chain: List<UnpackChainElement> = immutableCopyOf("unpack_chain", unpack_chain)

        @field:WireField(
                tag = 8,
                adapter = "com.avast.analytics.proto.blob.haruspex.ClientClassification${'$'}DetectionInternals#ADAPTER",
                label = WireField.Label.REPEATED
        )
        /**
         * Same DetectionInternals type as the parent's field 9, but here under tag 8, so the same
         * adapter serves both levels.
         */
        @JvmField
        val detection_details: List<DetectionInternals> = immutableCopyOf("detection_details", detection_details)

        /**
         * Seeds a Builder with every field and the unrecognised bytes, so an unchanged builder
         * rebuilds an equal child.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.sha256 = sha256
            builder.unpack_level = unpack_level
            builder.detection_names = detection_names
            builder.alert_suppressed_by = alert_suppressed_by
            builder.detection_names_suppressed = detection_names_suppressed
            builder.full_path = full_path
            builder.unpack_chain = unpack_chain
            builder.detection_details = detection_details
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Works like the parent's copy. Unnamed arguments keep their current values, and the
         * result goes back through the constructor.
         */
        fun copy(
                sha256: String? = this.sha256,
                unpack_level: Int? = this.unpack_level,
                detection_names: List<String> = this.detection_names,
                alert_suppressed_by: SuppressReason? = this.alert_suppressed_by,
                detection_names_suppressed: List<String> = this.detection_names_suppressed,
                full_path: String? = this.full_path,
                unpack_chain: List<UnpackChainElement> = this.unpack_chain,
                detection_details: List<DetectionInternals> = this.detection_details,
                unknownFields: ByteString = this.unknownFields
        ) = ChildDetection(sha256, unpack_level, detection_names, alert_suppressed_by, detection_names_suppressed, full_path, unpack_chain, detection_details, unknownFields)

        /**
         * Compares unknownFields first and then every field. Lists compare by element and order,
         * and nested UnpackChainElement and DetectionInternals values compare by their own equals.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ChildDetection) return false
            if (unknownFields != other.unknownFields) return false
            if (sha256 != other.sha256) return false
            if (unpack_level != other.unpack_level) return false
            if (detection_names != other.detection_names) return false
            if (alert_suppressed_by != other.alert_suppressed_by) return false
            if (detection_names_suppressed != other.detection_names_suppressed) return false
            if (full_path != other.full_path) return false
            if (unpack_chain != other.unpack_chain) return false
            if (detection_details != other.detection_details) return false
            return true
        }

        /**
         * Cached like the parent's hash. unpack_level hashes to its own int value, so 0 and null
         * both add 0 at that step, though equals still tells them apart.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (sha256?.hashCode() ?: 0)
                result = result * 37 + (unpack_level?.hashCode() ?: 0)
                result = result * 37 + detection_names.hashCode()
                result = result * 37 + (alert_suppressed_by?.hashCode() ?: 0)
                result = result * 37 + detection_names_suppressed.hashCode()
                result = result * 37 + (full_path?.hashCode() ?: 0)
                result = result * 37 + unpack_chain.hashCode()
                result = result * 37 + detection_details.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * sha256 and full_path go through sanitize before printing, while unpack_chain and
         * detection_details print through the nested messages' toString. Absent scalars and empty
         * lists are left out entirely.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (sha256 != null) result += """sha256=${sanitize(sha256)}"""
            if (unpack_level != null) result += """unpack_level=$unpack_level"""
            if (detection_names.isNotEmpty()) result += """detection_names=${sanitize(detection_names)}"""
            if (alert_suppressed_by != null) result += """alert_suppressed_by=$alert_suppressed_by"""
            if (detection_names_suppressed.isNotEmpty()) result += """detection_names_suppressed=${sanitize(detection_names_suppressed)}"""
            if (full_path != null) result += """full_path=${sanitize(full_path)}"""
            if (unpack_chain.isNotEmpty()) result += """unpack_chain=$unpack_chain"""
            if (detection_details.isNotEmpty()) result += """detection_details=$detection_details"""
            return result.joinToString(prefix = "ChildDetection{", separator = ", ", postfix = "}")
        }

        /**
         * Mutable counterpart of ChildDetection with the same defaults, so
         * ChildDetection.Builder().build() equals ChildDetection().
         */
        class Builder : Message.Builder<ChildDetection, Builder>() {
            @JvmField
            var sha256: String? = null

            @JvmField
            var unpack_level: Int? = null

            @JvmField
            var detection_names: List<String> = listOf()

            @JvmField
            var alert_suppressed_by: SuppressReason? = null

            @JvmField
            var detection_names_suppressed: List<String> = listOf()

            @JvmField
            var full_path: String? = null

            @JvmField
            var unpack_chain: List<UnpackChainElement> = listOf()

            @JvmField
            var detection_details: List<DetectionInternals> = listOf()

            /**
             * Hands the staged values and the collected unrecognised bytes to the constructor,
             * which runs immutableCopyOf on each list.
             */
            override fun build() = ChildDetection(sha256, unpack_level, detection_names, alert_suppressed_by, detection_names_suppressed, full_path, unpack_chain, detection_details, buildUnknownFields())
        }

        /**
         * Nested message for one entry of a ChildDetection's unpack_chain, with two optional
         * strings and two repeated UINT32 lists. Each list element travels as its own tagged entry
         * because the adapter uses asRepeated rather than a packed form.
         */
        class UnpackChainElement(
                @field:WireField(
                        tag = 1,
                        adapter = "com.squareup.wire.ProtoAdapter#STRING"
                )
                @JvmField
                val sha256: String? = null,
                @field:WireField(
                        tag = 2,
                        adapter = "com.squareup.wire.ProtoAdapter#STRING"
                )
                @JvmField
                val object_name: String? = null,
                filetype_big: List<Int> = listOf(),
                filetype_fine: List<Int> = listOf(),
                unknownFields: ByteString = ByteString.EMPTY
        ) : Message<UnpackChainElement, UnpackChainElement.Builder>(ADAPTER, unknownFields) {
            /**
             * UINT32 values are held in a Kotlin Int, so a wire value above Int.MAX_VALUE shows up
             * as negative. For example, 4294967295 reads as -1.
             */
            @field:WireField(
                    tag = 3,
                    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
                    label = WireField.Label.REPEATED
            )
            /**
             * Ordered values from tag 3 entries. An empty list writes nothing and is omitted from
             * toString.
             */
            @JvmField
            val filetype_big: List<Int> = immutableCopyOf("filetype_big", filetype_big)

            /**
             * Same encoding and Int range rule as filetype_big, but read only from tag 4. Values
             * are never moved between the two lists.
             */
            @field:WireField(
                    tag = 4,
                    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
                    label = WireField.Label.REPEATED
            )
            /**
             * Ordered values from tag 4 entries, kept in arrival order for equals and re-encoding.
             */
            @JvmField
            val filetype_fine: List<Int> = immutableCopyOf("filetype_fine", filetype_fine)

            /**
             * Copies all four fields and the unrecognised bytes into a fresh Builder.
             */
            override fun newBuilder(): Builder {
                val builder = Builder()
                builder.sha256 = sha256
                builder.object_name = object_name
                builder.filetype_big = filetype_big
                builder.filetype_fine = filetype_fine
                builder.addUnknownFields(unknownFields)
                return builder
            }

            /**
             * Replaces only the named arguments and constructs a new element, leaving this one
             * untouched.
             */
            fun copy(
                    sha256: String? = this.sha256,
                    object_name: String? = this.object_name,
                    filetype_big: List<Int> = this.filetype_big,
                    filetype_fine: List<Int> = this.filetype_fine,
                    unknownFields: ByteString = this.unknownFields
            ) = UnpackChainElement(sha256, object_name, filetype_big, filetype_fine, unknownFields)

            /**
             * Compares unknownFields, both strings and both lists in order. For example,
             * filetype_big [1, 2] and [2, 1] make two elements unequal.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is UnpackChainElement) return false
                if (unknownFields != other.unknownFields) return false
                if (sha256 != other.sha256) return false
                if (object_name != other.object_name) return false
                if (filetype_big != other.filetype_big) return false
                if (filetype_fine != other.filetype_fine) return false
                return true
            }

            /**
             * Folds the fields into the cached hash with the same multiply-by-37 scheme. A 0
             * result is recomputed each time.
             */
            override fun hashCode(): Int {
                var result = hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (sha256?.hashCode() ?: 0)
                    result = result * 37 + (object_name?.hashCode() ?: 0)
                    result = result * 37 + filetype_big.hashCode()
                    result = result * 37 + filetype_fine.hashCode()
                    hashCode = result
                }
                return result
            }

            /**
             * Prints the set fields only, with the strings sanitized and the Int lists printed as
             * Kotlin lists, for example filetype_big=[1, 2].
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                if (sha256 != null) result += """sha256=${sanitize(sha256)}"""
                if (object_name != null) result += """object_name=${sanitize(object_name)}"""
                if (filetype_big.isNotEmpty()) result += """filetype_big=$filetype_big"""
                if (filetype_fine.isNotEmpty()) result += """filetype_fine=$filetype_fine"""
                return result.joinToString(prefix = "UnpackChainElement{", separator = ", ", postfix = "}")
            }

            /**
             * Builder with the same defaults as the constructor, so an untouched builder builds an
             * empty element.
             */
            class Builder : Message.Builder<UnpackChainElement, Builder>() {
                @JvmField
                var sha256: String? = null

                @JvmField
                var object_name: String? = null

                @JvmField
                var filetype_big: List<Int> = listOf()

                @JvmField
                var filetype_fine: List<Int> = listOf()

                /**
                 * Builds a new element from the staged values and the unrecognised bytes.
                 */
                override fun build() = UnpackChainElement(sha256, object_name, filetype_big, filetype_fine, buildUnknownFields())
            }

            companion object {
                /**
                 * Length-delimited adapter for UnpackChainElement. Parents write each element with
                 * a length prefix computed from encodedSize.
                 */
                @JvmField
                val ADAPTER: ProtoAdapter<UnpackChainElement> = object : ProtoAdapter<UnpackChainElement>(
                        FieldEncoding.LENGTH_DELIMITED,
                        UnpackChainElement::class,
                        "type.googleapis.com/com.avast.analytics.proto.blob.haruspex.ClientClassification.ChildDetection.UnpackChainElement",
                        PROTO_2,
                        null
                ) {
                    // Counts exactly the bytes encode will produce: each present field with its
                    // tag and length prefix, every list element with its own tag, and the raw
                    // unrecognised bytes. It must list the same fields as encode, or a parent's
                    // length prefix will not match the bytes written.
                    override fun encodedSize(value: UnpackChainElement): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.sha256)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.object_name)
                        size += ProtoAdapter.UINT32.asRepeated().encodedSizeWithTag(3, value.filetype_big)
                        size += ProtoAdapter.UINT32.asRepeated().encodedSizeWithTag(4, value.filetype_fine)
                        return size
                    }

                    // Writes fields 1 to 4 in tag order, skipping nulls and empty lists. It then
                    // appends the unrecognised bytes as they are, so fields this code does not
                    // know survive a decode-encode round trip, though they move to the end.
                    @Throws(IOException::class)
                    override fun encode(writer: ProtoWriter, value: UnpackChainElement) {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sha256)
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.object_name)
                        ProtoAdapter.UINT32.asRepeated().encodeWithTag(writer, 3, value.filetype_big)
                        ProtoAdapter.UINT32.asRepeated().encodeWithTag(writer, 4, value.filetype_fine)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Reads tags until the end of this message. A scalar seen twice keeps the last
                    // value, so two tag 1 entries leave the second sha256. Repeated tags append in
                    // arrival order, so entries 3:7, 3:9, 4:2 give filetype_big = [7, 9] and
                    // filetype_fine = [2].
                    @Throws(IOException::class)
                    override fun decode(reader: ProtoReader): UnpackChainElement {
                        var sha256: String? = null
                        var object_name: String? = null
                        val filetype_big = mutableListOf<Int>()
                        val filetype_fine = mutableListOf<Int>()
                        // forEachTag calls the lambda once per field and returns the bytes
                        // collected by readUnknownField, which become the new element's
                        // unknownFields.
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> sha256 = ProtoAdapter.STRING.decode(reader)
                                2 -> object_name = ProtoAdapter.STRING.decode(reader)
                                3 -> filetype_big.add(ProtoAdapter.UINT32.decode(reader))
                                4 -> filetype_fine.add(ProtoAdapter.UINT32.decode(reader))
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return UnpackChainElement(sha256, object_name, filetype_big, filetype_fine, unknownFields)
                    }

                    // No field here is marked redacted, so redaction keeps every value and only
                    // drops the unrecognised bytes.
                    override fun redact(value: UnpackChainElement): UnpackChainElement = value.copy(
                            unknownFields = ByteString.EMPTY
                    )
                }

                /**
                 * Fixed identifier for Java serialization of the message. Changing it makes
                 * previously serialized instances fail to deserialize.
                 */
                private const val serialVersionUID: Long = 0L
            }
        }

        companion object {
            /**
             * Length-delimited adapter for ChildDetection. It delegates nested lists to
             * UnpackChainElement.ADAPTER and DetectionInternals.ADAPTER, and the parent's field 5
             * delegates to it in turn.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<ChildDetection> = object : ProtoAdapter<ChildDetection>(
                    FieldEncoding.LENGTH_DELIMITED,
                    ChildDetection::class,
                    "type.googleapis.com/com.avast.analytics.proto.blob.haruspex.ClientClassification.ChildDetection",
                    PROTO_2,
                    null
            ) {
                // Adds the sizes of nested lists through the child adapters, which count each
                // element plus its tag and length prefix. It must cover the same fields as encode
                // below.
                override fun encodedSize(value: ChildDetection): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.sha256)
                    size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.unpack_level)
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.detection_names)
                    size += SuppressReason.ADAPTER.encodedSizeWithTag(4, value.alert_suppressed_by)
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.detection_names_suppressed)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.full_path)
                    size += UnpackChainElement.ADAPTER.asRepeated().encodedSizeWithTag(7, value.unpack_chain)
                    size += DetectionInternals.ADAPTER.asRepeated().encodedSizeWithTag(8, value.detection_details)
                    return size
                }

                // Writes fields 1 to 8 in ascending tag order, with nested lists written through
                // the child adapters, and appends the unrecognised bytes last.
                @Throws(IOException::class)
                override fun encode(writer: ProtoWriter, value: ChildDetection) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sha256)
                    ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.unpack_level)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.detection_names)
                    SuppressReason.ADAPTER.encodeWithTag(writer, 4, value.alert_suppressed_by)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.detection_names_suppressed)
                    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.full_path)
                    UnpackChainElement.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.unpack_chain)
                    DetectionInternals.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.detection_details)
                    writer.writeBytes(value.unknownFields)
                }

                // Starts every scalar at null and every list empty, so a message with no fields
                // decodes to the same value as ChildDetection().
                @Throws(IOException::class)
                override fun decode(reader: ProtoReader): ChildDetection {
                    var sha256: String? = null
                    var unpack_level: Int? = null
                    val detection_names = mutableListOf<String>()
                    var alert_suppressed_by: SuppressReason? = null
                    val detection_names_suppressed = mutableListOf<String>()
                    var full_path: String? = null
                    val unpack_chain = mutableListOf<UnpackChainElement>()
                    val detection_details = mutableListOf<DetectionInternals>()
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> sha256 = ProtoAdapter.STRING.decode(reader)
                            2 -> unpack_level = ProtoAdapter.UINT32.decode(reader)
                            3 -> detection_names.add(ProtoAdapter.STRING.decode(reader))
                            // A number with no SuppressReason constant, such as 11, makes the
                            // adapter throw EnumConstantNotFoundException. Catching it keeps
                            // alert_suppressed_by at its previous value and stores the raw number
                            // as a VARINT field under tag 4. Re-encoding therefore still emits tag
                            // 4 with 11, after the known fields, instead of dropping it.
                            4 -> try {
                                alert_suppressed_by = SuppressReason.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            5 -> detection_names_suppressed.add(ProtoAdapter.STRING.decode(reader))
                            6 -> full_path = ProtoAdapter.STRING.decode(reader)
                            // Each tag 7 entry is one whole nested message. The list grows by one
                            // element per entry, in the order the entries appear.
                            7 -> unpack_chain.add(UnpackChainElement.ADAPTER.decode(reader))
                            8 -> detection_details.add(DetectionInternals.ADAPTER.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The mutable lists built here go through the constructor's immutableCopyOf,
                    // and unknownFields carries whatever forEachTag collected, including enum
                    // numbers added by the catch above.
                    return ChildDetection(sha256, unpack_level, detection_names, alert_suppressed_by, detection_names_suppressed, full_path, unpack_chain, detection_details, unknownFields)
                }

                // Recurses into both nested lists with redactElements so their unrecognised bytes
                // are dropped too. Scalars and strings are kept because none is marked redacted.
                override fun redact(value: ChildDetection): ChildDetection = value.copy(
                        unpack_chain = value.unpack_chain.redactElements(UnpackChainElement.ADAPTER),
                        detection_details = value.detection_details.redactElements(DetectionInternals.ADAPTER),
                        unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Each constant carries its wire number through WireEnum's value. That number, not the
     * constant name or ordinal, is what gets encoded, so renumbering a constant changes how
     * existing bytes decode.
     */
    enum class SuppressReason(override val value: Int) : WireEnum {
        PUPS_DISABLED(1),
        WHITELIST_WH2(2),
        WHITELIST_AUTHENTICODE(3),
        WHITELIST_FILEREP(4),
        DEFINITION_NAME_DISABLED_DF1(5),
        DEFINITION_NAME_DISABLED_DF2(6),
        ALL_DEFINITION_NAMES_SUPPRESSED(7),
        IOT_PROTECTION_OFF(8),
        PUPBIT_FILEREP(9),
        IDP_FILTER_BLOCK(10);

        companion object {
            /**
             * Reads a varint and maps it with fromValue. When fromValue returns null, EnumAdapter
             * throws EnumConstantNotFoundException carrying the number, which both message
             * decoders catch.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<SuppressReason> = object : EnumAdapter<SuppressReason>(
                    SuppressReason::class,
                    PROTO_2,
                    null
            ) {
                override fun fromValue(value: Int): SuppressReason? = SuppressReason.fromValue(value)
            }

            /**
             * Maps a wire number to its constant, and any number outside 1 to 10, including 0 and
             * negatives, yields null. A new constant needs its own branch here or it will always
             * decode as unknown.
             */
            @JvmStatic
            fun fromValue(value: Int): SuppressReason? = when (value) {
                1 -> PUPS_DISABLED
                2 -> WHITELIST_WH2
                3 -> WHITELIST_AUTHENTICODE
                4 -> WHITELIST_FILEREP
                5 -> DEFINITION_NAME_DISABLED_DF1
                6 -> DEFINITION_NAME_DISABLED_DF2
                7 -> ALL_DEFINITION_NAMES_SUPPRESSED
                8 -> IOT_PROTECTION_OFF
                9 -> PUPBIT_FILEREP
                10 -> IDP_FILTER_BLOCK
                else -> null
            }
        }
    }

    /**
     * Nested message with a detection_name string and two flag numbers. It is used both in the
     * parent's field 9 and in ChildDetection's field 8, through the same ADAPTER.
     */
    class DetectionInternals(
            @field:WireField(
                    tag = 1,
                    adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            @JvmField
            val detection_name: String? = null,
            @field:WireField(
                    tag = 2,
                    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
            )
            @JvmField
            val virus_flags: Long? = null,
            @field:WireField(
                    tag = 3,
                    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
            )
            @JvmField
            val algo_internal_flags: Int? = null,
            unknownFields: ByteString = ByteString.EMPTY
    ) : Message<DetectionInternals, DetectionInternals.Builder>(ADAPTER, unknownFields) {
        /**
         * Copies the three fields and the unrecognised bytes into a fresh Builder, so an unchanged
         * builder rebuilds an equal value.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.detection_name = detection_name
            builder.virus_flags = virus_flags
            builder.algo_internal_flags = algo_internal_flags
            builder.addUnknownFields(unknownFields)
            return builder
        }

        /**
         * Returns a new instance with only the named arguments changed and the other values
         * carried over.
         */
        fun copy(
                detection_name: String? = this.detection_name,
                virus_flags: Long? = this.virus_flags,
                algo_internal_flags: Int? = this.algo_internal_flags,
                unknownFields: ByteString = this.unknownFields
        ) = DetectionInternals(detection_name, virus_flags, algo_internal_flags, unknownFields)

        /**
         * Compares unknownFields, then the name and both flag numbers. A null flag and a flag of 0
         * are unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is DetectionInternals) return false
            if (unknownFields != other.unknownFields) return false
            if (detection_name != other.detection_name) return false
            if (virus_flags != other.virus_flags) return false
            if (algo_internal_flags != other.algo_internal_flags) return false
            return true
        }

        /**
         * Same cached multiply-by-37 hash. virus_flags hashes as a Long, folding its high and low
         * 32 bits together.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (detection_name?.hashCode() ?: 0)
                result = result * 37 + (virus_flags?.hashCode() ?: 0)
                result = result * 37 + (algo_internal_flags?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * Sanitizes the name and prints both flag fields as plain decimal numbers, omitting any
         * that are null.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (detection_name != null) result += """detection_name=${sanitize(detection_name)}"""
            if (virus_flags != null) result += """virus_flags=$virus_flags"""
            if (algo_internal_flags != null) result += """algo_internal_flags=$algo_internal_flags"""
            return result.joinToString(prefix = "DetectionInternals{", separator = ", ", postfix = "}")
        }

        /**
         * Builder whose fields all default to null, matching DetectionInternals().
         */
        class Builder : Message.Builder<DetectionInternals, Builder>() {
            @JvmField
            var detection_name: String? = null

            @JvmField
            var virus_flags: Long? = null

            @JvmField
            var algo_internal_flags: Int? = null

            /**
             * Builds a new DetectionInternals from the staged values and unrecognised bytes.
             */
            override fun build() = DetectionInternals(detection_name, virus_flags, algo_internal_flags, buildUnknownFields())
        }

        companion object {
            /**
             * Length-delimited adapter for DetectionInternals, called by both parent adapters for
             * each list element.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<DetectionInternals> = object : ProtoAdapter<DetectionInternals>(
                    FieldEncoding.LENGTH_DELIMITED,
                    DetectionInternals::class,
                    "type.googleapis.com/com.avast.analytics.proto.blob.haruspex.ClientClassification.DetectionInternals",
                    PROTO_2,
                    null
            ) {
                // Counts the tagged sizes of the three scalars, which are zero when null, plus the
                // raw unrecognised bytes. It must match what encode writes.
                override fun encodedSize(value: DetectionInternals): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.detection_name)
                    size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.virus_flags)
                    size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.algo_internal_flags)
                    return size
                }

                @Throws(IOException::class)
                override fun encode(writer: ProtoWriter, value: DetectionInternals) {
                    // Writes tags 1, 2 and 3 in order, skipping nulls, and appends the
                    // unrecognised bytes after them.
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.detection_name)
                    ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.virus_flags)
                    ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.algo_internal_flags)
                    writer.writeBytes(value.unknownFields)
                }

                @Throws(IOException::class)
                override fun decode(reader: ProtoReader): DetectionInternals {
                    var detection_name: String? = null
                    var virus_flags: Long? = null
                    var algo_internal_flags: Int? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> detection_name = ProtoAdapter.STRING.decode(reader)
                            // UINT64 is held in a Kotlin Long, so values at or above 2^63 appear
                            // negative. For example, 18446744073709551615 reads as -1. A repeated
                            // tag 2 keeps only the last value.
                            2 -> virus_flags = ProtoAdapter.UINT64.decode(reader)
                            3 -> algo_internal_flags = ProtoAdapter.UINT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return DetectionInternals(detection_name, virus_flags, algo_internal_flags, unknownFields)
                }

                // Keeps all three values, since none is marked redacted, and clears only the
                // unrecognised bytes.
                override fun redact(value: DetectionInternals): DetectionInternals = value.copy(
                        unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    companion object {
        /**
         * Adapter for the top-level message, used by the superclass for encoding and by callers to
         * decode raw bytes into a ClientClassification.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ClientClassification> = object : ProtoAdapter<ClientClassification>(
                FieldEncoding.LENGTH_DELIMITED,
                ClientClassification::class,
                "type.googleapis.com/com.avast.analytics.proto.blob.haruspex.ClientClassification",
                PROTO_2,
                null
        ) {
            // Counts every field in the same order encode writes them, including field 5 last. The
            // nested sizes come from the child adapters.
            override fun encodedSize(value: ClientClassification): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.detected_by_sandbox)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.detection_names)
                size += SuppressReason.ADAPTER.encodedSizeWithTag(3, value.alert_suppressed_by)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.top_level_detection_names)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.detection_names_suppressed)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.threat_blocked)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(8, value.non_file_detections)
                size += DetectionInternals.ADAPTER.asRepeated().encodedSizeWithTag(9, value.detection_details)
                size += ChildDetection.ADAPTER.asRepeated().encodedSizeWithTag(5, value.child_detections)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: ClientClassification) {
                // Writes the scalars and lists in tag order from 1 to 9, skipping null values and
                // empty lists. Field 5 is the exception and is written only after field 9.
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.detected_by_sandbox)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.detection_names)
                SuppressReason.ADAPTER.encodeWithTag(writer, 3, value.alert_suppressed_by)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.top_level_detection_names)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.detection_names_suppressed)
                ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.threat_blocked)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 8, value.non_file_detections)
                DetectionInternals.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.detection_details)
                // child_detections goes out after field 9, so the output is not in ascending tag
                // order. Standard protobuf parsers, and this decode, accept fields in any order.
                ChildDetection.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.child_detections)
                // Unrecognised bytes go last, including enum numbers that decode had moved there,
                // so they round-trip.
                writer.writeBytes(value.unknownFields)
            }

            // Reads tags until the message ends, overwriting scalars on repeats and appending list
            // entries in arrival order. Tag 5 is handled in its numeric place here because decode
            // dispatches per tag and the byte position does not matter.
            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): ClientClassification {
                var detected_by_sandbox: Boolean? = null
                val detection_names = mutableListOf<String>()
                var alert_suppressed_by: SuppressReason? = null
                val top_level_detection_names = mutableListOf<String>()
                val detection_names_suppressed = mutableListOf<String>()
                var threat_blocked: Boolean? = null
                val non_file_detections = mutableListOf<String>()
                val detection_details = mutableListOf<DetectionInternals>()
                val child_detections = mutableListOf<ChildDetection>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> detected_by_sandbox = ProtoAdapter.BOOL.decode(reader)
                        2 -> detection_names.add(ProtoAdapter.STRING.decode(reader))
                        // An unrecognised SuppressReason number, for example 42, leaves
                        // alert_suppressed_by as it was and is kept as a VARINT unknown field
                        // under tag 3, so it is written back on the next encode.
                        3 -> try {
                            alert_suppressed_by = SuppressReason.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> top_level_detection_names.add(ProtoAdapter.STRING.decode(reader))
                        // Each tag 5 entry is decoded by ChildDetection.ADAPTER, which in turn
                        // decodes that child's unpack_chain and detection_details.
                        5 -> child_detections.add(ChildDetection.ADAPTER.decode(reader))
                        6 -> detection_names_suppressed.add(ProtoAdapter.STRING.decode(reader))
                        7 -> threat_blocked = ProtoAdapter.BOOL.decode(reader)
                        8 -> non_file_detections.add(ProtoAdapter.STRING.decode(reader))
                        9 -> detection_details.add(DetectionInternals.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Builds the message from the collected values. The constructor routes each
                // mutable list through immutableCopyOf, and unknownFields holds the skipped fields
                // and caught enum numbers.
                return ClientClassification(detected_by_sandbox, detection_names, alert_suppressed_by, top_level_detection_names, detection_names_suppressed, threat_blocked, non_file_detections, detection_details, child_detections, unknownFields)
            }

            // Redacts nested DetectionInternals and ChildDetection elements recursively and drops
            // this level's unrecognised bytes. Scalars and string lists stay as they are.
            override fun redact(value: ClientClassification): ClientClassification = value.copy(
                    detection_details = value.detection_details.redactElements(DetectionInternals.ADAPTER),
                    child_detections = value.child_detections.redactElements(ChildDetection.ADAPTER),
                    unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed Java serialization identifier for ClientClassification. Changing it breaks
         * deserialization of instances serialized earlier.
         */
        private const val serialVersionUID: Long = 0L
    }
}
