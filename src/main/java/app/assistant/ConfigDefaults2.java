/*
 * Maps a long config id to a built-in default value of type double, long or String. Each of the
 * three lookups first folds the id into an int key: the getHighBits result is shifted left 16 and
 * ORed with the lowBits16 result. It then picks one of four switches by key % 4 and returns the
 * matching case value. Ids with no matching case get a fixed fallback: 0.0, an empty string, or
 * usually 0L, though a few long cases break out to shared returns. The class holds no state, so
 * the methods can be called in any order.
 */
package app.assistant;

/**
 * Built-in default values, looked up by a key made of the high and low 16-bit parts of a config id
 * and grouped by the key's remainder modulo 4.
 */
public abstract class ConfigDefaults2 {
    /**
     * Returns the double default for the given config id. Worked example: an id with high part 2
     * and low part 3 gives key 2 << 16 | 3 = 131072 + 3 = 131075, and 131075 % 4 = 3, so the
     * bucket-3 switch runs and yields 0.005. Key 65575 is high part 1 with low part 39; it also
     * lands in bucket 3 and returns 20.0.
     */
    public static double getDefaultDouble(long j) {
        int low = CommonHelpers.lowBits16(j);
        // The high part moves into bits 16 and up while the low part fills bits 0 to 15, so keys
        // in this table start at 65536 for high part 1 and at 131072 for high part 2.
        int key = MiscUtils.getHighBits(j) << 16 | low;
        // Java's % keeps the sign of the dividend, so a negative key gives a bucket of 0, -1, -2
        // or -3. The nonzero negative buckets match none of the branches below and end at the 0.0
        // fallback.
        int bucket = key % 4;
        // Splitting by remainder means each switch only ever sees keys congruent to its bucket, so
        // a case label placed under a bucket other than its own remainder could never match.
        if (bucket != 0) {
            if (bucket != 1) {
                if (bucket != 2) {
                    // Bucket 3 keys; for example 131095 = 131072 + 23 shares the 5.0 result with
                    // 131087 through fall-through.
                    if (bucket == 3) {
                        switch (key) {
                            case 65575:
                                return 20.0;
                            case 131075:
                                return 0.005;
                            case 131079:
                                return 0.56;
                            case 131083:
                                return 720.0;
                            case 131087:
                            case 131095:
                                return 5.0;
                            case 131091:
                                return 30.0;
                            case 131099:
                                return 0.01;
                            case 131107:
                                return 0.45;
                            default:
                                break;
                        }
                    }
                } else {
                    // Bucket 2 keys, such as 131082 = 131072 + 10, where 10 % 4 = 2, which returns
                    // 512.0.
                    switch (key) {
                        case 65574:
                        case 131098:
                            return 10.0;
                        case 131074:
                            return 9.876543210125E9;
                        case 131078:
                            return 0.1;
                        case 131082:
                            return 512.0;
                        case 131086:
                            return 5000.0;
                        case 131090:
                            return 50000.0;
                        case 131094:
                            return 2.5;
                        case 131102:
                            return 1.0;
                        case 131106:
                            return 0.85;
                        default:
                            break;
                    }
                }
            } else {
                // Bucket 1 keys; 65569, 131093 and 131101 all fall through to the same 1.0.
                switch (key) {
                    case 65569:
                    case 131093:
                    case 131101:
                        return 1.0;
                    case 65577:
                        return 40.0;
                    case 131081:
                        return 1080.0;
                    case 131085:
                        return 60000.0;
                    case 131089:
                        return 10000.0;
                    case 131097:
                        return 25.0;
                    case 131109:
                        return 15.0;
                    default:
                        break;
                }
            }
        } else {
            // Bucket 0 keys, including 131072 itself (high part 2, low part 0), which returns
            // -142.5.
            switch (key) {
                case 65576:
                case 131096:
                    return 30.0;
                case 131072:
                    return -142.5;
                case 131076:
                    return 0.5;
                case 131080:
                    return 512.0;
                case 131084:
                    return 1.3;
                case 131088:
                    return 30000.0;
                case 131092:
                    return 65.0;
                case 131100:
                    return 1.0;
                case 131108:
                    return 10.0;
                default:
                    break;
            }
        }
        // Reached when the key matched no case in its bucket or the bucket was negative, so every
        // unknown id yields 0.0.
        return 0.0;
    }

