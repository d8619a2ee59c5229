package net.torvador.easyAnvil.core.activity

/**
 * Marker class for the activity scope.
 */
abstract class ActivityScope
