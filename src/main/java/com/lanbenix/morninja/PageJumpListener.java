/*
 * Click handler for a jump button: each click builds a new dialog titled itemName, with the
 * message 1 - count and a number-only text field. It hands that field plus this listener to
 * PageJumpConfirmListener for the Search button. The five fields are public and final because the
 * confirm listener reads them when the button is pressed.
 */
package com.lanbenix.morninja;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

public class PageJumpListener implements View.OnClickListener {
    public final Activity activity;
    public final String itemName;
    public final String itemCountText;
    public final int itemCount;
    public final String itemId;

    /**
     * itemCount must be the int value of itemCountText: the range check uses the int, while the
     * dialog and the error toast show the text.
     */
    public PageJumpListener(Activity activity,String itemName,String itemCountText,int itemCount,String itemId){
        this.activity = activity;
        this.itemName = itemName;
        this.itemCountText = itemCountText;
        this.itemCount = itemCount;
        this.itemId = itemId;
    }

    /**
     * The entry screen's dialog: count is the total as text and max the same total as an int. Its
     * title is the app's name.
     */
    public PageJumpListener(WebSayfa sayfa, String count, int max, String categoryId) {
        this(sayfa, sayfa.getString(R.string.app_name), count, max, categoryId);
    }

    @Override
    public void onClick(View view) {

	AlertDialog.Builder alert = new AlertDialog.Builder(
			activity);
	alert.setTitle(itemName);
	String message = "1 - " + itemCountText;
	alert.setMessage(message);
		final EditText input = new EditText(activity);
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		alert.setView(input);
		alert.setPositiveButton("Search",new PageJumpConfirmListener(this,input));
				// Cancel needs no action because the dialog dismisses itself on either button.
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
}
