package whatsapp;

/**
 * Where WhatsApp keeps the statuses, for the system folder picker's starting point.
 */
public final class WhatsAppFolders {
    /**
     * The folder's document id on primary storage from Android 10 on (WhatsApp keeps its media
     * under Android/media), URI-encoded, to follow "primary%3A".
     */
    public static final String documentPath = "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";

    /**
     * The whole folder URI before Android 10, when WhatsApp kept its media at the storage root.
     */
    public static final String treeUri =
            "content://com.android.externalstorage.documents/tree/primary%3AWhatsApp%2FMedia%2F.Statuses";

    private WhatsAppFolders() {
    }
}
