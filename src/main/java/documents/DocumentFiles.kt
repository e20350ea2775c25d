package documents

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.DocumentsContract

import document.TreeDocument

import java.text.Normalizer

/**
 * The app's own file helpers of [DocumentHelper], kept apart from the library code that shares its file.
 */
object DocumentFiles {

		/**
		 * Returns the documents directly inside the tree [treeUri] whose MIME type starts with `video`.
		 */
		@JvmStatic
		fun listVideoDocuments(context: Context, treeUri: Uri?): ArrayList<TreeDocument> {
			val documents = ArrayList<TreeDocument>()
			// Only direct children of the tree root are listed, and subfolders are not descended
			// into.
			val rootUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri))
			val contentResolver = context.contentResolver
			val childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(rootUri, DocumentsContract.getDocumentId(rootUri))
			val childDocumentUris = ArrayList<Uri>() // Store child document URIs
			val projection = arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID)
			var cursor: Cursor? = null
			// A failed query is swallowed, so the list may be empty or hold only the children read
			// before the failure. The cursor is closed either way.
			try {
				cursor = contentResolver.query(childrenUri, projection, null, null, null)
				while (cursor!!.moveToNext()) {
					val childDocumentId = cursor.getString(0)
					val childUri = DocumentsContract.buildDocumentUriUsingTree(rootUri, childDocumentId)
					childDocumentUris.add(childUri)
				}
			} catch (e: Exception) {
				e.toString()
			} finally {
				cursor?.close()
			}
			val childDocuments = childDocumentUris.map {
				return@map TreeDocument(context, it)
			}.toTypedArray()
			// Each child needs its own MIME lookup after the ID query. Children whose type is null
			// or not video are left out.
			for (childDocument in childDocuments) {
				var mime: String? = androidx.documentfile.provider.DocumentFile.fromSingleUri(childDocument.context, childDocument.uri)?.type
				if (mime == "vnd.android.document/directory") mime = null // Ignore directories
				if (mime != null && mime.startsWith("video")) documents.add(childDocument)
			}
			return documents
		}

		/** Prepares filename before saving it. */
		@JvmStatic
		fun sanitizeFileName(title: String): String {
			// Normalize to NFC (keeps characters as-is)
			val nfc = Normalizer.normalize(title, Normalizer.Form.NFC)

			// Remove OS-invalid/unsafe characters (Windows is strictest; macOS/Linux less)
			val unsafeCharsRegex = "[\\\\/:*?\"<>|]".toRegex()
			var result = nfc.replace(unsafeCharsRegex, "_")

			// Replace ASCII control characters
			result = result.replace("[\\p{Cntrl}]".toRegex(), "_")

			// Replace all whitespace with underscores
			result = result.replace("\\s+".toRegex(), "_")

			// Redundant safety net: allow letters, digits, other underscores only
			result = result.replace("[^\\p{L}\\p{N}_]".toRegex(), "_")

			// Collapse multiple underscores
			result = result.replace("_+".toRegex(), "_")

			// Trim leading/trailing underscores
			result = result.trim('_')

			// truncate
			if (result.length > 45) {
				// A name longer than 45 characters keeps its first 36 and last 6 around "___",
				// giving exactly 45. For example, 60 characters become 36 + 3 + 6 = 45.
				// Underscores are already collapsed at this point, so the joins can leave runs of
				// up to four underscores.
				result = result.take(36) + "___" + result.takeLast(6.coerceAtMost(result.length))
			}

			// The result can be empty when the title holds only separators or symbols. For
			// example, " ?* " becomes "".
			return result
		}
}
