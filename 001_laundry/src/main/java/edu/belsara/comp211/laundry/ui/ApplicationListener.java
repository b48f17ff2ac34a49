package edu.belsara.comp211.laundry.ui;

import java.util.EventListener;

/**
 * Listener interface for receiving notifications from our application. Used to
 * abstract various phases in the setup and execution of the application in a
 * reusable way.
 */
public interface ApplicationListener extends EventListener {

    /**
     * Called when the application has finished initializing.
     */
    
	void applicationDidInit();

	/**
	 * Called before exiting when the application gives any registered listeners
	 * an opportunity to veto termination.
	 * 
	 * @return true if exiting is allowed, false otherwise.
	 */
	
	boolean canApplicationExit();

	
	/**
	 * Called before the application begins termination
	 */
	
	void applicationExiting();
}
