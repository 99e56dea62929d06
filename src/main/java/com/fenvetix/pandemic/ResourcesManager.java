/*
 * Holds one shared set of AndEngine graphics, fonts, music and sounds for the game's screens, and
 * loads them from the APK assets on request. prepareManager must run first, because every loader
 * reads the engine and activity it stores. Each screen group works the same way. A load method
 * sets the static asset base path, creates regions in an atlas, packs the atlas if it is buildable
 * and uploads it. Separate load and unload methods then re-upload or release an atlas that was
 * already built. The public region, font, music and sound fields hold the results for other
 * classes to read.
 */
package com.fenvetix.pandemic;

import android.content.res.AssetManager;
import android.graphics.Color;

import com.makersf.andengine.extension.collisions.opengl.texture.region.PixelPerfectTextureRegion;
import com.makersf.andengine.extension.collisions.opengl.texture.region.PixelPerfectTextureRegionFactory;
import com.makersf.andengine.extension.collisions.opengl.texture.region.PixelPerfectTiledTextureRegion;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

/**
 * A single instance is created eagerly. Its constructor does no work, so the fields stay null
 * until prepareManager and the matching load method have run.
 */
public class ResourcesManager
{
    //---------------
    // VARIABLES
    //---------------
	public static final ResourcesManager INSTANCE = new ResourcesManager();
	
    /**
     * Set only by prepareManager. It supplies the music and sound managers used when audio is
     * created.
     */
    public Engine engine;
    /**
     * Every loader uses this as the texture manager, font manager and asset source, so a null here
     * fails on the first load call.
     */
    public GameActivity activity;
    public Camera camera;
    public VertexBufferObjectManager vbom;
    public AssetManager assetManager;
    
    /**
     * Menu track, created in loadMenuAudio. It stays null if creation throws.
     */
    Music music = null;
    /**
     * City and forest tracks, both created in loadGameAudio.
     */
    Music musicCity = null;
    Music musicForest = null;
    
    /**
     * Bullet-impact effect from loadGameSound; soButton below comes from loadMenuSound.
     */
    Sound impactBasic = null;
    Sound soButton = null;

    //---------------
    // TEXTURES
    //---------------
    private BitmapTextureAtlas splashTextureAtlas;
    /**
     * Buildable atlases take regions without coordinates and pack them when build is called. Plain
     * BitmapTextureAtlas fields, such as splashTextureAtlas, need explicit positions instead.
     */
    private BuildableBitmapTextureAtlas menuTextureAtlas;
    public ITextureRegion splash_region;
    public ITextureRegion menu_background_region;
    public ITextureRegion menu_title_region;
    public ITextureRegion beta_region;

    public ITextureRegion play_region;
    public ITextureRegion play_region_press;
    public ITextureRegion options_region;
    public ITextureRegion options_region_press;
    public ITextureRegion credits_region;
    public ITextureRegion credits_region_press;
    
    //OPTIONS
    public BuildableBitmapTextureAtlas OptionsTextureAtlas;
    
    public ITextureRegion options_background_region;
    /**
     * Tiled regions whose image is cut into two columns by one row, giving two frames each.
     */
    public ITiledTextureRegion music_region;
    public ITiledTextureRegion sound_region;
    public ITiledTextureRegion vibrate_region;
    public ITextureRegion options_title_region;
    
    //CREDITS
    public BuildableBitmapTextureAtlas CreditsTextureAtlas;
    public ITextureRegion credits_background_region;
    public ITextureRegion credits_text;
    

    //LEVELGAME Texture
    public BuildableBitmapTextureAtlas levelGameTextureAtlas;
    public ITextureRegion levelgame_title_region;
    public ITextureRegion levelgame_background_region;
    
    public ITextureRegion citylevel_region;
    public ITextureRegion citylevel_region_touched;
    public ITextureRegion forestlevel_region;
    public ITextureRegion forestlevel_region_touched;
    
    //GAME
    public BuildableBitmapTextureAtlas GameTextureAtlas;
    /**
     * One small atlas per pixel-perfect image, with each image placed at 0,0, so each atlas size
     * bounds its image.
     */
    public BitmapTextureAtlas perfectGameTextureAtlasBullets;
    public BitmapTextureAtlas perfectGameTextureAtlasBulletsSplit;
    public BitmapTextureAtlas perfectGameTextureAtlasBulletsJefeCitty;
    public BitmapTextureAtlas perfectGameTextureAtlasBulletsJefeForest;
    
    
    public PixelPerfectTextureRegion bulletPlayerRegion;
    public PixelPerfectTextureRegion bulletSplitRegion;
    
