/*
 * Menu action for one image effect, picked by index from FeatureFlags' effect codes and labels.
 * Code -1 goes back, codes 11, 12 and 13 call changeRGB with 0, 1 and 2, and any other code is
 * passed to setEffect.
 */
package unnamed;

public class ImageStyleAction
implements Action {
	private final int index;

	public ImageStyleAction(int index) {
		this.index = index;
	}

	@Override
	public void execute() {
		if (FeatureFlags.getEffectCodes()[this.index] == -1) {
			FeatureFlags.goBack();
		} else if (FeatureFlags.getEffectCodes()[this.index] == 11) {
			EditController.document.changeRGB((byte)0);
		} else if (FeatureFlags.getEffectCodes()[this.index] == 12) {
			EditController.document.changeRGB((byte)1);
		} else if (FeatureFlags.getEffectCodes()[this.index] == 13) {
			EditController.document.changeRGB((byte)2);
		} else {
			EditController.document.setEffect(FeatureFlags.getEffectCodes()[this.index]);
		}
	}

	@Override
	public String getLabel() {
		return FeatureFlags.getEffectLabels()[this.index];
	}
}
