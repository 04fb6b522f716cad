/*
 * Connects the base DAO's existeEP hook to the ServicoConfiguracaoEP bean when Spring injects one;
 * since injection is optional, every EP check returns false when none is present.
 */
package techne.lyceum.data;

import org.springframework.beans.factory.annotation.Autowired;

import techne.data.Entidade;

public abstract class ServicoDAO<T extends Entidade> extends
		techne.data.ServicoDAO<Entidade> {

	private ServicoConfiguracaoEP servicoConfiguracaoEP;

	@Autowired(required=false)
	
	public void setServicoConfiguracaoEP(
			ServicoConfiguracaoEP servicoConfiguracaoEP) {
		this.servicoConfiguracaoEP = servicoConfiguracaoEP;
	}

	@Override
	protected boolean existeEP(String nomeEP) {
		if(servicoConfiguracaoEP!=null){
			return servicoConfiguracaoEP.existeEP(nomeEP);
		}else{
			return false;
		}
	}
	

}
