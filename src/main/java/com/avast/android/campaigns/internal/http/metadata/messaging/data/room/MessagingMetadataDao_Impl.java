/*
 * Reads and writes messaging metadata rows in the messaging_metadata table through Room. The
 * constructor builds two adapters that hold the insert-or-replace and delete statements and bind
 * an entity's fields into them. The suspending methods run their SQL through
 * DBUtil.performSuspending, telling it whether the work is read-only and whether it needs a
 * transaction. observeMetadata instead wraps its query in a Flow tied to the table. Every query
 * binds SQL NULL for a null argument, and since a comparison with NULL is never true, a null key
 * matches no row.
 */
package com.avast.android.campaigns.internal.http.metadata.messaging.data.room;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class MessagingMetadataDao_Impl implements MessagingMetadataDao {
  /**
   * Every method reaches its connection through this database; nothing else is shared between
   * calls.
   */
  private final RoomDatabase database;

  /**
   * Binds all nine columns at positions 1 to 9 in the order of the column list in its INSERT; the
   * two must change together.
   */
  private final EntityInsertAdapter<MessagingMetadataEntity> __insertAdapterOfMessagingMetadataEntity;

  private final EntityDeleteOrUpdateAdapter<MessagingMetadataEntity> __deleteAdapterOfMessagingMetadataEntity;

  public MessagingMetadataDao_Impl(RoomDatabase database) {
    this.database = database;
        this.__insertAdapterOfMessagingMetadataEntity = new EntityInsertAdapter<MessagingMetadataEntity>() {
          @Override
          protected String createQuery() {
            // INSERT OR REPLACE: a new row that clashes with an existing key or unique constraint
            // replaces that row instead of failing, so writing the same metadata again overwrites
            // it.
            return "INSERT OR REPLACE INTO `messaging_metadata` (`etag`,`timestamp`,`filename`,`category`,`campaign`,`content_id`,`ipm_test`,`messaging_id`,`resources`) VALUES (?,?,?,?,?,?,?,?,?)";
          }

          @Override
          protected void bind(SQLiteStatement statement, MessagingMetadataEntity entity) {
            // Each text field is bound as SQL NULL when the Java value is null and as text
            // otherwise.
            if (entity.etag == null) {
              statement.bindNull(1);
            } else {
              statement.bindText(1, entity.etag);
            }
            // timestamp is a primitive long, so it has no null branch; an entity whose timestamp
            // was never set is stored with 0.
            statement.bindLong(2, entity.getTimestamp());
            if (entity.fileName == null) {
              statement.bindNull(3);
            } else {
              statement.bindText(3, entity.fileName);
            }
            if (entity.getCategory() == null) {
              statement.bindNull(4);
            } else {
              statement.bindText(4, entity.getCategory());
            }
            if (entity.campaign == null) {
              statement.bindNull(5);
            } else {
              statement.bindText(5, entity.campaign);
            }
            if (entity.contentId == null) {
              statement.bindNull(6);
            } else {
              statement.bindText(6, entity.contentId);
            }
            if (entity.getIpmTest() == null) {
              statement.bindNull(7);
            } else {
              statement.bindText(7, entity.getIpmTest());
            }
            if (entity.getMessagingId() == null) {
              statement.bindNull(8);
            } else {
              statement.bindText(8, entity.getMessagingId());
            }
            if (entity.encodedResourceFilenames == null) {
              statement.bindNull(9);
            } else {
              statement.bindText(9, entity.encodedResourceFilenames);
            }
          }
        };
        // Matches rows on category, campaign and messaging id only; the other fields of the passed
        // entity play no part.
        this.__deleteAdapterOfMessagingMetadataEntity = new EntityDeleteOrUpdateAdapter<MessagingMetadataEntity>() {
          @Override
          protected String createQuery() {
            return "DELETE FROM `messaging_metadata` WHERE `category` = ? AND `campaign` = ? AND `messaging_id` = ?";
          }

          @Override
          protected void bind(SQLiteStatement statement, MessagingMetadataEntity entity) {
            // Bind positions follow the WHERE clause: category 1, campaign 2, messaging id 3. A
            // null in any of them binds NULL, so nothing is deleted.
            if (entity.getCategory() == null) {
              statement.bindNull(1);
            } else {
              statement.bindText(1, entity.getCategory());
            }
            if (entity.campaign == null) {
              statement.bindNull(2);
            } else {
              statement.bindText(2, entity.campaign);
            }
            if (entity.getMessagingId() == null) {
              statement.bindNull(3);
            } else {
              statement.bindText(3, entity.getMessagingId());
            }
          }
        };
  }

  /**
   * Returns the filename of the first row matching messaging id, campaign and category, or null
   * when no row matches or that row's filename is NULL.
   */
  @Override
  public Object getMessagingFilename(final String messagingId, final String campaign,
      final String category, final Continuation<? super String> $completion) {
    final String _sql = "SELECT filename FROM messaging_metadata WHERE messaging_id = ? AND campaign = ? AND category = ?";
    // Passed as read-only (true) and without a transaction (false).
    return DBUtil.performSuspending(this.database, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (messagingId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, messagingId);
        }
        _argIndex = 2;
        if (campaign == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, campaign);
        }
        _argIndex = 3;
        if (category == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, category);
        }
        final String _result;
        // step() is false when nothing matches; only the first row is read even if several match.
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null;
          } else {
            _result = _stmt.getText(0);
          }
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object insertMetadata(final MessagingMetadataEntity metadata,
      final Continuation<? super Unit> $completion) {
    // Runs as a write (read-only false) inside a transaction (true), so the insert either
    // completes or leaves the table as it was.
    return DBUtil.performSuspending(this.database, false, true, (_connection) -> {
      __insertAdapterOfMessagingMetadataEntity.insert(_connection, metadata);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Deletes every row whose filename equals the argument, whatever its campaign or category, and
   * returns as the Integer result the value of SQLiteConnectionUtil.getTotalChangedRows on the same connection after
   * the delete.
   */
  @Override
  public Object deleteByFileName(final String fileName,
      final Continuation<? super Integer> $completion) {
    final String _sql = "DELETE FROM messaging_metadata WHERE filename = ?";
    return DBUtil.performSuspending(this.database, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (fileName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, fileName);
        }
        // Executes the DELETE; no row data comes back from this step.
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * The Flow runs the EXISTS query when collected and again whenever Room sees a change to
   * messaging_metadata, so it emits 1 while a matching row exists and 0 after it is gone. Example:
   * insertMetadata with messaging id m, campaign c, category k makes observers of (m, c, k)
   * receive 1.
   */
  @Override
  public Flow<Integer> observeMetadata(final String messagingId, final String campaign,
      final String category) {
    final String _sql = "SELECT EXISTS (SELECT 1 FROM messaging_metadata WHERE messaging_id = ? AND campaign = ? AND category = ?)";
    // The table array is what ties re-emission to changes; if a query here ever reads another
    // table, that table must be added too.
    return FlowUtil.createFlow(this.database, false, new String[] {"messaging_metadata"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (messagingId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, messagingId);
        }
        _argIndex = 2;
        if (campaign == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, campaign);
        }
        _argIndex = 3;
        if (category == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, category);
        }
        final Integer _result;
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            // EXISTS yields only 0 or 1, so narrowing the long to int cannot overflow.
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Maps the first row matching the three keys into a new entity through its setters, or returns
   * null when none matches.
   */
  @Override
  public Object findMetadata(final String messagingId, final String campaign,
      final String category,
      final Continuation<? super MessagingMetadataEntity> $completion) {
    final String _sql = "SELECT * FROM messaging_metadata WHERE messaging_id = ? AND campaign = ? AND category = ?";
    return DBUtil.performSuspending(this.database, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (messagingId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, messagingId);
        }
        _argIndex = 2;
        if (campaign == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, campaign);
        }
        _argIndex = 3;
        if (category == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, category);
        }
        final int _columnIndexOfEtag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "etag");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        final int _columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filename");
        final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
        final int _columnIndexOfCampaign = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "campaign");
        final int _columnIndexOfContentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_id");
        final int _columnIndexOfIpmTest = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ipm_test");
        final int _columnIndexOfMessagingId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messaging_id");
        final int _columnIndexOfEncodedResourceFilenames = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resources");
        final MessagingMetadataEntity _result;
        // Extra matching rows are ignored; only the row from the first step() is mapped.
        if (_stmt.step()) {
          _result = new MessagingMetadataEntity();
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfEtag)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfEtag);
          }
          _result.setEtag(_tmp);
          final long _tmp_1;
          // timestamp is read without an isNull check; under SQLite's conversion rules a NULL
          // column reads as 0.
          _tmp_1 = _stmt.getLong(_columnIndexOfTimestamp);
          _result.setTimestamp(_tmp_1);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfFileName);
          }
          _result.setFileName(_tmp_2);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfCategory);
          }
          _result.setCategory(_tmp_3);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfCampaign)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfCampaign);
          }
          _result.setCampaign(_tmp_4);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfContentId)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfContentId);
          }
          _result.setContentId(_tmp_5);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfIpmTest)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfIpmTest);
          }
          _result.setIpmTest(_tmp_6);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfMessagingId)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfMessagingId);
          }
          _result.setMessagingId(_tmp_7);
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfEncodedResourceFilenames)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfEncodedResourceFilenames);
          }
          _result.setEncodedResourceFilenames(_tmp_8);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Deletes the row whose category, campaign and messaging id match the given entity.
  @Override
  public Object deleteMetadata(final MessagingMetadataEntity metadata,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(this.database, false, true, (_connection) -> {
      __deleteAdapterOfMessagingMetadataEntity.handle(_connection, metadata);
      return Unit.INSTANCE;
    }, $completion);
  }

  /**
   * Returns every row whose ipm_test equals the argument, in the order SQLite yields them. The
   * list is empty, never null, when nothing matches.
   */
  @Override
  public Object findByAbTest(final String ipmTest,
      final Continuation<? super List<? extends MessagingMetadataEntity>> $completion) {
    final String _sql = "SELECT * FROM messaging_metadata WHERE ipm_test = ?";
    // Read-only and without a transaction, like the other lookups.
    return DBUtil.performSuspending(this.database, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (ipmTest == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, ipmTest);
        }
        final int _columnIndexOfEtag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "etag");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        final int _columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filename");
        final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
        final int _columnIndexOfCampaign = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "campaign");
        final int _columnIndexOfContentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_id");
        final int _columnIndexOfIpmTest = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ipm_test");
        final int _columnIndexOfMessagingId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messaging_id");
        final int _columnIndexOfEncodedResourceFilenames = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resources");
        final List<MessagingMetadataEntity> _result = new ArrayList<MessagingMetadataEntity>();
        // Each successful step() maps one row into a fresh entity; the loop ends when step()
        // returns false.
        while (_stmt.step()) {
          final MessagingMetadataEntity _item;
          _item = new MessagingMetadataEntity();
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfEtag)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfEtag);
          }
          _item.setEtag(_tmp);
          final long _tmp_1;
          _tmp_1 = _stmt.getLong(_columnIndexOfTimestamp);
          _item.setTimestamp(_tmp_1);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfFileName);
          }
          _item.setFileName(_tmp_2);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfCategory);
          }
          _item.setCategory(_tmp_3);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfCampaign)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfCampaign);
          }
          _item.setCampaign(_tmp_4);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfContentId)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfContentId);
          }
          _item.setContentId(_tmp_5);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfIpmTest)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfIpmTest);
          }
          _item.setIpmTest(_tmp_6);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfMessagingId)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfMessagingId);
          }
          _item.setMessagingId(_tmp_7);
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfEncodedResourceFilenames)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfEncodedResourceFilenames);
          }
          _item.setEncodedResourceFilenames(_tmp_8);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Resets the etag of every stored row; no row is removed.
  /**
   * Returns every row whose campaign equals the argument, in the order SQLite yields them. The
   * list is empty, never null, when nothing matches.
   */
  @Override
  public Object findByCampaign(final String campaign,
      final Continuation<? super List<? extends MessagingMetadataEntity>> $completion) {
    final String _sql = "SELECT * FROM messaging_metadata WHERE campaign = ?";
    // Read-only and without a transaction, like the other lookups.
    return DBUtil.performSuspending(this.database, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (campaign == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, campaign);
        }
        final int _columnIndexOfEtag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "etag");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        final int _columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filename");
        final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
        final int _columnIndexOfCampaign = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "campaign");
        final int _columnIndexOfContentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_id");
        final int _columnIndexOfIpmTest = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ipm_test");
        final int _columnIndexOfMessagingId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messaging_id");
        final int _columnIndexOfEncodedResourceFilenames = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resources");
        final List<MessagingMetadataEntity> _result = new ArrayList<MessagingMetadataEntity>();
        // Each successful step() maps one row into a fresh entity; the loop ends when step()
        // returns false.
        while (_stmt.step()) {
          final MessagingMetadataEntity _item;
          _item = new MessagingMetadataEntity();
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfEtag)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfEtag);
          }
          _item.setEtag(_tmp);
          final long _tmp_1;
          _tmp_1 = _stmt.getLong(_columnIndexOfTimestamp);
          _item.setTimestamp(_tmp_1);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfFileName);
          }
          _item.setFileName(_tmp_2);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfCategory);
          }
          _item.setCategory(_tmp_3);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfCampaign)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfCampaign);
          }
          _item.setCampaign(_tmp_4);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfContentId)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfContentId);
          }
          _item.setContentId(_tmp_5);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfIpmTest)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfIpmTest);
          }
          _item.setIpmTest(_tmp_6);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfMessagingId)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfMessagingId);
          }
          _item.setMessagingId(_tmp_7);
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfEncodedResourceFilenames)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfEncodedResourceFilenames);
          }
          _item.setEncodedResourceFilenames(_tmp_8);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Resets the etag of every stored row; no row is removed.
  @Override
  public Object deleteAllMetadata(final Continuation<? super Unit> $completion) {
    final String _sql = "UPDATE messaging_metadata SET etag=''";
    // Runs as a write in a transaction; the rows stay in place, so findMetadata and
    // observeMetadata still see them afterwards.
    return DBUtil.performSuspending(this.database, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
