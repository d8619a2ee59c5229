/*
 * Room's implementation of CampaignEventDao over the events table. The insert adapter binds the
 * six value columns of a new row and lets SQLite assign the id. Every query runs through
 * DBUtil.performBlocking: reads as read-only work without a transaction, the insert as a write in
 * a transaction. A null argument is bound as SQL NULL, so it matches no row.
 */
package com.avast.android.campaigns.internal.event.data.room;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CampaignEventDao_Impl implements CampaignEventDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<CampaignEventEntity> __insertAdapterOfCampaignEventEntity;

  public CampaignEventDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfCampaignEventEntity = new EntityInsertAdapter<CampaignEventEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `events` (`id`,`name`,`timestamp`,`category`,`ttl`,`campaign`,`param`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CampaignEventEntity entity) {
        // An id of 0 becomes NULL through nullif, so SQLite picks the next AUTOINCREMENT id.
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getName());
        statement.bindLong(3, entity.getTimestamp());
        bindNullable(statement, 4, entity.getCategory());
        statement.bindLong(5, entity.getTtl());
        bindNullable(statement, 6, entity.getCampaign());
        bindNullable(statement, 7, entity.getParam());
      }
    };
  }

  private static void bindNullable(final SQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindText(index, value);
    }
  }

  // Maps the current row; the column indexes are looked up by name on the prepared statement.
  private static CampaignEventEntity readRow(final SQLiteStatement _stmt) {
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
    final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
    final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
    final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
    final int _columnIndexOfTtl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ttl");
    final int _columnIndexOfCampaign = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "campaign");
    final int _columnIndexOfParam = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "param");
    final CampaignEventEntity _item = new CampaignEventEntity();
    _item.setId(_stmt.getLong(_columnIndexOfId));
    _item.setName(_stmt.getText(_columnIndexOfName));
    _item.setTimestamp(_stmt.getLong(_columnIndexOfTimestamp));
    _item.setCategory(_stmt.isNull(_columnIndexOfCategory) ? null : _stmt.getText(_columnIndexOfCategory));
    _item.setTtl(_stmt.getLong(_columnIndexOfTtl));
    _item.setCampaign(_stmt.isNull(_columnIndexOfCampaign) ? null : _stmt.getText(_columnIndexOfCampaign));
    _item.setParam(_stmt.isNull(_columnIndexOfParam) ? null : _stmt.getText(_columnIndexOfParam));
    return _item;
  }

  private CampaignEventEntity querySingle(final String _sql, final String... args) {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        for (int i = 0; i < args.length; i++) {
          bindNullable(_stmt, i + 1, args[i]);
        }
        return _stmt.step() ? readRow(_stmt) : null;
      } finally {
        _stmt.close();
      }
    });
  }

  private long queryLong(final String _sql, final String... args) {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        for (int i = 0; i < args.length; i++) {
          bindNullable(_stmt, i + 1, args[i]);
        }
        return _stmt.step() ? _stmt.getLong(0) : 0L;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<CampaignEventEntity> getEvents(final String eventName) {
    final String _sql = "select * from events where name = ? COLLATE NOCASE";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        bindNullable(_stmt, 1, eventName);
        final List<CampaignEventEntity> _result = new ArrayList<CampaignEventEntity>();
        while (_stmt.step()) {
          _result.add(readRow(_stmt));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public CampaignEventEntity getEventByName(final String eventName) {
    return querySingle("select * from events where name = ? COLLATE NOCASE order by timestamp desc limit 1", eventName);
  }

  @Override
  public CampaignEventEntity getEvent(@NonNull final String eventName, @NonNull final String category,
      @NonNull final String param) {
    return querySingle("select * from events where name = ? COLLATE NOCASE and category = ? COLLATE NOCASE and param = ? COLLATE NOCASE order by timestamp desc limit 1", eventName, category, param);
  }

  @Override
  public int countAllEvents() {
    return (int) queryLong("select count(*) from events");
  }

  @Override
  public long countEvents(@NonNull final String eventName, @NonNull final String category,
      @NonNull final String param) {
    return queryLong("select count(*) from events where name = ? COLLATE NOCASE and category = ? COLLATE NOCASE and param = ? COLLATE NOCASE", eventName, category, param);
  }

  @Override
  public void insert(@NonNull final CampaignEventEntity campaignEvent) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfCampaignEventEntity.insert(_connection, campaignEvent);
      return null;
    });
  }

  @Override
  public CampaignEventEntity getLastNonFreemiumColpEvent(@NonNull final String name,
      @NonNull final String licenseType) {
    return querySingle("select * from events where name = ? and category != ? order by timestamp desc limit 1", name, licenseType);
  }

  @Override
  public boolean hasEvent(@NonNull final String eventName, @NonNull final String category,
      @NonNull final String param) {
    return queryLong("select exists(select 1 from events where name = ? COLLATE NOCASE and category = ? COLLATE NOCASE and param = ? COLLATE NOCASE limit 1)", eventName, category, param) != 0L;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
