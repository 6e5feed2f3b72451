/*
 * Builds the window whose Select menu drives the whole flow. "Select image" loads a picture into
 * lImage and shows a preview; "Create puzzle" then asks for a folder and passes lImage and that
 * folder to class15.crop_and_save. lImage is the only state the two actions share, and "Create
 * puzzle" refuses to run until it is set. main installs the Metal look and feel, then builds and
 * shows the frame on the Swing event thread.
 */
package fifteen;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.dyno.visual.swing.layouts.Constraints;
import org.dyno.visual.swing.layouts.GroupLayout;
import org.dyno.visual.swing.layouts.Leading;

public class mainframe extends JFrame
{
	   /**
	    * Holds the full-size picture, not the preview. It stays null until a picture passes the
	    * size check and is replaced by each later accepted picture.
	    */
	   public BufferedImage lImage; 
	   private static final long serialVersionUID = 1L;
	   private JMenuItem jMenuItem0;
	   private JMenu jMenu1;
	   private JMenuBar jMenuBar0;
	   private JLabel jLabel0;
	   private JMenuItem jMenuItem1;
	   private static final String PREFERRED_LOOK_AND_FEEL = "javax.swing.plaf.metal.MetalLookAndFeel";

	   public mainframe() 
	   {
	      super();
	      initComponents();
	   }
	   /**
	    * The label is the only content and holds the preview; main reads the size set here to give
	    * the content pane its preferred size.
	    */
	   private void initComponents() 
	   {
	      setTitle("Funny Fifteen");
	      setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/puzzle.png")));     
	      setBackground(Color.white);

	      setLayout(new GroupLayout());
	      add(getJLabel0(), new Constraints(new Leading(10, 450, 10, 10), new Leading(10, 450, 10, 10)));
	      setJMenuBar(getJMenuBar0());
	      setSize(470, 500);
	   }
 
	  /**
	   * Each lazy getter creates its component once, so the listener is attached only once.
	   */
	  private JMenuItem getJMenuItem1() 
	  {
		  if (jMenuItem1 == null) 
		  {
		       jMenuItem1 = new JMenuItem();
		       jMenuItem1.setText("Create puzzle");
		       jMenuItem1.addActionListener(new ActionListener() 
		       {
		          public void actionPerformed(ActionEvent event) 
		          {
		              jMenuItem1ActionActionPerformed(event);
		          }
		       });
		   }
		return jMenuItem1;
      }
      private JLabel getJLabel0() 
	  {
		 if (jLabel0 == null) 
		 { 
	        jLabel0 = new JLabel();
	        jLabel0.setPreferredSize(new Dimension(200, 200));
	     }
	     return jLabel0;
	  }
	  private JMenuBar getJMenuBar0() 
	  {
	      if (jMenuBar0 == null) 
	      {
	          jMenuBar0 = new JMenuBar();
	          jMenuBar0.add(getJMenu1());
	      }
	      return jMenuBar0;
	  }
	  private JMenu getJMenu1() 
	  {
	      if (jMenu1 == null) 
	      {
	          jMenu1 = new JMenu();
	          jMenu1.setText("Select");
	          jMenu1.setOpaque(false);
	          jMenu1.add(getJMenuItem0());
	          jMenu1.add(getJMenuItem1());
	      }
	      return jMenu1;
	  }
	  private JMenuItem getJMenuItem0() 
	  {
		  if (jMenuItem0 == null) 
		  {
		      jMenuItem0 = new JMenuItem();
		      jMenuItem0.setText("Select image");
		      jMenuItem0.addActionListener(new ActionListener() 
		      {
		          public void actionPerformed(ActionEvent event) 
		          {
		              jMenuItem0ActionActionPerformed(event);
		          }
		      });
		  }
		  return jMenuItem0;
	  }
      /**
       * If the look and feel cannot be set, the error is printed and Swing's default stays in use.
       */
      private static void installLnF() 
      {
          try 
          {
        	  String lnfClassname = PREFERRED_LOOK_AND_FEEL;
        	  if (lnfClassname == null)
        		  lnfClassname = UIManager.getCrossPlatformLookAndFeelClassName();
        	  UIManager.setLookAndFeel(lnfClassname);
          } 
          catch (Exception e) 
          {
        	  System.err.println("Cannot install " + PREFERRED_LOOK_AND_FEEL
        			  + " on this platform:" + e.getMessage());
          }
	  }
      /**
       * Main entry of the class.
       */
	  public static void main(String[] args) 
	  {
		  // Set before any component exists, so every component uses it.
		  installLnF();
		  SwingUtilities.invokeLater(new Runnable() 
		  {
		    public void run() 
		    {
		    	mainframe frame = new mainframe();
		    	frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		    	
		    	   frame.setTitle("Funny Fifteen");
		    	   // The content pane takes the frame's 470 by 500 as its preferred size, so pack
		    	   // grows the frame by its borders and menu bar.
		    	   frame.getContentPane().setPreferredSize(frame.getSize());
		    	   frame.pack();
		    	   frame.setLocationRelativeTo(null);
		    	   frame.setVisible(true);
		    	   frame.setResizable(false);
		       }
		  });
		}
	  

	  
	  
