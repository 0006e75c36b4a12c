// Stand-in for Facebook's like button: a click toggles the like of its object.
package com.facebook.share.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.facebook.FacebookException;
import com.facebook.share.internal.LikeActionController;

public class LikeView extends Button {
	public enum Style { BOX_COUNT }

	public enum AuxiliaryViewPosition { INLINE }

	public enum ObjectType { PAGE }

	private String objectId;
	private ObjectType objectType;

	public LikeView(Context context) {
		super(context);
		setText("Like");
		setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (objectId == null)
					return;
				LikeActionController.getControllerForObjectId(objectId, objectType,
						new LikeActionController.CreationCallback() {
							public void onComplete(LikeActionController controller, FacebookException error) {
								controller.toggleLike(getContext());
								setText(controller.isObjectLiked() ? "Liked" : "Like");
							}
						});
			}
		});
	}

	/**
	 * This and the next setter ignore their argument; the SDK's LikeView changes its layout with
	 * them.
	 */
	public void setLikeViewStyle(Style style) {
	}

	public void setAuxiliaryViewPosition(AuxiliaryViewPosition position) {
	}

	public void setObjectIdAndType(String objectId, ObjectType objectType) {
		this.objectId = objectId;
		this.objectType = objectType;
	}

	public String getObjectId() {
		return objectId;
	}
}
