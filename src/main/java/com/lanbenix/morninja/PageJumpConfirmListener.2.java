package com.lanbenix.morninja;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

public class PageJumpConfirmListener implements DialogInterface.OnClickListener {
    public final EditText input;
    public final PageJumpListener listener;

    public PageJumpConfirmListener(PageJumpListener listener, EditText input) {
        this.listener = listener;
        this.input = input;
    }

    /**
     * This runs when the dialog's "Search" button is tapped. On empty input or a number above max,
     * only a toast is shown and the current page stays open.
     */
    public void onClick(DialogInterface dialog, int whichButton) {
        String value = this.input.getText().toString();
        String mess4="Max. : ";
        if (TextUtils.isEmpty(value)) {
            Toast.makeText(this.listener.sayfa.getApplicationContext(), "You did not enter a number!", Toast.LENGTH_LONG).show();
        } else if (Integer.parseInt(value) > this.listener.max) {
            StringBuilder mess2 = new StringBuilder();
            mess2.append(mess4);
            // The limit in the toast is the count string, which holds the same number as max. For
            // example, "Max. : 40".
            mess2.append(this.listener.count);
            Toast.makeText(this.listener.sayfa.getApplicationContext(), mess2, Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(this.listener.sayfa, WebSayfa.class);
            intent.putExtra("katid", this.listener.categoryId);
            // The typed digits are passed as-is as sirano. The new page replaces this one, the
            // same way the paging buttons do.
            intent.putExtra("sirano", value);
            intent.putExtra("adet", this.listener.count);
            intent.putExtra("gorev", "direktiklama");
            this.listener.sayfa.startActivity(intent);
            this.listener.sayfa.finish();
        }
    }
}
