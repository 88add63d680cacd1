/*
 * Runs a native library inside an Android activity: a static block loads the library, onCreate
 * hands it asset and file paths, language, package, version and time zone through nativeInit, and
 * the activity then acts as the OpenGL renderer that forwards drawing, lifecycle, touch, key and
 * layout events to native methods. Input and renderer events reach the native side on the GL
 * thread through queueEvent, while requests that touch views, intents, ads or analytics are posted
 * to the UI thread as small task objects. Public Java methods with a native prefix give the native
 * side Bluetooth RFCOMM sockets, preference-backed options and stats, timers, URLs, mail and ad
 * control. The activity is published in the static instance field from onCreate to onDestroy, and
 * the Bluetooth receiver is registered only between onResume and onPause.
 */
package com.valdaren.android.cards.common;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.valdaren.android.cards.belote.lite.R;
import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.ads.AdActionTask;
import app.ads.AdLayoutTask;
import app.ads.AdLoadTask;
import app.ads.FullscreenTask;
import app.ads.MainActivityAction;
import tasks.OptionChangeTask;
import app.ads.StartActivityTask;
import app.ads.ThreeArgumentTask;
import app.ads.TwoArgumentTask;
import app.ads.UncoverEndTask;

import ads.AdBase;
import ads.AdManager;

import analytics.AnalyticsConfig;
import analytics.AnalyticsHolder;

/**
 * Acts as activity, GL renderer, ad event listener, global layout listener and text watcher and
 * editor listener for the hidden EditText, so all these callbacks land on this one object.
 */
