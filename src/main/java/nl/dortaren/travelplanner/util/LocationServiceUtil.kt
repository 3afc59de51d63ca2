package nl.dortaren.travelplanner.util

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat
import nl.dortaren.travelplanner.InternationalApplication

object LocationServiceUtil {
    /**
     * Whether the device's location setting is on; says nothing about the app's permission.
     */
    fun isLocationEnabled(): Boolean {
        val locationManager = InternationalApplication.getAppContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }
}
