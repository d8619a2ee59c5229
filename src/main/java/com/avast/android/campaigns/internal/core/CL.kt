/*
 * Logger of the campaigns file cache, tagged "CampaignsCache".
 */
package com.avast.android.campaigns.internal.core

import com.avast.android.logging.Alf

internal val CL = Alf("CampaignsCache")
