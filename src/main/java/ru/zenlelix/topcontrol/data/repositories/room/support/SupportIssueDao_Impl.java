/*
 * Keeps support issues on the device in one SupportIssue table. insert writes or overwrites an
 * issue, the two delete methods remove issues by entity or by id, and get reads back every issue
 * of one user. Each write runs in its own transaction. The read maps all 21 columns by name and
 * converts stored values back through the same RoomConverters instance used when binding.
 */
package ru.zenlelix.topcontrol.data.repositories.room.support;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.zenlelix.topcontrol.data.models.support.SupportIssue;
import ru.zenlelix.topcontrol.utils.room.RoomConverters;

/**
 * Reads and writes the locally kept support issue drafts. Dates are stored as epoch milliseconds
 * and the attachment paths as a JSON list, through RoomConverters.
 */
@SuppressWarnings("unchecked")
public final class SupportIssueDao_Impl implements SupportIssueDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSupportIssue;

  /**
   * One converter instance serves both binding and reading, so dates and attachment lists are
   * encoded and decoded by the same rules.
   */
  private final RoomConverters __roomConverters = new RoomConverters();

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSupportIssue;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public SupportIssueDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSupportIssue = new EntityInsertionAdapter<SupportIssue>(__db) {
      @Override
      public String createQuery() {
        // A null id lets SQLite pick the next AUTOINCREMENT value.
        return "INSERT OR REPLACE INTO `SupportIssue`(`id`,`supportProjectId`,`supportTopicId`,`ticket`,`stateId`,`stateName`,`stateColor`,`updatedAt`,`createdAt`,`projectName`,`topicName`,`appVersion`,`osVersion`,`device`,`uniqueToken`,`email`,`phoneNumber`,`telegram`,`description`,`localAttachments`,`userId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SupportIssue value) {
        // An issue that already carries an id overwrites the stored row with that id through
        // REPLACE; a null id is bound as NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Placeholders 1 to 21 follow the column list of the INSERT exactly. Moving a column there
        // means moving its bind here as well.
        stmt.bindLong(2, value.getSupportProjectId());
        stmt.bindLong(3, value.getSupportTopicId());
        __bindString(stmt, 4, value.getTicket());
        stmt.bindLong(5, value.getStateId());
        __bindString(stmt, 6, value.getStateName());
        // stateColor is bound as a whole number, not as text, and it is read back with getInt.
        stmt.bindLong(7, value.getStateColor());
        // When fromDate yields null, the column is set to NULL rather than 0, and the read side
        // keeps it apart through isNull.
        final Long _tmp = __roomConverters.fromDate(value.getUpdatedAt());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        final Long _tmp_1 = __roomConverters.fromDate(value.getCreatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        __bindString(stmt, 10, value.getProjectName());
        __bindString(stmt, 11, value.getTopicName());
        __bindString(stmt, 12, value.getAppVersion());
        __bindString(stmt, 13, value.getOsVersion());
        __bindString(stmt, 14, value.getDevice());
        __bindString(stmt, 15, value.getUniqueToken());
        __bindString(stmt, 16, value.getEmail());
        __bindString(stmt, 17, value.getPhoneNumber());
        __bindString(stmt, 18, value.getTelegram());
        __bindString(stmt, 19, value.getDescription());
        // The attachment list is stored as one TEXT value made by fromListString, and __bindString
        // turns a null result into NULL.
        __bindString(stmt, 20, __roomConverters.fromListString(value.getLocalAttachments()));
        // userId is nullable. Note that get(null) compares userId = NULL, which matches no row in
        // SQL, so issues stored without a user are not returned by get.
        if (value.getUserId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getUserId());
        }
      }
    };
    // Matches rows by primary key only, so the other fields of the passed issue play no part. An
    // issue with a null id binds NULL and removes nothing.
    this.__deletionAdapterOfSupportIssue = new EntityDeletionOrUpdateAdapter<SupportIssue>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SupportIssue` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SupportIssue value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Room compiles this statement once and hands out the same SupportSQLiteStatement while it is
    // free, so every acquire must be paired with a release.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SupportIssue WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Binds a nullable string. SQLite bindString does not accept null, so a missing value goes
   * through bindNull instead.
   */
  private static void __bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /**
   * Runs the single insert in a transaction, so a failing insert leaves the table as it was.
   */
  @Override
  public void insert(final SupportIssue item) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSupportIssue.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every passed issue inside one transaction. handleMultiple binds and runs the DELETE
   * once per element, a failure rolls back all of them, and an empty array deletes nothing.
   */
  @Override
  public void delete(final SupportIssue... tasks) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfSupportIssue.handleMultiple(tasks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The statement is acquired before the transaction begins and released in finally after it ends,
   * so even a failed delete returns it to the shared slot.
   */
  @Override
  public void delete(final int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Returns the issues of one user in table order, or an empty list when none match; the result is
   * never null.
   */
  @Override
  public List<SupportIssue> get(final Integer userId) {
    final String _sql = "SELECT * FROM SupportIssue WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, userId);
    }
    // Columns are found by name, so the result does not depend on the table's column order; a
    // missing column makes getColumnIndexOrThrow throw.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSupportProjectId = _cursor.getColumnIndexOrThrow("supportProjectId");
      final int _cursorIndexOfSupportTopicId = _cursor.getColumnIndexOrThrow("supportTopicId");
      final int _cursorIndexOfTicket = _cursor.getColumnIndexOrThrow("ticket");
      final int _cursorIndexOfStateId = _cursor.getColumnIndexOrThrow("stateId");
      final int _cursorIndexOfStateName = _cursor.getColumnIndexOrThrow("stateName");
      final int _cursorIndexOfStateColor = _cursor.getColumnIndexOrThrow("stateColor");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfProjectName = _cursor.getColumnIndexOrThrow("projectName");
      final int _cursorIndexOfTopicName = _cursor.getColumnIndexOrThrow("topicName");
      final int _cursorIndexOfAppVersion = _cursor.getColumnIndexOrThrow("appVersion");
      final int _cursorIndexOfOsVersion = _cursor.getColumnIndexOrThrow("osVersion");
      final int _cursorIndexOfDevice = _cursor.getColumnIndexOrThrow("device");
      final int _cursorIndexOfUniqueToken = _cursor.getColumnIndexOrThrow("uniqueToken");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phoneNumber");
      final int _cursorIndexOfTelegram = _cursor.getColumnIndexOrThrow("telegram");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfLocalAttachments = _cursor.getColumnIndexOrThrow("localAttachments");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final List<SupportIssue> _result = new ArrayList<SupportIssue>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _tmpId;
        // id and userId are read as Integer after an isNull check, because getInt alone would give
        // 0 for NULL.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Date _tmpUpdatedAt;
        // A NULL date column is passed to toDate as null rather than read as 0 with getLong.
        _tmpUpdatedAt = __roomConverters.toDate(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt));
        final Date _tmpCreatedAt;
        _tmpCreatedAt = __roomConverters.toDate(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt));
        final List<String> _tmpLocalAttachments;
        // getString returns null for a NULL column, so in that case toListString receives null.
        _tmpLocalAttachments = __roomConverters.toListString(_cursor.getString(_cursorIndexOfLocalAttachments));
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        // The int fields stateId, stateColor, supportProjectId and supportTopicId are read with
        // getInt, which yields 0 for NULL, while the text fields stay null.
        _result.add(new SupportIssue(_tmpId,
            _cursor.getInt(_cursorIndexOfSupportProjectId),
            _cursor.getInt(_cursorIndexOfSupportTopicId),
            _cursor.getString(_cursorIndexOfTicket),
            _cursor.getInt(_cursorIndexOfStateId),
            _cursor.getString(_cursorIndexOfStateName),
            _cursor.getInt(_cursorIndexOfStateColor),
            _tmpUpdatedAt,
            _tmpCreatedAt,
            _cursor.getString(_cursorIndexOfProjectName),
            _cursor.getString(_cursorIndexOfTopicName),
            _cursor.getString(_cursorIndexOfAppVersion),
            _cursor.getString(_cursorIndexOfOsVersion),
            _cursor.getString(_cursorIndexOfDevice),
            _cursor.getString(_cursorIndexOfUniqueToken),
            _cursor.getString(_cursorIndexOfEmail),
            _cursor.getString(_cursorIndexOfPhoneNumber),
            _cursor.getString(_cursorIndexOfTelegram),
            _cursor.getString(_cursorIndexOfDescription),
            _tmpLocalAttachments,
            _tmpUserId));
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so a mapping error leaks
      // neither of them.
      _cursor.close();
      _statement.release();
    }
  }
}
