/*
 * Runs one enemy sprite in a GameViewWrapper scene. It moves the sprite inside a rectangle,
 * changes its heading at random times, bounces it off the edges and cycles frames from a
 * horizontal bitmap strip. It can also fire shots at up to ten target players, move them and apply
 * hits to the player's shield, energy or lives. Four B4A timers drive this through their event
 * names (Tmr, ShotTmrImg, ShotTmrInterval, ObjShotMoveTmr). _initialize must run first because it
 * creates the BA context and the lists, and shooting starts only after _shotinit. The shot list
 * and the shot-angle list are parallel lists indexed together, and the resumable subs share the
 * sprite and shot fields with the tick handlers.
 */
package com.MireMex;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.GameViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements BA.SubDelegator so that BA can dispatch the timer events and resumable subs of this
 * class by name through the shared sub table.
 */
public class enemyobject extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so it is shared by every instance; the first instance fills it through loadHtSubs
     * and later instances pass the filled table to their BA.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * Movement timer; its event name "Tmr" routes each tick to _tmr_tick.
     */
    public Timer _tmr = null;
    public CanvasWrapper.BitmapWrapper _animationbtm = null;
    public CanvasWrapper.BitmapWrapper _shotanimationbtm = null;
    /**
     * The enemy's entry in the game view's bitmap list: SrcRect picks the current frame of the
     * strip and DestRect places it on screen.
     */
    public GameViewWrapper.BitmapData _obj = null;
    public GameViewWrapper _gv_ = null;
    public int _x_ = 0;
    public int _y_ = 0;
    /**
     * Set by _initialize to the strip height and by ResumableSub_Dead to half the explosion
     * height, so movement and the death animation share it.
     */
    public int _y1 = 0;
    /**
     * Width of one frame in _initialize; ResumableSub_Dead overwrites it with the explosion's
     * right extent.
     */
    public int _x2 = 0;
    /**
     * Index of the frame shown next, running from 0 to _imgframenumber_ - 1.
     */
    public int _z = 0;
    public int _imgframenumber_ = 0;
    public int _angle = 0;
    public int _limitx1 = 0;
    public int _limitx2 = 0;
    public int _limity1 = 0;
    public int _limity2 = 0;
    public int _swap_ = 0;
    public int _powershot_ = 0;
    public int _animationcollision_ = 0;
    public int _life_ = 0;
    public int _deadscore_ = 0;
    /**
     * Absolute DateTime.getNow() time in milliseconds after which _tmr_tick picks a new heading.
     */
    public long _directiontimer = 0L;
    public long _timerefreshimg_ = 0L;
    public long _nextimgtime = 0L;
    /**
     * Current x,y position as two floats, advanced each tick through _destxyfrompointxy.
     */
    public float[] _newpoint = null;
    public boolean _lineary_ = false;
    public boolean _linearx_ = false;
    public int _objcenterx = 0;
    public int _objcentery = 0;
    public int _wshot = 0;
    public int _hshot = 0;
    public int _angledirection_ = 0;
    public int _anglerotation_ = 0;
    public int _shotspeed_ = 0;
    public Timer _objshotmovetmr = null;
    public Timer _shottmrimg = null;
    public Timer _shottmrinterval = null;
    public int _shotz = 0;
    /**
     * Passed with the angle to _destxyfrompointxy each time a shot is placed or moved.
     */
    public int _shotswap = 0;
    public int _shotimgframenumber_ = 0;
    public int _shottimerefreshimg_ = 0;
    /**
     * Holds one BitmapData per live shot; entry i belongs with entry i of
     * _lstobjshotangledirection.
     */
    public List _lstobjshot = null;
    /**
     * Heading in degrees of each shot, read by index in the move tick.
     */
    public List _lstobjshotangledirection = null;
    public int _nrofplayer = 0;
    public int _shotlimitx1 = 0;
    public int _shotlimity1 = 0;
    public int _shotlimitx2 = 0;
    public int _shotlimity2 = 0;
    public int _padx_ = 0;
    public int _pady_ = 0;
    public boolean _animationloop_ = false;
    /**
     * Fixed at ten slots, so at most ten players can be targeted; only the first _nrofplayer
     * entries are read.
     */
    public mobileplayer[] _targetplayer = null;
    /**
     * Set when a shot hits a player; the move tick clears it and stops scanning shots for that
     * tick.
     */
    public boolean _collision = false;
    public game _game1_ = null;
    /**
     * True while ResumableSub_CollisionAnim owns the sprite; it blocks a second run and pauses
     * frame cycling in _tmr_tick.
     */
    public boolean _iscollisionanim = false;
    public main _main = null;
    public funzioni _funzioni = null;
    public starter _starter = null;
    public firebasemessaging _firebasemessaging = null;
    public httputils2service _httputils2service = null;

    /**
     * BA is created once per instance, but class globals are reset on every call: reflectively in
     * shell mode, otherwise through raiseEvent2.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.MireMex.enemyobject");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", com.MireMex.enemyobject.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

/**
 * Starts a one-shot frame animation for a single shot; control returns here at the sub's first
 * Sleep.
 */
public void  _animnoloop(anywheresoftware.b4a.objects.GameViewWrapper.BitmapData _objshot) throws Exception{
ResumableSub_AnimNoLoop rsub = new ResumableSub_AnimNoLoop(this,_objshot);
rsub.resume(ba, null);
}
/**
 * Replaces every timer, list, bitmap and array with a new object, so anything set up before this
 * runs is discarded.
 */
