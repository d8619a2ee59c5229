/*
 * Domain event: a reward video was shown at an entry point through the named mediator.
 */
package com.avast.android.rewardvideos.tracking

import com.avast.android.tracking2.api.BaseDomainEvent

class RewardVideoShowEvent(val entryPointId: String, val mediator: String) : BaseDomainEvent() {
    override val id: String = "reward_video_show"

    override fun getAttributes(): Map<String, Any?> = mapOf("entry_point" to entryPointId, "mediator" to mediator)
}
