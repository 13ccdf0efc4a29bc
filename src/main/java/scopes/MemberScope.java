package scopes;

import java.util.Set;

import names.Name;

/**
 * The members declared in a scope.
 */
public interface MemberScope {

    /** Names of the classifiers of this scope, or null when the scope cannot list them. */
    Set<Name> getClassifierNames();
}
