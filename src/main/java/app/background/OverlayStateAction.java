package app.background;

import com.raltelix.android.services.OverlayService;

/** Launches a search for the overlay's current number. */
public final class OverlayStateAction implements kotlin.jvm.functions.Function0 {
	public final int kind;
	public final OverlayService service;

	/**
	 * The kind value selects a switch branch in invoke, but both branches do the same thing.
	 */
	public OverlayStateAction(OverlayService overlayService, int kind) {
		this.kind = kind;
		this.service = overlayService;
	}

	@Override
	public final Object invoke() {
		kotlin.Unit unit = kotlin.Unit.INSTANCE;
		OverlayService overlayService = this.service;
		switch (this.kind) {
			case 0:
				// Passes the current value of numberState, so it may be null if
				// the state holds no number.
				overlayService.launchSearch(overlayService.numberState.getValue());
				return unit;
			default:
				overlayService.launchSearch(overlayService.numberState.getValue());
				return unit;
		}
	}
}
