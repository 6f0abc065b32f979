/*
 * Contract for a UI panel: toggle visibility, expose its Model, refresh.
 */
package app.ui.panel;

import app.ui.model.Model;

public interface Panel {
	public void setVisible(boolean isVisible);
	public Model getModel();
	public void refresh();
}
