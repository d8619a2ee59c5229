/*
 * Renders permission instructions into one of two views: a single TextView for exactly one step,
 * or a container of numbered rows for several. Each instruction's string resource is resolved,
 * formatted with its arguments when they are present, and parsed as legacy-mode HTML. The
 * container is always cleared first, so repeated calls replace earlier rows rather than adding to
 * them.
 */
package com.avast.android.cleaner.permissions.acl.ui

import android.content.Context
import android.text.Spanned
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.avast.android.cleaner.permissions.acl.R
import com.avast.android.cleaner.permissions.acl.permissions.Instruction
import java.util.Locale

object PermissionInstructionsHelper {

    private fun buildInstructionText(context: Context, permission: Instruction): Spanned {
        val text = if (permission.formatArgs != null) {
            context.getString(permission.textId, permission.formatArgs)
        } else {
            context.getString(permission.textId)
        }
        return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    fun showInstructions(
        instructions: List<Instruction>,
        singlePermissionTextView: TextView,
        multiplePermissionsContainer: LinearLayout
    ) {
        val context = multiplePermissionsContainer.context

        // Clearing here also empties the container when the new list has zero or one entries.
        multiplePermissionsContainer.removeAllViews()

        // For three instructions, rows numbered 1, 2 and 3 are added and the single view is
        // hidden.
        when (instructions.size) {
            // With no instructions the single view is hidden and the container stays empty, so
            // nothing shows.
            0 -> {
                singlePermissionTextView.isGone = true
            }

            1 -> {
                singlePermissionTextView.text = buildInstructionText(context, instructions[0])
                singlePermissionTextView.isVisible = true
            }

            else -> {
                instructions.forEachIndexed { index, permission ->
                    val row = LayoutInflater.from(context).inflate(R.layout.item_instruction_step, null, false)
                    val numberText = row.findViewById<TextView>(R.id.instruction_number)
                    // Numbers start at 1 and follow the default locale's digit formatting.
                    numberText.text = String.format(Locale.getDefault(), "%d", index + 1)
                    row.findViewById<TextView>(R.id.instruction_text).text = buildInstructionText(context, permission)
                    multiplePermissionsContainer.addView(row)
                }
                singlePermissionTextView.isGone = true
            }
        }
    }
}