public String  _class_globals() throws Exception{
_tmr = new anywheresoftware.b4a.objects.Timer();
_animationbtm = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_shotanimationbtm = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_obj = new anywheresoftware.b4a.objects.GameViewWrapper.BitmapData();
_gv_ = new anywheresoftware.b4a.objects.GameViewWrapper();
_x_ = 0;
_y_ = 0;
_y1 = 0;
_x2 = 0;
_z = 0;
_imgframenumber_ = 0;
_angle = 0;
_limitx1 = 0;
_limitx2 = 0;
_limity1 = 0;
_limity2 = 0;
_swap_ = 0;
_powershot_ = 0;
_animationcollision_ = 0;
_life_ = 0;
_deadscore_ = 0;
_directiontimer = 0L;
_timerefreshimg_ = 0L;
_nextimgtime = 0L;
_newpoint = new float[(int) (2)];
;
_lineary_ = false;
_linearx_ = false;
_objcenterx = 0;
_objcentery = 0;
_wshot = 0;
_hshot = 0;
_angledirection_ = 0;
_anglerotation_ = 0;
_shotspeed_ = 0;
_objshotmovetmr = new anywheresoftware.b4a.objects.Timer();
_shottmrimg = new anywheresoftware.b4a.objects.Timer();
_shottmrinterval = new anywheresoftware.b4a.objects.Timer();
_shotz = 0;
_shotswap = 0;
_shotimgframenumber_ = 0;
_shottimerefreshimg_ = 0;
_lstobjshot = new anywheresoftware.b4a.objects.collections.List();
_lstobjshotangledirection = new anywheresoftware.b4a.objects.collections.List();
_nrofplayer = 0;
_shotlimitx1 = 0;
_shotlimity1 = 0;
_shotlimitx2 = 0;
_shotlimity2 = 0;
_padx_ = 0;
_pady_ = 0;
_animationloop_ = false;
// Fills all ten slots with new mobileplayer objects; _initialize then sets every slot to null.
_targetplayer = new com.MireMex.mobileplayer[(int) (10)];
{
int d0 = _targetplayer.length;
for (int i0 = 0;i0 < d0;i0++) {
_targetplayer[i0] = new com.MireMex.mobileplayer();
}
}
;
_collision = false;
_game1_ = new com.MireMex.game();
_iscollisionanim = false;
return "";
}
/**
 * Starts ResumableSub_CollisionAnim; a call made while one is still running returns without
 * effect.
 */
public void  _collisionanim(int _imgframenumber,int _delayframe,boolean _rotation,int _nrrotation) throws Exception{
ResumableSub_CollisionAnim rsub = new ResumableSub_CollisionAnim(this,_imgframenumber,_delayframe,_rotation,_nrrotation);
rsub.resume(ba, null);
}
/**
 * Starts ResumableSub_Dead, which clears the enemy and then plays its explosion frame by frame.
 */
public void  _dead(int _img,int _imgframenumber,int _delayframe) throws Exception{
ResumableSub_Dead rsub = new ResumableSub_Dead(this,_img,_imgframenumber,_delayframe);
rsub.resume(ba, null);
}
/**
 * Marks the sprite for deletion, stops all four timers so no tick runs again, and marks every
 * queued shot for deletion.
 */
public String  _delete() throws Exception{
anywheresoftware.b4a.objects.GameViewWrapper.BitmapData _objshot = null;
_obj.Delete = __c.True;
_shottmrimg.setEnabled(__c.False);
_objshotmovetmr.setEnabled(__c.False);
_shottmrinterval.setEnabled(__c.False);
_tmr.setEnabled(__c.False);
_objshot = new anywheresoftware.b4a.objects.GameViewWrapper.BitmapData();
// Always removes index 0 until the list is empty.
while (_lstobjshot.getSize()>0) {
_objshot = (anywheresoftware.b4a.objects.GameViewWrapper.BitmapData)(_lstobjshot.Get((int) (0)));
_objshot.Delete = __c.True;
_lstobjshot.RemoveAt((int) (0));
 }
;
return "";
}
/**
 * _limits must hold at least four values {x1, y1, x2, y2}, and _imgframenumber1 is the number of
 * frames in _animationbtm1.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.GameViewWrapper _gv1,com.MireMex.game _game,int _animationcollision1,int _tmrinterval,int _timerefreshimg1,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _animationbtm1,int _imgframenumber1,int[] _limits,int _startx,int _starty,boolean _linearx1,boolean _lineary1,int _swap1,int _life1,int _deadscore1) throws Exception{
// Must come first: it resets the fields through class globals, so the list and timer setup below
// would otherwise be replaced.
innerInitialize(_ba);
int _i = 0;
_gv_ = _gv1;
_game1_ = _game;
_animationcollision_ = _animationcollision1;
_lstobjshot.Initialize();
_lstobjshotangledirection.Initialize();
_timerefreshimg_ = _timerefreshimg1;
_linearx_ = _linearx1;
_lineary_ = _lineary1;
_swap_ = _swap1;
_life_ = _life1;
_deadscore_ = _deadscore1;
// shots are removed once they leave the game view
_shotlimitx1 = _gv_.getLeft();
_shotlimity1 = _gv_.getTop();
_shotlimitx2 = (int) (_gv_.getLeft()+_gv1.getWidth());
_shotlimity2 = (int) (_gv_.getTop()+_gv1.getHeight());
// movement limits are passed as {x1, y1, x2, y2}
_limitx1 = _limits[(int) (0)];
_limitx2 = _limits[(int) (2)];
_limity1 = _limits[(int) (1)];
_limity2 = _limits[(int) (3)];
_x_ = _startx;
_y_ = _starty;
_newpoint[(int) (0)] = (float) (_x_);
_newpoint[(int) (1)] = (float) (_y_);
_imgframenumber_ = _imgframenumber1;
_animationbtm = _animationbtm1;
_obj.Bitmap = _animationbtm;
// Uses the full strip width, not one frame; _shot recomputes the centre from DestRect before
// aiming.
_objcenterx = (int) (_x_+_animationbtm.getWidth()/(double)2);
_objcentery = (int) (_y_+_animationbtm.getHeight()/(double)2);
_y1 = _animationbtm.getHeight();
// Frame width; for example, a 400-pixel strip with 4 frames gives _x2 = 100.
_x2 = (int) (_animationbtm.getWidth()/(double)_imgframenumber_);
_obj.SrcRect.Initialize((int) (0),(int) (0),(int) (_x2*1),(int) (_animationbtm.getHeight()));
_obj.DestRect.Initialize((int) (_newpoint[(int) (0)]),(int) (_newpoint[(int) (1)]),(int) (_newpoint[(int) (0)]+_x2),(int) (_newpoint[(int) (1)]+_y1));
_gv_.getBitmapsData().Add((Object)(_obj));
_z = (int) (0);
_collision = __c.False;
_gv_.getBitmapsData().Add((Object)(_obj));
// The tick interval is _tmrinterval milliseconds; each tick moves the sprite one step.
_tmr.Initialize(ba,"Tmr",(long) (_tmrinterval));
_tmr.setEnabled(__c.True);
// Rnd returns values from min up to max - 1, so 1..99 gives 49 draws below 50: horizontal movement
// picks 270 or 90, vertical picks 180 or 0, and free movement picks any angle from 0 to 358.
if (_linearx_==__c.True) { 
_angle = __c.Rnd((int) (1),(int) (100));
if (_angle<50) { 
_angle = (int) (270);
 }else {
_angle = (int) (90);
 };
 }else if(_lineary_==__c.True) { 
_angle = __c.Rnd((int) (1),(int) (100));
if (_angle<50) { 
_angle = (int) (180);
 }else {
_angle = (int) (0);
 };
 }else {
_angle = __c.Rnd((int) (0),(int) (359));
 };
// The first heading lasts 2 to 4 seconds.
_directiontimer = (long) (DateTime.getNow()+__c.Rnd((int) (2000),(int) (4000)));
_nextimgtime = (long) (DateTime.getNow()+_timerefreshimg_);
{
final int step154 = 1;
// Every target slot becomes null, so _shot fires nothing until _shotinit or _updatetarget supplies
// players.
final int limit154 = (int) ((_targetplayer.length-1));
_i = (int) (0) ;
for (;_i <= limit154 ;_i = _i + step154 ) {
_targetplayer[_i] = (com.MireMex.mobileplayer)(__c.Null);
 }
};
return "";
}
/**
 * A resumable sub is needed because a shield hit sleeps for one second inside the tick.
 */
