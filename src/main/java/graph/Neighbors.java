package graph;

/**
 * The edges of a graph walked from node to node: the nodes next to a node.
 */
public interface Neighbors {

    Iterable<?> getOwnerMembers(Object value);
}
