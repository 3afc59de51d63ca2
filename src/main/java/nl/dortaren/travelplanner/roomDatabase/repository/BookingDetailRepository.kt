/*
 * Wraps the booking detail DAO taken from the BookingDatabase singleton. Reads turn DAO flows into
 * LiveData. Each write starts its own thread and blocks there on the DAO call, so callers return
 * at once with no signal when the write finishes, and two writes started one after the other are
 * not ordered.
 */
package nl.dortaren.travelplanner.roomDatabase.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.dortaren.travelplanner.roomDatabase.BookingDatabase
import nl.dortaren.travelplanner.roomDatabase.dao.BookingDetailDao
import nl.dortaren.travelplanner.roomDatabase.entity.BookingDetailEntity

class BookingDetailRepository(context: Context) {

    private var bookingDetailDao: BookingDetailDao = BookingDatabase.getInstance(context).bookingDetailDao()

    fun getBookingDetail(dnr: String): LiveData<BookingDetailEntity> {
        // The flow is collected only while the LiveData has active observers.
        return bookingDetailDao.get(dnr).asLiveData()
    }

    fun delete(dnr: String) {
        // runBlocking lets the suspending DAO call run on this plain thread.
        val thread = Thread { runBlocking { bookingDetailDao.delete(dnr) } }
        thread.start()
    }

    fun updateOrInsertBooking(databaseKey: String, bookingDetailBody: String) {
        // Check-then-write: the first value emitted for the key decides between insert and update,
        // so two calls for a new key on separate threads can both see null.
        val thread = Thread { runBlocking {
                // An existing row gets its body and last-updated time replaced; its key stays.
                if (bookingDetailDao.get(
                        databaseKey
                    ).first() == null
                ) {
                    // New rows start with the time they are stored.
                    bookingDetailDao.insert(
                        BookingDetailEntity(
                            databaseKey, bookingDetailBody, ZonedDateTime.now()
                        )
                    )
                } else {
                    bookingDetailDao.update(databaseKey, bookingDetailBody, ZonedDateTime.now())
                }
        } }
        thread.start()
    }

    fun getAllBookingsFromAccount(): LiveData<List<BookingDetailEntity>> {
        return bookingDetailDao.getAllFromAccount().asLiveData()
    }

    fun deleteAllFromAccount() {
        val thread = Thread { runBlocking { bookingDetailDao.deleteAllFromAccount() } }
        thread.start()
    }

    fun deleteUnlinkedBookings() {
        // No runBlocking here; this DAO call runs directly on the new thread.
        val thread = Thread { bookingDetailDao.deleteUnlinkedBookings() }
        thread.start()
    }

    val allUnlinkedBookings: LiveData<List<BookingDetailEntity>>
        get() = bookingDetailDao.allBookingsNotLinked

}
