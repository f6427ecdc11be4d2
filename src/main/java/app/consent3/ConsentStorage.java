/*
 * Gives typed Boolean preferences for two consent flags, isInitialCheckPassed and shouldSync. Each
 * getter builds the key with the store's key() and looks it up in the store's preferences, cast to
 * PreferenceSource. Nothing is cached here, so each call repeats the lookup.
 */
package app.consent3;

import org.jetbrains.annotations.NotNull;

import preferences.Preference;
import preferences.PreferenceSource;
import prefs.PreferenceStore;

public final class ConsentStorage {
   @NotNull
   public final PreferenceStore store;

   public ConsentStorage(@NotNull PreferenceStore store) {
      this.store = store;
   }

   @NotNull
   public Preference<Boolean> getInitialCheckPassed() {
      PreferenceStore store = this.store;
      return ((PreferenceSource)store.preferences).get(store.key("isInitialCheckPassed"));
   }

   @NotNull
   public Preference<Boolean> getShouldSync() {
      PreferenceStore store = this.store;
      return ((PreferenceSource)store.preferences).get(store.key("shouldSync"));
   }
}
