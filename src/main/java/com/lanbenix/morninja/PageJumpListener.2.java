package com.lanbenix.morninja;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertController;

import b.b.k.k;

/**
 * This opens a number-entry dialog for jumping to a page in the current category. The confirm step
 * is handled by PageJumpConfirmListener.
 */
public class PageJumpListener implements View.OnClickListener {
    public final String categoryId;
    public final String count;
    public final int max;
    public final WebSayfa sayfa;

    /**
     * count is the total as text and max is the same total as an int. Both must describe the same
     * number, because the confirm step checks against max but reports count.
     */
    public PageJumpListener(WebSayfa sayfa, String count, int max, String categoryId) {
        this.sayfa = sayfa;
        this.count = count;
        this.max = max;
        this.categoryId = categoryId;
    }

    /**
     * The dialog message shows the allowed range. For example, count "40" gives "1 - 40".
     */
    public void onClick(View view) {
        String mess= "1 - ";
        k.a_2 alert = new k.a_2(this.sayfa);
        alert.a(R.string.app_name);
        StringBuilder message = new StringBuilder();
        message.append(mess);
        message.append(this.count);
        alert.a.h = message.toString();
        EditText input = new EditText(this.sayfa);
        // Input type 2 requests the numeric keyboard class, which keeps signs and letters out of
        // the typed value.
        input.setInputType(2);
        AlertController.b_2 alertParams = alert.a;
        alertParams.z = input;
        alertParams.y = 0;
        alertParams.E = false;
        DialogInterface.OnClickListener confirmListener = new PageJumpConfirmListener(this, input);
        String mess2= "Search";
        AlertController.b_2 alertParams2 = alert.a;
        alertParams2.i = mess2;
        alertParams2.k = confirmListener;
        // The cancel handler does nothing. The current page simply stays open.
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        };
        String mess3= "Cancel";
        AlertController.b_2 alertParams3 = alert.a;
        alertParams3.l = mess3;
        alertParams3.n = cancelListener;
        alert.b();
    }
}
