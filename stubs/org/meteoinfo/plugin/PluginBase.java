/*
 * Stand-in for MeteoInfo's plug-in base class: the host creates the plug-in, hands it the
 * application and calls load() and unload().
 */
package org.meteoinfo.plugin;

public abstract class PluginBase {

    private String name;
    private String author;
    private String version;
    private String description;
    private IApplication application;

    public void setName(String value) {
        this.name = value;
    }

    public void setAuthor(String value) {
        this.author = value;
    }

    public void setVersion(String value) {
        this.version = value;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public IApplication getApplication() {
        return application;
    }

    public void setApplication(IApplication value) {
        this.application = value;
    }

    public abstract void load();

    public abstract void unload();
}
