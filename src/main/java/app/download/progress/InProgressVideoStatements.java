/*
 * Supplies the SQL text for the three shared in_progress_videos statements, chosen by queryType: 0
 * deletes, 1 updates progress, and any other value updates status.
 */
package app.download.progress;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class InProgressVideoStatements extends SharedSQLiteStatement {
    public final int queryType;

    public InProgressVideoStatements(RoomDatabase database, int queryType) {
        super(database);
        this.queryType = queryType;
    }

    @Override
    public final String createQuery() {
        switch (this.queryType) {
            case 0:
                return "DELETE FROM in_progress_videos WHERE id = ? AND videoUrl = ?";
            case 1:
                // Updates only when the new value exceeds the stored progress, so progress never
                // moves backwards. Both CASEs compare with the old progress, because SQLite
                // evaluates SET expressions against the row as it was before the update.
                return "\n        UPDATE in_progress_videos \n        SET \n            progress = CASE WHEN ? > progress THEN ? ELSE progress END, \n            progressText = CASE WHEN ? > progress THEN ? ELSE progressText END\n        WHERE id = ? AND videoUrl = ?\n    ";
            default:
                // Parameters are the status text, then id, then videoUrl.
                return "UPDATE in_progress_videos SET status = ? WHERE id = ? AND videoUrl = ?";
        }
    }
}
