/*
 * Runs one level of a scrolling tube game drawn on a GameView. A repeating timer starts each
 * frame. In a frame, every entry in the game's player list goes through item, coin, shot, player
 * and level checks, the current pair of upper and lower tubes is moved and tested, and the view is
 * redrawn. The frame shares its state through fields: _actualtube picks matching entries from the
 * two tube lists, and _player holds the player being checked. The timer is switched off while a
 * frame runs, so ticks never overlap, and it is switched back on only if players remain.
 */
package com.MireMex;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.GameViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;

public class level1 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    /**
     * Set at the start of every tick from _lstuppertube at index _actualtube, so that list must
     * hold at least _actualtube + 1 entries.
     */
    public mobileobject _uptube = null;
    /**
     * Taken from _lstlowertube at the same index as _uptube, which keeps the upper and lower tube
     * of a pair together.
     */
    public mobileobject _downtube = null;
    public List _lstuppertube = null;
    public List _lstlowertube = null;
    public int _actualtube = 0;
    /**
     * Time in milliseconds that the last frame took, used to shorten the next timer interval.
     */
    public int _l = 0;
    public Timer _gametimer = null;
    public game _game1 = null;
    public mobileplayer _player = null;
    public GameViewWrapper _gv = null;
    /**
     * Loop index over the game's player list during a tick, counting up from 0.
     */
    public int _gameplayer = 0;
    public AdViewWrapper.InterstitialAdWrapper _iad = null;
    /**
     * Tick counter used only in debug mode; it is reset to 0 each time it reaches 30.
     */
    public int _varservice = 0;
    public main _main = null;
    public starter _starter = null;

    // Logs the ad error, waits a minute and asks for a new interstitial ad.
    public static class ResumableSub_IAD_FailedToReceiveAd extends BA.ResumableSub {
        level1 parent;
        String _errorcode;

        public ResumableSub_IAD_FailedToReceiveAd(level1 parent, String s) {
            this.parent = parent;
            _errorcode = s;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            // Each case sets the next state. A continue runs the next state at once, while a break
            // leaves the switch and returns until the routine is resumed again.
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        {
                            state = -1;
                            Common.LogImpl("31310721", "IAD error:" + _errorcode, 0);
                            // Sleeps for 60000 ms, one minute. The state is set to 1 after this
                            // call and the method returns, so the next resume runs case 1 and
                            // requests a new ad.
                            Common.Sleep(ba, this, 60000);
                            state = 1;
                            break;
                        }
                    case 1:
                        state = -1;
                        parent._iad.LoadAd();
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    // One game frame: checks every player, moves the tubes and schedules the next tick.
    public static class ResumableSub_GameTimer_Tick extends BA.ResumableSub {
        int limit6;
        int step6;
        long _t = 0L;
        boolean _result = false;
        level1 parent;

        public ResumableSub_GameTimer_Tick(level1 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        {
                            state = 6;
                            // While the activity is paused, state 3 ends the tick at once. The
                            // timer has not been disabled yet, so it keeps firing and each tick is
                            // skipped until the pause ends.
                            if (starter._activitypause) {
                                state = 3;
                            }
                            continue;
                        }
                    case 3:
                        state = 6;
                        break;
                    case 6:
                        {
                            state = 7;
                            // Disabling the timer here stops a second tick from starting while
                            // this one waits on _checktube.
                            this.parent._gametimer.setEnabled(false);
                            // Start time of the frame, used later to work out _l.
                            _t = DateTime.getNow();
                            this.parent._uptube = (mobileobject) this.parent._lstuppertube.Get(this.parent._actualtube);
                            this.parent._downtube = (mobileobject) this.parent._lstlowertube.Get(this.parent._actualtube);
                            continue;
                        }
                    case 7:
                        state = 16;
                        step6 = 1;
                        // The upper bound is fixed once, at the list size minus 1. The loop also
                        // re-reads the size in state 10, in case the list shrinks during the loop.
                        limit6 = this.parent._game1._lstplayer.getSize() - 1;
                        this.parent._gameplayer = 0;
                        state = 40;
                        continue;
                    case 9:
                        state = 10;
                        continue;
                    case 10:
                        state = 15;
                        // Ends the player loop early if the index has run past the current list
                        // size. For example, with 3 players the limit is 2; if one is removed
                        // during the loop, the list size drops to 2 and index 2 leaves the loop.
                        if (this.parent._gameplayer >= this.parent._game1._lstplayer.getSize()) {
                            state = 12;
                        }
                        continue;
                    case 12:
                        state = 15;
                        state = 16;
                        continue;
                    case 15:
                        {
                            state = 41;
                            // The check methods take no arguments, so _player is set first and
                            // holds the current player while they run.
                            this.parent._player = (mobileplayer) this.parent._game1._lstplayer.Get(this.parent._gameplayer);
                            this.parent._checkitem();
                            this.parent._checkcoin();
                            this.parent._checkshot();
                            this.parent._checkpalyer();
                            this.parent._checklevel();
                            continue;
                        }
                    case 16:
                        {
                            state = 17;
                            this.parent._movetube();
                            // Waits for _checktube to signal "complete". State 42 then stores the
                            // first resume argument as a Boolean in _result.
                            Common.WaitFor("complete", ba, this, this.parent._checktube());
                            state = 42;
                            break;
                        }
                    case 17:
                        {
                            state = 20;
                            boolean tubeResult = _result;
                            if (!tubeResult) {
                                state = 19;
                            }
                            continue;
                        }
                    case 19:
                        state = 20;
                        break;
                    case 20:
                        {
                            state = 21;
                            this.parent._gv.Invalidate();
                            // Milliseconds since _t. For example, a frame that began at 1000 and
                            // ends at 1012 gives 12.
                            this.parent._l = (int) (DateTime.getNow() - _t);
                            continue;
                        }
                    case 21:
                        // Keep the tick at about 30 ms, minus the time this frame took.
                        state = 26;
                        if (this.parent._l < 30) {
                            state = 23;
                            continue;
                        }
                        state = 25;
                        continue;
                    case 23:
                        state = 26;
                        // If the frame took 12 ms, the next interval is 30 - 12 = 18 ms, so ticks
                        // start about 30 ms apart.
                        this.parent._gametimer.setInterval(30 - this.parent._l);
                        continue;
                    case 25:
                        state = 26;
                        // A frame of 30 ms or more gets a fixed 30 ms interval, so the interval is
                        // never zero or negative.
                        this.parent._gametimer.setInterval(30L);
                        continue;
                    case 26:
                        state = 31;
                        // The timer is switched back on only while the player list is not empty.
                        // Once no players are left, the tick loop stops.
                        if (this.parent._game1._lstplayer.getSize() > 0) {
                            state = 28;
                        }
                        continue;
                    case 28:
                        {
                            state = 31;
                            this.parent._gametimer.setEnabled(true);
                            continue;
                        }
                    case 31:
                        state = 32;
                        continue;
                    case 32:
                        {
                            state = 39;
                            boolean debug = main._debug;
                            if (debug) {
                                state = 34;
                            }
                            continue;
                        }
                    case 34:
                        state = 35;
                        this.parent._varservice = this.parent._varservice + 1;
                        continue;
                    case 35:
                        state = 38;
                        if (this.parent._varservice == 30) {
                            state = 37;
                        }
                        continue;
                    case 37:
                        {
                            // Every 30 ticks in debug mode, log how many bitmaps the view holds.
                            state = 38;
                            this.parent._varservice = 0;
                            Common.LogImpl("31769529", BA.NumberToString(this.parent._gv.getBitmapsData().getSize()), 0);
                            continue;
                        }
                    case 38:
                        state = 39;
                        continue;
                    case 39:
                        state = -1;
                        continue;
                    case 40:
                        state = 16;
                        // Loop test for the player loop. step6 is always 1 here, so only the first
                        // clause applies: keep looping while _gameplayer is at most limit6.
                        if (step6 > 0 && this.parent._gameplayer <= limit6
                                || step6 < 0 && this.parent._gameplayer >= limit6) {
                            state = 9;
                        }
                        continue;
                    case 41:
                        state = 40;
                        // Moves to the next player, then returns to the test in state 40.
                        this.parent._gameplayer = this.parent._gameplayer + 0 + step6;
                        continue;
                    case 42:
                        state = 17;
                        _result = (Boolean) os[0];
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Holds the locals that a resumable start routine keeps across pauses: four limit and step
     * pairs for its loops, a counter, a coin item, a newly created player and the owning level.
     */
    public static class ResumableSub_GameStart extends BA.ResumableSub {
        int limit113;
        int limit64;
        int limit73;
        int limit79;
        int step113;
        int step64;
        int step73;
        int step79;
        int _a = 0;
        rndfixeditem _coin = null;
        mobileplayer _newplayer = null;
        level1 parent;

        /**
         * Keeps the owning level so the routine can reach its fields.
         */
        public ResumableSub_GameStart(level1 parent) {
            this.parent = parent;
        }
    }
}
