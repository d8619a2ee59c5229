/*
 * Empty marker type. CategoryItem implements it, and CategoryItemGroup.addItem accepts it.
 */
package com.avast.android.cleanercore.scanner.model

interface IGroupable
