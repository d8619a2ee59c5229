/*
 * Room's implementation of CampaignsDatabase, which creates and drops the four tables, validates
 * an existing file against the expected schema, registers the tables for invalidation tracking and
 * hands out cached DAOs. Room calls createOpenDelegate when the database is opened. On a new file
 * createAllTables runs, on every open onOpen starts invalidation tracking, and onValidateSchema
 * compares each table with the columns its entity expects. The DAO getters use double-checked
 * locking on volatile fields, so each DAO is built once per database object and then shared by all
 * threads.
 */
package com.avast.android.campaigns.db;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.avast.android.campaigns.internal.event.data.room.CampaignEventDao;
import com.avast.android.campaigns.internal.event.data.room.CampaignEventDao_Impl;
import com.avast.android.campaigns.internal.http.metadata.messaging.data.room.MessagingMetadataDao;
import com.avast.android.campaigns.internal.http.metadata.messaging.data.room.MessagingMetadataDao_Impl;
import com.avast.android.campaigns.internal.http.metadata.resources.data.room.ResourcesMetadataDao;
import com.avast.android.campaigns.internal.http.metadata.resources.data.room.ResourcesMetadataDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CampaignsDatabase_Impl extends CampaignsDatabase {
  // Volatile so that a DAO published inside the synchronized block is seen fully built by threads
  // that read it without locking.
  private volatile CampaignEventDao _campaignEventDao;

  private volatile ResourcesMetadataDao _resourcesMetadataDao;

  private volatile MessagingMetadataDao _messagingMetadataDao;

  private volatile FailedIpmResourceDao _failedIpmResourceDao;

  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and only the four listed
    // tables are watched.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names listed are the tables made in createAllTables; queries observing one of them are
    // notified when it is written.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "events", "resources_metadata", "messaging_metadata", "failed_resources");
  }

  @Override
  public void clearAllTables() {
    super.performClear(false, "events", "resources_metadata", "messaging_metadata", "failed_resources");
  }

  @Override
  public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @NonNull
  @Override
  protected RoomOpenDelegate createOpenDelegate() {
    // Arguments are the schema version 1 and the current and legacy identity hashes. Room compares
    // the hash stored in the file with these on open, to detect a schema that changed without a
    // version change.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "9a3090dd545dc8bc4286d2d32f1248ce", "2f4bcba798acafed2a6e091b3f383b2d") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // The AUTOINCREMENT id means ids are never reused after deletes. category, campaign and
        // param are nullable, unlike the other columns.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `category` TEXT, `ttl` INTEGER NOT NULL, `campaign` TEXT, `param` TEXT)");
        // Keyed by url, so there is at most one metadata row per url.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `resources_metadata` (`etag` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `filename` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`url`))");
        // Allows one row per category, campaign and messaging_id combination, and every column is
        // NOT NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `messaging_metadata` (`etag` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `filename` TEXT NOT NULL, `category` TEXT NOT NULL, `campaign` TEXT NOT NULL, `content_id` TEXT NOT NULL, `ipm_test` TEXT NOT NULL, `messaging_id` TEXT NOT NULL, `resources` TEXT NOT NULL, PRIMARY KEY(`category`, `campaign`, `messaging_id`))");
        // Has only key columns, so a row just marks a campaign, category and messaging_id
        // combination as present; inserting the same triple twice hits the primary key.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `failed_resources` (`campaign` TEXT NOT NULL, `category` TEXT NOT NULL, `messaging_id` TEXT NOT NULL, PRIMARY KEY(`campaign`, `category`, `messaging_id`))");
        // room_master_table keeps the identity hash in a single row with id 42. INSERT OR REPLACE
        // overwrites that row, so running creation again still leaves one row.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9a3090dd545dc8bc4286d2d32f1248ce')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Drops only the four entity tables and leaves room_master_table in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `events`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `resources_metadata`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `messaging_metadata`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `failed_resources`");
      }

      // Nothing extra is done when a new database file is created.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Initializes invalidation tracking on this connection each time the database opens,
        // before it is used.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Called before migrations run; it removes any FTS sync triggers from the connection.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Each Column gives the name, SQL type, NOT NULL flag, 1-based primary key position (0 for
        // non-key columns), default value and origin. In this table only id is a key column, at
        // position 1.
        final Map<String, TableInfo.Column> _columnsEvents = new HashMap<String, TableInfo.Column>(7);
        _columnsEvents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("ttl", new TableInfo.Column("ttl", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("campaign", new TableInfo.Column("campaign", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("param", new TableInfo.Column("param", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysEvents = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvents = new TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
        // TableInfo.read loads the actual shape of the table from the open file. If it differs
        // from the expected shape, opening fails with a message naming the table, its entity class
        // and both shapes.
        final TableInfo _existingEvents = TableInfo.read(connection, "events");
        // Checks stop at the first table that does not match, so the message reports only that
        // one.
        if (!_infoEvents.equals(_existingEvents)) {
          return new RoomOpenDelegate.ValidationResult(false, "events(com.avast.android.campaigns.internal.event.data.room.CampaignEventEntity).\n"
                  + " Expected:\n" + _infoEvents + "\n"
                  + " Found:\n" + _existingEvents);
        }
        final Map<String, TableInfo.Column> _columnsResourcesMetadata = new HashMap<String, TableInfo.Column>(4);
        _columnsResourcesMetadata.put("etag", new TableInfo.Column("etag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourcesMetadata.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourcesMetadata.put("filename", new TableInfo.Column("filename", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // url is the only key column, matching PRIMARY KEY(`url`) in createAllTables.
        _columnsResourcesMetadata.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysResourcesMetadata = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesResourcesMetadata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResourcesMetadata = new TableInfo("resources_metadata", _columnsResourcesMetadata, _foreignKeysResourcesMetadata, _indicesResourcesMetadata);
        final TableInfo _existingResourcesMetadata = TableInfo.read(connection, "resources_metadata");
        if (!_infoResourcesMetadata.equals(_existingResourcesMetadata)) {
          return new RoomOpenDelegate.ValidationResult(false, "resources_metadata(com.avast.android.campaigns.internal.http.metadata.resources.data.room.ResourceMetadataEntity).\n"
                  + " Expected:\n" + _infoResourcesMetadata + "\n"
                  + " Found:\n" + _existingResourcesMetadata);
        }
        final Map<String, TableInfo.Column> _columnsMessagingMetadata = new HashMap<String, TableInfo.Column>(9);
        _columnsMessagingMetadata.put("etag", new TableInfo.Column("etag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagingMetadata.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagingMetadata.put("filename", new TableInfo.Column("filename", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key positions 1, 2 and 3 for category, campaign and messaging_id follow the order in
        // PRIMARY KEY(category, campaign, messaging_id). Changing that order in one place but not
        // the other makes validation fail.
        _columnsMessagingMetadata.put("category", new TableInfo.Column("category", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagingMetadata.put("campaign", new TableInfo.Column("campaign", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagingMetadata.put("content_id", new TableInfo.Column("content_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagingMetadata.put("ipm_test", new TableInfo.Column("ipm_test", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagingMetadata.put("messaging_id", new TableInfo.Column("messaging_id", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagingMetadata.put("resources", new TableInfo.Column("resources", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMessagingMetadata = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesMessagingMetadata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessagingMetadata = new TableInfo("messaging_metadata", _columnsMessagingMetadata, _foreignKeysMessagingMetadata, _indicesMessagingMetadata);
        final TableInfo _existingMessagingMetadata = TableInfo.read(connection, "messaging_metadata");
        if (!_infoMessagingMetadata.equals(_existingMessagingMetadata)) {
          return new RoomOpenDelegate.ValidationResult(false, "messaging_metadata(com.avast.android.campaigns.internal.http.metadata.messaging.data.room.MessagingMetadataEntity).\n"
                  + " Expected:\n" + _infoMessagingMetadata + "\n"
                  + " Found:\n" + _existingMessagingMetadata);
        }
        final Map<String, TableInfo.Column> _columnsFailedResources = new HashMap<String, TableInfo.Column>(3);
        // Here the key order is campaign, category, messaging_id, which matches the primaryKeys of
        // FailedIpmResourceEntity and differs from the messaging_metadata order.
        _columnsFailedResources.put("campaign", new TableInfo.Column("campaign", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFailedResources.put("category", new TableInfo.Column("category", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFailedResources.put("messaging_id", new TableInfo.Column("messaging_id", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysFailedResources = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesFailedResources = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFailedResources = new TableInfo("failed_resources", _columnsFailedResources, _foreignKeysFailedResources, _indicesFailedResources);
        final TableInfo _existingFailedResources = TableInfo.read(connection, "failed_resources");
        if (!_infoFailedResources.equals(_existingFailedResources)) {
          return new RoomOpenDelegate.ValidationResult(false, "failed_resources(com.avast.android.campaigns.db.FailedIpmResourceEntity).\n"
                  + " Expected:\n" + _infoFailedResources + "\n"
                  + " Found:\n" + _existingFailedResources);
        }
        // Reached only when all four tables match.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @NonNull
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converter classes its implementation says it needs, so
    // Room can check that they were supplied.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CampaignEventDao.class, CampaignEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessagingMetadataDao.class, MessagingMetadataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ResourcesMetadataDao.class, ResourcesMetadataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FailedIpmResourceDao.class, FailedIpmResourceDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed, since getAutoMigrations returns none.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @NonNull
  @Override
  public CampaignEventDao getCampaignEventDao() {
    // Fast path with no locking once the DAO exists. The second null check inside synchronized
    // stops two threads that both saw null from building two instances.
    if (_campaignEventDao != null) {
      return _campaignEventDao;
    } else {
      // Locks on the database object, which all four getters share, so building one DAO briefly
      // blocks the other getters' slow paths.
      synchronized(this) {
        if(_campaignEventDao == null) {
          _campaignEventDao = new CampaignEventDao_Impl(this);
        }
        return _campaignEventDao;
      }
    }
  }

  @NonNull
  @Override
  public ResourcesMetadataDao getResourcesMetadataDao() {
    if (_resourcesMetadataDao != null) {
      return _resourcesMetadataDao;
    } else {
      synchronized(this) {
        if(_resourcesMetadataDao == null) {
          _resourcesMetadataDao = new ResourcesMetadataDao_Impl(this);
        }
        return _resourcesMetadataDao;
      }
    }
  }

  @NonNull
  @Override
  public MessagingMetadataDao getMessagingMetadataDao() {
    if (_messagingMetadataDao != null) {
      return _messagingMetadataDao;
    } else {
      synchronized(this) {
        if(_messagingMetadataDao == null) {
          _messagingMetadataDao = new MessagingMetadataDao_Impl(this);
        }
        return _messagingMetadataDao;
      }
    }
  }

  @NonNull
  @Override
  public FailedIpmResourceDao getFailedIpmResourceDao() {
    // Same double-checked pattern as getCampaignEventDao, guarding a single
    // FailedIpmResourceDao_Impl.
    if (_failedIpmResourceDao != null) {
      return _failedIpmResourceDao;
    } else {
      synchronized(this) {
        if(_failedIpmResourceDao == null) {
          _failedIpmResourceDao = new FailedIpmResourceDao_Impl(this);
        }
        return _failedIpmResourceDao;
      }
    }
  }
}