public void  _objshotmovetmr_tick() throws Exception{
ResumableSub_ObjShotMoveTmr_Tick rsub = new ResumableSub_ObjShotMoveTmr_Tick(this);
rsub.resume(ba, null);
}
public String  _shot() throws Exception{
int _indexplayer = 0;
anywheresoftware.b4a.objects.GameViewWrapper.BitmapData _objshot = null;
float[] _objshotpos = null;
// Nothing is fired while the activity is paused.
if (_starter._activitypause) { 
if (true) return "";};
_indexplayer = 0;
_objshot = new anywheresoftware.b4a.objects.GameViewWrapper.BitmapData();
// pick a random target among the players
if (_nrofplayer>1) { 
// Picks an index in 0..n-1: for n = 3, Rnd(0, 30) gives 0..29, and dividing by 10 and truncating
// gives 0, 1 or 2 with about equal odds.
_indexplayer = (int) (__c.Rnd((int) (0),(int) (_nrofplayer*10))/(double)10);};
_objcenterx = (int) (_obj.DestRect.getLeft()+_obj.DestRect.getWidth()/(double)2);
_objcentery = (int) (_obj.DestRect.getTop()+_obj.DestRect.getHeight()/(double)2);
// A null slot skips the whole shot, so no shot or angle is added.
if (_targetplayer[_indexplayer]!= null) { 
// Heading from the enemy's centre to the centre of the chosen player's sprite.
_angledirection_ = _funzioni._anglefromxy(ba,_objcenterx,_objcentery,(int) (_targetplayer[_indexplayer]._objplayer.DestRect.getLeft()+_targetplayer[_indexplayer]._objplayer.DestRect.getWidth()/(double)2),(int) (_targetplayer[_indexplayer]._objplayer.DestRect.getTop()+_targetplayer[_indexplayer]._objplayer.DestRect.getHeight()/(double)2));
// _anglerotation_ offsets the image rotation from the travel direction.
_objshot.Rotate = (int) (_angledirection_-_anglerotation_);
_lstobjshotangledirection.Add((Object)(_angledirection_));
if (_starter._activitypause) { 
if (true) return "";};
// The shot starts at the enemy's left edge plus _padx_ and its vertical centre plus _pady_, moved
// one step along the heading.
_objshotpos = _funzioni._destxyfrompointxy(ba,_obj.DestRect.getLeft()+_padx_,(int) (_obj.DestRect.getTop()+_obj.DestRect.getHeight()/(double)2+_pady_),_angledirection_,_shotswap);
_objshot.Bitmap = _shotanimationbtm;
_hshot = _shotanimationbtm.getHeight();
// Multi-frame shots show one slice of the strip; in looping mode one ShotTmrImg, created once,
// animates all shots together.
if (_shotimgframenumber_>1) { 
_wshot = (int) (_shotanimationbtm.getWidth()/(double)_shotimgframenumber_);
_objshot.SrcRect.Initialize((int) (0),(int) (0),(int) (_wshot),(int) (_hshot));
if (_animationloop_==__c.True) { 
if (_shottmrimg.IsInitialized()==__c.False) { 
_shottmrimg.Initialize(ba,"ShotTmrImg",(long) (_shottimerefreshimg_));};
_shottmrimg.setEnabled(__c.True);
 };
 }else {
// A single-frame shot uses the whole bitmap width.
_wshot = _shotanimationbtm.getWidth();
 };
_objshot.DestRect.Initialize((int) (_objshotpos[(int) (0)]),(int) (_objshotpos[(int) (1)]),(int) (_objshotpos[(int) (0)]+_wshot),(int) (_objshotpos[(int) (1)]+_hshot));
_lstobjshot.Add((Object)(_objshot));
_gv_.getBitmapsData().Add((Object)(_objshot));
// The move timer is created on the first shot with the interval _shotspeed_, and later shots reuse
// it.
if (_objshotmovetmr.IsInitialized()==__c.False) { 
_objshotmovetmr.Initialize(ba,"ObjShotMoveTmr",(long) (_shotspeed_));
 };
_objshotmovetmr.setEnabled(__c.True);
_shottmrinterval.setEnabled(__c.True);
// In non-looping mode each shot plays its own frames once through ResumableSub_AnimNoLoop.
if (_animationloop_==__c.False) { 
_animnoloop(_objshot);};
 };
return "";
}
/**
 * Does nothing when _main._debug is set. _listnrpl must hold no more than ten players, or the copy
 * loop goes past the end of _targetplayer.
 */
