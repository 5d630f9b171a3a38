/*
 * Scrolls a background across a game view by building a wide strip bitmap from one source image
 * and moving a source window over it on each timer tick. _initialize stores the view, image count,
 * pixels per tick and tick interval, then calls _init, which rebuilds the strip and starts the
 * timer. Each tick picks the visible window. Near the strip's end it splits the frame between
 * _bkgtail (the end of the strip) and _bkg (its start), so the scroll wraps around. When the
 * offset passes the strip width, the next image is loaded, cycling through _nrbkg_ images.
 */
package com.MireMex;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class bkganimator extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub-name-to-method map; it is static, so it is loaded once per class and shared by every
     * instance.
     */
    private static HashMap<String, Method> htSubs;
	
		/**
		 * Creates this instance's BA on first use and fills htSubs only if no instance has done so
		 * yet. It then runs _class_globals to reset every field: by reflection in shell mode,
		 * otherwise through a raised event.
		 */
		private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "com.MireMex.bkganimator");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", bkganimator.class).invoke(this, new Object[] {null});
		}
        else
            ba.raiseEvent2(null, true, "class_globals", false);
	
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Set from outside to halt the scroll; the tick checks it after advancing _x.
 */
public boolean _stopanimation = false;
/**
 * Number of source images in _game1_._btmbkg to cycle through.
 */
public int _nrbkg_ = 0;
public int _framewidth_ = 0;
/**
 * Pixels the window advances per tick.
 */
public int _swapx_ = 0;
/**
 * Timer interval in milliseconds.
 */
public int _delayframe_ = 0;
/**
 * Width of the current strip bitmap, set at the end of _init.
 */
public int _w = 0;
/**
 * Scroll offset into the strip; _init also uses it as its loop counter and then resets it to 0.
 */
public int _x = 0;
/**
 * Index of the image now shown, wrapping to 0 at _nrbkg_.
 */
public int _incfile = 0;
public anywheresoftware.b4a.objects.Timer _animationtimer = null;
public anywheresoftware.b4a.objects.GameViewWrapper _gv = null;
public anywheresoftware.b4a.objects.GameViewWrapper.BitmapData _bkg = null;
public anywheresoftware.b4a.objects.GameViewWrapper.BitmapData _bkgtail = null;
public com.MireMex.game _game1_ = null;
public com.MireMex.main _main = null;
public com.MireMex.funzioni _funzioni = null;
public com.MireMex.starter _starter = null;
public com.MireMex.firebasemessaging _firebasemessaging = null;
public com.MireMex.httputils2service _httputils2service = null;
/**
 * Runs on each timer tick, because the timer is created with the AnimationTimer prefix. While the
 * starter reports the activity paused it does nothing, so _x does not advance.
 */
public String  _animationtimer_tick() throws Exception{
if (_starter._activitypause==__c.False) { 
if ((_x+(_framewidth_))>_w) { 
 // the visible frame runs past the end of the strip: draw the tail from bkgtail and the wrapped head from bkg
int _overflow = (int) ((_x+_gv.getWidth())-_w);
_bkgtail.SrcRect.Initialize(_x,(int) (0),(int) (_w-1),_gv.getHeight());
_bkgtail.DestRect.Initialize((int) (0),(int) (0),(int) (_gv.getWidth()-_overflow),_gv.getHeight());
_bkg.SrcRect.Initialize((int) (0),(int) (0),(int) (_overflow),_gv.getHeight());
_bkg.DestRect.Initialize((int) (_gv.getWidth()-_overflow),(int) (0),(int) (_gv.getWidth()),_gv.getHeight());
 }else {
_bkg.SrcRect.Initialize(_x,(int) (0),(int) (_x+_gv.getWidth()),_gv.getHeight());
_bkg.DestRect.Initialize((int) (0),(int) (0),(int) (_gv.getWidth()),_gv.getHeight());
 };
// After wrapping, _x keeps the excess beyond _w, so the step carries across the loop; when a new
// image is loaded, _init sets _x to 0 and the add below makes it _swapx_.
if (_x>_w) { 
_x = (int) (_x-_w);
_incfile = (int) (_incfile+1);
if (_incfile==_nrbkg_) { 
_incfile = (int) (0);
 };
// With more than one image the strip is rebuilt for the next one, index 0 included; _init
// re-enables the timer and resets _x to 0.
if (_nrbkg_>1) { 
_animationtimer.setEnabled(__c.False);
_init(_incfile);
 };
 };
_x = (int) (_x+_swapx_);
if (_stopanimation) { 
_animationtimer.setEnabled(__c.False);};
 };
return "";
}
/**
 * Resets every field to its default and creates fresh timer, view and bitmap wrappers; _initialize
 * then sets the real values.
 */
public String  _class_globals() throws Exception{
_stopanimation = false;
_nrbkg_ = 0;
_framewidth_ = 0;
_swapx_ = 0;
_delayframe_ = 0;
_w = 0;
_x = 0;
_incfile = 0;
_animationtimer = new anywheresoftware.b4a.objects.Timer();
_gv = new anywheresoftware.b4a.objects.GameViewWrapper();
_bkg = new anywheresoftware.b4a.objects.GameViewWrapper.BitmapData();
_bkgtail = new anywheresoftware.b4a.objects.GameViewWrapper.BitmapData();
_game1_ = new com.MireMex.game();
return "";
}
/**
 * Marks both bitmap entries for deletion by the game view; the timer state is not changed.
 */
