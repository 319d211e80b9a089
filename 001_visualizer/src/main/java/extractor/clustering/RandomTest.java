/*
 * Draws random directed edges between distinct 1-based class numbers to build test inputs.
 */
package extractor.clustering;

import java.util.Random;

public class RandomTest {
	
	static Random rnd = new Random();
	
	/**
	 * Returns null when both draws coincide, so callers must retry. classSize must be non-zero, or
	 * the modulo throws ArithmeticException.
	 */
	static int[] selectRandomEdge(int classSize){
		int[] edge = null;
		int v1 = 0;
		int v2 = 0;
		
     		v1 = random(classSize);
     		v2 = random(classSize);
     		
     		if(v1 != v2){
		        edge = new int[2];
			edge[0] = v1;
			edge[1] = v2;
     		}
     		return edge;
	}
	
	static int random(int v){
		// The +1 makes results 1-based, matching the names m1 to mN.
		int res = Math.abs(rnd.nextInt()) % v + 1;
		return res;
	}

   public static void main(String args[]) {
	   int[] edge = selectRandomEdge(Integer.parseInt(args[0]));
	   if(edge != null)
		   Print.printArray("",edge);
    }
}
