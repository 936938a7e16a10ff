/*
 * Checks the first-run gates. AgreementActivity's start button follows its checkbox; pressing it
 * saves "isagreemain", opens the splash, and later launches forward to the splash at once. The
 * splash then opens the country choice until "isagree" is saved, and MainActivity after that.
 */
package asia.hd.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AgreementActivityTest extends WithServer {

	@Test
	public void startFollowsTheBoxAndIsRememberedOnTheNextLaunch() {
		AgreementActivity a = Robolectric.buildActivity(AgreementActivity.class).setup().get();
		CheckBox box = (CheckBox) a.findViewById(R.id.cbagree);
		Button start = (Button) a.findViewById(R.id.btstart);
		assertFalse(start.isEnabled());
		box.setChecked(true);
		assertTrue(start.isEnabled());
		box.setChecked(false);
		assertFalse(start.isEnabled());

		box.setChecked(true);
		start.performClick();
		assertTrue(prefs.getBoolean("isagreemain", false));
		// next() pops one started intent, so each check uses up one.
		assertEquals(slashscreen.class.getName(), next().getComponent().getClassName());
		assertTrue(a.isFinishing());

		// The flag is already saved, so the second launch finishes at once without the box being
		// touched.
		AgreementActivity again = Robolectric.buildActivity(AgreementActivity.class).setup().get();
		assertEquals(slashscreen.class.getName(), next().getComponent().getClassName());
		assertTrue(again.isFinishing());
	}

	@Test
	public void splashOpensTheCountryChoiceFirstAndHomeOnceChosen() {
		assertEquals(CountryActivity.class.getName(), afterSplash());
		prefs.edit().putBoolean("isagree", true).commit();
		assertEquals(MainActivity.class.getName(), afterSplash());
	}

	private String afterSplash() {
		// "isagreemain" is never saved in this test, so AgreementActivity starts nothing and the
		// queue is empty for the null check below.
		Robolectric.buildActivity(AgreementActivity.class).setup();
		slashscreen splash = Robolectric.buildActivity(slashscreen.class).setup().get();
		assertNull(next());
		// Nothing starts before the delay. Advancing the paused main looper by SPLASH_TIME runs
		// the posted switch.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(slashscreen.SPLASH_TIME));
		assertTrue(splash.isFinishing());
		return next().getComponent().getClassName();
	}
}
