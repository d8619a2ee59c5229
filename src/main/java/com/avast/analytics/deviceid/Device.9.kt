/*
 * Models a device record as proto2 protobuf messages on the Wire runtime: Device holds up to five
 * optional sub-messages, and PassiveData gathers repeated TLS, Wi-Fi, DHCP, mDNS and SSDP records.
 * Each message type pairs an immutable class with a mutable Builder and a companion ADAPTER that
 * computes size, encodes, decodes and redacts it. Decoding walks the tags from a ProtoReader and
 * dispatches on the tag number into local variables or lists. Any tag it does not recognise is
 * kept as raw bytes in unknownFields and written back after the known fields on encode. Hash codes
 * are computed lazily and cached in the Message base class, which is sound only because every
 * field is immutable.
 */
package com.avast.analytics.deviceid

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Top-level message whose five sub-messages use tags 1 to 5; each is nullable, and null means the
 * field is absent, so it adds nothing to the encoded size or bytes. The ADAPTER passed to Message
 * comes from the companion object, and unknownFields carries any bytes read under unrecognised
 * tags.
 */
class Device(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.deviceid.Device${'$'}DeviceDiscovery#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val device_discovery: DeviceDiscovery? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.deviceid.Device${'$'}InitialIdentification#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val initial_identification: InitialIdentification? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.deviceid.Device${'$'}DataMining#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val data_mining: DataMining? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.deviceid.Device${'$'}VulnScan#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val vuln_scan: VulnScan? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.deviceid.Device${'$'}PassiveData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  public val passive_scan_data: PassiveData? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Device, Device.Builder>(ADAPTER, unknownFields) {
  /**
   * Holds six repeated record lists under tags 5 to 10. Tags 1 to 4 have no meaning here, so the
   * decoder keeps them as unknown bytes. The constructor takes plain list parameters and stores a
   * read-only list for each one.
   */
  public class PassiveData(
    wifi: List<WifiData> = emptyList(),
    tls_capture: List<TlsCapture> = emptyList(),
    tls_statistics: List<TlsStatistics> = emptyList(),
    dhcp_capture: List<DhcpCapture> = emptyList(),
    mdns_capture: List<MdnsCapture> = emptyList(),
    ssdp_capture: List<SsdpCapture> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<PassiveData, PassiveData.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 5,
      adapter = "com.avast.analytics.deviceid.Device${'$'}WifiData#ADAPTER",
      label = WireField.Label.REPEATED
    )
    /**
     * Wire's immutableCopyOf stores an unmodifiable copy, so the mutable lists built by decode or
     * held by a Builder can change later without altering this message; the same holds for the
     * five list fields below.
     */
    @JvmField
    public val wifi: List<WifiData> = immutableCopyOf("wifi", wifi)

    @field:WireField(
      tag = 6,
      adapter = "com.avast.analytics.deviceid.Device${'$'}PassiveData${'$'}TlsCapture#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    public val tls_capture: List<TlsCapture> = immutableCopyOf("tls_capture", tls_capture)

    @field:WireField(
      tag = 7,
      adapter = "com.avast.analytics.deviceid.Device${'$'}PassiveData${'$'}TlsStatistics#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    public val tls_statistics: List<TlsStatistics> = immutableCopyOf("tls_statistics",
        tls_statistics)

    @field:WireField(
      tag = 8,
      adapter = "com.avast.analytics.deviceid.Device${'$'}PassiveData${'$'}DhcpCapture#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    public val dhcp_capture: List<DhcpCapture> = immutableCopyOf("dhcp_capture", dhcp_capture)

    @field:WireField(
      tag = 9,
      adapter = "com.avast.analytics.deviceid.Device${'$'}PassiveData${'$'}MdnsCapture#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    public val mdns_capture: List<MdnsCapture> = immutableCopyOf("mdns_capture", mdns_capture)

    @field:WireField(
      tag = 10,
      adapter = "com.avast.analytics.deviceid.Device${'$'}PassiveData${'$'}SsdpCapture#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    public val ssdp_capture: List<SsdpCapture> = immutableCopyOf("ssdp_capture", ssdp_capture)

    /**
     * TLS record with one optional timestamp (UINT64 kept in a signed Long), an optional version
     * (UINT32 kept in an Int) and repeated cipher numbers. Unsigned values beyond the signed range
     * read back negative; for example the uint32 4294967295 decodes to Int -1.
     */
    public class TlsCapture(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
      )
      @JvmField
      public val capture_timestamp: Long? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
      )
      @JvmField
      public val version: Int? = null,
      cipher: List<Int> = emptyList(),
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TlsCapture, TlsCapture.Builder>(ADAPTER, unknownFields) {
      // A REPEATED field that is not PACKED is written as one tag 3 entry per element. For a list
      // of three ciphers, encode emits three separate tag-and-varint pairs.
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.REPEATED
      )
      @JvmField
      public val cipher: List<Int> = immutableCopyOf("cipher", cipher)

      // Hands the current values to a fresh Builder, including the already unmodifiable cipher
      // list and the raw unknown bytes. Calling build() on it without changes yields an instance
      // equal to this one.
      public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.capture_timestamp = capture_timestamp
        builder.version = version
        builder.cipher = cipher
        builder.addUnknownFields(unknownFields)
        return builder
      }

      // Only fields that are set appear in the output. A TlsCapture with just version=3 prints as
      // TlsCapture{version=3}, and one with nothing set prints as TlsCapture{}.
      public override fun toString(): String {
        val result = mutableListOf<String>()
        if (capture_timestamp != null) result += """capture_timestamp=$capture_timestamp"""
        if (version != null) result += """version=$version"""
        if (cipher.isNotEmpty()) result += """cipher=$cipher"""
        return result.joinToString(prefix = "TlsCapture{", separator = ", ", postfix = "}")
      }

      // Builds a new instance through the constructor, so any list passed in is copied again and
      // the original message stays untouched.
      public fun copy(
        capture_timestamp: Long? = this.capture_timestamp,
        version: Int? = this.version,
        cipher: List<Int> = this.cipher,
        unknownFields: ByteString = this.unknownFields
      ): TlsCapture = TlsCapture(capture_timestamp, version, cipher, unknownFields)

      // unknownFields takes part in equality. Two captures with identical known fields but
      // different unrecognised bytes are therefore not equal.
      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TlsCapture) return false
        return unknownFields == other.unknownFields &&
            capture_timestamp == other.capture_timestamp &&
            version == other.version &&
            cipher == other.cipher
      }

      // super.hashCode is the cache in the Message base class, and 0 marks it as not yet computed.
      // A hash that really works out to 0 is recomputed on every call but stays correct. Each
      // field folds in with multiplier 37, and null fields add 0.
      public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (capture_timestamp?.hashCode() ?: 0)
          result = result * 37 + (version?.hashCode() ?: 0)
          result = result * 37 + cipher.hashCode()
          super.hashCode = result
        }
        return result
      }

      // Mutable staging object with public fields. build() runs the values through the TlsCapture
      // constructor, and buildUnknownFields() collects the bytes added with addUnknownFields.
      public class Builder : Message.Builder<TlsCapture, Builder>() {
        @JvmField
        public var capture_timestamp: Long? = null

        @JvmField
        public var version: Int? = null

        @JvmField
        public var cipher: List<Int> = listOf()

        public override fun build(): TlsCapture =
            TlsCapture(capture_timestamp, version, cipher, buildUnknownFields())
      }

      // LENGTH_DELIMITED means the capture is written as a length prefix followed by its bytes
      // when nested in PassiveData. The string is the message's type URL, and the final null means
      // no identity instance is supplied.
      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TlsCapture> = object : ProtoAdapter<TlsCapture>(
          FieldEncoding.LENGTH_DELIMITED, 
          TlsCapture::class, 
          "type.googleapis.com/com.avast.analytics.deviceid.Device.PassiveData.TlsCapture", 
          PROTO_2, 
          null
        ) {
          // Must agree byte for byte with encode, because the parent adapter uses this value as
          // the length prefix. A null scalar adds 0. Each cipher adds one tag byte plus its
          // varint, so the value 300 adds 1 + 2 = 3 bytes.
          public override fun encodedSize(`value`: TlsCapture): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.capture_timestamp)
            size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.version)
            size += ProtoAdapter.UINT32.asRepeated().encodedSizeWithTag(3, value.cipher)
            return size
          }

          // Known fields are written in tag order and unknown bytes last. A round trip through
          // decode and encode therefore moves unrecognised fields after the known ones.
          public override fun encode(writer: ProtoWriter, `value`: TlsCapture) {
            ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.capture_timestamp)
            ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.version)
            ProtoAdapter.UINT32.asRepeated().encodeWithTag(writer, 3, value.cipher)
            writer.writeBytes(value.unknownFields)
          }

          // A repeated tag 1 or 2 overwrites the earlier value, so the last one wins. Every tag 3
          // occurrence appends to cipher in arrival order. forEachTag returns the bytes captured
          // by readUnknownField for the other tags.
          public override fun decode(reader: ProtoReader): TlsCapture {
            var capture_timestamp: Long? = null
            var version: Int? = null
            val cipher = mutableListOf<Int>()
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> capture_timestamp = ProtoAdapter.UINT64.decode(reader)
                2 -> version = ProtoAdapter.UINT32.decode(reader)
                3 -> cipher.add(ProtoAdapter.UINT32.decode(reader))
                else -> reader.readUnknownField(tag)
              }
            }
            return TlsCapture(
              capture_timestamp = capture_timestamp,
              version = version,
              cipher = cipher,
              unknownFields = unknownFields
            )
          }

          // None of the fields here is marked for redaction, so only the unknown bytes are dropped
          // and the timestamp, version and cipher list stay as they are.
          public override fun redact(`value`: TlsCapture): TlsCapture = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * Fixed serialization version for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Gives a Builder the six read-only lists and the unknown bytes. Assigning a new list to a
     * builder field replaces the whole list; it does not append.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.wifi = wifi
      builder.tls_capture = tls_capture
      builder.tls_statistics = tls_statistics
      builder.dhcp_capture = dhcp_capture
      builder.mdns_capture = mdns_capture
      builder.ssdp_capture = ssdp_capture
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Empty lists are left out. Each listed element prints through its own toString, so the output
     * nests, for example PassiveData{tls_capture=[TlsCapture{version=3}]}.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (wifi.isNotEmpty()) result += """wifi=$wifi"""
      if (tls_capture.isNotEmpty()) result += """tls_capture=$tls_capture"""
      if (tls_statistics.isNotEmpty()) result += """tls_statistics=$tls_statistics"""
      if (dhcp_capture.isNotEmpty()) result += """dhcp_capture=$dhcp_capture"""
      if (mdns_capture.isNotEmpty()) result += """mdns_capture=$mdns_capture"""
      if (ssdp_capture.isNotEmpty()) result += """ssdp_capture=$ssdp_capture"""
      return result.joinToString(prefix = "PassiveData{", separator = ", ", postfix = "}")
    }

    public fun copy(
      wifi: List<WifiData> = this.wifi,
      tls_capture: List<TlsCapture> = this.tls_capture,
      tls_statistics: List<TlsStatistics> = this.tls_statistics,
      dhcp_capture: List<DhcpCapture> = this.dhcp_capture,
      mdns_capture: List<MdnsCapture> = this.mdns_capture,
      ssdp_capture: List<SsdpCapture> = this.ssdp_capture,
      unknownFields: ByteString = this.unknownFields
    ): PassiveData = PassiveData(wifi, tls_capture, tls_statistics, dhcp_capture, mdns_capture,
        ssdp_capture, unknownFields)

    /**
     * Element-wise list equality: order matters, and so do duplicates. The same records in a
     * different order make the messages unequal.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PassiveData) return false
      return unknownFields == other.unknownFields &&
          wifi == other.wifi &&
          tls_capture == other.tls_capture &&
          tls_statistics == other.tls_statistics &&
          dhcp_capture == other.dhcp_capture &&
          mdns_capture == other.mdns_capture &&
          ssdp_capture == other.ssdp_capture
    }

    /**
     * Same lazy cache as in TlsCapture. The list hashCodes depend on each element's own cached
     * hash, so they are cheap once the elements have been hashed.
     */
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + wifi.hashCode()
        result = result * 37 + tls_capture.hashCode()
        result = result * 37 + tls_statistics.hashCode()
        result = result * 37 + dhcp_capture.hashCode()
        result = result * 37 + mdns_capture.hashCode()
        result = result * 37 + ssdp_capture.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Lists default to empty. build() passes them through the PassiveData constructor, which takes
     * its own unmodifiable copies.
     */
    public class Builder : Message.Builder<PassiveData, Builder>() {
      @JvmField
      public var wifi: List<WifiData> = listOf()

      @JvmField
      public var tls_capture: List<TlsCapture> = listOf()

      @JvmField
      public var tls_statistics: List<TlsStatistics> = listOf()

      @JvmField
      public var dhcp_capture: List<DhcpCapture> = listOf()

      @JvmField
      public var mdns_capture: List<MdnsCapture> = listOf()

      @JvmField
      public var ssdp_capture: List<SsdpCapture> = listOf()

      public override fun build(): PassiveData = PassiveData(wifi, tls_capture, tls_statistics,
          dhcp_capture, mdns_capture, ssdp_capture, buildUnknownFields())
    }

    /**
     * Adapter for the passive record container. Each element is delegated to the adapter of its
     * own record type.
     */
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<PassiveData> = object : ProtoAdapter<PassiveData>(
        FieldEncoding.LENGTH_DELIMITED, 
        PassiveData::class, 
        "type.googleapis.com/com.avast.analytics.deviceid.Device.PassiveData", 
        PROTO_2, 
        null
      ) {
        // Each element adds a tag, a length prefix and its nested size taken from the element
        // adapter. An empty list adds 0, so an all-empty PassiveData with no unknown bytes has
        // size 0.
        public override fun encodedSize(`value`: PassiveData): Int {
          var size = value.unknownFields.size
          size += WifiData.ADAPTER.asRepeated().encodedSizeWithTag(5, value.wifi)
          size += TlsCapture.ADAPTER.asRepeated().encodedSizeWithTag(6, value.tls_capture)
          size += TlsStatistics.ADAPTER.asRepeated().encodedSizeWithTag(7, value.tls_statistics)
          size += DhcpCapture.ADAPTER.asRepeated().encodedSizeWithTag(8, value.dhcp_capture)
          size += MdnsCapture.ADAPTER.asRepeated().encodedSizeWithTag(9, value.mdns_capture)
          size += SsdpCapture.ADAPTER.asRepeated().encodedSizeWithTag(10, value.ssdp_capture)
          return size
        }

        // Lists are written one after another in tag order 5 to 10. Each element of a list goes
        // out in list order with its own tag.
        public override fun encode(writer: ProtoWriter, `value`: PassiveData) {
          WifiData.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.wifi)
          TlsCapture.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.tls_capture)
          TlsStatistics.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.tls_statistics)
          DhcpCapture.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.dhcp_capture)
          MdnsCapture.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.mdns_capture)
          SsdpCapture.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.ssdp_capture)
          writer.writeBytes(value.unknownFields)
        }

        // Each occurrence of a known tag decodes one nested record and appends it. Two tag 6
        // entries in the input produce a tls_capture list of two TlsCapture objects in input
        // order.
        public override fun decode(reader: ProtoReader): PassiveData {
          val wifi = mutableListOf<WifiData>()
          val tls_capture = mutableListOf<TlsCapture>()
          val tls_statistics = mutableListOf<TlsStatistics>()
          val dhcp_capture = mutableListOf<DhcpCapture>()
          val mdns_capture = mutableListOf<MdnsCapture>()
          val ssdp_capture = mutableListOf<SsdpCapture>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              5 -> wifi.add(WifiData.ADAPTER.decode(reader))
              6 -> tls_capture.add(TlsCapture.ADAPTER.decode(reader))
              7 -> tls_statistics.add(TlsStatistics.ADAPTER.decode(reader))
              8 -> dhcp_capture.add(DhcpCapture.ADAPTER.decode(reader))
              9 -> mdns_capture.add(MdnsCapture.ADAPTER.decode(reader))
              10 -> ssdp_capture.add(SsdpCapture.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return PassiveData(
            wifi = wifi,
            tls_capture = tls_capture,
            tls_statistics = tls_statistics,
            dhcp_capture = dhcp_capture,
            mdns_capture = mdns_capture,
            ssdp_capture = ssdp_capture,
            unknownFields = unknownFields
          )
        }

        // Unlike the leaf records, this redaction recurses. Every element goes through its own
        // adapter's redact, and then the container's unknown bytes are cleared.
        public override fun redact(`value`: PassiveData): PassiveData = value.copy(
          wifi = value.wifi.redactElements(WifiData.ADAPTER),
          tls_capture = value.tls_capture.redactElements(TlsCapture.ADAPTER),
          tls_statistics = value.tls_statistics.redactElements(TlsStatistics.ADAPTER),
          dhcp_capture = value.dhcp_capture.redactElements(DhcpCapture.ADAPTER),
          mdns_capture = value.mdns_capture.redactElements(MdnsCapture.ADAPTER),
          ssdp_capture = value.ssdp_capture.redactElements(SsdpCapture.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Wi-Fi record made of an optional SSID, a WPS version number (UINT32 in an Int) and four
   * optional WPS description strings, with tags 1 to 6. Every field is nullable, and null leaves
   * the tag out of the encoded bytes.
   */
  public class WifiData(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val ssid: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    public val wps_version: Int? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val wps_manufacturer: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val wps_model_name: String? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val wps_model_number: String? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val wps_device_name: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<WifiData, WifiData.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies all six optional values and the unknown bytes into a fresh Builder, so the Builder
     * can be edited without changing this record.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.ssid = ssid
      builder.wps_version = wps_version
      builder.wps_manufacturer = wps_manufacturer
      builder.wps_model_name = wps_model_name
      builder.wps_model_number = wps_model_number
      builder.wps_device_name = wps_device_name
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * String values go through Wire's sanitize before being joined, while wps_version prints raw.
     * Fields that are not set are left out entirely.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (ssid != null) result += """ssid=${sanitize(ssid)}"""
      if (wps_version != null) result += """wps_version=$wps_version"""
      if (wps_manufacturer != null) result += """wps_manufacturer=${sanitize(wps_manufacturer)}"""
      if (wps_model_name != null) result += """wps_model_name=${sanitize(wps_model_name)}"""
      if (wps_model_number != null) result +=
          """wps_model_number=${sanitize(wps_model_number)}"""
      if (wps_device_name != null) result += """wps_device_name=${sanitize(wps_device_name)}"""
      return result.joinToString(prefix = "WifiData{", separator = ", ", postfix = "}")
    }

    /**
     * Defaults to the current values, so copy(ssid = null) yields the same record with only the
     * SSID removed.
     */
    public fun copy(
      ssid: String? = this.ssid,
      wps_version: Int? = this.wps_version,
      wps_manufacturer: String? = this.wps_manufacturer,
      wps_model_name: String? = this.wps_model_name,
      wps_model_number: String? = this.wps_model_number,
      wps_device_name: String? = this.wps_device_name,
      unknownFields: ByteString = this.unknownFields
    ): WifiData = WifiData(ssid, wps_version, wps_manufacturer, wps_model_name,
        wps_model_number, wps_device_name, unknownFields)

    /**
     * Strings are compared by content. A null field differs from an empty string, because null is
     * never encoded and an empty string is encoded.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is WifiData) return false
      return unknownFields == other.unknownFields &&
          ssid == other.ssid &&
          wps_version == other.wps_version &&
          wps_manufacturer == other.wps_manufacturer &&
          wps_model_name == other.wps_model_name &&
          wps_model_number == other.wps_model_number &&
          wps_device_name == other.wps_device_name
    }

    /**
     * Lazily computed and cached in the base class as in the other messages. Null fields
     * contribute 0 before the next multiply by 37.
     */
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (ssid?.hashCode() ?: 0)
        result = result * 37 + (wps_version?.hashCode() ?: 0)
        result = result * 37 + (wps_manufacturer?.hashCode() ?: 0)
        result = result * 37 + (wps_model_name?.hashCode() ?: 0)
        result = result * 37 + (wps_model_number?.hashCode() ?: 0)
        result = result * 37 + (wps_device_name?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Every field starts as null. build() hands them and the collected unknown bytes to the
     * WifiData constructor unchanged.
     */
    public class Builder : Message.Builder<WifiData, Builder>() {
      @JvmField
      public var ssid: String? = null

      @JvmField
      public var wps_version: Int? = null

      @JvmField
      public var wps_manufacturer: String? = null

      @JvmField
      public var wps_model_name: String? = null

      @JvmField
      public var wps_model_number: String? = null

      @JvmField
      public var wps_device_name: String? = null

      public override fun build(): WifiData = WifiData(ssid, wps_version, wps_manufacturer,
          wps_model_name, wps_model_number, wps_device_name, buildUnknownFields())
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<WifiData> = object : ProtoAdapter<WifiData>(
        FieldEncoding.LENGTH_DELIMITED, 
        WifiData::class, 
        "type.googleapis.com/com.avast.analytics.deviceid.Device.WifiData", 
        PROTO_2, 
        null
      ) {
        // Adds the tag-prefixed size of each non-null field. A string's size comes from its UTF-8
        // byte length plus a length prefix, not from its character count.
        public override fun encodedSize(`value`: WifiData): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.ssid)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.wps_version)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.wps_manufacturer)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.wps_model_name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.wps_model_number)
          size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.wps_device_name)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: WifiData) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ssid)
          ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.wps_version)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.wps_manufacturer)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.wps_model_name)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.wps_model_number)
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.wps_device_name)
          writer.writeBytes(value.unknownFields)
        }

        // Singular fields keep the last value seen when a tag repeats. Any tag outside 1 to 6 is
        // preserved as unknown bytes rather than dropped.
        public override fun decode(reader: ProtoReader): WifiData {
          var ssid: String? = null
          var wps_version: Int? = null
          var wps_manufacturer: String? = null
          var wps_model_name: String? = null
          var wps_model_number: String? = null
          var wps_device_name: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> ssid = ProtoAdapter.STRING.decode(reader)
              2 -> wps_version = ProtoAdapter.UINT32.decode(reader)
              3 -> wps_manufacturer = ProtoAdapter.STRING.decode(reader)
              4 -> wps_model_name = ProtoAdapter.STRING.decode(reader)
              5 -> wps_model_number = ProtoAdapter.STRING.decode(reader)
              6 -> wps_device_name = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return WifiData(
            ssid = ssid,
            wps_version = wps_version,
            wps_manufacturer = wps_manufacturer,
            wps_model_name = wps_model_name,
            wps_model_number = wps_model_number,
            wps_device_name = wps_device_name,
            unknownFields = unknownFields
          )
        }

        // No field is marked for redaction, so the SSID and WPS strings remain and only the
        // unknown bytes are removed.
        public override fun redact(`value`: WifiData): WifiData = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Shares the sub-message references with the Builder. This is safe to rely on because each
   * sub-message is immutable.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.device_discovery = device_discovery
    builder.initial_identification = initial_identification
    builder.data_mining = data_mining
    builder.vuln_scan = vuln_scan
    builder.passive_scan_data = passive_scan_data
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Nested messages print through their own toString. Only the sub-messages that are present
   * appear, so a Device with nothing set prints as Device{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (device_discovery != null) result += """device_discovery=$device_discovery"""
    if (initial_identification != null) result +=
        """initial_identification=$initial_identification"""
    if (data_mining != null) result += """data_mining=$data_mining"""
    if (vuln_scan != null) result += """vuln_scan=$vuln_scan"""
    if (passive_scan_data != null) result += """passive_scan_data=$passive_scan_data"""
    return result.joinToString(prefix = "Device{", separator = ", ", postfix = "}")
  }

  public fun copy(
    device_discovery: DeviceDiscovery? = this.device_discovery,
    initial_identification: InitialIdentification? = this.initial_identification,
    data_mining: DataMining? = this.data_mining,
    vuln_scan: VulnScan? = this.vuln_scan,
    passive_scan_data: PassiveData? = this.passive_scan_data,
    unknownFields: ByteString = this.unknownFields
  ): Device = Device(device_discovery, initial_identification, data_mining, vuln_scan,
      passive_scan_data, unknownFields)

  /**
   * Deep equality: each sub-message comparison delegates to that message's equals, down to the
   * leaf records and their unknown bytes.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Device) return false
    return unknownFields == other.unknownFields &&
        device_discovery == other.device_discovery &&
        initial_identification == other.initial_identification &&
        data_mining == other.data_mining &&
        vuln_scan == other.vuln_scan &&
        passive_scan_data == other.passive_scan_data
  }

  /**
   * Combines the cached hashes of the present sub-messages with multiplier 37. An absent
   * sub-message contributes 0.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (device_discovery?.hashCode() ?: 0)
      result = result * 37 + (initial_identification?.hashCode() ?: 0)
      result = result * 37 + (data_mining?.hashCode() ?: 0)
      result = result * 37 + (vuln_scan?.hashCode() ?: 0)
      result = result * 37 + (passive_scan_data?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Offers both public fields and chained setter methods. Passing null to a setter clears that
   * sub-message before build().
   */
  public class Builder : Message.Builder<Device, Builder>() {
    @JvmField
    public var device_discovery: DeviceDiscovery? = null

    @JvmField
    public var initial_identification: InitialIdentification? = null

    @JvmField
    public var data_mining: DataMining? = null

    @JvmField
    public var vuln_scan: VulnScan? = null

    @JvmField
    public var passive_scan_data: PassiveData? = null

    /**
     * apply returns this Builder, so calls can be chained, as in
     * Builder().vuln_scan(v).passive_scan_data(p).build().
     */
    public fun device_discovery(device_discovery: DeviceDiscovery?): Builder = apply {
      this.device_discovery = device_discovery
    }

    public fun initial_identification(initial_identification: InitialIdentification?): Builder =
        apply { this.initial_identification = initial_identification }

    public fun data_mining(data_mining: DataMining?): Builder = apply { this.data_mining =
        data_mining }

    public fun vuln_scan(vuln_scan: VulnScan?): Builder = apply { this.vuln_scan = vuln_scan }

    public fun passive_scan_data(passive_scan_data: PassiveData?): Builder = apply {
      this.passive_scan_data = passive_scan_data
    }

    public override fun build(): Device = Device(device_discovery, initial_identification,
        data_mining, vuln_scan, passive_scan_data, buildUnknownFields())
  }

  /**
   * Enum whose wire values run from 0 to 4 in declaration order. The value property is what gets
   * encoded.
   */
  public enum class ScanStatus(
    override val `value`: Int
  ) : WireEnum {
    DEVICE_DISCOVERY(0),
    INITIAL_IDENTIFICATION(1),
    DATA_MINING(2),
    VULN_SCAN(3),
    SCAN_SKIPPED(4),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ScanStatus> = object :
          EnumAdapter<ScanStatus>(ScanStatus::class, PROTO_2, DEVICE_DISCOVERY) {
        // Delegates to the companion lookup so the adapter and Java callers share one mapping.
        public override fun fromValue(`value`: Int): ScanStatus? = ScanStatus.fromValue(value)
      }

      /**
       * Maps a wire integer back to a constant and returns null for anything outside 0 to 4; for
       * example fromValue(7) gives null.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): ScanStatus? = when (value) {
        0 -> DEVICE_DISCOVERY
        1 -> INITIAL_IDENTIFICATION
        2 -> DATA_MINING
        3 -> VULN_SCAN
        4 -> SCAN_SKIPPED
        else -> null
      }
    }
  }

  /**
   * Adapter for the top-level Device. Each sub-message field is delegated to that sub-message's
   * own ADAPTER.
   */
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Device> = object : ProtoAdapter<Device>(
      FieldEncoding.LENGTH_DELIMITED, 
      Device::class, 
      "type.googleapis.com/com.avast.analytics.deviceid.Device", 
      PROTO_2, 
      null
    ) {
      // Sums the tag-prefixed nested sizes, and an absent sub-message adds 0. The result must
      // equal what encode writes, since an enclosing writer or buffer relies on it.
      public override fun encodedSize(`value`: Device): Int {
        var size = value.unknownFields.size
        size += DeviceDiscovery.ADAPTER.encodedSizeWithTag(1, value.device_discovery)
        size += InitialIdentification.ADAPTER.encodedSizeWithTag(2, value.initial_identification)
        size += DataMining.ADAPTER.encodedSizeWithTag(3, value.data_mining)
        size += VulnScan.ADAPTER.encodedSizeWithTag(4, value.vuln_scan)
        size += PassiveData.ADAPTER.encodedSizeWithTag(5, value.passive_scan_data)
        return size
      }

      // Writes sub-messages in tag order 1 to 5 and then appends the preserved unknown bytes
      // unchanged.
      public override fun encode(writer: ProtoWriter, `value`: Device) {
        DeviceDiscovery.ADAPTER.encodeWithTag(writer, 1, value.device_discovery)
        InitialIdentification.ADAPTER.encodeWithTag(writer, 2, value.initial_identification)
        DataMining.ADAPTER.encodeWithTag(writer, 3, value.data_mining)
        VulnScan.ADAPTER.encodeWithTag(writer, 4, value.vuln_scan)
        PassiveData.ADAPTER.encodeWithTag(writer, 5, value.passive_scan_data)
        writer.writeBytes(value.unknownFields)
      }

      // A sub-message tag that appears twice replaces the earlier value instead of merging with
      // it, so only the last tag 3 DataMining survives.
      public override fun decode(reader: ProtoReader): Device {
        var device_discovery: DeviceDiscovery? = null
        var initial_identification: InitialIdentification? = null
        var data_mining: DataMining? = null
        var vuln_scan: VulnScan? = null
        var passive_scan_data: PassiveData? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> device_discovery = DeviceDiscovery.ADAPTER.decode(reader)
            2 -> initial_identification = InitialIdentification.ADAPTER.decode(reader)
            3 -> data_mining = DataMining.ADAPTER.decode(reader)
            4 -> vuln_scan = VulnScan.ADAPTER.decode(reader)
            5 -> passive_scan_data = PassiveData.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Device(
          device_discovery = device_discovery,
          initial_identification = initial_identification,
          data_mining = data_mining,
          vuln_scan = vuln_scan,
          passive_scan_data = passive_scan_data,
          unknownFields = unknownFields
        )
      }

      // Redacts each present sub-message through its own adapter, leaves absent ones as null, and
      // drops the top-level unknown bytes.
      public override fun redact(`value`: Device): Device = value.copy(
        device_discovery = value.device_discovery?.let(DeviceDiscovery.ADAPTER::redact),
        initial_identification =
            value.initial_identification?.let(InitialIdentification.ADAPTER::redact),
        data_mining = value.data_mining?.let(DataMining.ADAPTER::redact),
        vuln_scan = value.vuln_scan?.let(VulnScan.ADAPTER::redact),
        passive_scan_data = value.passive_scan_data?.let(PassiveData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for Java serialization of Device.
     */
    private const val serialVersionUID: Long = 0L
  }
}
