/*
 * Starts an enemy wave. MonsterStart pauses the game timer, switches to a 30 ms enemy timer and
 * empties the shared monster list. After a 1.5 second pause it fills that list with enemyobject
 * instances chosen by the current level value. Each monster is built in two steps: _initialize
 * sets its bitmap, numeric settings and movement bounds, then _shotinit sets its firing against
 * game1's player list, and only then is it added to lstmonster. Levels 3 and above also give the
 * player shots or a life and show a floating message through funzioni, and the Sleep calls space
 * out spawns without blocking the caller.
 */
package com.MireMex;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.GameViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Holds everything a wave needs as public fields that start null. They must all be assigned before
 * MonsterStart runs, because the state machine dereferences each one through its parent reference
 * with no null checks.
 */
public class level1 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    /**
     * Monsters of the current wave. MonsterStart clears it before spawning, so each call replaces
     * the previous wave rather than adding to it.
     */
    public List _lstmonster = null;
    public ActivityWrapper _activitylevel = null;
    /**
     * Re-initialized on every MonsterStart with the event name EnemyTimer and a 30 ms interval,
     * then enabled.
     */
    public Timer _enemytimer = null;
    /**
     * MonsterStart disables this while the enemy timer runs, and no line here enables it again.
     */
    public Timer _gametimer = null;
    /**
     * Supplies the btmmonster and btmshot bitmap arrays and lstplayer. Indices 0 and 2 are read,
     * so both arrays need at least three entries.
     */
    public game _game1 = null;
    public mobileplayer _player = null;
    public GameViewWrapper _gv = null;
    /**
     * Chooses the wave. Values 1 to 4 each have their own branch; any other value, such as 0 or 5,
     * goes to the default branch, which spawns the largest wave.
     */
    public int _level = 0;
    /**
     * MonsterStart writes this false at the same moment it writes enemyon true, before any monster
     * exists.
     */
    public boolean _gameon = false;
    public boolean _enemyon = false;
    public main _main = null;
    public funzioni _funzioni = null;

/**
 * Runs MonsterStart as a resumable state machine. Each resume call runs states until it reaches a
 * Sleep, records the state to continue from and returns; a later resume picks up at that state.
 * State -1 marks the routine as finished.
 */
