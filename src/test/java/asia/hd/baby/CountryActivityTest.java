/*
 * After AgreementActivity stores a push id, CountryActivity sends it once in the gcm request. It
 * then closes its progress dialog, lists both countries and, on a tap, saves the country and opens
 * MainActivity. With the server stopped, the list gets no adapter and the dialog still closes.
 */
package asia.hd.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.widget.ListView;

import asia.hd.baby.json.Country;
import asia.hd.baby.utils.Global;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class CountryActivityTest extends WithServer {

	@Test
	public void listsTheCountriesSendsThePushIdAndSavesTheTap() {
		Robolectric.buildActivity(AgreementActivity.class).setup();
		String regid = prefs.getString("RegisterId", "");
		// The gcm request checked below needs a non-empty "RegisterId".
		assertFalse(regid.isEmpty());

		CountryActivity a = Robolectric.buildActivity(CountryActivity.class).setup().get();
		// WithServer runs background tasks in place; idle runs what they posted to the main
		// looper.
		idle();
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(Arrays.asList(regid), server.regids);

		ListView list = (ListView) a.findViewById(R.id.list);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("India", ((Country) list.getAdapter().getItem(0)).name);

		// Position 1, the United Kingdom, is saved with statecount "0", and Global.countryname
		// follows at once.
		shadowOf(list).performItemClick(1);
		assertEquals("2", prefs.getString("countryid", ""));
		assertEquals("0", prefs.getString("statecount", ""));
		assertEquals("United Kingdom", Global.countryname);
		assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void anUnreachableServerLeavesTheListEmpty() {
		// The server is stopped before any activity starts, so every request fails and JSONUtils
		// returns null.
		server.stop();
		Robolectric.buildActivity(AgreementActivity.class).setup();
		CountryActivity a = Robolectric.buildActivity(CountryActivity.class).setup().get();
		idle();
		assertNull(((ListView) a.findViewById(R.id.list)).getAdapter());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
