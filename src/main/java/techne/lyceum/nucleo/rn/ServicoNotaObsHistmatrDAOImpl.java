/*
 * Looks up the grade observations recorded against one student's course-history entry, identified
 * by student, order, year, semester, subject and grade id. The six values are checked as required,
 * bound by name into one native SQL query, and the matching rows come back as table entities from
 * the inherited repository.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoNotaObsHistmatrDAOBase;
import techne.lyceum.nucleo.tabela.Ly_nota_obs_histmatr;
import techne.lyceum.util.Validacoes;

@Service("ServicoNotaObsHistmatrDAO")
public class ServicoNotaObsHistmatrDAOImpl extends ServicoNotaObsHistmatrDAOBase
		implements ServicoNotaObsHistmatrDAO {

	/**
	 * Adds no checks of its own for any operation on these records.
	 */
	@Override
	protected void validarOperacao(Ly_nota_obs_histmatr entidadeVelha, Ly_nota_obs_histmatr entidadeNova,
			OperacaoDAO operacao) {

	}

	@Override
	public List<Ly_nota_obs_histmatr> listarNotasObsHistoricoDoAluno(String aluno, Integer ordem, Short ano,
			Byte semestre, String disciplina, String notaId) {
		// Every filter is checked as required before the query, and each map key must match its
		// named SQL parameter exactly; renaming only one side breaks binding.
		Validacoes.validarCampoObrigatorio(aluno, "aluno");
		Validacoes.validarCampoObrigatorio(ordem, "ordem");
		Validacoes.validarCampoObrigatorio(ano, "ano");
		Validacoes.validarCampoObrigatorio(semestre, "semestre");
		Validacoes.validarCampoObrigatorio(disciplina, "disciplina");
		Validacoes.validarCampoObrigatorio(notaId, "nota_id");
		List<Ly_nota_obs_histmatr> listar = new ArrayList<Ly_nota_obs_histmatr>();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("aluno", aluno);
		parametros.put("ordem", ordem);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		parametros.put("disciplina", disciplina);
		parametros.put("nota_id", notaId);
		String consultaSQL = " SELECT	O.* " + " FROM LY_NOTA_OBS_HISTMATR O " + " Where O.ALUNO = :aluno "
				+ "		and O.ORDEM = :ordem " + "		and O.ANO = :ano " + "		and O.SEMESTRE = :semestre "
				+ "		and O.DISCIPLINA = :disciplina " + "		and O.NOTA_ID = :nota_id";
		// Replaces the empty list made above with the repository's result, mapping every column
		// selected by O.* onto the entity class.
		listar = getRepositorio().buscarSQLDTO(consultaSQL, parametros, Ly_nota_obs_histmatr.class);
		return listar;
	}

}
