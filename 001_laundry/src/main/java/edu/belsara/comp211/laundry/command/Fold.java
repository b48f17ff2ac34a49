/*
 * A command without arguments that dispatches to forFold and prints as fold.
 */
package edu.belsara.comp211.laundry.command;

public class Fold extends Command {

  @Override
  public <T> T accept(final CommandVisitor<T> c) {
    return c.forFold(this);
  }

  @Override
  public String toString() {
    return "fold";
  }

}
