/*
 * Writes the files as one XHTML page: pre prints the XML declaration, the namespaced html element,
 * the head and an open pre, body prints an info comment and each symbol's XHTML text, and post
 * closes the page.
 */
import java.io.IOException;

class XHTML extends Translator {
  public void pre(){
    System.out.println("<?xml version='1.0'?>");
    System.out.println("<html xmlns='http://www.w3.org/1999/xhtml'>");
    System.out.print("<head><title>warp</title></head><body><pre>");}
  public void body() throws IOException{
    System.out.print("<!--" + lex.info() + " -xhtml-->");
    while (! (lex.getsym() instanceof EOF)) {
      System.out.print(lex.sym().XHTML());
      printTagDetails();}}
  public void post(){System.out.println("</pre></body></html>");}
  public String type(){return "XHTML";}}
