package edu.belsara.comp211.laundry.io;

import edu.belsara.comp211.laundry.command.Command;
import edu.belsara.comp211.laundry.student.StudentEnvironment;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Specification of entities that can provide laundry commands.
 * 
 * The function {@link #open} is called before reading any command. It
 * receives the student environment and the debug setting, and returns the
 * stream to write output to.
 * 
 * The function {@link #nextCommand} returns the next {@link Command}, or null
 * once no more commands are available.
 * 
 * {@link edu.belsara.comp211.laundry.io.TerminalIO} reads commands from a command
 * file or the terminal.
 */

public interface IOProcess {

  /**
   * Must be called before nextCommand; it prepares input parsing and returns the output stream.
   */
  public OutputStream open(StudentEnvironment sEnv, boolean debug);

  public Command nextCommand() throws IOException;
}