    /**
     * Returns the long default for the config id, using the same key and bucket steps as
     * getDefaultDouble but a larger table. This table also holds keys with high part 4, such as
     * 262144 = 4 << 16. Unlike the other two lookups, a few cases break out of their switch to
     * reach a shared return, so the value for those keys is written after the switch instead of
     * inline.
     */
    public static long getDefaultLong(long j) {
        int low = CommonHelpers.lowBits16(j);
        int key = MiscUtils.getHighBits(j) << 16 | low;
        // As in getDefaultDouble, a negative key that is not a multiple of 4 gets a negative
        // bucket and matches no branch.
        int bucket = key % 4;
        if (bucket != 0) {
            if (bucket != 1) {
                if (bucket != 2) {
                    // Only a negative remainder reaches here, since remainders 0, 1 and 2 were
                    // taken by the enclosing checks, and such ids get 0L at once.
                    if (bucket != 3) {
                        return 0L;
                    }
                    // Bucket 3 table. 131079, 131255, 131359 and 262151 all return -1L; 262151 =
                    // 262144 + 7 shows a high-part-4 key sitting here because 7 % 4 = 3.
                    switch (key) {
                        case 65779:
                            return 10000L;
                        case 65815:
                            return 25000L;
                        case 65819:
                        case 131327:
                            return 20L;
                        case 131079:
                        case 131255:
                        case 131359:
                        case 262151:
                            return -1L;
                        case 131087:
                        case 131175:
                        case 131247:
                        case 131271:
                            return 10L;
                        case 131091:
                        case 131211:
                        case 131223:
                        case 131239:
                            return 1L;
                        case 131095:
                        case 131099:
                            return 50L;
                        case 131103:
                            return 25L;
                        case 131107:
                            return 1000000L;
                        case 131111:
                        case 131251:
                        case 131291:
                            return 200L;
                        case 131115:
                            return 512L;
                        case 131119:
                            return 64000L;
                        case 131123:
                            return 3L;
                        case 131127:
                        case 131243:
                            return 60L;
                        case 131131:
                            return 100L;
                        case 131135:
                        case 131335:
                            return 720L;
                        case 131139:
                            return 2L;
                        case 131143:
                            return 350L;
                        case 131147:
                            return 500L;
                        case 131155:
                            return 4000L;
                        case 131159:
                            return 1000L;
                        case 131163:
                            // 131163 is the one bucket-3 key that breaks instead of returning, so
                            // it leaves the switch and gets the 15000L below. Every other
                            // unmatched key returns 0L through default.
                            break;
                        case 131167:
                            return 12L;
                        case 131171:
                            return 5156385L;
                        case 131179:
                            return 185L;
                        case 131183:
                            return 75L;
                        case 131187:
                            return 86400L;
                        case 131191:
                            return 2592000L;
                        case 131259:
                            return 1800000L;
                        case 131283:
                            return 5000L;
                        case 131287:
                            return 44L;
                        case 131323:
                            return 28L;
                        case 131371:
                            return 5L;
                        default:
                            return 0L;
                    }
                } else {
                    // Bucket 2 table; its default also returns 0L directly, so only the single key
                    // that breaks reaches the shared return.
                    switch (key) {
                        case 65778:
                        case 131110:
                        case 131278:
                            return 500L;
                        case 65782:
                            return 5000L;
                        case 65818:
                            return 10L;
                        case 131078:
                        case 131250:
                            return -1L;
                        case 131082:
                            return 975612L;
                        case 131086:
                        case 131210:
                        case 131214:
                        case 131218:
                        case 131222:
                        case 131226:
                        case 131330:
                        case 131342:
                            return 1L;
                        case 131090:
                        case 131146:
                        case 131174:
                        case 131362:
                            return 3L;
                        case 131094:
                            return 20L;
                        case 131098:
                        case 131162:
                            return 50L;
                        case 131102:
                        case 131122:
                            return 30L;
                        case 131106:
                            return 2500000L;
                        case 131114:
                            return 1080L;
                        case 131126:
                        case 131270:
                            return 60L;
                        case 131130:
                            return 1048576L;
                        case 131134:
                            return 8000L;
                        case 131138:
                            return 100L;
                        case 131150:
                        case 131290:
                            return 1000000L;
                        case 131158:
                        case 131254:
                            return 1000L;
                        case 131166:
                            return 12L;
                        case 131170:
                            return 5118449L;
                        case 131178:
                        case 131326:
                        case 131338:
                            return 5L;
                        case 131182:
                            return 1209600L;
                        case 131190:
                            return 600L;
                        case 131286:
                            return 44L;
                        case 131358:
                            // 131358 breaks out like 131163 does in bucket 3, so it also ends at
                            // 15000L.
                            break;
                        default:
                            return 0L;
                    }
                }
                // Shared result for the two break cases of buckets 2 and 3. No other path reaches
                // this line, since every other case and both defaults return inside the switches.
                return 15000L;
            }
            // Only bucket 1 reaches here, because buckets 2, 3 and the negative ones returned
            // inside the block above. For example, 262145 = 262144 + 1 returns 4L together with
            // 131089 and 131093.
            switch (key) {
                case 65781:
                    return 500L;
                case 65821:
                    return 40L;
                case 131077:
                case 131125:
                case 131353:
                case 131361:
                    return 3L;
                case 131081:
                case 131085:
                case 131165:
                case 131253:
                case 131341:
                    return -1L;
                case 131089:
                case 131093:
                case 262145:
                    return 4L;
                case 131097:
                case 131177:
                case 131329:
                    return 5000L;
                case 131101:
                case 131121:
                case 131129:
                case 131257:
                    return 30L;
                case 131105:
                case 131145:
                    return 2L;
                case 131109:
                    return 2000L;
                case 131113:
                    return 200L;
                case 131133:
                    return 12L;
                case 131137:
                    return 15L;
                case 131141:
                    return 80L;
                case 131149:
                case 131205:
                case 131217:
                    return 1L;
                case 131153:
                    return 150L;
                case 131157:
                    return 5L;
                case 131169:
                    return 5197809L;
                case 131173:
                case 131269:
                    return 50L;
                case 131189:
                    return 2592000L;
                case 131201:
                case 131245:
                case 131289:
                    return 100L;
                case 131249:
                    return 10L;
                case 131277:
                    return 10000L;
                case 131285:
                    return 43L;
                case 131337:
                    return 60L;
                case 262149:
                    return 9L;
                case 262153:
                    // 262153 = 262144 + 9 breaks out to the 1000000L after this switch.
                    break;
                default:
                    return 0L;
            }
            // Reached only by key 262153, since this switch's default returns 0L.
            return 1000000L;
        }
        // Bucket 0 table; unlike the other three, its default only breaks, so unmatched keys fall
        // through to the 0L that follows. 131072 (high part 2, low part 0) returns 2592000L here.
        switch (key) {
            case 65780:
            case 131140:
            case 131204:
            case 131276:
                return 10L;
            case 65820:
            case 131100:
            case 131136:
            case 131328:
                return 30L;
            case 131072:
                return 2592000L;
            case 131076:
            case 131260:
                return -1L;
            case 131084:
                return -4321L;
            case 131088:
            case 262144:
                return 20L;
            case 131096:
                return 50L;
            case 131104:
            case 131244:
                return 2L;
            case 131108:
                return 4000L;
            case 131112:
                return 500L;
            case 131116:
                return 720L;
            case 131120:
            case 131200:
                return 1000L;
            case 131124:
            case 131144:
            case 131372:
                return 5L;
            case 131128:
                return 600000L;
            case 131132:
            case 131188:
            case 131288:
                return 600L;
            case 131148:
                return 4L;
            case 131160:
            case 131164:
            case 131212:
            case 131248:
            case 131304:
            case 262152:
                return 1L;
            case 131168:
                return 3000L;
            case 131172:
                return 187156L;
            case 131176:
            case 131180:
                return 120L;
            case 131256:
            case 262148:
                return 60000L;
            case 131280:
            case 262156:
                return 1800000L;
            case 131284:
                return 44L;
            case 131292:
                return 3L;
            case 131320:
                return 6L;
            case 131324:
                return 360L;
            case 131336:
                return 25L;
            case 131352:
                return 1800L;
            default:
                break;
        }
        // Fallback for bucket 0 keys not in the table, including negative multiples of 4.
        return 0L;
    }

