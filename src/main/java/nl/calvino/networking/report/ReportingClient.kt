package nl.calvino.networking.report

import java.io.IOException

import nl.calvino.mobile.report.Report
import nl.calvino.mobile.report.ReportingApi
import nl.calvino.networking.utils.HttpClientCreator
import nl.calvino.networking.utils.NetworkUtil

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ReportingClient {

    companion object {
        val LOGGER: Logger = LoggerFactory.getLogger(ReportingClient::class.java)
    }

    private val api: ReportingApi = ReportingApi.create(
        HttpClientCreator.httpClient,
        NetworkUtil.getStage(),
    )

    fun report(report: Report) {
        val call = api.report(report)
        // Failures are only logged: neither a non-success status nor an IOException reaches the
        // caller, so the caller cannot tell whether the report arrived.
        try {
            val response = call.execute()
            if (response.isSuccessful) {
                LOGGER.info("Report sent successfully")
            } else {
                LOGGER.warn("Failed to send report: {}", response.code())
            }
        } catch (e: IOException) {
            // The report id ties the logged failure to the lost report.
            LOGGER.warn("Could not send bugreport " + report.id, e)
        }
    }
}
