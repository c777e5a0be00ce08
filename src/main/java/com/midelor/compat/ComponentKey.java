/*
 * Pairs a component with a user; equals and hashCode both use the two fields, so keys work in hash
 * sets and maps. The parcel form writes the component and then the user, and the Parcel
 * constructor that CREATOR calls reads them back in that order.
 */
package com.midelor.compat;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.UserHandle;

import unnamed.UserHandleWrapper;

/**
 * An app activity of one user. Two keys are equal when component and user are, so a list of keys
 * answers contains() for a picked app; keys travel in intents as Parcelables.
 */
public class ComponentKey implements Parcelable {
    public static final Parcelable.Creator<ComponentKey> CREATOR = new Parcelable.Creator<ComponentKey>() {
        @Override
        public ComponentKey createFromParcel(Parcel source) {
            return new ComponentKey(source);
        }

        @Override
        public ComponentKey[] newArray(int size) {
            return new ComponentKey[size];
        }
    };

    public final ComponentName componentName;
    public final UserHandle user;

    public ComponentKey(ComponentName componentName, UserHandleWrapper user) {
        this.componentName = componentName;
        // The wrapper is unwrapped to the platform UserHandle when the key is built; a null
        // wrapper fails here.
        this.user = user.getUser();
    }

    public ComponentKey(Parcel source) {
        // The reads must stay in the same order as writeToParcel, or the fields come back mixed
        // up.
        componentName = ComponentName.readFromParcel(source);
        user = UserHandle.readFromParcel(source);
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof ComponentKey)) {
            return false;
        }
        ComponentKey other = (ComponentKey) o;
        return componentName.equals(other.componentName) && user.equals(other.user);
    }

    @Override
    public int hashCode() {
        // The hash is built from the same two fields that equals compares, so equal keys always
        // hash alike.
        return componentName.hashCode() * 31 + user.hashCode();
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ComponentName.writeToParcel(componentName, dest);
        UserHandle.writeToParcel(user, dest);
    }
}
