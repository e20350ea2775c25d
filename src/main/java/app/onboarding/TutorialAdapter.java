/*
 * Supplies a ViewPager2 with four onboarding pages, building each fragment on demand from its
 * position; tutorial pages learn their step through the "step_number" argument.
 */
package app.onboarding;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class TutorialAdapter extends FragmentStateAdapter {
    public TutorialAdapter(AppCompatActivity activity) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final int getItemCount() {
        // Must stay four while position 3 means the disclaimer here and the last page in
        // TutorialPageCallback.
        return 4;
    }

    /**
     * Pages 0 to 2 are the steps 1 to 3; the last page is the disclaimer.
     */
    @Override
    public final Fragment createFragment(int position) {
        if (position == 3) {
            return new DisclaimerFragment();
        }
        TutorialFragment fragment = new TutorialFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("step_number", position + 1);
        fragment.setArguments(arguments);
        return fragment;
    }

}
