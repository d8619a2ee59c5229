/*
 * Holds a navigation graph id and optional start destination ids, built through a mutable Builder
 * whose setters can be called in any order before build. Equality, hashing and the text form all
 * use both fields, so two instances with the same id but different lists are unequal.
 */
package com.pritario.appsdk

import java.util.Objects

/** Navigating feature graph. */
public class NavGraphInfo(
    private val id: Int,
    private val startDestinationIds: List<Int>?,
) {
    override fun equals(other: Any?): Boolean =
        other is NavGraphInfo &&
            id == other.id &&
            startDestinationIds == other.startDestinationIds

    override fun hashCode(): Int = Objects.hash(id, startDestinationIds)

    override fun toString(): String = "FeatureNavGraph(id=$id, startDestinationIds=$startDestinationIds)"

    /**
     * Builder for [NavGraphInfo].
     */
    public class Builder {
        /**
         * Stays null until setId is called; build fails with a NullPointerException through !! if
         * it is still null.
         */
        private var id: Int? = null

        /**
         * Null means no start destinations were given, and it reaches the built value unchanged.
         */
        private var startDestinationIds: List<Int>? = null

        /**
         * Sets the graph ID.
         *
         * @param id graph id.
         */
        public fun setId(id: Int?) {
            this.id = id
        }

        /** Sets optional destination IDs to be checked when looking up actions */
        public fun setStartDestinationIds(startDestinationIds: List<Int>?) {
            this.startDestinationIds = startDestinationIds
        }

        /** Build from the current state of the builder.
         *
         * @returns FeatureNavGraph from the current state of the builder.
         */
        public fun build(): NavGraphInfo = NavGraphInfo(
            id!!,
            startDestinationIds,
        )
    }

}
