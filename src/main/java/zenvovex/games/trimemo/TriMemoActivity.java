/*
 * Builds and runs the main menu of a memory game on AndEngine, then starts the game activity with
 * the chosen mode and difficulty. onCreateEngineOptions stores the display size in wid and hei,
 * and every later size and position is a fraction of them. onCreateResources loads textures, opens
 * the stored settings and applies them to the sound player. onCreateScene lays out the sprites:
 * two mode buttons set modo to 2 or 3 and slide in their pair of difficulty buttons, and those
 * buttons call play. onSetContentView puts the render surface and an ad banner in one FrameLayout,
 * and onBackPressed shows an interstitial.
 */
package zenvovex.games.trimemo;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.tapfortap.Interstitial;
import com.tapfortap.TapForTap;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.background.modifier.ColorBackgroundModifier;
import org.andengine.entity.scene.background.modifier.LoopBackgroundModifier;
import org.andengine.entity.scene.background.modifier.SequenceBackgroundModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.color.Color;

public class TriMemoActivity extends SimpleBaseGameActivity {
	/**
	 * Display width and height in pixels, read in onCreateEngineOptions before any sprite is
	 * built.
	 */
	private static int wid,hei;
	private Camera camara;
	private Scene escena;
	private Display pantalla;
	//Menu
	private BitmapTextureAtlas fondo_textura,boton_classic_textura,boton_tri_textura,boton_c4_textura,boton_c6_textura,
	boton_t3_textura,boton_t6_textura,config_textura;
	private TextureRegion fondo_region,boton_classic_region,boton_tri_region,boton_c4_region,boton_c6_region,
	boton_t3_region,boton_t6_region;
	private TiledTextureRegion config_region;
	private Sprite fondo,boton_classic,boton_tri,boton_c4,boton_c6,boton_t3,boton_t6;
	private TiledSprite config;
	/**
	 * 0 until a mode is picked, 2 for classic and 3 for tri; it is sent as the "modo" extra and
	 * stops a mode button from replaying its slide.
	 */
	private int modo = 0;
	//Objetos
	private datos dato;
	private jukebox sonidos;
	@Override
	public EngineOptions onCreateEngineOptions() {
		WindowManager ManejadorVentanas = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
		// The camera spans the whole display, so scene coordinates are screen pixels.
		pantalla = ManejadorVentanas.getDefaultDisplay();
		wid = pantalla.getWidth();
		hei = pantalla.getHeight();
		camara = new Camera(0,0,wid,hei);
		EngineOptions eo = new EngineOptions(true,ScreenOrientation.PORTRAIT_FIXED
				,new RatioResolutionPolicy(wid,hei)
				,camara);
		// Audio has to be enabled here, before the jukebox is created in onCreateResources.
		eo.getAudioOptions().setNeedsMusic(true);
		eo.getAudioOptions().setNeedsSound(true);
		return eo;
	}

