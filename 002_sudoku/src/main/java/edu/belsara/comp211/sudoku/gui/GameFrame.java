/*
 * Builds the Sudoku window: a top row of controls whose listeners forward each user action to the
 * IModelAdapter, and a center panel that addCells fills with cell components. Load and Save open a
 * file chooser rooted at the working directory and call the model only when the user approves a
 * file. The order field passes only a positive integer to setOrder. Validate and Find Min Choice
 * Cell show the model's returned text in a dialog. addCells can be called again at any time, since
 * it clears the center panel before rebuilding it.
 */
package edu.belsara.comp211.sudoku.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * This is the View for a Sudoku game. It is passed a model that provides methods for
 * executing operations of the Model part of the application.
 *
 */
public class GameFrame extends JFrame {

	private static final long serialVersionUID = 128605160306932941L;
	/**
	 * Receives every control action; it is set once, in the constructor.
	 */
	private IModelAdapter model;
	
	private JButton saveBtn;
	private JPanel controlPnl;
	private JTextField orderTF;
	private JButton solveBtn;
	private JButton loadBtn;
	private JButton findMinChoiceCellBtn;

	private JButton reduceBtn;

	private JButton validateBtn;

	private JPanel displayPnl;
	private JLabel orderLbl;

	
	/**
	 * defaultCloseOp goes straight to setDefaultCloseOperation, for example JFrame.EXIT_ON_CLOSE.
	 */
	public GameFrame(int defaultCloseOp, IModelAdapter model) {
		setDefaultCloseOperation(defaultCloseOp);
		this.model = model;
		initGUI();
	}

