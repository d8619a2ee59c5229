/*
 * Defines the value types a feature uses to report its status. A Snapshot bundles entitlement,
 * onboarding setup, alert status and level, and first-time-user-experience state, and every field
 * defaults to hidden or absent. The AlertLevel subclasses compare, hash and print by calling their
 * description function each time. Because Snapshot is a data class, its alert level matches
 * another only when the texts those functions return at that moment are equal.
 * AlwaysEnabledEntitlement is a property delegate that hands out a fixed ENABLED LiveData. The
 * empty FeatureList classes are deprecated markers kept beside Snapshot.
 */
package com.pritario.appsdk

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlin.reflect.KProperty

/**
 * [FeatureStatus] exposes an application with the information needed to make
 * decisions about its functional entitlement inside the customer's security product.
 * It also provides information for various ways in which the application may want to
 * inform the user about the state of security of their product.
 *
 * This includes information such as:
 *   * State of security entitlement (enabled / disabled / hidden)
 *   * Security alerts of broken protection or outstanding issues
 *   * Nature and status of onboarding setup requiring user interaction
 *   * First-time-user-experience showing the feature as enabled, or lively
 */
class FeatureStatus {
    /* Top level data */
    data class Snapshot(
        val entitlement: Entitlement = Entitlement.HIDDEN,
        val setup: Setup? = null,
        val alertStatus: AlertStatus? = null,
        val alertLevel: AlertLevel? = null,
        val ftux: Ftux? = null
    )

    /**
     * General feature states
     */
    enum class Entitlement {
        /**
         * A Snapshot never starts with this value by default, so a caller must set ENABLED
         * explicitly; a default Snapshot reports HIDDEN.
         */
        ENABLED,
        /**
         * Feature functionality, whether protection, start-up shortcut, search box, etc, exists,
         * but the user has opted to not make use of it.
         */
        DISABLED,
        /**
         * The feature is inactive, or eligibility criteria is not currently met.
         */
        HIDDEN,
    }

    /**
     * Setup is used to describe the current state for the onboarding steps.
     */
    enum class Setup {
        /**
         * Onboarding still has steps that need the user. A null Setup in a Snapshot means no setup
         * state was given, rather than either of these values.
         */
        REQUIRED,
        DONE
    }

    /**
     * The user alert status represents the latest status of the user's activity or device health.
     */
    data class AlertStatus(
        val alertLevel: AlertLevel,
        val openIssuesCount: Int = 0,
        val ignoredIssuesCount: Int = 0
    )

    /**
     * The alert level
     */
    sealed class AlertLevel {
        /**
         * @param description Important information which can be used to inform the user of the current status.
         * @param hashTags Text used at the end of a shared post in a share flow.
         */
        class HIGH(
            private val description: () -> String = { "" },
            private val hashTags: String ="",
        ) : AlertLevel() {
            override fun equals(other: Any?): Boolean {
                // Equality calls both description functions and compares the returned text, so two
                // HIGH values built from different lambda instances are equal when they yield the
                // same string and the same hashTags. The function runs again on every comparison.
                return other is HIGH && description() == other.description() && hashTags == other.hashTags
            }

            override fun hashCode(): Int {
                // Combines the same two inputs that equals uses, so equal values get equal hashes;
                // with both defaults the result is 0 * 31 + 0 = 0. The hash follows whatever text
                // description returns at call time, which matters when a HIGH is stored in a
                // hash-based collection.
                return description().hashCode() * 31 + hashTags.hashCode()
            }

            override fun toString(): String {
                // Runs description to print its current text; only hashTags is wrapped in quotes.
                return "HIGH(description=${description()}, hashTags='$hashTags')"
            }
        }

        /**
         * @param description Important information which can be used to inform the user of the current status.
         * @param hashTags Text used at the end of a shared post in a share flow.
         */
        class MEDIUM(
            private val description: () -> String = { "" },
            private val hashTags: String = ""
        ) : AlertLevel() {
            override fun equals(other: Any?): Boolean {
                // Follows the same rule as HIGH, comparing evaluated description text and
                // hashTags. The is MEDIUM check keeps a MEDIUM unequal to a HIGH with identical
                // texts.
                return other is MEDIUM && description() == other.description() && hashTags == other.hashTags
            }

            override fun hashCode(): Int {
                return description().hashCode() * 31 + hashTags.hashCode()
            }

            override fun toString(): String {
                return "MEDIUM(description=${description()}, hashTags='$hashTags')"
            }
        }

