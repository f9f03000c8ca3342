package app.assistant;

import com.facebook.hyperthrift.HyperThriftBase;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Writes structs through a protocol, field by field in id order of their type (see
 * ThriftMetadata); unset fields and fields set to null are left out.
 */
public final class ThriftValueWriter {
    public final ThriftMetadata metadata;
    public final TProtocolReader protocol;

    public ThriftValueWriter(ThriftMetadata metadata, TProtocolReader protocol) {
        this.metadata = metadata;
        this.protocol = protocol;
    }

    public static void write(HyperThriftBase value, ThriftValueWriter writer, String typeName) {
        writer.writeStruct(value, typeName);
    }

    private void writeStruct(HyperThriftBase value, String typeName) {
        String name = typeName != null ? typeName : value.getTypeName();
        StructType type = metadata.structTypeFor(name, value);
        protocol.writeStructure(new Structure(name));
        for (FieldDescriptor field : type.fieldsById.values()) {
            Object fieldValue = field.index < value.getFieldCount() ? value.readField(field.index) : null;
            if (fieldValue == null) {
                continue;
            }
            protocol.writeFieldHeader(new FieldHeader(field.fieldName, WireTypeMapper.toWireType(field.valueMetaData.type), field.id));
            writeValue(field.valueMetaData, fieldValue);
        }
        // The stop byte of the binary form; the JSON form writes nothing here.
        protocol.writeNull();
        protocol.closeStructure();
    }

    private void writeValue(TypeDescriptor type, Object value) {
        switch (type.type) {
            case 2:
                protocol.writeBoolean((Boolean) value);
                break;
            case 3:
                protocol.writeByte(((Number) value).byteValue());
                break;
            case 4:
                protocol.writeDouble(((Number) value).doubleValue());
                break;
            case 6:
                protocol.writeShort(((Number) value).shortValue());
                break;
            case 8:
            case 16:
                protocol.writeInt(((Number) value).intValue());
                break;
            case 10:
                protocol.writeLong(((Number) value).longValue());
                break;
            case 11:
                protocol.writeString((String) value);
                break;
            case 12:
                writeStruct((HyperThriftBase) value, type.structName);
                break;
            case 13: {
                Map<?, ?> map = (Map<?, ?>) value;
                protocol.writeMapHeader(new MapHeader(WireTypeMapper.toWireType(type.keyType.type),
                        WireTypeMapper.toWireType(type.valueType.type), map.size()));
                for (Map.Entry<?, ?> entry : map.entrySet()) {
                    writeValue(type.keyType, entry.getKey());
                    writeValue(type.valueType, entry.getValue());
                }
                protocol.closeMap();
                break;
            }
            case 14: {
                Set<?> set = (Set<?>) value;
                protocol.writeSetHeader(new SetHeader(WireTypeMapper.toWireType(type.keyType.type), set.size()));
                writeElements(type.keyType, set);
                protocol.closeSet();
                break;
            }
            case 15: {
                List<?> list = (List<?>) value;
                protocol.writeListHeader(new ListHeader(WireTypeMapper.toWireType(type.keyType.type), list.size()));
                writeElements(type.keyType, list);
                protocol.closeList();
                break;
            }
            case 19:
                protocol.writeFloat(((Number) value).floatValue());
                break;
            case 20:
                protocol.writeBytes(value instanceof String ? ((String) value).getBytes(CodecCharsets.UTF8) : (byte[]) value);
                break;
            default:
                throw new HyperThriftException("Cannot write a value of type " + type.type);
        }
    }

    private void writeElements(TypeDescriptor elementType, Collection<?> elements) {
        for (Object element : elements) {
            writeValue(elementType, element);
        }
    }
}
