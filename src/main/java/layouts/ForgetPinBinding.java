package layouts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_forget_pin (ForgetPinActivity). The root is passed twice, as the root
 * and as the layout; the last argument is the binding kind (5) and is not needed here.
 */
public final class ForgetPinBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EditText emailEt;
    public final ConstraintLayout layout;
    public final Button retrieveBtn;
    public final TextView retrieveHeaderTv;
    public final Toolbar toolbar;

    public ForgetPinBinding(ViewGroup root, View emailEt, View layout, View retrieveBtn, View retrieveHeaderTv, View toolbar, int kind) {
        this.root = (ConstraintLayout) root;
        this.emailEt = (EditText) emailEt;
        this.layout = (ConstraintLayout) layout;
        this.retrieveBtn = (Button) retrieveBtn;
        this.retrieveHeaderTv = (TextView) retrieveHeaderTv;
        this.toolbar = (Toolbar) toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
