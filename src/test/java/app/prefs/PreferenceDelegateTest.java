/*
 * Checks StringPreferenceDelegate against the app's real SharedPreferences file named test. Each
 * test builds a delegate from a key, a default and a last int argument, then calls setValue and
 * getValue directly. With 0 as that argument, writing null removes the key and reads fall back to
 * the default. With 1, writing null throws NullPointerException and the stored value is kept.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;
import org.robolectric.RuntimeEnvironment;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferenceDelegateTest {
    /**
     * Java has no :: syntax, so the KProperty that the delegate methods take is built by hand.
     */
    private final KProperty property = new MutablePropertyReference1Impl(Object.class, "email", "getEmail()Ljava/lang/String;", 0);
    private final SharedPreferences preferences =
            RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE);

    @Test
    public void nullableStringRemovesItsKeyAndFallsBackToTheDefault() {
        StringPreferenceDelegate delegate = new StringPreferenceDelegate("email", "none", preferences, 0);
        delegate.setValue(this, property, "a@b.example");
        assertEquals("a@b.example", delegate.getValue(this, property));
        delegate.setValue(this, property, null);
        assertFalse(preferences.contains("email"));
        assertEquals("none", delegate.getValue(this, property));
    }

    @Test
    public void nonNullStringRejectsNullBeforeWriting() {
        StringPreferenceDelegate delegate = new StringPreferenceDelegate("pin", "", preferences, 1);
        delegate.setValue(this, property, "1234");
        try {
            delegate.setValue(this, property, null);
            fail("null accepted");
        } catch (NullPointerException expected) {
            // The earlier value survives, so null was rejected before anything was written.
            assertEquals("1234", delegate.getValue(this, property));
        }
    }
}
