/*
 * Holds a nullable-field protobuf (proto2) record about a client, with nested version,
 * device-property and location records and one enum, all built on the Wire runtime. Each message
 * type pairs an immutable class with a mutable Builder and a companion ProtoAdapter. newBuilder
 * copies values out, build copies them back in, and the adapter sizes, writes, reads and redacts
 * instances. The top-level adapter hands each nested field to that type's own adapter, so every
 * operation walks the same tree. Null means absent and is never written. Tags no adapter knows are
 * kept as raw unknownFields bytes and written back after the known fields.
 */
package com.avast.analytics.skyline

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Immutable top-level record; each constructor parameter maps to one protobuf tag through its
 * WireField annotation, and the adapter string names the static ADAPTER used for that field. Tags
 * run 1 to 7 and then jump to 100 to 104; keys for the higher tags take two bytes on the wire
 * instead of one. unknownFields defaults to empty, so a record built in code carries no unknown
 * tags, while one produced by ADAPTER.decode carries whatever tags the reader did not recognise.
 */
class ClientIdentification(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val guid: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val hwid: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.skyline.ClientIdentification${'$'}DeviceType#ADAPTER"
  )
  @JvmField
  val device_type: ClientIdentification.DeviceType? = null,
  @field:WireField(
    tag = 4,
    adapter = 
        "com.avast.analytics.skyline.ClientIdentification${'$'}ComponentVersions#ADAPTER"
  )
  @JvmField
  val versions: ClientIdentification.ComponentVersions? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val client_environment: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val deal: String? = null,
  @field:WireField(
    tag = 7,
    adapter = 
        "com.avast.analytics.skyline.ClientIdentification${'$'}SmarthomeDeviceProperties#ADAPTER"
  )
  @JvmField
  val smarthome_device_properties: ClientIdentification.SmarthomeDeviceProperties? = null,
  @field:WireField(
    tag = 100,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val backend_environment: String? = null,
  @field:WireField(
    tag = 101,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val group_id: String? = null,
  @field:WireField(
    tag = 102,
    adapter = "com.avast.analytics.skyline.ClientIdentification${'$'}GeoLocation#ADAPTER"
  )
  @JvmField
  val geo_location: ClientIdentification.GeoLocation? = null,
  @field:WireField(
    tag = 103,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val license_type: String? = null,
  @field:WireField(
    tag = 104,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val timezone: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ClientIdentification, ClientIdentification.Builder>(ADAPTER, unknownFields) {
  // Returns a fresh mutable Builder seeded with every field of this instance, including the raw
  // unknown-field bytes through addUnknownFields. Changing the builder never touches this
  // instance. Calling build on the untouched builder gives a record equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.guid = guid
    builder.hwid = hwid
    builder.deviceType = device_type
    builder.versions = versions
    builder.clientEnvironment = client_environment
    builder.deal = deal
    builder.smarthomeDeviceProperties = smarthome_device_properties
    builder.backendEnvironment = backend_environment
    builder.groupId = group_id
    builder.geoLocation = geo_location
    builder.licenseType = license_type
    builder.timezone = timezone
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to this instance's value, so callers name only what changes; copy(deal
  // = null) returns a record identical except that tag 6 is absent. unknownFields is carried over
  // unless replaced, which is how the adapter's redact clears it while leaving all other fields in
  // place.
  fun copy(
    guid: String? = this.guid,
    hwid: String? = this.hwid,
    device_type: ClientIdentification.DeviceType? = this.device_type,
    versions: ClientIdentification.ComponentVersions? = this.versions,
    client_environment: String? = this.client_environment,
    deal: String? = this.deal,
    smarthome_device_properties: ClientIdentification.SmarthomeDeviceProperties? =
        this.smarthome_device_properties,
    backend_environment: String? = this.backend_environment,
    group_id: String? = this.group_id,
    geo_location: ClientIdentification.GeoLocation? = this.geo_location,
    license_type: String? = this.license_type,
    timezone: String? = this.timezone,
    unknownFields: ByteString = this.unknownFields
  ): ClientIdentification = ClientIdentification(guid, hwid, device_type, versions,
      client_environment, deal, smarthome_device_properties, backend_environment, group_id,
      geo_location, license_type, timezone, unknownFields)

  // Compares unknownFields first, then every field with Kotlin's null-aware equality. Two records
  // with the same known fields but different unknown tags are therefore unequal. Nested messages
  // compare through their own equals, so the check recurses through versions,
  // smarthome_device_properties and geo_location.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClientIdentification) return false
    if (unknownFields != other.unknownFields) return false
    if (guid != other.guid) return false
    if (hwid != other.hwid) return false
    if (device_type != other.device_type) return false
    if (versions != other.versions) return false
    if (client_environment != other.client_environment) return false
    if (deal != other.deal) return false
    if (smarthome_device_properties != other.smarthome_device_properties) return false
    if (backend_environment != other.backend_environment) return false
    if (group_id != other.group_id) return false
    if (geo_location != other.geo_location) return false
    if (license_type != other.license_type) return false
    if (timezone != other.timezone) return false
    return true
  }

  // Computes the hash only when the inherited cached hashCode field is zero, then stores it. A
  // record whose hash happens to work out to zero is recomputed on every call. Each step
  // multiplies by 37 and adds the next field's hash, with 0 for null. With only two fields after
  // unknownFields the formula would be u*1369 + a*37 + b, and this method extends that chain over
  // all twelve fields.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (guid?.hashCode() ?: 0)
      result = result * 37 + (hwid?.hashCode() ?: 0)
      result = result * 37 + (device_type?.hashCode() ?: 0)
      result = result * 37 + (versions?.hashCode() ?: 0)
      result = result * 37 + (client_environment?.hashCode() ?: 0)
      result = result * 37 + (deal?.hashCode() ?: 0)
      result = result * 37 + (smarthome_device_properties?.hashCode() ?: 0)
      result = result * 37 + (backend_environment?.hashCode() ?: 0)
      result = result * 37 + (group_id?.hashCode() ?: 0)
      result = result * 37 + (geo_location?.hashCode() ?: 0)
      result = result * 37 + (license_type?.hashCode() ?: 0)
      result = result * 37 + (timezone?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Lists only non-null fields, in tag order, as name=value pairs joined by commas. String values
  // pass through Internal.sanitize, while enum and nested values use their own toString. A record
  // with every field null prints as ClientIdentification{} with nothing between the braces.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (guid != null) result += """guid=${sanitize(guid)}"""
    if (hwid != null) result += """hwid=${sanitize(hwid)}"""
    if (device_type != null) result += """device_type=$device_type"""
    if (versions != null) result += """versions=$versions"""
    if (client_environment != null) result += """client_environment=${sanitize(client_environment)}"""
    if (deal != null) result += """deal=${sanitize(deal)}"""
    if (smarthome_device_properties != null) result += """smarthome_device_properties=$smarthome_device_properties"""
    if (backend_environment != null) result += """backend_environment=${sanitize(backend_environment)}"""
    if (group_id != null) result += """group_id=${sanitize(group_id)}"""
    if (geo_location != null) result += """geo_location=$geo_location"""
    if (license_type != null) result += """license_type=${sanitize(license_type)}"""
    if (timezone != null) result += """timezone=${sanitize(timezone)}"""
    return result.joinToString(prefix = "ClientIdentification{", separator = ", ", postfix = "}")
  }

  // Enum carried in tag 3; value is the integer written to the wire as a varint, and each
  // constant's declared number is what fromValue maps back. On the wire ROUTER becomes key byte 24
  // followed by 4, two bytes in all.
  enum class DeviceType(
    override val value: Int
  ) : WireEnum {
    UNKNOWN(0),
    PC(1),
    MOBILE_PHONE(2),
    BOX(3),
    ROUTER(4);

    companion object {
      /**
       * Enum adapter for proto2 syntax, with UNKNOWN passed as the identity value. When fromValue
       * returns null for a number, the adapter's decode throws
       * ProtoAdapter.EnumConstantNotFoundException instead of returning a constant;
       * ClientIdentification's decoder catches that for tag 3.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<DeviceType> = object : EnumAdapter<DeviceType>(
          DeviceType::class,
          Syntax.PROTO_2,
          UNKNOWN
      ) {
        // Delegates to the companion's fromValue so the adapter and callers from Java share the
        // single mapping below.
        override fun fromValue(value: Int): DeviceType? = DeviceType.fromValue(value)
      }

      /**
       * Maps wire numbers 0 to 4 to their constants and anything else, negative numbers included,
       * to null. Adding a constant needs a new branch here as well, or values with that number
       * would decode as unrecognised.
       */
      @JvmStatic
      fun fromValue(value: Int): DeviceType? = when (value) {
        0 -> UNKNOWN
        1 -> PC
        2 -> MOBILE_PHONE
        3 -> BOX
        4 -> ROUTER
        else -> null
      }
    }
  }

  // Mutable counterpart of ClientIdentification. Field names are camelCase while the record uses
  // snake_case, so build and newBuilder translate between them one by one. Every field starts
  // null, so a builder with nothing set builds a record equal to ClientIdentification().
  class Builder : Message.Builder<ClientIdentification, Builder>() {
    @JvmField
    var guid: String? = null

    @JvmField
    var hwid: String? = null

    @JvmField
    var deviceType: ClientIdentification.DeviceType? = null

    @JvmField
    var versions: ClientIdentification.ComponentVersions? = null

    @JvmField
    var clientEnvironment: String? = null

    @JvmField
    var deal: String? = null

    @JvmField
    var smarthomeDeviceProperties: ClientIdentification.SmarthomeDeviceProperties? = null

    @JvmField
    var backendEnvironment: String? = null

    @JvmField
    var groupId: String? = null

    @JvmField
    var geoLocation: ClientIdentification.GeoLocation? = null

    @JvmField
    var licenseType: String? = null

    @JvmField
    var timezone: String? = null

    /**
     * Snapshots the builder's current values into a new immutable record. buildUnknownFields
     * gathers bytes added through addUnknownFields, so a builder from newBuilder keeps the
     * source's unknown tags. Later changes to the builder do not alter records already built.
     */
    override fun build(): ClientIdentification = ClientIdentification(
      guid = guid,
      hwid = hwid,
      device_type = deviceType,
      versions = versions,
      client_environment = clientEnvironment,
      deal = deal,
      smarthome_device_properties = smarthomeDeviceProperties,
      backend_environment = backendEnvironment,
      group_id = groupId,
      geo_location = geoLocation,
      license_type = licenseType,
      timezone = timezone,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Version of client's components
   */
  class ComponentVersions(
    @field:WireField(
      tag = 1,
      adapter = 
          "com.avast.analytics.skyline.ClientIdentification${'$'}ComponentVersions${'$'}AlgoVersions#ADAPTER"
    )
    @JvmField
    val algo: ClientIdentification.ComponentVersions.AlgoVersions? = null,
    @field:WireField(
      tag = 2,
      adapter = 
          "com.avast.analytics.skyline.ClientIdentification${'$'}ComponentVersions${'$'}AvCommonVersions#ADAPTER"
    )
    @JvmField
    val av_common: ClientIdentification.ComponentVersions.AvCommonVersions? = null,
    @field:WireField(
      tag = 3,
      adapter = 
          "com.avast.analytics.skyline.ClientIdentification${'$'}ComponentVersions${'$'}SkylineCommonVersions#ADAPTER"
    )
    @JvmField
    val skyline_common: ClientIdentification.ComponentVersions.SkylineCommonVersions? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val extra_components: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ClientIdentification.ComponentVersions,
      ClientIdentification.ComponentVersions.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies the four fields into a new Builder and carries unknown fields along. Nested version
     * records are immutable, so the builder and this instance can share the same instances.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.algo = algo
      builder.avCommon = av_common
      builder.skylineCommon = skyline_common
      builder.extraComponents = extra_components
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Defaults every parameter to the current value. Passing null for a nested record drops that
     * whole subtree from the copy, together with its nested unknown fields.
     */
    fun copy(
      algo: ClientIdentification.ComponentVersions.AlgoVersions? = this.algo,
      av_common: ClientIdentification.ComponentVersions.AvCommonVersions? = this.av_common,
      skyline_common: ClientIdentification.ComponentVersions.SkylineCommonVersions? =
          this.skyline_common,
      extra_components: String? = this.extra_components,
      unknownFields: ByteString = this.unknownFields
    ): ComponentVersions = ComponentVersions(algo, av_common, skyline_common, extra_components,
        unknownFields)

    /**
     * Checks unknownFields before the three nested records and extra_components. The nested
     * comparisons recurse into each version record's own equals, so a difference deep in
     * AlgoVersions makes the outer records unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ComponentVersions) return false
      if (unknownFields != other.unknownFields) return false
      if (algo != other.algo) return false
      if (av_common != other.av_common) return false
      if (skyline_common != other.skyline_common) return false
      if (extra_components != other.extra_components) return false
      return true
    }

    /**
     * Lazily caches the hash in the inherited field. The nested records contribute their own
     * cached hashes, so hashing a ComponentVersions computes each child's hash at most once unless
     * that child's hash is zero.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (algo?.hashCode() ?: 0)
        result = result * 37 + (av_common?.hashCode() ?: 0)
        result = result * 37 + (skyline_common?.hashCode() ?: 0)
        result = result * 37 + (extra_components?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Prints the nested records through their own toString, producing nested braces such as
     * ComponentVersions{algo=AlgoVersions{...}}, and sanitizes only the plain string
     * extra_components. Absent fields are left out.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (algo != null) result += """algo=$algo"""
      if (av_common != null) result += """av_common=$av_common"""
      if (skyline_common != null) result += """skyline_common=$skyline_common"""
      if (extra_components != null) result +=
          """extra_components=${sanitize(extra_components)}"""
      return result.joinToString(prefix = "ComponentVersions{", separator = ", ", postfix = "}")
    }

    /**
     * Builder for ComponentVersions; avCommon, skylineCommon and extraComponents map to the
     * snake_case constructor parameters in build.
     */
    class Builder : Message.Builder<ClientIdentification.ComponentVersions,
        ClientIdentification.ComponentVersions.Builder>() {
      @JvmField
      var algo: ClientIdentification.ComponentVersions.AlgoVersions? = null

      @JvmField
      var avCommon: ClientIdentification.ComponentVersions.AvCommonVersions? = null

      @JvmField
      var skylineCommon: ClientIdentification.ComponentVersions.SkylineCommonVersions? = null

      @JvmField
      var extraComponents: String? = null

      /**
       * Builds a new ComponentVersions from the current builder values plus any unknown-field
       * bytes added to the builder.
       */
      override fun build(): ClientIdentification.ComponentVersions =
          ClientIdentification.ComponentVersions(
        algo = algo,
        av_common = avCommon,
        skyline_common = skylineCommon,
        extra_components = extraComponents,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * Versions of algo_layer and its components
     */
    class AlgoVersions(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val major: String? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val git_revision: String? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
      )
      @JvmField
      val is_lite: Boolean? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ClientIdentification.ComponentVersions.AlgoVersions,
        ClientIdentification.ComponentVersions.AlgoVersions.Builder>(ADAPTER, unknownFields) {
      /**
       * Seeds a Builder with major, git_revision and is_lite, mapping the snake_case names to
       * gitRevision and isLite, and copies unknown-field bytes.
       */
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.major = major
        builder.gitRevision = git_revision
        builder.isLite = is_lite
        builder.addUnknownFields(unknownFields)
        return builder
      }

      /**
       * is_lite is a nullable Boolean, so copy can give three states: true, false or absent. Only
       * non-null values are written when encoding.
       */
      fun copy(
        major: String? = this.major,
        git_revision: String? = this.git_revision,
        is_lite: Boolean? = this.is_lite,
        unknownFields: ByteString = this.unknownFields
      ): AlgoVersions = AlgoVersions(major, git_revision, is_lite, unknownFields)

      /**
       * Equality includes unknownFields, so an AlgoVersions decoded with an extra tag never equals
       * one built in code with the same three values.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AlgoVersions) return false
        if (unknownFields != other.unknownFields) return false
        if (major != other.major) return false
        if (git_revision != other.git_revision) return false
        if (is_lite != other.is_lite) return false
        return true
      }

      /**
       * Boolean hashCode is 1231 for true and 1237 for false, so a set is_lite adds one of those,
       * and null adds 0, after the running value has been multiplied by 37.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (major?.hashCode() ?: 0)
          result = result * 37 + (git_revision?.hashCode() ?: 0)
          result = result * 37 + (is_lite?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      /**
       * is_lite prints as true or false without sanitizing, while the two strings go through
       * Internal.sanitize. Null fields are omitted.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (major != null) result += """major=${sanitize(major)}"""
        if (git_revision != null) result += """git_revision=${sanitize(git_revision)}"""
        if (is_lite != null) result += """is_lite=$is_lite"""
        return result.joinToString(prefix = "AlgoVersions{", separator = ", ", postfix = "}")
      }

      /**
       * Mutable builder for AlgoVersions; all three fields start null.
       */
      class Builder : Message.Builder<ClientIdentification.ComponentVersions.AlgoVersions,
          ClientIdentification.ComponentVersions.AlgoVersions.Builder>() {
        @JvmField
        var major: String? = null

        @JvmField
        var gitRevision: String? = null

        @JvmField
        var isLite: Boolean? = null

        /**
         * Creates the immutable AlgoVersions from builder state plus buildUnknownFields.
         */
        override fun build(): ClientIdentification.ComponentVersions.AlgoVersions =
            ClientIdentification.ComponentVersions.AlgoVersions(
          major = major,
          git_revision = gitRevision,
          is_lite = isLite,
          unknownFields = buildUnknownFields()
        )
      }

      companion object {
        /**
         * Adapter for AlgoVersions, encoded as a length-delimited message in proto2 syntax. The
         * parent ComponentVersions adapter calls it with tag 1 for both sizing and writing, so its
         * encodedSize must agree with what encode writes.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ClientIdentification.ComponentVersions.AlgoVersions> =
            object :
            ProtoAdapter<ClientIdentification.ComponentVersions.AlgoVersions>(
          FieldEncoding.LENGTH_DELIMITED, 
          ClientIdentification.ComponentVersions.AlgoVersions::class, 
          "type.googleapis.com/ClientIdentification.ComponentVersions.AlgoVersions", 
          PROTO_2, 
          null
        ) {
          // Starts from the raw unknown bytes and adds each known field's key, length and payload;
          // null fields add nothing. A major of "1" with the rest null gives 1 key byte + 1 length
          // byte + 1 payload byte = 3.
          override fun encodedSize(`value`: ClientIdentification.ComponentVersions.AlgoVersions):
              Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.major)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.git_revision)
            size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_lite)
            return size
          }

          // Writes tags 1, 2, 3 in ascending order, skipping nulls, then appends the unknown bytes
          // unchanged. Unknown fields therefore always follow the known ones, whatever order they
          // had when decoded.
          override fun encode(writer: ProtoWriter,
              `value`: ClientIdentification.ComponentVersions.AlgoVersions) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.major)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.git_revision)
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_lite)
            writer.writeBytes(value.unknownFields)
          }

          // Starts every field as null so a tag missing from the input stays absent rather than
          // taking a default.
          override fun decode(reader: ProtoReader):
              ClientIdentification.ComponentVersions.AlgoVersions {
            var major: String? = null
            var git_revision: String? = null
            var is_lite: Boolean? = null
            // forEachTag reads tags until the end of this message and returns the bytes of every
            // field handed to readUnknownField. When a tag appears twice the later value
            // overwrites the earlier one, since each branch simply assigns.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> major = ProtoAdapter.STRING.decode(reader)
                2 -> git_revision = ProtoAdapter.STRING.decode(reader)
                3 -> is_lite = ProtoAdapter.BOOL.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            // Builds the record from what was read. An empty input gives all three fields null and
            // empty unknownFields.
            return ClientIdentification.ComponentVersions.AlgoVersions(
              major = major,
              git_revision = git_revision,
              is_lite = is_lite,
              unknownFields = unknownFields
            )
          }

          // Drops only the unknown bytes. Every known field is returned unchanged, since none of
          // them is altered here.
          override fun redact(`value`: ClientIdentification.ComponentVersions.AlgoVersions):
              ClientIdentification.ComponentVersions.AlgoVersions = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * Java serialization version constant for this type.
         */
        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Versions of av_common and its components
     */
    class AvCommonVersions(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val product: String? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val vps: String? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val edition: String? = null,
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val update_channel: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ClientIdentification.ComponentVersions.AvCommonVersions,
        ClientIdentification.ComponentVersions.AvCommonVersions.Builder>(ADAPTER, unknownFields) {
      /**
       * Seeds a Builder with product, vps, edition and update_channel, mapping update_channel to
       * updateChannel, and copies the unknown bytes.
       */
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.product = product
        builder.vps = vps
        builder.edition = edition
        builder.updateChannel = update_channel
        builder.addUnknownFields(unknownFields)
        return builder
      }

      /**
       * Defaults each parameter to the current value; nulling a field makes it absent, so it is
       * neither written nor printed.
       */
      fun copy(
        product: String? = this.product,
        vps: String? = this.vps,
        edition: String? = this.edition,
        update_channel: String? = this.update_channel,
        unknownFields: ByteString = this.unknownFields
      ): AvCommonVersions = AvCommonVersions(product, vps, edition, update_channel, unknownFields)

      /**
       * Compares unknownFields, then all four strings; any difference, including a null against an
       * empty string, makes the records unequal.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AvCommonVersions) return false
        if (unknownFields != other.unknownFields) return false
        if (product != other.product) return false
        if (vps != other.vps) return false
        if (edition != other.edition) return false
        if (update_channel != other.update_channel) return false
        return true
      }

      /**
       * Cached 37-multiplier hash over unknownFields and the four strings, with 0 for each null.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (product?.hashCode() ?: 0)
          result = result * 37 + (vps?.hashCode() ?: 0)
          result = result * 37 + (edition?.hashCode() ?: 0)
          result = result * 37 + (update_channel?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      /**
       * Prints present fields in tag order, each sanitized through Internal.sanitize, inside
       * AvCommonVersions{...}.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (product != null) result += """product=${sanitize(product)}"""
        if (vps != null) result += """vps=${sanitize(vps)}"""
        if (edition != null) result += """edition=${sanitize(edition)}"""
        if (update_channel != null) result += """update_channel=${sanitize(update_channel)}"""
        return result.joinToString(prefix = "AvCommonVersions{", separator = ", ", postfix = "}")
      }

      /**
       * Mutable builder for AvCommonVersions; every field starts null.
       */
      class Builder : Message.Builder<ClientIdentification.ComponentVersions.AvCommonVersions,
          ClientIdentification.ComponentVersions.AvCommonVersions.Builder>() {
        @JvmField
        var product: String? = null

        @JvmField
        var vps: String? = null

        @JvmField
        var edition: String? = null

        @JvmField
        var updateChannel: String? = null

        /**
         * Builds the immutable record from builder state plus any unknown bytes gathered by the
         * builder.
         */
        override fun build(): ClientIdentification.ComponentVersions.AvCommonVersions =
            ClientIdentification.ComponentVersions.AvCommonVersions(
          product = product,
          vps = vps,
          edition = edition,
          update_channel = updateChannel,
          unknownFields = buildUnknownFields()
        )
      }

      companion object {
        /**
         * Length-delimited proto2 adapter for AvCommonVersions; ComponentVersions embeds it under
         * tag 2.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ClientIdentification.ComponentVersions.AvCommonVersions> =
            object :
            ProtoAdapter<ClientIdentification.ComponentVersions.AvCommonVersions>(
          FieldEncoding.LENGTH_DELIMITED, 
          ClientIdentification.ComponentVersions.AvCommonVersions::class, 
          "type.googleapis.com/ClientIdentification.ComponentVersions.AvCommonVersions", 
          PROTO_2, 
          null
        ) {
          // Adds key, length prefix and UTF-8 payload for each non-null string to the unknown-byte
          // count. A vps of "abc" adds 1 + 1 + 3 = 5 bytes.
          override fun encodedSize(`value`: ClientIdentification.ComponentVersions.AvCommonVersions):
              Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.product)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.vps)
            size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.edition)
            size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.update_channel)
            return size
          }

          // Writes tags 1 to 4 in order, nulls skipped, then the raw unknown bytes, so the total
          // matches encodedSize.
          override fun encode(writer: ProtoWriter,
              `value`: ClientIdentification.ComponentVersions.AvCommonVersions) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.product)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.vps)
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.edition)
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.update_channel)
            writer.writeBytes(value.unknownFields)
          }

          // Fields start null so missing tags stay absent after decoding.
          override fun decode(reader: ProtoReader):
              ClientIdentification.ComponentVersions.AvCommonVersions {
            var product: String? = null
            var vps: String? = null
            var edition: String? = null
            var update_channel: String? = null
            // Reads each tag until the message ends; known tags assign their string, and any other
            // tag is saved as raw unknown bytes and becomes the unknownFields value.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> product = ProtoAdapter.STRING.decode(reader)
                2 -> vps = ProtoAdapter.STRING.decode(reader)
                3 -> edition = ProtoAdapter.STRING.decode(reader)
                4 -> update_channel = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            // Returns the decoded record with the collected unknown bytes.
            return ClientIdentification.ComponentVersions.AvCommonVersions(
              product = product,
              vps = vps,
              edition = edition,
              update_channel = update_channel,
              unknownFields = unknownFields
            )
          }

          // Clears the unknown bytes and returns the four strings unchanged.
          override fun redact(`value`: ClientIdentification.ComponentVersions.AvCommonVersions):
              ClientIdentification.ComponentVersions.AvCommonVersions = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * Java serialization version constant for this type.
         */
        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Versions of components shared by Skyline and their components
     */
    class SkylineCommonVersions(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val skysniffer: String? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val mission_control: String? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val hns: String? = null,
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val system_firmware: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ClientIdentification.ComponentVersions.SkylineCommonVersions,
        ClientIdentification.ComponentVersions.SkylineCommonVersions.Builder>(ADAPTER,
        unknownFields) {
      /**
       * Sets the builder fields in a different order from the constructor, which has no effect
       * since each is a plain assignment. Unknown bytes are copied too.
       */
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.missionControl = mission_control
        builder.skysniffer = skysniffer
        builder.hns = hns
        builder.systemFirmware = system_firmware
        builder.addUnknownFields(unknownFields)
        return builder
      }

      /**
       * Defaults each of the four strings and unknownFields to the current values.
       */
      fun copy(
        skysniffer: String? = this.skysniffer,
        mission_control: String? = this.mission_control,
        hns: String? = this.hns,
        system_firmware: String? = this.system_firmware,
        unknownFields: ByteString = this.unknownFields
      ): SkylineCommonVersions = SkylineCommonVersions(skysniffer, mission_control, hns,
          system_firmware, unknownFields)

      /**
       * Equality over unknownFields and the four strings, in constructor order.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SkylineCommonVersions) return false
        if (unknownFields != other.unknownFields) return false
        if (skysniffer != other.skysniffer) return false
        if (mission_control != other.mission_control) return false
        if (hns != other.hns) return false
        if (system_firmware != other.system_firmware) return false
        return true
      }

      /**
       * Cached hash built by the same multiply-by-37 chain; reordering these lines would change
       * the resulting number but not its use.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (skysniffer?.hashCode() ?: 0)
          result = result * 37 + (mission_control?.hashCode() ?: 0)
          result = result * 37 + (hns?.hashCode() ?: 0)
          result = result * 37 + (system_firmware?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      /**
       * Prints non-null fields in tag order, sanitizing each string, inside
       * SkylineCommonVersions{...}.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (skysniffer != null) result += """skysniffer=${sanitize(skysniffer)}"""
        if (mission_control != null) result +=
            """mission_control=${sanitize(mission_control)}"""
        if (hns != null) result += """hns=${sanitize(hns)}"""
        if (system_firmware != null) result +=
            """system_firmware=${sanitize(system_firmware)}"""
        return result.joinToString(prefix = "SkylineCommonVersions{", separator = ", ", postfix =
            "}")
      }

      /**
       * Mutable builder for SkylineCommonVersions; missionControl and systemFirmware map to the
       * snake_case constructor parameters.
       */
      class Builder : Message.Builder<ClientIdentification.ComponentVersions.SkylineCommonVersions,
          ClientIdentification.ComponentVersions.SkylineCommonVersions.Builder>() {
        @JvmField
        var skysniffer: String? = null

        @JvmField
        var missionControl: String? = null

        @JvmField
        var hns: String? = null

        @JvmField
        var systemFirmware: String? = null

        /**
         * Builds the immutable record from builder values plus buildUnknownFields.
         */
        override fun build(): ClientIdentification.ComponentVersions.SkylineCommonVersions =
            ClientIdentification.ComponentVersions.SkylineCommonVersions(
          skysniffer = skysniffer,
          mission_control = missionControl,
          hns = hns,
          system_firmware = systemFirmware,
          unknownFields = buildUnknownFields()
        )
      }

      companion object {
        /**
         * Length-delimited proto2 adapter for SkylineCommonVersions; ComponentVersions uses it
         * under tag 3.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ClientIdentification.ComponentVersions.SkylineCommonVersions> =
            object : ProtoAdapter<ClientIdentification.ComponentVersions.SkylineCommonVersions>(
          FieldEncoding.LENGTH_DELIMITED, 
          ClientIdentification.ComponentVersions.SkylineCommonVersions::class, 
          "type.googleapis.com/ClientIdentification.ComponentVersions.SkylineCommonVersions", 
          PROTO_2, 
          null
        ) {
          // Size is the unknown bytes plus key, length and payload of each non-null string among
          // tags 1 to 4.
          override
              fun encodedSize(`value`: ClientIdentification.ComponentVersions.SkylineCommonVersions):
              Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.skysniffer)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.mission_control)
            size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.hns)
            size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.system_firmware)
            return size
          }

          // Writes the four strings in tag order, then the unknown bytes.
          override fun encode(writer: ProtoWriter,
              `value`: ClientIdentification.ComponentVersions.SkylineCommonVersions) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.skysniffer)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mission_control)
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.hns)
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.system_firmware)
            writer.writeBytes(value.unknownFields)
          }

          // All fields start null so absent tags remain null.
          override fun decode(reader: ProtoReader):
              ClientIdentification.ComponentVersions.SkylineCommonVersions {
            var skysniffer: String? = null
            var mission_control: String? = null
            var hns: String? = null
            var system_firmware: String? = null
            // Loops over the tags until the message ends; tags 1 to 4 set strings, and others are
            // kept as raw unknown bytes.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> skysniffer = ProtoAdapter.STRING.decode(reader)
                2 -> mission_control = ProtoAdapter.STRING.decode(reader)
                3 -> hns = ProtoAdapter.STRING.decode(reader)
                4 -> system_firmware = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            // Assembles the record from the decoded strings and the collected unknown bytes.
            return ClientIdentification.ComponentVersions.SkylineCommonVersions(
              skysniffer = skysniffer,
              mission_control = mission_control,
              hns = hns,
              system_firmware = system_firmware,
              unknownFields = unknownFields
            )
          }

          // Clears only the unknown bytes; the four strings pass through unchanged.
          override
              fun redact(`value`: ClientIdentification.ComponentVersions.SkylineCommonVersions):
              ClientIdentification.ComponentVersions.SkylineCommonVersions = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * Java serialization version constant for this type.
         */
        private const val serialVersionUID: Long = 0L
      }
    }

    companion object {
      /**
       * Adapter for ComponentVersions that nests three message adapters and one string. The
       * top-level ClientIdentification adapter calls it for tag 4, so its size and write paths
       * must stay in step.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<ClientIdentification.ComponentVersions> =
          object : ProtoAdapter<ClientIdentification.ComponentVersions>(
        FieldEncoding.LENGTH_DELIMITED, 
        ClientIdentification.ComponentVersions::class, 
        "type.googleapis.com/ClientIdentification.ComponentVersions", 
        PROTO_2, 
        null
      ) {
        // Each nested record's adapter counts its own key, its length prefix and its body, and a
        // null record counts zero. An algo holding only major "1" has a 3-byte body, so it adds 1
        // key byte + 1 length byte + 3 = 5 bytes here.
        override fun encodedSize(`value`: ClientIdentification.ComponentVersions): Int {
          var size = value.unknownFields.size
          size += ClientIdentification.ComponentVersions.AlgoVersions.ADAPTER.encodedSizeWithTag(1,
              value.algo)
          size += ClientIdentification.ComponentVersions.AvCommonVersions.ADAPTER.encodedSizeWithTag(2,
              value.av_common)
          size += ClientIdentification.ComponentVersions.SkylineCommonVersions.ADAPTER.encodedSizeWithTag(3,
              value.skyline_common)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.extra_components)
          return size
        }

        // Writes the nested records as length-prefixed blocks under tags 1 to 3, then
        // extra_components, then the unknown bytes. Each nested adapter writes its own unknown
        // bytes inside its own block, so they stay at the level where they were read.
        override fun encode(writer: ProtoWriter,
            `value`: ClientIdentification.ComponentVersions) {
          ClientIdentification.ComponentVersions.AlgoVersions.ADAPTER.encodeWithTag(writer,
              1, value.algo)
          ClientIdentification.ComponentVersions.AvCommonVersions.ADAPTER.encodeWithTag(writer,
              2, value.av_common)
          ClientIdentification.ComponentVersions.SkylineCommonVersions.ADAPTER.encodeWithTag(writer,
              3, value.skyline_common)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.extra_components)
          writer.writeBytes(value.unknownFields)
        }

        // Nested records and the string start null, so a missing tag leaves that subtree absent
        // rather than empty.
        override fun decode(reader: ProtoReader): ClientIdentification.ComponentVersions {
          var algo: ClientIdentification.ComponentVersions.AlgoVersions? = null
          var av_common: ClientIdentification.ComponentVersions.AvCommonVersions? = null
          var skyline_common: ClientIdentification.ComponentVersions.SkylineCommonVersions? = null
          var extra_components: String? = null
          // For tags 1 to 3 the nested adapter reads only the bytes inside that field's length
          // prefix. A second occurrence of the same tag replaces the earlier nested record instead
          // of merging with it.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> algo =
                  ClientIdentification.ComponentVersions.AlgoVersions.ADAPTER.decode(reader)
              2 -> av_common =
                  ClientIdentification.ComponentVersions.AvCommonVersions.ADAPTER.decode(reader)
              3 -> skyline_common =
                  ClientIdentification.ComponentVersions.SkylineCommonVersions.ADAPTER.decode(reader)
              4 -> extra_components = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Builds ComponentVersions from the decoded children and this level's own unknown bytes.
          return ClientIdentification.ComponentVersions(
            algo = algo,
            av_common = av_common,
            skyline_common = skyline_common,
            extra_components = extra_components,
            unknownFields = unknownFields
          )
        }

        // Redacts recursively: each non-null nested record goes through its own adapter's redact,
        // which clears its unknown bytes, and this level's unknown bytes are cleared as well.
        // extra_components is kept as is.
        override fun redact(`value`: ClientIdentification.ComponentVersions):
            ClientIdentification.ComponentVersions = value.copy(
          algo = value.algo?.let(ClientIdentification.ComponentVersions.AlgoVersions.ADAPTER::redact),
          av_common =
              value.av_common?.let(ClientIdentification.ComponentVersions.AvCommonVersions.ADAPTER::redact),
          skyline_common =
              value.skyline_common?.let(ClientIdentification.ComponentVersions.SkylineCommonVersions.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Java serialization version constant for this type.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  // Record with two optional strings under tags 1 and 2; ClientIdentification carries it under tag
  // 7.
  class SmarthomeDeviceProperties(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val vendor: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val model: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ClientIdentification.SmarthomeDeviceProperties,
      ClientIdentification.SmarthomeDeviceProperties.Builder>(ADAPTER, unknownFields) {
    /**
     * Seeds a Builder with vendor and model and copies the unknown bytes.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.vendor = vendor
      builder.model = model
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Defaults vendor, model and unknownFields to current values; naming one replaces only that
     * field.
     */
    fun copy(
      vendor: String? = this.vendor,
      model: String? = this.model,
      unknownFields: ByteString = this.unknownFields
    ): SmarthomeDeviceProperties = SmarthomeDeviceProperties(vendor, model, unknownFields)

    /**
     * Equality over unknownFields, vendor and model.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is SmarthomeDeviceProperties) return false
      if (unknownFields != other.unknownFields) return false
      if (vendor != other.vendor) return false
      if (model != other.model) return false
      return true
    }

    /**
     * Cached hash: unknownFields hash times 1369, plus vendor's hash times 37, plus model's hash,
     * with 0 for either null.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (vendor?.hashCode() ?: 0)
        result = result * 37 + (model?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Prints non-null vendor and model, sanitized, inside SmarthomeDeviceProperties{...}; with
     * both null the result is SmarthomeDeviceProperties{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (vendor != null) result += """vendor=${sanitize(vendor)}"""
      if (model != null) result += """model=${sanitize(model)}"""
      return result.joinToString(prefix = "SmarthomeDeviceProperties{", separator = ", ",
          postfix = "}")
    }

    /**
     * Mutable builder for SmarthomeDeviceProperties; both fields start null.
     */
    class Builder : Message.Builder<ClientIdentification.SmarthomeDeviceProperties,
        ClientIdentification.SmarthomeDeviceProperties.Builder>() {
      @JvmField
      var vendor: String? = null

      @JvmField
      var model: String? = null

      /**
       * Builds the immutable record from builder values and unknown bytes.
       */
      override fun build(): ClientIdentification.SmarthomeDeviceProperties =
          ClientIdentification.SmarthomeDeviceProperties(
        vendor = vendor,
        model = model,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      /**
       * Length-delimited proto2 adapter; the top-level adapter uses it under tag 7.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<ClientIdentification.SmarthomeDeviceProperties> =
          object : ProtoAdapter<ClientIdentification.SmarthomeDeviceProperties>(
        FieldEncoding.LENGTH_DELIMITED, 
        ClientIdentification.SmarthomeDeviceProperties::class, 
        "type.googleapis.com/ClientIdentification.SmarthomeDeviceProperties", 
        PROTO_2, 
        null
      ) {
        // Unknown bytes plus key, length and payload for each non-null string. vendor "ab" alone
        // gives 1 + 1 + 2 = 4 bytes.
        override fun encodedSize(`value`: ClientIdentification.SmarthomeDeviceProperties): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.vendor)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.model)
          return size
        }

        // Writes vendor, model, then the unknown bytes, matching the size above.
        override fun encode(writer: ProtoWriter,
            `value`: ClientIdentification.SmarthomeDeviceProperties) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.vendor)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.model)
          writer.writeBytes(value.unknownFields)
        }

        // Reads tags until the message ends; tags 1 and 2 set strings, and every other tag is kept
        // as raw bytes.
        override fun decode(reader: ProtoReader): ClientIdentification.SmarthomeDeviceProperties {
          var vendor: String? = null
          var model: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> vendor = ProtoAdapter.STRING.decode(reader)
              2 -> model = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ClientIdentification.SmarthomeDeviceProperties(
            vendor = vendor,
            model = model,
            unknownFields = unknownFields
          )
        }

        // Keeps vendor and model and clears only the unknown bytes.
        override
            fun redact(`value`: ClientIdentification.SmarthomeDeviceProperties):
            ClientIdentification.SmarthomeDeviceProperties = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Java serialization version constant for this type.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Client location
   */
  class GeoLocation(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val country: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val isp: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val region: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val city: String? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val timezone: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ClientIdentification.GeoLocation, ClientIdentification.GeoLocation.Builder>(ADAPTER,
      unknownFields) {
    /**
     * Seeds a Builder with the five location strings and copies the unknown bytes.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.country = country
      builder.isp = isp
      builder.region = region
      builder.city = city
      builder.timezone = timezone
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Defaults all five strings and unknownFields to current values. This timezone belongs to the
     * location record and is separate from ClientIdentification's own timezone at tag 104.
     */
    fun copy(
      country: String? = this.country,
      isp: String? = this.isp,
      region: String? = this.region,
      city: String? = this.city,
      timezone: String? = this.timezone,
      unknownFields: ByteString = this.unknownFields
    ): GeoLocation = GeoLocation(country, isp, region, city, timezone, unknownFields)

    /**
     * Equality over unknownFields and the five strings in tag order.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is GeoLocation) return false
      if (unknownFields != other.unknownFields) return false
      if (country != other.country) return false
      if (isp != other.isp) return false
      if (region != other.region) return false
      if (city != other.city) return false
      if (timezone != other.timezone) return false
      return true
    }

    /**
     * Cached 37-multiplier hash over unknownFields and the five strings, 0 for nulls.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (country?.hashCode() ?: 0)
        result = result * 37 + (isp?.hashCode() ?: 0)
        result = result * 37 + (region?.hashCode() ?: 0)
        result = result * 37 + (city?.hashCode() ?: 0)
        result = result * 37 + (timezone?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Prints present fields, sanitized, inside GeoLocation{...}, in tag order.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (country != null) result += """country=${sanitize(country)}"""
      if (isp != null) result += """isp=${sanitize(isp)}"""
      if (region != null) result += """region=${sanitize(region)}"""
      if (city != null) result += """city=${sanitize(city)}"""
      if (timezone != null) result += """timezone=${sanitize(timezone)}"""
      return result.joinToString(prefix = "GeoLocation{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable builder for GeoLocation; every field starts null.
     */
    class Builder : Message.Builder<ClientIdentification.GeoLocation,
        ClientIdentification.GeoLocation.Builder>() {
      @JvmField
      var country: String? = null

      @JvmField
      var isp: String? = null

      @JvmField
      var region: String? = null

      @JvmField
      var city: String? = null

      @JvmField
      var timezone: String? = null

      /**
       * Builds the immutable GeoLocation from builder values and unknown bytes.
       */
      override fun build(): ClientIdentification.GeoLocation =
          ClientIdentification.GeoLocation(
        country = country,
        isp = isp,
        region = region,
        city = city,
        timezone = timezone,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      /**
       * Length-delimited proto2 adapter; ClientIdentification embeds it under tag 102, whose key
       * takes two bytes.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<ClientIdentification.GeoLocation> = object :
          ProtoAdapter<ClientIdentification.GeoLocation>(
        FieldEncoding.LENGTH_DELIMITED, 
        ClientIdentification.GeoLocation::class, 
        "type.googleapis.com/ClientIdentification.GeoLocation", 
        PROTO_2, 
        null
      ) {
        // Adds key, length prefix and payload of each non-null string to the unknown-byte count;
        // null fields add nothing.
        override fun encodedSize(`value`: ClientIdentification.GeoLocation): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.country)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.isp)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.region)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.city)
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.timezone)
          return size
        }

        // Writes tags 1 to 5 in order, skipping nulls, then the unknown bytes.
        override fun encode(writer: ProtoWriter, `value`: ClientIdentification.GeoLocation) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.country)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.isp)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.region)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.city)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.timezone)
          writer.writeBytes(value.unknownFields)
        }

        // All five fields start null so absent tags stay absent.
        override fun decode(reader: ProtoReader): ClientIdentification.GeoLocation {
          var country: String? = null
          var isp: String? = null
          var region: String? = null
          var city: String? = null
          var timezone: String? = null
          // Reads tags until the end of the message; tags 1 to 5 set strings, and unrecognised
          // tags are kept as raw bytes returned as unknownFields.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> country = ProtoAdapter.STRING.decode(reader)
              2 -> isp = ProtoAdapter.STRING.decode(reader)
              3 -> region = ProtoAdapter.STRING.decode(reader)
              4 -> city = ProtoAdapter.STRING.decode(reader)
              5 -> timezone = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Returns the decoded location with its unknown bytes.
          return ClientIdentification.GeoLocation(
            country = country,
            isp = isp,
            region = region,
            city = city,
            timezone = timezone,
            unknownFields = unknownFields
          )
        }

        // Clears the unknown bytes and keeps all five strings as they are.
        override fun redact(`value`: ClientIdentification.GeoLocation):
            ClientIdentification.GeoLocation = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Java serialization version constant for this type.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  // Holds the top-level adapter the ClientIdentification constructor passes to Message, plus the
  // serialization version constant.
  companion object {
    /**
     * Java serialization version constant for the top-level record.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * Adapter for the whole record, length-delimited and proto2. Sizing, encoding, decoding and
     * redaction each visit the same tag list, 1 to 7 and 100 to 104, and hand nested fields to the
     * nested adapters. A tag added to one of these paths must be added to all four, or written
     * sizes and decoded records would stop matching.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ClientIdentification> = object : ProtoAdapter<ClientIdentification>(
      FieldEncoding.LENGTH_DELIMITED, 
      ClientIdentification::class, 
      "type.googleapis.com/ClientIdentification", 
      PROTO_2, 
      null
    ) {
      // Sums unknown bytes and each present field's encoded size. A field key is the tag times 8
      // plus the wire type, stored as a varint, so tag 1 with a string needs key 10, one byte,
      // while tag 100 needs key 802, two bytes. guid "ab" therefore costs 1 + 1 + 2 = 4 bytes, and
      // backend_environment "ab" costs 2 + 1 + 2 = 5.
      override fun encodedSize(`value`: ClientIdentification): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.guid)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.hwid)
        // The enum is a varint rather than length-delimited: ROUTER costs key 24 plus value 4, two
        // bytes. A non-null UNKNOWN still counts, key plus 0, because only null is skipped.
        size += ClientIdentification.DeviceType.ADAPTER.encodedSizeWithTag(3, value.device_type)
        size += ClientIdentification.ComponentVersions.ADAPTER.encodedSizeWithTag(4,
            value.versions)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.client_environment)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.deal)
        size +=
            ClientIdentification.SmarthomeDeviceProperties.ADAPTER.encodedSizeWithTag(7,
            value.smarthome_device_properties)
        // Tags 100 to 104 are sized like the low tags, but each key takes two bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(100, value.backend_environment)
        size += ProtoAdapter.STRING.encodedSizeWithTag(101, value.group_id)
        size += ClientIdentification.GeoLocation.ADAPTER.encodedSizeWithTag(102,
            value.geo_location)
        size += ProtoAdapter.STRING.encodedSizeWithTag(103, value.license_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(104, value.timezone)
        return size
      }

      // Writes fields in ascending tag order, nulls skipped, with nested records and the enum
      // going through their own adapters. The layout must match encodedSize exactly, since the
      // length prefix written when this record is embedded elsewhere comes from that size.
      override fun encode(writer: ProtoWriter, `value`: ClientIdentification) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.guid)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.hwid)
        ClientIdentification.DeviceType.ADAPTER.encodeWithTag(writer, 3, value.device_type)
        ClientIdentification.ComponentVersions.ADAPTER.encodeWithTag(writer, 4, value.versions)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.client_environment)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.deal)
        ClientIdentification.SmarthomeDeviceProperties.ADAPTER.encodeWithTag(writer, 7,
            value.smarthome_device_properties)
        ProtoAdapter.STRING.encodeWithTag(writer, 100, value.backend_environment)
        ProtoAdapter.STRING.encodeWithTag(writer, 101, value.group_id)
        ClientIdentification.GeoLocation.ADAPTER.encodeWithTag(writer, 102, value.geo_location)
        ProtoAdapter.STRING.encodeWithTag(writer, 103, value.license_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 104, value.timezone)
        // Unknown bytes always come last, so a decode followed by an encode keeps unrecognised
        // tags but may move them after the known fields.
        writer.writeBytes(value.unknownFields)
      }

      // Each field starts null so a tag missing from the input leaves it absent.
      override fun decode(reader: ProtoReader): ClientIdentification {
        var guid: String? = null
        var hwid: String? = null
        var device_type: ClientIdentification.DeviceType? = null
        var versions: ClientIdentification.ComponentVersions? = null
        var client_environment: String? = null
        var deal: String? = null
        var smarthome_device_properties: ClientIdentification.SmarthomeDeviceProperties? = null
        var backend_environment: String? = null
        var group_id: String? = null
        var geo_location: ClientIdentification.GeoLocation? = null
        var license_type: String? = null
        var timezone: String? = null
        // forEachTag reads every tag until this message ends and returns the unknown bytes
        // gathered by readUnknownField and addUnknownField. A repeated tag overwrites the value
        // read earlier.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> guid = ProtoAdapter.STRING.decode(reader)
            2 -> hwid = ProtoAdapter.STRING.decode(reader)
            // An enum number outside 0 to 4 makes the adapter throw. The catch keeps the raw
            // number as an unknown varint field under tag 3 and leaves device_type null, so
            // decoding continues. A device_type of 7, for example, decodes to null with 7 kept in
            // unknownFields and is written back unchanged when the record is encoded again.
            3 -> try {
              device_type = ClientIdentification.DeviceType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // The caught exception carries the number that had no constant; it is stored under
              // the same tag with VARINT encoding, matching how it arrived.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // The nested adapter reads only the bytes inside this field's length prefix, so the
            // outer loop resumes at the next top-level tag.
            4 -> versions = ClientIdentification.ComponentVersions.ADAPTER.decode(reader)
            5 -> client_environment = ProtoAdapter.STRING.decode(reader)
            6 -> deal = ProtoAdapter.STRING.decode(reader)
            7 -> smarthome_device_properties =
                ClientIdentification.SmarthomeDeviceProperties.ADAPTER.decode(reader)
            100 -> backend_environment = ProtoAdapter.STRING.decode(reader)
            101 -> group_id = ProtoAdapter.STRING.decode(reader)
            102 -> geo_location = ClientIdentification.GeoLocation.ADAPTER.decode(reader)
            103 -> license_type = ProtoAdapter.STRING.decode(reader)
            104 -> timezone = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Builds the record from the decoded fields and the unknown bytes collected at this level
        // only; nested unknown bytes stay inside their own nested records.
        return ClientIdentification(
          guid = guid,
          hwid = hwid,
          device_type = device_type,
          versions = versions,
          client_environment = client_environment,
          deal = deal,
          smarthome_device_properties = smarthome_device_properties,
          backend_environment = backend_environment,
          group_id = group_id,
          geo_location = geo_location,
          license_type = license_type,
          timezone = timezone,
          unknownFields = unknownFields
        )
      }

      // Redaction here keeps every string and the enum, recurses into the three nested records
      // through their adapters, and clears unknown bytes at every level. For example, a record
      // whose versions.algo carries an extra tag comes back with that tag gone from algo as well
      // as from the top-level record.
      override fun redact(`value`: ClientIdentification): ClientIdentification = value.copy(
        versions = value.versions?.let(ClientIdentification.ComponentVersions.ADAPTER::redact),
        smarthome_device_properties =
            value.smarthome_device_properties?.let(ClientIdentification.SmarthomeDeviceProperties.ADAPTER::redact),
        geo_location = value.geo_location?.let(ClientIdentification.GeoLocation.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
