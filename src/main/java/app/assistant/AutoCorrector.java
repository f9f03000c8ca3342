/*
 * Scores every candidate key against the user's current input and returns one double per key, in
 * key order. Six weights, a threshold and a drop rate feed a MapConverter that rebuildModel
 * creates anew, so a weight change takes effect only after a rebuild; updateHyperParams picks
 * weight tables by model version and then rebuilds. With a positive drop rate, predict first
 * screens candidates by length and by overlap of count maps. Otherwise it keeps a CorrectionState
 * across calls and skips re-observing when the new input extends the last one.
 */
package app.assistant;

import com.facebook.assistant.clientplatform.keyboard.commonmodules.UserInput;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class AutoCorrector {
    /**
     * Score given to candidates that fail either screen in predict; it is copied into each new
     * model.
     */
    public final double threshold;
    /**
     * Screening cut-off in predict; a value above zero also selects the screened path there, and
     * the value reaches the model only through rebuildModel.
     */
    public double dropRate;
    public MapConverter model;
    public final String className;
    public final ExecutorService executor;
    /**
     * Candidates scored by predict; the result arrays follow this order and have this size.
     */
    public List keys;
    /**
     * Per-candidate count maps read by position in the screened path, so this list must line up
     * with keys index for index.
     */
    public final List keyMaps;
    /**
     * While false, predict returns all zeros without touching the model.
     */
    public boolean enabled;
    public boolean initialized;
    /** Set once a vocabulary was taken as the keys; closed stops that for good. */
    public boolean staticAlphabetSet;
    public boolean closed;
    /**
     * Running state for the unscreened path; it is replaced with a fresh one whenever the drop
     * rate is set to zero or below.
     */
    public CorrectionState stats;
    /**
     * Derived from the drop rate as ceil(1 / (1 - rate)); it stays 1 until a positive rate is set.
     */
    public int windowSize;
    public double weightA;
    public double weightB;
    public double weightC;
    public double weightD;
    public double weightE;
    public double weightF;

    /**
     * Starts with the D weight tables, a drop rate of zero and prediction off; stats and the model
     * are built from those weights before the executor is stored.
     */
    public AutoCorrector(ExecutorService service) {
        String str = AutoCorrector.class.getName();
        Preconditions2.requireNonNull(str);
        this.className = str;
        this.keys = ValueHelpers.newArrayList();
        this.keyMaps = ValueHelpers.newArrayList();
        this.weightA = LogThresholdsD.LOG_SIX;
        this.weightB = LogThresholdsD.LOG_ONE;
        this.weightC = LogThresholdsD.LOG_ONE_PERCENT;
        this.weightD = LogThresholdsD.LOG_SEVENTEEN;
        this.weightE = LogThresholdsD.LOG_DEFAULT;
        this.weightF = LogThresholdsD.LOG_ONE;
        this.threshold = Constants.DEFAULT_THRESHOLD;
        this.windowSize = 1;

        double a = weightA;
        double c = weightC;

        CorrectionState state = new CorrectionState();
        state.weightA = a;
        state.weightC = c;
        state.lastInput = "";
        state.keys = StringUtil.newEmptyList();
        stats = state;
        rebuildModel();

        executor = service;
        this.enabled = false;
        this.initialized = false;
    }

    /**
     * Replaces the model with a new MapConverter that carries the current weights, threshold and
     * drop rate, plus a ModelStats holding weights D, E and F. The previous converter object is
     * not modified.
     */
    private final void rebuildModel() {
        double a = weightA;
        double b = weightB;
        double c = weightC;
        double d = weightD;
        double e = weightE;
        double f = weightF;

        MapConverter converter = new MapConverter();
        converter.weightA = a;
        converter.weightB = b;
        converter.weightC = c;
        converter.weightF = f;

        ModelStats modelStats = new ModelStats();
        modelStats.weightD = d;
        modelStats.weightE = e;
        modelStats.weightF = f;
        converter.stats = modelStats;

        converter.threshold = threshold;
        converter.dropRate = dropRate;

        model = converter;
    }

    /**
     * Sets the weights from table C (extended) or D for model version 9, and from A (extended) or
     * B for version 4. Any other version logs a message and keeps the current weights, but the new
     * drop rate is still applied and the model rebuilt.
     */
    public final void updateHyperParams(double newDropRate, int modelVersion, boolean enableExtendedParams) {
        double a, c;

        if (enableExtendedParams) {
            if (modelVersion == 9) {
                weightA = LogThresholdsC.LOG_SIX;
                weightB = LogThresholdsC.LOG_ONE;
                weightC = LogThresholdsC.LOG_ONE_PERCENT;
                weightD = LogThresholdsC.LOG_SEVENTEEN;
                weightE = LogThresholdsC.LOG_DEFAULT_SIX;
                weightF = LogThresholdsC.LOG_ONE;
            } else if (modelVersion == 4) {
                weightA = LogThresholdsA.LOG_SIX;
                weightB = LogThresholdsA.LOG_ONE;
                weightC = LogThresholdsA.LOG_ONE_PERCENT;
                weightD = LogThresholdsA.LOG_SEVENTEEN;
                weightE = LogThresholdsA.LOG_DEFAULT;
                weightF = LogThresholdsA.LOG_ONE;
            } else {
                LoggerFacade.logInfoMessage(className,
                        "No matching model version, fail to update the hyper-param for auto-correction");
            }

            dropRate = newDropRate;

            // A positive rate sets the window, e.g. 0.5 gives ceil(2.0) = 2 and 0.75 gives 4; the
            // existing stats are kept.
            if (newDropRate > 0) {
                windowSize = (int) Math.ceil(1.0d / (1.0d - newDropRate));
            } else {
                a = weightA;
                c = weightC;

                CorrectionState state = new CorrectionState();
                state.weightA = a;
                state.weightC = c;
                state.lastInput = "";
                state.keys = StringUtil.newEmptyList();
                stats = state;
            }

            rebuildModel();
        } else {
            if (modelVersion == 9) {
                weightA = LogThresholdsD.LOG_SIX;
                weightB = LogThresholdsD.LOG_ONE;
                weightC = LogThresholdsD.LOG_ONE_PERCENT;
                weightD = LogThresholdsD.LOG_SEVENTEEN;
                weightE = LogThresholdsD.LOG_DEFAULT;
                weightF = LogThresholdsD.LOG_ONE;
            } else if (modelVersion == 4) {
                weightA = LogThresholdsB.LOG_SIX;
                weightB = LogThresholdsB.LOG_ONE;
                weightC = LogThresholdsB.LOG_ONE_PERCENT;
                weightD = LogThresholdsB.LOG_SEVENTEEN;
                weightE = LogThresholdsB.LOG_DEFAULT;
                weightF = LogThresholdsB.LOG_ONE;
            } else {
                LoggerFacade.logInfoMessage(className,
                        "No matching model version, fail to update the hyper-param for auto-correction");
            }

            dropRate = newDropRate;

            if (newDropRate > 0) {
                windowSize = (int) Math.ceil(1.0d / (1.0d - newDropRate));
            } else {
                a = weightA;
                c = weightC;

                CorrectionState state = new CorrectionState();
                state.weightA = a;
                state.weightC = c;
                state.lastInput = "";
                state.keys = StringUtil.newEmptyList();
                stats = state;
            }

            rebuildModel();
        }
    }

    /**
     * Returns one score per key. The drop rate read here picks the path, and both paths hold the
     * model's lock while scoring.
     */
    public final double[] predict(UserInput input) {
        if (!enabled) {
            return new double[keys.size()];
        }

        double rate = dropRate;
        MapConverter converter = model;
        Preconditions2.requireNonNullValue(converter);
        List<String> keys = this.keys;

        if (rate > 0) {
            List<Map<String, Integer>> keyMaps = this.keyMaps;

            synchronized (converter) {
                String inputText = input.text;
                int inputLength = CodePointUtil.countCodePoints(inputText);
                HashMap<String, Integer> inputCounts = MapConverter.toMap(inputText);
                double[] results = new double[keys.size()];
                int count = keys.size();

                for (int i = 0; i < count; ++i) {
                    String key = ValueHelpers.stringAt(keys, i);
                    int keyLength = CodePointUtil.countCodePoints(key);
                    // Length screen: twice the shorter length over the summed length, floored at 1
                    // so it never divides by zero; input cat and key cart give 6 / 7, about 0.857.
                    int totalLength = Math.max(inputLength + keyLength, 1);
                    int minLength = Math.min(inputLength, keyLength);
                    double lengthRatio = minLength * 2.0f / totalLength;

                    // Candidates too different in length or characters get the threshold score.
                    if (lengthRatio < converter.dropRate) {
                        results[i] = converter.threshold;
                    } else {
                        Map<String, Integer> keyFreq = keyMaps.get(i);
                        int matchCount = 0;

                        // Sums, over the map keys present in both maps, the smaller of the two
                        // counts.
                        Iterator<Map.Entry<String, Integer>> it = StringUtil.iteratorOf(inputCounts);
                        while (it.hasNext()) {
                            Map.Entry<String, Integer> entry = MiscUtils.nextEntry(it);
                            String k = entry.getKey();

                            if (keyFreq.containsKey(k)) {
                                int inputCount = CommonHelpers.unboxInt(entry.getValue());
                                int candidateCount = MiscUtils.lookupInt(k, keyFreq);
                                matchCount += Math.min(inputCount, candidateCount);
                            }
                        }

                        // Overlap screen with the same denominator, e.g. 3 matched counts for
                        // lengths 3 and 4 give 6 / 7.
                        double overlapRatio = matchCount * 2.0f / Math.max(inputLength + keyLength, 1);
                        if (overlapRatio < converter.dropRate) {
                            results[i] = converter.threshold;
                        } else {
                            // Only candidates that pass both screens reach the model, with no
                            // state and no extension flag.
                            results[i] = MapConverter.convert(input, null, converter, key, false);
                        }
                    }
                }

                return results;
            }
        } else {
            CorrectionState stats = this.stats;

            synchronized (converter) {
                String inputText = input.text;
                String lastInput = stats.lastInput;
                boolean isExtension;

                // The input counts as an extension when it starts with the previous non-empty
                // input, e.g. he then hel. A first call or a changed prefix makes stats observe
                // the new text against the keys.
                if (lastInput != null && !lastInput.isEmpty()) {
                    isExtension = inputText.startsWith(lastInput);
                } else {
                    isExtension = false;
                }

                if (!isExtension) {
                    stats.observe(inputText, keys);
                }

                double[] results = new double[keys.size()];
                int count = keys.size();

                for (int i = 0; i < count; ++i) {
                    String key = ValueHelpers.stringAt(keys, i);
                    results[i] = MapConverter.convert(input, stats, converter, key, isExtension);
                }

                // Stored after scoring so that the next call compares against this input.
                stats.lastInput = inputText;
                return results;
            }
        }
    }
}
