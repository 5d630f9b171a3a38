/*
 * Runs one animated sprite on a GameView that appears at a random point inside a rectangle after a
 * random wait and moves in a fixed direction while cycling through the frames of a horizontal
 * sprite strip. Two timers drive it in turn. AnimationStartWait places the item and starts
 * AnimationTimer. AnimationTimer moves the item and changes its frame until it leaves the view,
 * then re-enables the wait timer. Both ticks do nothing while starter._activitypause is true, and
 * _stopanimation makes either tick disable both timers. _delete hides the item and schedules a
 * respawn, while _resume restarts movement from the current position.
 */
package com.MireMex;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class rndfixeditem extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares the sub table; it is filled by the first instance only.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.MireMex.rndfixeditem");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", rndfixeditem.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Size of one frame: the strip's width divided by the frame count, and its full height.
 */
public int _w_ = 0;
public int _h_ = 0;
public int _x = 0;
public int _y = 0;
/**
 * Speed from _initialize, passed with the angle to _funzioni._destxyfrompointxy on each move step.
 */
public double _swap_ = 0;
public int _timerefreshdirection = 0;
public int _timerefreshimg = 0;
public int _minrndtime = 0;
public int _maxrndtime = 0;
public long _starttime = 0L;
public boolean _enable = false;
public anywheresoftware.b4a.objects.GameViewWrapper.BitmapData _obj = null;
public anywheresoftware.b4a.objects.GameViewWrapper _gv = null;
public int _xfrom = 0;
public int _yfrom = 0;
public int _xto = 0;
public int _yto = 0;
public int _imgframenumber_ = 0;
public int _framewidth = 0;
public int _angledirection_ = 0;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _animationbtm = null;
public boolean _stopanimation = false;
public anywheresoftware.b4a.objects.Timer _animationstartwait = null;
public anywheresoftware.b4a.objects.Timer _animationtimer = null;
/**
 * Index of the next frame to show; it wraps to 0 once it reaches _imgframenumber_.
 */
public byte _z = 0;
/**
 * Absolute times from DateTime.getNow after which the next frame change (_timg) and the next move
 * (_tdir) may happen.
 */
public long _timg = 0L;
public long _tdir = 0L;
public float[] _newpoint = null;
public String _tag = "";
public int _value_ = 0;
public com.MireMex.game _game1_ = null;
public com.MireMex.main _main = null;
public com.MireMex.funzioni _funzioni = null;
public com.MireMex.starter _starter = null;
public com.MireMex.firebasemessaging _firebasemessaging = null;
public com.MireMex.httputils2service _httputils2service = null;
public String  _animationstartwait_tick() throws Exception{
// While paused, the timer stays enabled, so a spawn is retried on a later tick.
if (_starter._activitypause==__c.False) { 
if (_stopanimation) { 
_animationstartwait.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_animationtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
}else if(_starter._activitypause==__c.False) { 
// items share main._lasttmrrndobj so that spawns are at least 500 ms apart
if (__c.DateTime.getNow()>_main._lasttmrrndobj+500) { 
_animationstartwait.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Every later wait uses a random interval between _minrndtime and _maxrndtime instead of the
// initial _wait.
_animationstartwait.setInterval((long) (__c.Rnd(_minrndtime,_maxrndtime)));
_x = __c.Rnd(_xfrom,_xto);
_y = __c.Rnd(_yfrom,_yto);
// This shows the first frame.
_obj.SrcRect.Initialize((int) (0),(int) (0),(int) (_framewidth),_animationbtm.getHeight());
_obj.DestRect.Initialize(_x,_y,(int) (_x+_w_),(int) (_y+_h_));
// The same BitmapData is reused on every spawn, so it is added to the GameView list only when it
// is not already there.
if (_gv.getBitmapsData().IndexOf((Object)(_obj))==-1) { 
_gv.getBitmapsData().Add((Object)(_obj));};
// Clears the flag that _delete sets, so the reused item is active again.
_obj.Delete = __c.False;
_enable = __c.True;
_main._lasttmrrndobj = __c.DateTime.getNow();
_startanimation();
 };
 };
 };
return "";
}
public String  _animationtimer_tick() throws Exception{
if (_starter._activitypause==__c.False) { 
if (_stopanimation) { 
_animationtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_animationstartwait.setEnabled(anywheresoftware.b4a.keywords.Common.False);
}else if(_starter._activitypause==__c.False) { 
if (_enable) { 
if (_obj.Delete==__c.False) { 
// The timer ticks every 5 ms, but the item moves only once _tdir has passed: with
// _timerefreshdirection 20, about every fourth tick.
if (__c.DateTime.getNow()>_tdir) { 
_newpoint = _funzioni._destxyfrompointxy(ba,_obj.DestRect.getLeft(),_obj.DestRect.getTop(),_angledirection_,(float) (_swap_));
// The rectangle is rebuilt at the new top-left with the unchanged frame size.
_obj.DestRect.Initialize((int) (_newpoint[(int) (0)]),(int) (_newpoint[(int) (1)]),(int) (_newpoint[(int) (0)]+_w_),(int) (_newpoint[(int) (1)]+_h_));
// once the item leaves the game view, wait for the next random spawn
if (_newpoint[(int) (0)]<-_obj.DestRect.getWidth() || _newpoint[(int) (0)]>_gv.getWidth() || _newpoint[(int) (1)]<-_obj.DestRect.getHeight() || _newpoint[(int) (1)]>_gv.getHeight()) { 
_animationtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_stopanimation==__c.False) { 
_animationstartwait.setEnabled(__c.True);};
 };
// The deadline is measured from now and not from the previous deadline, so late ticks never cause
// catch-up moves.
_tdir = (long) (__c.DateTime.getNow()+_timerefreshdirection);
 };
if (__c.DateTime.getNow()>_timg) { 
// Selects frame _z in the strip: with a 400 px strip of 4 frames, _w_ is 100 and _z 2 gives source
// x 200 to 300.
_obj.SrcRect.Initialize((int) (_z*(_w_)),(int) (0),(int) ((_z+1)*(_w_)),_h_);
_z = (byte) (_z+1);
if (_z==_imgframenumber_) { 
_z = (byte) (0);};
_timg = (long) (__c.DateTime.getNow()+_timerefreshimg);
 };
 };
 };
 };
 };
