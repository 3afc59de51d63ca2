package nl.calvino.networking.clients

import nl.calvino.mobile.api.models.actionperspective.TravelGuideInfo
import nl.calvino.mobile.android.client.ClientUtil
import nl.calvino.networking.apis.TravelGuideInfoApi

class TravelGuideInfoClient(private val api: TravelGuideInfoApi) {

    fun getTravelGuideInfoByUrl(url: String?): TravelGuideInfo? {
        return ClientUtil.execute(api.getTravelGuideInfoByUrl(url))
    }

    companion object {
        private const val ACTION_PERSPECTIVE_ENDPOINT_FORMAT = "%s%s/journeys/%s"

        /**
         * For example, deviceId "d1", journeyId "j2" and force true give
         * "/mobile/api/v1/travel-guide/devices/d1/journeys/j2?force=true". A null id is formatted
         * as the text "null".
         */
        fun getActionPerspectivePath(deviceId: String?, journeyId: String?, force: Boolean): String {
            val endpoint = String.format(
                ACTION_PERSPECTIVE_ENDPOINT_FORMAT,
                "/mobile/api/v1/travel-guide/devices/",
                deviceId,
                journeyId
            )
            return if (force) {
                "$endpoint?force=true"
            } else endpoint
        }
    }
}
