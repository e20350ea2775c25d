/*
 * Shows a fixed disclaimer page by inflating a single layout, with no arguments or state;
 * TutorialAdapter places it last.
 */
package app.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import videodownloader.downloadvideo.azdownloader.R;

public final class DisclaimerFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing false leaves attaching to the pager; the view must not be added to the container
        // here.
        return inflater.inflate(R.layout.fragment_disclaimer, container, false);
    }
}
