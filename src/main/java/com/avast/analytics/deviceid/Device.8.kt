/*
 * Defines Wire protobuf (proto2) message types for a device record. A Device holds an optional
 * PassiveData, which holds repeated lists of DhcpCapture, HttpCapture, DnsCapture, ArpCapture and
 * LldpCapture messages, and DnsCapture and LldpCapture carry optional scalar fields. Every message
 * is immutable: changes go through newBuilder() or copy(), and build() creates a new instance that
 * keeps any unknown bytes. Bytes pass through the companion ADAPTER objects. encode writes each
 * field under its tag and then the preserved unknown bytes, decode reads tags in any order and
 * calls the child type's ADAPTER for nested messages, and redact walks the same tree and drops
 * unknown fields.
 */
package com.avast.analytics.deviceid

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Root message whose only declared field is passive_data. unknownFields keeps the bytes of tags
 * this type does not recognise, so they survive a decode-then-encode round trip.
 */
public class Device(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.deviceid.Device${'$'}PassiveData#ADAPTER",
  )
  @JvmField
  public val passive_data: PassiveData? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Device, Device.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies the current field and the preserved unknown bytes into a fresh Builder, so calling
   * build() on an unmodified builder yields a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.passive_data = passive_data
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Two Devices are equal only when both passive_data and the raw unknown bytes match. A message
   * decoded from input with an extra unknown tag is therefore unequal to one built without it,
   * even if passive_data is the same.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Device) return false
    if (unknownFields != other.unknownFields) return false
    if (passive_data != other.passive_data) return false
    return true
  }

  /**
   * Caches the hash in the base-class field and uses 0 to mean not yet computed, so a message
   * whose computed hash is 0 is recomputed on every call. The hash starts from unknownFields and
   * folds in each field by multiplying by 37, with null counting as 0, over the same values that
   * equals compares.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (passive_data?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields, so a Device without passive_data prints as Device{}. Unknown bytes
   * are never printed.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (passive_data != null) result += """passive_data=$passive_data"""
    return result.joinToString(prefix = "Device{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments left out keep their current values, including unknownFields, so copy(passive_data =
   * x) changes only that field and keeps any preserved unknown bytes.
   */
  public fun copy(passive_data: PassiveData? = this.passive_data, unknownFields: ByteString =
      this.unknownFields): Device = Device(passive_data, unknownFields)

  /**
   * Mutable counterpart returned by newBuilder(). The setter returns the builder itself, so calls
   * can be chained before build().
   */
  public class Builder : Message.Builder<Device, Builder>() {
    @JvmField
    public var passive_data: PassiveData? = null

    public fun passive_data(passive_data: PassiveData?): Builder {
      this.passive_data = passive_data
      return this
    }

    // buildUnknownFields() collects whatever unknown bytes were added to the builder, such as
    // those that newBuilder() copied in.
    public override fun build(): Device = Device(
      passive_data = passive_data,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * The single codec for Device bytes, registered with its type URL and proto2 syntax. Message's
     * constructor receives it, and nested use from other types goes through this same object.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<Device> = object : ProtoAdapter<Device>(
      FieldEncoding.LENGTH_DELIMITED, 
      Device::class, 
      "type.googleapis.com/com.avast.analytics.deviceid.Device", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must count exactly the bytes that encode writes, because an enclosing writer emits this
      // size as the length prefix before calling encode on a nested Device. A null passive_data
      // adds 0 bytes, and unknown bytes count at their raw length.
      public override fun encodedSize(`value`: Device): Int {
        var size = value.unknownFields.size
        size += PassiveData.ADAPTER.encodedSizeWithTag(1, value.passive_data)
        return size
      }

      // Writes field 1 only when passive_data is non-null, then appends the preserved unknown
      // bytes unchanged after the known field.
      public override fun encode(writer: ProtoWriter, `value`: Device) {
        PassiveData.ADAPTER.encodeWithTag(writer, 1, value.passive_data)
        writer.writeBytes(value.unknownFields)
      }

      // forEachTag visits every tag in the input and returns the bytes of the tags routed to
      // readUnknownField. Tags may arrive in any order.
      public override fun decode(reader: ProtoReader): Device {
        var passive_data: PassiveData? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears a second time, the new value replaces the earlier one here rather
            // than being combined with it.
            1 -> passive_data = PassiveData.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Device(
          passive_data = passive_data,
          unknownFields = unknownFields
        )
      }

      // Returns a copy with unknown bytes cleared and, when passive_data is present, passive_data
      // redacted by its own adapter, which in turn redacts each capture list. A null passive_data
      // stays null.
      public override fun redact(`value`: Device): Device = value.copy(
        passive_data = value.passive_data?.let(PassiveData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serial version used by Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }

  /**
   * Groups captures by kind; every field is a repeated list that defaults to empty, so an absent
   * field and an empty list look the same on the wire. dns_captures (tag 3) and dns_capture (tag
   * 5) share the DnsCapture type but are separate fields that decode into separate lists.
   * Declaration order is not tag order: dns_capture, with tag 5, comes before arp_captures, with
   * tag 4.
   */
  public class PassiveData(
    @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.deviceid.Device${'$'}PassiveData${'$'}DhcpCapture#ADAPTER",
      label = WireField.Label.REPEATED,
    )
    @JvmField
    public val dhcpCapture: List<DhcpCapture> = emptyList(),
    @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.deviceid.Device${'$'}PassiveData${'$'}HttpCapture#ADAPTER",
      label = WireField.Label.REPEATED,
    )
    @JvmField
    public val http_captures: List<HttpCapture> = emptyList(),
    @field:WireField(
      tag = 3,
      adapter = "com.avast.analytics.deviceid.Device${'$'}PassiveData${'$'}DnsCapture#ADAPTER",
      label = WireField.Label.REPEATED,
    )
    @JvmField
    public val dns_captures: List<DnsCapture> = emptyList(),
    @field:WireField(
      tag = 5,
      adapter = "com.avast.analytics.deviceid.Device${'$'}PassiveData${'$'}DnsCapture#ADAPTER",
      label = WireField.Label.REPEATED,
    )
    @JvmField
    public val dns_capture: List<DnsCapture> = emptyList(),
    @field:WireField(
      tag = 4,
      adapter = "com.avast.analytics.deviceid.Device${'$'}PassiveData${'$'}ArpCapture#ADAPTER",
      label = WireField.Label.REPEATED,
    )
    @JvmField
    public val arp_captures: List<ArpCapture> = emptyList(),
    @field:WireField(
      tag = 6,
      adapter = "com.avast.analytics.deviceid.Device${'$'}PassiveData${'$'}LldpCapture#ADAPTER",
      label = WireField.Label.REPEATED,
    )
    @JvmField
    public val section_6: List<LldpCapture> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<PassiveData, PassiveData.Builder>(ADAPTER, unknownFields) {
    // Builder fields use camelCase names, so http_captures maps to httpCaptures and section_6 maps
    // to section6. Each list reference is assigned as is.
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.dhcpCapture = dhcpCapture
      builder.httpCaptures = http_captures
      builder.dnsCaptures = dns_captures
      builder.dnsCapture = dns_capture
      builder.arpCaptures = arp_captures
      builder.section6 = section_6
      builder.addUnknownFields(unknownFields)
      return builder
    }

    // List equality compares elements in order, so the same captures in a different order make two
    // PassiveData objects unequal.
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PassiveData) return false
      if (unknownFields != other.unknownFields) return false
      if (dhcpCapture != other.dhcpCapture) return false
      if (http_captures != other.http_captures) return false
      if (dns_captures != other.dns_captures) return false
      if (dns_capture != other.dns_capture) return false
      if (arp_captures != other.arp_captures) return false
      if (section_6 != other.section_6) return false
      return true
    }

    // Uses the same caching scheme as Device.hashCode and folds the six lists in declaration
    // order. A PassiveData with all lists empty still gets a hash, built from the empty-list and
    // unknown-byte hashes.
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + dhcpCapture.hashCode()
        result = result * 37 + http_captures.hashCode()
        result = result * 37 + dns_captures.hashCode()
        result = result * 37 + dns_capture.hashCode()
        result = result * 37 + arp_captures.hashCode()
        result = result * 37 + section_6.hashCode()
        super.hashCode = result
      }
      return result
    }

    // Skips empty lists, so a PassiveData with nothing in it prints as PassiveData{}. Each
    // non-empty list prints through its elements' toString.
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (dhcpCapture.isNotEmpty()) result += """dhcpCapture=$dhcpCapture"""
      if (http_captures.isNotEmpty()) result += """http_captures=$http_captures"""
      if (dns_captures.isNotEmpty()) result += """dns_captures=$dns_captures"""
      if (dns_capture.isNotEmpty()) result += """dns_capture=$dns_capture"""
      if (arp_captures.isNotEmpty()) result += """arp_captures=$arp_captures"""
      if (section_6.isNotEmpty()) result += """section_6=$section_6"""
      return result.joinToString(prefix = "PassiveData{", separator = ", ", postfix = "}")
    }

    // Calls the constructor by position, so the argument order must match the constructor
    // parameters, where dns_capture comes before arp_captures.
    public fun copy(
      dhcpCapture: List<DhcpCapture> = this.dhcpCapture,
      http_captures: List<HttpCapture> = this.http_captures,
      dns_captures: List<DnsCapture> = this.dns_captures,
      dns_capture: List<DnsCapture> = this.dns_capture,
      arp_captures: List<ArpCapture> = this.arp_captures,
      section_6: List<LldpCapture> = this.section_6,
      unknownFields: ByteString = this.unknownFields,
    ): PassiveData = PassiveData(dhcpCapture, http_captures, dns_captures, dns_capture,
        arp_captures, section_6, unknownFields)

    // Fields are set directly on this builder. build() then passes them to the constructor,
    // together with any unknown bytes added through addUnknownFields.
    public class Builder : Message.Builder<PassiveData, Builder>() {
      @JvmField
      public var dhcpCapture: List<DhcpCapture> = emptyList()

      @JvmField
      public var httpCaptures: List<HttpCapture> = emptyList()

      @JvmField
      public var dnsCaptures: List<DnsCapture> = emptyList()

      @JvmField
      public var dnsCapture: List<DnsCapture> = emptyList()

      @JvmField
      public var arpCaptures: List<ArpCapture> = emptyList()

      @JvmField
      public var section6: List<LldpCapture> = emptyList()

      public override fun build(): PassiveData = PassiveData(
        dhcpCapture = dhcpCapture,
        http_captures = httpCaptures,
        dns_captures = dnsCaptures,
        dns_capture = dnsCapture,
        arp_captures = arpCaptures,
        section_6 = section6,
        unknownFields = buildUnknownFields()
      )
    }

    public companion object {
      /**
       * Codec for PassiveData. Each list goes through asRepeated(), which treats every element as
       * its own tagged entry.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<PassiveData> = object : ProtoAdapter<PassiveData>(
        FieldEncoding.LENGTH_DELIMITED, 
        PassiveData::class, 
        "type.googleapis.com/com.avast.analytics.deviceid.Device.PassiveData", 
        Syntax.PROTO_2, 
        null
      ) {
        // Adds up each list's tagged size plus the unknown bytes. For example, one DnsCapture with
        // no fields set in dns_captures contributes a 1-byte key for tag 3 and a 1-byte length of
        // 0, so 2 bytes.
        public override fun encodedSize(`value`: PassiveData): Int {
          var size = value.unknownFields.size
          size += DhcpCapture.ADAPTER.asRepeated().encodedSizeWithTag(1, value.dhcpCapture)
          size += HttpCapture.ADAPTER.asRepeated().encodedSizeWithTag(2, value.http_captures)
          size += DnsCapture.ADAPTER.asRepeated().encodedSizeWithTag(3, value.dns_captures)
          // Tag 5 is sized before tag 4, as in encode. The order here does not change the total,
          // but it keeps this method in step with encode.
          size += DnsCapture.ADAPTER.asRepeated().encodedSizeWithTag(5, value.dns_capture)
          size += ArpCapture.ADAPTER.asRepeated().encodedSizeWithTag(4, value.arp_captures)
          size += LldpCapture.ADAPTER.asRepeated().encodedSizeWithTag(6, value.section_6)
          return size
        }

        // Writes fields in call order, not tag order, so tag 5 lands before tag 4 in the output.
        // Decoders match fields by tag number, so the decoded value is the same, but the exact
        // bytes depend on this order.
        public override fun encode(writer: ProtoWriter, `value`: PassiveData) {
          DhcpCapture.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.dhcpCapture)
          HttpCapture.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.http_captures)
          DnsCapture.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.dns_captures)
          DnsCapture.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.dns_capture)
          ArpCapture.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.arp_captures)
          LldpCapture.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.section_6)
          writer.writeBytes(value.unknownFields)
        }

        // Fresh lists are filled as matching tags are met, so the elements of one field keep their
        // input order even when entries of other fields are interleaved between them.
        public override fun decode(reader: ProtoReader): PassiveData {
          var dhcpCapture: MutableList<DhcpCapture> = mutableListOf()
          var http_captures: MutableList<HttpCapture> = mutableListOf()
          var dns_captures: MutableList<DnsCapture> = mutableListOf()
          var arp_captures: MutableList<ArpCapture> = mutableListOf()
          var dns_capture: MutableList<DnsCapture> = mutableListOf()
          var section_6: MutableList<LldpCapture> = mutableListOf()
          // Each repeated element arrives as its own tagged entry, so three tag-3 entries produce
          // a three-element dns_captures list.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> dhcpCapture.add(DhcpCapture.ADAPTER.decode(reader))
              2 -> http_captures.add(HttpCapture.ADAPTER.decode(reader))
              3 -> dns_captures.add(DnsCapture.ADAPTER.decode(reader))
              // Tag 5 fills dns_capture, not dns_captures. Both use the DnsCapture adapter, so
              // only the tag number tells them apart.
              5 -> dns_capture.add(DnsCapture.ADAPTER.decode(reader))
              4 -> arp_captures.add(ArpCapture.ADAPTER.decode(reader))
              6 -> section_6.add(LldpCapture.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return PassiveData(
            dhcpCapture = dhcpCapture,
            http_captures = http_captures,
            dns_captures = dns_captures,
            dns_capture = dns_capture,
            arp_captures = arp_captures,
            section_6 = section_6,
            unknownFields = unknownFields
          )
        }

        // Returns a copy in which each list element has gone through its type's redact and the
        // unknown bytes are cleared. List lengths and element order are kept.
        public override fun redact(`value`: PassiveData): PassiveData = value.copy(
          dhcpCapture = value.dhcpCapture.redactElements(DhcpCapture.ADAPTER),
          http_captures = value.http_captures.redactElements(HttpCapture.ADAPTER),
          dns_captures = value.dns_captures.redactElements(DnsCapture.ADAPTER),
          arp_captures = value.arp_captures.redactElements(ArpCapture.ADAPTER),
          dns_capture = value.dns_capture.redactElements(DnsCapture.ADAPTER),
          section_6 = value.section_6.redactElements(LldpCapture.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Same fixed serial version as the other messages in this file.
       */
      private const val serialVersionUID: Long = 0L
    }

    // Holds an optional unsigned 64-bit capture_timestamp stored in a Kotlin Long and an optional
    // domain string. A UINT64 value of 2^63 or more reads back as a negative Long, because the
    // bits are kept as they are.
    public class DnsCapture(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      )
      @JvmField
      public val capture_timestamp: Long? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
      )
      @JvmField
      public val domain: String? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<DnsCapture, DnsCapture.Builder>(ADAPTER, unknownFields) {
      /**
       * Maps capture_timestamp to the builder's captureTimestamp and carries the unknown bytes
       * over, so build() reproduces an equal message.
       */
      public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.captureTimestamp = capture_timestamp
        builder.domain = domain
        builder.addUnknownFields(unknownFields)
        return builder
      }

      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DnsCapture) return false
        if (unknownFields != other.unknownFields) return false
        if (capture_timestamp != other.capture_timestamp) return false
        if (domain != other.domain) return false
        return true
      }

      /**
       * Folds the timestamp and then the domain onto the unknown-byte hash, with null counting as
       * 0, and caches the result the same way as the other messages.
       */
      public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (capture_timestamp?.hashCode() ?: 0)
          result = result * 37 + (domain?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      /**
       * Only fields that are set appear. The domain string goes through sanitize before it is
       * joined, while the timestamp prints as a plain number.
       */
      public override fun toString(): String {
        val result = mutableListOf<String>()
        if (capture_timestamp != null) result += """capture_timestamp=$capture_timestamp"""
        if (domain != null) result += """domain=${sanitize(domain)}"""
        return result.joinToString(prefix = "DnsCapture{", separator = ", ", postfix = "}")
      }

      /**
       * Keeps unknownFields unless a new value is given, so a copy with a new domain still
       * re-encodes any unknown tags.
       */
      public fun copy(
        capture_timestamp: Long? = this.capture_timestamp,
        domain: String? = this.domain,
        unknownFields: ByteString = this.unknownFields,
      ): DnsCapture = DnsCapture(capture_timestamp, domain, unknownFields)

      /**
       * Public fields plus build(). A builder that is never touched builds a DnsCapture with both
       * fields null.
       */
      public class Builder : Message.Builder<DnsCapture, Builder>() {
        @JvmField
        public var captureTimestamp: Long? = null

        @JvmField
        public var domain: String? = null

        public override fun build(): DnsCapture = DnsCapture(
          capture_timestamp = captureTimestamp,
          domain = domain,
          unknownFields = buildUnknownFields()
        )
      }

      public companion object {
        /**
         * Codec for DnsCapture under its nested type URL. PassiveData's adapter calls it for both
         * tag 3 and tag 5 entries.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<DnsCapture> = object : ProtoAdapter<DnsCapture>(
          FieldEncoding.LENGTH_DELIMITED, 
          DnsCapture::class, 
          "type.googleapis.com/com.avast.analytics.deviceid.Device.PassiveData.DnsCapture", 
          Syntax.PROTO_2, 
          null
        ) {
          // Example: capture_timestamp 300 costs 1 key byte plus a 2-byte varint for tag 1, and
          // domain "ab" costs 1 key byte, 1 length byte and 2 string bytes for tag 2, for 7 bytes
          // in total with no unknown fields. Null fields add nothing.
          public override fun encodedSize(`value`: DnsCapture): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.capture_timestamp)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.domain)
            return size
          }

          // Writes tag 1 and then tag 2, skipping null values, then the preserved unknown bytes.
          // The bytes written must total what encodedSize counted.
          public override fun encode(writer: ProtoWriter, `value`: DnsCapture) {
            ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.capture_timestamp)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.domain)
            writer.writeBytes(value.unknownFields)
          }

          // If a tag appears twice, the last value read is kept. Unknown tags are collected rather
          // than dropped.
          public override fun decode(reader: ProtoReader): DnsCapture {
            var capture_timestamp: Long? = null
            var domain: String? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> capture_timestamp = ProtoAdapter.UINT64.decode(reader)
                2 -> domain = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return DnsCapture(
              capture_timestamp = capture_timestamp,
              domain = domain,
              unknownFields = unknownFields
            )
          }

          // Neither declared field is changed, so the timestamp and domain pass through as they
          // are and only the unknown bytes are dropped.
          public override fun redact(`value`: DnsCapture): DnsCapture = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    // Holds seven optional fields. ttl, capabilities and enabled_capabilities are UINT32 values
    // stored in a signed Int, so a wire value of 4294967295 reads as -1. capture_timestamp is a
    // UINT64 stored in a Long in the same way.
    public class LldpCapture(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      )
      @JvmField
      public val capture_timestamp: Long? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
      )
      @JvmField
      public val interface_name: String? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      )
      @JvmField
      public val ttl: Int? = null,
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
      )
      @JvmField
      public val system_name: String? = null,
      @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
      )
      @JvmField
      public val system_description: String? = null,
      @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      )
      @JvmField
      public val capabilities: Int? = null,
      @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      )
      @JvmField
      public val enabled_capabilities: Int? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<LldpCapture, LldpCapture.Builder>(ADAPTER, unknownFields) {
      /**
       * Each snake_case field maps to a camelCase builder field. The unknown bytes are added last,
       * so build() returns an equal message.
       */
      public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.captureTimestamp = capture_timestamp
        builder.interfaceName = interface_name
        builder.ttl = ttl
        builder.systemName = system_name
        builder.systemDescription = system_description
        builder.capabilities = capabilities
        builder.enabledCapabilities = enabled_capabilities
        builder.addUnknownFields(unknownFields)
        return builder
      }

      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LldpCapture) return false
        if (unknownFields != other.unknownFields) return false
        if (capture_timestamp != other.capture_timestamp) return false
        if (interface_name != other.interface_name) return false
        if (ttl != other.ttl) return false
        if (system_name != other.system_name) return false
        if (system_description != other.system_description) return false
        if (capabilities != other.capabilities) return false
        if (enabled_capabilities != other.enabled_capabilities) return false
        return true
      }

      /**
       * Folds the seven fields in declaration order onto the unknown-byte hash, with null counting
       * as 0. Reordering these lines would change the hash values but not equality.
       */
      public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (capture_timestamp?.hashCode() ?: 0)
          result = result * 37 + (interface_name?.hashCode() ?: 0)
          result = result * 37 + (ttl?.hashCode() ?: 0)
          result = result * 37 + (system_name?.hashCode() ?: 0)
          result = result * 37 + (system_description?.hashCode() ?: 0)
          result = result * 37 + (capabilities?.hashCode() ?: 0)
          result = result * 37 + (enabled_capabilities?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      /**
       * Strings go through sanitize, numbers print as they are, and null fields are left out. The
       * long entries are split across source lines only to fit the line width.
       */
      public override fun toString(): String {
        val result = mutableListOf<String>()
        if (capture_timestamp != null) result += """capture_timestamp=$capture_timestamp"""
        if (interface_name != null) result += """interface_name=${sanitize(interface_name)}"""
        if (ttl != null) result += """ttl=$ttl"""
        if (system_name != null) result += """system_name=${sanitize(system_name)}"""
        if (system_description != null) result +=
            """system_description=${sanitize(system_description)}"""
        if (capabilities != null) result += """capabilities=$capabilities"""
        if (enabled_capabilities != null) result +=
            """enabled_capabilities=$enabled_capabilities"""
        return result.joinToString(prefix = "LldpCapture{", separator = ", ", postfix = "}")
      }

      /**
       * Calls the constructor by position, so the arguments follow declaration order and end with
       * unknownFields, which is kept by default.
       */
      public fun copy(
        capture_timestamp: Long? = this.capture_timestamp,
        interface_name: String? = this.interface_name,
        ttl: Int? = this.ttl,
        system_name: String? = this.system_name,
        system_description: String? = this.system_description,
        capabilities: Int? = this.capabilities,
        enabled_capabilities: Int? = this.enabled_capabilities,
        unknownFields: ByteString = this.unknownFields,
      ): LldpCapture = LldpCapture(capture_timestamp, interface_name, ttl, system_name,
          system_description, capabilities, enabled_capabilities, unknownFields)

      /**
       * All builder fields start as null, so build() on a fresh builder yields an LldpCapture with
       * every field unset and no unknown bytes.
       */
      public class Builder : Message.Builder<LldpCapture, Builder>() {
        @JvmField
        public var captureTimestamp: Long? = null

        @JvmField
        public var interfaceName: String? = null

        @JvmField
        public var ttl: Int? = null

        @JvmField
        public var systemName: String? = null

        @JvmField
        public var systemDescription: String? = null

        @JvmField
        public var capabilities: Int? = null

        @JvmField
        public var enabledCapabilities: Int? = null

        public override fun build(): LldpCapture = LldpCapture(
          capture_timestamp = captureTimestamp,
          interface_name = interfaceName,
          ttl = ttl,
          system_name = systemName,
          system_description = systemDescription,
          capabilities = capabilities,
          enabled_capabilities = enabledCapabilities,
          unknownFields = buildUnknownFields()
        )
      }

      public companion object {
        /**
         * Codec for LldpCapture, which PassiveData uses for the tag 6 entries in section_6.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<LldpCapture> = object : ProtoAdapter<LldpCapture>(
          FieldEncoding.LENGTH_DELIMITED, 
          LldpCapture::class, 
          "type.googleapis.com/com.avast.analytics.deviceid.Device.PassiveData.LldpCapture", 
          Syntax.PROTO_2, 
          null
        ) {
          // Adds up seven optional fields plus the unknown bytes. For example, a message with only
          // ttl 120 set takes a 1-byte key and a 1-byte varint, so 2 bytes.
          public override fun encodedSize(`value`: LldpCapture): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.capture_timestamp)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.interface_name)
            size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.ttl)
            size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.system_name)
            size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.system_description)
            size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.capabilities)
            size += ProtoAdapter.UINT32.encodedSizeWithTag(7, value.enabled_capabilities)
            return size
          }

          // Writes tags 1 through 7 in ascending order, each only when it is non-null, then the
          // unknown bytes.
          public override fun encode(writer: ProtoWriter, `value`: LldpCapture) {
            ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.capture_timestamp)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.interface_name)
            ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.ttl)
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.system_name)
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.system_description)
            ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.capabilities)
            ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.enabled_capabilities)
            writer.writeBytes(value.unknownFields)
          }

          // Every local starts as null, so a tag that is missing from the input stays null in the
          // result instead of taking a default value.
          public override fun decode(reader: ProtoReader): LldpCapture {
            var capture_timestamp: Long? = null
            var interface_name: String? = null
            var ttl: Int? = null
            var system_name: String? = null
            var system_description: String? = null
            var capabilities: Int? = null
            var enabled_capabilities: Int? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> capture_timestamp = ProtoAdapter.UINT64.decode(reader)
                2 -> interface_name = ProtoAdapter.STRING.decode(reader)
                3 -> ttl = ProtoAdapter.UINT32.decode(reader)
                4 -> system_name = ProtoAdapter.STRING.decode(reader)
                5 -> system_description = ProtoAdapter.STRING.decode(reader)
                6 -> capabilities = ProtoAdapter.UINT32.decode(reader)
                7 -> enabled_capabilities = ProtoAdapter.UINT32.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return LldpCapture(
              capture_timestamp = capture_timestamp,
              interface_name = interface_name,
              ttl = ttl,
              system_name = system_name,
              system_description = system_description,
              capabilities = capabilities,
              enabled_capabilities = enabled_capabilities,
              unknownFields = unknownFields
            )
          }

          // Only the unknown bytes are cleared. Every declared field, strings included, comes back
          // unchanged.
          public override fun redact(`value`: LldpCapture): LldpCapture = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }
  }
}
