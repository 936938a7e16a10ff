/*
 * A Handler on the main thread runs the switch after SPLASH_TIME and reads Global.isagree only at
 * that moment. finish keeps the logo out of the back stack.
 */
package asia.hd.baby;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import asia.hd.baby.utils.Global;

/**
 * Shows the logo briefly, then the country choice on first use, or MainActivity once a country
 * has been chosen.
 */
public class slashscreen extends Activity {

	/**
	 * In milliseconds. Tests advance the main looper by exactly this much to fire the switch.
	 */
	static final int SPLASH_TIME = 2000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ImageView logo = new ImageView(this);
		logo.setImageResource(R.drawable.ic_launcher);
		setContentView(logo);

		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				startActivity(new Intent(slashscreen.this,
						Global.isagree ? MainActivity.class
								: CountryActivity.class));
				finish();
			}
		}, SPLASH_TIME);
	}
}
