package app.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.a0_2;

import od.c1_2;

import videodownloader.downloadvideo.azdownloader.R;

public final class DisclaimerFragment extends a0_2 {
    @Override // androidx.fragment.app.a0_2
    public final View F(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        c1_2.u(inflater, "inflater");
        // Pass false to attachToRoot, because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_disclaimer, container, false);
    }
}