public String  _shotinit(anywheresoftware.b4a.objects.collections.List _listnrpl,int _angledirection1,int _anglerotation1,int _shotspeed1,int _shottmrinterval1,long _shottimerefreshimg1,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _shotanimationbtm1,int _shotimgframenumber1,int _shotswap1,int _padx1,int _pady1,int _powershot1,boolean _animationloop1) throws Exception{
int _i = 0;
if (_main._debug) { 
if (true) return "";};
_powershot_ = _powershot1;
_nrofplayer = _listnrpl.getSize();
{
final int step241 = 1;
final int limit241 = (int) (_listnrpl.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit241 ;_i = _i + step241 ) {
_targetplayer[_i] = (com.MireMex.mobileplayer)(_listnrpl.Get(_i));
 }
};
_animationloop_ = _animationloop1;
_shotspeed_ = _shotspeed1;
// Each ShotTmrInterval tick calls _shot, so this interval sets the firing rate.
_shottmrinterval.Initialize(ba,"ShotTmrInterval",(long) (_shottmrinterval1));
_shottimerefreshimg_ = (int) (_shottimerefreshimg1);
_shotswap = _shotswap1;
_shotimgframenumber_ = _shotimgframenumber1;
_shotz = (int) (0);
_padx_ = _padx1;
_pady_ = _pady1;
_angledirection_ = _angledirection1;
_anglerotation_ = _anglerotation1;
_shottmrinterval.setEnabled(__c.True);
_shotanimationbtm = _shotanimationbtm1;
// Fires the first shot at once instead of waiting one interval.
_shot();
return "";
}
/**
 * All shots share _shotz, so they always show the same frame; the timer is off while the frame is
 * updated.
 */
public String  _shottmrimg_tick() throws Exception{
anywheresoftware.b4a.objects.GameViewWrapper.BitmapData _objshot = null;
int _i = 0;
if (_starter._activitypause) { 
if (true) return "";};
_shottmrimg.setEnabled(__c.False);
_objshot = new anywheresoftware.b4a.objects.GameViewWrapper.BitmapData();
{
final int step183 = 1;
final int limit183 = (int) (_lstobjshot.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit183 ;_i = _i + step183 ) {
_objshot = (anywheresoftware.b4a.objects.GameViewWrapper.BitmapData)(_lstobjshot.Get(_i));
_objshot.SrcRect.Initialize((int) (_shotz*_wshot),(int) (0),(int) ((_shotz+1)*_wshot),_hshot);
_gv_.Invalidate3((int) (_shotz*_wshot),(int) (0),(int) ((_shotz+1)*_wshot),_hshot);
 }
};
// Wraps the frame counter; with 4 frames the sequence is 0, 1, 2, 3, 0.
_shotz = (int) (_shotz+1);
if (_shotz==_shotimgframenumber_) { 
_shotz = (int) (0);
 };
_shottmrimg.setEnabled(__c.True);
return "";
}
/**
 * Fires a shot every interval; _shot itself checks for a pause.
 */
public String  _shottmrinterval_tick() throws Exception{
_shot();
return "";
}
/**
 * One movement step: possibly change heading, move, bounce at the limits, advance the frame and
 * redraw.
 */
