package com.mivilor.zbk.host;

import android.content.Context;
import android.view.View;

import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The views that FxService shows over other apps, as the window manager holds them. */
public class Floats {

	public static List<View> windows() {
		return ((ShadowWindowManagerImpl) Shadow.extract(RuntimeEnvironment.getApplication()
				.getSystemService(Context.WINDOW_SERVICE))).getViews();
	}

	/** The newest window's view with that id, or null. */
	public static View find(int id) {
		List<View> windows = windows();
		for (int i = windows.size() - 1; i >= 0; i--) {
			View view = windows.get(i).findViewById(id);
			if (view != null)
				return view;
		}
		return null;
	}
}
