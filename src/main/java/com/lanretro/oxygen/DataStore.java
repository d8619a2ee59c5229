/*
 * Declares the local store behind datastore sync: node values, metadata, keys and child name lists
 * addressed by a numeric id, plus the stored user and machine account, batching, flushing and a
 * full clear. It is Closeable and can report whether it has been closed.
 */
package com.lanretro.oxygen;

import android.content.Context;

import com.lanretro.oxygen.rest.accounts.messages.Accounts;

import java.io.Closeable;
import java.util.Collection;
import java.util.Map;

public interface DataStore extends Closeable {

    Context getContext();

    Accounts.User getUser();

    boolean isClosed();

    /**
     * MachineWrapper's public constructor calls this right before updateMachine.
     */
    void beginBatch();

    boolean removeChildNodes(long id,Collection<Node> names);

    void commit();

    void flush();

    void putMetadata(String key, String value);

    String getMetadata(String key);

    Collection getChildNodes(long id);

    void clearAll();

    boolean updateMachine(Accounts.Machine machine);

    Accounts.Machine getMachine();

    Node getNode(long id, String name);

    void removeNode(String path);

    boolean addChildNodes(long id,Collection<Node> children);

    Map getNodeMetadata(long id);

    Map getNodeValues(long id);

    void putNodeValues(long id,Map<String, Long> values);

    void setNodeKey(long id,String name);

    String getEtag(long id);

}
