/*
 * Keeps one sprite on a GameView as a BitmapData entry in the view's bitmap list. Its DestRect
 * follows the object's position and, when the image is a strip of several frames, a timer steps
 * its SrcRect from frame to frame. _initialize must run first: it builds the BA, resets the
 * globals, sets up the entry and adds it to the view only when enabled. After that, move shifts
 * the position by per-call steps, and scroll runs a sleeping loop that slides the coordinates
 * until an edge is passed. delete flags the entry for removal and resume re-adds it.
 */
package com.MireMex;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

public class mobileobject extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub table shared by every instance; the first instance loads it by reflection and later ones
     * hand it to their own BA.
     */
    private static HashMap<String, Method> htSubs;
	/**
	 * The BA is created only on the first call, but class_globals runs every time, so each
	 * _initialize starts from zeroed fields and a freshly created _obj and _tmrimg.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.MireMex.mobileobject");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.MireMex.mobileobject.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public Common __c = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _img_ = null;
public int _w_ = 0;
public int _h_ = 0;
public int _x_ = 0;
public int _y_ = 0;
/**
 * Index of the frame the next timer tick will show; it wraps to 0 after the last frame.
 */
public int _z = 0;
public int _y1 = 0;
/**
 * Width of one frame, or of the whole bitmap when there is a single frame; it is also the width of
 * DestRect.
 */
public int _x2 = 0;
public int _imgframenumber_ = 0;
/**
 * Added to _x_ and _y_ on each enabled move call, with the sum truncated to int.
 */
public double _swapx = 0d;
public double _swapy = 0d;
public double _speed = 0d;
public long _timerefresh = 0L;
public boolean _enable = false;
public anywheresoftware.b4a.objects.GameViewWrapper.BitmapData _obj = null;
public anywheresoftware.b4a.objects.GameViewWrapper _gv = null;
public int _tag = 0;
public int _life = 0;
/**
 * move flags the entry for deletion whenever this is below 1.
 */
