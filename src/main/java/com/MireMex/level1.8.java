/*
 * Runs one level of the game: the player's shots are tested against a shared enemy list, enemy
 * life is tracked, and the level counter advances when every enemy is gone. ChekShotEnemy is a
 * resumable routine written as a state machine. Each `case` is one step, `state` names the next
 * step, and the routine suspends at its `Sleep` calls. It reads and writes the level's shared
 * fields `_player`, `_lstmonster`, `_objshot`, `_level`, `_gameon`, `_enemyon` and `_gametimer`.
 * Its result is True while play goes on and False once a new level has been set up.
 */
package com.MireMex;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.GameViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;

//Level class (player - enemy control and generation of obstacles) 
public class level1 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
   //variable declarations
	public int _level; //level of the game
	/**
	 * Set back to True, together with re-enabling `_gametimer`, each time a new level starts.
	 */
	public boolean _gameon;
	public boolean _enemyon; //used to disable player and enemy creation
	public game _game1;
	public mobileplayer _player;
	public List _lstmonster; //List of enemies in game
	public ActivityWrapper _activitylevel; //activity the level text is drawn on
	/**
	 * Holds the shot being examined by ChekShotEnemy between its steps, so it is shared state and
	 * is overwritten on each pass.
	 */
	public mobileobject _objshot;
	public funzioni _funzioni;
	/**
	 * Disabled elsewhere and re-enabled here only after the next level's tubes are built.
	 */
	public Timer _gametimer;
	public Common __c;
	////Moves the player's shots and checks them against the enemies; returns False when the level changes ////
