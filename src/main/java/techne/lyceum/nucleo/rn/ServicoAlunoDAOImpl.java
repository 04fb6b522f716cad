/*
 * Persists and validates student (Ly_aluno) records as a Spring service bean. Overrides of the
 * base DAO's pre-, post- and validation hooks do several jobs: fill a missing student code on
 * insert, check required fields and each referenced course, shift, curriculum, series, unit,
 * candidate and city, reject duplicate active enrollments, block academic changes that
 * ServicoAluno forbids on update, and delete the candidate's waiting-list row after insert.
 * Student codes come from per-faculty composition rows concatenated in order, or from a
 * period-based prefix plus a number from ServicoNumeracao when there are none. The remaining
 * methods are SQL and JPQL lookups that return students, check active status or pending documents,
 * and compute the next roll-call number.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.hades.HadesException;
import techne.hades.nucleo.modelo.Municipio;
import techne.hades.nucleo.modelo.Tabelaitem;
import techne.hades.nucleo.modelo.TabelaitemId;
import techne.hades.nucleo.rn.ServicoMunicipioEstrangeiro;
import techne.hades.nucleo.rn.ServicoNumeracao;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.constantes.SituacaoAluno;
import techne.lyceum.nucleo.rn.dao.ServicoAlunoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_candidato;
import techne.lyceum.nucleo.tabela.Ly_curriculo;
import techne.lyceum.nucleo.tabela.Ly_curriculoId;
import techne.lyceum.nucleo.tabela.Ly_curso;
import techne.lyceum.nucleo.tabela.Ly_grupo_aluno;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.nucleo.tabela.Ly_periodo_letivo;
import techne.lyceum.nucleo.tabela.Ly_periodo_letivoId;
import techne.lyceum.nucleo.tabela.Ly_serie;
import techne.lyceum.nucleo.tabela.Ly_serieId;
import techne.lyceum.nucleo.tabela.Ly_tipo_ingresso;
import techne.lyceum.nucleo.tabela.Ly_turno;
import techne.lyceum.nucleo.tabela.Ly_unidade_fisica;
import techne.lyceum.util.Formatador;

/**
 * Registered in Spring under the bean name servicoAlunoDAO.
 */
