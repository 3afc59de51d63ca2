/*
 * Loads a Usabilla feedback form, shows it as a full-screen dialog and tells the caller whether
 * feedback was sent once the form closes. The constructor points the SDK at the given fragment
 * manager. loadForm then removes any stale dialog, listens for the close signal, passes tracker
 * parameters as custom variables and requests the form. The coroutine scope is cancelled when the
 * form closes or fails to load.
 */
package nl.dortaren.travelplanner.feedback

import android.util.Log
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.usabilla.sdk.ubform.Usabilla
import com.usabilla.sdk.ubform.UsabillaFormCallback
import com.usabilla.sdk.ubform.sdk.form.FormClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import nl.dortaren.travelplanner.tracker.TrackerParam
import nl.calvino.components.R
import nl.calvino.mobile.android.util.DispatcherRegistry

class UsabillaFormHelper(
    private val usabilla: Usabilla?,
    private val fragmentManager: FragmentManager
) {
    private var dialogFragment: DialogFragment? = null

    private val uiScope = CoroutineScope(DispatcherRegistry.main)
    private val TAG = "UsabillaFormFragment"

    init {
        usabilla?.updateFragmentManager(fragmentManager)
    }

    fun loadForm(isDutch: Boolean, trackerParamList: List<TrackerParam>, onFormClosed: (dataFound: Boolean) -> Unit) {
        // Without an SDK instance nothing loads and onFormClosed is never called.
        usabilla ?: return
        val formId =
            if (isDutch) "USABILLA_FORM_ID_DUTCH_PLACEHOLDER" else "USABILLA_FORM_ID_ENGLISH_PLACEHOLDER"
        // Removes a leftover dialog with the same tag so two forms are not stacked.
        fragmentManager.findFragmentByTag(TAG)?.let {
            fragmentManager.beginTransaction().remove(it).commit()
        }
        uiScope.launch {
            // The first close emission calls onFormClosed and then cancels the scope, so the
            // callback fires at most once.
            usabilla.sharedFlowClosingForm.collectLatest {
                onFormClosed(it.feedbackResult.isSent)
                dialogFragment?.dismiss()
                uiScope.cancel()
            }
        }

        val customVariables = trackerParamList.associate {
            val key = it.key
            // Null values become empty strings, and for duplicate keys associate keeps the last
            // value.
            val value = it.value ?: ""
            key to value
        }
        usabilla.setCustomVariables(customVariables)

        usabilla.loadFeedbackForm(formId, null, null, object : UsabillaFormCallback {
            override fun formLoadSuccess(form: FormClient) {
                // Form loaded successfully
                dialogFragment = form.fragment.apply {
                    // The dialog is stored so the close collector can dismiss it, and the shared
                    // tag lets a later load find and remove it.
                    setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogTitle)
                    show(this@UsabillaFormHelper.fragmentManager, TAG)
                }
            }

            override fun formLoadFail() {
                // Form load failed
                Log.e(TAG, "formLoadFail")
                // Cancelling stops the close listener, so onFormClosed is not called when loading
                // fails.
                uiScope.cancel()
            }

            override fun mainButtonTextUpdated(text: String) {
                Log.d(TAG, "mainButtonTextUpdated: $text")
            }
        })
    }
}
