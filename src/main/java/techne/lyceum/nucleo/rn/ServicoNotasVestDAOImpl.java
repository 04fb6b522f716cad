/*
 * Stores, checks and bulk-rewrites grade rows in LY_NOTAS_VEST, and serves the lookup lists a
 * grade listing filters by. Single-row writes go through preOperacao, which turns a blank etapa
 * into a single space, and validarOperacao, which checks the counts against the LY_PROVA_CONCURSO
 * row found through servicoProvaConcursoDAO. incluirAlterarRemoverNotasVestibular uses the same
 * space, so existeNotaCandidato matches stored rows. substituiProva builds a quoted list of target
 * provas for substituirNota, which raises low grades from a facultative prova's grade or inserts
 * one, and transferePontuacao replaces a prova's rows with points carried over from another
 * contest. substituirNota and transferePontuacao both finish by clearing NOTA_FINAL, MEDIA_SIMPLES
 * and TOTAL_PONTOS for the whole contest.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoNotasVestDAOBase;
import techne.lyceum.nucleo.tabela.Ly_candidato;
import techne.lyceum.nucleo.tabela.Ly_concurso;
import techne.lyceum.nucleo.tabela.Ly_concurso_continuo;
import techne.lyceum.nucleo.tabela.Ly_notas_vest;
import techne.lyceum.nucleo.tabela.Ly_prova_concurso;
import techne.lyceum.util.Validacoes;

/**
 * incluir, alterar, remover and getRepositorio come from the superclass, and the two hooks below
 * override it.
 */
@Service("servicoNotasVestDAO")
public class ServicoNotasVestDAOImpl extends ServicoNotasVestDAOBase implements ServicoNotasVestDAO {

