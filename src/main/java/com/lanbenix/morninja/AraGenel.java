/*
 * Runs the query string from the "ara" extra through database.search and lists the matches,
 * showing the katid and sira columns of each row. onCreate prepares the database, reads the banner
 * ad unit id from the first getAdIds row, sizes the adMobView container and loads a banner into
 * it, hides four buttons, and wires back and share. A tapped row is found again by re-running the
 * same search and moving to the tapped position. The screen then opens either Ads or WebSayfa with
 * that row's katid and sirano. Back always starts AnaAk rather than popping this screen.
 */
package com.lanbenix.morninja;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.app.database.DatabaseHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;

public class AraGenel extends Activity
{
	/**
	 * Created in onCreate and kept as a field because the item click listener queries it again on
	 * every tap.
	 */
	public DatabaseHelper database;
	/**
	 * Set on each item click to the tapped row's degera view.
	 */
	public TextView selectedTextView;
	public TextView headerText;
	
	@Override
	public void onBackPressed() {
		// Starts AnaAk as a new activity instead of calling super, so this screen is not finished
		// and stays below AnaAk in the stack.
		Intent i = new Intent(AraGenel.this, AnaAk.class);
	    startActivity(i);
	}

    /**called the first time the activity is created**/
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
		setContentView(R.layout.ana_lay);
		
		
		Intent intent = getIntent();
        // getStringExtra gives null when the extra is absent, and the value is passed to search
        // unchanged.
        final String ara = intent.getStringExtra("ara");
    	
        /**Sets the application title in the header*/
		headerText = (TextView) findViewById(R.id.header_text);
	    headerText.setText(R.string.app_name);
	    
	    
	    //ADS
	    database = new DatabaseHelper(this);

        try
        {
            // An IOException here becomes an unchecked Error, so a failed createDatabase aborts
            // onCreate.
            database.createDatabase();
        }
        catch (IOException ioe)
        {
            throw new Error("UnableToUpdateDatabase");
        }

        try
        {
            // The returned handle is discarded and only the call's side effects are wanted; a
            // SQLException from it is rethrown unchanged.
            database.getWritableDatabase();
        }
        catch (SQLException sqle)
        {
            throw sqle;
        }
        
        Cursor cursor = database.getAdIds();
        // The moveToFirst result is not checked, so getAdIds must return at least one row; column
        // 1 holds the banner ad unit id, and columns 2 and 3 are read and discarded.
        cursor.moveToFirst();
		String adID = cursor.getString(1);
		cursor.getString(2);
		cursor.getString(3);
		cursor.close();
		
		/**Bottom banner ad*/
		/**Create the AdView and add the ad unit ID and ad size*/
		AdView adView = new AdView(this);
		                                                                 
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(adID);
		                                                                 
