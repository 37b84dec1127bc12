/*
 * Checks that Robolectric created LocationApplication with the image loader ready. The launcher
 * activity is then found through the package manager rather than by name, and built with the
 * launching intent. The visible texts of its view tree are gathered, and the test requires the
 * activity to be LoginActivity and the texts to include its field labels and buttons.
 */
package com.jalneria.mydaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.jalneria.mydaily.application.LocationApplication;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The start, as Android does it: the manifest's Application, then its LAUNCHER activity. Prints the
 * texts the first screen shows. Run: mvn -q test -Dtest=StartExampleTest
 */
@RunWith(RobolectricTestRunner.class)
public class StartExampleTest {
    @Test
    public void launcherShowsLoginScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof LocationApplication);
        assertTrue("LocationApplication sets up the image loader", ImageLoader.getInstance().isInited());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first match and throws IndexOutOfBoundsException if the manifest
        // declares no launcher activity.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        // asSubclass throws ClassCastException if the declared class is not an Activity.
        Class<? extends Activity> cls = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity first = Robolectric.buildActivity(cls, main).setup().get();
        List<String> texts = new ArrayList<>();
        collect(first.getWindow().getDecorView(), texts);
        System.out.println("First screen (" + cls.getSimpleName() + "): " + texts);
        assertEquals("LoginActivity", cls.getSimpleName());
        // containsAll ignores order and any further texts, so added views on the screen do not
        // break this check.
        assertTrue(texts.containsAll(List.of("手机号", "密码", "记住密码", "登录", "新用户注册")));
    }

    /**
     * Appends texts in depth-first order, parent before children; Buttons are TextViews, so their
     * labels are collected too.
     */
    static void collect(View v, List<String> out) {
        // Returning here skips the whole subtree of an invisible or gone view, not just the view
        // itself.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // An EditText with no text gives its hint, so an empty input field still shows up by
            // its prompt; any other TextView gives its text, even when empty.
            out.add(t.getText().length() > 0 || !(v instanceof EditText) ? t.getText().toString() : t.getHint().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
