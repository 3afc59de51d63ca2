/*
 * Hosts the Compose BottomMenu inside a classic Android View, so XML layouts can still place it.
 */
package nl.dortaren.travelplanner.bottommenu

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import nl.calvino.ui_framework.common.NsiTheme
import org.koin.core.component.KoinComponent

@Deprecated("Use the Jetpack Compose version BottomMenu(...) instead")
class BottomNavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AbstractComposeView(context, attrs, defStyle), KoinComponent {

    /**
     * AbstractComposeView calls this to build the view's Compose content.
     */
    @Composable
    override fun Content() {
        // Supplies the theme the menu draws with.
        NsiTheme {
            BottomMenu()
        }
    }
}
