/*
 * Runs one level of a tube-dodging game: it lays out pairs of upper and lower tubes at random
 * heights, plays sprite-sheet animations on the game view, and records the player's score. Score
 * registration reads a stored name first. With no name it builds an input panel on the level's
 * activity; with a name it posts the result over HTTP, and the completion comes back through
 * callSub as JobDone. The tube lists, game view, player and game objects are shared fields that
 * must be set before tubeinit or regscore runs. Animations run as resumable state machines that
 * pause with Sleep between frames.
 */
package com.MireMex;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import de.amberhome.locale.AHLocale;

/**
 * callSub lets the framework dispatch named events, such as the HTTP job result, back into this
 * instance.
 */
public class level1 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnickname = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblconfirmnickname = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtnickname = null;
public com.MireMex.mobileobject _uptube = null;
public com.MireMex.mobileobject _downtube = null;
/**
 * Upper and lower tubes are parallel lists: entries at the same index were created together and
 * share bitmap, x and gap.
 */
public anywheresoftware.b4a.objects.collections.List _lstuppertube = null;
public anywheresoftware.b4a.objects.collections.List _lstlowertube = null;
public int _tubenumber = 0;
public int _spacetubex = 0;
public int _tubelife = 0;
public int _gapuppertube = 0;
/**
 * Smallest number of pixels of each tube that tubeinit keeps inside the view; see the y range
 * there.
 */
public int _minprojectiontube = 0;
public int _yy = 0;
public double _swaplevtube = 0;
public anywheresoftware.b4a.objects.ActivityWrapper _activitylevel = null;
public com.MireMex.game _game1 = null;
public com.MireMex.mobileplayer _player = null;
public anywheresoftware.b4a.objects.GameViewWrapper _gv = null;
public int _level = 0;
/**
 * First line of PlayerName.txt, or null when the file yields no line, which decides which branch
 * regscore takes.
 */
public String _playername = "";
public String _devicename = "";
public com.MireMex.funzioni _funzioni = null;
public com.MireMex.starter _starter = null;
/**
 * Either asks for a name or submits the score. It returns an empty string either way, and the
 * submission result arrives later through JobDone.
 */
