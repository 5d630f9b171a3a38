/*
 * Runs one level of a tube-dodging game by keeping a pair of tube objects, their counters and the
 * level step, plus the game, helper and ad objects the level works with. CheckTube runs once the
 * upper tube has scrolled fully off the left edge. It either counts tubes toward the next step,
 * lowering `_steplevel` and possibly calling game over, or moves both tubes back to the right with
 * a new random gap and image, then redraws every player. KeyPress maps keys to the first and
 * second entries of `game1._lstplayer`, to the play and pause handlers, and to a quit dialog. Each
 * resumable sub is a state machine: every case sets the next state, and a `Sleep` returns early so
 * that `resume` re-enters at the stored state.
 */
package com.MireMex;

import android.graphics.Bitmap;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.GameViewWrapper;

public class level1 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public mobileobject _uptube = null;
    public mobileobject _downtube = null;
    /**
     * Number of tube slots. Multiplied by `_spacetubex`, it sets the x where a recycled tube
     * reappears, and it is the bound that `_actualtube` wraps at.
     */
    public int _tubenumber = 0;
    public int _spacetubex = 0;
    /**
     * Cycles from 0 up to `_tubenumber`; it resets to 0 when it reaches the bound in either
     * CheckTube branch.
     */
    public int _actualtube = 0;
    public int _tubelife = 0;
    public int _tubepasscount = 0;
    /**
     * Vertical opening between the upper and lower tube, chosen again on every recycle.
     */
    public int _gapuppertube = 0;
    /**
     * Smallest amount of each tube kept on screen when the new y is picked.
     */
    public int _minprojectiontube = 0;
    public int _yy = 0;
    public ActivityWrapper _activitylevel = null;
    public game _game1 = null;
    public GameViewWrapper _gv = null;
    /**
     * Compared with `game1._gamespeed` in CheckTube and lowered by 4 after each full round of
     * tubes; going below 0 triggers `_gameover`.
     */
    public int _steplevel = 0;
    public int _gamespeed = 0;
    public int _playershot = 0;
    public AdViewWrapper.InterstitialAdWrapper _iad = null;
    public AdViewWrapper _bannerad = null;
    public funzioni _funzioni = null;
    public starter _starter = null;

// Recycles the tube pair once it leaves the screen and advances the level.
public static class ResumableSub_CheckTube extends BA.ResumableSub {
    public ResumableSub_CheckTube(com.MireMex.level1 parent) {
        this.parent = parent;
    }
    com.MireMex.level1 parent;
    int _nr = 0;
    com.MireMex.mobileplayer _player_ = null;
    int loopStep;
    int loopLimit;
    int _a = 0;

