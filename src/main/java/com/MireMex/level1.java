/*
 * Runs one level of a scrolling game drawn on a GameViewWrapper. Button handlers start a one- or
 * two-player game, pause it and resume it, and check methods test the current player against
 * screen edges, tubes, coins and pickup items. The check methods all read the shared fields
 * _player, _uptube, _downtube and the item fields, so these must point at the right objects before
 * each check runs. Pausing sets starter._activitypause and disables every player's buttons.
 * Resuming clears the flag and re-enables only the timers that _gameon and _enemyon mark as
 * running. Banner ad events only log, except a failed load, which retries after a minute.
 *
 * Runs one level of a flappy-style game. It builds the title screen and the bottom banner ad, and
 * holds all level state: tube, coin and monster lists, player stats, timers and ad wrappers.
 * Per-frame checks move the player's shots against the tubes and apply damage when a player
 * collides, removing dead players and ending the game when none remain. Timer ticks, game start,
 * game over and the tube and enemy-shot checks run as resumable subs. The other methods
 * dereference the lists and wrappers that _class_globals creates, so it has to run first.
 *
 * Runs one level of the game on a game view and handles the score upload that follows. _initialize
 * stores the activity, starts loading an interstitial ad, sizes the game view to the screen less
 * the banner, and then calls _gameinit. Each frame, _movetube widens and narrows the gap of each
 * upper/lower tube pair and scrolls both tubes. _objectremove deletes every item, enemy, player
 * and tube and empties their lists. Confirming a nickname posts the score as job "Job2", and
 * _jobdone shows the server's reply in a scrolling panel.
 *
 * Runs one level of a tube-dodging game: it lays out pairs of upper and lower tubes at random
 * heights, plays sprite-sheet animations on the game view, and records the player's score. Score
 * registration reads a stored name first. With no name it builds an input panel on the level's
 * activity; with a name it posts the result over HTTP, and the completion comes back through
 * callSub as JobDone. The tube lists, game view, player and game objects are shared fields that
 * must be set before tubeinit or regscore runs. Animations run as resumable state machines that
 * pause with Sleep between frames.
 *
 * Starts an enemy wave. MonsterStart pauses the game timer, switches to a 30 ms enemy timer and
 * empties the shared monster list. After a 1.5 second pause it fills that list with enemyobject
 * instances chosen by the current level value. Each monster is built in two steps: _initialize
 * sets its bitmap, numeric settings and movement bounds, then _shotinit sets its firing against
 * game1's player list, and only then is it added to lstmonster. Levels 3 and above also give the
 * player shots or a life and show a floating message through funzioni, and the Sleep calls space
 * out spawns without blocking the caller.
 *
 * Runs one level of a scrolling tube game drawn on a GameView. A repeating timer starts each
 * frame. In a frame, every entry in the game's player list goes through item, coin, shot, player
 * and level checks, the current pair of upper and lower tubes is moved and tested, and the view is
 * redrawn. The frame shares its state through fields: _actualtube picks matching entries from the
 * two tube lists, and _player holds the player being checked. The timer is switched off while a
 * frame runs, so ticks never overlap, and it is switched back on only if players remain.
 *
 * Runs a Flappy-style game level on B4A: a game-over sequence and a timer-driven tick, both
 * written as resumable state machines over fields of level1. The enemy tick stops its own timer,
 * walks every player in game1._lstplayer to check items, coins, shots and the player, then walks
 * them again to handle energy. It redraws the game view and re-arms the timer so ticks come about
 * every 30 ms. Game over stops both timers, deletes the animated items and coins, locks the
 * controls, saves the score, then shows one- and two-player start buttons and, two seconds later,
 * the nickname panel. Both subs share the current-player index, the timers and the item lists
 * through their parent reference.
 *
 * Runs one level of the game: the player's shots are tested against a shared enemy list, enemy
 * life is tracked, and the level counter advances when every enemy is gone. ChekShotEnemy is a
 * resumable routine written as a state machine. Each `case` is one step, `state` names the next
 * step, and the routine suspends at its `Sleep` calls. It reads and writes the level's shared
 * fields `_player`, `_lstmonster`, `_objshot`, `_level`, `_gameon`, `_enemyon` and `_gametimer`.
 * Its result is True while play goes on and False once a new level has been set up.
 *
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

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.GameViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.streams.File;
import java.lang.reflect.Method;
import java.util.HashMap;
import android.view.View;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;
import de.amberhome.locale.AHLocale;
import android.graphics.Bitmap;

/**
 * Fields stay null or zero until innerInitialize has built the BA context and raised
 * class_globals, so no handler should run before it.
 *
 * All state lives in public fields, and every method reads and overwrites them, so nothing is
 * passed between the per-frame checks except through these fields.
 *
 * callSub lets the framework dispatch named events, such as the HTTP job result, back into this
 * instance.
 *
 * Holds everything a wave needs as public fields that start null. They must all be assigned before
 * MonsterStart runs, because the state machine dereferences each one through its parent reference
 * with no null checks.
 *
 * The fields below are shared by both resumable subs through their parent field. A tick and the
 * game-over sequence therefore read and write the same timers, lists and current player.
 */
