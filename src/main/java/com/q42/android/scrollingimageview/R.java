package com.q42.android.scrollingimageview;

/**
 * Resource ids used by the scrolling image view library.
 */
public final class R {

	private R() {
	}

	public static final class attr {
		private attr() {
		}

		public static final int initialState = 0x7f020095;

		public static final int randomness = 0x7f0200f9;

		public static final int sceneLength = 0x7f0200fd;

		public static final int speed = 0x7f020109;

		public static final int src = 0x7f02010e;
	}

	public static final class id {
		private id() {
		}

		public static final int started = 0x7f070087;
		public static final int stopped = 0x7f070088;
	}

	public static final class styleable {
		private styleable() {
		}

		public static final int ParallaxView_initialState = 0;

		public static final int ParallaxView_randomness = 1;

		public static final int ParallaxView_sceneLength = 2;

		public static final int ParallaxView_speed = 3;

		public static final int ParallaxView_src = 4;

		public static final int[] ParallaxView = { 0x7f020095, 0x7f0200f9,
				0x7f0200fd, 0x7f020109, 0x7f02010e };
	}
}
