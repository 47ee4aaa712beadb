/*
 * Checks TypedCallback.compileExpression, which splits one formula line into three-address lines
 * named after the line number passed in. It also checks the helpers countOperators and
 * findAssignedName.
 */
package com.example.fzjx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import text.StringList;

// 公式行编译为三地址行
public class CompileExpressionTest {
    static String compile(String expr) {
        StringList out = new StringList();
        TypedCallback compiler = new TypedCallback(0);
        // Line number 2 appears in the temporaries @T_2_n and in LINEOUT2_n.
        assertEquals(true, compiler.compileExpression(expr, ";", out, 2));
        return String.join("\n", out.items);
    }

    @Test
    public void namedLineKeepsItsName() {
        assertEquals("@T_2_1:=B*C\nX:=A+@T_2_1;", compile("X:=A+B*C"));
        assertEquals("Y:A>-B;", compile("Y:A>-B"));
    }

    // 同级运算从左到右合并
    @Test
    public void unnamedLineMergesLeftToRight() {
        assertEquals("@T_2_1:=A-B\n@T_2_2:=@T_2_1-C\nLINEOUT2_2:@T_2_2-D;", compile("A-B-C-D"));
        // Trace: B*C becomes @T_2_1, dividing by D gives @T_2_2, and A plus that gives @T_2_3. The
        // last step, minus E, is named LINEOUT2_3 after the last temporary.
        assertEquals("@T_2_1:=B*C\n@T_2_2:=@T_2_1/D\n@T_2_3:=A+@T_2_2\nLINEOUT2_3:@T_2_3-E;", compile("A+B*C/D-E"));
        // A leading minus becomes 0-A.
        assertEquals("@T_2_1:=0-A\n@T_2_2:=@T_2_1<=B\nLINEOUT2_2:@T_2_2&C;", compile("-A<=B&C"));
    }

    @Test
    public void callWithoutOperatorsGetsNameUnlessDrawing() {
        assertEquals("LINEOUT2_0:MA(C,5);", compile("MA(C,5)"));
        assertEquals("STICKLINE(1,H,L,0.5,0);", compile("STICKLINE(1,H,L,0.5,0)"));
        assertEquals("DRAWTEXT(1,L,'A-B');", compile("DRAWTEXT(1,L,'A-B')"));
    }

    @Test
    public void notEqualStaysOneOperator() {
        assertEquals("LINEOUT2_0:A!=B;", compile("A!=B"));
        assertEquals("@T_2_1:=A!=B\nLINEOUT2_1:@T_2_1|C;", compile("A!=B|C"));
    }

    @Test
    public void danglingOperatorFailsWithMessage() {
        for (String expr : new String[] {"A+B-", "A<", "A*"}) {
            TypedCallback compiler = new TypedCallback(0);
            assertFalse(compiler.compileExpression(expr, ";", new StringList(), 2));
            // Stripping non-digits must leave just 2, so the message carries the line number and
            // no other digits.
            assertEquals("2", ((String) compiler.host).replaceAll("\\D", "")); // 消息含行号
        }
    }

    @Test
    public void countOperatorsSkipsNumbersQuotesAndComparisonEquals() {
        assertEquals(0, TypedCallback.countOperators("-5"));
        // <= counts once and the + makes two; the leading minus in -5 is not counted.
        assertEquals(2, TypedCallback.countOperators("a<=b+1"));
        assertEquals(1, TypedCallback.countOperators("a!=b"));
        assertEquals(1, TypedCallback.countOperators("'a+b'*2"));
        assertEquals(1, TypedCallback.countOperators("A>"));
    }

    @Test
    public void findAssignedNameTakesFirstMatch() {
        StringList lines = new StringList();
        lines.setText("Y:=abd\nX::=abc\nZ:=abc\n");
        assertEquals(3, lines.size());
        // X::=abc matches before Z:=abc, and a name with no match gives an empty string.
        assertEquals("X", TypedCallback.findAssignedName("abc", lines));
        assertEquals("", TypedCallback.findAssignedName("q", lines));
    }
}
