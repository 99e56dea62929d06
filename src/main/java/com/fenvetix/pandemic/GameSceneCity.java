/*
 * Runs one level of a top-down shooter: the player sprite follows the finger and fires upward on a
 * timer, while three kinds of zombies fall from the top until a spawn count is reached, after
 * which a boss loops along a path. A per-frame update handler registered in createScene drives the
 * game: it enables touch after 800 ms, runs the collision passes every other frame, and starts the
 * boss phase when countZombi reaches oleadaZombi. Spawners and the shooter are TimerHandlers that
 * take pooled objects and add them to the LinkedLists; the collision passes remove them and return
 * them to their pools, holding each list's lock while they iterate. The HUD hearts are the
 * player's lives: hiding the first one calls gameover, and bringing the boss's vida to zero calls
 * win. BaseScene.gameID picks the city or forest variant of wave size, spawn rates, background,
 * music and boss path.
 */
package com.fenvetix.pandemic;

import com.makersf.andengine.extension.collisions.CollisionLogger;
import com.makersf.andengine.extension.collisions.entity.sprite.PixelPerfectAnimatedSprite;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.ease.EaseSineInOut;

/**
 * Uses camera, resourcesManager, vbom, engine, launcher and the sound, vibrate and music flags
 * from BaseScene. The scene is also reachable statically through getInstance, which returns the
 * last instance whose createScene ran.
 */
public class GameSceneCity extends BaseScene
{


    /**
     * Each pixel-perfect collidesWith call below is wrapped in startCollisionCheck and
     * endCollisionCheck(result) on spriteCollisionLog.
     */
    private CollisionLogger spriteCollisionLog;
    private CollisionLogger pointCollisionLog;

    /**
     * Top draw-order value. gameOverSprite and the win image use it, and the dimming rectangles
     * and buttons use ZIndex-1 so they sit just below. It is also the start value of the cleaner's
     * frame countdown.
     */
    final int ZIndex=32760;

    /**
     * Static, so the value outlives a scene instance; restart and disposeScene set it back to
     * false. True means the shooting timer has started and fires bullets. gameover and win clear
     * it, which also makes totalcleaner skip its work.
     */
    static boolean shoot =false;
    /**
     * mov is true while a walk animation plays, so a drag starts a new animation only after the
     * previous one finishes or the finger lifts. movX and movY only carry the chosen axis within
     * one direction decision.
     */
    static boolean mov =false;
    static boolean movX =false;
    static boolean movY =false;
    /**
     * Decremented before each spawn, so a later zombie gets a lower z value and draws beneath
     * earlier ones. The first spawn gets 32759.
     */
    static int pZIndex=32760;
    /**
     * Counts spawned enemies of all three kinds, not kills. The cleaner compares it with
     * oleadaZombi to end the wave, and getSceneType resets it to 0.
     */
    static int countZombi=0;

    /**
     * False for 2 s after each hit. playerHurted sets and clears it, so enemies that overlap the
     * player cost at most one heart per 2 s.
     */
    boolean playerVulnerable =true;
    Thread tad;
    /**
     * Frame countdown for the cleaner, which runs the collision passes only on even values. From
     * 32760 it runs at 32760, 32758, and so on down to 2, skips 1, then drops to 0 and is reset to
     * 32760. The passes therefore run every other frame.
     */
    int executeCleaner = ZIndex;
    long t1;
    /**
     * Set when the scene object is built. The cleaner enables touch once more than 800 ms have
     * passed since then, and t3 keeps the elapsed time at that moment.
     */
    long t2 = System.currentTimeMillis();
    long t3;
    /**
     * Shared by the restart and back-menu buttons. A touch-down sets it, and a touch-up runs a
     * button's action only if a down was seen first.
     */
    boolean pulse;
    boolean count;
    long startUpdate;
    long endUpdate;
    /**
     * Finger position and player reference point from the last ACTION_MOVE, compared to pick the
     * walk direction.
     */
    float xfin;
    float xinit;
    float yfin;
    float yinit;

    /**
     * Blood animation shown while the player is invulnerable. Only the background touch handler
     * moves it to follow the player.
     */
    AnimatedSprite bloodPlayer;
    public Rectangle rt;
    /**
     * Becomes true on the first touch-down, which starts the three spawners. Each spawner checks
     * it on every tick. The wave end sets it false, and gameover sets it true again to keep
     * zombies falling.
     */
    boolean zombistart;

    /**
     * Set by the boss path's waypoint callback, which runs only after fz exists, and cleared by
     * gameover. It gates totalcleanerZombiFinal, so fz is non-null whenever that pass runs.
     */
    boolean finalZombi = false;
    /**
     * Lets gameover build its overlay and buttons only once. It also keeps the cleaner calling
     * both passes after the game has ended.
     */
    boolean gameoverDisplayed;
    private static GameSceneCity instance;

    public LinkedList<ZombiSpliter> zombispliterlist;
    public LinkedList<Split> splitlist;
    PixelPerfectAnimatedSprite spritePlayer;
    Sprite spriteFingerPrint;
    public LinkedList<Bullet> bulletList;
    public LinkedList<Zombi> zombiList;
    public LinkedList<BulletFinalZombi> bulletListFinalZombi;
    public LinkedList<SurgeonZombi> surgeonZombiList;
    private HUD gameHUD;
    private Text zombiText;
    private Text scoreText;
    ArrayList<Sprite> alHeart;
    Sprite spriteZombiHUD;
    Sprite spriteHeart1;
    Sprite spriteHeart2;
    Sprite spriteHeart3;
    Sprite spriteHeart4;
    Sprite spriteHeart5;

    IUpdateHandler cleaner;

    /**
     * Kept so that the wave end, gameover and win can unregister these timers. zombiFinal_handler
     * is the one-shot timer that creates the boss; the other four repeat.
     */
    TimerHandler shoot_handler;
    TimerHandler zombi1_handler;
    TimerHandler zombiFinal_handler;
    TimerHandler tzombi_spliter;
    TimerHandler sztimeHandler;
    Sprite gameOverSprite;
    public boolean running;
    public boolean bgamePaused = false;
    /**
     * Modal child scene holding only the resume button, shown by pauseGame over the frozen game.
     */
    private CameraScene mPauseScene;
    public ButtonSprite backMenuButton;
    public ButtonSprite restartbutton;
    Sprite SpriteBackground;
    FinalZombi fz;
    public Random rnd;
    /**
     * endGame means the wave is over and the boss phase has begun. endTotalGame means gameover or
     * win has run, which stops the cleaner's normal branch and lets the back key leave the scene.
     * startGame records that touch has been enabled.
     */
    boolean endGame;
    boolean endTotalGame;
    boolean startGame;
    public Text GameOverText;
    /**
     * This is the wave size: 70 for gameID 1 and 50 for gameID 2, set by createHUD. It has no
     * initializer, since that would run after createScene and undo it.
     */
    int oleadaZombi;
    /**
     * Can go negative, because escapes, hits and boss bullets subtract points.
     */
    private int score;
    private int scoreZombi;
    /**
     * Counts bullets fired, incremented by the shooting timer.
     */
    int bulletCount;


