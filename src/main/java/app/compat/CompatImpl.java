/*
 * Adapts many unrelated interfaces in a single class, with the int type choosing the role and the
 * delegate object doing the work. Each constructor sets type and a matching delegate. Each method
 * then casts delegate to the class its role needs, so calling a method that does not match how the
 * instance was built throws ClassCastException. The roles include wrapping a ContentInfo,
 * forwarding menu presenter callbacks, dispatching window insets to a CoordinatorLayout, copying a
 * stream to a file with a pooled buffer, and reading leading ID3 tags from an input.
 */
package app.compat;

import android.content.ClipData;
import android.content.ContentResolver;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.t0_2;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.l_2;
import androidx.appcompat.widget.o_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.media3.common.Metadata;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewpager2.widget.j_2;

import com.bumptech.glide.load.data.e_2;

import i2.q_2;

import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.lang.reflect.InvocationHandler;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;
import java.util.WeakHashMap;

import loader.DynamicLoader;

import m.c0_2;
import m.j0_2;
import m.n_2;
import m.p_2;

import o7.m_2;

import oh.a0_2;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

import q2.b2_2;
import q2.c1_2;
import q2.c2_2;
import q2.d2_2;
import q2.h_2;
import q2.k2_2;
import q2.m2_2;
import q2.x_2;

import q7.v;

import r2.u_2;

import app.util.s_2;

import s7.i_2;

import u7.b0_2;
import u7.g0_2;
import u7.h0_2;
import u7.w_2;

import app.util.z_2;

import z3.e0_2;

import ads.AdsLogger;

public class CompatImpl implements n_2, c0_2, o_2, x_2, q_2, h_2, u_2, j4.d_2, d6.c_2, i8.a_2, u7.c_2, u7.x_2, o7.c_2, g0_2 {

    /**
     * Chosen by whichever constructor ran, for example 9 for the ContentInfo constructor and 14
     * for the TextView one. The switches in d, m, t and toString read it to pick their branch.
     */
    public int type;
    /**
     * Holds the object each method casts and calls. Its class must match type, because no method
     * checks it before casting.
     */
    public final Object delegate;

    /**
     * Types 18, 19 and 27 get fixed delegates. Type 27's delegate is handed this instance while
     * the delegate field is still unassigned. Any other type picks by SDK_INT: 30 or higher gets
     * d2_2, 29 gets c2_2, and lower levels get b2_2, so a device at level 29 ends up with c2_2.
     */
    public CompatImpl(int type) {
        this.type = type;
        switch(type)
        {
            case 18:
                delegate = new a0_2(0);
                break;
            case 19:
                delegate = new s_2(10);
                break;
            case 27:
                delegate = new android.support.v4.media.session.h_2(26, this);
                break;
            default:
                int sdkInt = Build.VERSION.SDK_INT;
                Object delegate = null;
                if (sdkInt >= 30) {
                    delegate = new d2_2();
                } else if (sdkInt >= 29) {
                    delegate = new c2_2();
                } else {
                    delegate = new b2_2();
                }
                this.delegate = delegate;
                break;
        }
    }

    /**
     * Stores the given delegate as-is. The caller must pair the type with a delegate of the class
     * that the type's methods cast to.
     */
    public CompatImpl(int type, Object delegate) {
        this.type = type;
        this.delegate = delegate;
    }
    /**
     * Reports ByteBuffer as the data class, which pairs with r, where raw bytes are wrapped into a
     * ByteBuffer.
     */
    @Override
    public final Class a() {
        return ByteBuffer.class;
    }

    /**
     * Type 9 wraps a platform ContentInfo. A null argument fails at once with
     * NullPointerException, not later in a getter.
     */
    public CompatImpl(ContentInfo contentInfo) {
        this.type = 9;
        Objects.requireNonNull(contentInfo);
        this.delegate = (ContentInfo) contentInfo;
    }