public String  _regscore() throws Exception{
Phone _p = null;
AHLocale _locale = null;
File.TextReaderWrapper _txt = null;
httpjob _job2 = null;
CanvasWrapper _cv = null;
int _w = 0;
LabelWrapper _lblpnl = null;
LabelWrapper _lblnick = null;
_p = new Phone();
// Device identity sent with the score, built as product and model joined by a hyphen.
_devicename = _p.getProduct()+"-"+_p.getModel();
_txt = new File.TextReaderWrapper();
// Reads from the shared folder held by starter; OpenInput fails if the file does not exist, so it
// must have been created before this runs.
_txt.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(_starter._shared,"PlayerName.txt").getObject()));
_playername = _txt.ReadLine();
_txt.Close();
if (_playername== null) { 
 // no stored name: show the panel where the player enters it
_cv = new CanvasWrapper();
_w = 0;
// Width reserved for the prompt is 16 characters times 2% of the screen width. On a
// 1000-pixel-wide screen that is 16 × 20 = 320 pixels, and the edit text is placed 1% past it.
_w = (int) ("Enter your name:".length()*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba));
_pnlnickname = _funzioni._generapannello(ba,"","PnlNickName",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (36),ba),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.White),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Black),anywheresoftware.b4a.keywords.Common.DipToCurrent(5),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_lblpnl = new LabelWrapper();
_lblpnl = _funzioni._generaetichetta(ba,"","LblPnl",(_pnlnickname.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),ba),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Transparent),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Magenta),"Store your record!",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),ba),"",0,0,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,(int) (3));
_lblnick = new LabelWrapper();
_lblnick = _funzioni._generaetichetta(ba,"","LblNick",(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba)+_w),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),ba),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Transparent),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Black),"Enter your name:",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),"",0,0,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,(int) (1));
_lblconfirmnickname = _funzioni._generaetichetta(ba,"","LblConfirmNickName",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),ba),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Transparent),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (160),(int) (0))),"\u2713",(int) (36),"",0,0,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,(int) (3));
// Field width is what the panel leaves after the prompt and tick labels; the AddView below sets
// its width again.
_txtnickname = _funzioni._generaedittext(ba,"TxtNickName",(int) (_pnlnickname.getWidth()-_lblnick.getWidth()-_lblconfirmnickname.getWidth()),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),ba),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Transparent),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Blue),"",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,(int) (7));
// Children are positioned from the panel's width and height, so generapannello must have fixed
// them. The prompt sits 5 dip below the title, and the field shares the prompt's top.
_pnlnickname.AddView((android.view.View)(_lblpnl.getObject()),(int) (_pnlnickname.getWidth()/(double)2-_lblpnl.getWidth()/(double)2),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),ba),_lblpnl.getWidth(),(int) (_pnlnickname.getHeight()/(double)2));
_pnlnickname.AddView((android.view.View)(_lblnick.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_lblpnl.getTop()+_lblpnl.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_lblnick.getWidth(),_txtnickname.getHeight());
_pnlnickname.AddView((android.view.View)(_txtnickname.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba)+_w),_lblnick.getTop(),(int) (_pnlnickname.getWidth()-_lblnick.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba)),_txtnickname.getHeight());
_pnlnickname.AddView((android.view.View)(_lblconfirmnickname.getObject()),(int) (_pnlnickname.getWidth()-_lblconfirmnickname.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba)),_pnlnickname.getHeight()-_lblconfirmnickname.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),ba),_lblconfirmnickname.getWidth(),_lblconfirmnickname.getHeight());
_activitylevel.AddView((android.view.View)(_pnlnickname.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),ba),_pnlnickname.getWidth(),_pnlnickname.getHeight());
 // underline the name field
_cv.Initialize((android.view.View)(_txtnickname.getObject()));
// The line is drawn at 82% of the field height, e.g. y = 41 on a 50-pixel-high field.
_cv.DrawLine((float) (0),(float) (_txtnickname.getHeight()*0.82),_txtnickname.getWidth(),(float) (_txtnickname.getHeight()*0.82),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
 }else {
 // name known: send the score to the server
_locale = new AHLocale();
// The current locale's country is appended to the name in parentheses before sending.
_locale.Initialize();
_job2 = new httpjob();
// The job is named Job2 and reports to this instance; its result arrives through callSub as
// JobDone.
_job2._initialize(ba,"Job2",level1.this);
// Form fields are the device, the name with country, the player's current score, the level number
// and the date from funzioni.
_job2._postmultipart("https://scores.example/AppService/RegScore.php",anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("DeviceName"),(Object)(_devicename),(Object)("PlayerName"),(Object)(_playername+"("+_locale.getCountry()+")"),(Object)("Score"),(Object)(_player._playerscore),(Object)("Level"),(Object)(_level),(Object)("Date"),(Object)(_funzioni._datenow(ba))}),(List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(Common.Null)));
 };
return "";
}
/**
 * Rebuilds tubenumber pairs of tubes. Each pair uses the game's current speed, tube life and swap
 * level, so those fields must be set first.
 */