//Level class (player - enemy control and generation of obstacles) 
public class level1 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Static, so every instance shares it: the first innerInitialize fills it by reflection and
	 * later instances reuse that table.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public PanelWrapper _pnlnickname = null;
	public LabelWrapper _lblconfirmnickname = null;
	public EditTextWrapper _txtnickname = null;
	public rndfixeditem _shielditem = null;
	public rndfixeditem _coinitem = null;
	public rndfixeditem _cointreasure = null;
	public rndfixeditem _bullettreasure = null;
	public rndfixeditem _foodtreasure = null;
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
	/**
	 * Scratch reference that _checkshot overwrites with each shot it processes, so it holds the last
	 * shot handled after the method returns.
	 *
	 * Holds the shot being examined by ChekShotEnemy between its steps, so it is shared state and
	 * is overwritten on each pass.
	 */
	public mobileobject _objshot = null;
	public mobileobject _objuptube = null;
	public mobileobject _objdowntube = null;
	/**
	 * Scratch reference reused for the current tube in _checkshot's loops, and overwritten on every
	 * iteration.
	 */
	public mobileobject _mobobj = null;
	public bkganimator _bkg = null;
	/**
	 * Upper and lower tube lists scanned by _checkshot. They are created in _class_globals,
	 * initialized in _gameinit, and emptied by _tubeinit before each level's tubes are built.
	 *
	 * Upper and lower tubes are parallel lists: entries at the same index were created together and
	 * share bitmap, x and gap.
	 */
	public List _lstuppertube = null;
	public List _lstlowertube = null;
	public List _lstcoin = null;
	/**
	 * Monsters whose targets are refreshed from the surviving players in _collision.
	 *
	 * Monsters of the current wave. MonsterStart clears it before spawning, so each call replaces
	 * the previous wave rather than adding to it.
	 */
	// List of enemies in game
	public List _lstmonster = null;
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
	public shadowtext _lbl = null;
	/**
	 * Game over initializes this button twice, and _imgbtn twice. Afterwards both fields refer to
	 * the two-player button and its bitmap, and the one-player button exists only as a view on the
	 * activity.
	 */
	public ButtonWrapper _btnstartgame = null;
	/**
	 * Vertical opening between the upper and lower tube, chosen again on every recycle.
	 */
	public int _gapuppertube = 0;
	/**
	 * Smallest number of pixels of each tube that tubeinit keeps inside the view; see the y range
	 * there.
	 *
	 * Smallest amount of each tube kept on screen when the new y is picked.
	 */
	public int _minprojectiontube = 0;
	public int _yy = 0;
	/**
	 * Kept negative: _checklevel stores the negated _mapf result each time the speed changes.
	 *
	 * Copied into each tube's _swapx before every _move call, so a change here takes effect on the
	 * next frame for all tubes.
	 */
	public double _swaplevtube = 0.0;
	/**
	 * Four-element int array that starts as all zeros.
	 *
	 * Holds one entry per tube pair, indexed like _lstuppertube and _lstlowertube. A value of 1
	 * narrows the gap and 0 widens it. It must be at least as long as the tube lists, or _movetube
	 * fails.
	 */
	public int[] _gapdirection = null;
	public ButtonWrapper _btnplay = null;
	public ButtonWrapper _btnpause = null;
	/**
	 * Time in milliseconds that the last frame took, used to shorten the next timer interval.
	 *
	 * How long the last enemy tick took, in milliseconds. The tick uses it to shorten the next
	 * timer interval.
	 */
	public int _ticktime = 0;
	// activity the level text is drawn on
	public ActivityWrapper _activitylevel = null;
	public BitmapDrawable _imgbtn = null;
	public boolean _levelfinish = false;
	/**
	 * Re-initialized on every MonsterStart with the event name EnemyTimer and a 30 ms interval,
	 * then enabled.
	 */
	public Timer _enemytimer = null;
	/**
	 * MonsterStart disables this while the enemy timer runs, and no line of it enables it again.
	 *
	 * Disabled elsewhere; ChekShotEnemy re-enables it when the next level starts.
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
	 * Loop index over the game's player list during a tick, counting up from 0.
	 *
	 * Loop index shared by both player loops in the enemy tick. Each pass uses it to pick _player
	 * from game1._lstplayer.
	 */
	public int _playerindex = 0;
	/**
	 * Compared with `game1._gamespeed` in CheckTube and lowered by 4 after each full round of
	 * tubes; going below 0 triggers `_gameover`.
	 */
	public int _steplevel = 0;
	public int _gamespeed = 0;
	public int _plyerlife = 0;
	public int _playerenergy = 0;
	public int _playershot = 0;
	public int _shotscore = 0;
	public int _shieldlife = 0;
	public int _maxshieldobjcollision = 0;
	public int _playerscore = 0;
	/**
	 * Chooses the wave. Values 1 to 4 each have their own branch; any other value, such as 0 or 5,
	 * goes to the default branch, which spawns the largest wave.
	 */
	//variable declarations
	// level of the game
	public int _level = 0;
	/**
	 * Game over copies this into _gamespeed and derives _steplevel from it, so the next game
	 * starts at the base speed.
	 */
	public int _startgamespeed = 0;
	/**
	 * MonsterStart writes this false at the same moment it writes enemyon true, before any monster
	 * exists.
	 *
	 * Set back to True, together with re-enabling `_gametimer`, each time a new level starts.
	 *
	 * _gameon and _enemyon record which timers were running, so that _btnplay_click restarts only
	 * those.
	 */
	public boolean _gameon = false;
	// used to disable player and enemy creation
	public boolean _enemyon = false;
	public AdViewWrapper.InterstitialAdWrapper _iad = null;
	public AdViewWrapper _bannerad = null;
	/**
	 * Banner height in pixels, set from 32 dip in _class_globals. _createbanner uses it both for the
	 * banner's height and for its distance from the bottom edge.
	 *
	 * Subtracted from the full screen height to get the height of the game area.
	 */
	public int _bannerheight = 0;
	/**
	 * First line of PlayerName.txt, or null when the file yields no line, which decides which branch
	 * regscore takes.
	 */
	public String _playername = "";
	public String _devicename = "";
	/**
	 * Tick counter used only in debug mode; it is reset to 0 each time it reaches 30.
	 */
	public int _varservice = 0;
	public main _main = null;
	public funzioni _funzioni = null;
	public starter _starter = null;
	public firebasemessaging _firebasemessaging = null;
	public httputils2service _httputils2service = null;

	/**
	 * The score server's address: the system property scores.url, by default the game's own
	 * server.
	 */
	public static String scoreUrl() {
		return System.getProperty("scores.url", "https://scores.example/AppService/RegScore.php");
	}

	private void innerInitialize(BA ba) throws Exception {
		// Only the first call builds the BA, but the globals below are raised on every call, which
		// resets the fields each time.
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "com.MireMex.level1");
			// Null only for the first instance created.
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		// In shell mode the globals are set up by reflection, otherwise through the event
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", level1.class).invoke(this, new Object[]{null});
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	public void _activity_keypress(int _keycode) throws Exception {
		new ResumableSub_Activity_KeyPress(this, _keycode).resume(ba, null);
	}

	public String _activity_pause(boolean _userclosed) throws Exception {
		// The pause flag is set whether or not the user closed the activity, since _userclosed is
		// never read.
		starter._activitypause = Common.True;
		// The images are swapped only once the pause button exists, so a pause before the layout
		// is loaded skips this block.
		if (_btnpause.IsInitialized()) {
			// Each icon is scaled to a square 7.4% of the screen width on each side, with its
			// aspect ratio kept.
			_imgbtn.Initialize((android.graphics.Bitmap)(Common.LoadBitmapResize(File.getDirAssets(),"Pause (2).png",Common.PerXToCurrent((float) (7.4),ba),Common.PerXToCurrent((float) (7.4),ba),Common.True).getObject()));
			_btnpause.setBackground((android.graphics.drawable.Drawable)(_imgbtn.getObject()));
			_imgbtn.Initialize((android.graphics.Bitmap)(Common.LoadBitmapResize(File.getDirAssets(),"Play (4).png",Common.PerXToCurrent((float) (7.4),ba),Common.PerXToCurrent((float) (7.4),ba),Common.True).getObject()));
			_btnplay.setBackground((android.graphics.drawable.Drawable)(_imgbtn.getObject()));
		}
		// Stop the shield animation while it is still on screen
		if (_shielditem.IsInitialized() && _shielditem._x + _shielditem._w_ > 0) {
			_shielditem._animationtimer.setEnabled(Common.False);
		}
		return "";
	}

	public String _activity_resume() throws Exception {
		return "";
	}

	public Object _ad_event(String _action, Object[] _args) throws Exception {
		return Common.Null;
	}

	public String _bannerad_adscreendismissed() throws Exception {
		Common.LogImpl("31114113","Ad ScreenDismissed",0);
		return "";
	}

	public void _bannerad_failedtoreceivead(String _errorcode) throws Exception {
		// The handler returns at once; the wait and the reload happen inside the resumable sub.
		ResumableSub_BannerAd_FailedToReceiveAd rsub = new ResumableSub_BannerAd_FailedToReceiveAd(this,_errorcode);
		rsub.resume(ba, null);
	}

	// Logs the failure, waits a minute and then asks for a new banner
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
				// State 0 logs the error and schedules a 60000 ms Sleep, then returns. The
				// framework calls resume again with state 1, which reloads the ad. Each case sets
				// state to -1 first, so the loop ends on the next pass and the log never repeats.
				switch (state) {
					case -1:
						return;
					case 0:
						state = -1;
						Common.LogImpl("31048577","Error BannerAd: "+_errorcode,0);
						Common.Sleep(ba,this,60000);
						state = 1;
						return;
					case 1:
						state = -1;
						parent._bannerad.LoadAd();
						break;
				}
			}
		}
	}

	public String _bannerad_presentscreen() throws Exception {
		Common.LogImpl("31179649","Ad PresentScreen",0);
		return "";
	}

	public String _bannerad_receivead() throws Exception {
		Common.LogImpl("3983041","AD OK",0);
		return "";
	}

	public String _btnpause_click() throws Exception {
		int _i = 0;
		// The same shared flag is set by _activity_pause and cleared by _btnplay_click and a new game.
		starter._activitypause = Common.True;
		// A fresh drawable is made on each click and then reinitialised for the second button.
		_imgbtn = new BitmapDrawable();
		_imgbtn.Initialize((android.graphics.Bitmap)(Common.LoadBitmapResize(File.getDirAssets(),"Pause (2).png",Common.PerXToCurrent((float) (7.4),ba),Common.PerXToCurrent((float) (7.4),ba),Common.True).getObject()));
		_btnpause.setBackground((android.graphics.drawable.Drawable)(_imgbtn.getObject()));
		_imgbtn.Initialize((android.graphics.Bitmap)(Common.LoadBitmapResize(File.getDirAssets(),"Play (4).png",Common.PerXToCurrent((float) (7.4),ba),Common.PerXToCurrent((float) (7.4),ba),Common.True).getObject()));
		_btnplay.setBackground((android.graphics.drawable.Drawable)(_imgbtn.getObject()));
		// Disable the controls of every player while paused
		if (_game1._lstplayer.IsInitialized()) {
			// limit is size - 1, so an empty list gives -1 and the loop body never runs.
			final int limit = _game1._lstplayer.getSize()-1;
			for (_i = 0; _i <= limit; _i++) {
				// This reuses the shared _player field, so after a pause it refers to the last
				// player in the list.
				_player = (mobileplayer) (_game1._lstplayer.Get(_i));
				_player._btnshot.setEnabled(Common.False);
				_player._btnup.setEnabled(Common.False);
			}
		}
		return "";
	}

	public String _btnplay_click() throws Exception {
		int _i = 0;
		mobileplayer _pl = null;
		_imgbtn = new BitmapDrawable();
		// The resume icons are the reverse pair of the pause icons: Pause (4) and Play (2) instead
		// of Pause (2) and Play (4).
		_imgbtn.Initialize((android.graphics.Bitmap)(Common.LoadBitmapResize(File.getDirAssets(),"Pause (4).png",Common.PerXToCurrent((float) (7.4),ba),Common.PerXToCurrent((float) (7.4),ba),Common.True).getObject()));
		_btnpause.setBackground((android.graphics.drawable.Drawable)(_imgbtn.getObject()));
		_imgbtn.Initialize((android.graphics.Bitmap)(Common.LoadBitmapResize(File.getDirAssets(),"Play (2).png",Common.PerXToCurrent((float) (7.4),ba),Common.PerXToCurrent((float) (7.4),ba),Common.True).getObject()));
		_btnplay.setBackground((android.graphics.drawable.Drawable)(_imgbtn.getObject()));
		// Re-enable the controls of every player
		if (_game1._lstplayer.IsInitialized()) {
			_pl = new mobileplayer();
			final int limit = _game1._lstplayer.getSize()-1;
			for (_i = 0; _i <= limit; _i++) {
				_pl = (mobileplayer) (_game1._lstplayer.Get(_i));
				// Each player's sprite rotation is reset to 0 before its controls work again.
				_pl._objplayer.Rotate = 0;
				_pl._btnshot.setEnabled(Common.True);
				_pl._btnup.setEnabled(Common.True);
			}
		}
		// The pause flag is cleared only after every player's controls are enabled again.
		starter._activitypause = Common.False;
		if (_gameon) {
			_gametimer.setEnabled(Common.True);
		}
		if (_enemyon) {
			_enemytimer.setEnabled(Common.True);
		}
		return "";
	}

	public String _btnstartgame1_click() throws Exception {
		// Sprites from any earlier game are removed and a redraw is requested before _gamestart
		// runs.
		_gv.getBitmapsData().Clear();
		_gv.Invalidate();
		// The two start handlers differ only in this player count.
		_game1._nrplayer = 1;
		_gamestart();
		return "";
	}

	public String _btnstartgame2_click() throws Exception {
		_gv.getBitmapsData().Clear();
		_gv.Invalidate();
		_game1._nrplayer = 2;
		_gamestart();
		return "";
	}

	/**
	 * Tests _player against every enabled coin in _lstcoin. Each hit adds the coin's value to the
	 * score, plays a sound, shows a jump animation and calls _delete. The coin treasure is tested
	 * once after the loop.
	 */
	public String _checkcoin() throws Exception {
		int _i = 0;
		final int limit = _lstcoin.getSize()-1;
		for (_i = 0; _i <= limit; _i++) {
			_coinitem = (rndfixeditem) (_lstcoin.Get(_i));
			// Coins whose _enable is false are skipped, so no collision test is made for them.
			if (_coinitem._enable) {
				if (funzioni._checkcollision(ba,_player._objplayer,_coinitem._obj)) {
					_player._scoreinc(_coinitem._value_);
					_game1._playaudio(6,1.0F);
					funzioni._jump2(ba,_gv,"coin1.gif",6,Common.PerYToCurrent((float) (35),ba),Common.DipToCurrent(2),_coinitem._obj,10,Common.False);
					_coinitem._delete();
				}
			}
		}
		if (_cointreasure._enable) {
			if (funzioni._checkcollision(ba,_player._objplayer,_cointreasure._obj)) {
				// The label is built from the value; a value of 5, for example, shows "+5 coins"
				// at the treasure's top-left corner.
				funzioni._objecttext(ba,_activitylevel,_cointreasure._obj.DestRect.getLeft(),_cointreasure._obj.DestRect.getTop(),10,100,"+"+BA.NumberToString(_cointreasure._value_)+" coins",Colors.White,1);
				_player._scoreinc(_cointreasure._value_);
				_game1._playaudio(6,1.0F);
				_cointreasure._delete();
			}
		}
		return "";
	}

	/**
	 * Tests _player against the shield item and the bullet and food treasures. Each hit applies
	 * its effect and then calls _delete on the item.
	 */
	public String _checkitem() throws Exception {
		if (_shielditem._enable) {
			if (funzioni._checkcollision(ba,_player._objplayer,_shielditem._obj)) {
				// An inactive shield is started and its value is added to the score. An active one
				// is refreshed instead, with no score added.
				if (!_player._shield._enable) {
					_player._shield._start();
					_player._scoreinc(_shielditem._value_);
				} else {
					// Shield already active: extend its time and restore its power
					_player._shield._endtime = DateTime.getNow()+_game1._shieldlife;
					_player._shield._powerlevel = _game1._maxshieldobjcollision;
				}
				_shielditem._delete();
			}
		}
		if (_bullettreasure._enable) {
			if (funzioni._checkcollision(ba,_player._objplayer,_bullettreasure._obj)) {
				_player._shotinc(_bullettreasure._value_);
				_game1._playaudio(7,1.0F);
				_bullettreasure._delete();
				funzioni._objecttext(ba,_activitylevel,_bullettreasure._obj.DestRect.getLeft(),_bullettreasure._obj.DestRect.getTop(),10,100,"+"+BA.NumberToString(_bullettreasure._value_)+" bullets",Colors.White,1);
			}
		}
		if (_foodtreasure._enable) {
			if (funzioni._checkcollision(ba,_player._objplayer,_foodtreasure._obj)) {
				funzioni._objecttext(ba,_activitylevel,_foodtreasure._obj.DestRect.getLeft(),_foodtreasure._obj.DestRect.getTop(),10,100,"+"+BA.NumberToString(_foodtreasure._value_)+" life",Colors.White,1);
				_player._lifeinc(_foodtreasure._value_);
				_game1._playaudio(8,1.0F);
				_foodtreasure._delete();
			}
		}
		return "";
	}

	/**
	 * Only acts when _tubepasscount is a multiple of 10; a count of 0 also passes this test.
	 */
	public String _checklevel() throws Exception {
		// Every tenth tube the game gets faster
		if (_tubepasscount%10==0) {
			// The count resets to 1, not 0. If the count rises by one per tube, the next trigger
			// therefore comes after nine more tubes, when it runs from 1 to 10.
			_tubepasscount = 1;
			// _gamespeed goes down only while the game's speed is above 4, so repeated triggers
			// stop at 4.
			if (_game1._gamespeed>4) {
				// Tube spacing shrinks by one pixel per trigger, and only while it is above 30% of
				// the screen width. On a 1000 px screen it stops shrinking at 300.
				if (_spacetubex>Common.PerXToCurrent((float) (30),ba)) {
					_spacetubex--;
				}
				// The field is decremented from its own value and then copied to _game1, so the
				// two must be equal for the test above to match the value changed here.
				_gamespeed--;
				_game1._gamespeed = _gamespeed;
				// Gravity, the tube shift and the player shift are all recomputed from the new
				// speed, with _startgamespeed as one end of each input range.
				_player._gravita = (float) (funzioni._mapf(ba,_game1._gamespeed,0.0,_startgamespeed,0.4,0.3));
				_swaplevtube = -funzioni._mapf(ba,_game1._gamespeed,5.0,_startgamespeed,Common.DipToCurrent(7),Common.DipToCurrent(2));
				_player._swaplevelplayer = (float) (funzioni._mapf(ba,_game1._gamespeed,5.0,_startgamespeed,Common.DipToCurrent(3),Common.DipToCurrent(2)));
			}
		}
		return "";
	}

	/**
	 * The edge tests add _swapy to _y, so they use the player's next position, not the current
	 * one. Leaving the screen plays sound effect 1; tubes play effect 0.
	 */
	public String _checkpalyer() throws Exception {
		// Leaving the screen at the top or the bottom counts as a collision
		if (_player._y+_player._swapy<_game1._top) {
			if (_player._collisionpass) {
				_collision(_player,1);
			}
		} else if (_player._y+_player._h+_player._swapy>_gv.getHeight()) {
			if (_player._collisionpass) {
				_collision(_player,1);
			}
		}
		if (_player._lifepass) {
			// A point is scored when the player's x is past the right edge of the upper tube, and
			// only while both _lifepass and _collisionpass are true.
			if (_player._collisionpass && _player._x>_uptube._x_+_uptube._w_) {
				_player._scoreinc(1);
			}
		}
		if (_player._collisionpass) {
			// The lower tube is tested only when the upper one misses, so one call reports at most
			// one tube collision.
			if (funzioni._checkcollision(ba,_player._objplayer,_uptube._obj)) {
				_collision(_player,0);
			} else if (funzioni._checkcollision(ba,_player._objplayer,_downtube._obj)) {
				_collision(_player,0);
			}
		}
		return "";
	}

