/*
 * Static helpers for a B4A game. They cover heading and position maths on a clockwise-from-up
 * degree scale, a rectangle overlap test, a date string, one-shot drawing on an activity canvas,
 * and builders for EditText, Label and Panel views whose colours arrive as numeric strings. Four
 * routines start resumable subs whose resume methods are state machines: they return at each
 * Common.Sleep and continue from the saved state when woken, so the caller regains control at the
 * first sleep. Jump1 keeps its arc in the static fields declared at the top, which
 * _process_globals must create first and which every running Jump1 shares.
 */
package com.MireMex;

import android.graphics.Paint;
import android.graphics.Typeface;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.GameViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;

public class funzioni {
    private static funzioni mostCurrent = new funzioni();
    /**
     * State of the arc driven by ResumableSub_Jump1. _objjump is the moving object, _tmpjumpx and
     * _tmpjumpy the arc origin, _gradi the current heading, _gw the signed jump width, _gf the
     * lift factor per degree, _gvw the wrap width and _pos the latest projected point. Being
     * static, they are overwritten by every _jump1 call, including one started while another is
     * still sleeping.
     */
    public static GameViewWrapper.BitmapData _objjump = null;
    public static Timer _tjump = null;
    public static float _tmpjumpx = 0f;
    public static float _tmpjumpy = 0f;
    public static float _delayjump_ = 0f;
    public static int _gradi = 0;
    public static float _gf = 0f;
    public static int _gw = 0;
    public static int _objjumpw = 0;
    public static int _objjumph = 0;
    public static int _gvw = 0;
    public static float[] _pos = null;
    public Common __c = null;
    public main _main = null;
    public starter _starter = null;
    public firebasemessaging _firebasemessaging = null;
    public httputils2service _httputils2service = null;

    /**
     * Always throws, because the module's members are static and it exposes no object.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * The local _gradi hides the static field, so this call leaves the shared jump heading
     * untouched. Atan2 of the screen delta (y grows downwards) is turned to whole degrees and
     * rotated by 90, giving a clockwise scale from up: right is 90, down 180, left 270 and
     * straight up 360 rather than 0. Example: dx = 10, dy = 0 gives 0, which is not above 0, so 0
     * + 360 + 90 = 450, then minus 360 = 90.
     */
    public static int _anglefromxy(BA ba, int _x1, int _y1, int _x2, int _y2) throws Exception {
        int _gradi = (int) (Common.ATan2(_y2 - _y1, _x2 - _x1) * 180 / 3.14159);
        if (_gradi > 0) {
            _gradi = _gradi + 90;
        } else {
            _gradi = _gradi + 360 + 90;
        }
        // Only the second branch of the first test can exceed 360, reaching 450 for a zero angle,
        // and subtracting 360 brings it back, so results run from 90 to 360.
        if (_gradi > 360) {
            _gradi = _gradi - 360;
        } else if (_gradi < -360) {
            _gradi = _gradi + 360;
        }
        return _gradi;
    }

    public static boolean _checkcollision(BA ba, GameViewWrapper.BitmapData _obj1, GameViewWrapper.BitmapData _obj2)
            throws Exception {
        // Each rectangle is reduced to top, left, height and width from its DestRect. Example:
        // tops 10 and 25 with heights 20 and 10 overlap vertically because 10 < 25 and 10 + 20 =
        // 30 > 25. With a first height of 15 the sum is exactly 25, which is not greater, so there
        // is no hit.
        int _t1 = _obj1.DestRect.getTop();
        int _l1 = _obj1.DestRect.getLeft();
        int _h1 = _obj1.DestRect.getBottom() - _obj1.DestRect.getTop();
        int _w1 = _obj1.DestRect.getRight() - _obj1.DestRect.getLeft();
        int _t2 = _obj2.DestRect.getTop();
        int _l2 = _obj2.DestRect.getLeft();
        int _h2 = _obj2.DestRect.getBottom() - _obj2.DestRect.getTop();
        int _w2 = _obj2.DestRect.getRight() - _obj2.DestRect.getLeft();
        // The test uses DestRect only. Far edges are compared strictly, so rectangles that merely
        // touch at an edge do not count as a hit; rectangles sharing a top or left edge do.
        return ((_t1 >= _t2 && _t1 < _t2 + _h2) || (_t1 < _t2 && _t1 + _h1 > _t2))
                && ((_l1 < _l2 && _l1 + _w1 > _l2) || (_l1 >= _l2 && _l1 < _l2 + _w2));
    }

    /**
     * The format is set on the shared DateTime keyword and stays in force for every later
     * DateTime.Date call in the process, not only this one. The pattern gives an unpadded day, a
     * two-digit month and a four-digit year, separated by slashes.
     */
    public static String _datenow(BA ba) throws Exception {
        DateTime.setDateFormat("d/MM/yyyy");
        return DateTime.Date(DateTime.getNow());
    }

    /**
     * Projects a point from (_x, _y) along heading _gradi, where 0 points up (y decreases) and 90
     * points right, the same scale _anglefromxy returns. The second pair of lines moves one more
     * unit along the same heading, so the total step is _distanza + 1. Example: (100, 100) at 90
     * degrees with distance 50 gives x = 150 then 151, with y staying at about 100. The local _pos
     * hides the static field, and a new two-element array is returned each call.
     */
    public static float[] _destxyfrompointxy(BA ba, float _x, float _y, int _gradi, float _distanza) throws Exception {
        float _destx = (float) (_x + _distanza * Common.Sin((_gradi * 3.14159265358) / 180));
        float _desty = (float) (_y - _distanza * Common.Cos((_gradi * 3.14159265358) / 180));
        _destx = (float) (_destx + 1 * Common.Sin((_gradi * 3.14159265358) / 180));
        _desty = (float) (_desty - 1 * Common.Cos((_gradi * 3.14159265358) / 180));
        float[] _pos = new float[2];
        _pos[0] = _destx;
        _pos[1] = _desty;
        return _pos;
    }

    /**
     * A fresh canvas is bound to the activity on each call, so nothing is kept between drawings,
     * and Invalidate makes the activity repaint with the new text. _align is turned into a
     * Paint.Align constant by name, so it is meant to be LEFT, CENTER or RIGHT. That choice
     * decides whether (_x, _y) is the left end, the middle or the right end of the text.
     */
    public static String _drawtext(BA ba, ActivityWrapper _act, int _x, int _y, String _text, int _fontsize, int _color,
            String _align) throws Exception {
        CanvasWrapper _cnv = new CanvasWrapper();
        _cnv.Initialize(_act.getObject());
        _cnv.DrawText(ba, _text, (float) (_x), (float) (_y), TypefaceWrapper.DEFAULT, (float) (_fontsize), _color,
                BA.getEnumFromString(Paint.Align.class, _align));
        _act.Invalidate();
        return "";
    }

