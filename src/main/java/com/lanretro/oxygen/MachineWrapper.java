/*
 * Binds a datastore sync session to one machine account. The constructor derives the entity id and
 * an "id:hexkey" credential from the machine, reads the datastore paths from the
 * "oxygen.datastore.paths" config value, stores the machine in the DataStore and sets the client
 * origin. Later the wrapper refreshes its machine from the server before notifying observers, asks
 * the server through the machine key whether it answers 410, persists the revision list through
 * O2SyncErrorPreference and wipes local data on stop.
 */
package com.lanretro.oxygen;

import com.lanretro.oxygen.rest.accounts.messages.Accounts;
import com.lanretro.oxygen.util.Bytes;
import com.lanretro.oxygen.util.O2SyncErrorPreference;
import com.lanretro.symlog.SymLog;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class MachineWrapper extends DataStoreWrapper {

    private final String tag = "MachineWrapper";

    private Accounts.Machine machine;

    public MachineWrapper(Accounts.Machine machine, DataStore dataStore) {
        this(machine, dataStore, true);
    }

    /**
     * beginBatch is false when the machine was read from the store itself (createFromStore). The
     * credential passed up is the machine id, a colon and the hex of the machine key; a missing
     * config value gives an empty path array, and a value "a,b" gives {"a", "b"}.
     */
    protected MachineWrapper(Accounts.Machine machine, DataStore dataStore,
        boolean beginBatch) {
        super(machine.getId(), String.format(Locale.US, "%d:%s",
                        machine.getId(),
                        Bytes.encodeHexString(machine.getMachineKey()
                                .toByteArray())), dataStore, Provider.INSTANCE.getConfig()
                        .getProperty("oxygen.datastore.paths") != null ? Provider.INSTANCE
                        .getConfig()
                        .getProperty("oxygen.datastore.paths")
                        .split(",") : new String[0]);

        if (beginBatch) {
            dataStore.beginBatch();
        }
        dataStore.updateMachine(machine);
        // keep an own copy of the machine
        this.machine = Accounts.Machine.newBuilder(machine).build();

        // Origin is siloGuid and machineGuid joined by "_"; the inherited client is checked for
        // null before it receives it.
        clientOrigin = machine.getSiloGuid() + "_" + machine.getMachineGuid();
        if (client != null) {
            client.setOrigin(clientOrigin);
        }
    }

    @Override
    protected String getLogTag() {
        return tag;
    }

    /**
     * Use this method to create instance of {@link MachineWrapper} from a {@link com.lanretro.oxygen.DataStore} .
     * It returns {@code null} if the given {@link com.lanretro.oxygen.DataStore} does not stored machine object.
     *
     * @param dataStore the {@link com.lanretro.oxygen.DataStore}
     * @return instance of {@link MachineWrapper}
     */
    public static MachineWrapper createFromStore(DataStore dataStore) {
        // Returns null instead of throwing when the store holds no machine; the wrapper built here
        // does not open a new batch.
        Accounts.Machine machine = dataStore.getMachine();
        MachineWrapper machineWrapper = null;
        if (machine != null) {
            machineWrapper = new MachineWrapper(machine, dataStore, false);
        }
        return machineWrapper;
    }

    /**
     * Use this method to get entity object.
     *
     * @return the entity object.
     */
    public Accounts.Machine getMachine() {
         // Reflects the latest machine fetched by notifyObserverRefresh, or the copy made at
         // construction.
         return machine;
    }

    /**
     * Clears all local data before shutdown; synchronized on this, like the machine swap in
     * notifyObserverRefresh, so the two do not interleave.
     */
    @Override
    public synchronized void onStop() {
        dataStore.clearAll();
        shutdown();
    }

    @Override
    public void onRevisionsChanged(List toRevisions) {
        // The list saved here is exactly what getLocalNodePaths reads back from the same
        // preference.
        O2SyncErrorPreference.saveToRevisionList(context, toRevisions);
    }

    @Override
    List getLocalNodePaths() {
        return O2SyncErrorPreference.getToRevisionList(context);
    }

    @Override
    protected void notifyObserverRefresh() {
        // A fresh RestClient gets basic credentials in the same id:hexkey form passed to the
        // superclass, built from the current machine.
        RestClient restClient = new RestClient();// for getting new machine obj
        restClient.setBasicCredentials(String
                .format(Locale.US, "%d:%s", machine.getId(), Bytes.encodeHexString(machine
                                .getMachineKey().toByteArray())));

        UserWrapper.AccResponse accResponse = null;
        // get the latest machine obj from the server
        try {
            accResponse = UserWrapper.getMachine(restClient, entityId);
        } catch (IOException e) {
            SymLog.e(tag, "Cannot get the latest machine object.", e);
            return;
        }

        if (accResponse.success) {
            Accounts.Machine newMachine = null;
            // The field and the stored copy are replaced together under the lock; observers are
            // notified outside it and only after a successful fetch.
            synchronized (this) {
                newMachine = (Accounts.Machine) accResponse.entity;
                this.machine = newMachine;
                this.dataStore.updateMachine(this.machine);
            }
            super.notifyObserverRefresh();
        } else {
            SymLog.e(tag, "Failed to get the latest machine object!");
        }
    }

    @Override
    protected boolean isEntityPresent() {
        RestClient restClient = new RestClient();// for getting new machine obj
        restClient.setBasicCredentials(String
                .format(Locale.US, "%d:%s", machine.getId(), Bytes.encodeHexString(machine
                                .getMachineKey().toByteArray())));

        // ask the server whether the entity has been removed
        UserWrapper.AccResponse accResponse = null;
        // An IOException is logged and gives true, the same result as any answer other than 410.
        try {
            accResponse = UserWrapper.getMachineKey(restClient,
                    this.machine.getId());
        } catch (IOException e) {
            SymLog.e(tag, "Failed to verify entity key.");
            return true;
        }

        // false only when the server answers 410 Gone
        if (accResponse.statusCode == 410) {
            return false;
        }

        return true;
    }
}
