/*
 * Searches occurrence-service records using eight optional equality filters plus a query
 * descriptor, and joins in the display name of each referenced record. The SQL is built in one
 * pass: the fixed SELECT and joins, then one AND clause with its bound parameter for each
 * non-empty filter, then a fixed ordering. The operation hook adds no rules.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoTipoOcorServicoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_tipo_ocor_servico;
import techne.lyceum.util.Validacoes;

/**
 * Classe que implementa as validacoes e logicas necessarias na manipulacao de objetos de Ly_tipo_ocor_servico.
 */
@Service("servicoTipoOcorServicoDAO")
public class ServicoTipoOcorServicoDAOImpl extends ServicoTipoOcorServicoDAOBase implements ServicoTipoOcorServicoDAO
{
	@Override
	public List<Ly_tipo_ocor_servico> listar (String unidade, String curso, String turno, String curriculo,
			Short serie, String unidadeFisica, String tipoOcorrencia, String servico, QueryAttributes queryAttributes)
	{
		// Holds only the parameters whose clauses get appended, so each named parameter in the SQL
		// has a matching map entry.
		DataMap parameters = new DataMap();

		StringBuilder sb = new StringBuilder();
		sb.append("select ");
		sb.append("   tos.* ");
		sb.append("  ,tio.DESCRICAO tipoOcorrenciaNome ");
		sb.append("  ,s.DESCRICAO servicoNome ");
		sb.append("  ,ue.NOME_COMP unidadeNome ");
		sb.append("  ,cur.NOME cursoNome ");
		sb.append("  ,t.DESCRICAO turnoNome ");
		sb.append("  ,se.DESCRICAO as serieNome ");
		sb.append("  ,uf.NOME_COMP as unidadeFisicaNome ");
		sb.append("from ");
		// These inner joins drop any row whose service, unit, physical unit, course, turn or
		// occurrence type has no match.
		sb.append("   LY_TIPO_OCOR_SERVICO tos ");
		sb.append("inner join LY_TABELA_SERVICOS s ");
		sb.append("  on s.SERVICO = tos.SERVICO ");
		sb.append("inner join LY_UNIDADE_ENSINO ue ");
		sb.append("  on ue.UNIDADE_ENS = tos.UNIDADE ");
		sb.append("inner join LY_UNIDADE_FISICA uf ");
		sb.append("  on uf.UNIDADE_FIS = tos.UNIDADE_FISICA ");
		sb.append("inner join LY_CURSO cur ");
		sb.append("  on cur.CURSO = tos.CURSO ");
		sb.append("inner join LY_TURNO t ");
		sb.append("  on t.TURNO = tos.TURNO ");
		// The serie join is LEFT and uses four columns, so a row whose serie has no LY_SERIE match
		// still appears, with serieNome null.
		sb.append("left join LY_SERIE se ");
		sb.append("  on se.CURSO = tos.CURSO ");
		sb.append("  and se.TURNO = tos.TURNO ");
		sb.append("  and se.CURRICULO = tos.CURRICULO ");
		sb.append("  and se.SERIE = tos.SERIE ");
		sb.append("inner join LY_TIPO_OCORRENCIA tio ");
		sb.append("  on tio.TIPO_OCORRENCIA = tos.TIPO_OCORRENCIA ");
		// 1=1 lets each filter begin with "and", whichever filters are present.
		sb.append("where 1=1 ");

		// Null or empty filters are skipped, so calling with every filter null returns all rows.
		// For example, unidade "U1" and servico "S2" give "where 1=1 and tos.UNIDADE = :unidade
		// and tos.SERVICO = :servico".
		if (!Validacoes.ehNullOuVazio(unidade))
		{
			sb.append("  and tos.UNIDADE = :unidade ");
			parameters.put("unidade", unidade);
		}

		if (!Validacoes.ehNullOuVazio(curso))
		{
			sb.append("  and tos.CURSO = :curso ");
			parameters.put("curso", curso);
		}

		if (!Validacoes.ehNullOuVazio(turno))
		{
			sb.append("  and tos.TURNO = :turno ");
			parameters.put("turno", turno);
		}

		if (!Validacoes.ehNullOuVazio(curriculo))
		{
			sb.append("  and tos.CURRICULO = :curriculo ");
			parameters.put("curriculo", curriculo);
		}

		// serie is a Short, yet it goes through the same emptiness check as the string filters.
		if (!Validacoes.ehNullOuVazio(serie))
		{
			sb.append("  and tos.SERIE = :serie ");
			parameters.put("serie", serie);
		}

		if (!Validacoes.ehNullOuVazio(unidadeFisica))
		{
			sb.append("  and tos.UNIDADE_FISICA = :unidadeFisica ");
			parameters.put("unidadeFisica", unidadeFisica);
		}

		if (!Validacoes.ehNullOuVazio(tipoOcorrencia))
		{
			sb.append("  and tos.TIPO_OCORRENCIA = :tipoOcorrencia ");
			parameters.put("tipoOcorrencia", tipoOcorrencia);
		}

		if (!Validacoes.ehNullOuVazio(servico))
		{
			sb.append("  and tos.SERVICO = :servico ");
			parameters.put("servico", servico);
		}

		// Rows are ordered by occurrence type first, then by the remaining key columns.
		sb.append("order by ");
		sb.append("  tos.TIPO_OCORRENCIA ");
		sb.append("  ,tos.UNIDADE ");
		sb.append("  ,tos.CURSO ");
		sb.append("  ,tos.TURNO ");
		sb.append("  ,tos.CURRICULO ");
		sb.append("  ,tos.SERIE ");
		sb.append("  ,tos.UNIDADE_FISICA ");

		// queryAttributes goes to the repository together with the built SQL and parameters.
		return getRepositorio().buscarSQLDTO(sb.toString(), parameters, Ly_tipo_ocor_servico.class, queryAttributes);
	}

	/**
	 * Empty body: no operation-specific rule applies to this table.
	 */
	@Override
	protected void validarOperacao (Ly_tipo_ocor_servico entidadeVelha, Ly_tipo_ocor_servico entidadeNova,
			OperacaoDAO operacao)
	{

	}
}
