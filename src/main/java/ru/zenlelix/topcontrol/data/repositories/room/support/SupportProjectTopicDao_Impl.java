/*
 * Stores the links between support projects and topics, one row per pair with its own id. Links
 * are inserted in batches, read by topic, by project or all at once through the shared __query
 * mapper, and cleared together by delete.
 */
package ru.zenlelix.topcontrol.data.repositories.room.support;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import ru.zenlelix.topcontrol.data.repositories.room.support.models.SupportProjectTopic;

/**
 * Reads and writes the links between support projects and topics.
 */
@SuppressWarnings("unchecked")
public final class SupportProjectTopicDao_Impl implements SupportProjectTopicDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSupportProjectTopic;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public SupportProjectTopicDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSupportProjectTopic = new EntityInsertionAdapter<SupportProjectTopic>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns the next AUTOINCREMENT value.
        return "INSERT OR REPLACE INTO `SupportProjectTopic`(`id`,`supportProjectId`,`supportTopicId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SupportProjectTopic value) {
        // id is bound exactly as given. Because of nullif, several links built with id 0 each get
        // their own row instead of colliding on 0, while a nonzero id takes part in REPLACE.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSupportProjectId());
        stmt.bindLong(3, value.getSupportTopicId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SupportProjectTopic";
        return _query;
      }
    };
  }

  /**
   * The whole batch of links is written in one transaction, and a failure rolls all of it back.
   */
  @Override
  public void insert(final List<SupportProjectTopic> items) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSupportProjectTopic.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Lists the links of one topic, one row for each project it is linked to, or an empty list when
   * it has none.
   */
  @Override
  public List<SupportProjectTopic> getByTopic(final int id) {
    final String _sql = "SELECT * FROM SupportProjectTopic WHERE supportTopicId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    return __query(_statement);
  }

  /**
   * Mirrors getByTopic, filtering on the project side of the link.
   */
  @Override
  public List<SupportProjectTopic> getByProject(final int id) {
    final String _sql = "SELECT * FROM SupportProjectTopic WHERE supportProjectId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    return __query(_statement);
  }

  /**
   * Returns every link in table order.
   */
  @Override
  public List<SupportProjectTopic> get() {
    final String _sql = "SELECT * FROM SupportProjectTopic";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __query(_statement);
  }

  /**
   * Removes every link but leaves the SupportProject and SupportTopic rows alone. The statement is
   * shared and is released in finally.
   */
  @Override
  public void delete() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Maps the three int columns of each row. All of them are read with getInt, so a NULL would come
   * back as 0.
   */
  private List<SupportProjectTopic> __query(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSupportProjectId = _cursor.getColumnIndexOrThrow("supportProjectId");
      final int _cursorIndexOfSupportTopicId = _cursor.getColumnIndexOrThrow("supportTopicId");
      final List<SupportProjectTopic> _result = new ArrayList<SupportProjectTopic>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpSupportProjectId;
        _tmpSupportProjectId = _cursor.getInt(_cursorIndexOfSupportProjectId);
        final int _tmpSupportTopicId;
        _tmpSupportTopicId = _cursor.getInt(_cursorIndexOfSupportTopicId);
        _result.add(new SupportProjectTopic(_tmpId,_tmpSupportProjectId,_tmpSupportTopicId));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
