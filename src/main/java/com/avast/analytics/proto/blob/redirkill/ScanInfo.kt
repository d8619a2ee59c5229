/*
 * Defines the ScanInfo protobuf message (proto2 syntax) for the Wire runtime, with its nested
 * FilePaths and RemoteAddress messages and the AvastShield, AvastTrigger and Protocol enums. Each
 * message class holds read-only fields plus any unrecognised bytes in unknownFields. Its Builder
 * collects values field by field, and build() produces a new instance. The companion ADAPTER
 * objects do the wire work: encodedSize and encode walk the fields in tag order, decode accepts
 * tags in any order, and ScanInfo's adapter hands its nested fields to the nested ADAPTERs. Enum
 * numbers the decoders cannot map are kept as unknown fields rather than lost.
 */
package com.avast.analytics.proto.blob.redirkill

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every singular field is optional and defaults to null, so an empty ScanInfo() encodes to no
 * bytes beyond its unknownFields. The tags here must stay in step with the tags used in ADAPTER's
 * encodedSize, encode and decode. The adapter string in each WireField annotation names the same
 * adapter used there.
 */
class ScanInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.redirkill.ScanInfo${'$'}AvastShield#ADAPTER"
  )
  @JvmField
  val scan_shield: AvastShield? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.redirkill.ScanInfo${'$'}AvastTrigger#ADAPTER"
  )
  @JvmField
  val scan_trigger: AvastTrigger? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val sha256: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val file_size: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val process_sha256: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.proto.blob.redirkill.ScanInfo${'$'}FilePaths#ADAPTER"
  )
  @JvmField
  val raw_paths: FilePaths? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.proto.blob.redirkill.ScanInfo${'$'}FilePaths#ADAPTER"
  )
  @JvmField
  val normalized_paths: FilePaths? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.avast.analytics.proto.blob.redirkill.ScanInfo${'$'}RemoteAddress#ADAPTER"
  )
  @JvmField
  val remote_source: RemoteAddress? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val router_mac: String? = null,
  virus_names: List<String> = emptyList(),
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val process_command_line: String? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val alert_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ScanInfo, ScanInfo.Builder>(ADAPTER, unknownFields) {
  // Repeated field with tag 10. Unlike the other fields it is a non-null list, and an empty list
  // means absent. The constructor parameter of the same name is passed through immutableCopyOf
  // with the field name. The result is the list that equals, hashCode, toString and ADAPTER all
  // see.
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val virus_names: List<String> = immutableCopyOf("virus_names", virus_names)

  // Copies every field and the unknown bytes into a fresh Builder, so calling build() on an
  // unchanged builder yields a message equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.scan_shield = scan_shield
    builder.scan_trigger = scan_trigger
    builder.sha256 = sha256
    builder.file_size = file_size
    builder.process_sha256 = process_sha256
    builder.raw_paths = raw_paths
    builder.normalized_paths = normalized_paths
    builder.remote_source = remote_source
    builder.router_mac = router_mac
    builder.virus_names = virus_names
    builder.process_command_line = process_command_line
    builder.alert_id = alert_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Two messages are equal only if all twelve fields and the raw unknownFields bytes match.
  // Messages with the same known fields but different unrecognised content are therefore not
  // equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ScanInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (scan_shield != other.scan_shield) return false
    if (scan_trigger != other.scan_trigger) return false
    if (sha256 != other.sha256) return false
    if (file_size != other.file_size) return false
    if (process_sha256 != other.process_sha256) return false
    if (raw_paths != other.raw_paths) return false
    if (normalized_paths != other.normalized_paths) return false
    if (remote_source != other.remote_source) return false
    if (router_mac != other.router_mac) return false
    if (virus_names != other.virus_names) return false
    if (process_command_line != other.process_command_line) return false
    if (alert_id != other.alert_id) return false
    return true
  }

  // Caches the result in the hashCode property inherited from Message, with 0 meaning not yet
  // computed. If the combined value happens to be 0, it is recomputed on every call. That costs
  // time but stays correct, because every field is a val.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, with null
      // counting as 0. For example, a running value of 2 followed by a field hashing to 5 gives 2
      // * 37 + 5 = 79. Int overflow simply wraps.
      result = result * 37 + (scan_shield?.hashCode() ?: 0)
      result = result * 37 + (scan_trigger?.hashCode() ?: 0)
      result = result * 37 + (sha256?.hashCode() ?: 0)
      result = result * 37 + (file_size?.hashCode() ?: 0)
      result = result * 37 + (process_sha256?.hashCode() ?: 0)
      result = result * 37 + (raw_paths?.hashCode() ?: 0)
      result = result * 37 + (normalized_paths?.hashCode() ?: 0)
      result = result * 37 + (remote_source?.hashCode() ?: 0)
      result = result * 37 + (router_mac?.hashCode() ?: 0)
      // virus_names is never null, so its list hash is added directly, even when the list is
      // empty.
      result = result * 37 + virus_names.hashCode()
      result = result * 37 + (process_command_line?.hashCode() ?: 0)
      result = result * 37 + (alert_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Builds a debug string that lists only the set fields, in tag order, with strings and the name
  // list passed through sanitize. For example, a message with only file_size = 5 prints as
  // ScanInfo{file_size=5}, and an empty message prints as ScanInfo{}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (scan_shield != null) result += """scan_shield=$scan_shield"""
    if (scan_trigger != null) result += """scan_trigger=$scan_trigger"""
    if (sha256 != null) result += """sha256=${sanitize(sha256)}"""
    if (file_size != null) result += """file_size=$file_size"""
    if (process_sha256 != null) result += """process_sha256=${sanitize(process_sha256)}"""
    if (raw_paths != null) result += """raw_paths=$raw_paths"""
    if (normalized_paths != null) result += """normalized_paths=$normalized_paths"""
    if (remote_source != null) result += """remote_source=$remote_source"""
    if (router_mac != null) result += """router_mac=${sanitize(router_mac)}"""
    // The list is skipped when empty, matching how an empty repeated field is treated as absent.
    if (virus_names.isNotEmpty()) result += """virus_names=${sanitize(virus_names)}"""
    if (process_command_line != null) result +=
        """process_command_line=${sanitize(process_command_line)}"""
    if (alert_id != null) result += """alert_id=${sanitize(alert_id)}"""
    return result.joinToString(prefix = "ScanInfo{", separator = ", ", postfix = "}")
  }

  // Returns a new message with the named fields replaced and the rest taken from this one. A
  // virus_names argument goes through the constructor, and so through immutableCopyOf again.
  // Passing unknownFields = ByteString.EMPTY is how ADAPTER.redact drops unrecognised data.
  fun copy(
    scan_shield: AvastShield? = this.scan_shield,
    scan_trigger: AvastTrigger? = this.scan_trigger,
    sha256: String? = this.sha256,
    file_size: Long? = this.file_size,
    process_sha256: String? = this.process_sha256,
    raw_paths: FilePaths? = this.raw_paths,
    normalized_paths: FilePaths? = this.normalized_paths,
    remote_source: RemoteAddress? = this.remote_source,
    router_mac: String? = this.router_mac,
    virus_names: List<String> = this.virus_names,
    process_command_line: String? = this.process_command_line,
    alert_id: String? = this.alert_id,
    unknownFields: ByteString = this.unknownFields
  ): ScanInfo = ScanInfo(scan_shield, scan_trigger, sha256, file_size, process_sha256, raw_paths,
      normalized_paths, remote_source, router_mac, virus_names, process_command_line, alert_id,
      unknownFields)

  // Mutable counterpart of ScanInfo. All fields start null (virus_names starts empty) and can be
  // assigned in any order before build().
  class Builder : Message.Builder<ScanInfo, Builder>() {
    @JvmField
    var scan_shield: AvastShield? = null

    @JvmField
    var scan_trigger: AvastTrigger? = null

    @JvmField
    var sha256: String? = null

    @JvmField
    var file_size: Long? = null

    @JvmField
    var process_sha256: String? = null

    @JvmField
    var raw_paths: FilePaths? = null

    @JvmField
    var normalized_paths: FilePaths? = null

    @JvmField
    var remote_source: RemoteAddress? = null

    @JvmField
    var router_mac: String? = null

    // Holds whatever list is assigned. The list is only handed to immutableCopyOf when build()
    // constructs the message.
    @JvmField
    var virus_names: List<String> = emptyList()

    @JvmField
    var process_command_line: String? = null

    @JvmField
    var alert_id: String? = null

    // Pairs the field values with buildUnknownFields(), which returns the unknown bytes gathered
    // through addUnknownFields, such as those newBuilder copies in.
    override fun build(): ScanInfo = ScanInfo(scan_shield, scan_trigger, sha256, file_size,
        process_sha256, raw_paths, normalized_paths, remote_source, router_mac, virus_names,
        process_command_line, alert_id, buildUnknownFields())
  }

  // Nested message with two optional string fields at tags 2 and 3. No field uses tag 1, so a tag
  // 1 read by ADAPTER.decode ends up in unknownFields.
  class FilePaths(
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val process_path: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val parent_process_path: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<FilePaths, FilePaths.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.process_path = process_path
      builder.parent_process_path = parent_process_path
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is FilePaths) return false
      if (unknownFields != other.unknownFields) return false
      if (process_path != other.process_path) return false
      if (parent_process_path != other.parent_process_path) return false
      return true
    }

    /**
     * Uses the same caching scheme as ScanInfo.hashCode: 0 means not computed, and each path is
     * folded in with a factor of 37.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (process_path?.hashCode() ?: 0)
        result = result * 37 + (parent_process_path?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Prints only the non-null paths; with both null the result is FilePaths{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (process_path != null) result += """process_path=${sanitize(process_path)}"""
      if (parent_process_path != null) result +=
          """parent_process_path=${sanitize(parent_process_path)}"""
      return result.joinToString(prefix = "FilePaths{", separator = ", ", postfix = "}")
    }

    /**
     * ADAPTER.redact calls this with only unknownFields changed, so both paths are kept.
     */
    fun copy(
      process_path: String? = this.process_path,
      parent_process_path: String? = this.parent_process_path,
      unknownFields: ByteString = this.unknownFields
    ): FilePaths = FilePaths(process_path, parent_process_path, unknownFields)

    /**
     * Mutable counterpart of FilePaths. Both paths start null.
     */
    class Builder : Message.Builder<FilePaths, Builder>() {
      @JvmField
      var process_path: String? = null

      @JvmField
      var parent_process_path: String? = null

      override fun build(): FilePaths = FilePaths(process_path, parent_process_path,
          buildUnknownFields())
    }

    /**
     * Holds the adapter that ScanInfo.ADAPTER calls for both raw_paths and normalized_paths.
     * LENGTH_DELIMITED is the wire type used when this message is nested. The type URL string
     * identifies the message type, for example inside a protobuf Any.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<FilePaths> = object : ProtoAdapter<FilePaths>(
        FieldEncoding.LENGTH_DELIMITED, 
        FilePaths::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.redirkill.ScanInfo.FilePaths", 
        Syntax.PROTO_2, 
        null
      ) {
        // Must equal the byte count encode writes for the same value: the unknown bytes plus each
        // present field with its tag and length prefix. A null path adds 0, because
        // encodedSizeWithTag skips null values.
        override fun encodedSize(`value`: FilePaths): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.process_path)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.parent_process_path)
          return size
        }

        // Writes tag 2, then tag 3, skipping nulls. The unknown bytes are appended last so that
        // data read from unrecognised tags is written back out.
        override fun encode(writer: ProtoWriter, `value`: FilePaths) {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.process_path)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.parent_process_path)
          writer.writeBytes(value.unknownFields)
        }

        // Reads tags until the message ends. A repeated tag 2 or 3 overwrites the earlier value,
        // so the last occurrence wins. Any other tag goes to readUnknownField, and forEachTag
        // returns the collected unknown bytes.
        override fun decode(reader: ProtoReader): FilePaths {
          var process_path: String? = null
          var parent_process_path: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              2 -> process_path = ProtoAdapter.STRING.decode(reader)
              3 -> parent_process_path = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return FilePaths(
            process_path = process_path,
            parent_process_path = parent_process_path,
            unknownFields = unknownFields
          )
        }

        // Keeps both paths and drops only unknownFields. ScanInfo.ADAPTER.redact calls this for
        // each non-null FilePaths field.
        override fun redact(`value`: FilePaths): FilePaths = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Java serialization version id, fixed at 0.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  // Nested message with url (tag 1), ip (tag 2) and protocol (tag 4). Tag 3 is not declared, so
  // decode keeps it in unknownFields.
  class RemoteAddress(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val url: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val ip: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.avast.analytics.proto.blob.redirkill.ScanInfo${'$'}RemoteAddress${'$'}Protocol#ADAPTER"
    )
    @JvmField
    val protocol: Protocol? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<RemoteAddress, RemoteAddress.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.url = url
      builder.ip = ip
      builder.protocol = protocol
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is RemoteAddress) return false
      if (unknownFields != other.unknownFields) return false
      if (url != other.url) return false
      if (ip != other.ip) return false
      if (protocol != other.protocol) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (url?.hashCode() ?: 0)
        result = result * 37 + (ip?.hashCode() ?: 0)
        result = result * 37 + (protocol?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (url != null) result += """url=${sanitize(url)}"""
      if (ip != null) result += """ip=${sanitize(ip)}"""
      if (protocol != null) result += """protocol=$protocol"""
      return result.joinToString(prefix = "RemoteAddress{", separator = ", ", postfix = "}")
    }

    fun copy(
      url: String? = this.url,
      ip: String? = this.ip,
      protocol: Protocol? = this.protocol,
      unknownFields: ByteString = this.unknownFields
    ): RemoteAddress = RemoteAddress(url, ip, protocol, unknownFields)

    class Builder : Message.Builder<RemoteAddress, Builder>() {
      @JvmField
      var url: String? = null

      @JvmField
      var ip: String? = null

      @JvmField
      var protocol: Protocol? = null

      override fun build(): RemoteAddress = RemoteAddress(url, ip, protocol, buildUnknownFields())
    }

    /**
     * Wire enum whose constants map to the wire values 1 to 5. No constant has the value 0.
     */
    enum class Protocol(
      override val value: Int
    ) : WireEnum {
      HTTP_0_9(1),
      HTTP_1_0(2),
      HTTP_1_1(3),
      HTTP_2(4),
      HTTP_3(5);

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Protocol> = object : EnumAdapter<Protocol>(
          Protocol::class, 
          Syntax.PROTO_2, 
          null
        ) {
          // Delegates to the companion fromValue. A null result makes the adapter's decode throw
          // EnumConstantNotFoundException, which RemoteAddress.ADAPTER.decode catches.
          override fun fromValue(`value`: Int): Protocol? = Protocol.fromValue(value)
        }

        /**
         * Maps a wire value to its constant and returns null for anything outside 1 to 5, for
         * example 0 or 6.
         */
        @JvmStatic
        fun fromValue(`value`: Int): Protocol? = when (value) {
          1 -> HTTP_0_9
          2 -> HTTP_1_0
          3 -> HTTP_1_1
          4 -> HTTP_2
          5 -> HTTP_3
          else -> null
        }
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<RemoteAddress> = object : ProtoAdapter<RemoteAddress>(
        FieldEncoding.LENGTH_DELIMITED, 
        RemoteAddress::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.redirkill.ScanInfo.RemoteAddress", 
        Syntax.PROTO_2, 
        null
      ) {
        // Size counterpart of encode. Protocol.ADAPTER sizes protocol as a varint of its value.
        override fun encodedSize(`value`: RemoteAddress): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.ip)
          size += Protocol.ADAPTER.encodedSizeWithTag(4, value.protocol)
          return size
        }

        // Writes fields in tag order 1, 2, 4, then the unknown bytes. A protocol number that
        // decode could not map lives in those bytes rather than in protocol.
        override fun encode(writer: ProtoWriter, `value`: RemoteAddress) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ip)
          Protocol.ADAPTER.encodeWithTag(writer, 4, value.protocol)
          writer.writeBytes(value.unknownFields)
        }

        // Uses the same tag loop as FilePaths.ADAPTER.decode, with tag 4 taking the enum path
        // below.
        override fun decode(reader: ProtoReader): RemoteAddress {
          var url: String? = null
          var ip: String? = null
          var protocol: Protocol? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> url = ProtoAdapter.STRING.decode(reader)
              2 -> ip = ProtoAdapter.STRING.decode(reader)
              // An unmapped protocol number, such as 7, is not discarded. The exception carries
              // the raw value, which is re-added as a VARINT unknown field under tag 4 while
              // protocol stays unchanged. Re-encoding the message then writes the same number
              // again.
              4 -> try {
                protocol = Protocol.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return RemoteAddress(
            url = url,
            ip = ip,
            protocol = protocol,
            unknownFields = unknownFields
          )
        }

        // Drops only unknownFields. url, ip and protocol are returned unchanged.
        override fun redact(`value`: RemoteAddress): RemoteAddress = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Wire enum for ScanInfo.scan_shield. The values are sparse (for example, nothing lies between
  // 1289 and 1296), so adding a constant also needs a matching branch in fromValue below.
  enum class AvastShield(
    override val value: Int
  ) : WireEnum {
    FROM_JAVASCRIPT(1281),
    FROM_MAIL(1282),
    FROM_INSTANTMESSAGING(1283),
    FROM_NETWORK(1284),
    FROM_PEERTOPEER(1285),
    FROM_FILESYSTEM(1286),
    FROM_WEB(1287),
    FROM_ANTISPAM(1288),
    FROM_BEHAVIOR(1289),
    FROM_EXCHANGE(1296),
    FROM_SHAREPOINT(1299),
    FROM_SECUREDNS(1312),
    FROM_SAFE_BROWSER(1315),
    FROM_AR(1360),
    FROM_ARPOT(1361),
    FROM_ORCHESTROVIC(1362),
    FROM_DATASCAN(1363),
    FROM_WEBCAM(1364);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<AvastShield> = object : EnumAdapter<AvastShield>(
        AvastShield::class, 
        Syntax.PROTO_2, 
        null
      ) {
        override fun fromValue(`value`: Int): AvastShield? = AvastShield.fromValue(value)
      }

      /**
       * Returns null for any number without a constant, such as 1290. ScanInfo.ADAPTER.decode then
       * keeps that number as an unknown field.
       */
      @JvmStatic
      fun fromValue(`value`: Int): AvastShield? = when (value) {
        1281 -> FROM_JAVASCRIPT
        1282 -> FROM_MAIL
        1283 -> FROM_INSTANTMESSAGING
        1284 -> FROM_NETWORK
        1285 -> FROM_PEERTOPEER
        1286 -> FROM_FILESYSTEM
        1287 -> FROM_WEB
        1288 -> FROM_ANTISPAM
        1289 -> FROM_BEHAVIOR
        1296 -> FROM_EXCHANGE
        1299 -> FROM_SHAREPOINT
        1312 -> FROM_SECUREDNS
        1315 -> FROM_SAFE_BROWSER
        1360 -> FROM_AR
        1361 -> FROM_ARPOT
        1362 -> FROM_ORCHESTROVIC
        1363 -> FROM_DATASCAN
        1364 -> FROM_WEBCAM
        else -> null
      }
    }
  }

  // Wire enum for ScanInfo.scan_trigger. Values run from 0 to 49, then from 98 to 111. Numbers in
  // the gap, such as 50, have no constant, and fromValue returns null for them.
  enum class AvastTrigger(
    override val value: Int
  ) : WireEnum {
    ON_UNKNOWN(0),
    ON_EXEC(1),
    ON_OPEN(2),
    ON_WRITE(3),
    ON_ATTACH(4),
    ON_EMAIL(5),
    ON_WEB(6),
    ON_URL(7),
    ON_IDS(8),
    ON_BEHAV(9),
    ON_EMAILPOP(10),
    ON_EMAILIMAP(11),
    ON_EMAILSMTP(12),
    ON_EMAILNNTPIN(13),
    ON_EMAILNNTPOUT(14),
    ON_ANTIROOTKIT(15),
    ON_DRIVERLOAD(16),
    ON_AMSI(17),
    ON_IDPRTLDECOMP(18),
    ON_IDPWRITEMEM(19),
    ON_IDPDRVLIST(20),
    ON_PACKET(21),
    ON_EXPLOIT(22),
    ON_DISK_WRITE(23),
    ON_AMSI_EVAL(24),
    ON_AMSI_END(25),
    ON_BROWSER_SCAN(26),
    ON_DELETE(27),
    ON_WEBSOCKET(28),
    ON_HEAL(29),
    ON_SCRIPT_SHIELD_NEW_SCRIPT(30),
    ON_SCRIPT_SHIELD_EVAL(31),
    ON_SCRIPT_SHIELD_DOC_WRITE(32),
    ON_SCRIPT_SHIELD_WASM(33),
    ON_SCRIPT_SHIELD_WEB_RTC(34),
    ON_SCRIPT_SHIELD_AMSI_EMU(35),
    ON_BROWSER_SCAN_WASM(36),
    ON_BROWSER_SCAN_JSCRIPT(37),
    ON_BROWSER_SCAN_HTML(38),
    ON_BROWSER_SCAN_DOWNLOAD(39),
    ON_DROPPER_SUBMIT(40),
    ON_FILEINSIGHT(41),
    ON_AV_DNS(42),
    ON_DOWNLOAD(43),
    ON_PUSHNOTIFICATION_STORED(44),
    ON_PUSHNOTIFICATION_ALLOW(45),
    ON_PUSHNOTIFICATION_SHOW(46),
    ON_SCRIPT_SHIELD_CLIPBOARD(47),
    ON_DATASCAN(48),
    ON_WEBCAM_ACCESS(49),
    ON_DNS(98),
    ON_DEMAND(99),
    ON_PAYLOAD(100),
    ON_WMI_SCAN(101),
    ON_PROTECTED_FILE_ACCESS(102),
    ON_PROTECTED_WALLET_ACCESS(103),
    ON_BROWSER_PASSWORDS_ACCESS(104),
    ON_BROWSER_COOKIE_ACCESS(105),
    ON_FW_PACKET(106),
    ON_FW_SOCKET_BIND(107),
    ON_TINYFW_CONNBLOCK(108),
    ON_TINYFW_IDS(109),
    ON_RAS_BRUTEFORCE(110),
    ON_RAS_CONNBLOCK(111);

    companion object {
      /**
       * Unlike the other enum adapters in this class, this one is given ON_UNKNOWN as its identity
       * value instead of null.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<AvastTrigger> = object : EnumAdapter<AvastTrigger>(
        AvastTrigger::class, 
        Syntax.PROTO_2, 
        ON_UNKNOWN
      ) {
        override fun fromValue(`value`: Int): AvastTrigger? = AvastTrigger.fromValue(value)
      }

      /**
       * A when over the listed values. Keep it in step with the constants above, because the
       * adapter relies on it alone to map decoded numbers.
       */
      @JvmStatic
      fun fromValue(`value`: Int): AvastTrigger? = when (value) {
        0 -> ON_UNKNOWN
        1 -> ON_EXEC
        2 -> ON_OPEN
        3 -> ON_WRITE
        4 -> ON_ATTACH
        5 -> ON_EMAIL
        6 -> ON_WEB
        7 -> ON_URL
        8 -> ON_IDS
        9 -> ON_BEHAV
        10 -> ON_EMAILPOP
        11 -> ON_EMAILIMAP
        12 -> ON_EMAILSMTP
        13 -> ON_EMAILNNTPIN
        14 -> ON_EMAILNNTPOUT
        15 -> ON_ANTIROOTKIT
        16 -> ON_DRIVERLOAD
        17 -> ON_AMSI
        18 -> ON_IDPRTLDECOMP
        19 -> ON_IDPWRITEMEM
        20 -> ON_IDPDRVLIST
        21 -> ON_PACKET
        22 -> ON_EXPLOIT
        23 -> ON_DISK_WRITE
        24 -> ON_AMSI_EVAL
        25 -> ON_AMSI_END
        26 -> ON_BROWSER_SCAN
        27 -> ON_DELETE
        28 -> ON_WEBSOCKET
        29 -> ON_HEAL
        30 -> ON_SCRIPT_SHIELD_NEW_SCRIPT
        31 -> ON_SCRIPT_SHIELD_EVAL
        32 -> ON_SCRIPT_SHIELD_DOC_WRITE
        33 -> ON_SCRIPT_SHIELD_WASM
        34 -> ON_SCRIPT_SHIELD_WEB_RTC
        35 -> ON_SCRIPT_SHIELD_AMSI_EMU
        36 -> ON_BROWSER_SCAN_WASM
        37 -> ON_BROWSER_SCAN_JSCRIPT
        38 -> ON_BROWSER_SCAN_HTML
        39 -> ON_BROWSER_SCAN_DOWNLOAD
        40 -> ON_DROPPER_SUBMIT
        41 -> ON_FILEINSIGHT
        42 -> ON_AV_DNS
        43 -> ON_DOWNLOAD
        44 -> ON_PUSHNOTIFICATION_STORED
        45 -> ON_PUSHNOTIFICATION_ALLOW
        46 -> ON_PUSHNOTIFICATION_SHOW
        47 -> ON_SCRIPT_SHIELD_CLIPBOARD
        48 -> ON_DATASCAN
        49 -> ON_WEBCAM_ACCESS
        98 -> ON_DNS
        99 -> ON_DEMAND
        100 -> ON_PAYLOAD
        101 -> ON_WMI_SCAN
        102 -> ON_PROTECTED_FILE_ACCESS
        103 -> ON_PROTECTED_WALLET_ACCESS
        104 -> ON_BROWSER_PASSWORDS_ACCESS
        105 -> ON_BROWSER_COOKIE_ACCESS
        106 -> ON_FW_PACKET
        107 -> ON_FW_SOCKET_BIND
        108 -> ON_TINYFW_CONNBLOCK
        109 -> ON_TINYFW_IDS
        110 -> ON_RAS_BRUTEFORCE
        111 -> ON_RAS_CONNBLOCK
        else -> null
      }
    }
  }

  // The top-level adapter. It is passed to the Message superclass in the constructor and does all
  // encoding, decoding and redaction for ScanInfo, calling the nested adapters for tags 1, 2, 6, 7
  // and 8.
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ScanInfo> = object : ProtoAdapter<ScanInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      ScanInfo::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.redirkill.ScanInfo", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must equal the byte count encode produces for the same value. Any field added to or
      // removed from one method must be mirrored in the other.
      override fun encodedSize(`value`: ScanInfo): Int {
        var size = value.unknownFields.size
        size += AvastShield.ADAPTER.encodedSizeWithTag(1, value.scan_shield)
        size += AvastTrigger.ADAPTER.encodedSizeWithTag(2, value.scan_trigger)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.sha256)
        // file_size is a proto uint64 carried in a signed Long, so values above Long.MAX_VALUE
        // appear as negatives. For example, the all-ones 64-bit value is -1L here and still
        // encodes as the same ten-byte varint.
        size += ProtoAdapter.UINT64.encodedSizeWithTag(4, value.file_size)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.process_sha256)
        size += FilePaths.ADAPTER.encodedSizeWithTag(6, value.raw_paths)
        size += FilePaths.ADAPTER.encodedSizeWithTag(7, value.normalized_paths)
        size += RemoteAddress.ADAPTER.encodedSizeWithTag(8, value.remote_source)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.router_mac)
        // Each list element is written as its own tag 10 entry, since strings are never packed, so
        // an empty list adds nothing.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(10, value.virus_names)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.process_command_line)
        size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.alert_id)
        return size
      }

      // Writes the known fields in ascending tag order, omitting nulls and writing one entry per
      // virus name.
      override fun encode(writer: ProtoWriter, `value`: ScanInfo) {
        AvastShield.ADAPTER.encodeWithTag(writer, 1, value.scan_shield)
        AvastTrigger.ADAPTER.encodeWithTag(writer, 2, value.scan_trigger)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sha256)
        ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.file_size)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.process_sha256)
        FilePaths.ADAPTER.encodeWithTag(writer, 6, value.raw_paths)
        FilePaths.ADAPTER.encodeWithTag(writer, 7, value.normalized_paths)
        RemoteAddress.ADAPTER.encodeWithTag(writer, 8, value.remote_source)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.router_mac)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 10, value.virus_names)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.process_command_line)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.alert_id)
        // Unknown bytes go last, after all known fields. This way, enum numbers decode could not
        // map and unrecognised tags survive a decode and encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      // Starts every field at null (or an empty list) and fills them as tags arrive, in any order.
      // A later occurrence of any singular tag, including the nested messages at tags 6, 7 and 8,
      // replaces the earlier value.
      override fun decode(reader: ProtoReader): ScanInfo {
        var scan_shield: AvastShield? = null
        var scan_trigger: AvastTrigger? = null
        var sha256: String? = null
        var file_size: Long? = null
        var process_sha256: String? = null
        var raw_paths: FilePaths? = null
        var normalized_paths: FilePaths? = null
        var remote_source: RemoteAddress? = null
        var router_mac: String? = null
        // A mutable list is used so that each tag 10 occurrence can be appended. The constructor
        // then passes it through immutableCopyOf.
        val virus_names = mutableListOf<String>()
        var process_command_line: String? = null
        var alert_id: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Unrecognised shield numbers are not fatal. The exception carries the raw number,
            // which is stored as a VARINT unknown field under tag 1, while scan_shield keeps its
            // previous value (null if this is the first tag 1).
            1 -> try {
              scan_shield = AvastShield.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // scan_trigger under tag 2 is handled the same way. For example, a trigger number of
            // 50 ends up in unknownFields, not in scan_trigger.
            2 -> try {
              scan_trigger = AvastTrigger.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> sha256 = ProtoAdapter.STRING.decode(reader)
            // Reads the varint as a signed Long, so large uint64 values arrive negative, as
            // described for encodedSize.
            4 -> file_size = ProtoAdapter.UINT64.decode(reader)
            5 -> process_sha256 = ProtoAdapter.STRING.decode(reader)
            6 -> raw_paths = FilePaths.ADAPTER.decode(reader)
            7 -> normalized_paths = FilePaths.ADAPTER.decode(reader)
            8 -> remote_source = RemoteAddress.ADAPTER.decode(reader)
            9 -> router_mac = ProtoAdapter.STRING.decode(reader)
            // Appends rather than assigns, so names keep their wire order and duplicates are kept.
            10 -> virus_names.add(ProtoAdapter.STRING.decode(reader))
            11 -> process_command_line = ProtoAdapter.STRING.decode(reader)
            12 -> alert_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ScanInfo(
          scan_shield = scan_shield,
          scan_trigger = scan_trigger,
          sha256 = sha256,
          file_size = file_size,
          process_sha256 = process_sha256,
          raw_paths = raw_paths,
          normalized_paths = normalized_paths,
          remote_source = remote_source,
          router_mac = router_mac,
          virus_names = virus_names,
          process_command_line = process_command_line,
          alert_id = alert_id,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which the nested FilePaths and RemoteAddress values are redacted through
      // their own adapters and all unknown bytes are dropped, including any unmapped enum numbers
      // stored there. The scalar fields, such as sha256, router_mac and virus_names, are kept as
      // they are.
      override fun redact(`value`: ScanInfo): ScanInfo = value.copy(
        raw_paths = value.raw_paths?.let(FilePaths.ADAPTER::redact),
        normalized_paths = value.normalized_paths?.let(FilePaths.ADAPTER::redact),
        remote_source = value.remote_source?.let(RemoteAddress.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
