package com.mivilor.zbk.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
import android.widget.TextView;

import com.mivilor.zbk.wbl60.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	private LoginActivity register(String code) {
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.edittext_passwordId)).setText(code);
		activity.findViewById(R.id.login_button).performClick();
		return activity;
	}

	@Test
	public void showsMachineCodeAndRefusesCodeNotEightLong() {
		LoginActivity activity = register("1234");
		assertEquals(8, ((TextView) activity.findViewById(R.id.edittext_userId)).getText().length());
		assertEquals(activity.getString(R.string.request_register_code), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void licenceStandInRefusesAnEightLongCode() {
		LoginActivity activity = register("12345678");
		assertEquals(activity.getString(R.string.err_register_code), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());
	}
}