    /**
     * Type 14 wraps the TextView in a j3.i_2 helper, and a null view is rejected with an explicit
     * message.
     */
    public CompatImpl(TextView textView) {
        this.type = 14;
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        }
        this.delegate = new j3.i_2(textView);
    }

    public CompatImpl(e4.i_2 target) {
        this(16, target);
    }

    /**
     * Type 22 turns the invocation handler into a WebMessagePortBoundaryInterface proxy through
     * the support-library boundary reflection helper.
     */
    public CompatImpl(InvocationHandler handler) {
        this.type = 22;
        this.delegate = (WebMessagePortBoundaryInterface) org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePortBoundaryInterface.class, handler);
    }

    /**
     * Type 15 builds platform AudioAttributes from fields a, b and c. Field d is applied only when
     * z_2.a is 29 or more, and e only at 32 or more, so at level 30 d is set and e is skipped.
     */
    public CompatImpl(u3.e_2 attributes) {
        this.type = 15;
        AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(attributes.a)
                .setFlags(attributes.b).setUsage(attributes.c);
        int sdkInt = z_2.a;
        if (sdkInt >= 29) {
            u3.c_2.a(builder, attributes.d);
        }
        if (sdkInt >= 32) {
            u3.d_2.a(builder, attributes.e);
        }
        this.delegate = builder.build();
    }

    /**
     * The variant argument is ignored, so this gives the same result as the one-argument
     * constructor.
     */
    public CompatImpl(u3.e_2 attributes, int variant) {
        this(attributes);
    }

    /**
     * Used for type 9; returns the clip held by the wrapped ContentInfo.
     */
    @Override
    public final ClipData b() {
        return ((ContentInfo) delegate).getClip();
    }

    /**
     * When the closing menu is a j0_2 submenu, its k() menu is closed first. The close is then
     * forwarded to the presenter's b0 callback, if one is set.
     */
    @Override
    public final void c(p_2 menu, boolean allMenusAreClosing) {
        if (menu instanceof j0_2) {
            menu.k().c(false);
        }
        l_2 presenter = (l_2)delegate;
        c0_2 callback = presenter.b0;
        if (callback != null) {
            callback.c(menu, allMenusAreClosing);
        }
    }

    /**
     * Type 12 closes the view with animation only when DrawerLayout.l accepts it and h does not
     * return 2, and returns true just in that case. Every other type moves the pager to the next
     * page with smooth scrolling when r0 is set, and returns true even when it does not move.
     */
    @Override
    public final boolean d(View view) {
        switch(type) {
            case 12:
                DrawerLayout drawerLayout = (DrawerLayout) delegate;
                drawerLayout.getClass();
                if (DrawerLayout.l(view) && drawerLayout.h(view) != 2) {
                    drawerLayout.c(view, true);
                    return true;
                }
                return false;
            default:
                ViewPager2 pager = (ViewPager2) view;
                int currentItem = pager.getCurrentItem();
                ViewPager2 viewPager2 = ((j_2)delegate).b0;
                if (viewPager2.r0) {
                    viewPager2.c(currentItem + 1, true);
                }
                return true;
        }
    }

    /**
     * Returns false for the presenter's own root menu Y. For any other submenu it stores
     * subMenu.B.a in v0 before asking the b0 callback, and answers false when there is no
     * callback.
     */
    @Override
    public final boolean e(p_2 subMenu) {
        l_2 presenter = (l_2)delegate;
        p_2 rootMenu = presenter.Y;
        if (subMenu == rootMenu) {
            return false;
        }
        presenter.v0 = ((j0_2) subMenu).B.a;
        c0_2 callback = presenter.b0;
        return callback != null ? callback.e(subMenu) : false;
    }

    /**
     * Always declines to handle the item.
     */
    @Override
    public final boolean f(p_2 menu, MenuItem item) {
        return false;
    }

    /**
     * Used for type 9; the flags of the wrapped ContentInfo.
     */
    @Override
    public final int g() {
        return ((ContentInfo) delegate).getFlags();
    }

    /**
     * Builds a Glide data fetcher that opens the URI through the ContentResolver held as delegate.
     */
    @Override
    public final e_2 j(Uri uri) {
        return new com.bumptech.glide.load.data.n_2((ContentResolver) this.delegate, uri);
    }

    /**
     * Copies the InputStream into the file through a 65536-byte array taken from the pool. It
     * returns true only after every byte is written and the file stream is closed; an IOException
     * gives false. The finally block closes the file stream again, which does nothing after a
     * successful close, and hands the array back to the pool on every path. The input stream is
     * left open for the caller.
     */
    @Override
    public final boolean k(Object data, File file, m_2 options) {
        InputStream inputStream = (InputStream)data;
        r7.h_2 bufferPool = (r7.h_2)delegate;
        byte[] buffer = (byte[]) bufferPool.c(65536, byte[].class);
        FileOutputStream fileOutputStream = null;
        boolean success = false;
        try {
            try {
                fileOutputStream = new FileOutputStream(file);
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) break;
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.close();
                success = true;
            } catch (IOException ignored) {
                Log.isLoggable("StreamEncoder", 3);
            };
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {}
            };
            bufferPool.g(buffer);
        };
        return success;
    }

    /**
     * Used for type 9; returns the wrapped ContentInfo itself.
     */
    @Override
    public final ContentInfo h() {
        return (ContentInfo) delegate;
    }

    /**
     * If the action menu view's t0 reports true from f(), the window callback x0 is told that
     * panel 108 closed. Otherwise onMenuOpened(108) is sent only when onPreparePanel(0, null,
     * menu) agrees.
     */
    @Override
    public final void l(p_2 menu) {
        t0_2 actionBar = (t0_2)delegate;
        ActionMenuView actionMenuView = actionBar.w0.a.p;
        boolean overflowMenu = actionMenuView != null
                && actionMenuView.t0 != null
                && actionMenuView.t0.f();
        if (overflowMenu) {
            actionBar.x0.onPanelClosed(108, menu);
        } else if (actionBar.x0.onPreparePanel(0, null, menu)) {
            actionBar.x0.onMenuOpened(108, menu);
        }
    }

    /**
     * Type 24 gathers seven fields of the AdsLogger delegate into a new q7.u_2. Every other type
     * gets a fresh SHA-256 MessageDigest wrapped in i_2 on each call. SHA-256 must exist on any
     * Java platform, so the checked exception is only rethrown unchecked.
     */
    @Override
    public final Object m() {
        Object delegate = this.delegate;
        switch (this.type) {
            case 24:
                AdsLogger adsLogger = (AdsLogger) delegate;
                t7.c_2 first = (t7.c_2) adsLogger.first;
                t7.c_2 second = (t7.c_2) adsLogger.second;
                t7.c_2 third = (t7.c_2) adsLogger.third;
                t7.c_2 fourth = (t7.c_2) adsLogger.fourth;
                v fifth = (v) adsLogger.fifth;
                q7.x_2 sixth = (q7.x_2) adsLogger.sixth;
                p2.c_2 seventh = (p2.c_2) adsLogger.seventh;
                return new q7.u_2(first, second, third, fourth, fifth, sixth, seventh);
            default:
                try {
                    return new i_2(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
        }
    }

    /**
     * The state argument must be an n2.e_2; n returns its c field and p returns its d field.
     */
    @Override
    public final int n(Object state) {
        return ((n2.e_2)state).c;
    }

    @Override
    public final void o() {
    }

    @Override
    public final boolean p(Object state) {
        return ((n2.e_2)state).d;
    }

    /**
     * Does work only when the insets differ from the stored n0 (Objects.equals also handles a null
     * n0). It stores the insets and sets o0 when e() is positive. The view skips drawing only if
     * o0 is false and there is no background: e() of 0 with no background gives
     * setWillNotDraw(true). Layout is requested on every change, and the insets are returned
     * unchanged.
     */
    @Override
    public final m2_2 q(View view, m2_2 insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout)delegate;
        Object oldMWindowInsets = coordinatorLayout.n0;
        boolean equal = Objects.equals(oldMWindowInsets, insets);
        if (!equal)
        {
            coordinatorLayout.n0 = insets;
            int topSystemBarHeight = insets.e();
            boolean b;
            if (topSystemBarHeight > 0) b = true; else b = false;
            coordinatorLayout.o0 = b;
            coordinatorLayout.setWillNotDraw(!b && coordinatorLayout.getBackground() == null);
            k2_2 impl = insets.a;
            boolean b1 = impl.m();
            if (!b1)
            {
                for (int i=0; i<coordinatorLayout.getChildCount(); i++) {
                    View child = coordinatorLayout.getChildAt(i);
                    WeakHashMap weakHashMap = c1_2.a;
                    boolean fitsSystemWindows = child.getFitsSystemWindows();
                    if (fitsSystemWindows)
                    {
                        androidx.coordinatorlayout.widget.c_2 params = (androidx.coordinatorlayout.widget.c_2)child.getLayoutParams();
                        if (params.a != null) {
                            b1 = impl.m();
                            if (b1) {
                                break;
                            };
                        };
                    };
                };
            }
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    /**
     * ByteBuffer.wrap shares the array rather than copying it, so later writes to bytes show
     * through the buffer.
     */
    @Override
    public final Object r(byte[] bytes) {
        return ByteBuffer.wrap(bytes);
    }

    /**
     * Reports the code and result to DynamicLoader.diagnostics before setting the code as the
     * receiver's result code.
     */
    @Override
    public final void s(int code, Object result) {
        DynamicLoader.diagnostics.onResult(code, result);
        ProfileInstallReceiver profileInstallReceiver = (ProfileInstallReceiver) delegate;
        profileInstallReceiver.setResultCode(code);
    }

    /**
     * Type 9 embeds the wrapped ContentInfo's own string; other types use Object's default.
     */
    @Override
    public final String toString() {
        switch (type)
        {
            case 9:
                return "ContentInfoCompat{" + ((ContentInfo) delegate) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Used for type 9; the source of the wrapped ContentInfo.
     */
    @Override
    public final int u() {
        return ((ContentInfo) delegate).getSource();
    }

    /**
     * Type 27 returns a u7.e_2 over its delegate with variant 1; all other types return an h0_2
     * built over this instance.
     */
    @Override
    public final w_2 t(b0_2 factory) {
        switch (type) {
            case 27:
                return new u7.e_2(1, (android.support.v4.media.session.h_2) delegate);
            default:
                return new h0_2(this);
        }
    }

    /**
     * Reads back-to-back ID3v2 tags at the start of the input. Each 10-byte header begins with the
     * marker, then three bytes skipped with H(3), then the payload size from u(). The tag size
     * adds the 10 header bytes, so a payload of 1000 gives 1010. Only the first tag is decoded,
     * through a5.d_2 with cues, and later tags are skipped. The loop ends at EOF or at the first
     * header without the marker. Null is returned when no tag is found.
     */
    public final Metadata readMetadata(o4.o_2 input, o0.e_2 cues) throws EOFException, InterruptedIOException, z3.a0_2, z3.a_2, z3.d_2, e0_2, z3.s_2, z3.v {
        // The scratch array must hold at least 10 bytes; type 19 builds its delegate as s_2(10).
        s_2 scratch = (s_2)delegate;
        byte[] data = scratch.a;

        int totalSize = 0;
        Metadata metadata = null;
        while (true) {
            try {
                input.e(0, data, 10);
            } catch (EOFException e) {
                break;
            }
            scratch.G(0);
            // 4801587 is 0x494433, the "ID3" tag marker
            if (scratch.x() != 4801587) {
                break;
            }
            scratch.H(3);
            int payloadSize = scratch.u();
            int tagSize = payloadSize + 10;
            // The whole first tag is rebuilt from the 10 header bytes already read plus its
            // payload, and the decoder receives the full array.
            if (metadata == null) {
                byte[] tag = new byte[tagSize];
                System.arraycopy(data, 0, tag, 0, 10);
                input.e(10, tag, payloadSize);
                metadata = new a5.d_2(cues).v1(tag, tagSize);
            } else {
                input.n(payloadSize);
            }
            // This sums every tag, decoded or skipped: tags of 1010 and 20 bytes give 1030.
            totalSize += tagSize;
        }
        // After g(), the input is advanced by the combined size of all tags, so reading continues
        // just past the last one.
        input.g();
        input.n(totalSize);
        return metadata;
    }

}
