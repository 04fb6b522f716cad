/*
 * Contract for checking that a value in a map names an existing entity by its primary key.
 */
package techne.lyceum.nucleo.rn;

import techne.data.DataMap;
import techne.lyceum.LyceumException;

public interface ServicoValidacao {
	public <T> void validaEntidadeChaveUnica(DataMap entidadeMap, Class<T> entidade , String chave, LyceumException lyceumException, String mensagem);
}