// Moves the player's shots and checks them against the upper and lower tubes.
public String _checkshot() throws Exception {
    // With no shots in flight the whole method is skipped.
    if (_player._lstshots.getSize() > 0) {
        int lastShot = _player._lstshots.getSize() - 1;
        // The bound is taken once, but the live size is also rechecked because RemoveAt shrinks
        // the list inside the loop. For example, with 3 shots, removing one at index 0 leaves size
        // 2, so the loop stops before reading index 2. After a removal the index steps back, so the
        // shot that moves into the removed place is still moved and checked.
        for (int shotIndex = 0; shotIndex <= lastShot && shotIndex < _player._lstshots.getSize(); shotIndex++) {
            _objshot = (mobileobject) _player._lstshots.Get(shotIndex);
            if (DateTime.getNow() > _objshot._timerefresh) {
                _objshot._move();
                int lastUpper = _lstuppertube.getSize() - 1;
                // The size test keeps Get from being called on an empty tube list.
                for (int tubeIndex = 0; tubeIndex <= lastUpper && _lstuppertube.getSize() != 0; tubeIndex++) {
                    _mobobj = (mobileobject) _lstuppertube.Get(tubeIndex);
                    // Tubes whose object is flagged Delete are ignored for collisions.
                    if (!_mobobj._obj.Delete) {
                        if (funzioni._checkcollision(ba, _objshot._obj, _mobobj._obj)) {
                            // The shot leaves the list before the explosion is drawn. The
                            // explosion still reads the shot's DestRect, so its top coordinate
                            // comes from the removed shot.
                            _player._lstshots.RemoveAt(shotIndex);
                            shotIndex--;
                            _newanimobj((GameViewWrapper.BitmapData) Common.Null, _game1._btmexplosion[3], 3,
                                    _mobobj._obj.DestRect.getLeft(), _objshot._obj.DestRect.getTop(), 110, false);
                            _objshot._delete();
                            _mobobj._life = _mobobj._life - 1;
                            // _tag works as a one-time flag. The first hit that brings life to
                            // zero or below sets it to 1, so later hits on that tube don't play
                            // the sound, score or scroll again.
                            if (_mobobj._life <= 0 && _mobobj._tag == 0) {
                                _game1._playaudio(5, 1.0F);
                                _mobobj._tag = 1;
                                _newanimobj((GameViewWrapper.BitmapData) Common.Null, _game1._btmexplosion[4], 4,
                                        _mobobj._obj.DestRect.getLeft(), _objshot._obj.DestRect.getTop(), 135, false);
                                // Destroying an upper tube scores 5 and scrolls it with direction
                                // 1, while a lower tube scores 2 and scrolls with direction 0.
                                _player._scoreinc(5);
                                _mobobj._scroll(1, Common.DipToCurrent(3), 15);
                                break;
                            }
                            _game1._playaudio(4, 0.6F);
                            // Leaves the tube loop after any hit, because this shot is already
                            // removed.
                            break;
                        }
                    }
                }
                // Lower tubes are tested only while the shot's object is not flagged Delete.
                if (!_objshot._obj.Delete) {
                    int lastLower = _lstlowertube.getSize() - 1;
                    for (int tubeIndex = 0; tubeIndex <= lastLower && _lstlowertube.getSize() != 0; tubeIndex++) {
                        _mobobj = (mobileobject) _lstlowertube.Get(tubeIndex);
                        if (!_mobobj._obj.Delete) {
                            if (funzioni._checkcollision(ba, _objshot._obj, _mobobj._obj)) {
                                // Keeps RemoveAt from running on a shot list that is already
                                // empty.
                                if (_player._lstshots.getSize() == 0) {
                                    break;
                                }
                                _player._lstshots.RemoveAt(shotIndex);
                                shotIndex--;
                                _newanimobj((GameViewWrapper.BitmapData) Common.Null, _game1._btmexplosion[3], 3,
                                        _mobobj._obj.DestRect.getLeft(), _objshot._obj.DestRect.getTop(), 110, false);
                                _objshot._delete();
                                _mobobj._life = _mobobj._life - 1;
                                if (_mobobj._life <= 0 && _mobobj._tag == 0) {
                                    _game1._playaudio(5, 1.0F);
                                    _mobobj._tag = 1;
                                    _newanimobj((GameViewWrapper.BitmapData) Common.Null, _game1._btmexplosion[4], 4,
                                            _mobobj._obj.DestRect.getLeft(), _objshot._obj.DestRect.getTop(), 135, false);
                                    _player._scoreinc(2);
                                    _mobobj._scroll(0, Common.DipToCurrent(3), 15);
                                    break;
                                }
                                // A hit that does not destroy the tube plays sound 4 at 0.6 volume
                                // and costs the tube one life.
                                _game1._playaudio(4, 0.6F);
                                break;
                            }
                        }
                    }
                }
                // Schedules the shot's next move _speed milliseconds from now.
                if (_objshot != null) {
                    _objshot._timerefresh = (long) (DateTime.getNow() + _objshot._speed);
                }
            }
        }
    }
    return "";
}

