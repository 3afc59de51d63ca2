/*
 * Compound form field that inflates a label and an edit text, styles both from XML attributes, and
 * shows the label only while the edit text holds text. Each constructor inflates first, then reads
 * attributes, then attaches the text listener, because both later steps look up the child views by
 * id and need the inflated layout. The hint attribute supplies both the edit text's hint and the
 * label text, so the label takes over from the hint once typing starts.
 */
package nl.calvino.components.booker.overview

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import nl.calvino.components.R
import nl.calvino.components.font.FontCache
import nl.calvino.components.font.FontConverterUtil
import nl.calvino.components.textview.EditTextViewExtended
import nl.calvino.components.textview.TextViewExtended

class ContactInformationField : ConstraintLayout {

    constructor(context: Context) : super(context) {
        initLayout(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initLayout(context, attrs)
    }

    /**
     * The order matters: setAttributes and prepareEditTextField call findViewById on children that
     * exist only after inflate has run.
     */
    private fun initLayout(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.view_traveler_information_field, this)
        setAttributes(attrs)
        prepareEditTextField()
    }

    private fun prepareEditTextField() {
        // Only afterTextChanged acts; the other two callbacks are required by TextWatcher and left
        // empty.
        findViewById<EditTextViewExtended>(R.id.editTextField).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Any character, even a space, shows the label; clearing the field hides it again.
                if (s.isNotEmpty()) {
                    findViewById<TextViewExtended>(R.id.label).visibility = View.VISIBLE
                } else {
                    // INVISIBLE rather than GONE keeps the label's space in the layout, so the
                    // edit text does not shift when the label appears.
                    findViewById<TextViewExtended>(R.id.label).visibility = View.INVISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    private fun setAttributes(attrs: AttributeSet?) {
        // With null attrs (the one-argument constructor), nothing is set and every value below
        // falls back to its default.
        val attributeArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ContactInformationField)

        val hintText = attributeArray.getString(R.styleable.ContactInformationField_contact_hint_text)
        // The numbers passed as defaults are the font indexes used when the XML leaves the
        // attribute out.
        val hintFontId = attributeArray.getInt(R.styleable.ContactInformationField_contact_hint_font, 3)
        val editTextFontId = attributeArray.getInt(R.styleable.ContactInformationField_contact_edit_font, 5)
        val labelFontId = attributeArray.getInt(R.styleable.ContactInformationField_contact_label_font, 5)

        findViewById<TextViewExtended>(R.id.label).typeface = FontCache.getTypeFace(context, FontConverterUtil.convertIntegerToFontFileName(labelFontId))
        findViewById<EditTextViewExtended>(R.id.editTextField).setEditFontIndex(editTextFontId)
        findViewById<EditTextViewExtended>(R.id.editTextField).setHintFontIndex(hintFontId)
        // A missing hint attribute gives a null string, which becomes empty text on both the label
        // and the hint.
        findViewById<TextViewExtended>(R.id.label).text = hintText ?: ""
        findViewById<EditTextViewExtended>(R.id.editTextField).hint = hintText ?: ""

        // The TypedArray is returned to the pool here, so every value must already have been read
        // from it.
        attributeArray.recycle()

        // Runs after both font indexes and the hint are set, so the edit text refreshes with all
        // of them in place.
        findViewById<EditTextViewExtended>(R.id.editTextField).refresh()
    }
}
