/*
 * Defines an immutable proto2 request message and the Wire adapters that size, write, read and
 * redact it. The message carries optional client info and a list of per-software changes. Each
 * change may hold an action, a category, a rating and a nested gaming-mode record. Encoding runs
 * top down: ChangeRequest's adapter writes ClientInfo under tag 1 and each SoftwareChange under
 * tag 2, and each SoftwareChange writes its GamingModeRequest under tag 5. Decoding reverses this,
 * and unrecognised tags or enum numbers are kept in unknownFields so that a decode-then-encode
 * round trip preserves them. Builders are the mutable side: newBuilder copies a message out and
 * build turns the builder's values back into a new message.
 */
package com.avast.analytics.payload.scu_v2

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
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Top-level message: client_info is tag 1 and the repeated software list is tag 2. Every argument
 * has an empty default, and null fields and empty lists write nothing, so ChangeRequest() has an
 * encoded size of 0 bytes.
 */
class ChangeRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.payload.scu_v2.ClientInfo#ADAPTER"
    )
    @JvmField
    val client_info: ClientInfo? = null,
    software: List<SoftwareChange> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ChangeRequest, ChangeRequest.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.payload.scu_v2.ChangeRequest${'$'}SoftwareChange#ADAPTER",
      label = WireField.Label.REPEATED
  )
  /**
   * The constructor argument goes through immutableCopyOf, so the message keeps a read-only list
   * rather than exposing the mutable list that decode or a Builder filled.
   */
  @JvmField
  val software: List<SoftwareChange> = immutableCopyOf("software", software)

  /**
   * Seeds a mutable Builder with this message's values, including the preserved unknown bytes, so
   * one field can be changed and rebuilt without losing fields this code does not recognise.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.client_info = client_info
    builder.software = software
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Messages are equal only when their unknown bytes and every known field match; unknownFields is
   * compared first as an early exit. The software lists must match in both order and elements.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ChangeRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (client_info != other.client_info) return false
    if (software != other.software) return false
    return true
  }

  /**
   * The hash is cached in the base class's hashCode field, where 0 means "not yet computed", so a
   * message whose combined hash is 0 is recomputed on every call. Each step multiplies by 37 and
   * adds the next field's hash, with null adding 0. Example: with unknown-bytes hash u, a null
   * client_info and an empty list (list hash 1), the result is (u*37+0)*37+1.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (client_info?.hashCode() ?: 0)
      result = result * 37 + software.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Returns a new message with the named arguments replaced and all others taken from this one;
   * the list passes through the constructor's immutableCopyOf step again.
   */
  fun copy(
    client_info: ClientInfo? = this.client_info,
    software: List<SoftwareChange> = this.software,
    unknownFields: ByteString = this.unknownFields
  ): ChangeRequest = ChangeRequest(client_info, software, unknownFields)

  /**
   * Lists only fields that are set, so an empty message prints as ChangeRequest{}; unknown fields
   * never appear in the text.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (client_info != null) result += """client_info=$client_info"""
    if (software.isNotEmpty()) result += """software=$software"""
    return result.joinToString(prefix = "ChangeRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart used by newBuilder. Its fields are public and unchecked, and each call to
   * build creates a fresh message from the current values.
   */
  class Builder : Message.Builder<ChangeRequest, Builder>() {
    @JvmField
    var client_info: ClientInfo? = null

    /**
     * Assigned as-is; the read-only list is made only when build passes it to the constructor.
     */
    @JvmField
    var software: List<SoftwareChange> = emptyList()

    /**
     * buildUnknownFields gathers the bytes added through addUnknownFields, which is how the
     * unknown fields preserved by newBuilder reach the rebuilt message.
     */
    override fun build(): ChangeRequest = ChangeRequest(
      client_info = client_info,
      software = software,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * One reported software change. Tag 1 is the hash text, tag 2 an unsigned 32-bit rating held in
   * a Kotlin Int, tags 3 and 4 are enums, and tag 5 is an optional nested GamingModeRequest. A
   * null field means the tag was absent on the wire.
   */
  class SoftwareChange(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val hash_sha256: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val rating: Int? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.avast.analytics.payload.scu_v2.ChangeRequest${'$'}SoftwareChange${'$'}ChangeAction#ADAPTER"
    )
    @JvmField
    val action: ChangeAction? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.avast.analytics.payload.scu_v2.SoftwareCategory#ADAPTER"
    )
    @JvmField
    val category: SoftwareCategory? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.avast.analytics.payload.scu_v2.ChangeRequest${'$'}SoftwareChange${'$'}GamingModeRequest#ADAPTER"
    )
    @JvmField
    val gaming_mode: GamingModeRequest? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<SoftwareChange, SoftwareChange.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies all five fields and the unknown bytes into a Builder; the nested gaming_mode is
     * shared by reference, and its fields are read-only vals.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.hash_sha256 = hash_sha256
      builder.rating = rating
      builder.action = action
      builder.category = category
      builder.gaming_mode = gaming_mode
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Follows the same rule as ChangeRequest.equals: unknown bytes first, then each field, with
     * gaming_mode compared through GamingModeRequest.equals.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is SoftwareChange) return false
      if (unknownFields != other.unknownFields) return false
      if (hash_sha256 != other.hash_sha256) return false
      if (rating != other.rating) return false
      if (action != other.action) return false
      if (category != other.category) return false
      if (gaming_mode != other.gaming_mode) return false
      return true
    }

    /**
     * Uses the same cached 37-multiplier hash, folding in the fields in declaration order so that
     * it covers exactly the fields equals compares.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (hash_sha256?.hashCode() ?: 0)
        result = result * 37 + (rating?.hashCode() ?: 0)
        result = result * 37 + (action?.hashCode() ?: 0)
        result = result * 37 + (category?.hashCode() ?: 0)
        result = result * 37 + (gaming_mode?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Copies field by field, with defaults taken from this message; redact passes unknownFields =
     * ByteString.EMPTY here to drop unknown data.
     */
    fun copy(
      hash_sha256: String? = this.hash_sha256,
      rating: Int? = this.rating,
      action: ChangeAction? = this.action,
      category: SoftwareCategory? = this.category,
      gaming_mode: GamingModeRequest? = this.gaming_mode,
      unknownFields: ByteString = this.unknownFields
    ): SoftwareChange = SoftwareChange(hash_sha256, rating, action, category, gaming_mode,
        unknownFields)

    /**
     * Prints only non-null fields; string values go through sanitize before being embedded, while
     * numbers and enum names print directly.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (hash_sha256 != null) result += """hash_sha256=${sanitize(hash_sha256)}"""
      if (rating != null) result += """rating=$rating"""
      if (action != null) result += """action=$action"""
      if (category != null) result += """category=$category"""
      if (gaming_mode != null) result += """gaming_mode=$gaming_mode"""
      return result.joinToString(prefix = "SoftwareChange{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable builder for SoftwareChange with no validation; any field left null is omitted when
     * the built message is encoded.
     */
    class Builder : Message.Builder<SoftwareChange, Builder>() {
      @JvmField
      var hash_sha256: String? = null

      @JvmField
      var rating: Int? = null

      @JvmField
      var action: ChangeAction? = null

      @JvmField
      var category: SoftwareCategory? = null

      @JvmField
      var gaming_mode: GamingModeRequest? = null

      override fun build(): SoftwareChange = SoftwareChange(
        hash_sha256 = hash_sha256,
        rating = rating,
        action = action,
        category = category,
        gaming_mode = gaming_mode,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * Gaming-mode settings for one software entry, tags 1 to 8: two flags, a renamed name, two
     * signed 64-bit counters, a detection-source enum and two strings. Each field is null when its
     * tag was not present.
     */
    class GamingModeRequest(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
      )
      @JvmField
      val is_enabled: Boolean? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
      )
      @JvmField
      val is_deleted: Boolean? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val renamed_name: String? = null,
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      @JvmField
      val run_count: Long? = null,
      @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      @JvmField
      val time_spent: Long? = null,
      @field:WireField(
        tag = 6,
        adapter = "com.avast.analytics.payload.scu_v2.ChangeRequest${'$'}SoftwareChange${'$'}GamingModeRequest${'$'}DetectionSource#ADAPTER"
      )
      @JvmField
      val detection_source: DetectionSource? = null,
      @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val executable_name: String? = null,
      @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val detection_version: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<GamingModeRequest, GamingModeRequest.Builder>(ADAPTER, unknownFields) {
      // Copies all eight fields and the unknown bytes into a fresh Builder so a single field can
      // be changed and rebuilt.
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.is_enabled = is_enabled
        builder.is_deleted = is_deleted
        builder.renamed_name = renamed_name
        builder.run_count = run_count
        builder.time_spent = time_spent
        builder.detection_source = detection_source
        builder.executable_name = executable_name
        builder.detection_version = detection_version
        builder.addUnknownFields(unknownFields)
        return builder
      }

      // Fields are boxed, so an unset flag (null) is not equal to false, and an unset counter is
      // not equal to 0.
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GamingModeRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (is_enabled != other.is_enabled) return false
        if (is_deleted != other.is_deleted) return false
        if (renamed_name != other.renamed_name) return false
        if (run_count != other.run_count) return false
        if (time_spent != other.time_spent) return false
        if (detection_source != other.detection_source) return false
        if (executable_name != other.executable_name) return false
        if (detection_version != other.detection_version) return false
        return true
      }

      // Uses the same cached hash over all eight fields. A null flag adds 0, while false adds the
      // hash of false, so unset and false contribute different amounts.
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (is_enabled?.hashCode() ?: 0)
          result = result * 37 + (is_deleted?.hashCode() ?: 0)
          result = result * 37 + (renamed_name?.hashCode() ?: 0)
          result = result * 37 + (run_count?.hashCode() ?: 0)
          result = result * 37 + (time_spent?.hashCode() ?: 0)
          result = result * 37 + (detection_source?.hashCode() ?: 0)
          result = result * 37 + (executable_name?.hashCode() ?: 0)
          result = result * 37 + (detection_version?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      // Copies with per-field overrides; redact uses it to clear only unknownFields.
      fun copy(
        is_enabled: Boolean? = this.is_enabled,
        is_deleted: Boolean? = this.is_deleted,
        renamed_name: String? = this.renamed_name,
        run_count: Long? = this.run_count,
        time_spent: Long? = this.time_spent,
        detection_source: DetectionSource? = this.detection_source,
        executable_name: String? = this.executable_name,
        detection_version: String? = this.detection_version,
        unknownFields: ByteString = this.unknownFields
      ): GamingModeRequest = GamingModeRequest(is_enabled, is_deleted, renamed_name, run_count,
          time_spent, detection_source, executable_name, detection_version, unknownFields)

      // Omits null fields; the three string fields go through sanitize, while flags, counters and
      // the enum print directly.
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (is_enabled != null) result += """is_enabled=$is_enabled"""
        if (is_deleted != null) result += """is_deleted=$is_deleted"""
        if (renamed_name != null) result += """renamed_name=${sanitize(renamed_name)}"""
        if (run_count != null) result += """run_count=$run_count"""
        if (time_spent != null) result += """time_spent=$time_spent"""
        if (detection_source != null) result += """detection_source=$detection_source"""
        if (executable_name != null) result +=
            """executable_name=${sanitize(executable_name)}"""
        if (detection_version != null) result +=
            """detection_version=${sanitize(detection_version)}"""
        return result.joinToString(prefix = "GamingModeRequest{", separator = ", ", postfix = "}")
      }

      // Builder for GamingModeRequest; fields start null, and any still null are skipped on
      // encode.
      class Builder : Message.Builder<GamingModeRequest, Builder>() {
        @JvmField
        var is_enabled: Boolean? = null

        @JvmField
        var is_deleted: Boolean? = null

        @JvmField
        var renamed_name: String? = null

        @JvmField
        var run_count: Long? = null

        @JvmField
        var time_spent: Long? = null

        @JvmField
        var detection_source: DetectionSource? = null

        @JvmField
        var executable_name: String? = null

        @JvmField
        var detection_version: String? = null

        override fun build(): GamingModeRequest = GamingModeRequest(
          is_enabled = is_enabled,
          is_deleted = is_deleted,
          renamed_name = renamed_name,
          run_count = run_count,
          time_spent = time_spent,
          detection_source = detection_source,
          executable_name = executable_name,
          detection_version = detection_version,
          unknownFields = buildUnknownFields()
        )
      }

      // Wire enum whose value is the number written on the wire, 0 to 3.
      enum class DetectionSource(
        override val value: Int
      ) : WireEnum {
        CLIENT_AUTO_DETECT(0),
        CLIENT_MANUAL_ADD(1),
        SERVER_ENTRY(2),
        ALREADY_PRESENT(3);

        /**
         * The adapter resolves wire numbers through fromValue, and CLIENT_AUTO_DETECT (number 0)
         * is passed as its identity value.
         */
        companion object {
          @JvmField
          val ADAPTER: ProtoAdapter<DetectionSource> = object : EnumAdapter<DetectionSource>(
              DetectionSource::class, Syntax.PROTO_2, CLIENT_AUTO_DETECT) {
            override fun fromValue(value: Int): DetectionSource? = DetectionSource.fromValue(value)
          }

          /**
           * Returns null for any number outside 0..3; the enum adapter then throws
           * EnumConstantNotFoundException, which the decode for tag 6 catches.
           */
          @JvmStatic
          fun fromValue(value: Int): DetectionSource? = when (value) {
            0 -> CLIENT_AUTO_DETECT
            1 -> CLIENT_MANUAL_ADD
            2 -> SERVER_ENTRY
            3 -> ALREADY_PRESENT
            else -> null
          }
        }
      }

      // Adapter for GamingModeRequest as a length-delimited nested message; the type URL is the
      // form used when the message is packed into a google.protobuf.Any.
      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GamingModeRequest> = object :
            ProtoAdapter<GamingModeRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            GamingModeRequest::class, 
            "type.googleapis.com/com.avast.analytics.payload.scu_v2.ChangeRequest.SoftwareChange.GamingModeRequest", 
            Syntax.PROTO_2, 
            null
        ) {
          // Computes the byte size of the message body, without its own outer tag or length
          // prefix: the tag-plus-value size of each field, with null adding 0, plus the unknown
          // bytes. It must match encode exactly, because the enclosing message writes this number
          // as the length prefix. Example: if only is_enabled = true is set, the size is 1 tag
          // byte plus 1 value byte, giving 2.
          override fun encodedSize(value: GamingModeRequest): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_enabled)
            size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_deleted)
            size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.renamed_name)
            size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.run_count)
            size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.time_spent)
            size += DetectionSource.ADAPTER.encodedSizeWithTag(6, value.detection_source)
            size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.executable_name)
            size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.detection_version)
            return size
          }

          // Writes fields in tag order 1 to 8, skipping nulls, then appends the stored unknown
          // bytes unchanged; encodedSize adds up the same pieces.
          override fun encode(writer: ProtoWriter, value: GamingModeRequest) {
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_enabled)
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_deleted)
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.renamed_name)
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.run_count)
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.time_spent)
            DetectionSource.ADAPTER.encodeWithTag(writer, 6, value.detection_source)
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.executable_name)
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.detection_version)
            writer.writeBytes(value.unknownFields)
          }

          // Reads tags until the end of this message; if a tag appears twice, the later value
          // overwrites the earlier one.
          override fun decode(reader: ProtoReader): GamingModeRequest {
            var is_enabled: Boolean? = null
            var is_deleted: Boolean? = null
            var renamed_name: String? = null
            var run_count: Long? = null
            var time_spent: Long? = null
            var detection_source: DetectionSource? = null
            var executable_name: String? = null
            var detection_version: String? = null
            // forEachTag returns the bytes of every field routed to readUnknownField or
            // addUnknownField, and these become the new message's unknownFields.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> is_enabled = ProtoAdapter.BOOL.decode(reader)
                2 -> is_deleted = ProtoAdapter.BOOL.decode(reader)
                3 -> renamed_name = ProtoAdapter.STRING.decode(reader)
                4 -> run_count = ProtoAdapter.INT64.decode(reader)
                5 -> time_spent = ProtoAdapter.INT64.decode(reader)
                // A detection_source number with no constant, for example 7, throws here. The
                // catch keeps 7 as an unknown varint under tag 6 and leaves detection_source null,
                // so re-encoding still writes 7 at the end.
                6 -> try {
                  detection_source = DetectionSource.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                7 -> executable_name = ProtoAdapter.STRING.decode(reader)
                8 -> detection_version = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return GamingModeRequest(
              is_enabled = is_enabled,
              is_deleted = is_deleted,
              renamed_name = renamed_name,
              run_count = run_count,
              time_spent = time_spent,
              detection_source = detection_source,
              executable_name = executable_name,
              detection_version = detection_version,
              unknownFields = unknownFields
            )
          }

          // Drops only the unknown bytes; no field here is marked redacted, so all known values
          // are kept.
          override fun redact(value: GamingModeRequest): GamingModeRequest = value.copy(
            unknownFields = ByteString.EMPTY)
        }

        /**
         * Fixed Java serialization version id for this message class.
         */
        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Wire enum for what happened to the software, with wire numbers 0 to 2 and REMOVED as the
     * zero value.
     */
    enum class ChangeAction(
      override val value: Int
    ) : WireEnum {
      REMOVED(0),
      TRASHED(1),
      RESTORED(2);

      companion object {
        /**
         * Maps wire numbers through fromValue; an unknown number makes decode throw, and
         * SoftwareChange's decode catches it for tag 3.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ChangeAction> = object : EnumAdapter<ChangeAction>(
            ChangeAction::class, Syntax.PROTO_2, REMOVED) {
          override fun fromValue(value: Int): ChangeAction? = ChangeAction.fromValue(value)
        }

        /**
         * Returns null for any number other than 0, 1 or 2.
         */
        @JvmStatic
        fun fromValue(value: Int): ChangeAction? = when (value) {
          0 -> REMOVED
          1 -> TRASHED
          2 -> RESTORED
          else -> null
        }
      }
    }

    /**
     * Adapter for SoftwareChange, used alone for a single element and through asRepeated by
     * ChangeRequest's adapter.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<SoftwareChange> = object : ProtoAdapter<SoftwareChange>(
          FieldEncoding.LENGTH_DELIMITED, 
          SoftwareChange::class, 
          "type.googleapis.com/com.avast.analytics.payload.scu_v2.ChangeRequest.SoftwareChange", 
          Syntax.PROTO_2, 
          null
      ) {
        // Sums the five tagged field sizes and the unknown bytes; gaming_mode's share includes its
        // length prefix, which is derived from GamingModeRequest's encodedSize.
        override fun encodedSize(value: SoftwareChange): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.hash_sha256)
          // UINT32 treats the Int's bits as unsigned, so a rating of -1 is sized and written as
          // 4294967295 (five varint bytes).
          size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.rating)
          size += ChangeAction.ADAPTER.encodedSizeWithTag(3, value.action)
          size += SoftwareCategory.ADAPTER.encodedSizeWithTag(4, value.category)
          size += GamingModeRequest.ADAPTER.encodedSizeWithTag(5, value.gaming_mode)
          return size
        }

        // Writes tags 1 to 5 in order, skipping nulls, then the preserved unknown bytes.
        override fun encode(writer: ProtoWriter, value: SoftwareChange) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.hash_sha256)
          ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.rating)
          ChangeAction.ADAPTER.encodeWithTag(writer, 3, value.action)
          SoftwareCategory.ADAPTER.encodeWithTag(writer, 4, value.category)
          GamingModeRequest.ADAPTER.encodeWithTag(writer, 5, value.gaming_mode)
          writer.writeBytes(value.unknownFields)
        }

        // A repeated tag replaces the earlier value, and this includes gaming_mode, which is
        // overwritten rather than merged.
        override fun decode(reader: ProtoReader): SoftwareChange {
          var hash_sha256: String? = null
          var rating: Int? = null
          var action: ChangeAction? = null
          var category: SoftwareCategory? = null
          var gaming_mode: GamingModeRequest? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> hash_sha256 = ProtoAdapter.STRING.decode(reader)
              // Wire values above Int.MAX_VALUE come back as negative Ints; for example,
              // 3000000000 is read as -1294967296.
              2 -> rating = ProtoAdapter.UINT32.decode(reader)
              3 -> try {
                action = ChangeAction.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              // As with action, a category number that SoftwareCategory's adapter rejects is kept
              // as an unknown varint under tag 4, and category stays null.
              4 -> try {
                category = SoftwareCategory.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              5 -> gaming_mode = GamingModeRequest.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return SoftwareChange(
            hash_sha256 = hash_sha256,
            rating = rating,
            action = action,
            category = category,
            gaming_mode = gaming_mode,
            unknownFields = unknownFields
          )
        }

        // Redacts the nested gaming_mode when it is present and clears this level's unknown bytes;
        // the other fields are unchanged.
        override fun redact(value: SoftwareChange): SoftwareChange = value.copy(
          gaming_mode = value.gaming_mode?.let(GamingModeRequest.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ChangeRequest> = object : ProtoAdapter<ChangeRequest>(
        FieldEncoding.LENGTH_DELIMITED, 
        ChangeRequest::class, 
        "type.googleapis.com/com.avast.analytics.payload.scu_v2.ChangeRequest", 
        Syntax.PROTO_2, 
        null
    ) {
      // Adds ClientInfo's tagged size (0 if null) and, for the list, one tag, length and body per
      // element; an empty list adds 0.
      override fun encodedSize(value: ChangeRequest): Int {
        var size = value.unknownFields.size
        size += ClientInfo.ADAPTER.encodedSizeWithTag(1, value.client_info)
        size += SoftwareChange.ADAPTER.asRepeated().encodedSizeWithTag(2, value.software)
        return size
      }

      // Writes client_info, then each SoftwareChange in list order under tag 2, then the unknown
      // bytes.
      override fun encode(writer: ProtoWriter, value: ChangeRequest) {
        ClientInfo.ADAPTER.encodeWithTag(writer, 1, value.client_info)
        SoftwareChange.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.software)
        writer.writeBytes(value.unknownFields)
      }

      // The list starts empty and grows by one element per tag 2 record, in wire order, while a
      // repeated tag 1 overwrites client_info; the constructor then keeps a read-only copy of the
      // list.
      override fun decode(reader: ProtoReader): ChangeRequest {
        var client_info: ClientInfo? = null
        val software = mutableListOf<SoftwareChange>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> client_info = ClientInfo.ADAPTER.decode(reader)
            2 -> software.add(SoftwareChange.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ChangeRequest(
          client_info = client_info,
          software = software,
          unknownFields = unknownFields
        )
      }

      // Passes client_info to ClientInfo's own redact, redacts every SoftwareChange (and through
      // it each gaming_mode) and drops the top-level unknown bytes.
      override fun redact(value: ChangeRequest): ChangeRequest = value.copy(
        client_info = value.client_info?.let(ClientInfo.ADAPTER::redact),
        software = value.software.redactElements(SoftwareChange.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed Java serialization version id for ChangeRequest.
     */
    private const val serialVersionUID: Long = 0L
  }
}
