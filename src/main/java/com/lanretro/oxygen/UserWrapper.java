/*
 * Runs account calls through a RestClient and adds user-level sync rules on top of
 * DataStoreWrapper. The static helpers create a machine or fetch a machine or its key, and return
 * an AccResponse whose entity is the parsed protobuf only on the expected status.
 * markDeletedChildren compares a server user node's child names with the locally stored child
 * paths and records a deleted Node for each direct local child the server no longer lists.
 * Revision lists are saved to and read back from O2SyncErrorPreference, and onStop flushes the
 * store before shutting down.
 */
package com.lanretro.oxygen;

import com.lanretro.oxygen.rest.accounts.messages.Accounts;
import com.lanretro.oxygen.util.O2SyncErrorPreference;
import com.lanretro.symlog.SymLog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class UserWrapper extends DataStoreWrapper {
  private static String TAG = "UserWrapper";

  protected UserWrapper() {
    super(0L, null, null, null);
  }

  public static class NoneResponse {
  }


  /**
   * success is true only when a helper saw its expected status, and entity is null otherwise.
   */
  public static class AccResponse<T> {
    public int statusCode;
    public boolean success;
    public T entity;

    public AccResponse(boolean success, int statusCode) {
      this(success, statusCode, null);
    }

    public AccResponse(boolean success, int statusCode, T entity) {
      this.success = success;
      this.entity = entity;
      this.statusCode = statusCode;
    }
  }

  /**
   * For example, id 42 gives /machines/42, and /machines/42/key for the key.
   */
  private static String machinePathFormat = "/machines/%d";
  private static String machineKeyPathFormat = machinePathFormat + "/key";
  private static String machinesPath = "/users/machines";

  /**
   * Posts the serialized machine to /users/machines and counts only a 201 as success, parsing its
   * body as the created Machine. On a client with an open DataStore the same 201 also makes
   * saveCookies store the returned cookie under the new machine's id.
   */
  public static AccResponse<Accounts.Machine> createMachine(RestClient client,
      Accounts.Machine mysteriousMachine) throws IOException {
    RestClientResponse restClientResponse = client.execute(RestClient.HttpMethod.POST, machinesPath,
        mysteriousMachine.toByteArray());

    int statuscode = restClientResponse.getStatusCode();
    if (statuscode != HttpURLConnection.HTTP_CREATED) { //201
      return new AccResponse<Accounts.Machine>(false, statuscode);
    } else {
      return new AccResponse<Accounts.Machine>(true, statuscode,
          Accounts.Machine.parseFrom(restClientResponse.body));

    }
  }

  /**
   * Returns the first path, in the collection's iteration order, that starts with the given
   * prefix, or null when none does.
   */
  private String findChildNodePath(Collection parents, String parentNodePath) {
    SymLog.d(getLogTag(), "parentNodePath:" + parentNodePath);
    for (String nestedApp : (Collection<String>) parents) {
      SymLog.d(getLogTag(), "getChildNodePath nodePath" + nestedApp);
      if (nestedApp.startsWith(parentNodePath)) {
        return nestedApp;
      }
    }
    return null;
  }

  /**
   * Only a 200 yields a parsed Machine; a body that fails protobuf parsing throws
   * InvalidProtocolBufferException, which is an IOException.
   */
  public static AccResponse<Accounts.Machine> getMachine(RestClient client, long id) throws IOException {
    RestClientResponse restClientResponse = client
        .execute(
            RestClient.HttpMethod.GET,
            String.format(Locale.US, machinePathFormat, id),
            null);
    int statuscode = restClientResponse.getStatusCode();
    if (statuscode != HttpURLConnection.HTTP_OK){
      return new AccResponse<Accounts.Machine>(false, statuscode);
    } else {
      return new AccResponse<>(true, statuscode,
          Accounts.Machine.parseFrom(restClientResponse.body));
    }
  }

  /**
   * Same contract as getMachine, parsing the machine's EncryptionKey instead.
   */
  public static AccResponse<Accounts.EncryptionKey> getMachineKey(RestClient client, long id) throws IOException {
    RestClientResponse restClientResponse = client
        .execute(
            RestClient.HttpMethod.GET,
            String.format(Locale.US, machineKeyPathFormat, id),
            null);

    int statuscode = restClientResponse.getStatusCode();
    if (statuscode != HttpURLConnection.HTTP_OK ){
      return new AccResponse<Accounts.EncryptionKey>(false, statuscode);
    } else {
      return new AccResponse<>(true, statuscode,
          Accounts.EncryptionKey.parseFrom(restClientResponse.body));
    }
  }

  @Override protected String getLogTag() {
    return TAG;
  }

  /**
   * onRevisionsChanged saves the list that getLocalNodePaths reads back from the same preference
   * store.
   */
  @Override void onRevisionsChanged(List revisions) {
    O2SyncErrorPreference.saveToRevisionListUserEntity(context,revisions);
  }


  @Override protected boolean isEntityPresent(){
    return false;
  }

  /**
   * Finds the local root path from the local copy of the user node when one exists. Otherwise it
   * takes the first local child path under the server node's path and cuts it after its last
   * slash. For example, server path /u and local path /u/apps/x give the root /u/apps/. Nothing is
   * marked when no root is found or no local children exist.
   */
  @Override void markDeletedChildren(Node userNode, Map nodes) {
    Node local = dataStore.getNode(this.entityId, userNode.getPath()) ;
    String localRootReplicaPath = null;
    Collection localNodePaths = dataStore.getChildNodes(this.entityId);
    String localDeletedNodePath = null;

    if (local == null) {
      String remoteRootReplicaPath = userNode.getPath() + "/" ;
      localDeletedNodePath = findChildNodePath(localNodePaths, remoteRootReplicaPath);
      if (localDeletedNodePath != null) {
        localRootReplicaPath = localDeletedNodePath.substring (0, localDeletedNodePath.lastIndexOf("/") + 1);
      }
    } else {
      localRootReplicaPath = local.getPath() + "/" ;
    }

    SymLog.d(getLogTag(), "root node:" + localRootReplicaPath);
    if ( localRootReplicaPath != null && !localNodePaths.isEmpty()) {
      Set localPaths = new HashSet();
      // Server child names go into a set so that each local leaf is checked in constant time.
      for (String childRemote : (Collection<String>) userNode.getChildNames()) {
        localPaths.add(childRemote);
      }

      for (String path : (Collection<String>) localNodePaths) {
        if (!path.startsWith(localRootReplicaPath)) {
          continue;
        }

        // For example, root /u/ and local path /u/a give leaf a, while /u/a/b gives a/b, which is
        // skipped as nested.
        String localLeafPath = path.substring(localRootReplicaPath.length());
        // Ignore nested nodes
        if (localLeafPath.indexOf('/') != -1 ) {
          continue;
        }

        if (localPaths.contains(localLeafPath)) {
          continue;
        }

        // The deleted node is keyed by the server-side path, so it replaces any entry already in
        // nodes for that path.
        Node serverLocalNode = new Node(userNode.getPath() + "/" + localLeafPath);
        SymLog.v(getLogTag(), "Server node - " + userNode.toString());
        SymLog.v(getLogTag(), "Local node - " + serverLocalNode.toString());
        serverLocalNode.markDeleted();
        nodes.put(serverLocalNode.getPath(), serverLocalNode);
        SymLog.v(getLogTag(), "Found deleted node - " + serverLocalNode.getPath());
      }
    }
  }

  @Override public synchronized void onStop() {
    // Pending store writes are flushed before shutdown so they are not lost when the wrapper
    // stops.
    dataStore.flush();
    shutdown();
  }

  @Override List getLocalNodePaths() {
    return O2SyncErrorPreference.getToRevisionListUserEntity(context);
  }
}