public String  _delete() throws Exception{
_bkg.Delete = __c.True;
_bkgtail.Delete = __c.True;
return "";
}
/**
 * Builds the strip for image _indice. The source is cut into _n1 slices, each trimmed by _dh rows
 * and _dw columns to keep the view's aspect ratio, and each slice is stretched to one full view
 * width.
 */
public String  _init(int _indice) throws Exception{
anywheresoftware.b4a.objects.GameViewWrapper.BitmapData _m = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rs = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rd = null;
float _appasp = 0f;
float _dh = 0f;
int _n1 = 0;
int _n2 = 0;
_m = new anywheresoftware.b4a.objects.GameViewWrapper.BitmapData();
_m.Bitmap = _game1_._btmbkg[_indice];
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_rs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_rd = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_appasp = 0f;
_dh = 0f;
_n1 = 0;
_n2 = 0;
_appasp = (float) (_gv.getWidth()/(double)_gv.getHeight());
_dh = (float) (_gv.getHeight()-_m.Bitmap.getHeight());
_dh = (float) (__c.Abs(_dh));
float _dw = (float) (_dh*_appasp);
_dw = (float) (__c.Abs(_dw));
 // number of screen-wide slices the source bitmap is split into
_n1 = (int) (_m.Bitmap.getWidth()/(double)(_gv.getWidth()-_dw));
_n2 = (int) (_n1-1);
_bkg.Bitmap.InitializeMutable((int) (_gv.getWidth()*_n1),(int) (_gv.getHeight()));
_cvs.Initialize2((android.graphics.Bitmap)(_bkg.Bitmap.getObject()));
 // stretch each slice of the source to a full screen width in the strip
{
final int step25 = 1;
final int limit25 = _n2;
_x = (int) (0) ;
for (;_x <= limit25 ;_x = _x + step25 ) {
_rs.Initialize((int) (_x*(_gv.getWidth()-_dw)),(int) (0),(int) ((_x+1)*(_gv.getWidth()-_dw)),(int) ((_gv.getHeight()-_dh)));
_rd.Initialize((int) (_x*_gv.getWidth()),(int) (0),(int) ((_x+1)*_gv.getWidth()),(int) (_gv.getHeight()));
_cvs.DrawBitmap((android.graphics.Bitmap)(_m.Bitmap.getObject()),_rs.getObject(),_rd.getObject());
 }
};
_m = (anywheresoftware.b4a.objects.GameViewWrapper.BitmapData)(__c.Null);
// bkgtail shares the strip bitmap with bkg, so the wrap-around draws two regions of the same bitmap.
_bkgtail.Bitmap = _bkg.Bitmap;
// The tail starts with 1x1 rectangles; a tick sets its real ones when the window reaches the
// strip's end.
_bkgtail.SrcRect.Initialize((int) (0),(int) (0),(int) (1),(int) (1));
_bkgtail.DestRect.Initialize((int) (0),(int) (0),(int) (1),(int) (1));
// The tail is added to the view's bitmap list before _bkg.
_gv.getBitmapsData().Add((Object)(_bkgtail));
_bkg.SrcRect.Initialize((int) (0),(int) (0),(int) (_gv.getWidth()),(int) (_gv.getHeight()));
_bkg.DestRect.Initialize((int) (0),(int) (0),(int) (_gv.getWidth()),(int) (_gv.getHeight()));
_gv.getBitmapsData().Add((Object)(_bkg));
// _delayframe_ must already be set here, which _initialize does before calling _init.
_animationtimer.Initialize(ba,"AnimationTimer",_delayframe_);
_animationtimer.setEnabled(__c.True);
// Read after drawing: view width times _n1.
_w = _bkg.Bitmap.getWidth();
_x = (int) (0);
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _mparent,com.MireMex.game _game,int _qtaimg_,int _qtaframex,int _delaymillis) throws Exception{
innerInitialize(_ba);
_game1_ = _game;
_gv = _game1_._gv;
_stopanimation = __c.False;
_incfile = (int) (0);
_nrbkg_ = _qtaimg_;
// Frame width equals the view width, so a tick splits the frame exactly when the window passes the
// strip's end.
_framewidth_ = (int) (_gv.getWidth());
_swapx_ = _qtaframex;
_delayframe_ = _delaymillis;
// Starts from the last image; each full wrap of the strip then loads the next one, from image 1.
_init((int) (_qtaimg_-1));
return "";
}
/**
 * Resumes ticking from the current offset without rebuilding the strip.
 */
public String  _resume() throws Exception{
_animationtimer.setEnabled(__c.True);
return "";
}
/**
 * Pauses scrolling; _x is kept, so _resume continues where it stopped.
 */
public String  _stop() throws Exception{
_animationtimer.setEnabled(__c.False);
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