    public PixelPerfectTextureRegion bulletJefeCityRegion;
    public PixelPerfectTextureRegion bulletJefeForestRegion;
    
    
    public BitmapTextureAtlas PerfectGameTextureAtlasPlayer;
    public BitmapTextureAtlas PerfectGameTextureAtlasZombie;
    public BitmapTextureAtlas PerfectGameTextureAtlasZombie2;
    public BitmapTextureAtlas PerfectGameTextureAtlasZombie3;
    
    public BitmapTextureAtlas PerfectGameTextureAtlasBigBossZombie;
    
    public BitmapTextureAtlas PerfectGameTextureAtlasZombieJefe;
    public BitmapTextureAtlas PerfectGameTextureAtlasSurgeonZombi;
    public BitmapTextureAtlas PerfectGameTexureAtlasZombieSpliter;
    
    /**
     * Animated sprites whose frame counts come from the column and row counts passed in
     * loadGameSpriteGraphics and the two boss loaders.
     */
    public PixelPerfectTiledTextureRegion playerRegion;
    public PixelPerfectTiledTextureRegion zombieRegion;
    public PixelPerfectTiledTextureRegion zombie2Region;
    public PixelPerfectTiledTextureRegion zombie3Region;
    
    public PixelPerfectTiledTextureRegion BigBossRegion;
	public PixelPerfectTiledTextureRegion zombieSpliterRegion;
    public PixelPerfectTiledTextureRegion zombieJefeRegion;
    public PixelPerfectTiledTextureRegion surgeonZombiRegion;
    /**
     * Both backgrounds are packed into GameTextureAtlas together, whichever level is played.
     */
    public ITextureRegion backgroundGameRegion;
    public ITextureRegion backgroundGameForestRegion;

    
    public ITextureRegion HUDzombi;
    public ITextureRegion HUDheart;
    public ITiledTextureRegion playerBloodRegion;
    public ITextureRegion fingerRegion;
    
    public ITextureRegion resumeRegion;
    public ITextureRegion resumeRegion_press;
    public ITextureRegion restartButtonRegion;
    public ITextureRegion restartButtonRegion_press;
    public ITextureRegion backmenuButtonRegion;
    public ITextureRegion backmenuButtonRegion_press;
    public ITextureRegion GameoverRegion;
    public ITextureRegion winplayer;
    
