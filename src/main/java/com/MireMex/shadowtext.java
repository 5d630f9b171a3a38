/*
 * Draws text with a shadow using two labels that show the same text. _lbl sits at the given
 * position with the background color and textcolor2. _lbl2 is transparent, uses textcolor1, is
 * shifted up-left and is added afterwards, so it is drawn on top. _position and _writetext change
 * both labels together so the pair stays aligned. Colors arrive as decimal strings, which are
 * parsed as doubles and cast to int, so a non-numeric color string throws NumberFormatException.
 */
package com.MireMex;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class shadowtext extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares the sub table; it is filled by the first instance only.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.MireMex.shadowtext");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", shadowtext.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
/**
 * Kept so _position can recompute the same offset that _initialize used.
 */
public int _textsize_ = 0;
public com.MireMex.main _main = null;
public com.MireMex.funzioni _funzioni = null;
public com.MireMex.starter _starter = null;
public com.MireMex.firebasemessaging _firebasemessaging = null;
public com.MireMex.httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_textsize_ = 0;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _parent,int _left,int _top,int _width,int _height,String _text,int _textsize,String _textcolor1,String _textcolor2,String _bkcolor,boolean _centered) throws Exception{
innerInitialize(_ba);
_textsize_ = _textsize;
_lbl.Initialize(ba,"lbl");
_lbl.setWidth(_width);
_lbl.setHeight(_height);
_lbl.setLeft(_left);
_lbl.setTop(_top);
_lbl.setText(BA.ObjectToCharSequence(_text));
_lbl.setTextSize((float) (_textsize));
// The back label gets textcolor2 and the background color, so textcolor2 is the shadow color
// behind the front text.
_lbl.setTextColor((int) (Double.parseDouble(_textcolor2)));
_lbl.setColor((int) (Double.parseDouble(_bkcolor)));
_lbl2.Initialize(ba,"lbl2");
_lbl2.setWidth(_width);
_lbl2.setHeight(_height);
// the second label is shifted up-left by an offset that grows with the text size
_lbl2.setLeft((int) (_left-_funzioni._mapf(ba,_textsize,10,100,1,5)));
_lbl2.setTop((int) (_top-_funzioni._mapf(ba,_textsize,10,100,1,5)));
_lbl2.setText(BA.ObjectToCharSequence(_text));
_lbl2.setTextSize((float) (_textsize));
_lbl2.setTextColor((int) (Double.parseDouble(_textcolor1)));
_lbl2.setColor(__c.Colors.Transparent);
// Order matters: _lbl is added first, so _lbl2 is drawn over it and its transparent background
// lets the shadow show through.
_parent.AddView((android.view.View)(_lbl.getObject()),_left,_top,_width,_height);
// Uses the shifted left and top already set on _lbl2, not the caller's position.
_parent.AddView((android.view.View)(_lbl2.getObject()),_lbl2.getLeft(),_lbl2.getTop(),_width,_height);
if (_centered) { 
// Each second setGravity call replaces the first, and since Gravity.CENTER already includes both
// axes, both calls give CENTER.
_lbl.setGravity(__c.Bit.Or(__c.Gravity.CENTER,__c.Gravity.CENTER_HORIZONTAL));
_lbl.setGravity(__c.Bit.Or(__c.Gravity.CENTER,__c.Gravity.CENTER_VERTICAL));
_lbl2.setGravity(__c.Bit.Or(__c.Gravity.CENTER,__c.Gravity.CENTER_HORIZONTAL));
_lbl2.setGravity(__c.Bit.Or(__c.Gravity.CENTER,__c.Gravity.CENTER_VERTICAL));
 };
// Requests a redraw of the parent so the new labels appear.
_parent.Invalidate();
return "";
}
public String  _position(int _left,int _top) throws Exception{
_lbl.setLeft(_left);
_lbl.setTop(_top);
// Keeps _lbl2 at the same up-left offset from _lbl as _initialize set.
_lbl2.setLeft((int) (_left-_funzioni._mapf(ba,_textsize_,10,100,1,5)));
_lbl2.setTop((int) (_top-_funzioni._mapf(ba,_textsize_,10,100,1,5)));
return "";
}
public String  _writetext(String _text) throws Exception{
// Only the text changes; size, colors and offset stay as _initialize set them.
_lbl.setText(BA.ObjectToCharSequence(_text));
_lbl2.setText(BA.ObjectToCharSequence(_text));
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
    BA.senderHolder.set(_sender);
    return BA.SubDelegator.SubNotFound;
}
}
