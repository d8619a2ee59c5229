/*
 * Defines proto2 messages for a network device record using the Wire runtime: a Device holds an
 * optional Vendor and a network name, and nests NetNameClassificationRecord, Vendor and Service.
 * Instances are immutable, so changes go through newBuilder() or copy(), and Builder.build()
 * creates a new instance that carries the unknown fields it has gathered. Each companion ADAPTER
 * converts between instances and protobuf bytes. encodedSize and encode walk the fields in
 * ascending tag order and then append the raw unknown-field bytes. decode loops over tags and
 * keeps any tag it does not recognise, so data from a wider schema survives a decode and re-encode
 * round trip. hashCode is computed once and cached in the field inherited from Message.
 */
package com.avast.analytics.netid

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The tag numbers 5 and 20 are what appear on the wire, so renaming the Kotlin properties leaves
 * the encoding unchanged, while changing a tag breaks reading of existing data. Both fields are
 * nullable, and null means the field is absent when encoded.
 */
class Device(
  /**
   * normalised and friendly vendor
   */
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.netid.Device${'$'}Vendor#ADAPTER"
  )
  @JvmField
  val vendor: Vendor? = null,
  @field:WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val device_net_name: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Device, Device.Builder>(ADAPTER, unknownFields) {
  /**
   * Pairs a device network name with a float confidence and an origin string. All three are
   * optional, and a field left null is omitted from the encoded bytes.
   */
  class NetNameClassificationRecord(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val device_net_name: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
    )
    @JvmField
    val confidence: Float? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val origin: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<NetNameClassificationRecord, NetNameClassificationRecord.Builder>(ADAPTER,
      unknownFields) {
    /**
     * Copies every known field and the unknown fields into a fresh Builder, so calling build()
     * with no edits yields a message equal to this one.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.device_net_name = device_net_name
      builder.confidence = confidence
      builder.origin = origin
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Each parameter defaults to the current value, so callers override only what they name.
     * redact relies on this by passing only unknownFields = ByteString.EMPTY.
     */
    public fun copy(
      device_net_name: String? = this.device_net_name,
      confidence: Float? = this.confidence,
      origin: String? = this.origin,
      unknownFields: ByteString = this.unknownFields,
    ): NetNameClassificationRecord = NetNameClassificationRecord(device_net_name, confidence,
        origin, unknownFields)

    /**
     * Equality includes unknownFields, so two records with the same known fields but different
     * unrecognised bytes compare unequal. confidence is compared as a nullable Float through
     * equals, so NaN equals NaN, while 0.0f and -0.0f differ.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is NetNameClassificationRecord) return false
      if (unknownFields != other.unknownFields) return false
      if (device_net_name != other.device_net_name) return false
      if (confidence != other.confidence) return false
      if (origin != other.origin) return false
      return true
    }

    /**
     * The cached value starts at 0, so a record whose computed hash is 0 is simply recomputed on
     * each call. The result is ((u*37 + name)*37 + confidence)*37 + origin, with null fields
     * contributing 0 and Int overflow wrapping silently.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (device_net_name?.hashCode() ?: 0)
        result = result * 37 + (confidence?.hashCode() ?: 0)
        result = result * 37 + (origin?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Only non-null fields are listed, and unknown fields are never printed. For example, a record
     * with only confidence 0.5 prints as NetNameClassificationRecord{confidence=0.5}. String
     * values pass through sanitize before being embedded.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (device_net_name != null) result += """device_net_name=${sanitize(device_net_name)}"""
      if (confidence != null) result += """confidence=$confidence"""
      if (origin != null) result += """origin=${sanitize(origin)}"""
      return result.joinToString(prefix = "NetNameClassificationRecord{", separator = ", ", postfix =
          "}")
    }

    /**
     * A mutable holder whose public fields can be set in any order before build(). build()
     * snapshots the unknown fields added through addUnknownFields.
     */
    public class Builder : Message.Builder<NetNameClassificationRecord, Builder>() {
      @JvmField
      public var device_net_name: String? = null

      @JvmField
      public var confidence: Float? = null

      @JvmField
      public var origin: String? = null

      override fun build(): NetNameClassificationRecord = NetNameClassificationRecord(device_net_name,
          confidence, origin, buildUnknownFields())
    }

    public companion object {
      /**
       * Uses LENGTH_DELIMITED because a message is embedded in a parent as a length-prefixed byte
       * block. The type URL string identifies this message when it is wrapped in a protobuf Any.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<NetNameClassificationRecord> = object :
          ProtoAdapter<NetNameClassificationRecord>(
        FieldEncoding.LENGTH_DELIMITED, 
        NetNameClassificationRecord::class, 
        "type.googleapis.com/com.avast.analytics.netid.Device.NetNameClassificationRecord", 
        PROTO_2, 
        null
      ) {
        // Must agree byte for byte with encode, because the writer relies on this size for the
        // length prefix. Null fields add nothing, and the unknown fields count at their raw byte
        // length.
        public override fun encodedSize(`value`: NetNameClassificationRecord): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.device_net_name)
          size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.confidence)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.origin)
          return size
        }

        // Known fields are written in ascending tag order, and the preserved unknown bytes are
        // appended verbatim after them.
        public override fun encode(writer: ProtoWriter, `value`: NetNameClassificationRecord) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_net_name)
          ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.confidence)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.origin)
          writer.writeBytes(value.unknownFields)
        }

        // Each field starts as null, so any tag missing from the input leaves that property null.
        // If a tag repeats, the last value read wins.
        public override fun decode(reader: ProtoReader): NetNameClassificationRecord {
          var device_net_name: String? = null
          var confidence: Float? = null
          var origin: String? = null
          // forEachTag returns the bytes of every field handed to readUnknownField. For example, a
          // tag 7 sent by a newer writer is kept here and re-emitted by encode.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> device_net_name = ProtoAdapter.STRING.decode(reader)
              2 -> confidence = ProtoAdapter.FLOAT.decode(reader)
              3 -> origin = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return NetNameClassificationRecord(
            device_net_name = device_net_name,
            confidence = confidence,
            origin = origin,
            unknownFields = unknownFields
          )
        }

        // No field is redacted; only the unknown fields are dropped.
        public override fun redact(`value`: NetNameClassificationRecord): NetNameClassificationRecord =
            value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * A fixed value, so the Java serialized form stays stable as long as the class shape is
       * compatible.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Holds three optional vendor strings under tags 1 to 3. Device stores this under its tag 5 as
   * the vendor described in its field comment.
   */
  public class Vendor(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val vendor_normalised: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val vendor_oui: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val vendor_friendly: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Vendor, Vendor.Builder>(ADAPTER, unknownFields) {
    /**
     * Builds an editable copy that carries all three strings and the unknown fields, so build() on
     * an untouched builder returns an equal Vendor.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.vendor_normalised = vendor_normalised
      builder.vendor_oui = vendor_oui
      builder.vendor_friendly = vendor_friendly
      builder.addUnknownFields(unknownFields)
      return builder
    }

    public fun copy(
      vendor_normalised: String? = this.vendor_normalised,
      vendor_oui: String? = this.vendor_oui,
      vendor_friendly: String? = this.vendor_friendly,
      unknownFields: ByteString = this.unknownFields,
    ): Vendor = Vendor(vendor_normalised, vendor_oui, vendor_friendly, unknownFields)

    /**
     * Compares the unknown fields first, then each string, so differing unrecognised bytes alone
     * are enough to make two Vendors unequal.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Vendor) return false
      if (unknownFields != other.unknownFields) return false
      if (vendor_normalised != other.vendor_normalised) return false
      if (vendor_oui != other.vendor_oui) return false
      if (vendor_friendly != other.vendor_friendly) return false
      return true
    }

    /**
     * Follows the same 37-multiplier scheme as NetNameClassificationRecord, and the result is
     * stored so later calls skip the arithmetic unless it came out as 0.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (vendor_normalised?.hashCode() ?: 0)
        result = result * 37 + (vendor_oui?.hashCode() ?: 0)
        result = result * 37 + (vendor_friendly?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Omits null fields entirely, so a Vendor with only vendor_oui set prints as
     * Vendor{vendor_oui=...} with the sanitized value.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (vendor_normalised != null) result += """vendor_normalised=${sanitize(vendor_normalised)}"""
      if (vendor_oui != null) result += """vendor_oui=${sanitize(vendor_oui)}"""
      if (vendor_friendly != null) result +=
          """vendor_friendly=${sanitize(vendor_friendly)}"""
      return result.joinToString(prefix = "Vendor{", separator = ", ", postfix = "}")
    }

    public class Builder : Message.Builder<Vendor, Builder>() {
      @JvmField
      public var vendor_normalised: String? = null

      @JvmField
      public var vendor_oui: String? = null

      @JvmField
      public var vendor_friendly: String? = null

      override fun build(): Vendor = Vendor(vendor_normalised, vendor_oui, vendor_friendly,
          buildUnknownFields())
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Vendor> = object : ProtoAdapter<Vendor>(
        FieldEncoding.LENGTH_DELIMITED, 
        Vendor::class, 
        "type.googleapis.com/com.avast.analytics.netid.Device.Vendor", 
        PROTO_2, 
        null
      ) {
        // Sums the tagged size of each non-null string plus the unknown bytes. This must match
        // what encode emits.
        public override fun encodedSize(`value`: Vendor): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.vendor_normalised)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.vendor_oui)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.vendor_friendly)
          return size
        }

        // Writes tags 1, 2 and 3 in order, then the preserved unknown bytes.
        public override fun encode(writer: ProtoWriter, `value`: Vendor) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.vendor_normalised)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.vendor_oui)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.vendor_friendly)
          writer.writeBytes(value.unknownFields)
        }

        // Any of the three strings absent from the input stays null. Unrecognised tags are
        // collected into unknownFields rather than rejected.
        public override fun decode(reader: ProtoReader): Vendor {
          var vendor_normalised: String? = null
          var vendor_oui: String? = null
          var vendor_friendly: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> vendor_normalised = ProtoAdapter.STRING.decode(reader)
              2 -> vendor_oui = ProtoAdapter.STRING.decode(reader)
              3 -> vendor_friendly = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Vendor(
            vendor_normalised = vendor_normalised,
            vendor_oui = vendor_oui,
            vendor_friendly = vendor_friendly,
            unknownFields = unknownFields
          )
        }

        // No field is redacted; only the unknown fields are dropped.
        public override fun redact(`value`: Vendor): Vendor = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public class Service(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Service, Service.Builder>(ADAPTER, unknownFields) {
    /**
     * Accumulates the service fields. The two list fields default to empty lists rather than null,
     * so build() never receives a null list.
     */
    public class Builder : Message.Builder<Service, Builder>() {
      @JvmField
      public var port_number: Int? = null

      @JvmField
      public var service_type: Device.ServiceType? = null

      @JvmField
      public var protocol: Device.Protocol? = null

      @JvmField
      public var response: List<Service.Response> = emptyList()

      @JvmField
      public var hns_kv_storage: List<Service.KeyValue> = emptyList()

      /**
       * Values are passed by position in the order port_number, service_type, response,
       * hns_kv_storage, protocol, then the unknown fields. This differs from the declaration order
       * above, so the two argument lists must stay aligned position by position.
       */
      override fun build(): Service = Service(port_number, service_type, response, hns_kv_storage,
          protocol, buildUnknownFields())
    }

    public companion object {
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Gives Device the same fixed serialization UID as its nested message types.
   */
  public companion object {
    private const val serialVersionUID: Long = 0L
  }
}