    /**
     * The only Font this class creates, built in loadMenuFonts.
     */
    public Font font;
    
    
    //---------------------------------------------
    // SPLASH SCREEN RESOURCES
    //---------------------------------------------
    public void loadSplashScreen()
    {
        // The factory base path is static and shared, so it is set right before each group of
        // createFromAsset calls. Otherwise a path left by another loader would redirect these file
        // names.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/splash/");
        // A plain atlas with the image placed explicitly at 0,0, so the 1080 by 1920 size must
        // cover the whole splash image.
        splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 1080, 1920, TextureOptions.BILINEAR);
        splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "splashFenvetix.jpg", 0, 0);
        // The GPU upload happens here; until then the region has no texture data to draw.
        splashTextureAtlas.load();
    }
    public void unloadSplashScreen()
    {
        // Frees the GPU texture and drops the region. Calling loadSplashScreen again builds a
        // fresh atlas.
        splashTextureAtlas.unload();
        splash_region = null;
    }
    
    //---------------------------------------------
    // MENU RESOURCES
    //---------------------------------------------
    public void loadMenuResources()
    {
        // Steps run in this order: graphics, user data, menu music, button sound, then font. Each
        // one needs the engine and activity set by prepareManager.
        loadMenuGraphics();
        loadSharedPreferences();
        loadMenuAudio();
        loadMenuSound();
        loadMenuFonts();
    }
    private void loadMenuGraphics()
    {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
        // All nine menu images must pack into this 1920 by 1920 area. If they do not, build throws
        // TextureAtlasBuilderException, the catch below only logs it, and the atlas is never
        // loaded.
        menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1920, 1920, TextureOptions.BILINEAR);
        
        menu_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "fondoMENU.jpg");
        menu_title_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "title.png");
        //version beta
        beta_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "beta.png");
        
        //boton play
        play_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "play.png");
        options_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "options.png");
        credits_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "credits.png");
        
        // Each _press region is the alternate image for the button region of the same name above.
        play_region_press = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "playPULSA.png");
        options_region_press = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "optionsPULSA.png");
        credits_region_press = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "creditsPULSA.png");
        
        try
        {
            // BlackPawn packing with 0 border spacing, 1 pixel of spacing between sources and 0
            // padding. The one-pixel gap keeps bilinear filtering from sampling a neighbouring
            // image.
            this.menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            // Loading inside the try means a failed build skips the upload.
            this.menuTextureAtlas.load();
        }
        catch (TextureAtlasBuilderException e)
        {
            Debug.e(e);
        }
    }
    private void loadSharedPreferences() 
    {    	
    	// Passes the activity to the UserData singleton before any audio is created.
    	UserData.getInstance().init(activity);
	}
    private void loadMenuAudio()
    {
    	// Base path for music assets
        MusicFactory.setAssetBasePath("mfx/");
        
        try 
        {
			
			// Resolves to mfx/musicaMenu.mp3 through the engine's music manager. Both exception
			// types are only printed, which leaves music null.
			music = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "musicaMenu.mp3");
			
		} catch (IllegalStateException e) 
		{
			e.printStackTrace();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
        
        // 1f is full volume on AndEngine's 0 to 1 scale; looping restarts the track when it ends.
        music.setVolume(1f);
        music.setLooping(true);
    }
    private void loadMenuSound()
    {
    	// Base path for SFX assets
        SoundFactory.setAssetBasePath("mfx/sounds/");
        
        try 
        {
			
        	// Resolves to mfx/sounds/pulse.ogg because of the base path set just above.
        	soButton = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "pulse.ogg");
			
		} catch (IllegalStateException e) 
		{
			e.printStackTrace();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
    }
    public void loadMenuFonts() 
    {
    	FontFactory.setAssetBasePath("font/");

        // Glyphs are drawn into this separate 256 by 256 texture, not into menuTextureAtlas.
        final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        // Black fill with a white stroke
        font= FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "font.ttf", 50, true, Color.BLACK, 2, Color.WHITE);
        
        font.load();
	}
    
    public void loadMenuTextures()
    {
        // Requires loadMenuGraphics to have run, since this only re-uploads the existing atlas and
        // menuTextureAtlas is null before then.
        menuTextureAtlas.load();
    }
    public void unloadMenuTextures()
    {
        // Releases the GPU texture but keeps the atlas and its regions, so loadMenuTextures can
        // bring them back without rebuilding.
        menuTextureAtlas.unload();
    }
    
  //---------------------------------------------
  // OPTIONS RESOURCES
  //---------------------------------------------
  public void loadOptionsResources()
  {
      // Only graphics are loaded for the options screen.
      loadOptionsGraphics();
      
  }
  public void loadOptionsGraphics()
  {
      BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/options/");
      // A fresh atlas is built on every call, and the region fields are rebound to it.
      OptionsTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1920, 1920, TextureOptions.BILINEAR);
      
      options_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(OptionsTextureAtlas, activity, "fondoOPTIONS.jpg");
      // With the base path changed, title.png here resolves to gfx/options/title.png, a separate
      // file from the menu title.
      options_title_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(OptionsTextureAtlas, activity, "title.png");
      
      //opciones
      music_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(OptionsTextureAtlas, activity, "music.png", 2, 1 );
      sound_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(OptionsTextureAtlas, activity, "sound.png", 2, 1 );
      vibrate_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(OptionsTextureAtlas, activity, "vibrate.png", 2, 1 );
      
      try
      {
          // Same packing settings as the menu atlas: one pixel between images.
          this.OptionsTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
          this.OptionsTextureAtlas.load();
      }
      catch (TextureAtlasBuilderException e)
      {
          Debug.e(e);
      }
  }
  public void loadOptionsTextures()
  {
      // Requires loadOptionsGraphics to have run first, because OptionsTextureAtlas is null until
      // then.
      OptionsTextureAtlas.load();
  }
  public void unloadOptionsTextures()
  {
	  OptionsTextureAtlas.unload();
  }

