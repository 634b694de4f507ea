/**
 * Unbalanced binary search tree of strings ordered by compareTo, where add ignores duplicates. An
 * empty root has a null key, which the first add fills.
 */
class TreeSet {
   TreeSet less, more;
   String key;
   TreeSet(){}
   TreeSet(String toAdd) {key = toAdd;}

   void add(String toAdd) {
     if (key == null) {key = toAdd; return;}
     TreeSet r = this;
      while (true) {
        int greater = r.key.compareTo(toAdd);
        if (greater == 0) return;
        else if (greater > 0) {
          if (r.less == null) {
            r.less = new TreeSet(toAdd);
            return;}
          r = r.less;}
        else {
          if (r.more == null) {
            r.more = new TreeSet(toAdd);
            return;}
          r = r.more;}}}

  Iterator iterator() {return new Iterator(this);}
}
