/*
 * Converts MyAvastConsents to and from a JSON object with four boolean fields, using one shared
 * Boolean adapter for every field. fromJson matches each name to an index in the options table and
 * records which fields appeared in a bitmask. If all four appeared, it calls the constructor
 * directly. Otherwise it calls a reflective constructor that takes the mask, so Kotlin defaults
 * fill the absent fields. toJson always writes all four names in a fixed order.
 */
package com.avast.android.my

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

public class MyAvastConsentsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MyAvastConsents>() {
  /**
   * The order of these names must stay in step with the indices 0 to 3 handled in fromJson,
   * because selectName returns a position in this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productMarketing",
      "productDevelopment", "thirdPartyApplications", "thirdPartyAnalytics")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaObjectType,
      emptySet(), "productMarketing")

  @Volatile
  private var constructorRef: Constructor<MyAvastConsents>? = null

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("MyAvastConsents").append(')')
  }

  public override fun fromJson(reader: JsonReader): MyAvastConsents? {
    var productMarketing: Boolean? = null
    var productDevelopment: Boolean? = null
    var thirdPartyApplications: Boolean? = null
    var thirdPartyAnalytics: Boolean? = null
    // The mask starts with every bit set, and reading field n clears bit n, so after the loop a
    // set bit marks a field that was absent and must take its default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated name is read again and overwrites the earlier value, and its bit is simply
      // cleared again.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          productMarketing = booleanAdapter.fromJson(reader)
          mask = mask and (1.inv())
        }
        1 -> {
          productDevelopment = booleanAdapter.fromJson(reader)
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          thirdPartyApplications = booleanAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          thirdPartyAnalytics = booleanAdapter.fromJson(reader)
          mask = mask and (1 shl 3).inv()
        }
      }
    }
    reader.endObject()
    // This value has only the low four bits cleared, meaning every field appeared; for example, if
    // only productMarketing and thirdPartyAnalytics appear, the mask is 0xfffffff6 and the
    // reflective path runs.
    if (mask == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MyAvastConsents(
          productMarketing = productMarketing,
          productDevelopment = productDevelopment,
          thirdPartyApplications = thirdPartyApplications,
          thirdPartyAnalytics = thirdPartyAnalytics)
    }
    // The constructor lookup is cached in a volatile field so other threads see it once found; a
    // race only makes the lookup run twice.
    val localConstructorRef = this.constructorRef
    val constructor: Constructor<MyAvastConsents> = localConstructorRef ?:
        MyAvastConsents::class.java.getDeclaredConstructor(java.lang.Boolean::class.java,
        java.lang.Boolean::class.java, java.lang.Boolean::class.java, java.lang.Boolean::class.java,
        Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the marker parameter that the synthetic default constructor expects
    // after the mask.
    return constructor.newInstance(
        productMarketing,
        productDevelopment,
        thirdPartyApplications,
        thirdPartyAnalytics,
        mask,
        null);
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value_: MyAvastConsents?) {
    if (value_ == null) {
      // Null values are rejected here, so writing a nullable value requires the nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productMarketing")
    booleanAdapter.toJson(writer, value_.productMarketing)
    writer.name("productDevelopment")
    booleanAdapter.toJson(writer, value_.productDevelopment)
    writer.name("thirdPartyApplications")
    booleanAdapter.toJson(writer, value_.thirdPartyApplications)
    writer.name("thirdPartyAnalytics")
    booleanAdapter.toJson(writer, value_.thirdPartyAnalytics)
    writer.endObject()
  }
}
