/**
 * A line end; XML marks it with the br element its internal DTD declares.
 */
class NEWLINE extends Symbol {
  NEWLINE(){super("\n");}
  String XML(){return "<br/>" + value;}}
