/*
 * Drives one player sprite in a GameView game. _initialize reads the sprite strips, life and
 * energy from the shared game object, places jump and shot buttons and three shadowtext labels,
 * and starts TmrMove. TmrMove applies jump, decay and gravity to the vertical speed, clamps the
 * sprite to the playfield and moves its DestRect. TimerAnimMove cycles the sprite strip. Collision
 * spends shield power or a life and spins the sprite. Shots are mobileobject instances kept in
 * _lstshots and dropped by TmrShotRefreshImg once they leave the view. All tick handlers skip
 * their work while _starter._activitypause is true.
 */
package com.MireMex;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.GameViewWrapper;

public class mobileplayer extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static cache of sub methods. The first instance fills it through loadHtSubs and every later
     * BA reuses it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * The BA is created only once per instance, but class_globals runs on every call and resets
	 * every field. _initialize therefore calls this before it assigns anything.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.MireMex.mobileplayer");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", mobileplayer.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public float _x = 0f;
public float _y = 0f;
public float _h = 0f;
public float _w = 0f;
/**
 * Per-tick velocity: TmrMove adds _swapx to _x and _swapy to _y.
 */
public float _swapx = 0f;
public float _swapy = 0f;
/**
 * Added to _swapy on each TmrMove tick while _swapy is below 25.
 */
public float _gravita = 0f;
/**
 * Jump strength: while _action is 2, _swapy is set to -1.3 times this value.
 */
public float _swaplevelplayer = 0f;
public int _life = 0;
public int _shot = 0;
public int _energy = 0;
public boolean _enable = false;
public boolean _collisionpass = false;
public boolean _lifepass = false;
public GameViewWrapper.BitmapData _objplayer = null;
/**
 * A value of 2 means the jump button is held. See _playerjump.
 */
public byte _action = (byte)0;
public anywheresoftware.b4a.objects.collections.List _lstshots = null;
public com.MireMex.objfollowing _shield = null;
public com.MireMex.shadowtext _lblscore = null;
public com.MireMex.shadowtext _lbllife = null;
public com.MireMex.shadowtext _lblshot = null;
public int _maximganim = 0;
public int _maximgcrash = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _btnshot = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnup = null;
public int _playerscore = 0;
/**
 * _z1 and _z2 are the current frame indexes in the player strip and the crash strip.
 */
public float _z1 = 0f;
public float _z2 = 0f;
/**
 * Earliest DateTime.Now at which the next shot may fire. The starting value of 30 is below any
 * current time, so the first shot is never held back.
 */
public long _timerefreshshot = 0L;
public anywheresoftware.b4a.objects.GameViewWrapper _gv_ = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _imgbtn = null;
public anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _shotbmp = null;
/**
 * Score gathered toward the next bonus life in _scoreinc.
 */
public int _tmpscore = 0;
public int _animationmovetimerefresh = 0;
public anywheresoftware.b4a.objects.Timer _timeranimmove = null;
public anywheresoftware.b4a.objects.Timer _tmrshotrefreshimg = null;
public anywheresoftware.b4a.objects.Timer _tmrcollisionpass = null;
public anywheresoftware.b4a.objects.Timer _tmrmove = null;
public long _nextanimmovetime = 0L;
public com.MireMex.mobileobject _objshot = null;
/**
 * The GameView bounds, taken in _initialize. A shot whose position passes any of them is removed.
 */
public int _shotleftlimit = 0;
public int _shotrightlimit = 0;
public int _shottoplimit = 0;
public int _shotbottomlimit = 0;
public int _imgframenumberplayer_ = 0;
public int _imgframenumbercrash_ = 0;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _animationbtm1 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _animationbtm2 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _btmshot = null;
public com.MireMex.game _game1_ = null;
public com.MireMex.main _main = null;
public com.MireMex.funzioni _funzioni = null;
public com.MireMex.starter _starter = null;
public com.MireMex.firebasemessaging _firebasemessaging = null;
public com.MireMex.httputils2service _httputils2service = null;
/**
 * The action value is ignored, so down, move and up events can each try to fire. Only the 120 ms
 * gate in _playershot limits the rate. Returning true consumes the event.
 */
