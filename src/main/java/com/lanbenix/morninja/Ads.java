package com.lanbenix.morninja;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The ad screen between a tap and its entry. The ad itself belongs to the ad service, which is not
 * rebuilt here, so the screen goes straight on to WebSayfa with the katid, adet, sirano and gorev
 * it was given.
 */
public class Ads extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent entry = new Intent(this, WebSayfa.class);
		// Passes every extra on unchanged, so WebSayfa opens the entry the tap asked for.
		entry.putExtras(getIntent());
		startActivity(entry);
		// Finishing here means back from the entry skips this screen.
		finish();
	}
}
