package com.avast.android.cleaner.dashboard.personalhome.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DashboardCardDatabase_Impl public constructor() : DashboardCardDatabase() {
  private val dao: Lazy<DashboardCardDataDao> = lazy {
    DashboardCardDataDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "84551285ae727578d748e7b6c7e9a85d", "32e9cfdf3522f6acd9b74ac94db5e0d2") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `personal_home_card` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `order` INTEGER NOT NULL, `card_type` INTEGER NOT NULL, `title` TEXT, `card_config` TEXT, `card_design` INTEGER)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '84551285ae727578d748e7b6c7e9a85d')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `personal_home_card`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsPersonalHomeCard: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPersonalHomeCard.put("id", TableInfo.Column(
          name = "id",
          type = "INTEGER",
          notNull = true,
          primaryKeyPosition = 1,
          defaultValue = null,
          createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsPersonalHomeCard.put("order", TableInfo.Column(
          name = "order",
          type = "INTEGER",
          notNull = true,
          primaryKeyPosition = 0,
          defaultValue = null,
          createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsPersonalHomeCard.put("card_type", TableInfo.Column(
          name = "card_type",
          type = "INTEGER",
          notNull = true,
          primaryKeyPosition = 0,
          defaultValue = null,
          createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsPersonalHomeCard.put("title", TableInfo.Column(
          name = "title",
          type = "TEXT",
          notNull = false,
          primaryKeyPosition = 0,
          defaultValue = null,
          createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsPersonalHomeCard.put("card_config", TableInfo.Column(
          name = "card_config",
          type = "TEXT",
          notNull = false,
          primaryKeyPosition = 0,
          defaultValue = null,
          createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsPersonalHomeCard.put("card_design", TableInfo.Column(
          name = "card_design",
          type = "INTEGER",
          notNull = false,
          primaryKeyPosition = 0,
          defaultValue = null,
          createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        val _foreignKeysPersonalHomeCard: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPersonalHomeCard: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPersonalHomeCard: TableInfo = TableInfo(NAME_PERSONAL_HOME_CARD,
            _columnsPersonalHomeCard, _foreignKeysPersonalHomeCard, _indicesPersonalHomeCard)
        val _existingPersonalHomeCard: TableInfo = read(connection, NAME_PERSONAL_HOME_CARD)
        if (!_infoPersonalHomeCard.equals(_existingPersonalHomeCard)) {
          return ValidationResult(false, """
              |personal_home_card(com.avast.android.cleaner.dashboard.personalhome.model.DashboardCardData).
              | Expected:
              |""".trimMargin() + _infoPersonalHomeCard + """
              |
              | Found:
              |""".trimMargin() + _existingPersonalHomeCard)
        }
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, NAME_PERSONAL_HOME_CARD)
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
      mutableSetOf()

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun cardDataDao(): DashboardCardDataDao = dao.value

  public override fun clearAllTables() {
    super.performClear(false, "personal_home_card")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    return buildMap<KClass<*>, List<KClass<*>>>() {
      put(DashboardCardDataDao::class, emptyList())
    }
  }

  public companion object {
    private const val NAME_PERSONAL_HOME_CARD: String = "personal_home_card"
  }
}
