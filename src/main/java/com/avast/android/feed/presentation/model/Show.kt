/*
 * Pairs each value a feed card shows with a Type that names its target resource. Each subclass
 * fixes the kind of value it carries. Because T is declared out, any subclass can be used where a
 * Show<Any> is expected.
 */
package com.avast.android.feed.presentation.model

import android.graphics.drawable.Drawable
import com.avast.android.feed.domain.model.loaded.LoadedField
import com.avast.android.feed2.core.R

sealed class Show<out T> {

    abstract val type: Type
    abstract val value : T

    data class DrawableShow(override val type: Type, override val value: Drawable) : Show<Drawable>()
    data class IntShow(override val type: Type, override val value: Int) : Show<Int>()
    data class StringShow(override val type: Type, override val value: String) : Show<String>()
    data class SingleActionShow(override val type: Type, override val value: SingleActionData) : Show<SingleActionData>()
    data class SingleInternalActionShow(override val type: Type, override val value: SingleInternalActionData) : Show<SingleInternalActionData>()
    /**
     * The value is always the Empty singleton, so two instances differ only by type.
     */
    data class EmptyShow(override val type: Type) : Show<LoadedField.EmptyField.Empty>(){
        override val value: LoadedField.EmptyField.Empty = LoadedField.EmptyField.Empty
    }
    /**
     * The defaults give FieldType, the Error marker and an empty message. The value is typed Any,
     * so callers may pass other payloads.
     */
    data class ErrorShow(
        override val type: Type = Type.FieldType,
        override val value: Any = Error,
        val errorMessage: String = ""
    ) : Show<Any>() {
        object Error
    }

    /**
     * When only resId is given, visibilityId is 0. Only TopicTitle and the two ribbon texts set a
     * second id.
     */
    enum class Type(val resId: Int, val visibilityId: Int = 0){
        Title(R.id.title),
        Text(R.id.text),
        Icon(R.id.icon),
        Image(R.id.image),
        Color(R.color.color),
        Button(R.id.button),
        RatingThumbDown(R.id.rating_thumb_down),
        RatingThumbUp(R.id.rating_thumb_up),
        BtnFaqText(R.id.btn_faq_text),
        /**
         * These share R.id.text with Text, and the TitleThumb entries share R.id.title, so resId
         * alone cannot identify a Type.
         */
        DescThumbDown(R.id.text),
        DescThumbUp(R.id.text),
        TitleThumbDown(R.id.title),
        TitleThumbUp(R.id.title),
        FieldType(R.string.field_type),
        TopicTitle(R.id.topic_title, R.id.topic_title_visibility),
        TopicIcon(R.id.topic_icon),
        StripeText(R.id.stripe_text),
        LeftRibbonColor(R.id.left_ribbon_color),
        LeftRibbonText(R.id.left_ribbon_text, R.id.left_ribbon_visibility),
        RightRibbonColor(R.id.right_ribbon_color),
        RightRibbonText(R.id.right_ribbon_text, R.id.right_ribbon_visibility)
    }
}
