/*
 * Keeps one named item's software metrics as a fixed array of integers, one slot per metric, with
 * the static index constants giving each slot's position. A static table records, for each slot,
 * whether merging several items takes the sum, average, maximum or minimum, or does nothing.
 * summarize applies the sum, maximum and minimum rules from another item, summarizeAverage fills
 * only the average slots from a total and a count, and add sums every slot unconditionally. The
 * static getColumnName and getColumnToolTips turn a slot index into a short header or a
 * spelled-out name. Instances are serializable except for the attached class info node.
 */
package parser.ServletParser.library;

import java.io.Serializable;

public class MetricsData implements Serializable {

    /**
     * Fixed stream identifier; changing it stops previously serialized instances from being read
     * back.
     */
    public static final long serialVersionUID = -8128447115591115753L;
    /**
     * Display text of the item, always a private copy made by the constructor, and the value
     * toString hands back.
     */
    public String itemName;
    /**
     * Set to true by the two-argument constructor; the three-argument one takes it from the
     * caller.
     */
    public boolean isClass;
    /**
     * Metric values indexed by the I-constants, always Nmetrics long as created by the
     * constructor; package-private, so classes in this package may touch slots directly as well as
     * through the accessors.
     */
    int[] data;
    /**
     * Transient, so it is not written by serialization and is null on any instance read back from
     * a stream.
     */
    public transient ClassInfoNode classInfoNode;

    /**
     * Codes for how a slot is combined across items, compared against the entries of
     * summarizeAction; slots coded I_NON are left untouched by both summarize and
     * summarizeAverage.
     */
    public static int I_SUM = 0;
    public static int I_AVE = 1;
    public static int I_MAX = 2;
    public static int I_MIN = 3;
    public static int I_NON = 4;

    /**
     * One combining code per metric slot, filled in by the static block below; entry i tells
     * summarize and summarizeAverage what to do with data[i].
     */
    public static int[] summarizeAction;

    /**
     * Slot indices form a chain starting at 0, each one more than the previous, so Iloc is 0, Irfc
     * is 13, Iahf is 29 and Itcr is 46. Inserting or reordering an entry shifts every later index,
     * which changes the meaning of data arrays already serialized and has to be mirrored in
     * summarizeAction, getColumnName and getColumnToolTips.
     */
    public static int Iloc = 0; // Lines Of Code
    public static int Inoa = Iloc + 1; // Number Of Attributes
    public static int Inoc = Inoa + 1; // Number Of Classes

    public static int Inocon = Inoc + 1; // Number Of Constructors
    public static int Inois = Inocon + 1; // Number Of Import Statements
    public static int Inom = Inois + 1; // Number Of Members
    public static int Inoo = Inom + 1; // Number Of Operations
    /**
     * The three LOCOM slots are labelled Lack Of Cohesion Of Methods 1 to 3 by getColumnToolTips.
     */
    public static int Ilocom1 = Inoo + 1;
    public static int Ilocom2 = Ilocom1 + 1;
    public static int Ilocom3 = Ilocom2 + 1;
    public static int Iac = Ilocom3 + 1; // Attribute Complexity
    public static int Icc = Iac + 1; // Cyclomatic Complexity
    public static int Inorm = Icc + 1; // Number Of Remote Methods

    // Chidamber & Kemerer
    public static int Irfc = Inorm + 1; // Response For Class
    public static int Iwmpc1 = Irfc + 1; // Weighted Methods Per Class 1
    public static int Iwmpc2 = Iwmpc1 + 1; // Weighted Methods Per Class 2

    public static int Icbo = Iwmpc2 + 1; // Coupling Between Objects
    public static int Icf = Icbo + 1; // Coupling Factor
    public static int Idac = Icf + 1; // Data Abstraction Coupling
    public static int Ifo = Idac + 1; // FanOut

