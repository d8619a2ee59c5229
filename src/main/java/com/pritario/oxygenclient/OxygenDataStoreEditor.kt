/*
 * An internal class that keeps the MachineWrapper it is given at construction and declares no
 * members.
 */
package com.pritario.oxygenclient

import com.lanretro.oxygen.MachineWrapper

internal class OxygenDataStoreEditor(private val machineWrapper: MachineWrapper)
