/*
 * Converts raw string values from feed models into Android values: button style attributes,
 * colors, strings and interpolated text. Resolvers return Result.Success or Result.Failure instead
 * of throwing, with a caller-supplied default used for blank input. Values classified as resource
 * references are looked up by name, and a lookup result of 0 is reported as a failure. Template
 * interpolation reads variables from an AppDataSourceHolder and returns null when any variable
 * cannot be provided.
 */
package com.avast.android.feed.presentation.model.map

import android.content.Context
import android.graphics.Color

import androidx.annotation.StringRes

import com.avast.android.feed.domain.model.plain.ActionModel
import com.avast.android.feed.logging.LH
import com.avast.android.feed.presentation.ResourceUtils
import com.avast.android.feed.presentation.model.ColorTyped
import com.avast.android.feed.repository.AppDataSourceHolder
import com.avast.android.feed.util.Result
import com.avast.android.ui.R

fun resolveButtonStyle(model: ActionModel, styleResource: String?): Result<Int> {
    val styleId = when (styleResource) {
        null -> {
            LH.coreLogger.verbose("Applying default button style for action: $model")
            // A null style is not an error; only an unknown style name produces a Failure.
            R.attr.buttonStyle
        }
        "buttonStyle" -> R.attr.buttonStyle
        "buttonStyleText" -> R.attr.buttonStyleText
        "buttonStyleTextSecondary" -> R.attr.buttonStyleTextSecondary
        "buttonStyleSecondary" -> R.attr.buttonStyleSecondary
        "buttonStyleCritical" -> R.attr.buttonStyleCritical
        "buttonStyleTextCritical" -> R.attr.buttonStyleTextCritical
        "buttonStyleMain",
        "buttonStylePremium",
        "buttonStyleTextMain",
        "buttonStyleTextPremium" -> {
            LH.coreLogger.info("$styleResource not yet implemented. Applying default button style for action: $model")
            // These four recognized names fall back to the default style with an info log, so they
            // never fail.
            R.attr.buttonStyle
        }
        else -> return Result.Failure("No style found for $styleResource")
    }
    return Result.Success(styleId)
}

fun resolveColor(context: Context, rawColor: String?, defaultColor: Int): Result<ColorTyped> {
    if (rawColor.isNullOrBlank()) {
        // A default of 0 is treated as absent, so blank input then fails.
        return if (defaultColor == 0) {
            Result.Failure("Raw resource was blank a default is missing")
        } else {
            Result.Success(ColorTyped(defaultColor, ColorTyped.Type.Resource))
        }
    }

    if (!ResourceUtils.isResourceReference(rawColor)) {
        // Literal colors are parsed here; an unparseable value makes Color.parseColor throw
        // IllegalArgumentException, which is not caught in this function.
        return Result.Success(ColorTyped(Color.parseColor(rawColor), ColorTyped.Type.Drawable))
    }

    val resId = ResourceUtils.getResourceId(context, rawColor, "color")
    return if (resId == 0) {
        Result.Failure("No resource found: $rawColor")
    } else {
        Result.Success(ColorTyped(resId, ColorTyped.Type.Resource))
    }
}

fun getVariableName(resourceName: String): String? {
    return if (resourceName.startsWith("\${") && resourceName.endsWith("}")) {
        // For "${user_name}" this returns "user_name", and for "${}" it returns an empty string.
        resourceName.substring(2, resourceName.length - 1)
    } else {
        null
    }
}

/**
 * Iterate the text once and replace all variables found with the ones provided by the provider. If the
 * provider does not support a variable (isVariableSupportedByAll is false), the method returns null.
 * Sample input: "This is interpolated: ${'$'}{my_variable} created at ${'$'}{second}"
 */
fun interpolateTemplate(text: String, provider: AppDataSourceHolder): String? {
    // Characters are copied to ret, while a variable name collects in buffer. For example, "Hi
    // ${name}!" with name giving "Bob" yields "Hi Bob!", and "\${x}" yields the literal "${x}"
    // because the escaped '$' never opens a variable.
    val ret = StringBuilder()
    var buffer = StringBuilder()
    var expectVariableStart = false // '$'
    var expectVariableEnd = false // '{'
    var skipNextChar = false // \'
    for (character in text) {
        if (skipNextChar) {

            // Append even special chars like '\' or '$'.
            ret.append(character)

            skipNextChar = false
            continue
        } else if (character == '\\') {

            // We can escape the variable sign, so it will not be interpreted
            skipNextChar = true
            continue
        } else if (character == '$') {
            // An unescaped '$' is never copied to the output. The start flag also stays set until
            // a variable closes, so a '{' that comes later still opens a variable.
            expectVariableStart = true
            continue
        } else if (expectVariableStart && character == '{') {
            expectVariableEnd = true
            continue
        } else if (expectVariableStart && expectVariableEnd) {
            if (character == '}') {

                // The variable is finished, let's replace it
                val variableId = buffer.toString()

                // Such a variable can't be interpolated, the whole text is dropped.
                if (!provider.isVariableSupportedByAll(variableId)) {
                    return null
                } else {
                    ret.append(provider.getStringVariable(variableId))

                    // Start again, let's wait for another variable.
                    buffer = StringBuilder()
                    expectVariableStart = false
                    expectVariableEnd = false
                    continue
                }
            } else {

                // We're in the variable, let's append its character and continue.
                buffer.append(character)
                continue
            }
        } else {
            // This is plain character and it's not begining of the variable, let's append.
            ret.append(character)
            continue
        }
    }

    // A variable that is never closed is dropped, together with its name; the text collected
    // before it is still returned.
    return ret.toString()
}

fun parseColorOrDefault(rawResource: String, defaultColor: Int): Int {
    // Both empty and unparseable input fall back to the default color, with a debug log.
    return if (rawResource.isNotEmpty()) {
        try {
            Color.parseColor(rawResource)
        } catch (e: IllegalArgumentException) {
            defaultColor(rawResource, defaultColor)
        }
    } else {
        defaultColor(rawResource, defaultColor)
    }
}

private fun defaultColor(value: String, defaultColor: Int): Int {
    LH.coreLogger.debug("Invalid color $value, using default")
    return defaultColor
}

fun resolveString(context: Context, rawString: String?, @StringRes defaultString: Int? = null): Result<String> {
    if (rawString.isNullOrBlank()) {
        // A null default and a default of 0 are both treated as missing.
        return if (defaultString == null || defaultString == 0) {
            Result.Failure("Resource can't be empty.")
        } else {
            Result.Success(context.getString(defaultString))
        }
    }

    if (!ResourceUtils.isResourceReference(rawString)) {
        // Text that is not a resource reference is returned exactly as given, without trimming.
        return Result.Success(rawString)
    }

    val resId = ResourceUtils.getResourceId(context, rawString, "string")
    return if (resId == 0) {
        Result.Failure("No resource found: $rawString")
    } else {
        Result.Success(context.getString(resId))
    }
}
