/*
 * Turns a picture into a browser sliding-tile puzzle. getSmallerImage makes previews for the
 * window. crop_and_save shrinks the picture to fit 750 by 700, cuts it into sixteen tiles,
 * replaces the bottom-right tile with a white one and then calls createHTML. getScaledImage does
 * every resize. The page keeps the board in a JavaScript array with one character per cell:
 * "0123456789qwerty" means solved and "y" marks the empty cell. Tile file names, cell ids and
 * array positions all use the same row-major numbering, so they must change together.
 */
package fifteen;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import javax.imageio.ImageIO;

public class class15

{
    /**
     * Stretches srcImg to exactly w by h, so proportions are kept only if the caller passes
     * matching sizes. The result is always TYPE_INT_RGB with bilinear drawing, and a size of zero
     * or less makes the BufferedImage constructor throw.
     */
    public static Image getScaledImage(Image srcImg, int w, int h){
        BufferedImage resizedImg = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g2 = resizedImg.createGraphics();

        g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g2.drawImage(srcImg, 0, 0, w, h, null);
        g2.dispose();

        return resizedImg;
    }
    
    
    /**
     * Fits the preview within 450 on each side and keeps its proportions: width is fixed first,
     * then height is checked on the already shrunk image. For 600 by 1200, the first step gives
     * 450 by 900 and the second gives 225 by 450; sizes are truncated to int.
     */
    public static Image getSmallerImage(BufferedImage srcImg) 
    {
        if (srcImg.getWidth()>450) 
        {
            double propor = srcImg.getWidth()/450.0;
            int neww,newh;
            neww=(int)(srcImg.getWidth()/propor);
            newh=(int)(srcImg.getHeight()/propor);
            srcImg = (BufferedImage)(getScaledImage(srcImg, neww, newh));
        }
        if (srcImg.getHeight()>450) 
        {
            double propor = srcImg.getHeight()/450.0;
            int neww,newh;
            neww=(int)(srcImg.getWidth()/propor);
            newh=(int)(srcImg.getHeight()/propor);
            srcImg = (BufferedImage)(getScaledImage(srcImg, neww, newh));
        }
        return srcImg;
    }
    
    
    
    
    
  /**
   * Fits im into 750x700 and cuts it into a 4x4 grid. Writes tiles 01.jpg to 015.jpg and a white
   * 016.jpg into folder, then writes puzzle.html there. Existing files with these names are
   * overwritten.
   */
  public static void crop_and_save(BufferedImage im, String folder)
  {
	       // Uses the same two-step fit but with a 750 wide, 700 tall box: a 1500 by 1000 picture
	       // becomes 750 by 500 and skips the height step.
	       if (im.getWidth()>750) 
	        {
	            double prop = im.getWidth()/750.0;
	            int neww,newh;
	            neww=(int)(im.getWidth()/prop);
	            newh=(int)(im.getHeight()/prop);
	            im = (BufferedImage)(getScaledImage(im, neww, newh));
	        } 
	        if (im.getHeight()>700) 
	        {
	            double prop = im.getHeight()/700.0;
	            int neww,newh;
	            neww=(int)(im.getWidth()/prop);
	            newh=(int)(im.getHeight()/prop);
	            im = (BufferedImage)(getScaledImage(im, neww, newh));
	        }
	      // ImageIO has no JPEG writer for an image with alpha, so the tiles are cut from an RGB copy.
	      im = (BufferedImage)(getScaledImage(im, im.getWidth(), im.getHeight()));
	      
	      
	      int i,j,w,h,stepw,steph;
	      w=im.getWidth();
	      h=im.getHeight();
	      // Integer division drops the remainder, so up to three pixel columns and rows at the
	      // right and bottom end up in no tile; at width 750, stepw is 187 and 748 columns are
	      // used.
	      stepw=w/4;
	      steph=h/4;
	      for (j=0;j<4;j++)
	       for (i=0;i<4;i++)
	       {
	        // The bottom-right cell is not cut from the picture; it becomes the white 016.jpg, the
	        // slot that starts empty on the page.
	        if ((i!=3)||(j!=3))
	         {
	          BufferedImage image = im.getSubimage(stepw*i, steph*j, stepw, steph);
	          try
	  		 {
	          // Names are "0" plus the row-major number from 1, so row 1, column 2 gives 07.jpg
	          // and row 2, column 1 gives 010.jpg, as createHTML expects. A failed write is
	          // printed and the loop goes on.
	          ImageIO.write(image, "jpg", new File(folder+File.separator+"0"+String.valueOf(j*4+i+1)+".jpg"));
	  		 } catch (IOException e) 
	  		 {
	  			 e.printStackTrace();
	  		}
	         }
	       }
	      // blank tile for the empty slot
	      BufferedImage image16 = new BufferedImage(stepw, steph, BufferedImage.TYPE_INT_RGB);
	      // A new TYPE_INT_RGB image starts black, so it is filled white first.
	      Graphics2D g2d = (Graphics2D)image16.getGraphics();
	      g2d.setColor(Color.white);
	      g2d.fillRect(0, 0, stepw, steph);
	      g2d.dispose();
	      try 
		 {
	      ImageIO.write(image16, "jpg", new File(folder+File.separator+"016.jpg"));
		 } catch (IOException e) 
		 {
			 e.printStackTrace();
		 }
	      createHTML(folder);
	}
 

