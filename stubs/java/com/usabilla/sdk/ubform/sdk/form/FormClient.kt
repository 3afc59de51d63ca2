// Stand-in for the Usabilla feedback SDK (not served by any registry here): only the members the app calls.
package com.usabilla.sdk.ubform.sdk.form

import androidx.fragment.app.DialogFragment

class FormClient(val fragment: DialogFragment)
