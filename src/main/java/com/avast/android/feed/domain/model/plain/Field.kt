/*
 * A typed card field with an optional string value that can be changed later. Equality and hashing
 * use the type and the value.
 */
package com.avast.android.feed.domain.model.plain

/**
 * stringValue feeds hashCode, so it should stay unchanged while the Field sits in a hash-based set
 * such as CoreModel.fields.
 */
class Field(val type: Type, var stringValue: String? = null) {

    enum class Type {
        Title,
        Text,
        Icon,
        Image,
        Color,
        BtnThumbDown,
        DescThumbDown,
        DescThumbUp,
        TitleThumbDown,
        TitleThumbUp,
        Type,
        TopicTitle,
        TopicIcon,
        StripeText,
        LeftRibbonColor,
        LeftRibbonText,
        RightRibbonColor,
        RightRibbonText,
    }

    override fun equals(other: Any?): Boolean {
        if(this === other) {
            return true
        }
        if(other !is Field) {
            return false
        }

        if(type != other.type) {
            return false
        }
        if(stringValue != other.stringValue) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // A null value hashes as 0, so two fields of the same type that both have null values are
        // equal and hash alike.
        result = 31 * result + (stringValue?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Field(type=$type, stringValue=$stringValue)"
    }


}
