/*
 * Persists trips in the savedtrips table as Gson JSON, together with their ctxRecon string and the
 * travel request that produced them. Reads copy the row id back onto each Trip. Every public
 * method is synchronized and wraps its work in open() and close(), so no connection outlives a
 * single call. Rows are matched either by id or by ctxRecon. After a save or delete, the
 * repository recounts all saved trips through getTrips and pushes that number to
 * SavedTripsObserver; that recount reopens the database after the write has closed it.
 */
package nl.dortaren.travelplanner.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import nl.dortaren.travelplanner.InternationalApplication;
import nl.dortaren.travelplanner.domain.travelplanner.TravelRequest;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;
import nl.dortaren.travelplanner.util.observer.SavedTripsObserver;

@SuppressWarnings({"Singleton"})
public class TripsRepository extends AbstractSqliteAdapter {
    // Singleton tripRepository
    private static final Gson gson = new Gson();
    private static TripsRepository tripRepository;

    /**
     * public static TripsRepository getInstance()
     *
     * @deprecated context is needed
     */
    @Deprecated
    public static TripsRepository getInstance() {
        return getInstance(InternationalApplication.getAppContext());
    }

    // Creates the shared instance lazily on the first call. The context passed then is kept for
    // the instance's lifetime, and contexts passed in later calls are ignored.
    public static synchronized TripsRepository getInstance(final Context context) {
        if (tripRepository == null) {
            tripRepository = new TripsRepository(context);
        }
        return tripRepository;
    }

    // Because the constructor is public, callers can create instances separate from the shared
    // one, each with its own connection fields.
    public TripsRepository(final Context context) {
        super(context);
    }

