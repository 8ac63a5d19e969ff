/*
 * Menu action for one sharpness choice from FeatureFlags' tables; value -1 goes back, and any
 * other value becomes the document's sharpness.
 */
package unnamed;

public class SharpnessAction
implements Action {
	private final int index;

	public SharpnessAction(int index) {
		this.index = index;
	}

	@Override
	public void execute() {
		if (FeatureFlags.getSharpnessValues()[this.index] == -1) {
			FeatureFlags.goBack();
		} else {
			EditController.document.setSharpness(FeatureFlags.getSharpnessValues()[this.index]);
		}
	}

	@Override
	public String getLabel() {
		return FeatureFlags.getSharpnessLabels()[this.index];
	}
}