public boolean  _btnshot_touch(Object _vsender,int _action,float _x,float _y,Object _motionevent) throws Exception{
_playershot();
return __c.True;
}
/**
 * Returning true consumes the touch, so the later move and up events also reach _playerjump.
 */
public boolean  _btnup_touch(Object _vsender,int _action,float _x,float _y,Object _motionevent) throws Exception{
_playerjump(_action);
return __c.True;
}
/**
 * Resets every field to a fresh wrapper or to zero. _game1_ is replaced with the caller's object
 * in _initialize.
 */
public String  _class_globals() throws Exception{
_x = 0f;
_y = 0f;
_h = 0f;
_w = 0f;
_swapx = 0f;
_swapy = 0f;
_gravita = 0f;
_swaplevelplayer = 0f;
_life = 0;
_shot = 0;
_energy = 0;
_enable = false;
_collisionpass = false;
_lifepass = false;
_objplayer = new GameViewWrapper.BitmapData();
_action = (byte)0;
_lstshots = new anywheresoftware.b4a.objects.collections.List();
_shield = new com.MireMex.objfollowing();
_lblscore = new com.MireMex.shadowtext();
_lbllife = new com.MireMex.shadowtext();
_lblshot = new com.MireMex.shadowtext();
_maximganim = 0;
_maximgcrash = 0;
_btnshot = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnup = new anywheresoftware.b4a.objects.ButtonWrapper();
_playerscore = 0;
_z1 = 0f;
_z2 = 0f;
_timerefreshshot = 0L;
_gv_ = new anywheresoftware.b4a.objects.GameViewWrapper();
_imgbtn = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_shotbmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_tmpscore = 0;
_animationmovetimerefresh = 0;
_timeranimmove = new anywheresoftware.b4a.objects.Timer();
_tmrshotrefreshimg = new anywheresoftware.b4a.objects.Timer();
_tmrcollisionpass = new anywheresoftware.b4a.objects.Timer();
_tmrmove = new anywheresoftware.b4a.objects.Timer();
_nextanimmovetime = 0L;
_objshot = new com.MireMex.mobileobject();
_shotleftlimit = 0;
_shotrightlimit = 0;
_shottoplimit = 0;
_shotbottomlimit = 0;
_imgframenumberplayer_ = 0;
_imgframenumbercrash_ = 0;
_animationbtm1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_animationbtm2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_btmshot = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_game1_ = new com.MireMex.game();
return "";
}
/**
 * Returns at the first Sleep inside the resumable sub; what comes before it (the life or shield
 * cost, the sound, the crash frame) is done on return, and the rest runs later.
 */
