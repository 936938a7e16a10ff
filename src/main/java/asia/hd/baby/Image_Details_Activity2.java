/*
 * One WebView is the whole screen. The field is package-visible, and tests read the last page it
 * loaded.
 */
package asia.hd.baby;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Plays the YouTube video whose id is the "url" extra in YouTube's embed player.
 */
public class Image_Details_Activity2 extends Activity {

	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		webView = new WebView(this);
		// The embed player runs on JavaScript.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new WebChromeClient());
		setContentView(webView);
		// Without the extra, string concatenation writes "null" as the id.
		webView.loadUrl("https://www.youtube.com/embed/"
				+ getIntent().getStringExtra("url"));
	}
}