public String  _tubeinit() throws Exception{
mobileobject _up = null;
mobileobject _low = null;
int _i = 0;
int _btmindex = 0;
_lstuppertube.Clear();
_lstlowertube.Clear();
 // delete the objects of the previous tubes
{
final int step16 = 1;
final int limit16 = (int) (_lstuppertube.getSize()-1);
_i = (int) (0) ;
for (;(step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16) ;_i = ((int)(0 + _i + step16))  ) {
_uptube = (com.MireMex.mobileobject)(_lstuppertube.Get(_i));
_downtube = (com.MireMex.mobileobject)(_lstlowertube.Get(_i));
_uptube._delete();
_downtube._delete();
 }
};
_lstuppertube.Clear();
{
final int step26 = 1;
final int limit26 = (int) (_tubenumber-1);
_i = (int) (0) ;
for (;(step26 > 0 && _i <= limit26) || (step26 < 0 && _i >= limit26) ;_i = ((int)(0 + _i + step26))  ) {
_up = new mobileobject();
_low = new mobileobject();
// The upper and lower tube of a pair share this random bitmap index into game._btmgame, whose
// range is bounded by tubenumber-1.
_btmindex = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (_tubenumber-1));
 // random gap between the upper and the lower tube
_gapuppertube = anywheresoftware.b4a.keywords.Common.Rnd((int) (_gv.getHeight()*0.25),(int) (_gv.getHeight()*0.6));
// The range guarantees yy + height >= minprojectiontube and yy + height + gap <= height -
// minprojectiontube. With height 800, minprojection 50 and gap 300, yy falls in -750..-350; yy =
// -500 puts the lower tube at -500 + 800 + 300 = 600.
_yy = anywheresoftware.b4a.keywords.Common.Rnd((int) (-_gv.getHeight()+_minprojectiontube),(int) (-_gapuppertube-_minprojectiontube));
// Pairs start one spacing in from x 0: with spacetubex 300 they sit at 300, 600, 900 and so on.
_up._initialize(ba,_gv,_game1._btmgame[_btmindex],(int) (1),(int) (_spacetubex*(_i+1)),_yy,_swaplevtube,(double) (0),_game1._gamespeed,(long) (_game1._gamespeed),(long) (0),(byte) (_tubelife),_tubelife,anywheresoftware.b4a.keywords.Common.True);
_lstuppertube.Add((Object)(_up));
_low._initialize(ba,_gv,_game1._btmgame[_btmindex],(int) (1),(int) ((_i+1)*_spacetubex),_yy+_gv.getHeight()+_gapuppertube,_swaplevtube,(double) (0),_game1._gamespeed,(long) (_game1._gamespeed),(long) (0),(byte) (_tubelife),_tubelife,anywheresoftware.b4a.keywords.Common.True);
// Only the lower tube gets Flip 1; the upper keeps what initialize set.
_low._obj.Flip=(byte) (1);
_lstlowertube.Add((Object)(_low));
 }
};
return "";
}
public String  _txtnickname_textchanged(String _old,String _new) throws Exception{
int _selstart = 0;
 // the name is at most 24 characters long
if (_new.length()>24) { 
// Restoring the old text moves the caret, so the caret goes one place left of where it was,
// clamped to 0..old length. Typing a 25th character at the end gives selstart 25 and a caret at
// 24. setText fires this handler again with the shorter text, which passes the check.
_selstart = _txtnickname.getSelectionStart();
_txtnickname.setText(BA.ObjectToCharSequence(_old));
_txtnickname.setSelectionStart(Math.max(0, Math.min(_selstart-1, _old.length())));
 };
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
// The sender is stored before the call so the routine can read it.
BA.senderHolder.set(_sender);
// Only JobDone is routed; any other name returns SubNotFound so the framework can fall through.
return BA.fastSubCompare(_sub, "JOBDONE") ? _jobdone((httpjob) _args[0]) : BA.SubDelegator.SubNotFound;
}
/**
 * Plays a horizontal sprite sheet once at (x, y). It optionally flags obj for deletion, adds a new
 * bitmap entry to the game view, steps its source rectangle through each frame with a pause of
 * delayframe ms between frames, then removes the entry.
 */