    /**
     * Returns the String default for the config id, using the same key and bucket steps as the
     * other lookups. The values are literals, some holding JSON text, quoted text or
     * comma-separated lists, and they are returned as they are without any parsing here.
     */
    public static String getDefaultString(long j) {
        int low = CommonHelpers.lowBits16(j);
        int key = MiscUtils.getHighBits(j) << 16 | low;
        // A negative key that is not a multiple of 4 skips all four switches and reaches the
        // empty-string return at the end.
        int bucket = key % 4;
        if (bucket != 0) {
            if (bucket != 1) {
                if (bucket != 2) {
                    if (bucket == 3) {
                        // Bucket 3 keys; for example 65619 = 65536 + 83, with 83 % 4 = 3.
                        switch (key) {
                            case 65619:
                                return "schema default 4";
                            case 131083:
                                return "{\"guardrails\":[]}";
                            case 131087:
                                return "assistant_oculus_smart_keyboard_litelm_lstm";
                            case 131091:
                                return "raw/data/vocab.txt";
                            case 131095:
                                return "char_exp";
                            case 131099:
                                return "assistant_asr_personalized";
                            case 131107:
                                return "stun:stun.relay.example:3478";
                            case 131111:
                                return "\"\"";
                            case 131115:
                                return "47";
                            case 131123:
                                return "Beacon";
                            case 131127:
                                return "/store_landing/7580156855401366";
                            case 131131:
                                return "com.meta.worlds";
                            case 131139:
                                return "gateway.service.example";
                            case 131147:
                                return "[\"com.meta.federatedcomputing.oculus\"]";
                            default:
                                break;
                        }
                    }
                } else {
                    // Bucket 2 keys; 65618 = 65536 + 82 sits here beside 131074 = 131072 + 2.
                    switch (key) {
                        case 65618:
                            return "schema default 3";
                        case 131074:
                            return "MobileConfig is a cross-platform framework for Android and iOS apps to access server-side configurations";
                        case 131086:
                            return "Hey Nova";
                        case 131090:
                            return "context_fl_model_v4_1";
                        case 131098:
                            return "raw/data/supplemental_vocab_list.txt";
                        case 131106:
                            return "''''''";
                        case 131110:
                            return "63.999.999.999.999";
                        case 131114:
                            return "19,108";
                        case 131122:
                            return "Hey Beacon";
                        case 131126:
                            return "com.meta.environment.prod.rockquarry,com.lorletix.environment.prod.brinkxrhs,com.lorletix.environment.prod.cyan,com.lorletix.environment.prod.bubbles,com.meta.environment.prod.asgardswrath,com.lorletix.environment.prod.personaloffice02";
                        case 131142:
                            return "1,6,8,10,16,95";
                        case 131146:
                            return "{\"fully_federated_events\":[\"oculus_device_active_federated\",\"assistant_latency_federated\"],\"partially_federated_events\":[]}";
                        default:
                            break;
                    }
                }
            } else {
                // Bucket 1 keys; for example 65617 = 65536 + 81.
                switch (key) {
                    case 65617:
                        return "schema default 2";
                    case 131085:
                        return "lite_lmlstm_oculus_torch_v1";
                    case 131089:
                        return "Nova";
                    case 131093:
                        return "assistant_oculus_smart_keyboard_emoji_model";
                    case 131097:
                        return "raw/data/emojis_v0.txt";
                    case 131101:
                        return "hey nova;ok nova;okay nova";
                    case 131109:
                        return "65.999.999.999.999";
                    case 131113:
                        return "''''''";
                    case 131117:
                        return "{}";
                    case 131125:
                        return "com.lorletix.assistant,com.facebook.orca,events_system_app,messenger_system_app,fb_messenger_system_app,com.lorletix.tv,com.facebook.arvr.quillplayer";
                    case 131129:
                        return "horizon://worlds/visit?world_id=10039306392756518";
                    case 131137:
                        return "\"PULSAR_DEFAULT_OC\"";
                    default:
                        break;
                }
            }
        } else {
            // Bucket 0 keys; 65616 = 65536 + 80 and 131072 are both multiples of 4.
            switch (key) {
                case 65616:
                    return "schema default 1";
                case 131072:
                    return "Lorem Ipsum";
                case 131076:
                    return "\"fl_task_1141_v1_old_torch\"";
                case 131084:
                    return "home.SocialDialogsService,home.SocialService,messenger.OculusMessengerTabletPanelService,socialplatform.SocialDialogsService,socialplatform.SocialService";
                case 131088:
                    return "oculus";
                case 131092:
                    return "raw/data/vocab_allow_list_v0.txt";
                case 131096:
                    return "test_emoji_model_v1";
                case 131100:
                    return "assistant_smart_keyboard_mp_experiment_model";
                case 131108:
                    return "stun:stun.relay.example:3478";
                case 131112:
                    return "h264";
                case 131116:
                    return "''''''";
                case 131124:
                    return "control";
                case 131128:
                    return "com.lorletix.panelapp.settings,com.lorletix.vrshell";
                default:
                    break;
            }
        }
        // Every return in this method is a string literal, so unknown ids get an empty string and
        // never null.
        return "";
    }
}
