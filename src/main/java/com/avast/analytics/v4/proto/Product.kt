/*
 * Models one product record as an immutable proto2 message handled by the Wire runtime: twenty
 * optional scalar, string and enum fields, a repeated list of ModuleDetails, and any bytes that
 * could not be matched to a known field. Callers either construct it directly, call copy(), or
 * fill a Builder and call build(); newBuilder() goes the other way, so a message can be changed by
 * rebuilding it. The companion ADAPTER converts between instances and protobuf bytes:
 * encodedSize() and encode() must agree field for field, and decode() must rebuild exactly what
 * encode() wrote. Unknown bytes flow from decode() into the instance, through newBuilder()/build()
 * and copy(), and back out at the end of encode(). Tag 12 has no field here, so any tag-12 data
 * lands in the unknown bytes like any other unrecognised tag.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * these values describe internal state of product e.g. deal etc.
 */
public class Product(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val id: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val edition: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.ModeType#ADAPTER"
  )
  @JvmField
  public val mode: ModeType? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.StateType#ADAPTER"
  )
  @JvmField
  public val state: StateType? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val lang: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val version_app: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val version_gui: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val build: Int? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val partner_id: String? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val deal: String? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val frontend_env: String? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.avast.analytics.v4.proto.Product${'$'}BackendEnvironment#ADAPTER"
  )
  @JvmField
  public val backend_env: BackendEnvironment? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val ipm_product: Int? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val store_id: String? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val tenant_id: String? = null,
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val repo_id: String? = null,
  @field:WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  public val internal_build: Boolean? = null,
  @field:WireField(
    tag = 19,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val policy_skup: String? = null,
  @field:WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val internal_name: String? = null,
  @field:WireField(
    tag = 21,
    adapter = "com.avast.analytics.v4.proto.ApplicationModule#ADAPTER"
  )
  @JvmField
  public val sender_application_module: ApplicationModule? = null,
  modules: List<ModuleDetails> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Product, Product.Builder>(ADAPTER, unknownFields) {
  // Declared in the body rather than the constructor because the constructor's modules argument
  // goes through immutableCopyOf, which takes "modules" as the name it reports, before it is
  // stored; the element order of the argument is kept, and that order is what equals, hashCode and
  // encode see.
  @field:WireField(
    tag = 22,
    adapter = "com.avast.analytics.v4.proto.ModuleDetails#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val modules: List<ModuleDetails> = immutableCopyOf("modules", modules)

  // Fills a fresh Builder with every field, including the unknown bytes, so that calling build()
  // on it without changes yields a message equal to this one.
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.edition = edition
    builder.mode = mode
    builder.state = state
    builder.lang = lang
    builder.version_app = version_app
    builder.version_gui = version_gui
    builder.build = build
    builder.partner_id = partner_id
    builder.deal = deal
    builder.frontend_env = frontend_env
    builder.backend_env = backend_env
    builder.ipm_product = ipm_product
    builder.store_id = store_id
    builder.tenant_id = tenant_id
    builder.repo_id = repo_id
    builder.internal_build = internal_build
    builder.policy_skup = policy_skup
    builder.internal_name = internal_name
    builder.sender_application_module = sender_application_module
    builder.modules = modules
    // Without this step, unrecognised tags and unrecognised enum numbers read by decode would be
    // lost whenever a message is changed through a Builder and then re-encoded.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Two messages are equal only when their unknown bytes also match, so messages with the same
  // known fields but different unknown data compare unequal; modules is compared as a list, so the
  // same elements in a different order also make them unequal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Product) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (edition != other.edition) return false
    if (mode != other.mode) return false
    if (state != other.state) return false
    if (lang != other.lang) return false
    if (version_app != other.version_app) return false
    if (version_gui != other.version_gui) return false
    if (build != other.build) return false
    if (partner_id != other.partner_id) return false
    if (deal != other.deal) return false
    if (frontend_env != other.frontend_env) return false
    if (backend_env != other.backend_env) return false
    if (ipm_product != other.ipm_product) return false
    if (store_id != other.store_id) return false
    if (tenant_id != other.tenant_id) return false
    if (repo_id != other.repo_id) return false
    if (internal_build != other.internal_build) return false
    if (policy_skup != other.policy_skup) return false
    if (internal_name != other.internal_name) return false
    if (sender_application_module != other.sender_application_module) return false
    if (modules != other.modules) return false
    return true
  }

  // The result is cached in the inherited hashCode property, where 0 means not yet computed;
  // caching is possible because no field changes after construction. A message whose computed hash
  // happens to be 0 is recomputed on every call. Each step multiplies the running value by 37 and
  // adds the next field's hash, with 0 for a null field: a running value of 1 followed by id = 5
  // gives 1 * 37 + 5 = 42.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (edition?.hashCode() ?: 0)
      result = result * 37 + (mode?.hashCode() ?: 0)
      result = result * 37 + (state?.hashCode() ?: 0)
      result = result * 37 + (lang?.hashCode() ?: 0)
      result = result * 37 + (version_app?.hashCode() ?: 0)
      result = result * 37 + (version_gui?.hashCode() ?: 0)
      result = result * 37 + (build?.hashCode() ?: 0)
      result = result * 37 + (partner_id?.hashCode() ?: 0)
      result = result * 37 + (deal?.hashCode() ?: 0)
      result = result * 37 + (frontend_env?.hashCode() ?: 0)
      result = result * 37 + (backend_env?.hashCode() ?: 0)
      result = result * 37 + (ipm_product?.hashCode() ?: 0)
      result = result * 37 + (store_id?.hashCode() ?: 0)
      result = result * 37 + (tenant_id?.hashCode() ?: 0)
      result = result * 37 + (repo_id?.hashCode() ?: 0)
      result = result * 37 + (internal_build?.hashCode() ?: 0)
      result = result * 37 + (policy_skup?.hashCode() ?: 0)
      result = result * 37 + (internal_name?.hashCode() ?: 0)
      result = result * 37 + (sender_application_module?.hashCode() ?: 0)
      // modules is never null, so its list hash is used directly, without the null fallback the
      // other fields need.
      result = result * 37 + modules.hashCode()
      hashCode = result
    }
    return result
  }

  // Lists only the fields that are set and a non-empty modules list, in tag order; the unknown
  // bytes are never printed. String fields go through sanitize and enums print their constant
  // names, so id = 3 with lang = "en" gives Product{id=3, lang=en}. A message with nothing set
  // prints Product{}.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (id != null) result += """id=$id"""
    if (edition != null) result += """edition=$edition"""
    if (mode != null) result += """mode=$mode"""
    if (state != null) result += """state=$state"""
    if (lang != null) result += """lang=${sanitize(lang)}"""
    if (version_app != null) result += """version_app=${sanitize(version_app)}"""
    if (version_gui != null) result += """version_gui=${sanitize(version_gui)}"""
    if (build != null) result += """build=$build"""
    if (partner_id != null) result += """partner_id=${sanitize(partner_id)}"""
    if (deal != null) result += """deal=${sanitize(deal)}"""
    if (frontend_env != null) result += """frontend_env=${sanitize(frontend_env)}"""
    if (backend_env != null) result += """backend_env=$backend_env"""
    if (ipm_product != null) result += """ipm_product=$ipm_product"""
    if (store_id != null) result += """store_id=${sanitize(store_id)}"""
    if (tenant_id != null) result += """tenant_id=${sanitize(tenant_id)}"""
    if (repo_id != null) result += """repo_id=${sanitize(repo_id)}"""
    if (internal_build != null) result += """internal_build=$internal_build"""
    if (policy_skup != null) result += """policy_skup=${sanitize(policy_skup)}"""
    if (internal_name != null) result += """internal_name=${sanitize(internal_name)}"""
    if (sender_application_module != null) result += """sender_application_module=$sender_application_module"""
    if (modules.isNotEmpty()) result += """modules=$modules"""
    return result.joinToString(prefix = "Product{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to this message's current value, so only the named arguments change.
  // The result goes through the primary constructor, so modules passes through immutableCopyOf
  // again and the new instance starts with its own empty hash cache. redact in ADAPTER relies on
  // this method.
  public fun copy(
    id: Int? = this.id,
    edition: Int? = this.edition,
    mode: ModeType? = this.mode,
    state: StateType? = this.state,
    lang: String? = this.lang,
    version_app: String? = this.version_app,
    version_gui: String? = this.version_gui,
    build: Int? = this.build,
    partner_id: String? = this.partner_id,
    deal: String? = this.deal,
    frontend_env: String? = this.frontend_env,
    backend_env: BackendEnvironment? = this.backend_env,
    ipm_product: Int? = this.ipm_product,
    store_id: String? = this.store_id,
    tenant_id: String? = this.tenant_id,
    repo_id: String? = this.repo_id,
    internal_build: Boolean? = this.internal_build,
    policy_skup: String? = this.policy_skup,
    internal_name: String? = this.internal_name,
    sender_application_module: ApplicationModule? = this.sender_application_module,
    modules: List<ModuleDetails> = this.modules,
    unknownFields: ByteString = this.unknownFields,
  ): Product = Product(id, edition, mode, state, lang, version_app, version_gui, build, partner_id,
      deal, frontend_env, backend_env, ipm_product, store_id, tenant_id, repo_id, internal_build,
      policy_skup, internal_name, sender_application_module, modules, unknownFields)

  // Mutable counterpart of Product. Every field is public and optional, build() checks nothing,
  // and build() may be called repeatedly to get separate messages from the same state.
  public class Builder : Message.Builder<Product, Builder>() {
    @JvmField
    public var id: Int? = null

    @JvmField
    public var edition: Int? = null

    @JvmField
    public var mode: ModeType? = null

    @JvmField
    public var state: StateType? = null

    @JvmField
    public var lang: String? = null

    @JvmField
    public var version_app: String? = null

    @JvmField
    public var version_gui: String? = null

    @JvmField
    public var build: Int? = null

    @JvmField
    public var partner_id: String? = null

    @JvmField
    public var deal: String? = null

    @JvmField
    public var frontend_env: String? = null

    @JvmField
    public var backend_env: BackendEnvironment? = null

    @JvmField
    public var ipm_product: Int? = null

    @JvmField
    public var store_id: String? = null

    @JvmField
    public var tenant_id: String? = null

    @JvmField
    public var repo_id: String? = null

    @JvmField
    public var internal_build: Boolean? = null

    @JvmField
    public var policy_skup: String? = null

    @JvmField
    public var internal_name: String? = null

    @JvmField
    public var sender_application_module: ApplicationModule? = null

    // Starts as an empty list rather than null because the Product constructor takes a non-null
    // list; any list assigned here is handed to that constructor by build().
    @JvmField
    public var modules: List<ModuleDetails> = listOf()

    // buildUnknownFields() returns the bytes gathered through addUnknownFields, including those
    // that newBuilder copies over from an existing message.
    public override fun build(): Product = Product(
      id = id,
      edition = edition,
      mode = mode,
      state = state,
      lang = lang,
      version_app = version_app,
      version_gui = version_gui,
      build = build,
      partner_id = partner_id,
      deal = deal,
      frontend_env = frontend_env,
      backend_env = backend_env,
      ipm_product = ipm_product,
      store_id = store_id,
      tenant_id = tenant_id,
      repo_id = repo_id,
      internal_build = internal_build,
      policy_skup = policy_skup,
      internal_name = internal_name,
      sender_application_module = sender_application_module,
      modules = modules,
      unknownFields = buildUnknownFields()
    )
  }

  // Enum stored in backend_env. Each constant carries the number written on the wire, which is
  // separate from its ordinal, and no constant uses 0.
  public enum class BackendEnvironment(
    override val `value`: Int,
  ) : WireEnum {
    PRODUCTION(1),

    STAGE(2),

    TEST(3),

    DEVELOPMENT(4),
    ;

    /**
     * Holds the adapter and the number lookup that decode relies on for tag 13.
     */
    public companion object {
      /**
       * The mapping from numbers to constants is left to fromValue below. When fromValue returns
       * null, the EnumAdapter base throws ProtoAdapter.EnumConstantNotFoundException, which
       * Product's decode catches for tag 13.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<BackendEnvironment> = object : EnumAdapter<BackendEnvironment>(
          BackendEnvironment::class, Syntax.PROTO_2, null) {
        public override fun fromValue(`value`: Int): BackendEnvironment? =
            BackendEnvironment.fromValue(value)
      }

      /**
       * Maps a wire number back to a constant: 3 gives TEST, while 0, 5 or a negative number give
       * null.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): BackendEnvironment? = when (value) {
        1 -> PRODUCTION
        2 -> STAGE
        3 -> TEST
        4 -> DEVELOPMENT
        else -> null
      }
    }
  }

  // Single adapter shared by every Product instance. It uses LENGTH_DELIMITED because a message
  // nested in another is written with a length prefix, and it carries the type URL that identifies
  // this message type when it is packed into an Any.
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Product> = object : ProtoAdapter<Product>(
      FieldEncoding.LENGTH_DELIMITED, 
      Product::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.Product", 
      Syntax.PROTO_2, 
      null
    ) {
      // Adds up the bytes that encode will write, field by field. A null field contributes 0. id =
      // 1 costs two bytes: the key (1 << 3) | 0 = 8 fits in one byte, and the varint 1 takes one
      // more. lang = "en" costs four: a key byte of (5 << 3) | 2 = 42, a length byte and two data
      // bytes. Any field added to encode must also be added here, or length prefixes written for
      // nested messages will be wrong.
      public override fun encodedSize(`value`: Product): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.id)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.edition)
        size += ModeType.ADAPTER.encodedSizeWithTag(3, value.mode)
        size += StateType.ADAPTER.encodedSizeWithTag(4, value.state)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.lang)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.version_app)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.version_gui)
        size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.build)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.partner_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.deal)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.frontend_env)
        size += BackendEnvironment.ADAPTER.encodedSizeWithTag(13, value.backend_env)
        size += ProtoAdapter.INT32.encodedSizeWithTag(14, value.ipm_product)
        size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.store_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.tenant_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.repo_id)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(18, value.internal_build)
        size += ProtoAdapter.STRING.encodedSizeWithTag(19, value.policy_skup)
        size += ProtoAdapter.STRING.encodedSizeWithTag(20, value.internal_name)
        size += ApplicationModule.ADAPTER.encodedSizeWithTag(21, value.sender_application_module)
        // Repeated elements are not packed: each element gets its own tag-22 key and length
        // prefix, and an empty list adds nothing.
        size += ModuleDetails.ADAPTER.asRepeated().encodedSizeWithTag(22, value.modules)
        return size
      }

      // Writes the set fields in ascending tag order and skips nulls, then appends the unknown
      // bytes, so unknown data always ends up after the known fields, whatever its position in the
      // input that decode read.
      public override fun encode(writer: ProtoWriter, `value`: Product) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.edition)
        ModeType.ADAPTER.encodeWithTag(writer, 3, value.mode)
        StateType.ADAPTER.encodeWithTag(writer, 4, value.state)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.lang)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.version_app)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.version_gui)
        ProtoAdapter.INT32.encodeWithTag(writer, 8, value.build)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.partner_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.deal)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.frontend_env)
        BackendEnvironment.ADAPTER.encodeWithTag(writer, 13, value.backend_env)
        ProtoAdapter.INT32.encodeWithTag(writer, 14, value.ipm_product)
        ProtoAdapter.STRING.encodeWithTag(writer, 15, value.store_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 16, value.tenant_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 17, value.repo_id)
        ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.internal_build)
        ProtoAdapter.STRING.encodeWithTag(writer, 19, value.policy_skup)
        ProtoAdapter.STRING.encodeWithTag(writer, 20, value.internal_name)
        ApplicationModule.ADAPTER.encodeWithTag(writer, 21, value.sender_application_module)
        ModuleDetails.ADAPTER.asRepeated().encodeWithTag(writer, 22, value.modules)
        // Writing the raw bytes back is what lets unrecognised tags and unrecognised enum numbers
        // survive a decode followed by an encode.
        writer.writeBytes(value.unknownFields)
      }

      // Every local starts as null, or as an empty list for modules. forEachTag calls the lambda
      // once per field in the input and returns the bytes saved for tags this adapter does not
      // handle. When a non-repeated tag appears more than once, the last occurrence wins. Tags
      // that match no branch, such as 12 or any tag above 22, are read by readUnknownField and
      // kept in those bytes.
      public override fun decode(reader: ProtoReader): Product {
        var id: Int? = null
        var edition: Int? = null
        var mode: ModeType? = null
        var state: StateType? = null
        var lang: String? = null
        var version_app: String? = null
        var version_gui: String? = null
        var build: Int? = null
        var partner_id: String? = null
        var deal: String? = null
        var frontend_env: String? = null
        var backend_env: BackendEnvironment? = null
        var ipm_product: Int? = null
        var store_id: String? = null
        var tenant_id: String? = null
        var repo_id: String? = null
        var internal_build: Boolean? = null
        var policy_skup: String? = null
        var internal_name: String? = null
        var sender_application_module: ApplicationModule? = null
        val modules = mutableListOf<ModuleDetails>()
        // Enum values not known to this build are kept as unknown fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.INT32.decode(reader)
            2 -> edition = ProtoAdapter.INT32.decode(reader)
            // When the number is not a known ModeType constant, mode keeps whatever an earlier
            // tag-3 occurrence set, or stays null. The raw number is saved under tag 3 with VARINT
            // encoding, so encode later writes it back unchanged. Tags 4, 13 and 21 follow the
            // same pattern.
            3 -> try {
              mode = ModeType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> try {
              state = StateType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> lang = ProtoAdapter.STRING.decode(reader)
            6 -> version_app = ProtoAdapter.STRING.decode(reader)
            7 -> version_gui = ProtoAdapter.STRING.decode(reader)
            8 -> build = ProtoAdapter.INT32.decode(reader)
            9 -> partner_id = ProtoAdapter.STRING.decode(reader)
            10 -> deal = ProtoAdapter.STRING.decode(reader)
            11 -> frontend_env = ProtoAdapter.STRING.decode(reader)
            13 -> try {
              backend_env = BackendEnvironment.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            14 -> ipm_product = ProtoAdapter.INT32.decode(reader)
            15 -> store_id = ProtoAdapter.STRING.decode(reader)
            16 -> tenant_id = ProtoAdapter.STRING.decode(reader)
            17 -> repo_id = ProtoAdapter.STRING.decode(reader)
            18 -> internal_build = ProtoAdapter.BOOL.decode(reader)
            19 -> policy_skup = ProtoAdapter.STRING.decode(reader)
            20 -> internal_name = ProtoAdapter.STRING.decode(reader)
            21 -> try {
              sender_application_module = ApplicationModule.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Each tag-22 occurrence decodes one ModuleDetails and appends it, so the list keeps
            // the order of the input and may contain duplicates.
            22 -> modules.add(ModuleDetails.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable modules list is handed to the constructor, which passes it through
        // immutableCopyOf before storing it.
        return Product(
          id = id,
          edition = edition,
          mode = mode,
          state = state,
          lang = lang,
          version_app = version_app,
          version_gui = version_gui,
          build = build,
          partner_id = partner_id,
          deal = deal,
          frontend_env = frontend_env,
          backend_env = backend_env,
          ipm_product = ipm_product,
          store_id = store_id,
          tenant_id = tenant_id,
          repo_id = repo_id,
          internal_build = internal_build,
          policy_skup = policy_skup,
          internal_name = internal_name,
          sender_application_module = sender_application_module,
          modules = modules,
          unknownFields = unknownFields
        )
      }

      // Redacts each element of modules with ModuleDetails' own adapter and drops all unknown
      // bytes. Every other field is carried over unchanged through copy().
      public override fun redact(`value`: Product): Product = value.copy(
        modules = value.modules.redactElements(ModuleDetails.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version number for Java serialization of this class; changing it would stop instances
     * serialized earlier from being read back.
     */
    private const val serialVersionUID: Long = 0L
  }
}
