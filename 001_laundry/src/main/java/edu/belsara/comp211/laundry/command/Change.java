/*
 * A command to change into another garment of a given kind; it carries the garment and dispatches
 * to forChange.
 */
package edu.belsara.comp211.laundry.command;

import edu.belsara.comp211.laundry.garment.Garment;

public class Change extends Command {
  public final Garment garment;

  public Change(final Garment g) {
    garment = g;
  }

  @Override
  public <T> T accept(final CommandVisitor<T> c) {
    return c.forChange(this);
  }

  @Override
  public String toString() {
    return "change " + garment.toString();
  }

}
