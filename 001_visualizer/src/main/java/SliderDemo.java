/*
 * Shows a window with a caption, a frames-per-second slider from 0 to 30 and a picture that a
 * Swing Timer steps through the fourteen images images/doggy/T0.gif to T13.gif. The slider
 * listener retunes or stops the timer. Minimizing the window stops it, restoring starts it again,
 * and main starts it once the frame is shown.
 */
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SliderDemo extends JFrame implements ActionListener{
    static final int FPS_INIT    =  15;  //initial frames per second

    int frameNumber = 0; //Number of frame to be displayed
    int delay; //milliseconds between frames
    Timer timer; //Drives animation
    boolean frozen = false; //Flag for stop/resume

    JLabel  picture = null; 

    public SliderDemo(String c) {
	super(c);

	// Integer division: the initial 15 fps gives a delay of 66 ms.
	delay = 1000 / FPS_INIT;

	JComponent component;
	component = new JLabel("Frames Per Second", JLabel.CENTER);
	component.setAlignmentX(Component.CENTER_ALIGNMENT);

	JSlider slider = new JSlider(JSlider.HORIZONTAL,
					   0, 30, FPS_INIT);

	slider.addChangeListener(new SliderListener());

	slider.setMajorTickSpacing(10);
	slider.setMinorTickSpacing(1);
	slider.setPaintTicks(true);
	slider.setPaintLabels(true);

	slider.setBorder(BorderFactory.createEmptyBorder(0,0,10,0));

   	// The path is resolved against the working directory, and ImageIcon does not throw when the
   	// file is missing.
   	picture = new JLabel(new ImageIcon("images/doggy/T"+frameNumber+".gif"), JLabel.CENTER);
  	picture.setAlignmentX(Component.CENTER_ALIGNMENT);

	picture.setBorder(BorderFactory.createCompoundBorder
			      (BorderFactory.createLoweredBevelBorder(),
			       BorderFactory.createEmptyBorder(10,10,10,10)));        

      	// Put everything together.
	JPanel contentPane = new JPanel();
	contentPane.setLayout(new BoxLayout(contentPane,
					    BoxLayout.Y_AXIS));
	contentPane.add(component);
	contentPane.add(slider);
	contentPane.add(picture);
	contentPane.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
	        
	setContentPane(contentPane);

        //Create a timer.
        timer = new Timer(delay, this);
        // The first tick waits ten periods, 660 ms at 15 fps. Coalescing merges queued ticks when
        // painting falls behind.
        timer.setInitialDelay(delay * 10);
        timer.setCoalesce(true);

        addWindowListener(new WindowAdapter() {
	    public void windowIconified(WindowEvent e) {
	        stopAnimation();
	    }
        
	    public void windowDeiconified(WindowEvent e) {
	        startAnimation();
	    }

	    public void windowClosing(WindowEvent e) {
	        System.exit(0);
	    }
        });

    }

    class SliderListener implements ChangeListener {
	public void stateChanged(ChangeEvent e) {
	    JSlider source = (JSlider)e.getSource();
	    // Acts only once the knob is released. Zero stops the timer instead of dividing by zero.
	    // Any other value sets delay = 1000 / fps, so 30 fps gives 33 ms and a 330 ms initial
	    // delay, and resumes the animation if it was frozen.
	    if (!source.getValueIsAdjusting()) {
		int fps = source.getValue();
		if (fps == 0) {
		    if (!frozen) stopAnimation();
		} else {
		    delay = 1000 / fps;
		    timer.setDelay(delay);
		    timer.setInitialDelay(delay * 10);
		    if (frozen) startAnimation();
		}
	    }
        }
    }

    public void startAnimation() {
        //Start (or keep running) the timer.
        timer.start();
        frozen = false;
    }

    public void stopAnimation() {
                //Turn off timer.
	timer.stop();		    
	frozen = true;
    }

    /** Listens to the timer: puts up a new frame. */
    public void actionPerformed(ActionEvent e) {
	// Frames wrap from 13 back to 0.
	if (frameNumber == 13) {
	    frameNumber = 0;
	} else {
	    frameNumber++;
	}        
	picture.setIcon(new ImageIcon("images/doggy/T" + frameNumber + ".gif"));

	// Restarting at frames 0 and 6 cancels the pending tick and waits the initial delay, so the
	// animation pauses for ten periods at those two frames.
	if(frameNumber == 0 || frameNumber == 6) {
	    timer.restart();
	}
	    
    }

    public static void main(String s[]) {
	SliderDemo frame = new SliderDemo("SliderDemo");
	frame.pack();
	frame.setVisible(true);

	frame.startAnimation();
    }
}