public static class ResumableSub_MonsterStart extends BA.ResumableSub {
com.MireMex.level1 parent;
/**
 * A field rather than a local so it survives the returns at each Sleep. Every spawn assigns a
 * fresh enemyobject before initializing it, so lstmonster never holds one object twice.
 */
com.MireMex.enemyobject _monster = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // The loop lets each "if (true) break" leave only the inner switch, so the next pass
    // dispatches on the state just assigned.
    while (true) {
        switch (state) {
            case -1:
// Reached after case 24 sets -1. Any later resume call also returns here at once, doing nothing.
return;
case 0:
// State 1 is overwritten by 25 before this case returns, so the level switch runs only after the
// 1500 ms Sleep.
this.state = 1;
 //BA.debugLine="Sub MonsterStart() As ResumableSub";
 //BA.debugLine="gameon=False";
parent._gameon = parent.__c.False;
 //BA.debugLine="enemyon=True";
parent._enemyon = parent.__c.True;
 //BA.debugLine="enemytimer.Initialize(\"EnemyTimer\",30)";
parent._enemytimer.Initialize(ba,"EnemyTimer",(long) (30));
 //BA.debugLine="enemytimer.Enabled=True";
parent._enemytimer.setEnabled(parent.__c.True);
 //BA.debugLine="gametimer.Enabled=False";
parent._gametimer.setEnabled(parent.__c.False);
 //BA.debugLine="lstmonster.Clear";
parent._lstmonster.Clear();
 //BA.debugLine="Sleep(1500)";
parent.__c.Sleep(ba,this,(int) (1500));
// Sleep schedules a later resume. Returning with state 25 makes that resume continue after the
// pause instead of repeating the setup above.
this.state = 25;
return;
case 25:
// Routes into the level switch on the next loop pass.
this.state = 1;
;
 //BA.debugLine="Select level";
if (true) break;

case 1:
//Select
this.state = 24;
// switchObjectToInt gives the 0-based position of level among 1, 2, 3 and 4, or -1 when none
// match. For example, level 3 gives 2 and goes to state 19, while level 7 gives -1 and goes to the
// default state 23.
switch (BA.switchObjectToInt(parent._level,(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 11;
if (true) break;
}
case 2: {
this.state = 19;
if (true) break;
}
case 3: {
this.state = 21;
if (true) break;
}
default: {
this.state = 23;
if (true) break;
}
}
;
if (true) break;

// Level 1 spawns a single monster built from btmmonster[2].
case 3:
this.state = 4;
_monster = new com.MireMex.enemyobject();
if (true) break;

case 4:
this.state = 9;
// The two branches pass identical arguments except the second-to-last integer, which is 30 when
// main._debug is false and 3 when it is true.
if (parent._main._debug /*boolean*/ ==parent.__c.False) { 
this.state = 6;
;if (true) break;
}
else {
this.state = 8;
;if (true) break;
}

case 6:
this.state = 9;
 //BA.debugLine="monster.Initialize(gv,game1,game1.btmmonster(2),";
_monster._initialize(ba,parent._gv,parent._game1,(int) (3),(int) (30),(int) (50),parent._game1._btmmonster[(int) (2)],(int) (8),new int[]{(int) (parent._gv.getLeft()+parent._gv.getWidth()*0.4),parent._gv.getTop(),parent._gv.getLeft()+parent._gv.getWidth(),parent._gv.getTop()+parent._gv.getHeight()},parent.__c.PerXToCurrent((float) (80),ba),parent.__c.PerYToCurrent((float) (50),ba),parent.__c.False,parent.__c.False,parent.__c.DipToCurrent((int) (2)),(int) (30),(int) (100));
if (true) break;

case 8:
this.state = 9;
 //BA.debugLine="monster.Initialize(gv,game1,game1.btmmonster(2),";
_monster._initialize(ba,parent._gv,parent._game1,(int) (3),(int) (30),(int) (50),parent._game1._btmmonster[(int) (2)],(int) (8),new int[]{(int) (parent._gv.getLeft()+parent._gv.getWidth()*0.4),parent._gv.getTop(),parent._gv.getLeft()+parent._gv.getWidth(),parent._gv.getTop()+parent._gv.getHeight()},parent.__c.PerXToCurrent((float) (80),ba),parent.__c.PerYToCurrent((float) (50),ba),parent.__c.False,parent.__c.False,parent.__c.DipToCurrent((int) (2)),(int) (3),(int) (100));
if (true) break;

case 9:
this.state = 24;
 //BA.debugLine="monster.ShotInit(game1.lstplayer,270,270,40,2000";
_monster._shotinit(parent._game1._lstplayer,(int) (270),(int) (270),(int) (40),(int) (2000),(long) (200),parent._game1._btmshot[(int) (2)],(int) (4),parent.__c.DipToCurrent((int) (5)),-parent.__c.PerXToCurrent((float) (9),ba),(int) (0),(int) (10),parent.__c.True);
 //BA.debugLine="lstmonster.Add(monster)";
parent._lstmonster.Add((Object)(_monster));
this.state = 24;
if (true) break;
// Level 2 spawns a single monster built from btmmonster[0].
case 11:
this.state = 12;
 //BA.debugLine="monster.Initialize";
_monster = new com.MireMex.enemyobject();
if (true) break;

case 12:
this.state = 17;
// As in level 1, only the second-to-last integer differs: 50 when main._debug is false, 3 when it
// is true.
if (parent._main._debug /*boolean*/ ==parent.__c.False) { 
this.state = 14;
;if (true) break;
}
else {
this.state = 16;
;if (true) break;
}

case 14:
this.state = 17;
 //BA.debugLine="monster.Initialize(gv,game1,game1.btmmonster(0),";
_monster._initialize(ba,parent._gv,parent._game1,(int) (1),(int) (25),(int) (50),parent._game1._btmmonster[(int) (0)],(int) (4),new int[]{(int) (parent._gv.getLeft()+parent._gv.getWidth()*0.4),parent._gv.getTop(),parent._gv.getLeft()+parent._gv.getWidth(),parent._gv.getTop()+parent._gv.getHeight()},parent.__c.PerXToCurrent((float) (80),ba),parent.__c.PerYToCurrent((float) (50),ba),parent.__c.False,parent.__c.False,parent.__c.DipToCurrent((int) (2)),(int) (50),(int) (150));
if (true) break;

case 16:
this.state = 17;
 //BA.debugLine="monster.Initialize(gv,game1,game1.btmmonster(0),";
_monster._initialize(ba,parent._gv,parent._game1,(int) (1),(int) (25),(int) (50),parent._game1._btmmonster[(int) (0)],(int) (4),new int[]{(int) (parent._gv.getLeft()+parent._gv.getWidth()*0.4),parent._gv.getTop(),parent._gv.getLeft()+parent._gv.getWidth(),parent._gv.getTop()+parent._gv.getHeight()},parent.__c.PerXToCurrent((float) (80),ba),parent.__c.PerYToCurrent((float) (50),ba),parent.__c.False,parent.__c.False,parent.__c.DipToCurrent((int) (2)),(int) (3),(int) (150));
if (true) break;

case 17:
this.state = 24;
 //BA.debugLine="monster.ShotInit(game1.lstplayer,270,270,40,2000";
_monster._shotinit(parent._game1._lstplayer,(int) (270),(int) (270),(int) (40),(int) (2000),(long) (200),parent._game1._btmshot[(int) (0)],(int) (3),parent.__c.DipToCurrent((int) (5)),parent.__c.PerXToCurrent((float) (4),ba),parent.__c.PerYToCurrent((float) (7),ba),(int) (10),parent.__c.True);
 //BA.debugLine="lstmonster.Add(monster)";
parent._lstmonster.Add((Object)(_monster));
this.state = 24;
if (true) break;
// Level 3 gives 50 shots and shows the text before spawning. It has no debug branch, so both
// monsters get 50 in the slot the debug branches vary. They are added with no pause between them.
case 19:
this.state = 24;
 //BA.debugLine="player.ShotInc(50)";
parent._player._shotinc((int) (50));
 //BA.debugLine="funzioni.ObjectText(activitylevel,50%x,50%y,10,1";
parent._funzioni._objecttext(ba,parent._activitylevel,parent.__c.PerXToCurrent((float) (50),ba),parent.__c.PerYToCurrent((float) (50),ba),(int) (10),(int) (100),"+50 shots!",parent.__c.Colors.White,(int) (1));
 //BA.debugLine="monster.Initialize";
_monster = new com.MireMex.enemyobject();
 //BA.debugLine="monster.Initialize(gv,game1,game1.btmmonster(2),";
_monster._initialize(ba,parent._gv,parent._game1,(int) (3),(int) (30),(int) (50),parent._game1._btmmonster[(int) (2)],(int) (8),new int[]{(int) (parent._gv.getLeft()+parent._gv.getWidth()*0.4),parent._gv.getTop(),parent._gv.getLeft()+parent._gv.getWidth(),parent._gv.getTop()+parent._gv.getHeight()},parent.__c.PerXToCurrent((float) (80),ba),parent.__c.PerYToCurrent((float) (50),ba),parent.__c.False,parent.__c.False,parent.__c.DipToCurrent((int) (2)),(int) (50),(int) (100));
 //BA.debugLine="monster.ShotInit(game1.lstplayer,270,270,40,2000";
_monster._shotinit(parent._game1._lstplayer,(int) (270),(int) (270),(int) (40),(int) (2000),(long) (200),parent._game1._btmshot[(int) (2)],(int) (4),parent.__c.DipToCurrent((int) (5)),-parent.__c.PerXToCurrent((float) (9),ba),(int) (0),(int) (10),parent.__c.True);
 //BA.debugLine="lstmonster.Add(monster)";
parent._lstmonster.Add((Object)(_monster));
 //BA.debugLine="monster.Initialize";
_monster = new com.MireMex.enemyobject();
 //BA.debugLine="monster.Initialize(gv,game1,game1.btmmonster(0),";
_monster._initialize(ba,parent._gv,parent._game1,(int) (1),(int) (25),(int) (50),parent._game1._btmmonster[(int) (0)],(int) (4),new int[]{(int) (parent._gv.getLeft()+parent._gv.getWidth()*0.4),parent._gv.getTop(),parent._gv.getLeft()+parent._gv.getWidth(),parent._gv.getTop()+parent._gv.getHeight()},parent.__c.PerXToCurrent((float) (80),ba),parent.__c.PerYToCurrent((float) (50),ba),parent.__c.False,parent.__c.False,parent.__c.DipToCurrent((int) (2)),(int) (50),(int) (150));
 //BA.debugLine="monster.ShotInit(game1.lstplayer,270,270,40,2000";
_monster._shotinit(parent._game1._lstplayer,(int) (270),(int) (270),(int) (40),(int) (2000),(long) (200),parent._game1._btmshot[(int) (0)],(int) (3),parent.__c.DipToCurrent((int) (5)),parent.__c.PerXToCurrent((float) (4),ba),parent.__c.PerYToCurrent((float) (7),ba),(int) (10),parent.__c.True);
 //BA.debugLine="lstmonster.Add(monster)";
parent._lstmonster.Add((Object)(_monster));
this.state = 24;
if (true) break;
// Level 4 gives 70 shots and one life, then spawns one btmmonster[2] monster followed by two
// btmmonster[0] monsters, with a random pause before each of the last two.
case 21:
this.state = 24;
 //BA.debugLine="player.ShotInc(70)";
parent._player._shotinc((int) (70));
 //BA.debugLine="player.LifeInc(1)";
parent._player._lifeinc((int) (1));
 //BA.debugLine="funzioni.ObjectText(activitylevel,50%x,50%y,10,1";
parent._funzioni._objecttext(ba,parent._activitylevel,parent.__c.PerXToCurrent((float) (50),ba),parent.__c.PerYToCurrent((float) (50),ba),(int) (10),(int) (100),"+70 shots and 1 life!",parent.__c.Colors.White,(int) (1));
 //BA.debugLine="monster.Initialize";
_monster = new com.MireMex.enemyobject();
 //BA.debugLine="monster.Initialize(gv,game1,game1.btmmonster(2),";
_monster._initialize(ba,parent._gv,parent._game1,(int) (3),(int) (30),(int) (50),parent._game1._btmmonster[(int) (2)],(int) (8),new int[]{(int) (parent._gv.getLeft()+parent._gv.getWidth()*0.4),parent._gv.getTop(),parent._gv.getLeft()+parent._gv.getWidth(),parent._gv.getTop()+parent._gv.getHeight()},parent.__c.PerXToCurrent((float) (80),ba),parent.__c.PerYToCurrent((float) (50),ba),parent.__c.False,parent.__c.False,parent.__c.DipToCurrent((int) (2)),(int) (40),(int) (100));
 //BA.debugLine="monster.ShotInit(game1.lstplayer,270,270,40,2000";
_monster._shotinit(parent._game1._lstplayer,(int) (270),(int) (270),(int) (40),(int) (2000),(long) (200),parent._game1._btmshot[(int) (2)],(int) (4),parent.__c.DipToCurrent((int) (5)),-parent.__c.PerXToCurrent((float) (9),ba),(int) (0),(int) (10),parent.__c.True);
 //BA.debugLine="lstmonster.Add(monster)";
parent._lstmonster.Add((Object)(_monster));
 //BA.debugLine="Sleep(Rnd(100,1000))";
parent.__c.Sleep(ba,this,parent.__c.Rnd((int) (100),(int) (1000)));
// Rnd(100,1000) gives a whole number of milliseconds from 100 to 999, so the staggering differs on
// every run. Returning here with state 26 keeps the game running while the next spawn waits.
this.state = 26;
return;
case 26:
this.state = 24;
 //BA.debugLine="monster.Initialize";
_monster = new com.MireMex.enemyobject();
 //BA.debugLine="monster.Initialize(gv,game1,game1.btmmonster(0),";
_monster._initialize(ba,parent._gv,parent._game1,(int) (1),(int) (25),(int) (50),parent._game1._btmmonster[(int) (0)],(int) (4),new int[]{(int) (parent._gv.getLeft()+parent._gv.getWidth()*0.4),parent._gv.getTop(),parent._gv.getLeft()+parent._gv.getWidth(),parent._gv.getTop()+parent._gv.getHeight()},parent.__c.PerXToCurrent((float) (80),ba),parent.__c.PerYToCurrent((float) (50),ba),parent.__c.False,parent.__c.False,parent.__c.DipToCurrent((int) (2)),(int) (40),(int) (150));
 //BA.debugLine="monster.ShotInit(game1.lstplayer,270,270,40,2000";
_monster._shotinit(parent._game1._lstplayer,(int) (270),(int) (270),(int) (40),(int) (2000),(long) (200),parent._game1._btmshot[(int) (0)],(int) (3),parent.__c.DipToCurrent((int) (5)),parent.__c.PerXToCurrent((float) (4),ba),parent.__c.PerYToCurrent((float) (7),ba),(int) (10),parent.__c.True);
 //BA.debugLine="lstmonster.Add(monster)";
parent._lstmonster.Add((Object)(_monster));
 //BA.debugLine="Sleep(Rnd(100,1000))";
parent.__c.Sleep(ba,this,parent.__c.Rnd((int) (100),(int) (1000)));
// Same pattern: state 27 spawns the third monster of this wave after its random pause.
this.state = 27;
return;
// Last level 4 spawn. It ends at state 24 with no further Sleep.
case 27:
this.state = 24;
 //BA.debugLine="monster.Initialize";
_monster = new com.MireMex.enemyobject();
 //BA.debugLine="monster.Initialize(gv,game1,game1.btmmonster(0),";
_monster._initialize(ba,parent._gv,parent._game1,(int) (1),(int) (25),(int) (50),parent._game1._btmmonster[(int) (0)],(int) (4),new int[]{(int) (parent._gv.getLeft()+parent._gv.getWidth()*0.4),parent._gv.getTop(),parent._gv.getLeft()+parent._gv.getWidth(),parent._gv.getTop()+parent._gv.getHeight()},parent.__c.PerXToCurrent((float) (80),ba),parent.__c.PerYToCurrent((float) (50),ba),parent.__c.False,parent.__c.False,parent.__c.DipToCurrent((int) (2)),(int) (40),(int) (150));
 //BA.debugLine="monster.ShotInit(game1.lstplayer,270,270,40,2000";
_monster._shotinit(parent._game1._lstplayer,(int) (270),(int) (270),(int) (40),(int) (2000),(long) (200),parent._game1._btmshot[(int) (0)],(int) (3),parent.__c.DipToCurrent((int) (5)),parent.__c.PerXToCurrent((float) (4),ba),parent.__c.PerYToCurrent((float) (7),ba),(int) (10),parent.__c.True);
 //BA.debugLine="lstmonster.Add(monster)";
parent._lstmonster.Add((Object)(_monster));
this.state = 24;
if (true) break;
// Also reached for any level outside 1 to 4. It calls ShotInc(100) and LifeInc(1), then spawns two
// btmmonster[2] and two btmmonster[0] monsters, with three random pauses between the four.
case 23:
this.state = 24;
 //BA.debugLine="player.ShotInc(100)";
parent._player._shotinc((int) (100));
 //BA.debugLine="player.LifeInc(1)";
parent._player._lifeinc((int) (1));
 //BA.debugLine="funzioni.ObjectText(activitylevel,50%x,50%y,10,1";
parent._funzioni._objecttext(ba,parent._activitylevel,parent.__c.PerXToCurrent((float) (50),ba),parent.__c.PerYToCurrent((float) (50),ba),(int) (10),(int) (100),"+100 shots and 2 life!",parent.__c.Colors.White,(int) (1));
 //BA.debugLine="monster.Initialize";
_monster = new com.MireMex.enemyobject();
 //BA.debugLine="monster.Initialize(gv,game1,game1.btmmonster(2),";
_monster._initialize(ba,parent._gv,parent._game1,(int) (3),(int) (30),(int) (50),parent._game1._btmmonster[(int) (2)],(int) (8),new int[]{(int) (parent._gv.getLeft()+parent._gv.getWidth()*0.4),parent._gv.getTop(),parent._gv.getLeft()+parent._gv.getWidth(),parent._gv.getTop()+parent._gv.getHeight()},parent.__c.PerXToCurrent((float) (80),ba),parent.__c.PerYToCurrent((float) (50),ba),parent.__c.False,parent.__c.False,parent.__c.DipToCurrent((int) (2)),(int) (50),(int) (100));
 //BA.debugLine="monster.ShotInit(game1.lstplayer,270,270,40,2000";
_monster._shotinit(parent._game1._lstplayer,(int) (270),(int) (270),(int) (40),(int) (2000),(long) (200),parent._game1._btmshot[(int) (2)],(int) (4),parent.__c.DipToCurrent((int) (5)),-parent.__c.PerXToCurrent((float) (9),ba),(int) (0),(int) (10),parent.__c.True);
 //BA.debugLine="lstmonster.Add(monster)";
parent._lstmonster.Add((Object)(_monster));
 //BA.debugLine="Sleep(Rnd(100,1000))";
parent.__c.Sleep(ba,this,parent.__c.Rnd((int) (100),(int) (1000)));
// Each pause is stored as its own state (28, 29, 30), so every resume continues at exactly the
// next monster.
this.state = 28;
return;
case 28:
this.state = 24;
 //BA.debugLine="monster.Initialize";
_monster = new com.MireMex.enemyobject();
 //BA.debugLine="monster.Initialize(gv,game1,game1.btmmonster(2),";
_monster._initialize(ba,parent._gv,parent._game1,(int) (3),(int) (30),(int) (50),parent._game1._btmmonster[(int) (2)],(int) (8),new int[]{(int) (parent._gv.getLeft()+parent._gv.getWidth()*0.4),parent._gv.getTop(),parent._gv.getLeft()+parent._gv.getWidth(),parent._gv.getTop()+parent._gv.getHeight()},parent.__c.PerXToCurrent((float) (80),ba),parent.__c.PerYToCurrent((float) (50),ba),parent.__c.False,parent.__c.False,parent.__c.DipToCurrent((int) (2)),(int) (50),(int) (100));
 //BA.debugLine="monster.ShotInit(game1.lstplayer,270,270,40,2000";
_monster._shotinit(parent._game1._lstplayer,(int) (270),(int) (270),(int) (40),(int) (2000),(long) (200),parent._game1._btmshot[(int) (2)],(int) (4),parent.__c.DipToCurrent((int) (5)),-parent.__c.PerXToCurrent((float) (9),ba),(int) (0),(int) (10),parent.__c.True);
 //BA.debugLine="lstmonster.Add(monster)";
parent._lstmonster.Add((Object)(_monster));
 //BA.debugLine="Sleep(Rnd(100,1000))";
parent.__c.Sleep(ba,this,parent.__c.Rnd((int) (100),(int) (1000)));
this.state = 29;
return;
case 29:
this.state = 24;
 //BA.debugLine="monster.Initialize";
_monster = new com.MireMex.enemyobject();
 //BA.debugLine="monster.Initialize(gv,game1,game1.btmmonster(0),";
_monster._initialize(ba,parent._gv,parent._game1,(int) (1),(int) (25),(int) (50),parent._game1._btmmonster[(int) (0)],(int) (4),new int[]{(int) (parent._gv.getLeft()+parent._gv.getWidth()*0.4),parent._gv.getTop(),parent._gv.getLeft()+parent._gv.getWidth(),parent._gv.getTop()+parent._gv.getHeight()},parent.__c.PerXToCurrent((float) (80),ba),parent.__c.PerYToCurrent((float) (50),ba),parent.__c.False,parent.__c.False,parent.__c.DipToCurrent((int) (2)),(int) (50),(int) (150));
 //BA.debugLine="monster.ShotInit(game1.lstplayer,270,270,40,2000";
_monster._shotinit(parent._game1._lstplayer,(int) (270),(int) (270),(int) (40),(int) (2000),(long) (200),parent._game1._btmshot[(int) (0)],(int) (3),parent.__c.DipToCurrent((int) (5)),parent.__c.PerXToCurrent((float) (4),ba),parent.__c.PerYToCurrent((float) (7),ba),(int) (10),parent.__c.True);
 //BA.debugLine="lstmonster.Add(monster)";
parent._lstmonster.Add((Object)(_monster));
 //BA.debugLine="Sleep(Rnd(100,1000))";
parent.__c.Sleep(ba,this,parent.__c.Rnd((int) (100),(int) (1000)));
this.state = 30;
return;
case 30:
this.state = 24;
 //BA.debugLine="monster.Initialize";
_monster = new com.MireMex.enemyobject();
 //BA.debugLine="monster.Initialize(gv,game1,game1.btmmonster(0),";
_monster._initialize(ba,parent._gv,parent._game1,(int) (1),(int) (25),(int) (50),parent._game1._btmmonster[(int) (0)],(int) (4),new int[]{(int) (parent._gv.getLeft()+parent._gv.getWidth()*0.4),parent._gv.getTop(),parent._gv.getLeft()+parent._gv.getWidth(),parent._gv.getTop()+parent._gv.getHeight()},parent.__c.PerXToCurrent((float) (80),ba),parent.__c.PerYToCurrent((float) (50),ba),parent.__c.False,parent.__c.False,parent.__c.DipToCurrent((int) (2)),(int) (50),(int) (150));
 //BA.debugLine="monster.ShotInit(game1.lstplayer,270,270,40,2000";
_monster._shotinit(parent._game1._lstplayer,(int) (270),(int) (270),(int) (40),(int) (2000),(long) (200),parent._game1._btmshot[(int) (0)],(int) (3),parent.__c.DipToCurrent((int) (5)),parent.__c.PerXToCurrent((float) (4),ba),parent.__c.PerYToCurrent((float) (7),ba),(int) (10),parent.__c.True);
 //BA.debugLine="lstmonster.Add(monster)";
parent._lstmonster.Add((Object)(_monster));
// Falls through to state 24 on the next loop pass once the fourth monster is in the list.
if (true) break;

// Common exit of every branch. Setting -1 ends the routine, and the enemy and game timers stay as
// case 0 left them.
case 24:
this.state = -1;
;
 //BA.debugLine="End Sub";
if (true) break;

            }
        }
    }
}
}
