package edu.belsara.comp211.laundry.command;

import edu.belsara.comp211.laundry.student.Student;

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

  @Override
  public Void forReceive(final Receive r) {
    return null;

  }

  @Override
  public Void forLose(final Lose l) {
    return null;

  }

  @Override
  public Void forChange(final Change c) {
    return null;

  }

  @Override
  public Void forLaunder(final Launder l) {
    return null;

  }

  @Override
  public Void forFold(final Fold f) {
    return null;

  }

  @Override
  public Void forOutfit(final Outfit o) {
    return null;

  }
}
