/*
 * Shows one auspicious-day record at a time from the string array resource muhurtam, where each
 * entry is a string of fields separated by "~". onCreate scans the array for the entry whose first
 * field equals today's date in dd/MM/yyyy form, stores its index in position, and passes it to
 * showData. showData splits that entry and copies its fields, in order, into the layout's text
 * views. The next and previous button handlers change the shared position and call showData again,
 * and position stays 0 when no entry carries today's date.
 */
package eclass.vaishnavism.com.tamil.garudanpanchangam;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/*
 * 
 * 
THis is to display Auspicious days to perform various naanmaiyana functions.*/
public class MuhurthamActivity extends ActionBarActivity {
	String[] mMuhurtamStr;
	TextView mtvDate, mtvYear,mtvMonth,mtvDayNumber,mtvDay,mtvdThithi,mtvdNakshatram,mtvdYogam,mtvdVelai,
	mtvdNeram,mtvdLagnam,mtvdSubhaMuhurthangal,mtvdKasaram,mtvdPanjagaPreetiDaanam,mtvdPaksham,mtvdMuhurthamStar;
	
	SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
    String dateInString = "1/04/2015";
	
    DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	Date date = new Date();
    /**
     * Computed once when the activity object is built, zero-padded like the records, so 5 April
     * 2015 gives "05/04/2015"; nothing in this class recomputes it while the screen stays open.
     */
    String findToday = dateFormat.format(date);
    /**
     * Index into mMuhurtamStr of the record on screen, shared by onCreate, showData's callers and
     * both button handlers.
     */
    int position=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.muhurtham);
		Resources res = getResources();

		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setIcon(R.drawable.ic_launcher);
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#348E00")));
		
		ArrayList<String> _alMuhurtam = new ArrayList<String>(); 
		
		Log.d("VC","Today is "+findToday);
		
		mMuhurtamStr = res.getStringArray(R.array.muhurtam);
		Log.d("VC","mMuhurtamStr length is "+mMuhurtamStr.length);
		for(int i=0; i < mMuhurtamStr.length ; i++)
		{
			_alMuhurtam.add(mMuhurtamStr[i]);
						
			String mStr[] = mMuhurtamStr[i].split("~");
			// The loop has no break, so if two records carry today's date the later index wins.
			if(mStr[0].equals(findToday))
			{
				position = i;
			
			}
			
		}
		
		showData(position);
		findViewById(R.id.relLayout);
		Log.d("Before", "Before new code");

	}

	public void showData(int position)
	{
					
			// String.split drops trailing empty fields, so each record needs a non-empty value at
			// index 14 or later for indices 0 to 14 to exist.
			String _mMuhurtamStr[] = mMuhurtamStr[position].split("~");
			
			
			Log.d("VC","Size of position is "+_mMuhurtamStr.length);
			Log.d("VC","Position is "+position);
			
			mtvDate = (TextView) findViewById(R.id.tvDate);
			mtvDate.setText(_mMuhurtamStr[0]);
			
			mtvYear = (TextView) findViewById(R.id.tvYear);
			mtvYear.setText(_mMuhurtamStr[1]);

			
			mtvMonth = (TextView) findViewById(R.id.tvMonth);
			mtvMonth.setText(_mMuhurtamStr[2]);
			
			mtvDayNumber = (TextView) findViewById(R.id.tvDayNumber);
			mtvDayNumber.setText(_mMuhurtamStr[3]);

			
			mtvDay = (TextView) findViewById(R.id.tvDay);
			mtvDay.setText(_mMuhurtamStr[4]);

			mtvdThithi= (TextView) findViewById(R.id.tvdThithi);
			mtvdThithi.setText(_mMuhurtamStr[5]);
			
			mtvdNakshatram = (TextView) findViewById(R.id.tvdNakshatram);
			mtvdNakshatram.setText(_mMuhurtamStr[6]);

			mtvdYogam = (TextView) findViewById(R.id.tvdYogam);
			mtvdYogam.setText(_mMuhurtamStr[7]);
			
			mtvdVelai= (TextView) findViewById(R.id.tvdVelai);
			mtvdVelai.setText(_mMuhurtamStr[8]);

			mtvdNeram= (TextView) findViewById(R.id.tvdNeram);
			mtvdNeram.setText(_mMuhurtamStr[9]);

			mtvdLagnam= (TextView) findViewById(R.id.tvdLagnam);
			mtvdLagnam.setText(_mMuhurtamStr[10]);

			mtvdSubhaMuhurthangal= (TextView) findViewById(R.id.tvdSubhaMuhurthangal);
			mtvdSubhaMuhurthangal.setText(_mMuhurtamStr[11]);

			mtvdKasaram= (TextView) findViewById(R.id.tvdKasaram);
			mtvdKasaram.setText(_mMuhurtamStr[12]);

			mtvdPanjagaPreetiDaanam= (TextView) findViewById(R.id.tvdPanjagaPreetiDaanam);
			mtvdPanjagaPreetiDaanam.setText(_mMuhurtamStr[13]);

			mtvdPaksham= (TextView) findViewById(R.id.tvdPaksham);
			mtvdPaksham.setText(_mMuhurtamStr[14]);
			
			mtvdMuhurthamStar= (TextView) findViewById(R.id.tvdMuhurthamStar);
			// Exactly 16 parts means field 15 is present and non-empty; an empty trailing field is
			// dropped by split, leaving 15 parts, and the else branch then clears any star text
			// left from the previous record.
			if(_mMuhurtamStr.length==16) // Muhurtham star field is optional
			{
				mtvdMuhurthamStar.setText(_mMuhurtamStr[15]);
				Log.d("VC","15 is "+_mMuhurtamStr[15]);
			}
			else
			{
				mtvdMuhurthamStar.setText("");
			}

			findViewById(R.id.relLayout);
		
	}
	
	public void nextMuhurtamPressed(View view)
	{
		// At the last index the handler wraps to the first record: with 100 records, position 99
		// becomes 0.
		if(position < (mMuhurtamStr.length-1))
		{
			position++;
			Log.d("VC","Position set is "+position);
			showData(position);
		}
		else
		{
			position=0;
		}
		showData(position);
	}
	
	public void prevMuhurtamPressed(View view)
	{
		// Previous does not wrap: at index 0 it stays at 0 and redisplays the first record.
		if(position > 0)
		{
			position--;
			Log.d("VC","Position set is "+position);
			showData(position);
		}
		else
		{
			position=0;
		}
		showData(position);
	}
	
}
