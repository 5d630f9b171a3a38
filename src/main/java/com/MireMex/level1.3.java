/*
 * Runs one level of the game on a game view and handles the score upload that follows. _initialize
 * stores the activity, starts loading an interstitial ad, sizes the game view to the screen less
 * the banner, and then calls _gameinit. Each frame, _movetube widens and narrows the gap of each
 * upper/lower tube pair and scrolls both tubes. _objectremove deletes every item, enemy, player
 * and tube and empties their lists. Confirming a nickname posts the score as job "Job2", and
 * _jobdone shows the server's reply in a scrolling panel.
 */
package com.MireMex;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.GameViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import de.amberhome.locale.AHLocale;

public class level1 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public PanelWrapper _pnlnickname = null;
    public EditTextWrapper _txtnickname = null;
    public rndfixeditem _shielditem = null;
    public rndfixeditem _coinitem = null;
    public rndfixeditem _cointreasure = null;
    public rndfixeditem _bullettreasure = null;
    public rndfixeditem _foodtreasure = null;
    public mobileobject _uptube = null;
    public mobileobject _objuptube = null;
    public mobileobject _objdowntube = null;
    public List _lstuppertube = null;
    public List _lstlowertube = null;
    public List _lstcoin = null;
    public List _lstmonster = null;
    /**
     * Copied into each tube's _swapx before every _move call, so a change here takes effect on the
     * next frame for all tubes.
     */
    public double _swaplevtube = 0.0;
    /**
     * Holds one entry per tube pair, indexed like _lstuppertube and _lstlowertube. A value of 1
     * narrows the gap and 0 widens it. It must be at least as long as the tube lists, or _movetube
     * fails.
     */
    public int[] _gapdirection = null;
    public ActivityWrapper _activitylevel = null;
    public boolean _levelfinish = false;
    public game _game1 = null;
    public mobileplayer _player = null;
    public GameViewWrapper _gv = null;
    public int _level = 0;
    public AdViewWrapper.InterstitialAdWrapper _iad = null;
    /**
     * Subtracted from the full screen height to get the height of the game area.
     */
    public int _bannerheight = 0;
    public String _playername = "";
    public String _devicename = "";
    public funzioni _funzioni = null;
    public starter _starter = null;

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
                View _scview = _sc.getObject();
                // Places the scroll view under the title with a gap of 1% of the screen height,
                // and makes it 90% of the panel's height.
                _pnlnickname.AddView(_scview,0,_lbltitle.getHeight()+Common.PerYToCurrent(1.0F,this.ba),_pnlnickname.getWidth(),(int) (_pnlnickname.getHeight()*0.9));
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
        _job._postmultipart("https://scores.example/AppService/RegScore.php",_params,(List) AbsObjectWrapper.ConvertToWrapper(new List(),(java.util.List) Common.Null));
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
            if (_objdowntube._y_-(_objuptube._y_+_objdowntube._h_) < _gv.getHeight()*0.25) {
                _gapdirection[_i] = 0;
            } else if (_objdowntube._y_-(_objuptube._y_+_objdowntube._h_) > _gv.getHeight()*0.6) {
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
    public void _newanimobj(GameViewWrapper.BitmapData _bd,CanvasWrapper.BitmapWrapper _bmp,int _x,int _y,int _w,int _h,boolean _flag) throws Exception{
        new ResumableSub_NewAnimObj(this,_bd,_bmp,_x,_y,_w,_h,_flag).resume(ba, null);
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
}
