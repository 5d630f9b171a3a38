/*
 * Builds a horizontal progress bar from two panels: a black outer panel with rounded corners and a
 * smaller colored inner panel whose width follows a percentage. _initialize must run first; it
 * sizes both panels and keeps the full outer width in _width_, which _setvalue scales. The outer
 * panel is not added to any parent here, so the caller places _pnlseek, and _delete removes it
 * along with the inner panel it holds.
 */
package com.MireMex;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class progressbar1 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares the sub table; it is filled by the first instance only.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA is created only once per instance, but class_globals runs on every call, so each
     * _initialize starts from fresh panel wrappers.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.MireMex.progressbar1");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", progressbar1.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlseek = null;
public anywheresoftware.b4a.objects.PanelWrapper _seek = null;
/**
 * Full outer width kept as the reference that _setvalue turns a percentage into pixels against.
 */
public int _width_ = 0;
public com.MireMex.main _main = null;
public com.MireMex.funzioni _funzioni = null;
public com.MireMex.starter _starter = null;
public com.MireMex.firebasemessaging _firebasemessaging = null;
public com.MireMex.httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
_pnlseek = new anywheresoftware.b4a.objects.PanelWrapper();
_seek = new anywheresoftware.b4a.objects.PanelWrapper();
_width_ = 0;
return "";
}
public String  _delete() throws Exception{
_pnlseek.RemoveView();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,int _width,int _height) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_width_ = _width;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Black fill with an 8 dip corner radius for the outer frame.
_cd.Initialize(__c.Colors.Black,__c.DipToCurrent((int) (8)));
_pnlseek.Initialize(ba,"");
_pnlseek.setWidth(_width);
_pnlseek.setHeight(_height);
_pnlseek.setBackground(_cd.getObject());
// The same drawable wrapper is reinitialized as green with a 5 dip radius for the inner bar's
// starting color.
_cd.Initialize(__c.Colors.Green,__c.DipToCurrent((int) (5)));
_seek.Initialize(ba,"");
_seek.setBackground(_cd.getObject());
// The bar is 70% of the height and 97% of the width; with the offsets below, in a 200 px wide
// panel the bar sits at left 4 and is 194 wide.
_seek.setHeight((int) (0.70*_height));
_seek.setWidth((int) (0.97*_width));
// inner bar starts at 2% of the width and 20% of the height
_pnlseek.AddView((android.view.View)(_seek.getObject()),(int) (_width/100.0*2.0),(int) (0.20*_height),_seek.getWidth(),_seek.getHeight());
return "";
}
public String  _setvalue(int _value) throws Exception{
// The value is a percentage of the outer width, then trimmed to 97%: with width 200, value 100
// gives 200 then 194, the full bar from _initialize; value 30 gives 60 then 58.
_seek.setWidth((int) (_width_/100.0*_value));
_seek.setWidth((int) (_seek.getWidth()*0.97));
// red below a third, yellow below two thirds, green above
if (_seek.getWidth()<_width_*0.33) { 
_seek.setColor(__c.Colors.Red);
 }else if(_seek.getWidth()<_width_*0.66) { 
_seek.setColor(__c.Colors.Yellow);
 }else {
_seek.setColor(__c.Colors.Green);
 };
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
    BA.senderHolder.set(_sender);
    return BA.SubDelegator.SubNotFound;
}
}
