package app.assistant;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class TrustedCallerFactory {

  /**
   * Create a new TrustedCaller that trusts every assistant package with any
   * signature.
   */
  public static TrustedCaller trustAll() {
    Set assistants = PackageGroups.assistantPackages;
    List marker = Collections.singletonList("*|all_packages|*");
    Set anySignature = Collections.unmodifiableSet(new HashSet<>(marker));
    Map trustedAssistants = CollectionOps.newHashMap();
    // Every assistant shares one read-only marker set, so TrustedCaller puts each assistant into
    // allPackageCallers.
    Set sharedSignatures = Collections.unmodifiableSet(anySignature);
    for (Object assistant : assistants) {
      trustedAssistants.put(assistant, sharedSignatures);
    }
    Map unmodifiableResult = Collections.unmodifiableMap(
        trustedAssistants);
    return new TrustedCaller(unmodifiableResult);
  }

  /**
   * Create a new TrustedCaller that will trust all listed packages with any
   * signature.
   */
  public static TrustedCaller trustPackages(Set packages) {
    Map result = CollectionOps.newHashMap();
    // Each package gets its own marker set and is trusted with any signature; an empty input
    // trusts no package.
    for (Object packageName : packages) {
      List marker = Collections.singletonList("*|all_packages|*");
      result.put(packageName, Collections.unmodifiableSet(new HashSet<>(marker)));
    }
    Map unmodifiableResult = Collections.unmodifiableMap(
        result);
    return new TrustedCaller(unmodifiableResult);
  }

  /**
   * Create a new TrustedCaller that trusts each of the given packages with any signature.
   */
  public static TrustedCaller forCallers(Set<AppPackage> callers) {
    Map result = CollectionOps.newHashMap();
    for (AppPackage caller : callers) {
      result.put(caller, Collections.singleton("*|all_packages|*"));
    }
    return new TrustedCaller(Collections.unmodifiableMap(result));
  }
}
