/*
 * Defines a protobuf (proto2) diagnostics record, built on Wire, about a Mac daemon: whether a
 * connection and request to it succeeded, how long each took, why it failed, and how a sampling
 * run ended. Values enter through the constructor, the Builder or ADAPTER.decode. They are read
 * back through the immutable fields or ADAPTER.encode. Every field is nullable, and null means
 * "not present on the wire". Tags the decoder does not know are kept in unknownFields so they can
 * be written back out. Equality, hashing and copy all treat those unknown bytes as part of the
 * value.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Immutable message whose constructor parameters map one-to-one to tags 1 through 17. Each
 * WireField annotation names the adapter that reflective Wire code uses for that tag, so changing
 * a field's type means changing its adapter string as well. The two UINT64 fields are held in a
 * signed Long, so a wire value above Long.MAX_VALUE shows up here as a negative number.
 */
class MacDaemonDiagnosticsEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.MacDaemonDiagnosticsEvent${'$'}Daemon#ADAPTER",
  )
  val daemon: Daemon? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  val connected: Boolean? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
  )
  val connect_usec: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  val request_success: Boolean? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  val request_timeout: Boolean? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  val request_exception: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  val request_error: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  val request_error_code: Int? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
  )
  val request_usec: Long? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  val missing_pid_file: Boolean? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  val sample_disabled: Boolean? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  val sample_throttling: Boolean? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  val sample_output: String? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  val sample_exit_status: Int? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  val sample_timed_out: Boolean? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  val kill_signal: Int? = null,
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  val finalized_initial_communication: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MacDaemonDiagnosticsEvent, MacDaemonDiagnosticsEvent.Builder>(ADAPTER, unknownFields) {
  // Copies every field and the unknown bytes into a fresh Builder, so newBuilder().build() gives a
  // message equal to this one. Changing the Builder afterwards never touches this instance.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.daemon = daemon
    builder.connected = connected
    builder.connect_usec = connect_usec
    builder.request_success = request_success
    builder.request_timeout = request_timeout
    builder.request_exception = request_exception
    builder.request_error = request_error
    builder.request_error_code = request_error_code
    builder.request_usec = request_usec
    builder.missing_pid_file = missing_pid_file
    builder.sample_disabled = sample_disabled
    builder.sample_throttling = sample_throttling
    builder.sample_output = sample_output
    builder.sample_exit_status = sample_exit_status
    builder.sample_timed_out = sample_timed_out
    builder.kill_signal = kill_signal
    builder.finalized_initial_communication = finalized_initial_communication
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Makes a new instance in which any argument left out keeps this instance's value. Passing null
  // clears that field, which means it is left out when encoding.
  fun copy(
    daemon: Daemon? = this.daemon,
    connected: Boolean? = this.connected,
    connect_usec: Long? = this.connect_usec,
    request_success: Boolean? = this.request_success,
    request_timeout: Boolean? = this.request_timeout,
    request_exception: String? = this.request_exception,
    request_error: String? = this.request_error,
    request_error_code: Int? = this.request_error_code,
    request_usec: Long? = this.request_usec,
    missing_pid_file: Boolean? = this.missing_pid_file,
    sample_disabled: Boolean? = this.sample_disabled,
    sample_throttling: Boolean? = this.sample_throttling,
    sample_output: String? = this.sample_output,
    sample_exit_status: Int? = this.sample_exit_status,
    sample_timed_out: Boolean? = this.sample_timed_out,
    kill_signal: Int? = this.kill_signal,
    finalized_initial_communication: Boolean? = this.finalized_initial_communication,
    unknownFields: ByteString = this.unknownFields
  ): MacDaemonDiagnosticsEvent = MacDaemonDiagnosticsEvent(daemon, connected, connect_usec,
      request_success, request_timeout, request_exception, request_error, request_error_code,
      request_usec, missing_pid_file, sample_disabled, sample_throttling, sample_output,
      sample_exit_status, sample_timed_out, kill_signal, finalized_initial_communication,
      unknownFields)

  // Two events are equal only if all 17 fields and the raw unknown-field bytes match. Two events
  // that decode the same known values but carried different unrecognised tags therefore compare
  // unequal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MacDaemonDiagnosticsEvent) return false
    // The unknown bytes are compared first, so any difference there ends the comparison before the
    // known fields are checked.
    if (unknownFields != other.unknownFields) return false
    if (daemon != other.daemon) return false
    if (connected != other.connected) return false
    if (connect_usec != other.connect_usec) return false
    if (request_success != other.request_success) return false
    if (request_timeout != other.request_timeout) return false
    if (request_exception != other.request_exception) return false
    if (request_error != other.request_error) return false
    if (request_error_code != other.request_error_code) return false
    if (request_usec != other.request_usec) return false
    if (missing_pid_file != other.missing_pid_file) return false
    if (sample_disabled != other.sample_disabled) return false
    if (sample_throttling != other.sample_throttling) return false
    if (sample_output != other.sample_output) return false
    if (sample_exit_status != other.sample_exit_status) return false
    if (sample_timed_out != other.sample_timed_out) return false
    if (kill_signal != other.kill_signal) return false
    if (finalized_initial_communication != other.finalized_initial_communication) return false
    return true
  }

  // Hashes the same values that equals compares, and caches the result in the hashCode property
  // that Message provides.
  override fun hashCode(): Int {
    var result = hashCode
    // Zero marks "not yet computed". A message whose hash really is 0 is recomputed on every call,
    // which is slower but still correct.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field, with null counting as 0. For example,
      // from a running value of 5 and connected = true, the next value is 5 * 37 +
      // true.hashCode().
      result = result * 37 + (daemon?.hashCode() ?: 0)
      result = result * 37 + (connected?.hashCode() ?: 0)
      result = result * 37 + (connect_usec?.hashCode() ?: 0)
      result = result * 37 + (request_success?.hashCode() ?: 0)
      result = result * 37 + (request_timeout?.hashCode() ?: 0)
      result = result * 37 + (request_exception?.hashCode() ?: 0)
      result = result * 37 + (request_error?.hashCode() ?: 0)
      result = result * 37 + (request_error_code?.hashCode() ?: 0)
      result = result * 37 + (request_usec?.hashCode() ?: 0)
      result = result * 37 + (missing_pid_file?.hashCode() ?: 0)
      result = result * 37 + (sample_disabled?.hashCode() ?: 0)
      result = result * 37 + (sample_throttling?.hashCode() ?: 0)
      result = result * 37 + (sample_output?.hashCode() ?: 0)
      result = result * 37 + (sample_exit_status?.hashCode() ?: 0)
      result = result * 37 + (sample_timed_out?.hashCode() ?: 0)
      result = result * 37 + (kill_signal?.hashCode() ?: 0)
      result = result * 37 + (finalized_initial_communication?.hashCode() ?: 0)
      // Caching is only sound because every field is a val, so the hash cannot go stale.
      hashCode = result
    }
    return result
  }

  // Lists only the non-null fields, in tag order. With daemon = LEAP and connected = false the
  // result is MacDaemonDiagnosticsEvent{daemon=LEAP, connected=false}. An event with every field
  // null prints MacDaemonDiagnosticsEvent{}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (daemon != null) result += """daemon=$daemon"""
    if (connected != null) result += """connected=$connected"""
    if (connect_usec != null) result += """connect_usec=$connect_usec"""
    if (request_success != null) result += """request_success=$request_success"""
    if (request_timeout != null) result += """request_timeout=$request_timeout"""
    // The free-text string fields go through Wire's sanitize before they are printed. Numbers and
    // booleans are printed as they are.
    if (request_exception != null) result += """request_exception=${sanitize(request_exception)}"""
    if (request_error != null) result += """request_error=${sanitize(request_error)}"""
    if (request_error_code != null) result += """request_error_code=$request_error_code"""
    if (request_usec != null) result += """request_usec=$request_usec"""
    if (missing_pid_file != null) result += """missing_pid_file=$missing_pid_file"""
    if (sample_disabled != null) result += """sample_disabled=$sample_disabled"""
    if (sample_throttling != null) result += """sample_throttling=$sample_throttling"""
    if (sample_output != null) result += """sample_output=${sanitize(sample_output)}"""
    if (sample_exit_status != null) result += """sample_exit_status=$sample_exit_status"""
    if (sample_timed_out != null) result += """sample_timed_out=$sample_timed_out"""
    if (kill_signal != null) result += """kill_signal=$kill_signal"""
    if (finalized_initial_communication != null) result +=
        """finalized_initial_communication=$finalized_initial_communication"""
    // Unknown fields are never printed, so two unequal events can give the same string.
    return result.joinToString(prefix = "MacDaemonDiagnosticsEvent{", separator = ", ", postfix =
        "}")
  }

  // Mutable counterpart of the message. Its public JvmField vars let Java callers assign values
  // directly, and every field starts as null.
  class Builder : Message.Builder<MacDaemonDiagnosticsEvent, Builder>() {
    @JvmField
    var daemon: Daemon? = null

    @JvmField
    var connected: Boolean? = null

    @JvmField
    var connect_usec: Long? = null

    @JvmField
    var request_success: Boolean? = null

    @JvmField
    var request_timeout: Boolean? = null

    @JvmField
    var request_exception: String? = null

    @JvmField
    var request_error: String? = null

    @JvmField
    var request_error_code: Int? = null

    @JvmField
    var request_usec: Long? = null

    @JvmField
    var missing_pid_file: Boolean? = null

    @JvmField
    var sample_disabled: Boolean? = null

    @JvmField
    var sample_throttling: Boolean? = null

    @JvmField
    var sample_output: String? = null

    @JvmField
    var sample_exit_status: Int? = null

    @JvmField
    var sample_timed_out: Boolean? = null

    @JvmField
    var kill_signal: Int? = null

    @JvmField
    var finalized_initial_communication: Boolean? = null

    /**
     * Does no validation, because proto2 optional fields may all be absent. Unknown fields added
     * through addUnknownFields on this builder are collected by buildUnknownFields.
     */
    override fun build(): MacDaemonDiagnosticsEvent = MacDaemonDiagnosticsEvent(
      daemon = daemon,
      connected = connected,
      connect_usec = connect_usec,
      request_success = request_success,
      request_timeout = request_timeout,
      request_exception = request_exception,
      request_error = request_error,
      request_error_code = request_error_code,
      request_usec = request_usec,
      missing_pid_file = missing_pid_file,
      sample_disabled = sample_disabled,
      sample_throttling = sample_throttling,
      sample_output = sample_output,
      sample_exit_status = sample_exit_status,
      sample_timed_out = sample_timed_out,
      kill_signal = kill_signal,
      finalized_initial_communication = finalized_initial_communication,
      unknownFields = buildUnknownFields()
    )
  }

  // The enum's Int value is the number written on the wire for tag 1.
  enum class Daemon(
    override val `value`: Int
  ) : WireEnum {
    /**
     * LEAP is the only known daemon, with wire number 1.
     */
    LEAP(1),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Daemon> = object : EnumAdapter<Daemon>(
          Daemon::class,
          Syntax.PROTO_2,
          null
      ) {
        // Sends the lookup to the static fromValue, so the two paths cannot drift apart.
        override fun fromValue(`value`: Int): Daemon? = Daemon.fromValue(value)
      }

      /**
       * Returns null for any number other than 1. The enum adapter treats null as an unrecognised
       * constant, and decode catches that case.
       */
      @JvmStatic
      fun fromValue(`value`: Int): Daemon? = when (value) {
        1 -> LEAP
        else -> null
      }
    }
  }

  companion object {
    /**
     * Pins the Java serialization version id for this message class.
     */
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<MacDaemonDiagnosticsEvent> = object :
        ProtoAdapter<MacDaemonDiagnosticsEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      MacDaemonDiagnosticsEvent::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.MacDaemonDiagnosticsEvent", 
      Syntax.PROTO_2, 
      null
    ) {
      // The sum must match exactly the bytes that encode writes. Wire adapters count a null field
      // as 0 bytes, so only present fields add to the size.
      override fun encodedSize(value: MacDaemonDiagnosticsEvent): Int {
        var size = value.unknownFields.size
        // A field's size is its key plus its payload. For example, connected = true at tag 2 takes
        // 1 key byte and 1 value byte. finalized_initial_communication = true at tag 17 has key
        // (17 shl 3) or 0 = 136, which needs 2 varint bytes, so it takes 3 bytes in total.
        size += Daemon.ADAPTER.encodedSizeWithTag(1, value.daemon)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.connected)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.connect_usec)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.request_success)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.request_timeout)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.request_exception)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.request_error)
        // INT32 negatives are sign-extended to a 10-byte varint. request_error_code = -1 therefore
        // takes 11 bytes, where 1 takes 2.
        size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.request_error_code)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(9, value.request_usec)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.missing_pid_file)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(11, value.sample_disabled)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(12, value.sample_throttling)
        size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.sample_output)
        size += ProtoAdapter.INT32.encodedSizeWithTag(14, value.sample_exit_status)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(15, value.sample_timed_out)
        size += ProtoAdapter.INT32.encodedSizeWithTag(16, value.kill_signal)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(17, value.finalized_initial_communication)
        return size
      }

      // Writes the present fields in ascending tag order, and null fields produce no output. The
      // order must stay the same as in encodedSize so that the sizes agree.
      override fun encode(writer: ProtoWriter, value: MacDaemonDiagnosticsEvent) {
        Daemon.ADAPTER.encodeWithTag(writer, 1, value.daemon)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.connected)
        ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.connect_usec)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.request_success)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.request_timeout)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.request_exception)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.request_error)
        ProtoAdapter.INT32.encodeWithTag(writer, 8, value.request_error_code)
        ProtoAdapter.UINT64.encodeWithTag(writer, 9, value.request_usec)
        ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.missing_pid_file)
        ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.sample_disabled)
        ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.sample_throttling)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.sample_output)
        ProtoAdapter.INT32.encodeWithTag(writer, 14, value.sample_exit_status)
        ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.sample_timed_out)
        ProtoAdapter.INT32.encodeWithTag(writer, 16, value.kill_signal)
        ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.finalized_initial_communication)
        // Unknown bytes are written after all the known fields. A message that is decoded and then
        // re-encoded may therefore put unrecognised tags in a different place than the input had
        // them.
        writer.writeBytes(value.unknownFields)
      }

      // Each local starts as null, so a tag that is missing from the input leaves its field
      // absent. A tag that appears more than once keeps the last value read, because each one
      // simply overwrites the local.
      override fun decode(reader: ProtoReader): MacDaemonDiagnosticsEvent {
        var daemon: Daemon? = null
        var connected: Boolean? = null
        var connect_usec: Long? = null
        var request_success: Boolean? = null
        var request_timeout: Boolean? = null
        var request_exception: String? = null
        var request_error: String? = null
        var request_error_code: Int? = null
        var request_usec: Long? = null
        var missing_pid_file: Boolean? = null
        var sample_disabled: Boolean? = null
        var sample_throttling: Boolean? = null
        var sample_output: String? = null
        var sample_exit_status: Int? = null
        var sample_timed_out: Boolean? = null
        var kill_signal: Int? = null
        var finalized_initial_communication: Boolean? = null
        // forEachTag runs the block once per field key and returns the bytes of every field passed
        // to readUnknownField or addUnknownField, which become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Wire reports an enum number without a constant, such as 2 or 99, by throwing
            // EnumConstantNotFoundException rather than returning null.
            1 -> try {
              daemon = Daemon.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // The unrecognised daemon number is stored as a raw varint under tag 1, so daemon
              // stays null. The number is still re-emitted when the message is encoded again.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> connected = ProtoAdapter.BOOL.decode(reader)
            // UINT64 is read as a raw 64-bit value, so the top bit becomes the sign of the Long.
            3 -> connect_usec = ProtoAdapter.UINT64.decode(reader)
            4 -> request_success = ProtoAdapter.BOOL.decode(reader)
            5 -> request_timeout = ProtoAdapter.BOOL.decode(reader)
            6 -> request_exception = ProtoAdapter.STRING.decode(reader)
            7 -> request_error = ProtoAdapter.STRING.decode(reader)
            8 -> request_error_code = ProtoAdapter.INT32.decode(reader)
            9 -> request_usec = ProtoAdapter.UINT64.decode(reader)
            10 -> missing_pid_file = ProtoAdapter.BOOL.decode(reader)
            11 -> sample_disabled = ProtoAdapter.BOOL.decode(reader)
            12 -> sample_throttling = ProtoAdapter.BOOL.decode(reader)
            13 -> sample_output = ProtoAdapter.STRING.decode(reader)
            14 -> sample_exit_status = ProtoAdapter.INT32.decode(reader)
            15 -> sample_timed_out = ProtoAdapter.BOOL.decode(reader)
            16 -> kill_signal = ProtoAdapter.INT32.decode(reader)
            17 -> finalized_initial_communication = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Builds the event directly from the locals. Every field the stream did not contain stays
        // null.
        return MacDaemonDiagnosticsEvent(
          daemon = daemon,
          connected = connected,
          connect_usec = connect_usec,
          request_success = request_success,
          request_timeout = request_timeout,
          request_exception = request_exception,
          request_error = request_error,
          request_error_code = request_error_code,
          request_usec = request_usec,
          missing_pid_file = missing_pid_file,
          sample_disabled = sample_disabled,
          sample_throttling = sample_throttling,
          sample_output = sample_output,
          sample_exit_status = sample_exit_status,
          sample_timed_out = sample_timed_out,
          kill_signal = kill_signal,
          finalized_initial_communication = finalized_initial_communication,
          unknownFields = unknownFields
        )
      }

      // Strips only the unknown fields. No field here is marked as redacted, so every known value,
      // including the free-text strings, stays in the redacted copy.
      override fun redact(value: MacDaemonDiagnosticsEvent): MacDaemonDiagnosticsEvent =
          value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
