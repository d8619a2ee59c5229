/*
 * Lets a subclass define the operation that visit runs on a CleanerComponent.
 */
package com.lanretro.devicecleaner;

abstract class ComponentVisitor {
	abstract void visit(CleanerComponent component);
}
