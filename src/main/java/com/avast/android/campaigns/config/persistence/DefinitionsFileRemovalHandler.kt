/*
 * Deletes persisted definition files and reports the outcome, along with parse failures, to the
 * tracker as DefinitionParsingIssue events. removeDefinitionsFile logs the attempt, deletes the
 * file or directory, logs the result and then always emits one tracking event. reportParseFailure
 * only emits an event and touches no file.
 */
package com.avast.android.campaigns.config.persistence

import com.avast.android.campaigns.internal.core.LH
import com.avast.android.campaigns.tracking.CampaignEvent.DefinitionParsingIssue
import com.avast.android.campaigns.tracking.CampaignEvent.DefinitionParsingIssue.DefinitionType
import com.avast.android.campaigns.tracking.CampaignEvent.DefinitionParsingIssue.IssueSource
import com.avast.android.campaigns.tracking.CampaignEvent.DefinitionParsingIssue.IssueType
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.Tracker
import java.io.File

internal class DefinitionsFileRemovalHandler(private val tracker: Tracker<DomainEvent>) {
    private fun reportRemovalResult(
        result: Result<Boolean>,
        definitionType: DefinitionType,
    ) {
        tracker.track(
            DefinitionParsingIssue(
                result.fold({ succeeded ->
                    when (succeeded) {
                        true -> IssueType.SUCCESSFULLY_REMOVED_PERSISTED_DEFINITION
                        false -> IssueType.FAILED_TO_REMOVE_PERSISTED_DEFINITION
                    }
                }, { IssueType.FAILED_TO_REMOVE_PERSISTED_DEFINITION }),
                definitionType,
            ),
        )
    }

    fun removeDefinitionsFile(
        file: File,
        definitionType: DefinitionType,
    ) {
        LH.campaignsLog.debug("[Persistent Config File Removal] Removing file: ${file.path}")

        val result = runCatching {
            // Directories are deleted together with their contents, because File.delete alone
            // returns false on a non-empty directory; a missing file also yields false.
            if (file.isDirectory) file.deleteRecursively() else file.delete()
        }
        result.onSuccess { succeeded ->
            LH.campaignsLog.debug("[Persistent Config File Removal] File ${file.path} removal ${if (succeeded) "succeeded" else "failed"}.")
        }
        result.onFailure {
            LH.campaignsLog.error(it, "[Persistent Config File Removal] File ${file.path} removal failed with error.")
        }

        // Tracking runs after logging whatever the outcome, so each call produces exactly one
        // event.
        reportRemovalResult(result, definitionType)
    }

    fun reportParseFailure(
        issueSource: IssueSource,
        definitionType: DefinitionType,
    ) {
        tracker.track(
            DefinitionParsingIssue(
                IssueType.FAILED_TO_PARSE_DEFINITION,
                definitionType,
                issueSource,
            ),
        )
    }

    private companion object
}
