package app.assistant;
import com.facebook.hyperthrift.reflect.GeneratedHyperThriftClassLookup;
import com.google.common.base.Preconditions;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ThriftValueReader {

  public final TProtocolReader protocol;
  public final CodecRegistry codecRegistry;
  public final GeneratedHyperThriftClassLookup lookup;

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
          if (protocol instanceof CompactIntegerReader) {
            // The reader class decides the integer encoding; skip() must dispatch the same way or
            // the stream position drifts.
            value = (int) IntegerReader.readInteger(((CompactIntegerReader) protocol).delegate);
          } else if (protocol instanceof ZigZagIntegerReader) {
            int raw = ZigZagIntegerReader.readZigZag((ZigZagIntegerReader) protocol);
            // zigzag decoding
            value = -(raw & 1) ^ raw >>> 1;
          } else {
            value = (int) IntegerReader.readInteger((IntegerReader) protocol);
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
          MapMetadata mapMetadata = reader.readMapHeader();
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
            mapMetadata = new MapMetadata(keyType, valueType, mapMetadata.size);
          }

          int km = mapMetadata.size;
          Map map = CollectionFactory.newMap(0);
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
          SetMetadata setMetadata = reader.readTypeHeader();
          // A header element type of 4 is replaced by the wire type of keyType when the descriptor
          // has one; otherwise 4 is kept.
          if (setMetadata.elemType == 4) {
            TypeDescriptor keyTd = elemTd.keyType;
            if (keyTd != null) {
              byte wireType = WireTypeMapper.toWireType(keyTd.type);
              setMetadata = new SetMetadata(wireType, setMetadata.size);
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
          ListMetadata listMetadata = reader.readArrayHeader();
          // Same element type 4 substitution as for sets.
          if (listMetadata.elemType == 4) {
            TypeDescriptor keyTd = elemTd.keyType;
            if (keyTd != null) {
              byte eByte = WireTypeMapper.toWireType(keyTd.type);
              listMetadata = new ListMetadata(eByte, listMetadata.size);
            }
          }

          int n = listMetadata.size;
          List list = CollectionFactory.newList(0);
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
        if (proto instanceof CompactIntegerReader) {
          IntegerReader.readInteger(((CompactIntegerReader) proto).delegate);
        } else if (proto instanceof ZigZagIntegerReader) {
          ZigZagIntegerReader.readZigZag((ZigZagIntegerReader) proto);
        } else {
          IntegerReader.readInteger((IntegerReader) proto);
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
        proto.skipString();
        break;
      case 12:
        proto.beginStructure(Collections.emptyMap());
        while (true) {
          FieldMetadata field = proto.readFieldHeader();
          // Field type 0 ends the struct.
          if (field.type == 0) {
            break;
          }
          skip(proto, field.type, maxDepth - 1);
        }
        proto.endStructure();
        break;
      case 13:
        MapMetadata map = proto.readMapHeader();
        // A negative size reads items until the reader reports none left, as in readValue.
        for (int i = 0; ((map.size >= 0) ? (i < map.size) : proto.hasNextMapItem()); i++) {
          skip(proto, map.keyType, maxDepth - 1);
          skip(proto, map.valueType, maxDepth - 1);
        }
        proto.skipMap();
        break;
      case 14:
        SetMetadata set = proto.readTypeHeader();
        for (int i = 0; ((set.size >= 0) ? (i < set.size) : proto.hasNextSetItem()); i++) {
          skip(proto, set.elemType, maxDepth - 1);
        }
        proto.skipSet();
        break;
      case 15:
        ListMetadata list = proto.readArrayHeader();
        for (int i = 0; ((list.size >= 0) ? (i < list.size) : proto.hasNextListItem()); i++) {
          skip(proto, list.elemType, maxDepth - 1);
        }
        proto.skipList();
        break;
      default:
        throw ThriftExceptions.of(
            "Invalid type encountered during skipping: " + type);
    }
  }
}