    public static int Ihdiff = Ifo + 1; // Halstead Difficulty
    public static int Iheff = Ihdiff + 1; // Halstead Effort
    public static int Ihplen = Iheff + 1; // Halstead Program Length
    public static int Ihpvoc = Ihplen + 1; // Halstead Vocabulary
    public static int Ihpvol = Ihpvoc + 1; // Halstead Volumn
    public static int Inoprnd = Ihpvol + 1; // Number of Operands
    public static int Inoprtr = Inoprnd + 1; // Number of Operators
    public static int Inuoprnd = Inoprtr + 1; // Number of Unique Operands
    public static int Inuoprtr = Inuoprnd + 1; // Number of Unique Operators

    // QMOOD
    public static int Iahf = Inuoprtr + 1; // Attribute Hiding Factor
    public static int Imhf = Iahf + 1; // Method Hiding Factor
    public static int Iaif = Imhf + 1; // Attribute Inheritance Factor
    public static int Idoih = Iaif + 1; // Depth Of Inheritance Factor
    public static int Imif = Idoih + 1; // Method Inheritance Factor
    public static int Inocc = Imif + 1; // Number Of Child Classes
    public static int Imnol = Inocc + 1; // Maximum Number Of Levels
    public static int Imnop = Imnol + 1; // Maximum Number Of Parameters
    public static int Imsoo = Imnop + 1; // Maximum Size Of Operation
    public static int Inoam = Imsoo + 1; // Number Of Added Methods
    public static int Inoom = Inoam + 1; // Number Of Overridden Methods
    public static int Ipf = Inoom + 1; // Polymorphism Factor

    // Quality metrics
    public static int Icr = Ipf + 1; // Comments Ratio
    public static int Ippkgm = Icr + 1; // Percentage of Package Members
    public static int Ipprivm = Ippkgm + 1; // Percentage of Private Members
    public static int Ipprotm = Ipprivm + 1; // Percentage of Protected Members
    public static int Ippubm = Ipprotm + 1; // Percentage of Public Members
    public static int Itcr = Ippubm + 1; // True Comment Ratio

    /**
     * Count of slots, one past the last index (47 with the chain above); it sizes both data and
     * summarizeAction, so it must stay the final link of the chain.
     */
    public static int Nmetrics = Itcr + 1;

