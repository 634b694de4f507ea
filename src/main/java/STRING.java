/**
 * String literal: escapes its text, then wraps it in quotes or a string element per format.
 */
class STRING extends Symbol {
  String XML(){return "<string>" + XMLvalue() + "</string>";}
  String XHTML(){return "&quot;" + XMLvalue() + "&quot;";}
  String HTML(){return "&quot;" + HTMLvalue() + "&quot;";}
  String ASCII(){return "\"" + value + "\"";}
  String Latex(){return "\"" + Latexvalue() + "\"";}  }
