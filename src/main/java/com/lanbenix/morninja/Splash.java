/*
 * Shows the splash layout and makes sure the database is ready. A background thread then waits
 * about one second, checks for a Wi-Fi or mobile connection, and picks where the ad ids come from.
 * Online, loadAdConfig posts the package name to an ad control endpoint and stores the returned
 * banner, kare and gecis ids when the banner differs. Offline, loadLocalAds writes default ids
 * from string resources when no banner id is stored. Both then call openMainScreen, which starts
 * AnaAk and finishes the splash; pressing back or pausing also leads out.
 */
package com.lanbenix.morninja;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;

import com.app.database.DatabaseHelper;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Splash extends Activity {
	
	public DatabaseHelper database;
	@Override
	public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
		setContentView(R.layout.splashscreen);
		
		
		database = new DatabaseHelper(this);

        try
        {
            // A failed createDatabase is turned into an unchecked Error before any ad ids are
            // read.
            database.createDatabase();
        }
        catch (IOException ioe)
        {
            throw new Error("UnableToUpdateDatabase");
        }

        try
        {
            database.getWritableDatabase();
        }
        catch (SQLException sqle)
        {
            throw sqle;
        }
		
		
		// The wait and the network work run off the UI thread; the finally block runs whether or
		// not the sleep is interrupted, so the ad id step still happens after an interrupt.
		Thread splashThread = new Thread() {
	    	
			@Override
			public void run() {
				try {
		            sleep(1000);
		        } catch (InterruptedException e) {
		            e.printStackTrace();
		        } finally {
		        	Boolean connected = false;
	                try {
	    				ConnectivityManager connec = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
	    				NetworkInfo activeNetwork = connec.getActiveNetworkInfo();
	    				// A null from getActiveNetworkInfo throws inside this try and is caught,
	    				// so having no network leads to loadLocalAds.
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
			        	loadAdConfig();
	                }
		        	
	                else {
	                	loadLocalAds();
	                }
		        	
		        	
		        }
			}
			};
			
	    splashThread.start();}
	
	public void loadLocalAds() {
		 
		// Column 1 of the first row is the stored banner ad unit id, so at least one row must
		// exist.
		Cursor cursor = database.getAdIds();
        cursor.moveToFirst();
		String adID = cursor.getString(1);
		cursor.close();
		
		// Resource defaults for all three ids are written only when no banner id is stored (null
		// or empty); an existing id is left as it is.
		if(adID == null||adID.isEmpty()) {
		String defaultBannerId = getString(R.string.banner_ad_unit_id);
		String defaultKareId = getString(R.string.kare_ad_unit_id);
		String defaultGecisId = getString(R.string.interstitial_unit_id);
		database.updateAdIds(defaultBannerId, defaultKareId, defaultGecisId);
		}
		
		openMainScreen();
	}
	
	public void loadAdConfig() {
		String appPackageName = getApplicationContext().getPackageName();
    	try {
			getPackageManager().getPackageInfo(getPackageName(), 0);
			// The package name is sent as the app query parameter.
			String surl = "https://www.adserver.example/ads/ads_control.php?app="+appPackageName;
			URI url = null;
    		try {
    		    url = new URI(surl);
    		} catch (URISyntaxException e) {
    			e.printStackTrace();
    		}
    		// Sets a permit-all policy on the calling thread, which here is the splash thread that
    		// makes the network request.
    		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
    		
            String response = "";
            HttpClient client = new DefaultHttpClient();
    		HttpPost post = new HttpPost(url);
    		try {
    		    // If the request fails, response stays empty, so the JSONArray parse below throws
    		    // and the JSONException path opens the main screen without touching the stored
    		    // ids.
    		    response = EntityUtils.toString(client.execute(post).getEntity(), "UTF-8");
    		} catch (ClientProtocolException e) {
    			e.printStackTrace();
    		} catch (IOException e) {
    			e.printStackTrace();
    		}
    		
    		try {
    			JSONArray jsonArray = new JSONArray(response);
    			// Only the first object of the array is read; a missing banner, kare or gecis key
    			// throws JSONException.
    			JSONObject jsonObject = jsonArray.getJSONObject(0);
    		   String adBanner = jsonObject.getString("banner");
    		   String adKare = jsonObject.getString("kare");
    		   String adGecis = jsonObject.getString("gecis");

    		   /**Checks the existing ad ID and updates the database*/
    	       Cursor cursor = database.getAdIds();
    	       cursor.moveToFirst();
    		   String adID = cursor.getString(1);
    		   cursor.close();
    		   
    		   // An empty banner from the server keeps a stored non-empty id; the resource
    		   // defaults are written only when nothing is stored.
    		   if(adBanner.isEmpty()) {
    			   
    			   if(adID != null&&!adID.isEmpty()) {
    			   }
    			   
    			   else {
	    			String defaultBannerId = getString(R.string.banner_ad_unit_id);
	           		String defaultKareId = getString(R.string.kare_ad_unit_id);
	           		String defaultGecisId = getString(R.string.interstitial_unit_id);
	           		database.updateAdIds(defaultBannerId, defaultKareId, defaultGecisId);
    			   }
    			}
    			
    		   else {
    			   // Only the banner is compared: if it matches the stored id nothing is written,
    			   // even when kare or gecis changed; otherwise all three are replaced.
    			   if(adBanner.equals(adID)) {
		       }
		       else{
		   		database.updateAdIds(adBanner, adKare, adGecis);
		       }
    		   }
    		   openMainScreen();
    		} catch (JSONException e) {
    			openMainScreen();
    			e.printStackTrace();
    		}
    		
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
    	
	}

    public final void openMainScreen() {

        // Back and leaving the splash finish it, so the timer's later call opens nothing.
        if (isFinishing()) {
            return;
        }
        Intent intent = new Intent(getApplicationContext(), AnaAk.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so back from AnaAk does not return
        // here.
        finish();
    }
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // Back skips the rest of the wait and opens AnaAk now, and the thread's later call
            // then returns early; every key returns false.
            openMainScreen();
            return false;
        }

        return false;
    }
    
    @Override
    public void onPause()
    {
    	super.onPause();
    	// Any pause finishes the splash, including the one caused by starting AnaAk.
    	finish();
    }
}
