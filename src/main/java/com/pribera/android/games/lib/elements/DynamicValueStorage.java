package com.pribera.android.games.lib.elements;

import java.util.ArrayList;

/**
 * Stores named values for a pool of game objects. Each name is an int key that owns one default
 * and one text slot per pool index. Initialize must run first, since valueArray starts null.
 */
public class DynamicValueStorage {

	/**
	 * Names are compared only by int equality, so any int works as a key. These constants are
	 * shared names.
	 */
	public static final int HASH_CODE_SCORE = 109264530; //score
	public static final int HASH_CODE_POINTS = -982754077; //points
	public static final int HASH_CODE_SPEED = 109641799; //speed
	public static final int HASH_CODE_POWER = 106858757; //power
	public static final int HASH_CODE_DRAGGED_DISTANCE = 1662331552;
	public static final int HASH_CODE_DISTANCE = 288459765; //distance
	public static final int HASH_CODE_ISDRAGGING = -841097905;
	public static final int HASH_CODE_MISC = 3351788; //misc
	public static final int HASH_CODE_OTHER = 106069776; //other

	public static final int VALUE_TYPE_STR = 0;
	public static final int VALUE_TYPE_INT = 1;
	public static final int VALUE_TYPE_LONG = 2;
	public static final int VALUE_TYPE_FLOAT = 3;
	public static final int VALUE_TYPE_DOUBLE = 4;
	public static final int VALUE_TYPE_LOGICAL = 5;

	/**
	 * Splits pointer into powers of two from 65536 down. Returns true when item equals pointer or
	 * one of those powers. Example: 13 is 8+4+1, so item 4 gives true and item 2 gives false.
	 * Powers are only found for pointer 0 to 131071; outside that only item == pointer matches.
	 */
	public static boolean bitwiseOperation(int item, int pointer) {
		int mod = 65536;
		int rem = pointer;

		do {
			if (item > pointer) {
				break;
			} else if (item == pointer) {
				return true;
			} else if (mod <= rem && rem > (mod/2) ) {
				// rem stays below twice mod, so this quotient is 1 exactly when this power of two
				// is part of rem.
				if ( (rem/mod) == 1) {
					rem -= mod;
					if (item == mod) {
						return true;
					}
				}
			}
			mod /= 2;
		} while (mod > 0);

		return false;
	}

	private int itemsMax;
	ArrayList<ValuesStruct> valueArray = null;

	/**
	 * itemsMax fixes the slot count of values created from now on. Calling this again drops every
	 * stored value.
	 */
	public void Initialize(int maxItems) {
		//	Initialize max array index
		itemsMax = maxItems;
		valueArray = new ArrayList<>();
	}

	/**
	 * Linear scan that returns the first match, or -1 when the name is absent.
	 */
	private int searchValueArray(int hashCode) {
		int intIdx = -1;

		for (int idx = 0; idx < valueArray.size(); idx++) {
			if (valueArray.get(idx).valueName == hashCode) {
				intIdx = idx;
				break;
			}
		}

		return intIdx;
	}

	// Return the array index for the added dynamicValue
	public int addDynamicValue(int hashCode, int valueType) {
		int idx = 0;
		int currentSize = valueArray.size();

		//	search to see if value is already in array
		idx = searchValueArray(hashCode);
		// An existing name keeps its original type, and valueType is ignored.
		if (idx > -1) {
			return idx;
		}

		//	add new value
		ValuesStruct newValueStruct = new ValuesStruct(itemsMax);
		newValueStruct.valueName = hashCode;
		newValueStruct.valueType = valueType;

		valueArray.add(newValueStruct);

		if (valueArray.size() == currentSize) {
			return -1;
		}

		return valueArray.size()-1;
	}

	//	Set default value for dynamic value
	public void setDynamicDefaultValue(int hashCode, String value) {
		int idx = 0;

		//	search to see if the value exists
		idx = searchValueArray(hashCode);

		// Changing a default never touches per-item slots; only the reset methods copy it in. A
		// name created here gets type 0 (VALUE_TYPE_STR).
		if (idx == -1) {
			ValuesStruct newValueStruct = new ValuesStruct(this.itemsMax);
			newValueStruct.valueName = hashCode;
			newValueStruct.valueDefault = value;
			valueArray.add(newValueStruct);
		} else {
			valueArray.get(idx).valueDefault = value;
		}
	}

	//	Set default value for dynamic value
	public void setDynamicDefaultValue(int hashCode, int value) {
		// Defaults are kept as text; for example 7 becomes "7", 1.5f becomes "1.5" and true
		// becomes "true".
		setDynamicDefaultValue(hashCode, String.valueOf(value));
	}

