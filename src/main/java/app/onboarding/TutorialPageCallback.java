/*
 * Relabels the tutorial's next button each time the pager selects a page. Position 3, the
 * disclaimer page in TutorialAdapter, shows the got-it text, and every other position shows the
 * next text.
 */
package app.onboarding;

import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback;

import binding.TutorialBinding;

import videodownloader.downloadvideo.azdownloader.R;
import videodownloader.downloadvideo.azdownloader.tutorial.TutorialActivity;

public final class TutorialPageCallback extends OnPageChangeCallback {

    public final TutorialAdapter adapter;
    public final TutorialBinding binding;
    public final TutorialActivity activity;

    /**
     * Keeps the binding so it can reach the button and the activity so it can resolve strings;
     * none of the arguments is checked for null.
     */
    public TutorialPageCallback(TutorialAdapter adapter, TutorialBinding binding, TutorialActivity activity) {
        super();
        this.adapter = adapter;
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        TextView button;
        int textRes;
        // 最后一页显示“知道了”，其余页显示“下一步”
        if (position == 3) {
            button = (Button) binding.nextButton;
            textRes = R.string.got_it;
        } else {
            button = (Button) binding.nextButton;
            textRes = R.string.next;
        }
        button.setText(activity.getString(textRes));
    }
}
