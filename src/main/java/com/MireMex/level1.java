/*
 * Runs one level of a scrolling game drawn on a GameViewWrapper. Button handlers start a one- or
 * two-player game, pause it and resume it, and check methods test the current player against
 * screen edges, tubes, coins and pickup items. The check methods all read the shared fields
 * _player, _uptube, _downtube and the item fields, so these must point at the right objects before
 * each check runs. Pausing sets starter._activitypause and disables every player's buttons.
 * Resuming clears the flag and re-enables only the timers that _gameon and _enemyon mark as
 * running. Banner ad events only log, except a failed load, which retries after a minute.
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

/**
 * Fields stay null or zero until innerInitialize has built the BA context and raised
 * class_globals, so no handler should run before it.
 */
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
	public mobileobject _uptube = null;
	public mobileobject _downtube = null;
	public mobileobject _objshot = null;
	public mobileobject _objuptube = null;
	public mobileobject _objdowntube = null;
	public mobileobject _mobobj = null;
	public bkganimator _bkg = null;
	public List _lstuppertube = null;
	public List _lstlowertube = null;
	public List _lstcoin = null;
	public List _lstmonster = null;
	public int _tubenumber = 0;
	public int _spacetubex = 0;
	public int _actualtube = 0;
	public int _tubelife = 0;
	public int _tubepasscount = 0;
	public shadowtext _lbl = null;
	public ButtonWrapper _btnstartgame = null;
	public int _gapuppertube = 0;
	public int _minprojectiontube = 0;
	public int _yy = 0;
	/**
	 * Kept negative: _checklevel stores the negated _mapf result each time the speed changes.
	 */
	public double _swaplevtube = 0.0;
	public int[] _gapdirection = null;
	public ButtonWrapper _btnplay = null;
	public ButtonWrapper _btnpause = null;
	public int _l = 0;
	public ActivityWrapper _activitylevel = null;
	public BitmapDrawable _imgbtn = null;
	/**
	 * _gameon and _enemyon record which timers were running, so that _btnplay_click restarts only
	 * those.
	 */
	public boolean _levelfinish = false;
	public Timer _enemytimer = null;
	public Timer _gametimer = null;
	public game _game1 = null;
	public mobileplayer _player = null;
	public GameViewWrapper _gv = null;
	public int _gameplayer = 0;
	public int _steplevel = 0;
	public int _gamespeed = 0;
	public int _plyerlife = 0;
	public int _playerenergy = 0;
	public int _playershot = 0;
	public int _shotscore = 0;
	public int _shieldlife = 0;
	public int _maxshieldobjcollision = 0;
	public int _playerscore = 0;
	public int _level = 0;
	public int _startgamespeed = 0;
	public boolean _gameon = false;
	public boolean _enemyon = false;
	public AdViewWrapper.InterstitialAdWrapper _iad = null;
	public AdViewWrapper _bannerad = null;
	public int _bannerheight = 0;
	public String _playername = "";
	public String _devicename = "";
	public int _varservice = 0;
	public main _main = null;
	public funzioni _funzioni = null;
	public starter _starter = null;
	public firebasemessaging _firebasemessaging = null;
	public httputils2service _httputils2service = null;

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
		// The same shared flag is set by _activity_pause and cleared only by _btnplay_click.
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
	 * one. Leaving the screen reports collision type 1; tubes report type 0.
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
}