    public static String _fastfillrect(BA ba, ActivityWrapper _act, int _x, int _y, int _w, int _h, int _color,
            int _strokewidth) throws Exception {
        CanvasWrapper _cnv = new CanvasWrapper();
        _cnv.Initialize(_act.getObject());
        CanvasWrapper.RectWrapper _r = new CanvasWrapper.RectWrapper();
        // Corners are given as origin plus size. Example: x = 10, y = 20, w = 30, h = 40 gives the
        // rectangle from (10, 20) to (40, 60).
        _r.Initialize(_x, _y, _x + _w, _y + _h);
        // Filled is false, so only an outline with stroke width _strokewidth is drawn.
        _cnv.DrawRect(_r.getObject(), _color, false, (float) (_strokewidth));
        _act.Invalidate();
        return "";
    }

    /**
     * DrawColor paints the whole activity canvas with _color, so an opaque colour covers anything
     * drawn earlier by _drawtext or _fastfillrect.
     */
    public static String _fastfillscreen(BA ba, ActivityWrapper _act, int _color) throws Exception {
        CanvasWrapper _cnv = new CanvasWrapper();
        _cnv.Initialize(_act.getObject());
        _cnv.DrawColor(_color);
        _act.Invalidate();
        return "";
    }

    /**
     * Builds an EditText and returns it without adding it to any view. Colours arrive as strings:
     * an empty string keeps the default. Any other string is read with Double.parseDouble, which
     * throws NumberFormatException on non-numeric text, then cast to int, which saturates at
     * Integer.MAX_VALUE. Colours beyond that range must therefore be given in signed form.
     */
    public static EditTextWrapper _generaedittext(BA ba, String _name, int _w, int _h, String _bcol, String _txcol,
            String _text, int _fontsize, boolean _bold, boolean _italic, int _align) throws Exception {
        EditTextWrapper _edt = new EditTextWrapper();
        _edt.Initialize(ba, _name);
        _edt.setWidth(_w);
        _edt.setHeight(_h);
        if ((_bcol).equals("") == false) {
            _edt.setColor((int) (Double.parseDouble(_bcol)));
        }
        if ((_txcol).equals("") == false) {
            _edt.setTextColor((int) (Double.parseDouble(_txcol)));
        }
        _edt.setTextSize((float) (_fontsize));
        // _align picks a cell of a 3 by 3 grid: 1 to 3 are vertically centred (left, right,
        // centre), 4 to 6 are top and 7 to 9 are bottom, in the same order. Any other value leaves
        // the default gravity.
        switch (_align) {
            case 1:
                _edt.setGravity(Bit.Or(Gravity.LEFT, Gravity.CENTER_VERTICAL));
                break;
            case 2:
                _edt.setGravity(Bit.Or(Gravity.RIGHT, Gravity.CENTER_VERTICAL));
                break;
            case 3:
                _edt.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL));
                break;
            case 4:
                _edt.setGravity(Bit.Or(Gravity.LEFT, Gravity.TOP));
                break;
            case 5:
                _edt.setGravity(Bit.Or(Gravity.RIGHT, Gravity.TOP));
                break;
            case 6:
                _edt.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL, Gravity.TOP));
                break;
            case 7:
                _edt.setGravity(Bit.Or(Gravity.LEFT, Gravity.BOTTOM));
                break;
            case 8:
                _edt.setGravity(Bit.Or(Gravity.RIGHT, Gravity.BOTTOM));
                break;
            case 9:
                _edt.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL, Gravity.BOTTOM));
                break;
        }
        _edt.setText(BA.ObjectToCharSequence(_text));
        // _italic is read only when _bold is true, so italic without bold keeps the default
        // typeface.
        if (_bold) {
            if (_italic) {
                _edt.setTypeface(TypefaceWrapper.CreateNew(TypefaceWrapper.DEFAULT, Typeface.BOLD_ITALIC));
            } else {
                _edt.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
            }
        }
        return _edt;
    }

    /**
     * Follows the same pattern as _generaedittext, adding a border drawable and an optional
     * background bitmap. The same empty-string and parsing rules apply to _bcol, _txcol and _rcol,
     * and _italic again counts only with _bold.
     */
    public static LabelWrapper _generaetichetta(BA ba, String _imgfilename, String _name, int _w, int _h, String _bcol,
            String _txcol, String _text, int _fontsize, String _rcol, int _cornerradius, int _borderwidth,
            boolean _bold, boolean _italic, int _align) throws Exception {
        LabelWrapper _lbl = new LabelWrapper();
        _lbl.Initialize(ba, _name);
        ColorDrawable _cd = new ColorDrawable();
        // The border drawable is used only when a border colour is given and _borderwidth is above
        // 0. Its fill is black.
        if ((_rcol).equals("") == false && _borderwidth > 0) {
            _cd.Initialize2(Colors.Black, _cornerradius, _borderwidth, (int) (Double.parseDouble(_rcol)));
            _lbl.setBackground(_cd.getObject());
        }
        _lbl.setWidth(_w);
        _lbl.setHeight(_h);
        if ((_bcol).equals("") == false) {
            _lbl.setColor((int) (Double.parseDouble(_bcol)));
        }
        if ((_txcol).equals("") == false) {
            _lbl.setTextColor((int) (Double.parseDouble(_txcol)));
        }
        _lbl.setTextSize((float) (_fontsize));
        switch (_align) {
            case 1:
                _lbl.setGravity(Bit.Or(Gravity.LEFT, Gravity.CENTER_VERTICAL));
                break;
            case 2:
                _lbl.setGravity(Bit.Or(Gravity.RIGHT, Gravity.CENTER_VERTICAL));
                break;
            case 3:
                _lbl.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL));
                break;
            case 4:
                _lbl.setGravity(Bit.Or(Gravity.LEFT, Gravity.TOP));
                break;
            case 5:
                _lbl.setGravity(Bit.Or(Gravity.RIGHT, Gravity.TOP));
                break;
            case 6:
                _lbl.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL, Gravity.TOP));
                break;
            case 7:
                _lbl.setGravity(Bit.Or(Gravity.LEFT, Gravity.BOTTOM));
                break;
            case 8:
                _lbl.setGravity(Bit.Or(Gravity.RIGHT, Gravity.BOTTOM));
                break;
            case 9:
                _lbl.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL, Gravity.BOTTOM));
                break;
        }
        _lbl.setText(BA.ObjectToCharSequence(_text));
        if (_bold) {
            if (_italic) {
                _lbl.setTypeface(TypefaceWrapper.CreateNew(TypefaceWrapper.DEFAULT, Typeface.BOLD_ITALIC));
            } else {
                _lbl.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
            }
        }
        // The bitmap is loaded from the assets folder and scaled to _w by _h keeping its aspect
        // ratio. It is set after the colours, so it becomes the label's background whenever a file
        // name is given.
        if ((_imgfilename).equals("") == false) {
            _lbl.SetBackgroundImageNew(
                    Common.LoadBitmapResize(File.getDirAssets(), _imgfilename, _w, _h, true).getObject());
        }
        return _lbl;
    }

    /**
     * Unlike the label and EditText builders, this one parses _bcol with no empty check, so _bcol
     * has to be a numeric string or Double.parseDouble throws. The border rule matches the label
     * builder: the drawable is used only with a non-empty _rcol and a _borderwidth above 0.
     */
    public static PanelWrapper _generapannello(BA ba, String _imgfilename, String _name, int _w, int _h, String _bcol,
            String _rcol, int _cornerradius, int _borderwidth) throws Exception {
        PanelWrapper _pnl = new PanelWrapper();
        _pnl.Initialize(ba, _name);
        ColorDrawable _cd = new ColorDrawable();
        if ((_rcol).equals("") == false && _borderwidth > 0) {
            _cd.Initialize2(Colors.Black, _cornerradius, _borderwidth, (int) (Double.parseDouble(_rcol)));
            _pnl.setBackground(_cd.getObject());
        }
        _pnl.setWidth(_w);
        _pnl.setHeight(_h);
        _pnl.setColor((int) (Double.parseDouble(_bcol)));
        // An empty file name keeps the colour and border. Otherwise the asset bitmap, scaled to _w
        // by _h with its aspect ratio kept, is set last and becomes the panel's background.
        if ((_imgfilename).equals("") == false) {
            _pnl.SetBackgroundImageNew(
                    Common.LoadBitmapResize(File.getDirAssets(), _imgfilename, _w, _h, true).getObject());
        }
        return _pnl;
    }

    /**
     * Starts the jump as a resumable sub. Resume runs at once up to the first Common.Sleep and
     * then returns here, and the rest of the arc runs later as each sleep ends. The sub gets null
     * as its parent and reaches only static members through it, which Java resolves by type
     * without reading the reference. It is resumed on processBA when one exists, otherwise on ba.
     */
    public static void _jump1(BA ba, game _game1, GameViewWrapper.BitmapData _obj, int _startdelayframe,
            int _jumpforce, int _jumpwidth, boolean _delete) throws Exception {
        ResumableSub_Jump1 rsub = new ResumableSub_Jump1(null, ba, _game1, _obj, _startdelayframe, _jumpforce,
                _jumpwidth, _delete);
        rsub.resume(ba.processBA != null ? ba.processBA : ba, null);
    }

    /** Moves the jump object along an arc, one 5-degree step per sleep. */
    public static class ResumableSub_Jump1 extends BA.ResumableSub {
        public ResumableSub_Jump1(funzioni parent, BA _ba, game _game1, GameViewWrapper.BitmapData _obj,
                int _startdelayframe, int _jumpforce, int _jumpwidth, boolean _delete) {
            this.parent = parent;
            this._ba = _ba;
            this._game1 = _game1;
            this._obj = _obj;
            this._startdelayframe = _startdelayframe;
            this._jumpforce = _jumpforce;
            this._jumpwidth = _jumpwidth;
            this._delete = _delete;
        }

        funzioni parent;
        BA _ba;
        game _game1;
        GameViewWrapper.BitmapData _obj;
        int _startdelayframe;
        int _jumpforce;
        int _jumpwidth;
        boolean _delete;
        /**
         * _a counts loop passes from 0 towards 89. With the heading stepping from 90 or -90 in
         * steps of 5, the heading test ends the loop after 37 points, well before the counter
         * nears 89.
         */
        int _a = 0;
        int loopStep;
        int loopLimit;

        /**
         * Each case sets the next state and breaks, so the while loop runs that state at once.
         * Only the Sleep in case 60 returns, saving state 64 so the next resume continues the
         * loop. Setup (states 0 to 10) records sizes, picks the starting heading from the sign of
         * _gw, copies the origin and sets up the timer. Each pass (states 13 to 60) wraps the
         * origin at the edges, projects the next point, adds lift, moves the DestRect, steps the
         * heading and sleeps.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        // _gvw is the wrap width, taken from the game object's _left and _right.
                        // _gw keeps the sign of _jumpwidth, and that sign chooses the direction
                        // throughout the jump.
                        parent._gvw = (int) (_game1._right - _game1._left);
                        parent._objjumph = _obj.DestRect.getHeight();
                        parent._objjumpw = _obj.DestRect.getWidth();
                        parent._gw = _jumpwidth;
                        break;

                    case 1:
                        this.state = 6;
                        // A negative width jumps left, starting at heading 90. Zero or a positive
                        // width starts at -90 and sweeps right, but with _gw = 0 the later wrap
                        // test still takes the leftward branch.
                        if (parent._gw < 0) {
                            this.state = 3;
                        } else {
                            this.state = 5;
                        }
                        break;

                    case 3:
                        this.state = 6;
                        parent._gradi = 90;
                        break;

                    case 5:
                        this.state = 6;
                        parent._gradi = -90;
                        break;

                    case 6:
                        this.state = 7;
                        parent._gf = _jumpforce;
                        parent._tmpjumpx = (float) (_obj.DestRect.getLeft());
                        parent._tmpjumpy = (float) (_obj.DestRect.getTop());
                        parent._objjump = _obj;
                        // The shared timer gets the event name MakeJump and an interval of
                        // _startdelayframe ms, and nothing here enables it. _tjump must already
                        // exist, which _process_globals arranges by creating it.
                        parent._tjump.Initialize(_ba.processBA == null ? _ba : _ba.processBA, "MakeJump",
                                (long) (_startdelayframe));
                        break;

                    case 7:
                        this.state = 10;
                        // _delete flags the same object that the arc then moves, since _objjump
                        // was just set to _obj.
                        if (_delete) {
                            this.state = 9;
                        }
                        break;

                    case 9:
                        this.state = 10;
                        _obj.Delete = true;
                        break;

                    case 10:
                        this.state = 11;
                        // The per-step sleep in case 60 uses this value, so each point of the arc
                        // is held for _startdelayframe ms.
                        parent._delayjump_ = _startdelayframe;
                        break;

                    case 11:
                        this.state = 61;
                        this.loopStep = 1;
                        this.loopLimit = 89;
                        _a = 0;
                        this.state = 62;
                        break;

                    case 13:
                        this.state = 14;
                        break;

                    case 14:
                        this.state = 27;
                        // Wrapping uses the DestRect set on the previous pass and moves only the
                        // origin _tmpjumpx, so the rest of the arc continues from the other side.
                        // Moving right, once the right edge reaches _gvw, the origin shifts left
                        // by _gvw plus the object width. Example: with _gvw = 800 and width 50, a
                        // right edge of 810 moves the origin back by 850.
                        if (parent._gw > 0) {
                            this.state = 16;
                        } else {
                            this.state = 22;
                        }
                        break;

                    case 16:
                        this.state = 17;
                        break;

                    case 17:
                        this.state = 20;
                        if (parent._objjump.DestRect.getLeft() + parent._objjump.DestRect.getWidth() >= parent._gvw) {
                            this.state = 19;
                        }
                        break;

                    case 19:
                        this.state = 20;
                        parent._tmpjumpx = (float) (parent._tmpjumpx - parent._gvw
                                - parent._objjump.DestRect.getWidth());
                        break;

                    case 20:
                        this.state = 27;
                        break;

                    case 22:
                        this.state = 23;
                        break;

                    case 23:
                        this.state = 26;
                        // Moving left (or with _gw = 0), a left edge below 0 shifts the origin
                        // right by _gvw plus the overshoot. Example: a left edge of -12 with _gvw
                        // = 800 adds 812.
                        if (parent._objjump.DestRect.getLeft() < 0) {
                            this.state = 25;
                        }
                        break;

                    case 25:
                        this.state = 26;
                        parent._tmpjumpx = (float) (parent._tmpjumpx + parent._gvw);
                        parent._tmpjumpx = (float) (parent._tmpjumpx + Common.Abs(parent._objjump.DestRect.getLeft()));
                        break;

                    case 26:
                        this.state = 27;
                        break;

                    case 27:
                        this.state = 32;
                        // Both branches use half the absolute width as the radius. After the extra
                        // unit added by _destxyfrompointxy, the horizontal span from the first
                        // left edge to the last is |_gw| + 2.
                        if (parent._gw < 0) {
                            this.state = 29;
                        } else {
                            this.state = 31;
                        }
                        break;

                    case 29:
                        this.state = 32;
                        parent._pos = parent._destxyfrompointxy(_ba, parent._tmpjumpx, parent._tmpjumpy, parent._gradi,
                                (float) (Common.Abs(parent._gw) / (double) 2));
                        break;

                    case 31:
                        this.state = 32;
                        parent._pos = parent._destxyfrompointxy(_ba, parent._tmpjumpx, parent._tmpjumpy, parent._gradi,
                                (float) (parent._gw / (double) 2));
                        break;

                    case 32:
                        this.state = 37;
                        // Lift: both branches subtract (90 - |_gradi|) * _gf. This is 0 at the
                        // ends of the sweep and 90 * _gf at heading 0, raising the semicircle into
                        // a taller arc. Example: _gw = 40, _gf = 2, origin (100, 300): heading 0
                        // gives pos = (100, 279), then y = 279 - 180 = 99.
                        if (parent._gradi > 0) {
                            this.state = 34;
                        } else {
                            this.state = 36;
                        }
                        break;

                    case 34:
                        this.state = 37;
                        parent._pos[1] = (float) (parent._pos[1] - (((90 - parent._gradi) * parent._gf)));
                        break;

                    case 36:
                        this.state = 37;
                        parent._pos[1] = (float) (parent._pos[1]
                                - (((90 - Common.Abs(parent._gradi)) * parent._gf)));
                        break;

                    case 37:
                        this.state = 42;
                        // A point above the screen clamps the top to 0 while keeping the object's
                        // height. The shift by _gw / 2 starts the sweep about where the object
                        // stood. With _gw = 40, origin x 100 and heading -90, pos[0] = 100 - 20 -
                        // 1 = 79 and the left edge becomes 79 + 20 = 99. At heading 0 the left
                        // edge is 120.
                        if (parent._pos[1] < 0) {
                            this.state = 39;
                        } else {
                            this.state = 41;
                        }
                        break;

                    case 39:
                        this.state = 42;
                        parent._objjump.DestRect.Initialize((int) (parent._pos[0] + parent._gw / (double) 2), 0,
                                (int) (parent._pos[0] + parent._objjumpw + parent._gw / (double) 2),
                                parent._objjumph);
                        break;

                    case 41:
                        this.state = 42;
                        parent._objjump.DestRect.Initialize((int) (parent._pos[0] + parent._gw / (double) 2),
                                (int) (parent._pos[1]),
                                (int) (parent._pos[0] + parent._objjumpw + parent._gw / (double) 2),
                                (int) (parent._pos[1] + parent._objjumph));
                        break;

                    case 42:
                        this.state = 47;
                        // The heading moves 5 degrees per pass towards the far side: down from 90
                        // when jumping left, up from -90 otherwise.
                        if (parent._gw < 0) {
                            this.state = 44;
                        } else {
                            this.state = 46;
                        }
                        break;

                    case 44:
                        this.state = 47;
                        parent._gradi = parent._gradi - 5;
                        break;

                    case 46:
                        this.state = 47;
                        parent._gradi = parent._gradi + 5;
                        break;

                    case 47:
                        this.state = 60;
                        // The end test runs after the heading step and before the sleep, so the
                        // pass that draws heading 90 (or -90) finishes without sleeping. Sweeping
                        // from -90 to 90 in steps of 5 gives 37 points, and the last one has zero
                        // lift, so it sits at the starting top.
                        if (parent._gw < 0) {
                            this.state = 49;
                        } else {
                            this.state = 55;
                        }
                        break;

                    case 49:
                        this.state = 50;
                        break;

                    case 50:
                        this.state = 53;
                        if (parent._gradi < -90) {
                            this.state = 52;
                        }
                        break;

                    case 52:
                        this.state = 53;
                        this.state = 61;
                        break;

                    case 53:
                        this.state = 60;
                        break;

                    case 55:
                        this.state = 56;
                        break;

                    case 56:
                        this.state = 59;
                        if (parent._gradi > 90) {
                            this.state = 58;
                        }
                        break;

                    case 58:
                        this.state = 59;
                        this.state = 61;
                        break;

                    case 59:
                        this.state = 60;
                        break;

                    case 60:
                        this.state = 63;
                        // This is the only suspension point. Sleep schedules this sub to resume
                        // after _delayjump_ ms, then state 64 falls through to 63, which advances
                        // _a before the loop test in 62.
                        Common.Sleep(_ba, this, (int) (parent._delayjump_));
                        this.state = 64;
                        return;

                    case 61:
                        this.state = -1;
                        break;

                    case 62:
                        this.state = 61;
                        if ((this.loopStep > 0 && _a <= this.loopLimit) || (this.loopStep < 0 && _a >= this.loopLimit)) {
                            this.state = 13;
                        }
                        break;

                    case 63:
                        this.state = 62;
                        _a = 0 + _a + this.loopStep;
                        break;

                    case 64:
                        this.state = 63;
                        break;
                }
            }
        }
    }

    /**
     * Starts ResumableSub_Jump2 the same way as _jump1, so the caller continues as soon as the
     * first sleep is reached. Unlike Jump1, this sub keeps all its state in its own fields, so
     * several can run at once without sharing anything.
     */
    public static void _jump2(BA ba, GameViewWrapper _gv, String _imgfilename, int _imgframenumber, int _jumpy,
            int _swapx, GameViewWrapper.BitmapData _obj, int _delayframe, boolean _delete) throws Exception {
        ResumableSub_Jump2 rsub = new ResumableSub_Jump2(null, ba, _gv, _imgfilename, _imgframenumber, _jumpy, _swapx,
                _obj, _delayframe, _delete);
        rsub.resume(ba.processBA != null ? ba.processBA : ba, null);
    }

    /** Plays an animated copy of the object that rises and then falls out of the game view. */
    public static class ResumableSub_Jump2 extends BA.ResumableSub {
        public ResumableSub_Jump2(funzioni parent, BA _ba, GameViewWrapper _gv, String _imgfilename,
                int _imgframenumber, int _jumpy, int _swapx, GameViewWrapper.BitmapData _obj, int _delayframe,
                boolean _delete) {
            this.parent = parent;
            this._ba = _ba;
            this._gv = _gv;
            this._imgfilename = _imgfilename;
            this._imgframenumber = _imgframenumber;
            this._jumpy = _jumpy;
            this._swapx = _swapx;
            this._obj = _obj;
            this._delayframe = _delayframe;
            this._delete = _delete;
        }

        funzioni parent;
        BA _ba;
        GameViewWrapper _gv;
        String _imgfilename;
        int _imgframenumber;
        int _jumpy;
        int _swapx;
        GameViewWrapper.BitmapData _obj;
        int _delayframe;
        boolean _delete;
        CanvasWrapper.BitmapWrapper _animationbtm = null;
        GameViewWrapper.BitmapData _newobj2 = null;
        int _framewidth = 0;
        /**
         * _y is the upward offset from the original top, _z the current frame index, _swapx_ the
         * leftward offset and _del the current per-step delay in ms. _x1 to _h1 hold the original
         * rectangle, read once, so later changes to _obj do not move the copy.
         */
        double _y = 0;
        int _z = 0;
        int _swapx_ = 0;
        int _x1 = 0;
        int _y1 = 0;
        int _w1 = 0;
        int _h1 = 0;
        int _del = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        break;

                    case 1:
                        this.state = 4;
                        // _delete only flags the source object. The animation works on a new
                        // BitmapData that is added to the view.
                        if (_delete) {
                            this.state = 3;
                        }
                        break;

                    case 3:
                        this.state = 4;
                        _obj.Delete = true;
                        break;

                    case 4:
                        this.state = 5;
                        _animationbtm = new CanvasWrapper.BitmapWrapper();
                        // The strip is scaled to the frame count times the object's width, by the
                        // object's height, without keeping the aspect ratio, so each frame comes
                        // out the size of the object. Example: a 50 x 60 object with 6 frames
                        // loads a 300 x 60 strip, and _framewidth = 50.
                        _animationbtm.InitializeResize(File.getDirAssets(), _imgfilename,
                                _obj.DestRect.getWidth() * _imgframenumber, _obj.DestRect.getHeight(), false);
                        _newobj2 = new GameViewWrapper.BitmapData();
                        _newobj2.Bitmap = _animationbtm;
                        _framewidth = 0;
                        _framewidth = (int) ((_animationbtm.getWidth() / (double) _imgframenumber));
                        _y = 0;
                        _z = 0;
                        _swapx_ = 0;
                        _y = Common.DipToCurrent(4);
                        _z = 0;
                        _swapx_ = _swapx;
                        _x1 = _obj.DestRect.getLeft();
                        _y1 = _obj.DestRect.getTop();
                        _w1 = _obj.DestRect.getWidth();
                        _h1 = _obj.DestRect.getHeight();
                        _del = _delayframe;
                        _newobj2.SrcRect.Initialize(_z * _framewidth, 0, (_z + 1) * _framewidth, _animationbtm.getHeight());
                        // The destination is the original rectangle moved left by _swapx_ and up
                        // by _y, which starts at 4 dip.
                        _newobj2.DestRect.Initialize(_x1 - _swapx_, (int) (_y1 - _y), _x1 + _w1 - _swapx_,
                                (int) (_y1 + _h1 - _y));
                        _gv.getBitmapsData().Add(_newobj2);
                        break;

                    case 5:
                        // Rising phase
                        this.state = 14;
                        // The rise runs only while the top (_y1 - _y) is above 0 and less than
                        // _jumpy. Since _y only grows during the rise, the first condition stays
                        // true once it holds, so the rise continues until the top reaches 0 or
                        // less. If the starting top is not less than _jumpy, the sprite goes
                        // straight to falling.
                        if (_y1 - _y < _jumpy && _y1 - _y > 0) {
                            this.state = 7;
                        }
                        break;

                    case 7:
                        this.state = 8;
                        _newobj2.SrcRect.Initialize(_z * _framewidth, 0, (_z + 1) * _framewidth, _animationbtm.getHeight());
                        _newobj2.DestRect.Initialize(_x1 - _swapx_, (int) (_y1 - _y), _x1 + _w1 - _swapx_,
                                (int) (_y1 + _h1 - _y));
                        Common.Sleep(_ba, this, _del);
                        this.state = 28;
                        return;

                    case 28:
                        this.state = 8;
                        // Each rising step lengthens the delay by 1 ms, lifts the sprite 6 dip and
                        // advances the frame, wrapping to 0 after the last. Case 13 then drifts
                        // the sprite another 2 dip left.
                        _del = _del + 1;
                        _y = _y + Common.DipToCurrent(6);
                        _z = _z + 1;
                        break;

                    case 8:
                        this.state = 13;
                        if (_z == _imgframenumber) {
                            this.state = 10;
                        }
                        break;

                    case 10:
                        this.state = 13;
                        _z = 0;
                        break;

                    case 13:
                        this.state = 5;
                        _swapx_ = _swapx_ + Common.DipToCurrent(2);
                        break;

                    case 14:
                        // Falling phase, until the sprite leaves the game view
                        this.state = 27;
                        // The fall ends once the top passes the view's top plus its height. The
                        // top compared is the one set on the previous pass.
                        if (_newobj2.DestRect.getTop() < _gv.getTop() + _gv.getHeight()) {
                            this.state = 16;
                        }
                        break;

                    case 16:
                        this.state = 17;
                        _newobj2.SrcRect.Initialize(_z * _framewidth, 0, (_z + 1) * _framewidth, _animationbtm.getHeight());
                        _newobj2.DestRect.Initialize(_x1 - _swapx_, (int) (_y1 - _y), _x1 + _w1 - _swapx_,
                                (int) (_y1 + _h1 - _y));
                        Common.Sleep(_ba, this, _del);
                        this.state = 29;
                        return;

                    case 29:
                        this.state = 17;
                        break;

                    case 17:
                        this.state = 20;
                        // The delay added while rising is removed at 1 ms per falling step, down
                        // to _delayframe. _y drops 9 dip per step, so the fall moves faster than
                        // the 6 dip rise. Example: _delayframe = 10 with 5 rising steps reaches
                        // 15, then returns to 10 over 5 falling steps.
                        if (_del > _delayframe) {
                            this.state = 19;
                        }
                        break;

                    case 19:
                        this.state = 20;
                        _del = _del - 1;
                        break;

                    case 20:
                        this.state = 21;
                        _y = _y - Common.DipToCurrent(9);
                        _z = _z + 1;
                        break;

                    case 21:
                        this.state = 26;
                        if (_z == _imgframenumber) {
                            this.state = 23;
                        }
                        break;

                    case 23:
                        this.state = 26;
                        _z = 0;
                        break;

                    case 26:
                        this.state = 14;
                        _swapx_ = _swapx_ + Common.DipToCurrent(2);
                        break;

                    case 27:
                        this.state = -1;
                        // Delete flags the copy. This sub does not remove the copy from the
                        // BitmapsData list itself.
                        _newobj2.Delete = true;
                        break;
                }
            }
        }
    }

    /**
     * Linear rescale from the input range onto the output range. Example: 5 in 0..10 onto 100..200
     * gives 5 * 100 / 10 + 100 = 150. Values outside the input range are extrapolated. Equal input
     * ends divide by zero in double arithmetic, which gives infinity or NaN rather than an
     * exception.
     */
    public static double _mapf(BA ba, double _value, double _istartval, double _istopval, double _ostartval,
            double _ostopval) throws Exception {
        return (_value - _istartval) * (_ostopval - _ostartval) / (_istopval - _istartval) + _ostartval;
    }

    /**
     * The canvas is bound to the activity only to reach the measuring call, and nothing is drawn.
     * The width in pixels for the given typeface and size is truncated to int.
     */
    public static int _measuretextlength(BA ba, ActivityWrapper _activity, TypefaceWrapper _typeface, int _fontsize,
            String _text) throws Exception {
        CanvasWrapper _cnv = new CanvasWrapper();
        _cnv.Initialize(_activity.getObject());
        return (int) (_cnv.MeasureStringWidth(_text, _typeface.getObject(), (float) (_fontsize)));
    }

    /**
     * Starts ResumableSub_NewAnimObj, and the caller resumes at the first frame's sleep. The
     * frames then take _imgframenumber * _delayframe ms in all; for example, 4 frames at 50 ms
     * take 200 ms.
     */
    public static void _newanimobj(BA ba, GameViewWrapper _gv, GameViewWrapper.BitmapData _obj,
            CanvasWrapper.BitmapWrapper _animationbtm, int _imgframenumber, int _x, int _y, int _delayframe,
            boolean _deleteafter) throws Exception {
        ResumableSub_NewAnimObj rsub = new ResumableSub_NewAnimObj(null, ba, _gv, _obj, _animationbtm,
                _imgframenumber, _x, _y, _delayframe, _deleteafter);
        rsub.resume(ba.processBA != null ? ba.processBA : ba, null);
    }

    /** Plays the frames of a sprite strip once at a fixed position, then removes it. */
    public static class ResumableSub_NewAnimObj extends BA.ResumableSub {
        public ResumableSub_NewAnimObj(funzioni parent, BA _ba, GameViewWrapper _gv, GameViewWrapper.BitmapData _obj,
                CanvasWrapper.BitmapWrapper _animationbtm, int _imgframenumber, int _x, int _y, int _delayframe,
                boolean _deleteafter) {
            this.parent = parent;
            this._ba = _ba;
            this._gv = _gv;
            this._obj = _obj;
            this._animationbtm = _animationbtm;
            this._imgframenumber = _imgframenumber;
            this._x = _x;
            this._y = _y;
            this._delayframe = _delayframe;
            this._deleteafter = _deleteafter;
        }

        funzioni parent;
        BA _ba;
        GameViewWrapper _gv;
        GameViewWrapper.BitmapData _obj;
        CanvasWrapper.BitmapWrapper _animationbtm;
        int _imgframenumber;
        int _x;
        int _y;
        int _delayframe;
        boolean _deleteafter;
        GameViewWrapper.BitmapData _newobj = null;
        int _framewidth = 0;
        int _x1 = 0;
        int _y1 = 0;
        int _x2 = 0;
        int _z = 0;
        int frameStep;
        int frameLimit;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        break;

                    case 1:
                        this.state = 4;
                        // Despite its name, _deleteafter flags the source object at the start,
                        // before the first frame shows.
                        if (_deleteafter) {
                            this.state = 3;
                        }
                        break;

                    case 3:
                        this.state = 4;
                        _obj.Delete = true;
                        break;

                    case 4:
                        this.state = 5;
                        _newobj = new GameViewWrapper.BitmapData();
                        _newobj.Bitmap = _animationbtm;
                        _framewidth = 0;
                        _x1 = 0;
                        _y1 = 0;
                        _x2 = 0;
                        // _framewidth is the width of one frame and _y1 is half the strip height, so
                        // the rectangle is centred vertically on _y. Example: a 400 x 80 strip with 4
                        // frames gives _framewidth = 100, _x1 = 50 and _y1 = 40.
                        _framewidth = (int) ((_animationbtm.getWidth() / (double) _imgframenumber));
                        _x1 = (int) ((_animationbtm.getWidth() / (double) (_imgframenumber * 2)));
                        _y1 = (int) ((_animationbtm.getHeight() / (double) 2));
                        // _x2 equals _x1, so the width drawn is twice the truncated half-width,
                        // and an odd frame width loses a pixel. Example: a 101-pixel single-frame
                        // strip gives _x1 = _x2 = 50 and a 100-pixel destination.
                        _x2 = (int) ((_animationbtm.getWidth() / (double) (_imgframenumber * 2)));
                        _newobj.SrcRect.Initialize(0, 0, _framewidth, _animationbtm.getHeight());
                        _newobj.DestRect.Initialize(_x - _x1, _y - _y1, _x + _x2, _y + _y1);
                        _gv.getBitmapsData().Add(_newobj);
                        break;

                    case 5:
                        this.state = 8;
                        this.frameStep = 1;
                        // Frames 0 to _imgframenumber - 1 are each shown once, and Invalidate2
                        // repaints only the sprite's rectangle.
                        this.frameLimit = _imgframenumber - 1;
                        _z = 0;
                        this.state = 12;
                        break;

                    case 7:
                        this.state = 13;
                        _newobj.SrcRect.Initialize(_z * _framewidth, 0, (_z + 1) * _framewidth, _animationbtm.getHeight());
                        _newobj.DestRect.Initialize(_x - _x1, _y - _y1, _x + _x2, _y + _y1);
                        _gv.Invalidate2(_newobj.DestRect.getObject());
                        Common.Sleep(_ba, this, _delayframe);
                        this.state = 14;
                        return;

                    case 8:
                        this.state = 11;
                        // The index check covers an object already removed from the list while the
                        // sub slept, so RemoveAt only ever gets an index that IndexOf has just
                        // found.
                        if (_gv.getBitmapsData().IndexOf(_newobj) > -1) {
                            this.state = 10;
                        }
                        break;

                    case 10:
                        this.state = 11;
                        _gv.getBitmapsData().RemoveAt(_gv.getBitmapsData().IndexOf(_newobj));
                        break;

                    case 11:
                        this.state = -1;
                        break;

                    case 12:
                        this.state = 8;
                        if ((this.frameStep > 0 && _z <= this.frameLimit)
                                || (this.frameStep < 0 && _z >= this.frameLimit)) {
                            this.state = 7;
                        }
                        break;

                    case 13:
                        this.state = 12;
                        _z = 0 + _z + this.frameStep;
                        break;

                    case 14:
                        this.state = 13;
                        break;
                }
            }
        }
    }

    /**
     * Starts ResumableSub_ObjectText. _effect 1 moves the label off screen while its text grows, 2
     * grows it in place, and any other value leaves the label added and still showing.
     */
    public static void _objecttext(BA ba, ActivityWrapper _act, int _x, int _y, int _startfontsize, int _endfontsize,
            String _text, int _textcolor, int _effect) throws Exception {
        ResumableSub_ObjectText rsub = new ResumableSub_ObjectText(null, ba, _act, _x, _y, _startfontsize,
                _endfontsize, _text, _textcolor, _effect);
        rsub.resume(ba.processBA != null ? ba.processBA : ba, null);
    }

    /** Shows a floating text label that grows towards the end font size and then disappears. */
    public static class ResumableSub_ObjectText extends BA.ResumableSub {
        public ResumableSub_ObjectText(funzioni parent, BA _ba, ActivityWrapper _act, int _x, int _y,
                int _startfontsize, int _endfontsize, String _text, int _textcolor, int _effect) {
            this.parent = parent;
            this._ba = _ba;
            this._act = _act;
            this._x = _x;
            this._y = _y;
            this._startfontsize = _startfontsize;
            this._endfontsize = _endfontsize;
            this._text = _text;
            this._textcolor = _textcolor;
            this._effect = _effect;
        }

        funzioni parent;
        BA _ba;
        ActivityWrapper _act;
        int _x;
        int _y;
        int _startfontsize;
        int _endfontsize;
        String _text;
        int _textcolor;
        int _effect;
        CanvasWrapper _cnv = null;
        LabelWrapper _lbl = null;
        float _size = 0f;
        int _a = 0;
        int fallStep;
        int fallLimit;
        int riseStep;
        int riseLimit;
        int growStep;
        int growLimit;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        _cnv = new CanvasWrapper();
                        _cnv.Initialize(_act.getObject());
                        _lbl = new LabelWrapper();
                        _lbl.Initialize(_ba, "Lbl");
                        _lbl.setColor(Colors.Transparent);
                        _lbl.setTextSize((float) (_startfontsize));
                        _lbl.setText(BA.ObjectToCharSequence(_text));
                        _lbl.setTextColor(_textcolor);
                        _lbl.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
                        _lbl.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL));
                        // The label box is sized for the text at font size 100, doubled in each
                        // direction, whatever the start and end sizes are. This leaves room for
                        // growth up to that size. AddView then centres the box on (_x, _y).
                        _lbl.setWidth((int) (_cnv.MeasureStringWidth(_text, TypefaceWrapper.DEFAULT_BOLD,
                                (float) (100)) * 2));
                        _lbl.setHeight((int) (_cnv.MeasureStringHeight(_text, TypefaceWrapper.DEFAULT_BOLD,
                                (float) (100)) * 2));
                        _act.AddView(_lbl.getObject(), (int) (_x - (_lbl.getWidth() / (double) 2)),
                                (int) (_y - (_lbl.getHeight() / (double) 2)), _lbl.getWidth(), _lbl.getHeight());
                        break;

                    case 1:
                        this.state = 36;
                        // BA.switchObjectToInt returns the index of the matching value, so 1 maps
                        // to case 0 and 2 to case 1. With no match, the sub goes to state 36 and
                        // ends without removing the label.
                        switch (BA.switchObjectToInt(_effect, (int) (1), (int) (2))) {
                            case 0:
                                this.state = 3;
                                break;
                            case 1:
                                this.state = 27;
                                break;
                        }
                        break;

                    case 3:
                        this.state = 4;
                        _size = _lbl.getTextSize();
                        break;

                    case 4:
                        this.state = 25;
                        // For effect 1, a label whose centre _y lies above 51% of the screen
                        // height falls to the bottom; otherwise it rises past the top.
                        if (_y < Common.PerYToCurrent((float) (51), _ba)) {
                            this.state = 6;
                        } else {
                            this.state = 16;
                        }
                        break;

                    case 6:
                        this.state = 7;
                        break;

                    case 7:
                        this.state = 14;
                        // The label falls in 4 dip steps every 30 ms until its top passes the
                        // screen height. Example: with its top at 200 px, a 1000 px screen and 4
                        // dip = 8 px, that is 101 steps, about 3 s.
                        this.fallStep = Common.DipToCurrent(4);
                        this.fallLimit = Common.PerYToCurrent((float) (100), _ba);
                        _a = _lbl.getTop();
                        this.state = 37;
                        break;

                    case 9:
                        this.state = 10;
                        _lbl.setTop(_a);
                        break;

                    case 10:
                        this.state = 13;
                        // _size starts from the label's own text size and rises 0.5 per step while
                        // the label reports less than _endfontsize. A gap of 10 takes 20 steps,
                        // after which the size holds while the movement goes on.
                        if (_lbl.getTextSize() < _endfontsize) {
                            this.state = 12;
                        }
                        break;

                    case 12:
                        this.state = 13;
                        _size = (float) (_size + 0.5);
                        _lbl.setTextSize(_size);
                        break;

                    case 13:
                        this.state = 38;
                        Common.Sleep(_ba, this, 30);
                        this.state = 39;
                        return;

                    case 39:
                        this.state = 38;
                        break;

                    case 14:
                        this.state = 25;
                        break;

                    case 16:
                        this.state = 17;
                        break;

                    case 17:
                        this.state = 24;
                        // The label rises in 4 dip steps every 30 ms until its top is below minus
                        // its height, at which point it is fully above the screen.
                        this.riseStep = -Common.DipToCurrent(4);
                        this.riseLimit = -_lbl.getHeight();
                        _a = _lbl.getTop();
                        this.state = 40;
                        break;

                    case 19:
                        this.state = 20;
                        _lbl.setTop(_a);
                        break;

                    case 20:
                        this.state = 23;
                        if (_lbl.getTextSize() < _endfontsize) {
                            this.state = 22;
                        }
                        break;

                    case 22:
                        this.state = 23;
                        _size = (float) (_size + 0.5);
                        _lbl.setTextSize(_size);
                        break;

                    case 23:
                        this.state = 41;
                        Common.Sleep(_ba, this, 30);
                        this.state = 42;
                        return;

                    case 42:
                        this.state = 41;
                        break;

                    case 24:
                        this.state = 25;
                        break;

                    case 25:
                        this.state = 36;
                        // Both effect-1 directions end here, removing the label from the activity.
                        _lbl.RemoveView();
                        break;

                    case 27:
                        this.state = 28;
                        _size = _lbl.getTextSize();
                        break;

                    case 28:
                        this.state = 35;
                        // Effect 2 leaves the label in place and grows its text every 20 ms, one step
                        // for each 4 dip from its top to above the screen. It then waits 2 s, still
                        // in sight, before removing the label.
                        this.growStep = -Common.DipToCurrent(4);
                        this.growLimit = -_lbl.getHeight();
                        _a = _lbl.getTop();
                        this.state = 43;
                        break;

                    case 30:
                        this.state = 31;
                        break;

                    case 31:
                        this.state = 34;
                        if (_lbl.getTextSize() < _endfontsize) {
                            this.state = 33;
                        }
                        break;

                    case 33:
                        this.state = 34;
                        _size = (float) (_size + 0.5);
                        _lbl.setTextSize(_size);
                        break;

                    case 34:
                        this.state = 44;
                        Common.Sleep(_ba, this, 20);
                        this.state = 45;
                        return;

                    case 45:
                        this.state = 44;
                        break;

                    case 35:
                        this.state = 36;
                        Common.Sleep(_ba, this, 2000);
                        this.state = 46;
                        return;

                    case 46:
                        this.state = 36;
                        _lbl.RemoveView();
                        break;

                    case 36:
                        this.state = -1;
                        break;

                    case 37:
                        this.state = 14;
                        if ((this.fallStep > 0 && _a <= this.fallLimit) || (this.fallStep < 0 && _a >= this.fallLimit)) {
                            this.state = 9;
                        }
                        break;

                    case 38:
                        this.state = 37;
                        _a = 0 + _a + this.fallStep;
                        break;

                    case 40:
                        this.state = 24;
                        if ((this.riseStep > 0 && _a <= this.riseLimit) || (this.riseStep < 0 && _a >= this.riseLimit)) {
                            this.state = 19;
                        }
                        break;

                    case 41:
                        this.state = 40;
                        _a = 0 + _a + this.riseStep;
                        break;

                    case 43:
                        this.state = 35;
                        if ((this.growStep > 0 && _a <= this.growLimit)
                                || (this.growStep < 0 && _a >= this.growLimit)) {
                            this.state = 30;
                        }
                        break;

                    case 44:
                        this.state = 43;
                        _a = 0 + _a + this.growStep;
                        break;
                }
            }
        }
    }

    /**
     * Creates the Jump1 timer and point array and zeroes the shared jump state. It has to run
     * before _jump1, whose setup calls Initialize on _tjump. Calling it while a jump is sleeping
     * replaces the _objjump and _tjump that the sub reads through the static fields.
     */
    public static String _process_globals() throws Exception {
        _objjump = new GameViewWrapper.BitmapData();
        _tjump = new Timer();
        _tmpjumpx = 0f;
        _tmpjumpy = 0f;
        _delayjump_ = 0f;
        _gradi = 0;
        _gf = 0f;
        _gw = 0;
        _objjumpw = 0;
        _objjumph = 0;
        _gvw = 0;
        _pos = new float[2];
        return "";
    }

    /**
     * Moves _obj to the end of the view's BitmapsData list and clears its Delete flag. An object
     * that is not in the list is neither added nor changed.
     */
    public static String _redrawobj(BA ba, GameViewWrapper _gv, GameViewWrapper.BitmapData _obj) throws Exception {
        if (_gv.getBitmapsData().IndexOf(_obj) > -1) {
            _gv.getBitmapsData().RemoveAt(_gv.getBitmapsData().IndexOf(_obj));
            _obj.Delete = false;
            _gv.getBitmapsData().Add(_obj);
        }
        return "";
    }
}
