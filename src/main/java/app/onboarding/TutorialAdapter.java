package app.onboarding;

import androidx.appcompat.app.AppCompatActivity;

import od.c1_2;

import pager.ActivityPagerAdapter;

public final class TutorialAdapter extends ActivityPagerAdapter {
    public TutorialAdapter(AppCompatActivity activity) {
        super(activity);
        c1_2.u(activity, "activity");
    }

    /**
     * Pages are indexed 0 to 3, and TutorialPageCallback treats index 3 as the last.
     */
    @Override
    public final int getItemCount() {
        return 4;
    }

}
