/*
 * Carries a view's superclass saved state plus a map of named Bundles through a Parcel, so several
 * independent pieces of state can be saved under string keys. writeToParcel lays out the super
 * state, the entry count, the key array and the Bundle array. The parcel constructor reads them
 * back in that same order and pairs keys with Bundles by index.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

/**
 * Custom {@link AbsSavedState} implementation that is extendable.
 */
public class ExtendableSavedState extends AbsSavedState {
  /**
   * The loader-aware overload lets the framework supply a ClassLoader for the nested Parcelables,
   * while the plain overload passes null.
   */
  public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
      new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public ExtendableSavedState createFromParcel(Parcel in) {
          return new ExtendableSavedState(in, null);
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
          return new ExtendableSavedState(in, loader);
        }

        @Override
        public ExtendableSavedState[] newArray(int size) {
          return new ExtendableSavedState[size];
        }
      };

  public final SimpleArrayMap<String, Bundle> states;

  public ExtendableSavedState(Parcel source, ClassLoader loader) {
    super(source, loader);

    // The count is read first so both arrays can be sized before readStringArray and
    // readTypedArray, whose lengths must match what writeToParcel wrote.
    int size = source.readInt();
    String[] keys = new String[size];
    source.readStringArray(keys);
    Bundle[] states = new Bundle[size];
    source.readTypedArray(states, Bundle.CREATOR);
    this.states = new SimpleArrayMap<>(size);
    for (int i = 0; i < size; i++) {
      this.states.put(keys[i], states[i]);
    }
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(getSuperState(), flags);

    int size = states.size();
    dest.writeInt(size);
    String[] keys = new String[size];
    Bundle[] states = new Bundle[size];
    for (int i = 0; i < size; i++) {
      keys[i] = this.states.keyAt(i);
      states[i] = this.states.valueAt(i);
    }
    dest.writeStringArray(keys);
    dest.writeTypedArray(states, 0);
  }

  @Override
  public String toString() {
    return "ExtendableSavedState{"
        + Integer.toHexString(System.identityHashCode(this))
        + " states="
        + states
        + "}";
  }
}
