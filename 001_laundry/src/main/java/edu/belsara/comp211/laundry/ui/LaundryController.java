package edu.belsara.comp211.laundry.ui;

import edu.belsara.comp211.laundry.command.Change;
import edu.belsara.comp211.laundry.command.Command;
import edu.belsara.comp211.laundry.command.Fold;
import edu.belsara.comp211.laundry.command.Launder;
import edu.belsara.comp211.laundry.command.Lose;
import edu.belsara.comp211.laundry.command.Outfit;
import edu.belsara.comp211.laundry.command.Receive;
import edu.belsara.comp211.laundry.garment.Garment;
import edu.belsara.comp211.laundry.garment.Pants;
import edu.belsara.comp211.laundry.garment.Shirt;
import edu.belsara.comp211.laundry.garment.Socks;
import edu.belsara.comp211.laundry.io.IOProcess;
import edu.belsara.comp211.laundry.io.TerminalIO;
import edu.belsara.comp211.laundry.student.Student;
import edu.belsara.comp211.laundry.student.StudentEnvironment;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;

/**
 * The Laundry controller builds the UI, i.e. decides how the View
 * should be presented to the user. Most state management operations are
 * deferred to the student model through the controller. Also, the glue
 * code, including event registering and handling, are done through the
 * controller.
 */
public class LaundryController {
    private final JFrame frame;
    private final ResourceBundle bundle;

    // State
    private StudentModel studentModel;
    private IOProcess ioProcess;
    private List<Command> commandList;
    private Map<JList, String> garmentListMap;
    private List<JComponent> actionElements;

    // UI components
    private JPanel framePanel;
    private JLabel statusLabel;
    private JButton nextCommandButton;
    private JButton runAllButton;

    private JPanel fileInputButtonsPanel;
    private JPanel uiInputButtonsPanel;
    private JComboBox inputModeCombo;
    private JPanel mBottomPanel;

    LaundryController(JFrame frame) {
        this.frame = frame;
        this.bundle = Application.getInstance().getResourceBundle();
        this.garmentListMap = new HashMap<JList, String>();
        this.actionElements = new LinkedList<JComponent>();
        // The model must exist before the lists are built, and it starts in GUI-style mode with no
        // input file.
        this.createModel(null);

        this.createUI();
        this.createMenu();
        // Next and Run All wait for New Input; the GUI-mode IOProcess has no commands to read.
        enableCommandButtons(false);
        frame.pack();
    }

    ////////////////////////////////////////////////////////////////////////////
    // Initialization / State management
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Model setup. This method creates the student model if it does not exist yet,
     * resets the list of executed commands, and gives the model a new default
     * student together with the IO process for the given input.
     *
     * @param pInputFileName Name of input file or null if using GUI commands.
     */
    private void createModel(String pInputFileName) {
        // The model object is created once and kept. Only its student and IO process are replaced
        // on each reset, so anything holding the model keeps a valid reference.
        if (this.studentModel == null) {
            this.studentModel = new StudentModel();
        }
        // The existing list is cleared rather than replaced. A reset discards the history that
        // saveExecutedCommands would write.
        if (this.commandList == null) {
            this.commandList = new LinkedList<Command>();
        } else {
            this.commandList.clear();
        }
        if (pInputFileName != null) {
            ioProcess = new TerminalIO(pInputFileName);
        } else {
            // GUI mode never pulls commands from input. Commands are built from dialogs and passed
            // straight to executeCommand(Command), so a call to nextCommand here means a file-mode
            // action was reached in GUI mode.
            ioProcess = new IOProcess() {
                @Override
                public PrintStream open(StudentEnvironment s, boolean debug) {
                    return System.out;
                }

                @Override
                public Command nextCommand() throws IOException {
                    throw new RuntimeException("Unexpected call on nextCommand");
                }
            };
        }
        // Every reset, whether from a new file or a mode switch, starts again from the same
        // default student built from the bundle.
        studentModel.setStudent(this.createNewStudent(), ioProcess);
    }

    /**
     * Creates the default student
     *
     * @return A default student object.
     */
    private Student createNewStudent() {
        final Shirt defaultShirt = new Shirt(bundle.getString("default.shirt"));
        final Pants defaultPants = new Pants(bundle.getString("default.pants"));
        final Socks defaultSocks = new Socks(bundle.getString("default.socks"));
        final String studentName = bundle.getString("studentName");
        return new Student(studentName, defaultShirt, defaultPants, defaultSocks);
    }

