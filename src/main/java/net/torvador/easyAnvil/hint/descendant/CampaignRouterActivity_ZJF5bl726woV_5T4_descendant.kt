/*
 * Holds a file-private class reference to CampaignRouterActivity; nothing else is declared.
 */
package net.torvador.easyAnvil.hint.descendant

import com.avast.cleaner.billing.common.CampaignRouterActivity

private val targetClass = CampaignRouterActivity::class
