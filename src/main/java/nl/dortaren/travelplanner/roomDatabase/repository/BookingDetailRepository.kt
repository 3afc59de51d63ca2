package nl.dortaren.travelplanner.roomDatabase.repository

import android.content.Context
import androidx.lifecycle.LiveData
import nl.dortaren.travelplanner.roomDatabase.BookingRoomDatabase
import nl.dortaren.travelplanner.roomDatabase.dao.BookingDetailDao
import nl.dortaren.travelplanner.roomDatabase.entity.BookingDetailEntity

/**
 * Each write runs on its own new thread and returns at once, so callers cannot tell when it
 * finishes.
 */
class BookingDetailRepository(context: Context) {

    private var bookingDetailDao: BookingDetailDao = BookingRoomDatabase.getDatabase(context).bookingDetailDao()

    fun getBookingDetail(dnr: String): LiveData<BookingDetailEntity> {
        return bookingDetailDao.getBookingDetail(dnr)
    }

    fun delete(dnr: String) {
        // Separate threads give no ordering: a delete followed by an insert for the same key may
        // run in either order.
        val thread = Thread { bookingDetailDao.delete(dnr) }
        thread.start()
    }

    fun updateOrInsertBooking(databaseKey: String, bookingDetailBody: String) {
        val thread = Thread {
                // An existing row only gets its body replaced, so its other columns keep their
                // stored values.
                if (bookingDetailDao.getBookingDetailNow(
                        databaseKey
                    ) == null
                ) {
                    // New rows start from these fixed initial values.
                    bookingDetailDao.insert(
                        BookingDetailEntity(
                            databaseKey, bookingDetailBody, true, 10, true, 10, true, 10, true, false
                        )
                    )
                } else {
                    bookingDetailDao.updateDetailBody(databaseKey, bookingDetailBody)
                }
        }
        thread.start()
    }

    fun getAllBookingsFromAccount(): LiveData<List<BookingDetailEntity>> {
        return bookingDetailDao.allBookingsFromAccount
    }

    fun deleteAllFromAccount() {
        val thread = Thread { bookingDetailDao.deleteAllFromAccount() }
        thread.start()
    }

    fun deleteUnlinkedBookings() {
        val thread = Thread { bookingDetailDao.deleteUnlinkedBookings() }
        thread.start()
    }

    val allUnlinkedBookings: LiveData<List<BookingDetailEntity>>
        get() = bookingDetailDao.allBookingsNotLinked

}
