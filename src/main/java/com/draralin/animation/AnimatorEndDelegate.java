/*
 * Callback an Animator group invokes, through then(), when its animation ends.
 */
package com.draralin.animation;

/**
 * AnimatorEndDelegate
 */
public interface AnimatorEndDelegate {
	
	void animatorEnd( Animator animator );

}
