/*
 * Stores and reads three kinds of records in a SQLite database through Room: status definitions
 * (StatusData), transitions between statuses (StatusTransitData) and recorded status actions
 * (StatusAction). The constructor builds one INSERT OR REPLACE adapter per table and a shared
 * DELETE statement, all bound to the same database. Insert and delete methods wrap each write in a
 * transaction. Read methods acquire a RoomSQLiteQuery, run it with DBUtil.query, map columns by
 * name into model objects, and close the cursor and release the query in a finally block. The
 * StatusGeoComparition inside StatusData is flattened into the distance and geo columns on write
 * and rebuilt on read.
 */
package ru.zenlelix.topcontrol.data.repositories.room.profile;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import ru.zenlelix.topcontrol.data.repositories.room.profile.models.StatusAction;
import ru.zenlelix.topcontrol.data.repositories.room.profile.models.StatusData;
import ru.zenlelix.topcontrol.data.repositories.room.profile.models.StatusGeoComparition;
import ru.zenlelix.topcontrol.data.repositories.room.profile.models.StatusTransitData;

@SuppressWarnings("unchecked")
public final class ProfileDao_Impl implements ProfileDao {
  /**
   * Database that every adapter, statement and query in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Each insertion adapter pairs one INSERT statement with a bind routine that copies an entity's
   * fields into its placeholders.
   */
  private final EntityInsertionAdapter __insertionAdapterOfStatusData;

  private final EntityInsertionAdapter __insertionAdapterOfStatusTransitData;

  private final EntityInsertionAdapter __insertionAdapterOfStatusAction;