public String  _tmr_tick() throws Exception{
if (_starter._activitypause) { 
if (true) return "";};
// Switched off at the start and back on at the end, so the next tick is counted from the end of
// this one.
_tmr.setEnabled(__c.False);
// time to pick a new direction
if (DateTime.getNow()>_directiontimer) { 
// Horizontal-only or vertical-only enemies choose between their two headings; with both flags set,
// a coin flip picks the axis first. These headings last 0.5 to 2 seconds, while free headings last
// 2 to 4 seconds.
if (_linearx_==__c.True && _lineary_==__c.False) { 
_angle = __c.Rnd((int) (1),(int) (100));
if (_angle<50) { 
_angle = (int) (270);
 }else {
_angle = (int) (90);
 };
_directiontimer = (long) (DateTime.getNow()+__c.Rnd((int) (500),(int) (2000)));
 }else if(_lineary_==__c.True && _linearx_==__c.False) { 
_angle = __c.Rnd((int) (1),(int) (100));
if (_angle<50) { 
_angle = (int) (180);
 }else {
_angle = (int) (0);
 };
_directiontimer = (long) (DateTime.getNow()+__c.Rnd((int) (500),(int) (2000)));
 }else if(_lineary_==__c.True && _linearx_==__c.True) { 
if (__c.Rnd((int) (0),(int) (100))<50) { 
_angle = __c.Rnd((int) (1),(int) (100));
if (_angle<50) { 
_angle = (int) (270);
 }else {
_angle = (int) (90);
 };
_directiontimer = (long) (DateTime.getNow()+__c.Rnd((int) (500),(int) (2000)));
 }else {
_angle = __c.Rnd((int) (1),(int) (100));
if (_angle<50) { 
_angle = (int) (180);
 }else {
_angle = (int) (0);
 };
_directiontimer = (long) (DateTime.getNow()+__c.Rnd((int) (500),(int) (2000)));
 };
 }else {
_angle = __c.Rnd((int) (0),(int) (359));
_directiontimer = (long) (DateTime.getNow()+__c.Rnd((int) (2000),(int) (4000)));
 };
 };
// Advances the position one step from the current point along _angle.
_newpoint = _funzioni._destxyfrompointxy(ba,_newpoint[(int) (0)],_newpoint[(int) (1)],_angle,_swap_);
// bounce off the vertical limits
if (_newpoint[(int) (1)]<_limity1 || _newpoint[(int) (1)]+_y1>_limity2) { 
_angle = (int) (180-_angle-__c.Rnd((int) (1),(int) (3)));
if (_angle<0) { 
_angle = (int) (360+_angle);};
// Steps again from the point that is out of bounds, using the new heading.
_newpoint = _funzioni._destxyfrompointxy(ba,_newpoint[(int) (0)],_newpoint[(int) (1)],_angle,_swap_);
 };
// bounce off the horizontal limits
if (_newpoint[(int) (0)]<_limitx1 || _newpoint[(int) (0)] +_x2>_limitx2) { 
// Mirrors the heading to 360 - angle, plus 1 or 2 degrees: 90 becomes 271 or 272, and 0 becomes
// 361 or 362, which the subtraction of 359 turns into 2 or 3.
_angle = (int) (360-_angle+__c.Rnd((int) (1),(int) (3)));
if (_angle>359) { 
_angle = (int) (_angle-359);};
_newpoint = _funzioni._destxyfrompointxy(ba,_newpoint[(int) (0)],_newpoint[(int) (1)],_angle,_swap_);
 };
// Changes the frame at most every _timerefreshimg_ milliseconds. SrcRect shows frame _z first and
// then the counter moves on.
if (DateTime.getNow()>_nextimgtime && _iscollisionanim==__c.False) { 
_obj.SrcRect.Initialize((int) (_z*_x2),(int) (0),(int) ((_z+1)*_x2),_animationbtm.getHeight());
_z = (int) (_z+1);
if (_z==_imgframenumber_) { 
_z = (int) (0);};
_nextimgtime = (long) (DateTime.getNow()+_timerefreshimg_);
 };
// DestRect keeps the size of one frame, _x2 by _y1.
_obj.DestRect.Initialize((int) (_newpoint[(int) (0)]),(int) (_newpoint[(int) (1)]),(int) (_newpoint[(int) (0)]+_x2),(int) (_newpoint[(int) (1)]+_y1));
_gv_.Invalidate3((int) (_newpoint[(int) (0)]),(int) (_newpoint[(int) (1)]),(int) (_newpoint[(int) (0)]+_x2),(int) (_newpoint[(int) (1)]+_y1));
_tmr.setEnabled(__c.True);
return "";
}
/**
 * Swaps only the bitmap; SrcRect and DestRect keep their current frame and position.
 */
public String  _updateimg(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _btm) throws Exception{
_obj.Bitmap = _btm;
return "";
}
/**
 * Only the first _nrofplayer slots are read afterwards, so slots from an earlier, longer list are
 * ignored.
 */
public String  _updatetarget(anywheresoftware.b4a.objects.collections.List _listnrpl) throws Exception{
int _i = 0;
_nrofplayer = _listnrpl.getSize();
{
final int step121 = 1;
final int limit121 = (int) (_listnrpl.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit121 ;_i = _i + step121 ) {
_targetplayer[_i] = (com.MireMex.mobileplayer)(_listnrpl.Get(_i));
 }
};
return "";
}

    /**
     * Subs listed in htSubs are invoked directly by BA; this fallback handles only names missing
     * from that table.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // BA calls this only for a sub missing from htSubs; returning SubNotFound runs none.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

// Moves every shot, removes the ones leaving the screen and handles hits on the players
public static class ResumableSub_ObjShotMoveTmr_Tick extends BA.ResumableSub {
/**
 * Each timer tick builds a new instance, so no loop state carries over between ticks.
 */
public ResumableSub_ObjShotMoveTmr_Tick(com.MireMex.enemyobject parent) {
this.parent = parent;
}
com.MireMex.enemyobject parent;
anywheresoftware.b4a.objects.GameViewWrapper.BitmapData _objshot = null;
int _index = 0;
int _angleshot = 0;
int _shotindex = 0;
float[] _objshotpos = null;
int _playerindex = 0;
int step5;
int limit5;
int step25;
int limit25;