    ////////////////////////////////////////////////////////////////////////////
    // UI Layout
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Main UI. Uses a BorderLayout panel with the garment lists in the
     * center and, at the bottom, the input mode switch, the command
     * buttons and the status line.
     */
    private void createUI() {
        this.frame.setLayout(new BorderLayout());
        this.framePanel = new JPanel(new BorderLayout());

        // Create and add garment lists to the layout
        JPanel garmentListPanel = createGarmentListPanel();
        this.framePanel.add(garmentListPanel, BorderLayout.CENTER);

        mBottomPanel = new JPanel(new BorderLayout(3, 3));

        // West panel is intended to hold mode switch combo box.
        JPanel westPanel = new JPanel(new GridLayout(2, 1));
        westPanel.add(new JLabel(bundle.getString("label.inputMode")));
        inputModeCombo = new JComboBox<InputMode>(InputMode.values());
        inputModeCombo.addActionListener(new DynamicAction(this, "inputModeChanged"));
        // Every interactive control is registered in actionElements so Run All and UI commands can
        // disable and restore them as a group.
        actionElements.add(inputModeCombo);
        westPanel.add(inputModeCombo);
        mBottomPanel.add(westPanel, BorderLayout.WEST);

        // This panel holds command switching and editing buttons
        fileInputButtonsPanel = createFileInputButtonsPanel();
        mBottomPanel.add(fileInputButtonsPanel, BorderLayout.CENTER);
        // This panel is built now, but is added to the bottom panel only when the GUI input mode
        // is selected.
        uiInputButtonsPanel = createUiInputButtonsPanel();

        // Used to display status messages. Like for example "Ready"
        statusLabel = new JLabel("Program Started with input file: testInput.txt", JLabel.CENTER);
        statusLabel.setFont(new Font(Font.SERIF, Font.PLAIN, 12));
        mBottomPanel.add(statusLabel, BorderLayout.SOUTH);

        this.framePanel.add(mBottomPanel, BorderLayout.SOUTH);

        // Add composed UI to frame
        this.frame.add(this.framePanel, BorderLayout.CENTER);
    }

    private JPanel createFileInputButtonsPanel() {
        // A 2x4 grid with five buttons leaves the last three cells empty.
        final JPanel buttonsPanel = new JPanel(new GridLayout(2, 4));

        // "New Input" button definition
        final JButton newInputButton = new JButton();
        MnemonicHelper.configureTextAndMnemonic(newInputButton, this.bundle.getString("button.newInput"));
        newInputButton.addActionListener(new DynamicAction(this, "openNewFile"));
        buttonsPanel.add(newInputButton);
        actionElements.add(newInputButton);

        // "Next Command" button definition
        nextCommandButton = new JButton();
        MnemonicHelper.configureTextAndMnemonic(nextCommandButton, this.bundle.getString("button.next"));
        nextCommandButton.addActionListener(new DynamicAction(this, "nextCommand"));
        buttonsPanel.add(nextCommandButton);
        actionElements.add(nextCommandButton);

        // "Run All" button definition
        runAllButton = new JButton();
        MnemonicHelper.configureTextAndMnemonic(runAllButton, this.bundle.getString("button.runAll"));
        runAllButton.addActionListener(new DynamicAction(this, "runAllRemainingCommands"));
        buttonsPanel.add(runAllButton);
        actionElements.add(runAllButton);

        // "Save" button definition
        final JButton saveCommandsButton = new JButton();
        MnemonicHelper.configureTextAndMnemonic(saveCommandsButton, this.bundle.getString("button.saveCommands"));
        saveCommandsButton.addActionListener(new DynamicAction(this, "saveExecutedCommands"));
        buttonsPanel.add(saveCommandsButton);
        actionElements.add(saveCommandsButton);

        // "Exit" button definition
        final JButton exitButton = new JButton();
        MnemonicHelper.configureTextAndMnemonic(exitButton, this.bundle.getString("button.exit"));
        exitButton.addActionListener(new DynamicAction(Application.getInstance(), "exit"));
        buttonsPanel.add(exitButton);
        actionElements.add(exitButton);
        return buttonsPanel;
    }

