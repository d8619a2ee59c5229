/*
 * Defines a protobuf message with six optional string fields describing a server, along with its
 * mutable Builder and its Wire ProtoAdapter. Reading goes through ADAPTER.decode, which collects
 * each tagged value into locals and then constructs an immutable Server. Writing goes through
 * encodedSize and encode, which must walk the same fields with the same tags. newBuilder and
 * Builder.build convert in both directions, and unknown tag bytes travel through every path so
 * they are kept on re-encoding. hashCode caches its result in the base class field.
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

/**
 * Every field is nullable, and null means the tag was not present. unknownFields holds the raw
 * bytes of tags this class does not recognise.
 */
class Server(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val env: String? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val data_center: String? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val provider: String? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val platform: String? = null,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val hostname: String? = null,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val page_url: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Server, Server.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies each field into the builder, mapping the snake_case properties to the builder's
     * camelCase names, and carries the unknown bytes so build() returns a message equal to this
     * one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.env = env
        builder.dataCenter = data_center
        builder.provider = provider
        builder.platform = platform
        builder.hostname = hostname
        builder.pageUrl = page_url
        builder.addUnknownFields(unknownFields)
        return builder
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Server) return false
        // Unknown bytes are compared too, so two messages with identical known fields but
        // different unrecognised tags are not equal.
        if (unknownFields != other.unknownFields) return false
        return env == other.env
                && data_center == other.data_center
                && provider == other.provider
                && platform == other.platform
                && hostname == other.hostname
                && page_url == other.page_url
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero serves as the "not yet computed" marker, so a message whose hash really works out
        // to 0 is recomputed on every call instead of being served from the cache.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 before adding the next field. For example, with
            // unknown-bytes hash u and only env set to hash e, the result is (u*37+e)*37^5.
            result = result * 37 + (env?.hashCode() ?: 0)
            result = result * 37 + (data_center?.hashCode() ?: 0)
            result = result * 37 + (provider?.hashCode() ?: 0)
            result = result * 37 + (platform?.hashCode() ?: 0)
            result = result * 37 + (hostname?.hashCode() ?: 0)
            result = result * 37 + (page_url?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null fields are listed. A message with no fields set prints Server{}.
        if (env != null) result += """env=${sanitize(env)}"""
        if (data_center != null) result += """data_center=${sanitize(data_center)}"""
        if (provider != null) result += """provider=${sanitize(provider)}"""
        if (platform != null) result += """platform=${sanitize(platform)}"""
        if (hostname != null) result += """hostname=${sanitize(hostname)}"""
        if (page_url != null) result += """page_url=${sanitize(page_url)}"""
        return result.joinToString(prefix = "Server{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value, so callers pass only the fields they want to
     * change. redact relies on this to replace just the unknown bytes.
     */
    fun copy(
        env: String? = this.env,
        data_center: String? = this.data_center,
        provider: String? = this.provider,
        platform: String? = this.platform,
        hostname: String? = this.hostname,
        page_url: String? = this.page_url,
        unknownFields: ByteString = this.unknownFields
    ): Server = Server(env, data_center, provider, platform, hostname, page_url, unknownFields)

    /**
     * The builder is mutable and not shared, and build() reads whatever values are set at the
     * moment it is called.
     */
    class Builder : Message.Builder<Server, Builder>() {
        @JvmField
        var env: String? = null

        @JvmField
        var dataCenter: String? = null

        @JvmField
        var provider: String? = null

        @JvmField
        var platform: String? = null

        @JvmField
        var hostname: String? = null

        @JvmField
        var pageUrl: String? = null

        // buildUnknownFields returns the bytes gathered through addUnknownFields, such as those
        // copied in by newBuilder.
        override fun build() = Server(
              env = env,
              data_center = dataCenter,
              provider = provider,
              platform = platform,
              hostname = hostname,
              page_url = pageUrl,
              unknownFields = buildUnknownFields()
          )

    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Server> = object : ProtoAdapter<Server>(
          FieldEncoding.LENGTH_DELIMITED, 
          Server::class, 
          "type.googleapis.com/com.avast.analytics.v4.proto.Server", 
          Syntax.PROTO_2, 
          null
        ) {
          // This sum must match exactly what encode writes, because callers use it to size
          // length-delimited output before encoding.
          override fun encodedSize(value: Server): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.env)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.data_center)
            size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.provider)
            size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.platform)
            size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.hostname)
            size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.page_url)
            return size
          }

          // Known fields are written in tag order, followed by the unknown bytes. A decoded
          // message whose unknown tags originally came first is therefore re-encoded with those
          // tags last.
          override fun encode(writer: ProtoWriter, value: Server) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.env)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.data_center)
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.provider)
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.platform)
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.hostname)
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.page_url)
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): Server {
            var env: String? = null
            var data_center: String? = null
            var provider: String? = null
            var platform: String? = null
            var hostname: String? = null
            var page_url: String? = null
            // forEachTag calls the lambda once per tag and returns the unknown bytes gathered by
            // readUnknownField. If a tag repeats, the assignment keeps only its last value.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> env = ProtoAdapter.STRING.decode(reader)
                2 -> data_center = ProtoAdapter.STRING.decode(reader)
                3 -> provider = ProtoAdapter.STRING.decode(reader)
                4 -> platform = ProtoAdapter.STRING.decode(reader)
                5 -> hostname = ProtoAdapter.STRING.decode(reader)
                6 -> page_url = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Server(
              env = env,
              data_center = data_center,
              provider = provider,
              platform = platform,
              hostname = hostname,
              page_url = page_url,
              unknownFields = unknownFields
            )
          }

          // Only the unknown bytes are cleared. All six string fields remain as they are.
          override fun redact(value: Server): Server = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
    }
}
