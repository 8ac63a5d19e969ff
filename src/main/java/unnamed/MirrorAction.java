package unnamed;

public class MirrorAction
implements Action {
	private final int index;

	public MirrorAction(int index) {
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