	@Override
	protected void onCreateResources() {
		// Each atlas must be at least as large as the asset drawn into it at offset 0,0.
		fondo_textura = new BitmapTextureAtlas(getTextureManager(),512,512,TextureOptions.BILINEAR);
		boton_classic_textura = new BitmapTextureAtlas(getTextureManager(),256,128,TextureOptions.BILINEAR);
		boton_tri_textura = new BitmapTextureAtlas(getTextureManager(),256,128,TextureOptions.BILINEAR);
		boton_c4_textura = new BitmapTextureAtlas(getTextureManager(),512,128,TextureOptions.BILINEAR);
		boton_c6_textura = new BitmapTextureAtlas(getTextureManager(),512,128,TextureOptions.BILINEAR);
		boton_t3_textura = new BitmapTextureAtlas(getTextureManager(),512,128,TextureOptions.BILINEAR);
		boton_t6_textura = new BitmapTextureAtlas(getTextureManager(),512,128,TextureOptions.BILINEAR);
		config_textura = new BitmapTextureAtlas(getTextureManager(),256,128,TextureOptions.BILINEAR);
		fondo_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(fondo_textura, this,"menu.png", 0, 0);
		boton_classic_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(boton_classic_textura, this,"botones/boton_classic.png", 0, 0);
		boton_tri_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(boton_tri_textura, this,"botones/boton_trimemox.png", 0, 0);
		boton_c4_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(boton_c4_textura, this,"botones/C4x4.png", 0,0);
		boton_c6_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(boton_c6_textura, this,"botones/C6x6.png", 0, 0);
		boton_t3_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(boton_t3_textura, this,"botones/T3x3.png", 0, 0);
		boton_t6_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(boton_t6_textura, this,"botones/T6x6.png", 0, 0);
		// Split into 2 columns and 1 row; the touch handler uses tile 0 for sound on and tile 1
		// for sound off.
		config_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(config_textura, this,"config.png", 0, 0,2,1);
		// Regions only draw after their atlas is loaded to the GPU.
		fondo_textura.load();
		boton_classic_textura.load();
		boton_tri_textura.load();
		boton_c4_textura.load();
		boton_c6_textura.load();
		boton_t3_textura.load();
		boton_t6_textura.load();
		config_textura.load();
		// Uses the private preferences file "config"; the stored flags are applied to the player
		// right away.
		dato = new datos(getSharedPreferences("config",MODE_PRIVATE));
		sonidos = new jukebox(mEngine, this);
		sonidos.onoffmusica(dato.musica());
		sonidos.onoffsonido(dato.sonido());
		}

	@Override
	protected Scene onCreateScene() {
		escena = new Scene();
		allSpriteRegister();
		return escena;
	}
	public void allSpriteRegister(){
		// Loops white to black and back, 2 s each way, so one cycle takes 4 s.
		Background back = new Background(Color.WHITE);
		back.registerBackgroundModifier(new LoopBackgroundModifier(new SequenceBackgroundModifier(
				new ColorBackgroundModifier(2.0f,Color.WHITE,Color.BLACK)
				,new ColorBackgroundModifier(2.0f,Color.BLACK,Color.WHITE)
				)));
		escena.setBackground(back);

		fondo = new Sprite(0,0,fondo_region,getVertexBufferObjectManager()){
            @Override
            protected void onManagedDraw(GLState pGLState, Camera pCamera){
                pGLState.enableDither();
                super.onManagedDraw(pGLState, pCamera);
            }
        };
        // Stretched to the full screen without keeping its aspect ratio.
        fondo.setSize(wid, hei);
        escena.attachChild(fondo);
        
        // One tap turns sound and music on or off together, saves both flags and switches the
        // tile.
        config = new TiledSprite(0,0,config_region,getVertexBufferObjectManager()){
        	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Each handler fires once per tap on release, not on press or move.
				if (MotionEvent.ACTION_UP == pSceneTouchEvent.getAction()) {
					// The decision reads only the stored sound flag; music is always written to
					// match it.
					if (dato.sonido()){
						dato.sonido(false);
						dato.musica(false);
						// Music is stopped before it is switched off so nothing keeps playing.
						sonidos.stopMusic();
						sonidos.onoffmusica(false);
						sonidos.onoffsonido(false);
						config.setCurrentTileIndex(1);
					}else{
						dato.sonido(true);
						dato.musica(true);
						sonidos.onoffmusica(true);
						sonidos.playMusic();
						sonidos.onoffsonido(true);
						config.setCurrentTileIndex(0);
					}
				}
				// Returns the superclass result, so the tap is not reported as consumed here.
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        	}
        };
        // Square, 10% of the width, with its bottom-right corner at 90% of each axis; at 480×800
        // that is 48×48 at (384, 672).
        config.setSize(wid*0.1f, wid*0.1f);
        config.setPosition(wid*0.9f-config.getWidth(), hei*0.9f-config.getHeight());
        if (!dato.sonido()){
        	config.setCurrentTileIndex(1);
        }
        escena.attachChild(config);
        escena.registerTouchArea(config);
		
