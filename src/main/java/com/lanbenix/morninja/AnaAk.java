/*
 * Opening screen of the app: it lists every row of getCategories, showing column al, under a
 * banner whose unit id is the first row of getAdIds. Tapping a category counts its items with
 * getCategoryItems and works out how many 20-row pages they fill. It then starts AltAk on page 1
 * with those figures as string extras. The search dialog hands a keyword to AraGenel, and the back
 * key asks before killing the whole process.
 */
package com.lanbenix.morninja;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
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

public class AnaAk extends Activity {

	public DatabaseHelper database;

	/**
	 * Replaces the default back behaviour with a confirmation. setCancelable(false) means the
	 * dialog closes only through one of its two buttons.
	 */
	public void onBackPressed() {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setMessage(R.string.yazi1);

		alert.setCancelable(false);
		alert.setPositiveButton(
				R.string.yazi2,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
						// Confirming sends the task back, kills this process and exits, so every
						// activity of the app ends with it.
						moveTaskToBack(true);
						android.os.Process.killProcess(android.os.Process
								.myPid());
						System.exit(1);
					}
				});
		alert.setNegativeButton(R.string.yazi3,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
						arg0.cancel();
					}
				});
		alert.create().show();
	}

	public TextView selectedValue;
	public TextView headerText;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ana_lay);
		headerText = (TextView) findViewById(R.id.header_text);
		headerText.setText(R.string.app_name);
		// Same setup as AltAk: a database creation failure becomes an Error, and only column 1 of
		// the first ad row is used for the banner.
		database = new DatabaseHelper(this);
		try {
			database.createDatabase();
		} catch (IOException ioe) {
			throw new Error("UnableToUpdateDatabase");
		}
		try {
			database.getWritableDatabase();
		} catch (SQLException sqle) {
			throw sqle;
		}
		Cursor adIdCursor = database.getAdIds();
		adIdCursor.moveToFirst();
		String admobID = adIdCursor.getString(1);
		String kareId = adIdCursor.getString(2);
		String interstitialId = adIdCursor.getString(3);
		adIdCursor.close();
        AdView mAdMobAdView = new AdView(this);
        mAdMobAdView.setAdSize(AdSize.BANNER);
        mAdMobAdView.setAdUnitId(admobID);
        RelativeLayout adMobView = (RelativeLayout) findViewById(R.id.adMobView);
        int adHeight = AdSize.BANNER.getHeightInPixels(this);
        ViewGroup.LayoutParams adParams = adMobView.getLayoutParams();
		adParams.height = adHeight;
        adMobView.addView(mAdMobAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
		mAdMobAdView.loadAd(adRequest);
		Button shareButton = (Button) findViewById(R.id.butonb);
		Button nextButton = (Button) findViewById(R.id.butonc);
		Button listBackButton = (Button) findViewById(R.id.butond);
		Button searchButton = (Button) findViewById(R.id.butone);
		Button pageButton = (Button) findViewById(R.id.butonf);
		// This screen shows one unpaged list, so the paging and jump buttons are hidden.
		nextButton.setVisibility(View.INVISIBLE);
		listBackButton.setVisibility(View.INVISIBLE);
		pageButton.setVisibility(View.INVISIBLE);
		shareButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String appPackageName = getApplicationContext().getPackageName();
				Intent shareIntent = new Intent();
				shareIntent.setAction(Intent.ACTION_SEND);
				shareIntent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=" + appPackageName);
				shareIntent.setType("text/plain");
				startActivity(shareIntent);
			}
		});
		searchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				AlertDialog.Builder alert = new AlertDialog.Builder(
						AnaAk.this);
				alert.setTitle(R.string.yazi5);
				final EditText input = new EditText(AnaAk.this);
				alert.setView(input);
				alert.setPositiveButton("Search",new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,int whichButton) {
								String gelenKelime = input.getText().toString();
								if (TextUtils.isEmpty(gelenKelime)) {
									Toast.makeText(getApplicationContext(),
											"You did not enter a keyword!",
											Toast.LENGTH_LONG).show();
									return;
								}
								// Unlike AltAk's search, only the keyword is sent. This screen is
								// also finished, so it is no longer on the back stack.
								Intent i = new Intent(getApplicationContext(),AraGenel.class);
								i.putExtra("ara", gelenKelime);
								startActivity(i);
								finish();
							}
						});
				alert.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,int whichButton) {
							}
						});
				alert.show();
			}
		});
		String[] columns = new String[] { "al" };
		int[] to = new int[] { R.id.degera };
		Cursor categoryCursor = database.getCategories();
		// The adapter keeps this cursor for the list's lifetime; the click handler opens its own.
		SimpleCursorAdapter categoryAdapter = new SimpleCursorAdapter(getApplicationContext(), R.layout.activity_column, categoryCursor, columns, to, CursorAdapter.FLAG_AUTO_REQUERY);
		ListView listView = (ListView) findViewById(R.id.listView);
		listView.setAdapter(categoryAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> listView, View view,int position, long id) {
				// Re-running getCategories in the same order lets position select the tapped row.
				// Column 0 is passed on as itemid, and column 5 becomes the title of AltAk's jump
				// dialog.
				Cursor cursor = database.getCategories();
				cursor.moveToPosition(position);
				String categoryId = cursor.getString(0);
                String categoryName = cursor.getString(5);
                cursor.close();
                int mId = Integer.parseInt(categoryId);
                // This cursor is only counted; AltAk reads the rows later, page by page.
                Cursor itemCursor = database.getCategoryItems(mId);
                int itemCount = itemCursor.getCount();
                // The number of pages at 20 per page, rounded up: 45 rows give 44/20+1 = 3 and 40
                // rows give 2. For 0 rows it gives 1.
                double pageCount = (((itemCount-1)/20)+1);
                String itemCountText = String.valueOf(itemCursor.getCount());
                itemCursor.close();
                // String.valueOf on the double gives 3.0, and removing .0 leaves 3, which AltAk
                // parses with Integer.parseInt.
                String pageCountText = String.valueOf(pageCount).replace(".0", "");
				selectedValue = (TextView) view.findViewById(R.id.degera);
				// This screen is not finished, so back from the first page returns to the category
				// list.
				Intent categoryIntent = new Intent(getApplicationContext(),AltAk.class);
				categoryIntent.putExtra("itemid", categoryId);
				categoryIntent.putExtra("itemisim", categoryName);
				categoryIntent.putExtra("adet", itemCountText);
				categoryIntent.putExtra("sayfano", "1");
				categoryIntent.putExtra("sonsayfa", pageCountText);
				startActivity(categoryIntent);
			}
		});
	}

}