return "";
}
public String  _class_globals() throws Exception{
_w_ = 0;
_h_ = 0;
_x = 0;
_y = 0;
_swap_ = 0;
_timerefreshdirection = 0;
_timerefreshimg = 0;
_minrndtime = 0;
_maxrndtime = 0;
_starttime = 0L;
_enable = false;
// Placeholders that _initialize replaces with the caller's GameView and game.
_obj = new anywheresoftware.b4a.objects.GameViewWrapper.BitmapData();
_gv = new anywheresoftware.b4a.objects.GameViewWrapper();
_xfrom = 0;
_yfrom = 0;
_xto = 0;
_yto = 0;
_imgframenumber_ = 0;
_framewidth = 0;
_angledirection_ = 0;
_animationbtm = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_stopanimation = false;
_animationstartwait = new anywheresoftware.b4a.objects.Timer();
_animationtimer = new anywheresoftware.b4a.objects.Timer();
_z = 0;
_timg = 0L;
_tdir = 0L;
_newpoint = new float[(int) (2)];
_tag = "";
_value_ = 0;
_game1_ = new com.MireMex.game();
return "";
}
public String  _delete() throws Exception{
// Marks the item inactive. Unless stopped, it halts movement and schedules a respawn after a
// random wait; if stopped, it only disables the wait timer.
_enable = __c.False;
_obj.Delete = __c.True;
if (_stopanimation==__c.False) { 
_animationtimer.setEnabled(__c.False);
_animationstartwait.setInterval((long) (__c.Rnd(_minrndtime,_maxrndtime)));
_animationstartwait.setEnabled(__c.True);
 }else {
_animationstartwait.setEnabled(__c.False);
 };
return "";
}
/**
 * _indexbtm selects the bitmap from _game._btmitem. _wait is the delay before the first spawn.
 * Neither timer is enabled here.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.GameViewWrapper _gameview,com.MireMex.game _game,int _indexbtm,int _imgframenum,int _xf,int _xt,int _yf,int _yt,double _speed,int _angledir,int _timerefdir,int _timerefimg,int _wait,int _minrnd,int _maxrnd,int _val) throws Exception{
innerInitialize(_ba);
_gv = _gameview;
_game1_ = _game;
_z = (byte) (0);
_animationbtm = _game1_._btmitem[_indexbtm];
// Integer truncation applies: a 401 px strip with 4 frames gives frames 100 px wide.
_w_ = (int) (_animationbtm.getWidth()/(double)_imgframenum);
_h_ = _animationbtm.getHeight();
_imgframenumber_ = _imgframenum;
_obj.Bitmap = _animationbtm;
// Same value as _w_; it is used only for the first frame's source rectangle at spawn.
_framewidth = (int) ((_animationbtm.getWidth()/(double)_imgframenumber_));
_enable = __c.False;
_swap_ = _speed;
_starttime = _wait;
_minrndtime = _minrnd;
_maxrndtime = _maxrnd;
_timerefreshdirection = _timerefdir;
_timerefreshimg = _timerefimg;
_xfrom = _xf;
_xto = _xt;
_yfrom = _yf;
_yto = _yt;
_angledirection_ = _angledir;
_stopanimation = __c.False;
_value_ = _val;
// The 5 ms interval is only the polling rate; the real pace comes from the two refresh times.
_animationtimer.Initialize(ba,"AnimationTimer",(long) (5));
// The wait timer's first interval is _wait; each spawn replaces it with a random one.
_animationstartwait.Initialize(ba,"AnimationStartWait",_starttime);
return "";
}
/**
 * Continues moving from wherever the item currently is, without a new spawn, and cancels any
 * pending wait.
 */
public String  _resume() throws Exception{
_stopanimation = __c.False;
_animationstartwait.setEnabled(__c.False);
_animationtimer.setEnabled(__c.True);
return "";
}
public String  _startanimation() throws Exception{
// Both deadlines start one full interval from now, so the first move and the first frame change
// are delayed.
_timg = (long) (__c.DateTime.getNow()+_timerefreshimg);
_tdir = (long) (__c.DateTime.getNow()+_timerefreshdirection);
_animationtimer.setEnabled(__c.True);
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
    BA.senderHolder.set(_sender);
    return BA.SubDelegator.SubNotFound;
}
}
