/*
 * Lists student concentration-area records and the areas defined for a curriculum through the
 * inherited repository, using native SQL with named parameters for course, shift and curriculum.
 * The validation hook is left empty, so it rejects no operation.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoAlunoAreaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_aluno_area;
import techne.lyceum.nucleo.tabela.Ly_area_concentracao;

@Service("servicoAreaAlunoDAO") 
public class ServicoAlunoAreaDAOImpl extends ServicoAlunoAreaDAOBase implements ServicoAlunoAreaDAO { 

	@Override
	protected void validarOperacao(Ly_aluno_area entidadeVelha, Ly_aluno_area entidadeNova, OperacaoDAO operacao) {

	}

	@Override
	public List<Ly_area_concentracao> listarAreasConcentracao(String curso, String turno, String curriculo) {
		// All three keys are matched by equality, so a null argument binds as SQL null and the
		// query returns no rows.
		String sql = "select * from Ly_area_concentracao where curso = :curso and turno = :turno and curriculo = :curriculo ";

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("curso", curso);
		param.put("turno", turno);
		param.put("curriculo", curriculo);

		return getRepositorio().buscarSQLDTO(sql, param, Ly_area_concentracao.class);
	}

	@Override
	public List<Ly_aluno_area> listar(String curso, String turno, String curriculo, String aluno) {

		// The inner joins drop area rows that have no matching concentration area or student. Each
		// result also carries the area description and the student's full name.
		String sql = "select aa.*, a.DESCRICAO, alu.NOME_COMPL from Ly_aluno_area aa  "
				+ "inner join Ly_area_concentracao a on a.AREA_CONCENTRACAO = aa.AREA_CONCENTRACAO  "
				+ "inner join LY_ALUNO alu on aa.ALUNO = alu.ALUNO  "
				+ "where aa.curso = :curso and aa.turno = :turno and aa.curriculo = :curriculo ";

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("curso", curso);
		param.put("turno", turno);
		param.put("curriculo", curriculo);

		// A null or empty student code leaves this filter off, so every student's area for the
		// curriculum is returned.
		if (!Validacoes.ehNullOuVazio(aluno)) {
			sql += " and aa.aluno = :aluno ";
			param.put("aluno", aluno);
		}

		return getRepositorio().buscarSQLDTO(sql, param, Ly_aluno_area.class);
	}

}
