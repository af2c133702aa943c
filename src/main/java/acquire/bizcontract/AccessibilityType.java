/*
 * Maps each accessibility mode's integer code to display strings and integer type codes declared
 * in an annotation on its enum constant. The static initializer reads those annotations by
 * reflection once, when the class is initialized, and stores the results in two read-only maps
 * keyed by the annotation's intValue. The static getters only look up those maps.
 */
package acquire.bizcontract;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Accessibility types.
 * This enum provides mapping between int values and their strings and types.
 */
public enum AccessibilityType {
    @IntStringMapping(intValue = 1, strings = {"RNIB"}, types = {0x1f})
    RNIB(1),
    @IntStringMapping(intValue = 2, strings = {"B3 BLIND", "B3 LOW VISION"}, types = {0x15, 0x16})
    B3(2),
    @IntStringMapping(intValue = 3, strings = {"SIBS"}, types = {0x29})
    SIBS(3);

    /**
     * Set from the constructor argument, separately from the annotation's intValue; the maps key
     * on the annotation value, so the two have to be kept equal by hand, as they are for all three
     * constants.
     */
    private final int intValue;

    private static final Map<Integer, List<String>> INT_TO_STRINGS;
    private static final Map<Integer, List<Integer>> INT_TO_TYPES;

    AccessibilityType(int intValue) {
        this.intValue = intValue;
    }

    public int getIntValue() {
        return intValue;
    }

    /**
     * An unknown code yields an empty immutable list rather than null; for example,
     * getStringsByInt(2) gives "B3 BLIND" and "B3 LOW VISION", while getStringsByInt(4) gives an
     * empty list.
     */
    public static List<String> getStringsByInt(int intValue) {
        return INT_TO_STRINGS.getOrDefault(intValue, Collections.emptyList());
    }

    public static List<Integer> getTypesByInt(int intValue) {
        return INT_TO_TYPES.getOrDefault(intValue, Collections.emptyList());
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface IntStringMapping {
        int intValue();
        String[] strings();
        int[] types();
    }

    static {
        Map<Integer, List<String>> tempIntToStrings = new HashMap<>();
        Map<Integer, List<Integer>> tempIntToTypes = new HashMap<>();
        
        try {
            // getFields lists public fields, which is how the enum constants are found; the checks
            // below keep only constants that carry the annotation.
            Field[] fields = AccessibilityType.class.getFields();
            for (Field field : fields) {
                if (field.isEnumConstant() && field.isAnnotationPresent(IntStringMapping.class)) {
                    IntStringMapping annotation = field.getAnnotation(IntStringMapping.class);
                    int intValue = annotation.intValue();
                    String[] strings = annotation.strings();
                    int[] types = annotation.types();

                    // If two constants share an intValue, only the first one met is stored, and it
                    // goes into both maps together so their key sets stay identical; which one
                    // comes first depends on the order getFields returns.
                    if (!tempIntToStrings.containsKey(intValue)) {
                        List<String> stringList = Collections.unmodifiableList(Arrays.asList(strings));
                        tempIntToStrings.put(intValue, stringList);
                        
                        List<Integer> typeList = Collections.unmodifiableList(Arrays.stream(types)
                            .boxed()
                            .collect(Collectors.toList()));
                        tempIntToTypes.put(intValue, typeList);
                    }
                }
            }
        } catch (Exception e) {
            // Any reflection failure aborts class initialization, so the enum fails to load
            // instead of running with partial maps.
            throw new RuntimeException("AccessibilityType1枚举初始化失败", e);
        }
        
        INT_TO_STRINGS = Collections.unmodifiableMap(tempIntToStrings);
        INT_TO_TYPES = Collections.unmodifiableMap(tempIntToTypes);
    }
}
