// Stand-in for the Techne framework class techne.control.description.command.CommandButton (not
// served by any registry): a labelled button of a prompt.
package techne.control.description.command;

public class CommandButton {

	private final String label;

	public CommandButton(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}
}
