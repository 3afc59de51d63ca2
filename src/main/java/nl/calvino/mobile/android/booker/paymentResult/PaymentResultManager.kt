/*
 * Parses a payment-result URI into an OrderStatusRequest. getOrderStatusPost first checks the path
 * shape, then handlePaymentResult reads the query parameters. The outcome is a request on success,
 * null for a non-OK status, or an IllegalStateException for anything malformed.
 */
package nl.calvino.mobile.android.booker.paymentResult

import android.net.Uri
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.tracker.TrackerUtilWrapper
import nl.dortaren.travelplanner.util.DeviceIdUtil
import nl.calvino.mobile.android.booker.statuspoller.repository.OrderStatusRequest
import org.slf4j.LoggerFactory

class PaymentResultManager(private val trackerUtilWrapper: TrackerUtilWrapper, private val preferences: Preferences) {

    fun getOrderStatusPost(data: Uri?): OrderStatusRequest? {
        if (data != null) {
            val path = data.path
            if (path != null && data.query != null && path.contains(PAYMENT_RESULT_PATH)) {
                // The segment before the first "/mobile-payment" must be exactly one slash plus
                // two characters. For example, "/en/mobile-payment" gives "/en" and passes, while
                // "/mobile-payment" gives "" and "/nl-be/mobile-payment" gives "/nl-be", and both
                // fall through to the throw.
                val checkTag = path.substring(0, path.indexOf(PAYMENT_RESULT_PATH))
                // will handle the routes where path is <language>/mobile-payment, en is length 3
                if (checkTag.startsWith("/") && checkTag.length == 3) {
                    return handlePaymentResult(data)
                }
            }
        }
        LOGGER.error("Unknown path=$data")
        throw IllegalStateException("Unknown path: $data")
    }

    private fun handlePaymentResult(uri: Uri): OrderStatusRequest? {
        val status = uri.getQueryParameter(PARAM_STATUS)
        val dnr = uri.getQueryParameter(PARAM_DNR)
        val signature = uri.getQueryParameter(PARAM_SIGNATURE)
        val uid = uri.getQueryParameter(PARAM_UID)

        // All three identifiers are required whatever the status. If any is absent, the activity
        // gets an exception rather than null, so the user lands on the plain app start.
        if (dnr != null && signature != null && uid != null) {
            LOGGER.info("uri: $uri: $status")
            // The match is exact and case-sensitive, so "ok" or a missing status counts as not OK.
            if (status == STATUS_OK) {
                val deviceId: String = getDeviceId()
                return OrderStatusRequest(dnr, signature, uid, deviceId)
            } else {
                LOGGER.info("Payment NOT OK: dnr=$dnr, signature=$signature, uid=$uid")
                // A missing status is counted as "NOK-null". After this the method returns null.
                trackerUtilWrapper.countErrorEvent("Payment", "NOK-$status")
            }
        } else {
            throw IllegalStateException(
                "Invalid payment details: dnr=$dnr, signature=$signature, uid=$uid"
            )
        }
        return null
    }

    private fun getDeviceId(): String {
        // The device id is read through a DeviceIdUtil built from the stored Preferences on every
        // call.
        val deviceIdUtil = DeviceIdUtil(preferences)
        return deviceIdUtil.getDeviceId()
    }

    companion object {
        private val LOGGER = LoggerFactory.getLogger(PaymentResultManager::class.java)

        private const val PARAM_DNR = "dnr"
        private const val PARAM_SIGNATURE = "signature"
        private const val PARAM_UID = "uid"
        private const val PARAM_STATUS = "status"

        private const val PAYMENT_RESULT_PATH = "/mobile-payment"

        private const val STATUS_OK = "OK"
    }
}
