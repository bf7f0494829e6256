/*
 * The screen that the day screen's about menu item starts. It only inflates the about layout,
 * which holds the about text.
 */
package eclass.vaishnavism.com.tamil.garudanpanchangam;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

/*
This says what the app is.*/
public class About extends ActionBarActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}
}
