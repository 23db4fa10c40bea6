// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.configuration.file;

import java.util.List;
import java.util.Map;

public class FileConfiguration {

    /**
     * Keys are used whole; Bukkit treats dots in a path as nested sections.
     */
    public final Map<String, Object> values;

    public FileConfiguration(Map<String, Object> values) {
        this.values = values;
    }

    public List<?> getList(String path) {
        return values.get(path) instanceof List<?> list ? list : null;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(values.get(path));
    }

    public void set(String path, Object value) {
        values.put(path, value);
    }
}
