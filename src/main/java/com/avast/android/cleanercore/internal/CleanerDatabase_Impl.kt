/*
 * Implements CleanerDatabase on Room's open-delegate machinery. On a new file it creates the five
 * tables and their indexes, and it drops them for a destructive reset. After migration it rebuilds
 * the expected shape of each table and compares it with what SQLite reports. Each DAO is built
 * lazily on first access and given this database, so all DAOs share its connections and
 * invalidation tracker. Invalidation tracking and table clearing repeat the same five table names,
 * which must stay in step with the CREATE statements.
 */
package com.avast.android.cleanercore.internal

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.avast.android.cleaner.quickclean.config.AclCleanedItemsDao
import com.avast.android.cleaner.quickclean.config.AclCleanedItemsDao_Impl
import com.avast.android.cleanercore.internal.dao.CachedAppDao
import com.avast.android.cleanercore.internal.dao.CachedAppDao_Impl
import com.avast.android.cleanercore.internal.dao.CloudItemDao
import com.avast.android.cleanercore.internal.dao.CloudItemDao_Impl
import com.avast.android.cleanercore.internal.dao.IgnoredItemDao
import com.avast.android.cleanercore.internal.dao.IgnoredItemDao_Impl
import com.avast.android.cleanercore.internal.dao.TransferredItemDao
import com.avast.android.cleanercore.internal.dao.TransferredItemDao_Impl
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class CleanerDatabase_Impl : CleanerDatabase() {
    /**
     * Each lazy holder creates its DAO once per database, on first read. The default synchronized
     * lazy means two threads reading at once still get the same object.
     */
    private val _aclCleanedItemsDao: Lazy<AclCleanedItemsDao> = lazy {
        AclCleanedItemsDao_Impl(this)
    }

    private val _transferredItemDao: Lazy<TransferredItemDao> = lazy {
        TransferredItemDao_Impl(this)
    }

    private val _ignoredItemDao: Lazy<IgnoredItemDao> = lazy {
        IgnoredItemDao_Impl(this)
    }

    private val _cachedAppDao: Lazy<CachedAppDao> = lazy {
        CachedAppDao_Impl(this)
    }

    private val _cloudItemDao: Lazy<CloudItemDao> = lazy {
        CloudItemDao_Impl(this)
    }

    protected override fun createOpenDelegate(): RoomOpenDelegate {
        // Version 15 must equal the @Database version. The first hash is the schema identity that
        // createAllTables writes into room_master_table and that is compared on open. The second
        // is a legacy form that is also accepted. If the stored hash matches neither, opening
        // fails instead of using a mismatched schema.
        val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(15,
                "1f9f65d53e6a918c74b8c9683d703d2e", "88928ee0885d979e53f5ba8148c2041d") {
            // Runs on a file with no schema yet, and again after dropAllTables during a
            // destructive reset. IF NOT EXISTS keeps it from failing on tables already present.
            public override fun createAllTables(connection: SQLiteConnection) {
                connection.execSQL("CREATE TABLE IF NOT EXISTS `TransferredItem` (`fileId` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `fileModificationDate` INTEGER NOT NULL, PRIMARY KEY(`fileId`))")
                // Index columns are date then size. The Index built in onValidateSchema must list
                // them in the same order, or validation fails.
                connection.execSQL("CREATE INDEX IF NOT EXISTS `file_size_to_file_date_idx` ON `TransferredItem` (`fileModificationDate`, `fileSize`)")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `IgnoredItem` (`mIgnoredItemId` TEXT NOT NULL, PRIMARY KEY(`mIgnoredItemId`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `CachedApp` (`packageName` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`packageName`))")
                // _id has no NOT NULL, so the validation column for it is marked nullable. As an
                // INTEGER PRIMARY KEY it still gets assigned values. AUTOINCREMENT keeps ids of
                // deleted rows from being handed out again.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `cloudqueue` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `queue` INTEGER, `path` TEXT, `storage` INTEGER NOT NULL, `account` TEXT, `error` TEXT, `status` TEXT, `size` INTEGER NOT NULL)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `storage_account_idx` ON `cloudqueue` (`account`, `storage`)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `cloudqueue_status_idx` ON `cloudqueue` (`status`)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `cloudqueue_error_idx` ON `cloudqueue` (`error`)")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `CleanedItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `cleaningType` TEXT NOT NULL, `categoryId` INTEGER, `groupItemId` TEXT, `cleanedValueInBytes` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)")
                // room_master_table holds a single row keyed 42 that stores the schema identity.
                // INSERT OR REPLACE overwrites that row, so a rebuilt file carries the current
                // hash. That hash must equal the first one passed to the delegate.
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1f9f65d53e6a918c74b8c9683d703d2e')")
            }

            // Drops only the five entity tables, and their indexes go with them. room_master_table
            // stays, and its row is replaced when createAllTables runs next.
            public override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `TransferredItem`")
                connection.execSQL("DROP TABLE IF EXISTS `IgnoredItem`")
                connection.execSQL("DROP TABLE IF EXISTS `CachedApp`")
                connection.execSQL("DROP TABLE IF EXISTS `cloudqueue`")
                connection.execSQL("DROP TABLE IF EXISTS `CleanedItem`")
            }

            public override fun onCreate(connection: SQLiteConnection) {
            }

            // Runs before any migration. Removing FTS sync triggers lets migrations alter tables
            // freely; none of these tables is FTS, so this normally finds nothing.
            public override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            public override fun onPostMigrate(connection: SQLiteConnection) {
            }

            public override fun onOpen(connection: SQLiteConnection) {
                // Hands the open connection to RoomDatabase so that invalidation tracking is set
                // up before any DAO query runs.
                internalInitInvalidationTracker(connection)
            }

            // Called after migrations to confirm that the file matches the entities. For each
            // table it builds the expected TableInfo and reads the actual one. It returns a
            // failure on the first mismatch, so later tables go unchecked in that case. The
            // failure message names the table and shows both shapes.
            public override fun onValidateSchema(connection: SQLiteConnection):
                    RoomOpenDelegate.ValidationResult {
                val _columnsTransferredItem: MutableMap<String, TableInfo.Column> = LinkedHashMap()
                // Column arguments are name, SQLite type, not-null, position in the primary key (0
                // for none) and default value. fileId is the only key column, so its position is
                // 1.
                _columnsTransferredItem.put("fileId", TableInfo.Column("fileId", "TEXT", true, 1,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTransferredItem.put("fileSize", TableInfo.Column("fileSize", "INTEGER",
                    true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTransferredItem.put("fileModificationDate",
                    TableInfo.Column("fileModificationDate", "INTEGER", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysTransferredItem: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
                val _indicesTransferredItem: MutableSet<TableInfo.Index> = LinkedHashSet()
                // TableInfo equality compares index columns in order, so this list must match the
                // CREATE INDEX statement exactly.
                _indicesTransferredItem.add(TableInfo.Index("file_size_to_file_date_idx", false,
                    listOf("fileModificationDate", "fileSize"), listOf("ASC", "ASC")))
                val _infoTransferredItem: TableInfo = TableInfo("TransferredItem",
                    _columnsTransferredItem, _foreignKeysTransferredItem, _indicesTransferredItem)
                val _existingTransferredItem: TableInfo = TableInfo.read(connection, "TransferredItem")
                // Equality covers columns, foreign keys and indexes. A missing index or a changed
                // nullability is enough to fail.
                if (!_infoTransferredItem.equals(_existingTransferredItem)) {
                    // trimMargin strips everything up to each leading bar, so the message shows
                    // entity, expected and found on separate lines.
                    return RoomOpenDelegate.ValidationResult(false,
                        """
                        |TransferredItem(com.avast.android.cleanercore.internal.entity.TransferredItem).
                        | Expected:
                        |$_infoTransferredItem
                        | Found:
                        |$_existingTransferredItem
                        """.trimMargin())
                }
                val _columnsIgnoredItem: MutableMap<String, TableInfo.Column> = LinkedHashMap()
                _columnsIgnoredItem.put("mIgnoredItemId", TableInfo.Column("mIgnoredItemId", "TEXT",
                    true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysIgnoredItem: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
                val _indicesIgnoredItem: MutableSet<TableInfo.Index> = LinkedHashSet()
                val _infoIgnoredItem: TableInfo = TableInfo("IgnoredItem", _columnsIgnoredItem,
                    _foreignKeysIgnoredItem, _indicesIgnoredItem)
                val _existingIgnoredItem: TableInfo = TableInfo.read(connection, "IgnoredItem")
                if (!_infoIgnoredItem.equals(_existingIgnoredItem)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        """
                        |IgnoredItem(com.avast.android.cleanercore.internal.entity.IgnoredItem).
                        | Expected:
                        |$_infoIgnoredItem
                        | Found:
                        |$_existingIgnoredItem
                        """.trimMargin())
                }
                val _columnsCachedApp: MutableMap<String, TableInfo.Column> = LinkedHashMap()
                _columnsCachedApp.put("packageName", TableInfo.Column("packageName", "TEXT", true, 1,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCachedApp.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCachedApp: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
                val _indicesCachedApp: MutableSet<TableInfo.Index> = LinkedHashSet()
                val _infoCachedApp: TableInfo = TableInfo("CachedApp", _columnsCachedApp,
                    _foreignKeysCachedApp, _indicesCachedApp)
                val _existingCachedApp: TableInfo = TableInfo.read(connection, "CachedApp")
                if (!_infoCachedApp.equals(_existingCachedApp)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        """
                        |CachedApp(com.avast.android.cleanercore.internal.entity.CachedApp).
                        | Expected:
                        |$_infoCachedApp
                        | Found:
                        |$_existingCachedApp
                        """.trimMargin())
                }
                val _columnsCloudItem: MutableMap<String, TableInfo.Column> = LinkedHashMap()
                // Marked nullable because the CREATE statement gives _id no NOT NULL. Marking it
                // true would make every existing file fail validation.
                _columnsCloudItem.put("_id", TableInfo.Column("_id", "INTEGER", false, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsCloudItem.put("queue", TableInfo.Column("queue", "INTEGER", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsCloudItem.put("path", TableInfo.Column("path", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsCloudItem.put("storage", TableInfo.Column("storage", "INTEGER", true, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCloudItem.put("account", TableInfo.Column("account", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsCloudItem.put("error", TableInfo.Column("error", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsCloudItem.put("status", TableInfo.Column("status", "TEXT", false, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsCloudItem.put("size", TableInfo.Column("size", "INTEGER", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCloudItem: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
                val _indicesCloudItem: MutableSet<TableInfo.Index> = LinkedHashSet()
                // All three cloudqueue indexes must be present. storage_account_idx lists account
                // before storage, as its CREATE statement does.
                _indicesCloudItem.add(TableInfo.Index("storage_account_idx", false,
                    listOf("account", "storage"), listOf("ASC", "ASC")))
                _indicesCloudItem.add(TableInfo.Index("cloudqueue_status_idx", false,
                    listOf("status"), listOf("ASC")))
                _indicesCloudItem.add(TableInfo.Index("cloudqueue_error_idx", false, listOf("error"),
                    listOf("ASC")))
                // The expected name is cloudqueue, not CloudItem, because that is the table the
                // CREATE statement makes. Comparing under the entity name would never match.
                val _infoCloudItem: TableInfo = TableInfo("cloudqueue", _columnsCloudItem,
                    _foreignKeysCloudItem, _indicesCloudItem)
                val _existingCloudItem: TableInfo = TableInfo.read(connection, "cloudqueue")
                if (!_infoCloudItem.equals(_existingCloudItem)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        """
                        |cloudqueue(com.avast.android.cleanercore.internal.entity.CloudItem).
                        | Expected:
                        |$_infoCloudItem
                        | Found:
                        |$_existingCloudItem
                        """.trimMargin())
                }
                val _columnsCleanedItem: MutableMap<String, TableInfo.Column> = LinkedHashMap()
                // id is nullable here for the same reason as in cloudqueue: it is AUTOINCREMENT
                // without NOT NULL. Besides it, categoryId and groupItemId are the only nullable
                // columns.
                _columnsCleanedItem.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsCleanedItem.put("cleaningType", TableInfo.Column("cleaningType", "TEXT",
                    true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCleanedItem.put("categoryId", TableInfo.Column("categoryId", "INTEGER",
                    false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCleanedItem.put("groupItemId", TableInfo.Column("groupItemId", "TEXT", false,
                    0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCleanedItem.put("cleanedValueInBytes",
                    TableInfo.Column("cleanedValueInBytes", "INTEGER", true, 0, null,
                    TableInfo.CREATED_FROM_ENTITY))
                _columnsCleanedItem.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0,
                    null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCleanedItem: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
                val _indicesCleanedItem: MutableSet<TableInfo.Index> = LinkedHashSet()
                val _infoCleanedItem: TableInfo = TableInfo("CleanedItem", _columnsCleanedItem,
                    _foreignKeysCleanedItem, _indicesCleanedItem)
                val _existingCleanedItem: TableInfo = TableInfo.read(connection, "CleanedItem")
                if (!_infoCleanedItem.equals(_existingCleanedItem)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        """
                        |CleanedItem(com.avast.android.cleaner.quickClean.db.CleanedItem).
                        | Expected:
                        |$_infoCleanedItem
                        | Found:
                        |$_existingCleanedItem
                        """.trimMargin())
                }
                // Reached only when all five tables match; the null means there is no error
                // message.
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    /**
     * The empty shadow-table and view maps mean each listed table is tracked directly. Observers
     * are notified when any of these five tables is written through this database.
     */
    protected override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf<String, String>()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf<String, Set<String>>()
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "TransferredItem",
            "IgnoredItem", "CachedApp", "cloudqueue", "CleanedItem")
    }

    public override fun clearAllTables() {
        // Deletes every row in the five tables but keeps the schema and room_master_table. The
        // false flag reports that no table has foreign keys, which matches the empty foreign-key
        // sets used in validation.
        super.performClear(false, "TransferredItem", "IgnoredItem", "CachedApp", "cloudqueue",
            "CleanedItem")
    }

    /**
     * Maps each DAO interface, AclCleanedItemsDao included, to the converter classes its
     * implementation needs. Room uses this to check that every required converter was supplied.
     */
    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf<KClass<*>,
            List<KClass<*>>>()
        _typeConvertersMap.put(AclCleanedItemsDao::class, AclCleanedItemsDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(TransferredItemDao::class, TransferredItemDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(IgnoredItemDao::class, IgnoredItemDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(CachedAppDao::class, CachedAppDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(CloudItemDao::class, CloudItemDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * Empty, because no auto-migration specs are declared, so none need to be supplied.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf<
            KClass<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * Returns no migrations, so no version step is handled automatically here.
     */
    public override
            fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
            AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf<Migration>()
        return _autoMigrations
    }

    /**
     * Satisfies CleanedItemsDatabaseContract. This DAO is reached through a function, not a
     * property like the others.
     */
    public override fun getAclCleanedItemsDao(): AclCleanedItemsDao = _aclCleanedItemsDao.value

    /**
     * Each getter returns the same lazily built instance every time.
     */
    public override val transferredItemDao: TransferredItemDao get() = _transferredItemDao.value

    public override val ignoredItemDao: IgnoredItemDao get() = _ignoredItemDao.value

    public override val cachedAppDao: CachedAppDao get() = _cachedAppDao.value

    public override val cloudItemDao: CloudItemDao get() = _cloudItemDao.value
}
