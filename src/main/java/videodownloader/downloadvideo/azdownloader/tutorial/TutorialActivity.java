package videodownloader.downloadvideo.azdownloader.tutorial;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.onboarding.TutorialAdapter;
import app.onboarding.TutorialPageCallback;

import app.ui.MultiActionClickListener;
import binding.TutorialBinding;

import videodownloader.downloadvideo.azdownloader.R;

/**
 * The app tutorial: three steps and a disclaimer in a pager, with a button under it that says Next,
 * or Got it on the last page. Got it finishes with RESULT_OK.
 */
public final class TutorialActivity extends AppCompatActivity {

    public static final int COMPANION = 0;

    public TutorialBinding binding;

    @Override
    public final void onCreate(final Bundle bundle) {

        super.onCreate(bundle);

        final View view = getLayoutInflater().inflate(R.layout.activity_tutorial, null, false);

        // missingId names the first view the layout lacks in the exception below.
        int missingId = R.id.next_button;
        final Button nextButton = (Button) ViewBindings.findChildViewById(view, R.id.next_button);
        if (nextButton != null) {
            missingId = R.id.view_pager;
            final ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.view_pager);
            if (viewPager != null) {

                binding = new TutorialBinding(view, viewPager, nextButton);

                setContentView(view);

                final TutorialAdapter adapter = new TutorialAdapter(this);

                viewPager.setAdapter(adapter);

                viewPager.registerOnPageChangeCallback(new TutorialPageCallback(adapter, binding, this));

                // The Next click: a page on, or RESULT_OK from the last page.
                nextButton.setOnClickListener(new MultiActionClickListener(binding, adapter, this, 5));
                return;
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
