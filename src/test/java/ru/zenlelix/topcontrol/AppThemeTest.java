/*
 * A Robolectric test run with a plain Application. It checks the package name against a literal
 * and against BuildConfig, checks that the manifest theme and a lookup by name both give AppTheme,
 * and checks that the theme resolves colorSecondary. Finally it builds a MaterialButton in that
 * theme, which would throw if the theme did not descend from MaterialComponents.
 */
package ru.zenlelix.topcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import com.google.android.material.button.MaterialButton;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The linked resources: app R, the application id, AppTheme and its MaterialComponents parent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppThemeTest {

  @Test
  public void appThemeResolves() {
    Application app = RuntimeEnvironment.getApplication();
    // The literal ties the test to one application id; a build with another id fails here.
    assertEquals("demo.rtds.team", app.getPackageName());
    assertEquals(BuildConfig.APPLICATION_ID, app.getPackageName());
    assertEquals(R.style.AppTheme, app.getApplicationInfo().theme);
    assertEquals(R.style.AppTheme,
        app.getResources().getIdentifier("AppTheme", "style", app.getPackageName()));

    Context themed = new ContextThemeWrapper(app, R.style.AppTheme);
    TypedValue value = new TypedValue();
    // resolveAttribute returns false when the theme chain does not define the attribute; the final
    // true follows references to their final value.
    assertTrue(themed.getTheme().resolveAttribute(
        com.google.android.material.R.attr.colorSecondary, value, true));
    // MaterialButton requires a Theme.MaterialComponents descendant (else IllegalArgumentException)
    MaterialButton button = new MaterialButton(themed);
    button.setText("OK");
    assertEquals("OK", button.getText().toString());
  }
}
