/**
 * Code text between line ends, strings, characters and comments, escaped in every format but
 * ASCII.
 */
class CODE extends Symbol {
  String XHTML(){return XMLvalue().toString();}
  String HTML(){return HTMLvalue().toString();}
  String Latex(){return Latexvalue().toString();}}
