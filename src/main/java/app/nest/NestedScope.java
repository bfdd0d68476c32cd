package app.nest;

/**
 * Base for nested scopes; each level is indented one step further than its parent.
 */
public abstract class NestedScope {

    public static final String INDENT = "   ";
    public static final String EMPTY = "";

    public final NestedScope parent;
    public final String indent;

    /**
     * A null parent marks the root scope.
     */
    public NestedScope(NestedScope parent) {
        this.parent = parent;
        if (parent != null) {
            // Indent grows three spaces per level: the root has none, a child three and a
            // grandchild six.
            indent = parent.indent + INDENT;
        } else {
            indent = EMPTY;
        }
    }

    public String getIndent() {
        return indent;
    }

    public NestedScope getParent() {
        return parent;
    }

}