public static class ResumableSub_ChekShotEnemy extends BA.ResumableSub {
public ResumableSub_ChekShotEnemy(com.MireMex.level1 parent) {
this.parent = parent;
}
com.MireMex.level1 parent;
/**
 * Index into the player's shot list; entries are removed during the loop, so the index is checked
 * against the live size on every pass.
 */
int _a = 0;
/**
 * Sum of the life of enemies still alive that the current shot did not hit, rebuilt from zero for
 * each shot that moves.
 */
int _totalmonsterlife = 0;
int _c = 0;
com.MireMex.enemyobject _monster = null;
int _b = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each `break` returns here to run the step named by `state`; a `Sleep` exits the method and a
    // later `resume` call continues at the saved step.
    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
//C
this.state = 1;
//C
if (true) break;

case 1:
//if
this.state = 72;
if (parent._player._lstshots.getSize()>0) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
if (true) break;

case 4:
//for
this.state = 71;
step2 = 1;
// The upper bound is fixed when the loop starts, so a shot removed during the loop would leave it
// past the end; case 7 catches that.
limit2 = (int) (parent._player._lstshots.getSize()-1);
_a = (int) (0) ;
this.state = 73;
if (true) break;

case 6:
//C
this.state = 7;
if (true) break;

case 7:
//if
this.state = 12;
// With 3 shots at the start and one removed, index 2 now equals the size of 2, and the shot loop
// ends here.
if (_a>=parent._player._lstshots.getSize()) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 12;
this.state = 71;
if (true) break;

case 12:
//C
this.state = 13;
parent._objshot = (mobileobject)(parent._player._lstshots.Get(_a));
if (true) break;

case 13:
//if
this.state = 70;
// A shot moves only once its refresh time has passed, so its speed in milliseconds sets how often
// it steps.
if (DateTime.getNow()>parent._objshot._timerefresh) { 
this.state = 15;
}if (true) break;

case 15:
//C
this.state = 16;
parent._objshot._move();
_totalmonsterlife = (int) (0);
if (true) break;

case 16:
//for
this.state = 59;
step8 = 1;
limit8 = (int) (parent._lstmonster.getSize()-1);
_c = (int) (0) ;
this.state = 75;
if (true) break;

case 18:
//C
this.state = 19;
if (true) break;

case 19:
//if
this.state = 24;
if (_c>=parent._lstmonster.getSize()) { 
this.state = 21;
}if (true) break;

case 21:
//C
this.state = 24;
this.state = 59;
if (true) break;

case 24:
//C
this.state = 25;
_monster = new enemyobject();
_monster = (enemyobject)(parent._lstmonster.Get(_c));
if (true) break;

case 25:
//if
this.state = 58;
// Enemies already flagged for deletion are skipped, so they neither take hits nor add to the life
// total.
if (_monster._obj.Delete==parent.__c.False) { 
this.state = 27;
}if (true) break;

case 27:
//C
this.state = 28;
if (true) break;

case 28:
//if
this.state = 57;
if (parent._funzioni._checkcollision(ba,parent._objshot._obj,_monster._obj)) { 
this.state = 30;
}if (true) break;

case 30:
//C
this.state = 31;
// From the first hit onward, every path returns, so each call handles at most one collision.
parent._player._lstshots.RemoveAt(_a);
parent._newanimobj((GameViewWrapper.BitmapData) (parent.__c.Null),parent._game1._btmexplosion[(int) (3)],(int) (3),_monster._obj.DestRect.getLeft(),parent._objshot._obj.DestRect.getTop(),(int) (110),parent.__c.False);
parent._game1._playaudio(4,0.6f);
if (true) break;

case 31:
//select
this.state = 36;
// `_level` equal to 1 maps to index 0; the other levels take the default branch, and both branches
// run the same hit animation.
switch (BA.switchObjectToInt(parent._level,(int) (1))) {
case 0: {
this.state = 33;
break; }
default: {
this.state = 35;
break; }
}
if (true) break;

case 33:
//C
this.state = 36;
_monster._collisionanim((int) (1),(int) (20),parent.__c.True,3);
this.state = 36;
if (true) break;

case 35:
//C
this.state = 36;
_monster._collisionanim((int) (1),(int) (20),parent.__c.True,3);
if (true) break;

case 36:
//C
this.state = 37;
parent._objshot._delete();
// For example, an enemy with life 2 drops to 1 and stays alive; the routine then returns True
// through case 56.
_monster._life_ = (int) (_monster._life_-1);
if (true) break;

case 37:
//if
this.state = 56;
if (_monster._life_<=0) { 
this.state = 39;
}if (true) break;

case 39:
//C
this.state = 40;
_monster._dead((int) (0),(int) (13),125);
// Removing at `_c` is safe because the routine returns before the monster loop would move on.
parent._lstmonster.RemoveAt(_c);
if (true) break;

case 40:
//if
this.state = 55;
if (parent._lstmonster.getSize()==0) { 
this.state = 42;
}if (true) break;

case 42:
//C
this.state = 43;
if (true) break;

case 43:
//for
this.state = 50;
step30 = 1;
// This loop runs once per entry in the game's player list, but each pass acts on `_player`: it
// disables firing, deletes every remaining shot, and adds the dead enemy's score.
limit30 = (int) (parent._game1._lstplayer.getSize()-1);
_b = (int) (0) ;
this.state = 77;
if (true) break;

case 45:
//C
this.state = 46;
parent._player._btnshot.setEnabled(parent.__c.False);
if (true) break;

case 46:
//if
this.state = 49;
if (parent._player._lstshots.getSize()>0) { 
this.state = 48;
}if (true) break;

case 48:
//C
this.state = 46;
parent._objshot = (mobileobject)(parent._player._lstshots.Get((int) (0)));
parent._objshot._delete();
parent._player._lstshots.RemoveAt((int) (0));
if (true) break;

case 49:
//C
this.state = 78;
parent._player._scoreinc(_monster._deadscore_);
if (true) break;

case 50:
//C
this.state = 51;
parent._level = (int) (parent._level+1);
// The first one-second pause comes before the "Level n" banner and the second comes after it, so
// the board stays idle for about two seconds.
parent.__c.Sleep(ba,this,1000);
this.state = 79;
return;
case 79:
//C
this.state = 51;
;
parent._funzioni._objecttext(ba,parent._activitylevel,parent.__c.PerXToCurrent((float) (50),ba),parent.__c.PerYToCurrent((float) (50),ba),(int) (30),(int) (80),"Level "+BA.NumberToString(parent._level),parent.__c.Colors.White,(int) (2));
parent.__c.Sleep(ba,this,1000);
this.state = 80;
return;
case 80:
//C
this.state = 51;
;
// Tubes are rebuilt and enemy spawning is switched off again, so the next wave is created from
// scratch.
parent._tubeinit();
parent._gameon = parent.__c.True;
parent._enemyon = parent.__c.False;
parent._gametimer.setEnabled(parent.__c.True);
if (true) break;

case 51:
//for
this.state = 54;
step47 = 1;
limit47 = (int) (parent._game1._lstplayer.getSize()-1);
_b = (int) (0) ;
this.state = 81;
if (true) break;

case 53:
//C
this.state = 82;
parent._player._btnshot.setEnabled(parent.__c.True);
if (true) break;

case 54:
//C
this.state = 55;
// Returns False after the last enemy dies, so the caller knows the level changed.
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
if (true) return;

case 55:
//C
this.state = 56;
// Enemies remain, so play continues.
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
if (true) return;

case 56:
//C
this.state = 57;
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
if (true) return;

case 57:
//C
this.state = 58;
if (true) break;

case 58:
//C
this.state = 76;
// Only enemies not hit by this shot reach this step and add their life.
_totalmonsterlife = (int) (_totalmonsterlife+_monster._life_);
if (true) break;

case 59:
//if
this.state = 66;
if (parent._lstmonster.getSize()>0) { 
this.state = 61;
}if (true) break;

case 61:
//C
this.state = 62;
if (true) break;

case 62:
//if
this.state = 65;
// An enemy list that still has entries but a combined life of zero counts as cleared; this path
// advances the level without removing those entries.
if (_totalmonsterlife<=0) { 
this.state = 64;
}if (true) break;

case 64:
//C
this.state = 65;
// The score uses whichever enemy the loop read last.
parent._player._scoreinc(_monster._deadscore_);
parent._level = (int) (parent._level+1);
parent._tubeinit();
parent.__c.Sleep(ba,this,2000);
this.state = 83;
return;
case 83:
//C
this.state = 65;
;
parent._gameon = parent.__c.True;
parent._enemyon = parent.__c.False;
parent._gametimer.setEnabled(parent.__c.True);
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;
case 65:
//C
this.state = 66;
if (true) break;

case 66:
//if
this.state = 69;
if (parent._objshot!=null) { 
this.state = 68;
}if (true) break;

case 68:
//C
this.state = 69;
// Schedules the next move; for example, with speed 20, the shot next moves 20 ms after now.
parent._objshot._timerefresh = (long) (DateTime.getNow()+parent._objshot._speed);
if (true) break;

case 69:
//C
this.state = 70;
if (true) break;

case 70:
//C
this.state = 74;
if (true) break;

case 71:
//C
this.state = 72;
if (true) break;

case 72:
//C
this.state = -1;
// Reached when there are no shots or no collision ended the level, so play continues.
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
if (true) return;

case 73:
//C
this.state = 71;
// The loop test takes both step signs into account, but the step is always 1 here.
if ((step2 > 0 && _a <= limit2) || (step2 < 0 && _a >= limit2)) this.state = 6;
if (true) break;

case 74:
//C
this.state = 73;
_a = ((int)(0 + _a + step2)) ;
if (true) break;

case 75:
//C
this.state = 59;
if ((step8 > 0 && _c <= limit8) || (step8 < 0 && _c >= limit8)) this.state = 18;
if (true) break;

case 76:
//C
this.state = 75;
_c = ((int)(0 + _c + step8)) ;
if (true) break;

case 77:
//C
this.state = 50;
if ((step30 > 0 && _b <= limit30) || (step30 < 0 && _b >= limit30)) this.state = 45;
if (true) break;

case 78:
//C
this.state = 77;
_b = ((int)(0 + _b + step30)) ;
if (true) break;

case 81:
//C
this.state = 54;
if ((step47 > 0 && _b <= limit47) || (step47 < 0 && _b >= limit47)) this.state = 53;
if (true) break;

case 82:
//C
this.state = 81;
_b = ((int)(0 + _b + step47)) ;
if (true) break;

default:
if (true) break;
            }
        }
    }
/**
 * The loop steps and limits are fields so that they survive the pauses between `resume` calls.
 */
int step2;
int limit2;
int step8;
int limit8;
int step30;
int limit30;
int step47;
int limit47;
}
}
