package common;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import com.lorletix.metacam.ipc.ParcelableFileStable;
import com.lorletix.metacam.ipc.ScreenshotInputBundle;
import com.lorletix.systemintelligence.appactions.ActionBasicValueParcelable;
import com.lorletix.systemintelligence.appactions.ActionExecutionRequestParameterParcelable;
import com.lorletix.systemintelligence.appactions.ActionExecutionRequestParcelable;
import com.lorletix.systemintelligence.appactions.ActionExecutionResponseParcelable;
import com.lorletix.systemintelligence.appactions.ActionParameterSchemaParcelable;
import com.lorletix.systemintelligence.appactions.ActionParameterTypeParcelable;
import com.lorletix.systemintelligence.appactions.ActionReferenceValueParcelable;
import com.lorletix.systemintelligence.appactions.ActionSchemaParcelable;
import com.lorletix.systemintelligence.appactions.ActionSchemaResultParcelable;
import com.lorletix.systemintelligence.appactions.ActionValueParcelable;

/**
 * The CREATOR of the size-prefixed (stable AIDL) parcelables, one kind per class. Each reads the
 * fields in the order the class's writeToParcel writes them: the int size first (it counts
 * itself), then fields until the size is used up; fields a shorter (older) writer left out keep
 * their defaults, and the parcel position always ends at start + size.
 */
public class ParcelCreatorFactory implements Parcelable.Creator {
    public final int kind;

