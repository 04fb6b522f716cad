/*
 * Lists every Ly_tipo_desconto row ordered by TIPODESCONTO, mapped to entity objects through the
 * inherited repository; it takes no filters or parameters.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoTipoDescontoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_tipo_desconto;

@Service("servicoTipoDescontoDAO")
public class ServicoTipoDescontoDAOImpl extends ServicoTipoDescontoDAOBase implements ServicoTipoDescontoDAO {

	/**
	 * Return the Ly_tipo_desconto
	 * @return List
	 * */
	@Override
	public List<Ly_tipo_desconto> listar(){
		
		String sql = "select * from Ly_tipo_desconto ";
				
				
		sql+= " ORDER BY TIPODESCONTO ";
		
		return getRepositorio().buscarSQLDTO( sql, Ly_tipo_desconto.class );
		
	}

	/**
	 * Empty body, so no insert, change or removal of a discount type is rejected here.
	 */
	@Override
	protected void validarOperacao(Ly_tipo_desconto entidadeVelha, Ly_tipo_desconto entidadeNova, OperacaoDAO operacao) {
	}

}
