/*
 * Sets up the app's Room database: the open helper for "ymusic.db" feeds a SchemaOpenCallback that
 * holds both the table-creation SQL and the schema check, the invalidation tracker watches the
 * same six tables, and five getters return DAO objects built on this instance. createAllTables()
 * and onValidateSchema() must describe the same tables, columns and indices, and the stored
 * identity hash must change with them. The DAO getters all lock on this object, so each DAO is
 * built at most once per database through them. Type converters, auto-migration specs and
 * auto-migrations are all reported empty.
 */
package com.selretro.app.data.db;

import dao.DownloadedTrackDao;
import dao.DownloadedTrackDao_Impl;
import dao.HistoryDao;
import dao.HistoryDao_Impl;
import dao.PlaylistDao;
import dao.PlaylistDao_Impl;
import dao.PlaylistTrackDao;
import dao.PlaylistTrackDao_Impl;
import dao.TrackDao;
import dao.TrackDao_Impl;

import W1.c_2;

import android.content.Context;

import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements AppDatabase over six tables and hands out one lazily created DAO per interface. The
 * table list must stay the same in the CREATE statements, the validation in onValidateSchema() and
 * the names passed in createInvalidationTracker().
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Holds the cached DAO once built. volatile lets the unsynchronized first check in trackDao()
  // see a fully built object, so most calls return without taking the lock.
  public volatile TrackDao_Impl trackDao;

  // Cached DAO for downloadedTrackDao(). It follows the same volatile, build-once rule as
  // trackDao.
  public volatile DownloadedTrackDao_Impl downloadedTrackDao;

  // Cached DAO for historyDao(). It follows the same volatile, build-once rule as trackDao.
  public volatile HistoryDao_Impl historyDao;

  // Cached DAO for playlistDao(). It follows the same volatile, build-once rule as trackDao.
  public volatile PlaylistDao_Impl playlistDao;

  // Cached DAO for playlistTrackDao(). It follows the same volatile, build-once rule as trackDao.
  public volatile PlaylistTrackDao_Impl playlistTrackDao;

  // Builds the open helper for "ymusic.db" that creates and validates the schema.
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(OpenConfiguration configuration) {
    // The configuration goes to the callback, and the anonymous Delegate supplies the create and
    // validate steps that the callback runs against the opened database.
    final SchemaOpenCallback _openCallback = new SchemaOpenCallback(configuration, new SchemaOpenCallback.Delegate() {
      // Creates all tables and indices and records the schema identity hash.
      @Override
      public final void createAllTables(SupportSQLiteDatabase db) {
        // Column names, types and nullability here must match the expected maps in
        // onValidateSchema(). If they differ, validation rejects the file on open, so both places
        // and the identity hash must change together.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tracks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serviceId` INTEGER NOT NULL, `remoteId` TEXT NOT NULL, `url` TEXT NOT NULL, `title` TEXT NOT NULL, `artist` TEXT NOT NULL, `durationSeconds` INTEGER NOT NULL, `thumbnailUrl` TEXT, `sourceType` TEXT NOT NULL, `audioUrl` TEXT, `audioBitrate` INTEGER NOT NULL, `audioMimeType` TEXT)");
        // Every statement uses IF NOT EXISTS, so it does not fail when the table already exists. A
        // table that exists with a different shape is left as it is, and only onValidateSchema()
        // catches the mismatch.
        db.execSQL("CREATE TABLE IF NOT EXISTS `playlists` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)");
        // The composite primary key allows each track at most once per playlist, and a second row
        // with the same pair conflicts. `order` is backquoted because ORDER is an SQL keyword, and
        // it is not part of the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `playlist_track_cross_ref` (`playlistId` INTEGER NOT NULL, `trackId` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`playlistId`, `trackId`))");
        // History has no unique constraint on trackId, so one track can have many play rows. No
        // column has a REFERENCES clause, so SQLite does not reject a trackId with no matching row
        // in tracks.
        db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `trackId` INTEGER NOT NULL, `playedAt` INTEGER NOT NULL, `playbackPositionMs` INTEGER NOT NULL)");
        // Both history indices are plain, non-unique indices, matching the false flag on their
        // entries in onValidateSchema().
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_history_trackId` ON `history` (`trackId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_history_playedAt` ON `history` (`playedAt`)");
        // avatarUrl is the only nullable column in subscriptions. No DAO getter in this class
        // serves this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `subscriptions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteChannelId` TEXT NOT NULL, `serviceId` INTEGER NOT NULL, `name` TEXT NOT NULL, `avatarUrl` TEXT, `sourceType` TEXT NOT NULL, `subscribedAt` INTEGER NOT NULL)");
        // The unique index rejects a second subscription with the same remoteChannelId and
        // serviceId pair, unless the inserting statement's conflict clause says otherwise.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_subscriptions_remoteChannelId_serviceId` ON `subscriptions` (`remoteChannelId`, `serviceId`)");
        // downloaded_tracks has no index or unique rule on trackId, so the schema allows several
        // download rows for one track.
        db.execSQL("CREATE TABLE IF NOT EXISTS `downloaded_tracks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `trackId` INTEGER NOT NULL, `localFilePath` TEXT NOT NULL, `downloadedAt` INTEGER NOT NULL, `fileSizeBytes` INTEGER NOT NULL)");
        // room_master_table holds the schema identity hash. It is created after the app tables, so
        // the hash is written only once all the statements above have succeeded.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed primary key leaves exactly one row, so running this again
        // overwrites the hash rather than adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f502851a57a4897a77b721dcd02d359a')");
      }

      // Compares each expected table with the one found in the database.
      @Override
      public final SchemaOpenCallback.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The initial capacity 12 equals the column count of tracks. Each a_2 entry repeats the
        // column's name, its declared type, and true for NOT NULL or false for a nullable column.
        final HashMap<String, c_2.a_2> _columnsTracks = new HashMap<String, c_2.a_2>(12);
        // The first argument is 1 for each single-column primary key `id` and 0 for other columns.
        // In the cross-ref table it is 1 for playlistId and 2 for trackId, matching their
        // positions in that PRIMARY KEY clause.
        _columnsTracks.put("id", new c_2.a_2(1, "id", "INTEGER", null, true, 1));
        _columnsTracks.put("serviceId", new c_2.a_2(0, "serviceId", "INTEGER", null, true, 1));
        _columnsTracks.put("remoteId", new c_2.a_2(0, "remoteId", "TEXT", null, true, 1));
        _columnsTracks.put("url", new c_2.a_2(0, "url", "TEXT", null, true, 1));
        _columnsTracks.put("title", new c_2.a_2(0, "title", "TEXT", null, true, 1));
        _columnsTracks.put("artist", new c_2.a_2(0, "artist", "TEXT", null, true, 1));
        _columnsTracks.put("durationSeconds", new c_2.a_2(0, "durationSeconds", "INTEGER", null, true, 1));
        // thumbnailUrl, audioUrl and audioMimeType carry false here because their CREATE columns
        // lack NOT NULL.
        _columnsTracks.put("thumbnailUrl", new c_2.a_2(0, "thumbnailUrl", "TEXT", null, false, 1));
        _columnsTracks.put("sourceType", new c_2.a_2(0, "sourceType", "TEXT", null, true, 1));
        _columnsTracks.put("audioUrl", new c_2.a_2(0, "audioUrl", "TEXT", null, false, 1));
        _columnsTracks.put("audioBitrate", new c_2.a_2(0, "audioBitrate", "INTEGER", null, true, 1));
        _columnsTracks.put("audioMimeType", new c_2.a_2(0, "audioMimeType", "TEXT", null, false, 1));
        // The set of foreign keys is empty for every table, which matches the CREATE statements,
        // none of which has a REFERENCES clause.
        final HashSet _foreignKeysTracks = new HashSet(0);
        final HashSet<c_2.d_2> _indicesTracks = new HashSet<c_2.d_2>(0);
        final c_2 _infoTracks = new c_2("tracks", _columnsTracks, _foreignKeysTracks, _indicesTracks);
        // The expected description built above is compared by equals with what c_2.a returns for
        // the same table name in db.
        final c_2 _existingTracks = c_2.a(db, "tracks");
        // Tables are checked in a fixed order, and the first mismatch returns at once. A broken
        // tracks table therefore hides any problem in the five tables checked after it.
        if (!_infoTracks.equals(_existingTracks)) {
          // A failed result carries false and a message naming the table and entity class,
          // followed by the expected and found descriptions for comparison.
          return new SchemaOpenCallback.ValidationResult("tracks(com.selretro.app.data.db.entity.TrackEntity).\n"
                  + " Expected:\n" + _infoTracks + "\n"
                  + " Found:\n" + _existingTracks, false);
        }
        // Same pattern for playlists: four NOT NULL columns, with `id` as the only key column and
        // no indices.
        final HashMap<String, c_2.a_2> _columnsPlaylists = new HashMap<String, c_2.a_2>(4);
        _columnsPlaylists.put("id", new c_2.a_2(1, "id", "INTEGER", null, true, 1));
        _columnsPlaylists.put("name", new c_2.a_2(0, "name", "TEXT", null, true, 1));
        _columnsPlaylists.put("description", new c_2.a_2(0, "description", "TEXT", null, true, 1));
        _columnsPlaylists.put("createdAt", new c_2.a_2(0, "createdAt", "INTEGER", null, true, 1));
        final HashSet _foreignKeysPlaylists = new HashSet(0);
        final HashSet<c_2.d_2> _indicesPlaylists = new HashSet<c_2.d_2>(0);
        final c_2 _infoPlaylists = new c_2("playlists", _columnsPlaylists, _foreignKeysPlaylists, _indicesPlaylists);
        final c_2 _existingPlaylists = c_2.a(db, "playlists");
        if (!_infoPlaylists.equals(_existingPlaylists)) {
          return new SchemaOpenCallback.ValidationResult("playlists(com.selretro.app.data.db.entity.PlaylistEntity).\n"
                  + " Expected:\n" + _infoPlaylists + "\n"
                  + " Found:\n" + _existingPlaylists, false);
        }
        // The cross-ref table has no `id` column, and its key is playlistId plus trackId.
        final HashMap<String, c_2.a_2> _columnsPlaylistTrackCrossRef = new HashMap<String, c_2.a_2>(3);
        _columnsPlaylistTrackCrossRef.put("playlistId", new c_2.a_2(1, "playlistId", "INTEGER", null, true, 1));
        _columnsPlaylistTrackCrossRef.put("trackId", new c_2.a_2(2, "trackId", "INTEGER", null, true, 1));
        _columnsPlaylistTrackCrossRef.put("order", new c_2.a_2(0, "order", "INTEGER", null, true, 1));
        final HashSet _foreignKeysPlaylistTrackCrossRef = new HashSet(0);
        final HashSet<c_2.d_2> _indicesPlaylistTrackCrossRef = new HashSet<c_2.d_2>(0);
        final c_2 _infoPlaylistTrackCrossRef = new c_2("playlist_track_cross_ref", _columnsPlaylistTrackCrossRef, _foreignKeysPlaylistTrackCrossRef, _indicesPlaylistTrackCrossRef);
        final c_2 _existingPlaylistTrackCrossRef = c_2.a(db, "playlist_track_cross_ref");
        if (!_infoPlaylistTrackCrossRef.equals(_existingPlaylistTrackCrossRef)) {
          return new SchemaOpenCallback.ValidationResult("playlist_track_cross_ref(com.selretro.app.data.db.entity.PlaylistTrackCrossRefEntity).\n"
                  + " Expected:\n" + _infoPlaylistTrackCrossRef + "\n"
                  + " Found:\n" + _existingPlaylistTrackCrossRef, false);
        }
        // History is one of the two tables whose index set must match exactly.
        final HashMap<String, c_2.a_2> _columnsHistory = new HashMap<String, c_2.a_2>(4);
        _columnsHistory.put("id", new c_2.a_2(1, "id", "INTEGER", null, true, 1));
        _columnsHistory.put("trackId", new c_2.a_2(0, "trackId", "INTEGER", null, true, 1));
        _columnsHistory.put("playedAt", new c_2.a_2(0, "playedAt", "INTEGER", null, true, 1));
        _columnsHistory.put("playbackPositionMs", new c_2.a_2(0, "playbackPositionMs", "INTEGER", null, true, 1));
        final HashSet _foreignKeysHistory = new HashSet(0);
        // Capacity 2 matches the two CREATE INDEX statements on history.
        final HashSet<c_2.d_2> _indicesHistory = new HashSet<c_2.d_2>(2);
        // Each d_2 repeats the index name, false for non-unique, the column list and one "ASC" per
        // column. A missing or extra index makes equals fail just as a column mismatch would.
        _indicesHistory.add(new c_2.d_2("index_history_trackId", false, Arrays.asList("trackId"), Arrays.asList("ASC")));
        _indicesHistory.add(new c_2.d_2("index_history_playedAt", false, Arrays.asList("playedAt"), Arrays.asList("ASC")));
        final c_2 _infoHistory = new c_2("history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
        final c_2 _existingHistory = c_2.a(db, "history");
        if (!_infoHistory.equals(_existingHistory)) {
          return new SchemaOpenCallback.ValidationResult("history(com.selretro.app.data.db.entity.HistoryEntity).\n"
                  + " Expected:\n" + _infoHistory + "\n"
                  + " Found:\n" + _existingHistory, false);
        }
        // Seven columns, matching the subscriptions CREATE statement in order and nullability.
        final HashMap<String, c_2.a_2> _columnsSubscriptions = new HashMap<String, c_2.a_2>(7);
        _columnsSubscriptions.put("id", new c_2.a_2(1, "id", "INTEGER", null, true, 1));
        _columnsSubscriptions.put("remoteChannelId", new c_2.a_2(0, "remoteChannelId", "TEXT", null, true, 1));
        _columnsSubscriptions.put("serviceId", new c_2.a_2(0, "serviceId", "INTEGER", null, true, 1));
        _columnsSubscriptions.put("name", new c_2.a_2(0, "name", "TEXT", null, true, 1));
        _columnsSubscriptions.put("avatarUrl", new c_2.a_2(0, "avatarUrl", "TEXT", null, false, 1));
        _columnsSubscriptions.put("sourceType", new c_2.a_2(0, "sourceType", "TEXT", null, true, 1));
        _columnsSubscriptions.put("subscribedAt", new c_2.a_2(0, "subscribedAt", "INTEGER", null, true, 1));
        final HashSet _foreignKeysSubscriptions = new HashSet(0);
        final HashSet<c_2.d_2> _indicesSubscriptions = new HashSet<c_2.d_2>(1);
        // true marks this index as unique. Both columns are listed in the same order as in CREATE
        // UNIQUE INDEX, with one "ASC" for each.
        _indicesSubscriptions.add(new c_2.d_2("index_subscriptions_remoteChannelId_serviceId", true, Arrays.asList("remoteChannelId", "serviceId"), Arrays.asList("ASC", "ASC")));
        final c_2 _infoSubscriptions = new c_2("subscriptions", _columnsSubscriptions, _foreignKeysSubscriptions, _indicesSubscriptions);
        final c_2 _existingSubscriptions = c_2.a(db, "subscriptions");
        if (!_infoSubscriptions.equals(_existingSubscriptions)) {
          return new SchemaOpenCallback.ValidationResult("subscriptions(com.selretro.app.data.db.entity.SubscriptionEntity).\n"
                  + " Expected:\n" + _infoSubscriptions + "\n"
                  + " Found:\n" + _existingSubscriptions, false);
        }
        // downloaded_tracks is checked last, so it is only reached when the other five tables all
        // match.
        final HashMap<String, c_2.a_2> _columnsDownloadedTracks = new HashMap<String, c_2.a_2>(5);
        _columnsDownloadedTracks.put("id", new c_2.a_2(1, "id", "INTEGER", null, true, 1));
        _columnsDownloadedTracks.put("trackId", new c_2.a_2(0, "trackId", "INTEGER", null, true, 1));
        _columnsDownloadedTracks.put("localFilePath", new c_2.a_2(0, "localFilePath", "TEXT", null, true, 1));
        _columnsDownloadedTracks.put("downloadedAt", new c_2.a_2(0, "downloadedAt", "INTEGER", null, true, 1));
        _columnsDownloadedTracks.put("fileSizeBytes", new c_2.a_2(0, "fileSizeBytes", "INTEGER", null, true, 1));
        final HashSet _foreignKeysDownloadedTracks = new HashSet(0);
        final HashSet<c_2.d_2> _indicesDownloadedTracks = new HashSet<c_2.d_2>(0);
        final c_2 _infoDownloadedTracks = new c_2("downloaded_tracks", _columnsDownloadedTracks, _foreignKeysDownloadedTracks, _indicesDownloadedTracks);
        final c_2 _existingDownloadedTracks = c_2.a(db, "downloaded_tracks");
        if (!_infoDownloadedTracks.equals(_existingDownloadedTracks)) {
          return new SchemaOpenCallback.ValidationResult("downloaded_tracks(com.selretro.app.data.db.entity.DownloadedTrackEntity).\n"
                  + " Expected:\n" + _infoDownloadedTracks + "\n"
                  + " Found:\n" + _existingDownloadedTracks, false);
        }
        // Reached only when all six tables matched. The null message and true flag report success.
        return new SchemaOpenCallback.ValidationResult(null, true);
      }
    });
    // The file name is fixed, so every instance of this class opens the same database file in the
    // given context.
    final Context context = configuration.context;
    return new FrameworkSQLiteOpenHelper(context, "ymusic.db", _openCallback);
  }

  // Invalidation tracker observing all tables of the database.
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema declares no shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Every table created in createAllTables() is listed here, in the same order.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tracks","playlists","playlist_track_cross_ref","history","subscriptions","downloaded_tracks");
  }

  // Type converters required by each DAO; none are needed.
  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Only the five DAO interfaces served by this class appear, each with an empty list. The
    // subscriptions table has no entry because it has no DAO here.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TrackDao.class, Collections.emptyList());
    _typeConvertersMap.put(DownloadedTrackDao.class, Collections.emptyList());
    _typeConvertersMap.put(HistoryDao.class, Collections.emptyList());
    _typeConvertersMap.put(PlaylistDao.class, Collections.emptyList());
    _typeConvertersMap.put(PlaylistTrackDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  // No auto-migration specs are required.
  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Each call returns a new, mutable, empty set, so a caller that adds to it changes nothing
    // here.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations are defined.
  @Override
  public final List getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // This is also a new empty list each call, so no migration steps are supplied for any version
    // change.
    final List<Object> _autoMigrations = new ArrayList<Object>();
    return _autoMigrations;
  }

  // Double-checked lazy creation. The common path reads the volatile field without locking, and
  // only the first callers reach the synchronized block.
  @Override
  public final TrackDao trackDao() {
    if (trackDao != null) {
      return trackDao;
    } else {
      // All five getters lock on this same instance, so first-time creation of different DAOs is
      // serialized too.
      synchronized(this) {
        // This second check is needed because another thread may have created the DAO between the
        // first check and acquiring the lock. Without it, two TrackDao_Impl objects could be
        // built.
        if(trackDao == null) {
          trackDao = new TrackDao_Impl(this);
        }
        return trackDao;
      }
    }
  }

  // Same double-checked pattern as trackDao(), caching into downloadedTrackDao.
  @Override
  public final DownloadedTrackDao downloadedTrackDao() {
    if (downloadedTrackDao != null) {
      return downloadedTrackDao;
    } else {
      synchronized(this) {
        if(downloadedTrackDao == null) {
          downloadedTrackDao = new DownloadedTrackDao_Impl(this);
        }
        return downloadedTrackDao;
      }
    }
  }

  // Same double-checked pattern as trackDao(), caching into historyDao.
  @Override
  public final HistoryDao historyDao() {
    if (historyDao != null) {
      return historyDao;
    } else {
      synchronized(this) {
        if(historyDao == null) {
          historyDao = new HistoryDao_Impl(this);
        }
        return historyDao;
      }
    }
  }

  // Same double-checked pattern as trackDao(), caching into playlistDao.
  @Override
  public final PlaylistDao playlistDao() {
    if (playlistDao != null) {
      return playlistDao;
    } else {
      synchronized(this) {
        if(playlistDao == null) {
          playlistDao = new PlaylistDao_Impl(this);
        }
        return playlistDao;
      }
    }
  }

  // Same double-checked pattern as trackDao(), caching into playlistTrackDao. The DAO receives
  // this database instance, just as the other four do.
  @Override
  public final PlaylistTrackDao playlistTrackDao() {
    if (playlistTrackDao != null) {
      return playlistTrackDao;
    } else {
      synchronized(this) {
        if(playlistTrackDao == null) {
          playlistTrackDao = new PlaylistTrackDao_Impl(this);
        }
        return playlistTrackDao;
      }
    }
  }
}
