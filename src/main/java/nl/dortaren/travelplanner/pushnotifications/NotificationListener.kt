/*
 * Turns incoming push data maps into notifications: a message typed as booking goes straight to a
 * booking-list notification, and everything else is parsed from its JSON "message" entry into a
 * TravelMessage and routed by its type. Each route builds a PendingIntentData naming the class to
 * open and a map of extras keyed by the INTENT_* constants. It then hands that, with a title, body
 * and channel, to the notification handler. Travel messages may also update the stored booking's
 * provenance. Calamity messages are shown only when the feature is supported, and go through a
 * foreground service while the app is in front. The conversation id from the push travels in the
 * extras and is read back by setConversationIdFromIntent.
 */
package nl.dortaren.travelplanner.pushnotifications

import android.content.Intent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import nl.dortaren.travelplanner.InternationalApplication
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.featuretoggle.Feature
import nl.dortaren.travelplanner.managers.BookingRepository
import nl.dortaren.travelplanner.mytrips.bookinglist.BookingListActivity
import nl.dortaren.travelplanner.pushnotifications.TravelMessageExtensions.getMessageUrl
import nl.dortaren.travelplanner.pushnotifications.TravelMessageExtensions.getNextBestActionType
import nl.dortaren.travelplanner.pushnotifications.TravelMessageExtensions.getNextBestActionUrl
import nl.dortaren.travelplanner.pushnotifications.TravelMessageExtensions.getProvenance
import nl.dortaren.travelplanner.pushnotifications.TravelMessageExtensions.getUrl
import nl.calvino.configuration.ConversationIdentifier
import nl.calvino.external.NextBestActionType
import nl.calvino.external.TravelMessage
import nl.calvino.external.TravelMessageType
import nl.calvino.mobile.android.actionperspective.ActionPerspectiveActivity
import nl.calvino.mobile.android.calamity.CalamityDetailActivity
import de.talnolor.main.TalnolorApp
import nl.calvino.mobile.io.AndroidObjectMapperFactory

/**
 * crashlytics defaults to the shared instance; it receives non-fatal reports for parse failures
 * and for booking-typed pushes.
 */
