/*
 * Defines an immutable proto2 message that groups optional setup sub-messages (common data,
 * product config, main config, system, UI, finish state and action details) together with the raw
 * bytes of any fields it does not recognise. Instances come from the constructor, from copy, or
 * from the mutable Builder. The companion ADAPTER is the single codec: it sizes, writes and reads
 * the wire form by handing each field to the nested type's own adapter, and it also produces
 * redacted copies. equals and hashCode cover every field including unknownFields.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every field is optional and defaults to null. The tag numbers here must match the ones used in
 * the adapter's encode and decode, and since no field uses tag 2, a tag 2 read from the wire ends
 * up in unknownFields.
 */
class Setup(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.v4.proto.SetupCommon#ADAPTER"
    )
    @JvmField
    val common: SetupCommon? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.v4.proto.SetupProductConfig#ADAPTER"
    )
    @JvmField
    val product: SetupProductConfig? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.v4.proto.SetupMain#ADAPTER"
    )
    @JvmField
    val config: SetupMain? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.v4.proto.SetupSystem#ADAPTER"
    )
    @JvmField
    val system: SetupSystem? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.avast.analytics.v4.proto.SetupUI#ADAPTER"
    )
    @JvmField
    val ui: SetupUI? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.avast.analytics.v4.proto.SetupFinishState#ADAPTER"
    )
    @JvmField
    val finish_state: SetupFinishState? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.avast.analytics.v4.proto.ActionDetails#ADAPTER"
    )
    @JvmField
    val action_details: ActionDetails? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Setup, Setup.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies each property into a fresh Builder, mapping snake_case names such as finish_state to
     * the builder's camelCase finishState, and carries unknownFields across so a build round trip
     * keeps bytes this class could not parse.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.common = common
        builder.product = product
        builder.config = config
        builder.system = system
        builder.ui = ui
        builder.finishState = finish_state
        builder.actionDetails = action_details
        builder.addUnknownFields(unknownFields)
        return builder
    }

    /**
     * Each parameter defaults to the current value, so only the named arguments change; the result
     * is a new instance and this one is left as it is.
     */
    fun copy(
        common: SetupCommon? = this.common,
        product: SetupProductConfig? = this.product,
        config: SetupMain? = this.config,
        system: SetupSystem? = this.system,
        ui: SetupUI? = this.ui,
        finishState: SetupFinishState? = this.finish_state,
        actionDetails: ActionDetails? = this.action_details,
        unknownFields: ByteString = this.unknownFields
    ) = Setup(common=common, product=product, config=config, system=system, ui=ui, finish_state=finishState, action_details=actionDetails, unknownFields=unknownFields)

    /**
     * The identity check comes first, then unknownFields is compared before the typed fields, so
     * two messages with equal fields but different unparsed bytes are not equal; nested messages
     * compare through their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Setup) return false
        if (unknownFields != other.unknownFields) return false
        if (common != other.common) return false
        if (product != other.product) return false
        if (config != other.config) return false
        if (system != other.system) return false
        if (ui != other.ui) return false
        if (finish_state != other.finish_state) return false
        if (action_details != other.action_details) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // message whose hash really is 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, using 0
            // for null, so the order matters: with unknownFields hash h, common null and product
            // hash p, the value after product is (h*37+0)*37+p.
            result = result * 37 + (common?.hashCode() ?: 0)
            result = result * 37 + (product?.hashCode() ?: 0)
            result = result * 37 + (config?.hashCode() ?: 0)
            result = result * 37 + (system?.hashCode() ?: 0)
            result = result * 37 + (ui?.hashCode() ?: 0)
            result = result * 37 + (finish_state?.hashCode() ?: 0)
            result = result * 37 + (action_details?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, comma separated, so a message with every field null prints
     * as Setup{}; unknownFields is never printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (common != null) result += """common=$common"""
        if (product != null) result += """product=$product"""
        if (config != null) result += """config=$config"""
        if (system != null) result += """system=$system"""
        if (ui != null) result += """ui=$ui"""
        if (finish_state != null) result += """finish_state=$finish_state"""
        if (action_details != null) result += """action_details=$action_details"""
        return result.joinToString(prefix = "Setup{", separator = ", ", postfix = "}")
    }

    /**
     * The mutable counterpart used to assemble a Setup field by field. Every field starts null and
     * nothing is checked, because all fields are optional.
     */
    class Builder : Message.Builder<Setup, Builder>() {
        @JvmField
        var common: SetupCommon? = null

        @JvmField
        var product: SetupProductConfig? = null

        @JvmField
        var config: SetupMain? = null

        @JvmField
        var system: SetupSystem? = null

        @JvmField
        var ui: SetupUI? = null

        @JvmField
        var finishState: SetupFinishState? = null

        @JvmField
        var actionDetails: ActionDetails? = null

        /**
         * Gathers any unknown fields added to the builder through buildUnknownFields, so bytes
         * copied in by newBuilder survive into the new message.
         */
        override fun build() = Setup(
            common = common,
            product = product,
            config = config,
            system = system,
            ui = ui,
            finish_state = finishState,
            action_details = actionDetails,
            unknownFields = buildUnknownFields()
        )
    }

    companion object {
        /**
         * Fixed serial version used by Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Proto2 codec for Setup, encoded length-delimited when nested in another message; the
         * type URL identifies the message type.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Setup> = object : ProtoAdapter<Setup>(
            FieldEncoding.LENGTH_DELIMITED, 
            Setup::class, 
            "type.googleapis.com/com.avast.analytics.v4.proto.Setup", 
            Syntax.PROTO_2, 
            null
        ) {
            // Must return exactly the number of bytes encode writes, since callers use it to
            // prefix lengths. Null fields add nothing, and unknownFields adds its raw size because
            // encode appends it verbatim.
            override fun encodedSize(value: Setup): Int {
                var size = value.unknownFields.size
                size += SetupCommon.ADAPTER.encodedSizeWithTag(1, value.common)
                size += SetupProductConfig.ADAPTER.encodedSizeWithTag(3, value.product)
                size += SetupMain.ADAPTER.encodedSizeWithTag(4, value.config)
                size += SetupSystem.ADAPTER.encodedSizeWithTag(5, value.system)
                size += SetupUI.ADAPTER.encodedSizeWithTag(6, value.ui)
                size += SetupFinishState.ADAPTER.encodedSizeWithTag(7, value.finish_state)
                size += ActionDetails.ADAPTER.encodedSizeWithTag(8, value.action_details)
                return size
            }

            // Writes the fields in ascending tag order, skipping nulls, and appends the unknown
            // bytes last unchanged, so fields read but not understood are passed on when the
            // message is written again.
            override fun encode(writer: ProtoWriter, value: Setup) {
                SetupCommon.ADAPTER.encodeWithTag(writer, 1, value.common)
                SetupProductConfig.ADAPTER.encodeWithTag(writer, 3, value.product)
                SetupMain.ADAPTER.encodeWithTag(writer, 4, value.config)
                SetupSystem.ADAPTER.encodeWithTag(writer, 5, value.system)
                SetupUI.ADAPTER.encodeWithTag(writer, 6, value.ui)
                SetupFinishState.ADAPTER.encodeWithTag(writer, 7, value.finish_state)
                ActionDetails.ADAPTER.encodeWithTag(writer, 8, value.action_details)
                writer.writeBytes(value.unknownFields)
            }

            // Each field starts null and stays null if its tag never appears in the input.
            override fun decode(reader: ProtoReader): Setup {
                var common: SetupCommon? = null
                var product: SetupProductConfig? = null
                var config: SetupMain? = null
                var system: SetupSystem? = null
                var ui: SetupUI? = null
                var finishState: SetupFinishState? = null
                var actionDetails: ActionDetails? = null
                // forEachTag runs the block once per tag and returns the bytes collected by
                // readUnknownField, which become the new message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag appears more than once, the later value replaces the earlier
                        // one.
                        1 -> common = SetupCommon.ADAPTER.decode(reader)
                        3 -> product = SetupProductConfig.ADAPTER.decode(reader)
                        4 -> config = SetupMain.ADAPTER.decode(reader)
                        5 -> system = SetupSystem.ADAPTER.decode(reader)
                        6 -> ui = SetupUI.ADAPTER.decode(reader)
                        7 -> finishState = SetupFinishState.ADAPTER.decode(reader)
                        8 -> actionDetails = ActionDetails.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Setup(
                    common = common,
                    product = product,
                    config = config,
                    system = system,
                    ui = ui,
                    finish_state = finishState,
                    action_details = actionDetails,
                    unknownFields = unknownFields
                )
            }

            // Redacts each present nested message through its own adapter and drops unknownFields
            // entirely, since unparsed bytes cannot be checked for content that needs removing.
            override fun redact(value: Setup): Setup = value.copy(
                common = value.common?.let(SetupCommon.ADAPTER::redact),
                product = value.product?.let(SetupProductConfig.ADAPTER::redact),
                config = value.config?.let(SetupMain.ADAPTER::redact),
                system = value.system?.let(SetupSystem.ADAPTER::redact),
                ui = value.ui?.let(SetupUI.ADAPTER::redact),
                finishState = value.finish_state?.let(SetupFinishState.ADAPTER::redact),
                actionDetails = value.action_details?.let(ActionDetails.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
