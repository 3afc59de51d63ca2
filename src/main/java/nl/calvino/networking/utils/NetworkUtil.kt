/*
 * Holds process-wide mutable networking settings in one shared object: mock and recording switches
 * with their directory, header values, a debug flag, an access token and the selected environment.
 */
package nl.calvino.networking.utils

import java.io.File
import nl.calvino.mobile.config.Stage
import nl.calvino.networking.apiconfiguration.AppEnvironment

object NetworkUtil {

    var useMockResponses = false
    var recordMockResponses = false
    var mockResponseDir: File? = null

    var userAgent = ""
    var acceptLanguage = "nl"
    var debug = false
    var accessToken: String? = null

    /**
     * Maps the current appEnvironment onto a Stage, with LOCAL becoming DEV.
     */
    fun getStage(): Stage = when (appEnvironment) {
        AppEnvironment.PROD -> Stage.PRD
        AppEnvironment.ACC -> Stage.ACC
        AppEnvironment.LOCAL -> Stage.DEV
    }

    var appEnvironment = AppEnvironment.PROD
}
