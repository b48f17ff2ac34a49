package edu.belsara.comp211.laundry.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * An action that calls a public method without arguments, found by name, on
 * a target object.
 * 
 */

public class DynamicAction extends AbstractAction {

	private static final long serialVersionUID = 1L;

	private final Object target;

	private final String methodName;

	public DynamicAction(Object pTarget, String pMethodName) {
		target = pTarget;
		methodName = pMethodName;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			// getMethod finds only public, parameterless methods, inherited ones included. A wrong
			// name fails when the action fires, not when it is built.
			target.getClass().getMethod(methodName).invoke(target);
		} catch (Exception ex) {
			// Any reflection failure, or an exception thrown by the target method, surfaces as an
			// unchecked exception.
			throw new RuntimeException(ex);
		}
	}
}