/**
 * Builds the resumable sub and runs it synchronously until its first wait. It then wraps the sub
 * so a caller can wait for it to finish. _chekshotenemy starts its sub the same way; the timer,
 * start and game-over methods start theirs without the wrapper.
 */
public Common.ResumableSubWrapper _checktube() throws Exception {
    ResumableSub_CheckTube rsub = new ResumableSub_CheckTube(this);
    rsub.resume(ba, null);
    return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}

public Common.ResumableSubWrapper _chekshotenemy() throws Exception {
    ResumableSub_ChekShotEnemy rsub = new ResumableSub_ChekShotEnemy(this);
    rsub.resume(ba, null);
    return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}

/**
 * Resets every field to a fresh object or a default value. Calling it again discards the lists,
 * timers and ad wrappers held before.
 */
public String _class_globals() throws Exception {
    _pnlnickname = new PanelWrapper();
    _lblconfirmnickname = new LabelWrapper();
    _txtnickname = new EditTextWrapper();
    _shielditem = new rndfixeditem();
    _coinitem = new rndfixeditem();
    _cointreasure = new rndfixeditem();
    _bullettreasure = new rndfixeditem();
    _foodtreasure = new rndfixeditem();
    _uptube = new mobileobject();
    _downtube = new mobileobject();
    _objshot = new mobileobject();
    _objuptube = new mobileobject();
    _objdowntube = new mobileobject();
    _mobobj = new mobileobject();
    _bkg = new bkganimator();
    _lstuppertube = new List();
    _lstlowertube = new List();
    _lstcoin = new List();
    _lstmonster = new List();
    _tubenumber = 0;
    _spacetubex = 0;
    _actualtube = 0;
    _tubelife = 0;
    _tubepasscount = 0;
    _lbl = new shadowtext();
    _btnstartgame = new ButtonWrapper();
    _gapuppertube = 0;
    _minprojectiontube = 0;
    _yy = 0;
    _swaplevtube = 0.0;
    _gapdirection = new int[]{0, 0, 0, 0};
    _btnplay = new ButtonWrapper();
    _btnpause = new ButtonWrapper();
    // _ticktime is the only counter here that starts nonzero, at 10.
    _ticktime = 10;
    _activitylevel = new ActivityWrapper();
    _imgbtn = new BitmapDrawable();
    _levelfinish = false;
    _enemytimer = new Timer();
    _gametimer = new Timer();
    _game1 = new game();
    _player = new mobileplayer();
    _gv = new GameViewWrapper();
    _playerindex = 0;
    _steplevel = 0;
    _gamespeed = 0;
    _plyerlife = 0;
    _playerenergy = 0;
    _playershot = 0;
    _shotscore = 0;
    _shieldlife = 0;
    _maxshieldobjcollision = 0;
    _playerscore = 0;
    _level = 0;
    _startgamespeed = 0;
    _gameon = false;
    _enemyon = false;
    _iad = new AdViewWrapper.InterstitialAdWrapper();
    _bannerad = new AdViewWrapper();
    _bannerheight = Common.DipToCurrent(32);
    _playername = "";
    _devicename = "";
    _varservice = 0;
    return "";
}

/**
 * Hits one player, whose collision plays the given sound effect, and removes that player once its
 * life reaches zero. When the removed player was the last one, the game ends.
 */
public String _collision(mobileplayer hitPlayer, int audioEffect) throws Exception {
    // Clears the player's _collisionpass flag before the hit is applied.
    hitPlayer._collisionpass = false;
    // The side code depends on whether the player is above the bottom edge of _uptube (y + h). For
    // example, with _uptube at y 0 and h 300, a player at y 250 gets code 0 and a player at y 320
    // gets code 1.
    if (hitPlayer._y < _uptube._y_ + _uptube._h_) {
        hitPlayer._collision((byte) 0, audioEffect);
    } else {
        hitPlayer._collision((byte) 1, audioEffect);
    }
    if (hitPlayer._life <= 0) {
        // The player is found by IndexOf and removed by index before the list size is checked for
        // game over.
        _game1._lstplayer.RemoveAt(_game1._lstplayer.IndexOf(hitPlayer));
        if (_game1._lstplayer.getSize() == 0) {
            _gameover();
        } else if (_lstmonster.getSize() > 0) {
            // remaining monsters retarget the surviving players
            int lastMonster = _lstmonster.getSize() - 1;
            for (int monsterIndex = 0; monsterIndex <= lastMonster; monsterIndex++) {
                ((enemyobject) _lstmonster.Get(monsterIndex))._updatetarget(_game1._lstplayer);
            }
        }
        // The player object is deleted only after the list and monster targets no longer depend on
        // it.
        hitPlayer._delete();
    }
    return "";
}

