/*
 * Common base type for every notification event converter in this package.
 */
package com.avast.android.notifications.converter.burger

import com.avast.android.tracking2.burger.AbstractBurgerConverter

abstract class AbstractNotificationBurgerConverter : AbstractBurgerConverter()
