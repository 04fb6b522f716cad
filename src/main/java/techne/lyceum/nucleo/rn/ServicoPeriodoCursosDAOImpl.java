/*
 * Validates and queries course agenda periods in LY_PERIODO_CURSOS, where each row holds four date
 * windows, each an inicio/fim pair: enrolment, grade entry, class creation and absence posting.
 * validarOperacao checks inserts and updates for pairing, ordering and at least one filled date.
 * The list and lookup queries start from WHERE 1=1 and append one AND clause and one named
 * parameter per non-empty filter, so empty filters widen the result. incluirAgendaLote combines
 * listarCursosAgenda, obterAgendaCurso and listarAgendaCurso to copy one template agenda onto the
 * courses of a nivel and modalidade in a single transaction.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoPeriodoCursosDAOBase;
import techne.lyceum.nucleo.tabela.Ly_periodo_cursos;
import techne.lyceum.util.Validacoes;

@Service(value = "servicoPeriodoCursosDAO")
public class ServicoPeriodoCursosDAOImpl extends ServicoPeriodoCursosDAOBase implements ServicoPeriodoCursosDAO
{

	/* - As datas inicial e final dos itens devem ser preenchidas caso a data seja preenchida.
	 * - Pelo menos uma data deve ser preenchida.
	 * - A data inicial deve ser menor ou igual a data final.*/
	@Override
	protected void validarOperacao(Ly_periodo_cursos entidadeVelha, Ly_periodo_cursos entidadeNova, OperacaoDAO operacao)
	{

		// Deletion falls outside this block, so it is never validated here.
		if (operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.INSERCAO))
		{
			/*Validar Datas*/
			if ((!Validacoes.ehNullOuVazio(entidadeNova.getDt_matricula_inicio()) && Validacoes.ehNullOuVazio(entidadeNova
			        .getDt_matricula_fim()))
			        || (Validacoes.ehNullOuVazio(entidadeNova.getDt_matricula_inicio()) && !Validacoes.ehNullOuVazio(entidadeNova
			                .getDt_matricula_fim())))
			{
				// Pairs are tested in a fixed order (enrolment, grade entry, class creation,
				// absences) and the else-if chain reports only the first half-filled pair; for
				// example, enrolment inicio set with fim empty throws this message even if other
				// pairs are also incomplete.
				throw new LyceumException(
				        MensagemLyceum.get("ServicoPeriodoCursosDAO.validarOperacao.matricula.data.inicial.e.final"));
			}
			else if ((!Validacoes.ehNullOuVazio(entidadeNova.getDt_digita_nota_inicio()) && Validacoes.ehNullOuVazio(entidadeNova
			        .getDt_digita_nota_fim()))
			        || (Validacoes.ehNullOuVazio(entidadeNova.getDt_digita_nota_inicio()) && !Validacoes.ehNullOuVazio(entidadeNova
			                .getDt_digita_nota_fim())))
			{
				throw new LyceumException(
				        MensagemLyceum.get("ServicoPeriodoCursosDAO.validarOperacao.digitacao.notas.data.inicial.e.final"));
			}
			else if ((!Validacoes.ehNullOuVazio(entidadeNova.getDt_cria_turma_inicio()) && Validacoes.ehNullOuVazio(entidadeNova
			        .getDt_cria_turma_fim()))
			        || (Validacoes.ehNullOuVazio(entidadeNova.getDt_cria_turma_inicio()) && !Validacoes.ehNullOuVazio(entidadeNova
			                .getDt_cria_turma_fim())))
			{
				throw new LyceumException(
				        MensagemLyceum.get("ServicoPeriodoCursosDAO.validarOperacao.criacao.turmas.data.inicial.e.final"));
			}
			else if ((!Validacoes.ehNullOuVazio(entidadeNova.getDt_lanc_falta_inicio()) && Validacoes.ehNullOuVazio(entidadeNova
			        .getDt_lanc_falta_fim()))
			        || (Validacoes.ehNullOuVazio(entidadeNova.getDt_lanc_falta_inicio()) && !Validacoes.ehNullOuVazio(entidadeNova
			                .getDt_lanc_falta_fim())))
			{
				throw new LyceumException(MensagemLyceum.get("ServicoPeriodoCursosDAO.validarOperacao.lancamento.faltas.data.inicial.e.final"));
			}

			/*Para cada par preenchido, a data inicial deve ser menor ou igual à data final*/
			if (!Validacoes.ehNullOuVazio(entidadeNova.getDt_cria_turma_inicio()) && !Validacoes
			        .ehNullOuVazio(entidadeNova.getDt_cria_turma_fim())
			        && entidadeNova.getDt_cria_turma_inicio().compareTo(entidadeNova.getDt_cria_turma_fim()) > 0)
			{
				// Reached only when every pair is either complete or empty; compareTo > 0 means
				// inicio falls after fim, so equal dates pass.
				throw new LyceumException(  MensagemLyceum.get("ServicoPeriodoCursosDAO.validarOperacao.criacao.turmas.data.inicial.maior.que.final"));
			}

			if (!Validacoes.ehNullOuVazio(entidadeNova.getDt_digita_nota_inicio()) && !Validacoes
			        .ehNullOuVazio(entidadeNova.getDt_digita_nota_fim())
			        && entidadeNova.getDt_digita_nota_inicio().compareTo(entidadeNova.getDt_digita_nota_fim()) > 0)
			{
				throw new LyceumException(  MensagemLyceum.get("ServicoPeriodoCursosDAO.validarOperacao.digitacao.notas.data.inicial.maior.que.final"));
			}

			if (!Validacoes.ehNullOuVazio(entidadeNova.getDt_lanc_falta_inicio()) && !Validacoes
			        .ehNullOuVazio(entidadeNova.getDt_lanc_falta_fim())
			        && entidadeNova.getDt_lanc_falta_inicio().compareTo(entidadeNova.getDt_lanc_falta_fim()) > 0)
			{
				throw new LyceumException(  MensagemLyceum.get("ServicoPeriodoCursosDAO.validarOperacao.lancamento.faltas.data.inicial.maior.que.final"));
			}

			if (!Validacoes.ehNullOuVazio(entidadeNova.getDt_matricula_inicio()) && !Validacoes
			        .ehNullOuVazio(entidadeNova.getDt_matricula_fim())
			        && entidadeNova.getDt_matricula_inicio().compareTo(entidadeNova.getDt_matricula_fim()) > 0)
			{
				throw new LyceumException(  MensagemLyceum.get("ServicoPeriodoCursosDAO.validarOperacao.matricula.data.inicial.maior.que.final"));
			}

			// All eight fields empty is rejected; since the pairing checks above already force
			// each pair to be complete or empty, this requires at least one complete window.
			if (Validacoes.ehNullOuVazio(entidadeNova.getDt_cria_turma_inicio()) && Validacoes.ehNullOuVazio(entidadeNova
			        .getDt_cria_turma_fim()) && Validacoes.ehNullOuVazio(entidadeNova.getDt_digita_nota_inicio())
			        && Validacoes.ehNullOuVazio(entidadeNova.getDt_digita_nota_fim()) && Validacoes.ehNullOuVazio(entidadeNova
			                .getDt_lanc_falta_inicio()) && Validacoes.ehNullOuVazio(entidadeNova.getDt_lanc_falta_fim())
			        && Validacoes.ehNullOuVazio(entidadeNova.getDt_matricula_inicio()) && Validacoes.ehNullOuVazio(entidadeNova
			                .getDt_matricula_fim()))
			{
				throw new LyceumException(MensagemLyceum.get("ServicoPeriodoCursosDAO.validarOperacao.preencher.pelo.menos.uma.data"));
			}

		}
	}

	/**Obtem o objeto Ly_periodo_cursos a partir do Código do Curso**/
	@Override
	public Ly_periodo_cursos obter(String p_codCurso)
	{
		Validacoes.validarCampoObrigatorio(p_codCurso, "Código do Curso");

		StringBuilder sql = new StringBuilder("SELECT * from Ly_periodo_cursos where curso = :curso ");

		Map<String, Object> params = new HashMap<String, Object>();
		// Filters by course alone, unlike obterAgendaCurso, which can also narrow by modalidade
		// and nivel.
		params.put("curso", p_codCurso);
		// FIXME: Pensar uma forma de lançar um padrão de exceção caso a query não retorne resultado.
		return getRepositorio().buscarResultadoUnicoSQLDTO(sql.toString(), params, Ly_periodo_cursos.class);
	}

	/**
	 * With all three arguments empty the result is every agenda whose course is in VW_CURSO; the
	 * LEFT JOIN keeps rows whose course has no LY_CURSO entry, leaving NOME_CURSO null.
	 */
	@Override
	public List<Ly_periodo_cursos> listarAgendaCurso(String p_codcurso, String p_codmodalidade, String p_codnivel)
	{
		/*Retorna também o nome do curso para listar no componente de pesquisa.
		 * O INNER JOIN na view VW_CURSO restringe o resultado aos cursos presentes nela.*/

		String sql = " SELECT P.*, CUR.NOME AS NOME_CURSO FROM LY_PERIODO_CURSOS P INNER JOIN VW_CURSO C "
		        + " ON C.CURSO = P.CURSO"
		        + " LEFT JOIN LY_CURSO CUR ON CUR.CURSO = P.CURSO WHERE 1=1 ";
		DataMap params = new DataMap();
		if (!Validacoes.ehNullOuVazio(p_codcurso))
		{
			sql += " AND P.CURSO = :curso ";
			params.put("curso", p_codcurso);
		}

		if (!Validacoes.ehNullOuVazio(p_codmodalidade))
		{
			sql += " AND P.MODALIDADE = :modalidade ";
			params.put("modalidade", p_codmodalidade);
		}

		if (!Validacoes.ehNullOuVazio(p_codnivel))
		{
			sql += " AND P.NIVEL = :nivel ";
			params.put("nivel", p_codnivel);
		}

		sql += " ORDER BY P.CURSO ";

		return getRepositorio().buscarSQLDTO(sql, params, Ly_periodo_cursos.class);
	}

	/**
	 * Uses the same filters as listarAgendaCurso but without the course name or ordering,
	 * returning one row; incluirAgendaLote passes a null course, so there the match is by
	 * modalidade and nivel only.
	 */
	@Override
	public Ly_periodo_cursos obterAgendaCurso(String p_codcurso, String p_codmodalidade, String p_codnivel)
	{
		String sql = " SELECT P.* FROM LY_PERIODO_CURSOS P INNER JOIN VW_CURSO C ON C.CURSO = P.CURSO WHERE 1=1 ";
		DataMap params = new DataMap();
		if (!Validacoes.ehNullOuVazio(p_codcurso))
		{
			sql += " AND P.CURSO = :curso ";
			params.put("curso", p_codcurso);
		}

		if (!Validacoes.ehNullOuVazio(p_codmodalidade))
		{
			sql += " AND P.MODALIDADE = :modalidade ";
			params.put("modalidade", p_codmodalidade);
		}

		if (!Validacoes.ehNullOuVazio(p_codnivel))
		{
			sql += " AND P.NIVEL = :nivel ";
			params.put("nivel", p_codnivel);
		}
		return getRepositorio().buscarResultadoUnicoSQLDTO(sql, params, Ly_periodo_cursos.class);
	}

	/**
	 * Levels are LY_TIPO_CURSO types; DISTINCT collapses the one row per VW_CURSO course that the
	 * join yields for each type, so a type with three courses appears once. With a course code,
	 * only that course's type is returned.
	 */
	@Override
	public List<DataMap> listarNivel(String p_codCurso)
	{
		String sql = " SELECT DISTINCT T.TIPO AS TIPO, T.DESCRICAO AS DESCRICAO "
		        + "FROM LY_TIPO_CURSO T INNER JOIN VW_CURSO C ON C.TIPO = T.TIPO "
		        + "WHERE T.TIPO IN (SELECT TIPO FROM VW_CURSO) ";

		DataMap params = new DataMap();
		if (!Validacoes.ehNullOuVazio(p_codCurso))
		{
			sql += "AND C.CURSO = :curso ";
			params.put("curso", p_codCurso);
		}
		sql += " ORDER BY TIPO ";

		return getRepositorio().buscarSqlMap(sql, params);
	}

	/**
	 * Sub-levels are modalidades used in LY_PERIODO_CURSOS; there is no DISTINCT or ORDER BY, so a
	 * modalidade used by two agenda rows of the course comes back twice, in database order.
	 */
	@Override
	public List<DataMap> listarSubNivel(String p_codCurso)
	{
		String sql = " SELECT MC.MODALIDADE as modalidade,"
		        + " MC.DESCRICAO as descricao "
		        + "FROM LY_MODALIDADE_CURSO MC "
		        + " INNER JOIN LY_PERIODO_CURSOS PC ON PC.MODALIDADE = MC.MODALIDADE "
		        + "WHERE 1=1 ";

		DataMap params = new DataMap();

		if (!Validacoes.ehNullOuVazio(p_codCurso))
		{
			sql += " AND PC.CURSO = :curso ";
			params.put("curso", p_codCurso);
		}

		return getRepositorio().buscarSqlMap(sql, params);
	}

	/**
	 * In VW_CURSO_ESPEC the nivel filter binds to TIPO and the modalidade binds to MODALIDADE
	 * under the parameter name subnivel; the CURSO column of each row drives incluirAgendaLote.
	 */
	@Override
	public List<DataMap> listarCursosAgenda(String p_codnivel, String p_codmodalidade)
	{
		String sql = " SELECT CURSO, MODALIDADE, TIPO FROM VW_CURSO_ESPEC WHERE 1=1 ";

		DataMap params = new DataMap();

		if (!Validacoes.ehNullOuVazio(p_codnivel))
		{
			sql += " AND TIPO = :nivel ";
			params.put("nivel", p_codnivel);
		}
		if (!Validacoes.ehNullOuVazio(p_codmodalidade))
		{
			sql += " AND MODALIDADE = :subnivel ";
			params.put("subnivel", p_codmodalidade);
		}

		return getRepositorio().buscarSqlMap(sql, params);
	}

	/**
	 * The inserts and updates for all courses run inside one transaction.
	 */
	@Override
	@Transactional
	public void incluirAgendaLote(String p_codCurso, String p_codnivel, String p_codmodalidade)
	{
		List<DataMap> cursos = listarCursosAgenda(p_codnivel, p_codmodalidade);
		// The template is the agenda row matching the nivel and modalidade, whatever its course.
		Ly_periodo_cursos lote = obterAgendaCurso(null, p_codmodalidade, p_codnivel);
		// Nothing is written when no template row is found or the view lists no course for the
		// filters.
		if (lote != null && !Validacoes.ehNullOuVazio(cursos))
		{	
			for (DataMap registro : cursos)
			{
				String codCurso = registro.get("CURSO").toString();

				// A course counts as already scheduled when a row with its code, modalidade and
				// nivel exists.
				List<Ly_periodo_cursos> verificalote = listarAgendaCurso(codCurso, p_codmodalidade, p_codnivel);

				if (Validacoes.ehNullOuVazio(verificalote))
				{
					// Each date setter writes back the template's own value, so the new row keeps
					// the template's four windows and only course, modalidade and nivel change.
					lote.setDt_cria_turma_inicio(lote.getDt_cria_turma_inicio());
					lote.setDt_cria_turma_fim(lote.getDt_cria_turma_fim());
					lote.setDt_digita_nota_inicio(lote.getDt_digita_nota_inicio());
					lote.setDt_digita_nota_fim(lote.getDt_digita_nota_fim());
					lote.setDt_lanc_falta_inicio(lote.getDt_lanc_falta_inicio());
					lote.setDt_lanc_falta_fim(lote.getDt_lanc_falta_fim());
					lote.setDt_matricula_inicio(lote.getDt_matricula_inicio());
					lote.setDt_matricula_fim(lote.getDt_matricula_fim());
					lote.setCurso(codCurso);
					lote.setModalidade(p_codmodalidade);
					lote.setNivel(p_codnivel);

					// The same lote object is reused on every iteration, so its course is
					// overwritten with the next course's code on the following pass.
					incluir(lote);
				}

				// velho and lote refer to the same object, and alterar runs for every listed
				// course, including one inserted just above in this iteration.
				Ly_periodo_cursos velho = lote;
				lote.setDt_cria_turma_inicio(lote.getDt_cria_turma_inicio());
				lote.setDt_cria_turma_fim(lote.getDt_cria_turma_fim());
				lote.setDt_digita_nota_inicio(lote.getDt_digita_nota_inicio());
				lote.setDt_digita_nota_fim(lote.getDt_digita_nota_fim());
				lote.setDt_lanc_falta_inicio(lote.getDt_lanc_falta_inicio());
				lote.setDt_lanc_falta_fim(lote.getDt_lanc_falta_fim());
				lote.setDt_matricula_inicio(lote.getDt_matricula_inicio());
				lote.setDt_matricula_fim(lote.getDt_matricula_fim());
				lote.setCurso(codCurso);
				lote.setModalidade(p_codmodalidade);
				lote.setNivel(p_codnivel);

				alterar(velho, lote);

			}
		}
	}

}
