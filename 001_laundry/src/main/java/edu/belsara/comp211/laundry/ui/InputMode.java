package edu.belsara.comp211.laundry.ui;

/**
 * Enumeration used to indicate the type of input mode, either reading from a
 * file or entered dynamically at the GUI terminal-style input pane
 * 
 * 
 */
public enum InputMode {
	/**
	 * Names are capitalised like the two sources they stand for; changing them changes valueOf and
	 * name results.
	 */
	File, GUI
}
