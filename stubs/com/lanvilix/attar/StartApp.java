/*
 * The start, with Robolectric as the host in place of an Android device: it starts the stub
 * server, lays out the device's database folder, launches the real MainActivity and prints what
 * the main screen lists. Run it as the README says.
 */
package com.lanvilix.attar;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import studio.StudioServer;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
	/**
	 * A device resolves tempha.adresdatabase1 from "/", where it is the app's own database folder:
	 * the working directory gets a link of that name to Robolectric's. A device plays any clip;
	 * Robolectric's MediaPlayer needs each clip's length given.
	 */
	public static void device() throws IOException {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		File dbs = RuntimeEnvironment.getApplication().getDatabasePath("ASEMANSE").getParentFile();
		dbs.mkdirs();
		Path link = Paths.get(tempha.adresdatabase1);
		Files.deleteIfExists(link);
		Files.createSymbolicLink(link, dbs.toPath());
	}

	@Test
	public void start() throws Exception {
		StudioServer server = StudioServer.start();
		device();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView books = main.findViewById(R.id.listViewFirst);
		System.out.println(main.getString(R.string.app_name));
		for (int i = 0; i < books.getCount(); i++)
			System.out.println((i + 1) + ". " + books.getItemAtPosition(i));
		server.stop();
	}
}