		boton_classic = new Sprite (0,0,boton_classic_region,getVertexBufferObjectManager()){
        	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (MotionEvent.ACTION_UP == pSceneTouchEvent.getAction()) {
					// menu_clasico runs only when classic is not already active, and modo is set
					// after that check.
					if (modo != 2){
						menu_clasico();
					}
					modo = 2;
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        	}
        };
		boton_tri = new Sprite (0,150,boton_tri_region,getVertexBufferObjectManager()){
        	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (MotionEvent.ACTION_UP == pSceneTouchEvent.getAction()) {
					if (modo != 3){
						menu_tri();
					}
					modo = 3;
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        	}
        };
        // Aspect ratio of the classic region, read before any resize; a 256×128 region gives 2.0,
        // so at wid 480 the mode buttons become 240×120.
        float rel = boton_classic.getWidth()/boton_classic.getHeight(); 
        boton_classic.setSize(wid*0.5f, (wid*0.5f)/rel);
        boton_classic.setPosition(0, hei*0.4f);
        boton_tri.setSize(wid*0.5f, (wid*0.5f)/rel);
        boton_tri.setPosition(wid*0.5f, hei*0.4f);
        escena.attachChild(boton_classic);
        escena.attachChild(boton_tri);
        escena.registerTouchArea(boton_classic);
        escena.registerTouchArea(boton_tri);
        // Over 1 s the classic button moves from the right edge to x 0 at 35% height, replacing
        // the y set just above.
        boton_classic.registerEntityModifier(new PathModifier(1f,new PathModifier.Path(2)
        .to(wid, hei*0.35f)
        .to(wid*0f, hei*0.35f)));
        // The tri button enters from just past the left edge and stops at half the width.
        boton_tri.registerEntityModifier(new PathModifier(1f,new PathModifier.Path(2)
        .to(boton_classic.getWidth()*-1.0f, hei*0.35f)
        .to(wid*0.5f, hei*0.35f)));
        
