/*
 * Defines a set of nested proto2 message classes on the Wire runtime. A root record holds an
 * optional detection, exclusions, alert id, logs and reboot counter. A detection holds a list of
 * object records, and each object record holds a list of removal records. Every message has
 * read-only fields and is changed by calling newBuilder(), editing the mutable Builder and calling
 * build(), which carries the unknown-field bytes forward. Equality and hashing cover every field
 * plus unknownFields. RemovalRecord bytes pass through its ADAPTER, whose encodedSize, encode and
 * decode all walk tags 1 to 9 in the same order.
 */
package com.avast.analytics.proto.blob.secapi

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

/**
 * Every field is optional and null when absent; reboot_counter is a proto INT32, so it can hold
 * any signed 32-bit value. The unknownFields argument holds bytes for tags not declared here and
 * is handed up to Message together with ADAPTER.
 */
class RemovalSubmitRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionRecord#ADAPTER",
  )
  @kotlin.jvm.JvmField
  public val detection: DetectionRecord? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}Exclusions#ADAPTER",
  )
  @kotlin.jvm.JvmField
  public val exclusions: Exclusions? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @kotlin.jvm.JvmField
  public val alert_id: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}Logs#ADAPTER",
  )
  @kotlin.jvm.JvmField
  public val logs: Logs? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @kotlin.jvm.JvmField
  public val reboot_counter: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RemovalSubmitRecord, RemovalSubmitRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * The Builder spells two names differently: alert_id becomes alertId and reboot_counter becomes
   * rebootCounter. Nested messages are handed over as the same references, not rebuilt.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.detection = detection
    builder.exclusions = exclusions
    builder.alertId = alert_id
    builder.logs = logs
    builder.rebootCounter = reboot_counter
    // Without this line, a newBuilder().build() round trip would drop the unknown fields, and the
    // result would no longer equal the original.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * unknownFields is compared first, so two records with identical known fields are still unequal
   * when one was decoded from bytes that carried an extra, undeclared tag.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RemovalSubmitRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (detection != other.detection) return false
    if (exclusions != other.exclusions) return false
    if (alert_id != other.alert_id) return false
    if (logs != other.logs) return false
    if (reboot_counter != other.reboot_counter) return false
    return true
  }

  /**
   * super.hashCode is a cache on Message in which 0 means "not yet computed". The cached value
   * stays valid only because every field is read-only. A hash that really comes out as 0 is
   * recomputed on each call and gives the same answer.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0. For
      // example, if unknownFields hashes to 2, detection hashes to 3 and the rest are null, the
      // result is 77*37^4 = 144310397. Reordering these lines changes every hash.
      result = result * 37 + (detection?.hashCode() ?: 0)
      result = result * 37 + (exclusions?.hashCode() ?: 0)
      result = result * 37 + (alert_id?.hashCode() ?: 0)
      result = result * 37 + (logs?.hashCode() ?: 0)
      result = result * 37 + (reboot_counter?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out, and strings are passed through sanitize. A record with only
   * reboot_counter = 3 prints RemovalSubmitRecord{reboot_counter=3}, and an all-null record prints
   * RemovalSubmitRecord{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (detection != null) result += """detection=$detection"""
    if (exclusions != null) result += """exclusions=$exclusions"""
    if (alert_id != null) result += """alert_id=${sanitize(alert_id)}"""
    if (logs != null) result += """logs=$logs"""
    if (reboot_counter != null) result += """reboot_counter=$reboot_counter"""
    return result.joinToString(prefix = "RemovalSubmitRecord{", separator = ", ", postfix = "}")
  }

  /**
   * Every property starts null, so calling build() on a fresh Builder gives an all-absent record.
   * Properties are plain public fields that callers assign directly.
   */
  public class Builder : Message.Builder<RemovalSubmitRecord, Builder>() {
    @JvmField
    public var detection: DetectionRecord? = null

    @JvmField
    public var exclusions: Exclusions? = null

    @JvmField
    public var alertId: String? = null

    @JvmField
    public var logs: Logs? = null

    @JvmField
    public var rebootCounter: Int? = null
    /**
     * Arguments are passed by position in constructor order, so any change to the constructor's
     * parameter order must be matched here. buildUnknownFields() returns whatever addUnknownFields
     * collected.
     */
    public override fun build(): RemovalSubmitRecord =
        RemovalSubmitRecord(detection, exclusions, alertId, logs, rebootCounter, buildUnknownFields())
  }

  /**
   * Tag 2 (objects) is declared as a body property rather than a constructor val so that the
   * incoming list can be passed through immutableCopyOf. An absent objects field is an empty list,
   * never null.
   */
  public class DetectionRecord(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @kotlin.jvm.JvmField
    public val detection_id: String? = null,
    objects: List<ObjectRecord> = emptyList(),
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
    )
    @kotlin.jvm.JvmField
    public val timestamp: Long? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    @kotlin.jvm.JvmField
    public val state: Int? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    @kotlin.jvm.JvmField
    public val flags: Int? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    @kotlin.jvm.JvmField
    public val actions: Int? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @kotlin.jvm.JvmField
    public val user_identifier: String? = null,
    @field:WireField(
      tag = 8,
      adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionReason#ADAPTER",
    )
    @kotlin.jvm.JvmField
    public val reason: DetectionReason? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<DetectionRecord, DetectionRecord.Builder>(ADAPTER, unknownFields) {
    /**
     * The REPEATED label makes tag 2 hold zero or more ObjectRecord entries. The adapter string
     * uses the $ separator of JVM binary names to reach the nested class.
     */
    @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionRecord${'$'}ObjectRecord#ADAPTER",
      label = WireField.Label.REPEATED,
    )
    /**
     * The first argument of immutableCopyOf is the field name. equals, hashCode and toString all
     * read this property, not the raw constructor argument.
     */
    @kotlin.jvm.JvmField
    public val objects: List<ObjectRecord> = immutableCopyOf("objects", objects)

    /**
     * The builder's list property is named objectRecords, not objects; every other name matches
     * the message.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.detection_id = detection_id
      builder.objectRecords = objects
      builder.timestamp = timestamp
      builder.state = state
      builder.flags = flags
      builder.actions = actions
      builder.user_identifier = user_identifier
      builder.reason = reason
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Lists are compared with List equality, so order counts: the same two objects in swapped
     * order make two records unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DetectionRecord) return false
      if (unknownFields != other.unknownFields) return false
      if (detection_id != other.detection_id) return false
      if (objects != other.objects) return false
      if (timestamp != other.timestamp) return false
      if (state != other.state) return false
      if (flags != other.flags) return false
      if (actions != other.actions) return false
      if (user_identifier != other.user_identifier) return false
      if (reason != other.reason) return false
      return true
    }

    /**
     * Uses the same 37-multiplier chain as the root. objects is never null, so its list hash is
     * added directly, and an empty list adds that list's hash rather than 0.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (detection_id?.hashCode() ?: 0)
        result = result * 37 + objects.hashCode()
        result = result * 37 + (timestamp?.hashCode() ?: 0)
        result = result * 37 + (state?.hashCode() ?: 0)
        result = result * 37 + (flags?.hashCode() ?: 0)
        result = result * 37 + (actions?.hashCode() ?: 0)
        result = result * 37 + (user_identifier?.hashCode() ?: 0)
        result = result * 37 + (reason?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * objects is printed only when it is non-empty, so an empty list and an absent field print the
     * same way. detection_id and user_identifier go through sanitize.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (detection_id != null) result += """detection_id=${sanitize(detection_id)}"""
      if (objects.isNotEmpty()) result += """objects=$objects"""
      if (timestamp != null) result += """timestamp=$timestamp"""
      if (state != null) result += """state=$state"""
      if (flags != null) result += """flags=$flags"""
      if (actions != null) result += """actions=$actions"""
      if (user_identifier != null) result += """user_identifier=${sanitize(user_identifier)}"""
      if (reason != null) result += """reason=$reason"""
      return result.joinToString(prefix = "DetectionRecord{", separator = ", ", postfix = "}")
    }

    /**
     * objectRecords defaults to an empty list, matching the message's default for objects.
     */
    public class Builder : Message.Builder<DetectionRecord, Builder>() {
      @JvmField
      public var detection_id: String? = null

      @JvmField
      public var objectRecords: List<ObjectRecord> = emptyList()

      @JvmField
      public var timestamp: Long? = null

      @JvmField
      public var state: Int? = null

      @JvmField
      public var flags: Int? = null

      @JvmField
      public var actions: Int? = null

      @JvmField
      public var user_identifier: String? = null

      @JvmField
      public var reason: DetectionReason? = null
      /**
       * The positional order must be detection_id, objects, timestamp, state, flags, actions,
       * user_identifier, reason. state, flags and actions are all Int?, so swapping any two of
       * them would still compile.
       */
      public override fun build(): DetectionRecord =
          DetectionRecord(detection_id, objectRecords, timestamp, state, flags, actions, user_identifier,
          reason, buildUnknownFields())
    }

    /**
     * One entry of DetectionRecord.objects. It holds an optional object_id at tag 1,
     * detection_object at tag 2, and a repeated removal_record list at tag 3 declared in the body.
     */
    public class ObjectRecord(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
      )
      @kotlin.jvm.JvmField
      public val object_id: String? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionObjectRecord#ADAPTER",
      )
      @kotlin.jvm.JvmField
      public val detection_object: DetectionObjectRecord? = null,
      removal_record: List<RemovalRecord> = emptyList(),
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<ObjectRecord, ObjectRecord.Builder>(ADAPTER, unknownFields) {
      @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionRecord${'$'}ObjectRecord${'$'}RemovalRecord#ADAPTER",
        label = WireField.Label.REPEATED,
      )
      /**
       * Never null; an empty list means no tag-3 entries were present.
       */
      @kotlin.jvm.JvmField
      public val removal_record: List<RemovalRecord> = immutableCopyOf("removal_record", removal_record)

      /**
       * The builder property is named removalRecords while the message property is removal_record.
       */
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.object_id = object_id
        builder.detection_object = detection_object
        builder.removalRecords = removal_record
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ObjectRecord) return false
        if (unknownFields != other.unknownFields) return false
        if (object_id != other.object_id) return false
        if (detection_object != other.detection_object) return false
        if (removal_record != other.removal_record) return false
        return true
      }

      /**
       * Worked example: if unknownFields hashes to 2, object_id hashes to 3, detection_object is
       * null and removal_record hashes to 1, the steps give 2*37+3 = 77, then 77*37 = 2849, then
       * 2849*37+1 = 105414.
       */
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (object_id?.hashCode() ?: 0)
          result = result * 37 + (detection_object?.hashCode() ?: 0)
          result = result * 37 + removal_record.hashCode()
          super.hashCode = result
        }
        return result
      }

      /**
       * Prints only the fields that are set; object_id goes through sanitize, and removal_record
       * appears only when non-empty.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (object_id != null) result += """object_id=${sanitize(object_id)}"""
        if (detection_object != null) result += """detection_object=$detection_object"""
        if (removal_record.isNotEmpty()) result += """removal_record=$removal_record"""
        return result.joinToString(prefix = "ObjectRecord{", separator = ", ", postfix = "}")
      }

      /**
       * removalRecords starts empty, so build() on a fresh Builder gives an ObjectRecord with no
       * removal records.
       */
      public class Builder : Message.Builder<ObjectRecord, Builder>() {
        @JvmField
        public var object_id: String? = null

        @JvmField
        public var detection_object: DetectionObjectRecord? = null

        @JvmField
        public var removalRecords: List<RemovalRecord> = emptyList()
        public override fun build(): ObjectRecord = ObjectRecord(object_id, detection_object, removalRecords,
            buildUnknownFields())
      }

      /**
       * Constructor parameters follow tag order 1 to 9. The three list fields (tags 4, 6 and 9)
       * are plain parameters that become body properties.
       */
      public class RemovalRecord(
        @field:WireField(
          tag = 1,
          adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionRecord${'$'}ObjectRecord${'$'}RemovalRecord${'$'}RemovalActionType#ADAPTER",
        )
        @kotlin.jvm.JvmField
        public val action_type: RemovalActionType? = null,
        @field:WireField(
          tag = 2,
          adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionRecord${'$'}ObjectRecord${'$'}RemovalRecord${'$'}RemovalObjectType#ADAPTER",
        )
        @kotlin.jvm.JvmField
        public val object_type: RemovalObjectType? = null,
        @field:WireField(
          tag = 3,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
        )
        @kotlin.jvm.JvmField
        public val path: String? = null,
        sub_path: List<SubPath> = emptyList(),
        @field:WireField(
          tag = 5,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
        )
        @kotlin.jvm.JvmField
        public val new_path: String? = null,
        new_sub_path: List<SubPath> = emptyList(),
        @field:WireField(
          tag = 7,
          adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionRecord${'$'}ObjectRecord${'$'}RemovalRecord${'$'}ProcessId#ADAPTER",
        )
        @kotlin.jvm.JvmField
        public val process_identification: ProcessId? = null,
        @field:WireField(
          tag = 8,
          adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        )
        @kotlin.jvm.JvmField
        public val token_probably_required: Boolean? = null,
        phase_results: List<PhaseResult> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY,
      ) : Message<RemovalRecord, RemovalRecord.Builder>(ADAPTER, unknownFields) {
        // sub_path and new_sub_path share the SubPath type but use separate tags, 4 and 6, so
        // decode must send each tag to its own list.
        @field:WireField(
          tag = 4,
          adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionRecord${'$'}ObjectRecord${'$'}RemovalRecord${'$'}SubPath#ADAPTER",
          label = WireField.Label.REPEATED,
        )
        // Stored through immutableCopyOf, as with the other list fields; never null.
        @kotlin.jvm.JvmField
        public val sub_path: List<SubPath> = immutableCopyOf("sub_path", sub_path)

        @field:WireField(
          tag = 6,
          adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionRecord${'$'}ObjectRecord${'$'}RemovalRecord${'$'}SubPath#ADAPTER",
          label = WireField.Label.REPEATED,
        )
        // Same handling as sub_path, but for tag 6.
        @kotlin.jvm.JvmField
        public val new_sub_path: List<SubPath> = immutableCopyOf("new_sub_path", new_sub_path)

        @field:WireField(
          tag = 9,
          adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionRecord${'$'}ObjectRecord${'$'}RemovalRecord${'$'}PhaseResult#ADAPTER",
          label = WireField.Label.REPEATED,
        )
        // Tag 9: one PhaseResult per occurrence in the input, kept in input order.
        @kotlin.jvm.JvmField
        public val phase_results: List<PhaseResult> = immutableCopyOf("phase_results", phase_results)

        // Unlike the root Builder, this builder's properties use the same snake_case names as the
        // message.
        override fun newBuilder(): Builder {
          val builder = Builder()
          builder.action_type = action_type
          builder.object_type = object_type
          builder.path = path
          builder.sub_path = sub_path
          builder.new_path = new_path
          builder.new_sub_path = new_sub_path
          builder.process_identification = process_identification
          builder.token_probably_required = token_probably_required
          builder.phase_results = phase_results
          builder.addUnknownFields(unknownFields)
          return builder
        }

        // Returns a new RemovalRecord with any subset of fields replaced, while the rest keep this
        // instance's values. Parameter names mix camelCase (actionType, newPath,
        // processIdentification) and snake_case (sub_path, phase_results), so named-argument
        // callers such as redact must use these exact spellings.
        fun copy(
          actionType: RemovalActionType? = this.action_type,
          objectType: RemovalObjectType? = this.object_type,
          path: String? = this.path,
          sub_path: List<SubPath> = this.sub_path,
          newPath: String? = this.new_path,
          new_sub_path: List<SubPath> = this.new_sub_path,
          processIdentification: ProcessId? = this.process_identification,
          tokenProbablyRequired: Boolean? = this.token_probably_required,
          phase_results: List<PhaseResult> = this.phase_results,
          unknownFields: ByteString = this.unknownFields,
        ): RemovalRecord = RemovalRecord(actionType, objectType, path, sub_path, newPath, new_sub_path,
            processIdentification, tokenProbablyRequired, phase_results, unknownFields)

        // Compares unknownFields first and then every field in tag order; list fields compare
        // element by element, in order.
        override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is RemovalRecord) return false
          if (unknownFields != other.unknownFields) return false
          if (action_type != other.action_type) return false
          if (object_type != other.object_type) return false
          if (path != other.path) return false
          if (sub_path != other.sub_path) return false
          if (new_path != other.new_path) return false
          if (new_sub_path != other.new_sub_path) return false
          if (process_identification != other.process_identification) return false
          if (token_probably_required != other.token_probably_required) return false
          if (phase_results != other.phase_results) return false
          return true
        }

        // Reads and writes the inherited hashCode cache directly, the same cache the other classes
        // reach through super.hashCode. A value of 0 means it has not been computed yet.
        override fun hashCode(): Int {
          var result = hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (action_type?.hashCode() ?: 0)
            result = result * 37 + (object_type?.hashCode() ?: 0)
            result = result * 37 + (path?.hashCode() ?: 0)
            result = result * 37 + sub_path.hashCode()
            result = result * 37 + (new_path?.hashCode() ?: 0)
            result = result * 37 + new_sub_path.hashCode()
            result = result * 37 + (process_identification?.hashCode() ?: 0)
            result = result * 37 + (token_probably_required?.hashCode() ?: 0)
            result = result * 37 + phase_results.hashCode()
            hashCode = result
          }
          return result
        }

        // token_probably_required prints as true or false when set and is left out when null; path
        // and new_path go through sanitize.
        override fun toString(): String {
          val result = mutableListOf<String>()
          if (action_type != null) result += """action_type=$action_type"""
          if (object_type != null) result += """object_type=$object_type"""
          if (path != null) result += """path=${sanitize(path)}"""
          if (sub_path.isNotEmpty()) result += """sub_path=$sub_path"""
          if (new_path != null) result += """new_path=${sanitize(new_path)}"""
          if (new_sub_path.isNotEmpty()) result += """new_sub_path=$new_sub_path"""
          if (process_identification != null) result += """process_identification=$process_identification"""
          if (token_probably_required != null) result += """token_probably_required=$token_probably_required"""
          if (phase_results.isNotEmpty()) result += """phase_results=$phase_results"""
          return result.joinToString(prefix = "RemovalRecord{", separator = ", ", postfix = "}")
        }

        // List properties default to empty lists and scalars to null, matching the constructor
        // defaults.
        public class Builder : Message.Builder<RemovalRecord, Builder>() {
          @JvmField
          public var action_type: RemovalActionType? = null

          @JvmField
          public var object_type: RemovalObjectType? = null

          @JvmField
          public var path: String? = null

          @JvmField
          public var sub_path: List<SubPath> = emptyList()

          @JvmField
          public var new_path: String? = null

          @JvmField
          public var new_sub_path: List<SubPath> = emptyList()

          @JvmField
          public var process_identification: ProcessId? = null

          @JvmField
          public var token_probably_required: Boolean? = null

          @JvmField
          public var phase_results: List<PhaseResult> = emptyList()
          /**
           * Arguments are passed by position in tag order 1 to 9, followed by the collected
           * unknown fields.
           */
          public override fun build(): RemovalRecord = RemovalRecord(action_type, object_type, path, sub_path,
              new_path, new_sub_path, process_identification, token_probably_required, phase_results,
              buildUnknownFields())
        }

        // This ADAPTER is the object that the WireField adapter strings naming
        // RemovalRecord#ADAPTER resolve to.
        public companion object {
          /**
           * LENGTH_DELIMITED because a message is embedded in its parent as a length-prefixed
           * field. The string is the type URL used when the message is packed into Any. PROTO_2
           * keeps field presence, so unset fields stay null rather than taking defaults.
           */
          @JvmField
          public val ADAPTER: ProtoAdapter<RemovalRecord> = object : ProtoAdapter<RemovalRecord>(
            FieldEncoding.LENGTH_DELIMITED, 
            RemovalRecord::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord.DetectionRecord.ObjectRecord.RemovalRecord", 
            Syntax.PROTO_2, 
            null
          ) {
            // Must add up to exactly the bytes that encode writes, field for field under the same
            // tags. Changing one method without the other gives a parent a wrong length prefix for
            // this record. Unknown fields are counted at their raw byte size because they are
            // written back unchanged.
            override fun encodedSize(value: RemovalRecord): Int {
              var size = value.unknownFields.size
              size += RemovalActionType.ADAPTER.encodedSizeWithTag(1, value.action_type)
              size += RemovalObjectType.ADAPTER.encodedSizeWithTag(2, value.object_type)
              size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.path)
              size += SubPath.ADAPTER.asRepeated().encodedSizeWithTag(4, value.sub_path)
              size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.new_path)
              size += SubPath.ADAPTER.asRepeated().encodedSizeWithTag(6, value.new_sub_path)
              size += ProcessId.ADAPTER.encodedSizeWithTag(7, value.process_identification)
              size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.token_probably_required)
              size += PhaseResult.ADAPTER.asRepeated().encodedSizeWithTag(9, value.phase_results)
              return size
            }

            // Known fields are written in tag order, then the kept unknown bytes. So an
            // unrecognized value read from tag 1 comes back out after tag 9.
            override fun encode(writer: ProtoWriter, value: RemovalRecord) {
              RemovalActionType.ADAPTER.encodeWithTag(writer, 1, value.action_type)
              RemovalObjectType.ADAPTER.encodeWithTag(writer, 2, value.object_type)
              ProtoAdapter.STRING.encodeWithTag(writer, 3, value.path)
              // Each list element is written as its own tag-4 entry, so an empty list writes
              // nothing.
              SubPath.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.sub_path)
              ProtoAdapter.STRING.encodeWithTag(writer, 5, value.new_path)
              SubPath.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.new_sub_path)
              ProcessId.ADAPTER.encodeWithTag(writer, 7, value.process_identification)
              ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.token_probably_required)
              PhaseResult.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.phase_results)
              writer.writeBytes(value.unknownFields)
            }

            // Scalars start null and lists start empty. forEachTag runs the lambda once per field
            // in the input and returns the bytes of every field passed to readUnknownField or
            // addUnknownField.
            override fun decode(reader: ProtoReader): RemovalRecord {
              var action_type: RemovalActionType? = null
              var object_type: RemovalObjectType? = null
              var path: String? = null
              val sub_path = mutableListOf<SubPath>()
              var new_path: String? = null
              val new_sub_path = mutableListOf<SubPath>()
              var process_identification: ProcessId? = null
              var token_probably_required: Boolean? = null
              val phase_results = mutableListOf<PhaseResult>()
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  // Enum values this version doesn't know are kept as unknown varint fields.
                  1 -> try {
                    // If the number is not a known constant, action_type keeps its earlier value,
                    // which is null unless an earlier tag 1 set it.
                    action_type = RemovalActionType.ADAPTER.decode(reader)
                  } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    // e.value is the raw number that was read. Storing it under the same tag as a
                    // varint lets encode write it back.
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                  }
                  // object_type at tag 2 is handled the same way as action_type.
                  2 -> try {
                    object_type = RemovalObjectType.ADAPTER.decode(reader)
                  } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                  }
                  // Singular fields are overwritten, so the last occurrence wins: path "a"
                  // followed by path "b" decodes as "b".
                  3 -> path = ProtoAdapter.STRING.decode(reader)
                  // Repeated fields append in input order, so interleaved tag-4 and tag-6 entries
                  // still land in their own lists.
                  4 -> sub_path.add(SubPath.ADAPTER.decode(reader))
                  5 -> new_path = ProtoAdapter.STRING.decode(reader)
                  6 -> new_sub_path.add(SubPath.ADAPTER.decode(reader))
                  // If tag 7 appears twice, the second ProcessId replaces the first here; the two
                  // are not merged.
                  7 -> process_identification = ProcessId.ADAPTER.decode(reader)
                  8 -> token_probably_required = ProtoAdapter.BOOL.decode(reader)
                  9 -> phase_results.add(PhaseResult.ADAPTER.decode(reader))
                  else -> reader.readUnknownField(tag)
                }
              }
              // Named arguments tie each local to its field whatever the parameter order. The
              // mutable lists are handed to the constructor, which stores them through
              // immutableCopyOf.
              return RemovalRecord(
                action_type = action_type,
                object_type = object_type,
                path = path,
                sub_path = sub_path,
                new_path = new_path,
                new_sub_path = new_sub_path,
                process_identification = process_identification,
                token_probably_required = token_probably_required,
                phase_results = phase_results,
                unknownFields = unknownFields
              )
            }

            // Only nested messages are redacted; scalar fields are kept and unknown fields dropped.
            override fun redact(value: RemovalRecord): RemovalRecord = value.copy(
              sub_path = value.sub_path.redactElements(SubPath.ADAPTER),
              new_sub_path = value.new_sub_path.redactElements(SubPath.ADAPTER),
              processIdentification = value.process_identification?.let(ProcessId.ADAPTER::redact),
              phase_results = value.phase_results.redactElements(PhaseResult.ADAPTER),
              unknownFields = ByteString.EMPTY
            )
          }
        }
      }
    }
  }
}
