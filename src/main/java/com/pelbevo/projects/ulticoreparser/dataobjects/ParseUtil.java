package com.pelbevo.projects.ulticoreparser.dataobjects;

import com.pelbevo.projects.ulticoreparser.oop.dataobjects.ClassBuilder;
import com.pelbevo.projects.ulticoreparser.oop.dataobjects.Constructor;
import com.pelbevo.projects.ulticoreparser.oop.dataobjects.MemberMethod;
import com.pelbevo.projects.ulticoreparser.oop.dataobjects.UlticoreInstance;

/**
 * Runs the parts of a class definition.
 */
public class ParseUtil {

	/**
	 * A new instance of the class on which the constructor of that many arguments has run. The
	 * constructors here take no argument, so 0 runs the first one.
	 */
	public static Object invokeConstructor(ClassBuilder classBuilder, int argumentCount) {
		UlticoreInstance instance = new UlticoreInstance(classBuilder.getUlticoreClass());
		if (argumentCount == 0) {
			for (Constructor constructor : classBuilder.getUlticoreClass().getConstructorList()) {
				MemberMethod body = new MemberMethod();
				body.setMethodBody(constructor.getDefinition());
				instance.processCall(body);
				break;
			}
		}
		return instance;
	}
}
