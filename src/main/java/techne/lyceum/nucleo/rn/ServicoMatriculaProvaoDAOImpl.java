package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.hades.nucleo.rn.ServicoUsuarioHD;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.constantes.SituacaoAluno;
import techne.lyceum.nucleo.rn.dao.ServicoMatriculaProvaoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_curriculo;
import techne.lyceum.nucleo.tabela.Ly_matricula_provao;
import techne.lyceum.nucleo.tabela.Ly_provao_mec;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoMatriculaProvaoDAO")
public class ServicoMatriculaProvaoDAOImpl extends ServicoMatriculaProvaoDAOBase implements ServicoMatriculaProvaoDAO {

	@Autowired
	private ServicoProvaoMecDAO servicoProvaoMecDAO;

	@Autowired
	private ServicoCurriculoDAO servicoCurriculoDAO;

	@Autowired
	private ServicoProvaoMecCursoDAO servicoProvaoMecCursoDAO;

	@Autowired
	private ServicoAlunoDAO servicoAlunoDAO;

	@Autowired
	private ServicoAluno servicoAluno;

	@Autowired
	private ServicoProcessoIntegracaoDAO servicoProcessoIntegracaoDAO;

	@Autowired
	private ServicoData servicoData;

	@Autowired
	private ServicoUsuarioHD servicoUsuarioHD;