	/**
	 * Only inserts and updates are touched. A null or empty etapa becomes a single space, matching
	 * the value existeNotaCandidato accepts, since that method refuses a null etapa.
	 */
	@Override
	protected void preOperacao(Ly_notas_vest entidadeVelha, Ly_notas_vest entidadeNova, OperacaoDAO operacao) {
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			if (Validacoes.ehNullOuVazio(entidadeNova.getEtapa())) {
				entidadeNova.setEtapa(" ");
			}

		}
	}

	/**
	 * Runs on insert and update only. The prova is looked up by concurso, provavest, etapa and
	 * area, and a missing prova refuses the row. Each count is checked only when it is given, so a
	 * row with neither count passes once the prova exists.
	 */
	@Override
	protected void validarOperacao(Ly_notas_vest entidadeVelha, Ly_notas_vest entidadeNova, OperacaoDAO operacao) {
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {

			Ly_prova_concurso provaConcurso = servicoProvaConcursoDAO.obter(entidadeNova.getConcurso(), entidadeNova.getProvavest(),
					entidadeNova.getEtapa(), entidadeNova.getArea());

			if (Validacoes.ehNullOuVazio(provaConcurso)) {
				throw new LyceumException("Prova inválida para este concurso!");
			}

			if (!Validacoes.ehNullOuVazio(entidadeNova.getNo_questoes_obj())) {

				// Null and zero both mean the prova has no objective part, so any given count is
				// refused; otherwise, with a limit of 40, a count of 41 is refused and 40 passes.
				if (provaConcurso.getNo_questoes_obj() == null || provaConcurso.getNo_questoes_obj() == 0) {
					throw new LyceumException("Não existem questões objetivas para esta prova.");
				} else if (entidadeNova.getNo_questoes_obj() > provaConcurso.getNo_questoes_obj()) {
					throw new LyceumException(
							"Acerto em Questões Objetivas devem ser menor ou igual ao Número de Questões Objetivas definido para a prova: "
									+ provaConcurso.getNo_questoes_obj());
				}
			}

			if (!Validacoes.ehNullOuVazio(entidadeNova.getNo_questoes_dissert())) {

				// compareTo is used rather than equals so that 0 and 0.00 both count as zero; with
				// a limit of 10.0, a value of 10.5 is refused and 10.00 passes.
				if (provaConcurso.getNo_questoes_dissert() == null
						|| provaConcurso.getNo_questoes_dissert().compareTo(BigDecimal.ZERO) == 0) {
					throw new LyceumException("Não existem questões dissertativas para esta prova.");
				} else if (entidadeNova.getNo_questoes_dissert().compareTo(provaConcurso.getNo_questoes_dissert()) > 0) {
					throw new LyceumException(
							"As Notas Dissertativas devem ser menor ou igual a Nota Máxima Dissertativa definida para a prova: "
									+ provaConcurso.getNo_questoes_dissert());
				}

			}
		}
	}

	/**
	 * Supplies the list of target provas in substituiProva.
	 */
	@Autowired
	ServicoConcursoContinuoDAO servicoConcursoContinuoDAO;

	/**
	 * Used by validarOperacao to find the prova definition that a grade must fit.
	 */
	@Autowired
	ServicoProvaConcursoDAO servicoProvaConcursoDAO;

	/**
	 * Selects only the SIMULADO column into Ly_concurso objects, restricted to one contest when
	 * one is given.
	 */
	@Override
	public List<Ly_concurso> listarConcurso(String concurso) {
		String sql = new String(" SELECT SIMULADO FROM LY_CONCURSO WHERE 1 = 1");
		DataMap params = new DataMap();

		if (!Validacoes.ehNullOuVazio(concurso)) {
			sql = sql + "AND CONCURSO = :concurso ";
			params.put("concurso", concurso);
		}

		List<Ly_concurso> listarConcursos = getRepositorio().buscarSQLDTO(sql, params, Ly_concurso.class);

		return listarConcursos;
	}

	@Override
	public List<Ly_notas_vest> listarNotasNaoSimulado(String concurso, String etapa, String prova, String area, String sala,
			String candidato, String ordem, Long oferta, String unidadeFisica, QueryAttributes qa) {
		// The inner join to LY_PROVA_CONCURSO yields one row per prova set for the candidate's
		// area and contest, and drops candidates whose area has none. The left join to
		// LY_NOTAS_VEST keeps candidates with no grade yet, with null grade columns. Only
		// confirmed candidates are listed, and the ORDEM filter keeps the first option or
		// candidates without any option row.
		String sql = new String(" SELECT DISTINCT ca.CANDIDATO, ca.NOME_COMPL AS NOME, ca.AREA, \n" +
				"   P.PROVAVEST,P.CONCURSO, P.ETAPA as ETAPA,  \n" +
				"   n.NOTA_BRUTA, n.NOTA_PADRONIZADA, n.NO_QUESTOES_OBJ,  \n" +
				"  n.NO_QUESTOES_DISSERT  \n" +
				"  FROM LY_CANDIDATO ca  \n" +
				"  INNER JOIN LY_PROVA_CONCURSO P ON P.AREA = ca.AREA  \n" +
				"                             AND P.CONCURSO = ca.CONCURSO  \n" +
				"  LEFT JOIN LY_OPCOES_VEST OV ON OV.CONCURSO = ca.CONCURSO  \n" +
				"                          AND OV.CANDIDATO = ca.CANDIDATO  \n" +
				"  LEFT JOIN LY_NOTAS_VEST n ON n.CANDIDATO = ca.CANDIDATO  \n" +
				"                        AND n.CONCURSO = ca.CONCURSO  \n" +
				"         AND n.AREA = ca.AREA  \n" +
				"         AND n.ETAPA = P.ETAPA  \n" +
				"         AND n.PROVAVEST = P.PROVAVEST  \n" +
				"  LEFT JOIN LY_OPCOES_PROC_SELETIVO OPS ON OPS.CANDIDATO = CA.CANDIDATO AND OPS.CONCURSO = CA.CONCURSO \n" +
				"  LEFT JOIN LY_OFERTA_CURSO O ON O.CONCURSO = CA.CONCURSO AND O.OFERTA_DE_CURSO =  OPS.OFERTA_DE_CURSO \n" +
				"  WHERE (OV.ORDEM = 1 OR OV.ORDEM IS NULL)  \n" +
				"  AND ca.SIT_CANDIDATO_VEST = 'Confirmado' ");

		// Each non-empty filter appends an AND clause with a named parameter, so the values are
		// bound rather than concatenated into the SQL.
		DataMap params = new DataMap();

		if (!Validacoes.ehNullOuVazio(concurso)) {
			sql = sql + " AND p.CONCURSO = :concurso ";
			params.put("concurso", concurso);
		}
		// Filtering on the left-joined offering drops candidates with no matching LY_OFERTA_CURSO
		// row, since a null column never equals the parameter.
		if (!Validacoes.ehNullOuVazio(oferta)) {
			sql = sql + " AND O.OFERTA_DE_CURSO = :oferta ";
			params.put("oferta", oferta);
		}
		if (!Validacoes.ehNullOuVazio(unidadeFisica)) {
			sql = sql + " AND O.UNIDADE_FISICA = :unidadeFisica ";
			params.put("unidadeFisica", unidadeFisica);
		}
		if (!Validacoes.ehNullOuVazio(etapa)) {
			sql = sql + " AND p.ETAPA = :etapa ";
			params.put("etapa", etapa);
		}
		if (!Validacoes.ehNullOuVazio(prova)) {
			sql = sql + " AND p.PROVAVEST = :prova ";
			params.put("prova", prova);
		}
		if (!Validacoes.ehNullOuVazio(area)) {
			sql = sql + " AND p.AREA = :area ";
			params.put("area", area);
		}
		if (!Validacoes.ehNullOuVazio(sala)) {
			sql = sql + " AND ca.SALA = :sala ";
			params.put("sala", sala);
		}
		if (!Validacoes.ehNullOuVazio(candidato)) {
			sql = sql + " AND ca.CANDIDATO = :candidato ";
			params.put("candidato", candidato);
		}
		// An ordem of CANDIDATO, in any case, sorts by candidate code; any other non-empty value
		// sorts by full name; none sorts by name and then etapa, which keeps each candidate's
		// provas together.
		if (!Validacoes.ehNullOuVazio(ordem)) {
			if (ordem.equalsIgnoreCase("CANDIDATO")) {
				sql = sql + " ORDER BY ca.CANDIDATO ";
			} else { // por nome
				sql = sql + " ORDER BY ca.NOME_COMPL ";
			}
		} else {
			sql = sql + " ORDER BY CA.NOME_COMPL, P.ETAPA ";
		}

		return getRepositorio().buscarSQLDTO(sql, params, Ly_notas_vest.class, qa);
	}

	@Override
	public List<Ly_notas_vest> listarNotasSimulado(String concurso, String etapa, String prova, String area, String sala,
			String candidato, String ordem, Long oferta, String unidadeFisica, QueryAttributes qa) {
		// Differs from listarNotasNaoSimulado in three ways. The join to LY_PROVA_CONCURSO is a
		// left join, so candidates whose area has no prova still appear with null prova columns.
		// There is no filter on the candidate's situation. DESCRICAO comes from LY_PROVA_VEST
		// joined through the grade row, so it is null where no grade exists.
		String sql = new String("SELECT DISTINCT CA.CANDIDATO, CA.NOME_COMPL AS NOME, CA.AREA, \n" +
				"                P.PROVAVEST,P.CONCURSO, P.ETAPA AS ETAPA, \n" +
				"                n.NOTA_BRUTA, n.NOTA_PADRONIZADA, n.NO_QUESTOES_OBJ, \n" +
				"                n.NO_QUESTOES_DISSERT,LY_PROVA_VEST.DESCRICAO \n" +
				" FROM LY_CANDIDATO ca \n" +
				" LEFT JOIN LY_PROVA_CONCURSO P ON P.AREA = ca.AREA \n" +
				"                           AND P.CONCURSO = ca.CONCURSO \n" +
				" LEFT JOIN LY_OPCOES_VEST ON LY_OPCOES_VEST.CONCURSO = ca.CONCURSO \n" +
				"                        AND LY_OPCOES_VEST.CANDIDATO = ca.CANDIDATO \n" +
				" LEFT JOIN LY_NOTAS_VEST n ON n.CANDIDATO = ca.CANDIDATO \n" +
				"                       AND n.CONCURSO = ca.CONCURSO \n" +
				"                       AND n.AREA = ca.AREA \n" +
				"                       AND n.ETAPA = P.ETAPA \n" +
				"                       AND n.PROVAVEST = P.PROVAVEST \n" +
				" LEFT JOIN LY_PROVA_VEST ON LY_PROVA_VEST.PROVAVEST = n.PROVAVEST \n" +
				" LEFT JOIN LY_OPCOES_PROC_SELETIVO OPS ON OPS.CANDIDATO = CA.CANDIDATO AND OPS.CONCURSO = CA.CONCURSO \n" +
				"  LEFT JOIN LY_OFERTA_CURSO O ON O.CONCURSO = CA.CONCURSO AND O.OFERTA_DE_CURSO =  OPS.OFERTA_DE_CURSO \n" +
				"  WHERE (LY_OPCOES_VEST.ORDEM = 1 OR LY_OPCOES_VEST.ORDEM IS NULL) \n");

		DataMap params = new DataMap();

		// The base SQL ends in a newline, so these clauses need no leading space. A filter on a P
		// column removes the rows kept only by the left join, because their P columns are null.
		if (!Validacoes.ehNullOuVazio(concurso)) {
			sql = sql + "AND P.CONCURSO = :concurso ";
			params.put("concurso", concurso);
		}
		if (!Validacoes.ehNullOuVazio(oferta)) {
			sql = sql + "AND O.OFERTA_DE_CURSO = :oferta ";
			params.put("oferta", oferta);
		}
		if (!Validacoes.ehNullOuVazio(unidadeFisica)) {
			sql = sql + "AND O.UNIDADE_FISICA = :unidadeFisica ";
			params.put("unidadeFisica", unidadeFisica);
		}
		if (!Validacoes.ehNullOuVazio(etapa)) {
			sql = sql + "AND P.ETAPA = :etapa ";
			params.put("etapa", etapa);
		}
		if (!Validacoes.ehNullOuVazio(prova)) {
			sql = sql + "AND P.PROVAVEST = :prova ";
			params.put("prova", prova);
		}
		if (!Validacoes.ehNullOuVazio(area)) {
			sql = sql + "AND P.AREA = :area ";
			params.put("area", area);
		}
		if (!Validacoes.ehNullOuVazio(sala)) {
			sql = sql + "AND CA.SALA = :sala ";
			params.put("sala", sala);
		}
		if (!Validacoes.ehNullOuVazio(candidato)) {
			sql = sql + "AND CA.CANDIDATO = :candidato ";
			params.put("candidato", candidato);
		}
		if (!Validacoes.ehNullOuVazio(ordem)) {
			if (ordem.equalsIgnoreCase("CANDIDATO")) {
				sql = sql + " ORDER BY ca.CANDIDATO";
			} else {
				sql = sql + " ORDER BY ca.NOME_COMPL ";
			}
		} else {
			sql = sql + " ORDER BY CA.NOME_COMPL, P.ETAPA ";
		}

		return getRepositorio().buscarSQLDTO(sql, params, Ly_notas_vest.class, qa);
	}

	/**
	 * Does nothing unless all six arguments are non-empty; facultativo and concursoParcial are
	 * only checked here. provaDestino is passed to substituirNota as the facultative prova whose
	 * grade is the source.
	 */
	@Override
	public void substituiProva(String concurso, String facultativo, String concursoParcial, String provaDestino,
			BigDecimal provaFaculPeso, String substituiProva) {

		if (!Validacoes.ehNullOuVazio(concurso) && !Validacoes.ehNullOuVazio(facultativo)
				&& !Validacoes.ehNullOuVazio(concursoParcial) && !Validacoes.ehNullOuVazio(provaDestino)
				&& !Validacoes.ehNullOuVazio(provaFaculPeso) && !Validacoes.ehNullOuVazio(substituiProva)) {

			// Every PROVA_DESTINO of the contest's continuous evaluations goes into an SQL IN
			// list. Each quote is doubled because the list is concatenated into the query: provas
			// A and B give 'A','B', and O'X gives 'O''X'.
			List<Ly_concurso_continuo> retrono = servicoConcursoContinuoDAO.listarAvaliacoesPorEtapa(concurso);
			String prova = new String();
			for (Ly_concurso_continuo concursoContinuo : retrono) {
				if (!Validacoes.ehNullOuVazio(prova)) {
					prova = prova + "," + "'" + concursoContinuo.getProva_destino().replace("'", "''") + "'";
				} else {
					prova = "'" + concursoContinuo.getProva_destino().replace("'", "''") + "'";
				}
			}
			// With S, the list is replaced by provaDestino alone, so only that prova's grades are
			// compared.
			if (substituiProva.equals("S")) {
				prova = "'" + provaDestino.replace("'", "''") + "'";
			}
			substituirNota(concurso, provaDestino, prova, provaFaculPeso);
		}

	}

	/**
	 * For each candidate of the contest, in candidate order, reads the facultative grade. It then
	 * either raises the candidate's grades on the listed provas or, when the candidate has none,
	 * inserts one. prova must be a ready quoted IN list, like the one built by substituiProva.
	 */
	public void substituirNota(String concurso, String provaFacultativo, String prova, BigDecimal pesoProvaFacul) {
		BigDecimal notaProvaFacul = BigDecimal.ZERO;
		String sql1 = " SELECT * FROM LY_CANDIDATO WHERE CONCURSO = :concurso ORDER BY CANDIDATO ";
		DataMap param1 = new DataMap();
		param1.put("concurso", concurso);
		List<Ly_candidato> retorno1 = getRepositorio().buscarSQLDTO(sql1, param1, Ly_candidato.class);

		// With no candidates the loop is skipped, but the reset at the end still runs.
		if (!Validacoes.ehNullOuVazioOuNullString(retorno1)) {
			for (Ly_candidato candidato : retorno1) {
				// Reset for each candidate so the previous candidate's grade is never reused. A
				// candidate with no non-null facultative grade keeps zero, which makes any
				// computed replacement zero.
				notaProvaFacul = BigDecimal.ZERO;
				String sql2 = " SELECT * FROM LY_NOTAS_VEST WHERE CONCURSO = :concurso  AND CANDIDATO = :candidato   AND PROVAVEST= :provaFacultativo AND NOTA_BRUTA IS NOT NULL";
				DataMap params2 = new DataMap();
				params2.put("concurso", concurso);
				params2.put("candidato", candidato.getCandidato());
				params2.put("provaFacultativo", provaFacultativo);
				List<Ly_notas_vest> retorno2 = getRepositorio().buscarSQLDTO(sql2, params2, Ly_notas_vest.class);

				if (!Validacoes.ehNullOuVazio(retorno2)) {
					// Only the first matching row is used when several etapas or areas hold a
					// grade for the facultative prova.
					notaProvaFacul = retorno2.get(0).getBigDecimal("NOTA_BRUTA");
				}

				// Rows come sorted by PROVAVEST, so the comparison with the previous grade below
				// follows that order. The join to LY_PROVA_CONCURSO keeps only grades whose prova
				// is set for the candidate's area.
				String sql3 = " SELECT nv.*, pv.PESO  FROM LY_NOTAS_VEST nv  JOIN LY_PROVA_CONCURSO pv ON nv.CONCURSO = pv.CONCURSO  AND nv.AREA = pv.AREA  AND nv.PROVAVEST = pv.PROVAVEST  WHERE nv.CONCURSO = :concurso  AND nv.CANDIDATO =:candidato  AND nv.PROVAVEST in (" + prova + ")  ORDER BY nv.PROVAVEST ";

				DataMap params3 = new DataMap();
				params3.put("concurso", concurso);
				params3.put("candidato", candidato.getCandidato());
				List<DataMap> retorno3 = getRepositorio().buscarSqlMap(sql3, params3);

				// notaProvaTemAnt holds the previous row's original grade and starts at zero, so
				// the first row can be replaced only when its grade is zero.
				BigDecimal notaProvaTemAnt = BigDecimal.ZERO;
				BigDecimal notaProvaTemp = BigDecimal.ZERO;

				if (!Validacoes.ehNullOuVazio(retorno3)) {
					for (DataMap notaVest : retorno3) {
						notaProvaTemp = notaVest.getBigDecimal("NOTA_BRUTA");

						String sql4 = " SELECT PESO FROM LY_CONCURSO_CONTINUO WHERE CONCURSO =:concurso  AND PROVA_DESTINO =:provaVest   ";
						DataMap params4 = new DataMap();
						params4.put("concurso", concurso);
						params4.put("provaVest", notaVest.get("PROVAVEST"));
						// One PESO row is expected for each pair of contest and target prova in
						// LY_CONCURSO_CONTINUO.
						DataMap retorno4 = getRepositorio().buscaResultadoUnicoSql(sql4, params4);

						BigDecimal pesoProva = retorno4.getBigDecimal("PESO");

						// notaProva stays null unless the branch below picks aux, and the row is
						// then left as it is. A picked value is written to both NOTA_BRUTA and
						// NO_QUESTOES_DISSERT.
						BigDecimal notaProva = null;

						// A row is replaced when its grade is below the previous row's grade, or
						// is zero, and the weighted facultative grade beats it. Take rows A = 7
						// then B = 5, a facultative grade of 8, pesoProvaFacul 1 and a PESO of 0.8
						// for B. A is kept, since 7 is neither below 0 nor zero. For B, 5 < 7, and
						// aux = 8 × 1 × 0.8 = 6.4 > 5, so B becomes 6.4.
						if ((notaProvaTemp.compareTo(notaProvaTemAnt) < 0) || (notaProvaTemp.compareTo(BigDecimal.ZERO) == 0)) {
							BigDecimal aux = notaProvaFacul.multiply(pesoProvaFacul);
							aux = aux.multiply(pesoProva);

							if (notaProvaTemp.compareTo(aux) < 0) {
								notaProva = aux;
							}
						}
						// The comparison base is the row's original grade, not the replacement
						// value.
						notaProvaTemAnt = notaVest.getBigDecimal("NOTA_BRUTA");
						if (notaProva == null) {
							continue;
						}

						// The row is read again by contest, candidate and prova only, so every
						// etapa or area holding that prova is rewritten with the same value.
						String sql5 = " SELECT * FROM LY_NOTAS_VEST WHERE CONCURSO = :concurso AND CANDIDATO = :candidato  AND PROVAVEST = :provaVest ";
						DataMap params5 = new DataMap();
						params5.put("concurso", concurso);
						params5.put("candidato", candidato.getCandidato());
						params5.put("provaVest", notaVest.getString("PROVAVEST"));
						List<Ly_notas_vest> retorno5 = getRepositorio().buscarSQLDTO(sql5, params5, Ly_notas_vest.class);

						for (Ly_notas_vest notaVelho : retorno5) {
							Ly_notas_vest notaNovo = new Ly_notas_vest();
							// The copy keeps every other column and the key, so alterar receives
							// the old and new versions of the same row.
							notaNovo.putAll(notaVelho);
							notaNovo.setNo_questoes_dissert(notaProva);
							notaNovo.setNota_bruta(notaProva);
							alterar(notaVelho, notaNovo);
						}
					}
				} else {

					// With no grade rows in the list, a new row is inserted under the prova whose
					// PESO equals the highest PESO among SUBSTITUI_NOTA = 'S' rows. The outer
					// query also filters on SUBSTITUI_NOTA, and the lowest PROVA_DESTINO is taken
					// when several rows share that PESO. Without such a row nothing is inserted.
					String sql6 = " SELECT * FROM LY_CONCURSO_CONTINUO WHERE CONCURSO =:concurso AND SUBSTITUI_NOTA='S'  AND PESO = (SELECT MAX(PESO) FROM LY_CONCURSO_CONTINUO         WHERE CONCURSO =:concurso AND SUBSTITUI_NOTA='S')  ORDER BY PROVA_DESTINO ";
					DataMap param6 = new DataMap();
					param6.put("concurso", concurso);
					List<Ly_concurso_continuo> retorno6Lista = getRepositorio().buscarSQLDTO(sql6, param6, Ly_concurso_continuo.class);
					if (Validacoes.ehNullOuVazio(retorno6Lista)) {
						continue;
					}
					Ly_concurso_continuo retorno6 = retorno6Lista.get(0);

					String sql7 = " SELECT * FROM LY_CONCURSO_CONTINUO WHERE concurso =:concurso AND PROVA_DESTINO =:provaVest ";
					DataMap params7 = new DataMap();
					params7.put("concurso", concurso);
					params7.put("provaVest", retorno6.getProva_destino());
					Ly_concurso_continuo retorno7 = (Ly_concurso_continuo) getRepositorio()
							.buscarResultadoUnicoSQLDTO(sql7, params7, Ly_concurso_continuo.class);

					BigDecimal nota = BigDecimal.ZERO;
					// The PESO read again by contest and PROVA_DESTINO weights the grade: a
					// facultative grade of 8 with pesoProvaFacul 0.5 and PESO 2 gives 8 × 0.5 × 2
					// = 8.
					nota = notaProvaFacul.multiply(pesoProvaFacul).multiply(retorno7.getPeso());

					// The new row carries no etapa and no objective count. The same value goes
					// into NOTA_BRUTA and NO_QUESTOES_DISSERT, and the area comes from the
					// candidate.
					Ly_notas_vest notaVest = new Ly_notas_vest();

					notaVest.setConcurso(concurso);
					notaVest.setCandidato(candidato.getCandidato());
					notaVest.setArea(candidato.getArea());
					notaVest.setProvavest(retorno6.getProva_destino());
					notaVest.setNo_questoes_dissert(nota);
					notaVest.setNo_questoes_obj(null);
					notaVest.setNota_bruta(nota);
					incluir(notaVest);

				}
			}
		}
		// Runs once after all candidates. It clears the stored totals of every candidate in the
		// contest, so they must be recomputed from the changed grades.
		String sql8 = " UPDATE LY_CANDIDATO Set NOTA_FINAL = NULL, MEDIA_SIMPLES = NULL, TOTAL_PONTOS = NULL WHERE CONCURSO = :concurso ";
		DataMap params8 = new DataMap();
		params8.put("concurso", concurso);
		getRepositorio().executaSQL(sql8, params8);
	}

	/**
	 * When any of the four arguments is empty, nothing is deleted or inserted, but the reset of
	 * totals still runs.
	 */
	@Override
	public void transferePontuacao(String concurso, String concursoParcial, String provaDestino, BigDecimal peso) {

		if (!Validacoes.ehNullOuVazio(concurso) && !Validacoes.ehNullOuVazio(concursoParcial)
				&& !Validacoes.ehNullOuVazio(provaDestino) && !Validacoes.ehNullOuVazio(peso)) {
			// Deletion and insertion both target concurso.
			removeProvaDestino(concurso, provaDestino);
			// Because the delete runs first, repeating the transfer replaces the prova's rows
			// instead of adding a second set.
			insereProvaDestino(concurso, concursoParcial, provaDestino, peso);
		}

		String sql = " UPDATE LY_CANDIDATO Set NOTA_FINAL = NULL, MEDIA_SIMPLES = NULL, TOTAL_PONTOS = NULL WHERE CONCURSO = :concurso ";
		DataMap params = new DataMap();
		params.put("concurso", concurso);
		getRepositorio().executaSQL(sql, params);
	}

	/**
	 * Deletes that prova's rows for every candidate, area and etapa of the contest.
	 */
	public void removeProvaDestino(String concurso, String provaVest) {
		String sql = "DELETE LY_NOTAS_VEST WHERE CONCURSO = :concurso AND PROVAVEST =:provaVest ";

		DataMap params = new DataMap();

		params.put("concurso", concurso);
		params.put("provaVest", provaVest);

		getRepositorio().executaSQL(sql, params);
	}

	/**
	 * Copies candidates of concursoParcial with a TOTAL_PONTOS of zero or more into concurso,
	 * under the same candidate code and area. A null total fails the SQL comparison, so those
	 * candidates are skipped. Each one gets TOTAL_PONTOS × peso, stored in both NOTA_BRUTA and
	 * NO_QUESTOES_DISSERT; for example, 60 points with a peso of 0.1 give 6.
	 */
	public void insereProvaDestino(String concurso, String concursoParcial, String provaVest, BigDecimal peso) {
		String sql = " SELECT * FROM LY_CANDIDATO WHERE CONCURSO =:concursoParcial AND TOTAL_PONTOS >= 0 ";
		DataMap params = new DataMap();
		params.put("concursoParcial", concursoParcial);
		List<Ly_candidato> retorno1 = getRepositorio().buscarSQLDTO(sql, params, Ly_candidato.class);
		for (Ly_candidato candidato : retorno1) {

			Ly_notas_vest notaVest = new Ly_notas_vest();

			notaVest.setConcurso(concurso);
			notaVest.setCandidato(candidato.getCandidato());
			notaVest.setArea(candidato.getArea());
			notaVest.setProvavest(provaVest);
			notaVest.setNo_questoes_dissert(candidato.getTotal_pontos().multiply(peso));
			notaVest.setNo_questoes_obj(null);
			notaVest.setNota_bruta(candidato.getTotal_pontos().multiply(peso));
			incluir(notaVest);

			String sql2 = " UPDATE LY_CANDIDATO Set NOTA_FINAL = NULL, MEDIA_SIMPLES = NULL, TOTAL_PONTOS = NULL  WHERE CONCURSO = :concurso AND CANDIDATO =:candidato ";
			DataMap params2 = new DataMap();
			params2.put("concurso", concurso);
			params2.put("candidato", candidato.getCandidato());
		}
	}

	@Override
	public List<DataMap> listarProva(String concurso) {
		// Returns one map per LY_PROVA_CONCURSO row joined to its description, so a prova set for
		// several areas or etapas appears more than once. The map keys are the aliases prova and
		// descricao.
		String sql = "SELECT LY_PROVA_VEST.PROVAVEST as prova, LY_PROVA_VEST.DESCRICAO as descricao FROM LY_PROVA_CONCURSO,LY_PROVA_VEST WHERE LY_PROVA_CONCURSO.PROVAVEST = LY_PROVA_VEST.PROVAVEST ";
		DataMap params = new DataMap();

		if (!Validacoes.ehNullOuVazio(concurso)) {
			sql = sql + "AND LY_PROVA_CONCURSO.CONCURSO = :concurso ";
			params.put("concurso", concurso);
		}

		sql = sql + "ORDER BY prova";

		return getRepositorio().buscarSqlMap(sql, params);
	}

	@Override
	public List<DataMap> listarArea(String concurso) {
		// WHERE 1=1 lets the optional filter start with AND.
		String sql = "SELECT LY_AREA_CONCURSO.AREA as area FROM LY_AREA_CONCURSO WHERE 1=1 ";
		DataMap params = new DataMap();

		if (!Validacoes.ehNullOuVazio(concurso)) {
			sql = sql + "AND LY_AREA_CONCURSO.CONCURSO = :concurso ";
			params.put("concurso", concurso);
		}

		sql = sql + "ORDER BY area";

		return getRepositorio().buscarSqlMap(sql, params);
	}

	@Override
	public List<DataMap> listarSala(String concurso) {
		// Rooms are sorted by room code and then by unit, across all contests when no contest is
		// given.
		String sql = "SELECT SALA, DESCRICAO, UNIDADE, NUM_ALUNOS FROM LY_SALA_VEST WHERE 1=1 ";
		DataMap params = new DataMap();

		if (!Validacoes.ehNullOuVazio(concurso)) {
			sql = sql + "AND CONCURSO = :concurso ";
			params.put("concurso", concurso);
		}

		sql = sql + "ORDER BY SALA, UNIDADE";

		return getRepositorio().buscarSqlMap(sql, params);
	}

	@Override
	public List<DataMap> buscarCandidato(String codCandidato, String nomeCandidato, String concurso, String area) {
		String sql = "SELECT CANDIDATO as candidato, NOME_COMPL as nome FROM LY_CANDIDATO WHERE 1=1 ";
		DataMap params = new DataMap();

		if (!Validacoes.ehNullOuVazio(codCandidato)) {
			sql = sql + "AND CANDIDATO = :codCandidato ";
			params.put("codCandidato", codCandidato);
		}

		if (!Validacoes.ehNullOuVazio(concurso)) {
			sql = sql + "AND CONCURSO = :concurso ";
			params.put("concurso", concurso);
		}

		// The name is matched as a substring: Ana becomes %Ana% and matches any name containing
		// it.
		if (!Validacoes.ehNullOuVazio(nomeCandidato)) {
			sql = sql + "AND NOME_COMPL like :nomeCandidato ";
			params.put("nomeCandidato", "%" + nomeCandidato + "%");
		}

		if (!Validacoes.ehNullOuVazio(area)) {
			sql = sql + "AND AREA = :area ";
			params.put("area", area);
		}

		sql = sql + "ORDER BY CANDIDATO, NOME_COMPL";

		return getRepositorio().buscarSqlMap(sql, params);
	}

	/**
	 * Four key fields must be non-empty, but etapa is only checked against null, so the single
	 * space used for blank etapas is accepted and matched.
	 */
	@Override
	public boolean existeNotaCandidato(String candidato, String concurso, String prova, String etapa, String area) {
		Validacoes.validarCampoObrigatorio(candidato, "Candidato");
		Validacoes.validarCampoObrigatorio(concurso, "Concurso");
		Validacoes.validarCampoObrigatorio(prova, "Prova");
		Validacoes.validarCampoObrigatorio(area, "Área");

		if (etapa == null) {
			throw new LyceumException("Campo obrigatório não informado: Etapa");
		}

		String sql = new String(
				"SELECT * FROM LY_NOTAS_VEST WHERE CANDIDATO = :candidato and concurso = :concurso and etapa = :etapa  and area = :area and provavest = :prova");

		DataMap params = new DataMap();

		params.put("candidato", candidato);
		params.put("concurso", concurso);
		params.put("etapa", etapa);
		params.put("area", area);
		params.put("prova", prova);

		// Returns true when any row matches the full key of candidate, contest, etapa, area and
		// prova.
		return getRepositorio().existeRegistroSql(sql, params);
	}

	/**
	 * Decides from the stored row and from the two counts in novo. With no stored row, at least
	 * one count inserts novo, and no counts does nothing. With a stored row, no counts removes
	 * velho, and any count updates velho to novo.
	 */
	@Override
	public void incluirAlterarRemoverNotasVestibular(Ly_notas_vest velho, Ly_notas_vest novo) {

		try {
			// Both etapas get the single space, so the lookup by novo and the row handed to
			// remover or alterar carry the same key as the stored rows.
			if (novo != null) {
				if (Validacoes.ehNullOuVazio(novo.getEtapa())) {
					novo.setEtapa(" ");
				}
			}
			if (velho != null) {
				if (Validacoes.ehNullOuVazio(velho.getEtapa())) {
					velho.setEtapa(" ");
				}
			}

			// novo is read here without a null check, so a null novo, like any failure below it,
			// ends in the exception thrown by the catch.
			if (!existeNotaCandidato(novo.getCandidato(), novo.getConcurso(), novo.getProvavest(), novo.getEtapa(),
					novo.getArea())) {
				if (!Validacoes.ehNullOuVazio(novo.getNo_questoes_obj())
						|| !Validacoes.ehNullOuVazio(novo.getNo_questoes_dissert())) {
					incluir(novo);
				}
			} else {
				if (Validacoes.ehNullOuVazio(novo.getNo_questoes_obj())
						&& Validacoes.ehNullOuVazio(novo.getNo_questoes_dissert())) {
					remover(velho);
				} else if (!Validacoes.ehNullOuVazio(novo.getNo_questoes_obj())
						|| !Validacoes.ehNullOuVazio(novo.getNo_questoes_dissert())) {
					alterar(velho, novo);
				}

			}
		} catch (Exception e) {
			// Every exception, validation errors included, becomes a new LyceumException that
			// keeps only the original message, after a fixed prefix.
			throw new LyceumException("Erro ao alterar o regitro: " + e.getMessage());
		}

	}
}
