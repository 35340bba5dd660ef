/*
 * Shows one page of up to 20 rows from a category, chosen by the string extras itemid, adet,
 * sayfano and sonsayfa that AnaAk or this screen's own paging buttons put in the intent. onCreate
 * opens the database and loads a banner whose unit id comes from the first row of getAdIds. It
 * then wires the toolbar buttons and fills the list from getCategoryItemsPage. Paging replaces
 * this activity with a fresh copy for the neighbouring page, and search hands over to AraSure. The
 * jump button goes to PageJumpListener, and a row tap opens WebSayfa or, when online and with one
 * draw in six, Ads.
 */
package com.lanbenix.morninja;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.app.database.DatabaseHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.Random;

public class AltAk extends Activity {

	/**
	 * Opened in onCreate and queried again by the row click listener; onDestroy closes it, so it
	 * must not be used after the activity is destroyed.
	 */
	public DatabaseHelper database;

	public void onBackPressed()
	{
		super.onBackPressed();

	}

	/**
	 * Releases the helper opened in onCreate, including when the paging or search buttons call
	 * finish().
	 */
	public void onDestroy() {
		super.onDestroy();
		database.close();
	}

	public TextView selectedValue;
	public TextView headerText;

	/**
	 * Must match the 20 per page that AnaAk uses to work out sonsayfa, or the hidden next button
	 * will not line up with the real last page.
	 */
	public int pageSize = 20; // Sayfadaki madde sayısı

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ana_lay);
		Random generator = new Random();
		// Drawn once per screen as a value from 0 to 5. Only 2 later sends row taps to Ads, so
		// about one screen in six does so, and every tap on that screen follows the same draw.
		int advertStyle = generator.nextInt(6);
		database = new DatabaseHelper(this);
		try {
			// A failure to create the database is turned into an Error, which ends onCreate
			// instead of showing an empty list.
			database.createDatabase();
		} catch (IOException ioe) {
			throw new Error("UnableToUpdateDatabase");
		}
		try {
			database.getWritableDatabase();
		} catch (SQLException sqle) {
			throw sqle;
		}
		// Only the first row is read, and its column 1 supplies the banner unit id below.
		Cursor adIdCursor = database.getAdIds();
		adIdCursor.moveToFirst();
		final String admobID = adIdCursor.getString(1);
		final String kareId = adIdCursor.getString(2);
		final String interstitialId = adIdCursor.getString(3);
		adIdCursor.close();
        AdView mAdMobAdView = new AdView(this);
        mAdMobAdView.setAdSize(AdSize.BANNER);
        mAdMobAdView.setAdUnitId(admobID);
        RelativeLayout adMobView = (RelativeLayout) findViewById(R.id.adMobView);
        // The container is given the banner's pixel height for this display before the view is
        // added, so its space is set before the ad arrives.
        int adHeight = AdSize.BANNER.getHeightInPixels(this);
        ViewGroup.LayoutParams adParams = adMobView.getLayoutParams();
		adParams.height = adHeight;
        adMobView.addView(mAdMobAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
		mAdMobAdView.loadAd(adRequest);
		Button backButton = (Button) findViewById(R.id.butona);
		Button shareButton = (Button) findViewById(R.id.butonb);
		Button nextButton = (Button) findViewById(R.id.butonc);
		Button listBackButton = (Button) findViewById(R.id.butond);
		Button searchButton = (Button) findViewById(R.id.butone);
		Button pageButton = (Button) findViewById(R.id.butonf);
		Intent anaSayfa = getIntent();
		final String itemId = anaSayfa.getStringExtra("itemid");
		final String itemName = anaSayfa.getStringExtra("itemisim");
		final String itemCountText = anaSayfa.getStringExtra("adet");
		final String lastPageText = anaSayfa.getStringExtra("sonsayfa");
		String currentPageText = anaSayfa.getStringExtra("sayfano");
		// All numeric extras are parsed here; a missing or non-numeric one throws
		// NumberFormatException and onCreate fails.
		final int itemCount = Integer.parseInt(itemCountText);
		final int itId = Integer.parseInt(itemId);
		final int currentPage = Integer.parseInt(currentPageText);
		int lastPage = Integer.parseInt(lastPageText);
		// First row of this page: page 1 gives 0, and page 3 gives 3*20-20 = 40. This value goes
		// with the category id to getCategoryItemsPage.
		final int start = (currentPage * pageSize) - (pageSize);
		final int rand = advertStyle;
		if (currentPage == 1) { // Liste başlangıcındaki geri butonunu gizle
			listBackButton.setVisibility(View.INVISIBLE);
		}
		// On a one-page category both checks match, so neither paging button is shown.
		if (currentPage == lastPage) { // Liste sonundaki ileri butonunu gizle
			nextButton.setVisibility(View.INVISIBLE);
		}
		headerText = (TextView) findViewById(R.id.header_text);
		headerText.setText(" (" + currentPageText + "/" + lastPageText + ")");
		backButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				onBackPressed();

			}

		});
		shareButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String appPackageName = getApplicationContext().getPackageName();
				Intent shareIntent = new Intent();
				shareIntent.setAction(Intent.ACTION_SEND);
				// Shares the store listing link built from this app's package name as plain text;
				// the system picks the receiving app.
				shareIntent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=" + appPackageName);
				shareIntent.setType("text/plain");
				startActivity(shareIntent);

			}

		});
		// Next and previous restart this activity with the same extras except sayfano. finish()
		// drops the current page, so back goes to the screen that opened the first page rather
		// than through every page visited.
		nextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				int page = currentPage + 1;
				String newpage = String.valueOf(page);
				Intent i = new Intent(AltAk.this,AltAk.class);
				i.putExtra("itemid", itemId);
				i.putExtra("itemisim", itemName);
				i.putExtra("adet", itemCountText);
				i.putExtra("sayfano", newpage);
				i.putExtra("sonsayfa", lastPageText);
				startActivity(i);
				finish();

			}

		});

		listBackButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				int page = currentPage - 1;
				String newpage = String.valueOf(page);
				Intent i = new Intent(AltAk.this,AltAk.class);
				i.putExtra("itemid", itemId);
				i.putExtra("itemisim", itemName);
				i.putExtra("adet", itemCountText);
				i.putExtra("sayfano", newpage);
				i.putExtra("sonsayfa", lastPageText);
				startActivity(i);
				finish();

			}

		});

		searchButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				AlertDialog.Builder alert = new AlertDialog.Builder(
						AltAk.this);

				alert.setTitle(R.string.yazi6);

				final EditText input = new EditText(AltAk.this);
				alert.setView(input);

				alert.setPositiveButton("Search",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int whichButton) {

								String gelenKelime = input.getText().toString();

								// An empty keyword only shows a toast. The dialog is dismissed by
								// its button anyway, so the user must open search again.
								if (TextUtils.isEmpty(gelenKelime)) {
									Toast.makeText(getApplicationContext(),
											"You did not enter a keyword!",
											Toast.LENGTH_LONG).show();
									return;
								}

								Intent anaSayfa = getIntent();
								Intent i = new Intent(
										getApplicationContext(),
										AraSure.class);
								// AraSure gets the category id and item count but no page number,
								// and this page is finished.
								i.putExtra("katid", itemId);
								i.putExtra("adet", itemCountText);
								i.putExtra("ara", gelenKelime);
								startActivity(i);
								finish();

							}
						});

				alert.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(
									DialogInterface dialog,
									int whichButton) {

							}
						});

				alert.show();

			}

		});
		
		// The jump dialog is titled with the category name and checks entries against itemCount,
		// the total rows in the category, not the page count.
		pageButton.setOnClickListener(new PageJumpListener(this,itemName,itemCountText,itemCount,itemId));  // Sayfa atlama sınıfını çalıştır.
		String[] columns = new String[] { "sira" };
		int[] to = new int[] { R.id.degera };
		// The adapter keeps this cursor for the list's lifetime and shows column sira in each row.
		Cursor categoryCursor = database.getCategoryItemsPage(itId, start);
		SimpleCursorAdapter categoryAdapter = new SimpleCursorAdapter(
				getApplicationContext(), R.layout.activity_column,
				categoryCursor, columns, to, CursorAdapter.FLAG_AUTO_REQUERY);
		ListView listView = (ListView) findViewById(R.id.listView);
		listView.setAdapter(categoryAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> listView, View view,
					int position, long id) {
				// The page is queried again rather than read from the adapter. With the same id
				// and start the row order matches, so position picks the tapped row, and columns 1
				// and 2 become the katid and sirano extras.
				Cursor cursor = database.getCategoryItemsPage(itId, start);
				cursor.moveToPosition(position);
				String rowId = cursor.getString(0);
				String katid = cursor.getString(1);
				String sirano = cursor.getString(2);
				cursor.close();
				selectedValue = (TextView) view.findViewById(R.id.degera);
				// Wi-Fi ya da mobil bağlantı var mı?
				boolean isWorking = false;
				try{
					Context context = AltAk.this.getApplicationContext();
			        ConnectivityManager conec = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
					// getActiveNetworkInfo returns null when there is no active network. The
					// resulting exception is caught below and counts as offline, and only Wi-Fi
					// and mobile types set isWorking.
					NetworkInfo activeNetwork = conec.getActiveNetworkInfo();
					if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
					    System.out.println(activeNetwork.getTypeName());
					    isWorking = true;
					}
					if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
					    System.out.println(activeNetwork.getTypeName());
					    isWorking = true;
					}
				}catch(Exception ex){
					System.out.println("Exception at network connection....." + ex);
					isWorking = false;
				}
				// Ads opens only when online and rand is 2. Every other case goes to WebSayfa with
				// the same four extras, and this page stays on the back stack in both cases.
				if(isWorking){
					if(rand==2){
						Intent i = new Intent(
								getApplicationContext(),
								Ads.class);
						i.putExtra("katid", katid);
						i.putExtra("adet", itemCountText);
						i.putExtra("sirano", sirano);
						i.putExtra("gorev", "direktiklama");
						startActivity(i);
						}else{
						Intent i = new Intent(
								getApplicationContext(),
								WebSayfa.class);
						i.putExtra("katid", katid);
						i.putExtra("adet", itemCountText);
						i.putExtra("sirano", sirano);
						i.putExtra("gorev", "direktiklama");
						startActivity(i);
						}
				}else{
					Intent i = new Intent(
							getApplicationContext(),
							WebSayfa.class);
					i.putExtra("katid", katid);
					i.putExtra("adet", itemCountText);
					i.putExtra("sirano", sirano);
					i.putExtra("gorev", "direktiklama");
					startActivity(i);
				}
			}
		});
	}
}
