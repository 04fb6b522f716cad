// Stand-in for the Techne framework class techne.control.description.response.EventResponse (not
// served by any registry): an event response that can prompt the user.
package techne.control.description.response;

import techne.control.description.command.CommandButton;

public class EventResponse extends DescriptionResponse {

	public void addPromptCommand(String message, CommandButton confirm, CommandButton cancel) {
		addCommand("prompt", message, confirm, cancel);
	}
}
