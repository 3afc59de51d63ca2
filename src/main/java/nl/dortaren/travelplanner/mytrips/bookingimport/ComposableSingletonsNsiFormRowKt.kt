/*
 * Holds composable lambdas that show an NsiFormRow with a label, help text and an e-mail text
 * field as its input.
 */
package nl.dortaren.travelplanner.mytrips.bookingimport

import android.util.Log
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.KeyboardType
import nl.ns.nessie.components.form.NesTextField

object `ComposableSingletons$NsiFormRowKt` {

    /**
     * The value is fixed at the empty string and the callback only logs each typed value at error
     * level, so typing never changes the shown text.
     */
    internal var lambda_1: @Composable ColumnScope.() -> Unit = {
        NesTextField(
            value = "",
            onValueChange = {
                Log.e("NsiFormRowPreview", "New value: $it")
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
        )
    }

    internal var lambda_2: @Composable () -> Unit = {
        NsiFormRow(
            label = "Label",
            helpText = "Help text",
            inputFragment = lambda_1,
        )
    }
}
