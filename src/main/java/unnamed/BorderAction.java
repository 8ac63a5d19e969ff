/*
 * Menu action for one border choice. The index picks a value and a label from FeatureFlags' border
 * tables, and the none-selected value goes back instead of setting a border.
 */
package unnamed;

public class BorderAction
implements Action {
	private final int index;

	public BorderAction(int index) {
		this.index = index;
	}

	@Override
	public void execute() {
		if (FeatureFlags.getBorderValues()[this.index].equals(LocaleStrings.noneSelectedLabel)) {
			FeatureFlags.goBack();
		} else {
			EditController.document.setBorder(FeatureFlags.getBorderValues()[this.index]);
		}
	}

	@Override
	public String getLabel() {
		return FeatureFlags.getBorderLabels()[this.index];
	}
}
