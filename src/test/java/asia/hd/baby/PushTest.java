/*
 * Two broadcasts must leave one notification numbered 2 that shows the latest message and, in its
 * expanded text, both messages newest first. Its tap intent opens MainActivity on the screen named
 * by the last message, and that launch clears the notification.
 */
package asia.hd.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import asia.hd.baby.fragment.AboutusFragment;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNotificationManager;

public class PushTest extends WithServer {

	@Test
	public void messagesRaiseOneCountedNotificationThatOpensTheNamedScreen() {
		// The second message, with screen "2", decides where the single notification leads.
		deliver("first", "1");
		deliver("second", "2");
		ShadowNotificationManager nm = shadowOf((NotificationManager) app
				.getSystemService(Context.NOTIFICATION_SERVICE));
		List<Notification> all = nm.getAllNotifications();
		assertEquals(1, all.size());
		Notification n = all.get(0);
		assertEquals(2, n.number);
		assertEquals("Acme Streams", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("second", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals("2 new messages", n.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString());
		assertEquals("second\nfirst", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());

		Intent tap = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
		// MainActivity reads the agreement through Global.getagree when it starts, so the flag is
		// saved before the tap is replayed.
		prefs.edit().putBoolean("isagree", true).commit();
		MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
		assertTrue(shown(main) instanceof AboutusFragment);
		// MainActivity's onCreate clears the notification and leaves the manager empty.
		assertEquals(0, nm.size());
	}

	private void deliver(String message, String fragmentnumber) {
		// fragmentnumber is sent as a string because the receiver parses it with Integer.parseInt.
		app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
				.addCategory("asia.hd.baby").putExtra("title", "News")
				.putExtra("message", message).putExtra("fragmentnumber", fragmentnumber));
		// Delivers the broadcast on the main looper.
		idle();
	}
}
