package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_hist_faculdade;
import techne.lyceum.nucleo.tabela.Ly_hist_faculdadeId;
import techne.lyceum.nucleo.tabela.Ly_histmatricula;
import techne.lyceum.nucleo.tabela.Ly_histmatriculaId;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoMatricula")
public class ServicoMatriculaImpl implements ServicoMatricula {
	private Repositorio repositorio;

	@Override
	public BigDecimal obterValorServico(String codAluno, Short ano, Byte semestre) {
		BigDecimal valorServico = BigDecimal.ZERO;
		String servico = null;
		Short codSerie = null;
		boolean sucesso = true;

		DataMap dadosCursoCurriculoAluno = obterDadosCursoCurriculoAluno(codAluno);
		if (dadosCursoCurriculoAluno != null && !dadosCursoCurriculoAluno.isEmpty()) {
			// A missing or null flag is read as false, so such a course goes to the
			// curriculum-service branch below.
			if (DataUtil.convertTo(dadosCursoCurriculoAluno.get("cobrancaDisciplina"), false, Boolean.class)) {

				// When credit value is tied to the discipline, the service comes from the first
				// discipline in the student's grade that has one, and no series is looked up.
				if (DataUtil.convertTo(dadosCursoCurriculoAluno.get("valorCreditoAssociadoDisciplina"), false, Boolean.class)) {
					DataMap servicoDataMap = obterServicoDisciplinaGradeAluno(codAluno);
					if (servicoDataMap != null && !servicoDataMap.isEmpty()) {
						servico = DataUtil.convertTo(servicoDataMap.get("servico"), servico, String.class);
					} else {
						sucesso = false;
					}
				} else {
					// Series lookup order matters: grade, then elective grade, then
					// pre-enrollment, then enrollment. The first non-empty result wins, and
					// grade-based results take precedence over the series stored on the enrollment
					// rows.
					if (DataUtil.convertTo(dadosCursoCurriculoAluno.get("usaSerieIdeal"), false, Boolean.class)) {
						DataMap serieCalculoGrade = obterSerieCalculoGrade(codAluno);
						if (serieCalculoGrade != null && !serieCalculoGrade.isEmpty()) {
							codSerie = serieCalculoGrade.getShort("serieCalculo");
						} else {
							DataMap serieCalculoGradeEletiva = obterSerieCalculoGradeEletivas(codAluno);
							if (serieCalculoGradeEletiva != null && !serieCalculoGradeEletiva.isEmpty()) {
								codSerie = serieCalculoGradeEletiva.getShort("serieCalculo");
							} else {
								DataMap serieCalculoPreMatricula = obterSerieCalculoPreMatricula(codAluno);
								if (serieCalculoPreMatricula != null && !serieCalculoPreMatricula.isEmpty()) {
									codSerie = serieCalculoPreMatricula.getShort("serieCalculo");
								} else {
									DataMap serieCalculoMatricula = obterSerieCalculoMatricula(codAluno);
									if (serieCalculoMatricula != null && !serieCalculoMatricula.isEmpty()) {
										codSerie = serieCalculoMatricula.getShort("serieCalculo");
									}
								}
							}
						}
					} else {
						// Without ideal-series use, only the series stored on pre-enrollment and
						// then on enrollment is tried.
						DataMap serieCalculoPreMatricula = obterSerieCalculoPreMatricula(codAluno);
						if (serieCalculoPreMatricula != null && !serieCalculoPreMatricula.isEmpty()) {
							codSerie = serieCalculoPreMatricula.getShort("serieCalculo");
						} else {
							DataMap serieCalculoMatricula = obterSerieCalculoMatricula(codAluno);
							if (serieCalculoMatricula != null && !serieCalculoMatricula.isEmpty()) {
								codSerie = serieCalculoMatricula.getShort("serieCalculo");
							}
						}
					}

					if (codSerie != null) {
						// In this branch the credit-calculation service of the series is used, not
						// the series' own service column.
						DataMap servicoCreditoSerie = obterDadosSerieAluno(codSerie, codAluno);
						if (servicoCreditoSerie != null && !servicoCreditoSerie.isEmpty()) {
							servico = DataUtil.convertTo(servicoCreditoSerie.get("servicoCredito"), servico, String.class);
						} else {
							sucesso = false;
						}
					} else {
						// No series found by any lookup leaves the value at ZERO.
						sucesso = false;
					}
				}
			} else {
				DataMap servicoCurriculoAluno = obterServicoCurriculoAluno(codAluno);
				if (servicoCurriculoAluno != null && !servicoCurriculoAluno.isEmpty()) {
					servico = DataUtil.convertTo(servicoCurriculoAluno.get("servico"), servico, String.class);
				} else {
					// Falls back to series 1 of the student's course and reads its plain service,
					// not its credit service.
					DataMap servicoSerieAluno = obterDadosSerieAluno(new Short("1"), codAluno);
					if (servicoSerieAluno != null && !servicoSerieAluno.isEmpty()) {
						servico = DataUtil.convertTo(servicoSerieAluno.get("servico"), servico, String.class);
					} else {
						sucesso = false;
					}
				}
			}
		} else {
			sucesso = false;
		}

		// The flag only tracks missing rows. A row whose service column is null still reaches the
		// cost lookup with a null service.
		if (sucesso) {
			DataMap valorPeriodo = obterCustoUnitario(servico, ano, semestre);
			// A missing cost row or a null unit cost keeps the ZERO default.
			if (!Validacoes.ehNullOuVazio(valorPeriodo) && valorPeriodo.get("custoUnitario") != null) {
				valorServico = valorPeriodo.getBigDecimal("custoUnitario");
			}
		}

		return valorServico;
	}