  /**
   * Writes puzzle.html in UTF-8 into folder. All image paths in it are bare file names, so the
   * page works only next to the tiles from crop_and_save. Any IOException is only printed.
   */
  public static void createHTML(String folder)
  {
        try
        {
          // An unwritable folder raises FileNotFoundException, an IOException, so it goes to the
          // catch below.
          OutputStreamWriter out  = new OutputStreamWriter(new FileOutputStream(folder+File.separator+"puzzle.html"),"UTF8");   
          BufferedWriter writer  = new BufferedWriter(out);
          writer.write("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\"> ");
          writer.write("<html><head><title>Funny Fifteen</title>");
          writer.write("<meta name=\"description\" content=\"play in amazing game funny fifteen\">");
          writer.write("<meta name=\"keywords\" content=\"game,fifteen,puzzle,puzle,15\">");
            // The line break after "<!--" is needed because browsers treat "<!--" in a script as a
            // one-line comment. Later writes add no breaks, so the whole script sits on one line
            // up to "//-->".
            writer.write("<script type=\"text/javascript\"><!--"+System.getProperty("line.separator"));
            // ltr is the board, one character for each cell 0 to 15. tme is 1 while a game runs,
            // and whatnumber ignores clicks otherwise.
            writer.write("ltr=new Array();");
            writer.write("tme=0;");
            writer.write("sss=111;xxww=\"\";xw=0;q=0;tt2=150;tt=177;");
            writer.write("strokaed=\"\";stroka=\"0123456789qwerty\";stroka2=\"0123456789qwerty\";");
            writer.write("stroka3=\"\";stroka4=\"\";stroka5=\"\";stroka1=\"\";num=0;n=57;lng=0;lng1=0;");
            writer.write("function whatnumber(n){");
             writer.write("if (tme==\"1\"){");
              // Slides the clicked tile left into the empty cell. Cells 4, 8 and 12 are excluded
              // so that the move cannot wrap to the row above, and for cell 0 ltr[-1] is
              // undefined.
              writer.write("if ((ltr[n-1]==\"y\")&&(n!=4)&&(n!=8)&&(n!=12)){");
             writer.write("tt=\"a\"+n;tt2=\"a\"+(n-1);nwe=document.getElementById(tt).src;document.getElementById(tt).src=document.getElementById(tt2).src;document.getElementById(tt2).src=nwe;ltr[n-1]=ltr[n];ltr[n]=\"y\";");
             writer.write("}else{}");
             // Moves right; cells 3, 7 and 11 are excluded to stop wrapping, and ltr[16] is
             // undefined for cell 15.
             writer.write("if ((ltr[n+1]==\"y\")&&(n!=3)&&(n!=7)&&(n!=11)){");
             writer.write("tt=\"a\"+n;tt2=\"a\"+(n+1);nwe=document.getElementById(tt).src;document.getElementById(tt).src=document.getElementById(tt2).src;document.getElementById(tt2).src=nwe;ltr[n+1]=ltr[n];ltr[n]=\"y\";");
             writer.write("}else{}");
             // Vertical moves need no column test because indexes outside 0 to 15 read undefined.
             // With one "y" on the board, at most one branch fires: clicking cell 11 while ltr[15]
             // is "y" swaps the sources of a11 and a15 and sets ltr[11] to "y".
             writer.write("if (ltr[n-4]==\"y\"){");
             writer.write("tt=\"a\"+n;tt2=\"a\"+(n-4);nwe=document.getElementById(tt).src;document.getElementById(tt).src=document.getElementById(tt2).src;document.getElementById(tt2).src=nwe;ltr[n-4]=ltr[n];ltr[n]=\"y\";");
             writer.write("}else{}");
             writer.write("if (ltr[n+4]==\"y\"){");
             writer.write("tt=\"a\"+n;tt2=\"a\"+(n+4);nwe=document.getElementById(tt).src;document.getElementById(tt).src=document.getElementById(tt2).src;document.getElementById(tt2).src=nwe;ltr[n+4]=ltr[n];ltr[n]=\"y\";");
             writer.write("}else{}");
          // After each click the board is joined and compared with the solved order; a match
          // clears tme, which ends the game.
          writer.write("strokaed=\"\";q=0;");
          writer.write("do{strokaed=strokaed+ltr[q];q=q+1;} while (q<16)");
          writer.write("if (strokaed==\"0123456789qwerty\"){tme=0;alert(\"My congratulations!\");}else{}");
           writer.write("}else{}}");

        writer.write("function startt(){");
        // Resets to the solved board, then shuffles only by sliding the empty cell nn from 15, so
        // every result can be solved.
        writer.write("tme=1;n=30;stroka2=\"0123456789qwerty\";stroka1=\"\";lng=0;lng1=0;");
        writer.write("nn=15;");
        writer.write("do{ltr[lng]=stroka2.charAt(lng);lng=lng+1;} while (lng<16)");
        // Makes 500 tries, and tries that would leave the grid or wrap a row do nothing.
        // Math.round(Math.random()*3) gives 0 and 3 half as often as 1 and 2; 0 moves left, 1
        // right, 2 up and 3 down.
        writer.write("while (lng1<500){");
        writer.write("num=Math.round(Math.random()*3);");
        writer.write("if ((num==0)&&(nn!=4)&&(nn!=8)&&(nn!=12)&&(nn>0)){");
        writer.write("ltr[nn]=ltr[nn-1];ltr[nn-1]=\"y\";nn=nn-1;");
        writer.write("}else {}");
        writer.write("if ((num==1)&&(nn!=3)&&(nn!=7)&&(nn!=11)&&(nn<15)){");
        writer.write("ltr[nn]=ltr[nn+1];ltr[nn+1]=\"y\";nn=nn+1;");
        writer.write("}else {}");
        writer.write("if ((num==2)&&(nn>=4)){");
        writer.write("ltr[nn]=ltr[nn-4];ltr[nn-4]=\"y\";nn=nn-4;");
        writer.write("}else {}");
        writer.write("if ((num==3)&&(nn<12)){");
        writer.write("ltr[nn]=ltr[nn+4];ltr[nn+4]=\"y\";nn=nn+4;");
        writer.write("}else {}");
        writer.write("lng1=lng1+1;}");
          writer.write("xxww=\"\";");
          // Repaints each cell from its symbol: "0" to "9" map to 01.jpg through 010.jpg, q, w, e,
          // r and t to 011.jpg through 015.jpg, and "y" to the white 016.jpg.
          writer.write("xw=0;while(xw<=15){if(ltr[xw]==\"0\"){xxww=\"a\"+xw;document.getElementById(xxww).src=\"01.jpg\";}else{}xw=xw+1;}");
          writer.write("xw=0;while(xw<=15){if(ltr[xw]==\"1\"){xxww=\"a\"+xw;document.getElementById(xxww).src=\"02.jpg\";}else{}xw=xw+1;}");
          writer.write("xw=0;while(xw<=15){if(ltr[xw]==\"2\"){xxww=\"a\"+xw;document.getElementById(xxww).src=\"03.jpg\";}else{}xw=xw+1;}");
          writer.write("xw=0;while(xw<=15){if(ltr[xw]==\"3\"){xxww=\"a\"+xw;document.getElementById(xxww).src=\"04.jpg\";}else{}xw=xw+1;}");
          writer.write("xw=0;while(xw<=15){if(ltr[xw]==\"4\"){xxww=\"a\"+xw;document.getElementById(xxww).src=\"05.jpg\";}else{}xw=xw+1;}");
          writer.write("xw=0;while(xw<=15){if(ltr[xw]==\"5\"){xxww=\"a\"+xw;document.getElementById(xxww).src=\"06.jpg\";}else{}xw=xw+1;}");
          writer.write("xw=0;while(xw<=15){if(ltr[xw]==\"6\"){xxww=\"a\"+xw;document.getElementById(xxww).src=\"07.jpg\";}else{}xw=xw+1;}");
          writer.write("xw=0;while(xw<=15){if(ltr[xw]==\"7\"){xxww=\"a\"+xw;document.getElementById(xxww).src=\"08.jpg\";}else{}xw=xw+1;}");
          writer.write("xw=0;while(xw<=15){if(ltr[xw]==\"8\"){xxww=\"a\"+xw;document.getElementById(xxww).src=\"09.jpg\";}else{}xw=xw+1;}");
          writer.write("xw=0;while(xw<=15){if(ltr[xw]==\"9\"){xxww=\"a\"+xw;document.getElementById(xxww).src=\"010.jpg\";}else{}xw=xw+1;}");
          writer.write("xw=0;while(xw<=15){if(ltr[xw]==\"q\"){xxww=\"a\"+xw;document.getElementById(xxww).src=\"011.jpg\";}else{}xw=xw+1;}");
          writer.write("xw=0;while(xw<=15){if(ltr[xw]==\"w\"){xxww=\"a\"+xw;document.getElementById(xxww).src=\"012.jpg\";}else{}xw=xw+1;}");
          writer.write("xw=0;while(xw<=15){if(ltr[xw]==\"e\"){xxww=\"a\"+xw;document.getElementById(xxww).src=\"013.jpg\";}else{}xw=xw+1;}");
          writer.write("xw=0;while(xw<=15){if(ltr[xw]==\"r\"){xxww=\"a\"+xw;document.getElementById(xxww).src=\"014.jpg\";}else{}xw=xw+1;}");
          writer.write("xw=0;while(xw<=15){if(ltr[xw]==\"t\"){xxww=\"a\"+xw;document.getElementById(xxww).src=\"015.jpg\";}else{}xw=xw+1;}");
          writer.write("xw=0;while(xw<=15){if(ltr[xw]==\"y\"){xxww=\"a\"+xw;document.getElementById(xxww).src=\"016.jpg\";}else{}xw=xw+1;}");
          writer.write("}");
        // Runs from body onload and reveals the hidden START table, so the game can be started
        // only after the page has loaded.
        writer.write("function swmu(){document.getElementById('onld').style.visibility=\"visible\";}");
            writer.write("//--></script>"+System.getProperty("line.separator"));
            writer.write("<style type=\"text/css\"><!--"+System.getProperty("line.separator"));
            writer.write("a{text-decoration:none}");
            writer.write("BODY{scrollbar-face-color:#BFDEAE;scrollbar-arrow-color:#8A7777;scrollbar-track-color:#405669;scrollbar-shadow-color:#EEDD77;scrollbar-highlight-color:#FFFFFF;}");
            writer.write("body{cursor:default}table{cursor:default}a{cursor:default}p{font-size:16pt}");
            writer.write("#kom{font-size:14pt}");
    	    writer.write("//--></style></head>"+System.getProperty("line.separator"));
       writer.write("<body text=\"#888800\" alink=\"#FFEE77\" link=\"#FFFF00\" vlink=\"#EEFF00\" onload=\"swmu()\">");
       writer.write("<center>"+System.getProperty("line.separator"));
       // Cell k calls whatnumber(k) and holds image "a"+k, the ids the script swaps. The board
       // first shows the tiles in solved order.
       writer.write("<table border=\"0\" id=\"io\" bgcolor=\"#FFFFFF\" cellpadding=\"0\" cellspacing=\"0\">");
       writer.write("<tr>");
         writer.write("<td align=center onclick=\"whatnumber(0)\" width=75><img src=\"01.jpg\" alt=\"\" id=\"a0\"></td>");
       writer.write("<td align=center onclick=\"whatnumber(1)\" width=75><img src=\"02.jpg\" alt=\"\" id=\"a1\"></td>");
       writer.write("<td align=center onclick=\"whatnumber(2)\" width=75><img src=\"03.jpg\" alt=\"\" id=\"a2\"></td>");
       writer.write("<td align=center onclick=\"whatnumber(3)\" width=75><img src=\"04.jpg\" alt=\"\" id=\"a3\"></td>");
       writer.write("</tr><tr>");
       writer.write("<td align=center onclick=\"whatnumber(4)\" width=75><img src=\"05.jpg\" alt=\"\" id=\"a4\"></td>");
       writer.write("<td align=center onclick=\"whatnumber(5)\" width=75><img src=\"06.jpg\" alt=\"\" id=\"a5\"></td>");
       writer.write("<td align=center onclick=\"whatnumber(6)\" width=75><img src=\"07.jpg\" alt=\"\" id=\"a6\"></td>");
       writer.write("<td align=center onclick=\"whatnumber(7)\" width=75><img src=\"08.jpg\" alt=\"\" id=\"a7\"></td>");
       writer.write("</tr><tr>");
       writer.write("<td align=center onclick=\"whatnumber(8)\" width=75><img src=\"09.jpg\" alt=\"\" id=\"a8\"></td>");
       writer.write("<td align=center onclick=\"whatnumber(9)\" width=75><img src=\"010.jpg\" alt=\"\" id=\"a9\"></td>");
       writer.write("<td align=center onclick=\"whatnumber(10)\" width=75><img src=\"011.jpg\" alt=\"\" id=\"a10\"></td>");
       writer.write("<td align=center onclick=\"whatnumber(11)\" width=75><img src=\"012.jpg\" alt=\"\" id=\"a11\"></td>");
       writer.write("</tr><tr>");
       writer.write("<td align=center onclick=\"whatnumber(12)\" width=75><img src=\"013.jpg\" alt=\"\" id=\"a12\"></td>");
       writer.write("<td align=center onclick=\"whatnumber(13)\" width=75><img src=\"014.jpg\" alt=\"\" id=\"a13\"></td>");
       writer.write("<td align=center onclick=\"whatnumber(14)\" width=75><img src=\"015.jpg\" alt=\"\" id=\"a14\"></td>");
       writer.write("<td align=center onclick=\"whatnumber(15)\" width=75><img src=\"016.jpg\" alt=\"\" id=\"a15\"></td>");
       writer.write("</tr></table>");
       writer.write("<br>");
       // Stays hidden until swmu runs; clicking the paragraph calls startt.
       writer.write("<table id=\"onld\" cellpadding=0 cellspacing=0 style=\"visibility:hidden\" bgcolor=white><tr><td>");
       writer.write("<p onclick=\"startt()\" title=\"START\">");
       writer.write("<font color=\"#FD1002\"><b>&nbsp START GAME &nbsp</b></font></p>");
       writer.write("</td></tr></table>");
       writer.write("</center>");
       writer.write("<br>");
     writer.write("<table border=0 cellpadding=0 cellspacing=0 bgcolor=black><tr><td>");
     writer.write("<p id=\"kom\">&nbsp Created with program <a href=\"http://www.puzzlemaker.example/\"> \"Funny Fifteen\" &nbsp</a>");
            writer.write("</p></td></tr></table>"+System.getProperty("line.separator"));
    		writer.write("</body></html>");
    		writer.close();
          }
        catch (IOException e){e.printStackTrace();}
  }
   
 
}
