/*
 * Runs the semantic action for each grammar reduction of an SQL parser built on the CUP runtime,
 * turning symbols on the parse stack into ParseTreeNode3 values and recording what a statement
 * touches. The lr_parser passes an action number, its symbol stack and the index of the top entry.
 * Each case reads its operands at fixed offsets below the top, combines them, and returns a new
 * Symbol that carries a nonterminal index, a source span and a value. Expression nodes are mostly
 * changed in place and passed upward, so the text in fullString and the field, table and value
 * lists build up as reductions climb. Statement-level cases write query names, tables, fields and
 * select values into the static SQLAnalyzer.SqlInfo, and some also into the static
 * CallGraphAnalyzer.AllTableInfos, so results outlive one call and depend on the order of
 * reductions.
 */
package parser.ServletParser.sqlparse;

import java.util.Stack;

import java_cup.runtime.Symbol;
import java_cup.runtime.lr_parser;

import parser.ServletParser.javapass2.CallGraphAnalyzer;

/** Cup generated class to encapsulate user supplied action code.*/
class CUP$SQLAnalyzer$actions {

    /**
     * Reference to the SQLAnalyzer this action object was built for. It is final, so it is set
     * once in the constructor and never replaced.
     */
    private final SQLAnalyzer parser;

    /**
     * Binds the action object to one parser instance. None of the cases below read this field;
     * they reach shared state through static members of SQLAnalyzer and CallGraphAnalyzer instead.
     */
    CUP$SQLAnalyzer$actions(SQLAnalyzer parser) {
        this.parser = parser;
    }

