/*
 * Material card that hosts a RecyclerView plus an optional icon, title and subtitle. The setters
 * forward to child views that are looked up by id under rootView. The icon and subtitle setters
 * also make their view visible. Every setter that goes through withViewById silently does nothing
 * when the id is absent. recyclerView and rootView are lateinit, so they must be assigned before
 * setAdapter, setOrientation or any id lookup, otherwise UninitializedPropertyAccessException is
 * thrown.
 */
package com.avast.android.ui.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.ui.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.color.MaterialColors

class CardListSpec2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialCardView(context, attrs) {
    private lateinit var recyclerView: RecyclerView
    private lateinit var rootView: View

    fun setAdapter(customAdapter: RecyclerView.Adapter<@JvmSuppressWildcards RecyclerView.ViewHolder>) {
        recyclerView.adapter = customAdapter
    }

    fun setIcon(@DrawableRes icon: Int) {
        withViewById<ImageView>(R.id.card_list_spec2_icon) { view ->
            view.visibility = VISIBLE
            view.setImageResource(icon)
        }
    }

    fun setIconClickListener(listener: OnClickListener) {
        withViewById<ImageView>(R.id.card_list_spec2_icon) { view ->
            view.setOnClickListener { viewClicked ->
                listener.onClick(viewClicked)
            }
        }
    }

    /**
     * The string is resolved even when the icon view is absent, so an invalid resource id still
     * throws Resources.NotFoundException.
     */
    fun setIconContentDescription(@StringRes contentDescription: Int) {
        getResources().getString(contentDescription).let { resolvedString ->
            withViewById<ImageView>(R.id.card_list_spec2_icon) { view ->
                view.contentDescription = resolvedString
            }
        }
    }

    fun setIconContentDescription(contentDescription: String) {
        withViewById<ImageView>(R.id.card_list_spec2_icon) { view ->
            view.contentDescription = contentDescription
        }
    }

    fun setOrientation(@RecyclerView.Orientation orientation: Int) {
        // Replaces the layout manager with a non-reversed LinearLayoutManager in the given
        // direction; the adapter already set stays attached.
        recyclerView.layoutManager = LinearLayoutManager(context, orientation, false)
    }

    /**
     * The outline shadow color properties exist only from API 28, so callers must skip this call
     * on older devices.
     */
    @RequiresApi(Build.VERSION_CODES.P)
    fun setShadowColor(@ColorInt color: Int) {
        withViewById<MaterialCardView>(R.id.card_list_spec2_card) { view ->
            val resolvedColor = MaterialColors.getColor(view, color, 0)
            view.outlineAmbientShadowColor = resolvedColor
            view.outlineSpotShadowColor = resolvedColor
        }
    }

    fun setSubTitle(subTitle: CharSequence) {
        withViewById<TextView>(R.id.card_list_spec2_subtitle) { view ->
            view.visibility = VISIBLE
            view.text = subTitle
        }
    }

    fun setTitle(title: CharSequence) {
        withViewById<TextView>(R.id.card_list_spec2_title) { view ->
            view.text = title
        }
    }

    // Runs body only when the view with the given id exists in the content view.
    private fun <T : View> withViewById(@IdRes viewId: Int, body: (T) -> Unit) {
        rootView.findViewById<T>(viewId)?.let(body)
    }
}
