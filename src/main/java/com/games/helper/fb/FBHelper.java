/*
 * Bridges the Facebook SDK to Cocos2d-x native code through a lazily created singleton. init must
 * run first: it stores the activity, creates the shared CallbackManager and registers the login
 * callback. Static entry points start login, game request dialogs and the like box. Each SDK
 * result goes through a javaOn method, which moves to the GL thread before calling the matching
 * native on method. The activity must forward onActivityResult, so that login and dialog results
 * reach their callbacks.
 */
package com.games.helper.fb;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.internal.LikeActionController;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.widget.GameRequestDialog;
import com.facebook.share.widget.LikeView;

import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FBHelper {
  private static final String LOG_TAG = "FaceBookUtil";

  private static final List<String> PERMISSIONS = Arrays.asList("publish_actions");
  private static ProgressDialog mprogress = null;
  private static int typeAuth = 2;
  public static final int AUTH_FRIENDS_LEADERBOARD_ACTIVITY_CODE = 102;
  public static final int AUTH_PUBLISH_ACTIONS_SCORES_ACTIVITY_CODE = 103;
  /**
   * The %s is replaced with a user id by getUrlAvatar.
   */
  public static final String URL_GET_AVATAR = "https://graph.facebook.com/%s/picture?type=large&width=200&height=200";
  private int mScoreSubmit;
  private static IFBSubmitScoreCallback mSendListener;
  interface FriendsLoadedCallback {
    void afterFriendsLoaded();
  }

  /**
   * Set only by init; every static entry point reads it through getInstance, so any call made
   * before init meets a null activity.
   */
  private Activity mContext = null;
  private IFBCallback mCallbackLogin = null;
  private static FBHelper mInstance = null;

  /**
   * Shared by the login callback and every game request dialog; it delivers results only when
   * onActivityResult forwards them.
   */
  private CallbackManager mCallbackManager = null;
  private ProfileTracker mProfileTracker = null;
  private LikeActionController likeActionController = null;
  private LikeButtonFbReceiver broadcastReceiver = null;
  /**
   * Container for the like box. It is built on the first show and afterwards only made visible or
   * hidden.
   */
  private static RelativeLayout mBgLikeView = null;

  private FBHelper()
  {
  }

  /**
   * Creates the instance on the first call and returns that same object afterwards, so state set
   * by init is seen by the static methods.
   */
  public static FBHelper getInstance()
  {
    if(mInstance == null)
    {
      mInstance = new FBHelper();
    }
    return mInstance;
  }

  public void init(Activity act, Bundle savedInstanceState)
  {

    mContext = act;
    FacebookSdk.sdkInitialize(act.getApplicationContext());
    mCallbackManager = CallbackManager.Factory.create();

    // NATIVE_WITH_FALLBACK uses the installed Facebook app when it is available and falls back to
    // a web dialog.
    LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK);
    LoginManager.getInstance().registerCallback(mCallbackManager,
        new FacebookCallback<LoginResult>() {
          @Override
          public void onSuccess(LoginResult loginResult) {
            // The profile can still be loading just after login. In that case a ProfileTracker,
            // which starts tracking when it is created, reports the login once a profile arrives
            // and then stops.
            Profile pf = Profile.getCurrentProfile();
            if (pf == null) {
              mProfileTracker = new ProfileTracker() {
                @Override
                protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                  if (currentProfile != null) {
                    // On this path the token comes from the current AccessToken; the direct path
                    // uses the token in loginResult. Every path sends an empty email.
                    javaOnLogin(1, currentProfile.getId(), AccessToken.getCurrentAccessToken().getToken(), currentProfile.getName(), "");
                  } else {
                    javaOnLogin(0, "", "", "", "");
                  }
                  mProfileTracker.stopTracking();
                }
              };
            } else {
              javaOnLogin(1, pf.getId(), loginResult.getAccessToken().getToken(), pf.getName(), "");
            }
          }

          @Override
          public void onCancel() {
            // when cancel login, report a failed login with empty params
            javaOnLogin(0, "", "", "", "");
          }

          @Override
          public void onError(FacebookException e) {
            // when get error
            javaOnLogin(0, "", "", "", "");
          }
        });
  }

  /**
   * Without this forwarding, the login and game request callbacks never fire.
   */
  public void onActivityResult(int requestCode, int resultCode,
                               Intent data) {
    if (mCallbackManager != null) {
      mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }
  }



  /**
   * Does nothing when listener is null. Otherwise it asks for public_profile and user_friends, and
   * the result arrives through the callback registered in init.
   */
  public void login(IFBCallback listener) {
    if(null != listener) {
      mCallbackLogin = listener;
      LoginManager.getInstance().logInWithReadPermissions(mContext, Arrays.asList("public_profile", "user_friends"));
    }
  }

  /**
   * Clears any stored listener, then starts the same login request as the instance version.
   */
  public static void login() {
    FBHelper.getInstance().mCallbackLogin = null;
    LoginManager.getInstance().logInWithReadPermissions(FBHelper.getInstance().mContext, Arrays.asList("public_profile", "user_friends"));
  }

  /**
   * True whenever the SDK currently holds an access token.
   */
  public static boolean isLogin() {
    return AccessToken.getCurrentAccessToken() != null;
  }

  public static void appInvite() {

  }

  /**
   * Sends a request with a fixed message and data. If the dialog cannot show, no native callback
   * is made. A success with a result passes its recipient ids on; cancel, error and a null result
   * pass null, which javaOnGameinvite turns into an empty string.
   */
  public static void gameInvite() {
    GameRequestContent.Builder builder = new GameRequestContent.Builder();
    builder.setMessage("Play with me");
    builder.setData("Play with me");
    GameRequestContent gameRequestContent = builder.build();
    GameRequestDialog requestDialog = new GameRequestDialog(FBHelper.getInstance().mContext);
    if (requestDialog.canShow(gameRequestContent)) {
      requestDialog.registerCallback(FBHelper.getInstance().mCallbackManager, new FacebookCallback<GameRequestDialog.Result>() {
        @Override
        public void onSuccess(GameRequestDialog.Result result) {
          if (result != null)
            FBHelper.getInstance().javaOnGameinvite(result.getRequestRecipients());
          else
            FBHelper.getInstance().javaOnGameinvite(null);
        }

        @Override
        public void onCancel() {
          FBHelper.getInstance().javaOnGameinvite(null);
        }

        @Override
        public void onError(FacebookException e) {
          FBHelper.getInstance().javaOnGameinvite(null);
        }
      });
      requestDialog.show(gameRequestContent);
    }
  }

  /**
   * Uses the same dialog flow as gameInvite, but reports through javaOnGameChallenge.
   */
  public static void gameChallenge(String monster_id, String program_id, int score) {
    GameRequestContent.Builder builder = new GameRequestContent.Builder();
    builder.setMessage("Play with me");
    builder.setData("Play with me");
    GameRequestContent gameRequestContent = builder.build();
    GameRequestDialog requestDialog = new GameRequestDialog(FBHelper.getInstance().mContext);
    if (requestDialog.canShow(gameRequestContent)) {
      requestDialog.registerCallback(FBHelper.getInstance().mCallbackManager, new FacebookCallback<GameRequestDialog.Result>() {
        @Override
        public void onSuccess(GameRequestDialog.Result result) {
          if (result != null)
            FBHelper.getInstance().javaOnGameChallenge(result.getRequestRecipients());
          else
            FBHelper.getInstance().javaOnGameChallenge(null);
        }

        @Override
        public void onCancel() {
          FBHelper.getInstance().javaOnGameChallenge(null);
        }

        @Override
        public void onError(FacebookException e) {
          FBHelper.getInstance().javaOnGameChallenge(null);
        }
      });
      requestDialog.show(gameRequestContent);
    }
  }

  /**
   * Runs on the UI thread because it creates and changes views. The first show builds a page like
   * box. Later shows only make the container visible again. A hide sets the container to GONE, and
   * both later shows and hides unregister any receiver that is registered.
   */
  public static void likeFB(final boolean isShow, final String likeURLString) {
    FBHelper.getInstance().mContext.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (isShow) {
          if (mBgLikeView == null) {
            DisplayMetrics metrics = new DisplayMetrics();
            FBHelper.getInstance().mContext.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            LikeView layLike = new LikeView(FBHelper.getInstance().mContext);
            layLike.setLikeViewStyle(LikeView.Style.BOX_COUNT);
            layLike.setAuxiliaryViewPosition(LikeView.AuxiliaryViewPosition.INLINE);
            // Copied into a final local so the creation callback below can capture it.
            final String objectId = likeURLString;
            layLike.setObjectIdAndType(objectId, LikeView.ObjectType.PAGE);
            // The controller arrives asynchronously, so the receiver for its update, error and
            // reset broadcasts is registered only inside this callback, after the view has been
            // added.
            LikeActionController.getControllerForObjectId(objectId, LikeView.ObjectType.PAGE, new LikeActionController.CreationCallback() {
              @Override
              public void onComplete(LikeActionController likeActionController, FacebookException e) {
                if (likeActionController != null) {
                  FBHelper.getInstance().likeActionController = likeActionController;
                  FBHelper.getInstance().broadcastReceiver = new LikeButtonFbReceiver(objectId, FBHelper.getInstance().likeActionController);
                  LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(FBHelper.getInstance().mContext);
                  IntentFilter filter = new IntentFilter();
                  filter.addAction(LikeActionController.ACTION_LIKE_ACTION_CONTROLLER_UPDATED);
                  filter.addAction(LikeActionController.ACTION_LIKE_ACTION_CONTROLLER_DID_ERROR);
                  filter.addAction(LikeActionController.ACTION_LIKE_ACTION_CONTROLLER_DID_RESET);
                  localBroadcastManager.registerReceiver(FBHelper.getInstance().broadcastReceiver, filter);
                }
              }
            });

            mBgLikeView = new RelativeLayout(FBHelper.getInstance().mContext);
            mBgLikeView.setGravity(Gravity.CENTER);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                metrics.widthPixels,
                metrics.heightPixels * 240 / 480);
            params.gravity = Gravity.CENTER;
            params.topMargin = 50;

            RelativeLayout.LayoutParams paramLike = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            paramLike.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // The like box is centered horizontally at the bottom of the container.
            paramLike.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            // add like control to bg
            mBgLikeView.addView(layLike, paramLike);

            // Overlays the container on top of the activity's existing content.
            FBHelper.getInstance().mContext.addContentView(mBgLikeView, params);
          } else {
            mBgLikeView.setVisibility(View.VISIBLE);
            if (FBHelper.getInstance().broadcastReceiver != null) {
              LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(FBHelper.getInstance().mContext);
              localBroadcastManager.unregisterReceiver(FBHelper.getInstance().broadcastReceiver);
              FBHelper.getInstance().broadcastReceiver = null;
            }
          }
        } else {
          if (mBgLikeView != null)
            mBgLikeView.setVisibility(View.GONE);
          if (FBHelper.getInstance().broadcastReceiver != null) {
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(FBHelper.getInstance().mContext);
            localBroadcastManager.unregisterReceiver(FBHelper.getInstance().broadcastReceiver);
            FBHelper.getInstance().broadcastReceiver = null;
          }
        }

      }
    });

  }

  public static void getScores() {

  }

  public static void submitScore(int score) {

  }

  public static void submitAchievement(String achievement) {

  }

  /**
   * Clears the SDK login state; no native callback is made.
   */
  public static void logOut(Activity act) {
    LoginManager.getInstance().logOut();
  }

  /**
   * Get avatar url of a user
   */
  public static String getUrlAvatar(String user) {
    // Substitutes the user id for the %s in URL_GET_AVATAR.
    return String.format(URL_GET_AVATAR, user);
  }

  // check status of permission
  private static boolean checkHasGrandPermission(JSONArray permissions_data, String permission) {
    if (permissions_data == null || permission == null) return false;
    for (int i = 0; i < permissions_data.length(); i++){
      try {
        JSONObject per = permissions_data.getJSONObject(i);
        if (per.getString("permission").compareTo(permission) == 0){
          return (per.getString("status").compareTo("granted") == 0);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }

    }
    return false;
  }

  /**
   * Posts to the main looper with a 50 ms delay, then moves to the GL thread. mContext must be a
   * Cocos2dxActivity, or the cast throws ClassCastException.
   */
  public void javaOnLogin(final int state, final String fbId, final String fbToken, final String name,final String email){
    final Handler handler = new Handler(FBHelper.getInstance().mContext.getMainLooper());
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        ((Cocos2dxActivity) FBHelper.getInstance().mContext).runOnGLThread(new Runnable() {
          @Override
          public void run() {
            FBHelper.this.onLogin(state, fbId, fbToken, name, email);
          }
        });
      }
    }, 50);

  }

  public void javaOnAppinvite(final boolean status){
    ((Cocos2dxActivity) FBHelper.getInstance().mContext).runOnGLThread(new Runnable() {
      @Override
      public void run() {
        FBHelper.this.onAppinvite(status);
      }
    });
  }

  /**
   * Joins the ids with a trailing '|' after each one: ["11","22"] becomes "11|22|". A null or
   * empty list sends "".
   */
  public void javaOnGameinvite(final List<String> listFr){
    ((Cocos2dxActivity) FBHelper.getInstance().mContext).runOnGLThread(new Runnable() {
      @Override
      public void run() {
        if (listFr != null && listFr.size() != 0) {
          StringBuilder strBuider = new StringBuilder("");
          for (String item: listFr){
            strBuider.append(item).append("|");
          }

          FBHelper.this.onGameinvite(strBuider.toString());
        } else {
          FBHelper.this.onGameinvite("");
        }
      }
    });
  }

  public void javaOnGameChallenge(final List<String> listFr){
    ((Cocos2dxActivity) FBHelper.getInstance().mContext).runOnGLThread(new Runnable() {
      @Override
      public void run() {
        // Uses the same encoding as javaOnGameinvite: each id is followed by '|', and an empty or
        // null list sends "".
        if (listFr != null && listFr.size() != 0) {
          StringBuilder strBuider = new StringBuilder("");
          for (String item: listFr){
            strBuider.append(item).append("|");
          }
          FBHelper.this.onGameChallenge(strBuider.toString());
        } else {
          FBHelper.this.onGameChallenge("");
        }
      }
    });
  }

  /**
   * Moves the like state to the GL thread before calling onLike.
   */
  public void javaOnlike(final boolean isLike){
    ((Cocos2dxActivity) FBHelper.getInstance().mContext).runOnGLThread(new Runnable() {
      @Override
      public void run() {
        FBHelper.this.onLike(isLike);
      }
    });
  }



  /**
   * Implemented in native code. The javaOn wrappers above call onLogin through onLike on the GL
   * thread.
   */
  public native void onLogin(int state, String fbId, String fbToken, String name, String email);
  public native void onAppinvite(boolean status);
  public native void onGameinvite(String listFriendsInvited);
  public native void onGameChallenge(String listFr);
  public native void onLike(boolean isLike);
  public native void onGetScores(int score, String from);
  public native void onSubmitScore(int score);

}
