/*
 * Draws a sprite pinned at a fixed offset to another BitmapData, animating a frame strip and
 * switching to a second image while _bumped is nonzero. _initialize stores the settings and loads
 * the images. start then adds the entry to the view, sets a deadline and starts AnimationTimer,
 * whose ticks reposition the sprite, pick its image and advance its frame. Once the deadline
 * passes or _powerlevel is no longer above 0, a tick calls _delete, which stops the timer and
 * flags the entry. resume sets a new deadline and restarts the timer.
 */
package com.MireMex;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

public class objfollowing extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub table shared by every instance, loaded by the first one.
     */
    private static HashMap<String, Method> htSubs;
	/**
	 * The BA is made once, but class_globals runs on every call, so each _initialize reallocates
	 * _obj, _lstimg and both bitmaps.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.MireMex.objfollowing");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.MireMex.objfollowing.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public Common __c = null;
public int _z = 0;
public int _w_ = 0;
public int _h_ = 0;
/**
 * Offset of this sprite from the followed entry's top-left corner.
 */
public int _xfromobj = 0;
public int _yfromobj = 0;
public int _imgframenumber_ = 0;
public anywheresoftware.b4a.objects.GameViewWrapper.BitmapData _obj = null;
public anywheresoftware.b4a.objects.GameViewWrapper _gv = null;
/**
 * Zero selects _bmp[0] and any other value selects _bmp[1] on the next tick.
 */
public int _bumped = 0;
public int _powerlevel = 0;
/**
 * Value that start restores into _powerlevel.
 */
public int _defoultpowerlevel = 0;
public long _timerefresh = 0L;
/**
 * Absolute deadline in milliseconds (now plus _stoptime), set by start and resume.
 */
