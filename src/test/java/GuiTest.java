/*
 * Drives the gui window the way a user would: typing into its text fields and firing its buttons.
 * Before each test, open collects the 81 fields and all buttons, and close disposes the window
 * afterwards. enter and grid convert between nine strings of digits and dots and the field texts,
 * and press fires every button with a matching label. console captures whatever an action prints
 * to System.out. The tests check Solve, Reload and Reset against PUZZLE and against small boards.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Component;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Drives the window as a user does: digits into its text fields, its own buttons pressed.
 * Needs a display (xvfb-run).
 */
public class GuiTest{
    /**
     * Needs both uniquechance and the box-line rule (extrules), not only single candidates.
     */
    static final String[] PUZZLE = {
	".5...3..2",
	".....863.",
	"...16....",
	"6..3.....",
	"91..4.8..",
	"........6",
	"...2....3",
	"1.4.....8",
	"...6.5.94"};

    private gui window;
    private TextField[][] fields = new TextField[9][9]; // [row][column] as on screen
    private List<Button> buttons = new ArrayList<Button>();

    @Before
    public void open()
    {
	window = new gui();
	Component[] components = window.getComponents();
	// The first 81 components are taken as the fields, laid out column by column: index c*9+r, so
	// index 10 is row 1, column 1 (0-based). The cast fails if any of them is not a TextField.
	for (int c=0;c<9;c++)
	    for (int r=0;r<9;r++)
		fields[r][c] = (TextField) components[c*9+r];
	for (Component component: components)
	    if (component instanceof Button)
		buttons.add((Button) component);
    }
    @After
    public void close()
    {
	window.dispose();
    }
    private void press(String label)
    {
	// Every button with the label receives an ACTION_PERFORMED event; an unknown label fires
	// nothing and raises no error.
	for (Button button: buttons)
	    if (button.getLabel().equals(label))
		button.dispatchEvent(new ActionEvent(button,ActionEvent.ACTION_PERFORMED,button.getActionCommand()));
    }
    private void enter(String[] rows)
    {
	for (int r=0;r<9;r++)
	    for (int c=0;c<9;c++)
		fields[r][c].setText(rows[r].charAt(c) == '.' ? "" : rows[r].substring(c,c+1));
    }
    private String[] grid()
    {
	String[] rows = new String[9];
	for (int r=0;r<9;r++)
	{
	    StringBuilder row = new StringBuilder();
	    for (int c=0;c<9;c++)
		row.append(fields[r][c].getText().isEmpty() ? "." : fields[r][c].getText());
	    rows[r] = row.toString();
	}
	return rows;
    }

    @Test
    public void solveFillsTheGridAndLogsOneStepPerEmptyField()
    {
	enter(PUZZLE);
	press("Solve");
	String[] solved = grid();
	for (int i=0;i<9;i++)
	{
	    Set<Character> row = new HashSet<Character>();
	    Set<Character> column = new HashSet<Character>();
	    Set<Character> box = new HashSet<Character>();
	    for (int k=0;k<9;k++)
	    {
		row.add(solved[i].charAt(k));
		column.add(solved[k].charAt(i));
		// For box i, the cell at k is at row i/3*3+k/3 and column i%3*3+k%3; for example, i=5, k=7
		// gives row 5, column 7.
		box.add(solved[i/3*3+k/3].charAt(i%3*3+k%3));
		if (PUZZLE[i].charAt(k) != '.')
		    assertEquals(PUZZLE[i].charAt(k),solved[i].charAt(k));
	    }
	    // join keeps only the digits 1..9 in order, so the string matches only when all nine
	    // digits occur in the unit.
	    assertEquals("123456789",join(row));
	    assertEquals("123456789",join(column));
	    assertEquals("123456789",join(box));
	}
	// A step names X = column from the left, Y = row from the bottom, both 1..9.
	String[] steps = window.jtaSolution.getText().split("\n");
	// 57 is 81 cells minus the 24 givens in PUZZLE.
	assertEquals(57,steps.length);
	Set<String> placed = new HashSet<String>();
	Pattern step = Pattern.compile("\\d+: X:(\\d) Y:(\\d) Value:(\\d)");
	for (String line: steps)
	{
	    Matcher m = step.matcher(line);
	    assertTrue(line,m.matches());
	    int c = Integer.parseInt(m.group(1))-1;
	    // Y counts from the bottom, so Y:9 maps to row 0 and Y:1 maps to row 8.
	    int r = 9-Integer.parseInt(m.group(2));
	    assertEquals(line,'.',PUZZLE[r].charAt(c));
	    assertEquals(line,solved[r].charAt(c),m.group(3).charAt(0));
	    placed.add(r+","+c);
	}
	// 57 distinct positions shows that no cell was logged twice.
	assertEquals(57,placed.size());
    }
    private static String join(Set<Character> digits)
    {
	StringBuilder s = new StringBuilder();
	for (char d='1';d<='9';d++)
	    if (digits.contains(d))
		s.append(d);
	return s.toString();
    }
    /**
     * What the action prints on System.out.
     */
    static String console(Runnable action)
    {
	// The original stream is restored in finally, even if the action throws. The captured bytes
	// are decoded with the platform default charset.
	PrintStream console = System.out;
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	System.setOut(new PrintStream(out));
	try
	{
	    action.run();
	}
	finally
	{
	    System.setOut(console);
	}
	return out.toString();
    }
    @Test
    public void solveLeavesAnUnfinishedPuzzleAsEnteredAndSaysSo()
    {
	// A single given leaves too little information to solve the puzzle, so the grid must come back
	// exactly as entered.
	String[] single = {"....5....",".........",".........",".........",".........",".........",".........",".........","........."};
	enter(single);
	String printed = console(() -> press("Solve"));
	assertArrayEquals(single,grid());
	assertTrue(printed.contains("Es wurde keine logische L\u00f6sung gefunden"));
    }
    @Test
    public void reloadBringsBackTheGivensOfTheLastSolve()
    {
	enter(PUZZLE);
	press("Solve");
	press("Reload");
	assertArrayEquals(PUZZLE,grid());

	// A given cleared before the last Solve stays empty.
	String[] twoGivens = {"53.......",".........",".........",".........",".........",".........",".........",".........","........."};
	enter(twoGivens);
	press("Solve");
	// Clearing the 5 before the second Solve makes ".3......." the stored givens that Reload
	// restores.
	fields[0][0].setText("");
	press("Solve");
	press("Reload");
	twoGivens[0] = ".3.......";
	assertArrayEquals(twoGivens,grid());
    }
    @Test
    public void resetEmptiesTheGridAndTheGivens()
    {
	enter(PUZZLE);
	press("Solve");
	press("Reset");
	String[] empty = Collections.nCopies(9,".........").toArray(new String[9]);
	assertArrayEquals(empty,grid());
	// Reload after Reset also gives an empty grid, so Reset clears the stored givens as well.
	press("Reload");
	assertArrayEquals(empty,grid());
    }
}
