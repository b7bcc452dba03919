package com.mivilor.zbk.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Android's part of a bind, which Robolectric leaves out, for every test and the start: an app that
 * targets an SDK below 21 may bind with an implicit Intent, and the bind starts the service that the
 * Intent resolves to and hands its binder over.
 */
@Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
public class ServiceHostShadow extends ShadowContextImpl {

	@Implementation
	protected void validateServiceIntent(Intent service) {
	}

	@Implementation
	protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0);
		if (info != null) {
			try {
				Service service = Robolectric.buildService(
						Class.forName(info.serviceInfo.name).asSubclass(Service.class), intent).create().get();
				shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent,
						new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name), service.onBind(intent));
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
		return super.bindService(intent, connection, flags);
	}
}
