/*
 * Runs a Flappy-style game level on B4A: a game-over sequence and a timer-driven tick, both
 * written as resumable state machines over fields of level1. The enemy tick stops its own timer,
 * walks every player in game1._lstplayer to check items, coins, shots and the player, then walks
 * them again to handle energy. It redraws the game view and re-arms the timer so ticks come about
 * every 30 ms. Game over stops both timers, deletes the animated items and coins, locks the
 * controls, saves the score, then shows one- and two-player start buttons and, two seconds later,
 * the nickname panel. Both subs share the current-player index, the timers and the item lists
 * through their parent reference.
 */
package com.MireMex;

import android.view.View;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.GameViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.streams.File;

/**
 * The fields below are shared by both resumable subs through their parent field. A tick and the
 * game-over sequence therefore read and write the same timers, lists and current player.
 */
public class level1 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public PanelWrapper _pnlnickname = null;
    public rndfixeditem _shielditem = null;
    public rndfixeditem _coinitem = null;
    public rndfixeditem _cointreasure = null;
    public rndfixeditem _bullettreasure = null;
    public bkganimator _bkg = null;
    public List _lstcoin = null;
    public shadowtext _lbl = null;
    /**
     * Game over initializes this button twice, and _imgbtn twice. Afterwards both fields refer to
     * the two-player button and its bitmap, and the one-player button exists only as a view on the
     * activity.
     */
    public ButtonWrapper _btnstartgame = null;
    public ButtonWrapper _btnplay = null;
    public ButtonWrapper _btnpause = null;
    /**
     * How long the last enemy tick took, in milliseconds. The tick uses it to shorten the next
     * timer interval.
     */
    public int _l = 0;
    public ActivityWrapper _activitylevel = null;
    public BitmapDrawable _imgbtn = null;
    public Timer _enemytimer = null;
    public Timer _gametimer = null;
    public game _game1 = null;
    public mobileplayer _player = null;
    public GameViewWrapper _gv = null;
    /**
     * Loop index shared by both player loops in the enemy tick. Each pass uses it to pick _player
     * from game1._lstplayer.
     */
    public int _gameplayer = 0;
    public int _steplevel = 0;
    public int _gamespeed = 0;
    /**
     * Game over copies this into _gamespeed and derives _steplevel from it, so the next game
     * starts at the base speed.
     */
    public int _startgamespeed = 0;
    public boolean _gameon = false;
    public String _playername = "";
    public starter _starter = null;

    // koniec gry: zatrzymanie gry, usunięcie obiektów i przyciski wyboru liczby graczy
    public static class ResumableSub_GameOver extends BA.ResumableSub {
        /**
         * Loop limits are fixed when each loop starts. On an empty list the limit is -1, so the
         * body never runs.
         */
        int coinLimit;
        int playerLimit;
        int coinStep;
        int playerStep;
        mobileplayer _collider = null;
        /**
         * One index serves the coin loop and then the player loop. Each loop resets it to 0 before
         * its first pass.
         */
        int _a = 0;
        int _imgwidth = 0;
        level1 parent;

        public ResumableSub_GameOver(level1 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Each case sets the next state and breaks, and the while loop then dispatches again.
            // A return suspends the sub until B4A resumes it, and state -1 ends it.
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        // All views are cleared first. The label, buttons and panel added later
                        // are then the only views on the activity.
                        parent._activitylevel.RemoveAllViews();
                        parent._gameon = parent.__c.False;
                        _collider = new mobileplayer();
                        // zatrzymaj timery gry
                        parent._gametimer.setEnabled(parent.__c.False);
                        parent._enemytimer.setEnabled(parent.__c.False);
                        // zatrzymaj animację tarczy i zwolnij jej grafikę
                        parent._shielditem._stopanimation = parent.__c.True;
                        parent._shielditem._delete();
                        // zatrzymaj animację skrzyni ze złotem i zwolnij jej grafikę
                        parent._cointreasure._stopanimation = parent.__c.True;
                        parent._cointreasure._delete();
                        // zatrzymaj animację skrzyni z pociskami i zwolnij jej grafikę
                        parent._bullettreasure._stopanimation = parent.__c.True;
                        parent._bullettreasure._delete();
                        if (true) break;

                    case 1:
                        // pętla po monetach
                        this.state = 4;
                        coinStep = 1;
                        // With three coins the limit is 2, so indexes 0, 1 and 2 are visited.
                        coinLimit = parent._lstcoin.getSize() - 1;
                        _a = 0;
                        // The state 4 set above is overwritten at once. It is still where state 13
                        // sends control when the loop ends.
                        this.state = 13;
                        if (true) break;

                    case 3:
                        this.state = 14;
                        // zatrzymaj animację monety i zwolnij jej grafikę
                        parent._coinitem = (rndfixeditem) parent._lstcoin.Get(_a);
                        parent._coinitem._stopanimation = parent.__c.True;
                        parent._coinitem._delete();
                        if (true) break;

                    case 4:
                        this.state = 5;
                        // usuń animację tła
                        parent._bkg._stop();
                        // zablokuj przycisk start/stop
                        parent._btnpause.setEnabled(parent.__c.False);
                        parent._btnplay.setEnabled(parent.__c.False);
                        if (true) break;

                    case 5:
                        // pętla po graczach
                        this.state = 8;
                        playerStep = 1;
                        // Same pattern as the coin loop. Exit goes to state 8, where items are
                        // removed and the score is saved.
                        playerLimit = parent._game1._lstplayer.getSize() - 1;
                        _a = 0;
                        this.state = 15;
                        if (true) break;

                    case 7:
                        this.state = 16;
                        // zablokuj przyciski gracza
                        _collider = (mobileplayer) parent._game1._lstplayer.Get(_a);
                        _collider._btnshot.setEnabled(parent.__c.False);
                        _collider._btnup.setEnabled(parent.__c.False);
                        if (true) break;

                    case 8:
                        this.state = 9;
                        // usuń itemy i strzały z pamięci
                        parent._objectremove();
                        // zarejestruj wynik gracza
                        parent._regscore();
                        if (true) break;

                    case 9:
                        this.state = 12;
                        // The GAME OVER label is added only when a name is set. An empty string
                        // still counts as set.
                        if (parent._playername != null) {
                            this.state = 11;
                        }
                        if (true) break;

                    case 11:
                        this.state = 12;
                        // The label spans the full screen width, starting 15% down the screen and
                        // 40% of the screen height tall.
                        parent._lbl._initialize(ba, parent._activitylevel, 0, Common.PerYToCurrent(15.0F, ba), Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(40.0F, ba), "GAME OVER", 84, BA.NumberToString(Colors.RGB(255, 255, 0)), BA.NumberToString(Colors.RGB(255, 138, 0)), BA.NumberToString(0), true);
                        if (true) break;

                    case 12:
                        this.state = -1;
                        // Both start buttons are square and 100 dip on a side. Their bitmaps are
                        // loaded resized to that square.
                        _imgwidth = Common.DipToCurrent(100);
                        // przycisk gry 1 gracza
                        parent._imgbtn.Initialize(Common.LoadBitmapResize(File.getDirAssets(), "1players.png", _imgwidth, _imgwidth, true).getObject());
                        // The event prefix sends clicks on this button to the BtnStartGame1
                        // handlers.
                        parent._btnstartgame.Initialize(ba, "BtnStartGame1");
                        parent._btnstartgame.setBackground(parent._imgbtn.getObject());
                        // The left margin uses 5% of screen height, so it matches the bottom
                        // margin. On a screen 1000 px high with a 150 px button, top = 1000 − 150
                        // − 50 = 800.
                        parent._activitylevel.AddView((View) parent._btnstartgame.getObject(), Common.PerYToCurrent(5.0F, ba), Common.PerYToCurrent(100.0F, ba) - _imgwidth - Common.PerYToCurrent(5.0F, ba), _imgwidth, _imgwidth);
                        // przycisk gry 2 graczy
                        parent._imgbtn.Initialize(Common.LoadBitmapResize(File.getDirAssets(), "2players.png", _imgwidth, _imgwidth, true).getObject());
                        parent._btnstartgame.Initialize(ba, "BtnStartGame2");
                        parent._btnstartgame.setBackground(parent._imgbtn.getObject());
                        // Bottom-right corner: left = screen width − button width − 5% of screen
                        // height.
                        parent._activitylevel.AddView((View) parent._btnstartgame.getObject(), Common.PerXToCurrent(100.0F, ba) - _imgwidth - Common.PerYToCurrent(5.0F, ba), Common.PerYToCurrent(100.0F, ba) - _imgwidth - Common.PerYToCurrent(5.0F, ba), _imgwidth, _imgwidth);
                        parent._gamespeed = parent._startgamespeed;
                        // The step level is a quarter of the start speed, truncated, so a start
                        // speed of 10 gives 2.
                        parent._steplevel = (int) (parent._startgamespeed / 4.0);
                        // czekaj na decyzję
                        Common.Sleep(ba, this, 2000);
                        this.state = 17;
                        return;

                    case 13:
                        // warunek pętli po monetach
                        this.state = 4;
                        if (coinStep > 0 && _a <= coinLimit || coinStep < 0 && _a >= coinLimit) {
                            this.state = 3;
                        }
                        if (true) break;

                    case 14:
                        this.state = 13;
                        _a = _a + 0 + coinStep;
                        if (true) break;

                    case 15:
                        // warunek pętli po graczach
                        this.state = 8;
                        if (playerStep > 0 && _a <= playerLimit || playerStep < 0 && _a >= playerLimit) {
                            this.state = 7;
                        }
                        if (true) break;

                    case 16:
                        this.state = 15;
                        _a = _a + 0 + playerStep;
                        if (true) break;

                    case 17:
                        this.state = -1;
                        // dodaj panel cała wysokość/szerokość ekranu
                        parent._activitylevel.AddView((View) parent._pnlnickname.getObject(), 0, 0, Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));
                        if (true) break;

                    default:
                        if (true) break;
                }
            }
        }
    }

    //  zdarzenia timera przeciwników ( broni gracza)
    public static class ResumableSub_EnemyTimer_Tick extends BA.ResumableSub {
        public ResumableSub_EnemyTimer_Tick(level1 parent) {
            this.parent = parent;
        }
        level1 parent;
        /**
         * Time when tick work starts, used to measure how long the tick ran.
         */
        long _t = 0L;
        /**
         * Boolean passed back by the "complete" event that chekshotenemy raises.
         */
        boolean _result = false;
        int updateStep;
        int updateLimit;
        int energyStep;
        int energyLimit;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        if (true) break;

                    case 1:
                        state = 6;
                        // przerwij, gdy aktywność jest wstrzymana
                        if (parent.__c.True==starter._activitypause) { 
                            this.state = 3;
                        }if (true) break;

                    case 3:
                        state = 6;
                        return;

                    case 6:
                        state = 7;
                        // The timer stays off while the tick runs, so no new tick starts during
                        // the WaitFor suspension below. Only state 45 turns it back on.
                        parent._enemytimer.setEnabled(parent.__c.False);
                        _t = DateTime.getNow();
                        if (true) break;

                    case 7:
                        // pętla aktualizacji graczy
                        state = 20;
                        updateStep = 1;
                        // The limit is taken once. State 10 rechecks the live size in case the
                        // list shrinks during the loop.
                        updateLimit = (int) (parent._game1._lstplayer.getSize()-1);
                        parent._gameplayer= (int) (0) ;
                        this.state = 49;
                        if (true) break;
                    case 9:
                        this.state = 10;
                        if (true) break;
                    case 10:
                        this.state = 15;
                        // If the index has passed the current list size, the loop jumps straight
                        // to the energy loop in state 20.
                        if (parent._gameplayer>=parent._game1._lstplayer.getSize()) { 
                            this.state = 12;
                        }if (true) break;

                    case 12:
                        this.state = 15;
                        // The 15 set just above is overwritten, so this case always leaves the
                        // update loop.
                        this.state = 20;
                        if (true) break;
                    case 15:
                        this.state = 16;
                        parent._player = (mobileplayer)(parent._game1._lstplayer.Get(parent._gameplayer));
                        parent._checkitem();
                        parent._checkcoin();
                        // czekaj na wynik sprawdzenia strzałów
                        Common.WaitFor("complete", ba, this, parent._chekshotenemy());
                        this.state = 51;
                        return;
                    case 51:
                        this.state = 16;
                        _result = (Boolean) result[0];
                        if (true) break;

                    case 16:
                        this.state = 19;
                        // A false result ends the tick here. The energy check, redraw and timer
                        // re-enable are all skipped.
                        if (parent.__c.False==_result) { 
                            this.state = 18;
                        }if (true) break;

                    case 18:
                        this.state = 19;
                        return;

                    case 19:
                        this.state = 50;
                        // Runs only when the shot check returned true, after the item and coin
                        // checks for this player.
                        parent._checkpalyer();
                        if (true) break;
                    case 50:
                        this.state = 49;
                        parent._gameplayer = parent._gameplayer + 0 + updateStep;
                        if (true) break;

                    case 20:
                        // pętla sprawdzania energii graczy
                        this.state = 37;
                        energyStep = 1;
                        energyLimit = (int) (parent._game1._lstplayer.getSize()-1);
                        // The shared index is reset so the energy loop starts from the first
                        // player again.
                        parent._gameplayer= (int) (0) ;
                        this.state = 52;
                        if (true) break;
                    case 22:
                        this.state = 23;
                        if (true) break;
                    case 23:
                        this.state = 28;
                        if (parent._gameplayer>=parent._game1._lstplayer.getSize()) { 
                            this.state = 25;
                        }if (true) break;

                    case 25:
                        this.state = 28;
                        this.state = 37;
                        if (true) break;
                    case 28:
                        this.state = 29;
                        parent._player = (mobileplayer)(parent._game1._lstplayer.Get(parent._gameplayer));
                        if (true) break;

                    case 29:
                        this.state = 36;
                        // A player with no energy is handled only if collisionpass is true. Then
                        // _collision runs with 0 and energy is set back to 100. Otherwise this
                        // tick leaves the player unchanged.
                        if (parent._player._energy<=0) { 
                            this.state = 31;
                        }if (true) break;

                    case 31:
                        this.state = 32;
                        if (true) break;

                    case 32:
                        this.state = 35;
                        if (parent.__c.True==parent._player._collisionpass) { 
                            this.state = 34;
                        }if (true) break;

                    case 34:
                        this.state = 35;
                        parent._collision(parent._player,(int) (0));
                        parent._player._energy = (int) (100);
                        if (true) break;

                    case 35:
                        this.state = 36;
                        if (true) break;

                    case 36:
                        this.state = 53;
                        if (true) break;
                    case 53:
                        this.state = 52;
                        parent._gameplayer = parent._gameplayer + 0 + energyStep;
                        if (true) break;

                    case 37:
                        this.state = 38;
                        // The game view is redrawn once per tick, after both player loops have
                        // finished.
                        parent._gv.Invalidate();
                        // czas trwania ticku w milisekundach
                        parent._l = (int) (DateTime.getNow()-_t);
                        if (true) break;

                    case 38:
                        this.state = 43;
                        // Aims for a 30 ms period. A 12 ms tick sets the next interval to 18 ms,
                        // and a tick of 30 ms or more uses a full 30 ms.
                        if (parent._l<30) { 
                            this.state = 40;
                        }else {
                            this.state = 42;
                        }if (true) break;

                    case 40:
                        this.state = 43;
                        parent._enemytimer.setInterval((long) (30-parent._l));
                        if (true) break;

                    case 42:
                        this.state = 43;
                        parent._enemytimer.setInterval((long) (30));
                        if (true) break;

                    case 43:
                        this.state = 48;
                        // The timer is re-enabled only while at least one player remains. With an
                        // empty list no more ticks run.
                        if (parent._game1._lstplayer.getSize()>0) { 
                            this.state = 45;
                        }if (true) break;

                    case 45:
                        this.state = 48;
                        parent._enemytimer.setEnabled(parent.__c.True);
                        if (true) break;

                    case 48:
                        this.state = -1;
                        if (true) break;
                    case 49:
                        // warunek pętli aktualizacji graczy
                        this.state = 20;
                        // Same bound test as the game-over loops. Control moves to the energy loop
                        // in state 20 once the index passes updateLimit.
                        if (updateStep > 0 && parent._gameplayer <= updateLimit || updateStep < 0 && parent._gameplayer >= updateLimit) {
                            this.state = 9;
                        }
                        if (true) break;
                    case 52:
                        // warunek pętli sprawdzania energii graczy
                        this.state = 37;
                        if (energyStep > 0 && parent._gameplayer <= energyLimit || energyStep < 0 && parent._gameplayer >= energyLimit) {
                            this.state = 22;
                        }
                        if (true) break;
                    default:
                        if (true) break;
                }
            }
        }
    }
}
