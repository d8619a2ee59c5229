/*
 * Holds one browser's result as an immutable proto2 message: a list of extension responses, an
 * optional provider-modified flag, an optional browser type and a list of bad search providers,
 * along with any unknown fields read from the wire. Instances come from the constructor, from
 * Builder.build, or from the companion ADAPTER, which the Message base class uses for encoding and
 * decoding. newBuilder copies every field into a Builder, and build passes them back through the
 * constructor. Both repeated fields are copied into unmodifiable lists when the message is
 * constructed. hashCode caches its result in the inherited hashCode field.
 */
package com.avast.analytics.payload.bcu

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * The two list parameters are plain constructor parameters rather than properties, because the
 * class bodies below turn them into copied properties.
 */
class BCUBrowserResponse(
    extension_list: List<ExtensionResponse> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val provider_modified: Boolean? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.payload.bcu.BrowserType#ADAPTER"
    )
    @JvmField
    val browser: BrowserType? = null,
    bad_search_providers: List<SearchProvider> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<BCUBrowserResponse, BCUBrowserResponse.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.payload.bcu.ExtensionResponse#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val extension_list: List<ExtensionResponse> = immutableCopyOf("extension_list", extension_list)

    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.payload.bcu.SearchProvider#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val bad_search_providers: List<SearchProvider> = immutableCopyOf("bad_search_providers", bad_search_providers)

    /**
     * The builder gets the same list references. This is fine because its list fields are
     * read-only and can only be reassigned.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.extensionList = extension_list
        builder.providerModified = provider_modified
        builder.browser = browser
        builder.badSearchProviders = bad_search_providers
        builder.addUnknownFields(unknownFields)
        return builder
    }

    class Builder : com.squareup.wire.Message.Builder<BCUBrowserResponse, Builder>() {
        @JvmField
        var extensionList: List<ExtensionResponse> = emptyList()

        @JvmField
        var providerModified: Boolean? = null

        @JvmField
        var browser: BrowserType? = null

        @JvmField
        var badSearchProviders: List<SearchProvider> = emptyList()

        /**
         * Rebuilding through the constructor copies the lists again, so a builder reused after
         * build cannot change earlier messages.
         */
        override fun build(): BCUBrowserResponse = BCUBrowserResponse(
            extensionList,
            providerModified,
            browser,
            badSearchProviders,
            buildUnknownFields()
        )
    }

    /**
     * Empty lists and null fields are left out. A message with only browser set prints as
     * BCUBrowserResponse{browser=...}, and an empty one prints as BCUBrowserResponse{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (extension_list.isNotEmpty()) {
            result += """extension_list=$extension_list"""
        }
        if (provider_modified != null) {
            result += """provider_modified=$provider_modified"""
        }
        if (browser != null) {
            result += """browser=$browser"""
        }
        if (bad_search_providers.isNotEmpty()) {
            result += """bad_search_providers=$bad_search_providers"""
        }
        return result.joinToString(prefix = "BCUBrowserResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        extension_list: List<ExtensionResponse> = this.extension_list,
        provider_modified: Boolean? = this.provider_modified,
        browser: BrowserType? = this.browser,
        bad_search_providers: List<SearchProvider> = this.bad_search_providers,
        unknownFields: ByteString = this.unknownFields
    ): BCUBrowserResponse = BCUBrowserResponse(extension_list, provider_modified, browser, bad_search_providers, unknownFields)

    /**
     * Two messages are equal only if their unknown-field bytes and all four fields match. Lists
     * are compared element by element, in order.
     */
    override fun equals(other: Any?): Boolean = when {
        other === this -> true
        other !is BCUBrowserResponse -> false
        unknownFields != other.unknownFields -> false
        extension_list != other.extension_list -> false
        provider_modified != other.provider_modified -> false
        browser != other.browser -> false
        bad_search_providers != other.bad_search_providers -> false
        else -> true
    }

    /**
     * A cached value of 0 means "not yet computed", so a message whose real hash is 0 recomputes
     * it on every call. Each field is folded in with a multiplier of 37, in declaration order.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + extension_list.hashCode()
            result = result * 37 + (provider_modified?.hashCode() ?: 0)
            result = result * 37 + (browser?.hashCode() ?: 0)
            result = result * 37 + bad_search_providers.hashCode()
            hashCode = result
        }
        return result
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BCUBrowserResponse> = object : ProtoAdapter<BCUBrowserResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            BCUBrowserResponse::class,
            "type.googleapis.com/com.avast.analytics.payload.bcu.BCUBrowserResponse",
            Syntax.PROTO_2,
            null
        ) {
            // The size must equal what encode writes. Null optional fields and empty lists add
            // nothing, and each list element is counted with its own tag.
            override fun encodedSize(value: BCUBrowserResponse): Int {
                var size = value.unknownFields.size
                size += ExtensionResponse.ADAPTER.asRepeated().encodedSizeWithTag(1, value.extension_list)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.provider_modified)
                size += BrowserType.ADAPTER.encodedSizeWithTag(3, value.browser)
                size += SearchProvider.ADAPTER.asRepeated().encodedSizeWithTag(4, value.bad_search_providers)
                return size
            }

            // Fields are written in tag order 1 to 4, and each list element is written as a
            // separate tagged entry. The unknown bytes are then appended unchanged, so fields this
            // class does not know survive a round trip.
            override fun encode(writer: ProtoWriter, value: BCUBrowserResponse) {
                ExtensionResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.extension_list)
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.provider_modified)
                BrowserType.ADAPTER.encodeWithTag(writer, 3, value.browser)
                SearchProvider.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.bad_search_providers)
                writer.writeBytes(value.unknownFields)
            }

            // Reads tags until nextTag returns -1 at the end of the message. Repeated tags 1 and 4
            // append to their lists, while a repeated tag 2 or 3 keeps the last value read.
            override fun decode(reader: ProtoReader): BCUBrowserResponse {
                var provider_modified: Boolean? = null
                var browser: BrowserType? = null
                val _extension_list = mutableListOf<ExtensionResponse>()
                val _bad_search_providers = mutableListOf<SearchProvider>()
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> _extension_list.add(ExtensionResponse.ADAPTER.decode(reader))
                        2 -> provider_modified = ProtoAdapter.BOOL.decode(reader)
                        3 -> try {
                            browser = BrowserType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An enum number with no BrowserType constant is kept as a varint
                            // unknown field instead of failing the decode. In that case browser
                            // stays null, but re-encoding still writes the original number.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> _bad_search_providers.add(SearchProvider.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // endMessageAndGetUnknownFields needs the token returned by beginMessage, and it
                // gathers every field that was skipped or set aside.
                return BCUBrowserResponse(
                    extension_list = _extension_list,
                    provider_modified = provider_modified,
                    browser = browser,
                    bad_search_providers = _bad_search_providers,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Nested messages in both lists are redacted element by element and the unknown fields
            // are dropped. provider_modified and browser are kept as they are.
            override fun redact(value: BCUBrowserResponse): BCUBrowserResponse = value.copy(
                extension_list = value.extension_list.redactElements(ExtensionResponse.ADAPTER),
                bad_search_providers = value.bad_search_providers.redactElements(SearchProvider.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed version identifier used when the message is serialized with Java serialization.
         */
        private const val serialVersionUID: Long = 0L
    }
}