public String _createbanner() throws Exception {
    // The smart-banner size lets the ad fit the screen width.
    _bannerad.Initialize2(ba, "BannerAd", "ca-app-pub-0000000000000000/0000000000", AdViewWrapper.SIZE_SMART_BANNER);
    BitmapDrawable background = new BitmapDrawable();
    // The background bitmap is scaled to the full screen width and the banner height.
    background.Initialize(Common.LoadBitmapResize(File.getDirAssets(), "suolo.png", Common.PerXToCurrent(100.0F, ba), _bannerheight, true).getObject());
    _bannerad.setBackground(background.getObject());
    _bannerad.LoadAd();
    // banner docked at the bottom of the screen
    View bannerView = _bannerad.getObject();
    // Computes the banner's top in pixels. For example, on a 1920-pixel-tall screen with a
    // 64-pixel banner, the top is 1856.
    int top = Common.PerYToCurrent(100.0F, ba) - _bannerheight;
    _activitylevel.AddView(bannerView, Common.DipToCurrent(0), top, Common.PerXToCurrent(100.0F, ba), _bannerheight);
    return "";
}

public void _enemytimer_tick() throws Exception {
    // Every tick starts a new resumable sub, so a tick can begin while an earlier one is still
    // waiting.
    new ResumableSub_EnemyTimer_Tick(this).resume(ba, null);
}

// Builds the title screen with the logo, the bird and the one/two player buttons.
public String _gameinit() throws Exception {
    // Clears all views, so the title screen replaces whatever the activity showed before.
    _activitylevel.RemoveAllViews();
    _imgbtn.Initialize(Common.LoadBitmapResize(File.getDirAssets(), "home1.gif", Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba), true).getObject());
    _activitylevel.setBackground(_imgbtn.getObject());
    ImageViewWrapper logo = new ImageViewWrapper();
    ImageViewWrapper bird = new ImageViewWrapper();
    int logoWidth = Common.PerXToCurrent(70.0F, ba);
    logo.Initialize(ba, "img1");
    logo.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), "miremex2d.gif", logoWidth, Common.PerYToCurrent(30.0F, ba), true).getObject());
    // Centers the logo horizontally. For example, on a 1080-pixel-wide screen with a 756-pixel
    // logo, the left edge is 540 − 378 = 162.
    int logoLeft = (int) (Common.PerXToCurrent(50.0F, ba) - logoWidth / 2.0);
    _activitylevel.AddView(logo.getObject(), logoLeft, 0, logoWidth, Common.PerYToCurrent(30.0F, ba));
    int birdWidth = Common.DipToCurrent(200);
    bird.Initialize(ba, "img2");
    bird.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), "bird.gif", birdWidth, Common.DipToCurrent(273), true).getObject());
    int birdLeft = (int) (Common.PerXToCurrent(50.0F, ba) - birdWidth / 2.0);
    // The bird's top sits 5% of the screen height above the logo's bottom, so the two images
    // overlap.
    int birdTop = logo.getTop() + logo.getHeight() - Common.PerYToCurrent(5.0F, ba);
    _activitylevel.AddView(bird.getObject(), birdLeft, birdTop, birdWidth, Common.DipToCurrent(273));
    int buttonSize = Common.DipToCurrent(100);
    _imgbtn.Initialize(Common.LoadBitmapResize(File.getDirAssets(), "1players.png", buttonSize, buttonSize, true).getObject());
    _btnstartgame.Initialize(ba, "BtnStartGame1");
    _btnstartgame.setBackground(_imgbtn.getObject());
    int buttonTop = Common.PerYToCurrent(100.0F, ba) - buttonSize;
    // The one-player button sits 5% of the width from the left edge and 5% of the height above the
    // bottom edge.
    _activitylevel.AddView(_btnstartgame.getObject(), Common.PerXToCurrent(5.0F, ba), buttonTop - Common.PerYToCurrent(5.0F, ba), buttonSize, buttonSize);
    _imgbtn.Initialize(Common.LoadBitmapResize(File.getDirAssets(), "2players.png", buttonSize, buttonSize, true).getObject());
    // Initializing the same wrapper again with a new event name makes a second button. The field
    // then points to the two-player button, while the one-player button stays in the activity.
    _btnstartgame.Initialize(ba, "BtnStartGame2");
    _btnstartgame.setBackground(_imgbtn.getObject());
    // The two-player button mirrors the first one, ending 5% of the width from the right edge.
    int secondLeft = Common.PerXToCurrent(95.0F, ba) - buttonSize;
    _activitylevel.AddView(_btnstartgame.getObject(), secondLeft, buttonTop - Common.PerYToCurrent(5.0F, ba), buttonSize, buttonSize);
    // The monster and tube lists are initialized here, before the first game; later games empty
    // them in MonsterStart and _tubeinit.
    _lstmonster.Initialize();
    _lstuppertube.Initialize();
    _lstlowertube.Initialize();
    return "";
}

public void _gameover() throws Exception {
    new ResumableSub_GameOver(this).resume(ba, null);
}

public void _gamestart() throws Exception {
    new ResumableSub_GameStart(this).resume(ba, null);
}

public void _gametimer_tick() throws Exception {
    new ResumableSub_GameTimer_Tick(this).resume(ba, null);
}

