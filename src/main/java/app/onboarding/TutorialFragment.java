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
        View findViewById = getLayoutInflater().inflate(R.layout.fragment_tutorial, container, false);
        int i = R.id.image_iv;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(findViewById, i);
        if (imageView != null) {
            i = R.id.instruction_tv;
            TextView textView = (TextView) ViewBindings.findChildViewById(findViewById, i);
            if (textView != null) {
                i = R.id.step_tv;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(findViewById, i);
                if (textView2 != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) findViewById;
                    Bundle bundle = this.getArguments();
                    // Without arguments the fragment shows step 1.
                    int i2 = bundle != null ? bundle.getInt("step_number") : 1;
                    textView2.setText(String.valueOf(i2));
                    // Steps other than 2 and 3 fall back to the step 1 text, so out-of-range
                    // numbers still render.
                    textView.setText(getString(i2 != 1 ? i2 != 2 ? i2 != 3 ? R.string.go_to_the_website : R.string.click_the_download_button : R.string.play_the_video : R.string.go_to_the_website));
                    // Uses the same fallback as the text: only 2 and 3 pick their own image, and
                    // anything else shows tutorial1.
                    Integer valueOf = Integer.valueOf(i2 != 1 ? i2 != 2 ? i2 != 3 ? R.drawable.tutorial1 : R.drawable.tutorial3 : R.drawable.tutorial2 : R.drawable.tutorial1);
                    RequestManager d2 = Glide.with(this);
                    d2.getClass();
                    RequestBuilder requestBuilder = d2.as(Drawable.class);
                    requestBuilder.load(valueOf).into(imageView);
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                    return constraintLayout;
                }
            }
        }
        // i holds the id of the last lookup, so the message names the first view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(findViewById.getResources().getResourceName(i)));
    }
}
