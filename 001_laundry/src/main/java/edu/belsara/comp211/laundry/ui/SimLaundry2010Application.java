package edu.belsara.comp211.laundry.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * The launch class for the SimLaundry2010 application. Sets up the user
 * interface and displays the initial splash screen.
 * 
 */

public final class SimLaundry2010Application extends Application {

	/**
	 * Main entry point for the application. Takes care of displaying the splash
	 * screen and getting the main application up and running.
	 * 
	 * @param args
	 *            command-line arguments
	 */
	
	public static void main(String[] args) {
		// Shown before the application starts, so the main frame appears only after the splash.
		new SplashScreen(1500).showSplash();

		new SimLaundry2010Application().start();
	}

	/**
	 * Returns the running application
	 * 
	 * @return the application's singleton instance
	 */
	
	public static SimLaundry2010Application getInstance() {
		// The cast holds only when this class was the one started.
		return (SimLaundry2010Application) Application.getInstance();
	}

	@Override
	public String getName() {
		return getResourceAsString("appName");
	}

	@Override
	protected void init() {
		JFrame frame = new JFrame(getResourceBundle().getString("frame.title"));
		frame.setIconImage(new ImageIcon(getClass().getResource(
				"resources/simlaundry2010.gif")).getImage());
		// Closing the window is routed through exit() below, so listeners can refuse termination
		// instead of the frame closing on its own.
		frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

		frame.addWindowListener(new WindowAdapter() {

			/**
			 * Invoked when the user attempts to close the application from the
			 * title bar.
			 */
			
			@Override
			public void windowClosing(WindowEvent e) {
				exit();
			}
		});

		// The controller is created before the frame is centred and shown, so it can fill the
		// frame's contents first.
		new LaundryController(frame);
		// Centring with a null component places the frame in the middle of the screen.
		frame.setLocationRelativeTo(null);
		frame.setResizable(false);
		frame.setVisible(true);
	}
}
