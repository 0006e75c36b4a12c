// Stand-in for Facebook's sign-in service: starts the Facebook login screen, whose answer (extras
// user_id, user_name, access_token) comes back through the CallbackManager.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {
	public static final String ACTION_LOGIN = "com.facebook.LOGIN";
	public static final int REQUEST_CODE = 64206;
	private static LoginManager instance;
	private LoginBehavior loginBehavior;

	public static LoginManager getInstance() {
		if (instance == null)
			instance = new LoginManager();
		return instance;
	}

	public void setLoginBehavior(LoginBehavior behavior) {
		loginBehavior = behavior;
	}

	/**
	 * Casts to CallbackManager.Impl, so any other manager throws ClassCastException; the SDK's
	 * LoginManager checks the type and throws FacebookException instead.
	 */
	public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
		((CallbackManager.Impl) callbackManager).registerCallback(REQUEST_CODE, new CallbackManager.Callback() {
			public boolean onActivityResult(int resultCode, Intent data) {
				if (resultCode != Activity.RESULT_OK) {
					callback.onCancel();
					return true;
				}
				final String id = data == null ? null : data.getStringExtra("user_id");
				final String name = data == null ? null : data.getStringExtra("user_name");
				String token = data == null ? null : data.getStringExtra("access_token");
				if (id == null || token == null) {
					callback.onError(new FacebookException("login answer without user or token"));
					return true;
				}
				AccessToken accessToken = new AccessToken(token);
				AccessToken.setCurrentAccessToken(accessToken);
				callback.onSuccess(new LoginResult(accessToken));
				// The profile is loaded a moment after the login.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					public void run() {
						Profile.setCurrentProfile(new Profile(id, name));
					}
				});
				return true;
			}
		});
	}

	public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
		activity.startActivityForResult(new Intent(ACTION_LOGIN)
				.putStringArrayListExtra("permissions", new ArrayList<>(permissions))
				.putExtra("login_behavior", String.valueOf(loginBehavior)), REQUEST_CODE);
	}

	public void logOut() {
		AccessToken.setCurrentAccessToken(null);
		Profile.setCurrentProfile(null);
	}
}