    private JPanel createGarmentListPanel() {
        JPanel garmentListPanel = new JPanel(new FlowLayout());

        // Closet shelf panel
        JPanel closetPanel = new JPanel(new GridLayout(1, 3));

        // Closet shirt list panel
        final JList cleanShirtList = createGarmentJList("cleanShirts");
        JPanel cleanShirtPanel = createGarmentListPanel(cleanShirtList, "label.closetShirt");
        closetPanel.add(cleanShirtPanel);

        // Closet pants list panel
        final JList cleanPantsList = createGarmentJList("cleanPants");
        JPanel cleanPantsPanel = createGarmentListPanel(cleanPantsList, "label.closetPants");
        closetPanel.add(cleanPantsPanel);

        // Closet socks list panel
        final JList cleanSocksList = createGarmentJList("cleanSocks");
        JPanel cleanSocksPanel = createGarmentListPanel(cleanSocksList, "label.closetSocks");
        closetPanel.add(cleanSocksPanel);

        // Cosmetic touch up to the closet shelf, add a label to display Closet Shelf
        JPanel closetContainer = new JPanel(new BorderLayout(2, 2));
        JLabel closetLabel = new JLabel(bundle.getString("label.closetShelf"), JLabel.CENTER);
        closetLabel.setFont(new Font(Font.SERIF, Font.BOLD, 20));
        closetLabel.setForeground(Color.black);
        closetContainer.add(closetLabel, BorderLayout.NORTH);
        closetContainer.add(closetPanel, BorderLayout.CENTER);
        garmentListPanel.add(closetContainer);

        // Current dress list panel
        final JList currentDressList = createGarmentJList("currentGarments");
        JPanel currentDressPanel = createGarmentListPanel(currentDressList, "label.currentDress");
        garmentListPanel.add(currentDressPanel);

        // Dirty laundry pile list panel
        final JList dirtyLaundryList = createGarmentJList("dirtyPile");
        JPanel dirtyLaundryPanel = createGarmentListPanel(dirtyLaundryList, "label.dirtyLaundryPile");
        garmentListPanel.add(dirtyLaundryPanel);

        // Laundry room shelf list panel
        final JList laundryRoomList = createGarmentJList("laundryRoom");
        JPanel laundryRoomPanel = createGarmentListPanel(laundryRoomList, "label.laundryRoomTable");
        garmentListPanel.add(laundryRoomPanel);
        return garmentListPanel;
    }

    /**
     * Creates a container panel with the given label and list, for display
     *
     * @param pJList      List to display.
     * @param pTitleKey   Resource key of the title for the given list component
     * @param pArgs       Unused.
     * @return A reference to the created JPanel.
     */
    private JPanel createGarmentListPanel(
            final JList pJList, String pTitleKey, final Object... pArgs) {
        // Container panel for list label and list
        JPanel containerPanel = new JPanel(new BorderLayout(2, 2));

        // Label holding list titles
        JLabel titleLabel = new JLabel(bundle.getString(pTitleKey), JLabel.CENTER);
        titleLabel.setFont(new Font(Font.SERIF, Font.BOLD, 20));
        titleLabel.setForeground(Color.black);

        containerPanel.add(titleLabel, BorderLayout.NORTH);
        // Create scroll pane for the list panel.
        final JScrollPane scrollPane = new JScrollPane(pJList);
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        // A fixed preferred size gives every list column the same width and height, whatever its
        // contents.
        scrollPane.setPreferredSize(new Dimension(135, 500));

        containerPanel.add(scrollPane, BorderLayout.CENTER);
        return containerPanel;
    }

    private JList createGarmentJList(String modelMethod) {
        final JList jList = new JList();
        jList.setBorder(new LineBorder(Color.black, 2));
        jList.setCellRenderer(new GarmentListCellRenderer());
        // The string is a method name on StudentModel that updateJListModels invokes by
        // reflection. It is not checked here, so a misspelled name only fails at refresh time.
        garmentListMap.put(jList, modelMethod);
        return jList;
    }

    /**
     * Creates the main menu for the frame and sets it as the
     * main JMenuBar for the frame.
     */
    private void createMenu() {
        final JMenuBar menuBar = new JMenuBar();
        this.frame.setJMenuBar(menuBar);

        // File. Exit only.
        final JMenu fileMenu = MnemonicHelper.createMenu(this.bundle.getString("menu.file"));
        menuBar.add(fileMenu);
        actionElements.add(fileMenu);

        // Exit menu item
        final JMenuItem exitMI = MnemonicHelper.createMenuItem(fileMenu, this.bundle.getString("menu.exit"));
        exitMI.addActionListener(new DynamicAction(Application.getInstance(), "exit"));
        actionElements.add(exitMI);

        // Help
        final JMenu helpMenu = MnemonicHelper.createMenu(this.bundle.getString("menu.help"));
        menuBar.add(helpMenu);
        actionElements.add(helpMenu);

        // About
        createMenuItem(helpMenu, "menu.about", new DynamicAction(this, "showAbout"));
    }

