/*
 * Declares the Retrofit endpoints of the v1 reporting service: submitting a report, listing
 * reports, fetching one by id, fetching a rendered report, and deleting reports by email or id.
 * Both factories build the proxy through Api.createJsonApi. The factory that takes its own
 * OkHttpClient passes false as the last flag, and the other passes true.
 */
package nl.calvino.mobile.report;

import java.util.List;

import nl.calvino.mobile.config.Api;
import nl.calvino.mobile.config.Service;
import nl.calvino.mobile.config.Stage;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ReportingApi {

	String PATH = "/mobile/api/v1/reporting/";

	static ReportingApi create(Stage stage) {
		return Api.createJsonApi(ReportingApi.class, stage, PATH, Service.REPORT, true);
	}

	static ReportingApi create(OkHttpClient okHttpClient, Stage stage) {
		return Api.createJsonApi(ReportingApi.class, okHttpClient, stage, PATH, Service.REPORT, false);
	}

	/**
	 * The Report is sent as the request body, and the caller only learns success or failure.
	 */
	@POST("external/report")
	Call<Void> report(@Body Report report);

	@GET("list")
	Call<List<ReportInfo>> listReports();

	/**
	 * Resolves to the reporting path followed directly by the id.
	 */
	@GET("{reportId}")
	Call<Report> getReport(@Path("reportId") String reportId);

	/**
	 * Returns the raw response body rather than a parsed model.
	 */
	@GET("show-report")
	Call<ResponseBody> showReport(@Query("reportId") String reportId);

	/**
	 * The email is sent as a query parameter, not in the POST body.
	 */
	@POST("external/delete-by-email")
	Call<ResponseBody> deleteReportsByEmail(@Query("email") String email);

	@GET("external/delete-by-id")
	Call<ResponseBody> deleteReportById(@Query("reportId") String reportId);
}
