package edu.belsara.comp211.laundry.ui;

import java.awt.Window;

import javax.swing.JOptionPane;

/**
 * The about dialog of the application.
 * 
 */

public final class AboutBox {

	/**
	 * Made when the class loads. The private constructor keeps this the only instance.
	 */
	private static final AboutBox ONLY = new AboutBox();

	private AboutBox() {
	}

	public static AboutBox getInstance() {
		return ONLY;
	}

	/**
	 * Shows the about dialog over the owner window.
	 * 
	 * @param pOwner
	 *            the window to center on
	 */
	
	public void show(Window pOwner) {
		// Both strings are read from the bundle each time the dialog opens.
		JOptionPane.showMessageDialog(pOwner, Application.getResourceAsString("about.text"),
				Application.getResourceAsString("about.title"), JOptionPane.INFORMATION_MESSAGE);
	}
}