    @Override
    public void createScene()
    {
        // Instance state is reset here, while the static flags (shoot, mov, countZombi) are reset
        // by restart, disposeScene and getSceneType.
        endGame=false;
        endTotalGame=false;
        startGame=false;
        score=0;
        scoreZombi=0;
        bulletCount=0;
        fz=null;
        // Sprites are built before the enemy lists exist. That works because nothing reads the
        // lists until touch is enabled, and the cleaner enables it only after 800 ms.
        createPlayer();
        // createHUD also sets oleadaZombi, which the cleaner compares with countZombi from its
        // first frame.
        createHUD();
        this.count = true;
        bulletList = new LinkedList<Bullet>();
        zombiList = new LinkedList<Zombi>();
        splitlist = new LinkedList<Split>();
        zombispliterlist = new LinkedList<ZombiSpliter>();
        bulletListFinalZombi = new LinkedList<BulletFinalZombi>();
        surgeonZombiList = new LinkedList<SurgeonZombi>();
        // The static instance is published here, so getInstance returns null until a scene has run
        // createScene.
        instance=this;
        rnd = new Random();
        running = true;
        // The pause scene is built now but attached only when pauseGame runs.
        createPauseGame();

        // periodic cleaner
        cleaner = new IUpdateHandler()
        {

            @Override
            public void reset()
            {


            }

            @Override
            public void onUpdate(float pSecondsElapsed)
            {
                // startUpdate and endUpdate bracket each call; t1 is the current time used by the
                // 800 ms gate below.
                startUpdate=System.currentTimeMillis();
                t1 = System.currentTimeMillis();
                // The background touch area is registered only here, once, so touches in the first
                // 800 ms after construction are ignored.
                if (((t1 - t2) > 800) && (!startGame))
                {
                    registerTouchArea(SpriteBackground);
                    startGame = true;
                    t3 = t1 - t2;
                }
                // During normal play only totalcleaner runs, and totalcleanerZombiFinal joins it
                // once endGame is set. After gameover, gameoverDisplayed keeps both being called
                // even though endTotalGame blocks the first branch.
                if (executeCleaner % 2 == 0)
                {

                    if (!endTotalGame) {
                        totalcleaner();
                        if (endGame)
                        {
                            totalcleanerZombiFinal();
                        }
                    }
                    if (gameoverDisplayed)
                    {
                        totalcleaner();
                        totalcleanerZombiFinal();
                    }
                }
                // The countdown steps down on every frame, whether or not the passes ran.
                executeCleaner--;
                if (executeCleaner <=0)
                {
                    executeCleaner=ZIndex;
                }
                // endGame makes this run once. For example, with oleadaZombi 70, the frame after
                // the 70th spawn stops all three spawners and schedules the boss 2.5 s later.
                // Spawns are counted, not kills, so enemies still on screen stay in play.
                if ((countZombi >= oleadaZombi) && (!endGame))
                {
                    zombistart = false;
                    endGame=true;
                    unregisterUpdateHandler(zombi1_handler);
                    unregisterUpdateHandler(tzombi_spliter);
                    unregisterUpdateHandler(sztimeHandler);
                    add_zombiFinal();
                }
                endUpdate=System.currentTimeMillis();

            }


        };
        // The cleaner is registered on the scene, so it stops while the pause child scene holds
        // updates. disposeScene unregisters it.
        registerUpdateHandler(cleaner);
        spriteCollisionLog = new CollisionLogger("SpriteColl");
        pointCollisionLog = new CollisionLogger("PointColl");

    }


    private void createPauseGame()
    {


        // Built on the same camera, so the resume button is placed in screen coordinates.
        this.mPauseScene = new CameraScene(camera);

        // Centres the resume button. For example, with a 480 px wide camera and a 200 px wide
        // region, x = 240 - 100 = 140.
        int xpause = (int) (camera.getWidth() / 2.0f - resourcesManager.resumeRegion.getWidth() / 2.0f);
        int ypause = (int) (camera.getHeight() / 2.0f - resourcesManager.resumeRegion.getHeight() /  2.0f) ;

        ButtonSprite pausedSprite = new ButtonSprite(xpause, ypause, resourcesManager.resumeRegion, resourcesManager.resumeRegion_press, vbom) {
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Acts on release only. Music is resumed before the child scene is cleared and the
                // background touch area comes back.
                if (pSceneTouchEvent.isActionUp())
                {
                    resumeMusic();
                    unPauseGame();
                }
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        this.mPauseScene.attachChild(pausedSprite);

        this.mPauseScene.registerTouchArea(pausedSprite);
        // With its background off, the pause scene does not paint over the game, so the frozen
        // level stays visible behind the button.
        this.mPauseScene.setBackgroundEnabled(false);
    }

    private void createHUD()
    {
        alHeart = new ArrayList<Sprite>();
        gameHUD = new HUD();

        // CREATE SPRITE
        //ZombiText
        zombiText = new Text(335, 20, resourcesManager.font, "0123456789/0123456789",new TextOptions(HorizontalAlign.LEFT), vbom);


        // A gameID other than 1 or 2 leaves oleadaZombi at 0. Then countZombi >= oleadaZombi holds
        // on the cleaner's first frame, and the boss phase starts at once.
        if (BaseScene.gameID==1)
        {
            oleadaZombi=70;
        }
        else if (BaseScene.gameID==2)
        {
            oleadaZombi=50;
        }
        // The long constructor string only reserves room for 21 characters. setText replaces it
        // with the real start text, for example 0/70 when gameID is 1.
        zombiText.setText("0/" + oleadaZombi);
        zombiText.setScale(0.75f);


        // Zombie icon near the top-right corner, drawn at three times its texture size beside the
        // kill counter.
        spriteZombiHUD = new Sprite(camera.getWidth()-30 , 40, resourcesManager.HUDzombi, vbom);
        spriteZombiHUD.setScale(3);

        // Score

        scoreText = new Text(20, 740, resourcesManager.font, "SCORE: 0123456789",new TextOptions(HorizontalAlign.LEFT), vbom);
        // As with zombiText, the constructor string sets how many characters the text can hold;
        // this shows the start value.
        scoreText.setText("SCORE: 0");
        scoreText.setScale(0.75f);

        // hearts
        spriteHeart1 = new Sprite(camera.getWidth()-resourcesManager.HUDheart.getWidth(),camera.getHeight()-resourcesManager.HUDheart.getHeight() , resourcesManager.HUDheart, vbom);
        // Heart 1 sits in the bottom-right corner. The next four are each shifted left by half the
        // texture width, matching the 0.5 scale, so they line up edge to edge. With a 64 px
        // texture they start at W-64, W-96, W-128 and so on.
        spriteHeart1.setScale(0.5f);
        // The list order is heart 1 to heart 5. hurtPlayer hides from the end of the list, GetLife
        // shows from the start, and index 0 is the last life.
        alHeart.add(spriteHeart1);

        spriteHeart2 = new Sprite(spriteHeart1.getX()-(resourcesManager.HUDheart.getWidth()/2) , spriteHeart1.getY() , resourcesManager.HUDheart, vbom);
        spriteHeart2.setScale(0.5f);
        alHeart.add(spriteHeart2);

        spriteHeart3 = new Sprite(spriteHeart2.getX()-(resourcesManager.HUDheart.getWidth()/2) , spriteHeart1.getY(), resourcesManager.HUDheart, vbom);
        spriteHeart3.setScale(0.5f);
        alHeart.add(spriteHeart3);

        spriteHeart4 = new Sprite(spriteHeart3.getX()-(resourcesManager.HUDheart.getWidth()/2) , spriteHeart1.getY() , resourcesManager.HUDheart, vbom);
        spriteHeart4.setScale(0.5f);
        alHeart.add(spriteHeart4);

        spriteHeart5 = new Sprite(spriteHeart4.getX()-(resourcesManager.HUDheart.getWidth()/2) , spriteHeart1.getY() , resourcesManager.HUDheart, vbom);
        spriteHeart5.setScale(0.5f);
        alHeart.add(spriteHeart5);

        // ADD TO HUD
        gameHUD.attachChild(zombiText);
        gameHUD.attachChild(scoreText);
        gameHUD.attachChild(spriteZombiHUD);

        for (Sprite sp : alHeart)
        {
            gameHUD.attachChild(sp);
        }

        // LIFE


        spriteHeart5.setVisible(false);
        // The player starts with three visible hearts. GetLife can raise this to five.
        spriteHeart4.setVisible(false);

        // ADD HUD TO CAMERA
        camera.setHUD(gameHUD);
    }

    /**
     * Keeps scoreText in step with score on every change, positive or negative.
     */
    private void addToScore(int points)
    {
        score += points;
        scoreText.setText("SCORE: "+ score);
    }

    /**
     * Derives oleadaZombi from gameID again, so after gameover sets it to 1000 the counter still
     * shows the real wave size. For example, the third kill in the city shows 3/70. Kills of any
     * kind count here, while the wave end uses countZombi.
     */
    private void addToScoreZombi(int kills)
    {


        if (BaseScene.gameID==1)
        {
            oleadaZombi=70;
        }
        else if (BaseScene.gameID==2)
        {
            oleadaZombi=50;
        }
        scoreZombi += kills;
        zombiText.setText(scoreZombi+"/"+oleadaZombi);

    }

    private void createPlayer()
    {
        // The player's top-left corner starts at the camera centre; later the touch handler
        // positions it relative to the finger.
        spritePlayer = new PixelPerfectAnimatedSprite(camera.getCenterX(), camera.getCenterY(), ResourcesManager.getInstance().playerRegion, vbom);
        bloodPlayer = new AnimatedSprite(0,0 ,ResourcesManager.getInstance().playerBloodRegion, vbom);
        bloodPlayer.setScale(2);
        xinit = spritePlayer.getX();
        yinit = spritePlayer.getY();
        // The finger marker is centred under the player, 35 px below the player's bottom edge, and
        // shows where to touch.
        spriteFingerPrint = new Sprite((xinit+(spritePlayer.getWidth()/2))-(ResourcesManager.getInstance().fingerRegion.getWidth()/2),+(yinit+spritePlayer.getHeight())+35, ResourcesManager.getInstance().fingerRegion,vbom);

        // background


            ITextureRegion background=null;

        // A gameID other than 1 or 2 leaves background null.
        if (BaseScene.gameID==1)
        {
            background=ResourcesManager.getInstance().backgroundGameRegion;
        }
        else if (BaseScene.gameID==2)
        {
            background=ResourcesManager.getInstance().backgroundGameForestRegion;
        }
        // The full-screen background is the only gameplay touch area. Its handler starts the game,
        // starts shooting, picks walk animations and moves the player.
        SpriteBackground = new Sprite(0,0,background,vbom)
        {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
            {

                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
                {
                    spriteFingerPrint.setVisible(false);
                    if (!endGame)
                    {
                        // The first touch-down after a (re)start starts all three spawners.
                        // zombistart keeps later touches from registering them again.
                        if (!zombistart)
                        {
                            zombistart=true;
                            add_zombi1();
                            AddZombieSpliter();
                            AddSurgeonZombie();
                        }

                        // start shoot player
                            synchronized (alHeart)
                        {
                            // Shooting starts only while the last life is visible and the static
                            // shoot flag is false. That makes one repeating timer per game, which
                            // then keeps firing without further touches.
                            if (alHeart.get(0).isVisible() && (shoot == false))
                            {
                                shoot=true;
                                add_shootPlayer();
                            }
                        }
                    }
                }
                // Lifting the finger shows the marker again, resets the player to tile 0, and
                // allows a new walk animation on the next drag.
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
                {
                    spriteFingerPrint.setVisible(true);
                    spritePlayer.stopAnimation();
                    spritePlayer.setCurrentTileIndex(0);
                    mov=false;
                }

                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE)
                {
                    // The reference point is the player's horizontal centre, 120 px below its top.
                    // This is the same offset used to place the player, so it equals the previous
                    // finger position.
                    xinit = spritePlayer.getX()+(spritePlayer.getWidth()/2);
                    yinit = spritePlayer.getY()+120;
                    xfin = pSceneTouchEvent.getX();
                    yfin = pSceneTouchEvent.getY();
                    if (!mov)
                    {
                        mov=true;
                        // The axis with the larger move wins, and a tie goes to vertical. For
                        // example, a move from (240, 520) to (300, 500) has dx 60 and dy 20, so it
                        // is horizontal, and the finger is to the right, so tiles 14 to 20 play.
                        if (Math.abs(xinit-xfin) > Math.abs(yinit-yfin))
                        {
                            movX=true;
                        }
                        else
                        {
                            movY=true;
                        }
                        if (movX)
                        {
                            movX=false;
                            // A move of exactly zero on the chosen axis plays no animation, and
                            // mov stays true until the finger lifts.
                            if (xinit < pSceneTouchEvent.getX())
                            {
                                move(14,20);
                            }
                            if (xinit > pSceneTouchEvent.getX())
                            {
                                move(7,13);
                            }
                        }
                        if (movY)
                        {
                            movY=false;
                            // Screen y grows downward, so a reference point below the finger means
                            // moving up (tiles 0 to 6), and the opposite case plays tiles 21 to
                            // 27.
                            if (yinit > pSceneTouchEvent.getY())
                            {
                                move(0,6);
                            }
                            if (yinit < pSceneTouchEvent.getY())
                            {
                                move(21,27);
                            }
                        }
                    }
                }
                // Applied for every action, including down and up. A touch-down therefore moves
                // the player straight under the finger, with its top 120 px above it.
                spritePlayer.setPosition(pSceneTouchEvent.getX()-spritePlayer.getWidth()/2, pSceneTouchEvent.getY()-120);
                spriteFingerPrint.setPosition(pSceneTouchEvent.getX()-spriteFingerPrint.getWidth()/2, (pSceneTouchEvent.getY()-spriteFingerPrint.getHeight()/2)+15);
                // The blood sprite is moved even while detached, so it is in place when a hit
                // attaches it.
                bloodPlayer.setPosition((spritePlayer.getX()-bloodPlayer.getWidth()/2)+10,(spritePlayer.getY()-bloodPlayer.getHeight()/2)+8);
                // Returning true consumes every touch on the background.
                return true;
            }
        };
        spriteFingerPrint.setScale(1.1f);
        spritePlayer.setScale(3);
        attachChild(SpriteBackground);
        attachChild(spritePlayer);
        attachChild(spriteFingerPrint);

    }