public void  _collision(byte _animdirection,int _nraudioeffect) throws Exception{
ResumableSub_Collision rsub = new ResumableSub_Collision(this,_animdirection,_nraudioeffect);
rsub.resume(ba, null);
}
// Runs as a resumable sub because of the Sleep calls: an active shield absorbs the hit,
// otherwise a life is lost and the crash/rotation animation is played.
public static class ResumableSub_Collision extends BA.ResumableSub {
public ResumableSub_Collision(com.MireMex.mobileplayer parent,byte _animdirection,int _nraudioeffect) {
this.parent = parent;
this._animdirection = _animdirection;
this._nraudioeffect = _nraudioeffect;
}
/**
 * _a is the rotation angle. step22/limit22 and step31/limit31 drive the two spin loops.
 */
com.MireMex.mobileplayer parent;
byte _animdirection;
int _nraudioeffect;
int _a = 0;
int step22;
int limit22;
int step31;
int limit31;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each Sleep stores the state to resume at and returns. The next resume re-enters this switch
    // at that state, and state -1 ends the sub.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The timer is off during the whole hit and switched on again in state 43, so its 2000 ms count
// starts when the hit handling ends.
parent._tmrcollisionpass.setEnabled(parent.__c.False);
break;

case 1:
this.state = 43;
// Both conditions are required. With _powerlevel 1, one hit is absorbed and the next one costs a
// life.
if (parent._shield._enable && parent._shield._powerlevel>0) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 43;
parent._shield._powerlevel = (int) (parent._shield._powerlevel-1);
// _bumped stays 1 for the 1000 ms sleep and is cleared in state 44.
parent._shield._bumped = (int) (1);
parent.__c.Sleep(ba,this,(int) (1000));
this.state = 44;
return;

case 5:
this.state = 6;
// The life is subtracted, the label updated and the sound played before the zero check, so the
// final hit also shows "Life 0".
parent._life = (int) (parent._life-1);
parent._lbllife._writetext("Life"+parent.__c.CRLF+BA.NumberToString(parent._life));
parent._game1_._playaudio(_nraudioeffect,(float) (1));
break;

case 6:
this.state = 42;
// At zero lives the player is deleted and no animation plays. The path goes 8, 42, 43, so the
// collision timer is still switched on.
if (parent._life==0) { 
this.state = 8;
}else {
this.state = 10;
}
break;

case 8:
this.state = 42;
parent._delete();
break;

case 10:
this.state = 11;
break;

case 11:
this.state = 20;
// A one-frame crash strip leaves the bitmap unchanged. Otherwise it shows frame _z2 of the crash
// strip: with _w 64 and _z2 2, the source spans x 128 to 192. _z2 wraps to 0 after the last frame.
if (parent._imgframenumbercrash_>1) { 
this.state = 13;
}
break;

case 13:
this.state = 14;
parent._objplayer.Bitmap = parent._animationbtm2;
parent._objplayer.SrcRect.Initialize((int) (parent._z2*parent._w),(int) (0),(int) ((parent._z2+1)*parent._w),(int) (parent._h));
parent._z2 = (float) (parent._z2+1);
break;

case 14:
this.state = 19;
if (parent._z2==parent._imgframenumbercrash_) { 
this.state = 16;
}
break;

case 16:
this.state = 19;
parent._z2 = (float) (0);
break;

case 19:
this.state = 20;
break;

case 20:
this.state = 41;
// 0 spins through negative angles and 1 through positive ones. Any other value skips the spin and
// goes to state 41.
switch (BA.switchObjectToInt(_animdirection,(byte) (0),(byte) (1))) {
case 0: {
this.state = 22;
break; }
case 1: {
this.state = 32;
break; }
}
break;

case 22:
this.state = 23;
break;

case 23:
this.state = 30;
// Steps _a through 0, 10, …, 360, which is 37 steps. Each step sleeps _a/10 ms (0, 1, …, 36), so
// the spin slows down and lasts about 666 ms in total. Rotate is set back to 0 at the end.
step22 = 10;
limit22 = 360;
_a = 0;
this.state = 45;
break;

case 25:
this.state = 26;
parent._objplayer.Rotate = (int) (-_a);
parent.__c.Sleep(ba,this,(int) (_a/(double)10));
this.state = 47;
return;

case 26:
this.state = 29;
// After the last step (_a 360) the sprite is set upright and the frame timer is switched on.
// TimerAnimMove only changes frames while Rotate is 0.
if (_a==360) { 
this.state = 28;
}
break;

case 28:
this.state = 29;
parent._objplayer.Rotate = (float) (0);
parent._timeranimmove.setEnabled(parent.__c.True);
break;

case 29:
this.state = 46;
break;

case 30:
this.state = 41;
break;

case 32:
this.state = 33;
break;

case 33:
this.state = 40;
step31 = 10;
limit31 = 360;
_a = 0;
this.state = 48;
break;

case 35:
this.state = 36;
// Mirrors state 25 with positive angles: same 37 steps and same growing sleeps.
parent._objplayer.Rotate = (int) (_a);
parent.__c.Sleep(ba,this,(int) (_a/(double)10));
this.state = 50;
return;

case 36:
this.state = 39;
if (_a==360) { 
this.state = 38;
}
break;

case 38:
this.state = 39;
parent._objplayer.Rotate = (float) (0);
parent._timeranimmove.setEnabled(parent.__c.True);
break;

case 39:
this.state = 49;
break;

case 40:
this.state = 41;
break;

case 41:
this.state = 42;
break;

case 42:
this.state = 43;
break;

case 43:
this.state = -1;
// Common end of the shield, death and spin paths.
parent._tmrcollisionpass.setEnabled(parent.__c.True);
break;

case 44:
this.state = 43;
parent._shield._bumped = (int) (0);
break;

case 45:
this.state = 30;
// Because the step is positive, the loop body runs while _a ≤ 360. After that it exits to state
// 30.
if ((step22 > 0 && _a <= limit22) || (step22 < 0 && _a >= limit22)) this.state = 25;
break;

case 46:
this.state = 45;
// Adds 10 after each pass, then the test in state 45 runs again.
_a = ((int)(0 + _a + step22));
break;

case 47:
this.state = 26;
break;

case 48:
this.state = 40;
if ((step31 > 0 && _a <= limit31) || (step31 < 0 && _a >= limit31)) this.state = 35;
break;

case 49:
this.state = 48;
_a = ((int)(0 + _a + step31));
break;

case 50:
this.state = 36;
break;

default:
break;
            }
        }
    }
}
/**
 * Stops movement and frame timers, and marks the bitmap Delete so _playershot returns at once from
 * then on. The shot-prune and collision timers are left as they are.
 */
