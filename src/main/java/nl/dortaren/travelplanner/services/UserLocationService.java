/*
 * Runs as a started, unbound service that obtains one device location through Google Play
 * services, reports it on the EventBus as a UserLocationEvent and then stops itself. When Play
 * services are unavailable or the connection fails, it posts an event with a null location
 * instead. Once connected, it uses the last known location if there is one. Otherwise it requests
 * updates with the request built by LocationRequestFactory and arms a timeout that posts a null
 * location after DELAY_MILLIS.
 */
package nl.dortaren.travelplanner.services;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import nl.dortaren.travelplanner.util.playservices.PlayServicesAvailabilityChecker;
import nl.calvino.logger.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class UserLocationService extends Service implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    private static final String TAG = UserLocationService.class.getSimpleName();

    /**
     * Set when a connection is started and cleared only on connection failure; while it is set,
     * further start commands do not connect again.
     */
    private boolean inProgress;
    private GoogleApiClient mGoogleApiClient;

    /**
     * Timeout for a fresh fix: 10000 ms, that is 10 seconds.
     */
    public static final int DELAY_MILLIS = 10000;

    /**
     * Message 0 is the timeout. It is removed when a fix arrives; otherwise it reports a null
     * location and stops the service.
     */
    private Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                        LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, UserLocationService.this);
                    }
                    // A null location tells subscribers that no location was obtained in time.
                    EventBus.getDefault().post(new UserLocationEvent(null));
                    stopSelf();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        inProgress = false;
        // The client is built eagerly here, so getOrCreateLocationClient normally returns this
        // instance.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        super.onStartCommand(intent, flags, startId);
        LogUtil.d(TAG, "onStartCommand");

        // Checked first so that subscribers still get an event, with a null location, when Play
        // services are missing.
        if (!PlayServicesAvailabilityChecker.isPlayServicesAvailableNoDialog(this)) {
            EventBus.getDefault().post(new UserLocationEvent(null));
            stopSelf();
            return START_NOT_STICKY;
        }
        // Connects only if the client is not connected yet and no attempt from an earlier start is
        // pending.
        if (PlayServicesAvailabilityChecker.isPlayServicesAvailableNoDialog(this) && !mGoogleApiClient.isConnected()) {
            if (!inProgress) {
                GoogleApiClient locationClient = getOrCreateLocationClient();

                if (!locationClient.isConnected() || !locationClient.isConnecting() && !inProgress) {
                    // The flag is set before connect, so a repeated start command while connecting
                    // is ignored.
                    inProgress = true;
                    locationClient.connect();
                }
            }
        }
        // Not sticky: after the system kills the service, it is not recreated unless new start
        // commands are pending.
        return START_NOT_STICKY;
    }

    private GoogleApiClient getOrCreateLocationClient() {
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }

        return mGoogleApiClient;
    }

    @Override
    public IBinder onBind(final Intent intent) {
        // Start-only service; binding returns no interface.
        return null;
    }

    @Override
    public void onConnected(final Bundle bundle) {
        LogUtil.d(TAG, "onConnected");
        // May return null when no fix is cached, which leads to the fresh request below.
        Location location = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        if (location == null) {
            LocationRequest locationRequest = LocationRequestFactory.oneTimeHighAccuracy();
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, locationRequest,
                    new LocationListener() {
                        @Override
                        public void onLocationChanged(final Location location) {
                            // Removes the pending timeout so only one event is posted for this
                            // fix.
                            timeoutHandler.removeMessages(0);
                            EventBus.getDefault().post(new UserLocationEvent(location));
                            stopSelf();
                        }
                    });
            // Armed after requesting updates; whichever comes first, the fix or the 10-second
            // message, posts the event.
            timeoutHandler.sendEmptyMessageDelayed(0, DELAY_MILLIS);
        } else {
            EventBus.getDefault().post(new UserLocationEvent(location));
            stopSelf();
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Suspension ends the attempt without posting an event.
        stopSelf();
    }

    @Override
    public void onLocationChanged(final Location location) {
        // Disconnects before stopping; this path posts no event.
        mGoogleApiClient.disconnect();
        stopSelf();
    }

    @Override
    public void onConnectionFailed(final ConnectionResult connectionResult) {
        // Cleared so a later start command may try connecting again.
        inProgress = false;
        EventBus.getDefault().post(new UserLocationEvent(null));
        stopSelf();
    }
}
