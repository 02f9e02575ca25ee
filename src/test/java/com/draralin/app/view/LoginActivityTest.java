/*
 * Starts the app again, opens the title screen and follows Start into the level select. Along the
 * way it checks the settings App sets up and that the level select registers itself.
 */
package com.draralin.app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import com.draralin.app.App;
import com.draralin.app.AppConfig;
import com.draralin.memoryfun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command: the launcher's title screen, and Start into the level select.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	@Test
	public void startOpensTheLevelSelect() {
		// App has started before the test: clear what it copied and start it again.
		AppConfig.MARKET_SOURCE = "";
		AppConfig.ENABLE_IAP = false;
		App app = (App) RuntimeEnvironment.getApplication();
		app.onCreate();
		assertEquals(app, App.instance());
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		// The test expects App's onCreate to set the market source and turn in-app billing on.
		assertEquals("androidmarket", AppConfig.MARKET_SOURCE);
		assertTrue(AppConfig.ENABLE_IAP);

		Button start = (Button) login.findViewById(R.id.start_button);
		assertEquals("Start", start.getText().toString());
		start.performClick();
		Intent next = shadowOf(login).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

		// The intent that Start fired is used to build the level select.
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
		assertEquals(home, HomeActivity.instance());
	}
}
