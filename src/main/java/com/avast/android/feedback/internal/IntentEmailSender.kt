/*
 * Builds and launches email intents that carry a subject, a body and attachments shared as
 * FileProvider content URIs. buildEmailIntent finds mail clients with a mailto probe, builds a
 * SEND_MULTIPLE message, and aims it at the single or default client, or else at a chooser of
 * per-client copies. sendErrorReport composes the report subject and starts the result.
 */
package com.avast.android.feedback.internal

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Parcelable

import com.avast.android.feedback.R

import java.io.File
import java.util.Locale

internal class IntentEmailSender(private val context: Context) {

    @Throws(IntentSendEmailException::class)
    fun buildEmailIntent(
        subject: String,
        body: String,
        attachments: Collection<File>,
        recipient: String = "reports@mail.example"
    ): Intent {
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = Uri.parse("mailto:")   // to ensure only email apps handle this intent

        // check if there is an email client (ignore apps running in the "system" process)
        val emailClients = context.packageManager.queryIntentActivities(emailIntent, 0).filter {
            it.activityInfo.processName != "system"
        }

        if (emailClients.isEmpty()) {
            // no email client app found - throw exception
            throw IntentSendEmailException("No email client found")
        }

        // create the final email intent
        val finalEmailIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
        // The client list comes from the mailto probe, but the intent sent is SEND_MULTIPLE typed
        // message/rfc822 so that it can carry several attachment URIs.
        finalEmailIntent.type = "message/rfc822"
        finalEmailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
        finalEmailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        finalEmailIntent.putExtra(Intent.EXTRA_TEXT, body)

        // Must match the authority of the declared provider; getUriForFile throws
        // IllegalArgumentException for a file outside its configured paths.
        val authority = "${context.packageName}.FileProvider"

        // add attachment
        val uris = attachments.map { attachment ->
            LogHolder.feedbackLog.debug("sendEmail(): add attachment: $attachment (${attachment.length()})")
            androidx.core.content.FileProvider.getUriForFile(context, authority, attachment) as Parcelable
        }
        // Lets the receiving client read the content URIs.
        finalEmailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        finalEmailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))

        // first check if there is only one
        val sendIntent =
            if (emailClients.size != 1) {
                // if there are multiple apps, look for the default one
                emailClients.firstOrNull { it.isDefault }
            } else {
                emailClients.first()
            }

        return if (sendIntent != null) {
            LogHolder.feedbackLog.info("Sending email using $sendIntent")
            finalEmailIntent.component =
                ComponentName(sendIntent.activityInfo.packageName, sendIntent.activityInfo.name)
            finalEmailIntent
        } else {
            // no default app set - wrap the final intent and show chooser dialog
            val targetedShareIntents = createTargetedIntents(finalEmailIntent, emailClients)
            // Here there are at least two clients, so the first copy becomes the chooser target
            // and the rest go in EXTRA_INITIAL_INTENTS, so that each client appears once.
            val chooserIntent = Intent.createChooser(
                targetedShareIntents.removeAt(0),
                context.getString(R.string.feedback_choose_email_client)
            )
            chooserIntent.putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                targetedShareIntents.toTypedArray<Parcelable>()
            )
            chooserIntent
        }
    }

    /**
     * Copies the intent once per resolved activity, pins each copy to that activity's component,
     * and keeps the list order.
     */
    private fun createTargetedIntents(intent: Intent, resInfo: List<ResolveInfo>): MutableList<Intent> {
        val targetedShareIntents = mutableListOf<Intent>()
        for (resolveInfo in resInfo) {
            val targetedShareIntent = Intent(intent)
            targetedShareIntent.component = ComponentName(
                resolveInfo.activityInfo.packageName,
                resolveInfo.activityInfo.name
            )
            targetedShareIntents.add(targetedShareIntent)
        }
        return targetedShareIntents
    }

    @Throws(IntentSendEmailException::class)
    fun sendErrorReport(
        caseId: String,
        message: String,
        productName: String,
        productVersion: String,
        productBuild: Int,
        attachments: Collection<File>
    ) {
        // For example, caseId A1, an English locale and product X version 1.0 build 5 give "[Error
        // report] - A1 [en].X.(1.0).[5]".
        val subject =
            "[Error report] - $caseId [${Locale.getDefault().language}].$productName.($productVersion).[$productBuild]"
        val sendIntent = buildEmailIntent(
            subject,
            message,
            attachments
        )
        // Needed when context is not an Activity, since starting an activity from such a context
        // without NEW_TASK throws.
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(sendIntent)
    }

    class IntentSendEmailException(message: String, cause: Throwable? = null) : Exception(message, cause)
}
