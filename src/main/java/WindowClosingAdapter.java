import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closes the window it listens to, and with exitSystem also ends the program.
 */
public class WindowClosingAdapter extends WindowAdapter{
    private boolean exitSystem;
    public WindowClosingAdapter(boolean exitSystem)
    {
	this.exitSystem = exitSystem;
    }
    @Override
    public void windowClosing(WindowEvent event)
    {
	Window window = event.getWindow();
	window.setVisible(false);
	window.dispose();
	if (exitSystem)
	    System.exit(0);
    }
}
