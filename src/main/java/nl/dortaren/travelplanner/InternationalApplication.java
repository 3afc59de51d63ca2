/*
 * Process-wide application object that sets up Firebase, Crashlytics, networking settings, push
 * notification work, the Koin container and lifecycle observers in onCreate. It keeps static
 * handles to the application context, to itself and to one shared ReportLog. Static helpers build
 * intents for the home or planner screen and write trace lines tagged with the current
 * conversation id. Preference helpers and getVersionName read the static context, so they only
 * work once onCreate has stored it. A process lifecycle observer keeps a foreground flag that
 * other code reads through isAppInForeground.
 */
package nl.dortaren.travelplanner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.StrictMode;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import nl.dortaren.travelplanner.configuration.ConfigurationRepository;
import nl.dortaren.travelplanner.configuration.Preferences;
import nl.dortaren.travelplanner.koin.KoinLauncher;
import nl.dortaren.travelplanner.planatrip.journeyplanner.PlanATripActivity;
import nl.dortaren.travelplanner.pushnotifications.ChannelManager;
import nl.dortaren.travelplanner.pushnotifications.FcmRegistrationWorker;
import nl.dortaren.travelplanner.usabilla.UsabillaInitializer;
import nl.dortaren.travelplanner.util.ThreadUtil;
import nl.dortaren.travelplanner.util.UserAgentCreator;
import nl.dortaren.travelplanner.util.retrofit.FeatureToggleHeaderInterceptor;
import nl.calvino.configuration.ConversationIdentifier;
import nl.calvino.logger.LogUtil;
import nl.calvino.mobile.android.home.HomeActivity;
import nl.calvino.mobile.android.security.AkamaiNetworkProtection;
import nl.calvino.mobile.android.trace.ConversationIdManager;
import nl.calvino.mobile.android.util.DefaultCustomTabsServiceConnection;
import nl.calvino.networking.utils.NetworkUtil;
import nl.calvino.networking.utils.ReportLog;

import org.koin.java.KoinJavaComponent;

public class InternationalApplication extends MultiDexApplication implements LifecycleObserver {

    private static final String TAG = InternationalApplication.class.getSimpleName();

    /**
     * Stored by setAppContext early in onCreate and null until then; getVersionName and every
     * caller of getAppContext depend on it.
     */
    private static Context context;
    private static InternationalApplication instance;

    /**
     * One log for the whole process, filled by every logEntry overload and handed out by
     * getReportLog.
     */
    private static final ReportLog reportLog = new ReportLog();
    /**
     * Starts true and is then overwritten on each process lifecycle event by the observer from
     * setupIsAppInForegroundLifeCycle.
     */
    private boolean isAppInForeground = true;


    public static Intent getStartIntent(final Context context, final boolean newTask) {
        return getStartIntent(context, newTask, HomeActivity.class);
    }

    public static Intent getPlannerRestartIntent(final Context context) {
        return getStartIntent(context, true, PlanATripActivity.class);
    }

    /**
     * newTask true sets only FLAG_ACTIVITY_CLEAR_TOP, so a running instance of the screen has the
     * activities above it closed. False sets FLAG_ACTIVITY_REORDER_TO_FRONT, which brings an
     * existing instance forward. setFlags replaces any flags set before.
     */
    private static Intent getStartIntent(final Context context, final boolean newTask, final Class<? extends Activity> screen) {
        final Intent intent = new Intent(context, screen);
        if (newTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }

        return intent;
    }

    /**
     * Log messages to the trace logging utility.
     * NOTE: This type of logging does not support log levels like ERROR / INFO / DEBUG etc.
     *
     * @param logLine any string to be logged to the trace logs
     */
    public static void logEntry(final String logLine, final String... arguments) {
        // Each argument fills one format specifier in order, e.g. ("from %s to %s", "A", "B") logs
        // "from A to B". A specifier with no matching argument makes String.format throw.
        logEntry(String.format(logLine, (Object[]) arguments));
    }

    /**
     * Log messages to the trace logging utility.
     * NOTE: This type of logging does not support log levels like ERROR / INFO / DEBUG etc.
     *
     * @param logLine any string to be logged to the trace logs
     */
    public static void logEntry(final String logLine) {
        // Each entry is stamped with the wall clock time and the current conversation id, and the
        // same line also goes to logcat at info level.
        final String id = ConversationIdentifier.INSTANCE.getId();
        reportLog.addEntry(System.currentTimeMillis(), id, logLine);
        LogUtil.i(TAG, String.format("LOG ENTRY %s: %s", id, logLine));
    }

