/*
 * Robolectric tests of the favourites, popular pages and search screens. Opening a page in the
 * reader sets the current row that these screens act on. Each test then drives up_button by its
 * code, clicks its buttons, waits for the server reply where one is needed, and checks the list
 * items and the row a tapped item opens.
 */
package com.lanvilix.attar;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class HubTest extends Device {
	/**
	 * The reader row whose list item reads "قصاید 3".
	 */
	static final int QASAYED_3 = 5460;

	private void read(int row) {
		start(namayeshmtn.class, page(row));
	}

	@Test
	public void favouritesAddDeleteAndOpen() {
		read(QASAYED_3);
		click(start(up_button.class, up(2)), R.id.buttmhbobadd);
		read(QASAYED_3 + 1);
		up_button mhbob = start(up_button.class, up(2));
		click(mhbob, R.id.buttmhbobadd);
		ListView list = mhbob.findViewById(R.id.listViewmhbob);
		assertEquals(2, list.getCount());
		// Delete acts on the page read last, QASAYED_3 + 1, so only QASAYED_3 remains.
		click(mhbob, R.id.buttmhbobdel);
		assertEquals(1, list.getCount());
		assertEquals("قصاید 3\n0.0", list.getItemAtPosition(0).toString());
		tap(list, 0);
		assertEquals("" + QASAYED_3, next(namayeshmtn.class).getIntent().getStringExtra("row"));
	}

	@Test
	public void popularPagesComeBackMostSentFirst() throws Exception {
		read(QASAYED_3);
		up_button none = start(up_button.class, up(3));
		click(none, R.id.but_get_fromser);
		ListView empty = none.findViewById(R.id.listViewpormokhatab);
		waitFor(() -> empty.getAdapter() != null);
		assertEquals(0, empty.getCount());
		click(start(up_button.class, up(3)), R.id.but_send_to_send);
		click(start(up_button.class, up(3)), R.id.but_send_to_send);
		read(QASAYED_3 + 1);
		up_button por = start(up_button.class, up(3));
		click(por, R.id.but_send_to_send);
		// All three sends must reach the server before the fetch, so QASAYED_3 counts 2 and the
		// next row counts 1.
		waitForPosts();
		click(por, R.id.but_get_fromser);
		ListView list = por.findViewById(R.id.listViewpormokhatab);
		waitFor(() -> list.getAdapter() != null);
		assertEquals(2, list.getCount());
		assertEquals("قصاید 3\n2.0", list.getItemAtPosition(0).toString());
		assertEquals("قصاید 4\n1.0", list.getItemAtPosition(1).toString());
		tap(list, 0);
		assertEquals("" + QASAYED_3, next(namayeshmtn.class).getIntent().getStringExtra("row"));
	}

	@Test
	public void searchFindsAWordInTheChosenBookOrSaysNotFound() throws Exception {
		Robolectric.buildActivity(MainActivity.class).setup();
		up_button search = start(up_button.class, up(4));
		((Spinner) search.findViewById(R.id.spinner_peymayesh)).setSelection(16);
		type(search, R.id.peymayeshedittext, "بی سرنامه 5");
		click(search, R.id.buttpymayesh_set);
		ListView list = search.findViewById(R.id.listViewpeymayesh);
		waitFor(() -> list.getAdapter() != null);
		assertEquals("بی سرنامه 5", list.getItemAtPosition(0));
		tap(list, 0);
		assertEquals("7394", next(namayeshmtn.class).getIntent().getStringExtra("row"));

		// This text is at row 5460, outside the chosen book's range, so the search reports not
		// found.
		type(search, R.id.peymayeshedittext, "قصاید 3");
		click(search, R.id.buttpymayesh_set);
		waitFor(() -> "یافت نشد".equals(ShadowToast.getTextOfLatestToast()));
	}
}
