/*
 * Defines an immutable proto2 message type together with its mutable builder and its Wire binary
 * adapter. Single-value fields are nullable, and null means the field was not set; the three list
 * fields are never null and default to empty. Data enters either through the builder's build(),
 * through copy(), or through ADAPTER.decode, and every path ends in the same constructor. Any tag
 * the decoder does not recognise is kept as raw bytes in unknownFields, and encode writes those
 * bytes back out. equals, hashCode and toString all read the same set of fields, so a new field
 * has to be added to each of them as well as to the builder, the adapter and copy.
 */
package com.avast.analytics.payload.filerep.idp.check

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each single-value parameter carries its wire tag and adapter in its WireField annotation. The
 * three list parameters are plain constructor arguments rather than properties, because the class
 * body stores read-only copies of them instead.
 */
public class IdpCheckRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.payload.filerep.idp.check.RequestType#ADAPTER",
  )
  @JvmField
  public val request_type: RequestType? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
  )
  @JvmField
  public val sha256: ByteString? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val guid: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val request_id: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val agent_id: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val agent_version: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.payload.filerep.idp.check.Edition#ADAPTER",
  )
  @JvmField
  public val edition: Edition? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  public val internal_list_version: Int? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  public val characteristics_version: Int? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val machine_os: String? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val machine_locale: String? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val file_path: String? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.avast.analytics.payload.filerep.idp.check.PathCategory#ADAPTER",
  )
  @JvmField
  public val file_path_category: PathCategory? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  public val file_size: Int? = null,
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val source_url: String? = null,
  @field:WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val source_ip: String? = null,
  @field:WireField(
    tag = 19,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  public val detected: Boolean? = null,
  @field:WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val trigger_classifier: String? = null,
  characteristics_process: List<Int> = emptyList(),
  characteristics_executable: List<Int> = emptyList(),
  classifiers: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IdpCheckRequest, IdpCheckRequest.Builder>(ADAPTER, unknownFields) {
  // Tag 15 is marked PACKED, which matches the asPacked() adapter that encodedSize and encode use
  // for this field.
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.PACKED,
  )
  // immutableCopyOf makes the message hold its own read-only list. A caller's list, including the
  // mutable lists that decode builds, can change later without altering this message.
  @JvmField
  public val characteristics_process: List<Int> =
      immutableCopyOf("characteristics_process", characteristics_process)

  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.PACKED,
  )
  @JvmField
  public val characteristics_executable: List<Int> =
      immutableCopyOf("characteristics_executable", characteristics_executable)

  // Tag 21 is REPEATED rather than PACKED, so each string is written as its own tagged entry.
  @field:WireField(
    tag = 21,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val classifiers: List<String> = immutableCopyOf("classifiers", classifiers)

  // Copies every field into a new Builder, including the already read-only lists. The builder's
  // build() then passes them through the constructor and its immutableCopyOf again.
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.request_type = request_type
    builder.sha256 = sha256
    builder.guid = guid
    builder.request_id = request_id
    builder.agent_id = agent_id
    builder.agent_version = agent_version
    builder.edition = edition
    builder.internal_list_version = internal_list_version
    builder.characteristics_version = characteristics_version
    builder.machine_os = machine_os
    builder.machine_locale = machine_locale
    builder.file_path = file_path
    builder.file_path_category = file_path_category
    builder.file_size = file_size
    builder.characteristics_process = characteristics_process
    builder.characteristics_executable = characteristics_executable
    builder.source_url = source_url
    builder.source_ip = source_ip
    builder.detected = detected
    builder.trigger_classifier = trigger_classifier
    builder.classifiers = classifiers
    // Carries the unknown bytes over so that a value taken from a builder and rebuilt still
    // encodes them.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Every parameter defaults to the current value, so a caller names only the fields to change.
  // redact uses this to replace just unknownFields.
  public fun copy(
    request_type: RequestType? = this.request_type,
    sha256: ByteString? = this.sha256,
    guid: String? = this.guid,
    request_id: String? = this.request_id,
    agent_id: String? = this.agent_id,
    agent_version: String? = this.agent_version,
    edition: Edition? = this.edition,
    internal_list_version: Int? = this.internal_list_version,
    characteristics_version: Int? = this.characteristics_version,
    machine_os: String? = this.machine_os,
    machine_locale: String? = this.machine_locale,
    file_path: String? = this.file_path,
    file_path_category: PathCategory? = this.file_path_category,
    file_size: Int? = this.file_size,
    characteristics_process: List<Int> = this.characteristics_process,
    characteristics_executable: List<Int> = this.characteristics_executable,
    source_url: String? = this.source_url,
    source_ip: String? = this.source_ip,
    detected: Boolean? = this.detected,
    trigger_classifier: String? = this.trigger_classifier,
    classifiers: List<String> = this.classifiers,
    unknownFields: ByteString = this.unknownFields,
  ): IdpCheckRequest = IdpCheckRequest(request_type, sha256, guid, request_id, agent_id,
      agent_version, edition, internal_list_version, characteristics_version, machine_os,
      machine_locale, file_path, file_path_category, file_size, source_url, source_ip, detected,
      trigger_classifier, characteristics_process, characteristics_executable, classifiers,
      unknownFields)

  // Compares field by field, and nullable fields must match in presence as well. Two messages with
  // the same known fields but different unknownFields bytes are therefore not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IdpCheckRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (request_type != other.request_type) return false
    if (sha256 != other.sha256) return false
    if (guid != other.guid) return false
    if (request_id != other.request_id) return false
    if (agent_id != other.agent_id) return false
    if (agent_version != other.agent_version) return false
    if (edition != other.edition) return false
    if (internal_list_version != other.internal_list_version) return false
    if (characteristics_version != other.characteristics_version) return false
    if (machine_os != other.machine_os) return false
    if (machine_locale != other.machine_locale) return false
    if (file_path != other.file_path) return false
    if (file_path_category != other.file_path_category) return false
    if (file_size != other.file_size) return false
    if (characteristics_process != other.characteristics_process) return false
    if (characteristics_executable != other.characteristics_executable) return false
    if (source_url != other.source_url) return false
    if (source_ip != other.source_ip) return false
    if (detected != other.detected) return false
    if (trigger_classifier != other.trigger_classifier) return false
    if (classifiers != other.classifiers) return false
    return true
  }

  // The hash is memoised in the base class's hashCode slot, where 0 means not yet computed. A
  // message whose real hash comes out as 0 is recomputed on every call, with the same result.
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      // Each step multiplies by 37 and adds the next field's hash, using 0 for an unset field. For
      // example, a running value of 5 followed by an unset request_type gives 5 * 37 + 0 = 185.
      result = unknownFields.hashCode()
      result = result * 37 + (request_type?.hashCode() ?: 0)
      result = result * 37 + (sha256?.hashCode() ?: 0)
      result = result * 37 + (guid?.hashCode() ?: 0)
      result = result * 37 + (request_id?.hashCode() ?: 0)
      result = result * 37 + (agent_id?.hashCode() ?: 0)
      result = result * 37 + (agent_version?.hashCode() ?: 0)
      result = result * 37 + (edition?.hashCode() ?: 0)
      result = result * 37 + (internal_list_version?.hashCode() ?: 0)
      result = result * 37 + (characteristics_version?.hashCode() ?: 0)
      result = result * 37 + (machine_os?.hashCode() ?: 0)
      result = result * 37 + (machine_locale?.hashCode() ?: 0)
      result = result * 37 + (file_path?.hashCode() ?: 0)
      result = result * 37 + (file_path_category?.hashCode() ?: 0)
      result = result * 37 + (file_size?.hashCode() ?: 0)
      // The list fields are never null, so their hashCode is used directly, and an empty list
      // still adds its own list hash.
      result = result * 37 + characteristics_process.hashCode()
      result = result * 37 + characteristics_executable.hashCode()
      result = result * 37 + (source_url?.hashCode() ?: 0)
      result = result * 37 + (source_ip?.hashCode() ?: 0)
      result = result * 37 + (detected?.hashCode() ?: 0)
      result = result * 37 + (trigger_classifier?.hashCode() ?: 0)
      result = result * 37 + classifiers.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Lists only the fields that are set, or the lists that are non-empty, in declaration order.
  // With only file_size = 10 and detected = true set, the result is "IdpCheckRequest{file_size=10,
  // detected=true}", and with nothing set it is "IdpCheckRequest{}".
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (request_type != null) result += """request_type=$request_type"""
    if (sha256 != null) result += """sha256=$sha256"""
    // String values and the classifiers list go through Wire's sanitize. Enums, numbers, booleans
    // and the sha256 bytes are interpolated as they are.
    if (guid != null) result += """guid=${sanitize(guid)}"""
    if (request_id != null) result += """request_id=${sanitize(request_id)}"""
    if (agent_id != null) result += """agent_id=${sanitize(agent_id)}"""
    if (agent_version != null) result += """agent_version=${sanitize(agent_version)}"""
    if (edition != null) result += """edition=$edition"""
    if (internal_list_version != null) result += """internal_list_version=$internal_list_version"""
    if (characteristics_version != null) result +=
        """characteristics_version=$characteristics_version"""
    if (machine_os != null) result += """machine_os=${sanitize(machine_os)}"""
    if (machine_locale != null) result += """machine_locale=${sanitize(machine_locale)}"""
    if (file_path != null) result += """file_path=${sanitize(file_path)}"""
    if (file_path_category != null) result += """file_path_category=$file_path_category"""
    if (file_size != null) result += """file_size=$file_size"""
    if (characteristics_process.isNotEmpty()) result +=
        """characteristics_process=$characteristics_process"""
    if (characteristics_executable.isNotEmpty()) result +=
        """characteristics_executable=$characteristics_executable"""
    if (source_url != null) result += """source_url=${sanitize(source_url)}"""
    if (source_ip != null) result += """source_ip=${sanitize(source_ip)}"""
    if (detected != null) result += """detected=$detected"""
    if (trigger_classifier != null) result += """trigger_classifier=${sanitize(trigger_classifier)}"""
    if (classifiers.isNotEmpty()) result += """classifiers=${sanitize(classifiers)}"""
    return result.joinToString(prefix = "IdpCheckRequest{", separator = ", ", postfix = "}")
  }

  // Mutable holder with one public field per message field. Every field starts unset (null) or
  // empty, so build() on a new Builder yields a message with nothing set.
  public class Builder : Message.Builder<IdpCheckRequest, Builder>() {
    @JvmField
    public var request_type: RequestType? = null

    @JvmField
    public var sha256: ByteString? = null

    @JvmField
    public var guid: String? = null

    @JvmField
    public var request_id: String? = null

    @JvmField
    public var agent_id: String? = null

    @JvmField
    public var agent_version: String? = null

    @JvmField
    public var edition: Edition? = null

    @JvmField
    public var internal_list_version: Int? = null

    @JvmField
    public var characteristics_version: Int? = null

    @JvmField
    public var machine_os: String? = null

    @JvmField
    public var machine_locale: String? = null

    @JvmField
    public var file_path: String? = null

    @JvmField
    public var file_path_category: PathCategory? = null

    @JvmField
    public var file_size: Int? = null

    @JvmField
    public var source_url: String? = null

    @JvmField
    public var source_ip: String? = null

    @JvmField
    public var detected: Boolean? = null

    @JvmField
    public var trigger_classifier: String? = null

    /**
     * The builder keeps whatever list it is given and does not copy it until build() calls the
     * constructor.
     */
    @JvmField
    public var characteristics_process: List<Int> = emptyList()

    @JvmField
    public var characteristics_executable: List<Int> = emptyList()

    @JvmField
    public var classifiers: List<String> = emptyList()

    /**
     * buildUnknownFields collects any bytes added through addUnknownFields, such as those carried
     * over by newBuilder.
     */
    public override fun build(): IdpCheckRequest = IdpCheckRequest(
          request_type = request_type,
          sha256 = sha256,
          guid = guid,
          request_id = request_id,
          agent_id = agent_id,
          agent_version = agent_version,
          edition = edition,
          internal_list_version = internal_list_version,
          characteristics_version = characteristics_version,
          machine_os = machine_os,
          machine_locale = machine_locale,
          file_path = file_path,
          file_path_category = file_path_category,
          file_size = file_size,
          characteristics_process = characteristics_process,
          characteristics_executable = characteristics_executable,
          source_url = source_url,
          source_ip = source_ip,
          detected = detected,
          trigger_classifier = trigger_classifier,
          classifiers = classifiers,
          unknownFields = buildUnknownFields(),
        )
  }

  public companion object {
    /**
     * Single shared adapter used to measure, write, read and redact this message. The same
     * instance is passed to the Message superclass in the class header.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<IdpCheckRequest> = object :
        ProtoAdapter<IdpCheckRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      IdpCheckRequest::class, 
      "type.googleapis.com/com.avast.analytics.payload.filerep.idp.check.IdpCheckRequest", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode, since callers use it to size the output. Each
      // encodedSizeWithTag returns 0 for a null value or an empty list, so unset fields cost
      // nothing.
      public override fun encodedSize(`value`: IdpCheckRequest): Int {
        // The retained unknown bytes are counted at their raw length, which matches encode writing
        // them verbatim.
        var size = value.unknownFields.size
        size += RequestType.ADAPTER.encodedSizeWithTag(1, value.request_type)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.sha256)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.guid)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.request_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.agent_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.agent_version)
        size += Edition.ADAPTER.encodedSizeWithTag(7, value.edition)
        size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.internal_list_version)
        size += ProtoAdapter.INT32.encodedSizeWithTag(9, value.characteristics_version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.machine_os)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.machine_locale)
        size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.file_path)
        size += PathCategory.ADAPTER.encodedSizeWithTag(13, value.file_path_category)
        size += ProtoAdapter.INT32.encodedSizeWithTag(14, value.file_size)
        // Packed sizing counts one tag and one length prefix for the whole list plus each
        // element's varint, rather than a tag per element.
        size += ProtoAdapter.INT32.asPacked().encodedSizeWithTag(15,
            value.characteristics_process)
        size += ProtoAdapter.INT32.asPacked().encodedSizeWithTag(16,
            value.characteristics_executable)
        size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.source_url)
        size += ProtoAdapter.STRING.encodedSizeWithTag(18, value.source_ip)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(19, value.detected)
        size += ProtoAdapter.STRING.encodedSizeWithTag(20, value.trigger_classifier)
        // Repeated sizing counts a tag, a length and the UTF-8 bytes separately for every string
        // in classifiers.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(21, value.classifiers)
        return size
      }

      // Writes the known fields in tag order and appends unknownFields last. Null fields and empty
      // lists produce no bytes, so a message with nothing set encodes to just its unknown bytes.
      public override fun encode(writer: ProtoWriter, `value`: IdpCheckRequest) {
        RequestType.ADAPTER.encodeWithTag(writer, 1, value.request_type)
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.sha256)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.guid)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.request_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.agent_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.agent_version)
        Edition.ADAPTER.encodeWithTag(writer, 7, value.edition)
        ProtoAdapter.INT32.encodeWithTag(writer, 8, value.internal_list_version)
        ProtoAdapter.INT32.encodeWithTag(writer, 9, value.characteristics_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.machine_os)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.machine_locale)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.file_path)
        PathCategory.ADAPTER.encodeWithTag(writer, 13, value.file_path_category)
        ProtoAdapter.INT32.encodeWithTag(writer, 14, value.file_size)
        // Both characteristics lists are written in packed form, with all values under one tag-15
        // or tag-16 entry.
        ProtoAdapter.INT32.asPacked().encodeWithTag(writer, 15, value.characteristics_process)
        ProtoAdapter.INT32.asPacked().encodeWithTag(writer, 16, value.characteristics_executable)
        ProtoAdapter.STRING.encodeWithTag(writer, 17, value.source_url)
        ProtoAdapter.STRING.encodeWithTag(writer, 18, value.source_ip)
        ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.detected)
        ProtoAdapter.STRING.encodeWithTag(writer, 20, value.trigger_classifier)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 21, value.classifiers)
        // The preserved bytes are written unchanged, after all known fields, so tags this adapter
        // cannot interpret survive a decode-encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      // Reads tag by tag into local variables and then builds the message once at the end. If a
      // single-value tag appears twice, the later value overwrites the earlier one, while the list
      // fields append values in arrival order.
      public override fun decode(reader: ProtoReader): IdpCheckRequest {
        var request_type: RequestType? = null
        var sha256: ByteString? = null
        var guid: String? = null
        var request_id: String? = null
        var agent_id: String? = null
        var agent_version: String? = null
        var edition: Edition? = null
        var internal_list_version: Int? = null
        var characteristics_version: Int? = null
        var machine_os: String? = null
        var machine_locale: String? = null
        var file_path: String? = null
        var file_path_category: PathCategory? = null
        var file_size: Int? = null
        // These start as mutable lists so that each tag occurrence can append to them, and the
        // constructor turns them into read-only copies.
        val characteristics_process = mutableListOf<Int>()
        val characteristics_executable = mutableListOf<Int>()
        var source_url: String? = null
        var source_ip: String? = null
        var detected: Boolean? = null
        var trigger_classifier: String? = null
        val classifiers = mutableListOf<String>()
        // forEachTag returns the bytes of every field recorded as unknown during the loop, and
        // these become the message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number the RequestType adapter does not know throws
            // EnumConstantNotFoundException instead of failing the whole decode.
            1 -> try {
              request_type = RequestType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // The unrecognised number is stored as a varint unknown field under the same tag, so
              // it is re-emitted on encode. request_type stays null, or keeps any value read from
              // an earlier tag-1 entry.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> sha256 = ProtoAdapter.BYTES.decode(reader)
            3 -> guid = ProtoAdapter.STRING.decode(reader)
            4 -> request_id = ProtoAdapter.STRING.decode(reader)
            5 -> agent_id = ProtoAdapter.STRING.decode(reader)
            6 -> agent_version = ProtoAdapter.STRING.decode(reader)
            // Edition follows the same rule as tag 1: an unrecognised number goes into
            // unknownFields and edition keeps its previous value.
            7 -> try {
              edition = Edition.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            8 -> internal_list_version = ProtoAdapter.INT32.decode(reader)
            9 -> characteristics_version = ProtoAdapter.INT32.decode(reader)
            10 -> machine_os = ProtoAdapter.STRING.decode(reader)
            11 -> machine_locale = ProtoAdapter.STRING.decode(reader)
            12 -> file_path = ProtoAdapter.STRING.decode(reader)
            // PathCategory follows the same rule, and file_path_category is left null when only an
            // unrecognised number arrives.
            13 -> try {
              file_path_category = PathCategory.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            14 -> file_size = ProtoAdapter.INT32.decode(reader)
            // Each call reads one int32 and appends it. Wire's reader presents each element of a
            // packed run under this tag, so both packed and one-per-tag input fill the list.
            15 -> characteristics_process.add(ProtoAdapter.INT32.decode(reader))
            16 -> characteristics_executable.add(ProtoAdapter.INT32.decode(reader))
            17 -> source_url = ProtoAdapter.STRING.decode(reader)
            18 -> source_ip = ProtoAdapter.STRING.decode(reader)
            19 -> detected = ProtoAdapter.BOOL.decode(reader)
            20 -> trigger_classifier = ProtoAdapter.STRING.decode(reader)
            // Each tag-21 entry adds one string, so duplicates are kept and the order matches the
            // input.
            21 -> classifiers.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // Passing the locals by name lets the constructor apply its read-only list copies, just as
        // build() does.
        return IdpCheckRequest(
          request_type = request_type,
          sha256 = sha256,
          guid = guid,
          request_id = request_id,
          agent_id = agent_id,
          agent_version = agent_version,
          edition = edition,
          internal_list_version = internal_list_version,
          characteristics_version = characteristics_version,
          machine_os = machine_os,
          machine_locale = machine_locale,
          file_path = file_path,
          file_path_category = file_path_category,
          file_size = file_size,
          characteristics_process = characteristics_process,
          characteristics_executable = characteristics_executable,
          source_url = source_url,
          source_ip = source_ip,
          detected = detected,
          trigger_classifier = trigger_classifier,
          classifiers = classifiers,
          unknownFields = unknownFields
        )
      }

      // Only the retained unknown bytes are dropped; every known field, including the strings, is
      // kept as it is.
      public override fun redact(`value`: IdpCheckRequest): IdpCheckRequest = value.copy(
          unknownFields = ByteString.EMPTY
        )
    }

    /**
     * A fixed version number for Java serialization of the message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
