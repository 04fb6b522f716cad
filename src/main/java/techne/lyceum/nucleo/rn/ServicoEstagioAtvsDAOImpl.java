package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoEstagioAtvsDAOBase;
import techne.lyceum.nucleo.tabela.Ly_estagio_atvs;
import techne.lyceum.util.Validacoes;

@Service("servicoEstagioAtvsDAO")
public class ServicoEstagioAtvsDAOImpl extends ServicoEstagioAtvsDAOBase implements ServicoEstagioAtvsDAO {

	/**********************************************************************************
	 * Método VALIDAR OPERACAO
	 **********************************************************************************/
	/**
	 * Método de validação de dados para operações de inserção, alteração e remoção.
	 * 
	 * @param entidadeVelha
	 *          Objeto entidade contendo os dados atuais dentro do banco.(util para alteração)
	 * @param entidadeNova
	 *          Objeto entidade contendo os dados que foram informados.
	 * @param operacao
	 *          Valor do enum tipando qual a operação que está sendo executada.
	 */
	@Override
	protected void validarOperacao(Ly_estagio_atvs entidadeVelha, Ly_estagio_atvs entidadeNova, OperacaoDAO operacao) {

	}

	/**
	 * Retorna uma lista de Ly_estagio_atvs.
	 * 
	 * @param aluno
	 *          Código do aluno
	 * @param disciplina
	 *          Disciplina
	 * @param turma
	 *          Turma
	 * @param ano
	 *          Ano
	 * @param periodo
	 *          Semestre
	 * @param estagio
	 *          Estágio
	 * @return List<Ly_estagio_atvs>
	 * 
	 * */
	@Override
	public List<Ly_estagio_atvs> listar(String aluno, String disciplina, String turma, Short ano, Byte periodo, String estagio) {

		// Every filter is mandatory here, unlike the other listers that drop empty arguments.
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(disciplina, "Disciplina");
		Validacoes.validarCampoObrigatorio(turma, "Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Semestre");
		Validacoes.validarCampoObrigatorio(estagio, "Estágio / Trabalho");

		// All six columns are compared for equality, so the result holds only the activities of
		// one student's stage in one class and period.
		String sql = "select * " + "from Ly_estagio_atvs " + "where aluno = :aluno " + "and disciplina =:disciplina " + "and turma = :turma " + "and ano =:ano "
		    + "and semestre = :periodo " + "and estagio_trab = :estagio " + "ORDER BY ANO, SEMESTRE, DISCIPLINA, TURMA, ALUNO, ESTAGIO_TRAB ";

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("aluno", aluno);
		param.put("disciplina", disciplina);
		param.put("turma", turma);
		param.put("ano", ano);
		param.put("periodo", periodo);
		param.put("estagio", estagio);

		return (List<Ly_estagio_atvs>) getRepositorio().buscarSQLDTO(sql, param, Ly_estagio_atvs.class);
	}

	/**
	 * Gera ordem de estágio / atividade
	 * 
	 * @param aluno
	 *          Código do aluno.
	 * @param disciplina
	 *          Disciplina.
	 * @param turma
	 *          Turma
	 * @param ano
	 *          Ano
	 * @param periodo
	 *          Semestre
	 * @param estagio
	 *          Estágio / Trabalho
	 * @return próxima chave (maior CHAVE existente + 1)
	 */
	private Long geraOrdem(String aluno, String disciplina, String turma, Short ano, Byte periodo, String estagio) {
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

		DataMap ordemMap = getRepositorio().buscaResultadoUnicoSql(
		    "SELECT isnull(max(CHAVE), 0) + 1 as CHAVE "
		        + "FROM Ly_estagio_atvs "
		        + "WHERE aluno = :aluno "
		        + "and disciplina = :disciplina "
		        + "and turma = :turma "
		        + " and ano =:ano "
		        + "and semestre = :periodo "
		        + "and estagio_trab = :estagio ", param);

		return ordemMap.getLong("CHAVE");
	}

	/*
	 * @see techne.lyceum.nucleo.rn.ServicoEstagioAtvsDAO#inserirNaMao(techne.lyceum.nucleo.tabela.Ly_estagio_atvs)
	 */
	@Override
	public Ly_estagio_atvs inserirNaMao(Ly_estagio_atvs entidadeNova) {
		// The row is written with raw SQL below, so the validation hooks are called here
		// explicitly, in this order, before any parameter is read.
		preOperacao(null, entidadeNova, OperacaoDAO.INSERCAO);
		validarCampos(null, entidadeNova, OperacaoDAO.INSERCAO);
		validarPrimaryKey(null, entidadeNova, OperacaoDAO.INSERCAO);
		validarUniqueKey(null, entidadeNova, OperacaoDAO.INSERCAO);
		validarForeignKey(null, entidadeNova, OperacaoDAO.INSERCAO);
		validarReferencias(null, entidadeNova, OperacaoDAO.INSERCAO);
		validarOperacao(null, entidadeNova, OperacaoDAO.INSERCAO);

		// CHAVE is left out of the column list; its value comes from the database.
		String sql = "insert into Ly_estagio_atvs (DESCRICAO, DTINI, DTFIM, ALUNO, ANO, DISCIPLINA, ESTAGIO_TRAB, SEMESTRE, TURMA) "
		    + " values (:descricao, :datainicio, :datafim, :aluno, :ano, :disciplina, :estagio, :periodo, :turma)";

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("aluno", entidadeNova.getAluno());
		param.put("disciplina", entidadeNova.getDisciplina());
		param.put("turma", entidadeNova.getTurma());
		param.put("ano", entidadeNova.getAno());
		// The entity's semestre binds to :periodo; keys in param must match the placeholder names,
		// not the column names.
		param.put("periodo", entidadeNova.getSemestre());
		param.put("estagio", entidadeNova.getEstagio_trab());
		param.put("descricao", entidadeNova.getDescricao());
		param.put("datainicio", entidadeNova.getDtini());
		param.put("datafim", entidadeNova.getDtfim());

		// posOperacao runs before the insert executes, so it sees the entity without its chave.
		posOperacao(null, entidadeNova, OperacaoDAO.INSERCAO);

		// a chave do registro é a que o banco retorna ao inserir
		String retorno = getRepositorio().executaInsert(sql, param);

		// new Long throws NumberFormatException if the returned string is null or not a number.
		entidadeNova.setChave(new Long(retorno));

		return entidadeNova;
	}

}
