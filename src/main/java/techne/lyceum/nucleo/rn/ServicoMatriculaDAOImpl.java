/*
 * Spring service for enrollment rows (Ly_matricula), built on ServicoMatriculaDAOBase and reaching
 * the database through getRepositorio() with native SQL and named parameters. It validates a new
 * or changed enrollment by chaining the base-class hooks and then checking the student, the
 * discipline and the turma levels through injected services. Its list queries append optional
 * filters only when the argument is non-empty, so a null filter widens the result. It can also
 * cancel enrollments and record enrollment error events. The value simulation writes temporary
 * data, calls the Simula_valores_cobrancas procedure, reads the procedure's rows by database
 * session id and then rolls the repository back.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.orm.hibernate3.HibernateTransactionManager;
import org.springframework.stereotype.Service;

import techne.TechneException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.configuracoes.ConfigMatricula;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.Simula_valores_cobrancas;
import techne.lyceum.nucleo.rn.dao.ServicoMatriculaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_aux_simula_valor_cob;
import techne.lyceum.nucleo.tabela.Ly_disciplina;
import techne.lyceum.nucleo.tabela.Ly_evento_relac;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.nucleo.tabela.Ly_matriculaId;
import techne.lyceum.nucleo.td.DisciplinaMatriculaTD;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.Validacoes;

@Service("servicoMatriculaDAO")
public class ServicoMatriculaDAOImpl extends ServicoMatriculaDAOBase implements ServicoMatriculaDAO {
	@Autowired private ServicoEventoRelacDAO servicoEventoRelacDAO;

	@Autowired private ServicoPessoa servicoPessoa;

	@Autowired private ServicoData servicoData;

	@Autowired private DatabaseUtil databaseUtil;

	@Autowired private HibernateTransactionManager transactionManager;

	@Autowired private ServicoDisciplinaMatricula servicoDisciplinaMatricula;

	@Autowired private ServicoAlunoDAO servicoAlunoDAO;

	@Autowired private ServicoDisciplina servicoDisciplina;

	@Autowired private ServicoTurma servicoTurma;

	@Autowired private ServicoMatricula servicoMatricula;


	/**
	 * Left empty, so the call to it inside validaMatricula adds no rule for enrollments.
	 */
	@Override
	protected void validarOperacao(Ly_matricula velho, Ly_matricula novo, OperacaoDAO operacao) {
	}


	/**
	 * Metodo Customizado para fazer a Validacao de uma matricula para saber
	 * se a mesma pode ser realizada mediante a Situacao do Aluno
	 * @param Ly_matricula velho
	 * @param Ly_matricula novo
	 * @param OperacaoDAO operacao
	 * @param Boolean validaSituacao -> Parametro que indica se deve ou nao validar a situacao de aluno
	 */
	@Override
	public void validaMatricula(Ly_matricula velho, Ly_matricula novo, OperacaoDAO operacao, Boolean validaSituacao) {
		// Insertion and alteration run the same sequence: preOperacao, validarOperacao, the
		// executePrI or executePrU check, then field, key, foreign key and reference validations.
		// Any other operation goes straight to the student and discipline checks below.
		if (operacao == OperacaoDAO.INSERCAO) {
			preOperacao(null, novo, OperacaoDAO.INSERCAO);

			validarOperacao(null, novo, OperacaoDAO.INSERCAO);
			// A non-empty string returned by the pre-insert check is its error text, and it aborts
			// validation before the field and key checks run.
			String erroPre = executePrI(novo);
			if (!Validacoes.ehNullOuVazio(erroPre)) {
				throw new TechneException(erroPre);
			}

			validarCampos(null, novo, OperacaoDAO.INSERCAO);
			validarPrimaryKey(null, novo, OperacaoDAO.INSERCAO);
			validarUniqueKey(null, novo, OperacaoDAO.INSERCAO);
			validarForeignKey(null, novo, OperacaoDAO.INSERCAO);
			validarReferencias(null, novo, OperacaoDAO.INSERCAO);

		} else if (operacao == OperacaoDAO.ALTERACAO) {
			preOperacao(velho, novo, OperacaoDAO.ALTERACAO);

			validarOperacao(velho, novo, OperacaoDAO.ALTERACAO);
			// Here the new row is passed before the old one, the reverse of the other calls in
			// this branch.
			String erroPre = executePrU(novo, velho);
			if (!Validacoes.ehNullOuVazio(erroPre)) {
				throw new TechneException(erroPre);
			}

			validarCampos(velho, novo, OperacaoDAO.ALTERACAO);
			validarPrimaryKey(velho, novo, OperacaoDAO.ALTERACAO);
			validarUniqueKey(velho, novo, OperacaoDAO.ALTERACAO);
			validarForeignKey(velho, novo, OperacaoDAO.ALTERACAO);
			validarReferencias(velho, novo, OperacaoDAO.ALTERACAO);
		}

		// Valida se o aluno esta apto para realizar a matricula
		if (validaSituacao) {
			servicoAlunoDAO.validaSeAlunoEstaAtivo(novo.getAluno());
		}


		servicoDisciplina.validarDisciplinaAtiva(novo.getDisciplina()); // Verifica se a disciplina esta ativa

		// Validando se existe turma, subturma1 ,subturma2
		Ly_disciplina disciplina = getRepositorio().buscarPorId(novo.getDisciplina(), Ly_disciplina.class);
		// Turma checks run only when the discipline has a type. Its levels come from
		// obterSubniveisDisciplina: nivel0 is used for the main turma, and nivel1 and nivel2 for
		// the two subturmas.
		if (!Validacoes.ehNullOuVazio(disciplina.getTipo())) {
			DataMap niveisDisciplina = servicoDisciplina.obterSubniveisDisciplina(disciplina.getTipo());
			String nivel0 = niveisDisciplina.getString("nivel0");
			String nivel1 = niveisDisciplina.getString("nivel1");
			String nivel2 = niveisDisciplina.getString("nivel2");

			if (!servicoTurma.verificarSeExisteTurma(novo.getDisciplina(), novo.getTurma(), novo.getAno(), novo.getSemestre(), nivel0)) {
				throw new LyceumException(MensagemLyceum.get("ServicoMatriculaDAO.validacoes.turma.nao.cadastrada"));
			}
			// A subturma must be filled in and exist exactly when its level exists. With nivel1
			// set and subturma1 empty, the subturma1.nao.informada error is thrown. With nivel1
			// empty and subturma1 given, the nivel1.nao.existente error is thrown.
			if (!Validacoes.ehNullOuVazio(nivel1)) {
				if (Validacoes.ehNullOuVazio(novo.getSubturma1())) {
					throw new LyceumException(MensagemLyceum.get("ServicoMatriculaDAO.validacoes.subturma1.nao.informada"));
				}
				if (!servicoTurma.verificarSeExisteTurma(novo.getDisciplina(), novo.getSubturma1(), novo.getAno(), novo.getSemestre(), nivel1)) {
					throw new LyceumException(MensagemLyceum.get("ServicoMatriculaDAO.validacoes.subturma1.nao.cadastrada"));
				}
			} else {
				if (!Validacoes.ehNullOuVazio(novo.getSubturma1())) {
					throw new LyceumException(MensagemLyceum.get("ServicoMatriculaDAO.validacoes.nivel1.nao.existente.subturma1.informada"));
				}
			}

			// The same rule is applied to nivel2 and subturma2.
			if (!Validacoes.ehNullOuVazio(nivel2)) {
				if (Validacoes.ehNullOuVazio(novo.getSubturma2())) {
					throw new LyceumException(MensagemLyceum.get("ServicoMatriculaDAO.validacoes.subturma2.nao.informada"));
				}
				if (!servicoTurma.verificarSeExisteTurma(novo.getDisciplina(), novo.getSubturma2(), novo.getAno(), novo.getSemestre(), nivel2)) {
					throw new LyceumException(MensagemLyceum.get("ServicoMatriculaDAO.validacoes.subturma2.nao.cadastrada"));
				}
			} else {
				if (!Validacoes.ehNullOuVazio(novo.getSubturma2())) {
					throw new LyceumException(MensagemLyceum.get("ServicoMatriculaDAO.validacoes.nivel2.nao.existente.subturma1.informada"));
				}
			}
		}
	}


	@SuppressWarnings({"rawtypes", "unchecked"})
	@Override
	public List<Ly_matricula> listar(String aluno, Short ano, Byte periodo, String situacao) {
		// Aluno, ano and periodo are mandatory, and the period is matched against the semestre
		// column.
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");

		String sql = " select * from Ly_matricula where aluno = :aluno and ano = :ano and semestre = :periodo ";
		Map param = new HashMap();
		param.put("aluno", aluno);
		param.put("ano", ano);
		param.put("periodo", periodo);

		// A null or empty situacao leaves out this filter, so enrollments in every situation are
		// returned.
		if (!Validacoes.ehNullOuVazio(situacao)) {
			sql += " and sit_matricula = :situacao";
			param.put("situacao", situacao);
		}
		return getRepositorio().buscarSQLDTO(sql, param, Ly_matricula.class);
	}


	/**
	 * Metodo para retornar a Lista de Matriculas de um determinado Aluno por Situacao
	 * @param String aluno
	 * @param String... situacoes -> A Lista de situacoes
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	@Override
	public List<Ly_matricula> listarMatriculasPorAlunoESituacoes(String aluno, String... situacoes) {
		// Validando Parametros
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");

		// Define o SQL a ser executado
		String sql = " SELECT * FROM LY_MATRICULA WHERE ALUNO = :codAluno ";
		Map param = new HashMap();
		param.put("codAluno", aluno);

		// Adiciona as situacoes na query
		if (!Validacoes.ehNullOuVazio(situacoes)) {
			List<String> listaSituacoes = Arrays.asList(situacoes);
			sql += " AND SIT_MATRICULA IN (:situacoes)";
			param.put("situacoes", listaSituacoes);
		}

		// Executa o SQL e retorna o valor
		return getRepositorio().buscarSQLDTO(sql, param, Ly_matricula.class);
	}


	@SuppressWarnings({"rawtypes", "unchecked"})
	@Override
	public Ly_matricula obter(String aluno, Short ano, Byte periodo, String disciplina, String turma) {
		// All five parts of the enrollment key (as in Ly_matriculaId) are mandatory, so the query
		// targets a single row, which is returned through buscarResultadoUnicoSQLDTO.
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(disciplina, "Disciplina");
		Validacoes.validarCampoObrigatorio(turma, "turma");

		String sql = " select * from Ly_matricula where aluno = :aluno and ano = :ano and semestre = :periodo and turma = :turma and disciplina = :disciplina";
		Map param = new HashMap();
		param.put("aluno", aluno);
		param.put("ano", ano);
		param.put("periodo", periodo);
		param.put("disciplina", disciplina);
		param.put("turma", turma);

		return (Ly_matricula) getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_matricula.class);
	}


	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	public List<DataMap> listarDisciplinasParaFechamentoPeriodoLetivo(String aluno) {
		// SERIE_FINAL takes the first non-null value among the grade series, the elective grade
		// series, the turma series and the student's series. For example, G.SERIE_IDEAL null and
		// GE.SERIE_IDEAL 3 gives 3.
		String sql = "      SELECT M.ALUNO, M.DISCIPLINA, D.NOME, M.TURMA, M.SUBTURMA1," +
		             "M.SUBTURMA2, D.TIPO,  M.ANO,M.SEMESTRE, M.SIT_MATRICULA, M.DT_ULTALT, M.OBS," +
		             "M.LANC_DEB,  M.COBRANCA_SEP, M.SIT_DETALHE, M.SERIE_CALCULO , A.SERIE, G.SERIE_IDEAL,  " +
		             "GE.SERIE_IDEAL AS SERIE_IDEAL_GE, T.SERIE AS T_SERIE, C.COBRAN_DISC,  " +
		             "ISNULL(G.SERIE_IDEAL, ISNULL(GE.SERIE_IDEAL, ISNULL(T.SERIE,A.SERIE ))) AS SERIE_FINAL  " +
		             "FROM LY_MATRICULA M  " +
		             "JOIN LY_DISCIPLINA D ON M.DISCIPLINA = D.DISCIPLINA  " +
				     "AND M.SIT_MATRICULA<>'Matriculado '  " +
		             "JOIN LY_ALUNO A ON M.ALUNO = A.ALUNO ";

		Map params = new HashMap();

		// The optional student filter is appended while the SQL still ends with the LY_ALUNO join
		// condition, so it must come before the LEFT JOIN text added below. With no aluno, rows
		// for every student are listed.
		if (!Validacoes.ehNullOuVazio(aluno)) {
			sql += " AND M.ALUNO =:aluno ";
			params.put("aluno", aluno);
		}

		// The LEFT JOINs keep enrollments that have no grade, elective grade, turma or course row;
		// those columns come back null.
		sql += " LEFT JOIN LY_GRADE G ON A.CURSO = G.CURSO   AND A.TURNO = G.TURNO   AND A.CURRICULO = G.CURRICULO" +
				"  AND G.DISCIPLINA = M.DISCIPLINA" +
				"   LEFT JOIN LY_GRADE_ELETIVAS GE ON A.CURSO = GE.CURSO                 AND A.TURNO = GE.TURNO" +
				"      AND A.CURRICULO = GE.CURRICULO      AND GE.DISCIPLINA = M.DISCIPLINA      AND M.GRUPO_ELETIVA = GE.GRUPO_DISC" +
				"  LEFT JOIN LY_TURMA T ON M.ANO = T.ANO   AND M.DISCIPLINA = T.DISCIPLINA   AND M.SEMESTRE = T.SEMESTRE   AND M.TURMA = T.TURMA" +
				"    LEFT JOIN LY_CURSO C ON C.CURSO = A.CURSO   ORDER BY m.ALUNO, m.DISCIPLINA, m.TURMA, m.ANO, m.SEMESTRE ";

		return getRepositorio().buscarSqlMap(sql, params);
	}

	@SuppressWarnings({"rawtypes"})
	 @Override
	  public List<DataMap> listarTurmasMatricula(String aluno, Short ano, Byte periodo, String situacao) {
		 Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
		 Validacoes.validarCampoObrigatorio(ano, "Ano");
		 Validacoes.validarCampoObrigatorio(periodo, "Período");

		 // Returns each distinct turma of the student in the given year and period, optionally
		 // restricted to one situation.
		 String sql = " select distinct TURMA from Ly_matricula where aluno = :aluno and ano = :ano and semestre = :periodo ";
		 Map param = new HashMap();
		 param.put("aluno", aluno);
		 param.put("ano", ano);
		 param.put("periodo", periodo);

		 if (!Validacoes.ehNullOuVazio(situacao)) {
			 sql += " and sit_matricula = :situacao";
			 param.put("situacao", situacao);
		}

		return getRepositorio().buscarSqlMap(sql, param);
	}

	@SuppressWarnings("rawtypes")
	@Override
	public List<DataMap> listarDisciplinasMatriculas(String aluno, Short ano, Byte periodo, String situacao, String turma) {
		 Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
		 Validacoes.validarCampoObrigatorio(ano, "Ano");
		 Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(turma, "Turma");

		 // The join to LY_DISCIPLINA adds the discipline name. Turma is mandatory here, unlike in
		 // listarTurmasMatricula.
		 String sql = " SELECT ma.DISCIPLINA, di.NOME FROM Ly_matricula ma INNER JOIN LY_DISCIPLINA di ON di.DISCIPLINA = ma.DISCIPLINA where aluno = :aluno and ano = :ano and semestre = :periodo  and turma = :turma";
		 Map param = new HashMap();
		 param.put("aluno", aluno);
		 param.put("ano", ano);
		 param.put("periodo", periodo);
		param.put("turma", turma);

		 if (!Validacoes.ehNullOuVazio(situacao)) {
			 sql += " and sit_matricula = :situacao";
			 param.put("situacao", situacao);
		}

		return getRepositorio().buscarSqlMap(sql, param);
	}

	/**
	 * Metodo responsavel pela criação de um Evento de Erro de Matricula do Aluno no Lyceum
	 */
	@Override
	public void criaEventoErroMatricula(String aluno, String mensagem) {
		// The event is attached to the person linked to the student code, not to the code itself.
		Long pessoa = servicoPessoa.obterPessoaAluno(aluno);

		// Entidade Ly_evento_relac
		Ly_evento_relac novo = new Ly_evento_relac();
		novo.setPessoa(pessoa);
		// The event is recorded as an automatic MatriculaOnline event not yet carried out
		// (realizado "N"). Its event and creation dates are each taken from the current date-time.
		novo.setTipo_evento_relac("MatriculaOnline");
		novo.setData_evento(servicoData.getDataHoraCorrenteDate());
		novo.setDescricao(mensagem);
		novo.setModo_insercao("Automatico");
		novo.setData_criacao(servicoData.getDataHoraCorrenteDate());
		novo.setRealizado("N");
		servicoEventoRelacDAO.incluir(novo);
	}

	/**
	 * Metodo que verifica se a disciplina permite a remocao da matricula, validando se o curriculo
	 * do aluno exige matricula em todas as disciplinas da serie e se a disciplina e curricular na pre-matricula
	 * @param String aluno
	 * @param String disciplina
	 */
	@Override
	public boolean verificaPodeRemoverDisciplinaCurricularCursoSeriado(String aluno, String disciplina) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("aluno", aluno);
		String sql = " select c.MATR_OBRIG_TODAS_DISCIP_SERIE "
			+ " from LY_CURRICULO c "
			+ " join LY_ALUNO a on (c.CURSO = a.CURSO and c.TURNO = a.TURNO and c.CURRICULO = a.CURRICULO) "
			+ " where a.ALUNO = :aluno ";
		// Reads the flag on the student's curriculum that requires enrollment in every discipline
		// of the series.
		Object resultado = getRepositorio().buscaPrimeiroCampoSql(sql, params);
		// Sem curriculo encontrado para o aluno, a remocao e permitida
		if(resultado == null) {
			return true;
		}
		Character matriculaObrigatoriaTodasDisciplinas = (Character) resultado;
		// Flag 'N' allows removal. Any other value allows it only when no pre-enrollment of this
		// discipline has a detail situation mapped to 'Curricular'. For example, a flag other than
		// 'N' plus one Curricular pre-enrollment row gives false.
		if(matriculaObrigatoriaTodasDisciplinas.equals('N')) {
			return true;
		} else {
			// The map is cleared and refilled for the second query, which also binds disciplina.
			params.clear();
			params.put("aluno", aluno);
			params.put("disciplina", disciplina);
			sql = "  select 1 from LY_PRE_MATRICULA p "
				+ " join LY_SIT_DETALHE_MATRICULA d on (p.SIT_DETALHE = d.SIT_DETALHE) "
				+ " where d.SIT_LYCEUM = 'Curricular' "
				+ " and p.ALUNO = :aluno and p.DISCIPLINA = :disciplina ";
			if(getRepositorio().existeRegistroSql(sql, params)) {
				return false;
			} else {
				return true;
			}
		}
	}

	@Override
	public List<Ly_aux_simula_valor_cob> simulaValorMatriculaEPreMatricula(String aluno, Short ano, Byte periodo, boolean ehPreMatricula, List<DisciplinaMatriculaTD> disciplinas, ConfigMatricula configMatricula) {
		List<Ly_aux_simula_valor_cob> lista = null;

		Validacoes.validarCampoObrigatorio(aluno, "Aluno");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");

		try {
			//Obter o ultimo registro em LY_OPCOES_COBRANCA
			String sql = "SELECT GRUPO_DESCONTO, GRUPO_ENCARGO FROM LY_OPCOES_COBRANCA order by CHAVE desc ";
			DataMap grupos = getRepositorio().buscaResultadoUnicoSql(sql);

			String grupoEncargo = null;
			String grupoDesconto = null;
			//Ler o codigo de encargo e desconto padrao
			if(!Validacoes.ehNullOuVazio(grupos)) {
				grupoEncargo  = grupos.getString("GRUPO_ENCARGO");
				grupoDesconto = grupos.getString("GRUPO_DESCONTO");
			}

			//Roda as disciplinas para simulacao
			servicoDisciplinaMatricula.simulaConfirmaMatriculaParaSimulacaoValores(aluno, disciplinas, configMatricula);

			boolean utilProx = false;
			// The next series is requested only for a pre-enrollment whose progression has not
			// been done. ehPreMatricula true with getProgressaojarealizada false gives "S"; any
			// other combination gives "N".
			if(ehPreMatricula && !configMatricula.getProgressaojarealizada()) {
				utilProx = true;
			}

			//Roda a PROCEDURE Simula_valores_cobrancas
			Simula_valores_cobrancas.Params proc = new Simula_valores_cobrancas.Params();

			proc.setP_aluno(aluno);
			proc.setP_ano_letivo(new BigDecimal(ano));
			proc.setP_periodo_letivo(periodo.toString());
			proc.setP_grupo_desconto(grupoDesconto);
			proc.setP_grupo_encargo(grupoEncargo);
			// Both branches pass the configured number of installments. Only the option differs: 1
			// for pre-enrollment and 2 for enrollment.
			if(ehPreMatricula) {
				proc.setP_qtidade_cobr(new BigDecimal(configMatricula.getQtd_parcelas_simulacao()));
				proc.setP_opcao(new BigDecimal(1));
			} else {
				proc.setP_qtidade_cobr(new BigDecimal(configMatricula.getQtd_parcelas_simulacao()));
				proc.setP_opcao(new BigDecimal(2));
			}
			// The current database session id is passed here and bound again below to select this
			// session's rows from LY_AUX_SIMULA_VALOR_COB.
			proc.setP_sessao_id(databaseUtil.getCurrentSPID());
			proc.setP_proxima_serie(utilProx? "S" : "N");
			proc.setP_contexto("WEB");

			Simula_valores_cobrancas.execute(getRepositorio(), proc);

			//Ler a LY_AUX_SIMULA_VALOR_COB do SPID
			sql = "SELECT s.*, rf.TITULAR FROM LY_AUX_SIMULA_VALOR_COB s "
					+ "inner join LY_RESP_FINAN rf on "
					+ "rf.RESP = s.RESP "
					+ " WHERE SESSAO_ID = :sessaoID ";

			// Only rows of the current session are read, each joined to its financial responsible
			// to bring TITULAR. The inner join leaves out rows with no matching LY_RESP_FINAN.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("sessaoID", databaseUtil.getCurrentSPID());

			lista = getRepositorio().buscarSQLDTO(sql, params, Ly_aux_simula_valor_cob.class);

			// An empty result means no value could be calculated, and it is turned into a
			// user-facing error.
			if(lista == null || lista.isEmpty()) {
				throw new LyceumException("Valor da mensalidade não pode ser calculado. Favor entrar em contato com a central de atendimento.");
			}
		} catch(Exception e) {
			System.out.println(e.getMessage());
			throw new LyceumException(e.getMessage());
		} finally {
			// The rollback runs on success and on failure, after lista has already been read, so
			// the simulated data written during this call is not kept.
			getRepositorio().rollBack();
		}
		return lista;
	}

	@SuppressWarnings( { "unchecked", "rawtypes" })
	@Override
	public List<DataMap> listarSitDetalhesMatriculaDoAluno(String codAluno) {
        // Validando Parametros
        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

        // Define o SQL a ser executado
        String sql = "SELECT DISTINCT SIT_DETALHE FROM LY_MATRICULA WHERE ALUNO = :codAluno";
        Map params = new HashMap();
        params.put("codAluno", codAluno);

        // Executa o SQL
        return getRepositorio().buscarSqlMap(sql, params);
    }

	@Override
	public void alteraSitMatriculaAlunoParaCancelado(String codAluno, Date dtTransferencia) {
		// Validando Parametros
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		// Loads every enrollment returned by listarMatriculasDoAluno for the student, with the
		// other arguments passed as null and false. The maps are converted into entities so each
		// one can be cancelled by its full key.
		List<Ly_matricula> listaMatriculasAlteracao = ConversorMapEntidade.listaMapParaListaEntidade(
				servicoMatricula.listarMatriculasDoAluno(codAluno, null, null, null, null, false), Ly_matricula.class);

		for (Ly_matricula matriculaAlteracao : listaMatriculasAlteracao) {
			alteraSitMatriculaParaCancelado(matriculaAlteracao.getAluno(),matriculaAlteracao.getDisciplina(),matriculaAlteracao.getTurma(),
					matriculaAlteracao.getAno(), matriculaAlteracao.getSemestre(), dtTransferencia);
		}
	}

	@Override
	public void alteraSitMatriculaParaCancelado(String codAluno, String codDisciplina, String codTurma, 
			Short ano, Byte periodo, Date dtTransferencia) {
		// Validando Parametros
		LyceumException lex = new LyceumException();
		// Each check adds its missing-field error to the shared lex, and lancarLyceumException
		// raises the result once all five fields have been checked.
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno", lex);
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lex);
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma", lex);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lex);
		Validacoes.validarCampoObrigatorio(periodo, "Periodo", lex);
		Validacoes.lancarLyceumException(lex);

		Ly_matriculaId matId = new Ly_matriculaId(codAluno, codDisciplina, codTurma, ano, periodo);

		// Nothing happens when no enrollment exists for the key.
		Ly_matricula matAntiga = getRepositorio().buscarPorId(matId, Ly_matricula.class);
		if (!Validacoes.ehNullOuVazio(matAntiga)) {
			Ly_matricula matriculaAlteracaoNova = new Ly_matricula();
			// The change is made on a copy of the old row, so alterar receives both the untouched
			// old state and the new one. dt_ultalt is set to the transfer date, not the current
			// time.
			matriculaAlteracaoNova.putAll(matAntiga);
			matriculaAlteracaoNova.setSit_matricula("Cancelado");
			matriculaAlteracaoNova.setDt_ultalt(dtTransferencia);

			// Atualiza a matricula para Cancelada
			alterar(matAntiga, matriculaAlteracaoNova);
		}
	}

	@Override
	public boolean existeLancDebMatricula(String curso) {
		// The 1=1 lets the optional course filter always start with "and". Without a course, an
		// enrollment with a debit launch in any course makes the result true.
		String sql = "SELECT 1 FROM LY_MATRICULA m " +
				"join LY_ALUNO a on m.ALUNO=a.ALUNO " +
				"where 1=1 ";

		DataMap param = new DataMap();

		if(!Validacoes.ehNullOuVazio(curso)) {
			sql += "and a.CURSO = :curso ";
			param.put("curso", curso);
		}

		sql+="AND m.LANC_DEB IS NOT NULL";

		return getRepositorio().existeRegistroSql(sql, param);
	}

}