@Override
public void resume(BA ba, Object[] result) throws Exception{
// Each case is one step of the state machine; return suspends it, and Common.Sleep later resumes
// it at the stored state.
while (true) {
switch (state) {
case -1:
return;
case 0:
state = 1;
break;
case 1:
state = 6;
// When paused, state 3 returns at once and this run ends.
if (parent._starter._activitypause) { 
state = 3;
}
break;
case 3:
state = 6;
return;
case 6:
state = 7;
_objshot = new anywheresoftware.b4a.objects.GameViewWrapper.BitmapData();
_index = 0;
_angleshot = 0;
break;
case 7:
state = 12;
// With no shots, the tick ends at once.
if (parent._lstobjshot.getSize()==0) { 
state = 9;
}
break;
case 9:
state = 12;
return;
case 12:
state = 13;
break;
case 13:
// walk the shots from the last one down to the first
state = 50;
// Walks down from size - 1 to 0 through states 51 and 52, so a removal never shifts a shot that is
// still to be visited.
step5 = -1;
limit5 = (int) (0);
_shotindex = (int) ((parent._lstobjshot.getSize()-1));
state = 51;
break;
case 15:
state = 16;
break;
case 16:
state = 21;
// Ends the scan if the list has shrunk, which can happen while this sub sleeps after a shield hit.
if (_shotindex>=parent._lstobjshot.getSize()) { 
state = 18;
}
break;
case 18:
state = 21;
state = 50;
break;
case 21:
state = 22;
_objshot = (anywheresoftware.b4a.objects.GameViewWrapper.BitmapData)(parent._lstobjshot.Get(_shotindex));
_angleshot = (int)(BA.ObjectToNumber(parent._lstobjshotangledirection.Get(_shotindex)));
_objshotpos = new float[(int) (2)];
// Moves the shot one step from its top-left corner along its own stored heading.
_objshotpos = parent._funzioni._destxyfrompointxy(ba,_objshot.DestRect.getLeft(),_objshot.DestRect.getTop(),_angleshot,parent._shotswap);
_objshot.DestRect.Initialize((int) (_objshotpos[(int) (0)]),(int) (_objshotpos[(int) (1)]),(int) (_objshotpos[(int) (0)]+parent._wshot),(int) (_objshotpos[(int) (1)]+parent._hshot));
break;
case 22:
state = 27;
// A shot leaving the view is marked for deletion and removed from both lists at the same index.
// The tick then ends, so shots at lower indexes move on the next tick.
if (_objshotpos[(int) (1)]<parent._shotlimity1 || _objshotpos[(int) (1)]+parent._hshot>parent._shotlimity2) { 
state = 24;
}else if(_objshotpos[(int) (0)]<parent._shotlimitx1 || _objshotpos[(int) (0)]+parent._wshot>parent._shotlimitx2) { 
state = 26;
}
break;
case 24:
state = 27;
_objshot.Delete = parent.__c.True;
_index = parent._lstobjshot.IndexOf((Object)(_objshot));
parent._lstobjshot.RemoveAt(_index);
parent._lstobjshotangledirection.RemoveAt(_index);
state = 50;
break;
case 26:
state = 27;
_objshot.Delete = parent.__c.True;
_index = parent._lstobjshot.IndexOf((Object)(_objshot));
parent._lstobjshot.RemoveAt(_index);
parent._lstobjshotangledirection.RemoveAt(_index);
state = 50;
break;
case 27:
// Checks the shot against each of the first _nrofplayer targets in turn.
state = 46;
step25 = 1;
limit25 = (int) ((parent._nrofplayer-1));
_playerindex = (int) (0);
state = 53;
break;
case 29:
state = 30;
break;
case 30:
state = 45;
if (parent._funzioni._checkcollision(ba,_objshot,parent._targetplayer[_playerindex]._objplayer)) { 
state = 32;
}
break;
case 32:
state = 33;
// Starts an explosion at the shot's position using explosion bitmap 4 with 4 frames at 135 ms,
// then plays sound 1; the shot leaves both lists.
parent._funzioni._newanimobj(ba,parent._gv_,_objshot,parent._game1_._btmexplosion[(int) (4)],(int) (4),(int) (_objshot.DestRect.getLeft()),(int) (_objshot.DestRect.getTop()),(int) (135),parent.__c.True);
parent._game1_._playaudio((int) (1),(float) (1));
_index = parent._lstobjshot.IndexOf((Object)(_objshot));
parent._lstobjshot.RemoveAt(_index);
parent._lstobjshotangledirection.RemoveAt(_index);
break;
case 33:
state = 44;
// An enabled shield with power absorbs the hit: power drops by one and _bumped stays 1 for one
// second before state 55 clears it.
if (parent._targetplayer[_playerindex]._shield._powerlevel>0 && parent._targetplayer[_playerindex]._shield._enable) { 
state = 35;
}else {
state = 37;
}
break;
case 35:
state = 44;
parent._targetplayer[_playerindex]._shield._powerlevel = (int) (parent._targetplayer[_playerindex]._shield._powerlevel-1);
parent._targetplayer[_playerindex]._shield._bumped = (int) (1);
Common.Sleep(ba,this,(int) (1000));
state = 55;
return;
case 37:
state = 38;
break;
case 38:
state = 43;
// Energy above zero loses _powershot_, so 10 energy hit by 25 drops to -15. The next hit finds 0
// or less, resets energy to 100, takes one life and reports the collision.
if (parent._targetplayer[_playerindex]._energy>0) { 
state = 40;
}else {
state = 42;
}
break;
case 40:
state = 43;
parent._targetplayer[_playerindex]._energy = (int) (parent._targetplayer[_playerindex]._energy-parent._powershot_);
break;
case 42:
state = 43;
parent._targetplayer[_playerindex]._collisionpass = parent.__c.False;
parent._targetplayer[_playerindex]._energy = (int) (100);
parent._targetplayer[_playerindex]._lifeinc((int) (-1));
parent._targetplayer[_playerindex]._collision((byte) (1),(int) (1));
break;
case 43:
state = 44;
break;
case 44:
state = 45;
// Stops checking further players for this shot.
parent._collision = parent.__c.True;
state = 46;
break;
case 45:
state = 54;
break;
case 46:
state = 49;
// After a hit the flag is cleared and the tick ends; without one, state 52 moves on to the next
// lower index.
if (parent._collision) { 
state = 48;
}
break;
case 48:
state = 49;
parent._collision = parent.__c.False;
state = 50;
break;
case 49:
state = 52;
break;
case 50:
state = -1;
break;
case 51:
state = 50;
// Loop test shared by both step directions; here the step is -1, so the loop runs while the index
// is 0 or more.
if ((step5 > 0 && _shotindex <= limit5) || (step5 < 0 && _shotindex >= limit5)) state = 15;
break;
case 52:
state = 51;
_shotindex = _shotindex + 0 + step5;
break;
case 53:
state = 46;
if ((step25 > 0 && _playerindex <= limit25) || (step25 < 0 && _playerindex >= limit25)) state = 29;
break;
case 54:
state = 53;
_playerindex = _playerindex + 0 + step25;
break;
case 55:
state = 44;
parent._targetplayer[_playerindex]._shield._bumped = (int) (0);
break;
default:
break;
}
}
}
}

