// Stand-in for the Usabilla feedback SDK (not served by any registry here): only the members the app calls.
package com.usabilla.sdk.ubform

import com.usabilla.sdk.ubform.sdk.form.FormClient

interface UsabillaFormCallback {
    fun formLoadSuccess(form: FormClient)
    fun formLoadFail()
    fun mainButtonTextUpdated(text: String)
}
