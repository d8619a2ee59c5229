/*
 * Holds one tune-up operation record as an immutable proto2 message: the operation, component and
 * trigger, whether it was cancelled, a duration, an error code and message, and repeated counters
 * and attributes. The companion ADAPTER converts between these objects and protobuf bytes, and it
 * also measures encoded size and produces redacted copies. The nested Builder is the mutable
 * route: newBuilder seeds it from a message, and build turns it back into one. Decoding keeps
 * unrecognised tags and unknown enum numbers as unknown fields, so that re-encoding writes them
 * back. Equality and hashing cover every field, including those unknown bytes, and the hash is
 * cached after its first computation.
 */
package com.avast.analytics.proto.blob.tuneup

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
 * Each scalar field is nullable, and null means the field was absent. The adapter writes nothing
 * for a null value, so an all-null message with empty lists encodes to zero bytes.
 */
class TuneupOperation(
    @field:WireField(tag = 1, adapter = "com.avast.analytics.proto.blob.tuneup.OperationType#ADAPTER")
    @JvmField
    val operation: OperationType? = null,
    @field:WireField(tag = 2, adapter = "com.avast.analytics.proto.blob.tuneup.TuneupComponent#ADAPTER")
    @JvmField
    val component: TuneupComponent? = null,
    @field:WireField(tag = 3, adapter = "com.avast.analytics.proto.blob.tuneup.TriggerType#ADAPTER")
    @JvmField
    val trigger_type: TriggerType? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val cancelled: Boolean? = null,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    @JvmField
    val duration: Int? = null,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    @JvmField
    val error: Int? = null,
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val error_msg: String? = null,
    counters: List<ObjectCounter> = emptyList(),
    attributes: List<Attribute> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TuneupOperation, TuneupOperation.Builder>(ADAPTER, unknownFields) {
    /**
     * Repeated field at tag 8. Every occurrence on the wire becomes one element, and wire order is
     * kept.
     */
    @field:WireField(
        tag = 8,
        adapter = "com.avast.analytics.proto.blob.tuneup.ObjectCounter#ADAPTER",
        label = WireField.Label.REPEATED
    )
    /**
     * The constructor argument is passed through immutableCopyOf, labelled "counters". Both the
     * constructor and copy pass their lists through here.
     */
    @JvmField
    val counters: List<ObjectCounter> = immutableCopyOf("counters", counters)

    /**
     * Repeated field at tag 9. It follows the same per-occurrence, order-keeping rule as counters.
     */
    @field:WireField(
        tag = 9,
        adapter = "com.avast.analytics.proto.blob.tuneup.Attribute#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val attributes: List<Attribute> = immutableCopyOf("attributes", attributes)

    companion object {
        // The adapter is shared by all instances. It is declared length-delimited because a
        // TuneupOperation nested in another message is written as a length-prefixed block.
        @JvmField
        val ADAPTER: ProtoAdapter<TuneupOperation> = object : ProtoAdapter<TuneupOperation>(
            FieldEncoding.LENGTH_DELIMITED,
            TuneupOperation::class,
            "type.googleapis.com/com.avast.analytics.proto.blob.tuneup.TuneupOperation",
            Syntax.PROTO_2,
            null
        ) {
            // Fields are written in ascending tag order, and the preserved unknown bytes are
            // written last. Null scalars and empty lists contribute nothing.
            override fun encode(writer: ProtoWriter, value: TuneupOperation) {
                OperationType.ADAPTER.encodeWithTag(writer, 1, value.operation)
                TuneupComponent.ADAPTER.encodeWithTag(writer, 2, value.component)
                TriggerType.ADAPTER.encodeWithTag(writer, 3, value.trigger_type)
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.cancelled)
                ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.duration)
                ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.error)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.error_msg)
                ObjectCounter.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.counters)
                Attribute.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.attributes)
                writer.writeBytes(value.unknownFields)
            }

            // This must agree exactly with encode, tag for tag and adapter for adapter. An
            // enclosing message uses it as the length prefix, and any mismatch would corrupt the
            // bytes that follow.
            override fun encodedSize(value: TuneupOperation): Int = OperationType.ADAPTER.encodedSizeWithTag(1, value.operation) +
                    TuneupComponent.ADAPTER.encodedSizeWithTag(2, value.component) +
                    TriggerType.ADAPTER.encodedSizeWithTag(3, value.trigger_type) +
                    ProtoAdapter.BOOL.encodedSizeWithTag(4, value.cancelled) +
                    ProtoAdapter.UINT32.encodedSizeWithTag(5, value.duration) +
                    ProtoAdapter.UINT32.encodedSizeWithTag(6, value.error) +
                    ProtoAdapter.STRING.encodedSizeWithTag(7, value.error_msg) +
                    ObjectCounter.ADAPTER.asRepeated().encodedSizeWithTag(8, value.counters) +
                    Attribute.ADAPTER.asRepeated().encodedSizeWithTag(9, value.attributes) +
                    value.unknownFields.size

            // Values are collected into locals as tags arrive in any order, and the message is
            // built only once the end is reached.
            override fun decode(reader: ProtoReader): TuneupOperation {
                var operation: OperationType? = null
                var component: TuneupComponent? = null
                var trigger_type: TriggerType? = null
                var cancelled: Boolean? = null
                var duration: Int? = null
                var error: Int? = null
                var error_msg: String? = null
                val counters = mutableListOf<ObjectCounter>()
                val attributes = mutableListOf<Attribute>()
                // The token from beginMessage must be handed back to
                // endMessageAndGetUnknownFields. This pairing bounds the message and returns any
                // bytes that were skipped as unknown.
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // nextTag returns -1 once this message's bytes are used up.
                    if (tag == -1) break
                    when (tag) {
                        // If the number is not a known OperationType, for example 99, the field
                        // stays null. The 99 is kept as a varint unknown field under tag 1, so
                        // re-encoding still emits it.
                        1 -> try {
                            operation = OperationType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // The component field is handled the same way: an unrecognised enum number
                        // is kept as unknown data under tag 2.
                        2 -> try {
                            component = TuneupComponent.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // The trigger type is handled the same way, with unrecognised numbers kept
                        // under tag 3.
                        3 -> try {
                            trigger_type = TriggerType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // For a singular field that appears more than once, each later value
                        // overwrites the earlier one, so the last value wins.
                        4 -> cancelled = ProtoAdapter.BOOL.decode(reader)
                        5 -> duration = ProtoAdapter.UINT32.decode(reader)
                        6 -> error = ProtoAdapter.UINT32.decode(reader)
                        7 -> error_msg = ProtoAdapter.STRING.decode(reader)
                        // Each occurrence of tag 8 or 9 appends a separately decoded element.
                        8 -> counters.add(ObjectCounter.ADAPTER.decode(reader))
                        // Any other tag falls through to readUnknownField, which records it for
                        // the unknown-fields result.
                        9 -> attributes.add(Attribute.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Unknown fields must be collected after the loop ends, since only then is every
                // skipped tag known.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return TuneupOperation(
                    operation = operation,
                    component = component,
                    trigger_type = trigger_type,
                    cancelled = cancelled,
                    duration = duration,
                    error = error,
                    error_msg = error_msg,
                    counters = counters,
                    attributes = attributes,
                    unknownFields = unknownFields
                )
            }

            // Scalar fields, including error_msg, are kept as they are. Each counter and attribute
            // is redacted through its own adapter, and unknown bytes are dropped.
            override fun redact(value: TuneupOperation): TuneupOperation = value.copy(
                counters = value.counters.redactElements(ObjectCounter.ADAPTER),
                attributes = value.attributes.redactElements(Attribute.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }

    /**
     * The builder receives the same list references and the existing unknown bytes. Calling build
     * with no changes therefore gives an equal message.
     */
    override fun newBuilder(): Builder = Builder().also {
        it.operation = operation
        it.component = component
        it.trigger_type = trigger_type
        it.cancelled = cancelled
        it.duration = duration
        it.error = error
        it.error_msg = error_msg
        it.counters = counters
        it.attributes = attributes
        it.addUnknownFields(unknownFields)
    }

    /**
     * Two messages are equal only when all fields match, including their raw unknown bytes.
     * Identical known fields with different extra bytes compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TuneupOperation) return false
        if (unknownFields != other.unknownFields) return false
        if (operation != other.operation) return false
        if (component != other.component) return false
        if (trigger_type != other.trigger_type) return false
        if (cancelled != other.cancelled) return false
        if (duration != other.duration) return false
        if (error != other.error) return false
        if (error_msg != other.error_msg) return false
        if (counters != other.counters) return false
        if (attributes != other.attributes) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in the message's hashCode field; 0 means not yet computed
        var result = super.hashCode
        // The hash starts from the unknown bytes and folds in each field as result * 37 +
        // fieldHash. A null field counts as 0. A message whose computed hash is exactly 0
        // recomputes it on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (operation?.hashCode() ?: 0)
            result = result * 37 + (component?.hashCode() ?: 0)
            result = result * 37 + (trigger_type?.hashCode() ?: 0)
            result = result * 37 + (cancelled?.hashCode() ?: 0)
            result = result * 37 + (duration?.hashCode() ?: 0)
            result = result * 37 + (error?.hashCode() ?: 0)
            result = result * 37 + (error_msg?.hashCode() ?: 0)
            result = result * 37 + counters.hashCode()
            result = result * 37 + attributes.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Null scalars and empty lists are left out, so a message with no fields set prints
     * "TuneupOperation{}". Only error_msg is passed through sanitize before printing.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (operation != null) result += "operation=$operation"
        if (component != null) result += "component=$component"
        if (trigger_type != null) result += "trigger_type=$trigger_type"
        if (cancelled != null) result += "cancelled=$cancelled"
        if (duration != null) result += "duration=$duration"
        if (error != null) result += "error=$error"
        if (error_msg != null) result += "error_msg=${sanitize(error_msg)}"
        if (counters.isNotEmpty()) result += "counters=$counters"
        if (attributes.isNotEmpty()) result += "attributes=$attributes"
        return result.joinToString(prefix = "TuneupOperation{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value, including unknownFields. A call such as
     * copy(cancelled = true) changes only that field.
     */
    fun copy(
        operation: OperationType? = this.operation,
        component: TuneupComponent? = this.component,
        trigger_type: TriggerType? = this.trigger_type,
        cancelled: Boolean? = this.cancelled,
        duration: Int? = this.duration,
        error: Int? = this.error,
        error_msg: String? = this.error_msg,
        counters: List<ObjectCounter> = this.counters,
        attributes: List<Attribute> = this.attributes,
        unknownFields: ByteString = this.unknownFields
    ): TuneupOperation = TuneupOperation(
        operation,
        component,
        trigger_type,
        cancelled,
        duration,
        error,
        error_msg,
        counters,
        attributes,
        unknownFields
    )

    /**
     * The builder is a mutable, unsynchronised holder of the same fields. Lists are replaced as
     * whole values rather than appended to.
     */
    class Builder : Message.Builder<TuneupOperation, Builder>() {
        @JvmField
        var operation: OperationType? = null

        @JvmField
        var component: TuneupComponent? = null

        @JvmField
        var trigger_type: TriggerType? = null

        @JvmField
        var cancelled: Boolean? = null

        @JvmField
        var duration: Int? = null

        @JvmField
        var error: Int? = null

        @JvmField
        var error_msg: String? = null

        // The default is an empty list, which build turns into a message with no counters.
        @JvmField
        var counters: List<ObjectCounter> = emptyList()

        @JvmField
        var attributes: List<Attribute> = emptyList()

        // Unknown fields come from buildUnknownFields. This includes anything added through
        // addUnknownFields, such as the bytes copied in by newBuilder.
        override fun build(): TuneupOperation = TuneupOperation(
            operation = operation,
            component = component,
            trigger_type = trigger_type,
            cancelled = cancelled,
            duration = duration,
            error = error,
            error_msg = error_msg,
            counters = counters,
            attributes = attributes,
            unknownFields = buildUnknownFields()
        )
    }
}
