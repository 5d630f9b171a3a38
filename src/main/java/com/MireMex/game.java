/*
 * Holds the resources for one play area: a transparent game view sized to given pixel bounds, a
 * sound pool with loaded effects, and sets of bitmaps read from the assets folder at sizes
 * relative to the screen. _initialize calls innerInitialize first, which builds the framework
 * context once and then runs _class_globals to allocate every array, wrapper and list. _initialize
 * then fills those fresh objects, so it must run before _playaudio, which relies on the loaded
 * sound ids and the master volume it sets. callSub only records the sender and reports that no sub
 * was handled.
 */
package com.MireMex;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class game extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares it: the first instance fills it through loadHtSubs and
     * later instances pass the filled map to their BA, so the method lookup table is built once
     * per class load.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is the inherited context field, so only the first call on an instance creates it; a
        // later call skips this block but still runs class_globals below, which replaces every
        // field with a new empty object.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.MireMex.game");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Outside shell mode, class_globals is raised by name through ba, which resolves it
        // through the sub table to _class_globals.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", game.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Each bitmap array gets all slots filled with unloaded wrappers by _class_globals, but
 * _initialize loads only some of them: explosion 0-4, monster 0-3, item 0-4, shot 0-2, game 0-7,
 * background 0 and player 0-1; the remaining slots stay unloaded.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper [] _btmexplosion = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper [] _btmmonster = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper [] _btmitem = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper [] _btmshot = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper [] _btmgame = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper [] _btmbkg = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper [] _btmplayer = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _btm2 = null;
/**
 * Pixel bounds of the play area as passed to _initialize; the view's height and width are derived
 * from them there, and only the top is applied directly as a position.
 */
public int _left = 0;
public int _right = 0;
public int _top = 0;
public int _bottom = 0;
public byte _nrplayer = (byte)0;
public int _gamespeed = 0;
public anywheresoftware.b4a.objects.collections.List _lstplayer = null;
public int _plyerlife = 0;
public int _playerenergy = 0;
public int _shotscore = 0;
public int _shieldlife = 0;
public int _maxshieldobjcollision = 0;
public anywheresoftware.b4a.objects.GameViewWrapper _gv = null;
public anywheresoftware.b4a.audio.SoundPoolWrapper _sndpool = null;
/**
 * Sound ids returned by the pool's Load, indexed by the number _playaudio takes; _initialize fills
 * slots 0 to 8, and slots 9 to 19 keep the value 0.
 */
public int[] _audioeffect = null;
/**
 * Multiplier applied to every effect's volume in _playaudio; it is 0 after _class_globals and
 * becomes 1 only in _initialize, so effects played before that are silent.
 */
public float _volumemaster = 0f;
public com.MireMex.main _main = null;
public com.MireMex.funzioni _funzioni = null;
public com.MireMex.starter _starter = null;
public com.MireMex.firebasemessaging _firebasemessaging = null;
public com.MireMex.httputils2service _httputils2service = null;
/**
 * Allocates each array and puts a new wrapper in every slot so _initialize can call
 * InitializeResize on any element without a null check; any value held before is discarded.
 */