@Service("servicoAlunoDAO")
@SuppressWarnings("unchecked")
public class ServicoAlunoDAOImpl
		extends ServicoAlunoDAOBase
		implements ServicoAlunoDAO {

	/**
	 * Used only by novoIngresso, to move academic history from the previous enrollment to the new
	 * one.
	 */
	@Autowired
	private ServicoTransferencia	servicoTransferencia;

	/**
	 * Supplies counter numbers for student codes, requested for the type "Aluno" and a base string
	 * built from the code so far or from the entry period.
	 */
	@Autowired
	private ServicoNumeracao		servicoNumeracao;

	/**
	 * Gives the current date without time, stamped as the entry date when novoIngresso generates
	 * the code.
	 */
	@Autowired
	private ServicoData				servicoData;

	/**
	 * Reads the options that decide whether the active-student check is skipped and whether a
	 * course needs a physical unit.
	 */
	@Autowired
	private ServicoOpcoes			servicoOpcoes;

	/**
	 * Runs the check that tells which academic fields an update may change.
	 */
	@Autowired
	private ServicoAluno			servicoAluno;

	/**
	 * Checks the foreign city of previous schooling by code and country name.
	 */
	@Autowired
	private ServicoMunicipioEstrangeiro servicoMunicipioEstrangeiro;

	/**
	 * Fills the student code only on insert and only when the caller left it null or empty; a code
	 * supplied by the caller is kept as is. Generation follows the course's composition rules, so
	 * curso, turno, entry year and period and serie must already be set, or it throws.
	 */
	@Override
	protected void preOperacao(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {

		//Método para automatizar a geração do código do aluno.
		if (operacao.equals(OperacaoDAO.INSERCAO)) {
			if (Validacoes.ehNullOuVazio(entidadeNova.getAluno())) {
				entidadeNova.setAluno(geraCodigoAluno(entidadeNova));
			}
		}
	}

	/**
	 * After an insert, deletes any waiting-list row for the same candidato and concurso. If either
	 * is null, SQL's = NULL matches nothing and no row is deleted.
	 */
	@Override
	protected void posOperacao(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {
		if (operacao.equals(OperacaoDAO.INSERCAO)) {

			// Excluir o candidato de ly_lista_espera se existir.
			Map<String, Object> pars = new HashMap<String, Object>();
			pars.put("candidato", entidadeNova.getCandidato());
			pars.put("concurso", entidadeNova.getConcurso());

			String sql = " DELETE FROM LY_LISTA_ESPERA " +
					" WHERE CANDIDATO = :candidato " +
					" AND CONCURSO = :concurso " +
					"  ";

			getRepositorio().executaSQL(sql, pars);
		}

	}

	/**
	 * Checks by operation. Insert adds the non-null and unused-code checks. Insert and update
	 * share the field, relationship and duplicate-enrollment checks. Update alone consults the
	 * academic-change permissions. The first rule that fails throws LyceumException and stops the
	 * operation.
	 */
	@Override
	protected void validarOperacao(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao) {
		if (operacao.equals(OperacaoDAO.INSERCAO)) {
			if (Validacoes.ehNullOuVazio(entidadeNova)) {
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.pessoa.cadastro.dados.nao.informados"));
			}

			// Only a code already present is looked up; an empty code skips this check.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getAluno()) &&
					getRepositorio().existeId(entidadeNova.getAluno(), Ly_aluno.class)) {
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.ja.cadastrado"));
			}
		}

		if (operacao.equals(OperacaoDAO.INSERCAO) ||
				operacao.equals(OperacaoDAO.ALTERACAO)) {
			// Field checks run before relationship checks, and the latter also write stored values
			// back into the entity: candidato and concurso from the candidate row, serie from the
			// series row.
			this.validaCamposAluno(entidadeNova);
			this.validaRelacionamentosAluno(entidadeNova, operacao);

			// Loads the person's other enrollments, leaving out this code, so an update is not
			// compared with its own row.
			List<DataMap> alunos =
					this.listarDadosDosAlunosAssociadosAPessoa(entidadeNova.getPessoa(), entidadeNova.getAluno());

			// A conflict needs another enrollment that is "Ativo" and in the same course, while
			// the new record is also "Ativo". The preferred class then decides: if the other has
			// none, only a new record without one conflicts; if it has one, only the same value
			// conflicts. Example: existing active ENG with class A; a new active ENG with B
			// passes, with A it fails.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getCurso())) {
				// verifica se aluno ativo existe
				for (DataMap aluno : alunos) {
					// Pega um aluno ATIVO e que seja do mesmo curso.

					if (aluno.getString("sit_aluno").equals("Ativo")
							&& aluno.getString("curso").equals(entidadeNova.getCurso())
							&& aluno.getString("sit_aluno").equals(entidadeNova.getSit_aluno())) {
						if (Validacoes.ehNullOuVazio(aluno.getString("turma_pref"))) {
							if (Validacoes.ehNullOuVazio(entidadeNova.getTurma_pref())) {
								throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.ativo.da.pessoa.ja.cadastrado.para.mesmo.curso"));
							}
						} else if (aluno.getString("turma_pref").equals(entidadeNova.getTurma_pref())) {
							throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.ativo.da.pessoa.ja.cadastrado.para.mesmo.curso"));
						}
					}

				}
			}
		}

		// RN referente ao consumo da EP que informa se os dados acadêmicos podem ser alterados
		if (operacao.equals(OperacaoDAO.ALTERACAO)) {
			// TELA_ORIGEM is read from the entity's extra values and passed, with the student
			// code, to the permission check.
			String origem = entidadeNova.getString("TELA_ORIGEM");
			DataMap retEPPodeAlterar = servicoAluno.executaEPPermiteAlterDadosAcad(entidadeNova.getAluno(), origem);
			// A null or empty result allows every change. Otherwise each flag equal to "N" (any
			// case) freezes its field. Fields are checked in the order curso, currículo, turno,
			// série, and only the first violation is reported. Text fields compare ignoring case,
			// so "eng" to "ENG" is no change; série compares numerically. The old entity's values
			// must be non-null for these comparisons.
			if (retEPPodeAlterar != null && !retEPPodeAlterar.isEmpty()) {
				String p_podealt_curriculo = retEPPodeAlterar.getString("p_podealt_curriculo");
				String p_podealt_curso = retEPPodeAlterar.getString("p_podealt_curso");
				String p_podealt_serie = retEPPodeAlterar.getString("p_podealt_serie");
				String p_podealt_turno = retEPPodeAlterar.getString("p_podealt_turno");

				// caso a EP retorne que a situação do programa não permite altera algum ou alguns dos
				// campos abaixos e o usuário tenha tentado alterar.
				if (("N".equalsIgnoreCase(p_podealt_curso)) && (!entidadeVelha.getCurso().equalsIgnoreCase(entidadeNova.getCurso()))) {
					throw new LyceumException("Curso não pode ser alterado. Utilize a transferência.");// TODO MensagemLyceum

				} else if (("N".equalsIgnoreCase(p_podealt_curriculo)) && (!entidadeVelha.getCurriculo().equalsIgnoreCase(entidadeNova.getCurriculo()))) {
					throw new LyceumException("Currículo não pode ser alterado. Utilize a transferência.");// TODO MensagemLyceum

				} else if (("N".equalsIgnoreCase(p_podealt_turno)) && (!entidadeVelha.getTurno().equalsIgnoreCase(entidadeNova.getTurno()))) {
					throw new LyceumException("Turno não pode ser alterado. Utilize a transferência.");// TODO MensagemLyceum

				} else if (("N".equalsIgnoreCase(p_podealt_serie)) && (entidadeVelha.getSerie().compareTo(entidadeNova.getSerie()) != 0)) {
					throw new LyceumException("Série não pode ser alterado. Utilize a transferência.");// TODO MensagemLyceum

				}
			}
		}

	}

	/**
	 * Returns the student with course name, shift and series descriptions, plus the course's
	 * FACULDADE and KIT columns. Because of the inner joins, a student whose course, shift or
	 * series row is missing is not found. A blank code throws before querying.
	 */
	@Transactional
	@Override
	public Ly_aluno obterAluno(String aluno) {
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");

		String sql = "select a.*, c.NOME AS NOME_CURSO, t.descricao as NOME_TURNO, s.descricao as NOME_SERIE, C.FACULDADE, C.KIT "
				+ " from Ly_aluno a"
				+ " inner join ly_curso c on c.curso = a.curso"
				+ " inner join ly_turno t on t.turno = a.turno "
				+ " inner join ly_serie s on s.curso = a.curso and s.turno = a.turno and"
				+ " s.curriculo = a.curriculo and a.serie = s.serie "
				+ " where aluno = :aluno ";

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("aluno", aluno);

		return (Ly_aluno) getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_aluno.class);
	}

	/**
	 * Finds the student created from a given candidate. It uses the same joins as the lookup by
	 * code, but without the faculty and KIT columns; both identifiers are mandatory.
	 */
	@Override
	public Ly_aluno obterAluno(String concurso, String candidato) {
		Validacoes.validarCampoObrigatorio(concurso, "Concurso");
		Validacoes.validarCampoObrigatorio(candidato, "Candidato");

		String sql = "select a.*, c.NOME AS NOME_CURSO, t.descricao as NOME_TURNO, s.descricao as NOME_SERIE"
				+ " from Ly_aluno a"
				+ " inner join ly_curso c on c.curso = a.curso"
				+ " inner join ly_turno t on t.turno = a.turno "
				+ " inner join ly_serie s on s.curso = a.curso and s.turno = a.turno and"
				+ " s.curriculo = a.curriculo and a.serie = s.serie "
				+ " where a.CANDIDATO = :candidato and a.CONCURSO = :concurso";

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("concurso", concurso);
		param.put("candidato", candidato);

		return (Ly_aluno) getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_aluno.class);
	}

	/**
	 * Inclui o novo ingresso e, se pedido, copia o historico do aluno anterior
	 */
	@Override
	public Ly_aluno novoIngresso(Ly_aluno novo, boolean copiarHistorico, boolean geraCodAluno) {
		// With geraCodAluno, the code comes from the public generator, fed by the record's own
		// course, shift, unit, entry year and period and person, and the entry date is set to
		// today without time. Otherwise both stay as the caller set them.
		if (geraCodAluno) {
			String codAluno = this.geraCodigoAluno(novo.getCurso(), novo.getTurno(), novo.getUnidade_fisica(), novo.getAno_ingresso(), novo.getSem_ingresso(),
					novo.getPessoa());
			novo.setAluno(codAluno);
			novo.setDt_ingresso(servicoData.getDataCorrenteSemHoraDate());
		}

		// The record is inserted first and the returned instance replaces the argument, so the
		// history step below uses the persisted code.
		novo = (Ly_aluno) incluir(novo);

		if (copiarHistorico) {
			// History of ref_aluno_ant, the previous enrollment's code, is transferred to the new
			// code; this needs the insert above to have succeeded.
			servicoTransferencia.transferirHistoricosAluno(novo.getRef_aluno_ant(), novo.getAluno());
		}

		return novo;
	}

	/**
	 * Next roll-call number in a class: the highest NUM_CHAMADA among students with the same
	 * course, series and preferred class, plus one. isnull turns an empty class into 0, so the
	 * first student gets 1; if the highest is 17, the result is 18. Every situation counts, so a
	 * number held by a student who left is not handed out again. The repository result is cast to
	 * BigDecimal.
	 */
	@Override
	public Long geraNumChamada(String curso, Short serie, String turmaPref) {
		Validacoes.validarCampoObrigatorio(curso, "Curso");
		Validacoes.validarCampoObrigatorio(serie, "Série");
		Validacoes.validarCampoObrigatorio(turmaPref, "Turma Preferencial");

		String sql = "SELECT isnull(MAX(NUM_CHAMADA),0) AS MAX_NUMCHAM FROM LY_ALUNO " +
				" where TURMA_PREF = :turmaPref and CURSO = :curso and SERIE = :serie ";

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("curso", curso);
		param.put("serie", serie);
		param.put("turmaPref", turmaPref);

		BigDecimal numChamada = (BigDecimal) getRepositorio().buscaPrimeiroCampoSql(sql, param);
		Long retorno = numChamada.longValue();

		return retorno + 1L;
	}

	/**
	 * Builds a student code from separate values, reading the composition rules through the JPQL
	 * entities CodcomposicaoAluno and Curso. Curso, turno and entry year and period are mandatory;
	 * the unit and the person are checked only when a composition row uses them.
	 */
	public String geraCodigoAluno(String curso, String turno, String unidadeFisica, Short anoIngresso, Byte semestreIngresso, Long pessoa) {
		Validacoes.validarCampoObrigatorio(curso, "Curso");
		Validacoes.validarCampoObrigatorio(turno, "Turno");
		Validacoes.validarCampoObrigatorio(anoIngresso, "Ano de Ingresso");
		Validacoes.validarCampoObrigatorio(semestreIngresso, "Período de Ingresso");

		String codAluno = "";
		String baseGeracaoCodigo = "0";
		String tipoGeracaoCodigo = "Aluno";

		// Composition rows belong to the faculty of the course's department and are read by unit
		// and order, so each row appends its piece after the previous ones.
		String consulta = "SELECT ca.id.ordem as ordem, ca.id.unidade as unidade, ca.campo as campo, ca.posicaoInicial as posicaoInicial, ca.tamanho as tamanho, ca.tipo as tipo, c.curso as curso, c.mnemonico as mnemonico" +
				" FROM CodcomposicaoAluno ca," +
				" Curso c" +
				" WHERE c.depto.id.faculdade = ca.id.unidade" +
				" AND c.curso = :codCurso" +
				" ORDER BY ca.id.unidade, ca.id.ordem ";

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codCurso", curso);

		List<DataMap> dados = getRepositorio().buscarJPQLMap(consulta, pars);

		// Each row has tipo "T", a computed piece chosen by campo, or "C", a constant cut from
		// campo itself; a row of any other type adds nothing. The partial code is trimmed after
		// every row.
		if (dados != null && !dados.isEmpty()) {
			for (DataMap dadosGeracaoCodigoAluno : dados) {
				String campo = dadosGeracaoCodigoAluno.getString("campo");
				String tipo = dadosGeracaoCodigoAluno.getCharacter("tipo").toString();
				Short posicaoInicial = dadosGeracaoCodigoAluno.getShort("posicaoInicial");
				// A null tamanho counts as 0.
				Short tamanho = dadosGeracaoCodigoAluno.get("tamanho") == null ? 0 : dadosGeracaoCodigoAluno.getShort("tamanho");
				if (tipo.equalsIgnoreCase("T")) {
					if (campo.equalsIgnoreCase("ANO")) {
						codAluno = codAluno + Formatador.preencheComZerosAEsquerda(
								Formatador.mid(anoIngresso.toString(), posicaoInicial, tamanho),
								tamanho);

					} else if (campo.equalsIgnoreCase("CURSO")) {
						codAluno = codAluno + Formatador.mid(curso, posicaoInicial, tamanho).trim();

					} else if (campo.equalsIgnoreCase("MNEMONICO CURSO")) {
						codAluno = codAluno + Formatador.mid(dadosGeracaoCodigoAluno.getString("mnemonico"), posicaoInicial, tamanho).trim();

					} else if (campo.equalsIgnoreCase("PERIODO")) {
						codAluno = codAluno + Formatador.preencheComZerosAEsquerda(
								Formatador.mid(semestreIngresso.toString(), posicaoInicial, tamanho),
								tamanho);

					} else if (campo.equalsIgnoreCase("DIGITO_CONTROLE")) {
						// TODO Implementar cálculo do dígito de controle: Procedimento "DV11NN"
						codAluno = codAluno + Formatador.preencheComZerosAEsquerda(
								Formatador.mid(DV11NN(codAluno), posicaoInicial, tamanho),
								tamanho);

					} else if (campo.equalsIgnoreCase("TURNO")) {
						codAluno = codAluno + Formatador.preencheComZerosAEsquerda(
								Formatador.mid(turno, posicaoInicial, tamanho),
								tamanho);

					} else if (campo.equalsIgnoreCase("UNIDADE")) {
						// The physical unit is mandatory only when a composition row uses it.
						Validacoes.validarCampoObrigatorio(unidadeFisica, "Unidade Física");
						codAluno = codAluno + Formatador.mid(unidadeFisica, posicaoInicial, tamanho).trim();

					} else if (campo.equalsIgnoreCase("IDENTIFICACAO_UNICA")) {
						// The person is mandatory only when a composition row uses it.
						Validacoes.validarCampoObrigatorio(pessoa, "Código da Pessoa");
						codAluno = codAluno + Formatador.preencheComZerosAEsquerda(
								Formatador.mid(pessoa.toString(), posicaoInicial, tamanho),
								tamanho);

					} else if (campo.equalsIgnoreCase("CONTADOR")) {

						// The counter base is the code built so far with commas and periods
						// removed, or "0" when the counter is the first piece. The number is
						// requested for type "Aluno" and that base. A HadesException from the
						// numbering service becomes a LyceumException with the code-generation
						// message.
						if (codAluno.equals("")) {
							baseGeracaoCodigo = "0";
						} else {
							baseGeracaoCodigo = codAluno;
							baseGeracaoCodigo = baseGeracaoCodigo.replace(",", "").replace(".", "");
						}

						String numeroAlunoGerado = null;

						try {
							numeroAlunoGerado = servicoNumeracao.getNumero(tipoGeracaoCodigo, baseGeracaoCodigo);
						} catch (HadesException e) {
							throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.geracao.codigo.erro"));
						}

						codAluno = codAluno + Formatador.preencheComZerosAEsquerda(
								numeroAlunoGerado,
								tamanho);

					}
				} else if (tipo.equalsIgnoreCase("C")) {

					// Appends the characters of campo from index posicaoInicial - 1 up to, not
					// including, index tamanho. Example: campo "XY", posicaoInicial 1 and tamanho
					// 2 give "XY". A tamanho below posicaoInicial - 1 or above campo's length
					// makes substring throw.
					codAluno = codAluno + campo.substring(posicaoInicial - 1, tamanho);

				}
				codAluno = codAluno.trim();
			}
		} else {
			// With no composition rows for the course's faculty, the entry period must exist in
			// PeriodoLetivo. The code then becomes a prefix followed by a counter requested for
			// that prefix.
			Map<String, Object> parsPeriodoLetivo = new HashMap<String, Object>();
			parsPeriodoLetivo.put("ano", anoIngresso);
			parsPeriodoLetivo.put("semestre", semestreIngresso);

			Boolean existePeriodoLetivo = getRepositorio().existeRegistro(
					"SELECT 1 FROM PeriodoLetivo fl " +
							"WHERE fl.id.ano = :ano AND fl.id.periodo = :semestre ",
					parsPeriodoLetivo);

			if (!existePeriodoLetivo) {
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.geracao.codigo.periodo.letivo.inexistente"));
			}

			// The characters at index 1 and 2 of the trimmed course code lead the prefix when
			// ehNumerico accepts them; otherwise the prefix is just the year's last two digits
			// plus the period. Example: course "A12", year 2023, period 1 gives "12231"; course
			// "ADM" gives "231". A trimmed course code shorter than three characters makes
			// substring throw.
			baseGeracaoCodigo = curso.trim().substring(1, 3);
			if (techne.lyceum.util.Validacoes.ehNumerico(baseGeracaoCodigo)) {
				baseGeracaoCodigo = baseGeracaoCodigo +
						anoIngresso.toString().substring(anoIngresso.toString().length() - 2, anoIngresso.toString().length()).trim() +
						semestreIngresso.toString().trim();
			} else {
				baseGeracaoCodigo = anoIngresso.toString().substring(anoIngresso.toString().length() - 2, anoIngresso.toString().length()).trim() +
						semestreIngresso.toString().trim();
			}
			try {
				codAluno = servicoNumeracao.getNumero(tipoGeracaoCodigo, baseGeracaoCodigo);
			} catch (HadesException e) {
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.geracao.codigo.erro"));
			}
			// The counter string is used as the format pattern and "000" as an extra argument. The
			// result is therefore the prefix followed by the counter as returned, as long as the
			// counter holds no format specifiers.
			codAluno = baseGeracaoCodigo + String.format(codAluno, "000");
		}
		return codAluno;
	}

	/**
	 * Modulo 11 check digit. Walking from the last character to the first, digits are weighted 2,
	 * 3, up to 9 and then 2 again, and non-digits count as 0. The weighted sum times 10, modulo
	 * 11, is the digit, with 10 mapped to 0. Example: "123" gives 3×2 + 2×3 + 1×4 = 16, and 160
	 * mod 11 = 6, so "6". An empty code gives "0".
	 */
	private String DV11NN(String codAluno) {

		Integer multiplicador = 2;
		Long somaPonderada = 0L;

		for (Integer contador = codAluno.length(); contador.intValue() >= 1; contador = (contador.intValue() - 1)) {
			somaPonderada = somaPonderada
					+ (multiplicador.intValue() * Math.max(0, Character.digit(codAluno.charAt(contador.intValue() - 1), 10)));

			if (multiplicador.intValue() == 9)
				multiplicador = 2;
			else
				multiplicador = multiplicador.intValue() + 1;
		}
		Long resultado = (somaPonderada * 10) % 11;

		if (resultado == 10 || resultado == 0)
			resultado = 0L;

		return String.valueOf(resultado);
	}

	/**
	 * Throws unless the student exists with situation Ativo, ignoring case; a missing student
	 * fails the same way as an inactive one. The whole check is skipped when the options read with
	 * both arguments null have finaliza_cancelado true.
	 */
	@Override
	public void validaSeAlunoEstaAtivo(String codAluno) {
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		Ly_opcoes opcoes = servicoOpcoes.obterOpcoes(null, null);
		if (!Formatador.stringToBoolean(opcoes.getFinaliza_cancelado())) {
			Ly_aluno aluno = this.obterAluno(codAluno);

			if (aluno == null || !Formatador.vaziaSeNull(aluno.getSit_aluno()).equalsIgnoreCase(SituacaoAluno.Ativo.toString())) {
				throw new LyceumException(MensagemLyceum.get("ServicoAlunoDAO.validacoes.aluno.nao.esta.ativo"));
			}
		}

	}

	/**
	 * Throws when the student still owes documents that block pre-enrollment, putting their names
	 * in the message as an HTML list; it returns normally when none are pending.
	 */
	@Override
	public void verificarDocumentosEntregues(String aluno, String curso) {
		// The four UNION parts cover documents not restricted to any course that the student
		// either delivered with a blocking status or never registered, and documents restricted to
		// this course in the same two states. A document blocks only when its BLOQUEIA_PRE_MATR is
		// "S" and, if registered, its status's flag is also "S". UNION drops duplicate rows, so
		// each document appears once.
		StringBuilder sql = new StringBuilder("select di.doc, di.nome,di.bloqueia_pre_matr " +
				"  from LY_DOCUMENTOS_INGRESSO di " +
				"  inner join LY_ALUNO_DOC_INGRESSO adi on di.doc=adi.doc " +
				"  inner join ly_status_doc_ingresso sdi on adi.status = sdi.status_doc " +
				"  LEFT OUTER JOIN ly_doc_restrito_curso drc " +
				"    ON di.doc = drc.doc " +
				"   where aluno = :codAluno " +
				"  and drc.doc IS NULL " +
				"  and sdi.BLOQUEIA_PRE_MATR = 'S' " +
				"  and di.BLOQUEIA_PRE_MATR = 'S' " +
				"union " +
				"  select di.doc, di.nome,di.bloqueia_pre_matr " +
				"  from LY_DOCUMENTOS_INGRESSO di " +
				"  LEFT OUTER JOIN ly_doc_restrito_curso drc ON di.doc = drc.doc " +
				"  where not exists (select 1 from LY_ALUNO_DOC_INGRESSO adi " +
				"            where di.doc = adi.doc and adi.aluno = :codAluno) " +
				"   and di.BLOQUEIA_PRE_MATR = 'S' " +
				"   and drc.doc IS NULL " +
				"union " +
				"  select di.doc, di.nome,di.bloqueia_pre_matr " +
				"  from LY_DOCUMENTOS_INGRESSO di " +
				"  inner join LY_ALUNO_DOC_INGRESSO adi on di.doc=adi.doc " +
				"  inner join ly_status_doc_ingresso sdi on adi.status = sdi.status_doc " +
				"  LEFT OUTER JOIN ly_doc_restrito_curso drc " +
				"    ON di.doc = drc.doc " +
				"  where aluno = :codAluno " +
				"  AND drc.curso = :codCurso " +
				"  and sdi.BLOQUEIA_PRE_MATR = 'S' " +
				"  and di.BLOQUEIA_PRE_MATR = 'S' " +
				"union " +
				"  select di.doc, di.nome,di.bloqueia_pre_matr " +
				"  from LY_DOCUMENTOS_INGRESSO di " +
				"  LEFT OUTER JOIN ly_doc_restrito_curso drc ON di.doc = drc.doc " +
				"  where not exists (select 1 from LY_ALUNO_DOC_INGRESSO adi " +
				"             where di.doc=adi.doc and adi.aluno = :codAluno) " +
				"   and di.BLOQUEIA_PRE_MATR = 'S' " +
				"   AND drc.curso = :codCurso ");

		DataMap params = new DataMap();
		params.put("codAluno", aluno);
		params.put("codCurso", curso);

		List<DataMap> listaDocsPendentes = getRepositorio().buscarSqlMap(sql.toString(), params);

		if (listaDocsPendentes != null && !listaDocsPendentes.isEmpty()) {
			StringBuilder sListaDocumentos = new StringBuilder();

			// Each name becomes an li item ending with a period, and the whole list fills the
			// message through getReplace.
			sListaDocumentos.append("<ul>");
			for (DataMap m : listaDocsPendentes) {
				sListaDocumentos.append(new StringBuilder("<li>").append(m.getString("nome")).append(".</li>").toString());
			}
			sListaDocumentos.append("</ul>");

			throw new LyceumException(MensagemLyceum.getReplace("aonline.matricula.aluno.nao.entregou.todos.documentos.necessarios",
					new Object[] { sListaDocumentos.toString() }));
		}
	}

	//Validação dos campos informados da Entidade descrita(aluno).
	//Validações como o Ano ao ingresso, semestre de ingresso, etc. acontecem neste método;
	//Chamado no validarOperacao(Ly_aluno entidadeVelha, Ly_aluno entidadeNova, OperacaoDAO operacao);
	private void validaCamposAluno(Ly_aluno aluno) {

		// Situação atual do aluno
		if (Validacoes.ehNullOuVazio(aluno.getSit_aluno())) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Situação Atual do Aluno"), "situacaoAluno");
		}
		// Nome Completo do Aluno
		if (techne.lyceum.util.Validacoes.ehNullOuVazio(aluno.getNome_compl())) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Nome Completo"), "nomeCompleto");
		}

		// Ano/Período de ingresso
		if (Validacoes.ehNullOuVazio(aluno.getAno_ingresso())
				|| Validacoes.ehNullOuVazio(aluno.getSem_ingresso())) {

			// When either value is missing, the year is reported first.
			if (Validacoes.ehNullOuVazio(aluno.getAno_ingresso())) {
				throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Ano de Ingresso"), "ano");
			} else if (Validacoes.ehNullOuVazio(aluno.getSem_ingresso())) {
				throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Período de Ingresso"), "periodo");
			}

		} else {
			// With both present, the period must be numeric and the year and period pair must
			// exist as a Ly_periodo_letivo.
			if (!Validacoes.ehNumerico(aluno.getSem_ingresso().toString())) {
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.grade.serie.periodo.invalido"));
			}

			Ly_periodo_letivo periodoLetivo = (Ly_periodo_letivo) getRepositorio()
					.buscarPorId(new Ly_periodo_letivoId(aluno.getAno_ingresso(), aluno.getSem_ingresso()),
							Ly_periodo_letivo.class);

			if (Validacoes.ehNullOuVazio(periodoLetivo)) {
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.periodo.letivo.nao.existe"));
			}
		}

		// Ano/Conclusao Forma-Ant
		if (Validacoes.ehNullOuVazio(aluno.getAnoconcl_2g())) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Ano de Conclusão da Formação Anterior"), "anoConclusao2Grau");
		}

		// The student type is optional, but a given value must exist in Tabelaitem under the table
		// "TipoAluno".
		if (!Validacoes.ehNullOuVazio(aluno.getTipo_aluno())) {
			Boolean existeTipoAluno = getRepositorio()
					.existeId(new TabelaitemId("TipoAluno", aluno.getTipo_aluno()), Tabelaitem.class);

			if (!existeTipoAluno) {
				throw new LyceumException("Tipo de Aluno inválido.");
			}
		}
	}

	/**
	 * Checks that each code refers to an existing row, in a fixed order so the first missing item
	 * is the one reported, and writes stored candidato, concurso and serie back into the entity.
	 */
	private void validaRelacionamentosAluno(Ly_aluno aluno, OperacaoDAO operacao) {

		if (Validacoes.ehNullOuVazio(aluno.getPessoa())) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código da Pessoa"), "codPessoa");
		}

		// Concurso/Candidato 
		if (Validacoes.ehNullOuVazio(aluno.getConcurso()) || Validacoes.ehNullOuVazio(aluno.getCandidato())) {

			// When the concurso is empty but a candidato is given, it throws. Any other
			// combination with an empty side passes without the candidate, conclusion-year and
			// city checks, which run only when both are filled.
			if (Validacoes.ehNullOuVazio(aluno.getConcurso()) && !Validacoes.ehNullOuVazio(aluno.getCandidato())) {
				throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Concurso"), "codConcurso");
			} else if (!Validacoes.ehNullOuVazio(aluno.getCandidato()) && Validacoes.ehNullOuVazio(aluno.getConcurso())) {
				throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Candidato"), "codCandidato");
			}

		} else {

			DataMap parss = new DataMap();
			parss.put("concurso", aluno.getConcurso());
			parss.put("candidato", aluno.getCandidato());

			// The stored candidate must exist for the given pair.
			Ly_candidato lyCandidato = (Ly_candidato) getRepositorio().buscarResultadoUnicoSQLDTO(
					"SELECT * " +
							"FROM LY_CANDIDATO " +
							"WHERE CANDIDATO = :candidato " +
							"AND CONCURSO = :concurso",
					parss, Ly_candidato.class);

			if (Validacoes.ehNullOuVazio(lyCandidato)) {
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.candidato.nao.existe"));
			}

			// Verifica se já existe aluno com o mesmo candidato, concurso e situação
			if (operacao.equals(OperacaoDAO.INSERCAO)) {
				String sql = "SELECT 1 FROM Ly_Aluno a " +
						" WHERE CANDIDATO = :candidato " +
						" AND CONCURSO = :concurso" +
						" AND SIT_ALUNO = :situacaoAluno ";

				DataMap param = new DataMap();
				param.put("candidato", aluno.getCandidato());
				param.put("concurso", aluno.getConcurso());
				param.put("situacaoAluno", aluno.getSit_aluno());

				if (getRepositorio().existeRegistroSql(sql, param)) {
					throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.ingresso.ja.realizado"));
				}
			}

			// Copies the identifiers as stored on the candidate row over the values the caller
			// typed.
			aluno.setCandidato(lyCandidato.getCandidato());
			aluno.setConcurso(lyCandidato.getConcurso());

			// A previous-schooling conclusion year later than the current calendar year is
			// rejected, with both years in the message.
			if(!Validacoes.ehNullOuVazio(aluno.getAnoconcl_2g())
					&& aluno.getAnoconcl_2g()>Calendar.getInstance().get(Calendar.YEAR)) {
					throw new LyceumException(MensagemLyceum.getReplace("aonline.aplicacao.ano.formacao.anterior.posterior.ao.ano.atual",
							aluno.getAnoconcl_2g(),Calendar.getInstance().get(Calendar.YEAR)));
			}

			// Cidade/País 2 Grau
			if (!techne.lyceum.util.Validacoes.ehNullOuVazio(aluno.getCidade_2g())) {

				// A city requires a country. "BRASIL" in any case is checked against Municipio by
				// id; any other country is checked against the foreign municipality list by code
				// and country name.
				if (techne.lyceum.util.Validacoes.ehNullOuVazio(aluno.getPais_2g())) {
					throw new LyceumException(MensagemLyceum.getCampoObrigatorio("País da Formação Anterior"), "pais2Grau");
				} else {

					if (aluno.getPais_2g().equalsIgnoreCase("BRASIL")) {
						Boolean existeMunicipio = getRepositorio().existeId(aluno.getCidade_2g(), Municipio.class);

						if (!existeMunicipio) {
							throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.municipio.nao.existe"));
						}
					} else {

						Boolean existeMunicipioEstrangeiro = servicoMunicipioEstrangeiro
								.existeMunicipioEstrangeiroPorCodigoPorNomePais(aluno.getCidade_2g(), aluno.getPais_2g());

						if (!existeMunicipioEstrangeiro) {
							throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.municipio.estrangeiro.nao.existe"));
						}
					}
				}
			}
		}

		// Curso/Unidade/Turno
		if (Validacoes.ehNullOuVazio(aluno.getSerie())) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código da Série"), "codSerie");
		}

		if (Validacoes.ehNullOuVazio(aluno.getCurriculo())) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Currículo"), "codCurriculo");
		}

		if (Validacoes.ehNullOuVazio(aluno.getCurso())) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Curso"), "codCurso");
		}

		if (Validacoes.ehNullOuVazio(aluno.getTurno())) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Turno"), "codTurno");
		}

		// The course must exist; its row is also needed for the department check below.
		Ly_curso curso = (Ly_curso)getRepositorio().buscarPorId(aluno.getCurso(), Ly_curso.class);

		if(Validacoes.ehNullOuVazio(curso)) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.curso.nao.existe"));
		}

		// Without a physical unit, the course's options must exist and set unid_fis_obrig. When
		// that flag is "S" in any case, the unit is demanded only if the course also has no
		// department.
		if (Validacoes.ehNullOuVazio(aluno.getUnidade_fisica())) {
			// A unidade física só poderá ser nula, caso as opções do curso informem que o campo não é obrigatório
			Ly_opcoes opcoes = servicoOpcoes.obterOpcoes(null, aluno.getCurso());

			if(Validacoes.ehNullOuVazio(opcoes) 
					|| Validacoes.ehNullOuVazio(opcoes.getUnid_fis_obrig())) {
				throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.evento.sem.opcoes"));
			}

			if(opcoes.getUnid_fis_obrig().equalsIgnoreCase("S")
					&& Validacoes.ehNullOuVazio(curso.getDepto())) {					
				throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código da Unidade Física"), "unidadeFisica");
			}

		} else {

			// A unit that is given must exist.
			Ly_unidade_fisica uf = (Ly_unidade_fisica) getRepositorio().buscarPorId(aluno.getUnidade_fisica(),
					Ly_unidade_fisica.class);

			if (Validacoes.ehNullOuVazio(uf)) {
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.unidade.fisica.nao.existe"));
			}

		}

		Ly_turno turno = (Ly_turno) getRepositorio().buscarPorId(aluno.getTurno(), Ly_turno.class);

		if (Validacoes.ehNullOuVazio(turno)) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.turno.nao.existe"));
		}

		// The curriculum is keyed by course, shift and curriculum, and the series by those plus
		// the series number, so each must exist in that exact combination.
		Ly_curriculo curriculo = (Ly_curriculo) getRepositorio().buscarPorId(
				new Ly_curriculoId(aluno.getCurso(), aluno.getTurno(), aluno.getCurriculo()),
				Ly_curriculo.class);

		if (Validacoes.ehNullOuVazio(curriculo)) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.curriculo.nao.existe"));
		}

		Ly_serie serie = (Ly_serie) getRepositorio().buscarPorId(
				new Ly_serieId(aluno.getCurso(), aluno.getTurno(), aluno.getCurriculo(), aluno.getSerie()),
				Ly_serie.class);

		if (Validacoes.ehNullOuVazio(serie)) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.serie.nao.existe"));
		}

		// Stores the series value as read from the series row.
		aluno.setSerie(serie.getSerie());

		// Num Chamada/Turma Pref
		if (!Validacoes.ehNullOuVazio(aluno.getNum_chamada()) &&
				!Validacoes.ehNullOuVazio(aluno.getTurma_pref())) {

			// When both roll-call number and preferred class are set, another active student in
			// the same course, series and class holding that number is rejected, and the message
			// names that student. An empty code is bound as "", so a new record is compared with
			// every student.
			Map<String, Object> pars = new HashMap<String, Object>();
			pars.put("numChamada", aluno.getNum_chamada());
			pars.put("turmaPreferencial", aluno.getTurma_pref());
			pars.put("codAluno", Validacoes.ehNullOuVazio(aluno.getAluno()) ? "" : aluno.getAluno());
			pars.put("codCurso", aluno.getCurso());
			pars.put("codSerie", aluno.getSerie());
			pars.put("situacaoAluno", SituacaoAluno.Ativo.toString());

			String sqlAluno = "SELECT a.ALUNO FROM LY_ALUNO a " +
					" WHERE a.NUM_CHAMADA = :numChamada " +
					"  AND a.TURMA_PREF = :turmaPreferencial " +
					" AND a.ALUNO <> :codAluno " +
					"  AND a.CURSO = :codCurso " +
					" AND a.SERIE = :codSerie " +
					"  AND a.SIT_ALUNO = :situacaoAluno";

			DataMap alunoComMesmoNumChamada = getRepositorio().buscaResultadoUnicoSql(sqlAluno, pars);

			if (alunoComMesmoNumChamada != null) {
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.ja.possui.numero.chamada",
						new Object[] { alunoComMesmoNumChamada.getString("ALUNO") }));
			}
		}

		// Grupo/Tipo Ingresso/Fac Conv.
		if (!Validacoes.ehNullOuVazio(aluno.getGrupo())) {

			// The group is optional, but a given one must exist.
			Ly_grupo_aluno grupoAluno = (Ly_grupo_aluno) getRepositorio().buscarPorId(aluno.getGrupo(),
					Ly_grupo_aluno.class);

			if (Validacoes.ehNullOuVazio(grupoAluno)) {
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.grupo.nao.existe"));
			}
		}

		// The entry type is mandatory and must exist.
		if (Validacoes.ehNullOuVazio(aluno.getTipo_ingresso())) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Tipo de Ingresso"), "tipoIngresso");
		}

		Ly_tipo_ingresso tipoIngresso = (Ly_tipo_ingresso) getRepositorio().buscarPorId(aluno.getTipo_ingresso(),
				Ly_tipo_ingresso.class);

		if (Validacoes.ehNullOuVazio(tipoIngresso)) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.tipo.ingresso.nao.existe"));
		}

		if (!Validacoes.ehNullOuVazio(aluno.getFaculdade_conveniada())) {

			// The partner faculty is optional, but a given one must exist in Ly_Faculdade.
			Boolean existeFaculdade = getRepositorio().existeRegistro(
					"SELECT 1 FROM Ly_Faculdade f WHERE faculdade = :faculdade ",
					new String[] { "faculdade" },
					new Object[] { aluno.getFaculdade_conveniada() });

			if (!existeFaculdade) {
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.faculdade.conveniada.nao.existe"));
			}
		}
	}

	@Transactional
	private String geraCodigoAluno(Ly_aluno aluno) {
		Validacoes.validarCampoObrigatorio(aluno.getCurso(), "Curso");
		Validacoes.validarCampoObrigatorio(aluno.getTurno(), "Turno");
		Validacoes.validarCampoObrigatorio(aluno.getAno_ingresso(), "Ano de Ingresso");
		Validacoes.validarCampoObrigatorio(aluno.getSem_ingresso(), "Período de Ingresso");

		String codAluno = "";
		String baseGeracaoCodigo = "0";
		String tipoGeracaoCodigo = "Aluno";

		String consultaDadosGeracaoCodigoAluno =
				"SELECT CA.ORDEM, CA.UNIDADE, CA.CAMPO," +
						"CA.POSICAO_INICIAL, CA.TAMANHO, CA.TIPO, " +
						" C.CURSO,C.MNEMONICO" +
						" FROM   LY_CODCOMPOSICAO_ALUNO CA, LY_CURSO C " +
						" WHERE C.FACULDADE = CA.UNIDADE " +
						" AND C.CURSO = :codCurso " +
						" ORDER BY CA.UNIDADE, CA.ORDEM ";

		Map<String, Object> pars = new HashMap<String, Object>();

		if (!Validacoes.ehNullOuVazio(aluno.getSerie()) && !Validacoes.ehNullOuVazio(aluno.getCurso())) {
			List<DataMap> listaDadosGeracaoCodigoAluno = new ArrayList<DataMap>();
			pars.put("codCurso", aluno.getCurso());
			listaDadosGeracaoCodigoAluno =
					getRepositorio().buscarSqlMap(consultaDadosGeracaoCodigoAluno, pars);

			// An empty result falls back to the period-based prefix below.
			if(!Validacoes.ehNullOuVazio(listaDadosGeracaoCodigoAluno)) {

				for (DataMap dadosGeracaoCodigoAluno : listaDadosGeracaoCodigoAluno) {

					String campo = dadosGeracaoCodigoAluno.getString("CAMPO");
					String tipo = dadosGeracaoCodigoAluno.getCharacter("TIPO").toString();
					Short posicaoInicial = dadosGeracaoCodigoAluno.getShort("POSICAO_INICIAL");
					Short tamanho = dadosGeracaoCodigoAluno.get("TAMANHO") == null ? 0 : dadosGeracaoCodigoAluno.getShort("TAMANHO");

					if (tipo.equalsIgnoreCase("T")) {
						if (campo.equalsIgnoreCase("ANO")) {
							Validacoes.validarCampoObrigatorio(aluno.getAno_ingresso(), "Ano de Ingresso");
							codAluno = codAluno + Formatador.preencheComZerosAEsquerda(
									Formatador.mid(aluno.getAno_ingresso().toString(), posicaoInicial, tamanho),
									tamanho);

						} else if (campo.equalsIgnoreCase("CURSO")) {
							codAluno = codAluno + Formatador.mid(aluno.getCurso(), posicaoInicial, tamanho).trim();

						} else if (campo.equalsIgnoreCase("MNEMONICO CURSO")) {
							codAluno = codAluno + Formatador.mid(dadosGeracaoCodigoAluno.getString("mnemonico"), posicaoInicial, tamanho).trim();

						} else if (campo.equalsIgnoreCase("PERIODO")) {
							codAluno = codAluno + Formatador.preencheComZerosAEsquerda(
									Formatador.mid(aluno.getSem_ingresso().toString(), posicaoInicial, tamanho),
									tamanho);

						} else if (campo.equalsIgnoreCase("DIGITO_CONTROLE")) {
							// TODO Implementar cálculo do dígito de controle: Procedimento "DV11NN"
							codAluno = codAluno + Formatador.preencheComZerosAEsquerda(
									Formatador.mid(DV11NN(codAluno), posicaoInicial, tamanho),
									tamanho);

						} else if (campo.equalsIgnoreCase("TURNO")) {
							codAluno = codAluno + Formatador.preencheComZerosAEsquerda(
									Formatador.mid(aluno.getTurno(), posicaoInicial, tamanho),
									tamanho);

						} else if (campo.equalsIgnoreCase("UNIDADE")) {
							Validacoes.validarCampoObrigatorio(aluno.getUnidade_fisica(), "Unidade Física");
							codAluno = codAluno + Formatador.mid(aluno.getUnidade_fisica(), posicaoInicial, tamanho).trim();

						} else if (campo.equalsIgnoreCase("IDENTIFICACAO_UNICA")) {
							codAluno = codAluno +
									Formatador.preencheComZerosAEsquerda(
											Formatador.mid(aluno.getPessoa().toString(), posicaoInicial, tamanho),
											tamanho);

						} else if (campo.equalsIgnoreCase("CONTADOR")) {

							// As in the public overload, the counter base is the code so far
							// without commas and periods, or "0" when nothing has been built yet.
							if (codAluno.equals("")) {
								baseGeracaoCodigo = "0";
							} else {
								baseGeracaoCodigo = codAluno;
								baseGeracaoCodigo = baseGeracaoCodigo.replace(",", "").replace(".", "");
							}

							String numeroAlunoGerado = null;

							try {
								numeroAlunoGerado = servicoNumeracao.getNumero(tipoGeracaoCodigo, baseGeracaoCodigo);
							} catch (HadesException e) {
								throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.geracao.codigo.erro"));
							}

							codAluno = codAluno + Formatador.preencheComZerosAEsquerda(
									numeroAlunoGerado,
									tamanho);
						}
					} else if (tipo.equalsIgnoreCase("C")) {

						// Appends campo from index posicaoInicial - 1 up to index tamanho;
						// out-of-range positions make substring throw.
						codAluno = codAluno + campo.substring(posicaoInicial - 1, tamanho);

					}

					codAluno = codAluno.trim();
				}
			}else {
				// Same fallback as the public overload, except the period is checked in
				// LY_PERIODO_LETIVO by native SQL. Example: course "A12", year 2023, period 1
				// gives the prefix "12231".
				Map<String, Object> parsPeriodoLetivo = new HashMap<String, Object>();

				Short ano = aluno.getAno_ingresso();
				Byte semestre = aluno.getSem_ingresso();

				parsPeriodoLetivo.put("ano", ano);
				parsPeriodoLetivo.put("semestre", semestre);

				Boolean existePeriodoLetivo = getRepositorio().existeRegistroSql(
						"SELECT 1 FROM LY_PERIODO_LETIVO fl " +
								"WHERE fl.ano = :ano AND fl.periodo = :semestre ",
						parsPeriodoLetivo);

				if (!existePeriodoLetivo) {
					throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.geracao.codigo.periodo.letivo.inexistente"));
				}

				baseGeracaoCodigo = aluno.getCurso().trim().substring(1, 3);
				if(techne.lyceum.util.Validacoes.ehNumerico(baseGeracaoCodigo)) {
					baseGeracaoCodigo = baseGeracaoCodigo +
							ano.toString().substring(ano.toString().length() - 2, ano.toString().length()).trim() +
							semestre.toString().trim();	
				}else {
					baseGeracaoCodigo = ano.toString().substring(ano.toString().length() - 2, ano.toString().length()).trim() +
							semestre.toString().trim();	
				}
				try {
					codAluno = servicoNumeracao.getNumero(tipoGeracaoCodigo, baseGeracaoCodigo);
				} catch (HadesException e) {
					throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.aluno.geracao.codigo.erro"));
				}
				codAluno = baseGeracaoCodigo + String.format(codAluno, "000");
			}
		}else {
			// Without serie, no code is generated.
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código da Série"));
		}
		return codAluno;
	}

	/**
	 * Lists the person's enrollments with course name and the unit's full name. Because of the
	 * inner joins with course and physical unit, enrollments whose course or unit has no matching
	 * row are left out and never reach the duplicate check.
	 */
	private List<DataMap> listarDadosDosAlunosAssociadosAPessoa(Long codPessoa, String codAluno) {

		Validacoes.validarCampoObrigatorio(codPessoa, "Código da Pessoa");

		StringBuilder consulta = new StringBuilder(
				"select distinct "
						+ "  a1.aluno, "
						+ "   a1.ano_ingresso, "
						+ "   a1.anoconcl_2g, "
						+ "   a1.curso, "
						+ "   a1.dt_ingresso, "
						+ "   a1.nome_compl, "
						+ "   a1.nome_abrev, "
						+ "   a1.sit_aprov, "
						+ "   a1.pessoa, "
						+ "   a1.turno, "
						+ "   a1.curriculo, "
						+ "   a1.serie, "
						+ "   a1.unidade_fisica, "
						+ "   a1.turma_pref, "
						+ "   a1.sit_aluno, "
						+ "   u.nome_comp, "
						+ "  c.NOME as nomeCurso"
						+ " from "
						+ "   LY_ALUNO a1, "
						+ "   (select a2.pessoa as pessoa, "
						+ "COUNT(a2.ALUNO) as qtd "
						+ "      from LY_ALUNO a2 "
						+ "      group by a2.pessoa having COUNT(a2.ALUNO) >= 1"
						+ ") as a3,"
						+ "   ly_curso c, "
						+ "   ly_unidade_fisica u"
						+ " where "
						+ "   a1.UNIDADE_FISICA = u.UNIDADE_FIS and "
						+ "   a1.pessoa = a3.pessoa and "
						+ "   a1.CURSO = c.CURSO and "
						+ "   a1.PESSOA = :codPessoa ");

		DataMap params = new DataMap();
		params.put("codPessoa", codPessoa);

		// The exclusion is added only for a non-empty code, so a new record without a code is
		// compared with all of the person's enrollments.
		if (!techne.lyceum.util.Validacoes.ehNullOuVazio(codAluno)) {
			consulta.append(" AND a1.ALUNO <> :codAluno ");
			params.put("codAluno", codAluno);
		}

		return getRepositorio().buscarSqlMap(consulta.toString(), params);
	}

	/**
	 * Lists each enrollment of a person with course name, series and shift descriptions and unit
	 * name. The unit is a left join, so students without a unit still appear; course, shift and
	 * series are inner joins.
	 */
	@Override
	public List<Ly_aluno> listarAlunosDaPessoa(String pessoa) {
		Validacoes.validarCampoObrigatorio(pessoa, "Código da Pessoa");

		String sql = "select a.*, c.nome as NOME_CURSO, s.DESCRICAO AS DESCR_SERIE, " +
				"UF.NOME_COMP AS NOME_UF, t.descricao as DESCR_TURNO " +
				"from LY_ALUNO a " +
				" inner join ly_curso c on c.curso = a.curso " +
				" inner join LY_TURNO T on t.turno = a.turno " +
				" inner join ly_serie s on s.curso = a.curSo and " +
				"s.turno = a.turno and " +
				"s.curriculo = a.curriculo and " +
				"a.serie = s.serie " +
				"left join ly_unidade_fisica uf on a.unidade_fisica = uf.unidade_fis " +
				"where PESSOA = :pessoa ";

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("pessoa", pessoa);

		return getRepositorio().buscarSQLDTO(sql, param, Ly_aluno.class);
	}

	/**
	 * True when any student row has this concurso and candidato. Missing arguments still throw,
	 * since they are checked before the try; an error inside the query is printed and reported as
	 * false.
	 */
	@Override
	public boolean isAluno(String candidato, String concurso) {
		Validacoes.validarCampoObrigatorio(candidato, "Candidadto");
		Validacoes.validarCampoObrigatorio(concurso, "Concurso");

		try {
			String sql = "SELECT \r\n" + 
					"  ALUNO \r\n" + 
					"FROM \r\n" + 
					"  LY_ALUNO \r\n" + 
					"WHERE \r\n" + 
					"  CONCURSO = :concurso\r\n" + 
					"  AND CANDIDATO = :candidato";

			Map<String,Object> parameters = new HashMap<String,Object>();

			parameters.put("concurso", concurso);
			parameters.put("candidato", candidato);

			return getRepositorio().existeRegistro(sql, parameters);

		}catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Returns students from VW_ALUNO with a concluded-course history that was not reopened and
	 * whose reason is "Conclusao" or "Titulacao". Both filters are optional, and the name is
	 * wrapped in % for a contains match, so "ana" matches any name holding it. A student with
	 * several such history rows appears once per row.
	 */
	@Override
	public List<Ly_aluno> listarAlunosConcluidos(String cod, String nomeAluno) {
		String sql = "select * from VW_ALUNO a inner join " +
		" LY_H_CURSOS_CONCL h on h.aluno=a.aluno" +
		" where H.DT_REABERTURA IS NULL AND (H.MOTIVO = 'Conclusao'  OR H.MOTIVO = 'Titulacao') ";

		DataMap param = new DataMap();

		if(!Validacoes.ehNullOuVazio(cod)) {
			sql += "and a.aluno = :cod ";
			param.put("cod", cod);
		}

		if (!Validacoes.ehNullOuVazio(nomeAluno)) {
			sql += "and a.nome_compl like :nomeAluno ";
			param.put("nomeAluno", "%".concat(nomeAluno).concat("%"));
		}

		return getRepositorio().buscarSQLDTO(sql, param, Ly_aluno.class);
	}

	@Override
	public List<Ly_aluno> listarAlunoUnidadeEnsino(String codAluno, String nomeAluno, String unidEnsino) {
		// Starts from 1=1 so each optional filter can be appended with "and"; with no filters,
		// every student is returned, ordered by code. unidEnsino is matched against the course's
		// FACULDADE.
		String sql = "select a.* from Ly_aluno a \n" +
				"join LY_CURSO c on a.CURSO=c.CURSO \n" +
				"where 1=1 ";

		DataMap param = new DataMap();

		if(!Validacoes.ehNullOuVazio(codAluno)) {
			sql += "and a.ALUNO = :codAluno ";
			param.put("codAluno", codAluno);
		}

		if (!Validacoes.ehNullOuVazio(nomeAluno)) {
			sql += "and a.NOME_COMPL like :nomeAluno ";
			param.put("nomeAluno", "%".concat(nomeAluno).concat("%"));
		}

		if (!Validacoes.ehNullOuVazio(unidEnsino)) {
			sql += "and c.FACULDADE = :unidEnsino ";
			param.put("unidEnsino", unidEnsino);
		}

		sql += "\n order by a.ALUNO";

		return getRepositorio().buscarSQLDTO(sql, param, Ly_aluno.class);
	}

	/**
	 * True when the person already has any enrollment, in any situation, in the same course, shift
	 * and curriculum; all four arguments are mandatory.
	 */
	@Override
	public boolean existeAlunoCursoPessoa(String curso, String turno, String curriculo, Long pessoa) {

		Validacoes.validarCampoObrigatorio(pessoa, "Código da Pessoa");
		Validacoes.validarCampoObrigatorio(curso, "Curso");
		Validacoes.validarCampoObrigatorio(turno, "Turno");
		Validacoes.validarCampoObrigatorio(curriculo, "Currículo");

		String sql = "select 1 from ly_aluno where pessoa = :pessoa and curso = :curso and turno = :turno and curriculo = :curriculo ";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("pessoa", pessoa);
		param.put("curso", curso);
		param.put("turno", turno);
		param.put("curriculo", curriculo);
		
		return getRepositorio().existeRegistroSql(sql, param);
	}
}
