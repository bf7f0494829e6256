/*
 * Robolectric builds the named activity through its full lifecycle. Its decor view is then walked
 * for visible text views with text, which are sorted by their vertical screen position and
 * printed, and the same decor view is drawn into a bitmap saved as PNG. The name is resolved
 * inside this class's package, so it must be a simple class name.
 */
package eclass.vaishnavism.com.tamil.garudanpanchangam;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/*
The start, not a test: `mvn -q test -Dtest=Launch -Dactivity=MuhurthamActivity` starts that screen
(PanchangamActivity by default) under Robolectric as the launcher does, prints its texts top to
bottom and draws it to target/<activity>.png.*/
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Test
	public void start() throws Exception {
		String name = System.getProperty("activity", "PanchangamActivity");
		Class<? extends Activity> type = Class.forName(getClass().getPackage().getName() + "." + name)
				.asSubclass(Activity.class);
		View screen = Robolectric.buildActivity(type).setup().get().getWindow().getDecorView();
		List<TextView> texts = new ArrayList<>();
		collect(screen, texts);
		// This sorts by the top edge on screen; views on the same row keep their tree order
		// because List.sort is stable.
		texts.sort(Comparator.comparingInt(Launch::top));
		for (TextView text : texts)
			System.out.println(text.getText());
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private static void collect(View view, List<TextView> texts) {
		// An invisible or gone view ends the walk for its whole subtree, so hidden children are
		// never printed.
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).length() > 0)
			texts.add((TextView) view);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collect(((ViewGroup) view).getChildAt(i), texts);
	}

	private static int top(View view) {
		// getLocationOnScreen fills x and then y, so index 1 is the top edge.
		int[] place = new int[2];
		view.getLocationOnScreen(place);
		return place[1];
	}
}
