/*
 * Service for Ly_habilitacoes rows. Inserts, updates and removals get no extra checks here.
 * listarHabilitacoesPorCurso returns one course's rows joined with the course name and the
 * docente's full name.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoHabilitacoesDAOBase;
import techne.lyceum.nucleo.tabela.Ly_habilitacoes;

@Service("servicoHabilitacoesDAO")
public class ServicoHabilitacoesDAOImpl extends ServicoHabilitacoesDAOBase implements ServicoHabilitacoesDAO {

	@Override
	protected void validarOperacao(Ly_habilitacoes entidadeVelha, Ly_habilitacoes entidadeNova, OperacaoDAO operacao) {
	}

	@Transactional
	@Override
	public List<Ly_habilitacoes> listarHabilitacoesPorCurso(String curso, QueryAttributes queryAttributes) {
		// curso is validated as required before the query is built, so the query always filters by
		// a course.
		Validacoes.validarCampoObrigatorio(curso, "Curso");

		String sql = "SELECT H.*, C.NOME, D.NOME_COMPL FROM LY_HABILITACOES H "
				+ " INNER JOIN LY_CURSO C ON H.CURSO = C.CURSO "
				+ " INNER JOIN LY_DOCENTE D ON H.NUM_FUNC = D.NUM_FUNC"
				+ " where H.curso = :curso";

		DataMap param = new DataMap();
		param.put("curso", curso);
		return getRepositorio().buscarSQLDTO(sql, param, Ly_habilitacoes.class, queryAttributes);
	}

}
