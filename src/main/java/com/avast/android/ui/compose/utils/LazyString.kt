/*
 * Represents text that becomes a String only inside composition. It can be a plain string, an
 * annotated string, a string resource with format arguments, or a composable formatter run on the
 * Context. The extension functions switch over the sealed cases, so Res and Factory are resolved
 * through stringResource or LocalContext and need a composition. Each case defines value equality,
 * so equal descriptions compare equal without being resolved.
 */
package com.avast.android.ui.compose.utils

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString

@Immutable
public sealed interface LazyString {

    @Immutable
    data class AnnotatedStr(val value: AnnotatedString) : LazyString

    @Immutable
    class Factory(val key: String, val formatter: @Composable Context.() -> String) : LazyString {
        /**
         * Equality and hashing use only key. Two factories with the same key but different
         * formatters count as equal, so a key must identify its output.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (javaClass != other?.javaClass) {
                return false
            }
            val other = other as Factory
            return key == other.key
        }

        override fun hashCode(): Int {
            return key.hashCode()
        }
    }

    @Immutable
    class Res(val resId: Int, vararg val args: Any) : LazyString {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (javaClass != other?.javaClass) {
                return false
            }
            val other = other as Res
            if (resId != other.resId) {
                return false
            }
            // contentEquals compares the arguments element by element. An array's own equals would
            // compare only identity.
            return args.contentEquals(other.args)
        }

        override fun hashCode(): Int {
            var result = resId
            // Arrays.hashCode hashes by content, which matches the contentEquals check in equals.
            result = 31 * result + java.util.Arrays.hashCode(args)
            return result
        }
    }

    @Immutable
    data class Str(val value: String) : LazyString
}

@Composable
public fun LazyString.annotatedString(): AnnotatedString {
    // Only AnnotatedStr keeps its spans. Every other case is resolved to plain text and wrapped
    // without styling.
    val value: AnnotatedString = if (this !is LazyString.AnnotatedStr) AnnotatedString(string()) else this.value
    return value
}

@Composable
public fun LazyString?.isNullOrEmpty(): Boolean {
    val blank = when (this) {
        null -> true
        is LazyString.Str -> this.value.isEmpty()
        is LazyString.AnnotatedStr -> this.value.isEmpty()
        is LazyString.Res, is LazyString.Factory -> this.string().isEmpty()
    }
    return blank
}

@Composable
public fun LazyString.string(): String {
    val str: String = when (this) {
        is LazyString.Str -> this.value
        is LazyString.Res -> if (this.args.isEmpty()) {
            stringResource(this.resId)
        } else {
            stringResource(this.resId, *this.args)
        }
        is LazyString.Factory -> this.formatter(LocalContext.current)
        is LazyString.AnnotatedStr -> this.value.toString()
    }
    return str
}

/**
 * An empty receiver yields planText, or an empty Str when planText is null. A non-empty receiver
 * is kept as is: "".toLazyString("x") gives Str("x"), and "a".toLazyString("x") gives Str("a").
 */
public fun String.toLazyString(planText: String? = null): LazyString {
    return if (this.length == 0) {
        if (planText != null) LazyString.Str(planText) else LazyString.Str("")
    } else {
        LazyString.Str(this)
    }
}

/** This text as a plain lazy string, shown as it is. */
public fun String.toLazyStringWithDefaults(): LazyString = LazyString.Str(this)
