/*
 * Converts `Action.OpenBrowserAction` to and from a JSON object with the keys label, color, style,
 * url and useInAppBrowser. `fromJson` reads keys in any order into locals. It then builds the
 * object in one of two ways. If useInAppBrowser was present, it calls the primary constructor.
 * Otherwise it calls a reflected synthetic constructor, which lets the class's declared default
 * fill in the missing flag. `toJson` always writes all five keys in a fixed order.
 */
package com.avast.android.feed.data.definition

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class Action_OpenBrowserActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Action.OpenBrowserAction>() {
    /**
     * The order of these names fixes the index that `selectName` returns, so the branches in
     * `fromJson` must keep the same numbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label",
            "color", "style", "url", "useInAppBrowser")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "label")

    private val urlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "url")

    /**
     * The Boolean adapter can yield null for a JSON null, which `fromJson` turns into an error
     * instead of accepting it.
     */
    private val inAppBrowserAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isInAppBrowserEnable")

    @Volatile
    private var cachedConstructor: Constructor<Action.OpenBrowserAction>? = null

    /**
     * The capacity is the exact length: 21 characters of prefix, plus 24 for the type name, plus 1
     * for the parenthesis, gives 46.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("Action.OpenBrowserAction").append(')')
    }

    override fun fromJson(reader: JsonReader): Action.OpenBrowserAction {
        var label: String? = null
        var color: String? = null
        var style: String? = null
        var url: String? = null
        var isInAppBrowserEnable = false
        // Each set bit tells the synthetic constructor to use that parameter's declared default.
        // Only bit 4, for the flag, is ever cleared, so the mask ends as either -1 or -1 and
        // 0xffffffef = -17.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. An unknown name (-1) is skipped
            // together with its value so that the reader stays aligned.
            when (reader.selectName(options)) {
                0 -> label = stringAdapter.fromJson(reader)
                1 -> color = stringAdapter.fromJson(reader)
                2 -> style = stringAdapter.fromJson(reader)
                // An explicit null url fails here as "unexpected null". A url key that never
                // appears is caught only after the loop, as "missing property".
                3 -> url = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                        "url", reader)
                4 -> {
                    isInAppBrowserEnable = inAppBrowserAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isInAppBrowserEnable", "useInAppBrowser", reader)
                    // Mark the defaulted property as present
                    mask = mask and 0xffffffef.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every defaulted property was present, so the primary constructor can be used
        if (mask == -17) {
            // The flag was present, so its parsed value is used directly with no reflection.
            return Action.OpenBrowserAction(
                label = label,
                color = color,
                style = style,
                url = url ?: throw Util.missingProperty("url", "url", reader),
                isInAppBrowserEnable = isInAppBrowserEnable
            )
        }

        // Lookup the synthetic constructor that takes all the fields plus the mask and the marker.
        val localConstructor = cachedConstructor ?: Action.OpenBrowserAction::class.java
                .getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, String::class.java, Boolean::class.java,
                        Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { cachedConstructor = it }

        // The mask here is -1, so the passed `false` is ignored in favour of the declared default.
        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(
                label,
                color,
                style,
                url
                        ?: throw Util.missingProperty("url", "url", reader),
                isInAppBrowserEnable,
                mask,
                null
        )
    }

    override fun toJson(writer: JsonWriter, action: Action.OpenBrowserAction?) {
        if (action == null) {
            // A null top-level value is rejected; callers must wrap the adapter with `nullSafe()`
            // to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, action.label)
        writer.name("color")
        stringAdapter.toJson(writer, action.color)
        writer.name("style")
        stringAdapter.toJson(writer, action.style)
        writer.name("url")
        urlAdapter.toJson(writer, action.url)
        writer.name("useInAppBrowser")
        inAppBrowserAdapter.toJson(writer, action.isInAppBrowserEnable)
        writer.endObject()
    }
}
