/*
 * Answers holiday queries against LY_FERIADO and its LY_FERIADO_FACULDADE and LY_FERIADO_CURSO
 * tables through native SQL. ehFeriado hands the decision to the database function dbo.FN_EFERIADO
 * and turns its 'S' answer into true. The deprecated listarFeriados builds a three-part union of
 * general, faculdade-level and curso-level entries in a date range and walks the rows through a
 * chain of DataMaps. It returns a map holding the caller's curso, faculdade, turno and
 * unidadeFisica. validarOperacao is an empty override.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoFeriadoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_feriado;
import techne.lyceum.util.Validacoes;

/**
 * Implementação do DAO do serviço contexto de feriado.
 */

@Service("servicoFeriadoDAO")
public class ServicoFeriadoDAOImpl extends ServicoFeriadoDAOBase implements ServicoFeriadoDAO {

	@Deprecated
	@SuppressWarnings("unused")
	public DataMap listarFeriados(String faculdade, String turno, String curso, Date dataIni, Date dataFim,
			String agenda, String unidadeFisica) {

		// The four maps form a chain: feriadoCurso keeps the arguments, and each later map is
		// written only when a row's value is not already among the previous map's values.
		DataMap feriadosFaculdade = new DataMap();
		DataMap feriadosTurnos = new DataMap();
		DataMap feriadoCurso = new DataMap();
		DataMap feriado = new DataMap();

		// A null or empty agenda is treated as "N", which adds a TIPO = 'Feriado' filter to every
		// part of the union. Any other value keeps all types.
		if (Validacoes.ehNullOuVazio(agenda)) {

			agenda = "N";
		}

		// Lists (faculdade, curso) pairs: the courses of the given faculdade, plus every faculdade
		// with no course at all, paired with the supplied curso. Entries that name no course are
		// later spread over these pairs.
		String sql = "SELECT FACULDADE,curso From LY_CURSO " 
				+ "  where faculdade = :faculdade " 
				+ "  Union "
				+ "  select ly_faculdade.faculdade, :curso " 
				+ "  curso From ly_faculdade " 
				+ "  Where ly_faculdade.Faculdade not in " 
				+ "  (SELECT distinct FACULDADE FROM LY_CURSO) ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("faculdade", faculdade);
		params.put("curso", curso);

		List<DataMap> resultadoFaculdadeCurso = getRepositorio().buscarSqlMap(sql, params);

		// First union part: entries with no LY_FERIADO_FACULDADE row for the same TURNO, DATA and
		// TIPO, returned with null FACULDADE and CURSO.
		String sqlFeriado = "SELECT LY_FERIADO.DATA, LY_FERIADO.TURNO, LY_FERIADO.TIPO, " + "NULL FACULDADE, " + "NULL CURSO "
				+ "FROM LY_FERIADO " + "WHERE 1 = 1 ";

		Map<String, Object> paramsFeriado = new HashMap<String, Object>();
		paramsFeriado.put("dataIni", dataIni);
		paramsFeriado.put("dataFim", dataFim);

		if (!Validacoes.ehNullOuVazio(turno)) {

			sqlFeriado += " and LY_FERIADO.TURNO = :turno";
			paramsFeriado.put("turno", turno);
		}

		sqlFeriado += " and LY_FERIADO.DATA >= :dataIni ";
		sqlFeriado += " and LY_FERIADO.DATA <= :dataFim ";

		if (agenda.equalsIgnoreCase("N")) {
			sqlFeriado += " AND LY_FERIADO.TIPO = 'Feriado' ";
		}

		// The second part joins LY_FERIADO_FACULDADE and keeps entries with no LY_FERIADO_CURSO
		// row matching on TURNO, DATA and TIPO, so CURSO stays null. The third part joins both
		// tables and returns entries with their curso.
		sqlFeriado += "AND NOT EXISTS ( " + " SELECT 1 " + " FROM LY_FERIADO_FACULDADE "
				+ " WHERE LY_FERIADO.TURNO = LY_FERIADO_FACULDADE.TURNO " + " AND LY_FERIADO.DATA = LY_FERIADO_FACULDADE.DATA "
				+ " AND LY_FERIADO.TIPO = LY_FERIADO_FACULDADE.TIPO) "

				+ " UNION " + "SELECT LY_FERIADO.DATA, LY_FERIADO.TURNO, LY_FERIADO.TIPO, "
				+ " LY_FERIADO_FACULDADE.FACULDADE, " + "NULL CURSO " + " FROM LY_FERIADO JOIN LY_FERIADO_FACULDADE "
				+ " ON  LY_FERIADO.TURNO = LY_FERIADO_FACULDADE.TURNO " 
				+ " AND LY_FERIADO.DATA = LY_FERIADO_FACULDADE.DATA "
				+ " AND LY_FERIADO.TIPO = LY_FERIADO_FACULDADE.TIPO " + " WHERE 1=1 ";

		// Each part repeats the turno, date-range and agenda filters because every SELECT of a
		// UNION needs its own WHERE. Putting turno again only rewrites the same map key.
		if (!Validacoes.ehNullOuVazio(turno)) {

			sqlFeriado += " and LY_FERIADO.TURNO = :turno";
			paramsFeriado.put("turno", turno);
		}

		sqlFeriado += " and LY_FERIADO.DATA >= :dataIni ";
		sqlFeriado += " and LY_FERIADO.DATA <= :dataFim ";

		if (agenda.equalsIgnoreCase("N")) {
			sqlFeriado += " AND LY_FERIADO.TIPO = 'Feriado' ";
		}

		sqlFeriado += " AND NOT EXISTS ( " + " SELECT 1 " + " FROM LY_FERIADO_CURSO "
				+ " WHERE LY_FERIADO_FACULDADE.TURNO = LY_FERIADO_CURSO.TURNO " + " AND LY_FERIADO_FACULDADE.DATA = LY_FERIADO_CURSO.DATA "
				+ " AND LY_FERIADO_FACULDADE.TIPO = LY_FERIADO_CURSO.TIPO) " + " UNION " + " SELECT LY_FERIADO.DATA, LY_FERIADO.TURNO, LY_FERIADO.TIPO, "
				+ " LY_FERIADO_FACULDADE.FACULDADE, LY_FERIADO_CURSO.CURSO "

				+ " FROM LY_FERIADO JOIN LY_FERIADO_FACULDADE " 
				+ " ON  LY_FERIADO.DATA = LY_FERIADO_FACULDADE.DATA "
				+ " AND LY_FERIADO.TURNO = LY_FERIADO_FACULDADE.TURNO " 
				+ " AND LY_FERIADO.TIPO = LY_FERIADO_FACULDADE.TIPO "
				+ " JOIN LY_FERIADO_CURSO " 
				+ " ON  LY_FERIADO_FACULDADE.FACULDADE = LY_FERIADO_CURSO.FACULDADE "
				+ " AND LY_FERIADO_FACULDADE.TURNO = LY_FERIADO_CURSO.TURNO " 
				+ " AND LY_FERIADO_FACULDADE.DATA = LY_FERIADO_CURSO.DATA "
				+ " AND LY_FERIADO_FACULDADE.TIPO = LY_FERIADO_CURSO.TIPO "
				+ " WHERE 1 = 1 ";
		

		if (!Validacoes.ehNullOuVazio(turno)) {

			sqlFeriado += " and LY_FERIADO.TURNO = :turno";
			paramsFeriado.put("turno", turno);
		}

		// The faculdade and curso filters apply only to the third part. The curso filter also
		// accepts rows whose CURSO is null.
		if (!Validacoes.ehNullOuVazio(faculdade)) {

			sqlFeriado += " and LY_FERIADO_FACULDADE.FACULDADE = :faculdade";
			paramsFeriado.put("faculdade", faculdade);
		}

		if (!Validacoes.ehNullOuVazio(curso)) {

			sqlFeriado += " and (LY_FERIADO_CURSO.CURSO =  :curso OR LY_FERIADO_CURSO.CURSO " + " IS NULL) ";
			paramsFeriado.put("curso", curso);
		}

		sqlFeriado += " and LY_FERIADO.DATA >= :dataIni ";
		sqlFeriado += " and LY_FERIADO.DATA <= :dataFim ";

		if (agenda.equalsIgnoreCase("N")) {
			sqlFeriado += " AND LY_FERIADO.TIPO = 'Feriado' ";
		}

		// Sorts by column position: FACULDADE, then TURNO, then CURSO.
		sqlFeriado += " ORDER BY 4, 2, 5 ";

		List<Ly_feriado> consultaFeriado = getRepositorio().buscarSQLDTO(sqlFeriado, paramsFeriado, Ly_feriado.class);

		feriadoCurso.put("CURSO", curso);
		feriadoCurso.put("FACULDADE", faculdade);
		feriadoCurso.put("TURNO", turno);
		feriadoCurso.put("UNIDADE_FISICA", unidadeFisica);

		// With no rows, curso, faculdade and turno are checked in that order, and the first empty
		// one raises a LyceumException. For example, with both curso and faculdade empty, the
		// curso message is the one reported.
		if (Validacoes.ehNullOuVazio(consultaFeriado)) {

			if (Validacoes.ehNullOuVazio(curso)) {
				throw new LyceumException(MensagemLyceum.get("ServicoFeriadoDAO.campo.curso.nao.pode.null.ou.vazio"));
			}

			if (Validacoes.ehNullOuVazio(faculdade)) {
				throw new LyceumException(
						MensagemLyceum.get("ServicoFeriadoDAO.campo.faculdade.nao.pode.null.ou.vazio"));
			}

			if (Validacoes.ehNullOuVazio(turno)) {
				throw new LyceumException(MensagemLyceum.get("ServicoFeriadoDAO.campo.turno.nao.pode.null.ou.vazio"));
			}

			feriadosFaculdade.put("CURSO", feriadoCurso.getString("CURSO"));

			feriadosTurnos.put("FACULDADE", feriadosFaculdade.getString("FACULDADE"));

			feriado.put("TURNO", feriadosTurnos.getString("TURNO"));

		}

		// From here dataIni no longer holds the range start; it carries the DATA of the row being
		// processed.
		dataIni = null;

		if (!Validacoes.ehNullOuVazio(consultaFeriado)) {

			for (Ly_feriado lstFeriado : consultaFeriado) {

				// Rows are split by whether FACULDADE and CURSO are empty. When CURSO is empty,
				// the entry is spread over every pair from the first query; otherwise the row's
				// own values are used.
				if (Validacoes.ehNullOuVazio(lstFeriado.getString("FACULDADE"))) {

					if (Validacoes.ehNullOuVazio(lstFeriado.getString("CURSO"))) {

						// Joga o FERIADO no curso e faculdade onde a feriado é
						// nessesaria
						for (DataMap aux : resultadoFaculdadeCurso) {

							curso = aux.getString("CURSO");
							// containsValue looks at all values of feriadoCurso. For example, if
							// the curso argument is "ADM" and the pair's CURSO is "ADM",
							// feriadosFaculdade is left unchanged.
							if (!feriadoCurso.containsValue(curso)) {

								feriadosFaculdade.put("CURSO", curso);
							}

							faculdade = aux.getString("FACULDADE");
							if (!feriadosFaculdade.containsValue(faculdade)) {

								feriadosTurnos.put("FACULDADE", faculdade);
							}

							turno = lstFeriado.getString("TURNO");
							if (!feriadosTurnos.containsValue(turno)) {

								feriado.put("TURNO", turno);
							}

							dataIni = lstFeriado.getDate("DATA");
							feriado.put("DATA", dataIni);

							// A null TIPO, or one equal to "Férias" ignoring case, is stored as
							// "Férias"; any other value becomes "Feriado".
							if (aux.getString("TIPO") == null
									|| aux.getString("TIPO").equalsIgnoreCase("Férias")) {

								feriado.put("TIPO", "Férias");
							} else {

								feriado.put("TIPO", "Feriado");
							}
						}

					} else {

						// jogam as infomações do DTO
						curso = lstFeriado.getString("CURSO");
						if (!feriadoCurso.containsValue(curso)) {

							feriadosFaculdade.put("CURSO", curso);

						}

						faculdade = lstFeriado.getString("FACULDADE");
						if (!feriadosFaculdade.containsValue(faculdade)) {

							feriadosTurnos.put("FACULDADE", faculdade);

						}

						turno = lstFeriado.getString("TURNO");
						if (!feriadosTurnos.containsValue(turno)) {

							feriado.put("TURNO", turno);
						}

						dataIni = lstFeriado.getDate("DATA");
						feriado.put("DATA", dataIni);

						if (lstFeriado.getString("TIPO") == null
								|| lstFeriado.getString("TIPO").equalsIgnoreCase("Férias")) {

							feriado.put("TIPO", "Férias");
						} else {

							feriado.put("TIPO", "Feriado");
						}

					}

				} else {

					if (Validacoes.ehNullOuVazio(lstFeriado.getString("CURSO"))) {

						// Joga o FERIADO no curso e faculdade onde a feriado é
						// nessesaria
						for (DataMap aux : resultadoFaculdadeCurso) {

							curso = aux.getString("CURSO");
							if (!feriadoCurso.containsValue(curso)) {

								feriadosFaculdade.put("CURSO", curso);
							}

							// In this branch faculdade comes from the entry itself, not from the
							// pair, since the row already names one.
							faculdade = lstFeriado.getString("FACULDADE");
							if (!feriadosFaculdade.containsValue(faculdade)) {

								feriadosTurnos.put("FACULDADE", faculdade);
							}

							turno = lstFeriado.getString("TURNO");
							if (!feriadosTurnos.containsValue(turno)) {

								feriado.put("TURNO", turno);
							}

							dataIni = lstFeriado.getDate("DATA");
							feriado.put("DATA", dataIni);

							if (aux.getString("TIPO") == null
									|| aux.getString("TIPO").equalsIgnoreCase("Férias")) {

								feriado.put("TIPO", "Férias");
							} else {

								feriado.put("TIPO", "Feriado");
							}
						}

					} else {

						// jogam as infomações do DTO
						curso = lstFeriado.getString("CURSO");
						if (!feriadoCurso.containsValue(curso)) {

							feriadosFaculdade.put("CURSO", curso);

						}

						faculdade = lstFeriado.getString("FACULDADE");
						if (!feriadosFaculdade.containsValue(faculdade)) {

							feriadosTurnos.put("FACULDADE", faculdade);

						}

						turno = lstFeriado.getString("TURNO");
						if (!feriadosTurnos.containsValue(turno)) {

							feriado.put("TURNO", turno);
						}

						dataIni = lstFeriado.getDate("DATA");
						feriado.put("DATA", dataIni);

						if (lstFeriado.getString("TIPO") == null
								|| lstFeriado.getString("TIPO").equalsIgnoreCase("Férias")) {

							feriado.put("TIPO", "Férias");
						} else {

							feriado.put("TIPO", "Feriado");
						}

					}

				}

			}
		}

		// Returns feriadoCurso, whose entries are the four values stored from the arguments before
		// the loop.
		return feriadoCurso;
	}

