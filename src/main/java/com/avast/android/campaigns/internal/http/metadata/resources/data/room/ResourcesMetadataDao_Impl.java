/*
 * Stores ResourceMetadataEntity rows in the resources_metadata table through Room's connection
 * API. Two reusable adapters are built once in the constructor and reused by the write methods: an
 * INSERT OR REPLACE adapter and a delete adapter keyed on url. The other methods prepare their own
 * SQL. Each method runs its block through DBUtil, either suspending or blocking, and every
 * prepared statement is closed in a finally block. Reads create entities with the package-private
 * constructor and assign fields directly, so string fields read as NULL stay null.
 */
package com.avast.android.campaigns.internal.http.metadata.resources.data.room;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ResourcesMetadataDao_Impl implements ResourcesMetadataDao {
  // Every method runs against this database; the DAO holds no other state.
  private final RoomDatabase __db;

  private final EntityInsertAdapter<ResourceMetadataEntity> __insertAdapterOfResourceMetadataEntity;

  private final EntityDeleteOrUpdateAdapter<ResourceMetadataEntity> __deleteOrUpdateAdapterOfResourceMetadataEntity;

  public ResourcesMetadataDao_Impl(@NonNull final RoomDatabase db) {
    this.__db = db;
    // Binds parameters 1 to 4 in the same order as the column list in createQuery: etag,
    // timestamp, filename, url. Null strings are bound as SQL NULL, so entities built without
    // Builder can still be written.
    this.__insertAdapterOfResourceMetadataEntity = new EntityInsertAdapter<ResourceMetadataEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ResourceMetadataEntity entity) {
        if (entity.etag == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.etag);
        }
        statement.bindLong(2, entity.getTimestamp());
        if (entity.fileName == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.fileName);
        }
        if (entity.resourceUrl == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.resourceUrl);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes a row that breaks a uniqueness constraint replace the existing row
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `resources_metadata` (`etag`,`timestamp`,`filename`,`url`) VALUES (?,?,?,?)";
      }
    };
    // Matches rows only on url. The entity's resourceUrl is its single bound parameter, so the
    // other fields do not affect which rows are hit.
    this.__deleteOrUpdateAdapterOfResourceMetadataEntity = new EntityDeleteOrUpdateAdapter<ResourceMetadataEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `resources_metadata` WHERE `url` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ResourceMetadataEntity entity) {
        if (entity.resourceUrl == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.resourceUrl);
        }
      }
    };
  }

  @Override
  public Object insertResource(final ResourceMetadataEntity metadata,
      final Continuation<? super Unit> $completion) {
    // Runs as a suspending write inside a transaction and completes the continuation with Unit.
    return DBUtil.performSuspending(this.__db, false, true, (_connection) -> {
      ResourcesMetadataDao_Impl.this.__insertAdapterOfResourceMetadataEntity.insert(_connection, metadata);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public void upsertResource(final ResourceMetadataEntity metadata) {
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      ResourcesMetadataDao_Impl.this.__insertAdapterOfResourceMetadataEntity.insert(_connection, metadata);
      return null;
    });
  }

  @Override
  public int delete(@NonNull final String filename) {
    // Blocking write inside a transaction. Returns how many rows the DELETE removed; for example,
    // two rows sharing the file name give 2, and no match gives 0.
    return DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM resources_metadata WHERE filename = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (filename == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, filename);
        }
        _stmt.step();
        // Reads the change count on the same connection right after step, so it reflects this
        // DELETE.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  @Nullable
  public ResourceMetadataEntity get(@NonNull final String url) {
    final String _sql = "SELECT * FROM resources_metadata WHERE url = ?";
    // Read-only and without a transaction, unlike the write methods.
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (url == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, url);
        }
        // Column positions are resolved by name, so a missing column throws instead of returning a
        // partial row.
        final int _columnIndexOfEtag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "etag");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        final int _columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filename");
        final int _columnIndexOfResourceUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final ResourceMetadataEntity _result;
        // Only the first matching row is read and any further matches are ignored. No match
        // returns null.
        if (_stmt.step()) {
          _result = new ResourceMetadataEntity();
          if (_stmt.isNull(_columnIndexOfEtag)) {
            _result.etag = null;
          } else {
            _result.etag = _stmt.getText(_columnIndexOfEtag);
          }
          _result.setTimestamp(_stmt.getLong(_columnIndexOfTimestamp));
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _result.fileName = null;
          } else {
            _result.fileName = _stmt.getText(_columnIndexOfFileName);
          }
          if (_stmt.isNull(_columnIndexOfResourceUrl)) {
            _result.resourceUrl = null;
          } else {
            _result.resourceUrl = _stmt.getText(_columnIndexOfResourceUrl);
          }
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // The entity uses only types SQLite stores directly, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
