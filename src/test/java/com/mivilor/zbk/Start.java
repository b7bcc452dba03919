package com.mivilor.zbk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric as Android would: the launcher activity through its intent, or the
 * activity named by -Dactivity (with -Dextra=key=value), and writes a PNG of the screen under target/.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		// TimeSyncThread's date server is out of reach here: fail fast and take the local date.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "9");
		String name = System.getProperty("activity", "");
		Intent intent;
		if (name.isEmpty()) {
			intent = RuntimeEnvironment.getApplication().getPackageManager()
					.getLaunchIntentForPackage("com.mivilor.zbk.wbl60");
		} else {
			intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
			String extra = System.getProperty("extra", "");
			int eq = extra.indexOf('=');
			if (eq >= 0)
				intent.putExtra(extra.substring(0, eq), extra.substring(eq + 1));
		}
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
		View decor = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		File png = new File("target/" + cls.getSimpleName() + ".png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + png.getAbsolutePath());
	}
}
