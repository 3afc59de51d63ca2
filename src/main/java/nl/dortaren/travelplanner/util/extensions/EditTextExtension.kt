/*
 * Turns text edits into an RxJava 1 stream: each toObservable call registers a TextWatcher that
 * sends the full text into a PublishSubject on every change.
 */
package nl.dortaren.travelplanner.util.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import rx.Observable
import rx.subjects.PublishSubject

class EditTextExtension(val editText: EditText) {

    /**
     * A PublishSubject does not replay, so subscribers get only edits made after they subscribe
     * and never the current text.
     */
    fun toObservable(): Observable<String> = PublishSubject.create<String>().apply {
        editText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                onNext(charSequence.toString())
            }

            override fun afterTextChanged(s: Editable?) {}

        })
    }
}
