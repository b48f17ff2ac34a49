/*
 * Runs a small Swing window for producing puzzle text. A combo box chooses a source file whose
 * lines are loaded, and a spinner picks a puzzle number within those lines. Generate writes the
 * chosen puzzle into a text area, and Save writes that text to a file the user picks. Loading a
 * file also replaces the spinner's model, so its range follows the number of lines.
 */
package edu.belsara.comp211.sudoku.generate;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.SpinnerListModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;

public class GeneratePuzzleApp extends javax.swing.JFrame {

	private static final long serialVersionUID = 4873405377477651934L;
	private JPanel ctrlPnl;
	private JScrollPane jScrollPane1;
	private JButton saveBtn;
	private JButton generateBtn;
	private JSpinner idxSpn;
	private JComboBox filesCBx;
	private JTextArea displayTA;

	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				GeneratePuzzleApp inst = new GeneratePuzzleApp();
				inst.start();
			}
		});
	}

	public GeneratePuzzleApp() {
		super();
		// initGUI must run first, because loadFile sets the spinner's model and the spinner exists
		// only after initGUI.
		initGUI();
		// Centred once initGUI has sized the frame.
		this.setLocationRelativeTo(null);
		loadFile(filesCBx.getSelectedItem().toString());
	}

	/**
	 * Field initializers run after super() and before the rest of the constructor body, so gen is
	 * set when the constructor calls loadFile even though these lines come later.
	 */
	private Vector<String> lines = new Vector<String>();
	private GeneratePuzzle gen = GeneratePuzzle.ONLY;

	public void start() {
		this.setVisible(true);
	}

	private void initGUI() {
		try {
			// Closing disposes of the frame rather than ending the process.
			this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			this.setTitle("9x9 Sudoko puzzle generator");
			{
				ctrlPnl = new JPanel();
				getContentPane().add(ctrlPnl, BorderLayout.NORTH);
				{
					ComboBoxModel filesCBxModel = new DefaultComboBoxModel(new String[] { "0.txt",
							"1.txt", "2.txt", "3.txt", "5.txt" });
					filesCBx = new JComboBox();
					ctrlPnl.add(filesCBx);
					filesCBx.setModel(filesCBxModel);
					filesCBx.setToolTipText("Source file for different difficulty levels");
					filesCBx.addActionListener(new ActionListener() {
						@Override
						public void actionPerformed(ActionEvent evt) {
							System.out.println("filesCBx.actionPerformed, event=" + evt);
							loadFile(filesCBx.getSelectedItem().toString());
						}
					});
				}
				{
					generateBtn = new JButton();
					ctrlPnl.add(generateBtn);
					generateBtn.setText("Generate");
					generateBtn
							.setToolTipText("Generate a puzzle based on the given index, or randomly (0).");
					generateBtn.addActionListener(new ActionListener() {
						@Override
						public void actionPerformed(ActionEvent evt) {
							System.out.println("generateBtn.actionPerformed, event=" + evt);
							// The cast holds because loadFile has already swapped in a number
							// model by the time the button can be pressed; index 0 asks for a
							// random puzzle.
							displayTA.setText(gen.concatenateRows(gen.generatePuzzle(
									(Integer) idxSpn.getValue(), lines)));
						}
					});
				}
				{
					// The constructor's loadFile call replaces this string list model with a
					// number model before the window is shown.
					SpinnerListModel idxSpnModel = new SpinnerListModel(new String[] { "0" });
					idxSpn = new JSpinner();
					ctrlPnl.add(idxSpn);
					idxSpn.setModel(idxSpnModel);
				}
				{
					saveBtn = new JButton();
					ctrlPnl.add(saveBtn);
					saveBtn.setText("Save");
					saveBtn.addActionListener(new ActionListener() {
						@Override
						public void actionPerformed(ActionEvent evt) {
							System.out.println("saveBtn.actionPerformed, event=" + evt);
							// The chooser starts in the working directory and writes only when the
							// user approves; a failed write is shown.
							JFileChooser fc = new JFileChooser(System.getProperty("user.dir"));
							if (JFileChooser.APPROVE_OPTION == fc
									.showSaveDialog(GeneratePuzzleApp.this)
									&& !gen.saveFile(fc.getSelectedFile(), displayTA.getText()))
								JOptionPane.showMessageDialog(GeneratePuzzleApp.this,
										"Error saving file \"" + fc.getSelectedFile() + "\"");
						}
					});
				}
			}
			{
				jScrollPane1 = new JScrollPane();
				getContentPane().add(jScrollPane1, BorderLayout.CENTER);
				{
					displayTA = new JTextArea();
					jScrollPane1.setViewportView(displayTA);
					// A tab width of 2 keeps the tab-separated rows narrow.
					displayTA.setTabSize(2);
				}
			}
			this.pack();
			// The fixed size set after pack decides the final window size.
			this.setSize(400, 300);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// load the puzzle lines of the file and let the spinner range over them
	private void loadFile(String filename) {
		lines = gen.loadFile(filename);
		// The spinner runs from 0, meaning random, up to the line count, starting at 0; for 50
		// lines the range is 0 to 50.
		idxSpn.setModel(new SpinnerNumberModel(0, 0, lines.size(), 1));
		idxSpn.setToolTipText("0=random, puzzle #1-" + lines.size());
	}

}
