// Stand-in for the shrunk appcompat MenuBuilder; no member is used.
package i;

public class p_2 {
}
