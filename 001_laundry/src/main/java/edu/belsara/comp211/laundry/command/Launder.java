/*
 * A command without arguments that dispatches to forLaunder and prints as launder.
 */
package edu.belsara.comp211.laundry.command;

public class Launder extends Command {

  @Override
  public <T> T accept(final CommandVisitor<T> c) {
    return c.forLaunder(this);
  }

  @Override
  public String toString() {
    return "launder";
  }

}
