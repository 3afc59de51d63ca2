package nl.calvino.helpdesk

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.calvino.mobile.android.helpdesk.HelpdeskFragmentCompose

/**
 * The helpdesk contact content for the booking detail sheets; the same content as
 * HelpdeskFragmentCompose.
 */
@Composable
fun HelpdeskComposable(
    modifier: Modifier = Modifier,
    dnr: String?,
) = HelpdeskFragmentCompose(modifier = modifier, dnr = dnr)
