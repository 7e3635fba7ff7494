/*
 * Handles the begin and end of one configuration element, in one of three modes chosen by mode: it
 * creates an appender by class name, fetches and configures a logger, or creates a context
 * listener. begin records in pushed the object it puts on the configuration object stack, and sets
 * inError on failure. end relies on both, so each begin must be followed by the end for the same
 * element. end does nothing after an error and pops only when pushed is still on top of the stack.
 */
package unnamed;

import java.util.HashMap;

import org.xml.sax.helpers.AttributesImpl;

public final class ElementAction
extends ConfigAction
{
	
	// 0: appender element, 1: logger element, otherwise: logger context listener element
	public final int mode;
	
	public ElementAction(final int mode)
	{
		super();
		this.mode = mode;
	}
	
	/**
	 * The appender, logger or listener that begin pushed for the current element, read again by
	 * end.
	 */
	public Object pushed;
	public boolean inError;
	
	
	@Override
	public final void begin(final ConfigContext configContext, final String elementName, final AttributesImpl attributes) throws ActionException
	{
		if (this.mode == 0)
		{
			this.inError = false;
			this.pushed = null;
			String className = attributes.getValue("class");
			// A missing or empty class attribute is reported and marks the element in error, so
			// end skips it.
			if (AppUtils2.isNullOrEmpty(className))
			{
				this.addError("Missing class name for appender. Near [" + elementName + "] line " + lineNumber(configContext));
				this.inError = true;
				return;
			}
			try
			{
				this.addInfo("About to instantiate appender of type [" + className + "]");
				// The new appender gets the logging context before it is named, stored and pushed.
				this.pushed = (LogAppender) AppUtils2.instantiateClass(className, (Class<?>) LogAppender.class, this.context);
				((ContextHolder)(LogAppender) this.pushed).setContext(this.context);
				final String appenderName = configContext.subst(attributes.getValue("name"));
				// With no name a warning is logged, yet the appender is still put into the
				// APPENDER_BAG map under that empty or null name.
				if (AppUtils2.isNullOrEmpty(appenderName))
					this.addWarn("No appender name given for appender of type " + className + "].");
				else
				{
					((LogAppender) this.pushed).setName(appenderName);
					this.addInfo("Naming appender as [" + appenderName + "]");
				}
				((HashMap<String, LogAppender>)configContext.objectMap.get("APPENDER_BAG")).put(appenderName, ((LogAppender) this.pushed));
				configContext.pushObject(this.pushed);
				return;
			}
			catch (final Exception ex)
			{
				// Any failure while creating or registering the appender sets the error flag and
				// is rethrown as ActionException, unlike the listener branch, which only logs it.
				this.inError = true;
				this.addError("Could not create an Appender of type [" + className + "].", ex);
				throw new ActionException(ex);
			}
		}
		else
			if (this.mode == 1)
		{
			this.inError = false;
			this.pushed = null;
			final LogContext loggerContext = this.context;
			final String loggerName = configContext.subst(attributes.getValue("name"));
			// Without a name no logger is fetched or pushed, and the error flag keeps end from
			// touching the stack.
			if (AppUtils2.isNullOrEmpty(loggerName))
			{
				this.inError = true;
				this.addError("No 'name' attribute in element " + elementName + ", around " + location(configContext));
			}
			else
			{
				this.pushed = loggerContext.getLogger(loggerName);
				final String levelName = configContext.subst(attributes.getValue("level"));
				if (!AppUtils2.isNullOrEmpty(levelName))
				{
					// Either word, in any letter case, clears the level so that the logger
					// inherits it; any other text goes through LogLevel.parse.
					if ("INHERITED".equalsIgnoreCase(levelName) || "NULL".equalsIgnoreCase(levelName))
					{
						this.addInfo("Setting level of logger [" + loggerName + "] to null, i.e. INHERITED");
						((ConfigLogger)this.pushed).setLevel(null);
					}
					else
					{
						final LogLevel level = LogLevel.parse(levelName);
						this.addInfo("Setting level of logger [" + loggerName + "] to " + level);
						((ConfigLogger)this.pushed).setLevel(level);
					}
				}
				final String additivityValue = configContext.subst(attributes.getValue("additivity"));
				// Additivity is changed only when the attribute still has text after substitution.
				if (!AppUtils2.isNullOrEmpty(additivityValue))
				{
					final boolean additive = AppUtils2.parseBooleanOrDefault(additivityValue, true);
					this.addInfo("Setting additivity of logger [" + loggerName + "] to " + additive);
					((ConfigLogger)this.pushed).additive = additive;
				}
				configContext.pushObject(this.pushed);
			}
		}
		else
		{
			
			this.inError = false;
			final String listenerClassName = attributes.getValue("class");
			if (AppUtils2.isNullOrEmpty(listenerClassName))
			{
				this.addError("Mandatory \"class\" attribute not set for <loggerContextListener> element");
				this.inError = true;
			}
			else
			{
				try
				{
					this.pushed = (LogContextListener) AppUtils2.instantiateClass(listenerClassName, LogContextListener.class, this.context);
					if (this.pushed instanceof ContextReceiver)
						((ContextReceiver)this.pushed).setContext(this.context);
					configContext.pushObject(this.pushed);
					this.addInfo("Adding LoggerContextListener of type [" + listenerClassName + "] to the object stack");
				}
				catch (Exception ex)
				{
					// Creation errors are logged and flagged but not rethrown, so parsing goes on
					// and end skips this element.
					this.inError = true;
					this.addError("Could not create LoggerContextListener of type " + listenerClassName + "].", ex);
				}
			}
		}
	}
	
	@Override
	public final void end(final ConfigContext configContext, final String elementName) {
	    
	    if (this.mode == 0) {
	        if (this.inError) {
	            return;
	        }
	        // The appender is started before the stack check, so it runs even when the warning
	        // below fires and it stays on the stack.
	        if (this.pushed instanceof Startable) {
	            ((Startable) this.pushed).start();
	        }
	        final Object top = configContext.objectStack.peek();
	        // Popping only on an identity match keeps end from removing an object that another
	        // action pushed.
	        if (top != this.pushed) {
	            this.addWarn("The object at the of the stack is not the appender named [" + ((LogAppender) this.pushed).getName() + "] pushed earlier.");
	        }
	        else {
	            configContext.popObject();
	        }
	        
	    }
	    else if (this.mode == 1) {
	  
	        if (this.inError) {
	            return;
	        }
	        final Object top = configContext.objectStack.peek();
	        if (top != this.pushed) {
	            this.addWarn("The object on the top the of the stack is not " + this.pushed + " pushed earlier");
	            this.addWarn("It is: " + top);
	        }
	        else {
	            configContext.popObject();
	        }
	        
	    }
	    else {
	        if (this.inError) {
	            return;
	        }
	        final Object top = configContext.objectStack.peek();
	        if (top != this.pushed) {
	            this.addWarn("The object on the top the of the stack is not the LoggerContextListener pushed earlier.");
	        }
	        else {
	            // The listener is started and added to the context only when it is still on top;
	            // otherwise it is neither registered nor popped.
	            if (this.pushed instanceof Startable) {
	                ((Startable)this.pushed).start();
	                this.addInfo("Starting LoggerContextListener");
	            }
	            this.context.addListener((LogContextListener) this.pushed);
	            configContext.popObject();
	        }
	    }
	}
	
}
