package nl.calvino.mobile.android.calamity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import nl.ns.nessie.fundamentals.NesColor
import nl.calvino.components.R

// Title content of the calamity detail top app bar
internal val topAppBarTitle: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.calamity_detail_title),
        color = NesColor.white
    )
}
