package app.ui4

import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.CoroutineScope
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
                MailSettings.get("mail.sender"), MailSettings.get("mail.password"),
                privateVideosMail,
                activity.getString(R.string.pin_retrieve_mail_subject),
                activity.getString(R.string.pin_retrieve_mail_message,
                    activity.userPreferences.getPin()), null,
            ) as suspend CoroutineScope.() -> Boolean)
        if (result)
            withContext(Dispatchers.Main, ShowPinSentDialogCoroutine(dialog, null, activity) as suspend CoroutineScope.() -> Unit)
        else
            withContext(Dispatchers.Main, ShowPinFailedToastCoroutine(dialog, null, activity) as suspend CoroutineScope.() -> Unit)
    } catch (e: Exception) {
        withContext(Dispatchers.Main, ShowPinFailedToastCoroutine(dialog, null, activity) as suspend CoroutineScope.() -> Unit)
    }
}

/** [forgetPin] as a coroutine block, for Java callers to launch. */
fun forgetPinJob(dialog: AlertDialog, activity: ForgetPinActivity): suspend CoroutineScope.() -> Unit =
    { forgetPin(dialog, activity) }
