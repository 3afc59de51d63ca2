// Stand-in for the Akamai bot-protection SDK (not served by any registry here): only the members the app
// calls. getSensorData() gives a string made from the app, the base URL and this session; nothing is sent.
package com.akamai.botman;

import android.app.Application;

import java.util.UUID;

public final class CYFMonitor {

    private static String packageName = "";
    private static String baseUrl = "";
    private static String sessionId;
    private static int logLevel;

    private CYFMonitor() {
    }

    public static synchronized void initializeSDK(Application application, String url) {
        initialize(application);
        baseUrl = url == null ? "" : url;
    }

    public static synchronized void initialize(Application application) {
        packageName = application.getPackageName();
        sessionId = UUID.randomUUID().toString();
    }

    public static synchronized void setLogLevel(int level) {
        logLevel = level;
    }

    public static synchronized int getLogLevel() {
        return logLevel;
    }

    /** Sensor data for the current moment; empty until initialized. */
    public static synchronized String getSensorData() {
        if (sessionId == null) {
            return "";
        }
        return "1," + packageName + "," + baseUrl + "," + sessionId + "," + System.currentTimeMillis();
    }
}
