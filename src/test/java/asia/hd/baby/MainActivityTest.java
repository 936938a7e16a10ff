/*
 * Checks that home lists a country's states and that Back from a state's channels returns to it. A
 * country without states opens its channels directly. The change-country entry checks the saved
 * country and switches on a tap. About and contact turn HTML breaks into line breaks. Without an
 * active network, home shows the no-internet screen until refresh finds one.
 */
package asia.hd.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ListView;
import android.widget.TextView;

import asia.hd.baby.fragment.ChannelFragment;
import asia.hd.baby.fragment.CountryFragment;
import asia.hd.baby.fragment.HomeFragment;
import asia.hd.baby.fragment.NoInternetFragment;
import asia.hd.baby.json.State;

import org.junit.Test;

public class MainActivityTest extends WithServer {

	@Test
	public void homeListsTheStatesAndBackReturnsFromAStatesChannels() {
		MainActivity main = openMain("1", "India", "2");
		assertTrue(shown(main) instanceof HomeFragment);
		assertEquals("Home", main.actionBarTitle.getText().toString());
		ListView states = (ListView) main.findViewById(R.id.list);
		assertEquals(2, states.getAdapter().getCount());
		assertEquals("Kerala", ((State) states.getAdapter().getItem(0)).name);

		shadowOf(states).performItemClick(0);
		idle();
		assertTrue(shown(main) instanceof ChannelFragment);
		assertEquals("Kerala Channels", text(main, R.id.txttitle));

		// Back returns to home, so the channels screen was put on the back stack. displayView's
		// own transaction never adds one.
		main.onBackPressed();
		idle();
		assertTrue(shown(main) instanceof HomeFragment);
	}

	@Test
	public void homeOfACountryWithoutStatesShowsItsChannels() {
		// A saved statecount of "0" makes home show the channels straight away.
		MainActivity main = openMain("2", "United Kingdom", "0");
		assertTrue(shown(main) instanceof ChannelFragment);
		assertEquals("United Kingdom Channels", text(main, R.id.txttitle));
	}

	@Test
	public void changeCountryChecksTheSavedOneAndSavesTheTap() {
		MainActivity main = openMain("1", "India", "2");
		// Drawer position 1 is change country. India, saved at list position 0, is the checked
		// entry.
		shadowOf((ListView) main.findViewById(R.id.list_slidermenu)).performItemClick(1);
		idle();
		assertTrue(shown(main) instanceof CountryFragment);
		ListView countries = (ListView) shown(main).getView().findViewById(R.id.list);
		assertEquals(0, countries.getCheckedItemPosition());

		// Choosing the United Kingdom saves it and goes home, which shows its channels because it
		// has no states.
		shadowOf(countries).performItemClick(1);
		idle();
		assertEquals("2", prefs.getString("countryid", ""));
		assertEquals("0", prefs.getString("statecount", ""));
		assertTrue(shown(main) instanceof ChannelFragment);
		assertEquals("United Kingdom Channels", text(main, R.id.txttitle));
	}

	@Test
	public void aboutAndContactRenderTheirLineBreaks() {
		MainActivity main = openMain("2", "United Kingdom", "0");
		// Called directly, as a drawer tap would call it. idle runs whatever the new fragment
		// posted.
		main.displayView(2);
		idle();
		String about = text(main, R.id.textView1);
		assertTrue(about.startsWith("Acme Streams is a mobile Live TV App"));
		// The text holds real blank lines and no literal break tags, so the markup was rendered.
		assertTrue(about.contains("100% FREE.") && about.contains("\n\n") && !about.contains("<br>"));
		assertEquals("About Us", main.actionBarTitle.getText().toString());

		main.displayView(3);
		idle();
		String contact = text(main, R.id.textView1);
		assertTrue(contact.contains("\nEmail: support@acme.example"));
		assertFalse(contact.contains("<br>"));
	}

	@Test
	public void withoutAConnectionHomeAsksForOneAndRefreshRetries() {
		ConnectivityManager cm = (ConnectivityManager) app
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		// With a null active network ConnectionDetector reports no connection. The saved network
		// is put back before refresh is pressed.
		shadowOf(cm).setActiveNetworkInfo(null);
		MainActivity main = openMain("1", "India", "2");
		assertTrue(shown(main) instanceof NoInternetFragment);

		shadowOf(cm).setActiveNetworkInfo(network);
		main.findViewById(R.id.btrefresh).performClick();
		idle();
		assertTrue(shown(main) instanceof HomeFragment);
	}

	/**
	 * Reads a TextView of the fragment currently in frame_container.
	 */
	private static String text(MainActivity main, int id) {
		return ((TextView) shown(main).getView().findViewById(id)).getText().toString();
	}
}
