/*
 * Defines one protobuf message that describes an installed product, along with the Wire adapter
 * that turns it into proto2 wire bytes and back. Instances never change once built: the
 * constructor copies every repeated list, and edits go through copy or through newBuilder, whose
 * Builder calls the constructor again in build. The companion ADAPTER writes the known fields in
 * tag-number order and then any retained unknown bytes. Its decode method accepts tags in any
 * order, appends repeated entries, and keeps tags it does not recognise, so re-encoding loses no
 * data. For every optional scalar, null means the field is absent.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Details of a product installed on the device.
 *
 * @property data_dir Data directories
 * @property install_registry_key Install registry key
 * @property license_id License ID
 * @property license_type License type
 * @property name Name
 * @property program_dir Program directories
 * @property service_is_running The service is running
 * @property service_registry_key Service registry key
 * @property setup_dir Setup dir
 * @property uninstall_registry_key Uninstall registry key
 * @property wallet_key Wallet key
 * @property expiration_date Expiration date
 */
class Products(
  data_dir: List<Data_dir> = emptyList(),
  expiration_date: Long? = null,
  install_registry_key: List<Install_registry_key> = emptyList(),
  license_id: String? = null,
  license_type: Int? = null,
  name: String? = null,
  program_dir: List<Program_dir> = emptyList(),
  service_is_running: Boolean? = null,
  service_registry_key: List<Service_registry_key> = emptyList(),
  setup_dir: List<Setup_dir> = emptyList(),
  uninstall_registry_key: List<Uninstall_registry_key> = emptyList(),
  wallet_key: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Products, Products.Builder>(ADAPTER, unknownFields) {
  /**
   * Scalar fields are declared before the repeated ones, but declaration order has no effect on
   * the wire layout, which follows the tag numbers passed in encode. The value is an unsigned
   * 64-bit varint held in a signed Long, so a wire value above Long.MAX_VALUE reads back negative.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  public val expiration_date: Long? = expiration_date

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val license_id: String? = license_id

  /**
   * The field is read as an unsigned 32-bit varint into a Kotlin Int. A wire value of 4294967295
   * therefore appears here as -1, and callers must reinterpret it if they need the unsigned
   * magnitude.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  public val license_type: Int? = license_type

  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val name: String? = name

  /**
   * Because this is proto2, null and false are distinct. Null writes nothing, while false is sent
   * explicitly as tag 8 followed by a zero byte, so a reader can tell "not running" from
   * "unknown".
   */
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  public val service_is_running: Boolean? = service_is_running

  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val wallet_key: String? = wallet_key

  /**
   * Each repeated field stores an unmodifiable copy of the list passed to the constructor. Later
   * changes to the caller's list do not show through here. A field that is absent on the wire
   * becomes an empty list, never null.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.Data_dir#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val data_dir: List<Data_dir> = immutableCopyOf("data_dir", data_dir)

  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.Install_registry_key#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val install_registry_key: List<Install_registry_key> = immutableCopyOf(
      "install_registry_key", install_registry_key)

  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.v4.proto.Program_dir#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val program_dir: List<Program_dir> = immutableCopyOf("program_dir", program_dir)

  @field:WireField(
    tag = 9,
    adapter = "com.avast.analytics.v4.proto.Service_registry_key#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val service_registry_key: List<Service_registry_key> = immutableCopyOf(
      "service_registry_key", service_registry_key)

  @field:WireField(
    tag = 10,
    adapter = "com.avast.analytics.v4.proto.Setup_dir#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val setup_dir: List<Setup_dir> = immutableCopyOf("setup_dir", setup_dir)

  @field:WireField(
    tag = 11,
    adapter = "com.avast.analytics.v4.proto.Uninstall_registry_key#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val uninstall_registry_key: List<Uninstall_registry_key> = immutableCopyOf(
      "uninstall_registry_key", uninstall_registry_key)

  /**
   * The builder receives references to the current lists and the current unknown fields. This is
   * safe because those lists are unmodifiable, and build copies whatever lists the builder holds
   * at that moment.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.data_dir = data_dir
    builder.expiration_date = expiration_date
    builder.install_registry_key = install_registry_key
    builder.license_id = license_id
    builder.license_type = license_type
    builder.name = name
    builder.program_dir = program_dir
    builder.service_is_running = service_is_running
    builder.service_registry_key = service_registry_key
    builder.setup_dir = setup_dir
    builder.uninstall_registry_key = uninstall_registry_key
    builder.wallet_key = wallet_key
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Every parameter defaults to the current value, so only the named arguments change. The result
   * goes through the primary constructor, which means replacement lists are copied just as they
   * are on first construction.
   */
  public fun copy(
    data_dir: List<Data_dir> = this.data_dir,
    expiration_date: Long? = this.expiration_date,
    install_registry_key: List<Install_registry_key> = this.install_registry_key,
    license_id: String? = this.license_id,
    license_type: Int? = this.license_type,
    name: String? = this.name,
    program_dir: List<Program_dir> = this.program_dir,
    service_is_running: Boolean? = this.service_is_running,
    service_registry_key: List<Service_registry_key> = this.service_registry_key,
    setup_dir: List<Setup_dir> = this.setup_dir,
    uninstall_registry_key: List<Uninstall_registry_key> = this.uninstall_registry_key,
    wallet_key: String? = this.wallet_key,
    unknownFields: ByteString = this.unknownFields
  ): Products = Products(data_dir, expiration_date, install_registry_key, license_id, license_type,
      name, program_dir, service_is_running, service_registry_key, setup_dir,
      uninstall_registry_key, wallet_key, unknownFields)

  /**
   * Unknown fields are compared first, so two messages with identical known fields but different
   * retained unknown bytes are unequal. Lists compare element by element, in order.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Products) return false
    if (unknownFields != other.unknownFields) return false
    if (data_dir != other.data_dir) return false
    if (expiration_date != other.expiration_date) return false
    if (install_registry_key != other.install_registry_key) return false
    if (license_id != other.license_id) return false
    if (license_type != other.license_type) return false
    if (name != other.name) return false
    if (program_dir != other.program_dir) return false
    if (service_is_running != other.service_is_running) return false
    if (service_registry_key != other.service_registry_key) return false
    if (setup_dir != other.setup_dir) return false
    if (uninstall_registry_key != other.uninstall_registry_key) return false
    if (wallet_key != other.wallet_key) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, and zero marks "not yet computed". A
   * message whose real hash comes out as 0 is recomputed on every call, which is correct but not
   * cached. Each step multiplies by 37 and adds the next field's hash, with 0 for null, in a fixed
   * order. Changing that order changes every hash but not equality.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + data_dir.hashCode()
      result = result * 37 + (expiration_date?.hashCode() ?: 0)
      result = result * 37 + install_registry_key.hashCode()
      result = result * 37 + (license_id?.hashCode() ?: 0)
      result = result * 37 + (license_type?.hashCode() ?: 0)
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + program_dir.hashCode()
      result = result * 37 + (service_is_running?.hashCode() ?: 0)
      result = result * 37 + service_registry_key.hashCode()
      result = result * 37 + setup_dir.hashCode()
      result = result * 37 + uninstall_registry_key.hashCode()
      result = result * 37 + (wallet_key?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null scalars and empty lists are omitted, so a default instance prints as Products{}. String
   * fields pass through sanitize before they are embedded in the braces-and-commas format, while
   * nested messages use their own toString.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (data_dir.isNotEmpty()) result += """data_dir=$data_dir"""
    if (expiration_date != null) result += """expiration_date=$expiration_date"""
    if (install_registry_key.isNotEmpty()) result += """install_registry_key=$install_registry_key"""
    if (license_id != null) result += """license_id=${sanitize(license_id)}"""
    if (license_type != null) result += """license_type=$license_type"""
    if (name != null) result += """name=${sanitize(name)}"""
    if (program_dir.isNotEmpty()) result += """program_dir=$program_dir"""
    if (service_is_running != null) result += """service_is_running=$service_is_running"""
    if (service_registry_key.isNotEmpty()) result +=
        """service_registry_key=$service_registry_key"""
    if (setup_dir.isNotEmpty()) result += """setup_dir=$setup_dir"""
    if (uninstall_registry_key.isNotEmpty()) result +=
        """uninstall_registry_key=$uninstall_registry_key"""
    if (wallet_key != null) result += """wallet_key=${sanitize(wallet_key)}"""
    return result.joinToString(prefix = "Products{", separator = ", ", postfix = "}")
  }

  /**
   * The builder is mutable and exposes every field directly as a public var. Lists default to
   * empty, and unknown fields are gathered through the inherited addUnknownFields.
   */
  public class Builder : Message.Builder<Products, Builder>() {
    @JvmField
    public var data_dir: List<Data_dir> = listOf()

    @JvmField
    public var expiration_date: Long? = null

    @JvmField
    public var install_registry_key: List<Install_registry_key> = listOf()

    @JvmField
    public var license_id: String? = null

    @JvmField
    public var license_type: Int? = null

    @JvmField
    public var name: String? = null

    @JvmField
    public var program_dir: List<Program_dir> = listOf()

    @JvmField
    public var service_is_running: Boolean? = null

    @JvmField
    public var service_registry_key: List<Service_registry_key> = listOf()

    @JvmField
    public var setup_dir: List<Setup_dir> = listOf()

    @JvmField
    public var uninstall_registry_key: List<Uninstall_registry_key> = listOf()

    @JvmField
    public var wallet_key: String? = null

    /**
     * Values are passed by name to the constructor, which copies the lists. Changing the builder
     * after build therefore does not affect the returned message.
     */
    public override fun build(): Products = Products(
      data_dir = data_dir,
      expiration_date = expiration_date,
      install_registry_key = install_registry_key,
      license_id = license_id,
      license_type = license_type,
      name = name,
      program_dir = program_dir,
      service_is_running = service_is_running,
      service_registry_key = service_registry_key,
      setup_dir = setup_dir,
      uninstall_registry_key = uninstall_registry_key,
      wallet_key = wallet_key,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * LENGTH_DELIMITED is used because an embedded Products is framed by a length prefix. The type
     * URL identifies the message when it is packed into a google.protobuf.Any. The identity value
     * is null because a message has no default value whose encoding could be skipped.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<Products> = object : ProtoAdapter<Products>(
      FieldEncoding.LENGTH_DELIMITED, 
      Products::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.Products", 
      Syntax.PROTO_2, 
      null
    ) {
      // The size must match exactly what encode writes, because outer messages use it as the
      // length prefix. A null scalar or an empty list adds 0. For example, name "ab" costs 4 bytes
      // (one key byte for tag 6 as length-delimited, one length byte, two data bytes), and
      // license_type 300 costs 3 bytes (one key byte plus a two-byte varint). Any field added to
      // encode must also be added here.
      public override fun encodedSize(`value`: Products): Int {
        var size = value.unknownFields.size
        size += Data_dir.ADAPTER.asRepeated().encodedSizeWithTag(1, value.data_dir)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.expiration_date)
        size += Install_registry_key.ADAPTER.asRepeated().encodedSizeWithTag(3,
            value.install_registry_key)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.license_id)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.license_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.name)
        size += Program_dir.ADAPTER.asRepeated().encodedSizeWithTag(7, value.program_dir)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.service_is_running)
        size += Service_registry_key.ADAPTER.asRepeated().encodedSizeWithTag(9,
            value.service_registry_key)
        size += Setup_dir.ADAPTER.asRepeated().encodedSizeWithTag(10, value.setup_dir)
        size += Uninstall_registry_key.ADAPTER.asRepeated().encodedSizeWithTag(11,
            value.uninstall_registry_key)
        size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.wallet_key)
        return size
      }

      // Each field is written under its tag in ascending tag order. Null scalars and empty lists
      // write nothing. Repeated message fields produce one tagged, length-prefixed record per
      // element, not a packed block.
      public override fun encode(writer: ProtoWriter, `value`: Products) {
        Data_dir.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.data_dir)
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.expiration_date)
        Install_registry_key.ADAPTER.asRepeated().encodeWithTag(writer, 3,
            value.install_registry_key)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.license_id)
        ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.license_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.name)
        Program_dir.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.program_dir)
        ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.service_is_running)
        Service_registry_key.ADAPTER.asRepeated().encodeWithTag(writer, 9,
            value.service_registry_key)
        Setup_dir.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.setup_dir)
        Uninstall_registry_key.ADAPTER.asRepeated().encodeWithTag(writer, 11,
            value.uninstall_registry_key)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.wallet_key)
        // Unknown bytes captured during decode are appended unchanged after the known fields. As a
        // result, fields from a newer schema survive a decode and re-encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      // Every field starts as null. Lists are created only when their first element arrives, so an
      // absent repeated field costs no allocation. Apart from the retained unknown bytes, the
      // result depends only on the bytes read.
      public override fun decode(reader: ProtoReader): Products {
        var data_dir: MutableList<Data_dir>? = null
        var expiration_date: Long? = null
        var install_registry_key: MutableList<Install_registry_key>? = null
        var license_id: String? = null
        var license_type: Int? = null
        var name: String? = null
        var program_dir: MutableList<Program_dir>? = null
        var service_is_running: Boolean? = null
        var service_registry_key: MutableList<Service_registry_key>? = null
        var setup_dir: MutableList<Setup_dir>? = null
        var uninstall_registry_key: MutableList<Uninstall_registry_key>? = null
        var wallet_key: String? = null
        // forEachTag visits each field key until the end of this message's bytes and returns the
        // bytes of every tag passed to readUnknownField. Every branch must consume its field's
        // value; otherwise the reader would misalign on the next key.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // On the first tag 1 the list is still null, so the safe call yields null and run
            // creates a list holding the first decoded element. Afterwards add returns true, so
            // the elvis branch is skipped. Either way the decode call runs exactly once per
            // occurrence. The same pattern is used for tags 3, 7, 9, 10 and 11.
            1 -> data_dir?.add(Data_dir.ADAPTER.decode(reader)) ?:
                run { data_dir = mutableListOf(Data_dir.ADAPTER.decode(reader)) }
            // If a scalar tag appears more than once, each read overwrites the previous one, so
            // the last occurrence wins, as protobuf requires for singular fields.
            2 -> expiration_date = ProtoAdapter.UINT64.decode(reader)
            3 -> install_registry_key?.add(Install_registry_key.ADAPTER.decode(reader)) ?:
                run { install_registry_key = 
                    mutableListOf(Install_registry_key.ADAPTER.decode(reader)) }
            4 -> license_id = ProtoAdapter.STRING.decode(reader)
            5 -> license_type = ProtoAdapter.UINT32.decode(reader)
            6 -> name = ProtoAdapter.STRING.decode(reader)
            7 -> program_dir?.add(Program_dir.ADAPTER.decode(reader)) ?: run { program_dir =
                mutableListOf(Program_dir.ADAPTER.decode(reader)) }
            8 -> service_is_running = ProtoAdapter.BOOL.decode(reader)
            9 -> service_registry_key?.add(Service_registry_key.ADAPTER.decode(reader)) ?:
                run { service_registry_key = 
                    mutableListOf(Service_registry_key.ADAPTER.decode(reader)) }
            10 -> setup_dir?.add(Setup_dir.ADAPTER.decode(reader)) ?: run { setup_dir =
                mutableListOf(Setup_dir.ADAPTER.decode(reader)) }
            11 -> uninstall_registry_key?.add(Uninstall_registry_key.ADAPTER.decode(reader)) ?:
                run { uninstall_registry_key = 
                  mutableListOf(Uninstall_registry_key.ADAPTER.decode(reader)) }
            12 -> wallet_key = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // orEmpty turns lists that never saw a tag into empty lists, keeping the constructor's
        // rule that repeated fields are never null.
        return Products(
          data_dir = data_dir.orEmpty(),
          expiration_date = expiration_date,
          install_registry_key = install_registry_key.orEmpty(),
          license_id = license_id,
          license_type = license_type,
          name = name,
          program_dir = program_dir.orEmpty(),
          service_is_running = service_is_running,
          service_registry_key = service_registry_key.orEmpty(),
          setup_dir = setup_dir.orEmpty(),
          uninstall_registry_key = uninstall_registry_key.orEmpty(),
          wallet_key = wallet_key,
          unknownFields = unknownFields
        )
      }

      // Only the nested message lists are redacted, each by its own element adapter, and the
      // unknown bytes are dropped because their contents cannot be inspected. The scalar fields,
      // including license_id and wallet_key, are carried over unchanged by copy.
      public override fun redact(`value`: Products): Products = value.copy(
        data_dir = value.data_dir.redactElements(Data_dir.ADAPTER),
        install_registry_key = value.install_registry_key.redactElements(Install_registry_key.ADAPTER),
        program_dir = value.program_dir.redactElements(Program_dir.ADAPTER),
        service_registry_key = value.service_registry_key.redactElements(Service_registry_key.ADAPTER),
        setup_dir = value.setup_dir.redactElements(Setup_dir.ADAPTER),
        uninstall_registry_key =
            value.uninstall_registry_key.redactElements(Uninstall_registry_key.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed at zero, so Java serialization of Products sees a stable class version identifier.
     */
    private const val serialVersionUID: Long = 0L
  }
}
