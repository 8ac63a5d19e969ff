/*
 * Menu action for one rotation choice from FeatureFlags' tables; value -1 goes back, and any other
 * value rotates the document by it.
 */
package unnamed;

public class RotationAction
implements Action {
	private final int index;

	public RotationAction(int index) {
		this.index = index;
	}

	@Override
	public void execute() {
		if (FeatureFlags.getRotationValues()[this.index] == -1) {
			FeatureFlags.goBack();
		} else {
			EditController.document.rotate(FeatureFlags.getRotationValues()[this.index]);
		}
	}

	@Override
	public String getLabel() {
		return FeatureFlags.getRotationLabels()[this.index];
	}
}
