/*
 * Emails the stored PIN to the user's saved address and reports the outcome on the main thread.
 * forgetPin runs SendEmailCoroutine on the IO dispatcher, using sender credentials from
 * MailSettings, and then runs either the sent-dialog or the failure-toast coroutine on Main. The
 * private withContext casts those two-argument function objects into suspend blocks, and
 * forgetPinJob wraps forgetPin as a block that Java code can launch.
 */
package app.ui

import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext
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
        // The send block's result is cast to Boolean. A false result and a thrown exception both
        // end in the failure toast.
        val result = withContext(
            Dispatchers.IO, SendEmailCoroutine(
                MailSettings.get("mail.sender"), MailSettings.get("mail.password"),
                privateVideosMail,
                activity.getString(R.string.pin_retrieve_mail_subject),
                activity.getString(R.string.pin_retrieve_mail_message,
                    activity.userPreferences.getPin()),
            )) as Boolean
        if (result)
            withContext(Dispatchers.Main, ShowPinSentDialogCoroutine(dialog, activity))
        else
            withContext(Dispatchers.Main, ShowPinFailedToastCoroutine(dialog, activity))
    } catch (e: Exception) {
        withContext(Dispatchers.Main, ShowPinFailedToastCoroutine(dialog, activity))
    }
}

/** Runs one of the Java coroutine bodies (SendEmailCoroutine, ShowPin*Coroutine) as the block. */
@Suppress("UNCHECKED_CAST")
private suspend fun withContext(context: CoroutineContext, block: Function2<Any?, Any?, Any?>): Any? =
    kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?)

/** [forgetPin] as a coroutine block, for Java callers to launch. */
fun forgetPinJob(dialog: AlertDialog, activity: ForgetPinActivity): suspend CoroutineScope.() -> Unit =
    { forgetPin(dialog, activity) }