    /**
     * Creates a properly configured menu item.
     *
     * @param menu   The menu to add the item to
     * @param key    Key for the resource string to present the menu
     * @param action Action to add to the menu item. Can be null.
     * @return A reference to the created menu item.
     */
    private JMenuItem createMenuItem(final JMenu menu, final String key, final Action action) {
        // With an action, the item takes its text and enabled state from that action. The call
        // below then overrides the text from the resource key.
        final JMenuItem jMenuItem = action != null ? new JMenuItem(action) : new JMenuItem();
        MnemonicHelper.configureTextAndMnemonic(jMenuItem, Application.getResourceAsString(key));
        menu.add(jMenuItem);
        return jMenuItem;
    }

    /*
     * About dialog box
     */
    public void showAbout() {
        AboutBox.getInstance().show(SwingUtilities.getWindowAncestor(frame));
    }

    ////////////////////////////////////////////////////////////////////////////
    // Atomic command execution
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Event handler for executing the next command from the input file.
     */
    public void nextCommand() {
        executeCommand();
    }

    /**
     * Reads the next command from the IOProcess and executes it.
     * An exception is reported as a message on the UI.
     *
     * @return True if a command was executed, false if there are no more
     *         commands or reading failed.
     */
    private boolean executeCommand() {
        try {
            // The boolean sense is flipped relative to the overloaded executeCommand(Command).
            // That one returns true when the input is finished, so a false from it means a command
            // ran and this method reports true.
            final Command command = ioProcess.nextCommand();
            if (!executeCommand(command)) {
                return true;
            }
            return false;
        } catch (final Exception ex) {
            ex.printStackTrace();
            this.setStatus("message.exception", ex.getMessage());
        }
        return false;
    }

    ////////////////////////////////////////////////////////////////////////////
    // UI Actions (Event Handlers)
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Executes the command represented by the given pCommand.
     *
     * @param pCommand Command to be executed.
     * @return True if the command list is finished, false otherwise.
     */
    private boolean executeCommand(final Command pCommand) {
        // A null command is how the IOProcess signals the end of input. The step buttons are
        // disabled so the user cannot read past it.
        if (pCommand == null) {
            enableCommandButtons(false);
            return true;
        }
        // The command is recorded before it runs, so saveExecutedCommands also writes a command
        // whose execution did not finish normally.
        this.commandList.add(pCommand);
        this.setStatus("message.processing", pCommand.toString());
        // The status is set on both sides of execution. Because this runs on the event thread,
        // usually only the "processed" text is ever painted.
        this.studentModel.executeCommand(pCommand);
        this.setStatus("message.processed", pCommand.toString());
        this.updateJListModels();
        return false;
    }

