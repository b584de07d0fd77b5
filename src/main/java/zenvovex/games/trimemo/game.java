/*
 * Runs one round of a memory game: a dif×dif grid of tiles where each group of modo tiles (2 or 3)
 * shares a hidden face, and the player must reveal a whole group in one attempt to clear it.
 * onCreateResources loads the tile, face, font and panel assets, and onCreateScene reads the grid
 * size and mode from the launching intent, builds and shuffles the tiles through colocar_fichas,
 * and starts the clock. Each tile's touch calls tomar, which gathers picks in tomados and checks a
 * full set after a half-second delay. Once fewer than two tiles remain, tomar calls gane, which
 * slides the win panel over the screen.
 */
package zenvovex.games.trimemo;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.Random;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class game extends SimpleBaseGameActivity {
	private Camera camara;
	/**
	 * Screen size in pixels, captured in onCreateEngineOptions and later read to size the camera
	 * and the face button.
	 */
	private static int wid;
	private static int hei;
	//Regiones
	private TextureRegion gane_region;
	/**
	 * One back-of-tile region per grid cell, so 36 covers at most a 6×6 grid; every entry is cut
	 * from the same ficha.png image.
	 */
	private TextureRegion[] pieza_region;
	/**
	 * Face images ficha0 to ficha18; index 0 is kept for the unpaired tile, and the rest fill
	 * piezasLibres.
	 */
	private TextureRegion[] piezas_regiones;
	private TextureRegion botonface_region;
	//Texturas
	private BitmapTextureAtlas pieza_textura;
	private BitmapTextureAtlas 	gane_textura;
	private BitmapTextureAtlas 	gane_texto_textura;
	private BitmapTextureAtlas 	fuente_textura;
	private BitmapTextureAtlas 	fuentetime_textura;
	private BitmapTextureAtlas 	fuentetime2_textura;
	private BitmapTextureAtlas[] 	piezas_texturas;
	private BitmapTextureAtlas 	botonface_textura;
	
	private Font fuente_time;
	private Font fuente_texto;
	private Font fuente_gane;
	private Font fuente2_gane;
	/**
	 * Faces not yet given to a group; colocar_fichas removes a face once its group is full, so no
	 * two groups share a picture.
	 */
	private ArrayList<TextureRegion> piezasLibres;
	private 	Scene escena;
	/**
	 * Tiles revealed in the current attempt, in pick order; cleared when the delayed check
	 * finishes.
	 */
	private 	ArrayList<pieza> tomados;
	private pieza[] piezas;
	/**
	 * Tiles still on the board: starts at dif*dif and drops by modo for each cleared group.
	 */
	private int total;
	/**
	 * Checked by each tile's seleccion; false while a half-second check is pending, so no extra
	 * pick can enter tomados.
	 */
	private boolean touch;
	/**
	 * Tiles per group: tomar handles 2 and 3, and colocar_fichas divides by it when deciding on
	 * the unpaired tile.
	 */
	private int modo;
	private jukebox sonidos;
	private datos dato;
	//tiempo
	private clock time;
	private Text timeTexto;
	//errores
	private int errores = 0;
	private Text error;
	private Sprite gane;
	private Sprite botonface;
	
	private Random ran;
	/**
	 * Grid side length from the intent; the board holds dif*dif tiles.
	 */
	private int dif;
	/**
	 * Tile side in pixels, computed in onCreateScene so that dif tiles and dif+1 gaps fill the
	 * width.
	 */
	private float anchoP;
	
	private Text ganetexto;
	private Text ganetiempo;
	private Display pantalla;
	
	private ToFace face;
	
	@Override
	public EngineOptions onCreateEngineOptions() {
		WindowManager ManejadorVentanas = (WindowManager)this.getSystemService(WINDOW_SERVICE);
		pantalla = ManejadorVentanas.getDefaultDisplay();
		// The camera and RatioResolutionPolicy both use the display size, so scene coordinates map
		// to display pixels.
		wid = pantalla.getWidth();
		hei = pantalla.getHeight();
        camara = new Camera(0, 0, wid, hei);
        
        EngineOptions eo = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(wid, hei), camara);
		eo.getAudioOptions().setNeedsMusic(true);
		eo.getAudioOptions().setNeedsSound(true);
	
		return eo;
	}

	@Override
	protected void onCreateResources() {
		// 19 face images and 36 tile slots, the slots matching the largest 6×6 grid.
		piezas_regiones = new TextureRegion[19];
		pieza_region = new TextureRegion[36];
		piezas_texturas = new BitmapTextureAtlas[19];
		piezas = new pieza[36];
		pieza_textura 	= new BitmapTextureAtlas(this.getTextureManager(),128, 128,		TextureOptions.BILINEAR);
		gane_textura 	= new BitmapTextureAtlas(this.getTextureManager(),512, 512,		TextureOptions.BILINEAR);
		fuente_textura 	= new BitmapTextureAtlas(this.getTextureManager(),512, 512,		TextureOptions.BILINEAR);
		gane_texto_textura 	= new BitmapTextureAtlas(this.getTextureManager(),512, 512,		TextureOptions.BILINEAR);
		fuentetime2_textura 	= new BitmapTextureAtlas(this.getTextureManager(),512, 512,		TextureOptions.BILINEAR);
		fuentetime_textura 	= new BitmapTextureAtlas(this.getTextureManager(),512, 512,		TextureOptions.BILINEAR);
		botonface_textura 	= new BitmapTextureAtlas(this.getTextureManager(),256, 256,		TextureOptions.BILINEAR);
		tomados = new ArrayList<pieza>();
		piezasLibres = new ArrayList<TextureRegion>();
		gane_region 		= BitmapTextureAtlasTextureRegionFactory.createFromAsset(gane_textura,   this, "ganar.png",0,0);
		botonface_region 		= BitmapTextureAtlasTextureRegionFactory.createFromAsset(botonface_textura,   this, "botones/face.png",0,0);
		
        fuente_texto = FontFactory.createFromAsset(this.getFontManager(), this.getTextureManager(), 512, 512, TextureOptions.BILINEAR, this.getAssets(), "Font1.ttf", 16, true, Color.BLACK);
        fuente_time = FontFactory.createFromAsset(this.getFontManager(), this.getTextureManager(), 512, 512, TextureOptions.BILINEAR, this.getAssets(), "Font1.ttf", 16, true, Color.BLACK);
        fuente_gane = FontFactory.createFromAsset(this.getFontManager(), this.getTextureManager(), 512, 512, TextureOptions.BILINEAR, this.getAssets(), "Font1.ttf", 24, true, Color.BLACK);
        fuente2_gane = FontFactory.createFromAsset(this.getFontManager(), this.getTextureManager(), 512, 512, TextureOptions.BILINEAR, this.getAssets(), "Font1.ttf", 24, true, Color.BLACK);
    	ran = new Random();
    	face = new ToFace(this);
    	
    	dato = new datos(getSharedPreferences("config",MODE_PRIVATE));
		sonidos = new jukebox(mEngine,this);
		// Sound effects and music both follow the single sonido() preference.
		sonidos.onoffsonido(dato.sonido());
		sonidos.onoffmusica(dato.sonido());
		// Each cell gets its own region object, but all of them point at the same image at 0,0 of
		// one 128×128 atlas.
		for(int x=0;x<36;x++)
		pieza_region[x] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pieza_textura,   this, "Piezas/ficha.png",0,0);
		// Each face gets its own atlas; faces 1 to 18 become the 18 candidates that the first
		// nextInt(18) in colocar_fichas indexes.
		for(int x=0;x<19;x++){
			piezas_texturas[x] 	= new BitmapTextureAtlas(this.getTextureManager(),128, 128,		TextureOptions.BILINEAR);
			piezas_regiones[x] 		= BitmapTextureAtlasTextureRegionFactory.createFromAsset(piezas_texturas[x],   this, "Piezas/ficha"+String.valueOf(x)+".png",0,0);
			if(x>0)
			piezasLibres.add(piezas_regiones[x]);
			piezas_texturas[x].load();
		}
		pieza_textura.load();
		gane_textura.load();
		fuente_textura.load();
		fuentetime_textura.load();
		gane_texto_textura.load();
		fuentetime2_textura.load();
		fuente_texto.load();
		fuente_time.load();
		fuente_gane.load();
		fuente2_gane.load();
		botonface_textura.load();
	}

	@Override
	protected Scene onCreateScene() {
		
		escena = new Scene();
		escena.setBackground(new Background(1, 1, (float)0.1));
		Bundle bundle = this.getIntent().getExtras();
		// The key dificultad gives the grid side and modo gives the group size.
		if(bundle!=null){
			dif = bundle.getInt("dificultad");
			modo = bundle.getInt("modo");
		}
		// Posts the current time and settings when released; it sits on the win panel and consumes
		// its touches, so a tap on it does not close the game.
		botonface = new Sprite(0,0,botonface_region,getVertexBufferObjectManager()){
			 @Override
			 public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY){
				if(pSceneTouchEvent.isActionUp()){
					face.post(time.getTime(),String.valueOf(dif),modo==2?"Classic":"Trimemox");
				}
				
			 return true;
		}};
		botonface.setSize(wid*(float)0.2, wid*(float)0.2);
		// The win panel starts at the bottom-right corner, outside the camera, and gane moves it
		// to 0,0; the 1.01 scale leaves no screen edge showing.
		gane =  new Sprite(pantalla.getWidth(),pantalla.getHeight(), gane_region,getVertexBufferObjectManager()){ 
			
			@Override
			 public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY){
				 // Any release on the panel, once it is on screen, ends the activity.
				 if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP)
					 cerrar();
				
			 return true;
		}
		};
		gane.setSize(pantalla.getWidth()*(float)1.01, pantalla.getHeight()*(float)1.01);
		// Hidden until gane finds a new record; while shown it pulses through parpadeo.
		ganetexto=		new Text(pantalla.getWidth()*(float)0.2, pantalla.getHeight()*(float)0.6,		fuente_gane,"NEW BEST TIME",getVertexBufferObjectManager());
		ganetiempo=		new Text(pantalla.getWidth()*(float)0.2, pantalla.getHeight()*(float)0.4,		fuente_gane,	"MY TIME: 00:00",getVertexBufferObjectManager());
		ganetexto.registerEntityModifier(this.parpadeo);
		ganetexto.setVisible(false);
		gane.attachChild(ganetexto);
		gane.attachChild(ganetiempo);
		
		this.total = dif*dif;
		
		// Example with width 480 and dif 4: 480/4 - 4.8 - 1.2 = 114, and 4×114 plus 5 gaps of 4.8
		// gives exactly 480.
		anchoP = ((pantalla.getWidth()/dif)-((pantalla.getWidth()*(float)0.01))-((pantalla.getWidth()*(float)0.01)/dif));
		touch=true;
		colocar_fichas();
		
		// AndEngine sizes a Text's buffer from its initial string, so the long placeholder leaves
		// room for whatever the clock writes.
		timeTexto =		new Text(pantalla.getWidth()*(float)0.5, pantalla.getHeight()*(float)0.05,		fuente_time,"00000000000000000000000000",getVertexBufferObjectManager());
		error =		new Text(pantalla.getWidth()*(float)0.05, pantalla.getHeight()*(float)0.05,		fuente_texto,"Errores : 00000",getVertexBufferObjectManager());
		// Replaces the placeholder with the starting count, Errores: 0.
		errar();
		// The clock pushes each formatted time into timeTexto, and gane later reads that same text
		// as the final time.
		time = new clock(this) {
			
			@Override
			public void update(String cadena) {
				timeTexto.setText(cadena);
				
			}
		};
		
		time.start(1000);
		escena.attachChild(timeTexto);
		escena.attachChild(error);
		escena.attachChild(gane);
		escena.registerTouchArea(gane);
		// Registered after the panel, so it is offered the touch first.
		gane.attachChild(botonface);
		escena.registerTouchArea(botonface);
		return escena;
	}

	/**
	 * Creates every tile with its group id and face, then places the tiles in random order on the
	 * grid.
	 */
	public void colocar_fichas(){
		//asignacion
		int acu = 0;
		int acu2 = 0;
		int aux = 1;
		// Index into piezasLibres, which holds 18 entries at this point, for the first group's
		// face.
		int asignado= ran.nextInt(18);
		ArrayList <pieza> lista = new ArrayList<pieza>();
		// True when dif*dif is not a multiple of modo; for 5×5 with pairs, 25/2 = 12.5 > 12. Such
		// boards get one extra tile with face 0 and group -1, which no other tile shares, so the
		// remaining 24 tiles split into 12 pairs.
		if(((float)(dif*dif)/modo)>(((dif*dif)/modo))){
			piezas[acu] = new pieza(acu,pantalla,escena,anchoP,pieza_region[acu],piezas_regiones[0],-1){

				@Override
				public void seleccion(int id) {
					if(touch)
					tomar(id);
				}
			
			};
			lista.add(piezas[acu]);
			acu++;
		}
			// Group ids start at 1, leaving -1 to the extra tile.
			acu2++;
			for(int x =0;x<dif;x++){
				for(int y = 0;y<dif;y++){
					
					// aux counts the tiles already in the current group; past modo a new group
					// starts, the previous face leaves piezasLibres, and a fresh face is drawn
					// from what remains.
					if(aux>modo){
						acu2++;
						aux=1;
						piezasLibres.remove(asignado);
						asignado=ran.nextInt(piezasLibres.size());
					}
					// When the extra tile took index 0, only dif*dif-1 slots remain, so the last
					// pass of the loop adds nothing.
					if(acu < dif*dif){
					piezas[acu] = new pieza(acu,pantalla,escena,anchoP,pieza_region[acu],piezasLibres.get(asignado),acu2){

						@Override
						public void seleccion(int id) {
							if(touch)
							 tomar(id);
						}
					
					};
					lista.add(piezas[acu]);
					aux++;
					acu++;
					}
				}
				
			}
		//colocacion
				
		asignado= ran.nextInt(lista.size());
		acu=0;
			// For each cell a random remaining tile is taken from lista and removed, shuffling the
			// board while the cells fill column by column (x outer, y inner).
			for(int x =0;x<dif;x++){
					for(int y = 0;y<dif;y++){
						// Cell (x,y) sits at gap + x*(anchoP+gap) across and at 15% of the height
						// + gap + y*(anchoP+gap) down, with gap = 1% of the width; the top strip
						// is left for the clock and the error count.
						lista.get(asignado).setPosition((anchoP*x)+((pantalla.getWidth()*(float)0.01)*x)+(pantalla.getWidth()*(float)0.01), ((pantalla.getHeight()*(float)0.15)+(anchoP*y))+((pantalla.getWidth()*(float)0.01)*y)+(pantalla.getWidth()*(float)0.01));
						lista.remove(asignado);
						// nextInt needs a positive bound, so the draw is skipped once no tile is
						// left.
						if(lista.size()>0)
						asignado= ran.nextInt(lista.size());
						acu++;
					}
			}
		}
	
	
	/**
	 * A tile already in tomados is ignored; any other is revealed and added, and once modo tiles
	 * are held their group ids are compared, then a 0.5 s timer either clears the tiles or hides
	 * them again.
	 */
	public void tomar(int ID){
			if(tomados.contains(piezas[ID])==false){
			tomados.add(piezas[ID]);
			piezas[ID].revelar();
			sonidos.play(0);
			// Only the pick that completes the set starts a check; earlier picks just stay
			// revealed.
			if(tomados.size()==modo){
			if(modo==2){
				if(tomados.get(0).getAsignado()==tomados.get(1).getAsignado()){
					// Blocks further picks during the half-second reveal.
					touch=false;
					// The handler unregisters itself, so it fires only once.
					mEngine.registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback()
				{
				    @Override
				    public void onTimePassed(final TimerHandler pTimerHandler)
				    {
				    	mEngine.unregisterUpdateHandler(pTimerHandler);
				    	tomados.get(0).eliminar();
				    	tomados.get(1).eliminar();
				    	tomados.clear();
				    	sonidos.play(1);
				    	touch=true;
				    	// The test total < 2 also ends a board that has the extra tile: 25 - 12*2
				    	// = 1.
				    	total=total-modo;
				    	if(total < 2)
							gane();
				    }
			 }));
					
				}else{
					// A wrong set adds one error and shows its faces for half a second before
					// turning them back.
					errores++;
					errar();
					touch=false;
					mEngine.registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback()
				{
				    @Override
				    public void onTimePassed(final TimerHandler pTimerHandler)
				    {
				    	mEngine.unregisterUpdateHandler(pTimerHandler);
				    	tomados.get(0).ocultar();
				    	tomados.get(1).ocultar();
				    	tomados.clear();
				    	touch=true;
				    }
			 }));
				}
			}
			if(modo==3){
				// Triples match only when all three group ids are equal.
				if(tomados.get(0).getAsignado()==tomados.get(1).getAsignado() && tomados.get(0).getAsignado()==tomados.get(2).getAsignado()){
					touch=false;
					mEngine.registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback()
				{
				    @Override
				    public void onTimePassed(final TimerHandler pTimerHandler)
				    {
				    	mEngine.unregisterUpdateHandler(pTimerHandler);
				    	tomados.get(0).eliminar();
				    	tomados.get(1).eliminar();
				    	tomados.get(2).eliminar();
				    	tomados.clear();
				    	touch=true;
				    	// Example with 4×4 triples: 16 - 5*3 = 1, which ends the game.
				    	total=total-modo;
				    	if(total < 2)
				    		gane();
				    }
			 }));
					
				}else{
					errores++;
					errar();
					touch=false;
					mEngine.registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback()
				{
				    @Override
				    public void onTimePassed(final TimerHandler pTimerHandler)
				    {
				    	mEngine.unregisterUpdateHandler(pTimerHandler);
				    	tomados.get(0).ocultar();
				    	tomados.get(1).ocultar();
				    	tomados.get(2).ocultar();
				    	tomados.clear();
				    	touch=true;
				    }
			 }));
				}
			}	
				
			}
			}
				
		}
	/**
	 * Stops the clock, plays the win sound and pauses the music, then shows the record label when
	 * dato.newtime accepts this time for the mode and grid size. It copies the time onto the panel
	 * and moves the panel on screen, where a touch now closes the activity.
	 */
	public void gane(){
		time.stop();
		sonidos.play(2);
		sonidos.stopMusic();
		if(dato.newtime(timeTexto.getText().toString(),modo,dif))
		ganetexto.setVisible(true);
		
		ganetiempo.setText(timeTexto.getText());
		gane.setPosition(0, 0);
	}
	
	public void 	cerrar(){
		this.finish();
	}
	public void errar(){
		error.setText("Errores: "+String.valueOf(errores)+"");
	}
	/**
	 * Endless pulse: scales from 1 to 2 in 0.3 s, holds 0.2 s, then returns to 1 in 0.3 s, an 0.8
	 * s cycle; it is built with the activity, so onCreateScene can attach it.
	 */
	final LoopEntityModifier parpadeo = new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier((float)0.3,1,2),new DelayModifier((float)0.2),new ScaleModifier((float)0.3,2,1)));
	@Override
	protected void onSetContentView() {
		// Replaces the default content view with a FrameLayout that stacks the render surface and
		// a bottom-centred banner ad; the surface is added first, so the ad draws above it.
		final FrameLayout frameLayout = new FrameLayout(this);
		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		final AdView adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID"); 
		adView.refreshDrawableState();
		adView.setVisibility(AdView.VISIBLE);
		final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER);
		// Half of 50 dp, converted to pixels.
		adViewLayoutParams.topMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics())/2;
		AdRequest adRequest = new AdRequest(); 
		adView.loadAd(adRequest);
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine, this);
		// Reuses the base class's surface layout parameters, so the render view keeps its usual
		// sizing.
		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) super.createSurfaceViewLayoutParams());
		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		frameLayout.addView(adView, adViewLayoutParams);
		this.setContentView(frameLayout, frameLayoutLayoutParams );
	}
}