public int _powerlevel = 0;
public boolean _scrollon = false;
public anywheresoftware.b4a.objects.Timer _tmrimg = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _animationbtm_ = null;
public com.MireMex.main _main = null;
public com.MireMex.funzioni _funzioni = null;
public com.MireMex.starter _starter = null;
public com.MireMex.firebasemessaging _firebasemessaging = null;
public com.MireMex.httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
_img_ = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_w_ = 0;
_h_ = 0;
_x_ = 0;
_y_ = 0;
_z = 0;
_y1 = 0;
_x2 = 0;
_imgframenumber_ = 0;
_swapx = 0;
_swapy = 0;
_speed = 0;
_timerefresh = 0L;
_enable = false;
_obj = new anywheresoftware.b4a.objects.GameViewWrapper.BitmapData();
_gv = new anywheresoftware.b4a.objects.GameViewWrapper();
_tag = 0;
_life = 0;
_powerlevel = 0;
_scrollon = false;
_tmrimg = new anywheresoftware.b4a.objects.Timer();
_animationbtm_ = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
return "";
}
public String  _delete() throws Exception{
// This flags the bitmap data and stops the frame timer. resume clears the flag, appends it again
// and restarts the timer of a strip.
_obj.Delete = __c.True;
_tmrimg.setEnabled(__c.False);
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.GameViewWrapper _gamevw,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _imgbtm,int _nrframe,int _x,int _y,double _sx,double _sy,double _speed1,long _time,long _animationtime,byte _pl,int _life1,boolean _ena) throws Exception{
innerInitialize(_ba);
_scrollon = __c.False;
_tag = (int) (0);
_gv = _gamevw;
_animationbtm_ = _imgbtm;
// _w_ keeps the full strip width; the width of one frame goes into _x2.
_w_ = _imgbtm.getWidth();
_h_ = _imgbtm.getHeight();
_x_ = _x;
_y_ = _y;
_swapx = _sx;
_swapy = _sy;
_speed = _speed1;
_timerefresh = _time;
_life = _life1;
_powerlevel = _pl;
_enable = _ena;
_imgframenumber_ = _nrframe;
if (_imgframenumber_>1) { 
// the bitmap is a horizontal strip of frames, shown one at a time by the timer
_obj.Bitmap = _imgbtm;
_y1 = _imgbtm.getHeight();
// Integer frame width: a 300-pixel strip with 4 frames gives 75, and with 7 frames gives 42 (from
// 42.86), so the leftover pixels at the right are never shown.
_x2 = (int) (_imgbtm.getWidth()/(double)_imgframenumber_);
// The first frame is shown until the second timer tick, which shows frame 1.
_obj.SrcRect.Initialize((int) (0),(int) (0),(int) (_x2*1),_imgbtm.getHeight());
// Ticks arrive at TmrImg_Tick every animationtime milliseconds.
_tmrimg.Initialize(ba,"TmrImg",_animationtime);
_tmrimg.setEnabled(__c.True);
 }else {
_x2 = _imgbtm.getWidth();
_obj.Bitmap = _imgbtm;
 };
// One frame wide and full height at (x, y): with x=10, y=20, a 75-pixel frame and height 50, the
// rectangle is (10, 20, 85, 70).
_obj.DestRect.Initialize(_x,_y,(int) (_x2+_x),(int) (_h_+_y));
// A disabled object is set up but not put in the view's list; resume adds it later.
if (_enable==__c.True) { 
_gv.getBitmapsData().Add(_obj);
 };
_z = (int) (0);
return "";
}
public String  _move() throws Exception{
if (_enable==__c.True) { 
// The fraction is dropped on every call: from 10 with swapx 2.6 the result is 12, and a step of
// 0.5 never moves the object at all.
_x_ = (int) (_x_+_swapx);
_y_ = (int) (_y_+_swapy);
// DestRect is rebuilt only here, so coordinate changes made by scroll reach the screen only
// through a later enabled move.
_obj.DestRect.Initialize(_x_,_y_,(int) (_x_+_x2),(int) (_y_+_h_));
 };
// This check runs even when the object is disabled.
if (_powerlevel<1) { 
_delete();
 };
return "";
}
public String  _resume() throws Exception{
_obj.Delete = __c.False;
_gv.getBitmapsData().Add(_obj);
_tmrimg.setEnabled(_imgframenumber_>1);
_tag = (int) (0);
return "";
}
public void  _scroll(final int _direction,final int _piexl,final int _delayframe) throws Exception{
// Runs the resumable sub up to its first Sleep and then returns to the caller; the framework
// resumes it after each delay.
ResumableSub_scroll rsub = new ResumableSub_scroll(this,_direction,_piexl,_delayframe);
rsub.resume(ba, null);
}
public static class ResumableSub_scroll extends BA.ResumableSub {
public ResumableSub_scroll(com.MireMex.mobileobject parent,int _direction,int _piexl,int _delayframe) {
this.parent = parent;
this._direction = _direction;
this._piexl = _piexl;
this._delayframe = _delayframe;
}
com.MireMex.mobileobject parent;
int _direction;
int _piexl;
int _delayframe;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks to go round again; a Sleep stores the resume state
    // and returns, and the next resume call continues from that state.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._scrollon = parent.__c.True;
 if (true) break;

case 1:
// direction: 0 down, 1 up, 2 left, 3 right
this.state = 42;
// Any other direction value leaves state 42, which clears _scrollon without moving anything.
switch (_direction) {
case 0: {
this.state = 3;
;
break; }
case 1: {
this.state = 13;
;
break; }
case 2: {
this.state = 23;
;
break; }
case 3: {
this.state = 33;
;
break; }
}
if (true) break;

case 3:
this.state = 4;
;
if (true) break;

case 4:
//do while
this.state = 11;
while (parent.__c.True) {
this.state = 6;
if (true) break;
}
if (true) break;

case 6:
this.state = 7;
// Each direction is a do-while loop: step _piexl pixels, then wait _delayframe milliseconds, and
// only then test the edge, so the body always runs at least once.
parent._y_ = (int) (parent._y_+_piexl);
parent.__c.Sleep(ba,this,_delayframe);
this.state = 43;
return;
case 43:
this.state = 7;
;
if (true) break;

case 7:
//if
this.state = 10;
// Downward scrolling stops once _y_ passes the view's height plus its top, or once _x_ goes
// negative.
if (parent._y_>parent._gv.getHeight()+parent._gv.getTop() || parent._x_<0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// Only the Delete flag is set here; unlike _delete, this leaves the frame timer running.
parent._obj.Delete = parent.__c.True;
// leave the loop
this.state = 11;
if (true) break;

case 10:
this.state = 4;
;
 if (true) break;

case 11:
this.state = 42;
;
if (true) break;

case 13:
this.state = 14;
;
if (true) break;

case 14:
//do while
this.state = 21;
while (parent.__c.True) {
this.state = 16;
if (true) break;
}
if (true) break;

case 16:
this.state = 17;
parent._y_ = (int) (parent._y_-_piexl);
parent.__c.Sleep(ba,this,_delayframe);
this.state = 44;
return;
case 44:
this.state = 17;
;
if (true) break;

case 17:
//if
this.state = 20;
// Upward scrolling stops once the whole image is above 0 (y plus height below 0), or once _x_ goes
// negative.
if (parent._y_+parent._h_<0 || parent._x_<0) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
parent._obj.Delete = parent.__c.True;
// leave the loop
this.state = 21;
if (true) break;

case 20:
this.state = 14;
;
 if (true) break;

case 21:
this.state = 42;
;
if (true) break;

case 23:
this.state = 24;
;
if (true) break;

case 24:
//do while
this.state = 31;
while (parent.__c.True) {
this.state = 26;
if (true) break;
}
if (true) break;

case 26:
this.state = 27;
parent._x_ = (int) (parent._x_-_piexl);
parent.__c.Sleep(ba,this,_delayframe);
this.state = 45;
return;
case 45:
this.state = 27;
;
if (true) break;

case 27:
//if
this.state = 30;
// From x=5 with a step of 10, the first step gives -5, and the loop ends after the sleep.
if (parent._x_<0) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
parent._obj.Delete = parent.__c.True;
// leave the loop
this.state = 31;
if (true) break;

case 30:
this.state = 24;
;
 if (true) break;

case 31:
this.state = 42;
;
if (true) break;

case 33:
this.state = 34;
;
if (true) break;

case 34:
//do while
this.state = 41;
while (parent.__c.True) {
this.state = 36;
if (true) break;
}
if (true) break;

case 36:
this.state = 37;
parent._x_ = (int) (parent._x_+_piexl);
parent.__c.Sleep(ba,this,_delayframe);
this.state = 46;
return;
case 46:
this.state = 37;
;
if (true) break;

case 37:
//if
this.state = 40;
// Rightward scrolling stops once the frame's right edge (_x_ plus frame width) passes the view
// width.
if (parent._x_+parent._x2>parent._gv.getWidth()) { 
this.state = 39;
}if (true) break;

case 39:
this.state = 40;
parent._obj.Delete = parent.__c.True;
// leave the loop
this.state = 41;
if (true) break;

case 40:
this.state = 34;
;
 if (true) break;

case 41:
this.state = 42;
;
 if (true) break;

case 42:
this.state = -1;
;
// Every direction's exit, and an unknown direction, lead here to clear the flag.
parent._scrollon = parent.__c.False;
if (true) break;

            }
        }
    }
}
public String  _tmrimg_tick() throws Exception{
if (_starter._activitypause==__c.False) { 
// Shows frame _z of the strip and then advances it; with 4 frames the ticks show 0, 1, 2, 3, 0.
_obj.SrcRect.Initialize((int) (_z*_x2),(int) (0),(int) ((_z+1)*_x2),_h_);
_z = (int) (_z+1);
if (_z==_imgframenumber_) { 
_z = (int) (0);
 };
 };
return "";
}
public String  _updateimg(String _filename) throws Exception{
// The bitmap is replaced while SrcRect and DestRect stay as they were, so the new image is cut and
// placed as the old one was.
_obj.Bitmap = __c.LoadBitmap(__c.File.getDirAssets(),_filename);
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