public String _iad_adclosed() throws Exception {
    // Loads the next interstitial as soon as the current one is closed, so another ad is ready for
    // the next show.
    _iad.LoadAd();
    return "";
}

    /**
     * Runs as a state machine. State 0 logs the error, sleeps 60000 ms and returns. When the sleep
     * resumes it, state 1 reloads the ad. State -1 ends it.
     */
    public static class ResumableSub_IAD_FailedToReceiveAd extends BA.ResumableSub {
        public ResumableSub_IAD_FailedToReceiveAd(com.MireMex.level1 parent,String _errorcode) {
            this.parent = parent;
            this._errorcode = _errorcode;
        }
        com.MireMex.level1 parent;
        String _errorcode;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = -1;
                        Common.LogImpl("31310721","IAD error:"+_errorcode,0);
                        // retry loading the interstitial after one minute
                        Common.Sleep(ba,this,60000);
                        // The next state is set before returning, so the resumed call runs the
                        // reload branch instead of logging again.
                        this.state = 1;
                        return;

                    case 1:
                        this.state = -1;
                        parent._iad.LoadAd();
                        // Break only leaves the switch. The loop then reads state -1 and returns.
                        break;
                }
            }
        }
    }
    public void _iad_failedtoreceivead(String _errorcode) throws Exception{
        // Every failure starts its own resumable sub, so repeated failures each schedule a
        // separate reload a minute later.
        new ResumableSub_IAD_FailedToReceiveAd(this,_errorcode).resume(ba, null);
    }
    public String _iad_receivead() throws Exception{
        Common.LogImpl("31376257","IAD ok",0);
        return "";
    }
    public String _initialize(BA ba,ActivityWrapper _activity) throws Exception{
        innerInitialize(ba);
        _activitylevel = _activity;
        // The ad must be initialized before LoadAd. Its events arrive through the "iad" prefix at
        // _iad_failedtoreceivead and _iad_receivead.
        _iad.Initialize(this.ba,"iad","ca-app-pub-0000000000000000/0000000000");
        _iad.LoadAd();
        // Passes the full screen height less _bannerheight and the full screen width. For example,
        // a 1920 px tall screen with a 150 px banner gives 1770 px.
        _game1._initialize(this.ba,(byte) 1,0,Common.PerYToCurrent(100.0F,this.ba)-_bannerheight,0,Common.PerXToCurrent(100.0F,this.ba));
        // Taken only after the game is initialized, because _movetube reads this view's height
        // each frame.
        _gv = _game1._gv;
        _levelfinish = false;
        _gameinit();
        return "";
    }
    public String _jobdone(httpjob _job) throws Exception{
        // Only "Job2" replies build the panel. Any other job just falls through to the release.
        if (_job._jobname.equals("Job2")) {
            if (_job._success) {
                _pnlnickname.Initialize(this.ba,"PnlNickName");
                // Clears any views from an earlier reply so the panel is not filled twice.
                _pnlnickname.RemoveAllViews();
                _activitylevel.setColor(Colors.Black);
                _pnlnickname.setColor(Colors.Black);
                _pnlnickname.setWidth(Common.PerXToCurrent(100.0F,this.ba));
                _pnlnickname.setHeight(Common.PerYToCurrent(100.0F,this.ba));
                _pnlnickname.SetBackgroundImageNew(Common.LoadBitmapResize(File.getDirAssets(),"BkgEnd.jpg",_pnlnickname.getWidth(),_pnlnickname.getHeight(),true).getObject());
                ScrollViewWrapper _sc = new ScrollViewWrapper();
                _sc.Initialize(this.ba,Common.PerYToCurrent(85.0F,this.ba));
                _sc.setWidth(Common.PerXToCurrent(100.0F,this.ba));
                LabelWrapper _lbltitle = funzioni._generaetichetta(this.ba,"","LblTitle",_pnlnickname.getWidth(),Common.PerYToCurrent(15.0F,this.ba),BA.NumberToString(Colors.Transparent),BA.NumberToString(Colors.White),"The best Flappy world records",36,"",0,0,true,false,6);
                _pnlnickname.AddView(_lbltitle.getObject(),0,0,_lbltitle.getWidth(),_lbltitle.getHeight());
                // The label text is the trimmed response body, and its height is set just below
                // from the measured text.
                LabelWrapper _lblscore = funzioni._generaetichetta(this.ba,"","LblScore",Common.PerXToCurrent(100.0F,this.ba),-1,BA.NumberToString(Colors.Transparent),BA.NumberToString(Colors.White),_job._getstring().trim(),30,"",0,0,false,false,6);
                _sc.getPanel().AddView(_lblscore.getObject(),0,0,_lblscore.getWidth(),_lblscore.getHeight());
                // size the score label to fit the whole received text
                _lblscore.setHeight(funzioni._measuretextlength(this.ba,(ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),(BALayout) _pnlnickname.getObject()),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.DEFAULT),(int) _lblscore.getTextSize(),_job._getstring().trim()));
                _sc.getPanel().setHeight((int) (_lblscore.getHeight()/3.0));
                // Places the scroll view under the title with a gap of 1% of the screen height,
                // and makes it 90% of the panel's height.
                _pnlnickname.AddView(_sc.getObject(),0,_lbltitle.getHeight()+Common.PerYToCurrent(1.0F,this.ba),_pnlnickname.getWidth(),(int) (_pnlnickname.getHeight()*0.9));
                // the records fill the screen, also when they come after a name was confirmed
                _activitylevel.AddView((View) _pnlnickname.getObject(),0,0,_pnlnickname.getWidth(),_pnlnickname.getHeight());
            } else {
                // On failure no panel is built, and only a long toast is shown.
                Common.ToastMessageShow(BA.ObjectToCharSequence("Your record cannot be stored, please check internet connection"),true);
            }
        }
        // Runs on every path, including failed jobs and jobs with other names.
        _job._release();
        return "";
    }
    public String _lblconfirmnickname_click() throws Exception{
        Phone.HideKeyboard(_activitylevel);
        if (_playername == null) {
            _playername = _txtnickname.getText();
            File.TextWriterWrapper _tw = new File.TextWriterWrapper();
            // Opens PlayerName.txt in starter._shared with append set to false, so any earlier
            // name is replaced.
            _tw.Initialize(File.OpenOutput(starter._shared,"PlayerName.txt",false).getObject());
            _tw.Write(_playername);
            _tw.Close();
        } else {
            _playername = _txtnickname.getText();
        }
        AHLocale _locale = new AHLocale();
        _locale.Initialize();
        httpjob _job = new httpjob();
        _job._initialize(ba,"Job2",this);
        // The name is sent with the locale country in brackets, e.g. "Flyer(IT)". Score and level
        // are read at click time.
        Map _params = Common.createMap(new Object[] {"DeviceName",_devicename,"PlayerName",_playername+"("+_locale.getCountry()+")","Score",_player._playerscore,"Level",_level,"Date",funzioni._datenow(ba)});
        // A multipart POST with no files. Because the job was created with this object as its
        // target, the result comes back later in _jobdone under the name "Job2".
        _job._postmultipart(scoreUrl(),_params,(List) AbsObjectWrapper.ConvertToWrapper(new List(),(java.util.List) Common.Null));
        return "";
    }
    public void _monsterstart() throws Exception{
        new ResumableSub_MonsterStart(this).resume(ba, null);
    }
    public String _movetube() throws Exception{
        // Assumes the lower list has at least as many tubes as the upper list, since both are read
        // at the same index.
        int _last = _lstuppertube.getSize()-1;
        for (int _i = 0; _i <= _last; _i++) {
            _objuptube = (mobileobject) _lstuppertube.Get(_i);
            _objdowntube = (mobileobject) _lstlowertube.Get(_i);
            // reverse the gap movement when it gets too narrow or too wide
            if (_objdowntube._y_-(_objuptube._y_+_objuptube._h_) < _gv.getHeight()*0.25) {
                _gapdirection[_i] = 0;
            } else if (_objdowntube._y_-(_objuptube._y_+_objuptube._h_) > _gv.getHeight()*0.6) {
                _gapdirection[_i] = 1;
            }
            if (_gapdirection[_i] == 1) {
                // Only tubes with _scrollon false and _tag 0 move vertically. Any others keep
                // their y but still scroll sideways.
                if (!_objuptube._scrollon && _objuptube._tag == 0) {
                    // In direction 1, the upper tube moves down 2 px and the lower tube moves up 2
                    // px each frame, closing the gap by 4 px.
                    _objuptube._y_ = _objuptube._y_+2;
                }
                if (!_objdowntube._scrollon && _objdowntube._tag == 0) {
                    _objdowntube._y_ = _objdowntube._y_-2;
                }
            } else {
                if (!_objuptube._scrollon && _objuptube._tag == 0) {
                    _objuptube._y_ = _objuptube._y_-2;
                }
                if (!_objdowntube._scrollon && _objdowntube._tag == 0) {
                    _objdowntube._y_ = _objdowntube._y_+2;
                }
            }
            // Both tubes of a pair get the same horizontal step, so they stay lined up.
            _objuptube._swapx = _swaplevtube;
            _objuptube._move();
            _objdowntube._swapx = _swaplevtube;
            _objdowntube._move();
        }
        return "";
    }
    public void _newanimobj(GameViewWrapper.BitmapData _obj,CanvasWrapper.BitmapWrapper _animationbtm,int _imgframenumber,int _x,int _y,int _delayframe,boolean _deleteafter) throws Exception{
        new ResumableSub_NewAnimObj(this,_obj,_animationbtm,_imgframenumber,_x,_y,_delayframe,_deleteafter).resume(ba, null);
    }
    public String _objectremove() throws Exception{
        int _last = _lstcoin.getSize()-1;
        for (int _i = 0; _i <= _last; _i++) {
            _coinitem = (rndfixeditem) _lstcoin.Get(_i);
            // Animation is stopped before each delete, and the same order is used for the single
            // items below.
            _coinitem._stopanimation = true;
            _coinitem._delete();
        }
        // The lists are cleared after their objects are deleted, so the next level starts with
        // empty collections.
        _lstcoin.Clear();
        _cointreasure._stopanimation = true;
        _cointreasure._delete();
        _bullettreasure._stopanimation = true;
        _bullettreasure._delete();
        _shielditem._stopanimation = true;
        _shielditem._delete();
        _foodtreasure._stopanimation = true;
        _foodtreasure._delete();
        _last = _lstmonster.getSize()-1;
        for (int _i = 0; _i <= _last; _i++) {
            ((enemyobject) _lstmonster.Get(_i))._delete();
        }
        _lstmonster.Clear();
        _last = _game1._lstplayer.getSize()-1;
        for (int _i = 0; _i <= _last; _i++) {
            // The players belong to _game1's list. After this loop, _player refers to the last
            // deleted player.
            _player = (mobileplayer) _game1._lstplayer.Get(_i);
            _player._delete();
        }
        _game1._lstplayer.Clear();
        _last = _lstuppertube.getSize()-1;
        for (int _i = 0; _i <= _last; _i++) {
            // _uptube is reused as a temporary for both the upper and the lower tube at index _i.
            _uptube = (mobileobject) _lstuppertube.Get(_i);
            _uptube._delete();
            _uptube = (mobileobject) _lstlowertube.Get(_i);
            _uptube._delete();
        }
        _lstuppertube.Clear();
        _lstlowertube.Clear();
        return "";
    }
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
_job2._initialize(ba,"Job2",this);
// Form fields are the device, the name with country, the player's current score, the level number
// and the date from funzioni.
_job2._postmultipart(scoreUrl(),anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("DeviceName"),(Object)(_devicename),(Object)("PlayerName"),(Object)(_playername+"("+_locale.getCountry()+")"),(Object)("Score"),(Object)(_player._playerscore),(Object)("Level"),(Object)(_level),(Object)("Date"),(Object)(_funzioni._datenow(ba))}),(List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(Common.Null)));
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
_lstlowertube.Clear();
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
int _framewidth = 0;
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
_framewidth = (int) (0);
_x1 = (int) (0);
_y1 = (int) (0);
_x2 = (int) (0);
 // width of one frame and offsets of the destination rectangle around (x, y)
