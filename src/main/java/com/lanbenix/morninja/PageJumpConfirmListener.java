/*
 * Handles the Search button of the jump dialog that PageJumpListener builds. It reads the typed
 * number and rejects empty or out-of-range entries with a toast. Otherwise it opens WebSayfa at
 * that entry and finishes the activity that showed the dialog. It reads the activity, item id and
 * counts from the listener's public fields.
 */
package com.lanbenix.morninja;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

public class PageJumpConfirmListener implements DialogInterface.OnClickListener {
	
	private final EditText input;
	private final PageJumpListener listener;

    public PageJumpConfirmListener(PageJumpListener listener,EditText input){
        this.listener = listener;
        this.input = input;
    }
    
    @Override 
    public void onClick(DialogInterface dialog, int whichButton) {
    	String gelenKelime = input.getText().toString();
        if (TextUtils.isEmpty(gelenKelime)) {
				Toast.makeText(listener.activity
								.getApplicationContext(),
								"You did not enter a number!",
								Toast.LENGTH_LONG).show();
				return;
        }
        // A number beyond int range counts as above the item count.
        int gelenSayfa;
        try {
            gelenSayfa = Integer.parseInt(gelenKelime);
        } catch (NumberFormatException e) {
            gelenSayfa = Integer.MAX_VALUE;
        }
        // Entry numbers 1 to itemCount are accepted. For example, with "adet" = 57, entering 58
        // or 0 shows "Max. : 57".
        if (gelenSayfa < 1 || gelenSayfa > listener.itemCount) {
				Toast.makeText(listener.activity
								.getApplicationContext(),
								"Max. : " + listener.itemCountText,
								Toast.LENGTH_LONG).show();
				return;
        }
        // The typed text, not the parsed int, goes out as sirano. It travels with the listener's
        // itemId, the total count and the same gorev value the list screens send.
        Intent entryIntent = new Intent(
				listener.activity,
				WebSayfa.class);
		entryIntent.putExtra("katid", listener.itemId);
		entryIntent.putExtra("sirano", gelenKelime);
		entryIntent.putExtra("adet", listener.itemCountText); 
		entryIntent.putExtra("gorev", "direktiklama");
		listener.activity.startActivity(entryIntent);
		listener.activity.finish();
    }
}
