/**
 * Tracks one cell: the candidate digits 1 to 9, with each ruled-out digit set to 0, plus the
 * placed value and the group number. setendvalue zeroes every candidate except the placed one, and
 * left and find scan the candidates. getRemainvalues returns the live array, so later eliminations
 * show through it.
 */
public class Zelle{
    private int[] Zahlen = {1,2,3,4,5,6,7,8,9};
    private int endvalue = 0;
    private int Group;
    public Zelle(int x,int y,int gr)
    {
	Group = gr;
    }
    public int getGroup()
    {
	return Group;
    }

    public void eliminateZahl(int Zahl)
    {
	for(int i=0;i<Zahlen.length;i++)
	{
	    if (Zahl == Zahlen[i])
		Zahlen[i] = 0;
	}
    }
    public int left()
    {
	int left=0;
	for (int i=0;i<Zahlen.length;i++)
	    if (Zahlen[i] != 0)
		left = left+1;
	return left;
    }
    public void setendvalue(int Zahl)
    {
	for(int i=0;i<Zahlen.length;i++)
	{
	    if (Zahlen[i] != Zahl)
		Zahlen[i] = 0;
	}
	endvalue = Zahl;
    }
    public int getendvalue()
    {
	return endvalue;
    }
    public int[] getRemainvalues()
    {
	return Zahlen;
    }
    public boolean find(int value)
    {
	for (int i=0;i<Zahlen.length;i++)
	{
	    if (Zahlen[i] == value)
		return true;
	}
	return false;
    }
}