public static class ResumableSub_NewAnimObj extends BA.ResumableSub {
public ResumableSub_NewAnimObj(com.MireMex.level1 parent,anywheresoftware.b4a.objects.GameViewWrapper.BitmapData _obj,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _animationbtm,int _imgframenumber,int _x,int _y,int _delayframe,boolean _deleteafter) {
this.parent = parent;
this._obj = _obj;
this._animationbtm = _animationbtm;
this._imgframenumber = _imgframenumber;
this._x = _x;
this._y = _y;
this._delayframe = _delayframe;
this._deleteafter = _deleteafter;
}
/**
 * Loop bound and step are fields because locals would be lost when resume returns during Sleep.
 */
int limit14;
int step14;
com.MireMex.level1 parent;
anywheresoftware.b4a.objects.GameViewWrapper.BitmapData _obj;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _animationbtm;
int _imgframenumber;
int _x;
int _y;
int _delayframe;
boolean _deleteafter;
anywheresoftware.b4a.objects.GameViewWrapper.BitmapData _newobj = null;
int _v1 = 0;
int _x1 = 0;
int _y1 = 0;
int _x2 = 0;
int _z = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
// Each call re-enters the switch at the saved state; break continues the loop, and return suspends
// or ends it.
anywheresoftware.b4a.keywords.Common __c = parent.__c;


    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
if (_deleteafter) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The original object is only flagged here; removal is left to whatever reads Delete.
_obj.Delete = __c.True;
 if (true) break;

case 4:
this.state = 5;
_newobj = new anywheresoftware.b4a.objects.GameViewWrapper.BitmapData();
_newobj.Bitmap = _animationbtm;
_v1 = (int) (0);
_x1 = (int) (0);
_y1 = (int) (0);
_x2 = (int) (0);
 // width of one frame and offsets of the destination rectangle around (x, y)
_v1 = (int) (_animationbtm.getWidth()/(double)_imgframenumber);
_x1 = (int) (_animationbtm.getWidth()/(double)(_imgframenumber*2));
_y1 = (int) (_animationbtm.getHeight()/(double)2);
_x2 = (int) ((_animationbtm.getWidth()/(double)_imgframenumber)-(_imgframenumber*2));
_newobj.SrcRect.Initialize((int) (0),(int) (0),(int) (_v1*1),_animationbtm.getHeight());
_newobj.DestRect.Initialize((int) (_x-_x1),(int) (_y-_y1),(int) (_x+_x2),(int) (_y+_y1));
// The entry is visible with frame 0 at once, before the first pause.
parent._gv.getBitmapsData().Add((Object)(_newobj));
if (true) break;

case 5:
this.state = 8;
step14 = 1;
limit14 = (int) (_imgframenumber-1);
_z = (int) (0) ;
this.state = 12;
if (true) break;

case 7:
this.state = 13;
 // show the next frame, then wait
_newobj.SrcRect.Initialize((int) (_z*_v1),(int) (0),(int) ((_z+1)*_v1),_animationbtm.getHeight());
_newobj.DestRect.Initialize((int) (_x-_x1),(int) (_y-_y1),(int) (_x+_x2),(int) (_y+_y1));
// Sleep schedules a later resume; state 14 is saved first so execution continues by advancing z.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,_delayframe);
this.state = 14;
return;
case 14:
this.state = 13;
 if (true) break;

case 8:
this.state = 11;
// The entry is removed only if still listed, since RemoveAt with an index of -1 would fail if
// something else took it out.
if (parent._gv.getBitmapsData().IndexOf((Object)(_newobj))>-1) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
parent._gv.getBitmapsData().RemoveAt(parent._gv.getBitmapsData().IndexOf((Object)(_newobj)));
 if (true) break;

case 11:
// State -1 ends the routine; nothing is returned to a waiting caller.
this.state = -1;
if (true) break;

case 12:
this.state = 8;
if ((step14 > 0 && _z <= limit14) || (step14 < 0 && _z >= limit14)) this.state = 7;
if (true) break;
case 13:
this.state = 12;
_z = (int) ((0) + _z + step14) ;
if (true) break;
}
}
}
}
/**
 * Carries the parent level and an enemyobject slot that lives across pauses.
 */
public static class ResumableSub_MonsterStart extends BA.ResumableSub {
public ResumableSub_MonsterStart(com.MireMex.level1 parent) {
this.parent = parent;
}
enemyobject _monster = null;
com.MireMex.level1 parent;
}
}
