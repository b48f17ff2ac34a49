/*
 * Base of all commands, each of which dispatches itself to a CommandVisitor.
 */
package edu.belsara.comp211.laundry.command;

public abstract class Command {

  public abstract <T> T accept(final CommandVisitor<T> visitor);
}
