/*
 * Empty marker interface with no members and no behaviour of its own.
 */
package net.torvador.easyAnvil.core.entryPoint

interface EasyAnvilEntryPointSupertype