    // How each metric is combined when summarizing several items
    static {
        // This block must stay below the index declarations: static initializers run in textual
        // order, and above them Nmetrics and every index would still read 0, giving an empty array
        // and an out-of-bounds store.
        MetricsData.summarizeAction = new int[MetricsData.Nmetrics];
        // Line counts, class counts and the Halstead slots add up across items, most structural
        // counts and complexities keep the largest value, attribute complexity and the four member
        // percentages are averaged, the two comment ratios keep the smallest, and CF, AHF, MHF,
        // AIF, MIF and PF are not combined.
        MetricsData.summarizeAction[MetricsData.Iloc] = MetricsData.I_SUM;
        MetricsData.summarizeAction[MetricsData.Inoa] = MetricsData.I_MAX;
        MetricsData.summarizeAction[MetricsData.Inoc] = MetricsData.I_SUM;
        MetricsData.summarizeAction[MetricsData.Inocon] = MetricsData.I_MAX;
        MetricsData.summarizeAction[MetricsData.Inois] = MetricsData.I_MAX;
        MetricsData.summarizeAction[MetricsData.Inom] = MetricsData.I_MAX;
        MetricsData.summarizeAction[MetricsData.Inoo] = MetricsData.I_MAX;
        MetricsData.summarizeAction[MetricsData.Ilocom1] = MetricsData.I_MAX;
        MetricsData.summarizeAction[MetricsData.Ilocom2] = MetricsData.I_MAX;
        MetricsData.summarizeAction[MetricsData.Ilocom3] = MetricsData.I_MAX;
        // Averaged slot: summarize leaves it alone and only summarizeAverage sets it.
        MetricsData.summarizeAction[MetricsData.Iac] = MetricsData.I_AVE;
        MetricsData.summarizeAction[MetricsData.Icc] = MetricsData.I_MAX;
        MetricsData.summarizeAction[MetricsData.Inorm] = MetricsData.I_MAX;
        MetricsData.summarizeAction[MetricsData.Irfc] = MetricsData.I_MAX;
        MetricsData.summarizeAction[MetricsData.Iwmpc1] = MetricsData.I_MAX;
        MetricsData.summarizeAction[MetricsData.Iwmpc2] = MetricsData.I_MAX;
        MetricsData.summarizeAction[MetricsData.Icbo] = MetricsData.I_MAX;
        // Slots marked I_NON keep whatever value this object already holds when other items are
        // merged or averaged into it.
        MetricsData.summarizeAction[MetricsData.Icf] = MetricsData.I_NON;
        MetricsData.summarizeAction[MetricsData.Idac] = MetricsData.I_MAX;
        MetricsData.summarizeAction[MetricsData.Ifo] = MetricsData.I_MAX;
        // Every Halstead slot, difficulty and effort included, is summed, so difficulties 3 and 4
        // combine to 7.
        MetricsData.summarizeAction[MetricsData.Ihdiff] = MetricsData.I_SUM;
        MetricsData.summarizeAction[MetricsData.Iheff] = MetricsData.I_SUM;
        MetricsData.summarizeAction[MetricsData.Ihplen] = MetricsData.I_SUM;
        MetricsData.summarizeAction[MetricsData.Ihpvoc] = MetricsData.I_SUM;
        MetricsData.summarizeAction[MetricsData.Ihpvol] = MetricsData.I_SUM;
        MetricsData.summarizeAction[MetricsData.Inoprnd] = MetricsData.I_SUM;
        MetricsData.summarizeAction[MetricsData.Inoprtr] = MetricsData.I_SUM;
        MetricsData.summarizeAction[MetricsData.Inuoprnd] = MetricsData.I_SUM;
        MetricsData.summarizeAction[MetricsData.Inuoprtr] = MetricsData.I_SUM;
        MetricsData.summarizeAction[MetricsData.Iahf] = MetricsData.I_NON;
        MetricsData.summarizeAction[MetricsData.Imhf] = MetricsData.I_NON;
        MetricsData.summarizeAction[MetricsData.Iaif] = MetricsData.I_NON;
        MetricsData.summarizeAction[MetricsData.Idoih] = MetricsData.I_MAX;
        MetricsData.summarizeAction[MetricsData.Imif] = MetricsData.I_NON;
        MetricsData.summarizeAction[MetricsData.Inocc] = MetricsData.I_MAX;
        MetricsData.summarizeAction[MetricsData.Imnol] = MetricsData.I_MAX;
        MetricsData.summarizeAction[MetricsData.Imnop] = MetricsData.I_MAX;
        MetricsData.summarizeAction[MetricsData.Imsoo] = MetricsData.I_MAX;
        MetricsData.summarizeAction[MetricsData.Inoam] = MetricsData.I_MAX;
        MetricsData.summarizeAction[MetricsData.Inoom] = MetricsData.I_MAX;
        MetricsData.summarizeAction[MetricsData.Ipf] = MetricsData.I_NON;
        // Both comment ratios keep the smallest non-zero value seen, so the rolled-up figure
        // reflects the least-commented item.
        MetricsData.summarizeAction[MetricsData.Icr] = MetricsData.I_MIN;
        MetricsData.summarizeAction[MetricsData.Ippkgm] = MetricsData.I_AVE;
        MetricsData.summarizeAction[MetricsData.Ipprivm] = MetricsData.I_AVE;
        MetricsData.summarizeAction[MetricsData.Ipprotm] = MetricsData.I_AVE;
        MetricsData.summarizeAction[MetricsData.Ippubm] = MetricsData.I_AVE;
        MetricsData.summarizeAction[MetricsData.Itcr] = MetricsData.I_MIN;
    }

    /**
     * Convenience form that passes true for isClass.
     */
    public MetricsData(final String name, final ClassInfoNode ci) {
        this(name, true, ci);
    }

    /**
     * The name is copied with new String, so it must not be null, otherwise a NullPointerException
     * is thrown; every slot starts at 0.
     */
    public MetricsData(final String name, final boolean ic, final ClassInfoNode ci) {
        this.classInfoNode = ci;
        this.itemName = new String(name);
        this.isClass = ic;
        this.data = new int[MetricsData.Nmetrics];
        for (int i = 0; i < MetricsData.Nmetrics; i++) {
            this.data[i] = 0;
        }
    }

