package app.onboarding;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class TutorialAdapter extends FragmentStateAdapter {
    public TutorialAdapter(AppCompatActivity activity) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    /**
     * Pages are indexed 0 to 3, and TutorialPageCallback treats index 3 as the last.
     */
    @Override
    public final int getItemCount() {
        return 4;
    }

}
