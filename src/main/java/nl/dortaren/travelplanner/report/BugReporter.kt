/*
 * Builds a user bug report and sends it off the main thread. report() collects device and app
 * details into a ReportData and, only when addInfo is set, adds the device and registration ids
 * and the app's report log. It then runs doReport on the IO dispatcher inside the activity's
 * lifecycle scope. When the report has technical info, doReport adds JSON copies of bookings,
 * saved trips and booking details, with some fields dropped, before handing the report to
 * ReportingClient.
 */
package nl.dortaren.travelplanner.report

import android.app.Activity
import android.os.Build
import androidx.lifecycle.lifecycleScope
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import java.lang.ref.WeakReference
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.dortaren.travelplanner.InternationalApplication
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.roomDatabase.BookingRoomDatabase
import nl.dortaren.travelplanner.roomDatabase.entity.BookingDetailEntity
import nl.dortaren.travelplanner.services.TripService
import nl.dortaren.travelplanner.util.DeviceIdUtil
import nl.dortaren.travelplanner.util.SharedPreferencesKeyValueStore
import nl.dortaren.travelplanner.util.extensions.lifecycleOwner
import nl.calvino.logger.LogUtil
import nl.calvino.mobile.android.booking.BookingRepository
import nl.calvino.mobile.api.models.booking.Booking
import nl.calvino.mobile.io.ObjectMapperFactory
import nl.calvino.mobile.report.Report
import nl.calvino.mobile.report.ReportData
import nl.calvino.mobile.report.ReportLog
import nl.calvino.networking.report.ReportingClient
import nl.calvino.networking.utils.NetworkUtil

class BugReporter(val activity: Activity, private val bookingRepository: BookingRepository, bookingDatabase: BookingRoomDatabase) {
    /**
     * Held weakly, so if the database object has been collected the "bookingDetails" entry is
     * skipped without an error.
     */
    private val bookingDatabaseRef: WeakReference<BookingRoomDatabase> = WeakReference(bookingDatabase)
    private val mapper: ObjectMapper = ObjectMapperFactory.createStandardObjectMapper()
    /**
     * Lifecycle-bound scope, so cancelling it when the activity ends can stop a report that has
     * not yet started running.
     */
    private val coroutineScope = activity.lifecycleOwner().lifecycleScope

    fun report(
        name: String,
        email: String,
        summary: String,
        description: String,
        addInfo: Boolean
    ) {
        // The random id is also written to the app log on the next line, so that log line can be
        // matched to the sent report.
        val id = UUID.randomUUID().toString()
        val data = ReportData()
        InternationalApplication.logEntry("Sending debug report %s", id)
        data.addData("language", Preferences.getLanguage())
        data.addData("languageCode", Preferences.getLanguageCode())
        data.addData("appVersion", InternationalApplication.getVersionName())
        data.addData("androidVersion", Build.VERSION.SDK_INT.toString())
        data.addData("deviceManufacturer", Build.MANUFACTURER)
        data.addData("deviceModel", Build.MODEL)
        data.addData("appEnvironment", NetworkUtil.appEnvironment.name)
        if (addInfo) {
            data.addData("deviceId", DeviceIdUtil(SharedPreferencesKeyValueStore(Preferences.getSharedPreferences())).deviceId)
            data.addData("registrationId", Preferences.getRegistrationId())
        }

        // Without addInfo the report gets an empty log instead of the app's collected one.
        val reportLog = if (addInfo) InternationalApplication.getReportLog() else ReportLog()
        // One Date instance fills both time arguments, so the two values are identical.
        val now = Date()
        val bugReport = Report(
            id,
            name,
            email,
            summary,
            description,
            now,
            now,
            reportLog,
            data
        )
        // The caller returns at once; sending the report and any failure inside it are never
        // passed back.
        coroutineScope.launch(Dispatchers.IO) {
            doReport(bugReport)
        }
    }

    private fun doReport(report: Report) {
        // Reading bookings and the database is gated on report.hasTechnicalInfo(); otherwise only
        // the fields set in report() are sent.
        if (report.hasTechnicalInfo()) {
            // Entries added before a failure stay in the report; for example, if reading saved
            // trips throws, "bookings" is kept and "bookingError" is added.
            try {
                addData(report, "bookings", anonymizeBookings(bookingRepository.getBookings()))
                addData(report, "savedTrips", TripService().savedTripsSortedOnDate)
                bookingDatabaseRef.get()?.let {
                    addData(report, "bookingDetails", anonymizeBookingDetails(it.bookingDetailDao().getAllBookingDetailsNow()))
                }
            } catch (t: Throwable) {
                // A throwable without a message still records the key, with an empty value.
                addData(report, "bookingError", t.message ?: "")
                LogUtil.w(TAG, "could not read bookings from database", t)
            }
        }

        val client = ReportingClient()
        client.report(report)
    }

    private fun anonymizeBookings(bookings: List<Booking>): List<Booking> {
        // Each result is a fresh Booking with only the listed fields copied; every other field
        // keeps the default from Booking().
        return bookings.map { booking -> Booking().apply {
            dnr = booking.dnr
            journey = booking.journey
            ctxRecon = booking.ctxRecon
            departure = booking.departure
            departureTimestamp = booking.departureTimestamp
            arrival = booking.arrival
            arrivalTimestamp = booking.arrivalTimestamp
            origin = booking.origin
            destination = booking.destination
            details = booking.details
            readyToGoInformation = booking.readyToGoInformation
            deletable(booking.isDeletable)
            destinationInformationAvailable(booking.isDestinationInformationAvailable)
            customerFeedBackUrl = booking.customerFeedBackUrl
            travelGuideInfo = booking.travelGuideInfo
        } }
    }

    /**
     * A null list gives an empty list, so "bookingDetails" is still written, as "[]".
     */
    private fun anonymizeBookingDetails(bookingEntities: List<BookingDetailEntity>?): List<BookingDetailEntity> {
        // The detail body is left out of the report
        return bookingEntities?.map { entity -> BookingDetailEntity(
            entity.dnr,
            "",
            entity.transfer,
            entity.transferNotificationTime,
            entity.departure,
            entity.departureNotificationTime,
            entity.arrival,
            entity.arrivalNotificationTime,
            entity.destinationInfo,
            entity.disruption
        ) } ?: emptyList()
    }

    /**
     * The value is stored as a JSON string; a null value is written as "null". If serialization
     * fails, the key still gets an "error: …" text rather than being left out.
     */
    private fun addData(report: Report, key: String, value: Any?) {
        try {
            report.data.addData(key, mapper.writeValueAsString(value))
        } catch (jpe: JsonProcessingException) {
            val message = "could not serialize object of type ${value?.javaClass}: ${jpe.message}"
            report.data.addData(key, "error: $message")
            LogUtil.w(TAG, message, jpe)
        }
    }

    companion object {
        private val TAG = BugReporter::class.java.simpleName
    }
}
