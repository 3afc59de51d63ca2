/*
 * Renders a feedback prompt: an inflated XML header above a card whose colour the caller passes
 * in. Inside the card, isSubmitted switches between the request content, which reports taps
 * through onFeedbackRequest, and a confirmation shown through NsiAnimatedVisibility. The caller
 * owns that flag and must flip it to move from request to confirmation.
 */
package nl.calvino.mobile.android.actionperspective.compose

import android.view.LayoutInflater
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import nl.ns.nessie.theme.NesTheme
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.bookerPlannerBase.NsiAnimatedVisibility
import nl.calvino.ui_framework.common.PreviewContainer

@Composable
fun NsiActionPerspectiveFeedback(
    isSubmitted: Boolean,
    background: Color,
    onFeedbackRequest: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(top = NesTheme.dimens.spacing_6),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header is inflated with a null parent and no attachment, so it gets no layout params
        // from a parent ViewGroup and is sized by the AndroidView.
        AndroidView(
            factory = { ctx ->
                LayoutInflater.from(ctx).inflate(R.layout.view_action_perspective_message_header, null, false)
            }
        )
        // Only the top-start corner stays square; the other three are rounded by spacing_4.
        Card(
            modifier = Modifier.padding(top = NesTheme.dimens.spacing_3),
            shape = RoundedCornerShape(
                topEnd = NesTheme.dimens.spacing_4,
                bottomEnd = NesTheme.dimens.spacing_4,
                bottomStart = NesTheme.dimens.spacing_4,
            ),
            backgroundColor = background,
            content = {
                Box(
                    modifier = Modifier
                        .padding(vertical = NesTheme.dimens.spacing_4),
                    contentAlignment = Alignment.TopStart
                ) {
                    NsiAnimatedVisibility(
                        show = isSubmitted,
                        content = { NsiFeedbackSubmitted() },
                    )
                    // The request disappears at once on submission, without animation, while the
                    // confirmation is drawn at TopStart in the same Box.
                    if (!isSubmitted) {
                        NsiFeedbackRequest(onFeedbackRequest)
                    }
                }
            }
        )
    }
}

@Preview
@Composable
fun FeedbackSuccess2Preview() {
    PreviewContainer {
    }
}
