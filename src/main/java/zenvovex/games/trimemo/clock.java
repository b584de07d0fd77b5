/*
 * Counts elapsed time in minutes and seconds on a java.util.Timer, building "Time: MM:SS" text on
 * every tick and passing it to update.
 */
package zenvovex.games.trimemo;

import android.content.Context;

import java.util.Timer;
import java.util.TimerTask;

public class clock {
	int min,seg;
	Timer time;
	Context contexto;
	public clock(Context Contexto){
		min = 0;
		seg = 0;
		contexto = Contexto;
		time = new Timer();
	}
	/**
	 * The first tick runs with no delay, so seg is already 1 right after start.
	 */
	public void start(long mili){
		time.schedule(
			new TimerTask(){
				@Override
				public void run() {
					tick();
				}
		}
		, 0, mili);
	}
	public void tick(){
		String catm = new String();
		String cats = new String();
		seg++;
		// At 59 seconds the next tick sets seg to 0 and adds one minute.
		if (seg == 60){
			seg = 0;
			min++;
		}
		if (min < 10){
			catm = "0";
		}
		catm = catm + String.valueOf(min)+":";
		if (seg < 10){
			cats = "0";
		}
		cats = cats + String.valueOf(seg);
		// 1 minute 5 seconds gives "Time: 01:05".
		update("Time: "+catm+cats);
	}
	public void update(String str){
	}
	public String getTime(){
		// Not zero-padded: 1 minute 5 seconds gives "1:5".
		return String.valueOf(min)+":"+String.valueOf(seg);
	}
	public void stop(){
		// A Timer cannot be scheduled again once cancelled, so start cannot be called after stop.
		time.cancel();
	}
}