  /**
   * Reusable delete statement; each use must be paired as acquire then release, as
   * deleteStatusActions does.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteStatusActions;

  public ProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStatusData = new EntityInsertionAdapter<StatusData>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any existing row that conflicts on a key or unique constraint and
        // inserts the new one. Column order here fixes the bind indexes 1 to 8 used below.
        return "INSERT OR REPLACE INTO `StatusData`(`id`,`name`,`key`,`fontColor`,`borderColor`,`backgroundColor`,`distance`,`geo`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StatusData value) {
        stmt.bindLong(1, value.getId());
        // Nullable strings are bound as SQL NULL, because bindString is not called with a null
        // value.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKey());
        }
        if (value.getFontColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFontColor());
        }
        if (value.getBorderColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBorderColor());
        }
        if (value.getBackgroundColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBackgroundColor());
        }
        // The nested geo object fills columns 7 and 8. When it is absent, both are bound NULL,
        // which is exactly the case the read methods turn back into a null object.
        final StatusGeoComparition _tmpGeoComparition = value.getGeoComparition();
        if (_tmpGeoComparition != null) {
          // Distance is bound even when the geo string is null, so a present object always stores
          // a non-NULL distance.
          stmt.bindLong(7, _tmpGeoComparition.getDistance());
          if (_tmpGeoComparition.getGeo() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpGeoComparition.getGeo());
          }
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
      }
    };
    this.__insertionAdapterOfStatusTransitData = new EntityInsertionAdapter<StatusTransitData>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is id, from, to, type, priority, matching bind indexes 1 to 5.
        return "INSERT OR REPLACE INTO `StatusTransitData`(`id`,`fromActorStatusId`,`toActorStatusId`,`transitionType`,`priority`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StatusTransitData value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getFromActorStatusId());
        stmt.bindLong(3, value.getToActorStatusId());
        if (value.getTransitionType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTransitionType());
        }
        stmt.bindLong(5, value.getPriority());
      }
    };
    this.__insertionAdapterOfStatusAction = new EntityInsertionAdapter<StatusAction>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `StatusAction`(`id`,`fromStatusId`,`toStatusId`,`time`,`geo`,`initiator`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StatusAction value) {
        // The StatusAction id is nullable and a null id is written as SQL NULL. getStatusActions
        // reads a NULL id back as null rather than a number.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getFromStatusId());
        stmt.bindLong(3, value.getToStatusId());
        stmt.bindLong(4, value.getTime());
        if (value.getGeo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGeo());
        }
        if (value.getInitiator() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInitiator());
        }
      }
    };
    this.__preparedStmtOfDeleteStatusActions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of the table. SQLite matches table names without regard to case, so
        // statusaction refers to StatusAction.
        final String _query = "DELETE FROM statusaction";
        return _query;
      }
    };
  }

  @Override
  public void insertStatusData(List<StatusData> statusData) {
    // The whole list is written in one transaction. If any row throws, endTransaction runs without
    // the success mark and every row from this call is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStatusData.insert(statusData);
      // Success is marked only after the insert returns, so a failure skips this line and the
      // finally block rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertStatusTransitData(List<StatusTransitData> statusTransitData) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfStatusTransitData.insert(statusTransitData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertStatusAction(StatusAction statusAction) {
    // Even a single insert is wrapped in a transaction, so the write commits only when
    // setTransactionSuccessful is reached.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStatusAction.insert(statusAction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteStatusActions() {
    // The statement is acquired before the transaction starts and released in finally after
    // endTransaction, so it goes back for reuse even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStatusActions.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows is returned but ignored; an empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteStatusActions.release(_stmt);
    }
  }

  @Override
  public List<StatusData> getStatusData(List<Integer> actorsStatus) {
    // Builds the IN clause with one placeholder per requested id. For example, ids [4, 7, 9] give
    // "SELECT * FROM statusdata WHERE id IN (?,?,?)" with argCount 3, bound at indexes 1, 2 and 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("* FROM");
    _stringBuilder.append(" statusdata WHERE id IN (");
    final int _inputSize = actorsStatus.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Elements are bound in list order. A null element becomes SQL NULL, which never equals any id
    // under IN, so it adds no rows. Duplicate ids still return each matching row once.
    for (Integer _item : actorsStatus) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up once by name before the loop. getColumnIndexOrThrow throws
      // if the table lacks a column, which catches schema mismatches at read time.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
      final int _cursorIndexOfFontColor = _cursor.getColumnIndexOrThrow("fontColor");
      final int _cursorIndexOfBorderColor = _cursor.getColumnIndexOrThrow("borderColor");
      final int _cursorIndexOfBackgroundColor = _cursor.getColumnIndexOrThrow("backgroundColor");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfGeo = _cursor.getColumnIndexOrThrow("geo");
      // The cursor's row count is used only as the initial list capacity.
      final List<StatusData> _result = new ArrayList<StatusData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StatusData _item_1;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        final String _tmpFontColor;
        _tmpFontColor = _cursor.getString(_cursorIndexOfFontColor);
        final String _tmpBorderColor;
        _tmpBorderColor = _cursor.getString(_cursorIndexOfBorderColor);
        final String _tmpBackgroundColor;
        _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
        final StatusGeoComparition _tmpGeoComparition;
        // The geo object is null only when both columns are NULL. If just geo is NULL, the object
        // holds a null geo. If just distance is NULL, it holds whatever getInt yields for NULL.
        if (_cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfGeo)) {
          _tmpGeoComparition = null;
        } else {
          final int _tmpDistance;
          _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
          final String _tmpGeo;
          _tmpGeo = _cursor.getString(_cursorIndexOfGeo);
          _tmpGeoComparition = new StatusGeoComparition(_tmpDistance,_tmpGeo);
        }
        // The query has no ORDER BY, so the list follows whatever order SQLite returns, not the
        // order of the requested ids.
        _item_1 = new StatusData(_tmpId,_tmpName,_tmpKey,_tmpFontColor,_tmpBorderColor,_tmpBackgroundColor,_tmpGeoComparition);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Cleanup runs on both normal return and exception: the cursor is closed, then the query is
      // released for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StatusData> getStatusData() {
    // Same row mapping as the filtered overload, but with no WHERE clause it returns every
    // StatusData row. An empty table gives an empty list.
    final String _sql = "SELECT * FROM statusdata";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
      final int _cursorIndexOfFontColor = _cursor.getColumnIndexOrThrow("fontColor");
      final int _cursorIndexOfBorderColor = _cursor.getColumnIndexOrThrow("borderColor");
      final int _cursorIndexOfBackgroundColor = _cursor.getColumnIndexOrThrow("backgroundColor");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfGeo = _cursor.getColumnIndexOrThrow("geo");
      final List<StatusData> _result = new ArrayList<StatusData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StatusData _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        final String _tmpFontColor;
        _tmpFontColor = _cursor.getString(_cursorIndexOfFontColor);
        final String _tmpBorderColor;
        _tmpBorderColor = _cursor.getString(_cursorIndexOfBorderColor);
        final String _tmpBackgroundColor;
        _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
        final StatusGeoComparition _tmpGeoComparition;
        // Same both-NULL rule as the filtered read, keeping the two overloads consistent with how
        // the insert adapter stores a missing geo object.
        if (_cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfGeo)) {
          _tmpGeoComparition = null;
        } else {
          final int _tmpDistance;
          _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
          final String _tmpGeo;
          _tmpGeo = _cursor.getString(_cursorIndexOfGeo);
          _tmpGeoComparition = new StatusGeoComparition(_tmpDistance,_tmpGeo);
        }
        _item = new StatusData(_tmpId,_tmpName,_tmpKey,_tmpFontColor,_tmpBorderColor,_tmpBackgroundColor,_tmpGeoComparition);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StatusTransitData> getStatusTransits(int fromActorStatusId) {
    // The single placeholder takes fromActorStatusId at index 1. Only transitions leaving that
    // status are returned, and an unknown id yields an empty list.
    final String _sql = "SELECT * FROM statustransitdata WHERE fromActorStatusId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fromActorStatusId);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfFromActorStatusId = _cursor.getColumnIndexOrThrow("fromActorStatusId");
      final int _cursorIndexOfToActorStatusId = _cursor.getColumnIndexOrThrow("toActorStatusId");
      final int _cursorIndexOfTransitionType = _cursor.getColumnIndexOrThrow("transitionType");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
      final List<StatusTransitData> _result = new ArrayList<StatusTransitData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StatusTransitData _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpFromActorStatusId;
        _tmpFromActorStatusId = _cursor.getInt(_cursorIndexOfFromActorStatusId);
        final int _tmpToActorStatusId;
        _tmpToActorStatusId = _cursor.getInt(_cursorIndexOfToActorStatusId);
        final String _tmpTransitionType;
        _tmpTransitionType = _cursor.getString(_cursorIndexOfTransitionType);
        final int _tmpPriority;
        // Priority is read as stored and no sorting is applied here. Callers that need priority
        // order must sort the result themselves.
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item = new StatusTransitData(_tmpId,_tmpFromActorStatusId,_tmpToActorStatusId,_tmpTransitionType,_tmpPriority);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StatusTransitData> getStatusTransitData() {
    // Returns all transitions with no filter, mapped the same way as getStatusTransits.
    final String _sql = "SELECT * FROM statustransitdata";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfFromActorStatusId = _cursor.getColumnIndexOrThrow("fromActorStatusId");
      final int _cursorIndexOfToActorStatusId = _cursor.getColumnIndexOrThrow("toActorStatusId");
      final int _cursorIndexOfTransitionType = _cursor.getColumnIndexOrThrow("transitionType");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
      final List<StatusTransitData> _result = new ArrayList<StatusTransitData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StatusTransitData _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpFromActorStatusId;
        _tmpFromActorStatusId = _cursor.getInt(_cursorIndexOfFromActorStatusId);
        final int _tmpToActorStatusId;
        _tmpToActorStatusId = _cursor.getInt(_cursorIndexOfToActorStatusId);
        final String _tmpTransitionType;
        _tmpTransitionType = _cursor.getString(_cursorIndexOfTransitionType);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item = new StatusTransitData(_tmpId,_tmpFromActorStatusId,_tmpToActorStatusId,_tmpTransitionType,_tmpPriority);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StatusAction> getStatusActions() {
    // Reads every recorded action. Rows stay until deleteStatusActions clears the table.
    final String _sql = "SELECT * FROM statusaction";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfFromStatusId = _cursor.getColumnIndexOrThrow("fromStatusId");
      final int _cursorIndexOfToStatusId = _cursor.getColumnIndexOrThrow("toStatusId");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfGeo = _cursor.getColumnIndexOrThrow("geo");
      final int _cursorIndexOfInitiator = _cursor.getColumnIndexOrThrow("initiator");
      final List<StatusAction> _result = new ArrayList<StatusAction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StatusAction _item;
        final int _tmpFromStatusId;
        _tmpFromStatusId = _cursor.getInt(_cursorIndexOfFromStatusId);
        final int _tmpToStatusId;
        _tmpToStatusId = _cursor.getInt(_cursorIndexOfToStatusId);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpGeo;
        _tmpGeo = _cursor.getString(_cursorIndexOfGeo);
        final String _tmpInitiator;
        _tmpInitiator = _cursor.getString(_cursorIndexOfInitiator);
        // The constructor takes no id, so the action is built first and its id is assigned
        // afterwards with setId.
        _item = new StatusAction(_tmpFromStatusId,_tmpToStatusId,_tmpTime,_tmpGeo,_tmpInitiator);
        final Integer _tmpId;
        // A NULL id is read as null instead of calling getInt, so a missing id is not turned into
        // a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