public String  _delete() throws Exception{
_tmrmove.setEnabled(__c.False);
_timeranimmove.setEnabled(__c.False);
_objplayer.Delete = __c.True;
// The shield is deleted only if it was initialized and is enabled.
if (_shield.IsInitialized()) { 
if (_shield._enable) { 
_shield._delete();
 };
 };
_enable = __c.False;
return "";
}
/**
 * Call order matters: innerInitialize runs class_globals, which resets every field, so all
 * assignments follow it.
 */
public String  _initialize(final anywheresoftware.b4a.BA _ba1,anywheresoftware.b4a.objects.ActivityWrapper _projectactivity,anywheresoftware.b4a.objects.GameViewWrapper _gv,com.MireMex.game _game,int _btmshotindex,int _playernumber,int _imgframenumberplayer,int _imgframenumbercrash,int _playerx,int _playery,double _xspeed,double _yspeed,int _animationmovetimerefresh,int _shots,boolean _enabled) throws Exception{
innerInitialize(_ba1);
_game1_ = _game;
// Chosen by _btmshotindex from the game's shot bitmaps.
_btmshot = _game1_._btmshot[_btmshotindex];
_gv_ = _gv;
_energy = _game._playerenergy;
// Absolute limits built from the view's left/top plus its width/height.
_shotleftlimit = _gv_.getLeft();
_shotrightlimit = (int) (_gv_.getLeft()+_gv_.getWidth());
_shottoplimit = _gv_.getTop();
_shotbottomlimit = (int) (_gv_.getTop()+_gv_.getHeight());
// Created disabled. _playershot enables it with each shot.
_tmrshotrefreshimg.Initialize(ba,"TmrShotRefreshImg",(long) (100));
_shotbmp.Initialize(__c.File.getDirAssets(),"shot1.png");
_tmpscore = (int) (0);
_action = (byte) (0);
_collisionpass = __c.True;
_lifepass = __c.True;
_w = _game._btmplayer[_playernumber].getWidth();
_h = _game._btmplayer[_playernumber].getHeight();
_x = _playerx;
_y = (float) (_playery);
_swapx = (float) (_xspeed);
_swapy = (float) (_yspeed);
_life = _game._plyerlife;
_z1 = (float) (0);
_z2 = (float) (0);
_enable = _enabled;
_btnup.Initialize(ba,"BtnUpPlayer1");
_btnup.setWidth(__c.PerXToCurrent((float) (10),ba));
_btnup.setHeight(__c.PerXToCurrent((float) (10),ba));
// The image for the jump button is scaled to 12% of the screen width, and the button itself is
// 10%.
_imgbtn.Initialize((android.graphics.Bitmap)(__c.LoadBitmapResize(__c.File.getDirAssets(),"BtnUp.png",__c.PerXToCurrent((float) (12),ba),__c.PerXToCurrent((float) (12),ba),__c.True).getObject()));
_btnup.setBackground((android.graphics.drawable.Drawable)(_imgbtn.getObject()));
// Placed at 1% of the width, with its bottom at the GameView height.
_projectactivity.AddView((android.view.View)(_btnup.getObject()),__c.PerXToCurrent((float) (1),ba),(int) (_gv_.getHeight()-_btnup.getHeight()),_btnup.getWidth(),_btnup.getHeight());
// _r is shared by both buttons, so Target must be set before each SetOnTouchListener. Touches then
// go to _btnup_touch and _btnshot_touch.
_r.Target = (Object)(_btnup.getObject());
_r.SetOnTouchListener(ba,"BtnUp_Touch");
_btnshot.Initialize(ba,"BtnShotPlayer1");
_btnshot.setWidth(__c.PerXToCurrent((float) (10),ba));
_btnshot.setHeight(__c.PerXToCurrent((float) (10),ba));
_imgbtn.Initialize((android.graphics.Bitmap)(__c.LoadBitmapResize(__c.File.getDirAssets(),"BtnShot.png",_btnshot.getWidth(),_btnshot.getWidth(),__c.True).getObject()));
_btnshot.setBackground((android.graphics.drawable.Drawable)(_imgbtn.getObject()));
_projectactivity.AddView((android.view.View)(_btnshot.getObject()),__c.PerXToCurrent((float) (87),ba),(int) (_gv_.getHeight()-_btnshot.getHeight()),_btnshot.getWidth(),_btnshot.getWidth());
_r.Target = (Object)(_btnshot.getObject());
_timerefreshshot = (long) (30);
_r.SetOnTouchListener(ba,"BtnShot_Touch");
_imgframenumberplayer_ = _imgframenumberplayer;
_animationbtm1 = _game._btmplayer[_playernumber];
_objplayer.Bitmap = _animationbtm1;
_imgframenumbercrash_ = _imgframenumbercrash;
// The crash strip is the next entry after the player strip, so _game._btmplayer must have an index
// _playernumber+1.
_animationbtm2 = _game._btmplayer[(int) (_playernumber+1)];
this._animationmovetimerefresh = _animationmovetimerefresh;
// The first frame change waits one full refresh period.
_nextanimmovetime = (long) (__c.DateTime.getNow()+_animationmovetimerefresh);
_timeranimmove.Initialize(ba,"TimerAnimMove",(long) (_animationmovetimerefresh));
_lstshots.Initialize();
_shot = _shots;
// The three labels sit at 39%, 27% and 15% of the width, at the top of the activity.
_lblshot._initialize(ba,_projectactivity,__c.PerXToCurrent((float) (39),ba),(int) (0),__c.PerXToCurrent((float) (12),ba),__c.PerYToCurrent((float) (15),ba),"Shots"+__c.CRLF+BA.NumberToString(_shot),(int) (20),BA.NumberToString(__c.Colors.White),BA.NumberToString(__c.Colors.ARGB((int) (200),(int) (213),(int) (213),(int) (213))),BA.NumberToString(__c.Colors.Transparent),__c.True);
_lblscore._initialize(ba,_projectactivity,__c.PerXToCurrent((float) (27),ba),(int) (0),__c.PerXToCurrent((float) (12),ba),__c.PerYToCurrent((float) (15),ba),"Score"+__c.CRLF+BA.NumberToString(_playerscore),(int) (20),BA.NumberToString(__c.Colors.White),BA.NumberToString(__c.Colors.ARGB((int) (200),(int) (213),(int) (213),(int) (213))),BA.NumberToString(__c.Colors.Transparent),__c.True);
_lbllife._initialize(ba,_projectactivity,__c.PerXToCurrent((float) (15),ba),(int) (0),__c.PerXToCurrent((float) (12),ba),__c.PerYToCurrent((float) (15),ba),"Life"+__c.CRLF+BA.NumberToString(_life),(int) (20),BA.NumberToString(__c.Colors.White),BA.NumberToString(__c.Colors.ARGB((int) (200),(int) (213),(int) (213),(int) (213))),BA.NumberToString(__c.Colors.Transparent),__c.True);
// The source starts at the first w×h region. The destination is the sprite's box at (_x, _y).
_objplayer.SrcRect.Initialize((int) (0),(int) (0),(int) (_w),(int) (_h));
_objplayer.DestRect.Initialize((int) (_x),(int) (_y),(int) (_x+_w),(int) (_y+_h));
_tmrcollisionpass.Initialize(ba,"TmrCollisionPass",(long) (2000));
// TmrMove runs even when _enabled is false. Speed and clamping still update, but the position does
// not.
_tmrmove.Initialize(ba,"TmrMove",_game1_._gamespeed);
_tmrmove.setEnabled(__c.True);
if (_enable) { 
// Inserted at index 0, ahead of the bitmaps already in the list.
_gv_.getBitmapsData().InsertAt((int) (0),(Object)(_objplayer));
_timeranimmove.setEnabled(__c.True);
 };
return "";
}
/**
 * A negative amount is accepted. Unlike Collision, reaching zero here does not call _delete.
 */
