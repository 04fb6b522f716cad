/*
 * Spring service for LY_DETALHAMENTO_CRED whose listing builds its SQL clause by clause and orders
 * by TIPO_CRED; the no-argument listing delegates to the filtered one with no filters set.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoDetalhamentoCredDAOBase;
import techne.lyceum.nucleo.tabela.Ly_detalhamento_cred;

@Service("servicoDetalhamentoCredDAO")
public class ServicoDetalhamentoCredDAOImpl extends ServicoDetalhamentoCredDAOBase implements ServicoDetalhamentoCredDAO {

	@Override
	public List<Ly_detalhamento_cred> listar() {
		// Passing false rather than null matters because the filtered method unboxes ativo; false
		// means no ATIVO restriction, so every row is returned.
		return listar(null, null, false);
	}
	
	/**
	 * 
	 * <p>Método para buscar lista de detalhamento de crédito.</p>
	 *
	 * @param tipoCredito 
	 * @param descricao
	 * @param ativo
	 * @return Lista de detalhamentos de crédito.
	 */	
	@Override
	public List<Ly_detalhamento_cred> listar(String tipoCredito, String descricao, Boolean ativo) {
		
		String sql = "SELECT * \r\n" + 
				"FROM LY_DETALHAMENTO_CRED \r\n";

		// hasPrevious records whether a WHERE has already been written, so the next condition
		// starts with AND instead of a second WHERE.
		boolean hasPrevious = false;
		
		Map<String, Object> parameters = new HashMap<String, Object>();
		
		if(!Validacoes.ehNullOuVazio(tipoCredito)) {
			sql = sql + "WHERE TIPO_CRED = :tipoCredito \r\n";
			
			parameters.put("tipoCredito", tipoCredito);
			
			hasPrevious = true;
		}
		
		if(!Validacoes.ehNullOuVazio(descricao)) {
			if(hasPrevious)
				sql = sql + "  AND";
			else
				sql = sql + "WHERE";
			
			sql = sql + " DESCRICAO like :descricao \r\n";
			
			// Wrapping the value in % makes a substring match, so descricao "bolsa" binds
			// "%bolsa%".
			parameters.put("descricao", "%" + descricao + "%");
			
			hasPrevious = true;
		}

		// ativo is unboxed here, so a null Boolean throws NullPointerException; true adds the
		// fixed condition ATIVO = 'S' with no parameter.
		if(ativo) {
			if(hasPrevious)
				sql = sql + "  AND";
			else
				sql = sql + "WHERE";
			
			sql = sql + " ATIVO = 'S' \r\n";
						
			hasPrevious = true;
		}
		
		sql = sql + "ORDER BY TIPO_CRED";
		
		List<Ly_detalhamento_cred> dtos = getRepositorio().buscarSQLDTO(sql, parameters, Ly_detalhamento_cred.class);
		
		return dtos;
		
	}
	
	@Override
	protected void validarOperacao(Ly_detalhamento_cred entidadeVelha, Ly_detalhamento_cred entidadeNova, OperacaoDAO operacao) {
		
	}
}
