package nl.calvino.components

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import nl.calvino.components.booker.overview.ContactInformationField
import nl.calvino.components.databinding.ViewBookerOfferOverviewTabHeaderBinding
import nl.calvino.components.databinding.ViewCalamityBinding
import nl.calvino.components.databinding.ViewMybookingsSeatsBinding
import nl.calvino.components.databinding.ViewTravelerInformationFieldBinding
import nl.calvino.components.font.FontCache
import nl.calvino.components.textview.EditTextViewExtended
import nl.calvino.components.textview.TextViewExtended
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The bindings' layouts inflate with the custom views, which take their fonts from the assets. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExtendedViewsTest {
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
    )
    private val inflater = LayoutInflater.from(context)

    @Test
    fun bindingsInflateWithExtendedViews() {
        val calamity = ViewCalamityBinding.inflate(inflater, null, false)
        assertSame(FontCache.getTypeFace(context, 0), calamity.txtCalamityMessage.typeface)
        calamity.txtCalamityMessage.updateFont(context, 5)
        assertSame(FontCache.getTypeFace(context, 5), calamity.txtCalamityMessage.typeface)

        val seats = ViewMybookingsSeatsBinding.inflate(inflater, null, false)
        seats.seatImageView.setZoom(10f)
        assertEquals(3f, seats.seatImageView.currentZoom)
        ViewBookerOfferOverviewTabHeaderBinding.inflate(inflater, null, false)
        val field = ViewTravelerInformationFieldBinding.inflate(inflater, null, false)
        assertTrue(field.label is TextViewExtended)
    }

    @Test
    fun contactFieldShowsLabelOnlyWithTextAndIsValidOnlyWithoutError() {
        val field = ContactInformationField(context)
        val edit = field.findViewById<EditTextViewExtended>(R.id.editTextField)
        val label = field.findViewById<TextViewExtended>(R.id.label)
        assertFalse(edit.isValid())

        edit.setText("Anna")
        assertEquals(View.VISIBLE, label.visibility)
        assertTrue(edit.isValid())
        edit.error = "Invalid"
        assertFalse(edit.isValid())

        edit.setText("")
        assertEquals(View.INVISIBLE, label.visibility)
    }
}
