/*
 * Defines a three-level proto2 message tree for Wire: BcuData may hold one Toolbars, which holds a
 * list of Toolbar entries, each with an optional name, browser and rating. Each level pairs an
 * immutable value class with a mutable Builder and a companion ADAPTER that sizes, writes, reads
 * and redacts it. Each outer adapter hands field 1 to the adapter of the level below. Tags that
 * decoding doesn't recognise are kept as unknownFields bytes and written back after the known
 * fields. Those bytes count in equals and hashCode but are not shown by toString.
 */
package com.avast.analytics.payload.ipm

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Root message; toolbars is null when field 1 was absent, and unknownFields carries any other tags
 * read from the wire.
 */
class BcuData(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.payload.ipm.BcuData${'$'}Toolbars#ADAPTER"
    )
    @JvmField
    val toolbars: Toolbars? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<BcuData, BcuData.Builder>(ADAPTER, unknownFields) {
    /**
     * The builder starts from the current values, including unknown fields, so build() after edits
     * still carries tags this class doesn't know.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.toolbars = toolbars
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * copy keeps unknownFields by default; passing ByteString.EMPTY drops them, which is how the
     * adapter's redact uses it.
     */
    fun copy(toolbars: Toolbars? = this.toolbars, unknownFields: ByteString =
            this.unknownFields): BcuData = BcuData(toolbars, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BcuData) return false
        // Two messages with the same toolbars but different unrecognised bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (toolbars != other.toolbars) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode is a cache held by Message, and 0 means not computed yet, so a value that
        // truly hashes to 0 is recomputed on every call; caching works because every field is a
        // val.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Multiplying by 37 before adding each field makes the hash depend on field order; a
            // null toolbars adds 0.
            result = result * 37 + (toolbars?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only set fields are printed, so an empty message prints as BcuData{}.
        if (toolbars != null) result += """toolbars=$toolbars"""
        return result.joinToString(prefix = "BcuData{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable counterpart filled by newBuilder; build() attaches the unknown fields collected on
     * the builder.
     */
    class Builder : Message.Builder<BcuData, Builder>() {
        @JvmField
        var toolbars: Toolbars? = null

        override fun build(): BcuData = BcuData(
            toolbars = toolbars,
            unknownFields = buildUnknownFields()
        )
    }

    /**
     * Wraps repeated field 1; an absent field decodes to an empty list, never null.
     */
    class Toolbars(
        toolbar: List<Toolbar> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Toolbars, Toolbars.Builder>(ADAPTER, unknownFields) {
        @field:WireField(
            tag = 1,
            adapter = "com.avast.analytics.payload.ipm.BcuData${'$'}Toolbars${'$'}Toolbar#ADAPTER",
            label = WireField.Label.REPEATED
        )
        /**
         * The list passes through immutableCopyOf, so this message's list can't be changed through
         * the field.
         */
        @JvmField
        val toolbar: List<Toolbar> = immutableCopyOf("toolbar", toolbar)

        /**
         * The builder receives the message's own list; entries change by assigning a new list to
         * builder.toolbar.
         */
        override fun newBuilder(): Builder {
            val builder = Builder()
            builder.toolbar = toolbar
            builder.addUnknownFields(unknownFields)
            return builder
        }

        fun copy(toolbar: List<Toolbar> = this.toolbar, unknownFields: ByteString =
                this.unknownFields): Toolbars = Toolbars(toolbar, unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Toolbars) return false
            if (unknownFields != other.unknownFields) return false
            if (toolbar != other.toolbar) return false
            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                // List hashCode depends on element order and on each Toolbar's hash, so reordering
                // entries changes the result.
                result = result * 37 + toolbar.hashCode()
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // An empty list is left out, so Toolbars with no entries prints as Toolbars{}.
            if (toolbar.isNotEmpty()) result += """toolbar=$toolbar"""
            return result.joinToString(prefix = "Toolbars{", separator = ", ", postfix = "}")
        }

        class Builder : Message.Builder<Toolbars, Builder>() {
            @JvmField
            var toolbar: List<Toolbar> = emptyList()

            /**
             * build can be called repeatedly; each call makes a new Toolbars from the builder's
             * current list and unknown fields.
             */
            override fun build(): Toolbars = Toolbars(
                toolbar = toolbar,
                unknownFields = buildUnknownFields()
            )
        }

        /**
         * One entry: name and browser are strings at tags 1 and 2, and rating is an int32 at tag
         * 3; any of them is null when absent.
         */
        class Toolbar(
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            @JvmField
            val name: String? = null,
            @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            @JvmField
            val browser: String? = null,
            @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#INT32"
            )
            @JvmField
            val rating: Int? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<Toolbar, Toolbar.Builder>(ADAPTER, unknownFields) {
            override fun newBuilder(): Builder {
                val builder = Builder()
                builder.name = name
                builder.browser = browser
                builder.rating = rating
                builder.addUnknownFields(unknownFields)
                return builder
            }

            /**
             * Arguments left out keep their current values, e.g. copy(rating = 3) changes only the
             * rating.
             */
            fun copy(
                name: String? = this.name,
                browser: String? = this.browser,
                rating: Int? = this.rating,
                unknownFields: ByteString = this.unknownFields
            ): Toolbar = Toolbar(name, browser, rating, unknownFields)

            /**
             * Field-by-field comparison: a null and a set value differ, and unknownFields must
             * match byte for byte.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Toolbar) return false
                if (unknownFields != other.unknownFields) return false
                if (name != other.name) return false
                if (browser != other.browser) return false
                if (rating != other.rating) return false
                return true
            }

            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (name?.hashCode() ?: 0)
                    result = result * 37 + (browser?.hashCode() ?: 0)
                    result = result * 37 + (rating?.hashCode() ?: 0)
                    super.hashCode = result
                }
                return result
            }

            override fun toString(): String {
                val result = mutableListOf<String>()
                // String fields go through sanitize before printing, while rating is printed as
                // is.
                if (name != null) result += """name=${sanitize(name)}"""
                if (browser != null) result += """browser=${sanitize(browser)}"""
                if (rating != null) result += """rating=$rating"""
                return result.joinToString(prefix = "Toolbar{", separator = ", ", postfix = "}")
            }

            /**
             * All fields start null, so build() on a fresh builder gives a Toolbar with nothing
             * set.
             */
            class Builder : Message.Builder<Toolbar, Builder>() {
                @JvmField
                var name: String? = null

                @JvmField
                var browser: String? = null

                @JvmField
                var rating: Int? = null

                override fun build(): Toolbar = Toolbar(
                    name = name,
                    browser = browser,
                    rating = rating,
                    unknownFields = buildUnknownFields()
                )
            }

            companion object {
                /**
                 * Adapter for a single Toolbar under its type URL; LENGTH_DELIMITED means that,
                 * nested in Toolbars, it is written with a length prefix.
                 */
                @JvmField
                val ADAPTER: ProtoAdapter<Toolbar> = object : ProtoAdapter<Toolbar>(
                    FieldEncoding.LENGTH_DELIMITED,
                    Toolbar::class,
                    "type.googleapis.com/com.avast.analytics.payload.ipm.BcuData.Toolbars.Toolbar",
                    PROTO_2,
                    null
                ) {
                    // Size is the unknown bytes plus each set field's key and payload, and null
                    // fields add 0. For example, rating 5 alone costs a 1-byte key plus a 1-byte
                    // varint, 2 bytes; name "ab" costs key 1 + length 1 + 2 bytes, 4 bytes.
                    override fun encodedSize(value: Toolbar): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.browser)
                        // Under int32 encoding a negative rating is sign-extended to a 10-byte
                        // varint, so with its key it costs 11 bytes.
                        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.rating)
                        return size
                    }

                    // Fields are written in tag order and null ones are skipped; encodedSize must
                    // count exactly what this writes, since it supplies the length prefix when a
                    // Toolbar is nested.
                    override fun encode(writer: ProtoWriter, value: Toolbar) {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.browser)
                        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.rating)
                        // Unknown bytes always go last, so re-encoding keeps them but may place
                        // them after known fields that came later in the input.
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun decode(reader: ProtoReader): Toolbar {
                        var name: String? = null
                        var browser: String? = null
                        var rating: Int? = null
                        // forEachTag reads tags until the message ends and returns the bytes of
                        // every tag passed to readUnknownField.
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                // If a tag repeats, the later value overwrites the earlier one.
                                1 -> name = ProtoAdapter.STRING.decode(reader)
                                2 -> browser = ProtoAdapter.STRING.decode(reader)
                                3 -> rating = ProtoAdapter.INT32.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return Toolbar(
                            name = name,
                            browser = browser,
                            rating = rating,
                            unknownFields = unknownFields
                        )
                    }

                    // No field is marked redacted, so redaction only strips unknownFields.
                    override fun redact(value: Toolbar): Toolbar = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                private const val serialVersionUID: Long = 0L
            }
        }

        /**
         * Adapter for the Toolbars container, delegating each entry to Toolbar.ADAPTER.
         */
        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Toolbars> = object : ProtoAdapter<Toolbars>(
                FieldEncoding.LENGTH_DELIMITED,
                Toolbars::class,
                "type.googleapis.com/com.avast.analytics.payload.ipm.BcuData.Toolbars",
                PROTO_2,
                null
            ) {
                // asRepeated gives each entry its own tag-1 key and length prefix, so two 2-byte
                // entries cost (1 + 1 + 2) * 2 = 8 bytes.
                override fun encodedSize(value: Toolbars): Int {
                    var size = value.unknownFields.size
                    size += Toolbar.ADAPTER.asRepeated().encodedSizeWithTag(1, value.toolbar)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: Toolbars) {
                    Toolbar.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.toolbar)
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): Toolbars {
                    // Entries are appended as they arrive, so the list keeps wire order.
                    val toolbar = mutableListOf<Toolbar>()
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // Each tag-1 occurrence decodes one nested Toolbar from its
                            // length-delimited bytes.
                            1 -> toolbar.add(Toolbar.ADAPTER.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Toolbars(
                        toolbar = toolbar,
                        unknownFields = unknownFields
                    )
                }

                // Each entry is redacted through Toolbar.ADAPTER, then the container's own unknown
                // fields are dropped.
                override fun redact(value: Toolbars): Toolbars = value.copy(
                    toolbar = value.toolbar.redactElements(Toolbar.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Root adapter; it hands field 1 to Toolbars.ADAPTER and itself deals only with unknown
     * fields.
     */
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BcuData> = object :
                ProtoAdapter<BcuData>(
            FieldEncoding.LENGTH_DELIMITED, 
            BcuData::class, 
            "type.googleapis.com/com.avast.analytics.payload.ipm.BcuData", 
            PROTO_2, 
            null
        ) {
            override fun encodedSize(value: BcuData): Int {
                var size = value.unknownFields.size
                // A null toolbars adds nothing, so a BcuData with no fields set encodes to just
                // its unknown bytes, zero for an empty one.
                size += Toolbars.ADAPTER.encodedSizeWithTag(1, value.toolbars)
                return size
            }

            override fun encode(writer: ProtoWriter, value: BcuData) {
                Toolbars.ADAPTER.encodeWithTag(writer, 1, value.toolbars)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): BcuData {
                var toolbars: Toolbars? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A second tag 1 replaces the earlier Toolbars instead of merging their
                        // entry lists.
                        1 -> toolbars = Toolbars.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BcuData(
                    toolbars = toolbars,
                    unknownFields = unknownFields
                )
            }

            // Redaction goes down the levels: toolbars is redacted through Toolbars.ADAPTER when
            // present, and unknown fields are cleared at every level.
            override fun redact(value: BcuData): BcuData = value.copy(
                toolbars = value.toolbars?.let(Toolbars.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
