/*
 * A command without arguments that dispatches to forOutfit and prints as outfit.
 */
package edu.belsara.comp211.laundry.command;

public class Outfit extends Command {

  @Override
  public <T> T accept(final CommandVisitor<T> c) {
    return c.forOutfit(this);
  }

  @Override
  public String toString() {
    return "outfit";
  }

}
