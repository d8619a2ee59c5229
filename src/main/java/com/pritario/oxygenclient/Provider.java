/*
 * Single shared factory that wraps creation of the REST client, the persistent data store and
 * machine wrappers, and the static account and machine-identifier lookups behind instance methods.
 * Callers reach the eagerly created instance through getInstance and use it instead of calling
 * constructors and static helpers directly.
 */
package com.pritario.oxygenclient;

import android.content.Context;

import com.lanretro.android.machineidentifier.MachineIdentifier;
import com.lanretro.oxygen.DataStore;
import com.lanretro.oxygen.MachineWrapper;
import com.lanretro.oxygen.PersistentDataStore;
import com.lanretro.oxygen.RestClient;
import com.lanretro.oxygen.UserWrapper;
import com.lanretro.oxygen.rest.accounts.messages.Accounts;

import java.io.IOException;

class Provider {
    private static Provider instance = new Provider();

    static Provider getInstance() {
        return instance;
    }

    RestClient createRestClient() {
        return new RestClient();
    }

    protected MachineWrapper createMachineWrapper(final DataStore dataStore) {
        return MachineWrapper.createFromStore(dataStore);
    }

    /**
     * An IOException from the lookup reaches the caller unchanged.
     */
    protected UserWrapper.AccResponse getUserAccResponse(final RestClient restClient, final long id) throws IOException {
        return UserWrapper.getMachine(restClient, id);
    }

    DataStore createDataStore(final Context context) {
        // commit is called once, right after construction and before the store is returned, so
        // callers always receive an already committed store.
        final DataStore persistentDataStore = new PersistentDataStore(context);
        persistentDataStore.commit();
        return persistentDataStore;
    }

    protected UserWrapper.AccResponse<Accounts.Machine> getMachineAccResponse(final RestClient restClient, final Accounts.Machine machine) throws IOException {
        // Delegates to UserWrapper.createMachine rather than a lookup; an IOException again
        // reaches the caller.
        return UserWrapper.createMachine(restClient, machine);
    }

    protected MachineWrapper newMachineWrapper(final Accounts.Machine machine, final DataStore dataStore) {
        return new MachineWrapper(machine, dataStore);
    }

    MachineIdentifier getMachineIdentifier() {
        return MachineIdentifier.getInstance();
    }
}
