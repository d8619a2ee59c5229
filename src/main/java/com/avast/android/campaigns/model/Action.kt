/*
 * Turns a campaign action into an Android Intent that the caller can start. The companion's
 * fromPojo maps the parsed data object into this Parcelable model, unwrapping the background color
 * to its raw value and converting the extras. toIntent then builds the Intent step by step from
 * the action id, URI, component, categories, extras and package. Equality, hashing and toString
 * cover every constructor field, private ones included, so two actions mapped from equal data
 * compare equal.
 */
package com.avast.android.campaigns.model

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import com.avast.android.campaigns.internal.util.IntentUtils
import com.avast.android.campaigns.model.notifications.Extra
import com.avast.android.campaigns.model.notifications.Extra.Companion.fromPojoList
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

@Parcelize
class Action(
    val id: String,
    val title: String?,
    private val uri: String?,
    private val clazz: String?,
    val titleExpanded: String?,
    val backgroundColor: Int?,
    val iconUrl: String?,
    private val categories: List<String>?,
    val extras: List<Extra>?,
    private val currentApp: Boolean
) : Parcelable {
    companion object {
        fun fromPojo(pojo: com.avast.android.campaigns.data.pojo.Action) = with(pojo) {
            Action(
            id = id,
            title = title,
            uri = uri,
            clazz = clazz,
            titleExpanded = titleExpanded,
            backgroundColor = backgroundColor?.value,
            iconUrl = iconUrl,
            categories = categories,
            extras = extras?.fromPojoList(),
            currentApp = currentApp
        )
        }
    }

    /**
     * Returns the text of the first extra stored under one of the keys, or null when none is.
     */
    fun findExtraValue(vararg keys: String): String? =
        extras?.firstOrNull { it.key in keys }?.value?.let { (it as? JsonPrimitive)?.contentOrNull }

    fun toIntent(context: Context): Intent {
        val intent = Intent()
        // A blank id leaves the Intent without an action. Otherwise the trimmed id becomes the
        // action, and the URI step below depends on it.
        if (id.isNotEmpty()) {
            intent.action = id.trim()
        }
        // The URI is applied only when the action is exactly Intent.ACTION_VIEW, so a URI on any
        // other action is dropped.
        if (!uri.isNullOrEmpty() && Intent.ACTION_VIEW == intent.action) {
            intent.data = Uri.parse(uri.trim())
            // A URI with the internal scheme is passed, together with the context, to
            // IntentUtils.withVerifyExtra before the Intent is returned.
            if (intent.data?.scheme == "internal") {
                IntentUtils.withVerifyExtra(intent, context)
            }
        }
        if (!clazz.isNullOrEmpty()) {
            // "package/class" form
            clazz.indexOf('/').let {
                // A slash at index 0, or no slash at all, sets no component. For example
                // "com.example/com.example.Main" gives package "com.example" and class
                // "com.example.Main". Neither part is trimmed.
                if (it > 0) {
                    val pkg = clazz.substring(0, it)
                    val cls = clazz.substring(it + 1)
                    intent.setComponent(ComponentName(pkg, cls))
                }
            }
        }
        categories?.let { categoriesArray ->
            categoriesArray.forEach {
                intent.addCategory(it.trim())
            }
        }
        extras?.let {
            it.forEach { it.addToIntent(intent) }
        }
        // When set, the Intent is limited to this app's own package.
        if (currentApp) {
            intent.setPackage(context.packageName.trim())
        }

        return intent
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Action) return false

        return id == other.id
                && title == other.title
                && uri == other.uri
                && clazz == other.clazz
                && titleExpanded == other.titleExpanded
                && backgroundColor == other.backgroundColor
                && iconUrl == other.iconUrl
                && categories == other.categories
                && extras == other.extras
                && currentApp == other.currentApp
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (uri?.hashCode() ?: 0)
        result = 31 * result + (clazz?.hashCode() ?: 0)
        result = 31 * result + (titleExpanded?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + (categories?.hashCode() ?: 0)
        result = 31 * result + (extras?.hashCode() ?: 0)
        result = 31 * result + currentApp.hashCode()
        return result
    }

    override fun toString(): String {
        return "Action(" +
                "id=$id," +
                " title=$title," +
                " uri=$uri," +
                " clazz=$clazz," +
                " titleExpanded=$titleExpanded," +
                " backgroundColor=$backgroundColor," +
                " iconUrl=$iconUrl," +
                " categories=$categories," +
                " extras=$extras," +
                " currentApp=$currentApp)"
    }
}