    @Override
    public String toString() {
        return new String(this.itemName);
    }

    /**
     * Stores -1, which the combining rules then treat as an ordinary number: it loses to any
     * non-negative value under I_MAX, subtracts one under I_SUM and wins against a positive
     * current value under I_MIN.
     */
    public void setMinusAt(final int index) {
        this.data[index] = -1;
    }

    /**
     * Merges another item's values into this one slot by slot, leaving I_AVE and I_NON slots
     * unchanged; calling it once per item rolls several items into this one. Example: merging
     * items with LOC 10, 20 and 5 and CC 3, 7 and 2 into a fresh object gives LOC 35 and CC 7.
     */
    public void summarize(final MetricsData md) {
        for (int i = 0; i < MetricsData.Nmetrics; i++) {
            if (MetricsData.summarizeAction[i] == MetricsData.I_MAX) {
                // Starts from this object's current value, so a fresh object's 0 acts as the
                // floor: merging only -1 markers leaves 0.
                if (md.data[i] > this.data[i]) {
                    this.data[i] = md.data[i];
                }
            } else if (MetricsData.summarizeAction[i] == MetricsData.I_MIN) {
                // A current value of 0 counts as not yet set, so the next merged value replaces
                // it. Starting at 0, merging 4 then 2 gives 4 then 2; merging a 0 after that
                // stores 0, which the following merge then replaces outright.
                if (this.data[i] == 0) {
                    this.data[i] = md.data[i];
                } else if (md.data[i] < this.data[i]) {
                    this.data[i] = md.data[i];
                }
            } else if (MetricsData.summarizeAction[i] == MetricsData.I_SUM) {
                // Plain int addition, so totals past Integer.MAX_VALUE wrap around.
                this.data[i] += md.data[i];
            }
        }
    }

    /**
     * Sets each I_AVE slot to md's value divided by n with integer division, ignoring this
     * object's previous value in that slot; 250 with n = 3 gives 83. An n of 0 throws
     * ArithmeticException, and every other slot stays as it is.
     */
    public void summarizeAverage(final MetricsData md, final int n) {
        for (int i = 0; i < MetricsData.Nmetrics; i++) {
            if (MetricsData.summarizeAction[i] == MetricsData.I_AVE) {
                this.data[i] = md.data[i] / n;
            }
        }
    }

    /**
     * Adds every slot of md to this one regardless of summarizeAction, including the I_NON and
     * I_MIN slots and any -1 markers.
     */
    public void add(final MetricsData md) {
        for (int i = 0; i < MetricsData.Nmetrics; i++) {
            this.data[i] += md.data[i];
        }
    }

    /**
     * The index must lie in 0 to Nmetrics - 1; otherwise the array store throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setMetricsData(final int index, final int value) {
        this.data[index] = value;
    }

    /**
     * Same index range as setMetricsData; out-of-range reads throw ArrayIndexOutOfBoundsException.
     */
    public int getMetricsData(final int index) {
        return this.data[index];
    }

