/*
 * Models passively captured network observations of a device as Wire protocol-buffer messages
 * (proto2). PassiveData gathers six repeated capture lists, and DhcpCapture holds one DHCP
 * observation: a timestamp, two strings and a raw byte field. Each message's companion ADAPTER is
 * its codec. encodedSize and encode walk the fields in tag order, decode rebuilds an instance tag
 * by tag while keeping unrecognized fields as bytes, and redact returns a copy with unknown fields
 * dropped. PassiveData's adapter hands every element to that element type's own ADAPTER, so nested
 * messages are handled recursively. Builder, newBuilder and copy move values between the immutable
 * message and a mutable form, and equals, hashCode and toString cover every field plus the
 * unknown-field bytes.
 */
package com.avast.analytics.deviceid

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
import kotlin.jvm.JvmField
import okio.ByteString

// This excerpt covers the passive-capture section of the Device message: the PassiveData
// wrapper and its DHCP capture record, with their wire adapters, builders and value methods.
// Used here but declared in other parts:
//   Device's own fields, its ADAPTER and class Builder : Message.Builder<Device, Device.Builder>
//   class SsdpCapture : Message<SsdpCapture, SsdpCapture.Builder>
//   class HttpCapture : Message<HttpCapture, HttpCapture.Builder>
//   class DnsCapture : Message<DnsCapture, DnsCapture.Builder>
//   class LldpCapture : Message<LldpCapture, LldpCapture.Builder>
//   class TlsCapture : Message<TlsCapture, TlsCapture.Builder>
class Device(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Device, Device.Builder>(ADAPTER, unknownFields) {

  /**
   * Every list defaults to empty, so a PassiveData built with no arguments has no known fields to
   * encode. Each list can hold any number of captures of its kind, and the order of the elements
   * is the order kept on the wire.
   */
  class PassiveData(
    dhcp_capture: List<DhcpCapture> = emptyList(),
    ssdp_capture: List<SsdpCapture> = emptyList(),
    http_capture: List<HttpCapture> = emptyList(),
    dns_capture: List<DnsCapture> = emptyList(),
    lldp_capture: List<LldpCapture> = emptyList(),
    tls_capture: List<TlsCapture> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<PassiveData, PassiveData.Builder>(ADAPTER, unknownFields) {
    /**
     * Tag 1 holds the DHCP list. REPEATED means each element is written as its own tag-1 record
     * rather than as one packed blob. The adapter string names the element codec for reflective
     * access, and the value is stored through immutableCopyOf, so the field is read-only.
     */
    @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.deviceid.Device\$PassiveData\$DhcpCapture#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val dhcp_capture: List<DhcpCapture> = immutableCopyOf("dhcp_capture", dhcp_capture)

    /**
     * Tags 2 to 6 follow the same pattern. These tag numbers must match the ones hard-coded in
     * encodedSize, encode and decode below, because the adapter does not read these annotations.
     */
    @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.deviceid.Device\$PassiveData\$SsdpCapture#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val ssdp_capture: List<SsdpCapture> = immutableCopyOf("ssdp_capture", ssdp_capture)

    @field:WireField(
      tag = 3,
      adapter = "com.avast.analytics.deviceid.Device\$PassiveData\$HttpCapture#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val http_capture: List<HttpCapture> = immutableCopyOf("http_capture", http_capture)

    @field:WireField(
      tag = 4,
      adapter = "com.avast.analytics.deviceid.Device\$PassiveData\$DnsCapture#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val dns_capture: List<DnsCapture> = immutableCopyOf("dns_capture", dns_capture)

    @field:WireField(
      tag = 5,
      adapter = "com.avast.analytics.deviceid.Device\$PassiveData\$LldpCapture#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val lldp_capture: List<LldpCapture> = immutableCopyOf("lldp_capture", lldp_capture)

    @field:WireField(
      tag = 6,
      adapter = "com.avast.analytics.deviceid.Device\$PassiveData\$TlsCapture#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val tls_capture: List<TlsCapture> = immutableCopyOf("tls_capture", tls_capture)

    /**
     * The builder receives the same read-only list references, so editing means assigning a new
     * list to a builder field. Unknown fields are carried over, so a rebuilt message re-encodes
     * them.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.dhcpCapture = dhcp_capture
      builder.ssdpCapture = ssdp_capture
      builder.httpCapture = http_capture
      builder.dnsCapture = dns_capture
      builder.lldpCapture = lldp_capture
      builder.tlsCapture = tls_capture
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Unknown-field bytes are compared first and count toward equality. Two messages with
     * identical captures but different unrecognized fields are therefore not equal. Lists compare
     * element by element, in order.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PassiveData) return false
      if (unknownFields != other.unknownFields) return false
      if (dhcp_capture != other.dhcp_capture) return false
      if (ssdp_capture != other.ssdp_capture) return false
      if (http_capture != other.http_capture) return false
      if (dns_capture != other.dns_capture) return false
      if (lldp_capture != other.lldp_capture) return false
      if (tls_capture != other.tls_capture) return false
      return true
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
     * message whose real hash is 0 is recomputed on every call. Each step multiplies by 37 and
     * adds the next field's hash. For example, if unknownFields hashed to 1 and dhcp_capture to 2,
     * the value after the second step is 1*37+2 = 39. Int overflow simply wraps.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + dhcp_capture.hashCode()
        result = result * 37 + ssdp_capture.hashCode()
        result = result * 37 + http_capture.hashCode()
        result = result * 37 + dns_capture.hashCode()
        result = result * 37 + lldp_capture.hashCode()
        result = result * 37 + tls_capture.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Empty lists are left out, so a message holding only DHCP captures prints as
     * PassiveData{dhcp_capture=[...]}, and a message with nothing in it prints as PassiveData{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (dhcp_capture.isNotEmpty()) result += "dhcp_capture=$dhcp_capture"
      if (ssdp_capture.isNotEmpty()) result += "ssdp_capture=$ssdp_capture"
      if (http_capture.isNotEmpty()) result += "http_capture=$http_capture"
      if (dns_capture.isNotEmpty()) result += "dns_capture=$dns_capture"
      if (lldp_capture.isNotEmpty()) result += "lldp_capture=$lldp_capture"
      if (tls_capture.isNotEmpty()) result += "tls_capture=$tls_capture"
      return result.joinToString(prefix = "PassiveData{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps this message's value. The result is built through the
     * constructor, so the lists pass through immutableCopyOf again.
     */
    fun copy(
      dhcp_capture: List<DhcpCapture> = this.dhcp_capture,
      ssdp_capture: List<SsdpCapture> = this.ssdp_capture,
      http_capture: List<HttpCapture> = this.http_capture,
      dns_capture: List<DnsCapture> = this.dns_capture,
      lldp_capture: List<LldpCapture> = this.lldp_capture,
      tls_capture: List<TlsCapture> = this.tls_capture,
      unknownFields: ByteString = this.unknownFields
    ): PassiveData = PassiveData(dhcp_capture, ssdp_capture, http_capture, dns_capture, lldp_capture,
        tls_capture, unknownFields)

    /**
     * Mutable counterpart used by newBuilder and by callers assembling a message. Its fields are
     * plain JVM fields with camelCase names, unlike the snake_case names on the message.
     */
    class Builder : Message.Builder<PassiveData, Builder>() {
      @JvmField
      var dhcpCapture: List<DhcpCapture> = emptyList()

      @JvmField
      var ssdpCapture: List<SsdpCapture> = emptyList()

      @JvmField
      var httpCapture: List<HttpCapture> = emptyList()

      @JvmField
      var dnsCapture: List<DnsCapture> = emptyList()

      @JvmField
      var lldpCapture: List<LldpCapture> = emptyList()

      @JvmField
      var tlsCapture: List<TlsCapture> = emptyList()

      // buildUnknownFields returns whatever addUnknownFields collected, so unknown fields copied
      // in by newBuilder survive a newBuilder-then-build round trip.
      override fun build(): PassiveData = PassiveData(
        dhcp_capture = dhcpCapture,
        ssdp_capture = ssdpCapture,
        http_capture = httpCapture,
        dns_capture = dnsCapture,
        lldp_capture = lldpCapture,
        tls_capture = tlsCapture,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      /**
       * LENGTH_DELIMITED means a PassiveData nested in another message is written as a length
       * prefix followed by its bytes. The string is its type URL, and the trailing null is the
       * source-file argument.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<PassiveData> = object : ProtoAdapter<PassiveData>(
        FieldEncoding.LENGTH_DELIMITED, 
        PassiveData::class, 
        "type.googleapis.com/com.avast.analytics.deviceid.Device.PassiveData", 
        Syntax.PROTO_2, 
        null
      ) {
        // Must count exactly the bytes that encode writes, since an enclosing message uses this
        // size for the length prefix. Each repeated field adds, per element, its tag, its length
        // prefix and its body, and the unknown fields add their raw byte count.
        override fun encodedSize(value: PassiveData): Int {
          var size = value.unknownFields.size
          size += DhcpCapture.ADAPTER.asRepeated().encodedSizeWithTag(1, value.dhcp_capture)
          size += SsdpCapture.ADAPTER.asRepeated().encodedSizeWithTag(2, value.ssdp_capture)
          size += HttpCapture.ADAPTER.asRepeated().encodedSizeWithTag(3, value.http_capture)
          size += DnsCapture.ADAPTER.asRepeated().encodedSizeWithTag(4, value.dns_capture)
          size += LldpCapture.ADAPTER.asRepeated().encodedSizeWithTag(5, value.lldp_capture)
          size += TlsCapture.ADAPTER.asRepeated().encodedSizeWithTag(6, value.tls_capture)
          return size
        }

        // Known fields go out in ascending tag order, with unknown fields last. A decoded message
        // whose unknown fields sat between known ones is therefore re-encoded with those fields
        // moved to the end.
        override fun encode(writer: ProtoWriter, value: PassiveData) {
          DhcpCapture.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.dhcp_capture)
          SsdpCapture.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.ssdp_capture)
          HttpCapture.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.http_capture)
          DnsCapture.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.dns_capture)
          LldpCapture.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.lldp_capture)
          TlsCapture.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.tls_capture)
          writer.writeBytes(value.unknownFields)
        }

        // Each list starts empty and gains one element per occurrence of its tag, in whatever
        // order the tags arrive. For example, input with tags 1, 4, 1 yields two DHCP captures and
        // one DNS capture.
        override fun decode(reader: ProtoReader): PassiveData {
          val dhcp_capture = mutableListOf<DhcpCapture>()
          val ssdp_capture = mutableListOf<SsdpCapture>()
          val http_capture = mutableListOf<HttpCapture>()
          val dns_capture = mutableListOf<DnsCapture>()
          val lldp_capture = mutableListOf<LldpCapture>()
          val tls_capture = mutableListOf<TlsCapture>()
          // The token from beginMessage must be passed back to endMessageAndGetUnknownFields after
          // the loop. nextTag returns -1 once the message's bytes are used up, and any other
          // unmatched tag is read into the unknown-field buffer instead of failing.
          val token = reader.beginMessage()
          while (true) {
            when (val tag = reader.nextTag()) {
              1 -> dhcp_capture.add(DhcpCapture.ADAPTER.decode(reader))
              2 -> ssdp_capture.add(SsdpCapture.ADAPTER.decode(reader))
              3 -> http_capture.add(HttpCapture.ADAPTER.decode(reader))
              4 -> dns_capture.add(DnsCapture.ADAPTER.decode(reader))
              5 -> lldp_capture.add(LldpCapture.ADAPTER.decode(reader))
              6 -> tls_capture.add(TlsCapture.ADAPTER.decode(reader))
              -1 -> break
              else -> reader.readUnknownField(tag)
            }
          }
          return PassiveData(
            dhcp_capture = dhcp_capture,
            ssdp_capture = ssdp_capture,
            http_capture = http_capture,
            dns_capture = dns_capture,
            lldp_capture = lldp_capture,
            tls_capture = tls_capture,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
          )
        }

        // Each element is redacted by its own type's adapter, and the unknown fields are replaced
        // by the empty ByteString.
        override fun redact(value: PassiveData): PassiveData = value.copy(
          dhcp_capture = value.dhcp_capture.redactElements(DhcpCapture.ADAPTER),
          ssdp_capture = value.ssdp_capture.redactElements(SsdpCapture.ADAPTER),
          http_capture = value.http_capture.redactElements(HttpCapture.ADAPTER),
          dns_capture = value.dns_capture.redactElements(DnsCapture.ADAPTER),
          lldp_capture = value.lldp_capture.redactElements(LldpCapture.ADAPTER),
          tls_capture = value.tls_capture.redactElements(TlsCapture.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed serialization version for the PassiveData class.
       */
      private const val serialVersionUID: Long = 0L
    }

    /**
     * Every field is nullable, and null means absent. encode skips null fields entirely, and
     * decode leaves a field null unless its tag appears, so an absent field and a field that was
     * never set cannot be told apart.
     */
    class DhcpCapture(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
      )
      @JvmField
      val capture_timestamp: Long? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val hostname: String? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val class_id: String? = null,
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
      )
      @JvmField
      val paramlist: ByteString? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<DhcpCapture, DhcpCapture.Builder>(ADAPTER, unknownFields) {
      /**
       * Copies each field as it stands, so calling build on the returned builder yields a message
       * equal to this one, unknown fields included.
       */
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.captureTimestamp = capture_timestamp
        builder.hostname = hostname
        builder.classId = class_id
        builder.paramlist = paramlist
        builder.addUnknownFields(unknownFields)
        return builder
      }

      /**
       * Same order as PassiveData.equals: unknown fields first, then each field in tag order.
       * paramlist compares by byte content, as ByteString equality does.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DhcpCapture) return false
        if (unknownFields != other.unknownFields) return false
        if (capture_timestamp != other.capture_timestamp) return false
        if (hostname != other.hostname) return false
        if (class_id != other.class_id) return false
        if (paramlist != other.paramlist) return false
        return true
      }

      /**
       * Null fields add 0 in place of a hash. For example, with unknown-field hash u and only
       * capture_timestamp set to t, the stored value is (u*37 + t.hashCode())*37*37*37, wrapping
       * on Int overflow.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (capture_timestamp?.hashCode() ?: 0)
          result = result * 37 + (hostname?.hashCode() ?: 0)
          result = result * 37 + (class_id?.hashCode() ?: 0)
          result = result * 37 + (paramlist?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      /**
       * hostname and class_id pass through sanitize before printing, while paramlist prints
       * through ByteString's own toString. A capture with only a plain hostname set prints as
       * DhcpCapture{hostname=...}.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (capture_timestamp != null) result += "capture_timestamp=$capture_timestamp"
        if (hostname != null) result += "hostname=${sanitize(hostname)}"
        if (class_id != null) result += "class_id=${sanitize(class_id)}"
        if (paramlist != null) result += "paramlist=$paramlist"
        return result.joinToString(prefix = "DhcpCapture{", separator = ", ", postfix = "}")
      }

      /**
       * Unspecified parameters keep this capture's values. Passing null clears a field, which then
       * drops out of encoding.
       */
      fun copy(
        capture_timestamp: Long? = this.capture_timestamp,
        hostname: String? = this.hostname,
        class_id: String? = this.class_id,
        paramlist: ByteString? = this.paramlist,
        unknownFields: ByteString = this.unknownFields
      ): DhcpCapture = DhcpCapture(capture_timestamp, hostname, class_id, paramlist, unknownFields)

      /**
       * Mutable form of DhcpCapture, with all fields starting as null, which means absent.
       */
      class Builder : Message.Builder<DhcpCapture, Builder>() {
        @JvmField
        var captureTimestamp: Long? = null

        @JvmField
        var hostname: String? = null

        @JvmField
        var classId: String? = null

        @JvmField
        var paramlist: ByteString? = null

        // Passes nulls through unchanged, so a builder with nothing set yields a capture that
        // encodes only its unknown fields.
        override fun build(): DhcpCapture = DhcpCapture(
          capture_timestamp = captureTimestamp,
          hostname = hostname,
          class_id = classId,
          paramlist = paramlist,
          unknownFields = buildUnknownFields()
        )
      }

      companion object {
        /**
         * Same adapter shape as PassiveData's, with this message's own type URL.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<DhcpCapture> = object : ProtoAdapter<DhcpCapture>(
          FieldEncoding.LENGTH_DELIMITED, 
          DhcpCapture::class, 
          "type.googleapis.com/com.avast.analytics.deviceid.Device.PassiveData.DhcpCapture", 
          Syntax.PROTO_2, 
          null
        ) {
          // encodedSizeWithTag counts 0 for null values, so only present fields add bytes. For
          // example, a hostname of 5 ASCII characters costs one tag byte, one length byte and 5
          // data bytes, 7 in all.
          override fun encodedSize(value: DhcpCapture): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.capture_timestamp)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.hostname)
            size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.class_id)
            size += ProtoAdapter.BYTES.encodedSizeWithTag(4, value.paramlist)
            return size
          }

          // Writes tags 1 to 4 in order, skipping null fields, then the unknown-field bytes.
          override fun encode(writer: ProtoWriter, value: DhcpCapture) {
            ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.capture_timestamp)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.hostname)
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.class_id)
            ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.paramlist)
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): DhcpCapture {
            var capture_timestamp: Long? = null
            var hostname: String? = null
            var class_id: String? = null
            var paramlist: ByteString? = null
            val token = reader.beginMessage()
            while (true) {
              when (val tag = reader.nextTag()) {
                // UINT64 reads a varint into the Long bit for bit, so a value of 2^63 or more
                // appears negative here. If a tag repeats, the later value overwrites the earlier
                // one, so the last occurrence wins.
                1 -> capture_timestamp = ProtoAdapter.UINT64.decode(reader)
                2 -> hostname = ProtoAdapter.STRING.decode(reader)
                3 -> class_id = ProtoAdapter.STRING.decode(reader)
                4 -> paramlist = ProtoAdapter.BYTES.decode(reader)
                -1 -> break
                else -> reader.readUnknownField(tag)
              }
            }
            return DhcpCapture(
              capture_timestamp = capture_timestamp,
              hostname = hostname,
              class_id = class_id,
              paramlist = paramlist,
              unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
          }

          // Only the unknown fields are removed. The timestamp, hostname, class_id and paramlist
          // pass through unchanged, since none of these fields carries a redacted marker.
          override fun redact(value: DhcpCapture): DhcpCapture = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * Fixed serialization version for the DhcpCapture class.
         */
        private const val serialVersionUID: Long = 0L
      }
    }

  }

  companion object
}
