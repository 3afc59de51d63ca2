/*
 * Launches the calamity detail activity from a Calamity and renders that screen as a WebView
 * showing the message URL above one button for the next best action. The extension function starts
 * the activity only when an action type is present; otherwise it logs a warning and does nothing.
 * The composable draws content only for the Loaded state and sends back and button clicks to the
 * listener.
 */
package nl.calvino.mobile.android.calamity

import android.app.Activity
import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import nl.ns.nessie.components.appbar.NesTopAppBar
import nl.ns.nessie.components.button.NesButton
import nl.ns.nessie.components.button.NesButtonType
import nl.ns.nessie.fundamentals.NesColor
import nl.ns.nessie.fundamentals.NesLayout
import nl.calvino.external.Calamity

fun Calamity.openCalamityDetailActivity(activity: Activity) {
    // The safe-call chain gives null both when nextBestAction is missing and when its type is
    // missing, so either case falls through to the warning branch.
    val actionType = nextBestAction?.nextBestActionType
    if (actionType != null) {
        // Passes the calamity's own url, the action's url (which may still be null) and the known
        // non-null type.
        val intent = CalamityDetailActivity.getStartIntent(activity, url, nextBestAction?.url, actionType)
        activity.startActivity(intent)
    } else {
        Log.w("CalamityDetailScreen", "Unexpected missing value for nextBestActionType: $nextBestAction")
    }
}

@Composable
fun CalamityDetailScreen(
    modifier: Modifier = Modifier,
    uiState: CalamityDetailUiState,
    listener: CalamityDetailScreenInteractionListener
) {
    when (uiState) {
        is CalamityDetailUiState.Loaded -> RenderLoadedState(modifier, uiState.calamityDetailInfo, listener)
    }
}

@Composable
private fun RenderLoadedState(
    modifier: Modifier,
    info: CalamityDetailUiState.CalamityDetailInfo,
    listener: CalamityDetailScreenInteractionListener
) {
    Scaffold(
        topBar = {
            NesTopAppBar(
                title = {},
                showNavigationIcon = true,
                onNavigationIconClick = listener::onBackPressed,
                backgroundColor = NesColor.blue,
                navigationIconContentColor = NesColor.white
            )
        }
    ) {
        // The Scaffold's content padding goes on the Column, while the caller's modifier goes to
        // the WebView below.
        Column(modifier = Modifier.padding(it), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            // weight(1f) lets the WebView take all the height the button leaves free.
            AndroidView(
                modifier = modifier.weight(1f),
                factory = {
                    WebView(it).apply {
                        // With a plain WebViewClient, links open inside this WebView instead of
                        // going to an external browser.
                        webViewClient = WebViewClient()
                        with(settings) {
                            domStorageEnabled = true
                            javaScriptEnabled = true
                            loadsImagesAutomatically = true
                        }
                        loadUrl(info.messageUrl)
                    }
                }
            )
            Surface(color = NesColor.gray100) {
                NesButton(
                    modifier = Modifier.padding(horizontal = NesLayout.spacing1, vertical = NesLayout.spacing2),
                    type = NesButtonType.primary,
                    title = stringResource(info.actionButtonTitle),
                    onClick = listener::onNextBestActionButtonClick
                )
            }
        }
    }
}
