/*
 * Spring bean "servicoMotivosSubstituicaoDAO" that implements ServicoMotivosSubstituicaoDAO with
 * native SQL over LY_MOTIVOS_SUBSTITUICAO, run through the base class's repository. listar returns
 * all rows ordered by MOTIVO_SUBST. obter first requires a non-empty code, then binds it as a
 * named parameter and asks for a single matching row.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoMotivosSubstituicaoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_motivos_substituicao;
import techne.lyceum.util.Validacoes;

@Service("servicoMotivosSubstituicaoDAO")
public class ServicoMotivosSubstituicaoDAOImpl extends
		ServicoMotivosSubstituicaoDAOBase implements
		ServicoMotivosSubstituicaoDAO {

	@Override
	protected void validarOperacao(Ly_motivos_substituicao entidadeAntiga,
			Ly_motivos_substituicao entidadeNova, OperacaoDAO operacao) {

	}

	@Override
	public List<Ly_motivos_substituicao> listar() {
		String sql = "SELECT * FROM LY_MOTIVOS_SUBSTITUICAO ORDER BY MOTIVO_SUBST";
		return this.getRepositorio().buscarSQLDTO(sql,
				Ly_motivos_substituicao.class);
	}

@Override
	public Ly_motivos_substituicao obter(String motivoSubstituicao) {
		// A missing code is rejected here, before any query is built; the label is the field name
		// the validation reports.
		Validacoes.validarCampoObrigatorio(motivoSubstituicao,
				"Motivo de Substituição");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("motivoSubstituicao", motivoSubstituicao);

		String sql = "SELECT * FROM LY_MOTIVOS_SUBSTITUICAO where MOTIVO_SUBST = :motivoSubstituicao";
		// The :motivoSubstituicao placeholder is bound from the params entry with the same key,
		// and the single-row result is cast to the entity type.
		return (Ly_motivos_substituicao) this.getRepositorio()
				.buscarResultadoUnicoSQLDTO(sql, params,
						Ly_motivos_substituicao.class);
	}
}
