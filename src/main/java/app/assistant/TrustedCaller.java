/*
 * Decides whether a calling package passes a package-and-signature rule set. The constructor
 * splits the input map once: packages whose set holds the marker go into allPackageCallers and
 * pass on their package alone, while the rest keep their merged signature sets in trustedPackages.
 * isTrusted checks the first group, then the second, where an identifier of the caller must also
 * appear in that package's set. Equality and hashing use both built collections.
 */
package app.assistant;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * The definition of trusted callers.
 * A package is either trusted with any signature (its set holds the
 * all-packages marker) or only for the signatures listed for it.
 */
public final class TrustedCaller {

  public final Set extraPackages = CollectionOps.newHashSet();
  public final Set allPackageCallers;
  public final Map trustedPackages;

  public TrustedCaller(Map trustedPackages) {
    Set builtPackages = CollectionOps.newHashSet();
    Map builtTrustedPackages = CollectionOps.newHashMap();

    Iterator iterator = ObjectOps.entryIterator(trustedPackages);
    while (iterator.hasNext()) {
      Map.Entry entry = IteratorOps.nextEntry(iterator);
      Object bonesClientPackage = entry.getKey();
      Set signatures = (Set) entry.getValue();
      // A set holding the marker alongside real signatures still lands only here, so its other
      // entries are dropped; for example {A:{marker}, B:{s1}} gives allPackageCallers {A} and
      // trustedPackages {B:{s1}}.
      if (signatures != null && signatures.contains("*|all_packages|*")) {
        // Marker entry: trust this package with any signature.
        builtPackages.add(bonesClientPackage);
        continue;
      }
      if (!builtTrustedPackages.containsKey(bonesClientPackage)) {
        builtTrustedPackages.put(bonesClientPackage, CollectionOps.newHashSet());
      }
      CollectionOps.getSet(bonesClientPackage, builtTrustedPackages).addAll(signatures);
    }
    this.allPackageCallers = Collections.unmodifiableSet(builtPackages);
    this.trustedPackages = Collections.unmodifiableMap(builtTrustedPackages);
  }

  public final boolean isTrusted(CallerInfo caller, boolean useHeadsetPackages) {
    // A null caller or a null caller key skips both loops, and the method returns false.
    if (caller != null && caller.getKey() != null) {
      AppPackage callerPackage = caller.getKey();

      for (AppPackage trustedPackage : (Set<AppPackage>) allPackageCallers) {
        if (!callerPackage.equals(trustedPackage)) {
          // With useHeadsetPackages set, a different package still matches when the listed
          // package's entry in PackageGroups.relatedPackages contains the caller; a missing entry
          // falls back to noPackages.
          if (!useHeadsetPackages) {
            continue;
          }
          Preconditions2.checkNotNull(trustedPackage, 0);
          Set related = CollectionOps.getSet(trustedPackage, PackageGroups.relatedPackages);
          if (related == null) {
            related = PackageGroups.noPackages;
          }
          if (!related.contains(callerPackage)) {
            continue;
          }
        }
        return true;
      }
      // Here the package match alone is not enough: with {B:{s1}}, caller B with identifiers [s1]
      // returns true, and with [s2] it returns false.
      Map packages = trustedPackages;
      Iterator iterator = CollectionOps.keyIterator(packages);
      while (iterator.hasNext()) {
        AppPackage trustedPackage = (AppPackage) iterator.next();
        if (!callerPackage.equals(trustedPackage)) {
          if (!useHeadsetPackages) {
            continue;
          }
          Preconditions2.checkNotNull(trustedPackage, 0);
          Set related = CollectionOps.getSet(trustedPackage, PackageGroups.relatedPackages);
          if (related == null) {
            related = PackageGroups.noPackages;
          }
          if (!related.contains(callerPackage)) {
            continue;
          }
        }
        for (Object signature : caller.identifiers) {
          if (CollectionOps.getSet(trustedPackage, packages).contains(signature)) {
            return true;
          }
        }
      }
    }
    return false;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TrustedCaller)) return false;

    TrustedCaller otherRuleset = (TrustedCaller) other;
    return (otherRuleset.allPackageCallers != null ? otherRuleset.allPackageCallers.equals(allPackageCallers) : ObjectOps.isNull(allPackageCallers))
        && (otherRuleset.trustedPackages != null ? otherRuleset.trustedPackages.equals(trustedPackages) : ObjectOps.isNull(trustedPackages));
  }

  @Override
  public final int hashCode() {
    return HashOps.hashOf(allPackageCallers, trustedPackages);
  }
}
