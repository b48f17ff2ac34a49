/*
 * A command naming a garment to lose; it dispatches to forLose and prints as lose followed by the
 * garment.
 */
package edu.belsara.comp211.laundry.command;

import edu.belsara.comp211.laundry.garment.Garment;

public class Lose extends Command {
  public final Garment garment;

  public Lose(final Garment g) {
    garment = g;
  }

  @Override
  public <T> T accept(final CommandVisitor<T> c) {
    return c.forLose(this);
  }

  @Override
  public String toString() {
    return "lose " + garment.toString();
  }

}