    @Override
    public void resume(BA ba, Object[] result) throws Exception {
        while (true) {
            switch (state) {
                case -1:
                {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;}

case 0:
this.state = 1;
//if
case 1:
//if
this.state = 43;
// Works only when x is below -w, i.e. the tube is fully past the left edge. For example, with
// w=100, x=-101 continues, while x=-100 jumps to state 43 and returns True with nothing changed.
if (parent._uptube._x_<-parent._uptube._w_) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
//if
case 4:
//if
this.state = 42;
// When the game speed equals the step level, tubes are only counted, not respawned. The other
// branch repositions the pair.
if (parent._game1._gamespeed==parent._steplevel) { 
this.state = 6;
}else {
this.state = 16;
}if (true) break;

case 6:
this.state = 7;
parent._actualtube = (int) (parent._actualtube+1);
 if (true) break;

case 7:
//if
this.state = 14;
// Uses >=, while the respawn branch wraps on ==. Fewer than `_tubenumber` passes go through states
// 14, 42 and 43 and return True.
if (parent._actualtube>=parent._tubenumber) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._actualtube = (int) (0);
// After a full round the step drops by 4. For example, step 2 becomes -2, so state 12 calls
// `_gameover`. State 13 then still calls `_monsterstart` and returns False, skipping state 43.
parent._steplevel = (int) (parent._steplevel-4);
 if (true) break;

case 10:
//if
this.state = 13;
if (parent._steplevel<0) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
parent._gameover();
 if (true) break;

case 13:
this.state = 14;
parent._monsterstart();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
 return;

case 14:
this.state = 42;
;
 if (true) break;

case 16:
this.state = 17;
;
 if (true) break;

case 17:
//if
this.state = 20;
// A tube tagged 1 gets `_resume` before it is moved. Both tags are cleared at state 41 once the
// players have been redrawn.
if (parent._uptube._tag==1) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
parent._uptube._resume();
 if (true) break;

case 20:
//if
this.state = 23;
if (parent._downtube._tag==1) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
parent._downtube._resume();
 if (true) break;

case 23:
this.state = 24;
parent._actualtube = (int) (parent._actualtube+1);
 if (true) break;

case 24:
//if
this.state = 29;
if (parent._actualtube==parent._tubenumber) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 29;
parent._actualtube = (int) (0);
 if (true) break;

case 29:
this.state = 30;
// Picks the gap from 25% to 60% of the view height, so a view 1000 high gives a gap between 250
// and 600.
parent._gapuppertube = anywheresoftware.b4a.keywords.Common.Rnd((int) (parent._gv.getHeight()*0.25),(int) (parent._gv.getHeight()*0.6));
// This index is appended to "tubo" to name the image, and both tubes get the same one.
_nr = anywheresoftware.b4a.keywords.Common.Rnd(0,7);
// With height 1000, `_minprojectiontube` 50 and gap 300, yy falls between -950 and -350. The upper
// tube's bottom, at yy+1000, then lies between 50 and 650. The lower tube's top, at yy+1000+300,
// lies between 350 and 950, so each edge stays at least 50 inside the view.
parent._yy = anywheresoftware.b4a.keywords.Common.Rnd((int) (-parent._gv.getHeight()+parent._minprojectiontube),(int) (-parent._gapuppertube-parent._minprojectiontube));
// Places the tube's right edge at the end of the slot row. For example, spacing 400, 3 slots and
// w=100 give x=1100.
parent._uptube._x_ = parent._spacetubex*parent._tubenumber-parent._uptube._w_;
parent._uptube._y_ = parent._yy;
parent._uptube._life = parent._tubelife;
parent._uptube._updateimg("tubo"+BA.NumberToString(_nr)+".png");
parent._downtube._x_ = parent._spacetubex*parent._tubenumber-parent._downtube._w_;
parent._downtube._y_ = parent._yy+parent._gv.getHeight()+parent._gapuppertube;
parent._downtube._life = parent._tubelife;
parent._downtube._updateimg("tubo"+BA.NumberToString(_nr)+".png");
// Only a starting value; the loop replaces it with each list entry.
_player_ = new com.MireMex.mobileplayer();
 if (true) break;

case 30:
//for
this.state = 41;
loopStep = 1;
// With an empty player list the limit is -1, so the test in state 44 fails at once and control
// goes straight to state 41.
loopLimit = (int) (parent._game1._lstplayer.getSize()-1);
_a = 0;
this.state = 44;
if (true) break;

case 32:
this.state = 33;
_player_ = (com.MireMex.mobileplayer)(parent._game1._lstplayer.Get(_a));
// Every player is redrawn, and so is its shield when the shield is enabled with power above 0.
// Then `_lifepass` is set to True.
parent._funzioni._redrawobj(ba,parent._gv,_player_._objplayer);
 if (true) break;

case 33:
//if
this.state = 40;
if (_player_._shield._enable==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 35;
}if (true) break;

case 35:
this.state = 36;
;
 if (true) break;

case 36:
//if
this.state = 39;
if (_player_._shield._powerlevel>0) { 
this.state = 38;
}if (true) break;

case 38:
this.state = 39;
parent._funzioni._redrawobj(ba,parent._gv,_player_._shield._obj);
 if (true) break;

case 39:
this.state = 40;
;
 if (true) break;

case 40:
this.state = 45;
_player_._lifepass = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 41:
this.state = 42;
parent._downtube._tag = (int) (0);
parent._uptube._tag = (int) (0);
// Counts tube pairs recycled in the respawn branch; the counting branch never increments it.
parent._tubepasscount = (int) (parent._tubepasscount+1);
 if (true) break;

case 42:
this.state = 43;
;
 if (true) break;

case 43:
this.state = -1;
;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
 return;
case 44:
//for
this.state = 41;
if ((loopStep > 0 && _a <= loopLimit) || (loopStep < 0 && _a >= loopLimit)) this.state = 32;
if (true) break;
case 45:
this.state = 44;
// Step is always 1 here, so `_a` runs from 0 to size-1.
_a = _a + 0 + loopStep ;
if (true) break;
            }
        }
    }
}
// Logs the banner error and retries loading the ad after a minute.
public static class ResumableSub_BannerAd_FailedToReceiveAd extends BA.ResumableSub {
    public ResumableSub_BannerAd_FailedToReceiveAd(com.MireMex.level1 parent,String _errorcode) {
        this.parent = parent;
        this._errorcode = _errorcode;
    }
    com.MireMex.level1 parent;
    String _errorcode;

