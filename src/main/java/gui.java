/*
 * Shows an AWT window of 81 text fields, Solve, Reset and Reload buttons, and a log of solution
 * steps. Solve reads the fields into a new Feld, runs it, and writes the result back if it is
 * complete; it also records each entered given in a hidden copy of the fields. Reload puts those
 * recorded givens back, and Reset clears the fields, the givens and the record of the last
 * solution.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

public class gui extends Frame implements ActionListener{

    private TextField[][]	TFArray = new TextField[9][9];	// [y][x]
    /**
     * Never added to the window; it holds the givens that Reload restores.
     */
    private TextField[][] 	BackupOrgTFArray = new TextField[9][9]; //[y][x]
    /**
     * What the last successful Solve wrote into each field, until Reset or Reload, so that a later
     * Solve does not record it as a given.
     */
    private String[][] 	SolutionArray = new String[9][9]; //[y][x]
    JTextArea jtaSolution = new JTextArea();

    public static void main(String[] args)
    {
	gui mainfrSudoku = new gui();
	mainfrSudoku.setResizable(false);
	mainfrSudoku.setVisible(true);
    }
    public gui()
    {
	super("Sudoku L\u00f6ser");
	addWindowListener(new WindowClosingAdapter(true));
	GridBagLayout gbl = new GridBagLayout();
	setLayout(gbl);

	for (int i=0;i<9;i++)
	{
	    for (int j=0;j<9;j++)
	    {
		// makegbc takes x first, so TFArray[i][j] sits in screen column i, row j.
		GridBagConstraints gbc = makegbc(i,j,1,1);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(1,1,1,1);
		TFArray[i][j] = new TextField(2);
		BackupOrgTFArray[i][j] = new TextField(2);

		gbl.setConstraints(TFArray[i][j],gbc);
		add(TFArray[i][j]);
	    }
	}
	GridBagConstraints gbc = makegbc(0,9,9,1);
	gbc.fill = GridBagConstraints.BOTH;
	Button btloese = new Button("Solve");
	btloese.addActionListener(this);
	gbl.setConstraints(btloese,gbc);
	add(btloese);

	gbc = makegbc(0,10,9,1);
	gbc.fill = GridBagConstraints.BOTH;
	Button btreset = new Button("Reset");
	btreset.addActionListener(this);
	gbl.setConstraints(btreset,gbc);
	add(btreset);

	gbc = makegbc(0,11,9,1);
	gbc.fill = GridBagConstraints.BOTH;
	Button btresettostart = new Button("Reload");
	btresettostart.addActionListener(this);
	gbl.setConstraints(btresettostart,gbc);
	add(btresettostart);

	gbc = makegbc(10,0,1,1);
	gbc.fill = GridBagConstraints.BOTH;
	gbc.insets = new Insets(1,5,1,1);
	JLabel jlSolution = new JLabel("Solution steps");
	gbl.setConstraints(jlSolution,gbc);
	add(jlSolution);

	jtaSolution.setEditable(false);
	JScrollPane jsPane = new JScrollPane(jtaSolution,ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
	jsPane.setPreferredSize(new Dimension(200,100));
	// The log area spans ten grid rows to the right of the board and scrolls only vertically.
	gbc = makegbc(10,1,1,10);
	gbc.fill = GridBagConstraints.BOTH;
	gbc.insets = new Insets(1,5,1,1);
	gbl.setConstraints(jsPane,gbc);
	add(jsPane);
	this.pack();

    }

    @Override
    public void paint(Graphics g)
    {
	super.paint(g);

	// Draws two-pixel lines above rows 3 and 6 and left of columns 3 and 6 to mark the 3 by 3
	// blocks.
	g.setColor(Color.darkGray);
	g.drawLine(TFArray[0][3].getX(),TFArray[0][3].getY()-1,TFArray[8][3].getX()+TFArray[8][3].getWidth(),TFArray[8][3].getY()-1);
	g.drawLine(TFArray[0][3].getX(),TFArray[0][3].getY()-2,TFArray[8][3].getX()+TFArray[8][3].getWidth(),TFArray[8][3].getY()-2);

	g.drawLine(TFArray[0][6].getX(),TFArray[0][6].getY()-1,TFArray[8][6].getX()+TFArray[8][6].getWidth(),TFArray[8][6].getY()-1);
	g.drawLine(TFArray[0][6].getX(),TFArray[0][6].getY()-2,TFArray[8][6].getX()+TFArray[8][6].getWidth(),TFArray[8][6].getY()-2);

	g.drawLine(TFArray[3][0].getX()-1,TFArray[3][0].getY(),TFArray[3][8].getX()-1,TFArray[3][8].getY()+TFArray[3][8].getHeight());
	g.drawLine(TFArray[3][0].getX()-2,TFArray[3][0].getY(),TFArray[3][8].getX()-2,TFArray[3][8].getY()+TFArray[3][8].getHeight());

	g.drawLine(TFArray[6][0].getX()-1,TFArray[6][0].getY(),TFArray[6][8].getX()-1,TFArray[6][8].getY()+TFArray[6][8].getHeight());
	g.drawLine(TFArray[6][0].getX()-2,TFArray[6][0].getY(),TFArray[6][8].getX()-2,TFArray[6][8].getY()+TFArray[6][8].getHeight());

    }

    private GridBagConstraints makegbc(int x,int y,int width,int height)
    {
	GridBagConstraints gbc = new GridBagConstraints();
	gbc.gridx = x;
	gbc.gridy = y;
	gbc.gridwidth = width;
	gbc.gridheight = height;
	return gbc;
    }
    public void actionPerformed(ActionEvent event)
    {
	// A Button's action command defaults to its label, so these checks compare against the button
	// texts.
	if (event.getActionCommand().equals("Solve"))
	{
	    solve();
	}
	if (event.getActionCommand().equals("Reset"))
	{
	    reset();
	}
	if (event.getActionCommand().equals("Reload"))
	{
	    resetorgvalues();
	}
    }
    private void solve()
    {
	// Feld numbers its steps from 1, so the steps of an earlier Solve are cleared first.
	jtaSolution.setText("");
	Feld a = new Feld(jtaSolution);
	for (int i=8;i>=0;i--)
	{
	    for (int j=0;j<9;j++)
	    {
		if (!TFArray[i][j].getText().trim().equalsIgnoreCase(""))
		{
		    // A field without a number gets value 0, which leaves the puzzle unsolved.
		    int con = 0;
		    try
		    {
			con = Integer.parseInt(TFArray[i][j].getText().trim());
		    }
		    catch (NumberFormatException e)
		    {
			System.out.println("Ung\u00fcltige Eingabe: " + TFArray[i][j].getText());
		    }
		    // Screen column i, row j maps to Feld row 8-i, column j; for example, the top-left
		    // field goes to Spielfeld[8][0]. Results are read back with the same mapping.
		    a.setstartvalue(j,Math.abs(i-8),con);
		}
		// The text is recorded as a given unless no given was recorded there and it equals what
		// the last Solve wrote, so solver output is not later restored by Reload as if it had been
		// entered. SolutionArray starts out null, so the first Solve records every field.
		if (!(BackupOrgTFArray[i][j].getText().trim().isEmpty() && TFArray[i][j].getText().equals(SolutionArray[i][j])))
		    BackupOrgTFArray[i][j].setText(TFArray[i][j].getText());
	    }
	}
	a.solve();
	// Without a complete solution the fields stay as entered, and only a console message is
	// printed.
	if (!a.solved())
	    System.out.println("Es wurde keine logische L\u00f6sung gefunden");
	else
	{
	    for (int i=0;i<9;i++)
	    {
		for (int j=0;j<9;j++)
		{
		    TFArray[i][j].setText(Integer.toString(a.getcurSpielfeld()[Math.abs(i-8)][j]));
		    SolutionArray[i][j] = TFArray[i][j].getText();
		}
	    }
	}
    }
    private void reset()
    {
	for (int i=0;i<9;i++)
	{
	    for (int j=0;j<9;j++)
	    {
		TFArray[i][j].setText("");
		BackupOrgTFArray[i][j].setText("");
		// Cleared so that the next Solve records every filled field as a given.
		SolutionArray[i][j] = null;
	    }
	}
    }
    private void resetorgvalues()
    {
	for (int i=8;i>=0;i--)
	{
	    for (int j=0;j<9;j++)
	    {
		TFArray[i][j].setText(BackupOrgTFArray[i][j].getText());
		// Cleared so that after Reload every filled field counts as a given on the next Solve.
		SolutionArray[i][j] = null;
	    }
	}

    }
}
