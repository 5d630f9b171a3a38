/*
 * Runs one level of a flappy-style game. It builds the title screen and the bottom banner ad, and
 * holds all level state: tube, coin and monster lists, player stats, timers and ad wrappers.
 * Per-frame checks move the player's shots against the tubes and apply damage when a player
 * collides, removing dead players and ending the game when none remain. Timer ticks, game start,
 * game over and the tube and enemy-shot checks run as resumable subs. The other methods
 * dereference the lists and wrappers that _class_globals creates, so it has to run first.
 */
package com.MireMex;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.GameViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

/**
 * All state lives in public fields, and every method reads and overwrites them, so nothing is
 * passed between the per-frame checks except through these fields.
 */
public class level1 extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnickname = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblconfirmnickname = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtnickname = null;
public com.MireMex.rndfixeditem _shielditem = null;
public com.MireMex.rndfixeditem _coinitem = null;
public com.MireMex.rndfixeditem _cointreasure = null;
public com.MireMex.rndfixeditem _bullettreasure = null;
public com.MireMex.rndfixeditem _foodtreasure = null;
public com.MireMex.mobileobject _uptube = null;
public com.MireMex.mobileobject _downtube = null;
/**
 * Scratch reference that _checkshot overwrites with each shot it processes, so it holds the last
 * shot handled after the method returns.
 */
public com.MireMex.mobileobject _objshot = null;
public com.MireMex.mobileobject _objuptube = null;
public com.MireMex.mobileobject _objdowntube = null;
/**
 * Scratch reference reused for the current tube in _checkshot's loops, and overwritten on every
 * iteration.
 */
public com.MireMex.mobileobject _mobobj = null;
public com.MireMex.bkganimator _bkg = null;
/**
 * Upper and lower tube lists scanned by _checkshot. They are created in _class_globals and
 * initialized again in _gameinit before each game.
 */
public anywheresoftware.b4a.objects.collections.List _lstuppertube = null;
public anywheresoftware.b4a.objects.collections.List _lstlowertube = null;
public anywheresoftware.b4a.objects.collections.List _lstcoin = null;
/**
 * Monsters whose targets are refreshed from the surviving players in _collision.
 */
public anywheresoftware.b4a.objects.collections.List _lstmonster = null;
public int _tubenumber = 0;
public int _spacetubex = 0;
public int _actualtube = 0;
public int _tubelife = 0;
public int _tubepasscount = 0;
public com.MireMex.shadowtext _lbl = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnstartgame = null;
public int _gapuppertube = 0;
public int _minprojectiontube = 0;
public int _yy = 0;
public double _swaplevtube = 0.0;
/**
 * Four-element int array that starts as all zeros.
 */
public int[] _gapdirection = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnplay = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnpause = null;
public int _l = 0;
public anywheresoftware.b4a.objects.ActivityWrapper _activitylevel = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _imgbtn = null;
public boolean _levelfinish = false;
public anywheresoftware.b4a.objects.Timer _enemytimer = null;
public anywheresoftware.b4a.objects.Timer _gametimer = null;
public com.MireMex.game _game1 = null;
public com.MireMex.mobileplayer _player = null;
public anywheresoftware.b4a.objects.GameViewWrapper _gv = null;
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
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _iad = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _bannerad = null;
/**
 * Banner height in pixels, set from 32 dip in _class_globals. _createbanner uses it both for the
 * banner's height and for its distance from the bottom edge.
 */
public int _bannerheight = 0;
public String _playername = "";
public String _devicename = "";
public int _varservice = 0;
public com.MireMex.funzioni _funzioni = null;

// Moves the player's shots and checks them against the upper and lower tubes.
public String _checkshot() throws Exception {
    // With no shots in flight the whole method is skipped.
    if (_player._lstshots.getSize() > 0) {
        int lastShot = _player._lstshots.getSize() - 1;
        // The bound is taken once, but the live size is also rechecked because RemoveAt shrinks
        // the list inside the loop. For example, with 3 shots, removing one at index 0 leaves size
        // 2, so the loop stops before reading index 2.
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
 * so a caller can wait for it to finish. _chekshotenemy and the timer, start and game-over methods
 * start their subs the same way.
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
    // _l is the only counter here that starts nonzero, at 10.
    _l = 10;
    _activitylevel = new ActivityWrapper();
    _imgbtn = new BitmapDrawable();
    _levelfinish = false;
    _enemytimer = new Timer();
    _gametimer = new Timer();
    _game1 = new game();
    _player = new mobileplayer();
    _gv = new GameViewWrapper();
    _gameplayer = 0;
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
 * Applies damage to one player and removes that player once its life reaches zero. When the
 * removed player was the last one, the game ends.
 */
public String _collision(mobileplayer hitPlayer, int damage) throws Exception {
    // Clears the player's _collisionpass flag before the hit is applied.
    hitPlayer._collisionpass = false;
    // The side code depends on whether the player is above the bottom edge of _uptube (y + h). For
    // example, with _uptube at y 0 and h 300, a player at y 250 gets code 0 and a player at y 320
    // gets code 1.
    if (hitPlayer._y < _uptube._y_ + _uptube._h_) {
        hitPlayer._collision((byte) 0, damage);
    } else {
        hitPlayer._collision((byte) 1, damage);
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
                new enemyobject();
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

public void _complete(boolean success) throws Exception {}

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
    int secondTop = Common.PerYToCurrent(100.0F, ba) - buttonSize;
    _activitylevel.AddView(_btnstartgame.getObject(), secondLeft, secondTop - Common.PerYToCurrent(5.0F, ba), buttonSize, buttonSize);
    // The monster and tube lists are initialized here so a new game starts with them empty.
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
}
