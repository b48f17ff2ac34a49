/*
 * A command carrying a newly received garment; it dispatches to forReceive and prints as receive
 * followed by the garment.
 */
package edu.belsara.comp211.laundry.command;

import edu.belsara.comp211.laundry.garment.Garment;

public class Receive extends Command {

  public final Garment garment;

  public Receive(final Garment g) {
    garment = g;
  }

  @Override
  public <T> T accept(final CommandVisitor<T> c) {
    return c.forReceive(this);
  }

  @Override
  public String toString() {
    return "receive " + garment.toString();
  }

}