class NotificationListener(
    private val notificationHandler: NotificationHandlerInterface,
    private val preferences: Preferences,
    private val bookingRepository: BookingRepository,
    private val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance(),
) {
    companion object {
        /**
         * One mapper shared by every instance, used only to read the JSON message string into a
         * TravelMessage.
         */
        private val MAPPER = AndroidObjectMapperFactory.createStandardObjectMapper()

        /**
         * Counterpart of addConversationId: when the opened intent carries the conversation extra,
         * it becomes the current ConversationIdentifier; without it the identifier is left as it
         * was.
         */
        fun setConversationIdFromIntent(intent: Intent) {
            intent.getStringExtra(INTENT_CONVERSATION_ID)?.let {
                ConversationIdentifier.update(it)
            }
        }

        /**
         * Keys of the extras placed in PendingIntentData; readers of the opened intent look them
         * up under these same strings, as setConversationIdFromIntent does.
         */
        const val INTENT_PUSH_MESSAGE = "intent:message"
        const val INTENT_JOURNEY_ID = "intent:journeyId"
        const val INTENT_CONVERSATION_ID = "intent:conversationId"
        const val INTENT_ANALYTICS_PUSH_TYPE = "intent:source"
        const val INTENT_ACTION_PERSPECTIVE_URL = "intent:actionPerspectiveUrl"
        const val INTENT_CALAMITY_MESSAGE_URL = "intent:calamityMessageUrl"
        const val INTENT_CALAMITY_NEXT_BEST_ACTION_TYPE = "intent:calamityNextBestActionType"
        const val INTENT_CALAMITY_NEXT_BEST_ACTION_URL = "intent:calamityNextBestActionUrl"

        /**
         * Keys of the raw push data map received in onMessageReceived.
         */
        private const val KEY_CONVERSATION_ID = "convid"
        private const val KEY_MESSAGE = "message"
        private const val KEY_TYPE = "type"
        private const val KEY_TITLE = "title"
        private const val KEY_BODY = "body"
    }

    /**
     * The type check ignores case, so "booking" and "Booking" both take the booking path, while
     * any other or missing type falls through to parsing the message entry. isForeground only
     * matters for calamity messages, and a message that cannot be parsed produces no notification.
     */
    fun onMessageReceived(data: Map<String, String>, isForeground: Boolean = false) {
        if ("BOOKING".equals(data[KEY_TYPE], ignoreCase = true)) {
            // Booking-typed pushes are reported as non-fatal exceptions yet are still shown.
            crashlytics.recordException(Exception("Unexpected Booking push received"))
            handleBookingPush(data)
        } else {
            val message = data[KEY_MESSAGE]
            retrieveTravelMessage(message)?.let {
                handleCastedPushMessage(it, data[KEY_CONVERSATION_ID], isForeground)
            }
        }
    }

    /**
     * Channel choice: TRAVEL_MESSAGE goes to "section_monitoring", while READY_TO_GO, action
     * perspective and calamity messages all use "booking".
     */
    private fun handleCastedPushMessage(travelMessage: TravelMessage, conversationId: String?, isForeground: Boolean) {
        when (travelMessage.type) {
            TravelMessageType.TRAVEL_MESSAGE -> handleTravelMessagePush(travelMessage, "section_monitoring", conversationId)
            TravelMessageType.READY_TO_GO -> handleTravelMessagePush(travelMessage, "booking", conversationId)
            TravelMessageType.ACTION_PERSPECTIVE -> handleActionPerspectiveMessagePush(travelMessage, conversationId)
            TravelMessageType.CALAMITY -> {
                handleCalamityPushMessage(travelMessage, isForeground, conversationId)
            }
        }
    }

    private fun handleTravelMessagePush(travelMessage: TravelMessage, notificationChannel: String, conversationId: String?) {
        val journeyId = travelMessage.journeyId
        InternationalApplication.logEntry("Travel push message received for journey-id %s: %s type: %s", journeyId, travelMessage.body, travelMessage.type.name)
        // Without a journey id nothing is shown and the booking is not touched; only the title is
        // logged.
        if (journeyId == null) {
            InternationalApplication.logEntry("Travel push message without journeyId: " + travelMessage.title)
        } else {
            val pendingIntentData = createTravelMessagePendingIntent(travelMessage, conversationId)
            // getProvenance yields null for any type but TRAVEL_MESSAGE, so a READY_TO_GO push
            // never updates the booking; an unknown provenance name also yields null.
            travelMessage.getProvenance()?.let {
                bookingRepository.updateBooking(journeyId, it)
            }
            notificationHandler.createNotification(pendingIntentData, travelMessage.title, travelMessage.body, notificationChannel)
        }
    }

    private fun handleActionPerspectiveMessagePush(travelMessage: TravelMessage, conversationId: String?) {
        InternationalApplication.logEntry("Action perspective push message received for url: %s body: %s", travelMessage.getUrl(), travelMessage.body)
        // The URL is required; without it only a warning is logged and no notification appears.
        travelMessage.getUrl()?.let {
            val pendingIntentData = createActionPerspectivePendingIntent(it, travelMessage, conversationId)
            notificationHandler.createNotification(pendingIntentData, travelMessage.title, travelMessage.body, "booking")
        } ?: InternationalApplication.logEntry("Warning: Missing URL")
    }

    private fun handleBookingPush(data: Map<String, String>) {
        val pendingIntentData = createBookingPendingIntent()
        // Title and body come straight from the raw data map rather than from a parsed
        // TravelMessage, and either may be null.
        notificationHandler.createNotification(pendingIntentData, getTitle(data), getBody(data), channelId = "booking")
    }

    private fun handleCalamityPushMessage(travelMessage: TravelMessage, isForeground: Boolean, conversationId: String?) {
        InternationalApplication.logEntry("Calamity push message received title: %s body: %s", travelMessage.title, travelMessage.body)
        // When the feature is off, the calamity is logged and dropped.
        if (preferences.isFeatureSupported(Feature.CALAMITY_MESSAGE)) {
            try {
                // Built before branching, so a missing message URL or next-best-action type throws
                // here and stops both the background and the foreground path; the foreground
                // branch does not use the pending intent itself.
                val pendingIntentData = createCalamityPendingIntent(
                    travelMessage.getMessageUrl()!!, travelMessage.getNextBestActionType()!!, travelMessage.getNextBestActionUrl(), conversationId
                )
                if (isForeground) {
                    ForegroundNotificationService.createForegroundCalamityNotification(travelMessage.getCalamityNotificationData())
                } else {
                    notificationHandler.createNotification(pendingIntentData, travelMessage.title, travelMessage.body, "booking")
                }
            } catch (e: NullPointerException) {
                // Reached when a required value is absent, including a null title or body in
                // getCalamityNotificationData; the whole message is logged and nothing is shown.
                InternationalApplication.logEntry("WARN: Incomplete message - $travelMessage")
            }
        }
    }

    /**
     * Flattens the calamity into plain values for the foreground service; title and body must be
     * present, and the action type is passed by its name string rather than as the enum value used
     * in the pending intent.
     */
    private fun TravelMessage.getCalamityNotificationData(): CalamityNotificationData {
        val messageUrl = getMessageUrl()
        val nextBestActionTypeName = getNextBestActionType()!!.name
        val nextBestActionUrl = getNextBestActionUrl()

        return CalamityNotificationData(
            title = title!!,
            message = body!!,
            type = type.name,
            url = messageUrl,
            nextBestActionType = nextBestActionTypeName,
            nextBestActionUrl = nextBestActionUrl
        )
    }

    /**
     * Any exception from parsing is reported to Crashlytics with the raw content and logged, and
     * the caller gets null.
     */
    private fun retrieveTravelMessage(content: String?): TravelMessage? {
        return runCatching { MAPPER.readValue(content, TravelMessage::class.java) }.onFailure {
            crashlytics.recordException(Exception("Error parsing push message: ${content.orEmpty()} "))
            InternationalApplication.logEntry("Error parsing push message: %s", it.message)
        }.getOrNull()
    }

    private fun getTitle(data: Map<String, String>): String? = data[KEY_TITLE]

    private fun getBody(data: Map<String, String>): String? = data[KEY_BODY]

    /**
     * Opens the booking list with no extras.
     */
    private fun createBookingPendingIntent(): PendingIntentData {
        return PendingIntentData(BookingListActivity::class.java, null)
    }

    private fun createTravelMessagePendingIntent(travelMessage: TravelMessage, conversationId: String?): PendingIntentData {
        // The whole parsed message goes in as an extra, with its type name, such as READY_TO_GO,
        // as the analytics source.
        val extra = HashMap<String, Any>().apply {
            put(INTENT_PUSH_MESSAGE, travelMessage)
            put(INTENT_ANALYTICS_PUSH_TYPE, travelMessage.type.name)
            addConversationId(conversationId, this)
        }
        return PendingIntentData(TalnolorApp::class.java, extra)
    }

    private fun createActionPerspectivePendingIntent(url: String, travelMessage: TravelMessage, conversationId: String?): PendingIntentData {
        val extra = HashMap<String, Any>().apply {
            // The extras map holds only non-null values, so optional entries such as the journey
            // id are added only when present.
            travelMessage.journeyId?.let {
                put(INTENT_JOURNEY_ID, it)
            }
            put(INTENT_ACTION_PERSPECTIVE_URL, url)
            put(INTENT_ANALYTICS_PUSH_TYPE, TravelMessageType.ACTION_PERSPECTIVE.name)
            addConversationId(conversationId, this)
        }

        return PendingIntentData(ActionPerspectiveActivity::class.java, extra)
    }

    private fun createCalamityPendingIntent(
        messageUrl: String, nextBestActionType: NextBestActionType, nextBestActionUrl: String?, conversationId: String?
    ): PendingIntentData {
        val extra = HashMap<String, Any>().apply {
            put(INTENT_ANALYTICS_PUSH_TYPE, TravelMessageType.CALAMITY.name)
            put(INTENT_CALAMITY_MESSAGE_URL, messageUrl)
            // Stored as the enum value itself, unlike the name string given to the foreground
            // notification.
            put(INTENT_CALAMITY_NEXT_BEST_ACTION_TYPE, nextBestActionType)
            nextBestActionUrl?.let { put(INTENT_CALAMITY_NEXT_BEST_ACTION_URL, it) }
            addConversationId(conversationId, this)
        }
        return PendingIntentData(CalamityDetailActivity::class.java, extra)
    }

    /**
     * Mutates the given map in place; a null id adds nothing, so the key is absent rather than
     * mapped to null.
     */
    private fun addConversationId(conversationId: String?, extra: HashMap<String, Any>) {
        conversationId?.let { extra[INTENT_CONVERSATION_ID] = it }
    }
}
