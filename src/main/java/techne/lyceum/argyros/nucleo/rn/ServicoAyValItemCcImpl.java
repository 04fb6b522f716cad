/*
 * Spring service registered as servicoAyValItemCc, which implements the empty ServicoAyValItemCc
 * interface and has only an injected Repositorio and no operations.
 */
package techne.lyceum.argyros.nucleo.rn;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.Repositorio;

@Service("servicoAyValItemCc")
public class ServicoAyValItemCcImpl implements ServicoAyValItemCc {
	
	/*--------------------------------------------------------------
	 * 							Atributos
	 *-------------------------------------------------------------*/
	

	@Autowired Repositorio repositorio;

}
