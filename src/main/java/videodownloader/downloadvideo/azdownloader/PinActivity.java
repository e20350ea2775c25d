/*
 * Shows a PIN pad with four dots, in one of three modes chosen from stored state. With no PIN
 * saved it sets a first PIN; when launched with the modify_pin action it changes the PIN;
 * otherwise it asks for the PIN to reach private videos. onCreate builds the binding, picks the
 * toolbar title and header text for the mode, and hands this activity and the dot views to a
 * PinKeyboardListener. The forgot button and toolbar navigation go to PinClickListener. updateDots
 * paints the dots only from filledDots, so that count must be changed before it is called.
 */
package videodownloader.downloadvideo.azdownloader;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.davidmiguel.numberkeyboard.NumberKeyboard;

import layouts.PinBinding;

import androidx.appcompat.app.ActionBar;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.value.UserPreferences;

import app.ui.PinClickListener;
import app.ui.PinKeyboardListener;

import app.stream.AppComponentProvider;

import androidx.viewbinding.ViewBindings;

public final class PinActivity extends AppCompatActivity {
    /**
     * True when the stored PIN was empty at creation. It is set once, in onCreate.
     */
    public boolean settingNewPin;
    /**
     * Assigned first thing in onCreate. Read it through getUserPreferences, which throws if it is
     * still unset.
     */
    public UserPreferences userPreferences;
    /**
     * Built in onCreate once all nine child views are found. The toolbar, header, keyboard, dots
     * and forgot button are reached through it.
     */
    public PinBinding binding;
    /**
     * The three PIN strings start empty, not null. onCreate does not change them.
     */
    public String enteredPin = "";
    public String newPin = "";
    public String confirmedPin = "";
    /**
     * Set only when a PIN is stored and the intent action is modify_pin.
     */
    public boolean modifyingPin;
    /**
     * How many dots show as filled; updateDots reads it on each call.
     */
    public int filledDots;
    public int attempts;

