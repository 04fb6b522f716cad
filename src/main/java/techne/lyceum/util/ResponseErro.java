/*
 * Hands back the response passed in, with no change made to it.
 */
package techne.lyceum.util;

import techne.control.description.response.DescriptionResponse;

public class ResponseErro {
	public static DescriptionResponse getResponseErro(String msgErro, DescriptionResponse response){
		return response;
	}
}
