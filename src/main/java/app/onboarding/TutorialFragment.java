/*
 * Builds one tutorial step page: inflates its layout, finds three required child views by ID, then
 * sets the step number, an instruction string and a Glide-loaded picture chosen from the
 * "step_number" argument. A missing view ends in a NullPointerException naming its resource.
 */
package app.onboarding;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import kotlin.jvm.internal.Intrinsics;

import videodownloader.downloadvideo.azdownloader.R;

import androidx.viewbinding.ViewBindings;

public final class TutorialFragment extends Fragment  {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = getLayoutInflater().inflate(R.layout.fragment_tutorial, container, false);
        // i always holds the ID being looked up, so the exception at the end names whichever view
        // was missing.
        int i = R.id.image_iv;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (imageView != null) {
            i = R.id.instruction_tv;
            TextView instructionText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (instructionText != null) {
                i = R.id.step_tv;
                TextView stepText = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (stepText != null) {
                    ConstraintLayout root = (ConstraintLayout) rootView;
                    Bundle bundle = this.getArguments();
                    // With no arguments the page falls back to step 1, and arguments lacking the
                    // key give 0 from getInt.
                    int step = bundle != null ? bundle.getInt("step_number") : 1;
                    stepText.setText(String.valueOf(step));
                    // Only steps 2 and 3 get their own text; any other step shows the website
                    // text, so step 0 reads the same as step 1.
                    instructionText.setText(getString(step != 1 ? step != 2 ? step != 3 ? R.string.go_to_the_website : R.string.click_the_download_button : R.string.play_the_video : R.string.go_to_the_website));
                    // Images follow the same rule: tutorial2 and tutorial3 for steps 2 and 3,
                    // otherwise tutorial1.
                    Integer imageRes = Integer.valueOf(step != 1 ? step != 2 ? step != 3 ? R.drawable.tutorial1 : R.drawable.tutorial3 : R.drawable.tutorial2 : R.drawable.tutorial1);
                    RequestManager requestManager = Glide.with(this);
                    requestManager.getClass();
                    RequestBuilder requestBuilder = requestManager.as(Drawable.class);
                    // Glide.with(this) ties the load to this fragment's lifecycle.
                    requestBuilder.load(imageRes).into(imageView);
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    return root;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
