package videodownloader.downloadvideo.azdownloader.feedback;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.stream.AppComponentProvider;
import app.value.UserPreferences;

import videodownloader.downloadvideo.azdownloader.R;

/**
 * Asks for a store rating. "Rate now" opens the app's store page and sets rateShown, so the player
 * asks no more; "Later" just closes, and the player asks again at the next triangular play count.
 */
public final class RateActivity extends AppCompatActivity {

    public UserPreferences userPreferences;

    @Override
    public final void onCreate(final Bundle bundle) {

        super.onCreate(bundle);

        userPreferences = AppComponentProvider.fromContext(this)
                .userPreferencesProvider
                .get();

        setContentView(R.layout.activity_rate);

        findViewById(R.id.rate_now_btn).setOnClickListener(view -> {
            // The player asks only while rateShown is false.
            userPreferences.rateShown.setValue(userPreferences, UserPreferences.delegatedProperties[33], true);
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
            try {
                startActivity(intent);
            } catch (final Exception exception) {
                exception.printStackTrace();
            }
            finish();
        });

        findViewById(R.id.rate_later_btn).setOnClickListener(view -> finish());
    }
}
