/*
 * Converts a definition parsing issue into a blobless Burger event typed [54, 5, id], unlike the
 * campaign converters, which attach a tracking blob. It extends AbstractBurgerConverter directly
 * and implements only the single-event convert. The id encodes issue type, source and definition
 * type together.
 */
package com.avast.android.campaigns.converter.burger

import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.campaigns.tracking.CampaignEvent.DefinitionParsingIssue
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.burger.AbstractBurgerConverter

class DefinitionParsingIssueConverter : AbstractBurgerConverter() {

    override val supportedEvents: Set<String> = setOf("com.avast.android.campaigns.definition_parsing_issue")

    override fun convert(event: DomainEvent): TemplateBurgerEvent? {
        val castedEvent = event as? DefinitionParsingIssue
        // An event of any other type yields null.
        return castedEvent?.let {
            BurgerBloblessEvent(
                intArrayOf(54, 5, getEventTypeId(castedEvent))
            )
        }
    }

    /**
     * Each combination gets its own id. Parse failures give 1–4 (remote configuration 1/2,
     * persisted file 3/4, campaigns before messaging), successful removal gives 5/7 and failed
     * removal 6/8; source matters only for parse failures. For example, a failed removal of a
     * messaging definition gives [54, 5, 8]. None of the when expressions has an else branch, so a
     * new enum constant will not compile until it is given an id.
     */
    private fun getEventTypeId(event: DefinitionParsingIssue): Int {
        return when (event.issueType) {
            DefinitionParsingIssue.IssueType.FAILED_TO_PARSE_DEFINITION ->
                when (event.source) {
                    DefinitionParsingIssue.IssueSource.REMOTE_CONFIGURATION ->
                        when (event.definitionType) {
                            DefinitionParsingIssue.DefinitionType.CAMPAIGNS -> 1
                            DefinitionParsingIssue.DefinitionType.MESSAGING -> 2
                        }
                    DefinitionParsingIssue.IssueSource.PERSISTED_FILE ->
                        when (event.definitionType) {
                            DefinitionParsingIssue.DefinitionType.CAMPAIGNS -> 3
                            DefinitionParsingIssue.DefinitionType.MESSAGING -> 4
                        }
                }
            DefinitionParsingIssue.IssueType.SUCCESSFULLY_REMOVED_PERSISTED_DEFINITION ->
                when (event.definitionType) {
                    DefinitionParsingIssue.DefinitionType.CAMPAIGNS -> 5
                    DefinitionParsingIssue.DefinitionType.MESSAGING -> 7
                }
            DefinitionParsingIssue.IssueType.FAILED_TO_REMOVE_PERSISTED_DEFINITION ->
                when (event.definitionType) {
                    DefinitionParsingIssue.DefinitionType.CAMPAIGNS -> 6
                    DefinitionParsingIssue.DefinitionType.MESSAGING -> 8
                }
        }
    }
}