_framewidth = (int) (_animationbtm.getWidth()/(double)_imgframenumber);
_x1 = (int) (_animationbtm.getWidth()/(double)(_imgframenumber*2));
_y1 = (int) (_animationbtm.getHeight()/(double)2);
_x2 = (int) (_animationbtm.getWidth()/(double)(_imgframenumber*2));
_newobj.SrcRect.Initialize((int) (0),(int) (0),(int) (_framewidth),_animationbtm.getHeight());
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
_newobj.SrcRect.Initialize((int) (_z*_framewidth),(int) (0),(int) ((_z+1)*_framewidth),_animationbtm.getHeight());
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
 *
 * Runs MonsterStart as a resumable state machine. Each resume call runs states until it reaches a
 * Sleep, records the state to continue from and returns; a later resume picks up at that state.
 * State -1 marks the routine as finished.
 */
public static class ResumableSub_MonsterStart extends BA.ResumableSub {
public ResumableSub_MonsterStart(com.MireMex.level1 parent) {
this.parent = parent;
}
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
// Also reached for any level outside 1 to 4. It calls ShotInc(100) and LifeInc(2), then spawns two
// btmmonster[2] and two btmmonster[0] monsters, with three random pauses between the four.
case 23:
this.state = 24;
 //BA.debugLine="player.ShotInc(100)";
parent._player._shotinc((int) (100));
 //BA.debugLine="player.LifeInc(2)";
parent._player._lifeinc((int) (2));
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

    // One game frame: checks every player, moves the tubes and schedules the next tick.
    public static class ResumableSub_GameTimer_Tick extends BA.ResumableSub {
        int limit6;
        int step6;
        long _tickstart = 0L;
        boolean _result = false;
        level1 parent;