// Removes the enemy and its shots, then plays the explosion frame by frame
public static class ResumableSub_Dead extends BA.ResumableSub {
/**
 * _img selects the explosion bitmap in _btmexplosion, and _imgframenumber is the number of frames
 * in that strip.
 */
public ResumableSub_Dead(com.MireMex.enemyobject parent,int _img,int _imgframenumber,int _delayframe) {
this.parent = parent;
this._img = _img;
this._imgframenumber = _imgframenumber;
this._delayframe = _delayframe;
}
com.MireMex.enemyobject parent;
int _img;
int _imgframenumber;
int _delayframe;
anywheresoftware.b4a.objects.GameViewWrapper.BitmapData _objshot = null;
int _framewidth = 0;
int _x1 = 0;
int _x = 0;
int _y = 0;
anywheresoftware.b4a.objects.GameViewWrapper.BitmapData _newobj = null;
int _frame = 0;
int step25;
int limit25;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
state = 1;
// Stops the enemy the same way _delete does before the explosion starts.
parent._obj.Delete = parent.__c.True;
parent._shottmrimg.setEnabled(parent.__c.False);
parent._objshotmovetmr.setEnabled(parent.__c.False);
parent._shottmrinterval.setEnabled(parent.__c.False);
parent._tmr.setEnabled(parent.__c.False);
_objshot = new anywheresoftware.b4a.objects.GameViewWrapper.BitmapData();
break;
case 1:
state = 4;
// Takes shots from index 0 until the list is empty, marking each one for deletion.
if (parent._lstobjshot.getSize()>0) { 
state = 3;
}
break;
case 3:
state = 1;
_objshot = (anywheresoftware.b4a.objects.GameViewWrapper.BitmapData)(parent._lstobjshot.Get((int) (0)));
_objshot.Delete = parent.__c.True;
parent._lstobjshot.RemoveAt((int) (0));
break;
case 4:
state = 5;
parent._game1_._playaudio((int) (5),(float) (1));
_framewidth = (int) (0);
_x1 = (int) (0);
_x = (int) (0);
_y = (int) (0);
// The explosion is placed around the enemy's current centre.
_x = (int) (parent._obj.DestRect.getLeft()+parent._obj.DestRect.getWidth()/(double)2);
_y = (int) (parent._obj.DestRect.getTop()+parent._obj.DestRect.getHeight()/(double)2);
_newobj = new anywheresoftware.b4a.objects.GameViewWrapper.BitmapData();
_newobj.Bitmap = parent._game1_._btmexplosion[_img];
// _framewidth is the frame width and x1 half of it. With a 512-wide strip of 8 frames,
// _framewidth = 64, x1 = 32 and x2 = 64 - 16 = 48, so the explosion spans x-32..x+48.
_framewidth = (int) (_newobj.Bitmap.getWidth()/(double)_imgframenumber);
_x1 = (int) (_newobj.Bitmap.getWidth()/(double)(_imgframenumber*2));
// Half the explosion height, so the image extends equally above and below the centre.
parent._y1 = (int) (_newobj.Bitmap.getHeight()/(double)2);
parent._x2 = (int) (_newobj.Bitmap.getWidth()/(double)_imgframenumber-_imgframenumber*2);
_newobj.SrcRect.Initialize((int) (0),(int) (0),(int) (_framewidth),(int) (_newobj.Bitmap.getHeight()));
_newobj.DestRect.Initialize((int) (_x-_x1),(int) (_y-parent._y1),(int) (_x+parent._x2),(int) (_y+parent._y1));
parent._gv_.getBitmapsData().Add((Object)(_newobj));
break;
case 5:
state = 8;
step25 = 1;
// Frame 0 is already shown by the initial SrcRect, so the loop plays frames 1 to n-1.
limit25 = (int) (_imgframenumber-1);
_frame = (int) (1);
state = 9;
break;
case 7:
state = 10;
_newobj.SrcRect.Initialize((int) (_frame*_framewidth),(int) (0),(int) ((_frame+1)*_framewidth),(int) (_newobj.Bitmap.getHeight()));
_newobj.DestRect.Initialize((int) (_x-_x1),(int) (_y-parent._y1),(int) (_x+parent._x2),(int) (_y+parent._y1));
// Each frame stays on screen for _delayframe milliseconds.
Common.Sleep(ba,this,_delayframe);
state = 11;
return;
case 8:
state = -1;
// Removes the explosion and plays sound 4 at volume 0.6.
_newobj.Delete = parent.__c.True;
parent._game1_._playaudio((int) (4),(float) (0.6));
break;
case 9:
state = 8;
if ((step25 > 0 && _frame <= limit25) || (step25 < 0 && _frame >= limit25)) state = 7;
break;
case 10:
state = 9;
_frame = _frame + 0 + step25;
break;
case 11:
state = 10;
break;
default:
break;
}
}
}
}