public String  _lifeinc(int _amount) throws Exception{
_life = (int) (_life+_amount);
_lbllife._writetext("Life"+__c.CRLF+BA.NumberToString(_life));
return "";
}
/**
 * A touch action of 0 (ACTION_DOWN) is stored as 2, which TmrMove treats as a jump, as is 2
 * (ACTION_MOVE). Any other action value stored here ends the jump.
 */
public String  _playerjump(int _action1) throws Exception{
_action = (byte) (_action1);
// Down (0) becomes 2, move (2) stays 2 and up (1) is stored as 1, which ends the jump.
if (_action1==0) { 
_action = (byte) (2);};
return "";
}
public String  _playershot() throws Exception{
 // This local shadows the _objshot field. Each shot is a new object kept in _lstshots.
 com.MireMex.mobileobject _objshot = null;
// After _delete the player can no longer fire.
if (_objplayer.Delete==__c.True) { 
if (true) return "";
 };
if (_shot>0) { 
// At most one shot every 120 ms. It spawns at the player's right edge, its top at mid-height.
if (__c.DateTime.getNow()>_timerefreshshot) { 
_objshot = new com.MireMex.mobileobject();
_objshot._initialize(ba,_gv_,_btmshot,(int) (2),(int) (_x+_w),(int) (_y+(_h/(double)2)),__c.DipToCurrent((int) (8)),0,20,(long) (20),(long) (20),(byte) (10),(int) (1000),__c.True);
_lstshots.Add((Object)(_objshot));
// Sound effect 2 at volume 0.6.
_game1_._playaudio((int) (2),(float) (0.6));
_shot = (int) (_shot-1);
_lblshot._writetext("Shots"+__c.CRLF+BA.NumberToString(_shot));
_timerefreshshot = (long) (__c.DateTime.getNow()+120);
// Enabled with each shot so shots that leave the view get pruned.
_tmrshotrefreshimg.setEnabled(__c.True);
 };
 };
return "";
}
/**
 * Appends the sprite at the end of BitmapsData, whereas _initialize inserts it at index 0.
 * TmrMove, which _delete stops, is not touched here.
 */
