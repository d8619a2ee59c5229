/*
 * Declares a generic listener type with no members, parameterised by the item type.
 */
package com.avast.android.cleanercore.queue

interface IItemOperationListener<T>
