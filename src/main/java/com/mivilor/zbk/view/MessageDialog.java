package com.mivilor.zbk.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.mivilor.zbk.wbl60.R;

/**
 * 提示对话框: a message with an OK button and, once a negative listener is set, a cancel button;
 * a button runs its listener and closes the dialog.
 */
public class MessageDialog {
	final Context context;
	private CharSequence message;
	private View.OnClickListener positiveListener;
	private View.OnClickListener negativeListener;
	private boolean hasNegative;

	public MessageDialog(Context context) {
		this.context = context;
	}

	public void setMessage(CharSequence message) {
		this.message = message;
	}

	public void setMessageRes(int resId) {
		this.message = context.getText(resId);
	}

	public void setPositiveListener(View.OnClickListener listener) {
		this.positiveListener = listener;
	}

	public void setNegativeListener(View.OnClickListener listener) {
		this.negativeListener = listener;
		this.hasNegative = true;
	}

	public AlertDialog show() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message)
				.setPositiveButton(R.string.ok, new DialogButtonListener(positiveListener));
		if (hasNegative)
			builder.setNegativeButton(R.string.cancel, new DialogButtonListener(negativeListener));
		return builder.show();
	}
}
