/*
 * Holds one setup report as an immutable proto2 message: two repeated sub-message lists, eleven
 * optional scalars, and the raw bytes of any tags it does not recognise. Callers create it through
 * the constructor, through copy, or through the mutable Builder, whose build() turns its fields
 * into a new instance; newBuilder() goes the other way. The companion ADAPTER turns instances into
 * wire bytes and back. encodedSize and encode walk the fields in tag order, decode rebuilds an
 * instance from a ProtoReader, and redact strips unknown data. equals, hashCode, toString, copy,
 * Builder and the adapter all list the same thirteen fields, so a new field has to be added to
 * every one of them.
 */
package com.avast.analytics.v4.proto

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
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Every scalar is nullable with a null default, and null means absent on the wire. The tag numbers
 * in the WireField annotations decide the encoding, not the parameter order, so changing a tag
 * would make already encoded data decode into the wrong field.
 */
class SetupMain(
  configuration: List<com.avast.analytics.v4.proto.SetupProductConfig> = emptyList(),
  main_products: List<com.avast.analytics.v4.proto.SetupMainProducts> = emptyList(),
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val master_icarus_ver: String? = null,
  @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  @JvmField
  val manual_update: Boolean? = null,
  @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val sfx_ver: String? = null,
  @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  @JvmField
  val silent: Boolean? = null,
  @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val cmdline: String? = null,
  @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val trigger: String? = null,
  @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#INT64")
  @JvmField
  val trigger_creation_time: Long? = null,
  @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val reason: String? = null,
  @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#INT32")
  @JvmField
  val oem_state: Int? = null,
  @field:WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  @JvmField
  val stable_used: Boolean? = null,
  @field:WireField(tag = 13, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  @JvmField
  val refresh: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SetupMain, SetupMain.Builder>(ADAPTER, unknownFields) {
  // Repeated field with tag 1. The constructor argument is stored through immutableCopyOf under
  // its field name. An empty list means the field is absent and is written as nothing.
  @field:WireField(tag = 1, adapter = "com.avast.analytics.v4.proto.SetupProductConfig#ADAPTER", label = WireField.Label.REPEATED)
  @JvmField
  val configuration: List<com.avast.analytics.v4.proto.SetupProductConfig> = immutableCopyOf("configuration", configuration)

  // Repeated field with tag 2, stored the same way as configuration. Element order is kept through
  // encode and decode.
  @field:WireField(tag = 2, adapter = "com.avast.analytics.v4.proto.SetupMainProducts#ADAPTER", label = WireField.Label.REPEATED)
  @JvmField
  val main_products: List<com.avast.analytics.v4.proto.SetupMainProducts> = immutableCopyOf("main_products", main_products)

  // Copies every field, including the retained unknown bytes, into a fresh Builder. A caller can
  // then change some fields and call build() without altering this instance.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.configuration = configuration
    builder.main_products = main_products
    builder.master_icarus_ver = master_icarus_ver
    builder.manual_update = manual_update
    builder.sfx_ver = sfx_ver
    builder.silent = silent
    builder.cmdline = cmdline
    builder.trigger = trigger
    builder.trigger_creation_time = trigger_creation_time
    builder.reason = reason
    builder.oem_state = oem_state
    builder.stable_used = stable_used
    builder.refresh = refresh
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Two messages are equal only when the unknown bytes and all thirteen fields match. Lists are
  // compared element by element, in order.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetupMain) return false
    // Unknown bytes are compared first, so two messages with identical known fields still differ
    // if one of them carried tags this class does not model.
    if (unknownFields != other.unknownFields) return false
    if (configuration != other.configuration) return false
    if (main_products != other.main_products) return false
    if (master_icarus_ver != other.master_icarus_ver) return false
    if (manual_update != other.manual_update) return false
    if (sfx_ver != other.sfx_ver) return false
    if (silent != other.silent) return false
    if (cmdline != other.cmdline) return false
    if (trigger != other.trigger) return false
    if (trigger_creation_time != other.trigger_creation_time) return false
    if (reason != other.reason) return false
    if (oem_state != other.oem_state) return false
    if (stable_used != other.stable_used) return false
    if (refresh != other.refresh) return false
    return true
  }

  // Computes the hash once and caches it in the base-class field. Because 0 marks a hash not yet
  // computed, a message whose hash really comes out as 0 is simply recomputed on every call.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next field's hash, so field
      // order matters; for example, a running value of 2 and a field hash of 5 give 2*37+5 = 79.
      // Null fields add 0, and overflow wraps silently.
      result = result * 37 + configuration.hashCode()
      result = result * 37 + main_products.hashCode()
      result = result * 37 + (master_icarus_ver?.hashCode() ?: 0)
      result = result * 37 + (manual_update?.hashCode() ?: 0)
      result = result * 37 + (sfx_ver?.hashCode() ?: 0)
      result = result * 37 + (silent?.hashCode() ?: 0)
      result = result * 37 + (cmdline?.hashCode() ?: 0)
      result = result * 37 + (trigger?.hashCode() ?: 0)
      result = result * 37 + (trigger_creation_time?.hashCode() ?: 0)
      result = result * 37 + (reason?.hashCode() ?: 0)
      result = result * 37 + (oem_state?.hashCode() ?: 0)
      result = result * 37 + (stable_used?.hashCode() ?: 0)
      result = result * 37 + (refresh?.hashCode() ?: 0)
      // Caching holds because every field of the message is a val, so no field can be reassigned
      // after construction.
      super.hashCode = result
    }
    return result
  }

  // Only fields that are set are printed; null scalars and empty lists are skipped. A message with
  // just silent = true prints SetupMain{silent=true}, and an empty one prints SetupMain{}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (configuration.isNotEmpty()) result += """configuration=$configuration"""
    if (main_products.isNotEmpty()) result += """main_products=$main_products"""
    // String fields go through sanitize before they are embedded; numbers and booleans print as
    // they are.
    if (master_icarus_ver != null) result += """master_icarus_ver=${sanitize(master_icarus_ver)}"""
    if (manual_update != null) result += """manual_update=$manual_update"""
    if (sfx_ver != null) result += """sfx_ver=${sanitize(sfx_ver)}"""
    if (silent != null) result += """silent=$silent"""
    if (cmdline != null) result += """cmdline=${sanitize(cmdline)}"""
    if (trigger != null) result += """trigger=${sanitize(trigger)}"""
    if (trigger_creation_time != null) result += """trigger_creation_time=$trigger_creation_time"""
    if (reason != null) result += """reason=${sanitize(reason)}"""
    if (oem_state != null) result += """oem_state=$oem_state"""
    if (stable_used != null) result += """stable_used=$stable_used"""
    if (refresh != null) result += """refresh=$refresh"""
    return result.joinToString(prefix = "SetupMain{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to this instance's current value, so copy(silent = false) changes one
  // field and keeps the rest, including unknownFields. The result is built by the primary
  // constructor, so the lists pass through immutableCopyOf again.
  fun copy(
    configuration: List<com.avast.analytics.v4.proto.SetupProductConfig> = this.configuration,
    main_products: List<com.avast.analytics.v4.proto.SetupMainProducts> = this.main_products,
    master_icarus_ver: String? = this.master_icarus_ver,
    manual_update: Boolean? = this.manual_update,
    sfx_ver: String? = this.sfx_ver,
    silent: Boolean? = this.silent,
    cmdline: String? = this.cmdline,
    trigger: String? = this.trigger,
    trigger_creation_time: Long? = this.trigger_creation_time,
    reason: String? = this.reason,
    oem_state: Int? = this.oem_state,
    stable_used: Boolean? = this.stable_used,
    refresh: Boolean? = this.refresh,
    unknownFields: ByteString = this.unknownFields,
  ): SetupMain = SetupMain(configuration, main_products, master_icarus_ver, manual_update, sfx_ver,
      silent, cmdline, trigger, trigger_creation_time, reason, oem_state, stable_used, refresh,
      unknownFields)

  // Mutable counterpart of the message with the same defaults, empty lists and null scalars.
  // Fields can be assigned in any order before build() is called.
  class Builder : Message.Builder<SetupMain, Builder>() {
    @JvmField
    var configuration: List<com.avast.analytics.v4.proto.SetupProductConfig> = emptyList()

    @JvmField
    var main_products: List<com.avast.analytics.v4.proto.SetupMainProducts> = emptyList()

    @JvmField
    var master_icarus_ver: String? = null

    @JvmField
    var manual_update: Boolean? = null

    @JvmField
    var sfx_ver: String? = null

    @JvmField
    var silent: Boolean? = null

    @JvmField
    var cmdline: String? = null

    @JvmField
    var trigger: String? = null

    @JvmField
    var trigger_creation_time: Long? = null

    @JvmField
    var reason: String? = null

    @JvmField
    var oem_state: Int? = null

    @JvmField
    var stable_used: Boolean? = null

    @JvmField
    var refresh: Boolean? = null

    // Passes the current list references to the constructor. The unknown bytes added through
    // addUnknownFields are collected by buildUnknownFields().
    override fun build(): SetupMain = SetupMain(
      configuration = configuration,
      main_products = main_products,
      master_icarus_ver = master_icarus_ver,
      manual_update = manual_update,
      sfx_ver = sfx_ver,
      silent = silent,
      cmdline = cmdline,
      trigger = trigger,
      trigger_creation_time = trigger_creation_time,
      reason = reason,
      oem_state = oem_state,
      stable_used = stable_used,
      refresh = refresh,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Single shared codec for this message. It declares length-delimited encoding, the type URL
     * string and proto2 syntax.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<SetupMain> = object : ProtoAdapter<SetupMain>(
      FieldEncoding.LENGTH_DELIMITED, 
      SetupMain::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.SetupMain", 
      PROTO_2, 
      null
    ) {
      // Must count exactly the bytes that encode writes. Null scalars and empty lists contribute 0
      // bytes, just as encode writes nothing for them.
      override fun encodedSize(`value`: SetupMain): Int {
        // Starts from the size of the unknown bytes, because encode appends them unchanged at the
        // end.
        var size = value.unknownFields.size
        size += com.avast.analytics.v4.proto.SetupProductConfig.ADAPTER.asRepeated().encodedSizeWithTag(1, value.configuration)
        size += com.avast.analytics.v4.proto.SetupMainProducts.ADAPTER.asRepeated().encodedSizeWithTag(2, value.main_products)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.master_icarus_ver)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.manual_update)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.sfx_ver)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.silent)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.cmdline)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.trigger)
        size += ProtoAdapter.INT64.encodedSizeWithTag(9, value.trigger_creation_time)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.reason)
        size += ProtoAdapter.INT32.encodedSizeWithTag(11, value.oem_state)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(12, value.stable_used)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(13, value.refresh)
        return size
      }

      // Writes the known fields in ascending tag order and skips null values. Each list element
      // becomes its own tag-1 or tag-2 record.
      override fun encode(writer: ProtoWriter, `value`: SetupMain) {
        com.avast.analytics.v4.proto.SetupProductConfig.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.configuration)
        com.avast.analytics.v4.proto.SetupMainProducts.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.main_products)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.master_icarus_ver)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.manual_update)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.sfx_ver)
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.silent)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.cmdline)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.trigger)
        ProtoAdapter.INT64.encodeWithTag(writer, 9, value.trigger_creation_time)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.reason)
        ProtoAdapter.INT32.encodeWithTag(writer, 11, value.oem_state)
        ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.stable_used)
        ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.refresh)
        // Unknown bytes are written last, exactly as decode kept them, so tags this class does not
        // model survive a decode-then-encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      // Accepts tags in whatever order they arrive. Repeated tags append to their list, while a
      // scalar tag seen twice keeps the last value read.
      override fun decode(reader: ProtoReader): SetupMain {
        // Lists start empty and scalars start null, so tags missing from the input leave the same
        // defaults as the constructor.
        val configuration = mutableListOf<com.avast.analytics.v4.proto.SetupProductConfig>()
        val main_products = mutableListOf<com.avast.analytics.v4.proto.SetupMainProducts>()
        var master_icarus_ver: String? = null
        var manual_update: Boolean? = null
        var sfx_ver: String? = null
        var silent: Boolean? = null
        var cmdline: String? = null
        var trigger: String? = null
        var trigger_creation_time: Long? = null
        var reason: String? = null
        var oem_state: Int? = null
        var stable_used: Boolean? = null
        var refresh: Boolean? = null
        // forEachTag loops to the end of the message and returns the bytes gathered by
        // readUnknownField. For example, a tag 14 in the input ends up in unknownFields instead of
        // being dropped.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record decodes one SetupProductConfig, so three such records yield a
            // three-element list in input order.
            1 -> configuration.add(com.avast.analytics.v4.proto.SetupProductConfig.ADAPTER.decode(reader))
            2 -> main_products.add(com.avast.analytics.v4.proto.SetupMainProducts.ADAPTER.decode(reader))
            3 -> master_icarus_ver = ProtoAdapter.STRING.decode(reader)
            4 -> manual_update = ProtoAdapter.BOOL.decode(reader)
            5 -> sfx_ver = ProtoAdapter.STRING.decode(reader)
            6 -> silent = ProtoAdapter.BOOL.decode(reader)
            7 -> cmdline = ProtoAdapter.STRING.decode(reader)
            8 -> trigger = ProtoAdapter.STRING.decode(reader)
            9 -> trigger_creation_time = ProtoAdapter.INT64.decode(reader)
            10 -> reason = ProtoAdapter.STRING.decode(reader)
            11 -> oem_state = ProtoAdapter.INT32.decode(reader)
            12 -> stable_used = ProtoAdapter.BOOL.decode(reader)
            13 -> refresh = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Fields never seen in the input stay null or empty, so an absent field is still absent
        // after decoding.
        return SetupMain(
          configuration = configuration,
          main_products = main_products,
          master_icarus_ver = master_icarus_ver,
          manual_update = manual_update,
          sfx_ver = sfx_ver,
          silent = silent,
          cmdline = cmdline,
          trigger = trigger,
          trigger_creation_time = trigger_creation_time,
          reason = reason,
          oem_state = oem_state,
          stable_used = stable_used,
          refresh = refresh,
          unknownFields = unknownFields
        )
      }

      // Redacts every element of both lists with that element type's own adapter and drops the
      // unknown bytes. The scalar fields are returned unchanged.
      override fun redact(`value`: SetupMain): SetupMain = value.copy(
        configuration = value.configuration.redactElements(com.avast.analytics.v4.proto.SetupProductConfig.ADAPTER),
        main_products = value.main_products.redactElements(com.avast.analytics.v4.proto.SetupMainProducts.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serial version identifier used by Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
