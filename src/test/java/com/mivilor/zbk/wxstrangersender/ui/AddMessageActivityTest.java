/*
 * Robolectric checks of the two editor screens. Each test first presses save with no real text and
 * expects the request_content toast with the screen still open. It then enters text, presses save
 * again and reads the result intent the screen leaves behind. The extras it checks are
 * "new_information" for the text and, for the information editor, "INFORMATION_KEY" for the key.
 */
package com.mivilor.zbk.wxstrangersender.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.mivilor.zbk.wbl60.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddMessageActivityTest {

	@Test
	public void blankMessageIsRefusedAndTextIsReturnedWithItsLength() {
		AddMessageActivity activity = Robolectric.buildActivity(AddMessageActivity.class).setup().get();
		EditText edit = (EditText) activity.findViewById(R.id.edit_info);
		// Two spaces count as blank here, so the trimmed text is what the save button judges.
		edit.setText("  ");
		activity.findViewById(R.id.btn_save).performClick();
		assertEquals(activity.getString(R.string.request_content), ShadowToast.getTextOfLatestToast());
		// A refused save must leave the screen open so the user can type again.
		assertFalse(activity.isFinishing());
		edit.setText("hello");
		// The counter follows each edit without any click: "hello" has 5 characters, so it reads
		// "5".
		assertEquals("5", ((TextView) activity.findViewById(R.id.edit_len_count)).getText().toString());
		activity.findViewById(R.id.btn_save).performClick();
		assertTrue(activity.isFinishing());
		// RESULT_OK together with the extra is what the calling list screen needs to accept the
		// new text.
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals("hello", shadowOf(activity).getResultIntent().getStringExtra("new_information"));
	}

	@Test
	public void blankInformationIsRefusedAndTextIsReturnedWithItsKey() {
		AddInformationActivity activity = Robolectric.buildActivity(AddInformationActivity.class).setup().get();
		// Both fields are still empty on this first press.
		activity.findViewById(R.id.btn_save).performClick();
		assertEquals(activity.getString(R.string.request_content), ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		((EditText) activity.findViewById(R.id.edit_info)).setText("text");
		((EditText) activity.findViewById(R.id.edit_key)).setText("k");
		activity.findViewById(R.id.btn_save).performClick();
		assertEquals("text", shadowOf(activity).getResultIntent().getStringExtra("new_information"));
		// The key travels in its own extra next to the text, so the caller can store both.
		assertEquals("k", shadowOf(activity).getResultIntent().getStringExtra("INFORMATION_KEY"));
	}
}
