package edu.belsara.comp211.laundry.ui;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * Sets texts that mark their mnemonic letter with '&amp;', e.g. "&amp;Next
 * Command".
 * 
 */

public final class MnemonicHelper {

	private MnemonicHelper() {
	}

	/**
	 * Sets the text without the mark, and the marked letter as mnemonic.
	 * 
	 * @param pButton
	 *            the button or menu item to configure
	 * @param pText
	 *            the text, with at most one '&amp;' before a letter
	 */
	
	public static void configureTextAndMnemonic(AbstractButton pButton, String pText) {
		// Only the first '&' counts.
		int index = pText.indexOf('&');
		// An '&' as the last character has no letter after it, so the text is used unchanged, '&'
		// and all.
		if (index >= 0 && index < pText.length() - 1) {
			pButton.setText(pText.substring(0, index) + pText.substring(index + 1));
			pButton.setMnemonic(pText.charAt(index + 1));
			// After the '&' is removed, the marked letter sits at index. For example, "&Next"
			// shows "Next" with the letter at 0 underlined.
			pButton.setDisplayedMnemonicIndex(index);
		} else {
			pButton.setText(pText);
		}
	}

	public static JMenu createMenu(String pText) {
		JMenu menu = new JMenu();
		configureTextAndMnemonic(menu, pText);
		return menu;
	}

	/**
	 * Creates a menu item and adds it to the menu.
	 */
	
	public static JMenuItem createMenuItem(JMenu pMenu, String pText) {
		JMenuItem item = new JMenuItem();
		configureTextAndMnemonic(item, pText);
		pMenu.add(item);
		return item;
	}
}