    /**
     * Log messages to the trace logging utility.
     * NOTE: This type of logging does not support log levels like ERROR / INFO / DEBUG etc.
     *
     * @param logLine any string to be logged to the trace logs
     */
    public static void logEntry(String logLine, Throwable throwable) {
        // throwable must not be null, because its message is read. The trace line joins the text,
        // that message and a short stack trace, while logcat gets a warning with the full
        // throwable.
        final String errorLine = "ERROR - " + logLine + " - " + throwable.getMessage() + "/" + ThreadUtil.getSimpleStackTrace(10);
        final String id = ConversationIdentifier.INSTANCE.getId();
        reportLog.addEntry(System.currentTimeMillis(), id, errorLine);
        LogUtil.w(TAG, logLine, throwable);
    }

    /**
     * Fetches ConfigurationRepository from Koin, so it only works after startKoin, which is why
     * onCreate calls it later.
     */
    private void setupLifeCycle() {
        ConfigurationRepository configurationRepository = KoinJavaComponent.get(ConfigurationRepository.class);
        CalviNoLifeCycleListener lifeCycleListener = new CalviNoLifeCycleListener(configurationRepository);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifeCycleListener);
    }

    private void setupIsAppInForegroundLifeCycle() {
        LifecycleOwner lifecycleOwner = ProcessLifecycleOwner.get();
        // Only ON_START and ON_RESUME set the flag to true, and every other event, ON_PAUSE
        // included, sets it to false. Example: START gives true, RESUME true, PAUSE false, STOP
        // false.
        LifecycleEventObserver observer = (source, event) -> isAppInForeground = event == Lifecycle.Event.ON_START || event == Lifecycle.Event.ON_RESUME;

        lifecycleOwner.getLifecycle().addObserver(observer);
    }

    /**
     * Reads the static context, so it must not run before onCreate. If the package lookup fails,
     * it logs the error and returns null.
     */
    public static String getVersionName() {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e("VersionName Error", e.getMessage());
            return null;
        }
    }

    /**
     * Preferences comes from Koin, so this must run after startKoin.
     */
    private void setupUsabilla() {
        UsabillaInitializer.start(KoinJavaComponent.get(Preferences.class), this);
    }

    /**
     * Order matters here: the static context is stored before any preference lookup, Firebase is
     * initialised before Crashlytics is used, and Koin starts before setupLifeCycle and
     * setupUsabilla fetch from it. The strict mode policy set last kills the process on any
     * network access detected on the main thread from then on.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.i(TAG, "Starting Railplanner application");
        FirebaseApp.initializeApp(this);
        final Context appContext = getApplicationContext();
        setAppContext(appContext);

        instance = this;
        UserAgentCreator.Companion.createUserAgent(this);
        FeatureToggleHeaderInterceptor.Companion.addToAllRequests();

        // Send all errors of release builds to firebase crashlytics
        if(!BuildConfig.DEBUG) {
            // BuildConfig.DEBUG is parsed from null and so is false, which makes this branch the
            // one taken.
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        }
        else {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false);
        }

        // Preferences is built straight from the context because Koin only starts further down in
        // this method.
        NetworkUtil.INSTANCE.setAppEnvironment(new Preferences(appContext).getEnvironment());
        // Constants.isLoggingEnabled() returns a fixed false.
        NetworkUtil.INSTANCE.setDebug(Constants.isLoggingEnabled());

        AkamaiNetworkProtection.initialize(this);

        FcmRegistrationWorker.enqueueWork(this);
        ChannelManager.createChannels(this);

        setupIsAppInForegroundLifeCycle();
        startKoin();
        setupLifeCycle();
        setupUsabilla();

        DefaultCustomTabsServiceConnection.INSTANCE.bind(this);

        // Enable strict mode
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectNetwork()
                .penaltyDeath()
                .build());
    }

    /**
     * Koin can be started once per process; the host runs several application objects in one
     * process (one per test), so the modules are dropped when this one ends.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    private void startKoin() {
        new KoinLauncher(this);
        eagerStartKoinDependencies();
    }

    /**
     * Resolving ConversationIdManager creates it during start-up rather than on its first request;
     * the returned instance is not kept.
     */
    private void eagerStartKoinDependencies() {
        // Ensure ConversationIdManager is started
        KoinJavaComponent.get(ConversationIdManager.class);
    }

    public static Context getAppContext() {
        return context;
    }

    public static InternationalApplication getApplication() {
        return instance;
    }

    public static ReportLog getReportLog() {
        return reportLog;
    }

    /**
     * Replaces the context that getAppContext, getVersionName and the preference helpers all use.
     */
    public static void setAppContext(final Context context) {
        InternationalApplication.context = context;
    }

    public boolean isAppInForeground() { return isAppInForeground; }
}
