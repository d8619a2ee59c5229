/*
 * Holds one record of transfer statistics as an immutable protocol-buffer message and converts it
 * to and from the proto2 wire format. Every field is optional: null means the field is absent, so
 * it is neither encoded nor printed. Values are set through the constructor, `copy`, or the
 * mutable `Builder`, and `newBuilder` carries an instance back into a `Builder`. The companion
 * `ADAPTER` is passed to the `Message` superclass and does all encoding, decoding and size
 * computation. Tags the class does not recognise are kept as raw bytes in `unknownFields`, so
 * decoding and then re-encoding does not drop them.
 */
package com.avast.analytics.proto.blob.vps

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import java.io.IOException
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Each `WireField` annotation binds a property to its tag number and to the adapter that encodes
 * it. UINT32 fields are held in a Kotlin `Int`, so a wire value of 2^31 or more is read back as a
 * negative number with the same 32 bits. INT64 fields take the full signed `Long` range, and any
 * negative value costs ten varint bytes on the wire. `unknownFields` defaults to empty and holds
 * the encoded bytes of tags not listed here.
 */
class RepClientTransfer(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val status_code: Int? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val response_code: Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val effective_url: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val primary_ip: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val primary_port: Int? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val http_version: Int? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val proxy_connectcode: Long? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val proxy_error: Long? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val num_connects: Long? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val redirect_count: Long? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val queue_time_us: Long? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val namelookup_time_us: Long? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val connect_time_us: Long? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val appconnect_time_us: Long? = null,
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val pretransfer_time_us: Long? = null,
    @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val starttransfer_time_us: Long? = null,
    @field:WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val total_time_us: Long? = null,
    @field:WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val redirect_time_us: Long? = null,
    @field:WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val size_upload: Long? = null,
    @field:WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val size_download: Long? = null,
    @field:WireField(
        tag = 21,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val vps_version: Int? = null,
    @field:WireField(
        tag = 22,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val anen_connectivity: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RepClientTransfer, RepClientTransfer.Builder>(ADAPTER, unknownFields) {
  // Copies every known field and the unknown bytes into a fresh `Builder`. Changing that builder
  // never changes this instance, because the properties are read-only vals. `addUnknownFields`
  // appends to the builder's buffer, which its `build` later turns back into `unknownFields`.
  override fun newBuilder(): Builder = Builder().also {
    it.status_code = status_code
    it.response_code = response_code
    it.effective_url = effective_url
    it.primary_ip = primary_ip
    it.primary_port = primary_port
    it.http_version = http_version
    it.proxy_connectcode = proxy_connectcode
    it.proxy_error = proxy_error
    it.num_connects = num_connects
    it.redirect_count = redirect_count
    it.queue_time_us = queue_time_us
    it.namelookup_time_us = namelookup_time_us
    it.connect_time_us = connect_time_us
    it.appconnect_time_us = appconnect_time_us
    it.pretransfer_time_us = pretransfer_time_us
    it.starttransfer_time_us = starttransfer_time_us
    it.total_time_us = total_time_us
    it.redirect_time_us = redirect_time_us
    it.size_upload = size_upload
    it.size_download = size_download
    it.vps_version = vps_version
    it.anen_connectivity = anen_connectivity
    it.addUnknownFields(unknownFields)
  }

  // Identity is checked first as a shortcut. After that, two instances are equal only if their
  // unknown bytes match and every nullable field compares equal with `==`, where null equals only
  // null. Two messages with identical known fields but different unknown tags are therefore
  // unequal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RepClientTransfer) return false
    return unknownFields == other.unknownFields &&
            status_code == other.status_code &&
            response_code == other.response_code &&
            effective_url == other.effective_url &&
            primary_ip == other.primary_ip &&
            primary_port == other.primary_port &&
            http_version == other.http_version &&
            proxy_connectcode == other.proxy_connectcode &&
            proxy_error == other.proxy_error &&
            num_connects == other.num_connects &&
            redirect_count == other.redirect_count &&
            queue_time_us == other.queue_time_us &&
            namelookup_time_us == other.namelookup_time_us &&
            connect_time_us == other.connect_time_us &&
            appconnect_time_us == other.appconnect_time_us &&
            pretransfer_time_us == other.pretransfer_time_us &&
            starttransfer_time_us == other.starttransfer_time_us &&
            total_time_us == other.total_time_us &&
            redirect_time_us == other.redirect_time_us &&
            size_upload == other.size_upload &&
            size_download == other.size_download &&
            vps_version == other.vps_version &&
            anen_connectivity == other.anen_connectivity
  }

  // The result is cached in the `hashCode` field inherited from `Message`, where 0 means "not
  // computed yet". Each step computes `result * 37 + h`, and the `Int` arithmetic wraps on
  // overflow. A null field contributes 0 because Kotlin's `hashCode()` on a null receiver returns
  // 0. If the true hash happens to be 0, it is simply recomputed on every call. Caching is valid
  // only because all inputs are immutable.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + status_code.hashCode()
      result = result * 37 + response_code.hashCode()
      result = result * 37 + effective_url.hashCode()
      result = result * 37 + primary_ip.hashCode()
      result = result * 37 + primary_port.hashCode()
      result = result * 37 + http_version.hashCode()
      result = result * 37 + proxy_connectcode.hashCode()
      result = result * 37 + proxy_error.hashCode()
      result = result * 37 + num_connects.hashCode()
      result = result * 37 + redirect_count.hashCode()
      result = result * 37 + queue_time_us.hashCode()
      result = result * 37 + namelookup_time_us.hashCode()
      result = result * 37 + connect_time_us.hashCode()
      result = result * 37 + appconnect_time_us.hashCode()
      result = result * 37 + pretransfer_time_us.hashCode()
      result = result * 37 + starttransfer_time_us.hashCode()
      result = result * 37 + total_time_us.hashCode()
      result = result * 37 + redirect_time_us.hashCode()
      result = result * 37 + size_upload.hashCode()
      result = result * 37 + size_download.hashCode()
      result = result * 37 + vps_version.hashCode()
      result = result * 37 + anen_connectivity.hashCode()
      hashCode = result
    }
    return result
  }

  // Only non-null fields appear, in tag order. For example, with only `status_code=200` and
  // `primary_port=443` set, the output is `RepClientTransfer{status_code=200, primary_port=443}`,
  // and with nothing set it is `RepClientTransfer{}`. The two string fields are passed through
  // `Internal.sanitize` before being embedded. `unknownFields` is never shown.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (status_code != null) result += """status_code=$status_code"""
    if (response_code != null) result += """response_code=$response_code"""
    if (effective_url != null) result += """effective_url=${sanitize(effective_url)}"""
    if (primary_ip != null) result += """primary_ip=${sanitize(primary_ip)}"""
    if (primary_port != null) result += """primary_port=$primary_port"""
    if (http_version != null) result += """http_version=$http_version"""
    if (proxy_connectcode != null) result += """proxy_connectcode=$proxy_connectcode"""
    if (proxy_error != null) result += """proxy_error=$proxy_error"""
    if (num_connects != null) result += """num_connects=$num_connects"""
    if (redirect_count != null) result += """redirect_count=$redirect_count"""
    if (queue_time_us != null) result += """queue_time_us=$queue_time_us"""
    if (namelookup_time_us != null) result += """namelookup_time_us=$namelookup_time_us"""
    if (connect_time_us != null) result += """connect_time_us=$connect_time_us"""
    if (appconnect_time_us != null) result += """appconnect_time_us=$appconnect_time_us"""
    if (pretransfer_time_us != null) result += """pretransfer_time_us=$pretransfer_time_us"""
    if (starttransfer_time_us != null) result += """starttransfer_time_us=$starttransfer_time_us"""
    if (total_time_us != null) result += """total_time_us=$total_time_us"""
    if (redirect_time_us != null) result += """redirect_time_us=$redirect_time_us"""
    if (size_upload != null) result += """size_upload=$size_upload"""
    if (size_download != null) result += """size_download=$size_download"""
    if (vps_version != null) result += """vps_version=$vps_version"""
    if (anen_connectivity != null) result += """anen_connectivity=$anen_connectivity"""
    return result.joinToString(prefix = "RepClientTransfer{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value, so callers name only the fields they want to
  // change. Passing null explicitly clears a field. The result is always a new instance, and
  // `redact` relies on this to replace `unknownFields` alone.
  fun copy(
    status_code: Int? = this.status_code,
    response_code: Int? = this.response_code,
    effective_url: String? = this.effective_url,
    primary_ip: String? = this.primary_ip,
    primary_port: Int? = this.primary_port,
    http_version: Int? = this.http_version,
    proxy_connectcode: Long? = this.proxy_connectcode,
    proxy_error: Long? = this.proxy_error,
    num_connects: Long? = this.num_connects,
    redirect_count: Long? = this.redirect_count,
    queue_time_us: Long? = this.queue_time_us,
    namelookup_time_us: Long? = this.namelookup_time_us,
    connect_time_us: Long? = this.connect_time_us,
    appconnect_time_us: Long? = this.appconnect_time_us,
    pretransfer_time_us: Long? = this.pretransfer_time_us,
    starttransfer_time_us: Long? = this.starttransfer_time_us,
    total_time_us: Long? = this.total_time_us,
    redirect_time_us: Long? = this.redirect_time_us,
    size_upload: Long? = this.size_upload,
    size_download: Long? = this.size_download,
    vps_version: Int? = this.vps_version,
    anen_connectivity: Int? = this.anen_connectivity,
    unknownFields: ByteString = this.unknownFields
  ): RepClientTransfer = RepClientTransfer(status_code, response_code, effective_url, primary_ip,
      primary_port, http_version, proxy_connectcode, proxy_error, num_connects, redirect_count,
      queue_time_us, namelookup_time_us, connect_time_us, appconnect_time_us, pretransfer_time_us,
      starttransfer_time_us, total_time_us, redirect_time_us, size_upload, size_download,
      vps_version, anen_connectivity, unknownFields)

  // A mutable counterpart of the message, with public fields that Java callers can assign
  // directly. No field is required, so `build` never fails for missing values. Every field starts
  // as null, meaning absent.
  class Builder : Message.Builder<RepClientTransfer, Builder>() {
    @JvmField
    var status_code: Int? = null

    @JvmField
    var response_code: Int? = null

    @JvmField
    var effective_url: String? = null

    @JvmField
    var primary_ip: String? = null

    @JvmField
    var primary_port: Int? = null

    @JvmField
    var http_version: Int? = null

    @JvmField
    var proxy_connectcode: Long? = null

    @JvmField
    var proxy_error: Long? = null

    @JvmField
    var num_connects: Long? = null

    @JvmField
    var redirect_count: Long? = null

    @JvmField
    var queue_time_us: Long? = null

    @JvmField
    var namelookup_time_us: Long? = null

    @JvmField
    var connect_time_us: Long? = null

    @JvmField
    var appconnect_time_us: Long? = null

    @JvmField
    var pretransfer_time_us: Long? = null

    @JvmField
    var starttransfer_time_us: Long? = null

    @JvmField
    var total_time_us: Long? = null

    @JvmField
    var redirect_time_us: Long? = null

    @JvmField
    var size_upload: Long? = null

    @JvmField
    var size_download: Long? = null

    @JvmField
    var vps_version: Int? = null

    @JvmField
    var anen_connectivity: Int? = null

    // `buildUnknownFields` supplies whatever bytes were added through `addUnknownFields`, such as
    // those copied in by `newBuilder`. Each call returns a new message, so one builder can be
    // reused to produce several instances.
    override fun build(): RepClientTransfer = RepClientTransfer(
        status_code = status_code,
        response_code = response_code,
        effective_url = effective_url,
        primary_ip = primary_ip,
        primary_port = primary_port,
        http_version = http_version,
        proxy_connectcode = proxy_connectcode,
        proxy_error = proxy_error,
        num_connects = num_connects,
        redirect_count = redirect_count,
        queue_time_us = queue_time_us,
        namelookup_time_us = namelookup_time_us,
        connect_time_us = connect_time_us,
        appconnect_time_us = appconnect_time_us,
        pretransfer_time_us = pretransfer_time_us,
        starttransfer_time_us = starttransfer_time_us,
        total_time_us = total_time_us,
        redirect_time_us = redirect_time_us,
        size_upload = size_upload,
        size_download = size_download,
        vps_version = vps_version,
        anen_connectivity = anen_connectivity,
        unknownFields = buildUnknownFields()
    )
  }

  // Holds the single adapter instance that the constructor hands to `Message`. It must be
  // initialised before any instance is built, which a companion object guarantees.
  companion object {
    /**
     * `LENGTH_DELIMITED` means that when this message is nested inside another, it is written as a
     * length prefix followed by its bytes. The type URL is the name used when the message is
     * packed into an `Any`. `PROTO_2` keeps null as a distinct "absent" state rather than
     * substituting zero defaults.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<RepClientTransfer> = object : ProtoAdapter<RepClientTransfer>(FieldEncoding.LENGTH_DELIMITED,
        RepClientTransfer::class, "type.googleapis.com/com.avast.analytics.proto.blob.vps.RepClientTransfer", Syntax.PROTO_2, null) {
      // Sums the tag-plus-value size of every field; `encodedSizeWithTag` gives 0 for a null
      // value. For example, `status_code=200` costs 1 tag byte plus a 2-byte varint, 3 bytes in
      // total. `proxy_error=-1` costs 1 + 10 = 11 bytes, because INT64 uses no zigzag encoding.
      // The sum must equal exactly what `encode` writes, since the writer uses it for the length
      // prefix of a nested message.
      override fun encodedSize(value: RepClientTransfer): Int = value.unknownFields.size +
              ProtoAdapter.UINT32.encodedSizeWithTag(1, value.status_code) + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.response_code) +
              ProtoAdapter.STRING.encodedSizeWithTag(3, value.effective_url) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.primary_ip) + ProtoAdapter.UINT32.encodedSizeWithTag(5, value.primary_port) + ProtoAdapter.UINT32.encodedSizeWithTag(6, value.http_version) +
              ProtoAdapter.INT64.encodedSizeWithTag(7, value.proxy_connectcode) + ProtoAdapter.INT64.encodedSizeWithTag(8, value.proxy_error) + ProtoAdapter.INT64.encodedSizeWithTag(9, value.num_connects) + ProtoAdapter.INT64.encodedSizeWithTag(10, value.redirect_count) + ProtoAdapter.INT64.encodedSizeWithTag(11, value.queue_time_us) + ProtoAdapter.INT64.encodedSizeWithTag(12, value.namelookup_time_us) + ProtoAdapter.INT64.encodedSizeWithTag(13, value.connect_time_us) + ProtoAdapter.INT64.encodedSizeWithTag(14, value.appconnect_time_us) + ProtoAdapter.INT64.encodedSizeWithTag(15, value.pretransfer_time_us) + ProtoAdapter.INT64.encodedSizeWithTag(16, value.starttransfer_time_us) + ProtoAdapter.INT64.encodedSizeWithTag(17, value.total_time_us) + ProtoAdapter.INT64.encodedSizeWithTag(18, value.redirect_time_us) + ProtoAdapter.INT64.encodedSizeWithTag(19, value.size_upload) + ProtoAdapter.INT64.encodedSizeWithTag(20, value.size_download) + ProtoAdapter.UINT32.encodedSizeWithTag(21, value.vps_version) + ProtoAdapter.UINT32.encodedSizeWithTag(22, value.anen_connectivity)

      // Writes the known fields in ascending tag order, skipping nulls, and then appends the saved
      // unknown bytes unchanged. If unknown tags were interleaved with known ones in the input,
      // the re-encoded bytes contain the same fields but in a different order.
      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: RepClientTransfer) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.status_code)
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.response_code)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.effective_url)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.primary_ip)
        ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.primary_port)
        ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.http_version)
        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.proxy_connectcode)
        ProtoAdapter.INT64.encodeWithTag(writer, 8, value.proxy_error)
        ProtoAdapter.INT64.encodeWithTag(writer, 9, value.num_connects)
        ProtoAdapter.INT64.encodeWithTag(writer, 10, value.redirect_count)
        ProtoAdapter.INT64.encodeWithTag(writer, 11, value.queue_time_us)
        ProtoAdapter.INT64.encodeWithTag(writer, 12, value.namelookup_time_us)
        ProtoAdapter.INT64.encodeWithTag(writer, 13, value.connect_time_us)
        ProtoAdapter.INT64.encodeWithTag(writer, 14, value.appconnect_time_us)
        ProtoAdapter.INT64.encodeWithTag(writer, 15, value.pretransfer_time_us)
        ProtoAdapter.INT64.encodeWithTag(writer, 16, value.starttransfer_time_us)
        ProtoAdapter.INT64.encodeWithTag(writer, 17, value.total_time_us)
        ProtoAdapter.INT64.encodeWithTag(writer, 18, value.redirect_time_us)
        ProtoAdapter.INT64.encodeWithTag(writer, 19, value.size_upload)
        ProtoAdapter.INT64.encodeWithTag(writer, 20, value.size_download)
        ProtoAdapter.UINT32.encodeWithTag(writer, 21, value.vps_version)
        ProtoAdapter.UINT32.encodeWithTag(writer, 22, value.anen_connectivity)
        writer.writeBytes(value.unknownFields)
      }

      // Reads tags until the message ends and assigns each recognised tag to a local, then builds
      // the message once at the end. If a tag appears more than once, the last value wins because
      // each occurrence overwrites the local. Tags that never appear leave their locals null.
      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): RepClientTransfer {
        // These locals start as null, so any field absent from the input stays absent in the
        // result rather than becoming zero or empty.
        var status_code: Int? = null
        var response_code: Int? = null
        var effective_url: String? = null
        var primary_ip: String? = null
        var primary_port: Int? = null
        var http_version: Int? = null
        var proxy_connectcode: Long? = null
        var proxy_error: Long? = null
        var num_connects: Long? = null
        var redirect_count: Long? = null
        var queue_time_us: Long? = null
        var namelookup_time_us: Long? = null
        var connect_time_us: Long? = null
        var appconnect_time_us: Long? = null
        var pretransfer_time_us: Long? = null
        var starttransfer_time_us: Long? = null
        var total_time_us: Long? = null
        var redirect_time_us: Long? = null
        var size_upload: Long? = null
        var size_download: Long? = null
        var vps_version: Int? = null
        var anen_connectivity: Int? = null
        // The token marks where this message's bytes begin and end. It must be handed back to
        // `endMessageAndGetUnknownFields` after the loop, so that the reader leaves this message
        // at the right point and returns the unknown bytes it collected.
        val token = reader.beginMessage()
        while (true) {
          // `nextTag` also advances past the field key, so the decode call chosen below reads only
          // that field's value.
          val tag = reader.nextTag()
          // -1 marks the end of the message
          if (tag == -1) break
          // Each branch uses the same adapter that `encode` uses for that tag; if the two
          // disagree, a round trip would misread the value.
          when (tag) {
            // The UINT32 adapter returns an `Int`, so a value of 4294967295 arrives here as -1.
            1 -> status_code = ProtoAdapter.UINT32.decode(reader)
            2 -> response_code = ProtoAdapter.UINT32.decode(reader)
            // The STRING adapter reads a length-delimited field and decodes it into a Kotlin
            // `String`.
            3 -> effective_url = ProtoAdapter.STRING.decode(reader)
            4 -> primary_ip = ProtoAdapter.STRING.decode(reader)
            5 -> primary_port = ProtoAdapter.UINT32.decode(reader)
            6 -> http_version = ProtoAdapter.UINT32.decode(reader)
            // INT64 values are read as plain varints, so a ten-byte varint yields a negative
            // `Long` such as -1.
            7 -> proxy_connectcode = ProtoAdapter.INT64.decode(reader)
            8 -> proxy_error = ProtoAdapter.INT64.decode(reader)
            9 -> num_connects = ProtoAdapter.INT64.decode(reader)
            10 -> redirect_count = ProtoAdapter.INT64.decode(reader)
            11 -> queue_time_us = ProtoAdapter.INT64.decode(reader)
            12 -> namelookup_time_us = ProtoAdapter.INT64.decode(reader)
            13 -> connect_time_us = ProtoAdapter.INT64.decode(reader)
            14 -> appconnect_time_us = ProtoAdapter.INT64.decode(reader)
            15 -> pretransfer_time_us = ProtoAdapter.INT64.decode(reader)
            16 -> starttransfer_time_us = ProtoAdapter.INT64.decode(reader)
            17 -> total_time_us = ProtoAdapter.INT64.decode(reader)
            18 -> redirect_time_us = ProtoAdapter.INT64.decode(reader)
            19 -> size_upload = ProtoAdapter.INT64.decode(reader)
            20 -> size_download = ProtoAdapter.INT64.decode(reader)
            21 -> vps_version = ProtoAdapter.UINT32.decode(reader)
            22 -> anen_connectivity = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // This call is made only after the loop has consumed every tag. It closes the message
        // started by `beginMessage` and returns the collected unknown bytes, or an empty
        // `ByteString` if there were none.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        // All fields are passed by name, so this call does not depend on the order of the
        // constructor parameters.
        return RepClientTransfer(
            status_code = status_code,
            response_code = response_code,
            effective_url = effective_url,
            primary_ip = primary_ip,
            primary_port = primary_port,
            http_version = http_version,
            proxy_connectcode = proxy_connectcode,
            proxy_error = proxy_error,
            num_connects = num_connects,
            redirect_count = redirect_count,
            queue_time_us = queue_time_us,
            namelookup_time_us = namelookup_time_us,
            connect_time_us = connect_time_us,
            appconnect_time_us = appconnect_time_us,
            pretransfer_time_us = pretransfer_time_us,
            starttransfer_time_us = starttransfer_time_us,
            total_time_us = total_time_us,
            redirect_time_us = redirect_time_us,
            size_upload = size_upload,
            size_download = size_download,
            vps_version = vps_version,
            anen_connectivity = anen_connectivity,
            unknownFields = unknownFields
        )
      }

      // Only `unknownFields` is removed. Every known field, including `effective_url` and
      // `primary_ip`, is kept unchanged, because none of them is marked for redaction.
      override fun redact(value: RepClientTransfer): RepClientTransfer = value.copy(unknownFields =
          ByteString.EMPTY)
    }

    /**
     * Java serialization checks this id when reading a serialized instance back, and a mismatch
     * makes earlier serialized forms unreadable.
     */
    private const val serialVersionUID: Long = 0L
  }
}