    /**
     * Throws an uninitialized-property exception when called before onCreate has assigned the
     * preferences.
     */
    public final UserPreferences getUserPreferences() {
        UserPreferences userPreferences = this.userPreferences;
        if (userPreferences != null) {
            return userPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userPreferences");
        throw null;
    }

    // Marks the first filledDots dots as active and the rest as inactive.
    public final void updateDots(List dots) {
        // Dots are painted in list order. With filledDots 2 and four dots, indexes 0 and 1 get
        // dot_active and 2 and 3 get dot_inactive. A count of 0 clears them all, and 4 or more
        // fills them all.
        int size = dots.size();
        for (int i = 0; i < size; i++) {
            ImageView imageView = (ImageView) dots.get(i);
            int filled = this.filledDots;
            int dotRes = R.drawable.dot_active;
            if (i >= filled) {
                dotRes = R.drawable.dot_inactive;
            }
            imageView.setImageResource(dotRes);
        }
    }

    /**
     * Looks up each required child view in turn, and i always holds the id being checked. When a
     * lookup returns null, control falls out of the nested checks to the final throw, which names
     * that first missing view.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        List list;
        super.onCreate(savedInstanceState);
        this.userPreferences = AppComponentProvider.fromContext(this).userPreferencesProvider.get();
        // Computed before the layout is inflated. An empty stored PIN means first-time setup.
        this.settingNewPin = getUserPreferences().getPin().length() == 0;
        View rootView = getLayoutInflater().inflate(R.layout.activity_pin, null, false);
        int i = R.id.dot1;
        ImageView dot1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.dot1);
        if (dot1 != null) {
            i = R.id.dot2;
            ImageView dot2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.dot2);
            if (dot2 != null) {
                i = R.id.dot3;
                ImageView dot3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.dot3);
                if (dot3 != null) {
                    i = R.id.dot4;
                    ImageView dot4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.dot4);
                    if (dot4 != null) {
                        i = R.id.forgot_btn;
                        Button forgotBtn = (Button) ViewBindings.findChildViewById(rootView, R.id.forgot_btn);
                        if (forgotBtn != null) {
                            i = R.id.ll_dots;
                            LinearLayout llDots = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_dots);
                            if (llDots != null) {
                                i = R.id.number_keyboard;
                                NumberKeyboard numberKeyboard = (NumberKeyboard) ViewBindings.findChildViewById(rootView, R.id.number_keyboard);
                                if (numberKeyboard != null) {
                                    i = R.id.pin_header_tv;
                                    TextView pinHeaderTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.pin_header_tv);
                                    if (pinHeaderTv != null) {
                                        i = R.id.toolbar;
                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                        if (toolbar != null) {
                                            this.binding = new PinBinding((ConstraintLayout) rootView, dot1, dot2, dot3, dot4, forgotBtn, llDots, numberKeyboard, pinHeaderTv, toolbar, 6);
                                            PinBinding pinBinding = this.binding;
                                            if (pinBinding != null) {
                                                setContentView(pinBinding.root);
                                                PinBinding pinBinding2 = this.binding;
                                                if (pinBinding2 != null) {
                                                    // The toolbar becomes the action bar so the Up arrow
                                                    // can be shown. Its navigation click goes to
                                                    // PinClickListener mode 0.
                                                    setSupportActionBar(pinBinding2.toolbar);
                                                    ActionBar actionBar = getSupportActionBar();
                                                    if (actionBar != null) {
                                                        actionBar.setDisplayHomeAsUpEnabled(true);
                                                    }
                                                    PinBinding pinBinding3 = this.binding;
                                                    if (pinBinding3 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    pinBinding3.toolbar.setNavigationOnClickListener(new PinClickListener(this, 0));
                                                    // The stored PIN is read again. Empty means setup
                                                    // mode, with set_pin as both title and header;
                                                    // otherwise the intent action chooses between
                                                    // modifying and plain entry.
                                                    if (getUserPreferences().getPin().length() == 0) {
                                                        PinBinding pinBinding4 = this.binding;
                                                        if (pinBinding4 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        pinBinding4.toolbar.setTitle(getString(R.string.set_pin));
                                                        PinBinding pinBinding5 = this.binding;
                                                        if (pinBinding5 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        pinBinding5.pinHeaderTv.setText(getString(R.string.set_pin));
                                                    } else {
                                                        Intent intent = getIntent();
                                                        // A null intent is treated as plain entry, because
                                                        // its action then compares as null.
                                                        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "modify_pin")) {
                                                            PinBinding pinBinding6 = this.binding;
                                                            if (pinBinding6 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            pinBinding6.toolbar.setTitle(getString(R.string.modify_pin));
                                                            PinBinding pinBinding7 = this.binding;
                                                            if (pinBinding7 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            pinBinding7.pinHeaderTv.setText(getString(R.string.enter_current_pint));
                                                            // Only this branch sets modifyingPin. The header
                                                            // asks for the current PIN first.
                                                            this.modifyingPin = true;
                                                        } else {
                                                            PinBinding pinBinding8 = this.binding;
                                                            if (pinBinding8 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            // Plain entry mode: the title reads private_videos
                                                            // and the header asks for the PIN.
                                                            pinBinding8.toolbar.setTitle(getString(R.string.private_videos));
                                                            PinBinding pinBinding9 = this.binding;
                                                            if (pinBinding9 == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            pinBinding9.pinHeaderTv.setText(getString(R.string.enter_pin));
                                                        }
                                                    }
                                                    PinBinding pinBinding10 = this.binding;
                                                    if (pinBinding10 != null) {
                                                        // Listed from dot1 to dot4, which is the order
                                                        // updateDots fills them in.
                                                        list = CollectionsKt.listOf(new ImageView[]{pinBinding10.dot1, pinBinding10.dot2, pinBinding10.dot3, pinBinding10.dot4});
                                                        PinBinding pinBinding11 = this.binding;
                                                        if (pinBinding11 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        // The keyboard listener receives this activity and
                                                        // the same dot list that updateDots takes.
                                                        pinBinding11.numberKeyboard.setListener(new PinKeyboardListener(this, list));
                                                        PinBinding pinBinding12 = this.binding;
                                                        if (pinBinding12 != null) {
                                                            // Forgot button goes to PinClickListener mode 1.
                                                            // Returning here skips the final throw, which is
                                                            // reached only when a view lookup fails.
                                                            pinBinding12.forgotBtn.setOnClickListener(new PinClickListener(this, 1));
                                                            return;
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i names the first view found missing, e.g. a layout without number_keyboard reports that
        // id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
