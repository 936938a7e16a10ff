/*
 * Opens home for a country with states, taps its first state and keeps the channels fragment's
 * view. The tests check the grid, the guide and the banner link against the test data. They also
 * check that tapping the picture starts PlayTV for a stream or Image_Details_Activity2 for a
 * YouTube id, and build each of those to see what it loads.
 */
package asia.hd.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowVideoView;

public class ChannelFragmentTest extends WithServer {

	/**
	 * The root view of the channels fragment; it is set by openKerala, which each test calls
	 * first.
	 */
	private View channels;

	/** Opens Kerala's channels from the home screen. */
	private void openKerala() {
		MainActivity main = openMain("1", "India", "2");
		// Position 0 of the home list is the first state in the test data.
		shadowOf((ListView) main.findViewById(R.id.list)).performItemClick(0);
		idle();
		channels = shown(main).getView();
	}

	@Test
	public void theGridHoldsTheStatesChannelsAndTheFirstIsSelected() {
		openKerala();
		GridView grid = (GridView) channels.findViewById(R.id.gridView1);
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals("Kerala Music", ((TextView) grid.getAdapter().getView(1, null, grid)
				.findViewById(R.id.txtname)).getText());
		// The first channel is selected on opening, so its name heads the screen.
		assertEquals("Kerala News", ((TextView) channels.findViewById(R.id.title)).getText());
		ListView guide = (ListView) channels.findViewById(R.id.list);
		assertEquals(2, guide.getAdapter().getCount());
		assertEquals("21:30 News", ((TextView) guide.getAdapter().getView(1, null, guide)).getText());

		// With the first channel selected, the banner opens its link in a view intent. With the
		// second channel selected, the same tap starts nothing.
		channels.findViewById(R.id.ivadv).performClick();
		Intent link = next();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("http://www.acme.example/offers", link.getDataString());

		// Position 1 and id 1 select the second channel.
		grid.performItemClick(grid, 1, 1);
		assertEquals("Kerala Music", ((TextView) channels.findViewById(R.id.title)).getText());
		channels.findViewById(R.id.ivadv).performClick();
		assertNull(next());
	}

	@Test
	public void thePicturePlaysAStreamOrAYouTubeVideo() {
		openKerala();
		channels.findViewById(R.id.imgchannel).performClick();
		Intent stream = next();
		assertEquals(PlayTV.class.getName(), stream.getComponent().getClassName());
		// The captured intent is replayed into a real PlayTV to read the URI set on its VideoView
		// and confirm that it started.
		PlayTV tv = Robolectric.buildActivity(PlayTV.class, stream).setup().get();
		ShadowVideoView video = shadowOf(tv.videoView);
		assertEquals("http://stream.acme.example/live/keralanews.m3u8", video.getVideoURIString());
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

		GridView grid = (GridView) channels.findViewById(R.id.gridView1);
		grid.performItemClick(grid, 1, 1);
		channels.findViewById(R.id.imgchannel).performClick();
		// The second channel gives a YouTube id instead. Its player's WebView is read back.
		Intent youtube = next();
		assertEquals("abc123XYZ", youtube.getStringExtra("url"));
		Image_Details_Activity2 player = Robolectric
				.buildActivity(Image_Details_Activity2.class, youtube).setup().get();
		assertEquals("https://www.youtube.com/embed/abc123XYZ",
				shadowOf(player.webView).getLastLoadedUrl());
	}
}
