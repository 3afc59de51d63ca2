package nl.calvino.components.textview

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import nl.calvino.components.font.FontCache
import nl.calvino.components.font.FontConverterUtil

/**
 * EditText that shows its hint in one font and typed text in another (font indices as in
 * FontConverterUtil).
 */
class EditTextViewExtended : AppCompatEditText {

    private var editFontIndex = 0
    private var hintFontIndex = 0

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    private fun init() {
        // The font follows the field: the hint font while empty, the edit font once text is typed.
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = refresh()
        })
    }

    fun setEditFontIndex(fontIndex: Int) {
        editFontIndex = fontIndex
    }

    fun setHintFontIndex(fontIndex: Int) {
        hintFontIndex = fontIndex
    }

    /**
     * Applies the font that fits the current content.
     */
    fun refresh() {
        if (isInEditMode) return
        val index = if (text.isNullOrEmpty()) hintFontIndex else editFontIndex
        typeface = FontCache.getTypeFace(context, FontConverterUtil.convertIntegerToFontFileName(index))
    }

    /**
     * A field is valid when it holds text and shows no error.
     */
    fun isValid(): Boolean = !text.isNullOrBlank() && error == null

    /**
     * Shows the given text in the field.
     */
    fun text(value: CharSequence?) = setText(value)
}
