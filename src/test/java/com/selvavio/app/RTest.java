/*
 * Robolectric tests check the app's generated resource IDs, manifest settings and themes against
 * the runtime Resources. The app and res fields come from the Robolectric application, and each
 * test reads them; the resolve helper builds a new theme on each call so styles from earlier calls
 * don't carry over.
 */
package com.selvavio.app;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  @Test
  public void everyIdResolvesToItsTypeAndName() throws Exception {
    // Each nested class of R is walked by reflection, and its simple name must equal the runtime
    // resource type name.
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
        // Entry names may hold dots, such as the style behind Theme_App_SplashScreen, while field
        // names use underscores.
        assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
      }
    }
    assertEquals("Selvavio", res.getString(R.string.app_name));
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
  }

  @Test
  public void hostStartsTheAppFromItsManifest() {
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals("com.selvavio.app", app.getPackageName());
    assertEquals(R.string.app_name, info.labelRes);
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
  }

  @Test
  public void themesGiveTheAppsColoursAndLogo() {
    assertEquals(R.color.colorPrimary, resolve(R.style.AppTheme, android.R.attr.colorPrimary));
    assertEquals(R.drawable.splashscreen_logo, resolve(R.style.Theme_App_SplashScreen, android.R.attr.windowSplashScreenAnimatedIcon));
  }

  /**
   * Looks up the attribute in a fresh theme and returns the resource ID it resolves to.
   */
  private int resolve(int style, int attr) {
    Resources.Theme theme = res.newTheme();
    theme.applyStyle(style, true);
    TypedValue value = new TypedValue();
    theme.resolveAttribute(attr, value, true);
    return value.resourceId;
  }
}
