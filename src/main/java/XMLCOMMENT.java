/**
 * Comment text: wrapped in <!-- --> by default, % lines in LaTeX, and dropped in ASCII.
 */
class XMLCOMMENT extends Symbol {
  String XHTML(){return "<!--" + value + "-->";}
  String Latex(){return latex_comment().toString();}
  String ASCII(){return "";}}
