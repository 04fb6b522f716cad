/*
 * Spring service "servicoTipoQuestionario" that searches questionnaire types by building SQL text
 * with optional filters and running it through the inherited repository. The two-argument search
 * does the core work: the description-only overload and the single-code lookup both delegate to
 * it, and the lookup reduces its list to one map. listarQuestionarios is a separate query that
 * joins types, questionnaires and applications, limited to socio-economic applications. The save
 * validation hook performs no checks.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoTipoQuestionarioDAOBase;
import techne.lyceum.nucleo.tabela.Ly_tipo_questionario;
import techne.lyceum.util.Validacoes;

@Service("servicoTipoQuestionario")
public class ServicoTipoQuestionarioDAOImpl extends
		ServicoTipoQuestionarioDAOBase implements ServicoTipoQuestionarioDAO {	

	@Override
	protected void validarOperacao(Ly_tipo_questionario ent_old,
			Ly_tipo_questionario ent_new, OperacaoDAO oper) {

	}
	
	@Override
	public List<Ly_tipo_questionario> listarTiposQuestionariosSearch(String codTipoQuestionario, String ldDescricao) {

		// "WHERE 1 = 1" lets each optional filter be appended with a leading AND whether or not an
		// earlier filter was added.
		String sql = 
				" SELECT * FROM LY_TIPO_QUESTIONARIO WHERE 1 = 1  ";
		DataMap parametros = new DataMap();

	
		// A null or empty code adds no condition; a non-empty code must match exactly.
		if (!Validacoes.ehNullOuVazio(codTipoQuestionario)) {
			sql += " AND TIPO_QUESTIONARIO = :tipoQuestionario ";
			parametros.put("tipoQuestionario", codTipoQuestionario);
		}
		
		if (!Validacoes.ehNullOuVazio(ldDescricao)){
			sql += " AND DESCRICAO LIKE :descricao ";
			// The description is wrapped in % so it matches anywhere in the column, e.g. "renda"
			// becomes "%renda%".
			parametros.put("descricao", "%" + ldDescricao + "%");
		}

		List<Ly_tipo_questionario> lista = getRepositorio().buscarSQLDTO(sql, parametros,
				Ly_tipo_questionario.class);

		return lista;
	}
	
	@Override
	public List<Ly_tipo_questionario> listarTiposQuestionariosSearch(String ldDescricao) {

		return listarTiposQuestionariosSearch(null, ldDescricao);
	}
	
	@Override
	public DataMap getTipoQuestionarioSearch(String codTipoQuestionario){

		// Only null returns early; an empty code passes through, the search then ignores it, and
		// the size check below decides the result.
		if(codTipoQuestionario == null) {
			return new DataMap();
		}

		List<Ly_tipo_questionario> listaMap =  listarTiposQuestionariosSearch(codTipoQuestionario, null);

		
		// A map is returned only when exactly one row matches; zero rows or several rows both
		// yield an empty map.
		if (listaMap != null && listaMap.size() == 1) {
			return listaMap.get(0);
		} else {
			return new DataMap()	;
		}

	}
	
	@Override
	public List<DataMap> listarQuestionarios(String tipoQuestionario, String questionario, String aplicacao) {

		String sql = " SELECT * FROM LY_TIPO_QUESTIONARIO tq  JOIN LY_QUESTIONARIO q ON tq.TIPO_QUESTIONARIO = q.TIPO_QUESTIONARIO "
				+ " JOIN  LY_APLIC_QUESTIONARIO aq ON aq.TIPO_QUESTIONARIO =  tq.TIPO_QUESTIONARIO "
				+ " WHERE aq.socio_economico = 'S' ";
		DataMap par = new DataMap();

		
		// Every filter here uses LIKE with % on both sides, so a type filter of "A" matches any
		// type code containing A.
		if (!Validacoes.ehNullOuVazio(tipoQuestionario)){
			sql += " AND tq.TIPO_QUESTIONARIO LIKE :tipoQuestionario ";
			// '%' is a char, but char plus String concatenates as text, giving the same "%value%"
			// pattern as with string literals.
			par.put(
					"tipoQuestionario",
					'%' + tipoQuestionario + '%');
		}
		
		if (!Validacoes.ehNullOuVazio(questionario)){
			sql += " AND q.QUESTIONARIO LIKE :questionario ";
			par.put("questionario",
					'%' + questionario + '%');
		}
		if (!Validacoes.ehNullOuVazio(aplicacao)){
			sql += " AND aq.APLICACAO LIKE :aplicacao ";
			par.put("aplicacao", '%' + aplicacao + '%');
		}
		
		sql += " ORDER BY tq.TIPO_QUESTIONARIO, q.QUESTIONARIO, APLICACAO ";

		return getRepositorio().buscarSqlMap(sql, par);
	}

}