    /**
     * Seven 80 ms durations match the seven tiles of each range, and the animation does not loop.
     * Its end clears mov, so the next ACTION_MOVE can choose a direction again.
     */
    private void move(int firstTile,int lastTile)
    {
        spritePlayer.animate(new long[] {80, 80,80,80,80,80,80}, firstTile, lastTile, false,new AnimatedSprite.IAnimationListener()
        {
            @Override
            public void onAnimationStarted(AnimatedSprite pAnimatedSprite,int pInitialLoopCount) {}
            @Override
            public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,int pRemainingLoopCount, int pInitialLoopCount) {}
            @Override
            public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,int pOldFrameIndex, int pNewFrameIndex) {}
            @Override
            public void onAnimationFinished(AnimatedSprite pAnimatedSprite)
            {
                mov=false;
            }
        });
    }

    public void add_shootPlayer()
    {

        float delay=.35f;
        // Fires every 0.35 s for as long as the handler stays registered. The shoot flag decides
        // whether a tick fires, so gameover and win stop bullets without unregistering the timer.
        shoot_handler = new TimerHandler(delay,true, new ITimerCallback()
        {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler)
            {
                if (shoot)
                {
                    Bullet b = BulletPool.sharedBulletPool().obtainPoolItem();
                    // Bullets start 13 px right of the player's centre and 10 px above its top.
                    b.sprite.setPosition((spritePlayer.getX()+(spritePlayer.getWidth()/2))+13, spritePlayer.getY()-10);
                    // Flight time is y/815 seconds, about 815 px/s upward. A bullet starting at y
                    // 590 takes about 0.72 s to move past the top edge to -height.
                    float time =(b.sprite.getY()/815);
                    MoveYModifier mod = new MoveYModifier(time, b.sprite.getY(), -b.sprite.getHeight());
                    b.sprite.setVisible(true);
                    // A pooled sprite may still have a parent from earlier use, and AndEngine
                    // refuses to attach an entity that has one. It is detached first.
                    b.sprite.detachSelf();
                    attachChild(b.sprite);
                    // Locked because the collision passes iterate and remove from bulletList while
                    // holding the same monitor.
                    synchronized (bulletList)
                    {
                        bulletList.add(b);
                    }
                    b.sprite.registerEntityModifier(mod);
                    bulletCount++;
                }
            }
        });
        registerUpdateHandler(shoot_handler);
    }

    /**
     * Runs every other frame while shooting. Each enemy pass checks escapes, contact with the
     * player and bullet hits, and the bullet margin pass sits between them.
     */
    public void totalcleaner()
    {
        if (shoot)
        {
            checkCollitionsZombi();
            checkBulletMargins();
            checkCollitionsZombiSpliter();

            checkCollitionsSurgeonZombi();
        }
    }


    /**
     * Removes at most one splitter per call: after an escape (-10 points) or a kill, the loop
     * breaks and the rest wait for the next pass. Splits are then checked under both locks.
     */
    private void checkCollitionsZombiSpliter()
    {
        synchronized (zombispliterlist)
        {
            Iterator<ZombiSpliter> zsit = zombispliterlist.iterator();
            while (zsit.hasNext())
            {
                ZombiSpliter zs = zsit.next();
                if (checkzombiemargins(zs))
                {
                    zsit.remove();
                    addToScore(-10);
                    break;
                }
                zombieattack(zs);
                if (checkcollitionShot(zs))
                {
                    zsit.remove();
                    break;
                }
            }
            // Splits are never hit by bullets here; they only hurt the player on contact and are
            // dropped once they fall 30 px below the screen.
            synchronized (splitlist)
            {
                Iterator<Split> spiterator = splitlist.iterator();
                while (spiterator.hasNext())
                {
                    Split sp = spiterator.next();
                    if (checkSplitMargins(sp))
                    {
                        spiterator.remove();
                        break;
                    }
                    splitattack(sp);
                }
            }
        }
    }
    /**
     * Same rules as the splitter pass, with a 5-point penalty for an escape. At most one zombie
     * leaves the list per call.
     */
    private void checkCollitionsZombi()
    {
        synchronized (zombiList)
        {
            Iterator<Zombi> zit = zombiList.iterator();
            while (zit.hasNext())
            {
                Zombi z = zit.next();
                if (checkzombiemargins(z))
                {
                    zit.remove();
                    addToScore(-5);
                    break;
                }
                zombieattack(z);
                if (checkcollitionShot(z))
                {
                    zit.remove();
                    break;
                }
            }
        }
    }

    /**
     * Unlike the other passes this one does not break after a hit, so every visible surgeon is
     * checked against every bullet in the same call. An escape costs 20 points.
     */
    private void checkCollitionsSurgeonZombi()
    {
        synchronized (surgeonZombiList)
        {
            Iterator<SurgeonZombi> szit = surgeonZombiList.iterator();
            while (szit.hasNext())
            {
                SurgeonZombi sz = szit.next();
                if (checkzombiemargins(sz))
                {
                    szit.remove();
                    addToScore(-20);
                    break;
                }
                if (sz.sprite.isVisible())
                {
                    zombieattack(sz);
                    checkcollitionShot(sz);
                    // A surgeon killed by those hits went back to the pool, so it leaves the list.
                    if (!sz.sprite.isVisible())
                    {
                        szit.remove();
                    }
                }
            }
        }
    }


    /**
     * Runs only once the boss has started moving. It checks the boss against the player, player
     * bullets against the boss, boss bullets against the player, and then drops player bullets
     * that have left the screen.
     */
    public void totalcleanerZombiFinal()
    {
        if (finalZombi)
        {

            if (spritePlayer.isVisible())
            {
                spriteCollisionLog.startCollisionCheck();
                // Touching the boss hurts the player but does not damage the boss.
                boolean collisionResult = fz.sprite.collidesWith(spritePlayer);
                spriteCollisionLog.endCollisionCheck(collisionResult);
                if (collisionResult)
                {
                    if (playerVulnerable)
                    {
                        playerHurted();
                    }
                }
            }
            synchronized (bulletList)
            {
                Iterator<Bullet> biterator = bulletList.iterator();
                while(biterator.hasNext())
                {
                    Bullet b = biterator.next();
                    spriteCollisionLog.startCollisionCheck();
                    boolean collisionResultFZ = b.sprite.collidesWith(fz.sprite);
                    spriteCollisionLog.endCollisionCheck(collisionResultFZ);
                    if (collisionResultFZ)
                    {
                        // Each hit costs the boss one vida and gives 20 points; the bullet goes
                        // back to its pool before it is removed from the list.
                        fz.vida--;
                        BulletPool.sharedBulletPool().recyclePoolItem(b);
                        addToScore(20);
                        if (sound)
                        {
                            resourcesManager.impactBasic.play();
                        }
                        if (vibrate)
                        {
                            // An exception from launcher.play is caught and ignored, so vibration
                            // cannot stop the pass.
                            try
                            {
                                launcher.play(96);
                            }catch(RuntimeException e){}
                        }
                        biterator.remove();
                        // win runs as soon as vida reaches zero or below.
                        if (fz.vida <= 0)
                        {
                            win();
                        }
                    }
                }
            }

            // Boss bullets are checked only while the player is visible, so after gameover they
            // are no longer recycled here.
            synchronized (bulletListFinalZombi)
            {
                if (spritePlayer.isVisible())
                {

                    Iterator<BulletFinalZombi> bfziterator = bulletListFinalZombi.iterator();
                    while(bfziterator.hasNext())
                    {
                        BulletFinalZombi bfz = bfziterator.next();
                        spriteCollisionLog.startCollisionCheck();
                        boolean collisionResult = bfz.sprite.collidesWith(spritePlayer);
                        spriteCollisionLog.endCollisionCheck(collisionResult);
                        if (collisionResult)
                        {
                            if (playerVulnerable)
                            {
                                playerHurted();
                            }
                            // Boss bullets come from one of two pools, chosen by gameID, and must
                            // return to the one they came from.
                            if (BaseScene.gameID==1){BulletPoolFinalZombiCity.getInstance().recyclePoolItem(bfz);}
                            if (BaseScene.gameID==2){BulletPoolFinalZombiForest.getInstance().recyclePoolItem(bfz);}
                            // A boss bullet costs 10 points even during invulnerability, on top of
                            // the 10 playerHurted takes when the player is vulnerable.
                            addToScore(-10);
                            if (sound)
                            {
                                resourcesManager.impactBasic.play();
                            }
                            bfziterator.remove();
                        }

                        // Only one off-screen boss bullet is removed per call, because of the
                        // break.
                        if (bfz.sprite.getY() > camera.getHeight() + bfz.sprite.getHeight())
                        {
                            if (BaseScene.gameID==1){BulletPoolFinalZombiCity.getInstance().recyclePoolItem(bfz);}
                            if (BaseScene.gameID==2){BulletPoolFinalZombiForest.getInstance().recyclePoolItem(bfz);}

                            bfziterator.remove();
                            break;
                        }
                    }
                }
            }
            checkBulletMargins();
        }
    }

    /**
     * A cheap distance test between the two sprites' top-left corners gates the pixel-perfect
     * test; only splits within 80 px are tested.
     */
    private void splitattack(Split sp)
    {
        double h = Math.sqrt(
                ((spritePlayer.getX() - sp.sprite.getX()) * (spritePlayer.getX() - sp.sprite.getX())) + ((spritePlayer.getY() - sp.sprite.getY()) * (spritePlayer.getY() - sp.sprite.getY()))
        );
        boolean collisionResult=false;
        if (h < 80)
        {
            spriteCollisionLog.startCollisionCheck();
            collisionResult = sp.sprite.collidesWith(spritePlayer);
            spriteCollisionLog.endCollisionCheck(collisionResult);
        }
        if (collisionResult)
        {
            if (playerVulnerable)
            {
                playerHurted();
            }
        }
    }

    /**
     * Returns the split to its pool here; the caller must still remove it from splitlist.
     */
    private boolean checkSplitMargins(Split sp)
    {
        boolean removed=false;
        if (sp.sprite.getY() > camera.getHeight() + 30)
        {
            splitpool.getInstance().recyclePoolItem(sp);
            removed = true;
        }
        return removed;
    }

    /**
     * Removes at most one bullet per call, the first in the list that has moved fully past the top
     * (y <= -height). The rest wait for later calls.
     */
    private void checkBulletMargins() {
        synchronized (bulletList)
        {
            Iterator<Bullet> biterator = bulletList.iterator();
            while(biterator.hasNext())
            {
                Bullet b = biterator.next();
                if (b.sprite.getY() <= -b.sprite.getHeight())
                {
                    BulletPool.sharedBulletPool().recyclePoolItem(b);
                    biterator.remove();
                    break;
                }
            }
        }
    }

    /**
     * Recycles the zombie once it is 30 px below the screen and leaves removing it from the list
     * to the caller, which then applies the penalty.
     */
    private boolean checkzombiemargins(Zombi z)
    {
        boolean removed=false;
        if (z.sprite.getY() >= camera.getHeight() + 30)
        {
            ZombiePool.getInstance().recyclePoolItem(z);
            removed=true;
        }
        return removed;
    }

    /**
     * Only the first overlapping bullet counts; killzombi returns both objects to their pools, and
     * the bullet is removed here while the caller removes the zombie.
     */
    private boolean checkcollitionShot(Zombi z)
    {
        boolean hit=false;
        synchronized (bulletList)
        {
            Iterator<Bullet> biterator = bulletList.iterator();
            while (biterator.hasNext())
            {
                Bullet b = biterator.next();
                if (b.sprite.collidesWith(z.sprite))
                {
                    killzombi(b,z);
                    biterator.remove();
                    hit=true;
                    break;
                }
            }
        }
        return hit;
    }

    /**
     * Every overlapping bullet is applied and removed, so two bullets hitting in the same frame
     * cost the surgeon two lives.
     */
    private void checkcollitionShot(SurgeonZombi sz)
    {
        synchronized (bulletList)
        {
            Iterator<Bullet> biterator = bulletList.iterator();
            while (biterator.hasNext())
            {
                Bullet b = biterator.next();
                if (b.sprite.collidesWith(sz.sprite))
                {
                    hurtSurgeonZombi(b, sz);
                    biterator.remove();
                }
            }
        }
    }

    /**
     * The bullet is recycled on every hit. A surgeon spawns with life 2, so the second hit
     * triggers the kill branch.
     */
    private void hurtSurgeonZombi(Bullet b, SurgeonZombi sz)
    {
        BulletPool.sharedBulletPool().recyclePoolItem(b);
        sz.life--;
        if (sound)
        {
            resourcesManager.impactBasic.play();
        }
        if (vibrate)
        {
            try
            {
                launcher.play(96);

            }catch(RuntimeException e){}
        }

        // A kill gives 15 points, restores one heart and counts as a kill.
        if (sz.life == 0)
        {
            SurgeonZombiPool.getInstance().recyclePoolItem(sz);
            addToScore(15);
            GetLife();
            addToScoreZombi(1);
        }
    }

    /**
     * Shows the first hidden heart in list order, which is the one hurtPlayer hid last. With all
     * five visible it does nothing.
     */
    private void GetLife()
    {
        for (int i =0;i<alHeart.size();i++)
        {
            if (!alHeart.get(i).isVisible())
            {
                alHeart.get(i).setVisible(true);
                break;
            }
        }

    }

    /**
     * A bullet kill gives 10 points and one kill; sound and vibration follow the scene's settings.
     */
    private void killzombi(Bullet b, Zombi z)
    {
        BulletPool.sharedBulletPool().recyclePoolItem(b);
        ZombiePool.getInstance().recyclePoolItem(z);
        addToScore(10);
        addToScoreZombi(1);
        if (sound)
        {
            resourcesManager.impactBasic.play();
        }
        if (vibrate)
        {
            try
            {
                launcher.play(96);
            }catch(RuntimeException e){}
        }
    }

    /**
     * The top-left distance gates the pixel test. For example, dx 60 and dy 70 give h of about
     * 92.2, which is under 100, so collidesWith runs.
     */
    private void zombieattack(Zombi z)
    {
        double h = Math.sqrt(
                ((spritePlayer.getX() - z.sprite.getX()) * (spritePlayer.getX() - z.sprite.getX())) + ((spritePlayer.getY() - z.sprite.getY()) * (spritePlayer.getY() - z.sprite.getY()))
        );
        boolean collisionResult = false;
        if (h < 100)
        {
            spriteCollisionLog.startCollisionCheck();
            collisionResult = z.sprite.collidesWith(spritePlayer);
            spriteCollisionLog.endCollisionCheck(collisionResult);
        }
        if (collisionResult)
        {
            if (playerVulnerable)
            {
                playerHurted();
            }
        }
    }

    /**
     * The player flashes blood, loses 10 points and one heart, then cannot be hurt again for 2 s.
     * Every hit site checks the playerVulnerable flag before calling this.
     */
    private void playerHurted() {

        // Attached here and detached by the 2 s timer. Callers check playerVulnerable, so the
        // sprite is not attached twice.
        attachChild(bloodPlayer);
        bloodPlayer.animate(50);
        addToScore(-10);
        // hurtPlayer may call gameover when the last heart goes.
        hurtPlayer();
        if (vibrate)
        {
            try{launcher.play(74);}catch(RuntimeException e){}
        }
        playerVulnerable=false;
        // One-shot timer: after 2 s the player can be hurt again and the blood animation is
        // removed.
        registerUpdateHandler(new TimerHandler(2, false, new ITimerCallback()
        {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                playerVulnerable=true;

                bloodPlayer.stopAnimation();
                bloodPlayer.detachSelf();
            }
        }));
    }

    /**
     * Splitters also own an update handler, which is unregistered when they escape, as in
     * killzombi.
     */
    private boolean checkzombiemargins(ZombiSpliter zs)
    {
        boolean removed=false;
        if (zs.sprite.getY() >= camera.getHeight() + 30)
        {
            zombiSpliterPool.getInstance().recyclePoolItem(zs);
            unregisterUpdateHandler(zs.split_handler);
            removed=true;
        }
        return removed;
    }

    /**
     * Same rule as the zombie version: the first overlapping bullet kills the splitter.
     */
    private boolean checkcollitionShot(ZombiSpliter z)
    {
        boolean hit=false;
        synchronized (bulletList)
        {
            Iterator<Bullet> biterator = bulletList.iterator();
            while (biterator.hasNext())
            {
                Bullet b = biterator.next();
                if (b.sprite.collidesWith(z.sprite))
                {
                    killzombi(b,z);
                    biterator.remove();
                    hit=true;
                    break;
                }
            }
        }
        return hit;
    }

    /**
     * Besides recycling both objects, the splitter's own update handler is unregistered so it
     * stops running after the kill.
     */
    private void killzombi(Bullet b, ZombiSpliter z)
    {
        BulletPool.sharedBulletPool().recyclePoolItem(b);
        zombiSpliterPool.getInstance().recyclePoolItem(z);
        unregisterUpdateHandler(z.split_handler);
        addToScore(10);
        addToScoreZombi(1);
        if (sound)
        {
            resourcesManager.impactBasic.play();
        }
        if (vibrate)
        {
            try
            {
                launcher.play(96);
            }catch(RuntimeException e){}
        }
    }

    /**
     * Same 100 px top-left gate before the pixel test as for regular zombies.
     */
    private void zombieattack(ZombiSpliter zs)
    {
        double h = Math.sqrt(
                ((spritePlayer.getX() - zs.sprite.getX()) * (spritePlayer.getX() - zs.sprite.getX())) + ((spritePlayer.getY() - zs.sprite.getY()) * (spritePlayer.getY() - zs.sprite.getY()))
        );
        boolean collisionResult = false;
        if (h < 100)
        {
            spriteCollisionLog.startCollisionCheck();
            collisionResult = zs.sprite.collidesWith(spritePlayer);
            spriteCollisionLog.endCollisionCheck(collisionResult);
        }
        if (collisionResult)
        {
            if (playerVulnerable)
            {
                playerHurted();
            }
        }
    }

    private boolean checkzombiemargins(SurgeonZombi z)
    {
        boolean removed=false;
        if (z.sprite.getY() >= camera.getHeight() + 30)
        {
            SurgeonZombiPool.getInstance().recyclePoolItem(z);
            removed=true;
        }
        return removed;
    }

    /**
     * Same contact rule for surgeons; their pass calls this only while the surgeon sprite is
     * visible.
     */
    private void zombieattack(SurgeonZombi z)
    {
        double h = Math.sqrt(
                ((spritePlayer.getX() - z.sprite.getX()) * (spritePlayer.getX() - z.sprite.getX())) + ((spritePlayer.getY() - z.sprite.getY()) * (spritePlayer.getY() - z.sprite.getY()))
        );
        boolean collisionResult = false;
        if (h < 100)
        {
            spriteCollisionLog.startCollisionCheck();
            collisionResult = z.sprite.collidesWith(spritePlayer);
            spriteCollisionLog.endCollisionCheck(collisionResult);
        }
        if (collisionResult)
        {
            if (playerVulnerable)
            {
                playerHurted();
            }
        }
    }



    /**
     * Hides the highest-index visible heart. With hearts 1 to 3 visible, the first hit hides heart
     * 3, and hiding heart 1 calls gameover.
     */
    private void hurtPlayer()
    {
        for (int i=alHeart.size()-1;i>=0;i--)
        {
            if (alHeart.get(i).isVisible())
            {
                alHeart.get(i).setVisible(false);
                if (!alHeart.get(0).isVisible())
                {
                    gameover();
                }
                break;
            }

        }

    }

    /**
     * Can be reached while the boss is active. endTotalGame stops the cleaner's normal branch, and
     * the overlay and buttons are built only once.
     */
    private void gameover()
    {
        endTotalGame=true;
        if (!gameoverDisplayed)
        {

            // Removing the background touch area freezes the player, because only that handler
            // moves it.
            unregisterTouchArea(SpriteBackground);
            rt = new Rectangle(0,0,camera.getWidth(),camera.getHeight(),vbom);
            rt.setColor(Color.BLACK);
            rt.setAlpha(.3f);

            shoot=false;
            // The dimming rectangle and buttons sit at ZIndex-1, under the game-over image at
            // ZIndex.
            rt.setZIndex(ZIndex-1);
            attachChild(rt);
            spritePlayer.setVisible(false);
            spriteFingerPrint.setVisible(false);
            detachChild(spritePlayer);

            gameOverSprite = new Sprite(0,0,ResourcesManager.getInstance().GameoverRegion,vbom);

            gameOverSprite.setPosition(0, -100);
            gameOverSprite.setZIndex(ZIndex);
            attachChild(gameOverSprite);

            // The restart button is placed with its left edge shifted by half its width, so it is
            // centred horizontally with its top at the camera centre.
            restartbutton = new ButtonSprite(camera.getCenterX()-(resourcesManager.restartButtonRegion.getWidth()/2), camera.getCenterY(), ResourcesManager.getInstance().restartButtonRegion, ResourcesManager.getInstance().restartButtonRegion_press, vbom)
            {
                public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
                {

                    if (pSceneTouchEvent.isActionDown())
                    {
                        pulse = true;
                    }
                    if (pSceneTouchEvent.isActionUp() && pulse)
                    {
                        // Restart acts only on a release that follows a down, as tracked by pulse.
                        gameOverOnCLick(1);
                        pulse=false;
                    }
                    return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                }
            };
            restartbutton.setScale(1);
            restartbutton.setZIndex(ZIndex-1);

            registerTouchArea(restartbutton);
            // The back button goes 200 px below the centre, under the restart button.
            addBackMenuButton();
            attachChild(restartbutton);
            gameoverDisplayed=true;
        }
        // Stops the boss's own handler if it is active; finalZombi is then cleared.
        if (finalZombi)
        {
            unregisterUpdateHandler(fz.finalzombi_handler);
        }
        finalZombi=false;
        // A wave size of 1000 with zombistart true and a new regular spawner keeps zombies falling
        // behind the overlay. countZombi keeps growing toward 1000.
        oleadaZombi=1000;
        unregisterUpdateHandler(zombi1_handler);
        zombistart=true;
        add_zombi1();



    }

    /**
     * Case 1 restarts the same level and case 2 returns to the level select scene; any other id
     * does nothing.
     */
    public void gameOverOnCLick(int id)
    {
        switch(id)
        {
            case 1:
                restart();
                break;

            case 2:
                SceneManager.getInstance().backLevelGameScene(engine);
                break;
        }
    }

    /**
     * Restart tears down the current scene, removes both buttons, resets the static flags, and
     * loads a fresh game scene for the same gameID.
     */
    private void restart()
    {



        disposeScene();
        disposemenu();
        zombistart=false;
        shoot=false;
        gameoverDisplayed=false;
        SceneManager.getInstance().loadGameScene(engine,gameID);
    }

    /**
     * Both buttons must exist. gameover creates both before the restart button can be touched.
     */
    private void disposemenu()
    {
        restartbutton.setVisible(false);
        restartbutton.detachSelf();
        restartbutton.dispose();
        backMenuButton.setVisible(false);
        backMenuButton.detachSelf();
        backMenuButton.dispose();
    }

    /**
     * Ends the game with a win: saves a best score, dims the screen, shows the results, and
     * removes the boss.
     */
    private void win()
    {
        endTotalGame=true;
        zombistart=false;
        shoot=false;
        if (gameID==1)
        {
            // The score is stored only when it beats the saved score for that level.
            if (score > UserData.getInstance().getScoreCity())
            {
                UserData.getInstance().setScoreCity(score);
            }
        }
        else if (gameID==2)
        {
            if (score > UserData.getInstance().getScoreForest())
            {
                UserData.getInstance().setScoreForest(score);
            }
        }

        unregisterTouchArea(SpriteBackground);
        spritePlayer.setVisible(false);
        spriteFingerPrint.setVisible(false);
        // The HUD is removed and disposed here, so the score and hearts are no longer shown.
        gameHUD.detachSelf();
        gameHUD.setVisible(false);
        gameHUD.dispose();
        zombistart=false;
        shoot=false;
        Rectangle rt = new Rectangle(0,0,camera.getWidth(),camera.getHeight(),vbom);
        rt.setColor(Color.BLACK);
        rt.setAlpha(.4f);
        rt.setZIndex(ZIndex-1);
        attachChild(rt);
        Sprite winback = new Sprite(0,0,ResourcesManager.getInstance().winplayer,vbom);
        winback.setPosition(0, -70);
        winback.setZIndex(ZIndex);
        attachChild(winback);
        winback.setScale(.7f);
        Text scoreZombiT = new Text(20, 740, resourcesManager.font, "ZOMBI KILLS: "+scoreZombi,new TextOptions(HorizontalAlign.LEFT), vbom);
        // Both result texts are centred horizontally; the score sits 90 px below the kill count,
        // which sits 90 px below the camera centre.
        scoreZombiT.setPosition(camera.getCenterX()-(scoreZombiT.getWidth()/2), camera.getCenterY()+90);
        attachChild(scoreZombiT);
        Text totalScoreT = new Text(20, 740, resourcesManager.font, "SCORE: "+score,new TextOptions(HorizontalAlign.LEFT), vbom);
        totalScoreT.setPosition(camera.getCenterX()-(totalScoreT.getWidth()/2), scoreZombiT.getY()+90);
        attachChild(totalScoreT);

        addBackMenuButton();
        // Moves the back button to 20 px above the bottom of the camera, away from the result
        // texts.
        backMenuButton.setPosition(camera.getCenterX()-(backMenuButton.getWidth()/2), camera.getYMax()-(backMenuButton.getHeight()+20));
        // Both boss timers are unregistered and its sprite detached, so the boss stops moving and
        // firing.
        fz.sprite.setVisible(false);
        unregisterUpdateHandler(zombiFinal_handler);
        unregisterUpdateHandler(fz.finalzombi_handler);
        detachChild(fz.sprite);
        spritePlayer.setVisible(false);
        spriteFingerPrint.setVisible(false);
    }

    /**
     * Also registers the button as a touch area; it shares pulse with the restart button.
     */
    public void addBackMenuButton()
    {
        backMenuButton = new ButtonSprite(camera.getCenterX()-(resourcesManager.backmenuButtonRegion.getWidth()/2), 200 +camera.getCenterY(), ResourcesManager.getInstance().backmenuButtonRegion, ResourcesManager.getInstance().backmenuButtonRegion_press, vbom)
        {
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
            {

                if (pSceneTouchEvent.isActionDown())
                {
                    pulse = true;
                }
                if (pSceneTouchEvent.isActionUp() && pulse)
                {
                    gameOverOnCLick(2);
                    pulse=false;
                }
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        backMenuButton.setZIndex(ZIndex-1);
        registerTouchArea(backMenuButton);
        attachChild(backMenuButton);
    }

    public void add_zombi1()
    {
        // One zombie every 0.7 s in the city and every 5 s in the forest. Other gameIDs keep the 0
        // s delay.
        float delay=0;
        if (BaseScene.gameID==1)
        {
            delay = .7f;
        }
        if (BaseScene.gameID==2)
        {
            delay = 5f;
        }

        zombi1_handler = new TimerHandler(delay , true, new ITimerCallback()
        {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler)
            {
                // Each tick spawns only while the game has started and the wave is not full; the
                // count rises at spawn time.
                if ((zombistart && (countZombi < oleadaZombi)))
                {
                    ++countZombi;
                    Zombi z = ZombiePool.getInstance().obtainPoolItem();
                    z.sprite.setZIndex(--pZIndex);
                    Random rnd = new Random();
                    int xmin = (int) (ResourcesManager.getInstance().zombieRegion.getWidth());
                    int xmax = (int) ResourcesManager.getInstance().camera.getWidth() - xmin;
                    // x is uniform in [width, cameraWidth - width) of the zombie texture. For
                    // example, with a 480 px camera and a 60 px region, x falls in 60 to 419.
                    int x = rnd.nextInt(xmax - xmin) + xmin;
                    int y = 0;
                    z.sprite.setPosition(x, y);
                    // Every zombi takes 10 s to cross. It moves from y 0 to 30 px below the
                    // screen, at about 83 px/s on an 800 px screen.
                    MoveYModifier mod = new MoveYModifier(10, 0, camera.getHeight() + 30);
                    z.sprite.setVisible(true);
                    z.sprite.animate(70);
                    z.sprite.detachSelf();
                    attachChild(z.sprite);
                    // Sorting after each attach applies the new z index, so newer zombies draw
                    // beneath older ones.
                    sortChildren();
                    synchronized (zombiList) {
                        zombiList.add(z);
                    }
                    z.sprite.registerEntityModifier(mod);
                }
            }
        });
        registerUpdateHandler(zombi1_handler);
    }

    public void AddZombieSpliter()
    {
        // Splitters use the opposite rates to regular zombies: every 3 s in the city and every 0.7
        // s in the forest.
        float delay=0;
        if (BaseScene.gameID==1)
        {
            delay = 3f;
        }
        else if (BaseScene.gameID==2)
        {
            delay = .7f;
        }
        tzombi_spliter = new TimerHandler(delay , true, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler)
            {
                if ((zombistart && (countZombi < oleadaZombi)))
                {
                    ++countZombi;
                    ZombiSpliter zs = zombiSpliterPool.getInstance().obtainPoolItem();
                    zs.sprite.setZIndex(--pZIndex);
                    // Margins use the regular zombie texture width for every enemy kind.
                    int xmin = (int) (ResourcesManager.getInstance().zombieRegion.getWidth());
                    int xmax = (int) ResourcesManager.getInstance().camera.getWidth() - xmin;
                    int x = rnd.nextInt(xmax - xmin) + xmin;
                    int y = 0;
                    zs.sprite.setPosition(x, y);
                    MoveYModifier mod = new MoveYModifier(10, 0, camera.getHeight() + 30);
                    zs.sprite.setVisible(true);
                    zs.sprite.animate(70);
                    zs.sprite.detachSelf();
                    attachChild(zs.sprite);
                    sortChildren();
                    synchronized (zombispliterlist)
                    {
                        zombispliterlist.add(zs);
                    }
                    zs.sprite.registerEntityModifier(mod);
                    // Each splitter has its own update handler, zs.split_handler, which killzombi
                    // and checkzombiemargins unregister.
                    registerUpdateHandler(zs.split_handler);


                }
            }
        });
        registerUpdateHandler(tzombi_spliter);
    }


    public void AddSurgeonZombie()
    {
        // Surgeons spawn every 5 s in both levels and share countZombi with the other spawners.
        sztimeHandler = new TimerHandler(5 , true, new ITimerCallback()
        {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler)
            {
                if ((zombistart && (countZombi < oleadaZombi)))
                {
                    ++countZombi;
                    SurgeonZombi sz = SurgeonZombiPool.getInstance().obtainPoolItem();
                    sz.sprite.setZIndex(--pZIndex);
                    int xmin = (int) (ResourcesManager.getInstance().zombieRegion.getWidth());
                    int xmax = (int) ResourcesManager.getInstance().camera.getWidth() - xmin;
                    int x = rnd.nextInt(xmax - xmin) + xmin;
                    int y = 0;
                    sz.sprite.setPosition(x, y);
                    MoveYModifier mod = new MoveYModifier(10, 0, camera.getHeight() + 30);
                    sz.sprite.setVisible(true);
                    sz.sprite.animate(70);
                    sz.sprite.detachSelf();
                    attachChild(sz.sprite);
                    sortChildren();
                    synchronized (surgeonZombiList)
                    {
                        surgeonZombiList.add(sz);
                    }
                    // A surgeon needs two hits. hurtSurgeonZombi acts only when life reaches
                    // exactly 0.
                    sz.life=2;

                    sz.sprite.registerEntityModifier(mod);
                }
            }
        });
        registerUpdateHandler(sztimeHandler);

    }


    public void add_zombiFinal()
    {
        // One-shot: the boss appears 2.5 s after the wave ends.
        float delay=2.5f;
        zombiFinal_handler = new TimerHandler(delay , false, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                fz = new FinalZombi();
                fz.sprite.setZIndex(--pZIndex);
                // The boss's left edge starts at the horizontal centre and its top at y 0, before
                // the path moves it.
                int x = (int) ResourcesManager.getInstance().camera.getWidth()/2;

                int y = 0;
                fz.sprite.setPosition(x, y);
                if (BaseScene.gameID==1)
                {
                    ZombieBossCityPath();
                }
                else if (BaseScene.gameID==2)
                {
                    ZombieBossForestPath();
                }

                fz.sprite.setVisible(true);
                fz.sprite.detachSelf();
                attachChild(fz.sprite);
            }


        });
        registerUpdateHandler(zombiFinal_handler);

    }


    /**
     * The boss loops through the city path. The animation changes at each waypoint, and finalZombi
     * turns on at the first one.
     */
    private void ZombieBossCityPath()
    {
        float w = resourcesManager.camera.getWidth();
        float h = resourcesManager.camera.getHeight();
        float pxZ = fz.sprite.getWidth()/2;
        float pyZ = fz.sprite.getHeight()/2;

        // Path capacity matches the twelve to() calls, so adding a point means raising it. The
        // last point equals the first, so each loop starts where the previous one ended.
        PathModifier.Path path = new PathModifier.Path(12).to(w/2 - pxZ, 20).to(w/2 - pxZ, 200).to(50, 250).to(w-(pxZ*2), 250).to(20, 650).to(w-(pxZ*2), 650).to(w-(pxZ*2), pyZ).to(20, pyZ).to(50, 250).to(w/2 - pxZ, 100).to(w/2 - pxZ, h-pyZ).to(w/2 - pxZ, 20);

        // One pass takes 25 s with sine ease in and out, repeated without end by the loop
        // modifier.
        fz.sprite.registerEntityModifier(new LoopEntityModifier(new PathModifier(25, path, null, new PathModifier.IPathModifierListener()
        {
            @Override
            public void onPathStarted(PathModifier pPathModifier, IEntity pEntity) {
            }

            @Override
            public void onPathWaypointStarted(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
                // Enables the boss collision pass; setting it on every waypoint keeps it true
                // after the first.
                finalZombi = true;
                // Each case picks a frame time and one of four 10-tile ranges (0-9, 10-19, 20-29,
                // 30-39). Cases 9 and 10 use 40 ms frames, so the animation plays faster there.
                switch (pWaypointIndex)
                {
                    case 0:
                        Movezombiboss(70,0,9);
                        break;

                    case 1:
                        Movezombiboss(70,30,39);
                        break;

                    case 2:
                        Movezombiboss(70,20,29);
                        break;

                    case 3:
                        Movezombiboss(70,0,9);
                        break;

                    case 4:
                        Movezombiboss(70,20,29);
                        break;

                    case 5:
                        Movezombiboss(70,10,19);
                        break;

                    case 6:
                        Movezombiboss(70,30,39);
                        break;


                    case 7:
                        Movezombiboss(70,20,29);
                        break;

                    case 8:
                        Movezombiboss(70,20,29);
                        break;

                    case 9:
                        Movezombiboss(40,0,9);
                        break;

                    case 10:
                        Movezombiboss(40,10,19);
                        break;

                    case 11:
                        Movezombiboss(70,10,19);
                        break;

                    default:
                        Movezombiboss(70,0,9);
                        break;
                }
            }

            @Override
            public void onPathWaypointFinished(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
            }

            @Override
            public void onPathFinished(PathModifier pPathModifier, IEntity pEntity) {
            }
        }, EaseSineInOut.getInstance())));
    }


    /**
     * Same scheme as the city path, with a 15-point route and a 40 s loop.
     */
    private void ZombieBossForestPath()
    {
        // x and y are the boss's spawn position; the path passes through it again at its eighth
        // point.
        int x = (int) ResourcesManager.getInstance().camera.getWidth()/2;

        int y = 0;
        float w = resourcesManager.camera.getWidth();
        float h = resourcesManager.camera.getHeight();
        float pxZ = fz.sprite.getWidth()/2;
        float pyZ = fz.sprite.getHeight()/2;
        // The capacity of 15 matches the to() calls, and the route starts and ends at (0, 100).
        // Points at 0 - pxZ put half the boss past the left edge.
        PathModifier.Path path = new PathModifier.Path(15).to(0,100)

                .to(w-fz.sprite.getWidth(), h/2)

                .to(w/2, h/2+200)

                .to((w/2+100), h/2+fz.sprite.getHeight())

                .to(0-pxZ, h/3)

                .to(60-pxZ, (h/2)+100)

                .to((w-pxZ*2), 200)

                .to(x, y)

                .to(x, 200)

                .to(w/2-pxZ, 100)

                .to(w-pxZ*2, pyZ*2)

                .to(pxZ*2, pyZ*2)

                .to(w-pxZ*2, h-pyZ*2)

                .to(w/2, h-pyZ*2)


                .to(0, 100);

        // One pass takes 40 s with sine ease in and out, looped indefinitely.
        fz.sprite.registerEntityModifier(new LoopEntityModifier(new PathModifier(40, path, null, new PathModifier.IPathModifierListener()
        {
            @Override
            public void onPathStarted(PathModifier pPathModifier, IEntity pEntity){}

            @Override
            public void onPathWaypointStarted(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
                finalZombi = true;
                // Each case sets frame time and tile range as on the city path; here frames last
                // 80 ms, except 90 ms at the first waypoint.
                switch (pWaypointIndex)
                {
                    case 0:
                        Movezombiboss(90,20,29);
                        break;

                    case 1:
                        Movezombiboss(80,30,39);
                        break;

                    case 2:
                        Movezombiboss(80,20,29);
                        break;

                    case 3:
                        Movezombiboss(80,30,39);
                        break;

                    case 4:
                        Movezombiboss(80,0,9);
                        break;

                    case 5:
                        Movezombiboss(80,30,39);
                        break;

                    case 6:
                        Movezombiboss(80,30,39);
                        break;

                    case 7:
                        Movezombiboss(80,0,9);
                        break;

                    case 8:
                        Movezombiboss(80,30,39);
                        break;

                    case 9:
                        Movezombiboss(80,20,29);
                        break;

                    case 10:
                        Movezombiboss(80,30,39);
                        break;

                    case 11:
                        Movezombiboss(80,20,29);
                        break;

                    case 12:
                        Movezombiboss(80,10,19);
                        break;

                    case 13:
                        Movezombiboss(80,10,19);
                        break;

                    case 14:
                        Movezombiboss(80,10,19);
                        break;

                    default:
                        Movezombiboss(80,0,9);
                        break;
                }
            }

            @Override
            public void onPathWaypointFinished(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
            }

            @Override
            public void onPathFinished(PathModifier pPathModifier, IEntity pEntity) {
            }
        }, EaseSineInOut.getInstance())));
    }

    /**
     * Ten equal durations match the ten tiles of each range. Looping is on, so the range plays
     * until the next waypoint changes it.
     */
    private void Movezombiboss(int frameMillis,int initSprite,int endSprite)
    {
        fz.sprite.animate(new long[] {frameMillis, frameMillis,frameMillis,frameMillis,frameMillis,frameMillis,frameMillis,frameMillis,frameMillis,frameMillis}, initSprite, endSprite, true);
    }

    /**
     * Clears all update handlers first, so no timer adds to the lists while they are emptied.
     * Every pooled object is returned before the lists and pool instances are dropped.
     */
    public void detach()
    {
        clearUpdateHandlers();

        for (Bullet b : bulletList)
        {
            BulletPool.sharedBulletPool().recyclePoolItem(b);
        }

        bulletList.clear();
        bulletList = null;
        // The static pool instance is cleared only after all bullets have gone back through it.
        BulletPool.instance=null;

        for (Zombi z: zombiList)
        {
            ZombiePool.getInstance().recyclePoolItem(z);
        }
        zombiList.clear();

        for (ZombiSpliter zs: zombispliterlist)
        {
            zombiSpliterPool.getInstance().recyclePoolItem(zs);
        }
        zombispliterlist.clear();


        for (Split sp : splitlist )
        {
            splitpool.getInstance().recyclePoolItem(sp);
        }

        splitlist.clear();
        splitlist =null;
        splitpool.instance=null;


        for (BulletFinalZombi b : bulletListFinalZombi)
        {
            if (BaseScene.gameID==1){BulletPoolFinalZombiCity.getInstance().recyclePoolItem(b);}
            if (BaseScene.gameID==2){BulletPoolFinalZombiForest.getInstance().recyclePoolItem(b);}
        }
        bulletListFinalZombi.clear();
        bulletListFinalZombi=null;
        BulletPoolFinalZombiCity.instance=null;
        BulletPoolFinalZombiForest.instance=null;


        // Removes every remaining entity from the scene once the pools hold their objects again.
        detachChildren();

    }


    /**
     * Drops both level music references held by resourcesManager.
     */
    public void detachMusic()
    {
        resourcesManager.musicCity=null;
        resourcesManager.musicForest=null;
    }

    /**
     * During play the back key pauses. When already paused or after the game has ended, it tears
     * the scene down and returns to the level select scene.
     */
    @Override
    public void onBackKeyPressed()
    {
        if ((!bgamePaused) && (!endTotalGame) )
        {
            pauseMusic();
            pauseGame();
        }
        else
        {
            // The teardown is queued on the engine's update thread, so the lists are not emptied
            // while an update pass is iterating them.
            resourcesManager.activity.runOnUpdateThread(new Runnable()
            {
                @Override
                public void run()
                {
                    detach();
                    detachMusic();

                }
            });

            SceneManager.getInstance().backLevelGameScene(engine);
        }
    }
    public void pauseGame()
    {
        bgamePaused=true;
        unregisterTouchArea(SpriteBackground);

        // Not modal for drawing, so the frozen game stays visible; modal for updates and touch, so
        // timers, the cleaner and movement stop.
        setChildScene(mPauseScene,false,true,true);
    }

    /**
     * Removing the child scene resumes updates; the background touch area is registered again so
     * the player can move.
     */
    public void unPauseGame()
    {
        bgamePaused=false;
        clearChildScene();
        registerTouchArea(SpriteBackground);
    }


    /**
     * Any gameID other than 1 pauses the forest music.
     */
    public  void pauseMusic()
    {
        if (music)
        {
            if (gameID == 1)
            {
                resourcesManager.musicCity.pause();
            } else {resourcesManager.musicForest.pause();
            }
        }
    }

    public void resumeMusic()
    {
        if (music)
        {
            if (gameID == 1)
            {
                resourcesManager.musicCity.play();
            } else
            {
                resourcesManager.musicForest.play();
            }
        }
    }


    /**
     * Besides naming the scene type, this resets the spawn counter and swaps the menu music for
     * the level's music, so it works as the start of a new game.
     */
    @Override
    public SceneManager.SceneType getSceneType()
    {
        countZombi=0;
        if (music)
        {
            resourcesManager.music.pause();
            if (BaseScene.gameID == 1)
            {
                resourcesManager.musicCity.play();
            } else {resourcesManager.musicForest.play();}
        }
        return SceneManager.SceneType.SCENE_GAME;
    }

    @Override
    public void disposeScene()
    {
        // Setting the static flags back keeps a later scene from inheriting a running shooter or
        // walk state.
        running=false;
        shoot =false;
        mov =false;

        // Any exception from the music calls is caught and ignored, so disposal continues.
        try
        {
            if (music)
            {
                // Menu music resumes, then the level track is stopped if it is still playing.
                resourcesManager.music.play();
                if (BaseScene.gameID == 1 && resourcesManager.musicCity.isPlaying())
                {
                    resourcesManager.musicCity.stop();
                } else if (BaseScene.gameID == 2 && resourcesManager.musicForest.isPlaying())
                {
                    resourcesManager.musicForest.stop();
                }
            }
        }
        catch (Exception e)
        {

        }

        // After this the collision passes and the wave check no longer run; the HUD is hidden but
        // not disposed.
        unregisterUpdateHandler(cleaner);
        gameHUD.setVisible(false);
    }

    /**
     * Returns the scene stored by the last createScene, or null before any has run.
     */
    public static GameSceneCity getInstance() {
        return instance;
    }
}
