/*
 * Names the Frutiger Roman font file as one shared string constant.
 */
package nl.calvino.mobile.android.util

const val FONT_FILE_FRUTIGER_ROMAN: String = "Frutiger-LT-55-Roman.ttf"