	private void initGUI() {
		try {
			setTitle("Comp211 Sudoku");
			controlPnl = new JPanel();
			getContentPane().add(controlPnl, BorderLayout.NORTH);
			controlPnl.setBackground(new java.awt.Color(128,255,255));
			{
				loadBtn = new JButton();
				controlPnl.add(loadBtn);
				loadBtn.setText("Load");
				loadBtn.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						System.out.println("loadBtn.actionPerformed, event="+evt);
						JFileChooser fc  = new JFileChooser(System.getProperty("user.dir"));
						// The model is only asked to load when the user confirmed a file; cancel
						// or error does nothing.
						if (JFileChooser.APPROVE_OPTION == fc.showOpenDialog(GameFrame.this)) {
							model.load(fc.getSelectedFile());
						}
					}
				});
			}
			{
				orderLbl = new JLabel();
				controlPnl.add(orderLbl);
				orderLbl.setText("Game Order:");
			}
			{
				orderTF = new JTextField();
				controlPnl.add(orderTF);
				orderTF.setText("3");
				orderTF.setPreferredSize(new java.awt.Dimension(20, 23));
				// Fires when Enter is pressed in the field. "abc" raises NumberFormatException and
				// "0" raises the thrown IllegalArgumentException. Both land in the same catch and
				// dialog, so setOrder only ever receives n >= 1.
				orderTF.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						System.out.println("orderTF.actionPerformed, event="+evt);
						try {
							int n = Integer.parseInt(orderTF.getText());
							if (n <= 0) {
								throw new IllegalArgumentException("GameFrame orderTF: Order is less than 0!");
							}
							model.setOrder(n);
						} catch (Exception e) {
							System.err.println("GameFrame orderTF error: "+e);
							JOptionPane.showMessageDialog(GameFrame.this, "Please enter a valid integer > 0!");
						}
					}
				});
			}
			{
				solveBtn = new JButton();
				controlPnl.add(solveBtn);
				solveBtn.setText("Solve!");
				solveBtn.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						System.out.println("solveBtn.actionPerformed, event="+evt);
						model.solve();
					}
				});
			}
			{
				validateBtn = new JButton();
				controlPnl.add(validateBtn);
				validateBtn.setText("Validate Board");
				validateBtn.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						System.out.println("validateBtn.actionPerformed, event="+evt);
						// The model's message string, such as an error list or "Board is solved!",
						// is shown as is.
						JOptionPane.showMessageDialog(GameFrame.this, model.validateBoard());
					}
				});
			}
			{
				reduceBtn = new JButton();
				controlPnl.add(reduceBtn);
				reduceBtn.setText("Reduce");
				reduceBtn.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						System.out.println("reduceBtn.actionPerformed, event="+evt);
						model.reduceBoard();
					}
				});
			}
			{
				findMinChoiceCellBtn = new JButton();
				controlPnl.add(findMinChoiceCellBtn);
				findMinChoiceCellBtn.setText("Find Min Choice Cell");
				findMinChoiceCellBtn.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						System.out.println("findMinChoiceCellBtn.actionPerformed, event="+evt);
						// String concatenation calls toString on whatever findMinChoiceCell
						// returns.
						showMessageDialog("Chosen cell = "+model.findMinChoiceCell());
					}
				});
			}
			{
				saveBtn = new JButton();
				controlPnl.add(saveBtn);
				saveBtn.setText("Save");
				saveBtn.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						System.out.println("saveBtn.actionPerformed, event="+evt);
						JFileChooser fc  = new JFileChooser(System.getProperty("user.dir"));
						if (JFileChooser.APPROVE_OPTION == fc.showSaveDialog(GameFrame.this)) {
							model.saveFile(fc.getSelectedFile());
						}
					}
				});
			}
			{
				displayPnl = new JPanel();
				// This 3x3 grid is only the initial layout; addCells replaces it with an order x
				// order grid.
				GridLayout displayPnlLayout = new GridLayout(3, 3);
				displayPnlLayout.setColumns(3);
				displayPnlLayout.setHgap(5);
				displayPnlLayout.setVgap(5);
				displayPnlLayout.setRows(3);
				displayPnl.setLayout(displayPnlLayout);
				getContentPane().add(displayPnl, BorderLayout.CENTER);
			}
			pack();
			// The fixed size set after pack overrides the packed size for the first display.
			this.setSize(671, 426);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Line width in pixels of the black border drawn around each block.
	 */
	private static final int BORDER_THICKNESS = 2;
	
	
	/**
	 * The outer index is the block and the inner index is the cell within that block. The outer
	 * length must be a perfect square order2, and each inner array is read at indices 0 to
	 * order2-1. For example, 9 blocks give order 3, so each block panel lays out 9 cells in a 3x3
	 * grid. 10 blocks round to order 3, and since 9 != 10 an exception is thrown.
	 */
	public void addCells(ICellView[][] cellViews) {
		double n = Math.sqrt(cellViews.length);
		int order = (int)Math.round(n);
		int order2 = order * order;
		if (cellViews.length != order2) {
			throw new IllegalArgumentException("GameFrame.addCells: Invalid number of cells = "+cellViews.length+" should be "+order2);
		}
		// Keeps the order field in step with the grid being shown.
		orderTF.setText(""+order);
		displayPnl.removeAll();
		displayPnl.setLayout(new GridLayout(order, order));
		for (int blkIdx=0; blkIdx<order2; blkIdx++) {
			JPanel pnl = new JPanel();
			pnl.setBorder(BorderFactory.createLineBorder(Color.BLACK, BORDER_THICKNESS));
			pnl.setLayout(new GridLayout(order, order));
			for (int cellIdx=0; cellIdx<order2; cellIdx++) {
				pnl.add(cellViews[blkIdx][cellIdx].getComponent());
			}
			displayPnl.add(pnl);
		}
		// validate re-lays out the panel after removeAll and the adds. pack then resizes the frame
		// to fit the new grid.
		validate();
		pack();
		repaint();
	}


	/**
	 * Centers the dialog on this frame; the method is public so callers outside this class can
	 * show messages here.
	 */
	public void showMessageDialog(String msg) {
		JOptionPane.showMessageDialog(this, msg);
	}

	

}
