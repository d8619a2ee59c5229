/*
 * Defines an immutable protobuf message (proto2 syntax, Wire runtime) that holds two identities, a
 * namespace, a context string, two 64-bit numbers and caller info, all optional. Instances are
 * made by the constructor, by copy, or by a Builder reached through newBuilder. The companion
 * ADAPTER turns them into wire bytes and back. Fields are written and read by tags 1 to 7. Tags
 * the decoder does not know are kept as raw unknown fields, so they survive a decode and re-encode
 * round trip.
 */
package com.avast.analytics.alpha.uim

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
 * Every field defaults to null, meaning absent on the wire; unknownFields carries bytes for tags
 * this class does not model and is passed to the Message base together with ADAPTER.
 */
public class UpdatedRelation(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.alpha.uim.Identity#ADAPTER"
    )
    @JvmField
    public val source: Identity? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.alpha.uim.Identity#ADAPTER"
    )
    @JvmField
    public val target: Identity? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.alpha.uim.Namespace#ADAPTER"
    )
    @JvmField
    public val namespace: Namespace? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val context: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    public val last_modified: Long? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    public val expiration_seconds: Long? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.avast.analytics.alpha.uim.CallerInfo#ADAPTER"
    )
    @JvmField
    public val caller_info: CallerInfo? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UpdatedRelation, UpdatedRelation.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies every field and the stored unknown fields into a fresh Builder, so calling build()
     * straight away yields a message equal to this one.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.source = source
        builder.target = target
        builder.namespace = namespace
        builder.context = context
        builder.last_modified = last_modified
        builder.expiration_seconds = expiration_seconds
        builder.caller_info = caller_info
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each parameter defaults to the current value, so only named arguments change; unknownFields
     * is carried over unless it is replaced explicitly.
     */
    public fun copy(
        source: Identity? = this.source,
        target: Identity? = this.target,
        namespace: Namespace? = this.namespace,
        context: String? = this.context,
        last_modified: Long? = this.last_modified,
        expiration_seconds: Long? = this.expiration_seconds,
        caller_info: CallerInfo? = this.caller_info,
        unknownFields: ByteString = this.unknownFields
    ): UpdatedRelation = UpdatedRelation(source, target, namespace, context, last_modified,
        expiration_seconds, caller_info, unknownFields)

    /**
     * Unknown fields take part in equality, so two messages with identical modelled fields but
     * different unknown bytes compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UpdatedRelation) return false
        if (unknownFields != other.unknownFields) return false
        if (source != other.source) return false
        if (target != other.target) return false
        if (namespace != other.namespace) return false
        if (context != other.context) return false
        if (last_modified != other.last_modified) return false
        if (expiration_seconds != other.expiration_seconds) return false
        if (caller_info != other.caller_info) return false
        return true
    }

    /**
     * The result is memoised in the inherited hashCode field, where 0 means not yet computed; a
     * message whose hash really is 0 is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        // Each step multiplies by 37 and adds the next field's hash, or 0 when null; for example a
        // running value of 2 followed by a null source gives 74.
        result = result * 37 + (source?.hashCode() ?: 0)
        result = result * 37 + (target?.hashCode() ?: 0)
        result = result * 37 + (namespace?.hashCode() ?: 0)
        result = result * 37 + (context?.hashCode() ?: 0)
        result = result * 37 + (last_modified?.hashCode() ?: 0)
        result = result * 37 + (expiration_seconds?.hashCode() ?: 0)
        result = result * 37 + (caller_info?.hashCode() ?: 0)
        hashCode = result
        return result
    }

    /**
     * Only non-null fields are listed; with just last_modified set to 5 the output is
     * UpdatedRelation{last_modified=5}, and with nothing set it is UpdatedRelation{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (source != null) result += """source=$source"""
        if (target != null) result += """target=$target"""
        if (namespace != null) result += """namespace=$namespace"""
        // The context string goes through Wire's sanitize before it is embedded.
        if (context != null) result += """context=${sanitize(context!!)}"""
        if (last_modified != null) result += """last_modified=$last_modified"""
        if (expiration_seconds != null) result += """expiration_seconds=$expiration_seconds"""
        if (caller_info != null) result += """caller_info=$caller_info"""
        return result.joinToString(prefix = "UpdatedRelation{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable counterpart used by newBuilder and by callers that set fields one at a time; every
     * field starts as null.
     */
    public class Builder : Message.Builder<UpdatedRelation, Builder>() {
        @JvmField
        public var source: Identity? = null

        @JvmField
        public var target: Identity? = null

        @JvmField
        public var namespace: Namespace? = null

        @JvmField
        public var context: String? = null

        @JvmField
        public var last_modified: Long? = null

        @JvmField
        public var expiration_seconds: Long? = null

        @JvmField
        public var caller_info: CallerInfo? = null

        /**
         * Nothing is validated, because every field is optional; any unknown fields added to the
         * builder become the message's unknownFields.
         */
        override fun build(): UpdatedRelation = UpdatedRelation(
          source = source,
          target = target,
          namespace = namespace,
          context = context,
          last_modified = last_modified,
          expiration_seconds = expiration_seconds,
          caller_info = caller_info,
          unknownFields = buildUnknownFields()
        )
    }

    public companion object {
        /**
         * Length-delimited adapter that serves as the message's codec and redactor; encodedSize,
         * encode and decode must stay in step on tags and field adapters.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<UpdatedRelation> = object :
            ProtoAdapter<UpdatedRelation>(
            FieldEncoding.LENGTH_DELIMITED,
            UpdatedRelation::class,
            "type.googleapis.com/com.avast.analytics.alpha.uim.UpdatedRelation",
            Syntax.PROTO_2,
            null) {
        // Sums each present field's size, tag included, plus the raw unknown bytes; null fields
        // add nothing. The total must match exactly what encode writes.
        override fun encodedSize(`value`: UpdatedRelation): Int {
          var size = value.unknownFields.size
          size += Identity.ADAPTER.encodedSizeWithTag(1, value.source)
          size += Identity.ADAPTER.encodedSizeWithTag(2, value.target)
          size += Namespace.ADAPTER.encodedSizeWithTag(3, value.namespace)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.context)
          size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.last_modified)
          size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.expiration_seconds)
          size += CallerInfo.ADAPTER.encodedSizeWithTag(7, value.caller_info)
          return size
        }

        // Fields go out in tag order and the stored unknown bytes are appended last; a null field
        // writes nothing for its tag.
        override fun encode(writer: ProtoWriter, `value`: UpdatedRelation) {
          Identity.ADAPTER.encodeWithTag(writer, 1, value.source)
          Identity.ADAPTER.encodeWithTag(writer, 2, value.target)
          Namespace.ADAPTER.encodeWithTag(writer, 3, value.namespace)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.context)
          ProtoAdapter.INT64.encodeWithTag(writer, 5, value.last_modified)
          ProtoAdapter.INT64.encodeWithTag(writer, 6, value.expiration_seconds)
          CallerInfo.ADAPTER.encodeWithTag(writer, 7, value.caller_info)
          writer.writeBytes(value.unknownFields)
        }

        // Locals start as null, and a tag that never appears leaves its field absent in the
        // result.
        override fun decode(reader: ProtoReader): UpdatedRelation {
          var source: Identity? = null
          var target: Identity? = null
          var namespace: Namespace? = null
          var context: String? = null
          var last_modified: Long? = null
          var expiration_seconds: Long? = null
          var caller_info: CallerInfo? = null
          // forEachTag reads tags until the message ends and returns the bytes gathered through
          // readUnknownField and addUnknownField as the new unknownFields.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // When a tag repeats, each assignment replaces the value decoded earlier for it.
              1 -> source = Identity.ADAPTER.decode(reader)
              2 -> target = Identity.ADAPTER.decode(reader)
              // An enum number not defined in Namespace leaves namespace null. Instead of failing
              // the decode, the number is kept as a varint unknown field under tag 3, so
              // re-encoding still emits it.
              3 -> try {
                namespace = Namespace.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              4 -> context = ProtoAdapter.STRING.decode(reader)
              5 -> last_modified = ProtoAdapter.INT64.decode(reader)
              6 -> expiration_seconds = ProtoAdapter.INT64.decode(reader)
              7 -> caller_info = CallerInfo.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return UpdatedRelation(
            source = source,
            target = target,
            namespace = namespace,
            context = context,
            last_modified = last_modified,
            expiration_seconds = expiration_seconds,
            caller_info = caller_info,
            unknownFields = unknownFields
          )
        }

        // Source, target and caller_info are passed through their own adapters' redact. Namespace,
        // context and the two numbers are kept unchanged, and all unknown fields are dropped.
        override fun redact(`value`: UpdatedRelation): UpdatedRelation = value.copy(
          source = value.source?.let(Identity.ADAPTER::redact),
          target = value.target?.let(Identity.ADAPTER::redact),
          caller_info = value.caller_info?.let(CallerInfo.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
}
