/*
 * Port 0 lets the system choose a free port, and url reports it. The property is set before the
 * activity is built because JSONUtils reads it on every request. The launcher is loaded by class
 * name, so the manifest decides which activity opens first.
 */
package asia.hd.baby;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its host does: the content-server stand-in on 127.0.0.1, then the launcher
 * activity that the manifest names; prints what its screen shows. Not a test: see the README.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		ContentServer server = new ContentServer(0, ContentServer.DATA);
		System.setProperty("asia.hd.baby.server", server.url());
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("asia.hd.baby");
		// asSubclass throws ClassCastException if the launcher is not an Activity.
		Activity first = Robolectric.buildActivity(
				Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class),
				launcher).setup().get();
		System.out.println("== " + first.getClass().getSimpleName());
		print(first.getWindow().getDecorView());
		server.stop();
	}

	/**
	 * Walks the view tree depth first and prints leaves by kind. A checkbox shows [x] or [ ], and
	 * a button shows as, for example, "[Start] (disabled)". Hidden views and all their children
	 * are skipped. The order of the checks matters: CheckBox is a Button and Button is a TextView,
	 * so testing TextView first would print both as plain text.
	 */
	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof CheckBox) {
			CheckBox box = (CheckBox) view;
			System.out.println((box.isChecked() ? "[x] " : "[ ] ") + box.getText());
		} else if (view instanceof Button) {
			System.out.println("[" + ((Button) view).getText() + "]"
					+ (view.isEnabled() ? "" : " (disabled)"));
		} else if (view instanceof TextView) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