    // Returns null when no row has this id. Otherwise it returns the trip with its id set, paired
    // with the row's stored ctxRecon. SQLite matches column names case-insensitively, so "ID" in
    // the selection finds the id column.
    public synchronized TripHolder getTripById(final long id) {
        Cursor cursor = null;
        try {
            open();
            cursor = db.query(true, DATABASE_TABLE_SAVEDTRIPS, new String[]{AbstractSqliteAdapter.ID, TRIP, CTXRECON}, "ID = ?", new String[]{String.valueOf(id)}, null, null, null, null);
            if (cursor == null || cursor.getCount() == 0) {
                return null;
            }
            cursor.moveToFirst();
            Trip trip = gson.fromJson(cursor.getString(1), Trip.class);
            trip.setId(cursor.getInt(0));
            return new TripHolder(trip, cursor.getString(2));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
    }

    // Returns the first row whose ctxRecon equals the argument, or null when none does. The stored
    // ctxRecon column itself is not read back.
    public synchronized Trip getTripByReconCtx(final String ctxRecon) {
        Cursor cursor = null;
        try {
            open();
            cursor = db.query(true, DATABASE_TABLE_SAVEDTRIPS, new String[]{AbstractSqliteAdapter.ID, TRIP}, CTXRECON + " = ?", new String[]{ctxRecon}, null, null, null, null);
            if (cursor == null || cursor.getCount() == 0) {
                return null;
            }
            cursor.moveToFirst();
            Trip trip = gson.fromJson(cursor.getString(1), Trip.class);
            trip.setId(cursor.getInt(0));
            return trip;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
    }

    // Always inserts a new row. Nothing in this method checks for an existing row with the same
    // ctxRecon.
    public synchronized long saveTrip(Trip trip, TravelRequest travelRequest) {
        long id;
        try {
            open();
            db.beginTransaction();

            ContentValues cv = new ContentValues();
            cv.put(TRIP, gson.toJson(trip));
            cv.put(CTXRECON, trip.getCtxRecon());
            cv.put(TRAVELREQUEST, gson.toJson(travelRequest));
            // insert returns the new row id, or -1 on failure, and that value is set on the trip.
            id = db.insert(DATABASE_TABLE_SAVEDTRIPS, null, cv);
            db.setTransactionSuccessful();
            trip.setId(id);
        } finally {
            db.endTransaction();
            close();
            // The recount also runs when the insert threw. getTrips opens its own connection after
            // this one is closed, and re-enters the same lock because it runs on the same thread.
            SavedTripsObserver.getInstance().setNumber(getTrips().size());
        }
        return id;
    }

    // Deletes every row matching either the trip's id or its ctxRecon, so a trip with id 0 can
    // still be removed through its ctxRecon. Returns true when at least one row was deleted.
    public synchronized boolean deleteTrip(final Trip trip) {
        boolean success;
        try {
            open();
            db.beginTransaction();
            success = db.delete(DATABASE_TABLE_SAVEDTRIPS,
                    AbstractSqliteAdapter.ID + " = ? OR " + CTXRECON + " = ?",
                    new String[]{String.valueOf(trip.getId()), String.valueOf(trip.getCtxRecon())}) > 0;
            db.setTransactionSuccessful();
            return success;
        } finally {
            db.endTransaction();
            close();
            SavedTripsObserver.getInstance().setNumber(getTrips().size());
        }
    }

    // Returns an empty list, never null, when no rows exist. The cursor is walked once per row,
    // and each trip gets its id from the first column.
    public synchronized List<Trip> getTrips() throws SQLException {
        Cursor cursor = null;
        try {
            open();
            List<Trip> trips = new ArrayList<>();
            cursor = db.query(true, DATABASE_TABLE_SAVEDTRIPS, new String[]{AbstractSqliteAdapter.ID, TRIP},
                    null, null, null, null, null, null);
            if (cursor != null && cursor.getCount() != 0) {
                cursor.moveToFirst();
                for (int i = 0; i < cursor.getCount(); i++) {
                    Trip trip = gson.fromJson(cursor.getString(1), Trip.class);
                    trip.setId(cursor.getInt(0));
                    trips.add(trip);
                    cursor.moveToNext();
                }
            }
            return trips;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
    }

    // Selects by the trip's id. Since id is the primary key, at most one row matches, and the
    // method returns null when none does.
    public synchronized TravelRequest getTravelRequest(Trip trip) {
        Cursor cursor = null;
        try {
            open();
            cursor = db.query(true, DATABASE_TABLE_SAVEDTRIPS, new String[]{AbstractSqliteAdapter.ID, TRAVELREQUEST},
                    AbstractSqliteAdapter.ID + "=" + trip.getId(), null,
                    null, null, null, null);
            TravelRequest request = null;
            if (cursor != null && cursor.getCount() != 0) {
                cursor.moveToFirst();
                for (int i = 0; i < cursor.getCount(); i++) {
                    request = gson.fromJson(cursor.getString(1), TravelRequest.class);
                    cursor.moveToNext();
                }
            }
            return request;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
    }

    // Rewrites only the trip JSON and leaves the stored ctxRecon column unchanged. Rows are
    // matched by the trip's id or by originalCtxRecon, falling back to the trip's current ctxRecon
    // when that argument is null. Runs without a transaction and returns the number of rows
    // changed.
    public synchronized int updateTrip(Trip trip, final String originalCtxRecon) {
        try {
            open();
            ContentValues cv = new ContentValues();
            cv.put(TRIP, gson.toJson(trip));
            String ctxrecon = originalCtxRecon;
            if (ctxrecon == null) {
                ctxrecon = trip.getCtxRecon();
            }
            return db.update(DATABASE_TABLE_SAVEDTRIPS, cv,
                    AbstractSqliteAdapter.ID + " = ? OR " + CTXRECON + " = ?",
                    new String[]{String.valueOf(trip.getId()), String.valueOf(ctxrecon)});
        } finally {
            close();
        }
    }

    // A nonzero id is looked up by id alone. An id of 0 marks the trip as never saved, so the
    // lookup uses its ctxRecon instead.
    public synchronized boolean exists(Trip trip) {
        Cursor cursor = null;
        try {
            open();
            if (trip.getId() != 0) {
                cursor = db.query(true, DATABASE_TABLE_SAVEDTRIPS, new String[]{
                                AbstractSqliteAdapter.ID, CTXRECON},
                        AbstractSqliteAdapter.ID + "=\"" + trip.getId() + "\"", null, null, null, null, null);
            } else {
                cursor = db.query(true, DATABASE_TABLE_SAVEDTRIPS, new String[]{
                                AbstractSqliteAdapter.ID, CTXRECON},
                        CTXRECON + " = ?", new String[]{String.valueOf(trip.getCtxRecon())}, null, null, null, null);
            }
            return cursor != null && cursor.getCount() > 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
    }
}