// Shows the collision image, either rotating it or playing its frames, then restores the bitmap
public static class ResumableSub_CollisionAnim extends BA.ResumableSub {
/**
 * _rotation chooses between spinning the image _nrrotation full turns and stepping through
 * _imgframenumber frames, each pause lasting _delayframe milliseconds.
 */
public ResumableSub_CollisionAnim(com.MireMex.enemyobject parent,int _imgframenumber,int _delayframe,boolean _rotation,int _nrrotation) {
this.parent = parent;
this._imgframenumber = _imgframenumber;
this._delayframe = _delayframe;
this._rotation = _rotation;
this._nrrotation = _nrrotation;
}
com.MireMex.enemyobject parent;
int _imgframenumber;
int _delayframe;
boolean _rotation;
int _nrrotation;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _initialbitmap = null;
int _counter = 0;
int step7;
int limit7;
int step12;
int limit12;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
state = 1;
_initialbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// Remembers the current bitmap so state 20 can restore it.
_initialbitmap = parent._obj.Bitmap;
break;
case 1:
state = 6;
// A run already in progress makes this one return without changes.
if (parent._iscollisionanim==parent.__c.True) { 
state = 3;
}
break;
case 3:
state = 6;
return;
case 6:
state = 7;
parent._iscollisionanim = parent.__c.True;
// Shows collision image _animationcollision_ from _btmmonster, taking the whole bitmap as the
// source.
parent._obj.Bitmap = parent._game1_._btmmonster[parent._animationcollision_];
parent._obj.SrcRect.Initialize((int) (0),(int) (0),(int) (parent._game1_._btmmonster[parent._animationcollision_].getWidth()),(int) (parent._game1_._btmmonster[parent._animationcollision_].getHeight()));
break;
case 7:
state = 20;
if (_rotation==parent.__c.True) { 
state = 9;
}else {
state = 15;
}
break;
case 9:
state = 10;
break;
case 10:
state = 13;
step7 = -24;
limit7 = (int) (0);
// Counts down from _nrrotation * 360 to 0 in steps of 24; one turn gives 360, 336, ..., 24, 0,
// which is 16 poses.
_counter = (int) (_nrrotation*360);
state = 21;
break;
case 12:
state = 22;
parent._obj.Rotate = (int) (_counter);
Common.Sleep(ba,this,_delayframe);
state = 23;
return;
case 13:
state = 20;
break;
case 15:
state = 16;
break;
case 16:
state = 19;
step12 = 1;
limit12 = (int) (_imgframenumber-1);
_counter = (int) (0);
state = 24;
break;
case 18:
state = 25;
// Takes slice _counter of the strip; for a width of 300 and 4 frames the slices are 0-75, 75-150,
// 150-225 and 225-300.
parent._obj.SrcRect.Initialize((int) (_counter*parent._game1_._btmmonster[parent._animationcollision_].getWidth()/_imgframenumber),(int) (0),(int) ((_counter+1)*parent._game1_._btmmonster[parent._animationcollision_].getWidth()/_imgframenumber),(int) (parent._game1_._btmmonster[parent._animationcollision_].getHeight()));
Common.Sleep(ba,this,_delayframe);
state = 26;
return;
case 19:
state = 20;
break;
case 20:
state = -1;
// Restores the bitmap and releases the sprite for _tmr_tick. SrcRect keeps the last collision
// slice until _tmr_tick next changes the frame.
parent._obj.Bitmap = _initialbitmap;
parent._iscollisionanim = parent.__c.False;
break;
case 21:
state = 13;
if ((step7 > 0 && _counter <= limit7) || (step7 < 0 && _counter >= limit7)) state = 12;
break;
case 22:
state = 21;
_counter = _counter + 0 + step7;
break;
case 23:
state = 22;
break;
case 24:
state = 19;
if ((step12 > 0 && _counter <= limit12) || (step12 < 0 && _counter >= limit12)) state = 18;
break;
case 25:
state = 24;
_counter = _counter + 0 + step12;
break;
case 26:
state = 25;
break;
default:
break;
}
}
}
}

// Plays the shot animation once
public static class ResumableSub_AnimNoLoop extends BA.ResumableSub {
/**
 * Animates the one shot passed in, with its own frame counter independent of _shotz.
 */
public ResumableSub_AnimNoLoop(com.MireMex.enemyobject parent,anywheresoftware.b4a.objects.GameViewWrapper.BitmapData _objshot) {
this.parent = parent;
this._objshot = _objshot;
}
com.MireMex.enemyobject parent;
anywheresoftware.b4a.objects.GameViewWrapper.BitmapData _objshot;
int _zshot = 0;
int _counter = 0;
int step2;
int limit2;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
state = 1;
_zshot = (int) (0);
break;
case 1:
state = 4;
step2 = 1;
// Plays _shotimgframenumber_ frames, _shottimerefreshimg_ milliseconds apart; with 4 frames at 100
// ms it shows frames 0 to 3 over 400 ms and then stays on the last.
limit2 = (int) (parent._shotimgframenumber_-1);
_counter = (int) (0);
state = 5;
break;
case 3:
state = 6;
// Uses the parent's current _wshot and _hshot, which every _shot call sets again.
_objshot.SrcRect.Initialize((int) (_zshot*parent._wshot),(int) (0),(int) ((_zshot+1)*parent._wshot),parent._hshot);
parent._gv_.Invalidate3((int) (_zshot*parent._wshot),(int) (0),(int) ((_zshot+1)*parent._wshot),parent._hshot);
_zshot = (int) (_zshot+1);
Common.Sleep(ba,this,parent._shottimerefreshimg_);
state = 7;
return;
case 4:
state = -1;
break;
case 5:
state = 4;
if ((step2 > 0 && _counter <= limit2) || (step2 < 0 && _counter >= limit2)) state = 3;
break;
case 6:
state = 5;
_counter = _counter + 0 + step2;
break;
case 7:
state = 6;
break;
default:
break;
}
}
}
}
}