	@Override
	protected void validarOperacao(Ly_feriado entidadeVelha, Ly_feriado entidadeNova, OperacaoDAO operacao) {
		// implementar
	}

	@Override
	public boolean ehFeriado(Date data, String unidadeEnsino, String unidadeFisica, String curso, String turno) {
		
		// turno and data go to validarCampoObrigatorio; unidadeFisica is sent as given.
		Validacoes.validarCampoObrigatorio(turno, "Turno");
		Validacoes.validarCampoObrigatorio(data, "Data");
			
		Map<String, Object> pars = new HashMap<String, Object>();
				
		// unidade de ensino e curso não são considerados na consulta
		unidadeEnsino = null;
		curso = null;
		
		// The function receives data, turno, curso, unidadeEnsino and unidadeFisica in that order,
		// each bound by name from pars.
		String sql = "select dbo.FN_EFERIADO(:data,:turno,:curso,:unidadeEnsino,:unidadeFisica) ";
		pars.put("curso", curso);
		pars.put("turno", turno);
		pars.put("unidadeEnsino", unidadeEnsino);
		pars.put("unidadeFisica", unidadeFisica);
		pars.put("data", data);
		
		Character ehFeriado = (Character) getRepositorio().buscaPrimeiroCampoSql(sql, pars);
		
		// Only the character 'S' gives true; any other character gives false.
		if(ehFeriado.charValue() == 'S') {
			
			return true;
		}
		
		return false;
	}

}
