package ui;

public class delay {
  // busy-waits for the given number of milliseconds
  public static void delay(long time)
  {
   // Spins on the wall clock, holding the thread busy for just over time milliseconds.
   long tt=System.currentTimeMillis();
   while(System.currentTimeMillis()-tt<=time);
  }
 }
