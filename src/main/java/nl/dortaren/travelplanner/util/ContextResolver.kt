/*
 * Returns the application context held by InternationalApplication, as an instance that can be
 * injected.
 */
package nl.dortaren.travelplanner.util

import android.content.Context
import nl.dortaren.travelplanner.InternationalApplication

class ContextResolver {

    fun getApplicationContext(): Context = InternationalApplication.getAppContext()
}
