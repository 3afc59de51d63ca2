/*
 * Opens DisruptionItemActivity for one disruption when a view is clicked, passing the disruption's
 * type name, title, subtitle and body as string extras under fixed keys.
 */
package nl.calvino.mobile.android.disruption

import android.content.Context
import android.content.Intent
import android.view.View
import nl.calvino.mobile.travelinformation.disruption.Disruption

class OnDisruptionClickListener(
    private val activity: Context,
    private val disruption: Disruption
) : View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent(activity, DisruptionItemActivity::class.java)
        // The type is sent by its enum name, so it can be turned back into the enum with valueOf.
        intent.putExtra("type", disruption.type.name)
        intent.putExtra("title", disruption.title)
        intent.putExtra("subtitle", disruption.subtitle)
        intent.putExtra("body", disruption.body)
        activity.startActivity(intent)
    }
}