    /**
     * Event handler for running all remaining commands in the input file.
     */
    public void runAllRemainingCommands() {
        // Everything is disabled for the whole run so no button or menu can start a second command
        // stream while the queued calls are pending.
        enableComponents(actionElements, false);
        if (executeCommand()) {
            try {
                framePanel.repaint();
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        runAllRemainingCommands();
                    }
                });
                Thread.sleep(Integer.parseInt(bundle.getString("animationSpeed")));
            } catch (final Exception e) {
                e.printStackTrace();
            }
        } else {
            // This is reached only when nothing more was executed. Controls come back on, but Next
            // and Run All stay off because the input is exhausted or unreadable.
            enableComponents(actionElements, true);
            enableCommandButtons(false);
            this.setStatus("message.finished", null);
        }
    }

    /**
     * Event handler for opening a new file (when in command file mode)
     */
    public void openNewFile() {
        final JFileChooser fc = new JFileChooser();
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        final int returnVal = fc.showDialog(this.frame, bundle.getString("fileChooser.title"));

        // Process the results.
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            final File file = fc.getSelectedFile();
            this.setStatus("message.opening", file.getAbsolutePath());
            createModel(file.getAbsolutePath());
            this.updateJListModels();
            enableCommandButtons(true);
            // The file's path is handed to a new TerminalIO, and the step buttons are re-enabled
            // even if an earlier file ran to the end.
            this.setStatus("message.ready", file.getAbsolutePath());
        } else {
            this.setStatus("message.openCancelled", null);
        }
    }

    /**
     * Handler for dynamically changing input mode. Resets the model and
     * swaps the command buttons panel for the selected mode.
     */
    public void inputModeChanged() {
        final Object selectedItem = inputModeCombo.getSelectedItem();

        // Switching mode always discards the current student and the executed commands, even when
        // the same mode is selected again. Next and Run All then wait for New Input.
        createModel(null);
        enableCommandButtons(false);
        if (InputMode.File.equals(selectedItem)) {
            // Removing a panel that is not currently in the container has no effect, so the swap
            // does not depend on which panel is showing.
            mBottomPanel.remove(uiInputButtonsPanel);
            mBottomPanel.add(fileInputButtonsPanel, BorderLayout.CENTER);
        } else if (InputMode.GUI.equals(selectedItem)) {
            // In GUI mode, the file panel with Next and Run All is hidden, so those handlers are
            // reachable only in file mode.
            mBottomPanel.remove(fileInputButtonsPanel);
            mBottomPanel.add(uiInputButtonsPanel, BorderLayout.CENTER);
        }
        // The status text uses the enum constant's toString, which is its name unless InputMode
        // overrides it.
        this.setStatus("message.inputMode", selectedItem.toString());
        this.updateJListModels();
    }

    private void enableCommandButtons(boolean state) {
        nextCommandButton.setEnabled(state);
        runAllButton.setEnabled(state);
    }

    ////////////////////////////////////////////////////////////////////////////
    // UI Helper operations
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Sets the status on the UI. This uses localized messages already present
     * in the resource bundle, therefore, we cannot just use this for setting
     * arbitrary messages.
     *
     * @param messageKey Key from the resource bundle corresponding to the message
     * @param suffix     Optional text suffix for the message. Can be null.
     */
    private void setStatus(final String messageKey, final String suffix) {
        // The suffix is appended with no separator, so the bundle text must carry its own spacing
        // or punctuation. A null suffix shows the bundle text alone.
        String bundleMessage = bundle.getString(messageKey);
        if (suffix != null) {
            bundleMessage += suffix;
        }
        statusLabel.setText(bundleMessage);
    }

    /**
     * Updates all list models for garment list displays.
     */
    private void updateJListModels() {
        // HashMap order is unspecified, so the lists may refresh in any order. A single repaint
        // follows once all of them are updated.
        for (final Map.Entry<JList, String> loopEntry : this.garmentListMap.entrySet()) {
            this.updateJListModel(loopEntry.getKey(), loopEntry.getValue());
        }
        frame.repaint();
    }

    /**
     * Update a single JList model. List model is obtained by calling
     * the given method name from the current student model. The method
     * signature should be:
     * <pre><code>
     *     public List<? extends Garment> theMethodName()
     * </code></pre>
     * for example, <code>cleanShirts</code> is valid.
     *
     * @param pJList      The JList instance to update
     * @param pMethodName String name of the state retriever method from the student model.
     */
    @SuppressWarnings({"unchecked"})
    private void updateJListModel(JList pJList, String pMethodName) {
        try {
            // getDeclaredMethod finds only a no-argument method declared directly on the model's
            // own class, not an inherited one. Each name registered in createGarmentJList must
            // match such a method exactly, and it must return a List.
            final Method method = this.studentModel.getClass().getDeclaredMethod(pMethodName);
            final List<? extends Object> resultList = (List<? extends Object>) method.invoke(studentModel);

            DefaultListModel newModel = new DefaultListModel();
            for (final Object loopElement : resultList) {
                newModel.addElement(loopElement);
            }
            // A fresh model is built and swapped in on every update rather than edited in place,
            // so each list always mirrors exactly what the model returned.
            pJList.setModel(newModel);
        } catch (final Exception ex) {
            ex.printStackTrace();
            this.setStatus("message.exception", ex.getMessage());
        }
    }

    /**
     * Enables/Disables all components in a list.
     *
     * @param components List of components to check.
     * @param state      To enable or disable.
     * @return The list of components which were changed, hence, were originally
     *         set to a state which was different than state. Any element which
     *         was originally set to state is not considered for the returned
     *         list.
     */
    private List<? extends JComponent> enableComponents(List<? extends JComponent> components, boolean state) {
        final List<JComponent> changedComponents = new LinkedList<JComponent>();
        for (final JComponent loopComponent : components) {
            // Only components whose state actually changes are collected. A caller can later
            // re-enable exactly those, without turning on components that were already disabled
            // before.
            if (loopComponent.isEnabled() != state) {
                loopComponent.setEnabled(state);
                changedComponents.add(loopComponent);
            }
        }
        return changedComponents;
    }

    ////////////////////////////////////////////////////////////////////////////
    // UI Command Generation
    ////////////////////////////////////////////////////////////////////////////

    private JPanel createUiInputButtonsPanel() {
        final JPanel buttonsPanel = new JPanel(new GridLayout(2, 4));

        // "Create Change" button definition.
        final JButton changeButton = new JButton();
        MnemonicHelper.configureTextAndMnemonic(changeButton, this.bundle.getString("button.change"));
        changeButton.addActionListener(new DynamicAction(this, "createChange"));
        buttonsPanel.add(changeButton);
        actionElements.add(changeButton);

        // "Create Outfit" button definition. This will execute immediately
        final JButton outfitButton = new JButton();
        MnemonicHelper.configureTextAndMnemonic(outfitButton, this.bundle.getString("button.outfit"));
        outfitButton.addActionListener(new DynamicAction(this, "createOutfit"));
        buttonsPanel.add(outfitButton);
        actionElements.add(outfitButton);

        // "Create Launder" button definition. This will execute immediately
        final JButton launderButton = new JButton();
        MnemonicHelper.configureTextAndMnemonic(launderButton, this.bundle.getString("button.launder"));
        launderButton.addActionListener(new DynamicAction(this, "createLaunder"));
        buttonsPanel.add(launderButton);
        actionElements.add(launderButton);

        // "Create Fold" button definition. This will execute immediately
        final JButton foldButton = new JButton();
        MnemonicHelper.configureTextAndMnemonic(foldButton, this.bundle.getString("button.fold"));
        foldButton.addActionListener(new DynamicAction(this, "createFold"));
        buttonsPanel.add(foldButton);
        actionElements.add(foldButton);

        // "Create Receive" button definition
        final JButton receiveButton = new JButton();
        MnemonicHelper.configureTextAndMnemonic(receiveButton, this.bundle.getString("button.receive"));
        receiveButton.addActionListener(new DynamicAction(this, "createReceive"));
        buttonsPanel.add(receiveButton);
        actionElements.add(receiveButton);

        // "Create Lose" button definition
        final JButton loseButton = new JButton();
        MnemonicHelper.configureTextAndMnemonic(loseButton, this.bundle.getString("button.lose"));
        loseButton.addActionListener(new DynamicAction(this, "createLose"));
        buttonsPanel.add(loseButton);
        actionElements.add(loseButton);

        // "Save" button definition
        final JButton saveCommandsButton = new JButton();
        MnemonicHelper.configureTextAndMnemonic(saveCommandsButton, this.bundle.getString("button.saveCommands"));
        saveCommandsButton.addActionListener(new DynamicAction(this, "saveExecutedCommands"));
        buttonsPanel.add(saveCommandsButton);
        actionElements.add(saveCommandsButton);

        // "Exit" button definition
        final JButton exitButton = new JButton();
        MnemonicHelper.configureTextAndMnemonic(exitButton, this.bundle.getString("button.exit"));
        exitButton.addActionListener(new DynamicAction(Application.getInstance(), "exit"));
        buttonsPanel.add(exitButton);
        actionElements.add(exitButton);

        return buttonsPanel;
    }

    private Vector<String> getSupportedPants() {
        return new Vector<String>(Arrays.asList(
                "black-ink-grunge", "black", "blue-chrome-rain-short", "blue-chrome-rain",
                "blue-retro", "blue-tiedyed", "blue", "crumpled-paper", "dark-blue-denim-short",
                "default", "denim-blue", "firey-orange", "glossy-black-short", "glossy-silver",
                "green-floral-shorts", "green-floral", "green", "grunge-brushed-metal",
                "pink-black-cherry-blossom", "pink", "quilted-floral-short", "quilted-floral",
                "red-and-gold-paint-splatter", "red", "vibrant-pattern", "yellow-black-striped"
        ));
    }

    private Vector<String> getSupportedShirts() {
        return new Vector<String>(Arrays.asList(
                "black-formal", "black", "blue-formal", "blue-retro-rusted", "blue-t", "blue-tiedyed",
                "blue", "crumpled-paper", "dark-blue-denim", "default", "green-checkered", "green",
                "orange", "pink-black-cherry-blossom", "pink", "purple", "quilted-floral", "red",
                "silver", "vibrant-pattern", "waxed-wood", "yellow-black-striped"
        ));
    }

    private Vector<String> getSupportedSocks() {
        return new Vector<String>(Arrays.asList(
                "addidas-white", "athletic-crew", "calzettoni-white", "default",
                "gb-black", "gizmo-pink", "green-socks", "nike-white", "rei-black",
                "rei-blue", "rei-green"
        ));
    }

    /**
     * The keys must equal the simple class names used in getGarmentTypes, because the combo
     * listener looks the adjective list up by the selected type name.
     */
    private Map<String, Vector<String>> getGarmentAdjectivesMap() {
        final Map<String, Vector<String>> garmentAdjectivesMap = new HashMap<String, Vector<String>>();
        garmentAdjectivesMap.put(Pants.class.getSimpleName(), getSupportedPants());
        garmentAdjectivesMap.put(Shirt.class.getSimpleName(), getSupportedShirts());
        garmentAdjectivesMap.put(Socks.class.getSimpleName(), getSupportedSocks());
        return garmentAdjectivesMap;
    }

    /**
     * TreeMap keeps the names in alphabetical order: "Pants", "Shirt", "Socks". That order is what
     * the type combo shows, and it decides which adjective list is loaded first.
     */
    private Map<String, Class<? extends Garment>> getGarmentTypes() {
        final Map<String, Class<? extends Garment>> garmentTypes = new TreeMap<String, Class<? extends Garment>>();
        garmentTypes.put(Pants.class.getSimpleName(), Pants.class);
        garmentTypes.put(Shirt.class.getSimpleName(), Shirt.class);
        garmentTypes.put(Socks.class.getSimpleName(), Socks.class);
        return garmentTypes;
    }

    private ActionListener getGarmentComboListener(
            final Map<String, Vector<String>> pGarmentAdjectivesMap,
            JComboBox pGarmentAdjectiveCombo,
            JComboBox pGarmentTypeCombo) {
        return new ActionListener() {
            @SuppressWarnings({"unchecked"})
            public void actionPerformed(ActionEvent e) {
                String selectedGarment = (String) pGarmentTypeCombo.getSelectedItem();
                DefaultComboBoxModel comboBoxModel = (DefaultComboBoxModel) pGarmentAdjectiveCombo.getModel();
                comboBoxModel.removeAllElements();
                // A type name missing from the map would make get return null, and iterating that
                // throws.
                for (final String loopAdj : pGarmentAdjectivesMap.get(selectedGarment)) {
                    comboBoxModel.addElement(loopAdj);
                }
            }
        };
    }

    private Garment getNewGarment(
            String pDialogTitleKey, boolean pShowAdjectives)
            throws NoSuchMethodException, InstantiationException,
            IllegalAccessException, InvocationTargetException {

        // Create dialog used for selecting Garment types
        final JDialog changeDialog = new JDialog(frame, bundle.getString(pDialogTitleKey), true);

        // Create option mappings and combo boxes
        final Map<String, Class<? extends Garment>> garmentTypes = getGarmentTypes();
        final Map<String, Vector<String>> garmentAdjectivesMap = getGarmentAdjectivesMap();
        final Vector<String> garmentOptions = new Vector<String>(garmentTypes.keySet());
        // The adjective combo is seeded with the list for the first sorted type ("Pants"). That
        // matches the type combo's initial selection before any change event fires.
        final JComboBox garmentAdjectiveCombo = new JComboBox(garmentAdjectivesMap.get(garmentOptions.get(0)));
        final JComboBox garmentTypeCombo = new JComboBox(garmentOptions);

        // Forward changes from the garment type list to the adjectives box.
        garmentTypeCombo.addActionListener(
                getGarmentComboListener(garmentAdjectivesMap, garmentAdjectiveCombo, garmentTypeCombo));

        // Create option panel and add option components
        final JPanel jp = new JPanel(new GridLayout(4, 2));
        jp.add(new JLabel(""));
        jp.add(new JLabel(""));

        // Garment type combo row
        jp.add(new JLabel(bundle.getString("label.garmentType")));
        jp.add(garmentTypeCombo);

        if (pShowAdjectives) {
            // Garment adjectives combo row
            jp.add(new JLabel(bundle.getString("label.garmentAdjective")));
            jp.add(garmentAdjectiveCombo);
        }

        // Close button row
        jp.add(new JLabel(""));
        final JButton closeButton = new JButton();
        MnemonicHelper.configureTextAndMnemonic(closeButton, this.bundle.getString("button.create"));
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                changeDialog.setVisible(false);
            }
        });
        jp.add(closeButton);

        // Add components to the window.
        changeDialog.setLayout(new BorderLayout());
        changeDialog.add(new JLabel(" "), BorderLayout.NORTH);
        changeDialog.add(new JLabel(" "), BorderLayout.EAST);
        changeDialog.add(jp, BorderLayout.CENTER);
        changeDialog.add(new JLabel(" "), BorderLayout.SOUTH);
        changeDialog.add(new JLabel(" "), BorderLayout.WEST);
        changeDialog.pack();
        changeDialog.setLocationRelativeTo(frame);
        // This call returns once the Create button or the window close hides the dialog. Either
        // way, the current selections are used.
        changeDialog.setVisible(true);

        String selectedGarmentType = (String) garmentTypeCombo.getSelectedItem();
        // When adjectives are hidden, the garment is built with an empty adjective string instead.
        Object selectedAdjective = pShowAdjectives ? garmentAdjectiveCombo.getSelectedItem(): "";
        // Each garment class must declare a constructor taking a single String. Otherwise, a
        // reflection exception goes to the caller's status message.
        final Constructor<? extends Garment> decConstructor =
                garmentTypes.get(selectedGarmentType).getDeclaredConstructor(String.class);
        return decConstructor.newInstance(selectedAdjective);
    }

    public void createChange() {
        try {
            Garment newGarment = getNewGarment("changeDialog.title", false);
            // Change uses the dialog without the adjective row, so the garment is built from its
            // type alone.
            this.handleUiGeneratedCommand(new Change(newGarment));
        } catch (Exception ex) {
            this.setStatus("message.exception", ex.getMessage());
        }
    }

    public void createReceive() {
        try {
            Garment newGarment = getNewGarment("receiveDialog.title", true);
            this.handleUiGeneratedCommand(new Receive(newGarment));
        } catch (Exception ex) {
            this.setStatus("message.exception", ex.getMessage());
        }
    }

    public void createLose() {
        try {
            Garment newGarment = getNewGarment("loseDialog.title", true);
            this.handleUiGeneratedCommand(new Lose(newGarment));
        } catch (Exception ex) {
            this.setStatus("message.exception", ex.getMessage());
        }
    }


    public void createOutfit() {
        // Commands with no garment skip the dialog and run at once.
        this.handleUiGeneratedCommand(new Outfit());
    }


    public void createLaunder() {
        this.handleUiGeneratedCommand(new Launder());
    }


    public void createFold() {
        this.handleUiGeneratedCommand(new Fold());
    }

    /**
     * Saves executed commands to a file.
     */
    public void saveExecutedCommands() {
        final JFileChooser fc = new JFileChooser();
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        final int returnVal = fc.showSaveDialog(frame);

        // Process the results.
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            final File file = fc.getSelectedFile();
            this.setStatus("message.savingToFile", file.getAbsolutePath());
            try {

                // Commands are written one per line, in the order they were executed since the
                // last reset, using each command's toString. The file is overwritten, not
                // appended.
                final PrintWriter pw = new PrintWriter(new FileWriter(file));
                for (final Command loopCommand : this.commandList) {
                    pw.print(loopCommand.toString());
                    pw.println();
                }
                pw.flush();
                pw.close();
                this.setStatus("message.savedToFile", file.getAbsolutePath());
            } catch (final Exception ex) {
                this.setStatus("message.exception", ex.getMessage());
            }
        } else {
            this.setStatus("message.saveCancelled", null);
        }
    }

    private void handleUiGeneratedCommand(Command command) {
        if (command != null) {
            // Restoring only the changed components keeps Next and Run All off if they were
            // already disabled when the command started.
            final List<? extends JComponent> changedComponents = enableComponents(actionElements, false);
            executeCommand(command);
            enableComponents(changedComponents, true);
        }
    }
}
