/**
 * Collapses whitespace in a declaration string. The constructor runs removeTabSpace on the static
 * sample, which trims it, turns each run of spaces and tabs into one space, drops a space before a
 * semicolon, then prints the result and stores it back. For the sample this gives "int i, j, k =
 * 0;". A string that is empty after trimming makes substring throw; the exception is swallowed, so
 * "" is printed and returned.
 */
class Test_Parsing {
    static String str = " int i,   j,\t\t\tk\t\t   = 0\t\t\t\t\t\t\t\t;  ";

    public Test_Parsing() {
        str = removeTabSpace(str);
    }


    public String removeTabSpace(String source) {
        String s = ""; 

        try {
            source = source.trim();

	    s = s.trim() + source.substring(0,1);

            for(int i=0 ; i<(source.length()-1) ; i++) {
                if(source.substring(i,i+1).equals(" ") || source.substring(i+1,i+2).equals("\t")) {

                    if(source.substring(i+1,i+2).equals(" ") || source.substring(i+1,i+2).equals("\t")) {

                        if(!s.substring(s.length()-1,s.length()).equals(" ")) {
                            s = s.trim() + " ";
		       }
		  } else if(source.substring(i+1,i+2).equals(";")) {
			s = s.trim() + source.substring(i+1,i+2);
		  } else {
			s = s  + source.substring(i+1,i+2);
			
		   }   
                } else {
                    if(source.substring(i+1,i+2).equals(" ") || source.substring(i+1,i+2).equals("\t")) {

                        if(!s.substring(s.length()-1,s.length()).equals(" ")) {
                            s = s.trim() + " ";
			}
		   }else if(source.substring(i+1,i+2).equals(";")) {
			s = s.trim() + source.substring(i+1,i+2);	
                   }else {
                        s = s + source.substring(i+1,i+2);// 나머지는 => 그대로
			
		   }   
                }
	   }
         }catch (Exception e) {}

           System.out.println(s);

            return s;
      }

    public static void main(String[] args) {
        new Test_Parsing();
    }
}
