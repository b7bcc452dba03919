package com.mivilor.zbk.host;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.mivilor.zbk.wbl60.R;

import coo.common.config.Config;
import coo.common.database.LocationDao;

import java.io.File;
import java.io.FileInputStream;
import java.util.function.BooleanSupplier;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The app's database as tests and the driver fill it, and waiting for work on other threads. */
public class Records {

	public static void fresh() {
		SQLiteDatabase.deleteDatabase(new File(Config.rootDir + "/wbl60.db"));
	}

	/** Inserts a row of column, value pairs; answers its id. */
	public static long row(String table, String... pairs) {
		ContentValues values = new ContentValues();
		for (int i = 0; i < pairs.length; i += 2)
			values.put(pairs[i], pairs[i + 1]);
		LocationDao dao = new LocationDao(RuntimeEnvironment.getApplication(), true);
		long id = dao.getWritableDatabase().insert(table, null, values);
		dao.close();
		return id;
	}

	/** Runs the main looper until the condition holds, for at most ten seconds. */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		if (!condition.getAsBoolean())
			throw new AssertionError("timed out");
	}

	/** Waits for an export to tell its saved file's path, and reads that workbook. */
	public static HSSFWorkbook awaitExport() throws Exception {
		String told = RuntimeEnvironment.getApplication().getString(R.string.export_path, "");
		await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(told));
		return new HSSFWorkbook(new FileInputStream(ShadowToast.getTextOfLatestToast().substring(told.length())));
	}
}