		/**Attach the AdView to the top-level ViewGroup*/
		                                                                 
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.adMobView);
		int iBottomAdBarHeight=0;
		/**Get the AdSize height**/
		iBottomAdBarHeight = AdSize.BANNER.getHeightInPixels(this);
		// The container's height is set to the banner's pixel height before the view is added, so
		// a fixed 50dp strip is reserved below the list.
		layout.getLayoutParams().height = iBottomAdBarHeight;
		layout.addView(adView);    
		
		/**Initiate a generic request to load it with an ad*/
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	    //ADS
	    
	    Button backButton = (Button) findViewById(R.id.butona);
		Button shareButton = (Button) findViewById(R.id.butonb);

        Button searchButton = (Button) findViewById(R.id.butone);
  	    // INVISIBLE hides the search, next, list back and page buttons but keeps their space in
  	    // the layout.
  	    searchButton.setVisibility(View.INVISIBLE);  	    
  	    Button nextButton = (Button) findViewById(R.id.butonc);
  	    nextButton.setVisibility(View.INVISIBLE);
  	   Button listBackButton = (Button) findViewById(R.id.butond);
 	    listBackButton.setVisibility(View.INVISIBLE);
 	    Button pageButton = (Button) findViewById(R.id.butonf);
 	   pageButton.setVisibility(View.INVISIBLE);		
		
		
		backButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				onBackPressed();
			}            
	    });
		
		shareButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				String appPackageName = getApplicationContext().getPackageName();
				
	        	Intent shareIntent = new Intent();
	    		shareIntent.setAction(Intent.ACTION_SEND);
	    		// The shared text is a plain-text Play Store link built from this app's package
	    		// name and sent through ACTION_SEND.
	    		shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="+appPackageName);
	    		shareIntent.setType("text/plain");
	    		startActivity(shareIntent);
			}            
	    });	
		
    
        String [] from = {"katid", "sira"};
        int [] to = {R.id.degera, R.id.degerb};

        Cursor resultCursor = database.search(ara);
        		
        // With no matches a toast is shown and AnaAk is started, but there is no return, so the
        // empty cursor is still bound to the list below.
        if(resultCursor.getCount() == 0) {
        	Toast.makeText(getApplicationContext(), getString(R.string.yazi7), Toast.LENGTH_LONG).show();
		    Intent activityIntent = new Intent(AraGenel.this, AnaAk.class);
		    startActivity(activityIntent);
		}
        
        // Names in from map by index to the views in to: katid goes to degera and sira to degerb.
        // SimpleCursorAdapter also needs an _id column in the cursor.
        final SimpleCursorAdapter adapter = new SimpleCursorAdapter(getApplicationContext(), R.layout.activity_column_ara, resultCursor, from, to, CursorAdapter.FLAG_AUTO_REQUERY);

        final ListView listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(adapter);
        
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, final long id)
            {
            	Intent intent = getIntent();
                final String ara = intent.getStringExtra("ara");
            	// A fresh cursor is queried on each tap; position picks the same row only when
            	// search returns the same rows in the same order as the adapter's cursor.
            	Cursor cursor = database.search(ara);

            	cursor.moveToPosition(position);

            	// Columns are read by index: column 0 is parsed as the row number, column 1 is
            	// katid and column 2 is sirano.
            	final String rowId = cursor.getString(0);
            	final String katid = cursor.getString(1);
            	final String sirano= cursor.getString(2);
            	cursor.close();
            	
                selectedTextView = (TextView) view.findViewById(R.id.degera);
                
                Boolean connected = false;
                try {
    				ConnectivityManager connec = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    				// getActiveNetworkInfo returns null when there is no active network; the
    				// resulting NullPointerException is caught below and connected stays false, as
    				// it also does for types other than Wi-Fi and mobile.
    				NetworkInfo activeNetwork = connec.getActiveNetworkInfo();
    				if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
    				{ 			   
    					connected = true;
    					System.out.println(activeNetwork.getTypeName());
    				}
    				if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) 
    				{			
    					connected = true;
    					System.out.println(activeNetwork.getTypeName());
    				}  
    			} 
    			catch (Exception e)
    			{
    				System.out.println("Exception at network connection....."+e);
    			}
                
                if (connected) {
                	// This line is only reached when online, and a non-numeric column 0 throws
                	// NumberFormatException here.
                	int rowNumber = Integer.parseInt(rowId);
                	
                	// every third row goes through the ad screen first
                	if(rowNumber % 3 == 1) {
			            Intent activityIntent = new Intent(getApplicationContext(), Ads.class);
			            activityIntent.putExtra("katid", katid);
                		// Here adet is always "1" and gorev always "ara"; each of the three
                		// branches sends the same four extras.
                		activityIntent.putExtra("adet", "1");
					    activityIntent.putExtra("sirano", sirano);
					    activityIntent.putExtra("gorev", "ara");
					    startActivity(activityIntent);
                	}
                	
                	else {
				        Intent activityIntent = new Intent(getApplicationContext(), WebSayfa.class);
				        activityIntent.putExtra("katid", katid);
				        activityIntent.putExtra("adet", "1");
				        activityIntent.putExtra("sirano", sirano);
				        activityIntent.putExtra("gorev", "ara");
				        startActivity(activityIntent);
                	}
                }
                
                else
                {
                	// When offline, every tap goes straight to WebSayfa and skips the Ads screen.
                	Intent activityIntent = new Intent(getApplicationContext(), WebSayfa.class);
			        activityIntent.putExtra("katid", katid);
			        activityIntent.putExtra("adet", "1");
			        activityIntent.putExtra("sirano", sirano);
			        activityIntent.putExtra("gorev", "ara");
			        startActivity(activityIntent);
                }
            }
        });
}
}
