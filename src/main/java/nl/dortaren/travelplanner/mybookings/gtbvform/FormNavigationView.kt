/*
 * Drives a form of several steps, with one tab per step, a back control and a next/submit button.
 * The host hands the step views and the shared GtbvInformation to update. After that, each next
 * click validates the current step and then either advances one tab or, on the last tab, posts the
 * data once through GtbvService. The selected tab position is the only record of the current step.
 */
package nl.dortaren.travelplanner.mybookings.gtbvform

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.Toast

import com.google.android.material.tabs.TabLayout


import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.mybookings.gtbvform.requests.GtbvBody
import nl.dortaren.travelplanner.mybookings.gtbvform.requests.GtbvInformation
import nl.dortaren.travelplanner.mybookings.gtbvform.requests.GtbvService
import nl.dortaren.travelplanner.util.loader.TopBarLoader
import nl.calvino.logger.LogUtil

import rx.android.schedulers.AndroidSchedulers

class FormNavigationView : FrameLayout {
    /**
     * Each access looks the view up again, so these ids resolve only after initLayout has inflated
     * the layout.
     */
    private val back: View get() = findViewById(R.id.back)
    private val nextButton: Button get() = findViewById(R.id.nextButton)
    val tabLayout: TabLayout get() = findViewById(R.id.tabLayout)
    private val loader: TopBarLoader get() = findViewById(R.id.loader)

    companion object {
        private val TAG = FormNavigationView::class.java.simpleName
    }

    /**
     * Stops confirm from sending a second request while one is pending. It is cleared only on
     * error, so the user can retry.
     */
    private var submitted: Boolean = false
    /**
     * These are set by update. A click before update throws, because they are lateinit.
     */
    private lateinit var formViews: List<FormInterface>
    private lateinit var gtbvInformation: GtbvInformation

    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        View.inflate(context, R.layout.view_form_navigation, this)

        // The listener properties are initialized before any constructor body runs, so they are
        // already set here.
        back.setOnClickListener(OnBackButtonClickedListener)
        nextButton.setOnClickListener(onNextButtonClickListener)
    }

    fun update(formViews: List<FormInterface>, gtbvInformation: GtbvInformation) {
        this.formViews = formViews
        this.gtbvInformation = gtbvInformation
        // Adds one blank tab per step, so that each tab position matches the list index of its
        // step.
        formViews.forEach { _ ->
            tabLayout.addTab(tabLayout.newTab().setText(""))
        }
    }

    private fun setButtonText() {
        when {
            isLastStep() -> nextButton.text = context.getString(R.string.gtbv_submit)
            else -> nextButton.text = context.getString(R.string.cd_gtbv_next)
        }
        back.visibility = when {
            isFirstStep() -> View.INVISIBLE
            else -> View.VISIBLE
        }
    }

    /**
     * With three steps, the last step is position 2.
     */
    private fun isLastStep(): Boolean = tabLayout.selectedTabPosition == formViews.size - 1
    private fun isFirstStep(): Boolean = tabLayout.selectedTabPosition == 0

    /**
     * Returns true on the first step, so the caller lets the default back action run. Otherwise it
     * moves back one tab and consumes the press.
     */
    fun onBackPresssed(): Boolean {
        if (isFirstStep()) {
            return true
        } else {
            tabLayout.getTabAt(tabLayout.selectedTabPosition - 1)?.select()
            setButtonText()
            return false
        }
    }

    fun confirm() {
        if (!submitted) {
            submitted = true
            loader.visibility = View.VISIBLE
            loader.startLoading()

            // Results arrive on the main thread, because both handlers touch views and show
            // toasts.
            GtbvService.createRx().gtbv(GtbvBody(gtbvInformation))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            {
                                gtbvSuccess()
                            },
                            { e ->
                                gtbvError(e)
                                submitted = false
                            }
                    )
        }
    }

    /**
     * Needs the view to live in an Activity context. Finishing ends the form, so submitted stays
     * true.
     */
    private fun gtbvSuccess() {
        loader.stopLoading()
        Toast.makeText(context, R.string.gtbv_send_succes, Toast.LENGTH_SHORT).show()
        (context as Activity).finish()
        LogUtil.d(TAG, "succes")
    }

    private fun gtbvError(e: Throwable) {
        loader.onError()
        Toast.makeText(context, R.string.gtbv_send_error, Toast.LENGTH_SHORT).show()
        LogUtil.e(TAG, e.message, e)
    }

    private val onNextButtonClickListener = View.OnClickListener { _ ->
        LogUtil.e(TAG, "validating ${tabLayout.selectedTabPosition}")
        // A failed validation leaves the tab where it is, but preRender and the button update
        // below still run.
        if (formViews[tabLayout.selectedTabPosition].validate()) {
            when {
                isLastStep() -> confirm()
                else -> {
                    tabLayout.getTabAt(tabLayout.selectedTabPosition + 1)?.select()
                }
            }
        }

        // Reads the position again, so after an advance this prepares the step that is now
        // selected.
        formViews[tabLayout.selectedTabPosition].preRender()
        setButtonText()
    }

    /**
     * On the first step getTabAt(-1) returns null, so the press only refreshes the button state.
     */
    private val OnBackButtonClickedListener = View.OnClickListener { _ ->
        tabLayout.getTabAt(tabLayout.selectedTabPosition - 1)?.select()
        setButtonText()
    }


}
