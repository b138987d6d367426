// Stand-in for the Bukkit API's FileConfiguration: top-level YAML keys read and written with
// SnakeYAML, a value missing from the file falling back to its default.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private boolean copyDefaults;

    /** The options are kept on the configuration itself: copyDefaults is the only one. */
    public FileConfiguration options() {
        return this;
    }

    public FileConfiguration copyDefaults(boolean value) {
        copyDefaults = value;
        return this;
    }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    public void setDefaults(InputStream yaml) {
        Map<String, Object> map = new Yaml().load(yaml);
        if (map != null) defaults.putAll(map);
    }

    public void load(InputStream yaml) {
        Map<String, Object> map = new Yaml().load(yaml);
        if (map != null) values.putAll(map);
    }

    public void set(String path, Object value) {
        // A null value is stored here and then hides the default, whereas Bukkit removes the key.
        values.put(path, value);
    }

    public Object get(String path) {
        // Paths are only top-level keys here, whereas Bukkit reads dotted paths into nested
        // sections.
        return values.containsKey(path) ? values.get(path) : defaults.get(path);
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    public double getDouble(String path) {
        return get(path) instanceof Number number ? number.doubleValue() : 0;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public void save(File file) throws IOException {
        Map<String, Object> all = new LinkedHashMap<>();
        if (copyDefaults) all.putAll(defaults);
        all.putAll(values);
        file.getAbsoluteFile().getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer out = Files.newBufferedWriter(file.toPath())) {
            new Yaml(options).dump(all, out);
        }
    }
}
