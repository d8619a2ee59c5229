/*
 * Defines a proto2 protobuf message tree for one network record on the Wire runtime. The top-level
 * Network holds an identifier, a network id, repeated key-value pairs, a network type and
 * connection metadata. The metadata in turn nests per-adapter IP and DNS entries, Wi-Fi details
 * and detected network elements. Each message is an immutable value made through its constructor,
 * copy or Builder. Each companion ADAPTER sizes, writes, reads and redacts its type, handing
 * nested fields to the nested type's ADAPTER, so encoding and decoding recurse down the tree.
 * Unrecognised tags and enum numbers outside a known range survive decoding in unknownFields and
 * are written back after the known fields.
 */
package com.avast.analytics.skyline

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Top-level immutable record in which every field is optional, defaulting to null or an empty
 * list, so Network() encodes to zero bytes. The tags in use are 1, 2, 4, 5 and 7. Tags 3 and 6, if
 * present on the wire, fall to the decoder's else branch and are carried only inside
 * unknownFields: they round-trip but can't be read as properties. The base Message receives the
 * companion ADAPTER, which is how encode() on an instance reaches the codec below.
 */
class Network(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.skyline.Network${'$'}Identifier#ADAPTER"
  )
  public val identifier: Identifier? = null,
  @field:WireField(
    tag = 2,
    adapter =
        "com.avast.analytics.skyline.NetworkId#ADAPTER"
  )
  public val network_Id: NetworkId? = null,
  hns_kv_storage: List<KeyValue> = emptyList(),
  @field:WireField(
    tag = 5,
    adapter =
        "com.avast.analytics.skyline.Network${'$'}NetworkType#ADAPTER"
  )
  public val network_type: NetworkType? = null,
  @field:WireField(
    tag = 7,
    adapter =
        "com.avast.analytics.skyline.Network${'$'}ConnectionMetadata#ADAPTER"
  )
  public val connection_metadata: ConnectionMetadata? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Network, Network.Builder>(ADAPTER, unknownFields) {
  /**
   * The repeated field is declared in the class body rather than as a constructor val, so the
   * stored value is the copy made on the next line and not the list the caller passed in. The
   * annotation records tag 4 and the REPEATED label for code that reads fields by reflection.
   */
  @field:WireField(
    tag = 4,
    adapter =
        "com.avast.analytics.skyline.KeyValue#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * immutableCopyOf produces a read-only list owned by this message, and the string names the
   * field in any error the copy raises. The order of entries is kept, and duplicate entries are
   * kept too.
   */
  public val hns_kv_storage: List<KeyValue> = immutableCopyOf("hns_kv_storage", hns_kv_storage)

  /**
   * Moves each property into its camelCase Builder field and re-attaches unknownFields. As a
   * result, build() on an untouched builder yields a message equal to this one, including any
   * unrecognised tags. The list reference is handed over as is, and build() copies it again
   * through the constructor.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.identifier = identifier
    builder.networkId = network_Id
    builder.hnsKvStorage = hns_kv_storage
    builder.networkType = network_type
    builder.connectionMetadata = connection_metadata
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Positional call into the primary constructor, so the argument order here must match the
   * constructor's parameter order exactly. Every list passes through the constructor's copy again.
   * The adapter's redact relies on this method to replace only the fields it names while keeping
   * the rest.
   */
  public fun copy(
    identifier: Identifier? = this.identifier,
    network_Id: NetworkId? = this.network_Id,
    hns_kv_storage: List<KeyValue> = this.hns_kv_storage,
    network_type: NetworkType? = this.network_type,
    connection_metadata: ConnectionMetadata? = this.connection_metadata,
    unknownFields: ByteString = this.unknownFields
  ): Network = Network(identifier, network_Id, hns_kv_storage, network_type, connection_metadata,
      unknownFields)

  /**
   * Structural equality field by field. unknownFields is compared first, so two messages with the
   * same known values but different unrecognised bytes are unequal. For example, a decoded message
   * whose tag 5 held the number 9 keeps network_type null but carries that 9 in unknownFields, so
   * it differs from Network() even though every property matches.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Network) return false
    if (unknownFields != other.unknownFields) return false
    if (identifier != other.identifier) return false
    if (network_Id != other.network_Id) return false
    if (hns_kv_storage != other.hns_kv_storage) return false
    if (network_type != other.network_type) return false
    if (connection_metadata != other.connection_metadata) return false
    return true
  }

  public override fun hashCode(): Int {
    // Starts from the cache field inherited from Message, where 0 means the hash has not been
    // computed yet.
    var result = hashCode
    // The cache stays valid only because no property can change after construction. A message
    // whose combined hash really comes out as 0 is recomputed on each call and gets the same
    // answer each time.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, with null
      // counting as 0, and Int overflow wraps silently. Worked example: if unknownFields hashes to
      // h and every field is unset, the empty list contributes 1 at the third step, so the result
      // is h*37^5 + 37^2.
      result = result * 37 + (identifier?.hashCode() ?: 0)
      result = result * 37 + (network_Id?.hashCode() ?: 0)
      result = result * 37 + hns_kv_storage.hashCode()
      result = result * 37 + (network_type?.hashCode() ?: 0)
      result = result * 37 + (connection_metadata?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Prints only the fields that are set, skipping null singles and empty lists. Network() prints
   * as Network{}, and a message with only network_type = HOTEL prints Network{network_type=HOTEL}.
   * Nested messages print through their own toString, so the output nests braces.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (identifier != null) result += """identifier=$identifier"""
    if (network_Id != null) result += """network_Id=$network_Id"""
    if (hns_kv_storage.isNotEmpty()) result += """hns_kv_storage=$hns_kv_storage"""
    if (network_type != null) result += """network_type=$network_type"""
    if (connection_metadata != null) result += """connection_metadata=$connection_metadata"""
    return result.joinToString(prefix = "Network{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable staging object with public JVM fields named in camelCase, unlike the snake_case
   * message properties. Nothing is checked until build(), and a builder keeps its values after
   * build(), so it can produce several messages.
   */
  public class Builder : Message.Builder<Network, Builder>() {
    @JvmField
    public var identifier: Identifier? = null

    @JvmField
    public var networkId: NetworkId? = null

    @JvmField
    public var networkType: NetworkType? = null

    @JvmField
    public var connectionMetadata: ConnectionMetadata? = null

    /**
     * Defaults to an empty list, so build() never hands the constructor a null. Because the
     * constructor copies the list, changing this field after build() only affects later builds.
     */
    @JvmField
    public var hnsKvStorage: List<KeyValue> = emptyList()

    /**
     * buildUnknownFields returns whatever unknown bytes were added through the base Builder, for
     * example by newBuilder. Without that call, a message rebuilt through newBuilder would lose
     * unrecognised tags.
     */
    public override fun build(): Network = Network(
      identifier = identifier,
      network_Id = networkId,
      hns_kv_storage = hnsKvStorage,
      network_type = networkType,
      connection_metadata = connectionMetadata,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Identifies the network by repeated gateway MAC addresses held as raw bytes (tag 1), plus an
   * optional ssid (tag 2) and dns_suffix (tag 3). The byte strings are stored exactly as given: no
   * length or format is checked when encoding or decoding.
   */
  public class Identifier(
    gateway_mac_address: List<ByteString> = emptyList(),
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public val ssid: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public val dns_suffix: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Identifier, Identifier.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.REPEATED
    )
    /**
     * Keeps wire order. Each occurrence of tag 1 appends one entry, so the same address sent twice
     * appears twice.
     */
    public val gateway_mac_address: List<ByteString> =
        immutableCopyOf("gateway_mac_address", gateway_mac_address)

    /**
     * Hands gateway_mac_address to gatewayMacAddress without copying, along with both strings and
     * the unknown bytes. The copy happens later, when build() calls the constructor.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.gatewayMacAddress = gateway_mac_address
      builder.ssid = ssid
      builder.dnsSuffix = dns_suffix
      builder.addUnknownFields(unknownFields)
      return builder
    }

    public fun copy(
      gateway_mac_address: List<ByteString> = this.gateway_mac_address,
      ssid: String? = this.ssid,
      dns_suffix: String? = this.dns_suffix,
      unknownFields: ByteString = this.unknownFields
    ): Identifier = Identifier(gateway_mac_address, ssid, dns_suffix, unknownFields)

    /**
     * List equality depends on order, so the same MAC addresses in a different order make two
     * Identifiers unequal and usually give them different hash codes.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Identifier) return false
      if (unknownFields != other.unknownFields) return false
      if (gateway_mac_address != other.gateway_mac_address) return false
      if (ssid != other.ssid) return false
      if (dns_suffix != other.dns_suffix) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + gateway_mac_address.hashCode()
        result = result * 37 + (ssid?.hashCode() ?: 0)
        result = result * 37 + (dns_suffix?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * ssid and dns_suffix pass through sanitize before printing. The MAC list prints each
     * ByteString through its own toString rather than as text, because the bytes are not assumed
     * to be characters.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (gateway_mac_address.isNotEmpty()) result += """gateway_mac_address=$gateway_mac_address"""
      if (ssid != null) result += """ssid=${sanitize(ssid)}"""
      if (dns_suffix != null) result += """dns_suffix=${sanitize(dns_suffix)}"""
      return result.joinToString(prefix = "Identifier{", separator = ", ", postfix = "}")
    }

    public class Builder : Message.Builder<Identifier, Builder>() {
      @JvmField
      public var gatewayMacAddress: List<ByteString> = emptyList()

      @JvmField
      public var ssid: String? = null

      @JvmField
      public var dnsSuffix: String? = null

      public override fun build(): Identifier = Identifier(
        gateway_mac_address = gatewayMacAddress,
        ssid = ssid,
        dns_suffix = dnsSuffix,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * Holds the single shared codec for Identifier, used both by the Message base (for encode on
     * an instance) and by Network's adapter for tag 1.
     */
    public companion object {
      /**
       * LENGTH_DELIMITED because the message is embedded in its parent as a length-prefixed block.
       * The type URL is the name protobuf uses when the message is packed into an Any. PROTO_2
       * with a null identity means a set field is written even when it holds an empty string.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<Identifier> = object : ProtoAdapter<Identifier>(
        FieldEncoding.LENGTH_DELIMITED, 
        Identifier::class, 
        "type.googleapis.com/com.avast.analytics.skyline.Network.Identifier",
        PROTO_2, 
        null
      ) {
        // Must add up exactly the bytes that encode writes. A parent writes this number as the
        // length prefix before calling encode, so a field counted in one method but not the other
        // would misalign every byte that follows. Null fields and empty lists add 0, and
        // unknownFields adds its raw size.
        public override fun encodedSize(value: Identifier): Int {
          var size = value.unknownFields.size
          size += BYTES.asRepeated().encodedSizeWithTag(1, value.gateway_mac_address)
          size += STRING.encodedSizeWithTag(2, value.ssid)
          size += STRING.encodedSizeWithTag(3, value.dns_suffix)
          return size
        }

        // Writes fields in ascending tag order and appends the preserved unknown bytes last. A
        // decode-then-encode round trip therefore keeps unrecognised data, though it may move to a
        // different position than where it arrived.
        public override fun encode(writer: ProtoWriter, value: Identifier) {
          BYTES.asRepeated().encodeWithTag(writer, 1, value.gateway_mac_address)
          STRING.encodeWithTag(writer, 2, value.ssid)
          STRING.encodeWithTag(writer, 3, value.dns_suffix)
          writer.writeBytes(value.unknownFields)
        }

        // forEachTag reads tags until this message's bytes end and returns the bytes of every tag
        // routed to readUnknownField. A repeated tag 1 appends another entry. A repeated tag 2 or
        // 3 overwrites, so the last ssid or dns_suffix seen wins.
        public override fun decode(reader: ProtoReader): Identifier {
          val gateway_mac_address = mutableListOf<ByteString>()
          var ssid: String? = null
          var dns_suffix: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> gateway_mac_address.add(BYTES.decode(reader))
              2 -> ssid = STRING.decode(reader)
              3 -> dns_suffix = STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Identifier(
            gateway_mac_address = gateway_mac_address,
            ssid = ssid,
            dns_suffix = dns_suffix,
            unknownFields = unknownFields
          )
        }

        // Drops only unknownFields. The ssid, dns_suffix and MAC list come back unchanged because
        // none of their annotations asks for redaction.
        public override fun redact(value: Identifier): Identifier = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixes the Java serialization version for Identifier instances.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Groups the per-adapter details (repeated, tag 1), the IPv4 and IPv6 connectivity states (tags
   * 2 and 3, both of type ConnectivityState), detected network elements (tag 4) and the gateway
   * connection type (tag 5). Three of the five fields are enums, and each one decodes with its own
   * fallback into unknownFields.
   */
  public class ConnectionMetadata(
    adapter_: List<Adapter> = emptyList(),
    @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.skyline.Network${'$'}ConnectionMetadata${'$'}ConnectivityState#ADAPTER"
    )
    public val connectivity_v4: ConnectivityState? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.avast.analytics.skyline.Network${'$'}ConnectionMetadata${'$'}ConnectivityState#ADAPTER"
    )
    public val connectivity_v6: ConnectivityState? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.avast.analytics.skyline.Network${'$'}ConnectionMetadata${'$'}NetworkElements#ADAPTER"
    )
    public val network_elements: NetworkElements? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.avast.analytics.skyline.Network${'$'}ConnectionMetadata${'$'}ConnectionType#ADAPTER"
    )
    public val gw_connection_type: ConnectionType? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ConnectionMetadata, ConnectionMetadata.Builder>(ADAPTER, unknownFields) {
    /**
     * The Kotlin property has a trailing underscore while declaredName keeps the schema name
     * adapter, so names derived from the schema still read adapter. The matching Builder field is
     * plain adapter, which copy and build map onto adapter_.
     */
    @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.skyline.Network${'$'}ConnectionMetadata${'$'}Adapter#ADAPTER",
      declaredName = "adapter",
      label = WireField.Label.REPEATED
    )
    /**
     * Kept in the order the tag 1 blocks arrive. Each element is a complete Adapter message
     * decoded from its own length-delimited block.
     */
    public val adapter_: List<Adapter> = immutableCopyOf("adapter_", adapter_)

    /**
     * adapter_ maps to the builder's adapter field. The other four fields follow the usual
     * snake_case-to-camelCase renaming.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.adapter = adapter_
      builder.connectivityV4 = connectivity_v4
      builder.connectivityV6 = connectivity_v6
      builder.networkElements = network_elements
      builder.gwConnectionType = gw_connection_type
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Rebuilds through the constructor. Redacting this message uses copy to swap in redacted
     * adapters and network elements while the three enums stay the same.
     */
    public fun copy(
      adapter_: List<Adapter> = this.adapter_,
      connectivity_v4: ConnectivityState? = this.connectivity_v4,
      connectivity_v6: ConnectivityState? = this.connectivity_v6,
      network_elements: NetworkElements? = this.network_elements,
      gw_connection_type: ConnectionType? = this.gw_connection_type,
      unknownFields: ByteString = this.unknownFields
    ): ConnectionMetadata = ConnectionMetadata(adapter_, connectivity_v4, connectivity_v6,
        network_elements, gw_connection_type, unknownFields)

    /**
     * connectivity_v4 and connectivity_v6 share a type, so swapping their values produces a
     * different, unequal message even though the set of values is the same.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ConnectionMetadata) return false
      if (unknownFields != other.unknownFields) return false
      if (adapter_ != other.adapter_) return false
      if (connectivity_v4 != other.connectivity_v4) return false
      if (connectivity_v6 != other.connectivity_v6) return false
      if (network_elements != other.network_elements) return false
      if (gw_connection_type != other.gw_connection_type) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + adapter_.hashCode()
        result = result * 37 + (connectivity_v4?.hashCode() ?: 0)
        result = result * 37 + (connectivity_v6?.hashCode() ?: 0)
        result = result * 37 + (network_elements?.hashCode() ?: 0)
        result = result * 37 + (gw_connection_type?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Enums print by constant name, so a message with only connectivity_v4 = Captive prints
     * ConnectionMetadata{connectivity_v4=Captive}.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (adapter_.isNotEmpty()) result += """adapter_=$adapter_"""
      if (connectivity_v4 != null) result += """connectivity_v4=$connectivity_v4"""
      if (connectivity_v6 != null) result += """connectivity_v6=$connectivity_v6"""
      if (network_elements != null) result += """network_elements=$network_elements"""
      if (gw_connection_type != null) result += """gw_connection_type=$gw_connection_type"""
      return result.joinToString(prefix = "ConnectionMetadata{", separator = ", ", postfix = "}")
    }

    public class Builder : Message.Builder<ConnectionMetadata, Builder>() {
      @JvmField
      public var adapter: List<Adapter> = emptyList()

      @JvmField
      public var connectivityV4: ConnectivityState? = null

      @JvmField
      public var connectivityV6: ConnectivityState? = null

      @JvmField
      public var networkElements: NetworkElements? = null

      @JvmField
      public var gwConnectionType: ConnectionType? = null

      /**
       * The builder's adapter list becomes adapter_ here. Unknown bytes gathered through the base
       * Builder are attached last.
       */
      public override fun build(): ConnectionMetadata = ConnectionMetadata(
        adapter_ = adapter,
        connectivity_v4 = connectivityV4,
        connectivity_v6 = connectivityV6,
        network_elements = networkElements,
        gw_connection_type = gwConnectionType,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * Wi-Fi details: an ssid, three enums for authentication, encryption and BSS type, and
     * repeated WPS entries. It is reached through Adapter.connected_wifi (tag 8) and is encoded
     * nested inside that adapter's bytes.
     */
    public class WifiNetwork(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public val ssid: String? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.skyline.Network${'$'}ConnectionMetadata${'$'}WifiNetwork${'$'}Auth#ADAPTER"
      )
      public val auth: Auth? = null,
      @field:WireField(
        tag = 3,
        adapter =
            "com.avast.analytics.skyline.Network${'$'}ConnectionMetadata${'$'}WifiNetwork${'$'}Encryption#ADAPTER"
      )
      public val encryption: Encryption? = null,
      @field:WireField(
        tag = 4,
        adapter =
            "com.avast.analytics.skyline.Network${'$'}ConnectionMetadata${'$'}WifiNetwork${'$'}BssType#ADAPTER"
      )
      public val bss_type: BssType? = null,
      wps_info: List<WpsInfo> = emptyList(),
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<WifiNetwork, WifiNetwork.Builder>(ADAPTER, unknownFields) {
      @field:WireField(
        tag = 5,
        adapter =
            "com.avast.analytics.skyline.Network${'$'}ConnectionMetadata${'$'}WifiNetwork${'$'}WpsInfo#ADAPTER",
        label = WireField.Label.REPEATED
      )
      /**
       * One WpsInfo per tag 5 occurrence, kept in wire order and held as a read-only copy.
       */
      public val wps_info: List<WpsInfo> = immutableCopyOf("wps_info", wps_info)

      /**
       * Copies the five fields and the unknown bytes into the builder. bss_type becomes bssType
       * and wps_info becomes wpsInfo.
       */
      public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.ssid = ssid
        builder.auth = auth
        builder.encryption = encryption
        builder.bssType = bss_type
        builder.wpsInfo = wps_info
        builder.addUnknownFields(unknownFields)
        return builder
      }

      public fun copy(
        ssid: String? = this.ssid,
        auth: Auth? = this.auth,
        encryption: Encryption? = this.encryption,
        bss_type: BssType? = this.bss_type,
        wps_info: List<WpsInfo> = this.wps_info,
        unknownFields: ByteString = this.unknownFields
      ): WifiNetwork = WifiNetwork(ssid, auth, encryption, bss_type, wps_info, unknownFields)

      /**
       * Compares the three enum fields by identity of constant. An enum number that was unreadable
       * during decoding leaves the field null, and the difference then shows only in
       * unknownFields.
       */
      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is WifiNetwork) return false
        if (unknownFields != other.unknownFields) return false
        if (ssid != other.ssid) return false
        if (auth != other.auth) return false
        if (encryption != other.encryption) return false
        if (bss_type != other.bss_type) return false
        if (wps_info != other.wps_info) return false
        return true
      }

      public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (ssid?.hashCode() ?: 0)
          result = result * 37 + (auth?.hashCode() ?: 0)
          result = result * 37 + (encryption?.hashCode() ?: 0)
          result = result * 37 + (bss_type?.hashCode() ?: 0)
          result = result * 37 + wps_info.hashCode()
          hashCode = result
        }
        return result
      }

      /**
       * Only ssid is run through sanitize. The enums print as constant names and wps_info prints
       * each entry as WpsInfo{...}.
       */
      public override fun toString(): String {
        val result = mutableListOf<String>()
        if (ssid != null) result += """ssid=${sanitize(ssid)}"""
        if (auth != null) result += """auth=$auth"""
        if (encryption != null) result += """encryption=$encryption"""
        if (bss_type != null) result += """bss_type=$bss_type"""
        if (wps_info.isNotEmpty()) result += """wps_info=$wps_info"""
        return result.joinToString(prefix = "WifiNetwork{", separator = ", ", postfix = "}")
      }

      public class Builder : Message.Builder<WifiNetwork, Builder>() {
        @JvmField
        public var ssid: String? = null

        @JvmField
        public var auth: Auth? = null

        @JvmField
        public var encryption: Encryption? = null

        @JvmField
        public var bssType: BssType? = null

        @JvmField
        public var wpsInfo: List<WpsInfo> = emptyList()

        /**
         * Hands the staged wpsInfo list to the constructor, which copies it. Unknown bytes come
         * from buildUnknownFields.
         */
        public override fun build(): WifiNetwork = WifiNetwork(
          ssid = ssid,
          auth = auth,
          encryption = encryption,
          bss_type = bssType,
          wps_info = wpsInfo,
          unknownFields = buildUnknownFields()
        )
      }

      /**
       * Each constant carries its wire number in value, and fromValue maps numbers back to
       * constants. Numbers outside 0..4 map to null, which makes the adapter's decode throw
       * EnumConstantNotFoundException, and WifiNetwork's decoder catches that. Changing a
       * constant's number changes both what is written and how stored bytes are read back.
       */
      public enum class Auth(
        override val `value`: Int
      ) : WireEnum {
        UnknownAuth(0),
        OtherAuth(1),
        Open(2),
        PSK(3),
        EAP(4),
        ;

        public companion object {
          /**
           * The adapter reads and writes the number as a varint. The third argument passes
           * UnknownAuth (number 0) as the identity value.
           */
          @JvmField
          public val ADAPTER: ProtoAdapter<Auth> = object : EnumAdapter<Auth>(
            Auth::class,
            PROTO_2,
            UnknownAuth
          ) {
            // Delegates to the companion lookup, so the adapter and direct callers always agree on
            // the mapping.
            public override fun fromValue(`value`: Int): Auth? = Auth.fromValue(value)
          }

          @JvmStatic
          public fun fromValue(`value`: Int): Auth? = when (value) {
            0 -> UnknownAuth
            1 -> OtherAuth
            2 -> Open
            3 -> PSK
            4 -> EAP
            else -> null
          }
        }
      }

      /**
       * Same pattern with numbers 0..6. A decoder that meets 7 under tag 3 leaves encryption null
       * and keeps the 7 in unknownFields.
       */
      public enum class Encryption(
        override val `value`: Int
      ) : WireEnum {
        UnknownEncryption(0),
        OtherEncryption(1),
        None(2),
        WEP(3),
        WPA(4),
        WPA2(5),
        WPA3(6),
        ;

        public companion object {
          @JvmField
          public val ADAPTER: ProtoAdapter<Encryption> = object : EnumAdapter<Encryption>(
            Encryption::class,
            PROTO_2,
            UnknownEncryption
          ) {
            public override fun fromValue(`value`: Int): Encryption? = Encryption.fromValue(value)
          }

          @JvmStatic
          public fun fromValue(`value`: Int): Encryption? = when (value) {
            0 -> UnknownEncryption
            1 -> OtherEncryption
            2 -> None
            3 -> WEP
            4 -> WPA
            5 -> WPA2
            6 -> WPA3
            else -> null
          }
        }
      }

      /**
       * Numbers 0..3, with UnknownBssType as 0. Anything else decodes to null and is preserved
       * under tag 4 by WifiNetwork's decoder.
       */
      public enum class BssType(
        override val `value`: Int
      ) : WireEnum {
        UnknownBssType(0),
        OtherBssType(1),
        Infrastructure(2),
        Independent(3),
        ;

        public companion object {
          @JvmField
          public val ADAPTER: ProtoAdapter<BssType> = object : EnumAdapter<BssType>(
            BssType::class,
            PROTO_2,
            UnknownBssType
          ) {
            public override fun fromValue(`value`: Int): BssType? = BssType.fromValue(value)
          }

          @JvmStatic
          public fun fromValue(`value`: Int): BssType? = when (value) {
            0 -> UnknownBssType
            1 -> OtherBssType
            2 -> Infrastructure
            3 -> Independent
            else -> null
          }
        }
      }

      /**
       * Two optional signed 32-bit integers, version (tag 1) and state (tag 2). Their ranges are
       * not checked, and whatever is set is encoded unchanged.
       */
      public class WpsInfo(
        @field:WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#INT32"
        )
        public val version: Int? = null,
        @field:WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#INT32"
        )
        public val state: Int? = null,
        unknownFields: ByteString = ByteString.EMPTY
      ) : Message<WpsInfo, WpsInfo.Builder>(ADAPTER, unknownFields) {
        /**
         * Copies both integers and the unknown bytes into a fresh builder.
         */
        public override fun newBuilder(): Builder {
          val builder = Builder()
          builder.version = version
          builder.state = state
          builder.addUnknownFields(unknownFields)
          return builder
        }

        public fun copy(
          version: Int? = this.version,
          state: Int? = this.state,
          unknownFields: ByteString = this.unknownFields
        ): WpsInfo = WpsInfo(version, state, unknownFields)

        /**
         * Integers compare by value, and null differs from 0, so WpsInfo(version = 0) is not equal
         * to WpsInfo().
         */
        public override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is WpsInfo) return false
          if (unknownFields != other.unknownFields) return false
          if (version != other.version) return false
          if (state != other.state) return false
          return true
        }

        public override fun hashCode(): Int {
          var result = hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (version?.hashCode() ?: 0)
            result = result * 37 + (state?.hashCode() ?: 0)
            hashCode = result
          }
          return result
        }

        /**
         * Both fields print as plain numbers. An unset field is left out, so WpsInfo() prints
         * WpsInfo{}.
         */
        public override fun toString(): String {
          val result = mutableListOf<String>()
          if (version != null) result += """version=$version"""
          if (state != null) result += """state=$state"""
          return result.joinToString(prefix = "WpsInfo{", separator = ", ", postfix = "}")
        }

        public class Builder : Message.Builder<WpsInfo, Builder>() {
          @JvmField
          public var version: Int? = null

          @JvmField
          public var state: Int? = null

          public override fun build(): WpsInfo = WpsInfo(
            version = version,
            state = state,
            unknownFields = buildUnknownFields()
          )
        }

        public companion object {
          @JvmField
          public val ADAPTER: ProtoAdapter<WpsInfo> = object : ProtoAdapter<WpsInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            WpsInfo::class, 
            "type.googleapis.com/com.avast.analytics.skyline.Network.ConnectionMetadata.WifiNetwork.WpsInfo",
            PROTO_2, 
            null
          ) {
            // INT32 writes negative numbers as ten-byte varints. Setting version = -1 therefore
            // costs 1 tag byte plus 10 value bytes, while version = 1 costs 2 bytes in total.
            public override fun encodedSize(value: WpsInfo): Int {
              var size = value.unknownFields.size
              size += INT32.encodedSizeWithTag(1, value.version)
              size += INT32.encodedSizeWithTag(2, value.state)
              return size
            }

            // Writes version then state, skipping any that are null, and then appends the unknown
            // bytes.
            public override fun encode(writer: ProtoWriter, value: WpsInfo) {
              INT32.encodeWithTag(writer, 1, value.version)
              INT32.encodeWithTag(writer, 2, value.state)
              writer.writeBytes(value.unknownFields)
            }

            // Each tag overwrites the previous value, so if version appears twice only the second
            // is kept. Other tags are preserved through readUnknownField.
            public override fun decode(reader: ProtoReader): WpsInfo {
              var version: Int? = null
              var state: Int? = null
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> version = INT32.decode(reader)
                  2 -> state = INT32.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
              return WpsInfo(
                version = version,
                state = state,
                unknownFields = unknownFields
              )
            }

            // Drops unknown bytes only. version and state pass through as they are.
            public override fun redact(value: WpsInfo): WpsInfo = value.copy(
              unknownFields = ByteString.EMPTY
            )
          }

          /**
           * Fixes the Java serialization version for WpsInfo.
           */
          private const val serialVersionUID: Long = 0L
        }
      }

      /**
       * Codec for WifiNetwork. Adapter's codec calls it for tag 8, and it calls WpsInfo's codec
       * for each tag 5 entry.
       */
      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<WifiNetwork> = object :
            ProtoAdapter<WifiNetwork>(
          FieldEncoding.LENGTH_DELIMITED, 
          WifiNetwork::class, 
          "type.googleapis.com/com.avast.analytics.skyline.Network.ConnectionMetadata.WifiNetwork",
          PROTO_2, 
          null
        ) {
          // Enum sizes depend on the number; for example, encryption = WPA2 (5) costs 1 tag byte
          // and 1 value byte. Each WpsInfo costs its tag, a length prefix and its own encodedSize,
          // so the total grows with the list.
          public override fun encodedSize(value: WifiNetwork): Int {
            var size = value.unknownFields.size
            size += STRING.encodedSizeWithTag(1, value.ssid)
            size += Auth.ADAPTER.encodedSizeWithTag(2, value.auth)
            size += Encryption.ADAPTER.encodedSizeWithTag(3, value.encryption)
            size += BssType.ADAPTER.encodedSizeWithTag(4, value.bss_type)
            size += WpsInfo.ADAPTER.asRepeated().encodedSizeWithTag(5, value.wps_info)
            return size
          }

          // Writes the enums by number and the WPS entries one block each, in tag order, with
          // unknown bytes last.
          public override fun encode(writer: ProtoWriter, value: WifiNetwork) {
            STRING.encodeWithTag(writer, 1, value.ssid)
            Auth.ADAPTER.encodeWithTag(writer, 2, value.auth)
            Encryption.ADAPTER.encodeWithTag(writer, 3, value.encryption)
            BssType.ADAPTER.encodeWithTag(writer, 4, value.bss_type)
            WpsInfo.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.wps_info)
            writer.writeBytes(value.unknownFields)
          }

          // The enum tags 2 to 4 decode inside try blocks. An unlisted number throws
          // EnumConstantNotFoundException, and the catch stores that number back under the same
          // tag as a VARINT unknown field, so one bad value does not fail the whole message.
          // Example: auth number 9 leaves auth null and puts tag 2 with value 9 into
          // unknownFields, which encode writes back out later.
          public override fun decode(reader: ProtoReader): WifiNetwork {
            var ssid: String? = null
            var auth: Auth? = null
            var encryption: Encryption? = null
            var bss_type: BssType? = null
            val wps_info = mutableListOf<WpsInfo>()
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> ssid = STRING.decode(reader)
                2 -> try {
                  auth = Auth.ADAPTER.decode(reader)
                } catch (e: EnumConstantNotFoundException) {
                  // e.value is the number that failed to match, widened to Long for
                  // addUnknownField. The number is recorded instead of the raw bytes because the
                  // varint has already been consumed.
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                3 -> try {
                  encryption = Encryption.ADAPTER.decode(reader)
                } catch (e: EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                4 -> try {
                  bss_type = BssType.ADAPTER.decode(reader)
                } catch (e: EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                // Each tag 5 occurrence appends one decoded WpsInfo.
                5 -> wps_info.add(WpsInfo.ADAPTER.decode(reader))
                else -> reader.readUnknownField(tag)
              }
            }
            return WifiNetwork(
              ssid = ssid,
              auth = auth,
              encryption = encryption,
              bss_type = bss_type,
              wps_info = wps_info,
              unknownFields = unknownFields
            )
          }

          // Redacts each WpsInfo through its own adapter and drops unknown bytes. The ssid and the
          // three enums stay as they are.
          public override fun redact(value: WifiNetwork): WifiNetwork = value.copy(
            wps_info = value.wps_info.redactElements(WpsInfo.ADAPTER),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * One network interface: iana_type as unsigned 32-bit, a DNS suffix, repeated IP entries, DNS
     * servers and gateway address strings, the is_default_route and auth8021x flags, and
     * optionally the Wi-Fi it is joined to and a NetworkHistoryEntry (tag 9). This Adapter is a
     * message class, and its codec is Adapter.ADAPTER.
     */
    public class Adapter(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
      )
      public val iana_type: Int? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public val dns_suffix: String? = null,
      ip: List<IpInfo> = emptyList(),
      dns: List<DnsInfo> = emptyList(),
      gateway_ip_str: List<String> = emptyList(),
      @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
      )
      public val is_default_route: Boolean? = null,
      @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
      )
      public val auth8021x: Boolean? = null,
      @field:WireField(
        tag = 8,
        adapter = "com.avast.analytics.skyline.Network${'$'}ConnectionMetadata${'$'}WifiNetwork#ADAPTER"
      )
      public val connected_wifi: WifiNetwork? = null,
      @field:WireField(
        tag = 9,
        adapter = "com.avast.analytics.skyline.NetworkHistoryEntry#ADAPTER"
      )
      public val connected_network: NetworkHistoryEntry? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Adapter, Adapter.Builder>(ADAPTER, unknownFields) {
      @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.skyline.Network${'$'}ConnectionMetadata${'$'}Adapter${'$'}IpInfo#ADAPTER",
        label = WireField.Label.REPEATED
      )
      /**
       * One IpInfo per tag 3 block, in wire order, held as a read-only copy.
       */
      public val ip: List<IpInfo> = immutableCopyOf("ip", ip)

      @field:WireField(
        tag = 4,
        adapter =
            "com.avast.analytics.skyline.Network${'$'}ConnectionMetadata${'$'}Adapter${'$'}DnsInfo#ADAPTER",
        label = WireField.Label.REPEATED
      )
      /**
       * One DnsInfo per tag 4 block, in wire order. Duplicate servers stay as separate entries.
       */
      public val dns: List<DnsInfo> = immutableCopyOf("dns", dns)

      @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
      )
      /**
       * Gateway addresses are kept as plain strings. Nothing here parses or checks them, so
       * malformed text is encoded and decoded unchanged.
       */
      public val gateway_ip_str: List<String> = immutableCopyOf("gateway_ip_str", gateway_ip_str)

      /**
       * Copies all nine fields and the unknown bytes. The three lists are handed over by reference
       * and copied again on build().
       */
      public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.ianaType = iana_type
        builder.dnsSuffix = dns_suffix
        builder.ip = ip
        builder.dns = dns
        builder.gatewayIpStr = gateway_ip_str
        builder.isDefaultRoute = is_default_route
        builder.auth8021x = auth8021x
        builder.connectedWifi = connected_wifi
        builder.connectedNetwork = connected_network
        builder.addUnknownFields(unknownFields)
        return builder
      }

      /**
       * Argument order must follow the constructor's nine fields followed by unknownFields. The
       * adapter's redact uses copy to replace the lists and nested messages.
       */
      public fun copy(
        iana_type: Int? = this.iana_type,
        dns_suffix: String? = this.dns_suffix,
        ip: List<IpInfo> = this.ip,
        dns: List<DnsInfo> = this.dns,
        gateway_ip_str: List<String> = this.gateway_ip_str,
        is_default_route: Boolean? = this.is_default_route,
        auth8021x: Boolean? = this.auth8021x,
        connected_wifi: WifiNetwork? = this.connected_wifi,
        connected_network: NetworkHistoryEntry? = this.connected_network,
        unknownFields: ByteString = this.unknownFields
      ): Adapter = Adapter(iana_type, dns_suffix, ip, dns, gateway_ip_str, is_default_route,
          auth8021x, connected_wifi, connected_network, unknownFields)

      /**
       * Compares nested messages through their own equals. A difference in unknown bytes anywhere
       * in connected_wifi or connected_network therefore makes two Adapters unequal.
       */
      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Adapter) return false
        if (unknownFields != other.unknownFields) return false
        if (iana_type != other.iana_type) return false
        if (dns_suffix != other.dns_suffix) return false
        if (ip != other.ip) return false
        if (dns != other.dns) return false
        if (gateway_ip_str != other.gateway_ip_str) return false
        if (is_default_route != other.is_default_route) return false
        if (auth8021x != other.auth8021x) return false
        if (connected_wifi != other.connected_wifi) return false
        if (connected_network != other.connected_network) return false
        return true
      }

      /**
       * Same 37-multiplier chain over nine fields. Each list contributes its element-wise hash, so
       * the order of IP or DNS entries changes the result.
       */
      public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (iana_type?.hashCode() ?: 0)
          result = result * 37 + (dns_suffix?.hashCode() ?: 0)
          result = result * 37 + ip.hashCode()
          result = result * 37 + dns.hashCode()
          result = result * 37 + gateway_ip_str.hashCode()
          result = result * 37 + (is_default_route?.hashCode() ?: 0)
          result = result * 37 + (auth8021x?.hashCode() ?: 0)
          result = result * 37 + (connected_wifi?.hashCode() ?: 0)
          result = result * 37 + (connected_network?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      /**
       * gateway_ip_str is passed to sanitize as a whole list. ip and dns print their elements
       * through IpInfo and DnsInfo toString.
       */
      public override fun toString(): String {
        val result = mutableListOf<String>()
        if (iana_type != null) result += """iana_type=$iana_type"""
        if (dns_suffix != null) result += """dns_suffix=${sanitize(dns_suffix)}"""
        if (ip.isNotEmpty()) result += """ip=$ip"""
        if (dns.isNotEmpty()) result += """dns=$dns"""
        if (gateway_ip_str.isNotEmpty()) result += """gateway_ip_str=${sanitize(gateway_ip_str)}"""
        if (is_default_route != null) result += """is_default_route=$is_default_route"""
        if (auth8021x != null) result += """auth8021x=$auth8021x"""
        if (connected_wifi != null) result += """connected_wifi=$connected_wifi"""
        if (connected_network != null) result += """connected_network=$connected_network"""
        return result.joinToString(prefix = "Adapter{", separator = ", ", postfix = "}")
      }

      /**
       * Builder whose list fields default to empty lists. isDefaultRoute and auth8021x stay null
       * unless set, and null is distinct from false when encoded.
       */
      public class Builder : Message.Builder<Adapter, Builder>() {
        @JvmField
        public var ianaType: Int? = null

        @JvmField
        public var dnsSuffix: String? = null

        @JvmField
        public var ip: List<IpInfo> = emptyList()

        @JvmField
        public var dns: List<DnsInfo> = emptyList()

        @JvmField
        public var gatewayIpStr: List<String> = emptyList()

        @JvmField
        public var isDefaultRoute: Boolean? = null

        @JvmField
        public var auth8021x: Boolean? = null

        @JvmField
        public var connectedWifi: WifiNetwork? = null

        @JvmField
        public var connectedNetwork: NetworkHistoryEntry? = null

        /**
         * Maps camelCase builder fields to the constructor's snake_case parameters. A mistake in
         * this mapping would silently move a value into the wrong tag.
         */
        public override fun build(): Adapter = Adapter(
          iana_type = ianaType,
          dns_suffix = dnsSuffix,
          ip = ip,
          dns = dns,
          gateway_ip_str = gatewayIpStr,
          is_default_route = isDefaultRoute,
          auth8021x = auth8021x,
          connected_wifi = connectedWifi,
          connected_network = connectedNetwork,
          unknownFields = buildUnknownFields()
        )
      }

      /**
       * One address on an adapter: the address and mask as text, whether DHCP assigned it (tag 3),
       * and the lease as an unsigned 32-bit number (tag 4).
       */
      public class IpInfo(
        @field:WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public val ip_str: String? = null,
        @field:WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public val mask: String? = null,
        @field:WireField(
          tag = 3,
          adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public val is_dhcp: Boolean? = null,
        @field:WireField(
          tag = 4,
          adapter = "com.squareup.wire.ProtoAdapter#UINT32"
        )
        public val dhcp_lease: Int? = null,
        unknownFields: ByteString = ByteString.EMPTY
      ) : Message<IpInfo, IpInfo.Builder>(ADAPTER, unknownFields) {
        /**
         * Copies the four fields and the unknown bytes. ip_str becomes ipStr, is_dhcp becomes
         * isDhcp and dhcp_lease becomes dhcpLease.
         */
        public override fun newBuilder(): Builder {
          val builder = Builder()
          builder.ipStr = ip_str
          builder.mask = mask
          builder.isDhcp = is_dhcp
          builder.dhcpLease = dhcp_lease
          builder.addUnknownFields(unknownFields)
          return builder
        }

        public fun copy(
          ip_str: String? = this.ip_str,
          mask: String? = this.mask,
          is_dhcp: Boolean? = this.is_dhcp,
          dhcp_lease: Int? = this.dhcp_lease,
          unknownFields: ByteString = this.unknownFields
        ): IpInfo = IpInfo(ip_str, mask, is_dhcp, dhcp_lease, unknownFields)

        /**
         * is_dhcp compares null, false and true as three distinct states, so an IpInfo that never
         * set the flag differs from one that set it to false.
         */
        public override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is IpInfo) return false
          if (unknownFields != other.unknownFields) return false
          if (ip_str != other.ip_str) return false
          if (mask != other.mask) return false
          if (is_dhcp != other.is_dhcp) return false
          if (dhcp_lease != other.dhcp_lease) return false
          return true
        }

        public override fun hashCode(): Int {
          var result = hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (ip_str?.hashCode() ?: 0)
            result = result * 37 + (mask?.hashCode() ?: 0)
            result = result * 37 + (is_dhcp?.hashCode() ?: 0)
            result = result * 37 + (dhcp_lease?.hashCode() ?: 0)
            hashCode = result
          }
          return result
        }

        /**
         * Address and mask go through sanitize. is_dhcp and dhcp_lease print as plain values.
         */
        public override fun toString(): String {
          val result = mutableListOf<String>()
          if (ip_str != null) result += """ip_str=${sanitize(ip_str)}"""
          if (mask != null) result += """mask=${sanitize(mask)}"""
          if (is_dhcp != null) result += """is_dhcp=$is_dhcp"""
          if (dhcp_lease != null) result += """dhcp_lease=$dhcp_lease"""
          return result.joinToString(prefix = "IpInfo{", separator = ", ", postfix = "}")
        }

        public class Builder : Message.Builder<IpInfo, Builder>() {
          @JvmField
          public var ipStr: String? = null

          @JvmField
          public var mask: String? = null

          @JvmField
          public var isDhcp: Boolean? = null

          @JvmField
          public var dhcpLease: Int? = null

          public override fun build(): IpInfo = IpInfo(
            ip_str = ipStr,
            mask = mask,
            is_dhcp = isDhcp,
            dhcp_lease = dhcpLease,
            unknownFields = buildUnknownFields()
          )
        }

        public companion object {
          @JvmField
          public val ADAPTER: ProtoAdapter<IpInfo> = object : ProtoAdapter<IpInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            IpInfo::class, 
            "type.googleapis.com/com.avast.analytics.skyline.Network.ConnectionMetadata.Adapter.IpInfo",
            PROTO_2, 
            null
          ) {
            // UINT32 keeps its value in a signed Int. A lease above 2147483647 reads back
            // negative: 4294967295 decodes as -1, and -1 set here is written as that same
            // five-byte unsigned varint.
            public override fun encodedSize(value: IpInfo): Int {
              var size = value.unknownFields.size
              size += STRING.encodedSizeWithTag(1, value.ip_str)
              size += STRING.encodedSizeWithTag(2, value.mask)
              size += BOOL.encodedSizeWithTag(3, value.is_dhcp)
              size += UINT32.encodedSizeWithTag(4, value.dhcp_lease)
              return size
            }

            // Writes the two strings, the flag and the lease in tag order, then the unknown bytes.
            public override fun encode(writer: ProtoWriter, value: IpInfo) {
              STRING.encodeWithTag(writer, 1, value.ip_str)
              STRING.encodeWithTag(writer, 2, value.mask)
              BOOL.encodeWithTag(writer, 3, value.is_dhcp)
              UINT32.encodeWithTag(writer, 4, value.dhcp_lease)
              writer.writeBytes(value.unknownFields)
            }

            // Singular tags overwrite, so a second tag 1 replaces the address. UINT32.decode
            // supplies dhcp_lease with the signed-Int range described above.
            public override fun decode(reader: ProtoReader): IpInfo {
              var ip_str: String? = null
              var mask: String? = null
              var is_dhcp: Boolean? = null
              var dhcp_lease: Int? = null
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> ip_str = STRING.decode(reader)
                  2 -> mask = STRING.decode(reader)
                  3 -> is_dhcp = BOOL.decode(reader)
                  4 -> dhcp_lease = UINT32.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
              return IpInfo(
                ip_str = ip_str,
                mask = mask,
                is_dhcp = is_dhcp,
                dhcp_lease = dhcp_lease,
                unknownFields = unknownFields
              )
            }

            // Keeps the address, mask, flag and lease, and removes only unknown bytes.
            public override fun redact(value: IpInfo): IpInfo = value.copy(
              unknownFields = ByteString.EMPTY
            )
          }

          private const val serialVersionUID: Long = 0L
        }
      }

      /**
       * A DNS server address as text (tag 1) plus a DnsLocality enum (tag 2) whose numbers 0..2
       * are Unknown, Local and Remote.
       */
      public class DnsInfo(
        @field:WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public val ip_str: String? = null,
        @field:WireField(
          tag = 2,
          adapter = "com.avast.analytics.skyline.Network${'$'}ConnectionMetadata${'$'}Adapter${'$'}DnsInfo${'$'}DnsLocality#ADAPTER"
        )
        public val locality: DnsLocality? = null,
        unknownFields: ByteString = ByteString.EMPTY
      ) : Message<DnsInfo, DnsInfo.Builder>(ADAPTER, unknownFields) {
        /**
         * Copies ip_str, locality and the unknown bytes into the builder.
         */
        public override fun newBuilder(): Builder {
          val builder = Builder()
          builder.ipStr = ip_str
          builder.locality = locality
          builder.addUnknownFields(unknownFields)
          return builder
        }

        public fun copy(
          ip_str: String? = this.ip_str,
          locality: DnsLocality? = this.locality,
          unknownFields: ByteString = this.unknownFields
        ): DnsInfo = DnsInfo(ip_str, locality, unknownFields)

        /**
         * Locality compares by constant, so Unknown (0) and an unset locality are different
         * states.
         */
        public override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is DnsInfo) return false
          if (unknownFields != other.unknownFields) return false
          if (ip_str != other.ip_str) return false
          if (locality != other.locality) return false
          return true
        }

        public override fun hashCode(): Int {
          var result = hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (ip_str?.hashCode() ?: 0)
            result = result * 37 + (locality?.hashCode() ?: 0)
            hashCode = result
          }
          return result
        }

        /**
         * ip_str goes through sanitize, and locality prints as its constant name, for example
         * DnsInfo{ip_str=..., locality=Remote}.
         */
        public override fun toString(): String {
          val result = mutableListOf<String>()
          if (ip_str != null) result += """ip_str=${sanitize(ip_str)}"""
          if (locality != null) result += """locality=$locality"""
          return result.joinToString(prefix = "DnsInfo{", separator = ", ", postfix = "}")
        }

        public class Builder : Message.Builder<DnsInfo, Builder>() {
          @JvmField
          public var ipStr: String? = null

          @JvmField
          public var locality: DnsLocality? = null

          public override fun build(): DnsInfo = DnsInfo(
            ip_str = ipStr,
            locality = locality,
            unknownFields = buildUnknownFields()
          )
        }

        /**
         * Unknown is number 0. A number of 3 or more maps to null, and DnsInfo's decoder keeps it
         * as an unknown field instead of failing.
         */
        public enum class DnsLocality(
          override val `value`: Int
        ) : WireEnum {
          Unknown(0),
          Local(1),
          Remote(2),
          ;

          public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<DnsLocality> = object : EnumAdapter<DnsLocality>(
              DnsLocality::class,
              PROTO_2,
              Unknown
            ) {
              // Delegates to the companion lookup, so the adapter and direct callers agree on the
              // mapping.
              public override fun fromValue(`value`: Int): DnsLocality? =
                  DnsLocality.fromValue(value)
            }

            @JvmStatic
            public fun fromValue(`value`: Int): DnsLocality? = when (value) {
              0 -> Unknown
              1 -> Local
              2 -> Remote
              else -> null
            }
          }
        }

        public companion object {
          @JvmField
          public val ADAPTER: ProtoAdapter<DnsInfo> = object : ProtoAdapter<DnsInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            DnsInfo::class, 
            "type.googleapis.com/com.avast.analytics.skyline.Network.ConnectionMetadata.Adapter.DnsInfo",
            PROTO_2, 
            null
          ) {
            // A set locality costs one tag byte plus the varint of its number, which is one byte
            // for every declared constant.
            public override fun encodedSize(value: DnsInfo): Int {
              var size = value.unknownFields.size
              size += STRING.encodedSizeWithTag(1, value.ip_str)
              size += DnsLocality.ADAPTER.encodedSizeWithTag(2, value.locality)
              return size
            }

            public override fun encode(writer: ProtoWriter, value: DnsInfo) {
              STRING.encodeWithTag(writer, 1, value.ip_str)
              DnsLocality.ADAPTER.encodeWithTag(writer, 2, value.locality)
              writer.writeBytes(value.unknownFields)
            }

            // Tag 2 decodes inside a try. An unlisted locality number leaves locality null and
            // records the number under tag 2 as a VARINT unknown field, which encode writes back
            // out.
            public override fun decode(reader: ProtoReader): DnsInfo {
              var ip_str: String? = null
              var locality: DnsLocality? = null
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> ip_str = STRING.decode(reader)
                  2 -> try {
                    locality = DnsLocality.ADAPTER.decode(reader)
                  } catch (e: EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                  }
                  else -> reader.readUnknownField(tag)
                }
              }
              return DnsInfo(
                ip_str = ip_str,
                locality = locality,
                unknownFields = unknownFields
              )
            }

            // Drops unknown bytes only. The address and locality are returned unchanged.
            public override fun redact(value: DnsInfo): DnsInfo = value.copy(
              unknownFields = ByteString.EMPTY
            )
          }

          private const val serialVersionUID: Long = 0L
        }
      }

      /**
       * Codec for Adapter. ConnectionMetadata's codec calls it once per tag 1 entry, and it fans
       * out to the IpInfo, DnsInfo, WifiNetwork and NetworkHistoryEntry codecs.
       */
      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Adapter> = object : ProtoAdapter<Adapter>(
          FieldEncoding.LENGTH_DELIMITED, 
          Adapter::class, 
          "type.googleapis.com/com.avast.analytics.skyline.Network.ConnectionMetadata.Adapter",
          PROTO_2, 
          null
        ) {
          // Repeated message fields add a tag and a length prefix for each element, so three
          // IpInfo entries mean three separately sized blocks. STRING.asRepeated likewise writes
          // one tag per gateway string rather than a packed block.
          public override fun encodedSize(value: Adapter): Int {
            var size = value.unknownFields.size
            size += UINT32.encodedSizeWithTag(1, value.iana_type)
            size += STRING.encodedSizeWithTag(2, value.dns_suffix)
            size += IpInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.ip)
            size += DnsInfo.ADAPTER.asRepeated().encodedSizeWithTag(4, value.dns)
            size += STRING.asRepeated().encodedSizeWithTag(5, value.gateway_ip_str)
            size += BOOL.encodedSizeWithTag(6, value.is_default_route)
            size += BOOL.encodedSizeWithTag(7, value.auth8021x)
            size += WifiNetwork.ADAPTER.encodedSizeWithTag(8, value.connected_wifi)
            size += NetworkHistoryEntry.ADAPTER.encodedSizeWithTag(9, value.connected_network)
            return size
          }

          // connected_wifi and connected_network are nested messages written after the two flags,
          // in tag order. A null one writes nothing, and unknown bytes follow last.
          public override fun encode(writer: ProtoWriter, value: Adapter) {
            UINT32.encodeWithTag(writer, 1, value.iana_type)
            STRING.encodeWithTag(writer, 2, value.dns_suffix)
            IpInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.ip)
            DnsInfo.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.dns)
            STRING.asRepeated().encodeWithTag(writer, 5, value.gateway_ip_str)
            BOOL.encodeWithTag(writer, 6, value.is_default_route)
            BOOL.encodeWithTag(writer, 7, value.auth8021x)
            WifiNetwork.ADAPTER.encodeWithTag(writer, 8, value.connected_wifi)
            NetworkHistoryEntry.ADAPTER.encodeWithTag(writer, 9, value.connected_network)
            writer.writeBytes(value.unknownFields)
          }

          // The three lists are filled locally and become read-only copies in the constructor at
          // the end. Nested messages decode recursively through their own adapters, each one
          // reading only its length-delimited slice.
          public override fun decode(reader: ProtoReader): Adapter {
            var iana_type: Int? = null
            var dns_suffix: String? = null
            val ip = mutableListOf<IpInfo>()
            val dns = mutableListOf<DnsInfo>()
            val gateway_ip_str = mutableListOf<String>()
            var is_default_route: Boolean? = null
            var auth8021x: Boolean? = null
            var connected_wifi: WifiNetwork? = null
            var connected_network: NetworkHistoryEntry? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> iana_type = UINT32.decode(reader)
                2 -> dns_suffix = STRING.decode(reader)
                3 -> ip.add(IpInfo.ADAPTER.decode(reader))
                4 -> dns.add(DnsInfo.ADAPTER.decode(reader))
                5 -> gateway_ip_str.add(STRING.decode(reader))
                6 -> is_default_route = BOOL.decode(reader)
                7 -> auth8021x = BOOL.decode(reader)
                // A second tag 8 replaces the earlier WifiNetwork rather than combining with it.
                // The same holds for tag 9.
                8 -> connected_wifi = WifiNetwork.ADAPTER.decode(reader)
                9 -> connected_network = NetworkHistoryEntry.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Adapter(
              iana_type = iana_type,
              dns_suffix = dns_suffix,
              ip = ip,
              dns = dns,
              gateway_ip_str = gateway_ip_str,
              is_default_route = is_default_route,
              auth8021x = auth8021x,
              connected_wifi = connected_wifi,
              connected_network = connected_network,
              unknownFields = unknownFields
            )
          }

          // Recurses into ip, dns, connected_wifi and connected_network through their own adapters
          // and drops unknown bytes. iana_type, dns_suffix, the gateway strings and both flags
          // pass through unchanged, and let keeps a null nested message null.
          public override fun redact(value: Adapter): Adapter = value.copy(
            ip = value.ip.redactElements(IpInfo.ADAPTER),
            dns = value.dns.redactElements(DnsInfo.ADAPTER),
            connected_wifi = value.connected_wifi?.let(WifiNetwork.ADAPTER::redact),
            connected_network = value.connected_network?.let(NetworkHistoryEntry.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * Fixes the Java serialization version for Adapter.
         */
        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Whether a domain controller (tag 1) and a DHCP server (tag 2) were found, a VPN type as free
     * text (tag 3), and optional WpadInfo details (tag 4).
     */
    public class NetworkElements(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
      )
      public val domain_controller: Boolean? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
      )
      public val dhcp_server: Boolean? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public val vpn_type: String? = null,
      @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.skyline.Network${'$'}ConnectionMetadata${'$'}NetworkElements${'$'}WpadInfo#ADAPTER"
      )
      public val wpad_info: WpadInfo? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<NetworkElements, NetworkElements.Builder>(ADAPTER, unknownFields) {
      /**
       * Copies the two flags, vpn_type, the nested WpadInfo reference and the unknown bytes.
       */
      public override fun newBuilder(): Builder {
        val builder = Builder()
        builder.domainController = domain_controller
        builder.dhcpServer = dhcp_server
        builder.vpnType = vpn_type
        builder.wpadInfo = wpad_info
        builder.addUnknownFields(unknownFields)
        return builder
      }

      public fun copy(
        domain_controller: Boolean? = this.domain_controller,
        dhcp_server: Boolean? = this.dhcp_server,
        vpn_type: String? = this.vpn_type,
        wpad_info: WpadInfo? = this.wpad_info,
        unknownFields: ByteString = this.unknownFields
      ): NetworkElements = NetworkElements(domain_controller, dhcp_server, vpn_type, wpad_info,
          unknownFields)

      /**
       * wpad_info compares through WpadInfo.equals, so differing unknown bytes inside it make two
       * NetworkElements unequal.
       */
      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NetworkElements) return false
        if (unknownFields != other.unknownFields) return false
        if (domain_controller != other.domain_controller) return false
        if (dhcp_server != other.dhcp_server) return false
        if (vpn_type != other.vpn_type) return false
        if (wpad_info != other.wpad_info) return false
        return true
      }

      public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (domain_controller?.hashCode() ?: 0)
          result = result * 37 + (dhcp_server?.hashCode() ?: 0)
          result = result * 37 + (vpn_type?.hashCode() ?: 0)
          result = result * 37 + (wpad_info?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      /**
       * Only vpn_type goes through sanitize here. wpad_info sanitizes its own three strings when
       * it prints.
       */
      public override fun toString(): String {
        val result = mutableListOf<String>()
        if (domain_controller != null) result += """domain_controller=$domain_controller"""
        if (dhcp_server != null) result += """dhcp_server=$dhcp_server"""
        if (vpn_type != null) result += """vpn_type=${sanitize(vpn_type)}"""
        if (wpad_info != null) result += """wpad_info=$wpad_info"""
        return result.joinToString(prefix = "NetworkElements{", separator = ", ", postfix = "}")
      }

      public class Builder : Message.Builder<NetworkElements, Builder>() {
        @JvmField
        public var domainController: Boolean? = null

        @JvmField
        public var dhcpServer: Boolean? = null

        @JvmField
        public var vpnType: String? = null

        @JvmField
        public var wpadInfo: WpadInfo? = null

        public override fun build(): NetworkElements = NetworkElements(
          domain_controller = domainController,
          dhcp_server = dhcpServer,
          vpn_type = vpnType,
          wpad_info = wpadInfo,
          unknownFields = buildUnknownFields()
        )
      }

      /**
       * Three optional strings, type, url and context, stored and encoded exactly as given.
       */
      public class WpadInfo(
        @field:WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public val type: String? = null,
        @field:WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public val url: String? = null,
        @field:WireField(
          tag = 3,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public val context: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
      ) : Message<WpadInfo, WpadInfo.Builder>(ADAPTER, unknownFields) {
        /**
         * Copies the three strings and the unknown bytes into the builder.
         */
        public override fun newBuilder(): Builder {
          val builder = Builder()
          builder.type = type
          builder.url = url
          builder.context = context
          builder.addUnknownFields(unknownFields)
          return builder
        }

        public fun copy(
          type: String? = this.type,
          url: String? = this.url,
          context: String? = this.context,
          unknownFields: ByteString = this.unknownFields
        ): WpadInfo = WpadInfo(type, url, context, unknownFields)

        /**
         * Strings compare by content, and null differs from the empty string.
         */
        public override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is WpadInfo) return false
          if (unknownFields != other.unknownFields) return false
          if (type != other.type) return false
          if (url != other.url) return false
          if (context != other.context) return false
          return true
        }

        public override fun hashCode(): Int {
          var result = hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (type?.hashCode() ?: 0)
            result = result * 37 + (url?.hashCode() ?: 0)
            result = result * 37 + (context?.hashCode() ?: 0)
            hashCode = result
          }
          return result
        }

        /**
         * All three strings go through sanitize before printing.
         */
        public override fun toString(): String {
          val result = mutableListOf<String>()
          if (type != null) result += """type=${sanitize(type)}"""
          if (url != null) result += """url=${sanitize(url)}"""
          if (context != null) result += """context=${sanitize(context)}"""
          return result.joinToString(prefix = "WpadInfo{", separator = ", ", postfix = "}")
        }

        public class Builder : Message.Builder<WpadInfo, Builder>() {
          @JvmField
          public var type: String? = null

          @JvmField
          public var url: String? = null

          @JvmField
          public var context: String? = null

          public override fun build(): WpadInfo = WpadInfo(
            type = type,
            url = url,
            context = context,
            unknownFields = buildUnknownFields()
          )
        }

        public companion object {
          @JvmField
          public val ADAPTER: ProtoAdapter<WpadInfo> = object : ProtoAdapter<WpadInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            WpadInfo::class, 
            "type.googleapis.com/com.avast.analytics.skyline.Network.ConnectionMetadata.NetworkElements.WpadInfo",
            PROTO_2, 
            null
          ) {
            // Each set string costs its tag byte, a length varint and its UTF-8 bytes. For
            // example, a 10-character ASCII url adds 1 + 1 + 10 = 12 bytes.
            public override fun encodedSize(value: WpadInfo): Int {
              var size = value.unknownFields.size
              size += STRING.encodedSizeWithTag(1, value.type)
              size += STRING.encodedSizeWithTag(2, value.url)
              size += STRING.encodedSizeWithTag(3, value.context)
              return size
            }

            // Writes type, url and context in tag order, then the unknown bytes.
            public override fun encode(writer: ProtoWriter, value: WpadInfo) {
              STRING.encodeWithTag(writer, 1, value.type)
              STRING.encodeWithTag(writer, 2, value.url)
              STRING.encodeWithTag(writer, 3, value.context)
              writer.writeBytes(value.unknownFields)
            }

            // Each tag overwrites the earlier value, so the last url seen wins. Other tags become
            // unknown bytes.
            public override fun decode(reader: ProtoReader): WpadInfo {
              var type: String? = null
              var url: String? = null
              var context: String? = null
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> type = STRING.decode(reader)
                  2 -> url = STRING.decode(reader)
                  3 -> context = STRING.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
              return WpadInfo(
                type = type,
                url = url,
                context = context,
                unknownFields = unknownFields
              )
            }

            // Drops unknown bytes only. The url and the other strings are returned as they are.
            public override fun redact(value: WpadInfo): WpadInfo = value.copy(
              unknownFields = ByteString.EMPTY
            )
          }

          private const val serialVersionUID: Long = 0L
        }
      }

      /**
       * Codec for NetworkElements. It calls WpadInfo's codec for tag 4 and is itself called by
       * ConnectionMetadata's codec for its tag 4.
       */
      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<NetworkElements> = object : ProtoAdapter<NetworkElements>(
          FieldEncoding.LENGTH_DELIMITED, 
          NetworkElements::class, 
          "type.googleapis.com/com.avast.analytics.skyline.Network.ConnectionMetadata.NetworkElements",
          PROTO_2, 
          null
        ) {
          // The two flags cost 2 bytes each when set. vpn_type is length-prefixed, and wpad_info
          // adds its tag, a length prefix and its own encodedSize.
          public override fun encodedSize(value: NetworkElements): Int {
            var size = value.unknownFields.size
            size += BOOL.encodedSizeWithTag(1, value.domain_controller)
            size += BOOL.encodedSizeWithTag(2, value.dhcp_server)
            size += STRING.encodedSizeWithTag(3, value.vpn_type)
            size += WpadInfo.ADAPTER.encodedSizeWithTag(4, value.wpad_info)
            return size
          }

          public override fun encode(writer: ProtoWriter, value: NetworkElements) {
            BOOL.encodeWithTag(writer, 1, value.domain_controller)
            BOOL.encodeWithTag(writer, 2, value.dhcp_server)
            STRING.encodeWithTag(writer, 3, value.vpn_type)
            WpadInfo.ADAPTER.encodeWithTag(writer, 4, value.wpad_info)
            writer.writeBytes(value.unknownFields)
          }

          // Flags and vpn_type overwrite on repeated tags. A second tag 4 replaces the WpadInfo
          // decoded earlier.
          public override fun decode(reader: ProtoReader): NetworkElements {
            var domain_controller: Boolean? = null
            var dhcp_server: Boolean? = null
            var vpn_type: String? = null
            var wpad_info: WpadInfo? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> domain_controller = BOOL.decode(reader)
                2 -> dhcp_server = BOOL.decode(reader)
                3 -> vpn_type = STRING.decode(reader)
                4 -> wpad_info = WpadInfo.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return NetworkElements(
              domain_controller = domain_controller,
              dhcp_server = dhcp_server,
              vpn_type = vpn_type,
              wpad_info = wpad_info,
              unknownFields = unknownFields
            )
          }

          // Redacts the nested WpadInfo when present and drops unknown bytes. The flags and
          // vpn_type are kept.
          public override fun redact(value: NetworkElements): NetworkElements = value.copy(
            wpad_info = value.wpad_info?.let(WpadInfo.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Shared by connectivity_v4 and connectivity_v6, with numbers 0..3 and None as 0. A number of
     * 4 or more decodes to null and is kept in unknownFields under whichever of tags 2 or 3
     * carried it.
     */
    public enum class ConnectivityState(
      override val `value`: Int
    ) : WireEnum {
      None(0),
      Local(1),
      Captive(2),
      Inet(3),
      ;

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ConnectivityState> = object : EnumAdapter<ConnectivityState>(
          ConnectivityState::class,
          PROTO_2,
          None
        ) {
          public override fun fromValue(`value`: Int): ConnectivityState? =
              ConnectivityState.fromValue(value)
        }

        @JvmStatic
        public fun fromValue(`value`: Int): ConnectivityState? = when (value) {
          0 -> None
          1 -> Local
          2 -> Captive
          3 -> Inet
          else -> null
        }
      }
    }

    /**
     * Gateway connection kinds numbered 0..10 in declaration order. A number of 11 or more maps to
     * null, and ConnectionMetadata's decoder then stores it under tag 5 in unknownFields.
     */
    public enum class ConnectionType(
      override val `value`: Int
    ) : WireEnum {
      Unknown(0),
      Ethernet(1),
      Cable(2),
      Dial_up(3),
      Isdn(4),
      Dsl(5),
      Optic_fibre(6),
      Wifi_2ghz(7),
      Wifi_5ghz(8),
      Cellular(9),
      Satellite(10),
      ;

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ConnectionType> = object : EnumAdapter<ConnectionType>(
          ConnectionType::class,
          PROTO_2,
          Unknown
        ) {
          public override fun fromValue(`value`: Int): ConnectionType? =
              ConnectionType.fromValue(value)
        }

        @JvmStatic
        public fun fromValue(`value`: Int): ConnectionType? = when (value) {
          0 -> Unknown
          1 -> Ethernet
          2 -> Cable
          3 -> Dial_up
          4 -> Isdn
          5 -> Dsl
          6 -> Optic_fibre
          7 -> Wifi_2ghz
          8 -> Wifi_5ghz
          9 -> Cellular
          10 -> Satellite
          else -> null
        }
      }
    }

    /**
     * Codec for ConnectionMetadata. Network's codec calls it for tag 7, and it calls the Adapter
     * and NetworkElements codecs for the nested blocks.
     */
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ConnectionMetadata> = object : ProtoAdapter<ConnectionMetadata>(
        FieldEncoding.LENGTH_DELIMITED, 
        ConnectionMetadata::class, 
        "type.googleapis.com/com.avast.analytics.skyline.Network.ConnectionMetadata",
        PROTO_2, 
        null
      ) {
        // Enum fields cost a tag byte plus one varint byte for every declared number. The adapter
        // list grows by one length-prefixed block per entry.
        public override fun encodedSize(value: ConnectionMetadata): Int {
          var size = value.unknownFields.size
          size += Adapter.ADAPTER.asRepeated().encodedSizeWithTag(1, value.adapter_)
          size += ConnectivityState.ADAPTER.encodedSizeWithTag(2, value.connectivity_v4)
          size += ConnectivityState.ADAPTER.encodedSizeWithTag(3, value.connectivity_v6)
          size += NetworkElements.ADAPTER.encodedSizeWithTag(4, value.network_elements)
          size += ConnectionType.ADAPTER.encodedSizeWithTag(5, value.gw_connection_type)
          return size
        }

        // Writes the adapters first, then both connectivity states, the network elements and the
        // connection type, in tag order, with unknown bytes last.
        public override fun encode(writer: ProtoWriter, value: ConnectionMetadata) {
          Adapter.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.adapter_)
          ConnectivityState.ADAPTER.encodeWithTag(writer, 2, value.connectivity_v4)
          ConnectivityState.ADAPTER.encodeWithTag(writer, 3, value.connectivity_v6)
          NetworkElements.ADAPTER.encodeWithTag(writer, 4, value.network_elements)
          ConnectionType.ADAPTER.encodeWithTag(writer, 5, value.gw_connection_type)
          writer.writeBytes(value.unknownFields)
        }

        // Tags 2, 3 and 5 decode inside try blocks that turn an unlisted enum number into a VARINT
        // unknown field under the same tag. Enum mismatches inside nested Adapter or
        // NetworkElements blocks are handled by those types' own decoders.
        public override fun decode(reader: ProtoReader): ConnectionMetadata {
          val adapter_ = mutableListOf<Adapter>()
          var connectivity_v4: ConnectivityState? = null
          var connectivity_v6: ConnectivityState? = null
          var network_elements: NetworkElements? = null
          var gw_connection_type: ConnectionType? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> adapter_.add(Adapter.ADAPTER.decode(reader))
              2 -> try {
                connectivity_v4 = ConnectivityState.ADAPTER.decode(reader)
              } catch (e: EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              3 -> try {
                connectivity_v6 = ConnectivityState.ADAPTER.decode(reader)
              } catch (e: EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              4 -> network_elements = NetworkElements.ADAPTER.decode(reader)
              5 -> try {
                gw_connection_type = ConnectionType.ADAPTER.decode(reader)
              } catch (e: EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return ConnectionMetadata(
            adapter_ = adapter_,
            connectivity_v4 = connectivity_v4,
            connectivity_v6 = connectivity_v6,
            network_elements = network_elements,
            gw_connection_type = gw_connection_type,
            unknownFields = unknownFields
          )
        }

        // Redacts every adapter and the network elements recursively and drops unknown bytes. Both
        // connectivity states and gw_connection_type are kept as they are.
        public override
            fun redact(value: ConnectionMetadata): ConnectionMetadata = value.copy(
          adapter_ = value.adapter_.redactElements(Adapter.ADAPTER),
          network_elements = value.network_elements?.let(NetworkElements.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * HOME_NETWORK is number 0 and CORPORATE is 6. A number of 7 or more decodes to null, and
   * Network's decoder keeps it under tag 5 in unknownFields.
   */
  public enum class NetworkType(
    override val `value`: Int
  ) : WireEnum {
    HOME_NETWORK(0),
    PUBLIC_NETWORK(1),
    WORK(2),
    SCHOOL(3),
    AIRPORT(4),
    HOTEL(5),
    CORPORATE(6),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<NetworkType> = object : EnumAdapter<NetworkType>(
        NetworkType::class,
        PROTO_2,
        HOME_NETWORK
      ) {
        public override fun fromValue(`value`: Int): NetworkType? = NetworkType.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): NetworkType? = when (value) {
        0 -> HOME_NETWORK
        1 -> PUBLIC_NETWORK
        2 -> WORK
        3 -> SCHOOL
        4 -> AIRPORT
        5 -> HOTEL
        6 -> CORPORATE
        else -> null
      }
    }
  }

  /**
   * Numbers 0..4 with UNKNOWN as 0. fromValue returns null for any other number, and the adapter's
   * decode then throws EnumConstantNotFoundException.
   */
  public enum class NetworkCategory(
    override val `value`: Int
  ) : WireEnum {
    UNKNOWN(0),
    HOME(1),
    PUBLIC(2),
    TEMPORARY(3),
    ADMINISTERED(4),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<NetworkCategory> = object : EnumAdapter<NetworkCategory>(
        NetworkCategory::class,
        PROTO_2,
        UNKNOWN
      ) {
        public override fun fromValue(`value`: Int): NetworkCategory? =
            NetworkCategory.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): NetworkCategory? = when (value) {
        0 -> UNKNOWN
        1 -> HOME
        2 -> PUBLIC
        3 -> TEMPORARY
        4 -> ADMINISTERED
        else -> null
      }
    }
  }

  /**
   * Codec for the top-level Network. It delegates to the Identifier, NetworkId, KeyValue,
   * NetworkType and ConnectionMetadata adapters, one per tag.
   */
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Network> = object : ProtoAdapter<Network>(
      FieldEncoding.LENGTH_DELIMITED, 
      Network::class, 
      "type.googleapis.com/com.avast.analytics.skyline.Network", 
      PROTO_2, 
      null
    ) {
      // Worked example: a Network with only network_type = PUBLIC_NETWORK (1) has size 2, one byte
      // for tag 5 as a VARINT key and one byte for the value 1. Adding an empty Identifier adds 2
      // more bytes, its tag and a zero length prefix.
      public override fun encodedSize(value: Network): Int {
        var size = value.unknownFields.size
        size += Identifier.ADAPTER.encodedSizeWithTag(1, value.identifier)
        size += NetworkId.ADAPTER.encodedSizeWithTag(2, value.network_Id)
        size += KeyValue.ADAPTER.asRepeated().encodedSizeWithTag(4, value.hns_kv_storage)
        size += NetworkType.ADAPTER.encodedSizeWithTag(5, value.network_type)
        size += ConnectionMetadata.ADAPTER.encodedSizeWithTag(7, value.connection_metadata)
        return size
      }

      // Writes tags 1, 2, 4, 5 and 7 in that order, then appends unknown bytes, which include any
      // tag 3 or 6 data kept from decoding.
      public override fun encode(writer: ProtoWriter, value: Network) {
        Identifier.ADAPTER.encodeWithTag(writer, 1, value.identifier)
        NetworkId.ADAPTER.encodeWithTag(writer, 2, value.network_Id)
        KeyValue.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.hns_kv_storage)
        NetworkType.ADAPTER.encodeWithTag(writer, 5, value.network_type)
        ConnectionMetadata.ADAPTER.encodeWithTag(writer, 7, value.connection_metadata)
        writer.writeBytes(value.unknownFields)
      }

      // Tag 5 is the only enum at this level. A number above 6 leaves network_type null and
      // records the number under tag 5 in unknownFields. Tags 3 and 6, and any other unlisted tag,
      // go to readUnknownField and are preserved as raw bytes.
      public override fun decode(reader: ProtoReader): Network {
        var identifier: Identifier? = null
        var network_Id: NetworkId? = null
        val hns_kv_storage = mutableListOf<KeyValue>()
        var network_type: NetworkType? = null
        var connection_metadata: ConnectionMetadata? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> identifier = Identifier.ADAPTER.decode(reader)
            2 -> network_Id = NetworkId.ADAPTER.decode(reader)
            4 -> hns_kv_storage.add(KeyValue.ADAPTER.decode(reader))
            5 -> try {
              network_type = NetworkType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> connection_metadata = ConnectionMetadata.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Network(
          identifier = identifier,
          network_Id = network_Id,
          hns_kv_storage = hns_kv_storage,
          network_type = network_type,
          connection_metadata = connection_metadata,
          unknownFields = unknownFields
        )
      }

      // Redacts identifier, network_Id, each KeyValue and connection_metadata through their own
      // adapters and drops unknown bytes, while network_type is kept. What redaction removes
      // inside NetworkId and KeyValue is decided by their adapters.
      public override fun redact(value: Network): Network = value.copy(
        identifier = value.identifier?.let(Identifier.ADAPTER::redact),
        network_Id = value.network_Id?.let(NetworkId.ADAPTER::redact),
        hns_kv_storage = value.hns_kv_storage.redactElements(KeyValue.ADAPTER),
        connection_metadata =
        value.connection_metadata?.let(ConnectionMetadata.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version for Network.
     */
    private const val serialVersionUID: Long = 0L
  }
}
