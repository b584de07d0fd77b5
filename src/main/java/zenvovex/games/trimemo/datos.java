/*
 * Keeps best times and the sound and music flags in SharedPreferences. A best time is stored under
 * a key made of modo followed by difficulty, and it is replaced only by a strictly faster time.
 */
package zenvovex.games.trimemo;

import android.content.SharedPreferences;

public class datos {
	private SharedPreferences archivo;
	public datos(SharedPreferences file){
		archivo = file;
	}
	public String getTime(int modo,int dif){
		 // Modo 3 with difficulty 6 uses key "36"; with no saved time, "Time: 59:59" (3599 s) acts
		 // as the record to beat.
		 return archivo.getString(String.valueOf(modo)+String.valueOf(dif), "Time: 59:59");
	}
	/**
	 * Expects exactly "Time: MM:SS"; "Time: 01:05" parses to 65 s, and an equal time is not saved.
	 */
	public boolean newtime(String time,int modo,int dif){
		boolean r = false;
		// "Time: MM:SS" compared as total seconds
		int nuevo = Integer.parseInt(time.substring(6, 8)) * 60 + Integer.parseInt(time.substring(9, 11));
		int guardado = Integer.parseInt(getTime(modo, dif).substring(6, 8)) * 60 + Integer.parseInt(getTime(modo, dif).substring(9, 11));
		if (nuevo<guardado){
			r = true;
			SharedPreferences.Editor editor = archivo.edit();
			editor.putString(String.valueOf(modo)+String.valueOf(dif),time);
			editor.commit();
		}
		return r;
	}
	public void sonido(boolean on){
		SharedPreferences.Editor editor = archivo.edit();
		editor.putBoolean("sonido",on);
		editor.commit();
	}
	public boolean sonido(){
		// Both flags default to true until written.
		return archivo.getBoolean("sonido", true);
	}
	public void musica(boolean on){
		SharedPreferences.Editor editor = archivo.edit();
		editor.putBoolean("musica",on);
		editor.commit();
	}
	public boolean musica(){
		return archivo.getBoolean("musica", true);
	}
}
