/*
 * Holds the game's sound effects and its looping music, each gated by its own on/off flag. The
 * constructor loads three effects (0 turn, 1 match, 2 win) and the music track; a load failure is
 * only printed, and that slot stays null.
 */
package zenvovex.games.trimemo;

import android.content.Context;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;

public class jukebox {
	private Sound[] sonido;
	private Music musica;
	private boolean onmusica;
	private boolean onsonido;
	private Engine motor;
	public jukebox(Engine Motor,Context contexto) {
		motor=Motor;
		SoundFactory.setAssetBasePath("sound/");
		sonido = new Sound[10];
		onsonido = true;
		onmusica = true;
        try {
				sonido[0] = SoundFactory.createSoundFromAsset(motor.getSoundManager(), contexto, "turn.mp3");
				sonido[1] = SoundFactory.createSoundFromAsset(motor.getSoundManager(), contexto, "acert.mp3");
				sonido[2] = SoundFactory.createSoundFromAsset(motor.getSoundManager(), contexto, "win.mp3");
				musica = MusicFactory.createMusicFromAsset(motor.getMusicManager(), contexto, "sound/musica.mp3");
				musica.setLooping(true);
		} catch (final IllegalStateException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}
        
        		
    }
		/**
		 * The index points into the array filled by the constructor, where only 0 to 2 are loaded.
		 */
		public void play(int i){
			if(onsonido)
			sonido[i].play();
		}
		public void playMusic(){
			if(onmusica)
			musica.play();
		}
		/**
		 * Pauses rather than stops, so playMusic resumes from the same point.
		 */
		public void stopMusic(){
			if(onmusica)
			musica.pause();
		}
		public void onoffsonido(boolean On){
			onsonido = On;
		}
		public void onoffmusica(boolean On){
			// Pauses before clearing the flag, because stopMusic does nothing once onmusica is
			// false.
			if(On==false)
				stopMusic();
			onmusica = On;
		}
}
