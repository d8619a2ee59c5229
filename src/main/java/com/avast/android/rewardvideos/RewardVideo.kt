/*
 * Extends the lifecycle and listener contract with user data, a placement check for an entry
 * point, and a mediator setter.
 */
package com.avast.android.rewardvideos

interface RewardVideo : RewardVideoBase {
    fun setUserData(id: String, gender: String)

    /**
     * @param entryPointId id of entry point
     * @param placementId id of placement
     */
    fun checkPlacement(entryPointId: String, placementId: String): Boolean

    fun setMediator(mediator: RewardVideoMediatorBase)

    /**
     * Plays a video at the entry point through the mediator named by placementId, or tells the
     * listener that none is available.
     */
    fun show(entryPointId: String, placementId: String)
}
