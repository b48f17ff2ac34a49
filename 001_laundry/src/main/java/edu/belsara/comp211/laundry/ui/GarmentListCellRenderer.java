/*
 * Renders every list entry with one shared panel holding a single label. A Garment is shown as a
 * 12-point serif caption of its adjective plus lowercase class name, with an icon loaded from a
 * resources path built from those same two parts. Any other value becomes a bold row of equals
 * signs with no icon. The panel is reset and returned for each cell and takes the list's colors
 * every time.
 */
package edu.belsara.comp211.laundry.ui;

import edu.belsara.comp211.laundry.garment.Garment;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * Used to render garments in a list cell. Each Garment gets a separate cell,
 * with an icon plus a description.
 * 
 * 
 */

final class GarmentListCellRenderer extends JPanel implements ListCellRenderer {

	private static final int LIST_CELL_ICON_SIZE = 75;

	private JLabel descLabel = new JLabel();

	public GarmentListCellRenderer() {
		super(new BorderLayout());
		add(descLabel, BorderLayout.CENTER);
		setBorder(new CompoundBorder(new LineBorder(Color.BLACK, 1),
				new EmptyBorder(1, 1, 1, 1)));
		// Without opacity the panel would not paint the background color set in adjustColors.
		setOpaque(true);
	}

	@Override
	public Component getListCellRendererComponent(JList list,
			Object value, int index, boolean isSelected, boolean cellHasFocus) {
		// Null fails instanceof, so null entries in the list also take the separator branch.
		if (value instanceof Garment) {
			Garment garment = (Garment) value;
			String description = garment.adjective() + " "
					+ garment.getClass().getSimpleName().toLowerCase();
			descLabel.setFont(new Font(Font.SERIF, Font.PLAIN, 12));
			descLabel.setText(description);
			descLabel.setIcon(getImageIcon(garment, LIST_CELL_ICON_SIZE));
		} else {
			descLabel.setFont(new Font(Font.SERIF, Font.BOLD, 30));
			// The label is shared by all cells, so the icon from an earlier garment cell must be
			// cleared here.
			descLabel.setIcon(null);
			descLabel.setText("=======");
		}
		descLabel.setHorizontalAlignment(SwingConstants.CENTER);
		descLabel.setVerticalTextPosition(SwingConstants.BOTTOM);
		descLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		// The list's normal background and foreground are used whatever isSelected and
		// cellHasFocus are, so selected cells look like the rest.
		adjustColors(list.getBackground(), list.getForeground(), this,
				descLabel);
		// The same panel instance is returned for every row, so every label property used above is
		// set again on each call.
		return this;
	}

	private void adjustColors(Color bg, Color fg, Component... components) {
		for (Component c : components) {
			c.setForeground(fg);
			c.setBackground(bg);
		}
	}

	private Icon getImageIcon(Garment garment, int size) {
		// For example, a Shirt whose adjective is white gives resources/shirt/white.png, resolved
		// relative to this class's package.
		String imagePath = "resources/"
				+ garment.getClass().getSimpleName().toLowerCase() + "/"
				+ garment.adjective() + ".png";
		URL imageResource = getClass().getResource(imagePath);
		if (imageResource != null) {
			return new ImageIcon(imageResource); // TODO scale image to proper
			// size
		} else {
			// The fallback for a Shirt is resources/shirt/default.png.
			String defaultImagePath = "resources/"
					+ garment.getClass().getSimpleName().toLowerCase()
					+ "/default.png";
			return new ImageIcon(getClass().getResource(defaultImagePath));
		}
	}
}
