/*
 * A Binder that is also its own IInterface, registered under a caller-given descriptor. Each
 * incoming transaction goes to handleTransaction. Codes in the user-call range must first carry
 * the matching interface token.
 */
package app.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class TransactionBinder extends Binder implements IInterface {
    public TransactionBinder(String str) {
        // Makes queryLocalInterface return this object for the given descriptor, and makes
        // getInterfaceDescriptor return it, which onTransact then enforces.
        attachInterface(this, str);
    }

    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes up to LAST_CALL_TRANSACTION are user calls; higher ones go to Binder first.
        if (i <= 16777215) {
            // Throws SecurityException if the caller did not write this descriptor as the parcel's
            // interface token.
            parcel.enforceInterface(getInterfaceDescriptor());
            return handleTransaction(i, parcel, parcel2, i2);
        } else if (super.onTransact(i, parcel, parcel2, i2)) {
            return true;
        } else {
            // Higher codes that Binder itself does not handle still reach handleTransaction,
            // without the token check.
            return handleTransaction(i, parcel, parcel2, i2);
        }
    }

    /**
     * The default handles nothing; subclasses override it to serve their codes.
     */
    public boolean handleTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        return false;
    }
}