        /**
         * Description and hash tags are set only by the public constructor.
         */
        class LOW protected constructor() : AlertLevel() {
            constructor(description: () -> String = { "" }, hashTags: String = "") : this() {
                this.description = description
                this.hashTags = hashTags
            }
            /**
             * Read by equals, hashCode and toString below; the protected no-argument constructor
             * assigns neither this field nor hashTags.
             */
            private lateinit var description: () -> String
            private lateinit var hashTags: String

            override fun equals(other: Any?): Boolean {
                return other is LOW && description() == other.description() && hashTags == other.hashTags
            }

            override fun hashCode(): Int {
                return description().hashCode() * 31 + hashTags.hashCode()
            }

            override fun toString(): String {
                return "LOW(description=${description()}, hashTags='$hashTags')"
            }
        }

        /**
         * @param description Important information which can be used to inform the user of the current status.
         * @param hashTags Text used at the end of a shared post in a share flow.
         */
        class NONE(
            private val description: () -> String = { "" },
            private val hashTags: String = ""
        ) : AlertLevel() {
            override fun equals(other: Any?): Boolean {
                // A NONE built with defaults equals any other default NONE, since both description
                // functions return the empty string and both hashTags are empty.
                return other is NONE && description() == other.description() && hashTags == other.hashTags
            }

            override fun hashCode(): Int {
                return description().hashCode() * 31 + hashTags.hashCode()
            }

            override fun toString(): String {
                return "NONE(description=${description()}, hashTags='$hashTags')"
            }
        }

        /**
         * Description and hash tags are set only by the public constructor.
         */
        class NEUTRAL protected constructor() : AlertLevel() {
            constructor(description: () -> String = { "" }, hashTags: String = "") : this() {
                this.description = description
                this.hashTags = hashTags
            }
            /**
             * As in LOW, the protected no-argument constructor leaves this field and hashTags
             * unassigned, while equals, hashCode and toString read them.
             */
            private lateinit var description: () -> String
            private lateinit var hashTags: String

            override fun equals(other: Any?): Boolean {
                return other is NEUTRAL && description() == other.description() && hashTags == other.hashTags
            }

            override fun hashCode(): Int {
                return description().hashCode() * 31 + hashTags.hashCode()
            }

            override fun toString(): String {
                return "NEUTRAL(description=${description()}, hashTags='$hashTags')"
            }
        }
    }

    /**
     * Describes a first-time-user-experience, or tell-me-more, splash screen indicating the
     * primary features a customer's product incorporates.
     */
    sealed class Ftux {
        /**
         * Feature TUX screen is not needed.
         */
        data object Unnecessary : Ftux()


        /**
         * The user has never seen the Feature TUX screen but it is available on the device
         */
        data object Unnoticed : Ftux()

        /**
         * The user has noticed the TUX screen but not opened it.
         */
        data object Noticed : Ftux()
    }

    /**
     * Empty open marker class; being open lets other code subclass it, and the deprecation points
     * callers to Snapshot instead.
     */
    @Deprecated("""
        Deprecated in favor of Snapshot
    """)
    open class FeatureListEntitlement

    /**
     * Final class with no members and, unlike its neighbours, no deprecation.
     */
    class ManagedEntitlement

    /**
     * Property delegate whose entitlement is always enabled.
     */
    class AlwaysEnabledEntitlement {
        /**
         * Every read builds a fresh MutableLiveData already holding ENABLED, so two reads return
         * different objects. Because thisRef is typed Feature, this delegate can only back
         * properties declared on a Feature.
         */
        operator fun getValue(thisRef: Feature, property: KProperty<*>):
        LiveData<Entitlement> {
            return MutableLiveData(Entitlement.ENABLED)
        }
    }

    @Deprecated("""
        Deprecated in favor of Snapshot
    """)
    open class FeatureListSetup

    @Deprecated("""
        Deprecated in favor of Snapshot
    """)
    open class FeatureListAlertStatus

    @Deprecated("""
        Deprecated in favor of Snapshot
    """)
    open class FeatureListAlertLevel

    @Deprecated("""
        Deprecated in favor of Snapshot
    """)
    /**
     * Last of the deprecated markers; none of them carries state, so status data is expected to
     * travel through Snapshot.
     */
    open class FeatureListFtux
}