	@Override
	public DataMap obterDadosCursoCurriculoAluno(String codAluno) {
		DataMap dadosCursoCurriculoAluno = new DataMap();

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);

		StringBuilder consultaHQL = new StringBuilder();
		consultaHQL.append(" SELECT c.cobranDisc AS cobrancaDisciplina, ");
		consultaHQL.append("   c.valorCredAssocDisc AS valorCreditoAssociadoDisciplina, ");
		consultaHQL.append("   c.usaSerieIdeal AS usaSerieIdeal, ");
		consultaHQL.append("   cur.servicoSecretaria.servico AS servico ");
		consultaHQL.append(" FROM Curso c ");
		consultaHQL.append(" JOIN c.curriculos cur, Aluno a ");
		consultaHQL.append(" WHERE cur.id.curso = a.serie.id.codCurso ");
		consultaHQL.append("   AND cur.id.turno = a.serie.id.codTurno ");
		consultaHQL.append("   AND cur.id.curriculo = a.serie.id.codCurriculo ");
		consultaHQL.append("   AND a.codAluno = :codAluno ");

		dadosCursoCurriculoAluno = repositorio.buscarResultadoUnicoMap(consultaHQL.toString(), parametros);

		return dadosCursoCurriculoAluno;
	}

	@Override
	public DataMap obterServicoDisciplinaGradeAluno(String codAluno) {
		DataMap servico = new DataMap();

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);

		StringBuilder consultaHQL = new StringBuilder();
		consultaHQL.append(" SELECT d.servicoSecretaria.servico AS servico ");
		consultaHQL.append(" FROM Disciplina d, Grade g, Aluno a ");
		consultaHQL.append(" WHERE d.disciplina = g.id.disciplina ");
		consultaHQL.append("   AND g.id.curso = a.serie.id.codCurso ");
		consultaHQL.append("   AND g.id.turno = a.serie.id.codTurno ");
		consultaHQL.append("   AND g.id.curriculo = a.serie.id.codCurriculo ");
		consultaHQL.append("   AND a.codAluno = :codAluno ");
		consultaHQL.append("   AND d.servicoSecretaria.servico IS NOT NULL ");

		servico = repositorio.buscarResultadoUnicoMap(consultaHQL.toString(), parametros);

		return servico;
	}

	@Override
	public DataMap obterSerieCalculoGrade(String codAluno) {
		List<DataMap> serieCalculo = new ArrayList<DataMap>();

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);

		StringBuilder consultaHQL = new StringBuilder();
		consultaHQL.append(" SELECT DISTINCT g.serieIdeal.id.codSerie AS serieCalculo ");
		consultaHQL.append(" FROM Grade g, Aluno a, Matricula m ");
		consultaHQL.append(" WHERE g.id.curso = a.serie.id.codCurso ");
		consultaHQL.append("   AND g.id.turno = a.serie.id.codTurno ");
		consultaHQL.append("   AND g.id.curriculo = a.serie.id.codCurriculo ");
		consultaHQL.append("   AND g.id.disciplina = m.id.disciplina ");
		consultaHQL.append("   AND a.codAluno = m.id.aluno ");
		consultaHQL.append("   AND a.codAluno = :codAluno ");

		StringBuilder consultaHQL2 = new StringBuilder();
		consultaHQL2.append(" SELECT DISTINCT g.serieIdeal.id.codSerie AS serieCalculo ");
		consultaHQL2.append(" FROM Grade g, Aluno a, PreMatricula m ");
		consultaHQL2.append(" WHERE g.id.curso = a.serie.id.codCurso ");
		consultaHQL2.append("   AND g.id.turno = a.serie.id.codTurno ");
		consultaHQL2.append("   AND g.id.curriculo = a.serie.id.codCurriculo ");
		consultaHQL2.append("   AND g.id.disciplina = m.disciplina ");
		consultaHQL2.append("   AND a.codAluno = m.aluno ");
		consultaHQL2.append("   AND a.codAluno = :codAluno ");

		List<DataMap> serieCalculoMatricula = repositorio.buscarJPQLMap(consultaHQL.toString(), parametros);
		List<DataMap> serieCalculoPreMatricula = repositorio.buscarJPQLMap(consultaHQL2.toString(), parametros);

		serieCalculo.addAll(serieCalculoMatricula);
		serieCalculo.addAll(serieCalculoPreMatricula);

		serieCalculo = Formatador.removeDuplicatesDataMapList(serieCalculo);

		if (serieCalculo.isEmpty()) {
			return null;
		} else {
			return serieCalculo.get(0);
		}
	}

	@Override
	public DataMap obterSerieCalculoGradeEletivas(String codAluno) {
		List<DataMap> serieCalculo = new ArrayList<DataMap>();

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);

		StringBuilder consultaHQL = new StringBuilder();
		consultaHQL.append(" SELECT DISTINCT g.serieByFkLyGradeSerieIdeLySerie.id.codSerie AS serieCalculo ");
		consultaHQL.append(" FROM GradeEletivas g, Aluno a, Matricula m ");
		consultaHQL.append(" WHERE g.id.curso = a.serie.id.codCurso ");
		consultaHQL.append("   AND g.id.turno = a.serie.id.codTurno ");
		consultaHQL.append("   AND g.id.curriculo = a.serie.id.codCurriculo ");
		consultaHQL.append("   AND g.id.disciplina = m.id.disciplina ");
		consultaHQL.append("   AND a.codAluno = m.id.aluno ");
		consultaHQL.append("   AND a.codAluno = :codAluno ");

		StringBuilder consultaHQL2 = new StringBuilder();
		consultaHQL2.append(" SELECT DISTINCT g.serieByFkLyGradeSerieIdeLySerie.id.codSerie AS serieCalculo ");
		consultaHQL2.append(" FROM GradeEletivas g, Aluno a, PreMatricula m ");
		consultaHQL2.append(" WHERE g.id.curso = a.serie.id.codCurso ");
		consultaHQL2.append("   AND g.id.turno = a.serie.id.codTurno ");
		consultaHQL2.append("   AND g.id.curriculo = a.serie.id.codCurriculo ");
		consultaHQL2.append("   AND g.id.disciplina = m.disciplina ");
		consultaHQL2.append("   AND a.codAluno = m.aluno ");
		consultaHQL2.append("   AND a.codAluno = :codAluno ");

		List<DataMap> serieCalculoMatricula = repositorio.buscarJPQLMap(consultaHQL.toString(), parametros);
		List<DataMap> serieCalculoPreMatricula = repositorio.buscarJPQLMap(consultaHQL2.toString(), parametros);

		serieCalculo.addAll(serieCalculoMatricula);
		serieCalculo.addAll(serieCalculoPreMatricula);

		serieCalculo = Formatador.removeDuplicatesDataMapList(serieCalculo);

		if (serieCalculo.isEmpty()) {
			return null;
		} else {
			return serieCalculo.get(0);
		}
	}

	@Override
	public DataMap obterSerieCalculoMatricula(String codAluno) {
		DataMap serieCalculoMatricula = new DataMap();

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);

		StringBuilder consultaHQL = new StringBuilder();
		consultaHQL.append(" SELECT DISTINCT m.serieCalculo AS serieCalculo ");
		consultaHQL.append(" FROM Matricula m ");
		consultaHQL.append(" WHERE m.id.aluno = :codAluno ");

		serieCalculoMatricula = repositorio.buscarResultadoUnicoMap(consultaHQL.toString(), parametros);

		return serieCalculoMatricula;
	}

	@Override
	public DataMap obterSerieCalculoPreMatricula(String codAluno) {
		DataMap serieCalculoPreMatricula = new DataMap();

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);

		StringBuilder consultaHQL = new StringBuilder();
		consultaHQL.append(" SELECT DISTINCT m.serieCalculo AS serieCalculo ");
		consultaHQL.append(" FROM PreMatricula m ");
		consultaHQL.append(" WHERE m.aluno = :codAluno ");

		serieCalculoPreMatricula = repositorio.buscarResultadoUnicoMap(consultaHQL.toString(), parametros);

		return serieCalculoPreMatricula;
	}

	@Override
	public DataMap obterDadosSerieAluno(Short codSerie, String codAluno) {
		DataMap servicoCreditoSerie = new DataMap();

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codSerie", codSerie);
		parametros.put("codAluno", codAluno);

		StringBuilder consultaHQL = new StringBuilder();
		consultaHQL.append(" SELECT s.codServicoCalculoCreditos AS servicoCredito, ");
		consultaHQL.append("   s.servicoSecretaria.servico AS servico ");
		consultaHQL.append(" FROM Aluno a ");
		consultaHQL.append(" JOIN a.serie s ");
		consultaHQL.append(" WHERE s.id.codSerie = :codSerie ");
		consultaHQL.append("   AND a.codAluno = :codAluno ");

		servicoCreditoSerie = repositorio.buscarResultadoUnicoMap(consultaHQL.toString(), parametros);

		return servicoCreditoSerie;
	}

	@Override
	public DataMap obterServicoCurriculoAluno(String codAluno) {
		DataMap servicoCurriculoAluno = new DataMap();

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);

		StringBuilder consultaHQL = new StringBuilder();
		consultaHQL.append(" SELECT c.servicoSecretaria.servico AS servico ");
		consultaHQL.append(" FROM Curriculo c, Aluno a ");
		consultaHQL.append(" WHERE a.serie.id.codCurso = c.id.curso ");
		consultaHQL.append("   AND a.serie.id.codTurno = c.id.turno ");
		consultaHQL.append("   AND a.serie.id.codCurriculo = c.id.curriculo ");
		consultaHQL.append("   AND c.servicoSecretaria.servico IS NOT NULL ");
		consultaHQL.append("   AND a.codAluno = :codAluno ");

		servicoCurriculoAluno = repositorio.buscarResultadoUnicoMap(consultaHQL.toString(), parametros);
		return servicoCurriculoAluno;
	}

	@Override
	public DataMap obterCustoUnitario(String servico, Short ano, Byte semestre) {
		DataMap custoUnitario = new DataMap();

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("servico", servico);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);

		StringBuilder consultaHQL = new StringBuilder();
		consultaHQL.append(" SELECT DISTINCT vsp.custoUnitario AS custoUnitario ");
		consultaHQL.append(" FROM ValorServPeriodo vsp ");
		consultaHQL.append(" WHERE vsp.id.servico = :servico ");
		consultaHQL.append("   AND vsp.id.ano = :ano ");
		consultaHQL.append("   AND vsp.id.periodo = :semestre ");

		custoUnitario = repositorio.buscarResultadoUnicoMap(consultaHQL.toString(), parametros);

		return custoUnitario;
	}

	@Override
	public DataMap obterParentescoAlunoResponsavel(Long pessoaAluno, Long pessoaResponsavel) {
		DataMap parentesco = new DataMap();

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("pessoaAluno", pessoaAluno);
		parametros.put("pessoaResponsavel", pessoaResponsavel);

		StringBuilder consultaHQL = new StringBuilder();
		consultaHQL.append(" SELECT pp.descricao AS descricao ");
		consultaHQL.append(" FROM RelacionamentoPessoa rp ");
		consultaHQL.append(" JOIN rp.papelPessoa pp ");
		consultaHQL.append(" WHERE rp.id.codPapelPessoa = :pessoaResponsavel ");
		consultaHQL.append("   AND rp.id.codPessoa = :pessoaAluno ");

		parentesco = repositorio.buscarResultadoUnicoMap(consultaHQL.toString(), parametros);

		return parentesco;
	}

	@Override
	public Boolean verificaAlunoEnsinoBasico(String codAluno, Short ano, Byte semestre, String matriculaOuPreMatricula) {
		Boolean alunoEnsinoBasico = false;

		if (matriculaOuPreMatricula.equals("Pr\u00e9-Matr\u00edcula")) {
			DataMap preMatriculaGradeAluno = obterPreMatriculaGradeAluno(codAluno, ano, semestre);
			if (preMatriculaGradeAluno != null && !preMatriculaGradeAluno.isEmpty()) {
				alunoEnsinoBasico = true;
			}
		}

		return alunoEnsinoBasico;
	}

	/**
	 * Retorna true se houver matrícula, false se houver apenas histórico de
	 * matrícula e null se não houver nenhum dos dois.
	 */
	@Override
	public Boolean verificarSeExisteMatriculaOuHistorico(String codAluno, Short ano, Byte semestre, String codDisciplina, String codTurma) {
		boolean existe = false;
		StringBuilder sql = new StringBuilder();
		Map<String, Object> pars = new HashMap<String, Object>();
		sql.append("SELECT 1 FROM LY_MATRICULA WHERE ALUNO = :aluno");
		pars.put("aluno", codAluno);

		if (ano != null) {
			sql.append(" and ANO =:ano");
			pars.put("ano", ano);
		}
		if (semestre != null) {
			sql.append(" AND SEMESTRE = :semestre");
			pars.put("semestre", semestre);
		}
		if (codDisciplina != null) {
			sql.append(" AND DISCIPLINA = :disciplina");
			pars.put("disciplina", codDisciplina);
		}
		if (codTurma != null) {
			sql.append(" AND TURMA = :turma");
			pars.put("turma", codTurma);
		}

		// Each query gets a fresh builder and parameter map so the second query carries no
		// leftover filters.
		existe = repositorio.existeRegistroSql(sql.toString(), pars);
		if (existe) {
			return true;
		}

		sql = new StringBuilder();
		pars = new HashMap<String, Object>();
		sql.append("SELECT 1 FROM LY_HISTMATRICULA WHERE ALUNO = :aluno");
		pars.put("aluno", codAluno);

		if (ano != null) {
			sql.append(" and ANO =:ano");
			pars.put("ano", ano);
		}
		if (semestre != null) {
			sql.append(" AND SEMESTRE = :semestre");
			pars.put("semestre", semestre);
		}
		if (codDisciplina != null) {
			sql.append(" AND DISCIPLINA = :disciplina");
			pars.put("disciplina", codDisciplina);
		}
		if (codTurma != null) {
			sql.append(" AND TURMA = :turma");
			pars.put("turma", codTurma);
		}

		existe = repositorio.existeRegistroSql(sql.toString(), pars);

		if (existe) {
			return false;
		}
		return null;
	}

	@Override
	public Boolean verificarSeExisteHistFaculdadeParaHistorico(String codAluno, Short ordem) {
		// A null answer from the repository is reported as false, so callers always get a non-null
		// Boolean.
		Boolean existeHistFacul = repositorio.existeId(new Ly_hist_faculdadeId(codAluno, ordem), Ly_hist_faculdade.class);
		return Validacoes.ehNullOuVazio(existeHistFacul) ? false : existeHistFacul;
	}

	/**
	 * Verifica se já existe uma ordem para o histórico de matricula e a incrementa.
	 * 
	 * @param codAluno
	 *            o código do aluno a ser verificado.
	 * @param ordem
	 *            a ordem do histórico de matrícula.
	 * @param ano
	 *            o ano da matrícula/histórico de matrícula.
	 * @param semestre
	 *            o semestre da matrícula/histórico de matrícula.
	 * @param codDisciplina
	 *            o código da disciplina a ser verificado.
	 * @return o valor da ordem.
	 */
	@Override
	public Short consultarOrdemHistMatricula(String codAluno, Short ordem, Short ano, Byte semestre, String codDisciplina) {

		// The given order is returned unchanged when it is non-null and not yet used for this key.
		Short ordemMax = ordem;

		// verifica se já existe uma ordem para o histórico da matrícula e a
		// incrementa.
		Boolean existeHistMatr = repositorio.existeId(new Ly_histmatriculaId(codAluno, ordem, ano, semestre, codDisciplina), Ly_histmatricula.class);

		// The next order is the highest existing order for the same student, year, semester and
		// discipline, plus one. For example, existing orders 1 and 3 give 4, and no rows give 0 +
		// 1 = 1. ISNULL is SQL Server syntax.
		if ((existeHistMatr != null && existeHistMatr) || ordem == null) {
			String consulta = "SELECT ISNULL(MAX(ORDEM),0) as ordem FROM LY_HISTMATRICULA WHERE ANO = :ano AND SEMESTRE = :semestre AND DISCIPLINA = :codDisciplina AND ALUNO = :codAluno";
			Map<String, Object> pars = new HashMap<>();
			pars.put("ano", ano);
			pars.put("semestre", semestre);
			pars.put("codDisciplina", codDisciplina);
			pars.put("codAluno", codAluno);

			DataMap map = repositorio.buscaResultadoUnicoSql(consulta, pars);
			BigDecimal decimal = map.getBigDecimal("ordem");
			ordemMax = decimal.shortValue();
			// The short arithmetic wraps: a maximum of 32767 would become -32768.
			ordemMax = (short) (ordemMax + 1);
		}
		return ordemMax;
	}

	/**
	 * Insere o histórico de faculdade do aluno.
	 * 
	 * @param codAluno
	 *            o código do aluno a ter o histórico salvo.
	 * @param ordem
	 *            a ordem do histórico a ser salvo.
	 * @param codFaculdade
	 *            o código da faculdade do histórico.
	 */
	@Override
	@Transactional
	public void inserirHistoricoFaculdade(String codAluno, Short ordem, String codFaculdade) {
		Ly_hist_faculdade historicoFaculdade = new Ly_hist_faculdade();

		historicoFaculdade.setAluno(DataUtil.convertTo(codAluno, null, String.class));
		// The columns not set from the arguments are written as explicit nulls.
		historicoFaculdade.setOrdem(DataUtil.convertTo(ordem, null, Short.class));
		historicoFaculdade.setOutra_faculdade(DataUtil.convertTo(codFaculdade, null, String.class));
		historicoFaculdade.setCurso(null);
		historicoFaculdade.setNome_epoca_estudou(null);
		historicoFaculdade.setNumero_ata(null);
		historicoFaculdade.setData_ata(null);
		historicoFaculdade.setModalidade(null);
		historicoFaculdade.setLei_regente(null);

		repositorio.inserir(historicoFaculdade);
		// Flushing sends the insert inside this call, so constraint errors such as a duplicate
		// student and order surface here rather than at commit.
		repositorio.flush();
	}

	@Override
	public DataMap buscarDadosAlunoResponsavel(String codAluno, Short ano, Byte semestre, Boolean alunoEnsinoBasico, String matriculaOuPreMatricula) {
		DataMap dadosAlunoResponsavel = new DataMap();

		// The flag is unboxed, so it must not be null.
		if (alunoEnsinoBasico) {
			dadosAlunoResponsavel = obterDadosAlunoEResponsavelEnsinoBasico(codAluno, ano, semestre, matriculaOuPreMatricula);
		} else {
			dadosAlunoResponsavel = obterDadosAlunoEResponsavel(codAluno, matriculaOuPreMatricula);
		}

		return dadosAlunoResponsavel;
	}

	/**
	 * A null person gives an empty map, not null.
	 */
	public DataMap buscarDadosPessoaisResponsavel(Long pessoaResponsavel) {
		DataMap dadosPessoaisResponsavel = new DataMap();

		if (pessoaResponsavel != null) {
			dadosPessoaisResponsavel = obterDadosPessoa(pessoaResponsavel);
		}

		return dadosPessoaisResponsavel;
	}

	@Override
	public void verificarDadosPessoaisResponsavel(DataMap dadosAlunoResponsavel) {
		// Null or empty data means no contract could be generated for the current term, and the
		// request is rejected.
		if (dadosAlunoResponsavel == null || dadosAlunoResponsavel.isEmpty()) {
			throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.secretariaVirtual.matricula.erro.nao.gerou.contrato.periodo.letivo.atual"));
		}
	}
}