    /**
     * Dispatches one reduction. The entry at elementAt(top - k) is the symbol k places before the
     * end of the right-hand side, so a production of n symbols reads offsets n-1 down to 0. Its
     * span runs from the left of top-(n-1) to the right of top. For example, if top is 20 and case
     * 8 reads top-8, it reduces the nine entries 12 to 20. The first Symbol argument is the
     * nonterminal index, and alternatives that share an index are rules for the same nonterminal.
     * Unknown action numbers throw.
     */
    public final Symbol
    CUP$SQLAnalyzer$do_action(
            int CUP$SQLAnalyzer$act_num,
            lr_parser CUP$SQLAnalyzer$parser,
            Stack CUP$SQLAnalyzer$stack,
            int CUP$SQLAnalyzer$top)
            throws Exception {
        /* Symbol object for return from actions */
        Symbol CUP$SQLAnalyzer$result;

        /* select the action based on the action number */
        switch (CUP$SQLAnalyzer$act_num) {
            // Action 0 is the accepting reduction. It spans two entries, from the left of top-1 to
            // the right of top, and takes its value from the entry one below the top. The entry on
            // top supplies only the right edge of the span, and its value is not read.
            case 0:
            {
                Object RESULT = null;
                int start_valleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left);
                int start_valright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).right);
                Object start_val = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).value;
                // The start value is passed through unchanged, so whatever node, or null, the
                // top-level rule produced becomes the overall parse result that the caller
                // receives.
                RESULT = start_val;
                CUP$SQLAnalyzer$result = new Symbol(0, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            /* ACCEPT */
            CUP$SQLAnalyzer$parser.done_parsing();
            // Only action 0 calls done_parsing before returning. Every other case returns its
            // Symbol and leaves parser state alone, so the parse loop continues after them.
            return CUP$SQLAnalyzer$result;

            // Action 1 reduces exactly one entry, taking both span edges from the top symbol, and
            // carries a null value. Index 1 is built nowhere else, so this is the only rule for
            // that nonterminal.
            case 1:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(1, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Actions 2 and 3 are two rules for index 2. Action 2 covers one entry; action 3
            // covers two, with its left edge at top-1. Neither passes a value up, so any node held
            // by the reduced symbols stops here.
            case 2:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(2, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 3 is the two-symbol rule of index 2. Its span starts at top-1 so that error
            // positions and parent spans include both reduced entries.
            case 3:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(2, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Actions 4 through 7 are four one-symbol rules of index 18 with identical bodies.
            // They differ only in action number, and each yields a null-valued Symbol whose span
            // equals the single reduced entry.
            case 4:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(18, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 5:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(18, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 6:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(18, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 7:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(18, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 8 reduces nine symbols at statement level. It reads a String token at top-8
            // as the query name, a table node at top-5, and three optional field-list nodes at
            // top-3, top-2 and top-1. Every field in those lists is recorded against that one
            // table. The entries at top-7, top-6, top-4 and top carry no value the action uses.
            case 8:
            {
                Object RESULT = null;
                int fdist_valleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 8)).left);
                int fdist_valright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 8)).right);
                // fdist_val is a raw String token, not a node. tid_val must be non-null, because
                // its toString() is the table key for every field recorded below.
                String fdist_val = (String) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 8)).value;
                int tid_valleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 5)).left);
                int tid_valright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 5)).right);
                ParseTreeNode3 tid_val = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 5)).value;
                int field_valleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left);
                int field_valright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).right);
                ParseTreeNode3 field_val = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).value;
                int reduce_valleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int reduce_valright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 reduce_val = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int swherein_valleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left);
                int swherein_valright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).right);
                ParseTreeNode3 swherein_val = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).value;

                // The query name is set from the leading token before any field is added, so
                // SqlInfo receives the name for this statement ahead of its field pairs.
                SQLAnalyzer.SqlInfo.setQueryName(fdist_val.toString());
                // Each optional list is checked on its own, so an absent clause (a null node) adds
                // nothing. The getFirst/getNext loop walks the list until it returns null. For
                // fields x and y on table T, SqlInfo and AllTableInfos each receive (T, x) and
                // then (T, y).
                if (field_val != null)
                    for (String fi = field_val.fieldNames.getFirst(); fi != null; fi = field_val.fieldNames.getNext()) {
                        SQLAnalyzer.SqlInfo.addFieldName(tid_val.toString(), fi);
                        // Here the global registry receives the same pairs as SqlInfo. Action 27's
                        // wildcard fallback differs: it updates SqlInfo alone.
                        CallGraphAnalyzer.AllTableInfos.addFieldName(tid_val.toString(), fi);
                    }
                // The node at top-2 is handled like the first list, and its fields are attributed
                // to the same table. Fields named in that clause are therefore stored under T
                // beside those from the select list.
                if (reduce_val != null)
                    for (String fi = reduce_val.fieldNames.getFirst(); fi != null; fi = reduce_val.fieldNames.getNext()) {
                        SQLAnalyzer.SqlInfo.addFieldName(tid_val.toString(), fi);
                        CallGraphAnalyzer.AllTableInfos.addFieldName(tid_val.toString(), fi);
                    }
                // The node at top-1 is handled the same way. If all three lists are null, the
                // action only sets the query name and registers no fields.
                if (swherein_val != null)
                    for (String fi = swherein_val.fieldNames.getFirst(); fi != null; fi = swherein_val.fieldNames.getNext()) {
                        SQLAnalyzer.SqlInfo.addFieldName(tid_val.toString(), fi);
                        CallGraphAnalyzer.AllTableInfos.addFieldName(tid_val.toString(), fi);
                    }

                // The value stays null. This reduction uses its nodes up and reports through the
                // two registries rather than passing anything to a parent.
                CUP$SQLAnalyzer$result = new Symbol(49, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 8)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 9 joins two list nodes, from top-4 and top-2, into one comma-separated node
            // over a five-symbol span. The other rule for index 52, action 10, wraps a single node
            // instead.
            case 9:
            {
                Object RESULT = null;
                int fi_valleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).left);
                int fi_valright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).right);
                ParseTreeNode3 fi_val = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).value;
                int r_val1left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int r_val1right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 r_val1 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;

                ParseTreeNode3 t;

                // When both sides exist, the right node is folded into the left with
                // mergeFieldNameAndValuesFrom and its text is appended after a comma. For left
                // text "a" and right text "b" the result text is "a,b", and the left node object
                // itself is returned.
                if (fi_val != null && r_val1 != null) {
                    fi_val.mergeFieldNameAndValuesFrom(r_val1);
                    fi_val.fullString += ("," + r_val1.fullString);
                    // The left node is reused rather than copied, so anything else still holding
                    // it sees the combined text too.
                    t = fi_val;
                } else if (fi_val != null)
                    t = fi_val;
                else if (r_val1 != null)
                    t = r_val1;
                else
                    t = null;

                // The Symbol carries t directly; RESULT is left at null in this case and is not
                // used.
                CUP$SQLAnalyzer$result = new Symbol(52, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), t);
            }
            return CUP$SQLAnalyzer$result;

            // Action 10 passes the node at top-2 upward over a three-symbol span. The entries at
            // top-1 and top consume input but add nothing to the value.
            case 10:
            {
                Object RESULT = null;
                int fi_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int fi_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 fi_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;

                CUP$SQLAnalyzer$result = new Symbol(52, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), fi_value);
            }
            return CUP$SQLAnalyzer$result;

            // Action 11 is an empty rule. Both span edges come from the right edge of the current
            // top symbol, so the result covers no input, as an empty right-hand side does, and it
            // carries null.
            case 11:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(16, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 12 takes a String token from top-2 and records it as the query name over a
            // three-symbol span. It registers no table or field, and its value is null.
            case 12:
            {
                Object RESULT = null;
                int d_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int d_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                // The token value is cast to String, so the lexer must supply a String value for
                // this position or the cast throws ClassCastException.
                String d_value = (String) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;

                SQLAnalyzer.SqlInfo.setQueryName(d_value.toString());
                CUP$SQLAnalyzer$result = new Symbol(44, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 13 is an empty rule for index 11. It spans no input and carries null.
            case 13:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(11, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 14 spans five symbols. The table node sits at top-3 and two optional field
            // lists follow at top-2 and top-1. The table is registered first, then each listed
            // field is paired with it in both SqlInfo and AllTableInfos.
            case 14:
            {
                Object RESULT = null;
                int optileft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left);
                int optiright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).right);
                // opti must be non-null. Its toString() is the key for addTableName and for every
                // addFieldName below, so one table receives the fields from both lists.
                ParseTreeNode3 opti = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).value;
                int fieldleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int fieldright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 field = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int flvalleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left);
                int flvalright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).right);
                ParseTreeNode3 flval = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).value;

                SQLAnalyzer.SqlInfo.addTableName(opti.toString());
                if (field != null)
                    for (String fi = field.fieldNames.getFirst(); fi != null; fi = field.fieldNames.getNext()) {
                        SQLAnalyzer.SqlInfo.addFieldName(opti.toString(), fi);
                        CallGraphAnalyzer.AllTableInfos.addFieldName(opti.toString(), fi);
                    }
                // flval is treated like field. For table T with field a in the first list and b in
                // the second, the pairs (T, a) and (T, b) reach both registries in that order.
                if (flval != null)
                    for (String fi = flval.fieldNames.getFirst(); fi != null; fi = flval.fieldNames.getNext()) {
                        SQLAnalyzer.SqlInfo.addFieldName(opti.toString(), fi);
                        CallGraphAnalyzer.AllTableInfos.addFieldName(opti.toString(), fi);
                    }

                CUP$SQLAnalyzer$result = new Symbol(45, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Actions 15 and 16 are further rules for index 45 that register nothing and carry
            // null. They span four and five symbols, with left edges at top-3 and top-4.
            case 15:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(45, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 16:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(45, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Actions 17 and 18 are the empty and two-symbol rules of index 12. Both carry null,
            // so this nonterminal only shapes the parse and never passes data.
            case 17:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(12, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 18:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(12, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Actions 19 and 20 are the empty and two-symbol rules of index 48, both value-less.
            // The empty one takes both edges from the right of the current top.
            case 19:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(48, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 20:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(48, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Actions 21 and 22 are the one-symbol and three-symbol rules of index 46, both
            // carrying null. They differ only in where the span begins.
            case 21:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(46, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 22:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(46, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 23 registers, in SqlInfo only, the table named by the node one below the top,
            // within a two-symbol span. AllTableInfos is not touched, and no value is passed up.
            case 23:
            {
                Object RESULT = null;
                int tid_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left);
                int tid_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).right);
                // tid_value must be non-null, since its toString() is called without a check.
                ParseTreeNode3 tid_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).value;

                SQLAnalyzer.SqlInfo.addTableName(tid_value.toString());

                CUP$SQLAnalyzer$result = new Symbol(47, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 24 builds a qualified table name from the nodes at top-3 and top-1 joined by
            // a dot, over a four-symbol span. With "S" and "T" it registers "S.T". Both nodes must
            // be non-null.
            case 24:
            {
                Object RESULT = null;
                int tid1left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left);
                int tid1right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).right);
                ParseTreeNode3 tid1 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).value;
                int tid2left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left);
                int tid2right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).right);
                ParseTreeNode3 tid2 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).value;

                // Only the combined name is registered. Neither part is added on its own, so
                // SqlInfo sees "S.T" but not "T".
                SQLAnalyzer.SqlInfo.addTableName(tid1.toString() + "." + tid2.toString());

                CUP$SQLAnalyzer$result = new Symbol(47, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Actions 25 and 26 are two one-symbol rules of index 13 with identical bodies. Both
            // yield null.
            case 25:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(13, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 26:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(13, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 27 spans five symbols. It reads a String token at top-4 as the query name, a
            // table value at top-1 (typed Object, of which only toString() is used) and an
            // optional field-list node on top.
            case 27:
            {
                Object RESULT = null;
                int in_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).left);
                int in_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).right);
                String in_value = (String) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).value;
                int tid_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left);
                int tid_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).right);
                Object tid_value = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).value;
                int field_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int field_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 field_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                SQLAnalyzer.SqlInfo.setQueryName(in_value.toString());
                // With a field list, each field is recorded against the table in both registries.
                if (field_value != null) {
                    for (String fi = field_value.fieldNames.getFirst(); fi != null; fi = field_value.fieldNames.getNext()) {
                        SQLAnalyzer.SqlInfo.addFieldName(tid_value.toString(), fi);
                        CallGraphAnalyzer.AllTableInfos.addFieldName(tid_value.toString(), fi);
                    }
                } else {
                    // Without a field list, only SqlInfo receives the single entry "*" for that
                    // table, so the table is still recorded with a wildcard. AllTableInfos gets
                    // nothing in this branch.
                    SQLAnalyzer.SqlInfo.addFieldName(tid_value.toString(), new String("*"));
                }
                CUP$SQLAnalyzer$result = new Symbol(41, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Actions 28 and 29 both yield index 42 and pass the top node upward. Action 28 spans
            // two symbols, so a leading entry is consumed without affecting the value; action 29
            // spans only the node itself.
            case 28:
            {
                Object RESULT = null;
                int f_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int f_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 f_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                CUP$SQLAnalyzer$result = new Symbol(42, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), f_value);
            }
            return CUP$SQLAnalyzer$result;

            case 29:
            {
                Object RESULT = null;
                int f_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int f_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 f_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                CUP$SQLAnalyzer$result = new Symbol(42, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), f_value);
            }
            return CUP$SQLAnalyzer$result;

            // Action 30 passes the single node on top through as index 54, keeping its span. A
            // null value passes through as null.
            case 30:
            {
                Object RESULT = null;
                int t_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int t_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 t_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                CUP$SQLAnalyzer$result = new Symbol(54, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), t_value);
            }
            return CUP$SQLAnalyzer$result;

            // Action 31 registers the top node's text as a table in SqlInfo and also passes the
            // same node upward, so a parent rule can still read its text and lists.
            case 31:
            {
                Object RESULT = null;
                int t_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int t_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 t_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                // t_value must be non-null because toString() is called without a check. The
                // registration happens here, at the innermost level, so it takes effect even if an
                // enclosing rule later discards the node.
                SQLAnalyzer.SqlInfo.addTableName(t_value.toString());

                CUP$SQLAnalyzer$result = new Symbol(56, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), t_value);
            }
            return CUP$SQLAnalyzer$result;

            // Action 32 passes the node at top-1 upward and drops the symbol on top. Index 77's
            // other rule, action 33, prefixes a token's text instead.
            case 32:
            {
                Object RESULT = null;
                int f_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left);
                int f_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).right);
                ParseTreeNode3 f_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).value;

                CUP$SQLAnalyzer$result = new Symbol(77, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), f_value);
            }
            return CUP$SQLAnalyzer$result;

            // Action 33 prepends the token value at top-1 and a space to the list node on top.
            // With token text "X" and list text "a,b" the result is "X a,b". A null list stays
            // null, and the token is then ignored.
            case 33:
            {
                Object RESULT = null;
                int foleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left);
                int foright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).right);
                // fo is typed Object, and only its toString() is used. When fl is non-null, fo
                // must be non-null too.
                Object fo = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).value;
                int flleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int flright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 fl = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                if (fl != null)
                    fl.fullString = fo.toString() + " " + fl.fullString;

                RESULT = fl;
                CUP$SQLAnalyzer$result = new Symbol(77, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Actions 34 and 35 are value-less rules of index 43 spanning two and six symbols.
            // Their left edges are taken from top-1 and top-5.
            case 34:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(43, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 35:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(43, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 5)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Actions 36 and 37 are the three-symbol and one-symbol rules of index 7, both
            // carrying null.
            case 36:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(7, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 37:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(7, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 38 is a three-symbol rule of index 8 with no value. It is the only rule shown
            // for that index.
            case 38:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(8, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 39 comma-joins the list node at top-2 with the item on top, across a
            // separator entry at top-1, as index 78. Repeated reductions grow the list from left
            // to right.
            case 39:
            {
                Object RESULT = null;
                int f_valleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int f_valright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 f_val = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int si_valleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int si_valright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 si_val = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                // When both exist, the item is folded into the list node and its text appended
                // after a comma. "a,b" and "c" give "a,b,c". The list node keeps its identity, so
                // the whole list is one object.
                if (f_val != null && si_val != null) {
                    f_val.mergeFieldNameAndValuesFrom(si_val);
                    f_val.fullString += ("," + si_val.fullString);
                    RESULT = f_val;
                } else if (f_val != null)
                    RESULT = f_val;
                else if (si_val != null)
                    RESULT = si_val;
                else
                    RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(78, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 40 is the base rule of index 78: a single item becomes the start of the list
            // that action 39 then extends.
            case 40:
            {
                Object RESULT = null;
                int f_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int f_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 f_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                RESULT = f_value;
                CUP$SQLAnalyzer$result = new Symbol(78, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 41 concatenates three nodes without spaces into the first one's text: for
            // "t", "." and "x" the text becomes "t.x". The first node is returned in every branch
            // and is written to when the last node exists, so it must be non-null.
            case 41:
            {
                Object RESULT = null;
                int tidleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int tidright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 tid = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int dotleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left);
                int dotright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).right);
                ParseTreeNode3 dot = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).value;
                int mulleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int mulright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 mul = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                // The middle node is read only when the last one is non-null. If the last is null,
                // the dot is dropped and the text stays "t".
                if (mul != null)
                    tid.fullString = tid.fullString + dot.toString() + mul.fullString;

                RESULT = tid;
                CUP$SQLAnalyzer$result = new Symbol(80, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 42 consumes one symbol and creates a fresh node with text "=". The token's
            // own value is never read, so whatever was written in the input is normalised to that
            // text.
            case 42:
            {
                Object RESULT = null;
                ParseTreeNode3 r;
                r = new ParseTreeNode3("=");
                RESULT = r;
                CUP$SQLAnalyzer$result = new Symbol(79, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Actions 43 and 44 are two one-symbol rules of index 73 that pass the top node
            // through unchanged. They differ only in action number.
            case 43:
            {
                Object RESULT = null;
                int f_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int f_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 f_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;
                RESULT = f_value;
                CUP$SQLAnalyzer$result = new Symbol(73, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 44:
            {
                Object RESULT = null;
                int f_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int f_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 f_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;
                RESULT = f_value;
                CUP$SQLAnalyzer$result = new Symbol(73, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Actions 45 and 46 are the empty and one-symbol rules of index 9. Both carry null.
            case 45:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(9, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 46:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(9, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Actions 47 and 48 are the three-symbol and one-symbol rules of index 10, both
            // value-less.
            case 47:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(10, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 48:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(10, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 49 passes the top node through as index 69. Action 50 has the same one-symbol
            // span but yields null, so that rule's input is parsed and then dropped.
            case 49:
            {
                Object RESULT = null;
                int f_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int f_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 f_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                RESULT = f_value;
                CUP$SQLAnalyzer$result = new Symbol(69, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 50:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(69, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 51 is the empty rule of index 76 and yields null. Parents must therefore
            // accept a missing value from this position.
            case 51:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(76, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 52 wraps the node between two surrounding entries in parentheses: text "a,b"
            // becomes "(a,b)".
            case 52:
            {
                Object RESULT = null;
                int f_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left);
                int f_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).right);
                ParseTreeNode3 f_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).value;
                // There is no null check before fullString is written, so the node at top-1 must
                // be non-null here. Action 53 covers the case with nothing inside.
                f_value.fullString = "(" + f_value.fullString + ")";
                RESULT = f_value;
                CUP$SQLAnalyzer$result = new Symbol(76, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 53 covers two entries with nothing between them and returns a new node with
            // text "()". An empty group therefore still yields a value instead of null.
            case 53:
            {
                Object RESULT = null;
                ParseTreeNode3 f_value;
                f_value = new ParseTreeNode3("()");
                RESULT = f_value;
                CUP$SQLAnalyzer$result = new Symbol(76, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 54 comma-joins the node at top-2 with the node on top as index 75, using the
            // same pattern as action 39. "a" and "b" give "a,b" on the left node.
            case 54:
            {
                Object RESULT = null;
                int f_valleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int f_valright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 f_val = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int si_valleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int si_valright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 si_val = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                if (f_val != null && si_val != null) {
                    f_val.mergeFieldNameAndValuesFrom(si_val);
                    f_val.fullString += ("," + si_val.fullString);
                    RESULT = f_val;
                } else if (f_val != null)
                    RESULT = f_val;
                else if (si_val != null)
                    RESULT = si_val;
                else
                    RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(75, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 55 is the single-item rule of index 75 and passes its node through.
            case 55:
            {
                Object RESULT = null;
                int f_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int f_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 f_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                RESULT = f_value;
                CUP$SQLAnalyzer$result = new Symbol(75, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Actions 56 and 57 are the empty and one-symbol rules of index 6, and action 58 is
            // the empty rule of index 5. All carry null.
            case 56:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(6, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 57:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(6, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 58:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(5, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 59 is a one-symbol rule of index 19 with no value.
            case 59:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(19, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 60 sets the query name from a String token at top-2 over three symbols and
            // passes nothing up.
            case 60:
            {
                Object RESULT = null;
                int tableid_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int tableid_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                String tableid_value = (String) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;

                SQLAnalyzer.SqlInfo.setQueryName(tableid_value.toString());
                CUP$SQLAnalyzer$result = new Symbol(20, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 61 does the same with the token at top-3 over a five-symbol span. Its left
            // edge is top-4, so one entry comes before the token.
            case 61:
            {
                Object RESULT = null;
                int tableid_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left);
                int tableid_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).right);
                String tableid_value = (String) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).value;

                SQLAnalyzer.SqlInfo.setQueryName(tableid_value.toString());
                CUP$SQLAnalyzer$result = new Symbol(20, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 62 is the statement rule that turns a gathered table-source node (top-1) and
            // an optional field-list node (top-2) into registry entries, over a four-symbol span
            // starting at top-3.
            case 62:
            {
                Object RESULT = null;
                int f2_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int f2_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 f2_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int in2_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left);
                int in2_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).right);
                ParseTreeNode3 in2_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).value;

                // Nothing is recorded when the node at top-1 is null. f2_value is read only inside
                // this branch, so its fields are lost along with it.
                if (in2_value != null) {
                    // All table names in the node are registered first, so SqlInfo knows every
                    // table before any field pair that refers to it is added.
                    for (String i = in2_value.tableNames.getFirst(); i != null; i = in2_value.tableNames.getNext())
                        SQLAnalyzer.SqlInfo.addTableName(i);

                    // For each table, the source node's own fields and then the optional f2 fields
                    // are paired with it. With tables A and B, source field x and list field y,
                    // SqlInfo receives (A,x), (A,y), (B,x), (B,y).
                    for (String i = in2_value.tableNames.getFirst(); i != null; i = in2_value.tableNames.getNext()) {
                        // The inner loops reset their lists with getFirst on every pass of the
                        // outer loop, so each table sees the full field lists. The outer loop
                        // walks a different list, tableNames.
                        for (String j = in2_value.fieldNames.getFirst(); j != null; j = in2_value.fieldNames.getNext())
                            SQLAnalyzer.SqlInfo.addFieldName(i, j);

                        if (f2_value != null) {
                            for (String j = f2_value.fieldNames.getFirst(); j != null; j = f2_value.fieldNames.getNext())
                                SQLAnalyzer.SqlInfo.addFieldName(i, j);

                            // Select values are added inside the table loop, so addSelectValue
                            // receives each value once per table. With two tables every value is
                            // offered twice.
                            for (String k = f2_value.selectValues.getFirst(); k != null; k = f2_value.selectValues.getNext())
                                SQLAnalyzer.SqlInfo.addSelectValue(k);
                        }
                    }

                    // global field info is recorded only when exactly one table is involved
                    if (in2_value.tableNames.nOfList() == 1) {
                        // getFirst here returns that sole table, and both field sources are copied
                        // under it. A statement with two or more tables leaves AllTableInfos as it
                        // was.
                        String i = in2_value.tableNames.getFirst();
                        for (String j = in2_value.fieldNames.getFirst(); j != null; j = in2_value.fieldNames.getNext())
                            CallGraphAnalyzer.AllTableInfos.addFieldName(i, j);
                        if (f2_value != null)
                            for (String j = f2_value.fieldNames.getFirst(); j != null; j = f2_value.fieldNames.getNext())
                                CallGraphAnalyzer.AllTableInfos.addFieldName(i, j);

                    }
                }

                // The value is null. Like the other statement rules, this one reports through the
                // registries and passes nothing up.
                CUP$SQLAnalyzer$result = new Symbol(21, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 63 is the one-symbol rule of index 50 with no value. Action 64 has the same
            // span but passes its node through.
            case 63:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(50, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 64:
            {
                Object RESULT = null;
                int f_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int f_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 f_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                CUP$SQLAnalyzer$result = new Symbol(50, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), f_value);
            }
            return CUP$SQLAnalyzer$result;

            // Action 65 spans eight symbols. It returns the node at top-6 after folding in the
            // optional nodes at top-5 and top-2. The first node is merged into and returned
            // without a check, so it must be non-null.
            case 65:
            {
                Object RESULT = null;
                int s_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 6)).left);
                int s_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 6)).right);
                ParseTreeNode3 s_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 6)).value;
                int w_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 5)).left);
                int w_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 5)).right);
                ParseTreeNode3 w_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 5)).value;
                int externalworld_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int externalworld_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 externalworld_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;

                // Each fold is skipped when its source is null, so a missing optional clause
                // leaves the base node as it was.
                if (w_value != null)
                    s_value.mergeFieldNameAndValuesFrom(w_value);
                if (externalworld_value != null)
                    s_value.mergeFieldNameAndValuesFrom(externalworld_value);

                CUP$SQLAnalyzer$result = new Symbol(51, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 7)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), s_value);
            }
            return CUP$SQLAnalyzer$result;

            // Action 66 returns the node between two surrounding entries as a three-symbol result.
            // Actions 66 through 77 all yield index 91, the nested-source nonterminal that action
            // 62's table-source slot reads.
            case 66:
            {
                Object RESULT = null;
                int arithmeticregcon1_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left);
                int arithmeticregcon1_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).right);
                ParseTreeNode3 arithmeticregcon1_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).value;

                CUP$SQLAnalyzer$result = new Symbol(91, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), arithmeticregcon1_value);
            }
            return CUP$SQLAnalyzer$result;

            // Action 67 is the single-node rule of index 91 and passes its node through as the
            // start of any chain that actions 68 to 77 extend.
            case 67:
            {
                Object RESULT = null;
                int f_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int f_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 f_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                RESULT = f_value;

                CUP$SQLAnalyzer$result = new Symbol(91, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Actions 68 through 72 fold a later node into the first one: table names via
            // mergeTableNameFrom, then field names and values via mergeFieldNameAndValuesFrom.
            // Here the nodes sit at top-2 and top. The first node must be non-null because it is
            // changed without a check.
            case 68:
            {
                Object RESULT = null;
                int forold_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int forold_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 forold_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int f_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int f_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 f_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;
                // Table names are folded before fields, so a parent that reads the returned node
                // sees the tables from both operands.
                forold_value.mergeTableNameFrom(f_value);
                forold_value.mergeFieldNameAndValuesFrom(f_value);

                CUP$SQLAnalyzer$result = new Symbol(91, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), forold_value);
            }
            return CUP$SQLAnalyzer$result;

            // Action 69 spans six symbols. It folds tables and fields from the node at top-2, then
            // only fields and values from the trailing node on top, so table names in that
            // trailing node are not carried up.
            case 69:
            {
                Object RESULT = null;
                int forold_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 5)).left);
                int forold_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 5)).right);
                ParseTreeNode3 forold_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 5)).value;
                int sstr_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int sstr_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 sstr_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int f_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int f_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 f_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;
                forold_value.mergeTableNameFrom(sstr_value);
                forold_value.mergeFieldNameAndValuesFrom(sstr_value);
                forold_value.mergeFieldNameAndValuesFrom(f_value);
                CUP$SQLAnalyzer$result = new Symbol(91, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 5)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), forold_value);
            }
            return CUP$SQLAnalyzer$result;

            // Action 70 spans eight symbols. Only the nodes at top-7 and top-4 are combined; the
            // remaining entries shape the parse but add nothing.
            case 70:
            {
                Object RESULT = null;
                int forold_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 7)).left);
                int forold_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 7)).right);
                ParseTreeNode3 forold_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 7)).value;
                int f_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).left);
                int f_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).right);
                ParseTreeNode3 f_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).value;
                forold_value.mergeTableNameFrom(f_value);
                forold_value.mergeFieldNameAndValuesFrom(f_value);
                CUP$SQLAnalyzer$result = new Symbol(91, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 7)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), forold_value);
            }
            return CUP$SQLAnalyzer$result;

            // Action 71 spans seven symbols. It takes tables and fields from top-2 and only fields
            // and values from the node on top, like action 69 with wider offsets.
            case 71:
            {
                Object RESULT = null;
                int forold_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 6)).left);
                int forold_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 6)).right);
                ParseTreeNode3 forold_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 6)).value;
                int f_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int f_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 f_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int lastf_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int lastf_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 lastf_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;
                forold_value.mergeTableNameFrom(f_value);
                forold_value.mergeFieldNameAndValuesFrom(f_value);
                forold_value.mergeFieldNameAndValuesFrom(lastf_value);
                CUP$SQLAnalyzer$result = new Symbol(91, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 6)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), forold_value);
            }
            return CUP$SQLAnalyzer$result;

            // Action 72 spans nine symbols and combines just the nodes at top-8 and top-4. The
            // trailing four entries contribute nothing.
            case 72:
            {
                Object RESULT = null;
                int forold_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 8)).left);
                int forold_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 8)).right);
                ParseTreeNode3 forold_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 8)).value;
                int f_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).left);
                int f_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).right);
                ParseTreeNode3 f_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).value;
                forold_value.mergeTableNameFrom(f_value);
                forold_value.mergeFieldNameAndValuesFrom(f_value);
                CUP$SQLAnalyzer$result = new Symbol(91, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 8)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), forold_value);
            }
            return CUP$SQLAnalyzer$result;

            // Action 73 spans six symbols. It folds tables and fields from the node on top into
            // the node at top-5, which must be non-null, and returns it through RESULT.
            case 73:
            {
                Object RESULT = null;
                int arithmeticregcon_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 5)).left);
                int arithmeticregcon_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 5)).right);
                ParseTreeNode3 arithmeticregcon_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 5)).value;
                int forexpr_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int forexpr_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 forexpr_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;
                arithmeticregcon_value.mergeTableNameFrom(forexpr_value);
                arithmeticregcon_value.mergeFieldNameAndValuesFrom(forexpr_value);
                RESULT = arithmeticregcon_value;

                CUP$SQLAnalyzer$result = new Symbol(91, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 5)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 74 spans seven symbols and combines three nodes. The top-2 node gives tables
            // and fields, and the top node gives only fields and values, both folded into the node
            // at top-6.
            case 74:
            {
                Object RESULT = null;
                int jussapart1_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 6)).left);
                int jussapart1_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 6)).right);
                ParseTreeNode3 jussapart1_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 6)).value;
                int jussapart2_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int jussapart2_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 jussapart2_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int jussapart3_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int jussapart3_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 jussapart3_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;
                jussapart1_value.mergeTableNameFrom(jussapart2_value);
                jussapart1_value.mergeFieldNameAndValuesFrom(jussapart2_value);
                // The third operand is folded without a table merge, so any table names it holds
                // stay behind, as in actions 69 and 71.
                jussapart1_value.mergeFieldNameAndValuesFrom(jussapart3_value);
                RESULT = jussapart1_value;

                CUP$SQLAnalyzer$result = new Symbol(91, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 6)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 75 spans nine symbols and folds tables and fields from the node at top-4 into
            // the node at top-8. It passes that node directly as the Symbol value.
            case 75:
            {
                Object RESULT = null;
                int jussapart1_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 8)).left);
                int jussapart1_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 8)).right);
                ParseTreeNode3 jussapart1_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 8)).value;
                int jussapart2_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).left);
                int jussapart2_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).right);
                ParseTreeNode3 jussapart2_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).value;
                jussapart1_value.mergeTableNameFrom(jussapart2_value);
                jussapart1_value.mergeFieldNameAndValuesFrom(jussapart2_value);

                CUP$SQLAnalyzer$result = new Symbol(91, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 8)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), jussapart1_value);
            }
            return CUP$SQLAnalyzer$result;

            // Action 76 spans six symbols and folds the node on top into the node at top-5, both
            // tables and fields.
            case 76:
            {
                Object RESULT = null;
                int jussapart1_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 5)).left);
                int jussapart1_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 5)).right);
                ParseTreeNode3 jussapart1_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 5)).value;
                int jussapart2_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int jussapart2_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 jussapart2_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;
                jussapart1_value.mergeTableNameFrom(jussapart2_value);
                jussapart1_value.mergeFieldNameAndValuesFrom(jussapart2_value);
                CUP$SQLAnalyzer$result = new Symbol(91, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 5)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), jussapart1_value);
            }
            return CUP$SQLAnalyzer$result;

            // Action 77 spans four symbols and folds the node on top into the node at top-3. Its
            // body matches action 76 except for the offsets.
            case 77:
            {
                Object RESULT = null;
                int jussapart1_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left);
                int jussapart1_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).right);
                ParseTreeNode3 jussapart1_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).value;
                int jussapart2_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int jussapart2_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 jussapart2_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;
                jussapart1_value.mergeTableNameFrom(jussapart2_value);
                jussapart1_value.mergeFieldNameAndValuesFrom(jussapart2_value);
                RESULT = jussapart1_value;

                CUP$SQLAnalyzer$result = new Symbol(91, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Actions 78 and 79 are the empty and one-symbol rules of index 40, both value-less.
            case 78:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(40, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 79:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(40, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Actions 80 and 81 are the one-symbol and three-symbol rules of index 39. Both carry
            // null.
            case 80:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(39, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 81:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(39, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Actions 82 and 83 are one-symbol rules and 84 a two-symbol rule of index 38. None
            // carries a value.
            case 82:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(38, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 83:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(38, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 84:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(38, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 85 is the empty rule of index 85 and gives null. Action 86 is its one-node
            // rule, which passes the node through, so parents must handle either.
            case 85:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(85, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 86:
            {
                Object RESULT = null;
                int f_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int f_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 f_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                CUP$SQLAnalyzer$result = new Symbol(85, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), f_value);
            }
            return CUP$SQLAnalyzer$result;

            // Action 87 is the single-node rule of index 93, passing its node unchanged.
            case 87:
            {
                Object RESULT = null;
                int f_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int f_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 f_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                CUP$SQLAnalyzer$result = new Symbol(93, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), f_value);
            }
            return CUP$SQLAnalyzer$result;

            // Action 88 joins two adjacent nodes with a single space: texts "a" and "b" give "a b"
            // on the first node. The second is folded into the first only when both exist;
            // otherwise the non-null one, or null, is returned.
            case 88:
            {
                Object RESULT = null;
                int jussapart1_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left);
                int jussapart1_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).right);
                ParseTreeNode3 jussapart1_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).value;
                int jussapart2_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int jussapart2_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 jussapart2_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;
                ParseTreeNode3 r;
                if (jussapart1_value != null && jussapart2_value != null) {
                    jussapart1_value.mergeFieldNameAndValuesFrom(jussapart2_value);
                    jussapart1_value.fullString += (" " + jussapart2_value.fullString);
                    r = jussapart1_value;
                } else if (jussapart1_value != null)
                    r = jussapart1_value;
                else if (jussapart2_value != null)
                    r = jussapart2_value;
                else
                    r = null;
                RESULT = r;
                CUP$SQLAnalyzer$result = new Symbol(93, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 89 puts the text of two token values, each followed by a space, before the
            // node on top. Tokens "P" and "Q" with node text "x" give "P Q x". A null node stays
            // null and the tokens are ignored.
            case 89:
            {
                Object RESULT = null;
                int tabledd1_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int tabledd1_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                Object tabledd1_value = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int slit_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left);
                int slit_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).right);
                Object slit_value = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).value;
                int tabledd2_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int tabledd2_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 tabledd2_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;
                // When the node exists, both token values must be non-null, because toString() is
                // called on each without a check.
                if (tabledd2_value != null)
                    tabledd2_value.fullString = tabledd1_value.toString() + " " + slit_value.toString() + " " + tabledd2_value.fullString;
                RESULT = tabledd2_value;

                CUP$SQLAnalyzer$result = new Symbol(83, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 90 is the four-symbol form. The node is at top-1 and the entry on top is
            // consumed without use; the text is built the same way as in action 89.
            case 90:
            {
                Object RESULT = null;
                int tabledd1_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left);
                int tabledd1_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).right);
                Object tabledd1_value = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).value;
                int slit_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int slit_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                Object slit_value = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int tabledd2_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left);
                int tabledd2_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).right);
                ParseTreeNode3 tabledd2_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).value;
                if (tabledd2_value != null)
                    tabledd2_value.fullString = tabledd1_value.toString() + " " + slit_value.toString() + " " + tabledd2_value.fullString;
                RESULT = tabledd2_value;

                CUP$SQLAnalyzer$result = new Symbol(83, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 91 combines three nodes as index 84, over a four-symbol span with a separator
            // at top-2.
            case 91:
            {
                Object RESULT = null;
                int jussapart1_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left);
                int jussapart1_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).right);
                ParseTreeNode3 jussapart1_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).value;
                int jussapart2_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left);
                int jussapart2_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).right);
                ParseTreeNode3 jussapart2_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).value;
                int jussapart3_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int jussapart3_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 jussapart3_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;
                // With the first two present, the second is folded into the first and the text
                // becomes first + "," + second + " " + third. For "a", "b" and "c" that is "a,b
                // c". The third node is not folded, only its text is used.
                if (jussapart1_value != null && jussapart2_value != null) {
                    jussapart1_value.mergeFieldNameAndValuesFrom(jussapart2_value);
                    jussapart1_value.fullString += ("," + jussapart2_value.fullString + " " + jussapart3_value.fullString);
                    RESULT = jussapart1_value;
                } else if (jussapart1_value != null)
                    RESULT = jussapart1_value;
                else if (jussapart2_value != null) {
                    // With only the second present, " " plus the third node's text is appended to
                    // it. In both text-building branches the third node must be non-null.
                    jussapart2_value.fullString += (" " + jussapart3_value.fullString);
                    RESULT = jussapart2_value;
                } else
                    RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(84, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 92 appends a space and the top node's text to the first node when the first
            // exists; the top node must then be non-null. No fold happens, so only the text of the
            // second node is carried.
            case 92:
            {
                Object RESULT = null;
                int jussapart1_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left);
                int jussapart1_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).right);
                ParseTreeNode3 jussapart1_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).value;
                int jussapart2_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int jussapart2_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 jussapart2_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;
                if (jussapart1_value != null)
                    jussapart1_value.fullString += (" " + jussapart2_value.fullString);
                RESULT = jussapart1_value;

                CUP$SQLAnalyzer$result = new Symbol(84, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Actions 93 and 94 are the empty and two-symbol rules of index 26, both value-less.
            case 93:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(26, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 94:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(26, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Actions 95 and 96 are the empty and four-symbol rules of index 25. Neither carries a
            // value.
            case 95:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(25, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 96:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(25, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Actions 97 and 98 are the four-symbol and two-symbol rules of index 36, both
            // value-less.
            case 97:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(36, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 98:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(36, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 99 is the single-node rule of index 82 and passes the node through.
            case 99:
            {
                Object RESULT = null;
                int f_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int f_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 f_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                CUP$SQLAnalyzer$result = new Symbol(82, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), f_value);
            }
            return CUP$SQLAnalyzer$result;

            // Actions 100 through 104 all yield index 81. Action 100 is the empty rule and creates
            // a fresh node with text "ASC", so an absent value defaults to that text rather than
            // to null.
            case 100:
            {
                Object RESULT = null;
                ParseTreeNode3 RESULT2 = new ParseTreeNode3("ASC");
                RESULT = RESULT2;
                CUP$SQLAnalyzer$result = new Symbol(81, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 101 turns the top token's value into a new node via toString(). The token
            // value must be non-null.
            case 101:
            {
                Object RESULT = null;
                int var_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int var_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                Object var_value = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                ParseTreeNode3 RESULT2 = new ParseTreeNode3(var_value.toString());
                RESULT = RESULT2;
                CUP$SQLAnalyzer$result = new Symbol(81, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 102 does the same for another one-symbol rule, so either token form ends up
            // as a plain text node.
            case 102:
            {
                Object RESULT = null;
                int var_value2left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int var_value2right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                Object var_value2 = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                ParseTreeNode3 RESULT2 = new ParseTreeNode3(var_value2.toString());
                RESULT = RESULT2;
                CUP$SQLAnalyzer$result = new Symbol(81, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Actions 103 and 104 each consume one symbol but ignore its value and yield a new
            // "ASC" node. Whichever of these rules matched, the resulting text is the same.
            case 103:
            {
                Object RESULT = null;
                ParseTreeNode3 RESULT2 = new ParseTreeNode3("ASC");
                RESULT = RESULT2;
                CUP$SQLAnalyzer$result = new Symbol(81, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 104:
            {
                Object RESULT = null;
                ParseTreeNode3 RESULT2 = new ParseTreeNode3("ASC");
                RESULT = RESULT2;
                CUP$SQLAnalyzer$result = new Symbol(81, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 105 is the empty rule of index 27, and action 106 the empty rule of index 37.
            // Both carry null.
            case 105:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(27, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 106:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(37, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 107 is the empty rule of index 86 and yields null. Actions 108 to 110 give
            // that nonterminal a value.
            case 107:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(86, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 108 prepends the token text at top-1 directly, with no separator: token "X"
            // and node text "y" give "Xy". A null node stays null and the token is then unused.
            case 108:
            {
                Object RESULT = null;
                int r_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left);
                int r_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).right);
                Object r_value = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).value;
                int fatstringserb_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int fatstringserb_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 fatstringserb_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;
                if (fatstringserb_value != null)
                    fatstringserb_value.fullString = r_value.toString() + fatstringserb_value.fullString;
                RESULT = fatstringserb_value;

                CUP$SQLAnalyzer$result = new Symbol(86, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 109 does the same over four symbols, with the node at top-2. When that node
            // exists, it also folds in the optional node on top. If the main node is null, the
            // fold is skipped along with the prefix.
            case 109:
            {
                Object RESULT = null;
                int r_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left);
                int r_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).right);
                Object r_value = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).value;
                int fatstringserb_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int fatstringserb_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 fatstringserb_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int w_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int w_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 w_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;
                if (fatstringserb_value != null) {
                    fatstringserb_value.fullString = r_value.toString() + fatstringserb_value.fullString;
                    if (w_value != null)
                        fatstringserb_value.mergeFieldNameAndValuesFrom(w_value);
                }
                RESULT = fatstringserb_value;

                CUP$SQLAnalyzer$result = new Symbol(86, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 110 is the three-symbol form with the node at top-1. The entry on top is
            // consumed without use.
            case 110:
            {
                Object RESULT = null;
                int r_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int r_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                Object r_value = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int fatstringserb_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left);
                int fatstringserb_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).right);
                ParseTreeNode3 fatstringserb_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).value;
                if (fatstringserb_value != null)
                    fatstringserb_value.fullString = r_value.toString() + fatstringserb_value.fullString;
                RESULT = fatstringserb_value;

                CUP$SQLAnalyzer$result = new Symbol(86, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 111 spans three symbols. It adds the node's own text, via toString(), to its
            // tableNames list with insertIgnoreCase, then passes the node up. The node at top-2
            // must be non-null.
            case 111:
            {
                Object RESULT = null;
                int teedd_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int teedd_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 teedd_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                teedd_value.tableNames.insertIgnoreCase(teedd_value.toString());
                RESULT = teedd_value;

                CUP$SQLAnalyzer$result = new Symbol(92, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 112 spans ten symbols, with its left edge at top-9, but reads nodes at top-7,
            // top-3 and top-1. Table names come from the top-3 node and fields and values from the
            // top-1 node, both folded into the top-7 node, which must be non-null.
            case 112:
            {
                Object RESULT = null;
                int teedd_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 7)).left);
                int teedd_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 7)).right);
                ParseTreeNode3 teedd_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 7)).value;
                int t_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left);
                int t_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).right);
                ParseTreeNode3 t_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).value;
                int w_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left);
                int w_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).right);
                ParseTreeNode3 w_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).value;
                teedd_value.mergeTableNameFrom(t_value);
                teedd_value.mergeFieldNameAndValuesFrom(w_value);
                RESULT = teedd_value;

                CUP$SQLAnalyzer$result = new Symbol(92, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 9)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 113 is the plain one-node rule of index 57 and passes the node through.
            case 113:
            {
                Object RESULT = null;
                int t_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int t_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 t_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;
                RESULT = t_value;
                CUP$SQLAnalyzer$result = new Symbol(57, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 114 builds a new node from the two nodes' toString() values joined by a dot:
            // "S" and "T" give "S.T". Neither original's lists are folded into the new node, and
            // both originals must be non-null.
            case 114:
            {
                Object RESULT = null;
                int the_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int the_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 the_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int th_value2left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int th_value2right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 th_value2 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;
                ParseTreeNode3 r = new ParseTreeNode3(the_value.toString() + "." + th_value2.toString());
                RESULT = r;
                CUP$SQLAnalyzer$result = new Symbol(57, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 115 covers two symbols and passes the node on top, dropping the leading
            // entry.
            case 115:
            {
                Object RESULT = null;
                int t_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int t_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 t_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;
                RESULT = t_value;
                CUP$SQLAnalyzer$result = new Symbol(57, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 116 is the empty rule of index 58 and carries null. Action 117 is its
            // two-symbol rule.
            case 116:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(58, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 117 combines an optional prefix node at top-1 with a required node on top.
            case 117:
            {
                Object RESULT = null;
                int s1_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left);
                int s1_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).right);
                ParseTreeNode3 s1_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).value;
                int s2_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int s2_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 s2_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                // The top node is registered as a table in SqlInfo before anything else, so it
                // must be non-null.
                SQLAnalyzer.SqlInfo.addTableName(s2_value.toString());
                ParseTreeNode3 r1 = new ParseTreeNode3();
                // With a prefix, the result is the new r1 whose text is the prefix's toString(), a
                // space, then s2's text, for example "S T". No fold copies s2's lists into r1.
                if (s1_value != null)
                    r1.fullString = s1_value.toString() + " " + s2_value.fullString;
                else
                    r1 = s2_value;

                RESULT = r1;
                CUP$SQLAnalyzer$result = new Symbol(58, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 118 is the empty rule of index 35 and action 119 the empty rule of index 60.
            // Both carry null.
            case 118:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(35, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 119:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(60, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 120 wraps the token value on top in a new node via toString(). The token
            // value must be non-null.
            case 120:
            {
                Object RESULT = null;
                int t_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int t_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                Object t_value = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;
                ParseTreeNode3 r = new ParseTreeNode3(t_value.toString());
                RESULT = r;
                CUP$SQLAnalyzer$result = new Symbol(60, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 121 reads the token value but ignores it. The new node's text is "=", as in
            // action 42.
            case 121:
            {
                Object RESULT = null;
                int t_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int t_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                Object t_value = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;
                ParseTreeNode3 r = new ParseTreeNode3("=");
                RESULT = r;
                CUP$SQLAnalyzer$result = new Symbol(60, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Actions 122 and 123 are the empty and one-symbol rules of index 17, both value-less.
            case 122:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(17, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 123:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(17, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Actions 124 and 125 are the two-symbol and one-symbol rules of index 28, both with
            // no value.
            case 124:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(28, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 125:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(28, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Actions 126 and 127 are two one-symbol rules of index 29 with the same body, both
            // yielding null.
            case 126:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(29, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 127:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(29, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Actions 128 and 129 are the empty and two-symbol rules of index 23, with no value.
            case 128:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(23, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 129:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(23, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 130 comma-joins the node at top-2 with the node on top as index 72, the same
            // pattern as actions 39 and 54. "a" and "b" give "a,b" on the left node.
            case 130:
            {
                Object RESULT = null;
                int laviww_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int laviww_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 laviww_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int sn_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int sn_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 sn_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;
                ParseTreeNode3 r;
                if (laviww_value != null && sn_value != null) {
                    laviww_value.mergeFieldNameAndValuesFrom(sn_value);
                    laviww_value.fullString += ("," + sn_value.fullString);
                    r = laviww_value;
                } else if (laviww_value != null)
                    r = laviww_value;
                else if (sn_value != null)
                    r = sn_value;
                else
                    r = null;
                RESULT = r;
                CUP$SQLAnalyzer$result = new Symbol(72, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 131 is the single-item rule of index 72 and passes its node through.
            case 131:
            {
                Object RESULT = null;
                int laviww_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int laviww_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 laviww_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;
                RESULT = laviww_value;
                CUP$SQLAnalyzer$result = new Symbol(72, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 132 is the bare-wildcard rule. It creates a node with text "*" and also puts
            // "*" into its fieldNames.
            case 132:
            {
                Object RESULT = null;
                ParseTreeNode3 r = new ParseTreeNode3("*");
                // insert is used here where most other cases use insertIgnoreCase. A parent that
                // walks fieldNames then meets "*" as a field name.
                r.fieldNames.insert("*");
                RESULT = r;
                CUP$SQLAnalyzer$result = new Symbol(72, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 133 spans four symbols and passes the node at top-2 upward. The entries at
            // top-3, top-1 and top shape the parse but are dropped.
            case 133:
            {
                Object RESULT = null;
                int laviww_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int laviww_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 laviww_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                RESULT = laviww_value;
                CUP$SQLAnalyzer$result = new Symbol(71, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 134 is the empty rule of index 3 and action 135 the empty rule of index 4.
            // Both yield null.
            case 134:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(3, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 135:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(4, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 136 is the one-symbol rule of index 70 with no value. Action 137 has the same
            // span but passes its node through.
            case 136:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(70, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 137:
            {
                Object RESULT = null;
                int f_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int f_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 f_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                CUP$SQLAnalyzer$result = new Symbol(70, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), f_value);
            }
            return CUP$SQLAnalyzer$result;

            // Actions 138 through 142 are five rules of index 30: one empty, two two-symbol and
            // two one-symbol. All carry null.
            case 138:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(30, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 139:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(30, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 140:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(30, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 141:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(30, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 142:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(30, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Actions 143 and 144 are two one-node rules of index 66, each passing its node
            // through unchanged.
            case 143:
            {
                Object RESULT = null;
                int forvar_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int forvar_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 forvar_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;
                RESULT = forvar_value;
                CUP$SQLAnalyzer$result = new Symbol(66, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 144:
            {
                Object RESULT = null;
                int forvar_defaultleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int forvar_defaultright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 forvar_default = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;
                RESULT = forvar_default;
                CUP$SQLAnalyzer$result = new Symbol(66, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 145 passes the node at top-4 upward over five symbols. The four entries after
            // it are consumed without contributing.
            case 145:
            {
                Object RESULT = null;
                int lrystation_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).left);
                int lrystation_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).right);
                ParseTreeNode3 lrystation_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).value;
                RESULT = lrystation_value;
                CUP$SQLAnalyzer$result = new Symbol(90, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 146 is the six-symbol form with the node at top-5. It otherwise matches
            // action 145.
            case 146:
            {
                Object RESULT = null;
                int lrystation_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 5)).left);
                int lrystation_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 5)).right);
                ParseTreeNode3 lrystation_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 5)).value;
                RESULT = lrystation_value;
                CUP$SQLAnalyzer$result = new Symbol(90, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 5)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 147 joins the nodes at top-4 and top with " AND ": "a" and "b" give "a AND b"
            // on the first node, which also absorbs the second through
            // mergeFieldNameAndValuesFrom. A single non-null side is returned as it is.
            case 147:
            {
                Object RESULT = null;
                int arg1_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).left);
                int arg1_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).right);
                ParseTreeNode3 arg1_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).value;
                int arg2_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int arg2_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 arg2_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                if (arg1_value != null && arg2_value != null) {
                    arg1_value.mergeFieldNameAndValuesFrom(arg2_value);
                    arg1_value.fullString += (" AND " + arg2_value.fullString);
                    RESULT = arg1_value;
                } else if (arg1_value != null)
                    RESULT = arg1_value;
                else if (arg2_value != null)
                    RESULT = arg2_value;
                else
                    RESULT = null;
                CUP$SQLAnalyzer$result = new Symbol(90, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 148 is the six-symbol form with the left operand at top-5. The combining
            // logic is the same as action 147.
            case 148:
            {
                Object RESULT = null;
                int arg1_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 5)).left);
                int arg1_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 5)).right);
                ParseTreeNode3 arg1_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 5)).value;
                int arg2_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int arg2_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 arg2_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                if (arg1_value != null && arg2_value != null) {
                    arg1_value.mergeFieldNameAndValuesFrom(arg2_value);
                    arg1_value.fullString += (" AND " + arg2_value.fullString);
                    RESULT = arg1_value;
                } else if (arg1_value != null)
                    RESULT = arg1_value;
                else if (arg2_value != null)
                    RESULT = arg2_value;
                else
                    RESULT = null;
                CUP$SQLAnalyzer$result = new Symbol(90, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 5)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 149 joins two nodes with an operator token's text between them and no added
            // spaces. Token text "+" with "a" and "b" gives "a+b", unlike action 164, which
            // produces "a + b".
            case 149:
            {
                Object RESULT = null;
                int forvar_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int forvar_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 forvar_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int forvar2_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left);
                int forvar2_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).right);
                Object forvar2_value = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).value;
                int forvar3_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int forvar3_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 forvar3_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;
                if (forvar_value != null && forvar3_value != null) {
                    forvar_value.mergeFieldNameAndValuesFrom(forvar3_value);
                    // The token value at top-1 must be non-null when both operands exist, because
                    // its toString() is called there.
                    forvar_value.fullString += (forvar2_value.toString() + forvar3_value.fullString);
                    RESULT = forvar_value;
                } else if (forvar_value != null)
                    RESULT = forvar_value;
                else if (forvar3_value != null)
                    RESULT = forvar3_value;
                else
                    RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(90, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 150 is the four-symbol form. The operator token is at top-2 and the entry at
            // top-1 is consumed without use.
            case 150:
            {
                Object RESULT = null;
                int forvar_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left);
                int forvar_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).right);
                ParseTreeNode3 forvar_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).value;
                int forvar2_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int forvar2_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                Object forvar2_value = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int forvar3_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int forvar3_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 forvar3_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;
                if (forvar_value != null && forvar3_value != null) {
                    forvar_value.mergeFieldNameAndValuesFrom(forvar3_value);
                    forvar_value.fullString += (forvar2_value.toString() + forvar3_value.fullString);
                    RESULT = forvar_value;
                } else if (forvar_value != null)
                    RESULT = forvar_value;
                else if (forvar3_value != null)
                    RESULT = forvar3_value;
                else
                    RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(90, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 151 has the same body and offsets as action 149. It is a separate rule of
            // index 90 that produces the same text pattern.
            case 151:
            {
                Object RESULT = null;
                int forvar_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int forvar_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 forvar_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int forvar2_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left);
                int forvar2_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).right);
                Object forvar2_value = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).value;
                int forvar3_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int forvar3_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 forvar3_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;
                if (forvar_value != null && forvar3_value != null) {
                    forvar_value.mergeFieldNameAndValuesFrom(forvar3_value);
                    forvar_value.fullString += (forvar2_value.toString() + forvar3_value.fullString);
                    RESULT = forvar_value;
                } else if (forvar_value != null)
                    RESULT = forvar_value;
                else if (forvar3_value != null)
                    RESULT = forvar3_value;
                else
                    RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(90, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 152 has the same body and offsets as action 150, giving a second four-symbol
            // rule with an unused entry at top-1.
            case 152:
            {
                Object RESULT = null;
                int forvar_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left);
                int forvar_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).right);
                ParseTreeNode3 forvar_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).value;
                int forvar2_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int forvar2_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                Object forvar2_value = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int forvar3_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int forvar3_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 forvar3_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;
                if (forvar_value != null && forvar3_value != null) {
                    forvar_value.mergeFieldNameAndValuesFrom(forvar3_value);
                    forvar_value.fullString += (forvar2_value.toString() + forvar3_value.fullString);
                    RESULT = forvar_value;
                } else if (forvar_value != null)
                    RESULT = forvar_value;
                else if (forvar3_value != null)
                    RESULT = forvar3_value;
                else
                    RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(90, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 153 spans four symbols and passes the node at top-3 directly as the Symbol
            // value. The three later entries are dropped.
            case 153:
            {
                Object RESULT = null;
                int forvar_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left);
                int forvar_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).right);
                ParseTreeNode3 forvar_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).value;

                CUP$SQLAnalyzer$result = new Symbol(90, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), forvar_value);
            }
            return CUP$SQLAnalyzer$result;

            // Action 154 spans eight symbols. The String token at top-3 is added with
            // insertIgnoreCase to the fieldNames of the node at top-7 when that node exists.
            case 154:
            {
                Object RESULT = null;
                int arg1_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 7)).left);
                int arg1_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 7)).right);
                ParseTreeNode3 arg1_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 7)).value;
                int args_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left);
                int args_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).right);
                String args_value = (String) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).value;

                if (arg1_value != null)
                    arg1_value.fieldNames.insertIgnoreCase(args_value.toString());
                // The node is passed up even when null, so in that case the token is dropped with
                // nothing recorded.
                CUP$SQLAnalyzer$result = new Symbol(90, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 7)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), arg1_value);
            }
            return CUP$SQLAnalyzer$result;

            // Action 155 spans five symbols and passes the node at top-4 up, ignoring the rest.
            case 155:
            {
                Object RESULT = null;
                int lr_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).left);
                int lr_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).right);
                ParseTreeNode3 lr_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).value;

                CUP$SQLAnalyzer$result = new Symbol(90, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), lr_value);
            }
            return CUP$SQLAnalyzer$result;

            // Action 156 appends two token texts, each preceded by a space, to the node at top-2:
            // node "a" with tokens "P" and "Q" becomes "a P Q". A null node is returned as null,
            // and both tokens must be non-null otherwise.
            case 156:
            {
                Object RESULT = null;
                int arg1_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int arg1_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 arg1_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int arg2_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left);
                int arg2_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).right);
                Object arg2_value = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).value;
                int arg3_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int arg3_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                Object arg3_value = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                if (arg1_value != null)
                    arg1_value.fullString += (" " + arg2_value.toString() + " " + arg3_value.toString());
                CUP$SQLAnalyzer$result = new Symbol(90, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), arg1_value);
            }
            return CUP$SQLAnalyzer$result;

            // Action 157 is the same with three trailing tokens: "a" with "P", "Q" and "R" becomes
            // "a P Q R". The node is returned whether or not it is null.
            case 157:
            {
                Object RESULT = null;
                int arg1_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left);
                int arg1_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).right);
                ParseTreeNode3 arg1_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).value;
                int arg2_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int arg2_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                Object arg2_value = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int arg3_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left);
                int arg3_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).right);
                Object arg3_value = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).value;
                int arg4_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int arg4_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                Object arg4_value = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                if (arg1_value != null)
                    arg1_value.fullString += (" " + arg2_value.toString() + " " + arg3_value.toString() + " " + arg4_value.toString());

                CUP$SQLAnalyzer$result = new Symbol(90, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), arg1_value);
            }
            return CUP$SQLAnalyzer$result;

            // Action 158 joins left and right operands with " = ", giving "a = b". When both exist
            // the right node is folded into the left; otherwise the single non-null side, or null,
            // is returned. Actions 159 to 170 repeat this with other operator texts.
            case 158:
            {
                Object RESULT = null;
                int the_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int the_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 the_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int th_value2left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int th_value2right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 th_value2 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                if (the_value != null && th_value2 != null) {
                    the_value.mergeFieldNameAndValuesFrom(th_value2);
                    the_value.fullString += (" = " + th_value2.fullString);
                    RESULT = the_value;
                } else if (the_value != null)
                    RESULT = the_value;
                else if (th_value2 != null)
                    RESULT = th_value2;
                else
                    RESULT = null;
                CUP$SQLAnalyzer$result = new Symbol(90, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 159 uses " != " as the separator: "a" and "b" give "a != b" on the left node.
            case 159:
            {
                Object RESULT = null;
                int the_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int the_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 the_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int th_value2left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int th_value2right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 th_value2 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                if (the_value != null && th_value2 != null) {
                    the_value.mergeFieldNameAndValuesFrom(th_value2);
                    // Only the joined text records which operator appeared. The folded lists are
                    // the same for every operator in this family.
                    the_value.fullString += (" != " + th_value2.fullString);
                    RESULT = the_value;
                } else if (the_value != null)
                    RESULT = the_value;
                else if (th_value2 != null)
                    RESULT = th_value2;
                else
                    RESULT = null;
                CUP$SQLAnalyzer$result = new Symbol(90, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 160 uses " >= ": "a" and "b" give "a >= b". The null handling matches action
            // 158.
            case 160:
            {
                Object RESULT = null;
                int the_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int the_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 the_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int th_value2left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int th_value2right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 th_value2 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                if (the_value != null && th_value2 != null) {
                    the_value.mergeFieldNameAndValuesFrom(th_value2);
                    the_value.fullString += (" >= " + th_value2.fullString);
                    RESULT = the_value;
                } else if (the_value != null)
                    RESULT = the_value;
                else if (th_value2 != null)
                    RESULT = th_value2;
                else
                    RESULT = null;
                CUP$SQLAnalyzer$result = new Symbol(90, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 161 uses " > ", giving "a > b". A single present operand comes back without
            // the operator text.
            case 161:
            {
                Object RESULT = null;
                int the_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int the_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 the_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int th_value2left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int th_value2right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 th_value2 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                if (the_value != null && th_value2 != null) {
                    the_value.mergeFieldNameAndValuesFrom(th_value2);
                    the_value.fullString += (" > " + th_value2.fullString);
                    RESULT = the_value;
                } else if (the_value != null)
                    RESULT = the_value;
                else if (th_value2 != null)
                    RESULT = th_value2;
                else
                    RESULT = null;
                CUP$SQLAnalyzer$result = new Symbol(90, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 162 uses " <= ". With only the right operand present, the result is that
            // right node with its text unchanged.
            case 162:
            {
                Object RESULT = null;
                int the_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int the_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 the_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int th_value2left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int th_value2right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 th_value2 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                if (the_value != null && th_value2 != null) {
                    the_value.mergeFieldNameAndValuesFrom(th_value2);
                    the_value.fullString += (" <= " + th_value2.fullString);
                    RESULT = the_value;
                } else if (the_value != null)
                    RESULT = the_value;
                else if (th_value2 != null)
                    RESULT = th_value2;
                else
                    RESULT = null;
                CUP$SQLAnalyzer$result = new Symbol(90, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 163 uses " < ". Each join returns the left node itself, so nested comparisons
            // chain onto one object.
            case 163:
            {
                Object RESULT = null;
                int the_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int the_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 the_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int th_value2left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int th_value2right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 th_value2 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                if (the_value != null && th_value2 != null) {
                    the_value.mergeFieldNameAndValuesFrom(th_value2);
                    the_value.fullString += (" < " + th_value2.fullString);
                    RESULT = the_value;
                } else if (the_value != null)
                    RESULT = the_value;
                else if (th_value2 != null)
                    RESULT = th_value2;
                else
                    RESULT = null;
                CUP$SQLAnalyzer$result = new Symbol(90, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 164 uses " + " with spaces, giving "a + b". This differs from the unspaced
            // token-text join in action 149.
            case 164:
            {
                Object RESULT = null;
                int the_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int the_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 the_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int th_value2left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int th_value2right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 th_value2 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                if (the_value != null && th_value2 != null) {
                    the_value.mergeFieldNameAndValuesFrom(th_value2);
                    the_value.fullString += (" + " + th_value2.fullString);
                    RESULT = the_value;
                } else if (the_value != null)
                    RESULT = the_value;
                else if (th_value2 != null)
                    RESULT = th_value2;
                else
                    RESULT = null;
                CUP$SQLAnalyzer$result = new Symbol(90, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 165 uses " - ": "a" and "b" give "a - b" on the left node.
            case 165:
            {
                Object RESULT = null;
                int the_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int the_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 the_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int th_value2left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int th_value2right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 th_value2 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                if (the_value != null && th_value2 != null) {
                    the_value.mergeFieldNameAndValuesFrom(th_value2);
                    the_value.fullString += (" - " + th_value2.fullString);
                    RESULT = the_value;
                } else if (the_value != null)
                    RESULT = the_value;
                else if (th_value2 != null)
                    RESULT = th_value2;
                else
                    RESULT = null;
                CUP$SQLAnalyzer$result = new Symbol(90, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 166 uses " * ". The spaces around the star keep this text apart from the bare
            // "*" wildcard node that action 132 creates.
            case 166:
            {
                Object RESULT = null;
                int the_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int the_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 the_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int th_value2left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int th_value2right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 th_value2 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                if (the_value != null && th_value2 != null) {
                    the_value.mergeFieldNameAndValuesFrom(th_value2);
                    the_value.fullString += (" * " + th_value2.fullString);
                    RESULT = the_value;
                } else if (the_value != null)
                    RESULT = the_value;
                else if (th_value2 != null)
                    RESULT = th_value2;
                else
                    RESULT = null;
                CUP$SQLAnalyzer$result = new Symbol(90, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 167 uses " / ", giving "a / b". The null handling matches the rest of this
            // family.
            case 167:
            {
                Object RESULT = null;
                int the_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int the_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 the_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int th_value2left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int th_value2right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 th_value2 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                if (the_value != null && th_value2 != null) {
                    the_value.mergeFieldNameAndValuesFrom(th_value2);
                    the_value.fullString += (" / " + th_value2.fullString);
                    RESULT = the_value;
                } else if (the_value != null)
                    RESULT = the_value;
                else if (th_value2 != null)
                    RESULT = th_value2;
                else
                    RESULT = null;
                CUP$SQLAnalyzer$result = new Symbol(90, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 168 uses " | " as the separator text: "a" and "b" give "a | b".
            case 168:
            {
                Object RESULT = null;
                int the_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int the_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 the_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int th_value2left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int th_value2right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 th_value2 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                if (the_value != null && th_value2 != null) {
                    the_value.mergeFieldNameAndValuesFrom(th_value2);
                    the_value.fullString += (" | " + th_value2.fullString);
                    RESULT = the_value;
                } else if (the_value != null)
                    RESULT = the_value;
                else if (th_value2 != null)
                    RESULT = th_value2;
                else
                    RESULT = null;
                CUP$SQLAnalyzer$result = new Symbol(90, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 169 uses " & " as the separator text: "a" and "b" give "a & b".
            case 169:
            {
                Object RESULT = null;
                int the_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int the_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 the_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int th_value2left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int th_value2right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 th_value2 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                if (the_value != null && th_value2 != null) {
                    the_value.mergeFieldNameAndValuesFrom(th_value2);
                    the_value.fullString += (" & " + th_value2.fullString);
                    RESULT = the_value;
                } else if (the_value != null)
                    RESULT = the_value;
                else if (th_value2 != null)
                    RESULT = th_value2;
                else
                    RESULT = null;
                CUP$SQLAnalyzer$result = new Symbol(90, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 170 uses " % ", giving "a % b". It is the last of the binary-operator rules
            // for index 90.
            case 170:
            {
                Object RESULT = null;
                int the_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int the_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 the_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int th_value2left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int th_value2right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 th_value2 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                if (the_value != null && th_value2 != null) {
                    the_value.mergeFieldNameAndValuesFrom(th_value2);
                    the_value.fullString += (" % " + th_value2.fullString);
                    RESULT = the_value;
                } else if (the_value != null)
                    RESULT = the_value;
                else if (th_value2 != null)
                    RESULT = th_value2;
                else
                    RESULT = null;
                CUP$SQLAnalyzer$result = new Symbol(90, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Actions 171 and 172 begin the index-65 rules, which repeat the index-90 family with
            // different offsets. Each passes the node at top-4 or top-5 up, and the later entries
            // are dropped.
            case 171:
            {
                Object RESULT = null;
                int lex_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).left);
                int lex_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).right);
                ParseTreeNode3 lex_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).value;
                RESULT = lex_value;
                CUP$SQLAnalyzer$result = new Symbol(65, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 172:
            {
                Object RESULT = null;
                int lex_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 5)).left);
                int lex_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 5)).right);
                ParseTreeNode3 lex_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 5)).value;
                RESULT = lex_value;
                CUP$SQLAnalyzer$result = new Symbol(65, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 5)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 173 joins the nodes at top-4 and top with " AND " into the first, like action
            // 147 but yielding index 65.
            case 173:
            {
                Object RESULT = null;
                int arg1_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).left);
                int arg1_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).right);
                ParseTreeNode3 arg1_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).value;
                int arg2_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int arg2_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 arg2_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                if (arg1_value != null && arg2_value != null) {
                    arg1_value.mergeFieldNameAndValuesFrom(arg2_value);
                    arg1_value.fullString += (" AND " + arg2_value.fullString);
                    RESULT = arg1_value;
                } else if (arg1_value != null)
                    RESULT = arg1_value;
                else if (arg2_value != null)
                    RESULT = arg2_value;
                else
                    RESULT = null;
                CUP$SQLAnalyzer$result = new Symbol(65, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 174 is the six-symbol " AND " form, with the left operand at top-5.
            case 174:
            {
                Object RESULT = null;
                int arg1_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 5)).left);
                int arg1_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 5)).right);
                ParseTreeNode3 arg1_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 5)).value;
                int arg2_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int arg2_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 arg2_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                if (arg1_value != null && arg2_value != null) {
                    arg1_value.mergeFieldNameAndValuesFrom(arg2_value);
                    arg1_value.fullString += (" AND " + arg2_value.fullString);
                    RESULT = arg1_value;
                } else if (arg1_value != null)
                    RESULT = arg1_value;
                else if (arg2_value != null)
                    RESULT = arg2_value;
                else
                    RESULT = null;
                CUP$SQLAnalyzer$result = new Symbol(65, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 5)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 175 inserts the operator token's text between operands with no spaces, as
            // action 149 does: token "+" with "a" and "b" gives "a+b".
            case 175:
            {
                Object RESULT = null;
                int arg1_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int arg1_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 arg1_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int arg2_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left);
                int arg2_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).right);
                Object arg2_value = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).value;
                int arg3_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int arg3_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 arg3_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                if (arg1_value != null && arg3_value != null) {
                    arg1_value.mergeFieldNameAndValuesFrom(arg3_value);
                    arg1_value.fullString += (arg2_value.toString() + arg3_value.fullString);
                    RESULT = arg1_value;
                } else if (arg1_value != null)
                    RESULT = arg1_value;
                else if (arg3_value != null)
                    RESULT = arg3_value;
                else
                    RESULT = null;
                CUP$SQLAnalyzer$result = new Symbol(65, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 176 is the four-symbol form, with the token at top-2 and an unused entry at
            // top-1.
            case 176:
            {
                Object RESULT = null;
                int arg1_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left);
                int arg1_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).right);
                ParseTreeNode3 arg1_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).value;
                int arg2_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int arg2_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                Object arg2_value = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int arg3_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int arg3_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 arg3_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                if (arg1_value != null && arg3_value != null) {
                    arg1_value.mergeFieldNameAndValuesFrom(arg3_value);
                    arg1_value.fullString += (arg2_value.toString() + arg3_value.fullString);
                    RESULT = arg1_value;
                } else if (arg1_value != null)
                    RESULT = arg1_value;
                else if (arg3_value != null)
                    RESULT = arg3_value;
                else
                    RESULT = null;
                CUP$SQLAnalyzer$result = new Symbol(65, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 177 spans four symbols and passes the node at top-3 through as the result.
            case 177:
            {
                Object RESULT = null;
                int arg1_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left);
                int arg1_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).right);
                ParseTreeNode3 arg1_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).value;

                RESULT = arg1_value;
                CUP$SQLAnalyzer$result = new Symbol(65, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 178 adds the String token at top-3 to the fieldNames of the node at top-7
            // when that node exists, as in action 154. The node is returned even if null.
            case 178:
            {
                Object RESULT = null;
                int lr_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 7)).left);
                int lr_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 7)).right);
                ParseTreeNode3 lr_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 7)).value;
                int sstr_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left);
                int sstr_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).right);
                String sstr_value = (String) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).value;

                if (lr_value != null)
                    lr_value.fieldNames.insertIgnoreCase(sstr_value.toString());
                CUP$SQLAnalyzer$result = new Symbol(65, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 7)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), lr_value);
            }
            return CUP$SQLAnalyzer$result;

            // Action 179 spans five symbols and passes the node at top-4 directly.
            case 179:
            {
                Object RESULT = null;
                int lr_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).left);
                int lr_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).right);
                ParseTreeNode3 lr_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).value;
                CUP$SQLAnalyzer$result = new Symbol(65, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), lr_value);
            }
            return CUP$SQLAnalyzer$result;

            // Action 180 appends two space-separated token texts to the node at top-2, as in
            // action 156. Both tokens must be non-null when the node exists.
            case 180:
            {
                Object RESULT = null;
                int arg1_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int arg1_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 arg1_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int arg2_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left);
                int arg2_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).right);
                Object arg2_value = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).value;
                int arg3_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int arg3_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                Object arg3_value = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                if (arg1_value != null)
                    arg1_value.fullString += (" " + arg2_value.toString() + " " + arg3_value.toString());
                CUP$SQLAnalyzer$result = new Symbol(65, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), arg1_value);
            }
            return CUP$SQLAnalyzer$result;

            // Action 181 appends three space-separated token texts to the node at top-3: "a"
            // becomes "a P Q R" for tokens "P", "Q" and "R".
            case 181:
            {
                Object RESULT = null;
                int arg1_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left);
                int arg1_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).right);
                ParseTreeNode3 arg1_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).value;
                int arg2_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int arg2_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                Object arg2_value = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int arg3_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left);
                int arg3_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).right);
                Object arg3_value = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).value;
                int arg4_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int arg4_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                Object arg4_value = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                if (arg1_value != null)
                    arg1_value.fullString += (" " + arg2_value.toString() + " " + arg3_value.toString() + " " + arg4_value.toString());
                CUP$SQLAnalyzer$result = new Symbol(65, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), arg1_value);
            }
            return CUP$SQLAnalyzer$result;

            // Actions 182 through 194 repeat the binary-operator joins of actions 158 to 170 for
            // index 65. This one uses " = ", giving "a = b".
            case 182:
            {
                Object RESULT = null;
                int the_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int the_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 the_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int th_value2left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int th_value2right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 th_value2 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                if (the_value != null && th_value2 != null) {
                    the_value.mergeFieldNameAndValuesFrom(th_value2);
                    the_value.fullString += (" = " + th_value2.fullString);
                    RESULT = the_value;
                } else if (the_value != null)
                    RESULT = the_value;
                else if (th_value2 != null)
                    RESULT = th_value2;
                else
                    RESULT = null;
                CUP$SQLAnalyzer$result = new Symbol(65, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 183 uses " != ". When only one operand is non-null, that operand is returned
            // without operator text.
            case 183:
            {
                Object RESULT = null;
                int the_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int the_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 the_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int th_value2left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int th_value2right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 th_value2 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                if (the_value != null && th_value2 != null) {
                    the_value.mergeFieldNameAndValuesFrom(th_value2);
                    the_value.fullString += (" != " + th_value2.fullString);
                    RESULT = the_value;
                } else if (the_value != null)
                    RESULT = the_value;
                else if (th_value2 != null)
                    RESULT = th_value2;
                else
                    RESULT = null;
                CUP$SQLAnalyzer$result = new Symbol(65, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 184 uses " >= ", giving "a >= b" on the left node.
            case 184:
            {
                Object RESULT = null;
                int the_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int the_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 the_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int th_value2left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int th_value2right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 th_value2 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                if (the_value != null && th_value2 != null) {
                    the_value.mergeFieldNameAndValuesFrom(th_value2);
                    the_value.fullString += (" >= " + th_value2.fullString);
                    RESULT = the_value;
                } else if (the_value != null)
                    RESULT = the_value;
                else if (th_value2 != null)
                    RESULT = th_value2;
                else
                    RESULT = null;
                CUP$SQLAnalyzer$result = new Symbol(65, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 185 uses " > ". The left node is reused, so its identity carries up the tree.
            case 185:
            {
                Object RESULT = null;
                int the_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int the_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 the_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int th_value2left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int th_value2right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 th_value2 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                if (the_value != null && th_value2 != null) {
                    the_value.mergeFieldNameAndValuesFrom(th_value2);
                    the_value.fullString += (" > " + th_value2.fullString);
                    RESULT = the_value;
                } else if (the_value != null)
                    RESULT = the_value;
                else if (th_value2 != null)
                    RESULT = th_value2;
                else
                    RESULT = null;
                CUP$SQLAnalyzer$result = new Symbol(65, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 186 uses " <= ": "a" and "b" give "a <= b".
            case 186:
            {
                Object RESULT = null;
                int the_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int the_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 the_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int th_value2left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int th_value2right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 th_value2 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                if (the_value != null && th_value2 != null) {
                    the_value.mergeFieldNameAndValuesFrom(th_value2);
                    the_value.fullString += (" <= " + th_value2.fullString);
                    RESULT = the_value;
                } else if (the_value != null)
                    RESULT = the_value;
                else if (th_value2 != null)
                    RESULT = th_value2;
                else
                    RESULT = null;
                CUP$SQLAnalyzer$result = new Symbol(65, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 187 uses " < ", with the same null handling as the others.
            case 187:
            {
                Object RESULT = null;
                int the_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int the_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 the_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int th_value2left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int th_value2right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 th_value2 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                if (the_value != null && th_value2 != null) {
                    the_value.mergeFieldNameAndValuesFrom(th_value2);
                    the_value.fullString += (" < " + th_value2.fullString);
                    RESULT = the_value;
                } else if (the_value != null)
                    RESULT = the_value;
                else if (th_value2 != null)
                    RESULT = th_value2;
                else
                    RESULT = null;
                CUP$SQLAnalyzer$result = new Symbol(65, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 188 uses " + ", giving "a + b".
            case 188:
            {
                Object RESULT = null;
                int the_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int the_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 the_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int th_value2left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int th_value2right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 th_value2 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                if (the_value != null && th_value2 != null) {
                    the_value.mergeFieldNameAndValuesFrom(th_value2);
                    the_value.fullString += (" + " + th_value2.fullString);
                    RESULT = the_value;
                } else if (the_value != null)
                    RESULT = the_value;
                else if (th_value2 != null)
                    RESULT = th_value2;
                else
                    RESULT = null;
                CUP$SQLAnalyzer$result = new Symbol(65, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 189 uses " - ", giving "a - b" on the left node.
            case 189:
            {
                Object RESULT = null;
                int the_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int the_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 the_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int th_value2left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int th_value2right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 th_value2 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                if (the_value != null && th_value2 != null) {
                    the_value.mergeFieldNameAndValuesFrom(th_value2);
                    the_value.fullString += (" - " + th_value2.fullString);
                    RESULT = the_value;
                } else if (the_value != null)
                    RESULT = the_value;
                else if (th_value2 != null)
                    RESULT = th_value2;
                else
                    RESULT = null;
                CUP$SQLAnalyzer$result = new Symbol(65, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 190 uses " * " with spaces around it.
            case 190:
            {
                Object RESULT = null;
                int the_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int the_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 the_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int th_value2left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int th_value2right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 th_value2 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                if (the_value != null && th_value2 != null) {
                    the_value.mergeFieldNameAndValuesFrom(th_value2);
                    the_value.fullString += (" * " + th_value2.fullString);
                    RESULT = the_value;
                } else if (the_value != null)
                    RESULT = the_value;
                else if (th_value2 != null)
                    RESULT = th_value2;
                else
                    RESULT = null;
                CUP$SQLAnalyzer$result = new Symbol(65, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 191 uses " / ", giving "a / b".
            case 191:
            {
                Object RESULT = null;
                int the_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int the_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 the_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int th_value2left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int th_value2right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 th_value2 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                if (the_value != null && th_value2 != null) {
                    the_value.mergeFieldNameAndValuesFrom(th_value2);
                    the_value.fullString += (" / " + th_value2.fullString);
                    RESULT = the_value;
                } else if (the_value != null)
                    RESULT = the_value;
                else if (th_value2 != null)
                    RESULT = th_value2;
                else
                    RESULT = null;
                CUP$SQLAnalyzer$result = new Symbol(65, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 192 uses " | " as separator text.
            case 192:
            {
                Object RESULT = null;
                int the_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int the_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 the_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int th_value2left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int th_value2right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 th_value2 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                if (the_value != null && th_value2 != null) {
                    the_value.mergeFieldNameAndValuesFrom(th_value2);
                    the_value.fullString += (" | " + th_value2.fullString);
                    RESULT = the_value;
                } else if (the_value != null)
                    RESULT = the_value;
                else if (th_value2 != null)
                    RESULT = th_value2;
                else
                    RESULT = null;
                CUP$SQLAnalyzer$result = new Symbol(65, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 193 uses " & " as separator text.
            case 193:
            {
                Object RESULT = null;
                int the_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int the_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 the_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int th_value2left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int th_value2right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 th_value2 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                if (the_value != null && th_value2 != null) {
                    the_value.mergeFieldNameAndValuesFrom(th_value2);
                    the_value.fullString += (" & " + th_value2.fullString);
                    RESULT = the_value;
                } else if (the_value != null)
                    RESULT = the_value;
                else if (th_value2 != null)
                    RESULT = th_value2;
                else
                    RESULT = null;
                CUP$SQLAnalyzer$result = new Symbol(65, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 194 uses " % ", giving "a % b". It is the last operator join for index 65.
            case 194:
            {
                Object RESULT = null;
                int the_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int the_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 the_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int th_value2left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int th_value2right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 th_value2 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                if (the_value != null && th_value2 != null) {
                    the_value.mergeFieldNameAndValuesFrom(th_value2);
                    the_value.fullString += (" % " + th_value2.fullString);
                    RESULT = the_value;
                } else if (the_value != null)
                    RESULT = the_value;
                else if (th_value2 != null)
                    RESULT = th_value2;
                else
                    RESULT = null;
                CUP$SQLAnalyzer$result = new Symbol(65, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 195 is the single-operand rule of index 65 and passes the node through.
            case 195:
            {
                Object RESULT = null;
                int the_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int the_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 the_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;
                RESULT = the_value;
                CUP$SQLAnalyzer$result = new Symbol(65, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 196 is the empty rule of index 53 and yields null. Action 197 is its one-node
            // rule, which passes the node on.
            case 196:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(53, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 197:
            {
                Object RESULT = null;
                int lr_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int lr_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 lr_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;
                RESULT = lr_value;
                CUP$SQLAnalyzer$result = new Symbol(53, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Actions 198 through 200 are three one-node rules of index 64 that pass their node
            // through unchanged. Actions 201 to 214 are the other rules of index 64.
            case 198:
            {
                Object RESULT = null;
                int var_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int var_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 var_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;
                RESULT = var_value;
                CUP$SQLAnalyzer$result = new Symbol(64, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 199:
            {
                Object RESULT = null;
                int var_value2left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int var_value2right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 var_value2 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;
                RESULT = var_value2;
                CUP$SQLAnalyzer$result = new Symbol(64, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 200:
            {
                Object RESULT = null;
                int var_value3left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int var_value3right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 var_value3 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;
                RESULT = var_value3;
                CUP$SQLAnalyzer$result = new Symbol(64, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 201 wraps the node between two surrounding entries in parentheses, "a + b"
            // becoming "(a + b)". Unlike action 52, it checks for null first and passes null
            // through.
            case 201:
            {
                Object RESULT = null;
                int ddd_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left);
                int ddd_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).right);
                ParseTreeNode3 ddd_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).value;
                if (ddd_value != null)
                    ddd_value.fullString = "(" + ddd_value.fullString + ")";
                RESULT = ddd_value;
                CUP$SQLAnalyzer$result = new Symbol(64, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 202 spans four symbols. It combines the node at top-2 with an optional node
            // at top-1 into a bracketed text.
            case 202:
            {
                Object RESULT = null;
                int va_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int va_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 va_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int fwi_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left);
                int fwi_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).right);
                ParseTreeNode3 fwi_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).value;

                ParseTreeNode3 r;
                // When both exist, the first is marked idFlag = false, its own text is added to
                // its fieldNames, its text becomes "[" + first + " " + second + "]" (for "a" and
                // "b", "[a b]"), and the second is folded in.
                if (va_value != null && fwi_value != null) {
                    va_value.idFlag = false;
                    va_value.fieldNames.insertIgnoreCase(va_value.toString());
                    va_value.fullString = ("[" + va_value.fullString + " " + fwi_value.fullString + "]");
                    va_value.mergeFieldNameAndValuesFrom(fwi_value);
                    r = va_value;
                } else if (va_value != null) {
                    va_value.idFlag = false;
                    // With only the first present, it gets the same flag and field entry, and its
                    // text is bracketed alone, "a" becoming "[a]".
                    va_value.fieldNames.insertIgnoreCase(va_value.toString());
                    va_value.fullString = ("[" + va_value.fullString + "]");
                    r = va_value;
                } else if (fwi_value != null)
                    r = fwi_value;
                else
                    r = null;

                RESULT = r;
                CUP$SQLAnalyzer$result = new Symbol(64, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 203 prefixes the top node's text with "-": "a" becomes "-a". A null node
            // stays null.
            case 203:
            {
                Object RESULT = null;
                int f1left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int f1right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 f1 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                if (f1 != null)
                    f1.fullString = "-" + f1.fullString;
                RESULT = f1;
                CUP$SQLAnalyzer$result = new Symbol(64, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 204 prefixes the node on top with the token text at top-1 and no separator:
            // token "X" and "a" give "Xa". The token must be non-null when the node exists.
            case 204:
            {
                Object RESULT = null;
                int w_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left);
                int w_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).right);
                Object w_value = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).value;
                int fmt_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int fmt_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 fmt_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                if (fmt_value != null)
                    fmt_value.fullString = w_value.toString() + fmt_value.fullString;
                RESULT = fmt_value;
                CUP$SQLAnalyzer$result = new Symbol(64, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 205 prefixes the node's text with "!", so "a" becomes "!a". Null passes
            // through.
            case 205:
            {
                Object RESULT = null;
                int f2left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int f2right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 f2 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                if (f2 != null)
                    f2.fullString = "!" + f2.fullString;
                RESULT = f2;
                CUP$SQLAnalyzer$result = new Symbol(64, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 206 sets idFlag = false and prefixes "@" over a two-symbol span, so "v"
            // becomes "@v".
            case 206:
            {
                Object RESULT = null;
                int var_value4left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int var_value4right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 var_value4 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                if (var_value4 != null) {
                    var_value4.idFlag = false;
                    var_value4.fullString = "@" + var_value4.fullString;
                }
                RESULT = var_value4;
                CUP$SQLAnalyzer$result = new Symbol(64, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 207 sets idFlag = false and prefixes "@@". Its span starts at top-3, so four
            // entries are reduced, but only the node on top is read.
            case 207:
            {
                Object RESULT = null;
                int var_value5left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int var_value5right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 var_value5 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                if (var_value5 != null) {
                    var_value5.idFlag = false;
                    var_value5.fullString = "@@" + var_value5.fullString;
                }
                RESULT = var_value5;
                CUP$SQLAnalyzer$result = new Symbol(64, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 208 sets idFlag = false and prefixes ":", so "v" becomes ":v".
            case 208:
            {
                Object RESULT = null;
                int f3left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int f3right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 f3 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                if (f3 != null) {
                    f3.idFlag = false;
                    f3.fullString = ":" + f3.fullString;
                }
                RESULT = f3;
                CUP$SQLAnalyzer$result = new Symbol(64, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 209 sets idFlag = false and prefixes "::" over a four-symbol span. As in
            // action 207, only the top node is read.
            case 209:
            {
                Object RESULT = null;
                int f4left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int f4right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 f4 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                if (f4 != null) {
                    f4.idFlag = false;
                    f4.fullString = "::" + f4.fullString;
                }
                RESULT = f4;
                CUP$SQLAnalyzer$result = new Symbol(64, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Actions 210 through 214 are rules of index 64 that carry null. Their spans are four,
            // seven, seven, seven and six symbols, so whatever they parse leaves no value for the
            // parent.
            case 210:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(64, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 211:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(64, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 6)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 212:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(64, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 6)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 213:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(64, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 6)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 214:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(64, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 5)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 215 wraps the node at top-1 as a call: token text "f" and node "x" give
            // "f(x)". The wrapped text is then added to the node's select values. A null node is
            // returned as null.
            case 215:
            {
                Object RESULT = null;
                int t_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left);
                int t_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).right);
                Object t_value = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).value;
                int lex_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left);
                int lex_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).right);
                ParseTreeNode3 lex_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).value;
                if (lex_value != null) {
                    lex_value.fullString = (t_value.toString() + "(" + lex_value.fullString + ")");
                    lex_value.addSelectValue(lex_value.fullString);
                }
                RESULT = lex_value;
                CUP$SQLAnalyzer$result = new Symbol(87, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 216 builds a new node whose text is the token text plus "(*)", for example
            // "f(*)". It puts "*" in its fieldNames and adds the text as a select value, so the
            // wildcard form always yields a value.
            case 216:
            {
                Object RESULT = null;
                int t_v_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left);
                int t_v_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).right);
                Object t_v_value = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).value;
                ParseTreeNode3 b = new ParseTreeNode3();
                b.fullString = (t_v_value.toString() + "(*)");
                b.fieldNames.insertIgnoreCase("*");
                b.addSelectValue(b.fullString);
                RESULT = b;
                CUP$SQLAnalyzer$result = new Symbol(87, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 217 is the same call wrapping as action 215 for another head token. The text
            // is recorded as a select value only when the argument node exists.
            case 217:
            {
                Object RESULT = null;
                int t_v_value1left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left);
                int t_v_value1right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).right);
                Object t_v_value1 = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).value;
                int fl_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left);
                int fl_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).right);
                ParseTreeNode3 fl_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).value;
                if (fl_value != null) {
                    fl_value.fullString = (t_v_value1.toString() + "(" + fl_value.fullString + ")");
                    fl_value.addSelectValue(fl_value.fullString);
                }
                RESULT = fl_value;
                CUP$SQLAnalyzer$result = new Symbol(87, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 218 spans five symbols and places the token at top-2 inside the parentheses
            // before the argument: head "f", token "D" and node "x" give "f(D x)". That text is
            // added as a select value.
            case 218:
            {
                Object RESULT = null;
                int t_v_value2left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).left);
                int t_v_value2right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).right);
                Object t_v_value2 = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).value;
                int distr_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int distr_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                Object distr_value = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int fl_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left);
                int fl_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).right);
                ParseTreeNode3 fl_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).value;
                if (fl_value != null) {
                    fl_value.fullString = (t_v_value2.toString() + "(" + distr_value.toString() + " " + fl_value.fullString + ")");
                    fl_value.addSelectValue(fl_value.fullString);
                }
                RESULT = fl_value;
                CUP$SQLAnalyzer$result = new Symbol(87, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 219 wraps the argument node with the head token's text, as in action 215, and
            // records the result as a select value.
            case 219:
            {
                Object RESULT = null;
                int fmt2_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left);
                int fmt2_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).right);
                Object fmt2_value = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).value;
                int fl_value2left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left);
                int fl_value2right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).right);
                ParseTreeNode3 fl_value2 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).value;
                if (fl_value2 != null) {
                    fl_value2.fullString = (fmt2_value.toString() + "(" + fl_value2.fullString + ")");
                    fl_value2.addSelectValue(fl_value2.fullString);
                }
                RESULT = fl_value2;
                CUP$SQLAnalyzer$result = new Symbol(87, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 220 follows the same pattern: head text, parenthesised argument text, then
            // addSelectValue with the result.
            case 220:
            {
                Object RESULT = null;
                int count_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left);
                int count_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).right);
                Object count_value = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).value;
                int fl_value3left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left);
                int fl_value3right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).right);
                ParseTreeNode3 fl_value3 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).value;
                if (fl_value3 != null) {
                    fl_value3.fullString = (count_value.toString() + "(" + fl_value3.fullString + ")");
                    fl_value3.addSelectValue(fl_value3.fullString);
                }
                RESULT = fl_value3;
                CUP$SQLAnalyzer$result = new Symbol(87, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 221 is the last call-wrapping rule of index 87. Like the others it returns
            // null if the argument is null.
            case 221:
            {
                Object RESULT = null;
                int who_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left);
                int who_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).right);
                Object who_value = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).value;
                int fl_value4left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left);
                int fl_value4right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).right);
                ParseTreeNode3 fl_value4 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).value;
                if (fl_value4 != null) {
                    fl_value4.fullString = (who_value.toString() + "(" + fl_value4.fullString + ")");
                    fl_value4.addSelectValue(fl_value4.fullString);
                }
                RESULT = fl_value4;
                CUP$SQLAnalyzer$result = new Symbol(87, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 222 is the one-node rule of index 88, passing its node through.
            case 222:
            {
                Object RESULT = null;
                int d_valleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int d_valright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 d_val = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                RESULT = d_val;
                CUP$SQLAnalyzer$result = new Symbol(88, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 223 makes a bare identifier a field reference by adding the node's own text
            // to its fieldNames with insertIgnoreCase. The node must be non-null.
            case 223:
            {
                Object RESULT = null;
                int fields0left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int fields0right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 fields0 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                fields0.fieldNames.insertIgnoreCase(fields0.toString());

                RESULT = fields0;
                CUP$SQLAnalyzer$result = new Symbol(63, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 224 handles "table.field" over three symbols. The pair is recorded in SqlInfo
            // and AllTableInfos using both nodes' toString(), and the table node's text is
            // extended: "T" and "c" give "T.c".
            case 224:
            {
                Object RESULT = null;
                int tb_valuleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int tb_valuright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 tb_valu = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int f_valuleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int f_valuright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 f_valu = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                SQLAnalyzer.SqlInfo.addFieldName(tb_valu.toString(), f_valu.toString());
                CallGraphAnalyzer.AllTableInfos.addFieldName(tb_valu.toString(), f_valu.toString());

                // idFlag is cleared because the result is now a qualified reference rather than
                // the plain identifier node that action 227 creates.
                tb_valu.idFlag = false;
                tb_valu.fullString += ("." + f_valu.fullString);
                RESULT = tb_valu;
                CUP$SQLAnalyzer$result = new Symbol(63, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 225 spans four symbols, with the table node at top-2 and the field node on
            // top. The pair is recorded in both registries, and the text becomes "." + table + "."
            // + field, so "T" and "c" give ".T.c".
            case 225:
            {
                Object RESULT = null;
                int tb_valu1left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int tb_valu1right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 tb_valu1 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int f_valu1left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int f_valu1right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 f_valu1 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                SQLAnalyzer.SqlInfo.addFieldName(tb_valu1.toString(), f_valu1.toString());
                CallGraphAnalyzer.AllTableInfos.addFieldName(tb_valu1.toString(), f_valu1.toString());

                tb_valu1.idFlag = false;
                tb_valu1.fullString = ("." + tb_valu1.fullString + "." + f_valu1.fullString);
                RESULT = tb_valu1;
                CUP$SQLAnalyzer$result = new Symbol(63, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 3)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 226 handles three-part names over five symbols. The field is recorded under
            // the middle node (top-2) only, and the text joins all three: "S", "T" and "c" give
            // "S.T.c" on the middle node.
            case 226:
            {
                Object RESULT = null;
                int tb1_valuleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).left);
                int tb1_valuright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).right);
                ParseTreeNode3 tb1_valu = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).value;
                int tb2_valuleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int tb2_valuright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 tb2_valu = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int f_valuleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int f_valuright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 f_valu = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                SQLAnalyzer.SqlInfo.addFieldName(tb2_valu.toString(), f_valu.toString());
                CallGraphAnalyzer.AllTableInfos.addFieldName(tb2_valu.toString(), f_valu.toString());
                tb2_valu.idFlag = false;
                tb2_valu.fullString = (tb1_valu.fullString + "." + tb2_valu.fullString + "." + f_valu.fullString);
                RESULT = tb2_valu;
                CUP$SQLAnalyzer$result = new Symbol(63, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 227 creates a node from a String token and sets idFlag = true. The rules that
            // qualify, bracket or prefix such a node later reset the flag to false.
            case 227:
            {
                Object RESULT = null;
                int t_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int t_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                String t_value = (String) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;
                ParseTreeNode3 r = new ParseTreeNode3(t_value.toString());
                r.idFlag = true;
                RESULT = r;
                CUP$SQLAnalyzer$result = new Symbol(55, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 228 passes a node through as index 89. Action 229 instead quotes the token
            // value: "abc" becomes "'abc'".
            case 228:
            {
                Object RESULT = null;
                int t_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int t_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 t_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;
                RESULT = t_value;
                CUP$SQLAnalyzer$result = new Symbol(89, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 229:
            {
                Object RESULT = null;
                int t_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int t_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                Object t_value = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;
                ParseTreeNode3 r = new ParseTreeNode3("'" + t_value.toString() + "'");
                RESULT = r;
                CUP$SQLAnalyzer$result = new Symbol(89, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 230 is the empty rule of index 14, and actions 231 to 233 are two-symbol
            // rules of the same index. All carry null.
            case 230:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(14, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 231:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(14, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 232:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(14, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 233:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(14, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Actions 234 and 235 are the two-symbol and empty rules of index 15, both value-less.
            case 234:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(15, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 235:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(15, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 236 handles "name.*" over three symbols. It records the pair (name, token
            // text) in SqlInfo only and appends ".*" to the node's text, so "T" becomes "T.*"
            // whatever the token's value was.
            case 236:
            {
                Object RESULT = null;
                int f_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int f_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 f_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int else_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int else_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                Object else_value = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                SQLAnalyzer.SqlInfo.addFieldName(f_value.toString(), else_value.toString());
                f_value.fullString += ("." + "*");
                RESULT = f_value;
                CUP$SQLAnalyzer$result = new Symbol(74, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 237 handles "a.b.*" over five symbols. The pair (middle toString, token text)
            // goes to SqlInfo only, and the first node's text becomes "a.b.*". The first two nodes
            // and the token must be non-null.
            case 237:
            {
                Object RESULT = null;
                int f_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).left);
                int f_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).right);
                ParseTreeNode3 f_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).value;
                int s_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int s_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 s_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int t_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int t_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                Object t_value = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                SQLAnalyzer.SqlInfo.addFieldName(s_value.toString(), t_value.toString());
                f_value.fullString += ("." + s_value.fullString + "." + "*");
                RESULT = f_value;
                CUP$SQLAnalyzer$result = new Symbol(74, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 4)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Actions 238 and 239 are the empty and one-symbol rules of index 22, with no value.
            case 238:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(22, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 239:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(22, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 240 is the three-symbol rule of index 32. Actions 241 and 242 are the empty
            // and one-symbol rules of index 33. None carries a value.
            case 240:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(32, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 241:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(33, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 242:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(33, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Actions 243 and 244 are the empty and two-symbol rules of index 24, with no value.
            case 243:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(24, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 244:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(24, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Actions 245 through 247 are the one-symbol and three-symbol rules of index 34, all
            // value-less.
            case 245:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(34, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 246:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(34, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 247:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(34, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 248 passes its node through as index 67. Action 249 does the same as the
            // single-item rule of index 68.
            case 248:
            {
                Object RESULT = null;
                int f_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int f_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 f_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                RESULT = f_value;
                CUP$SQLAnalyzer$result = new Symbol(67, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 249:
            {
                Object RESULT = null;
                int f_value2left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int f_value2right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 f_value2 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                RESULT = f_value2;
                CUP$SQLAnalyzer$result = new Symbol(68, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 250 comma-joins a list node at top-2 with an item on top as index 68: "a" and
            // "b" give "a,b" on the left node, or the single non-null side is returned.
            case 250:
            {
                Object RESULT = null;
                int f_value3left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left);
                int f_value3right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).right);
                ParseTreeNode3 f_value3 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).value;
                int t_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int t_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 t_value = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;

                ParseTreeNode3 r;
                if (f_value3 != null && t_value != null) {
                    f_value3.mergeFieldNameAndValuesFrom(t_value);
                    f_value3.fullString += ("," + t_value.fullString);
                    r = f_value3;
                } else if (f_value3 != null)
                    r = f_value3;
                else if (t_value != null)
                    r = t_value;
                else
                    r = null;
                RESULT = r;
                CUP$SQLAnalyzer$result = new Symbol(68, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 2)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 251 passes a node through as index 62. Actions 252 to 256 build index-62
            // nodes directly from token text.
            case 251:
            {
                Object RESULT = null;
                int e_value2left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int e_value2right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                ParseTreeNode3 e_value2 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;
                RESULT = e_value2;
                CUP$SQLAnalyzer$result = new Symbol(62, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Actions 252 through 256 each wrap one token's value in a new node via toString().
            // They differ only in which token was matched, and each token value must be non-null.
            case 252:
            {
                Object RESULT = null;
                int t_chali_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int t_chali_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                Object t_chali_value = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;
                ParseTreeNode3 r2 = new ParseTreeNode3(t_chali_value.toString());
                RESULT = r2;
                CUP$SQLAnalyzer$result = new Symbol(62, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 253:
            {
                Object RESULT = null;
                int r_chali_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int r_chali_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                Object r_chali_value = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;
                ParseTreeNode3 r22 = new ParseTreeNode3(r_chali_value.toString());
                RESULT = r22;
                CUP$SQLAnalyzer$result = new Symbol(62, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 254:
            {
                Object RESULT = null;
                int a_chali_valueleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int a_chali_valueright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                Object a_chali_value = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;
                ParseTreeNode3 r23 = new ParseTreeNode3(a_chali_value.toString());
                RESULT = r23;
                CUP$SQLAnalyzer$result = new Symbol(62, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 255:
            {
                Object RESULT = null;
                int arg1left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int arg1right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                Object arg1 = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;
                ParseTreeNode3 r24 = new ParseTreeNode3(arg1.toString());
                RESULT = r24;
                CUP$SQLAnalyzer$result = new Symbol(62, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 256:
            {
                Object RESULT = null;
                int arg2left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int arg2right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                Object arg2 = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;
                ParseTreeNode3 r25 = new ParseTreeNode3(arg2.toString());
                RESULT = r25;
                CUP$SQLAnalyzer$result = new Symbol(62, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 257 wraps a string token in single quotes: "abc" becomes "'abc'".
            case 257:
            {
                Object RESULT = null;
                int stringleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int stringright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                Object string = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;
                ParseTreeNode3 r = new ParseTreeNode3("'" + string.toString() + "'");
                RESULT = r;
                CUP$SQLAnalyzer$result = new Symbol(59, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Action 258 appends another quoted string after a space to the existing node, so
            // "'a'" followed by "b" becomes "'a' 'b'". The node at top-1 must be non-null.
            case 258:
            {
                Object RESULT = null;
                int r23left = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left);
                int r23right = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).right);
                ParseTreeNode3 r23 = (ParseTreeNode3) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).value;
                int stringleft = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left);
                int stringright = (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right);
                Object string = (Object) ((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).value;
                // The string is joined with + rather than toString(), so a null token value would
                // appear as the text "null" instead of throwing.
                r23.fullString += (" '" + string + "'");
                RESULT = r23;
                CUP$SQLAnalyzer$result = new Symbol(59, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 1)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Actions 259 and 260 are one-symbol rules of index 31, both value-less. Action 261 is
            // the empty rule of index 61.
            case 259:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(31, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 260:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(31, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).left), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            case 261:
            {
                Object RESULT = null;

                CUP$SQLAnalyzer$result = new Symbol(61, (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), (((Symbol) CUP$SQLAnalyzer$stack.elementAt(CUP$SQLAnalyzer$top - 0)).right), RESULT);
            }
            return CUP$SQLAnalyzer$result;

            // Any action number without a case lands here. The exception ends the parse rather
            // than pushing a Symbol the parse tables do not expect.
            default:
                throw new Exception(
                        "Invalid action number found in internal parse table");

        }
    }
}