public long _endtime = 0L;
public anywheresoftware.b4a.objects.GameViewWrapper.BitmapData _objfrom = null;
public int _nrimg = 0;
public anywheresoftware.b4a.objects.collections.List _lstimg = null;
public boolean _enable = false;
public anywheresoftware.b4a.objects.Timer _animationtimer = null;
public long _stoptime = 0L;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmp = null;
public com.MireMex.main _main = null;
public com.MireMex.funzioni _funzioni = null;
public com.MireMex.starter _starter = null;
public com.MireMex.firebasemessaging _firebasemessaging = null;
public com.MireMex.httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
_z = 0;
_w_ = 0;
_h_ = 0;
_xfromobj = 0;
_yfromobj = 0;
_imgframenumber_ = 0;
_obj = new anywheresoftware.b4a.objects.GameViewWrapper.BitmapData();
_gv = new anywheresoftware.b4a.objects.GameViewWrapper();
_bumped = 0;
_powerlevel = 0;
_defoultpowerlevel = 0;
_timerefresh = 0L;
_endtime = 0L;
_objfrom = new anywheresoftware.b4a.objects.GameViewWrapper.BitmapData();
_nrimg = 0;
_lstimg = new anywheresoftware.b4a.objects.collections.List();
_enable = false;
_animationtimer = new anywheresoftware.b4a.objects.Timer();
_stoptime = 0L;
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (2)];
{
int length = _bmp.length;
for (int i = 0;i < length;i++) {
_bmp[i] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
return "";
}
public String  _delete() throws Exception{
_animationtimer.setEnabled(__c.False);
// With the power at 0, every later tick takes the delete branch until start restores the default.
_powerlevel = (int) (0);
_obj.Delete = __c.True;
_enable = __c.False;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.GameViewWrapper _gamevw,anywheresoftware.b4a.objects.GameViewWrapper.BitmapData _from,anywheresoftware.b4a.objects.collections.List _lstimg1,int _nrframe,int _w1,int _h1,int _xfrom,int _yfrom,long _time,long _stime,byte _pl) throws Exception{
innerInitialize(_ba);
// An empty list gives a limit of -1, so the loading loop below does not run.
_nrimg = _lstimg1.getSize();
_imgframenumber_ = _nrframe;
_lstimg.Initialize();
_lstimg = _lstimg1;
_gv = _gamevw;
_objfrom = _from;
_w_ = _w1;
_h_ = _h1;
_xfromobj = _xfrom;
_yfromobj = _yfrom;
_timerefresh = _time;
_powerlevel = _pl;
_defoultpowerlevel = _pl;
_stoptime = _stime;
_z = (int) (0);
// each image is loaded as a strip of nrframe frames of w_ x h_
{
final int step = 1;
final int limit = (int) (_nrimg-1);
for (int _i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
// Loaded at frame width times frame count: w=64 with 4 frames gives a 256 by h_ bitmap.
_bmp[_i].InitializeResize(__c.File.getDirAssets(),BA.ObjectToString(_lstimg.Get(_i)),(int) (_w_*_nrframe),_h_,__c.True);
 }
};
return "";
}
public void  _animationtimer_tick() throws Exception{
ResumableSub_AnimationTimer_Tick rsub = new ResumableSub_AnimationTimer_Tick(this);
rsub.resume(ba, null);
}
public static class ResumableSub_AnimationTimer_Tick extends BA.ResumableSub {
public ResumableSub_AnimationTimer_Tick(com.MireMex.objfollowing parent) {
this.parent = parent;
}
com.MireMex.objfollowing parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//if
this.state = 6;
if (parent._starter._activitypause==parent.__c.True) { 
this.state = 3;
}if (true) break;

case 3:
// nothing is drawn while the activity is paused
this.state = 6;
return;

case 6:
this.state = 7;
;
if (true) break;

case 7:
//if
this.state = 24;
// Both conditions must hold for the sprite to be drawn; otherwise this tick deletes it.
if (parent.__c.DateTime.getNow()<parent._endtime && parent._powerlevel>0) { 
this.state = 9;
}else {
this.state = 23;
}if (true) break;

case 9:
this.state = 10;
// Rebuilt on every tick to follow the other entry: at left 100, top 50, with offset (10, -20) and
// size 64 by 32, the rectangle is (110, 30, 174, 62).
parent._obj.DestRect.Initialize((int) (parent._objfrom.DestRect.getLeft()+parent._xfromobj),(int) (parent._objfrom.DestRect.getTop()+parent._yfromobj),(int) (parent._objfrom.DestRect.getLeft()+parent._w_+parent._xfromobj),(int) (parent._objfrom.DestRect.getTop()+parent._h_+parent._yfromobj));
if (true) break;

case 10:
//if
this.state = 15;
if (parent._bumped==0) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
// The bitmap is set again on every active tick, so an image set by updateimg lasts only until the
// next tick.
parent._obj.Bitmap = parent._bmp[(int) (0)];
 if (true) break;

case 14:
this.state = 15;
parent._obj.Bitmap = parent._bmp[(int) (1)];
 if (true) break;

case 15:
this.state = 16;
;
// Frame z covers columns z*w_ to (z+1)*w_; z wraps to 0 after the last frame.
parent._obj.SrcRect.Initialize((int) (parent._z*parent._w_),(int) (0),(int) ((parent._z+1)*parent._w_),parent._h_);
parent._z = (int) (parent._z+1);
if (true) break;

case 16:
//if
this.state = 21;
if (parent._z==parent._imgframenumber_) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 21;
parent._z = (int) (0);
 if (true) break;

case 21:
this.state = 24;
;
// After the sleep this sub simply ends; the next frame comes from the next timer tick, so the
// sleep only delays this sub's finish.
parent.__c.Sleep(ba,this,(int) (parent._timerefresh));
this.state = 25;
return;
case 25:
this.state = 24;
;
 if (true) break;

case 23:
this.state = 24;
parent._delete();
 if (true) break;

case 24:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public String  _resume() throws Exception{
_obj.Delete = __c.False;
_enable = __c.True;
// Unlike start, this does not re-add the entry to the view or restore _powerlevel, and it relies
// on the timer that start initialized.
_endtime = (long) (__c.DateTime.getNow()+_stoptime);
_animationtimer.setEnabled(__c.True);
return "";
}
public String  _start() throws Exception{
_powerlevel = _defoultpowerlevel;
_enable = __c.True;
_obj.Delete = __c.False;
// Places the sprite at the followed entry plus the offset and shows frame 0 of _bmp[0] before the
// first tick runs.
_obj.DestRect.Initialize((int) (_objfrom.DestRect.getLeft()+_xfromobj),(int) (_objfrom.DestRect.getTop()+_yfromobj),(int) (_objfrom.DestRect.getLeft()+_w_+_xfromobj),(int) (_objfrom.DestRect.getTop()+_h_+_yfromobj));
_obj.Bitmap = _bmp[(int) (0)];
_obj.SrcRect.Initialize((int) (0),(int) (0),_w_,_h_);
_gv.getBitmapsData().Add(_obj);
_endtime = (long) (__c.DateTime.getNow()+_stoptime);
// The tick interval is timerefresh milliseconds, and each tick raises AnimationTimer_Tick.
_animationtimer.Initialize(ba,"AnimationTimer",_timerefresh);
_animationtimer.setEnabled(__c.True);
return "";
}
public String  _updateimg(String _filename) throws Exception{
_obj.Bitmap = __c.LoadBitmap(__c.File.getDirAssets(),_filename);
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and returns SubNotFound for every name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
