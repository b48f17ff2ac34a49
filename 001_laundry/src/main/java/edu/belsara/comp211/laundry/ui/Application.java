package edu.belsara.comp211.laundry.ui;

import java.util.LinkedList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.SwingUtilities;

/**
 * Base of a Swing application: holds the running instance, its resource
 * bundle and its listeners.
 * 
 */

public abstract class Application {

	/**
	 * Base name of the bundle holding the application's strings.
	 */
	
	private static final String BUNDLE_NAME = "edu.belsara.comp211.laundry.ui.resources.SimLaundry2010";

	/**
	 * Null until start runs. Calling start on another application replaces it.
	 */
	private static Application instance;

	private final List<ApplicationListener> listeners = new LinkedList<ApplicationListener>();

	/**
	 * Returns the started application
	 * 
	 * @return the application that start was last called on
	 */
	
	public static Application getInstance() {
		return instance;
	}

	public ResourceBundle getResourceBundle() {
		// Looked up on every call. ResourceBundle caches bundles it has already loaded.
		return ResourceBundle.getBundle(BUNDLE_NAME);
	}

	/**
	 * Reads a string from the bundle. It works before any application is
	 * started, so the splash screen can use it.
	 * 
	 * @param pKey
	 *            key of the string
	 * @return the string for the key
	 */
	
	public static String getResourceAsString(String pKey) {
		// Throws MissingResourceException when the bundle or the key is absent.
		return ResourceBundle.getBundle(BUNDLE_NAME).getString(pKey);
	}

	public void addApplicationListener(ApplicationListener pListener) {
		listeners.add(pListener);
	}

	/**
	 * Makes this the running application, then runs init on the Swing event
	 * thread and tells the listeners.
	 */
	
	public void start() {
		// Set before invokeLater, so init and the listeners already see this as the instance.
		instance = this;
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				init();
				// Listeners added after start, but before this runs on the event thread, are told
				// too.
				for (ApplicationListener loopListener : listeners) {
					loopListener.applicationDidInit();
				}
			}
		});
	}

	/**
	 * Exits when every listener allows it, after telling them.
	 */
	
	public void exit() {
		// One refusal stops the exit before any listener hears applicationExiting.
		for (ApplicationListener loopListener : listeners) {
			if (!loopListener.canApplicationExit()) {
				return;
			}
		}
		for (ApplicationListener loopListener : listeners) {
			loopListener.applicationExiting();
		}
		System.exit(0);
	}

	public abstract String getName();

	protected abstract void init();
}
