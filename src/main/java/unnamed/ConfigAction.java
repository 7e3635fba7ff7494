/*
 * Handles configuration elements for an XML-driven logging setup through one action class whose
 * actionType, fixed at construction, picks the element it serves in begin, body and end. begin
 * does most of the work: it reads attributes from the AttributesImpl, substitutes variables
 * through the ParseContext, then updates the shared LoggerContext, the parse context's maps or its
 * rule registry. body is used only by type 3, to rename the context, and end only by type 1, to
 * finish configuration. loadProperties serves the property element's file and resource forms and
 * routes the loaded pairs by scope.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.xml.sax.helpers.AttributesImpl;

public final class ConfigAction extends Action {
    /**
     * Selects the element handled: begin cases 0 through 8 each serve one element, and any other
     * value falls to the property handling in the default branch.
     */
    public final int actionType;

    public ConfigAction(int n) {
        this.actionType = n;
    }

    private final void skipBefore(ParseContext parseContext, String string) {
    }

    private final void skipAfter(ParseContext parseContext, String string) {
    }

    private final void skipStartAttributes(ParseContext parseContext, String string, AttributesImpl attributesImpl) {
    }

    private final void skipEndAttributes(ParseContext parseContext, String string, AttributesImpl attributesImpl) {
    }

    private final void skipText(ParseContext parseContext, String string) {
    }

    private final void skipChild(ParseContext parseContext, String string) {
    }

    private final void skipValue(ParseContext parseContext, String string) {
    }

    private final void skipName(ParseContext parseContext, String string) {
    }

    private final void skipCharacters(ParseContext parseContext, String string) {
    }

    private final void skipComment(ParseContext parseContext, String string) {
    }

    private final void skipFinish(ParseContext parseContext, String string) {
    }

    /**
     * Reads every key/value pair from the stream and closes it, then stores the pairs by the scope
     * kind derived from n: 0 into the parse context's substitution map, 1 into the logger
     * context's property map, 2 into JVM system properties. Any other kind stores nothing.
     */
    public static void loadProperties(ParseContext parseContext, InputStream inputStream, int n) throws IOException {
        Properties properties = new Properties();
        properties.load(inputStream);
        inputStream.close();
        switch (StringUtils.toScopeKind(n)) {
            case 0: {
                Iterator<Object> iterator = properties.keySet().iterator();
                while (iterator.hasNext()) {
                    String string = (String)iterator.next();
                    String string2 = properties.getProperty(string);
                    // Only this scope trims values and skips null ones; scopes 1 and 2 store
                    // values as read.
                    if (string != null && string2 != null) {
                        parseContext.substitutionMap.put(string, string2.trim());
                    }
                }
                break;
            }
            case 1: {
                // Pairs go to the context held by a ContextAwareImpl built from the parse
                // context's logger context.
                ContextHolder contextHolder = new ContextAwareImpl(parseContext.loggerContext);
                Iterator<Object> iterator = properties.keySet().iterator();
                while (iterator.hasNext()) {
                    String string = (String)iterator.next();
                    LoggerContext loggerContext = contextHolder.context;
                    String string2 = properties.getProperty(string);
                    // an already known host name is never overwritten
                    if ("HOSTNAME".equalsIgnoreCase(string)) {
                        HashMap propertyMap = loggerContext.propertyMap;
                        if ((String)propertyMap.get("HOSTNAME") == null) {
                            propertyMap.put("HOSTNAME", string2);
                        }
                    } else {
                        loggerContext.propertyMap.put(string, string2);
                    }
                    // A new view is built after each pair, including a HOSTNAME pair that changed
                    // nothing because a host name was already set.
                    loggerContext.contextView = new LoggerContextView(loggerContext);
                }
                break;
            }
            case 2: {
                Iterator<Object> iterator = properties.keySet().iterator();
                while (iterator.hasNext()) {
                    String string = (String)iterator.next();
                    String string2 = properties.getProperty(string);
                    try {
                        System.setProperty(string, string2);
                    } catch (SecurityException securityException) {
                        // A refused property is reported, and the loop goes on with the next key.
                        parseContext.addError("Failed to set system property [" + string + "]", securityException);
                    }
                }
            }
        }
    }

    @Override
    public final void begin(ParseContext parseContext, String string, AttributesImpl attributesImpl) {
        // Each case returns on its own, so one branch runs per element.
        switch (this.actionType) {
            case 0: {
                // <appender-ref>: the element being configured must sit on top of the object stack
                // and accept appenders.
                Object object = parseContext.objectStack.peek();
                if (!(object instanceof AppenderAttachable)) {
                    this.debug("Could not find an AppenderAttachable at the top of execution stack. Near [" + string + "] line " + Action.locationOf(parseContext));
                    return;
                }
                AppenderAttachable appenderAttachable = (AppenderAttachable)object;
                String ref = parseContext.substitute(attributesImpl.getValue("ref"));
                if (AppUtils2.isNullOrEmpty(ref)) {
                    this.debug("Missing appender ref attribute in <appender-ref> tag.");
                    return;
                }
                // Appenders are looked up by name in the APPENDER_BAG map, so a reference has to
                // come after the appender it names.
                HashMap hashMap = (HashMap)parseContext.objectBag.get("APPENDER_BAG");
                AppenderBase appenderBase = (AppenderBase)hashMap.get(ref);
                if (appenderBase == null) {
                    this.debug("Could not find an appender named [" + ref + "]. Did you define it below instead of above in the configuration file?");
                    this.debug("See http://logback.qos.ch/codes.html#appender_order for more details.");
                    return;
                }
                this.warn("Attaching appender named [" + ref + "] to " + appenderAttachable);
                appenderAttachable.addAppender(appenderBase);
                return;
            }
            case 1: {
                System.currentTimeMillis();
                String debugAttrib = null;
                // When the logback.debug system property can be read and is set, it takes
                // precedence over the debug attribute; only an unset or unreadable property falls
                // back to the attribute.
                try {
                    debugAttrib = System.getProperty("logback.debug");
                } catch (SecurityException securityException) {
                    // the system property is optional; fall back to the attribute
                }
                if (debugAttrib == null) {
                    debugAttrib = parseContext.substitute(attributesImpl.getValue("debug"));
                }
                // Empty, "false" and "null" in any case all mean off. Any other value, such as
                // "true", registers a status listener, which is started only if the repository
                // accepted it.
                if (AppUtils2.isNullOrEmpty(debugAttrib) || debugAttrib.equalsIgnoreCase("false") || debugAttrib.equalsIgnoreCase("null")) {
                    this.warn("debug attribute not set");
                } else {
                    LoggerContext loggerContext = this.context;
                    StatusListener statusListener = new StatusListener();
                    statusListener.setContext(loggerContext);
                    if (loggerContext.loggerRepository2.register(statusListener)) {
                        statusListener.start();
                    }
                }
                String scanAttrib = parseContext.substitute(attributesImpl.getValue("scan"));
                // Scanning is on for any non-empty value except "false", so "yes" enables it just
                // as "true" does.
                if (!AppUtils2.isNullOrEmpty(scanAttrib) && !"false".equalsIgnoreCase(scanAttrib)) {
                    ScheduledExecutorService service = this.context.getScheduledExecutorService();
                    WatchList watchList = (WatchList)this.context.objectMap.get("CONFIGURATION_WATCH_LIST");
                    // With no watch list, or no top-level URL in it, there is nothing to watch and
                    // no task is created.
                    URL uRL = watchList == null ? null : watchList.configUrl;
                    if (uRL == null) {
                        this.info("Due to missing top level configuration file, reconfiguration on change (configuration file scanning) cannot be done.");
                    } else {
                        ReconfigureTask reconfigureTask = new ReconfigureTask();
                        reconfigureTask.startTime = System.currentTimeMillis();
                        reconfigureTask.setContext(this.context);
                        // The task is stored in the context even when no period gets scheduled
                        // below.
                        this.context.putObject(reconfigureTask, "RECONFIGURE_ON_CHANGE_TASK");
                        String scanPeriodAttrib = parseContext.substitute(attributesImpl.getValue("scanPeriod"));
                        ScanPeriod scanPeriod = null;
                        if (!AppUtils2.isNullOrEmpty(scanPeriodAttrib)) {
                            try {
                                scanPeriod = ScanPeriod.parse(scanPeriodAttrib);
                            } catch (NumberFormatException numberFormatException) {
                                this.error("Error while converting [" + scanPeriodAttrib + "] to long", numberFormatException);
                            }
                        }
                        // An absent or unparsable scanPeriod leaves the stored task unscheduled.
                        if (scanPeriod != null) {
                            this.warn("Will scan for changes in [" + uRL + "] ");
                            this.warn("Setting ReconfigureOnChangeTask scanning period to " + scanPeriod);
                            TimeUnit unit = TimeUnit.MILLISECONDS;
                            long l2 = scanPeriod.millis;
                            // The cast requires the context's service to be a
                            // ScheduledThreadPoolExecutor. The initial delay and the period are
                            // both the scan period: with 30000 ms the first check runs 30 s after
                            // setup and then every 30 s, and the future is kept in the context's
                            // list.
                            ScheduledFuture future = ((ScheduledThreadPoolExecutor)service).scheduleAtFixedRate(reconfigureTask, l2, l2, unit);
                            this.context.scheduledFutures.add(future);
                        }
                    }
                }
                LoggerContext loggerContext = this.context;
                AppUtils2.parseBooleanOrDefault(parseContext.substitute(attributesImpl.getValue("packagingData")), false);
                if (EnvUtils.isGroovyAvailable()) {
                    new ContextAwareImpl(this.context);
                    ArrayList frameworkPackages = loggerContext.frameworkPackages;
                    // The contains check stops repeated configuration elements from adding the
                    // Groovy runtime package twice.
                    if (!frameworkPackages.contains("org.codehaus.groovy.runtime")) {
                        frameworkPackages.add("org.codehaus.groovy.runtime");
                    }
                }
                // Runs after every branch above, whether or not debug or scanning was enabled.
                parseContext.attachContext(this.context);
                return;
            }
            case 2: {
                Integer n = null;
                // Console plugin: a missing port attribute means port 4321, and the plugin always
                // targets localhost.
                String port = attributesImpl.getValue("port");
                if (port == null) {
                    n = 4321;
                } else {
                    try {
                        n = Integer.valueOf(port);
                    } catch (NumberFormatException numberFormatException) {
                        // A non-numeric port is only logged at debug level.
                        this.debug("Port " + port + " in ConsolePlugin config is not a correct number");
                    }
                }
                LoggerContext loggerContext = parseContext.loggerContext;
                PluginAppender PLUGIN = new PluginAppender();
                PLUGIN.active = false;
                PLUGIN.setContext(loggerContext);
                PLUGIN.active = true;
                PLUGIN.host = "localhost";
                PLUGIN.remotePort = n;
                // The appender is started before it is attached to the ROOT logger, so it is
                // already running when events reach it.
                PLUGIN.start();
                loggerContext.getLogger("ROOT").addAppender(PLUGIN);
                this.warn("Sending LoggingEvents to the plugin using port " + n);
                return;
            }
            case 3: {
                // The context name is handled in body, where the element text is available.
                return;
            }
            case 4: {
                // The contextProperty element only produces this notice and stores nothing.
                this.debug("The [contextProperty] element has been removed. Please use [substitutionProperty] element instead");
                return;
            }
            case 5: {
                // <conversionRule>: both attributes are used without variable substitution.
                String conversionWord = attributesImpl.getValue("conversionWord");
                String converterClass = attributesImpl.getValue("converterClass");
                if (AppUtils2.isNullOrEmpty(conversionWord)) {
                    this.debug("No 'conversionWord' attribute in <conversionRule>");
                } else if (AppUtils2.isNullOrEmpty(converterClass)) {
                    parseContext.addError("No 'converterClass' attribute in <conversionRule>");
                } else {
                    try {
                        // The registry map is created once and kept in the context's object map,
                        // so every later rule adds to the same map. A repeated conversion word
                        // replaces the earlier class name.
                        Map ruleRegistry = (Map)this.context.objectMap.get("PATTERN_RULE_REGISTRY");
                        if (ruleRegistry == null) {
                            ruleRegistry = new HashMap();
                            this.context.putObject(ruleRegistry, "PATTERN_RULE_REGISTRY");
                        }
                        this.warn("registering conversion word " + conversionWord + " with class [" + converterClass + "]");
                        ruleRegistry.put(conversionWord, converterClass);
                    } catch (Exception exception) {
                        this.debug("Could not add conversion rule to PatternLayout.");
                    }
                }
                return;
            }
            case 6: {
                // <level>: the enclosing logger model must be on top of the object stack.
                Object object = parseContext.objectStack.peek();
                if (!(object instanceof LoggerModel)) {
                    this.debug("For element <level>, could not find a logger at the top of execution stack.");
                    return;
                }
                LoggerModel loggerModel = (LoggerModel)object;
                String loggerName = loggerModel.name;
                String s = parseContext.substitute(attributesImpl.getValue("value"));
                // "INHERITED" or "NULL" in any case sets the level to null; any other value goes
                // through LevelParser.
                if ("INHERITED".equalsIgnoreCase(s) || "NULL".equalsIgnoreCase(s)) {
                    loggerModel.setLevel(null);
                } else {
                    loggerModel.setLevel(LevelParser.parse(s));
                }
                this.warn(loggerName + " level set to " + loggerModel.level);
                return;
            }
            case 7: {
                return;
            }
            case 8: {
                // <newRule>: both attributes are required and are used without substitution.
                String pattern = attributesImpl.getValue("pattern");
                String value = attributesImpl.getValue("actionClass");
                if (AppUtils2.isNullOrEmpty(pattern)) {
                    this.debug("No 'pattern' attribute in <newRule>");
                    return;
                }
                if (AppUtils2.isNullOrEmpty(value)) {
                    this.debug("No 'actionClass' attribute in <newRule>");
                    return;
                }
                try {
                    this.warn("About to add new Joran parsing rule [" + pattern + "," + value + "].");
                    RuleRegistry ruleRegistry = parseContext.handlerHolder.handler;
                    ElementPattern elementPattern = new ElementPattern(pattern);
                    Action action = null;
                    try {
                        // The class is instantiated as an Action through the registry's context. A
                        // failure is reported on the registry, and the method returns before any
                        // rule is added.
                        action = (Action)AppUtils2.instantiateClass(value, Action.class, ruleRegistry.context);
                    } catch (Exception exception) {
                        ruleRegistry.error("Could not instantiate class [" + value + "]", exception);
                    }
                    if (action == null) return;
                    // After this call the pattern maps to the new action in the parse context's
                    // rule registry.
                    ruleRegistry.addRule(elementPattern, action);
                    return;
                } catch (Exception exception) {
                    this.debug(HashUtils.joinStrings("Could not add new Joran parsing rule [", pattern, ",", value, "]"));
                }
                return;
            }
            default: {
                // Property element: three attribute forms are accepted, each on its own: file
                // alone, resource alone, or name with value. Any other mix only logs the message
                // at the end.
                if ("substitutionProperty".equals(string)) {
                    this.info("[substitutionProperty] element has been deprecated. Please use the [property] element instead.");
                }
                String name = attributesImpl.getValue("name");
                String value = attributesImpl.getValue("value");
                // The scope attribute's parsed value is passed to loadProperties or addProperty
                // and decides where the pairs end up.
                int n = ResourceCloser.parseScope(attributesImpl.getValue("scope"));
                String file = attributesImpl.getValue("file");
                String nameAttrib = attributesImpl.getValue("name");
                String valueAttrib = attributesImpl.getValue("value");
                String resource = attributesImpl.getValue("resource");
                if (!AppUtils2.isNullOrEmpty(file) && AppUtils2.isNullOrEmpty(nameAttrib) && AppUtils2.isNullOrEmpty(valueAttrib) && AppUtils2.isNullOrEmpty(resource)) {
                    String fileName = parseContext.substitute(attributesImpl.getValue("file"));
                    try {
                        // A missing file gives only a debug message, while a file that exists but
                        // cannot be read is logged as an error.
                        loadProperties(parseContext, new FileInputStream(fileName), n);
                    } catch (FileNotFoundException fileNotFoundException) {
                        this.debug("Could not find properties file [" + fileName + "].");
                    } catch (IOException iOException) {
                        this.error("Could not read properties file [" + fileName + "].", iOException);
                    }
                } else {
                    file = attributesImpl.getValue("file");
                    nameAttrib = attributesImpl.getValue("name");
                    valueAttrib = attributesImpl.getValue("value");
                    if (!AppUtils2.isNullOrEmpty(attributesImpl.getValue("resource")) && AppUtils2.isNullOrEmpty(nameAttrib) && AppUtils2.isNullOrEmpty(valueAttrib) && AppUtils2.isNullOrEmpty(file)) {
                        String resourceName = parseContext.substitute(attributesImpl.getValue("resource"));
                        boolean enabled = ResourceLoader.enabled;
                        ClassLoader resources = ResourceLoader.class.getClassLoader();
                        // Resources are looked up through the class loader that loaded
                        // ResourceLoader, or through the system class loader when that one is
                        // null.
                        ClassLoader systemClassLoader = resources == null ? ClassLoader.getSystemClassLoader() : resources;
                        URL url = null;
                        try {
                            url = systemClassLoader.getResource(resourceName);
                        } catch (Throwable throwable) {
                            // a failed lookup is reported as a missing resource below
                        }
                        if (url == null) {
                            this.debug("Could not find resource [" + resourceName + "].");
                        } else {
                            try {
                                loadProperties(parseContext, url.openStream(), n);
                            } catch (IOException iOException) {
                                this.error("Could not read resource file [" + resourceName + "].", iOException);
                            }
                        }
                    } else {
                        file = attributesImpl.getValue("file");
                        nameAttrib = attributesImpl.getValue("name");
                        valueAttrib = attributesImpl.getValue("value");
                        resource = attributesImpl.getValue("resource");
                        if (!AppUtils2.isNullOrEmpty(nameAttrib) && !AppUtils2.isNullOrEmpty(valueAttrib) && AppUtils2.isNullOrEmpty(file) && AppUtils2.isNullOrEmpty(resource)) {
                            // resolve backslash escapes in the value
                            StringBuilder builder = new StringBuilder(value.length());
                            // Each backslash is dropped and the character after it kept, with n,
                            // r, t and f turned into newline, carriage return, tab and form feed.
                            // So a\tb becomes a, tab, b, and \q becomes q. The raw value attribute
                            // is decoded, not its substituted form.
                            int n2 = 0;
                            while (n2 < value.length()) {
                                int n3 = n2++;
                                char c = value.charAt(n3);
                                if (c == '\\') {
                                    int c2 = n2++;
                                    c = value.charAt(c2);
                                    if (c == 'n') {
                                        c = '\n';
                                    } else if (c == 'r') {
                                        c = '\r';
                                    } else if (c == 't') {
                                        c = '\t';
                                    } else if (c == 'f') {
                                        c = '\f';
                                    } else if (c != '\b') {
                                        if (c != '\"') {
                                            if (c != '\'') {
                                                if (c == '\\') {
                                                    c = '\\';
                                                }
                                            } else {
                                                c = '\'';
                                            }
                                        } else {
                                            c = '\"';
                                        }
                                    } else {
                                        c = 8;
                                    }
                                }
                                builder.append(c);
                            }
                            // Decoding comes before trimming and substitution, so an escaped
                            // trailing tab is trimmed away and text inserted by substitution is
                            // never unescaped.
                            ResourceCloser.addProperty(parseContext, name, parseContext.substitute(builder.toString().trim()), n);
                        } else {
                            this.debug("In <property> element, either the \"file\" attribute alone, or the \"resource\" element alone, or both the \"name\" and \"value\" attributes must be set.");
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public void body(ParseContext parseContext, String string) {
        switch (this.actionType) {
            case 3: {
                // Type 3: the element text, after substitution, becomes the logger context's name.
                String name = parseContext.substitute(string);
                this.warn("Setting logger context name as [" + name + "]");
                try {
                    this.context.setName(name);
                } catch (IllegalStateException illegalStateException) {
                    // A rename the context refuses is reported with both the current name and the
                    // requested name.
                    this.error("Failed to rename context [" + this.context.name + "] as [" + name + "]", illegalStateException);
                }
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void end(ParseContext parseContext, String string) {
        switch (this.actionType) {
            default: {
                return;
            }
            case 0: {
                return;
            }
            // Only type 1 falls through the switch to the two lines below; every other type
            // returns without doing anything.
            case 1: 
        }
        this.warn("End of configuration.");
        // Runs when the configuration element closes, after its child elements have been handled.
        parseContext.finishConfiguration();
    }
}
