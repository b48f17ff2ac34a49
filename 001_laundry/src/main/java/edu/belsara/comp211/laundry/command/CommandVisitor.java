/*
 * Has one method per command kind, and each returns a result of type T.
 */
package edu.belsara.comp211.laundry.command;

public interface CommandVisitor<T> {
  public T forReceive(Receive r);

  public T forLose(Lose l);

  public T forChange(Change c);

  public T forLaunder(Launder l);

  public T forFold(Fold f);

  public T forOutfit(Outfit o);

}