public String  _resume() throws Exception{
_objplayer.Delete = __c.False;
_gv_.getBitmapsData().Add((Object)(_objplayer));
_enable = __c.True;
_timeranimmove.setEnabled(__c.True);
if (_shield.IsInitialized()) { 
 };
return "";
}
/**
 * Example: _tmpscore 190 plus 20 gives 210, which is above 200, so one life is added and _tmpscore
 * becomes 0; the extra 10 is dropped. Exactly 200 gives no life.
 */
public String  _scoreinc(int _amount) throws Exception{
_playerscore = (int) (_playerscore+_amount);
_tmpscore = (int) (_tmpscore+_amount);
if (_tmpscore>200) { 
_life = (int) (_life+1);
_lbllife._writetext("Life"+__c.CRLF+BA.NumberToString(_life));
_tmpscore = (int) (0);
 };
// Cleared on any score change. It is set true only in _initialize.
_lifepass = __c.False;
_lbllife._writetext("Life"+__c.CRLF+BA.NumberToString(_life));
_lblscore._writetext("Score"+__c.CRLF+BA.NumberToString(_playerscore));
return "";
}
public String  _shotinc(int _amount) throws Exception{
_shot = (int) (_shot+_amount);
_lblshot._writetext("Shots"+__c.CRLF+BA.NumberToString(_shot));
return "";
}
public String  _timeranimmove_tick() throws Exception{
if (_starter._activitypause==__c.False) { 
if (__c.DateTime.getNow()>_nextanimmovetime) { 
if (_enable==__c.True) { 
// Frames are held while the Collision spin has the sprite rotated.
if (_objplayer.Rotate==0) { 
// Restores the player strip, which replaces a crash frame or an _updatemoveimg bitmap.
_objplayer.Bitmap = _animationbtm1;
if (_imgframenumberplayer_>1) { 
// advance to the next frame of the sprite strip
_objplayer.SrcRect.Initialize((int) (_z1*_w),(int) (0),(int) ((_z1+1)*_w),(int) (_h));
_z1 = (float) (_z1+1);
// With 4 frames, _z1 runs 0, 1, 2, 3 and back to 0.
if (_z1==_imgframenumberplayer_) { 
_z1 = (float) (0);
 };
 };
 };
 };
// Scheduled once the due time has passed, even when the sprite is disabled.
_nextanimmovetime = (long) (__c.DateTime.getNow()+_animationmovetimerefresh);
 };
 };
return "";
}
/**
 * Acts once per enable: it switches itself off and sets _collisionpass.
 */
