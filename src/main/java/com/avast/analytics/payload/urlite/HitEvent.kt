/*
 * Holds one hit event as a proto2 protobuf message: optional client info, user agent, query and
 * time, plus repeated lists of matches and detections. The companion ADAPTER turns wire bytes into
 * instances and back. Instances are never mutated, so changes go through copy() or through
 * newBuilder() and then build(). Tags the decoder does not recognise are kept in unknownFields and
 * written back when the event is re-encoded. hashCode is computed once and cached.
 */
package com.avast.analytics.payload.urlite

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
import kotlin.jvm.JvmField

class HitEvent(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.payload.urlite.ClientInfo#ADAPTER"
    )
    @JvmField
    val client_info: ClientInfo? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val user_agent: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.payload.urlite.Query#ADAPTER"
    )
    @JvmField
    val query: Query? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val time: Long? = null,
    matches: List<Match> = emptyList(),
    detections: List<Detection> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<HitEvent, HitEvent.Builder>(ADAPTER, unknownFields) {
    /**
     * Tag 10 is declared repeated, not packed, so each Match is written as its own tagged
     * length-delimited record. The field is set in the class body so that the constructor argument
     * always passes through immutableCopyOf.
     */
    @field:WireField(
        tag = 10,
        adapter = "com.avast.analytics.payload.urlite.Match#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @Deprecated(message = "matches is deprecated")
    @JvmField
    val matches: List<Match> = immutableCopyOf("matches", matches)

    /**
     * Tag 11 follows the same repeated layout as matches. The order of the list is the order on
     * the wire.
     */
    @field:WireField(
        tag = 11,
        adapter = "com.avast.analytics.payload.urlite.Detection#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val detections: List<Detection> = immutableCopyOf("detections", detections)

    /**
     * The builder gets the same list references and nested messages. It also gets the current
     * unknownFields, so newBuilder().build() keeps unrecognised tags.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.clientInfo = client_info
        builder.userAgent = user_agent
        builder.query = query
        builder.time = time
        builder.matches = matches
        builder.detections = detections
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * unknownFields are compared first. Two events with the same known fields but different
     * unrecognised tags are therefore unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HitEvent) return false
        if (unknownFields != other.unknownFields) return false
        if (client_info != other.client_info) return false
        if (user_agent != other.user_agent) return false
        if (query != other.query) return false
        if (time != other.time) return false
        if (matches != other.matches) return false
        if (detections != other.detections) return false
        return true
    }

    /**
     * The cached value 0 means "not yet computed", so a hash that really comes out as 0 is
     * recomputed on every call. Each step is result*37 + part. For example, with every optional
     * field null and both lists empty, the result is ((((u*37)*37)*37)*37 + m)*37 + d, where u, m
     * and d are the hashes of unknownFields and the two empty lists.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (client_info?.hashCode() ?: 0)
            result = result * 37 + (user_agent?.hashCode() ?: 0)
            result = result * 37 + (query?.hashCode() ?: 0)
            result = result * 37 + (time?.hashCode() ?: 0)
            result = result * 37 + matches.hashCode()
            result = result * 37 + detections.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Null fields and empty lists are left out, so an empty event prints as "HitEvent{}". Only
     * user_agent goes through sanitize. Nested messages print with their own toString.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (client_info != null) result += """client_info=$client_info"""
        if (user_agent != null) result += """user_agent=${sanitize(user_agent)}"""
        if (query != null) result += """query=$query"""
        if (time != null) result += """time=$time"""
        if (matches.isNotEmpty()) result += """matches=$matches"""
        if (detections.isNotEmpty()) result += """detections=$detections"""
        return result.joinToString(prefix = "HitEvent{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value, so only the named fields change. The lists go
     * back through the constructor and its immutableCopyOf.
     */
    fun copy(
        client_info: ClientInfo? = this.client_info,
        user_agent: String? = this.user_agent,
        query: Query? = this.query,
        time: Long? = this.time,
        matches: List<Match> = this.matches,
        detections: List<Detection> = this.detections,
        unknownFields: ByteString = this.unknownFields
    ): HitEvent = HitEvent(client_info, user_agent, query, time, matches, detections, unknownFields)

    /**
     * Holds mutable camelCase copies of the message fields. build() adds whatever unknown fields
     * have built up on the builder.
     */
    class Builder : Message.Builder<HitEvent, Builder>() {
        @JvmField
        var clientInfo: ClientInfo? = null

        @JvmField
        var userAgent: String? = null

        @JvmField
        var query: Query? = null

        @JvmField
        var time: Long? = null

        @JvmField
        var matches: List<Match> = emptyList()

        @JvmField
        var detections: List<Detection> = emptyList()

        // Nothing is checked here. Every field is optional or a list, so a builder with nothing
        // set yields an empty event.
        override fun build(): HitEvent = HitEvent(
            clientInfo,
            userAgent,
            query,
            time,
            matches,
            detections,
            buildUnknownFields()
        )
    }

    companion object {
        /**
         * Length-delimited proto2 adapter, registered under its type URL so it can be looked up by
         * that name.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<HitEvent> = object : ProtoAdapter<HitEvent>(
          FieldEncoding.LENGTH_DELIMITED,
          HitEvent::class,
          "type.googleapis.com/com.avast.analytics.payload.urlite.HitEvent",
          Syntax.PROTO_2,
          null
        ) {
            // Must count exactly the bytes that encode writes. Null singular fields add 0, and
            // each element of the two lists adds its own tag, length prefix and body.
            override fun encodedSize(value: HitEvent): Int {
                var size = value.unknownFields.size
                size += ClientInfo.ADAPTER.encodedSizeWithTag(1, value.client_info)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.user_agent)
                size += Query.ADAPTER.encodedSizeWithTag(3, value.query)
                size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.time)
                size += Match.ADAPTER.asRepeated().encodedSizeWithTag(10, value.matches)
                size += Detection.ADAPTER.asRepeated().encodedSizeWithTag(11, value.detections)
                return size
            }

            // Known fields are always written in tag order 1, 2, 3, 4, 10, 11, and the saved
            // unknown bytes go last. A decode followed by encode can therefore move unrecognised
            // tags to the end.
            override fun encode(writer: ProtoWriter, value: HitEvent) {
                ClientInfo.ADAPTER.encodeWithTag(writer, 1, value.client_info)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_agent)
                Query.ADAPTER.encodeWithTag(writer, 3, value.query)
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.time)
                Match.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.matches)
                Detection.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.detections)
                writer.writeBytes(value.unknownFields)
            }

            // If a singular tag appears more than once, the last value read is kept. Each repeat
            // of tag 10 or 11 adds one element. forEachTag returns the bytes of every tag routed
            // to readUnknownField.
            override fun decode(reader: ProtoReader): HitEvent {
                var client_info: ClientInfo? = null
                var user_agent: String? = null
                var query: Query? = null
                var time: Long? = null
                val matches = mutableListOf<Match>()
                val detections = mutableListOf<Detection>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> client_info = ClientInfo.ADAPTER.decode(reader)
                        2 -> user_agent = ProtoAdapter.STRING.decode(reader)
                        3 -> query = Query.ADAPTER.decode(reader)
                        4 -> time = ProtoAdapter.INT64.decode(reader)
                        10 -> matches.add(Match.ADAPTER.decode(reader))
                        11 -> detections.add(Detection.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return HitEvent(
                  client_info = client_info,
                  user_agent = user_agent,
                  query = query,
                  time = time,
                  matches = matches,
                  detections = detections,
                  unknownFields = unknownFields
                )
            }

            // The nested client_info, query and every list element are redacted through their own
            // adapters, and unknownFields are dropped. user_agent and time are kept unchanged.
            override fun redact(value: HitEvent): HitEvent = value.copy(
              client_info = value.client_info?.let(ClientInfo.ADAPTER::redact),
              query = value.query?.let(Query.ADAPTER::redact),
              matches = value.matches.redactElements(Match.ADAPTER),
              detections = value.detections.redactElements(Detection.ADAPTER),
              unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
