/*
 * Type-ahead suggestion state: a main suggested word, other suggestions with per-entry boolean
 * arrays, an autocorrection flag, emojis, and a layout flag.
 */
package app.assistant;

public final class TypeAheadState implements ArgsSerializable {
  public final boolean isAutocorrection;

  public final String[] otherSuggestions;

  public final boolean[] fromSupplementalDict;

  public final boolean[] fromAutocorrection;

  public final String suggestedWord;

  /**
   * expandedLayout and suggestedEmojis are the only fields that can change after construction.
   */
  public boolean expandedLayout;

  /**
   * The constructor always overwrites this, so passing null leaves suggestedEmojis null.
   */
  public String[] suggestedEmojis = new String[0];

  /**
   * All arrays are stored as given rather than copied, so later changes the caller makes to them
   * show through this state.
   */
  public TypeAheadState(
      final String suggestedWord,
      final String[] otherSuggestions,
      final boolean isAutocorrection,
      final boolean[] fromSupplementalDict,
      final boolean[] fromAutocorrection,
      final String[] suggestedEmojis,
      final boolean expandedLayout) {
    this.suggestedWord = suggestedWord;
    this.otherSuggestions = otherSuggestions;
    this.fromSupplementalDict = fromSupplementalDict;
    this.isAutocorrection = isAutocorrection;
    this.fromAutocorrection = fromAutocorrection;
    this.suggestedEmojis = suggestedEmojis;
    this.expandedLayout = expandedLayout;
  }

  @Override
  public final TypeAheadState resolve() {
    return this;
  }
}
