/*
 * A VideoView is the whole screen and has the standard play and pause controls attached. Tests
 * read its URI and state through the package-visible field.
 */
package asia.hd.baby;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the stream of the "url" extra full screen.
 */
public class PlayTV extends Activity {

	VideoView videoView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		videoView = new VideoView(this);
		setContentView(videoView);
		videoView.setMediaController(new MediaController(this));
		videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
		videoView.requestFocus();
		// start may come before the stream is prepared; VideoView begins playback once it is.
		videoView.start();
	}
}
