/*
 * End-of-animation callback that calls a method by name through reflection. A delegate holds a
 * target object, a method name and one argument. When an Animator group finishes, it calls
 * animatorEnd, which invokes the named method on the target with that argument and then drops the
 * target.
 */
package com.draralin.animation;

import android.util.Log;
import android.view.View;

import java.lang.reflect.Method;

/**
 * AnimationDelegate
 */
public class AnimationDelegate implements AnimatorEndDelegate {

	public Object target;
	public String selector;
	public Object argument;

	
	public static AnimationDelegate delegateWithTargetSelectorArgument(Object target, String selector, View argument) {
		return new AnimationDelegate().initWithTargetSelectorArgument(target, selector, argument);
	}
	
	//================================================================
	// LifeCycle
	//----------------------------------------------------------------
	private boolean _AnimationDelegate_init = false;
	private boolean _AnimationDelegate_initWithTargetSelectorArgument = false;
	public AnimationDelegate() {
		init();
	}
	/**
	 * Automatically called by constructors.<br/>
	 * When overrided, calling super.init() will be a good idea.
	 */
	public AnimationDelegate init() {
		if( !_AnimationDelegate_init ) {
			_AnimationDelegate_init = true;
		}
		return this;
	}
	public AnimationDelegate( Object target_, String selector_, View argument_ ) {
		initWithTargetSelectorArgument( target_, selector_, argument_ );
	}
	public AnimationDelegate initWithTargetSelectorArgument( Object target_, String selector_, View argument_ ) {
		// The flag makes this setup happen once per instance; later calls keep the first target,
		// selector and argument.
		if( !_AnimationDelegate_initWithTargetSelectorArgument ) {
			_AnimationDelegate_initWithTargetSelectorArgument = true;
			setTarget( target_ );
			setSelector( selector_ );
			setArgument( argument_ );
		}
		return this;
	}
	//================================================================

	
	//================================================================
	// Implementations for AnimatorEndDelegate
	//----------------------------------------------------------------
	@Override
	public void animatorEnd(Animator animator) {
		if( target() != null ) {
			performSelectorWithObject( target(), selector(), argument() );
			// Clearing target makes any later end callback a no-op, so the method runs at most
			// once per target set.
			setTarget( null );
		}
	}
	//================================================================
	
	
	public static Object performSelectorWithObject( Object callee, String selector, Object params ) {
		// Picks the first public method, inherited ones included, whose name matches, whatever its
		// parameters; with overloads, the choice follows getMethods order, which is unspecified. A
		// non-null params is passed as the single argument, and null means no arguments.
		try {
			//find method
			Class<?> calleeClass = callee.getClass();
			Method targetMethod = null;		
			Method[] methods = calleeClass.getMethods();
			for( Method method : methods ) {
				if( method.getName().equals( selector ) ) {
					targetMethod = method;
					break;
				}
			}
			
			if( targetMethod != null ) {
				if( params != null ) {
					return targetMethod.invoke( callee, params );
				}
				else {
					return targetMethod.invoke( callee );
				}
			}
			else {
				throw new Exception( "method:'" + selector + "' not found in " + calleeClass );
			}
			
		}
		catch( Exception e ) {
			// Every failure is logged under the tag IDER and turns into a null result; this
			// includes an unknown name, a wrong argument count and a null callee. A void method
			// also yields null.
			Log.d( "IDER", "performSelectorWithObject: calling '" + selector + "' failed", e );
			return null;
		}
	}

	
	//================================================================
	
	public void dealloc() {
		// Clears target and argument but not selector; after this, animatorEnd does nothing.
		this.target = null;
		this.argument = null;
	}
	
	public Object target() {
		return this.target;
	}
	public void setTarget( Object v_ ) {
		this.target = v_;
	}
	
	public String selector() {
		return this.selector;
	}
	public void setSelector( String v_ ) {
		this.selector = v_;
	}
	
	public Object argument() {
		return this.argument;
	}
	public void setArgument( Object v_ ) {
		this.argument = v_;
	}
}