//---------------------------------------------
// CREDITS RESOURCES
//---------------------------------------------
  public void loadCreditsResources()
  {
      loadCreditsGraphics();
  }
  private void loadCreditsGraphics()
  {
      // Credits read from the gfx/options/ folder, so fondoOPTIONS.jpg is the same background file
      // the options screen uses, loaded into its own atlas.
      BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/options/");
      CreditsTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1920, 1920, TextureOptions.BILINEAR);
    
      credits_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(CreditsTextureAtlas, activity, "fondoOPTIONS.jpg");
      credits_text = BitmapTextureAtlasTextureRegionFactory.createFromAsset(CreditsTextureAtlas, activity, "creditsPandemic.png");
      
      try
      {
          this.CreditsTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
          this.CreditsTextureAtlas.load();
      }
      catch (TextureAtlasBuilderException e)
      {
          Debug.e(e);
      }
  }

  public void loadCreditsTextures()
  {
      // Requires loadCreditsGraphics to have run first.
      CreditsTextureAtlas.load();
  }
  public void unloadCreditsTextures()
  {
	  CreditsTextureAtlas.unload();
  }

//---------------------------------------------
// LEVEL GAME RESOURCES
//---------------------------------------------
  public void loadLevelGameResources()
  {
	  loadLevelGameGraphics();
      loadLevelGameAudio();
  }
  public void loadLevelGameGraphics()
  {
      BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/levelgame/");
      levelGameTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1920, 1920, TextureOptions.BILINEAR);
      
      levelgame_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelGameTextureAtlas, activity, "fondoLEVELS.jpg");
      levelgame_title_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelGameTextureAtlas, activity, "title.png");
      
      //texto levels
      citylevel_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelGameTextureAtlas, activity, "citylevel.png");
      // Each _touched region is the alternate image for the level button of the same name.
      citylevel_region_touched = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelGameTextureAtlas, activity, "cityleveltouched.png");
      
      forestlevel_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelGameTextureAtlas, activity, "forestlevel.png");
      forestlevel_region_touched = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelGameTextureAtlas, activity, "forestleveltouched.png");
      
      try
      {
          this.levelGameTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
          this.levelGameTextureAtlas.load();
      }
      catch (TextureAtlasBuilderException e)
      {
          Debug.e(e);
      }
  }
  private void loadLevelGameAudio(){
	  
  }
  public void loadLevelGameTextures()
  {
      // Requires loadLevelGameGraphics to have run first.
      levelGameTextureAtlas.load();
  }
  public void unloadLevelGameTextures()
  {
      levelGameTextureAtlas.unload();
  }

