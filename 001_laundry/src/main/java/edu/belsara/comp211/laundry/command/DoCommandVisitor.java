package edu.belsara.comp211.laundry.command;

import edu.belsara.comp211.laundry.garment.Garment;
import edu.belsara.comp211.laundry.garment.GarmentVisitor;
import edu.belsara.comp211.laundry.garment.Pants;
import edu.belsara.comp211.laundry.garment.Shirt;
import edu.belsara.comp211.laundry.garment.Socks;
import edu.belsara.comp211.laundry.io.TerminalIO;
import edu.belsara.comp211.laundry.iterator.BiIteratorI;
import edu.belsara.comp211.laundry.iterator.ReadIteratorI;
import edu.belsara.comp211.laundry.list.BiListI;
import edu.belsara.comp211.laundry.student.Student;
import edu.belsara.comp211.laundry.student.StudentEnvironment;

import java.io.PrintStream;

/**
 * Carries the student and output stream the command methods act on; each method returns null
 * because the result type is Void.
 */
public class DoCommandVisitor implements CommandVisitor<Void> {

  private final Student student;
  private final PrintStream out;

  public DoCommandVisitor(final Student pStudent, final PrintStream pOut) {
    student = pStudent;
    out = pOut;
  }

  /**
   * The clean pile of the visited garment's kind.
   */
  private final GarmentVisitor<BiListI<Garment>> cleanPile = new GarmentVisitor<BiListI<Garment>>() {
    public BiListI<Garment> forShirt(final Shirt s) {
      return student.cleanShirts();
    }

    public BiListI<Garment> forPants(final Pants p) {
      return student.cleanPants();
    }

    public BiListI<Garment> forSocks(final Socks s) {
      return student.cleanSocks();
    }
  };

  /**
   * The garment the student wears of the visited garment's kind.
   */
  private final GarmentVisitor<Garment> worn = new GarmentVisitor<Garment>() {
    public Garment forShirt(final Shirt s) {
      return student.shirt();
    }

    public Garment forPants(final Pants p) {
      return student.pants();
    }

    public Garment forSocks(final Socks s) {
      return student.socks();
    }
  };

  /**
   * Puts the visited garment on in place of the worn one of its kind.
   */
  private final GarmentVisitor<Void> wear = new GarmentVisitor<Void>() {
    public Void forShirt(final Shirt s) {
      student.setShirt(s);
      return null;
    }

    public Void forPants(final Pants p) {
      student.setPants(p);
      return null;
    }

    public Void forSocks(final Socks s) {
      student.setSocks(s);
      return null;
    }
  };

  /**
   * Removes the first garment of the pile, from the top, that equals g.
   * 
   * @return false if there is none
   */
  private static boolean removeFirst(final BiListI<Garment> pile, final Garment g) {
    for (final BiIteratorI<Garment> it = pile.newIterator(); !it.atEnd(); it.next()) {
      if (g.equals(it.currentItem())) {
        it.remove();
        return true;
      }
    }
    return false;
  }

  @Override
  public Void forReceive(final Receive r) {
    r.garment.accept(cleanPile).insertFront(r.garment);
    out.println("received " + r.garment);
    return null;
  }

  /**
   * Searches the clean pile of the garment's kind, then the dirty pile, then each load, oldest
   * first.
   */
  @Override
  public Void forLose(final Lose l) {
    final Garment g = l.garment;
    boolean found = removeFirst(g.accept(cleanPile), g) || removeFirst(student.dirtyPile(), g);
    final ReadIteratorI<BiListI<Garment>> loads = student.laundryRoom().newIterator();
    for (; !found && !loads.atEnd(); loads.next()) {
      found = removeFirst(loads.currentItem(), g);
    }
    if (found) {
      out.println("lost " + g);
    } else if (g.equals(g.accept(worn))) {
      out.println(student.name() + " is wearing " + g);
    } else {
      out.println(g + " does not exist");
    }
    return null;
  }

  /**
   * The worn garment goes on the dirty pile. The new one is the top of the clean pile or, when
   * that is empty, the garment of the kind nearest the bottom of the dirty pile.
   */
  @Override
  public Void forChange(final Change c) {
    final Garment old = c.garment.accept(worn);
    final BiListI<Garment> dirty = student.dirtyPile();
    dirty.insertFront(old);
    final BiListI<Garment> clean = c.garment.accept(cleanPile);
    final Garment donned;
    if (clean.isEmpty()) {
      final BiIteratorI<Garment> it = dirty.newIterator();
      it.last();
      while (it.currentItem().getClass() != old.getClass()) {
        it.prev();
      }
      donned = it.currentItem();
      it.remove();
    } else {
      donned = clean.remFront();
    }
    donned.accept(wear);
    out.println("doffed " + old + ", donned " + donned);
    return null;
  }

  /**
   * Up to MAX_LOAD garments from the top of the dirty pile become the newest load.
   */
  @Override
  public Void forLaunder(final Launder l) {
    final BiListI<Garment> dirty = student.dirtyPile();
    if (dirty.isEmpty()) {
      out.println("nothing to launder");
      return null;
    }
    final BiListI<Garment> load = dirty.newList();
    for (int i = 0; i < StudentEnvironment.MAX_LOAD && !dirty.isEmpty(); i++) {
      load.insertRear(dirty.remFront());
    }
    student.laundryRoom().insertRear(load);
    out.println("washed " + TerminalIO.listToString(load));
    return null;
  }

  /**
   * The oldest load's garments, first to last, each go on top of their clean pile.
   */
  @Override
  public Void forFold(final Fold f) {
    final BiListI<BiListI<Garment>> room = student.laundryRoom();
    if (room.isEmpty()) {
      out.println("nothing to fold");
      return null;
    }
    final BiListI<Garment> load = room.remFront();
    for (final ReadIteratorI<Garment> it = load.newIterator(); !it.atEnd(); it.next()) {
      it.currentItem().accept(cleanPile).insertFront(it.currentItem());
    }
    out.println("folded " + TerminalIO.listToString(load));
    return null;
  }

  @Override
  public Void forOutfit(final Outfit o) {
    out.println("wearing " + student.shirt() + ", " + student.pants() + ", "
        + student.socks());
    return null;
  }
}
