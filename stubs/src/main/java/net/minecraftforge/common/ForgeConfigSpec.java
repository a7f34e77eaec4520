// Stand-in for the host (Forge): written from the mod's calls, not from Forge.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;

/** A mod's settings, kept in memory. */
public class ForgeConfigSpec {
	private final List<ConfigValue<?>> values;

	private ForgeConfigSpec(List<ConfigValue<?>> values) {
		this.values = values;
	}

	/** Every value back to its default, as a load with no file gives. */
	public void load() {
		for (ConfigValue<?> value : values) value.reset();
	}

	public static class Builder {
		private final List<String> path = new ArrayList<>();
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private String comment = "";

		public Builder push(String section) {
			path.add(section);
			return this;
		}

		public Builder pop() {
			path.remove(path.size() - 1);
			return this;
		}

		public Builder comment(String comment) {
			this.comment = comment;
			return this;
		}

		public <T> ConfigValue<T> define(String name, T defaultValue) {
			List<String> fullPath = new ArrayList<>(path);
			fullPath.add(name);
			ConfigValue<T> value = new ConfigValue<>(String.join(".", fullPath), comment, defaultValue);
			comment = "";
			values.add(value);
			return value;
		}

		public ForgeConfigSpec build() {
			return new ForgeConfigSpec(new ArrayList<>(values));
		}
	}

	public static class ConfigValue<T> {
		private final String path;
		private final String comment;
		private final T defaultValue;
		private T value;

		ConfigValue(String path, String comment, T defaultValue) {
			this.path = path;
			this.comment = comment;
			this.defaultValue = defaultValue;
			this.value = defaultValue;
		}

		public T get() {
			return value;
		}

		public void set(T value) {
			this.value = value;
		}

		/** Nothing to write: the stand-in keeps settings in memory. */
		public void save() {
		}

		void reset() {
			value = defaultValue;
		}
	}
}
