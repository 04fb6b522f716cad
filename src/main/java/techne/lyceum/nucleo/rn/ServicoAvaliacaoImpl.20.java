package techne.lyceum.nucleo.rn;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.modelo.OpcoesOnline;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.nucleo.tabela.Ly_matriculaId;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.tabela.Ly_turmaId;
import techne.lyceum.nucleo.td.ConfiguracaoNotaDisciplinaTD;
import techne.lyceum.util.Validacoes;

/**
 * Handles class finalization confirmation, manual changes to the calculated average and
 * attendance, and lookups of recovery exams.
 */
@Service("servicoAvaliacao")
public class ServicoAvaliacaoImpl implements ServicoAvaliacao {

	private Repositorio repositorio;
	private ServicoOpcoesOnline servicoOpcoesOnline;


	@Override
	@Transactional
	public void confirmarFinalizacaoTurma(String codDisciplina,
			String codTurma, Short ano, Byte semestre) {
		Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "C\u00f3digo da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");

		Ly_turmaId tId = new Ly_turmaId(codDisciplina, codTurma, ano, semestre);
		Ly_turma t = repositorio.buscarPorId(tId, Ly_turma.class);

		if (t != null) {
			// The situation is compared ignoring case, so "FINALIZADA" also passes.
			if (!"Finalizada".equalsIgnoreCase(t.getSit_turma())) {
				throw new LyceumException(
						MensagemLyceum.get("donline.media.confirmar.finalizacao.turma.nao.finalizada"));
			}
			// Confirmation can happen once. A second call finds the date already set and throws.
			if (Validacoes.ehNullOuVazio(t.getDt_confirma_dol())) {
				t.setDt_confirma_dol(new Date());
			} else {
				throw new LyceumException("A turma j\u00e1 est\u00e1 finalizada.");
			}
		} else {
			throw new LyceumException(
					MensagemLyceum.get("donline.media.erro.confirmar.finalizacao.turma"));
		}
	}


	@Override
	public Boolean verificaSeDocenteAlteraMediaEFreqCalc(String codDisciplina,
			String codTurma, Short ano, Byte semestre) {

		Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "C\u00f3digo da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");

		Ly_turmaId tId = new Ly_turmaId(codDisciplina, codTurma, ano, semestre);
		Ly_turma t = repositorio.buscarPorId(tId, Ly_turma.class);

		if (t != null) {
			// A teacher may alter calculated values only after the class is "Finalizada" and
			// before its confirmation date is set. Without online options the change is allowed.
			if ("Finalizada".equalsIgnoreCase(t.getSit_turma()) && t.getDt_confirma_dol() == null) {
				OpcoesOnline oo = servicoOpcoesOnline.obterOpcoesOnline();
				if (oo != null) {
					return oo.getDolModificaMediaCalc();
				} else {
					return true;
				}
			} else {
				return false;
			}
		} else {
			return false;
		}
	}


	@Override
	public void validaMediaFreqCalcAlteracaoManual(String codDisciplina,
			String codTurma, Short ano, Byte semestre, String media,
			String frequencia, BigDecimal mediaAtual, BigDecimal frequenciaAtual) {

		Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "C\u00f3digo da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");

		List<DataMap> listaDadosEfetivacao = 
				obterDadosTurmaEfetivacao(codDisciplina, codTurma, ano, semestre, false, false);

		if (listaDadosEfetivacao != null && !listaDadosEfetivacao.isEmpty()) {
			// Only the first row of the returned class data is used.
			DataMap dadosEfetivacao = listaDadosEfetivacao.get(0);

			ConfiguracaoNotaDisciplinaTD configDisciplina = 
					obterConfigsNotaDisciplina(codDisciplina);

			int numFormulas = 0;

			if (!Validacoes.ehNullOuVazio(dadosEfetivacao.getString("formulaMf1"))) {
				numFormulas++;
			}
			if (!Validacoes.ehNullOuVazio(dadosEfetivacao.getString("formulaMf2"))) {
				numFormulas++;
			}
			if (!Validacoes.ehNullOuVazio(dadosEfetivacao.getString("formulaMf3"))) {
				numFormulas++;
			}

			// The minimum-grade column is chosen by how many of the three final-average formulas
			// are filled. For example, two non-empty formulas read "conceitoMin2", and none reads
			// "conceitoMin0".
			String conceitoMin = dadosEfetivacao.getString("conceitoMin" + numFormulas);

			BigDecimal conceitoMinNum = null;

			if (!Validacoes.ehNullOuVazio(conceitoMin)) {
				if (!Validacoes.ehNullOuVazio(configDisciplina.getGrupoMedia())) {
					// In a conceptual discipline the minimum is stored as a concept, so it is
					// converted to a number before being compared with the average.
					conceitoMinNum = new BigDecimal(converteConceitualParaNumerico(codDisciplina, conceitoMin, true));
				} else {
					conceitoMinNum = new BigDecimal(conceitoMin);
				}
			} else {
				conceitoMinNum = BigDecimal.ZERO;
			}

			// A missing attendance minimum counts as zero, so any non-negative frequency passes
			// that check.
			BigDecimal percPresMin = (dadosEfetivacao.getBigDecimal("percPresMin") == null)
					? new BigDecimal("0.0") : dadosEfetivacao.getBigDecimal("percPresMin");

			//MEDIA
			if (!Validacoes.ehNullOuVazio(media)) {
				BigDecimal mediaNum = null;

				String campoErroMedia = "mediaEfetNum";

				// Conceptual disciplines report errors against "mediaEfetiva" instead of
				// "mediaEfetNum".
				if (!Validacoes.ehNullOuVazio(configDisciplina.getGrupoMedia())) {

					campoErroMedia = "mediaEfetiva";

					// A numeric average is refused when the discipline is graded by concepts. A
					// concept that cannot be converted is refused as well.
					if (Validacoes.ehNumerico(media)) {
						throw new LyceumException(
								MensagemLyceum.get("donline.media.alteracao.manual.media.numerica.disciplina.conceitual"),
								campoErroMedia);
					} else {

						String mediaConv = converteConceitualParaNumerico(codDisciplina, media, true);

						if (mediaConv != null) {
							mediaNum = new BigDecimal(mediaConv);
						} else {
							throw new LyceumException(
									MensagemLyceum.get("donline.media.alteracao.manual.media.conceito.invalido"),
									campoErroMedia);
						}
					}
				} else {
					if (!Validacoes.ehNumerico(media)) {
						throw new LyceumException(
								MensagemLyceum.get("donline.media.alteracao.manual.media.nao.numerica"),
								campoErroMedia);
					} else {
						mediaNum = new BigDecimal(media);
					}
				}

				if (mediaNum.compareTo(BigDecimal.ZERO) < 0) {
					throw new LyceumException(
							MensagemLyceum.get("donline.media.alteracao.manual.media.negativa"),
							campoErroMedia);
				}

				// The new average may not fall below the current one. It also may not fall below
				// the minimum concept.
				if (mediaAtual != null && (mediaNum.compareTo(mediaAtual) < 0)) {
					throw new LyceumException(
							MensagemLyceum.get("donline.media.alteracao.manual.media.menor.anterior"),
							campoErroMedia);
				}

				if (mediaNum.compareTo(conceitoMinNum) < 0) {
					throw new LyceumException(
							MensagemLyceum.get("donline.media.alteracao.manual.media.menor.conceito.minimo"),
							campoErroMedia);
				}
			}

			//FREQUENCIA
			if (!Validacoes.ehNullOuVazio(frequencia)) {
				String campoErroFreq = "freqFinal";

				if (!Validacoes.ehNumerico(frequencia)) {
					throw new LyceumException(
							MensagemLyceum.get("donline.media.alteracao.manual.frequencia.nao.numerica"),
							campoErroFreq);
				}

				BigDecimal frequenciaNum = new BigDecimal(frequencia);

				if (frequenciaNum.compareTo(BigDecimal.ZERO) < 0) {
					throw new LyceumException(
							MensagemLyceum.get("donline.media.alteracao.manual.frequencia.negativa"),
							campoErroFreq);
				}

				if (frequenciaAtual != null && (frequenciaNum.compareTo(frequenciaAtual) < 0)) {
					throw new LyceumException(
							MensagemLyceum.get("donline.media.alteracao.manual.frequencia.menor.anterior"),
							campoErroFreq);
				}

				// percPresMin is a fraction, while frequencia is typed as a percentage, so the
				// minimum is scaled first. For example, 0.75 becomes 75, and an entry of "70" is
				// rejected.
				if (frequenciaNum.compareTo(percPresMin.multiply(new BigDecimal("100"))) < 0) {
					throw new LyceumException(
							MensagemLyceum.get("donline.media.alteracao.manual.frequencia.menor.percentual.minimo"),
							campoErroFreq);
				}
			}
		} else {
			throw new LyceumException(
					MensagemLyceum.get("donline.media.alteracao.manual.erro.buscar.dados.turma"));
		}
	}


	@Override
	public void alteraMediaEFreqCalcManualmente(String codAluno, String codDisciplina,
			String codTurma, Short ano, Byte semestre, 
			String media, String frequencia) {

		Validacoes.validarCampoObrigatorio(codAluno, "C\u00f3digo do Aluno");
		Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "C\u00f3digo da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");

		Ly_matriculaId mId = new Ly_matriculaId(codAluno, codDisciplina, codTurma, ano, semestre);
		Ly_matricula m = repositorio.buscarPorId(mId, Ly_matricula.class);

		if (m != null) {
			// The checks run against the enrollment's current stored average and attendance, so a
			// manual change can only raise them. Any failure throws before the enrollment is
			// touched.
			validaMediaFreqCalcAlteracaoManual(codDisciplina, codTurma, ano, semestre,
					media, frequencia, m.getConceito_fim_num(), m.getPerc_presfim());

			ConfiguracaoNotaDisciplinaTD configDisciplina = 
					obterConfigsNotaDisciplina(codDisciplina);

			// A cancelled enrollment keeps its values and status, yet it is still passed to
			// alterar and flushed below.
			if (!"Cancelado".equalsIgnoreCase(m.getSit_matricula())) {
				if (!Validacoes.ehNullOuVazio(media)) {

					m.setSit_matricula("Aprovado");
					// The same rounded or truncated text feeds both the numeric and the text
					// average fields.
					if (Validacoes.ehNullOuVazio(configDisciplina.getGrupoMedia())) {
						m.setConceito_fim_num(new BigDecimal(
								roundTruncateNota(media, configDisciplina.getCasasDecimaisMedia(), configDisciplina.getTruncaMedia())
								));
						m.setConceito_fim(roundTruncateNota(media, configDisciplina.getCasasDecimaisMedia(), configDisciplina.getTruncaMedia()));
					} else {
						// For a conceptual discipline, the numeric field gets the converted,
						// rounded value, while conceito_fim keeps the concept exactly as typed.
						m.setConceito_fim_num(new BigDecimal(
								roundTruncateNota(converteConceitualParaNumerico(codDisciplina, media, true),
										configDisciplina.getCasasDecimaisMedia(), configDisciplina.getTruncaMedia())
								));
						m.setConceito_fim(media);
					}					
				}

				if (!Validacoes.ehNullOuVazio(frequencia)) {
					// Frequency is stored as a fraction, the inverse of the scaling in the
					// validation. For example, "80" is saved as 0.8.
					m.setPerc_presfim(new BigDecimal(frequencia).divide(new BigDecimal("100")));
					m.setSit_matricula("Aprovado");
				}
			}

			repositorio.alterar(m);
			repositorio.flush();
		} else {
			throw new LyceumException(MensagemLyceum.getReplace(
					"donline.media.alteracao.manual.erro.buscar.matricula", codAluno));
		}
	}

	
	
	@Override
	public List<DataMap> listarProvasDeRecuperacao(String codTurma, String codDisciplina, Short ano,
			Byte periodo) {
		Validacoes.validarCampoObrigatorio(codTurma, "C\u00f3digo da Turma");
		Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Per\u00edodo");
		StringBuilder consultaProvas = new StringBuilder(" select PROVA, NOME, DT_DIVULGACAO, "
				+ "DT_PROVA, DT_MAX_REVISAO " 
				+ " from LY_PROVA "
				+ " where turma = :codTurma "
				+ " and disciplina = :codDisciplina "
				+ " and ano = :ano "
				+ " and semestre = :semestre "
				+ " and on_line = 'S' "
				+ " and e_recuperacao ='S' "
				+ " order by prova asc ");

		DataMap paramsProvas = new DataMap();

		paramsProvas.put("codTurma", codTurma);
		paramsProvas.put("codDisciplina", codDisciplina);
		paramsProvas.put("ano", ano);
		// The period argument is bound to the "semestre" column.
		paramsProvas.put("semestre", periodo);

		return repositorio.buscarSqlMap(consultaProvas.toString(), paramsProvas);

	}

	
	@Override
	public DataMap buscarProvaBase(String codTurma, String codDisciplina, Short ano,
			Byte periodo, String provaRec) {
		Validacoes.validarCampoObrigatorio(codTurma, "C\u00f3digo da Turma");
		Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Per\u00edodo");
		Validacoes.validarCampoObrigatorio(provaRec, "Prova de Recupera\u00e7\u00e3o");
		
		// The base exam is found through the recovery exam's prova_base_recuperacao. The code of
		// the base exam is returned in upper case as "provaBase".
		String sql = "select upper(prova) as provaBase, dt_divulgacao, formula, on_line, num_func, nome, nota_base_rec from ly_prova "
				+ "where ano = :ano "
				+ " and semestre = :semestre "
				+ " and disciplina = :disciplina "
				+ " and  turma = :turma "
				+ " and prova in("
				+ "select prova_base_recuperacao "
				+ "              from ly_prova "
				+ "              where ano = :ano "
				+ "              and semestre = :semestre "
				+ "              and disciplina = :disciplina "
				+ "              and  turma = :turma "
				+ "              and prova = :provarec )";

		DataMap params = new DataMap();
		params.put("turma", codTurma);
		params.put("disciplina", codDisciplina); 
		params.put("ano", ano);
		params.put("semestre", periodo);
		params.put("provarec", provaRec);

		// A single row is expected for the given recovery exam.
		return repositorio.buscaResultadoUnicoSql(sql, params);		
	}
	

}