//---------------------------------------------
// GAME RESOURCES
//---------------------------------------------
  public void loadGameResources()
  {
      // Only boss graphics, sound and music are loaded here. Player, common zombie and screen
      // graphics come from the public loadGameSpriteGraphics and loadGameScreenGraphics, which
      // this method does not call.
      loadGamegraphics();
      loadGameFonts();
      loadGameSound();
      loadGameAudio();
  }
  private void loadGamegraphics()
  {
      BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
      PixelPerfectTextureRegionFactory.setAssetBasePath("gfx/game/");
      
      //NIVEL 1 CIUDAD
      if(BaseScene.gameID == 1)
      {
    	  loadZombieBossCity();
      }
      else if( BaseScene.gameID == 2)
      {
    	//NIVEL 2 BOSQUE
    	  loadZombieBossForest();
      }
      
  }
  private void loadZombieBossForest()
  {
	  BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
      PixelPerfectTextureRegionFactory.setAssetBasePath("gfx/game/");
      
	  // 1640 by 840 holds BigZombi.png at 0,0. Cut into 10 columns and 4 rows, it gives 40 frames
	  // of 164 by 210 pixels when the image fills the atlas.
	  PerfectGameTextureAtlasBigBossZombie= new BitmapTextureAtlas(activity.getTextureManager(), 1640, 840, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
      
	  perfectGameTextureAtlasBulletsJefeForest = new BitmapTextureAtlas(activity.getTextureManager(), 41, 55, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
      
      BigBossRegion = PixelPerfectTextureRegionFactory.createTiledFromAsset(PerfectGameTextureAtlasBigBossZombie, activity.getAssets(), "BigZombi.png", 0, 0, 10, 4, 0);
      bulletJefeForestRegion = PixelPerfectTextureRegionFactory.createFromAsset(perfectGameTextureAtlasBulletsJefeForest, activity.getAssets(), "bulletSplitJefe.png", 0, 0, 0);
      
      // Both atlases are uploaded only after their regions exist, so the upload includes the
      // images.
      perfectGameTextureAtlasBulletsJefeForest.load();
      PerfectGameTextureAtlasBigBossZombie.load();
  }
  private void loadZombieBossCity()
  {
	  BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
      PixelPerfectTextureRegionFactory.setAssetBasePath("gfx/game/");
      
      // 1360 by 700 with the 10 by 4 grid below gives 40 frames of 136 by 175 pixels when the
      // image fills the atlas.
      PerfectGameTextureAtlasZombieJefe= new BitmapTextureAtlas(activity.getTextureManager(), 1360, 700, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
      
      // A 12 by 28 atlas that holds only the single boss bullet at 0,0.
      perfectGameTextureAtlasBulletsJefeCitty = new BitmapTextureAtlas(activity.getTextureManager(), 12, 28, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
      
      bulletJefeCityRegion = PixelPerfectTextureRegionFactory.createFromAsset(perfectGameTextureAtlasBulletsJefeCitty, activity.getAssets(), "bulletJefeCity.png", 0, 0, 0);
      zombieJefeRegion = PixelPerfectTextureRegionFactory.createTiledFromAsset(PerfectGameTextureAtlasZombieJefe, activity.getAssets(), "zombiJefeCity.png", 0, 0, 10, 4, 0);
      
      perfectGameTextureAtlasBulletsJefeCitty.load();
	  PerfectGameTextureAtlasZombieJefe.load();
  }
  public void loadGameSpriteGraphics()
  {
      // Both factories' base paths are set, since pixel-perfect regions read
      // PixelPerfectTextureRegionFactory's own path, not the bitmap factory's.
      BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
      PixelPerfectTextureRegionFactory.setAssetBasePath("gfx/game/");
      
      // 245 by 140 with the 7 by 4 grid used below gives 28 frames of 35 by 35 pixels when
      // player.png fills it.
      PerfectGameTextureAtlasPlayer= new BitmapTextureAtlas(activity.getTextureManager(), 245, 140, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
      // Each 200 wide strip split into 10 columns by 1 row gives 10 frames 20 pixels wide. zombi3
      // is 29 pixels high instead of 28.
      PerfectGameTextureAtlasZombie = new BitmapTextureAtlas(activity.getTextureManager(), 200, 28, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
      PerfectGameTextureAtlasZombie2 = new BitmapTextureAtlas(activity.getTextureManager(), 200, 28, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
      PerfectGameTextureAtlasZombie3 = new BitmapTextureAtlas(activity.getTextureManager(), 200, 29, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
      PerfectGameTexureAtlasZombieSpliter = new BitmapTextureAtlas(activity.getTextureManager(), 200, 28, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
      PerfectGameTextureAtlasSurgeonZombi = new BitmapTextureAtlas(activity.getTextureManager(), 200, 28, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
      
      // The bullet atlases each hold one image at 0,0: 3 by 7 pixels for the player bullet and 9
      // by 30 for the split bullet.
      perfectGameTextureAtlasBullets = new BitmapTextureAtlas(activity.getTextureManager(), 3, 7, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
      perfectGameTextureAtlasBulletsSplit = new BitmapTextureAtlas(activity.getTextureManager(), 9, 30, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
      
      playerRegion = PixelPerfectTextureRegionFactory.createTiledFromAsset(PerfectGameTextureAtlasPlayer, activity.getAssets(), "player.png", 0, 0, 7, 4, 0);
      
      zombieRegion = PixelPerfectTextureRegionFactory.createTiledFromAsset(PerfectGameTextureAtlasZombie, activity.getAssets(), "zombi.png", 0, 0, 10, 1, 0);
      zombie2Region = PixelPerfectTextureRegionFactory.createTiledFromAsset(PerfectGameTextureAtlasZombie2, activity.getAssets(), "zombi2.png", 0, 0, 10, 1, 0);
      zombie3Region = PixelPerfectTextureRegionFactory.createTiledFromAsset(PerfectGameTextureAtlasZombie3, activity.getAssets(), "zombi3.png", 0, 0, 10, 1, 0);
      
      zombieSpliterRegion = PixelPerfectTextureRegionFactory.createTiledFromAsset(PerfectGameTexureAtlasZombieSpliter, activity.getAssets(), "zombiSpliter.png", 0, 0, 10, 1, 0);
    
      surgeonZombiRegion = PixelPerfectTextureRegionFactory.createTiledFromAsset(PerfectGameTextureAtlasSurgeonZombi, activity.getAssets(), "surgeonzombi.png", 0, 0, 10, 1, 0);
      
      bulletPlayerRegion = PixelPerfectTextureRegionFactory.createFromAsset(perfectGameTextureAtlasBullets, activity.getAssets(), "bulletPlayer.png", 0, 0, 0);
      bulletSplitRegion = PixelPerfectTextureRegionFactory.createFromAsset(perfectGameTextureAtlasBulletsSplit, activity.getAssets(), "bulletSplit.png", 0, 0, 0);
      
      // Every atlas is uploaded only after all regions in it have been created.
      perfectGameTextureAtlasBullets.load();
      perfectGameTextureAtlasBulletsSplit.load();
      PerfectGameTextureAtlasPlayer.load();
      PerfectGameTextureAtlasZombie.load();
      PerfectGameTextureAtlasZombie2.load();
      PerfectGameTextureAtlasZombie3.load();
      PerfectGameTexureAtlasZombieSpliter.load();
      PerfectGameTextureAtlasSurgeonZombi.load();
      
      
      
  }
  public void loadGameScreenGraphics()
  {
      BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
      PixelPerfectTextureRegionFactory.setAssetBasePath("gfx/game/");
      // A portrait 1080 by 1920 buildable atlas that packs both level backgrounds, the HUD images,
      // the pause buttons and the end-of-game images together.
      GameTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1080, 1920, TextureOptions.BILINEAR);
      
      backgroundGameRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameTextureAtlas, activity, "citybackground.jpg");
      backgroundGameForestRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameTextureAtlas, activity, "forest.jpg");
      
      // Uses the AssetManager overload; six columns by one row gives six frames.
      playerBloodRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(GameTextureAtlas, activity.getAssets(), "bloodPlayer.png", 6, 1);
      
      fingerRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameTextureAtlas, activity, "fingerprint.png");

      HUDheart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameTextureAtlas, activity, "heart.png");
      
      HUDzombi = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameTextureAtlas, activity, "logo.png");
      
      //OPCIONES DEL JUEGO
      resumeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameTextureAtlas, activity, "resume.png");
      resumeRegion_press = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameTextureAtlas, activity, "resumePULSE.png");
      
      restartButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameTextureAtlas, activity, "Reset.png");
      restartButtonRegion_press = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameTextureAtlas, activity, "Reset_pressed.png");
      
      backmenuButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameTextureAtlas, activity, "backMenu.png");
      backmenuButtonRegion_press = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameTextureAtlas, activity, "backMenu_pressed.png");
      
      //GAMEOVER LAYER
      GameoverRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameTextureAtlas, activity, "gameover.png");
      winplayer = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameTextureAtlas, activity, "win.png");
      
      try
      {
          // If packing fails, the exception is only logged and none of these regions are uploaded,
          // so every in-game UI image lacks texture data.
          this.GameTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
          this.GameTextureAtlas.load();
      }
      catch (TextureAtlasBuilderException e)
      {
          Debug.e(e);
      }
  }
  
  private void loadGameFonts()
  {
	  
  }
  private void loadGameAudio()
  {
	  // Base path for music assets
      MusicFactory.setAssetBasePath("mfx/");
      
      try 
      {
			
		  // Both tracks load in the same try, so if the first throws, the second is never created.
		  musicCity = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "CitySong.mp3");
		  musicForest = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "ForestSong.mp3");
			
	  } catch (IllegalStateException e) 
	  {
		  e.printStackTrace();
	  } 
	  catch (IOException e) 
	  {
		e.printStackTrace();
	  }
      
      // Both tracks play at full volume and repeat when they end.
      musicCity.setVolume(1f);
      musicCity.setLooping(true);
      
      musicForest.setVolume(1f);
      musicForest.setLooping(true);
	  
  }
  private void loadGameSound()
  {
	  SoundFactory.setAssetBasePath("mfx/sounds/");
      
      try 
      {
			
      	// Resolves to mfx/sounds/bulletimpact.mp3 through the engine's sound manager; failures are
      	// only printed and leave impactBasic null.
      	impactBasic = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "bulletimpact.mp3");
			
		} catch (IllegalStateException e) 
		{
			e.printStackTrace();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
  }
  public void loadGameTextures()
  {
      // Only reloads the atlas created by loadGameScreenGraphics, so that must have run first.
      GameTextureAtlas.load();
  }
  public void unloadGameTextures()
  {
  }
    public static void prepareManager(Engine engine, GameActivity activity, Camera camera, VertexBufferObjectManager vbom)
    {
        // Stores the references on the single instance. It must run before any load method, since
        // all of them read activity or engine.
        getInstance().engine = engine;
        getInstance().activity = activity;
        getInstance().camera = camera;
        getInstance().vbom = vbom;
    }

    public static ResourcesManager getInstance()
    {
        // Returns the same eagerly built instance on every call, so no lazy creation or null check
        // is needed.
        return INSTANCE;
    }

 
}