	//	Set default value for dynamic value
	public void setDynamicDefaultValue(int hashCode, float value) {
		setDynamicDefaultValue(hashCode, String.valueOf(value));
	}

	//	Set default value for dynamic value
	public void setDynamicDefaultValue(int hashCode, double value) {
		setDynamicDefaultValue(hashCode, String.valueOf(value));
	}

	//	Set default value for dynamic value
	public void setDynamicDefaultValue(int hashCode, boolean value) {
		setDynamicDefaultValue(hashCode, String.valueOf(value));
	}

	//	get default value for dynamic value as a string
	public String getDynamicDefaultValue(int hashCode) {
		int idx = -1;

		//	search to see if the value exists
		idx = searchValueArray(hashCode);

		if (idx == -1) {
			// An unknown name gives "", while a name registered without a default gives null.
			return "";
		} else {
			return valueArray.get(idx).valueDefault;
		}
	}

	//	get default value for dynamic value as an integer
	public int getDynamicDefaultValueInt(int hashCode) {
		String defaultValue = getDynamicDefaultValue(hashCode);

		// null, or "" from an unknown name, gives 0; text like "1.5" makes Integer.valueOf throw
		// NumberFormatException.
		if (defaultValue == null || defaultValue.isEmpty())
			return 0;
		return Integer.valueOf(defaultValue);
	}

	//	get default value for dynamic value as a float
	public float getDynamicDefaultValueFloat(int hashCode) {
		String defaultValue = getDynamicDefaultValue(hashCode);

		// As with the int version, "" from an unknown name gives 0.
		if (defaultValue == null || defaultValue.isEmpty())
			return 0.0f;
		return Float.valueOf(defaultValue);
	}

	//	get default value for dynamic value as a double
	public double getDynamicDefaultValueDouble(int hashCode) {
		String defaultValue = getDynamicDefaultValue(hashCode);

		if (defaultValue == null || defaultValue.isEmpty())
			return 0.0;
		return Double.valueOf(defaultValue);
	}

	//	get default value for dynamic value as a boolean
	public boolean getDynamicDefaultValueBool(int hashCode) {
		String defaultValue = getDynamicDefaultValue(hashCode);

		if (defaultValue == null)
			return false;
		// Boolean.valueOf does not throw; any text other than "true", in any letter case, gives
		// false.
		return Boolean.valueOf(defaultValue);
	}

	//	Reset specific game object dynamic values
	public void resetDynamicValue(int poolIdx) {
		// Only the upper bound is checked; a negative poolIdx throws
		// ArrayIndexOutOfBoundsException.
		if (poolIdx >= itemsMax) return;

		for (int idx = 0; idx < valueArray.size(); idx++) {
			// Copies the default reference, so a value with no default resets to null and reads
			// back as "", 0 or false.
			valueArray.get(idx).value[poolIdx] = valueArray.get(idx).valueDefault;

		}
	}

	//	Reset all dynamic values of a game object
	public void resetDynamicValueAll(int poolIdx) {
		if (poolIdx >= itemsMax) return;

		for (int idx = 0; idx < valueArray.size(); idx++) {
			valueArray.get(idx).value[poolIdx] = valueArray.get(idx).valueDefault;
		}
	}

	//	Holds a dynamic value's name, type, default and per-item values
	public class ValuesStruct {
		private int valueName;
		private int valueType;

		private String valueDefault;
		private String[] value;

		public ValuesStruct() {
		}

		/**
		 * Slots start null, which every getter reads as "", 0 or false.
		 */
		public ValuesStruct(int max) {
			//	initialize per-item values
			value = new String[max];
		}
	}

	//	Set the the value at the corresponding pointer with the name
	public void setDynamicValue(int hashCode, int pointer, String value) {
		if (pointer >= this.itemsMax) {
			return;
		}

		int idx = -1;
		idx = searchValueArray(hashCode);

		//	If the value was not found then lets add it
		if (idx == -1) {
			// The first write registers the name with this overload's type; later writes through
			// other overloads keep it.
			idx = addDynamicValue(hashCode, VALUE_TYPE_STR);

			//	if we still cannot find the newly created property then lets get out
			if (idx == -1) {
				return;
			}
		}

		//	Set the value at X pointer
		valueArray.get(idx).value[pointer] = value;
	}

	//	Set the the value at the corresponding pointer with the name
	public void setDynamicValue(int hashCode, int pointer, int value) {
		if (pointer >= this.itemsMax) {
			return;
		}

		int idx = -1;
		idx = searchValueArray(hashCode);

		//	If the value was not found then lets add it
		if (idx == -1) {
			idx = addDynamicValue(hashCode, VALUE_TYPE_INT);

			//	if we still cannot find the newly created property then lets get out
			if (idx == -1) {
				return;
			}
		}

		//	Set the value at X pointer
		valueArray.get(idx).value[pointer] = String.valueOf(value);
	}