	@Override
	protected void validarOperacao(Ly_matricula_provao entidadeVelha, Ly_matricula_provao entidadeNova,
			OperacaoDAO operacao) {
		Ly_provao_mec provao;

		// validações se o usuário tentou inserir ou alterar o registro
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// a Prova é obrigatória
			Validacoes.validarCampoObrigatorio(entidadeNova.getProva(), "Prova");
			// a Área é obrigatória
			Validacoes.validarCampoObrigatorio(entidadeNova.getArea(), "Área");
			// o Curso é obrigatório
			Validacoes.validarCampoObrigatorio(entidadeNova.getCurso(), "Curso");
			// o Aluno é obrigatório
			Validacoes.validarCampoObrigatorio(entidadeNova.getAluno(), "Aluno");
			// o Tipo é obrigatório
			Validacoes.validarCampoObrigatorio(entidadeNova.getTipo(), "Tipo");

			// nos certificamos que esta área para esta prova existe:
			provao = servicoProvaoMecDAO.obter(entidadeNova.getProva(), entidadeNova.getArea());
			if (provao == null)
				throw new LyceumException("Prova/Área inválidas.");

			// tipo deve ser concluinte ou ingressante
			if (!entidadeNova.getTipo().equalsIgnoreCase("Ingressante")
					&& !entidadeNova.getTipo().equalsIgnoreCase("Concluinte"))
				throw new LyceumException(
						"Valor inválido para Tipo. Valores válidos são: Ingressante ou Concluinte.");

			// comparecimento deve ser S ou N
			if (entidadeNova.getCompareceu() != null && !entidadeNova.getCompareceu().equalsIgnoreCase("N")
					&& !entidadeNova.getCompareceu().equalsIgnoreCase("S")) {
				throw new LyceumException("Valor inválido para comparecimento (S/N).");
			}

			// A grade (conceito) is rejected only when compareceu is explicitly N. With compareceu
			// null, any conceito is accepted.
			if (entidadeNova.getCompareceu() != null && entidadeNova.getCompareceu().equalsIgnoreCase("N")
					&& entidadeNova.getConceito() != null) {
				throw new LyceumException("Nota só deve ser preenchida se aluno compareceu.");
			}

			if (entidadeNova.getDispensado() != null && !entidadeNova.getDispensado().equalsIgnoreCase("N")
					&& !entidadeNova.getDispensado().equalsIgnoreCase("S")) {
				throw new LyceumException("Valor inválido para dispensado (S/N).");
			}

			// compareceu = S -> dispensado = N
			if (entidadeNova.getCompareceu() != null && entidadeNova.getCompareceu().equalsIgnoreCase("S")
					&& entidadeNova.getDispensado() != null && entidadeNova.getDispensado().equalsIgnoreCase("S")) {
				throw new LyceumException("Se o aluno compareceu não pode ser dispensado.");
			}

			// a Situação do Enade deve ser uma situação cadastrada em: Outras Tabelas
			if (entidadeNova.getSituacao_enade() != null) {
				// Valid situations are the items of 'SituaçãoEnade' in ITEMTABELA. A null
				// situation is not checked.
				String sql = "SELECT ITEM FROM ITEMTABELA WHERE TAB = 'SituaçãoEnade' AND ITEM = :situacao ";
				DataMap params = new DataMap();
				params.put("situacao", entidadeNova.getSituacao_enade());
				if (!getRepositorio().existeRegistroSql(sql, params))
					throw new LyceumException("Situação do enade não cadastrada!");
			}

			// o curso deve pertencer a prova/área
			if (servicoProvaoMecCursoDAO.obter(entidadeNova.getProva(), entidadeNova.getArea(),
					entidadeNova.getCurso()) == null) {
				throw new LyceumException("Curso não existe para esta Prova e Área.");
			}

			// o aluno deve pertencer a este curso
			Ly_aluno aluno = servicoAlunoDAO.obterAluno(entidadeNova.getAluno());
			// If the student cannot be found, the course check is skipped and the record is
			// accepted.
			if (aluno != null && !aluno.getCurso().equalsIgnoreCase(entidadeNova.getCurso())) {
				throw new LyceumException("Aluno não pertence a esse Curso.");
			}

		}
	}

	public List<Ly_matricula_provao> listar(String prova, String area) {
		String sql = "select * from Ly_matricula_provao where PROVA = :prova AND AREA = :area ";
		DataMap params = new DataMap();
		params.put("prova", prova);
		params.put("area", area);

		return getRepositorio().buscarSQLDTO(sql, params, Ly_matricula_provao.class);
	}

	@Override
	public List<Ly_matricula_provao> listarMatriculasProvao(String prova, String area, String curso, String tipo) {
		StringBuilder sql = new StringBuilder();
		sql.append("select m.*, a.NOME_COMPL as NOME_ALUNO, c.NOME as NOME_CURSO ");
		sql.append(" from ly_matricula_provao m ");
		sql.append(" inner join LY_ALUNO a on m.ALUNO = a.ALUNO ");
		sql.append("  inner join LY_CURSO c on m.CURSO = c.CURSO");
		// "1 = 1" lets every optional filter below start with AND.
		sql.append(" where 1 = 1  ");

		boolean param = false;

		DataMap params = new DataMap();

		// prova
		if (!Validacoes.ehNullOuVazio(prova)) {
			sql.append(" AND m.PROVA = :prova ");
			params.put("prova", prova);
			param = true;
		}

		// area
		if (!Validacoes.ehNullOuVazio(area)) {
			sql.append(" AND m.AREA = :area ");
			params.put("area", area);
			param = true;
		}

		// curso
		if (!Validacoes.ehNullOuVazio(curso)) {
			sql.append(" AND m.CURSO = :curso ");
			params.put("curso", curso);
			param = true;
		}

		// tipo
		if (!Validacoes.ehNullOuVazio(tipo)) {
			sql.append(" AND m.TIPO = :tipo ");
			params.put("tipo", tipo);
			param = true;
		}

		sql.append(" ORDER BY m.prova,m.area,m.curso,m.aluno ");

		// The overload without parameters is used when no filter was added.
		if (param)
			return getRepositorio().buscarSQLDTO(sql.toString(), params, Ly_matricula_provao.class);
		else
			return getRepositorio().buscarSQLDTO(sql.toString(), Ly_matricula_provao.class);
	}

	private List<Ly_aluno> carregaAlunos(String prova, String area, String cursoEnade, String curso,
			boolean evadidosConcluintes, boolean naoDispensados) {
		Validacoes.validarCampoObrigatorio(prova, "Prova");
		Validacoes.validarCampoObrigatorio(area, "Àrea");

		DataMap params = new DataMap();
		String sql = "SELECT * FROM LY_ALUNO A ";

		// deve ser um aluno que não esteja dispensado da prova
		if (naoDispensados) {
			// todos os alunos (cursos) da prova para ser considerado não dispensado
			sql += " WHERE EXISTS (SELECT 1 FROM LY_PROVAO_MEC_CURSO C "
					+ "               WHERE C.PROVA = :prova AND C.AREA = :area ";

			params.put("prova", prova);
			params.put("area", area);

			if (!Validacoes.ehNullOuVazio(cursoEnade)) {
				// apenas um curso da prova para ser considerado não dispensado
				sql += " AND C.CURSO = :cursoEnade ";
				params.put("cursoEnade", cursoEnade);
			}

			// This ties the student's own course to a course listed for the prova/area. Without
			// cursoEnade, any course of the exam qualifies.
			sql += " AND C.CURSO = A.CURSO ) ";
		} else {
			// aluno de um único curso
			sql += " WHERE CURSO = :curso ";
			params.put("curso", curso);
		}

		if (evadidosConcluintes) { // evadido ou ativo
			sql += " AND a.SIT_ALUNO in(:sitAluno, :sitAluno2 )";
			params.put("sitAluno", SituacaoAluno.Ativo.toString());
			params.put("sitAluno2", SituacaoAluno.Evadido.toString());
		} else { // ativo
			sql += " AND a.SIT_ALUNO = :sitAluno ";
			params.put("sitAluno", SituacaoAluno.Ativo.toString()); // status do aluno deve ser ATIVO;
		}

		// This excludes students who already have an enrolment for this prova/area (and for
		// cursoEnade when given). Running the process again therefore does not insert the same
		// student twice.
		sql += "AND NOT EXISTS (SELECT 1 FROM LY_MATRICULA_PROVAO M INNER JOIN LY_PROVAO_MEC_CURSO P "
				+ "                 ON M.PROVA = P.PROVA AND M.AREA = P.AREA AND M.CURSO = P.CURSO "
				+ "                 WHERE M.PROVA = :prova2 AND M.AREA = :area2 ";

		// The same values are bound a second time under their own names for the NOT EXISTS
		// subquery. When naoDispensados is false, these are the only prova/area parameters.
		params.put("prova2", prova);
		params.put("area2", area);

		if (!Validacoes.ehNullOuVazio(cursoEnade)) {
			sql += " AND M.CURSO = :cursoEnade2 ";
			params.put("cursoEnade2", cursoEnade);
		}

		sql += " AND M.ALUNO = A.ALUNO ) ";

		return getRepositorio().buscarSQLDTO(sql.toString(), params, Ly_aluno.class);
	}

	@Transactional(propagation = Propagation.REQUIRES_NEW)
	private DataMap geraMatriculasProvao(String prova, String area, String cursoEnade, String curso,
			boolean evadidosConcluintes, boolean naoDispensados, Long idProcesso) {
		Validacoes.validarCampoObrigatorio(prova, "Prova");
		Validacoes.validarCampoObrigatorio(area, "Área");

		// curso é campo obrigatório caso nãoDispensados = false
		if (!naoDispensados && Validacoes.ehNullOuVazio(curso))
			throw new LyceumException(
					"Curso é obrigatório caso "
							+ "'Somente alunos dos cursos não dispensados do Enade' esteja desmarcado.");

		// percentuais de integralização de concluintes e ingressantes definidos na prova
		Ly_provao_mec provao = servicoProvaoMecDAO.obter(prova, area);

		BigDecimal percConcIni = provao.getPerc_conc_ini();
		BigDecimal percConcFim = provao.getPerc_conc_fim();
		BigDecimal percIngIni = provao.getPerc_ingr_ini();
		BigDecimal percIngFim = provao.getPerc_ingr_fim();

		List<Ly_aluno> alunos = carregaAlunos(prova, area, cursoEnade, curso, evadidosConcluintes, naoDispensados);
		if (Validacoes.ehNullOuVazio(alunos))
			throw new LyceumException(
					"Não será possível matricular alunos pois não existem alunos para essa Prova/Área.");

		String sql = "SELECT year(DATA) FROM LY_PROVAO_MEC WHERE PROVA = :prova ";
		DataMap params = new DataMap();
		params.put("prova", prova);

		Object objeto = getRepositorio().buscaPrimeiroCampoSql(sql, params);
		Integer anoProva = null;
		if (objeto != null)
			anoProva = (Integer) objeto;

		Integer totalAlunos = alunos.size();
		boolean sucesso = true;

		// implementando log:
		String log = "***************************************************************"
				+ Formatador.LINE_BREAK;
		log += "** ARQUIVO DE LOG DO PROCESSO DE MATRÍCULA DE ALUNOS NO ENADE**" + Formatador.LINE_BREAK;
		log += "***************************************************************" + Formatador.LINE_BREAK;
		log += Formatador.LINE_BREAK + Formatador.LINE_BREAK;
		log += "Número de Alunos Processados: " + totalAlunos + " aluno(s)." + Formatador.LINE_BREAK;
		// #NUM_ALUNOS# is a placeholder that is replaced after the loop, once the enrolled count
		// is known.
		log += "Número de Alunos Matriculados: #NUM_ALUNOS# aluno(s)." + Formatador.LINE_BREAK + Formatador.LINE_BREAK
				+ Formatador.LINE_BREAK;
		log += "-----------------------------------------------" + Formatador.LINE_BREAK;
		log += "-- DETALHES DO PROCESSAMENTO DAS MATRÍCULAS: --" + Formatador.LINE_BREAK;
		log += "-----------------------------------------------" + Formatador.LINE_BREAK;
		log += Formatador.LINE_BREAK;

		Integer contador = 0;
		Integer matriculados = 0;
		for (Ly_aluno aluno : alunos) {

			contador += 1;
			log += "(" + contador + "/" + totalAlunos + ") Processando aluno: " + aluno.getAluno();
			log += Formatador.LINE_BREAK;

			// A failure for one student is logged and marks the run as unsuccessful, but the loop
			// carries on with the next student.
			try {
				boolean matriculou = geraMatriculasProvaoPorAluno(aluno, anoProva, percConcIni, percConcFim, percIngIni,
						percIngFim, prova, area);

				if (matriculou) {
					log += "SUCESSO: O aluno foi matriculado com sucesso!";
					matriculados += 1;
				} else {
					log += "SUCESSO: O aluno não atende os requisitos para matrícula no ENADE!";
				}

				log += Formatador.LINE_BREAK + Formatador.LINE_BREAK;

				// Atualizamos o processo com as novas informações:
				servicoProcessoIntegracaoDAO.alterarProcessoIntegracaoSql(idProcesso, null, null, null, null, null, null,
						null, null, null, null, null, null, null, totalAlunos.toString(), contador.toString(),
						matriculados.toString(), null, null, null);

			}

			catch (Exception e) {
				log += "ERRO: " + e.getMessage();
				log += Formatador.LINE_BREAK + Formatador.LINE_BREAK;
				sucesso = false;
			}
		}

		// This must stay after the loop. Replacing it earlier would write a partial count into the
		// log.
		log = log.replace("#NUM_ALUNOS#", matriculados.toString());

		DataMap resultadoMap = new DataMap();
		resultadoMap.put("sucesso", sucesso);
		resultadoMap.put("log", log);
		resultadoMap.put("arquivo", Formatador.converterStringParaArrayBytes(log));

		return resultadoMap;

	}

	// Matricula o aluno no ENADE como concluinte ou ingressante, conforme o
	// percentual integralizado do seu currículo atual
	@Transactional
	private boolean geraMatriculasProvaoPorAluno(Ly_aluno aluno, Integer anoProva, BigDecimal percConcIni,
			BigDecimal percConcFim, BigDecimal percIngIni, BigDecimal percIngFim, String prova, String area) {

		// indica se o aluno foi matriculado ou não
		boolean matriculou = false;

		DataMap params = new DataMap();

		// base para a consulta:
		String sql = "";

		// quando verdadeiro, o aluno não é avaliado como concluinte
		boolean bIngr = false; // ingresante

		// For an evaded student, bIngr skips the concluinte evaluation unless the evasion year
		// equals the exam year. Objects.equals treats two nulls as equal, so a missing exam year
		// together with a missing evasion year still allows the concluinte path.
		if (aluno.getSit_aluno().equals(SituacaoAluno.Evadido.toString())) { // ele pode estar ingressante

			// vamos obter o ano com data de evasão para esse aluno:
			Integer anoEvasao = null;

			sql = "select year(dt_encerramento) from ly_h_cursos_concl where motivo='Evasao'"
					+ " and aluno = :aluno ";

			params.clear();
			params.put("aluno", aluno.getAluno());

			Object objeto = getRepositorio().buscaPrimeiroCampoSql(sql, params);

			if (objeto != null)
				anoEvasao = (Integer) objeto;

			// se o ano da prova é diferente do ano de evasão, sabemos que o aluno está
			// ingressante

			if (!Objects.equals(anoProva, anoEvasao)) {
				bIngr = true;
			}

		}

		// obtemos o currículo do aluno
		Ly_curriculo curriculoAluno = servicoCurriculoDAO.obter(aluno.getCurso(), aluno.getTurno(),
				aluno.getCurriculo());

		// regra de formando:

		BigDecimal creditosCursados = BigDecimal.ZERO;
		BigDecimal creditosCurriculo = curriculoAluno.getCreditos();
		BigDecimal chCursadas = BigDecimal.ZERO;
		BigDecimal chCurriculo = curriculoAluno.getAulas_previstas();

		BigDecimal percentualCreditos = null;
		BigDecimal percentualCH = null;

		boolean verCredIntegralizacao = Formatador.stringToBoolean(curriculoAluno.getVer_cred_integralizacao());
		boolean verCHIntegralizacao = Formatador.stringToBoolean(curriculoAluno.getVer_ch_integralizacao());

		DataMap creditosCHCursados = servicoAluno.obterTotalCreditosTotalHorasAulaCursadosDoAluno(aluno.getAluno(),
				aluno.getCurso(), aluno.getTurno(), aluno.getCurriculo());

		creditosCursados = creditosCHCursados == null ? BigDecimal.ZERO
				: creditosCHCursados.getBigDecimal("total_creditos");
		chCursadas = creditosCHCursados == null ? BigDecimal.ZERO
				: creditosCHCursados.getBigDecimal("total_horas_aula");

		// dividimos os créditos totais cursados pelo número de créditos do curso
		// queremos saber o percentual.

		if (verCredIntegralizacao) {
			// sem créditos no currículo não há como calcular o percentual
			if (creditosCurriculo.compareTo(BigDecimal.ZERO) == 0)
				return false;

			// The ratio is computed with DECIMAL64 precision, so it does not depend on the scale
			// of creditosCursados. For example, 150.00 / 200 gives 0.75.
			// The provao bounds are compared against this fraction, not against a 0–100 value.
			percentualCreditos = creditosCursados.divide(creditosCurriculo, MathContext.DECIMAL64);
		}

		if (verCHIntegralizacao) {
			// sem carga horária no currículo não há como calcular o percentual
			if (chCurriculo.compareTo(BigDecimal.ZERO) == 0)
				return false;

			percentualCH = chCursadas.divide(chCurriculo, MathContext.DECIMAL64);
		}

		boolean podeGravar = false;// créditos OU CH.

		// vamos verificar se a integralização atende na condição de FORMANDO
		// ou seja, se o aluno é concluinte.
		boolean ehFormando = false;
		if (!bIngr) {

			podeGravar = false;

			BigDecimal percentualGrava = BigDecimal.ZERO;

			if (verCredIntegralizacao) {
				percentualGrava = percentualCreditos;
				// The ratio is capped at the upper concluinte bound before the range test. A
				// student above the bound therefore still qualifies and is saved at the bound. For
				// example, with a ratio of 1.10 and perc_conc_fim of 1.00, the saved value is
				// 1.00.
				if (percentualCreditos.compareTo(percConcFim) > 0) {
					percentualGrava = percConcFim;
				}

				// If either concluinte bound is zero, the percentage path is switched off. The
				// student can then become a concluinte only through the formando check below.
				if (percConcIni.compareTo(BigDecimal.ZERO) != 0 && percConcFim.compareTo(BigDecimal.ZERO) != 0
						&& percentualGrava.compareTo(percConcIni) >= 0
						&& percentualGrava.compareTo(percConcFim) <= 0) {
					podeGravar = true;
				}
			}

			// Hours are tried only when credits did not qualify, so credits win when both checks
			// are enabled.
			if (!podeGravar && verCHIntegralizacao) {
				percentualGrava = percentualCH;

				if (percentualCH.compareTo(percConcFim) > 0) {
					percentualGrava = percConcFim;
				}
				if (percConcIni.compareTo(BigDecimal.ZERO) != 0 && percConcFim.compareTo(BigDecimal.ZERO) != 0
						&& percentualGrava.compareTo(percConcIni) >= 0
						&& percentualGrava.compareTo(percConcFim) <= 0) {
					podeGravar = true;
				}
			}

			if (podeGravar) {

				// consideramos o aluno como CONCLUINTE
				Ly_matricula_provao novo = new Ly_matricula_provao();

				novo.setProva(prova);
				novo.setArea(area);
				novo.setCurso(aluno.getCurso());
				novo.setAluno(aluno.getAluno());
				novo.setTipo("Concluinte");
				novo.setCompareceu("N");
				novo.setDispensado("N");

				// Stored as a percentage, so a fraction of 0.75 is recorded as 75.00.
				novo.setPercentual(percentualGrava.multiply(new BigDecimal(100)));

				// salvando o registro!
				incluir(novo);

				matriculou = true;
			} else { // vamos procurar por formandos
						// verificamos se o aluno é formando apenas na sua grade curricular atual

				ehFormando = servicoAluno.validarAlunoFormando(aluno.getAluno(), aluno.getCurso(), aluno.getTurno(),
						aluno.getCurriculo(), creditosCurriculo, false, false, true,
						chCurriculo != null ? chCurriculo.toString() : null, "Enade", true);

				if (ehFormando == true) {
					// nesse caso ele vai entrar para a matrícula como concluinte
					Ly_matricula_provao novo = new Ly_matricula_provao();

					novo.setProva(prova);
					novo.setArea(area);
					novo.setCurso(aluno.getCurso());
					novo.setAluno(aluno.getAluno());
					novo.setTipo("Concluinte");
					novo.setCompareceu("N");
					novo.setDispensado("N");

					// Here percentualGrava holds whichever capped fraction was tested last, or
					// zero when neither check is enabled.
					novo.setPercentual(percentualGrava.multiply(new BigDecimal(100)));

					// salvando o registro!
					incluir(novo);

					matriculou = true;
				}
			} // concluinte

		} // bIngressante = false.

		// verificamos o ingressante caso ele não possa ser um concluinte
		// pois se ele pode ser um concluinte não faz sentido verificar o ingressante
		if (!podeGravar && !ehFormando) { // caso ele ainda não tenha sido incluído ou seja, caso ele não tenha atendido
											// nenhuma das condições
			// vamos fazer a verificação para sabermos se ele poderia ser um ingressante

			boolean podeGravar2 = false;

			// verificando a condição:
			BigDecimal percentualGrava = BigDecimal.ZERO;

			if (verCredIntegralizacao) {
				if (percIngFim.compareTo(BigDecimal.ZERO) != 0 && percentualCreditos.compareTo(percIngIni) >= 0
						&& percentualCreditos.compareTo(percIngFim) <= 0) {
					// mostrando a integralizacao por crédito:
					percentualGrava = percentualCreditos;
				}
				// podeGravar2 becomes true whenever the credit check is enabled. The ingressante
				// range only decides whether the credit fraction or zero is recorded.
				podeGravar2 = true;
			}

			if (!podeGravar2 && verCHIntegralizacao) {
				if (percIngFim.compareTo(BigDecimal.ZERO) != 0 && percentualCH.compareTo(percIngIni) >= 0
						&& percentualCH.compareTo(percIngFim) <= 0) {
					// mostrando a integralizacao por hora/aula
					percentualGrava = percentualCH;
				}
				podeGravar2 = true;
			}

			// se o aluno está ativo e ingressou no ano da prova, ele pode ser ingressante
			if (anoProva.shortValue() == aluno.getAno_ingresso().shortValue()
					&& aluno.getSit_aluno().equals(SituacaoAluno.Ativo.toString()) && podeGravar2) {

				// consideramos o aluno como INGRESSANTE
				Ly_matricula_provao novo = new Ly_matricula_provao();

				novo.setProva(prova);
				novo.setArea(area);
				novo.setCurso(aluno.getCurso());
				novo.setAluno(aluno.getAluno());
				novo.setTipo("Ingressante");
				novo.setCompareceu("N");
				novo.setDispensado("N");

				novo.setPercentual(percentualGrava.multiply(new BigDecimal(100)));

				// salvando o registro!
				incluir(novo);

				matriculou = true;
				bIngr = true;
			}
		} // ingressante

		return matriculou;

	}

	@Override
	@Transactional
	public void executarProcessoMatriculaEnade(String prova, String area, String cursoEnade, String curso,
			boolean evadidosConcluintes, boolean naoDispensados, String codUsuario, Long idProcesso) {
		try {

			DataMap resultadoMap = geraMatriculasProvao(prova, area, cursoEnade, curso, evadidosConcluintes,
					naoDispensados, idProcesso);

			// Terminamos de gerar a lista de alunos, temos informação atualizada sobre o
			// resultado do processo e o log

			boolean sucesso = resultadoMap == null ? false : resultadoMap.getBoolean("sucesso");
			// The log text is stored only when the run failed. The byte file is stored whenever a
			// result map exists.
			String logErro = sucesso == false ? (resultadoMap == null ? null : resultadoMap.getString("log")) : null;
			byte[] arquivoSaida = resultadoMap == null ? null : (byte[]) resultadoMap.get("arquivo");
			servicoProcessoIntegracaoDAO.alterarProcessoIntegracaoSql(idProcesso, servicoData.getDataHoraCorrenteDate(),
					sucesso, logErro, arquivoSaida, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null);

		} catch (LyceumException le) {
			// An empty message falls back to the cause, so the process record never ends up with a
			// blank error.
			String msgErro = Validacoes.ehNullOuVazio(le.getMessage()) ? "Erro crítico: " + le.getCause()
					: le.getMessage();
			servicoProcessoIntegracaoDAO.alterarProcessoIntegracaoSql(idProcesso, servicoData.getDataHoraCorrenteDate(),
					false, msgErro, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null);
		} // Caso seja algum tipo de erro não mapeado então não iremos conseguir obter o
			// log com o adendo de processamento... necessário resgatar e dar um tratamento
			// informativo para saber o resultado da operação
		catch (Exception e) {
			String msgErro = null;

			// Avisando sobre deadlock no banco de dados.
			if (!Validacoes.ehNullOuVazio(e.getMessage()) && e.getMessage().contains("deadlocked")) {
				msgErro = "Não foi possível completar o processo de matrícula de alunos no ENADE. Por favor, repita o procedimento.";
			} else {
				msgErro = Validacoes.ehNullOuVazio(e.getMessage()) ? "Erro crítico: " + e.getCause() : e.getMessage();
			}

			servicoProcessoIntegracaoDAO.alterarProcessoIntegracaoSql(idProcesso, servicoData.getDataHoraCorrenteDate(),
					false, msgErro, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null);
		}
	}

	// Serviço para listar os processos de geração de matrícula e que ocorreram no
	// período de 'hoje'
	@Override
	public List<DataMap> listarProcessosMatriculaEnade(String codUsuario, String prova, String area, String curso) {

		// Only processes started on or after today's date at midnight are listed.
		String consulta = "SELECT * FROM LY_PROCESSO_INTEGRACAO WHERE TIPO = :tipo AND DATA_INICIO >= :dataInicio ";

		Map<String, Object> params = new HashMap<>();
		params.put("tipo", "MATRICULA_ENADE");
		params.put("dataInicio", servicoData.getDataCorrenteSemHoraDate());

		// prova and area are tested only for null, so an empty string still adds a filter. An
		// empty curso adds none.
		if (prova != null) {
			consulta += "AND INFO_01= :prova ";
			params.put("prova", prova);
		}
		if (area != null) {
			consulta += "AND INFO_02 = :area ";
			params.put("area", area);
		}
		if (!Validacoes.ehNullOuVazio(curso)) {
			consulta += "AND INFO_03 = :curso ";
			params.put("curso", curso);
		}
		if (codUsuario != null) {
			Boolean usuarioPrivilegiado = servicoUsuarioHD.ehPrivilegiado(codUsuario);
			// A null privilege answer counts as not privileged, so the user sees only the
			// processes recorded with their own code.
			if (usuarioPrivilegiado == null || usuarioPrivilegiado == false) {
				consulta += "AND INFO_04 = :codUsuario ";
				params.put("codUsuario", codUsuario);
			}

		}
		consulta += "ORDER BY DATA_INICIO DESC ";

		return getRepositorio().buscarSqlMap(consulta, params);
	}

}
