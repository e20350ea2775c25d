/*
 * Copies a video that a content URI points to into the device's public Downloads area, running as
 * a Kotlin coroutine body. create rebuilds the lambda with the same context, source URI and file
 * name for a new continuation, and invoke calls create and then runs invokeSuspend once.
 * invokeSuspend does the whole copy without suspending. On Android 10 and above the file is
 * inserted through MediaStore; below that it is written straight to the public Downloads
 * directory. Outcomes are only printed to standard output, and the caller gets Unit unless a
 * failure escapes.
 */
package app.download;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class SaveVideoToDownloads extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final String $fileName;
    public final Uri $sourceUri;

    /**
     * Captured values are stored unchecked here; the null checks happen only in the MediaStore
     * branch of invokeSuspend.
     */
    public SaveVideoToDownloads(Context context, Uri sourceUri, String fileName, Continuation continuation) {
        super(2, continuation);
        $context = context;
        $sourceUri = sourceUri;
        $fileName = fileName;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveVideoToDownloads(
                $context,
                $sourceUri,
                $fileName,
                continuation
        );
    }

    /**
     * invoke drops invokeSuspend's result and returns Unit itself.
     */
    @Override
    public final Object invoke(Object value, Object continuation) {
        ((SaveVideoToDownloads) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure($result);
        try {
            // MediaStore.Downloads exists from API level 29, so older devices take the direct-file
            // branch below.
            if (Build.VERSION.SDK_INT >= 29) {
                Context context = $context;
                Uri sourceUri = $sourceUri;
                String fileName = $fileName;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(sourceUri, "sourceUri");
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                ContentResolver contentResolver = context.getContentResolver();
                ContentResolver insertResolver = context.getContentResolver();
                ContentValues contentValues = new ContentValues();
                // The display name, MIME type and relative path place the new entry as an MP4
                // under an app subfolder of Download.
                contentValues.put("_display_name", fileName);
                contentValues.put("mime_type", "video/mp4");
                contentValues.put("relative_path", "Download/AzVideoDownloader");
                // insert yields null when the provider cannot create the row, which skips the copy
                // and prints a failure message.
                Uri insert = insertResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
                if (insert != null) {
                    Intrinsics.checkNotNullExpressionValue(contentResolver, "contentResolver");
                    InputStream inputStream = null;
                    OutputStream outputStream = null;
                    try {
                        inputStream = contentResolver.openInputStream(sourceUri);
                        outputStream = contentResolver.openOutputStream(insert);
                        // If either stream cannot be opened, nothing is copied, and the inserted
                        // entry is left in place.
                        if (inputStream == null || outputStream == null) {
                            System.out.println((Object) "Unable to open streams.");
                        } else {
                            // Copies in 1 KB chunks until read returns -1 at end of stream. For a
                            // 2500-byte source, this makes writes of 1024, 1024 and 452 bytes.
                            byte[] buffer = new byte[1024];
                            while (true) {
                                int read = inputStream.read(buffer);
                                if (read <= 0) {
                                    break;
                                }
                                outputStream.write(buffer, 0, read);
                            }
                            System.out.println((Object) "File copied successfully to Downloads folder.");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    }
                } else {
                    System.out.println((Object) "Failed to create file in Download folder");
                }
            } else {
                Context context = $context;
                Uri sourceUri = $sourceUri;
                String fileName = $fileName;
                // The target is the public Downloads directory itself with the given file name,
                // with no subfolder and no MIME entry.
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
                try (InputStream inputStream = context.getContentResolver().openInputStream(sourceUri);
                     FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    // By this point FileOutputStream has already created or truncated the target,
                    // so a null input stream leaves an empty file.
                    if (inputStream != null) {
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int read = inputStream.read(buffer);
                            if (read <= 0) {
                                break;
                            }
                            fileOutputStream.write(buffer, 0, read);
                        }
                        inputStream.close();
                        fileOutputStream.close();
                        System.out.println((Object) "File copied successfully to the legacy Downloads folder.");
                    } else {
                        System.out.println((Object) "Failed to open input stream.");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    System.out.println((Object) "Failed to copy file.");
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Anything not handled above, such as an unchecked provider exception or an
            // IOException from closing, reaches the caller unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
