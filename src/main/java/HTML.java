/*
 * Writes the files as one HTML page: pre prints the head and opens a pre element, body prints an
 * info comment and each symbol's HTML text with tag details, and post closes the page.
 */
import java.io.IOException;

class HTML extends Translator {
  public void pre(){
    System.out.println("<html>");
    System.out.print("<head><title>warp</title></head><body><pre>");}
  public void body() throws IOException{
    System.out.print("<!--" + lex.info() + " -html-->");
    while (! (lex.getsym() instanceof EOF)) {
      System.out.print(lex.sym().HTML());
      printTagDetails();}}
  public void post(){System.out.println("</pre></body></html>");}
  public String type(){return "HTML";}}