    /**
     * Maps a slot index to its short column header by comparing against each index in turn. The
     * indices are plain static ints, not compile-time constants, so they cannot serve as switch
     * case labels. Any value with no matching slot, such as Nmetrics or a negative number, yields
     * "Error", and each call returns a new String.
     */
    static public String getColumnName(final int column) {
        if (column == MetricsData.Iloc) {
            return new String("LOC");
        }
        else if (column == MetricsData.Inoa) {
            return new String("NOA");
        }
        else if (column == MetricsData.Inoc) {
            return new String("NOC");
        }
        else if (column == MetricsData.Inocon) {
            return new String("NOCON");
        }
        else if (column == MetricsData.Inois) {
            return new String("NOIS");
        }
        else if (column == MetricsData.Inom) {
            return new String("NOM");
        }
        else if (column == MetricsData.Inoo) {
            return new String("NOO");
        }
        else if (column == MetricsData.Ilocom1) {
            return new String("LOCOM1");
        }
        else if (column == MetricsData.Ilocom2) {
            return new String("LOCOM2");
        }
        else if (column == MetricsData.Ilocom3) {
            return new String("LOCOM3");
        }
        else if (column == MetricsData.Iac) {
            return new String("AC");
        }
        else if (column == MetricsData.Icc) {
            return new String("CC");
        }
        else if (column == MetricsData.Inorm) {
            return new String("NORM");
        }

        // Chidamber & Kemerer
        else if (column == MetricsData.Irfc) {
            return new String("RFC");
        }
        else if (column == MetricsData.Iwmpc1) {
            return new String("WMPC1");
        }
        else if (column == MetricsData.Iwmpc2) {
            return new String("WMPC2");
        }

        else if (column == MetricsData.Icbo) {
            return new String("CBO");
        }
        else if (column == MetricsData.Icf) {
            return new String("CF");
        }
        else if (column == MetricsData.Idac) {
            return new String("DAC");
        }
        else if (column == MetricsData.Ifo) {
            return new String("FO");
        }
        else if (column == MetricsData.Ihdiff) {
            return new String("Hdiff");
        }
        else if (column == MetricsData.Iheff) {
            return new String("HEff");
        }
        else if (column == MetricsData.Ihplen) {
            return new String("HPLen");
        }
        else if (column == MetricsData.Ihpvoc) {
            return new String("HPVoc");
        }
        else if (column == MetricsData.Ihpvol) {
            return new String("HPVol");
        }
        else if (column == MetricsData.Inoprnd) {
            return new String("NOprnd");
        }
        else if (column == MetricsData.Inoprtr) {
            return new String("NOprtr");
        }
        else if (column == MetricsData.Inuoprnd) {
            return new String("NUOprnd");
        }
        else if (column == MetricsData.Inuoprtr) {
            return new String("NUOprtr");
        }

        // QMOOD
        else if (column == MetricsData.Iahf) {
            return new String("AHF");
        }
        else if (column == MetricsData.Imhf) {
            return new String("MHF");
        }
        else if (column == MetricsData.Iaif) {
            return new String("AIF");
        }
        else if (column == MetricsData.Idoih) {
            return new String("DOIH");
        }
        else if (column == MetricsData.Imif) {
            return new String("MIF");
        }
        else if (column == MetricsData.Inocc) {
            return new String("NOCC");
        }
        else if (column == MetricsData.Imnol) {
            return new String("MNOL");
        }
        else if (column == MetricsData.Imnop) {
            return new String("MNOP");
        }
        else if (column == MetricsData.Imsoo) {
            return new String("MSOO");
        }
        else if (column == MetricsData.Inoam) {
            return new String("NOAM");
        }
        else if (column == MetricsData.Inoom) {
            return new String("NOOM");
        }
        else if (column == MetricsData.Ipf) {
            return new String("PF");
        }

        // Quality metrics
        else if (column == MetricsData.Icr) {
            return new String("CR");
        }
        else if (column == MetricsData.Ippkgm) {
            return new String("PPkgM");
        }
        else if (column == MetricsData.Ipprivm) {
            return new String("PPrivM");
        }
        else if (column == MetricsData.Ipprotm) {
            return new String("PProtM");
        }
        else if (column == MetricsData.Ippubm) {
            return new String("PPubM");
        }
        else if (column == MetricsData.Itcr) {
            return new String("TCR");
        }
        else {
            return new String("Error");
        }
    }