public
class MainActivity extends FragmentActivity
                   implements GLSurfaceView.Renderer, AdManager.AdEventListener,
                              ViewTreeObserver.OnGlobalLayoutListener,
                              TextWatcher, TextView.OnEditorActionListener {
  /**
   * Set in onCreate and cleared in onDestroy, so it is null while no activity is alive.
   */
  public static MainActivity instance = null;
  public SpecificGLSurfaceView surfaceView;
  public SharedPreferences optionPrefs;
  public SharedPreferences statPrefs;
  public EditText editor;
  public AssetManager assets;
  public String filesDir;
  public String cacheDir;
  /**
   * Counts onSurfaceChanged calls since the last onPause; only the first of them resumes the
   * native side.
   */
  public int resumeCount = 0;
  /**
   * Null until ensureAds creates or finds the fragment; the ad requests that use it directly
   * return early while it is null.
   */
  public AdManager adsFragment;
  /**
   * Released and set back to null in onDestroy when it holds a lock.
   */
  public WifiManager.MulticastLock multicastLock = null;
  public boolean layoutListenerAdded = false;
  /**
   * Top and bottom of the last visible window frame reported to the native side, compared in
   * onGlobalLayout to skip layouts that did not move those edges.
   */
  public final Rect lastVisibleFrame = new Rect();
  /**
   * While true, onTextChanged sends no keys for editor changes.
   */
  public boolean ignoringText = false;

  /**
   * Surface view that turns touch events into native motions for its activity, following the first
   * pointer only.
   */
  public static class
  SpecificGLSurfaceView extends GLSurfaceView {
    public MainActivity activity;
    /**
     * True between a press and its release; moves while not pressed are dropped.
     */
    public boolean pressed = false;
    /**
     * Last reported integer coordinates, used to drop moves that do not change the position.
     */
    public int lastX, lastY;
    public
    SpecificGLSurfaceView (Context context, AttributeSet attrs) {
      super (context, attrs);
      return;
    }

    @Override
    public final boolean
    onTouchEvent (MotionEvent event) {
      int action = event.getActionMasked ();
      // Filter out particular cases depending on multi-touch event type
      switch (action) {
        case MotionEvent.ACTION_MOVE:
          if (!this.pressed)
            return true;
          break;
        default:
          // When multiple pointers pressed, only handle the first one
          if (event.getPointerId (event.getActionIndex ()) != 0)
            return true;
      }
      // Get event coordinates
      final int x = (int) event.getX ();
      final int y = (int) event.getY ();
      // Filter out case where pointer hasn't moved
      if (action == MotionEvent.ACTION_MOVE && x == this.lastX && y == this.lastY)
        return true;
      this.lastX = x;
      this.lastY = y;
      // Map action to native motion
      final int mapping [] =
        new int [] {0, 1, 2, 1, -1, 0, 1};
      // Indexed by the masked action constant: down (0) and pointer down (5) map to press 0, up
      // (1), cancel (3) and pointer up (6) map to release 1, move (2) maps to 2, and outside (4)
      // or any larger action has no motion. For example a cancel sends release and clears pressed.
      final int motion = action < mapping.length ? mapping [action] : -1;
      // Ignore actions that have no native motion
      if (motion == -1)
        return true;
      // Update pressed state
      if (motion == 0)
        this.pressed = true;
      else if (motion == 1)
        this.pressed = false;
      // Report motion to native side
      // Copied into a final because the runnable runs later on the GL thread. By then the field
      // may already hold another value.
      final MainActivity activity = this.activity;
      // queueEvent runs the report on the GL render thread, so motion handling stays on the same
      // thread as drawing rather than the UI thread.
      this.queueEvent (new Runnable () {
        @Override
        public final void
        run () {
          MainActivity.motion (activity, motion, x, y);
          return;
        }
      });
      return true;
    }

    public void
    setActivity (MainActivity act) {
      this.activity = act;
      return;
    }
  }

  public final void
  loadOptions () {
    // Opens the private "options" preferences; the import methods call this lazily whenever
    // optionPrefs is still null.
    this.optionPrefs = this.getSharedPreferences ("options", Context.MODE_PRIVATE);
    return;
  }

  /**
   * Once the fragment exists, later calls return true at once. Ads are set up only when the
   * package name does not end with ".full" and the native side reports ads; otherwise this returns
   * false and the preload and network requests that depend on it do nothing.
   */
  public final
  boolean ensureAds () {
    if (this.adsFragment != null)
      return true;
    if (!this.getApplicationContext ().getPackageName ().endsWith (".full") && this.nativeWithAds ()) {
      FragmentManager m = this.getSupportFragmentManager ();
      // A fragment already registered under the "ads" tag, such as one the fragment manager
      // restored, is reused so no second fragment is added.
      this.adsFragment = (AdManager) m.findFragmentByTag ("ads");
      if (this.adsFragment == null) {
        this.adsFragment = new AdManager ();
        Bundle b = new Bundle ();
        // The arguments carry the native GDPR and targeting flags to the new fragment.
        b.putBoolean ("gdpr", this.nativeWithGDPR ());
        b.putBoolean ("targeting", this.nativeWithTargeting ());
        this.adsFragment.setArguments (b);
        // commit is asynchronous, but adsFragment is assigned right away, so callers see it before
        // the fragment is attached.
        m.beginTransaction ().add (this.adsFragment, "ads").commit ();
      }
    }
    if (this.adsFragment != null)
      return true;
    return false;
  }

  static {
    // Runs once when the class is loaded, before any activity exists, so the library is in place
    // before the first native call; the device maker and model are passed to it.
    System.loadLibrary ("native");
    MainActivity.staticNativeInit (Build.MANUFACTURER, Build.MODEL);
  }

  private static native
  void staticNativeInit (String manufacturer, String model);

  /**
   * These static helpers each forward one call to a native method of the given activity; this one
   * passes only the bottom and top edges of the visible frame.
   */
  public static void keyboardDisplay (MainActivity activity, Rect r) {
    activity.nativeKeyboardDisplay (r.bottom, r.top);
    return;
  }

  /**
   * Runs the platform back handling, bypassing the onBackPressed override below, which would only
   * queue the press to the GL thread again.
   */
  public static void backPressedFromNative (MainActivity activity) {
    activity.super$onBackPressed ();
    return;
  }

  // Hook to super.onBackPressed ()
  private
  void super$onBackPressed () {
    super.onBackPressed ();
    return;
  }

  public static void keyboardKey (MainActivity activity, int key) {
    activity.nativeKeyboardKey (key);
    return;
  }

  public static void toggleMenu (MainActivity activity) {
    activity.nativeToggleMenu ();
    return;
  }

  /**
   * Uncovering is reported as 1 and its end, below, as 0 to the same native method.
   */
  public static void btUncovered (MainActivity activity) {
    activity.nativeBtUncovered (1);
    return;
  }

  public static void btUncoverEnd (MainActivity activity) {
    activity.nativeBtUncovered (0);
    return;
  }

  public static void handleTimer (MainActivity activity, int action, int timer) {
    activity.nativeHandleTimer (action, timer);
    return;
  }

  public static void motion (MainActivity activity, int action, int x, int y) {
    activity.nativeMotion (action, x, y);
    return;
  }

  public static void btDiscovery (MainActivity activity, BluetoothDevice dev) {
    activity.nativeBtDiscovery (dev);
    return;
  }

  /**
   * Only the "targeting" and "crashreports" keys have an effect; any other key is ignored.
   */
  public static void applyOption (MainActivity activity, String key, int value) {
    if (key.equals ("targeting")) {
      // Targeting is on only for value 1; it is stored on the fragment and pushed as consent to
      // each of the first eight ad slots that are set.
      boolean targeting = value == 1;
      AdManager ads = activity.adsFragment;
      if (ads != null) {
        ads.targetingEnabled = targeting;
        for (int i = 0; i < 8; ++i) {
          AdBase a = ads.ads [i];
          if (a != null)
            a.setConsent (targeting);
        }
      }
    } else if (key.equals ("crashreports")) {
      // The value argument is not used here; the collection flag comes from the native crash
      // setting instead.
      boolean enabled = activity.nativeWithCrashs ();
      FirebaseCrashlytics.getInstance ().setCrashlyticsCollectionEnabled (enabled);
    }
    return;
  }

  public static void goBack (MainActivity activity) {
    // Only a native result of 0 posts action 7 to the UI thread; any other result ends the call
    // here.
    if (activity.nativeGoBack () == 0) {
      activity.surfaceView.post (new MainActivityAction (activity, 7));
    }
    return;
  }

  @Override
  public
  void onActivityResult (int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case 42:
        // Any result but RESULT_CANCELED queues the action on the GL thread.
        if (resultCode == Activity.RESULT_CANCELED)
          break;
        this.surfaceView.queueEvent (new MainActivityAction (this, 3));
        break;
      case 43:
        // Discovery starts only when the user accepted the request.
        if (resultCode == Activity.RESULT_OK)
          BluetoothAdapter.getDefaultAdapter ().startDiscovery ();
        break;
    }
    return;
  }

  @Override
  public
  void onCreate (Bundle savedInstanceState) {
    super.onCreate (savedInstanceState);
    // Published before the rest of setup, so static callers can reach the activity from this point
    // on.
    MainActivity.instance = this;
    AnalyticsHolder.instance = FirebaseAnalytics.getInstance (this);
    AnalyticsConfig.flurryKey = this.getString (R.string.flurry_app_key);
    // An empty key becomes null, which onStart and onStop test to skip Flurry sessions; otherwise
    // the agent is built with a 30 second session continuation (30 * 1000 ms).
    if ("".equals (AnalyticsConfig.flurryKey))
      AnalyticsConfig.flurryKey = null;
    else
      new FlurryAgent.Builder ().withContinueSessionMillis (30 * 1000).build (
        this, AnalyticsConfig.flurryKey);
    this.assets = this.getResources ().getAssets ();
    this.filesDir = this.getFilesDir ().getAbsolutePath ();
    this.cacheDir = this.getCacheDir ().getAbsolutePath ();
    String lang = Locale.getDefault ().getLanguage ();
    String tz = TimeZone.getDefault ().getID ();
    String pkg = this.getPackageName ();
    PackageManager pm = this.getPackageManager ();
    // The version stays empty when the package lookup fails.
    String version = "";
    try {
      PackageInfo packageInfo = pm.getPackageInfo (pkg, 0);
      version = packageInfo.versionName;
    } catch (PackageManager.NameNotFoundException exception) {
      version = "";
    }
    this.setContentView (R.layout.main);
    this.surfaceView = (SpecificGLSurfaceView) this.findViewById (R.id.surface);
    this.editor = (EditText) this.findViewById (R.id.editor);
    // nativeInit runs after the layout is inflated and before the renderer is attached, so it
    // precedes every GL callback.
    this.nativeInit (
      this.assets, this.filesDir, this.cacheDir, lang, pkg, version, tz);
    // Set initial orientation settings depending on configuration requestedOrientation
    if (this.getRequestedOrientation () == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
      this.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    // Set fullscreen window
    this.getWindow ().setFlags (
      WindowManager.LayoutParams.FLAG_FULLSCREEN,
      WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // The editor gets no fullscreen extract view and a Done action key, and it starts hidden.
    this.editor.setImeOptions (
      EditorInfo.IME_FLAG_NO_FULLSCREEN | EditorInfo.IME_ACTION_DONE);
    this.editor.setVisibility (View.GONE);
    this.surfaceView.setActivity (this);
    // OpenGL ES 2 context with 8-bit red, green and blue and no alpha, depth or stencil buffer.
    this.surfaceView.setEGLContextClientVersion (2);
    this.surfaceView.setEGLConfigChooser (8, 8, 8, 0, 0, 0);
    this.surfaceView.setRenderer (this);
    // Frames are drawn only on requestRender, from nativeInvalidate or from onDrawFrame when the
    // native side asks for another frame.
    this.surfaceView.setRenderMode (GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    // Sets up ads at startup when the package and native flags allow them.
    this.ensureAds ();
    return;
  }

  @Override
  public
  void onDestroy () {
    // The multicast lock is released before the native side shuts down, and instance is cleared so
    // static callers stop reaching a destroyed activity.
    if (this.multicastLock != null) {
      this.multicastLock.release ();
      this.multicastLock = null;
    }
    this.nativeFinish ();
    MainActivity.instance = null;
    super.onDestroy ();
    return;
  }

  @Override
  public
  void onDrawFrame (GL10 gl) {
    // A native result of 1 requests the next frame at once, keeping animation going in on-demand
    // render mode; any other result lets drawing stop until the next request.
    if (this.nativeDraw () == 1) {
      this.surfaceView.requestRender ();
    }
    return;
  }

  @Override
  public
  void onGlobalLayout () {
    View view = this.getWindow ().getDecorView ();
    Rect r = new Rect ();
    view.getWindowVisibleDisplayFrame (r);
    Log.i ("MainActivity", "Global layout change " + r.bottom + " " + r.top);
    // Only a change of the top or bottom edge is forwarded, so repeated layouts with the same
    // frame never reach the native side.
    if (r.bottom == this.lastVisibleFrame.bottom && r.top == this.lastVisibleFrame.top)
      return;
    this.lastVisibleFrame.bottom = r.bottom;
    this.lastVisibleFrame.top = r.top;
    // Each call builds its own Rect, so a later layout cannot change the one the queued runnable
    // reads on the GL thread.
    this.surfaceView.queueEvent (new Runnable () {
      @Override
      public final void
      run () {
        MainActivity.keyboardDisplay (MainActivity.this, r);
      }
    });
    return;
  }

  public final
  void sendKey (int key) {
    // Every key reaches the GL thread through an AdLoadTask built with 1 as its last argument.
    this.surfaceView.queueEvent (new AdLoadTask (this, key, 1));
    return;
  }

  @Override
  public
  void afterTextChanged (Editable s) {
    return;
  }

  @Override
  public
  void beforeTextChanged (CharSequence s, int start, int count, int after) {
    return;
  }

  @Override
  public
  void onTextChanged (CharSequence s, int start, int before, int count) {
    if (this.ignoringText)
      return;
    // Only net one-character edits produce keys: shrinking by one sends key 8, growing by one
    // sends the last inserted character, and other changes send nothing. For example an IME
    // replacing "ab" with "abc" gives start 0, before 2, count 3, so charAt(2) sends 'c'.
    int diff = count - before;
    if (diff == -1)
      this.sendKey (8);
    else if (diff == 1) {
      char c = s.charAt (start + before);
      this.sendKey (c);
    }
    return;
  }

  @Override
  public
  boolean onEditorAction (TextView t, int actionId, KeyEvent event) {
    // Any editor action, whatever its actionId, sends key 27 and is reported as handled.
    this.sendKey (27);
    return true;
  }

  @Override
  public
  boolean onKeyUp (int keyCode, KeyEvent event) {
    // The menu key is consumed and queued as action 4; other keys keep the default handling.
    if (keyCode == KeyEvent.KEYCODE_MENU) {
      this.surfaceView.queueEvent (new MainActivityAction (this, 4));
      return true;
    }
    return super.onKeyUp (keyCode, event);
  }

  @Override
  public
  void onBackPressed () {
    // Back presses go to the native side first, on the GL thread; backPressedFromNative leads back
    // to the platform behaviour.
    this.surfaceView.queueEvent (new MainActivityAction (this, 5));
    return;
  }

  @Override
  public
  void onPause () {
    // Undoes the registration made in onResume; the pairing matters because unregistering a
    // receiver that is not registered throws.
    this.unregisterReceiver (this.bluetoothReceiver);
    if (this.surfaceView != null)
      this.surfaceView.onPause ();
    // Reset so the surface change that follows the next resume calls nativeResume again.
    this.resumeCount = 0;
    // The native side is suspended before its state is saved, and both happen before
    // super.onPause.
    this.nativeSuspend ();
    this.nativeSave ();
    super.onPause ();
    return;
  }

  @Override
  public final
  void onResume () {
    super.onResume ();
    // Immersive flags are set only in native fullscreen mode; 0 clears them when it is off, so the
    // system bars come back.
    boolean fullscreen = this.nativeGetFullscreen ();
    int flags = 0;
    if (fullscreen)
      flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    this.getWindow ().getDecorView ().setSystemUiVisibility (flags);
    if (this.surfaceView != null)
      this.surfaceView.onResume ();
    // Activate bluetooth receiver
    IntentFilter f = new IntentFilter ();
    // Only scan mode changes and found devices are listened for, the two actions bluetoothReceiver
    // handles.
    f.addAction (BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
    f.addAction (BluetoothDevice.ACTION_FOUND);
    this.registerReceiver (this.bluetoothReceiver, f);
    return;
  }

  @Override
  public final
  void onStart () {
    super.onStart ();
    // Flurry sessions run from start to stop only when onCreate kept a non-empty key.
    if (AnalyticsConfig.flurryKey != null)
      FlurryAgent.onStartSession (this);
    return;
  }

  @Override
  public final
  void onStop () {
    super.onStop ();
    if (AnalyticsConfig.flurryKey != null)
      FlurryAgent.onEndSession (this);
    return;
  }

  @Override
  public final
  void onSaveInstanceState (Bundle outState) {
    super.onSaveInstanceState (outState);
    return;
  }

  @Override
  public
  void onSurfaceCreated (GL10 gl, EGLConfig config) {
    DisplayMetrics d = this.getResources ().getDisplayMetrics ();
    int width = d.widthPixels;
    int height = d.heightPixels;
    // Swap values when portrait orientation
    int orientation = this.getResources ().getConfiguration ().orientation;
    // For example portrait metrics of 1080 by 2340 reach nativeGlInit as width 2340 and height
    // 1080.
    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
      width = d.heightPixels;
      height = d.widthPixels;
    }
    this.nativeGlInit (width, height, d.xdpi, d.ydpi);
    return;
  }

  @Override
  public
  void onSurfaceChanged (GL10 gl, int width, int height) {
    this.nativeReshape (width, height);
    // resumeCount starts at 0 and onPause resets it, so only the first surface change after
    // creation or a pause resumes the native side; later size changes only reshape.
    if (++(this.resumeCount) == 1)
      this.nativeResume ();
    return;
  }

  public Object
  nativeSchedule (int delay, int action, int timer) {
    // Note: we keep track of the runnable to be able to unschedule it later
    Runnable runnable = new AdActionTask (this, action, timer, 1);
    // Runs on the UI thread after delay milliseconds; the runnable is returned as the handle that
    // nativeUnschedule needs to cancel it.
    this.surfaceView.postDelayed (runnable, delay);
    return runnable;
  }

  public int
  nativeUnschedule (int param1, Object obj) {
    // The first argument is unused, and 1 is returned whether or not the runnable was still
    // pending.
    this.surfaceView.removeCallbacks ((Runnable) obj);
    return 1;
  }

  public void nativeEnterMulticasting () {
    // Entering and leaving are posted to the UI thread as actions 1 and 0.
    this.surfaceView.post (new MainActivityAction (this, 1));
    return;
  }

  public void nativeLeaveMulticasting () {
    this.surfaceView.post (new MainActivityAction (this, 0));
    return;
  }

  public String nativeBtName (BluetoothDevice dev) {
    return dev.getName ();
  }

  public String nativeBtMac (BluetoothDevice dev) {
    return dev.getAddress ();
  }

  public String nativeGetExtCacheDir () { return this.getExternalCacheDir ().getAbsolutePath (); }

  /**
   * A null default adapter means the device has no Bluetooth.
   */
  public boolean nativeHasBt () {
    return BluetoothAdapter.getDefaultAdapter () != null;
  }

  public void nativeOpenKeyboard () {
    // Opening and closing the keyboard are posted to the UI thread as actions 6 and 2.
    this.surfaceView.post (new MainActivityAction (this, 6));
    return;
  }

  public void nativeCloseKeyboard () {
    this.surfaceView.post (new MainActivityAction (this, 2));
    return;
  }

  public void nativeSetKeyboard (String text) {
    this.surfaceView.post (new TwoArgumentTask (this, text, 12));
    return;
  }

  public void nativeSetUserProp (final String key, final String value) {
    this.surfaceView.post (new TwoArgumentTask (key, value, 13));
    return;
  }

  public void nativeLogEvent (final String name, final HashMap<String, String> params) {
    this.surfaceView.post (new ThreeArgumentTask (this, name, params, 6));
  }

  /**
   * Blocks until a client connects; any failure, including the server socket being closed, returns
   * null.
   */
  public BluetoothSocket nativeBtAccept (BluetoothServerSocket sock) {
    try {
      return sock.accept ();
    } catch (Throwable t) {
      return null;
    }
  }

  public void nativeBtClose (BluetoothSocket sock) {
    try {
      sock.close ();
    } catch (IOException i) {
      return;
    }
  }

  /**
   * A bad UUID, a bad address, a failed socket creation or a failed connect each return null, and
   * a socket whose connect fails is closed first.
   */
  public BluetoothSocket nativeBtConnect (String mac, String uuid) {
    UUID uuid2;
    try {
      uuid2 = UUID.fromString (uuid);
    } catch (IllegalArgumentException exc) {
      return null;
    }
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter ();
    BluetoothDevice dev;
    try {
      dev = adapter.getRemoteDevice (mac);
    } catch (IllegalArgumentException exc) {
      return null;
    }
    BluetoothSocket sock;
    try {
      sock = dev.createRfcommSocketToServiceRecord (uuid2);
    } catch (IOException exc) {
      return null;
    }
    // Discovery is cancelled before connecting because a running discovery slows the connection
    // down.
    adapter.cancelDiscovery ();
    try {
      sock.connect ();
    } catch (Throwable t) {
      try {
        sock.close ();
      } catch (IOException exc) {
      }
      sock = null;
    }
    return sock;
  }

  public BluetoothServerSocket nativeBtListen (String name, String uuid) {
    UUID uuid2;
    try {
      uuid2 = UUID.fromString (uuid);
    } catch (IllegalArgumentException exc) {
      return null;
    }
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter ();
    BluetoothServerSocket sock;
    try {
      // Registers an RFCOMM service record under the given name and UUID; any failure returns
      // null.
      sock = adapter.listenUsingRfcommWithServiceRecord (name, uuid2);
    } catch (Throwable t) {
      return null;
    }
    return sock;
  }

  public int nativeBtRecv (BluetoothSocket sock, byte [] buffer) {
    InputStream in;
    try {
      in = sock.getInputStream ();
    } catch (IOException exc) {
      return 0;
    }
    int c;
    try {
      // Blocks until data arrives; the result is the byte count, -1 at end of stream as read
      // reports it, or 0 when getting the stream or reading fails.
      c = in.read (buffer);
    } catch (IOException exc) {
      return 0;
    }
    return c;
  }

  public int nativeBtSend (BluetoothSocket sock, byte [] buffer) {
    OutputStream out;
    try {
      out = sock.getOutputStream ();
    } catch (IOException exc) {
      return 0;
    }
    try {
      // Writes the whole buffer; a failure returns 0 instead of the length.
      out.write (buffer);
    } catch (IOException exc) {
      return 0;
    }
    // Output stream writing doesn't say how much data has been sent
    return buffer.length;
  }

  public void nativeBtScan () {
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter ();
    // When Bluetooth is off, the enable request is started from the UI thread instead of a scan.
    if (adapter.isEnabled () == false) {
      Intent intent = new Intent (BluetoothAdapter.ACTION_REQUEST_ENABLE);
      this.surfaceView.post (new StartActivityTask (this, intent, 1));
    } else
      adapter.startDiscovery ();
    return;
  }

  public void nativeBtStop () {
    BluetoothAdapter.getDefaultAdapter ().cancelDiscovery ();
    return;
  }

  public void nativeBtUncover (int duration) {
    Intent intent = new Intent (BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
    // The duration goes in as the discoverable time extra, which the platform reads in seconds.
    intent.putExtra (BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, duration);
    this.surfaceView.post (new StartActivityTask (this, intent, 0));
    return;
  }

  /**
   * Events arrive only while the activity is resumed, since onResume registers this receiver and
   * onPause unregisters it.
   */
  public final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver () {
    @Override public final void
    onReceive (Context context, Intent intent) {
      String action = intent.getAction ();
      if (BluetoothAdapter.ACTION_SCAN_MODE_CHANGED.equals (action)) {
        int mode = intent.getIntExtra (BluetoothAdapter.EXTRA_SCAN_MODE, BluetoothAdapter.ERROR);
        // Any mode other than connectable-discoverable, including ERROR when the extra is missing,
        // is reported to the GL thread as the end of uncovering.
        if (mode != BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE)
          MainActivity.this.surfaceView.queueEvent (
            new UncoverEndTask (this, 5));
      } else if (BluetoothDevice.ACTION_FOUND.equals (action)) {
        BluetoothDevice device = intent.getParcelableExtra (BluetoothDevice.EXTRA_DEVICE);
        // Each found device is queued to the GL thread with task code 15.
        MainActivity.this.surfaceView.queueEvent (
          new TwoArgumentTask (this, device, 15));
      }
    }
  };

  /**
   * Returns 1 when the package is installed, 0 when it is not found or gives no package info, and
   * -1 on any other error.
   */
  public int
  nativeCheckApp (String appName) {
    Log.i ("MainActivity", "Checking app " + appName);
    PackageManager m = this.getPackageManager ();
    PackageInfo i;
    try {
      i = m.getPackageInfo (appName, 0);
    } catch (PackageManager.NameNotFoundException ni) {
      Log.i ("MainActivity", "App " + appName + " not found");
      return 0;
    } catch (Throwable t) {
      Log.e ("MainActivity", "Error while getting package informations for " + appName);
      return -1;
    }
    if (i == null) {
      Log.w ("MainActivity", "App " + appName + " found but no package information returned");
      return 0;
    }
    Log.i ("MainActivity", "App " + appName + " found");
    return 1;
  }

  public void
  nativeSetFullscreen (final boolean fullscreen) {
    Log.i ("MainActivity", "Setting fullscreen " + fullscreen);
    // Posted so the window change is applied on the UI thread.
    this.surfaceView.post (new FullscreenTask (this, fullscreen, 1));
    return;
  }

  /**
   * These run in the native library; the lifecycle methods call them on the UI thread, while
   * renderer callbacks and queued events call them on the GL thread.
   */
  private native
  void nativeInit (
    AssetManager assets, String filesDir, String cacheDir, String lang, String pkg,
    String version, String tz);

  private native
  int nativeSuspend ();

  private native
  int nativeResume ();

  private native
  int nativeDraw ();

  private native
  void nativeReshape (int width, int height);

  private native
  void nativeGlInit (int width, int height, float xdpi, float ydpi);

  private native
  void nativeKeyboardDisplay (int bottom, int top);

  private native
  void nativeKeyboardKey (int key);

  private native
  void nativeFinish ();

  private native
  boolean nativeGetFullscreen ();

  private native
  int nativeGoBack ();

  private native
  void nativeToggleMenu ();

  private native
  void nativeBtDiscovery (BluetoothDevice device);

  private native
  void nativeBtUncovered (int success);

  private native
  void nativeMotion (int action, int x, int y);

  private native
  void nativeHandleTimer (int action, int timer);

  private native
  int nativeSave ();

  private native
  boolean nativeWithAds ();

  private native
  boolean nativeWithCrashs ();

  private native
  boolean nativeWithGDPR ();

  private native
  boolean nativeWithTargeting ();

  private native
  void nativeOnAdEvent (int adType, int slot, int event);

  public String
  importStringOption (String field) {
    Log.i ("MainActivity", "Import string option " + field);
    if (this.optionPrefs == null)
      this.loadOptions ();
    return this.optionPrefs.getString (field, null);
  }

  /**
   * Three-way result: -1 when the key is absent, otherwise 1 for true and 0 for false.
   */
  public int
  importBooleanOption (String field) {
    Log.i ("MainActivity", "Import option " + field);
    if (this.optionPrefs == null)
      this.loadOptions ();
    if (!this.optionPrefs.contains (field))
      return -1;
    return this.optionPrefs.getBoolean (field, false) ? 1 : 0;
  }

  public int
  importOption (String field) {
    Log.i ("MainActivity", "Import option " + field);
    if (this.optionPrefs == null)
      this.loadOptions ();
    // An absent key reads as -1, the same as a stored -1.
    return this.optionPrefs.getInt (field, -1);
  }

  public long
  importStat (String field) {
    Log.i ("MainActivity", "Import stat " + field);
    // startImportStat must run first, since statPrefs is assigned only there; missing stats read
    // as 0.
    return this.statPrefs.getLong (field, 0L);
  }

  public void
  nativeOpenUrl (String url) {
    Log.i ("MainActivity", "Opening URL '" + url + "'");
    Intent i;
    if (url.startsWith ("app://")) {
      i = this.getPackageManager ().getLaunchIntentForPackage (url.substring (6));
      if (i == null) {
        Log.e ("MainActivity", "No activity found for URL '" + url + "'");
        return;
      }
    } else {
      Uri uri = Uri.parse (url);
      i = new Intent (Intent.ACTION_VIEW, uri);
      // Open Play Store links in the Play Store app
      if (url.startsWith ("https://play.google.com"))
        i.setPackage ("com.android.vending");
    }
    // Both kinds of intent get NEW_TASK before they are started.
    i.setFlags (Intent.FLAG_ACTIVITY_NEW_TASK);
    try {
      MainActivity.startActivityLogged (this, i);
    } catch (ActivityNotFoundException e) {
      Log.e ("MainActivity", "No activity found for URL '" + url + "'");
    }
    return;
  }

  public void
  nativeSendMail (String to, String subject, String msg) {
    Intent i = new Intent (Intent.ACTION_SENDTO);
    // ACTION_SENDTO with a bare mailto URI limits handlers to mail apps; the address goes in as a
    // one-element EXTRA_EMAIL array.
    i.setData (Uri.parse ("mailto:"));
    i.putExtra (Intent.EXTRA_EMAIL, new String[] {to});
    i.putExtra (Intent.EXTRA_SUBJECT, subject);
    i.putExtra (Intent.EXTRA_TEXT, msg);
    try {
      MainActivity.startActivityLogged (this, i);
    } catch (ActivityNotFoundException exc) {
      Log.e ("MainActivity", "No activity found to send mail");
    }
    return;
  }

  public void
  nativeOnOptionChanged (String key, int previous, int current) {
    Log.i ("MainActivity", "Option '" + key + "' changed from " + previous + " to " + current);
    // Posted to the UI thread with both the previous and current value.
    this.surfaceView.post (new OptionChangeTask (this, key, previous, current));
    return;
  }

  public void nativeReqAdCheck (int adType, int network) {
    // Check, hide, show and layout do nothing until the fragment exists, while preload and network
    // loading below create it first through ensureAds.
    if (this.adsFragment == null)
      return;
    this.surfaceView.post (new AdActionTask (this, adType, network, 2));
    return;
  }

  public void nativeHideAd (int adType, int network) {
    if (this.adsFragment == null)
      return;
    this.surfaceView.post (new AdActionTask (this, adType, network, 3));
    return;
  }

  public void nativeShowAd (int adType, int network) {
    if (this.adsFragment == null)
      return;
    this.surfaceView.post (new AdActionTask (this, adType, network, 4));
    return;
  }

  public void nativeLayoutAd (int adType, float adX, float adY, float adW, float adH, int position) {
    if (this.adsFragment == null)
      return;
    this.surfaceView.post (new AdLayoutTask (this, adType, adX, adY, adW, adH, position));
    return;
  }

  public void nativePreloadAd (int adType, int network) {
    if (!this.ensureAds ())
      return;
    this.surfaceView.post (new AdActionTask (this, adType, network, 0));
    return;
  }

  public void nativeLoadNetworks (int networkMask) {
    if (!this.ensureAds ())
      return;
    this.surfaceView.post (new AdLoadTask (this, networkMask, 0));
    return;
  }

  public void nativeInvalidate () {
    this.surfaceView.requestRender ();
    return;
  }

  @Override
  public void onAdEvent (int adType, int slot, int event) {
    // Ad events move to the GL thread, so nativeOnAdEvent runs in order with the other queued
    // native input.
    this.surfaceView.queueEvent (() -> {
      this.nativeOnAdEvent (adType, slot, event);
    });
    return;
  }

  public
  boolean startImportStat (String file) {
    Log.i ("MainActivity", "Start import stat file: " + file);
    // The named preferences file becomes the source for importStat; the result is true only when
    // it holds at least one entry.
    this.statPrefs = this.getSharedPreferences (file, Context.MODE_PRIVATE);
    return this.statPrefs.getAll ().size () > 0;
  }

  public static void startActivityLogged (Context context, Intent intent) {
    Logger.d ("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
    // A null intent is skipped after the log line; an activity-not-found error still reaches the
    // caller, which nativeOpenUrl and nativeSendMail catch.
    if (intent == null)
      return;
    context.startActivity (intent);
  }
}
