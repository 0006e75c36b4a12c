// Stand-in for the content of a Facebook game request.
package com.facebook.share.model;

/**
 * Keeps only message and data; the SDK's content also has a title and recipients.
 */
public final class GameRequestContent {
	private final String message;
	private final String data;

	private GameRequestContent(Builder builder) {
		message = builder.message;
		data = builder.data;
	}

	public String getMessage() {
		return message;
	}

	public String getData() {
		return data;
	}

	public static class Builder {
		private String message;
		private String data;

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setData(String data) {
			this.data = data;
			return this;
		}

		public GameRequestContent build() {
			return new GameRequestContent(this);
		}
	}
}
