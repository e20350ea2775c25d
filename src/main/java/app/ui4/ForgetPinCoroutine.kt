package app.ui4

import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import videodownloader.downloadvideo.azdownloader.ForgetPinActivity
import videodownloader.downloadvideo.azdownloader.R

suspend fun forgetPin(
    dialog: AlertDialog,
    activity: ForgetPinActivity,
)
{
    try {
        val privateVideosMail = activity.userPreferences.email
        val result = withContext(
            Dispatchers.IO, SendEmailCoroutine(
                "sender@mail.example", "MAIL_PASSWORD_PLACEHOLDER",
                privateVideosMail,
                activity.getString(R.string.pin_retrieve_mail_subject),
                activity.getString(R.string.pin_retrieve_mail_message,
                    activity.userPreferences.savedPin),
            )) as Boolean
        if (result)
            withContext(Dispatchers.Main, ShowPinSentDialogCoroutine(dialog, activity))
    } catch (e: Exception) {
        withContext(Dispatchers.Main, ShowPinFailedToastCoroutine(dialog, activity))
    }
}
