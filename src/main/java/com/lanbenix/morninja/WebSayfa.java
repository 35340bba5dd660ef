/*
 * Shows one numbered entry of a category from a local database, with a banner ad above it and
 * buttons to page through the category. onCreate is driven by four string extras on the launching
 * intent: katid, sirano, adet and gorev. It reads the ad unit ID, the entry text and the category
 * name through DatabaseHelper. When gorev is "direktiklama", previous, next and jump controls and
 * a position header are shown; otherwise they are hidden. Paging never reloads the current screen:
 * the static go helpers start a fresh WebSayfa or an Ads screen with sirano moved by one, then
 * finish this one.
 */
package com.lanbenix.morninja;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.app.database.DatabaseHelper;

import java.io.IOException;

public class WebSayfa extends AppCompatActivity {
    /**
     * Opened and copied in onCreate and closed there once the ad IDs, the entry and the category
     * name have been read, so no cursor may be queried from it after onCreate.
     */
    public DatabaseHelper database;
    /**
     * Holds the rendered entry; the copy button reads its current text rather than the raw HTML.
     */
    public TextView detailView;
    public TextView headerView;
    public TextView titleView;

    /**
     * The back button's listener routes through this method, so changing it changes that button's
     * behaviour too.
     */
    public void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_detay_ic);
        this.database = new DatabaseHelper(this);
        try {
            // createDatabase can throw IOException, which the outer catch turns into an Error, so
            // the activity cannot continue without a usable database.
            this.database.createDatabase();
            try {
                this.database.getWritableDatabase();
                Cursor adIdCursor = this.database.getAdIds();
                adIdCursor.moveToFirst();
                // Only column 1 of the first ad-ID row feeds the banner; the reads of columns 2
                // and 3 assume the row has at least four columns.
                String unitid = adIdCursor.getString(1);
                String kareId = adIdCursor.getString(2);
                String interstitialId = adIdCursor.getString(3);
                adIdCursor.close();
                AdView adView = new AdView(this);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(unitid);
                RelativeLayout adMobView = (RelativeLayout) findViewById(R.id.adMobView);
                int adHeight = AdSize.BANNER.getHeightInPixels(this);
                // The container's height is set to the banner's pixel height for this display
                // before the AdView is added, so the layout keeps that space even before an ad
                // arrives.
                adMobView.getLayoutParams().height = adHeight;
                adMobView.addView(adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
                final Intent launchIntent = getIntent();
                final String katid = launchIntent.getStringExtra("katid");
                final String adet = launchIntent.getStringExtra("adet");
                final String sirano = launchIntent.getStringExtra("sirano");
                final String gorev = launchIntent.getStringExtra("gorev");
                // Every extra must be a decimal string, otherwise parseInt throws
                // NumberFormatException and onCreate fails; adet is the total page count and
                // sirano the current 1-based page.
                final int pageCount = Integer.parseInt(adet);
                int pageNumber = Integer.parseInt(sirano);
                int categoryNumber = Integer.parseInt(katid);
                final Button buttonBack = (Button) findViewById(R.id.butona);
                final Button buttonNext = (Button) findViewById(R.id.butonc);
                Button buttonPrevious = (Button) findViewById(R.id.butond);
                Button buttonJump = (Button) findViewById(R.id.butone);
                Button buttonCopy = (Button) findViewById(R.id.butonf);
                if (gorev.equals("direktiklama")) {
                    int lastPage = Integer.parseInt(adet);
                    // Pages are numbered from 1 to adet, so previous is hidden on page 1 and next
                    // on page adet. With a single page (sirano 1, adet 1) both are hidden.
                    if (pageNumber == 1) {
                        buttonPrevious.setVisibility(View.INVISIBLE);
                    }
                    if (pageNumber == lastPage) {
                        buttonNext.setVisibility(View.INVISIBLE);
                    }
                    buttonPrevious.setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            // Wi-Fi (type 1) or mobile (type 0) counts as online
                            boolean internetavailable = false;
                            try {
                                // getActiveNetworkInfo returns null when there is no active
                                // network, so inf.getType() throws. The catch logs the exception
                                // and leaves the flag false, and paging falls back to the plain
                                // page change.
                                NetworkInfo inf = ((ConnectivityManager) WebSayfa.this.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                                if (inf.getType() == ConnectivityManager.TYPE_WIFI) {
                                    System.out.println(inf.getTypeName());
                                    internetavailable = true;
                                } else if (inf.getType() == ConnectivityManager.TYPE_MOBILE) {
                                    System.out.println(inf.getTypeName());
                                    internetavailable = true;
                                }
                            } catch (Exception e) {
                                System.out.println("Exception at network connection....." + e);
                            }
                            // When online, every 15th page goes through the ad screen
                            if (internetavailable) {
                                // The test uses the current page, not the target: leaving page 30
                                // (30 % 15 == 0) goes through Ads with sirano 29, while leaving
                                // page 29 goes straight to page 28.
                                if (Integer.parseInt(sirano) % 15 == 0) {
                                    WebSayfa.goToPreviousAd(WebSayfa.this);
                                } else {
                                    WebSayfa.goToPreviousPage(WebSayfa.this);
                                }
                            } else {
                                WebSayfa.goToPreviousPage(WebSayfa.this);
                            }
                        }
                    });
                    buttonNext.setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            // Wi-Fi (type 1) or mobile (type 0) counts as online
                            boolean internetavailable = false;
                            try {
                                NetworkInfo inf = ((ConnectivityManager) WebSayfa.this.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                                if (inf.getType() == ConnectivityManager.TYPE_WIFI) {
                                    System.out.println(inf.getTypeName());
                                    internetavailable = true;
                                } else if (inf.getType() == ConnectivityManager.TYPE_MOBILE) {
                                    System.out.println(inf.getTypeName());
                                    internetavailable = true;
                                }
                            } catch (Exception e) {
                                System.out.println("Exception at network connection....." + e);
                            }
                            // When online, every 15th page goes through the ad screen
                            if (internetavailable) {
                                // Same rule as the previous button, but the target page is one
                                // higher: on page 15 next opens Ads with sirano 16, while on page
                                // 14 it opens page 15 directly.
                                if (Integer.parseInt(sirano) % 15 == 0) {
                                    WebSayfa.goToNextAd(WebSayfa.this);
                                } else {
                                    WebSayfa.goToNextPage(WebSayfa.this);
                                }
                            } else {
                                WebSayfa.goToNextPage(WebSayfa.this);
                            }
                        }
                    });
                    // The jump listener gets the raw and parsed page count plus the category, so
                    // any page between these bounds can be chosen from there.
                    buttonJump.setOnClickListener(new PageJumpListener(this, adet, pageCount, katid));
                    this.headerView = (TextView) findViewById(R.id.header_text);
                    // Builds the position header, for example "( 3 / 10 )" for sirano 3 and adet
                    // 10.
                    StringBuilder header = new StringBuilder();
                    header.append("( ");
                    header.append(sirano);
                    header.append(" / ");
                    header.append(adet);
                    header.append(" )");
                    this.headerView.setText(header.toString());
                } else {
                    // Any gorev other than "direktiklama" shows a single entry without paging, so
                    // navigation is hidden and the header shows a fixed string resource. The back
                    // and copy buttons stay active.
                    buttonNext.setVisibility(View.INVISIBLE);
                    buttonPrevious.setVisibility(View.INVISIBLE);
                    buttonJump.setVisibility(View.INVISIBLE);
                    this.headerView = (TextView) findViewById(R.id.header_text);
                    this.headerView.setText(R.string.yazi4);
                }
                // Entry and category lookups use the parsed numbers from the intent; the entry's
                // text is column 3, and both cursors are read only from their first row.
                Cursor entryCursor = this.database.getEntry(categoryNumber, pageNumber);
                entryCursor.moveToFirst();
                final String detail = entryCursor.getString(3);
                entryCursor.close();
                Cursor categoryCursor = this.database.getCategory(categoryNumber);
                categoryCursor.moveToFirst();
                String categoryName = categoryCursor.getString(5);
                categoryCursor.close();
                // Closed here because every later use of data works from the strings already
                // copied out of the cursors.
                this.database.close();
                buttonBack.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        WebSayfa.this.onBackPressed();
                    }
                });
                this.titleView = (TextView) findViewById(R.id.textTitle);
                this.detailView = (TextView) findViewById(R.id.detay);
                StringBuilder stringBuilder = new StringBuilder();
                // Title format is "category name : katid | sirano", for example "History : 4 | 3"
                // for category 4, page 3.
                stringBuilder.append(categoryName);
                stringBuilder.append(" : ");
                stringBuilder.append(katid);
                stringBuilder.append(" | ");
                stringBuilder.append(sirano);
                this.titleView.setText(stringBuilder.toString());
                // Html.fromHtml turns the stored markup into styled text, and
                // ScrollingMovementMethod lets long entries scroll inside the TextView.
                this.detailView.setText(Html.fromHtml(detail));
                this.detailView.setMovementMethod(new ScrollingMovementMethod());
                buttonCopy.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        ((ClipboardManager) WebSayfa.this.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE)).setText(WebSayfa.this.detailView.getText());
                        Toast.makeText(WebSayfa.this.getApplicationContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (SQLException sqle) {
                // SQLException is passed on unchanged, while IOException from createDatabase is
                // wrapped in an Error below.
                throw sqle;
            }
        } catch (IOException e) {
            throw new Error("UnableToUpdateDatabase");
        }
    }

    /**
     * Starts a new WebSayfa for page sirano - 1 with the same category and page count. It forces
     * gorev to "direktiklama" so the new screen has paging controls, then finishes this one so the
     * back stack does not grow with each step. The caller must ensure the page is above 1, which
     * onCreate does by hiding the previous button.
     */
    public static void goToPreviousPage(WebSayfa sayfa) {
        Intent launchIntent = sayfa.getIntent();
        String adet = launchIntent.getStringExtra("adet");
        String katid = launchIntent.getStringExtra("katid");
        String sirano = String.valueOf(Integer.parseInt(launchIntent.getStringExtra("sirano")) - 1);
        Intent intent = new Intent(sayfa, WebSayfa.class);
        intent.putExtra("katid", katid);
        intent.putExtra("sirano", sirano);
        intent.putExtra("adet", adet);
        intent.putExtra("gorev", "direktiklama");
        sayfa.startActivity(intent);
        sayfa.finish();
    }

    /**
     * Mirror of goToPreviousPage with sirano + 1. It relies on the next button being hidden on the
     * last page, since nothing here checks adet.
     */
    public static void goToNextPage(WebSayfa sayfa) {
        Intent launchIntent = sayfa.getIntent();
        String adet = launchIntent.getStringExtra("adet");
        String katid = launchIntent.getStringExtra("katid");
        String sirano = String.valueOf(Integer.parseInt(launchIntent.getStringExtra("sirano")) + 1);
        Intent intent = new Intent(sayfa, WebSayfa.class);
        intent.putExtra("katid", katid);
        intent.putExtra("sirano", sirano);
        intent.putExtra("adet", adet);
        intent.putExtra("gorev", "direktiklama");
        sayfa.startActivity(intent);
        sayfa.finish();
    }

    /**
     * Same intent as goToPreviousPage, already carrying the decremented sirano, but aimed at the
     * Ads activity, so Ads receives the page to show after it.
     */
    public static void goToPreviousAd(WebSayfa sayfa) {
        Intent launchIntent = sayfa.getIntent();
        String adet = launchIntent.getStringExtra("adet");
        String katid = launchIntent.getStringExtra("katid");
        String sirano = String.valueOf(Integer.parseInt(launchIntent.getStringExtra("sirano")) - 1);
        Intent intent = new Intent(sayfa, Ads.class);
        intent.putExtra("katid", katid);
        intent.putExtra("sirano", sirano);
        intent.putExtra("adet", adet);
        intent.putExtra("gorev", "direktiklama");
        sayfa.startActivity(intent);
        sayfa.finish();
    }

    /**
     * Same as goToNextPage but opens Ads, passing sirano + 1 along with the category, page count
     * and gorev unchanged.
     */
    public static void goToNextAd(WebSayfa sayfa) {
        Intent launchIntent = sayfa.getIntent();
        String adet = launchIntent.getStringExtra("adet");
        String katid = launchIntent.getStringExtra("katid");
        String sirano = String.valueOf(Integer.parseInt(launchIntent.getStringExtra("sirano")) + 1);
        Intent intent = new Intent(sayfa, Ads.class);
        intent.putExtra("katid", katid);
        intent.putExtra("sirano", sirano);
        intent.putExtra("adet", adet);
        intent.putExtra("gorev", "direktiklama");
        sayfa.startActivity(intent);
        sayfa.finish();
    }
}