public String  _class_globals() throws Exception{
_btmexplosion = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (10)];
{
// The bound is the last index, so the inclusive loop visits all ten slots, 0 to 9.
final int d0 = _btmexplosion.length - 1;
for (int i0 = 0;i0 <= d0;i0++) {
_btmexplosion[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
_btmmonster = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (10)];
{
final int d1 = _btmmonster.length - 1;
for (int i1 = 0;i1 <= d1;i1++) {
_btmmonster[i1] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
_btmitem = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (10)];
{
final int d2 = _btmitem.length - 1;
for (int i2 = 0;i2 <= d2;i2++) {
_btmitem[i2] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
_btmshot = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (10)];
{
final int d3 = _btmshot.length - 1;
for (int i3 = 0;i3 <= d3;i3++) {
_btmshot[i3] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
_btmgame = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (10)];
{
final int d4 = _btmgame.length - 1;
for (int i4 = 0;i4 <= d4;i4++) {
_btmgame[i4] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
_btmbkg = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (10)];
{
final int d5 = _btmbkg.length - 1;
for (int i5 = 0;i5 <= d5;i5++) {
_btmbkg[i5] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
_btmplayer = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (4)];
{
final int d6 = _btmplayer.length - 1;
for (int i6 = 0;i6 <= d6;i6++) {
_btmplayer[i6] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
_btm2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_left = 0;
_right = 0;
_top = 0;
_bottom = 0;
_nrplayer = (byte)0;
_gamespeed = 0;
// A new list object is created here, but it is initialized only in _initialize.
_lstplayer = new anywheresoftware.b4a.objects.collections.List();
_plyerlife = 0;
_playerenergy = 0;
_shotscore = 0;
_shieldlife = 0;
_maxshieldobjcollision = 0;
_gv = new anywheresoftware.b4a.objects.GameViewWrapper();
_sndpool = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_audioeffect = new int[(int) (20)];
_volumemaster = 0f;
return "";
}
/**
 * The bounds arrive in the order top, bottom, left, right, which differs from the field order, so
 * callers must pass them in this sequence.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,byte _playernr,int _t,int _b,int _l,int _r) throws Exception{
// Must come first: it runs _class_globals, which resets every field, so anything assigned before
// this call would be overwritten.
innerInitialize(_ba);
// Has to follow innerInitialize because the list it initializes is the one just created by
// _class_globals.
_lstplayer.Initialize();
_nrplayer = _playernr;
_left = _l;
_right = _r;
_top = _t;
_bottom = _b;
// The view's events are raised with the prefix "gv".
_gv.Initialize(ba,"gv");
// transparent view covering the play area
_gv.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Only the top edge is positioned; the left edge is not set here, so _left affects only the width.
_gv.setTop(_top);
// Adds 1% of screen height to the span; for example, top 100, bottom 900 and a 1000-pixel-tall
// screen give 800 + 10 = 810 pixels.
_gv.setHeight((int) (_bottom-_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba)));
// For example, left 0 and right 720 give a 720-pixel-wide view.
_gv.setWidth((int) (_right-_left));
// global volume for all sound effects
_volumemaster = (float) (1);
// The pool is limited to two streams, so at most two effects play at the same time.
_sndpool.Initialize((int) (2));
// Each Load result is stored at a fixed index; that index, not the file name, is what callers pass
// to _playaudio.
_audioeffect[(int) (0)] = _sndpool.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"impatto_tubo.wav");
_audioeffect[(int) (1)] = _sndpool.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ImpattoTerreno.mp3");
_audioeffect[(int) (2)] = _sndpool.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"shoot.wav");
_audioeffect[(int) (3)] = _sndpool.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"select.wav");
_audioeffect[(int) (4)] = _sndpool.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"explosion1.wav");
_audioeffect[(int) (5)] = _sndpool.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"explosion2.mp3");
_audioeffect[(int) (6)] = _sndpool.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"coin1.ogg");
_audioeffect[(int) (7)] = _sndpool.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ShotInc.ogg");
_audioeffect[(int) (8)] = _sndpool.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Food.ogg");
// The pipe bitmaps use _gv.getHeight(), so the view height must be set above before they load.
// Each is at most 6% of screen width wide, its aspect ratio kept.
_btmgame[(int) (0)].InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tubo0.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),ba),_gv.getHeight(),anywheresoftware.b4a.keywords.Common.True);
_btmgame[(int) (1)].InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tubo1.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),ba),_gv.getHeight(),anywheresoftware.b4a.keywords.Common.True);
_btmgame[(int) (2)].InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tubo2.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),ba),_gv.getHeight(),anywheresoftware.b4a.keywords.Common.True);
_btmgame[(int) (3)].InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tubo3.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),ba),_gv.getHeight(),anywheresoftware.b4a.keywords.Common.True);
_btmgame[(int) (4)].InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tubo4.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),ba),_gv.getHeight(),anywheresoftware.b4a.keywords.Common.True);
_btmgame[(int) (5)].InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tubo5.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),ba),_gv.getHeight(),anywheresoftware.b4a.keywords.Common.True);
_btmgame[(int) (6)].InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tubo6.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),ba),_gv.getHeight(),anywheresoftware.b4a.keywords.Common.True);
_btmgame[(int) (7)].InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tubo7.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),ba),_gv.getHeight(),anywheresoftware.b4a.keywords.Common.True);
// InitializeResize with aspect ratio kept fits each image inside the given width and height box;
// on a 1000-pixel-tall screen, slot 0 gets a 100 by 100 box and slot 1 a 600 by 100 box.
_btmplayer[(int) (0)].InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Flappy1.png",anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),ba),anywheresoftware.b4a.keywords.Common.True);
_btmplayer[(int) (1)].InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"FlappyCrash.gif",(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),ba)*6),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),ba),anywheresoftware.b4a.keywords.Common.True);
// The shot boxes mix the axes: slot 0 is 10% of screen width by 1% of height, while slot 1's width
// is four times 3% of screen height.
_btmshot[(int) (0)].InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"shot1.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba),anywheresoftware.b4a.keywords.Common.True);
_btmshot[(int) (1)].InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"BossShot1.png",(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),ba)*4),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.33),ba),anywheresoftware.b4a.keywords.Common.True);
_btmshot[(int) (2)].InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bastone.png",(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),ba)*4),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),ba),anywheresoftware.b4a.keywords.Common.True);
// Explosion boxes are thirteen times as wide as they are high; on a 1000-pixel-tall screen that is
// 6500 by 500 pixels for slots 0 to 2.
_btmexplosion[(int) (0)].InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Explosion1.png",(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),ba)*13),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),ba),anywheresoftware.b4a.keywords.Common.True);
_btmexplosion[(int) (1)].InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Explosion2.png",(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),ba)*13),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),ba),anywheresoftware.b4a.keywords.Common.True);
_btmexplosion[(int) (2)].InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Explosion3.png",(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),ba)*13),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),ba),anywheresoftware.b4a.keywords.Common.True);
_btmexplosion[(int) (3)].InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"crash1.png",(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),ba)*3),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),ba),anywheresoftware.b4a.keywords.Common.True);
_btmexplosion[(int) (4)].InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"crash2.png",(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),ba)*4),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),ba),anywheresoftware.b4a.keywords.Common.True);
// Monster boxes use 30% of screen height for slots 0 and 1 and 20% for slots 2 and 3; slots 0, 2
// and 3 are several times wider than high, while slot 1 is square.
_btmmonster[(int) (0)].InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"BossJetPacked.gif",(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),ba)*4),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),ba),anywheresoftware.b4a.keywords.Common.True);
_btmmonster[(int) (1)].InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"BossShotted.gif",anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),ba),anywheresoftware.b4a.keywords.Common.True);
_btmmonster[(int) (2)].InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Avversario1.gif",(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),ba)*8),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),ba),anywheresoftware.b4a.keywords.Common.True);
_btmmonster[(int) (3)].InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Avversario1e.gif",(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),ba)*8),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),ba),anywheresoftware.b4a.keywords.Common.True);
_btmitem[(int) (0)].InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"coin2.gif",(int) (-1),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),ba),anywheresoftware.b4a.keywords.Common.True);
_btmitem[(int) (1)].InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"100coin.gif",anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),ba),anywheresoftware.b4a.keywords.Common.True);
// The width here is six times 10% of screen height, so on a 1000-pixel-tall screen the box is 600
// by 100.
_btmitem[(int) (2)].InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"shield1.png",(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),ba)*6),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),ba),anywheresoftware.b4a.keywords.Common.True);
_btmitem[(int) (3)].InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"BulletTreasure.gif",anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),ba),anywheresoftware.b4a.keywords.Common.True);
_btmitem[(int) (4)].InitializeResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"food.gif",anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),ba),anywheresoftware.b4a.keywords.Common.True);
// Unlike the others, the background is loaded at its file's own size without resizing.
_btmbkg[(int) (0)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sfondo2.jpg");
return "";
}
/**
 * Both channels get master volume times _vol, so master 1 and _vol 0.5 give 0.5 left and right;
 * priority is 1, loop 0 plays the sound once, and rate 1 keeps normal speed. An index above 19
 * throws ArrayIndexOutOfBoundsException.
 */
public String  _playaudio(int _nr,float _vol) throws Exception{
_sndpool.Play(_audioeffect[_nr],(float) (_volumemaster*_vol),(float) (_volumemaster*_vol),(int) (1),(int) (0),(float) (1));
return "";
}
/**
 * Stores the sender in the framework's sender holder and then returns SubNotFound, telling BA that
 * this delegator handled no sub.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