    /**
     * Same index-to-text chain as getColumnName but returning the spelled-out metric name. Both
     * chains must list the same indices so that header and tip stay paired, and unmatched values
     * again give "Error".
     */
    public static String getColumnToolTips(final int column) {
        if (column == MetricsData.Iloc) {
            return new String("Lines Of Code");
        }
        else if (column == MetricsData.Inoa) {
            return new String("Number Of Attributes");
        }
        else if (column == MetricsData.Inoc) {
            return new String("Number Of Classes");
        }
        else if (column == MetricsData.Inocon) {
            return new String("Number Of Constructors");
        }
        else if (column == MetricsData.Inois) {
            return new String("Number Of Import Statements");
        }
        else if (column == MetricsData.Inom) {
            return new String("Number Of Members");
        }
        else if (column == MetricsData.Inoo) {
            return new String("Number Of Operations");
        }
        else if (column == MetricsData.Ilocom1) {
            return new String("Lack Of Cohesion Of Methods 1");
        }
        else if (column == MetricsData.Ilocom2) {
            return new String("Lack Of Cohesion Of Methods 2");
        }
        else if (column == MetricsData.Ilocom3) {
            return new String("Lack Of Cohesion Of Methods 3");
        }
        else if (column == MetricsData.Iac) {
            return new String("Attribute Complexity");
        }
        else if (column == MetricsData.Icc) {
            return new String("Cyclomatic Complexity");
        }
        else if (column == MetricsData.Inorm) {
            return new String("Number Of Remote Methods");
        }

        // Chidamber & Kemerer
        else if (column == MetricsData.Irfc) {
            return new String("Response For Class");
        }
        else if (column == MetricsData.Iwmpc1) {
            return new String("Weighted Methods Per Class 1");
        }
        else if (column == MetricsData.Iwmpc2) {
            return new String("Weighted Methods Per Class 2");
        }

        else if (column == MetricsData.Icbo) {
            return new String("Coupling Between Objects");
        }
        else if (column == MetricsData.Icf) {
            return new String("Coupling Factor");
        }
        else if (column == MetricsData.Idac) {
            return new String("Data Abstraction Coupling");
        }
        else if (column == MetricsData.Ifo) {
            return new String("FanOut");
        }
        else if (column == MetricsData.Ihdiff) {
            return new String("Halstead Difficulty");
        }
        else if (column == MetricsData.Iheff) {
            return new String("Halstead Effort");
        }
        else if (column == MetricsData.Ihplen) {
            return new String("Halstead Program Length");
        }
        else if (column == MetricsData.Ihpvoc) {
            return new String("Halstead Vocabulary");
        }
        else if (column == MetricsData.Ihpvol) {
            return new String("Halstead Volumn");
        }
        else if (column == MetricsData.Inoprnd) {
            return new String("Number of Operands");
        }
        else if (column == MetricsData.Inoprtr) {
            return new String("Number of Operators");
        }
        else if (column == MetricsData.Inuoprnd) {
            return new String("Number of Unique Operands");
        }
        else if (column == MetricsData.Inuoprtr) {
            return new String("Number of Unique Operators");
        }

        // QMOOD
        else if (column == MetricsData.Iahf) {
            return new String("Attribute Hiding Factor");
        }
        else if (column == MetricsData.Imhf) {
            return new String("Method Hiding Factor");
        }
        else if (column == MetricsData.Iaif) {
            return new String("Attribute Inheritance Factor");
        }
        else if (column == MetricsData.Idoih) {
            return new String("Depth Of Inheritance Factor");
        }
        else if (column == MetricsData.Imif) {
            return new String("Method Inheritance Factor");
        }
        else if (column == MetricsData.Inocc) {
            return new String("Number Of Child Classes");
        }
        else if (column == MetricsData.Imnol) {
            return new String("Maximum Number Of Levels");
        }
        else if (column == MetricsData.Imnop) {
            return new String("Maximum Number Of Parameters");
        }
        else if (column == MetricsData.Imsoo) {
            return new String("Maximum Size Of Operation");
        }
        else if (column == MetricsData.Inoam) {
            return new String("Number Of Added Methods");
        }
        else if (column == MetricsData.Inoom) {
            return new String("Number Of Overridden Methods");
        }
        else if (column == MetricsData.Ipf) {
            return new String("Polymorphism Factor");
        }

        // Quality metrics
        else if (column == MetricsData.Icr) {
            return new String("Comments Ratio");
        }
        else if (column == MetricsData.Ippkgm) {
            return new String("Percentage of Package Members");
        }
        else if (column == MetricsData.Ipprivm) {
            return new String("Percentage of Private Members");
        }
        else if (column == MetricsData.Ipprotm) {
            return new String("Percentage of Protected Members");
        }
        else if (column == MetricsData.Ippubm) {
            return new String("Percentage of Public Members");
        }
        else if (column == MetricsData.Itcr) {
            return new String("True Comment Ratio");
        }
        else {
            return new String("Error");
        }
    }
}
