/*
 * Hooks MachineIdentifier into androidx.startup with no dependencies. create calls init with the
 * given context and returns the singleton, so init's main-thread rule applies here too.
 */
package com.lanretro.android.machineidentifier;

import android.content.Context;

import androidx.startup.Initializer;

import java.util.ArrayList;
import java.util.List;

public class MachineIdentifierInitializer implements Initializer<MachineIdentifier> {
    @Override // androidx.startup.Initializer
    public List<Class<? extends Initializer<?>>> dependencies() {
        return new ArrayList<>();
    }

    @Override // androidx.startup.Initializer
    public MachineIdentifier create(Context context) {
        MachineIdentifier.init(context);
        return MachineIdentifier.getInstance();
    }
}
