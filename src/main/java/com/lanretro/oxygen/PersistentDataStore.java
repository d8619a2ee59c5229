/*
 * Keeps one user record and one machine record, each with its etag, in a local SQLite database,
 * along with a tree of path-keyed nodes with typed values for each of them and a per-host cookie
 * table. commit() opens the writable database and loads the user, the machine, their etags and
 * their node maps into memory. Until then, and after close(), every public method does nothing or
 * returns null, empty or false. Server changes are written with addChildNodes as clean rows, and
 * local edits with removeChildNodes as pending rows. getNodeValues reads the pending rows, and
 * putNodeValues settles them once they are acknowledged. Foreign keys with ON DELETE CASCADE link
 * NodeValue to NodePath and NodePath to Entity, so deleting a parent row removes its children.
 */
package com.lanretro.oxygen;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.google.protobuf.InvalidProtocolBufferException;
import com.lanretro.oxygen.datastore.v2.messages.DataStoreV2;
import com.lanretro.oxygen.rest.accounts.messages.Accounts;
import com.lanretro.symlog.SymLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PersistentDataStore implements DataStore {
   /**
    * Defines the schema. Entity allows one row per type because type is UNIQUE. Info holds the
    * etag for an entity id. NodePath holds one row per unique path, and NodeValue holds the named,
    * typed values of a path.
    */
   static class DBOpenHelper extends SQLiteOpenHelper {
      private final String createInfoSql =
         "CREATE TABLE Info ("
            + "id REFERENCES Entity(id) ON DELETE CASCADE,"
            + "etag TEXT"
            + ");";
      private final String createEntitySql =
         "CREATE TABLE Entity ("
            + "id INTEGER PRIMARY KEY, "
            + "type TEXT UNIQUE, "
            + "entity BLOB"
            + ");";
      private final String createNodePathSql =
         "CREATE TABLE NodePath ("
            + "pathid INTEGER PRIMARY KEY, "
            + "entity REFERENCES Entity(id) ON DELETE CASCADE,"
            + "path TEXT UNIQUE, "
            + "created INTEGER, "
            + "modified INTEGER, "
            + "state INTEGER"
            + ");";
      /**
       * The data column has no declared type, so booleans stored as integers, 32- and 64-bit
       * numbers, text and blobs can all share it; the type column records how to read each one
       * back.
       */
      private final String createNodeValueSql =
         "CREATE TABLE NodeValue ("
            + "pathid REFERENCES NodePath(pathid) ON DELETE CASCADE,"
            + "name TEXT, "
            + "type TEXT, "
            + "data"
            + ");";
      /**
       * This uses IF NOT EXISTS because onUpgrade runs it at the end of every upgrade, including
       * upgrades where the table was never dropped.
       */
      private final String createCookieStoreSql =
              "CREATE TABLE IF NOT EXISTS CookieStore (" + "host TEXT UNIQUE, " + "cookie TEXT"
                      + ");";

      /**
       * Raising this number makes SQLiteOpenHelper call onUpgrade with the stored version as from.
       */
      private final static int DB_VERSION = 6;
      
      DBOpenHelper(Context ctx) {
         super(ctx, "o2datastore.db", null, DB_VERSION);
      }

      @Override
      public void onCreate(SQLiteDatabase db) {
         // Entity is created first because Info and NodePath reference its id.
         db.execSQL(createEntitySql);
         db.execSQL(createInfoSql);
         db.execSQL(createNodePathSql);
         db.execSQL(createNodeValueSql);
         db.execSQL(createCookieStoreSql);
      }

      @Override
      public void onOpen(SQLiteDatabase db) {
         super.onOpen(db);
         
         if (!db.isReadOnly()) {
            db.execSQL("PRAGMA foreign_keys=ON;");
         }
      }
      
      @Override
      public void onUpgrade(SQLiteDatabase db, int from, int to) {
         // Every case ends with a break, so each group runs alone. From 1, Info, NodePath and
         // NodeValue are rebuilt, which drops all stored nodes but keeps Entity. From 2 or 3, only
         // Info is rebuilt, which drops the etags. From 4 or 5, CookieStore is dropped. For
         // example, from 5 to 6 the cookie table is dropped and then recreated empty.
         switch(from) {
         case 1:
            db.execSQL("DROP TABLE IF EXISTS Info;");
            db.execSQL("DROP TABLE IF EXISTS NodeValue;");
            db.execSQL("DROP TABLE IF EXISTS NodePath;");
            
            db.execSQL(createInfoSql);
            db.execSQL(createNodePathSql);
            db.execSQL(createNodeValueSql);
            break;            
         case 2:
         case 3:
            db.execSQL("DROP TABLE IF EXISTS Info;");
            db.execSQL("DROP TABLE IF EXISTS Spoc;");
            db.execSQL(createInfoSql);
            break;
         case 4:
         case 5:
            db.execSQL("DROP TABLE IF EXISTS CookieStore");
            break;
         }
         // This runs for every starting version, so CookieStore exists after any upgrade.
         db.execSQL(createCookieStoreSql);
      }
   }
   
   /**
    * The user and machine are cached here after loading or updating. isOwnEntity, setEtag and
    * getEtag compare entity ids against these two fields.
    */
   private Accounts.User user;
   private Accounts.Machine machine;
   private String userEtag;
   private String machineEtag;
   /**
    * These maps are keyed by node path. commit fills them, and flush and clearAll empty them.
    */
   private Map<String, Node> userNodes = new HashMap<String, Node>();
   private Map<String, Node> machineNodes = new HashMap<String, Node>();
   
   private Context context;
   private DBOpenHelper dbHelper;
   /**
    * This is null or closed whenever the store is closed; isClosed checks both conditions.
    */
   private SQLiteDatabase database;
   
   public PersistentDataStore(Context ctx) {
      // The application context is kept so the store does not hold a shorter-lived context passed
      // by the caller.
      context = ctx.getApplicationContext();
      dbHelper = new DBOpenHelper(context);
   }
   
   /**
    * Reads the single Entity row of type machine and parses its blob into machine. It then reads
    * that id's etag from Info. When no machine row exists, it logs and leaves both fields
    * unchanged.
    */
   private void loadMachine() {
      Cursor cur = null;
      try {
         cur = database.rawQuery("SELECT entity FROM Entity WHERE type='machine'",
               null);
         // The UNIQUE constraint on type allows only one row; this check guards the assumption
         // anyway.
         if (cur.getCount() >= 2)
            throw new IllegalStateException("There should be only one machine.");
         
         if (cur.getCount() < 1) {
            SymLog.i("PersistentDataStore",
                  "No machine information in DB.");
            return;
         }
         
         cur.moveToFirst();
         try {
            machine = Accounts.Machine.parseFrom(cur.getBlob(cur
                  .getColumnIndexOrThrow("entity")));
         } catch (InvalidProtocolBufferException e) {
            SymLog.e("PersistentDataStore", "Failed to get machine. " + e.getMessage());
            throw new IllegalStateException("There should be only one user.");
         }
         // The first cursor is closed here before the variable is reused. The finally block then
         // closes the second cursor.
         cur.close();
         
         cur = database.rawQuery("SELECT * FROM Info WHERE id=" + machine.getId(), null);
         cur.moveToFirst();
         // When Info has no row for the id, machineEtag keeps its previous value, which is null on
         // a new instance.
         if (!cur.isAfterLast()) {
            machineEtag = cur
                  .getString(cur.getColumnIndexOrThrow("etag"));
         }
      } finally {
         if (cur != null)
            cur.close();
      }
   }
   
   /**
    * Works the same way as loadMachine, but for the Entity row of type user, filling user and
    * userEtag.
    */
   private void loadUser() {
      Cursor cur = null;
      try {
         cur = database.rawQuery("SELECT entity FROM Entity WHERE type='user'",
               null);
         if (cur.getCount() >= 2)
            throw new IllegalStateException("There should be only one user.");
         
         if (cur.getCount() < 1) {
            SymLog.i("PersistentDataStore",
                  "No user information in DB.");
            return;
         }
         
         cur.moveToFirst();
         try {
            user = Accounts.User.parseFrom(cur.getBlob(cur
                  .getColumnIndexOrThrow("entity")));
         } catch (InvalidProtocolBufferException e) {
            SymLog.e("PersistentDataStore", "Failed to get user. " + e.getMessage());
            throw new IllegalStateException("There should be only one user.");
         }
         cur.close();
         
         cur = database.rawQuery("SELECT * FROM Info WHERE id=" + user.getId(), null);
         cur.moveToFirst();
         if (!cur.isAfterLast()) {
            userEtag = cur
                  .getString(cur.getColumnIndexOrThrow("etag"));
         }
      } finally {
         if (cur != null)
            cur.close();
      }
   }
   
   /**
    * Fills node with every NodeValue row for pathid id. Each row is decoded according to the enum
    * name stored in its type column. Rows that cannot be decoded are collected and deleted
    * afterwards; path is used only in the log.
    */
   private void loadNodeValues(String id, String path, Node node) {
      Cursor cur;
      int ncol;
      
      cur = database.rawQuery("SELECT * FROM NodeValue WHERE pathid=" + id, null);
      cur.moveToFirst();
      
      // Invalid rows are deleted only after the cursor is closed, so the table is not changed
      // while it is being iterated.
      List<String[]> invalid = new ArrayList<String[]>();
      while (!cur.isAfterLast()) {
         String name = cur.getString(cur.getColumnIndexOrThrow("name"));
         String type = cur.getString(cur.getColumnIndexOrThrow("type"));
         try {
            // valueOf throws for a name that is not an enum constant. The catch below then records
            // the row as invalid.
            DataStoreV2.Value.DataTypeID t = DataStoreV2.Value.DataTypeID.valueOf(type);
            switch (t) {
            case TID_NIL:
               SymLog.d("PersistentDataStore", "TID_NIL is not a valid node.");
               invalid.add(new String[]{id, name, type});
               break;
            case TID_BOOL:
               ncol = cur.getColumnIndexOrThrow("data");
               // Booleans are stored as integers, and any nonzero value reads back as true.
               node.putBoolean(name, cur.getInt(ncol) != 0);
               break;
            case TID_UINT32:
               ncol = cur.getColumnIndexOrThrow("data");
               node.putUint32(name, cur.getInt(ncol));
               break;
            case TID_UINT64:
               ncol = cur.getColumnIndexOrThrow("data");
               node.putUint64(name, cur.getLong(ncol));
               break;
            case TID_TIMESTAMP:
               ncol = cur.getColumnIndexOrThrow("data");
               node.putTimestamp(name, cur.getLong(ncol));
               break;
            case TID_STRING:
               ncol = cur.getColumnIndexOrThrow("data");
               node.putString(name, cur.getString(ncol));
               break;
            case TID_BINARY:
               ncol = cur.getColumnIndexOrThrow("data");
               node.putBinary(name,
                     cur.getBlob(ncol));
               break;
            default:
               SymLog.e("PersistentDataStore", "Property type is not supported");
               invalid.add(new String[]{id, name, type});
               break;
            }
         } catch (Exception e) {
            SymLog.e("PersistentDataStore",
                  "Property type is not supported - " + e.getMessage());
            invalid.add(new String[]{id, name, type});
         }
         cur.moveToNext();
      }
      cur.close();
      
      // Cleanup invalid values.
      for (String[] args : invalid) {
         // The args array holds {pathid, name, type}, which is exactly the three placeholders, so
         // only that one value row is removed.
         database.delete("NodeValue", "pathid=? AND name=? AND type=?", args); 
         SymLog.w("PersistentDataStore",
                  String.format("Removed invalid node value: %s, %s", path, args[1]));
      }
   }
   
   /**
    * Builds a Node from each row and puts it under its path. The cursor must have pathid, path,
    * state and modified columns. The state column is mapped as follows: 0 gives a clean node; 1
    * gives a dirty node; 2 gives a dirty, new node; 3 gives a dirty node marked deleted. For
    * example, state 2 gives isNew true and dirty true.
    */
   private void readNodes(Cursor cur, Map<String, Node> nodes) {
      cur.moveToFirst();
      while (!cur.isAfterLast()) {
         String id = cur.getString(cur.getColumnIndexOrThrow("pathid"));
         String path = cur.getString(cur.getColumnIndexOrThrow("path"));
         int state = cur.getInt(cur.getColumnIndexOrThrow("state"));
         long modified = cur.getLong(cur.getColumnIndexOrThrow("modified"));
         Node node = new Node(path);
         loadNodeValues(id, path, node);
         node.setModified(modified);
         node.setNew(state == 2);
         node.setDirty(state != 0);
         if (state == 3) {
            node.markDeleted();
         }
         // A later row with the same path replaces an earlier one. Because path is UNIQUE in
         // NodePath, this cannot happen with the shown queries.
         nodes.put(path, node);
         cur.moveToNext();
      }
   }
   
   private void loadNodesByType(String type, Map<String, Node> nodes) {
      Cursor cur = null;
      // The join selects the nodes that belong to the Entity row of the given type. The aliases
      // give readNodes the column names it expects.
      String sql = "SELECT "
            + "NodePath.entity as entity,"
            + "NodePath.pathid as pathid, "
            + "NodePath.state as state, "
            + "NodePath.created as created, "
            + "NodePath.modified as modified,"
            + "NodePath.path as path "
            + "FROM NodePath, Entity WHERE "
            + "Entity.type='" + type + "' AND Entity.id=NodePath.entity;";
      cur = database.rawQuery(sql, null);
      readNodes(cur, nodes);
      cur.close();
   }
   
   /**
    * Removes the path and all of its descendants. For "a/b", the rows "a/b" and "a/b/c" are
    * removed, but "a/bc" is not. The cascade removes their NodeValue rows too.
    */
   private void deletePath(String path) {
      database.execSQL("DELETE FROM NodePath WHERE path=? OR path LIKE ?",
            new Object[] {path, path + "/%"});
   }
   
   /**
    * Inserts or updates the Entity row with id entityId. It returns true when a row was written.
    * It first throws if a row of the same type exists under a different id. For example, with
    * machine 7 stored, saving machine 9 throws, while saving machine 7 updates the row.
    */
   private boolean saveEntity(long entityId, String type, byte[] entity) {
      boolean ret = false;
      Cursor cur = database.rawQuery(
            "SELECT * FROM Entity WHERE type='" + type + "' AND id != " + entityId, null);
      if (cur.getCount() > 0)
      {
         cur.close();
         throw new IllegalStateException(String.format("There should be only one %s at the same time.", type));
      }
      cur.close();
      
      // The existence check and the write share one transaction, so the check and the insert or
      // update are applied together.
      database.beginTransaction();
      try {
         ContentValues values = new ContentValues();
         values.put("id", entityId);
         values.put("type", type);
         values.put("entity", entity);

         cur = database.rawQuery("SELECT * FROM Entity WHERE id=" + entityId, null);
         if (cur.getCount() > 0) {
            cur.close();
            
            if (database.update("Entity", values, "id=" + entityId, null) >= 1)
               ret = true;
         } else {
            cur.close();
            
            if (database.insert("Entity", null, values) != -1)
               ret = true;
         }
         database.setTransactionSuccessful();
      } finally{
         database.endTransaction();
      }
      return ret;
   }
   
   /**
    * Writes each node as a fresh NodePath row plus its NodeValue rows and returns the count of
    * successes. With local false (server data), rows get state 0 and deleted nodes are only
    * removed. With local true, the row records the pending change: 2 for new, 3 for deleted,
    * otherwise 1.
    */
   private int saveNodes(long entityId, Collection<Node> nodes, boolean local) {
      int succ = 0;
      ContentValues values = new ContentValues();
      
      for (Node node : nodes) {
         Long ret;
         if (node.isDeleted()) {
            succ++;
            // A deleted node removes its whole subtree. Server deletions stop here, but a local
            // deletion is then re-inserted as a state 3 row so the deletion can be reported later.
            deletePath(node.getPath());
            if (!local) {
               continue;
            }
         } else {
            // Only the exact path is removed, so child paths stay. This removal is needed because
            // the insert below would break the UNIQUE constraint on path. The cascade drops the
            // old values.
            database.delete("NodePath", "path=?", new String[] {node.getPath()});
         }
         
         values.clear();
         values.put("entity", entityId);
         values.put("path", node.getPath());
         values.put("created", 0);
         values.put("modified", node.getModified());
         SymLog.d("PersistentDataStore", values.toString());
         // States: 0 clean, 1 modified, 2 new, 3 deleted.
         if (local) {
            if (node.isNew()) {
               values.put("state", 2);
            } else {
               if (node.isDeleted())
                  values.put("state", 3);
               else
                  values.put("state", 1);
            }
         } else {
            values.put("state", 0);
         }
         
         // Because pathid is INTEGER PRIMARY KEY, the returned rowid is the new pathid, which
         // links the value rows below.
         ret = database.insert("NodePath", null, values);
         if (ret == -1) {
            SymLog.e("PersistentDataStore",
                  "Failed to add a path - " + node.getPath());
            continue;
         }
         ++succ;
         
         for (Map.Entry<String, Node.DSValue> e : node.getValueEntries()) {
            values.clear();
            values.put("pathid", ret);
            values.put("name", e.getKey());
            values.put("type", e.getValue().type.name());
            switch (e.getValue().type) {
            case TID_BOOL:
               values.put("data", e.getValue().asBool());
               break;
            case TID_UINT32:
               values.put("data", e.getValue().asUint32());
               break;
            case TID_UINT64:
               values.put("data", e.getValue().asUint64());
               break;
            case TID_TIMESTAMP:
               values.put("data", e.getValue().asTimestamp());
               break;
            case TID_STRING:
               values.put("data", e.getValue().asString());
               break;
            case TID_BINARY:
               values.put("data", e.getValue().asBinary().toByteArray());
               break;
            // This continue moves to the next value entry, so a value of an unsupported type is
            // skipped while the node's other values are still written.
            default:
               SymLog.e("PersistentDataStore",
                     "Value type not supported. NOT save it.");
               continue;
            }
            if (database.insert("NodeValue",  null, values) == -1) {
               SymLog.e("PersistentDataStore",
                     "Failed to add value - " + e.getKey());
            }
         }
      }
      return succ;
   }
   
   /**
    * Inserts or updates the Info row for entityId with the etag held in memory. It returns false
    * for an entity that is neither the loaded user nor the machine, or when the insert fails.
    */
   private boolean saveRevision(long entityId) {
      if (!isOwnEntity(entityId)) {
         SymLog.e("PersistentDataStore", "No such entity - " + entityId);
         return false;
      }
      ContentValues values = new ContentValues();
      values.put("id", entityId);
      values.put("etag", getEtag(entityId));
      Cursor cur = database.rawQuery("SELECT * FROM Info WHERE id=" + entityId, null);
      boolean ret = true;
      if (cur.getCount() > 0) {
         cur.close();
         int nVersion = database.update("Info", values, "id=" + entityId, null);
         SymLog.d("PersistentDataStore",
               String.format(Locale.US, "%d records. Entity %d revision updated - %s",
                     nVersion, entityId, getEtag(entityId)));
      } else {
         cur.close();
         if (database.insert("Info", null, values) == -1) {
            ret = false;
            SymLog.e("PersistentDataStore",
                  String.format(Locale.US, "Failed to save entity(%d),"
                        + "revision: %s.", entityId, getEtag(entityId)));
         }
      }
      return ret;
   }
   
   /**
    * Only ids of the currently cached user or machine count; an entity that exists only in the
    * database but not in memory does not.
    */
   private boolean isOwnEntity(long entityId) {
      if (user != null && entityId == user.getId()) {
         return true;
      }
      
      if (machine != null && entityId == machine.getId()) {
         return true;
      }
      
      return false;
   }
   
   /**
    * An id matching neither the user nor the machine is ignored.
    */
   private void setEtag(long entityId, String etag) {
      if (user != null && entityId == user.getId()) {
         userEtag = etag;
      } else if (machine != null && entityId == machine.getId()) {
         machineEtag = etag;
      }
   }
   
   @Override
   public Context getContext() {
      return context;
   }
   
   @Override
   public synchronized void beginBatch() {
      if (isClosed())
         return;
      
      // Starting a batch deletes every stored cookie.
      if (database.delete("CookieStore", null, null) > 0) {
         SymLog.d("PersistentDataStore",
                 "All cookie cleared.");
      }
   }
   
   @Override
   public synchronized void commit() {
      // Opens the database and loads the cached state only when the store is closed. Calling it
      // again while the store is open returns without reloading.
      if (database == null || !database.isOpen()) {
         database = dbHelper.getWritableDatabase();
      } else {
         return;
      }
      
      // The database field must be set before these loaders run, since they all query it. The user
      // and machine come first so the etags are known.
      loadUser();
      loadMachine();
      loadNodesByType("machine", machineNodes);
      loadNodesByType("user", userNodes);
   }
   
   @Override
   public synchronized void close() {
      if (database != null && database.isOpen()) {
         // Closing the helper closes the database. The cached user and machine stay in their
         // fields, but getUser and getMachine return null while the store is closed.
         dbHelper.close();
         database = null;
      } else {
         return;
      }
   }
   
   @Override
   public synchronized boolean isClosed() {
      return (database == null || !database.isOpen());
   }
   
   /**
    * add new child nodes no matter they exist or not.
    */
   @Override
   public synchronized  boolean addChildNodes(long entityId, Collection<Node> nodes) {
      if (isClosed())
         return false;
      
      if (!isOwnEntity(entityId)) {
         SymLog.e("PersistentDataStore", "No such entity - " + entityId);
         return false;
      }
      
      boolean ret = true;
      try {
         database.beginTransaction();
         int succ = saveNodes(entityId, nodes, false);
         database.setTransactionSuccessful();
         SymLog.d("PersistentDataStore", String.format(Locale.US, 
               "%d nodes are updated (total: %d).", succ, nodes.size()));
      } catch (Exception e) {
         SymLog.e("PersistentDataStore", "Failed to save server changes!" + e.getMessage());
         ret = false;
      } finally {
         database.endTransaction();
      }
      return ret;
   }
   
   @Override
   public synchronized boolean removeChildNodes(long entityId, Collection<Node> nodes) {
      if (isClosed())
         return false;
      
      if (!isOwnEntity(entityId)) {
         SymLog.e("PersistentDataStore", "No such entity - " + entityId);
         return false;
      }
      
      try {
         database.beginTransaction();
         saveNodes(entityId, nodes, true);
         database.setTransactionSuccessful();
      } catch (Exception e) {
         SymLog.e("PersistentDataStore", "Failed to save local changes!" + e.getMessage());
         return false;
      } finally {
         database.endTransaction();
      }
      return true;
   }
   
   @Override
   public synchronized void putMetadata(String host, String cookie) {
      if (isClosed())
         return;
      
      if (TextUtils.isEmpty(host))
         return;
      
      // An empty cookie deletes the host's row. If no row existed, the delete returns 0, and the
      // code falls through and stores the empty cookie.
      if (TextUtils.isEmpty(cookie)
            && database.delete("CookieStore", "host=?", new String[]{host}) > 0) {
         SymLog.d("PersistentDataStore",
               "Cookie cleared");
         return;
      }

      ContentValues values = new ContentValues();
      values.put("host", host);
      values.put("cookie", cookie);
      // Because host is UNIQUE, CONFLICT_REPLACE replaces an existing row for the host instead of
      // failing.
      if (database.insertWithOnConflict("CookieStore",
              null, values, SQLiteDatabase.CONFLICT_REPLACE) >= 0) {
         SymLog.d("PersistentDataStore",
                 "Cookie saved - " + host);
      } else {
         SymLog.e("PersistentDataStore", "Error saving cookie");
      }
   }
   
   @Override
   public synchronized String getMetadata(String host) {
      if (isClosed())
         return null;

      String cookie = null;
      // Returns null when the store is closed or when no row exists for the host.
      Cursor c = database.query("CookieStore", null, "host=?",
              new String[]{host}, null, null, null);
      if (c.getCount() > 0) {
         c.moveToFirst();
         cookie = c.getString(c.getColumnIndexOrThrow("cookie"));
         SymLog.v("PersistentDataStore",
                 "Load cookie - " + host);
      }
      c.close();
      return cookie;
   }

   @Override
   public void removeNode(String host) {
      if (isClosed())
         return;

      // Removes only the cookie row for this host; the node tables are not touched.
      if (database.delete("CookieStore",
              "host=?", new String[]{host}) > 0) {
         SymLog.d("PersistentDataStore",
                 "All cookie cleared.");
      }
   }

   @Override
   public synchronized Map<String, Node> getNodeValues(long entityId) {
      Cursor cur;
      Map<String, Node> tasks = new HashMap<>();
      if (isClosed()) {
         return tasks;
      }
      // Only rows with nonzero state are read, that is, local changes not yet acknowledged, each
      // loaded with its values.
      cur = database.rawQuery("SELECT * FROM NodePath" + 
            " WHERE entity=" + entityId + " AND state != 0", null);
      readNodes(cur, tasks);
      cur.close();
      return tasks;
   }
   
   @Override
   public synchronized Collection<String> getChildNodes(long entityId) {
      Collection<String> paths = new ArrayList<String>();
      if (isClosed()) {
         return paths;
      }
      Cursor cur;
      // Returns every path of the entity regardless of state, including state 3 deletion rows.
      cur = database.rawQuery("SELECT path FROM NodePath WHERE entity=" + entityId, null);
      cur.moveToFirst();
      while(!cur.isAfterLast()) {
         paths.add(cur.getString(cur.getColumnIndexOrThrow("path")));
         cur.moveToNext();
      }
      cur.close();
      return paths;
   }
   
   @Override
   public synchronized Map<String, Node> getNodeMetadata(long entityId) {
      Cursor cur;
      Map<String, Node> nodes = new HashMap<String, Node>();
      if (isClosed()) {
         return nodes;
      }
      // Unlike getNodeValues, this returns every node of the entity, clean ones included.
      cur = database.rawQuery("SELECT * FROM NodePath" + 
            " WHERE entity=" + entityId, null);
      readNodes(cur, nodes);
      cur.close();
      return nodes;
   }
   
   @Override
   public synchronized void putNodeValues(long entityId, Map<String, Long> tasks) {
      if (isClosed())
         return;
      
      database.beginTransaction();
      try {
         for (Map.Entry<String, Long> status : tasks.entrySet()) {
            long modifiedAt = status.getValue();
            String path = status.getKey();
            ContentValues values = new ContentValues();
            values.put("state", 0);
            values.put("modified", modifiedAt);
            // A path in state 1 or 2 becomes clean (state 0) with the given modified time.
            int ret = database.update("NodePath", values, 
                  String.format(Locale.US, "(state=%d or state=%d) and path=?", 1, 2),
                  new String[] {path});
            if (ret > 0) {
               SymLog.d("PersistentDataStore",
                     String.format(Locale.US, "[%d records] %s marked as submitted.", ret, path));
            } else {
               // A state 3 path was a local deletion, so its row is removed once acknowledged. A
               // path that is already clean or absent is left as it is.
               ret = database.delete("NodePath", 
                     String.format(Locale.US, "state=%d and path=?", 3), new String[] {path});
               if (ret > 0) {
                  SymLog.d("PersistentDataStore",
                        String.format(Locale.US, "[%d] %s deleted.", ret, path));
               } else
                  SymLog.d("PersistentDataStore",
                        String.format(Locale.US, "Keep %s state since it's changed after sync.",
                              path));
            }
         }
         database.setTransactionSuccessful();
      } catch(Exception e) {
         SymLog.e("PersistentDataStore", "Failed to make local changes submitted." + e.getMessage());
      } finally {
         database.endTransaction();
      }
   }

   @Override
   public Accounts.Machine getMachine() {
      if (isClosed())
         return null;
      return machine;
   }

   @Override
   public synchronized Node getNode(long entityId, String path) {
      Cursor cur;
      if (isClosed()) {
         return null;
      }
      Map<String, Node> nodes = new HashMap<String, Node>();
      // Because path is UNIQUE, at most one row matches, so the first map value is the node or
      // there is none.
      cur = database.query("NodePath",
              null, "entity=" + entityId + " AND path=?", new String[]{path},
              null, null, null);
      readNodes(cur, nodes);
      cur.close();
      Collection<Node> valCol = nodes.values();
      if (valCol.size() == 0) {
         SymLog.d("PersistentDataStore",
                 "No node for path - " + path);
         return null;
      }
      return valCol.iterator().next();
   }
   
   @Override
   public synchronized boolean updateMachine(Accounts.Machine machine) {
      if (isClosed())
         return false;
      
      // The cached machine is replaced before the write, so it stays replaced even when saveEntity
      // returns false or throws.
      this.machine = machine;
      return saveEntity(machine.getId(), "machine", machine.toByteArray());
   }
   
   @Override
   public synchronized Accounts.User getUser() {
      if (isClosed())
         return null;
      
      // If no user was loaded at commit, this tries the database again on each call.
      if (user == null)
         loadUser();
      return user;

   }

   @Override
   public synchronized void flush() {
      if (isClosed())
         return;
      
      // Deleting every Entity row cascades to Info, NodePath and NodeValue. The clearAll call then
      // resets the machine fields; its own DELETE finds no rows left.
      database.execSQL("DELETE FROM Entity");
      user = null;
      userEtag = "";
      userNodes.clear();
      
      clearAll();
   }

   @Override
   public synchronized void clearAll() {
      if (isClosed())
         return;
      
      // The cascade removes the machine's etag row and all of its nodes. User data is kept.
      database.execSQL("DELETE FROM Entity WHERE type='machine'");
      machine = null;
      machineEtag = "";
      machineNodes.clear();
   }

   @Override
   public synchronized void setNodeKey(long entityId, String etag) {
      if (isClosed())
         return;
      
      // The etag changes in memory first because saveRevision writes the in-memory value. The old
      // value is restored if the write fails, so memory and Info stay in step. For an unknown id,
      // setEtag and the restore do nothing and saveRevision returns false.
      String old = getEtag(entityId);
      setEtag(entityId, etag);
      if (!saveRevision(entityId))
         setEtag(entityId, old);
   }

   @Override
   public synchronized String getEtag(long entityId) {
      // Returns an empty string when the store is closed or when the id matches neither the user
      // nor the machine.
      if (isClosed())
         return "";
      
      if (user != null && entityId == user.getId())
         return userEtag;
      
      if (machine != null && entityId == machine.getId())
         return machineEtag;
      
      return "";
   }
}