public String  _tmrcollisionpass_tick() throws Exception{
_tmrcollisionpass.setEnabled(__c.False);
_collisionpass = __c.True;
return "";
}
public String  _tmrmove_tick() throws Exception{
if (_starter._activitypause==__c.False) { 
if (_action==2) { 
// Example: _swaplevelplayer 10 sets _swapy to -13 on every held tick. After release, each tick
// adds 0.5 and then _gravita, so with _gravita 1 the speed goes -13, -11.5, -10, and so on.
_swapy = (float) (-_swaplevelplayer*1.3);
 }else {
if (_swapy<0) { 
_swapy = (float) (_swapy+0.5);};
 };
// Gravity is added only below 25, which caps the falling speed.
if (_swapy<25.0) { 
_swapy = (float) (_swapy+_gravita);};
// keep the player inside the playfield
if (_y+_swapy<_game1_._top) { 
_y = _game1_._top;
_swapy = (float) (0);
 }else 
if (_y+_h+_swapy>_gv_.getHeight()) { 
_y = _game1_._bottom-_h;
_swapy = (float) (0);
 };
if (_enable) { 
_x = (float) (_x+_swapx);
_y = (float) (_y+_swapy);
_objplayer.DestRect.setLeft((int) (_x));
_objplayer.DestRect.setTop((int) (_y));
_objplayer.DestRect.setRight((int) (_x+_w));
_objplayer.DestRect.setBottom((int) (_y+_h));
// Only the sprite's new destination area is redrawn.
_gv_.Invalidate2(_objplayer.DestRect.getObject());
 };
 };
return "";
}
/**
 * Removes at most one shot per tick: it returns right after a removal, and any others are found on
 * later ticks.
 */
public String  _tmrshotrefreshimg_tick() throws Exception{
 int _n = 0;
if (_starter._activitypause==__c.False) { 
{
final int limit = (int) (_lstshots.getSize()-1);
for (_n = (int) (0) ; _n <= limit; _n++) {
// Guards against the list shrinking while the loop runs.
if (_n>=_lstshots.getSize()) { 
_tmrshotrefreshimg.setEnabled(__c.False);
if (true) return "";
 };
_objshot = (com.MireMex.mobileobject)(_lstshots.Get(_n));
// remove shots that left the game view
if (_objshot._x_>_shotrightlimit || _objshot._x_<_shotleftlimit || _objshot._y_<_shottoplimit || _objshot._y_>_shotbottomlimit) { 
// The shot is taken out of the list before it is deleted, so it is never looked at again.
_lstshots.RemoveAt(_n);
_objshot._delete();
if (true) return "";
 };
 }
};
 };
return "";
}
/**
 * The asset bitmap stays until the next TimerAnimMove frame change while the sprite is enabled and
 * upright.
 */
public String  _updatemoveimg(String _newimg) throws Exception{
_objplayer.Bitmap = __c.LoadBitmap(__c.File.getDirAssets(),_newimg);
_gv_.Invalidate();
return "";
}
/**
 * Stores the sender and always reports SubNotFound, so no sub is dispatched by this method.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