    public ParcelCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int start = parcel.dataPosition();
        int size = parcel.readInt();
        try {
            if (size < 4) {
                throw new BadParcelableException("Parcelable too small");
            }
            return read(parcel, start, size);
        } finally {
            if (start > Integer.MAX_VALUE - size) {
                throw new BadParcelableException("Overflow in the size of parcelable");
            }
            parcel.setDataPosition(start + size);
        }
    }

    /** True once the fields written by the sender are used up. */
    protected static boolean done(Parcel parcel, int start, int size) {
        return parcel.dataPosition() - start >= size;
    }

    /** Reads the fields of this kind's class; start and size frame what the sender wrote. */
    protected Object read(Parcel p, int start, int size) {
        switch (kind) {
            case 6: {
                ParcelableFileStable v = new ParcelableFileStable();
                if (done(p, start, size)) return v;
                v.path = p.readString();
                return v;
            }
            case 7: {
                ScreenshotInputBundle v = new ScreenshotInputBundle();
                if (done(p, start, size)) return v;
                v.quality = p.readInt();
                if (done(p, start, size)) return v;
                v.delay = p.readInt();
                if (done(p, start, size)) return v;
                v.scale = p.readDouble();
                if (done(p, start, size)) return v;
                v.folder = p.readString();
                if (done(p, start, size)) return v;
                v.overwrite = p.readBoolean();
                if (done(p, start, size)) return v;
                v.title = p.readString();
                if (done(p, start, size)) return v;
                v.prefix = p.readString();
                if (done(p, start, size)) return v;
                v.silent = p.readBoolean();
                return v;
            }
            case 8: {
                ActionBasicValueParcelable v = new ActionBasicValueParcelable();
                if (done(p, start, size)) return v;
                v.valueType = p.readByte();
                if (done(p, start, size)) return v;
                v.intValue = p.readInt();
                if (done(p, start, size)) return v;
                v.boolValue = p.readBoolean();
                if (done(p, start, size)) return v;
                v.stringValue = p.readString();
                if (done(p, start, size)) return v;
                v.longValue = p.readLong();
                if (done(p, start, size)) return v;
                v.floatValue = p.readFloat();
                return v;
            }
            case 9: {
                ActionExecutionRequestParameterParcelable v = new ActionExecutionRequestParameterParcelable();
                if (done(p, start, size)) return v;
                v.name = p.readString();
                if (done(p, start, size)) return v;
                v.value = (ActionValueParcelable) p.readTypedObject(ActionValueParcelable.CREATOR);
                return v;
            }
            case 10: {
                ActionExecutionRequestParcelable v = new ActionExecutionRequestParcelable();
                if (done(p, start, size)) return v;
                v.requestId = p.readString();
                if (done(p, start, size)) return v;
                v.actionName = p.readString();
                if (done(p, start, size)) return v;
                v.locale = p.readString();
                if (done(p, start, size)) return v;
                v.sessionId = p.readString();
                if (done(p, start, size)) return v;
                v.parameters = (ActionExecutionRequestParameterParcelable[])
                        p.createTypedArray(ActionExecutionRequestParameterParcelable.CREATOR);
                return v;
            }
            case 11: {
                ActionExecutionResponseParcelable v = new ActionExecutionResponseParcelable();
                if (done(p, start, size)) return v;
                v.status = p.readByte();
                if (done(p, start, size)) return v;
                v.message = p.readString();
                if (done(p, start, size)) return v;
                v.value = (ActionValueParcelable) p.readTypedObject(ActionValueParcelable.CREATOR);
                return v;
            }
            case 12: {
                ActionParameterSchemaParcelable v = new ActionParameterSchemaParcelable();
                if (done(p, start, size)) return v;
                v.name = p.readString();
                if (done(p, start, size)) return v;
                v.type = (ActionParameterTypeParcelable) p.readTypedObject(ActionParameterTypeParcelable.CREATOR);
                if (done(p, start, size)) return v;
                v.required = p.readBoolean();
                if (done(p, start, size)) return v;
                v.defaultValue = p.readString();
                if (done(p, start, size)) return v;
                v.displayName = p.readString();
                if (done(p, start, size)) return v;
                v.helpText = p.readString();
                return v;
            }
            case 13: {
                ActionParameterTypeParcelable v = new ActionParameterTypeParcelable();
                if (done(p, start, size)) return v;
                v.baseType = p.readByte();
                if (done(p, start, size)) return v;
                v.cardinality = p.readByte();
                if (done(p, start, size)) return v;
                v.typeNamespace = p.readString();
                if (done(p, start, size)) return v;
                v.typeName = p.readString();
                return v;
            }
            case 14: {
                ActionReferenceValueParcelable v = new ActionReferenceValueParcelable();
                if (done(p, start, size)) return v;
                v.referenceType = p.readString();
                if (done(p, start, size)) return v;
                v.referenceId = p.readString();
                return v;
            }
            case 15: {
                ActionSchemaParcelable v = new ActionSchemaParcelable();
                if (done(p, start, size)) return v;
                v.actionType = p.readString();
                if (done(p, start, size)) return v;
                v.schemaId = p.readString();
                if (done(p, start, size)) return v;
                v.parameters = (ActionParameterSchemaParcelable[])
                        p.createTypedArray(ActionParameterSchemaParcelable.CREATOR);
                if (done(p, start, size)) return v;
                v.name = p.readString();
                if (done(p, start, size)) return v;
                v.result = (ActionSchemaResultParcelable) p.readTypedObject(ActionSchemaResultParcelable.CREATOR);
                if (done(p, start, size)) return v;
                v.category = p.readString();
                if (done(p, start, size)) return v;
                v.enabled = p.readBoolean();
                if (done(p, start, size)) return v;
                v.description = p.readString();
                return v;
            }
            case 16: {
                ActionSchemaResultParcelable v = new ActionSchemaResultParcelable();
                if (done(p, start, size)) return v;
                v.id = p.readString();
                if (done(p, start, size)) return v;
                v.type = (ActionParameterTypeParcelable) p.readTypedObject(ActionParameterTypeParcelable.CREATOR);
                if (done(p, start, size)) return v;
                v.resultDescription = p.readString();
                if (done(p, start, size)) return v;
                v.label = p.readString();
                if (done(p, start, size)) return v;
                v.valid = p.readBoolean();
                return v;
            }
            case 17: {
                ActionValueParcelable v = new ActionValueParcelable();
                if (done(p, start, size)) return v;
                v.basicValue = (ActionBasicValueParcelable) p.readTypedObject(ActionBasicValueParcelable.CREATOR);
                if (done(p, start, size)) return v;
                v.referenceValue = (ActionReferenceValueParcelable) p.readTypedObject(ActionReferenceValueParcelable.CREATOR);
                if (done(p, start, size)) return v;
                v.basicValues = (ActionBasicValueParcelable[]) p.createTypedArray(ActionBasicValueParcelable.CREATOR);
                if (done(p, start, size)) return v;
                v.referenceValues = (ActionReferenceValueParcelable[])
                        p.createTypedArray(ActionReferenceValueParcelable.CREATOR);
                return v;
            }
            default:
                throw new IllegalStateException("Unknown parcelable kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 6: return new ParcelableFileStable[size];
            case 7: return new ScreenshotInputBundle[size];
            case 8: return new ActionBasicValueParcelable[size];
            case 9: return new ActionExecutionRequestParameterParcelable[size];
            case 10: return new ActionExecutionRequestParcelable[size];
            case 11: return new ActionExecutionResponseParcelable[size];
            case 12: return new ActionParameterSchemaParcelable[size];
            case 13: return new ActionParameterTypeParcelable[size];
            case 14: return new ActionReferenceValueParcelable[size];
            case 15: return new ActionSchemaParcelable[size];
            case 16: return new ActionSchemaResultParcelable[size];
            case 17: return new ActionValueParcelable[size];
            default: throw new IllegalStateException("Unknown parcelable kind " + kind);
        }
    }
}
