package com.mivilor.zbk.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.mivilor.zbk.host.Records;
import com.mivilor.zbk.server.ServicerProvider;
import com.mivilor.zbk.wbl60.R;
import com.mivilor.zbk.wxstrangersender.ui.MainActivity;
import com.mivilor.zbk.wxstrangersender.ui.MessageListFragment;

import coo.common.config.Config;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import updateserver.UpdateServer;

/** The main screen's start asks the update server, here its stand-in, through the HTTPS proxy settings. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private UpdateServer server;

	@Before
	public void nothingSaved() throws Exception {
		Records.fresh();
		ServicerProvider.clearInstance();
		File[] saved = new File(Config.apkDir).listFiles();
		for (int i = 0; saved != null && i < saved.length; i++)
			saved[i].delete();
		server = new UpdateServer(folder.getRoot());
		System.setProperty("https.proxyPort", String.valueOf(server.port()));
	}

	@After
	public void unreachableAgain() {
		System.setProperty("https.proxyPort", "9");
		server.stop();
	}

	/** The update list, and the files it names with their lengths. */
	private void serve(String apps, String... files) throws Exception {
		new File(folder.getRoot(), "apps").mkdirs();
		for (String name : files)
			Files.write(new File(folder.getRoot(), "apps/" + name).toPath(), ("apk " + name).getBytes());
		Files.write(new File(folder.getRoot(), "apps/update.xml").toPath(),
				("<update><server value=\"https://updates.example/apps/\"/>" + apps + "</update>").getBytes("UTF-8"));
	}

	private static String app(String packageName, int versionCode, String file) {
		return "<application name=\"n\" package=\"" + packageName + "\" versionCode=\"" + versionCode + "\" url=\""
				+ file + "\" length=\"" + ("apk " + file).length() + "\"/>";
	}

	private static Intent awaitInstall() throws Exception {
		Records.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		return install;
	}

	private static void positive() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void newerVersionAsksThenDownloadsWithProgressAndInstalls() throws Exception {
		serve(app("com.mivilor.zbk.wbl60", 2, "wbl60.apk"), "wbl60.apk");
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Records.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals(activity.getString(R.string.has_new_version),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		positive();
		Intent install = awaitInstall();
		File saved = new File(install.getData().getPath());
		assertEquals("apk wbl60.apk", new String(Files.readAllBytes(saved.toPath())));
		assertEquals("安装", ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_pg)).getText());
	}

	@Test
	public void upToDateGoesOnAndTheDriversNewerVersionIsInstalledOrReinstalledWithoutADownload() throws Exception {
		serve(app("com.mivilor.zbk.wbl60", 1, "wbl60.apk") + app("com.tencent.mm60.test", 3, "driver.apk"),
				"driver.apk");
		Robolectric.buildActivity(MainActivity.class).setup();
		File saved = new File(awaitInstall().getData().getPath());
		assertEquals("driver.apk", saved.getName());
		for (Dialog shown : ShadowDialog.getShownDialogs())
			assertNotEquals(RuntimeEnvironment.getApplication().getString(R.string.has_new_version),
					String.valueOf(shadowOf((AlertDialog) shown).getMessage()));
		new File(folder.getRoot(), "apps/driver.apk").delete();
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(saved.getPath(), awaitInstall().getData().getPath());
	}

	@Test
	public void unreachableServerGoesOnAndTheInstallPromptsLookUpAndTellTheError() throws Exception {
		server.stop();
		System.setProperty("https.proxyPort", "9");
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		UpdateDownloader download = new UpdateDownloader(activity, "https://updates.example/apps/update.xml",
				Config.apkDir, R.layout.progress_bar, R.id.tv_pg);
		String missing = "app " + activity.getString(R.string.not_install);
		MessageListFragment.showInstallPrompt(download, activity, missing);
		assertEquals(missing + activity.getString(R.string.whether_install_now),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		positive();
		Records.await(() -> "获取下载地址失败！请检查网络".equals(ShadowToast.getTextOfLatestToast()));
		MessageListFragment.showInstallPrompt(download, activity, "app");
		assertEquals("app" + activity.getString(R.string.re_install_now),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
