/*
 * Lists activity types from LY_TIPO_ATIVIDADE with two optional filters: exact type code and
 * partial description. The no-argument lista delegates with both filters null. Writes get no extra
 * validation here.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoTipoAtividadeDAOBase;
import techne.lyceum.nucleo.tabela.Ly_tipo_atividade;

@Service("ServicoTipoAtividadeDAO")
public class ServicoTipoAtividadeDAOImpl extends ServicoTipoAtividadeDAOBase implements ServicoTipoAtividadeDAO {

	@Override
	protected void validarOperacao(Ly_tipo_atividade entidadeVelha, Ly_tipo_atividade entidadeNova, OperacaoDAO operacao) {
		
	}

	/**
	 * 
	 * Retorna a lista de tipo de atividade
	 * @return List<Ly_tipo_atividade>
	 */
	@Override
	public List<Ly_tipo_atividade> lista(){
		// With both filters null no WHERE clause is emitted, so every activity type is returned
		// ordered by code.
		return lista(null,null);
	}

	/**
	 * Retorna a lista com ou sem (tipo de atividade e descricao)
	 * @param tipoAtividade
	 * @param descricao
	 * @return List<Ly_tipo_atividade>
	 */
	@Override
	public List<Ly_tipo_atividade> lista(String tipoAtividade, String descricao) {

		StringBuilder sql = new StringBuilder("SELECT * FROM LY_TIPO_ATIVIDADE \r\n");
		// Records whether WHERE was already written, so the description filter is joined with AND
		// instead of starting a second WHERE.
		boolean hasPrevious = false;
		Map<String, Object> parameters = new HashMap<String, Object>();
		
		//colocar tipo de atividade
		if (!Validacoes.ehNullOuVazio(tipoAtividade)) {
			sql.append("WHERE TIPO_ATIVIDADE = :tipoAtividade \r\n");
			parameters.put("tipoAtividade", tipoAtividade);
			hasPrevious = true;
		}
	
		//colocar descricao
		if (!Validacoes.ehNullOuVazio(descricao)) {
			// Example: tipoAtividade "X" and descricao "lab" produce "WHERE TIPO_ATIVIDADE =
			// :tipoAtividade AND DESCRICAO like :descricao". With only "lab", the WHERE is opened
			// here instead.
			if (hasPrevious) {
				sql.append("  AND");
			} else {
				sql.append("WHERE");
			}
			sql.append(" DESCRICAO like :descricao \r\n");
			// The value is wrapped in % for a substring match; "lab" becomes "%lab%", which
			// matches any description containing "lab".
			parameters.put("descricao", "%"+ descricao+ "%");
		}
		sql.append("ORDER BY TIPO_ATIVIDADE \r\n");

		return getRepositorio().buscarSQLDTO(sql.toString(), parameters, Ly_tipo_atividade.class);
	}
	
	
	

}
