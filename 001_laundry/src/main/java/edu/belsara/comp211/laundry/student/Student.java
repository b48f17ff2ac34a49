/*
 * Holds one student's worn garments, the three clean piles, the dirty pile and the loads, and runs
 * commands on them. simulate builds one DoCommandVisitor over this student and the stream io.open
 * returns, then hands it every command io reads. The piles given to the long constructor are kept,
 * not copied, so the caller sees every change made to them.
 */
package edu.belsara.comp211.laundry.student;

import edu.belsara.comp211.laundry.command.Command;
import edu.belsara.comp211.laundry.command.CommandVisitor;
import edu.belsara.comp211.laundry.command.DoCommandVisitor;
import edu.belsara.comp211.laundry.garment.Garment;
import edu.belsara.comp211.laundry.garment.Pants;
import edu.belsara.comp211.laundry.garment.Shirt;
import edu.belsara.comp211.laundry.garment.Socks;
import edu.belsara.comp211.laundry.io.IOProcess;
import edu.belsara.comp211.laundry.list.BiList;
import edu.belsara.comp211.laundry.list.BiListI;

import java.io.IOException;
import java.io.PrintStream;

/**
 * A student with the garments worn, the piles and the laundry room. The accessors return the
 * live piles, which the commands change.
 */
public class Student implements StudentEnvironment {

  private final String name;
  /**
   * Not final, since the setters replace the worn garments.
   */
  private Shirt shirt;
  private Pants pants;
  private Socks socks;
  private final BiListI<Garment> cleanShirts;
  private final BiListI<Garment> cleanPants;
  private final BiListI<Garment> cleanSocks;
  private final BiListI<Garment> dirtyPile;
  /**
   * Each entry is one load, itself a list of garments.
   */
  private final BiListI<BiListI<Garment>> laundryRoom;

  /**
   * Starts with empty piles and an empty laundry room.
   */
  public Student(final String name, final Shirt shirt, final Pants pants, final Socks socks) {
    // Five new lists, so no pile is shared with another pile or another student.
    this(name, shirt, pants, socks, new BiList<Garment>(), new BiList<Garment>(),
        new BiList<Garment>(), new BiList<Garment>(), new BiList<BiListI<Garment>>());
  }

  public Student(final String name, final Shirt shirt, final Pants pants, final Socks socks,
      final BiListI<Garment> cleanShirts, final BiListI<Garment> cleanPants,
      final BiListI<Garment> cleanSocks, final BiListI<Garment> dirtyPile,
      final BiListI<BiListI<Garment>> laundryRoom) {
    this.name = name;
    this.shirt = shirt;
    this.pants = pants;
    this.socks = socks;
    this.cleanShirts = cleanShirts;
    this.cleanPants = cleanPants;
    this.cleanSocks = cleanSocks;
    this.dirtyPile = dirtyPile;
    this.laundryRoom = laundryRoom;
  }

  public String name() {
    return name;
  }

  public Shirt shirt() {
    return shirt;
  }

  public Pants pants() {
    return pants;
  }

  public Socks socks() {
    return socks;
  }

  public void setShirt(final Shirt s) {
    shirt = s;
  }

  public void setPants(final Pants p) {
    pants = p;
  }

  public void setSocks(final Socks s) {
    socks = s;
  }

  public BiListI<Garment> cleanShirts() {
    return cleanShirts;
  }

  public BiListI<Garment> cleanPants() {
    return cleanPants;
  }

  public BiListI<Garment> cleanSocks() {
    return cleanSocks;
  }

  public BiListI<Garment> dirtyPile() {
    return dirtyPile;
  }

  public BiListI<BiListI<Garment>> laundryRoom() {
    return laundryRoom;
  }

  /**
   * Opens io with this student and the debug flag; the visitor writes to the stream it returns.
   */
  public CommandVisitor<Void> getCommandVisitor(final IOProcess io, final boolean debug) {
    // The true flag makes the PrintStream flush on every println, so output reaches io's stream as
    // each command runs.
    return new DoCommandVisitor(this, new PrintStream(io.open(this, debug), true));
  }

  /**
   * Runs every command io gives until it gives null. A bad command ends the run with its
   * CommandException.
   */
  public void simulate(final IOProcess io, final boolean debug) throws IOException {
    // The visitor, and so io.open, comes before the first nextCommand; each call of simulate opens
    // io again.
    final CommandVisitor<Void> visitor = getCommandVisitor(io, debug);
    // An IOException from nextCommand stops the loop and leaves this method; commands already run
    // keep their effects.
    for (Command c = io.nextCommand(); c != null; c = io.nextCommand()) {
      c.accept(visitor);
    }
  }

  @Override
  public boolean equals(final Object o) {
    if (!(o instanceof Student)) {
      return false;
    }
    final Student s = (Student) o;
    // Compares every field in turn with equals, the piles item by item through the list equals,
    // stopping at the first difference.
    return name.equals(s.name) && shirt.equals(s.shirt) && pants.equals(s.pants)
        && socks.equals(s.socks) && cleanShirts.equals(s.cleanShirts)
        && cleanPants.equals(s.cleanPants) && cleanSocks.equals(s.cleanSocks)
        && dirtyPile.equals(s.dirtyPile) && laundryRoom.equals(s.laundryRoom);
  }
}
