/**
 * XML output wraps the text in a character element; other formats show it between apostrophes.
 */
class CHARACTER extends Symbol {
  String XML(){return "<character>" + XMLvalue() + "</character>";}
  String XHTML(){return "'" + XMLvalue() + "'";}
  String HTML(){return "'" + HTMLvalue() + "'";}
  String ASCII(){return "'" + value + "'";}
  String Latex(){return "\\char'015" + Latexvalue() + "\\char'015";}  }
