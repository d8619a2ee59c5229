/*
 * Holds one battery reading as an immutable protobuf message and converts it to and from the
 * proto2 wire format through the Wire library. Callers create instances with the constructor, copy
 * or Builder, and the companion ADAPTER sizes, writes and reads them; the Message base class is
 * handed that same adapter, so all encoding goes through it. Every known field is nullable, so an
 * absent tag stays distinct from a zero, false or empty value. Tags this schema does not list are
 * kept as raw bytes in unknownFields and written back after the known fields, and because nothing
 * changes after construction, hashCode can cache its result.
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
 * Fields are declared in a different order from their tag numbers, with battery_id (tag 7) first.
 * Encoding follows this declaration order, while decoding matches by tag, so bytes arriving in any
 * tag order are read correctly.
 */
class BatteryInfo(
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val battery_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val rate: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val designed_capacity: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val full_charged_capacity: Int? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val capacity: Int? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val state: Int? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val actual_lifetime: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val designed_lifetime: String? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val relative: Boolean? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val critical_bias: Long? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val cyclecount: Long? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val voltage: Long? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val granularity: Long? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val valid_capacity: Long? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val manufacturer_date: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BatteryInfo, BatteryInfo.Builder>(ADAPTER, unknownFields) {
  // Copies every field and the raw unknown bytes into a fresh Builder. Edits to that builder never
  // reach this instance, and calling build on it without edits yields a message equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.battery_id = battery_id
    builder.rate = rate
    builder.designed_capacity = designed_capacity
    builder.full_charged_capacity = full_charged_capacity
    builder.capacity = capacity
    builder.state = state
    builder.actual_lifetime = actual_lifetime
    builder.designed_lifetime = designed_lifetime
    builder.relative = relative
    builder.critical_bias = critical_bias
    builder.cyclecount = cyclecount
    builder.voltage = voltage
    builder.granularity = granularity
    builder.valid_capacity = valid_capacity
    builder.manufacturer_date = manufacturer_date
    // Without this step, a decode, newBuilder and build round trip would drop every tag the schema
    // does not know.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Two messages are equal only when every known field and the unknown bytes all match. A message
  // decoded from bytes that carry one extra tag is therefore unequal to one built with the same
  // known values.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatteryInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (battery_id != other.battery_id) return false
    if (rate != other.rate) return false
    if (designed_capacity != other.designed_capacity) return false
    if (full_charged_capacity != other.full_charged_capacity) return false
    if (capacity != other.capacity) return false
    if (state != other.state) return false
    if (actual_lifetime != other.actual_lifetime) return false
    if (designed_lifetime != other.designed_lifetime) return false
    if (relative != other.relative) return false
    if (critical_bias != other.critical_bias) return false
    if (cyclecount != other.cyclecount) return false
    if (voltage != other.voltage) return false
    if (granularity != other.granularity) return false
    if (valid_capacity != other.valid_capacity) return false
    if (manufacturer_date != other.manufacturer_date) return false
    return true
  }

  // The hash is cached in the base class field, with 0 meaning not yet computed. If the real hash
  // happens to be 0, it is recomputed on every call, which costs time but stays correct.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next field, so the same
      // values in different fields give different hashes; a null field adds 0.
      result = result * 37 + (battery_id?.hashCode() ?: 0)
      result = result * 37 + (rate?.hashCode() ?: 0)
      result = result * 37 + (designed_capacity?.hashCode() ?: 0)
      result = result * 37 + (full_charged_capacity?.hashCode() ?: 0)
      result = result * 37 + (capacity?.hashCode() ?: 0)
      result = result * 37 + (state?.hashCode() ?: 0)
      result = result * 37 + (actual_lifetime?.hashCode() ?: 0)
      result = result * 37 + (designed_lifetime?.hashCode() ?: 0)
      result = result * 37 + (relative?.hashCode() ?: 0)
      result = result * 37 + (critical_bias?.hashCode() ?: 0)
      result = result * 37 + (cyclecount?.hashCode() ?: 0)
      result = result * 37 + (voltage?.hashCode() ?: 0)
      result = result * 37 + (granularity?.hashCode() ?: 0)
      result = result * 37 + (valid_capacity?.hashCode() ?: 0)
      result = result * 37 + (manufacturer_date?.hashCode() ?: 0)
      // The message is immutable, so two threads that race here store the same value.
      super.hashCode = result
    }
    return result
  }

  // Lists only non-null fields, in declaration order, and never shows unknown bytes. For example,
  // rate = 5 with everything else null prints BatteryInfo{rate=5}, and a message with no fields
  // set prints BatteryInfo{}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    // String fields go through sanitize before printing, while numbers and booleans are printed as
    // they are.
    if (battery_id != null) result += """battery_id=${sanitize(battery_id)}"""
    if (rate != null) result += """rate=$rate"""
    if (designed_capacity != null) result += """designed_capacity=$designed_capacity"""
    if (full_charged_capacity != null) result +=
        """full_charged_capacity=$full_charged_capacity"""
    if (capacity != null) result += """capacity=$capacity"""
    if (state != null) result += """state=$state"""
    if (actual_lifetime != null) result += """actual_lifetime=${sanitize(actual_lifetime)}"""
    if (designed_lifetime != null) result +=
        """designed_lifetime=${sanitize(designed_lifetime)}"""
    if (relative != null) result += """relative=$relative"""
    if (critical_bias != null) result += """critical_bias=$critical_bias"""
    if (cyclecount != null) result += """cyclecount=$cyclecount"""
    if (voltage != null) result += """voltage=$voltage"""
    if (granularity != null) result += """granularity=$granularity"""
    if (valid_capacity != null) result += """valid_capacity=$valid_capacity"""
    if (manufacturer_date != null) result += """manufacturer_date=$manufacturer_date"""
    return result.joinToString(prefix = "BatteryInfo{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value, so only the named fields change. Passing null
  // explicitly clears a field: copy(rate = null) returns a message whose encoding leaves out tag
  // 2.
  fun copy(
    battery_id: String? = this.battery_id,
    rate: Int? = this.rate,
    designed_capacity: Int? = this.designed_capacity,
    full_charged_capacity: Int? = this.full_charged_capacity,
    capacity: Int? = this.capacity,
    state: Int? = this.state,
    actual_lifetime: String? = this.actual_lifetime,
    designed_lifetime: String? = this.designed_lifetime,
    relative: Boolean? = this.relative,
    critical_bias: Long? = this.critical_bias,
    cyclecount: Long? = this.cyclecount,
    voltage: Long? = this.voltage,
    granularity: Long? = this.granularity,
    valid_capacity: Long? = this.valid_capacity,
    manufacturer_date: Long? = this.manufacturer_date,
    unknownFields: ByteString = this.unknownFields
  ): BatteryInfo = BatteryInfo(battery_id, rate, designed_capacity, full_charged_capacity, capacity,
      state, actual_lifetime, designed_lifetime, relative, critical_bias, cyclecount, voltage,
      granularity, valid_capacity, manufacturer_date, unknownFields)

  // Mutable counterpart of the message. build can be called repeatedly, and each call makes a new
  // immutable message from the builder's current values.
  class Builder : Message.Builder<BatteryInfo, Builder>() {
    // Every builder field starts as null, meaning unset. build passes these values through
    // unchanged, so a field left alone is omitted from the encoding rather than written as zero or
    // empty.
    @JvmField
    var battery_id: String? = null

    @JvmField
    var rate: Int? = null

    @JvmField
    var designed_capacity: Int? = null

    @JvmField
    var full_charged_capacity: Int? = null

    @JvmField
    var capacity: Int? = null

    @JvmField
    var state: Int? = null

    @JvmField
    var actual_lifetime: String? = null

    @JvmField
    var designed_lifetime: String? = null

    // In proto2, null and false are different. Setting false still writes tag 10 as two bytes: key
    // 0x50 ((10 shl 3) or 0) and then value 0.
    @JvmField
    var relative: Boolean? = null

    // The four UINT64 fields that follow, and this one, hold unsigned 64-bit values in a signed
    // Long. A wire value above Long.MAX_VALUE appears negative here; for example, 2^63 reads as
    // Long.MIN_VALUE and encodes back to the same bytes.
    @JvmField
    var critical_bias: Long? = null

    @JvmField
    var cyclecount: Long? = null

    @JvmField
    var voltage: Long? = null

    @JvmField
    var granularity: Long? = null

    @JvmField
    var valid_capacity: Long? = null

    @JvmField
    var manufacturer_date: Long? = null

    // buildUnknownFields returns the bytes gathered through addUnknownFields, which is how
    // newBuilder keeps unknown tags across a rebuild.
    public override fun build(): BatteryInfo = BatteryInfo(
      battery_id = battery_id,
      rate = rate,
      designed_capacity = designed_capacity,
      full_charged_capacity = full_charged_capacity,
      capacity = capacity,
      state = state,
      actual_lifetime = actual_lifetime,
      designed_lifetime = designed_lifetime,
      relative = relative,
      critical_bias = critical_bias,
      cyclecount = cyclecount,
      voltage = voltage,
      granularity = granularity,
      valid_capacity = valid_capacity,
      manufacturer_date = manufacturer_date,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * The single adapter for this type. LENGTH_DELIMITED is the encoding used when the message is
     * nested in another message, and the type URL is the name used when it is packed into a
     * google.protobuf.Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<BatteryInfo> = object : ProtoAdapter<BatteryInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      BatteryInfo::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.BatteryInfo",
      Syntax.PROTO_2,
      null
    ) {
      // The result must match the number of bytes encode writes exactly, because an enclosing
      // message writes this count as the length prefix before the body.
      override fun encodedSize(value: BatteryInfo): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag returns 0 for a null value, which matches encodeWithTag writing
        // nothing for it.
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.battery_id)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.rate)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.designed_capacity)
        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.full_charged_capacity)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.capacity)
        // A negative INT32 is sign-extended to a 10-byte varint, so state = -1 costs 11 bytes
        // including its one-byte key.
        size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.state)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.actual_lifetime)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.designed_lifetime)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.relative)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(11, value.critical_bias)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(12, value.cyclecount)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(13, value.voltage)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(14, value.granularity)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(15, value.valid_capacity)
        // Tags 2 to 15 fit in a one-byte key, but tag 16 gives key value 128 (16 shl 3), which
        // needs two varint bytes.
        size += ProtoAdapter.UINT64.encodedSizeWithTag(16, value.manufacturer_date)
        return size
      }

      // Writes known fields in declaration order, skipping nulls, and appends the unknown bytes at
      // the end. A decoded message re-encoded this way can therefore come out in a different byte
      // order from its input while still being equal.
      override fun encode(writer: ProtoWriter, value: BatteryInfo) {
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.battery_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.rate)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.designed_capacity)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.full_charged_capacity)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.capacity)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.state)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.actual_lifetime)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.designed_lifetime)
        ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.relative)
        ProtoAdapter.UINT64.encodeWithTag(writer, 11, value.critical_bias)
        ProtoAdapter.UINT64.encodeWithTag(writer, 12, value.cyclecount)
        ProtoAdapter.UINT64.encodeWithTag(writer, 13, value.voltage)
        ProtoAdapter.UINT64.encodeWithTag(writer, 14, value.granularity)
        ProtoAdapter.UINT64.encodeWithTag(writer, 15, value.valid_capacity)
        ProtoAdapter.UINT64.encodeWithTag(writer, 16, value.manufacturer_date)
        writer.writeBytes(value.unknownFields)
      }

      // Each local starts as null, so any tag missing from the input leaves its field unset.
      override fun decode(reader: ProtoReader): BatteryInfo {
        var battery_id: String? = null
        var rate: Int? = null
        var designed_capacity: Int? = null
        var full_charged_capacity: Int? = null
        var capacity: Int? = null
        var state: Int? = null
        var actual_lifetime: String? = null
        var designed_lifetime: String? = null
        var relative: Boolean? = null
        var critical_bias: Long? = null
        var cyclecount: Long? = null
        var voltage: Long? = null
        var granularity: Long? = null
        var valid_capacity: Long? = null
        var manufacturer_date: Long? = null
        // forEachTag reads tags until the end of this message. It returns the bytes of every field
        // handed to readUnknownField in the else branch, and those bytes become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A tag that appears more than once is not merged or rejected. The later value
            // overwrites the earlier one, so tag 2 read as 3 and then as 5 leaves rate = 5.
            7 -> battery_id = ProtoAdapter.STRING.decode(reader)
            2 -> rate = ProtoAdapter.INT32.decode(reader)
            3 -> designed_capacity = ProtoAdapter.INT32.decode(reader)
            4 -> full_charged_capacity = ProtoAdapter.INT32.decode(reader)
            5 -> capacity = ProtoAdapter.INT32.decode(reader)
            6 -> state = ProtoAdapter.INT32.decode(reader)
            8 -> actual_lifetime = ProtoAdapter.STRING.decode(reader)
            9 -> designed_lifetime = ProtoAdapter.STRING.decode(reader)
            10 -> relative = ProtoAdapter.BOOL.decode(reader)
            // UINT64 decodes into a Long, so the same sign rule as the builder's unsigned fields
            // applies to these five tags.
            11 -> critical_bias = ProtoAdapter.UINT64.decode(reader)
            12 -> cyclecount = ProtoAdapter.UINT64.decode(reader)
            13 -> voltage = ProtoAdapter.UINT64.decode(reader)
            14 -> granularity = ProtoAdapter.UINT64.decode(reader)
            15 -> valid_capacity = ProtoAdapter.UINT64.decode(reader)
            16 -> manufacturer_date = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The message is built only after the whole input has been consumed, so a read that fails
        // partway throws before any message exists.
        return BatteryInfo(
          battery_id = battery_id,
          rate = rate,
          designed_capacity = designed_capacity,
          full_charged_capacity = full_charged_capacity,
          capacity = capacity,
          state = state,
          actual_lifetime = actual_lifetime,
          designed_lifetime = designed_lifetime,
          relative = relative,
          critical_bias = critical_bias,
          cyclecount = cyclecount,
          voltage = voltage,
          granularity = granularity,
          valid_capacity = valid_capacity,
          manufacturer_date = manufacturer_date,
          unknownFields = unknownFields
        )
      }

      // No field here is marked as redacted, so only the unknown bytes are dropped. battery_id and
      // every other known value stay visible in the redacted copy.
      override fun redact(value: BatteryInfo): BatteryInfo =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    /**
     * Fixed version identifier for Java serialization of this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
