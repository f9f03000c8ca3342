/*
 * Reads and writes structured values in one of two encodings, chosen by the instance's runtime
 * class. A DelegatingCodec forwards each instance method to its delegate. A ZigZagIntegerReader
 * uses a binary form built from zigzag varints, packed type nibbles and field-id deltas. Anything
 * else is cast to JsonCodec and handled as JSON text. The binary branches carry lastFieldId, a
 * stack of saved ids and a pending boolean between calls, so structure begin and end calls must
 * nest. The JSON branches push a reader or writer state for each opened container, which the
 * matching skip, end or close call pops.
 */
package app.assistant;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class TProtocolReader {
  /**
   * Byte source and sink for both encodings: the varint branches read raw bytes from it and write
   * encoded bytes to it, and the JSON writers emit brackets and literals into it directly.
   */
  public BinaryOutputProtocol buffer;

  /**
   * Opens a JSON array on the read side and reports its element type. The enclosing state's
   * prepareRead runs and the opening bracket goes to writeRaw before that state is pushed and a
   * FramedState is installed, so the elements are read under the array's state. The type comes
   * from JsonCodec.typeOf on the peeked first byte of the first element, which is not consumed.
   * The argument is cast to JsonCodec, so any other object throws ClassCastException. Each call
   * must be paired with restoreState and the closing bracket, which skipList and skipSet do.
   */
  public static byte readFramedByte(Object protocol) {
    JsonCodec json = (JsonCodec) protocol;
    json.readerState.prepareRead();

    JsonCodec.writeRaw(json, JsonCodec.ARRAY_OPEN);

    FramedState framedState = new FramedState(json);
    json.readerStack.push(json.readerState);
    json.readerState = framedState;

    return JsonCodec.typeOf(PeekBuffer.peekByte(json.peekBuffer));
  }

  /**
   * Closes the innermost container opened by readFramedByte, readMapHeader or beginStructure. The
   * closing marker goes to writeRaw while the container's own state is still current, and then the
   * state saved at open time is popped back, so opens and closes must pair one to one.
   */
  public static void restoreState(JsonCodec json, byte[] stateMarker) {
    JsonCodec.writeRaw(json, stateMarker);
    json.readerState = json.readerStack.pop();
  }

  /**
   * Binary branch: one raw byte through the shared scratch array, not varint-encoded. JSON branch:
   * the number is parsed as a long and narrowed, so 300 comes back as 44, its low byte 0x2C.
   */
  public final byte readByte() {
    if (this instanceof DelegatingCodec) return ((DelegatingCodec) this).delegate.readByte();
    if (this instanceof ZigZagIntegerReader) {
      ZigZagIntegerReader zigzagInteger = (ZigZagIntegerReader) this;
      TransportSink sink = BinaryOutputProtocol.EMPTY_SINK;

      zigzagInteger.buffer.read(1, zigzagInteger.scratch);

      return zigzagInteger.scratch[0];
    }

    return (byte) JsonCodec.readLongValue((JsonCodec) this);
  }

  public final double readDouble() {
    if (this instanceof DelegatingCodec) {
      return ((DelegatingCodec) this).delegate.readDouble();
    }
    if (this instanceof ZigZagIntegerReader) {
      ZigZagIntegerReader zigzagInteger = (ZigZagIntegerReader) this;

      zigzagInteger.buffer.read(8, zigzagInteger.scratch);

      // Reassembles eight bytes big-endian with scratch[0] highest: 1.0 arrives as 3F F0 followed
      // by six zero bytes, giving bits 0x3FF0000000000000. The & 0xFFL masks stop a negative byte
      // from sign-extending into the upper bits.
      return Double.longBitsToDouble(
          ((zigzagInteger.scratch[0] & 0xFFL) << 56)
              | ((zigzagInteger.scratch[1] & 0xFFL) << 48)
              | ((zigzagInteger.scratch[2] & 0xFFL) << 40)
              | ((zigzagInteger.scratch[3] & 0xFFL) << 32)
              | ((zigzagInteger.scratch[4] & 0xFFL) << 24)
              | ((zigzagInteger.scratch[5] & 0xFFL) << 16)
              | ((zigzagInteger.scratch[6] & 0xFFL) << 8)
              | ((zigzagInteger.scratch[7] & 0xFFL)));
    }

    JsonCodec json = (JsonCodec) this;
    json.readerState.prepareRead();

    PeekBuffer peekBuffer = json.peekBuffer;
    // A leading quote means the number was written as a JSON string. It is kept only if the
    // current reader state is quoted, or if the value is NaN or infinite, which a bare JSON number
    // cannot spell. A quoted "1.5" outside a quoted state is rejected.
    if (PeekBuffer.peekByte(peekBuffer) == JsonCodec.QUOTE[0]) {
      ByteArrayOutputStream baos = JsonCodec.readStringBytes(json);
      double doubleVal;
      try {
        // toString(String) declares UnsupportedEncodingException, hence the wrap into
        // HyperThriftException; a malformed number from valueOf is wrapped the same way.
        String s = baos.toString(StandardCharsets.UTF_8.name());
        doubleVal = Double.valueOf(s);
      } catch (Exception e) {
        throw new HyperThriftException(e);
      }

      if (json.readerState.isQuoted()
          || Double.isNaN(doubleVal)
          || Double.isInfinite(doubleVal)) {
        return doubleVal;
      } else {
        throw CodecException.create("Numeric data unexpectedly quoted");
      }
    }

    // not quoted
    if (json.readerState.isQuoted()) {
      JsonCodec.writeRaw(json, JsonCodec.QUOTE);
    }
    try {
      // Bare number text; a NumberFormatException from the parse becomes a CodecException, unlike
      // the quoted path above.
      return Double.valueOf(JsonCodec.readNumberText(json));
    } catch (NumberFormatException e) {
      throw CodecException.create("Bad data encounted in numeric data");
    }
  }

  public final float readFloat() {
    if (this instanceof DelegatingCodec) {
      return ((DelegatingCodec) this).delegate.readFloat();
    }
    if (this instanceof ZigZagIntegerReader) {
      ZigZagIntegerReader zigzagInteger = (ZigZagIntegerReader) this;

      zigzagInteger.buffer.read(4, zigzagInteger.scratch);

      // Same big-endian layout as readDouble over four bytes, so 1.0f arrives as 3F 80 00 00.
      return Float.intBitsToFloat(
          ((zigzagInteger.scratch[0] & 0xFF) << 24)
              | ((zigzagInteger.scratch[1] & 0xFF) << 16)
              | ((zigzagInteger.scratch[2] & 0xFF) << 8)
              | ((zigzagInteger.scratch[3] & 0xFF)));
    }

    JsonCodec json = (JsonCodec) this;
    json.readerState.prepareRead();

    PeekBuffer peekBuffer = json.peekBuffer;
    if (PeekBuffer.peekByte(peekBuffer) == JsonCodec.QUOTE[0]) {
      ByteArrayOutputStream baos = JsonCodec.readStringBytes(json);

      float floatVal;
      String s;
      try {
        s = baos.toString(StandardCharsets.UTF_8.name());
      } catch (Exception e) {
        throw new HyperThriftException(e);
      }
      floatVal = Float.valueOf(s);

      // Same acceptance rule as readDouble: the quoted form is allowed only inside a quoted state
      // or for NaN and the infinities.
      if (json.readerState.isQuoted()
          || Float.isNaN(floatVal)
          || Float.isInfinite(floatVal)) {
        return floatVal;
      } else {
        throw CodecException.create("Numeric data unexpectedly quoted");
      }
    }

    // not quoted
    if (json.readerState.isQuoted()) {
      JsonCodec.writeRaw(json, JsonCodec.QUOTE);
    }
    try {
      return Float.valueOf(JsonCodec.readNumberText(json));
    } catch (NumberFormatException e) {
      throw CodecException.create("Bad data encounted in numeric data");
    }
  }

  public final long readLong() {
    if (this instanceof DelegatingCodec) {
      return ((DelegatingCodec) this).delegate.readLong();
    }
    if (this instanceof ZigZagIntegerReader) {
      TransportSink sink = BinaryOutputProtocol.EMPTY_SINK;
      long value = 0;
      // Each byte gives its low seven bits at the next seven-bit offset, and a clear top bit ends
      // the value. The bytes 96 01 give 0x16 plus 1 shifted by 7, that is 22 + 128 = 150, which is
      // then zigzag-decoded. readByte here reads one raw byte per step.
      for (int offset = 0; true; offset += 7) {
        byte next = readByte();
        value |= (long) (next & 0x7f) << offset;
        if ((next & 0x80) != 0x80) break;
      }
      return MiscUtils.zigZagDecode(value);
    }

    return JsonCodec.readLongValue((JsonCodec) this);
  }

  public final FieldHeader readFieldHeader() {
    if (this instanceof DelegatingCodec) return ((DelegatingCodec) this).delegate.readFieldHeader();
    if (this instanceof ZigZagIntegerReader) {
      ZigZagIntegerReader zigzagInteger = (ZigZagIntegerReader) this;

      // The header byte holds the id delta in its high nibble and the type code in its low nibble,
      // and 0 is the stop marker. With lastFieldId 3, byte 0x25 gives delta 2 and id 5. A zero
      // high nibble means the full id follows as a zigzag varint, read by readShort.
      byte type = readByte();

      if (type == 0) return ZigZagIntegerReader.STOP_FIELD;

      short delta = (short) ((type & 0xf0) >> 4);
      short id = delta == 0 ? readShort() : (short) (zigzagInteger.lastFieldId + delta);
      FieldHeader field = new FieldHeader("", ZigZagIntegerReader.compactToType((byte) (type & 0x0f)), id);

      // Type codes 1 and 2 are boolean fields whose value is carried in the header itself (1 true,
      // 2 false). The value is parked in boolValue for the next readBoolean rather than read from
      // the stream.
      if ((type & 0xf) == 1 || (type & 0xf) == 2)
        zigzagInteger.boolValue = (type & 0xf) == 1 ? true : false;

      // Kept so the next header's delta is counted from this field; beginStructure and
      // endStructure save and restore it across nested structures.
      zigzagInteger.lastFieldId = field.id;
      return field;
    }

    JsonCodec json = (JsonCodec) this;
    PeekBuffer peekbuf = json.peekBuffer;
    // A closing brace ends the object, so a stop header (type 0, id 0) is returned without
    // consuming the brace and before prepareRead runs; endStructure handles the brace later.
    if (PeekBuffer.peekByte(peekbuf) == JsonCodec.OBJECT_CLOSE[0]) {
      return new FieldHeader("", (byte) 0, (short)0);
    }
    json.readerState.prepareRead();

    try {
      String name = JsonCodec.readStringBytes(json)
          .toString(StandardCharsets.UTF_8.name());

      // Maps the JSON key back to its numeric id through the table that beginStructure built for
      // the current structure.
      Integer id = ArrayLists.integerFromMap(name, json.structDef.nameToId);

      if (id == null) {
        // Unknown field; read ahead to the actual value so we get the proper type information.

        if (!peekbuf.cached) {
          // Fills the look-ahead once so the first byte of the value sits in peekbuf.bytes[0]; the
          // cached flag keeps later calls from filling again while it holds.
          PeekBuffer.peekByte(peekbuf);
          PeekBuffer.fill(peekbuf, peekbuf.bytes, true);
          peekbuf.cached = true;
        }

        byte valueType = JsonCodec.typeOf(peekbuf.bytes[0]);
        // Unknown fields come back with their key, id 0 and a type taken from the value's first
        // byte.
        return new FieldHeader(name, valueType, (short) 0);
      } else {
        // Known fields return the shared FieldHeader built in beginStructure, whose type comes
        // from the field's metadata rather than from the JSON text.
        return json.structDef.idToField.get(id);
      }
    } catch (Exception e) {
      throw new HyperThriftException(e);
    }
  }

  public final ListHeader readArrayHeader() {
    if (this instanceof DelegatingCodec) return ((DelegatingCodec) this).delegate.readArrayHeader();
    if (this instanceof ZigZagIntegerReader) {
      ZigZagIntegerReader zigzagInteger = (ZigZagIntegerReader) this;
      // The high nibble holds element counts from 0 to 14; 15 means the real count follows as a
      // varint. So 0x38 reads as three elements, while a nibble of 0xF triggers the varint read.
      // The element type is pushed for the reads that follow.
      byte sizeAndType = readByte();
      int size = (sizeAndType >> 4) & 0x0f;
      if (size == 15) size = ZigZagIntegerReader.readVarint(zigzagInteger);
      ZigZagIntegerReader.checkSize(zigzagInteger, size);
      byte type = ZigZagIntegerReader.compactToType(sizeAndType);
      zigzagInteger.pushType(type);
      TransportSink sink = BinaryOutputProtocol.EMPTY_SINK;
      return new ListHeader(type, size);
    }

    // JSON arrays carry no count, so size is -1 and callers loop on hasNextListItem until the
    // closing bracket.
    byte type = readFramedByte(this);
    int size = -1;
    return new ListHeader(type, size);
  }

  public final MapHeader readMapHeader() {
    if (this instanceof DelegatingCodec) return ((DelegatingCodec) this).delegate.readMapHeader();
    if (this instanceof ZigZagIntegerReader) {
      ZigZagIntegerReader zigzagInteger = (ZigZagIntegerReader) this;
      // Binary maps start with a varint count. The key/value type byte follows only when the count
      // is non-zero, which matches writeMapHeader writing a single 0 byte for an empty map. For a
      // non-empty map, the byte 0x58 gives key code 5 and value code 8; each is mapped through
      // compactToType and pushed.
      int size = ZigZagIntegerReader.readVarint(zigzagInteger);

      ZigZagIntegerReader.checkSize(zigzagInteger, size);

      byte keyAndValueType = size == 0 ? 0 : readByte();
      byte keyType = ZigZagIntegerReader.compactToType((byte) (keyAndValueType >> 4));
      byte valueType = ZigZagIntegerReader.compactToType((byte) (keyAndValueType & 0xf));

      if (size > 0) {
        zigzagInteger.pushType(keyType);
        zigzagInteger.pushType(valueType);
        TransportSink sink = BinaryOutputProtocol.EMPTY_SINK;
      }

      return new MapHeader(keyType, valueType, size);
    }

    // JSON maps run prepareRead, then the opening brace, then push a MapStartState over the
    // enclosing state. The key type comes from the first peeked byte, the value type is left 0 and
    // the size is -1, so iteration runs on hasNextMapItem.
    JsonCodec json = (JsonCodec) this;
    json.readerState.prepareRead();

    JsonCodec.writeRaw(json, JsonCodec.OBJECT_OPEN);

    byte type;
    int size = -1;

    MapStartState mapState = new MapStartState(json);
    json.readerStack.push(json.readerState);
    json.readerState = mapState;

    PeekBuffer peekBuffer = json.peekBuffer;
    type = JsonCodec.typeOf(PeekBuffer.peekByte(peekBuffer));

    return new MapHeader(type, (byte) 0, size);
  }

  /**
   * Sets share the list layout in both encodings. The binary branch reuses readArrayHeader,
   * including its type push. JSON opens an array with readFramedByte and reports size -1.
   */
  public final SetHeader readTypeHeader() {
    if (this instanceof DelegatingCodec) return ((DelegatingCodec) this).delegate.readTypeHeader();

    byte type;
    int size = -1;

    if (this instanceof ZigZagIntegerReader) {
      ListHeader listHeader = readArrayHeader();
      type = listHeader.elemType;
      size=listHeader.size;
    } else type = readFramedByte(this);

    return new SetHeader(type, size);
  }

  public final Structure beginStructure(Map<Integer, FieldDescriptor> fieldDescriptors) {
    if (this instanceof DelegatingCodec)
      return ((DelegatingCodec) this).delegate.beginStructure(fieldDescriptors);

    if (this instanceof ZigZagIntegerReader) {
      ZigZagIntegerReader zigzagInteger = (ZigZagIntegerReader) this;
      // Saves the enclosing structure's last field id and restarts deltas from 0 for this
      // structure's first field. endStructure pops the saved id back, so begin and end calls must
      // pair.
      zigzagInteger.stack.push(zigzagInteger.lastFieldId);
      zigzagInteger.lastFieldId = 0;
      return ZigZagIntegerReader.EMPTY_STRUCTURE;
    }

    JsonCodec json = (JsonCodec) this;
    // The outer structure's name table is stacked so endStructure can restore it when this nested
    // one ends. A null outer definition is not stacked, and endStructure falls back to null on an
    // empty stack.
    StructDefinition previousDef = json.structDef;
    if (previousDef != null) {
      json.structStack.push(previousDef);
    }
    // Builds both directions of the field table. One maps key name to id for readFieldHeader
    // lookups. The other maps id to a FieldHeader typed with the wire type of the field's
    // metadata. A repeated field name keeps the last id iterated.
    HashMap<String, Integer> nameToId =
        ObjectFactories.newHashMapSized(fieldDescriptors.size());
    HashMap<Integer, FieldHeader> idToField =
        ObjectFactories.newHashMapSized(fieldDescriptors.size());

    Iterator<Map.Entry<Integer, FieldDescriptor>> entries = BoolOps.iteratorOf(fieldDescriptors);
    while (entries.hasNext()) {
      Map.Entry<Integer, FieldDescriptor> e = MiscUtils.nextEntry(entries);
      Integer fieldId = e.getKey();
      FieldDescriptor desc = e.getValue();
      String name = desc.fieldName;
      nameToId.put(name, fieldId);
      FieldHeader field = new FieldHeader(name, WireTypeMapper.toWireType(desc.valueMetaData.type), (short) (int) fieldId);
      idToField.put(fieldId, field);
    }
    json.structDef = new StructDefinition(json, nameToId, idToField);

    // We lie to the rest of the processing engine, pretending that it is just a map.
    json.readerState.prepareRead();

    JsonCodec.writeRaw(json, JsonCodec.OBJECT_OPEN);

    MapStartState mapState = new MapStartState(json);
    json.readerStack.push(json.readerState);
    json.readerState = mapState;

    return JsonCodec.EMPTY_STRUCTURE;
  }

  public final String readString() {
    if (this instanceof DelegatingCodec) {
      return ((DelegatingCodec) this).delegate.readString();
    }
    if (this instanceof ZigZagIntegerReader) {
      ZigZagIntegerReader zigzagInteger = (ZigZagIntegerReader) this;
      // Binary strings are a varint byte length followed by UTF-8 bytes; a zero length returns ""
      // without touching the buffer.
      int size = ZigZagIntegerReader.readVarint(zigzagInteger);
      ZigZagIntegerReader.checkLength(zigzagInteger, size);
      if (size == 0) return "";

      TransportSink sink = BinaryOutputProtocol.EMPTY_SINK;
      final String s;
      if (size > -1) {
        byte[] buf = new byte[size];
        zigzagInteger.buffer.read(size, buf);
        s = new String(buf, CodecCharsets.UTF8);
      } else {
        s = new String(null, 0, size, CodecCharsets.UTF8);
      }
      return s;
    }

    JsonCodec json = (JsonCodec) this;
    json.readerState.prepareRead();

    try {
      // The JSON string body is collected by readStringBytes and decoded as UTF-8; the checked
      // encoding exception from toString(String) is wrapped in HyperThriftException.
      return JsonCodec.readStringBytes(json).toString(StandardCharsets.UTF_8.name());
    } catch (Exception e) {
      throw new HyperThriftException(e);
    }
  }

  public final short readShort() {
    if (this instanceof DelegatingCodec) return ((DelegatingCodec) this).delegate.readShort();
    if (this instanceof ZigZagIntegerReader) {
      ZigZagIntegerReader zigzagInteger = (ZigZagIntegerReader) this;
      // Inline zigzag decode, where the low bit is the sign: varint 3 gives 1 ^ -1 = -2, and 4
      // gives 2 ^ 0 = 2. The cast keeps only 16 bits, so a decoded 70000 becomes 4464.
      int i = ZigZagIntegerReader.readVarint(zigzagInteger);
      return (short) ((i >>> 1) ^ -(i & 1));
    }

    // JSON shorts are parsed as longs and narrowed the same way.
    return (short) JsonCodec.readLongValue((JsonCodec) this);
  }

  /**
   * JSON closes the array opened by readArrayHeader or readTypeHeader. The binary branch does
   * nothing, since its lists are counted by their header.
   */
  public final void skipList() {
    if (this instanceof DelegatingCodec) ((DelegatingCodec) this).delegate.skipList();
    else if (this instanceof ZigZagIntegerReader) {
    } else restoreState((JsonCodec) this, JsonCodec.ARRAY_CLOSE);
  }

  /**
   * JSON closes the object opened by readMapHeader; binary maps are counted and need no end step.
   */
  public final void skipMap() {
    if (this instanceof DelegatingCodec) ((DelegatingCodec) this).delegate.skipMap();
    else if (this instanceof ZigZagIntegerReader) {
    } else restoreState((JsonCodec) this, JsonCodec.OBJECT_CLOSE);
  }

  public final void skipSet() {
    if (this instanceof DelegatingCodec) ((DelegatingCodec) this).delegate.skipSet();
    else if (this instanceof ZigZagIntegerReader) {
    } else restoreState((JsonCodec) this, JsonCodec.ARRAY_CLOSE);
  }

  public final void endStructure() {
    if (this instanceof DelegatingCodec) ((DelegatingCodec) this).delegate.endStructure();
    else if (this instanceof ZigZagIntegerReader) {
      ZigZagIntegerReader zigzagInteger = (ZigZagIntegerReader) this;
      // Restores the enclosing structure's last field id saved by beginStructure, reading the top
      // slot and then decrementing top.
      zigzagInteger.lastFieldId =
          zigzagInteger.stack.values[zigzagInteger.stack.top--];
    } else {
      JsonCodec json = (JsonCodec) this;
      // Restores the enclosing structure's name table before the closing brace is handled.
      json.structDef = json.structStack.isEmpty() ? null : json.structStack.pop();

      restoreState(json, JsonCodec.OBJECT_CLOSE);
    }
  }

  /**
   * JSON codecs consume one string value. The binary branch consumes a varint length and that many
   * bytes.
   */
  public final void skipValue() {
    if (this instanceof DelegatingCodec) ((DelegatingCodec) this).delegate.skipValue();
    else if (this instanceof JsonCodec) readString();
    else readBytes();
  }

  public final void writeNull() {
    if (this instanceof DelegatingCodec) {
      ((DelegatingCodec) this).delegate.writeNull();
      return;
    }
    if (this instanceof ZigZagIntegerReader) {
      // A zero byte in the binary stream is what readFieldHeader reads as the stop marker.
      ZigZagIntegerReader.writeRawByte((ZigZagIntegerReader) this, (byte) 0);
    }

    // In json, do nothing.
  }

  public final void closeList() {
    if (this instanceof DelegatingCodec) ((DelegatingCodec) this).delegate.closeList();
    else if (this instanceof ZigZagIntegerReader) {
    } else {
      JsonCodec json = (JsonCodec) this;
      // Writer side: pops the state pushed by writeListHeader and writes the closing bracket.
      json.writerState = json.writerStack.pop();
      json.buffer.write(1, JsonCodec.ARRAY_CLOSE);
    }
  }

  public final void closeMap() {
    if (this instanceof DelegatingCodec) ((DelegatingCodec) this).delegate.closeMap();
    else if (this instanceof ZigZagIntegerReader) {
    } else {
      JsonCodec json = (JsonCodec) this;
      json.writerState = json.writerStack.pop();
      json.buffer.write(1, JsonCodec.OBJECT_CLOSE);
    }
  }

  public final void closeSet() {
    if (this instanceof DelegatingCodec) ((DelegatingCodec) this).delegate.closeSet();
    else if (this instanceof ZigZagIntegerReader) {
    } else {
      JsonCodec json = (JsonCodec) this;
      json.writerState = json.writerStack.pop();
      json.buffer.write(1, JsonCodec.ARRAY_CLOSE);
    }
  }

  public final void closeStructure() {
    if (this instanceof DelegatingCodec) ((DelegatingCodec) this).delegate.closeStructure();
    else if (this instanceof ZigZagIntegerReader) {
      ZigZagIntegerReader zigzagInteger = (ZigZagIntegerReader) this;
      // Restores the last field id that writeStructure saved for the enclosing structure.
      zigzagInteger.lastFieldId =
          zigzagInteger.stack.values[zigzagInteger.stack.top--];
    } else {
      JsonCodec json = (JsonCodec) this;
      json.writerState = json.writerStack.pop();
      json.buffer.write(1, JsonCodec.OBJECT_CLOSE);
    }
  }

  public final void writeByte(byte b) {
    if (this instanceof DelegatingCodec) ((DelegatingCodec) this).delegate.writeByte(b);
    else if (this instanceof ZigZagIntegerReader) {
      ZigZagIntegerReader.writeRawByte((ZigZagIntegerReader) this, b);
    } else writeInt(b);
  }

  public final void writeDouble(double dub) {
    if (this instanceof DelegatingCodec) {
      ((DelegatingCodec) this).delegate.writeDouble(dub);
      return;
    }
    if (this instanceof ZigZagIntegerReader) {
      ZigZagIntegerReader zigzagInteger = (ZigZagIntegerReader) this;

      long longBits = Double.doubleToLongBits(dub);

      // Big-endian, highest byte first, mirroring readDouble: -2.0, with bits 0xC000000000000000,
      // goes out as C0 followed by seven zero bytes.
      zigzagInteger.scratch[0] = (byte) ((longBits >> 56) & 0xff);
      zigzagInteger.scratch[1] = (byte) ((longBits >> 48) & 0xff);
      zigzagInteger.scratch[2] = (byte) ((longBits >> 40) & 0xff);
      zigzagInteger.scratch[3] = (byte) ((longBits >> 32) & 0xff);
      zigzagInteger.scratch[4] = (byte) ((longBits >> 24) & 0xff);
      zigzagInteger.scratch[5] = (byte) ((longBits >> 16) & 0xff);
      zigzagInteger.scratch[6] = (byte) ((longBits >> 8) & 0xff);
      zigzagInteger.scratch[7] = (byte) ((longBits) & 0xff);

      zigzagInteger.buffer.write(8, zigzagInteger.scratch);
      return;
    }

    JsonCodec json = (JsonCodec) this;
    // JSON object keys must be strings, so a number written where the map expects a key is quoted
    // through writeString; writeDouble(1.5) as a key gives "1.5". Otherwise it goes out bare after
    // prepareWrite.
    if (json.writerState instanceof MapState
        && ((MapState) json.writerState).isKey) {
      json.writeString(Double.toString(dub));
    } else {
      json.writerState.prepareWrite();
      JsonCodec.writeText(json, Double.toString(dub));
    }
  }

  public final void writeFloat(float flt) {
    if (this instanceof DelegatingCodec) {
      ((DelegatingCodec) this).delegate.writeFloat(flt);
      return;
    }
    if (this instanceof ZigZagIntegerReader) {
      ZigZagIntegerReader zigzagInteger = (ZigZagIntegerReader) this;

      int intBits = Float.floatToIntBits(flt);

      zigzagInteger.scratch[0] = (byte) ((intBits >> 24) & 0xff);
      zigzagInteger.scratch[1] = (byte) ((intBits >> 16) & 0xff);
      zigzagInteger.scratch[2] = (byte) ((intBits >> 8) & 0xff);
      zigzagInteger.scratch[3] = (byte) ((intBits) & 0xff);

      zigzagInteger.buffer.write(4, zigzagInteger.scratch);
      return;
    }

    JsonCodec json = (JsonCodec) this;
    if (json.writerState instanceof MapState
        && ((MapState) json.writerState).isKey) {
      json.writeString(Float.toString(flt));
    } else {
      json.writerState.prepareWrite();
      JsonCodec.writeText(json, Float.toString(flt));
    }
  }

  public final void writeInt(int iVal) {
    if (this instanceof DelegatingCodec) {
      ((DelegatingCodec) this).delegate.writeInt(iVal);
      return;
    }
    if (this instanceof ZigZagIntegerReader) {
      // Zigzag first, then varint, so small negative values stay short on the wire.
      int value = ObjectFactories.zigzagEncode(iVal);
      ZigZagIntegerReader.writeVarint((ZigZagIntegerReader) this, value);
      return;
    }

    JsonCodec json = (JsonCodec) this;
    // writeInt(42) produces "42" in key position and 42 in value position.
    if (json.writerState instanceof MapState
        && ((MapState) json.writerState).isKey) {
      json.writeString(Integer.toString(iVal));
    } else {
      json.writerState.prepareWrite();
      JsonCodec.writeText(json, Integer.toString(iVal));
    }
  }

  public final void writeLong(long longVal) {
    if (this instanceof DelegatingCodec) {
      ((DelegatingCodec) this).delegate.writeLong(longVal);
      return;
    }
    if (this instanceof ZigZagIntegerReader) {
      ZigZagIntegerReader zigzagInteger = (ZigZagIntegerReader) this;
      int i = 0;
      // Emits the zigzag value seven bits at a time, low bits first, with 0x80 set on every byte
      // but the last. An encoded 150 goes out as 0x96 then 0x01: the first pass stores (150 &
      // 0x7f) | 0x80, the shift leaves 1, and the second pass stores 1 and writes i = 2 bytes.
      // scratch needs room for up to ten bytes, since 64 bits at seven per byte take ten.
      for (long value = MiscUtils.zigZagEncode(longVal); true; value >>>= 7, ++i) {
        if ((value & ~0x7fL) == 0) {
          zigzagInteger.scratch[i++] = (byte) value;
          zigzagInteger.buffer.write(i, zigzagInteger.scratch);
          return;
        }
        zigzagInteger.scratch[i] = (byte) ((value & 0x7f) | 0x80);
      }
    }

    JsonCodec json = (JsonCodec) this;
    if (json.writerState instanceof MapState
        && ((MapState) json.writerState).isKey) {
      json.writeString(Long.toString(longVal));
    } else {
      json.writerState.prepareWrite();
      JsonCodec.writeText(json, Long.toString(longVal));
    }
  }

  public final void writeFieldHeader(FieldHeader fieldHeader) {
    if (this instanceof DelegatingCodec) {
      ((DelegatingCodec) this).delegate.writeFieldHeader(fieldHeader);
      return;
    }
    if (this instanceof ZigZagIntegerReader) {
      ZigZagIntegerReader zigzagInteger = (ZigZagIntegerReader) this;
      byte field = fieldHeader.type;

      // Boolean fields (type 2) write nothing yet. The header is parked in lastField so
      // writeBoolean can pack the value into the header byte.
      if (field == 2) {
        zigzagInteger.lastField = fieldHeader;
        return;
      }

      byte h = ZigZagIntegerReader.COMPACT_TYPES[field];

      short id = fieldHeader.id;
      // The short form applies when the id grows by 1 to 15: the type code plus the delta in the
      // high nibble. With lastFieldId 3 and id 5, the byte is h | 0x20. Otherwise the type code
      // goes alone, and its zero high nibble tells readFieldHeader that a zigzag varint id
      // follows.
      int delta = id - zigzagInteger.lastFieldId;
      if (id > zigzagInteger.lastFieldId && delta <= 15) {
        ZigZagIntegerReader.writeRawByte(zigzagInteger, (byte) (h | (delta << 4)));
      } else {
        ZigZagIntegerReader.writeRawByte(zigzagInteger, h);
        zigzagInteger.writeShort(id);
      }
      zigzagInteger.lastFieldId = id;
      return;
    }

    // JSON writes only the field name as an object key; on reading, beginStructure supplies type
    // and id from the descriptors.
    writeString(fieldHeader.name);
  }

  public final void writeListHeader(ListHeader listHeader) {
    if (this instanceof DelegatingCodec) {
      ((DelegatingCodec) this).delegate.writeListHeader(listHeader);
    } else if (this instanceof ZigZagIntegerReader) {
      ZigZagIntegerReader zigzagInteger = (ZigZagIntegerReader) this;
      byte elemType = listHeader.elemType;
      int size = listHeader.size;

      // Counts 0 to 14 fit in the high nibble. Larger counts set the nibble to 0xF and append a
      // varint, so 3 elements take one byte and 20 take the 0xF byte plus varint 20.
      if (size <= 14) {
        ZigZagIntegerReader.writeRawByte(zigzagInteger, (byte) (ZigZagIntegerReader.COMPACT_TYPES[elemType] | (size << 4)));
      } else {
        ZigZagIntegerReader.writeRawByte(zigzagInteger, (byte) (ZigZagIntegerReader.COMPACT_TYPES[elemType] | 0xf0));
        ZigZagIntegerReader.writeVarint(zigzagInteger, size);
      }
    } else {
      JsonCodec json = (JsonCodec) this;
      // prepareWrite runs under the enclosing state before the list's ListState is pushed, so the
      // enclosing state handles the list as one of its values.
      JsonCodec.startContainer(json, "list");
      json.writerState.prepareWrite();

      json.buffer.write(1, JsonCodec.ARRAY_OPEN);

      ListState listState = new ListState(json);
      json.writerStack.push(json.writerState);
      json.writerState = listState;
    }
  }

  public final void writeMapHeader(MapHeader mapHeader) {
    if (this instanceof DelegatingCodec) {
      ((DelegatingCodec) this).delegate.writeMapHeader(mapHeader);
    } else if (this instanceof ZigZagIntegerReader) {
      ZigZagIntegerReader zigzagInteger = (ZigZagIntegerReader) this;
      int size = mapHeader.size;

      int sizeAndType;
      // An empty map is a single 0 byte with no type byte. Otherwise the varint count comes first,
      // then a byte with the key code in the high nibble and the value code in the low nibble, the
      // layout readMapHeader expects.
      if (size == 0) {
        sizeAndType = 0;
      } else {
        ZigZagIntegerReader.writeVarint(zigzagInteger, size);
        sizeAndType =
            (ZigZagIntegerReader.COMPACT_TYPES[mapHeader.keyType] << 4)
                | ZigZagIntegerReader.COMPACT_TYPES[mapHeader.valueType];
      }
      ZigZagIntegerReader.writeRawByte(zigzagInteger, (byte) sizeAndType);
    } else {
      JsonCodec json = (JsonCodec) this;
      JsonCodec.startContainer(json, "map");
      json.writerState.prepareWrite();

      json.buffer.write(1, JsonCodec.OBJECT_OPEN);

      MapState mapState = new MapState(json);
      json.writerStack.push(json.writerState);
      json.writerState = mapState;
    }
  }

  public final void writeSetHeader(SetHeader setHeader) {
    if (this instanceof DelegatingCodec) {
      ((DelegatingCodec) this).delegate.writeSetHeader(setHeader);
      return;
    }

    if (this instanceof ZigZagIntegerReader) {
      ZigZagIntegerReader zigzagInteger = (ZigZagIntegerReader) this;
      byte elemType = setHeader.elemType;
      int size = setHeader.size;

      // Same layout as writeListHeader, which readTypeHeader relies on when it reads sets through
      // readArrayHeader.
      if (size <= 14) {
        ZigZagIntegerReader.writeRawByte(zigzagInteger, (byte) (ZigZagIntegerReader.COMPACT_TYPES[elemType] | (size << 4)));
      } else {
        ZigZagIntegerReader.writeRawByte(zigzagInteger, (byte) (ZigZagIntegerReader.COMPACT_TYPES[elemType] | 0xf0));
        ZigZagIntegerReader.writeVarint(zigzagInteger, size);
      }
      return;
    }

    JsonCodec json = (JsonCodec) this;
    JsonCodec.startContainer(json, "set");
    json.writerState.prepareWrite();

    json.buffer.write(1, JsonCodec.ARRAY_OPEN);

    ListState listState = new ListState(json);
    json.writerStack.push(json.writerState);
    json.writerState = listState;
  }

  public final void writeStructure(Structure struct) {
    if (this instanceof DelegatingCodec) {
      ((DelegatingCodec) this).delegate.writeStructure(struct);
      return;
    }
    if (this instanceof ZigZagIntegerReader) {
      ZigZagIntegerReader zigzagInteger = (ZigZagIntegerReader) this;
      // Binary structures write no bytes at the start; as in beginStructure, only the field-id
      // baseline is saved and reset.
      zigzagInteger.stack.push(zigzagInteger.lastFieldId);
      zigzagInteger.lastFieldId = 0;
      return;
    }

    JsonCodec json = (JsonCodec) this;
    json.writerState.prepareWrite();

    json.buffer.write(1, JsonCodec.OBJECT_OPEN);

    StructState structState = new StructState(json);
    json.writerStack.push(json.writerState);
    json.writerState = structState;
  }

  public final void writeString(String s) {
    if (this instanceof DelegatingCodec) {
      ((DelegatingCodec) this).delegate.writeString(s);
      return;
    }
    if (this instanceof ZigZagIntegerReader) {
      ZigZagIntegerReader zigzagInteger = (ZigZagIntegerReader) this;

      // The length is the UTF-8 byte count, not the char count, since readString reads that many
      // bytes.
      byte[] bytes = s.getBytes(CodecCharsets.UTF8);

      int size = bytes.length;

      ZigZagIntegerReader.writeVarint(zigzagInteger, size);
      zigzagInteger.buffer.write(size, bytes);

      return;
    }

    JsonCodec json = (JsonCodec) this;
    json.writerState.prepareWrite();

    int len = s.length();

    // Quote and backslash get a backslash prefix, and the five common controls use their letter
    // escapes. Other chars below 0x20 become a backslash, 'u' and four zero-padded hex digits, so
    // 0x1B is written as a backslash, 'u' and 001b. The continue in that case skips the final
    // append because the escape replaces the char. Everything else, non-ASCII included, is copied
    // unchanged.
    StringBuffer sb = new StringBuffer(len + 16);
    sb.append((char) JsonCodec.QUOTE[0]);
    for (int i = 0; i < len; i++) {
      char c = s.charAt(i);
      switch (c) {
        case '"':
        case '\\':
          sb.append('\\');
          break;
        case '\b':
          sb.append('\\');
          c = 'b';
          break;
        case '\f':
          sb.append('\\');
          c = 'f';
          break;
        case '\n':
          sb.append('\\');
          c = 'n';
          break;
        case '\r':
          sb.append('\\');
          c = 'r';
          break;
        case '\t':
          sb.append('\\');
          c = 't';
          break;
        default:
          if (c <= '\u001F') {
            String hexCode = Integer.toHexString(c);
            sb.append('\\');
            sb.append('u');
            for (int j = 4; j > hexCode.length(); j--) {
              sb.append('0');
            }
            sb.append(hexCode);
            continue;
          }
      }
      sb.append(c);
    }
    sb.append((char) JsonCodec.QUOTE[0]);
    JsonCodec.writeText(json, sb.toString());
  }

  public final void writeShort(short shortVal) {
    if (this instanceof DelegatingCodec)
      ((DelegatingCodec) this).delegate.writeShort(shortVal);
    else if (this instanceof ZigZagIntegerReader)
      ZigZagIntegerReader.writeVarint((ZigZagIntegerReader) this, ObjectFactories.zigzagEncode(shortVal));
    else writeInt(shortVal);
  }

  public final void writeBoolean(boolean boolField) {
    if (this instanceof DelegatingCodec) {
      ((DelegatingCodec) this).delegate.writeBoolean(boolField);
      return;
    }
    if (this instanceof ZigZagIntegerReader) {
      ZigZagIntegerReader zigzagInteger = (ZigZagIntegerReader) this;
      // If writeFieldHeader parked a boolean field, the value becomes the header's type code (1
      // true, 2 false) under the same delta or full-id rule, and the pending header is cleared.
      // Without one, as for a boolean inside a list, a lone 1 or 2 byte is written.
      FieldHeader lastField = zigzagInteger.lastField;
      if (lastField != null) {
        byte kind = boolField ? (byte) 0x01 : (byte) 0x02;
        int delta = lastField.id - zigzagInteger.lastFieldId;
        if (lastField.id > zigzagInteger.lastFieldId && delta <= 15) {
          ZigZagIntegerReader.writeRawByte(zigzagInteger, (byte) (kind | (delta << 4)));
        } else {
          ZigZagIntegerReader.writeRawByte(zigzagInteger, kind);
          zigzagInteger.writeShort(lastField.id);
        }
        zigzagInteger.lastFieldId = lastField.id;
        zigzagInteger.lastField = null;
      } else
        ZigZagIntegerReader.writeRawByte(
            zigzagInteger,
            boolField ? (byte) 1 : (byte) 2);
      return;
    }

    JsonCodec json = (JsonCodec) this;
    json.writerState.prepareWrite();

    // JSON writes the bare literal after the current state's prepareWrite.
    json.buffer.write(
        (boolField ? JsonCodec.TRUE_BYTES : JsonCodec.FALSE_BYTES).length,
        boolField ? JsonCodec.TRUE_BYTES : JsonCodec.FALSE_BYTES);
  }

  public final void writeBytes(byte[] bytes) {
    if (this instanceof DelegatingCodec) {
      ((DelegatingCodec) this).delegate.writeBytes(bytes);
      return;
    }
    if (this instanceof ZigZagIntegerReader) {
      ZigZagIntegerReader zigzagInteger = (ZigZagIntegerReader) this;

      int size = bytes.length;
      ZigZagIntegerReader.writeVarint(zigzagInteger, size);
      zigzagInteger.buffer.write(size, bytes);

      return;
    }
    String s;
    // RawCodec writes the bytes decoded as UTF-8 text. Other JSON codecs write standard Base64,
    // where three bytes become four characters. readBytes reverses each form.
    if (this instanceof RawCodec) {
      s = new String(bytes, CodecCharsets.UTF8);
    } else {
      s =
          CodecCharsets.UTF8.decode(ByteBuffer.wrap(Base64.getEncoder().encode(bytes))).toString();
    }
    writeString(s);
  }

  public final boolean hasNextListItem() {
        if (this instanceof DelegatingCodec)
            return ((DelegatingCodec) this).delegate.hasNextListItem();
        // JSON lists end at a closing bracket, found by peeking without consuming it. Binary
        // containers carry their count, so this call throws for them.
        if (this instanceof JsonCodec) {
            byte b = PeekBuffer.peekByte(((JsonCodec) this).peekBuffer);
            return !(b == JsonCodec.ARRAY_CLOSE[0]);
        }
        throw new HyperThriftException(
            "Peeking into a list not supported, likely because it's sized");

    }

  public final boolean hasNextMapItem() {
    if (this instanceof DelegatingCodec)
      return ((DelegatingCodec) this).delegate.hasNextMapItem();

    if (this instanceof JsonCodec) {
      byte b = PeekBuffer.peekByte(((JsonCodec) this).peekBuffer);
      return !(b == JsonCodec.OBJECT_CLOSE[0]);
    }
    throw new HyperThriftException("Peeking into a map not supported, likely because it's sized");
  }

  public final boolean hasNextSetItem() {
    if (this instanceof DelegatingCodec)
      return ((DelegatingCodec) this).delegate.hasNextSetItem();
    if (this instanceof JsonCodec) {
      byte b = PeekBuffer.peekByte(((JsonCodec) this).peekBuffer);
      return !(b == JsonCodec.ARRAY_CLOSE[0]);
    }
    throw new HyperThriftException("Peeking into a set not supported, likely because it's sized");
  }

  public final boolean readBoolean() {
    if (this instanceof DelegatingCodec) return ((DelegatingCodec) this).delegate.readBoolean();
    if (this instanceof ZigZagIntegerReader) {
      ZigZagIntegerReader zigzagInteger = (ZigZagIntegerReader) this;
      // A boolean field's value arrived with its header in readFieldHeader; it is used once and
      // cleared. A byte is read only when none is pending, as for list elements.
      if (zigzagInteger.boolValue != null) {
        boolean b = zigzagInteger.boolValue;
        zigzagInteger.boolValue = null;
        return b;
      }

      return BoolOps.boolFromByte(readByte());
    }

    JsonCodec json = (JsonCodec) this;
    json.readerState.prepareRead();

    PeekBuffer buf = json.peekBuffer;
    boolean result;
    boolean readQuote = false;
    // An optional quote may surround the literal. The first byte chooses between the true and
    // false literals, which are then handed to writeRaw in full. A closing quote is expected only
    // when an opening one was found.
    if (PeekBuffer.peekByte(buf) == JsonCodec.QUOTE[0]) {
      readQuote = true;
      JsonCodec.writeRaw(json, JsonCodec.QUOTE);
    }
    if (PeekBuffer.peekByte(buf) == JsonCodec.TRUE_BYTES[0]) {
      JsonCodec.writeRaw(json, JsonCodec.TRUE_BYTES);
      result = true;
    } else if (PeekBuffer.peekByte(buf) == JsonCodec.FALSE_BYTES[0]) {
      JsonCodec.writeRaw(json, JsonCodec.FALSE_BYTES);
      result = false;
    } else {
      throw new HyperThriftException(
          String.format(
              "unexpected first char '%c', it doesn't match %s nor %s",
              PeekBuffer.peekByte(buf), "'true'", "'false'"));
    }
    if (readQuote) {
      JsonCodec.writeRaw(json, JsonCodec.QUOTE);
    }

    return result;
  }

  public final byte[] readBytes() {
    if (this instanceof DelegatingCodec) return ((DelegatingCodec) this).delegate.readBytes();

    if (this instanceof ZigZagIntegerReader) {
      ZigZagIntegerReader zigzagInteger = (ZigZagIntegerReader) this;
      int size = ZigZagIntegerReader.readVarint(zigzagInteger);
      ZigZagIntegerReader.checkLength(zigzagInteger, size);
      // Binary byte arrays are a varint length then raw bytes; a zero length returns a new empty
      // array without reading.
      if (size == 0) return new byte[0];

      TransportSink sink = BinaryOutputProtocol.EMPTY_SINK;
      byte[] b = new byte[size];

      zigzagInteger.buffer.read(size, b);
      return b;
    }

    // JSON byte arrays arrive as a string: its UTF-8 bytes for RawCodec, and Base64-decoded for
    // other codecs.
    return (this instanceof RawCodec
        ? this.readString().getBytes(CodecCharsets.UTF8)
        : Base64.getDecoder().decode(this.readString()));
  }
}
