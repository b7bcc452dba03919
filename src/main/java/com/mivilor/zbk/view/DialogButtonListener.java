package com.mivilor.zbk.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

class DialogButtonListener implements DialogInterface.OnClickListener {
	final View.OnClickListener listener;

	DialogButtonListener(View.OnClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (listener != null)
			listener.onClick(((AlertDialog) dialog).getButton(which));
		dialog.dismiss();
	}
}
