package com.lanvilix.attar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import studio.StudioServer;

/**
 * Each test gets a fresh device (database folder, "user" settings) and its own stub server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Device {
	protected StudioServer server;
	protected Application app;
	protected SharedPreferences sp;

	@Before
	public void device() throws Exception {
		server = StudioServer.start();
		StartApp.device();
		app = RuntimeEnvironment.getApplication();
		sp = app.getSharedPreferences("user", 0);
		// The app's statics outlive a test in the sandbox, as they outlive an activity on a device.
		tempha.p_pass = 1;
		tempha.ch = 0;
		tempha.new_app = "";
		tempha.new_app_package = "cc";
		activdo.res = "";
	}

	@After
	public void stop() {
		server.stop();
	}

	/** Runs the main looper until done holds, thirty seconds at most. */
	protected void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/** Waits until every post queued so far has stored its reply: registerserver runs on the serial executor. */
	protected void waitForPosts() throws InterruptedException {
		AtomicBoolean ran = new AtomicBoolean();
		AsyncTask.SERIAL_EXECUTOR.execute(() -> ran.set(true));
		waitFor(ran::get);
	}

	protected <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	protected Intent up(int code) {
		return new Intent(app, up_button.class).putExtra("up_buttom", "" + code);
	}

	protected Intent page(int row) {
		return new Intent(app, namayeshmtn.class).putExtra("row", "" + row).putExtra("tbl_name", "AsarAdbi");
	}

	/** The next activity started, which must be of the given type, run as the system would. */
	protected <T extends Activity> T next(Class<T> type) {
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertTrue(String.valueOf(intent), intent.getComponent().getClassName().equals(type.getName()));
		return start(type, intent);
	}

	protected Intent nextIntent() {
		return shadowOf(app).getNextStartedActivity();
	}

	protected void click(Activity a, int id) {
		click(a.findViewById(id));
	}

	protected void click(View v) {
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	protected void tap(ListView list, int position) {
		list.performItemClick(list, position, position);
	}
}
