/*
 * Exposes booking and booking-detail storage to the booking details screen by forwarding each call
 * to one of two repositories, and holds no state beyond them. Callers get an instance through
 * create, which scopes it to the activity.
 */
package nl.dortaren.travelplanner.mybookings.bookingdetails

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import nl.dortaren.travelplanner.roomDatabase.entity.BookingDetailEntity
import nl.dortaren.travelplanner.roomDatabase.repository.BookingDetailRepository
import nl.calvino.mobile.android.booking.BookingRepository

class BookingActivityViewModel(private val bookingRepository: BookingRepository, private val bookingDetailRepository: BookingDetailRepository): ViewModel() {

    fun getBookingDetail(key: String): LiveData<BookingDetailEntity>?{
       return bookingDetailRepository.getBookingDetail(key)
    }

    fun deleteBookingDetail(key: String){
        bookingDetailRepository.delete(key)
    }

    fun deleteBooking(key: String){
        bookingRepository.delete(key)
    }

    fun updateOrInsertBooking(databaseKey: String, bookingDetailBody: String) {
        bookingDetailRepository.updateOrInsertBooking(databaseKey, bookingDetailBody)
    }

    companion object {
        /**
         * ViewModelProvider returns the instance it already holds for this activity when there is
         * one. The factory therefore runs only on the first request, and its repositories outlive
         * configuration changes.
         */
        fun create(activity: AppCompatActivity): BookingActivityViewModel{
            val factory = object: ViewModelProvider.Factory{
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val repository = BookingDetailRepository(activity)
                    return BookingActivityViewModel(BookingRepository.getInstance(activity), repository) as T
                }

            }
            return ViewModelProvider(activity, factory).get<BookingActivityViewModel>(BookingActivityViewModel::class.java)
        }
    }

}