        public ResumableSub_GameTimer_Tick(level1 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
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
                            // Start time of the frame, used later to work out _ticktime.
                            _tickstart = DateTime.getNow();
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
                        this.parent._playerindex = 0;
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
                        if (this.parent._playerindex >= this.parent._game1._lstplayer.getSize()) {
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
                            this.parent._player = (mobileplayer) this.parent._game1._lstplayer.Get(this.parent._playerindex);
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
                            if (!_result) {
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
                            // Milliseconds since _tickstart. For example, a frame that began at 1000 and
                            // ends at 1012 gives 12.
                            this.parent._ticktime = (int) (DateTime.getNow() - _tickstart);
                            continue;
                        }
                    case 21:
                        // Keep the tick at about 30 ms, minus the time this frame took.
                        state = 26;
                        if (this.parent._ticktime < 30) {
                            state = 23;
                            continue;
                        }
                        state = 25;
                        continue;
                    case 23:
                        state = 26;
                        // If the frame took 12 ms, the next interval is 30 - 12 = 18 ms, so ticks
                        // start about 30 ms apart.
                        this.parent._gametimer.setInterval(30 - this.parent._ticktime);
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
                            if (main._debug) {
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
                        // clause applies: keep looping while _playerindex is at most limit6.
                        if (step6 > 0 && this.parent._playerindex <= limit6
                                || step6 < 0 && this.parent._playerindex >= limit6) {
                            state = 9;
                        }
                        continue;
                    case 41:
                        state = 40;
                        // Moves to the next player, then returns to the test in state 40.
                        this.parent._playerindex = this.parent._playerindex + 0 + step6;
                        continue;
                    case 42:
                        state = 17;
                        _result = (Boolean) result[0];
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

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        // the title screen gives way to the game view
                        parent._activitylevel.RemoveAllViews();
                        parent._activitylevel.AddView((View) parent._gv.getObject(), 0, parent._game1._top, parent._gv.getWidth(), parent._gv.getHeight());
                        // four tube pairs, one for each entry of _gapdirection
                        parent._tubenumber = 4;
                        parent._spacetubex = Common.PerXToCurrent(35.0F, ba);
                        parent._tubelife = 3;
                        parent._minprojectiontube = Common.PerYToCurrent(5.0F, ba);
                        parent._startgamespeed = 16;
                        parent._gamespeed = parent._startgamespeed;
                        parent._steplevel = (int) (parent._startgamespeed / 4.0);
                        parent._game1._gamespeed = parent._gamespeed;
                        parent._level = 1;
                        parent._tubepasscount = 1;
                        parent._actualtube = 0;
                        parent._swaplevtube = -funzioni._mapf(ba, parent._game1._gamespeed, 5.0, parent._startgamespeed, Common.DipToCurrent(7), Common.DipToCurrent(2));
                        parent._playershot = 20;
                        parent._game1._plyerlife = 3;
                        parent._game1._playerenergy = 100;
                        parent._game1._shotscore = 1;
                        parent._game1._shieldlife = 10000;
                        parent._game1._maxshieldobjcollision = 3;
                        // the background goes first, so tubes and items are drawn over it
                        parent._bkg._initialize(ba, parent._activitylevel, parent._game1, 1, Common.DipToCurrent(1), 30);
                        parent._tubeinit();
                        if (true) break;

                    case 1:
                        // one player for each of game1._nrplayer
                        this.state = 4;
                        step64 = 1;
                        limit64 = parent._game1._nrplayer - 1;
                        _a = 0;
                        this.state = 2;
                        if (true) break;

                    case 2:
                        this.state = 4;
                        if (step64 > 0 && _a <= limit64 || step64 < 0 && _a >= limit64) {
                            this.state = 3;
                        }
                        if (true) break;

                    case 3:
                        this.state = 2;
                        _newplayer = new mobileplayer();
                        _newplayer._initialize(ba, parent._activitylevel, parent._gv, parent._game1, 0, 0, 1, 6, Common.PerXToCurrent(15.0F, ba) + _a * Common.PerXToCurrent(10.0F, ba), (int) (parent._gv.getHeight() / 3.0), 0, 0, 100, parent._playershot, true);
                        _newplayer._gravita = (float) funzioni._mapf(ba, parent._game1._gamespeed, 0.0, parent._startgamespeed, 0.4, 0.3);
                        _newplayer._swaplevelplayer = (float) funzioni._mapf(ba, parent._game1._gamespeed, 5.0, parent._startgamespeed, Common.DipToCurrent(3), Common.DipToCurrent(2));
                        parent._game1._lstplayer.Add(_newplayer);
                        _a = _a + 0 + step64;
                        if (true) break;

                    case 4:
                        // each player gets its shield and is drawn over the background
                        this.state = 7;
                        step73 = 1;
                        limit73 = parent._game1._lstplayer.getSize() - 1;
                        _a = 0;
                        this.state = 5;
                        if (true) break;

                    case 5:
                        this.state = 7;
                        if (step73 > 0 && _a <= limit73 || step73 < 0 && _a >= limit73) {
                            this.state = 6;
                        }
                        if (true) break;

                    case 6: {
                        this.state = 5;
                        _newplayer = (mobileplayer) parent._game1._lstplayer.Get(_a);
                        List _lstshield = new List();
                        _lstshield.Initialize();
                        _lstshield.Add("shield1.png");
                        _lstshield.Add("shield1.png");
                        _newplayer._shield._initialize(ba, parent._gv, _newplayer._objplayer, _lstshield, 6, (int) (_newplayer._w * 1.6), (int) (_newplayer._h * 1.6), (int) (-_newplayer._w * 0.3), (int) (-_newplayer._h * 0.3), 100, parent._game1._shieldlife, (byte) parent._game1._maxshieldobjcollision);
                        funzioni._redrawobj(ba, parent._gv, _newplayer._objplayer);
                        _a = _a + 0 + step73;
                        if (true) break;
                    }

                    case 7:
                        this.state = 8;
                        // pause and play buttons, with the icons of a running game
                        parent._btnpause.Initialize(ba, "BtnPause");
                        parent._imgbtn.Initialize(Common.LoadBitmapResize(File.getDirAssets(), "Pause (4).png", Common.PerXToCurrent(7.4F, ba), Common.PerXToCurrent(7.4F, ba), true).getObject());
                        parent._btnpause.setBackground(parent._imgbtn.getObject());
                        parent._activitylevel.AddView((View) parent._btnpause.getObject(), Common.PerXToCurrent(80.0F, ba), 0, Common.PerXToCurrent(7.4F, ba), Common.PerXToCurrent(7.4F, ba));
                        parent._btnplay.Initialize(ba, "BtnPlay");
                        parent._imgbtn.Initialize(Common.LoadBitmapResize(File.getDirAssets(), "Play (2).png", Common.PerXToCurrent(7.4F, ba), Common.PerXToCurrent(7.4F, ba), true).getObject());
                        parent._btnplay.setBackground(parent._imgbtn.getObject());
                        parent._activitylevel.AddView((View) parent._btnplay.getObject(), Common.PerXToCurrent(90.0F, ba), 0, Common.PerXToCurrent(7.4F, ba), Common.PerXToCurrent(7.4F, ba));
                        // the items appear at random on the right and drift to the left
                        parent._shielditem._initialize(ba, parent._gv, parent._game1, 2, 6, (int) (parent._gv.getWidth() * 0.7), (int) (parent._gv.getWidth() * 0.95), (int) (parent._gv.getHeight() * 0.1), (int) (parent._gv.getHeight() * 0.8), Common.DipToCurrent(2), 270, 20, 100, 20000, 15000, 40000, 5);
                        parent._cointreasure._initialize(ba, parent._gv, parent._game1, 1, 1, (int) (parent._gv.getWidth() * 0.7), (int) (parent._gv.getWidth() * 0.95), (int) (parent._gv.getHeight() * 0.1), (int) (parent._gv.getHeight() * 0.8), Common.DipToCurrent(2), 270, 20, 100, 12000, 10000, 30000, 10);
                        parent._bullettreasure._initialize(ba, parent._gv, parent._game1, 3, 1, (int) (parent._gv.getWidth() * 0.7), (int) (parent._gv.getWidth() * 0.95), (int) (parent._gv.getHeight() * 0.1), (int) (parent._gv.getHeight() * 0.8), Common.DipToCurrent(2), 270, 20, 100, 15000, 10000, 30000, 20);
                        parent._foodtreasure._initialize(ba, parent._gv, parent._game1, 4, 2, (int) (parent._gv.getWidth() * 0.7), (int) (parent._gv.getWidth() * 0.95), (int) (parent._gv.getHeight() * 0.1), (int) (parent._gv.getHeight() * 0.8), Common.DipToCurrent(2), 270, 20, 100, 25000, 20000, 40000, 1);
                        parent._lstcoin.Initialize();
                        if (true) break;

                    case 8:
                        // five coins
                        this.state = 11;
                        step79 = 1;
                        limit79 = 4;
                        _a = 0;
                        this.state = 9;
                        if (true) break;

                    case 9:
                        this.state = 11;
                        if (step79 > 0 && _a <= limit79 || step79 < 0 && _a >= limit79) {
                            this.state = 10;
                        }
                        if (true) break;

                    case 10:
                        this.state = 9;
                        _coin = new rndfixeditem();
                        _coin._initialize(ba, parent._gv, parent._game1, 0, 6, (int) (parent._gv.getWidth() * 0.7), (int) (parent._gv.getWidth() * 0.95), (int) (parent._gv.getHeight() * 0.1), (int) (parent._gv.getHeight() * 0.8), Common.DipToCurrent(2), 270, 20, 100, 2000 + _a * 1500, 2000, 6000, 1);
                        parent._lstcoin.Add(_coin);
                        _a = _a + 0 + step79;
                        if (true) break;

                    case 11:
                        // the spawn timers of the coins and the items start
                        this.state = 14;
                        step113 = 1;
                        limit113 = parent._lstcoin.getSize() - 1;
                        _a = 0;
                        this.state = 12;
                        if (true) break;

                    case 12:
                        this.state = 14;
                        if (step113 > 0 && _a <= limit113 || step113 < 0 && _a >= limit113) {
                            this.state = 13;
                        }
                        if (true) break;

                    case 13:
                        this.state = 12;
                        _coin = (rndfixeditem) parent._lstcoin.Get(_a);
                        _coin._animationstartwait.setEnabled(true);
                        _a = _a + 0 + step113;
                        if (true) break;

                    case 14:
                        this.state = -1;
                        parent._shielditem._animationstartwait.setEnabled(true);
                        parent._cointreasure._animationstartwait.setEnabled(true);
                        parent._bullettreasure._animationstartwait.setEnabled(true);
                        parent._foodtreasure._animationstartwait.setEnabled(true);
                        parent._createbanner();
                        parent._gameon = true;
                        parent._enemyon = false;
                        starter._activitypause = false;
                        parent._gametimer.Initialize(ba, "GameTimer", 30);
                        parent._gametimer.setEnabled(true);
                        if (true) break;
                }
            }
        }
    }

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
        mobileplayer _pl = null;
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
                        _pl = new mobileplayer();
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
                        _pl = (mobileplayer) parent._game1._lstplayer.Get(_a);
                        _pl._btnshot.setEnabled(parent.__c.False);
                        _pl._btnup.setEnabled(parent.__c.False);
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
                        parent._lbl._initialize(ba, parent._activitylevel, 0, Common.PerYToCurrent(15.0F, ba), Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(40.0F, ba), "GAME OVER", 84, BA.NumberToString(Colors.RGB(255, 255, 0)), BA.NumberToString(Colors.RGB(255, 138, 0)), BA.NumberToString(Colors.Transparent), true);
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
                        // The step level is a quarter of the start speed, truncated, so the start
                        // speed of 16 gives 4.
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
                        // (there is none until a name or records panel has been built)
                        if (parent._pnlnickname.IsInitialized()) {
                            parent._activitylevel.AddView((View) parent._pnlnickname.getObject(), 0, 0, Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));
                        }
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
        long _tickstart = 0L;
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
                        _tickstart = DateTime.getNow();
                        if (true) break;

                    case 7:
                        // pętla aktualizacji graczy
                        state = 20;
                        updateStep = 1;
                        // The limit is taken once. State 10 rechecks the live size in case the
                        // list shrinks during the loop.
                        updateLimit = (int) (parent._game1._lstplayer.getSize()-1);
                        parent._playerindex= (int) (0) ;
                        this.state = 49;
                        if (true) break;
                    case 9:
                        this.state = 10;
                        if (true) break;
                    case 10:
                        this.state = 15;
                        // If the index has passed the current list size, the loop jumps straight
                        // to the energy loop in state 20.
                        if (parent._playerindex>=parent._game1._lstplayer.getSize()) { 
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
                        parent._player = (mobileplayer)(parent._game1._lstplayer.Get(parent._playerindex));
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
                        parent._playerindex = parent._playerindex + 0 + updateStep;
                        if (true) break;

                    case 20:
                        // pętla sprawdzania energii graczy
                        this.state = 37;
                        energyStep = 1;
                        energyLimit = (int) (parent._game1._lstplayer.getSize()-1);
                        // The shared index is reset so the energy loop starts from the first
                        // player again.
                        parent._playerindex= (int) (0) ;
                        this.state = 52;
                        if (true) break;
                    case 22:
                        this.state = 23;
                        if (true) break;
                    case 23:
                        this.state = 28;
                        if (parent._playerindex>=parent._game1._lstplayer.getSize()) { 
                            this.state = 25;
                        }if (true) break;

                    case 25:
                        this.state = 28;
                        this.state = 37;
                        if (true) break;
                    case 28:
                        this.state = 29;
                        parent._player = (mobileplayer)(parent._game1._lstplayer.Get(parent._playerindex));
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
                        parent._playerindex = parent._playerindex + 0 + energyStep;
                        if (true) break;

                    case 37:
                        this.state = 38;
                        // The game view is redrawn once per tick, after both player loops have
                        // finished.
                        parent._gv.Invalidate();
                        // czas trwania ticku w milisekundach
                        parent._ticktime = (int) (DateTime.getNow()-_tickstart);
                        if (true) break;

                    case 38:
                        this.state = 43;
                        // Aims for a 30 ms period. A 12 ms tick sets the next interval to 18 ms,
                        // and a tick of 30 ms or more uses a full 30 ms.
                        if (parent._ticktime<30) { 
                            this.state = 40;
                        }else {
                            this.state = 42;
                        }if (true) break;

                    case 40:
                        this.state = 43;
                        parent._enemytimer.setInterval((long) (30-parent._ticktime));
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
                        if (updateStep > 0 && parent._playerindex <= updateLimit || updateStep < 0 && parent._playerindex >= updateLimit) {
                            this.state = 9;
                        }
                        if (true) break;
                    case 52:
                        // warunek pętli sprawdzania energii graczy
                        this.state = 37;
                        if (energyStep > 0 && parent._playerindex <= energyLimit || energyStep < 0 && parent._playerindex >= energyLimit) {
                            this.state = 22;
                        }
                        if (true) break;
                    default:
                        if (true) break;
                }
            }
        }
    }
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
 * Sum of the life of the enemies that the current shot did not hit, rebuilt from zero for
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
// Enemies already flagged for deletion are skipped, so they take no hits; their life still goes
// into the total.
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
// After a full round the step drops by 4. For example, step 4 becomes 0; below 0, state 12 calls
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
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Are you sure leave the adventure?"),BA.ObjectToCharSequence(""),"Quit","","Cancel",(Bitmap) anywheresoftware.b4a.keywords.Common.Null,ba),anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE,anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)) {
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
_playerkeypress._action = (byte) (2);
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
_playerkeypress._action = (byte) (1);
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
_playerkeypress._action = (byte) (2);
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
_playerkeypress._action = (byte) (1);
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
// Q and W call the same handlers as the play and pause buttons, once a game has made them.
if (parent._btnplay.IsInitialized()) {
parent._btnplay_click();}
 if (true) break;

case 57:
this.state = 58;
if (parent._btnpause.IsInitialized()) {
parent._btnpause_click();}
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
