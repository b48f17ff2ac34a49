/*
 * Connects a Swing game frame and a game model through two adapters, each forwarding calls to the
 * other side. Frame requests such as load, save, reduce and solve pass straight to the model, and
 * the solve outcome is turned into a message by a three-case visitor. When the model supplies its
 * cell sets, each cell gets an editable text field whose edits rewrite that cell's value set.
 */
package edu.belsara.comp211.sudoku.controller;

import edu.belsara.comp211.sudoku.data.ICell;
import edu.belsara.comp211.sudoku.data.ICellSet;
import edu.belsara.comp211.sudoku.gui.GameFrame;
import edu.belsara.comp211.sudoku.gui.ICellView;
import edu.belsara.comp211.sudoku.gui.IModelAdapter;
import edu.belsara.comp211.sudoku.model.GameModel;
import edu.belsara.comp211.sudoku.model.IViewAdapter;
import edu.belsara.comp211.sudoku.util.IUtilVisitorABC;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

public class Controller {

	private GameFrame view;
	private GameModel model;

	/**
	 * The frame's adapter reads the model field only when one of its methods is called, so no
	 * frame call may reach it before the model is assigned below.
	 */
	public Controller(int defaultCloseOp) {
		// initialize view
		view = new GameFrame(defaultCloseOp, new IModelAdapter() {
			@Override
			public void setOrder(int n) {
				model.setOrder(n);
			}

			@Override
			public void solve() {
				view.showMessageDialog(model.solve().accept(new IUtilVisitorABC<String, Void>() {

					@Override
					public String caseA(Void... params) {
						return "Board is solved!";
					}

					@Override
					public String caseB(Void... params) {
						return "Board is irreducible!";
					}

					@Override
					public String caseC(Void... params) {
						return "Board has no solution!";
					}

				}));
			}

			@Override
			public void load(File selectedFile) {
				model.load(selectedFile);
			}

			@Override
			public String validateBoard() {
				return model.validateBoard();
			}

			@Override
			public void reduceBoard() {
				model.reduceBoard();
			}

			@Override
			public String findMinChoiceCell() {
				return String.valueOf(model.findMinChoiceCell());
			}

			@Override
			public void saveFile(File selectedFile) {
				model.saveFile(selectedFile);
			}

		});
		// initialize model
		model = new GameModel(3, new IViewAdapter() {
			// builds an editable text field for each cell
			@Override
			public void setCellViews(Vector<ICellSet> vals) {
				// Every row of the grid takes its length from the first set. A cell holding as
				// many values as there are sets shows "-", so with 9 sets a cell holding all nine
				// values displays as a dash.
				final ICellView[][] cellViews = new ICellView[vals.size()][vals.elementAt(0).size()];
				for (int blkIdx = 0; blkIdx < cellViews.length; ++blkIdx) {
					for (int cellIdx = 0; cellIdx < cellViews[blkIdx].length; ++cellIdx) {
						final ICell c = vals.elementAt(blkIdx).elementAt(cellIdx);
						final String viewStr = vals.size() == c.getValueSet().size() ? "-" : c.toString();
						final JTextField tf = new JTextField(viewStr);
						final ActionListener al = new ActionListener() {

							@Override
							public void actionPerformed(ActionEvent e) {
								System.out.println("Controller: ICellView.getUpDateListener: actionPeformed() called.");
								// update value(s)
								String[] valStrs = tf.getText().split("[,\\s]+");
								c.getValueSet().clear();
								for (String s : valStrs) {
									if (s.equals("")) {
										// do nothing
									}
									// if '-', add all possible values
									else if (s.equals("-")) {
										for (int i = 1; i <= cellViews.length; ++i) {
											c.getValueSet().add(i);
										}
									} else {
										try {
											int x = Integer.parseInt(s);
											c.getValueSet().add(x);
										} catch (Exception expt) {
											// A bad token is reported, and the remaining tokens
											// are still applied.
											view.showMessageDialog("A input value was ignored due to parsing exception:\n" + expt);
										}
									}
								}
								tf.setText(cellViews.length == c.getValueSet().size() ? "-" : c.toString());
							}
						};
						tf.addActionListener(al);
						tf.addFocusListener(new FocusAdapter() {
							@Override
							public void focusLost(FocusEvent e) {
								// Losing focus commits an edit just as Enter does; the listener
								// never reads its event, so passing null is fine.
								al.actionPerformed(null);
							}
						});
						// center align
						tf.setHorizontalAlignment(SwingConstants.CENTER);

						cellViews[blkIdx][cellIdx] = new ICellView() {
							@Override
							public Component getComponent() {
								return tf;
							}
						};
					}
				}
				view.addCells(cellViews);
			}

			@Override
			public void showMessageDialog(String msg) {
				view.showMessageDialog(msg);
			}
		});
	}

	public void start() {
		view.setVisible(true);
	}

	public static void main(String[] args) {
		new Controller(WindowConstants.EXIT_ON_CLOSE).start();
	}
}