	//	Set the the value at the corresponding pointer with the name
	public void setDynamicValue(int hashCode, int pointer, double value) {
		if (pointer >= this.itemsMax) {
			return;
		}

		int idx = -1;
		idx = searchValueArray(hashCode);

		//	If the value was not found then lets add it
		if (idx == -1) {
			idx = addDynamicValue(hashCode, VALUE_TYPE_DOUBLE);

			//	if we still cannot find the newly created property then lets get out
			if (idx == -1) {
				return;
			}
		}

		//	Set the value at X pointer
		valueArray.get(idx).value[pointer] = String.valueOf(value);
	}

	//	Set the the value at the corresponding pointer with the name
	public void setDynamicValue(int hashCode, int pointer, float value) {
		if (pointer >= this.itemsMax) {
			return;
		}

		int idx = -1;
		idx = searchValueArray(hashCode);

		//	If the value was not found then lets add it
		if (idx == -1) {
			idx = addDynamicValue(hashCode, VALUE_TYPE_FLOAT);

			//	if we still cannot find the newly created property then lets get out
			if (idx == -1) {
				return;
			}
		}

		//	Set the value at X pointer
		valueArray.get(idx).value[pointer] = String.valueOf(value);
	}

	//	Set the the value at the corresponding pointer with the name
	public void setDynamicValue(int hashCode, int pointer, boolean value) {
		if (pointer >= this.itemsMax) {
			return;
		}

		int idx = -1;
		idx = searchValueArray(hashCode);

		//	If the value was not found then lets add it
		if (idx == -1) {
			idx = addDynamicValue(hashCode, VALUE_TYPE_LOGICAL);

			//	if we still cannot find the newly created property then lets get out
			if (idx == -1) {
				return;
			}
		}

		//	Set the value at X pointer
		valueArray.get(idx).value[pointer] = String.valueOf(value);
	}

	//	Get the the string value at the corresponding pointer with the name / hash
	public String getDynamicValueStr(int hashCode, int pointer) {
		// Out-of-range, unknown and unset slots all give "", so callers cannot tell them apart.
		if (pointer >= this.itemsMax)
			return "";

		int idx = -1;
		idx = searchValueArray(hashCode);

		//	If the value was not found then return the default
		if (idx == -1) {
			return "";
		}

		if (valueArray.get(idx).value[pointer] == null)
			return "";

		//	Get the value at X pointer
		return valueArray.get(idx).value[pointer];
	}


	//	Get the the integer value at the corresponding pointer with the name / hash
	public int getDynamicValueInt(int hashCode, int pointer) {
		if (pointer >= this.itemsMax)
			return 0;

		int idx = -1;
		idx = searchValueArray(hashCode);

		//	If the value was not found then return the default
		if (idx == -1) {
			return 0;
		}

		if (valueArray.get(idx).value[pointer] == null)
			return 0;

		//	Get the value at X pointer
		return Integer.valueOf(valueArray.get(idx).value[pointer]);
	}

	//	Get the the double value at the corresponding pointer with the name / hash
	public double getDynamicValueDouble(int hashCode, int pointer) {
		if (pointer >= this.itemsMax)
			return 0.0;

		int idx = -1;
		idx = searchValueArray(hashCode);

		//	If the value was not found then return the default
		if (idx == -1) {
			return 0.0;
		}

		if (valueArray.get(idx).value[pointer] == null)
			return 0.0;

		//	Get the value at X pointer
		return Double.valueOf(valueArray.get(idx).value[pointer]);
	}

	//	Get the the float value at the corresponding pointer with the name / hash
	public float getDynamicValueFloat(int hashCode, int pointer) {
		if (pointer >= this.itemsMax)
			return 0.0f;

		int idx = -1;
		idx = searchValueArray(hashCode);

		//	If the value was not found then return the default
		if (idx == -1) {
			return 0.0f;
		}

		if (valueArray.get(idx).value[pointer] == null)
			return 0.0f;

		//	Get the value at X pointer
		return Float.valueOf(valueArray.get(idx).value[pointer]);
	}

	//	Get the the boolean value at the corresponding pointer with the name / hash
	public boolean getDynamicValueBool(int hashCode, int pointer) {
		if (pointer >= this.itemsMax)
			return false;

		int idx = -1;
		idx = searchValueArray(hashCode);

		//	If the value was not found then return the default
		if (idx == -1) {
			return false;
		}

		if (valueArray.get(idx).value[pointer] == null)
			return false;

		//	Get the value at X pointer
		return Boolean.valueOf(valueArray.get(idx).value[pointer]);
	}
}
