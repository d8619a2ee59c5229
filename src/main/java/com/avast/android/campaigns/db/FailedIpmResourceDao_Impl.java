/*
 * Room's implementation of FailedIpmResourceDao. The constructor builds two insert adapters, one
 * that ignores a row whose campaign, category and messaging_id already exist and one that
 * replaces it, each binding the three key columns in the order of its INSERT. Reads run through
 * DBUtil.performBlocking as read-only work without a transaction; writes run as writes inside a
 * transaction.
 */
package com.avast.android.campaigns.db;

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
public final class FailedIpmResourceDao_Impl implements FailedIpmResourceDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<FailedIpmResourceEntity> __insertAdapterOfFailedIpmResourceEntity;

  private final EntityInsertAdapter<FailedIpmResourceEntity> __insertAdapterOfFailedIpmResourceEntity_1;

  public FailedIpmResourceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfFailedIpmResourceEntity = new EntityInsertAdapter<FailedIpmResourceEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `failed_resources` (`category`,`campaign`,`messaging_id`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final FailedIpmResourceEntity entity) {
        bindKey(statement, entity);
      }
    };
    this.__insertAdapterOfFailedIpmResourceEntity_1 = new EntityInsertAdapter<FailedIpmResourceEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `failed_resources` (`category`,`campaign`,`messaging_id`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final FailedIpmResourceEntity entity) {
        bindKey(statement, entity);
      }
    };
  }

  // Positions follow the column list of both INSERTs: category 1, campaign 2, messaging_id 3.
  private static void bindKey(final SQLiteStatement statement, final FailedIpmResourceEntity entity) {
    if (entity.getCategory() == null) {
      statement.bindNull(1);
    } else {
      statement.bindText(1, entity.getCategory());
    }
    if (entity.getCampaign() == null) {
      statement.bindNull(2);
    } else {
      statement.bindText(2, entity.getCampaign());
    }
    if (entity.getMessagingId() == null) {
      statement.bindNull(3);
    } else {
      statement.bindText(3, entity.getMessagingId());
    }
  }

  @Override
  public void insert(final FailedIpmResourceEntity entity) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfFailedIpmResourceEntity.insert(_connection, entity);
      return null;
    });
  }

  @Override
  public void save(final FailedIpmResourceEntity entity) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfFailedIpmResourceEntity_1.insert(_connection, entity);
      return null;
    });
  }

  @Override
  public List<FailedIpmResourceEntity> getAll() {
    final String _sql = "SELECT * FROM failed_resources";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
        final int _columnIndexOfCampaign = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "campaign");
        final int _columnIndexOfMessagingId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messaging_id");
        final List<FailedIpmResourceEntity> _result = new ArrayList<FailedIpmResourceEntity>();
        while (_stmt.step()) {
          final FailedIpmResourceEntity _item = new FailedIpmResourceEntity();
          _item.setCategory(_stmt.isNull(_columnIndexOfCategory) ? null : _stmt.getText(_columnIndexOfCategory));
          _item.setCampaign(_stmt.isNull(_columnIndexOfCampaign) ? null : _stmt.getText(_columnIndexOfCampaign));
          _item.setMessagingId(_stmt.isNull(_columnIndexOfMessagingId) ? null : _stmt.getText(_columnIndexOfMessagingId));
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public long count() {
    final String _sql = "SELECT COUNT(*) FROM failed_resources";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final long _result;
        if (_stmt.step()) {
          _result = _stmt.getLong(0);
        } else {
          _result = 0L;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
