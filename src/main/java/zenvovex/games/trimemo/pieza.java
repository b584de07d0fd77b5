/*
 * Models one tile: a transparent Rectangle serves as the touch area and as parent of a back sprite
 * (tapa) and a face sprite (grafico) that starts invisible. A release on the rectangle calls
 * seleccion, an empty hook that game overrides to pass picks to tomar. revelar and ocultar show
 * and hide the face, and eliminar fades both sprites and stops touches.
 */
package zenvovex.games.trimemo;

import android.opengl.GLES20;
import android.view.Display;
import android.view.MotionEvent;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.FadeInModifier;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class pieza {
private Sprite tapa;
private Sprite grafico;
private Rectangle rec;
private int id;
private Scene escena;
private Display pantalla;
private float ancho;
/**
 * Group id shared by the tiles of one set; -1 marks the unpaired tile.
 */
private int asignado;

public pieza(int ID,Display Pantalla, Scene Escena,float Ancho,TextureRegion Region_ficha,TextureRegion Region_ficha_real,int Asignado){
id =ID;
pantalla = Pantalla;
escena = Escena;
ancho =Ancho;
asignado = Asignado;
this.tapa =	new Sprite(0,0,		Region_ficha,	new VertexBufferObjectManager());
this.grafico = new Sprite(0,0,		Region_ficha_real,	new VertexBufferObjectManager());
this.grafico.setSize(ancho, ancho);
this.grafico.setAlpha(0);
this.grafico.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
this.tapa.setSize(ancho,ancho);
this.rec = new Rectangle(0, 0, ancho,ancho, new VertexBufferObjectManager()){
	 @Override
	 public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY){
		 if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP)
		 seleccion(id);
		 
	
	 return true;
}};
	rec.setAlpha((float)0.0);
	rec.attachChild(tapa);
	rec.attachChild(grafico);
	// The tile adds itself to the scene and to its touch areas when built, so callers only need to
	// position it.
	escena.attachChild(rec);
	escena.registerTouchArea(rec);
}

public int getId(){
	return id;
}
public void revelar(){
	grafico.setAlpha(1);
}
public void ocultar(){
	grafico.setAlpha(0);
}
public void eliminar(){
	grafico.registerEntityModifier(new AlphaModifier(0.5f,1,0));
	tapa.registerEntityModifier(new AlphaModifier(0.5f,1,0));
	// Unregistering the touch area keeps a cleared tile from being picked again; the rectangle
	// stays attached, only faded.
	escena.unregisterTouchArea(rec);
	
}

public void seleccion(int id){
	
}

private final FadeInModifier aparece = new FadeInModifier(0.5f);
private final FadeOutModifier desaparece = new FadeOutModifier(0.5f);

public void setPosition(float x,float y){
	rec.setPosition(x, y);
}
public int getAsignado(){
	return asignado;
}
}
