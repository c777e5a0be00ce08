/*
 * Holds one compound CSS selector step: a combinator, an optional tag name, and lazily created
 * lists of attribute conditions and pseudo-classes. It can render itself back to selector text.
 * addAttribute appends a condition. toString writes the combinator prefix, then the tag or "*",
 * then each attribute in brackets, then each pseudo-class after a colon.
 */
package unnamed;

import java.util.ArrayList;

public final class CssSelector {
    public int combinator = 0;
    public String tagName = null;
    public ArrayList<AttributeCondition> attributes = null;
    public ArrayList<PseudoClass> pseudoClasses = null;

    public CssSelector(int c, String t) {
        // Zero is replaced by 1, so combinator is never 0 after construction; 1 gets no prefix in
        // toString, 2 gets "> " and 3 gets "+ ".
        this.combinator = c == 0 ? 1 : c;
        this.tagName = t;
    }

    public void addAttribute(int o, String a, String v) {
        if (this.attributes == null)
            this.attributes = new ArrayList<>();
        this.attributes.add(new AttributeCondition(a, o, v));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.combinator == 2) {
            sb.append("> ");
        } else if (this.combinator == 3) {
            sb.append("+ ");
        }
        String str = this.tagName;
        if (str == null) {
            str = "*";
        }
        sb.append(str);
        if (this.attributes != null) {
            for (AttributeCondition sp : this.attributes) {
                sb.append('[');
                String nm = sp.name;
                String val = sp.value;
                sb.append(nm);
                // Case 0 writes just the name, as in [checked]; cases 1 to 3 add =, ~= or |=
                // followed by the value as stored, as in [lang|=en].
                switch (MathUtil.ordinal(sp.operator)) {
                    case 0:
                        break;
                    case 1:
                        sb.append('=');
                        sb.append(val);
                        break;
                    case 2:
                        sb.append("~=");
                        sb.append(val);
                        break;
                    case 3:
                        sb.append("|=");
                        sb.append(val);
                        break;
                }
                sb.append(']');
            }
        }
        if (this.pseudoClasses != null) {
            for (PseudoClass pseudo : this.pseudoClasses) {
                sb.append(':');
                sb.append(pseudo);
            }
        }
        return sb.toString();
    }
}
