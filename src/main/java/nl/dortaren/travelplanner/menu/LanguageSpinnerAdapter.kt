/*
 * Backs the language spinner: row labels come from a string array, and each row's flag is picked
 * from a drawable array by the same index. getPosition and getLanguage convert between row
 * positions and the stored language strings.
 */
package nl.dortaren.travelplanner.menu

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import nl.dortaren.travelplanner.R

class LanguageSpinnerAdapter(private val context: Context) : BaseAdapter() {
    private val languages = context.resources.getStringArray(nl.calvino.components.R.array.settings_languages)

    override fun getCount() = languages.size

    override fun getItem(position: Int) = languages[position]

    /**
     * Any string other than "English" maps to position 1, so both "Nederlands" and an unrecognised
     * value select the second row.
     */
    fun getPosition(language: String) = if (language == "English") {
        0
    } else {
        1
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused as-is and only its text and flag are rebound, so stale content
        // never shows.
        val view = convertView ?: View.inflate(context, R.layout.spinner_language_dropdown_item, null)

        view.findViewById<TextView>(R.id.languageText).text = languages[position]
        view.findViewById<ImageView>(R.id.languageFlag).setImageResource(LANGUAGE_IMAGE_RES_IDS[position])

        return view
    }

    override fun getItemId(position: Int) = position.toLong()

    fun getLanguage(pos: Int): String {
        return if (pos == 0) {
            "English"
        } else {
            "Nederlands"
        }
    }

    companion object {
        private val LANGUAGE_IMAGE_RES_IDS = intArrayOf(R.drawable.flag_gb, R.drawable.flag_nl)
    }
}
