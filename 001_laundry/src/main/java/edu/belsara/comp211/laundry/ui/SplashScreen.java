package edu.belsara.comp211.laundry.ui;

import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JWindow;

/**
 * A window showing the application's name for a while before the
 * application starts.
 * 
 */

public class SplashScreen {

	private final int millis;

	public SplashScreen(int pMillis) {
		millis = pMillis;
	}

	/**
	 * Shows the splash window, waits, then closes it.
	 */
	
	public void showSplash() {
		JWindow window = new JWindow();
		JLabel label = new JLabel(Application.getResourceAsString("appName"), JLabel.CENTER);
		label.setFont(new Font(Font.SERIF, Font.BOLD, 30));
		label.setBorder(BorderFactory.createEmptyBorder(40, 60, 40, 60));
		window.add(label);
		window.pack();
		// null centers the window on the screen.
		window.setLocationRelativeTo(null);
		window.setVisible(true);
		try {
			// Blocks the calling thread for millis. Called on the Swing event thread, it would
			// stall painting for that time.
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// Restores the interrupt flag so the caller can still see it. The window is closed
			// either way.
			Thread.currentThread().interrupt();
		}
		window.dispose();
	}
}
