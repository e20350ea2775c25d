package app.browser

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button

/** Enables the rename button only while the typed title is not blank and differs from [original]. */
class ButtonStateWatcher(private val button: Button, private val original: String) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString().orEmpty()
        button.isEnabled = text.isNotBlank() && text != original
    }
}
