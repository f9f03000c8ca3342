package app.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.meta.libraries.appmanager.aidl.PackageExtras;
import com.meta.libraries.appmanager.aidl.PackageInfo;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app manager's package infos as the app reads them from the service's replies. */
@RunWith(RobolectricTestRunner.class)
public class CreatorFactoryTest {
    @Test
    public void packageInfosReadBackWithTheirNestedExtras() {
        PackageInfo info = new PackageInfo();
        info.label = "com.example.game";
        info.path = "Game";
        info.state = 2;
        info.installFlags = 5;
        info.installerName = "com.lorletix.store";
        info.packageExtras = new PackageExtras();
        info.packageExtras.versionName = "1.2";
        info.packageExtras.permissions = Arrays.asList("android.permission.INTERNET");
        Parcel parcel = Parcel.obtain();
        parcel.writeTypedList(Arrays.asList(info, new PackageInfo()));
        parcel.setDataPosition(0);
        List<PackageInfo> read = parcel.createTypedArrayList(PackageInfo.CREATOR);
        parcel.recycle();
        assertEquals(2, read.size());
        assertEquals("com.example.game", read.get(0).label);
        assertEquals("Game", read.get(0).path);
        assertEquals(2, read.get(0).state);
        assertEquals(5, read.get(0).installFlags);
        assertEquals("com.lorletix.store", read.get(0).installerName);
        assertEquals("1.2", read.get(0).packageExtras.versionName);
        assertEquals(Arrays.asList("android.permission.INTERNET"), read.get(0).packageExtras.permissions);
        assertNull(read.get(1).label);
    }

    @Test
    public void anOlderSendersShorterInfoKeepsDefaultsAndTheRestOfTheReply() {
        Parcel parcel = Parcel.obtain();
        // An older service writes only packageName and label, then the reply goes on.
        parcel.writeInt(1);
        int start = CommonUtils.writeLengthPlaceholder(parcel);
        parcel.writeString("com.example.old");
        parcel.writeString("com.example.old");
        CommonUtils.writeSizePrefix(parcel, start);
        parcel.writeString("after");
        parcel.setDataPosition(0);
        PackageInfo read = (PackageInfo) parcel.readTypedObject(PackageInfo.CREATOR);
        assertEquals("com.example.old", read.label);
        assertNull(read.path);
        assertEquals(0, read.state);
        assertFalse(read.enabled);
        assertEquals("after", parcel.readString());
        parcel.recycle();
    }
}