    @Override
    public void resume(BA ba, Object[] result) throws Exception {
        while (true) {
            switch (state) {
                case -1:
                {
                    
return;}

case 0:
this.state = -1;
// Logs the error code, then waits 60000 ms; resuming at state 1 requests a new banner ad.
anywheresoftware.b4a.keywords.Common.LogImpl("31048577","Error BannerAd: "+_errorcode,0);
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,60000);
this.state = 1;
return;
case 1:
this.state = -1;
parent._bannerad.LoadAd();
 if (true) break;
            }
        }
    }
}
// Handles the back key and the keyboard controls of the first and second player.
public static class ResumableSub_Activity_KeyPress extends BA.ResumableSub {
    public ResumableSub_Activity_KeyPress(com.MireMex.level1 parent,int _keycode) {
        this.parent = parent;
        this._keycode = _keycode;
    }
    com.MireMex.level1 parent;
    int _keycode;
    com.MireMex.mobileplayer _playerkeypress = null;

    @Override
    public void resume(BA ba, Object[] result) throws Exception {
        while (true) {
            switch (state) {
                case -1:
                {
                    
return;}

case 0:
this.state = 1;
// Only a starting value; each player branch replaces it with a list entry before use.
_playerkeypress = new com.MireMex.mobileplayer();
 if (true) break;

case 1:
//select
this.state = 58;
// `switchObjectToInt` gives the position of the matching key in this list. Any other key matches
// no case, keeps state 58 and ends the sub. A, Z and X drive player 0; H, N and M drive player 1;
// Q plays and W pauses.
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_A,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_Z,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_X,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_H,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_N,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_M,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_Q,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_W)) {
case 0: {
this.state = 3;
break;
}
case 1: {
this.state = 19;
break;
}
case 2: {
this.state = 25;
break;
}
case 3: {
this.state = 31;
break;
}
case 4: {
this.state = 37;
break;
}
case 5: {
this.state = 43;
break;
}
case 6: {
this.state = 49;
break;
}
case 7: {
this.state = 55;
break;
}
case 8: {
this.state = 57;
break;
}
}
;
 if (true) break;

case 3:
this.state = 4;
;
 if (true) break;

case 4:
{
//select
this.state = 17;
// Positive is "Quit" and negative is "Cancel". Only a positive answer leaves the level; negative
// and any other response end at state 17.
int _rsult = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Are you sure leave the adventure?"),BA.ObjectToCharSequence(""),"Quit","","Cancel",(Bitmap) anywheresoftware.b4a.keywords.Common.Null,ba);
switch (BA.switchObjectToInt(_rsult,anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE,anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)) {
case 0: {
this.state = 6;
break;
}
case 1: {
this.state = 8;
break;
}
default: {
this.state = 16;
break;
}
}
;
 if (true) break;
}

case 6:
this.state = 17;
;
 if (true) break;

case 8:
//finish
this.state = 9;
// Sets the starter's pause flag before finishing the activity.
starter._activitypause = anywheresoftware.b4a.keywords.Common.True;
parent._activitylevel.Finish();
 if (true) break;

case 9:
//if
this.state = 14;
// When the interstitial is ready it is shown, followed by a 3000 ms sleep (state 59) before the
// app exits. Otherwise the sub logs and exits at once.
if (parent._iad.getReady()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 11;
}else {
this.state = 13;
}if (true) break;

case 11:
this.state = 14;
parent._iad.Show();
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,3000);
this.state = 59;
return;

case 59:
this.state = 14;
anywheresoftware.b4a.keywords.Common.ExitApplication();
 if (true) break;

case 13:
this.state = 14;
anywheresoftware.b4a.keywords.Common.LogImpl("3917523","IAD not ready",0);
anywheresoftware.b4a.keywords.Common.ExitApplication();
 if (true) break;

case 14:
this.state = 17;
;
 if (true) break;

case 16:
this.state = 17;
;
 if (true) break;

case 17:
this.state = 58;
 if (true) break;

case 19:
this.state = 20;
;
 if (true) break;

case 20:
//if
this.state = 23;
// Each player-0 key checks the list size, so an empty list ignores the key instead of failing on
// `Get(0)`.
if (parent._game1._lstplayer.getSize()>0) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
_playerkeypress = (com.MireMex.mobileplayer)(parent._game1._lstplayer.Get(0));
_playerkeypress._action = (int) (2);
 if (true) break;

case 23:
this.state = 58;
;
 if (true) break;

case 25:
this.state = 26;
;
 if (true) break;

case 26:
//if
this.state = 29;
if (parent._game1._lstplayer.getSize()>0) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
_playerkeypress = (com.MireMex.mobileplayer)(parent._game1._lstplayer.Get(0));
_playerkeypress._action = (int) (1);
 if (true) break;

case 29:
this.state = 58;
;
 if (true) break;

case 31:
this.state = 32;
;
 if (true) break;

case 32:
//if
this.state = 35;
if (parent._game1._lstplayer.getSize()>0) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 35;
_playerkeypress = (com.MireMex.mobileplayer)(parent._game1._lstplayer.Get(0));
_playerkeypress._playershot();
 if (true) break;

case 35:
this.state = 58;
;
 if (true) break;

case 37:
this.state = 38;
;
 if (true) break;

case 38:
//if
this.state = 41;
// Second-player keys need at least two entries, because they use index 1.
if (parent._game1._lstplayer.getSize()>1) { 
this.state = 40;
}if (true) break;

case 40:
this.state = 41;
_playerkeypress = (com.MireMex.mobileplayer)(parent._game1._lstplayer.Get(1));
_playerkeypress._action = (int) (2);
 if (true) break;

case 41:
this.state = 58;
;
 if (true) break;

case 43:
this.state = 44;
;
 if (true) break;

case 44:
//if
this.state = 47;
if (parent._game1._lstplayer.getSize()>1) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 47;
_playerkeypress = (com.MireMex.mobileplayer)(parent._game1._lstplayer.Get(1));
_playerkeypress._action = (int) (1);
 if (true) break;

case 47:
this.state = 58;
;
 if (true) break;

case 49:
this.state = 50;
;
 if (true) break;

case 50:
//if
this.state = 53;
if (parent._game1._lstplayer.getSize()>1) { 
this.state = 52;
}if (true) break;

case 52:
this.state = 53;
_playerkeypress = (com.MireMex.mobileplayer)(parent._game1._lstplayer.Get(1));
_playerkeypress._playershot();
 if (true) break;

case 53:
this.state = 58;
;
 if (true) break;

case 55:
this.state = 58;
// Q and W call the same handlers as the play and pause buttons.
parent._btnplay_click();
 if (true) break;

case 57:
this.state = 58;
parent._btnpause_click();
 if (true) break;

case 58:
this.state = -1;
;
 if (true) break;
            }
        }
    }
}
}
