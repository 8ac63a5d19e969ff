package unnamed;

public class FeatureFlags$3
implements Action {
	private final int index;

	public FeatureFlags$3(int index) {
		this.index = index;
	}

	@Override
	public void execute() {
		// A value of -1 goes back instead of mirroring. Any other value goes to flip.
		if (FeatureFlags.getMirrorValues()[this.index] == -1) {
			FeatureFlags.goBack();
		} else {
			EditController.document.flip(FeatureFlags.getMirrorValues()[this.index]);
		}
	}

	@Override
	public String getLabel() {
		return FeatureFlags.getMirrorLabels()[this.index];
	}
}
