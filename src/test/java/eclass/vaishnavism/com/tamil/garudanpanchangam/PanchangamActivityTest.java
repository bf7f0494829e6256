/*
 * Robolectric tests for the day screen. Each test opens it, drives it through its buttons, the
 * date view, the date picker or the options menu, and reads its fields back as text. Buttons are
 * found by their label under relLayout, and tests jump straight to a record by setting position or
 * calling showData. The press and text helpers are shared with the muhurtham test.
 */
package eclass.vaishnavism.com.tamil.garudanpanchangam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PanchangamActivityTest {
	/** Starts the day screen as the launcher does; today, when given, stands for the clock's date. */
	private static PanchangamActivity open(String today) {
		ActivityController<PanchangamActivity> controller = Robolectric.buildActivity(PanchangamActivity.class);
		// findToday must be set before setup, because the opening record is chosen in onCreate.
		if (today != null)
			controller.get().findToday = today;
		return controller.setup().get();
	}

	static void press(Activity activity, String word) {
		ArrayList<View> found = new ArrayList<>();
		// findViewsWithText matches the word as a case-insensitive substring and only the first
		// match is clicked, so the labels under relLayout must not contain one another.
		activity.findViewById(R.id.relLayout).findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
		// If no view matches, this throws, so a missing label fails the test at once.
		found.get(0).performClick();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void pick(DatePickerDialog dialog, int year, int month, int day) {
		// Months are zero-based as in Calendar, so 3 means April.
		dialog.updateDate(year, month, day);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs anything the click posted before the caller reads the
		// screen.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void opensOnTodaysRecordOrTheFirst() {
		assertEquals("12/04/2016", text(open("12/04/2016"), R.id.tvDate));
		assertEquals("08/04/2016", text(open(null), R.id.tvDate));
	}

	@Test
	public void nextAndPrevStopAtTheFirstRecordAndWrapAfterTheLast() {
		PanchangamActivity activity = open(null);
		press(activity, "Prev");
		assertEquals("08/04/2016", text(activity, R.id.tvDate));
		press(activity, "Next");
		assertEquals("09/04/2016", text(activity, R.id.tvDate));
		// Records run one per day from 08/04/2016 at position 0 to 17/04/2016 at position 9. From
		// 8, Next shows the last record, and one more Next wraps to the first.
		activity.position = 8;
		press(activity, "Next");
		assertEquals("17/04/2016", text(activity, R.id.tvDate));
		press(activity, "Next");
		assertEquals("08/04/2016", text(activity, R.id.tvDate));
	}

	@Test
	public void weekJumpsReachTheEndRecordsAndWrapPastThem() {
		PanchangamActivity activity = open(null);
		// 8 minus 7 lands on position 1, 09/04/2016. A second -7 would go below 0, so it stops at
		// the first record.
		activity.position = 8;
		press(activity, "-7");
		assertEquals("09/04/2016", text(activity, R.id.tvDate));
		press(activity, "-7");
		assertEquals("08/04/2016", text(activity, R.id.tvDate));
		// 2 plus 7 is exactly the last position, 9. From 3 the jump would pass it, so it wraps to
		// the first record.
		activity.position = 2;
		press(activity, "+7");
		assertEquals("17/04/2016", text(activity, R.id.tvDate));
		activity.position = 3;
		press(activity, "+7");
		assertEquals("08/04/2016", text(activity, R.id.tvDate));
	}

	@Test
	public void todayGoesBackToTodaysRecord() {
		PanchangamActivity activity = open("12/04/2016");
		press(activity, "Next");
		press(activity, "Today");
		assertEquals("12/04/2016", text(activity, R.id.tvDate));
	}

	@Test
	public void tappingTheDateShowsThePickedDaysRecordOrTheFirst() {
		PanchangamActivity activity = open(null);
		activity.findViewById(R.id.tvDate).performClick();
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		pick(dialog, 2016, 3, 9);
		assertEquals("09/04/2016", text(activity, R.id.tvDate));
		// 9 January has no record, so the screen falls back to the first record, 08/04/2016.
		pick(dialog, 2016, 0, 9);
		assertEquals("08/04/2016", text(activity, R.id.tvDate));
	}

	@Test
	public void dateButtonShowsThePickedDaysRecord() {
		PanchangamActivity activity = open(null);
		press(activity, "Date");
		// Showing a fragment commits through a transaction, so the looper must run before the
		// fragment can be found by its datePicker tag.
		shadowOf(Looper.getMainLooper()).idle();
		DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("datePicker");
		pick((DatePickerDialog) picker.getDialog(), 2016, 3, 15);
		assertEquals("15/04/2016", text(activity, R.id.tvDate));
	}

	@Test
	public void secondGroupsDropTheDashWithoutATimeAndTheSpecialEventIsOptional() {
		PanchangamActivity activity = open(null);
		// The name and the time are separated by two spaces.
		assertEquals("Dwitiyai  8-00 PM", text(activity, R.id.tvThithi1));
		// Record 0's second groups have no time, so only the name is shown.
		assertEquals("Tritiyai", text(activity, R.id.tvThithi2));
		assertEquals("Karthigai", text(activity, R.id.tvStar2));
		assertEquals("Preethi", text(activity, R.id.tvYogam2));
		assertEquals("Balava", text(activity, R.id.tvKaranam2));
		assertEquals("", text(activity, R.id.tvSplEvents));
		// Record 6, 14/04/2016, has a time in every second group and a special event.
		activity.showData(6);
		assertEquals("Navami  6-10 PM", text(activity, R.id.tvThithi2));
		assertEquals("Ayilyam  8-40 AM", text(activity, R.id.tvStar2));
		// Yogam and karanam times are shown without AM or PM.
		assertEquals("Dhruthi  7-20", text(activity, R.id.tvYogam2));
		assertEquals("Bava  10-45", text(activity, R.id.tvKaranam2));
		assertEquals("Tamil New Year", text(activity, R.id.tvSplEvents));
	}

	@Test
	public void aboutItemOpensTheAboutScreen() {
		PanchangamActivity activity = open(null);
		// The PopupMenu supplies a real Menu that the activity fills in onCreateOptionsMenu.
		Menu menu = new PopupMenu(activity, activity.findViewById(R.id.tvDate)).getMenu();
		activity.onCreateOptionsMenu(menu);
		activity.onOptionsItemSelected(menu.findItem(R.id.action_about));
		// Robolectric only records the started intent, so the About screen is built from it here.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(About.class.getName(), started.getComponent().getClassName());
		About about = Robolectric.buildActivity(About.class, started).setup().get();
		ArrayList<View> found = new ArrayList<>();
		about.getWindow().getDecorView().findViewsWithText(found, about.getString(R.string.about_text),
				View.FIND_VIEWS_WITH_TEXT);
		// Exactly one view in the About screen shows the about_text string.
		assertEquals(1, found.size());
	}
}
