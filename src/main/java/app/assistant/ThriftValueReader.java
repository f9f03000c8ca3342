package app.assistant;
import com.facebook.hyperthrift.HyperThriftBase;
import com.facebook.hyperthrift.reflect.GeneratedHyperThriftClassLookup;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ThriftValueReader {

  public final TProtocolReader protocol;
  public final ThriftMetadata codecRegistry;
  public final GeneratedHyperThriftClassLookup lookup;
  /** How deep skip goes into the value of a field the struct's type does not know. */
  public static final int MAX_SKIP_DEPTH = 64;

  public ThriftValueReader(ThriftMetadata metadata, GeneratedHyperThriftClassLookup lookup, TProtocolReader protocol) {
    this.codecRegistry = metadata;
    this.lookup = lookup;
    this.protocol = protocol;
  }

  /** Reads one struct of the named type (see ThriftMetadata) from the protocol. */
  public static HyperThriftBase read(ThriftValueReader reader, String typeName) {
    return resolveStruct(reader, typeName);
  }

  /**
   * Reads a struct: each field the type knows goes to its position; the fields of a type without a
   * definition go by id to position id - 1, read as their wire types say; other fields are skipped.
   * The struct is an instance of the type's generated class.
   */
  public static HyperThriftBase resolveStruct(ThriftValueReader reader, String structName) {
    StructType type = reader.codecRegistry.structType(structName);
    Map<Integer, FieldDescriptor> fields = type == null ? Collections.emptyMap() : type.fieldsById;
    TProtocolReader proto = reader.protocol;
    proto.beginStructure(fields);
    List<Object> values = new ArrayList<>();
    while (true) {
      FieldHeader header = proto.readFieldHeader();
      if (header.type == 0) {
        break;
      }
      FieldDescriptor field = fields.get((int) header.id);
      if (field != null) {
        setAt(values, field.index, reader.readValue(field.valueMetaData, header.type));
      } else if (type == null && header.id > 0) {
        setAt(values, header.id - 1, reader.readWireValue(header.type));
      } else {
        skip(proto, header.type, MAX_SKIP_DEPTH);
      }
    }
    proto.endStructure();
    Object[] array = new Object[Math.max(type == null ? 0 : type.fieldCount(), values.size())];
    values.toArray(array);
    for (int i = values.size(); i < array.length; i++) {
      array[i] = null;
    }
    HyperThriftBase struct = reader.lookup.newInstance(structName);
    struct.initialize(structName, array);
    return struct;
  }

  private static void setAt(List<Object> values, int index, Object value) {
    while (values.size() <= index) {
      values.add(null);
    }
    values.set(index, value);
  }

  /** Reads a value by its wire type alone (for types without a definition). */
  private Object readWireValue(byte type) throws TException {
    switch (type) {
      case 2:
        return protocol.readBoolean();
      case 3:
        return protocol.readByte();
      case 4:
        return protocol.readDouble();
      case 6:
        return protocol.readShort();
      case 8:
        return readValue(new TypeDescriptor((byte) 8), type);
      case 10:
        return protocol.readLong();
      case 11:
        return protocol.readString();
      case 12:
        return resolveStruct(this, null);
      case 13: {
        MapHeader header = protocol.readMapHeader();
        Map map = ObjectFactories.newHashMapSized(0);
        for (int i = 0; header.size < 0 ? protocol.hasNextMapItem() : i < header.size; i++) {
          Object key = readWireValue(header.keyType);
          map.put(key, readWireValue(header.valueType));
        }
        protocol.skipMap();
        return map;
      }
      case 14: {
        SetHeader header = protocol.readTypeHeader();
        Set set = new HashSet<>();
        for (int i = 0; header.size < 0 ? protocol.hasNextSetItem() : i < header.size; i++) {
          set.add(readWireValue(header.elemType));
        }
        protocol.skipSet();
        return set;
      }
      case 15: {
        ListHeader header = protocol.readArrayHeader();
        List list = ObjectFactories.newArrayListSized(0);
        for (int i = 0; header.size < 0 ? protocol.hasNextListItem() : i < header.size; i++) {
          list.add(readWireValue(header.elemType));
        }
        protocol.skipList();
        return list;
      }
      case 19:
        return protocol.readFloat();
      default:
        throw new ThriftTypeMismatchException("Unknown wire type " + type);
    }
  }

  /**
   * Reads one value whose declared type is elemTd.type, but only when the wire type agrees; any
   * mismatch, including type 1 arriving on the wire, falls through to ThriftTypeMismatchException.
   * Declared type 1 consumes nothing and yields null.
   */
  private Object readValue(TypeDescriptor elemTd, byte actualType) throws TException {
    switch (elemTd.type) {
      case 1:
        return null;

      case 2:
        if (actualType == 2) {
          return protocol.readBoolean();
        }
        break;

      case 3:
        if (actualType == 3) {
          return protocol.readByte();
        }
        break;

      case 4:
        if (actualType == 4) {
          return protocol.readDouble();
        }
        break;

      case 6:
        if (actualType == 6) {
          return protocol.readShort();
        }
        break;

      case 8:
      case 16:
        // Type 16 is read as an integer from either wire type 8 or wire type 11.
        if (actualType == 8 || (elemTd.type == 16 && actualType == 11)) {
          int value;
          if (protocol instanceof DelegatingCodec) {
            // The reader class decides the integer encoding; skip() must dispatch the same way or
            // the stream position drifts.
            value = (int) ((DelegatingCodec) protocol).delegate.readLong();
          } else if (protocol instanceof ZigZagIntegerReader) {
            int raw = ZigZagIntegerReader.readVarint((ZigZagIntegerReader) protocol);
            // zigzag decoding
            value = -(raw & 1) ^ raw >>> 1;
          } else {
            value = (int) JsonCodec.readLongValue(protocol);
          }
          return value;
        }
        break;

      case 10:
        if (actualType == 10) {
          return protocol.readLong();
        }
        break;

      case 11:
        if (actualType == 11) {
          return protocol.readString();
        }
        break;

      case 12:
        if (actualType == 12) {
          return resolveStruct(this, elemTd.structName);
        }
        break;

      case 13:
        if (actualType == 13) {
          TProtocolReader reader = protocol;
          MapHeader mapMetadata = reader.readMapHeader();
          byte keyType = mapMetadata.keyType;
          // Missing key or value wire types are taken from the type descriptor.
          if (keyType == 0 || mapMetadata.valueType == 0) {
            byte valueType = mapMetadata.valueType;
            if (keyType == 0) {
              TypeDescriptor keyTd = elemTd.keyType;
              Preconditions.checkNotNull(keyTd);
              keyType = WireTypeMapper.toWireType(keyTd.type);
            }
            if (valueType == 0) {
              TypeDescriptor valueTd = elemTd.valueType;
              Preconditions.checkNotNull(valueTd);
              valueType = WireTypeMapper.toWireType(valueTd.type);
            }
            mapMetadata = new MapHeader(keyType, valueType, mapMetadata.size);
          }

          int km = mapMetadata.size;
          Map map = ObjectFactories.newHashMapSized(0);
          // A negative size means the length is not known upfront, so items are read until the
          // reader reports none left.
          for (int i = 0; km < 0 ? reader.hasNextMapItem() : i < km; i++) {
            byte ktype = mapMetadata.keyType;
            TypeDescriptor keyTd = elemTd.keyType;
            Preconditions.checkNotNull(keyTd);
            Object key = readValue(keyTd, ktype);
            byte vtype = mapMetadata.valueType;
            TypeDescriptor valueTd = elemTd.valueType;
            Preconditions.checkNotNull(valueTd);
            map.put(key, readValue(valueTd, vtype));
          }
          // Called after the items are read to close the map on the reader.
          reader.skipMap();
          return map;
        }
        break;

      case 14:
        if (actualType == 14) {
          TProtocolReader reader = protocol;
          SetHeader setMetadata = reader.readTypeHeader();
          // A header element type of 4 is replaced by the wire type of keyType when the descriptor
          // has one; otherwise 4 is kept.
          if (setMetadata.elemType == 4) {
            TypeDescriptor keyTd = elemTd.keyType;
            if (keyTd != null) {
              byte wireType = WireTypeMapper.toWireType(keyTd.type);
              setMetadata = new SetHeader(wireType, setMetadata.size);
            }
          }

          int n = setMetadata.size;
          // Duplicate elements collapse, so the result can be smaller than the header size.
          Set set = new HashSet<>();
          for (int i = 0; n < 0 ? reader.hasNextSetItem() : i < n; i++) {
            byte type = setMetadata.elemType;
            TypeDescriptor keyTd = elemTd.keyType;
            Preconditions.checkNotNull(keyTd);
            set.add(readValue(keyTd, type));
          }
          reader.skipSet();
          return set;
        }
        break;

      case 15:
        if (actualType == 15) {
          TProtocolReader reader = protocol;
          ListHeader listMetadata = reader.readArrayHeader();
          // Same element type 4 substitution as for sets.
          if (listMetadata.elemType == 4) {
            TypeDescriptor keyTd = elemTd.keyType;
            if (keyTd != null) {
              byte eByte = WireTypeMapper.toWireType(keyTd.type);
              listMetadata = new ListHeader(eByte, listMetadata.size);
            }
          }

          int n = listMetadata.size;
          List list = ObjectFactories.newArrayListSized(0);
          for (int i = 0; n < 0 ? reader.hasNextListItem() : i < n; i++) {
            byte type = listMetadata.elemType;
            TypeDescriptor keyTd = elemTd.keyType;
            Preconditions.checkNotNull(keyTd);
            list.add(readValue(keyTd, type));
          }
          reader.skipList();
          return list;
        }
        break;

      case 19:
        if (actualType == 19) {
          return protocol.readFloat();
        }
        break;

      case 20:
        // Declared type 20 is carried on wire type 11 and returned as bytes.
        if (actualType == 11) {
          return protocol.readBytes();
        }
        break;

      default:
        break;
    }
    throw new ThriftTypeMismatchException("Expected " + elemTd.type + "; got " + actualType);
  }

  /**
   * Consumes one value of the given wire type without building it. Each nested level costs one
   * unit of maxDepth, so skipping a struct with maxDepth 1 throws as soon as it has a field.
   */
  public static void skip(TProtocolReader proto, byte type, int maxDepth)
      throws TException {

    if (maxDepth <= 0) {
      throw new SkipDepthExceededException("Maximum skip depth exceeded");
    }

    switch (type) {
      case 2:
        proto.readBoolean();
        break;
      case 3:
        proto.readByte();
        break;
      case 4:
        proto.readDouble();
        break;
      case 6:
        proto.readShort();
        break;
      case 8:
        if (proto instanceof DelegatingCodec) {
          ((DelegatingCodec) proto).delegate.readLong();
        } else if (proto instanceof ZigZagIntegerReader) {
          ZigZagIntegerReader.readVarint((ZigZagIntegerReader) proto);
        } else {
          JsonCodec.readLongValue(proto);
        }
        break;
      case 19:
        proto.readFloat();
        break;
      case 10:
        proto.readLong();
        break;
      case 11:
        // Don't try to decode the string, just skip it.
        proto.skipValue();
        break;
      case 12:
        proto.beginStructure(Collections.emptyMap());
        while (true) {
          FieldHeader field = proto.readFieldHeader();
          // Field type 0 ends the struct.
          if (field.type == 0) {
            break;
          }
          skip(proto, field.type, maxDepth - 1);
        }
        proto.endStructure();
        break;
      case 13:
        MapHeader map = proto.readMapHeader();
        // A negative size reads items until the reader reports none left, as in readValue.
        for (int i = 0; ((map.size >= 0) ? (i < map.size) : proto.hasNextMapItem()); i++) {
          skip(proto, map.keyType, maxDepth - 1);
          skip(proto, map.valueType, maxDepth - 1);
        }
        proto.skipMap();
        break;
      case 14:
        SetHeader set = proto.readTypeHeader();
        for (int i = 0; ((set.size >= 0) ? (i < set.size) : proto.hasNextSetItem()); i++) {
          skip(proto, set.elemType, maxDepth - 1);
        }
        proto.skipSet();
        break;
      case 15:
        ListHeader list = proto.readArrayHeader();
        for (int i = 0; ((list.size >= 0) ? (i < list.size) : proto.hasNextListItem()); i++) {
          skip(proto, list.elemType, maxDepth - 1);
        }
        proto.skipList();
        break;
      default:
        throw CodecException.create(
            "Invalid type encountered during skipping: " + type);
    }
  }
}
