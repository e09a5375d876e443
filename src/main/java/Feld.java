/*
 * Solves a 9 by 9 Sudoku by deduction on a grid of Zelle cells indexed [row][column]. solve
 * repeats four passes, up to 101 times or until every cell is placed, and each pass changes the
 * shared grid in place. The passes strip placed digits from their row, column and group, place a
 * digit that only one cell of a unit can take, and remove candidates that a group points at. The
 * last pass places cells left with one candidate and logs each placement to the text area.
 */
import javax.swing.JTextArea;

public class Feld{
    private Zelle [][] 	Spielfeld;   // [y][x]
    private int sizex;
    private int sizey;
    private int[] GroupSize = {3,3}; // y, x
    private int[][] Gruppen; // [y][x]
    private JTextArea output = null;
    private int counter = 1;
    public Feld(JTextArea out)
    {
	sizex = 9;
	sizey = 9;
	Spielfeld = new Zelle[sizey][sizex];
	Gruppen = new int[sizey][sizex];
	// Must run before the cells are built, since each Zelle takes its group number from Gruppen.
	determineGroupNumber();
	for (int i=0;i<sizey;i++)
	{
	    for (int j=0;j<sizex;j++)
	    {
		Spielfeld[i][j] = new Zelle(i+1,j+1,Gruppen[i][j]);
	    }
	}
	output = out;
    }
    /**
     * Numbers the 3 by 3 blocks 1 to 9, row by row: groupy jumps by 3 every third row, and groupx
     * counts 1 to 3 across a row. For example, row 4, column 7 has groupy 3 and groupx 3, so it is
     * in group 6.
     */
    private void determineGroupNumber()
    {
	int rx = 0;
	int ry = 0;
	int groupx = 1;
	int groupy = 0;
	for (int i=0;i<sizey;i++)
	{
	    if (ry == GroupSize[0])
	    {
		groupy += sizex/GroupSize[1];
		ry = 0;
	    }
	    ry += 1;
	    rx = 0;
	    groupx = 1;
	    for (int j=0;j<sizex;j++)
	    {
		if (rx == GroupSize[1])
		{
		    groupx += 1;
		    rx = 0;
		}
		rx += 1;
		Gruppen[i][j] = groupx + groupy; 
	    }
	}
    }
    public void setstartvalue(int x, int y, int value)
    {
	Spielfeld[y][x].setendvalue(value);
    }
    public void setstartvalue(Zelle[][] Values)
    {
	System.arraycopy(Values, 0, Spielfeld, 0, Values.length);
    }
    public boolean solved()
    {
	for (int i=0;i<sizey;i++)
	{
	    for (int j=0;j<sizex;j++)
	    {
		if (Spielfeld[i][j].getendvalue() == 0)
		    return false;
	    }
	}
	return true;
    }
    private void removeduplicates()
    {
	for (int i=0;i<sizey;i++)
	{
	    for (int j=0;j<sizex;j++)
	    {
		// A cell narrowed to one candidate but not yet placed still has end value 0, so nothing is
		// removed for it until onevalue places it. The loops also reach the cell itself and clear
		// its own candidate, so afterwards only endvalue holds its digit.
		if (Spielfeld[i][j].left()==1)
		{
		    int lastvalue = Spielfeld[i][j].getendvalue();
		    for (int k=0;k<sizex;k++)
		    {
			Spielfeld[i][k].eliminateZahl(lastvalue);
		    }
		    for (int k=0;k<sizey;k++)
		    {
			Spielfeld[k][j].eliminateZahl(lastvalue);
		    }
		    for (int k=0;k<sizey;k++)
		    {
			for (int l=0;l<sizex;l++)
			{
			    if (Spielfeld[k][l].getGroup()==Spielfeld[i][j].getGroup())
			    {
				Spielfeld[k][l].eliminateZahl(lastvalue);
			    }
			}
		    }
		}
	    }
	}
    }
    private void uniquechance()
    {
	for (int i=0;i<sizey;i++)
	{
	    for (int j=0;j<sizex;j++)
	    {
		for (int a: Spielfeld[i][j].getRemainvalues())
		{
		    if (a!=0)
		    {
			int countdoubleinline = 0;
			for (int k=0;k<sizex;k++)
			{
			    if (Spielfeld[i][k].find(a) == true)
				countdoubleinline++;
			}
			int countdoubleinrow = 0;
			for (int k=0;k<sizey;k++)
			{
			    if (Spielfeld[k][j].find(a) == true)
				countdoubleinrow++;
			}
			int countdoubleingroup = 0;
			for (int k=0;k<sizey;k++)
			{
			    for (int l=0;l<sizex;l++)
			    {
				if (Spielfeld[k][l].getGroup()==Spielfeld[i][j].getGroup())
				{
				    if (Spielfeld[k][l].find(a) == true)
					countdoubleingroup++;
				}
			    }
			}
			// If a's count in a row, column or group is 1, this cell, which holds a, is the only
			// place for it. For example, if 5 is a candidate only here among the nine cells of row
			// i, this cell becomes 5.
			if (countdoubleinline == 1 || countdoubleinrow == 1 || countdoubleingroup == 1 )
			{
			    Spielfeld[i][j].setendvalue(a);
			}
		    }
		}
	    }
	}

    }

	
    private void onevalue()
    {
	for (int i=0;i<sizey;i++)
	{
	    for (int j=0;j<sizex;j++)
	    {
		if (Spielfeld[i][j].left()==1)
		{
		    for (int Zahl: Spielfeld[i][j].getRemainvalues())
		    {
			if (Zahl != 0)
			{
			    output.append(counter++ + ": " + "X:" + (9-i) + " Y:" + (9-j) + " Value:" + Zahl + "\n");
			    Spielfeld[i][j].setendvalue(Zahl);
			    break;
			}
		    }
		}
	    }
	}
    }
    private void extrules()
    {
	int Gruppe = 1;
	int amount = 0;
	for (int i=0;i<sizey;i++)
	{
	    for (int j=0;j<sizex;j++)
	    {
		// Each group is visited at its top-left cell, which is its first cell in row-major order
		// while Gruppe counts up; the offsets assume 3 by 3 groups. If 2 or 3 cells of the group
		// hold digit k and all of them lie in one row or column, k is removed from the rest of
		// that line outside the group.
		if (Spielfeld[i][j].getGroup() == Gruppe)
		{
		    for (int k=1;k<=9;k++)
		    {
			for (int y=0;y<=2;y++)
			{
			    for (int x=0;x<=2;x++)
			    {
				if (Spielfeld[i+y][j+x].find(k) == true)
				    amount++;
			    }
			}
			if (amount == 2 || amount == 3)
			{
			    int[] countinline = new int[GroupSize[1]];
			    for (int z=0;z<=2;z++)
			    {
				for (int l=0;l<=2;l++)
				{
				    if (Spielfeld[i+z][j+l].find(k) == true)
				    {
					countinline[z]++;
				    }
				}
			    }
			    int[] countinrow = new int[GroupSize[0]];
			    for (int z=0;z<=2;z++)
			    {
				for (int l=0;l<=2;l++)
				{
				    if (Spielfeld[i+l][j+z].find(k) == true)
				    {
					countinrow[z]++;
				    }
				}
			    }
			    for (int z=0;z<GroupSize[1];z++)
			    {
				if (countinline[z] == amount)
				{
				    for (int l=0;l<sizex;l++)
				    {
					if (Spielfeld[i+z][l].getGroup() != Spielfeld[i][j].getGroup())
					{  
					    Spielfeld[i+z][l].eliminateZahl(k);
					}
				    }
				}
			    }
			    for (int z=0;z<GroupSize[0];z++)
			    {
				if (countinrow[z] == amount)
				{
				    for (int l=0;l<sizex;l++)
				    {
					if (Spielfeld[l][j+z].getGroup() != Spielfeld[i][j].getGroup())
					{  
					    Spielfeld[l][j+z].eliminateZahl(k);
					}
				    }
				}
			    }

			}
			amount = 0;
		    }
		    Gruppe++;
		}
	    }
	}
    }
    public void solve()
    {
	for (int k=0;!solved() && k<=100 ;k++)
	{
	    removeduplicates();
	    uniquechance();
	    extrules();
	    onevalue();
	}
    }
    public void printSpielfeld()
    {
	for (int i=sizey-1;i>=0;i--)
	{
	    System.out.print("|");
	    for (int j=sizex-1;j>=0;j--)
	    {
		System.out.print(Spielfeld[i][Math.abs(j-8)].getendvalue() + "|");
	    }
	    System.out.print("\n");
	}
    }
    public int[][] getcurSpielfeld()
    {
	int[][] curSpielfeld = new int[sizey][sizex];
	for (int i=0;i<sizey;i++)
	{
	    for (int j=0;j<sizex;j++)
	    {
		curSpielfeld[i][j]=Spielfeld[i][j].getendvalue();
	    }
	}
	return curSpielfeld;
    }
}