	  /**
	   * Asks for a picture, stores it in lImage and shows a copy at most 450 on each side. Cancel
	   * or error returns with nothing changed.
	   */
	  void setImage() throws IOException
	  {
		   JFileChooser _fileChooser = new JFileChooser();
		   _fileChooser.setApproveButtonText("Select");
		   
		   FileFilter filter1 = new FileNameExtensionFilter("JPG, JPEG, GIF, PNG", new String[] { "JPG", "JPEG", "GIF","PNG" });
		   _fileChooser.setFileFilter(filter1);
 		   
		   _fileChooser.setApproveButtonToolTipText("Select image for puzzle");
		   int retval =_fileChooser.showOpenDialog(this);
		   if (retval != JFileChooser.APPROVE_OPTION) return;

		   File file = _fileChooser.getSelectedFile();
		   // ImageIO.read returns null when no reader accepts the file. A read failure throws
		   // IOException, which the menu handler only prints.
		   BufferedImage image = ImageIO.read(file);
		   if (image==null)
		   {
			   JOptionPane.showMessageDialog(this, "Cannot read image", "Attention", JOptionPane.INFORMATION_MESSAGE );
			   return;
		   }

		   // Pictures under 300 on either side are refused, so 299 by 1000 is rejected and lImage
		   // keeps its earlier value.
		   if ((image.getWidth()<300)||(image.getHeight()<300))
		   {
			   JOptionPane.showMessageDialog(this, "Image is too small", "Attention", JOptionPane.INFORMATION_MESSAGE );
			   return;
		   }
		   lImage=image;
		   // Only the preview is shrunk; the puzzle is later cut from the full image.
		   jLabel0.setIcon(new ImageIcon(class15.getSmallerImage(image)));
		   
	  };
  
	  private void jMenuItem0ActionActionPerformed(ActionEvent event) 
	  {
		      try 
		      {
				setImage();
			  } catch (IOException e) 
			  {
				e.printStackTrace();
			  }
	  }

	  
	  
	  
	  void selectFolder()
	  {
		   if (lImage==null)
		    {
		     JOptionPane.showMessageDialog(this, "Please select image first", "Attention", JOptionPane.INFORMATION_MESSAGE );
		     return;
		    }
	  	   
		   JFileChooser _folderChooser = new JFileChooser();
		   _folderChooser.setApproveButtonText("Select folder");
		   _folderChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		   _folderChooser.setApproveButtonToolTipText("Select folder for puzzle");

		   
		   int retval =_folderChooser.showOpenDialog(this);
		   if (retval != JFileChooser.APPROVE_OPTION) return;
		   // Tiles and page go straight into the chosen folder, replacing files with the same
		   // names.
		   class15.crop_and_save(lImage, _folderChooser.getSelectedFile().getAbsolutePath());
	  };
	  
	  
	 private void jMenuItem1ActionActionPerformed(ActionEvent event) 
	 {
		 selectFolder();
	 }

}
