/*
 * Implements the internship documents service. listar returns the documents of one internship,
 * identified by student, discipline, class, year, period and ESTAGIO_TRAB. inserirNaMao runs the
 * inherited validation steps itself, then inserts with its own SQL that omits CHAVE, and stores
 * the key value returned by the repository on the entity. geraOrdem computes a next key as the
 * highest CHAVE plus one within the same internship.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoEstagioDocsDAOBase;
import techne.lyceum.nucleo.tabela.Ly_estagio_docs;
import techne.lyceum.util.Validacoes;

@Service("servicoEstagioDocsDAO")
public class ServicoEstagioDocsDAOImpl extends
		ServicoEstagioDocsDAOBase implements ServicoEstagioDocsDAO{

	@Override
	protected void validarOperacao(Ly_estagio_docs entidadeVelha,
			Ly_estagio_docs entidadeNova, OperacaoDAO operacao) {
		OperacaoDAO.INSERCAO.equals(operacao);
	}

	@Override
	public List<Ly_estagio_docs> listar(String aluno, String disciplina,
			String turma, Short ano, Byte periodo, String estagio) {
		
		// All six key parts are required; a missing one stops the call before the query runs.
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(disciplina, "Disciplina");
		Validacoes.validarCampoObrigatorio(turma, "Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Semestre");
		Validacoes.validarCampoObrigatorio(estagio, "Estágio / Trabalho");
		
		String sql = "select * from Ly_estagio_docs where aluno = :aluno and disciplina =:disciplina and turma = :turma" +
				" and ano =:ano and semestre = :periodo and estagio_trab = :estagio ORDER BY ANO, SEMESTRE, DISCIPLINA, TURMA, ALUNO, ESTAGIO_TRAB";

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("aluno", aluno);
		param.put("disciplina", disciplina);
		param.put("turma", turma);
		param.put("ano", ano);
		param.put("periodo", periodo);
		param.put("estagio", estagio);

		return getRepositorio().buscarSQLDTO(sql, param, Ly_estagio_docs.class);
	}
	
	private Long geraOrdem (String aluno, String disciplina,
			String turma, Short ano, Byte periodo, String estagio){
		
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(disciplina, "Disciplina");
		Validacoes.validarCampoObrigatorio(turma, "Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Semestre");
		Validacoes.validarCampoObrigatorio(estagio, "Estágio / Trabalho");
		
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("aluno", aluno);
		param.put("disciplina", disciplina);
		param.put("turma", turma);
		param.put("ano", ano);
		param.put("periodo", periodo);
		param.put("estagio", estagio);
		
		// isnull turns the empty case into 0, so the first document of an internship gets 1. With
		// existing keys 1, 2 and 5 the result is 6, because it follows the maximum and does not
		// fill gaps.
		DataMap ordemMap = getRepositorio().buscaResultadoUnicoSql(
				"SELECT isnull(max(CHAVE), 0) + 1 as CHAVE FROM Ly_estagio_docs WHERE ALUNO = :aluno and DISCIPLINA = :disciplina and" +
				" TURMA = :turma and ANO = :ano and SEMESTRE = :periodo and ESTAGIO_TRAB = :estagio ", param);
		
		return ordemMap.getLong("CHAVE");
	}

	@Override
	public Ly_estagio_docs inserirNaMao(Ly_estagio_docs entidadeNova) {
		// The same validation steps as a normal insertion are invoked explicitly, in this order,
		// with no previous entity. If any of them throws, the insert never runs.
		validarCampos(null, entidadeNova, OperacaoDAO.INSERCAO);
		validarPrimaryKey(null, entidadeNova, OperacaoDAO.INSERCAO);
		validarUniqueKey(null, entidadeNova, OperacaoDAO.INSERCAO);
		validarForeignKey(null, entidadeNova, OperacaoDAO.INSERCAO);
		validarReferencias(null, entidadeNova, OperacaoDAO.INSERCAO);
		validarOperacao(null, entidadeNova, OperacaoDAO.INSERCAO);

		// CHAVE is left out of the column list, so its value comes from the database on insertion.
		String sql = "insert into LY_ESTAGIO_DOCS (DESCRICAO, ENTREGA, PREV_ENTREGA, ALUNO, ANO, DISCIPLINA, ESTAGIO_TRAB, SEMESTRE, TURMA)" +
								"                              values (:descricao, :entrega, :previsao, :aluno, :ano, :disciplina, :estagio, :periodo, :turma)";

		Map<String, Object> param = new HashMap<String, Object>();
		
		param.put("aluno", entidadeNova.getAluno());
		param.put("disciplina", entidadeNova.getDisciplina());
		param.put("turma", entidadeNova.getTurma());
		param.put("ano", entidadeNova.getAno());
		param.put("periodo", entidadeNova.getSemestre());
		param.put("estagio", entidadeNova.getEstagio_trab());
		param.put("descricao", entidadeNova.getDescricao());
		param.put("entrega", entidadeNova.getEntrega());
		param.put("previsao", entidadeNova.getPrev_entrega());
		
		String retorno = getRepositorio().executaInsert(sql, param);
		
		// The repository returns the generated key as text. new Long parses it and throws
		// NumberFormatException if the text is not a number.
		entidadeNova.setChave(new Long(retorno));
		
		return entidadeNova;
	}
}
