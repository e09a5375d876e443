/*
 * Builds a 9×9 Zelle board from GuiTest.PUZZLE, hands it to Feld, and solves it. It then checks
 * three things: the board is reported solved, every given keeps its digit in getcurSpielfeld, and
 * printSpielfeld prints the solved rows in a fixed layout.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JTextArea;

import org.junit.Test;

public class FeldTest{
    @Test
    public void solvesABoardHandedInAsZellenAndPrintsIt()
    {
	Zelle[][] board = new Zelle[9][9]; // [y][x]
	for (int y=0;y<9;y++)
	{
	    for (int x=0;x<9;x++)
	    {
		// The third argument numbers the 3×3 boxes 1..9 row by row, so y=4, x=7 gives 1*3+2+1 = 6.
		board[y][x] = new Zelle(y+1,x+1,y/3*3+x/3+1);
		char given = GuiTest.PUZZLE[y].charAt(x);
		if (given != '.')
		    board[y][x].setendvalue(given-'0');
	    }
	}
	Feld feld = new Feld(new JTextArea());
	feld.setstartvalue(board);
	feld.solve();
	assertTrue(feld.solved());

	int[][] values = feld.getcurSpielfeld();
	for (int y=0;y<9;y++)
	    for (int x=0;x<9;x++)
		if (GuiTest.PUZZLE[y].charAt(x) != '.')
		    assertEquals(GuiTest.PUZZLE[y].charAt(x)-'0',values[y][x]);

	String[] printed = GuiTest.console(feld::printSpielfeld).split("\n");
	String[] expected = new String[9];
	// Building from y=8 downwards puts the last board row at expected[0], so the print is expected
	// to begin with the bottom row, formatted as "|d|d|...|".
	for (int y=8;y>=0;y--)
	{
	    StringBuilder row = new StringBuilder("|");
	    for (int x=0;x<9;x++)
		row.append(values[y][x]).append('|');
	    expected[8-y] = row.toString();
	}
	assertArrayEquals(expected,printed);
    }
}
