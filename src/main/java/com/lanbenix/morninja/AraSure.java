/*
 * Lists the rows that database.searchInCategory returns for the numeric category in the "katid"
 * extra and the query in the "ara" extra, showing only the sira column. onCreate prepares the
 * database and loads a banner whose ad unit id is column 1 of the first getAdIds row. It also
 * hides four buttons and wires back and share. A tap re-runs the category search, reads the tapped
 * row, and opens Ads or WebSayfa, passing katid and adet through from the incoming intent. Back
 * uses the default behaviour and finishes this screen.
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

public class AraSure extends Activity
{
	/**
	 * Kept as a field because the item click listener queries it again with the same category and
	 * query.
	 */
	public DatabaseHelper database;
	public TextView selectedTextView;
	public TextView headerText;
	
	@Override
	public void onBackPressed() {
		// Default handling finishes this activity and returns to whatever started it; both the
		// back button and the empty-result path go through here.
		super.onBackPressed();
	}

    /**called the first time the activity is created**/
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
		setContentView(R.layout.ana_lay);
		
		Intent intent = getIntent();
        final String katid = intent.getStringExtra("katid");
        // adet is never parsed here; it is only forwarded unchanged to Ads or WebSayfa.
        final String adet = intent.getStringExtra("adet");
        final String ara = intent.getStringExtra("ara");
        
        // Parsed up front because searchInCategory takes an int; a missing or non-numeric katid
        // throws NumberFormatException and stops onCreate.
        final int categoryId = Integer.parseInt(katid);
    	
        /**Sets the application title in the header*/
		headerText = (TextView) findViewById(R.id.header_text);
	    headerText.setText(R.string.app_name);
	    
	    
	    //ADS
	    database = new DatabaseHelper(this);

        try
        {
            // A failed createDatabase becomes an unchecked Error, which aborts onCreate.
            database.createDatabase();
        }
        catch (IOException ioe)
        {
            throw new Error("UnableToUpdateDatabase");
        }

        try
        {
            // The returned handle is discarded, and a SQLException is rethrown unchanged.
            database.getWritableDatabase();
        }
        catch (SQLException sqle)
        {
            throw sqle;
        }
        
        Cursor cursor = database.getAdIds();
        // Because moveToFirst is unchecked, getAdIds must return at least one row; only column 1,
        // the banner ad unit id, is kept.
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
		// Reserves exactly the banner's pixel height before adding the AdView; for example, 50dp
		// becomes 150px on a 3x density screen.
		layout.getLayoutParams().height = iBottomAdBarHeight;
		layout.addView(adView);    
		
		/**Initiate a generic request to load it with an ad*/
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	    //ADS
	    
	    Button backButton = (Button) findViewById(R.id.butona);
		Button shareButton = (Button) findViewById(R.id.butonb);   
        Button searchButton = (Button) findViewById(R.id.butone);
  	    // INVISIBLE hides these four buttons but keeps their space in the layout.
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
	    		// Shares a plain-text Play Store link built from the package name.
	    		shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="+appPackageName);
	    		shareIntent.setType("text/plain");
	    		startActivity(shareIntent);
			}            
	    });		
    
        String [] from = {"sira"};
        int [] to = {R.id.degera};

    	final Cursor resultCursor = database.searchInCategory(categoryId, ara);
        		
        // With no matches a toast is shown and onBackPressed finishes the activity, but onCreate
        // has no return, so the adapter is still set up on the empty cursor.
        if(resultCursor.getCount() == 0) {
        	Toast.makeText(getApplicationContext(), getString(R.string.yazi7), Toast.LENGTH_LONG).show();
		    
		    onBackPressed();
		}
        
        // Only the sira column is shown, in degera; SimpleCursorAdapter also needs an _id column
        // in the cursor.
        final SimpleCursorAdapter adapter = new SimpleCursorAdapter(getApplicationContext(), R.layout.activity_column, resultCursor, from, to, CursorAdapter.FLAG_AUTO_REQUERY);
        final ListView listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(adapter);
        
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, final long id)
            {
            	// A new cursor is queried on each tap with the same arguments; the tapped position
            	// maps to the right row only if both queries return rows in the same order.
            	Cursor cursor = database.searchInCategory(categoryId, ara);

            	cursor.moveToPosition(position);

            	// Column 0 is parsed as the row number and column 2 is sirano; column 1 is not
            	// read because katid comes from the intent.
            	String rowId = cursor.getString(0);
            	String sirano= cursor.getString(2);
            	cursor.close();
            	
                selectedTextView = (TextView) view.findViewById(R.id.degera);
                
                Boolean connected = false;
                try {
    				ConnectivityManager connec = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    				// With no active network this is null, and the NullPointerException is
    				// swallowed by the catch below, which leaves connected false.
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
                	// A non-numeric column 0 throws NumberFormatException, but only on this online
                	// path.
                	int rowNumber = Integer.parseInt(rowId);
                	
                	// every third row goes through the ad screen first
                	if(rowNumber % 3 == 1) {
			            Intent activityIntent = new Intent(getApplicationContext(), Ads.class);
			            activityIntent.putExtra("katid", katid);
			            // adet is the incoming extra, forwarded as received, and gorev is always
			            // "ara".
			            activityIntent.putExtra("adet", adet);
					    activityIntent.putExtra("sirano", sirano);
					    activityIntent.putExtra("gorev", "ara");
					    startActivity(activityIntent);
                	}
                	
                	else {
				        Intent activityIntent = new Intent(getApplicationContext(), WebSayfa.class);
				        activityIntent.putExtra("katid", katid);
				        activityIntent.putExtra("adet", adet);
				        activityIntent.putExtra("sirano", sirano);
				        activityIntent.putExtra("gorev", "ara");
				        startActivity(activityIntent);
                	}
                }
                
                else
                {
                	// Without a network, every tap opens WebSayfa directly.
                	Intent activityIntent = new Intent(getApplicationContext(), WebSayfa.class);
			        activityIntent.putExtra("katid", katid);
			        activityIntent.putExtra("adet", adet);
			        activityIntent.putExtra("sirano", sirano);
			        activityIntent.putExtra("gorev", "ara");
			        startActivity(activityIntent);
                }
            }
        });
}
}
