// Stand-in for the Usabilla feedback SDK (not served by any registry here): only the members the app calls.
// Forms are plain dialogs (UsabillaFormFragment); what the user sends is kept in memory, nothing is sent.
package com.usabilla.sdk.ubform

import android.content.Context
import android.graphics.Bitmap
import androidx.fragment.app.FragmentManager
import com.usabilla.sdk.ubform.sdk.form.FormClient
import com.usabilla.sdk.ubform.sdk.form.UsabillaFormFragment
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

object Usabilla {
    var appId: String? = null
        private set
    var debugEnabled = false
        private set
    val preloadedForms = mutableSetOf<String>()
    val customVariables = mutableMapOf<String, Any>()
    val events = mutableListOf<String>()
    val sentFeedback = mutableListOf<String>()
    private var fragmentManager: FragmentManager? = null

    private val closingForm = MutableSharedFlow<ClosingFormData>(extraBufferCapacity = 1)
    val sharedFlowClosingForm: SharedFlow<ClosingFormData> = closingForm

    fun initialize(context: Context, appId: String?) {
        this.appId = appId
    }

    fun removeCachedForms() {
        preloadedForms.clear()
    }

    fun preloadFeedbackForms(formIds: List<String>) {
        preloadedForms.addAll(formIds)
    }

    fun setDebugEnabled(enabled: Boolean) {
        debugEnabled = enabled
    }

    fun updateFragmentManager(manager: FragmentManager) {
        fragmentManager = manager
    }

    /** Records the event; the stand-in has no campaigns, so no form is triggered by it. */
    fun sendEvent(context: Context, event: String) {
        events.add(event)
    }

    fun setCustomVariables(variables: Map<String, Any>) {
        customVariables.clear()
        customVariables.putAll(variables)
    }

    /** Fails unless initialize was called; otherwise hands the callback a form for formId. */
    fun loadFeedbackForm(formId: String, screenshot: Bitmap?, theme: Any?, callback: UsabillaFormCallback) {
        if (appId == null) {
            callback.formLoadFail()
            return
        }
        callback.formLoadSuccess(FormClient(UsabillaFormFragment.newInstance(formId)))
    }

    internal fun formClosed(formId: String, feedback: String?) {
        if (feedback != null) sentFeedback.add("$formId: $feedback $customVariables")
        closingForm.tryEmit(ClosingFormData(formId, FeedbackResult(feedback != null)))
    }
}

class FeedbackResult(val isSent: Boolean)

class ClosingFormData(val formId: String, val feedbackResult: FeedbackResult)