        // Each difficulty button plays sound 0, sets modo to its own mode and launches the game:
        // c4 with 4, c6 with 6, t3 with 3, t6 with 6.
        boton_c4 = new Sprite(0,0,boton_c4_region,getVertexBufferObjectManager()){
        	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        		if (MotionEvent.ACTION_UP == pSceneTouchEvent.getAction()) {
					sonidos.play(0);
					modo = 2;
					play(4);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        	}
        };
		boton_c6 = new Sprite(0,0,boton_c6_region,getVertexBufferObjectManager()){
        	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        		if (MotionEvent.ACTION_UP == pSceneTouchEvent.getAction()) {
					sonidos.play(0);
					modo = 2;
					play(6);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        	}
        };
		boton_t3 = new Sprite(0,0,boton_t3_region,getVertexBufferObjectManager()){
        	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        		if (MotionEvent.ACTION_UP == pSceneTouchEvent.getAction()) {
					sonidos.play(0);
					modo = 3;
					play(3);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        	}
        };
		boton_t6 = new Sprite(0,0,boton_t6_region,getVertexBufferObjectManager()){
        	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        		if (MotionEvent.ACTION_UP == pSceneTouchEvent.getAction()) {
					sonidos.play(0);
					modo = 3;
					play(6);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        	}
        };
        // All four use the classic ratio rel, so at wid 480 each is 192×96; c4 and c6 sit on the
        // left and t3 and t6 on the right.
        boton_c4.setSize(wid*0.4f, (wid*0.4f)/rel);
        boton_c4.setPosition(wid*0.05f, hei*0.55f);
        boton_c6.setSize(wid*0.4f, (wid*0.4f)/rel);
        boton_c6.setPosition(wid*0.05f, hei*0.7f);
        boton_t3.setSize(wid*0.4f, (wid*0.4f)/rel);
        boton_t3.setPosition(wid*0.55f, hei*0.55f);
        boton_t6.setSize(wid*0.4f, (wid*0.4f)/rel);
        boton_t6.setPosition(wid*0.55f, hei*0.7f);
        escena.attachChild(boton_c4);
        escena.attachChild(boton_c6);
        escena.attachChild(boton_t3);
        escena.attachChild(boton_t6);
        escena.registerTouchArea(boton_c4);
        escena.registerTouchArea(boton_c6);
        escena.registerTouchArea(boton_t3);
        escena.registerTouchArea(boton_t6);
        // Music starts only after the whole scene is built, and only if the stored flag allows it.
        if (dato.musica()){
        	sonidos.playMusic();
        }
	}
    /**
     * Sends the tri buttons to the right edge, then slides c4 and c6 from where they are to 60% of
     * the width over 0.5 s; at wid 480 c4 moves from x 24 to 288.
     */
    public void menu_clasico(){
    	boton_t3.setPosition(wid, boton_t3.getY());
    	boton_t6.setPosition(wid, boton_t6.getY());
    	boton_c4.registerEntityModifier(new PathModifier(0.5f, new PathModifier.Path(2).
    		    to(boton_c4.getX(), boton_c4.getY()).
    		    to(wid*0.6f, boton_c4.getY())));
    	boton_c6.registerEntityModifier(new PathModifier(0.5f, new PathModifier.Path(2).
    		    to(boton_c6.getX(), boton_c6.getY()).
    		    to(wid*0.6f, boton_c6.getY())));
    	sonidos.play(1);
    }
    /**
     * Mirrors menu_clasico with the pairs swapped, so after a switch the returning buttons slide
     * left from x = wid.
     */
    public void menu_tri(){
    	boton_c4.setPosition(wid, boton_c4.getY());
    	boton_c6.setPosition(wid, boton_c6.getY());
    	boton_t3.registerEntityModifier(new PathModifier(0.5f, new PathModifier.Path(2).
    		    to(boton_t3.getX(), boton_t3.getY()).
    		    to(wid*0.6f, boton_t3.getY())));
    	boton_t6.registerEntityModifier(new PathModifier(0.5f, new PathModifier.Path(2).
    		    to(boton_t6.getX(), boton_t6.getY()).
    		    to(wid*0.6f, boton_t6.getY())));
    	sonidos.play(1);
    }
    /**
     * Sends the current modo, so the caller must set modo before calling; each difficulty button
     * does so.
     */
    public void play(int d){
    	Intent intent = new Intent (this,game.class);
    	intent.putExtra("dificultad", d);
    	intent.putExtra("modo", modo);
    	startActivity(intent);
    }
    /**
     * Replaces the default content view so the ad banner can sit over the render surface.
     */
    @Override
	protected void onSetContentView() {
		final FrameLayout frameLayout = new FrameLayout(this);
		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,FrameLayout.LayoutParams.FILL_PARENT);
		AdView publicidad = new AdView(this,AdSize.BANNER,"YOUR_AD_UNIT_ID");
		publicidad.refreshDrawableState();
		publicidad.setVisibility(View.VISIBLE);
		final FrameLayout.LayoutParams publicidadLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		// 50 dp in pixels, halved; at density 2.0 that is 50 px.
		publicidadLayoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,getResources().getDisplayMetrics()) / 2;
		final AdRequest peticion = new AdRequest();
		publicidad.loadAd(peticion);
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		// The renderer has to be set on the surface before it is added to the layout.
		this.mRenderSurfaceView.setRenderer(this.mEngine, this);

		final FrameLayout.LayoutParams surfaceViewLayoutParams =  new FrameLayout.LayoutParams(super.createSurfaceViewLayoutParams());
		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		// Added after the surface, so the banner is drawn on top of the game.
		frameLayout.addView(publicidad, publicidadLayoutParams);
		this.setContentView(frameLayout, frameLayoutLayoutParams);
		TapForTap.initialize(this, "YOUR_TAPFORTAP_API_KEY");
		// The interstitial is prepared here so it is ready by the time back is pressed.
		Interstitial.prepare(this);
	}
    @Override
    public void onBackPressed() {
    	// Shows the interstitial before the superclass closes the activity.
    	Interstitial.show(this);
    	super.onBackPressed();
    }
}
