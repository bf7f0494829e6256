/*
 * Robolectric tests for the muhurtham screen, reusing the day screen test's press and text
 * helpers. Each test starts the activity, can first fix findToday so that the record chosen at
 * creation is known, and checks the shown date and star as Prev and Next move through the records.
 */
package eclass.vaishnavism.com.tamil.garudanpanchangam;

import static eclass.vaishnavism.com.tamil.garudanpanchangam.PanchangamActivityTest.press;
import static eclass.vaishnavism.com.tamil.garudanpanchangam.PanchangamActivityTest.text;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MuhurthamActivityTest {
	/** Starts the muhurtham screen as its launcher entry does; today, when given, stands for the clock's date. */
	private static MuhurthamActivity open(String today) {
		ActivityController<MuhurthamActivity> controller = Robolectric.buildActivity(MuhurthamActivity.class);
		// findToday has to be set on the unstarted activity, before setup runs onCreate, or it has
		// no effect on the opening record.
		if (today != null)
			controller.get().findToday = today;
		return controller.setup().get();
	}

	@Test
	public void opensOnTodaysRecordOrTheFirst() {
		assertEquals("06/05/2016", text(open("06/05/2016"), R.id.tvDate));
		// With the real date, no record matches in this test, so the first record, 21/04/2016, is
		// shown.
		assertEquals("21/04/2016", text(open(null), R.id.tvDate));
	}

	@Test
	public void prevStaysAtTheFirstNextWrapsAndTheStarIsOptional() {
		MuhurthamActivity activity = open(null);
		assertEquals("Chithirai", text(activity, R.id.tvdMuhurthamStar));
		press(activity, "Prev");
		assertEquals("21/04/2016", text(activity, R.id.tvDate));
		press(activity, "Next");
		assertEquals("27/04/2016", text(activity, R.id.tvDate));
		// This record has no star, so the star field is blank and does not keep the previous
		// record's text.
		assertEquals("", text(activity, R.id.tvdMuhurthamStar));
		press(activity, "Next");
		press(activity, "Next");
		assertEquals("12/05/2016", text(activity, R.id.tvDate));
		// 12/05/2016 is the last record, three steps after the first, so one more Next wraps back
		// to 21/04/2016.
		press(activity, "Next");
		assertEquals("21/04/2016", text(activity, R.id.tvDate));
	}
}
