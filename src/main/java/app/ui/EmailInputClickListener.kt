/*
 * Handles clicks on the backup-email screen. Kind 0 passes the click to the back-press dispatcher.
 * Any other kind hides the keyboard and checks that the two email fields hold the same text and
 * that the text fits Android's email pattern. If both checks pass, it stores the address in user
 * preferences and opens PrivateVideosActivity. Otherwise it shows a long toast.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import videodownloader.downloadvideo.azdownloader.BackupEmailActivity
import videodownloader.downloadvideo.azdownloader.PrivateVideosActivity
import videodownloader.downloadvideo.azdownloader.R

class EmailInputClickListener(
    private val activity: BackupEmailActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {

                activity.binding.enterEmailEt.let {
                    // The keyboard is hidden on every non-zero click, even when validation then
                    // fails and only a toast appears.
                    val imm = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(it.windowToken, 0)
                }

                val email = activity.binding.enterEmailEt.text.toString()
                if (email == activity.binding.confirmEmailEt.text.toString()) {
                    if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        activity.userPreferences.email = email
                        activity.startActivity(Intent(activity, PrivateVideosActivity::class.java))
                        return
                    } else {
                        Toast.makeText(
                            activity, activity.getString(R.string.invalid_email),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        activity, activity.getString(R.string.email_not_match),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }
}
